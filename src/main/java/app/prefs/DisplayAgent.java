/*
 * Measures the physical screen, sorts its diagonal into a ScreenBucket and derives a scale factor
 * and two flags. It keeps the measured result as defaultConfig and the result after preference
 * overrides as config. The constructor runs updateConfig, so both configs exist once the object is
 * built. The getBucket* methods use config in two steps: first they swap a resource for the first
 * bucket-suffixed variant that exists, then they convert that dimension value with config.scale in
 * place of the usual density.
 */
package app.prefs;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.WindowManager;

import com.jalritor.app.utils.CrashLogger;
import com.jalritor.app.utils.ObjectUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("WeakerAccess")
public class DisplayAgent {

	/**
	 * Effective configuration after overrides. Every getter and resource lookup reads this, not
	 * defaultConfig.
	 */
	private Config config;
	/**
	 * Configuration derived only from measurements. applyOverrides uses its fields as the fallback
	 * for each preference left unset.
	 */
	private Config defaultConfig;

	/**
	 * After updateConfig this side may be trimmed for screens longer than 16:9, so it is not
	 * always the raw pixel length.
	 */
	private int largerSide;
	private int smallerSide;
	private float diagonalInches;

	public DisplayAgent(Context context, AppPreferences settings) {
		updateConfig(context, settings);
	}

	public static boolean isKitKatOrNewer() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
	}

	public ScreenBucket getBucket() {
		return config.bucket;
	}

	public Config getDefaultConfig() {
		return defaultConfig;
	}

	public int getLargerSide() {
		return largerSide;
	}

	public float getDiagonalInches() {
		return diagonalInches;
	}

	public int getSmallerSide() {
		return smallerSide;
	}

	public boolean shouldUseFallback() {
		return config.useCompat;
	}

	public void updateConfig(Context context, AppPreferences settings) {
		// Determine screen size
		Point size = getRealSize(context);
		int height = size.y;
		int width = size.x;

		// Sorts by length regardless of orientation. On a square screen the width becomes the
		// larger side.
		if (height > width) {
			largerSide = height;
			smallerSide = width;
		} else {
			largerSide = width;
			smallerSide = height;
		}

		DisplayMetrics dm = getDisplayMetrics(context);
		float horizontalDpi = dm.xdpi;
		float verticalDpi = dm.ydpi;

		// The smaller side is divided by xdpi and the larger by ydpi. Example: 1080x1920 at 480
		// dpi gives hypot(2.25, 4.0) ≈ 4.59 inches, which lands in bucket n.
		diagonalInches = (float) Math.hypot(smallerSide / horizontalDpi, largerSide / verticalDpi);

		ScreenBucket bucket;
		// Each threshold is an exclusive upper bound. For example, exactly 4.4 inches falls
		// through to n.
		if (diagonalInches < 3.5f) {
			bucket = ScreenBucket.xxs;
		} else if (diagonalInches < 4f) {
			bucket = ScreenBucket.xs;
		} else if (diagonalInches < 4.4f) {
			bucket = ScreenBucket.s;
		} else if (diagonalInches < 4.9f) {
			bucket = ScreenBucket.n;
		} else if (diagonalInches < 5.3f) {
			bucket = ScreenBucket.l;
		} else if (diagonalInches < 5.8f) {
			bucket = ScreenBucket.xl;
		} else {
			bucket = ScreenBucket.xxl;
		}

		// On screens longer than 16:9, trim 40% of the length beyond 16:9
		if (largerSide * 1f / smallerSide > 16f / 9) {
			int newHeight = (int) (smallerSide * (16f / 9) + 0.5f);
			largerSide -= (largerSide - newHeight) * 0.4f;
		}

		// Uses the trimmed side. Example: 2172 / 640 ≈ 3.39 for bucket n, and 1920 / 640 = 3.0 for
		// an untrimmed 16:9 screen.
		float bucketRatio = getLargerSide() / (float) bucket.width;
		// True when getMetrics reports fewer vertical pixels than the real size measured earlier.
		// The comparison uses the untrimmed height in its current orientation.
		boolean useFallback = (dm.heightPixels < height);

		boolean useCompat = bucket.hasNightVariant && isKitKatOrNewer();

		defaultConfig = new Config(bucket, bucketRatio, useFallback, useCompat);

		// Must come after defaultConfig is assigned, because applyOverrides reads it for every
		// preference that is not set.
		applyOverrides(settings);
	}

	/**
	 * The bucket-specific resource id is resolved first, then its dimension is converted with
	 * config.scale. getBucketFloat and getBucketPixelSize below differ only in how they round.
	 */
	public int getBucketDimen(Context context, int customXml) {
		int bucketResId = getResIdForBucket(context, config.bucket, config.useCompat, config.useSmallVariant, customXml);
		return resolveDimen(context.getResources(), config.scale, bucketResId);
	}

	public float getBucketFloat(Context context, int customXml) {
		int bucketResId = getResIdForBucket(context, config.bucket, config.useCompat, config.useSmallVariant, customXml);
		return resolveFloat(context.getResources(), config.scale, bucketResId);
	}

	public int getBucketPixelSize(Context context, int customXml) {
		int bucketResId = getResIdForBucket(context, config.bucket, config.useCompat, config.useSmallVariant, customXml);
		return resolvePixelSize(context.getResources(), config.scale, bucketResId);
	}

	/**
	 * Resolves references through to the final value, and throws NotFoundException unless that
	 * value is a dimension.
	 */
	private static int resolveDimen(Resources res, float scale, final int id) {
		TypedValue value = new TypedValue();
		res.getValue(id, value, true);
		if (value.type == TypedValue.TYPE_DIMENSION) {
			return toDimenPixels(value.data, scale);
		}
		throw new Resources.NotFoundException("Resource ID #0x" + Integer.toHexString(id) + " type #0x"
				+ Integer.toHexString(value.type) + " is not valid");
	}

	private static float resolveFloat(Resources res, float scale, final int id) {
		TypedValue value = new TypedValue();
		res.getValue(id, value, true);
		if (value.type == TypedValue.TYPE_DIMENSION) {
			return toDimenFloat(value.data, scale);
		}
		throw new Resources.NotFoundException("Resource ID #0x" + Integer.toHexString(id) + " type #0x"
				+ Integer.toHexString(value.type) + " is not valid");
	}

	private static int resolvePixelSize(Resources res, float scale, final int id) {
		TypedValue value = new TypedValue();
		res.getValue(id, value, true);
		if (value.type == TypedValue.TYPE_DIMENSION) {
			return toDimenPixelSize(value.data, scale);
		}
		throw new Resources.NotFoundException("Resource ID #0x" + Integer.toHexString(id) + " type #0x"
				+ Integer.toHexString(value.type) + " is not valid");
	}

	/**
	 * The cast truncates toward zero, so 2.9px becomes 2.
	 */
	private static int toDimenPixels(int data, float scale) {
		float value = TypedValue.complexToFloat(data);
		return (int) applyUnit(getUnitType(data), value, scale);
	}

	private static float toDimenFloat(int data, float scale) {
		float value = TypedValue.complexToFloat(data);
		return applyUnit(getUnitType(data), value, scale);
	}

	/**
	 * Rounds half up, but a nonzero value never rounds to 0. Example: 0.3px gives (int)0.8 = 0, so
	 * it returns 1. For -0.3px, (int)0.2 = 0, so it returns -1.
	 */
	private static int toDimenPixelSize(int data, float scale) {
		final float value = TypedValue.complexToFloat(data);
		final float f = applyUnit(getUnitType(data), value, scale);
		final int res = (int) (f + 0.5f);
		if (res != 0) return res;
		if (value == 0) return 0;
		if (value > 0) return 1;
		return -1;
	}

	/**
	 * The dp, sp and in units are all just multiplied by scale. pt is multiplied by scale/72, mm
	 * by scale * 0.03937 (inches per millimetre), px is left unscaled, and any other unit yields
	 * 0. Example: 16dp with scale 3.0 gives 48.
	 */
	private static float applyUnit(int unit, float value, float scale) {
		switch (unit) {
			case TypedValue.COMPLEX_UNIT_PX:
				return value;

			case TypedValue.COMPLEX_UNIT_DIP:
				return (value * scale);

			case TypedValue.COMPLEX_UNIT_SP:
				return (value * scale);

			case TypedValue.COMPLEX_UNIT_PT:
				return (value * scale) * (1.0f / 72);

			case TypedValue.COMPLEX_UNIT_IN:
				return (value * scale);

			case TypedValue.COMPLEX_UNIT_MM:
				return (value * scale) * 0.03937008f;

			default:
				return 0;
		}
	}

	/**
	 * Pulls the unit bits out of the packed complex dimension.
	 */
	private static int getUnitType(int complex) {
		return (complex >> TypedValue.COMPLEX_UNIT_SHIFT) & TypedValue.COMPLEX_UNIT_MASK;
	}

	/**
	 * resName is a fully qualified "package:type/name" string, which is why package and type are
	 * passed as null. A return of 0 means no such resource, and an exception is logged and treated
	 * the same way.
	 */
	private static int getResId(Context context, String resName) {
		try {
			return context.getResources().getIdentifier(resName, null, null);
		} catch (Exception e) {
			CrashLogger.logErrorException("DisplayAgent", "exception in getResId", e);
			return 0;
		}
	}

	/**
	 * Callers pass config.useCompat as useNightMode and config.useSmallVariant as useFallback. The
	 * first candidate name that exists wins. If none exists or a lookup throws, the original
	 * customXml id is returned unchanged.
	 */
	private static int getResIdForBucket(Context context, ScreenBucket bucket, boolean useNightMode, boolean useFallback, int customXml) {
		try {
			String resName = context.getResources().getResourceName(customXml);
			List<String> possibleResNames = buildResNames(resName, bucket, useNightMode, useFallback);

			for (String name : possibleResNames) {
				int id = getResId(context, name);
				if (id != 0) {
					return id;
				}
			}
		} catch (Exception e) {
			CrashLogger.logErrorException("DisplayAgent", "exception in getResIdForBucket", e);
		}

		return customXml;
	}

	/**
	 * Example for base "pkg:dimen/card_w" and bucket xs. With useNightMode it tries card_w_xs_n_s,
	 * card_w_xs_n, card_w_xs, then card_w. With neither flag it tries card_w_xs_n, card_w_xs, then
	 * card_w. With only useFallback it tries card_w_xs, then card_w.
	 */
	private static List<String> buildResNames(String baseName, ScreenBucket bucket, boolean useNightMode, boolean useFallback) {
		List<String> names = new ArrayList<>();

		String layoutSizedPrefix = baseName + "_" + bucket.name();

		// add suffixed variants first
		if (useNightMode) {
			String resName = layoutSizedPrefix + "_n";
			names.add(resName + "_s");
			names.add(resName);
		} else if (!useFallback) {
			names.add(layoutSizedPrefix + "_n");
		}

		// add base layouts last
		names.add(layoutSizedPrefix);
		names.add(baseName);
		return names;
	}

	/**
	 * On API 17+ the real metrics are used. On API 14–16 getRawWidth and getRawHeight are looked
	 * up by reflection, falling back to getWidth and getHeight if that fails. Older versions use
	 * getWidth and getHeight directly.
	 */
	private static Point getRealSize(Context context) {
		Display display = getDefaultDisplay2(context);
		int height, width;

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			DisplayMetrics metrics = new DisplayMetrics();
			display.getRealMetrics(metrics);
			width = metrics.widthPixels;
			height = metrics.heightPixels;
		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			try {
				Method mGetRawH = Display.class.getMethod("getRawHeight");
				Method mGetRawW = Display.class.getMethod("getRawWidth");

				width = (Integer) mGetRawW.invoke(display);
				height = (Integer) mGetRawH.invoke(display);
			} catch (Exception ex) {
				width = display.getWidth();
				height = display.getHeight();
			}
		} else {
			width = display.getWidth();
			height = display.getHeight();
		}

		return new Point(width, height);
	}

	private static Display getDefaultDisplay2(Context context) {
		return ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
	}

	private static DisplayMetrics getDisplayMetrics(Context context) {
		Display display = getDefaultDisplay2(context);
		DisplayMetrics dm = new DisplayMetrics();
		display.getMetrics(dm);
		return dm;
	}

	/**
	 * Each preference replaces the measured value only when it is set. An empty or unknown bucket
	 * name makes valueOf throw, and the code falls back to the measured bucket. The compat
	 * override is ANDed again with the KitKat check, but not with hasNightVariant.
	 */
	private void applyOverrides(AppPreferences prefs) {
		ScreenBucket newBucket = null;
		String bucketStr = prefs.getBucketingBucket();
		try {
			if (!TextUtils.isEmpty(bucketStr)) {
				newBucket = ScreenBucket.valueOf(bucketStr);
			}
		} catch (Exception e) {
			newBucket = null;
		}

		if (newBucket == null) {
			newBucket = defaultConfig.bucket;
		}

		float newRatio = defaultConfig.scale;
		Float optOverride = prefs.getBucketingRatio();
		if (optOverride != null) {
			newRatio = optOverride;
		}

		boolean newFallback = ObjectUtils.defaultIfNull(prefs.getBucketingNavbar(), defaultConfig.useSmallVariant);

		boolean newCompat = ObjectUtils.defaultIfNull(prefs.getBucketingImmersive(), defaultConfig.useCompat) && isKitKatOrNewer();

		config = new Config(newBucket, newRatio, newFallback, newCompat);
	}

	// all potential form-factor buckets
	public enum ScreenBucket {
		xxs(480, 320, true),
		xs(640, 360, true),
		s(640, 360, true),
		n(640, 360, false),
		l(640, 360, false),
		xl(640, 360, false),
		xxl(640, 360, false);

		ScreenBucket(int width, int height, boolean hasNightVariant) {
			this.width = width;
			this.height = height;

			this.hasNightVariant = hasNightVariant;
		}

		final int width;
		final int height;

		final boolean hasNightVariant;
	}

	/**
	 * Immutable snapshot. updateConfig and applyOverrides replace the whole object rather than
	 * changing fields.
	 */
	public static class Config {
		public Config(ScreenBucket bucket, float scale, boolean useSmallVariant, boolean useCompat) {
			this.bucket = bucket;
			this.scale = scale;
			this.useSmallVariant = useSmallVariant;
			this.useCompat = useCompat;
		}

		public final ScreenBucket bucket;
		public final float scale; // longer screen side divided by the bucket's reference length
		public final boolean useSmallVariant; // display metrics are shorter than the real screen
		public final boolean useCompat; // bucket has the night variant and the device runs KitKat or newer
	}
}

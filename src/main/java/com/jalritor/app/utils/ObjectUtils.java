/*
 * Stateless static helpers, grouped by topic. Many public methods are aliases that forward to one
 * implementation, so changing defaultIfNull, getLocalizedString, dpToPx, setSize or generateId
 * changes every alias too. The text helpers build a context for the chosen Language's locale. The
 * view helpers edit a view's existing layout params or padding in pixels and write them back. The
 * device helpers read Build, Settings and the package manager, and use the application singleton
 * when no context is passed in.
 */
package com.jalritor.app.utils;

import android.app.Activity;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.widget.TextView;

import com.jalritor.app.application.InShortsApp;
import com.jalritor.app.database.dao.Feed;

import app.feed.model.Language;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * Shared static helpers: null and empty checks, text in the app's chosen language, view sizes,
 * margins and padding, device and app info, URLs, intents and JavaScript calls on a WebView.
 */
public class ObjectUtils {

    // -------------------------------------------------------------------------
    // Null and empty checks
    // -------------------------------------------------------------------------

    public static <T> T defaultIfNull(T value, T defaultValue) {
        // Both arguments are evaluated before the call, so a costly default is built even when
        // value is not null.
        return value != null ? value : defaultValue;
    }

    public static <T> T orDefault(T value, T defaultValue) {
        return defaultIfNull(value, defaultValue);
    }

    public static <T> T valueOrDefault(T value, T defaultValue) {
        return defaultIfNull(value, defaultValue);
    }

    public static <T> T getOrDefault(T value, T defaultValue) {
        return defaultIfNull(value, defaultValue);
    }

    public static <T> T nullToDefault(T value, T defaultValue) {
        return defaultIfNull(value, defaultValue);
    }

    public static <T> T firstNonNull(T first, T second) {
        return defaultIfNull(first, second);
    }

    /**
     * Like firstNonNull, but an empty string also counts as missing.
     */
    public static <T> T firstNonEmpty(T first, T second) {
        // Only CharSequence values are checked for emptiness, and for other types, such as an
        // empty list, only null counts as missing. Example: ("", "x") gives "x", but (" ", "x")
        // keeps " " because a space is not empty.
        if (first == null || (first instanceof CharSequence && ((CharSequence) first).length() == 0)) {
            return second;
        }
        return first;
    }

    /**
     * Only null is replaced; an empty string is kept.
     */
    public static String stringOrDefault(String value, String defaultValue) {
        return value != null ? value : defaultValue;
    }

    public static String nullToEmpty(String value) {
        return value != null ? value : "";
    }

    public static boolean isEmpty(Collection<?> collection) {
        // Null and an empty collection are treated the same, so callers need no separate null
        // check.
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean isNullOrEmpty(Collection<?> collection) {
        return isEmpty(collection);
    }

    /**
     * Null gives 0.
     */
    public static int sizeOf(Collection<?> collection) {
        return collection == null ? 0 : collection.size();
    }

    public static int sizeOf(Map<?, ?> map) {
        return map == null ? 0 : map.size();
    }

    public static int size(Collection<?> collection) {
        return sizeOf(collection);
    }

    /**
     * Null-safe equals: two nulls are equal.
     */
    public static boolean isEqual(Object a, Object b) {
        // The a == b test covers two nulls and the same instance. Otherwise a's equals decides, so
        // a class whose equals is not symmetric can make isEqual(a, b) differ from isEqual(b, a).
        return a == b || (a != null && a.equals(b));
    }

    public static boolean areEqual(Object a, Object b) {
        return isEqual(a, b);
    }

    public static int compare(int a, int b) {
        // Returns only -1, 0 or 1, and it compares instead of subtracting, so extreme pairs such
        // as Integer.MIN_VALUE and 1 cannot overflow into the wrong sign.
        return a < b ? -1 : (a == b ? 0 : 1);
    }

    public static int compare(long a, long b) {
        return a < b ? -1 : (a == b ? 0 : 1);
    }

    /**
     * Splits the list into consecutive lists of at most size items; the last one may be shorter.
     */
    public static <T> List<List<T>> partition(List<T> list, int size) {
        // Example: five items with size 2 give [a, b], [c, d], [e], and an empty list gives an
        // empty result. Each part is copied into a new ArrayList, so changing a part leaves the
        // source list as it was.
        List<List<T>> parts = new ArrayList<>();
        for (int start = 0; start < list.size(); start += size) {
            parts.add(new ArrayList<>(list.subList(start, Math.min(start + size, list.size()))));
        }
        return parts;
    }

    public static String join(String separator, Collection<String> values) {
        // TextUtils.join appends each value as an object, so a null element appears as "null" in
        // the result.
        return TextUtils.join(separator, values);
    }

    /**
     * Sorts the feeds in place into the order their names have in keys. Names missing from keys
     * go last.
     */
    public static void sortByKeys(List<Feed> feeds, List<String> keys) {
        // Collections.sort is stable, so feeds that the comparator rates as equal keep their
        // current order relative to each other.
        Collections.sort(feeds, new Feed.OrderComparator(keys, keys.size()));
    }

    // -------------------------------------------------------------------------
    // Text in the chosen language
    // -------------------------------------------------------------------------

    /**
     * Reads the string from resources for the language's locale, whatever the device locale is.
     */
    public static String getLocalizedString(Context context, Language language, int resId) {
        // The current configuration is copied so that setting the locale does not change the
        // configuration the context itself uses.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(new Locale(language.getCode()));
        // A new context is built on every call, with no caching. If the app has no strings for
        // that locale, Android falls back to the default resources.
        Resources resources = context.createConfigurationContext(configuration).getResources();
        return resources.getString(resId);
    }

    public static String getString(Context context, Language language, int resId) {
        return getLocalizedString(context, language, resId);
    }

    public static String getStringForLanguage(Context context, Language language, int resId) {
        return getLocalizedString(context, language, resId);
    }

    public static String getLocalizedText(Context context, Language language, int resId) {
        return getLocalizedString(context, language, resId);
    }

    public static void setLocalizedText(Context context, Language language, TextView view, int resId) {
        view.setText(getLocalizedString(context, language, resId));
    }

    public static void showErrorText(Context context, Language language, TextView view, int resId) {
        setLocalizedText(context, language, view, resId);
    }

    /**
     * Example: 5 gives "5 unread stories"; counts above max show as "max+", e.g. "99+".
     */
    public static String formatUnreadCount(int count, int max, Language language) {
        // The Hindi branch appends one fixed phrase for every count, while other languages use the
        // singular form only for exactly 1. The plural test reads the raw count, so capped counts
        // are always plural. Example with max 99: 1 gives "1 unread story" and 150 gives "99+
        // unread stories".
        if (language == Language.HINDI) {
            return formatCount(count, max) + " \u0905\u092A\u0920\u093F\u0924 \u0916\u092C\u0930\u0947\u0902";
        }
        return formatCount(count, max) + (count == 1 ? " unread story" : " unread stories");
    }

    /**
     * Example: 5 gives "5 new stories"; counts above max show as "max+".
     */
    public static String formatNewCount(int count, int max, Language language) {
        // Follows the same rules as formatUnreadCount. For example, with max 9, 1 gives "1 new
        // story" and 12 gives "9+ new stories".
        if (language == Language.HINDI) {
            return formatCount(count, max) + " \u0928\u0908 \u0916\u092C\u0930\u0947\u0902";
        }
        return formatCount(count, max) + (count == 1 ? " new story" : " new stories");
    }

    private static String formatCount(int count, int max) {
        // Only counts strictly above max are capped: with max 99, 99 gives "99" and 100 gives
        // "99+". Negative counts are printed as they are.
        return count > max ? max + "+" : String.valueOf(count);
    }

    // -------------------------------------------------------------------------
    // View sizes, margins and padding (all values in pixels)
    // -------------------------------------------------------------------------

    /**
     * The size is in pixels.
     */
    public static void setTextSize(TextView view, float size) {
        // Because the unit is COMPLEX_UNIT_PX, the size is not scaled by density or by the user's
        // font scale.
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    public static int dpToPx(float dp, DisplayMetrics metrics) {
        // The (int) cast truncates. At density 1.5, 10 dp gives 15 px, but 1 dp gives 1.5 and so 1
        // px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
    }

    public static int dpToPx(float dp, Context context) {
        return dpToPx(dp, context.getResources().getDisplayMetrics());
    }

    public static int dpToPx(float dp) {
        // Resources.getSystem() gives the device's display metrics without a context, but it does
        // not reflect configuration that applies only to the app.
        return dpToPx(dp, Resources.getSystem().getDisplayMetrics());
    }

    public static void setHeight(View view, int height) {
        // getLayoutParams is null until the view has layout params, for example before it is added
        // to a parent, and this line then throws. Passing the params back to setLayoutParams is
        // what requests a new layout, so the new height takes effect. setWidth and setSize follow
        // the same rules.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = height;
        view.setLayoutParams(params);
    }

    public static void setWidth(View view, int width) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = width;
        view.setLayoutParams(params);
    }

    public static void setViewWidth(View view, int width) {
        setWidth(view, width);
    }

    public static void setSize(View view, int width, int height) {
        // Both sizes go into one setLayoutParams call, so only one layout is requested. The values
        // may also be ViewGroup.LayoutParams.MATCH_PARENT or WRAP_CONTENT.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = width;
        params.height = height;
        view.setLayoutParams(params);
    }

    public static void setViewSize(View view, int width, int height) {
        setSize(view, width, height);
    }

    public static void resizeView(View view, int width, int height) {
        setSize(view, width, height);
    }

    /**
     * Square size: width and height both become size.
     */
    public static void setLogoSize(View view, int size) {
        setSize(view, size, size);
    }

    public static void setIconSize(View view, int size) {
        setSize(view, size, size);
    }

    private static ViewGroup.MarginLayoutParams marginParams(View view) {
        // The cast throws ClassCastException unless the parent gave the view MarginLayoutParams or
        // a subclass of it, and every margin helper below depends on this cast.
        return (ViewGroup.MarginLayoutParams) view.getLayoutParams();
    }

    public static void setMarginTop(View view, int margin) {
        ViewGroup.MarginLayoutParams params = marginParams(view);
        params.topMargin = margin;
        // Writing the params back requests a layout. Changing the field alone would not show until
        // something else triggered a layout.
        view.setLayoutParams(params);
    }

    public static void setTopMargin(View view, int margin) {
        setMarginTop(view, margin);
    }

    public static void setMarginBottom(View view, int margin) {
        ViewGroup.MarginLayoutParams params = marginParams(view);
        params.bottomMargin = margin;
        view.setLayoutParams(params);
    }

    public static void setBottomMargin(View view, int margin) {
        setMarginBottom(view, margin);
    }

    public static void setLeftMargin(View view, int margin) {
        ViewGroup.MarginLayoutParams params = marginParams(view);
        params.leftMargin = margin;
        view.setLayoutParams(params);
    }

    public static void setMarginRight(View view, int margin) {
        ViewGroup.MarginLayoutParams params = marginParams(view);
        params.rightMargin = margin;
        view.setLayoutParams(params);
    }

    public static void setRightMargin(View view, int margin) {
        setMarginRight(view, margin);
    }

    public static void setMarginStart(View view, int margin) {
        ViewGroup.MarginLayoutParams params = marginParams(view);
        // Start and end margins are resolved against the layout direction, so in a right-to-left
        // layout start means the right side.
        params.setMarginStart(margin);
        view.setLayoutParams(params);
    }

    public static void setMarginEnd(View view, int margin) {
        ViewGroup.MarginLayoutParams params = marginParams(view);
        params.setMarginEnd(margin);
        view.setLayoutParams(params);
    }

    /**
     * Sets the left and right margins to the same value.
     */
    public static void setMarginHorizontal(View view, int margin) {
        // Left and right are set directly instead of start and end, and both sides go into one
        // setLayoutParams call.
        ViewGroup.MarginLayoutParams params = marginParams(view);
        params.leftMargin = margin;
        params.rightMargin = margin;
        view.setLayoutParams(params);
    }

    /**
     * The same padding on all four sides.
     */
    public static void setPadding(View view, int padding) {
        view.setPadding(padding, padding, padding, padding);
    }

    /**
     * Sets left and right padding and keeps top and bottom.
     */
    public static void setPadding(View view, int left, int right) {
        // Example: a view with padding 4, 8, 4, 8 (left, top, right, bottom), called with 2 and 6,
        // ends with 2, 8, 6, 8.
        view.setPadding(left, view.getPaddingTop(), right, view.getPaddingBottom());
    }

    public static void setPaddingTop(View view, int padding) {
        // Only the top changes, because the other three values are read from the view and passed
        // back unchanged. setPaddingBottom works the same way for the bottom.
        view.setPadding(view.getPaddingLeft(), padding, view.getPaddingRight(), view.getPaddingBottom());
    }

    public static void setTopPadding(View view, int padding) {
        setPaddingTop(view, padding);
    }

    public static void setPaddingBottom(View view, int padding) {
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), padding);
    }

    public static void setBottomPadding(View view, int padding) {
        setPaddingBottom(view, padding);
    }

    // -------------------------------------------------------------------------
    // Device and app
    // -------------------------------------------------------------------------

    public static String getDeviceName() {
        // The manufacturer and model are joined by one space, with no check for a model that
        // already begins with the manufacturer's name.
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    /**
     * The version name of the installed package; null if it cannot be read.
     */
    public static String getAppVersion() {
        // Uses the application singleton, so no context is needed, but this works only once the
        // app instance exists.
        Context context = InShortsApp.getInstance();
        try {
            // The exception is not expected for the app's own package, but it is a checked
            // exception and must be handled.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getAndroidVersion() {
        return Build.VERSION.RELEASE;
    }

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static String getAndroidId(Context context) {
        // Since Android 8.0 this value differs for each app signing key and user, and it can
        // change after a factory reset.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * The app holds no phone-state permission, so the device id is the Android id.
     */
    public static String getDeviceId(Context context) {
        return getAndroidId(context);
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            // Existence is tested by looking the package up and catching NameNotFoundException.
            // From Android 11, packages outside the app's declared package visibility also throw
            // it, so they report as not installed.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Name of an app standby bucket from UsageStatsManager, e.g. 10 gives "ACTIVE". Other values
     * give their number.
     */
    public static String getStandbyBucketName(int bucket) {
        // The bucket constants are compile-time ints and are inlined into the switch, and any
        // value without a case falls to the default.
        switch (bucket) {
            case UsageStatsManager.STANDBY_BUCKET_ACTIVE:
                return "ACTIVE";
            case UsageStatsManager.STANDBY_BUCKET_WORKING_SET:
                return "WORKING_SET";
            case UsageStatsManager.STANDBY_BUCKET_FREQUENT:
                return "FREQUENT";
            case UsageStatsManager.STANDBY_BUCKET_RARE:
                return "RARE";
            case UsageStatsManager.STANDBY_BUCKET_RESTRICTED:
                return "RESTRICTED";
            default:
                return String.valueOf(bucket);
        }
    }

    /**
     * A new random UUID string on each call.
     */
    public static String generateId() {
        // Every alias calls this, so no session or unique id is kept here: each call returns a new
        // random version-4 UUID string of 36 characters.
        return UUID.randomUUID().toString();
    }

    public static String generateSessionId() {
        return generateId();
    }

    public static String generateUniqueId() {
        return generateId();
    }

    // -------------------------------------------------------------------------
    // URLs, intents and JavaScript
    // -------------------------------------------------------------------------

    /**
     * True for http and https URLs.
     */
    public static boolean isWebUrl(String url) {
        // URLUtil.isNetworkUrl returns false for null or empty input and checks only the scheme
        // prefix, ignoring case, so an upper-case HTTP scheme passes and ftp does not.
        return URLUtil.isNetworkUrl(url);
    }

    public static boolean isUrl(String url) {
        return isWebUrl(url);
    }

    public static String getHost(String url) {
        // Uri.parse throws on null. For an opaque URI with no authority, such as a mailto link,
        // the host is null.
        return Uri.parse(url).getHost();
    }

    public static String getFeedUrl(Feed feed) {
        return feed.getShareUrl();
    }

    public static String getFeedImageUrl(Feed feed) {
        return feed.getThumbUrl();
    }

    /**
     * Removes the action, data and extras, so the same intent is not handled twice.
     */
    public static void clearIntent(Intent intent) {
        // The intent is changed in place, so any later reader of the same Intent object sees no
        // action, no data and no extras.
        intent.setAction(null);
        intent.setData(null);
        intent.replaceExtras(new Bundle());
    }

    /**
     * Unwraps context wrappers until an Activity is found; null if there is none.
     */
    public static Activity getActivity(Context context) {
        // Example: a ContextThemeWrapper around an Activity unwraps to that Activity. An
        // Application is a ContextWrapper whose base context is not a wrapper, so the loop ends
        // and null is returned.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Runs function(arg1,arg2,...) in the page. Arguments are inserted as given, so strings must
     * already be quoted JSON.
     */
    public static void callJsFunction(WebView webView, String function, String... args) {
        // Example: ("show", "1", "\"a\"") runs show(1,"a"), and a call with no arguments runs
        // show(). The result callback is null, so the function's return value is discarded, and
        // WebView calls must be made on the UI thread.
        webView.evaluateJavascript(function + "(" + TextUtils.join(",", args) + ")", null);
    }

    public static void callJs(WebView webView, String function, String... args) {
        callJsFunction(webView, function, args);
    }
}

/*
 * Models one byline segment from feed JSON, either literal text or a placeholder for the article's
 * creation time, and turns lists of segments into display strings. Lists are read from and written
 * to JSON through the app prefs' Gson helpers, and entries that isRenderable rejects are dropped
 * on read. toStyledText and toPlainText walk a list in order and render each segment with
 * toStyledSegment or toPlainSegment. They skip empty results and join the rest. Both parsing and
 * rendering use isRenderable as their filter, while hasTimeSegment inspects raw types only.
 */
package app.model.feed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import app.feed.model.Language;

import com.jalritor.app.R;
import com.jalritor.app.application.InShortsApp;
import com.jalritor.app.utils.ColorUtils;
import com.jalritor.app.utils.CrashLogger;
import com.jalritor.app.utils.DateUtils;
import com.jalritor.app.utils.ObjectUtils;
import com.jalritor.app.utils.TypefaceColorSpan;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CustomText {

    /**
     * Only "TEXT" and "TIME" render, compared case-sensitively; any other value makes the segment
     * unrenderable.
     */
    @SerializedName("type")
    private String type;

    /**
     * Shown as it is for TEXT segments and ignored for TIME, whose text is formatted from the
     * creation time.
     */
    @SerializedName("text")
    private String text;

    /**
     * Day-mode color string handed to ColorUtils.parseColor; when empty or absent, getColor uses
     * its bold-dependent default.
     */
    @SerializedName("color")
    private String color;

    /**
     * Night-mode counterpart of color, read by getColorNight.
     */
    @SerializedName("color_night")
    private String colorNight;

    /**
     * Boxed so an absent key stays null; isBold reads null as false through defaultIfNull.
     */
    @SerializedName("bold")
    private Boolean bold;

    /**
     * Returns a list, empty rather than null, when the JSON is empty or fails to parse, because
     * any Exception or IncompatibleClassChangeError is swallowed. Null elements and entries
     * isRenderable rejects are dropped, so callers get only TIME segments and TEXT segments with
     * non-empty text.
     */
    public static ArrayList<CustomText> parseCustomTexts(String customTextJson) {
        ArrayList<CustomText> customTexts = new ArrayList<>();
        try {
            List<CustomText> rawTexts = InShortsApp.getInstance().getPrefs().fromJson(customTextJson, new CustomTextReadType().getType());
            if (!ObjectUtils.isEmpty(rawTexts)) {
                for (CustomText customText : rawTexts) {
                    if (isRenderable(customText)) {
                        customTexts.add(customText);
                    }
                }
            }
        } catch (Exception | IncompatibleClassChangeError unused) {
        }
        return customTexts;
    }

    @Nullable
    public static String toJson(List<CustomText> customTexts) {
        if (ObjectUtils.isEmpty(customTexts)) {
            return null;
        }
        try {
            return InShortsApp.getInstance().getPrefs().toJson(customTexts, new CustomTextWriteType().getType());
        } catch (Exception | IncompatibleClassChangeError e11) {
            CrashLogger.logErrorException("NewsCustomText", "caught exception in toJson", e11);
            return null;
        }
    }

    /**
     * The default is picked from isBold first and then passed to ColorUtils.parseColor as its
     * fallback, so a segment with no color string still gets a weight-specific color.
     */
    public int getColor() {
        int i11;
        if (isBold()) {
            i11 = -3684409;
        } else {
            i11 = -3158065;
        }
        return !TextUtils.isEmpty(this.color) ? ColorUtils.parseColor(this.color, i11) : i11;
    }

    /**
     * Same rule as getColor, using colorNight and a separate pair of defaults.
     */
    public int getColorNight() {
        int i11;
        if (isBold()) {
            i11 = -9671310;
        } else {
            i11 = -10723998;
        }
        return !TextUtils.isEmpty(this.colorNight) ? ColorUtils.parseColor(this.colorNight, i11) : i11;
    }

    public boolean isBold() {
        return ObjectUtils.defaultIfNull(this.bold, Boolean.valueOf(false)).booleanValue();
    }

    /**
     * Example: TEXT with empty text gives false, TIME with no text gives true, and "text" in lower
     * case gives false.
     */
    public static boolean isRenderable(CustomText customText) {
        if (customText == null || TextUtils.isEmpty(customText.type)) {
            return false;
        }
        String str2 = customText.type;
        if ("TEXT".equals(str2)) {
            return !TextUtils.isEmpty(customText.text);
        }
        if ("TIME".equals(str2)) {
            return true;
        }
        return false;
    }

    @Nullable
    public static CharSequence toStyledText(List<CustomText> customTexts, Context ctx, boolean nightMode, long createdAt, Language curLanguage, boolean relativeTime) {
        if (ObjectUtils.isEmpty(customTexts)) {
            return null;
        }
        SpannableStringBuilder spannableResult = null;
        for (CustomText customText : customTexts) {
            CharSequence segment2 = toStyledSegment(customText, ctx, nightMode, createdAt, curLanguage, relativeTime);
            if (!TextUtils.isEmpty(segment2)) {
                if (spannableResult == null) {
                    spannableResult = SpannableStringBuilder.valueOf(segment2);
                } else {
                    spannableResult.append(segment2);
                }
            }
        }
        return spannableResult;
    }

    @Nullable
    public static String toPlainText(List<CustomText> customTexts, long createdAt, Language curLanguage, boolean relativeTime) {
        if (ObjectUtils.isEmpty(customTexts)) {
            return null;
        }
        StringBuilder sb2 = null;
        for (CustomText customText : customTexts) {
            String segment2 = toPlainSegment(customText, createdAt, curLanguage, relativeTime);
            if (!TextUtils.isEmpty(segment2)) {
                if (sb2 == null) {
                    sb2 = new StringBuilder(segment2);
                } else {
                    sb2.append(segment2);
                }
            }
        }
        String ret2 = null;
        if (sb2 != null) {
            ret2 = sb2.toString();
        }
        return ret2;
    }

    @Nullable
    private static CharSequence toStyledSegment(CustomText customText, Context ctx, boolean nightMode, long createdAt, Language curLanguage, boolean relativeTime) {
        String bodyText;
        if (!isRenderable(customText)) {
            return null;
        }
        int bodyColor = nightMode ? customText.getColorNight() : customText.getColor();
        String type = customText.type;
        if ("TEXT".equals(type)) {
            bodyText = customText.text;
        } else if ("TIME".equals(type)) {
            if (relativeTime) {
                bodyText = DateUtils.formatRelativeSpaced(createdAt, curLanguage);
            } else {
                bodyText = DateUtils.formatDayLabelSpaced(createdAt, curLanguage);
            }
        } else {
            bodyText = null;
        }
        return createStyledSpan(bodyText, ResourcesCompat.getFont(ctx, R.font.roboto_regular), bodyColor);
    }

    @Nullable
    private static String toPlainSegment(CustomText customText, long createdAt, Language curLanguage, boolean relativeTime) {
        if (!isRenderable(customText)) {
            return null;
        }
        String type = customText.type;
        if ("TEXT".equals(type)) {
            return customText.text;
        }
        if ("TIME".equals(type)) {
            if (relativeTime) {
                return DateUtils.formatRelativeSpaced(createdAt, curLanguage);
            }
            return DateUtils.formatDayLabelSpaced(createdAt, curLanguage);
        }
        return null;
    }

    @Nullable
    private static CharSequence createStyledSpan(String text, Typeface typeface, int color) {
        try {
            SpannableStringBuilder spannableStringBuilder = SpannableStringBuilder.valueOf(text);
            spannableStringBuilder.setSpan(new TypefaceColorSpan(typeface, color), 0, spannableStringBuilder.length(), 34);
            return spannableStringBuilder;
        } catch (Exception unused) {
            return null;
        }
    }

    /**
     * Checks type directly without isRenderable and skips null entries. Example: [TEXT "x", null,
     * TIME] gives true.
     */
    public static boolean hasTimeSegment(List<CustomText> customTexts) {
        if (ObjectUtils.isEmpty(customTexts)) {
            return false;
        }
        for (CustomText customText : customTexts) {
            if (customText != null) {
                String type = customText.type;
                if ("TIME".equals(type)) {
                    return true;
                }
            }
        }
        return false;
    }
}

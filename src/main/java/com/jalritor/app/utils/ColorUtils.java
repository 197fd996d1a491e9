package com.jalritor.app.utils;

import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.jalritor.app.R;

/**
 * Shared static helpers for colours and tints, day and night styling, small view animations,
 * toasts and a few view odds and ends.
 */
public class ColorUtils {

    // -------------------------------------------------------------------------
    // Colours and tints
    // -------------------------------------------------------------------------

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public static int getColorValue(Context context, int colorRes) {
        return getColor(context, colorRes);
    }

    public static ColorStateList getColorStateList(Context context, int colorRes) {
        return ContextCompat.getColorStateList(context, colorRes);
    }

    public static Drawable getDrawable(Context context, int drawableRes) {
        return ContextCompat.getDrawable(context, drawableRes);
    }

    /**
     * Parses "#RRGGBB" or "#AARRGGBB"; an unparseable value gives defaultColor.
     */
    public static int parseColor(String color, int defaultColor) {
        try {
            return Color.parseColor(color);
        } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
            return defaultColor;
        }
    }

    /**
     * Colours the view: an ImageView's image, a ProgressBar's spinner, a TextView's text, and the
     * background of any other view.
     */
    private static void tintView(View view, int color) {
        if (view instanceof ImageView) {
            ((ImageView) view).setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        } else if (view instanceof ProgressBar) {
            ((ProgressBar) view).setIndeterminateTintList(ColorStateList.valueOf(color));
        } else if (view instanceof TextView) {
            ((TextView) view).setTextColor(color);
        } else {
            ViewCompat.setBackgroundTintList(view, ColorStateList.valueOf(color));
        }
    }

    public static void setTintColor(Context context, View view, int colorRes) {
        tintView(view, getColor(context, colorRes));
    }

    public static void applyTintColor(Context context, View view, int colorRes) {
        setTintColor(context, view, colorRes);
    }

    public static void tint(Context context, View view, int colorRes) {
        setTintColor(context, view, colorRes);
    }

    public static void applyColor(Context context, View view, int colorRes) {
        setTintColor(context, view, colorRes);
    }

    public static void setViewColor(Context context, View view, int colorRes) {
        setTintColor(context, view, colorRes);
    }

    public static void tintProgress(Context context, View view, int colorRes) {
        setTintColor(context, view, colorRes);
    }

    /**
     * Tints the view with the app's primary colour.
     */
    public static void applyTint(Context context, View view) {
        setTintColor(context, view, R.color.colorPrimary);
    }

    public static void applyTextTint(Context context, TextView view) {
        view.setTextColor(getColor(context, R.color.colorPrimary));
    }

    /**
     * Undoes a tint set by the methods above, except a TextView's text colour.
     */
    public static void clearTint(Context context, View view) {
        if (view instanceof ImageView) {
            ((ImageView) view).clearColorFilter();
        } else {
            ViewCompat.setBackgroundTintList(view, null);
        }
    }

    public static void applySecondaryTextColor(Context context, TextView view) {
        view.setTextColor(getColor(context, R.color.text_color_subtitle));
    }

    public static void applyBorderColor(Context context, View view, int colorRes) {
        setTintColor(context, view, colorRes);
    }

    // -------------------------------------------------------------------------
    // Day and night styling
    // -------------------------------------------------------------------------

    public static void setNightBackground(Context context, View view) {
        view.setBackgroundColor(getColor(context, R.color.night_mode_bg));
    }

    public static void setDayBackground(Context context, View view) {
        view.setBackgroundColor(getColor(context, R.color.white));
    }

    public static void setNightTextColor(Context context, TextView view) {
        view.setTextColor(getColor(context, R.color.white));
    }

    public static void setDayTextColor(Context context, TextView view) {
        view.setTextColor(getColor(context, R.color.darkBlue));
    }

    public static void applyNightBackground(Context context, View view) {
        setNightBackground(context, view);
    }

    public static void applyDayBackground(Context context, View view) {
        setDayBackground(context, view);
    }

    public static void applyNightTextColor(Context context, TextView view) {
        setNightTextColor(context, view);
    }

    public static void applyDayTextColor(Context context, TextView view) {
        setDayTextColor(context, view);
    }

    public static void applyNightTheme(Context context, View view) {
        setNightBackground(context, view);
    }

    public static void applyDayTheme(Context context, View view) {
        setDayBackground(context, view);
    }

    public static void applyNightStyle(Context context, View view) {
        setNightBackground(context, view);
    }

    public static void applyDayStyle(Context context, View view) {
        setDayBackground(context, view);
    }

    // -------------------------------------------------------------------------
    // Animators: (view, from, to, duration ms, start delay ms, interpolator)
    // -------------------------------------------------------------------------

    private static ObjectAnimator animator(View view, String property, float from, float to, long duration,
                                           long delay, TimeInterpolator interpolator) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, property, from, to);
        animator.setDuration(duration);
        animator.setStartDelay(delay);
        animator.setInterpolator(interpolator);
        return animator;
    }

    public static ObjectAnimator fadeAnimator(View view, float from, float to, long duration, long delay,
                                              TimeInterpolator interpolator) {
        return animator(view, "alpha", from, to, duration, delay, interpolator);
    }

    public static ObjectAnimator createAlphaAnimator(View view, float from, float to, long duration, long delay,
                                                     TimeInterpolator interpolator) {
        return fadeAnimator(view, from, to, duration, delay, interpolator);
    }

    public static ObjectAnimator scaleX(View view, float from, float to, long duration, long delay,
                                        TimeInterpolator interpolator) {
        return animator(view, "scaleX", from, to, duration, delay, interpolator);
    }

    public static ObjectAnimator scaleY(View view, float from, float to, long duration, long delay,
                                        TimeInterpolator interpolator) {
        return animator(view, "scaleY", from, to, duration, delay, interpolator);
    }

    public static ObjectAnimator scaleXAnimator(View view, float from, float to, long duration, long delay,
                                                TimeInterpolator interpolator) {
        return scaleX(view, from, to, duration, delay, interpolator);
    }

    public static ObjectAnimator scaleYAnimator(View view, float from, float to, long duration, long delay,
                                                TimeInterpolator interpolator) {
        return scaleY(view, from, to, duration, delay, interpolator);
    }

    public static ObjectAnimator createScaleXAnimator(View view, float from, float to, long duration, long delay,
                                                      TimeInterpolator interpolator) {
        return scaleX(view, from, to, duration, delay, interpolator);
    }

    public static ObjectAnimator createScaleYAnimator(View view, float from, float to, long duration, long delay,
                                                      TimeInterpolator interpolator) {
        return scaleY(view, from, to, duration, delay, interpolator);
    }

    public static ObjectAnimator createYAnimator(View view, float from, float to, long duration, long delay,
                                                 TimeInterpolator interpolator) {
        return animator(view, "y", from, to, duration, delay, interpolator);
    }

    /**
     * Animates translationX from its current value to to.
     */
    public static ObjectAnimator translationXAnimator(View view, float to, long duration, long delay,
                                                      TimeInterpolator interpolator) {
        return animator(view, "translationX", view.getTranslationX(), to, duration, delay, interpolator);
    }

    // -------------------------------------------------------------------------
    // Other animations
    // -------------------------------------------------------------------------

    /**
     * Scales the view to scale and back to full size, 150 ms each way.
     */
    private static void scaleAndBack(final View view, float scale) {
        view.animate().scaleX(scale).scaleY(scale).setDuration(150)
                .withEndAction(() -> view.animate().scaleX(1f).scaleY(1f).setDuration(150));
    }

    /**
     * A short press-in: shrinks to 80% and back.
     */
    public static void animateClick(View view) {
        scaleAndBack(view, 0.8f);
    }

    /**
     * Grows to 120% and back.
     */
    public static void pulse(View view) {
        scaleAndBack(view, 1.2f);
    }

    public static void animateScale(View view) {
        scaleAndBack(view, 1.2f);
    }

    /**
     * Dims the view to 30% and brings it back to full opacity over 300 ms.
     */
    public static void highlight(View view) {
        view.setAlpha(0.3f);
        view.animate().alpha(1f).setDuration(300);
    }

    /**
     * Fades in from transparent over 300 ms, then runs onEnd.
     */
    public static void fadeIn(View view, Runnable onEnd) {
        view.setAlpha(0f);
        view.animate().alpha(1f).setDuration(300).withEndAction(onEnd);
    }

    /**
     * Fades out over 300 ms, then runs onEnd.
     */
    public static void fadeOut(View view, Runnable onEnd) {
        view.animate().alpha(0f).setDuration(300).withEndAction(onEnd);
    }

    /**
     * Fades the view in over 300 ms as it appears; this also undoes an earlier fadeOut.
     */
    public static void startLoadingAnimation(View view) {
        view.setAlpha(0f);
        view.animate().alpha(1f).setDuration(300);
    }

    public static void startLoading(View view) {
        startLoadingAnimation(view);
    }

    // -------------------------------------------------------------------------
    // Messages
    // -------------------------------------------------------------------------

    public static void showToast(Context context, String message) {
        showToast(context, message, false);
    }

    /**
     * longDuration picks Toast.LENGTH_LONG over LENGTH_SHORT.
     */
    public static void showToast(Context context, String message, boolean longDuration) {
        Toast.makeText(context, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public static void showMessage(Context context, String message) {
        showToast(context, message, false);
    }

    public static void showMessage(Context context, String message, boolean longDuration) {
        showToast(context, message, longDuration);
    }

    public static void showLoadingToast(Context context, String message) {
        showToast(context, message, false);
    }

    // -------------------------------------------------------------------------
    // Miscellaneous
    // -------------------------------------------------------------------------

    /**
     * Maps value linearly from [inMin, inMax] onto [outMin, outMax], without clamping. Example:
     * 0.05 from [0, 0.1] onto [0, 1] gives 0.5.
     */
    public static double mapRange(double value, double inMin, double inMax, double outMin, double outMax) {
        return outMin + (value - inMin) * (outMax - outMin) / (inMax - inMin);
    }

    /**
     * Shared element name of the image at an index. The card, the gallery and the slider all use
     * it, so the same index always gets the same name.
     */
    public static String getTransitionName(int index) {
        return "image_" + index;
    }

    public static String transitionName(int index) {
        return getTransitionName(index);
    }

    public static String transitionNameFor(int index) {
        return getTransitionName(index);
    }

    /**
     * The free vertical space between the bottom of upper and the top of lower, in dp, measured
     * on screen.
     */
    public static float measureRatio(View upper, View lower) {
        int[] upperLocation = new int[2];
        int[] lowerLocation = new int[2];
        upper.getLocationOnScreen(upperLocation);
        lower.getLocationOnScreen(lowerLocation);
        int gap = lowerLocation[1] - (upperLocation[1] + upper.getHeight());
        return gap / upper.getResources().getDisplayMetrics().density;
    }

    public static View inflate(Context context, int layoutRes, ViewGroup root) {
        return LayoutInflater.from(context).inflate(layoutRes, root);
    }

    /**
     * Opens the system settings page of this app.
     */
    public static void openAppSettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}

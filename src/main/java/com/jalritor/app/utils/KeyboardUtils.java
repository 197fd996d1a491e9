/*
 * Shows and hides the soft keyboard through InputMethodManager, logging failures instead of
 * throwing. The delayed path posts showKeyboardImmediately to the view's message queue, so the
 * request runs later than the call. scheduleShowKeyboard is that path with a 100 ms delay.
 */
package com.jalritor.app.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {
    public static InputMethodManager getInputMethodManager(Context context) {
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static void scheduleShowKeyboard(Context context, View view) {
        showKeyboardDelayed(context, view, 100);
    }

    public static void showKeyboardImmediately(Context context, View view) {
        try {
            // Focus is requested first because showSoftInput acts on the focused view.
            // SHOW_IMPLICIT marks the request as not user-initiated, so the system may decline it.
            view.requestFocus();
            InputMethodManager imgr = getInputMethodManager(context);
            imgr.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        } catch (Exception ex) {
            CrashLogger.logErrorException("KeyboardUtils", "exception in showKeyboardImmediately", ex);
        }
    }

    public static void hideKeyboard(Context context, View view) {
        try {
            InputMethodManager imgr = getInputMethodManager(context);
            // Hiding needs the view's window token. Flag 0 adds no HIDE_IMPLICIT_ONLY restriction.
            imgr.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } catch (Exception ex) {
            CrashLogger.logErrorException("KeyboardUtils", "exception in hideKeyboard", ex);
        }
    }

    public static void hideKeyboardForActivity(Activity activity) {
        // Does nothing for a null activity or when no view has focus, since there is then no view
        // to take a token from.
        if (activity != null && activity.getCurrentFocus() != null) {
            View edt = activity.getCurrentFocus();
            hideKeyboard(activity, edt);
        }
    }

    public static void showKeyboardDelayed(Context context, View view, long delayMillis) {
        try {
            // The lambda keeps both context and view referenced until it runs after delayMillis.
            view.postDelayed(() -> showKeyboardImmediately(context, view), delayMillis);
        } catch (Exception ex) {
            CrashLogger.logErrorException("KeyboardUtils", "exception in showKeyboardDelayed", ex);
        }
    }
}

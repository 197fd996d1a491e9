/*
 * Sends log calls to Crashlytics as non-fatal exceptions. Verbose, debug and info priorities are
 * dropped, and every other priority is passed on. Each convenience method hands its arguments to
 * logWithPriority. That method attaches the priority, tag and message as custom keys, then records
 * the throwable.
 */
package com.jalritor.app.utils;

import android.util.Log;

import com.crashlytics.android.Crashlytics;

public class CrashLogger {

    /**
     * DEBUG is one of the dropped priorities, so this call, like logInfo and logDebugException,
     * records nothing.
     */
    public static void logDebug(String tag, String message) {
        logWithPriority(Log.DEBUG, tag, message, null);
    }

    public static void logError(String tag, String message) {
        logWithPriority(Log.ERROR, tag, message, null);
    }

    public static void logInfo(String tag, String message) {
        logWithPriority(Log.INFO, tag, message, null);
    }

    public static void logDebugException(String tag, String message, Throwable throwable) {
        logWithPriority(Log.DEBUG, tag, message, throwable);
    }

    public static void logErrorException(String tag, String message, Throwable throwable) {
        logWithPriority(Log.ERROR, tag, message, throwable);
    }

    public static void logWithPriority(int priority, String tag, String message, Throwable ex) {
        if (priority == Log.VERBOSE || priority == Log.DEBUG || priority == Log.INFO) {
            // these priorities are not reported
            return;
        }

        try {
            // The keys are set before logException so they are in place when the exception is
            // recorded.
            Crashlytics.setInt("priority", priority);
            Crashlytics.setString("tag", tag);
            Crashlytics.setString("message", message);

            if (ex == null) {
                // With no throwable, an Exception carrying the message is created so Crashlytics
                // still has something to record.
                ex = new Exception(message);
            }

            Crashlytics.logException(ex);

        } catch (Exception ignore) {

        }
    }
}

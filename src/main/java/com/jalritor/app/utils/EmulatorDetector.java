/*
 * Guesses whether the app runs on an emulator by testing fixed build properties; one match is
 * enough.
 */
package com.jalritor.app.utils;

import android.os.Build;

public class EmulatorDetector {

    /**
     * Guesses from the build properties that the stock SDK emulator and Genymotion report.
     */
    public static boolean isEmulator() {
        // The checks are case-sensitive and stop at the first match, so a model name matches only
        // if it contains "Emulator" with that exact casing.
        return Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.contains("emulator")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for")
                || Build.MANUFACTURER.contains("Genymotion")
                || Build.PRODUCT.contains("sdk")
                || Build.HARDWARE.equals("goldfish")
                || Build.HARDWARE.equals("ranchu");
    }
}

/*
 * Tells phones from tablets by the device's smallest screen width, which does not change when the
 * screen rotates.
 */
package com.jalritor.app.utils;

import android.content.Context;

public class DeviceUtils {

    /**
     * A shorter screen side of 600 dp or more counts as a tablet.
     */
    public static boolean isTablet(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }
}

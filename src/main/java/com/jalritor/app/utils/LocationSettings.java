/*
 * Sends the user to the system screen for location settings.
 */
package com.jalritor.app.utils;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

public class LocationSettings {

    /**
     * Opens the system screen where location can be switched on.
     */
    public static void open(Activity activity) {
        // startActivity throws ActivityNotFoundException if no installed app handles this settings
        // action.
        activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }
}

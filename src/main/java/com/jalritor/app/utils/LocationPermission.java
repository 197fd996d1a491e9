/*
 * Starts the runtime request for the location permissions that HomeActivity lists.
 */
package com.jalritor.app.utils;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

import com.jalritor.app.ui.activities.HomeActivity;

public class LocationPermission {

    /**
     * The result arrives in HomeActivity.onRequestPermissionsResult with request code 6877.
     */
    public static void request(Activity activity) {
        // The call returns at once, and the system shows its dialog and reports the answer later.
        ActivityCompat.requestPermissions(activity, HomeActivity.LOCATION_PERMISSIONS, 6877);
    }
}

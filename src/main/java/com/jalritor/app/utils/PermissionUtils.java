/*
 * Checks runtime permissions against the application context. Every listed permission must be
 * granted. It returns true below API 23, where permissions are granted at install, and when no
 * permission is passed.
 */
package com.jalritor.app.utils;

import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.jalritor.app.application.InShortsApp;

public class PermissionUtils {

    public static boolean hasPermissions(String... permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(InShortsApp.getInstance().getApplicationContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

}

package com.jalritor.app.utils;

import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.a_2;

import com.jalritor.app.application.InShortsApp;

public class PermissionUtils {

    /**
     * Below API 23 (M) this returns true without checking. An empty argument list also returns
     * true.
     */
    public static boolean hasPermissions(String... permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (String permission : permissions) {
                if (a_2.a(InShortsApp.getInstance().getApplicationContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

}

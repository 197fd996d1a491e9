/*
 * Builds request metadata: appends a device id query parameter to a URL, assembles the fixed set
 * of X- headers sent with API calls, and resolves a private directory for stored HTML. The header
 * map is a fresh `HashMap` on each call, so callers may modify it.
 */
package com.jalritor.app.utils;

import android.content.Context;
import android.text.TextUtils;

import com.jalritor.app.application.InShortsApp;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class HeaderUtils {

    /**
     * Picks "&" or "?" depending on whether the URL already has a query. Example: "…/v?a=1"
     * becomes "…/v?a=1&device_id=X". A null or empty URL is returned unchanged.
     */
    public static  String appendDeviceId(String vimeo_url, String device_id){
        if(!TextUtils.isEmpty(vimeo_url)){
            if(vimeo_url.contains("?")){
                vimeo_url = vimeo_url + "&device_id="+device_id;
            } else{
                vimeo_url = vimeo_url + "?device_id="+device_id;
            }
        }
        return vimeo_url;
    }

    /**
     * Apart from the advertising id, every argument is stored even when null, since `HashMap`
     * accepts null values. The app version is a fixed 804, and the OS version comes from
     * `buildValue`. `X-DEVICE-TYPE` reads the current screen width from `InShortsApp` on each
     * call.
     */
    public static Map<String, String> buildHeaders(
            final String deviceId,
            final String deviceRegId,
            final String language,
            final boolean nightMode,
            final String advertisingId,
            final String authToken,
            final String buildValue,
            final String deviceModel,
            final String userId,
            final String userToken
    ) {
        Map<String, String> headers = new HashMap<>();
        headers.put("X-DEVICE-ID", deviceId);
        headers.put("X-DEVICE-REG-ID", deviceRegId);

        headers.put("X-LANGUAGE", language);
        headers.put("X-NIGHT-MODE", String.valueOf(nightMode));
        headers.put("X-OS-TYPE", "ANDROID");
        headers.put("X-OS-VERSION", buildValue);
        headers.put("X-APP-VERSION", String.valueOf(804));
        // The advertising id header is left out entirely rather than sent empty.
        if (!TextUtils.isEmpty(advertisingId)) {
            headers.put("X-ADVERTISING-ID", advertisingId);
        }
        headers.put("X-AUTH-TOKEN", authToken);
        headers.put("X-DEVICE-NAME", deviceModel);
        // screens of 600dp and wider are reported as tablets
        headers.put("X-DEVICE-TYPE", InShortsApp.getScreenWidthDp() >= 600 ? "Tablet" : "Phone");

        headers.put("X-SYNC-ENABLED", "true");

        headers.put("X-USER-ID", userId);
        headers.put("X-USER-TOKEN", userToken);

        return headers;
    }

    /**
     * Returns the files-dir "html" path with a trailing separator, so callers can append a file
     * name directly. Returns null after logging if path building throws.
     */
    public static String getHtmlDirPath(Context context) {
        try {
            String dirPath = context.getFilesDir() + File.separator + "html" + File.separator;

            File dirFile = new File(dirPath);
            if (!dirFile.exists()) {
                dirFile.mkdirs();
            }
            return dirPath;
        } catch (final Exception e) {
            CrashLogger.logErrorException("CustomCardUtils", "exception in getDirPathForCustomCardHtml", e);
        }
        return null;
    }
}

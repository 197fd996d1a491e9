/*
 * Converts string lists to and from JSON through the toJson and fromJson methods of the app prefs
 * object. Each direction uses its own List<String> type token. Both methods return null when the
 * input is rejected as empty, or when conversion fails, and they log the failure.
 * IncompatibleClassChangeError is caught as well as exceptions.
 */
package com.jalritor.app.utils;

import android.text.TextUtils;

import com.jalritor.app.application.InShortsApp;

import java.util.List;

public class JsonUtils {

    public static String toJsonStringList(List<String> stringList) {
        try {
            if (!ObjectUtils.isNullOrEmpty(stringList)) {
                return InShortsApp.getInstance().getPrefs().toJson(stringList, new JsonStringListType().getType());
            }
        } catch (Exception | IncompatibleClassChangeError e) {
            CrashLogger.logErrorException("JsonUtils", "exception in getJsonStringList", e);
        }

        return null;
    }

    public static List<String> parseJsonStringList(String jsonStringList) {
        try {
            if (!TextUtils.isEmpty(jsonStringList)) {
                return InShortsApp.getInstance().getPrefs().fromJson(jsonStringList, new ParsedStringListType().getType());
            }
        } catch (Exception | IncompatibleClassChangeError e) {
            CrashLogger.logErrorException("JsonUtils", "exception in parseJsonStringList", e);
        }

        return null;
    }
}

/*
 * Finds YouTube video ids in news items' video URLs and builds watch URLs from ids.
 */
package com.jalritor.app.utils;

import android.text.TextUtils;

import com.jalritor.app.database.dao.Feed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Static helpers for YouTube videos of news items.
 */
public class VideoUtils {

    /**
     * Matches the 11-character id in youtu.be/ID, youtube.com/watch?v=ID, /embed/ID, /v/ID and
     * /shorts/ID links.
     */
    private static final Pattern VIDEO_ID_PATTERN = Pattern.compile(
            "(?:youtu\\.be/|youtube\\.com/(?:watch\\?(?:.*&)?v=|embed/|v/|shorts/))([\\w-]{11})");

    public static boolean hasVideo(Feed feed) {
        // The emptiness check comes first because matching a null URL would throw. An item counts
        // as a video only if an id can be taken from its URL.
        return !TextUtils.isEmpty(feed.getVideoUrl()) && extractVideoId(feed.getVideoUrl()) != null;
    }

    public static boolean isVideo(Feed feed) {
        return hasVideo(feed);
    }

    public static String toVideoUrl(String videoId) {
        // videoId is not checked. For an id from extractVideoId, the result is a watch link that
        // extractVideoId turns back into the same id.
        return "https://www.youtube.com/watch?v=" + videoId;
    }

    /**
     * Returns null when the URL holds no YouTube video id.
     */
    public static String extractVideoId(String url) {
        // find() searches anywhere in the text, so any scheme or host prefix and any trailing
        // parameters are allowed. A watch link with another parameter before v= still yields the
        // id, and only the first 11 id characters are taken.
        Matcher matcher = VIDEO_ID_PATTERN.matcher(url);
        return matcher.find() ? matcher.group(1) : null;
    }
}

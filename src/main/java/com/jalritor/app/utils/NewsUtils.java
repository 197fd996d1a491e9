/*
 * Static helpers over feed news. They split stored gallery URLs, collect neighbour ids in a feed
 * list, read display flags that default to false, convert a Feed to and from JSON through the app
 * prefs, and name the news type. JSON failures are logged and give null or Feed.INSTANCE instead
 * of throwing.
 */
package com.jalritor.app.utils;

import android.text.TextUtils;

import com.jalritor.app.application.InShortsApp;

import app.feed.model.ArticleInfo;
import app.feed.model.Caption;
import app.feed.model.item.FeedItem;
import app.feed.model.item.NewsItem;
import com.jalritor.app.database.dao.Feed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeMap;

public class NewsUtils {

    private static final TreeMap<Long, String> SUFFIXES = new TreeMap<>();

    static {
        SUFFIXES.put(1_000L, "K");
        SUFFIXES.put(1_000_000L, "M");
        SUFFIXES.put(1_000_000_000L, "B");
        SUFFIXES.put(1_000_000_000_000L, "T");
        SUFFIXES.put(1_000_000_000_000_000L, "P");
        SUFFIXES.put(1_000_000_000_000_000_000L, "E");
    }

    public static List<String> splitPipeList(Feed feed) {
        try {
            if (!TextUtils.isEmpty(feed.getGalleryImageUrls())) {
                // Splits on the literal two-character "||", so "a||b" gives [a, b]. The result is
                // a fixed-size list backed by the array, and null comes back for empty input or
                // any error.
                String[] fields = feed.getGalleryImageUrls().split("\\|\\|");
                return Arrays.asList(fields);
            }
        } catch (Exception ignored) {
        }

        return null;
    }

    public static Caption toValidPair(ArticleInfo info) {
        Caption caption = new Caption(info.getThumbnailUrl(), info.getImageUrl());
        // Returned only when Caption.hasTitle accepts it; otherwise the result is null.
        if (caption.hasTitle()) {
            return caption;
        }

        return null;
    }

    // Walks outward from index in both directions, collecting ids of news older than minDateMillis;
    // stops once neither side is inside the list.
    public static List<String> collectNeighbors(List<FeedItem> items, int index, int extent, long minDateMillis) {
        List<String> ids = new ArrayList<>();
        // Step 0 checks index once, and step k checks index−k then index+k. For example, with 5
        // items, index 1 and extent 5, the steps go 1, then 0 and 2, then 3, then 4, and at step 4
        // both −3 and 5 are out of range, so the loop stops.
        for (int step = 0; step <= extent; step++) {
            int belowIndex = index - step;
            boolean missingBelow = true;
            if (belowIndex >= 0 && belowIndex < items.size()) {
                addIfBefore(items.get(belowIndex), ids, minDateMillis);
                missingBelow = false;
            }

            int aboveIndex = index + step;
            // This keeps step 0 from adding the starting item twice.
            boolean skipAbove = aboveIndex == belowIndex;
            boolean missingAbove = true;
            if (aboveIndex >= 0 && aboveIndex < items.size() && !skipAbove) {
                addIfBefore(items.get(aboveIndex), ids, minDateMillis);
                missingAbove = false;
            }

            // Larger steps only move further out, so once both sides are outside the list nothing
            // more can be added.
            if (missingBelow && missingAbove) {
                break;
            }
        }

        // Ids come nearest first, with the lower index before the higher at each step.
        return ids;
    }

    private static void addIfBefore(FeedItem item, List<String> ids, long minDateMillis) {
        // Only NEWS items count. A missing createdAt becomes 0, so such an item is added whenever
        // minDateMillis is positive.
        if (item != null && FeedItem.ItemType.NEWS == item.getType()) {
            Feed feed = ((NewsItem) item).getFeed().entity;
            long createdAt = ObjectUtils.valueOrDefault(feed.getCreatedAt(), 0L);
            if (createdAt < minDateMillis) {
                ids.add(feed.getName());
            }
        }
    }

    public static boolean shouldIncludeNews(Feed feed, List<String> validIds) {
        // True when validIds has entries and the feed is not flagged. The feed's own id is not
        // looked up in validIds.
        return !ObjectUtils.isNullOrEmpty(validIds) && !isNewsFlagged(feed);
    }

    public static boolean isNewsFlagged(Feed feed) {
        // A null flag reads as false.
        return ObjectUtils.valueOrDefault(feed.isShowVideoAsImage(), false);
    }

    public static boolean hasFlagEnabled(ArticleInfo articleInfo) {
        return ObjectUtils.valueOrDefault(articleInfo.entity.isImageForRepresentation(), false);
    }

    /**
     * Returns Feed.INSTANCE rather than null when parsing fails.
     */
    public static Feed parseNews(String raw) {
        try {
            return InShortsApp.getInstance().getPrefs().fromJson(raw, Feed.class);
        } catch (Exception | IncompatibleClassChangeError e) {
            CrashLogger.logErrorException("NewsUtils", "exception in getNewsFromJson", e);
        }

        return Feed.INSTANCE;
    }

    public static boolean hasNonEmptyPair(ArticleInfo info) {
        // Both the source id and the publisher must be non-empty.
        return bothNonEmpty(info.getSourceId(), info.getPublisher());
    }

    public static boolean bothNonEmpty(String a, String b) {
        return !TextUtils.isEmpty(a) && !TextUtils.isEmpty(b);
    }

    public static String withSeparator(String value) {
        // For the value x this gives " / x".
        return " / " + value;
    }

    public static String toJsonString(Feed feed) {
        try {
            // Failure gives null here, unlike parseNews.
            return InShortsApp.getInstance().getPrefs().toJson(feed);
        } catch (Exception | IncompatibleClassChangeError e) {
            CrashLogger.logErrorException("NewsUtils", "exception in toJson", e);
        }

        return null;
    }

    public static String getNewsType(Feed feed) {
        // A native source URL takes precedence over a video URL, and anything else is "Normal".
        if (!TextUtils.isEmpty(feed.getNativeSourceUrl())) {
            return "Native";
        }
        if (!TextUtils.isEmpty(feed.getVideoUrl())) {
            return "Video";
        }
        return "Normal";
    }

}

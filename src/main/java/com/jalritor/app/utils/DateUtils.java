/*
 * Formats timestamps as relative or absolute labels, and normalises dates to midnight in the
 * default time zone. Two private engines share the same word tables and bucket thresholds.
 * `formatRelativeTime` measures elapsed milliseconds and keeps a "few hours" text under one day.
 * `formatDayLabel` counts calendar-day boundaries and returns "Today" or "Yesterday" for 0 and 1.
 * The public compact and spaced methods pick the engine and the compact flag; `formatTimeAgo`,
 * `formatTime12h` and `formatDate` are separate formatters.
 */
package com.jalritor.app.utils;

import androidx.annotation.NonNull;

import app.feed.model.Language;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /**
     * Uses the default time zone and locale via `Calendar.getInstance()`, so the midnight returned
     * depends on the device setting.
     */
    public static Date startOfDay(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime();
    }

    /**
     * `compact` both removes the space between number and unit and selects abbreviated English
     * units. The Hindi branch is checked first, so Hindi always uses full words, with the spacing
     * still controlled by `compact`.
     */
    private static String formatRelativeTime(long timestamp, boolean compact, Language language) {
        String moM = compact ? "" : " ";
        String yE;
        String yY;
        String moE;
        String moMM;
        String wE;
        String wY;
        String dE;
        String dY;
        String toracoTxt = "few hours";
        String agoTxt = "ago";
        // Hindi word set, including replacement "few hours" and "ago" texts.
        if (language == Language.HINDI) {
            yE = "\u0938\u093E\u0932";
            yY = "\u0938\u093E\u0932";
            moE = "\u092E\u0939\u0940\u0928\u093E";
            moMM = "\u092E\u0939\u0940\u0928\u0947";
            wE = "\u0939\u092B\u094D\u0924\u093E";
            wY = "\u0939\u092B\u094D\u0924\u0947";
            dE = "\u0926\u093F\u0928";
            dY = "\u0926\u093F\u0928";
            toracoTxt = "\u0915\u0941\u091B \u0918\u0902\u091F\u0947";
            agoTxt = "\u092A\u0939\u0932\u0947";
        } else if (compact) {
            yE = "y";
            yY = "y";
            moE = "mo";
            moMM = "mo";
            wE = "w";
            wY = "w";
            dE = "d";
            dY = "d";
        } else {
            yE = "year";
            yY = "years";
            moE = "month";
            moMM = "months";
            wE = "week";
            wY = "weeks";
            dE = "day";
            dY = "days";
        }

        // Whole 24-hour periods elapsed, truncated. Then the buckets apply. Example: 10 days is
        // 10/7 = 1, giving "1 week ago" spaced or "1w ago" compact. 45 days is 45/30 = 1 month.
        // 400 days is 400/365 = 1 year. A future timestamp gives days <= 0 and keeps the "few
        // hours" text.
        long days = millisSince(timestamp) / (1000 * 60 * 60 * 24);
        // under a day the language's "few hours" text is kept
        if (days >= 1) {
            if (days < 2) {
                toracoTxt = days + moM + dE;
            } else if (days < 7) {
                toracoTxt = days + moM + dY;
            } else if (days < 30) {
                days = days / 7;
                toracoTxt = days + moM + (days <= 1 ? wE : wY);
            } else if (days < 365) {
                days = days / 30;
                toracoTxt = days + moM + (days <= 1 ? moE : moMM);
            } else {
                days = days / 365;
                toracoTxt = days + moM + (days <= 1 ? yE : yY);
            }
        }

        return toracoTxt + " " + agoTxt;
    }

    /**
     * Compares the midnights of today and of the target day, so the result counts calendar days
     * crossed, not 24-hour spans. Example: 23:00 one day against 01:00 the next gives 1.
     */
    private static long daysSince(long timestamp) {
        final Date now = new Date();
        final Date startOfTarget = DateUtils.startOfDay(new Date(timestamp));
        final long diff = startOfDay(now).getTime() - startOfTarget.getTime();
        return diff / (24 * 60 * 60 * 1000);
    }

    private static long millisSince(long timestamp) {
        return new Date().getTime() - timestamp;
    }

    @NonNull
    public static String formatRelativeCompact(final long timestamp, Language language) {
        return formatRelativeTime(timestamp, true, language);
    }

    @NonNull
    public static String formatDayLabelCompact(final long timestamp, final Language language) {
        return formatDayLabel(timestamp, true, language);
    }

    @NonNull
    public static String formatRelativeSpaced(final long timestamp, final Language language) {
        return formatRelativeTime(timestamp, false, language);
    }

    @NonNull
    private static String formatDayLabel(
            final long timestamp,
            final boolean compact,
            final Language language) {
        // Unlike `formatRelativeTime`, there is no singular day unit. Days 0 and 1 are handled as
        // Today and Yesterday before the numeric buckets are reached.
        final String moM = compact ? "" : " ";

        String yE;
        String yY;
        String moE;
        String moMM;
        String wE;
        String wY;
        String dY;

        String toracoTxt;
        String yesterdayTxt = "Yesterday";
        String todayTxt = "Today";
        String agoTxt = "ago";

        if (language == Language.HINDI) {
            yE = "\u0938\u093E\u0932";
            yY = "\u0938\u093E\u0932";
            moE = "\u092E\u0939\u0940\u0928\u093E";
            moMM = "\u092E\u0939\u0940\u0928\u0947";
            wE = "\u0939\u092B\u094D\u0924\u093E";
            wY = "\u0939\u092B\u094D\u0924\u0947";
            dY = "\u0926\u093F\u0928";
            yesterdayTxt = "\u0915\u0932";
            todayTxt = "\u0906\u091C";
            agoTxt = "\u092A\u0939\u0932\u0947";
        } else if (compact) {
            yE = "y";
            yY = "y";
            moE = "mo";
            moMM = "mo";
            wE = "w";
            wY = "w";
            dY = "d";
        } else {
            yE = "year";
            yY = "years";
            moE = "month";
            moMM = "months";
            wE = "week";
            wY = "weeks";
            dY = "days";
        }

        // Boundaries match `formatRelativeTime` from 2 days on. Example: 3 days gives "3 days
        // ago", or "3d ago" when compact.
        long days = daysSince(timestamp);
        if (days < 1) {
            toracoTxt = todayTxt;
        } else if (days < 2) {
            toracoTxt = yesterdayTxt;
        } else {
            if (days < 7) {
                toracoTxt = days + moM + dY;
            } else if (days < 30) {
                days = days / 7;
                toracoTxt = days + moM + (days <= 1 ? wE : wY);
            } else if (days < 365) {
                days = days / 30;
                toracoTxt = days + moM + (days <= 1 ? moE : moMM);
            } else {
                days = days / 365;
                toracoTxt = days + moM + (days <= 1 ? yE : yY);
            }

            // "ago" is appended only to numeric labels, so the Today and Yesterday texts stand
            // alone.
            toracoTxt = toracoTxt + " " + agoTxt;
        }
        return toracoTxt;
    }

    @NonNull
    public static String formatDayLabelSpaced(final long timestamp, final Language language) {
        return formatDayLabel(timestamp, false, language);
    }

    /**
     * Hour without leading zero, minutes and an AM/PM marker, using US symbols regardless of
     * device locale.
     */
    @NonNull
    public static String formatTime12h(final long timestamp) {
        return new SimpleDateFormat("h:mm a", Locale.US).format(new Date(timestamp));
    }

    /**
     * Two-digit day, US short month name, comma, and four-digit year.
     */
    @NonNull
    public static String formatDate(final long timestamp) {
        return new SimpleDateFormat("dd MMM, yyyy", Locale.US).format(new Date(timestamp));
    }

    /**
     * A zero timestamp is treated as unset and yields an empty string. The labels are English
     * whatever `language` holds.
     */
    public static String formatTimeAgo(long timestamp, Language language) {
        if (timestamp == 0L) {
            return "";
        }
        // Despite its name, `secondsAgo` holds milliseconds. Every threshold below is in
        // milliseconds.
        long secondsAgo = (new Date().getTime() - timestamp);
        if (secondsAgo < (60 * 1000)) {
            return (int) Math.floor(secondsAgo / 1000) + " seconds ago";
        }
        if (secondsAgo < (60 * 60 * 1000)) {
            return (int) Math.floor(secondsAgo / (60 * 1000)) + " minutes ago";
        }
        // Covers 60 to 119 minutes, so "1 hour ago" has a fixed text. From 2 hours on the count is
        // computed: 5.5 hours floors to "5 hours ago".
        if (secondsAgo < (2 * 60 * 60 * 1000)) {
            return "1 hour ago";
        }
        if (secondsAgo < (24 * 60 * 60 * 1000)) {
            return (int) Math.floor(secondsAgo / (60 * 60 * 1000)) + " hours ago";
        }
        if (secondsAgo < (2 * 24 * 60 * 60 * 1000)) {
            return "Yesterday";
        }
        if (secondsAgo < (7 * 24 * 60 * 60 * 1000)) {
            return (int) (secondsAgo / (24 * 60 * 60 * 1000)) + " days ago";
        }
        // From 7 days on an absolute date is shown: day, full month name and year, in the default
        // locale.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMMM yyyy");
        return dateFormat.format(new Date(timestamp));
    }

}

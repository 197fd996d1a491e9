/*
 * Static helpers for strings and text measurement. measureTextWidth draws nothing; it measures
 * glyph bounds with a fresh Paint, and fitsWithin and wrapText build on it to decide line breaks
 * in share-card titles. The other helpers convert strings and check them for null or empty values.
 */
package com.jalritor.app.utils;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TextLayoutUtils {
    /**
     * Empty means null or zero-length, as TextUtils.isEmpty defines it; b is returned as-is even
     * when it is also empty.
     */
    public static <T extends CharSequence> T firstNonEmpty(T a, T b) {
        return TextUtils.isEmpty(a) ? b : a;
    }

    /**
     * Returns null, not an empty array, for null or empty input; split drops trailing empty
     * pieces, so "a,b," gives [a, b] while "a,,b" keeps the middle "".
     */
    public static String[] splitCommaSeparated(String commaSeparated) {
        if (TextUtils.isEmpty(commaSeparated)) {
            return null;
        } else {
            return commaSeparated.split(",");
        }
    }

    /**
     * Accepts codes 32 (space) through 126; control characters, DEL and every non-ASCII char fail.
     */
    private static boolean isPrintableChar(char c) {
        return c > 31 && c < 127;
    }

    /**
     * A null string fails, but an empty string passes because the loop finds nothing to reject.
     */
    public static boolean isPrintableAscii(String s) {
        if (s == null) {
            return false;
        } else {
            for (int i = 0; i < s.length(); i++) {
                char c = s.charAt(i);
                if (!isPrintableChar(c)) return false;
            }
            return true;
        }
    }

    public static String getString(Context context, int id) {
        return context.getResources().getString(id);
    }

    public static String toStringOrNull(CharSequence string) {
        return string == null ? null : string.toString();
    }

    /**
     * Puts value into the template's %1$s, e.g. "Explore %1$s" with "India" gives "Explore India".
     */
    public static String fillPlaceholder(String value, String template) {
        return String.format(template, value);
    }

    private static boolean fitsWithin(String text, Typeface typeface, float textSize, int maxWidth) {
        int width = measureTextWidth(text, typeface, textSize);
        return width <= maxWidth;
    }

    public static List<String> nonEmptyList(String[] array) {
        List<String> list = new ArrayList<String>();
        if (array != null && array.length > 0) {
            for (String s : array) {
                if (!TextUtils.isEmpty(s)) list.add(s);
            }
        }
        return list;
    }

    // Breaks text that fits within maxWidth into two lines at a space past 55% of its length.
    public static String wrapText(String text, Typeface typeface, float textSize, int maxWidth) {
        text = text.trim();
        // Text wider than maxWidth is returned trimmed but without a break.
        if (!fitsWithin(text, typeface, textSize, maxWidth)) return text;
        // The search starts at 55% of the length and takes the first space at or after that point;
        // e.g. a 40-char title starts searching at index 22.
        int split = text.indexOf(' ', text.length() * 55 / 100);
        StringBuilder builder = new StringBuilder(text);
        if (split >= 0 && split < text.length()) {
            builder.setCharAt(split, '\n');
            text = builder.toString();
        } else {
            // With no space past that point, the last space, which lies before it, is used
            // instead; a title with no spaces comes back unchanged.
            split = text.lastIndexOf(' ');
            if (split >= 0 && split < text.length()) {
                builder.setCharAt(split, '\n');
                text = builder.toString();
            }
        }
        return text;
    }

    public static int measureTextWidth(String text, Typeface typeface, float textSize) {
        Rect bounds = new Rect();
        Paint textPaint = new Paint();
        textPaint.setTypeface(typeface);
        textPaint.setTextSize(textSize);
        textPaint.getTextBounds(text, 0, text.length(), bounds);
        // bounds.right is the ink extent from the origin, which can differ from the advance width
        // that Paint.measureText reports.
        return bounds.right;
    }

    /**
     * Lowercases with Locale.US, splits on single spaces and skips empty pieces, so runs of spaces
     * collapse: "HELLO  wORLD" gives "Hello World".
     */
    static String toTitleCase(String title) {
        String[] words = title.toLowerCase(Locale.US).split(" ");
        String titleCase = "";
        for (String w : words) {
            if (w.length() > 0)
                titleCase += " " + Character.toUpperCase(w.charAt(0)) + w.substring(1);
        }
        return titleCase.trim();
    }
}

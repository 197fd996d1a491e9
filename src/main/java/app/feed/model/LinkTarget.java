/*
 * Maps link target strings and ordinal indexes to enum constants, falling back to DEFAULT for
 * empty, unknown or out-of-range input.
 */
package app.feed.model;

import android.text.TextUtils;

public enum  LinkTarget {
    DEFAULT("default"),
    INTERNAL("internal"),
    ACTIVITY("activity"),
    EXTERNAL("external");

    private final String value;

    LinkTarget(String value) {
        this.value = value;
    }

    public static LinkTarget fromValue(String value) {
        if (TextUtils.isEmpty(value))
            return DEFAULT;

        for (LinkTarget target : values()) {
            // The match is exact and case-sensitive, so "Internal" finds nothing and the method
            // returns DEFAULT.
            if (target.value.equals(value))
                return target;
        }

        return DEFAULT;
    }

    public static LinkTarget fromIndex(int index) {
        LinkTarget[] values = values();
        // Indexes follow declaration order: 0 is DEFAULT, 2 is ACTIVITY, 3 is EXTERNAL, while -1
        // or 4 give DEFAULT; reordering the constants changes this mapping.
        if (index >= 0 && index < values.length) {
            return values[index];
        }

        return DEFAULT;
    }
}

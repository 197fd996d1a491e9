/*
 * Indexes into a URL path split on "/", where index 0 is the empty piece before the leading slash.
 */
package com.jalritor.app.utils.image;

public enum UrlPathSegment {
    APPLICATION(1),
    VERSION(3);

    private int index;

    UrlPathSegment(int i) {
        index = i;
    }

    public int getIndex() {
        return index;
    }

}

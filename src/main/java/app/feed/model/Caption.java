/*
 * Holds a title and a link set once in the constructor; hasTitle reports whether the title has any
 * text.
 */
package app.feed.model;

import android.text.TextUtils;

public class Caption {
    private String title;
    private String link;

    public Caption(String title, String link) {
        this.title = title;
        this.link = link;
    }

    public String getLink() {
        return link;
    }

    public String getTitle() {
        return title;
    }

    /**
     * TextUtils.isEmpty treats both null and a zero-length string as empty, so a null title gives
     * false here.
     */
    public boolean hasTitle() {
        return !TextUtils.isEmpty(title);
    }
}

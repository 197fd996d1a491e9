/*
 * Groups bookmark and like SyncItem lists under the bookmarks and likes keys, storing the given
 * references; Gson omits null lists by default.
 */
package app.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SyncPayload {
    @SerializedName("bookmarks")
    private List<SyncItem> bookmarks;
    @SerializedName("likes")
    private List<SyncItem> likes;

    public SyncPayload(List<SyncItem> bookmarks, List<SyncItem> likes) {
        this.bookmarks = bookmarks;
        this.likes = likes;
    }

    public SyncPayload() {
    }
}

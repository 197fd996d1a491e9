/*
 * Carries a max_limit count and an offset string with the bookmarks and likes SyncItem lists under
 * the same keys as SyncPayload. The fields are set only through the four-argument constructor.
 */
package app.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SyncRequest {
    @SerializedName("max_limit")
    private Integer maxLimit;
    @SerializedName("offset")
    private String offset;
    @SerializedName("bookmarks")
    private List<SyncItem> bookmarks;
    @SerializedName("likes")
    private List<SyncItem> likes;

    public SyncRequest(Integer maxLimit, String offset, List<SyncItem> bookmarks, List<SyncItem> likes) {
        this.maxLimit = maxLimit;
        this.offset = offset;
        this.bookmarks = bookmarks;
        this.likes = likes;
    }

    public SyncRequest() {
    }
}

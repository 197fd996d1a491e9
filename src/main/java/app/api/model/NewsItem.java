/*
 * Describes one news entry, its like and bookmark details, like count, version, poll answer and
 * video opinion metadata, mapped from snake_case JSON keys. Instances are filled either by Gson or
 * from a FeedItem, and the FeedItem path leaves the poll answer and video opinion metadata null.
 */
package app.api.model;

import app.model.feed.FeedItem;
import app.poll.PollItem;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class NewsItem {
    @SerializedName("hash_id")
    private String hashId;
    @SerializedName("like_details")
    private Long likeDetails;
    @SerializedName("bookmark_details")
    private Long bookmarkDetails;
    @SerializedName("like_count")
    private Integer likeCount;
    @SerializedName("version")
    private Integer version;
    @SerializedName("poll_answer")
    private PollItem pollAnswer;
    @SerializedName("video_opinion_meta")
    private Map<String, Object> videoOpinionMeta;

    public NewsItem() {
    }

    public Long getBookmarkDetails() {
        return this.bookmarkDetails;
    }

    public String getHashId() {
        return this.hashId;
    }

    public Integer getLikeCount() {
        return this.likeCount;
    }

    public Long getLikeDetails() {
        return this.likeDetails;
    }

    public PollItem getPollAnswer() {
        return this.pollAnswer;
    }

    public Integer getVersion() {
        return this.version;
    }

    public Map<String, Object> getVideoOpinionMeta() {
        return this.videoOpinionMeta;
    }

    /**
     * Copies five values from the feed item. A null item throws NullPointerException at the first
     * getter call.
     */
    public NewsItem(FeedItem item) {
        this.hashId = item.getHashId();
        this.likeDetails = item.getLikeDetails();
        this.bookmarkDetails = item.getBookmarkDetails();
        this.likeCount = item.getLikeCount();
        this.version = item.getVersion();
    }
}

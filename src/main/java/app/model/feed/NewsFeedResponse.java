/*
 * Gson-filled feed response holding a feed id, a min news id, the list of feed items and a reload
 * flag. propagateFeedId stamps the feed id onto each item as its client tag.
 */
package app.model.feed;

import android.text.TextUtils;

import com.jalritor.app.utils.ObjectUtils;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NewsFeedResponse {

    @SerializedName("feed_id")
    private String feedId;

    @SerializedName("min_news_id")
    private String minNewsId;

    @SerializedName("news_list")
    private List<FeedItem> newsList;

    @SerializedName("reload_required")
    private boolean reloadRequired;

    public String getFeedId() {
        return this.feedId;
    }

    public String getMinNewsId() {
        return this.minNewsId;
    }

    public List<FeedItem> getNewsList() {
        return this.newsList;
    }

    public boolean isReloadRequired() {
        return this.reloadRequired;
    }

    /**
     * Does nothing when the feed id or the list is empty. Otherwise it overwrites each item's
     * client tag, so it belongs after deserialization.
     */
    public void propagateFeedId() {
        if (!TextUtils.isEmpty(this.feedId) && !ObjectUtils.isEmpty(this.newsList)) {
            for (FeedItem item : this.newsList) {
                item.setClientTag(this.feedId);
            }
        }
    }

    /**
     * A replacement list is not tagged until propagateFeedId runs again.
     */
    public void setNewsList(List<FeedItem> newsList) {
        this.newsList = newsList;
    }
}

/*
 * Request body wrapping a list of feed ids under the feed_ids key, set from a given list or filled
 * by Gson.
 */
package app.model.feed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FeedIdsRequest {

    @SerializedName("feed_ids")
    List<String> feedIds;

    public FeedIdsRequest() {
        // For JSON conversion
    }

    public FeedIdsRequest(List<String> feedIds) {
        this.feedIds = feedIds;
    }
}

/*
 * Holds three id lists, for news hash ids, card hash ids and video opinion ids, read from JSON or
 * set through the three-list constructor; the getters return the stored lists themselves.
 */
package app.model.feed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReadReceipt {

    @SerializedName("news_hash_ids")
    private List<String> newsHashIds;

    @SerializedName("card_hash_ids")
    private List<String> cardHashIds;

    @SerializedName("video_opinion_ids")
    private List<String> videoOpinionIds;

    /**
     * Leaves all three lists null until Gson fills them.
     */
    public ReadReceipt() {

    }

    public List<String> getCardHashIds() {
        return cardHashIds;
    }

    public List<String> getNewsHashIds() {
        return newsHashIds;
    }

    public List<String> getVideoOpinionIds() {
        return videoOpinionIds;
    }

    public ReadReceipt(final List<String> newsHashIds, final List<String> cardHashIds, final List<String> videoOpinionIds) {
        this.newsHashIds = newsHashIds;
        this.cardHashIds = cardHashIds;
        this.videoOpinionIds = videoOpinionIds;
    }
}

/*
 * Read-history request body without paging, holding three lists of read ids for news hashes, cards
 * and video opinions. The constructor sets them, and the no-arg constructor leaves all three null.
 */
package app.model.feed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReadHistoryRequest {

    @SerializedName("read_hash_ids")
    private List<String> readHashIds;

    @SerializedName("read_card_ids")
    private List<String> readCardIds;

    @SerializedName("read_video_opinion_ids")
    private List<String> readVideoOpinionIds;

    public ReadHistoryRequest() {
    }

    public ReadHistoryRequest(List<String> readHashIds, List<String> readCardIds, List<String> readVideoOpinionIds) {
        this.readHashIds = readHashIds;
        this.readCardIds = readCardIds;
        this.readVideoOpinionIds = readVideoOpinionIds;
    }
}

/*
 * Gson request body listing read news hash ids, card ids and video-opinion ids, plus a news offset
 * and a page size for paging. Fields are set only through the constructor. The no-arg constructor
 * leaves all five null, and the boxed page size allows it to be absent.
 */
package app.model.feed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReadHistoryPagedRequest {

    @SerializedName("read_hash_ids")
    private List<String> readHashIds;

    @SerializedName("read_card_ids")
    private List<String> readCardIds;

    @SerializedName("read_video_opinion_ids")
    private List<String> readVideoOpinionIds;

    @SerializedName("news_offset")
    private String newsOffset;

    @SerializedName("page_size")
    private Integer pageSize;

    public ReadHistoryPagedRequest(List<String> readHashIds, List<String> readCardIds, List<String> readVideoOpinionIds, String newsOffset, Integer pageSize) {
        this.readHashIds = readHashIds;
        this.readCardIds = readCardIds;
        this.readVideoOpinionIds = readVideoOpinionIds;
        this.newsOffset = newsOffset;
        this.pageSize = pageSize;
    }

    public ReadHistoryPagedRequest() {
    }
}

/*
 * Request body carrying the read news, card and video opinion ids with tag relevancy entries, and
 * optionally an offset, a page size and a feed id. It has no getters, and its fields are set only
 * by Gson or the constructors.
 */
package app.model.feed;

import com.google.gson.annotations.SerializedName;
import app.tag.TagRelevancy;

import java.util.List;

public class ReadSyncRequest {
    @SerializedName("read_hash_ids")
    private List<String> readHashIds;

    @SerializedName("read_card_ids")
    private List<String> readCardIds;

    @SerializedName("read_video_opinion_ids")
    private List<String> readVideoOpinionIds;

    @SerializedName("tags")
    private List<TagRelevancy> tags;

    @SerializedName("offset")
    private Integer offset;

    @SerializedName("page_size")
    private Integer pageSize;

    @SerializedName("feed_id")
    private String feedId;

    /**
     * Empty constructor leaves every field null.
     */
    public ReadSyncRequest() {
    }

    /**
     * Full form that also sets paging and the feed id; tags comes last among the arguments
     * although it is declared after the id lists.
     */
    public ReadSyncRequest(final List<String> readHashIds,
                           final List<String> readCardIds,
                           final List<String> readVideoOpinionIds,
                           final Integer offset,
                           final Integer pageSize,
                           final String feedId,
                           final List<TagRelevancy> tags) {

        this.readHashIds = readHashIds;
        this.readCardIds = readCardIds;
        this.readVideoOpinionIds = readVideoOpinionIds;
        this.offset = offset;
        this.pageSize = pageSize;
        this.feedId = feedId;
        this.tags = tags;
    }

    /**
     * Short form: offset, pageSize and feedId stay null, and only the id lists and tags are set.
     */
    public ReadSyncRequest(final List<String> readHashIds,
                           final List<String> readCardIds,
                           final List<String> readVideoOpinionIds,
                           final List<TagRelevancy> tags) {

        this.readHashIds = readHashIds;
        this.readCardIds = readCardIds;
        this.readVideoOpinionIds = readVideoOpinionIds;
        this.tags = tags;
    }
}

/*
 * Gson fills this from a list reply: NewsItem entries under news_details, an offset string, and
 * reload_required and sync_done flags. The flags are boxed, so they stay null when their keys are
 * absent and need a null check before unboxing.
 */
package app.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NewsListResponse {
    @SerializedName("news_details")
    private List<NewsItem> newsDetails;
    @SerializedName("offset")
    private String offset;
    @SerializedName("reload_required")
    private Boolean reloadRequired;
    @SerializedName("sync_done")
    private Boolean syncDone;

    public List<NewsItem> getNewsDetails() {
        return this.newsDetails;
    }

    public String getOffset() {
        return this.offset;
    }

    public Boolean getReloadRequired() {
        return this.reloadRequired;
    }

    public Boolean getSyncDone() {
        return this.syncDone;
    }
}

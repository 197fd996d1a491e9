/*
 * Gson reads the news_details JSON object into a map from key string to NewsItem; the getter
 * returns that stored map.
 */
package app.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class NewsDetailsResponse {
    @SerializedName("news_details")
    Map<String, NewsItem> newsDetails;

    public Map<String, NewsItem> getNewsDetails() {
        return newsDetails;
    }
}

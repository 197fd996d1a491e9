/*
 * Gson container for the news, card and video-opinion objects of one response. Each list starts
 * empty, so a missing key leaves an empty list, not null. The shared empty instance has all three
 * lists empty.
 */
package app.model.feed;

import app.api.opinion.VideoOpinion;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class NewsPayload {

    public static NewsPayload empty = new NewsPayload();

    @SerializedName("news_objs")
    private List<NewsItem> newsObjs = new ArrayList<>();

    @SerializedName("card_objs")
    private List<FeedCard> cardObjs = new ArrayList<>();

    @SerializedName("video_objs")
    private List<VideoOpinion> videoObjs = new ArrayList<>();

    public List<FeedCard> getCardObjs() {
        return this.cardObjs;
    }

    public List<NewsItem> getNewsObjs() {
        return this.newsObjs;
    }

    public List<VideoOpinion> getVideoObjs() {
        return this.videoObjs;
    }
}

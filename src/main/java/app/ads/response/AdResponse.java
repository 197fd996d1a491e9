/*
 * Gson model holding the single feed card read from the JSON card field.
 */
package app.ads.response;

import app.model.feed.FeedCard;

import com.google.gson.annotations.SerializedName;

public class AdResponse {
    @SerializedName("card")
    FeedCard card;

    public FeedCard getCard() {
        return card;
    }
}

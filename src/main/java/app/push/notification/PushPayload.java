/*
 * Gson model for the nested payload of a push: an optional news item and a boxed enabled flag that
 * is null when absent.
 */
package app.push.notification;

import app.model.feed.NewsItem;

import com.google.gson.annotations.SerializedName;

public class PushPayload {
  @SerializedName("news") private NewsItem news;
  @SerializedName("enabled") private Boolean enabled;

  public PushPayload() {
  }

  public NewsItem getNews(){
    return this.news;
  }

  public Boolean getEnabled(){
    return this.enabled;
  }

}

/*
 * Gson model for a push notification's data JSON. It holds the alert text, a news item, an
 * optional custom card and display settings such as ttl, priority and force_show. PushMessage
 * builds it from a raw string. applyPayloadNews can then let a news item nested in payload replace
 * the top-level one. The getters only return stored values and check nothing.
 */
package app.push.notification;

import app.model.feed.FeedCard;
import app.model.feed.NewsItem;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PushData {
  @SerializedName("push_id") private String pushId;
  @SerializedName("alert") private String alert;
  @SerializedName("news") private NewsItem news;
  @SerializedName("payload") private PushPayload payload;

  /**
   * This field is a primitive, so it is false when the key is missing.
   */
  @SerializedName("full_news") private boolean fullNews;
  @SerializedName("notification_type") private String notificationType;
  @SerializedName("custom_card") private FeedCard customCard;
  @SerializedName("notification_key") private String notificationKey;
  /**
   * The key is singular, yet it maps to a list of hash ids.
   */
  @SerializedName("news_hash_id") private ArrayList<String> newsHashIds;
  /**
   * This field is a primitive long, so an absent ttl reads as 0.
   */
  @SerializedName("ttl") private long ttl;
  @SerializedName("action") private String action;
  @SerializedName("image_url") private String imageUrl;
  @SerializedName("event_name") private String eventName;

  @SerializedName("analytics_type") private String analyticsType;

  /**
   * The class has an implicit no-argument constructor, so Gson runs this initializer, and a
   * missing key leaves false rather than null.
   */
  @SerializedName("force_show") private Boolean forceShow = false;

  @SerializedName("priority") private String priority;

  public String getAction() {
    return action;
  }

  public String getAlert() {
    return alert;
  }

  public FeedCard getCustomCard() {
    return customCard;
  }

  public String getEventName() {
    return eventName;
  }

  public Boolean getForceShow() {
    return forceShow;
  }

  public long getTtl() {
    return ttl;
  }

  public String getImageUrl() {
    return imageUrl;
  }

  public NewsItem getNews() {
    return news;
  }

  public String getNotificationKey() {
    return notificationKey;
  }

  public PushPayload getPayload() {
    return payload;
  }

  public String getPushId() {
    return pushId;
  }

  public String getPriority() {
    return priority;
  }

  public boolean isFullNews() {
    return fullNews;
  }

  // Takes the news from the payload when the payload carries one
  public void applyPayloadNews(){
      if(payload != null && payload.getNews() != null) {
        this.news = payload.getNews();
      }
  }
}

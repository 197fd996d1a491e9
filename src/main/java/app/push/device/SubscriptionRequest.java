/*
 * Gson model for a channel subscription change: the lists of channels to add and remove, an object
 * id and a refresh flag.
 */
package app.push.device;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SubscriptionRequest {
  @SerializedName("channels_to_subscribe") private List<String> channelsToSubscribe;
  @SerializedName("channels_to_unsubscribe") private List<String> channelsToUnsubscribe;
  @SerializedName("object_id") private String objectId;
  /**
   * This is a boxed Boolean, so it stays null when the key is absent rather than defaulting to
   * false.
   */
  @SerializedName("refresh_token") private Boolean refreshToken;

  public List<String> getChannelsToSubscribe() {
    return channelsToSubscribe;
  }

  public List<String> getChannelsToUnsubscribe() {
    return channelsToUnsubscribe;
  }

  public String getObjectId() {
    return objectId;
  }

  public Boolean getRefreshToken() {
    return refreshToken;
  }
}

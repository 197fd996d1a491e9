/*
 * Gson model for a raw push event. Its data string holds JSON that PushMessage parses into
 * PushData, and pushId becomes the message id.
 */
package app.push.device;

import com.google.gson.annotations.SerializedName;

public class PushEvent {
  @SerializedName("data") private String data;
  @SerializedName("pushId") private String pushId;
  @SerializedName("pushTime") private String pushTime;
  @SerializedName("eventName") private String eventName;
  @SerializedName("action") private String action;

  public String getData() {
    return data;
  }

  public String getPushId() {
    return pushId;
  }

  public String getPushTime() {
    return pushTime;
  }

}

/*
 * Gson model for one header topic. HeaderTopicsResponse reads its public fields directly. priority
 * is a boxed Integer, so it stays null when the key is absent.
 */
package app.suggestion;

import com.google.gson.annotations.SerializedName;

public class HeaderTopic {
  @SerializedName("label") public String label;
  @SerializedName("priority") public Integer priority;
  @SerializedName("tag") public String tag;
  @SerializedName("type") public String type;
  @SerializedName("night_image_url") public String nightImageUrl;
  @SerializedName("image_url") public String imageUrl;

}

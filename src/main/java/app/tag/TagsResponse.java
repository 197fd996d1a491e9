/*
 * Gson wrapper for a tags list; getTags returns null when the key is absent.
 */
package app.tag;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TagsResponse {

  @SerializedName("tags") public List<RelevancyTag> tags;

  public List<RelevancyTag> getTags() {
    return tags;
  }
}

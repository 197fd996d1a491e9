/*
 * Gson request body that carries the tag ids to look up.
 */
package app.tag;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TagIdsRequest {

  @SerializedName("tag_ids") public List<String> tagIds = null;

  public TagIdsRequest(List<String> tagIds) {
    this.tagIds = tagIds;
  }
}

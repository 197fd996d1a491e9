/*
 * Gson model for a tag sync reply: the highest edit id, the changed relevancy tags, a boxed reload
 * flag and the ids to remove.
 */
package app.tag;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TagSyncResponse {
  @SerializedName("max_edit_id") public String maxEditId;
  /**
   * The field name follows the JSON key, while the getter exposes it as getRelevancyTags.
   */
  @SerializedName("relevancy_tag_dto") public List<RelevancyTag> relevancyTagDto;
  @SerializedName("reload_required") public Boolean reloadRequired;
  @SerializedName("remove_list") public List<String> removeList;

  public String getMaxEditId() {
    return maxEditId;
  }

  public List<RelevancyTag> getRelevancyTags() {
    return relevancyTagDto;
  }

  public Boolean getReloadRequired() {
    return reloadRequired;
  }

  public List<String> getRemoveList() {
    return removeList;
  }
}

/*
 * Gson body that reports one tag's relevancy. It is built from stored RelevancyTag entities, one
 * body per entity, with the list order kept.
 */
package app.tag;

import com.jalritor.app.database.dao.RelevancyTag;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class TagRelevancy {
  @SerializedName("relevancy") public String relevancy;
  @SerializedName("sync_time") public Long syncTime;
  @SerializedName("tag_id") public String tagId;

  /**
   * The parameter names differ from the fields: label goes to tagId, groupName goes to relevancy
   * and updatedAt goes to syncTime.
   */
  public TagRelevancy(String label, String groupName, Long updatedAt) {
    this.tagId = label;
    this.relevancy = groupName;
    this.syncTime = updatedAt;
  }

  /**
   * Maps the entity's label, status and update time, in that order.
   */
  public static TagRelevancy fromEntity(RelevancyTag tag) {
    return new TagRelevancy(tag.getLabel(), tag.getStatus(), tag.getUpdatedAt());
  }

  /**
   * The list must be non-null, or the loop throws NullPointerException.
   */
  public static List<TagRelevancy> fromEntities(List<RelevancyTag> tags) {
    List<TagRelevancy> relevancyList = new ArrayList<>();
    for(RelevancyTag r: tags) {
      relevancyList.add(fromEntity(r));
    }
    return relevancyList;
  }
}

/*
 * Gson model for one suggested or trending tag. TrendingTagsResponse reads its public fields, and
 * the nested comparator orders tags by priority.
 */
package app.suggestion;

import com.jalritor.app.utils.ObjectUtils;
import com.google.gson.annotations.SerializedName;

import java.util.Comparator;

public class SuggestedTag {
  @SerializedName("tag") public String tag;
  @SerializedName("image_url") public String imageUrl;
  @SerializedName("night_image_url") public String nightImageUrl;
  @SerializedName("label") public String label;
  @SerializedName("priority") public int priority;
  /**
   * priority is a primitive, so a missing key gives 0 and that tag sorts with the other 0-priority
   * tags.
   */
  @SerializedName("type") public String type;

  public static class SuggestedTagPriorityComparator implements Comparator<SuggestedTag> {

    /**
     * The int priorities are boxed and compared through ObjectUtils.compare.
     */
    @Override public int compare(SuggestedTag lhs, SuggestedTag rhs) {
      return ObjectUtils.compare(lhs.priority, rhs.priority);
    }
  }
}

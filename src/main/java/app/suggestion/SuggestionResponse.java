/*
 * Gson model for one page of suggestions: news items, tags and paging counters.
 * getSortedSuggestedTags returns the tags ordered by SuggestedTagPriorityComparator.
 */
package app.suggestion;

import app.model.feed.FeedItem;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public class SuggestionResponse {

  @SerializedName("suggested_news") public List<FeedItem> suggestedNews;
  @SerializedName("suggested_tags") public List<SuggestedTag> suggestedTags;
  @SerializedName("page_num") public int pageNum;
  @SerializedName("total_page") public int totalPage;
  @SerializedName("total_news_page") public int totalNewsPage;
  @SerializedName("total_tag_page") public int totalTagPage;

  public List<FeedItem> getSuggestedNews() {
    return suggestedNews;
  }

  /**
   * Sorts the stored list in place, so later reads of suggestedTags also see that order. Returns
   * null when the key is absent.
   */
  public List<SuggestedTag> getSortedSuggestedTags() {
    if (suggestedTags != null) {
      Collections.sort(suggestedTags, new SuggestedTag.SuggestedTagPriorityComparator());
    }
    return suggestedTags;
  }
}

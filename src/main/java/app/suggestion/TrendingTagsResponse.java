/*
 * Gson wrapper for the trending_tags list. It converts the list into stored Article2 rows for one
 * language and country. Each row is marked "TRENDING_TOPIC", carries a plain-text title and is
 * ordered by rank.
 */
package app.suggestion;

import android.text.Html;
import android.text.TextUtils;

import app.feed.model.CountryCode;
import app.feed.model.Language;

import com.jalritor.app.database.dao.Article2;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TrendingTagsResponse {

  /**
   * Starts empty when built outside Gson; buildEntities still copes with a null list.
   */
  @SerializedName("trending_tags") private List<SuggestedTag> trendingTags = new ArrayList<>();

  public TrendingTagsResponse() {
  }

  public List<Article2> toEntities(Language language, CountryCode countryCode) {
    return buildEntities(trendingTags, language, countryCode);
  }

  /**
   * This method is static, so callers can convert any SuggestedTag list. language and countryCode
   * must be non-null when any tag passes the filter.
   */
  public static List<Article2> buildEntities(List<SuggestedTag> trendingTags, Language language,
      CountryCode countryCode) {
    List<Article2> articles = new ArrayList<>();
    if (trendingTags != null) {
      for (SuggestedTag suggestedTag : trendingTags) {
        // Null tags and tags without both a label and a tag are skipped.
        if (suggestedTag == null || TextUtils.isEmpty(suggestedTag.label) || TextUtils.isEmpty(
            suggestedTag.tag)) continue;
        String title = Html.fromHtml(suggestedTag.label).toString();
        // The tag's priority fills the rank position later used for sorting, and the fixed kind
        // "TRENDING_TOPIC" marks the row's source.
        articles.add(new Article2(null, suggestedTag.tag, title,
            suggestedTag.type,
            "TRENDING_TOPIC", suggestedTag.priority, language.getCode(),
            countryCode.getCode(), suggestedTag.imageUrl, suggestedTag.nightImageUrl));
      }
    }
    // Sorts rows in ascending order of getRank.
    if (!articles.isEmpty())
      Collections.sort(articles, (thisMin, thatMin) -> Integer.compare(thisMin.getRank(), thatMin.getRank()));
    return articles;
  }
}

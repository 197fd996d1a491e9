/*
 * Gson wrapper for the header_topics list. toCardEntities converts it into stored HeaderTopic rows
 * for one language and country. The conversion skips incomplete topics, turns HTML labels into
 * plain titles and sorts the rows by position.
 */
package app.suggestion;

import android.text.Html;
import android.text.TextUtils;

import app.feed.model.CountryCode;
import app.feed.model.Language;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HeaderTopicsResponse {

  public HeaderTopicsResponse() {
  }

  /**
   * Initialized empty so the list is non-null when the object is built without Gson. Gson can
   * still set it to null if the JSON holds null.
   */
  @SerializedName("header_topics") public List<HeaderTopic> headerTopics = new ArrayList<>();

  public List<HeaderTopic> getHeaderTopics() {
    return headerTopics;
  }

  /**
   * language and country must be non-null whenever at least one topic passes the filter, because
   * their codes are read for every row.
   */
  public List<com.jalritor.app.database.dao.HeaderTopic> toCardEntities(Language language, CountryCode country) {
    return buildEntities(headerTopics, language, country);
  }


  private List<com.jalritor.app.database.dao.HeaderTopic> buildEntities(List<HeaderTopic> headerTopics, Language language, CountryCode country) {
    List<com.jalritor.app.database.dao.HeaderTopic> topics = new ArrayList<>();
    if (headerTopics != null) {
      for (HeaderTopic headerTopic : headerTopics) {
        // A topic needs both a label and a tag; null entries and topics missing either are
        // skipped.
        if (headerTopic == null || TextUtils.isEmpty(headerTopic.label) || TextUtils.isEmpty(
            headerTopic.tag)) continue;
        // Html.fromHtml turns the label into plain text, so "<b>Cricket</b>" becomes "Cricket".
        String title = Html.fromHtml(headerTopic.label).toString();
        topics.add(new com.jalritor.app.database.dao.HeaderTopic(null, headerTopic.tag, title, headerTopic.type,
            headerTopic.priority, language.getCode(), country.getCode(), headerTopic.imageUrl,
            headerTopic.nightImageUrl));
      }
    }
    // Sorts rows in ascending order of getPosition on the stored entity.
    if (!topics.isEmpty())
      Collections.sort(topics, (thisMin, thatMin) -> Integer.compare(thisMin.getPosition(), thatMin.getPosition()));
    return topics;
  }
}

/*
 * Starts the search result screen for a topic or a text query, each time with a
 * slide-in-from-right transition. Query details travel as intent extras under the
 * ACTION_TOPIC_SEARCH or ACTION_TEXT_SEARCH action. openSearchWithState also hands a prepared
 * article list to the search view model through a static field before it launches a text search.
 */
package com.jalritor.app.ui.activities;

import android.app.Activity;
import android.content.Intent;

import com.jalritor.app.R;

import app.feed.model.item.FeedContent;

import java.util.List;

public class SearchLauncher {
  /**
   * Shared statically with the search screen. It must be set before openSearchWithState is called,
   * because that method dereferences it without a check.
   */
  static SearchResultViewModel searchState;

  private static void startWithTransition(Activity activity, Intent intent) {
    activity.startActivity(intent);
    activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
  }

  public static void openTopicSearch(Activity activity, String query_id, String topicTag, String topicLabel, String topicType) {
    Intent searchIntent = new Intent(activity, SearchResultActivity.class);
    searchIntent.setAction("ACTION_TOPIC_SEARCH");
    searchIntent.putExtra("EXTRA_QUERY_ID", query_id);
    searchIntent.putExtra("EXTRA_TOPIC_TAG", topicTag);
    searchIntent.putExtra("EXTRA_TOPIC_LABEL", topicLabel);
    searchIntent.putExtra("EXTRA_TOPIC_TYPE", topicType);
    startWithTransition(activity, searchIntent);
  }

  public static void openTextSearch(Activity activity, String query_id, String query, String newId, int page) {
    Intent searchIntent = new Intent(activity, SearchResultActivity.class);
    searchIntent.setAction("ACTION_TEXT_SEARCH");
    searchIntent.putExtra("EXTRA_QUERY_ID", query_id);
    searchIntent.putExtra("EXTRA_QUERY_STR", query);
    searchIntent.putExtra("EXTRA_SELECTED_NEWS_ID", newId);
    searchIntent.putExtra("EXTRA_PAGE", page);
    startWithTransition(activity, searchIntent);
  }

  /**
   * The pending values are stored before startActivity runs. The key is used both as pendingKey
   * and as the text query, and referringPage is stored as pendingPageSize.
   */
  public static void openSearchWithState(Activity activity, String query_id, String key, String selectedNewsId, int page, List<FeedContent> articles, int referringPage) {
    searchState.pendingItems = articles;
    searchState.pendingKey = key;
    searchState.pendingPage = page;
    searchState.pendingPageSize = referringPage;
    openTextSearch(activity, query_id, key, selectedNewsId, page);
  }
}

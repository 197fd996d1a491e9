package com.jalritor.app.ui.activities;

/**
 * View calls made by SearchIntentHandler while reading a launch Intent, and by
 * SearchResultViewModel and its result observer while showing the results.
 */
public interface SearchResultView extends CardHostView {

    void searchTerm(String queryStr, String selectedNewsId, int language_code);

    void searchTopic(String topicTag, String topicLabel, String topicType);

    void onBackPressed();

    void createAdapters();

    void applyBottomMargin(boolean negative, boolean large);

    boolean isHeaderVisible();

    void showHeader(boolean showProgress);

    void hideHeader();

    void search(String term);

    void onResultsUpdated();

    boolean isFullStoryPage();

    boolean returnToContent();
}

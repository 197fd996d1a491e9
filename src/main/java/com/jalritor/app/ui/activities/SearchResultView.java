package com.jalritor.app.ui.activities;

/**
 * View calls made by SearchIntentHandler while reading a launch Intent.
 */
public interface SearchResultView extends CardHostView {

    void searchTerm(String queryStr, String selectedNewsId, int language_code);

    void searchTopic(String topicTag, String topicLabel, String topicType);

    void openQuery(String queryStr);

    void onBackPressed();

    void showProgress2();

    void hideProgress2();
}

/*
 * Reads a search screen's launch Intent and starts the matching search on the
 * SearchResultViewModel it holds. A VIEW intent is a deep link: a tag query parameter starts a
 * topic search, otherwise a path segment becomes the query; any other intent is chosen by its
 * action, ACTION_TEXT_SEARCH or ACTION_TOPIC_SEARCH, and read from extras. Every search started is
 * followed by loadNextPage, while a deep link with nothing to search, or one that throws, ends
 * with endBatchUpdate.
 */
package com.jalritor.app.ui.activities;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.jalritor.app.utils.CrashLogger;
import com.jalritor.app.utils.ObjectUtils;

import java.util.List;

public class SearchIntentHandler {

    private final SearchResultViewModel activity;

    public SearchIntentHandler(SearchResultViewModel activity) {
        this.activity = activity;
    }

    public void handleIntent(Intent intent) {
        if(intent == null) {
            return;
        }
        //handle DEEPLINK case
        if ("android.intent.action.VIEW".equalsIgnoreCase(intent.getAction())) {
            activity.title = "Search Deep link";
            // Deep links get a newly generated id as tenant; other intents take EXTRA_QUERY_ID
            // instead.
            activity.tenant = ObjectUtils.generateId();

            try {
                Uri data = intent.getData();
                if (data == null) {
                    activity.endBatchUpdate();
                    return;
                }
                String tag = data.getQueryParameter("tag");
                String label = ObjectUtils.orDefault(data.getQueryParameter("label"),"");
                String type = ObjectUtils.orDefault(data.getQueryParameter("type"),"");
                String queryStr;

                if (!TextUtils.isEmpty(tag)) {
                    // on opening a topic deeplink, we are opening a topic.
                    activity.getModel().searchTopic(tag, label,type);
                    activity.loadNextPage();
                } else {
                    List<String> pathSegments = data.getPathSegments();

                    // With scheme "nis" the query is the first path segment, otherwise the second:
                    // segments ["a", "term"] give "term" for a non-nis link, which therefore needs
                    // more than one segment.
                    boolean isTopic = "nis".equals(data.getScheme());

                    if (ObjectUtils.sizeOf(pathSegments) > (isTopic ? 0 : 1)) {
                        queryStr = pathSegments.get(isTopic ? 0 : 1);
                        activity.getModel().search(queryStr);
                        activity.loadNextPage();
                    } else {
                        // there was no query string so we cannot open a search result page.
                        activity.endBatchUpdate();
                    }
                }
            } catch (Exception e) {
                // Any failure while reading the Uri still ends the batch update and is logged.
                activity.endBatchUpdate();
                CrashLogger.logErrorException("SearchResultActivityIntentHandler", "exception in initFromIntent", e);
            }
        } else {
            // Actions other than the two below set only the tenant and start no search.
            activity.tenant = intent.getStringExtra("EXTRA_QUERY_ID");
            //handle text search
            if ("ACTION_TEXT_SEARCH".equals(intent.getAction())) {
                activity.title = "Search Term";
                String queryStr = intent.getStringExtra("EXTRA_QUERY_STR");
                String selectedNewsId = intent.getStringExtra("EXTRA_SELECTED_NEWS_ID");
                int language_code = intent.getIntExtra("EXTRA_PAGE",0);
                activity.getModel().searchTerm(queryStr, selectedNewsId, language_code);
                activity.loadNextPage();
            }
            //handle TOPIC SEARCH
            else if ("ACTION_TOPIC_SEARCH".equals(intent.getAction())) {
                String topicTag = intent.getStringExtra("EXTRA_TOPIC_TAG");
                String topicLabel = intent.getStringExtra("EXTRA_TOPIC_LABEL");
                String topicType = intent.getStringExtra("EXTRA_TOPIC_TYPE");

                // For topic searches the title is the topic type.
                activity.title = topicType;
                activity.getModel().searchTopic(topicTag,topicLabel,topicType);
                activity.loadNextPage();
            }
        }
    }
}

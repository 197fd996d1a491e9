/*
 * Presenter for the full-screen video player. launch and launchWithParams pack a feed's video URL,
 * name, title, search context and start time into an intent, and readIntentExtras unpacks them on
 * the player side. onResume records the resume time and logs a video start, and onPause logs the
 * end with the play position and the time spent since resume. getVideoId takes the player id from
 * the URL.
 */
package com.jalritor.app.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.jalritor.app.application.InShortsApp;
import com.jalritor.app.database.dao.Feed;
import com.jalritor.app.utils.VideoUtils;

import app.analytics.AnalyticsManager;
import app.ui.base.ActivityViewModel;

public class VideoPresenter extends ActivityViewModel<IntentHost> {
    /**
     * Feed name sent as the hashId extra; stays null when the intent has no videoUrl.
     */
    String hashId = null;
    private String videoUrl = null;
    private String videoTitle = null;
    private String topic, queryId;
    /**
     * Wall-clock time of the last onResume, which onPause subtracts.
     */
    private long resumeTimeMillis = 0;
    public float startMillis = 0;
    /**
     * Public and never written here; onPause reports whatever value it holds.
     */
    public float playPosition;
    AnalyticsManager analytics;
    private String searchType;
    boolean autoPlay;

    public VideoPresenter(IntentHost view, Context context) {
        super(view, context);
        InShortsApp.getInstance().getAppComponent().inject(this);
    }

    private static void startActivityWithView(Context context, Intent intent, View view) {
        context.startActivity(intent);
    }

    private float getPlayPosition() {
        return playPosition;
    }

    @Override public void onPause() {
        super.onPause();
        // Elapsed time since the matching onResume, cast to int: resume at 1000 and pause at 4500
        // gives 3500 ms.
        long interval = System.currentTimeMillis() - resumeTimeMillis;
        analytics.trackVideoEnded(getPlayPosition(), (int) interval);
    }

    @Override public void onResume() {
        super.onResume();
        resumeTimeMillis = System.currentTimeMillis();
        analytics.trackVideoStarted(hashId, autoPlay, "fullscreen",startMillis);
    }

    public String getVideoId() {
        // A null or empty URL falls back to a fixed default id.
        if (!TextUtils.isEmpty(videoUrl)) {
            return VideoUtils.extractVideoId(videoUrl);
        }
        return "hzUxkHSoIEo";
    }

    void readIntentExtras() {
        Intent intent = model.getIntent();
        if (intent != null) {
            // URL, name and title are read together only when videoUrl is present, so an intent
            // without it keeps the earlier values.
            if (intent.hasExtra("videoUrl")) {
                videoUrl = intent.getStringExtra("videoUrl");
                hashId = intent.getStringExtra("hashId");
                videoTitle = intent.getStringExtra("title");
            }
            searchType = intent.getStringExtra("PARAM_SEARCH_TYPE");
            topic = intent.getStringExtra("PARAM_TOPIC");
            queryId = intent.getStringExtra("PARAM_QUERY_ID");
            // startMillis is 0 when the extra is absent.
            startMillis = intent.getFloatExtra("PARAM_START_MILLIS", 0);
            // Derived even when videoUrl was absent; a null URL then makes the parse fail, and the
            // result is true.
            autoPlay = isAutoPlayEnabled(videoUrl);
        }
    }

    public void closePlayer() {
        model.clearStatus();
    }

    public static void launch(Context context, Feed feed, float start, View view) {
        // Plain launch passes null search type, topic and query id.
        launchWithParams(context, feed, null, null, null, start, view);
    }

    public static void launchWithParams(Context context, Feed feed, String searchType, String topic, String queryId,
           float startTime, View view) {
        // The feed's name travels as the hashId extra that onResume reports to analytics.
        String url = feed.getVideoUrl();
        String slug = feed.getName();
        String title = feed.getTitle();
        // CLEAR_TOP means that if a player is already in the task, the activities above it are
        // closed instead of a second player being stacked on top.
        Intent intent = new Intent(context, VideoPlayerActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .putExtra("videoUrl", url)
                .putExtra("hashId", slug)
                .putExtra("title", title)
                .putExtra("PARAM_SEARCH_TYPE", searchType)
                .putExtra("PARAM_TOPIC", topic)
                .putExtra("PARAM_QUERY_ID", queryId)
                .putExtra("PARAM_START_MILLIS", startTime);
        startActivityWithView(context, intent, view);
    }

    /**
     * autoplay=0 gives false; a missing parameter, any other value or a parse failure gives true.
     */
    private static boolean isAutoPlayEnabled(String videoUrl) {
        boolean isAutoPlay = true;
        try {
            String autoPlayVal = Uri.parse(videoUrl).getQueryParameter("autoplay");
            if ("0".equals(autoPlayVal)) {
                isAutoPlay = false;
            }
        } catch (Exception ignored) {
        }
        return isAutoPlay;
    }
}

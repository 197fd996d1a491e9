/*
 * Opens links in the in-app web screen and decides which URL it shows. startWebView, and the open
 * helpers that wrap it, put the URL, language code, search context, ad flag, link handler ordinal
 * and hash id into an intent, start WebViewActivity and choose a transition. On attach, a VIEW
 * intent takes the URL from a path segment of its data URI, while any other intent uses the
 * extras; both paths then read the link handler and call showUrl. onResume and onPause report
 * full-story open and close to analytics.
 */
package com.jalritor.app.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.jalritor.app.R;
import com.jalritor.app.application.InShortsApp;
import com.jalritor.app.utils.ObjectUtils;

import app.analytics.AnalyticsManager;
import app.feed.model.Language;
import app.feed.model.LinkTarget;
import app.ui.base.ActivityViewModel;

import java.util.List;

public class WebPresenter extends ActivityViewModel<ActivityHost> {
    /**
     * Holds DEFAULT until onAttached reads the PARAM_LINK_HANDLER index.
     */
    LinkTarget linkHandler = LinkTarget.DEFAULT;
    AnalyticsManager analytics;
    private String searchType, topic, queryId;
    boolean fromAd = false;
    String hashId;

    public WebPresenter(ActivityHost view, Context context) {
        super(view, context);
        InShortsApp.getInstance().getAppComponent().inject(this);
    }

    public static void open(Activity activity, String url, Language tenant, boolean hasTabs, LinkTarget linkHandler) {
        startWebView(activity, url, tenant, hasTabs, linkHandler, null, null, null, null);
    }

    @Override public void onAttached() {
        super.onAttached();
        Intent intent = model.getIntent();
        String url;
        // ACTION_VIEW is matched ignoring case; on this path the search fields, fromAd and hashId
        // keep their defaults.
        if (Intent.ACTION_VIEW.equalsIgnoreCase(intent.getAction())) {
            // Kept when the URI is missing, has too few path segments, or the segment is not an
            // http or https URL.
            url = "about:invalid";
            Uri data = intent.getData();
            if (data != null) {
                List<String> segments = data.getPathSegments();
                // For the nis scheme the URL is the first path segment, otherwise the second:
                // segments [a, b] give a for nis and b for any other scheme.
                int pos = "nis".equals(intent.getScheme()) ? 0 : 1;
                // The list must be longer than the index, so nis needs at least 1 segment and any
                // other scheme at least 2.
                if (ObjectUtils.size(segments) > pos) {
                    String candidate = segments.get(pos);
                    String candidateScheme = Uri.parse(candidate).getScheme();
                    // Only http and https, in any letter case, are accepted; any other scheme
                    // leaves the fallback in place.
                    if ("http".equalsIgnoreCase(candidateScheme) || "https".equalsIgnoreCase(candidateScheme)) {
                        url = candidate;
                    }
                }
            }
        } else {
            // On the extras path, url is null when PARAM_URL is missing, and that null is passed
            // to showUrl.
            url = intent.getStringExtra("PARAM_URL");
            searchType = intent.getStringExtra("PARAM_SEARCH_TYPE");
            topic = intent.getStringExtra("PARAM_TOPIC");
            queryId = intent.getStringExtra("PARAM_QUERY_ID");
            fromAd = intent.getBooleanExtra("PARAM_IS_FROM_AD", false);
            hashId = intent.getStringExtra("PARAM_HASH_ID");
        }

        // Read on both paths; a missing extra gives index 0.
        linkHandler = LinkTarget.fromIndex(intent.getIntExtra("PARAM_LINK_HANDLER", 0));
        model.showUrl(url);
    }

    @Override public void onPause() {
        super.onPause();
        // The close is reported as Normal each time, with search context from the extras, or nulls
        // on the VIEW path.
        analytics.trackFullStoryClosed("Normal",searchType, topic, queryId);
    }

    @Override public void onResume() {
        super.onResume();
        analytics.onFullStoryOpened(model.getActivity());
    }

    /**
     * Same as open but also carries a hashId; search type, topic and query id stay null.
     */
    public static void openWithSearch(Activity activity, String url, Language tenant, boolean hasTabs, LinkTarget linkHandler, String hashId) {
        startWebView(activity, url, tenant, hasTabs, linkHandler, null, null, null, hashId);
    }

    public static void startWebView(Activity activity, String url, Language tenant, boolean hasTabs, LinkTarget linkHandler, String s,
                                    String t, String queryId, String slug) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("PARAM_URL", url);
        // A null language falls back to English and is sent as its code.
        intent.putExtra("PARAM_TENANT", ObjectUtils.defaultIfNull(tenant, Language.ENGLISH).getCode());
        intent.putExtra("PARAM_SEARCH_TYPE", s);
        intent.putExtra("PARAM_TOPIC", t);
        intent.putExtra("PARAM_QUERY_ID", queryId);
        // hasTabs is stored as PARAM_IS_FROM_AD, which onAttached reads into fromAd.
        intent.putExtra("PARAM_IS_FROM_AD", hasTabs);
        // A null target falls back to DEFAULT and is sent as its ordinal, which onAttached turns
        // back into a target with fromIndex.
        intent.putExtra("PARAM_LINK_HANDLER", ObjectUtils.defaultIfNull(linkHandler, LinkTarget.DEFAULT).ordinal());
        // A null slug is sent as an empty string.
        intent.putExtra("PARAM_HASH_ID", ObjectUtils.defaultIfNull(slug, ""));
        activity.startActivity(intent);
        int enterAnim, exitAnim;
        // The transition is set right after startActivity: tabbed launches rise from the bottom
        // while the caller scales down, and others slide in from the right with no exit animation.
        if (hasTabs) {
            enterAnim = R.anim.push_in_from_bottom;
            exitAnim = R.anim.scale_down_xy;
        } else {
            enterAnim = R.anim.slide_in_right;
            exitAnim = 0;
        }
        activity.overridePendingTransition(enterAnim, exitAnim);
    }
}

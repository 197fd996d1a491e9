/*
 * Presenter behind the live score bottom bar. When the bar is shown, it logs an event for the
 * poller's current match entry. On back, it asks the navigator for the remove dialog. On share, it
 * logs an ad click and opens the entry's click URL. The view must assign userSession and navigator
 * before these callbacks run, because both are dereferenced without checks.
 */
package com.jalritor.app.ui.customView.liveScore.bottomBar;

import android.content.Context;
import android.text.TextUtils;

import com.jalritor.app.application.InShortsApp;
import com.jalritor.app.ui.activities.BaseVideoActivity;

import app.analytics.AnalyticsManager;
import app.feed.model.ArticleInfo;
import app.ads.slots.MatchDetails;
import app.prefs.AppPreferences;
import app.livescore.LiveScorePoller;
import app.ui.base.FrameViewModel;

public class LiveScorePresenter extends FrameViewModel<LiveScoreContract> {

    /**
     * Package-private so LiveScorePresenterInjector, in the same package, can assign it.
     * LiveScoreView also reads repository directly for the stored match and score JSON.
     */
    AppPreferences repository;

    LiveScorePoller dataSource;

    AnalyticsManager analytics;

    public LiveScorePresenter(LiveScoreContract contract, Context context) {
        super(contract, context);
        InShortsApp.getInstance().getAppComponent().inject(this);
    }

    /**
     * Set by LiveScoreView.setup. Its entity hash id is sent as the section name in both analytics
     * calls and in openLink.
     */
    ArticleInfo userSession;
    /**
     * Set by LiveScoreView.setNavigator.
     */
    BaseVideoActivity navigator;

    public void onVisible() {
        MatchDetails details = dataSource.getLiveScoreEntry();
        // The poller may have no current entry. In that case no event is sent and userSession is
        // never read.
        if (details == null) {
            return;
        }

        String sectionName = userSession.entity.getHashId();
        String matchId = details.getMatchId();
        String source = details.getCampaign();
        analytics.trackLiveScoreShown(matchId, sectionName, source);
    }

    public void onBackClicked() {
        navigator.showRemoveLiveScoreDialog();
    }

    public void onShareClicked() {
        MatchDetails details = dataSource.getLiveScoreEntry();
        if (details == null) {
            return;
        }

        String clickUrl = details.getClickUrl();
        // A null or empty click URL does nothing at all: no click is logged and no link is opened.
        if (!TextUtils.isEmpty(clickUrl)) {
            String sectionName = userSession.entity.getHashId();
            String source = details.getCampaign();
            analytics.trackAdClicked(source, sectionName, clickUrl);
            navigator.openLink(clickUrl, null, true,
                    null, sectionName);
        }
    }
}

/*
 * View model for a video opinion card: it holds the opinion item, caches the mute preference and
 * turns taps into card callbacks, analytics events and a bus event. Its dependencies are injected
 * from the app component in the constructor.
 */
package com.jalritor.app.ui.customView.cards;

import com.jalritor.app.application.InShortsApp;
import com.jalritor.app.database.dao.VideoOpinion;
import com.jalritor.app.ui.activities.BaseVideoActivity;
import com.jalritor.app.ui.customView.videoOpinion.NewsVideoOpinionsPresenter;
import com.jalritor.app.utils.Sharer;

import app.analytics.AnalyticsManager;
import app.prefs.AppPreferences;
import app.prefs.RxBus;

import javax.inject.Inject;

public class VideoOpinionViewModel extends BaseCardViewModel<VideoOpinionCallbacks> {

    @Inject
    RxBus eventBus;

    /**
     * Set by VideoOpinionCard's constructor right after this object is built.
     */
    VideoOpinion item;
    @Inject
    AppPreferences userPrefs;
    @Inject
    AnalyticsManager eventLogger;
    /**
     * Cached copy of the stored mute preference; refreshMuteState re-reads it.
     */
    boolean muted = false;

    public VideoOpinionViewModel(VideoOpinionCallbacks model, BaseVideoActivity activity) {
        super(model, activity);
        // Injection runs after super, so these fields are still null during the superclass
        // constructor.
        InShortsApp.getInstance().getAppComponent().inject(this);
    }

    public VideoOpinion getItem() {
        return item;
    }

    public void toggleMute() {
        // Flips and saves the preference first so the card, analytics and bus listeners all see
        // the new value; mute is logged as 1 and unmute as 0.
        muted = !muted;
        userPrefs.setMuteVideoPreference(muted);
        model.setMuted(muted);
        model.animateVolume();
        eventLogger.trackMuteTapped(muted ? 1 : 0, item.getAuthor(), null, 0);
        // Posts a PagerListener event on the bus after the local update.
        eventBus.post(new NewsVideoOpinionsPresenter.PagerListener());
    }

    /**
     * Does nothing without an item. When the item has no video, no nickname is passed.
     */
    public void share() {
        if (item != null) {
            eventLogger.trackVideoOpinionShareTapped(item.getAuthor(), null);
            String shareMessage = Sharer.buildShareMessage(item.getSource(),
                    item.getVideo() != null ? item.getVideo().getNickname() : null,
                    item.getTag(), userPrefs);
            model.shareText(shareMessage);
        }
    }

    /**
     * Logs before onViewReady, which reports the tap to the activity.
     */
    public void dismiss() {
        eventLogger.trackVideoOpinionBackgroundTapped(0, null, item.getAuthor());
        model.onViewReady();
    }

    public void refreshMuteState() {
      muted = userPrefs.isMuteVideoPreference();
      model.setMuted(muted);
    }
}

/*
 * Toggles a follow state for the bound profile. submitVote flips the stored verified flag and
 * reports the tap to analytics. It then saves the new value on an IO thread, posts a sync event
 * once the save completes, and tells the view at once without waiting for the save. setOpinion
 * must run before submitVote.
 */
package com.jalritor.app.ui.customView.videoOpinion;

import android.content.Context;

import app.analytics.AnalyticsManager;
import app.data.AuthorCache;
import app.data.UserDataRepository;
import app.prefs.AppPreferences;
import app.prefs.RxBus;
import app.ui.base.RelativeViewModel;

import com.jalritor.app.application.InShortsApp;
import com.jalritor.app.database.dao.Profile;
import com.jalritor.app.utils.ObjectUtils;

import io.reactivex.schedulers.Schedulers;

public class VideoOpinionLikePresenter extends RelativeViewModel<VoteListener> {

    AuthorCache voteRepository;
    UserDataRepository voteAction;
    AppPreferences preferences;
    AnalyticsManager analytics;
    RxBus eventBus;

    Profile opinion;
    public String videoUrl;
    public int minimized;

    public VideoOpinionLikePresenter(VoteListener view, Context context) {
        super(view, context);
        InShortsApp.getInstance().getAppComponent().inject(this);
    }

    public void setOpinion(Profile opinion) {
        this.opinion = opinion;
    }

    public void submitVote() {
        // vote swapping
        boolean verified = !ObjectUtils.defaultIfNull(opinion.getVerified(), false);
        int vote = verified ? 1 : 0;
        analytics.trackVideoOpinionFollowTapped(opinion.getName(), videoUrl, vote, minimized);
        voteRepository.saveTag(opinion, verified).subscribeOn(Schedulers.io()).doOnComplete(() -> eventBus.post(new UserDataRepository.MetaSyncEvent())).subscribe();
        model.onVoteChanged(verified);
    }
}

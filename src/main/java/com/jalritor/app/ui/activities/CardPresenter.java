/*
 * Abstract presenter that connects a card host view to ad, analytics, repository and event-bus
 * collaborators. requestAd hands a card-shown event to adTracker along with four callbacks, each
 * forwarding to one other collaborator. loadAdWithType loads a card on the io scheduler, saves a
 * status for it, then posts two bus events. onAttached builds the auto-rotate task, so
 * startAutoRotate and stopAutoRotate act on that task only after attachment. CardPresenterInjector
 * fills the package-private collaborator fields, and it must do so before these methods run.
 */
package com.jalritor.app.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import ads.fullpage.FullPageAdsManager;
import ads.fullpage.StackAdsManager;
import app.feed.card.Card;
import app.analytics.AnalyticsManager;
import app.data.CardRepository;
import app.data.ContentRepository;
import app.data.FeedSyncer;
import app.data.UserDataRepository;
import app.feed.model.StatusLevel;
import app.feed.model.item.FeedItem;
import app.prefs.RxBus;
import app.ui.base.ActivityViewModel;
import app.cardpager.adapter.CardPagerAdapter;

public abstract class CardPresenter<N extends CardHostView> extends ActivityViewModel<N> {
    FullPageAdsManager adRequester;
    AnalyticsManager adTracker;
    FeedSyncer clickTracker;
    ContentRepository impressionTracker;
    StackAdsManager adStore;
    RxBus dataStore;
    CardRepository adProvider;
    /**
     * Created with the no-argument constructor, so the handler runs posted tasks on the looper of
     * the thread that built the presenter.
     */
    protected Handler handler = new Handler();
    int adIndex = 0;
    int lastShownIndex = Integer.MIN_VALUE;
    private Runnable autoRotateTask;

    public abstract CardPagerAdapter getAdViewAdapter();

    public abstract int getAdCount();

    public CardPresenter(N view, Context context) {
        super(view, context);
    }

    /**
     * Each of the four lambdas passes its argument straight to one collaborator: handleChange,
     * hitTracker (whose result is returned), markAdShown and onAdShown.
     */
    public void requestAd(FeedItem slot, int offset, Activity activity) {
        adTracker.onCardShown(activity, slot, offset, view -> {
            clickTracker.handleChange(view);
        }, (slot1, payload) -> {
            return impressionTracker.hitTracker(slot1, payload);
        }, payload -> {
            adStore.markAdShown(payload);
        }, newsItem -> {
            adRequester.onAdShown(newsItem);
        });
    }

    @Override
    public void onAttached() {
        super.onAttached();
        this.autoRotateTask = () -> {
            // A tick scrolls to the top only while the view shows its content page. Otherwise it
            // does nothing, and it never reposts itself.
            if (model.isContentPageSelected()) {
                model.scrollToTop();
            }
        };
    }

    public void clearAds() {
        this.adTracker.trackCardTimeSpent(null, null, null);
    }

    /**
     * Removing the pending task before posting keeps at most one tick queued, so calling this
     * twice restarts the 5000 ms countdown instead of scheduling two ticks.
     */
    public void startAutoRotate() {
        handler.removeCallbacks(autoRotateTask);
        handler.postDelayed(autoRotateTask, 5000L);
    }

    public void stopAutoRotate() {
        handler.removeCallbacks(autoRotateTask);
    }

    /**
     * An UNKNOWN status returns before any loading. If the loaded item is null, the chain
     * completes without saving but still posts both events. onErrorComplete turns a failure into
     * completion after doOnComplete, so no events are posted on error. The subscription is not
     * kept.
     */
    public void loadAdWithType(String slot, String card) {
        StatusLevel status = StatusLevel.fromLabel(card);
        if (status == StatusLevel.UNKNOWN) {
            return;
        }
        adProvider
                .loadCard(slot)
                .flatMapCompletable(feedItem -> {
                    if (feedItem != null) {
                        return adProvider.saveStatus(feedItem.getId(), status);
                    }
                    return io.reactivex.Completable.complete();
                })
                .doOnComplete((io.reactivex.functions.Action) () -> {
                    dataStore.post(new CardRepository.CardOrder());
                    dataStore.post(new UserDataRepository.SyncError());
                })
                .onErrorComplete()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe();
    }
}

/*
 * Backs the categories-with-search screen. It flips the HD image, night-mode, notification and
 * autoplay preferences and sends a matching analytics event for each. It rebuilds the home feeds
 * on refresh or on a language change through the host HomeActivity. It loads categories and
 * subcategories off the main thread into the view. It also wraps the view's scroll view in an
 * over-scroll bounce decorator whose update and state listeners decide when a downward drag
 * reaches the view. initSwipeListeners must run before attachPlayerCallbacks has any effect.
 */
package com.jalritor.app.ui.fragments;

import android.animation.AnimatorSet;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import androidx.databinding.ObservableBoolean;

import com.jalritor.app.application.InShortsApp;
import com.jalritor.app.database.dao.Article2;
import com.jalritor.app.database.dao.LiveCard;
import com.jalritor.app.ui.activities.HomeActivity;
import com.jalritor.app.ui.activities.HomeFeedPresenter;
import com.jalritor.app.utils.ImageUrlBuilder;

import ads.fullpage.FullPageAdsManager;
import ads.fullpage.StackAdsManager;
import app.analytics.AnalyticsManager;
import app.data.FeedLoader;
import app.data.FeedRepository;
import app.data.FeedSyncer;
import app.data.GlobalDataRepository;
import app.livescore.LiveScorePoller;
import app.feed.model.CountryCode;
import app.feed.model.FeedType;
import app.feed.model.Language;
import app.feed.model.NewsCategoryHolder;
import app.prefs.AppPreferences;
import app.ui.base.SupportFragmentViewModel;

import java.util.List;

import me.everything.android.ui.overscroll.VerticalOverScrollBounceEffectDecorator;

public class CategoriesWithSearchPresenter
        extends SupportFragmentViewModel<CategoriesView> {
    AppPreferences prefs;
    ImageUrlBuilder navigation;
    AnalyticsManager router;
    LiveScorePoller analytics;
    FullPageAdsManager searchHelper;
    StackAdsManager tracker;
    GlobalDataRepository repository;
    FeedLoader syncer;
    FeedSyncer resolver;
    FeedRepository subcategoryRepository;
    private VerticalOverScrollBounceEffectDecorator carousel;
    private me.everything.android.ui.overscroll.IOverScrollUpdateListener scrollListener;
    private me.everything.android.ui.overscroll.IOverScrollStateListener stateListener;
    /**
     * Read by scrollToTop, which resets the view's drag distance to 0 only while this is true.
     */
    public final ObservableBoolean searchVisible = new ObservableBoolean();
    /**
     * Gate for passing drags to the view. It is set true on attach and by the state listener after
     * a 1 to 3 to 0 state sequence, and cleared by any scroll update that is not passed on.
     */
    boolean swipeEnabled;
    AnimatorSet animatorSet;
    /**
     * Last value given to setVisible; onResume sends it again to the current listener.
     */
    boolean visible = true;
    ResultListener resultListener;
    SelectionCallback callback;
    VisibilityListener visibilityListener;
    /**
     * Set by the state listener on entering state 3, true only when the previous state was 1.
     */
    boolean pendingShow = false;
    CloseListener closeListener;

    public CategoriesWithSearchPresenter(CategoriesView view, Context context, Activity activity) {
        super(view, context, activity);
        InShortsApp.getInstance().getAppComponent().inject(this);
    }

    /**
     * closeListener is called without a null check, so setCloseListener must run before
     * toggleNightMode or before turning HD images on.
     */
    public void notifyClose() {
        closeListener.onClose();
    }

    @Override
    public void onAttached() {
        super.onAttached();
        swipeEnabled = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        setVisible(visible);
    }

    public void cancelRequests() {
        model.hideProgress();
    }

    public void toggleDisplayMode() {
        // Example: with HD stored off, enabled is true, so HD is stored on, trackHdImageOn fires
        // and the close listener runs; turning HD off only tracks and leaves the screen open.
        boolean enabled = !prefs.isPreferenceHdImage();
        prefs.setPreferenceHdImage(enabled);
        if (enabled) {
            router.trackHdImageOn();
        } else {
            router.trackHdImageOff();
        }
        if (enabled) {
            notifyClose();
        }
    }

    public void toggleNightMode() {
        boolean enabled = !prefs.isNightMode();
        prefs.setNightMode(enabled);
        if (enabled) {
            router.trackNightModeOn();
        } else {
            router.trackNightModeOff();
        }
        // Unlike toggleDisplayMode, every night-mode flip shows progress, then error, on the view
        // and then closes.
        model.showProgress();
        model.showError();
        notifyClose();
    }

    public void toggleNotifications() {
        // enabled holds the old value: a stored true becomes false and tracks notifications off,
        // and a stored false becomes true and tracks them on.
        boolean enabled = prefs.isPreferenceNotification();
        prefs.setPreferenceNotification(!enabled);
        if (!enabled) {
            router.trackNotificationsOn();
        } else {
            router.trackNotificationsOff();
        }
    }

    void detachPlayerCallbacks() {
        // carousel stays null until initSwipeListeners runs, so attach and detach do nothing
        // before then.
        if (carousel != null) {
            carousel.setOverScrollStateListener((me.everything.android.ui.overscroll.IOverScrollStateListener) null);
            carousel.setOverScrollUpdateListener((me.everything.android.ui.overscroll.IOverScrollUpdateListener) null);
        }
    }


    public void refreshHome() {
        // The read queue and feeds are cleared before loadFeeds, and feed state is saved before
        // logout and the reset of all feeds.
        resolver.getQueue().clear();
        // The host activity must be a HomeActivity or the cast fails. Language and region are read
        // from prefs unchanged, so the feeds are rebuilt for the current settings.
        HomeActivity home = (HomeActivity) activity;
        HomeFeedPresenter viewModel = home.getViewModel2();
        Language defaultLanguage = prefs.getDefaultLanguage();
        CountryCode defaultRegion = prefs.getDefaultRegion();
        repository.resetFeedTypes(defaultLanguage, defaultRegion);
        syncer.refreshLastUpdateTime();
        repository.refreshFeedState(defaultLanguage, defaultRegion);
        viewModel.saveFeedState();
        home.resetCards();
        viewModel.resetAllFeeds();
        model.showError();

    }

    void attachPlayerCallbacks() {
        if (carousel != null) {
            carousel.setOverScrollStateListener(stateListener);
            carousel.setOverScrollUpdateListener(scrollListener);
        }
    }

    public void showBottomBar() {
        ((HomeActivity) activity).setBottomBarVisibility(true);
    }

    public void hideBottomBar() {
        ((HomeActivity) activity).setBottomBarVisibility(false);
    }

    public void scrollToTop() {
        if (searchVisible.get())
            model.onDragDistance(0.0f);

    }

    void initSwipeListeners() {
        // Needs the view's scroll view, so it must run only after the view exists. The listeners
        // built here take effect only once attachPlayerCallbacks sets them on carousel.
        carousel = new VerticalOverScrollBounceEffectDecorator(new me.everything.android.ui.overscroll.adapters.ScrollViewOverScrollDecorAdapter(model.getScrollView()),
                3.0f, 1.0f, -5.0f);
        scrollListener = (cardView, position, distance) -> {
            // Passes the drag only above 150, while swiping is enabled and the default language is
            // English. Any other update, such as 120 or a negative offset, clears swipeEnabled
            // until the state listener sets it again.
            if (distance > 0 && distance > 150 && swipeEnabled
                    && Language.ENGLISH == prefs.getDefaultLanguage()) {
                ((CategoriesView) model).onDragDistance(distance);
            } else if (distance < 0) {
                swipeEnabled = false;
            } else {
                swipeEnabled = false;

            }
        };

        stateListener = (cardView, position, distance) -> {
            // Here position is the state being left and distance the state entered. Entering 3
            // from 1 sets pendingShow, and entering 3 from any other state clears it. Returning to
            // 0 from 3 re-enables swiping only when pendingShow is set, and any other return to 0
            // disables it. Entering 1 or 2 changes nothing.
            if (distance != 0) {
                if (distance != 1 && distance != 2 && distance == 3) {
                    if (position == 1) {
                        pendingShow = true;
                    } else {
                        pendingShow = false;
                    }
                }
            } else if (position == 3 && pendingShow) {
                swipeEnabled = true;
            } else {
                swipeEnabled = false;
            }
        };
    }

    /**
     * Has the same effect as showBottomBar; SearchRevealListener calls it when its animation ends.
     */
    public void showMenu() {
        ((HomeActivity) activity).setBottomBarVisibility(true);
    }

    public void setResultListener(ResultListener listener) {
        this.resultListener = listener;
    }

    public void onSelected(SelectionCallback callback) {
        this.callback = callback;
    }

    public void setVisibilityListener(VisibilityListener listener) {
        this.visibilityListener = listener;
    }


    public void selectTab(int tab) {
        // The tab index is stored as the autoplay preference as given, with no range check here.
        prefs.setAutoplayPreference(tab);
        router.trackAutoplayPreferenceChanged(tab);
    }


    public void setCloseListener(CloseListener listener) {
        this.closeListener = listener;
    }


    public interface ResultListener {
        void onResult(NewsCategoryHolder category);
    }

    public interface SelectionCallback {
    }

    public interface VisibilityListener {
        void onVisibilityChanged(boolean visible);
    }

    public boolean notifyResult(NewsCategoryHolder category) {

        // new Handler() binds to the calling thread's looper, so the caller needs a thread that
        // has one. The listener is read only when the 200 ms delay ends, so one cleared in between
        // receives nothing. The method returns true at once, before delivery.
        new Handler().postDelayed(() -> {
            if (resultListener != null) {
                resultListener.onResult(category);
            }
        }, 200);
        return true;
    }


    public interface CloseListener {
        void onClose();
    }


    void loadSubcategories(Language language) {
        // Loading runs on the io scheduler and results arrive on the main thread, so the observer
        // can update the view directly. The observer is also kept through onSelected and replaces
        // any earlier one.
        io.reactivex.Observable<List<LiveCard>> observable = subcategoryRepository.loadAllTopics(language)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        SubcategoryListObserver cache = new SubcategoryListObserver(this);
        observable.subscribeWith(cache);
        onSelected(cache);

    }


    void loadCategories(Language language, CountryCode region) {
        // Uses the same threading as loadSubcategories but reads the combined feed for the
        // language and region, which goes to showCategories.
        io.reactivex.Observable<List<Article2>> observable = subcategoryRepository.loadCombinedFeed(language, region)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        CategoryListObserver cache = new CategoryListObserver(this);
        observable.subscribeWith(cache);
        onSelected(cache);

    }

    public void selectLanguage(Language language) {
        // The current tab is recorded under the language and region read from prefs before
        // setTenant and setRegion store new values. Feed types and feed state are then rebuilt for
        // the new language with the unchanged region.
        resolver.getQueue().clear();
        HomeActivity home = (HomeActivity) activity;
        HomeFeedPresenter viewModel = home.getViewModel2();
        FeedType defaultTab = viewModel.getCurrentTab().getFeedType();
        Language defaultLanguage = prefs.getDefaultLanguage();
        CountryCode defaultRegion = prefs.getDefaultRegion();
        prefs.setLastActiveTag(defaultTab, defaultLanguage, defaultRegion);
        repository.resetFeedTypes(language, defaultRegion);
        syncer.refreshLastUpdateTime();
        repository.refreshFeedState(language, defaultRegion);
        viewModel.saveFeedState();
        prefs.setTenant(language);
        prefs.setRegion(defaultRegion);
        home.resetCards();
        // Both ad managers learn of the changed configuration before the pull refresh reloads the
        // feeds.
        searchHelper.onAdConfigChanged();
        tracker.onConfigChanged();
        viewModel.onPullRefresh();
        model.showError();
        model.showSearchBar();
        router.trackLanguageChanged(language);

    }

    void setVisible(boolean b) {
        // Stored even with no listener, so onResume can deliver it later.
        visible = b;
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(visible);
        }
    }

}

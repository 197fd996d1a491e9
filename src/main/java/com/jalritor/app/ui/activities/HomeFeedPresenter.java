/*
 * Presenter for the home card feed: it tracks the active tab in currentTab and fills the
 * CardDataManager and FeedCardPagerAdapter. It reads stored feed timestamps from prefs to choose
 * one of three paths: show the cached page, load a newer stored page through loadFeed, or fetch
 * from articleRepo over the network. Network loads are Completables run on the io scheduler and
 * observed on the main thread, and observer objects call back into methods such as onFeedLoaded
 * and applyItems. Each observer goes through onSelected and into subscriptions, so
 * clearDisposables and selectTab cancel it. onAttached builds feedStore, pager and eventHandler
 * and arms skipNextResume; onResume and onPause then drive staleness checks, playback, ads and
 * syncing.
 */
package com.jalritor.app.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;

import com.jalritor.app.application.InShortsApp;
import com.jalritor.app.database.dao.Feed;
import com.jalritor.app.fcm.FcmUtils;
import com.jalritor.app.paho.ConnectionManager;
import com.jalritor.app.paho.NotificationMqttService;
import com.jalritor.app.ui.customView.cards.BaseCard;
import com.jalritor.app.ui.customView.cards.LoadMoreCard;
import com.jalritor.app.ui.customView.cards.OnboardingCard;
import com.jalritor.app.utils.AuthUtils;
import com.jalritor.app.utils.DateUtils;
import com.jalritor.app.utils.LocationHelper;
import com.jalritor.app.utils.LocationStatusEvent;
import com.jalritor.app.utils.LocationUnavailableEvent;
import com.jalritor.app.utils.NetworkUtils;
import com.jalritor.app.utils.NewsUtils;
import com.jalritor.app.utils.ObjectUtils;
import com.jalritor.app.utils.PermissionUtils;

import app.feed.card.Card;
import app.prefs.AppPreferences;
import app.prefs.NotificationHelper;
import app.prefs.RxBus;
import app.data.AuthorCache;
import app.data.CollectionRepository;
import app.data.ConfigDataRepository;
import app.data.CustomCardRepository;
import app.data.FeedLoader;
import app.data.GlobalDataRepository;
import app.data.NewsFeedLoader;
import app.data.SectionRepository;
import app.data.UserDataRepository;
import app.livescore.LiveScorePoller;
import app.feed.model.CountryCode;
import app.feed.model.FeedType;
import app.feed.model.Language;
import app.feed.model.NewsCategoryHolder;
import app.feed.model.item.AdItem;
import app.feed.model.item.CustomItem;
import app.feed.model.item.FeedContent;
import app.feed.model.item.FeedItem;
import app.feed.model.item.LoadMoreItem;
import app.feed.model.item.NewsItem;
import app.cardpager.adapter.CardPagerAdapter;
import app.cardpager.adapter.FeedCardPagerAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Shares loadInFlight, pullRefresh, scrollDirection and maxSeen across the load paths, so a change
 * to one path can change how another behaves.
 */
public class HomeFeedPresenter extends CardPresenter<PresenterView> {

    /**
     * Created in onAttached from prefs, adRequester and adStore; every adapter position and every
     * position from model.getCurrentPosition indexes into this store.
     */
    CardDataManager feedStore;

    /**
     * The preemptive-fetch and inbox-valid config values are in seconds and are multiplied by this
     * before being compared with millisecond ages, e.g. 600 becomes 600000; the app-side cache
     * time and button display time are used without it.
     */
    private static final long MILLI_TO_SEC = 1000;
    /**
     * Cap handed to the unread counters and message formatters in updateUnreadBadge.
     */
    private static final int MAX_COUNT = 99;
    static boolean firstRun = true;
    LiveScorePoller tracker;
    PageSelectionHandler pager;
    /**
     * A single instance is kept so that removeCallbacks in cancelRefresh matches exactly what
     * scheduleRefresh posted; a fresh method reference each time would not be removed.
     */
    private Runnable refreshRunnable = this::performRefresh;
    ConnectionManager channelManager;
    NewsFeedLoader articleRepo;
    AppPreferences prefs;
    FeedLoader adLoader;
    SectionRepository configStore;
    CollectionRepository statsLogger;
    CustomCardRepository userStore;
    NotificationHelper migrations;
    FeedCardPagerAdapter adapter;
    AuthorCache syncScheduler;
    RxBus eventBus;
    GlobalDataRepository contentSync;
    UserDataRepository pushRegistrar;
    LocationHelper snackbar;
    DeepLinkHandler bannerController;
    HomeActivityEventHandler eventHandler;
    /**
     * Holds the observer of every tracked load; clearing it disposes them, which is how selectTab
     * stops an old tab's results from reaching the new tab.
     */
    private io.reactivex.disposables.CompositeDisposable subscriptions = new io.reactivex.disposables.CompositeDisposable();
    /**
     * Set in onAttached and consumed by the very next onResume, which then skips loadMyFeedIfStale
     * once.
     */
    private boolean skipNextResume = false;
    /**
     * Starts as TOP_STORIES and changes only through setCurrentTab; load choices, titles, unread
     * counts and computeRowsFor all key off its feed type.
     */
    NewsCategoryHolder currentTab = new NewsCategoryHolder(null, FeedType.TOP_STORIES);
    /**
     * Set true before a load is chosen; while it is true, reloadAfterLogin resets the store but
     * starts no second load.
     */
    boolean loadInFlight = false;
    /**
     * When true, onResume skips the staleness check; onPause clears it.
     */
    boolean skipResumeLoad = false;
    /**
     * Picks which swipe limit fetchPage uses and whether it recomputes scrollDirection; most load
     * paths clear it before loading.
     */
    boolean pullRefresh;
    boolean restoreState = false;
    /**
     * Sign of streak (-1, 0 or 1) set by fetchPage and reported with the refresh-shown and
     * refresh-clicked events.
     */
    int scrollDirection = 0;
    /**
     * Largest swipe limit fetchPage has seen; performRefresh sets it back to the configured
     * swipes.
     */
    int maxSeen = 0;
    int streak = 0;
    int currentPage = 0;

    public HomeFeedPresenter(PresenterView view, Context context) {
        super(view, context);
        // This class never assigns the dependency fields such as prefs, articleRepo and adapter
        // itself; this inject call supplies them, so the presenter must be built through this
        // constructor.
        InShortsApp.getInstance().getAppComponent().inject(this);
    }

    /**
     * Puts a loading card for the current feed type into the store, redraws, selects position 0
     * and reports the new current item; the full-refresh paths call it before a network fetch so
     * the spinner card is already showing.
     */
    void refreshFeedView() {
        feedStore.addLoadingItem(currentTab.getFeedType());
        adapter.notifyDataSetChanged();
        model.setItemSelected(0, false);
        model.onFeedItemChanged(currentItem());
    }

    /**
     * Runs from onResume for MY_FEED only, and only when a current feed id is stored and no
     * loadable load-more card is visible. Let delta be the age of the current feed. Below the
     * preemptive window nothing happens. Between the window and the inbox-valid time, a background
     * prefetch runs unless the latest stored feed is itself fresh. Past validity, or with a
     * negative delta, the feed is reloaded. Example with a 600 s window and 3600 s validity: a
     * feed 20 min old (1200000 ms) takes the prefetch branch, and a feed 2 h old takes the expired
     * branch.
     */
    private void loadMyFeedIfStale() {
        FeedType tab = currentTab.getFeedType();

        if (tab != FeedType.MY_FEED) {
            return;
        }

        Language language = prefs.getDefaultLanguage();
        CountryCode region = prefs.getDefaultRegion();

        String feedId = prefs.getCurrentFeedId(language, region);

        if (feedId == null || isLoadingMore()) {
            return;
        }

        pullRefresh = false;
        model.hideFooterImmediately();

        long t0 = prefs.getCurrentFeedTime(language, region);
        long now = System.currentTimeMillis();
        long delta = now - t0;
        long tRefreshUpper = prefs.getConfigPreemptiveFeedFetchTime() * MILLI_TO_SEC;
        long tAppValid = prefs.getConfigInboxValidTime() * MILLI_TO_SEC;

        // A negative delta means the clock is earlier than the stored time, and it is treated like
        // an expired feed.
        if (delta < 0 || delta >= tRefreshUpper) {
            if (delta >= 0 && delta < tAppValid) {
                long t1 = prefs.getLatestFeedTime(language, region);
                long delta1 = now - t1;

                // A stored latest time of 0 or less means there is no newer feed, so the prefetch
                // goes ahead; a latest feed younger than the window makes the prefetch
                // unnecessary.
                if (t1 <= 0 || delta1 < 0 || delta1 >= tRefreshUpper) {
                    // Current feed is still valid; fetch a newer one in the background
                    io.reactivex.Completable feedObservable = articleRepo
                            .loadFeed(tab, language, region, true)
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
                    // The prefetch only refreshes stored data; registering the observer both
                    // through onSelected and in subscriptions lets a tab switch or
                    // clearDisposables cancel it.
                    NoOpObserver prefetchObserver = new NoOpObserver(this);
                    feedObservable.subscribeWith(prefetchObserver);
                    onSelected((io.reactivex.disposables.Disposable) prefetchObserver);
                    subscriptions.add((io.reactivex.disposables.Disposable) prefetchObserver);
                }
            }
            else {
                // Current feed has expired
                long t1 = prefs.getLatestFeedTime(language, region);
                long delta1 = now - t1;

                // Marked before branching so that reloadAfterLogin, if it arrives during this
                // load, does not start another one.
                loadInFlight = true;
                model.hideProgress();

                // A latest feed younger than the window is already stored, so it is shown through
                // loadFeed with the resolved cursor instead of being fetched again.
                if (t1 > 0 && delta1 >= 0 && delta1 < tRefreshUpper) {
                    // A recently fetched feed is available
                    loadFeed(FeedType.MY_FEED, language, region, null);
                }
                else {
                    // Full refresh
                    refreshFeedView();
                    io.reactivex.Completable feedObservable = articleRepo
                            .loadFeed(tab, language, region, false)
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
                    FeedFallbackObserver moreFeedObserver = new FeedFallbackObserver(
                            this, language, region);
                    feedObservable.subscribeWith(moreFeedObserver);
                    onSelected((io.reactivex.disposables.Disposable) moreFeedObserver);
                    subscriptions.add((io.reactivex.disposables.Disposable) moreFeedObserver);
                }
            }
        }
    }

    /**
     * True only when the visible item is a LOAD_MORE card whose isLoadable flag is set; a null
     * current item or any other type gives false.
     */
    private boolean isLoadingMore() {
        FeedItem current = currentItem();
        boolean loadingMore = false;
        if (current != null) {
            if (current.getType() == FeedItem.ItemType.LOAD_MORE && ((LoadMoreItem) current).isLoadable()) {
                loadingMore = true;
            }
        }
        return loadingMore;
    }

    /**
     * Loads whatever the active tab needs. For MY_FEED it checks in order: a fresh cache only
     * shows the up-to-date message and clears loadInFlight, a fresh backup cache loads the stored
     * page, and otherwise a network fetch runs behind a loading card. For other tabs it compares
     * the age of the last category refresh with the app-side cache time.
     */
    private void loadCurrentFeed() {
        loadInFlight = true;
        model.hideProgress();
        FeedType tab = currentTab.getFeedType();
        Language defaultLanguage = prefs.getDefaultLanguage();
        CountryCode defaultRegion = prefs.getDefaultRegion();
        model.hideFooterImmediately();
        // Pending click data is synced on the io scheduler before the load; nothing waits for it
        // to finish.
        clickTracker.syncPending().subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe();

        if (tab == FeedType.MY_FEED) {
            pullRefresh = false;
            if (impressionTracker.isCacheFresh(defaultLanguage, defaultRegion)) {
                loadInFlight = false;
                model.hideProgress();
                showUpToDate(defaultLanguage);
            } else if (impressionTracker.isBackupCacheFresh(defaultLanguage, defaultRegion)) {
                loadFeed(FeedType.MY_FEED, defaultLanguage, defaultRegion, null);
            } else {
                refreshFeedView();
                io.reactivex.Completable feedObservable = articleRepo
                        .loadFeed(tab, defaultLanguage, defaultRegion, false)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
                FeedDefaultObserver observerA = new FeedDefaultObserver(this, defaultLanguage, defaultRegion);
                feedObservable.subscribeWith(observerA);
                onSelected((io.reactivex.disposables.Disposable) observerA);
                subscriptions.add((io.reactivex.disposables.Disposable) observerA);
            }
        } else {
            // A negative age, from a clock set back, fails the lower bound and forces a fetch.
            long timeSinceUse = System.currentTimeMillis() -
                    prefs.getLastCategoryRefreshTime(tab, defaultLanguage, defaultRegion);
            // Bookmarks are always refetched for signed-in users; for other tabs a refresh younger
            // than the cache time only shows the up-to-date message.
            if (timeSinceUse >= 0 && timeSinceUse < prefs.getConfigInboxAppSideCacheTime() &&
                    (tab != FeedType.BOOKMARKS || !AuthUtils.isSignedIn())) {
                showUpToDate(defaultLanguage);
            } else {
                io.reactivex.Completable feedObservable = articleRepo
                        .loadFeed(tab, defaultLanguage, defaultRegion, false)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
                TypedFeedObserver observerB = new TypedFeedObserver(this, tab, defaultLanguage, defaultRegion);
                feedObservable.subscribeWith(observerB);
                onSelected((io.reactivex.disposables.Disposable) observerB);
                subscriptions.add((io.reactivex.disposables.Disposable) observerB);
            }
        }
    }

    /**
     * Migration steps keyed on the stored version code. A code of 0 or less returns before any
     * step. The thresholds add up: a stored 400 runs runMigrations, resetCards and
     * deleteLegacyChannel, while 500 skips resetCards.
     */
    private void resetFeed() {
        int lastVersionCode = prefs.getLastVersionCode();
        if (lastVersionCode <= 0) {
            return;
        }
        contentSync.runMigrations();
        if (lastVersionCode < 403) {
            model.resetCards();
        }
        if (lastVersionCode < 801) {
            migrations.deleteLegacyChannel();
        }
    }

    /**
     * Cancels first so that at most one performRefresh is pending. The configured delay goes
     * straight to postDelayed as milliseconds, with no seconds conversion.
     */
    private void scheduleRefresh() {
        cancelRefresh();
        final long delayMillis = prefs.getConfigNewFeedButtonDisplayTime();
        handler.postDelayed(refreshRunnable, delayMillis);
    }

    /**
     * Restarts onboarding: it hides the bars, clears the district and language flags, inserts the
     * location onboarding card and forces the MY_FEED tab. It clears the onboarding-news flags for
     * English and Hindi and then asks articleRepo for the initial load; the adapter is notified
     * before onFeedItemChanged so the view reads the updated list.
     */
    private void resetFeedTabs() {
        adTracker.trackOnboardingStart();
        model.setBottomBarVisibility(false);
        model.hideTopBar();
        prefs.setHasSelectedDistrict(false);
        prefs.setOnboardingLanguageSelected(false);
        feedStore.addLocationOnboarding();
        adapter.notifyDataSetChanged();
        model.onFeedItemChanged(currentItem());
        setCurrentTab(NewsCategoryHolder.fromFeedType(FeedType.MY_FEED));
        updateTitle();
        model.refreshSearch();
        prefs.setOnboardingNewsLoaded(false, Language.ENGLISH);
        prefs.setOnboardingNewsLoaded(false, Language.HINDI);
        prefs.getDefaultLanguage();
        articleRepo.initialLoad();
    }

    public void stopSync() {
        pushRegistrar.refreshUserData();
    }

    /**
     * A negative position yields null, so every caller checks for null before using the item.
     */
    FeedItem currentItem() {
        final int currentPosition = model.getCurrentPosition();
        return (currentPosition >= 0) ? getItem(currentPosition) : null;
    }

    public NewsCategoryHolder getCurrentTab() {
        return currentTab;
    }

    /**
     * Does nothing without the location permissions. Before onboarding it initialises the location
     * client and fetches through the view; after onboarding it only asks for the last known
     * location.
     */
    public void requestLocation() {
        final String[] locationPermissions = HomeActivity.LOCATION_PERMISSIONS;
        boolean hasPermissions = PermissionUtils.hasPermissions(locationPermissions);

        if (hasPermissions) {
            boolean onboardingCompleted = prefs.isOnboardingCompleted();
            if (!onboardingCompleted) {
                snackbar.initLocationClient(context);
                model.fetchLocation();
            } else {
                snackbar.fetchLastLocationOrNotify();
            }
        }
    }

    public void showProgress() {
        model.showNavigationPage();
    }

    public void startTracking() {
        model.resetCards();
        tracker.refresh();
    }

    /**
     * Runs from refreshRunnable after the delay, or directly; cancelling first keeps a posted copy
     * from running a second time.
     */
    void performRefresh() {
        cancelRefresh();
        model.hideFooter();
        if (scrollDirection >= maxSeen) {
            maxSeen = prefs.getConfigNewFeedButtonSwipes();
        }
        pullRefresh = false;
    }

    /**
     * Below Android O (API 26) the connection manager reconnects in process; from O on,
     * NotificationMqttService is started instead. Existing notifications are cancelled on both
     * paths.
     */
    void createChannels() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            channelManager.reconnect();
        } else {
            context.startService(new Intent(context, NotificationMqttService.class));
        }
        NotificationHelper.cancelAll(context);
    }

    /**
     * Reports the cards-read count and scrollDirection, resets the store, syncs clicks, reloads
     * MY_FEED from stored data with the resolved cursor and jumps to the first card.
     */
    void reloadAfterSync() {
        Language language = prefs.getDefaultLanguage();
        CountryCode region = prefs.getDefaultRegion();

        int feedSize = prefs.getFeedCardsRead(language, region);
        adTracker.trackMyFeedRefreshClicked(feedSize, scrollDirection);
        performRefresh();
        feedStore.reset(true);
        clickTracker.syncPending().subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe();

        loadFeed(FeedType.MY_FEED, language, region, null);
        model.setItemSelected(0, true);
        model.hideProgress();
    }

    /**
     * Before onboarding is complete this restarts onboarding and loads nothing else. Otherwise the
     * tab comes from the persisted last active tag, not from currentTab. selectTab saves the new
     * tag first for this reason.
     */
    public void onPullRefresh() {
        boolean onboardingCompleted = prefs.isOnboardingCompleted();
        if (!onboardingCompleted) {
            resetFeedTabs();
            return;
        }

        Language language = prefs.getDefaultLanguage();
        CountryCode region = prefs.getDefaultRegion();

        FeedType tab = prefs.getLastActiveTag(language, region);
        setCurrentTab(NewsCategoryHolder.fromFeedType(tab));
        updateTitle();

        contentSync.resetFeedTypes(language, region);
        model.hideFooterImmediately();

        long now = System.currentTimeMillis();
        // The use time is stamped now, before the load starts, for the tab being refreshed.
        prefs.setLastCategoryUseTime(now, tab, language, region);
        loadInFlight = true;
        model.hideProgress();

        // The loading card is added here, so loadMyFeed and loadFeedWithTab add none of their own.
        refreshFeedView();

        if (tab == FeedType.MY_FEED) {
            loadMyFeed(language, region);
        } else {
            loadFeedWithTab(tab, language, region);
        }
    }

    /**
     * Clears the stored current feed and zeroes the refresh times of five tabs, which forces the
     * loads below off their cache. Trace: current feed time 0 makes drift in loadMyFeed equal to
     * now, which is past any window. Only a latest feed younger than the window is still loaded
     * from store. A refresh time of 0 fails the lastRefresh > 0 test in loadFeedWithTab, so those
     * tabs fetch.
     */
    public void resetAllFeeds() {
        Language language = prefs.getDefaultLanguage();
        CountryCode region = prefs.getDefaultRegion();

        FeedType tab = prefs.getLastActiveTag(language, region);
        setCurrentTab(NewsCategoryHolder.fromFeedType(tab));
        updateTitle();

        contentSync.resetFeedTypes(language, region);
        model.hideFooterImmediately();

        prefs.setCurrentFeedId(null, language, region);
        prefs.setCurrentFeedTime(0, language, region);

        prefs.setLastCategoryRefreshTime(
                0, FeedType.MY_FEED, language, region);
        prefs.setLastCategoryRefreshTime(
                0, FeedType.ALL_NEWS, language, region);
        prefs.setLastCategoryRefreshTime(
                0, FeedType.TOP_STORIES, language, region);
        prefs.setLastCategoryRefreshTime(
                0, FeedType.TRENDING, language, region);
        prefs.setLastCategoryRefreshTime(
                0, FeedType.BOOKMARKS, language, region);

        refreshFeedView();

        if (tab == FeedType.MY_FEED) {
            loadMyFeed(language, region);
        } else {
            loadFeedWithTab(tab, language, region);
        }

    }

    public void openSettings() {
        model.openSettings();
        adTracker.trackSettingsClicked(model.getActivity());
    }

    /**
     * Despite the local name, the test is the onboarding-completed flag; before onboarding the
     * content page is not shown.
     */
    void updateBanner() {
        boolean isSignedIn = prefs.isOnboardingCompleted();
        if (!isSignedIn) {
            return;
        }
        model.showContentPage();
    }

    public void showBannerIfLoggedIn() {
        boolean isSignedIn = prefs.isOnboardingCompleted();
        if (isSignedIn) {
            model.showContentPage();
        }
    }

    /**
     * Reports the position and the count of unread rows before it, then jumps to the first card.
     */
    public void onItemSelected() {
        int currentPosition = model.getCurrentPosition();
        int rows = computeRowsFor(currentPosition);
        adTracker.trackTopClicked(currentPosition, rows);
        model.setItemSelected(0, true);
        model.hideProgress();
    }

    public void isBannerVisible() {
        model.isTopBarVisible();
    }

    /**
     * The toolbar's refresh button, shown on the first card, refreshes the feed as a pull does.
     */
    public void goBack() {
        onPullRefresh();
    }

    public void onLoggedIn() {
        adTracker.trackLoginSuccess();
        reloadAfterLogin();
    }

    public void onOfflineChanged() {
        prefs.setLearnedAboutTopButton(true);
        model.scrollToTop();
    }

    /**
     * Each display raises both thresholds that canShowPrompt checks. The card threshold rises by
     * 20 from its previous value, not from the current read count, e.g. 10 becomes 30. The session
     * threshold rises by 1.
     */
    void recordArticleOpened() {
        prefs.incrementQuickArticlePugmarkShownCount();
        int prevCards = prefs.getQuickArticlePugmarkCardsCount();
        prefs.setQuickArticlePugmarkCardsCount(prevCards + 20);
        int prevSession = prefs.getQuickArticlePugmarkSessionCount();
        prefs.setQuickArticlePugmarkSessionCount(prevSession + 1);
        adTracker.trackPugmarkDisplayed("instant_article");
    }

    void cancelRefresh() {
        handler.removeCallbacks(refreshRunnable);
    }

    /**
     * Restores the card saved by saveFeedQuery. The news id wins; the custom card id is tried only
     * when the news id is absent or not found, and position 0 is the fallback. Example: news index
     * -1 and a card at 7 give 7.
     */
    void restoreScrollPosition() {
        Language language = prefs.getDefaultLanguage();
        CountryCode region = prefs.getDefaultRegion();
        FeedType feedType = currentTab.getFeedType();

        String lastNewsId = prefs.getLastActiveNewsId(feedType, language, region);
        String lastCardId = prefs.getLastActiveCustomCardHashId(feedType, language, region);
        int newsIndex = -1, cardIndex = -1;
        if (!TextUtils.isEmpty(lastNewsId)) {
            newsIndex = feedStore.getNewsPosition(lastNewsId);
        }
        if (newsIndex < 0 && !TextUtils.isEmpty(lastCardId)) {
            cardIndex = feedStore.indexOfCustom(lastCardId);
        }
        int jumpIndex = newsIndex >= 0 ? newsIndex : cardIndex >= 0 ? cardIndex : 0;
        model.setItemSelected(jumpIndex, false);
        model.hideProgress();
    }

    /**
     * Acts only on a visible LOAD_MORE card: a loadable one reruns loadCurrentFeed, and any other
     * one fetches a page, passing the current feed id only for MY_FEED.
     */
    void loadMore() {
        final FeedItem visible = currentItem();

        if (visible != null && visible.getType() == FeedItem.ItemType.LOAD_MORE) {
            if (((LoadMoreItem) visible).isLoadable()) {
                loadCurrentFeed();
            } else {
                FeedType feed = currentTab.getFeedType();
                Language language = prefs.getDefaultLanguage();
                CountryCode region = prefs.getDefaultRegion();
                final String feedId = feed == FeedType.MY_FEED ? prefs.getCurrentFeedId(language, region) : null;
                loadFeedIfNeeded(feed, language, region, feedId);
            }
        }
    }

    public void saveFeedState() {
        Language language = prefs.getDefaultLanguage();
        CountryCode region = prefs.getDefaultRegion();

        prefs.setLastAppUsedAtNow(language, region);
    }

    /**
     * Saves the position through loadPage with offset 1; onPause calls it so restoreScrollPosition
     * has something to read.
     */
    void loadFirstPage() {
        int pageIndex = 1;
        loadPage(pageIndex);
    }

    /**
     * Connectivity decides which state the load-more card shows: failure when connected, no
     * internet otherwise.
     */
    void showError() {
        boolean connected = NetworkUtils.isConnected(InShortsApp.getInstance());
        if (connected) {
            setLoadMoreState(LoadMoreItem.LoadState.STATE_FAILURE);
        } else {
            setLoadMoreState(LoadMoreItem.LoadState.STATE_NO_INTERNET);
        }
    }

    /**
     * Only checked while the full-story hint is unlearned; true when the visible news item has an
     * empty title.
     */
    boolean isNewsEmpty() {
        boolean learned = prefs.hasLearnedAboutFullStory();
        boolean empty = false;
        if (!learned) {
            final FeedItem visible = currentItem();
            empty = (visible != null) &&
                    (visible.getType() == FeedItem.ItemType.NEWS) &&
                    (TextUtils.isEmpty((((NewsItem) visible).getFeed().entity.getTitle())));
        }
        return empty;
    }

    /**
     * The prompt is allowed only if fewer than 2 have been shown and news read and sessions have
     * both reached the thresholds from recordArticleOpened. The visible item must also be news
     * with a non-empty title. Example: shown once, threshold 30, 25 read gives false.
     */
    boolean canShowPrompt() {
        int shown = prefs.getQuickArticlePugmarkShownCount();
        if (shown >= 2) {
            return false;
        }
        int cards = prefs.getQuickArticlePugmarkCardsCount();
        if (prefs.getNumNewsRead() < cards) {
            return false;
        }
        int session = prefs.getQuickArticlePugmarkSessionCount();
        if (prefs.getSessionCount() < session) {
            return false;
        }
        final FeedItem visible = currentItem();
        return !((visible == null) ||
                (visible.getType() != FeedItem.ItemType.NEWS) ||
                (TextUtils.isEmpty((((NewsItem) visible).getFeed().entity.getTitle()))));
    }

    /**
     * Passing false means the early return in fetchPage never applies here.
     */
    void refreshList() {
        boolean loadMore = false;
        fetchPage(loadMore);
    }

    void refreshCurrentFeed() {
        Language language = prefs.getDefaultLanguage();
        CountryCode region = prefs.getDefaultRegion();

        // The isBackupCacheFresh result decides: true shows the refresh prompt through fetchPage,
        // false runs performRefresh.
        boolean stale = impressionTracker.isBackupCacheFresh(language, region);
        if (stale) {
            refreshList();
        } else {
            performRefresh();
        }
    }

    /**
     * The override flag forces updateUnreadBadge to show a message even off a multiple of 5 and
     * with a zero count.
     */
    void onPageSelected() {
        int position = model.getCurrentPosition();
        boolean override = true;
        updateUnreadBadge(position, override);
    }

    /**
     * Acts only after onboarding and with location permissions; it initialises the client, then
     * asks for the last location.
     */
    public void announceConnectivity() {
        boolean onboarding = prefs.isOnboardingCompleted();
        if (!onboarding) {
            return;
        }

        final String[] locationPermissions = HomeActivity.LOCATION_PERMISSIONS;
        boolean hasPermissions = PermissionUtils.hasPermissions(locationPermissions);

        if (hasPermissions) {
            snackbar.initLocationClient(context);
            snackbar.fetchLastLocationOrNotify();
        }
    }

    void updateTitle() {
        Language language = prefs.getDefaultLanguage();
        CountryCode region = prefs.getDefaultRegion();
        setTitleFor(currentTab, language, region);
        model.hideProgress();
    }

    /**
     * On the content page playback stops; on the full story the close is reported and comments
     * collapse. The resume flags are cleared and the position is saved, then playback pauses, the
     * last-used time, user meta and clicks are synced, and live-score polling is cancelled.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (model.isContentPageSelected()) {
            model.hideTopBar();
            adapter.stopCurrent();
        } else if (model.isFullStoryPageSelected()) {
            trackFullStoryClosed();
            model.collapseComments();
        }
        adLoader.syncLastSyncTime();
        skipResumeLoad = false;
        restoreState = false;
        loadFirstPage();
        adapter.pauseAll();
        prefs.setLastAppUsedAtNow(prefs.getDefaultLanguage(), prefs.getDefaultRegion());
        pushRegistrar.syncMeta();
        eventBus.post(new GlobalDataRepository.Holder());
        clickTracker.syncPending().subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe();
        tracker.cancelPolling();
    }

    /**
     * Mirrors onPause: on the content page an ad is requested for the visible item and playback
     * restarts; on the full story its open is reported. After onboarding, config reset and ad
     * fetches run. The staleness check runs unless skipped, and live scores are refreshed last.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (restoreState) {
            model.setBottomBarVisibility(false);
        }
        FeedItem item = currentItem();
        if (model.isContentPageSelected()) {
            requestAd(item, model.getCurrentPosition(), model.getActivity());
            adapter.startCurrent();
        } else if (model.isFullStoryPageSelected()) {
            adTracker.onFullStoryOpened(model.getActivity());
            model.expandComments();
        }
        if (model.isContentPageSelected()) {
            adapter.resumeAll();
        }
        if (prefs.isOnboardingCompleted()) {
            eventBus.post(new ConfigDataRepository.ConfigResetEvent());
            adRequester.fetchAds();
            adStore.fetchAds();
        }
        // The first resume after onAttached skips the staleness check
        if (skipNextResume) {
            skipNextResume = false;
        } else if (!skipResumeLoad && prefs.isOnboardingCompleted()) {
            loadMyFeedIfStale();
        }
        tracker.refresh();
    }

    @Override
    public int getAdCount() {
        // The count covers every item in the store, not just ads; loadAdAt uses it as its upper
        // bound.
        return feedStore.getItems().size();
    }

    @Override
    public CardPagerAdapter getAdViewAdapter() {
        return adapter;
    }

    /**
     * Reports only when the visible item is news; the three trailing arguments are always null
     * here.
     */
    void trackFullStoryClosed() {
        final FeedItem visible = currentItem();
        if ((visible != null) && (FeedItem.ItemType.NEWS == visible.getType())) {
            String feedType = NewsUtils.getNewsType(((NewsItem) visible).getFeed().entity);
            adTracker.trackFullStoryClosed(feedType, null, null, null);
        }
    }

    boolean isUnreadNews() {
        final FeedItem visible = currentItem();
        return (visible != null) &&
                (visible.getType() == FeedItem.ItemType.NEWS) &&
                !prefs.hasLearnedAboutFullStory();
    }

    /**
     * The store is reset and the bottom bar shown even when a load is in flight; only the reload
     * is skipped then. Saving a null news id and a null card id makes restoreScrollPosition fall
     * back to position 0.
     */
    void reloadAfterLogin() {
        feedStore.reset(true);
        model.setBottomBarVisibility(true);
        if (loadInFlight) {
            return;
        }
        FeedType feed = currentTab.getFeedType();
        saveFeedQuery(feed, null);
        saveFeedState();
        loadCurrentFeed();
    }

    public void dismissPrompt() {
        pager.begin();
    }

    public void bindLocation() {
        String[] locationPermissions = HomeActivity.LOCATION_PERMISSIONS;
        boolean permissionsOk = PermissionUtils.hasPermissions(locationPermissions);
        if (permissionsOk) {
            snackbar.initLocationClient(context);
            snackbar.checkLocationSettings2(context);
        }
    }

    /**
     * Chooses the MY_FEED source from drift, the age of the current feed, and the age of the
     * latest feed. Below the window the stored page is shown with the current id as both ids.
     * Within validity, a fresh latest feed is loaded; otherwise the stored page shows while
     * FeedLoadObserver fetches. Past validity, a fresh latest feed loads, else FeedRetryObserver
     * fetches. Example with 600 s and 3600 s: drift 900000 ms and latest 30 min old show the old
     * page and then fetch.
     */
    private void loadMyFeed(Language language, CountryCode region) {
        pullRefresh = false;
        long now = System.currentTimeMillis();
        String latestFeedId = prefs.getCurrentFeedId(language, region);
        long drift = now - prefs.getCurrentFeedTime(language, region);
        long t1 = prefs.getLatestFeedTime(language, region);
        long delta1 = now - t1;
        long tRefreshUpper = prefs.getConfigPreemptiveFeedFetchTime() * MILLI_TO_SEC;
        long tAppValid = prefs.getConfigInboxValidTime() * MILLI_TO_SEC;

        if (drift >= 0 && drift < tRefreshUpper) {
            loadFeed(FeedType.MY_FEED, language, region, latestFeedId, latestFeedId);
        } else if (drift >= 0 && drift < tAppValid) {
            if (t1 > 0 && delta1 >= 0 && delta1 < tRefreshUpper) {
                loadFeed(FeedType.MY_FEED, language, region, latestFeedId);
            } else {
                // The current page is shown first, with a null new id, so the user has cards while
                // the fetch below runs.
                loadFeed(FeedType.MY_FEED, language, region,
                        null, latestFeedId);
                loadInFlight = true;
                model.hideProgress();
                io.reactivex.Completable feedObservable = articleRepo
                        .loadFeed(FeedType.MY_FEED, language, region, false)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
                FeedLoadObserver loadObserver = new FeedLoadObserver(
                        this, language, region, latestFeedId);
                feedObservable.subscribeWith(loadObserver);
                onSelected((io.reactivex.disposables.Disposable) loadObserver);
                subscriptions.add((io.reactivex.disposables.Disposable) loadObserver);
            }
        } else if (t1 > 0 && delta1 >= 0 && delta1 < tRefreshUpper) {
            loadFeed(FeedType.MY_FEED, language, region, latestFeedId);
        } else {
            io.reactivex.Completable feedObservable = articleRepo
                    .loadFeed(FeedType.MY_FEED, language, region, false)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
            FeedRetryObserver observer = new FeedRetryObserver(
                    this, language, region, latestFeedId);
            feedObservable.subscribeWith(observer);
            onSelected((io.reactivex.disposables.Disposable) observer);
            subscriptions.add((io.reactivex.disposables.Disposable) observer);
        }
    }

    /**
     * The only place currentTab changes; each change reports the tab name to the tracker.
     */
    private void setCurrentTab(NewsCategoryHolder category) {
        currentTab = category;
        String title = category.getFeedName();
        adTracker.trackCategoryChanged(title);
    }

    /**
     * The saved custom card id is the custom item's article title, and the news id comes from
     * findNewsNear with the given offset. restoreScrollPosition looks these values up later.
     */
    private void loadPage(int offset) {
        int position = model.getCurrentPosition();
        FeedItem item = feedStore.getItem(position);
        String cardHashId = item != null && FeedItem.ItemType.CUSTOM == item.getType()
                ? ((CustomItem) item).getArticle().getTitle() : null;
        Feed feed = feedStore.findNewsNear(position, offset);
        String newsHashId = feed != null ? feed.getHashId() : null;
        saveFeedQuery(currentTab.getFeedType(), newsHashId, cardHashId);
    }

    public FeedItem getItem(int position) {
        return feedStore.getItem(position);
    }

    /**
     * Persists MY_FEED with the new feed id, which also clears the stored custom card id, then
     * syncs the last sync time.
     */
    void switchToMyFeed(String newFeedId) {
        FeedType myFeed = FeedType.MY_FEED;
        saveFeedQuery(myFeed, newFeedId);
        adLoader.syncLastSyncTime();
    }

    /**
     * Order matters: skipNextResume is armed, helpers are built and feedStore exists, migrations
     * run, then feed state is refreshed. After that the push token, notification channels and live
     * scores are set up, and a delayed user-data fetch is scheduled.
     */
    @Override
    public void onAttached() {
        super.onAttached();

        // Makes the first onResume after onAttached skip the staleness check, since it has just
        // synced.
        skipNextResume = true;
        bannerController = new DeepLinkHandler(this);

        feedStore = new CardDataManager(prefs, adRequester, adStore);
        pager = new PageSelectionHandler(this);

        eventHandler = new HomeActivityEventHandler(this, eventBus);

        // A stored version different from 804 runs resetFeed and then marks the current version.
        // The mark is written even when resetFeed returned early, so the next start skips this
        // step.
        if (804 != prefs.getLastVersionCode()) {
            resetFeed();
            prefs.setLastVersionCodeToCurrent();
        }

        Language language = prefs.getDefaultLanguage();
        CountryCode region = prefs.getDefaultRegion();
        // Only a launch count of exactly 1 switches the default feed to MY_FEED.
        if (InShortsApp.getInstance().getLaunchCount() == 1) {
            contentSync.switchToMyFeed(language, region);
        }
        contentSync.refreshFeedState(language, region);

        FcmUtils.fetchTokenAndRegister(context);
        createChannels();
        tracker.refresh();

        // Delayed 5 s after onAttached. The Handler posts to the looper of the thread that calls it.
        new Handler().postDelayed(() -> pushRegistrar.getUserData()
                .onErrorResumeNext(io.reactivex.Observable.empty()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(), 5000L);
    }

    @Override
    public void clearDisposables() {
        super.clearDisposables();
        // Clearing disposes every tracked load; live-score polling is cancelled separately because
        // it is not one of them.
        subscriptions.clear();
        tracker.cancelPolling();
    }

    public int findItemById(String id) {
        return feedStore.getCustomPosition(id);
    }

    /**
     * Uses the preemptive window, converted to milliseconds, not the app-side cache time that
     * loadCurrentFeed uses. A stored refresh above 0 and younger than the window loads stored
     * data, except bookmarks for a signed-in user. Everything else goes to the network through
     * TypedFeedRetryObserver.
     */
    private void loadFeedWithTab(FeedType tab, Language language, CountryCode region) {
        long now = System.currentTimeMillis();
        long lastRefresh = prefs.getLastCategoryRefreshTime(tab, language, region);
        long timeSinceRefresh = now - lastRefresh;
        long validCategory = prefs.getConfigPreemptiveFeedFetchTime() * MILLI_TO_SEC;

        if (lastRefresh > 0 && timeSinceRefresh >= 0 && timeSinceRefresh < validCategory &&
                (tab != FeedType.BOOKMARKS || !AuthUtils.isSignedIn())) {
            loadFeed(tab, language, region);
        } else {
            io.reactivex.Completable feedObservable = articleRepo
                    .loadFeed(tab, language, region, false)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
            TypedFeedRetryObserver observer = new TypedFeedRetryObserver(
                    this, tab, language, region);
            feedObservable.subscribeWith(observer);
            onSelected((io.reactivex.disposables.Disposable) observer);
            subscriptions.add((io.reactivex.disposables.Disposable) observer);
        }
    }

    /**
     * TRENDING always reports 0 rows; other tabs count the unread items before the position.
     */
    int computeRowsFor(int position) {
        FeedType feed = currentTab.getFeedType();
        int rows = 0;
        if (FeedType.TRENDING != feed) {
            rows = feedStore.countUnreadBefore(position);
        }
        return rows;
    }

    /**
     * When the visible card was the onboarding loader, the new page is appended, the onboarding
     * item is trimmed and onboarding is marked complete. Trimming happens before the adapter is
     * notified so the adapter never draws the stale list. The view then jumps to 0, shows the
     * bottom bar and updates paging.
     */
    void applyItems(List<FeedContent> parts) {
        boolean skipFirst = false;
        final FeedItem visible = currentItem();
        if ((visible != null) &&
                (FeedItem.ItemType.LOAD_ONBOARDING == visible.getType())) {
            skipFirst = true;
        }
        feedStore.appendPage(parts);
        if (skipFirst) {
            feedStore.trimOnboarding();
            prefs.setOnboardingCompleted(true);
        }
        adapter.notifyDataSetChanged();
        if (skipFirst) {
            model.setItemSelected(0, false);
            model.hideProgress();
            model.setBottomBarVisibility(true);
            model.updatePaging();
        }
        model.onFeedItemChanged(currentItem());
    }

    /**
     * With loadMore set, no selection and position 0, nothing happens. Otherwise it schedules the
     * delayed refresh, shows the footer and picks the default or configured swipe limit according
     * to pullRefresh.
     */
    private void fetchPage(boolean loadMore) {
        if (loadMore && !feedStore.hasSelection() &&
                model.getCurrentPosition() == 0) {
            return;
        }
        scheduleRefresh();
        model.showFooter();
        int limit;
        if (pullRefresh) {
            limit = prefs.getConfigNewFeedButtonSwipesDefault();
        } else {
            limit = prefs.getConfigNewFeedButtonSwipes();
        }
        if (pullRefresh) {
            int delta = streak;
            // Only the sign of streak is kept, e.g. -40 gives -1, 0 gives 0 and 12 gives 1.
            scrollDirection = delta == 0 ? 0 : delta < 0 ? -1 : 1;
        }
        // maxSeen only grows here, e.g. 5 with a limit of 8 becomes 8.
        if (limit > maxSeen) maxSeen = limit;
        pullRefresh = false;
        adTracker.trackMyFeedRefreshShown(scrollDirection);
    }

    /**
     * Steps in order: the old tab's loads are disposed, and the tag is persisted because
     * onPullRefresh reads the tab back from prefs. The store is reset before the refresh adds its
     * loading card.
     */
    void selectTab(NewsCategoryHolder category) {
        setCurrentTab(category);
        subscriptions.clear();
        clickTracker.syncPending().subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe();
        FeedType tab = category.getFeedType();
        Language language = prefs.getDefaultLanguage();
        CountryCode region = prefs.getDefaultRegion();
        prefs.setLastActiveTag(tab, language, region);
        feedStore.reset(true);
        onPullRefresh();
    }

    void loadFeed(FeedType tab, Language language, CountryCode region, String newFeedId) {
        // The previous id is the cursor articleRepo resolves for this language and region.
        loadFeed(tab, language, region, newFeedId, articleRepo.resolveCursor(language, region));
    }

    /**
     * updateState true replaces the list through setItems; false merges through mergeAndSet. A
     * null list becomes empty before either runs.
     */
    private void appendOrReplaceItems(List<FeedContent> parts, boolean updateState) {
        if (parts == null) {
            // Treat a missing list as an empty feed
            parts = new ArrayList<>();
        }

        FeedType tab = currentTab.getFeedType();
        if (updateState) {
            feedStore.setItems(parts, tab);
        }
        else {
            feedStore.mergeAndSet(parts, tab);
        }
        adapter.notifyDataSetChanged();
        model.onFeedItemChanged(currentItem());
    }

    void loadFeed(FeedType tab, Language language, CountryCode region) {
        loadFeed(tab, language, region, null, null);
    }

    /**
     * TopicResultObserver gets the page together with newFeedId; this subscription uses whatever
     * scheduler loadFeedPage supplies and is not added to subscriptions.
     */
    private void loadFeed(FeedType tab, Language language, CountryCode region, String newFeedId, String prevFeedId) {
        articleRepo.loadFeedPage(tab, language, region, prevFeedId)
                .subscribe(new TopicResultObserver(this, newFeedId));
    }

    private void saveFeedQuery(FeedType tab, String newFeedId) {
        saveFeedQuery(tab, newFeedId, null);
    }

    /**
     * Stores the tab, news id and custom card id per language and region; a null argument
     * overwrites the saved value.
     */
    private void saveFeedQuery(FeedType tab, String newFeedId, String feedId) {
        Language language = prefs.getDefaultLanguage();
        CountryCode region = prefs.getDefaultRegion();
        prefs.setLastActiveTag(tab, language, region);
        prefs.setLastActiveNews(tab, newFeedId, language, region);
        prefs.setLastActiveCustomCardHashId(tab, feedId, language, region);
    }

    /**
     * The store returns the loader's index, or a negative number when there is none; the card is
     * rebound only if the view at that index is an OnboardingCard.
     */
    void setOnboardingLoaderState(LoadMoreItem.LoadState state) {
        int index = feedStore.setLoadOnboardingState(state);
        if (index >= 0) {
            BaseCard statusCard = model.getCard(index);
            if (statusCard instanceof OnboardingCard) {
                ((OnboardingCard) statusCard).bindState();
            }
        }
    }

    /**
     * The visible item is captured first so updateCurrentFeed can tell whether it changed. An
     * empty result shows the error state, except on BOOKMARKS and UNREAD, where empty is valid and
     * still replaces or merges the list.
     */
    void onFeedLoaded(List<FeedContent> data, boolean updateState) {
        final FeedItem visible = currentItem();
        boolean noData = data.isEmpty();
        noData = noData &&
                currentTab.getFeedType() != FeedType.BOOKMARKS &&
                currentTab.getFeedType() != FeedType.UNREAD;
        if (noData) {
            showError();
        } else {
            appendOrReplaceItems(data, updateState);
        }
        updateCurrentFeed(visible, model.getActivity());
    }

    /**
     * Fetches one page for the tab and feed id on the io scheduler and delivers it on the main
     * thread to ListSubscriber, tracked so tab switches cancel it.
     */
    void loadFeedIfNeeded(FeedType tab, Language language, CountryCode region, String feedId) {
        io.reactivex.Observable<List<FeedContent>> feedSingle = articleRepo
                .fetchFeed(tab, language, region, feedId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        ListSubscriber observer = new ListSubscriber(this);
        feedSingle.subscribeWith(observer);
        onSelected((io.reactivex.disposables.Disposable) observer);
        subscriptions.add((io.reactivex.disposables.Disposable) observer);
    }

    void setItems(List<FeedContent> parts) {
        FeedType tab = currentTab.getFeedType();
        feedStore.load(parts, tab);
        adapter.notifyDataSetChanged();
        model.onFeedItemChanged(currentItem());
    }

    /**
     * Out-of-range indexes and non-ad items are ignored. A replacement is requested only for a
     * pinned ad with an item whose reuse flag is true; a null flag counts as false.
     */
    void loadAdAt(int adIndex) {
        if (adIndex >= 0 && adIndex < getAdCount()) {
            FeedItem visible = getItem(adIndex);
            if (visible != null && visible.getType() == FeedItem.ItemType.AD) {
                Card card = ((AdItem) visible).getAd();
                // Swap a pinned ad whose view has not loaded yet for a fresh one
                if (card.isPinned() && card.getItem() != null
                        && ObjectUtils.orDefault(card.getItem().getReuse(), false)) {
                    Card newAd = adRequester.getAdForPosition(card.getItem(), adIndex);
                    // A null replacement leaves the existing ad in place.
                    if (newAd != null) {
                        feedStore.swapAd(newAd, card, adIndex);
                    }
                }
            }
        }
    }

    /**
     * Only acts on the content page. A null previous item always gets an ad request; a different
     * item first hides the top bar; the same item requests nothing.
     */
    void updateCurrentFeed(FeedItem prevItem, Activity activity) {
        boolean active = model.isContentPageSelected();
        if (!active) {
            return;
        }
        final FeedItem visible = currentItem();
        int currentPosition = model.getCurrentPosition();
        if (visible == null) {
            return;
        }
        if (prevItem == null) {
            requestAd(visible, currentPosition, activity);
        } else if (!FeedItem.isSameItem(prevItem, visible)) {
            model.hideTopBar();
            requestAd(visible, currentPosition, activity);
        }
    }

    public int findItemByKey(String cardHashId) {
        return feedStore.indexOfCustom(cardHashId);
    }

    private void showUpToDate(Language language) {
        String message = ObjectUtils.getLocalizedString(context, language, com.jalritor.app.R.string.feed_up_to_date);
        model.showMessage(message);
    }

    void setLoadMoreState(LoadMoreItem.LoadState state) {
        int index = feedStore.setLoadMoreState(state);
        if (index >= 0) {
            BaseCard statusCard = model.getCard(index);
            if (statusCard instanceof LoadMoreCard) {
                ((LoadMoreCard) statusCard).bindState();
            }
        }
    }

    /**
     * A null label becomes an empty title, so the view is never handed null.
     */
    private void setTitleFor(NewsCategoryHolder category, Language language, CountryCode regionCode) {
        String feedName = category.getLabel(context, language);
        if (feedName == null) {
            feedName = "";
        }
        model.setFeedTabTitle(feedName);
    }

    /**
     * Only for news items, and only on positions divisible by 5 unless forced: position 10 shows,
     * 7 only when forced. On UNREAD, items newer than the start of today below the position are
     * counted first, capped at 99; with none, it falls back to the plain unread count. A zero
     * count shows only when forced. A null message from the formatter shows nothing.
     */
    void updateUnreadBadge(int position, boolean amChange) {
        FeedItem current = model.getCurrentFeedItem();
        if (current == null) {
            return;
        }
        if (FeedItem.ItemType.NEWS == current.getType()) {
            boolean divisible = position % 5 == 0;
            if (divisible || amChange) {
                Language defaultLanguage = prefs.getDefaultLanguage();
                if (FeedType.UNREAD == currentTab.getFeedType()) {
                    Date time = new Date();
                    Date startOfDay = DateUtils.startOfDay(time);
                    long todayTime = startOfDay.getTime();
                    int newCount = feedStore.countUnreadBelowNewer(position, todayTime, MAX_COUNT);
                    if (newCount >= 1) {
                        String message = ObjectUtils.formatNewCount(newCount, MAX_COUNT, defaultLanguage);
                        if (message != null) {
                            model.showMessage(message);
                        }
                    } else {
                        int count = feedStore.countUnread(position, MAX_COUNT);
                        if (count > 0 || amChange) {
                            String message = ObjectUtils.formatUnreadCount(count, MAX_COUNT, defaultLanguage);
                            if (message != null) {
                                model.showMessage(message);
                            }
                        }
                    }
                } else {
                    int count = feedStore.countUnread(position, MAX_COUNT);
                    if (count > 0 || amChange) {
                        String message = ObjectUtils.formatUnreadCount(count, MAX_COUNT, defaultLanguage);
                        if (message != null) {
                            model.showMessage(message);
                        }
                    }
                }
            }
        }
    }

    public int findItemIndex(String id) {
        return feedStore.getNewsPosition(id);
    }

    /**
     * Looks up the ad's position near the given index in the store.
     */
    public int getAdPosition(AdItem adItem, int position) {
        return feedStore.indexOfAdNear(adItem, position);
    }

    public int insertAd(AdItem adItem, int position) {
        return feedStore.indexOfAdNear(adItem, position);
    }

    /**
     * An enabled event registers the location and hides the status; a disabled one before
     * onboarding tries the last location. Updates are stopped in every case.
     */
    public void onLocationChanged(LocationStatusEvent event) {
        if (event.enabled) {
            model.onLocationRegistered();
            model.showStatus(false, false);
        } else if (!prefs.isOnboardingCompleted()) {
            snackbar.fetchLastLocation();
        }
        snackbar.stopLocationUpdates();
    }

    /**
     * Failures are only reported to the user before onboarding, with a localised message in the
     * default language.
     */
    public void onLocationFailed(LocationUnavailableEvent event) {
        if (!prefs.isOnboardingCompleted()) {
            model.showStatus(false, false);
            Language language = prefs.getDefaultLanguage();
            String message = ObjectUtils.getLocalizedString(context, language, com.jalritor.app.R.string.location_failed);
            model.showMessage(message);
        }
    }
}

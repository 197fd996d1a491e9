/*
 * Presents paged search or topic results as swipeable cards and mixes ads and live updates into
 * the adapter. loadNextPage picks one of three repository calls, or reuses a first page cached in
 * static fields. The pages arrive on the main thread through SearchResultObserver, with each
 * subscription handed to onSelected. onAttached subscribes to an app-wide event bus and sends each
 * event type to a handler that changes the adapter. Most of these handlers then call
 * notifyDataSetChanged. Lifecycle callbacks time the visit, fetch ads once onboarding is done, and
 * request an ad for the card in focus.
 */
package com.jalritor.app.ui.activities;

import android.content.Context;

import com.jalritor.app.application.InShortsApp;
import com.jalritor.app.database.dao.Feed;
import com.jalritor.app.utils.CrashLogger;
import com.jalritor.app.utils.ThrottledListLoader;
import com.jalritor.app.utils.ObjectUtils;
import com.jalritor.app.utils.ImagePreloader;
import com.jalritor.app.utils.NewsUtils;

import app.feed.card.Card;
import app.feed.card.StoredCard;
import app.feed.card.NativeAdPayload;
import app.prefs.RxBus;
import app.prefs.AppPreferences;
import app.data.GlobalDataRepository;
import app.data.FeedLoader;
import app.data.CardRepository;
import app.data.FeedRepository;
import app.data.UserDataRepository;
import app.data.ConfigDataRepository;
import app.model.ChannelInfo;
import app.model.LabelHolder;
import app.model.ScoreSnapshot;
import app.model.TagHolder;
import app.feed.model.item.AdItem;
import app.feed.model.item.FeedItem;
import app.feed.model.item.FeedContent;
import app.feed.model.item.CustomItem;
import app.feed.model.item.NewsItem;
import app.feed.model.CountryCode;
import app.feed.model.Language;
import app.feed.model.NewsContent;
import app.livescore.LiveScorePoller;
import app.cardpager.adapter.CardPagerAdapter;
import app.cardpager.adapter.FeedAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class SearchResultViewModel extends CardPresenter<SearchResultView> {

    /**
     * These four static fields form a one-page result cache that every instance shares. It is used
     * only when the cached list is non-empty, its key equals searchKeyword and pendingPage is at
     * least page. flushPendingRequest empties it.
     */
    static List<FeedContent> pendingItems;
    static String pendingKey;
    static int pendingPage;
    static int pendingPageSize;
    String query;
    String tabId;
    String title;
    String subtitle;
    String category;
    String searchKeyword;
    String tenant;
    String sourceTag;
    String topic;
    String selectedId;
    int page = 1;
    int totalPages;
    int initialPage = 1;
    int pageIndex = 1;
    long lastResumeTime;
    /**
     * Set once a NEWS or CUSTOM card has been loaded in loadCurrentItem, so that
     * ensureCurrentLoaded does not load again.
     */
    boolean pageShown;
    boolean hasMore;
    int lastPosition;
    int backSwipeCount;
    FeedAdapter adapter;
    ContentPagerAdapter chrome;
    RxBus eventSource;
    ThrottledListLoader adTracker2;
    FeedRepository feedRepository;
    UserDataRepository eventBus;
    GlobalDataRepository globalRepo;
    AppPreferences settings;
    FeedLoader ads;

    ImagePreloader positionListener;
    SearchIntentHandler intentHandler;

    public SearchResultViewModel(SearchResultView searchResultActivity, Context context) {
        super(searchResultActivity, context);
        InShortsApp.getInstance().getAppComponent().inject(this);
    }

    /**
     * Runs when a ChannelInfo event arrives, once the primary ads have changed. When no activity
     * is started, the resolved selection is -1, the ads are set without a selection and nothing is
     * re-selected. Otherwise the item that was selected is looked up again after the ads are
     * inserted, because its index may have shifted. News is found by feed name, custom cards by
     * article title and ads by the ad item itself. The item is selected again without animation,
     * and an ad is requested for whatever card is current.
     */
    private void restoreSelection() {
        int selectedIndex = model.getCurrentPosition();
        // The item is read before setAds changes the adapter, so it is still the card the user was
        // looking at.
        FeedItem selectedItem = getItemAt(selectedIndex);
        List<Card> queueSnapshot = adRequester.getPrimaryAds();
        int resolvedSelection = InShortsApp.getInstance().isAnyActivityStarted() ? selectedIndex : -1;
        adapter.setAds(queueSnapshot, resolvedSelection);
        adapter.notifyDataSetChanged();
        if (selectedItem != null && resolvedSelection >= 0) {
            int newIndex = -1;
            if (selectedItem.getType() == FeedItem.ItemType.NEWS) {
                newIndex = adapter.indexOfNews(((NewsItem) selectedItem).getFeed().entity.getName());
            } else if (selectedItem.getType() == FeedItem.ItemType.CUSTOM) {
                newIndex = adapter.indexOfCustom(((CustomItem) selectedItem).getArticle().getTitle());
            } else if (selectedItem.getType() == FeedItem.ItemType.AD) {
                newIndex = adapter.indexOfAd((AdItem) selectedItem);
            }
            if (newIndex >= 0) {
                model.setItemSelected(newIndex, false);
            }
            FeedItem selectedDisplayItem = model.getCurrentFeedItem();
            if (selectedDisplayItem != null) {
                requestAd(selectedDisplayItem, model.getCurrentPosition(), model.getActivity());
            }
        }
    }

    private void resetAdapter() {
        this.adapter.refreshAll();
    }

    /**
     * The preview payload of the current news card is read before and after updateStackAd, and the
     * two references are compared. Only a payload that changed is marked shown and tracked. A card
     * that is not news, or a payload that stays the same or becomes null, produces no tracking.
     * Any exception is logged, so the event subscription stays alive.
     */
    private void onStackAdFetched() {
        try {
            FeedItem displayItem = this.model.getCurrentFeedItem();
            NativeAdPayload nativeAdPayload = null;
            NewsItem newsItem = null;
            if (displayItem != null && displayItem.getType() == FeedItem.ItemType.NEWS) {
                newsItem = (NewsItem) displayItem;
            }
            NativeAdPayload previousPayload = newsItem != null ? newsItem.getPreviewData() : null;
            int selectedIndex = this.model.getCurrentPosition();
            this.adapter.updateStackAd(selectedIndex);
            if (newsItem != null) {
                nativeAdPayload = newsItem.getPreviewData();
            }
            if (nativeAdPayload != null && nativeAdPayload != previousPayload) {
                this.adStore.markAdShown(nativeAdPayload);
                NewsContent newsMeta = newsItem.getContent();
                this.adTracker.trackStackAdView(newsMeta.getId(), selectedIndex);
            }
        } catch (Exception e) {
            CrashLogger.logErrorException("SearchResultActivityVM", "exception in processStackAdFetchCompleteEvent", e);
        }
    }

    /**
     * Replays the cached page as if it had been fetched, with the cached page number and size, a
     * zero count and an empty second list. The static cache is cleared in doOnComplete, which is
     * upstream of observeOn. It therefore runs on the subscribing thread, possibly before the
     * observer gets the result on the main thread, and the result still holds the list reference.
     */
    private void flushPendingRequest() {
        Observable single = Observable.just(new FeedRepository.FeedResult(pendingPage, pendingPageSize, 0, pendingItems, new ArrayList())).doOnComplete(() -> {
            pendingItems = null;
            pendingKey = null;
            pendingPage = 0;
            pendingPageSize = 0;
        }).observeOn(AndroidSchedulers.mainThread());
        io.reactivex.observers.DisposableObserver<FeedRepository.FeedResult> observer = newLoadObserver();
        single.subscribeWith(observer);
        onSelected((io.reactivex.disposables.Disposable) observer);
    }

    private io.reactivex.observers.DisposableObserver<FeedRepository.FeedResult> newLoadObserver() {
        return new SearchResultObserver(this);
    }

    public void goBack() {
        model.onBackPressed();
    }

    public void closeView() {
        model.getActivity().finish();
    }

    /**
     * Shows the loading row, and notifies the adapter only if the row was hidden before. Repeated
     * calls while it is already visible therefore do not redraw.
     */
    private void beginBatchUpdate() {
        boolean wasEmpty = adapter.isLoadingVisible();
        adapter.setLoadingVisible(true);
        if (!wasEmpty) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Hides the loading row and notifies the adapter only if the row was showing. This mirrors
     * beginBatchUpdate.
     */
    void endBatchUpdate() {
        boolean wasEmpty = adapter.isLoadingVisible();
        adapter.setLoadingVisible(false);
        if (wasEmpty) {
            adapter.notifyDataSetChanged();
        }
    }

    void ensureCurrentLoaded() {
        if (!pageShown) {
            loadCurrentItem();
        }
    }

    /**
     * Positions outside the adapter are ignored. An ad is requested for the card at the current
     * position. Only NEWS and CUSTOM cards set pageShown, so an ad card or a null card leaves it
     * false and a later ensureCurrentLoaded tries again.
     */
    void loadCurrentItem() {
        int selectedIndex = model.getCurrentPosition();
        if (selectedIndex < 0 || selectedIndex >= adapter.getCount()) {
            return;
        }
        FeedItem selectedDisplayItem = adapter.getItem(selectedIndex);
        requestAd(selectedDisplayItem, selectedIndex, model.getActivity());
        if (selectedDisplayItem != null && (selectedDisplayItem.getType() == FeedItem.ItemType.NEWS || selectedDisplayItem.getType() == FeedItem.ItemType.CUSTOM)) {
            pageShown = true;
        }
    }

    void setBannerVisible(FeedItem displayItem) {
        // The full story is marked shown when there is no card or the card is not news. A news
        // card passes false.
        chrome.setFullStoryShown(displayItem == null || FeedItem.ItemType.NEWS != displayItem.getType());
    }

    void trackFullStoryClosed() {
        FeedItem displayItem = model.getCurrentFeedItem();
        // Only news cards report a closed full story, and every other case returns silently.
        if (displayItem == null || FeedItem.ItemType.NEWS != displayItem.getType()) {
            return;
        }
        String shareLink = NewsUtils.getNewsType(((NewsItem) displayItem).getFeed().entity);
        this.adTracker.trackFullStoryClosed(shareLink, title, subtitle, tenant);
    }

    void trackFullStoryOpened() {
        this.adTracker.onFullStoryOpened(model.getActivity());
    }

    /**
     * Every path shows the loading row first and requests page + 1. When hasMore is false, the
     * query search is used. When hasMore is true and the adapter holds at most one item with page
     * above zero, the cached page is reused if it matches, and fetchNextPage is called if it does
     * not. In every other case with hasMore true, fetchFirstPage is called. For example, page 1
     * with pendingPage 1 and a matching key replays the cache instead of fetching.
     */
    void loadNextPage() {
        beginBatchUpdate();
        Language preferredLanguage = this.settings.getDefaultLanguage();
        CountryCode preferredCountry = this.settings.getDefaultRegion();
        if (hasMore) {
            if ((adapter.getCount() <= 1 && page > 0)) {
                // a first page cached for the same keyword is reused instead of fetched again
                if (!ObjectUtils.isEmpty(pendingItems) && this.searchKeyword.equals(pendingKey) && pendingPage >= this.page) {
                    flushPendingRequest();
                } else {
                    fetchNextPage(preferredLanguage, preferredCountry);
                }
            } else {
                fetchFirstPage(preferredLanguage, preferredCountry);
            }
        } else {
            fetchSearchPage(preferredLanguage, preferredCountry);
        }
    }

    /**
     * Returns null for any position outside 0 to count - 1, so callers can pass neighbours of the
     * first or last card.
     */
    public FeedItem getItemAt(int position) {
        int size = this.adapter.getCount();
        if (position < 0 || position >= size) {
            return null;
        }
        return this.adapter.getItem(position);
    }

    /**
     * Only ad cards holding a StoredCard whose item has reuse set to true are swapped. A null
     * reuse counts as false. The replacement comes from adRequester for this position and is used
     * only if it is non-null.
     */
    void preloadAdAt(int index) {
        if (index < 0 || index >= this.adapter.getItems().size()) {
            return;
        }
        FeedItem feedItem = getItemAt(index);
        if (feedItem != null && feedItem.getType() == FeedItem.ItemType.AD) {
            Card adCard = ((AdItem) feedItem).getAd();
            if (adCard instanceof StoredCard
                    && adCard.getItem() != null && (ObjectUtils.defaultIfNull(adCard.getItem().getReuse(), false))) {
                Card resolvedAd = this.adRequester.getAdForPosition(adCard.getItem(), index);
                if (resolvedAd != null) {
                    this.adapter.replaceAd(resolvedAd, adCard, index);
                }
            }
        }
    }

    /**
     * Events for cards that are not visible are ignored. For a visible card, the image preloader
     * and the recent-ids loader are told about it, and the ads two positions before and after are
     * prepared. For example, index 1 tries -1, which the bounds check skips, and 3.
     */
    void onItemFocused(int index, boolean visible) {
        if (!visible) {
            return;
        }
        if (this.positionListener != null) {
            this.positionListener.preload(index);
        }
        if (this.adTracker2 != null) {
            this.adTracker2.refresh(this.settings.getDefaultLanguage(), index);
        }
        preloadAdAt(index - 2);
        preloadAdAt(index + 2);
    }

    //Event Handler
    private void onAuthorsUpdated(UserDataRepository.AuthorsUpdatedEvent event) {
        if (ObjectUtils.isEmpty(event.authorNames)) {
            return;
        }
        Observable<List<Feed>> mutualAuthors = this.impressionTracker.loadFeeds(event.authorNames).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        NewsListObserver observer = new NewsListObserver(this);
        mutualAuthors.subscribeWith(observer);
        onSelected((io.reactivex.disposables.Disposable) observer);
    }

    private void onMetaChanged(TagHolder tag) {
        this.adapter.setSourceListener(tag);
    }

    private void onAdUpdated(LabelHolder status) {
        this.adapter.setSummaryListener(status);
    }

    private void onCardOrderChanged(CardRepository.CardOrder cardOrder) {
        this.adapter.setCardOrder(cardOrder);
    }

    private void onSelected(LiveScorePoller.Marker marker) {
        this.adapter.notifyDataSetChanged();
    }

    private void onDataCleared(LiveScorePoller.PollingFlag pollingEvent) {
        this.adapter.notifyDataSetChanged();
    }

    private void onImageSlideIndex(NativeImageSliderPresenter.SlideIndexHolder slideIndex) {
        this.adapter.setBottomListener(slideIndex);
    }

    @Override
    public void onAttached() {
        // createAdapters runs before super.onAttached, and the two calls keep that order.
        this.model.createAdapters();
        super.onAttached();
        this.intentHandler = new SearchIntentHandler(this);
        setBannerVisible(this.model.getCurrentFeedItem());
        this.positionListener = new BoundedItemProvider(this);
        this.adTracker2 = new RecentIdsLoader(this, this.eventBus);
        // ChannelInfo is tested on its own, outside the else-if chain, so such an event also goes
        // on through the chain. The chain sends every other event to the one handler for its type,
        // and types it does not list are ignored. An error is logged, and under RxJava rules it
        // also ends this subscription, so no later events reach the handlers.
        onSelected(this.eventSource.getSubject().observeOn(AndroidSchedulers.mainThread()).subscribe((io.reactivex.functions.Consumer<Object>) event -> {
            if (event instanceof ChannelInfo) {
                restoreSelection();
            }
            if (event instanceof ScoreSnapshot) {
                onStackAdFetched();
            } else if (event instanceof UserDataRepository.AuthorsUpdatedEvent) {
                onAuthorsUpdated((UserDataRepository.AuthorsUpdatedEvent) event);
            } else if (event instanceof TagHolder) {
                onMetaChanged((TagHolder) event);
            } else if (event instanceof LabelHolder) {
                onAdUpdated((LabelHolder) event);
            } else if (event instanceof ConfigDataRepository.ConfigUpdatedEvent) {
                resetAdapter();
            } else if (event instanceof CardRepository.CardOrder) {
                onCardOrderChanged((CardRepository.CardOrder) event);
            } else if (event instanceof LiveScorePoller.Marker) {
                onSelected((LiveScorePoller.Marker) event);
            } else if (event instanceof LiveScorePoller.PollingFlag) {
                onDataCleared((LiveScorePoller.PollingFlag) event);
            } else if (event instanceof NativeImageSliderPresenter.SlideIndexHolder) {
                onImageSlideIndex((NativeImageSliderPresenter.SlideIndexHolder) event);
            }
        }, (io.reactivex.functions.Consumer<Throwable>) e -> CrashLogger.logErrorException("SearchResultActivityVM", "exception in onCreate", e)));
    }

    //ViewModel Lifecycle
    @Override
    public void onPause() {
        // lastResumeTime, set in onResume, is passed along so the summary can cover this visit.
        // The pending click sync is subscribed on io, with its result ignored, and is not passed
        // to onSelected.
        super.onPause();
        this.adTracker.trackTopicSummary(this.lastResumeTime, this.pageIndex, this.title, this.subtitle, this.tenant);
        clickTracker.syncPending().subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe();
        ads.syncLastSyncTime();
        trackScreenView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The timestamp is taken before any loading. Ads are fetched only after onboarding is
        // completed.
        lastResumeTime = System.currentTimeMillis();
        loadCurrentItem();
        if (settings.isOnboardingCompleted()) {
            this.adRequester.fetchAds();
            this.adStore.fetchAds();
        }
    }

    public void trackScreenView() {
        this.adTracker.trackCardTimeSpent(title, subtitle, tenant);
    }

    @Override
    public int getAdCount() {
        return this.adapter.getCount();
    }

    @Override
    public CardPagerAdapter getAdViewAdapter() {
        return this.adapter;
    }

    private void fetchFirstPage(Language preferredLanguage, CountryCode preferredCountry) {
        // Like the other two fetch methods, this runs the request on io, delivers it on the main
        // thread to a new SearchResultObserver and passes that observer to onSelected.
        Observable<FeedRepository.FeedResult> single = this.feedRepository.fetchNewsPage(this.searchKeyword, page + 1, this.tenant, preferredLanguage, preferredCountry).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        io.reactivex.observers.DisposableObserver<FeedRepository.FeedResult> observer = newLoadObserver();
        single.subscribeWith(observer);
        onSelected((io.reactivex.disposables.Disposable) observer);
    }

    private void fetchSearchPage(Language preferredLanguage, CountryCode preferredCountry) {
        // Unlike the other fetches, this one also sends query and category.
        Observable<FeedRepository.FeedResult> single = this.feedRepository.fetchNewsByQuery(this.query, page + 1, this.searchKeyword, this.category, this.tenant, preferredLanguage, preferredCountry).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        io.reactivex.observers.DisposableObserver<FeedRepository.FeedResult> observer = newLoadObserver();
        single.subscribeWith(observer);
        onSelected((io.reactivex.disposables.Disposable) observer);
    }

    private void fetchNextPage(Language preferredLanguage, CountryCode preferredCountry) {
        Observable<FeedRepository.FeedResult> single = this.feedRepository.fetchNewsPages(this.searchKeyword, page + 1, this.tenant, preferredLanguage, preferredCountry).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        io.reactivex.observers.DisposableObserver<FeedRepository.FeedResult> observer = newLoadObserver();
        single.subscribeWith(observer);
        onSelected((io.reactivex.disposables.Disposable) observer);
    }
}

/*
 * Loads news feeds of several kinds per language and region, fetching pages from the remote
 * content source, saving them to local stores and keeping cursors, offsets, reload flags and
 * refresh times in the app preferences. First pages come through loadFeed and loadAndPublish,
 * which check a response, turn it into stored articles and then write files, preference state and
 * items as detached side effects. Later pages come through fetchFeed and fetchFeedRange, which
 * advance a temporary cursor or offset kept beside the committed one set by the first page.
 * Bookmarks take their own path, in which fetchSections first sends local like and bookmark
 * entries upward. Feed ids move from the latest slot to the current slot in resolveCursor, and
 * saveFeedResult posts a LoadTarget on the event bus, the kind of target refreshTarget takes.
 */
package app.data;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.jalritor.app.application.InShortsApp;
import com.jalritor.app.database.dao.Playlist;
import com.jalritor.app.ui.widget.WidgetProvider;
import com.jalritor.app.utils.NetworkUtils;
import com.jalritor.app.utils.ObjectUtils;
import com.jalritor.app.utils.ObservableCombiner;

import app.model.feed.FeedIdsRequest;
import app.model.feed.FeedItem;
import app.model.feed.NewsFeedResponse;
import app.model.feed.ReadHistoryPagedRequest;
import app.model.feed.ReadSyncRequest;
import app.api.model.NewsItem;
import app.api.model.NewsListResponse;
import app.api.model.SyncItem;
import app.api.model.SyncRequest;
import app.tag.TagRelevancy;
import app.data.local.FileRepository;
import app.data.local.QueryRepository;
import app.model.TeamBadge;
import app.feed.model.ArticleInfo;
import app.feed.model.CountryCode;
import app.feed.model.FeedType;
import app.feed.model.Language;
import app.feed.model.item.FeedContent;
import app.prefs.AppPreferences;
import app.prefs.RxBus;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewsFeedLoader {

    /**
     * Package-visible, like eventBus, so other classes in this package can read it directly.
     */
    final AppPreferences preferences;
    final RxBus eventBus;
    private final QueryRepository articleStore;
    private final FileRepository articleApi;
    private final FeedLoader feedTransformer;
    private final BookmarkRepository sourceRepo;
    private final ArticleRepository headlineRepo;
    private final FeedSyncer unreadStore;
    private final ContentRepository feedSource;
    private final GlobalDataRepository sessionTracker;
    private final UserDataRepository configService;
    private final ItemRepository itemStore;
    private final CardRepository myFeedRepo;
    private final Context context;
    /**
     * Guards fetchFeed so that a second page request made while one is running gets an empty
     * stream. It is volatile because doFinally may reset it on whatever thread the stream ends on.
     */
    private volatile boolean inFlight = false;
    /**
     * Per-language flags for initialLoad. Only English and Hindi have one, so initialLoad never
     * returns early for any other language.
     */
    private boolean hindiLoaded;
    private boolean englishLoaded;

    /**
     * Stores each collaborator as given; NewsFeedLoaderFactory builds instances through this
     * constructor.
     */
    public NewsFeedLoader(
            QueryRepository articleStore,
            FileRepository articleApi,
            AppPreferences preferences,
            FeedLoader feedTransformer,
            BookmarkRepository sourceRepo,
            ArticleRepository headlineRepo,
            FeedSyncer unreadStore,
            ContentRepository feedSource,
            GlobalDataRepository sessionTracker,
            UserDataRepository configService,
            ItemRepository itemStore,
            CardRepository myFeedRepo,
            Context context,
            RxBus eventBus) {
        this.articleStore = articleStore;
        this.articleApi = articleApi;
        this.preferences = preferences;
        this.feedTransformer = feedTransformer;
        this.sourceRepo = sourceRepo;
        this.headlineRepo = headlineRepo;
        this.unreadStore = unreadStore;
        this.feedSource = feedSource;
        this.sessionTracker = sessionTracker;
        this.configService = configService;
        this.itemStore = itemStore;
        this.myFeedRepo = myFeedRepo;
        this.context = context;
        this.eventBus = eventBus;
    }

    /**
     * Reads one stored page from the file repository, and the feed loader turns it into cards.
     * UNREAD pages are stored under ALL_NEWS (see fetchFeedRange and loadAndPublish), so the query
     * uses that type while buildFeed still gets UNREAD. The cursor is passed back unchanged in the
     * result.
     */
    private Observable<FeedResult> fetchFeedPage(FeedType type, Language tenant, CountryCode region, String cursor) {
        FeedType queryType = type == FeedType.UNREAD ? FeedType.ALL_NEWS : type;
        return articleApi.loadFiles(tenant, region, queryType, cursor)
                .flatMapObservable(fileList -> {
                    return feedTransformer.buildFeed(fileList, type);
                })
                .map(cardList -> new FeedResult(cursor, cardList));
    }

    /**
     * Loads the stored bookmark feeds, looks up a sync record for each feed name and sorts the
     * list with CountComparator over a label-to-timestamp map, then converts it to ArticleInfo
     * cards. The sort changes feedList in place, and the result has no cursor.
     */
    private Observable<FeedResult> fetchBookmarks(Language tenant, CountryCode region) {
        return feedSource.loadFeedPage(tenant, region, FeedType.BOOKMARKS)
                .flatMap(feedList -> {
                    return sourceRepo.loadBookmarks(com.jalritor.app.database.dao.Feed.extractNames(feedList))
                            .map(syncRecords -> {
                                Map<String, Long> labelToSync = new HashMap<>();
                                for (com.jalritor.app.database.dao.SyncRecord record : syncRecords) {
                                    // If two records share a label, the timestamp of the later one
                                    // in the list is kept.
                                    labelToSync.put(record.getLabel(), record.getTimestamp());
                                }
                                Collections.sort(feedList, new com.jalritor.app.database.dao.Feed.CountComparator(labelToSync));
                                return new FeedResult(ArticleInfo.fromEntities(feedList));
                            });
                });
    }

    /**
     * Fire-and-forget: onErrorComplete drops any loadFeed error, including the
     * IllegalArgumentException for unsupported types. The threshold is 3 * 3600 * 1000 =
     * 10,800,000 ms, so a refresh 10,799,999 ms old is skipped and one exactly 10,800,000 ms old
     * reloads.
     */
    public void refreshIfStale(FeedRequest req) {
        Language tenant = preferences.getDefaultLanguage();
        CountryCode region = preferences.getDefaultRegion();
        long lastRefresh = preferences.getLastCategoryRefreshTime(req.type, tenant, region);
        long diff = System.currentTimeMillis() - lastRefresh;
        // Reload when the last refresh is over three hours old or lies in the future
        if (diff >= 3 * 3600 * 1000 || diff < 0) {
            loadFeed(req.type, tenant, region, false)
                    .onErrorComplete().subscribe();
        }
    }

    /**
     * Runs the bookmark sync from the top, with a null minNewsId, and discards the emitted card
     * lists, so only completion or error reaches the caller.
     */
    private Completable syncFeed(Language tenant, CountryCode region) {
        return loadBookmarks(tenant, region, null).ignoreElements();
    }

    /**
     * Counts only articles with no read record. An empty list gives false.
     */
    private boolean hasUnread(List<com.jalritor.app.database.dao.Article> articles) {
        int unreadCount = 0;
        for (com.jalritor.app.database.dao.Article article : articles) {
            if (!article.getHasPlaylist()) {
                unreadCount++;
            }
        }
        return unreadCount > 0;
    }

    /**
     * Commits a first page. Both the committed and the temporary min news id take the response
     * value, so later paging starts again from it. The preference writes above the return run when
     * this method is called, not when the Completable is subscribed. Only MY_FEED also resets the
     * offsets and cards read, stores the feed id as the latest one (resolveCursor later makes it
     * current), saves a FeedId entry and posts a LoadTarget once that save completes.
     */
    private Completable saveFeedResult(FeedType type, Language tenant, CountryCode region, NewsFeedResponse response) {
        String minNewsId = response.getMinNewsId();
        long now = System.currentTimeMillis();
        preferences.setMinNewsId(minNewsId, type, tenant, region);
        preferences.setTempMinNewsId(minNewsId, type, tenant, region);
        preferences.setLastCategoryRefreshTime(now, type, tenant, region);
        // ALL_NEWS and TOP_STORIES always flag a reload; the other types use the flag from the
        // response.
        if (type == FeedType.ALL_NEWS || type == FeedType.TOP_STORIES) {
            preferences.setReloadRequired(true, type, tenant, region);
        } else {
            preferences.setReloadRequired(response.isReloadRequired(), type, tenant, region);
        }
        return type != FeedType.MY_FEED ? Completable.complete() : Completable.fromRunnable((Runnable) () -> {
            preferences.setLatestFeedId(response.getFeedId(), tenant, region);
            preferences.setLatestFeedTime(now, tenant, region);
            preferences.setFeedCardsRead(0, tenant, region);
            int newsSize = response.getNewsList().size();
            // Example: a 40-item response sets both offsets to 40, so the next MY_FEED request in
            // requestFeedPage asks for items from offset 40.
            preferences.setFeedOffset(newsSize, tenant, region);
            preferences.setFeedTempOffset(newsSize, tenant, region);
        }).andThen(articleStore.saveEntry(new com.jalritor.app.database.dao.FeedId(null, response.getFeedId(), tenant.getCode(), region.getCode())))
        .doOnComplete((io.reactivex.functions.Action) () -> eventBus.post(new LoadTarget(tenant, region)));
    }

    /**
     * Sends an app widget update broadcast aimed at WidgetProvider. Any exception is caught and
     * ignored, so a widget failure does not stop the caller.
     */
    private void updateWidget() {
        try {
            Intent intent = new Intent(InShortsApp.getInstance(), WidgetProvider.class);
            intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            InShortsApp.getInstance().sendBroadcast(intent);
        } catch (Exception ignored) {}
    }

    /**
     * Returns without work when the target is incomplete or the device is offline. It queries
     * stored FeedId entries with the current and latest feed ids; if any come back, it deletes
     * their files, sends their names to the content source and saves the entries. Every error is
     * dropped.
     */
    public void refreshTarget(LoadTarget target) {
        Language tenant = target.tenant;
        CountryCode region = target.region;
        // The LoadTarget constructor rejects nulls, but its fields are public and can be set to
        // null later, so this check still matters.
        if (tenant == null || region == null) return;
        if (!NetworkUtils.isOnline(InShortsApp.getInstance())) return;
        String currentFeedId = preferences.getCurrentFeedId(tenant, region);
        String latestFeedId = preferences.getLatestFeedId(tenant, region);
        articleStore.queryEntries(currentFeedId, latestFeedId, tenant, region)
                .filter((io.reactivex.functions.Predicate<List<com.jalritor.app.database.dao.FeedId>>) list -> !ObjectUtils.isEmpty(list))
                .flatMapCompletable(staleList -> {
                    List<String> ids = new ArrayList<>();
                    for (com.jalritor.app.database.dao.FeedId entry : staleList) {
                        ids.add(entry.getName());
                    }
                    FeedIdsRequest request = new FeedIdsRequest(ids);
                    // The steps run in order: files, then the remote call, then saveEntries. A
                    // failure at any step skips the rest and is dropped by onErrorComplete.
                    return articleApi.deleteFiles(ids)
                            .andThen(feedSource.fetchWithLocale(region, tenant, request))
                            .andThen(articleStore.saveEntries(staleList));
                })
                .onErrorComplete().subscribe();
    }

    /**
     * BOOKMARKS goes to the sync path. The five list types go through loadAndPublish with
     * isInitialLoad false, and any other type fails with IllegalArgumentException.
     */
    public Completable loadFeed(FeedType type, Language tenant, CountryCode region, boolean eager) {
        if (type == FeedType.BOOKMARKS) {
            return syncFeed(tenant, region);
        } else if (type == FeedType.ALL_NEWS || type == FeedType.TOP_STORIES || type == FeedType.MY_FEED || type == FeedType.TRENDING || type == FeedType.UNREAD) {
            return loadAndPublish(type, tenant, region, eager, false);
        } else {
            return Completable.error(new IllegalArgumentException());
        }
    }

    /**
     * Builds the first-page request for each type. UNREAD and MY_FEED send stored playlist entries
     * (all of them when settings changed, otherwise a batch of up to 1000), split into read, like
     * and dismiss ids, and on each response mark those entries pinned with the current time and
     * save them. ALL_NEWS, TOP_STORIES and TRENDING call plain endpoints with a page size of 100.
     * Other types give an empty stream. The eager argument is loadAndPublish's isInitialLoad, and
     * only MY_FEED uses it.
     */
    private Observable<NewsFeedResponse> fetchFeedItems(FeedType type, Language tenant, CountryCode region, boolean eager) {
        switch (type) {
            case UNREAD: {
                Observable<List<Playlist>> unreadObs = unreadStore.hasChangedSettings() ? unreadStore.loadAll() : unreadStore.fetchBatch(1000);
                return unreadObs.flatMap(unreadItems -> {
                    // The list is copied, but the entries are the same objects that were split
                    // into ids, so the entries marked pinned below are the ones that were sent.
                    List<Playlist> unreadCopy = new ArrayList<>(unreadItems);
                    ArrayList<String> readNewsIds = new ArrayList<>();
                    ArrayList<String> like = new ArrayList<>();
                    ArrayList<String> dismiss = new ArrayList<>();
                    FeedSyncer.splitIdsByType(unreadCopy, readNewsIds, like, dismiss);
                    ReadHistoryPagedRequest request = new ReadHistoryPagedRequest(readNewsIds, like, dismiss, null, 100);
                    return feedSource.loadDetailWithParams(region.getCode(), tenant.getCode(), 100, request)
                            .doOnNext(nrf -> {
                        // The save is subscribed detached and its errors dropped, so a failed save
                        // does not fail the feed load. The sync time and id are only recorded
                        // after the save completes.
                        if (!unreadCopy.isEmpty()) {
                            long now = System.currentTimeMillis();
                            for (Playlist pb : unreadCopy) {
                                pb.setPinned(true);
                                pb.setUpdatedAt(now);
                            }
                            unreadStore.saveBatch(unreadCopy)
                                    .doOnComplete((io.reactivex.functions.Action) () -> {
                                        preferences.setLastReadSyncTime(now);
                                        // hasChangedSettings is read again here, after the save,
                                        // rather than reused from when the batch was chosen.
                                        if (unreadStore.hasChangedSettings()) {
                                            preferences.setLastReadSyncId(preferences.getReadSyncId());
                                        }
                                    }).onErrorComplete().subscribe();
                        }
                    });
                });
            }
            case MY_FEED: {
                // This stream is built before the card list loads, but it is only subscribed
                // inside the card callback, once for each emitted card list.
                Observable<List<Playlist>> unreadObs = unreadStore.hasChangedSettings() ? unreadStore.loadAll() : unreadStore.fetchBatch(1000);
                return myFeedRepo.loadCardList(tenant).flatMap(tagsList -> {
                    return unreadObs.flatMap((unreadItems) -> {
                    List<Playlist> unreadCopy = new ArrayList<>(unreadItems);
                    ArrayList<String> readNewsIds = new ArrayList<>();
                    ArrayList<String> like = new ArrayList<>();
                    ArrayList<String> dismiss = new ArrayList<>();
                    FeedSyncer.splitIdsByType(unreadCopy, readNewsIds, like, dismiss);
                    List<TagRelevancy> tags = new ArrayList<>();
                    // When tagsList is empty, the request still gets a non-null, empty tag list.
                    if (!ObjectUtils.isEmpty(tagsList)) {
                        tags = TagRelevancy.fromEntities(tagsList);
                    }
                    ReadSyncRequest request = new ReadSyncRequest(readNewsIds, like, dismiss, tags);
                    return feedSource.loadDetailWithCallback(region.getCode(), tenant.getCode(), eager, request)
                            .doOnNext(nrf -> {
                                if (!unreadCopy.isEmpty()) {
                                    long now = System.currentTimeMillis();
                                    for (Playlist pb : unreadCopy) {
                                        pb.setPinned(true);
                                        pb.setUpdatedAt(now);
                                    }
                                    unreadStore.saveBatch(unreadCopy)
                                            .doOnComplete((io.reactivex.functions.Action) () -> {
                                                preferences.setLastReadSyncTime(now);
                                                if (unreadStore.hasChangedSettings()) {
                                                    preferences.setLastReadSyncId(preferences.getReadSyncId());
                                                }
                                            }).onErrorComplete().subscribe();
                                }
                                // Runs on every response, even when no playlist entries were sent.
                                myFeedRepo.updateCards(tagsList);
                            }); });
                });
            }
            case ALL_NEWS:
                return feedSource.loadDetailFromCache(region.getCode(), tenant.getCode(), 100);
            case TOP_STORIES:
                return feedSource.loadDetail(region.getCode(), tenant.getCode(), 100);
            case TRENDING:
                return feedSource.fetchDetail(region.getCode(), tenant.getCode(), 100);
            default:
                return Observable.empty();
        }
    }

    /**
     * Public paging from local stores only: bookmarks have their own sorted loader, and every
     * other type reads stored files for the given cursor.
     */
    public Observable<FeedResult> loadFeedPage(FeedType type, Language tenant, CountryCode region, String cursor) {
        if (type == FeedType.BOOKMARKS) {
            return fetchBookmarks(tenant, region);
        }
        return fetchFeedPage(type, tenant, region, cursor);
    }

    /**
     * Syncs upward through fetchSections. For each section it collects ids and versions, asks
     * fetchUnreadCounts about them and stores the items, except that a non-empty id list whose
     * first count is 0 becomes an error. onErrorComplete drops that error and any other, so cursor
     * preferences change only on success, but loadNewsItems for the ids runs either way.
     */
    private Observable<List<FeedContent>> loadBookmarks(Language tenant, CountryCode region, String minNewsId) {
        return fetchSections(tenant, minNewsId)
                .flatMap(section -> {
                    List<String> articleIds = new ArrayList<>();
                    Map<String, Integer> imageMap = new HashMap<>();
                    if (section.getNewsDetails() != null) {
                        for (NewsItem item : section.getNewsDetails()) {
                            articleIds.add(item.getHashId());
                            // When ids repeat, the last version wins, while articleIds keeps
                            // every occurrence.
                            imageMap.put(item.getHashId(), item.getVersion());
                        }
                    }
                    return feedTransformer.fetchUnreadCounts(tenant, region, articleIds, Collections.emptyList(), Collections.emptyList(), imageMap, Collections.emptyMap())
                            .flatMapCompletable(counts -> !articleIds.isEmpty() && counts.first == 0 ? Completable.error(new IllegalArgumentException()) : itemStore.fetchItems(section.getNewsDetails()))
                            .doOnComplete((io.reactivex.functions.Action) () -> {
                                // Only a load from the top (null minNewsId, as from syncFeed)
                                // moves the committed cursor; paging moves only the temporary one.
                                if (minNewsId == null) {
                                    preferences.setMinNewsId(section.getOffset(), FeedType.BOOKMARKS, tenant, region);
                                }
                                preferences.setTempMinNewsId(section.getOffset(), FeedType.BOOKMARKS, tenant, region);
                                preferences.setReloadRequired(section.getReloadRequired(), FeedType.BOOKMARKS, tenant, region);
                            }).onErrorComplete().andThen(feedTransformer.loadNewsItems(articleIds));
                });
    }

    /**
     * When offline it returns an error stream without touching inFlight. Paging starts from the
     * temporary cursor and falls back to the committed one. TRENDING and other types get an empty
     * stream. doFinally clears inFlight when the returned stream completes, fails or is disposed.
     */
    public Observable<List<FeedContent>> fetchFeed(FeedType type, Language tenant, CountryCode region, String minNewsId) {
        if (!NetworkUtils.isOnline(InShortsApp.getInstance())) {
            return Observable.error(new Exception("No Internet"));
        }
        // Only one page request runs at a time
        if (inFlight) {
            return Observable.empty();
        }
        inFlight = true;
        Observable<List<FeedContent>> mlc = Observable.empty();
        String tempNewsId = preferences.getTempMinNewsId(type, tenant, region);
        if (tempNewsId == null) {
            tempNewsId = preferences.getMinNewsId(type, tenant, region);
        }
        if (type == FeedType.ALL_NEWS || type == FeedType.TOP_STORIES || type == FeedType.MY_FEED || type == FeedType.UNREAD) {
            // The caller's minNewsId is used only by MY_FEED in requestFeedPage; the other types
            // page by tempNewsId.
            mlc = fetchFeedRange(type, tenant, region, tempNewsId, minNewsId);
        } else if (type == FeedType.BOOKMARKS) {
            mlc = loadBookmarks(tenant, region, tempNewsId);
        }
        return mlc.doFinally(() -> {
            inFlight = false;
        });
    }

    /**
     * Fetches the next page and keeps only NEWS-type items for itemStore. It then runs in order:
     * sync the feed items, fetch the items, advance the counters, store the articles (UNREAD
     * stored as ALL_NEWS), and build cards from the stored files. A failure at any step fails the
     * page.
     */
    private Observable<List<FeedContent>> fetchFeedRange(FeedType type, Language tenant, CountryCode region, String tempNewsId, String minNewsId) {
        return requestFeedPage(type, tenant, region, tempNewsId, minNewsId)
                .flatMap(nrf -> {
                    List<NewsItem> items = new ArrayList<>();
                    if (nrf.getNewsList() != null) {
                        for (FeedItem item : nrf.getNewsList()) {
                            if ("NEWS".equals(item.getType())) {
                                items.add(new NewsItem(item));
                            }
                        }
                    }
                    return feedTransformer.syncFeedItems(nrf.getNewsList(), tenant, region, false)
                            .andThen(itemStore.fetchItems(items))
                            .andThen(updateCounters(type, tenant, region, nrf))
                            .andThen(articleApi.storeFiles(FeedItem.toEntities(nrf.getNewsList(), type == FeedType.UNREAD ? FeedType.ALL_NEWS : type, tenant, region)))
                            .flatMapObservable(fileList -> {
                                return feedTransformer.buildFeed(fileList, type);
                            });
                });
    }

    /**
     * Combines up to 200 entries from each local source through ObservableCombiner.zipAndFlatten
     * and sends them with the cursor and a page size of 100. The request is only sent after the
     * user data load completes; its values are ignored and the chain continues on the io
     * scheduler. Any error in that chain becomes an empty stream, so loadBookmarks then emits
     * nothing.
     */
    private Observable<NewsListResponse> fetchSections(Language tenant, String minNewsId) {
        return ObservableCombiner.zipAndFlatten(
                sourceRepo.observeArticles(200),
                headlineRepo.loadPage(200),
                (likes, bookmarks) -> {
                    List<SyncItem> likeItems = SyncItem.fromLikeEntities(likes);
                    List<SyncItem> bookmarkItems = SyncItem.fromBookmarkEntities(bookmarks);
                    SyncRequest request = new SyncRequest(100, minNewsId, likeItems, bookmarkItems);
                    return configService.getUserData()
                            .observeOn(io.reactivex.schedulers.Schedulers.io())
                            .ignoreElements()
                            .andThen(sourceRepo.fetchArticle(tenant.getCode(), request))
                            .onErrorResumeNext(Observable.empty())
                            .doOnNext(nlr -> {
                                // Local entries are merged and marked synced only when the server
                                // reports the sync done, so unsynced entries are sent again on the
                                // next call.
                                if (nlr.getSyncDone()) {
                                    headlineRepo.mergeWithRemote(bookmarks);
                                    sourceRepo.markSynced(likes);
                                }
                            });
                });
    }

    /**
     * Region is always UK here, not the default region. resolveCursor first makes any pending
     * latest feed the current one. A current feed younger than the configured validity (seconds,
     * scaled to ms) is kept: the flag is cleared, a TeamBadge event is posted and nothing loads.
     * Otherwise the expired feed's files and entries are cleaned up, with errors dropped, and My
     * Feed loads with isInitialLoad true, its result going to StateObserver.
     */
    public void initialLoad() {
        Language tenant = preferences.getDefaultLanguage();
        CountryCode region = CountryCode.UK;
        if ((tenant == Language.ENGLISH && englishLoaded) || (tenant == Language.HINDI && hindiLoaded))
            return;
        // The flag is set before any work starts, so a second call for the same language returns
        // early while this load runs.
        setLanguageLoaded(true, tenant);
        Completable load = Completable.complete();
        String feedId = resolveCursor(tenant, region);
        if (!TextUtils.isEmpty(feedId)) {
            long feedTime = preferences.getCurrentFeedTime(tenant, region);
            long currentTime = System.currentTimeMillis();
            long diff = currentTime - feedTime;
            long configInboxValidTime = preferences.getConfigInboxValidTime() * 1000L;
            // Example: a validity of 1800 s gives 1,800,000 ms. A feed 1,200,000 ms old is kept,
            // and one 2,400,000 ms old, or one with a future time, is cleared and reloaded.
            if (diff < 0 || diff >= configInboxValidTime) {
                preferences.setCurrentFeedId(null, tenant, region);
                preferences.setCurrentFeedTime(0, tenant, region);
                load = articleApi.deleteFiles(Collections.singletonList(feedId))
                        .andThen(articleStore.queryEntries(feedId, null, tenant, region))
                        .flatMapCompletable((io.reactivex.functions.Function<List<com.jalritor.app.database.dao.FeedId>, Completable>) articleStore::saveEntries)
                        .onErrorComplete();
            } else {
                setLanguageLoaded(false, tenant);
                eventBus.post(new TeamBadge());
                return;
            }
        }
        load.andThen(loadAndPublish(FeedType.MY_FEED, tenant, region, false, true))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new StateObserver(this, tenant));
    }

    /**
     * Rejects a response with no news, or a MY_FEED response without a feed id, with
     * IllegalArgumentException. After syncFeedItems completes, file replacement, saveFeedResult
     * and item fetching run as detached subscriptions and the widget is refreshed. The returned
     * Completable does not wait for those side effects or see their errors.
     */
    private Completable loadAndPublish(FeedType type, Language tenant, CountryCode region, boolean eager, boolean isInitialLoad) {
        FeedType queryType = type == FeedType.UNREAD ? FeedType.ALL_NEWS : type;
        // fetchFeedItems gets isInitialLoad, not eager, as its eager argument.
        return fetchFeedItems(type, tenant, region, isInitialLoad)
                .flatMapCompletable(response -> {
                    if ((queryType == FeedType.MY_FEED && TextUtils.isEmpty(response.getFeedId()))
                        || ObjectUtils.isEmpty(response.getNewsList())) {
                        return Completable.error(new IllegalArgumentException());
                    }
                    response.propagateFeedId();
                    List<NewsItem> items = new ArrayList<>();
                    for (FeedItem item : response.getNewsList()) {
                        if ("NEWS".equals(item.getType())) {
                            items.add(new NewsItem(item));
                        }
                    }
                    List<com.jalritor.app.database.dao.Article> articles = FeedItem.toEntities(response.getNewsList(), queryType, tenant, region);
                    Single<List<com.jalritor.app.database.dao.Article>> articlesObs;
                    // Only keep an eager reload when it brings unread cards
                    if (queryType == FeedType.MY_FEED && eager && preferences.getCurrentFeedId(tenant, region) != null) {
                        // If no stored article is unread, the filter empties and toSingle fails
                        // with NoSuchElementException, so no sync or save follows.
                        articlesObs = articleApi.storeFiles(articles).filter((io.reactivex.functions.Predicate<List<com.jalritor.app.database.dao.Article>>) this::hasUnread).toSingle();
                    } else {
                        articlesObs = Single.just(articles);
                    }
                    return articlesObs.flatMapCompletable((io.reactivex.functions.Function<List<com.jalritor.app.database.dao.Article>, io.reactivex.CompletableSource>) arts -> feedTransformer.syncFeedItems(response.getNewsList(), tenant, region, false)
                            .doOnComplete((io.reactivex.functions.Action) () -> {
                                articleApi.replaceFiles(arts, tenant, region, queryType, response.getFeedId()).subscribe();
                                saveFeedResult(type, tenant, region, response).subscribe();
                                itemStore.fetchItems(items).subscribe();
                                updateWidget();
                            }));
                });
    }

    /**
     * Always asks the session tracker to refresh. If a latest feed id is pending, it becomes
     * current along with its time, the latest slot is cleared, the switch time is recorded and
     * cards read is reset. Otherwise the current id comes back unchanged and may be null or empty.
     * Two calls in a row make only one switch, because the second call finds the latest slot
     * empty.
     */
    public String resolveCursor(Language tenant, CountryCode region) {
        String feedId = preferences.getLatestFeedId(tenant, region);
        long feedTime = preferences.getLatestFeedTime(tenant, region);
        sessionTracker.refreshIfStale(tenant, region);
        // A pending latest feed becomes the current one
        if (TextUtils.isEmpty(feedId)) {
            feedId = preferences.getCurrentFeedId(tenant, region);
        } else {
            preferences.setCurrentFeedId(feedId, tenant, region);
            preferences.setCurrentFeedTime(feedTime, tenant, region);
            preferences.setLatestFeedId((String) null, tenant, region);
            preferences.setLatestFeedTime(0, tenant, region);
            preferences.setFeedSwitchTime(System.currentTimeMillis(), tenant, region);
            preferences.setFeedCardsRead(0, tenant, region);
        }
        return feedId;
    }

    /**
     * Advances only the temporary paging state. For MY_FEED, a temporary offset of -1 falls back
     * to the committed one: committed 40 plus a 30-item page gives 70. ALL_NEWS and TOP_STORIES
     * move the temporary cursor and always flag a reload. UNREAD moves it and uses the response
     * flag, false when absent. Other types change nothing.
     */
    private Completable updateCounters(FeedType type, Language tenant, CountryCode region, NewsFeedResponse nrf) {
        Completable comp = Completable.complete();
        if (type == FeedType.MY_FEED) {
            comp = Completable.fromRunnable((Runnable) () -> {
                int offset = preferences.getFeedTempOffset(tenant, region);
                if (offset < 0) {
                    offset = preferences.getFeedOffset(tenant, region);
                }
                offset += nrf.getNewsList().size();
                preferences.setFeedTempOffset(offset, tenant, region);
                preferences.setReloadRequired(nrf.isReloadRequired(), type, tenant, region);
            });
        } else if (type == FeedType.ALL_NEWS || type == FeedType.TOP_STORIES) {
            comp = Completable.fromRunnable((Runnable) () -> {
                String minNewsId = nrf.getMinNewsId();
                preferences.setTempMinNewsId(minNewsId, type, tenant, region);
                preferences.setReloadRequired(true, type, tenant, region);
            });
        } else if (type == FeedType.UNREAD) {
            comp = Completable.fromRunnable((Runnable) () -> {
                String minNewsId = nrf.getMinNewsId();
                preferences.setTempMinNewsId(minNewsId, type, tenant, region);
                preferences.setReloadRequired(ObjectUtils.getOrDefault(nrf.isReloadRequired(), false), type, tenant, region);
            });
        }
        return comp;
    }

    /**
     * MY_FEED asks for 100 items on a fast network and 50 otherwise, from the temporary offset (or
     * the committed one when that is negative), and passes minNewsId. No read, like or dismiss ids
     * are sent when paging. BOOKMARKS, TRENDING and other types give an empty stream.
     */
    private Observable<NewsFeedResponse> requestFeedPage(FeedType type, Language tenant, CountryCode region, String tempNewsId, String minNewsId) {
        Observable<NewsFeedResponse> nrf = Observable.empty();
        int count = 100;
        switch (type) {
            case ALL_NEWS:
                nrf = feedSource.loadDetailWithKey(region.getCode(), tenant.getCode(), 100, tempNewsId);
                break;
            case BOOKMARKS:
                break;
            case TOP_STORIES:
                nrf = feedSource.loadDetailForKey(region.getCode(), tenant.getCode(), 100, tempNewsId);
                break;
            case MY_FEED:
                count = NetworkUtils.isFastNetwork(context) ? 100 : 50;
                int tempOffset = preferences.getFeedTempOffset(tenant, region);
                if (tempOffset < 0) {
                    tempOffset = preferences.getFeedOffset(tenant, region);
                }
                ReadSyncRequest request = new ReadSyncRequest(Collections.emptyList(), Collections.emptyList(), Collections.emptyList(), tempOffset, count, minNewsId, Collections.emptyList());
                nrf = feedSource.loadDetailWithCallback(region.getCode(), tenant.getCode(), false, request);
                break;
            case UNREAD:
                nrf = feedSource.loadDetailWithParams(region.getCode(), tenant.getCode(), 100, new ReadHistoryPagedRequest(new ArrayList(), new ArrayList(), new ArrayList(), tempNewsId, 100));
                break;
        }
        return nrf;
    }

    /**
     * Reads the stored My Feed page for the default language and region, with the current feed id
     * as cursor, keeps only ArticleInfo cards and cuts the list to limit. Example: 12 articles
     * with limit 5 give the first five; limit 0 gives an empty list. The cut result is a subList
     * view of the filtered list.
     */
    public Observable<List<ArticleInfo>> fetchMyFeedTop(int limit) {
        Language tenant = preferences.getDefaultLanguage();
        CountryCode region = preferences.getDefaultRegion();
        String feedId = preferences.getCurrentFeedId(tenant, region);
        return loadFeedPage(FeedType.MY_FEED, tenant, region, feedId)
                .map(feedResult -> {
                    List<FeedContent> items = feedResult.items;
                    List<ArticleInfo> filteredItems = new ArrayList<>();
                    for (FeedContent fc : items) {
                        if (fc instanceof ArticleInfo) {
                            filteredItems.add((ArticleInfo) fc);
                        }
                    }
                    if (filteredItems.size() > limit) {
                        return filteredItems.subList(0, limit);
                    }
                    return filteredItems;
                });
    }

    /**
     * Only English and Hindi have flags; calls for any other language change nothing.
     */
    void setLanguageLoaded(boolean loaded, Language lang) {
        if (lang == Language.ENGLISH) {
            englishLoaded = loaded;
        } else if (lang == Language.HINDI) {
            this.hindiLoaded = loaded;
        }
    }


    /**
     * Carries only the feed type that refreshIfStale reads; the field is public and mutable.
     */
    public static class FeedRequest {
        public FeedType type;

        public FeedRequest(FeedType type) {
            this.type = type;
        }
    }

    /**
     * One page of cards. cursor stays null when the one-argument constructor is used, as it is for
     * bookmarks.
     */
    public static class FeedResult {
        public String cursor;
        public List<FeedContent> items;

        public FeedResult(String cursor, List<FeedContent> items) {
            this.cursor = cursor;
            this.items = items;
        }

        public FeedResult(List<FeedContent> items) {
            this.items = items;
        }
    }

    /**
     * The UK default on region is always replaced in the constructor, which throws
     * NullPointerException for a null tenant or region.
     */
    public static class LoadTarget {
        public CountryCode region = CountryCode.UK;
        public Language tenant;

        public LoadTarget(Language tenant, CountryCode region) {
            if (tenant == null) {
                throw new NullPointerException("tenant");
            }
            if (region == null) {
                throw new NullPointerException("region");
            }
            this.tenant = tenant;
            this.region = region;
        }
    }
}

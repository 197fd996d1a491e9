/*
 * Loads feed content by combining a remote news endpoint with local stores for news records,
 * custom cards and video opinions. Every remote call goes through remoteFetch. syncFeedItems
 * stores the items that arrive complete, then requests the rest by hash ID through
 * fetchUnreadCounts and fetchItemsWithDetails. buildFeedWindow reads stored rows back for a list
 * of articles and splits them into a left queue laid out in sorted order and a right queue
 * inserted at fixed positions; mergeFeedData then builds the final list. lastUpdateTime is the
 * shared session stamp: refreshLastUpdateTime or restoreLastSyncTime sets it, buildFeedWindow
 * compares read stamps against it, and syncLastSyncTime persists it.
 */
package app.data;

import android.util.Pair;

import app.model.feed.FeedCard;
import app.model.feed.FeedItem;
import app.model.feed.NewsItem;
import app.model.feed.NewsPayload;
import app.model.feed.ReadReceipt;
import app.api.opinion.VideoRank;
import app.data.local.ItemRepository;
import app.data.local.RecordRepository;
import app.data.local.VideoLocalSource;
import app.network.repository.NewsFeedRepository;
import app.feed.model.ArticleInfo;
import app.feed.model.CountryCode;
import app.feed.model.FeedType;
import app.feed.model.Language;
import app.feed.model.item.FeedContent;
import app.prefs.AppPreferences;
import app.prefs.RxBus;

import com.jalritor.app.database.dao.Article;
import com.jalritor.app.database.dao.CustomCard;
import com.jalritor.app.database.dao.Feed;
import com.jalritor.app.database.dao.VideoOpinion;
import com.jalritor.app.utils.ObjectUtils;

import io.reactivex.Completable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FeedLoader {

    private final CustomCardRepository itemCache;
    private final CachedItemRepository readState;
    private final AppPreferences syncSource;
    private final ItemRepository cardSource;
    private final NewsFeedRepository feedSource;
    private final RecordRepository newsSource;
    private final VideoLocalSource videoSource;
    private final RxBus eventBus;
    /**
     * Session stamp, 0 until refreshLastUpdateTime stores System.currentTimeMillis() or
     * restoreLastSyncTime copies the stored value; buildFeedWindow reads it once per call.
     */
    private long lastUpdateTime;

    public FeedLoader(
            RecordRepository newsSource,
            ItemRepository cardSource,
            NewsFeedRepository feedSource,
            AppPreferences syncSource,
            CustomCardRepository itemCache,
            CachedItemRepository readState,
            VideoLocalSource videoSource,
            RxBus eventBus) {
        this.newsSource = newsSource;
        this.cardSource = cardSource;
        this.feedSource = feedSource;
        this.syncSource = syncSource;
        this.itemCache = itemCache;
        this.readState = readState;
        this.videoSource = videoSource;
        this.eventBus = eventBus;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    /**
     * Wraps the three ID lists in one ReadReceipt and asks the endpoint for their details by
     * country and language code. Because of onErrorReturnItem, a failed request never errors
     * downstream; callers get NewsPayload.empty instead and must cope with a payload missing the
     * lists they asked for.
     */
    Observable<NewsPayload> remoteFetch(
            List<String> newsHashIds,
            List<String> cardHashIds,
            List<String> opinionHashIds,
            Language lang,
            CountryCode countryCode) {
        ReadReceipt receipt = new ReadReceipt(newsHashIds, cardHashIds, opinionHashIds);
        return feedSource
                .getNewsByIds(countryCode.getCode(), lang.getCode(), receipt)
                .onErrorReturnItem(NewsPayload.empty);
    }

    /**
     * Load Custom Card from remote repository (on-demand).
     *
     * @param cardHashId The card hash ID
     * @return The observable Custom Card object
     */
    public Observable<CustomCard> loadCustomCard(
            String cardHashId, Language lang, CountryCode countryCode) {
        // Only the card list holds an ID, so one card is requested and only the first returned
        // card is used. If the payload has no cards, or the converted card has an empty title,
        // nothing is emitted and the observable just completes. Otherwise the card is cached in
        // itemCache first and only then posted on the event bus as a one-item CardRequest.
        return remoteFetch(
                        new ArrayList<>(),
                        Collections.singletonList(cardHashId),
                        new ArrayList<>(),
                        lang,
                        countryCode)
                .filter(
                        (Predicate<NewsPayload>) res ->
                                res.getCardObjs() != null
                                        && !res.getCardObjs().isEmpty())
                .map(res -> res.getCardObjs().get(0).toCardEntity())
                .filter((Predicate<CustomCard>) res -> !CustomCard.isTitleEmpty(res))
                .doOnNext((Consumer<CustomCard>) itemCache::cacheCard)
                .doOnNext(
                        (Consumer<CustomCard>)
                                feedItems ->
                                        eventBus.post(
                                                new CustomCardRepository.CardRequest(
                                                        Collections.singletonList(
                                                                feedItems))));
    }

    /**
     * Persists the last update time.
     */
    public void syncLastSyncTime() {
        // Writes the in-memory stamp as it is; if neither refreshLastUpdateTime nor
        // restoreLastSyncTime ran, that value is 0.
        syncSource.setReadSessionTime(lastUpdateTime);
    }

    /**
     * Load Video Opinion from remote repository (on-demand).
     *
     * @param hashId The source hash ID
     * @return The observable Video Opinion object
     */
    public Observable<VideoOpinion> loadVideoOpinion(String hashId, Language lang, CountryCode countryCode) {
        // Same request pattern as loadCustomCard, but for one video opinion. The remote object is
        // saved, then the stored row is reloaded by hashId. The local entity, not the network
        // object, is emitted, and it is dropped when its author is empty.
        return remoteFetch(
                        new ArrayList<>(),
                        new ArrayList<>(),
                        Collections.singletonList(hashId),
                        lang,
                        countryCode)
                .filter(
                        (Predicate<NewsPayload>) res ->
                                res.getVideoObjs() != null
                                        && !res.getVideoObjs().isEmpty())
                .map(res -> {
                    app.api.opinion.VideoOpinion info =
                            res.getVideoObjs().get(0);

                    // blockingAwait makes the save finish before loadVideo runs, so the reload
                    // sees the row just written; both calls block whichever thread delivers the
                    // remote result.
                    videoSource.saveVideoOpinion(info).blockingAwait();
                    return videoSource.loadVideo(hashId).blockingGet();
                })
                .filter((Predicate<VideoOpinion>) opinion -> !VideoOpinion.isAuthorEmpty(opinion));
    }

    /**
     * Restores the last update time from the preferences.
     */
    void restoreLastSyncTime() {
        // After this, articles whose read stamp equals the stored session value count as marked
        // again in buildFeedWindow.
        lastUpdateTime = syncSource.getReadSessionTime();
    }

    /**
     * Sets the last update time to the current time.
     */
    public void refreshLastUpdateTime() {
        // Starts a new session: read stamps set against the previous value no longer equal
        // lastUpdateTime, so those articles stop counting as marked.
        lastUpdateTime = System.currentTimeMillis();
    }

    /**
     * Sync all items fetched from remote side with local source.
     *
     * @param items The list of feed item objects
     */
    public Completable syncFeedItems(
            List<FeedItem> items,
            Language lang,
            CountryCode countryCode,
            boolean replaceDup) {
        // Nothing to sync, so nothing is written and no request is made.
        if (ObjectUtils.isEmpty(items)) {
            return Completable.complete();
        }

        // The first four lists collect entities ready to store. The three ID lists collect entries
        // whose details must be fetched. The version maps send each queued news or card ID's
        // version to filterNewRecordIds and filterNewIds together with the IDs.
        List<Feed> newsRecordList = new ArrayList<>();
        List<CustomCard> cardEntityList = new ArrayList<>();
        List<VideoOpinion> opinionList = new ArrayList<>();
        List<VideoRank> opinionVideoList = new ArrayList<>();

        List<String> newsHashIds = new ArrayList<>();
        List<String> cardHashIds = new ArrayList<>();
        List<String> opinionHashIds = new ArrayList<>();

        Map<String, Integer> newsVersions = new HashMap<>();
        Map<String, Integer> cardVersions = new HashMap<>();

        // Entries are routed by their type string, and any other type is ignored. An entry whose
        // details convert to a non-empty entity is stored directly; otherwise its hash ID is
        // queued for fetching.
        for (FeedItem entry : items) {
            if ("NEWS".equals(entry.getType())) {
                // With no news object, the shared Feed.INSTANCE goes through the same name check,
                // so whether the entry gets queued by hash ID depends on Feed.isEmptyName for that
                // instance.
                Feed newsRecord = Feed.INSTANCE;
                if (entry.getNewsObj() != null) {
                    newsRecord = entry.getNewsObj().toNewsRecord();
                }
                if (!Feed.isEmptyName(newsRecord)) {
                    newsRecordList.add(newsRecord);
                } else {
                    newsHashIds.add(entry.getHashId());
                    newsVersions.put(entry.getHashId(), entry.getVersion()); // include version while syncing
                }
                // Opinions attached to a news entry are stored as ranks tied to the news hash ID,
                // and their video IDs are queued as well; they pass through
                // videoSource.findMissingIds before any request is made.
                if (entry.getVideoOpinions() != null) {
                    opinionVideoList.addAll(
                            VideoRank.withHashIdForAll(
                                    entry.getHashId(), entry.getVideoOpinions()));
                    opinionHashIds.addAll(VideoRank.extractVideoIds(entry.getVideoOpinions()));
                }
            } else if ("CUSTOM_CARD".equals(entry.getType())) {
                CustomCard cardEntity = CustomCard.INSTANCE;
                if (entry.getCardObj() != null) {
                    cardEntity = entry.getCardObj().toCardEntity();
                }
                if (!CustomCard.isTitleEmpty(cardEntity)) {
                    cardEntityList.add(cardEntity);
                } else {
                    cardHashIds.add(entry.getHashId());
                    cardVersions.put(entry.getHashId(), entry.getVersion()); // include version while syncing
                }
            } else if ("VIDEO_OPINION".equals(entry.getType())) {
                // Opinion entries have no version map, so only the hash ID is queued for them.
                VideoOpinion entity = VideoOpinion.INSTANCE;
                if (entry.getVideoObj() != null) {
                    entity = entry.getVideoObj().toEntity();
                }
                if (!VideoOpinion.isAuthorEmpty(entity)) {
                    opinionList.add(entity);
                } else {
                    opinionHashIds.add(entry.getHashId());
                }
            }
        }

        Completable saveNewsRecords = newsSource.mergeRecords(newsRecordList, replaceDup);

        // The CardRequest is posted only after the merge completes. It carries this batch's full
        // list of complete cards, even when that list is empty.
        Completable saveCardEntities =
                cardSource.mergeItems(cardEntityList, replaceDup)
                        .doOnComplete((Action) () -> eventBus.post(new CustomCardRepository.CardRequest(cardEntityList)));

        Completable saveVideoOpinion =
                videoSource.upsertOpinions(opinionVideoList);

        Completable fetchMissingData;
        // The remote step runs only when some entry still needs fetching; when every entry arrived
        // complete, fetchMissingData completes at once.
        if (!newsHashIds.isEmpty() || !cardHashIds.isEmpty() || !opinionHashIds.isEmpty()) {
            fetchMissingData =
                    fetchUnreadCounts(
                            lang, countryCode, newsHashIds, cardHashIds, opinionHashIds, newsVersions, cardVersions)
                            // fail when none of the missing news is available
                            .flatMapCompletable(
                                    countPair -> {
                                        // countPair.first counts news that end up available,
                                        // whether they were already local or were fetched now.
                                        // Example: 3 news are missing, none is found locally and
                                        // the request returns none, so 3 - 3 + 0 = 0 and the sync
                                        // fails with IllegalArgumentException. If one had been
                                        // local, 3 - 2 + 0 = 1 and the sync succeeds. Cards never
                                        // cause this error.
                                        if (!newsHashIds.isEmpty() && countPair.first == 0) {
                                            return Completable.error(new IllegalArgumentException());
                                        }
                                        return Completable.complete();
                                    });
        } else {
            fetchMissingData = Completable.complete();
        }

        // concatArray starts fetchMissingData only after all three first-wave writes complete, so
        // an error in any write ends the sync before anything is fetched.
        return Completable.concatArray(
                Completable.mergeArray(saveNewsRecords, saveCardEntities, saveVideoOpinion), // 1st wave insert
                fetchMissingData);
    }

    /**
     * Fetch missing details of the given items that are not stored locally yet.
     *
     * @param newsHashIds  The missing news item's hash IDs
     * @param cardHashIds  The missing card item's hash IDs
     * @param opinionHashIds The missing opinion item's hash IDs
     * @return The number of available news and cards
     */
    Observable<Pair<Integer, Integer>> fetchUnreadCounts(
            Language lang,
            CountryCode code,
            List<String> newsHashIds,
            List<String> cardHashIds,
            List<String> opinionHashIds,
            Map<String, Integer> newsVersions,
            Map<String, Integer> cardVersions) {
        // zip waits until all three local filters have produced their lists and combines them into
        // one ReadReceipt of the IDs still needed. That receipt drives a single
        // fetchItemsWithDetails call.
        return Observable
                .zip(
                        // Find un-synced news hash IDs
                        newsSource.filterNewRecordIds(newsHashIds, newsVersions).toObservable(),
                        cardSource.filterNewIds(cardHashIds, cardVersions).toObservable(),
                        videoSource.findMissingIds(opinionHashIds).toObservable(),
                        ReadReceipt::new)
                .flatMap(req ->
                        fetchItemsWithDetails(
                                req.getNewsHashIds(),
                                req.getCardHashIds(),
                                req.getVideoOpinionIds(),
                                lang,
                                code)
                                .flatMap(
                                        result -> {
                                            // Requested minus still-needed gives the items already
                                            // available; adding the fetched ones gives the total.
                                            // Example: 5 news IDs, 3 still needed and 2 returned
                                            // by the server give 5 - 3 + 2 = 4.
                                            int fetchedNews =
                                                    newsHashIds.size()
                                                            - req.getNewsHashIds().size()
                                                            + result.first.size();
                                            int fetchedCards =
                                                    cardHashIds.size()
                                                            - req.getCardHashIds().size()
                                                            + result.second.size();
                                            return Observable.just(Pair.create(fetchedNews, fetchedCards));
                                        }));
    }

    /**
     * Fetch the news feeds from remote source.
     *
     * @param newsHashIds    The missing news item's hash IDs
     * @param cardHashIds    The missing card item's hash IDs
     * @param opinionHashIds The missing opinion item's hash IDs
     * @param lang           The language
     * @param code           The country code
     * @return The news entities and the custom cards
     */
    Observable<Pair<List<Feed>, List<CustomCard>>> fetchItemsWithDetails(
            List<String> newsHashIds,
            List<String> cardHashIds,
            List<String> opinionHashIds,
            Language lang,
            CountryCode code) {
        // Opinion IDs alone never trigger a request: with no news or card IDs still needed, an
        // empty pair is emitted and opinionHashIds goes unused.
        if (newsHashIds.isEmpty() && cardHashIds.isEmpty()) {
            return Observable.just(
                    Pair.create(Collections.emptyList(), Collections.emptyList()));
        }
        return remoteFetch(newsHashIds, cardHashIds, opinionHashIds, lang, code)
                .flatMap(
                        res -> {
                            // The opinion list from the response feeds two writes: its converted
                            // entities go to deleteVideos and the raw objects go to saveVideos.
                            // firstNonNull turns a missing list into an empty one for the save.
                            List<Feed> newsEntities =
                                    NewsItem.toNewsRecords(res.getNewsObjs());
                            List<CustomCard> cardEntities =
                                    FeedCard.toCardEntities(res.getCardObjs());
                            List<VideoOpinion> opinionEntities =
                                    app.api.opinion.VideoOpinion
                                            .toEntities(res.getVideoObjs());
                            List<app.api.opinion.VideoOpinion> sourceEntities =
                                    ObjectUtils.firstNonNull(res.getVideoObjs(), new ArrayList<>());

                            // mergeArray subscribes the four writes together instead of chaining
                            // them. Only when all of them complete is the CardRequest posted and
                            // then the converted news and cards emitted, which fetchUnreadCounts
                            // counts.
                            return Completable.mergeArray(
                                    newsSource.saveRecords(newsEntities),
                                    cardSource.saveItems(cardEntities),
                                    videoSource.deleteVideos(opinionEntities),
                                    videoSource.saveVideos(sourceEntities))
                                    .doOnComplete(
                                            (Action)
                                                    () ->
                                                            eventBus.post(
                                                                    new CustomCardRepository.CardRequest(
                                                                            cardEntities)))
                                    .andThen(
                                            Observable.just(
                                                    Pair.create(
                                                            newsEntities, cardEntities)));
                        });
    }

    /**
     * Load the news item content based on the provided names.
     *
     * @param names The list of news names (IDs)
     * @return The list of found news, in the order of the given names
     */
    Observable<List<FeedContent>> loadNewsItems(List<String> names) {
        // The returned rows are indexed by name, so the output follows the order of names, not the
        // order of the rows. Names with no row are skipped, and a name listed twice appears twice.
        return newsSource.purgeRecords(names)
                .map(
                        records -> {
                            Map<String, Feed> recordMap = new HashMap<>();
                            List<FeedContent> feedItems = new ArrayList<>();
                            for (Feed record : records) {
                                recordMap.put(record.getName(), record);
                            }
                            for (String name : names) {
                                if (recordMap.containsKey(name)) {
                                    feedItems.add(new ArticleInfo(recordMap.get(name)));
                                }
                            }
                            return feedItems;
                        }).toObservable();
    }

    Observable<List<FeedContent>> buildFeed(
            List<Article> articles, FeedType category) {
        // With both boundaries and the batch size at 0, in MY_FEED readAt >= timeEndBoundary holds
        // for any non-negative read stamp, and readNow needs a negative lastSeen.
        return buildFeedWindow(articles, category, 0, 0, 0);
    }

    Observable<List<FeedContent>> buildFeedWindow(
            List<Article> articles,
            FeedType category,
            long timeStartBoundary,
            long timeEndBoundary,
            int batchSize) {
        // The keys are the hash IDs to load, so an ID listed twice is loaded once. The values stay
        // null until mergeFeedData fills them from the loaded rows.
        Map<String, Feed> newsHashIds = new HashMap<>();
        Map<String, CustomCard> cardHashIds = new HashMap<>();
        Map<String, VideoOpinion> sourceHashIds = new HashMap<>();

        // Left-queue articles are appended in sorted order; right-queue articles are later
        // inserted at the position held in their score.
        List<Article> leftQueue = new ArrayList<>();
        List<Article> rightQueue = new ArrayList<>();

        // Read once, so every article in this call is compared against the same stamp.
        long syncTime = lastUpdateTime;

        // Group news hash IDs by type
        for (Article entity : articles) {
            // Each of the three flags is treated as false when its getter returns null.
            boolean isRead = ObjectUtils.firstNonNull(entity.getHasPlaylist(), false);
            boolean isPinned = ObjectUtils.firstNonNull(entity.getVisited(), false);
            boolean isSubscribed = ObjectUtils.firstNonNull(entity.getSelected(), false);
            // A news or other article counts as marked only when its read stamp equals the current
            // lastUpdateTime exactly, so only items stamped in the current session match. In the
            // default category, marked items are kept even when read.
            boolean isMarked = ObjectUtils.firstNonNull(entity.getPlaylistCreatedAt(), 0L) == syncTime;

            // The article type is matched on getUrl and the hash ID comes from getTitle; an
            // article of any other type is ignored.
            if ("NEWS".equals(entity.getUrl())) {
                // In MY_FEED every news ID is loaded. readNow means read and last seen before the
                // window end. Example with timeEndBoundary 100: a subscribed, unpinned article
                // read with lastSeen 90 and read stamp 80 goes left; with read stamp 120 it goes
                // right.
                if (category == FeedType.MY_FEED) {
                    Long readAt = entity.getPlaylistCreatedAt();
                    Long lastSeen = entity.getLastSeen();
                    boolean readNow =
                            isRead
                                    && lastSeen != null
                                    && lastSeen < timeEndBoundary;
                    newsHashIds.put(entity.getTitle(), null);
                    if (isPinned && isSubscribed) {
                        rightQueue.add(entity);
                    } else if (!isPinned && isSubscribed) {
                        if (!readNow || (readAt != null && readAt >= timeEndBoundary)) {
                            rightQueue.add(entity);
                        } else {
                            leftQueue.add(entity);
                        }
                    } else {
                        leftQueue.add(entity);
                    }
                } else if (category == FeedType.UNREAD) {
                    if (!isRead) {
                        newsHashIds.put(entity.getTitle(), null);
                        if (isSubscribed) {
                            rightQueue.add(entity);
                        } else {
                            leftQueue.add(entity);
                        }
                    }
                } else {
                    // In other categories no news is dropped. A subscribed article goes right
                    // unless it is read, unmarked and unpinned; everything else goes left.
                    newsHashIds.put(entity.getTitle(), null);
                    if (!isSubscribed || (isRead && !isMarked && !isPinned)) {
                        leftQueue.add(entity);
                    } else {
                        rightQueue.add(entity);
                    }
                }
            } else if ("CUSTOM_CARD".equals(entity.getUrl())) {
                // Unlike news, a card that fails the filter is dropped, not sent left. In MY_FEED
                // a card is kept if it is not readNow, is pinned, or was read at or after the
                // window end.
                if (category == FeedType.MY_FEED) {
                    Long readAt = entity.getPlaylistCreatedAt();
                    Long lastSeen = entity.getLastSeen();
                    boolean readNow =
                            isRead
                                    && lastSeen != null
                                    && lastSeen < timeEndBoundary;
                    if (!readNow || isPinned || (readAt != null && readAt >= timeEndBoundary)) {
                        cardHashIds.put(entity.getTitle(), null);
                        if (isSubscribed) {
                            rightQueue.add(entity);
                        } else {
                            leftQueue.add(entity);
                        }
                    }
                } else if (category == FeedType.UNREAD) {
                    if (!isRead) {
                        cardHashIds.put(entity.getTitle(), null);
                        if (isSubscribed) {
                            rightQueue.add(entity);
                        } else {
                            leftQueue.add(entity);
                        }
                    }
                } else {
                    // A read card is kept only if it is marked in this session or pinned.
                    if (!isRead || isMarked || isPinned) {
                        cardHashIds.put(entity.getTitle(), null);
                        if (isSubscribed) {
                            rightQueue.add(entity);
                        } else {
                            leftQueue.add(entity);
                        }
                    }
                }
            } else if ("VIDEO_OPINION".equals(entity.getUrl())) {
                // Opinions follow the same MY_FEED and default-category rules as cards.
                if (category == FeedType.MY_FEED) {
                    Long readAt = entity.getPlaylistCreatedAt();
                    Long lastSeen = entity.getLastSeen();
                    boolean readNow =
                            isRead
                                    && lastSeen != null
                                    && lastSeen < timeEndBoundary;
                    if (!readNow || isPinned || (readAt != null && readAt >= timeEndBoundary)) {
                        sourceHashIds.put(entity.getTitle(), null);
                        if (isSubscribed) {
                            rightQueue.add(entity);
                        } else {
                            leftQueue.add(entity);
                        }
                    }
                } else if (category != FeedType.UNREAD) {
                    if (!isRead || isMarked || isPinned) {
                        sourceHashIds.put(entity.getTitle(), null);
                        if (isSubscribed) {
                            rightQueue.add(entity);
                        } else {
                            leftQueue.add(entity);
                        }
                    }
                }
            }
        }

        // zip waits for all three loads. The maps and queues built above are passed by reference,
        // so mergeFeedData fills and sorts those same objects.
        return Observable.zip(
                newsSource.purgeRecords(new ArrayList<>(newsHashIds.keySet())).toObservable(),
                cardSource.fetchItems(new ArrayList<>(cardHashIds.keySet())).toObservable(),
                videoSource.loadVideos(new ArrayList<>(sourceHashIds.keySet())).toObservable(),
                (records, cards, videos) -> mergeFeedData(newsHashIds, cardHashIds, sourceHashIds, category,
                        leftQueue, timeStartBoundary, timeEndBoundary, batchSize, rightQueue,
                        records, cards, videos));
    }

    /**
     * Fills the three lookups from the loaded rows, then lays out the feed from the two queues of
     * buildFeedWindow.
     */
    static List<FeedContent> mergeFeedData(
            Map<String, Feed> newsHashIds,
            Map<String, CustomCard> cardHashIds,
            Map<String, VideoOpinion> sourceHashIds,
            FeedType category,
            List<Article> leftQueue,
            long timeStartBoundary,
            long timeEndBoundary,
            int batchSize,
            List<Article> rightQueue,
            List<Feed> records,
            List<CustomCard> cards,
            List<VideoOpinion> videos) {
        // Rows are keyed by name, title and author respectively, to match the getTitle of the
        // articles that asked for them. IDs with no returned row keep a null value, and their
        // articles are skipped below.
        for (Feed record : records) {
            newsHashIds.put(record.getName(), record);
        }
        for (CustomCard card : cards) {
            cardHashIds.put(card.getTitle(), card);
        }
        for (VideoOpinion video : videos) {
            sourceHashIds.put(video.getAuthor(), video);
        }
        List<FeedContent> feedItems = new ArrayList<>();
        // In MY_FEED the left queue is ordered by PriorityComparator using the window boundaries
        // and batch size. Other categories, and the right queue in every category, use
        // ScoreComparator. Sorting reorders the caller's lists in place.
        if (category == FeedType.MY_FEED) {
            Collections.sort(
                    leftQueue,
                    new Article.PriorityComparator(timeStartBoundary, timeEndBoundary, batchSize));
        } else {
            Collections.sort(leftQueue, new Article.ScoreComparator());
        }
        Collections.sort(rightQueue, new Article.ScoreComparator());

        // Items of the left queue are appended in sorted order
        for (Article entity : leftQueue) {
            // An article whose row was not loaded adds nothing, so the list can be shorter than
            // the queue.
            if ("NEWS".equals(entity.getUrl())) {
                Feed record = newsHashIds.get(entity.getTitle());
                if (record != null) {
                    feedItems.add(new ArticleInfo(record, entity));
                }
            } else if ("CUSTOM_CARD".equals(entity.getUrl())) {
                CustomCard card = cardHashIds.get(entity.getTitle());
                if (card != null) {
                    feedItems.add(card);
                }
            } else if ("VIDEO_OPINION".equals(entity.getUrl())) {
                VideoOpinion video = sourceHashIds.get(entity.getTitle());
                if (video != null) {
                    feedItems.add(video);
                }
            }
        }

        // Items of the right queue are inserted at their own position
        for (Article entity : rightQueue) {
            // Right-queue items are inserted one by one in ScoreComparator order, so
            // each insert shifts the items after it. A negative position drops the
            // item. A position past the end is clamped to the end for news and
            // opinions, but custom cards are dropped. Example: with 3 items in the
            // list, a news item at position 5 lands at index 3, while a card at
            // position 5 is skipped.
            int position = entity.getScore();
            if (position < 0) {
                continue;
            }
            if (position > feedItems.size()) {
                if ("CUSTOM_CARD".equals(entity.getUrl())) {
                    continue;
                }
                position = feedItems.size();
            }
            // When the row is missing, nothing is inserted even though the position was already
            // checked, so later positions are counted against a list without that item.
            if ("NEWS".equals(entity.getUrl())) {
                Feed record = newsHashIds.get(entity.getTitle());
                if (record != null) {
                    feedItems.add(position, new ArticleInfo(record, entity));
                }
            } else if ("CUSTOM_CARD".equals(entity.getUrl())) {
                CustomCard card = cardHashIds.get(entity.getTitle());
                if (card != null) {
                    feedItems.add(position, card);
                }
            } else if ("VIDEO_OPINION".equals(entity.getUrl())) {
                VideoOpinion video = sourceHashIds.get(entity.getTitle());
                if (video != null) {
                    feedItems.add(position, video);
                }
            }
        }
        // Nothing removes duplicates, so an article listed twice in the input shows up twice.
        return feedItems;
    }
}

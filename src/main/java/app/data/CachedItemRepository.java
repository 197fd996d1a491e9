/*
 * Keeps an in-memory map of NewsVideo records, filled on demand from CategoryRepository and
 * updated with Source and VideoStats records from the local database or the poll API. The read
 * paths (getItem, fetchItem, fetchMissing) check the map first and query the database only for
 * entries not yet present. saveMetadata, syncItems and SaveObserver attach new records to cached
 * videos and post a TagHolder on the RxBus for the affected ids. syncPending pulls up to 50 ids,
 * fetches their poll results, stores the stable ones and spaces out follow-up Keyword entries
 * through extendExpiry. fetchFromRemote sends one answer at a time per id, guarded by loadingIds,
 * and hands the outcome to SaveObserver.
 */
package app.data;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.jalritor.app.database.dao.Keyword;
import com.jalritor.app.database.dao.NewsVideo;
import com.jalritor.app.database.dao.Source;
import com.jalritor.app.database.dao.VideoStats;
import com.jalritor.app.utils.ObjectUtils;

import app.analytics.AnalyticsManager;
import app.data.local.CategoryRepository;
import app.network.repository.PollRepository;
import app.model.LabelHolder;
import app.model.TagHolder;
import app.feed.model.Language;
import app.poll.PollAnswer;
import app.poll.PollItem;
import app.poll.PollRequest;
import app.prefs.AppPreferences;
import app.prefs.RxBus;

import io.reactivex.Completable;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class CachedItemRepository {
    /**
     * Package-private because SaveObserver reads it directly to report an answered poll.
     */
    final AnalyticsManager syncScheduler;
    private final CategoryRepository database;
    private final PollRepository remote;
    private final AppPreferences settings;
    private final RxBus eventBus;
    /**
     * Keyed by NewsVideo title, which the lookups here treat as the item id. ConcurrentHashMap
     * throws on a null key or value, so a video must have a title before it is put here.
     */
    private Map<String, NewsVideo> cache = new ConcurrentHashMap<>();
    /**
     * Ids with a fetchFromRemote request in flight. It is a concurrent set, so the SaveObserver
     * callback and the calling thread can add and remove ids without extra locking.
     */
    private Set<String> loadingIds = Collections.newSetFromMap(new ConcurrentHashMap<>());

    public CachedItemRepository(CategoryRepository database, PollRepository remote,
                                AppPreferences settings, AnalyticsManager syncScheduler, RxBus eventBus) {
        this.database = database;
        this.remote = remote;
        this.settings = settings;
        this.syncScheduler = syncScheduler;
        this.eventBus = eventBus;
    }

    /**
     * Builds one Keyword per id, with timestamps 300000 ms (five minutes) apart. They start after
     * the later of now and the createdAt of the current group, when that group has a non-empty
     * name. Example: now 1,000,000 and group createdAt 1,600,000 give ids [a, b] the times
     * 1,900,000 and 2,200,000; with no named group they get 1,300,000 and 1,600,000. blockingGet
     * holds the subscribing thread until the group lookup finishes.
     */
    private Completable extendExpiry(List<String> ids) {
        return Completable.fromRunnable((Runnable) () -> {
            Keyword existing = database.loadCurrentGroup().blockingGet();
            long now = System.currentTimeMillis();
            long baseline = existing != null && !Keyword.isNameEmpty(existing) ? existing.getCreatedAt() : 0;
            long timestamp = Math.max(baseline, now);
            List<Keyword> items = new ArrayList<>();
            for (String id : ids) {
                timestamp += 300000;
                items.add(new Keyword(null, id, timestamp));
            }
            // The list goes to removeGroups through a bare subscribe(), so the returned
            // Completable does not wait for that write.
            database.removeGroups(items).subscribe();
        });
    }

    /**
     * The cache check sits inside fromCallable, so it runs at subscription time, not call time. A
     * hit emits the cached video once. A miss emits what findCategory yields and caches it only
     * when it is non-null with a non-empty title.
     */
    public Observable<NewsVideo> getItem(String id) {
        return Single.fromCallable(() -> cache.containsKey(id))
                .flatMapObservable(cached -> {
                    if (cached) {
                        return Observable.just(cache.get(id));
                    }
                    return database.findCategory(id).doOnSuccess((Consumer<NewsVideo>) videoItem -> {
                        if (videoItem != null && !NewsVideo.isTitleEmpty(videoItem)) {
                            cache.put(videoItem.getTitle(), videoItem);
                        }
                    }).toObservable();
                });
    }

    /**
     * Same lookup as getItem, but it emits nothing: it only fills the cache and then completes,
     * including when the database has no usable video.
     */
    public Completable fetchItem(String id) {
        return Single.fromCallable(() -> cache.containsKey(id))
                .flatMapCompletable(cached -> {
                    if (cached) {
                        return Completable.complete();
                    }
                    return database.findCategory(id).flatMapCompletable(videoItem -> {
                        if (videoItem != null && !NewsVideo.isTitleEmpty(videoItem)) {
                            cache.put(videoItem.getTitle(), videoItem);
                        }
                        return Completable.complete();
                    });
                });
    }

    /**
     * Loads in one database call only the ids not yet cached; if every id is cached the database
     * is not touched. Example: ids [a, b, c] with a cached query only [b, c].
     */
    public Completable fetchMissing(List<String> ids) {
        return Single.fromCallable(() -> {
                    List<String> missing = new ArrayList<>();
                    for (String id : ids) {
                        if (!cache.containsKey(id)) {
                            missing.add(id);
                        }
                    }
                    return missing;
                })
                .flatMapCompletable(missing -> {
                    if (missing.isEmpty()) {
                        return Completable.complete();
                    }
                    return database.loadCategories(missing)
                            .flatMapCompletable(inserted -> {
                                // A null or empty result leaves the cache unchanged. Otherwise the
                                // results are gathered in a local map and added with one putAll,
                                // so when two results share a title the later one wins.
                                if (!ObjectUtils.isNullOrEmpty(inserted)) {
                                    Map<String, NewsVideo> localCache = new HashMap<>();
                                    for (NewsVideo item : inserted) {
                                        localCache.put(item.getTitle(), item);
                                    }
                                    cache.putAll(localCache);
                                }
                                return Completable.complete();
                            });
                });
    }

    /**
     * Writes the stats through deleteTags first. Only then does each VideoStats go onto the cached
     * video whose title equals its name, ending with one TagHolder for all names. An empty list
     * completes at once, with no database call and no event.
     */
    public Completable saveMetadata(List<VideoStats> items) {
        if (items.isEmpty()) {
            return Completable.complete();
        }
        return database.deleteTags(items)
                .andThen(Completable.fromRunnable((Runnable) () -> {
                    List<String> itemIds = new ArrayList<>();
                    Map<String, VideoStats> mapping = new HashMap<>();
                    for (VideoStats item : items) {
                        itemIds.add(item.getName());
                        // With duplicate names, the later VideoStats replaces the earlier one in
                        // the map while the name stays twice in itemIds, so that video receives
                        // the later stats twice.
                        mapping.put(item.getName(), item);
                    }
                    fetchMissing(itemIds).subscribe();
                    for (String id : itemIds) {
                        NewsVideo videoMeta = getCachedItem(id);
                        videoMeta.setStats(mapping.get(id));
                    }
                    postRefresh(itemIds);
                }));
    }

    /**
     * mergeItems runs before saveCategories. It changes the incoming videos in place, so
     * saveCategories receives the merged values.
     */
    public Completable saveItems(List<NewsVideo> newsVideos) {
        return mergeItems(newsVideos).andThen(database.saveCategories(newsVideos));
    }

    /**
     * An incoming video that is already cached takes the cached source, stats and earlier
     * createdAt through mergeFields. Videos still not found after fetchMissing are passed to
     * insertCategories. Every incoming video then replaces its cache entry, so the cache holds the
     * incoming objects, not the previous ones.
     */
    public Completable mergeItems(List<NewsVideo> videos) {
        return Completable.fromRunnable((Runnable) () -> {
            List<String> ids = new ArrayList<>();
            for (NewsVideo video : videos) {
                ids.add(video.getTitle());
            }
            fetchMissing(ids).subscribe();
            List<NewsVideo> unknown = new ArrayList<>();
            Map<String, NewsVideo> update = new HashMap<>();
            for (NewsVideo video : videos) {
                NewsVideo cached = cache.get(video.getTitle());
                if (cached != null) {
                    mergeFields(video, cached);
                } else {
                    unknown.add(video);
                }
                update.put(video.getTitle(), video);
            }
            if (!unknown.isEmpty()) {
                database.insertCategories(unknown);
            }
            cache.putAll(update);
        });
    }

    /**
     * Single-item counterpart of mergeItems. On a cache miss it runs fetchItem and reads the cache
     * again, merges with whatever it finds, and calls insertCategory only if the video is still
     * unknown.
     */
    public Completable saveItem(NewsVideo newsVideo) {
        return Completable.fromRunnable((Runnable) () -> {
            NewsVideo cached = cache.get(newsVideo.getTitle());
            if (cached == null) {
                fetchItem(newsVideo.getTitle()).subscribe();
                cached = cache.get(newsVideo.getTitle());
            }
            if (cached != null) {
                mergeFields(newsVideo, cached);
            } else {
                database.insertCategory(newsVideo);
            }
            cache.put(newsVideo.getTitle(), newsVideo);
        });
    }

    public Observable<List<NewsVideo>> getItems(List<String> ids) {
        return database.loadCategories(ids).toObservable();
    }

    /**
     * Runs the cache merge of saveItem before passing the record to deleteCategory.
     */
    public Completable upsertItem(NewsVideo record) {
        return saveItem(record).andThen(database.deleteCategory(record));
    }

    /**
     * Copies source and stats from existing onto target and keeps the smaller createdAt; existing
     * 100 and target 250 leave target at 100. Only target is changed.
     */
    private void mergeFields(NewsVideo target, NewsVideo existing) {
        target.setSource(existing.getSource());
        target.setStats(existing.getStats());
        target.setCreatedAt(Math.min(existing.getCreatedAt(), target.getCreatedAt()));
    }

    /**
     * Returns at once when both lists are empty. Otherwise mergeArray subscribes to deleteTags and
     * replaceLinks together, and the next step waits for both to finish. Each name in either list
     * then gets its Source and/or VideoStats set on the cached video. Example: local [a] and
     * remote [a, b] give ids {a, b}; a gets both records, b only its stats. One TagHolder carries
     * the whole set.
     */
    public Completable syncItems(List<Source> localRecords, List<VideoStats> remoteRecords) {
        if (localRecords.isEmpty() && remoteRecords.isEmpty()) {
            return Completable.complete();
        }
        return Completable.mergeArray(database.deleteTags(remoteRecords), database.replaceLinks(localRecords))
                .andThen(Completable.fromRunnable((Runnable) () -> {
                    Set<String> ids = new HashSet<>();
                    Map<String, Source> sources = new HashMap<>();
                    Map<String, VideoStats> stats = new HashMap<>();
                    for (Source record : localRecords) {
                        ids.add(record.getName());
                        sources.put(record.getName(), record);
                    }
                    for (VideoStats record : remoteRecords) {
                        ids.add(record.getName());
                        stats.put(record.getName(), record);
                    }
                    fetchMissing(new ArrayList<>(ids)).subscribe();
                    for (String id : ids) {
                        NewsVideo item = getCachedItem(id);
                        Source localInfo = sources.get(id);
                        VideoStats remoteInfo = stats.get(id);
                        if (localInfo != null) {
                            item.setSource(localInfo);
                        }
                        if (remoteInfo != null) {
                            item.setStats(remoteInfo);
                        }
                    }
                    postRefresh(ids);
                }));
    }

    public NewsVideo getCachedItem(String id) {
        return cache.get(id);
    }

    /**
     * Posts a LabelHolder for one id; SaveObserver calls this when a sent answer fails.
     */
    void postEvent(String id) {
        eventBus.post(new LabelHolder(id));
    }

    public boolean isLoading(String id) {
        return loadingIds.contains(id);
    }

    /**
     * Reads at most 50 ids from the database and asks for their poll results in the default
     * language; no ids means no network call. A result is kept only if its VideoStats name is
     * non-empty, the poll is stable and the question id is non-empty. The kept stats go through
     * saveMetadata, and only after that completes are their question ids, not their names, passed
     * to extendExpiry.
     */
    public Completable syncPending() {
        int limit = 50;
        return database.loadCategoryIds(limit)
                .flatMapCompletable(ids -> {
                    if (ids.isEmpty()) {
                        return Completable.complete();
                    }
                    Language lang = settings.getDefaultLanguage();
                    return remote.getPollResults(lang.getCode(), new PollRequest(ids))
                            .flatMapCompletable(result -> {
                                List<PollItem> items = result.getPollList();
                                if (ObjectUtils.isNullOrEmpty(items)) {
                                    return Completable.complete();
                                }
                                List<String> syncedIds = new ArrayList<>();
                                List<VideoStats> stats = new ArrayList<>();
                                for (PollItem item : items) {
                                    VideoStats record = item.toEntity();
                                    if (!VideoStats.isNameEmpty(record) && item.isPollStable() && !TextUtils.isEmpty(item.getQuestionId())) {
                                        stats.add(record);
                                        syncedIds.add(item.getQuestionId());
                                    }
                                }
                                if (stats.isEmpty()) {
                                    return Completable.complete();
                                }
                                return saveMetadata(stats).andThen(extendExpiry(syncedIds));
                            });
                });
    }

    /**
     * Package-private so SaveObserver can clear the flag on either outcome; removing an id that is
     * not there does nothing.
     */
    void setLoading(String id, boolean value) {
        if (value) {
            loadingIds.add(id);
        } else {
            loadingIds.remove(id);
        }
    }

    /**
     * While the same id is loading, this returns without a request, so repeated calls send one
     * answer. The flag is set before the request and cleared only by SaveObserver. The Lint
     * CheckResult warning is suppressed because the value that subscribeWith returns is not kept.
     */
    @SuppressLint("CheckResult")
    public void fetchFromRemote(String id, String name, Language lang, String source) {
        if (isLoading(id)) {
            return;
        }
        Source item = new Source(null, id, name, settings.getSessionCount());
        setLoading(id, true);
        PollAnswer answer = new PollAnswer(id, name);
        // Each response becomes a VideoStats, and only the first with a non-empty name is kept. If
        // none qualifies, firstOrError fails with NoSuchElementException and SaveObserver.onError
        // runs. subscribeOn makes the subscription happen on the io scheduler.
        remote.submitPollAnswer(lang.getCode(), answer)
                .map(PollItem::toEntity)
                .filter((io.reactivex.functions.Predicate<VideoStats>) record -> !VideoStats.isNameEmpty(record)).firstOrError()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribeWith(new SaveObserver(this, item, id, name, source));
    }

    /**
     * Sets the new Source and VideoStats on the cached video whose title equals the source's name.
     * It then writes both through addLink and addTag with bare subscribe() calls.
     */
    void mergeRecord(Source source, VideoStats record) {
        String id = source.getName();
        NewsVideo item = cache.get(id);
        item.setSource(source);
        item.setStats(record);
        database.addLink(source).subscribe();
        database.addTag(record).subscribe();
    }

    /**
     * Copies ids into a new HashSet for the TagHolder, so duplicates collapse and later changes to
     * the caller's collection do not reach the event.
     */
    void postRefresh(Collection<String> ids) {
        eventBus.post(new TagHolder(new HashSet<>(ids)));
    }

    public Observable<Keyword> observeQueue() {
        return database.loadDefaultGroup().toObservable();
    }

    public Completable enqueue(Keyword keyword) {
        return database.saveGroup(keyword);
    }

    public Completable deleteOlderThan(int maxAge) {
        return database.deleteCategoryById(maxAge);
    }
}

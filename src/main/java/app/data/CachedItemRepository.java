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

import g.b.b_2;
import g.b.d.f_2;
import g.b.k_2;
import g.b.o;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps NewsVideo entries in memory keyed by title, backed by CategoryRepository. loadingIds holds
 * ids with a remote fetch in progress. Both are concurrent collections, so callbacks on any thread
 * can touch them.
 */
public class CachedItemRepository {
    final AnalyticsManager syncScheduler;
    private final CategoryRepository database;
    private final PollRepository remote;
    private final AppPreferences settings;
    private final RxBus eventBus;
    private Map<String, NewsVideo> cache = new ConcurrentHashMap<>();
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
     * Schedules the ids 5 minutes (300000 ms) apart, starting after the later of now and the
     * current group's createdAt. With now = 1,000,000 and ids [a, b], the times are 1,300,000 and
     * 1,600,000. A missing or nameless group gives baseline 0, so now is used.
     */
    private b_2 extendExpiry(List<String> ids) {
        return b_2.a((Runnable) () -> {
            Keyword existing = database.loadCurrentGroup().b();
            long now = System.currentTimeMillis();
            long baseline = existing != null && !Keyword.isNameEmpty(existing) ? existing.getCreatedAt() : 0;
            long timestamp = Math.max(baseline, now);
            List<Keyword> items = new ArrayList<>();
            for (String id : ids) {
                timestamp += 300000;
                items.add(new Keyword(null, id, timestamp));
            }
            database.removeGroups(items).e();
        });
    }

    /**
     * Serves from the cache when the id is present. Otherwise it reads the database and caches any
     * item with a non-empty title under that title.
     */
    public k_2<NewsVideo> getItem(String id) {
        return o.a(() -> cache.containsKey(id))
                .b(cached -> {
                    if (cached) {
                        return k_2.b(cache.get(id));
                    }
                    return database.findCategory(id).b((f_2<NewsVideo>) videoItem -> {
                        if (videoItem != null && !NewsVideo.isTitleEmpty(videoItem)) {
                            cache.put(videoItem.getTitle(), videoItem);
                        }
                    });
                });
    }

    /**
     * Same lookup as getItem, but it only fills the cache and emits no item.
     */
    public b_2 fetchItem(String id) {
        return o.a(() -> cache.containsKey(id))
                .a(cached -> {
                    if (cached) {
                        return b_2.c();
                    }
                    return database.findCategory(id).c(videoItem -> {
                        if (videoItem != null && !NewsVideo.isTitleEmpty(videoItem)) {
                            cache.put(videoItem.getTitle(), videoItem);
                        }
                        return b_2.c();
                    });
                });
    }

    /**
     * Only uncached ids go to the database, in one call. If none are missing, the database is not
     * touched. Loaded items are gathered first and then added with one putAll.
     */
    public b_2 fetchMissing(List<String> ids) {
        return o.a(() -> {
                    List<String> missing = new ArrayList<>();
                    for (String id : ids) {
                        if (!cache.containsKey(id)) {
                            missing.add(id);
                        }
                    }
                    return missing;
                })
                .a(missing -> {
                    if (missing.isEmpty()) {
                        return b_2.c();
                    }
                    return database.loadCategories(missing)
                            .c(inserted -> {
                                if (!ObjectUtils.isNullOrEmpty(inserted)) {
                                    Map<String, NewsVideo> localCache = new HashMap<>();
                                    for (NewsVideo item : inserted) {
                                        localCache.put(item.getTitle(), item);
                                    }
                                    cache.putAll(localCache);
                                }
                                return b_2.c();
                            });
                });
    }

    /**
     * An empty list completes without any database write. If stats share a name, the last one's
     * stats are applied.
     */
    public b_2 saveMetadata(List<VideoStats> items) {
        if (items.isEmpty()) {
            return b_2.c();
        }
        return database.deleteTags(items)
                .a(b_2.a((Runnable) () -> {
                    List<String> itemIds = new ArrayList<>();
                    Map<String, VideoStats> mapping = new HashMap<>();
                    for (VideoStats item : items) {
                        itemIds.add(item.getName());
                        mapping.put(item.getName(), item);
                    }
                    // Missing entries are loaded first so getCachedItem can find each name.
                    fetchMissing(itemIds).e();
                    for (String id : itemIds) {
                        NewsVideo videoMeta = getCachedItem(id);
                        videoMeta.setStats(mapping.get(id));
                    }
                    // One refresh event covers all names.
                    postRefresh(itemIds);
                }));
    }

    /**
     * mergeItems changes the given objects in place, and the same list is passed to
     * saveCategories.
     */
    public b_2 saveItems(List<NewsVideo> newsVideos) {
        return mergeItems(newsVideos).a(database.saveCategories(newsVideos));
    }

    /**
     * A known video takes the cached source and stats and keeps the earlier createdAt; cached 100
     * with incoming 200 gives 100. Unknown videos are inserted in the database. Either way, the
     * incoming object replaces the cache entry.
     */
    public b_2 mergeItems(List<NewsVideo> videos) {
        return b_2.a((Runnable) () -> {
            List<String> ids = new ArrayList<>();
            for (NewsVideo video : videos) {
                ids.add(video.getTitle());
            }
            fetchMissing(ids).e();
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
     * Single-item form of mergeItems. The cache is checked first, then the database through
     * fetchItem, and only then is the item inserted as new.
     */
    public b_2 saveItem(NewsVideo newsVideo) {
        return b_2.a((Runnable) () -> {
            NewsVideo cached = cache.get(newsVideo.getTitle());
            if (cached == null) {
                fetchItem(newsVideo.getTitle()).e();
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

    public k_2<List<NewsVideo>> getItems(List<String> ids) {
        return database.loadCategories(ids);
    }

    public b_2 upsertItem(NewsVideo record) {
        return saveItem(record).a(database.deleteCategory(record));
    }

    /**
     * Source and stats always come from existing, even when they are null there. createdAt keeps
     * the smaller value.
     */
    private void mergeFields(NewsVideo target, NewsVideo existing) {
        target.setSource(existing.getSource());
        target.setStats(existing.getStats());
        target.setCreatedAt(Math.min(existing.getCreatedAt(), target.getCreatedAt()));
    }

    /**
     * Does nothing when both lists are empty. The id set merges names from both lists, so each
     * entry is loaded and refreshed once. Only fields present in a list are overwritten, so an id
     * found in one list keeps its other field.
     */
    public b_2 syncItems(List<Source> localRecords, List<VideoStats> remoteRecords) {
        if (localRecords.isEmpty() && remoteRecords.isEmpty()) {
            return b_2.c();
        }
        return b_2.b(database.deleteTags(remoteRecords), database.replaceLinks(localRecords))
                .a(b_2.a((Runnable) () -> {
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
                    fetchMissing(new ArrayList<>(ids)).e();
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

    void postEvent(String id) {
        eventBus.post(new LabelHolder(id));
    }

    public boolean isLoading(String id) {
        return loadingIds.contains(id);
    }

    /**
     * Sends up to 50 pending ids in the default language. Only stable polls with a non-empty name
     * and question id are kept. extendExpiry receives question ids, not names. Nothing is saved if
     * no poll qualifies.
     */
    public b_2 syncPending() {
        int limit = 50;
        return database.loadCategoryIds(limit)
                .c(ids -> {
                    if (ids.isEmpty()) {
                        return b_2.c();
                    }
                    Language lang = settings.getDefaultLanguage();
                    return remote.getPollResults(lang.getCode(), new PollRequest(ids))
                            .c(result -> {
                                List<PollItem> items = result.getPollList();
                                if (ObjectUtils.isNullOrEmpty(items)) {
                                    return b_2.c();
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
                                    return b_2.c();
                                }
                                return saveMetadata(stats).a(extendExpiry(syncedIds));
                            });
                });
    }

    void setLoading(String id, boolean value) {
        if (value) {
            loadingIds.add(id);
        } else {
            loadingIds.remove(id);
        }
    }

    /**
     * Returns early while a fetch for this id is in progress. SaveObserver clears the flag on
     * success or failure. The Source records the current session count.
     */
    @SuppressLint("CheckResult")
    public void fetchFromRemote(String id, String name, Language lang, String source) {
        if (isLoading(id)) {
            return;
        }
        Source item = new Source(null, id, name, settings.getSessionCount());
        // The flag is set before the request starts, so a repeat call meanwhile returns early.
        setLoading(id, true);
        PollAnswer answer = new PollAnswer(id, name);
        remote.submitPollAnswer(lang.getCode(), answer)
                .e(PollItem::toEntity)
                .a((g.b.d.j_2<VideoStats>) record -> !VideoStats.isNameEmpty(record)).e()
                .b(g.b.j.b_2.b())
                .c(new SaveObserver(this, item, id, name, source));
    }

    /**
     * Expects a cache entry under the source's name. The link is written before the tag.
     */
    void mergeRecord(Source source, VideoStats record) {
        String id = source.getName();
        NewsVideo item = cache.get(id);
        item.setSource(source);
        item.setStats(record);
        database.addLink(source).e();
        database.addTag(record).e();
    }

    void postRefresh(Collection<String> ids) {
        // Copies the ids into a new HashSet, so the event does not share the caller's collection.
        eventBus.post(new TagHolder(new HashSet<>(ids)));
    }

    public k_2<Keyword> observeQueue() {
        return database.loadDefaultGroup();
    }

    public b_2 enqueue(Keyword keyword) {
        return database.saveGroup(keyword);
    }

    public b_2 deleteOlderThan(int maxAge) {
        return database.deleteCategoryById(maxAge);
    }
}

/*
 * Keeps bookmark state for feed items in a local cache and fetches the user's bookmarks from a
 * remote service. toggleBookmark flips a feed's flag, records it in analytics and posts a sync
 * event once the cache write completes. markSynced merges fetched records into the cache and then
 * clears the cache store. The other methods pass straight through to the local or remote source.
 */
package app.data;

import app.analytics.AnalyticsManager;
import app.api.model.NewsListResponse;
import app.api.model.SyncRequest;
import app.data.local.CacheLocalSource;
import app.network.repository.BookmarkService;
import app.prefs.RxBus;

import com.jalritor.app.database.dao.Feed;
import com.jalritor.app.database.dao.SyncRecord;
import com.jalritor.app.utils.ObjectUtils;

import io.reactivex.Completable;
import io.reactivex.functions.Action;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BookmarkRepository {
    private final CacheLocalSource store;
    private final BookmarkService remote;
    private final AnalyticsManager cache;
    private final RxBus eventBus;

    public BookmarkRepository(CacheLocalSource store, BookmarkService remote, AnalyticsManager cache, RxBus eventBus) {
        this.store = store;
        this.remote = remote;
        this.cache = cache;
        this.eventBus = eventBus;
    }

    /**
     * Analytics tracking and the in-memory flag change happen at call time, before anyone
     * subscribes; only the store write and the event wait for subscription. A null bookmarked flag
     * counts as false, so a null becomes true and the feed is bookmarked.
     */
    public Completable toggleBookmark(Feed feed) {
        Completable bookmarkTask;
        if (ObjectUtils.defaultIfNull(feed.getBookmarked(), false)) {
            cache.trackNewsUnbookmarked(feed);
            feed.setBookmarked(false);
            bookmarkTask = store.updateFlag(feed.getName(), false);
        } else {
            cache.trackNewsBookmarked(feed);
            feed.setBookmarked(true);
            bookmarkTask = store.updateFlag(feed.getName(), true);
        }
        // The event is posted only after updateFlag completes, so a failed write posts nothing.
        return bookmarkTask.doOnComplete((Action) () -> eventBus.post(new UserDataRepository.TagSyncEvent()));
    }

    /**
     * Package-private; passes the limit straight to the local store and turns its result into an
     * Observable.
     */
    io.reactivex.Observable<List<SyncRecord>> observeArticles(int limit) {
        return store.loadCacheItemsByType(limit).toObservable();
    }

    /**
     * Merges fetched records into the cache, matched by label. If two cached records share a
     * label, the later one wins in the map. A null synced flag counts as dirty, a null bookmarked flag as false.
     */
    void markSynced(List<SyncRecord> fetched) {
        List<String> ids = new ArrayList<>();
        for (SyncRecord record : fetched) {
            ids.add(record.getLabel());
        }
        // Subscribed here, so the merge runs without the caller waiting, and nothing is returned
        // to observe.
        store.loadCacheItems(ids)
                .map(existingImages -> {
                    Map<String, SyncRecord> map = new HashMap<>();
                    for (SyncRecord existingImage : existingImages) {
                        map.put(existingImage.getLabel(), existingImage);
                    }
                    List<SyncRecord> toInsert = new ArrayList<>();
                    for (SyncRecord image : fetched) {
                        SyncRecord existingImage = map.get(image.getLabel());
                        // Example: fetched A and B, and the cache holds A with pending true and
                        // the same enabled value as the fetched A; both are saved. If the cached A
                        // had pending null, only B is saved.
                        if (existingImage == null) {
                            toInsert.add(image);
                        } else {
                            // keep the local record when it is dirty or its bookmark state differs
                            if (!ObjectUtils.defaultIfNull(existingImage.getPending(), false)
                                    || ObjectUtils.defaultIfNull(existingImage.getEnabled(), false).booleanValue()
                                    != ObjectUtils.defaultIfNull(image.getEnabled(), false).booleanValue()) {
                                continue;
                            }
                            toInsert.add(image);
                        }
                        // The continue skips this step, so it runs only for records added to
                        // toInsert; the list holds the same objects, so they are saved with
                        // pending true.
                        image.setPending(true);
                    }
                    return toInsert;
                })
                .flatMapCompletable(store::saveCacheItems)
                .andThen(store.clearCache())
                .subscribe();
    }

    public Completable removeBookmarks(List<SyncRecord> toClear) {
        return store.saveCacheItems(toClear);
    }

    public io.reactivex.Observable<NewsListResponse> fetchArticle(String accessToken, SyncRequest syncImage) {
        return remote.getMyBookmarks(accessToken, syncImage);
    }

    public Completable deleteArticle(int id) {
        return store.removeCacheItem(id);
    }

    public io.reactivex.Observable<List<SyncRecord>> loadBookmarks(List<String> ids) {
        return store.loadCacheItems(ids).toObservable();
    }
}

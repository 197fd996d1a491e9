/*
 * Wraps DaoManager's bookmarkDb in RxJava types, so each query or write runs only when subscribed,
 * on the scheduler the caller picks. Writes become Completables from runnables. Reads become
 * Maybes from callables, which complete empty instead of emitting when the DAO returns null.
 */
package app.data.local;

import com.jalritor.app.database.dao.SyncRecord;

import app.database.repo.DaoManager;

import io.reactivex.Completable;
import io.reactivex.Maybe;

import java.util.List;

public class CacheLocalSource {

    private final DaoManager database;

    public CacheLocalSource(DaoManager database) {
        this.database = database;
    }

    public Completable clearCache() {
        // The method reference binds bookmarkDb when this Completable is created, so that field is
        // read at call time, not at subscription.
        return Completable.fromRunnable(this.database.bookmarkDb::deleteSyncedUnBookmarks);
    }

    public Completable removeCacheItem(int newsId) {
        return Completable.fromRunnable(() -> database.bookmarkDb.deleteOldSyncedBookmarks(newsId));
    }

    public Completable saveCacheItems(List<SyncRecord> newsResponses) {
        return Completable.fromRunnable(() -> database.bookmarkDb.saveBookmarks(newsResponses));
    }

    public Maybe<List<SyncRecord>> loadCacheItemsByType(final int type) {
        return Maybe.fromCallable(() -> database.bookmarkDb.getBookmarksToBeSynced(type));
    }

    public Maybe<List<SyncRecord>> loadCacheItems(List<String> headlines) {
        return Maybe.fromCallable(() -> database.bookmarkDb.getBookmarksByHashIds(headlines));
    }

    public Completable updateFlag(String imageUrl, boolean flag) {
        return Completable.fromRunnable(() -> database.bookmarkDb.setNewsBookmarked(imageUrl, flag));
    }
}

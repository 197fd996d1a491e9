/*
 * Wraps feedIdDb access for FeedId entries as RxJava work that runs on subscription. queryEntries
 * reads by four filters. saveEntry and saveEntries hand entries to the DAO with no checks or
 * changes.
 */
package app.data.local;

import app.database.repo.DaoManager;

import com.jalritor.app.database.dao.FeedId;

import app.feed.model.CountryCode;
import app.feed.model.Language;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

public class QueryRepository {
    private final DaoManager database;

    public QueryRepository(DaoManager database) {
        this.database = database;
    }

    public Completable saveEntry(FeedId entry) {
        return Completable.fromRunnable(() -> database.feedIdDb.storeFeedId(entry));
    }

    /**
     * The four filters go to getFeedIdsExcept in this order, unchecked and without defaults, so a null
     * reaches the DAO unchanged.
     */
    public Single<List<FeedId>> queryEntries(String keyword, String sortType,
                                             Language language, CountryCode country) {
        return Single.fromCallable(() ->
                database.feedIdDb.getFeedIdsExcept(keyword, sortType, language, country));
    }

    public Completable saveEntries(List<FeedId> entries) {
        // Subscribing passes the whole list to deleteFeedIds.
        return Completable.fromRunnable(() -> database.feedIdDb.deleteFeedIds(entries));
    }
}

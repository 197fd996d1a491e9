/*
 * Stores one bookmark row per article (a SyncRecord keyed by hashId) through a greenDAO
 * BookmarkDao and manages each row's sync lifecycle. setNewsBookmarked writes the local change,
 * and getBookmarksToBeSynced returns unsynced rows with the newest first. saveBookmarks writes a
 * batch back in one transaction, and the two delete methods prune rows that are already synced.
 * Every method catches its own exceptions and logs them with CrashLogger, so a failure shows up
 * only as an empty list, a null or a flag.
 */
package app.database.repo;

import com.jalritor.app.database.dao.BookmarkDao;
import com.jalritor.app.database.dao.DaoSession;
import com.jalritor.app.database.dao.SyncRecord;
import com.jalritor.app.utils.CrashLogger;
import com.jalritor.app.utils.ObjectUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Handles bookmark feature of the application  
 *
 */


public class BookmarkDb {
    private static final String TAG = "BookmarkDb";

    /**
     * Taken from the session once in the constructor; every query and write goes through it.
     */
    BookmarkDao bookmarkDao;

    public BookmarkDb(DaoSession session) {
        this.bookmarkDao = session.getBookmarkDao();
    }

    /**
     * Bookmarks or un-bookmarks an article
     */
    public void setNewsBookmarked(String hashId, boolean bookmarked) {
        try {
            long now = System.currentTimeMillis();
            // The existing row is looked up first so that each hashId keeps a single record. If
            // getBookmark fails or finds several matches, it returns null and a new row is
            // created.
            SyncRecord record = getBookmark(hashId);
            if (record == null) {
                // A null key makes save insert a new row; the new row gets the same now timestamp
                // that an update would get.
                record = new SyncRecord(null, hashId, bookmarked, now, false);
            } else {
                record.setEnabled(bookmarked);
                record.setPending(false);
                record.setTimestamp(now);
            }
            // greenDAO save inserts when the entity key is null and updates otherwise, so this one
            // call covers both branches.
            bookmarkDao.save(record);
        } catch (Exception e) {
            CrashLogger.logErrorException(TAG, "exception in setNewsBookmarked", e);
        }
    }

    /**
     * gets list of all bookmarks which need to be synced
     */
    public List<SyncRecord> getBookmarksToBeSynced(int max) {
        List<SyncRecord> nonSyncedArticles = new ArrayList<>();
        try {
            QueryBuilder<SyncRecord> recordQueryBuilder = bookmarkDao.queryBuilder();
            // Selects only rows whose synced flag is false, newest time first, and at most max of
            // them; on failure the empty list created above is returned.
            recordQueryBuilder.where(BookmarkDao.Properties.synced.eq(false));
            recordQueryBuilder.orderDesc(BookmarkDao.Properties.time);
            recordQueryBuilder.limit(max);
            nonSyncedArticles = recordQueryBuilder.list();
        } catch (Exception e) {
            CrashLogger.logErrorException(TAG, "exception in getBookmarksToBeSynced", e);
        }
        return nonSyncedArticles;
    }

    /**
     * Saves the article bookmarks
     */
    public boolean saveBookmarks(List<SyncRecord> articles) {
        // The result is inverted: true means the transaction threw, and false means all rows were
        // saved.
        boolean exception = false;
        try {
            bookmarkDao.saveInTx(articles);
        } catch (Exception e) {
            CrashLogger.logErrorException(TAG, "exception in save", e);
            exception = true;
        }
        return exception;
    }

    /**
     * get a single bookmark
     */
    public SyncRecord getBookmark(String hashId) {
        SyncRecord record = null;
        try {
            QueryBuilder<SyncRecord> queryBuilder = bookmarkDao.queryBuilder();
            queryBuilder.where(BookmarkDao.Properties.hashId.eq(hashId));
            // unique() throws when more than one row matches; the exception is caught, so
            // duplicates read as null, the same as a missing row.
            record = queryBuilder.unique();
        } catch (Exception e) {
            CrashLogger.logErrorException(TAG, "exception in getBookmark", e);
        }
        return record;
    }

    /**
     * get all bookmarks for the hashIds
     */
    public List<SyncRecord> getBookmarksByHashIds(List<String> hashIds) {
        List<SyncRecord> records = new ArrayList<>();
        try {
            // Delegates to DaoManager.queryBatched, so a list of 800 or more hashIds is split into
            // several IN queries.
            records = DaoManager.queryBatched(bookmarkDao::queryBuilder, BookmarkDao.Properties.hashId, hashIds);
        } catch (Exception e) {
            CrashLogger.logErrorException(TAG, "exception in getBookmarkByHashIds", e);
        }
        return records;
    }

    /**
     * deletes the synced un-bookmarked articles
     */
    public void deleteSyncedUnBookmarks() {
        try {
            QueryBuilder<SyncRecord> queryBuilder = bookmarkDao.queryBuilder();
            // The two conditions are ANDed, so a row is deleted only when it is un-bookmarked and
            // its synced flag is true.
            queryBuilder.where(BookmarkDao.Properties.bookmarked.eq(false));
            queryBuilder.where(BookmarkDao.Properties.synced.eq(true));
            List<SyncRecord> records = queryBuilder.list();
            if (!ObjectUtils.isEmpty(records)) {
                bookmarkDao.deleteInTx(records);
            }
        } catch (Exception e) {
            CrashLogger.logErrorException(TAG, "exception in deleteSyncedUnBookmarks", e);
        }
    }

    /**
     * deletes the earliest old (synced) articles only if number of bookmarks exceed max allowed
     * keeps the latest articles in the system
     */
    public void deleteOldSyncedBookmarks(int maxAllow) {
        try {
            // The count includes every row, synced or not, but only synced rows are deleted below.
            // For example, 1200 rows with maxAllow 1000 proceeds, while 1000 rows returns early.
            int actual = (int) bookmarkDao.count();
            if (actual <= maxAllow) return;
            QueryBuilder<SyncRecord> recordQueryBuilder = bookmarkDao.queryBuilder();
            recordQueryBuilder.where(BookmarkDao.Properties.synced.eq(true));
            recordQueryBuilder.orderDesc(BookmarkDao.Properties.time);
            // the latest ones to be retained - the older ones to be filtered out of system
            recordQueryBuilder.offset(maxAllow);
            // After skipping the newest maxAllow synced rows, at most 1000 older ones are deleted
            // per call. For example, 1100 synced rows with maxAllow 1000 deletes the oldest 100.
            recordQueryBuilder.limit(1000);
            List<SyncRecord> filterables = recordQueryBuilder.list();
            if (!ObjectUtils.isEmpty(filterables)) bookmarkDao.deleteInTx(filterables);
        } catch (Exception e) {
            CrashLogger.logErrorException(TAG, "exception in deleteOldSyncedBookmarks", e);
        }
    }


}

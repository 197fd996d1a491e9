/*
 * Persists like and unlike records (Preference rows) for news items, keyed by hashId, each
 * carrying a synced flag. Rows not yet synced are read in size-limited batches. Synced rows are
 * pruned in three ways: by news hash, by being an unlike, or by falling outside a retention count
 * ordered by time. Each method catches and logs exceptions, so the getters can return null and
 * callers must allow for it.
 */
package app.database.repo;

import androidx.annotation.Nullable;

import com.jalritor.app.database.dao.DaoSession;
import com.jalritor.app.database.dao.NewsLikedDao;
import com.jalritor.app.database.dao.Preference;
import com.jalritor.app.utils.CrashLogger;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

import static app.database.repo.DaoManager.queryBatched;
import static com.jalritor.app.utils.ObjectUtils.isEmpty;

public class LikeDb {

    private static final String LIKE_DB_TAG = "LikeDb";

    NewsLikedDao newsLikedDao;
    DaoSession daoSession;

    public LikeDb(DaoSession daoSession) {
        this.daoSession = daoSession;
        newsLikedDao = daoSession.getNewsLikedDao();
    }

    /**
     * Returns null both when no row has this hashId and when the query throws, for example because
     * unique() found more than one match.
     */
    @Nullable
    public Preference getNewsLiked(String hashId) {
        try {
            QueryBuilder<Preference> qb = newsLikedDao.queryBuilder();
            qb.where(NewsLikedDao.Properties.hashId.eq(hashId));
            return qb.unique();
        } catch (Exception e) {
            CrashLogger.logErrorException(LIKE_DB_TAG, "exception in getNewsLiked", e);
        }

        return null;
    }

    public void storeNewsLiked(List<Preference> newsLiked) {
        try {
            if(!isEmpty(newsLiked)) {
                newsLikedDao.insertOrReplaceInTx(newsLiked);
            }
        } catch (Exception e) {
            CrashLogger.logErrorException(LIKE_DB_TAG, "exception in storeNewsLiked", e);
        }
    }

    /**
     * A null synced value counts as unsynced, alongside false. At most size rows are returned, and
     * no ordering is applied, so which rows come back first is unspecified.
     */
    @Nullable
    public List<Preference> getNewsLikedToBeSynced(int size) {
        try {
            QueryBuilder<Preference> qb = newsLikedDao.queryBuilder();
            qb.whereOr(NewsLikedDao.Properties.synced.isNull(), NewsLikedDao.Properties.synced.eq(false));
            qb.limit(size);
            return qb.list();
        } catch (Exception e) {
            CrashLogger.logErrorException(LIKE_DB_TAG, "exception in getNewsLikedToBeSynced", e);
        }

        return null;
    }

    /**
     * The supplier adds no condition of its own. Records for these hashes are therefore returned
     * whether liked or unliked, synced or not.
     */
    @Nullable
    public List<Preference> getNewsLikedForNews(List<String> hashes) {
        try {
            return queryBatched(newsLikedDao::queryBuilder,
                    NewsLikedDao.Properties.hashId,
                    hashes);
        } catch (Exception e) {
            CrashLogger.logErrorException(LIKE_DB_TAG, "exception in getNewsLiked", e);
        }

        return null;
    }

    public void removeLikeRecordsForNews(List<String> hashes) {
        try {
            // The supplier restricts the match to synced = true, so unsynced records for these
            // hashes are kept until they have been synced.
            List<Preference> records = queryBatched(() -> {
                QueryBuilder<Preference> qb = newsLikedDao.queryBuilder();
                qb.where(NewsLikedDao.Properties.synced.eq(true));
                return qb;
            }, NewsLikedDao.Properties.hashId, hashes);

            if(!isEmpty(records)) {
                newsLikedDao.deleteInTx(records);
            }
        } catch (Exception e) {
            CrashLogger.logErrorException(LIKE_DB_TAG, "exception in removeLikeRecordsForNews", e);
        }
    }

    /**
     * greenDAO ANDs successive where calls, so only rows that are both unliked and already synced
     * are removed. Unsynced unlikes stay so they can still be synced.
     */
    public void deleteSyncedUnlikes() {
        try {
            QueryBuilder<Preference> qb = newsLikedDao.queryBuilder();
            qb.where(NewsLikedDao.Properties.liked.eq(false));
            qb.where(NewsLikedDao.Properties.synced.eq(true));

            List<Preference> records = qb.list();

            if(!isEmpty(records)) {
                newsLikedDao.deleteInTx(records);
            }
        } catch (Exception e) {
            CrashLogger.logErrorException(LIKE_DB_TAG, "exception in deleteSyncedUnlikes", e);
        }
    }

    /**
     * Keeps the newest retentionCount synced records by time and deletes at most 1000 older synced
     * ones per call. For example, with retentionCount 500 and 1,800 synced rows, the offset skips
     * the newest 500 and the next 1000 are deleted. The remaining 300 older synced rows wait for a
     * later call.
     */
    public void deleteOldSyncedLikes(int retentionCount) {
        int offset = retentionCount;//offset number of records

        try {
            // The count covers every row, synced or not. When it is at most the offset, the synced
            // query would also return nothing, so returning early only saves the query.
            if((int) newsLikedDao.count() <= offset) {
                return;
            }

            QueryBuilder<Preference> qb = newsLikedDao.queryBuilder();
            qb.where(NewsLikedDao.Properties.synced.eq(true));
            qb.orderDesc(NewsLikedDao.Properties.time);
            qb.offset(offset);
            qb.limit(1000);

            List<Preference> records = qb.list();

            if(!isEmpty(records)) {
                newsLikedDao.deleteInTx(records);
            }
        } catch (Exception e) {
            CrashLogger.logErrorException(LIKE_DB_TAG, "exception in deleteOldSyncedLikes", e);
        }
    }
}

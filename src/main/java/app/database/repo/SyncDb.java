/*
 * Stores Record rows keyed by HashId through greenDAO's NewsSyncDao. It offers single and batched
 * lookups, a bulk store, removal by a list of ids, and trimming to a maximum count by UpdatedAt.
 * Exceptions are caught and logged, and the lookups then return null rather than an empty list.
 */
package app.database.repo;

import com.jalritor.app.database.dao.DaoSession;
import com.jalritor.app.database.dao.NewsSyncDao;
import com.jalritor.app.database.dao.NewsSyncDao.Properties;
import com.jalritor.app.database.dao.Record;
import com.jalritor.app.utils.CrashLogger;
import com.jalritor.app.utils.ObjectUtils;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class SyncDb {

    NewsSyncDao newsSyncDao;

    public SyncDb(DaoSession daoSession) {
        newsSyncDao = daoSession.getNewsSyncDao();
    }

    /**
     * Returns null both when the query throws and whenever unique() yields null, so callers must
     * null-check.
     */
    public Record getNewsSync(String hashId) {
        try {
            QueryBuilder<Record> querybuilder = newsSyncDao.queryBuilder();
            querybuilder.where(Properties.HashId.eq(hashId));

            return querybuilder.unique();
        } catch (Exception e) {
            CrashLogger.logErrorException("SyncDb", "exception in getNewsSync", e);
        }

        return null;
    }

    public void removeSyncForNews(List<String> cleanupNewsIds) {
        try {
            List<Record> removeList = DaoManager.queryBatched(
                    newsSyncDao::queryBuilder,
                    Properties.HashId, cleanupNewsIds
            );

            // Every match is deleted in one transaction, and only when something matched.
            if (!ObjectUtils.isNullOrEmpty(removeList)) {
                newsSyncDao.deleteInTx(removeList);
            }
        } catch (Exception e) {
            CrashLogger.logErrorException("SyncDb", "exception in removeSyncForNews", e);
        }
    }

    public void storeNewsSync(List<Record> sync) {
        try {
            // The write is skipped when ObjectUtils reports the list null or empty.
            if (!ObjectUtils.isNullOrEmpty(sync)) {
                newsSyncDao.insertOrReplaceInTx(sync);
            }
        } catch (Exception e) {
            CrashLogger.logErrorException("SyncDb", "exception in storeNewsSync", e);
        }
    }

    public List<Record> getNewsSyncs(List<String> hashIds) {
        try {
            return DaoManager.queryBatched(
                    () -> newsSyncDao.queryBuilder(),
                    Properties.HashId, hashIds
            );

        } catch (Exception e) {
            CrashLogger.logErrorException("SyncDb", "exception in getNewsSync", e);
        }

        // This is reached only on failure, so null tells the caller the query failed.
        return null;
    }

    public void removeOldSyncRecords(int maxAllowedSync) {
        try {
            // At or under the cap, nothing is queried. Unlike the read trim, every record counts
            // and any record can be deleted.
            int totalSyncCount = (int) newsSyncDao.count();
            if (totalSyncCount <= maxAllowedSync) {
                return;
            }

            QueryBuilder<Record> querybuilder = newsSyncDao.queryBuilder();
            // Newest UpdatedAt comes first, so the offset keeps the maxAllowedSync most recent
            // records. With 10300 records and a max of 10000, the 300 oldest are fetched and
            // deleted, at most 5000 per call.
            querybuilder.orderDesc(Properties.UpdatedAt);
            querybuilder.offset(maxAllowedSync);
            querybuilder.limit(5000); //max to be deleted

            List<Record> oldRecords = querybuilder.list();
            if (!ObjectUtils.isNullOrEmpty(oldRecords)) {
                newsSyncDao.deleteInTx(oldRecords);
            }
        } catch (Exception e) {
            CrashLogger.logErrorException("SyncDb", "exception in removeOldSyncRecords", e);
        }
    }
}

/*
 * Stores Playlist rows keyed by HashId and a Type string ("NEWS" or "CUSTOM_CARD" here) through
 * greenDAO's ReadDao. Every method builds a fresh QueryBuilder or calls the DAO directly, then
 * catches any exception and logs it through CrashLogger instead of throwing. List reads fall back
 * to an empty list, and getRead hands any null result to ObjectUtils.orDefault with
 * Playlist.DEFAULT. The Synced flag links the methods: getReadToBeSynced picks unsynced rows, and
 * deleteOldRead trims only synced ones.
 */
package app.database.repo;

import com.jalritor.app.database.dao.DaoSession;
import com.jalritor.app.database.dao.Playlist;
import com.jalritor.app.database.dao.ReadDao;
import com.jalritor.app.database.dao.ReadDao.Properties;
import com.jalritor.app.utils.CrashLogger;
import com.jalritor.app.utils.ObjectUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class ReadDb {

    ReadDao readDao;

    public ReadDb(DaoSession daoSession) {
        readDao = daoSession.getReadDao();
    }

    public Playlist getRead(String hashId, String type) {
        Playlist mmRead = null;
        try {
            QueryBuilder<Playlist> querybuilder = readDao.queryBuilder();
            querybuilder.where(Properties.HashId.eq(hashId), Properties.Type.eq(type));
            // unique() gives null on no match and throws on several matches. The catch also leaves
            // mmRead null when a query throws.
            mmRead = querybuilder.unique();
        } catch (Exception e) {
            CrashLogger.logErrorException("ReadDb", "exception in getRead", e);
        }

        return ObjectUtils.orDefault(mmRead, Playlist.DEFAULT);
    }

    public Playlist getNewsRead(String hashId) {
       return getRead(hashId, "NEWS");
    }


    public void saveRead(List<Playlist> players) {
        try {
            // The whole list is written in one transaction. A failure is only logged, so the
            // caller gets no signal.
            readDao.insertOrReplaceInTx(players);
        } catch (Exception e) {
            CrashLogger.logErrorException("ReadDb", "exception in save", e);
        }
    }

    public List<Playlist> getCustomCardReads(List<String> articleIds) {
        return getReads(articleIds, "CUSTOM_CARD");
    }

    public List<Playlist> getNewsReads(List<String> articleIds) {
        return getReads(articleIds, "NEWS");
    }

    public List<Playlist> getReadToBeSynced(int count) {
        List<Playlist> list = new ArrayList<>();
        try {
            QueryBuilder<Playlist> querybuilder = readDao.queryBuilder();
            querybuilder.where(Properties.Synced.eq(false));
            // No order is set, so the database decides which unsynced rows fill the count.
            querybuilder.limit(count);
            list = querybuilder.list();
        } catch (Exception e) {
            CrashLogger.logErrorException("ReadDb", "exception in getReadToBeSynced", e);
        }
        return list;

    }

    public List<Playlist> getReads(List<String> articleIds, String type) {
        List<Playlist> list = new ArrayList<>();
        try {
            // The supplier gives a new builder already filtered by type. It is passed to
            // DaoManager.queryBatched together with the HashId property and the ids.
            list = DaoManager.queryBatched(
                    () -> {
                        QueryBuilder<Playlist> query = readDao.queryBuilder();
                        query.where(Properties.Type.eq(type));
                        return query;
                    },
                    Properties.HashId, articleIds
            );
        } catch (Exception e) {
            CrashLogger.logErrorException("ReadDb", "exception in getRead", e);
        }
        return list;

    }

    public Playlist getCustomCardRead(String hashId) {
        return getRead(hashId, "CUSTOM_CARD");
    }

    public List<Playlist> getForceReadToBeSynced() {
        List<Playlist> list = new ArrayList<>();

        Calendar cal = Calendar.getInstance();
        // The cutoff is the start of the day three days back, with hour, minute and second zeroed.
        // Run on the 10th at 15:20, it gives the 7th at 00:00:00.
        cal.add(Calendar.DAY_OF_MONTH, -3); //minus number would decrement the days
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);

        long time = cal.getTimeInMillis();

        try {

            QueryBuilder<Playlist> querybuilder = readDao.queryBuilder();
            querybuilder.where(Properties.UpdatedAt.lt(time));
            list = querybuilder.list();
        } catch (Exception e) {
            CrashLogger.logErrorException("ReadDb", "exception in getForceReadToBeSynced", e);
        }
        return list;

    }

    public void deleteOldRead(int maxAllowedRead) {
        try {
            // This counts all rows, synced or not, although only synced rows are deleted below.
            int totalReadCount = (int) readDao.count();
            if (totalReadCount <= maxAllowedRead) {
                return;
            }

            QueryBuilder<Playlist> querybuilder = readDao.queryBuilder();
            querybuilder.where(Properties.Synced.eq(true));
            querybuilder.orderDesc(Properties.CreatedAt);
            // This keeps the maxAllowedRead newest synced rows by CreatedAt and fetches up to 5000
            // older ones per call.
            querybuilder.offset(maxAllowedRead);
            querybuilder.limit(5000); //max to be deleted
            List<Playlist> oldReads = querybuilder.list();
            if (!ObjectUtils.isNullOrEmpty(oldReads)) {
                readDao.deleteInTx(oldReads);
            }
        } catch (Exception e) {
            CrashLogger.logErrorException("ReadDb", "exception in deleteOldRead", e);
        }
    }

    public void deleteReadForNews(List<String> cleanUpNewsIds) {
        try {
            // Rows match on HashId alone, so rows of every type for those ids are deleted.
            List<Playlist> removeList = DaoManager.queryBatched(
                    readDao::queryBuilder,
                    Properties.HashId, cleanUpNewsIds
            );

            if (!ObjectUtils.isNullOrEmpty(removeList)) {
                readDao.deleteInTx(removeList);
            }
        } catch (Exception e) {
            CrashLogger.logErrorException("ReadDb", "exception in deleteReadForNews", e);
        }
    }
}

/*
 * Stores received push notifications as Notice rows through greenDAO: load all, look one up by
 * push id, upsert one, and prune by age. Failures are caught and logged to CrashLogger; readers
 * then get an empty list or Notice.DEFAULT instead of null, and the writer returns true.
 */
package app.database.repo;

import com.jalritor.app.database.dao.DaoSession;
import com.jalritor.app.database.dao.Notice;
import com.jalritor.app.database.dao.NotificationReceivedDao;
import com.jalritor.app.utils.CrashLogger;
import com.jalritor.app.utils.ObjectUtils;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

public class NotificationReceivedDb
{
    NotificationReceivedDao notificationReceivedDao;

    public NotificationReceivedDb(DaoSession daoSession)
    {
        this.notificationReceivedDao = daoSession.getNotificationReceivedDao();
    }

    public List<Notice> getNotificationsReceived()
    {
        List<Notice> transaction = new ArrayList<>();
        try
        {
            // If loadAll throws, the initial empty list is what gets returned.
            transaction = notificationReceivedDao.loadAll();
        }
        catch (Exception e)
        {
            CrashLogger.logErrorException("NrDb", "exception in getNotificationReceived()",e);
        }

        return transaction;
    }

    public Notice getNotificationReceived2(String pushId)
    {
        Notice notificationReceived = null;
        try
        {
            QueryBuilder<Notice> qb = notificationReceivedDao.queryBuilder();
            qb.where(NotificationReceivedDao.Properties.pushId.eq(pushId));

            // unique() throws when two rows share a push id; that is caught, so a miss and a
            // duplicate both give Notice.DEFAULT.
            notificationReceived = qb.unique();
        }
        catch (Exception e)
        {
            CrashLogger.logErrorException("NrDb", "exception in getNotificationReceived()",e);
        }

        return ObjectUtils.defaultIfNull(notificationReceived, Notice.DEFAULT);
    }

    // Returns true if saving failed.
    public boolean updateNotificationReceived(Notice n)
    {
        boolean error = false;
        try
        {
            notificationReceivedDao.insertOrReplace(n);
        }
        catch(Exception e)
        {
            CrashLogger.logErrorException("NrDb", "exception in updateNotificationReceived",e);
            error = true;
        }
        return error;
    }

    // Removes notifications received more than the given number of milliseconds ago.
    public void removeNotificationReceived(long timeStamp)
    {
        try
        {
            QueryBuilder<Notice> qb = notificationReceivedDao.queryBuilder();
            // timeStamp is an age, not a point in time: with timeStamp 86,400,000 and a current
            // time of 1,000,000,000, the cutoff is 913,600,000, and rows with a smaller time are
            // deleted.
            qb.where(NotificationReceivedDao.Properties.time.lt(System.currentTimeMillis() - timeStamp));

            List<Notice> removeList = qb.list();
            // The delete is skipped when nothing matches.
            if(!ObjectUtils.isEmpty(removeList))
            {
                notificationReceivedDao.deleteInTx(removeList);
            }
        }
        catch(Exception e)
        {
            CrashLogger.logErrorException("NrDb", "exception in removeNotificationReceived",e);
        }
    }
}

/*
 * Stores FeedId rows and lists the ones for a given language and region, optionally excluding up
 * to two feed ids. Every method catches its exceptions and logs them instead of throwing.
 */
package app.database.repo;

import com.jalritor.app.database.dao.DaoSession;
import com.jalritor.app.database.dao.FeedId;
import com.jalritor.app.database.dao.FeedIdDao;
import com.jalritor.app.utils.CrashLogger;
import com.jalritor.app.utils.ObjectUtils;

import app.feed.model.CountryCode;
import app.feed.model.Language;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Handles local feed id storage
 *
 */

public class FeedIdDb {
    FeedIdDao feedIdDao;

    public FeedIdDb(DaoSession session) {
        this.feedIdDao = session.getFeedIdDao();
    }

    /**
     * Matches tenant against the language code and region against the region code. Each non-null
     * feed id adds a notEq condition ANDed with the rest. Returns an empty list on failure; lang
     * and region must be non-null.
     */
    public List<FeedId> getFeedIdsExcept(String feedIdOne, String feedIdTwo, Language lang, CountryCode region) {
        try {
            QueryBuilder<FeedId> feedIdQueryBuilder = feedIdDao.queryBuilder();
            feedIdQueryBuilder.where(FeedIdDao.Properties.tenant.eq(lang.getCode()));
            feedIdQueryBuilder.where(FeedIdDao.Properties.region.eq(region.getCode()));
            if (feedIdOne != null) {
                feedIdQueryBuilder.where(FeedIdDao.Properties.feedId.notEq(feedIdOne));
            }
            if (feedIdTwo != null) {
                feedIdQueryBuilder.where(FeedIdDao.Properties.feedId.notEq(feedIdTwo));
            }
            return feedIdQueryBuilder.list();
        } catch (Exception e) {
            CrashLogger.logErrorException("ReadDb", "exception in getFeedIdsExcept", e);
        }
        return new ArrayList<>();
    }

    public void storeFeedId(FeedId feedId) {
        try {
            // A null feedId is ignored; save inserts or updates depending on whether the entity's
            // key is set.
            if (feedId != null) {
                feedIdDao.save(feedId);
            }
        } catch (Exception e) {
            CrashLogger.logErrorException("ReadDb", "exception in storeFeedId", e);
        }
    }

    public void deleteFeedIds(List<FeedId> feedIds) {
        try {
            // Skips the delete for an empty list; otherwise all rows are deleted in one
            // transaction.
            if (!ObjectUtils.isEmpty(feedIds)) {
                feedIdDao.deleteInTx(feedIds);
            }
        } catch (Exception e) {
            CrashLogger.logErrorException("ReadDb", "exception in deleteFeedIds", e);
        }
    }

}

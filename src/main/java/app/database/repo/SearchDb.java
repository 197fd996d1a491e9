/*
 * Keeps search-screen data in four greenDAO tables: recent searches, trending topics, header
 * topics and live cards. The topic and card tables are split by scope: language and country code,
 * plus a source for trending topics, or language alone for live cards. Each replace method deletes
 * the rows of one scope and inserts the new list, and the get methods read one scope in position
 * or priority order. Recent searches have no scope; they are read newest first and cleared all at
 * once. Every public method catches and logs exceptions, so reads fall back to an empty or partial
 * list and writes fail silently.
 */
package app.database.repo;

import com.jalritor.app.database.dao.Article2;
import com.jalritor.app.database.dao.DaoSession;
import com.jalritor.app.database.dao.HeaderTopic;
import com.jalritor.app.database.dao.HeaderTopicDao;
import com.jalritor.app.database.dao.LiveCard;
import com.jalritor.app.database.dao.LiveCardDao;
import com.jalritor.app.database.dao.Mapping;
import com.jalritor.app.database.dao.NewsRecentSearchDao;
import com.jalritor.app.database.dao.TrendingTopicDao;
import com.jalritor.app.utils.CrashLogger;
import com.jalritor.app.utils.ObjectUtils;

import app.feed.model.CountryCode;
import app.feed.model.Language;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class SearchDb {

    NewsRecentSearchDao newsRecentSearchDao;
    TrendingTopicDao trendingTopicDao;
    LiveCardDao liveCardDao;
    HeaderTopicDao headerTopicDao;

    public SearchDb(DaoSession daoSession) {
        newsRecentSearchDao = daoSession.getNewsRecentSearchDao();
        trendingTopicDao = daoSession.getTrendingTopicDao();
        liveCardDao = daoSession.getLiveCardDao();
        headerTopicDao = daoSession.getHeaderTopicDao();
    }

    public void storeRecentSearch2(Mapping recentSearch) {
        try {
            // insertOrReplace overwrites a row with the same key instead of adding a duplicate.
            newsRecentSearchDao.insertOrReplace(recentSearch);
        } catch (Exception e) {
            CrashLogger.logErrorException("SearchDb", "exception in storeRecentSearch()", e);
        }
    }

    public List<Mapping> getRecentSearchList2() {
        List<Mapping> searchList = new ArrayList<>();
        try {
            QueryBuilder<Mapping> queryBuilder = newsRecentSearchDao.queryBuilder();
            queryBuilder.orderDesc(NewsRecentSearchDao.Properties.CreatedAt);

            // Results are newest first by CreatedAt. The query result is returned from here, and
            // the empty list only on failure.
            return queryBuilder.list();
        } catch (Exception e) {
            CrashLogger.logErrorException("SearchDb", "exception in getRecentSearchList()", e);
        }

        return searchList;
    }

    private static void addTrendingTopicCriteria(QueryBuilder<Article2> qb, Language language, CountryCode countryCode, String source) {
       // All three conditions are ANDed: tenant holds the language code, region holds the country
       // code, and source must match the given string.
       qb.where(TrendingTopicDao.Properties.tenant.eq(language.getCode()),
                TrendingTopicDao.Properties.region.eq(countryCode.getCode()), TrendingTopicDao.Properties.source.eq(source));
    }

    private static void addHeaderTopicCriteria(QueryBuilder<HeaderTopic> qb, Language language, CountryCode countryCode) {
       // Header topics are scoped by language and country codes only, with no source.
       qb.where(HeaderTopicDao.Properties.Language.eq(language.getCode()),
                HeaderTopicDao.Properties.Country.eq(countryCode.getCode()));
    }

    public List<HeaderTopic> getHeaderTopics2(Language language, CountryCode countryCode) {
        List<HeaderTopic> list = new ArrayList<>();
        try {
            QueryBuilder<HeaderTopic> qb = headerTopicDao.queryBuilder();
            addHeaderTopicCriteria(qb, language, countryCode);
            qb.orderAsc(HeaderTopicDao.Properties.Position);
            list = qb.list();
        } catch (Exception e) {
            CrashLogger.logErrorException("SearchDb", "exception in getHeaderTopics()", e);
        }
        return list;
    }

    public List<Article2> getTrendingTopics2(Language language, CountryCode countryCode) {
        List<Article2> list = new ArrayList<>();
        try {
            QueryBuilder<Article2> qb = trendingTopicDao.queryBuilder();
            // User-preference topics come first and trending topics after, and each group is
            // ordered by priority on its own. Priorities 1 and 3 in the first group and 2 in the
            // second give 1, 3, 2.
            addTrendingTopicCriteria(qb, language, countryCode, "USER_PREFERENCE");
            qb.orderAsc(TrendingTopicDao.Properties.priority);
            list = qb.list();

            QueryBuilder<Article2> qb2 = trendingTopicDao.queryBuilder();
            addTrendingTopicCriteria(qb2, language, countryCode, "TRENDING_TOPIC");
            qb2.orderAsc(TrendingTopicDao.Properties.priority);
            // If this second query throws, the first group already in list is still returned.
            list.addAll(qb2.list());

        } catch (Exception e) {
            CrashLogger.logErrorException("SearchDb", "exception in getTrendingTopics()", e);
        }
        return list;
    }

    public void replaceTrendingTopics(List<Article2> topics, Language language, CountryCode countryCode, String source) {
        try {
            QueryBuilder<Article2> qb = trendingTopicDao.queryBuilder();
            // The old rows of this exact scope are read so they can be removed before the new
            // topics go in.
            addTrendingTopicCriteria(qb, language, countryCode, source);
            List<Article2> list = qb.list();
            if (!ObjectUtils.isNullOrEmpty(list) || source == "USER_PREFERENCE") {
                trendingTopicDao.deleteInTx(list);
            }

            if (!ObjectUtils.isNullOrEmpty(topics)) {
                // The delete and the insert are separate transactions, so an insert failure leaves
                // the scope without rows.
                trendingTopicDao.insertOrReplaceInTx(topics);
            }
        } catch (Exception e) {
            CrashLogger.logErrorException("SearchDb", "caught exception in replaceTrendingTopics", e);
        }
    }

    public void replaceHeaderTopics(List<HeaderTopic> topics, Language language, CountryCode countryCode) {
        try {
            QueryBuilder<HeaderTopic> qb = headerTopicDao.queryBuilder();
            addHeaderTopicCriteria(qb, language, countryCode);
            List<HeaderTopic> list = qb.list();
            if (!ObjectUtils.isNullOrEmpty(list)) {
                // This is the same delete-then-insert as for trending topics, in two transactions.
                headerTopicDao.deleteInTx(list);
            }

            if (!ObjectUtils.isNullOrEmpty(topics)) {
                headerTopicDao.insertOrReplaceInTx(topics);
            }
        } catch (Exception e) {
            CrashLogger.logErrorException("SearchDb", "caught exception in replaceTrendingTopics", e);
        }
    }


    public void cleanRecentSearchTable2() {
        try {
            // Every recent search is removed, with no scope filter.
            newsRecentSearchDao.deleteAll();
        } catch (Exception e) {
            CrashLogger.logErrorException("SearchDb", "exception in cleanRecentSearchTable()", e);
        }
    }

    private static void addLiveCardCriteria(final QueryBuilder<LiveCard> queryBuilder, final Language language) {
        queryBuilder.where(LiveCardDao.Properties.Language.eq(language.getCode()));
    }

    public List<LiveCard> getLiveCards(final Language language) {
        List<LiveCard> liveCards = null;
        try {
            final QueryBuilder<LiveCard> queryBuilder = liveCardDao.queryBuilder();
            addLiveCardCriteria(queryBuilder, language);
            queryBuilder.orderAsc(LiveCardDao.Properties.Position);
            liveCards = queryBuilder.list();

        } catch (final Exception exception) {
            CrashLogger.logErrorException("SearchDb", "exception in getLiveCards", exception);
        }

        // This replaces a null left by a failed query, so callers always get a list.
        if (liveCards == null) {
            liveCards = new ArrayList<>();
        }
        return liveCards;
    }

    public void replaceLiveCards(final List<LiveCard> liveCards, final Language language) {
        try {
            final QueryBuilder<LiveCard> queryBuilder = liveCardDao.queryBuilder();
            // Cards are scoped by language code only, so all cards of that language are replaced
            // together.
            addLiveCardCriteria(queryBuilder, language);
            final List<LiveCard> list = queryBuilder.list();
            if (!ObjectUtils.isNullOrEmpty(list)) {
                liveCardDao.deleteInTx(list);
            }

            if (!ObjectUtils.isNullOrEmpty(liveCards)) {
                liveCardDao.insertOrReplaceInTx(liveCards);
            }
        } catch (final Exception exception) {
            CrashLogger.logErrorException("SearchDb", "exception in replaceLiveCards", exception);
        }
    }
}

/*
 * Reads and writes Feed rows through greenDAO's NewsDao, and decorates them with per-item state
 * held by four other repositories: a read marker, a bookmark flag, a like flag and an update time.
 * Single lookups by hash id or old hash id return one row, and their Full variants pass it through
 * fillNewsDetails. List queries go through attachDetails, which fetches each kind of related
 * record once for all ids and joins them in memory by the feed's name. Most queries catch, log to
 * CrashLogger and fall back to Feed.INSTANCE, an empty list or null, so callers check the result
 * instead of catching. clearNewsOlderThan reuses attachDetails to spare bookmarked rows before
 * deleting the rest and their related records.
 */
package app.database.repo;

import app.feed.model.CountryCode;
import app.feed.model.FeedType;
import app.feed.model.Language;
import com.jalritor.app.database.dao.Article;
import com.jalritor.app.database.dao.BookmarkDao;
import com.jalritor.app.database.dao.DaoSession;
import com.jalritor.app.database.dao.Feed;
import com.jalritor.app.database.dao.MetadataDao;
import com.jalritor.app.database.dao.NewsDao;
import com.jalritor.app.database.dao.NewsLikedDao;
import com.jalritor.app.database.dao.Playlist;
import com.jalritor.app.database.dao.Preference;
import com.jalritor.app.database.dao.Record;
import com.jalritor.app.database.dao.SyncRecord;
import com.jalritor.app.utils.CrashLogger;
import com.jalritor.app.utils.ObjectUtils;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewsDb
{
    /**
     * Taken from the session once in the constructor and used for every news query and write.
     */
    NewsDao newsDao;
    /**
     * ReadDb, BookmarkDb, LikeDb and SyncDb supply the detail flags; newsFeedDb is only used when
     * old news is cleared.
     */
    ReadDb metadataDb;
    BookmarkDb bookmarkDb;
    LikeDb newsLikeDb;
    SyncDb viewCountDb;
    RelevancyDb newsFeedDb;

    public NewsDb(DaoSession newsDaoSession,
                  ReadDb metadataDb,
                  BookmarkDb bookmarkDb,
                  LikeDb newsLikeDb,
                  SyncDb viewCountDb,
                  RelevancyDb newsFeedDb)
    {
        this.newsDao = newsDaoSession.getNewsDao();
        this.metadataDb = metadataDb;
        this.bookmarkDb = bookmarkDb;
        this.newsLikeDb = newsLikeDb;
        this.viewCountDb = viewCountDb;
        this.newsFeedDb = newsFeedDb;
    }

    // Returns true if saving failed.
    public boolean saveNewsList(Iterable<Feed> newsList)
    {
        boolean error = false;
        try
        {

            // insertOrReplaceInTx writes the whole batch in one transaction, so rows whose key
            // already exists are overwritten rather than duplicated.
            newsDao.insertOrReplaceInTx(newsList);
        }
        catch (Exception e)
        {
            CrashLogger.logErrorException("NewsDb", "exception in save",e);
            error = true;
        }
        return error;
    }

    // Returns true if saving failed.
    public boolean saveNews(Feed news)
    {
        boolean error = false;
        try
        {
            // Insert-or-replace lets this one method both add a feed and overwrite an existing one
            // with the same key.
            newsDao.insertOrReplace(news);
        }
        catch (Exception e)
        {
            CrashLogger.logErrorException("NewsDb", "exception in save",e);
            error = true;
        }
        return error;
    }

    /**
     * Never returns null. A miss, an unnamed result or an exception all end in Feed.INSTANCE.
     */
    public Feed getNewsByHashIdFull(String hashId)
    {
        try
        {
            // A miss or a null id already yields Feed.INSTANCE here, which then goes through
            // fillNewsDetails' own empty-name check.
            Feed news = getNewsByHashId(hashId);
            return fillNewsDetails(news);
        }
        catch (Exception e)
        {
            CrashLogger.logErrorException("NewsDb", "exception in getNewsByHashIdFull",e);
            return Feed.INSTANCE;
        }
    }


    /**
     * Returns Feed.INSTANCE when nothing matches or when the query throws; the exception is logged.
     */
    public Feed getNewsByOldHashId(String oldhashId)
    {
        Feed news = null;
        try
        {
            QueryBuilder<Feed> nb = newsDao.queryBuilder();
            nb.where(NewsDao.Properties.OldHashId.eq(oldhashId));

            // unique() throws when more than one row shares the old hash id; that lands in the
            // catch, and the method still returns Feed.INSTANCE.
            news = nb.unique();
        }
        catch (Exception e) {
            CrashLogger.logErrorException("NewsDb", "getNewsByOldHashId exception",e);
        }
        return ObjectUtils.defaultIfNull(news, Feed.INSTANCE);
    }

    /**
     * Never returns null. A failure while filling details also falls back to Feed.INSTANCE rather
     * than returning a half-filled item.
     */
    public Feed getNewsByOldHashIdFull(String oldHashId)
    {
        Feed news = null;
        try
        {
            news = getNewsByOldHashId(oldHashId);
            news = fillNewsDetails(news);
        }
        catch (Exception e)
        {
            CrashLogger.logErrorException("NewsDb", "exception in getNewsByOldHashIdFull",e);
            news = null;
        }

        return ObjectUtils.defaultIfNull(news, Feed.INSTANCE);
    }


    /**
     * A null feed passes through as null, so the four setters can be chained without checks.
     */
    public static Feed attachMetadata(Feed news, Playlist readMarker)
    {
        if(news == null)
        {
            return null;
        }

        // inPlaylist is true only when a marker record exists and its name is not empty.
        news.setInPlaylist(readMarker != null && !Playlist.isNameEmpty(readMarker));
        return news;
    }


    /**
     * Loads without sorting, then fills details in place on the same list that is returned.
     */
    public List<Feed> getNewsListFull(List<String> newsIds)
    {
        List<Feed> newsList = getNewsList(newsIds);
        attachDetails(newsList);
        return newsList;
    }

    public static Feed setBookmarked(Feed news, SyncRecord bookmark)
    {
        if(news == null)
        {
            return null;
        }

        // A missing record and a null enabled value both count as not bookmarked.
        news.setBookmarked(bookmark == null ? false : ObjectUtils.defaultIfNull(bookmark.getEnabled(), false));
        return news;
    }

    public static  Feed setLiked(Feed news, Preference newsLiked)
    {
        if(news == null)
        {
            return null;
        }

        // As with bookmarks, no record or a null enabled value means not liked.
        news.setLiked(newsLiked == null ? false : ObjectUtils.defaultIfNull(newsLiked.getEnabled(), false));
        return news;
    }

    /**
     * A null id returns Feed.INSTANCE without running a query.
     */
    public Feed getNewsByHashId(String hashId)
    {
        if(hashId == null)
        {
            return Feed.INSTANCE;
        }

        Feed news = null;

        try
        {
            QueryBuilder<Feed> nb = newsDao.queryBuilder();
            nb.where(NewsDao.Properties.HashId.eq(hashId));

            news = nb.unique();
        }
        catch (Exception e)
        {
            CrashLogger.logErrorException("NewsDb", "getNewsByHashId exception",e);
        }

        return ObjectUtils.defaultIfNull(news, Feed.INSTANCE);
    }

    public static Feed setViewCount(Feed news, Record viewcount)
    {
        if(news == null)
        {
            return null;
        }

        // The feed's updatedAt is copied from the SyncDb record, and becomes 0 when the record or
        // its value is absent.
        news.setUpdatedAt(viewcount == null ? 0L : ObjectUtils.defaultIfNull(viewcount.getUpdatedAt(), 0L));
        return news;
    }

    public Feed fillNewsDetails(Feed news)
    {
        // An empty name leaves no id to look the related records up by, so the default comes back
        // instead of the passed feed.
        if(news == null || Feed.isEmptyName(news))
        {
            return Feed.INSTANCE;
        }

        String newsId = news.getName();

        // Four separate single-id lookups; for many feeds attachDetails gets the same data with
        // one list call per repository.
        Playlist metadata = metadataDb.getNewsRead(newsId);
        SyncRecord bookmarkFlag = bookmarkDb.getBookmark(newsId);
        Preference newsLiked = newsLikeDb.getNewsLiked(newsId);
        Record viewCount = viewCountDb.getNewsSync(newsId);

        attachMetadata(news, metadata);
        setBookmarked(news, bookmarkFlag);
        setLiked(news, newsLiked);
        setViewCount(news, viewCount);

        return news;
    }

    public List<Feed> getNewsFullByFilter(Language language, CountryCode countryCode, FeedType contentType)
    {
        List<Feed> newsList = getNews(language, countryCode, contentType);
        attachDetails(newsList);
        return newsList;
    }

    // Loads the related records for all news in batches and attaches them by news id.
    public void attachDetails(Collection<Feed> newsList)
    {
        // Returns early so that no repository is queried with an empty id list.
        if(ObjectUtils.isEmpty(newsList))
        {
            return;
        }

        List<String> ids = new ArrayList<>();

        // Null feeds and feeds with an empty name stay out of the id list; the empty-name ones are
        // still visited by the final loop.
        for(Feed n : newsList)
        {
            if(n != null && !Feed.isEmptyName(n))
            {
                ids.add(n.getName());
            }
        }


        List<Playlist> metadataList = metadataDb.getNewsReads(ids);
        // Each map is keyed by the field that holds the news id in that record type: name for read
        // markers, label for bookmarks, value for likes and name for sync records. A repeated key
        // keeps the last record listed.
        Map<String, Playlist> metadataMap = new HashMap<>();
        if(!ObjectUtils.isEmpty(metadataList))
        {
            for(Playlist m : metadataList)
            {
                metadataMap.put(m.getName(), m);
            }
        }

        List<SyncRecord> bookmarkFlagList = bookmarkDb.getBookmarksByHashIds(ids);
        Map<String, SyncRecord> bookmarkMap = new HashMap<>();
        if(!ObjectUtils.isEmpty(bookmarkFlagList))
        {
            for(SyncRecord b : bookmarkFlagList)
            {
                bookmarkMap.put(b.getLabel(), b);
            }
        }

        List<Preference> newsLikedList = newsLikeDb.getNewsLikedForNews(ids);
        Map<String, Preference> newsLikedMap = new HashMap<>();
        if(!ObjectUtils.isEmpty(newsLikedList))
        {
            for(Preference nl : newsLikedList)
            {
                newsLikedMap.put(nl.getValue(), nl);
            }
        }

        List<Record> viewCountList = viewCountDb.getNewsSyncs(ids);
        Map<String, Record> viewCountMap = new HashMap<>();
        if(!ObjectUtils.isEmpty(viewCountList))
        {
            for(Record vc : viewCountList)
            {
                viewCountMap.put(vc.getName(), vc);
            }
        }

        // A feed without a matching record gets null from the map, which the setters turn into
        // false or 0, so every non-null feed has all four values set afresh.
        for(Feed n : newsList)
        {
            if(n == null)
            {
                continue;
            }

            String newsId = n.getName();
            attachMetadata(n, metadataMap.get(newsId));

            setBookmarked(n, bookmarkMap.get(newsId));

            setLiked(n, newsLikedMap.get(newsId));

            setViewCount(n, viewCountMap.get(newsId));
        }
    }

    public List<Feed> getNewsList(List<String> newsIds)
    {
        return getNewsList(newsIds, false);
    }

    public List<Feed> getNewsList(List<String> newsIds, boolean withSort)
    {
        List<Feed> newsList = null;
        try
        {
            // A supplier is passed instead of one builder, so queryBatched can obtain a new
            // builder whenever it needs one.
            newsList = DaoManager.queryBatched(() -> newsDao.queryBuilder(),
                                               NewsDao.Properties.HashId,
                                               newsIds);
            if(withSort)
            {
                // The list is assigned before sorting, so if sorting throws, the unsorted list is
                // returned; only a failed query gives null.
                ObjectUtils.sortByKeys(newsList, newsIds);
            }
        }
        catch (Exception e)
        {
            CrashLogger.logErrorException("NewsDb", "exception in getNewsList", e);
        }
        return newsList;
    }

    private static void applyRegionFilter(QueryBuilder<Feed> queryBuilder,
                                          Language language,
                                          CountryCode countryCode)
    {
        // Pairs the Tenant column with language and the Region column with countryCode.
        DaoManager.applyRegionFilter(queryBuilder,
                                     NewsDao.Properties.Tenant,
                                     language,
                                     NewsDao.Properties.Region,
                                     countryCode);
    }

    public List<Feed> getNews(Language language, CountryCode countryCode, FeedType newsType)
    {
        List<Feed> newsList = new ArrayList<>();
        try
        {
            // These four types share one path: an inner join from HashId to the metadata table,
            // filtered by DaoManager with the region, the type and the NEWS tag. Any other type,
            // null included, matches no branch and returns the empty list.
            if(newsType == FeedType.ALL_NEWS ||
               newsType == FeedType.TOP_STORIES ||
               newsType == FeedType.MY_FEED ||
               newsType == FeedType.TRENDING)
            {
                QueryBuilder<Feed> queryBuilder = newsDao.queryBuilder();

                DaoManager.applyMetadataFilter(queryBuilder.join(NewsDao.Properties.HashId,
                                                                 Article.class,
                                                                 MetadataDao.Properties.hashId),
                                               language,
                                               countryCode,
                                               newsType,
                                               "NEWS");
                newsList = queryBuilder.list();
            }
            else if(newsType == FeedType.BOOKMARKS)
            {
                QueryBuilder<Feed> queryBuilder = newsDao.queryBuilder();
                // Keeps only news with a bookmark row whose bookmarked column is true; the region
                // filter then applies to the news columns.
                queryBuilder.join(NewsDao.Properties.HashId, SyncRecord.class, BookmarkDao.Properties.hashId)
                            .where(BookmarkDao.Properties.bookmarked.eq(true));

                applyRegionFilter(queryBuilder, language, countryCode);

                newsList = queryBuilder.list();
            }
            else if(newsType == FeedType.MY_LIKES)
            {
                QueryBuilder<Feed> queryBuilder = newsDao.queryBuilder();
                // Same shape as bookmarks, but joined to like rows whose liked column is true.
                queryBuilder.join(NewsDao.Properties.HashId, Preference.class, NewsLikedDao.Properties.hashId)
                            .where(NewsLikedDao.Properties.liked.eq(true));

                applyRegionFilter(queryBuilder, language, countryCode);

                newsList = queryBuilder.list();
            }
        }
        catch (Exception e)
        {
            // On failure the initial empty list is returned, because the assignment happens only
            // after list() succeeds.
            CrashLogger.logErrorException("NewsDb", "exception in getNews",e);
        }
        return newsList;
    }

    // Deletes news created before the given time, except bookmarked ones, with their related records.
    public void clearNewsOlderThan(long timeStamp)
    {
        try
        {
            QueryBuilder<Feed> newsQb = newsDao.queryBuilder();
            newsQb.where(NewsDao.Properties.CreatedAt.lt(timeStamp));

            List<Feed> newsList = newsQb.list();
            // Must run before the filter below, because it fills the bookmarked flag from
            // bookmarkDb; without it the flag would hold whatever the loaded row carries.
            attachDetails(newsList);

            List<Feed> deleteList = new ArrayList<>();
            if(!ObjectUtils.isEmpty(newsList))
            {
                for(Feed n : newsList)
                {
                    // A null flag counts as not bookmarked, so such news is deleted.
                    if(!ObjectUtils.defaultIfNull(n.getBookmarked(), false))
                    {
                        deleteList.add(n);
                    }
                }
            }

            if(ObjectUtils.isEmpty(deleteList))
            {
                return;
            }

            // News rows go first in one transaction, and the four related clean-ups follow by
            // name. If one of them throws, the ones after it are skipped and the exception is only
            // logged.
            newsDao.deleteInTx(deleteList);

            List<String> newsIdList = new ArrayList<>();
            for(Feed n : deleteList)
            {
                newsIdList.add(n.getName());
            }

            newsLikeDb.removeLikeRecordsForNews(newsIdList);
            viewCountDb.removeSyncForNews(newsIdList);
            metadataDb.deleteReadForNews(newsIdList);
            newsFeedDb.deleteNewsRelevancyForNews(newsIdList);

        }
        catch (Exception e)
        {
            CrashLogger.logErrorException("NewsDb", "exception in clearNewsOlderThanGivenTimestamp",e);
        }
    }

    public Feed getNewestNewsWithQuestionId(String aid)
    {
        Feed news = null;
        try
        {
            QueryBuilder<Feed> nb = newsDao.queryBuilder();
            nb.where(NewsDao.Properties.QuestionId.eq(aid));
            // Descending CreatedAt with limit 1 picks the newest match, and the limit keeps
            // unique() from throwing when several news share the question id.
            nb.orderDesc(NewsDao.Properties.CreatedAt);
            nb.limit(1);

            news = nb.unique();
        }
        catch (Exception e)
        {
            CrashLogger.logErrorException("NewsDb", "exception in getNewestNewsWithQuestionId",e);
        }

        if(news == null)
        {
            return Feed.INSTANCE;
        }
        return news;
    }

}

/*
 * Stores and reads feed article metadata (Article rows) filtered by language, region, feed type
 * and an optional feed id, and adds playlist data looked up through ReadDb. getMetadataFull runs
 * the filtered query and then fillRelevancy. fillRelevancy sorts articles by their url marker into
 * news and custom cards, fetches matching Playlist records with one call per group, and copies
 * playlist timestamps onto each article. replaceMetadata deletes the rows currently matching the
 * filters before inserting the new list. On failure, reads return an empty list and
 * replaceMetadata returns true.
 */
package app.database.repo;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.jalritor.app.database.dao.Article;
import com.jalritor.app.database.dao.DaoSession;
import com.jalritor.app.database.dao.MetadataDao;
import com.jalritor.app.database.dao.Playlist;
import com.jalritor.app.utils.CrashLogger;

import app.feed.model.CountryCode;
import app.feed.model.FeedType;
import app.feed.model.Language;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.query.QueryBuilder;

import static app.database.repo.DaoManager.applyRegionFilter;
import static app.database.repo.DaoManager.queryBatched;
import static com.jalritor.app.utils.ObjectUtils.defaultIfNull;
import static com.jalritor.app.utils.ObjectUtils.isEmpty;

public class MetadataDb {

    private static final String METADATA_DB_TAG = "MetadataDb";
    private static final String NEWS = "NEWS";
    private static final String CUSTOM_CARD = "CUSTOM_CARD";

    MetadataDao metadataDao;
    ReadDb relevancyTagDb;

    public MetadataDb(DaoSession daoSession, ReadDb relevancyTagDb) {
        metadataDao = daoSession.getMetadataDao();
        this.relevancyTagDb = relevancyTagDb;
    }

    /**
     * How a null language or country is treated is decided by DaoManager.applyRegionFilter.
     */
    private static void applyBaseFilters(QueryBuilder<Article> qb, Language language, CountryCode country) {
        applyRegionFilter(qb,
                MetadataDao.Properties.language,
                language,
                MetadataDao.Properties.region,
                country
        );
    }

    @NonNull
    public List<Article> getMetadataFull(Language language, CountryCode country, FeedType feedType, String feedId) {
        List<Article> metadata;
        try {
            QueryBuilder<Article> qb = metadataDao.queryBuilder();

            applyFilters(qb, language, country, feedType, feedId);

            metadata = qb.list();
            fillRelevancy(metadata);

            return metadata;
        } catch (Exception e) {
            CrashLogger.logErrorException(METADATA_DB_TAG, "exception in getMetadataFull", e);
        }

        return new ArrayList<>();
    }

    /**
     * feedType must be non-null because getId is called on it. The resulting exception is caught
     * by the public callers and turns into an empty list or an error flag.
     */
    private static void applyFilters(QueryBuilder<Article> qb,
                                     Language language,
                                     CountryCode countryCode,
                                     FeedType feedType,
                                     String feedId) {
        applyBaseFilters(qb,
                language,
                countryCode
        );

        //feed-type
        qb.where(MetadataDao.Properties.feedType.eq(feedType.getId()));

        //add feed filter
        if(feedId == null) {
            // A null feedId matches only rows whose feed id is NULL, not every feed. isNull is
            // used because SQL equality with NULL never matches.
            qb.where(MetadataDao.Properties.feedId.isNull());
        } else {
            qb.where(MetadataDao.Properties.feedId.eq(feedId));
        }
    }

    /**
     * Returns true when an error occurred, not on success. The delete and the insert run as
     * separate transactions, so an insert that throws after the delete leaves these filters with
     * no rows.
     */
    @WorkerThread
    public boolean replaceMetadata(List<Article> metadatas,
                                   Language language,
                                   CountryCode country,
                                   FeedType feedType,
                                   String tpkey) {
        boolean errorOccurred = false;

        try {
            //find metadatas that need to be deleted i.e. already exists
            List<Article> existingMetadatas = getMetadata(language, country, feedType, tpkey);
            if(!isEmpty(existingMetadatas)) {
                metadataDao.deleteInTx(existingMetadatas);
            }

            // insertOrReplace overwrites any row whose key matches an incoming article.
            metadataDao.insertOrReplaceInTx(metadatas);
        } catch (Exception e) {
            CrashLogger.logErrorException(METADATA_DB_TAG, "exception in replaceMetadata", e);
            errorOccurred = true;
        }

        return errorOccurred;
    }

    @NonNull
    public List<Article> getMetadata(Language language, CountryCode country, FeedType feedType, String tpkey) {
        List<Article> metadatas;
        try {
            QueryBuilder<Article> qb = metadataDao.queryBuilder();

            applyFilters(qb, language, country, feedType, tpkey);

            metadatas = qb.list();

            return metadatas;
        } catch (Exception e) {
            CrashLogger.logErrorException(METADATA_DB_TAG, "exception in getMetadata", e);
        }

        return new ArrayList<>();
    }

    /**
     * Mutates and returns the same article. Without a playlist, every playlist field is cleared,
     * so an article filled earlier carries no leftover timestamps.
     */
    public static Article applyRelevancy(Article news, Playlist playlist) {
        if(news == null) return null;

        if(playlist != null) {
            news.setHasPlaylist(true);
            news.setPlaylistCreatedAt(playlist.getCreatedAt());
            // A pinned playlist with no update time gets 0 instead of null; for example,
            // pinned=true and updatedAt=null gives playlistUpdatedAt 0L. A null pinned value
            // counts as false.
            if(playlist.getUpdatedAt() == null && defaultIfNull(playlist.getPinned(), false)) {
                news.setPlaylistUpdatedAt(0L);
            } else {
                news.setPlaylistUpdatedAt(playlist.getUpdatedAt());
            }
            news.setPlaylistDeletedAt(playlist.getDeletedAt());
        } else {
            news.setHasPlaylist(false);
            news.setPlaylistCreatedAt((Long) null);
            news.setPlaylistUpdatedAt((Long) null);
            news.setPlaylistDeletedAt((Long) null);
        }

        return news;
    }

    /**
     * Updates the articles in place and returns nothing. Null entries, and articles whose url is
     * neither marker, are left untouched.
     */
    public <T extends Collection<Article>> void fillRelevancy(T news) {
        try {
            if(isEmpty(news)) return;

            List<Article> newsList = new ArrayList<>();
            List<Article> customCardList = new ArrayList<>();

            List<String> newsHashIds = new ArrayList<>();
            List<String> customCardId = new ArrayList<>();

            for(Article article: news) {
                if(article == null) continue;

                // The article title is used as the id that ReadDb results are matched against,
                // through Playlist.getName.
                String hashId = article.getTitle();

                if(NEWS.equals(article.getUrl())) {
                    newsHashIds.add(hashId);
                    newsList.add(article);
                } else if(CUSTOM_CARD.equals(article.getUrl())) {
                    customCardId.add(hashId);
                    customCardList.add(article);
                }
            }

            //query News read DB
            if(!isEmpty(newsHashIds)) {
                // One lookup covers all news ids. If several playlists share a name, the last one
                // in the returned list wins in the map.
                List<Playlist> newsReads = relevancyTagDb.getNewsReads(newsHashIds);
                Map<String, Playlist> newsReadsMap = new HashMap<>();

                if(!isEmpty(newsReads)) {
                    for(Playlist read: newsReads) {
                        newsReadsMap.put(read.getName(), read);
                    }
                }

                for(Article article: newsList) {
                    if(article == null) continue;

                    // An article with no matching playlist gets null here, and its playlist fields
                    // are cleared.
                    applyRelevancy(article, newsReadsMap.get(article.getTitle()));
                }
            }

            //query Custom card read
            if(!isEmpty(customCardId)) {
                // Custom cards get the same treatment, using ReadDb's custom-card lookup and their
                // own map.
                List<Playlist> customCardReads = relevancyTagDb.getCustomCardReads(customCardId);
                Map<String, Playlist> customCardReadsMap = new HashMap<>();

                if(!isEmpty(customCardReads)) {
                    for(Playlist read: customCardReads) {
                        customCardReadsMap.put(read.getName(), read);
                    }
                }

                for(Article article: customCardList) {
                    if(article == null) continue;

                    applyRelevancy(article, customCardReadsMap.get(article.getTitle()));
                }
            }
        } catch (Exception e) {
            // An exception partway through leaves earlier articles filled and later ones
            // unchanged.
            CrashLogger.logErrorException(METADATA_DB_TAG, "exception in getFull", e);
        }

    }

    /**
     * The supplier adds no other condition, so every article with one of these feed ids is
     * deleted, across all languages, regions and feed types.
     */
    public void deleteMetadataWithFeedIds(List<String> feedIds) {
        try {
            List<Article> deletableMetadata = queryBatched(metadataDao::queryBuilder,
                    MetadataDao.Properties.feedId,
                    feedIds);
            if(!isEmpty(deletableMetadata)) {
                metadataDao.deleteInTx(deletableMetadata);
            }
        } catch (Exception e) {
            CrashLogger.logErrorException(METADATA_DB_TAG, "exception in deleteMetadataWithFeedIds", e);
        }
    }
}

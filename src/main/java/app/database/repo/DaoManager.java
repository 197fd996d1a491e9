/*
 * Creates one instance of every database helper over a single DaoSession and exposes them as final
 * fields. The ReadDb, BookmarkDb, LikeDb, SyncDb and RelevancyDb instances are passed into the
 * helpers that combine data from several tables. Among the static helpers, queryBatched runs an IN
 * query in chunks and is used by BookmarkDb and CustomCardDb. The region filter methods add the
 * same language and region conditions to either a query builder or a join.
 */
package app.database.repo;

import com.jalritor.app.database.dao.Article;
import com.jalritor.app.database.dao.DaoSession;
import com.jalritor.app.database.dao.MetadataDao;
import com.jalritor.app.utils.ObjectUtils;

import app.feed.model.CountryCode;
import app.feed.model.FeedType;
import app.feed.model.Language;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.Join;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Holds the database helpers built on one {@link DaoSession}
 */
public class DaoManager {

    // values per IN clause of a batched query
    private static final int IN_SQL_LIMIT = 800;

    public final ReadDb metadataDb;
    public final KeyValueDb readHistoryDb;
    public final NotificationReceivedDb searchHistoryDb;
    public final SearchDb articleDb;
    public final RelevancyDb topicDb;
    public final LikeDb channelDb;
    public final SyncDb sourceDb;
    public final MetadataDb playlistDb;
    public final BookmarkDb bookmarkDb;
    public final CustomCardDb customCardDb;
    public final NewsDb feedRepository;
    public final FeedIdDb feedIdDb;
    public final QuestionDb cacheDb;
    public final VideoOpinionDb videoOpinionDb;

    /**
     * Order matters: metadataDb and the four helpers that NewsDb needs are built first, because
     * NewsDb, CustomCardDb and MetadataDb take them as constructor arguments and would otherwise
     * receive null.
     */
    public DaoManager(DaoSession session) {
        metadataDb = new ReadDb(session);
        bookmarkDb = new BookmarkDb(session);
        channelDb = new LikeDb(session);
        sourceDb = new SyncDb(session);
        topicDb = new RelevancyDb(session);
        feedRepository = new NewsDb(session, metadataDb, bookmarkDb, channelDb, sourceDb, topicDb);
        readHistoryDb = new KeyValueDb(session);
        customCardDb = new CustomCardDb(session, metadataDb);
        searchHistoryDb = new NotificationReceivedDb(session);
        articleDb = new SearchDb(session);
        playlistDb = new MetadataDb(session, metadataDb);
        feedIdDb = new FeedIdDb(session);
        cacheDb = new QuestionDb(session);
        videoOpinionDb = new VideoOpinionDb(session);
    }

    /**
     * Partitions values and performs queries in these batches
     *
     * @param queryDef daoSession specific query function to invoke
     */
    static <T> List<T> queryBatched(
        QuerySupplier<T> queryDef,
        Property property, List<String> values) {
        // A list shorter than IN_SQL_LIMIT runs as one query; for example, 799 values take this
        // path, while 800 are partitioned.
        if (values.size() < IN_SQL_LIMIT) {
            QueryBuilder<T> queryBuilder = queryDef.apply();
            queryBuilder.where(property.in(values));
            return queryBuilder.list();
        }
        // Each chunk gets a fresh builder from queryDef, because where conditions accumulate on a
        // builder. Results are appended in chunk order with no de-duplication.
        List<List<String>> partitions = ObjectUtils.partition(values, IN_SQL_LIMIT);
        List<T> aggregateBatches = new ArrayList<>();
        for (List<String> partition : partitions) {
            QueryBuilder<T> queryBuilder = queryDef.apply();
            queryBuilder.where(property.in(partition));
            aggregateBatches.addAll(queryBuilder.list());
        }
        return aggregateBatches;
    }

    /**
     * Supplies a new QueryBuilder on each call, passed in as a DAO's queryBuilder method
     * reference.
     */
    interface QuerySupplier<T> {
        QueryBuilder<T> apply();
    }

    /**
     * UK accepts rows with a null region or the UK code, while every other region needs an exact
     * match. In the same way, English accepts a null language or the English code. The region and
     * language conditions are ANDed together. A null region or language throws, because getCode is
     * called on it.
     */
    static void applyRegionFilter(
        QueryBuilder<?> queryBuilder, Property lang, Language language,
        Property regional, CountryCode region) {
        if (CountryCode.UK == region) {
            queryBuilder.whereOr(
                regional.isNull(),
                regional.eq(region.getCode())
            );
        } else {
            queryBuilder.where(
                regional.eq(region.getCode())
            );
        }
        if (Language.ENGLISH == language) {
            queryBuilder.whereOr(
                lang.isNull(),
                lang.eq(language.getCode())
            );
        } else {
            queryBuilder.where(
                lang.eq(language.getCode())
            );
        }
    }

    /**
     * Applies the same rules as applyRegionFilter, but to a Join, so the conditions constrain the
     * joined table.
     */
    static void applyRegionFilterDelete(
        Join<?, ?> queryBuilder, Property lang, Language language,
        Property regional, CountryCode region) {
        if (CountryCode.UK == region) {
            queryBuilder.whereOr(
                regional.isNull(),
                regional.eq(region.getCode())
            );
        } else {
            queryBuilder.where(
                regional.eq(region.getCode())
            );
        }
        if (Language.ENGLISH == language) {
            queryBuilder.whereOr(
                lang.isNull(),
                lang.eq(language.getCode())
            );
        } else {
            queryBuilder.where(
                lang.eq(language.getCode())
            );
        }
    }

    /**
     * Restricts the joined Metadata rows to the language and region rules above, plus an exact
     * feedType id and topic.
     */
    static void applyMetadataFilter(
        Join<?, Article> deleteQuery,
        Language language, CountryCode country, FeedType feedType, String inTopic) {
        applyRegionFilterDelete(deleteQuery,
            MetadataDao.Properties.language, language,
            MetadataDao.Properties.region, country);
        deleteQuery.where(
            MetadataDao.Properties.feedType.eq(feedType.getId()),
            MetadataDao.Properties.topic.eq(inTopic));
    }
}

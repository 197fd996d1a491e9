/*
 * Builds one DAO per table for a single session and exposes each through a getter. The constructor
 * works in three fixed steps. It copies each DaoConfig from the map that DaoMaster filled and sets
 * up its identity scope. It then creates the DAO from that copy and this session, and finally
 * registers the DAO under its entity class so AbstractDaoSession's generic methods can find it.
 * Sessions come from DaoMaster.newSession, and all DAOs of one session share that session and its
 * scope type.
 */
package com.jalritor.app.database.dao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the master's configs; each carries this session's identity scope,
     * which the DAO built from it uses for caching.
     */
    private final DaoConfig newsDaoConfig;
    private final DaoConfig keyValueDaoConfig;
    private final DaoConfig notificationReceivedDaoConfig;
    private final DaoConfig customCardDaoConfig;
    private final DaoConfig customCardStatusDaoConfig;
    private final DaoConfig newsRecentSearchDaoConfig;
    private final DaoConfig trendingTopicDaoConfig;
    private final DaoConfig metadataDaoConfig;
    private final DaoConfig readDaoConfig;
    private final DaoConfig bookmarkDaoConfig;
    private final DaoConfig newsLikedDaoConfig;
    private final DaoConfig newsSyncDaoConfig;
    private final DaoConfig feedIdDaoConfig;
    private final DaoConfig questionDaoConfig;
    private final DaoConfig questionStatusDaoConfig;
    private final DaoConfig questionResultDaoConfig;
    private final DaoConfig liveCardDaoConfig;
    private final DaoConfig questionNotificationDaoConfig;
    private final DaoConfig relevancyTagDaoConfig;
    private final DaoConfig relevancyTagOptionDaoConfig;
    private final DaoConfig newsRelevancyDaoConfig;
    private final DaoConfig videoOpinionDaoConfig;
    private final DaoConfig newsVideoOpinionDaoConfig;
    private final DaoConfig videoAuthorsDaoConfig;
    private final DaoConfig headerTopicDaoConfig;

    /**
     * Each is created once in the constructor and never replaced, so a getter returns the same DAO
     * for the life of the session.
     */
    private final NewsDao newsDao;
    private final KeyValueDao keyValueDao;
    private final NotificationReceivedDao notificationReceivedDao;
    private final CustomCardDao customCardDao;
    private final CustomCardStatusDao customCardStatusDao;
    private final NewsRecentSearchDao newsRecentSearchDao;
    private final TrendingTopicDao trendingTopicDao;
    private final MetadataDao metadataDao;
    private final ReadDao readDao;
    private final BookmarkDao bookmarkDao;
    private final NewsLikedDao newsLikedDao;
    private final NewsSyncDao newsSyncDao;
    private final FeedIdDao feedIdDao;
    private final QuestionDao questionDao;
    private final QuestionStatusDao questionStatusDao;
    private final QuestionResultDao questionResultDao;
    private final LiveCardDao liveCardDao;
    private final QuestionNotificationDao questionNotificationDao;
    private final RelevancyTagDao relevancyTagDao;
    private final RelevancyTagOptionDao relevancyTagOptionDao;
    private final NewsRelevancyDao newsRelevancyDao;
    private final VideoOpinionDao videoOpinionDao;
    private final NewsVideoOpinionDao newsVideoOpinionDao;
    private final VideoAuthorsDao videoAuthorsDao;
    private final HeaderTopicDao headerTopicDao;

    /**
     * daoConfigMap must hold an entry for every DAO class used below, as DaoMaster's constructor
     * provides; type is applied to every cloned config.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // The clone keeps this session's identity scope apart from other sessions built from the
        // same map; without it, initIdentityScope would set the scope on the master's shared
        // config.
        newsDaoConfig = daoConfigMap.get(NewsDao.class).clone();
        // Must run before the DAO is built from this config, since the DAO takes its identity
        // scope from the config it is given.
        newsDaoConfig.initIdentityScope(type);

        keyValueDaoConfig = daoConfigMap.get(KeyValueDao.class).clone();
        keyValueDaoConfig.initIdentityScope(type);

        notificationReceivedDaoConfig = daoConfigMap.get(NotificationReceivedDao.class).clone();
        notificationReceivedDaoConfig.initIdentityScope(type);

        customCardDaoConfig = daoConfigMap.get(CustomCardDao.class).clone();
        customCardDaoConfig.initIdentityScope(type);

        customCardStatusDaoConfig = daoConfigMap.get(CustomCardStatusDao.class).clone();
        customCardStatusDaoConfig.initIdentityScope(type);

        newsRecentSearchDaoConfig = daoConfigMap.get(NewsRecentSearchDao.class).clone();
        newsRecentSearchDaoConfig.initIdentityScope(type);

        trendingTopicDaoConfig = daoConfigMap.get(TrendingTopicDao.class).clone();
        trendingTopicDaoConfig.initIdentityScope(type);

        metadataDaoConfig = daoConfigMap.get(MetadataDao.class).clone();
        metadataDaoConfig.initIdentityScope(type);

        readDaoConfig = daoConfigMap.get(ReadDao.class).clone();
        readDaoConfig.initIdentityScope(type);

        bookmarkDaoConfig = daoConfigMap.get(BookmarkDao.class).clone();
        bookmarkDaoConfig.initIdentityScope(type);

        newsLikedDaoConfig = daoConfigMap.get(NewsLikedDao.class).clone();
        newsLikedDaoConfig.initIdentityScope(type);

        newsSyncDaoConfig = daoConfigMap.get(NewsSyncDao.class).clone();
        newsSyncDaoConfig.initIdentityScope(type);

        feedIdDaoConfig = daoConfigMap.get(FeedIdDao.class).clone();
        feedIdDaoConfig.initIdentityScope(type);

        questionDaoConfig = daoConfigMap.get(QuestionDao.class).clone();
        questionDaoConfig.initIdentityScope(type);

        questionStatusDaoConfig = daoConfigMap.get(QuestionStatusDao.class).clone();
        questionStatusDaoConfig.initIdentityScope(type);

        questionResultDaoConfig = daoConfigMap.get(QuestionResultDao.class).clone();
        questionResultDaoConfig.initIdentityScope(type);

        liveCardDaoConfig = daoConfigMap.get(LiveCardDao.class).clone();
        liveCardDaoConfig.initIdentityScope(type);

        questionNotificationDaoConfig = daoConfigMap.get(QuestionNotificationDao.class).clone();
        questionNotificationDaoConfig.initIdentityScope(type);

        relevancyTagDaoConfig = daoConfigMap.get(RelevancyTagDao.class).clone();
        relevancyTagDaoConfig.initIdentityScope(type);

        relevancyTagOptionDaoConfig = daoConfigMap.get(RelevancyTagOptionDao.class).clone();
        relevancyTagOptionDaoConfig.initIdentityScope(type);

        newsRelevancyDaoConfig = daoConfigMap.get(NewsRelevancyDao.class).clone();
        newsRelevancyDaoConfig.initIdentityScope(type);

        videoOpinionDaoConfig = daoConfigMap.get(VideoOpinionDao.class).clone();
        videoOpinionDaoConfig.initIdentityScope(type);

        newsVideoOpinionDaoConfig = daoConfigMap.get(NewsVideoOpinionDao.class).clone();
        newsVideoOpinionDaoConfig.initIdentityScope(type);

        videoAuthorsDaoConfig = daoConfigMap.get(VideoAuthorsDao.class).clone();
        videoAuthorsDaoConfig.initIdentityScope(type);

        headerTopicDaoConfig = daoConfigMap.get(HeaderTopicDao.class).clone();
        headerTopicDaoConfig.initIdentityScope(type);

        // Each DAO receives its own config copy and this session, so all the DAOs below work on
        // the session's database.
        newsDao = new NewsDao(newsDaoConfig, this);
        keyValueDao = new KeyValueDao(keyValueDaoConfig, this);
        notificationReceivedDao = new NotificationReceivedDao(notificationReceivedDaoConfig, this);
        customCardDao = new CustomCardDao(customCardDaoConfig, this);
        customCardStatusDao = new CustomCardStatusDao(customCardStatusDaoConfig, this);
        newsRecentSearchDao = new NewsRecentSearchDao(newsRecentSearchDaoConfig, this);
        trendingTopicDao = new TrendingTopicDao(trendingTopicDaoConfig, this);
        metadataDao = new MetadataDao(metadataDaoConfig, this);
        readDao = new ReadDao(readDaoConfig, this);
        bookmarkDao = new BookmarkDao(bookmarkDaoConfig, this);
        newsLikedDao = new NewsLikedDao(newsLikedDaoConfig, this);
        newsSyncDao = new NewsSyncDao(newsSyncDaoConfig, this);
        feedIdDao = new FeedIdDao(feedIdDaoConfig, this);
        questionDao = new QuestionDao(questionDaoConfig, this);
        questionStatusDao = new QuestionStatusDao(questionStatusDaoConfig, this);
        questionResultDao = new QuestionResultDao(questionResultDaoConfig, this);
        liveCardDao = new LiveCardDao(liveCardDaoConfig, this);
        questionNotificationDao = new QuestionNotificationDao(questionNotificationDaoConfig, this);
        relevancyTagDao = new RelevancyTagDao(relevancyTagDaoConfig, this);
        relevancyTagOptionDao = new RelevancyTagOptionDao(relevancyTagOptionDaoConfig, this);
        newsRelevancyDao = new NewsRelevancyDao(newsRelevancyDaoConfig, this);
        videoOpinionDao = new VideoOpinionDao(videoOpinionDaoConfig, this);
        newsVideoOpinionDao = new NewsVideoOpinionDao(newsVideoOpinionDaoConfig, this);
        videoAuthorsDao = new VideoAuthorsDao(videoAuthorsDaoConfig, this);
        headerTopicDao = new HeaderTopicDao(headerTopicDaoConfig, this);

        // registerDao keys each DAO by the entity class it handles, and its generic signature
        // makes the compiler check each pair; for example, insert on a CustomCard object goes to
        // customCardDao. Entity and DAO names need not match, as with Feed for newsDao.
        registerDao(Feed.class, newsDao);
        registerDao(KeyValue.class, keyValueDao);
        registerDao(Notice.class, notificationReceivedDao);
        registerDao(CustomCard.class, customCardDao);
        registerDao(CustomCardStatus.class, customCardStatusDao);
        registerDao(Mapping.class, newsRecentSearchDao);
        registerDao(Article2.class, trendingTopicDao);
        registerDao(Article.class, metadataDao);
        registerDao(Playlist.class, readDao);
        registerDao(SyncRecord.class, bookmarkDao);
        registerDao(Preference.class, newsLikedDao);
        registerDao(Record.class, newsSyncDao);
        registerDao(FeedId.class, feedIdDao);
        registerDao(NewsVideo.class, questionDao);
        registerDao(Source.class, questionStatusDao);
        registerDao(VideoStats.class, questionResultDao);
        registerDao(LiveCard.class, liveCardDao);
        registerDao(Keyword.class, questionNotificationDao);
        registerDao(RelevancyTag.class, relevancyTagDao);
        registerDao(RelevancyTagOption.class, relevancyTagOptionDao);
        registerDao(ItemTag.class, newsRelevancyDao);
        registerDao(VideoOpinion.class, videoOpinionDao);
        registerDao(NewsVideoOpinion.class, newsVideoOpinionDao);
        registerDao(Profile.class, videoAuthorsDao);
        registerDao(HeaderTopic.class, headerTopicDao);
    }

    /**
     * Handles SyncRecord entities, the class registered with bookmarkDao in the constructor.
     */
    public BookmarkDao getBookmarkDao() {
        return bookmarkDao;
    }

    public CustomCardDao getCustomCardDao() {
        return customCardDao;
    }

    public CustomCardStatusDao getCustomCardStatusDao() {
        return customCardStatusDao;
    }

    public FeedIdDao getFeedIdDao() {
        return feedIdDao;
    }

    public HeaderTopicDao getHeaderTopicDao() {
        return headerTopicDao;
    }

    public KeyValueDao getKeyValueDao() {
        return keyValueDao;
    }

    public LiveCardDao getLiveCardDao() {
        return liveCardDao;
    }

    /**
     * Handles Article entities, per the registration of metadataDao.
     */
    public MetadataDao getMetadataDao() {
        return metadataDao;
    }

    /**
     * Handles Feed entities, the class registered with newsDao.
     */
    public NewsDao getNewsDao() {
        return newsDao;
    }

    /**
     * Handles Preference entities, per the registration of newsLikedDao.
     */
    public NewsLikedDao getNewsLikedDao() {
        return newsLikedDao;
    }

    /**
     * Handles Mapping entities, the class registered with newsRecentSearchDao.
     */
    public NewsRecentSearchDao getNewsRecentSearchDao() {
        return newsRecentSearchDao;
    }

    /**
     * Handles ItemTag entities, per the registration of newsRelevancyDao.
     */
    public NewsRelevancyDao getNewsRelevancyDao() {
        return newsRelevancyDao;
    }

    /**
     * Handles Record entities, the class registered with newsSyncDao.
     */
    public NewsSyncDao getNewsSyncDao() {
        return newsSyncDao;
    }

    public NewsVideoOpinionDao getNewsVideoOpinionDao() {
        return newsVideoOpinionDao;
    }

    /**
     * Handles Notice entities, per the registration of notificationReceivedDao.
     */
    public NotificationReceivedDao getNotificationReceivedDao() {
        return notificationReceivedDao;
    }

    /**
     * Handles NewsVideo entities, the class registered with questionDao.
     */
    public QuestionDao getQuestionDao() {
        return questionDao;
    }

    /**
     * Handles Keyword entities, per the registration of questionNotificationDao.
     */
    public QuestionNotificationDao getQuestionNotificationDao() {
        return questionNotificationDao;
    }

    /**
     * Handles VideoStats entities, the class registered with questionResultDao.
     */
    public QuestionResultDao getQuestionResultDao() {
        return questionResultDao;
    }

    /**
     * Handles Source entities, per the registration of questionStatusDao.
     */
    public QuestionStatusDao getQuestionStatusDao() {
        return questionStatusDao;
    }

    /**
     * Handles Playlist entities, the class registered with readDao.
     */
    public ReadDao getReadDao() {
        return readDao;
    }

    public RelevancyTagDao getRelevancyTagDao() {
        return relevancyTagDao;
    }

    public RelevancyTagOptionDao getRelevancyTagOptionDao() {
        return relevancyTagOptionDao;
    }

    /**
     * Handles Article2 entities, per the registration of trendingTopicDao.
     */
    public TrendingTopicDao getTrendingTopicDao() {
        return trendingTopicDao;
    }

    /**
     * Handles Profile entities, the class registered with videoAuthorsDao.
     */
    public VideoAuthorsDao getVideoAuthorsDao() {
        return videoAuthorsDao;
    }

    public VideoOpinionDao getVideoOpinionDao() {
        return videoOpinionDao;
    }

}

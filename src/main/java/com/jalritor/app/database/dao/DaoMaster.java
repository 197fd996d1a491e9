/*
 * Owns the greenDAO schema for the app database. It lists each table's DAO once for creation, once
 * for dropping and once for registration, and builds DaoSession objects from the registered
 * configs. The order of use is to construct DaoMaster on an open database, which registers all
 * twenty-five DAO classes, and then call newSession to get DAOs. DevOpenHelper ties the schema
 * version to Android's open-helper lifecycle and creates the tables on a fresh database.
 */
package com.jalritor.app.database.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

@SuppressWarnings({"LoopStatementThatDoesntLoop", "unused"})
public class DaoMaster extends AbstractDaoMaster {

    // Passed both to the open helper and to AbstractDaoMaster. Android's open helper calls
    // onCreate when no database exists and its upgrade path when the stored version is lower than
    // this number, so adding or changing a table needs a higher value or existing installs keep
    // the old tables.
    public static final int SCHEMA_VERSION = 57;

    // Wraps a raw Android SQLiteDatabase in greenDAO's StandardDatabase and delegates to the
    // Database constructor, so both paths register the same DAOs.
    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists true each statement gets IF NOT EXISTS, so rerunning it on a database
        // that already has some tables only adds the missing ones; with false, an existing table
        // makes the call fail. A new DAO must be added here, in dropAllTables and in the
        // constructor's registration list.
        NewsDao.createTable(db, ifNotExists);
        KeyValueDao.createTable(db, ifNotExists);
        NotificationReceivedDao.createTable(db, ifNotExists);
        CustomCardDao.createTable(db, ifNotExists);
        CustomCardStatusDao.createTable(db, ifNotExists);
        NewsRecentSearchDao.createTable(db, ifNotExists);
        TrendingTopicDao.createTable(db, ifNotExists);
        MetadataDao.createTable(db, ifNotExists);
        ReadDao.createTable(db, ifNotExists);
        BookmarkDao.createTable(db, ifNotExists);
        NewsLikedDao.createTable(db, ifNotExists);
        NewsSyncDao.createTable(db, ifNotExists);
        FeedIdDao.createTable(db, ifNotExists);
        QuestionDao.createTable(db, ifNotExists);
        QuestionStatusDao.createTable(db, ifNotExists);
        QuestionResultDao.createTable(db, ifNotExists);
        LiveCardDao.createTable(db, ifNotExists);
        QuestionNotificationDao.createTable(db, ifNotExists);
        RelevancyTagDao.createTable(db, ifNotExists);
        RelevancyTagOptionDao.createTable(db, ifNotExists);
        NewsRelevancyDao.createTable(db, ifNotExists);
        VideoOpinionDao.createTable(db, ifNotExists);
        NewsVideoOpinionDao.createTable(db, ifNotExists);
        VideoAuthorsDao.createTable(db, ifNotExists);
        HeaderTopicDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // Dropping removes the tables together with all their rows; ifExists true turns a missing
        // table into a no-op instead of an error. The list mirrors createAllTables, so calling
        // this and then createAllTables rebuilds an empty schema.
        NewsDao.dropTable(db, ifExists);
        KeyValueDao.dropTable(db, ifExists);
        NotificationReceivedDao.dropTable(db, ifExists);
        CustomCardDao.dropTable(db, ifExists);
        CustomCardStatusDao.dropTable(db, ifExists);
        NewsRecentSearchDao.dropTable(db, ifExists);
        TrendingTopicDao.dropTable(db, ifExists);
        MetadataDao.dropTable(db, ifExists);
        ReadDao.dropTable(db, ifExists);
        BookmarkDao.dropTable(db, ifExists);
        NewsLikedDao.dropTable(db, ifExists);
        NewsSyncDao.dropTable(db, ifExists);
        FeedIdDao.dropTable(db, ifExists);
        QuestionDao.dropTable(db, ifExists);
        QuestionStatusDao.dropTable(db, ifExists);
        QuestionResultDao.dropTable(db, ifExists);
        LiveCardDao.dropTable(db, ifExists);
        QuestionNotificationDao.dropTable(db, ifExists);
        RelevancyTagDao.dropTable(db, ifExists);
        RelevancyTagOptionDao.dropTable(db, ifExists);
        NewsRelevancyDao.dropTable(db, ifExists);
        VideoOpinionDao.dropTable(db, ifExists);
        NewsVideoOpinionDao.dropTable(db, ifExists);
        VideoAuthorsDao.dropTable(db, ifExists);
        HeaderTopicDao.dropTable(db, ifExists);
    }

    // Only onCreate is supplied and the class is abstract, so a concrete subclass is needed to
    // open the database; name is the database name handed to Android's open helper.
    public static abstract class DevOpenHelper extends DatabaseOpenHelper {
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // ifNotExists is false because onCreate only runs when the database is new, so no
            // table can exist yet.
            createAllTables(db, false);
        }
    }

    public DaoMaster(Database db) {
        // Each registerDaoClass adds that DAO's DaoConfig to daoConfigMap, which DaoSession reads
        // by DAO class; a DAO left out here makes daoConfigMap.get return null there and the
        // following clone throw NullPointerException.
        super(db, SCHEMA_VERSION);
        registerDaoClass(NewsDao.class);
        registerDaoClass(KeyValueDao.class);
        registerDaoClass(NotificationReceivedDao.class);
        registerDaoClass(CustomCardDao.class);
        registerDaoClass(CustomCardStatusDao.class);
        registerDaoClass(NewsRecentSearchDao.class);
        registerDaoClass(TrendingTopicDao.class);
        registerDaoClass(MetadataDao.class);
        registerDaoClass(ReadDao.class);
        registerDaoClass(BookmarkDao.class);
        registerDaoClass(NewsLikedDao.class);
        registerDaoClass(NewsSyncDao.class);
        registerDaoClass(FeedIdDao.class);
        registerDaoClass(QuestionDao.class);
        registerDaoClass(QuestionStatusDao.class);
        registerDaoClass(QuestionResultDao.class);
        registerDaoClass(LiveCardDao.class);
        registerDaoClass(QuestionNotificationDao.class);
        registerDaoClass(RelevancyTagDao.class);
        registerDaoClass(RelevancyTagOptionDao.class);
        registerDaoClass(NewsRelevancyDao.class);
        registerDaoClass(VideoOpinionDao.class);
        registerDaoClass(NewsVideoOpinionDao.class);
        registerDaoClass(VideoAuthorsDao.class);
        registerDaoClass(HeaderTopicDao.class);
    }

    public DaoSession newSession() {
        // Session scope caches loaded entities per session, so loading the same key twice through
        // one session yields the same object. Each call builds a new DaoSession with its own
        // cloned configs, so two sessions never share cached entities.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        // Lets the caller pick the scope, e.g. IdentityScopeType.None, which keeps no cache so
        // each load builds a new object.
        return new DaoSession(db, type, daoConfigMap);
    }

}

/*
 * Checks the local database that SchemaOpenHelper builds, both on a fresh install and on hand-made
 * version 6 databases it must upgrade. open() always asserts that the database reached the current
 * schema version and wraps it in a DaoManager. storeAndReadBack then round-trips a news item, a
 * bookmark and a received notification through those repositories. The upgrade tests first delete
 * the database the application already created, write old tables and rows with raw SQL, set the
 * version to 6 and close. They then open through the helper and check that the old rows survive
 * and the old layout is fixed.
 */
package app.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.jalritor.app.database.dao.DaoMaster;
import com.jalritor.app.database.dao.Feed;
import com.jalritor.app.database.dao.Notice;

import app.database.repo.DaoManager;
import app.db.migration.SchemaOpenHelper;
import app.prefs.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Opens the local database the way DaoProviders does, on a new install and on one left at the
 * oldest schema version SchemaOpenHelper still upgrades (6), and stores and reads back a news, a
 * bookmark and a notification through the app.database.repo wrappers.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalDatabaseTest {

    /**
     * Must match the name the app uses, because the application's start has already created this
     * file, as the upgrade tests rely on.
     */
    private static final String DB_NAME = "nis_main_db";

    private final Context context = RuntimeEnvironment.getApplication();

    private DaoManager open() {
        // Built the same way on every call, so each open() either creates the schema or upgrades
        // whatever is on disk.
        SchemaOpenHelper helper = new SchemaOpenHelper(context, DB_NAME, null, new AppPreferences(context));
        SQLiteDatabase db = helper.getWritableDatabase();
        // Fails if creation or upgrade stopped short of the current version, before any repository
        // is touched.
        assertEquals(DaoMaster.SCHEMA_VERSION, db.getVersion());
        return new DaoManager(new DaoMaster(db).newSession());
    }

    /**
     * Reused after the upgrade test too, so a migrated database must also accept new rows.
     */
    private static void storeAndReadBack(DaoManager database) {
        Feed news = new Feed();
        news.setHashId("news-1");
        news.setTitle("A headline");
        news.setCreatedAt(1000L);
        // The test expects saveNews to return false for a hash id not stored before.
        assertEquals(false, database.feedRepository.saveNews(news));
        assertEquals("A headline", database.feedRepository.getNewsByHashId("news-1").getTitle());

        database.bookmarkDb.setNewsBookmarked("news-1", true);
        // The bookmark is read both from its own table and, on the next line, through the full
        // news lookup, so both paths must agree.
        assertEquals(true, database.bookmarkDb.getBookmark("news-1").getEnabled());
        assertEquals(true, database.feedRepository.getNewsByHashIdFull("news-1").getBookmarked());

        // The third constructor argument, "42", comes back as the URL and the last, 1, as the
        // level on the lines below.
        assertEquals(false, database.searchHistoryDb.updateNotificationReceived(new Notice("push-1", null, "42", 1)));
        Notice notice = database.searchHistoryDb.getNotificationReceived2("push-1");
        assertEquals("42", notice.getUrl());
        assertEquals(Integer.valueOf(1), notice.getLevel());
    }

    @Test
    public void newInstallCreatesTheSchema() {
        storeAndReadBack(open());
    }

    @Test
    public void oldestSchemaIsUpgradedWithItsRows() {
        // NEWS and NOTIFICATION_RECEIVED in the layout SchemaCreator brings old databases up from.
        // The application's start has opened a current database already: start from an old one.
        context.deleteDatabase(DB_NAME);
        // Opened straight through SQLiteDatabase, so no helper creates or upgrades anything yet.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath(DB_NAME), null);
        old.execSQL("CREATE TABLE 'NEWS' ('HASH_ID' TEXT UNIQUE ,'OLD_HASH_ID' TEXT UNIQUE ,'TITLE' TEXT,'CREATED_AT' INTEGER,"
                + "'BOOKMARK' INTEGER,'READ' INTEGER,'SCORE' INTEGER,'TENANT' TEXT);");
        old.execSQL("CREATE TABLE 'NOTIFICATION_RECEIVED' ('NOTIFICATION_ID' TEXT PRIMARY KEY NOT NULL ,"
                + "'NOTIFICATION_TIME' INTEGER,'IS_ACKNOWLEDGED' INTEGER,'UI_NOTIFICATION_ID' TEXT);");
        // BOOKMARK and READ are both 1 here; after the upgrade the news is expected to be
        // bookmarked and in the playlist.
        old.execSQL("INSERT INTO NEWS (HASH_ID, TITLE, CREATED_AT, BOOKMARK, READ) VALUES (?, ?, ?, ?, ?)",
                new Object[]{"old-news", "Old headline", 500L, 1, 1});
        // The UI_NOTIFICATION_ID value "7" is expected back as the notification's URL after
        // migration.
        old.execSQL("INSERT INTO NOTIFICATION_RECEIVED (NOTIFICATION_ID, NOTIFICATION_TIME, UI_NOTIFICATION_ID) VALUES (?, ?, ?)",
                new Object[]{"old-push", 600L, "7"});
        // Version 6 makes the next open() run the helper's upgrade path from that version instead
        // of its create path.
        old.setVersion(6);
        old.close();

        // Upgrades from 6 and asserts the current version inside open().
        DaoManager database = open();

        Feed news = database.feedRepository.getNewsByHashIdFull("old-news");
        assertEquals("Old headline", news.getTitle());
        assertEquals(true, news.getBookmarked());
        assertTrue(news.getInPlaylist());
        assertEquals("7", database.searchHistoryDb.getNotificationReceived2("old-push").getUrl());

        storeAndReadBack(database);
    }

    @Test
    public void oldSchemaGainsMissingColumnsAndKeepsOneLinkPerNewsAndTag() {
        // NEWS without OLD_HASH_ID, which the upgrade adds and indexes, and a news linked twice to
        // one tag with two ranks, which the unique index on (HASH_ID, TAG_ID) cannot hold.
        context.deleteDatabase(DB_NAME);
        // Same start as the previous test: the current database was deleted first, so this file
        // begins empty.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath(DB_NAME), null);
        old.execSQL("CREATE TABLE 'NEWS' ('HASH_ID' TEXT UNIQUE ,'TITLE' TEXT,'CREATED_AT' INTEGER);");
        old.execSQL("CREATE TABLE 'NEWS_RELEVANCY' ('_id' INTEGER PRIMARY KEY ,'HASH_ID' TEXT,'RANK' INTEGER,'TAG_ID' INTEGER);");
        // Tag options from before their DISABLED column.
        old.execSQL("CREATE TABLE 'RELEVANCY_TAG_OPTION' ('_id' INTEGER PRIMARY KEY ,'TYPE' TEXT,'MESSAGE' TEXT,'LABEL' TEXT,'TAG_ID' INTEGER NOT NULL);");
        old.execSQL("INSERT INTO NEWS (HASH_ID, TITLE, CREATED_AT) VALUES (?, ?, ?)", new Object[]{"old-news", "Old headline", 500L});
        // These two rows share HASH_ID and TAG_ID 5 and differ only in RANK, 1 and 2; after the
        // upgrade exactly one must remain.
        old.execSQL("INSERT INTO NEWS_RELEVANCY (HASH_ID, RANK, TAG_ID) VALUES (?, ?, ?)", new Object[]{"old-news", 1, 5});
        old.execSQL("INSERT INTO NEWS_RELEVANCY (HASH_ID, RANK, TAG_ID) VALUES (?, ?, ?)", new Object[]{"old-news", 2, 5});
        old.setVersion(6);
        old.close();

        // The upgrade must get past the duplicate rows here, or open() fails before any assertion.
        DaoManager database = open();

        assertEquals("Old headline", database.feedRepository.getNewsByHashIdFull("old-news").getTitle());
        // Opened read-only alongside the helper's connection to count rows and columns with raw
        // SQL that the repositories don't offer.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath(DB_NAME).getPath(), null, SQLiteDatabase.OPEN_READONLY);
        assertEquals(1, android.database.DatabaseUtils.longForQuery(db, "SELECT COUNT(*) FROM NEWS_RELEVANCY WHERE HASH_ID = ?", new String[]{"old-news"}));
        // A count of 1 means the upgrade added the DISABLED column to the tag option table.
        assertEquals(1, android.database.DatabaseUtils.longForQuery(db, "SELECT COUNT(*) FROM pragma_table_info('RELEVANCY_TAG_OPTION') WHERE name = ?", new String[]{"DISABLED"}));
        db.close();
    }
}

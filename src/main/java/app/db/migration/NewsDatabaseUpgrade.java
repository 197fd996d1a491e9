/*
 * Upgrades the app's SQLite news database in place by running a fixed sequence of per-table
 * migration steps and then dropping three tables that no step reads or writes. Each step is a
 * MigrationStep whose migrate runs createTables, copyData, replaceTable and createIndexes in that
 * order; many steps build a scratch table named TEMP_MIGRATE, fill it with one INSERT ... SELECT
 * from the old table, drop the old table and rename the scratch table into place. Other steps
 * create new tables (METADATA, NEWS_TOSSED, NEWS_LIKED, BOOKMARK, READ) and fill them from flag
 * columns of the old NEWS table, so they must run before NewsMigration rebuilds NEWS without those
 * columns. Copy failures are caught inside each step, while failures in creating, swapping or
 * indexing tables propagate out of applyAll and stop every later step.
 */
package app.db.migration;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Pair;

import app.feed.model.CountryCode;
import app.feed.model.FeedType;
import app.feed.model.Language;
import com.jalritor.app.utils.CrashLogger;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Holds the My Feed switch given at construction and exposes applyAll, the one method declared
 * here, which drives every nested step against a single database handle.
 */
public class NewsDatabaseUpgrade extends DatabaseUpgrade {


    /**
     * Read only in applyAll, where it is handed to MetadataMigration to decide whether MY_FEED
     * category rows are seeded in METADATA.
     */
    private final boolean includeMyFeed;
    /**
     * Only stores the flag; no database work happens until applyAll is called.
     */
    public NewsDatabaseUpgrade(final boolean isMyFeedSwitchOn) {
        this.includeMyFeed = isMyFeedSwitchOn;
    }

    /**
     * Runs the steps strictly in the written order, each on the same database and helper; there is
     * no try block here, so an exception thrown by any step's createTables, replaceTable or
     * createIndexes ends the whole upgrade partway, with earlier steps already applied.
     */
    public void applyAll(final Database database, final SchemaOpenHelper schemaHelper) {
        // The two custom card steps touch only CUSTOM_CARD_STATUS and CUSTOM_CARD, so their place
        // at the front does not depend on any other step.
        final CustomCardStatusMigration customCardStatusMigration = new CustomCardStatusMigration();
        customCardStatusMigration.migrate(database, schemaHelper);

        final CustomCardMigration customCardMigration = new CustomCardMigration();
        customCardMigration.migrate(database, schemaHelper);

        // TossSeen and TossReceived each use TEMP_MIGRATE and rename it away before returning,
        // which frees the name for the next step's CREATE TABLE "TEMP_MIGRATE".
        final TossSeenMigration tossSeenMigration = new TossSeenMigration();
        tossSeenMigration.migrate(database, schemaHelper);

        final TossReceivedMigration tossReceivedMigration = new TossReceivedMigration();
        tossReceivedMigration.migrate(database, schemaHelper);

        // FollowSync moves data from FOLLOW_DATA_FOR_SYNC into a table under the new name
        // FOLLOW_SYNC.
        final FollowSyncMigration followSyncMigration = new FollowSyncMigration();
        followSyncMigration.migrate(database, schemaHelper);

        final TrendingTopicMigration trendingTopicMigration = new TrendingTopicMigration();
        trendingTopicMigration.migrate(database, schemaHelper);

        final NewsRecentSearchMigration newsRecentSearchMigration = new NewsRecentSearchMigration();
        newsRecentSearchMigration.migrate(database, schemaHelper);

        final NotificationReceivedMigration notificationReceivedMigration = new NotificationReceivedMigration();
        notificationReceivedMigration.migrate(database, schemaHelper);

        // DeviceContact and FacebookUser rebuild their tables under the same names, so the old
        // table is dropped before the scratch table takes its name.
        final DeviceContactMigration deviceContactMigration = new DeviceContactMigration();
        deviceContactMigration.migrate(database, schemaHelper);

        final FacebookUserMigration facebookUserMigration = new FacebookUserMigration();
        facebookUserMigration.migrate(database, schemaHelper);

        // KeyValue reads CONFIGURATION and leaves its data under the new name KEY_VALUE, dropping
        // CONFIGURATION.
        final KeyValueMigration keyValueMigration = new KeyValueMigration();
        keyValueMigration.migrate(database, schemaHelper);

        // NewsSync only creates an empty NEWS_SYNC table; nothing is copied into it.
        final NewsSyncMigration newsSyncMigration = new NewsSyncMigration();
        newsSyncMigration.migrate(database, schemaHelper);

        // From here through ReadMigration the steps read the old NEWS flag columns (IS_TOSSED,
        // TOSS_READ_COUNT, IS_LIKED_BY_USER, FACEBOOK_LIKE_INSTANCE_ID, BOOKMARK, READ), none of
        // which exist in the rebuilt NEWS, so these steps must stay ahead of NewsMigration.
        final NewsTossedMigration newsTossedMigration = new NewsTossedMigration();
        newsTossedMigration.migrate(database, schemaHelper);

        final NewsLikedMigration newsLikedMigration = new NewsLikedMigration();
        newsLikedMigration.migrate(database, schemaHelper);

        final BookmarkMigration bookmarkMigration = new BookmarkMigration();
        bookmarkMigration.migrate(database, schemaHelper);

        final ReadMigration readMigration = new ReadMigration();
        readMigration.migrate(database, schemaHelper);

        // Metadata reads MY_FEED, SCORE, CREATED_AT, TENANT and REGION from the old NEWS; MY_FEED
        // is not part of the new NEWS schema, so this step also has to precede NewsMigration.
        final MetadataMigration metadataMigration = new MetadataMigration(includeMyFeed);
        metadataMigration.migrate(database, schemaHelper);

        // NewsMigration replaces NEWS itself and must be the last step that reads the old NEWS
        // columns.
        final NewsMigration newsMigration = new NewsMigration();
        newsMigration.migrate(database, schemaHelper);

        // Dropped only after every step has run; the helper's dropTable is used for all three
        // names.
        schemaHelper.dropTable(database, "NEWS_CATEGORY");
        schemaHelper.dropTable(database, "PENDING_CUSTOM_CARD_FETCH");
        schemaHelper.dropTable(database, "QUESTION");
    }

    /**
     * Creates METADATA and seeds it with ranked feed entries chosen from the old NEWS table: up to
     * 100 high-score stories per language for both ALL_NEWS and TOP_STORIES, plus up to 100 My
     * Feed stories for English when the switch is on.
     */
    static class MetadataMigration extends MigrationStep {
        /**
         * Copied from the outer class; read only in copyData.
         */
        private final boolean includeMyFeed;
        MetadataMigration(final boolean isMyFeedSwitchOn) {
            this.includeMyFeed = isMyFeedSwitchOn;
        }

        /**
         * Creates METADATA under its final name with a plain CREATE TABLE (no IF NOT EXISTS), so
         * this step expects METADATA to be absent; if it exists, execSQL throws out of migrate and
         * applyAll.
         */
        @Override
        public void createTables(final Database sqlDatabase, final SchemaOpenHelper schemaHelper) {
            final String getTables = new StringBuilder()
                    .append("CREATE TABLE ")
                    .append("")
                    .append("\"METADATA\"")
                    .append(" (\"_id\" INTEGER PRIMARY KEY ,")
                    .append("\"HASH_ID\" TEXT,")
                    .append("\"CATEGORY\" INTEGER,")
                    .append("\"TYPE\" TEXT,")
                    .append("\"RANK\" INTEGER,")
                    .append("\"VERSION\" INTEGER,")
                    .append("\"READ_OVERRIDE\" INTEGER,")
                    .append("\"TENANT\" TEXT,")
                    .append("\"REGION\" TEXT")
                    .append(");")
                    .toString();
            sqlDatabase.execSQL(getTables);

            // Indexes are created here rather than in createIndexes because the table already has
            // its final name and there is no swap to wait for.
            final String hashIndex = new StringBuilder()
                    .append("CREATE INDEX ")
                    .append("")
                    .append("IDX_METADATA_HASH_ID ON METADATA ")
                    .append("(\"HASH_ID\");")
                    .toString();
            sqlDatabase.execSQL(hashIndex);

            final String tenantIndex = new StringBuilder()
                    .append("CREATE INDEX ")
                    .append("")
                    .append("IDX_METADATA_TENANT ON METADATA ")
                    .append("(\"TENANT\");")
                    .toString();
            sqlDatabase.execSQL(tenantIndex);

            final String regionIndex = new StringBuilder()
                    .append("CREATE INDEX ")
                    .append("")
                    .append("IDX_METADATA_REGION ON METADATA ")
                    .append("(\"REGION\");")
                    .toString();
            sqlDatabase.execSQL(regionIndex);

            // Lets the same HASH_ID appear once per (CATEGORY, TYPE) pair, which is what allows
            // insertTopAndAllNews to add one story under both ALL_NEWS and TOP_STORIES; a second
            // row with the same three values is refused by SQLite.
            final String unique = new StringBuilder()
                    .append("CREATE UNIQUE INDEX ")
                    .append("")
                    .append("IDX_METADATA_HASH_ID_CATEGORY_TYPE ON METADATA ")
                    .append("(\"HASH_ID\",\"CATEGORY\",\"TYPE\");")
                    .toString();
            sqlDatabase.execSQL(unique);
        }

        /**
         * Empty because every METADATA index is built in createTables.
         */
        @Override
        public void createIndexes(final Database sqlDatabase, final SchemaOpenHelper schemaHelper) {}

        /**
         * Empty because METADATA is created directly under its final name.
         */
        @Override
        public void replaceTable(final Database sqlDatabase, final SchemaOpenHelper schemaHelper) {}

        /**
         * Seeds METADATA from the old NEWS rows; any exception is caught, and rows already
         * inserted before it stay in METADATA since the catch does not remove them.
         */
        @Override
        public void copyData(final Database sqlDatabase, final SchemaOpenHelper schemaHelper) {
            try {
                // Raw SQLiteDatabase is needed for rawQuery and insert with ContentValues; if the
                // handle is not a StandardDatabase the cast throws, the catch swallows it, and
                // METADATA stays empty.
                final SQLiteDatabase database = ((StandardDatabase) sqlDatabase).getSQLiteDatabase();
                // English and Hindi are filtered and ranked separately, each starting its RANK at
                // 1, and rows are told apart by the TENANT value written with them; both use the
                // UK region filter.
                insertTopAndAllNews(database, Language.ENGLISH, CountryCode.UK);
                insertTopAndAllNews(database, Language.HINDI, CountryCode.UK);

                // My Feed rows are seeded only for English in the UK region and only when the
                // switch passed to the constructor is true.
                if (includeMyFeed) {
                    insertMyFeed(database, Language.ENGLISH, CountryCode.UK);
                }

            } catch (Exception e) {
                // copying is best effort; failures are ignored
            }
        }

        /**
         * Selects up to 100 HASH_IDs of old NEWS rows flagged MY_FEED for the given language and
         * region, newest CREATED_AT first, and writes each as a METADATA row in the MY_FEED
         * category with ascending RANK.
         */
        private void insertMyFeed(final SQLiteDatabase database, final Language lang, final CountryCode countryCode) {
            // MY_FEED >= 1 treats any positive flag value as set; the tenant filter is appended as
            // a parenthesised clause so its ORs do not mix with this AND.
            final String sql = "SELECT \"HASH_ID\" FROM \"NEWS\" WHERE \"MY_FEED\" >= 1 AND " + createTenantFilter(lang, countryCode);
            // Produces ... ORDER BY "CREATED_AT" DESC LIMIT 100, so only the 100 newest matching
            // rows are seeded; with 250 matches, rows 101 to 250 get no METADATA entry.
            final String limitQuery = sql + " ORDER BY " + "\"CREATED_AT\"" + " DESC" + " LIMIT " + (100) + " ";
            final Cursor cursor = database.rawQuery(limitQuery, null);
            // rawQuery is checked for null before use; the finally below closes the cursor even if
            // an insert throws.
            if (cursor != null) {
                int count = 0;
                try {
                    while (cursor.moveToNext()){
                        // The column index is looked up by name on each row; HASH_ID is not
                        // checked for empty here, unlike the NEWS_TOSSED, BOOKMARK and READ
                        // copies.
                        final String id = cursor.getString(cursor.getColumnIndex("HASH_ID"));
                        final ContentValues values = new ContentValues();
                        values.put("HASH_ID", id);
                        values.put("CATEGORY" , FeedType.MY_FEED.getId());
                        values.put("TYPE", "NEWS");
                        // Pre-increment makes the first, newest row RANK 1, the second RANK 2, and
                        // so on up to at most 100.
                        values.put("RANK", ++count);
                        values.put("VERSION", 0);
                        // VERSION and READ_OVERRIDE start at zero for every seeded row.
                        values.put("READ_OVERRIDE", 0L);
                        values.put("TENANT", lang.getCode());
                        values.put("REGION", countryCode.getCode());
                        // SQLiteDatabase.insert returns -1 instead of throwing when a row breaks
                        // the unique (HASH_ID, CATEGORY, TYPE) index, so a duplicate is skipped
                        // and the loop continues.
                        database.insert("METADATA", null, values);
                    }
                } finally {
                    cursor.close();
                }
            }
        }

        /**
         * Selects up to 100 of the newest old NEWS rows with SCORE of at least 800 for the given
         * language and region and writes each twice into METADATA, once under ALL_NEWS and once
         * under TOP_STORIES, with the same RANK.
         */
        private void insertTopAndAllNews(final SQLiteDatabase database, final Language lang, final CountryCode countryCode) {
            // The threshold is inclusive: a story with SCORE 800 is seeded, one with 799 is not;
            // NULL SCORE never satisfies >= and is left out.
            final String sql = "SELECT \"HASH_ID\" FROM \"NEWS\" WHERE \"SCORE\" >= 800 AND " + createTenantFilter(lang, countryCode);
            final String limitQuery = sql + " ORDER BY " + "\"CREATED_AT\"" + " DESC" + " LIMIT " + (100) + " ";
            final Cursor cursor = database.rawQuery(limitQuery, null);
            if (cursor != null) {
                int count = 0;
                try {
                    while (cursor.moveToNext()){
                        final String id = cursor.getString(cursor.getColumnIndex("HASH_ID"));
                        final ContentValues values = new ContentValues();
                        values.put("HASH_ID", id);
                        values.put("CATEGORY" , FeedType.ALL_NEWS.getId());
                        values.put("TYPE", "NEWS");
                        // Both inserts below use this one RANK, so a story ranked 3 in ALL_NEWS is
                        // also ranked 3 in TOP_STORIES.
                        values.put("RANK", ++count);
                        values.put("VERSION", 0);
                        values.put("READ_OVERRIDE", 0L);
                        values.put("TENANT", lang.getCode());
                        values.put("REGION", countryCode.getCode());
                        // First insert puts the story under ALL_NEWS.
                        database.insert("METADATA", null, values);
                        // The same ContentValues is reused with only CATEGORY overwritten, so the
                        // second row differs from the first only in CATEGORY and does not collide
                        // on the unique index.
                        values.put("CATEGORY" , FeedType.TOP_STORIES.getId());
                        database.insert("METADATA", null, values);
                    }
                } finally {
                    cursor.close();
                }
            }
        }

        /**
         * Builds a parenthesised WHERE fragment matching a region and a language, where UK also
         * matches NULL REGION and English also matches NULL TENANT. For UK and English it yields (
         * "REGION" IS NULL OR "REGION" = 'uk-code' ) AND ( "TENANT" IS NULL OR "TENANT" =
         * 'en-code' ), with the codes taken from getCode; for Hindi the second group is only
         * "TENANT" = 'hi-code'.
         */
        private static String createTenantFilter(final Language language, final CountryCode countryCode) {
            final StringBuilder sb = new StringBuilder(" ( ");
            // Enum constants compare by reference; every other country falls to the branch that
            // matches only its exact code, so its rows with NULL REGION are not selected.
            if (CountryCode.UK == countryCode) {
                // rows without a region also count as UK
                sb.append("\"REGION\"").append(" IS NULL OR ").append("\"REGION\"").append(" = '").append(countryCode.getCode()).append("'");
            } else {
                // The code is placed inside single quotes directly in the SQL text rather than
                // bound as an argument.
                sb.append("\"REGION\"").append(" = '").append(countryCode.getCode()).append("'");
            }

            // Closes the region group and opens the language group so the two are joined by AND
            // and each OR stays inside its own parentheses.
            sb.append(" ) AND ( ");

            // Same rule as the region branch: only English picks up rows whose TENANT is NULL, so
            // Hindi never receives untagged rows and no untagged row is seeded under both
            // languages.
            if (Language.ENGLISH == language) {
                // rows without a tenant also count as English
                sb.append("\"TENANT\"").append(" IS NULL OR ").append("\"TENANT\"").append(" = '").append(language.getCode()).append("'");
            } else {
                sb.append("\"TENANT\"").append(" = '").append(language.getCode()).append("'");
            }

            sb.append(" ) ");
            // The fragment begins and ends with a space, so callers can concatenate it straight
            // after AND and before ORDER BY without adding separators.
            return sb.toString();
        }

    }

    /**
     * Rebuilds TOSS_SEEN under the same name with its contact column renamed from READER_CONTACT
     * to CONTACT, then indexes it.
     */
    static class TossSeenMigration extends MigrationStep {
        /**
         * Runs after replaceTable, so the indexes are built on the renamed table; IF NOT EXISTS
         * avoids failing when an index of the same name is still present.
         */
        @Override
        public void createIndexes(final Database sqlDatabase, final SchemaOpenHelper schemaHelper) {
            final String hashIndex = new StringBuilder()
                    .append("CREATE INDEX ")
                    .append("IF NOT EXISTS ")
                    .append("IDX_TOSS_SEEN_HASH_ID ON TOSS_SEEN ")
                    .append("(\"HASH_ID\");")
                    .toString();
            sqlDatabase.execSQL(hashIndex);

            final String timIndex = new StringBuilder()
                    .append("CREATE INDEX ")
                    .append("IF NOT EXISTS ")
                    .append("IDX_TOSS_SEEN_TIMESTAMP ON TOSS_SEEN ")
                    .append("(\"TIMESTAMP\");")
                    .toString();
            sqlDatabase.execSQL(timIndex);

            // Creating this unique index throws if the copied rows hold two rows with the same
            // HASH_ID, CONTACT and CONTACT_TYPE; the exception is not caught in this method. Rows
            // where any of the three is NULL never clash, because SQLite treats NULLs in a unique
            // index as distinct.
            final String unique = new StringBuilder()
                    .append("CREATE UNIQUE INDEX ")
                    .append("IF NOT EXISTS ")
                    .append("IDX_TOSS_SEEN_HASH_ID_CONTACT_CONTACT_TYPE ON TOSS_SEEN ")
                    .append("(\"HASH_ID\",\"CONTACT\",\"CONTACT_TYPE\");")
                    .toString();
            sqlDatabase.execSQL(unique);
        }

        /**
         * CREATE TABLE "TEMP_MIGRATE" has no IF NOT EXISTS, so it throws unless the previous
         * step's replaceTable renamed its own TEMP_MIGRATE away.
         */
        @Override
        public void createTables(final Database sqlDatabase, final SchemaOpenHelper schemaHelper) {
            final String tempDb = new StringBuilder()
                    .append("CREATE TABLE ")
                    .append("")
                    .append("\"")
                    .append("TEMP_MIGRATE")
                    .append("\"")
                    .append(" (\"_id\" INTEGER PRIMARY KEY ,")
                    .append("\"HASH_ID\" TEXT,")
                    .append("\"CONTACT\" TEXT,")
                    .append("\"CONTACT_TYPE\" INTEGER,")
                    .append("\"TIMESTAMP\" INTEGER")
                    .append(");")
                    .toString();
            sqlDatabase.execSQL(tempDb);
        }

        /**
         * Dropping first frees the name TOSS_SEEN so the rename can take it; this runs after
         * copyData, so the old rows have already been read.
         */
        @Override
        public void replaceTable(final Database sqlDatabase, final SchemaOpenHelper schemaHelper) {
            schemaHelper.dropTable(sqlDatabase, "TOSS_SEEN");
            schemaHelper.renameTable(sqlDatabase, "TEMP_MIGRATE", "TOSS_SEEN");
        }

        /**
         * Copies every old row in one statement; if it fails, the catch leaves TEMP_MIGRATE empty
         * and replaceTable still drops the old table and swaps in the empty one.
         */
        @Override
        public void copyData(final Database sqlDatabase, final SchemaOpenHelper schemaHelper) {
            try {
                // Passing NULL for the INTEGER PRIMARY KEY makes SQLite assign fresh row ids, so
                // old _id values are not kept; READER_CONTACT is written into CONTACT and the
                // other columns keep their names.
                final String sql = "INSERT INTO \"TEMP_MIGRATE\" " + " (\"_id\", \"HASH_ID\", \"CONTACT\", \"CONTACT_TYPE\", \"TIMESTAMP\") " + " SELECT " + "NULL, \"HASH_ID\", \"READER_CONTACT\", \"CONTACT_TYPE\", \"TIMESTAMP\" " + " FROM \"TOSS_SEEN\"";
                sqlDatabase.execSQL(sql);
            } catch (Exception e) {
                // copying is best effort; failures are ignored
            }
        }
    }

    /**
     * Moves rows from the old TOSS_RECEIVE table into a new table named TOSS_RECEIVED, renaming
     * SENDER_CONTACT to CONTACT, and indexes the result.
     */
    static class TossReceivedMigration extends MigrationStep {
        /**
         * Runs after the rename, so every index here targets TOSS_RECEIVED.
         */
        @Override
        public void createIndexes(final Database sqlDatabase, final SchemaOpenHelper schemaHelper) {
            final String hashIndex = new StringBuilder()
                    .append("CREATE INDEX ")
                    .append("IF NOT EXISTS ")
                    .append("IDX_TOSS_RECEIVED_HASH_ID ON TOSS_RECEIVED ")
                    .append("(\"HASH_ID\");")
                    .toString();
            sqlDatabase.execSQL(hashIndex);

            final String timIndex = new StringBuilder()
                    .append("CREATE INDEX ")
                    .append("IF NOT EXISTS ")
                    .append("IDX_TOSS_RECEIVED_TIMESTAMP ON TOSS_RECEIVED ")
                    .append("(\"TIMESTAMP\");")
                    .toString();
            sqlDatabase.execSQL(timIndex);

            // Throws, uncaught, if the copied rows contain duplicate (HASH_ID, CONTACT,
            // CONTACT_TYPE) triples; triples containing a NULL never clash.
            final String unique = new StringBuilder()
                    .append("CREATE UNIQUE INDEX ")
                    .append("IF NOT EXISTS ")
                    .append("IDX_TOSS_RECEIVED_HASH_ID_CONTACT_CONTACT_TYPE ON TOSS_RECEIVED ")
                    .append("(\"HASH_ID\",\"CONTACT\",\"CONTACT_TYPE\");")
                    .toString();
            sqlDatabase.execSQL(unique);
        }

        @Override
        public void createTables(final Database sqlDatabase, final SchemaOpenHelper schemaHelper) {
            // Same scratch layout as the toss seen step; requires TEMP_MIGRATE to be free.
            final String tempDb = new StringBuilder()
                    .append("CREATE TABLE ")
                    .append("")
                    .append("\"")
                    .append("TEMP_MIGRATE")
                    .append("\"")
                    .append(" (\"_id\" INTEGER PRIMARY KEY ,")
                    .append("\"HASH_ID\" TEXT,")
                    .append("\"CONTACT\" TEXT,")
                    .append("\"CONTACT_TYPE\" INTEGER,")
                    .append("\"TIMESTAMP\" INTEGER")
                    .append(");")
                    .toString();
            sqlDatabase.execSQL(tempDb);
        }

        @Override
        public void replaceTable(final Database sqlDatabase, final SchemaOpenHelper schemaHelper) {
            // The old table name TOSS_RECEIVE is the one dropped, after copyData has read it; the
            // scratch table then takes the new name TOSS_RECEIVED.
            schemaHelper.dropTable(sqlDatabase, "TOSS_RECEIVE");
            schemaHelper.renameTable(sqlDatabase, "TEMP_MIGRATE", "TOSS_RECEIVED");
        }

        @Override
        public void copyData(final Database sqlDatabase, final SchemaOpenHelper schemaHelper) {
            try {
                // Reads from TOSS_RECEIVE; NULL for _id gives every copied row a new id.
                final String sql = "INSERT INTO \"TEMP_MIGRATE\" " + " (\"_id\", \"HASH_ID\", \"CONTACT\", \"CONTACT_TYPE\", \"TIMESTAMP\") " + " SELECT " + "NULL, \"HASH_ID\", \"SENDER_CONTACT\", \"CONTACT_TYPE\", \"TIMESTAMP\" " + " FROM \"TOSS_RECEIVE\"";
                sqlDatabase.execSQL(sql);
            } catch (Exception e) {
                // copying is best effort; failures are ignored
            }
        }
    }

    /**
     * Moves follow records from FOLLOW_DATA_FOR_SYNC into a new FOLLOW_SYNC table with FOLLOW_ID
     * unique, and indexes FOLLOWED and SYNCED.
     */
    static class FollowSyncMigration extends MigrationStep {
        @Override
        public void createIndexes(final Database sqlDatabase, final SchemaOpenHelper schemaHelper) {
            final String followIndex = new StringBuilder()
                    .append("CREATE INDEX ")
                    .append("IF NOT EXISTS ")
                    .append("IDX_FOLLOW_SYNC_FOLLOWED ON FOLLOW_SYNC ")
                    .append("(\"FOLLOWED\");")
                    .toString();
            sqlDatabase.execSQL(followIndex);

            final String syncIndex = new StringBuilder()
                    .append("CREATE INDEX ")
                    .append("IF NOT EXISTS ")
                    .append("IDX_FOLLOW_SYNC_SYNCED ON FOLLOW_SYNC ")
                    .append("(\"SYNCED\");")
                    .toString();
            sqlDatabase.execSQL(syncIndex);
        }

        @Override
        public void createTables(final Database sqlDatabase, final SchemaOpenHelper schemaHelper) {
            // FOLLOW_ID is NOT NULL UNIQUE, so the copy below is all-or-nothing: one NULL or
            // duplicate FOLLOW_ID in the old table makes the whole INSERT fail, the catch swallows
            // it, and the swap installs an empty FOLLOW_SYNC.
            final String tempDb = new StringBuilder()
                    .append("CREATE TABLE ")
                    .append("")
                    .append("\"")
                    .append("TEMP_MIGRATE")
                    .append("\"")
                    .append(" (\"_id\" INTEGER PRIMARY KEY ,")
                    .append("\"FOLLOW_ID\" TEXT NOT NULL UNIQUE ,")
                    .append("\"FOLLOWED\" INTEGER,")
                    .append("\"SYNCED\" INTEGER,")
                    .append("\"TIME\" INTEGER")
                    .append(");")
                    .toString();

            sqlDatabase.execSQL(tempDb);
        }

        @Override
        public void replaceTable(final Database sqlDatabase, final SchemaOpenHelper schemaHelper) {
            // The old table has a different name from the new one, so dropping it and renaming the
            // scratch table do not interfere.
            schemaHelper.dropTable(sqlDatabase, "FOLLOW_DATA_FOR_SYNC");
            schemaHelper.renameTable(sqlDatabase, "TEMP_MIGRATE", "FOLLOW_SYNC");
        }

        @Override
        public void copyData(final Database sqlDatabase, final SchemaOpenHelper schemaHelper) {
            try {
                // IS_FOLLOW becomes FOLLOWED and IS_SYNCED becomes SYNCED; TIME keeps its name.
                final String sql = "INSERT INTO \"TEMP_MIGRATE\" " + " (\"_id\", \"FOLLOW_ID\", \"FOLLOWED\", \"SYNCED\", \"TIME\") " + " SELECT " + "NULL, \"FOLLOW_ID\", \"IS_FOLLOW\", \"IS_SYNCED\", \"TIME\" " + " FROM \"FOLLOW_DATA_FOR_SYNC\"";
                sqlDatabase.execSQL(sql);
            } catch (Exception e) {
                // copying is best effort; failures are ignored
            }
        }

    }

    /**
     * Rebuilds TRENDING_TOPIC under the same name with TAG made NOT NULL UNIQUE, keeping all other
     * columns, then indexes PRIORITY, TENANT and REGION.
     */
    static class TrendingTopicMigration extends MigrationStep {
        @Override
        public void createIndexes(final Database sqlDatabase, final SchemaOpenHelper schemaHelper) {

            final String priorityIndex = new StringBuilder()
                    .append("CREATE INDEX ")
                    .append("IF NOT EXISTS ")
                    .append("IDX_TRENDING_TOPIC_PRIORITY ON TRENDING_TOPIC ")
                    .append("(\"PRIORITY\");")
                    .toString();
            sqlDatabase.execSQL(priorityIndex);

            final String tenantIndex = new StringBuilder()
                    .append("CREATE INDEX ")
                    .append("IF NOT EXISTS ")
                    .append("IDX_TRENDING_TOPIC_TENANT ON TRENDING_TOPIC ")
                    .append("(\"TENANT\");")
                    .toString();
            sqlDatabase.execSQL(tenantIndex);

            final String regionIndex = new StringBuilder()
                    .append("CREATE INDEX ")
                    .append("IF NOT EXISTS ")
                    .append("IDX_TRENDING_TOPIC_REGION ON TRENDING_TOPIC ")
                    .append("(\"REGION\");")
                    .toString();
            sqlDatabase.execSQL(regionIndex);
        }

        @Override
        public void createTables(final Database sqlDatabase, final SchemaOpenHelper schemaHelper) {
            // A NULL or repeated TAG among the old rows fails the whole copy statement, after
            // which an empty table replaces the old one.
            final String tempDb = new StringBuilder()
                    .append("CREATE TABLE ")
                    .append("")
                    .append("\"")
                    .append("TEMP_MIGRATE")
                    .append("\"")
                    .append(" (\"_id\" INTEGER PRIMARY KEY ,")
                    .append("\"TAG\" TEXT NOT NULL UNIQUE ,")
                    .append("\"LABEL\" TEXT,")
                    .append("\"TYPE\" TEXT,")
                    .append("\"PRIORITY\" INTEGER,")
                    .append("\"TENANT\" TEXT,")
                    .append("\"REGION\" TEXT")
                    .append(");")
                    .toString();
            sqlDatabase.execSQL(tempDb);
        }

        @Override
        public void replaceTable(final Database sqlDatabase, final SchemaOpenHelper schemaHelper) {
            // Same source and target name, so the old table must be dropped before the rename can
            // succeed; the copy has already run by this point.
            schemaHelper.dropTable(sqlDatabase, "TRENDING_TOPIC");
            schemaHelper.renameTable(sqlDatabase, "TEMP_MIGRATE", "TRENDING_TOPIC");
        }

        @Override
        public void copyData(final Database sqlDatabase, final SchemaOpenHelper schemaHelper) {
            try {
                // Column names match one to one; only _id is regenerated.
                final String sql = "INSERT INTO \"TEMP_MIGRATE\" " + " (\"_id\", \"TAG\", \"LABEL\", \"TYPE\", \"PRIORITY\", \"TENANT\", \"REGION\") " + " SELECT " + "NULL, \"TAG\", \"LABEL\", \"TYPE\", \"PRIORITY\", \"TENANT\", \"REGION\" " + " FROM \"TRENDING_TOPIC\"";
                sqlDatabase.execSQL(sql);
            } catch (Exception e) {
                // copying is best effort; failures are ignored
            }
        }

    }

    /**
     * Rebuilds NEWS_RECENT_SEARCH with RECENT_SEARCH renamed to TEXT and CREATED_AT renamed to
     * TIME, TEXT being unique.
     */
    static class NewsRecentSearchMigration extends MigrationStep {
        @Override
        public void createIndexes(final Database sqlDatabase, final SchemaOpenHelper schemaHelper) {

            final String timeIndex = new StringBuilder()
                    .append("CREATE INDEX ")
                    .append("IF NOT EXISTS ")
                    .append("IDX_NEWS_RECENT_SEARCH_TIME ON NEWS_RECENT_SEARCH ")
                    .append("(\"TIME\");")
                    .toString();
            sqlDatabase.execSQL(timeIndex);
        }

        @Override
        public void createTables(final Database sqlDatabase, final SchemaOpenHelper schemaHelper) {
            // TEXT NOT NULL UNIQUE means two identical old searches, or one NULL search, make the
            // copy fail as a whole and leave the rebuilt table empty.
            final String tempDb = new StringBuilder()
                    .append("CREATE TABLE ")
                    .append("")
                    .append("\"")
                    .append("TEMP_MIGRATE")
                    .append("\"")
                    .append(" (\"_id\" INTEGER PRIMARY KEY ,")
                    .append("\"TEXT\" TEXT NOT NULL UNIQUE ,")
                    .append("\"TIME\" INTEGER")
                    .append(");")
                    .toString();
            sqlDatabase.execSQL(tempDb);
        }

        @Override
        public void replaceTable(final Database sqlDatabase, final SchemaOpenHelper schemaHelper) {
            schemaHelper.dropTable(sqlDatabase, "NEWS_RECENT_SEARCH");
            schemaHelper.renameTable(sqlDatabase, "TEMP_MIGRATE", "NEWS_RECENT_SEARCH");
        }

        @Override
        public void copyData(final Database sqlDatabase, final SchemaOpenHelper schemaHelper) {
            try {
                // RECENT_SEARCH is written into TEXT and CREATED_AT into TIME.
                final String sql = "INSERT INTO \"TEMP_MIGRATE\" " + " (\"_id\", \"TEXT\", \"TIME\") " + " SELECT " + "NULL, \"RECENT_SEARCH\", \"CREATED_AT\" " + " FROM \"NEWS_RECENT_SEARCH\"";
                sqlDatabase.execSQL(sql);
            } catch (Exception e) {
                // copying is best effort; failures are ignored
            }
        }
    }

    /**
     * Rebuilds NOTIFICATION_RECEIVED under the same name with renamed columns and a new
     * NOTIFICATION_TAG column, then indexes TIME and ACKNOWLEDGED.
     */
    static class NotificationReceivedMigration extends MigrationStep {
        @Override
        public void createIndexes(final Database sqlDatabase, final SchemaOpenHelper schemaHelper) {

            final String timeIndex = new StringBuilder()
                    .append("CREATE INDEX ")
                    .append("IF NOT EXISTS ")
                    .append("IDX_NOTIFICATION_RECEIVED_TIME ON NOTIFICATION_RECEIVED ")
                    .append("(\"TIME\");")
                    .toString();
            sqlDatabase.execSQL(timeIndex);

            final String ackIndex = new StringBuilder()
                    .append("CREATE INDEX ")
                    .append("IF NOT EXISTS ")
                    .append("IDX_NOTIFICATION_RECEIVED_ACKNOWLEDGED ON NOTIFICATION_RECEIVED ")
                    .append("(\"ACKNOWLEDGED\");")
                    .toString();
            sqlDatabase.execSQL(ackIndex);
        }

        @Override
        public void createTables(final Database sqlDatabase, final SchemaOpenHelper schemaHelper) {
            // PUSH_ID is NOT NULL UNIQUE; it is filled from the old NOTIFICATION_ID, so the old
            // column must be non-null and distinct for the copy to succeed.
            final String tempDb = new StringBuilder()
                    .append("CREATE TABLE ")
                    .append("")
                    .append("\"")
                    .append("TEMP_MIGRATE")
                    .append("\"")
                    .append(" (\"_id\" INTEGER PRIMARY KEY ,")
                    .append("\"PUSH_ID\" TEXT NOT NULL UNIQUE ,")
                    .append("\"TIME\" INTEGER,")
                    .append("\"ACKNOWLEDGED\" INTEGER,")
                    .append("\"NOTIFICATION_TAG\" TEXT,")
                    .append("\"NOTIFICATION_ID\" TEXT,")
                    .append("\"VISIBLE\" INTEGER,")
                    .append("\"SHOWN_COUNT\" INTEGER")
                    .append(");")
                    .toString();
            sqlDatabase.execSQL(tempDb);
        }

        @Override
        public void replaceTable(final Database sqlDatabase, final SchemaOpenHelper schemaHelper) {
            schemaHelper.dropTable(sqlDatabase, "NOTIFICATION_RECEIVED");
            schemaHelper.renameTable(sqlDatabase, "TEMP_MIGRATE", "NOTIFICATION_RECEIVED");
        }

        @Override
        public void copyData(final Database sqlDatabase, final SchemaOpenHelper schemaHelper) {
            try {
                // The name NOTIFICATION_ID changes meaning: the old NOTIFICATION_ID goes to
                // PUSH_ID, and the new NOTIFICATION_ID is filled from UI_NOTIFICATION_ID.
                // NOTIFICATION_TIME, IS_ACKNOWLEDGED, IS_NOTIFICATION_VISIBLE and
                // NUM_OF_NOTIFICATION_SHOWN become TIME, ACKNOWLEDGED, VISIBLE and SHOWN_COUNT,
                // and NOTIFICATION_TAG starts as NULL for every row.
                final String sql = "INSERT INTO \"TEMP_MIGRATE\" " + " (\"_id\", \"PUSH_ID\", \"TIME\", \"ACKNOWLEDGED\", \"NOTIFICATION_TAG\", \"NOTIFICATION_ID\", \"VISIBLE\", \"SHOWN_COUNT\") " + " SELECT " + "NULL, \"NOTIFICATION_ID\", \"NOTIFICATION_TIME\", \"IS_ACKNOWLEDGED\", NULL, \"UI_NOTIFICATION_ID\", \"IS_NOTIFICATION_VISIBLE\", \"NUM_OF_NOTIFICATION_SHOWN\" " + " FROM \"NOTIFICATION_RECEIVED\"";

                sqlDatabase.execSQL(sql);
            } catch (Exception e) {
                // copying is best effort; failures are ignored
            }
        }
    }

    /**
     * Rebuilds DEVICE_CONTACT under the same name with NUMBER unique, copying the columns
     * unchanged, then indexes MODIFIED and DELETED.
     */
    static class DeviceContactMigration extends MigrationStep {
        @Override
        public void createIndexes(final Database sqlDatabase, final SchemaOpenHelper schemaHelper) {

            final String modIndex = new StringBuilder()
                    .append("CREATE INDEX ")
                    .append("IF NOT EXISTS ")
                    .append("IDX_DEVICE_CONTACT_MODIFIED ON DEVICE_CONTACT ")
                    .append("(\"MODIFIED\");")
                    .toString();
            sqlDatabase.execSQL(modIndex);

            final String delIndex = new StringBuilder()
                    .append("CREATE INDEX ")
                    .append("IF NOT EXISTS ")
                    .append("IDX_DEVICE_CONTACT_DELETED ON DEVICE_CONTACT ")
                    .append("(\"DELETED\");")
                    .toString();
            sqlDatabase.execSQL(delIndex);
        }

        @Override
        public void createTables(final Database sqlDatabase, final SchemaOpenHelper schemaHelper) {
            // NUMBER is NOT NULL UNIQUE, so a repeated or NULL number in the old table makes the
            // single copy statement fail and leaves the table empty after the swap.
            final String tempDb = new StringBuilder()
                    .append("CREATE TABLE ")
                    .append("")
                    .append("\"")
                    .append("TEMP_MIGRATE")
                    .append("\"")
                    .append(" (\"_id\" INTEGER PRIMARY KEY ,")
                    .append("\"NUMBER\" TEXT NOT NULL UNIQUE ,")
                    .append("\"NAME\" TEXT,")
                    .append("\"MODIFIED\" INTEGER,")
                    .append("\"DELETED\" INTEGER")
                    .append(");")
                    .toString();
            sqlDatabase.execSQL(tempDb);
        }

        @Override
        public void replaceTable(final Database sqlDatabase, final SchemaOpenHelper schemaHelper) {
            schemaHelper.dropTable(sqlDatabase, "DEVICE_CONTACT");
            schemaHelper.renameTable(sqlDatabase, "TEMP_MIGRATE", "DEVICE_CONTACT");
        }

        @Override
        public void copyData(final Database sqlDatabase, final SchemaOpenHelper schemaHelper) {
            try {
                // Columns map by identical names; only _id is regenerated by passing NULL.
                final String sql = "INSERT INTO \"TEMP_MIGRATE\" " + " (\"_id\", \"NUMBER\", \"NAME\", \"MODIFIED\", \"DELETED\") " + " SELECT " + "NULL, \"NUMBER\", \"NAME\", \"MODIFIED\", \"DELETED\" " + " FROM \"DEVICE_CONTACT\"";
                sqlDatabase.execSQL(sql);
            } catch (Exception e) {
                // copying is best effort; failures are ignored
            }
        }
    }

    /**
     * Rebuilds FACEBOOK_USER under the same name with USER_ID unique, copying all columns, then
     * indexes MODIFIED and DELETED.
     */
    static class FacebookUserMigration extends MigrationStep {
        @Override
        public void createIndexes(final Database sqlDatabase, final SchemaOpenHelper schemaHelper) {

            final String modIndex = new StringBuilder()
                    .append("CREATE INDEX ")
                    .append("IF NOT EXISTS ")
                    .append("IDX_FACEBOOK_USER_MODIFIED ON FACEBOOK_USER ")
                    .append("(\"MODIFIED\");")
                    .toString();
            sqlDatabase.execSQL(modIndex);

            final String delIndex = new StringBuilder()
                    .append("CREATE INDEX ")
                    .append("IF NOT EXISTS ")
                    .append("IDX_FACEBOOK_USER_DELETED ON FACEBOOK_USER ")
                    .append("(\"DELETED\");")
                    .toString();
            sqlDatabase.execSQL(delIndex);
        }

        @Override
        public void createTables(final Database sqlDatabase, final SchemaOpenHelper schemaHelper) {
            // USER_ID is NOT NULL UNIQUE; the copy below fails as a whole on a NULL or repeated
            // USER_ID.
            final String tempDb = new StringBuilder()
                    .append("CREATE TABLE ")
                    .append("")
                    .append("\"")
                    .append("TEMP_MIGRATE")
                    .append("\"")
                    .append(" (\"_id\" INTEGER PRIMARY KEY ,")
                    .append("\"USER_ID\" TEXT NOT NULL UNIQUE ,")
                    .append("\"USER_NAME\" TEXT,")
                    .append("\"PIC_URL\" TEXT,")
                    .append("\"PHONE_NUMBER\" TEXT,")
                    .append("\"MODIFIED\" INTEGER,")
                    .append("\"DELETED\" INTEGER")
                    .append(");")
                    .toString();

            sqlDatabase.execSQL(tempDb);
        }

        @Override
        public void replaceTable(final Database sqlDatabase, final SchemaOpenHelper schemaHelper) {
            schemaHelper.dropTable(sqlDatabase, "FACEBOOK_USER");
            schemaHelper.renameTable(sqlDatabase, "TEMP_MIGRATE", "FACEBOOK_USER");
        }

        @Override
        public void copyData(final Database sqlDatabase, final SchemaOpenHelper schemaHelper) {
            try {
                // All six data columns map by identical names.
                final String sql = "INSERT INTO \"TEMP_MIGRATE\" " + " (\"_id\", \"USER_ID\", \"USER_NAME\", \"PIC_URL\", \"PHONE_NUMBER\", \"MODIFIED\", \"DELETED\") " + " SELECT " + "NULL, \"USER_ID\", \"USER_NAME\", \"PIC_URL\", \"PHONE_NUMBER\", \"MODIFIED\", \"DELETED\" " + " FROM \"FACEBOOK_USER\"";
                sqlDatabase.execSQL(sql);
            } catch (Exception e) {
                // copying is best effort; failures are ignored
            }
        }
    }

    /**
     * Moves key and value pairs from CONFIGURATION into a new KEY_VALUE table, renaming UPDATED_AT
     * to TIME.
     */
    static class KeyValueMigration extends MigrationStep {
        /**
         * No explicit indexes; the UNIQUE constraint on KEY already gives SQLite an automatic
         * index on that column.
         */
        @Override
        public void createIndexes(final Database sqlDatabase, final SchemaOpenHelper schemaHelper) {

        }

        @Override
        public void createTables(final Database sqlDatabase, final SchemaOpenHelper schemaHelper) {
            // KEY is NOT NULL UNIQUE, so a repeated or NULL KEY in CONFIGURATION makes the whole
            // copy fail and KEY_VALUE ends up empty.
            final String tempDb = new StringBuilder()
                    .append("CREATE TABLE ")
                    .append("")
                    .append("\"")
                    .append("TEMP_MIGRATE")
                    .append("\"")
                    .append(" (\"_id\" INTEGER PRIMARY KEY ,")
                    .append("\"KEY\" TEXT NOT NULL UNIQUE ,")
                    .append("\"VALUE\" TEXT,")
                    .append("\"TIME\" INTEGER")
                    .append(");")
                    .toString();

            sqlDatabase.execSQL(tempDb);
        }

        @Override
        public void replaceTable(final Database sqlDatabase, final SchemaOpenHelper schemaHelper) {
            // CONFIGURATION is dropped only after copyData has read it, and the scratch table
            // takes the new name KEY_VALUE.
            schemaHelper.dropTable(sqlDatabase, "CONFIGURATION");
            schemaHelper.renameTable(sqlDatabase, "TEMP_MIGRATE", "KEY_VALUE");
        }

        @Override
        public void copyData(final Database sqlDatabase, final SchemaOpenHelper schemaHelper) {
            try {
                // UPDATED_AT is written into TIME; KEY and VALUE keep their names.
                final String sql = "INSERT INTO \"TEMP_MIGRATE\" " + " (\"_id\", \"KEY\", \"VALUE\", \"TIME\") " + " SELECT " + "NULL, \"KEY\", \"VALUE\", \"UPDATED_AT\" " + " FROM \"CONFIGURATION\"";
                sqlDatabase.execSQL(sql);
            } catch (Exception e) {
                // copying is best effort; failures are ignored
            }
        }
    }

    /**
     * Only creates the NEWS_SYNC table; it starts empty and the other three phases do nothing.
     */
    static class NewsSyncMigration extends MigrationStep {
        @Override
        public void createIndexes(final Database sqlDatabase, final SchemaOpenHelper schemaHelper) {

        }

        @Override
        public void createTables(final Database sqlDatabase, final SchemaOpenHelper schemaHelper) {
            // Created under its final name with no IF NOT EXISTS, so an existing NEWS_SYNC makes
            // this throw out of applyAll.
            final String tempDb = new StringBuilder()
                    .append("CREATE TABLE ")
                    .append("")
                    .append("\"")
                    .append("NEWS_SYNC")
                    .append("\"")
                    .append(" (\"_id\" INTEGER PRIMARY KEY ,")
                    .append("\"HASH_ID\" TEXT NOT NULL UNIQUE ,")
                    .append("\"TIME\" INTEGER")
                    .append(");")
                    .toString();

            sqlDatabase.execSQL(tempDb);
        }

        @Override
        public void replaceTable(final Database sqlDatabase, final SchemaOpenHelper schemaHelper) {
        }

        @Override
        public void copyData(final Database sqlDatabase, final SchemaOpenHelper schemaHelper) {
        }
    }

    /**
     * Creates NEWS_TOSSED and fills it from old NEWS rows flagged as tossed, carrying over their
     * toss read count.
     */
    static class NewsTossedMigration extends MigrationStep {
        @Override
        public void createIndexes(final Database sqlDatabase, final SchemaOpenHelper schemaHelper) {

        }

        @Override
        public void createTables(final Database sqlDatabase, final SchemaOpenHelper schemaHelper) {

            // Created directly under its final name, so no swap is needed and replaceTable stays
            // empty; a pre-existing NEWS_TOSSED makes this CREATE throw.
            final String getTables = new StringBuilder()
                    .append("CREATE TABLE ")
                    .append("")
                    .append("\"")
                    .append("NEWS_TOSSED")
                    .append("\"")
                    .append(" (\"_id\" INTEGER PRIMARY KEY ,")
                    .append("\"HASH_ID\" TEXT NOT NULL UNIQUE ,")
                    .append("\"SEEN_COUNT\" INTEGER,")
                    .append("\"TIME\" INTEGER")
                    .append(");")
                    .toString();

            sqlDatabase.execSQL(getTables);

            // Built here rather than in createIndexes because the table already has its final
            // name.
            final String timeIndex = new StringBuilder()
                    .append("CREATE INDEX ")
                    .append("")
                    .append("IDX_NEWS_TOSSED_TIME ON NEWS_TOSSED ")
                    .append("(\"TIME\");")
                    .toString();
            sqlDatabase.execSQL(timeIndex);
        }

        @Override
        public void replaceTable(final Database sqlDatabase, final SchemaOpenHelper schemaHelper) {

        }

        /**
         * Reads the old NEWS columns IS_TOSSED and TOSS_READ_COUNT, which the rebuilt NEWS lacks,
         * so this must run before NewsMigration; any failure is swallowed.
         */
        @Override
        public void copyData(final Database sqlDatabase, final SchemaOpenHelper schemaHelper) {
            try {
                final SQLiteDatabase database = ((StandardDatabase) sqlDatabase).getSQLiteDatabase();
                // Taken once before the loop, so every copied row gets the same TIME.
                final long timeNow = System.currentTimeMillis();
                // Any IS_TOSSED value of 1 or more counts as tossed.
                final String selectQuery = "SELECT " + "\"HASH_ID\", \"TOSS_READ_COUNT\" FROM \"NEWS\" WHERE \"IS_TOSSED\" >= 1";
                final Cursor cursor = database.rawQuery(selectQuery, null);

                if (cursor != null) {
                    try {
                        while (cursor.moveToNext()) {
                            final String hashId = cursor.getString(cursor.getColumnIndex("HASH_ID"));
                            final int tossReadCount = cursor.getInt(cursor.getColumnIndex("TOSS_READ_COUNT"));
                            // Rows with a NULL or empty HASH_ID are skipped because NEWS_TOSSED
                            // requires a non-null HASH_ID.
                            if (!TextUtils.isEmpty(hashId)) {
                                final ContentValues values = new ContentValues();
                                values.put("HASH_ID", hashId);
                                values.put("SEEN_COUNT", tossReadCount);
                                values.put("TIME", timeNow);
                                // HASH_ID is unique in NEWS_TOSSED; insert returns -1 for a
                                // repeated hash instead of throwing, so the first copy wins.
                                database.insert("NEWS_TOSSED", null, values);
                            }
                        }
                    } finally {
                        cursor.close();
                    }
                }
            } catch (Exception e) {
                // copying is best effort; failures are ignored
            }
        }
    }

    /**
     * Creates NEWS_LIKED and fills it by merging liked flags stored on old NEWS rows with pending
     * like actions from FACEBOOK_LIKE_DATA_FOR_SYNC, giving at most one row per HASH_ID; the
     * pending table is dropped afterwards.
     */
    static class NewsLikedMigration extends MigrationStep {
        @Override
        public void createIndexes(final Database sqlDatabase, final SchemaOpenHelper schemaHelper) {

        }

        @Override
        public void createTables(final Database sqlDatabase, final SchemaOpenHelper schemaHelper) {

            // Created under its final name without IF NOT EXISTS, so the table must not exist yet.
            final String getTables = new StringBuilder()
                    .append("CREATE TABLE ")
                    .append("")
                    .append("\"")
                    .append("NEWS_LIKED")
                    .append("\"")
                    .append(" (\"_id\" INTEGER PRIMARY KEY ,")
                    .append("\"HASH_ID\" TEXT NOT NULL UNIQUE ,")
                    .append("\"LIKED\" INTEGER,")
                    .append("\"LIKE_ID\" TEXT,")
                    .append("\"TIME\" INTEGER,")
                    .append("\"SYNCED\" INTEGER")
                    .append(");")
                    .toString();

            sqlDatabase.execSQL(getTables);

            final String likedIndex = new StringBuilder()
                    .append("CREATE INDEX ")
                    .append("")
                    .append("IDX_NEWS_LIKED_LIKED ON NEWS_LIKED ")
                    .append("(\"LIKED\");")
                    .toString();
            sqlDatabase.execSQL(likedIndex);

            final String timeIndex = new StringBuilder()
                    .append("CREATE INDEX ")
                    .append("")
                    .append("IDX_NEWS_LIKED_TIME ON NEWS_LIKED ")
                    .append("(\"TIME\");")
                    .toString();
            sqlDatabase.execSQL(timeIndex);

            final String syncIndex = new StringBuilder()
                    .append("CREATE INDEX ")
                    .append("")
                    .append("IDX_NEWS_LIKED_SYNCED ON NEWS_LIKED ")
                    .append("(\"SYNCED\");")
                    .toString();
            sqlDatabase.execSQL(syncIndex);
        }


        /**
         * Holds one merged like state per hash while both source tables are read; later puts for
         * the same hash replace earlier ones.
         */
        static class LikeData {
            boolean liked;
            String likeId;
            boolean synced;

            public LikeData(final boolean liked, final String likeId, final boolean synced) {
                this.liked = liked;
                this.likeId = likeId;
                this.synced = synced;
            }
        }

        /**
         * Runs after copyData in migrate, so the pending likes are read before this table is
         * dropped; NEWS_LIKED itself was created under its final name and needs no rename.
         */
        @Override
        public void replaceTable(final Database sqlDatabase, final SchemaOpenHelper schemaHelper) {
            schemaHelper.dropTable(sqlDatabase, "FACEBOOK_LIKE_DATA_FOR_SYNC");
        }

        /**
         * Reads both sources into the map first and writes NEWS_LIKED only afterwards, so a
         * pending action can replace a stored like before anything is inserted; failures are
         * logged rather than ignored.
         */
        @Override
        public void copyData(final Database sqlDatabase, final SchemaOpenHelper schemaHelper) {
            try {
                final SQLiteDatabase database = ((StandardDatabase) sqlDatabase).getSQLiteDatabase();
                // One timestamp shared by every row written below.
                final long timeNow = System.currentTimeMillis();
                // Keyed by HASH_ID so each story yields one NEWS_LIKED row, matching the UNIQUE
                // constraint on HASH_ID.
                final Map<String, LikeData> map = new HashMap<>();
                // First source: stories already liked and stored with their like instance id,
                // which count as synced.
                final String selectQuery1 = "SELECT " + "\"HASH_ID\", \"FACEBOOK_LIKE_INSTANCE_ID\" FROM \"NEWS\" WHERE \"IS_LIKED_BY_USER\" >= 1";
                final Cursor cursor1 = database.rawQuery(selectQuery1, null);

                if (cursor1 != null) {
                    try {
                        while (cursor1.moveToNext()) {
                            final String hashId = cursor1.getString(cursor1.getColumnIndex("HASH_ID"));
                            final String likeInstanceId = cursor1.getString(cursor1.getColumnIndex("FACEBOOK_LIKE_INSTANCE_ID"));
                            // A stored like is kept only when both the hash and its like instance
                            // id are non-empty; a liked row with no instance id is not migrated
                            // from this source.
                            if (!TextUtils.isEmpty(hashId) && !TextUtils.isEmpty(likeInstanceId)) {
                                map.put(hashId, new LikeData(true, likeInstanceId, true));
                            }
                        }
                    } finally {
                        cursor1.close();
                    }
                }

                // pending likes override the ones already stored with the news
                final String selectQuery2 = "SELECT " + "\"NEWS_HASH_ID\", \"FACEBOOK_LIKE_OBJECT_ID\", \"IS_ACTION_TO_LIKE\" FROM \"FACEBOOK_LIKE_DATA_FOR_SYNC\"";
                final Cursor cursor2 = database.rawQuery(selectQuery2, null);

                if (cursor2 != null) {
                    try {
                        while (cursor2.moveToNext()) {
                            final String hashId = cursor2.getString(cursor2.getColumnIndex("NEWS_HASH_ID"));
                            // Read before the boolean below: a positive IS_ACTION_TO_LIKE means a
                            // pending like, zero or negative a pending unlike.
                            final int likedColumn = cursor2.getInt(cursor2.getColumnIndex("IS_ACTION_TO_LIKE"));
                            // Example: NEWS holds hash h liked with instance id X, giving (true,
                            // X, true); a pending row for h with IS_ACTION_TO_LIKE 0 and object id
                            // Y then puts (false, Y, false), and the row written is LIKED 0,
                            // LIKE_ID Y, SYNCED 0.
                            final boolean liked = likedColumn > 0 ? true : false;
                            final String likeInstanceId = cursor2.getString(cursor2.getColumnIndex("FACEBOOK_LIKE_OBJECT_ID"));
                            if (!TextUtils.isEmpty(hashId)) {
                                // Pending actions are marked unsynced, and unlike the first source
                                // their like id may be null or empty.
                                map.put(hashId, new LikeData(liked, likeInstanceId, false));
                            }
                        }
                    } finally {
                        cursor2.close();
                    }
                }

                Set<Map.Entry<String, LikeData>> entrySet = map.entrySet();

                // HashMap iteration order is unspecified, so the order and therefore the _id
                // values of the inserted rows follow no particular sequence.
                for (Map.Entry<String, LikeData> entry : entrySet) {
                    String id = entry.getKey();
                    LikeData likeData = entry.getValue();
                    boolean liked = likeData.liked;
                    String likeId = likeData.likeId;
                    boolean synced = likeData.synced;
                    if (!TextUtils.isEmpty(id)) {
                        final ContentValues values = new ContentValues();
                        values.put("HASH_ID", id);
                        // Booleans are stored as 1 or 0 integers, matching how the old tables
                        // store their flags.
                        values.put("LIKED", liked ? 1L : 0L);
                        values.put("LIKE_ID", likeId);
                        values.put("TIME", timeNow);
                        values.put("SYNCED", synced ? 1L : 0L);
                        database.insert("NEWS_LIKED", null, values);
                    }
                }

            } catch (Exception e) {
                // Reports the failure through CrashLogger instead of ignoring it; rows inserted
                // before the exception stay in NEWS_LIKED.
                CrashLogger.logErrorException("V33", "exception in migration", e);
            }
        }
    }

    /**
     * Creates BOOKMARK and fills it with one row per old NEWS row flagged as bookmarked.
     */
    static class BookmarkMigration extends MigrationStep {
        @Override
        public void createIndexes(final Database sqlDatabase, final SchemaOpenHelper schemaHelper) {

        }

        @Override
        public void createTables(final Database sqlDatabase, final SchemaOpenHelper schemaHelper) {
            // Created under its final name without IF NOT EXISTS, so an existing BOOKMARK makes
            // this throw.
            final String getTables = new StringBuilder()
                    .append("CREATE TABLE ")
                    .append("")
                    .append("\"")
                    .append("BOOKMARK")
                    .append("\"")
                    .append(" (\"_id\" INTEGER PRIMARY KEY ,")
                    .append("\"HASH_ID\" TEXT NOT NULL UNIQUE ,")
                    .append("\"BOOKMARKED\" INTEGER,")
                    .append("\"TIME\" INTEGER,")
                    .append("\"SYNCED\" INTEGER")
                    .append(");")
                    .toString();

            sqlDatabase.execSQL(getTables);

            final String bookmarkedIndex = new StringBuilder()
                    .append("CREATE INDEX ")
                    .append("")
                    .append("IDX_BOOKMARK_BOOKMARKED ON BOOKMARK ")
                    .append("(\"BOOKMARKED\");")
                    .toString();
            sqlDatabase.execSQL(bookmarkedIndex);

            final String timeIndex = new StringBuilder()
                    .append("CREATE INDEX ")
                    .append("")
                    .append("IDX_BOOKMARK_TIME ON BOOKMARK ")
                    .append("(\"TIME\");")
                    .toString();
            sqlDatabase.execSQL(timeIndex);

            final String syncIndex = new StringBuilder()
                    .append("CREATE INDEX ")
                    .append("")
                    .append("IDX_BOOKMARK_SYNCED ON BOOKMARK ")
                    .append("(\"SYNCED\");")
                    .toString();
            sqlDatabase.execSQL(syncIndex);
        }

        @Override
        public void replaceTable(final Database sqlDatabase, final SchemaOpenHelper schemaHelper) {
        }

        @Override
        public void copyData(final Database sqlDatabase, final SchemaOpenHelper schemaHelper) {
            try {
                final SQLiteDatabase database = ((StandardDatabase) sqlDatabase).getSQLiteDatabase();
                final long timeNow = System.currentTimeMillis();
                // BOOKMARK >= 1 selects any positive flag; this column is absent from the rebuilt
                // NEWS, so the step has to run before NewsMigration.
                final String selectQuery = "SELECT " + "\"HASH_ID\" FROM \"NEWS\" WHERE \"BOOKMARK\" >= 1";
                final Cursor cursor = database.rawQuery(selectQuery, null);

                if (cursor != null) {
                    try {
                        while (cursor.moveToNext()) {
                            final String hashId = cursor.getString(cursor.getColumnIndex("HASH_ID"));
                            // Empty or NULL hashes are skipped because BOOKMARK.HASH_ID is NOT
                            // NULL.
                            if (!TextUtils.isEmpty(hashId)) {
                                final ContentValues values = new ContentValues();
                                values.put("HASH_ID", hashId);

                                //always true
                                values.put("BOOKMARKED", 1L);
                                // Every bookmark gets the migration time and is marked unsynced; a
                                // repeated hash is refused by the UNIQUE constraint and insert
                                // returns -1.
                                values.put("TIME", timeNow);
                                values.put("SYNCED", 0L);
                                database.insert("BOOKMARK", null, values);
                            }
                        }
                    } finally {
                        cursor.close();
                    }
                }
            } catch (Exception e) {
                // Same logging as the like step; bookmarks inserted before a failure are kept.
                CrashLogger.logErrorException("V33", "exception in migration", e);
            }
        }
    }

    /**
     * Creates READ and fills it with one NEWS type row per old NEWS row flagged as read.
     */
    static class ReadMigration extends MigrationStep {
        @Override
        public void createIndexes(final Database sqlDatabase, final SchemaOpenHelper schemaHelper) {

        }

        @Override
        public void createTables(final Database sqlDatabase, final SchemaOpenHelper schemaHelper) {
            // HASH_ID is NOT NULL but not unique by itself; uniqueness comes from the (HASH_ID,
            // TYPE) index below, so one story may appear once per TYPE.
            final String tableSyntax = new StringBuilder()
                    .append("CREATE TABLE ")
                    .append("")
                    .append("\"")
                    .append("READ")
                    .append("\"")
                    .append(" (\"_id\" INTEGER PRIMARY KEY ,")
                    .append("\"HASH_ID\" TEXT NOT NULL ,")
                    .append("\"TYPE\" TEXT,")
                    .append("\"SESSION_ID\" INTEGER,")
                    .append("\"SYNCED\" INTEGER")
                    .append(");")
                    .toString();

            sqlDatabase.execSQL(tableSyntax);

            final String sessionId = new StringBuilder()
                    .append("CREATE INDEX ")
                    .append("")
                    .append("IDX_READ_SESSION_ID ON READ ")
                    .append("(\"SESSION_ID\");")
                    .toString();
            sqlDatabase.execSQL(sessionId);

            final String syncId = new StringBuilder()
                    .append("CREATE INDEX ")
                    .append("")
                    .append("IDX_READ_SYNCED ON READ ")
                    .append("(\"SYNCED\");")
                    .toString();
            sqlDatabase.execSQL(syncId);

            // Built in createTables because READ is created under its final name; inserting an
            // existing (HASH_ID, TYPE) pair is refused.
            final String uiqId = new StringBuilder()
                    .append("CREATE UNIQUE INDEX ")
                    .append("")
                    .append("IDX_READ_HASH_ID_TYPE ON READ ")
                    .append("(\"HASH_ID\",\"TYPE\");")
                    .toString();
            sqlDatabase.execSQL(uiqId);
        }

        @Override
        public void replaceTable(final Database sqlDatabase, final SchemaOpenHelper schemaHelper) {
        }

        @Override
        public void copyData(final Database sqlDatabase, final SchemaOpenHelper schemaHelper) {
            try {
                final SQLiteDatabase database = ((StandardDatabase) sqlDatabase).getSQLiteDatabase();
                // Reads the old READ flag on NEWS, which the rebuilt NEWS does not carry.
                final String selectQuery = "SELECT " + "\"HASH_ID\" FROM \"NEWS\" WHERE \"READ\" >= 1";
                final Cursor cursor = database.rawQuery(selectQuery, null);

                if (cursor != null) {
                    try {
                        while (cursor.moveToNext()) {
                            final String hashId = cursor.getString(cursor.getColumnIndex("HASH_ID"));
                            if (!TextUtils.isEmpty(hashId)) {
                                final ContentValues values = new ContentValues();
                                values.put("HASH_ID", hashId);
                                // Every migrated row uses TYPE NEWS, SESSION_ID 0 and SYNCED 0; a
                                // repeated hash conflicts on the unique index and insert returns
                                // -1 for it.
                                values.put("TYPE", "NEWS");
                                values.put("SESSION_ID", 0L);
                                values.put("SYNCED", 0L);
                                database.insert("READ", null, values);
                            }
                        }
                    } finally {
                        cursor.close();
                    }
                }
            } catch (Exception e) {
                // copying is best effort; failures are ignored
            }
        }
    }

    /**
     * Rebuilds NEWS with the new column set, copying shared columns, renaming NUMBER_OF_LIKES and
     * NATIVE_LINK, and leaving out the old flag columns read by the earlier steps.
     */
    static class NewsMigration extends MigrationStep {
        /**
         * Runs after the rename, so the indexes land on the rebuilt NEWS.
         */
        @Override
        public void createIndexes(final Database sqlDatabase, final SchemaOpenHelper schemaHelper) {
            final String oldHashIndex = new StringBuilder()
                    .append("CREATE INDEX ")
                    .append("IF NOT EXISTS ")
                    .append("IDX_NEWS_OLD_HASH_ID ON NEWS ")
                    .append("(\"OLD_HASH_ID\");")
                    .toString();
            sqlDatabase.execSQL(oldHashIndex);

            final String tenantIndex = new StringBuilder()
                    .append("CREATE INDEX ")
                    .append("IF NOT EXISTS ")
                    .append("IDX_NEWS_TENANT ON NEWS ")
                    .append("(\"TENANT\");")
                    .toString();
            sqlDatabase.execSQL(tenantIndex);

            final String regionIndex = new StringBuilder()
                    .append("CREATE INDEX ")
                    .append("IF NOT EXISTS ")
                    .append("IDX_NEWS_REGION ON NEWS ")
                    .append("(\"REGION\");")
                    .toString();
            sqlDatabase.execSQL(regionIndex);

            final String creationIndex = new StringBuilder()
                    .append("CREATE INDEX ")
                    .append("IF NOT EXISTS ")
                    .append("IDX_NEWS_CREATED_AT ON NEWS ")
                    .append("(\"CREATED_AT\");")
                    .toString();
            sqlDatabase.execSQL(creationIndex);
        }

        @Override
        public void createTables(final Database sqlDatabase, final SchemaOpenHelper schemaHelper) {
            // HASH_ID is NOT NULL UNIQUE, so one NULL or repeated HASH_ID in the old NEWS makes
            // the single copy statement fail; the catch swallows it and the swap then installs an
            // empty NEWS.
            final String getTables = new StringBuilder()
                    .append("CREATE TABLE ")
                    .append("")
                    .append("\"")
                    .append("TEMP_MIGRATE")
                    .append("\"")
                    .append(" (\"_id\" INTEGER PRIMARY KEY ,")
                    .append("\"HASH_ID\" TEXT NOT NULL UNIQUE ,")
                    .append("\"OLD_HASH_ID\" TEXT,")
                    .append("\"TENANT\" TEXT,")
                    .append("\"REGION\" TEXT,")
                    .append("\"VERSION\" INTEGER,")
                    .append("\"CREATED_AT\" INTEGER,")
                    .append("\"TITLE\" TEXT,")
                    .append("\"CONTENT\" TEXT,")
                    .append("\"AUTHOR_NAME\" TEXT,")
                    .append("\"IMAGE_URL\" TEXT,")
                    .append("\"SHORTENED_URL\" TEXT,")
                    .append("\"SOURCE_NAME\" TEXT,")
                    .append("\"SOURCE_URL\" TEXT,")
                    .append("\"VIDEO_URL\" TEXT,")
                    .append("\"SCORE\" INTEGER,")
                    .append("\"SHOW_EXACT_IMAGE\" INTEGER,")
                    .append("\"BACKGROUND_COLOR\" TEXT,")
                    .append("\"LIKE_COUNT\" INTEGER,")
                    .append("\"NATIVE_SOURCE_URL\" TEXT,")
                    .append("\"SHOW_VIDEO_AS_IMAGE\" INTEGER,")
                    .append("\"VIDEO_LENGTH\" TEXT,")
                    .append("\"THUMBNAIL_IMAGE\" TEXT,")
                    .append("\"THUMBNAIL_LINK\" TEXT,")
                    .append("\"RAW_URL\" TEXT,")
                    .append("\"GALLERY_IMAGE_URLS\" TEXT,")
                    .append("\"FULL_GALLERY_URLS\" TEXT,")
                    .append("\"TRENDING_LABEL\" TEXT,")
                    .append("\"TRENDING_LABEL_LINK\" TEXT,")
                    .append("\"BOTTOM_HEADLINE\" TEXT,")
                    .append("\"BOTTOM_TEXT\" TEXT,")
                    .append("\"BOTTOM_PANEL_LINK\" TEXT,")
                    .append("\"FOOTER_IMAGE_BACKGROUND\" TEXT,")
                    .append("\"IMAGE_HW_RATIO\" REAL,")
                    .append("\"CTA_BUTTON_TEXT\" TEXT,")
                    .append("\"CTA_BUTTON_LINK\" TEXT,")
                    .append("\"BOTTOM_FONT_COLOR\" TEXT,")
                    .append("\"ADS_VENDOR_TAG\" TEXT,")
                    .append("\"DARKER_FONTS\" INTEGER,")
                    .append("\"BOTTOM_TEXT_COLOR\" TEXT,")
                    .append("\"BOTTOM_TYPE\" TEXT,")
                    .append("\"FOOTER_HEADLINE\" TEXT,")
                    .append("\"FOOTER_BODY\" TEXT,")
                    .append("\"FOOTER_FOLLOW_ID\" TEXT,")
                    .append("\"FOOTER_BTN_TEXT\" TEXT,")
                    .append("\"FOOTER_BTN_POST_TEXT\" TEXT,")
                    .append("\"FOOTER_TAG_LABEL\" TEXT,")
                    .append("\"FOOTER_TAG_ID\" TEXT,")
                    .append("\"FOOTER_TAG_TYPE\" TEXT,")
                    .append("\"BYLINE1\" TEXT,")
                    .append("\"BYLINE2\" TEXT,")
                    .append("\"CTA_SHOW_SPONSORED\" INTEGER,")
                    .append("\"EMBEDDED_VIDEO_URL\" TEXT,")
                    .append("\"TRACKERS\" TEXT")
                    .append(");")
                    .toString();
            sqlDatabase.execSQL(getTables);
        }

        @Override
        public void replaceTable(final Database sqlDatabase, final SchemaOpenHelper schemaHelper) {
            // Drops the old NEWS after copyData, which is why every step reading its flag columns
            // runs earlier in applyAll.
            schemaHelper.dropTable(sqlDatabase, "NEWS");
            schemaHelper.renameTable(sqlDatabase, "TEMP_MIGRATE", "NEWS");
        }

        @Override
        public void copyData(final Database sqlDatabase, final SchemaOpenHelper schemaHelper) {
            // The two builders are filled in lockstep from the pair list: the first member of each
            // pair goes into the INSERT column list, the second into the SELECT list at the same
            // position. VERSION has no pair, so every copied row gets NULL there, and
            // NUMBER_OF_LIKES and NATIVE_LINK are read into LIKE_COUNT and NATIVE_SOURCE_URL.
            final StringBuilder keys = new StringBuilder();
            final StringBuilder values = new StringBuilder();

            // new column -> expression taken from the old NEWS table
            final List<Pair<String, String>> tempWhereColumns = Arrays.asList(
                    Pair.create("\"_id\"", "NULL"),
                    Pair.create("\"HASH_ID\"", "\"HASH_ID\""),
                    Pair.create("\"OLD_HASH_ID\"", "\"OLD_HASH_ID\""),
                    Pair.create("\"TENANT\"", "\"TENANT\""),
                    Pair.create("\"REGION\"", "\"REGION\""),
                    Pair.create("\"CREATED_AT\"", "\"CREATED_AT\""),
                    Pair.create("\"TITLE\"" , "\"TITLE\""),
                    Pair.create("\"CONTENT\"", "\"CONTENT\""),
                    Pair.create("\"AUTHOR_NAME\"", "\"AUTHOR_NAME\""),
                    Pair.create("\"IMAGE_URL\"", "\"IMAGE_URL\""),
                    Pair.create("\"SHORTENED_URL\"", "\"SHORTENED_URL\""),
                    Pair.create("\"SOURCE_NAME\"", "\"SOURCE_NAME\""),
                    Pair.create("\"SOURCE_URL\"", "\"SOURCE_URL\""),
                    Pair.create("\"VIDEO_URL\"", "\"VIDEO_URL\""),
                    Pair.create("\"SCORE\"", "\"SCORE\""),
                    Pair.create("\"SHOW_EXACT_IMAGE\"", "\"SHOW_EXACT_IMAGE\""),
                    Pair.create("\"BACKGROUND_COLOR\"", "\"BACKGROUND_COLOR\""),
                    Pair.create("\"LIKE_COUNT\"", "\"NUMBER_OF_LIKES\""),
                    Pair.create("\"NATIVE_SOURCE_URL\"", "\"NATIVE_LINK\""),
                    Pair.create("\"SHOW_VIDEO_AS_IMAGE\"", "\"SHOW_VIDEO_AS_IMAGE\""),
                    Pair.create("\"VIDEO_LENGTH\"", "\"VIDEO_LENGTH\""),
                    Pair.create("\"THUMBNAIL_IMAGE\"", "\"THUMBNAIL_IMAGE\""),
                    Pair.create("\"THUMBNAIL_LINK\"", "\"THUMBNAIL_LINK\""),
                    Pair.create("\"RAW_URL\"", "\"RAW_URL\""),
                    Pair.create("\"GALLERY_IMAGE_URLS\"", "\"GALLERY_IMAGE_URLS\""),
                    Pair.create("\"FULL_GALLERY_URLS\"", "\"FULL_GALLERY_URLS\""),
                    Pair.create("\"TRENDING_LABEL\"", "\"TRENDING_LABEL\""),
                    Pair.create("\"TRENDING_LABEL_LINK\"", "\"TRENDING_LABEL_LINK\""),
                    Pair.create("\"BOTTOM_HEADLINE\"", "\"BOTTOM_HEADLINE\""),
                    Pair.create("\"BOTTOM_TEXT\"", "\"BOTTOM_TEXT\""),
                    Pair.create("\"BOTTOM_PANEL_LINK\"", "\"BOTTOM_PANEL_LINK\""),
                    Pair.create("\"FOOTER_IMAGE_BACKGROUND\"", "\"FOOTER_IMAGE_BACKGROUND\""),
                    Pair.create("\"IMAGE_HW_RATIO\"", "\"IMAGE_HW_RATIO\""),
                    Pair.create("\"CTA_BUTTON_TEXT\"", "\"CTA_BUTTON_TEXT\""),
                    Pair.create("\"CTA_BUTTON_LINK\"", "\"CTA_BUTTON_LINK\""),
                    Pair.create("\"BOTTOM_FONT_COLOR\"", "\"BOTTOM_FONT_COLOR\""),
                    Pair.create("\"ADS_VENDOR_TAG\"", "\"ADS_VENDOR_TAG\""),
                    Pair.create("\"DARKER_FONTS\"", "\"DARKER_FONTS\""),
                    Pair.create("\"BOTTOM_TEXT_COLOR\"", "\"BOTTOM_TEXT_COLOR\""),
                    Pair.create("\"BOTTOM_TYPE\"", "\"BOTTOM_TYPE\""),
                    Pair.create("\"FOOTER_HEADLINE\"", "\"FOOTER_HEADLINE\""),
                    Pair.create("\"FOOTER_BODY\"", "\"FOOTER_BODY\""),
                    Pair.create("\"FOOTER_FOLLOW_ID\"", "\"FOOTER_FOLLOW_ID\""),
                    Pair.create("\"FOOTER_BTN_TEXT\"", "\"FOOTER_BTN_TEXT\""),
                    Pair.create("\"FOOTER_BTN_POST_TEXT\"", "\"FOOTER_BTN_POST_TEXT\""),
                    Pair.create("\"FOOTER_TAG_LABEL\"", "\"FOOTER_TAG_LABEL\""),
                    Pair.create("\"FOOTER_TAG_ID\"", "\"FOOTER_TAG_ID\""),
                    Pair.create("\"FOOTER_TAG_TYPE\"", "\"FOOTER_TAG_TYPE\""),
                    Pair.create("\"BYLINE1\"", "\"BYLINE1\""),
                    Pair.create("\"BYLINE2\"", "\"BYLINE2\""),
                    Pair.create("\"CTA_SHOW_SPONSORED\"", "\"CTA_SHOW_SPONSORED\""),
                    Pair.create("\"EMBEDDED_VIDEO_URL\"", "\"EMBEDDED_VIDEO_URL\""),
                    Pair.create("\"TRACKERS\"", "\"TRACKERS\"")
            );
            // Opens the column list with its parenthesis; the SELECT list needs none.
            keys.append(" (");
            values.append(" ");
            for (int i = 0; i < tempWhereColumns.size(); i++) {
                // Separators go before every item except the first; with the first three pairs
                // keys reads ("_id", "HASH_ID", "OLD_HASH_ID" and values reads NULL, "HASH_ID",
                // "OLD_HASH_ID".
                if (i > 0) {
                    keys.append(", ");
                    values.append(", ");
                }
                // Adding a NEWS column means adding it both to the schema in createTables and to
                // the pair list, keeping column and expression in the same pair.
                final Pair<String, String> pair = tempWhereColumns.get(i);
                keys.append(pair.first);
                values.append(pair.second);
            }
            keys.append(") ");
            values.append(" ");

            try {
                // Becomes INSERT INTO "TEMP_MIGRATE" ("_id", "HASH_ID", ...) SELECT NULL,
                // "HASH_ID", ... FROM "NEWS", so the whole table is copied by SQLite in one
                // statement and row ids are regenerated.
                final String insertQuery = "INSERT INTO \"TEMP_MIGRATE\" " + keys.toString() + " SELECT " + values.toString() + " FROM \"NEWS\"";
                sqlDatabase.execSQL(insertQuery);
            } catch (Exception e) {
                // copying is best effort; failures are ignored
            }
        }
    }

    /**
     * Base for every step; migrate fixes the phase order and subclasses leave unused phases empty.
     */
    abstract static class MigrationStep {

        /**
         * Called last, after replaceTable, so index statements can name the final table.
         */
        public abstract void createIndexes(Database sqlDatabase, SchemaOpenHelper schemaHelper);

        /**
         * Called first; TEMP_MIGRATE based steps create their scratch table here and must not find
         * one left over.
         */
        public abstract void createTables(Database sqlDatabase, SchemaOpenHelper schemaHelper);

        /**
         * Called after copyData, so dropping the source table cannot lose rows that have not been
         * read yet.
         */
        public abstract void replaceTable(Database sqlDatabase, SchemaOpenHelper schemaHelper);

        /**
         * Called while both the old table and the newly created table exist.
         */
        public abstract void copyData(Database sqlDatabase, SchemaOpenHelper schemaHelper);

        // create, copy, swap the tables, then index the result
        public void migrate(final Database sqlDatabase, final SchemaOpenHelper schemaHelper) {
            // The target has to exist before copyData inserts into it.
            createTables(sqlDatabase, schemaHelper);
            copyData(sqlDatabase, schemaHelper);
            // The swap follows the copy; reversing these would drop the source table before it is
            // read.
            replaceTable(sqlDatabase, schemaHelper);
            // Indexes are built once the table carries its final name and already holds the copied
            // rows.
            createIndexes(sqlDatabase, schemaHelper);
        }
    }

    /**
     * Ensures CUSTOM_CARD_STATUS and its CACHED_FILE_NAME index exist, leaving any existing table
     * and its rows untouched.
     */
    static class CustomCardStatusMigration extends MigrationStep {
        @Override
        public void createIndexes(final Database sqlDatabase, final SchemaOpenHelper schemaHelper) {

        }

        @Override
        public void createTables(final Database sqlDatabase, final SchemaOpenHelper schemaHelper) {
            // IF NOT EXISTS makes this a no-op when the table is already there, so its existing
            // schema and data are kept as they are.
            final String getTables = new StringBuilder()
                    .append("CREATE TABLE ")
                    .append("IF NOT EXISTS ")
                    .append("\"CUSTOM_CARD_STATUS\"")
                    .append(" (\"_id\" INTEGER PRIMARY KEY ,")
                    .append("\"CARD_ID\" TEXT NOT NULL UNIQUE ,")
                    .append("\"CACHED_FILE_NAME\" TEXT,")
                    .append("\"DELETED\" INTEGER")
                    .append(");")
                    .toString();
            sqlDatabase.execSQL(getTables);

            final String fileNameIndex = new StringBuilder()
                    .append("CREATE INDEX ")
                    .append("IF NOT EXISTS ")
                    .append("IDX_CUSTOM_CARD_STATUS_CACHED_FILE_NAME ON CUSTOM_CARD_STATUS ")
                    .append("(\"CACHED_FILE_NAME\");")
                    .toString();
            sqlDatabase.execSQL(fileNameIndex);
        }

        /**
         * Nothing to swap or copy because the table is created, if at all, under its final name.
         */
        @Override
        public void replaceTable(final Database sqlDatabase, final SchemaOpenHelper schemaHelper) {}

        @Override
        public void copyData(final Database sqlDatabase, final SchemaOpenHelper schemaHelper) {}
    }

    /**
     * Replaces CUSTOM_CARD with an empty table in the new schema, indexed by TENANT, REGION and
     * EXPIRY_TIME.
     */
    static class CustomCardMigration extends MigrationStep {
        @Override
        public void createIndexes(final Database sqlDatabase, final SchemaOpenHelper schemaHelper) {}

        @Override
        public void createTables(final Database sqlDatabase, final SchemaOpenHelper schemaHelper) {
            // the table is recreated from scratch
            schemaHelper.dropTable(sqlDatabase, "CUSTOM_CARD");
            // IF NOT EXISTS has no effect right after the drop above, since the table is always
            // absent at this point.
            final String getTables = new StringBuilder()
                    .append("CREATE TABLE ")
                    .append("IF NOT EXISTS ")
                    .append("\"CUSTOM_CARD\"")
                    .append(" (\"_id\" INTEGER PRIMARY KEY ,")
                    .append("\"CARD_ID\" TEXT NOT NULL UNIQUE ,")
                    .append("\"TENANT\" TEXT,")
                    .append("\"REGION\" TEXT,")
                    .append("\"VERSION\" INTEGER,")
                    .append("\"FALLBACK_URL\" TEXT,")
                    .append("\"EXPIRY_TIME\" INTEGER,")
                    .append("\"CARD_TYPE\" TEXT,")
                    .append("\"CARD_TITLE\" TEXT,")
                    .append("\"CARD_TEXT\" TEXT,")
                    .append("\"IMAGE_URL\" TEXT,")
                    .append("\"CACHE\" INTEGER,")
                    .append("\"TRACKERS\" TEXT,")
                    .append("\"SHARE_EVENT_NAME\" TEXT,")
                    .append("\"DYNAMIC_CLICK_HEIGHT\" TEXT,")
                    .append("\"SHARE_IMAGE_URL\" TEXT,")
                    .append("\"SHARE_TEXT\" TEXT")
                    .append(");")
                    .toString();
            sqlDatabase.execSQL(getTables);

            final String tenantIndex = new StringBuilder()
                    .append("CREATE INDEX ")
                    .append("IF NOT EXISTS ")
                    .append("IDX_CUSTOM_CARD_TENANT ON CUSTOM_CARD ")
                    .append("(\"TENANT\");")
                    .toString();
            sqlDatabase.execSQL(tenantIndex);

            final String regionIndex = new StringBuilder()
                    .append("CREATE INDEX ")
                    .append("IF NOT EXISTS ")
                    .append("IDX_CUSTOM_CARD_REGION ON CUSTOM_CARD ")
                    .append("(\"REGION\");")
                    .toString();
            sqlDatabase.execSQL(regionIndex);

            final String expiryTimeIndex = new StringBuilder()
                    .append("CREATE INDEX ")
                    .append("IF NOT EXISTS ")
                    .append("IDX_CUSTOM_CARD_EXPIRY_TIME ON CUSTOM_CARD ")
                    .append("(\"EXPIRY_TIME\");")
                    .toString();
            sqlDatabase.execSQL(expiryTimeIndex);
        }

        @Override
        public void replaceTable(final Database sqlDatabase, final SchemaOpenHelper schemaHelper) {}

        /**
         * Nothing is copied, so cards stored before the upgrade are gone once createTables has
         * dropped the table.
         */
        @Override
        public void copyData(final Database sqlDatabase, final SchemaOpenHelper schemaHelper) {}
    }
}

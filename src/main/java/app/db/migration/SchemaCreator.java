/*
 * Builds the app's SQLite schema through greenDAO's Database wrapper by running one table
 * migration per table, one after another. Each migration first issues CREATE TABLE IF NOT EXISTS,
 * then hands the table's full expected column list to SchemaOpenHelper.addColumns, then issues
 * CREATE INDEX IF NOT EXISTS statements, so one pass serves both a fresh database and one whose
 * tables already exist. The column lists in verifyColumns mirror the CREATE TABLE text of the same
 * class but are written separately, so a column change has to be made in both places. The
 * migrations keep no fields; the database and helper passed in are the only things they share.
 */
package app.db.migration;

import android.util.Pair;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.greendao.database.Database;

/**
 * Holds no fields of its own; callers hand createAll an open database and the helper whose
 * addColumns receives each table's column list.
 */
public class SchemaCreator extends SchemaHandler {
    /**
     * Runs the fifteen table migrations in the listed order, each to completion before the next
     * starts. No statement here refers to another table, so the SQL does not force this order. An
     * exception from any statement propagates out and leaves the tables further down the list
     * unprocessed. A new table needs both its TableMigration subclass and a line in this method,
     * or it is never created.
     */
    public void createAll(Database db, SchemaOpenHelper helper) {
        // The migrations hold no fields, so a throwaway instance per table is enough and nothing
        // carries over from one table to the next.
        new NewsTable().migrate(db, helper);
        new ConfigurationTable().migrate(db, helper);
        new NewsCategoryTable().migrate(db, helper);
        new QuestionTable().migrate(db, helper);
        new TossReceiveTable().migrate(db, helper);
        new TossSeenTable().migrate(db, helper);
        new FacebookLikeDataForSyncTable().migrate(db, helper);
        new FacebookUserTable().migrate(db, helper);
        new DeviceContactTable().migrate(db, helper);
        new NotificationReceivedTable().migrate(db, helper);
        new CustomCardTable().migrate(db, helper);
        new NewsRecentSearchTable().migrate(db, helper);
        new TrendingTopicTable().migrate(db, helper);
        new FollowDataForSyncTable().migrate(db, helper);
        // Last in the list, so a table appended after this line is migrated after every table
        // above it.
        new PendingCustomCardFetchTable().migrate(db, helper);
    }

    /**
     * Template shared by every table: migrate fixes the order of the three steps, and each
     * subclass supplies the SQL and the column list for exactly one table. Being a private nested
     * class, it can only be extended inside SchemaCreator.
     */
    private static abstract class TableMigration {
        // Creates the table if missing, adds any missing columns, then creates the indexes if missing.
        public void migrate(Database db, SchemaOpenHelper helper) {
            // With IF NOT EXISTS this does nothing when the table is already there, so an older
            // table keeps its existing rows and its existing column set at this point.
            createTable(db, true);
            // Has to come after createTable, because the ops name a table that must already exist.
            // It also has to come before createIndexes: an index on a column that an older table
            // lacks would make CREATE INDEX fail.
            verifyColumns(db, helper);
            // An index already present under the same name is kept as it is, even if the column
            // list written for that name in createIndexes now differs.
            createIndexes(db, true);
        }

        /**
         * Implementations build one AddColumnOp per expected column of their table. Each op gives
         * the column's type but not its constraints, such as UNIQUE or PRIMARY KEY. The whole list
         * goes to helper.addColumns in one call.
         */
        protected abstract void verifyColumns(Database db, SchemaOpenHelper helper);
        /**
         * When ifNotExists is true, every statement gets IF NOT EXISTS. Without it, a second run
         * would fail on the first index that already exists. Tables with no secondary index
         * implement this with an empty body.
         */
        protected abstract void createIndexes(Database db, boolean ifNotExists);
        /**
         * The CREATE TABLE text is the only place a table's constraints are declared. When
         * ifNotExists is false, the statement fails if the table already exists.
         */
        protected abstract void createTable(Database db, boolean ifNotExists);
    }

    // <editor-fold desc="Concrete 'Migrations'">
    static class NewsTable extends TableMigration {
        /**
         * NEWS has the most columns of any table here. Each pair is a column name and its SQLite
         * type, listed in the same order as createTable below. The blank lines split the list into
         * the same groups that createTable uses.
         */
        @Override protected void verifyColumns(Database db, SchemaOpenHelper helper) {
            // A column that is in createTable but missing from this list is never added to a NEWS
            // table built from an older schema. A name spelled differently here than there is
            // passed to addColumns as a different column.
            List<Pair<String, String>> schema = Arrays.asList(
            Pair.create("AUTHOR_NAME",              "TEXT"                  ),
            Pair.create("BOOKMARK",                 "INTEGER"               ),
            Pair.create("CATEGORY_NAMES",           "TEXT"                  ),
            Pair.create("CONTENT",                  "TEXT"                  ),
            Pair.create("CREATED_AT",               "INTEGER"               ),
            Pair.create("DELETED",                  "INTEGER"               ),
            Pair.create("HASH_ID",                  "TEXT"                  ),
            Pair.create("IMAGE_URL",                "TEXT"                  ),
            Pair.create("IMPORTANT",                "INTEGER"               ),
            Pair.create("READ",                     "INTEGER"               ),
            Pair.create("SCORE",                    "INTEGER"               ),
            Pair.create("SEEN",                     "INTEGER"               ),
            Pair.create("SHORTENED_URL",            "TEXT"                  ),
            Pair.create("SOURCE_NAME",              "TEXT"                  ),
            Pair.create("SOURCE_URL",               "TEXT"                  ),
            Pair.create("TITLE",                    "TEXT"                  ),
            Pair.create("VIDEO_URL",                "TEXT"                  ),
            Pair.create("OLD_HASH_ID",              "TEXT"                  ),
            Pair.create("MY_FEED",                  "INTEGER"               ),
            Pair.create("TENANT",                   "TEXT"                  ),
            Pair.create("NOTIFICATION_SHOWN",       "INTEGER"               ),
            Pair.create("IS_TOSS_RECEIVED",         "INTEGER"               ),
            Pair.create("IS_TOSSED",                "INTEGER"               ),
            Pair.create("TOSS_RECEIVED_COUNT",      "INTEGER"               ),
            Pair.create("TOSS_READ_COUNT",          "INTEGER"               ),
            Pair.create("SHOW_EXACT_IMAGE",         "INTEGER"               ),
            Pair.create("BACKGROUND_COLOR",         "TEXT"                  ),
            Pair.create("CUSTOM_TEXT",              "TEXT"                  ),
            Pair.create("IMPRESSIVE_SCORE",         "REAL"                  ),
            Pair.create("ORDER_BUCKET",             "INTEGER"               ),
            Pair.create("SPONSORED_BY",             "TEXT"                  ),
            Pair.create("MY_FEED_SCORE",            "REAL"                  ),
            Pair.create("MY_FEED_BUCKET",           "INTEGER"               ),
            Pair.create("IS_LIKED_BY_USER",         "INTEGER"               ),
            Pair.create("NUMBER_OF_LIKES",          "INTEGER"               ),
            Pair.create("RECENT_LIKES_BY_USER_NAME_A", "TEXT"               ),
            Pair.create("RECENT_LIKES_BY_USER_NAME_B", "TEXT"               ),
            Pair.create("RECENT_LIKES_BY_USER_URL_A","TEXT"                 ),
            Pair.create("RECENT_LIKES_BY_USER_URL_B","TEXT"                 ),
            Pair.create("FACEBOOK_LIKE_INSTANCE_ID","TEXT"                  ),
            Pair.create("LAST_SYNCED_FACEBOOK_AT",  "INTEGER"               ),
            Pair.create("LAST_SYNCED_TOSS_AT",      "INTEGER"               ),
            Pair.create("NATIVE_LINK",              "TEXT"                  ),
            Pair.create("REGION",                   "TEXT"                  ),
            Pair.create("SHOW_VIDEO_AS_IMAGE",      "INTEGER"               ),
            Pair.create("VIDEO_LENGTH",             "TEXT"                  ),
            Pair.create("DONT_SHOW_TIME",           "INTEGER"               ),

            Pair.create("THUMBNAIL_IMAGE",          "TEXT"                  ),
            Pair.create("THUMBNAIL_LINK",           "TEXT"                  ),
            Pair.create("RAW_URL",                  "TEXT"                  ),
            Pair.create("GALLERY_IMAGE_URLS",       "TEXT"                  ),
            Pair.create("BOTTOM_HEADLINE",          "TEXT"                  ),
            Pair.create("BOTTOM_TEXT",              "TEXT"                  ),
            Pair.create("BOTTOM_PANEL_LINK",        "TEXT"                  ),
            Pair.create("FOOTER_IMAGE_BACKGROUND",  "TEXT"                  ),
            Pair.create("IMAGE_HW_RATIO",           "REAL"                  ),
            Pair.create("CTA_BUTTON_TEXT",          "TEXT"                  ),
            Pair.create("CTA_BUTTON_LINK",          "TEXT"                  ),
            Pair.create("BOTTOM_FONT_COLOR",        "TEXT"                  ),
            Pair.create("ADS_VENDOR_TAG",           "TEXT"                  ),
            Pair.create("DARKER_FONTS",             "INTEGER"               ),
            Pair.create("BOTTOM_TEXT_COLOR",        "TEXT"                  ),
            Pair.create("TRENDING_LABEL",           "TEXT"                  ),
            Pair.create("BOTTOM_TYPE",              "TEXT"                  ),

            Pair.create("FOOTER_HEADLINE",          "TEXT"                  ),
            Pair.create("FOOTER_BODY",              "TEXT"                  ),
            Pair.create("FOOTER_FOLLOW_ID",         "TEXT"                  ),
            Pair.create("FOOTER_BTN_TEXT",          "TEXT"                  ),
            Pair.create("FOOTER_BTN_POST_TEXT",     "TEXT"                  ),
            Pair.create("FOOTER_TAG_LABEL",         "TEXT"                  ),
            Pair.create("FOOTER_TAG_ID",            "TEXT"                  ),
            Pair.create("IS_FOLLOWED",              "INTEGER"               ),
            Pair.create("NEXT_CUSTOM_CARD_ID",      "TEXT"                  ),
            Pair.create("FULL_GALLERY_URLS",        "TEXT"                  ),
            Pair.create("FOOTER_TAG_TYPE",          "TEXT"                  ),
            Pair.create("TEXT_TRENDING_LABEL",      "TEXT"                  ),
            Pair.create("IS_TRENDING_FOR_OLD",      "INTEGER"               ),
            Pair.create("FIXED_POSITION",           "INTEGER"               ),
            Pair.create("POSITION_EXPIRE_TIME",     "INTEGER"               ),
            Pair.create("POSITION_EXPIRE_ON_READ",  "INTEGER"               )
            );

            // Sized to the schema list, because exactly one op is made per pair.
            List<SchemaOpenHelper.AddColumnOp> colsToAdd = new ArrayList<>(schema.size());
            // Example: the pair ("REGION", "TEXT") becomes an op for table NEWS, column REGION,
            // type TEXT. The table name is repeated in every op because AddColumnOp carries it.
            for (Pair<String, String> column : schema) {
                // The table name is a bare literal here. It has to match the name used in
                // createTable and createIndexes, or the ops target a different table.
                colsToAdd.add(new SchemaOpenHelper.AddColumnOp("NEWS", column.first, column.second));
            }

            // One call covers every column of NEWS, including those createTable has just declared
            // on a fresh database. So addColumns sees the full expected set on each run, not only
            // the columns added most recently.
            helper.addColumns(db, colsToAdd);
        }

        /**
         * Six single-column indexes, none of them unique. Uniqueness of HASH_ID and OLD_HASH_ID
         * comes from the UNIQUE clauses in createTable, not from these statements.
         */
        @Override protected void createIndexes(Database db, boolean ifNotExists) {
            // Example: true yields "CREATE INDEX IF NOT EXISTS IDX_NEWS_TENANT ON NEWS (TENANT);"
            // and false yields "CREATE INDEX IDX_NEWS_TENANT ON NEWS (TENANT);". The trailing
            // space in the literal keeps the keyword apart from the index name.
            String ifNotExistsStr = ifNotExists ? "IF NOT EXISTS " : "";
            db.execSQL("CREATE INDEX " + ifNotExistsStr + "IDX_NEWS_CATEGORY_NAMES ON NEWS (CATEGORY_NAMES);");
            db.execSQL("CREATE INDEX " + ifNotExistsStr + "IDX_NEWS_CREATED_AT ON NEWS (CREATED_AT);");
            db.execSQL("CREATE INDEX " + ifNotExistsStr + "IDX_NEWS_HASH_ID ON NEWS (HASH_ID);");
            db.execSQL("CREATE INDEX " + ifNotExistsStr + "IDX_NEWS_OLD_HASH_ID ON NEWS (OLD_HASH_ID);");
            db.execSQL("CREATE INDEX " + ifNotExistsStr + "IDX_NEWS_TENANT ON NEWS (TENANT);");
            // If NEWS already existed without a REGION column, this statement succeeds only
            // because verifyColumns ran first and supplied that column.
            db.execSQL("CREATE INDEX " + ifNotExistsStr + "IDX_NEWS_REGION ON NEWS (REGION);");
        }

        /**
         * No PRIMARY KEY is declared, so rows are identified by SQLite's implicit rowid. HASH_ID
         * and OLD_HASH_ID are UNIQUE: a row repeating a non-null value in either column conflicts
         * with the constraint, while any number of rows may hold NULL there. A new column has to
         * go into this string and into verifyColumns.
         */
        @Override protected void createTable(Database db, boolean ifNotExists) {
            // Names are wrapped in single quotes, which SQLite accepts as identifiers in this
            // position. REAL is used for the score columns and IMAGE_HW_RATIO; flags and times are
            // INTEGER.
            db.execSQL("CREATE TABLE " + ( ifNotExists ? "IF NOT EXISTS " : "") + "'NEWS' (" +
                    "'AUTHOR_NAME' TEXT," +
                    "'BOOKMARK' INTEGER," +
                    "'CATEGORY_NAMES' TEXT," +
                    "'CONTENT' TEXT," +
                    "'CREATED_AT' INTEGER," +
                    "'DELETED' INTEGER," +
                    "'HASH_ID' TEXT UNIQUE ," +
                    "'IMAGE_URL' TEXT," +
                    "'IMPORTANT' INTEGER," +
                    "'READ' INTEGER," +
                    "'SCORE' INTEGER," +
                    "'SEEN' INTEGER," +
                    "'SHORTENED_URL' TEXT," +
                    "'SOURCE_NAME' TEXT," +
                    "'SOURCE_URL' TEXT," +
                    "'TITLE' TEXT," +
                    "'VIDEO_URL' TEXT," +
                    "'OLD_HASH_ID' TEXT UNIQUE ," +
                    "'MY_FEED' INTEGER," +
                    "'TENANT' TEXT," +
                    "'NOTIFICATION_SHOWN' INTEGER," +
                    "'IS_TOSS_RECEIVED' INTEGER," +
                    "'IS_TOSSED' INTEGER," +
                    "'TOSS_RECEIVED_COUNT' INTEGER," +
                    "'TOSS_READ_COUNT' INTEGER," +
                    "'SHOW_EXACT_IMAGE' INTEGER," +
                    "'BACKGROUND_COLOR' TEXT," +
                    "'CUSTOM_TEXT' TEXT," +
                    "'IMPRESSIVE_SCORE' REAL," +
                    "'ORDER_BUCKET' INTEGER," +
                    "'SPONSORED_BY' TEXT," +
                    "'MY_FEED_SCORE' REAL," +
                    "'MY_FEED_BUCKET' INTEGER," +
                    "'IS_LIKED_BY_USER' INTEGER," +
                    "'NUMBER_OF_LIKES' INTEGER," +
                    "'RECENT_LIKES_BY_USER_NAME_A' TEXT," +
                    "'RECENT_LIKES_BY_USER_NAME_B' TEXT," +
                    "'RECENT_LIKES_BY_USER_URL_A' TEXT," +
                    "'RECENT_LIKES_BY_USER_URL_B' TEXT," +
                    "'FACEBOOK_LIKE_INSTANCE_ID' TEXT," +
                    "'LAST_SYNCED_FACEBOOK_AT' INTEGER," +
                    "'LAST_SYNCED_TOSS_AT' INTEGER," +
                    "'NATIVE_LINK' TEXT," +
                    "'REGION' TEXT," +
                    "'SHOW_VIDEO_AS_IMAGE' INTEGER," +
                    "'VIDEO_LENGTH' TEXT," +
                    "'DONT_SHOW_TIME' INTEGER," +

                    "'THUMBNAIL_IMAGE' TEXT," +
                    "'THUMBNAIL_LINK' TEXT," +
                    "'RAW_URL' TEXT," +
                    "'GALLERY_IMAGE_URLS' TEXT," +
                    "'BOTTOM_HEADLINE' TEXT," +
                    "'BOTTOM_TEXT' TEXT," +
                    "'BOTTOM_PANEL_LINK' TEXT," +
                    "'FOOTER_IMAGE_BACKGROUND' TEXT," +
                    "'IMAGE_HW_RATIO' REAL," +
                    "'CTA_BUTTON_TEXT' TEXT," +
                    "'CTA_BUTTON_LINK' TEXT," +
                    "'BOTTOM_FONT_COLOR' TEXT," +
                    "'ADS_VENDOR_TAG' TEXT," +
                    "'DARKER_FONTS' INTEGER," +
                    "'BOTTOM_TEXT_COLOR' TEXT," +
                    "'TRENDING_LABEL' TEXT," +
                    "'BOTTOM_TYPE' TEXT," +

                    "'FOOTER_HEADLINE' TEXT," +
                    "'FOOTER_BODY' TEXT," +
                    "'FOOTER_FOLLOW_ID' TEXT," +
                    "'FOOTER_BTN_TEXT' TEXT," +
                    "'FOOTER_BTN_POST_TEXT' TEXT," +
                    "'FOOTER_TAG_LABEL' TEXT," +
                    "'FOOTER_TAG_ID' TEXT," +
                    "'IS_FOLLOWED' INTEGER," +
                    "'NEXT_CUSTOM_CARD_ID' TEXT," +
                    "'FULL_GALLERY_URLS' TEXT," +
                    "'FOOTER_TAG_TYPE' TEXT," +
                    "'TEXT_TRENDING_LABEL' TEXT," +
                    "'IS_TRENDING_FOR_OLD' INTEGER," +
                    "'FIXED_POSITION' INTEGER," +
                    "'POSITION_EXPIRE_TIME' INTEGER," +
                    "'POSITION_EXPIRE_ON_READ' INTEGER" +
                    ");"
            );
        }
    }

    /**
     * Key-value table: KEY is UNIQUE, so each non-null key appears at most once, and CREATED_AT
     * and UPDATED_AT are stored as INTEGER.
     */
    static class ConfigurationTable extends TableMigration {
        /**
         * Example: the four pairs below become four ops for table CONFIGURATION, and addColumns
         * receives all four on every run.
         */
        @Override protected void verifyColumns(Database db, SchemaOpenHelper helper) {
            List<Pair<String, String>> schema = Arrays.asList(
                Pair.create("KEY", "TEXT"),
                Pair.create("VALUE", "TEXT"),
                Pair.create("CREATED_AT", "INTEGER"),
                Pair.create("UPDATED_AT", "INTEGER")
            );

            List<SchemaOpenHelper.AddColumnOp> colsToAdd = new ArrayList<>(schema.size());
            for (Pair<String, String> column : schema) {
                colsToAdd.add(new SchemaOpenHelper.AddColumnOp("CONFIGURATION", column.first, column.second));
            }

            helper.addColumns(db, colsToAdd);
        }

        /**
         * One plain index on KEY. Uniqueness of KEY comes only from the table definition in
         * createTable.
         */
        @Override protected void createIndexes(Database db, boolean ifNotExists) {
            String ifNotExistsStr = ifNotExists ? "IF NOT EXISTS " : "";
            db.execSQL("CREATE INDEX " + ifNotExistsStr + "IDX_CONFIGURATION_KEY ON CONFIGURATION (KEY);");
        }

        /**
         * KEY's UNIQUE clause exists only when this statement creates the table. A KEY column
         * supplied later through verifyColumns would carry only its TEXT type.
         */
        @Override protected void createTable(Database db, boolean ifNotExists) {
            db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "'CONFIGURATION' (" +
                    "'KEY' TEXT UNIQUE ," +
                    "'VALUE' TEXT," +
                    "'CREATED_AT' INTEGER," +
                    "'UPDATED_AT' INTEGER" +
                    ");");
        }
    }

    /**
     * Pairs a news HASH_ID with a CATEGORY, together with per-row READ and TEMP_READ flags,
     * timestamps, TENANT and REGION.
     */
    static class NewsCategoryTable extends TableMigration {
        /**
         * _id is listed like any other column, even though in a newly created table it is the
         * AUTOINCREMENT key. The op for it carries only INTEGER.
         */
        @Override protected void verifyColumns(Database db, SchemaOpenHelper helper) {
            List<Pair<String, String>> schema = Arrays.asList(
                Pair.create("_id", "INTEGER"),
                Pair.create("HASH_ID", "TEXT"),
                Pair.create("CATEGORY", "TEXT"),
                Pair.create("READ", "INTEGER"),
                Pair.create("UPDATED_AT", "INTEGER"),
                Pair.create("TIMESTAMP", "INTEGER"),
                Pair.create("TEMP_READ", "INTEGER"),
                Pair.create("TENANT", "TEXT"),
                Pair.create("REGION", "TEXT")
            );

            List<SchemaOpenHelper.AddColumnOp> colsToAdd = new ArrayList<>(schema.size());
            for (Pair<String, String> column : schema) {
                colsToAdd.add(new SchemaOpenHelper.AddColumnOp("NEWS_CATEGORY", column.first, column.second));
            }

            helper.addColumns(db, colsToAdd);
        }

        /**
         * The unique index is created last, after the four plain ones. If stored rows already
         * share a HASH_ID and CATEGORY, SQLite refuses to build it and the statement throws.
         */
        @Override protected void createIndexes(Database db, boolean ifNotExists) {
            String ifNotExistsStr = ifNotExists ? "IF NOT EXISTS " : "";
            db.execSQL("CREATE INDEX " + ifNotExistsStr + "IDX_NEWS_CATEGORY_HASH_ID ON NEWS_CATEGORY (HASH_ID);");
            db.execSQL("CREATE INDEX " + ifNotExistsStr + "IDX_NEWS_CATEGORY_TIMESTAMP ON NEWS_CATEGORY (TIMESTAMP);");
            db.execSQL("CREATE INDEX " + ifNotExistsStr + "IDX_NEWS_CATEGORY_TENANT ON NEWS_CATEGORY (TENANT);");
            db.execSQL("CREATE INDEX " + ifNotExistsStr + "IDX_NEWS_CATEGORY_REGION ON NEWS_CATEGORY (REGION);");
            // Example: rows (h1, sports) and (h1, world) may coexist, but a second (h1, sports) is
            // rejected. Rows with NULL in either column never collide, because SQLite treats NULLs
            // in a unique index as distinct.
            db.execSQL("CREATE UNIQUE INDEX " + ifNotExistsStr + "IDX_NEWS_CATEGORY_HASH_ID_CATEGORY ON NEWS_CATEGORY (HASH_ID,CATEGORY);");
        }

        /**
         * _id INTEGER PRIMARY KEY AUTOINCREMENT makes _id an alias for the rowid. It also stops
         * SQLite from reusing the id of a deleted row; SQLite tracks the highest id used in its
         * sqlite_sequence table.
         */
        @Override protected void createTable(Database db, boolean ifNotExists) {
            db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "'NEWS_CATEGORY' (" +
                    "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," +
                    "'HASH_ID' TEXT," +
                    "'CATEGORY' TEXT," +
                    "'READ' INTEGER," +
                    "'UPDATED_AT' INTEGER," +
                    "'TIMESTAMP' INTEGER," +
                    "'TEMP_READ' INTEGER," +
                    "'TENANT' TEXT," +
                    "'REGION' TEXT" +
                    ");");
        }
    }

    /**
     * Stores questions along with their answer state in ANSWER, ANSWER_TIME and ANSWER_SENT.
     * QUESTION_ID is UNIQUE and no primary key is declared, so rows are identified by the implicit
     * rowid.
     */
    static class QuestionTable extends TableMigration {
        /**
         * TEXT appears both as a column name and as a type: the pair ("TEXT", "TEXT") names a
         * column called TEXT whose type is TEXT.
         */
        @Override protected void verifyColumns(Database db, SchemaOpenHelper helper) {
            List<Pair<String, String>> schema = Arrays.asList(
                Pair.create("QUESTION_ID", "TEXT"),
                Pair.create("TENANT", "TEXT"),
                Pair.create("DATES", "TEXT"),
                Pair.create("TEXT", "TEXT"),
                Pair.create("TITLE", "TEXT"),
                Pair.create("OPTIONS", "TEXT"),
                Pair.create("IMAGE", "TEXT"),
                Pair.create("CREATED_AT", "INTEGER"),
                Pair.create("SEEN", "INTEGER"),
                Pair.create("ANSWER", "INTEGER"),
                Pair.create("ANSWER_TIME", "INTEGER"),
                Pair.create("ANSWER_SENT", "INTEGER"),
                Pair.create("REGION", "TEXT")
            );

            List<SchemaOpenHelper.AddColumnOp> colsToAdd = new ArrayList<>(schema.size());
            for (Pair<String, String> column : schema) {
                colsToAdd.add(new SchemaOpenHelper.AddColumnOp("QUESTION", column.first, column.second));
            }

            helper.addColumns(db, colsToAdd);
        }

        /**
         * Five plain indexes. DATES is a TEXT column, so its index orders values by text
         * comparison rather than by any date meaning.
         */
        @Override protected void createIndexes(Database db, boolean ifNotExists) {
            String ifNotExistsStr = ifNotExists ? "IF NOT EXISTS " : "";
            db.execSQL("CREATE INDEX " + ifNotExistsStr + "IDX_QUESTION_QUESTION_ID ON QUESTION (QUESTION_ID);");
            db.execSQL("CREATE INDEX " + ifNotExistsStr + "IDX_QUESTION_TENANT ON QUESTION (TENANT);");
            db.execSQL("CREATE INDEX " + ifNotExistsStr + "IDX_QUESTION_DATES ON QUESTION (DATES);");
            db.execSQL("CREATE INDEX " + ifNotExistsStr + "IDX_QUESTION_SEEN ON QUESTION (SEEN);");
            db.execSQL("CREATE INDEX " + ifNotExistsStr + "IDX_QUESTION_REGION ON QUESTION (REGION);");
        }

        @Override protected void createTable(Database db, boolean ifNotExists) {
            // 'TEXT' TEXT declares a column named TEXT; the quotes let the type keyword serve as a
            // column name.
            db.execSQL("CREATE TABLE " + ( ifNotExists ? "IF NOT EXISTS " : "") + "'QUESTION' (" +
                    "'QUESTION_ID' TEXT UNIQUE ," +
                    "'TENANT' TEXT," +
                    "'DATES' TEXT," +
                    "'TEXT' TEXT," +
                    "'TITLE' TEXT," +
                    "'OPTIONS' TEXT," +
                    "'IMAGE' TEXT," +
                    "'CREATED_AT' INTEGER," +
                    "'SEEN' INTEGER," +
                    "'ANSWER' INTEGER," +
                    "'ANSWER_TIME' INTEGER," +
                    "'ANSWER_SENT' INTEGER," +
                    "'REGION' TEXT" +
                    ");"
            );
        }
    }

    /**
     * One row per received item. The combination of HASH_ID, SENDER_CONTACT and CONTACT_TYPE may
     * appear only once, and that rule comes from a unique index rather than from the table
     * definition.
     */
    static class TossReceiveTable extends TableMigration {
        @Override protected void verifyColumns(Database db, SchemaOpenHelper helper) {
            List<Pair<String, String>> schema = Arrays.asList(
                Pair.create("_id", "INTEGER"),
                Pair.create("HASH_ID", "TEXT"),
                Pair.create("SENDER_CONTACT", "TEXT"),
                Pair.create("CONTACT_TYPE", "INTEGER"),
                Pair.create("TIMESTAMP", "INTEGER")
            );

            List<SchemaOpenHelper.AddColumnOp> colsToAdd = new ArrayList<>(schema.size());
            for (Pair<String, String> column : schema) {
                colsToAdd.add(new SchemaOpenHelper.AddColumnOp("TOSS_RECEIVE", column.first, column.second));
            }

            helper.addColumns(db, colsToAdd);
        }

        /**
         * Because the uniqueness rule lives in an index, a TOSS_RECEIVE table built without that
         * index gets the rule only when this method runs. Building the index fails if duplicates
         * are already stored.
         */
        @Override protected void createIndexes(Database db, boolean ifNotExists) {
            String ifNotExistsStr = ifNotExists ? "IF NOT EXISTS " : "";
            db.execSQL("CREATE INDEX " + ifNotExistsStr + "IDX_TOSS_RECEIVE_TIMESTAMP ON TOSS_RECEIVE (TIMESTAMP);");
            // Example: (h1, c1, 1) stored twice is rejected, but the same hash and contact with
            // CONTACT_TYPE 2 forms a different key.
            db.execSQL("CREATE UNIQUE INDEX " + ifNotExistsStr + "IDX_TOSS_RECEIVE_HASH_ID_SENDER_CONTACT_CONTACT_TYPE ON TOSS_RECEIVE (HASH_ID,SENDER_CONTACT,CONTACT_TYPE);");
        }

        /**
         * Same shape as TOSS_SEEN except that the contact column is SENDER_CONTACT; _id is an
         * AUTOINCREMENT alias for the rowid.
         */
        @Override protected void createTable(Database db, boolean ifNotExists) {
            db.execSQL("CREATE TABLE " + ( ifNotExists ? "IF NOT EXISTS " : "") + "'TOSS_RECEIVE' (" +
                    "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," +
                    "'HASH_ID' TEXT," +
                    "'SENDER_CONTACT' TEXT," +
                    "'CONTACT_TYPE' INTEGER," +
                    "'TIMESTAMP' INTEGER" +
                    ");"
            );
        }
    }

    /**
     * Mirrors TOSS_RECEIVE but keyed on READER_CONTACT. Unlike TOSS_RECEIVE, it also gets a
     * separate index on HASH_ID alone.
     */
    static class TossSeenTable extends TableMigration {
        @Override protected void verifyColumns(Database db, SchemaOpenHelper helper) {
            List<Pair<String, String>> schema = Arrays.asList(
                Pair.create("_id", "INTEGER"),
                Pair.create("HASH_ID", "TEXT"),
                Pair.create("READER_CONTACT", "TEXT"),
                Pair.create("CONTACT_TYPE", "INTEGER"),
                Pair.create("TIMESTAMP", "INTEGER")
            );

            List<SchemaOpenHelper.AddColumnOp> colsToAdd = new ArrayList<>(schema.size());
            for (Pair<String, String> column : schema) {
                colsToAdd.add(new SchemaOpenHelper.AddColumnOp("TOSS_SEEN", column.first, column.second));
            }

            helper.addColumns(db, colsToAdd);
        }

        /**
         * Three indexes: HASH_ID and TIMESTAMP on their own, then the unique triple. The unique
         * build fails if stored rows already repeat a triple.
         */
        @Override protected void createIndexes(Database db, boolean ifNotExists) {
            String ifNotExistsStr = ifNotExists ? "IF NOT EXISTS " : "";
            db.execSQL("CREATE INDEX " + ifNotExistsStr + "IDX_TOSS_SEEN_HASH_ID ON TOSS_SEEN (HASH_ID);");
            db.execSQL("CREATE INDEX " + ifNotExistsStr + "IDX_TOSS_SEEN_TIMESTAMP ON TOSS_SEEN (TIMESTAMP);");
            db.execSQL("CREATE UNIQUE INDEX " + ifNotExistsStr + "IDX_TOSS_SEEN_HASH_ID_READER_CONTACT_CONTACT_TYPE ON TOSS_SEEN (HASH_ID,READER_CONTACT,CONTACT_TYPE);");
        }

        @Override protected void createTable(Database db, boolean ifNotExists) {
            db.execSQL("CREATE TABLE " + ( ifNotExists ? "IF NOT EXISTS " : "") + "'TOSS_SEEN' (" +
                    "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," +
                    "'HASH_ID' TEXT," +
                    "'READER_CONTACT' TEXT," +
                    "'CONTACT_TYPE' INTEGER," +
                    "'TIMESTAMP' INTEGER" +
                    ");"
            );
        }
    }

    /**
     * Holds at most one row per NEWS_HASH_ID, the declared primary key, so a second entry for the
     * same news hash conflicts with the first.
     */
    static class FacebookLikeDataForSyncTable extends TableMigration {
        @Override protected void verifyColumns(Database db, SchemaOpenHelper helper) {
            List<Pair<String, String>> schema = Arrays.asList(
                Pair.create("NEWS_HASH_ID", "TEXT"),
                Pair.create("FACEBOOK_LIKE_OBJECT_ID", "TEXT"),
                Pair.create("PROFILE_ID", "TEXT"),
                Pair.create("URL_FOR_ACTION", "TEXT"),
                Pair.create("IS_ACTION_TO_LIKE", "INTEGER")
            );

            List<SchemaOpenHelper.AddColumnOp> colsToAdd = new ArrayList<>(schema.size());
            for (Pair<String, String> column : schema) {
                colsToAdd.add(new SchemaOpenHelper.AddColumnOp("FACEBOOK_LIKE_DATA_FOR_SYNC", column.first, column.second));
            }

            helper.addColumns(db, colsToAdd);
        }

        /**
         * Two plain indexes, on URL_FOR_ACTION and on the INTEGER flag IS_ACTION_TO_LIKE.
         * NEWS_HASH_ID needs no entry here to stay unique, because it is the primary key.
         */
        @Override protected void createIndexes(Database db, boolean ifNotExists) {
            String ifNotExistsStr = ifNotExists ? "IF NOT EXISTS " : "";
            db.execSQL("CREATE INDEX " + ifNotExistsStr + "IDX_FACEBOOK_LIKE_DATA_FOR_SYNC_URL_FOR_ACTION ON FACEBOOK_LIKE_DATA_FOR_SYNC (URL_FOR_ACTION);");
            db.execSQL("CREATE INDEX " + ifNotExistsStr + "IDX_FACEBOOK_LIKE_DATA_FOR_SYNC_IS_ACTION_TO_LIKE ON FACEBOOK_LIKE_DATA_FOR_SYNC (IS_ACTION_TO_LIKE);");
        }

        @Override protected void createTable(Database db, boolean ifNotExists) {
            // A TEXT PRIMARY KEY is not a rowid alias, so SQLite keeps a separate unique index for
            // it. NOT NULL is spelled out because SQLite otherwise permits NULL in a primary key
            // that is not an integer key.
            db.execSQL("CREATE TABLE " + ( ifNotExists ? "IF NOT EXISTS " : "") + "'FACEBOOK_LIKE_DATA_FOR_SYNC' (" +
                    "'NEWS_HASH_ID' TEXT PRIMARY KEY NOT NULL ," +
                    "'FACEBOOK_LIKE_OBJECT_ID' TEXT," +
                    "'PROFILE_ID' TEXT," +
                    "'URL_FOR_ACTION' TEXT," +
                    "'IS_ACTION_TO_LIKE' INTEGER" +
                    ");"
            );
        }
    }

    /**
     * Keyed by USER_ID, with MODIFIED and DELETED stored as INTEGER columns alongside the name,
     * picture URL and phone number.
     */
    static class FacebookUserTable extends TableMigration {
        @Override protected void verifyColumns(Database db, SchemaOpenHelper helper) {
            List<Pair<String, String>> schema = Arrays.asList(
                Pair.create("USER_ID", "TEXT"),
                Pair.create("USER_NAME", "TEXT"),
                Pair.create("PIC_URL", "TEXT"),
                Pair.create("PHONE_NUMBER", "TEXT"),
                Pair.create("MODIFIED", "INTEGER"),
                Pair.create("DELETED", "INTEGER")
            );

            List<SchemaOpenHelper.AddColumnOp> colsToAdd = new ArrayList<>(schema.size());
            for (Pair<String, String> column : schema) {
                colsToAdd.add(new SchemaOpenHelper.AddColumnOp("FACEBOOK_USER", column.first, column.second));
            }

            helper.addColumns(db, colsToAdd);
        }

        @Override protected void createIndexes(Database db, boolean ifNotExists) {
            String ifNotExistsStr = ifNotExists ? "IF NOT EXISTS " : "";
            db.execSQL("CREATE INDEX " + ifNotExistsStr + "IDX_FACEBOOK_USER_USER_ID ON FACEBOOK_USER (USER_ID);");
        }

        @Override protected void createTable(Database db, boolean ifNotExists) {
            db.execSQL("CREATE TABLE " + ( ifNotExists ? "IF NOT EXISTS " : "") + "'FACEBOOK_USER' (" +
                    "'USER_ID' TEXT PRIMARY KEY NOT NULL ," +
                    "'USER_NAME' TEXT," +
                    "'PIC_URL' TEXT," +
                    "'PHONE_NUMBER' TEXT," +
                    "'MODIFIED' INTEGER," +
                    "'DELETED' INTEGER" +
                    ");"
            );
        }
    }

    /**
     * Keyed by NUMBER stored as TEXT, so numbers are compared as strings: two different spellings
     * of the same phone number are two distinct keys.
     */
    static class DeviceContactTable extends TableMigration {
        @Override protected void verifyColumns(Database db, SchemaOpenHelper helper) {
            List<Pair<String, String>> schema = Arrays.asList(
                Pair.create("NUMBER", "TEXT"),
                Pair.create("NAME", "TEXT"),
                Pair.create("MODIFIED", "INTEGER"),
                Pair.create("DELETED", "INTEGER")
            );

            List<SchemaOpenHelper.AddColumnOp> colsToAdd = new ArrayList<>(schema.size());
            for (Pair<String, String> column : schema) {
                colsToAdd.add(new SchemaOpenHelper.AddColumnOp("DEVICE_CONTACT", column.first, column.second));
            }

            helper.addColumns(db, colsToAdd);
        }

        @Override protected void createIndexes(Database db, boolean ifNotExists) {
            String ifNotExistsStr = ifNotExists ? "IF NOT EXISTS " : "";
            db.execSQL("CREATE INDEX " + ifNotExistsStr + "IDX_DEVICE_CONTACT_NUMBER ON DEVICE_CONTACT (NUMBER);");
        }

        @Override protected void createTable(Database db, boolean ifNotExists) {
            db.execSQL("CREATE TABLE " + ( ifNotExists ? "IF NOT EXISTS " : "") + "'DEVICE_CONTACT' (" +
                    "'NUMBER' TEXT PRIMARY KEY NOT NULL ," +
                    "'NAME' TEXT," +
                    "'MODIFIED' INTEGER," +
                    "'DELETED' INTEGER" +
                    ");"
            );
        }
    }

    /**
     * Keyed by NOTIFICATION_ID. UI_NOTIFICATION_ID is a separate TEXT column with no constraint
     * and no index.
     */
    static class NotificationReceivedTable extends TableMigration {
        @Override protected void verifyColumns(Database db, SchemaOpenHelper helper) {
            List<Pair<String, String>> schema = Arrays.asList(
                Pair.create("NOTIFICATION_ID", "TEXT"),
                Pair.create("NOTIFICATION_TIME", "INTEGER"),
                Pair.create("IS_ACKNOWLEDGED", "INTEGER"),
                Pair.create("UI_NOTIFICATION_ID", "TEXT"),
                Pair.create("IS_NOTIFICATION_VISIBLE", "INTEGER"),
                Pair.create("NUM_OF_NOTIFICATION_SHOWN", "INTEGER")
            );

            List<SchemaOpenHelper.AddColumnOp> colsToAdd = new ArrayList<>(schema.size());
            for (Pair<String, String> column : schema) {
                colsToAdd.add(new SchemaOpenHelper.AddColumnOp("NOTIFICATION_RECEIVED", column.first, column.second));
            }

            helper.addColumns(db, colsToAdd);
        }

        /**
         * Empty: NOTIFICATION_RECEIVED gets no secondary index, only the one SQLite builds for its
         * primary key. migrate still calls this method, so the three steps stay uniform across
         * tables.
         */
        @Override protected void createIndexes(Database db, boolean ifNotExists) { /* NOP */ }

        @Override protected void createTable(Database db, boolean ifNotExists) {
            db.execSQL("CREATE TABLE " + ( ifNotExists ? "IF NOT EXISTS " : "") + "'NOTIFICATION_RECEIVED' (" +
                    "'NOTIFICATION_ID' TEXT PRIMARY KEY NOT NULL ," +
                    "'NOTIFICATION_TIME' INTEGER," +
                    "'IS_ACKNOWLEDGED' INTEGER," +
                    "'UI_NOTIFICATION_ID' TEXT," +
                    "'IS_NOTIFICATION_VISIBLE' INTEGER," +
                    "'NUM_OF_NOTIFICATION_SHOWN' INTEGER" +
                    ");"
            );
        }
    }

    /**
     * Keyed by CARD_ID. NEWS_HASH_ID is a plain TEXT column with no foreign key, so a card row can
     * name a hash that NEWS does not hold.
     */
    static class CustomCardTable extends TableMigration {
        @Override protected void verifyColumns(Database db, SchemaOpenHelper helper) {
            List<Pair<String, String>> schema = Arrays.asList(
                Pair.create("CARD_ID", "TEXT"),
                Pair.create("CARD_TYPE", "TEXT"),
                Pair.create("CARD_TITLE", "TEXT"),
                Pair.create("CARD_TEXT", "TEXT"),
                Pair.create("POSITION", "INTEGER"),
                Pair.create("PRIORITY", "INTEGER"),
                Pair.create("IMAGE_URL", "TEXT"),
                Pair.create("FALLBACK_URL", "TEXT"),
                Pair.create("EXPIRY_TIME", "INTEGER"),
                Pair.create("IS_SEEN_BY_USER", "INTEGER"),
                Pair.create("IS_ACK_SENT", "INTEGER"),
                Pair.create("APP_SESSION_ID", "TEXT"),
                Pair.create("TENANT", "TEXT"),
                Pair.create("REGION", "TEXT"),
                Pair.create("NEWS_HASH_ID", "TEXT")
            );

            List<SchemaOpenHelper.AddColumnOp> colsToAdd = new ArrayList<>(schema.size());
            for (Pair<String, String> column : schema) {
                colsToAdd.add(new SchemaOpenHelper.AddColumnOp("CUSTOM_CARD", column.first, column.second));
            }

            helper.addColumns(db, colsToAdd);
        }

        /**
         * Indexes TENANT, REGION and NEWS_HASH_ID, which are the columns this table shares with
         * PENDING_CUSTOM_CARD_FETCH apart from CARD_ID.
         */
        @Override protected void createIndexes(Database db, boolean ifNotExists) {
            String ifNotExistsStr = ifNotExists ? "IF NOT EXISTS " : "";
            db.execSQL("CREATE INDEX " + ifNotExistsStr + "IDX_CUSTOM_CARD_TENANT ON CUSTOM_CARD (TENANT);");
            db.execSQL("CREATE INDEX " + ifNotExistsStr + "IDX_CUSTOM_CARD_REGION ON CUSTOM_CARD (REGION);");
            db.execSQL("CREATE INDEX " + ifNotExistsStr + "IDX_CUSTOM_CARD_NEWS_HASH_ID ON CUSTOM_CARD (NEWS_HASH_ID);");
        }

        /**
         * POSITION, PRIORITY and EXPIRY_TIME are INTEGER. The IS_ flags are INTEGER as well, since
         * SQLite has no separate boolean type.
         */
        @Override protected void createTable(Database db, boolean ifNotExists) {
            db.execSQL("CREATE TABLE " + ( ifNotExists ? "IF NOT EXISTS " : "") + "'CUSTOM_CARD' (" +
                    "'CARD_ID' TEXT PRIMARY KEY NOT NULL ," +
                    "'CARD_TYPE' TEXT," +
                    "'CARD_TITLE' TEXT," +
                    "'CARD_TEXT' TEXT," +
                    "'POSITION' INTEGER," +
                    "'PRIORITY' INTEGER," +
                    "'IMAGE_URL' TEXT," +
                    "'FALLBACK_URL' TEXT," +
                    "'EXPIRY_TIME' INTEGER," +
                    "'IS_SEEN_BY_USER' INTEGER," +
                    "'IS_ACK_SENT' INTEGER," +
                    "'APP_SESSION_ID' TEXT," +
                    "'TENANT' TEXT," +
                    "'REGION' TEXT," +
                    "'NEWS_HASH_ID' TEXT" +
                    ");"
            );
        }


    }

    /**
     * The search text itself is the primary key, so storing the same search again conflicts with
     * the existing row instead of adding a second one.
     */
    static class NewsRecentSearchTable extends TableMigration {
        @Override protected void verifyColumns(Database db, SchemaOpenHelper helper) {
            List<Pair<String, String>> schema = Arrays.asList(
                Pair.create("RECENT_SEARCH", "TEXT"),
                Pair.create("CREATED_AT", "INTEGER")
            );

            List<SchemaOpenHelper.AddColumnOp> colsToAdd = new ArrayList<>(schema.size());
            for (Pair<String, String> column : schema) {
                colsToAdd.add(new SchemaOpenHelper.AddColumnOp("NEWS_RECENT_SEARCH", column.first, column.second));
            }

            helper.addColumns(db, colsToAdd);
        }

        @Override protected void createIndexes(Database db, boolean ifNotExists) {
            String ifNotExistsStr = ifNotExists ? "IF NOT EXISTS " : "";
            db.execSQL("CREATE INDEX " + ifNotExistsStr + "IDX_NEWS_RECENT_SEARCH_RECENT_SEARCH ON NEWS_RECENT_SEARCH (RECENT_SEARCH);");
        }

        @Override protected void createTable(Database db, boolean ifNotExists) {
            db.execSQL("CREATE TABLE " + ( ifNotExists ? "IF NOT EXISTS " : "") + "'NEWS_RECENT_SEARCH' (" +
                    "'RECENT_SEARCH' TEXT PRIMARY KEY NOT NULL ," +
                    "'CREATED_AT' INTEGER" +
                    ");"
            );
        }
    }

    /**
     * Keyed by TAG, with LABEL, TYPE, PRIORITY, TENANT and REGION as plain columns; TAG is the
     * only column that createIndexes names.
     */
    static class TrendingTopicTable extends TableMigration {
        @Override protected void verifyColumns(Database db, SchemaOpenHelper helper) {
            List<Pair<String, String>> schema = Arrays.asList(
                    Pair.create("TAG", "TEXT"),
                    Pair.create("LABEL", "TEXT"),
                    Pair.create("TYPE", "TEXT"),
                    Pair.create("PRIORITY", "INTEGER"),
                    Pair.create("TENANT", "TEXT"),
                    Pair.create("REGION", "TEXT")
            );

            List<SchemaOpenHelper.AddColumnOp> colsToAdd = new ArrayList<>(schema.size());
            for (Pair<String, String> column : schema) {
                colsToAdd.add(new SchemaOpenHelper.AddColumnOp("TRENDING_TOPIC", column.first, column.second));
            }

            helper.addColumns(db, colsToAdd);
        }

        @Override protected void createIndexes(Database db, boolean ifNotExists) {
            String ifNotExistsStr = ifNotExists ? "IF NOT EXISTS " : "";
            db.execSQL("CREATE INDEX " + ifNotExistsStr + "IDX_TRENDING_TOPIC_TAG ON TRENDING_TOPIC (TAG);");
        }

        @Override protected void createTable(Database db, boolean ifNotExists) {
            db.execSQL("CREATE TABLE " + ( ifNotExists ? "IF NOT EXISTS " : "") + "'TRENDING_TOPIC' (" +
                    "'TAG' TEXT PRIMARY KEY NOT NULL ," +
                    "'LABEL' TEXT," +
                    "'TYPE' TEXT," +
                    "'PRIORITY' INTEGER," +
                    "'TENANT' TEXT," +
                    "'REGION' TEXT" +
                    ");"
            );
        }
    }

    /**
     * One row per FOLLOW_ID with two INTEGER flags, IS_FOLLOW and IS_SYNCED. The table has no
     * secondary index, so createIndexes is empty.
     */
    static class FollowDataForSyncTable extends TableMigration {
        @Override protected void verifyColumns(Database db, SchemaOpenHelper helper) {
            List<Pair<String, String>> schema = Arrays.asList(
                    Pair.create("FOLLOW_ID", "TEXT"),
                    Pair.create("IS_FOLLOW", "INTEGER"),
                    Pair.create("IS_SYNCED", "INTEGER")
            );

            List<SchemaOpenHelper.AddColumnOp> colsToAdd = new ArrayList<>(schema.size());
            for (Pair<String, String> column : schema) {
                colsToAdd.add(new SchemaOpenHelper.AddColumnOp("FOLLOW_DATA_FOR_SYNC", column.first, column.second));
            }

            helper.addColumns(db, colsToAdd);
        }

        @Override protected void createIndexes(Database db, boolean ifNotExists) { /*NOP*/ }

        @Override protected void createTable(Database db, boolean ifNotExists) {
            db.execSQL("CREATE TABLE " + ( ifNotExists ? "IF NOT EXISTS " : "") + "'FOLLOW_DATA_FOR_SYNC' (" +
                    "'FOLLOW_ID' TEXT PRIMARY KEY NOT NULL ," +
                    "'IS_FOLLOW' INTEGER," +
                    "'IS_SYNCED' INTEGER" +
                    ");"
            );
        }
    }

    /**
     * Has the same CARD_ID, TENANT, REGION and NEWS_HASH_ID columns as CUSTOM_CARD and nothing
     * else, and gets none of that table's secondary indexes.
     */
    static class PendingCustomCardFetchTable extends TableMigration {
        @Override protected void verifyColumns(Database db, SchemaOpenHelper helper) {
            List<Pair<String, String>> schema = Arrays.asList(
                    Pair.create("CARD_ID", "TEXT"),
                    Pair.create("TENANT", "TEXT"),
                    Pair.create("REGION", "TEXT"),
                    Pair.create("NEWS_HASH_ID", "TEXT")
            );

            List<SchemaOpenHelper.AddColumnOp> colsToAdd = new ArrayList<>(schema.size());
            for (Pair<String, String> column : schema) {
                colsToAdd.add(new SchemaOpenHelper.AddColumnOp("PENDING_CUSTOM_CARD_FETCH", column.first, column.second));
            }

            helper.addColumns(db, colsToAdd);
        }

        @Override protected void createIndexes(Database db, boolean ifNotExists) { /*NOP*/ }

        @Override protected void createTable(Database db, boolean ifNotExists) {
            db.execSQL("CREATE TABLE " + ( ifNotExists ? "IF NOT EXISTS " : "") + "'PENDING_CUSTOM_CARD_FETCH' (" +
                    "'CARD_ID' TEXT PRIMARY KEY NOT NULL ," +
                    "'TENANT' TEXT," +
                    "'REGION' TEXT," +
                    "'NEWS_HASH_ID' TEXT" +
                    ");"
            );
        }
    }
    // </editor-fold>
}

/*
 * Adds the VIDEO_OPINION_ENABLED INTEGER column to NEWS, then brings three tables, VIDEO_OPINION,
 * NEWS_VIDEO_OPINION and VIDEO_AUTHORS, to their expected shape. Each table has a TableStepBase
 * subclass whose migrate creates the table if it is missing, passes the full column list to the
 * helper's addColumns, and then creates any indexes that are missing. Every CREATE statement uses
 * IF NOT EXISTS, so none of them throws when the table or index is already there.
 */
package app.db.migration;

import android.util.Pair;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.greendao.database.Database;

public class VideoOpinionMigration extends MigrationStep {

    @Override
    public void migrate(Database database, SchemaOpenHelper schemaHelper) {

        // None of the three table steps reads NEWS, so this column and the steps below do not
        // depend on each other's results.
        schemaHelper.executeColumn(database, new SchemaOpenHelper.AddColumnOp("NEWS",
                "VIDEO_OPINION_ENABLED", "INTEGER"));

        new VideoOpinionTable().migrate(database, schemaHelper);

        new NewsVideoOpinionTable().migrate(database, schemaHelper);

        new VideoAuthorsTable().migrate(database, schemaHelper);

    }

    /**
     * Defines VIDEO_OPINION, keyed by the text column VIDEO_ID, with no extra indexes.
     */
    static class VideoOpinionTable extends TableStepBase {

        @Override
        protected void addColumns(Database database, SchemaOpenHelper schemaHelper) {
            // Each pair is a column name and its declared type, repeating createTable's definition
            // one for one, including the primary-key text on VIDEO_ID; a column changed in one
            // place must be changed in the other.
            List<Pair<String, String>> list = Arrays.asList(
                    Pair.create("VIDEO_ID", "TEXT PRIMARY KEY NOT NULL"),
                    Pair.create("URL", "TEXT"),
                    Pair.create("THUMBNAIL_IMAGE", "TEXT"),
                    Pair.create("OPINION_ID", "TEXT"),
                    Pair.create("TITLE", "TEXT"),
                    Pair.create("UPLOADED_TIME", "INTEGER"),
                    Pair.create("SHARE_URL", "TEXT"),
                    Pair.create("TOTAL_VIEWS", "INTEGER"),
                    Pair.create("AUTHOR_ID", "TEXT")
            );

            // Every pair becomes an AddColumnOp for VIDEO_OPINION, and the whole list goes to the
            // helper in a single addColumns call.
            final List<SchemaOpenHelper.AddColumnOp> colList = new ArrayList<>();

            for (Pair<String, String> c : list) {
                colList.add(new SchemaOpenHelper.AddColumnOp("VIDEO_OPINION", c.first, c.second));
            }

            schemaHelper.addColumns(database, colList);

        }

        /**
         * With ifNotExists true, as migrate passes it, the statement reads CREATE TABLE IF NOT
         * EXISTS "VIDEO_OPINION" (...) and leaves an existing table as it is instead of throwing.
         */
        @Override
        protected void createTable(Database database, boolean ifNotExists) {
            String constraint = ifNotExists ? "IF NOT EXISTS " : "";
            database.execSQL(
                    "CREATE TABLE " + constraint + "\"" + "VIDEO_OPINION" + "\" (" +
                            "\"VIDEO_ID\" TEXT PRIMARY KEY NOT NULL ," +
                            "\"URL\" TEXT," +
                            "\"THUMBNAIL_IMAGE\" TEXT," +
                            "\"OPINION_ID\" TEXT," +
                            "\"TITLE\" TEXT," +
                            "\"UPLOADED_TIME\" INTEGER," +
                            "\"SHARE_URL\" TEXT," +
                            "\"TOTAL_VIEWS\" INTEGER," +
                            "\"AUTHOR_ID\" TEXT);"
            );
        }

        /**
         * Empty: VIDEO_OPINION gets no index beyond the one SQLite makes for its primary key.
         */
        @Override
        protected void createIndexes(Database database, boolean ifNotExists) {

        }
    }

    /**
     * Defines NEWS_VIDEO_OPINION with an _id rowid key and the HASH_ID, VIDEO_ID and RANK columns,
     * plus an index on RANK.
     */
    static class NewsVideoOpinionTable extends TableStepBase {

        @Override
        protected void addColumns(Database database, SchemaOpenHelper schemaHelper) {
            // The list has HASH_ID, VIDEO_ID and RANK but not _id, so _id comes only from
            // createTable.
            List<Pair<String, String>> list = Arrays.asList(
                    Pair.create("HASH_ID", "TEXT"),
                    Pair.create("VIDEO_ID", "TEXT"),
                    Pair.create("RANK", "INTEGER")
            );

            final List<SchemaOpenHelper.AddColumnOp> colList = new ArrayList<>();

            for (Pair<String, String> c : list) {
                colList.add(new SchemaOpenHelper.AddColumnOp("NEWS_VIDEO_OPINION", c.first, c
                        .second));
            }

            schemaHelper.addColumns(database, colList);

        }

        @Override
        protected void createTable(Database database, boolean ifNotExists) {
            String constraint = ifNotExists ? "IF NOT EXISTS " : "";
            database.execSQL(
                    "CREATE TABLE " + constraint + "\"" + "NEWS_VIDEO_OPINION" + "\" (" +
                            "\"_id\" INTEGER PRIMARY KEY ," +
                            "\"HASH_ID\" TEXT," +
                            "\"VIDEO_ID\" TEXT," +
                            "\"RANK\" INTEGER);"
            );
        }

        /**
         * Builds IDX_NEWS_VIDEO_OPINION_RANK on RANK; the IF NOT EXISTS that migrate requests
         * keeps a repeat run from failing when the index already exists.
         */
        @Override
        protected void createIndexes(Database database, boolean ifNotExists) {
            String constraint = ifNotExists ? "IF NOT EXISTS " : "";
            database.execSQL(
                    "CREATE INDEX " + constraint + "IDX_NEWS_VIDEO_OPINION_RANK ON \"" +
                            "NEWS_VIDEO_OPINION" + "\" (\"RANK\");"
            );
        }
    }

    /**
     * Defines VIDEO_AUTHORS, keyed by the text column AUTHOR_ID; its addColumns list mirrors
     * createTable's seven columns, and it adds no indexes.
     */
    static class VideoAuthorsTable extends TableStepBase {

        @Override
        protected void addColumns(Database database, SchemaOpenHelper schemaHelper) {
            List<Pair<String, String>> list = Arrays.asList(
                    Pair.create("AUTHOR_ID", "TEXT PRIMARY KEY NOT NULL"),
                    Pair.create("NAME", "TEXT"),
                    Pair.create("DESCRIPTION", "TEXT"),
                    Pair.create("IMAGE", "TEXT"),
                    Pair.create("FOLLOWING", "INTEGER"),
                    Pair.create("SYNC_TIME", "INTEGER"),
                    Pair.create("SYNC_REQUIRED", "INTEGER")
            );

            final List<SchemaOpenHelper.AddColumnOp> colList = new ArrayList<>();

            for (Pair<String, String> c : list) {
                colList.add(
                        new SchemaOpenHelper.AddColumnOp("VIDEO_AUTHORS", c.first, c.second)
                );
            }

            schemaHelper.addColumns(database, colList);

        }

        @Override
        protected void createTable(Database database, boolean ifNotExists) {
            String constraint = ifNotExists ? "IF NOT EXISTS " : "";
            database.execSQL(
                    "CREATE TABLE " + constraint + "\"" + "VIDEO_AUTHORS" + "\" (" +
                            "\"AUTHOR_ID\" TEXT PRIMARY KEY NOT NULL ," +
                            "\"NAME\" TEXT," +
                            "\"DESCRIPTION\" TEXT," +
                            "\"IMAGE\" TEXT," +
                            "\"FOLLOWING\" INTEGER," +
                            "\"SYNC_TIME\" INTEGER," +
                            "\"SYNC_REQUIRED\" INTEGER);"
            );
        }

        @Override
        protected void createIndexes(Database database, boolean ifNotExists) {

        }
    }

    /**
     * Gives each table step the same three-part migrate while the subclasses supply the SQL.
     * createTable and createIndexes take the IF NOT EXISTS choice as a flag, while addColumns
     * works through the helper instead of raw SQL.
     */
    private static abstract class TableStepBase {

        protected abstract void createTable(Database database, boolean ifNotExists);

        protected abstract void createIndexes(Database database, boolean ifNotExists);

        protected abstract void addColumns(Database database,
                SchemaOpenHelper schemaHelper);

        // Creates the table if missing, adds any missing columns, then creates indexes
        public void migrate(Database database, SchemaOpenHelper schemaHelper) {
            createTable(database, true);
            addColumns(database, schemaHelper);
            createIndexes(database, true);
        }

    }
}

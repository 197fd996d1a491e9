/*
 * Upgrades four tables in the order migrate sets. READ gains SYNC_TIME and FEED_TIME. METADATA
 * loses its CATEGORY 6 rows and gains FEED_ID and BUCKET_ID, with a wider unique index. A FEED_ID
 * table is created. TRENDING_TOPIC is rebuilt by a nested step whose hooks pass data only through
 * TRENDING_TOPIC and TEMP_MIGRATE.
 */
package app.db.migration;

import org.greenrobot.greendao.database.Database;

public class FeedIdMigration extends MigrationStep {
    /**
     * Runs first in addMetadataColumns, so these rows are gone before FEED_ID is added and the new
     * unique index is built.
     */
    private void dropMetadataRows(Database db, SchemaOpenHelper helper) {
        db.execSQL("DELETE FROM \"METADATA\" WHERE \"CATEGORY\" = 6");
    }

    private void createFeedIdTable(Database db, SchemaOpenHelper helper) {
        // There is no IF NOT EXISTS here, so if FEED_ID or one of these indexes already exists,
        // execSQL throws and migrate stops.
        db.execSQL("CREATE TABLE \"FEED_ID\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," +
                "\"FEED_ID\" TEXT NOT NULL ," +
                "\"TENANT\" TEXT," +
                "\"REGION\" TEXT);");
        db.execSQL("CREATE INDEX IDX_FEED_ID_FEED_ID ON \"FEED_ID\" (\"FEED_ID\");");
        db.execSQL("CREATE INDEX IDX_FEED_ID_TENANT ON \"FEED_ID\" (\"TENANT\");");
        db.execSQL("CREATE INDEX IDX_FEED_ID_REGION ON \"FEED_ID\" (\"REGION\");");
        db.execSQL("CREATE UNIQUE INDEX IDX_FEED_ID_FEED_ID_TENANT_REGION ON \"FEED_ID\" (\"FEED_ID\",\"TENANT\",\"REGION\");");
    }

    private void addMetadataColumns(Database db, SchemaOpenHelper helper) {
        dropMetadataRows(db, helper);
        helper.executeColumn(db, new SchemaOpenHelper.AddColumnOp("METADATA", "FEED_ID", "TEXT"));
        helper.executeColumn(db, new SchemaOpenHelper.AddColumnOp("METADATA", "BUCKET_ID", "INTEGER"));
        // The old index must go first, or two rows that differ only in FEED_ID would still
        // collide. Existing rows get a NULL FEED_ID, and SQLite treats NULLs as distinct in a
        // unique index.
        helper.dropIndex(db, "IDX_METADATA_HASH_ID_CATEGORY_TYPE");
        db.execSQL("CREATE UNIQUE INDEX IDX_METADATA_HASH_ID_CATEGORY_TYPE_FEED_ID ON \"METADATA\" (\"HASH_ID\",\"CATEGORY\",\"TYPE\",\"FEED_ID\");");
    }

    private void addReadColumns(Database db, SchemaOpenHelper helper) {
        helper.executeColumn(db, new SchemaOpenHelper.AddColumnOp("READ", "SYNC_TIME", "INTEGER"));
        helper.executeColumn(db, new SchemaOpenHelper.AddColumnOp("READ", "FEED_TIME", "INTEGER"));
        // Only rows with SYNCED = 1 get SYNC_TIME 0; the rest keep the NULL that ADD COLUMN gives
        // them. FEED_TIME is zeroed on every row.
        db.execSQL("UPDATE READ SET \"SYNC_TIME\" = 0 WHERE \"SYNCED\" = 1");
        db.execSQL("UPDATE READ SET \"FEED_TIME\" = 0");
    }

    public void migrate(Database db, SchemaOpenHelper helper) {
        addReadColumns(db, helper);
        addMetadataColumns(db, helper);
        createFeedIdTable(db, helper);
        new TrendingTopicRebuildMigration().migrate(db, helper);
    }

    static class TrendingTopicRebuildMigration extends NewsDatabaseUpgrade.MigrationStep {

        @Override
        public void createIndexes(Database db, SchemaOpenHelper helper) {
            // The DROP TABLE in replaceTable takes the old indexes with it, so these are rebuilt
            // on the renamed table.
            String constraint = "IF NOT EXISTS ";
            db.execSQL("CREATE INDEX " + constraint + "IDX_TRENDING_TOPIC_PRIORITY ON \"TRENDING_TOPIC\" (\"PRIORITY\");");
            db.execSQL("CREATE INDEX " + constraint + "IDX_TRENDING_TOPIC_TENANT ON \"TRENDING_TOPIC\" (\"TENANT\");");
            db.execSQL("CREATE INDEX " + constraint + "IDX_TRENDING_TOPIC_REGION ON \"TRENDING_TOPIC\" (\"REGION\");");
            db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_TRENDING_TOPIC_TAG_TENANT_REGION ON \"TRENDING_TOPIC\" (\"TAG\",\"TENANT\",\"REGION\");");
        }

        @Override
        public void createTables(Database db, SchemaOpenHelper helper) {
            String constraint = "";
            db.execSQL("CREATE TABLE " + constraint + "\"" + "TEMP_MIGRATE" + "\" (" +
                    "\"_id\" INTEGER PRIMARY KEY ," +
                    "\"TAG\" TEXT NOT NULL ," +
                    "\"LABEL\" TEXT," +
                    "\"TYPE\" TEXT," +
                    "\"PRIORITY\" INTEGER," +
                    "\"TENANT\" TEXT," +
                    "\"REGION\" TEXT," +
                    "\"IMAGE_URL\" TEXT," +
                    "\"NIGHT_IMAGE_URL\" TEXT);");
        }

        @Override
        public void replaceTable(Database db, SchemaOpenHelper helper) {
            // Must follow copyData, or the old rows are dropped before they are copied.
            helper.dropTable(db, "TRENDING_TOPIC");
            helper.renameTable(db, "TEMP_MIGRATE", "TRENDING_TOPIC");
        }

        @Override
        public void copyData(Database db, SchemaOpenHelper helper) {
            try {
                // _id goes in as NULL so SQLite assigns fresh rowids, and NIGHT_IMAGE_URL starts
                // as NULL. If the INSERT throws, the exception is dropped and TEMP_MIGRATE stays
                // empty.
                db.execSQL("INSERT INTO \"TEMP_MIGRATE\" " +
                        " (\"_id\", \"TAG\", \"LABEL\", \"TYPE\", \"PRIORITY\", \"TENANT\", \"REGION\", \"IMAGE_URL\", \"NIGHT_IMAGE_URL\") " +
                        " SELECT NULL, \"TAG\", \"LABEL\", \"TYPE\", \"PRIORITY\", \"TENANT\", \"REGION\", \"IMAGE_URL\", NULL " +
                        " FROM \"TRENDING_TOPIC\"");
            } catch (Exception e) {
            }
        }
    }
}

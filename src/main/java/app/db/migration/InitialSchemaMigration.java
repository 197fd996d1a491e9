/*
 * Builds the first database schema. migrate adds a QUESTION_ID column and index to the NEWS table
 * and indexes NEWS_SYNC by TIME. It then creates the QUESTION, QUESTION_STATUS, QUESTION_RESULT,
 * LIVE_CARD and QUESTION_NOTIFICATION tables with their indexes. NEWS and NEWS_SYNC are not
 * created here, so they must already exist when migrate runs.
 */
package app.db.migration;

import org.greenrobot.greendao.database.Database;

public class InitialSchemaMigration extends MigrationStep{
    private void createLiveCardTable(Database db, SchemaOpenHelper helper) {
        // Rows are unique per CARD_ID and TENANT together, so one card id may appear under several
        // tenants; in SQLite a NULL TENANT never collides, so such rows can repeat a CARD_ID.
        db.execSQL("CREATE TABLE \"LIVE_CARD\" (\"_id\" INTEGER PRIMARY KEY ,\"CARD_ID\" TEXT NOT NULL ,\"TENANT\" TEXT,\"TYPE\" TEXT,\"NAME\" TEXT,\"DAY_IMAGE_URL\" TEXT,\"NIGHT_IMAGE_URL\" TEXT,\"DAY_IMAGE_HEIGHT\" INTEGER,\"DAY_IMAGE_WIDTH\" INTEGER,\"NIGHT_IMAGE_HEIGHT\" INTEGER,\"NIGHT_IMAGE_WIDTH\" INTEGER,\"RANK\" INTEGER);");
        db.execSQL("CREATE INDEX IDX_LIVE_CARD_TENANT ON \"LIVE_CARD\" (\"TENANT\");");
        db.execSQL("CREATE INDEX IDX_LIVE_CARD_TYPE ON \"LIVE_CARD\" (\"TYPE\");");
        db.execSQL("CREATE INDEX IDX_LIVE_CARD_RANK ON \"LIVE_CARD\" (\"RANK\");");
        db.execSQL("CREATE UNIQUE INDEX IDX_LIVE_CARD_CARD_ID_TENANT ON \"LIVE_CARD\" (\"CARD_ID\",\"TENANT\");");
    }

    private void createQuestionNotificationTable(Database db, SchemaOpenHelper helper) {
        // QUESTION_ID is NOT NULL UNIQUE here and in the other question tables, so each holds at
        // most one row per question and a plain second insert for the same id fails.
        db.execSQL("CREATE TABLE \"QUESTION_NOTIFICATION\" (\"_id\" INTEGER PRIMARY KEY ,\"QUESTION_ID\" TEXT NOT NULL UNIQUE ,\"TIME\" INTEGER);");
        db.execSQL("CREATE INDEX IDX_QUESTION_NOTIFICATION_TIME ON \"QUESTION_NOTIFICATION\" (\"TIME\");");
    }

    private void createQuestionResultTable(Database db, SchemaOpenHelper helper) {
        db.execSQL("CREATE TABLE \"QUESTION_RESULT\" (\"_id\" INTEGER PRIMARY KEY ,\"QUESTION_ID\" TEXT NOT NULL UNIQUE ,\"STABLE\" INTEGER,\"PERCENT_YES\" INTEGER,\"PERCENT_NO\" INTEGER,\"UPDATE_TIME\" INTEGER);");
        db.execSQL("CREATE INDEX IDX_QUESTION_RESULT_STABLE ON \"QUESTION_RESULT\" (\"STABLE\");");
        db.execSQL("CREATE INDEX IDX_QUESTION_RESULT_UPDATE_TIME ON \"QUESTION_RESULT\" (\"UPDATE_TIME\");");
    }

    private void createQuestionStatusTable(Database db, SchemaOpenHelper helper) {
        db.execSQL("CREATE TABLE \"QUESTION_STATUS\" (\"_id\" INTEGER PRIMARY KEY ,\"QUESTION_ID\" TEXT NOT NULL UNIQUE ,\"CHOICE\" TEXT,\"SESSION\" INTEGER);");
        db.execSQL("CREATE INDEX IDX_QUESTION_STATUS_SESSION ON \"QUESTION_STATUS\" (\"SESSION\");");
    }

    private void createQuestionTable(Database db, SchemaOpenHelper helper) {
        // _id INTEGER PRIMARY KEY makes _id SQLite's rowid, assigned automatically when inserted
        // as NULL.
        db.execSQL("CREATE TABLE \"QUESTION\" (\"_id\" INTEGER PRIMARY KEY ,\"QUESTION_ID\" TEXT NOT NULL UNIQUE ,\"QUESTION\" TEXT,\"IMAGE\" TEXT,\"TAG_YES\" TEXT,\"LABEL_YES\" TEXT,\"TAG_NO\" TEXT,\"LABEL_NO\" TEXT,\"TENANT\" TEXT,\"HEADER\" TEXT,\"TIME\" INTEGER);");
        db.execSQL("CREATE INDEX IDX_QUESTION_TIME ON \"QUESTION\" (\"TIME\");");
    }

    private void createNewsSyncIndex(Database db, SchemaOpenHelper helper) {
        db.execSQL("CREATE INDEX IDX_NEWS_SYNC_TIME ON \"NEWS_SYNC\" (\"TIME\");");
    }

    private void createNewsTable(Database db, SchemaOpenHelper helper) {
        helper.executeColumn(db, new SchemaOpenHelper.AddColumnOp("NEWS", "QUESTION_ID", "TEXT"));
        db.execSQL("CREATE INDEX IDX_NEWS_QUESTION_ID ON \"NEWS\" (\"QUESTION_ID\");");
    }

    /**
     * Every statement is a plain CREATE, so running this step on a database that already has these
     * tables or indexes fails. The NEWS column is added before the index that uses it.
     */
    public void migrate(Database db, SchemaOpenHelper helper) {
        createNewsTable(db, helper);
        createNewsSyncIndex(db, helper);
        createQuestionTable(db, helper);
        createQuestionStatusTable(db, helper);
        createQuestionResultTable(db, helper);
        createLiveCardTable(db, helper);
        createQuestionNotificationTable(db, helper);
    }
}

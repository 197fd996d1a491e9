/*
 * Adds expiry and share-title columns plus an expiry index to QUESTION, then yes and no count
 * columns to QUESTION_RESULT, backfilling existing rows. migrate runs the two steps in that order.
 */
package app.db.migration;

import org.greenrobot.greendao.database.Database;

public class ExpiryAndCountMigration extends MigrationStep{
    private void addResultCountColumns(Database db, SchemaOpenHelper helper) {
        helper.executeColumn(db, new SchemaOpenHelper.AddColumnOp("QUESTION_RESULT", "COUNT_YES", "INTEGER"));
        helper.executeColumn(db, new SchemaOpenHelper.AddColumnOp("QUESTION_RESULT", "COUNT_NO", "INTEGER"));
        // Backfills every existing result row with 0 for both counts.
        db.execSQL("UPDATE \"QUESTION_RESULT\" SET \"COUNT_YES\" = 0");
        db.execSQL("UPDATE \"QUESTION_RESULT\" SET \"COUNT_NO\" = 0");
    }

    private void addQuestionExpiryColumns(Database db, SchemaOpenHelper helper) {
        helper.executeColumn(db, new SchemaOpenHelper.AddColumnOp("QUESTION", "EXPIRY_TIME", "INTEGER"));
        helper.executeColumn(db, new SchemaOpenHelper.AddColumnOp("QUESTION", "SHARE_SHOW_TITLE", "INTEGER"));
        // A plain CREATE INDEX fails if the index already exists, so this step runs once per
        // database.
        db.execSQL("CREATE INDEX IDX_QUESTION_EXPIRY_TIME ON \"QUESTION\" (\"EXPIRY_TIME\");");
        // set the initial expiry to be now + 20 days
        db.execSQL("UPDATE \"QUESTION\" SET \"EXPIRY_TIME\" = " + (System.currentTimeMillis() + 1728000000L));
    }

    public void migrate(Database db, SchemaOpenHelper helper) {
        addQuestionExpiryColumns(db, helper);
        addResultCountColumns(db, helper);
    }
}

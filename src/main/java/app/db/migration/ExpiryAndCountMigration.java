package app.db.migration;

import m.c.a.a.a_2;

/**
 * Adds expiry and share columns to QUESTION and yes/no counts to QUESTION_RESULT, then fills them
 * for rows that already exist.
 */
public class ExpiryAndCountMigration extends MigrationStep{
    private void addResultCountColumns(a_2 db, SchemaOpenHelper helper) {
        helper.executeColumn(db, new SchemaOpenHelper.AddColumnOp("QUESTION_RESULT", "COUNT_YES", "INTEGER"));
        helper.executeColumn(db, new SchemaOpenHelper.AddColumnOp("QUESTION_RESULT", "COUNT_NO", "INTEGER"));
        // Existing result rows get 0 rather than an empty count.
        db.b("UPDATE \"QUESTION_RESULT\" SET \"COUNT_YES\" = 0");
        db.b("UPDATE \"QUESTION_RESULT\" SET \"COUNT_NO\" = 0");
    }

    private void addQuestionExpiryColumns(a_2 db, SchemaOpenHelper helper) {
        helper.executeColumn(db, new SchemaOpenHelper.AddColumnOp("QUESTION", "EXPIRY_TIME", "INTEGER"));
        helper.executeColumn(db, new SchemaOpenHelper.AddColumnOp("QUESTION", "SHARE_SHOW_TITLE", "INTEGER"));
        db.b("CREATE INDEX IDX_QUESTION_EXPIRY_TIME ON \"QUESTION\" (\"EXPIRY_TIME\");");
        // set the initial expiry to be now + 20 days
        db.b("UPDATE \"QUESTION\" SET \"EXPIRY_TIME\" = " + (System.currentTimeMillis() + 1728000000L));
    }

    public void migrate(a_2 db, SchemaOpenHelper helper) {
        addQuestionExpiryColumns(db, helper);
        addResultCountColumns(db, helper);
    }
}

/*
 * Adds an INTEGER column PRIORITY to RELEVANCY_TAG. An SQLiteException from the ALTER, such as a
 * duplicate column, is discarded.
 */
package app.db.migration;

import org.greenrobot.greendao.database.Database;

public class RelevancyTagPriorityMigration extends MigrationStep {
    public void migrate(Database db, SchemaOpenHelper helper) {
        helper.executeColumn(db, new SchemaOpenHelper.AddColumnOp("RELEVANCY_TAG", "PRIORITY", "INTEGER"));
    }
}

/*
 * Adds an INTEGER column IS_VIDEO to CUSTOM_CARD through executeColumn, which discards an
 * SQLiteException such as a duplicate column.
 */
package app.db.migration;

import org.greenrobot.greendao.database.Database;

public class CustomCardVideoMigration extends MigrationStep {
    public void migrate(Database db, SchemaOpenHelper helper) {
        helper.executeColumn(db, new SchemaOpenHelper.AddColumnOp("CUSTOM_CARD", "IS_VIDEO", "INTEGER"));
    }
}

/*
 * Adds an INTEGER column TIME to FOLLOW_DATA_FOR_SYNC. executeColumn discards an SQLiteException,
 * so a rerun leaves the table unchanged.
 */
package app.db.migration;

import org.greenrobot.greendao.database.Database;

public class FollowSyncTimeMigration extends MigrationStep {
    public void migrate(Database db, SchemaOpenHelper helper) {
        helper.executeColumn(db, new SchemaOpenHelper.AddColumnOp("FOLLOW_DATA_FOR_SYNC", "TIME", "INTEGER"));
    }
}

package app.db.migration;

import m.c.a.a.a_2;

public class FollowSyncTimeMigration extends MigrationStep {
    public void migrate(a_2 db, SchemaOpenHelper helper) {
        // Adds FOLLOW_DATA_FOR_SYNC.TIME. No default is given, so existing rows read NULL.
        helper.executeColumn(db, new SchemaOpenHelper.AddColumnOp("FOLLOW_DATA_FOR_SYNC", "TIME", "INTEGER"));
    }
}

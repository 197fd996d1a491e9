/*
 * Adds a TEXT column TRACKERS to CUSTOM_CARD. An SQLiteException from the ALTER is skipped without
 * error.
 */
package app.db.migration;

import org.greenrobot.greendao.database.Database;

public class CustomCardTrackersMigration extends MigrationStep {
    public void migrate(Database db, SchemaOpenHelper helper) {
        helper.executeColumn(db, new SchemaOpenHelper.AddColumnOp("CUSTOM_CARD", "TRACKERS", "TEXT"));
    }
}

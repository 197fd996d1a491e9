package app.db.migration;

import m.c.a.a.a_2;

public class CustomCardTrackersMigration extends MigrationStep {
    public void migrate(a_2 db, SchemaOpenHelper helper) {
        // Adds CUSTOM_CARD.TRACKERS. Existing rows get NULL, since no default is given.
        helper.executeColumn(db, new SchemaOpenHelper.AddColumnOp("CUSTOM_CARD", "TRACKERS", "TEXT"));
    }
}

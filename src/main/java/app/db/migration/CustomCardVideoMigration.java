package app.db.migration;

import m.c.a.a.a_2;

public class CustomCardVideoMigration extends MigrationStep {
    public void migrate(a_2 db, SchemaOpenHelper helper) {
        // Adds CUSTOM_CARD.IS_VIDEO; an existing column makes this a silent no-op.
        helper.executeColumn(db, new SchemaOpenHelper.AddColumnOp("CUSTOM_CARD", "IS_VIDEO", "INTEGER"));
    }
}

package app.db.migration;

import m.c.a.a.a_2;

public class RelevancyTagPriorityMigration extends MigrationStep {
    public void migrate(a_2 db, SchemaOpenHelper helper) {
        // Adds RELEVANCY_TAG.PRIORITY; executeColumn swallows a duplicate-column failure.
        helper.executeColumn(db, new SchemaOpenHelper.AddColumnOp("RELEVANCY_TAG", "PRIORITY", "INTEGER"));
    }
}

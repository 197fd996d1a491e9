package app.db.migration;

import m.c.a.a.a_2;

public class NewsDfpTagsMigration extends MigrationStep {
    public void migrate(a_2 db, SchemaOpenHelper helper) {
        // Adds NEWS.DFP_TAGS, matching the METADATA column from an earlier step.
        helper.executeColumn(db, new SchemaOpenHelper.AddColumnOp("NEWS", "DFP_TAGS", "TEXT"));
    }
}

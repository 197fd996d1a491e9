package app.db.migration;

import m.c.a.a.a_2;

public class MetadataDfpTagsMigration extends MigrationStep {
    public void migrate(a_2 db, SchemaOpenHelper helper) {
        // Adds METADATA.DFP_TAGS. NEWS receives the same column in a later step.
        helper.executeColumn(db, new SchemaOpenHelper.AddColumnOp("METADATA", "DFP_TAGS", "TEXT"));
    }
}

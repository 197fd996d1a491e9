/*
 * Adds a TEXT column DFP_TAGS to METADATA. An SQLiteException from the ALTER is discarded by
 * executeColumn.
 */
package app.db.migration;

import org.greenrobot.greendao.database.Database;

public class MetadataDfpTagsMigration extends MigrationStep {
    public void migrate(Database db, SchemaOpenHelper helper) {
        helper.executeColumn(db, new SchemaOpenHelper.AddColumnOp("METADATA", "DFP_TAGS", "TEXT"));
    }
}

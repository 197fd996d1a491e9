/*
 * Adds a TEXT column DFP_TAGS to NEWS. If the ALTER raises an SQLiteException, executeColumn
 * ignores it.
 */
package app.db.migration;

import org.greenrobot.greendao.database.Database;

public class NewsDfpTagsMigration extends MigrationStep {
    public void migrate(Database db, SchemaOpenHelper helper) {
        helper.executeColumn(db, new SchemaOpenHelper.AddColumnOp("NEWS", "DFP_TAGS", "TEXT"));
    }
}

/*
 * Adds an INTEGER IMAGE_FOR_REPRESENTATION column to the NEWS table through the helper's
 * AddColumnOp.
 */
package app.db.migration;

import org.greenrobot.greendao.database.Database;

public class RepresentationImageMigration extends MigrationStep{
    public void migrate(Database db, SchemaOpenHelper helper) {
        helper.executeColumn(db, new SchemaOpenHelper.AddColumnOp("NEWS", "IMAGE_FOR_REPRESENTATION", "INTEGER"));
    }
}

package app.db.migration;

import m.c.a.a.a_2;

public class RepresentationImageMigration extends MigrationStep{
    /**
     * Only adds the NEWS column; no existing row is given a value here.
     */
    public void migrate(a_2 db, SchemaOpenHelper helper) {
        helper.executeColumn(db, new SchemaOpenHelper.AddColumnOp("NEWS", "IMAGE_FOR_REPRESENTATION", "INTEGER"));
    }
}

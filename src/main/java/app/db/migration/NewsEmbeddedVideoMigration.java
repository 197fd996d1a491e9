package app.db.migration;

import m.c.a.a.a_2;

public class NewsEmbeddedVideoMigration extends MigrationStep {
    public void migrate(a_2 db, SchemaOpenHelper helper) {
        // Adds NEWS.EMBEDDED_VIDEO_URL; a duplicate column is ignored rather than failing the
        // upgrade.
        helper.executeColumn(db, new SchemaOpenHelper.AddColumnOp("NEWS", "EMBEDDED_VIDEO_URL", "TEXT"));
    }
}

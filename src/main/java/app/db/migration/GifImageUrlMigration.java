package app.db.migration;

import m.c.a.a.a_2;

public class GifImageUrlMigration extends MigrationStep {
    public void migrate(a_2 db, SchemaOpenHelper helper) {
        // Adds the same GIF_IMAGE_URL TEXT column to three tables; each add runs regardless of the
        // others.
        helper.executeColumn(db, new SchemaOpenHelper.AddColumnOp("METADATA", "GIF_IMAGE_URL", "TEXT"));
        helper.executeColumn(db, new SchemaOpenHelper.AddColumnOp("NEWS", "GIF_IMAGE_URL", "TEXT"));
        helper.executeColumn(db, new SchemaOpenHelper.AddColumnOp("CUSTOM_CARD", "GIF_IMAGE_URL", "TEXT"));
    }
}

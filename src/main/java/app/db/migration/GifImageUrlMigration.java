/*
 * Adds a TEXT column GIF_IMAGE_URL to each of METADATA, NEWS and CUSTOM_CARD. Each add is a
 * separate call, so an SQLiteException on one table doesn't stop the others.
 */
package app.db.migration;

import org.greenrobot.greendao.database.Database;

public class GifImageUrlMigration extends MigrationStep {
    public void migrate(Database db, SchemaOpenHelper helper) {
        helper.executeColumn(db, new SchemaOpenHelper.AddColumnOp("METADATA", "GIF_IMAGE_URL", "TEXT"));
        helper.executeColumn(db, new SchemaOpenHelper.AddColumnOp("NEWS", "GIF_IMAGE_URL", "TEXT"));
        helper.executeColumn(db, new SchemaOpenHelper.AddColumnOp("CUSTOM_CARD", "GIF_IMAGE_URL", "TEXT"));
    }
}

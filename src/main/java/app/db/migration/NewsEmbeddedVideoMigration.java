/*
 * Adds a TEXT column EMBEDDED_VIDEO_URL to NEWS. executeColumn discards an SQLiteException such as
 * a duplicate column.
 */
package app.db.migration;

import org.greenrobot.greendao.database.Database;

public class NewsEmbeddedVideoMigration extends MigrationStep {
    public void migrate(Database db, SchemaOpenHelper helper) {
        helper.executeColumn(db, new SchemaOpenHelper.AddColumnOp("NEWS", "EMBEDDED_VIDEO_URL", "TEXT"));
    }
}

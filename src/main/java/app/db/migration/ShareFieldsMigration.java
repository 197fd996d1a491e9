/*
 * Adds TRACKERS to NEWS and SHARE_EVENT_NAME, DYNAMIC_CLICK_HEIGHT, SHARE_IMAGE_URL and SHARE_TEXT
 * to CUSTOM_CARD, all as TEXT. Each ALTER is separate, and an SQLiteException from one is ignored.
 */
package app.db.migration;

import org.greenrobot.greendao.database.Database;

public class ShareFieldsMigration extends MigrationStep {
    public void migrate(Database db, SchemaOpenHelper helper) {
        helper.executeColumn(db, new SchemaOpenHelper.AddColumnOp("NEWS", "TRACKERS", "TEXT"));
        helper.executeColumn(db, new SchemaOpenHelper.AddColumnOp("CUSTOM_CARD", "SHARE_EVENT_NAME", "TEXT"));
        helper.executeColumn(db, new SchemaOpenHelper.AddColumnOp("CUSTOM_CARD", "DYNAMIC_CLICK_HEIGHT", "TEXT"));
        helper.executeColumn(db, new SchemaOpenHelper.AddColumnOp("CUSTOM_CARD", "SHARE_IMAGE_URL", "TEXT"));
        helper.executeColumn(db, new SchemaOpenHelper.AddColumnOp("CUSTOM_CARD", "SHARE_TEXT", "TEXT"));
    }
}

/*
 * Drops six tables if they exist and adds LIKE_DETAILS, BOOKMARK_DETAILS and LIKE_COUNT as INTEGER
 * columns on METADATA. It then sets SYNCED to 0 on every NEWS_LIKED and BOOKMARK row.
 */
package app.db.migration;

import org.greenrobot.greendao.database.Database;

public class LikeBookmarkSyncMigration extends MigrationStep {
    public void migrate(Database db, SchemaOpenHelper helper) {
        helper.dropTable(db, "DEVICE_CONTACT");
        helper.dropTable(db, "FACEBOOK_USER");
        helper.dropTable(db, "NEWS_TOSSED");
        helper.dropTable(db, "TOSS_RECEIVED");
        helper.dropTable(db, "TOSS_SEEN");
        helper.dropTable(db, "FOLLOW_SYNC");

        helper.executeColumn(db, new SchemaOpenHelper.AddColumnOp("METADATA", "LIKE_DETAILS", "INTEGER"));
        helper.executeColumn(db, new SchemaOpenHelper.AddColumnOp("METADATA", "BOOKMARK_DETAILS", "INTEGER"));
        helper.executeColumn(db, new SchemaOpenHelper.AddColumnOp("METADATA", "LIKE_COUNT", "INTEGER"));

        // These UPDATEs are not wrapped like the column adds, so if NEWS_LIKED or BOOKMARK is
        // missing, execSQL throws out of migrate.
        db.execSQL("UPDATE \"NEWS_LIKED\" SET \"SYNCED\" = 0");
        db.execSQL("UPDATE \"BOOKMARK\" SET \"SYNCED\" = 0");
    }
}

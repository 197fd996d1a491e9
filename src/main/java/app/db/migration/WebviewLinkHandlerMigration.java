/*
 * Adds the same TEXT column WEBVIEW_LINK_HANDLER to NEWS, METADATA and CUSTOM_CARD with one ALTER
 * per table, so an SQLiteException on one table doesn't block the other two.
 */
package app.db.migration;

import org.greenrobot.greendao.database.Database;

public class WebviewLinkHandlerMigration extends MigrationStep {
    public void migrate(Database db, SchemaOpenHelper helper) {
        helper.executeColumn(db, new SchemaOpenHelper.AddColumnOp("NEWS", "WEBVIEW_LINK_HANDLER", "TEXT"));
        helper.executeColumn(db, new SchemaOpenHelper.AddColumnOp("METADATA", "WEBVIEW_LINK_HANDLER", "TEXT"));
        helper.executeColumn(db, new SchemaOpenHelper.AddColumnOp("CUSTOM_CARD", "WEBVIEW_LINK_HANDLER", "TEXT"));
    }
}

package app.db.migration;

import m.c.a.a.a_2;

public class WebviewLinkHandlerMigration extends MigrationStep {
    /**
     * Adds a column of the same name to NEWS, METADATA and CUSTOM_CARD. Each add is attempted
     * regardless of the others.
     */
    public void migrate(a_2 db, SchemaOpenHelper helper) {
        helper.executeColumn(db, new SchemaOpenHelper.AddColumnOp("NEWS", "WEBVIEW_LINK_HANDLER", "TEXT"));
        helper.executeColumn(db, new SchemaOpenHelper.AddColumnOp("METADATA", "WEBVIEW_LINK_HANDLER", "TEXT"));
        helper.executeColumn(db, new SchemaOpenHelper.AddColumnOp("CUSTOM_CARD", "WEBVIEW_LINK_HANDLER", "TEXT"));
    }
}

package app.db.migration;

import m.c.a.a.a_2;

public class WebviewConsumeTouchesMigration extends MigrationStep {
    public void migrate(a_2 db, SchemaOpenHelper helper) {
        // Adds CUSTOM_CARD.WEBVIEW_CONSUME_TOUCHES as INTEGER; an existing column is silently
        // kept.
        helper.executeColumn(db, new SchemaOpenHelper.AddColumnOp("CUSTOM_CARD", "WEBVIEW_CONSUME_TOUCHES", "INTEGER"));
    }
}

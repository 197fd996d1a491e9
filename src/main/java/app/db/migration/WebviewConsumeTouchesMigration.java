/*
 * Adds an INTEGER column WEBVIEW_CONSUME_TOUCHES to CUSTOM_CARD. An SQLiteException from the ALTER
 * is discarded by executeColumn.
 */
package app.db.migration;

import org.greenrobot.greendao.database.Database;

public class WebviewConsumeTouchesMigration extends MigrationStep {
    public void migrate(Database db, SchemaOpenHelper helper) {
        helper.executeColumn(db, new SchemaOpenHelper.AddColumnOp("CUSTOM_CARD", "WEBVIEW_CONSUME_TOUCHES", "INTEGER"));
    }
}

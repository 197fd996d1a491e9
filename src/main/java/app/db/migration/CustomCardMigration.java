/*
 * Adds two INTEGER columns, WEBVIEW_CONSUME_VERTICAL_TOUCHES and then
 * WEBVIEW_CONSUME_HORIZONTAL_TOUCHES, to the CUSTOM_CARD table by passing each one as its own
 * AddColumnOp to the helper's executeColumn.
 */
package app.db.migration;

import org.greenrobot.greendao.database.Database;

public class CustomCardMigration extends MigrationStep {

    @Override public void migrate(Database sqLiteDatabase, SchemaOpenHelper schemaOpenHelper) {

        schemaOpenHelper.executeColumn( 
                sqLiteDatabase, 
                new SchemaOpenHelper.AddColumnOp(
                        "CUSTOM_CARD", "WEBVIEW_CONSUME_VERTICAL_TOUCHES", "INTEGER"
                )
        );
        schemaOpenHelper.executeColumn( 
                sqLiteDatabase, 
                new SchemaOpenHelper.AddColumnOp(
                        "CUSTOM_CARD", "WEBVIEW_CONSUME_HORIZONTAL_TOUCHES", "INTEGER"
                )
        );
    }
}

package app.db.migration;

import m.c.a.a.a_2;

/**
 * Adds two INTEGER columns to CUSTOM_CARD, each through its own AddColumnOp. Neither column is
 * given a default value.
 */
public class CustomCardMigration extends MigrationStep {

    @Override public void migrate(a_2 sqLiteDatabase, SchemaOpenHelper schemaOpenHelper) {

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

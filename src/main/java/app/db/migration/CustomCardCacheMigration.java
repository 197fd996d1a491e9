/*
 * Adds IS_TO_BE_CACHED (INTEGER) and CACHED_FILE_NAME (TEXT) to CUSTOM_CARD. executeColumn
 * discards any SQLiteException, so a column that already exists is skipped.
 */
package app.db.migration;

import org.greenrobot.greendao.database.Database;

public class CustomCardCacheMigration extends MigrationStep {
    public void migrate(Database db, SchemaOpenHelper helper) {
        helper.executeColumn(db, new SchemaOpenHelper.AddColumnOp("CUSTOM_CARD", "IS_TO_BE_CACHED", "INTEGER"));
        helper.executeColumn(db, new SchemaOpenHelper.AddColumnOp("CUSTOM_CARD", "CACHED_FILE_NAME", "TEXT"));
    }
}

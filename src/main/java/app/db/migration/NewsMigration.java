/*
 * Adds TRENDING_LABEL_LINK, BYLINE1 and BYLINE2 as TEXT and CTA_SHOW_SPONSORED as INTEGER to NEWS,
 * plus READ_OVERRIDE as INTEGER to CUSTOM_CARD. Each add is independent and ignores an
 * SQLiteException.
 */
package app.db.migration;

import org.greenrobot.greendao.database.Database;

public class NewsMigration extends MigrationStep {
    public void migrate(Database db, SchemaOpenHelper helper) {
        helper.executeColumn(db, new SchemaOpenHelper.AddColumnOp("NEWS", "TRENDING_LABEL_LINK", "TEXT"));
        helper.executeColumn(db, new SchemaOpenHelper.AddColumnOp("NEWS", "BYLINE1", "TEXT"));
        helper.executeColumn(db, new SchemaOpenHelper.AddColumnOp("NEWS", "BYLINE2", "TEXT"));
        helper.executeColumn(db, new SchemaOpenHelper.AddColumnOp("NEWS", "CTA_SHOW_SPONSORED", "INTEGER"));
        helper.executeColumn(db, new SchemaOpenHelper.AddColumnOp("CUSTOM_CARD", "READ_OVERRIDE", "INTEGER"));
    }
}

/*
 * Adds a TEXT column CAMPAIGN to CUSTOM_CARD. If the ALTER raises an SQLiteException,
 * executeColumn discards it.
 */
package app.db.migration;

import org.greenrobot.greendao.database.Database;

public class CustomCardCampaignMigration extends MigrationStep {
    public void migrate(Database db, SchemaOpenHelper helper) {
        helper.executeColumn(db, new SchemaOpenHelper.AddColumnOp("CUSTOM_CARD", "CAMPAIGN", "TEXT"));
    }
}

package app.db.migration;

import m.c.a.a.a_2;

public class CustomCardCampaignMigration extends MigrationStep {
    public void migrate(a_2 db, SchemaOpenHelper helper) {
        // Adds CUSTOM_CARD.CAMPAIGN and is ignored without error when the column is already
        // present.
        helper.executeColumn(db, new SchemaOpenHelper.AddColumnOp("CUSTOM_CARD", "CAMPAIGN", "TEXT"));
    }
}

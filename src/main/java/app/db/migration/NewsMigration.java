package app.db.migration;

import m.c.a.a.a_2;

public class NewsMigration extends MigrationStep {
    /**
     * Adds four NEWS columns plus CUSTOM_CARD.READ_OVERRIDE. Each add is independent and silently
     * skipped when the column exists.
     */
    public void migrate(a_2 db, SchemaOpenHelper helper) {
        helper.executeColumn(db, new SchemaOpenHelper.AddColumnOp("NEWS", "TRENDING_LABEL_LINK", "TEXT"));
        helper.executeColumn(db, new SchemaOpenHelper.AddColumnOp("NEWS", "BYLINE1", "TEXT"));
        helper.executeColumn(db, new SchemaOpenHelper.AddColumnOp("NEWS", "BYLINE2", "TEXT"));
        helper.executeColumn(db, new SchemaOpenHelper.AddColumnOp("NEWS", "CTA_SHOW_SPONSORED", "INTEGER"));
        helper.executeColumn(db, new SchemaOpenHelper.AddColumnOp("CUSTOM_CARD", "READ_OVERRIDE", "INTEGER"));
    }
}

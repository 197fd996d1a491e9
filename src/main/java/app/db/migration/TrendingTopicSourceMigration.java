package app.db.migration;

import m.c.a.a.a_2;

public class TrendingTopicSourceMigration extends MigrationStep {
    public void migrate(a_2 db, SchemaOpenHelper helper) {
        // Adds TRENDING_TOPIC.SOURCE and does nothing if the column already exists.
        helper.executeColumn(db, new SchemaOpenHelper.AddColumnOp("TRENDING_TOPIC", "SOURCE", "TEXT"));
    }
}

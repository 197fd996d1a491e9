package app.db.migration;

import m.c.a.a.a_2;

public class TrendingTopicNightImageMigration extends MigrationStep {
    public void migrate(a_2 db, SchemaOpenHelper helper) {
        // Adds TRENDING_TOPIC.NIGHT_IMAGE_URL. Its values are lost when FeedIdMigration rebuilds
        // the table.
        helper.executeColumn(db, new SchemaOpenHelper.AddColumnOp("TRENDING_TOPIC", "NIGHT_IMAGE_URL", "TEXT"));
    }
}

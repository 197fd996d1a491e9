package app.db.migration;

import m.c.a.a.a_2;

public class TrendingTopicImageMigration extends MigrationStep {
    public void migrate(a_2 db, SchemaOpenHelper helper) {
        // Adds TRENDING_TOPIC.IMAGE_URL; FeedIdMigration later copies this column when rebuilding
        // the table.
        helper.executeColumn(db, new SchemaOpenHelper.AddColumnOp("TRENDING_TOPIC", "IMAGE_URL", "TEXT"));
    }
}

/*
 * Adds a TEXT column IMAGE_URL to TRENDING_TOPIC. If the ALTER raises an SQLiteException,
 * executeColumn discards it.
 */
package app.db.migration;

import org.greenrobot.greendao.database.Database;

public class TrendingTopicImageMigration extends MigrationStep {
    public void migrate(Database db, SchemaOpenHelper helper) {
        helper.executeColumn(db, new SchemaOpenHelper.AddColumnOp("TRENDING_TOPIC", "IMAGE_URL", "TEXT"));
    }
}

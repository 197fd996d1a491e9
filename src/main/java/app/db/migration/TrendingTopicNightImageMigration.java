/*
 * Adds a TEXT column NIGHT_IMAGE_URL to TRENDING_TOPIC. executeColumn ignores an SQLiteException
 * such as a duplicate column.
 */
package app.db.migration;

import org.greenrobot.greendao.database.Database;

public class TrendingTopicNightImageMigration extends MigrationStep {
    public void migrate(Database db, SchemaOpenHelper helper) {
        helper.executeColumn(db, new SchemaOpenHelper.AddColumnOp("TRENDING_TOPIC", "NIGHT_IMAGE_URL", "TEXT"));
    }
}

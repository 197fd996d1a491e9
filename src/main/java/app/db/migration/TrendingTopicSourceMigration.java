/*
 * Adds a TEXT column SOURCE to TRENDING_TOPIC. executeColumn ignores an SQLiteException, so a
 * rerun changes nothing.
 */
package app.db.migration;

import org.greenrobot.greendao.database.Database;

public class TrendingTopicSourceMigration extends MigrationStep {
    public void migrate(Database db, SchemaOpenHelper helper) {
        helper.executeColumn(db, new SchemaOpenHelper.AddColumnOp("TRENDING_TOPIC", "SOURCE", "TEXT"));
    }
}

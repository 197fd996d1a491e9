package app.db.migration;

import org.greenrobot.greendao.database.Database;

/**
 * One schema step, run by SchemaOpenHelper through migrate. Most subclasses override migrate
 * itself; a step that only creates tables overrides createTables instead.
 */
public abstract class MigrationStep {

    public void migrate(Database db, SchemaOpenHelper helper) {
        createTables(db, helper);
    }

    public void createTables(Database db, SchemaOpenHelper helper) {
    }
}

/*
 * Sets RELEVANCY to UNKNOWN on every RELEVANCY_TAG row whose RELEVANCY is YELLOW and whose
 * SYNC_TIME is NULL or 0, in one UPDATE; YELLOW rows with any other SYNC_TIME are left unchanged.
 */
package app.db.migration;

import org.greenrobot.greendao.database.Database;

public class RelevancyTagMigration extends MigrationStep {

    @Override public void migrate(Database sqLiteDatabase,
            SchemaOpenHelper schemaOpenHelper) {
        resetYellowRelevancy(sqLiteDatabase);
    }

    private void resetYellowRelevancy(Database sqLiteDatabase) {
        sqLiteDatabase.execSQL("UPDATE RELEVANCY_TAG SET RELEVANCY = \"UNKNOWN\" WHERE RELEVANCY = \"YELLOW\" AND " +
                "(SYNC_TIME IS NULL OR SYNC_TIME = 0)");
    }

}

package app.db.migration;

import m.c.a.a.a_2;

public class RelevancyTagMigration extends MigrationStep {

    @Override public void migrate(a_2 sqLiteDatabase,
            SchemaOpenHelper schemaOpenHelper) {
        resetYellowRelevancy(sqLiteDatabase);
    }

    /**
     * Only YELLOW rows that were never synced (SYNC_TIME null or 0) become UNKNOWN. Synced rows
     * keep YELLOW.
     */
    private void resetYellowRelevancy(a_2 sqLiteDatabase) {
        sqLiteDatabase.b("UPDATE RELEVANCY_TAG SET RELEVANCY = \"UNKNOWN\" WHERE RELEVANCY = \"YELLOW\" AND " +
                "(SYNC_TIME IS NULL OR SYNC_TIME = 0)");
    }

}

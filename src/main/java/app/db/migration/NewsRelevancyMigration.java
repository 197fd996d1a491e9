/*
 * Rebuilds NEWS_RELEVANCY so that each (HASH_ID, TAG_ID) pair appears once and a unique index can
 * enforce that. RebuildStepBase fixes the sequence of steps. It creates TEMP_MIGRATE, copies
 * grouped rows from NEWS_RELEVANCY into it, hands the old table and the copy to the helper's
 * dropTable and renameTable, and then adds the index. migrate runs that sequence through
 * NewsRelevancyRebuild.
 */
package app.db.migration;

import android.util.Pair;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.greendao.database.Database;

public class NewsRelevancyMigration extends MigrationStep {

    @Override
    public void migrate(Database database, SchemaOpenHelper schemaOpenHelper) {
        new NewsRelevancyRebuild().migrate(database, schemaOpenHelper);
    }

    static class NewsRelevancyRebuild extends RebuildStepBase {

        /**
         * The unique index on (HASH_ID, TAG_ID) is created last, on the renamed table; it would
         * fail if duplicate pairs were present, which the GROUP BY in copyData prevents for the
         * rows it copies.
         */
        @Override
        public void createIndexes(Database sqLiteDatabase, SchemaOpenHelper schemaOpenHelper) {
            sqLiteDatabase.execSQL(
                    new StringBuilder().append("CREATE " +
                            "UNIQUE INDEX "+"IF NOT EXISTS " +
                            "IDX_NEWS_RELEVANCY_HASH_ID_TAG_ID ON " +
                            "\"NEWS_RELEVANCY\" (\"HASH_ID\",\"TAG_ID\");").toString()
            );
        }

        /**
         * HASH_ID, RANK and TAG_ID are NOT NULL, so a source row with NULL in any of them makes
         * the whole INSERT in copyData fail; _id, as INTEGER PRIMARY KEY, takes a new rowid for
         * each NULL inserted.
         */
        @Override
        public void createTempTable(Database sqLiteDatabase, SchemaOpenHelper schemaOpenHelper) {
            String constraint = "";
            sqLiteDatabase.execSQL(
                    "CREATE TABLE " + constraint +"\""+"TEMP_MIGRATE"+ "\" (" +
                            "\"_id\" INTEGER PRIMARY KEY ," +
                            "\"HASH_ID\" TEXT NOT NULL ," +
                            "\"RANK\" INTEGER NOT NULL ," +
                            "\"TAG_ID\" INTEGER NOT NULL );"); 
        }

        @Override
        public void replaceTable(Database sqLiteDatabase, SchemaOpenHelper schemaOpenHelper) {
            schemaOpenHelper.dropTable(sqLiteDatabase, "NEWS_RELEVANCY");
            schemaOpenHelper.renameTable(sqLiteDatabase, "TEMP_MIGRATE", "NEWS_RELEVANCY");

        }
        @Override
        public void copyData(Database sqLiteDatabase, SchemaOpenHelper schemaOpenHelper) {

            // GROUP BY keeps one row per (HASH_ID, TAG_ID) so the unique index on it can be created
            List<Pair<String, String>> list = Arrays.asList(

                    Pair.create("\"_id\"", "NULL"),
                            Pair.create("\"HASH_ID\"", "\"HASH_ID\""),
                            Pair.create("\"RANK\"", "\"RANK\""),
                            Pair.create("\"TAG_ID\"", "\"TAG_ID\"")


            );

            // Joins the pairs with commas, giving cols ' ("_id", "HASH_ID", "RANK", "TAG_ID") '
            // and inses ' NULL, "HASH_ID", "RANK", "TAG_ID" '.
            StringBuilder cols = new StringBuilder();
            cols.append(" (");
            StringBuilder inses = new StringBuilder();
            inses.append(" ");
            for(int i = 0, l=list.size(); i<l; i++){
                if (i>0){
                    cols.append(", ");
                    inses.append(", ");
                }
                cols.append(list.get(i).first);
                inses.append(list.get(i).second);
            }
            cols.append(") ");
            inses.append(" ");
            // GROUP BY keeps one row per (HASH_ID, TAG_ID), taking RANK from one of its rows. The
            // NULL for _id is the same in every row, so it never keeps rows apart. Any exception is
            // discarded, and migrate goes on to replaceTable whether or not rows were copied.
            try {
                sqLiteDatabase.execSQL("INSERT INTO \"TEMP_MIGRATE\" " +cols.toString() +" SELECT DISTINCT " +inses.toString()+" FROM \"NEWS_RELEVANCY\" GROUP BY \"HASH_ID\", \"TAG_ID\"");
            } catch (Exception e){
            }
        }

    }


    abstract static class RebuildStepBase {

        public abstract void createIndexes(Database sqLiteDatabase, 
                SchemaOpenHelper schemaOpenHelper);

        public abstract void createTempTable(Database sqLiteDatabase, 
                SchemaOpenHelper schemaOpenHelper);

        public abstract void replaceTable(Database sqLiteDatabase, 
                SchemaOpenHelper schemaOpenHelper);
        
        public abstract void copyData(Database sqLiteDatabase, 
                SchemaOpenHelper schemaOpenHelper);
        
        /**
         * The order is required: TEMP_MIGRATE must exist before it is filled, the copy must read
         * NEWS_RELEVANCY before replaceTable drops it, and the unique index can only be built once
         * duplicates are gone and the table has its final name.
         */
        public void migrate(Database sqLiteDatabase, 
                SchemaOpenHelper schemaOpenHelper){
            createTempTable(sqLiteDatabase, schemaOpenHelper);
            copyData(sqLiteDatabase, schemaOpenHelper);
            replaceTable(sqLiteDatabase, schemaOpenHelper);
            createIndexes(sqLiteDatabase, schemaOpenHelper);
        }

    }

}

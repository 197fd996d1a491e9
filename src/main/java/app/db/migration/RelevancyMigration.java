/*
 * Adds two relevancy columns to the NEWS table and creates three tables: RELEVANCY_TAG,
 * RELEVANCY_TAG_OPTION and NEWS_RELEVANCY. Each table is handled by a TableMigration subclass. Its
 * createTable runs the CREATE TABLE with IF NOT EXISTS, then adds each declared column through
 * SchemaOpenHelper, then creates indexes with IF NOT EXISTS. This lets the step run when a table
 * or index is already present. The column lists in each addColumns repeat the CREATE TABLE
 * definitions and must be changed together with them.
 */
package app.db.migration;

import android.util.Pair;

import app.db.migration.SchemaOpenHelper.AddColumnOp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.greendao.database.Database;

public class RelevancyMigration extends MigrationStep {
    /**
     * NEWS columns are added first, then the three tables in turn. TAG_ID columns refer to tags by
     * value only, since no foreign key is declared.
     */
    @Override
    public void createTables(Database db, SchemaOpenHelper migrationHelper) {
        //news table
        migrationHelper.executeColumn(db, new AddColumnOp("NEWS", "RELEVANCY_TAGS", "TEXT"));
        // The column is declared INTEGER because SQLite has no boolean column type.
        migrationHelper.executeColumn(db, new AddColumnOp("NEWS", "RELEVANCY_DISABLED", "INTEGER"));

        RelevancyTagTable relevancyTagTable = new RelevancyTagTable();
        relevancyTagTable.createTable(db, migrationHelper);

        RelevancyTagOptionTable relevancyTagOptionTable = new RelevancyTagOptionTable();
        relevancyTagOptionTable.createTable(db, migrationHelper);

        NewsRelevancyTable newsRelevancyTable = new NewsRelevancyTable();
        newsRelevancyTable.createTable(db, migrationHelper);
    }

    static class RelevancyTagTable extends TableMigration {
        @Override
        protected void createTableSql(Database db, boolean notExists) {
            // notExists adds IF NOT EXISTS, and createTable always passes true.
            db.execSQL("CREATE TABLE " + (notExists? "IF NOT EXISTS " : "") + "\"RELEVANCY_TAG\" (" +
                    "\"_id\" INTEGER PRIMARY KEY ," +
                    "\"TAG\" TEXT NOT NULL ," +
                    "\"LABEL\" TEXT," +
                    "\"QUESTION\" TEXT," +
                    "\"TENANT\" TEXT NOT NULL ," +
                    "\"RELEVANCY\" TEXT," +
                    "\"VERSION\" INTEGER," +
                    "\"SYNC_TIME\" INTEGER," +
                    "\"UPDATE_REQUIRED\" INTEGER," +
                    "\"SYNC_REQUIRED\" INTEGER);");
        }

        @Override
        protected void createIndexes(Database db, boolean notExists) {
            // The unique index allows one row per (TAG, TENANT) pair, so inserting a duplicate
            // pair fails with a constraint error. Creating the index also fails if existing rows
            // already repeat a pair.
            db.execSQL("CREATE UNIQUE INDEX " + (notExists? "IF NOT EXISTS " : "") + "IDX_RELEVANCY_TAG_TAG_TENANT ON \"RELEVANCY_TAG\"" +
                    " (\"TAG\",\"TENANT\");");
        }

        @Override
        protected void addColumns(Database db, SchemaOpenHelper migrationHelper) {
            List<AddColumnOp> addColumnOps = new ArrayList<>();
            // Mirrors every column of the CREATE TABLE except _id. Each pair becomes one
            // AddColumnOp on RELEVANCY_TAG, and all are passed to the helper as one list.
            List<Pair<String,String>> colNameTypePairs = Arrays.asList(
                    Pair.create("TAG", "TEXT NOT NULL"),
                    Pair.create("LABEL", "TEXT"),
                    Pair.create("QUESTION", "TEXT"),
                    Pair.create("TENANT", "TEXT NOT NULL"),
                    Pair.create("RELEVANCY", "TEXT"),
                    Pair.create("VERSION", "INTEGER"),
                    Pair.create("SYNC_TIME", "INTEGER"),
                    Pair.create("UPDATE_REQUIRED", "INTEGER"),
                    Pair.create("SYNC_REQUIRED", "INTEGER")
            );

            for(Pair<String, String> colNameType: colNameTypePairs) {
                addColumnOps.add(new AddColumnOp("RELEVANCY_TAG", colNameType.first, colNameType.second));
            }

            migrationHelper.addColumns(db, addColumnOps);
        }
    }

    static class RelevancyTagOptionTable extends TableMigration {
        @Override
        protected void createTableSql(Database db, boolean notExists) {
            db.execSQL("CREATE TABLE " + (notExists? "IF NOT EXISTS " : "") + "\"RELEVANCY_TAG_OPTION\" (" +
                    "\"_id\" INTEGER PRIMARY KEY ," +
                    "\"TYPE\" TEXT," +
                    "\"MESSAGE\" TEXT," +
                    "\"LABEL\" TEXT," +
                    "\"DISABLED\" INTEGER," +
                    "\"TAG_ID\" INTEGER NOT NULL );");
        }

        /**
         * The empty body still lets createTable call this step unconditionally for every table.
         */
        @Override
        protected void createIndexes(Database db, boolean notExists) {
            //no indexes
        }

        @Override
        protected void addColumns(Database db, SchemaOpenHelper migrationHelper) {
            List<AddColumnOp> addColumnOps = new ArrayList<>();
            // Must match the RELEVANCY_TAG_OPTION definition above, column for column, apart from
            // _id.
            List<Pair<String,String>> colNameTypePairs = Arrays.asList(
                    Pair.create("TYPE", "TEXT"),
                    Pair.create("MESSAGE", "TEXT"),
                    Pair.create("LABEL", "TEXT"),
                    Pair.create("DISABLED", "INTEGER"),
                    Pair.create("TAG_ID", "INTEGER NOT NULL")
            );

            for(Pair<String, String> colNameType: colNameTypePairs) {
                addColumnOps.add(new AddColumnOp("RELEVANCY_TAG_OPTION", colNameType.first, colNameType.second));
            }

            migrationHelper.addColumns(db, addColumnOps);
        }
    }

    static class NewsRelevancyTable extends TableMigration {
        @Override
        protected void createTableSql(Database db, boolean notExists) {
            // HASH_ID, RANK and TAG_ID are all NOT NULL, so every inserted row must supply all
            // three.
            db.execSQL("CREATE TABLE " + (notExists? "IF NOT EXISTS " : "") + "\"NEWS_RELEVANCY\" (" +
                    "\"_id\" INTEGER PRIMARY KEY ," +
                    "\"HASH_ID\" TEXT NOT NULL ," +
                    "\"RANK\" INTEGER NOT NULL ," +
                    "\"TAG_ID\" INTEGER NOT NULL );");
        }

        @Override
        protected void createIndexes(Database db, boolean notExists) {
            //no indexes
        }

        @Override
        protected void addColumns(Database db, SchemaOpenHelper migrationHelper) {
            List<AddColumnOp> addColumnOps = new ArrayList<>();

            List<Pair<String,String>> colNameTypePairs = Arrays.asList(
                    Pair.create("HASH_ID", "TEXT NOT NULL"),
                    Pair.create("RANK", "INTEGER NOT NULL"),
                    Pair.create("TAG_ID", "INTEGER NOT NULL")
            );

            for(Pair<String, String> colNameType: colNameTypePairs) {
                addColumnOps.add(new AddColumnOp("NEWS_RELEVANCY", colNameType.first, colNameType.second));
            }

            migrationHelper.addColumns(db, addColumnOps);
        }
    }

    /**
     * createTable fixes the order: the table must exist before columns are added, and columns must
     * exist before any index over them, or the index statement fails.
     */
    private static abstract class TableMigration {
        public void createTable(Database db, SchemaOpenHelper migrationHelper) {
            createTableSql(db, true);
            addColumns(db, migrationHelper);
            createIndexes(db, true);
        }
        protected abstract void createTableSql(Database db, boolean notExists);
        protected abstract void addColumns(Database db, SchemaOpenHelper migrationHelper);
        protected abstract void createIndexes(Database db, boolean notExists);
    }
}

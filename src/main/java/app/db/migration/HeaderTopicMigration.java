/*
 * Brings HEADER_TOPIC to one schema whether the table is absent or present with fewer columns.
 * migrate hands off to HeaderTopicSchema, whose inherited apply creates the table if absent, tries
 * to add every column, then creates the indexes if absent. On a fresh table each add fails as a
 * duplicate and is ignored. On an older table only the missing columns get added.
 */
package app.db.migration;

import android.util.Pair;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.greendao.database.Database;

public class HeaderTopicMigration extends MigrationStep {
    public void migrate(Database db, SchemaOpenHelper helper) {
        new HeaderTopicSchema().apply(db, helper);
    }

    private static abstract class HeaderTopicMigrationBase {
        /**
         * The table must exist before the ALTERs, and the columns before the indexes that name
         * them. Passing true makes both CREATE steps no-ops when the objects are already present.
         */
        public void apply(Database db, SchemaOpenHelper helper) {
            createTable(db, true);
            addColumns(db, helper);
            createIndexes(db, true);
        }

        protected abstract void createTable(Database db, boolean ifNotExists);

        protected abstract void addColumns(Database db, SchemaOpenHelper helper);

        protected abstract void createIndexes(Database db, boolean ifNotExists);
    }

    static class HeaderTopicSchema extends HeaderTopicMigrationBase {
        @Override
        protected void createIndexes(Database db, boolean ifNotExists) {
            // true from apply yields "IF NOT EXISTS ", so existing indexes are left alone.
            String constraint = ifNotExists ? "IF NOT EXISTS " : "";
            db.execSQL("CREATE INDEX " + constraint + "IDX_HEADER_TOPIC_PRIORITY ON \"HEADER_TOPIC\" (\"PRIORITY\");");
            db.execSQL("CREATE INDEX " + constraint + "IDX_HEADER_TOPIC_TENANT ON \"HEADER_TOPIC\" (\"TENANT\");");
            db.execSQL("CREATE INDEX " + constraint + "IDX_HEADER_TOPIC_REGION ON \"HEADER_TOPIC\" (\"REGION\");");
            db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_HEADER_TOPIC_TAG_TENANT_REGION ON \"HEADER_TOPIC\" (\"TAG\",\"TENANT\",\"REGION\");");
        }

        @Override
        protected void createTable(Database db, boolean ifNotExists) {
            String constraint = ifNotExists ? "IF NOT EXISTS " : "";
            db.execSQL("CREATE TABLE " + constraint + "\"HEADER_TOPIC\" (" +
                    "\"_id\" INTEGER PRIMARY KEY ," +
                    "\"TAG\" TEXT NOT NULL ," +
                    "\"LABEL\" TEXT," +
                    "\"TYPE\" TEXT," +
                    "\"PRIORITY\" INTEGER," +
                    "\"TENANT\" TEXT," +
                    "\"REGION\" TEXT," +
                    "\"IMAGE_URL\" TEXT," +
                    "\"NIGHT_IMAGE_URL\" TEXT);");
        }

        @Override
        protected void addColumns(Database db, SchemaOpenHelper helper) {
            // Mirrors the eight columns after _id in createTable. A TAG added here by ALTER is
            // plain TEXT, without the NOT NULL that CREATE gives it.
            List<Pair<String, String>> data = Arrays.asList(
                    Pair.create("TAG", "TEXT"),
                    Pair.create("LABEL", "TEXT"),
                    Pair.create("TYPE", "TEXT"),
                    Pair.create("PRIORITY", "INTEGER"),
                    Pair.create("TENANT", "TEXT"),
                    Pair.create("REGION", "TEXT"),
                    Pair.create("IMAGE_URL", "TEXT"),
                    Pair.create("NIGHT_IMAGE_URL", "TEXT")
            );

            List<SchemaOpenHelper.AddColumnOp> ops = new ArrayList<>();
            for (Pair<String, String> column : data)
                ops.add(new SchemaOpenHelper.AddColumnOp("HEADER_TOPIC", column.first, column.second));
            // Each op goes through executeColumn, so duplicate-column errors are swallowed and
            // later ops still run.
            helper.addColumns(db, ops);
        }
    }
}

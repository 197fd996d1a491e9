/*
 * Opens the greenDAO database and upgrades an existing file to the current schema. onUpgrade picks
 * a path by oldVersion: below 6 it drops and recreates every table; otherwise it runs each
 * numbered step whose number exceeds oldVersion, oldest first. Steps call back into this helper's
 * SQL builders, chiefly executeColumn, which swallows SQLiteException so that an existing column
 * doesn't abort the upgrade. onDowngrade wipes and recreates every table.
 */
package app.db.migration;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.jalritor.app.database.dao.DaoMaster;
import com.jalritor.app.utils.CrashLogger;
import com.jalritor.app.utils.ObjectUtils;

import app.prefs.AppPreferences;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;

import java.util.List;

public class SchemaOpenHelper extends DaoMaster.DevOpenHelper {
    private Context context;
    private AppPreferences provider;

    public SchemaOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, AppPreferences provider) {
        super(context, name, factory);
        this.context = context;
        this.provider = provider;
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        CrashLogger.logInfo("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion);
        // Below 6 no data is kept: every table is dropped (true means IF EXISTS) and recreated
        // empty.
        if (oldVersion < 6) {
            DaoMaster.dropAllTables(db, true);
            // recreate all tables
            onCreate(db);
        } else {
            // These are independent ifs, not else-ifs, so oldVersion 40 runs the seventeen steps
            // for 41 through 57 in order. newVersion is only logged.
            if (oldVersion < 17) {
                dropTable(db, "CONTACT_HASH");
                dropTable(db, "TOSS_RECEIVE");
                dropTable(db, "TOSS_SEEN");
            }

            if (oldVersion < 26) new SchemaCreator().createAll(db, this);
            if (oldVersion < 27) new NewsMigration().migrate(db, this);
            if (oldVersion < 28) new NewsEmbeddedVideoMigration().migrate(db, this);
            if (oldVersion < 29) new CustomCardCacheMigration().migrate(db, this);
            if (oldVersion < 30) new FollowSyncTimeMigration().migrate(db, this);
            if (oldVersion < 31) new CustomCardTrackersMigration().migrate(db, this);
            if (oldVersion < 32) new ShareFieldsMigration().migrate(db, this);
            if (oldVersion < 33) new NewsDatabaseUpgrade(true).applyAll(db, this);
            if (oldVersion < 34) new MetadataColumnsMigration().migrate(db, this);
            if (oldVersion < 35) new CustomCardCampaignMigration().migrate(db, this);
            if (oldVersion < 36) new MetadataDfpTagsMigration().migrate(db, this);
            if (oldVersion < 37) new WebviewLinkHandlerMigration().migrate(db, this);
            if (oldVersion < 38) new WebviewConsumeTouchesMigration().migrate(db, this);
            if (oldVersion < 39) new NewsDfpTagsMigration().migrate(db, this);
            if (oldVersion < 40) new TrendingTopicImageMigration().migrate(db, this);
            if (oldVersion < 41) new TrendingTopicNightImageMigration().migrate(db, this);
            if (oldVersion < 42) new FeedIdMigration().migrate(db, this);
            if (oldVersion < 43) new LikeBookmarkSyncMigration().migrate(db, this);
            if (oldVersion < 44) new GifImageUrlMigration().migrate(db, this);
            if (oldVersion < 45) new InitialSchemaMigration().migrate(db, this);
            if (oldVersion < 46) new ExpiryAndCountMigration().migrate(db, this);
            if (oldVersion < 47) new RepresentationImageMigration().migrate(db, this);
            if (oldVersion < 48) new RelevancyMigration().migrate(db, this);
            if (oldVersion < 49) new NewsIndexMigration().migrate(db, this);
            if (oldVersion < 50) new CustomCardMigration().migrate(db, this);
            if (oldVersion < 51) new RelevancyTagMigration().migrate(db, this);

            if (oldVersion < 52) new VideoOpinionMigration().migrate(db, this);
            if (oldVersion < 53) new NewsRelevancyMigration().migrate(db, this);
            if (oldVersion < 54) new HeaderTopicMigration().migrate(db, this);

            if (oldVersion < 55) new TrendingTopicSourceMigration().migrate(db, this);
            if (oldVersion < 56) new CustomCardVideoMigration().migrate(db, this);
            // A new step goes after this one with the next number, so it runs after every older
            // step.
            if (oldVersion < 57) new RelevancyTagPriorityMigration().migrate(db, this);
        }
    }

    /**
     * IF EXISTS turns dropping a missing table into a no-op. The name is quoted as an identifier.
     */
    void dropTable(Database db, String table) {
        db.execSQL("DROP TABLE IF EXISTS \"" + table + "\"");
    }

    void dropIndex(Database db, String index) {
        db.execSQL("DROP INDEX IF EXISTS \"" + index + "\"");
    }

    /**
     * Unlike the drops, this has no IF EXISTS guard: it throws if from is missing or if to already
     * exists.
     */
    void renameTable(Database db, String from, String to) {
        db.execSQL("ALTER TABLE \"" + from + "\" RENAME TO \"" + to + "\"");
    }

    /**
     * One column to add, given as table, column and SQL type, and turned into SQL only by toSql.
     */
    static class AddColumnOp {
        private String table;
        private String column;
        private String type;

        AddColumnOp(String table, String column, String type) {
            this.table = table;
            this.column = column;
            this.type = type;
        }

        /**
         * For example, ("NEWS", "DFP_TAGS", "TEXT") gives ALTER TABLE "NEWS" ADD COLUMN "DFP_TAGS"
         * TEXT. Names are quoted; the type is not.
         */
        public String toSql() {
            return "ALTER TABLE \"" + table + "\" ADD COLUMN \"" + column + "\" " + type;
        }

        @Override
        public String toString() {
            return "Column{" +
                    "table='" + table + '\'' +
                    ", column='" + column + '\'' +
                    ", type='" + type + '\'' +
                    '}';
        }
    }

    /**
     * Only SQLiteException is caught, which covers both a duplicate column on a rerun and a
     * missing table. Other exceptions still propagate.
     */
    void executeColumn(Database db, AddColumnOp column) {
        try {
            db.execSQL(column.toSql());
        } catch (SQLiteException ignored) {
        }
    }

    /**
     * Returns at once when ObjectUtils.isEmpty reports the list empty. Otherwise it runs the ops
     * in list order, and a failed one doesn't stop the rest.
     */
    void addColumns(Database db, List<AddColumnOp> columns) {
        if (ObjectUtils.isEmpty(columns)) return;
        for (AddColumnOp column : columns)
            executeColumn(db, column);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Every downgrade loses all data. dropAllTables takes greenDAO's Database, so the raw
        // SQLiteDatabase is wrapped in StandardDatabase first.
        DaoMaster.dropAllTables(new StandardDatabase(db), true);
        onCreate(db);
    }
}

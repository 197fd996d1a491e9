/*
 * Maps FeedId objects to the FEED_ID table for greenDAO. createTable and dropTable manage the
 * schema. The two bindValues methods write an entity's four values into a prepared statement by
 * position, and readKey and readEntity rebuild keys and entities from cursor columns starting at
 * an offset. After an insert, updateKeyAfterInsert writes the new row id back into the entity, and
 * getKey and hasKey read that id.
 */
package com.jalritor.app.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps FeedId entities to FEED_ID, with one row per FEED_ID, TENANT and REGION.
 */
public class FeedIdDao extends AbstractDao<FeedId, Long> {

    public static final String TABLENAME = "FEED_ID";

    public static class Properties {
        /**
         * Ordinals 0 to 3 are the column positions. bindValues uses ordinal plus one as the bind
         * index, and readEntity uses offset plus ordinal.
         */
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        public final static Property feedId = new Property(1, String.class, "feedId", false, "FEED_ID");
        public final static Property tenant = new Property(2, String.class, "tenant", false, "TENANT");
        public final static Property region = new Property(3, String.class, "region", false, "REGION");
    }


    public FeedIdDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the table and every index get IF NOT EXISTS, so running this on
        // an existing schema does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"FEED_ID\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"FEED_ID\" TEXT NOT NULL ," + // 1: feedId
                "\"TENANT\" TEXT," + // 2: tenant
                "\"REGION\" TEXT);"); // 3: region
        db.execSQL("CREATE INDEX " + constraint + "IDX_FEED_ID_FEED_ID ON \"FEED_ID\"" +
                " (\"FEED_ID\");");
        db.execSQL("CREATE INDEX " + constraint + "IDX_FEED_ID_TENANT ON \"FEED_ID\"" +
                " (\"TENANT\");");
        db.execSQL("CREATE INDEX " + constraint + "IDX_FEED_ID_REGION ON \"FEED_ID\"" +
                " (\"REGION\");");
        // A second row with the same feed id, tenant and region fails the insert. SQLite treats
        // NULLs as distinct, so rows whose tenant or region is NULL may repeat.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_FEED_ID_FEED_ID_TENANT_REGION ON \"FEED_ID\"" +
                " (\"FEED_ID\",\"TENANT\",\"REGION\");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FEED_ID\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FeedId entity) {
        // Statements are reused, and a null value below is skipped rather than bound. Without
        // clearing, a NULL column would inherit the previous entity's value.
        stmt.clearBindings();
 
        // The entity key comes from getFeedId and goes to _id. When it is null, the slot stays
        // unbound and SQLite assigns the row id on insert.
        Long id = entity.getFeedId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // FEED_ID is NOT NULL and is bound without a check, so getName must not return null.
        stmt.bindString(2, entity.getName());
 
        // getTitle feeds TENANT and getUrl feeds REGION. readEntity brings them back through
        // setTitle and setUrl, so a round trip returns each value to the same field.
        String tenant = entity.getTitle();
        if (tenant != null) {
            stmt.bindString(3, tenant);
        }
 
        String region = entity.getUrl();
        if (region != null) {
            stmt.bindString(4, region);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FeedId entity) {
        // The same bindings as the DatabaseStatement overload, for the raw Android statement type.
        // Both overloads must change together.
        stmt.clearBindings();
 
        Long id = entity.getFeedId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindString(2, entity.getName());
 
        String tenant = entity.getTitle();
        if (tenant != null) {
            stmt.bindString(3, tenant);
        }
 
        String region = entity.getUrl();
        if (region != null) {
            stmt.bindString(4, region);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset is where this entity's columns begin in the cursor row; the key is the first
        // of them.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public FeedId readEntity(Cursor cursor, int offset) {
        // Column 1 is read without an isNull check because FEED_ID is NOT NULL. The other columns
        // map SQL NULL to Java null.
        FeedId entity = new FeedId(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // feedId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // tenant
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // region
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, FeedId entity, int offset) {
        // Overwrites every field of an existing entity, key included, using the same column layout
        // as the constructor path.
        entity.setFeedId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.getString(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }

    @Override
    protected final Long updateKeyAfterInsert(FeedId entity, long rowId) {
        // rowId is the id SQLite assigned. Storing it makes hasKey true, so greenDAO afterwards
        // treats the entity as saved.
        entity.setFeedId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(FeedId entity) {
        if(entity != null) {
            return entity.getFeedId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FeedId entity) {
        // Requires a non-null entity. The result is true once an id is set, either by hand or
        // after an insert.
        return entity.getFeedId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}

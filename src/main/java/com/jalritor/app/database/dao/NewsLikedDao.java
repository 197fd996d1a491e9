/*
 * Stores per-item like state in the NEWS_LIKED table, turning Preference entities into rows and
 * back for greenDAO's AbstractDao. Preference fields map as value to HASH_ID, enabled to LIKED,
 * key to LIKE_ID and timestamp to TIME. createTable builds the table and its indexes, bindValues
 * writes an entity into a statement by 1-based parameter position, and the two readEntity methods
 * read cursor columns from an offset. Properties ordinals, the CREATE TABLE column order, the bind
 * positions and the cursor offsets must stay in step: bind position n is ordinal n-1 and column
 * offset + (n-1).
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
 * Maps Preference entities to NEWS_LIKED, with one row per HASH_ID.
 */
public class NewsLikedDao extends AbstractDao<Preference, Long> {

    public static final String TABLENAME = "NEWS_LIKED";

    public static class Properties {
        /**
         * Ordinal 0 is the INTEGER PRIMARY KEY "_id", which SQLite uses as the rowid, so an insert
         * with no id gets one assigned.
         */
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        public final static Property hashId = new Property(1, String.class, "hashId", false, "HASH_ID");
        public final static Property liked = new Property(2, Boolean.class, "liked", false, "LIKED");
        public final static Property likeId = new Property(3, String.class, "likeId", false, "LIKE_ID");
        public final static Property time = new Property(4, Long.class, "time", false, "TIME");
        public final static Property synced = new Property(5, Boolean.class, "synced", false, "SYNCED");
    }


    public NewsLikedDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the same prefix guards each CREATE INDEX too, so repeating the
        // call on a built database changes nothing; with false a second call fails on the table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // HASH_ID is UNIQUE, so each item has at most one like row and a plain INSERT of an
        // existing hash id violates the constraint.
        db.execSQL("CREATE TABLE " + constraint + "\"NEWS_LIKED\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"HASH_ID\" TEXT NOT NULL UNIQUE ," + // 1: hashId
                "\"LIKED\" INTEGER," + // 2: liked
                "\"LIKE_ID\" TEXT," + // 3: likeId
                "\"TIME\" INTEGER," + // 4: time
                "\"SYNCED\" INTEGER);"); // 5: synced
        db.execSQL("CREATE INDEX " + constraint + "IDX_NEWS_LIKED_LIKED ON \"NEWS_LIKED\"" +
                " (\"LIKED\");");
        db.execSQL("CREATE INDEX " + constraint + "IDX_NEWS_LIKED_TIME ON \"NEWS_LIKED\"" +
                " (\"TIME\");");
        db.execSQL("CREATE INDEX " + constraint + "IDX_NEWS_LIKED_SYNCED ON \"NEWS_LIKED\"" +
                " (\"SYNCED\");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NEWS_LIKED\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Preference entity) {
        // Clearing first makes every parameter NULL, so a field skipped below because it is null
        // is stored as SQL NULL rather than keeping a value bound for an earlier entity.
        stmt.clearBindings();
 
        Long id = entity.getPrefId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Bound without a null check because HASH_ID is NOT NULL; the entity's value must be set
        // before insert.
        stmt.bindString(2, entity.getValue());
 
        Boolean liked = entity.getEnabled();
        if (liked != null) {
            // Booleans are stored as INTEGER 1 or 0; readEntity turns any nonzero value back into
            // true.
            stmt.bindLong(3, liked ? 1L: 0L);
        }
 
        String likeId = entity.getKey();
        if (likeId != null) {
            stmt.bindString(4, likeId);
        }
 
        Long time = entity.getTimestamp();
        if (time != null) {
            stmt.bindLong(5, time);
        }
 
        Boolean synced = entity.getSynced();
        if (synced != null) {
            stmt.bindLong(6, synced ? 1L: 0L);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Preference entity) {
        // Same binding for the platform SQLiteStatement; a change to the column mapping must be
        // made in both methods.
        stmt.clearBindings();
 
        Long id = entity.getPrefId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindString(2, entity.getValue());
 
        Boolean liked = entity.getEnabled();
        if (liked != null) {
            stmt.bindLong(3, liked ? 1L: 0L);
        }
 
        String likeId = entity.getKey();
        if (likeId != null) {
            stmt.bindString(4, likeId);
        }
 
        Long time = entity.getTimestamp();
        if (time != null) {
            stmt.bindLong(5, time);
        }
 
        Boolean synced = entity.getSynced();
        if (synced != null) {
            stmt.bindLong(6, synced ? 1L: 0L);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Preference readEntity(Cursor cursor, int offset) {
        // Nullable columns are tested with isNull first because getLong and getShort on NULL give
        // 0, losing the difference. Example: LIKED stored as 1 gives getShort 1, and 1 != 0 is
        // true; LIKED stored as NULL gives null.
        Preference entity = new Preference(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // hashId
            cursor.isNull(offset + 2) ? null : cursor.getShort(offset + 2) != 0, // liked
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // likeId
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // time
            cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0 // synced
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Preference entity, int offset) {
        // Refills an existing instance in place with the same column order, so a caller holding
        // the object sees the row's current values.
        entity.setPrefId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setValue(cursor.getString(offset + 1));
        entity.setEnabled(cursor.isNull(offset + 2) ? null : cursor.getShort(offset + 2) != 0);
        entity.setKey(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTimestamp(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setSynced(cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0);
     }

    @Override
    protected final Long updateKeyAfterInsert(Preference entity, long rowId) {
        // The rowid returned by the insert becomes the entity's id, so later updates and deletes
        // by key reach this row.
        entity.setPrefId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Preference entity) {
        if(entity != null) {
            return entity.getPrefId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Preference entity) {
        return entity.getPrefId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}

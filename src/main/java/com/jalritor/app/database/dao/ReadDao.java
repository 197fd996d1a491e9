/*
 * Translates Playlist objects to and from READ rows for greenDAO. bindValues writes a record into
 * a statement, and readEntity builds or refills a record from a cursor. updateKeyAfterInsert
 * copies the new row id back onto the record. The Properties use column-side names, so a query on
 * CreatedAt filters SESSION_ID and one on FeedTime filters the column holding Playlist's
 * deletedAt.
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
 * Maps Playlist entities to READ, with one row per HASH_ID and TYPE.
 */
public class ReadDao extends AbstractDao<Playlist, Long> {

    public static final String TABLENAME = "READ";

    /**
     * Property ordinal n is bind index n+1 and cursor column offset+n. Unlike the other DAOs
     * shown, these constants are capitalized.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property HashId = new Property(1, String.class, "hashId", false, "HASH_ID");
        public final static Property Type = new Property(2, String.class, "type", false, "TYPE");
        /**
         * The createdAt field is stored in the SESSION_ID column, so queries on read time go
         * through this constant.
         */
        public final static Property CreatedAt = new Property(3, Long.class, "createdAt", false, "SESSION_ID");
        public final static Property Synced = new Property(4, Boolean.class, "synced", false, "SYNCED");
        /**
         * UpdatedAt maps to SYNC_TIME, and FeedTime carries Playlist's deletedAt.
         */
        public final static Property UpdatedAt = new Property(5, Long.class, "updatedAt", false, "SYNC_TIME");
        public final static Property FeedTime = new Property(6, Long.class, "feedTime", false, "FEED_TIME");
    }


    public ReadDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // The prefix applies to the table and to all three indexes.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"READ\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: Id
                "\"HASH_ID\" TEXT NOT NULL ," + // 1: HashId
                "\"TYPE\" TEXT," + // 2: Type
                "\"SESSION_ID\" INTEGER," + // 3: CreatedAt
                "\"SYNCED\" INTEGER," + // 4: Synced
                "\"SYNC_TIME\" INTEGER," + // 5: UpdatedAt
                "\"FEED_TIME\" INTEGER);"); // 6: FeedTime
        db.execSQL("CREATE INDEX " + constraint + "IDX_READ_SESSION_ID ON \"READ\"" +
                " (\"SESSION_ID\");");
        db.execSQL("CREATE INDEX " + constraint + "IDX_READ_SYNCED ON \"READ\"" +
                " (\"SYNCED\");");
        // Unique on the pair of columns. SQLite treats NULLs as distinct in a unique index, so
        // several rows may share a HASH_ID when their TYPE is null.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_READ_HASH_ID_TYPE ON \"READ\"" +
                " (\"HASH_ID\",\"TYPE\");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"READ\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Playlist entity) {
        // The statement is reused, so clearing it first makes skipped null fields bind as SQL NULL
        // instead of keeping the previous record's values.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Bound without a null check, so a record needs a name before insert or update to satisfy
        // NOT NULL.
        stmt.bindString(2, entity.getName());
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(3, type);
        }
 
        Long createdAt = entity.getCreatedAt();
        if (createdAt != null) {
            stmt.bindLong(4, createdAt);
        }
 
        Boolean synced = entity.getPinned();
        if (synced != null) {
            // The pinned flag becomes 1 or 0 in SYNCED.
            stmt.bindLong(5, synced ? 1L: 0L);
        }
 
        Long updatedAt = entity.getUpdatedAt();
        if (updatedAt != null) {
            stmt.bindLong(6, updatedAt);
        }
 
        Long feedTime = entity.getDeletedAt();
        if (feedTime != null) {
            stmt.bindLong(7, feedTime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Playlist entity) {
        // Mirrors the DatabaseStatement overload for a raw SQLiteStatement, so both must change
        // together.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindString(2, entity.getName());
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(3, type);
        }
 
        Long createdAt = entity.getCreatedAt();
        if (createdAt != null) {
            stmt.bindLong(4, createdAt);
        }
 
        Boolean synced = entity.getPinned();
        if (synced != null) {
            stmt.bindLong(5, synced ? 1L: 0L);
        }
 
        Long updatedAt = entity.getUpdatedAt();
        if (updatedAt != null) {
            stmt.bindLong(6, updatedAt);
        }
 
        Long feedTime = entity.getDeletedAt();
        if (feedTime != null) {
            stmt.bindLong(7, feedTime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this record's columns start. With offset 4, the id is read from column 4
        // and FEED_TIME from column 10.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Playlist readEntity(Cursor cursor, int offset) {
        // Reads columns in ordinal order. hashId is read without an isNull check because HASH_ID
        // is NOT NULL, and SYNCED becomes true for any non-zero value and null for NULL.
        Playlist entity = new Playlist(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // hashId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // type
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // createdAt
            cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0, // synced
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // updatedAt
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6) // feedTime
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Playlist entity, int offset) {
        // Refills an existing record in place, overwriting every field, including with nulls.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.getString(offset + 1));
        entity.setType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCreatedAt(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setPinned(cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0);
        entity.setUpdatedAt(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setDeletedAt(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
     }

    @Override
    protected final Long updateKeyAfterInsert(Playlist entity, long rowId) {
        // _id is INTEGER PRIMARY KEY, so the SQLite row id is the key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Playlist entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Playlist entity) {
        // Unlike getKey, this dereferences the record without a null check.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class update rows and refresh records from the table.
        return true;
    }

}

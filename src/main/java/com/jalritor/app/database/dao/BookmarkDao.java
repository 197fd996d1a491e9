/*
 * Persists SyncRecord entities in the BOOKMARK table through greenDAO's AbstractDao. createTable
 * and dropTable manage the schema, the two bindValues overloads fill insert and update statements,
 * and the two readEntity overloads turn cursor rows back into objects. Column positions must agree
 * in four places: the Properties ordinals 0 to 4, the column order in createTable, the cursor
 * offsets i+0 to i+4, and the bind indexes 1 to 5. The label, enabled, timestamp and pending
 * fields map to HASH_ID, BOOKMARKED, TIME and SYNCED, and booleans are stored as 0 or 1 INTEGER.
 */
package com.jalritor.app.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

public class BookmarkDao extends org.greenrobot.greendao.AbstractDao<SyncRecord, Long> {
    public static final String TABLENAME = "BOOKMARK";

    /**
     * Column metadata for queries; each ordinal is the column's position in the row, and only id,
     * stored in _id, is flagged as the primary key.
     */
    public static class Properties {
        public final static org.greenrobot.greendao.Property id = new org.greenrobot.greendao.Property(0, Long.class, "id", true, "_id");
        public final static org.greenrobot.greendao.Property hashId = new org.greenrobot.greendao.Property(1, String.class, "hashId", false, "HASH_ID");
        public final static org.greenrobot.greendao.Property bookmarked = new org.greenrobot.greendao.Property(2, Boolean.class, "bookmarked", false, "BOOKMARKED");
        public final static org.greenrobot.greendao.Property time = new org.greenrobot.greendao.Property(3, Long.class, "time", false, "TIME");
        public final static org.greenrobot.greendao.Property synced = new org.greenrobot.greendao.Property(4, Boolean.class, "synced", false, "SYNCED");
    }


    public BookmarkDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // In SQLite, dropping the table also removes the three indexes created with it, so no
        // separate DROP INDEX is needed.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BOOKMARK\"";
        db.execSQL(sql);
    }

    @Override
    protected final Long updateKeyAfterInsert(SyncRecord entity, long rowId) {
        // Because _id is INTEGER PRIMARY KEY, SQLite assigns the row id when id was left unbound;
        // writing it back makes hasKey true so that later updates find the row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long readKey(Cursor cursor, int dataIndex) {
        return cursor.isNull(dataIndex) ? null : cursor.getLong(dataIndex);
    }

    /* Reads the entity stored in the cursor starting at the given column offset */
    @Override
    public SyncRecord readEntity(Cursor cursor, int i) {
        // A NULL in columns 2 to 4 becomes a null field rather than false or 0; any nonzero short
        // reads as true, so a stored 1 gives true and 0 gives false.
        return new SyncRecord(
                cursor.isNull(i + 0) ? null : cursor.getLong(i + 0),
                cursor.getString(i + 1),
                cursor.isNull(i + 2) ? null : cursor.getShort(i + 2) != 0,
                cursor.isNull(i + 3) ? null : cursor.getLong(i + 3),
                cursor.isNull(i + 4) ? null : cursor.getShort(i + 4) != 0
        );
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // The same prefix guards the three CREATE INDEX statements, so calling with ifNotExists
        // true on an existing schema changes nothing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"BOOKMARK\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," +             // 0: id
                "\"HASH_ID\" TEXT NOT NULL UNIQUE ," +                  // 1: hashId
                "\"BOOKMARKED\" INTEGER," +                   // 2: bookmarked
                "\"TIME\" INTEGER," +                         // 3: time
                "\"SYNCED\" INTEGER);");                         // 4: synced

        db.execSQL("CREATE INDEX " + constraint + "IDX_BOOKMARK_BOOKMARKED ON \"BOOKMARK\" (\"BOOKMARKED\");");
        db.execSQL("CREATE INDEX " + constraint + "IDX_BOOKMARK_TIME ON \"BOOKMARK\" (\"TIME\");");
        db.execSQL("CREATE INDEX " + constraint + "IDX_BOOKMARK_SYNCED ON \"BOOKMARK\" (\"SYNCED\");");
    }

    @Override
    public void readEntity(Cursor cursor, SyncRecord entity, int offset) {
        // Refills an existing entity in place, using the same offsets and null rules as the other
        // readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLabel(cursor.getString(offset + 1));
        entity.setEnabled(cursor.isNull(offset + 2) ? null : cursor.getShort(offset + 2) != 0);
        entity.setTimestamp(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setPending(cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0);
    }

    @Override
    protected final void bindValues(org.greenrobot.greendao.database.DatabaseStatement stmt, SyncRecord entity) {
        // Statements are reused between rows, so clearing them first leaves every unbound slot
        // NULL; without this, a null field would keep the previous entity's value.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // The label is always bound because HASH_ID is NOT NULL.
        stmt.bindString(2, entity.getLabel());

        Boolean bookmarked = entity.getEnabled();
        if (bookmarked != null) {
            stmt.bindLong(3, bookmarked ? 1L : 0L);
        }

        Long timeSynced = entity.getTimestamp();
        if (timeSynced != null) {
            stmt.bindLong(4, timeSynced);
        }

        Boolean synced = entity.getPending();
        if (synced != null) {
            stmt.bindLong(5, synced ? 1L : 0L);
        }
    }

    @Override
    public Long getKey(SyncRecord entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(SyncRecord entity) {
        return entity.getId() != null;
    }

    /**
     * Binds exactly as the DatabaseStatement overload does, but for a plain SQLiteStatement; both
     * overloads must change together when a column changes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SyncRecord entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindString(2, entity.getLabel());

        Boolean bookmarked = entity.getEnabled();
        if (bookmarked != null) {
            stmt.bindLong(3, bookmarked ? 1L : 0L);
        }

        Long timeSynced = entity.getTimestamp();
        if (timeSynced != null) {
            stmt.bindLong(4, timeSynced);
        }

        Boolean pending = entity.getPending();
        if (pending != null) {
            stmt.bindLong(5, pending ? 1L : 0L);
        }
    }
}

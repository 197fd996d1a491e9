/*
 * Maps KeyValue objects to the KEY_VALUE table for greenDAO: one row per key, holding a text value
 * and a numeric time. bindValues writes an entity by column position, and readEntity rebuilds one
 * from a cursor at an offset. After an insert, the assigned row id is stored back into the entity
 * and serves as the greenDAO key, while KEY is the business key that the table keeps unique.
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
 * Maps KeyValue entities to KEY_VALUE, with one row per KEY.
 */
public class KeyValueDao extends AbstractDao<KeyValue, Long> {

    public static final String TABLENAME = "KEY_VALUE";

    public static class Properties {
        /**
         * Ordinal 0 is the row id used as the greenDAO key, not the KEY column.
         */
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        public final static Property key = new Property(1, String.class, "key", false, "KEY");
        public final static Property value = new Property(2, String.class, "value", false, "VALUE");
        /**
         * TIME is written and read as a SQLite INTEGER through a boxed Long.
         */
        public final static Property time = new Property(3, Long.class, "time", false, "TIME");
    }


    public KeyValueDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // KEY is declared NOT NULL UNIQUE inline, so SQLite builds its unique index itself. There
        // is no separate CREATE INDEX, and ifNotExists only affects this one statement.
        db.execSQL("CREATE TABLE " + constraint + "\"KEY_VALUE\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"KEY\" TEXT NOT NULL UNIQUE ," + // 1: key
                "\"VALUE\" TEXT," + // 2: value
                "\"TIME\" INTEGER);"); // 3: time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"KEY_VALUE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, KeyValue entity) {
        // Clears stale bindings first, because null value and time fields below are skipped rather
        // than bound.
        stmt.clearBindings();
 
        // getRowId is the entity key. If it is null, _id stays unbound and SQLite assigns one on
        // insert.
        Long id = entity.getRowId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // KEY must not be null. Inserting a second entity with an existing key fails on the unique
        // constraint.
        stmt.bindString(2, entity.getKey());
 
        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(3, value);
        }
 
        // getUpdatedAt goes to TIME. A null time stays NULL in the row and reads back as null, not
        // zero.
        Long time = entity.getUpdatedAt();
        if (time != null) {
            stmt.bindLong(4, time);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, KeyValue entity) {
        // Same bindings as the DatabaseStatement overload, for the raw Android statement. Keep the
        // two identical.
        stmt.clearBindings();
 
        Long id = entity.getRowId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindString(2, entity.getKey());
 
        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(3, value);
        }
 
        Long time = entity.getUpdatedAt();
        if (time != null) {
            stmt.bindLong(4, time);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset marks where this entity's columns begin in the cursor row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public KeyValue readEntity(Cursor cursor, int offset) {
        // KEY is read without an isNull check because the column is NOT NULL. VALUE and TIME map
        // SQL NULL to Java null.
        KeyValue entity = new KeyValue(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // key
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // value
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3) // time
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, KeyValue entity, int offset) {
        // Refills an existing entity, including its row id, from the same four columns.
        entity.setRowId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setKey(cursor.getString(offset + 1));
        entity.setValue(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUpdatedAt(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
     }

    @Override
    protected final Long updateKeyAfterInsert(KeyValue entity, long rowId) {
        // Saves the SQLite-assigned id so getKey and hasKey report the entity as stored.
        entity.setRowId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(KeyValue entity) {
        if(entity != null) {
            return entity.getRowId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(KeyValue entity) {
        // Requires a non-null entity. Only the row id counts, never the KEY text.
        return entity.getRowId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}

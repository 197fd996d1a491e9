/*
 * Records a sync time per news item in NEWS_SYNC, converting Record entities to rows and back for
 * greenDAO's AbstractDao. A Record's name is stored as HASH_ID and its updatedAt as TIME. HASH_ID
 * is UNIQUE, so each item has at most one sync row, and TIME is indexed for queries on it.
 * bindValues and both readEntity methods keep the column order _id, HASH_ID, TIME that Properties
 * and the CREATE TABLE text define.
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
 * Maps Record entities to NEWS_SYNC, with one row per HASH_ID.
 */
public class NewsSyncDao extends AbstractDao<Record, Long> {

    public static final String TABLENAME = "NEWS_SYNC";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property HashId = new Property(1, String.class, "hashId", false, "HASH_ID");
        /**
         * The Java name updatedAt maps to the column TIME; conditions built from this Property use
         * TIME.
         */
        public final static Property UpdatedAt = new Property(2, Long.class, "updatedAt", false, "TIME");
    }


    public NewsSyncDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"NEWS_SYNC\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: Id
                "\"HASH_ID\" TEXT NOT NULL UNIQUE ," + // 1: HashId
                "\"TIME\" INTEGER);"); // 2: UpdatedAt
        db.execSQL("CREATE INDEX " + constraint + "IDX_NEWS_SYNC_TIME ON \"NEWS_SYNC\"" +
                " (\"TIME\");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NEWS_SYNC\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Record entity) {
        // Clearing first leaves a skipped null TIME as SQL NULL instead of a value bound for an
        // earlier entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // The name binds unguarded because HASH_ID is NOT NULL; it must be set before insert.
        stmt.bindString(2, entity.getName());
 
        Long updatedAt = entity.getUpdatedAt();
        if (updatedAt != null) {
            stmt.bindLong(3, updatedAt);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Record entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindString(2, entity.getName());
 
        Long updatedAt = entity.getUpdatedAt();
        if (updatedAt != null) {
            stmt.bindLong(3, updatedAt);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Record readEntity(Cursor cursor, int offset) {
        // HASH_ID is read without isNull as the schema forbids NULL there; TIME is checked so an
        // absent time stays null rather than 0.
        Record entity = new Record(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // hashId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2) // updatedAt
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Record entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.getString(offset + 1));
        entity.setUpdatedAt(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
     }

    @Override
    protected final Long updateKeyAfterInsert(Record entity, long rowId) {
        // The insert's rowid is written back so later updates and deletes by key reach this row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Record entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Record entity) {
        // A non-null id is what marks the entity as already having a row key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}

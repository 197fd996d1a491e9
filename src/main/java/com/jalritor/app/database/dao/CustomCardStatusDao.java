/*
 * Maps rows of CUSTOM_CARD_STATUS, five columns keyed by a Long _id, to CustomCardStatus objects
 * through greenDAO's AbstractDao. createTable builds the table with a unique, non-null CARD_ID and
 * an index on CACHED_FILE_NAME. The bindValues overloads write an entity into a prepared statement
 * by 1-based parameter position, and readKey and readEntity read it back from a cursor starting at
 * a given column offset. After an insert, updateKeyAfterInsert stores the row id in the entity,
 * and getKey and hasKey read it back from there.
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
 * DAO for table "CUSTOM_CARD_STATUS".
*/
public class CustomCardStatusDao extends AbstractDao<CustomCardStatus, Long> {

    public static final String TABLENAME = "CUSTOM_CARD_STATUS";

    /**
     * Properties of entity CustomCardStatus.
     */
    public static class Properties {
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        public final static Property cardId = new Property(1, String.class, "cardId", false, "CARD_ID");
        public final static Property cachedFileName = new Property(2, String.class, "cachedFileName", false, "CACHED_FILE_NAME");
        /**
         * Stored as INTEGER 1 or 0; it stays null when never set.
         */
        public final static Property deleted = new Property(3, Boolean.class, "deleted", false, "DELETED");
        public final static Property cachedVersion = new Property(4, Integer.class, "cachedVersion", false, "CACHED_VERSION");
    }


    public CustomCardStatusDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns follow Property ordinals 0 to 4, which the cursor offsets in readEntity rely on;
        // because CARD_ID is UNIQUE, a second status row for the same card fails on insert.
        db.execSQL("CREATE TABLE " + constraint + "\"CUSTOM_CARD_STATUS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"CARD_ID\" TEXT NOT NULL UNIQUE ," + // 1: cardId
                "\"CACHED_FILE_NAME\" TEXT," + // 2: cachedFileName
                "\"DELETED\" INTEGER," + // 3: deleted
                "\"CACHED_VERSION\" INTEGER);"); // 4: cachedVersion
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_CUSTOM_CARD_STATUS_CACHED_FILE_NAME ON \"CUSTOM_CARD_STATUS\"" +
                " (\"CACHED_FILE_NAME\");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CUSTOM_CARD_STATUS\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, CustomCardStatus entity) {
        // Cleared first so that a null field binds NULL rather than the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // cardId has no null check, so it must be set before insert; it fills the NOT NULL CARD_ID
        // column.
        stmt.bindString(2, entity.getCardId());
 
        String cachedFileName = entity.getCachedFileName();
        if (cachedFileName != null) {
            stmt.bindString(3, cachedFileName);
        }
 
        Boolean deleted = entity.getDeleted();
        if (deleted != null) {
            stmt.bindLong(4, deleted ? 1L: 0L);
        }
 
        Integer cachedVersion = entity.getCachedVersion();
        if (cachedVersion != null) {
            // The Integer is widened to long for bindLong.
            stmt.bindLong(5, cachedVersion);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CustomCardStatus entity) {
        // Mirrors the DatabaseStatement overload for the platform statement type; keep both in
        // step.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindString(2, entity.getCardId());
 
        String cachedFileName = entity.getCachedFileName();
        if (cachedFileName != null) {
            stmt.bindString(3, cachedFileName);
        }
 
        Boolean deleted = entity.getDeleted();
        if (deleted != null) {
            stmt.bindLong(4, deleted ? 1L: 0L);
        }
 
        Integer cachedVersion = entity.getCachedVersion();
        if (cachedVersion != null) {
            stmt.bindLong(5, cachedVersion);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL _id gives null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CustomCardStatus readEntity(Cursor cursor, int offset) {
        // Offsets are relative to this entity's first column; e.g. with offset 0, _id is column 0
        // and cachedVersion is column 4.
        CustomCardStatus entity = new CustomCardStatus( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // cardId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // cachedFileName
            cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0, // deleted
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4) // cachedVersion
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CustomCardStatus entity, int offset) {
        // Overwrites every field of the existing object in place, including with null where a
        // column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCardId(cursor.getString(offset + 1));
        entity.setCachedFileName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDeleted(cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0);
        entity.setCachedVersion(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(CustomCardStatus entity, long rowId) {
        // Stores the SQLite row id, so hasKey turns true and later updates find this row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(CustomCardStatus entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CustomCardStatus entity) {
        // Throws on a null entity, unlike getKey; it is false until an id is set.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}

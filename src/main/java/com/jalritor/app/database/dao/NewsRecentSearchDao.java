/*
 * Keeps recent search texts in NEWS_RECENT_SEARCH, converting Mapping entities to rows and back
 * for greenDAO's AbstractDao. A Mapping's label holds the search text and its target id holds the
 * TIME value, so code using this DAO must read those fields with those meanings. bindValues and
 * both readEntity methods share the column order _id, TEXT, TIME set by Properties and the CREATE
 * TABLE text.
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
 * Maps Mapping entities to NEWS_RECENT_SEARCH: the label is the search TEXT and the target id its
 * TIME.
 */
public class NewsRecentSearchDao extends AbstractDao<Mapping, Long> {

    public static final String TABLENAME = "NEWS_RECENT_SEARCH";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Text = new Property(1, String.class, "text", false, "TEXT");
        /**
         * The Java name createdAt differs from the column TIME; conditions built from this
         * Property use the column name.
         */
        public final static Property CreatedAt = new Property(2, Long.class, "createdAt", false, "TIME");
    }


    public NewsRecentSearchDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // TEXT is UNIQUE, so each search text is stored once and a plain INSERT of a repeat fails
        // on the constraint; TIME is indexed so queries filtering or sorting on it need not scan
        // the table.
        db.execSQL("CREATE TABLE " + constraint + "\"NEWS_RECENT_SEARCH\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: Id
                "\"TEXT\" TEXT NOT NULL UNIQUE ," + // 1: Text
                "\"TIME\" INTEGER);"); // 2: CreatedAt
        db.execSQL("CREATE INDEX " + constraint + "IDX_NEWS_RECENT_SEARCH_TIME ON \"NEWS_RECENT_SEARCH\"" +
                " (\"TIME\");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NEWS_RECENT_SEARCH\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Mapping entity) {
        // Clearing first leaves a skipped null TIME as SQL NULL instead of a value bound for an
        // earlier entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Label binds without a null check because TEXT is NOT NULL.
        stmt.bindString(2, entity.getLabel());
 
        Long createdAt = entity.getTargetId();
        if (createdAt != null) {
            stmt.bindLong(3, createdAt);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Mapping entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindString(2, entity.getLabel());
 
        Long createdAt = entity.getTargetId();
        if (createdAt != null) {
            stmt.bindLong(3, createdAt);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Mapping readEntity(Cursor cursor, int offset) {
        // TEXT is read without isNull since the schema forbids NULL there; TIME is checked so a
        // missing time comes back as null, not 0.
        Mapping entity = new Mapping(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // text
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2) // createdAt
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Mapping entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLabel(cursor.getString(offset + 1));
        entity.setTargetId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
     }

    @Override
    protected final Long updateKeyAfterInsert(Mapping entity, long rowId) {
        // The insert's rowid is written back as the entity's id so later updates and deletes by
        // key reach this row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Mapping entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Mapping entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}

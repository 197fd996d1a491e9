/*
 * Translates RelevancyTagOption objects into RELEVANCY_TAG_OPTION rows and back through greenDAO's
 * AbstractDao hooks. bindValues fills slots 1 to 6 in column order, readKey and readEntity read
 * the same order from a cursor offset, and updateKeyAfterInsert writes the new row id back. Unlike
 * RelevancyTagDao it keeps no session and does not override attachEntity, so options get no
 * active-entity link.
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
 * Maps RelevancyTagOption entities to RELEVANCY_TAG_OPTION. TAG_ID points at a RELEVANCY_TAG row.
 */
public class RelevancyTagOptionDao extends AbstractDao<RelevancyTagOption, Long> {

    public static final String TABLENAME = "RELEVANCY_TAG_OPTION";

    /**
     * Ordinals 0 to 5 equal the cursor column indexes; TYPE, MESSAGE, LABEL and DISABLED hold the
     * entity's name, value, code and selected fields.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "TYPE");
        public final static Property Message = new Property(2, String.class, "message", false, "MESSAGE");
        public final static Property Label = new Property(3, String.class, "label", false, "LABEL");
        public final static Property Disabled = new Property(4, Boolean.class, "disabled", false, "DISABLED");
        public final static Property TagId = new Property(5, Long.class, "tagId", false, "TAG_ID");
    }


    public RelevancyTagOptionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No unique index or foreign key is declared, so several options per tag, even identical
        // ones, can be stored, and TAG_ID is not checked against RELEVANCY_TAG; TAG_ID is the only
        // column declared NOT NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"RELEVANCY_TAG_OPTION\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: Id
                "\"TYPE\" TEXT," + // 1: Name
                "\"MESSAGE\" TEXT," + // 2: Message
                "\"LABEL\" TEXT," + // 3: Label
                "\"DISABLED\" INTEGER," + // 4: Disabled
                "\"TAG_ID\" INTEGER NOT NULL );"); // 5: TagId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Drops only this table; RELEVANCY_TAG and its rows are untouched.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RELEVANCY_TAG_OPTION\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RelevancyTagOption entity) {
        // Reused statements need clearing so that null fields bind NULL rather than the previous
        // option's values.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String message = entity.getValue();
        if (message != null) {
            stmt.bindString(3, message);
        }
 
        String label = entity.getCode();
        if (label != null) {
            stmt.bindString(4, label);
        }
 
        Boolean disabled = entity.getSelected();
        if (disabled != null) {
            // selected is stored in DISABLED as 1 or 0 and read back as true for any nonzero
            // value.
            stmt.bindLong(5, disabled ? 1L: 0L);
        }
        // No null check is needed for a primitive; an option whose tag id was never set goes in as
        // 0.
        stmt.bindLong(6, entity.getTagId());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RelevancyTagOption entity) {
        // Must mirror the DatabaseStatement overload slot for slot.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String message = entity.getValue();
        if (message != null) {
            stmt.bindString(3, message);
        }
 
        String label = entity.getCode();
        if (label != null) {
            stmt.bindString(4, label);
        }
 
        Boolean disabled = entity.getSelected();
        if (disabled != null) {
            stmt.bindLong(5, disabled ? 1L: 0L);
        }
        stmt.bindLong(6, entity.getTagId());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public RelevancyTagOption readEntity(Cursor cursor, int offset) {
        // Each nullable column is tested with isNull first so NULL stays null; only TAG_ID at
        // offset 5 is read directly, as the schema forbids NULL there.
        RelevancyTagOption entity = new RelevancyTagOption(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // message
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // label
            cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0, // disabled
            cursor.getLong(offset + 5) // tagId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, RelevancyTagOption entity, int offset) {
        // Fills an existing instance in place, overwriting all six fields from the cursor.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setValue(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSelected(cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0);
        entity.setTagId(cursor.getLong(offset + 5));
     }

    @Override
    protected final Long updateKeyAfterInsert(RelevancyTagOption entity, long rowId) {
        // Writes the generated row id back so later updates and deletes by key find the row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(RelevancyTagOption entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(RelevancyTagOption entity) {
        // Requires a non-null entity, unlike getKey.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}

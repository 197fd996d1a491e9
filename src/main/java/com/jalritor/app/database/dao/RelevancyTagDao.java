/*
 * Translates RelevancyTag objects into RELEVANCY_TAG rows and back through the hooks greenDAO's
 * AbstractDao calls. createTable defines the schema. The two bindValues overloads fill statement
 * slots 1 to 11 in column order, and readKey and readEntity read that same order from a cursor
 * offset. Entity names differ from columns: label goes to TAG, code to LABEL, keyword to QUESTION,
 * category to TENANT, level to VERSION, enabled to UPDATE_REQUIRED and visible to SYNC_REQUIRED.
 * After insert the row id is written back, and attachEntity hands the entity its session.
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
 * Maps RelevancyTag entities to RELEVANCY_TAG, with one row per TAG and TENANT.
 */
public class RelevancyTagDao extends AbstractDao<RelevancyTag, Long> {

    public static final String TABLENAME = "RELEVANCY_TAG";

    /**
     * Property ordinals 0 to 10 equal the cursor column indexes used by readEntity; queries built
     * from these properties use the column names given last, not the property names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "TAG");
        public final static Property Label = new Property(2, String.class, "label", false, "LABEL");
        public final static Property Weight = new Property(3, Integer.class, "weight", false, "PRIORITY");
        public final static Property Question = new Property(4, String.class, "question", false, "QUESTION");
        public final static Property Language = new Property(5, String.class, "language", false, "TENANT");
        public final static Property Status = new Property(6, String.class, "status", false, "RELEVANCY");
        public final static Property Version = new Property(7, Integer.class, "version", false, "VERSION");
        public final static Property UpdatedAt = new Property(8, Long.class, "updatedAt", false, "SYNC_TIME");
        public final static Property UpdateRequired = new Property(9, Boolean.class, "updateRequired", false, "UPDATE_REQUIRED");
        public final static Property PendingSync = new Property(10, Boolean.class, "pendingSync", false, "SYNC_REQUIRED");
    }

    /**
     * Kept so attachEntity can pass the session to every entity this DAO loads or inserts.
     */
    private DaoSession daoSession;


    public RelevancyTagDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, both the table and the index statement get IF NOT EXISTS, so
        // running this on an existing schema does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"RELEVANCY_TAG\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: Id
                "\"TAG\" TEXT NOT NULL ," + // 1: Name
                "\"LABEL\" TEXT," + // 2: Label
                "\"PRIORITY\" INTEGER," + // 3: Weight
                "\"QUESTION\" TEXT," + // 4: Question
                "\"TENANT\" TEXT NOT NULL ," + // 5: Language
                "\"RELEVANCY\" TEXT," + // 6: Status
                "\"VERSION\" INTEGER," + // 7: Version
                "\"SYNC_TIME\" INTEGER," + // 8: UpdatedAt
                "\"UPDATE_REQUIRED\" INTEGER," + // 9: UpdateRequired
                "\"SYNC_REQUIRED\" INTEGER);"); // 10: PendingSync
        // The unique index makes a second row with the same TAG and TENANT pair, that is the same
        // label and category, fail with a constraint error.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_RELEVANCY_TAG_TAG_TENANT ON \"RELEVANCY_TAG\"" +
                " (\"TAG\",\"TENANT\");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Only the table is named; SQLite drops the index together with its table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RELEVANCY_TAG\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RelevancyTag entity) {
        // Statements are reused, so clearing matters: a slot skipped for a null field would
        // otherwise keep the previous entity's value instead of binding NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // With id null, slot 1 stays NULL and SQLite assigns a new row id to the INTEGER
            // PRIMARY KEY column.
            stmt.bindLong(1, id);
        }
        // Label here and category in slot 6 are bound without a null check, matching the NOT NULL
        // TAG and TENANT columns; both must be set before insert or update, as bindString rejects
        // null.
        stmt.bindString(2, entity.getLabel());
 
        String label = entity.getCode();
        if (label != null) {
            stmt.bindString(3, label);
        }
 
        Integer weight = entity.getWeight();
        if (weight != null) {
            stmt.bindLong(4, weight);
        }
 
        String question = entity.getKeyword();
        if (question != null) {
            stmt.bindString(5, question);
        }
        stmt.bindString(6, entity.getCategory());
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(7, status);
        }
 
        Integer version = entity.getLevel();
        if (version != null) {
            stmt.bindLong(8, version);
        }
 
        Long updatedAt = entity.getUpdatedAt();
        if (updatedAt != null) {
            stmt.bindLong(9, updatedAt);
        }
 
        Boolean updateRequired = entity.getEnabled();
        if (updateRequired != null) {
            // Booleans are stored as 1 or 0; readEntity reads any nonzero value back as true.
            stmt.bindLong(10, updateRequired ? 1L: 0L);
        }
 
        Boolean pendingSync = entity.getVisible();
        if (pendingSync != null) {
            stmt.bindLong(11, pendingSync ? 1L: 0L);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RelevancyTag entity) {
        // Same binding as the DatabaseStatement overload, for the framework's SQLiteStatement; a
        // column change must be made in both.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindString(2, entity.getLabel());
 
        String label = entity.getCode();
        if (label != null) {
            stmt.bindString(3, label);
        }
 
        Integer weight = entity.getWeight();
        if (weight != null) {
            stmt.bindLong(4, weight);
        }
 
        String question = entity.getKeyword();
        if (question != null) {
            stmt.bindString(5, question);
        }
        stmt.bindString(6, entity.getCategory());
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(7, status);
        }
 
        Integer version = entity.getLevel();
        if (version != null) {
            stmt.bindLong(8, version);
        }
 
        Long updatedAt = entity.getUpdatedAt();
        if (updatedAt != null) {
            stmt.bindLong(9, updatedAt);
        }
 
        Boolean updateRequired = entity.getEnabled();
        if (updateRequired != null) {
            stmt.bindLong(10, updateRequired ? 1L: 0L);
        }
 
        Boolean pendingSync = entity.getVisible();
        if (pendingSync != null) {
            stmt.bindLong(11, pendingSync ? 1L: 0L);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets the entity start partway into a cursor row; column 0 of that span is
        // _id.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public RelevancyTag readEntity(Cursor cursor, int offset) {
        // Nullable columns are tested with isNull first, because getInt or getLong would turn NULL
        // into 0; offsets 1 and 5 (TAG, TENANT) are read directly since the schema forbids NULL
        // there.
        RelevancyTag entity = new RelevancyTag(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // label
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // weight
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // question
            cursor.getString(offset + 5), // language
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // status
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // version
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // updatedAt
            cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0, // updateRequired
            cursor.isNull(offset + 10) ? null : cursor.getShort(offset + 10) != 0 // pendingSync
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, RelevancyTag entity, int offset) {
        // Fills an existing instance in place; every field is overwritten, and a NULL column sets
        // its field to null rather than leaving the old value.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLabel(cursor.getString(offset + 1));
        entity.setCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setWeight(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setKeyword(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCategory(cursor.getString(offset + 5));
        entity.setStatus(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setLevel(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setUpdatedAt(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setEnabled(cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0);
        entity.setVisible(cursor.isNull(offset + 10) ? null : cursor.getShort(offset + 10) != 0);
     }

    @Override
    protected final Long updateKeyAfterInsert(RelevancyTag entity, long rowId) {
        // Writes the generated row id into the entity so getKey and hasKey report it from now on.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(RelevancyTag entity) {
        // A null entity yields a null key instead of a NullPointerException.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(RelevancyTag entity) {
        // Unlike getKey this dereferences the entity, so it must not be null; a null id means the
        // row has no key yet.
        return entity.getId() != null;
    }

    @Override
    protected final void attachEntity(RelevancyTag entity) {
        // The base class attaches first, then the entity receives the session, which gives it the
        // DAO that its refresh and delete need.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}

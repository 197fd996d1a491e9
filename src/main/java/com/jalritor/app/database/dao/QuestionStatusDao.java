/*
 * Maps QUESTION_STATUS rows to Source objects for greenDAO, storing one choice text and one
 * indexed session number per unique questionId. createTable and dropTable manage the schema.
 * bindValues writes the fields at positions 1 to 4, and the readEntity pair reads them back from
 * offset + 0 to offset + 3. updateKeyAfterInsert stores SQLite's row id as the entity key after an
 * insert.
 */
package com.jalritor.app.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class QuestionStatusDao extends AbstractDao<Source, Long> {

    public static final String TABLENAME = "QUESTION_STATUS";

    /**
     * Ordinals 0 to 3 match the cursor offsets used in readEntity, and each bind position is one
     * higher, so session at ordinal 3 is bound at position 4.
     */
    public static class Properties {
         
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
         
        public final static Property questionId = new Property(1, String.class, "questionId", false, "QUESTION_ID");
         
        public final static Property choice = new Property(2, String.class, "choice", false, "CHOICE");
         
        /**
         * An Integer stored in an SQL INTEGER column, so a missing session stays NULL rather than
         * 0.
         */
        public final static Property session = new Property(3, Integer.class, "session", false, "SESSION");
    }


    public QuestionStatusDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }
    

    
   public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
       
       // The UNIQUE constraint on QUESTION_ID allows one status row per question; a second insert
       // for the same questionId fails with a constraint error.
       db.execSQL("CREATE TABLE " + constraint + "\"QUESTION_STATUS\" (" +
               "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
               "\"QUESTION_ID\" TEXT NOT NULL UNIQUE ," + // 1: questionId
               "\"CHOICE\" TEXT," + // 2: choice
               "\"SESSION\" INTEGER);"); // 3: session
       // This index supports queries filtering or ordering by SESSION, and the IF NOT EXISTS
       // prefix guards it along with the table.
       db.execSQL("CREATE INDEX " + constraint + "IDX_QUESTION_STATUS_SESSION ON \"QUESTION_STATUS\"" +
               " (\"SESSION\");");
   }

   
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"QUESTION_STATUS\"";
        db.execSQL(sql);
    }
    
    @Override
    protected final void bindValues(DatabaseStatement stmt, Source entity) {
        // Clearing first stops a skipped null choice or session from inheriting the value bound
        // for the previous entity.
        stmt.clearBindings();
 
        Long id = entity.b();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // There is no null check here because QUESTION_ID is NOT NULL; a null value is rejected at
        // bind time.
        stmt.bindString(2, entity.c());
 
        String choice = entity.a();
        if (choice != null) {
            stmt.bindString(3, choice);
        }
 
        Integer session = entity.d();
        if (session != null) {
            stmt.bindLong(4, session);
        }
    }

    /**
     * Must stay identical to the DatabaseStatement overload above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Source entity) {
        stmt.clearBindings();
 
        Long id = entity.b();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindString(2, entity.c());
 
        String choice = entity.a();
        if (choice != null) {
            stmt.bindString(3, choice);
        }
 
        Integer session = entity.d();
        if (session != null) {
            stmt.bindLong(4, session);
        }
    }

    @Override
    public Long getKey(Source entity) {
        if(entity != null) {
            return entity.b();
        } else {
            return null;
        }
    }

    /**
     * True once a value exists for _id; the entity itself must be non-null.
     */
    @Override
    public boolean hasKey(Source entity) {
        return entity.b() != null;
    }

    /**
     * Reads columns offset + 0 to offset + 3, checking isNull before each primitive getter so that
     * NULL id or session stays null.
     */
    @Override
    public Source readEntity(Cursor cursor, int offset) {
        Source entity = new Source(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // questionId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // choice
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3) // session
        );
        return entity;
    }
     
    /**
     * Refreshes an existing entity in place, in the same column order as the constructor path.
     */
    @Override
    public void readEntity(Cursor cursor, Source entity, int offset) {
        entity.a(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.b(cursor.getString(offset + 1));
        entity.a(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.a(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
     }
    
    /**
     * Since _id is an INTEGER PRIMARY KEY, rowId is the new row's _id, and it is stored on the
     * entity and returned as the key.
     */
    @Override
    protected final Long updateKeyAfterInsert(Source entity, long rowId) {
        entity.a(rowId);
        return rowId;
    }
    
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }
    
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    

}

/*
 * Maps rows of QUESTION_NOTIFICATION, each holding an _id key, a unique questionId text and an
 * indexed TIME value, to Keyword objects for greenDAO. createTable and dropTable manage the
 * schema, bindValues writes the fields at positions 1 to 3, and the readEntity pair reads them
 * back from offset + 0 to offset + 2. After an insert, updateKeyAfterInsert stores the SQLite row
 * id as the key.
 */
package com.jalritor.app.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class QuestionNotificationDao extends AbstractDao<Keyword, Long> {

    public static final String TABLENAME = "QUESTION_NOTIFICATION";

    /**
     * Ordinals 0 to 2 are the cursor offsets used in readEntity, and the bind positions are one
     * higher.
     */
    public static class Properties {
         
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
         
        public final static Property questionId = new Property(1, String.class, "questionId", false, "QUESTION_ID");
         
        public final static Property time = new Property(2, Long.class, "time", false, "TIME");
    }


    public QuestionNotificationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }
    

    
   public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
       
       // The UNIQUE constraint allows at most one row per questionId, so a second insert with the
       // same value fails. The IF NOT EXISTS prefix also guards the index below.
       db.execSQL("CREATE TABLE " + constraint + "\"QUESTION_NOTIFICATION\" (" +
               "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
               "\"QUESTION_ID\" TEXT NOT NULL UNIQUE ," + // 1: questionId
               "\"TIME\" INTEGER);"); // 2: time
       db.execSQL("CREATE INDEX " + constraint + "IDX_QUESTION_NOTIFICATION_TIME ON \"QUESTION_NOTIFICATION\"" +
               " (\"TIME\");");
   }

   
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"QUESTION_NOTIFICATION\"";
        db.execSQL(sql);
    }
    
    @Override
    protected final void bindValues(DatabaseStatement stmt, Keyword entity) {
        // Clearing first stops a skipped null id or time from taking the value bound for the
        // previous entity.
        stmt.clearBindings();
 
        Long id = entity.a();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // There is no null check here because QUESTION_ID is NOT NULL; a null value is rejected at
        // bind time.
        stmt.bindString(2, entity.b());
 
        Long time = entity.c();
        if (time != null) {
            stmt.bindLong(3, time);
        }
    }

    /**
     * Must stay identical to the DatabaseStatement overload above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Keyword entity) {
        stmt.clearBindings();
 
        Long id = entity.a();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindString(2, entity.b());
 
        Long time = entity.c();
        if (time != null) {
            stmt.bindLong(3, time);
        }
    }

    @Override
    public Long getKey(Keyword entity) {
        if(entity != null) {
            return entity.a();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Keyword entity) {
        return entity.a() != null;
    }

    /**
     * Reads columns offset + 0 to offset + 2. The isNull checks keep a NULL id or time as null
     * rather than 0.
     */
    @Override
    public Keyword readEntity(Cursor cursor, int offset) {
        Keyword entity = new Keyword(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // questionId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2) // time
        );
        return entity;
    }
     
    /**
     * Refreshes an existing entity in place, in the same column order as the constructor path.
     */
    @Override
    public void readEntity(Cursor cursor, Keyword entity, int offset) {
        entity.a(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.a(cursor.getString(offset + 1));
        entity.b(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
     }
    
    /**
     * Since _id is an INTEGER PRIMARY KEY, rowId equals the new row's _id, and storing it links
     * the object to its row.
     */
    @Override
    protected final Long updateKeyAfterInsert(Keyword entity, long rowId) {
        entity.a(rowId);
        return rowId;
    }
    
    /**
     * Returns null for a NULL key column so that an absent key is not read as 0.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }
    
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    

}

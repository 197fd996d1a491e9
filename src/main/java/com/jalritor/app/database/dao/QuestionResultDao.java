/*
 * Maps QUESTION_RESULT rows to VideoStats objects for greenDAO. Each row is keyed by a unique
 * questionId and holds a stable flag, yes and no percentages, yes and no counts, and an update
 * time. createTable builds the table with indexes on STABLE and UPDATE_TIME. bindValues and the
 * readEntity pair convert values using one shared column order from 0 to 7, where each bind
 * position is the ordinal plus one. Integer fields are written with bindLong and read with getInt,
 * and the Boolean is written as 1 or 0 and read as nonzero.
 */
package com.jalritor.app.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class QuestionResultDao extends AbstractDao<VideoStats, Long> {

    public static final String TABLENAME = "QUESTION_RESULT";

    /**
     * An ordinal is the column's cursor offset in readEntity, and its bind position is one higher,
     * so countYes at ordinal 6 is bound at position 7.
     */
    public static class Properties {
         
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
         
        public final static Property questionId = new Property(1, String.class, "questionId", false, "QUESTION_ID");
         
        /**
         * Stored as an SQL INTEGER holding 1, 0 or NULL.
         */
        public final static Property stable = new Property(2, Boolean.class, "stable", false, "STABLE");
         
        /**
         * Both percentages and both counts are stored as SQL INTEGER and handled as Integer, so
         * each can be NULL independently of the others.
         */
        public final static Property percentYes = new Property(3, Integer.class, "percentYes", false, "PERCENT_YES");
         
        public final static Property percentNo = new Property(4, Integer.class, "percentNo", false, "PERCENT_NO");
         
        public final static Property updateTime = new Property(5, Long.class, "updateTime", false, "UPDATE_TIME");
         
        public final static Property countYes = new Property(6, Integer.class, "countYes", false, "COUNT_YES");
         
        public final static Property countNo = new Property(7, Integer.class, "countNo", false, "COUNT_NO");
    }


    public QuestionResultDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }
    

    
   public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
       
       // QUESTION_ID is NOT NULL UNIQUE, so the table keeps at most one result row per question,
       // and a duplicate insert fails with a constraint error.
       db.execSQL("CREATE TABLE " + constraint + "\"QUESTION_RESULT\" (" +
               "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
               "\"QUESTION_ID\" TEXT NOT NULL UNIQUE ," + // 1: questionId
               "\"STABLE\" INTEGER," + // 2: stable
               "\"PERCENT_YES\" INTEGER," + // 3: percentYes
               "\"PERCENT_NO\" INTEGER," + // 4: percentNo
               "\"UPDATE_TIME\" INTEGER," + // 5: updateTime
               "\"COUNT_YES\" INTEGER," + // 6: countYes
               "\"COUNT_NO\" INTEGER);"); // 7: countNo
       // These indexes back lookups and ordering by STABLE and UPDATE_TIME, and the IF NOT EXISTS
       // prefix guards them as well.
       db.execSQL("CREATE INDEX " + constraint + "IDX_QUESTION_RESULT_STABLE ON \"QUESTION_RESULT\"" +
               " (\"STABLE\");");
       db.execSQL("CREATE INDEX " + constraint + "IDX_QUESTION_RESULT_UPDATE_TIME ON \"QUESTION_RESULT\"" +
               " (\"UPDATE_TIME\");");
   }

   
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"QUESTION_RESULT\"";
        db.execSQL(sql);
    }
    
    @Override
    protected final void bindValues(DatabaseStatement stmt, VideoStats entity) {
        // The statement may be reused, and null fields are skipped, so clearing first is what
        // makes those positions NULL rather than keeping earlier values.
        stmt.clearBindings();
 
        Long id = entity.c();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // There is no null check here because QUESTION_ID is NOT NULL; a null value is rejected
        // when bound.
        stmt.bindString(2, entity.f());
 
        Boolean stable = entity.g();
        if (stable != null) {
            // True is written as 1 and false as 0, and a null Boolean leaves the column NULL.
            stmt.bindLong(3, stable ? 1L: 0L);
        }
 
        Integer percentYes = entity.e();
        if (percentYes != null) {
            // bindLong widens the Integer, so a percentYes of 60 is bound as 60L; readEntity reads
            // it back with getInt.
            stmt.bindLong(4, percentYes);
        }
 
        Integer percentNo = entity.d();
        if (percentNo != null) {
            stmt.bindLong(5, percentNo);
        }
 
        Long updateTime = entity.h();
        if (updateTime != null) {
            stmt.bindLong(6, updateTime);
        }
 
        Integer countYes = entity.b();
        if (countYes != null) {
            stmt.bindLong(7, countYes);
        }
 
        Integer countNo = entity.a();
        if (countNo != null) {
            stmt.bindLong(8, countNo);
        }
    }

    /**
     * Uses the same positions and getters as the DatabaseStatement overload; the two must be
     * changed together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, VideoStats entity) {
        stmt.clearBindings();
 
        Long id = entity.c();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindString(2, entity.f());
 
        Boolean stable = entity.g();
        if (stable != null) {
            stmt.bindLong(3, stable ? 1L: 0L);
        }
 
        Integer percentYes = entity.e();
        if (percentYes != null) {
            stmt.bindLong(4, percentYes);
        }
 
        Integer percentNo = entity.d();
        if (percentNo != null) {
            stmt.bindLong(5, percentNo);
        }
 
        Long updateTime = entity.h();
        if (updateTime != null) {
            stmt.bindLong(6, updateTime);
        }
 
        Integer countYes = entity.b();
        if (countYes != null) {
            stmt.bindLong(7, countYes);
        }
 
        Integer countNo = entity.a();
        if (countNo != null) {
            stmt.bindLong(8, countNo);
        }
    }

    @Override
    public Long getKey(VideoStats entity) {
        if(entity != null) {
            return entity.c();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(VideoStats entity) {
        return entity.c() != null;
    }

    /**
     * Reads columns offset + 0 to offset + 7. With offset 0, percentNo comes from column 4 and
     * countNo from column 7, and each nullable column is null-checked before a primitive getter is
     * used.
     */
    @Override
    public VideoStats readEntity(Cursor cursor, int offset) {
        VideoStats entity = new VideoStats(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // questionId
            cursor.isNull(offset + 2) ? null : cursor.getShort(offset + 2) != 0, // stable
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // percentYes
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // percentNo
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // updateTime
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // countYes
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7) // countNo
        );
        return entity;
    }
     
    /**
     * Refreshes an existing entity in place, in the same column order and with the same null
     * handling as the constructor path.
     */
    @Override
    public void readEntity(Cursor cursor, VideoStats entity, int offset) {
        entity.a(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.a(cursor.getString(offset + 1));
        // NULL stays null, 0 gives false, and any other value gives true.
        entity.a(cursor.isNull(offset + 2) ? null : cursor.getShort(offset + 2) != 0);
        entity.d(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.c(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.b(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.b(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.a(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
     }
    
    /**
     * Since _id is an INTEGER PRIMARY KEY, the rowId SQLite returns is the new row's _id. The
     * value is stored on the entity and returned as its key.
     */
    @Override
    protected final Long updateKeyAfterInsert(VideoStats entity, long rowId) {
        entity.a(rowId);
        return rowId;
    }
    
    /**
     * Returns null for a NULL key column rather than 0.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }
    
    /**
     * Returns true unconditionally for every entity of this table.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    

}

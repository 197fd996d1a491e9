/*
 * Maps rows of the QUESTION SQLite table to NewsVideo objects and back, on top of greenDAO's
 * AbstractDao. The static createTable and dropTable build and remove the schema, and the
 * Properties constants give each column's ordinal and SQL name for queries. The bindValues
 * overloads and the two readEntity methods convert in both directions using one fixed column
 * order. The key is the _id column: getKey, hasKey and readKey read it, and updateKeyAfterInsert
 * writes the SQLite row id back into the entity after an insert. That column order must match
 * across createTable, Properties, both bindValues methods and both readEntity methods, or values
 * land in the wrong columns.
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
 * The Long key type parameter matches the nullable INTEGER PRIMARY KEY column _id.
 */
public class QuestionDao extends AbstractDao<NewsVideo, Long> {

    public static final String TABLENAME = "QUESTION";

    /**
     * Each Property holds its ordinal, Java type, field name, primary-key flag and SQL column
     * name. The ordinal is the column's cursor offset within a row and is one less than its bind
     * position, so tenant at ordinal 8 is bound at position 9 and read from offset + 8.
     */
    public static class Properties {
         
        /**
         * This is the only constant flagged as primary key, and its column _id aliases SQLite's
         * rowid.
         */
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
         
        public final static Property questionId = new Property(1, String.class, "questionId", false, "QUESTION_ID");
         
        public final static Property question = new Property(2, String.class, "question", false, "QUESTION");
         
        public final static Property image = new Property(3, String.class, "image", false, "IMAGE");
         
        public final static Property tagYes = new Property(4, String.class, "tagYes", false, "TAG_YES");
         
        public final static Property labelYes = new Property(5, String.class, "labelYes", false, "LABEL_YES");
         
        public final static Property tagNo = new Property(6, String.class, "tagNo", false, "TAG_NO");
         
        public final static Property labelNo = new Property(7, String.class, "labelNo", false, "LABEL_NO");
         
        public final static Property tenant = new Property(8, String.class, "tenant", false, "TENANT");
         
        public final static Property header = new Property(9, String.class, "header", false, "HEADER");
         
        public final static Property time = new Property(10, Long.class, "time", false, "TIME");
         
        public final static Property expiryTime = new Property(11, Long.class, "expiryTime", false, "EXPIRY_TIME");
         
        /**
         * Stored as an SQL INTEGER: written as 1 or 0, and read back as true for any nonzero
         * value.
         */
        public final static Property shareShowTitle = new Property(12, Boolean.class, "shareShowTitle", false, "SHARE_SHOW_TITLE");
    }


    public QuestionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }
    

    
   /**
    * When ifNotExists is set, the same prefix is added to the table and both indexes, so calling
    * this on a database that already has them does nothing. When it is cleared, a second call
    * fails on the existing table.
    */
   public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
       
       // QUESTION_ID is NOT NULL UNIQUE, so inserting a second row with a questionId already
       // present fails with a constraint error instead of adding a duplicate.
       db.execSQL("CREATE TABLE " + constraint + "\"QUESTION\" (" +
               "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
               "\"QUESTION_ID\" TEXT NOT NULL UNIQUE ," + // 1: questionId
               "\"QUESTION\" TEXT," + // 2: question
               "\"IMAGE\" TEXT," + // 3: image
               "\"TAG_YES\" TEXT," + // 4: tagYes
               "\"LABEL_YES\" TEXT," + // 5: labelYes
               "\"TAG_NO\" TEXT," + // 6: tagNo
               "\"LABEL_NO\" TEXT," + // 7: labelNo
               "\"TENANT\" TEXT," + // 8: tenant
               "\"HEADER\" TEXT," + // 9: header
               "\"TIME\" INTEGER," + // 10: time
               "\"EXPIRY_TIME\" INTEGER," + // 11: expiryTime
               "\"SHARE_SHOW_TITLE\" INTEGER);"); // 12: shareShowTitle
       // These two indexes serve lookups and ordering by TIME and EXPIRY_TIME, and SQLite drops
       // them together with the table.
       db.execSQL("CREATE INDEX " + constraint + "IDX_QUESTION_TIME ON \"QUESTION\"" +
               " (\"TIME\");");
       db.execSQL("CREATE INDEX " + constraint + "IDX_QUESTION_EXPIRY_TIME ON \"QUESTION\"" +
               " (\"EXPIRY_TIME\");");
   }

   
    /**
     * Without ifExists, dropping a table that is absent makes execSQL throw.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"QUESTION\"";
        db.execSQL(sql);
    }
    
    @Override
    protected final void bindValues(DatabaseStatement stmt, NewsVideo entity) {
        // A statement can be reused for several entities, and null fields below are skipped rather
        // than bound. Clearing first is what leaves those positions NULL instead of keeping the
        // previous entity's values.
        stmt.clearBindings();
 
        // When this value is null, nothing is bound at position 1, so _id receives NULL and SQLite
        // assigns a fresh rowid on insert.
        Long id = entity.c();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // There is no null check here because QUESTION_ID is NOT NULL; a null value is rejected by
        // the bind call, so no row is written.
        stmt.bindString(2, entity.h());
 
        String question = entity.g();
        if (question != null) {
            stmt.bindString(3, question);
        }
 
        String image = entity.d();
        if (image != null) {
            stmt.bindString(4, image);
        }
 
        String tagYes = entity.m();
        if (tagYes != null) {
            stmt.bindString(5, tagYes);
        }
 
        String labelYes = entity.f();
        if (labelYes != null) {
            stmt.bindString(6, labelYes);
        }
 
        String tagNo = entity.l();
        if (tagNo != null) {
            stmt.bindString(7, tagNo);
        }
 
        String labelNo = entity.e();
        if (labelNo != null) {
            stmt.bindString(8, labelNo);
        }
 
        String tenant = entity.n();
        if (tenant != null) {
            stmt.bindString(9, tenant);
        }
 
        String header = entity.b();
        if (header != null) {
            stmt.bindString(10, header);
        }
 
        Long time = entity.o();
        if (time != null) {
            stmt.bindLong(11, time);
        }
 
        Long expiryTime = entity.a();
        if (expiryTime != null) {
            stmt.bindLong(12, expiryTime);
        }
 
        Boolean shareShowTitle = entity.j();
        if (shareShowTitle != null) {
            // True is stored as 1 and false as 0, while a null Boolean leaves the column NULL, so
            // the column holds three distinct states.
            stmt.bindLong(13, shareShowTitle ? 1L: 0L);
        }
    }

    /**
     * Binds the same positions from the same getters as the DatabaseStatement overload, for the
     * plain Android statement type; the two must be changed together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, NewsVideo entity) {
        stmt.clearBindings();
 
        Long id = entity.c();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindString(2, entity.h());
 
        String question = entity.g();
        if (question != null) {
            stmt.bindString(3, question);
        }
 
        String image = entity.d();
        if (image != null) {
            stmt.bindString(4, image);
        }
 
        String tagYes = entity.m();
        if (tagYes != null) {
            stmt.bindString(5, tagYes);
        }
 
        String labelYes = entity.f();
        if (labelYes != null) {
            stmt.bindString(6, labelYes);
        }
 
        String tagNo = entity.l();
        if (tagNo != null) {
            stmt.bindString(7, tagNo);
        }
 
        String labelNo = entity.e();
        if (labelNo != null) {
            stmt.bindString(8, labelNo);
        }
 
        String tenant = entity.n();
        if (tenant != null) {
            stmt.bindString(9, tenant);
        }
 
        String header = entity.b();
        if (header != null) {
            stmt.bindString(10, header);
        }
 
        Long time = entity.o();
        if (time != null) {
            stmt.bindLong(11, time);
        }
 
        Long expiryTime = entity.a();
        if (expiryTime != null) {
            stmt.bindLong(12, expiryTime);
        }
 
        Boolean shareShowTitle = entity.j();
        if (shareShowTitle != null) {
            stmt.bindLong(13, shareShowTitle ? 1L: 0L);
        }
    }

    /**
     * Returns null both for a null entity and for an entity whose _id value is still unset.
     */
    @Override
    public Long getKey(NewsVideo entity) {
        if(entity != null) {
            return entity.c();
        } else {
            return null;
        }
    }

    /**
     * True once the entity carries a value for _id, whether set by the caller or written back by
     * updateKeyAfterInsert. The argument itself must be non-null.
     */
    @Override
    public boolean hasKey(NewsVideo entity) {
        return entity.c() != null;
    }

    /**
     * Builds a new entity from one row. Here offset is the index of this table's first column: 0
     * for a plain query, or larger when these columns follow others in the row, so with offset 5
     * questionId comes from column 6. Each nullable column is checked with isNull first because
     * the primitive getters cannot return null.
     */
    @Override
    public NewsVideo readEntity(Cursor cursor, int offset) {
        // The constructor arguments follow column order. questionId is read without an isNull
        // check because its column is NOT NULL. The last column becomes a Boolean through != 0, so
        // a stored 2 reads as true.
        NewsVideo entity = new NewsVideo(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // questionId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // question
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // image
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // tagYes
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // labelYes
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // tagNo
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // labelNo
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // tenant
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // header
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10), // time
            cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11), // expiryTime
            cursor.isNull(offset + 12) ? null : cursor.getShort(offset + 12) != 0 // shareShowTitle
        );
        return entity;
    }
     
    /**
     * Overwrites an existing entity from the row at offset, column by column, in the same order
     * and with the same null handling as the constructor path. Code that already holds the object
     * sees the reloaded values without a new instance being created.
     */
    @Override
    public void readEntity(Cursor cursor, NewsVideo entity, int offset) {
        entity.b(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // This column is read directly, as in the constructor path, because it is NOT NULL.
        entity.f(cursor.getString(offset + 1));
        entity.e(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.b(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.h(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.d(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.g(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.c(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.i(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.a(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.c(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.a(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
        // NULL stays null, 0 reads as false, and any other stored value reads as true.
        entity.a(cursor.isNull(offset + 12) ? null : cursor.getShort(offset + 12) != 0);
     }
    
    /**
     * rowId is the id SQLite returned for the insert. Because _id is an INTEGER PRIMARY KEY it
     * equals the row's _id, so an entity inserted with no key that became row 42 now carries 42,
     * and the same value is returned as the key.
     */
    @Override
    protected final Long updateKeyAfterInsert(NewsVideo entity, long rowId) {
        entity.b(rowId);
        return rowId;
    }
    
    /**
     * Reads only the key column at offset, returning null for NULL so that a missing key is not
     * mistaken for 0.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }
    
    /**
     * Returns true unconditionally, so the base class treats every entity of this table as
     * updatable.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    

}

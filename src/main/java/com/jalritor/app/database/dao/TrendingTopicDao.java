/*
 * Maps Article2 objects to the TRENDING_TOPIC SQLite table for greenDAO's AbstractDao, which calls
 * these overrides during inserts, updates and loads. createTable and dropTable manage the schema
 * and its indexes. The two bindValues overloads write an entity's ten values into statement
 * parameters in column order, and the readEntity pair rebuild entities from cursor columns at the
 * same positions. The long id is the row key, and after an insert updateKeyAfterInsert copies
 * SQLite's row id back into the entity.
 */
package com.jalritor.app.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

/**
 * DAO for table "TRENDING_TOPIC".
*/
public class TrendingTopicDao extends org.greenrobot.greendao.AbstractDao<Article2, Long> {

   public static final String TABLENAME = "TRENDING_TOPIC";

   /**
    * Properties of entity Article2.<br/>
    * Used for referencing column names.
    */
   public static class Properties {
       /**
        * Each property's first argument is its column ordinal, which must match the CREATE TABLE
        * order, the bind index minus one and the cursor offsets used below.
        */
       public final static org.greenrobot.greendao.Property id = new org.greenrobot.greendao.Property(0, Long.class, "id", true, "_id");
       public final static org.greenrobot.greendao.Property tag = new org.greenrobot.greendao.Property(1, String.class, "tag", false, "TAG");
       public final static org.greenrobot.greendao.Property label = new org.greenrobot.greendao.Property(2, String.class, "label", false, "LABEL");
       public final static org.greenrobot.greendao.Property type = new org.greenrobot.greendao.Property(3, String.class, "type", false, "TYPE");
       public final static org.greenrobot.greendao.Property source = new org.greenrobot.greendao.Property(4, String.class, "source", false, "SOURCE");
       public final static org.greenrobot.greendao.Property priority = new org.greenrobot.greendao.Property(5, Integer.class, "priority", false, "PRIORITY");
       public final static org.greenrobot.greendao.Property tenant = new org.greenrobot.greendao.Property(6, String.class, "tenant", false, "TENANT");
       public final static org.greenrobot.greendao.Property region = new org.greenrobot.greendao.Property(7, String.class, "region", false, "REGION");
       public final static org.greenrobot.greendao.Property imageUrl = new org.greenrobot.greendao.Property(8, String.class, "imageUrl", false, "IMAGE_URL");
       public final static org.greenrobot.greendao.Property nightImageUrl = new org.greenrobot.greendao.Property(9, String.class, "nightImageUrl", false, "NIGHT_IMAGE_URL");
   }


   public TrendingTopicDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
       super(config, daoSession);
   }

   /** Creates the underlying database table. */
   public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
       // When ifNotExists is true the same prefix goes on the table and on each index, so the call
       // can be repeated on an existing schema.
       String constraint = ifNotExists? "IF NOT EXISTS ": "";
       db.execSQL("CREATE TABLE " + constraint + "\"TRENDING_TOPIC\" (" + //
               "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
               "\"TAG\" TEXT NOT NULL ," + // 1: title
               "\"LABEL\" TEXT," + // 2: summary
               "\"TYPE\" TEXT," + // 3: author
               "\"SOURCE\" TEXT," + // 4: url
               "\"PRIORITY\" INTEGER," + // 5: rank
               "\"TENANT\" TEXT," + // 6: cover
               "\"REGION\" TEXT," + // 7: content
               "\"IMAGE_URL\" TEXT," + // 8: tag
               "\"NIGHT_IMAGE_URL\" TEXT);"); // 9: source
       db.execSQL("CREATE INDEX " + constraint + "IDX_TRENDING_TOPIC_PRIORITY ON \"TRENDING_TOPIC\" (\"PRIORITY\");");
       db.execSQL("CREATE INDEX " + constraint + "IDX_TRENDING_TOPIC_TENANT ON \"TRENDING_TOPIC\" (\"TENANT\");");
       db.execSQL("CREATE INDEX " + constraint + "IDX_TRENDING_TOPIC_REGION ON \"TRENDING_TOPIC\" (\"REGION\");");
       // The unique index rejects a second row with the same TAG, TENANT and REGION; SQLite treats
       // NULLs as distinct here, so rows with a NULL TENANT or REGION never collide.
       db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_TRENDING_TOPIC_TAG_TENANT_REGION ON \"TRENDING_TOPIC\" (\"TAG\",\"TENANT\",\"REGION\");");
   }

   /** Drops the underlying database table. */
   public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
       // Indexes on the table are dropped along with it.
       String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TRENDING_TOPIC\"";
       db.execSQL(sql);
   }

   @Override
   protected final void bindValues(org.greenrobot.greendao.database.DatabaseStatement stmt, Article2 entity) {
       // greenDAO reuses compiled statements, so clearing first makes every skipped null field
       // bind as NULL instead of keeping a value from the previous entity.
       stmt.clearBindings();

       Long id = entity.getId();
       // A null id leaves parameter one NULL, so on insert SQLite assigns a new row id to the
       // INTEGER PRIMARY KEY.
       if (id != null) {
           stmt.bindLong(1, id);
       }
       // Bound without a null check because TAG is NOT NULL, so the entity's title must be set
       // before an insert or update.
       stmt.bindString(2, entity.getTitle());

       // Parameters follow column order, so the getters fill columns by position: summary into
       // LABEL, author into TYPE, url into SOURCE, rank into PRIORITY, cover into TENANT, content
       // into REGION, tag into IMAGE_URL and source into NIGHT_IMAGE_URL.
       String summary = entity.getSummary();
       if (summary != null) {
           stmt.bindString(3, summary);
       }

       String author = entity.getAuthor();
       if (author != null) {
           stmt.bindString(4, author);
       }

       String url = entity.getUrl();
       if (url != null) {
           stmt.bindString(5, url);
       }

       Integer rank = entity.getRank();
       if (rank != null) {
           // The Integer rank is widened to long, the type SQLite INTEGER values are bound with.
           stmt.bindLong(6, rank);
       }

       String cover = entity.getCover();
       if (cover != null) {
           stmt.bindString(7, cover);
       }

       String content = entity.getContent();
       if (content != null) {
           stmt.bindString(8, content);
       }

       String tag = entity.getTag();
       if (tag != null) {
           stmt.bindString(9, tag);
       }

       String source = entity.getSource();
       if (source != null) {
           stmt.bindString(10, source);
       }
   }

   @Override
   protected final void bindValues(SQLiteStatement stmt, Article2 entity) {
       // Same bindings as the overload above, for the platform SQLiteStatement type, so the two
       // must be kept identical.
       stmt.clearBindings();

       Long id = entity.getId();
       if (id != null) {
           stmt.bindLong(1, id);
       }
       stmt.bindString(2, entity.getTitle());
 
       String summary = entity.getSummary();
       if (summary != null) {
           stmt.bindString(3, summary);
       }
 
       String author = entity.getAuthor();
       if (author != null) {
           stmt.bindString(4, author);
       }
 
       String url = entity.getUrl();
       if (url != null) {
           stmt.bindString(5, url);
       }
 
       Integer rank = entity.getRank();
       if (rank != null) {
           stmt.bindLong(6, rank);
       }
 
       String cover = entity.getCover();
       if (cover != null) {
           stmt.bindString(7, cover);
       }
 
       String content = entity.getContent();
       if (content != null) {
           stmt.bindString(8, content);
       }
 
       String tag = entity.getTag();
       if (tag != null) {
           stmt.bindString(9, tag);
       }
 
       String source = entity.getSource();
       if (source != null) {
           stmt.bindString(10, source);
       }
   }

   @Override
   public Long readKey(Cursor cursor, int offset) {
       // offset is where this table's columns begin in the cursor row, zero for a plain query; the
       // key is the first of them.
       return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
   }    

   /** @inheritdoc */
   @Override
   public Article2 readEntity(Cursor cursor, int offset) {
       // Constructor arguments are positional, so their order must match the Article2 constructor;
       // column 1 is read without a null check because TAG is NOT NULL.
       Article2 entity = new Article2( //
           cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
           cursor.getString(offset + 1), // title
           cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // summary
           cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // author
           cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // url
           cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // rank
           cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // cover
           cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // content
           cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // tag
           cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // source
       );
       return entity;
   }
    
   /** @inheritdoc */
   @Override
   public void readEntity(Cursor cursor, Article2 entity, int offset) {
       // Refreshes an existing instance from the row, overwriting every field and setting null
       // wherever a column is NULL.
       entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
       entity.setTitle(cursor.getString(offset + 1));
       entity.setSummary(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
       entity.setAuthor(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
       entity.setUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
       entity.setRank(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
       entity.setCover(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
       entity.setContent(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
       entity.setTag(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
       entity.setSource(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
    }
    
   /** @inheritdoc */
   @Override
   protected final Long updateKeyAfterInsert(Article2 entity, long rowId) {
       // SQLite's row id is the INTEGER PRIMARY KEY value, so an Article2 inserted with a null id
       // that gets row id 42 ends up with id 42, and 42 is also returned as the key.
       entity.setId(rowId);
       return rowId;
   }
    
   /** @inheritdoc */
   @Override
   public Long getKey(Article2 entity) {
       // A null entity yields a null key rather than an exception.
       if(entity != null) {
           return entity.getId();
       } else {
           return null;
       }
   }

   @Override
   public boolean hasKey(Article2 entity) {
       // Unlike getKey this dereferences the entity, so callers must pass a non-null one.
       return entity.getId() != null;
   }

   /** @inheritdoc */
   @Override    
   protected final boolean isEntityUpdateable() {
       // Returning true lets the base class run update statements for this table.
       return true;
   }
    

}

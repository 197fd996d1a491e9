/*
 * Maps VideoOpinion objects to the VIDEO_OPINION table for greenDAO and also loads them together
 * with their Profile from VIDEO_AUTHORS. The usual overrides bind nine values in column order and
 * read them back, and the key is the text VIDEO_ID taken from getAuthor(). For joined loads,
 * queryWhere appends a caller's clause to the cached LEFT JOIN select from buildSelectSql.
 * loadAllThenClose and loadAllDeepFromCursor then walk the cursor, and readJoinedEntity splits
 * each row at this table's column count into the opinion and its Profile. attachEntity hands each
 * attached entity the shared session.
 */
package com.jalritor.app.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * DAO for table "VIDEO_OPINION".
*/
public class VideoOpinionDao extends org.greenrobot.greendao.AbstractDao<VideoOpinion, String> {

   public static final String TABLENAME = "VIDEO_OPINION";

   /**
    * Properties of entity VideoOpinion.<br/>
    * Used for referencing column names.
    */
   public static class Properties {
       /**
        * Ordinals fix column positions for the schema, the bindings and the cursor reads; the
        * shareUrl property carries the name share_url while its column is SHARE_URL.
        */
       public final static org.greenrobot.greendao.Property videoId = new org.greenrobot.greendao.Property(0, String.class, "videoId", true, "VIDEO_ID");
       public final static org.greenrobot.greendao.Property url = new org.greenrobot.greendao.Property(1, String.class, "url", false, "URL");
       public final static org.greenrobot.greendao.Property thumbnailImage = new org.greenrobot.greendao.Property(2, String.class, "thumbnailImage", false, "THUMBNAIL_IMAGE");
       public final static org.greenrobot.greendao.Property opinionId = new org.greenrobot.greendao.Property(3, String.class, "opinionId", false, "OPINION_ID");
       public final static org.greenrobot.greendao.Property title = new org.greenrobot.greendao.Property(4, String.class, "title", false, "TITLE");
       public final static org.greenrobot.greendao.Property uploadedTime = new org.greenrobot.greendao.Property(5, Long.class, "uploadedTime", false, "UPLOADED_TIME");
       public final static org.greenrobot.greendao.Property shareUrl = new org.greenrobot.greendao.Property(6, String.class, "share_url", false, "SHARE_URL");
       public final static org.greenrobot.greendao.Property totalViews = new org.greenrobot.greendao.Property(7, Long.class, "totalViews", false, "TOTAL_VIEWS");
       public final static org.greenrobot.greendao.Property authorId = new org.greenrobot.greendao.Property(8, String.class, "authorId", false, "AUTHOR_ID");
   }

   /**
    * Holds the DaoSession, which is handed to attached entities and used to reach the
    * VIDEO_AUTHORS DAO for joins.
    */
   private DaoSession daoConfig;
   /**
    * Joined SELECT text, built on first use by buildSelectSql and reused afterwards.
    */
   private String selectSql;

   public VideoOpinionDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
       super(config, daoSession);
       this.daoConfig = daoSession;
   }

    /** Creates the underlying database table. */
   public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
       String constraint = ifNotExists? "IF NOT EXISTS ": "";
       // No indexes are created, not even on AUTHOR_ID, which the join matches on.
       db.execSQL("CREATE TABLE " + constraint + "\"VIDEO_OPINION\" (" + //
               "\"VIDEO_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: videoId
               "\"URL\" TEXT," + // 1: url
               "\"THUMBNAIL_IMAGE\" TEXT," + // 2: thumbnailImage
               "\"OPINION_ID\" TEXT," + // 3: opinionId
               "\"TITLE\" TEXT," + // 4: title
               "\"UPLOADED_TIME\" INTEGER," + // 5: uploadedTime
               "\"SHARE_URL\" TEXT," + // 6: shareUrl
               "\"TOTAL_VIEWS\" INTEGER," + // 7: totalViews
               "\"AUTHOR_ID\" TEXT);"); // 8: authorId
   }

   /** Drops the underlying database table. */
   public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
       // Fails if the table is missing, unless ifExists is true.
       String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VIDEO_OPINION\"";
       db.execSQL(sql);
   }

   @Override
   protected final void bindValues(org.greenrobot.greendao.database.DatabaseStatement stmt, VideoOpinion entity) {
       // Clearing makes skipped null fields bind as NULL instead of keeping the previous entity's
       // values.
       stmt.clearBindings();

       // Parameters follow column order, so getAuthor fills VIDEO_ID, getComment URL, getTitle
       // THUMBNAIL_IMAGE, getSummary OPINION_ID, getSource TITLE, getRowId UPLOADED_TIME, getTag
       // SHARE_URL, getCreatedTime TOTAL_VIEWS and getVideoId AUTHOR_ID; the local names follow
       // the columns, not the getters.
       String videoId = entity.getAuthor();
       if (videoId != null) {
           // VIDEO_ID is NOT NULL, so an entity whose getAuthor() is null cannot be inserted.
           stmt.bindString(1, videoId);
       }

       String url = entity.getComment();
       if (url != null) {
           stmt.bindString(2, url);
       }

       String thumbnailImage = entity.getTitle();
       if (thumbnailImage != null) {
           stmt.bindString(3, thumbnailImage);
       }

       String opinionId = entity.getSummary();
       if (opinionId != null) {
           stmt.bindString(4, opinionId);
       }

       String title = entity.getSource();
       if (title != null) {
           stmt.bindString(5, title);
       }

       Long uploadedTime = entity.getRowId();
       if (uploadedTime != null) {
           stmt.bindLong(6, uploadedTime);
       }

       String shareUrl = entity.getTag();
       if (shareUrl != null) {
           stmt.bindString(7, shareUrl);
       }

       Long totalViews = entity.getCreatedTime();
       if (totalViews != null) {
           stmt.bindLong(8, totalViews);
       }

       // This value becomes the AUTHOR_ID that the join matches against the VIDEO_AUTHORS key.
       String authorId = entity.getVideoId();
       if (authorId != null) {
           stmt.bindString(9, authorId);
       }
   }

   @Override
   protected final void bindValues(SQLiteStatement stmt, VideoOpinion entity) {
       // Same bindings for the platform statement type, so both overloads must stay identical.
       stmt.clearBindings();

       String videoId = entity.getAuthor();
       if (videoId != null) {
           stmt.bindString(1, videoId);
       }
 
       String url = entity.getComment();
       if (url != null) {
           stmt.bindString(2, url);
       }
 
       String thumbnailImage = entity.getTitle();
       if (thumbnailImage != null) {
           stmt.bindString(3, thumbnailImage);
       }
 
       String opinionId = entity.getSummary();
       if (opinionId != null) {
           stmt.bindString(4, opinionId);
       }
 
       String title = entity.getSource();
       if (title != null) {
           stmt.bindString(5, title);
       }
 
       Long uploadedTime = entity.getRowId();
       if (uploadedTime != null) {
           stmt.bindLong(6, uploadedTime);
       }
 
       String shareUrl = entity.getTag();
       if (shareUrl != null) {
           stmt.bindString(7, shareUrl);
       }
 
       Long totalViews = entity.getCreatedTime();
       if (totalViews != null) {
           stmt.bindLong(8, totalViews);
       }
 
       String authorId = entity.getVideoId();
       if (authorId != null) {
           stmt.bindString(9, authorId);
       }
   }

   @Override
   protected final void attachEntity(VideoOpinion entity) {
        // Runs the base attach step first, then passes the entity the DaoSession held in
        // daoConfig.
        super.attachEntity(entity);
        entity.attach(daoConfig);
   }
    
   @Override
   public String readKey(Cursor cursor, int offset) {
       // The text key is the first column at offset.
       return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
   }

   /** @inheritdoc */
   @Override
   public VideoOpinion readEntity(Cursor cursor, int offset) {
       // Arguments are positional in the VideoOpinion constructor's order, with column 0 as the
       // key.
       VideoOpinion entity = new VideoOpinion( //
           cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // videoId
           cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // url
           cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // thumbnailImage
           cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // opinionId
           cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // title
           cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // uploadedTime
           cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // shareUrl
           cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // totalViews
           cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // authorId
       );
       return entity;
   }
    
   /** @inheritdoc */
   @Override
   public void readEntity(Cursor cursor, VideoOpinion entity, int offset) {
       // The setters mirror bindValues, so column 0 goes to setAuthor, column 8 goes to
       // setVideoId, and so on, and a read followed by a bind returns each value to its own
       // column.
       entity.setAuthor(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
       entity.setComment(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
       entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
       entity.setSummary(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
       entity.setSource(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
       entity.setRowId(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
       entity.setTag(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
       entity.setCreatedTime(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
       entity.setVideoId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
    }
    
   /** @inheritdoc */
   @Override
   protected final String updateKeyAfterInsert(VideoOpinion entity, long rowId) {
       // The key is the text VIDEO_ID, so the row id is ignored and the entity's own getAuthor
       // value is returned.
       return entity.getAuthor();
   }
   
   /** @inheritdoc */
   @Override
   public String getKey(VideoOpinion entity) {
       if(entity != null) {
           // getAuthor supplies the key value stored in VIDEO_ID.
           return entity.getAuthor();
       } else {
           return null;
       }
   }

   @Override
   public boolean hasKey(VideoOpinion entity) {
       // Dereferences the entity, so callers must pass a non-null one.
       return entity.getAuthor() != null;
   }

   /** @inheritdoc */
   @Override    
   protected final boolean isEntityUpdateable() {
       // Returning true lets the base class issue updates for this table.
       return true;
   }
            
   /** Builds an entity and its joined author from the current row of the cursor. */
   protected VideoOpinion readJoinedEntity(Cursor cursor, boolean lock) {
       // The opinion's columns start at 0, and lock is passed through so the caller decides
       // whether the identity scope is locked for each row.
       VideoOpinion entity = loadCurrent(cursor, 0, lock);
       // The author columns follow directly, starting at getAllColumns().length: with nine opinion
       // columns, the Profile is read from columns 9 to 15, and with a LEFT JOIN these are all
       // NULL when no author matches.
       Profile pojoVideoAuthors = loadCurrentOther(daoConfig.getVideoAuthorsDao(), cursor, getAllColumns().length);
       entity.setVideo(pojoVideoAuthors);
       return entity;
   }  
    
    
    /** Loads all records using the specified query. */
    public List<VideoOpinion> queryWhere(String where, String... args) {
        // where is appended as given after the select text, which ends in a space. It should start
        // with a keyword such as WHERE and qualify its columns with T or T0, because both tables
        // have AUTHOR_ID; args fill its ? placeholders in order.
        final Cursor cursor = super.db.rawQuery(buildSelectSql() + where, args);
        return loadAllThenClose(cursor);
    }
    
    /** Reads all joined entities from the cursor. */
    public List<VideoOpinion> loadAllDeepFromCursor(Cursor cursor) {
        // count sizes the list and the identity scope up front; an empty cursor fails moveToFirst
        // and yields an empty list.
        int count = cursor.getCount();
        List<VideoOpinion> list = new ArrayList<VideoOpinion>(count);
         
        if (cursor.moveToFirst()) {
             
             if (identityScope != null) {
                org.greenrobot.greendao.identityscope.IdentityScope<String, VideoOpinion> identityScope = (org.greenrobot.greendao.identityscope.IdentityScope<String, VideoOpinion>)this.identityScope;
                // The scope is locked once for the whole loop instead of once per row, which is
                // why readJoinedEntity gets lock false; the finally unlocks it even if reading a
                // row throws.
                identityScope.lock();
                identityScope.reserveRoom(count);
                try {
                    do {
                        list.add(readJoinedEntity(cursor, false));
                    } while (cursor.moveToNext());
                } finally {
                    identityScope.unlock();
                }
             } else {
                // Without an identity scope the rows are read with no locking.
                do {
                    list.add(readJoinedEntity(cursor, false));
                } while (cursor.moveToNext());
             }
         }
        return list;        
    }
    
    /** Reads all joined entities from the cursor, then closes it. */
    protected List<VideoOpinion> loadAllThenClose(Cursor cursor) {
        try {
            // Closing in finally releases the cursor whether reading succeeds or throws, so the
            // caller must not use it afterwards.
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }        
    }    
    
    /** Builds the joined select statement once and caches it. */
    protected String buildSelectSql() {
        // Built only on the first call, so later calls reuse the column lists the author DAO had
        // at that time.
        if (selectSql == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            // This table's columns come first, so the offsets match readJoinedEntity: the opinion
            // starts at 0 and the author starts at getAllColumns().length.
            org.greenrobot.greendao.internal.SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            org.greenrobot.greendao.internal.SqlUtils.appendColumns(builder, "T0", daoConfig.getVideoAuthorsDao().getAllColumns());
            builder.append(" FROM VIDEO_OPINION T");
            // LEFT JOIN keeps opinions that have no matching author row.
            builder.append(" LEFT JOIN VIDEO_AUTHORS T0 ON T.\"AUTHOR_ID\"=T0.\"AUTHOR_ID\"");
            // The trailing space lets a where clause be appended directly.
            builder.append(' ');
            selectSql = builder.toString();
        }
        return selectSql;
    }    
}

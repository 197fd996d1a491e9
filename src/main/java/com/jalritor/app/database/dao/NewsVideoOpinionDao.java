/*
 * Translates NewsVideoOpinion objects to and from NEWS_VIDEO_OPINION rows for greenDAO. bindValues
 * writes an entity's four fields into an insert or update statement, and readEntity builds or
 * refills an entity from a cursor. updateKeyAfterInsert copies the new row id back onto the
 * entity. attachEntity gives each entity the session, so its getRelated can query VideoOpinionDao.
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
 * Maps NewsVideoOpinion entities to NEWS_VIDEO_OPINION, linking a news HASH_ID to a VIDEO_ID with
 * a RANK.
 */
public class NewsVideoOpinionDao extends AbstractDao<NewsVideoOpinion, Long> {

    public static final String TABLENAME = "NEWS_VIDEO_OPINION";

    /**
     * Property ordinal n is bind index n+1 and cursor column offset+n. The ordinals must stay
     * aligned with createTable, bindValues and readEntity.
     */
    public static class Properties {
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        public final static Property hashId = new Property(1, String.class, "hashId", false, "HASH_ID");
        public final static Property videoId = new Property(2, String.class, "videoId", false, "VIDEO_ID");
        public final static Property rank = new Property(3, Integer.class, "rank", false, "RANK");
    }


    /**
     * Kept only so attachEntity can hand it to each entity.
     */
    private DaoSession daoSession;

    public NewsVideoOpinionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    @Override
    protected final void attachEntity(NewsVideoOpinion entity) {
        super.attachEntity(entity);
        // Runs after the base attach, so the entity is registered before it gets the session its
        // getRelated needs.
        entity.attach(daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix is used for both the table and the index, so with ifNotExists true
        // neither statement fails when the object already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"NEWS_VIDEO_OPINION\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"HASH_ID\" TEXT," + // 1: hashId
                "\"VIDEO_ID\" TEXT," + // 2: videoId
                "\"RANK\" INTEGER);"); // 3: rank
        // Only RANK is indexed; HASH_ID and VIDEO_ID have no index.
        db.execSQL("CREATE INDEX " + constraint + "IDX_NEWS_VIDEO_OPINION_RANK ON \"NEWS_VIDEO_OPINION\"" +
                " (\"RANK\");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NEWS_VIDEO_OPINION\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NewsVideoOpinion entity) {
        // The statement is reused across entities. Clearing it first makes each skipped null field
        // bind as SQL NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves _id unbound, so SQLite assigns the next row id on insert.
            stmt.bindLong(1, id);
        }
 
        String hashId = entity.getHashId();
        if (hashId != null) {
            stmt.bindString(2, hashId);
        }
 
        String videoId = entity.getVideoId();
        if (videoId != null) {
            stmt.bindString(3, videoId);
        }
 
        Integer rank = entity.getRank();
        if (rank != null) {
            stmt.bindLong(4, rank);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, NewsVideoOpinion entity) {
        // Binds the same way as the DatabaseStatement overload, but on a raw Android
        // SQLiteStatement, so the two methods must change together.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String hashId = entity.getHashId();
        if (hashId != null) {
            stmt.bindString(2, hashId);
        }
 
        String videoId = entity.getVideoId();
        if (videoId != null) {
            stmt.bindString(3, videoId);
        }
 
        Integer rank = entity.getRank();
        if (rank != null) {
            stmt.bindLong(4, rank);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the column where this entity starts in the cursor. With offset 3, the id is
        // read from column 3 and the rank from column 6.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public NewsVideoOpinion readEntity(Cursor cursor, int offset) {
        NewsVideoOpinion entity = new NewsVideoOpinion(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // hashId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // videoId
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3) // rank
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, NewsVideoOpinion entity, int offset) {
        // Refills an existing entity in place and keeps its session. If videoId changes, the next
        // getRelated reloads because the cached key no longer matches.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setHashId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setVideoId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRank(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
     }

    @Override
    protected final Long updateKeyAfterInsert(NewsVideoOpinion entity, long rowId) {
        // _id is INTEGER PRIMARY KEY, so the SQLite row id is the key itself.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(NewsVideoOpinion entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(NewsVideoOpinion entity) {
        // Unlike getKey, this dereferences the entity without a null check.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class update rows and refill entities from the table.
        return true;
    }

}

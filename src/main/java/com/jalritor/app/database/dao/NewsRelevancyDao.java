/*
 * Stores ranked links between news items and tags in NEWS_RELEVANCY, converting ItemTag entities
 * to rows and back for greenDAO's AbstractDao. Each row pairs a HASH_ID with a TAG_ID and an
 * integer RANK. All three are NOT NULL, so bindValues binds them unconditionally and readEntity
 * reads them with no null checks. The DAO keeps its DaoSession and passes it to each entity
 * through attachEntity.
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
 * Maps ItemTag entities to NEWS_RELEVANCY, linking a news HASH_ID to a RELEVANCY_TAG row by
 * TAG_ID.
 */
public class NewsRelevancyDao extends AbstractDao<ItemTag, Long> {

    public static final String TABLENAME = "NEWS_RELEVANCY";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property HashId = new Property(1, String.class, "hashId", false, "HASH_ID");
        public final static Property Rank = new Property(2, Integer.class, "rank", false, "RANK");
        public final static Property TagId = new Property(3, Long.class, "tagId", false, "TAG_ID");
    }

    /**
     * Kept only so attachEntity can hand it to entities.
     */
    private DaoSession daoSession;


    public NewsRelevancyDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"NEWS_RELEVANCY\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: Id
                "\"HASH_ID\" TEXT NOT NULL ," + // 1: HashId
                "\"RANK\" INTEGER NOT NULL ," + // 2: Rank
                "\"TAG_ID\" INTEGER NOT NULL );"); // 3: TagId
        // Allows each tag once per item while a tag may appear on many items: rows ("a", 5) and
        // ("b", 5) may coexist, but a second ("a", 5) is rejected.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_NEWS_RELEVANCY_HASH_ID_TAG_ID ON \"NEWS_RELEVANCY\"" +
                " (\"HASH_ID\",\"TAG_ID\");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NEWS_RELEVANCY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ItemTag entity) {
        // Clearing first leaves _id as SQL NULL when the entity has no id, so SQLite assigns one.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindString(2, entity.getHashId());
        // Rank and tag id go in with no null branch because both columns are NOT NULL.
        stmt.bindLong(3, entity.getRank());
        stmt.bindLong(4, entity.getTagId());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ItemTag entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindString(2, entity.getHashId());
        stmt.bindLong(3, entity.getRank());
        stmt.bindLong(4, entity.getTagId());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ItemTag readEntity(Cursor cursor, int offset) {
        // Only _id is checked for NULL; RANK and TAG_ID use getInt and getLong directly, matching
        // their NOT NULL columns.
        ItemTag entity = new ItemTag(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // hashId
            cursor.getInt(offset + 2), // rank
            cursor.getLong(offset + 3) // tagId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ItemTag entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setHashId(cursor.getString(offset + 1));
        entity.setRank(cursor.getInt(offset + 2));
        entity.setTagId(cursor.getLong(offset + 3));
     }

    @Override
    protected final Long updateKeyAfterInsert(ItemTag entity, long rowId) {
        // The rowid from the insert becomes the entity's id.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ItemTag entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ItemTag entity) {
        return entity.getId() != null;
    }

    @Override
    protected final void attachEntity(ItemTag entity) {
        // The base class attaches the entity first, then the entity is given the session this DAO
        // was built with.
        super.attachEntity(entity);
        entity.attach(daoSession);
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}

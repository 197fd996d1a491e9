/*
 * Maps Profile objects to the VIDEO_AUTHORS SQLite table for greenDAO's AbstractDao, keyed by a
 * text AUTHOR_ID that the code fills from the profile's name. The bindValues pair write seven
 * values in column order and store the two Boolean fields as 1 or 0. The readEntity pair turn
 * those values back into Boolean. Because the key is text and not the row id, inserts leave the
 * entity's key unchanged. VideoOpinionDao joins its rows to this table through the AUTHOR_ID
 * column.
 */
package com.jalritor.app.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

/**
 * DAO for table "VIDEO_AUTHORS".
 */
public class VideoAuthorsDao extends org.greenrobot.greendao.AbstractDao<Profile, String> {

    public static final String TABLENAME = "VIDEO_AUTHORS";

    /**
     * Properties of entity Profile.<br/>
     * Used for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals fix each property's column position, which is shared by the schema, the bind
         * indexes minus one and the cursor offsets.
         */
        public final static org.greenrobot.greendao.Property authorId = new org.greenrobot.greendao.Property(0, String.class, "authorId", true, "AUTHOR_ID");
        public final static org.greenrobot.greendao.Property name = new org.greenrobot.greendao.Property(1, String.class, "name", false, "NAME");
        public final static org.greenrobot.greendao.Property description = new org.greenrobot.greendao.Property(2, String.class, "description", false, "DESCRIPTION");
        public final static org.greenrobot.greendao.Property image = new org.greenrobot.greendao.Property(3, String.class, "image", false, "IMAGE");
        public final static org.greenrobot.greendao.Property following = new org.greenrobot.greendao.Property(4, Boolean.class, "following", false, "FOLLOWING");
        public final static org.greenrobot.greendao.Property syncTime = new org.greenrobot.greendao.Property(5, Long.class, "syncTime", false, "SYNC_TIME");
        public final static org.greenrobot.greendao.Property syncRequired = new org.greenrobot.greendao.Property(6, Boolean.class, "syncRequired", false, "SYNC_REQUIRED");
    }


    public VideoAuthorsDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTHOR_ID is NOT NULL, so inserting a profile with a null name, which leaves the first
        // parameter NULL, fails the constraint.
        db.execSQL("CREATE TABLE " + constraint + "\"VIDEO_AUTHORS\" (" + //
                "\"AUTHOR_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: name
                "\"NAME\" TEXT," + // 1: nickname
                "\"DESCRIPTION\" TEXT," + // 2: description
                "\"IMAGE\" TEXT," + // 3: image
                "\"FOLLOWING\" INTEGER," + // 4: verified
                "\"SYNC_TIME\" INTEGER," + // 5: createdAt
                "\"SYNC_REQUIRED\" INTEGER);"); // 6: active
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // Fails if the table is missing, unless ifExists is true.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VIDEO_AUTHORS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(org.greenrobot.greendao.database.DatabaseStatement stmt, Profile entity) {
        // Clearing makes skipped null fields bind as NULL rather than keeping values from the
        // previous profile.
        stmt.clearBindings();

        // Bind order follows the columns: name into AUTHOR_ID, nickname into NAME, then
        // description and image, verified into FOLLOWING, createdAt into SYNC_TIME and active into
        // SYNC_REQUIRED.
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(1, name);
        }

        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(2, nickname);
        }

        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(3, description);
        }

        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(4, image);
        }

        Boolean verified = entity.getVerified();
        if (verified != null) {
            // SQLite has no boolean type, so true is stored as 1 and false as 0.
            stmt.bindLong(5, verified ? 1L : 0L);
        }

        Long createdAt = entity.getCreatedAt();
        if (createdAt != null) {
            stmt.bindLong(6, createdAt);
        }

        Boolean active = entity.getActive();
        if (active != null) {
            stmt.bindLong(7, active ? 1L : 0L);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Profile entity) {
        // Mirrors the overload above for the platform statement type, so both must change
        // together.
        stmt.clearBindings();

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(1, name);
        }

        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(2, nickname);
        }

        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(3, description);
        }

        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(4, image);
        }

        Boolean verified = entity.getVerified();
        if (verified != null) {
            stmt.bindLong(5, verified ? 1L : 0L);
        }

        Long createdAt = entity.getCreatedAt();
        if (createdAt != null) {
            stmt.bindLong(6, createdAt);
        }

        Boolean active = entity.getActive();
        if (active != null) {
            stmt.bindLong(7, active ? 1L : 0L);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is text, read as a string from the first column at offset.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public Profile readEntity(Cursor cursor, int offset) {
        // Arguments are positional in the Profile constructor's order; a NULL column gives null,
        // not a default value.
        Profile entity = new Profile( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // name
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // nickname
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // description
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // image
                cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0, // verified
                cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // createdAt
                cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0 // active
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, Profile entity, int offset) {
        // Overwrites every field of the given instance, including setting nulls.
        entity.setName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setNickname(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDescription(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setImage(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // Any nonzero stored value reads as true, so 1 gives true, 0 gives false and NULL stays
        // null.
        entity.setVerified(cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0);
        entity.setCreatedAt(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setActive(cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final String updateKeyAfterInsert(Profile entity, long rowId) {
        // The row id is ignored because it is not the key; the name already on the entity is
        // returned as its key.
        return entity.getName();
    }

    /**
     * @inheritdoc
     */
    @Override
    public String getKey(Profile entity) {
        if (entity != null) {
            // The name doubles as the primary key value.
            return entity.getName();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Profile entity) {
        // Dereferences the entity, so it must be non-null; a profile with no name counts as having
        // no key.
        return entity.getName() != null;
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class issue updates for this table.
        return true;
    }


}

/*
 * Translates Notice objects to and from NOTIFICATION_RECEIVED rows for greenDAO. bindValues writes
 * a notice into a statement, and readEntity builds or refills a notice from a cursor.
 * updateKeyAfterInsert stores the new row id on the notice. The Properties names follow the
 * columns rather than the Notice fields, so a query on pushId filters by the notice's title.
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
 * Maps Notice entities to NOTIFICATION_RECEIVED, with one row per PUSH_ID.
 */
public class NotificationReceivedDao extends AbstractDao<Notice, Long> {

    public static final String TABLENAME = "NOTIFICATION_RECEIVED";

    /**
     * Property ordinal n is bind index n+1 and cursor column offset+n.
     */
    public static class Properties {
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        public final static Property pushId = new Property(1, String.class, "pushId", false, "PUSH_ID");
        public final static Property time = new Property(2, Long.class, "time", false, "TIME");
        public final static Property acknowledged = new Property(3, Boolean.class, "acknowledged", false, "ACKNOWLEDGED");
        public final static Property notificationTag = new Property(4, String.class, "notificationTag", false, "NOTIFICATION_TAG");
        public final static Property notificationId = new Property(5, String.class, "notificationId", false, "NOTIFICATION_ID");
        public final static Property visible = new Property(6, Boolean.class, "visible", false, "VISIBLE");
        public final static Property shownCount = new Property(7, Integer.class, "shownCount", false, "SHOWN_COUNT");
    }


    public NotificationReceivedDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // PUSH_ID is NOT NULL UNIQUE, so inserting a second notice with an existing title fails
        // with a constraint error. This column is what keeps one row per push.
        db.execSQL("CREATE TABLE " + constraint + "\"NOTIFICATION_RECEIVED\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"PUSH_ID\" TEXT NOT NULL UNIQUE ," + // 1: pushId
                "\"TIME\" INTEGER," + // 2: time
                "\"ACKNOWLEDGED\" INTEGER," + // 3: acknowledged
                "\"NOTIFICATION_TAG\" TEXT," + // 4: notificationTag
                "\"NOTIFICATION_ID\" TEXT," + // 5: notificationId
                "\"VISIBLE\" INTEGER," + // 6: visible
                "\"SHOWN_COUNT\" INTEGER);"); // 7: shownCount
        // TIME and ACKNOWLEDGED each get their own single-column index.
        db.execSQL("CREATE INDEX " + constraint + "IDX_NOTIFICATION_RECEIVED_TIME ON \"NOTIFICATION_RECEIVED\"" +
                " (\"TIME\");");
        db.execSQL("CREATE INDEX " + constraint + "IDX_NOTIFICATION_RECEIVED_ACKNOWLEDGED ON \"NOTIFICATION_RECEIVED\"" +
                " (\"ACKNOWLEDGED\");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NOTIFICATION_RECEIVED\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Notice entity) {
        // The statement is reused, so clearing it first makes skipped null fields bind as SQL NULL
        // instead of keeping the previous notice's values.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Bound without the null check every other field gets, so a notice needs a title before
        // insert or update to satisfy NOT NULL.
        stmt.bindString(2, entity.getTitle());
 
        Long time = entity.getTime();
        if (time != null) {
            stmt.bindLong(3, time);
        }
 
        Boolean acknowledged = entity.getAcknowledged();
        if (acknowledged != null) {
            // Booleans become 1 or 0; readEntity turns any non-zero value back into true.
            stmt.bindLong(4, acknowledged ? 1L: 0L);
        }
 
        String notificationTag = entity.getBody();
        if (notificationTag != null) {
            stmt.bindString(5, notificationTag);
        }
 
        String notificationId = entity.getUrl();
        if (notificationId != null) {
            stmt.bindString(6, notificationId);
        }
 
        Boolean visible = entity.getPinned();
        if (visible != null) {
            stmt.bindLong(7, visible ? 1L: 0L);
        }
 
        Integer shownCount = entity.getLevel();
        if (shownCount != null) {
            stmt.bindLong(8, shownCount);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Notice entity) {
        // Mirrors the DatabaseStatement overload for a raw SQLiteStatement, so both must change
        // together.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindString(2, entity.getTitle());
 
        Long time = entity.getTime();
        if (time != null) {
            stmt.bindLong(3, time);
        }
 
        Boolean acknowledged = entity.getAcknowledged();
        if (acknowledged != null) {
            stmt.bindLong(4, acknowledged ? 1L: 0L);
        }
 
        String notificationTag = entity.getBody();
        if (notificationTag != null) {
            stmt.bindString(5, notificationTag);
        }
 
        String notificationId = entity.getUrl();
        if (notificationId != null) {
            stmt.bindString(6, notificationId);
        }
 
        Boolean visible = entity.getPinned();
        if (visible != null) {
            stmt.bindLong(7, visible ? 1L: 0L);
        }
 
        Integer shownCount = entity.getLevel();
        if (shownCount != null) {
            stmt.bindLong(8, shownCount);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this notice's columns start. With offset 2, the id is read from column 2
        // and the shown count from column 9.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Notice readEntity(Cursor cursor, int offset) {
        // pushId is read without an isNull check because its column is NOT NULL. The two flags map
        // a stored 1 to true and 0 to false, and a stored NULL stays null rather than becoming
        // false.
        Notice entity = new Notice(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // pushId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // time
            cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0, // acknowledged
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // notificationTag
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // notificationId
            cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0, // visible
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7) // shownCount
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Notice entity, int offset) {
        // Refills an existing notice in place, overwriting every field, including with nulls.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.getString(offset + 1));
        entity.setTime(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setAcknowledged(cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0);
        entity.setBody(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUrl(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPinned(cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0);
        entity.setLevel(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
     }

    @Override
    protected final Long updateKeyAfterInsert(Notice entity, long rowId) {
        // _id is INTEGER PRIMARY KEY, so the SQLite row id is the key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Notice entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Notice entity) {
        // Unlike getKey, this dereferences the notice without a null check.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class update rows and refresh notices from the table.
        return true;
    }

}

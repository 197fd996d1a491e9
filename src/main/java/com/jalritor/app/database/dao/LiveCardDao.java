/*
 * Translates LiveCard objects to and from rows of the LIVE_CARD SQLite table for greenDAO's
 * AbstractDao, which calls these hooks during insert, load and update. Column order is fixed by
 * the Properties ordinals: ordinal n is cursor column offset+n when reading and bind slot n+1 when
 * writing. So createTable, both bindValues overloads and both readEntity methods must list the
 * columns in the same order. The row id lives in _id and reaches the entity through setCardId and
 * getCardId. CARD_ID is the only NOT NULL column, and the pair CARD_ID, TENANT is kept unique.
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
 * Maps LiveCard entities to LIVE_CARD, with one row per CARD_ID and TENANT.
 */
public class LiveCardDao extends AbstractDao<LiveCard, Long> {

    public static final String TABLENAME = "LIVE_CARD";

    /**
     * Ordinals run 0 to 11 with no gaps, and the fourth argument marks Id as the primary key. The
     * last argument is the SQL column name, so a query on Language tests TENANT and one on
     * Position tests RANK.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CardId = new Property(1, String.class, "cardId", false, "CARD_ID");
        public final static Property Language = new Property(2, String.class, "language", false, "TENANT");
        public final static Property Type = new Property(3, String.class, "type", false, "TYPE");
        public final static Property Name = new Property(4, String.class, "name", false, "NAME");
        public final static Property DayImageUrl = new Property(5, String.class, "dayImageUrl", false, "DAY_IMAGE_URL");
        public final static Property NightImageUrl = new Property(6, String.class, "nightImageUrl", false, "NIGHT_IMAGE_URL");
        public final static Property DayImageHeight = new Property(7, Integer.class, "dayImageHeight", false, "DAY_IMAGE_HEIGHT");
        public final static Property DayImageWidth = new Property(8, Integer.class, "dayImageWidth", false, "DAY_IMAGE_WIDTH");
        public final static Property NightImageHeight = new Property(9, Integer.class, "nightImageHeight", false, "NIGHT_IMAGE_HEIGHT");
        public final static Property NightImageWidth = new Property(10, Integer.class, "nightImageWidth", false, "NIGHT_IMAGE_WIDTH");
        public final static Property Position = new Property(11, Integer.class, "position", false, "RANK");
    }


    public LiveCardDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix goes onto the table and all four indexes. A call with true on an
        // existing schema does nothing, while a call with false fails on the CREATE TABLE
        // statement.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id INTEGER PRIMARY KEY is SQLite's rowid alias, so an insert that leaves slot 1 unbound
        // gets a fresh id, which updateKeyAfterInsert then copies back into the entity.
        db.execSQL("CREATE TABLE " + constraint + "\"LIVE_CARD\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: Id
                "\"CARD_ID\" TEXT NOT NULL ," + // 1: CardId
                "\"TENANT\" TEXT," + // 2: Language
                "\"TYPE\" TEXT," + // 3: Type
                "\"NAME\" TEXT," + // 4: Name
                "\"DAY_IMAGE_URL\" TEXT," + // 5: DayImageUrl
                "\"NIGHT_IMAGE_URL\" TEXT," + // 6: NightImageUrl
                "\"DAY_IMAGE_HEIGHT\" INTEGER," + // 7: DayImageHeight
                "\"DAY_IMAGE_WIDTH\" INTEGER," + // 8: DayImageWidth
                "\"NIGHT_IMAGE_HEIGHT\" INTEGER," + // 9: NightImageHeight
                "\"NIGHT_IMAGE_WIDTH\" INTEGER," + // 10: NightImageWidth
                "\"RANK\" INTEGER);"); // 11: Position
        db.execSQL("CREATE INDEX " + constraint + "IDX_LIVE_CARD_TENANT ON \"LIVE_CARD\"" +
                " (\"TENANT\");");
        db.execSQL("CREATE INDEX " + constraint + "IDX_LIVE_CARD_TYPE ON \"LIVE_CARD\"" +
                " (\"TYPE\");");
        db.execSQL("CREATE INDEX " + constraint + "IDX_LIVE_CARD_RANK ON \"LIVE_CARD\"" +
                " (\"RANK\");");
        // SQLite treats NULLs as distinct in a unique index, so two rows with the same CARD_ID and
        // a null TENANT can coexist. With equal non-null pairs, the second insert fails with a
        // constraint error.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_LIVE_CARD_CARD_ID_TENANT ON \"LIVE_CARD\"" +
                " (\"CARD_ID\",\"TENANT\");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // SQLite drops a table's indexes along with the table, so no separate DROP INDEX is
        // needed.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LIVE_CARD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LiveCard entity) {
        // Statements are reused between entities, and null fields are skipped rather than bound.
        // Clearing first makes every skipped slot NULL instead of keeping the previous entity's
        // value.
        stmt.clearBindings();
 
        // Slot numbers are ordinal plus one because SQLite bind indexes start at 1. Each getter's
        // value lands in the column of its slot whatever the getter is called, so getCardId()
        // fills _id.
        Long id = entity.getCardId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Bound without a null check, matching the NOT NULL CARD_ID column, so getName() must
        // return a value for every card that is stored.
        stmt.bindString(2, entity.getName());
 
        // getLink() feeds TENANT, which is indexed for lookups and forms the unique key together
        // with CARD_ID.
        String language = entity.getLink();
        if (language != null) {
            stmt.bindString(3, language);
        }
 
        String type = entity.getSummary();
        if (type != null) {
            stmt.bindString(4, type);
        }
 
        String name = entity.getCaption();
        if (name != null) {
            stmt.bindString(5, name);
        }
 
        String dayImageUrl = entity.getBadge();
        if (dayImageUrl != null) {
            stmt.bindString(6, dayImageUrl);
        }
 
        String nightImageUrl = entity.getLabel();
        if (nightImageUrl != null) {
            stmt.bindString(7, nightImageUrl);
        }
 
        // bindLong widens Integer values to long. getSortIndex() goes to DAY_IMAGE_HEIGHT, and
        // further down the list getEndDay() ends up in RANK at slot 12.
        Integer dayImageHeight = entity.getSortIndex();
        if (dayImageHeight != null) {
            stmt.bindLong(8, dayImageHeight);
        }
 
        Integer dayImageWidth = entity.getWidth();
        if (dayImageWidth != null) {
            stmt.bindLong(9, dayImageWidth);
        }
 
        Integer nightImageHeight = entity.getHeight();
        if (nightImageHeight != null) {
            stmt.bindLong(10, nightImageHeight);
        }
 
        Integer nightImageWidth = entity.getStartDay();
        if (nightImageWidth != null) {
            stmt.bindLong(11, nightImageWidth);
        }
 
        Integer position = entity.getEndDay();
        if (position != null) {
            stmt.bindLong(12, position);
        }
    }

    /**
     * Uses the same slots and getters as the DatabaseStatement overload. AbstractDao picks an
     * overload by statement type, so any column change must be made in both or rows will differ by
     * code path.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, LiveCard entity) {
        stmt.clearBindings();
 
        Long id = entity.getCardId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Android's SQLiteStatement.bindString rejects null with IllegalArgumentException, so an
        // entity whose getName() is null cannot be inserted through this path.
        stmt.bindString(2, entity.getName());
 
        String language = entity.getLink();
        if (language != null) {
            stmt.bindString(3, language);
        }
 
        String type = entity.getSummary();
        if (type != null) {
            stmt.bindString(4, type);
        }
 
        String name = entity.getCaption();
        if (name != null) {
            stmt.bindString(5, name);
        }
 
        String dayImageUrl = entity.getBadge();
        if (dayImageUrl != null) {
            stmt.bindString(6, dayImageUrl);
        }
 
        String nightImageUrl = entity.getLabel();
        if (nightImageUrl != null) {
            stmt.bindString(7, nightImageUrl);
        }
 
        Integer dayImageHeight = entity.getSortIndex();
        if (dayImageHeight != null) {
            stmt.bindLong(8, dayImageHeight);
        }
 
        Integer dayImageWidth = entity.getWidth();
        if (dayImageWidth != null) {
            stmt.bindLong(9, dayImageWidth);
        }
 
        Integer nightImageHeight = entity.getHeight();
        if (nightImageHeight != null) {
            stmt.bindLong(10, nightImageHeight);
        }
 
        Integer nightImageWidth = entity.getStartDay();
        if (nightImageWidth != null) {
            stmt.bindLong(11, nightImageWidth);
        }
 
        Integer position = entity.getEndDay();
        if (position != null) {
            stmt.bindLong(12, position);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL _id yields a null key rather than the 0 that getLong would return for NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public LiveCard readEntity(Cursor cursor, int offset) {
        // Arguments are passed by position in column order 0 to 11. Only cardId at offset+1 is
        // read without an isNull check, because CARD_ID is NOT NULL; every nullable column becomes
        // null rather than 0.
        LiveCard entity = new LiveCard(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // cardId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // language
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // type
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // name
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // dayImageUrl
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // nightImageUrl
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // dayImageHeight
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // dayImageWidth
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // nightImageHeight
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // nightImageWidth
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11) // position
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, LiveCard entity, int offset) {
        // Refills an existing entity in the same column order: setCardId takes the row id and
        // setName takes CARD_ID. This mirrors the getters used when binding, so a row round-trips
        // unchanged.
        entity.setCardId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.getString(offset + 1));
        entity.setLink(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSummary(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCaption(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setBadge(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLabel(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSortIndex(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setWidth(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setHeight(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setStartDay(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setEndDay(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
     }

    @Override
    protected final Long updateKeyAfterInsert(LiveCard entity, long rowId) {
        // Stores SQLite's new rowid in the entity so that a later update or delete through this
        // DAO finds the row.
        entity.setCardId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(LiveCard entity) {
        // A null entity gives a null key here, unlike hasKey.
        if(entity != null) {
            return entity.getCardId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LiveCard entity) {
        // There is no null check, so a null entity throws NullPointerException. A card not yet
        // inserted has a null id and returns false.
        return entity.getCardId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}

/*
 * Maps HeaderTopic objects to the HEADER_TOPIC table for greenDAO. createTable builds the table
 * with its indexes, and the bindValues overloads write nine values in column order. readKey and
 * readEntity read them back from a cursor at an offset, and updateKeyAfterInsert stores the
 * assigned row id in the entity. The getter and setter names differ from the column names, so the
 * two directions stay consistent only because each column's getter in bindValues and setter in
 * readEntity refer to the same entity field.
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
 * Maps HeaderTopic entities to HEADER_TOPIC, with one row per TAG, TENANT and REGION.
 */
public class HeaderTopicDao extends AbstractDao<HeaderTopic, Long> {

    public static final String TABLENAME = "HEADER_TOPIC";

    public static class Properties {
        /**
         * Ordinals 0 to 8 give the column order used by the CREATE TABLE statement, the bind
         * indexes (ordinal plus one) and the cursor offsets.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Tag = new Property(1, String.class, "tag", false, "TAG");
        public final static Property Label = new Property(2, String.class, "label", false, "LABEL");
        public final static Property Type = new Property(3, String.class, "type", false, "TYPE");
        /**
         * The Java property position is kept in the PRIORITY column, which has its own index.
         */
        public final static Property Position = new Property(4, Integer.class, "position", false, "PRIORITY");
        /**
         * The language and country properties live in TENANT and REGION, the two columns joined
         * with TAG in the unique index.
         */
        public final static Property Language = new Property(5, String.class, "language", false, "TENANT");
        public final static Property Country = new Property(6, String.class, "country", false, "REGION");
        public final static Property ImageUrl = new Property(7, String.class, "imageUrl", false, "IMAGE_URL");
        public final static Property NightImageUrl = new Property(8, String.class, "nightImageUrl", false, "NIGHT_IMAGE_URL");
    }


    public HeaderTopicDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the table and all four indexes are created only when missing;
        // with false, an existing schema makes this fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"HEADER_TOPIC\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: Id
                "\"TAG\" TEXT NOT NULL ," + // 1: Tag
                "\"LABEL\" TEXT," + // 2: Label
                "\"TYPE\" TEXT," + // 3: Type
                "\"PRIORITY\" INTEGER," + // 4: Position
                "\"TENANT\" TEXT," + // 5: Language
                "\"REGION\" TEXT," + // 6: Country
                "\"IMAGE_URL\" TEXT," + // 7: ImageUrl
                "\"NIGHT_IMAGE_URL\" TEXT);"); // 8: NightImageUrl
        // The single-column indexes on PRIORITY, TENANT and REGION speed lookups on each column
        // and enforce nothing.
        db.execSQL("CREATE INDEX " + constraint + "IDX_HEADER_TOPIC_PRIORITY ON \"HEADER_TOPIC\"" +
                " (\"PRIORITY\");");
        db.execSQL("CREATE INDEX " + constraint + "IDX_HEADER_TOPIC_TENANT ON \"HEADER_TOPIC\"" +
                " (\"TENANT\");");
        db.execSQL("CREATE INDEX " + constraint + "IDX_HEADER_TOPIC_REGION ON \"HEADER_TOPIC\"" +
                " (\"REGION\");");
        // Duplicates of the same tag, tenant and region are rejected. Because SQLite treats NULLs
        // as distinct, rows with a NULL tenant or region escape this check.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_HEADER_TOPIC_TAG_TENANT_REGION ON \"HEADER_TOPIC\"" +
                " (\"TAG\",\"TENANT\",\"REGION\");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HEADER_TOPIC\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HeaderTopic entity) {
        // Clears the previous entity's bindings. Null fields below are skipped, not bound, so
        // without this a NULL column would keep the earlier value.
        stmt.clearBindings();
 
        // getTopicId is the entity key. When it is null, _id stays unbound and SQLite picks the
        // row id on insert.
        Long id = entity.getTopicId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // TAG is NOT NULL and is bound unchecked, so getName must return a value.
        stmt.bindString(2, entity.getName());
 
        // Getter to column: getTitle to LABEL, getSlug to TYPE, getPosition to PRIORITY, getColor
        // to TENANT, getIconUrl to REGION, getDescription to IMAGE_URL, and getLanguage to
        // NIGHT_IMAGE_URL. readEntity uses the matching setters in the same order.
        String label = entity.getTitle();
        if (label != null) {
            stmt.bindString(3, label);
        }
 
        String type = entity.getSlug();
        if (type != null) {
            stmt.bindString(4, type);
        }
 
        Integer position = entity.getPosition();
        if (position != null) {
            // The Integer widens to long for binding; readEntity reads it back with getInt.
            stmt.bindLong(5, position);
        }
 
        String language = entity.getColor();
        if (language != null) {
            stmt.bindString(6, language);
        }
 
        String country = entity.getIconUrl();
        if (country != null) {
            stmt.bindString(7, country);
        }
 
        String imageUrl = entity.getDescription();
        if (imageUrl != null) {
            stmt.bindString(8, imageUrl);
        }
 
        // The last column, NIGHT_IMAGE_URL, takes the value of getLanguage, and setLanguage
        // receives it on reading.
        String nightImageUrl = entity.getLanguage();
        if (nightImageUrl != null) {
            stmt.bindString(9, nightImageUrl);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HeaderTopic entity) {
        // Mirrors the DatabaseStatement overload exactly. A change to the column order has to be
        // made in both overloads and in both readEntity methods.
        stmt.clearBindings();
 
        Long id = entity.getTopicId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindString(2, entity.getName());
 
        String label = entity.getTitle();
        if (label != null) {
            stmt.bindString(3, label);
        }
 
        String type = entity.getSlug();
        if (type != null) {
            stmt.bindString(4, type);
        }
 
        Integer position = entity.getPosition();
        if (position != null) {
            stmt.bindLong(5, position);
        }
 
        String language = entity.getColor();
        if (language != null) {
            stmt.bindString(6, language);
        }
 
        String country = entity.getIconUrl();
        if (country != null) {
            stmt.bindString(7, country);
        }
 
        String imageUrl = entity.getDescription();
        if (imageUrl != null) {
            stmt.bindString(8, imageUrl);
        }
 
        String nightImageUrl = entity.getLanguage();
        if (nightImageUrl != null) {
            stmt.bindString(9, nightImageUrl);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset is where this entity's columns start in the row; column 0 of that range is
        // the key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public HeaderTopic readEntity(Cursor cursor, int offset) {
        // Arguments follow column order 0 to 8. For example, with offset 3 the tag comes from
        // cursor column 4 and the night image URL from column 11.
        HeaderTopic entity = new HeaderTopic(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // tag
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // label
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // type
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // position
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // language
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // country
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // imageUrl
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // nightImageUrl
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, HeaderTopic entity, int offset) {
        // Refills an existing entity in place, key included, from the same layout that the
        // constructor path reads.
        entity.setTopicId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.getString(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSlug(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // A NULL PRIORITY becomes a null Integer, not zero.
        entity.setPosition(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setColor(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIconUrl(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDescription(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setLanguage(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }

    @Override
    protected final Long updateKeyAfterInsert(HeaderTopic entity, long rowId) {
        // Stores the row id SQLite assigned, so later getKey and hasKey calls see the saved row.
        entity.setTopicId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(HeaderTopic entity) {
        if(entity != null) {
            return entity.getTopicId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HeaderTopic entity) {
        // Needs a non-null entity; true once a topic id is set or assigned by an insert.
        return entity.getTopicId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}

/*
 * Maps rows of the CUSTOM_CARD SQLite table to CustomCard objects and back, keyed by a Long,
 * through greenDAO's AbstractDao. The static createTable and dropTable methods build or remove the
 * table and its three secondary indexes. The Properties columns, numbered by ordinal, give query
 * builders their column names. On write, the base class calls one of the two bindValues overloads
 * to fill a prepared statement by 1-based parameter position. On read, readKey and the two
 * readEntity methods pull values from a cursor, starting at a given column offset. After an
 * insert, updateKeyAfterInsert writes the new row id back into the entity, and getKey and hasKey
 * report that key to the base class.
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
 * DAO for table "CUSTOM_CARD".
*/
public class CustomCardDao extends AbstractDao<CustomCard, Long> {

    /**
     * Table name for SQL text; createTable, the index statements and dropTable repeat it as a
     * quoted literal, so a rename must change every one of them.
     */
    public static final String TABLENAME = "CUSTOM_CARD";

    /**
     * Properties of entity CustomCard.
     */
    public static class Properties {
        /**
         * Each Property holds its ordinal, Java type, property name, primary-key flag and column
         * name; the ordinal equals the column's position in createTable, and id at 0 is the only
         * one flagged as key, mapped to _id.
         */
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Declared as a String and created as TEXT NOT NULL UNIQUE, so inserting a second row with
         * the same value fails with a constraint error.
         */
        public final static Property cardId = new Property(1, String.class, "cardId", false, "CARD_ID");
        public final static Property tenant = new Property(2, String.class, "tenant", false, "TENANT");
        public final static Property region = new Property(3, String.class, "region", false, "REGION");
        public final static Property version = new Property(4, Integer.class, "version", false, "VERSION");
        public final static Property fallbackUrl = new Property(5, String.class, "fallbackUrl", false, "FALLBACK_URL");
        /**
         * Long column with its own index in createTable.
         */
        public final static Property expiryTime = new Property(6, Long.class, "expiryTime", false, "EXPIRY_TIME");
        public final static Property cardType = new Property(7, String.class, "cardType", false, "CARD_TYPE");
        public final static Property cardTitle = new Property(8, String.class, "cardTitle", false, "CARD_TITLE");
        public final static Property cardText = new Property(9, String.class, "cardText", false, "CARD_TEXT");
        public final static Property imageUrl = new Property(10, String.class, "imageUrl", false, "IMAGE_URL");
        /**
         * Boolean properties such as this one are stored in INTEGER columns as 1 or 0 and rebuilt
         * from a short when read.
         */
        public final static Property cache = new Property(11, Boolean.class, "cache", false, "CACHE");
        public final static Property trackers = new Property(12, String.class, "trackers", false, "TRACKERS");
        public final static Property shareEventName = new Property(13, String.class, "shareEventName", false, "SHARE_EVENT_NAME");
        public final static Property dynamicClickHeight = new Property(14, String.class, "dynamicClickHeight", false, "DYNAMIC_CLICK_HEIGHT");
        public final static Property shareImageUrl = new Property(15, String.class, "shareImageUrl", false, "SHARE_IMAGE_URL");
        public final static Property shareText = new Property(16, String.class, "shareText", false, "SHARE_TEXT");
        public final static Property campaign = new Property(17, String.class, "campaign", false, "CAMPAIGN");
        public final static Property webviewLinkHandler = new Property(18, String.class, "webviewLinkHandler", false, "WEBVIEW_LINK_HANDLER");
        public final static Property webviewConsumeTouches = new Property(19, Boolean.class, "webviewConsumeTouches", false, "WEBVIEW_CONSUME_TOUCHES");
        public final static Property webviewConsumeVerticalTouches = new Property(20, Boolean.class, "webviewConsumeVerticalTouches", false, "WEBVIEW_CONSUME_VERTICAL_TOUCHES");
        public final static Property webviewConsumeHorizontalTouches = new Property(21, Boolean.class, "webviewConsumeHorizontalTouches", false, "WEBVIEW_CONSUME_HORIZONTAL_TOUCHES");
        public final static Property isVideo = new Property(22, Boolean.class, "isVideo", false, "IS_VIDEO");
        public final static Property gifImageUrl = new Property(23, String.class, "gifImageUrl", false, "GIF_IMAGE_URL");
    }


    /**
     * Hands the config and the owning session to AbstractDao, which builds its statements and
     * lookups from them.
     */
    public CustomCardDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Empty when ifNotExists is false, so running createTable against an existing schema
        // throws instead of skipping; the same prefix goes on each index statement too.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Property ordinals and the cursor offsets in readEntity,
        // because values are read by position, not by name. _id is INTEGER PRIMARY KEY, so SQLite
        // assigns it when no value is bound.
        db.execSQL("CREATE TABLE " + constraint + "\"CUSTOM_CARD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"CARD_ID\" TEXT NOT NULL UNIQUE ," + // 1: cardId
                "\"TENANT\" TEXT," + // 2: tenant
                "\"REGION\" TEXT," + // 3: region
                "\"VERSION\" INTEGER," + // 4: version
                "\"FALLBACK_URL\" TEXT," + // 5: fallbackUrl
                "\"EXPIRY_TIME\" INTEGER," + // 6: expiryTime
                "\"CARD_TYPE\" TEXT," + // 7: cardType
                "\"CARD_TITLE\" TEXT," + // 8: cardTitle
                "\"CARD_TEXT\" TEXT," + // 9: cardText
                "\"IMAGE_URL\" TEXT," + // 10: imageUrl
                "\"CACHE\" INTEGER," + // 11: cache
                "\"TRACKERS\" TEXT," + // 12: trackers
                "\"SHARE_EVENT_NAME\" TEXT," + // 13: shareEventName
                "\"DYNAMIC_CLICK_HEIGHT\" TEXT," + // 14: dynamicClickHeight
                "\"SHARE_IMAGE_URL\" TEXT," + // 15: shareImageUrl
                "\"SHARE_TEXT\" TEXT," + // 16: shareText
                "\"CAMPAIGN\" TEXT," + // 17: campaign
                "\"WEBVIEW_LINK_HANDLER\" TEXT," + // 18: webviewLinkHandler
                "\"WEBVIEW_CONSUME_TOUCHES\" INTEGER," + // 19: webviewConsumeTouches
                "\"WEBVIEW_CONSUME_VERTICAL_TOUCHES\" INTEGER," + // 20: webviewConsumeVerticalTouches
                "\"WEBVIEW_CONSUME_HORIZONTAL_TOUCHES\" INTEGER," + // 21: webviewConsumeHorizontalTouches
                "\"IS_VIDEO\" INTEGER," + // 22: isVideo
                "\"GIF_IMAGE_URL\" TEXT);"); // 23: gifImageUrl
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_CUSTOM_CARD_TENANT ON \"CUSTOM_CARD\"" +
                " (\"TENANT\");");
        // Indexes TENANT and REGION separately; a query filtering on both can use only one of them
        // per lookup.
        db.execSQL("CREATE INDEX " + constraint + "IDX_CUSTOM_CARD_REGION ON \"CUSTOM_CARD\"" +
                " (\"REGION\");");
        // Indexing EXPIRY_TIME lets range or ordering queries on that column avoid a full table
        // scan.
        db.execSQL("CREATE INDEX " + constraint + "IDX_CUSTOM_CARD_EXPIRY_TIME ON \"CUSTOM_CARD\"" +
                " (\"EXPIRY_TIME\");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping an absent table raises an SQL error; SQLite drops the
        // table's indexes along with it.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CUSTOM_CARD\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, CustomCard entity) {
        // The statement is reused between entities, and clearing first means a field skipped below
        // stays NULL rather than keeping the previous entity's value.
        stmt.clearBindings();
 
        // Parameters are numbered from 1; each nullable field is bound only when present, so a
        // null leaves its parameter as SQL NULL.
        Long cardId = entity.getCardId();
        if (cardId != null) {
            stmt.bindLong(1, cardId);
        }
        // getTitle is bound with no null check, so it must not be null when this runs.
        stmt.bindString(2, entity.getTitle());
 
        String subtitle = entity.getSubtitle();
        if (subtitle != null) {
            stmt.bindString(3, subtitle);
        }
 
        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(4, imageUrl);
        }
 
        // The Integer is unboxed and widened to long, since bindLong is the integer binder, e.g. 3
        // binds as 3L.
        Integer maxImpressions = entity.getMaxImpressions();
        if (maxImpressions != null) {
            stmt.bindLong(5, maxImpressions);
        }
 
        String actionUrl = entity.getActionUrl();
        if (actionUrl != null) {
            stmt.bindString(6, actionUrl);
        }
 
        Long timestamp = entity.getTimestamp();
        if (timestamp != null) {
            stmt.bindLong(7, timestamp);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(8, type);
        }
 
        String category = entity.getCategory();
        if (category != null) {
            stmt.bindString(9, category);
        }
 
        String channel = entity.getChannel();
        if (channel != null) {
            stmt.bindString(10, channel);
        }
 
        String buttonText = entity.getButtonText();
        if (buttonText != null) {
            stmt.bindString(11, buttonText);
        }
 
        // Booleans are stored as numbers, e.g. true binds 1L and false binds 0L; readEntity turns
        // any non-zero value back into true.
        Boolean enabled = entity.getEnabled();
        if (enabled != null) {
            stmt.bindLong(12, enabled ? 1L: 0L);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(13, url);
        }
 
        // Strings go in unchanged; an empty string is bound as an empty TEXT value, not as NULL.
        String shareText = entity.getShareText();
        if (shareText != null) {
            stmt.bindString(14, shareText);
        }
 
        String shareTitle = entity.getShareTitle();
        if (shareTitle != null) {
            stmt.bindString(15, shareTitle);
        }
 
        String shareMessage = entity.getShareMessage();
        if (shareMessage != null) {
            stmt.bindString(16, shareMessage);
        }
 
        String shareLink = entity.getShareLink();
        if (shareLink != null) {
            stmt.bindString(17, shareLink);
        }
 
        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(18, tag);
        }
 
        String cardBody = entity.getCardBody();
        if (cardBody != null) {
            stmt.bindString(19, cardBody);
        }
 
        // Same 1/0 encoding as parameter 12; a null Boolean stays NULL, which reads back as null,
        // not false.
        Boolean liked = entity.getLiked();
        if (liked != null) {
            stmt.bindLong(20, liked ? 1L: 0L);
        }
 
        Boolean visible = entity.getVisible();
        if (visible != null) {
            stmt.bindLong(21, visible ? 1L: 0L);
        }
 
        Boolean dismissable = entity.getDismissable();
        if (dismissable != null) {
            stmt.bindLong(22, dismissable ? 1L: 0L);
        }
 
        Boolean clickable = entity.getClickable();
        if (clickable != null) {
            stmt.bindLong(23, clickable ? 1L: 0L);
        }
 
        // Parameter 24 is the last of the 24 columns listed in createTable.
        String extraData = entity.getExtraData();
        if (extraData != null) {
            stmt.bindString(24, extraData);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CustomCard entity) {
        // Same bindings as the DatabaseStatement overload, but for the platform SQLiteStatement; a
        // change to one must be copied to the other, or rows would be written differently
        // depending on the statement type.
        stmt.clearBindings();
 
        Long cardId = entity.getCardId();
        if (cardId != null) {
            stmt.bindLong(1, cardId);
        }
        // With SQLiteStatement, a null title makes bindString throw IllegalArgumentException.
        stmt.bindString(2, entity.getTitle());
 
        String subtitle = entity.getSubtitle();
        if (subtitle != null) {
            stmt.bindString(3, subtitle);
        }
 
        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(4, imageUrl);
        }
 
        Integer maxImpressions = entity.getMaxImpressions();
        if (maxImpressions != null) {
            stmt.bindLong(5, maxImpressions);
        }
 
        String actionUrl = entity.getActionUrl();
        if (actionUrl != null) {
            stmt.bindString(6, actionUrl);
        }
 
        Long timestamp = entity.getTimestamp();
        if (timestamp != null) {
            stmt.bindLong(7, timestamp);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(8, type);
        }
 
        String category = entity.getCategory();
        if (category != null) {
            stmt.bindString(9, category);
        }
 
        String channel = entity.getChannel();
        if (channel != null) {
            stmt.bindString(10, channel);
        }
 
        String buttonText = entity.getButtonText();
        if (buttonText != null) {
            stmt.bindString(11, buttonText);
        }
 
        Boolean enabled = entity.getEnabled();
        if (enabled != null) {
            stmt.bindLong(12, enabled ? 1L: 0L);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(13, url);
        }
 
        String shareText = entity.getShareText();
        if (shareText != null) {
            stmt.bindString(14, shareText);
        }
 
        String shareTitle = entity.getShareTitle();
        if (shareTitle != null) {
            stmt.bindString(15, shareTitle);
        }
 
        String shareMessage = entity.getShareMessage();
        if (shareMessage != null) {
            stmt.bindString(16, shareMessage);
        }
 
        String shareLink = entity.getShareLink();
        if (shareLink != null) {
            stmt.bindString(17, shareLink);
        }
 
        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(18, tag);
        }
 
        String cardBody = entity.getCardBody();
        if (cardBody != null) {
            stmt.bindString(19, cardBody);
        }
 
        Boolean liked = entity.getLiked();
        if (liked != null) {
            stmt.bindLong(20, liked ? 1L: 0L);
        }
 
        Boolean visible = entity.getVisible();
        if (visible != null) {
            stmt.bindLong(21, visible ? 1L: 0L);
        }
 
        Boolean dismissable = entity.getDismissable();
        if (dismissable != null) {
            stmt.bindLong(22, dismissable ? 1L: 0L);
        }
 
        Boolean clickable = entity.getClickable();
        if (clickable != null) {
            stmt.bindLong(23, clickable ? 1L: 0L);
        }
 
        // Last parameter, matching the final column position 24.
        String extraData = entity.getExtraData();
        if (extraData != null) {
            stmt.bindString(24, extraData);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits at column 0 of this entity's slice of the row; offset lets the base class
        // read an entity whose columns start later in a joined cursor. A NULL key gives null
        // rather than the 0 that getLong would return.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CustomCard readEntity(Cursor cursor, int offset) {
        // Builds a new entity through the constructor with all 24 values in column order, and
        // offset shifts every index; e.g. with offset 5, cardId comes from column 6. Column 1 is
        // read with no isNull check, relying on its NOT NULL constraint.
        CustomCard entity = new CustomCard( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // cardId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // tenant
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // region
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // version
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // fallbackUrl
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // expiryTime
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // cardType
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // cardTitle
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // cardText
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // imageUrl
            cursor.isNull(offset + 11) ? null : cursor.getShort(offset + 11) != 0, // cache
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // trackers
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // shareEventName
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // dynamicClickHeight
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // shareImageUrl
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // shareText
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // campaign
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // webviewLinkHandler
            cursor.isNull(offset + 19) ? null : cursor.getShort(offset + 19) != 0, // webviewConsumeTouches
            cursor.isNull(offset + 20) ? null : cursor.getShort(offset + 20) != 0, // webviewConsumeVerticalTouches
            cursor.isNull(offset + 21) ? null : cursor.getShort(offset + 21) != 0, // webviewConsumeHorizontalTouches
            cursor.isNull(offset + 22) ? null : cursor.getShort(offset + 22) != 0, // isVideo
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23) // gifImageUrl
        );
        // Returns a fresh object; the overload below fills an existing one instead.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CustomCard entity, int offset) {
        // Refreshes an existing object in place from the same column positions, so other
        // references to it see the new values; every setter is called, so a NULL column overwrites
        // the field with null.
        entity.setCardId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // No isNull check, like the constructor path, since column 1 is NOT NULL.
        entity.setTitle(cursor.getString(offset + 1));
        entity.setSubtitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setImageUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMaxImpressions(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setActionUrl(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTimestamp(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setType(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCategory(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setChannel(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setButtonText(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        // getShort(...) != 0 maps 1 to true and 0 to false; the isNull check keeps a NULL column
        // as null instead of false.
        entity.setEnabled(cursor.isNull(offset + 11) ? null : cursor.getShort(offset + 11) != 0);
        entity.setUrl(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setShareText(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setShareTitle(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setShareMessage(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setShareLink(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setTag(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setCardBody(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setLiked(cursor.isNull(offset + 19) ? null : cursor.getShort(offset + 19) != 0);
        entity.setVisible(cursor.isNull(offset + 20) ? null : cursor.getShort(offset + 20) != 0);
        entity.setDismissable(cursor.isNull(offset + 21) ? null : cursor.getShort(offset + 21) != 0);
        entity.setClickable(cursor.isNull(offset + 22) ? null : cursor.getShort(offset + 22) != 0);
        // Column 23 is the last one, matching the 24 columns created.
        entity.setExtraData(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(CustomCard entity, long rowId) {
        // Called after an insert with the row id SQLite assigned; storing it through setCardId
        // means getKey and hasKey return it from then on.
        entity.setCardId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(CustomCard entity) {
        // A null entity gives a null key instead of a NullPointerException.
        if(entity != null) {
            return entity.getCardId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CustomCard entity) {
        // Unlike getKey, this dereferences entity, so a null entity throws; it returns false while
        // getCardId is null, e.g. before updateKeyAfterInsert has stored a row id.
        return entity.getCardId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class rewrite existing rows of this table by key.
        return true;
    }
    
}

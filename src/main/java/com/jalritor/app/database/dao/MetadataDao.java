/*
 * Translates Article objects to and from rows of the METADATA SQLite table for greenDAO's
 * AbstractDao, which calls these hooks when inserting, loading and updating. Fifty columns are
 * kept in one fixed order: Properties ordinal n is cursor column offset+n and bind slot n+1.
 * createTable, both bindValues overloads and both readEntity methods walk that same order, so a
 * column added or moved in one place must move in all five. Every column may be NULL, and Boolean
 * fields are stored as INTEGER 0 or 1. The row id travels through getPageId and setPageId, and
 * HASH_ID, CATEGORY, TYPE and FEED_ID together are kept unique.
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
 * Maps Article entities to METADATA: one row per news or card placed in a feed, keyed by
 * HASH_ID, CATEGORY (the feed type), TYPE and FEED_ID.
 */
public class MetadataDao extends AbstractDao<Article, Long> {

    /**
     * createTable and dropTable also spell this name out literally, so renaming it here alone
     * leaves their statements on the old table.
     */
    public static final String TABLENAME = "METADATA";

    /**
     * Ordinals run 0 to 49 with no gaps. The Java property name and the SQL column name often
     * differ, and queries built from these constants use the column name. So Properties.feedType
     * filters on CATEGORY, topic on TYPE and language on TENANT.
     */
    public static class Properties {
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        public final static Property hashId = new Property(1, String.class, "hashId", false, "HASH_ID");
        public final static Property feedType = new Property(2, Integer.class, "feedType", false, "CATEGORY");
        public final static Property topic = new Property(3, String.class, "topic", false, "TYPE");
        public final static Property rank = new Property(4, Integer.class, "rank", false, "RANK");
        public final static Property version = new Property(5, Integer.class, "version", false, "VERSION");
        /**
         * Boolean properties such as readOverride are stored as INTEGER. They are written as 1 or
         * 0 and read back as true for any nonzero value.
         */
        public final static Property readOverride = new Property(6, Boolean.class, "readOverride", false, "READ_OVERRIDE");
        public final static Property language = new Property(7, String.class, "language", false, "TENANT");
        public final static Property region = new Property(8, String.class, "region", false, "REGION");
        public final static Property fixedRank = new Property(9, Boolean.class, "fixedRank", false, "FIXED_RANK");
        public final static Property imageUrl = new Property(10, String.class, "imageUrl", false, "IMAGE_URL");
        public final static Property shortenedUrl = new Property(11, String.class, "shortenedUrl", false, "SHORTENED_URL");
        public final static Property createdAt = new Property(12, Long.class, "createdAt", false, "CREATED_AT");
        public final static Property thumbnailImage = new Property(13, String.class, "thumbnailImage", false, "THUMBNAIL_IMAGE");
        public final static Property thumbnailLink = new Property(14, String.class, "thumbnailLink", false, "THUMBNAIL_LINK");
        public final static Property rawUrl = new Property(15, String.class, "rawUrl", false, "RAW_URL");
        public final static Property trendingLabel = new Property(16, String.class, "trendingLabel", false, "TRENDING_LABEL");
        public final static Property trendingLabelLink = new Property(17, String.class, "trendingLabelLink", false, "TRENDING_LABEL_LINK");
        public final static Property bottomHeadline = new Property(18, String.class, "bottomHeadline", false, "BOTTOM_HEADLINE");
        public final static Property bottomText = new Property(19, String.class, "bottomText", false, "BOTTOM_TEXT");
        public final static Property bottomPanelLink = new Property(20, String.class, "bottomPanelLink", false, "BOTTOM_PANEL_LINK");
        public final static Property footerImageBackground = new Property(21, String.class, "footerImageBackground", false, "FOOTER_IMAGE_BACKGROUND");
        public final static Property ctaButtonText = new Property(22, String.class, "ctaButtonText", false, "CTA_BUTTON_TEXT");
        public final static Property ctaButtonLink = new Property(23, String.class, "ctaButtonLink", false, "CTA_BUTTON_LINK");
        public final static Property bottomFontColor = new Property(24, String.class, "bottomFontColor", false, "BOTTOM_FONT_COLOR");
        public final static Property adsVendorTag = new Property(25, String.class, "adsVendorTag", false, "ADS_VENDOR_TAG");
        public final static Property darkerFonts = new Property(26, Boolean.class, "darkerFonts", false, "DARKER_FONTS");
        public final static Property bottomTextColor = new Property(27, String.class, "bottomTextColor", false, "BOTTOM_TEXT_COLOR");
        public final static Property bottomType = new Property(28, String.class, "bottomType", false, "BOTTOM_TYPE");
        public final static Property footerHeadline = new Property(29, String.class, "footerHeadline", false, "FOOTER_HEADLINE");
        public final static Property footerBody = new Property(30, String.class, "footerBody", false, "FOOTER_BODY");
        public final static Property footerFollowId = new Property(31, String.class, "footerFollowId", false, "FOOTER_FOLLOW_ID");
        public final static Property footerBtnText = new Property(32, String.class, "footerBtnText", false, "FOOTER_BTN_TEXT");
        public final static Property footerBtnPostText = new Property(33, String.class, "footerBtnPostText", false, "FOOTER_BTN_POST_TEXT");
        public final static Property footerTagLabel = new Property(34, String.class, "footerTagLabel", false, "FOOTER_TAG_LABEL");
        public final static Property footerTagId = new Property(35, String.class, "footerTagId", false, "FOOTER_TAG_ID");
        public final static Property footerTagType = new Property(36, String.class, "footerTagType", false, "FOOTER_TAG_TYPE");
        public final static Property byline1 = new Property(37, String.class, "byline1", false, "BYLINE1");
        public final static Property byline2 = new Property(38, String.class, "byline2", false, "BYLINE2");
        public final static Property ctaShowSponsored = new Property(39, Boolean.class, "ctaShowSponsored", false, "CTA_SHOW_SPONSORED");
        public final static Property trackers = new Property(40, String.class, "trackers", false, "TRACKERS");
        public final static Property showExactText = new Property(41, Boolean.class, "showExactText", false, "SHOW_EXACT_TEXT");
        public final static Property dfpTags = new Property(42, String.class, "dfpTags", false, "DFP_TAGS");
        public final static Property webviewLinkHandler = new Property(43, String.class, "webviewLinkHandler", false, "WEBVIEW_LINK_HANDLER");
        /**
         * feedId is the fourth column of the unique key; rows with a null FEED_ID never collide
         * under that key.
         */
        public final static Property feedId = new Property(44, String.class, "feedId", false, "FEED_ID");
        public final static Property bucketId = new Property(45, Integer.class, "bucketId", false, "BUCKET_ID");
        public final static Property likeDetails = new Property(46, Long.class, "likeDetails", false, "LIKE_DETAILS");
        public final static Property bookmarkDetails = new Property(47, Long.class, "bookmarkDetails", false, "BOOKMARK_DETAILS");
        public final static Property likeCount = new Property(48, Integer.class, "likeCount", false, "LIKE_COUNT");
        public final static Property gifImageUrl = new Property(49, String.class, "gifImageUrl", false, "GIF_IMAGE_URL");
    }


    public MetadataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // The prefix is shared by the table and all four index statements. With true, an existing
        // schema is left as it is; with false, a second call fails on CREATE TABLE.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No column is NOT NULL, so any field may be missing. _id is INTEGER PRIMARY KEY, SQLite's
        // rowid alias, so an insert with slot 1 unbound is assigned a new id.
        db.execSQL("CREATE TABLE " + constraint + "\"METADATA\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"HASH_ID\" TEXT," + // 1: hashId
                "\"CATEGORY\" INTEGER," + // 2: feedType
                "\"TYPE\" TEXT," + // 3: topic
                "\"RANK\" INTEGER," + // 4: rank
                "\"VERSION\" INTEGER," + // 5: version
                "\"READ_OVERRIDE\" INTEGER," + // 6: readOverride
                "\"TENANT\" TEXT," + // 7: language
                "\"REGION\" TEXT," + // 8: region
                "\"FIXED_RANK\" INTEGER," + // 9: fixedRank
                "\"IMAGE_URL\" TEXT," + // 10: imageUrl
                "\"SHORTENED_URL\" TEXT," + // 11: shortenedUrl
                "\"CREATED_AT\" INTEGER," + // 12: createdAt
                "\"THUMBNAIL_IMAGE\" TEXT," + // 13: thumbnailImage
                "\"THUMBNAIL_LINK\" TEXT," + // 14: thumbnailLink
                "\"RAW_URL\" TEXT," + // 15: rawUrl
                "\"TRENDING_LABEL\" TEXT," + // 16: trendingLabel
                "\"TRENDING_LABEL_LINK\" TEXT," + // 17: trendingLabelLink
                "\"BOTTOM_HEADLINE\" TEXT," + // 18: bottomHeadline
                "\"BOTTOM_TEXT\" TEXT," + // 19: bottomText
                "\"BOTTOM_PANEL_LINK\" TEXT," + // 20: bottomPanelLink
                "\"FOOTER_IMAGE_BACKGROUND\" TEXT," + // 21: footerImageBackground
                "\"CTA_BUTTON_TEXT\" TEXT," + // 22: ctaButtonText
                "\"CTA_BUTTON_LINK\" TEXT," + // 23: ctaButtonLink
                "\"BOTTOM_FONT_COLOR\" TEXT," + // 24: bottomFontColor
                "\"ADS_VENDOR_TAG\" TEXT," + // 25: adsVendorTag
                "\"DARKER_FONTS\" INTEGER," + // 26: darkerFonts
                "\"BOTTOM_TEXT_COLOR\" TEXT," + // 27: bottomTextColor
                "\"BOTTOM_TYPE\" TEXT," + // 28: bottomType
                "\"FOOTER_HEADLINE\" TEXT," + // 29: footerHeadline
                "\"FOOTER_BODY\" TEXT," + // 30: footerBody
                "\"FOOTER_FOLLOW_ID\" TEXT," + // 31: footerFollowId
                "\"FOOTER_BTN_TEXT\" TEXT," + // 32: footerBtnText
                "\"FOOTER_BTN_POST_TEXT\" TEXT," + // 33: footerBtnPostText
                "\"FOOTER_TAG_LABEL\" TEXT," + // 34: footerTagLabel
                "\"FOOTER_TAG_ID\" TEXT," + // 35: footerTagId
                "\"FOOTER_TAG_TYPE\" TEXT," + // 36: footerTagType
                "\"BYLINE1\" TEXT," + // 37: byline1
                "\"BYLINE2\" TEXT," + // 38: byline2
                "\"CTA_SHOW_SPONSORED\" INTEGER," + // 39: ctaShowSponsored
                "\"TRACKERS\" TEXT," + // 40: trackers
                "\"SHOW_EXACT_TEXT\" INTEGER," + // 41: showExactText
                "\"DFP_TAGS\" TEXT," + // 42: dfpTags
                "\"WEBVIEW_LINK_HANDLER\" TEXT," + // 43: webviewLinkHandler
                "\"FEED_ID\" TEXT," + // 44: feedId
                "\"BUCKET_ID\" INTEGER," + // 45: bucketId
                "\"LIKE_DETAILS\" INTEGER," + // 46: likeDetails
                "\"BOOKMARK_DETAILS\" INTEGER," + // 47: bookmarkDetails
                "\"LIKE_COUNT\" INTEGER," + // 48: likeCount
                "\"GIF_IMAGE_URL\" TEXT);"); // 49: gifImageUrl
        // Plain indexes on HASH_ID, TENANT and REGION speed up lookups on those columns but still
        // allow duplicate values.
        db.execSQL("CREATE INDEX " + constraint + "IDX_METADATA_HASH_ID ON \"METADATA\"" +
                " (\"HASH_ID\");");
        db.execSQL("CREATE INDEX " + constraint + "IDX_METADATA_TENANT ON \"METADATA\"" +
                " (\"TENANT\");");
        db.execSQL("CREATE INDEX " + constraint + "IDX_METADATA_REGION ON \"METADATA\"" +
                " (\"REGION\");");
        // The index is unique across all four columns. Two rows with HASH_ID "h", CATEGORY 1, TYPE
        // "t" and FEED_ID "f" make the second insert fail with a constraint error. If any of the
        // four is NULL, SQLite treats the rows as distinct and keeps both.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_METADATA_HASH_ID_CATEGORY_TYPE_FEED_ID ON \"METADATA\"" +
                " (\"HASH_ID\",\"CATEGORY\",\"TYPE\",\"FEED_ID\");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // In SQLite, dropping the table also drops its four indexes.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"METADATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Article entity) {
        // Statements are reused across entities, and null fields skip their bind call. Clearing
        // first leaves those slots NULL rather than carrying over the previous Article's value.
        stmt.clearBindings();
 
        // Slot 1 is _id, from getPageId(). It is left unbound when null so that SQLite assigns the
        // rowid, which updateKeyAfterInsert then writes back.
        Long id = entity.getPageId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Each getter feeds the column of its slot whatever its name; getTitle() fills HASH_ID,
        // the first column of the unique key.
        String hashId = entity.getTitle();
        if (hashId != null) {
            stmt.bindString(2, hashId);
        }
 
        // getPosition() fills CATEGORY, the feedType column and second part of the unique key.
        Integer feedType = entity.getPosition();
        if (feedType != null) {
            stmt.bindLong(3, feedType);
        }
 
        // getUrl() fills TYPE, the topic column and third part of the unique key.
        String topic = entity.getUrl();
        if (topic != null) {
            stmt.bindString(4, topic);
        }
 
        // The RANK column comes from getScore(), and getViewCount() fills VERSION at slot 6.
        Integer rank = entity.getScore();
        if (rank != null) {
            stmt.bindLong(5, rank);
        }
 
        Integer version = entity.getViewCount();
        if (version != null) {
            stmt.bindLong(6, version);
        }
 
        // Booleans become 1L or 0L, so getVisited() true is stored as 1 in READ_OVERRIDE. A null
        // leaves the slot NULL, so the three-valued state survives a round trip.
        Boolean readOverride = entity.getVisited();
        if (readOverride != null) {
            stmt.bindLong(7, readOverride ? 1L: 0L);
        }
 
        // TENANT, an indexed column, is filled from getAuthor(), and REGION at slot 9 from
        // getSource().
        String language = entity.getAuthor();
        if (language != null) {
            stmt.bindString(8, language);
        }
 
        String region = entity.getSource();
        if (region != null) {
            stmt.bindString(9, region);
        }
 
        // getSelected() supplies FIXED_RANK as 1 or 0.
        Boolean fixedRank = entity.getSelected();
        if (fixedRank != null) {
            stmt.bindLong(10, fixedRank ? 1L: 0L);
        }
 
        // getSummary() fills IMAGE_URL and getCover() fills SHORTENED_URL.
        String imageUrl = entity.getSummary();
        if (imageUrl != null) {
            stmt.bindString(11, imageUrl);
        }
 
        String shortenedUrl = entity.getCover();
        if (shortenedUrl != null) {
            stmt.bindString(12, shortenedUrl);
        }
 
        // CREATED_AT takes getTimestamp() as a long, with no unit conversion.
        Long createdAt = entity.getTimestamp();
        if (createdAt != null) {
            stmt.bindLong(13, createdAt);
        }
 
        String thumbnailImage = entity.getContent();
        if (thumbnailImage != null) {
            stmt.bindString(14, thumbnailImage);
        }
 
        String thumbnailLink = entity.getTag();
        if (thumbnailLink != null) {
            stmt.bindString(15, thumbnailLink);
        }
 
        // getCategory() fills RAW_URL, not CATEGORY, and getRegion() below fills TRENDING_LABEL,
        // not REGION. The indexed CATEGORY and REGION columns come from getPosition() and
        // getSource().
        String rawUrl = entity.getCategory();
        if (rawUrl != null) {
            stmt.bindString(16, rawUrl);
        }
 
        String trendingLabel = entity.getRegion();
        if (trendingLabel != null) {
            stmt.bindString(17, trendingLabel);
        }
 
        String trendingLabelLink = entity.getChannel();
        if (trendingLabelLink != null) {
            stmt.bindString(18, trendingLabelLink);
        }
 
        // From slot 19 on, values fill the bottom and footer columns: getType() into
        // BOTTOM_HEADLINE, getImageUrl() into BOTTOM_TEXT and getSubtitle() into
        // BOTTOM_PANEL_LINK.
        String bottomHeadline = entity.getType();
        if (bottomHeadline != null) {
            stmt.bindString(19, bottomHeadline);
        }
 
        String bottomText = entity.getImageUrl();
        if (bottomText != null) {
            stmt.bindString(20, bottomText);
        }
 
        String bottomPanelLink = entity.getSubtitle();
        if (bottomPanelLink != null) {
            stmt.bindString(21, bottomPanelLink);
        }
 
        // getLabel() fills FOOTER_IMAGE_BACKGROUND, then getExtraData() and getActionUrl() fill
        // CTA_BUTTON_TEXT and CTA_BUTTON_LINK.
        String footerImageBackground = entity.getLabel();
        if (footerImageBackground != null) {
            stmt.bindString(22, footerImageBackground);
        }
 
        String ctaButtonText = entity.getExtraData();
        if (ctaButtonText != null) {
            stmt.bindString(23, ctaButtonText);
        }
 
        String ctaButtonLink = entity.getActionUrl();
        if (ctaButtonLink != null) {
            stmt.bindString(24, ctaButtonLink);
        }
 
        String bottomFontColor = entity.getShareTitle();
        if (bottomFontColor != null) {
            stmt.bindString(25, bottomFontColor);
        }
 
        String adsVendorTag = entity.getShareLink();
        if (adsVendorTag != null) {
            stmt.bindString(26, adsVendorTag);
        }
 
        // getDismissed() is the Boolean behind DARKER_FONTS at slot 27, stored as 1 or 0.
        Boolean darkerFonts = entity.getDismissed();
        if (darkerFonts != null) {
            stmt.bindLong(27, darkerFonts ? 1L: 0L);
        }
 
        String bottomTextColor = entity.getShareMessage();
        if (bottomTextColor != null) {
            stmt.bindString(28, bottomTextColor);
        }
 
        // getButtonText() fills BOTTOM_TYPE and getVideoUrl() fills FOOTER_HEADLINE.
        String bottomType = entity.getButtonText();
        if (bottomType != null) {
            stmt.bindString(29, bottomType);
        }
 
        String footerHeadline = entity.getVideoUrl();
        if (footerHeadline != null) {
            stmt.bindString(30, footerHeadline);
        }
 
        String footerBody = entity.getBody();
        if (footerBody != null) {
            stmt.bindString(31, footerBody);
        }
 
        // getCardId() here is a String for FOOTER_FOLLOW_ID at slot 32; the row id comes only from
        // getPageId().
        String footerFollowId = entity.getCardId();
        if (footerFollowId != null) {
            stmt.bindString(32, footerFollowId);
        }
 
        String footerBtnText = entity.getThumbnail();
        if (footerBtnText != null) {
            stmt.bindString(33, footerBtnText);
        }
 
        // Slots 34 to 39 take getSubject(), getDetail(), getIntro(), getNote(), getRemark() and
        // getSourceId() into FOOTER_BTN_POST_TEXT through BYLINE2, in that order.
        String footerBtnPostText = entity.getSubject();
        if (footerBtnPostText != null) {
            stmt.bindString(34, footerBtnPostText);
        }
 
        String footerTagLabel = entity.getDetail();
        if (footerTagLabel != null) {
            stmt.bindString(35, footerTagLabel);
        }
 
        String footerTagId = entity.getIntro();
        if (footerTagId != null) {
            stmt.bindString(36, footerTagId);
        }
 
        String footerTagType = entity.getNote();
        if (footerTagType != null) {
            stmt.bindString(37, footerTagType);
        }
 
        String byline1 = entity.getRemark();
        if (byline1 != null) {
            stmt.bindString(38, byline1);
        }
 
        String byline2 = entity.getSourceId();
        if (byline2 != null) {
            stmt.bindString(39, byline2);
        }
 
        // CTA_SHOW_SPONSORED at slot 40 and SHOW_EXACT_TEXT at slot 42 are the last two Boolean
        // columns, filled from getFavorite() and getApproved().
        Boolean ctaShowSponsored = entity.getFavorite();
        if (ctaShowSponsored != null) {
            stmt.bindLong(40, ctaShowSponsored ? 1L: 0L);
        }
 
        String trackers = entity.getCity();
        if (trackers != null) {
            stmt.bindString(41, trackers);
        }
 
        Boolean showExactText = entity.getApproved();
        if (showExactText != null) {
            stmt.bindLong(42, showExactText ? 1L: 0L);
        }
 
        String dfpTags = entity.getLocation();
        if (dfpTags != null) {
            stmt.bindString(43, dfpTags);
        }
 
        // getLanguage() fills WEBVIEW_LINK_HANDLER; the TENANT column comes from getAuthor() at
        // slot 8.
        String webviewLinkHandler = entity.getLanguage();
        if (webviewLinkHandler != null) {
            stmt.bindString(44, webviewLinkHandler);
        }
 
        // getKeyword() fills FEED_ID, the fourth column of the unique key. A null here keeps the
        // row out of that uniqueness check.
        String feedId = entity.getKeyword();
        if (feedId != null) {
            stmt.bindString(45, feedId);
        }
 
        // getRank() fills BUCKET_ID; the RANK column is filled from getScore() at slot 5.
        Integer bucketId = entity.getRank();
        if (bucketId != null) {
            stmt.bindLong(46, bucketId);
        }
 
        // LIKE_DETAILS and BOOKMARK_DETAILS are bound as longs from getExpireTime() and
        // getUpdatedAt(), and getWeight() fills LIKE_COUNT.
        Long likeDetails = entity.getExpireTime();
        if (likeDetails != null) {
            stmt.bindLong(47, likeDetails);
        }
 
        Long bookmarkDetails = entity.getUpdatedAt();
        if (bookmarkDetails != null) {
            stmt.bindLong(48, bookmarkDetails);
        }
 
        Integer likeCount = entity.getWeight();
        if (likeCount != null) {
            stmt.bindLong(49, likeCount);
        }
 
        // Slot 50, the last, matches ordinal 49 of gifImageUrl and the final column in
        // createTable.
        String gifImageUrl = entity.getExtra();
        if (gifImageUrl != null) {
            stmt.bindString(50, gifImageUrl);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload with the same getter-to-slot pairs. AbstractDao
     * chooses an overload by statement type, so both must change together or rows written by one
     * path would differ from the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Article entity) {
        stmt.clearBindings();
 
        Long id = entity.getPageId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String hashId = entity.getTitle();
        if (hashId != null) {
            stmt.bindString(2, hashId);
        }
 
        Integer feedType = entity.getPosition();
        if (feedType != null) {
            stmt.bindLong(3, feedType);
        }
 
        String topic = entity.getUrl();
        if (topic != null) {
            stmt.bindString(4, topic);
        }
 
        Integer rank = entity.getScore();
        if (rank != null) {
            stmt.bindLong(5, rank);
        }
 
        Integer version = entity.getViewCount();
        if (version != null) {
            stmt.bindLong(6, version);
        }
 
        // The same Boolean rule applies: true becomes 1 and false becomes 0 in READ_OVERRIDE, and
        // the cursor readers turn any nonzero value back into true.
        Boolean readOverride = entity.getVisited();
        if (readOverride != null) {
            stmt.bindLong(7, readOverride ? 1L: 0L);
        }
 
        String language = entity.getAuthor();
        if (language != null) {
            stmt.bindString(8, language);
        }
 
        String region = entity.getSource();
        if (region != null) {
            stmt.bindString(9, region);
        }
 
        Boolean fixedRank = entity.getSelected();
        if (fixedRank != null) {
            stmt.bindLong(10, fixedRank ? 1L: 0L);
        }
 
        String imageUrl = entity.getSummary();
        if (imageUrl != null) {
            stmt.bindString(11, imageUrl);
        }
 
        String shortenedUrl = entity.getCover();
        if (shortenedUrl != null) {
            stmt.bindString(12, shortenedUrl);
        }
 
        Long createdAt = entity.getTimestamp();
        if (createdAt != null) {
            stmt.bindLong(13, createdAt);
        }
 
        String thumbnailImage = entity.getContent();
        if (thumbnailImage != null) {
            stmt.bindString(14, thumbnailImage);
        }
 
        String thumbnailLink = entity.getTag();
        if (thumbnailLink != null) {
            stmt.bindString(15, thumbnailLink);
        }
 
        String rawUrl = entity.getCategory();
        if (rawUrl != null) {
            stmt.bindString(16, rawUrl);
        }
 
        // TRENDING_LABEL again takes getRegion(), while REGION at slot 9 came from getSource().
        String trendingLabel = entity.getRegion();
        if (trendingLabel != null) {
            stmt.bindString(17, trendingLabel);
        }
 
        String trendingLabelLink = entity.getChannel();
        if (trendingLabelLink != null) {
            stmt.bindString(18, trendingLabelLink);
        }
 
        String bottomHeadline = entity.getType();
        if (bottomHeadline != null) {
            stmt.bindString(19, bottomHeadline);
        }
 
        String bottomText = entity.getImageUrl();
        if (bottomText != null) {
            stmt.bindString(20, bottomText);
        }
 
        String bottomPanelLink = entity.getSubtitle();
        if (bottomPanelLink != null) {
            stmt.bindString(21, bottomPanelLink);
        }
 
        String footerImageBackground = entity.getLabel();
        if (footerImageBackground != null) {
            stmt.bindString(22, footerImageBackground);
        }
 
        String ctaButtonText = entity.getExtraData();
        if (ctaButtonText != null) {
            stmt.bindString(23, ctaButtonText);
        }
 
        String ctaButtonLink = entity.getActionUrl();
        if (ctaButtonLink != null) {
            stmt.bindString(24, ctaButtonLink);
        }
 
        String bottomFontColor = entity.getShareTitle();
        if (bottomFontColor != null) {
            stmt.bindString(25, bottomFontColor);
        }
 
        String adsVendorTag = entity.getShareLink();
        if (adsVendorTag != null) {
            stmt.bindString(26, adsVendorTag);
        }
 
        Boolean darkerFonts = entity.getDismissed();
        if (darkerFonts != null) {
            stmt.bindLong(27, darkerFonts ? 1L: 0L);
        }
 
        String bottomTextColor = entity.getShareMessage();
        if (bottomTextColor != null) {
            stmt.bindString(28, bottomTextColor);
        }
 
        String bottomType = entity.getButtonText();
        if (bottomType != null) {
            stmt.bindString(29, bottomType);
        }
 
        String footerHeadline = entity.getVideoUrl();
        if (footerHeadline != null) {
            stmt.bindString(30, footerHeadline);
        }
 
        String footerBody = entity.getBody();
        if (footerBody != null) {
            stmt.bindString(31, footerBody);
        }
 
        // The String from getCardId() goes into FOOTER_FOLLOW_ID. This is separate from
        // getPageId() at slot 1, which is the key.
        String footerFollowId = entity.getCardId();
        if (footerFollowId != null) {
            stmt.bindString(32, footerFollowId);
        }
 
        String footerBtnText = entity.getThumbnail();
        if (footerBtnText != null) {
            stmt.bindString(33, footerBtnText);
        }
 
        String footerBtnPostText = entity.getSubject();
        if (footerBtnPostText != null) {
            stmt.bindString(34, footerBtnPostText);
        }
 
        String footerTagLabel = entity.getDetail();
        if (footerTagLabel != null) {
            stmt.bindString(35, footerTagLabel);
        }
 
        String footerTagId = entity.getIntro();
        if (footerTagId != null) {
            stmt.bindString(36, footerTagId);
        }
 
        String footerTagType = entity.getNote();
        if (footerTagType != null) {
            stmt.bindString(37, footerTagType);
        }
 
        String byline1 = entity.getRemark();
        if (byline1 != null) {
            stmt.bindString(38, byline1);
        }
 
        String byline2 = entity.getSourceId();
        if (byline2 != null) {
            stmt.bindString(39, byline2);
        }
 
        Boolean ctaShowSponsored = entity.getFavorite();
        if (ctaShowSponsored != null) {
            stmt.bindLong(40, ctaShowSponsored ? 1L: 0L);
        }
 
        String trackers = entity.getCity();
        if (trackers != null) {
            stmt.bindString(41, trackers);
        }
 
        Boolean showExactText = entity.getApproved();
        if (showExactText != null) {
            stmt.bindLong(42, showExactText ? 1L: 0L);
        }
 
        String dfpTags = entity.getLocation();
        if (dfpTags != null) {
            stmt.bindString(43, dfpTags);
        }
 
        String webviewLinkHandler = entity.getLanguage();
        if (webviewLinkHandler != null) {
            stmt.bindString(44, webviewLinkHandler);
        }
 
        // FEED_ID from getKeyword(), together with HASH_ID, CATEGORY and TYPE, decides whether an
        // insert collides with an existing row.
        String feedId = entity.getKeyword();
        if (feedId != null) {
            stmt.bindString(45, feedId);
        }
 
        Integer bucketId = entity.getRank();
        if (bucketId != null) {
            stmt.bindLong(46, bucketId);
        }
 
        Long likeDetails = entity.getExpireTime();
        if (likeDetails != null) {
            stmt.bindLong(47, likeDetails);
        }
 
        Long bookmarkDetails = entity.getUpdatedAt();
        if (bookmarkDetails != null) {
            stmt.bindLong(48, bookmarkDetails);
        }
 
        Integer likeCount = entity.getWeight();
        if (likeCount != null) {
            stmt.bindLong(49, likeCount);
        }
 
        // This is the last slot, 50. A new column would take slot 51 here and in the other
        // overload, and offset+50 in both readers.
        String gifImageUrl = entity.getExtra();
        if (gifImageUrl != null) {
            stmt.bindString(50, gifImageUrl);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL _id gives a null key rather than the 0 that getLong would return for NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Article readEntity(Cursor cursor, int offset) {
        // Builds the Article from fifty positional arguments in column order. Every column is
        // null-checked, so SQL NULL becomes a null object. Boolean columns are read with
        // getShort(...) != 0, so a stored 2 also reads as true.
        Article entity = new Article(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // hashId
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // feedType
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // topic
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // rank
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // version
            cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0, // readOverride
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // language
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // region
            cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0, // fixedRank
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // imageUrl
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // shortenedUrl
            cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12), // createdAt
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // thumbnailImage
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // thumbnailLink
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // rawUrl
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // trendingLabel
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // trendingLabelLink
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // bottomHeadline
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // bottomText
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // bottomPanelLink
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // footerImageBackground
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // ctaButtonText
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // ctaButtonLink
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // bottomFontColor
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // adsVendorTag
            cursor.isNull(offset + 26) ? null : cursor.getShort(offset + 26) != 0, // darkerFonts
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // bottomTextColor
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // bottomType
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // footerHeadline
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // footerBody
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // footerFollowId
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // footerBtnText
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // footerBtnPostText
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // footerTagLabel
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // footerTagId
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // footerTagType
            cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // byline1
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // byline2
            cursor.isNull(offset + 39) ? null : cursor.getShort(offset + 39) != 0, // ctaShowSponsored
            cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40), // trackers
            cursor.isNull(offset + 41) ? null : cursor.getShort(offset + 41) != 0, // showExactText
            cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42), // dfpTags
            cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43), // webviewLinkHandler
            cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44), // feedId
            cursor.isNull(offset + 45) ? null : cursor.getInt(offset + 45), // bucketId
            cursor.isNull(offset + 46) ? null : cursor.getLong(offset + 46), // likeDetails
            cursor.isNull(offset + 47) ? null : cursor.getLong(offset + 47), // bookmarkDetails
            cursor.isNull(offset + 48) ? null : cursor.getInt(offset + 48), // likeCount
            cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49) // gifImageUrl
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Article entity, int offset) {
        // Refills an existing Article in the same order, using the setter paired with each getter
        // in bindValues. setPageId takes _id, so a row written and then read round-trips field for
        // field.
        entity.setPageId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // setPosition receives CATEGORY, the feedType column, and setUrl below receives TYPE.
        entity.setPosition(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // setScore receives RANK and setViewCount receives VERSION.
        entity.setScore(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setViewCount(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        // NULL stays null and 0 reads as false, keeping READ_OVERRIDE three-valued.
        entity.setVisited(cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0);
        // setAuthor receives TENANT and setSource receives REGION, matching slots 8 and 9.
        entity.setAuthor(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSource(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSelected(cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0);
        entity.setSummary(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCover(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setTimestamp(cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12));
        entity.setContent(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setTag(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        // setCategory reads RAW_URL and setRegion reads TRENDING_LABEL, mirroring the binds.
        entity.setCategory(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setRegion(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setChannel(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setType(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setImageUrl(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setSubtitle(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setLabel(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setExtraData(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setActionUrl(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setShareTitle(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setShareLink(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        // DARKER_FONTS is decoded like the other Boolean columns, with NULL giving null and any
        // nonzero value giving true.
        entity.setDismissed(cursor.isNull(offset + 26) ? null : cursor.getShort(offset + 26) != 0);
        entity.setShareMessage(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setButtonText(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setVideoUrl(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setBody(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        // setCardId takes the FOOTER_FOLLOW_ID string and never touches the row id.
        entity.setCardId(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setThumbnail(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setSubject(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setDetail(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setIntro(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setNote(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setRemark(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setSourceId(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setFavorite(cursor.isNull(offset + 39) ? null : cursor.getShort(offset + 39) != 0);
        entity.setCity(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
        entity.setApproved(cursor.isNull(offset + 41) ? null : cursor.getShort(offset + 41) != 0);
        entity.setLocation(cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42));
        // setLanguage reads WEBVIEW_LINK_HANDLER and setKeyword reads FEED_ID.
        entity.setLanguage(cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43));
        entity.setKeyword(cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44));
        // setRank receives BUCKET_ID, not the RANK column read into setScore.
        entity.setRank(cursor.isNull(offset + 45) ? null : cursor.getInt(offset + 45));
        entity.setExpireTime(cursor.isNull(offset + 46) ? null : cursor.getLong(offset + 46));
        entity.setUpdatedAt(cursor.isNull(offset + 47) ? null : cursor.getLong(offset + 47));
        entity.setWeight(cursor.isNull(offset + 48) ? null : cursor.getInt(offset + 48));
        // offset+49 is the last of the fifty columns this entity occupies in the cursor row.
        entity.setExtra(cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49));
     }

    @Override
    protected final Long updateKeyAfterInsert(Article entity, long rowId) {
        // Copies SQLite's new rowid into the Article so that later update or delete calls through
        // this DAO address the same row.
        entity.setPageId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Article entity) {
        // A null Article gives a null key here, unlike hasKey.
        if(entity != null) {
            return entity.getPageId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Article entity) {
        // There is no null check, so a null Article throws NullPointerException. An Article not
        // yet inserted, with getPageId() null, returns false.
        return entity.getPageId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}

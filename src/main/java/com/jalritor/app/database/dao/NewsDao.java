/*
 * Maps Feed objects to rows of the SQLite table NEWS for greenDAO. The static createTable and
 * dropTable build and remove the 62-column table and its five secondary indexes. The instance
 * methods override AbstractDao callbacks for writing and reading rows. On writes, a bindValues
 * overload copies each Feed field into a prepared statement, putting the field with ordinal n at
 * parameter n + 1, and updateKeyAfterInsert stores the generated row id on the object. On reads,
 * readKey fetches the primary key and the readEntity overloads build a new Feed or overwrite an
 * existing one from cursor index offset + n. Column order must stay the same in Properties, CREATE
 * TABLE, both bind methods and both read methods, so any change to the columns touches all six.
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
 * DAO for table "NEWS".
*/
public class NewsDao extends AbstractDao<Feed, Long> {

    /**
     * Table name for this DAO. The SQL in createTable and dropTable writes "NEWS" out literally
     * rather than building it from this constant, so renaming the table means changing those
     * strings as well as this one.
     */
    public static final String TABLENAME = "NEWS";

    /**
     * Properties of entity Feed.
    */
    public static class Properties {
        /**
         * Each Property gives, in order, the ordinal, the Java type, the Feed field name, whether
         * it is the primary key and the SQL column name. The ordinal is the column's position in
         * the row. readEntity reads it at cursor index offset + ordinal, and bindValues binds it
         * at ordinal + 1 because statement parameters count from 1. Id is the only property
         * flagged as key and maps to _id, which createTable declares INTEGER PRIMARY KEY, so
         * SQLite fills it with the row id when it is left NULL on insert.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * HashId is the one column besides _id with a constraint: createTable makes it NOT NULL
         * UNIQUE. Both bind methods bind it without a null test, and both read methods read it
         * without isNull. Every Feed written here therefore needs a hashId, and SQLite rejects a
         * second row whose hashId is already in the table.
         */
        public final static Property HashId = new Property(1, String.class, "hashId", false, "HASH_ID");
        /**
         * OldHashId may be NULL and need not be unique, but it has its own index,
         * IDX_NEWS_OLD_HASH_ID, like Tenant, Region, CreatedAt and QuestionId.
         */
        public final static Property OldHashId = new Property(2, String.class, "oldHashId", false, "OLD_HASH_ID");
        public final static Property Tenant = new Property(3, String.class, "tenant", false, "TENANT");
        public final static Property Region = new Property(4, String.class, "region", false, "REGION");
        /**
         * Integer and Long properties are stored in SQLite INTEGER columns and bound with
         * bindLong, with Integer values widening to long on the way in. On the way back, Version,
         * Score and LikeCount come out through getInt and CreatedAt through getLong.
         */
        public final static Property Version = new Property(5, Integer.class, "version", false, "VERSION");
        public final static Property CreatedAt = new Property(6, Long.class, "createdAt", false, "CREATED_AT");
        /**
         * String properties map to TEXT columns. A null String is left unbound and stored as NULL,
         * while an empty String is stored as an empty TEXT value, so the two stay distinct after a
         * write and a read.
         */
        public final static Property Title = new Property(7, String.class, "title", false, "TITLE");
        public final static Property Content = new Property(8, String.class, "content", false, "CONTENT");
        public final static Property AuthorName = new Property(9, String.class, "authorName", false, "AUTHOR_NAME");
        public final static Property ImageUrl = new Property(10, String.class, "imageUrl", false, "IMAGE_URL");
        public final static Property ShortenedUrl = new Property(11, String.class, "shortenedUrl", false, "SHORTENED_URL");
        public final static Property SourceName = new Property(12, String.class, "sourceName", false, "SOURCE_NAME");
        public final static Property SourceUrl = new Property(13, String.class, "sourceUrl", false, "SOURCE_URL");
        public final static Property VideoUrl = new Property(14, String.class, "videoUrl", false, "VIDEO_URL");
        public final static Property Score = new Property(15, Integer.class, "score", false, "SCORE");
        /**
         * Boolean properties such as ShowExactImage have no SQLite type of their own. They are
         * stored in INTEGER columns as 1 for true and 0 for false, and read back as getShort(...)
         * != 0, so any nonzero value stored by other means also reads as true. A null Boolean
         * stays NULL in the column and reads back as null, which gives three states, not two.
         */
        public final static Property ShowExactImage = new Property(16, Boolean.class, "showExactImage", false, "SHOW_EXACT_IMAGE");
        public final static Property BackgroundColor = new Property(17, String.class, "backgroundColor", false, "BACKGROUND_COLOR");
        public final static Property LikeCount = new Property(18, Integer.class, "likeCount", false, "LIKE_COUNT");
        public final static Property NativeSourceUrl = new Property(19, String.class, "nativeSourceUrl", false, "NATIVE_SOURCE_URL");
        public final static Property ShowVideoAsImage = new Property(20, Boolean.class, "showVideoAsImage", false, "SHOW_VIDEO_AS_IMAGE");
        public final static Property VideoLength = new Property(21, String.class, "videoLength", false, "VIDEO_LENGTH");
        public final static Property ThumbnailImage = new Property(22, String.class, "thumbnailImage", false, "THUMBNAIL_IMAGE");
        public final static Property ThumbnailLink = new Property(23, String.class, "thumbnailLink", false, "THUMBNAIL_LINK");
        public final static Property RawUrl = new Property(24, String.class, "rawUrl", false, "RAW_URL");
        public final static Property GalleryImageUrls = new Property(25, String.class, "galleryImageUrls", false, "GALLERY_IMAGE_URLS");
        public final static Property FullGalleryUrls = new Property(26, String.class, "fullGalleryUrls", false, "FULL_GALLERY_URLS");
        public final static Property TrendingLabel = new Property(27, String.class, "trendingLabel", false, "TRENDING_LABEL");
        public final static Property TrendingLabelLink = new Property(28, String.class, "trendingLabelLink", false, "TRENDING_LABEL_LINK");
        public final static Property BottomHeadline = new Property(29, String.class, "bottomHeadline", false, "BOTTOM_HEADLINE");
        public final static Property BottomText = new Property(30, String.class, "bottomText", false, "BOTTOM_TEXT");
        public final static Property BottomPanelLink = new Property(31, String.class, "bottomPanelLink", false, "BOTTOM_PANEL_LINK");
        public final static Property FooterImageBackground = new Property(32, String.class, "footerImageBackground", false, "FOOTER_IMAGE_BACKGROUND");
        /**
         * ImageHwRatio is the only Double property. It is stored as REAL, bound with bindDouble at
         * parameter 34 and read with getDouble at offset + 33.
         */
        public final static Property ImageHwRatio = new Property(33, Double.class, "imageHwRatio", false, "IMAGE_HW_RATIO");
        public final static Property CtaButtonText = new Property(34, String.class, "ctaButtonText", false, "CTA_BUTTON_TEXT");
        public final static Property CtaButtonLink = new Property(35, String.class, "ctaButtonLink", false, "CTA_BUTTON_LINK");
        public final static Property BottomFontColor = new Property(36, String.class, "bottomFontColor", false, "BOTTOM_FONT_COLOR");
        public final static Property AdsVendorTag = new Property(37, String.class, "adsVendorTag", false, "ADS_VENDOR_TAG");
        public final static Property DarkerFonts = new Property(38, Boolean.class, "darkerFonts", false, "DARKER_FONTS");
        public final static Property BottomTextColor = new Property(39, String.class, "bottomTextColor", false, "BOTTOM_TEXT_COLOR");
        public final static Property BottomType = new Property(40, String.class, "bottomType", false, "BOTTOM_TYPE");
        public final static Property FooterHeadline = new Property(41, String.class, "footerHeadline", false, "FOOTER_HEADLINE");
        public final static Property FooterBody = new Property(42, String.class, "footerBody", false, "FOOTER_BODY");
        public final static Property FooterFollowId = new Property(43, String.class, "footerFollowId", false, "FOOTER_FOLLOW_ID");
        public final static Property FooterBtnText = new Property(44, String.class, "footerBtnText", false, "FOOTER_BTN_TEXT");
        public final static Property FooterBtnPostText = new Property(45, String.class, "footerBtnPostText", false, "FOOTER_BTN_POST_TEXT");
        public final static Property FooterTagLabel = new Property(46, String.class, "footerTagLabel", false, "FOOTER_TAG_LABEL");
        public final static Property FooterTagId = new Property(47, String.class, "footerTagId", false, "FOOTER_TAG_ID");
        public final static Property FooterTagType = new Property(48, String.class, "footerTagType", false, "FOOTER_TAG_TYPE");
        public final static Property Byline1 = new Property(49, String.class, "byline1", false, "BYLINE1");
        public final static Property Byline2 = new Property(50, String.class, "byline2", false, "BYLINE2");
        public final static Property CtaShowSponsored = new Property(51, Boolean.class, "ctaShowSponsored", false, "CTA_SHOW_SPONSORED");
        public final static Property EmbeddedVideoUrl = new Property(52, String.class, "embeddedVideoUrl", false, "EMBEDDED_VIDEO_URL");
        public final static Property Trackers = new Property(53, String.class, "trackers", false, "TRACKERS");
        public final static Property ShowExactText = new Property(54, Boolean.class, "showExactText", false, "SHOW_EXACT_TEXT");
        public final static Property WebviewLinkHandler = new Property(55, String.class, "webviewLinkHandler", false, "WEBVIEW_LINK_HANDLER");
        public final static Property DfpTags = new Property(56, String.class, "dfpTags", false, "DFP_TAGS");
        public final static Property GifImageUrl = new Property(57, String.class, "gifImageUrl", false, "GIF_IMAGE_URL");
        public final static Property QuestionId = new Property(58, String.class, "questionId", false, "QUESTION_ID");
        public final static Property ImageForRepresentation = new Property(59, Boolean.class, "imageForRepresentation", false, "IMAGE_FOR_REPRESENTATION");
        public final static Property RelevancyTags = new Property(60, String.class, "relevancyTags", false, "RELEVANCY_TAGS");
        /**
         * VideoOpinionEnabled, ordinal 61, is the last column. The table has 62 columns, so the
         * highest bind parameter is 62 and the highest cursor index read is offset + 61.
         */
        public final static Property VideoOpinionEnabled = new Property(61, Boolean.class, "videoOpinionEnabled", false, "VIDEO_OPINION_ENABLED");
    }


    /**
     * Takes the table configuration and the owning session and passes both straight to
     * AbstractDao, whose operations then call the bind, read and key methods overridden below.
     */
    public NewsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The prefix is reused for the table and all five indexes. With ifNotExists true, the
        // whole method can run against a schema that already has them and creates only what is
        // missing. With false, a second run fails at the first CREATE TABLE because NEWS already
        // exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns appear in ordinal order, matching Properties, and the trailing comments give
        // each column's ordinal. Only _id and HASH_ID carry constraints, so every other column
        // accepts NULL, which is how the bind methods record a null Feed field. Boolean fields get
        // INTEGER and the single Double field gets REAL.
        db.execSQL("CREATE TABLE " + constraint + "\"NEWS\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"HASH_ID\" TEXT NOT NULL UNIQUE ," + // 1: hashId
                "\"OLD_HASH_ID\" TEXT," + // 2: oldHashId
                "\"TENANT\" TEXT," + // 3: tenant
                "\"REGION\" TEXT," + // 4: region
                "\"VERSION\" INTEGER," + // 5: version
                "\"CREATED_AT\" INTEGER," + // 6: createdAt
                "\"TITLE\" TEXT," + // 7: title
                "\"CONTENT\" TEXT," + // 8: content
                "\"AUTHOR_NAME\" TEXT," + // 9: authorName
                "\"IMAGE_URL\" TEXT," + // 10: imageUrl
                "\"SHORTENED_URL\" TEXT," + // 11: shortenedUrl
                "\"SOURCE_NAME\" TEXT," + // 12: sourceName
                "\"SOURCE_URL\" TEXT," + // 13: sourceUrl
                "\"VIDEO_URL\" TEXT," + // 14: videoUrl
                "\"SCORE\" INTEGER," + // 15: score
                "\"SHOW_EXACT_IMAGE\" INTEGER," + // 16: showExactImage
                "\"BACKGROUND_COLOR\" TEXT," + // 17: backgroundColor
                "\"LIKE_COUNT\" INTEGER," + // 18: likeCount
                "\"NATIVE_SOURCE_URL\" TEXT," + // 19: nativeSourceUrl
                "\"SHOW_VIDEO_AS_IMAGE\" INTEGER," + // 20: showVideoAsImage
                "\"VIDEO_LENGTH\" TEXT," + // 21: videoLength
                "\"THUMBNAIL_IMAGE\" TEXT," + // 22: thumbnailImage
                "\"THUMBNAIL_LINK\" TEXT," + // 23: thumbnailLink
                "\"RAW_URL\" TEXT," + // 24: rawUrl
                "\"GALLERY_IMAGE_URLS\" TEXT," + // 25: galleryImageUrls
                "\"FULL_GALLERY_URLS\" TEXT," + // 26: fullGalleryUrls
                "\"TRENDING_LABEL\" TEXT," + // 27: trendingLabel
                "\"TRENDING_LABEL_LINK\" TEXT," + // 28: trendingLabelLink
                "\"BOTTOM_HEADLINE\" TEXT," + // 29: bottomHeadline
                "\"BOTTOM_TEXT\" TEXT," + // 30: bottomText
                "\"BOTTOM_PANEL_LINK\" TEXT," + // 31: bottomPanelLink
                "\"FOOTER_IMAGE_BACKGROUND\" TEXT," + // 32: footerImageBackground
                "\"IMAGE_HW_RATIO\" REAL," + // 33: imageHwRatio
                "\"CTA_BUTTON_TEXT\" TEXT," + // 34: ctaButtonText
                "\"CTA_BUTTON_LINK\" TEXT," + // 35: ctaButtonLink
                "\"BOTTOM_FONT_COLOR\" TEXT," + // 36: bottomFontColor
                "\"ADS_VENDOR_TAG\" TEXT," + // 37: adsVendorTag
                "\"DARKER_FONTS\" INTEGER," + // 38: darkerFonts
                "\"BOTTOM_TEXT_COLOR\" TEXT," + // 39: bottomTextColor
                "\"BOTTOM_TYPE\" TEXT," + // 40: bottomType
                "\"FOOTER_HEADLINE\" TEXT," + // 41: footerHeadline
                "\"FOOTER_BODY\" TEXT," + // 42: footerBody
                "\"FOOTER_FOLLOW_ID\" TEXT," + // 43: footerFollowId
                "\"FOOTER_BTN_TEXT\" TEXT," + // 44: footerBtnText
                "\"FOOTER_BTN_POST_TEXT\" TEXT," + // 45: footerBtnPostText
                "\"FOOTER_TAG_LABEL\" TEXT," + // 46: footerTagLabel
                "\"FOOTER_TAG_ID\" TEXT," + // 47: footerTagId
                "\"FOOTER_TAG_TYPE\" TEXT," + // 48: footerTagType
                "\"BYLINE1\" TEXT," + // 49: byline1
                "\"BYLINE2\" TEXT," + // 50: byline2
                "\"CTA_SHOW_SPONSORED\" INTEGER," + // 51: ctaShowSponsored
                "\"EMBEDDED_VIDEO_URL\" TEXT," + // 52: embeddedVideoUrl
                "\"TRACKERS\" TEXT," + // 53: trackers
                "\"SHOW_EXACT_TEXT\" INTEGER," + // 54: showExactText
                "\"WEBVIEW_LINK_HANDLER\" TEXT," + // 55: webviewLinkHandler
                "\"DFP_TAGS\" TEXT," + // 56: dfpTags
                "\"GIF_IMAGE_URL\" TEXT," + // 57: gifImageUrl
                "\"QUESTION_ID\" TEXT," + // 58: questionId
                "\"IMAGE_FOR_REPRESENTATION\" INTEGER," + // 59: imageForRepresentation
                "\"RELEVANCY_TAGS\" TEXT," + // 60: relevancyTags
                "\"VIDEO_OPINION_ENABLED\" INTEGER);"); // 61: videoOpinionEnabled
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_NEWS_OLD_HASH_ID ON \"NEWS\"" +
                " (\"OLD_HASH_ID\");");
        // The CREATE INDEX statements run after CREATE TABLE because each one names NEWS. Five
        // columns get a secondary index: OLD_HASH_ID, TENANT, REGION, CREATED_AT and QUESTION_ID.
        // HASH_ID needs no statement here because SQLite backs its UNIQUE constraint with an
        // automatic index.
        db.execSQL("CREATE INDEX " + constraint + "IDX_NEWS_TENANT ON \"NEWS\"" +
                " (\"TENANT\");");
        db.execSQL("CREATE INDEX " + constraint + "IDX_NEWS_REGION ON \"NEWS\"" +
                " (\"REGION\");");
        db.execSQL("CREATE INDEX " + constraint + "IDX_NEWS_CREATED_AT ON \"NEWS\"" +
                " (\"CREATED_AT\");");
        // Each index name is IDX_NEWS_ followed by the column name. With ifNotExists true, an
        // existing index of the same name is left as it is, even if it covers a different column.
        db.execSQL("CREATE INDEX " + constraint + "IDX_NEWS_QUESTION_ID ON \"NEWS\"" +
                " (\"QUESTION_ID\");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an SQL error; with true,
        // the statement does nothing in that case. SQLite removes the table's indexes along with
        // it, so no separate DROP INDEX statements are needed.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NEWS\"";
        db.execSQL(sql);
    }
    
    /**
     * Copies a Feed into a prepared statement through greenDAO's DatabaseStatement wrapper. The
     * SQLiteStatement overload below does the same work field for field on the Android statement,
     * so any change here must be repeated there. Parameter n + 1 receives the field with ordinal
     * n; for example, title, ordinal 7, goes to parameter 8, and imageHwRatio, ordinal 33, to
     * parameter 34.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Feed entity) {
        // Null fields are skipped rather than bound, so clearing first is what turns a skipped
        // field into NULL. Without it, a reused statement would keep the previous entity's value
        // in that slot, and a Feed with a null title would be stored with the title of the Feed
        // written before it.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 NULL. Because _id is INTEGER PRIMARY KEY, SQLite then
        // assigns the next row id, which updateKeyAfterInsert copies back onto the entity. A
        // non-null id is stored exactly as given.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // hashId is bound unconditionally, with no null test like the other fields have, to match
        // the NOT NULL column. Callers must set it before the Feed is written.
        stmt.bindString(2, entity.getHashId());
 
        // Each optional field below follows one pattern: call the getter once, bind only if the
        // value is non-null, and otherwise leave the cleared slot NULL. Parameter numbers run one
        // ahead of ordinals, so oldHashId, ordinal 2, goes to parameter 3.
        String oldHashId = entity.getOldHashId();
        if (oldHashId != null) {
            stmt.bindString(3, oldHashId);
        }
 
        String tenant = entity.getTenant();
        if (tenant != null) {
            stmt.bindString(4, tenant);
        }
 
        String region = entity.getRegion();
        if (region != null) {
            stmt.bindString(5, region);
        }
 
        Integer version = entity.getVersion();
        if (version != null) {
            stmt.bindLong(6, version);
        }
 
        Long createdAt = entity.getCreatedAt();
        if (createdAt != null) {
            stmt.bindLong(7, createdAt);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(8, title);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(9, content);
        }
 
        String authorName = entity.getAuthorName();
        if (authorName != null) {
            stmt.bindString(10, authorName);
        }
 
        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(11, imageUrl);
        }
 
        String shortenedUrl = entity.getShortenedUrl();
        if (shortenedUrl != null) {
            stmt.bindString(12, shortenedUrl);
        }
 
        String sourceName = entity.getSourceName();
        if (sourceName != null) {
            stmt.bindString(13, sourceName);
        }
 
        String sourceUrl = entity.getSourceUrl();
        if (sourceUrl != null) {
            stmt.bindString(14, sourceUrl);
        }
 
        String videoUrl = entity.getVideoUrl();
        if (videoUrl != null) {
            stmt.bindString(15, videoUrl);
        }
 
        Integer score = entity.getScore();
        if (score != null) {
            stmt.bindLong(16, score);
        }
 
        // Boolean fields are written as 1L or 0L. The ternary unboxes showExactImage, and the null
        // test above keeps a null Boolean away from it, so the column is left NULL rather than set
        // to 0.
        Boolean showExactImage = entity.isShowExactImage();
        if (showExactImage != null) {
            stmt.bindLong(17, showExactImage ? 1L: 0L);
        }
 
        String backgroundColor = entity.getBackgroundColor();
        if (backgroundColor != null) {
            stmt.bindString(18, backgroundColor);
        }
 
        Integer likeCount = entity.getLikeCount();
        if (likeCount != null) {
            stmt.bindLong(19, likeCount);
        }
 
        String nativeSourceUrl = entity.getNativeSourceUrl();
        if (nativeSourceUrl != null) {
            stmt.bindString(20, nativeSourceUrl);
        }
 
        Boolean showVideoAsImage = entity.isShowVideoAsImage();
        if (showVideoAsImage != null) {
            stmt.bindLong(21, showVideoAsImage ? 1L: 0L);
        }
 
        String videoLength = entity.getVideoLength();
        if (videoLength != null) {
            stmt.bindString(22, videoLength);
        }
 
        String thumbnailImage = entity.getThumbnailImage();
        if (thumbnailImage != null) {
            stmt.bindString(23, thumbnailImage);
        }
 
        String thumbnailLink = entity.getThumbnailLink();
        if (thumbnailLink != null) {
            stmt.bindString(24, thumbnailLink);
        }
 
        String rawUrl = entity.getRawUrl();
        if (rawUrl != null) {
            stmt.bindString(25, rawUrl);
        }
 
        String galleryImageUrls = entity.getGalleryImageUrls();
        if (galleryImageUrls != null) {
            stmt.bindString(26, galleryImageUrls);
        }
 
        String fullGalleryUrls = entity.getFullGalleryUrls();
        if (fullGalleryUrls != null) {
            stmt.bindString(27, fullGalleryUrls);
        }
 
        String trendingLabel = entity.getTrendingLabel();
        if (trendingLabel != null) {
            stmt.bindString(28, trendingLabel);
        }
 
        String trendingLabelLink = entity.getTrendingLabelLink();
        if (trendingLabelLink != null) {
            stmt.bindString(29, trendingLabelLink);
        }
 
        String bottomHeadline = entity.getBottomHeadline();
        if (bottomHeadline != null) {
            stmt.bindString(30, bottomHeadline);
        }
 
        String bottomText = entity.getBottomText();
        if (bottomText != null) {
            stmt.bindString(31, bottomText);
        }
 
        String bottomPanelLink = entity.getBottomPanelLink();
        if (bottomPanelLink != null) {
            stmt.bindString(32, bottomPanelLink);
        }
 
        String footerImageBackground = entity.getFooterImageBackground();
        if (footerImageBackground != null) {
            stmt.bindString(33, footerImageBackground);
        }
 
        // This is the one REAL column. bindDouble stores the ratio as a double, and both
        // readEntity overloads return it through getDouble at offset + 33.
        Double imageHwRatio = entity.getImageHwRatio();
        if (imageHwRatio != null) {
            stmt.bindDouble(34, imageHwRatio);
        }
 
        String ctaButtonText = entity.getCtaButtonText();
        if (ctaButtonText != null) {
            stmt.bindString(35, ctaButtonText);
        }
 
        String ctaButtonLink = entity.getCtaButtonLink();
        if (ctaButtonLink != null) {
            stmt.bindString(36, ctaButtonLink);
        }
 
        String bottomFontColor = entity.getBottomFontColor();
        if (bottomFontColor != null) {
            stmt.bindString(37, bottomFontColor);
        }
 
        String adsVendorTag = entity.getAdsVendorTag();
        if (adsVendorTag != null) {
            stmt.bindString(38, adsVendorTag);
        }
 
        Boolean darkerFonts = entity.isDarkerFonts();
        if (darkerFonts != null) {
            stmt.bindLong(39, darkerFonts ? 1L: 0L);
        }
 
        String bottomTextColor = entity.getBottomTextColor();
        if (bottomTextColor != null) {
            stmt.bindString(40, bottomTextColor);
        }
 
        String bottomType = entity.getBottomType();
        if (bottomType != null) {
            stmt.bindString(41, bottomType);
        }
 
        String footerHeadline = entity.getFooterHeadline();
        if (footerHeadline != null) {
            stmt.bindString(42, footerHeadline);
        }
 
        String footerBody = entity.getFooterBody();
        if (footerBody != null) {
            stmt.bindString(43, footerBody);
        }
 
        String footerFollowId = entity.getFooterFollowId();
        if (footerFollowId != null) {
            stmt.bindString(44, footerFollowId);
        }
 
        String footerBtnText = entity.getFooterBtnText();
        if (footerBtnText != null) {
            stmt.bindString(45, footerBtnText);
        }
 
        String footerBtnPostText = entity.getFooterBtnPostText();
        if (footerBtnPostText != null) {
            stmt.bindString(46, footerBtnPostText);
        }
 
        String footerTagLabel = entity.getFooterTagLabel();
        if (footerTagLabel != null) {
            stmt.bindString(47, footerTagLabel);
        }
 
        String footerTagId = entity.getFooterTagId();
        if (footerTagId != null) {
            stmt.bindString(48, footerTagId);
        }
 
        String footerTagType = entity.getFooterTagType();
        if (footerTagType != null) {
            stmt.bindString(49, footerTagType);
        }
 
        String byline1 = entity.getByline1();
        if (byline1 != null) {
            stmt.bindString(50, byline1);
        }
 
        String byline2 = entity.getByline2();
        if (byline2 != null) {
            stmt.bindString(51, byline2);
        }
 
        Boolean ctaShowSponsored = entity.isCtaShowSponsored();
        if (ctaShowSponsored != null) {
            stmt.bindLong(52, ctaShowSponsored ? 1L: 0L);
        }
 
        String embeddedVideoUrl = entity.getEmbeddedVideoUrl();
        if (embeddedVideoUrl != null) {
            stmt.bindString(53, embeddedVideoUrl);
        }
 
        String trackers = entity.getTrackers();
        if (trackers != null) {
            stmt.bindString(54, trackers);
        }
 
        Boolean showExactText = entity.isShowExactText();
        if (showExactText != null) {
            stmt.bindLong(55, showExactText ? 1L: 0L);
        }
 
        String webviewLinkHandler = entity.getWebviewLinkHandler();
        if (webviewLinkHandler != null) {
            stmt.bindString(56, webviewLinkHandler);
        }
 
        String dfpTags = entity.getDfpTags();
        if (dfpTags != null) {
            stmt.bindString(57, dfpTags);
        }
 
        String gifImageUrl = entity.getGifImageUrl();
        if (gifImageUrl != null) {
            stmt.bindString(58, gifImageUrl);
        }
 
        // questionId, ordinal 58, goes to parameter 59; its column is one of the five covered by a
        // secondary index.
        String questionId = entity.getQuestionId();
        if (questionId != null) {
            stmt.bindString(59, questionId);
        }
 
        Boolean imageForRepresentation = entity.isImageForRepresentation();
        if (imageForRepresentation != null) {
            stmt.bindLong(60, imageForRepresentation ? 1L: 0L);
        }
 
        String relevancyTags = entity.getRelevancyTags();
        if (relevancyTags != null) {
            stmt.bindString(61, relevancyTags);
        }
 
        // videoOpinionEnabled at parameter 62 is the last binding. As a worked case, a Feed whose
        // optional fields are all null ends with only parameter 2, hashId, bound, plus parameter 1
        // if it has an id; every other parameter stays NULL from clearBindings.
        Boolean videoOpinionEnabled = entity.isVideoOpinionEnabled();
        if (videoOpinionEnabled != null) {
            stmt.bindLong(62, videoOpinionEnabled ? 1L: 0L);
        }
    }

    /**
     * Does the same binding as the DatabaseStatement overload above, written against
     * android.database.sqlite.SQLiteStatement directly. Parameter numbers, null skips and the
     * 1L/0L encoding are identical in both methods. Keep them identical when a column is added,
     * removed or moved, or rows written through one path will differ from rows written through the
     * other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Feed entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindString(2, entity.getHashId());
 
        String oldHashId = entity.getOldHashId();
        if (oldHashId != null) {
            stmt.bindString(3, oldHashId);
        }
 
        String tenant = entity.getTenant();
        if (tenant != null) {
            stmt.bindString(4, tenant);
        }
 
        String region = entity.getRegion();
        if (region != null) {
            stmt.bindString(5, region);
        }
 
        Integer version = entity.getVersion();
        if (version != null) {
            stmt.bindLong(6, version);
        }
 
        Long createdAt = entity.getCreatedAt();
        if (createdAt != null) {
            stmt.bindLong(7, createdAt);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(8, title);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(9, content);
        }
 
        String authorName = entity.getAuthorName();
        if (authorName != null) {
            stmt.bindString(10, authorName);
        }
 
        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(11, imageUrl);
        }
 
        String shortenedUrl = entity.getShortenedUrl();
        if (shortenedUrl != null) {
            stmt.bindString(12, shortenedUrl);
        }
 
        String sourceName = entity.getSourceName();
        if (sourceName != null) {
            stmt.bindString(13, sourceName);
        }
 
        String sourceUrl = entity.getSourceUrl();
        if (sourceUrl != null) {
            stmt.bindString(14, sourceUrl);
        }
 
        String videoUrl = entity.getVideoUrl();
        if (videoUrl != null) {
            stmt.bindString(15, videoUrl);
        }
 
        Integer score = entity.getScore();
        if (score != null) {
            stmt.bindLong(16, score);
        }
 
        Boolean showExactImage = entity.isShowExactImage();
        if (showExactImage != null) {
            stmt.bindLong(17, showExactImage ? 1L: 0L);
        }
 
        String backgroundColor = entity.getBackgroundColor();
        if (backgroundColor != null) {
            stmt.bindString(18, backgroundColor);
        }
 
        Integer likeCount = entity.getLikeCount();
        if (likeCount != null) {
            stmt.bindLong(19, likeCount);
        }
 
        String nativeSourceUrl = entity.getNativeSourceUrl();
        if (nativeSourceUrl != null) {
            stmt.bindString(20, nativeSourceUrl);
        }
 
        Boolean showVideoAsImage = entity.isShowVideoAsImage();
        if (showVideoAsImage != null) {
            stmt.bindLong(21, showVideoAsImage ? 1L: 0L);
        }
 
        String videoLength = entity.getVideoLength();
        if (videoLength != null) {
            stmt.bindString(22, videoLength);
        }
 
        String thumbnailImage = entity.getThumbnailImage();
        if (thumbnailImage != null) {
            stmt.bindString(23, thumbnailImage);
        }
 
        String thumbnailLink = entity.getThumbnailLink();
        if (thumbnailLink != null) {
            stmt.bindString(24, thumbnailLink);
        }
 
        String rawUrl = entity.getRawUrl();
        if (rawUrl != null) {
            stmt.bindString(25, rawUrl);
        }
 
        String galleryImageUrls = entity.getGalleryImageUrls();
        if (galleryImageUrls != null) {
            stmt.bindString(26, galleryImageUrls);
        }
 
        String fullGalleryUrls = entity.getFullGalleryUrls();
        if (fullGalleryUrls != null) {
            stmt.bindString(27, fullGalleryUrls);
        }
 
        String trendingLabel = entity.getTrendingLabel();
        if (trendingLabel != null) {
            stmt.bindString(28, trendingLabel);
        }
 
        String trendingLabelLink = entity.getTrendingLabelLink();
        if (trendingLabelLink != null) {
            stmt.bindString(29, trendingLabelLink);
        }
 
        String bottomHeadline = entity.getBottomHeadline();
        if (bottomHeadline != null) {
            stmt.bindString(30, bottomHeadline);
        }
 
        String bottomText = entity.getBottomText();
        if (bottomText != null) {
            stmt.bindString(31, bottomText);
        }
 
        String bottomPanelLink = entity.getBottomPanelLink();
        if (bottomPanelLink != null) {
            stmt.bindString(32, bottomPanelLink);
        }
 
        String footerImageBackground = entity.getFooterImageBackground();
        if (footerImageBackground != null) {
            stmt.bindString(33, footerImageBackground);
        }
 
        Double imageHwRatio = entity.getImageHwRatio();
        if (imageHwRatio != null) {
            stmt.bindDouble(34, imageHwRatio);
        }
 
        String ctaButtonText = entity.getCtaButtonText();
        if (ctaButtonText != null) {
            stmt.bindString(35, ctaButtonText);
        }
 
        String ctaButtonLink = entity.getCtaButtonLink();
        if (ctaButtonLink != null) {
            stmt.bindString(36, ctaButtonLink);
        }
 
        String bottomFontColor = entity.getBottomFontColor();
        if (bottomFontColor != null) {
            stmt.bindString(37, bottomFontColor);
        }
 
        String adsVendorTag = entity.getAdsVendorTag();
        if (adsVendorTag != null) {
            stmt.bindString(38, adsVendorTag);
        }
 
        Boolean darkerFonts = entity.isDarkerFonts();
        if (darkerFonts != null) {
            stmt.bindLong(39, darkerFonts ? 1L: 0L);
        }
 
        String bottomTextColor = entity.getBottomTextColor();
        if (bottomTextColor != null) {
            stmt.bindString(40, bottomTextColor);
        }
 
        String bottomType = entity.getBottomType();
        if (bottomType != null) {
            stmt.bindString(41, bottomType);
        }
 
        String footerHeadline = entity.getFooterHeadline();
        if (footerHeadline != null) {
            stmt.bindString(42, footerHeadline);
        }
 
        String footerBody = entity.getFooterBody();
        if (footerBody != null) {
            stmt.bindString(43, footerBody);
        }
 
        String footerFollowId = entity.getFooterFollowId();
        if (footerFollowId != null) {
            stmt.bindString(44, footerFollowId);
        }
 
        String footerBtnText = entity.getFooterBtnText();
        if (footerBtnText != null) {
            stmt.bindString(45, footerBtnText);
        }
 
        String footerBtnPostText = entity.getFooterBtnPostText();
        if (footerBtnPostText != null) {
            stmt.bindString(46, footerBtnPostText);
        }
 
        String footerTagLabel = entity.getFooterTagLabel();
        if (footerTagLabel != null) {
            stmt.bindString(47, footerTagLabel);
        }
 
        String footerTagId = entity.getFooterTagId();
        if (footerTagId != null) {
            stmt.bindString(48, footerTagId);
        }
 
        String footerTagType = entity.getFooterTagType();
        if (footerTagType != null) {
            stmt.bindString(49, footerTagType);
        }
 
        String byline1 = entity.getByline1();
        if (byline1 != null) {
            stmt.bindString(50, byline1);
        }
 
        String byline2 = entity.getByline2();
        if (byline2 != null) {
            stmt.bindString(51, byline2);
        }
 
        Boolean ctaShowSponsored = entity.isCtaShowSponsored();
        if (ctaShowSponsored != null) {
            stmt.bindLong(52, ctaShowSponsored ? 1L: 0L);
        }
 
        String embeddedVideoUrl = entity.getEmbeddedVideoUrl();
        if (embeddedVideoUrl != null) {
            stmt.bindString(53, embeddedVideoUrl);
        }
 
        String trackers = entity.getTrackers();
        if (trackers != null) {
            stmt.bindString(54, trackers);
        }
 
        Boolean showExactText = entity.isShowExactText();
        if (showExactText != null) {
            stmt.bindLong(55, showExactText ? 1L: 0L);
        }
 
        String webviewLinkHandler = entity.getWebviewLinkHandler();
        if (webviewLinkHandler != null) {
            stmt.bindString(56, webviewLinkHandler);
        }
 
        String dfpTags = entity.getDfpTags();
        if (dfpTags != null) {
            stmt.bindString(57, dfpTags);
        }
 
        String gifImageUrl = entity.getGifImageUrl();
        if (gifImageUrl != null) {
            stmt.bindString(58, gifImageUrl);
        }
 
        String questionId = entity.getQuestionId();
        if (questionId != null) {
            stmt.bindString(59, questionId);
        }
 
        Boolean imageForRepresentation = entity.isImageForRepresentation();
        if (imageForRepresentation != null) {
            stmt.bindLong(60, imageForRepresentation ? 1L: 0L);
        }
 
        String relevancyTags = entity.getRelevancyTags();
        if (relevancyTags != null) {
            stmt.bindString(61, relevancyTags);
        }
 
        // This is the last parameter, 62. In this overload and the other one, parameters run from
        // 1 to 62 with none skipped or repeated, which is the check to make after any edit to
        // either method.
        Boolean videoOpinionEnabled = entity.isVideoOpinionEnabled();
        if (videoOpinionEnabled != null) {
            stmt.bindLong(62, videoOpinionEnabled ? 1L: 0L);
        }
    }

    /**
     * Reads only the primary key from the row, at cursor index offset + 0, where _id sits. The
     * isNull test makes a NULL _id yield null instead of going through getLong.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new Feed from one cursor row. offset is the cursor index of this entity's first
     * column: with offset 0, _id is at index 0 and videoOpinionEnabled at 61; with offset 10, they
     * are at 10 and 71. Every column except hashId is tested with isNull first, so SQL NULL
     * becomes a Java null in the matching Feed field.
     */
    @Override
    public Feed readEntity(Cursor cursor, int offset) {
        // The 62 arguments are passed by position in column order, so their order must match the
        // parameter order of Feed's constructor. Swapping two String columns here would still
        // compile and would silently put, for example, the title into the content field.
        Feed entity = new Feed(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // hashId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // oldHashId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // tenant
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // region
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // version
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // createdAt
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // title
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // content
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // authorName
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // imageUrl
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // shortenedUrl
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // sourceName
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // sourceUrl
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // videoUrl
            cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15), // score
            cursor.isNull(offset + 16) ? null : cursor.getShort(offset + 16) != 0, // showExactImage
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // backgroundColor
            cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18), // likeCount
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // nativeSourceUrl
            cursor.isNull(offset + 20) ? null : cursor.getShort(offset + 20) != 0, // showVideoAsImage
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // videoLength
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // thumbnailImage
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // thumbnailLink
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // rawUrl
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // galleryImageUrls
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // fullGalleryUrls
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // trendingLabel
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // trendingLabelLink
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // bottomHeadline
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // bottomText
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // bottomPanelLink
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // footerImageBackground
            cursor.isNull(offset + 33) ? null : cursor.getDouble(offset + 33), // imageHwRatio
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // ctaButtonText
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // ctaButtonLink
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // bottomFontColor
            cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // adsVendorTag
            cursor.isNull(offset + 38) ? null : cursor.getShort(offset + 38) != 0, // darkerFonts
            cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // bottomTextColor
            cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40), // bottomType
            cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41), // footerHeadline
            cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42), // footerBody
            cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43), // footerFollowId
            cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44), // footerBtnText
            cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45), // footerBtnPostText
            cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46), // footerTagLabel
            cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47), // footerTagId
            cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48), // footerTagType
            cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49), // byline1
            cursor.isNull(offset + 50) ? null : cursor.getString(offset + 50), // byline2
            cursor.isNull(offset + 51) ? null : cursor.getShort(offset + 51) != 0, // ctaShowSponsored
            cursor.isNull(offset + 52) ? null : cursor.getString(offset + 52), // embeddedVideoUrl
            cursor.isNull(offset + 53) ? null : cursor.getString(offset + 53), // trackers
            cursor.isNull(offset + 54) ? null : cursor.getShort(offset + 54) != 0, // showExactText
            cursor.isNull(offset + 55) ? null : cursor.getString(offset + 55), // webviewLinkHandler
            cursor.isNull(offset + 56) ? null : cursor.getString(offset + 56), // dfpTags
            cursor.isNull(offset + 57) ? null : cursor.getString(offset + 57), // gifImageUrl
            cursor.isNull(offset + 58) ? null : cursor.getString(offset + 58), // questionId
            cursor.isNull(offset + 59) ? null : cursor.getShort(offset + 59) != 0, // imageForRepresentation
            cursor.isNull(offset + 60) ? null : cursor.getString(offset + 60), // relevancyTags
            cursor.isNull(offset + 61) ? null : cursor.getShort(offset + 61) != 0 // videoOpinionEnabled
        );
        return entity;
    }
     
    /**
     * Refreshes an existing Feed in place from a cursor row, reading the same columns at the same
     * indexes as the constructor path above. All 62 setters are called, so a column that is NULL
     * in the row clears the field on the object rather than leaving its old value.
     */
    @Override
    public void readEntity(Cursor cursor, Feed entity, int offset) {
        // The id is overwritten too, so after this call the object carries whatever key the row
        // holds, even if it had a different id before.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // hashId is read without isNull, as in the constructor path, because the column is NOT
        // NULL.
        entity.setHashId(cursor.getString(offset + 1));
        entity.setOldHashId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTenant(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setRegion(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setVersion(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setCreatedAt(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setTitle(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setContent(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setAuthorName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setImageUrl(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setShortenedUrl(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setSourceName(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setSourceUrl(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setVideoUrl(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setScore(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
        entity.setShowExactImage(cursor.isNull(offset + 16) ? null : cursor.getShort(offset + 16) != 0);
        entity.setBackgroundColor(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setLikeCount(cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18));
        entity.setNativeSourceUrl(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setShowVideoAsImage(cursor.isNull(offset + 20) ? null : cursor.getShort(offset + 20) != 0);
        entity.setVideoLength(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setThumbnailImage(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setThumbnailLink(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setRawUrl(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setGalleryImageUrls(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setFullGalleryUrls(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setTrendingLabel(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setTrendingLabelLink(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setBottomHeadline(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setBottomText(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setBottomPanelLink(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setFooterImageBackground(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setImageHwRatio(cursor.isNull(offset + 33) ? null : cursor.getDouble(offset + 33));
        entity.setCtaButtonText(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setCtaButtonLink(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setBottomFontColor(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setAdsVendorTag(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setDarkerFonts(cursor.isNull(offset + 38) ? null : cursor.getShort(offset + 38) != 0);
        entity.setBottomTextColor(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        entity.setBottomType(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
        entity.setFooterHeadline(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
        entity.setFooterBody(cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42));
        entity.setFooterFollowId(cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43));
        entity.setFooterBtnText(cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44));
        entity.setFooterBtnPostText(cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45));
        entity.setFooterTagLabel(cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46));
        entity.setFooterTagId(cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47));
        entity.setFooterTagType(cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48));
        entity.setByline1(cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49));
        entity.setByline2(cursor.isNull(offset + 50) ? null : cursor.getString(offset + 50));
        entity.setCtaShowSponsored(cursor.isNull(offset + 51) ? null : cursor.getShort(offset + 51) != 0);
        entity.setEmbeddedVideoUrl(cursor.isNull(offset + 52) ? null : cursor.getString(offset + 52));
        entity.setTrackers(cursor.isNull(offset + 53) ? null : cursor.getString(offset + 53));
        entity.setShowExactText(cursor.isNull(offset + 54) ? null : cursor.getShort(offset + 54) != 0);
        entity.setWebviewLinkHandler(cursor.isNull(offset + 55) ? null : cursor.getString(offset + 55));
        entity.setDfpTags(cursor.isNull(offset + 56) ? null : cursor.getString(offset + 56));
        entity.setGifImageUrl(cursor.isNull(offset + 57) ? null : cursor.getString(offset + 57));
        entity.setQuestionId(cursor.isNull(offset + 58) ? null : cursor.getString(offset + 58));
        entity.setImageForRepresentation(cursor.isNull(offset + 59) ? null : cursor.getShort(offset + 59) != 0);
        entity.setRelevancyTags(cursor.isNull(offset + 60) ? null : cursor.getString(offset + 60));
        entity.setVideoOpinionEnabled(cursor.isNull(offset + 61) ? null : cursor.getShort(offset + 61) != 0);
     }
    
    /**
     * Called after an insert with the row id SQLite reports. Storing it on the entity gives a Feed
     * inserted with a null id its generated key; for example, the first row of an empty table
     * normally receives 1. The same value is returned as the entity's key.
     */
    @Override
    protected final Long updateKeyAfterInsert(Feed entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Returns the entity's id, or null when the entity itself is null, so a null argument yields
     * no key instead of an exception.
     */
    @Override
    public Long getKey(Feed entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this reads entity directly, so it requires a non-null Feed. It reports
     * whether an id is present, which is false for a Feed that has no id set by hand and has not
     * yet gone through updateKeyAfterInsert.
     */
    @Override
    public boolean hasKey(Feed entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true tells AbstractDao that Feed objects can be changed after construction. The
     * setters called by readEntity(Cursor, Feed, int) and updateKeyAfterInsert rely on that.
     */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }

}

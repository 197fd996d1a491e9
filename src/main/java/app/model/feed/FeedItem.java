/*
 * Gson model of one feed entry and its conversion into the Article database entity. toEntity
 * chooses between two Article constructors by type. A NEWS item carries all of its display,
 * footer, byline, tracker and engagement fields, while any other type keeps only its hash id,
 * ordering, read and bucket fields along with the feed, language and country codes. toEntities
 * applies toEntity over a list, and isSupportedType tells whether the type is one of the three
 * literals the code handles. clientTag is the only field set locally rather than from JSON.
 */
package app.model.feed;

import com.jalritor.app.database.dao.Article;
import com.jalritor.app.utils.JsonUtils;
import com.google.gson.annotations.SerializedName;
import app.api.opinion.VideoOpinion;
import app.api.opinion.VideoRank;
import app.feed.model.CountryCode;
import app.feed.model.FeedType;
import app.feed.model.Language;

import java.util.ArrayList;
import java.util.List;

public class FeedItem {
    /**
     * Compared against the literals NEWS, CUSTOM_CARD and VIDEO_OPINION; a value outside these
     * fails isSupportedType but is still converted by toEntity through the short form.
     */
    @SerializedName("type")
    private String type;

    @SerializedName("version")
    private int version;

    @SerializedName("hash_id")
    private String hashId;

    /**
     * Primitive, so a missing key reads as 0; it is passed to both Article constructors.
     */
    @SerializedName("rank")
    private int rank;

    @SerializedName("trending_label")
    private String trendingLabel;

    @SerializedName("trending_label_link")
    private String trendingLabelLink;

    @SerializedName("bottom_headline")
    private String bottomHeadline;

    @SerializedName("bottom_text")
    private String bottomText;

    @SerializedName("bottom_type")
    private String bottomType;

    @SerializedName("footer_headline")
    private String footerHeadline;

    @SerializedName("footer_body")
    private String footerBody;

    @SerializedName("footer_follow_id")
    private String footerFollowId;

    @SerializedName("footer_btn_text")
    private String footerBtnText;

    @SerializedName("footer_btn_posttext")
    private String footerBtnPosttext;

    @SerializedName("footer_tag_label")
    private String footerTagLabel;

    @SerializedName("footer_tag_id")
    private String footerTagId;

    @SerializedName("footer_tag_type")
    private String footerTagType;

    @SerializedName("bottom_panel_link")
    private String bottomPanelLink;

    @SerializedName("cta_button_link")
    private String ctaButtonLink;

    @SerializedName("cta_button_text")
    private String ctaButtonText;

    /**
     * readOverride, darkerFonts, fixedRank and ctaShowSponsored are primitive, so a missing key
     * reads as false; readOverride and fixedRank reach both Article forms.
     */
    @SerializedName("read_override")
    private boolean readOverride;

    @SerializedName("thumbnail_image")
    private String thumbnailImage;

    @SerializedName("thumbnail_link")
    private String thumbnailLink;

    @SerializedName("image_url")
    private String imageUrl;

    @SerializedName("shortened_url")
    private String shortenedUrl;

    /**
     * None of videoObj, videoOpinions, newsObj or cardObj is passed to either Article constructor;
     * they are reached only through their getters.
     */
    @SerializedName("video_obj")
    private VideoOpinion videoObj;

    @SerializedName("video_opinions")
    private List<VideoRank> videoOpinions;

    @SerializedName("news_obj")
    private NewsItem newsObj;

    @SerializedName("card_obj")
    private FeedCard cardObj;

    /**
     * Boxed, as are likeDetails, bookmarkDetails, likeCount, bucketId and showExactText, so these
     * stay null when absent and are passed to Article unchanged.
     */
    @SerializedName("created_at")
    private Long createdAt;

    @SerializedName("raw_url")
    private String rawUrl;

    /**
     * Each byline list is turned into a JSON string by CustomText.toJson before it is stored.
     */
    @SerializedName("byline_1")
    private List<CustomText> byline1;

    @SerializedName("byline_2")
    private List<CustomText> byline2;

    @SerializedName("bottom_font_color")
    private String bottomFontColor;

    @SerializedName("bottom_text_color")
    private String bottomTextColor;

    @SerializedName("darker_fonts")
    private boolean darkerFonts;

    @SerializedName("footer_image_background")
    private String footerImageBackground;

    @SerializedName("ads_vendor_tag")
    private String adsVendorTag;

    @SerializedName("show_exact_text")
    private Boolean showExactText;

    @SerializedName("fixed_rank")
    private boolean fixedRank;

    @SerializedName("cta_show_sponsored")
    private boolean ctaShowSponsored;

    /**
     * Stored as the single JSON string built by getTrackers.
     */
    @SerializedName("trackers")
    private List<String> trackers;

    @SerializedName("dfp_tags")
    private String dfpTags;

    @SerializedName("webview_link_handler")
    private String webviewLinkHandler;

    @SerializedName("bucket_id")
    private Integer bucketId;

    @SerializedName("like_details")
    private Long likeDetails;

    @SerializedName("bookmark_details")
    private Long bookmarkDetails;

    @SerializedName("like_count")
    private Integer likeCount;

    @SerializedName("gif_image_url")
    private String gifImageUrl;

    /**
     * Marked transient, so Gson neither reads nor writes it; it is set only through setClientTag
     * and passed into both Article forms.
     */
    private transient String clientTag;

    public String getGifImageUrl() {
        return gifImageUrl;
    }

    public String getHashId() {
        return hashId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public Integer getLikeCount() {
        return likeCount;
    }

    public Long getLikeDetails() {
        return likeDetails;
    }

    public NewsItem getNewsObj() {
        return newsObj;
    }

    public int getRank() {
        return rank;
    }

    public String getRawUrl() {
        return rawUrl;
    }

    public String getShortenedUrl() {
        return shortenedUrl;
    }

    public Boolean getShowExactText() {
        return showExactText;
    }

    public String getThumbnailImage() {
        return thumbnailImage;
    }

    public String getThumbnailLink() {
        return thumbnailLink;
    }

    /**
     * Serializes the tracker list to JSON through JsonUtils on every call.
     */
    public String getTrackers() {
        return JsonUtils.toJsonStringList(trackers);
    }

    public String getTrendingLabel() {
        return trendingLabel;
    }

    public String getTrendingLabelLink() {
        return trendingLabelLink;
    }

    public String getType() {
        return type;
    }

    public int getVersion() {
        return version;
    }

    public VideoOpinion getVideoObj() {
        return videoObj;
    }

    public List<VideoRank> getVideoOpinions() {
        return videoOpinions;
    }

    public String getWebviewLinkHandler() {
        return webviewLinkHandler;
    }

    public boolean isCtaShowSponsored() {
        return ctaShowSponsored;
    }

    public boolean isDarkerFonts() {
        return darkerFonts;
    }

    public boolean isFixedRank() {
        return fixedRank;
    }

    public boolean isReadOverride() {
        return readOverride;
    }

    public String getAdsVendorTag() {
        return adsVendorTag;
    }

    public Long getBookmarkDetails() {
        return bookmarkDetails;
    }

    public String getBottomFontColor() {
        return bottomFontColor;
    }

    public String getBottomHeadline() {
        return bottomHeadline;
    }

    public String getBottomPanelLink() {
        return bottomPanelLink;
    }

    public String getBottomText() {
        return bottomText;
    }

    public String getBottomTextColorValue() {
        return bottomTextColor;
    }

    public String getBottomType() {
        return bottomType;
    }

    public Integer getBucketId() {
        return bucketId;
    }

    public List<CustomText> getByline1() {
        return byline1;
    }

    public List<CustomText> getByline2() {
        return byline2;
    }

    public FeedCard getCardObj() {
        return cardObj;
    }

    public Long getCreatedAt() {
        return createdAt;
    }

    public String getCtaButtonLink() {
        return ctaButtonLink;
    }

    public String getCtaButtonText() {
        return ctaButtonText;
    }

    public String getDfpTags() {
        return dfpTags;
    }

    public String getClientTag() {
        return clientTag;
    }

    public String getFooterBody() {
        return footerBody;
    }

    public String getFooterBtnPosttext() {
        return footerBtnPosttext;
    }

    public String getFooterBtnText() {
        return footerBtnText;
    }

    public String getFooterFollowId() {
        return footerFollowId;
    }

    public String getFooterHeadline() {
        return footerHeadline;
    }

    public String getFooterImageBackground() {
        return footerImageBackground;
    }

    public String getFooterTagId() {
        return footerTagId;
    }

    public String getFooterTagLabel() {
        return footerTagLabel;
    }

    public String getFooterTagType() {
        return footerTagType;
    }

    /**
     * Must be called before toEntity for the tag to reach the entity; an instance fresh from JSON
     * has it null.
     */
    public void setClientTag(final String clientTag) {
        this.clientTag = clientTag;
    }

    /**
     * Language, countryCode and feedType are all dereferenced, so none may be null. The check uses
     * "NEWS".equals, so a null type takes the short branch.
     */
    public Article toEntity(final Language language, final CountryCode countryCode, final FeedType feedType) {
        if ("NEWS".equals(getType())) {
            // Full form: a null first argument, then the identity and ordering fields, then every
            // display, footer, byline, tracker and engagement field in the order the Article
            // constructor expects. A new field must be added at the matching position in this
            // argument list.
            return new Article(null, getHashId(), feedType.getId(), getType(), getRank(), getVersion(), isReadOverride(), language.getCode(), countryCode.getCode(), isFixedRank(),
                    getImageUrl(), getShortenedUrl(), getCreatedAt(),
                    getThumbnailImage(), getThumbnailLink(), getRawUrl(),
                    getTrendingLabel(), getTrendingLabelLink(), getBottomHeadline(),
                    getBottomText(), getBottomPanelLink(), getFooterImageBackground(),
                    getCtaButtonText(), getCtaButtonLink(), getBottomFontColor(),
                    getAdsVendorTag(), isDarkerFonts(), getBottomTextColorValue(),
                    getBottomType(), getFooterHeadline(), getFooterBody(), getFooterFollowId(),
                    getFooterBtnText(), getFooterBtnPosttext(),
                    getFooterTagLabel(), getFooterTagId(), getFooterTagType(),
                    CustomText.toJson(getByline1()), CustomText.toJson(getByline2()),
                    isCtaShowSponsored(), getTrackers(), getShowExactText(), getDfpTags(), getWebviewLinkHandler(),
                    getClientTag(), getBucketId(), getLikeDetails(), getBookmarkDetails(), getLikeCount(), getGifImageUrl());
        }else{
            // Short form for CUSTOM_CARD, VIDEO_OPINION or any other type. Only the hash id, feed
            // id, type, rank, version, readOverride, codes, fixedRank, clientTag and bucketId are
            // kept, so, for example, a card item's imageUrl is not stored.
            return new Article(getHashId(), feedType.getId(), getType(), getRank(), getVersion(), isReadOverride(), language.getCode(), countryCode.getCode(), isFixedRank(),
                    getClientTag(), getBucketId());
        }
    }

    /**
     * Items must be non-null, but null elements are skipped. Every other element yields one entity
     * in input order, whatever its type.
     */
    public static List<Article> toEntities(final List<FeedItem> items, final FeedType feedType, final Language language, final CountryCode countryCode) {
        final List<Article> entities = new ArrayList<>();
        for (final FeedItem item : items) {
            if (item == null) {
                continue;
            }

            entities.add(item.toEntity(language, countryCode, feedType));
        }
        return entities;
    }

    public static boolean isSupportedType(final FeedItem feedItem) {
        // Returns false for a null item, a null type or any type other than the three literals.
        return feedItem != null && ("NEWS".equals(feedItem.getType()) || "CUSTOM_CARD".equals(feedItem.getType()) || "VIDEO_OPINION".equals(feedItem.getType()));
    }
}

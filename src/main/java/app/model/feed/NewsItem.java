/*
 * Deserialized form of one news article from feed JSON, carrying identifiers, text, media,
 * bottom-panel, footer, poll and tracking fields. toNewsRecord validates the identifiers,
 * timestamp, title, content, tenant and country code, then copies fields into a Feed database
 * record. Along the way it flattens lists into delimited strings or JSON and packs an attached
 * poll into a NewsVideo. toSummary builds the lighter NewsSummary and returns it only when
 * NewsSummary.isValid accepts it. toNewsRecords applies toNewsRecord to a whole list and keeps the
 * records that pass Feed.isEmptyName.
 */
package app.model.feed;

import android.text.TextUtils;

import app.feed.model.CountryCode;
import app.feed.model.Language;

import com.jalritor.app.database.dao.Feed;
import com.jalritor.app.database.dao.NewsVideo;
import com.jalritor.app.utils.JsonUtils;
import com.jalritor.app.utils.ObjectUtils;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class NewsItem {

    /**
     * Required twice: toNewsRecord returns Feed.INSTANCE without it, and NewsSummary.isValid
     * rejects a summary without it.
     */
    @SerializedName("hash_id")
    private String hashId;

    /**
     * Required by toNewsRecord, though NewsSummary.isValid does not check it.
     */
    @SerializedName("old_hash_id")
    private String oldHashId;

    /**
     * Language display name resolved with Language.fromDisplayName. The record stores the resolved
     * language's code, while the summary keeps this raw string.
     */
    @SerializedName("tenant")
    private String tenant;

    /**
     * Resolved with CountryCode.fromCode. An unknown value rejects the item in toNewsRecord, and
     * the record stores the resolved code.
     */
    @SerializedName("country_code")
    private String countryCode;

    /**
     * Primitive, so a missing key deserializes as 0 and is boxed into the record.
     */
    @SerializedName("version")
    private int version;

    /**
     * Boxed so a missing key stays null, which toNewsRecord rejects and toSummary replaces with 0.
     * It is also the base of the default poll expiry.
     */
    @SerializedName("created_at")
    private Long createdAt;

    /**
     * Stored on the record as JSON through CustomText.toJson, which writes null when the list is
     * empty.
     */
    @SerializedName("byline_1")
    private List<CustomText> byline1;

    /**
     * Stored the same way as byline1.
     */
    @SerializedName("byline_2")
    private List<CustomText> byline2;

    @SerializedName("title")
    private String title;

    @SerializedName("content")
    private String content;

    @SerializedName("image_url")
    private String imageUrl;

    @SerializedName("shortened_url")
    private String shortenedUrl;

    @SerializedName("author_name")
    private String authorName;

    @SerializedName("source_name")
    private String sourceName;

    @SerializedName("source_url")
    private String sourceUrl;

    @SerializedName("video_url")
    private String videoUrl;

    /**
     * Boxed and copied as it is, so a missing score stays null on the record.
     */
    @SerializedName("score")
    private Integer score;

    /**
     * A null value is stored on the record as false.
     */
    @SerializedName("show_exact_image")
    private Boolean showExactImage;

    @SerializedName("background_color")
    private String backgroundColor;

    @SerializedName("fb_like_count")
    private Integer fbLikeCount;

    @SerializedName("native_source_url")
    private String nativeSourceUrl;

    /**
     * A null value is stored on the record as false, like showExactImage.
     */
    @SerializedName("show_video_as_image")
    private Boolean showVideoAsImage;

    @SerializedName("raw_url")
    private String rawUrl;

    /**
     * Joined with "||" into one record string, and left unset when the list is empty.
     */
    @SerializedName("full_gallery_urls")
    private List<String> fullGalleryUrls;

    /**
     * Flattened with "||" like fullGalleryUrls.
     */
    @SerializedName("gallery_image_urls")
    private List<String> galleryImageUrls;

    @SerializedName("trending_label")
    private String trendingLabel;

    @SerializedName("trending_label_link")
    private String trendingLabelLink;

    @SerializedName("bottom_headline")
    private String bottomHeadline;

    @SerializedName("bottom_text")
    private String bottomText;

    @SerializedName("bottom_panel_link")
    private String bottomPanelLink;

    @SerializedName("footer_image_background")
    private String footerImageBackground;

    /**
     * Primitive, so a missing key gives 0.0.
     */
    @SerializedName("image_hw_ratio")
    private double imageHwRatio;

    @SerializedName("news_cdn_url")
    private String newsCdnUrl;

    @SerializedName("cta_button_text")
    private String ctaButtonText;

    @SerializedName("cta_button_link")
    private String ctaButtonLink;

    @SerializedName("bottom_font_color")
    private String bottomFontColor;

    /**
     * Primitive, so a missing key reads as false.
     */
    @SerializedName("darker_fonts")
    private boolean darkerFonts;

    @SerializedName("bottom_text_color")
    private String bottomTextColor;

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

    /**
     * Primitive, so a missing key reads as false.
     */
    @SerializedName("cta_show_sponsored")
    private boolean ctaShowSponsored;

    @SerializedName("footer_tag_label")
    private String footerTagLabel;

    @SerializedName("footer_tag_id")
    private String footerTagId;

    @SerializedName("footer_tag_type")
    private String footerTagType;

    @SerializedName("dfp_tags")
    private String dfpTags;

    /**
     * Stored on the record as a JSON string list through getTrackersJson.
     */
    @SerializedName("trackers")
    private List<String> trackers;

    @SerializedName("embedded_video")
    private String embeddedVideo;

    @SerializedName("video_length")
    private String videoLength;

    @SerializedName("question_id")
    private String questionId;

    @SerializedName("question")
    private String question;

    @SerializedName("poll_image")
    private String pollImage;

    @SerializedName("poll_header")
    private String pollHeader;

    @SerializedName("poll_tenant")
    private String pollTenant;

    /**
     * At least two options are needed for toNewsRecord to attach a poll, and only the first two
     * are kept.
     */
    @SerializedName("poll_options")
    private List<PollOption> pollOptions;

    /**
     * Copied to the record as it is, so null stays null, unlike the image and video flags.
     */
    @SerializedName("show_exact_text")
    private Boolean showExactText;

    @SerializedName("webview_link_handler")
    private String webviewLinkHandler;

    @SerializedName("gif_image_url")
    private String gifImageUrl;

    @SerializedName("image_for_representation")
    private Boolean imageForRepresentation;

    @SerializedName("ads_vendor_tag")
    private String adsVendorTag;

    @SerializedName("video_opinion_enabled")
    private Boolean videoOpinionEnabled;

    @SerializedName("thumbnail_image")
    private String thumbnailImage;

    @SerializedName("thumbnail_link")
    private String thumbnailLink;

    /**
     * Joined with commas. An empty list stores "", while null leaves the record field unset.
     */
    @SerializedName("relevancy_tags")
    private List<String> relevancyTags;

    /**
     * Poll expiry in the same units as createdAt; when null, toNewsRecord derives one from
     * createdAt.
     */
    @SerializedName("poll_expiry")
    private Long pollExpiry;

    /**
     * Used only for the poll's published flag, which defaults to true when this is absent.
     */
    @SerializedName("share_show_title")
    private Boolean shareShowTitle;

    public String getFooterImageBackground() {
        return this.footerImageBackground;
    }

    public String getFooterTagId() {
        return this.footerTagId;
    }

    public String getFooterTagLabel() {
        return this.footerTagLabel;
    }

    public String getFooterTagType() {
        return this.footerTagType;
    }

    public List<String> getFullGalleryUrls() {
        return this.fullGalleryUrls;
    }

    public List<String> getGalleryImageUrls() {
        return this.galleryImageUrls;
    }

    public String getGifImageUrl() {
        return this.gifImageUrl;
    }

    public String getHashId() {
        return this.hashId;
    }

    public Boolean getImageForRepresentation() {
        return this.imageForRepresentation;
    }

    public double getImageHwRatio() {
        return this.imageHwRatio;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public String getNativeSourceUrl() {
        return this.nativeSourceUrl;
    }

    public String getNewsCdnUrl() {
        return this.newsCdnUrl;
    }

    public String getOldHashId() {
        return this.oldHashId;
    }

    public Long getPollExpiry() {
        return this.pollExpiry;
    }

    public String getPollHeader() {
        return this.pollHeader;
    }

    public String getPollImage() {
        return this.pollImage;
    }

    public List<PollOption> getPollOptions() {
        return this.pollOptions;
    }

    public String getPollTenant() {
        return this.pollTenant;
    }

    public String getQuestion() {
        return this.question;
    }

    public String getQuestionId() {
        return this.questionId;
    }

    public String getRawUrl() {
        return this.rawUrl;
    }

    public List<String> getRelevancyTags() {
        return this.relevancyTags;
    }

    public Integer getScore() {
        return this.score;
    }

    public Boolean getShareShowTitle() {
        return this.shareShowTitle;
    }

    public String getShortenedUrl() {
        return this.shortenedUrl;
    }

    /**
     * Returns Feed.INSTANCE, never null, when the item can't be stored. That happens on a missing
     * hash id, old hash id, created time, title or content, or on a tenant or country code the
     * lookups don't recognise.
     */
    public Feed toNewsRecord() {
        Language lang;
        // These three are checked before any lookup, so a record is never built without an id pair
        // or a timestamp.
        if (TextUtils.isEmpty(getHashId()) || TextUtils.isEmpty(getOldHashId()) || getCreatedAt() == null) {
            return Feed.INSTANCE;
        }
        // Everything below is nested in this check, so empty content or title falls through to the
        // final return.
        if (!TextUtils.isEmpty(getContent()) && !TextUtils.isEmpty(getTitle())) {
            NewsVideo newsVideo = null;
            // Both lookups must succeed, and the record keeps their codes, not the raw JSON
            // strings.
            Language curLanguage = Language.fromDisplayName(getTenant());
            CountryCode countryCode = CountryCode.fromCode(getCountryCode());
            if (curLanguage == null || countryCode == null) {
                return Feed.INSTANCE;
            }
            // From here on every field is copied as given, except the defaulted flags and the
            // flattened lists.
            Feed record = new Feed();
            record.setHashId(getHashId());
            record.setOldHashId(getOldHashId());
            record.setTenant(curLanguage.getCode());
            record.setRegion(countryCode.getCode());
            record.setVersion(Integer.valueOf(getVersion()));
            record.setCreatedAt(getCreatedAt());
            record.setTitle(getTitle());
            record.setContent(getContent());
            record.setAuthorName(getAuthorName());
            record.setImageUrl(getImageUrl());
            record.setShortenedUrl(getShortenedUrl());
            record.setSourceName(getSourceName());
            record.setSourceUrl(getSourceUrl());
            record.setVideoUrl(getVideoUrl());
            record.setScore(getScore());
            record.setShowExactImage(ObjectUtils.defaultIfNull(getShowExactImage(), Boolean.valueOf(false)));
            record.setBackgroundColor(getBackgroundColor());
            record.setLikeCount(getFbLikeCount());
            record.setNativeSourceUrl(getNativeSourceUrl());
            record.setShowVideoAsImage(ObjectUtils.defaultIfNull(getShowVideoAsImage(), Boolean.valueOf(false)));
            record.setVideoLength(getVideoLength());
            record.setThumbnailImage(getThumbnailImage());
            record.setThumbnailLink(getThumbnailLink());
            record.setRawUrl(getRawUrl());
            // The record stores strings, so ["a","b"] becomes "a||b". An empty or absent list
            // leaves the field unset rather than writing "".
            List<String> gallery = getGalleryImageUrls();
            if (!ObjectUtils.isEmpty(gallery)) {
                String galleryCombined = TextUtils.join("||", gallery);
                record.setGalleryImageUrls(galleryCombined);
            }
            List<String> fullGallery = getFullGalleryUrls();
            if (!ObjectUtils.isEmpty(fullGallery)) {
                String fullGalleryCombined = TextUtils.join("||", fullGallery);
                record.setFullGalleryUrls(fullGalleryCombined);
            }
            record.setTrendingLabel(getTrendingLabel());
            record.setTrendingLabelLink(getTrendingLabelLink());
            record.setBottomHeadline(getBottomHeadline());
            record.setBottomText(getBottomText());
            record.setBottomPanelLink(getBottomPanelLink());
            record.setFooterImageBackground(getFooterImageBackground());
            record.setImageHwRatio(Double.valueOf(getImageHwRatio()));
            record.setCtaButtonText(getCtaButtonText());
            record.setCtaButtonLink(getCtaButtonLink());
            record.setBottomFontColor(getBottomFontColor());
            record.setAdsVendorTag(getAdsVendorTag());
            record.setDarkerFonts(Boolean.valueOf(isDarkerFonts()));
            record.setBottomTextColor(getBottomTextColor());
            record.setBottomType(getBottomType());
            record.setFooterHeadline(getFooterHeadline());
            record.setFooterBody(getFooterBody());
            record.setFooterFollowId(getFooterFollowId());
            record.setFooterBtnText(getFooterBtnText());
            record.setFooterBtnPostText(getFooterBtnPosttext());
            record.setFooterTagLabel(getFooterTagLabel());
            record.setFooterTagId(getFooterTagId());
            record.setFooterTagType(getFooterTagType());
            // Each byline list becomes a JSON string, or null when empty.
            record.setByline1(CustomText.toJson(getByline1()));
            record.setByline2(CustomText.toJson(getByline2()));
            record.setCtaShowSponsored(Boolean.valueOf(isCtaShowSponsored()));
            record.setEmbeddedVideoUrl(getEmbeddedVideo());
            record.setTrackers(getTrackersJson());
            record.setShowExactText(getShowExactText());
            record.setWebviewLinkHandler(getWebviewLinkHandler());
            record.setDfpTags(getDfpTags());
            record.setGifImageUrl(getGifImageUrl());
            // A null check only, so an empty list is still written as "".
            if (getRelevancyTags() != null) {
                record.setRelevancyTags(TextUtils.join(",", getRelevancyTags()));
            }
            record.setQuestionId(getQuestionId());
            // A poll needs a question id, question text and at least two options. Otherwise
            // newsVideo stays null and the record's video is set to null.
            if (!TextUtils.isEmpty(getQuestionId()) && !TextUtils.isEmpty(getQuestion()) && getPollOptions() != null && getPollOptions().size() >= 2) {
                // Poll data travels in NewsVideo fields: question id as title, question as
                // summary, poll image as video URL and header as source name. Option labels go to
                // play URL and tags, option tags to cover URL and category, expiry to updatedAt
                // and the share flag to published.
                newsVideo = new NewsVideo();
                newsVideo.setTitle(getQuestionId());
                newsVideo.setSummary(getQuestion());
                newsVideo.setVideoUrl(getPollImage());
                newsVideo.setSourceName(getPollHeader());
                newsVideo.setCreatedAt(getCreatedAt());
                // The poll tenant falls back to the item's own language when missing or unknown,
                // and its code is stored in publishDate.
                lang = Language.fromDisplayName(getPollTenant());
                if (lang == null) {
                    lang = curLanguage;
                }
                newsVideo.setPublishDate(lang.getCode());
                List<PollOption> pollOptions = getPollOptions();
                // Options beyond the second are ignored; the size check above guarantees both
                // indexes exist.
                PollOption option1 = pollOptions.get(0);
                PollOption option2 = pollOptions.get(1);
                newsVideo.setPlayUrl(option1.getLabel());
                newsVideo.setTags(option2.getLabel());
                newsVideo.setCoverUrl(option1.getTag());
                newsVideo.setCategory(option2.getTag());
                if (getPollExpiry() != null) {
                    newsVideo.setUpdatedAt(getPollExpiry());
                } else {
                    // without an explicit expiry the poll expires 30 days after creation
                    newsVideo.setUpdatedAt(Long.valueOf(getCreatedAt().longValue() + 2592000000L));
                }
                newsVideo.setPublished(ObjectUtils.defaultIfNull(getShareShowTitle(), Boolean.valueOf(true)));
            }
            // Set even when null, so a record built from an item without a poll carries no video.
            record.setNewsVideo(newsVideo);
            record.setImageForRepresentation(getImageForRepresentation());
            record.setVideoOpinionEnabled(getVideoOpinionEnabled());
            return record;
        }
        return Feed.INSTANCE;
    }

    public Boolean getShowExactImage() {
        return this.showExactImage;
    }

    public NewsSummary toSummary() {
        // Copies nine fields, using 0 for a missing createdAt, and keeps tenant and country code
        // as raw strings. It returns null when isValid rejects the summary, for example on an
        // empty hash id or an unknown tenant.
        NewsSummary summary = new NewsSummary(getHashId(), getOldHashId(), getTenant(), getCountryCode(), getTitle(), getImageUrl(), ObjectUtils.defaultIfNull(getCreatedAt(), Long.valueOf(0L)).longValue(), getNewsCdnUrl(), getVersion());
        if (NewsSummary.isValid(summary)) {
            return summary;
        }
        return null;
    }

    public Boolean getShowExactText() {
        return this.showExactText;
    }

    public String getAdsVendorTag() {
        return this.adsVendorTag;
    }

    public Boolean getShowVideoAsImage() {
        return this.showVideoAsImage;
    }

    public String getAuthorName() {
        return this.authorName;
    }

    public String getSourceName() {
        return this.sourceName;
    }

    public String getBackgroundColor() {
        return this.backgroundColor;
    }

    public String getSourceUrl() {
        return this.sourceUrl;
    }

    public String getBottomFontColor() {
        return this.bottomFontColor;
    }

    public String getTenant() {
        return this.tenant;
    }

    public String getBottomHeadline() {
        return this.bottomHeadline;
    }

    public String getThumbnailImage() {
        return this.thumbnailImage;
    }

    public String getBottomPanelLink() {
        return this.bottomPanelLink;
    }

    public String getThumbnailLink() {
        return this.thumbnailLink;
    }

    public String getBottomText() {
        return this.bottomText;
    }

    public String getTitle() {
        return this.title;
    }

    public String getBottomTextColor() {
        return this.bottomTextColor;
    }

    /**
     * Serializes the tracker list with JsonUtils.toJsonStringList for the record's trackers
     * column.
     */
    public String getTrackersJson() {
        return JsonUtils.toJsonStringList(this.trackers);
    }

    public String getBottomType() {
        return this.bottomType;
    }

    public String getTrendingLabel() {
        return this.trendingLabel;
    }

    public List<CustomText> getByline1() {
        return this.byline1;
    }

    public String getTrendingLabelLink() {
        return this.trendingLabelLink;
    }

    public List<CustomText> getByline2() {
        return this.byline2;
    }

    public int getVersion() {
        return this.version;
    }

    public String getContent() {
        return this.content;
    }

    public String getVideoLength() {
        return this.videoLength;
    }

    public String getCountryCode() {
        return this.countryCode;
    }

    public Boolean getVideoOpinionEnabled() {
        return this.videoOpinionEnabled;
    }

    public Long getCreatedAt() {
        return this.createdAt;
    }

    public String getVideoUrl() {
        return this.videoUrl;
    }

    public String getCtaButtonLink() {
        return this.ctaButtonLink;
    }

    public String getWebviewLinkHandler() {
        return this.webviewLinkHandler;
    }

    public String getCtaButtonText() {
        return this.ctaButtonText;
    }

    public boolean isCtaShowSponsored() {
        return this.ctaShowSponsored;
    }

    public String getDfpTags() {
        return this.dfpTags;
    }

    public boolean isDarkerFonts() {
        return this.darkerFonts;
    }

    public String getEmbeddedVideo() {
        return this.embeddedVideo;
    }

    public Integer getFbLikeCount() {
        return this.fbLikeCount;
    }

    public String getFooterBody() {
        return this.footerBody;
    }

    public String getFooterBtnPosttext() {
        return this.footerBtnPosttext;
    }

    public String getFooterBtnText() {
        return this.footerBtnText;
    }

    public String getFooterFollowId() {
        return this.footerFollowId;
    }

    public String getFooterHeadline() {
        return this.footerHeadline;
    }

    /**
     * Always returns a new list, empty when the input has no items. Each result of toNewsRecord is
     * kept only when Feed.isEmptyName(feed) is false.
     */
    public static List<Feed> toNewsRecords(List<NewsItem> newsItems) {
        List<Feed> newsRecords = new ArrayList<>();
        if (!ObjectUtils.isEmpty(newsItems)) {
            for (NewsItem newsItem : newsItems) {
                Feed feed = newsItem.toNewsRecord();
                if (!Feed.isEmptyName(feed)) {
                    newsRecords.add(feed);
                }
            }
        }
        return newsRecords;
    }
}

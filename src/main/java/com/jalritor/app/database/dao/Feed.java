/*
 * Holds one news row as boxed, nullable fields and orders lists of news with two comparators. Both
 * comparators look feeds up by getName, which returns the hash id, the same value extractNames
 * collects from a list. OrderComparator places news by their index in a given list of names, with
 * a fallback position for names not in it. CountComparator places news with higher counts from a
 * supplied map first and breaks ties on createdAt. A few accessors expose stored fields under
 * other names or derive a value from one.
 */
package com.jalritor.app.database.dao;

import android.text.TextUtils;

import com.jalritor.app.utils.ObjectUtils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * News row of the NEWS table, with boxed, nullable fields. bookmarked, liked, inPlaylist, updatedAt
 * and newsVideo are not stored; NewsDb and the repositories fill them from the related tables.
 */
public class Feed {
    /**
     * Shared instance built by the no-argument constructor, so every field starts null; it is
     * created once when the class loads, and every reader gets the same object.
     */
    public static final Feed INSTANCE = new Feed();

    /**
     * Orders feeds by where their hash id appears in a list given once at construction; the list
     * itself is not kept, only a name-to-index map built from it.
     */
    public static class OrderComparator implements Comparator<Feed> {
        /**
         * Position given to any feed whose hash id is not in the list. Its value decides where
         * unlisted feeds fall: with three names, 3 gives them the next index after the last listed
         * name, while 0 gives them the same position as the first.
         */
        private final int defaultPos;

        /**
         * Filled only in the constructor and never changed after, so one comparator keeps the list
         * order it was given.
         */
        private Map<String, Integer> itemPositionMap = new HashMap<>();

        /**
         * A list for which ObjectUtils.isEmpty is true leaves the map empty, so every feed gets
         * defaultPos and all feeds are placed the same. Indices start at 0.
         */
        public OrderComparator(List<String> lst, int defaultPos2) {
            this.defaultPos = defaultPos2;
            if (!ObjectUtils.isEmpty(lst)) {
                for (int index = 0; index < lst.size(); index++) {
                    // A name that appears twice keeps its last index, because put replaces the
                    // earlier entry: for ["a", "b", "a"] the map holds a at 2 and b at 1.
                    this.itemPositionMap.put(lst.get(index), index);
                }
            }
        }

        @Override
        public int compare(Feed lhs, Feed rhs) {
            // Each side's position is looked up by hash id, replaced by defaultPos when absent,
            // and the two ints are compared. Example: list ["x", "y", "z"] with defaultPos 99
            // gives x 0, z 2 and an unlisted w 99. A feed with a null hash id is also a miss
            // unless null was in the list, since HashMap accepts a null key.
            return ObjectUtils.compare(ObjectUtils.defaultIfNull(this.itemPositionMap.get(lhs.getName()), Integer.valueOf(this.defaultPos)).intValue(), ObjectUtils.defaultIfNull(this.itemPositionMap.get(rhs.getName()), Integer.valueOf(this.defaultPos)).intValue());
        }
    }
    

    /**
     * Boxed, so a row made with the no-argument constructor has no id until setId runs.
     */
    private Long id;
    /**
     * The identity the rest of the class uses: getName returns it, isEmptyName tests it, and both
     * comparators look feeds up by it.
     */
    private String hashId;
    private String oldHashId;
    private String tenant;
    private String region;
    private Integer version;
    private Long createdAt;
    private String title;
    private String content;
    private String authorName;
    private String imageUrl;
    private String shortenedUrl;
    private String sourceName;
    private String sourceUrl;
    private String videoUrl;
    private Integer score;
    private Boolean showExactImage;
    private String backgroundColor;
    private Integer likeCount;
    private String nativeSourceUrl;
    private Boolean showVideoAsImage;
    private String videoLength;
    private String thumbnailImage;
    private String thumbnailLink;
    private String rawUrl;
    private String galleryImageUrls;
    private String fullGalleryUrls;
    private String trendingLabel;
    private String trendingLabelLink;
    private String bottomHeadline;
    private String bottomText;
    private String bottomPanelLink;
    private String footerImageBackground;
    /**
     * Boxed, so it is null rather than 0.0 when the row has no value.
     */
    private Double imageHwRatio;
    private String ctaButtonText;
    private String ctaButtonLink;
    private String bottomFontColor;
    private String adsVendorTag;
    private Boolean darkerFonts;
    private String bottomTextColor;
    private String bottomType;
    private String footerHeadline;
    private String footerBody;
    private String footerFollowId;
    private String footerBtnText;
    private String footerBtnPostText;
    private String footerTagLabel;
    private String footerTagId;
    private String footerTagType;
    private String byline1;
    private String byline2;
    private Boolean ctaShowSponsored;
    private String embeddedVideoUrl;
    private String trackers;
    private Boolean showExactText;
    private String webviewLinkHandler;
    private String dfpTags;
    private String gifImageUrl;
    private String questionId;
    private Boolean imageForRepresentation;
    private String relevancyTags;
    private Boolean videoOpinionEnabled;

    private Boolean bookmarked;
    private Boolean liked;
    private Boolean inPlaylist;
    private Long updatedAt;
    private NewsVideo newsVideo;

    /**
     * Leaves every field null; INSTANCE is made with it.
     */
    public Feed() {
    }

    /**
     * bookmarked, liked, inPlaylist, updatedAt and newsVideo are not parameters and stay null after
     * construction.
     */
    public Feed(Long id, String hashId, String oldHashId, String tenant, String region, Integer version, Long createdAt, String title, String content, String authorName, String imageUrl, String shortenedUrl, String sourceName, String sourceUrl, String videoUrl, Integer score, Boolean showExactImage, String backgroundColor, Integer likeCount, String nativeSourceUrl, Boolean showVideoAsImage, String videoLength, String thumbnailImage, String thumbnailLink, String rawUrl, String galleryImageUrls, String fullGalleryUrls, String trendingLabel, String trendingLabelLink, String bottomHeadline, String bottomText, String bottomPanelLink, String footerImageBackground, Double imageHwRatio, String ctaButtonText, String ctaButtonLink, String bottomFontColor, String adsVendorTag, Boolean darkerFonts, String bottomTextColor, String bottomType, String footerHeadline, String footerBody, String footerFollowId, String footerBtnText, String footerBtnPostText, String footerTagLabel, String footerTagId, String footerTagType, String byline1, String byline2, Boolean ctaShowSponsored, String embeddedVideoUrl, String trackers, Boolean showExactText, String webviewLinkHandler, String dfpTags, String gifImageUrl, String questionId, Boolean imageForRepresentation, String relevancyTags, Boolean videoOpinionEnabled) {
        this.id = id;
        this.hashId = hashId;
        this.oldHashId = oldHashId;
        this.tenant = tenant;
        this.region = region;
        this.version = version;
        this.createdAt = createdAt;
        this.title = title;
        this.content = content;
        this.authorName = authorName;
        this.imageUrl = imageUrl;
        this.shortenedUrl = shortenedUrl;
        this.sourceName = sourceName;
        this.sourceUrl = sourceUrl;
        this.videoUrl = videoUrl;
        this.score = score;
        this.showExactImage = showExactImage;
        this.backgroundColor = backgroundColor;
        this.likeCount = likeCount;
        this.nativeSourceUrl = nativeSourceUrl;
        this.showVideoAsImage = showVideoAsImage;
        this.videoLength = videoLength;
        this.thumbnailImage = thumbnailImage;
        this.thumbnailLink = thumbnailLink;
        this.rawUrl = rawUrl;
        this.galleryImageUrls = galleryImageUrls;
        this.fullGalleryUrls = fullGalleryUrls;
        this.trendingLabel = trendingLabel;
        this.trendingLabelLink = trendingLabelLink;
        this.bottomHeadline = bottomHeadline;
        this.bottomText = bottomText;
        this.bottomPanelLink = bottomPanelLink;
        this.footerImageBackground = footerImageBackground;
        this.imageHwRatio = imageHwRatio;
        this.ctaButtonText = ctaButtonText;
        this.ctaButtonLink = ctaButtonLink;
        this.bottomFontColor = bottomFontColor;
        this.adsVendorTag = adsVendorTag;
        this.darkerFonts = darkerFonts;
        this.bottomTextColor = bottomTextColor;
        this.bottomType = bottomType;
        this.footerHeadline = footerHeadline;
        this.footerBody = footerBody;
        this.footerFollowId = footerFollowId;
        this.footerBtnText = footerBtnText;
        this.footerBtnPostText = footerBtnPostText;
        this.footerTagLabel = footerTagLabel;
        this.footerTagId = footerTagId;
        this.footerTagType = footerTagType;
        this.byline1 = byline1;
        this.byline2 = byline2;
        this.ctaShowSponsored = ctaShowSponsored;
        this.embeddedVideoUrl = embeddedVideoUrl;
        this.trackers = trackers;
        this.showExactText = showExactText;
        this.webviewLinkHandler = webviewLinkHandler;
        this.dfpTags = dfpTags;
        this.gifImageUrl = gifImageUrl;
        this.questionId = questionId;
        this.imageForRepresentation = imageForRepresentation;
        this.relevancyTags = relevancyTags;
        this.videoOpinionEnabled = videoOpinionEnabled;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getHashId() {
        return hashId;
    }

    public void setHashId(String hashId) {
        this.hashId = hashId;
    }

    public String getOldHashId() {
        return oldHashId;
    }

    public void setOldHashId(String oldHashId) {
        this.oldHashId = oldHashId;
    }

    public String getTenant() {
        return tenant;
    }

    public void setTenant(String tenant) {
        this.tenant = tenant;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public Integer getVersion() {
        return version;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }

    public Long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Long createdAt) {
        this.createdAt = createdAt;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getShortenedUrl() {
        return shortenedUrl;
    }

    public void setShortenedUrl(String shortenedUrl) {
        this.shortenedUrl = shortenedUrl;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public Integer getScore() {
        return score;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    /**
     * Returns the boxed field as it is, null when unset; unboxing that result into a boolean
     * throws NullPointerException. The other is-prefixed accessors here behave the same way.
     */
    public Boolean isShowExactImage() {
        return showExactImage;
    }

    public void setShowExactImage(Boolean showExactImage) {
        this.showExactImage = showExactImage;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    /**
     * Boxed count, null when unset; nothing here ties it to the liked flag.
     */
    public Integer getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(Integer likeCount) {
        this.likeCount = likeCount;
    }

    public String getNativeSourceUrl() {
        return nativeSourceUrl;
    }

    public void setNativeSourceUrl(String nativeSourceUrl) {
        this.nativeSourceUrl = nativeSourceUrl;
    }

    public Boolean isShowVideoAsImage() {
        return showVideoAsImage;
    }

    public void setShowVideoAsImage(Boolean showVideoAsImage) {
        this.showVideoAsImage = showVideoAsImage;
    }

    public String getVideoLength() {
        return videoLength;
    }

    public void setVideoLength(String videoLength) {
        this.videoLength = videoLength;
    }

    public String getThumbnailImage() {
        return thumbnailImage;
    }

    public void setThumbnailImage(String thumbnailImage) {
        this.thumbnailImage = thumbnailImage;
    }

    public String getThumbnailLink() {
        return thumbnailLink;
    }

    public void setThumbnailLink(String thumbnailLink) {
        this.thumbnailLink = thumbnailLink;
    }

    public String getRawUrl() {
        return rawUrl;
    }

    public void setRawUrl(String rawUrl) {
        this.rawUrl = rawUrl;
    }

    /**
     * One String, returned as stored; nothing in this class splits it into separate URLs.
     */
    public String getGalleryImageUrls() {
        return galleryImageUrls;
    }

    public void setGalleryImageUrls(String galleryImageUrls) {
        this.galleryImageUrls = galleryImageUrls;
    }

    public String getFullGalleryUrls() {
        return fullGalleryUrls;
    }

    public void setFullGalleryUrls(String fullGalleryUrls) {
        this.fullGalleryUrls = fullGalleryUrls;
    }

    public String getTrendingLabel() {
        return trendingLabel;
    }

    public void setTrendingLabel(String trendingLabel) {
        this.trendingLabel = trendingLabel;
    }

    public String getTrendingLabelLink() {
        return trendingLabelLink;
    }

    public void setTrendingLabelLink(String trendingLabelLink) {
        this.trendingLabelLink = trendingLabelLink;
    }

    public String getBottomHeadline() {
        return bottomHeadline;
    }

    public void setBottomHeadline(String bottomHeadline) {
        this.bottomHeadline = bottomHeadline;
    }

    public String getBottomText() {
        return bottomText;
    }

    public void setBottomText(String bottomText) {
        this.bottomText = bottomText;
    }

    public String getBottomPanelLink() {
        return bottomPanelLink;
    }

    public void setBottomPanelLink(String bottomPanelLink) {
        this.bottomPanelLink = bottomPanelLink;
    }

    public String getFooterImageBackground() {
        return footerImageBackground;
    }

    public void setFooterImageBackground(String footerImageBackground) {
        this.footerImageBackground = footerImageBackground;
    }

    public Double getImageHwRatio() {
        return imageHwRatio;
    }

    public void setImageHwRatio(Double imageHwRatio) {
        this.imageHwRatio = imageHwRatio;
    }

    public String getCtaButtonText() {
        return ctaButtonText;
    }

    public void setCtaButtonText(String ctaButtonText) {
        this.ctaButtonText = ctaButtonText;
    }

    public String getCtaButtonLink() {
        return ctaButtonLink;
    }

    public void setCtaButtonLink(String ctaButtonLink) {
        this.ctaButtonLink = ctaButtonLink;
    }

    public String getBottomFontColor() {
        return bottomFontColor;
    }

    public void setBottomFontColor(String bottomFontColor) {
        this.bottomFontColor = bottomFontColor;
    }

    public String getAdsVendorTag() {
        return adsVendorTag;
    }

    public void setAdsVendorTag(String adsVendorTag) {
        this.adsVendorTag = adsVendorTag;
    }

    public Boolean isDarkerFonts() {
        return darkerFonts;
    }

    public void setDarkerFonts(Boolean darkerFonts) {
        this.darkerFonts = darkerFonts;
    }

    public String getBottomTextColor() {
        return bottomTextColor;
    }

    public void setBottomTextColor(String bottomTextColor) {
        this.bottomTextColor = bottomTextColor;
    }

    public String getBottomType() {
        return bottomType;
    }

    public void setBottomType(String bottomType) {
        this.bottomType = bottomType;
    }

    public String getFooterHeadline() {
        return footerHeadline;
    }

    public void setFooterHeadline(String footerHeadline) {
        this.footerHeadline = footerHeadline;
    }

    public String getFooterBody() {
        return footerBody;
    }

    public void setFooterBody(String footerBody) {
        this.footerBody = footerBody;
    }

    public String getFooterFollowId() {
        return footerFollowId;
    }

    public void setFooterFollowId(String footerFollowId) {
        this.footerFollowId = footerFollowId;
    }

    public String getFooterBtnText() {
        return footerBtnText;
    }

    public void setFooterBtnText(String footerBtnText) {
        this.footerBtnText = footerBtnText;
    }

    public String getFooterBtnPostText() {
        return footerBtnPostText;
    }

    public void setFooterBtnPostText(String footerBtnPostText) {
        this.footerBtnPostText = footerBtnPostText;
    }

    public String getFooterTagLabel() {
        return footerTagLabel;
    }

    public void setFooterTagLabel(String footerTagLabel) {
        this.footerTagLabel = footerTagLabel;
    }

    public String getFooterTagId() {
        return footerTagId;
    }

    public void setFooterTagId(String footerTagId) {
        this.footerTagId = footerTagId;
    }

    public String getFooterTagType() {
        return footerTagType;
    }

    public void setFooterTagType(String footerTagType) {
        this.footerTagType = footerTagType;
    }

    public String getByline1() {
        return byline1;
    }

    public void setByline1(String byline1) {
        this.byline1 = byline1;
    }

    public String getByline2() {
        return byline2;
    }

    public void setByline2(String byline2) {
        this.byline2 = byline2;
    }

    public Boolean isCtaShowSponsored() {
        return ctaShowSponsored;
    }

    public void setCtaShowSponsored(Boolean ctaShowSponsored) {
        this.ctaShowSponsored = ctaShowSponsored;
    }

    public String getEmbeddedVideoUrl() {
        return embeddedVideoUrl;
    }

    public void setEmbeddedVideoUrl(String embeddedVideoUrl) {
        this.embeddedVideoUrl = embeddedVideoUrl;
    }

    public String getTrackers() {
        return trackers;
    }

    public void setTrackers(String trackers) {
        this.trackers = trackers;
    }

    public Boolean isShowExactText() {
        return showExactText;
    }

    public void setShowExactText(Boolean showExactText) {
        this.showExactText = showExactText;
    }

    public String getWebviewLinkHandler() {
        return webviewLinkHandler;
    }

    public void setWebviewLinkHandler(String webviewLinkHandler) {
        this.webviewLinkHandler = webviewLinkHandler;
    }

    public String getDfpTags() {
        return dfpTags;
    }

    public void setDfpTags(String dfpTags) {
        this.dfpTags = dfpTags;
    }

    public String getGifImageUrl() {
        return gifImageUrl;
    }

    public void setGifImageUrl(String gifImageUrl) {
        this.gifImageUrl = gifImageUrl;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public Boolean isImageForRepresentation() {
        return imageForRepresentation;
    }

    public void setImageForRepresentation(Boolean imageForRepresentation) {
        this.imageForRepresentation = imageForRepresentation;
    }

    /**
     * Returned as the stored String; nothing in this class parses it.
     */
    public String getRelevancyTags() {
        return relevancyTags;
    }

    public void setRelevancyTags(String relevancyTags) {
        this.relevancyTags = relevancyTags;
    }

    public Boolean isVideoOpinionEnabled() {
        return videoOpinionEnabled;
    }

    public void setVideoOpinionEnabled(Boolean videoOpinionEnabled) {
        this.videoOpinionEnabled = videoOpinionEnabled;
    }

    public Boolean getBookmarked() {
        return bookmarked;
    }

    public void setBookmarked(Boolean bookmarked) {
        this.bookmarked = bookmarked;
    }

    public Boolean getLiked() {
        return liked;
    }

    public void setLiked(Boolean liked) {
        this.liked = liked;
    }

    public Boolean getInPlaylist() {
        return inPlaylist;
    }

    public void setInPlaylist(Boolean inPlaylist) {
        this.inPlaylist = inPlaylist;
    }

    /**
     * createdAt, not this value, is what CountComparator breaks ties on.
     */
    public Long getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(Long updatedAt) {
        this.updatedAt = updatedAt;
    }

    // The hash id, under the name most callers look a news up by.
    public String getName() {
        return hashId;
    }

    // The link a news is shared and indexed with.
    public String getShareUrl() {
        return shortenedUrl;
    }

    /**
     * Returns imageUrl itself: the same value as getImageUrl and the one getImageName cuts.
     * thumbnailImage is a separate field that this method does not read.
     */
    public String getThumbUrl() {
        return imageUrl;
    }

    // The file name of the news image: the last part of its URL.
    public String getImageName() {
        // Examples: "img/2/pic.jpg" gives "pic.jpg". A value with no slash gives the whole string,
        // because lastIndexOf returns -1 and the cut starts at 0. A value ending in a slash gives
        // the empty string.
        return imageUrl == null ? null : imageUrl.substring(imageUrl.lastIndexOf('/') + 1);
    }

    public NewsVideo getNewsVideo() {
        return newsVideo;
    }

    public void setNewsVideo(NewsVideo newsVideo) {
        this.newsVideo = newsVideo;
    }

    /**
     * True when the hash id is null or the empty string. A null item throws NullPointerException.
     */
    public static boolean isEmptyName(Feed item) {
        return TextUtils.isEmpty(item.hashId);
    }

    /**
     * Returns a new list of hash ids in the order of items, so the result is never null; a list
     * for which ObjectUtils.isEmpty is true gives an empty list. The result is in the shape
     * OrderComparator's constructor takes.
     */
    public static List<String> extractNames(List<Feed> items) {
        List<String> result = new ArrayList<>();
        if (!ObjectUtils.isEmpty(items)) {
            for (Feed item : items) {
                // Each entry is getName, the raw hash id; null or empty ids, which isEmptyName
                // would flag, and duplicates are copied as they are.
                result.add(item.getName());
            }
        }
        return result;
    }

    /**
     * Orders feeds by a count looked up per hash id, larger counts first, and breaks ties on
     * createdAt.
     */
    public static class CountComparator implements Comparator<Feed> {
        /**
         * The caller's map itself, not a copy: entries changed after construction change later
         * comparisons.
         */
        private Map<String, Long> itemCountMap;

        public CountComparator(Map<String, Long> feedCountMap) {
            this.itemCountMap = feedCountMap;
        }

        @Override
        public int compare(Feed lhs, Feed rhs) {
            // A feed missing from the map counts as 0, and a null createdAt below reads as 0. A
            // null map makes get throw NullPointerException.
            long lhsCount = ObjectUtils.defaultIfNull(this.itemCountMap.get(lhs.getName()), 0L);
            long rhsCount = ObjectUtils.defaultIfNull(this.itemCountMap.get(rhs.getName()), 0L);
            long lhsCreated = ObjectUtils.defaultIfNull(lhs.getCreatedAt(), 0L);
            long rhsCreated = ObjectUtils.defaultIfNull(rhs.getCreatedAt(), 0L);
            // The sign is chosen here instead of through compare, so a larger count returns -1 and
            // comes first in an ascending sort. Example: counts 5 and 2 give -1; counts 3 and 3
            // fall through to createdAt.
            if (lhsCount != rhsCount) {
                return lhsCount > rhsCount ? -1 : 1;
            }
            // createdAt is passed as (rhs, lhs), so equal-count feeds are split by creation time
            // in the reverse direction of a plain (lhs, rhs) comparison.
            return ObjectUtils.compare(rhsCreated, lhsCreated);
        }
    }
}

/*
 * Builds one feed item from a stored Feed entity, optionally overlaid with values from an Article.
 * With an Article, most fields are chosen pair by pair, with the article value passed first and
 * the entity value second to the firstNonEmpty and firstNonNull helpers. A few groups switch
 * source as a block, and keywords and premium come from the entity alone. Without an Article,
 * bindEntity copies entity values straight across. fromEntities maps a list of entities through
 * the entity-only path, and the getters return the stored results unchanged.
 */
package app.feed.model;

import android.text.TextUtils;

import com.jalritor.app.database.dao.Article;
import com.jalritor.app.database.dao.Feed;
import com.jalritor.app.utils.NewsUtils;
import com.jalritor.app.utils.ObjectUtils;
import com.jalritor.app.utils.TextLayoutUtils;

import app.feed.model.item.FeedContent;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ArticleInfo implements FeedContent {

    /**
     * Source record as passed in. Both constructors set it before any field is derived, and it is
     * public, so other code can read or replace it directly.
     */
    public Feed entity;

    private String id;

    private String headline;
    private Long timestamp;
    private String sourceId;
    private String publisher;
    private String sourceUrl;
    private String thumbnailUrl;
    private String imageUrl;

    private String description;
    private String title;
    private String author;
    private String body;
    private String slug;
    private String category;
    private String subheading;
    private String categoryName;
    private String summary;
    private Boolean commentable;
    private String mediaUrl;
    private String caption;
    private String videoId;
    private String color;
    private String shareUrl;
    private String sourceName;
    private String webUrl;
    private String altText;
    private String shortUrl;

    private Boolean featured;
    private String sectionName;
    private String sectionSlug;
    private String storyType;
    private Boolean bookmarked;
    /**
     * Null when no usable tag text was found; see parseTags.
     */
    private Set<String> tags;
    private LinkTarget sectionType;
    private String contentHtml;

    /**
     * Split on commas from the entity's relevancy tags only; this is an empty array when those
     * tags are absent.
     */
    private String[] keywords;
    private Boolean premium;

    /**
     * A null article falls back to the entity-only mapping. Otherwise the entity getters are still
     * evaluated eagerly as fallback arguments, so entity must be non-null on both paths.
     */
    public ArticleInfo(Feed entity, Article article) {
        if (article == null) {
            bindEntity(entity);
            return;
        }
        this.entity = entity;

        id = TextLayoutUtils.firstNonEmpty(article.getSummary(), entity.getImageUrl());
        headline = TextLayoutUtils.firstNonEmpty(article.getCover(), entity.getShortenedUrl());
        timestamp = ObjectUtils.firstNonNull(article.getTimestamp(), entity.getCreatedAt());

        // The source triple switches as a unit. All three values come from the article only when
        // both category and content are non-empty; otherwise all three come from the entity.
        // Example: an article with a category and a tag but empty content yields the entity's raw
        // URL, thumbnail image and thumbnail link, and the article tag is ignored.
        if (NewsUtils.bothNonEmpty(article.getCategory(), article.getContent())) {
            sourceId = article.getCategory();
            publisher = article.getContent();
            sourceUrl = article.getTag();
        } else {
            sourceId = entity.getRawUrl();
            publisher = entity.getThumbnailImage();
            sourceUrl = entity.getThumbnailLink();
        }

        thumbnailUrl = TextLayoutUtils.firstNonEmpty(article.getRegion(), entity.getTrendingLabel());
        imageUrl = TextLayoutUtils.firstNonEmpty(article.getChannel(), entity.getTrendingLabelLink());

        summary = TextLayoutUtils.firstNonEmpty(article.getShareLink(), entity.getAdsVendorTag());

        // A non-empty button text decides the whole block below. When it is present, description
        // is the button text and each other field prefers its article value. When it is empty,
        // every field in the block is copied from the entity alone, even where the article has a
        // value.
        if (!TextUtils.isEmpty(article.getButtonText())) {

            description = article.getButtonText();
            title = ObjectUtils.firstNonNull(article.getType(), entity.getBottomHeadline());
            author = ObjectUtils.firstNonNull(article.getImageUrl(), entity.getBottomText());
            body = ObjectUtils.firstNonNull(article.getSubtitle(), entity.getBottomPanelLink());
            slug = ObjectUtils.firstNonNull(article.getLabel(), entity.getFooterImageBackground());
            category = ObjectUtils.firstNonNull(article.getExtraData(), entity.getBottomType());
            subheading = ObjectUtils.firstNonNull(article.getActionUrl(), entity.getCtaButtonLink());
            categoryName = ObjectUtils.firstNonNull(article.getShareTitle(), entity.getBottomFontColor());
            summary = ObjectUtils.firstNonNull(article.getShareLink(), entity.getAdsVendorTag());
            commentable = ObjectUtils.firstNonNull(article.getDismissed(), entity.isDarkerFonts());
            mediaUrl = ObjectUtils.firstNonNull(article.getShareMessage(), entity.getBottomTextColor());
            caption = ObjectUtils.firstNonNull(article.getVideoUrl(), entity.getFooterHeadline());
            videoId = ObjectUtils.firstNonNull(article.getBody(), entity.getFooterBody());
            color = ObjectUtils.firstNonNull(article.getCardId(), entity.getFooterFollowId());
            shareUrl = ObjectUtils.firstNonNull(article.getThumbnail(), entity.getFooterBtnText());
            sourceName = ObjectUtils.firstNonNull(article.getSubject(), entity.getFooterBtnPostText());
            webUrl = ObjectUtils.firstNonNull(article.getDetail(), entity.getFooterTagLabel());
            altText = ObjectUtils.firstNonNull(article.getIntro(), entity.getFooterTagId());
            shortUrl = ObjectUtils.firstNonNull(article.getNote(), entity.getFooterTagType());
            featured = ObjectUtils.firstNonNull(article.getFavorite(), entity.isCtaShowSponsored());
        } else {

            // These are the same entity mappings that bindEntity uses for these fields, so an
            // article without button text gives entity-only results here.
            description = entity.getBottomType();
            title = entity.getBottomHeadline();
            author = entity.getBottomText();
            body = entity.getBottomPanelLink();
            slug = entity.getFooterImageBackground();
            category = entity.getBottomType();
            subheading = entity.getCtaButtonLink();
            categoryName = entity.getBottomFontColor();
            summary = entity.getAdsVendorTag();
            commentable = entity.isDarkerFonts();
            mediaUrl = entity.getBottomTextColor();
            caption = entity.getFooterHeadline();
            videoId = entity.getFooterBody();
            color = entity.getFooterFollowId();
            shareUrl = entity.getFooterBtnText();
            sourceName = entity.getFooterBtnPostText();
            webUrl = entity.getFooterTagLabel();
            altText = entity.getFooterTagId();
            shortUrl = entity.getFooterTagType();
            featured = entity.isCtaShowSponsored();
        }

        // These fields pair article and entity values again, whichever branch ran above.
        sectionName = TextLayoutUtils.firstNonEmpty(article.getRemark(), entity.getByline1());
        sectionSlug = TextLayoutUtils.firstNonEmpty(article.getSourceId(), entity.getByline2());
        storyType = TextLayoutUtils.firstNonEmpty(article.getCity(), entity.getTrackers());
        bookmarked = ObjectUtils.firstNonNull(article.getApproved(), entity.isShowExactText());
        // The raw tag text is chosen first and parsed afterwards, so an article tag string
        // replaces the entity's tags entirely rather than merging with them.
        tags = parseTags(TextLayoutUtils.firstNonEmpty(article.getLocation(), entity.getDfpTags()));
        sectionType = LinkTarget.fromValue(TextLayoutUtils.firstNonEmpty(article.getLanguage(), entity.getWebviewLinkHandler()));
        contentHtml = TextLayoutUtils.firstNonEmpty(article.getExtra(), entity.getGifImageUrl());
        // Keywords and premium ignore the article. Null relevancy tags become an empty string so
        // that split always receives text, which yields an empty array. For example, "a,b" gives
        // {"a", "b"}.
        keywords = TextUtils.split(ObjectUtils.firstNonNull(entity.getRelevancyTags(), ""), ",");
        // Premium falls back to false when the entity value is absent.
        premium = ObjectUtils.firstNonNull(entity.isVideoOpinionEnabled(), false);
    }

    /**
     * Entity-only path, used by fromEntities for every list element.
     */
    public ArticleInfo(Feed entity) {
        bindEntity(entity);
    }

    public String getPublisher() {
        return publisher;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public String getStoryType() {
        return storyType;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public Boolean isPremium() {
        return premium;
    }

    public LinkTarget getSectionType() {
        return sectionType;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public String getAuthor() {
        return author;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public String getDescription() {
        return description;
    }

    public String getSectionName() {
        return sectionName;
    }

    public String getSectionSlug() {
        return sectionSlug;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public String getCategory() {
        return category;
    }

    public Boolean isFeatured() {
        return featured;
    }

    public Boolean isCommentable() {
        return commentable;
    }

    public Set<String> getTags() {
        return tags;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getCaption() {
        return caption;
    }

    public String getSlug() {
        return slug;
    }

    public String getAltText() {
        return altText;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public String getShortUrl() {
        return shortUrl;
    }

    public String getContentHtml() {
        return contentHtml;
    }

    public String getId() {
        return id;
    }

    public String getSourceId() {
        return sourceId;
    }

    public String[] getKeywords() {
        return keywords;
    }

    public String getHeadline() {
        return headline;
    }

    public Boolean isBookmarked() {
        return bookmarked;
    }

    /**
     * Copies entity values into every field with no article overlay. Tags, sectionType and
     * keywords still go through the same parsing as in the two-source constructor.
     */
    private void bindEntity(Feed entity) {
        this.entity = entity;

        id = entity.getImageUrl();
        headline = entity.getShortenedUrl();
        timestamp = entity.getCreatedAt();

        publisher = entity.getThumbnailImage();
        sourceUrl = entity.getThumbnailLink();
        sourceId = entity.getRawUrl();

        thumbnailUrl = entity.getTrendingLabel();
        imageUrl = entity.getTrendingLabelLink();

        description = entity.getBottomType();
        title = entity.getBottomHeadline();
        author = entity.getBottomText();
        body = entity.getBottomPanelLink();
        slug = entity.getFooterImageBackground();
        category = entity.getBottomType();
        subheading = entity.getCtaButtonLink();
        categoryName = entity.getBottomFontColor();
        summary = entity.getAdsVendorTag();
        commentable = entity.isDarkerFonts();
        mediaUrl = entity.getBottomTextColor();
        caption = entity.getFooterHeadline();
        videoId = entity.getFooterBody();
        color = entity.getFooterFollowId();
        shareUrl = entity.getFooterBtnText();
        sourceName = entity.getFooterBtnPostText();
        webUrl = entity.getFooterTagLabel();
        altText = entity.getFooterTagId();
        shortUrl = entity.getFooterTagType();
        featured = entity.isCtaShowSponsored();

        sectionName = entity.getByline1();
        sectionSlug = entity.getByline2();
        storyType = entity.getTrackers();
        bookmarked = entity.isShowExactText();
        tags = parseTags(entity.getDfpTags());
        sectionType = LinkTarget.fromValue(entity.getWebviewLinkHandler());
        contentHtml = entity.getGifImageUrl();
        keywords = TextUtils.split(ObjectUtils.firstNonNull(entity.getRelevancyTags(), ""), ",");
        premium = ObjectUtils.firstNonNull(entity.isVideoOpinionEnabled(), false);
    }

    /**
     * Returns null for empty input or when the helper's list of pieces is empty. Otherwise it
     * returns a HashSet, so repeats collapse and order is lost: "a,b,a" gives {"a", "b"}. Callers
     * of getTags must handle null.
     */
    private static Set<String> parseTags(String tags) {
        if (!TextUtils.isEmpty(tags)) {
            List<String> values = TextLayoutUtils.nonEmptyList(tags.split(","));
            Set<String> hash = null;
            if (!ObjectUtils.isEmpty(values)) {
                hash = new HashSet<>(values);
            }
            return hash;
        }
        return null;
    }

    /**
     * Builds a fresh list on every call, so the result is never null. Entity order is kept, and
     * each element uses the entity-only constructor.
     */
    public static List<FeedContent> fromEntities(List<Feed> entityList) {
        List<FeedContent> elements = new ArrayList<>();
        if (!ObjectUtils.isEmpty(entityList)) {
            for (final Feed entity : entityList) {
                elements.add(new ArticleInfo(entity));
            }
        }
        return elements;
    }
}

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

/**
 * Flattens a Feed and an optional Article into one feed item. Where both are consulted, the
 * article's value is passed first and the entity's second.
 */
public class ArticleInfo implements FeedContent {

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
    private Set<String> tags;
    private LinkTarget sectionType;
    private String contentHtml;

    private String[] keywords;
    private Boolean premium;

    public ArticleInfo(Feed entity, Article article) {
        // Without an article every field comes from the entity alone; entity must not be null in
        // either path.
        if (article == null) {
            bindEntity(entity);
            return;
        }
        this.entity = entity;

        id = TextLayoutUtils.firstNonEmpty(article.G(), entity.K());
        headline = TextLayoutUtils.firstNonEmpty(article.R(), entity.W());
        timestamp = ObjectUtils.firstNonNull(article.m(), entity.n());

        // The three source fields come all from the article or all from the entity, never mixed.
        if (NewsUtils.bothNonEmpty(article.K(), article.U())) {
            sourceId = article.K();
            publisher = article.U();
            sourceUrl = article.V();
        } else {
            sourceId = entity.R();
            publisher = entity.ea();
            sourceUrl = entity.fa();
        }

        thumbnailUrl = TextLayoutUtils.firstNonEmpty(article.X(), entity.ia());
        imageUrl = TextLayoutUtils.firstNonEmpty(article.Y(), entity.ja());

        summary = TextLayoutUtils.firstNonEmpty(article.a(), entity.a());

        // A non-empty article description switches the whole block below to article-first values;
        // otherwise the entity alone supplies them, even where the article has a value.
        if (!TextUtils.isEmpty(article.h())) {

            description = article.h();
            title = ObjectUtils.firstNonNull(article.d(), entity.f());
            author = ObjectUtils.firstNonNull(article.f(), entity.h());
            body = ObjectUtils.firstNonNull(article.e(), entity.g());
            slug = ObjectUtils.firstNonNull(article.z(), entity.z());
            category = ObjectUtils.firstNonNull(article.o(), entity.p());
            subheading = ObjectUtils.firstNonNull(article.n(), entity.o());
            categoryName = ObjectUtils.firstNonNull(article.c(), entity.e());
            summary = ObjectUtils.firstNonNull(article.a(), entity.a());
            commentable = ObjectUtils.firstNonNull(article.q(), entity.r());
            mediaUrl = ObjectUtils.firstNonNull(article.g(), entity.i());
            caption = ObjectUtils.firstNonNull(article.y(), entity.y());
            videoId = ObjectUtils.firstNonNull(article.u(), entity.u());
            color = ObjectUtils.firstNonNull(article.x(), entity.x());
            shareUrl = ObjectUtils.firstNonNull(article.w(), entity.w());
            sourceName = ObjectUtils.firstNonNull(article.v(), entity.v());
            webUrl = ObjectUtils.firstNonNull(article.B(), entity.B());
            altText = ObjectUtils.firstNonNull(article.A(), entity.A());
            shortUrl = ObjectUtils.firstNonNull(article.C(), entity.C());
            featured = ObjectUtils.firstNonNull(article.p(), entity.q());
        } else {

            description = entity.j();
            title = entity.f();
            author = entity.h();
            body = entity.g();
            slug = entity.z();
            category = entity.p();
            subheading = entity.o();
            categoryName = entity.e();
            summary = entity.a();
            commentable = entity.r();
            mediaUrl = entity.i();
            caption = entity.y();
            videoId = entity.u();
            color = entity.x();
            shareUrl = entity.w();
            sourceName = entity.v();
            webUrl = entity.B();
            altText = entity.A();
            shortUrl = entity.C();
            featured = entity.q();
        }

        // These fields combine article and entity regardless of the description check above.
        sectionName = TextLayoutUtils.firstNonEmpty(article.j(), entity.k());
        sectionSlug = TextLayoutUtils.firstNonEmpty(article.k(), entity.l());
        storyType = TextLayoutUtils.firstNonEmpty(article.W(), entity.ha());
        bookmarked = ObjectUtils.firstNonNull(article.S(), entity.Y());
        // Tags are read as one comma-separated string, then turned into a set.
        tags = parseTags(TextLayoutUtils.firstNonEmpty(article.r(), entity.s()));
        sectionType = LinkTarget.fromValue(TextLayoutUtils.firstNonEmpty(article.ba(), entity.oa()));
        contentHtml = TextLayoutUtils.firstNonEmpty(article.D(), entity.F());
        // Keywords and premium come only from the entity, even when an article is given.
        keywords = TextUtils.split(ObjectUtils.firstNonNull(entity.U(), ""), ",");
        premium = ObjectUtils.firstNonNull(entity.ma(), false);
    }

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
     * Used when no article is present; it mirrors the entity-only branch of the two-argument
     * constructor and also sets the id, headline and source fields.
     */
    private void bindEntity(Feed entity) {
        this.entity = entity;

        id = entity.K();
        headline = entity.W();
        timestamp = entity.n();

        publisher = entity.ea();
        sourceUrl = entity.fa();
        sourceId = entity.R();

        thumbnailUrl = entity.ia();
        imageUrl = entity.ja();

        description = entity.j();
        title = entity.f();
        author = entity.h();
        body = entity.g();
        slug = entity.z();
        category = entity.p();
        subheading = entity.o();
        categoryName = entity.e();
        summary = entity.a();
        commentable = entity.r();
        mediaUrl = entity.i();
        caption = entity.y();
        videoId = entity.u();
        color = entity.x();
        shareUrl = entity.w();
        sourceName = entity.v();
        webUrl = entity.B();
        altText = entity.A();
        shortUrl = entity.C();
        featured = entity.q();

        sectionName = entity.k();
        sectionSlug = entity.l();
        storyType = entity.ha();
        bookmarked = entity.Y();
        tags = parseTags(entity.s());
        sectionType = LinkTarget.fromValue(entity.oa());
        contentHtml = entity.F();
        keywords = TextUtils.split(ObjectUtils.firstNonNull(entity.U(), ""), ",");
        premium = ObjectUtils.firstNonNull(entity.ma(), false);
    }

    /**
     * Returns null, not an empty set, for null or empty input. Duplicate tags collapse into one
     * entry, and their order is not kept.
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
     * Always returns a list, never null; each entity becomes an article-less ArticleInfo.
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

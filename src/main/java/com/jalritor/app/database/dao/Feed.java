package com.jalritor.app.database.dao;

import android.text.TextUtils;

import com.jalritor.app.utils.ObjectUtils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Row entity with boxed, nullable fields. Some fields are reached through accessors whose names
 * differ from the field names.
 */
public class Feed {
    /**
     * Shared instance built with the no-argument constructor, so all its fields start null.
     */
    public static final Feed INSTANCE = new Feed();

    /**
     * Orders feeds by where their name appears in a given list. Names not in the list all share
     * defaultPos.
     */
    public static class OrderComparator implements Comparator<Feed> {
        private final int defaultPos;

        private Map<String, Integer> itemPositionMap = new HashMap<>();

        /**
         * Example: list [a, b, c] with defaultPos 99 gives a=0, b=1, c=2, and any other name gets
         * 99, so unlisted feeds sort last. A defaultPos of 0 would tie unlisted feeds with the
         * first entry.
         */
        public OrderComparator(List<String> lst, int defaultPos2) {
            this.defaultPos = defaultPos2;
            if (!ObjectUtils.isEmpty(lst)) {
                for (int index = 0; index < lst.size(); index++) {
                    // If a name repeats in the list, put overwrites the earlier entry, so its last
                    // index wins.
                    this.itemPositionMap.put(lst.get(index), index);
                }
            }
        }

        @Override
        public int compare(Feed lhs, Feed rhs) {
            // With an empty list every feed gets defaultPos and all compare equal. A null name is
            // a valid HashMap key, so it is looked up like any other.
            return ObjectUtils.compare(ObjectUtils.defaultIfNull(this.itemPositionMap.get(lhs.getName()), Integer.valueOf(this.defaultPos)).intValue(), ObjectUtils.defaultIfNull(this.itemPositionMap.get(rhs.getName()), Integer.valueOf(this.defaultPos)).intValue());
        }
    }
    
    private String label;
    private Long lastUpdated;
    private String link;
    private Double score;
    private String name;
    private String url;
    private String shareUrl;
    private String source;
    private String iconUrl;
    private String sourceUrl;
    private String state;
    private String avatarUrl;
    private String description;
    private String sourceId;
    private String moreUrl;
    private String locale;

    private String timezone;
    private String summary;
    private String tag;
    private String header;
    private Boolean liked;
    private Boolean hot;
    private Boolean featured;
    private String banner;
    private String region;
    private Boolean enabled;
    private String color;
    private Boolean visible;
    private String badge;
    private String icon;
    private String cover;
    private String brief;
    private String tagline;
    private String thumbUrl;
    private String timeLabel;
    private String country;
    private String dateLabel;
    private Boolean sticky;
    private String footer;
    private String language;
    private String extra;
    private String caption;
    private Integer count;
    private Integer rank;
    private String editor;
    private String remark;
    private String note;
    private Long createdAt;
    private Integer sortOrder;
    private String title;
    private String author;
    private String fullTitle;
    private String keywords;
    private String fallbackUrl;
    private Long groupId;
    private String cardStyle;
    private String publishDate;
    private String hint;
    private String subtitle;
    private String cardType;
    private Boolean dismissible;
    private String dismissText;
    private String alias;
    private Boolean selected;
    private Boolean expanded;
    private Boolean pinned;
    private FeedInfo info;

    public Feed() {
    }

    /**
     * lastUpdated, selected, expanded, pinned and info are not parameters and stay null after
     * construction.
     */
    public Feed(Long groupId, String name, String title, String icon, String url, Integer sortOrder, Long createdAt, String iconUrl, String avatarUrl, String tag, String subtitle, String language, String region, String country, String timezone, Integer count, Boolean enabled, String description, Integer rank, String cover, Boolean visible, String state, String source, String sourceUrl, String sourceId, String headline, String editor, String color, String thumbUrl, String caption, String brief, String fullTitle, String tagline, Double score, String shareUrl, String moreUrl, String extra, String alias, Boolean featured, String category, String badge, String author, String link, String dateLabel, String timeLabel, String publishDate, String banner, String note, String remark, String footer, String hint, Boolean hot, String locale, String fallbackUrl, Boolean sticky, String summary, String keywords, String cardStyle, String cardType, Boolean dismissible, String dismissText, Boolean liked) {
        this.groupId = groupId;
        this.name = name;
        this.title = title;
        this.icon = icon;
        this.url = url;
        this.sortOrder = sortOrder;
        this.createdAt = createdAt;
        this.iconUrl = iconUrl;
        this.avatarUrl = avatarUrl;
        this.tag = tag;
        this.subtitle = subtitle;
        this.language = language;
        this.region = region;
        this.country = country;
        this.timezone = timezone;
        this.count = count;
        this.enabled = enabled;
        this.description = description;
        this.rank = rank;
        this.cover = cover;
        this.visible = visible;
        this.state = state;
        this.source = source;
        this.sourceUrl = sourceUrl;
        this.sourceId = sourceId;
        // The headline parameter is stored in the header field, the same field getHeadline and
        // setHeadline use.
        this.header = headline;
        this.editor = editor;
        this.color = color;
        this.thumbUrl = thumbUrl;
        this.caption = caption;
        this.brief = brief;
        this.fullTitle = fullTitle;
        this.tagline = tagline;
        this.score = score;
        this.shareUrl = shareUrl;
        this.moreUrl = moreUrl;
        this.extra = extra;
        this.alias = alias;
        this.featured = featured;
        // The category parameter is stored in the label field, the same field getCategory and
        // setCategory read and write.
        this.label = category;
        this.badge = badge;
        this.author = author;
        this.link = link;
        this.dateLabel = dateLabel;
        this.timeLabel = timeLabel;
        this.publishDate = publishDate;
        this.banner = banner;
        this.note = note;
        this.remark = remark;
        this.footer = footer;
        this.hint = hint;
        this.hot = hot;
        this.locale = locale;
        this.fallbackUrl = fallbackUrl;
        this.sticky = sticky;
        this.summary = summary;
        this.keywords = keywords;
        this.cardStyle = cardStyle;
        this.cardType = cardType;
        this.dismissible = dismissible;
        this.dismissText = dismissText;
        this.liked = liked;
    }

    /**
     * Writes the header field; there is no separate headline field.
     */
    public void setHeadline(String str) {
        this.header = str;
    }

    public String getBanner() {
        return this.banner;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return this.name;
    }

    public Long getGroupId() {
        return this.groupId;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Double getScore() {
        return this.score;
    }

    public String getSubtitle() {
        return this.subtitle;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return this.title;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getSourceId() {
        return this.sourceId;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getUrl() {
        return this.url;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public String getLanguage() {
        return this.language;
    }

    public Boolean getEnabled() {
        return this.enabled;
    }

    public Boolean getSticky() {
        return this.sticky;
    }

    public Boolean getVisible() {
        return this.visible;
    }

    public void setCreatedAt(Long createdAt) {
        this.createdAt = createdAt;
    }

    public String getRegion() {
        return this.region;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public String getCountry() {
        return this.country;
    }

    public void setSortOrder(Integer sortOrder) {
        this.sortOrder = sortOrder;
    }

    public Long getLastUpdated() {
        return this.lastUpdated;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getIcon() {
        return this.icon;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public String getSource() {
        return this.source;
    }

    public String getCaption() {
        return this.caption;
    }

    public String getSourceUrl() {
        return this.sourceUrl;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public String getIconUrl() {
        return this.iconUrl;
    }

    public String getBrief() {
        return this.brief;
    }

    public String getFallbackUrl() {
        return this.fallbackUrl;
    }

    public void setVisible(Boolean visible) {
        this.visible = visible;
    }

    public String getColor() {
        return this.color;
    }

    public String getBadge() {
        return this.badge;
    }

    public String getThumbUrl() {
        return this.thumbUrl;
    }

    public String getFooter() {
        return this.footer;
    }

    public Integer getSortOrder() {
        return this.sortOrder;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getState() {
        return this.state;
    }

    public String getAvatarUrl() {
        return this.avatarUrl;
    }

    public Boolean getLiked() {
        return this.liked;
    }

    public Long getCreatedAt() {
        return this.createdAt;
    }

    public String getTimezone() {
        return this.timezone;
    }

    public String getMoreUrl() {
        return this.moreUrl;
    }

    public String getSummary() {
        return this.summary;
    }

    public String getShareUrl() {
        return this.shareUrl;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public Boolean getFeatured() {
        return this.featured;
    }

    public void setTimeLabel(String timeLabel) {
        this.timeLabel = timeLabel;
    }

    public void setDateLabel(String dateLabel) {
        this.dateLabel = dateLabel;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setTagline(String tagline) {
        this.tagline = tagline;
    }

    public String getTimeLabel() {
        return this.timeLabel;
    }

    public String getDateLabel() {
        return this.dateLabel;
    }

    public String getAuthor() {
        return this.author;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public void setCardStyle(String cardStyle) {
        this.cardStyle = cardStyle;
    }

    public String getRemark() {
        return this.remark;
    }

    public String getEditor() {
        return this.editor;
    }

    public String getHeadline() {
        return this.header;
    }

    public String getCardStyle() {
        return this.cardStyle;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public Boolean getDismissible() {
        return this.dismissible;
    }

    public void setDismissText(String dismissText) {
        this.dismissText = dismissText;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public Integer getRank() {
        return this.rank;
    }

    public String getCover() {
        return this.cover;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getTag() {
        return this.tag;
    }

    public void setDismissible(Boolean dismissible) {
        this.dismissible = dismissible;
    }

    public String getExtra() {
        return this.extra;
    }

    public void setFullTitle(String fullTitle) {
        this.fullTitle = fullTitle;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    /**
     * Category and label are one field; setting one changes the other.
     */
    public void setCategory(String category) {
        this.label = category;
    }

    public String getCategory() {
        return this.label;
    }

    public void setFooter(String footer) {
        this.footer = footer;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public String getHint() {
        return this.hint;
    }

    public void setMoreUrl(String moreUrl) {
        this.moreUrl = moreUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public Boolean getHot() {
        return this.hot;
    }

    public void setPublishDate(String publishDate) {
        this.publishDate = publishDate;
    }

    public String getKeywords() {
        return this.keywords;
    }

    public String getLocale() {
        return this.locale;
    }

    public String getLink() {
        return this.link;
    }

    public String getPublishDate() {
        return this.publishDate;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setEditor(String editor) {
        this.editor = editor;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getTagline() {
        return this.tagline;
    }

    public String getNote() {
        return this.note;
    }

    public Boolean getPinned() {
        return this.pinned;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public FeedInfo getInfo() {
        return this.info;
    }

    public String getCardType() {
        return this.cardType;
    }

    public void setFallbackUrl(String fallbackUrl) {
        this.fallbackUrl = fallbackUrl;
    }

    public Boolean getSelected() {
        return this.selected;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public String getDismissText() {
        return this.dismissText;
    }

    public Integer getCount() {
        return this.count;
    }

    public void setRank(Integer rank) {
        this.rank = rank;
    }

    public String getDescription() {
        return this.description;
    }

    public void setScore(Double score) {
        this.score = score;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Boolean getExpanded() {
        return this.expanded;
    }

    public void setPinned(Boolean pinned) {
        this.pinned = pinned;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }

    public String getFullTitle() {
        return this.fullTitle;
    }

    public void setSticky(Boolean sticky) {
        this.sticky = sticky;
    }

    public void setBadge(String badge) {
        this.badge = badge;
    }

    public void setLiked(Boolean liked) {
        this.liked = liked;
    }

    public String getAlias() {
        return this.alias;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setFeatured(Boolean featured) {
        this.featured = featured;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setHot(Boolean hot) {
        this.hot = hot;
    }

    public void setLastUpdated(Long lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    public void setExpanded(Boolean expanded) {
        this.expanded = expanded;
    }

    public void setInfo(FeedInfo info) {
        this.info = info;
    }

    /**
     * True when the name is null or the empty string. A null item throws NullPointerException.
     */
    public static boolean isEmptyName(Feed item) {
        return TextUtils.isEmpty(item.name);
    }

    /**
     * Returns a new list holding the names in input order, keeping duplicates and null names. An
     * empty input gives an empty list.
     */
    public static List<String> extractNames(List<Feed> items) {
        List<String> result = new ArrayList<>();
        if (!ObjectUtils.isEmpty(items)) {
            for (Feed item : items) {
                result.add(item.getName());
            }
        }
        return result;
    }

    /**
     * Orders feeds by their count in the map, highest first. Ties go to the newer createdAt first.
     * Missing counts and a null createdAt are both taken as 0.
     */
    public static class CountComparator implements Comparator<Feed> {
        private Map<String, Long> itemCountMap;

        /**
         * The map is stored as given, not copied, so later changes to it affect comparisons. A
         * null map makes every compare call throw NullPointerException.
         */
        public CountComparator(Map<String, Long> feedCountMap) {
            this.itemCountMap = feedCountMap;
        }

        @Override
        public int compare(Feed lhs, Feed rhs) {
            long lhsCount = ObjectUtils.defaultIfNull(this.itemCountMap.get(lhs.getName()), 0L);
            long rhsCount = ObjectUtils.defaultIfNull(this.itemCountMap.get(rhs.getName()), 0L);
            long lhsCreated = ObjectUtils.defaultIfNull(lhs.getCreatedAt(), 0L);
            long rhsCreated = ObjectUtils.defaultIfNull(rhs.getCreatedAt(), 0L);
            // Explicit comparison instead of subtracting the counts, because a long difference
            // narrowed to an int can overflow and flip the sign.
            if (lhsCount != rhsCount) {
                return lhsCount > rhsCount ? -1 : 1;
            }
            // Arguments are swapped so the larger createdAt comes first. Example: counts a=5, b=5,
            // c=2 with createdAt a=10, b=20 gives b, a, c.
            return ObjectUtils.compare(rhsCreated, lhsCreated);
        }
    }
}

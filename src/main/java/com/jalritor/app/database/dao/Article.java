/*
 * Carries one content item as boxed, nullable fields and orders lists of items with two
 * comparators. ScoreComparator ranks by score alone. PriorityComparator ranks by rank first. On a
 * rank tie with rankingScheme 0, it splits on isEligible, which checks visited, read, lastSeen and
 * lastTrackedNewsId against the bounds given to its constructor, and only then falls back to
 * score. The comparators read these values through the getters, so an item's place depends on
 * which constructor built it and which setters ran after.
 */
package com.jalritor.app.database.dao;

import com.jalritor.app.utils.ObjectUtils;

import java.util.Comparator;

public class Article {
    /**
     * Orders by the two scores alone; rank, read state and every other field are ignored, so the
     * result depends on the scores and nothing else.
     */
    public static class ScoreComparator implements Comparator<Article> {
        @Override
        public int compare(Article lhs, Article rhs) {
            // getScore returns a boxed Integer that may be null. Passing it through defaultIfNull
            // with 0 before the int assignment keeps unboxing from throwing, so an unscored
            // article ranks as if its score were 0.
            int leftScore = ObjectUtils.defaultIfNull(lhs.getScore(), 0);
            int rightScore = ObjectUtils.defaultIfNull(rhs.getScore(), 0);
            return ObjectUtils.compare(leftScore, rightScore);
        }
    }

    /**
     * Three-level ordering: rank, then eligibility from isEligible (only when rankingScheme is 0),
     * then score. The bounds and scheme are fixed at construction, so one instance applies one
     * window to a whole sort.
     */
    public static class PriorityComparator implements Comparator<Article> {

        /**
         * Exclusive lower limit for lastTrackedNewsId in isEligible; lastSeen is not checked
         * against it.
         */
        private long lowerBound;
        
        /**
         * Exclusive upper limit shared by lastTrackedNewsId and lastSeen: a value equal to it
         * already makes an article ineligible.
         */
        private long upperBound;

        /**
         * Only the value 0 turns on the eligibility step in compare; any other value goes straight
         * from a rank tie to score.
         */
        private int rankingScheme;


        /**
         * Nothing here checks the bounds against each other. When upperBound minus lowerBound is 1
         * or less, no lastTrackedNewsId lies strictly between them, so only articles whose
         * lastTrackedNewsId is null can pass isEligible.
         */
        public PriorityComparator(final long lowerBound, final long upperBound, final int rankingScheme) {
            this.lowerBound = lowerBound;
            this.upperBound = upperBound;
            this.rankingScheme = rankingScheme;
        }
        
        @Override
        public int compare(Article lhs, Article rhs) {
            // Scores and ranks are defaulted to 0 up front so each path below compares plain ints;
            // an unranked article therefore ties with one whose rank is set to 0.
            int lhsScore = ObjectUtils.defaultIfNull(lhs.getScore(), 0);
            int rhsScore = ObjectUtils.defaultIfNull(rhs.getScore(), 0);
            int lhsPriority = ObjectUtils.defaultIfNull(lhs.getRank(), 0);
            int rhsPriority = ObjectUtils.defaultIfNull(rhs.getRank(), 0);
            // Rank decides alone whenever the two differ; eligibility and score are consulted only
            // on a rank tie.
            if (lhsPriority == rhsPriority) {
                if (this.rankingScheme == 0) {
                    boolean lhsEligibleForScoreComp = isEligible(lhs);
                    boolean rhsEligibleForScoreComp = isEligible(rhs);
                    // Eligibility matters only when it differs; when both pass or both fail,
                    // control drops to the score comparison. Otherwise the ineligible side goes
                    // first: an ineligible lhs returns -1 and an eligible lhs returns 1, whatever
                    // the scores. Example: both have rank 2, lhs has read false and rhs passes
                    // every check, so the result is -1 and lhs sorts ahead even if rhs has the
                    // higher score.
                    if (lhsEligibleForScoreComp != rhsEligibleForScoreComp) {
                        if (!lhsEligibleForScoreComp) {
                            return -1;
                        }
                        return 1;
                    }
                }
                // Score is the last tie-breaker, compared as (lhs, rhs).
                return ObjectUtils.compare(lhsScore, rhsScore);
            }
            // Ranks are passed as (rhs, lhs), the reverse of the score call above, so rank and
            // score sort in opposite directions: ranks 3 and 1 give the result that scores 1 and 3
            // would.
            return ObjectUtils.compare(rhsPriority, lhsPriority);
        }

        /**
         * An article passes only when every condition holds: visited is not true, read is true,
         * lastTrackedNewsId is null or lies strictly between lowerBound and upperBound, and
         * lastSeen is set and below upperBound. Through the defaultIfNull calls, a null visited
         * counts as not visited and a null read as unread.
         */
        private boolean isEligible(Article article1) {
            Long lastTrackedNewsId = article1.getLastTrackedNewsId();
            Long lastSeen = article1.getLastSeen();
            // Worked example with bounds 100 and 200: read true, visited false, lastTrackedNewsId
            // 150 and lastSeen 180 passes. The same article fails with lastTrackedNewsId 100 or
            // 200, or with lastSeen 200 or null. A null lastTrackedNewsId skips that range check.
            if (ObjectUtils.defaultIfNull(article1.getVisited(), Boolean.FALSE).booleanValue() || !ObjectUtils.defaultIfNull(article1.getRead(), Boolean.FALSE).booleanValue() || ((lastTrackedNewsId != null && (lastTrackedNewsId <= this.lowerBound || lastTrackedNewsId >= this.upperBound)) || lastSeen == null || lastSeen >= this.upperBound)) {
                return false;
            }
            return true;
        }
    }

    private Long pageId;
    /**
     * Read by both comparators; null is allowed and both rank it as 0.
     */
    private Integer score;
    private String category;
    /**
     * Must be true for isEligible to pass; null counts as unread there.
     */
    private Boolean read;
    /**
     * Must be non-null and below the upper bound for isEligible to pass.
     */
    private Long lastSeen;
    /**
     * A true value makes isEligible fail; null counts as false.
     */
    private Boolean visited;
    private Long publishedTime;
    /**
     * Range-checked by isEligible only when non-null.
     */
    private Long lastTrackedNewsId;
    private String source;
    private String cover;
    private Boolean approved;
    private String author;
    private String content;
    private String tag;
    private String city;
    private String region;
    private String channel;
    private String url;
    private String shareLink;
    private String language;
    private Integer position;
    private String imageUrl;
    private String shareMessage;
    private String buttonText;
    private String sourceId;
    private String actionUrl;
    private String extraData;
    private String title;
    private Integer viewCount;
    private Long timestamp;
    private String summary;
    private String type;
    private String subtitle;
    private String label;
    private String shareTitle;
    private String thumbnail;
    private Boolean dismissed;
    private String videoUrl;
    private String body;
    private String cardId;
    private String intro;
    private String detail;
    private String note;
    private String remark;
    private String extra;
    private Boolean selected;
    private Boolean favorite;
    private String location;
    private String keyword;
    private String subject;
    /**
     * Primary key of PriorityComparator; ScoreComparator ignores it.
     */
    private Integer rank;
    private Long expireTime;
    private Long updatedAt;
    private Integer weight;

    // Not stored in METADATA: MetadataDb fills these from the item's read record.
    private boolean hasPlaylist;
    private Long playlistCreatedAt;
    private Long playlistUpdatedAt;
    private Long playlistDeletedAt;

    /**
     * Leaves every boxed field null and hasPlaylist false, so each getter returns null until its
     * setter runs.
     */
    public Article() {
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTitle() {
        return this.title;
    }

    public Long getPageId() {
        return this.pageId;
    }

    public void setPageId(Long pageId) {
        this.pageId = pageId;
    }

    public String getSummary() {
        return this.summary;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Integer getScore() {
        return this.score;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public String getCategory() {
        return this.category;
    }

    public Boolean getRead() {
        return this.read;
    }

    public Long getLastSeen() {
        return this.lastSeen;
    }

    public Boolean getVisited() {
        return this.visited;
    }

    public Long getPublishedTime() {
        return this.publishedTime;
    }

    public Long getLastTrackedNewsId() {
        return this.lastTrackedNewsId;
    }

    public String getSource() {
        return this.source;
    }

    public String getCover() {
        return this.cover;
    }

    public Boolean getApproved() {
        return this.approved;
    }

    public String getAuthor() {
        return this.author;
    }

    public String getContent() {
        return this.content;
    }

    public String getTag() {
        return this.tag;
    }

    public String getCity() {
        return this.city;
    }

    public String getRegion() {
        return this.region;
    }

    public String getChannel() {
        return this.channel;
    }

    public String getUrl() {
        return this.url;
    }

    public String getShareLink() {
        return this.shareLink;
    }

    public Integer getViewCount() {
        return this.viewCount;
    }

    public void setViewCount(Integer viewCount) {
        this.viewCount = viewCount;
    }

    public String getLanguage() {
        return this.language;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public String getShareMessage() {
        return this.shareMessage;
    }

    public String getButtonText() {
        return this.buttonText;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public void setActionUrl(String actionUrl) {
        this.actionUrl = actionUrl;
    }

    public void setExtraData(String extraData) {
        this.extraData = extraData;
    }

    public Integer getPosition() {
        return this.position;
    }

    public Long getTimestamp() {
        return this.timestamp;
    }

    public String getActionUrl() {
        return this.actionUrl;
    }

    public String getExtraData() {
        return this.extraData;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public Boolean getDismissed() {
        return this.dismissed;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public Boolean getSelected() {
        return this.selected;
    }

    public String getBody() {
        return this.body;
    }

    public String getSubject() {
        return this.subject;
    }

    public String getThumbnail() {
        return this.thumbnail;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getIntro() {
        return this.intro;
    }

    public String getDetail() {
        return this.detail;
    }

    public String getNote() {
        return this.note;
    }

    public String getExtra() {
        return this.extra;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public Integer getWeight() {
        return this.weight;
    }

    public Long getExpireTime() {
        return this.expireTime;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setShareLink(String shareLink) {
        this.shareLink = shareLink;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }

    public String getType() {
        return this.type;
    }

    /**
     * Setting true makes the article fail isEligible in PriorityComparator.
     */
    public void setVisited(Boolean visited) {
        this.visited = visited;
    }

    public void setShareMessage(String shareMessage) {
        this.shareMessage = shareMessage;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Integer getRank() {
        return this.rank;
    }

    public String getRemark() {
        return this.remark;
    }

    public String getSourceId() {
        return this.sourceId;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public Boolean getFavorite() {
        return this.favorite;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getLocation() {
        return this.location;
    }

    public String getKeyword() {
        return this.keyword;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getCardId() {
        return this.cardId;
    }

    public String getVideoUrl() {
        return this.videoUrl;
    }

    public String getLabel() {
        return this.label;
    }

    public void setFavorite(Boolean favorite) {
        this.favorite = favorite;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setApproved(Boolean approved) {
        this.approved = approved;
    }

    public void setLastTrackedNewsId(Long lastTrackedNewsId) {
        this.lastTrackedNewsId = lastTrackedNewsId;
    }

    public void setRank(Integer rank) {
        this.rank = rank;
    }

    public void setDismissed(Boolean dismissed) {
        this.dismissed = dismissed;
    }

    public String getShareTitle() {
        return this.shareTitle;
    }

    public void setExpireTime(Long expireTime) {
        this.expireTime = expireTime;
    }

    public String getSubtitle() {
        return this.subtitle;
    }

    public void setPublishedTime(Long publishedTime) {
        this.publishedTime = publishedTime;
    }

    public void setUpdatedAt(Long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public Long getUpdatedAt() {
        return this.updatedAt;
    }

    public void setWeight(Integer weight) {
        this.weight = weight;
    }

    /**
     * Neither constructor sets read, so until this runs isEligible treats the article as unread
     * and fails it.
     */
    public void setRead(Boolean read) {
        this.read = read;
    }

    /**
     * Needed before an article built by either constructor can pass isEligible, since neither
     * constructor sets lastSeen and a null lastSeen fails.
     */
    public void setLastSeen(Long lastSeen) {
        this.lastSeen = lastSeen;
    }

    /**
     * Fills most stored fields but not read, lastSeen, publishedTime, lastTrackedNewsId or any
     * playlist field; those stay null and hasPlaylist stays false. Arguments match by position
     * only, and many neighbours are Strings, so a swapped pair compiles and runs silently.
     */
    public Article(Long pageId, String title, Integer position, String url, Integer score, Integer viewCount, Boolean visited, String author, String source, Boolean selected, String summary, String cover, Long timestamp, String content, String tag, String category, String region, String channel, String type, String imageUrl, String subtitle, String label, String extraData, String actionUrl, String shareTitle, String shareLink, Boolean dismissed, String shareMessage, String buttonText, String videoUrl, String body, String cardId, String thumbnail, String subject, String detail, String intro, String note, String remark, String sourceId, Boolean favorite, String city, Boolean approved, String location, String language, String keyword, Integer rank, Long expireTime, Long updatedAt, Integer weight, String extra) {
        this.pageId = pageId;
        this.title = title;
        this.position = position;
        this.url = url;
        this.score = score;
        this.viewCount = viewCount;
        this.visited = visited;
        this.author = author;
        this.source = source;
        this.selected = selected;
        this.summary = summary;
        this.cover = cover;
        this.timestamp = timestamp;
        this.content = content;
        this.tag = tag;
        this.category = category;
        this.region = region;
        this.channel = channel;
        this.type = type;
        this.imageUrl = imageUrl;
        this.subtitle = subtitle;
        this.label = label;
        this.extraData = extraData;
        this.actionUrl = actionUrl;
        this.shareTitle = shareTitle;
        this.shareLink = shareLink;
        this.dismissed = dismissed;
        this.shareMessage = shareMessage;
        this.buttonText = buttonText;
        this.videoUrl = videoUrl;
        this.body = body;
        this.cardId = cardId;
        this.thumbnail = thumbnail;
        this.subject = subject;
        this.detail = detail;
        this.intro = intro;
        this.note = note;
        this.remark = remark;
        this.sourceId = sourceId;
        this.favorite = favorite;
        this.city = city;
        this.approved = approved;
        this.location = location;
        this.language = language;
        this.keyword = keyword;
        this.rank = rank;
        this.expireTime = expireTime;
        this.updatedAt = updatedAt;
        this.weight = weight;
        this.extra = extra;
    }

    /**
     * Takes no pageId and starts at title, so its argument order differs from the long
     * constructor. pageId is set to null and every unlisted field stays null. Score and rank are
     * set here, which covers the comparators apart from the eligibility fields.
     */
    public Article(String title, Integer position, String url, Integer score, Integer viewCount, Boolean visited, String author, String source, Boolean selected, String keyword, Integer rank) {
        this.pageId = null;
        this.title = title;
        this.position = position;
        this.url = url;
        this.score = score;
        this.viewCount = viewCount;
        this.visited = visited;
        this.author = author;
        this.source = source;
        this.selected = selected;
        this.keyword = keyword;
        this.rank = rank;
    }

    /**
     * Primitive, so it reads false rather than null when never set, unlike the boxed playlist
     * timestamps.
     */
    public boolean getHasPlaylist() {
        return hasPlaylist;
    }

    public void setHasPlaylist(boolean hasPlaylist) {
        this.hasPlaylist = hasPlaylist;
    }

    public Long getPlaylistCreatedAt() {
        return playlistCreatedAt;
    }

    public void setPlaylistCreatedAt(Long playlistCreatedAt) {
        this.playlistCreatedAt = playlistCreatedAt;
    }

    public Long getPlaylistUpdatedAt() {
        return playlistUpdatedAt;
    }

    public void setPlaylistUpdatedAt(Long playlistUpdatedAt) {
        this.playlistUpdatedAt = playlistUpdatedAt;
    }

    /**
     * Set and read independently of hasPlaylist; nothing here keeps the flag and the three
     * timestamps consistent.
     */
    public Long getPlaylistDeletedAt() {
        return playlistDeletedAt;
    }

    public void setPlaylistDeletedAt(Long playlistDeletedAt) {
        this.playlistDeletedAt = playlistDeletedAt;
    }

}

/*
 * Holds one poll question row and exposes each column through two sets of accessors. The first set
 * uses news-style names such as getTitle and getPlayUrl, and the second uses single-letter names
 * such as h() and f(String). Both sets read and write the same fields, so a value stored through
 * one set is seen through the other. For example, setTitle and f(String) both store questionId,
 * and getTitle and h() both return it. Only id has no named accessor.
 */
package com.jalritor.app.database.dao;

import android.text.TextUtils;

/**
 * Poll question, stored in QUESTION: one row per question id. The title is the question id and
 * the summary the question text. The user's answer and the result are attached after loading and
 * are not stored in this table.
 */
public class NewsVideo {

    // Returned when no question is found; its title is null, so isTitleEmpty is true for it.
    public static final NewsVideo DEFAULT = new NewsVideo();

    // A null question and a question with a null or empty id both count as empty.
    public static boolean isTitleEmpty(NewsVideo newsVideo) {
        return newsVideo == null || TextUtils.isEmpty(newsVideo.getTitle());
    }

    /**
     * The row key, reached only through c() and b(Long); there is no getId or setId.
     */
    private Long id;
    private String questionId;
    private String question;
    private String image;
    private String tagYes;
    private String labelYes;
    private String tagNo;
    private String labelNo;
    private String tenant;
    private String header;
    private Long time;
    private Long expiryTime;
    private Boolean shareShowTitle;

    /**
     * Neither constructor sets these two fields, so a row built from stored columns has null
     * source and stats until setSource and setStats are called.
     */
    private Source source;
    private VideoStats stats;

    public NewsVideo() {
    }

    /**
     * Sets every column field in declaration order, but leaves source and stats null.
     */
    public NewsVideo(Long id, String questionId, String question, String image, String tagYes, String labelYes, String tagNo, String labelNo, String tenant, String header, Long time, Long expiryTime, Boolean shareShowTitle) {
        this.id = id;
        this.questionId = questionId;
        this.question = question;
        this.image = image;
        this.tagYes = tagYes;
        this.labelYes = labelYes;
        this.tagNo = tagNo;
        this.labelNo = labelNo;
        this.tenant = tenant;
        this.header = header;
        this.time = time;
        this.expiryTime = expiryTime;
        this.shareShowTitle = shareShowTitle;
    }

    /**
     * The title is the question id, so isTitleEmpty is really testing questionId.
     */
    public String getTitle() {
        return questionId;
    }

    public String getSummary() {
        return question;
    }

    // The accessors below follow the mapping NewsItem fills a poll in with.
    public void setTitle(String questionId) {
        this.questionId = questionId;
    }

    public void setSummary(String question) {
        this.question = question;
    }

    public String getVideoUrl() {
        return image;
    }

    public void setVideoUrl(String image) {
        this.image = image;
    }

    /**
     * The header has no named getter; it is read back only through b().
     */
    public void setSourceName(String header) {
        this.header = header;
    }

    public Long getCreatedAt() {
        return time;
    }

    public void setCreatedAt(Long time) {
        this.time = time;
    }

    /**
     * Returns the tenant column, not a date; n() returns the same value.
     */
    public String getPublishDate() {
        return tenant;
    }

    public void setPublishDate(String tenant) {
        this.tenant = tenant;
    }

    /**
     * Returns labelYes. Likewise, getTags returns labelNo, getCoverUrl returns tagYes and
     * getCategory returns tagNo, each paired with a matching setter.
     */
    public String getPlayUrl() {
        return labelYes;
    }

    public void setPlayUrl(String labelYes) {
        this.labelYes = labelYes;
    }

    public String getTags() {
        return labelNo;
    }

    public void setTags(String labelNo) {
        this.labelNo = labelNo;
    }

    public String getCoverUrl() {
        return tagYes;
    }

    public void setCoverUrl(String tagYes) {
        this.tagYes = tagYes;
    }

    public String getCategory() {
        return tagNo;
    }

    public void setCategory(String tagNo) {
        this.tagNo = tagNo;
    }

    /**
     * getUpdatedAt and a() both return expiryTime, and setUpdatedAt and a(Long) both set it.
     */
    public Long getUpdatedAt() {
        return expiryTime;
    }

    public void setUpdatedAt(Long expiryTime) {
        this.expiryTime = expiryTime;
    }

    /**
     * Returns shareShowTitle, the same value as j().
     */
    public Boolean getPublished() {
        return shareShowTitle;
    }

    public void setPublished(Boolean shareShowTitle) {
        this.shareShowTitle = shareShowTitle;
    }

    public Source getSource() {
        return source;
    }

    public void setSource(Source source) {
        this.source = source;
    }

    public VideoStats getStats() {
        return stats;
    }

    public void setStats(VideoStats stats) {
        this.stats = stats;
    }

    /**
     * The a, b and c overloads pick a field by argument type. a(Long) sets expiryTime, a(String)
     * sets header and a(Boolean) sets shareShowTitle. Because of this, a call such as a(null) is
     * ambiguous and does not compile.
     */
    public Long a() {
        return expiryTime;
    }

    public void a(Long expiryTime) {
        this.expiryTime = expiryTime;
    }

    public void a(String header) {
        this.header = header;
    }

    public void a(Boolean shareShowTitle) {
        this.shareShowTitle = shareShowTitle;
    }

    public String b() {
        return header;
    }

    /**
     * b(Long) sets the row id while b(String) sets image, so the argument type alone decides which
     * column changes.
     */
    public void b(Long id) {
        this.id = id;
    }

    public void b(String image) {
        this.image = image;
    }

    public Long c() {
        return id;
    }

    public void c(Long time) {
        this.time = time;
    }

    public void c(String labelNo) {
        this.labelNo = labelNo;
    }

    public String d() {
        return image;
    }

    public void d(String labelYes) {
        this.labelYes = labelYes;
    }

    public String e() {
        return labelNo;
    }

    public void e(String question) {
        this.question = question;
    }

    public String f() {
        return labelYes;
    }

    /**
     * f(String) stores the same field as setTitle, so it also changes what isTitleEmpty sees.
     */
    public void f(String questionId) {
        this.questionId = questionId;
    }

    public String g() {
        return question;
    }

    public void g(String tagNo) {
        this.tagNo = tagNo;
    }

    public String h() {
        return questionId;
    }

    public void h(String tagYes) {
        this.tagYes = tagYes;
    }

    public void i(String tenant) {
        this.tenant = tenant;
    }

    public Boolean j() {
        return shareShowTitle;
    }

    public String l() {
        return tagNo;
    }

    public String m() {
        return tagYes;
    }

    public String n() {
        return tenant;
    }

    public Long o() {
        return time;
    }

}

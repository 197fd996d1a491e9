/*
 * Plain data holder for one topic row: ten stored fields with matching getters and setters, plus
 * score, which is not stored. Nothing is validated, and the boxed id and rank can stay null.
 */
package com.jalritor.app.database.dao;

/**
 * Trending or user preference topic, stored in TRENDING_TOPIC. The title is the topic's tag.
 */
public class Article2 {

    /**
     * Boxed, so it is null until it is set or passed to the full constructor.
     */
    private Long id;
    private String title;
    private String summary;
    private String author;
    private String url;
    private Integer rank;
    private String cover;
    private String content;
    private String tag;
    private String source;

    // Position in the list being shown; not stored.
    private int score;

    /**
     * Leaves every reference field null and score at zero.
     */
    public Article2() {
    }

    /**
     * Takes every stored field in declaration order. Score is not a parameter, so it stays zero
     * until setScore is called.
     */
    public Article2(Long id, String title, String summary, String author, String url, Integer rank, String cover, String content, String tag, String source) {
        this.id = id;
        this.title = title;
        this.summary = summary;
        this.author = author;
        this.url = url;
        this.rank = rank;
        this.cover = cover;
        this.content = content;
        this.tag = tag;
        this.source = source;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Boxed Integer, so it is null when no rank was given. Unboxing it to int without a check
     * throws NullPointerException.
     */
    public Integer getRank() {
        return rank;
    }

    public void setRank(Integer rank) {
        this.rank = rank;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * Source is stored next to tag and title, but nothing in this class links it to them.
     */
    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

}

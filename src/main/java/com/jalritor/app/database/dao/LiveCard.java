/*
 * Holds one live card row for LiveCardDao, which DaoSession registers for this class. It is a
 * plain mutable bean with twelve boxed or String fields, one constructor that sets all of them by
 * position, and a getter and setter for each field. None of these checks its input, so null,
 * negative or reversed values pass through unchanged.
 */
package com.jalritor.app.database.dao;

@SuppressWarnings({"unused", "WeakerAccess"})
public class LiveCard {

    // The Integer fields sortIndex, width, height, startDay and endDay may be null, so arithmetic
    // or comparison on their getters must test for null first to avoid a NullPointerException on
    // unboxing.
    private Long cardId;
    private String name;
    private String link;
    private String summary;
    private String caption;
    private String badge;
    private String label;
    private Integer sortIndex;
    private Integer width;
    private Integer height;
    private Integer startDay;
    private Integer endDay;

    public LiveCard() {
    }

    // The parameter order is cardId, then six Strings, then five Integers; swapping two neighbours
    // of the same type, such as width and height, still compiles.
    public LiveCard(Long cardId, String name, String link, String summary, String caption, String badge, String label, Integer sortIndex, Integer width, Integer height, Integer startDay, Integer endDay) {
        this.cardId = cardId;
        this.name = name;
        this.link = link;
        this.summary = summary;
        this.caption = caption;
        this.badge = badge;
        this.label = label;
        this.sortIndex = sortIndex;
        this.width = width;
        this.height = height;
        this.startDay = startDay;
        this.endDay = endDay;
    }

    public Long getCardId() {
        return cardId;
    }

    public void setCardId(Long cardId) {
        this.cardId = cardId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public String getBadge() {
        return badge;
    }

    public void setBadge(String badge) {
        this.badge = badge;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public Integer getSortIndex() {
        return sortIndex;
    }

    public void setSortIndex(Integer sortIndex) {
        this.sortIndex = sortIndex;
    }

    public Integer getWidth() {
        return width;
    }

    public void setWidth(Integer width) {
        this.width = width;
    }

    public Integer getHeight() {
        return height;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    // Nothing ties startDay to endDay, so a row with startDay greater than endDay is stored as
    // given.
    public Integer getStartDay() {
        return startDay;
    }

    public void setStartDay(Integer startDay) {
        this.startDay = startDay;
    }

    public Integer getEndDay() {
        return endDay;
    }

    public void setEndDay(Integer endDay) {
        this.endDay = endDay;
    }

}

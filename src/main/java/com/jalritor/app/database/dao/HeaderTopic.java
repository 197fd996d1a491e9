/*
 * Holds one header topic row for HeaderTopicDao, which DaoSession registers for this class. It is
 * a plain bean with a Long topicId, seven Strings and an Integer position, all of which may be
 * null.
 */
package com.jalritor.app.database.dao;

@SuppressWarnings({"WeakerAccess", "unused"})
public class HeaderTopic {

    private Long topicId;
    private String name;
    private String title;
    private String slug;
    private Integer position;
    private String color;
    private String iconUrl;
    private String description;
    private String language;

    public HeaderTopic() {
    }

    // Sets all nine fields by position; with seven String parameters, a swapped pair such as name
    // and title still compiles.
    public HeaderTopic(Long topicId, String name, String title, String slug, Integer position, String color, String iconUrl, String description, String language) {
        this.topicId = topicId;
        this.name = name;
        this.title = title;
        this.slug = slug;
        this.position = position;
        this.color = color;
        this.iconUrl = iconUrl;
        this.description = description;
        this.language = language;
    }

    public Long getTopicId() {
        return topicId;
    }

    public void setTopicId(Long topicId) {
        this.topicId = topicId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    // position is boxed and may be null, so sorting topics by getPosition() or any other unboxing
    // throws NullPointerException when a row has none.
    public Integer getPosition() {
        return position;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

}

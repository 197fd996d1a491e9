/*
 * Holds one row for FeedIdDao, which DaoSession registers for this class: a Long feedId with a
 * name, a title and a url, all of which may be null.
 */
package com.jalritor.app.database.dao;

@SuppressWarnings({"unused", "WeakerAccess"})
public class FeedId {

    private Long feedId;
    private String name;
    private String title;
    private String url;

    public FeedId() {
    }

    // The arguments are positional, and name, title and url are all Strings, so a swapped pair
    // compiles and is stored as given.
    public FeedId(Long feedId, String name, String title, String url) {
        this.feedId = feedId;
        this.name = name;
        this.title = title;
        this.url = url;
    }

    public Long getFeedId() {
        return feedId;
    }

    public void setFeedId(Long feedId) {
        this.feedId = feedId;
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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}

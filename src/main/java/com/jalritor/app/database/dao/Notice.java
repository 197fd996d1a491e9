/*
 * Carries one NOTIFICATION_RECEIVED row between NotificationReceivedDao and the rest of the app as
 * a plain bean. Rows read from the table use the full constructor. The four-argument constructor
 * builds a new notice and leaves id, time, acknowledged and pinned null. The DAO then binds those
 * as NULL, and SQLite assigns the id on insert.
 */
package com.jalritor.app.database.dao;

import android.text.TextUtils;

/**
 * Received push notification, stored in NOTIFICATION_RECEIVED. The title is the push id, the body
 * the notification tag, the url the notification id, pinned the visible flag and level the shown
 * count.
 */
public class Notice {

    // Returned when no notification is stored; its title is null, so isTitleEmpty is true for it.
    public static final Notice DEFAULT = new Notice();

    // A null notice and a notice with a null or empty title both count as empty.
    public static boolean isTitleEmpty(Notice notice) {
        return notice == null || TextUtils.isEmpty(notice.getTitle());
    }

    private Long id;
    private String title;
    private Long time;
    /**
     * The DAO stores true and false as 1 and 0; null stays NULL.
     */
    private Boolean acknowledged;
    private String body;
    private String url;
    private Boolean pinned;
    private Integer level;

    public Notice() {
    }

    public Notice(Long id, String title, Long time, Boolean acknowledged, String body, String url, Boolean pinned, Integer level) {
        this.id = id;
        this.title = title;
        this.time = time;
        this.acknowledged = acknowledged;
        this.body = body;
        this.url = url;
        this.pinned = pinned;
        this.level = level;
    }

    /**
     * title must be set to a non-null value before insert, because the DAO binds it without a
     * check into the NOT NULL UNIQUE PUSH_ID column.
     */
    public Notice(String title, String body, String url, Integer level) {
        this.title = title;
        this.body = body;
        this.url = url;
        this.level = level;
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

    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public Boolean getAcknowledged() {
        return acknowledged;
    }

    public void setAcknowledged(Boolean acknowledged) {
        this.acknowledged = acknowledged;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Boolean getPinned() {
        return pinned;
    }

    public void setPinned(Boolean pinned) {
        this.pinned = pinned;
    }

    public Integer getLevel() {
        return level;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

}

/*
 * Holds one opinion feed item, made of author, comment, title, summary, source, tag, creation time
 * and an approval flag, plus a videoId key that links to a Profile. attach stores the DaoSession
 * and its VideoOpinionDao. getVideo then loads the Profile through that session on first use, and
 * again whenever videoId no longer matches the cached key. setVideo sets the profile, key and
 * cache together. The session fields are transient, so a deserialized object must be attached
 * again before its video can be resolved.
 */
package com.jalritor.app.database.dao;

import android.text.TextUtils;
import app.feed.model.item.FeedContent;

public class VideoOpinion implements FeedContent {

    private String author;
    private String comment;
    private String title;
    private String summary;
    private String source;
    private Long rowId;
    private String tag;
    private Long createdTime;
    private Boolean approved;
    private String videoId;

    private transient String cachedVideoId;
    private transient DaoSession daoSession;
    private transient VideoOpinionDao myDao;

    private Profile video;

    public VideoOpinion() {
    }

    public void attach(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the entity; after that, any getVideo call that needs a load
        // throws.
        myDao = daoSession != null ? daoSession.getVideoOpinionDao() : null;
    }

    public String getSummary() {
        return summary;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return this.title;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public Long getRowId() {
        return rowId;
    }

    public String getComment() {
        return comment;
    }

    /**
     * To-one relationship, resolved on first access and again whenever the key changes.
     */
    public Profile getVideo() {
        String __key = this.videoId;
        // The check compares references, so setting videoId to a new String instance forces a
        // reload even when its text is unchanged; a null cache also forces a load.
        if (cachedVideoId == null || cachedVideoId != __key) {
            checkAttached();

            Profile videoNew = daoSession.getVideoAuthorsDao().load(__key);
            // The profile and its key are written under one lock, so a concurrent setVideo cannot
            // leave them mismatched.
            synchronized (this) {
                video = videoNew;
                cachedVideoId = __key;
            }
        }
        return video;
    }

    public String getAuthor() {
        return this.author;
    }

    /**
     * approved is not a parameter here, so it stays null.
     */
    public VideoOpinion(String author, String comment, String title, String summary, String source, Long rowId, String tag, Long createdTime, String videoId) {
        this.author = author;
        this.comment = comment;
        this.title = title;
        this.summary = summary;
        this.source = source;
        this.rowId = rowId;
        this.tag = tag;
        this.createdTime = createdTime;
        this.videoId = videoId;
    }

    public static boolean isAuthorEmpty(VideoOpinion opinion) {
        // TextUtils.isEmpty treats both null and the empty string as empty.
        return TextUtils.isEmpty(opinion.author);
    }


    public void setSummary(String summary) {
        this.summary = summary;
    }

    public Boolean getApproved() {
        return approved;
    }

    public String getTag() {
        return tag;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getSource() {
        return source;
    }

    public Long getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(Long createdTime) {
        this.createdTime = createdTime;
    }

    public void setRowId(Long rowId) {
        this.rowId = rowId;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setVideo(Profile video) {
        synchronized (this) {
            this.video = video;
            // The Profile's name serves as the key, and recording it as cached keeps getVideo from
            // reloading.
            videoId = video == null ? null : video.getName();
            cachedVideoId = videoId;
        }
    }

    public void setApproved(Boolean approved) {
        this.approved = approved;
    }

    /**
     * A shared, unattached instance: it has no cached key, so calling getVideo on it throws
     * DaoException.
     */
    public static final VideoOpinion INSTANCE = new VideoOpinion();

    private void checkAttached() {
        if (myDao == null) {
            throw new org.greenrobot.greendao.DaoException("Entity is detached from DAO context");
        }
    }
}

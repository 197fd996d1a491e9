/*
 * Holds one READ row as a plain bean that ReadDao fills and reads. getDescription and getType
 * return the same type field. The field names do not follow the columns: ReadDao stores createdAt
 * in SESSION_ID, pinned in SYNCED, updatedAt in SYNC_TIME and deletedAt in FEED_TIME.
 */
package com.jalritor.app.database.dao;

import android.text.TextUtils;

/**
 * Read mark of a news, custom card or video opinion, stored in READ. The name is the item's hash
 * id, createdAt the read time, pinned the synced flag, updatedAt the sync time and deletedAt the
 * feed time.
 */
public class Playlist {

    // Returned when no read record is found; its name is null, so isNameEmpty is true for it.
    public static final Playlist DEFAULT = new Playlist();

    // A null record and a record with a null or empty name both count as empty.
    public static boolean isNameEmpty(Playlist playlist) {
        return playlist == null || TextUtils.isEmpty(playlist.getName());
    }

    private Long id;
    /**
     * Must be non-null before insert or update, because ReadDao binds it unchecked into the NOT
     * NULL HASH_ID column.
     */
    private String name;
    /**
     * Combined with name, this forms the row's unique pair, so the same name may be stored once
     * for each type.
     */
    private String type;
    private Long createdAt;
    /**
     * Stored as 1 or 0; null stays NULL.
     */
    private Boolean pinned;
    private Long updatedAt;
    /**
     * Holds the FEED_TIME column despite its name.
     */
    private Long deletedAt;

    public Playlist() {
    }

    public Playlist(Long id, String name, String type, Long createdAt, Boolean pinned, Long updatedAt, Long deletedAt) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.createdAt = createdAt;
        this.pinned = pinned;
        this.updatedAt = updatedAt;
        this.deletedAt = deletedAt;
    }

    // The item type: NEWS, CUSTOM_CARD or VIDEO_OPINION.
    public String getDescription() {
        return type;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Long createdAt) {
        this.createdAt = createdAt;
    }

    public Boolean getPinned() {
        return pinned;
    }

    public void setPinned(Boolean pinned) {
        this.pinned = pinned;
    }

    public Long getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(Long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public Long getDeletedAt() {
        return deletedAt;
    }

    public void setDeletedAt(Long deletedAt) {
        this.deletedAt = deletedAt;
    }

}

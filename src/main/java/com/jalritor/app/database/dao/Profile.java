/*
 * Holds one video opinion author as a plain bean with no separate row id; the name field serves as
 * the key. The one-argument constructor creates an author that carries only that key and leaves
 * every other field null. The full constructor sets every field at once.
 */
package com.jalritor.app.database.dao;

/**
 * Video opinion author, stored in VIDEO_AUTHORS. The name is the author id and the key; verified
 * is the following flag, createdAt the sync time and active the sync-required flag.
 */
public class Profile {

    /**
     * The only identifying field, so two Profile objects for the same author carry the same name.
     */
    private String name;
    private String nickname;
    private String description;
    private String image;
    private Boolean verified;
    private Long createdAt;
    private Boolean active;

    public Profile() {
    }

    public Profile(String name, String nickname, String description, String image, Boolean verified, Long createdAt, Boolean active) {
        this.name = name;
        this.nickname = nickname;
        this.description = description;
        this.image = image;
        this.verified = verified;
        this.createdAt = createdAt;
        this.active = active;
    }

    /**
     * Leaves nickname, description, image, verified, createdAt and active all null.
     */
    public Profile(String name) {
        this.name = name;
    }

    /**
     * Returns the same nickname field as getNickname.
     */
    public String getAuthorName() {
        return nickname;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public Boolean getVerified() {
        return verified;
    }

    public void setVerified(Boolean verified) {
        this.verified = verified;
    }

    public Long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Long createdAt) {
        this.createdAt = createdAt;
    }

    public Boolean getActive() {
        return active;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

}

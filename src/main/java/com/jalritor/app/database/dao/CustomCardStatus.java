/*
 * Holds one status row for a custom card, with a cached file name, a deleted flag and a cached
 * version beside a row id. DaoSession registers CustomCardStatusDao for this class.
 */
package com.jalritor.app.database.dao;

/**
 * Row handled by CustomCardStatusDao. Every field is boxed and may be null, so a caller must check
 * deleted and cachedVersion before unboxing them.
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class CustomCardStatus {

    private Long id;
    private String cardId;
    private String cachedFileName;
    private Boolean deleted;
    private Integer cachedVersion;

    public CustomCardStatus() { }

    public CustomCardStatus(Long id, String cardId, String cachedFileName, Boolean deleted, Integer cachedVersion) {
        this.id = id;
        this.cardId = cardId;
        this.cachedFileName = cachedFileName;
        this.deleted = deleted;
        this.cachedVersion = cachedVersion;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    // cardId is a String here while CustomCard.cardId is a Long, so comparing the two needs a
    // conversion, e.g. String.valueOf(card.getCardId()); a null Long there gives the text "null".
    public String getCardId() { return cardId; }

    public void setCardId(String cardId) { this.cardId = cardId; }

    public String getCachedFileName() { return cachedFileName; }

    public void setCachedFileName(String cachedFileName) { this.cachedFileName = cachedFileName; }

    public Boolean getDeleted() {
        return deleted;
    }

    public void setDeleted(Boolean deleted) {
        this.deleted = deleted;
    }

    public Integer getCachedVersion() {
        return cachedVersion;
    }

    public void setCachedVersion(Integer cachedVersion) {
        this.cachedVersion = cachedVersion;
    }

}

package com.jalritor.app.database.dao;

/**
 * Row handled by CustomCardStatusDao. Every field is boxed and may be null, so a caller must check
 * seen and viewCount before unboxing them.
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class CustomCardStatus {

    private Long cardId;
    private String status;
    private String message;
    private Boolean seen;
    private Integer viewCount;

    public CustomCardStatus() { }

    // Sets all five fields in declaration order.
    public CustomCardStatus(Long cardId, String status, String message, Boolean seen, Integer viewCount) {
        this.cardId = cardId;
        this.status = status;
        this.message = message;
        this.seen = seen;
        this.viewCount = viewCount;
    }

    public Long getCardId() {
        return cardId;
    }

    public void setCardId(Long cardId) {
        this.cardId = cardId;
    }

    public String getStatus() { return status; }

    public void setStatus(String status) { this.status = status; }

    public String getMessage() { return message; }

    public void setMessage(String message) { this.message = message; }

    public Boolean getSeen() {
        return seen;
    }

    public void setSeen(Boolean seen) {
        this.seen = seen;
    }

    public Integer getViewCount() {
        return viewCount;
    }

    public void setViewCount(Integer viewCount) {
        this.viewCount = viewCount;
    }

}

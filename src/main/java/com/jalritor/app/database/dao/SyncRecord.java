/*
 * Plain mutable holder for five boxed values, built either empty or all at once and then changed
 * through getter and setter pairs with no checks, so any field may be null.
 */
package com.jalritor.app.database.dao;

public class SyncRecord {

    /**
     * Boxed types let null stand for an unset value rather than zero or false.
     */
    private Long id;
    private String label;
    private Boolean enabled;
    private Long timestamp;
    private Boolean pending;

    /**
     * Leaves every field null until the setters are called.
     */
    public SyncRecord() {
    }

    public SyncRecord(Long id, String label, Boolean enabled, Long timestamp, Boolean pending) {
        this.id = id;
        this.label = label;
        this.enabled = enabled;
        this.timestamp = timestamp;
        this.pending = pending;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public Boolean getPending() {
        return pending;
    }

    public void setPending(Boolean pending) {
        this.pending = pending;
    }

}

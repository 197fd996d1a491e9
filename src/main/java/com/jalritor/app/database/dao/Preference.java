/*
 * Holds one stored preference: a key with its String value, an enabled flag, a timestamp, a synced
 * flag and its own id. All are boxed and null until set, and nothing here relates them.
 */
package com.jalritor.app.database.dao;

public class Preference {

    private Long prefId;
    private String value;
    private Boolean enabled;
    private String key;
    private Long timestamp;
    private Boolean synced;

    public Long getPrefId() {
        return this.prefId;
    }

    public String getValue() {
        return this.value;
    }

    public String getKey() {
        return this.key;
    }

    public Boolean getEnabled() {
        return this.enabled;
    }

    public Boolean getSynced() {
        return this.synced;
    }

    public Long getTimestamp() {
        return this.timestamp;
    }

    public Preference() {
    }

    /**
     * Argument order is prefId, value, enabled, key: value comes before key, so swapping the two
     * String arguments compiles and silently stores each in the other's field.
     */
    public Preference(Long prefId, String value, Boolean enabled, String key, Long timestamp, Boolean synced) {
        this.prefId = prefId;
        this.value = value;
        this.enabled = enabled;
        this.key = key;
        this.timestamp = timestamp;
        this.synced = synced;
    }

    public void setPrefId(Long prefId) {
        this.prefId = prefId;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public void setSynced(Boolean synced) {
        this.synced = synced;
    }

}

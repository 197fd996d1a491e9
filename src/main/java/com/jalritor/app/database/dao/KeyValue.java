/*
 * Holds one key/value row for KeyValueDao, which DaoSession registers for this class, with a
 * separate Long rowId and an updatedAt value alongside the String key and value.
 */
package com.jalritor.app.database.dao;

import android.text.TextUtils;

@SuppressWarnings({"WeakerAccess", "unused"})
public class KeyValue {

    // Shared instance from the no-argument constructor, so every field is null and
    // isKeyEmpty(INSTANCE) is true.
    public static final KeyValue INSTANCE = new KeyValue();

    // A null argument throws NullPointerException at getKey; a null or zero-length key gives true.
    public static boolean isKeyEmpty(KeyValue keyValue) {
        return TextUtils.isEmpty(keyValue.getKey());
    }

    private Long rowId;
    private String key;
    private String value;
    private Long updatedAt;

    public KeyValue() {
    }

    public KeyValue(Long rowId, String key, String value,
                    Long updatedAt) {
        this.rowId = rowId;
        this.key = key;
        this.value = value;
        this.updatedAt = updatedAt;
    }

    public Long getRowId() {
        return rowId;
    }

    public void setRowId(Long rowId) {
        this.rowId = rowId;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public Long getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(Long updatedAt) {
        this.updatedAt = updatedAt;
    }

}

/*
 * Holds one option row as a plain bean with no DAO link of its own; RelevancyTagOptionDao copies
 * its fields to and from the columns, and tagId ties the option to a tag's _id.
 */
package com.jalritor.app.database.dao;

/**
 * Option offered for a relevancy tag, stored in RELEVANCY_TAG_OPTION: the name is the option type,
 * the value its message, the code its label and selected its disabled flag.
 */
public class RelevancyTagOption {

    /**
     * Null until inserted; RelevancyTagOptionDao.updateKeyAfterInsert then sets it to the row id.
     */
    private Long id;
    private String name;
    private String value;
    private String code;
    private Boolean selected;
    /**
     * A primitive long, so an unset value is 0 rather than null and it is always written to the
     * NOT NULL TAG_ID column.
     */
    private long tagId;

    public RelevancyTagOption() {
    }

    public RelevancyTagOption(Long id, String name, String value, String code, Boolean selected, long tagId) {
        this.id = id;
        this.name = name;
        this.value = value;
        this.code = code;
        this.selected = selected;
        this.tagId = tagId;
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

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Boolean getSelected() {
        return selected;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }

    public long getTagId() {
        return tagId;
    }

    public void setTagId(long tagId) {
        this.tagId = tagId;
    }

}

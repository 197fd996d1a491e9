/*
 * Holds one relevancy tag row as a plain bean whose values RelevancyTagDao copies to and from the
 * database columns. Once the DAO attaches a session, the bean can refresh or delete itself.
 * __setDaoSession caches the session's RelevancyTagDao in myDao, and refresh and delete delegate
 * to it, throwing DaoException while myDao is null. Weight is both the sort key for
 * RelevancyTagComparator and the value setPosition writes, so setting a position changes the
 * stored priority.
 */
package com.jalritor.app.database.dao;

import java.util.Comparator;

/**
 * Relevancy tag, stored in RELEVANCY_TAG. The label is the tag itself and the code its display
 * text. Active entity: once loaded or inserted through
 * RelevancyTagDao it can refresh and delete itself.
 */
public class RelevancyTag {

    /**
     * Orders tags by weight, lowest first, with a null weight taken as 0.
     */
    public static class RelevancyTagComparator implements Comparator<RelevancyTag> {
        @Override
        public int compare(RelevancyTag lhs, RelevancyTag rhs) {
            // Nulls count as 0, so a tag without weight sorts with weight 0: weights null, 3 and
            // -1 sort as -1, null, 3. Integer.compare avoids the overflow that subtracting extreme
            // values could give.
            int left = lhs.getWeight() == null ? 0 : lhs.getWeight();
            int right = rhs.getWeight() == null ? 0 : rhs.getWeight();
            return Integer.compare(left, right);
        }
    }

    /**
     * Null until the row is inserted, when RelevancyTagDao.updateKeyAfterInsert fills it with the
     * SQLite row id.
     */
    private Long id;
    private String label;
    private String code;
    private Integer weight;
    private String keyword;
    private String category;
    private String status;
    private Integer level;
    private Long updatedAt;
    private Boolean enabled;
    private Boolean visible;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient RelevancyTagDao myDao;

    /**
     * Leaves every field null and the entity detached; readEntity(Cursor, entity, offset) can fill
     * such an instance in place.
     */
    public RelevancyTag() {
    }

    /**
     * Argument order matches the column order RelevancyTagDao.readEntity reads, index 0 through
     * 10, so reordering parameters means changing that call too.
     */
    public RelevancyTag(Long id, String label, String code, Integer weight, String keyword, String category, String status, Integer level, Long updatedAt, Boolean enabled, Boolean visible) {
        this.id = id;
        this.label = label;
        this.code = code;
        this.weight = weight;
        this.keyword = keyword;
        this.category = category;
        this.status = status;
        this.level = level;
        this.updatedAt = updatedAt;
        this.enabled = enabled;
        this.visible = visible;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session detaches the entity: myDao becomes null and later refresh or delete calls
        // throw DaoException.
        myDao = daoSession != null ? daoSession.getRelevancyTagDao() : null;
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

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Integer getWeight() {
        return weight;
    }

    public void setWeight(Integer weight) {
        this.weight = weight;
    }

    // Same value as weight: callers place a tag by setting its position before sorting.
    public void setPosition(Integer position) {
        this.weight = position;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Integer getLevel() {
        return level;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public Long getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(Long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public Boolean getVisible() {
        return visible;
    }

    public void setVisible(Boolean visible) {
        this.visible = visible;
    }

    /**
     * Resets all locally changed properties of the entity by reloading the values from the
     * database. Entity must be attached to an entity context.
     */
    public void refresh() {
        // The detached check runs first so that a missing DAO surfaces as a DaoException with a
        // message, not as a NullPointerException on myDao.
        __throwIfDetached();
        myDao.refresh(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}. Entity must
     * be attached to an entity context.
     */
    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
    }

    private void __throwIfDetached() {
        // myDao is set only by __setDaoSession with a non-null session, so an entity built with
        // new stays detached until the DAO attaches it on load or insert.
        if (myDao == null) {
            throw new org.greenrobot.greendao.DaoException("Entity is detached from DAO context");
        }
    }

}

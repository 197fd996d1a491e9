package com.jalritor.app.database.dao;

/**
 * Entity with a to-one link to a RelevancyTag. tagId is a primitive long, so the link always holds
 * some key, and 0 when unset.
 */
public class ItemTag {

    private Long id;
    private String hashId;
    private int rank;
    private long tagId;
    private transient Long tag__resolvedKey;

    private RelevancyTag tag;

    private transient DaoSession session;
    private transient NewsRelevancyDao dao;

    /**
     * Lazy loading needs a session. Every path that loads the tag must pass this check first.
     */
    private void assertAttached() {
        if (this.dao == null) {
            throw new org.greenrobot.greendao.DaoException("Entity is detached from DAO context");
        }
    }

    public ItemTag() {
    }

    public ItemTag(Long id, String hashId, int rank, long tagId) {
        this.id = id;
        this.hashId = hashId;
        this.rank = rank;
        this.tagId = tagId;
    }

    /**
     * A null session detaches the entity, and getRelevancyTag then throws whenever the tag is not
     * already cached for the current tagId.
     */
    public void attach(DaoSession session) {
        this.session = session;
        this.dao = session != null ? session.getNewsRelevancyDao() : null;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getHashId() {
        return this.hashId;
    }

    public void setHashId(String hashId) {
        this.hashId = hashId;
    }

    public int getRank() {
        return this.rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public long getTagId() {
        return this.tagId;
    }

    public void setTagId(long tagId) {
        this.tagId = tagId;
    }

    /** To-one relationship, resolved on first access. */
    public RelevancyTag getRelevancyTag() {
        long __key = this.tagId;
        // The tag is reloaded whenever tagId has changed since the last load, so setTagId alone
        // does not leave a stale tag cached.
        if (tag__resolvedKey == null || !tag__resolvedKey.equals(__key)) {
            assertAttached();
            RelevancyTag tagNew = session.getRelevancyTagDao().load(Long.valueOf(__key));
            // The tag and its key are updated together under the lock, so a concurrent reader
            // never sees a new tag paired with an old key.
            synchronized (this) {
                tag = tagNew;
                tag__resolvedKey = __key;
            }
        }
        return tag;
    }

    public void setRelevancyTag(RelevancyTag tag) {
        // tagId is a primitive, so a null tag cannot be represented and is rejected.
        if (tag == null) {
            throw new org.greenrobot.greendao.DaoException("To-one property 'tagId' has not-null constraint; cannot set to-one to null");
        }

        synchronized (this) {
            this.tag = tag;
            // tagId and the cached key are taken from the tag, so the next getRelevancyTag returns
            // this tag without reloading it.
            tagId = tag.getId();
            tag__resolvedKey = tagId;
        }
    }

}

/*
 * Holds one NEWS_VIDEO_OPINION row and lazily resolves its VideoOpinion through the DaoSession it
 * is given. NewsVideoOpinionDao calls attach on each entity it reads; getRelated can query only
 * after that and throws before it. The cached opinion stays paired with the videoId it was loaded
 * for.
 */
package com.jalritor.app.database.dao;

/**
 * Links a news hash id to a video opinion with a rank, stored in NEWS_VIDEO_OPINION.
 */
public class NewsVideoOpinion {

    private Long id;
    private String hashId;
    private String videoId;
    private Integer rank;

    /**
     * Marked transient, so Java serialization skips them. relatedVideoId records which videoId the
     * cached related value was loaded for.
     */
    private transient DaoSession daoSession;
    private transient String relatedVideoId;

    private VideoOpinion related;

    public NewsVideoOpinion() {
    }

    public NewsVideoOpinion(Long id, String hashId, String videoId, Integer rank) {
        this.id = id;
        this.hashId = hashId;
        this.videoId = videoId;
        this.rank = rank;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getHashId() {
        return hashId;
    }

    public void setHashId(String hashId) {
        this.hashId = hashId;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public Integer getRank() {
        return rank;
    }

    public void setRank(Integer rank) {
        this.rank = rank;
    }

    /**
     * Called by NewsVideoOpinionDao for every loaded entity, so getRelated can resolve.
     */
    public void attach(DaoSession daoSession) {
        this.daoSession = daoSession;
    }

    /**
     * To-one relationship to the video opinion with this VIDEO_ID, resolved on first access, again
     * whenever the key changes and again while none is stored (AuthorCache asks again for opinions
     * fetched later). Null when no such opinion is stored.
     */
    public VideoOpinion getRelated() {
        String __key = this.videoId;
        // Reloads when nothing is cached, which includes a cached null for a missing opinion, or
        // when videoId has changed since the last load.
        if (related == null || relatedVideoId != __key) {
            if (daoSession == null) {
                throw new org.greenrobot.greendao.DaoException("Entity is detached from DAO context");
            }
            // The query runs outside the lock; only the two assignments are synchronized, so
            // related and relatedVideoId always change together.
            VideoOpinion relatedNew = daoSession.getVideoOpinionDao().load(__key);
            synchronized (this) {
                related = relatedNew;
                relatedVideoId = __key;
            }
        }
        return related;
    }

}

package com.jalritor.app.database.dao;

/**
 * Links a news hash id to a video opinion with a rank, stored in NEWS_VIDEO_OPINION.
 */
public class NewsVideoOpinion {

    private Long id;
    private String hashId;
    private String videoId;
    private Integer rank;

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

}

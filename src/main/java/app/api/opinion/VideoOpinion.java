/*
 * Gson fills one video opinion with its video, author and follow fields as public members.
 * toEntity copies nine of these into the database VideoOpinion entity, and toEntities converts a
 * list while keeping only entities that pass the entity's isAuthorEmpty check. Equality and hash
 * code both use only the video id, with null treated as an empty string, so instances can serve as
 * hash set elements or map keys per video.
 */
package app.api.opinion;

import com.jalritor.app.utils.ObjectUtils;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class VideoOpinion {
    @SerializedName("hash_id")
    public String hashId;
    @SerializedName("opinion_id")
    public String opinionId;
    @SerializedName("video_id")
    public String videoId;
    @SerializedName("title")
    public String title;
    @SerializedName("thumbnail_image")
    public String thumbnailImage;
    @SerializedName("uploaded_time")
    public Long uploadedTime;
    @SerializedName("url")
    public String url;
    @SerializedName("is_user_video")
    public Boolean isUserVideo;
    @SerializedName("total_views")
    public Long totalViews;
    @SerializedName("rank")
    public Integer rank;
    @SerializedName("share_url")
    public String shareUrl;
    @SerializedName("author_id")
    public String authorId;
    @SerializedName("author_name")
    public String authorName;
    @SerializedName("author_description")
    public String authorDescription;
    @SerializedName("author_image")
    public String authorImage;
    @SerializedName("is_following")
    public Boolean isFollowing;

    /**
     * The entity's setter names differ from the source fields: url goes to comment, video id to
     * author, opinion id to summary, share URL to tag, thumbnail to title, title to source,
     * uploaded time to row id, total views to created time, and author id to video id. Code
     * reading the entity must follow this mapping. Hash id, rank, author name, description, image,
     * isUserVideo and isFollowing are not copied.
     */
    public com.jalritor.app.database.dao.VideoOpinion toEntity() {
        com.jalritor.app.database.dao.VideoOpinion opinion = new com.jalritor.app.database.dao.VideoOpinion();
        opinion.setComment(getUrl());
        opinion.setAuthor(getVideoId());
        opinion.setSummary(getOpinionId());
        opinion.setTag(getShareUrl());
        opinion.setTitle(getThumbnailImage());
        opinion.setSource(getTitle());
        opinion.setRowId(getUploadedTime());
        opinion.setCreatedTime(getTotalViews());
        opinion.setVideoId(getAuthorId());
        return opinion;
    }

    public String getAuthorDescription() {
        return this.authorDescription;
    }

    public String getAuthorId() {
        return this.authorId;
    }

    public String getAuthorImage() {
        return this.authorImage;
    }

    public String getAuthorName() {
        return this.authorName;
    }

    // Opinions are equal when their video ids match
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || VideoOpinion.class != obj.getClass()) {
            return false;
        }
        // A null video id on either side compares as an empty string, so two opinions that both
        // lack an id are equal.
        return ((String) ObjectUtils.defaultIfNull(getVideoId(), ""))
                .equals(ObjectUtils.defaultIfNull(((VideoOpinion) obj).getVideoId(), ""));
    }

    public String getHashId() {
        return this.hashId;
    }

    public String getOpinionId() {
        return this.opinionId;
    }

    public String getShareUrl() {
        return this.shareUrl;
    }

    @Override
    public int hashCode() {
        // This hashes the same defaulted id that equals compares, so equal objects always get
        // equal hash codes.
        return ((String) ObjectUtils.defaultIfNull(getVideoId(), "")).hashCode();
    }

    public String getThumbnailImage() {
        return this.thumbnailImage;
    }

    public String getTitle() {
        return this.title;
    }

    public Long getTotalViews() {
        return this.totalViews;
    }

    public Long getUploadedTime() {
        return this.uploadedTime;
    }

    public String getUrl() {
        return this.url;
    }

    public String getVideoId() {
        return this.videoId;
    }

    public static List<com.jalritor.app.database.dao.VideoOpinion> toEntities(List<VideoOpinion> opinions) {
        List<com.jalritor.app.database.dao.VideoOpinion> opinionEntities = new ArrayList<>();
        // When ObjectUtils.isEmpty reports the input empty, the result is still a new list, never
        // null.
        if (!ObjectUtils.isEmpty(opinions)) {
            for (VideoOpinion opinion : opinions) {
                com.jalritor.app.database.dao.VideoOpinion opinionEntity = opinion.toEntity();
                // The entity's author holds the video id that toEntity set, so this test filters
                // on the video id.
                if (!com.jalritor.app.database.dao.VideoOpinion.isAuthorEmpty(opinionEntity)) {
                    opinionEntities.add(opinionEntity);
                }
            }
        }
        return opinionEntities;
    }
}

/*
 * Pairs a video id and rank read by Gson with a hash id set in code. hashId has no SerializedName,
 * so Gson uses the key hashId for it.
 */
package app.api.opinion;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class VideoRank {
    @SerializedName("rank")
    public Integer rank;
    @SerializedName("video_id")
    public String videoId;
    public String hashId;

    public String getHashId() {
        return this.hashId;
    }

    public Integer getRank() {
        return this.rank;
    }

    public String getVideoId() {
        return this.videoId;
    }

    public static List<String> extractVideoIds(List<VideoRank> videoRanks) {
        List<String> names = new ArrayList<>();
        for (VideoRank videoRank : videoRanks) {
            names.add(videoRank.getVideoId());
        }
        return names;
    }

    /**
     * Mutates and returns this same instance, so withHashIdForAll changes its input objects, and
     * its returned list holds the same references in the same order.
     */
    public VideoRank withHashId(String hashId) {
        this.hashId = hashId;
        return this;
    }

    public static List<VideoRank> withHashIdForAll(String hashId, List<VideoRank> videoRanks) {
        List<VideoRank> updated = new ArrayList<>();
        for (VideoRank videoRank : videoRanks) {
            updated.add(videoRank.withHashId(hashId));
        }
        return updated;
    }

    /**
     * Returns null when the opinion has no hash id. Otherwise it copies the hash id and video id
     * and sets rank to -1 instead of the opinion's own rank.
     */
    public static VideoRank fromVideoOpinion(VideoOpinion opinion) {
        if (opinion.getHashId() == null) {
            return null;
        }

        VideoRank videoRank = new VideoRank();
        videoRank.hashId = opinion.getHashId();
        videoRank.videoId = opinion.getVideoId();
        videoRank.rank = -1;

        return videoRank;
    }
}

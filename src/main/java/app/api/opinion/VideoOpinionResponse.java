/*
 * Gson fills one page of video opinions with the page number, total pages, total videos and the
 * list under video_opinions. totalVideos has no getter, but like every field here it is public.
 */
package app.api.opinion;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VideoOpinionResponse {
    @SerializedName("page")
    public Integer page;
    @SerializedName("total_pages")
    public Integer totalPages;
    @SerializedName("total_videos")
    public Integer totalVideos;
    @SerializedName("video_opinions")
    public List<VideoOpinion> videoOpinions = null;

    public Integer getPage() {
        return this.page;
    }

    public Integer getTotalPages() {
        return this.totalPages;
    }

    public List<VideoOpinion> getVideoOpinions() {
        return this.videoOpinions;
    }
}

/*
 * Feed entry of type VIDEO_OPINION wrapping the VideoOpinion passed at construction and read back
 * through getVideo.
 */
package app.feed.model.item;

import com.jalritor.app.database.dao.VideoOpinion;

public class VideoOpinionItem extends FeedItem {
    private VideoOpinion video;

    public VideoOpinionItem(VideoOpinion video) {
        super(ItemType.VIDEO_OPINION);
        this.video = video;
    }

    public VideoOpinion getVideo() {
        return video;
    }
}

/*
 * Holds a VideoOpinion with its position, a tag string and a pinned flag, all set once in the
 * constructor and read back through getters.
 */
package app.feed.model;

import com.jalritor.app.database.dao.VideoOpinion;

public class TaggedSlot {
    /**
     * Static and public, so one value is shared by every TaggedSlot and can be changed from
     * anywhere; these counters are separate from CardSlot's.
     */
    public static int nextId = 0;
    public static int version = 1;
    VideoOpinion video;
    boolean pinned;
    int position;
    String tag;

    public TaggedSlot( int position, VideoOpinion video, String tag, boolean pinned) {
        this.position = position;
        this.video = video;
        this.tag = tag;
        this.pinned = pinned;
    }

    public String getTag() {
        return tag;
    }

    public VideoOpinion getVideo() {
        return video;
    }

    public int getPosition() {
        return position;
    }

    public boolean isPinned() {
        return pinned;
    }
}

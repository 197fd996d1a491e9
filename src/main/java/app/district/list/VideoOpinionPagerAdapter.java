/*
 * Pages through tagged slots. Slots whose position equals nextId become video pages, and all
 * others become static image pages. Live views are tracked by pager position in two maps, and the
 * current primary position decides which page is active. The mute flag is only applied when a
 * page's state is pushed, through setItemActive or updateCurrentState. pauseAll releases every
 * video player, while resumeAll reactivates only the current page.
 */
package app.district.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.jalritor.app.database.dao.VideoOpinion;
import com.jalritor.app.ui.customView.videoOpinion.VideoActionsListener;
import com.jalritor.app.ui.customView.videoOpinion.VideoImagePresenter;
import com.jalritor.app.ui.customView.videoOpinion.VideoImageView;
import com.jalritor.app.ui.customView.videoOpinion.VideoOpinionView;
import com.jalritor.app.ui.customView.videoOpinion.NewsVideoOpinionsPresenter;

import app.callbacks.ResultCallback;
import app.feed.model.TaggedSlot;

import java.util.HashMap;
import java.util.List;

public class VideoOpinionPagerAdapter extends PagerAdapter {
    List<TaggedSlot> opinions;
    private Context context;
    private VideoActionsListener actionsListener;
    private ResultCallback eventsListener;
    /**
     * -1 means no page has become primary yet.
     */
    private int currentPosition = -1;
    /**
     * Both maps are keyed by pager position and filled in instantiateItem. destroyItem removes
     * only the video entries.
     */
    private HashMap<Integer, VideoOpinionView> videoViews = new HashMap<>();
    private HashMap<Integer, VideoImageView> staticViews = new HashMap<>();
    private boolean muted;
    private String source;

    public VideoOpinionPagerAdapter(Context context, VideoActionsListener actionsListener,
                                    ResultCallback eventsListener, String source) {
        this.muted =  false;
        this.context = context;
        this.actionsListener = actionsListener;
        this.eventsListener = eventsListener;
        this.source = source;
    }

    @Override
    public int getCount() {
        return (opinions != null) ? opinions.size() : 0;
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        // Moving from page 2 to page 3 deactivates 2, then activates 3. Repeat calls for the same
        // position do nothing.
        if (currentPosition != position) {
            if (currentPosition != -1) {
                setItemActive(currentPosition, false);
            }
            currentPosition = position;
            setItemActive(position, true);
        }
    }


    public void playVideoAt(int position) {
        VideoOpinionView videoView = videoViews.get(position);
        // This does nothing if the page at that position has not been instantiated.
        if (videoView != null) {
            videoView.playVideo();
        }
    }

    public boolean isMuted() {
        return muted;
    }

    public void pauseAll() {
        // Every instantiated video player is released, not just the current one. currentPosition
        // is kept so resumeAll can reactivate the right page.
        for (VideoOpinionView view : videoViews.values()) {
            view.releasePlayer();
        }
    }
    public void resumeAll() {
        if (currentPosition != -1) {
            setItemActive(currentPosition, true);
        }
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        TaggedSlot taggedValue = opinions.get(position);
        if (taggedValue.getPosition() == TaggedSlot.nextId) {
            VideoOpinionView videoView = new VideoOpinionView(context);
            videoView.setVideoActionsListener(actionsListener);
            videoView.setVideoEventsListener(eventsListener);
            videoView.bindVideo(taggedValue.getVideo(), source, taggedValue.isPinned());
            videoViews.put(position, videoView);
            container.addView(videoView);
            return videoView;
        } else {
            VideoImageView imageView = new VideoImageView(context);
            // Progress is hidden on an image page only when the first slot's position equals
            // version and the list holds at most one slot.
            if (opinions.get(0).getPosition() == TaggedSlot.version
                    && opinions.size() <= 1) {
                VideoImagePresenter viewModel = (VideoImagePresenter)imageView.getViewModel();
                viewModel.progressHidden = true;
            }
            imageView.setVideoActionsListener(actionsListener);
            imageView.setVideoEventsListener(eventsListener);
            imageView.loadImage(taggedValue, taggedValue.isPinned());
            container.addView(imageView);
            staticViews.put(position, imageView);
            return imageView;
        }
    }

    /**
     * This returns null for image slots. The position must be a valid index.
     */
    public VideoOpinion getVideoAt(int position) {
        TaggedSlot taggedSlot = opinions.get(position);
        if (taggedSlot.getPosition() == TaggedSlot.nextId) {
            return taggedSlot.getVideo();
        }
        return null;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);

        // The page type is inferred from which map holds the position, and the object is cast to
        // match.
        if (videoViews.get(position) != null) {
            VideoOpinionView view = (VideoOpinionView)object;
            view.releasePlayer();
            videoViews.remove(position);
        } else if (staticViews.get(position) != null) {
            VideoImageView view = (VideoImageView) object;
            view.initBinding();
        }
    }

    protected void setItemActive(int position, boolean active) {
        VideoOpinionView view = videoViews.get(position);
        if (view != null) {
            // Video pages always get refresh set to true here.
            view.updateVideoState(active, muted, true);
        }
        VideoImageView imageView = staticViews.get(position);
        if (imageView != null) {
            imageView.setPlaybackState(active, muted);
        }
    }
    /**
     * This only stores the flag; views pick it up on their next state update.
     */
    public void setMuted(boolean muted) {
        this.muted = muted;
    }
    public void setOpinions(List<TaggedSlot> opinions) {
        // The caller's list is kept by reference, not copied.
        this.opinions = opinions;
        notifyDataSetChanged();
    }
    /**
     * wait is passed where setItemActive passes the active flag. Only video pages receive the
     * refresh argument.
     */
    public void  updateCurrentState(boolean wait, boolean refresh) {
        if (currentPosition < 0) {
            return;
        }
        VideoOpinionView view = videoViews.get(currentPosition);
        if (view != null) {
            view.updateVideoState(wait, muted, refresh);
        } else {
            VideoImageView imageView = staticViews.get(currentPosition);
            if (imageView != null) {
                imageView.setPlaybackState(wait, muted);
            }
        }
    }

    public void setPagerListener(NewsVideoOpinionsPresenter.PagerListener pagerListener) {
        // Every instantiated video page's view model is asked to refresh its mute state.
        for (VideoOpinionView view : videoViews.values()) {
            view.getViewModel().refreshMute();
        }
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}

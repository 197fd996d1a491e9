/*
 * Card that plays a single video opinion, with VideoOpinionViewModel holding the item and mute
 * state and calling back through VideoOpinionCallbacks. Inflation creates the binding once and
 * then rebinds content on every call: title, relative time, author, the player's text and cover,
 * and the stored mute state. Visibility and pause and resume hooks drive the player view, and the
 * callbacks swap the volume icon, animate it and open a share chooser.
 */
package com.jalritor.app.ui.customView.cards;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jalritor.app.R;
import com.jalritor.app.database.dao.Profile;
import com.jalritor.app.database.dao.VideoOpinion;
import com.jalritor.app.ui.activities.BaseVideoActivity;
import com.jalritor.app.ui.customView.SettingItemPresenter;
import com.jalritor.app.ui.customView.videoOpinion.NewsVideoOpinionsPresenter;
import com.jalritor.app.utils.ColorUtils;
import com.jalritor.app.utils.DateUtils;
import com.jalritor.app.utils.ObjectUtils;
import com.jalritor.app.utils.Sharer;

import app.databinding2.VideoItemBinding3;
import app.feed.model.Language;
import app.feed.model.item.FeedItem;
import app.feed.model.item.VideoOpinionItem;

public class VideoOpinionCard extends BaseCard<VideoItemBinding3, VideoOpinionViewModel>
        implements VideoOpinionCallbacks {

    /**
     * Kept separately for starting the share chooser.
     */
    BaseVideoActivity activity2;
    /**
     * Guards inflateBinding so the layout is inflated at most once per card.
     */
    private boolean inflated = false;

    public VideoOpinionCard(FeedItem item, BaseVideoActivity activity) {
        super(activity);
        // The cast requires a VideoOpinionItem; the view model already exists from the BaseCard
        // constructor.
        viewModel.item = ((VideoOpinionItem) item).getVideo();

        activity2 = activity;


    }

    private void bindContent() {
        // Progress is reset first because the same binding is rebound on each inflate call.
        binding.playerView.resetProgress();
        VideoOpinion item = viewModel.getItem();
        Profile video = item.getVideo();
        binding.titleView.setText(item.getSource());
        // A null row id is passed as 0, and the time text is always formatted in English.
        binding.timeView.setText(DateUtils.formatTimeAgo(ObjectUtils.defaultIfNull(item.getRowId(), 0L), Language.ENGLISH));
        // With no video profile the author view is left as it was.
        if (video != null) {
            binding.authorView.setAuthor(video, null, 0);
        }


        ((SettingItemPresenter) binding.playerView.getViewModel()).title = item.getComment();
        ((SettingItemPresenter) binding.playerView.getViewModel()).subtitle = item.getTitle();
        ((SettingItemPresenter) binding.playerView.getViewModel()).disabled = true;
        // Shows the cover instead of starting playback, then syncs the mute icon from the stored
        // preference.
        binding.playerView.showCover();
        viewModel.refreshMuteState();
    }


    @Override
    public void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);

        // Only the selected player reacts: becoming visible calls setPlaying(false), which sets up
        // the surface, and becoming hidden calls setPlaying(true), which pauses.
        if (binding.playerView.getViewModel().isSelected()) {
            setPlaying(!visible);
        }
    }

    @Override
    public void setPlaying(boolean playing) {
        if (binding.playerView == null) {
            return;
        }

        // true pauses playback and false sets up the surface, matching how onVisibilityChanged,
        // onPause3 and onResume2 call it.
        if (playing) {
            binding.playerView.pausePlayback();
        } else {
            binding.playerView.setupSurface(false);

        }
    }

    @Override
    public void onResume2() {
        super.onResume2();

        if (binding.playerView == null) {
            return;
        }

        // Notifies the player's view model with false before setting up the surface again.
        binding.playerView.getViewModel().onStateChanged(false);
        setPlaying(false);
    }

    @Override
    public void onPause3() {
        super.onPause3();

        if (binding.playerView == null) {
            return;
        }

        // Notifies the player's view model with true, then pauses playback.
        binding.playerView.getViewModel().onStateChanged(true);
        setPlaying(true);
    }

    @Override
    public void release() {
    }


    @Override
    protected VideoOpinionViewModel createViewModel(BaseVideoActivity activity) {
        return new VideoOpinionViewModel(this, activity);
    }

    @Override
    protected VideoItemBinding3 inflateBinding(LayoutInflater inflater, ViewGroup parent,
                                              boolean attachToParent) {
        if (!inflated) {
            // Always inflates detached, whatever attachToParent says; later calls reuse the
            // existing binding.
            super.inflateBinding(inflater, parent, false);
        }

        bindContent();
        // Set only after content is bound on the first pass.
        inflated = true;

        return binding;
    }

    @Override
    public int clearDisposables() {
        return R.layout.card_video_opinion;
    }

    @Override
    public void animateVolume() {
        ColorUtils.animateScale(binding.thumbnailView);
    }

    @Override
    public void setMuted(boolean isMuted) {
        // Updates the player's view model and the volume icon together.
        binding.playerView.getViewModel().notifyStateChanged(isMuted);
        binding.thumbnailView.setImageResource(isMuted ? R.drawable.ic_off_volume : R.drawable.ic_on_volume);
    }

    public void onPagerChanged(NewsVideoOpinionsPresenter.PagerListener pagerListener) {
        // Ignores the event and re-reads the stored mute preference.
        viewModel.refreshMuteState();
    }


    @Override
    public void shareText(String shareMessage) {
        // Builds a plain text share intent with fixed subject strings; the chooser title is the
        // share string in the user's default language.
        Intent shareIntent = Sharer.createTextShareIntent(activity2,
                null, "Crisp news in 60 words", "newsbrief", shareMessage);
        activity2.startActivity(Intent.createChooser(shareIntent, ObjectUtils.getLocalizedString(activity2, viewModel.userPrefs.getDefaultLanguage(), R.string.share)));
    }


}

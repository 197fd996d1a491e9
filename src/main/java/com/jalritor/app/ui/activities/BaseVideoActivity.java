/*
 * Base activity for card-based video screens, with navigation, player cleanup and card control all
 * routed through the bound CardPresenter view model, which holds the card adapter, the item count
 * and the direction index. playPrevious and playNext move the selection one step within that
 * count, and playByDirection picks between them from the presenter's index. A YoutubeView handed
 * in through setYoutubeView is released and dropped on destroy. System UI helpers switch immersive
 * full screen on and off, and applyBottomMargin sizes a view's bottom margin from dimension
 * buckets.
 */
package com.jalritor.app.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.databinding.ViewDataBinding;

import com.jalritor.app.R;
import com.jalritor.app.application.InShortsApp;
import com.jalritor.app.database.dao.Feed;
import com.jalritor.app.ui.customView.cards.BaseCard;
import com.jalritor.app.ui.customView.cards.MainCardPresenter;
import com.jalritor.app.ui.customView.youtube.YoutubeView;
import com.jalritor.app.utils.ObjectUtils;

import app.feed.model.PugmarkType;
import app.feed.model.Language;
import app.feed.model.LinkTarget;
import app.payload.action.ActionParams;
import app.payload.action.TypedAction;
import app.prefs.DisplayAgent;
import app.ui.base.BindingActivity;

/**
 * Implements CardHostView so cards can call back into the screen; every use of the view model here
 * goes through a cast to CardPresenter.
 */
public abstract class BaseVideoActivity<B extends ViewDataBinding, VM extends CardPresenter> extends BindingActivity<B, VM>
        implements CardHostView {
    /**
     * Player supplied by a card; held only until onDestroy releases it and clears the reference.
     */
    private YoutubeView youtubeView;

    static {
        // Runs once when the class loads, so every subclass can use vector drawables referenced
        // through resources on older platform versions.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Steps back one item; at position 0 nothing happens, so the first item never wraps round to
     * the last.
     */
    public void playPrevious() {
        int pos = getCurrentPosition();
        if (pos > 0) {
            setItemSelected(pos - 1, true);
        }
    }

    public void playNext() {
        int pos = getCurrentPosition();
        // Advances only while pos is below count minus one: with a count of 5, positions 0 to 3
        // advance and 4 stays put; a count of 0 or 1 never advances.
        if (pos < ((CardPresenter)viewModel).getAdCount() - 1) {
            setItemSelected(pos + 1, true);
        }
    }

    protected void showSystemUi() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Clearing every flag brings the status and navigation bars back, undoing
            // hideSystemUi.
            getWindow().getDecorView().setSystemUiVisibility(0);
        }
    }

    public void setYoutubeView(YoutubeView youtubeView) {
        this.youtubeView = youtubeView;
    }

    @Override
    public BaseCard getCard(int i) {
        // Index i goes straight to the adapter; the adapter decides what an out-of-range index
        // does.
        return ((CardPresenter)viewModel).getAdViewAdapter().getCard(i);
    }

    @Override
    public void hideControls() {
        // The adapter may be null; then there is nothing to stop and the call does nothing.
        if (((CardPresenter)viewModel).getAdViewAdapter() != null) {
            ((CardPresenter)viewModel).getAdViewAdapter().stopAllCards();
        }
    }

    @Override public void onActivityReenter(int resultCode, Intent data) {
        super.onActivityReenter(resultCode, data);
        if (resultCode == RESULT_OK) {
            // A missing position extra falls back to 0.
            int imagePosition = data.getIntExtra("IMAGE_GALLERY_POSITION_EXTRA", 0);
            BaseCard adView;
            // Only a MainCardPresenter receives the returned position; other card types and a null
            // current card ignore it.
            if ((adView = getCurrentCard()) != null && adView instanceof MainCardPresenter) {
                ((MainCardPresenter) adView).onVideoProgress(imagePosition);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // super runs first; the player is then released and the reference cleared, so a later call
        // finds null and skips the release.
        if (youtubeView != null) {
            youtubeView.releasePlayer();
            youtubeView = null;
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Only gaining focus triggers the hook; losing focus does not call onFocusLost here.
        if (hasFocus) {
            onFocusGained();
        }
    }

    @Override
    public void resetState() {
        // Same null guard as hideControls: with no adapter there are no cards to refresh.
        if (((CardPresenter)viewModel).getAdViewAdapter() != null) {
            ((CardPresenter)viewModel).getAdViewAdapter().refreshAll();
        }
    }

    /**
     * Subclass hook run each time the window regains focus.
     */
    protected abstract void onFocusGained();

    /**
     * No-op by default, and nothing in this class calls it.
     */
    public void onFocusLost() {
    }

    @Override
    public abstract BaseCard getCurrentCard();

    public abstract void onCardClicked(BaseCard baseCard);

    public abstract void openFullStory(Feed feed);

    public void setPugmarkType(PugmarkType pugmarkType) {
    }

    public void showRelevancyPugmark(Rect rect) {
    }

    public abstract void onPresenterReady();

    public void showAddOpinionPugmark(Rect rect) {
    }

    /**
     * Returns the view model typed as VM, for callers that need the subclass's own presenter type.
     */
    public VM getViewModel2() {
        return (VM)viewModel;
    }

    public abstract void openLink(String str, Language language, boolean z, LinkTarget linkTarget, String str2);

    public void playByDirection() {
        // A non-negative adIndex plays forward and a negative one plays backward; adIndex 0 counts
        // as forward.
        if (((CardPresenter)viewModel).adIndex >= 0) {
            playNext();
        } else {
            playPrevious();
        }
    }

    public YoutubeView getYoutubeView() {
        return youtubeView;
    }

    protected void hideSystemUi() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT &&
                InShortsApp.getInstance().getImageLoader().shouldUseFallback()) {
            getWindow().getDecorView().setSystemUiVisibility(
                    // Set the content to appear under the system bars so that the
                    // content doesn't resize when the system bars hide and show
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            // Hide the nav bar and status bar
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            // Keep the app content behind bars even if user swipes them up
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    /**
     * Called when a card's bottom bar starts sliding in. Empty by default.
     */
    public void onBottomBarShown() {
    }

    /**
     * Called when a card's bottom bar starts sliding out. Empty by default.
     */
    public void onBottomBarHidden() {
    }

    /**
     * Empty by default. A screen with its own bottom controls overrides it and passes that view to
     * the four-argument version.
     */
    public void applyBottomMargin(boolean hasPollProgress, boolean areLiveScores) {
    }

    /**
     * Margin is 8 dp plus one bar height chosen in priority order: poll progress beats live
     * scores, which beats the default stack. With both flags true the poll height is used.
     */
    public void applyBottomMargin(Context context, View view, boolean hasPollProgress, boolean areLiveScores) {
        DisplayAgent imageLoad = InShortsApp.getInstance().getImageLoader();
        // The fixed 8 dp is converted to pixels using the display metrics of the given context.
        int baseMargin = ObjectUtils.dpToPx(8.0F, context.getResources().getDisplayMetrics());
        int uiHeight = baseMargin + (hasPollProgress ? imageLoad.getBucketPixelSize(context, R.dimen.poll_view_height) :
                areLiveScores ? imageLoad.getBucketPixelSize(context, R.dimen.live_score_height) :
                        imageLoad.getBucketPixelSize(context, R.dimen.stack_height));
        // The cast requires the view's layout params to be margin-aware; any other params type
        // throws ClassCastException.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // Layout params are set again only when the margin changes, so repeated calls with the
        // same height do not request a new layout.
        if (layoutParams.bottomMargin != uiHeight) {
            layoutParams.bottomMargin = uiHeight;
            view.setLayoutParams(layoutParams);
        }
    }

    public void playFromEvent(TypedAction typedAction) {
        ActionParams cardParams = typedAction.getParams();
        // Actions without params are ignored.
        if (cardParams == null) {
            return;
        }
        // Tag and selected option must both be non-empty; if either is null or empty no load is
        // requested.
        if (!TextUtils.isEmpty(cardParams.getTag()) && !TextUtils.isEmpty(cardParams.getSelectedOption())) {
           ((CardPresenter)viewModel).loadAdWithType(cardParams.getTag(), cardParams.getSelectedOption());
        }
    }
}

/*
 * Frame layout at the bottom of a card that hosts poll, ad, live-score and social-action child
 * views. bind must run first: it takes the children from the binding, attaches listeners and sizes
 * the bar. setupNews then binds a card into CardViewModel, resizes by card type and shows exactly
 * one of the poll, live-score or ad views. The setters forward events only when the card type
 * matches their child. toggleBottomBar slides the social-action panel in or out and shows or hides
 * the details through the presenter's action helper.
 */
package com.jalritor.app.ui.customView;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.jalritor.app.R;
import com.jalritor.app.application.InShortsApp;
import com.jalritor.app.ui.activities.BaseVideoActivity;
import com.jalritor.app.ui.customView.cards.MainCardPresenter;
import com.jalritor.app.ui.customView.liveScore.bottomBar.LiveScoreView;
import com.jalritor.app.utils.ObjectUtils;

import app.data.CardRepository;
import app.databinding2.ContentPanelsBinding;
import app.feed.model.item.NewsItem;
import app.model.LabelHolder;
import app.model.TagHolder;
import app.prefs.DisplayAgent;
import app.ui.base.BindingFrameLayout;

/**
 * Bottom Action bar which holds all bottom views
 */
public class BottomBarView extends BindingFrameLayout<ContentPanelsBinding, CardViewModel>
        implements CardView {

    BaseVideoActivity cardActivity;
    MainCardPresenter listener;
    PollView pollView;
    AdView adView;
    SocialActionView socialActionView;
    LiveScoreView liveScoreView;
    /**
     * Bar height in pixels for the current card type, written by applyHeights.
     */
    private int viewHeight;
    /**
     * Distance the social-action panel slides. It equals the full bar height, or for polls the bar
     * height minus the label bar.
     */
    private int socialActionHeight;

    public BottomBarView(Context context) {
        super(context);
    }

    public BottomBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BottomBarView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Sets image
     */
    public void setAdDrawable(Drawable adDrawable) {
        // Null drawables are ignored. Only poll and default cards take an image, so live-score
        // cards drop it.
        if (adDrawable == null) {
            return;
        }
        if (viewModel.cardType == CardViewModel.CardType.POLL) {
            pollView.loadImage(adDrawable);
        } else if (viewModel.cardType == CardViewModel.CardType.DEFAULT) {
            adView.setImage(adDrawable);
        }
    }

    public void setPollInfo(LabelHolder pollInfo) {
        if (viewModel.cardType == CardViewModel.CardType.POLL) {
            pollView.onAnswerEvent(pollInfo);
        }
    }

    public void refreshDefaultAd() {
        if (viewModel.cardType == CardViewModel.CardType.DEFAULT) {
            adView.getViewModel().loadNativeAd();
        }
    }

    public void setPollDetails(TagHolder sessionEvent) {
        if (viewModel.cardType == CardViewModel.CardType.POLL) {
            pollView.onSessionEvent(sessionEvent);
        }
    }

    public void setSocialAction(CardRepository.CardOrder cardOrder) {
        socialActionView.onRefreshRequested(cardOrder);
    }

    public void scheduleSlideOut() {
        slideIn();
        // The Handler posts on the calling thread's looper. The panel slides out 5000 ms later
        // even if the user toggled it in between.
        new Handler().postDelayed(() -> slideOut(), 5000);
    }

    public void refreshLiveScore() {
        if (viewModel.cardType == CardViewModel.CardType.LIVE_SCORE) {
            liveScoreView.initBinding();
        }
    }

    public CardViewModel.CardType getBottomViewType() {
        return viewModel.cardType;
    }

    //region animation methods
    void slideIn() {

        // Starts the panel socialActionHeight below its place and moves it up to 0, while the poll
        // view dims to 0.6 over the same 200 ms.
        ObjectAnimator sactionAnimator = ObjectAnimator.ofFloat(socialActionView.getBinding().rootLayout, TRANSLATION_Y, socialActionHeight, 0);
        sactionAnimator.addListener(new BottomBarAnimatorListener(this));

        //for poll view
        ObjectAnimator pollAnimator = ObjectAnimator.ofFloat(pollView, ALPHA, 1.0f, 0.6f);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(sactionAnimator, pollAnimator);
        animatorSet.setDuration(200);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.start();
    }

    void slideOut() {

        // With a single value the animator starts from the current translation, so sliding out
        // also works when a slide-in is still running.
        ObjectAnimator sactionAnimator = ObjectAnimator.ofFloat(socialActionView.getBinding().rootLayout, TRANSLATION_Y, socialActionHeight);
        sactionAnimator.addListener(new BottomBarAnimationListener(this));

        //for poll view
        ObjectAnimator pollAnimator = ObjectAnimator.ofFloat(pollView, ALPHA, 0.6f, 1.0f);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(sactionAnimator, pollAnimator);
        animatorSet.setDuration(200);
        animatorSet.setInterpolator(new AccelerateInterpolator());
        animatorSet.start();
    }
    //endregion

    public void applyNewsIfPresent() {
        // card is null until setupNews has run once.
        if (viewModel.card != null) {
            setupNews(viewModel.card);
        }
    }

    public void refreshSocialAction() {
        socialActionView.refresh();
    }

    public void pauseSocialAction() {
        socialActionView.stopAnimations();
    }

    /**
     * resets the social action view
     */
    public void clearSocialAction() {
        socialActionView.initBinding();
    }

    public void resetViews() {
        adView.clearAdState();
        socialActionView.setVisibility(View.GONE);
        pollView.setAlpha(1.0f);
    }

    /**
     * helper which resets the social Action view to its initial state
     */
    public void resetSocialActionView() {
        //just to reset the before state
        socialActionView.clearRelevancyTint();
        socialActionView.onLayoutChanged();
    }

    public void setupNews(NewsItem newsItem) {
        // bindCard must come before applyHeights, because the heights depend on the card type it
        // sets.
        viewModel.bindCard(newsItem);
        applyHeights();

        //some common view setups for both poll and ad
        socialActionView.setup(newsItem.getFeed());
        socialActionView.setVisibility(GONE);
        pollView.setAlpha(1.0f);

        //show the view matching the card type
        if (viewModel.cardType == CardViewModel.CardType.POLL) {
            adView.setVisibility(GONE);
            liveScoreView.setVisibility(GONE);
            pollView.setVisibility(VISIBLE);
            // A poll card hides the ad view but resets it to its loading state, and the ad branch
            // below resets the poll binding, so neither hidden view keeps an old card.
            adView.bindLoading();
            pollView.setup(newsItem.getFeed());
        } else if (viewModel.cardType == CardViewModel.CardType.LIVE_SCORE) {
            pollView.setVisibility(GONE);
            adView.setVisibility(GONE);
            liveScoreView.setVisibility(VISIBLE);
            liveScoreView.setup(newsItem.getFeed());
        } else {
            pollView.setVisibility(GONE);
            liveScoreView.setVisibility(GONE);
            adView.setVisibility(VISIBLE);
            pollView.initBinding();
            adView.setup(newsItem);
        }
    }

    /**
     * Returns true only when the panel was visible and has now been collapsed; toggleBottomBar
     * shows the bar otherwise.
     */
    private boolean collapseSocialAction() {
        if (socialActionView.getVisibility() == VISIBLE) {
            //makes the view slide out
            slideOut();
            //hides the bottom bar completely
            listener.getActionHelper().hideDetails();
            return true; //bottom bar mode handled
        }
        return false; //bottom bar mode not handled
    }

    private void showBottomBar() {
        //show social action
        slideIn();
        //make the bottom bar visible
        listener.getActionHelper().showDetails();
    }

    public void setBottomBarVisible(boolean visible) {

        // Hiding is immediate, with no animation, unlike slideOut.
        if (!visible) {
            //hide social action
            socialActionView.setVisibility(GONE);
            //restore the opacity of the poll view
            pollView.setAlpha(1.0f);
        } else {
            //notify the bottom bar's state to the view-model
            cardActivity.applyBottomMargin(
                    viewModel.cardType == CardViewModel.CardType.POLL,
                    viewModel.cardType == CardViewModel.CardType.LIVE_SCORE);
            
            if (liveScoreView.getVisibility() == VISIBLE) {
                liveScoreView.getViewModel().onVisible();
            }
        }
    }

    /**
     * Attaches listeners to child views
     *
     * @param listener listener for generic actions in the bottom bar view
     */

    public void bind(MainCardPresenter listener) {
        // The host context is cast to BaseVideoActivity, so the view must live in that activity.
        // Every other method relies on these child fields, so bind must run before them.
        this.cardActivity = getCardActivity();
        this.listener = listener;
        this.adView = binding.adView;
        this.pollView = binding.pollView;
        this.socialActionView = binding.socialActionView;
        this.liveScoreView = binding.liveScoreView;

        socialActionView.attach(cardActivity, this.listener, this);
        adView.setActionListener(cardActivity);
        pollView.onSizeChanged();
        liveScoreView.setNavigator(cardActivity);
        // Runs again in setupNews, since the card type can change after a new card is bound.
        applyHeights();
    }

    /**
     * Example: a poll with poll_view_height of 120 px and a label bar of 40 px gives a bar of 120
     * and a slide distance of 80; any other type slides the full height.
     */
    private void applyHeights() {
        DisplayAgent imageLoader = InShortsApp.getInstance().getImageLoader();

        int viewHeight;
        if (viewModel.cardType == CardViewModel.CardType.POLL) {
            viewHeight = imageLoader.getBucketPixelSize(getContext(), R.dimen.poll_view_height);
        } else if (viewModel.cardType == CardViewModel.CardType.LIVE_SCORE) {
            viewHeight = imageLoader.getBucketPixelSize(getContext(), R.dimen.live_score_height);
        } else {
            viewHeight = imageLoader.getBucketPixelSize(getContext(), R.dimen.stack_height);
        }
        //apply the height to this view
        ObjectUtils.setHeight(this, viewHeight);
        this.viewHeight = viewHeight;

        if (viewModel.cardType == CardViewModel.CardType.POLL) {
            int labelBarHeight = imageLoader.getBucketPixelSize(getContext(), R.dimen.poll_view_label_height);
            socialActionHeight = this.viewHeight - labelBarHeight;
        } else {
            socialActionHeight = this.viewHeight;
        }
        ObjectUtils.setHeight(socialActionView, socialActionHeight);
    }

    private BaseVideoActivity getCardActivity() {
        return (BaseVideoActivity) getContext();
    }

    @Override
    protected void afterInit() {
        super.afterInit();
        // The layout measures only children that are not GONE, so the hidden poll, ad or
        // live-score views don't affect its size.
        this.setMeasureAllChildren(false);
    }

    public void toggleBottomBar() {
        if (!collapseSocialAction()) {
            showBottomBar();
        }
    }

    public void stopAnimations() {
        socialActionView.stopAnimations();
        pollView.stopUpdates();
    }

    @Override
    public int getLayoutId() {
        return R.layout.bottom_bar;
    }

    @Override
    public CardViewModel createViewModel() {
        return new CardViewModel(this, getContext());
    }
}

/*
 * Builds the footer strip under a news card, with share and bookmark buttons, an optional
 * sponsored block and a relevancy indicator that is tinted by a status level. The view draws the
 * state held in SocialActionViewModel (post, preferences, activity, loading flag, sponsored ad).
 * Callers run attach before setup, because theming, localised labels and close read the activity
 * and bottom bar stored there. After that, showCard recolours the relevancy icon, and the
 * relevancyAnimation field lets every path stop the animated placeholder before replacing or
 * tinting it.
 */
package com.jalritor.app.ui.customView;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.jalritor.app.R;
import com.jalritor.app.application.GlideHelper;
import com.jalritor.app.application.InShortsApp;
import com.jalritor.app.ui.activities.BaseVideoActivity;
import com.jalritor.app.ui.customView.cards.MainCardPresenter;
import com.jalritor.app.utils.ColorUtils;
import com.jalritor.app.utils.ObjectUtils;

import app.data.CardRepository;
import app.databinding2.SocialItemBinding;
import app.feed.model.ArticleInfo;
import app.feed.model.Language;
import app.feed.model.StatusLevel;
import app.prefs.DisplayAgent;
import app.ui.base.BindingFrameLayout;

public class SocialActionView extends BindingFrameLayout<SocialItemBinding, SocialActionViewModel> implements SocialActionView2 {

    /**
     * Holds the most recently started placeholder animation so that later calls can stop it. The
     * static-icon branch in updateRelevancyIcon does not clear it.
     */
    AnimationDrawable relevancyAnimation;

    public SocialActionView(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_social_action;
    }

    @Override
    public SocialActionViewModel createViewModel() {
        return new SocialActionViewModel(this, getContext());
    }

    public SocialActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SocialActionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SocialActionView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Reads every footer size from DisplayAgent bucketed resources and applies one shared value
     * per group: one font size for the four labels, one square size for the five icons (the
     * sponsored icon goes through setIconSize), and one top margin for the labels. The same bucket
     * values are also used for the unknown-layout padding and the icon bottom margins.
     */
    private void applyFooterDimensions() {
        final DisplayAgent imageLoader = InShortsApp.getInstance().getImageLoader();
        final float labelFontSize = imageLoader.getBucketFloat(getContext(), R.dimen.footer_label_font_size);
        ObjectUtils.setTextSize(binding.shareLabel, labelFontSize);
        ObjectUtils.setTextSize(binding.bookmarkLabel, labelFontSize);
        ObjectUtils.setTextSize(binding.sponsoredLabel, labelFontSize);
        ObjectUtils.setTextSize(binding.relevancyLabel, labelFontSize);

        final int iconSize = imageLoader.getBucketPixelSize(getContext(), R.dimen.footer_icon_size);
        ObjectUtils.setSize(binding.shareIcon, iconSize, iconSize);
        ObjectUtils.setSize(binding.bookmarkIcon, iconSize, iconSize);
        ObjectUtils.setIconSize(binding.sponsoredIcon, iconSize);
        ObjectUtils.setSize(binding.relevancyIcon, iconSize, iconSize);
        ObjectUtils.setSize(binding.relevancyUnknownIcon, iconSize, iconSize);
        final int labelMarginTop = imageLoader.getBucketDimen(getContext(), R.dimen.footer_label_margin_top);
        ObjectUtils.setMarginTop(binding.shareLabel, labelMarginTop);
        ObjectUtils.setMarginTop(binding.bookmarkLabel, labelMarginTop);
        ObjectUtils.setMarginTop(binding.sponsoredLabel, labelMarginTop);
        ObjectUtils.setMarginTop(binding.relevancyLabel, labelMarginTop);
        final int relevancyUnknownPadding = imageLoader.getBucketPixelSize(getContext(), R.dimen.relevancy_unknown_icon_padding);
        ObjectUtils.setPadding(binding.relevancyUnknownLayout, relevancyUnknownPadding);

        final int iconMarginBottom = imageLoader.getBucketDimen(getContext(), R.dimen.footer_icon_margin_bottom);
        ObjectUtils.setMarginBottom(binding.shareIcon, iconMarginBottom);
        ObjectUtils.setMarginBottom(binding.bookmarkIcon, iconMarginBottom);
        ObjectUtils.setMarginBottom(binding.sponsoredIcon, iconMarginBottom);
        ObjectUtils.setMarginBottom(binding.relevancyIcon, iconMarginBottom);
        ObjectUtils.setMarginBottom(binding.relevancyUnknownIcon, iconMarginBottom);
    }

    @Override
    protected void afterInit() {
        super.afterInit();
        // Dimensions are applied only after the base initialisation has returned.
        applyFooterDimensions();
    }

    private void setupLabelClicks() {
        // The labels use the post's tenant language rather than the device locale, so
        // viewModel.post must already be set, as setup does, and viewModel.activity must come from
        // attach.
        Language lang = Language.fromCode(viewModel.post.entity.getTenant());
        ObjectUtils.setLocalizedText(viewModel.activity, lang, binding.shareLabel, R.string.share);
        ObjectUtils.setLocalizedText(viewModel.activity,lang,binding.bookmarkLabel, R.string.bookmark);
        ObjectUtils.setLocalizedText(viewModel.activity,lang, binding.relevancyLabel, R.string.relevancy);
    }

    private void updateRelevancyIcon() {
        // Stopping the old drawable first keeps a replaced background from continuing to cycle.
        if (relevancyAnimation != null) {
            relevancyAnimation.stop();
        }
        // When the pattern is disabled by config, or on API 19 and below, the placeholder is a
        // static icon with no animation.
        if (viewModel.preferences.isConfigDisableRelevancyPattern() || Build.VERSION.SDK_INT <= 19) {
            binding.relevancyUnknownIcon.setBackgroundResource(R.drawable.ic_relevancy_unknown);
        } else {
            binding.relevancyUnknownIcon.setBackgroundResource(R.drawable.relevancy_unknown_gradient_animation);
            // The cast holds only while the resource is an animation-list drawable.
            relevancyAnimation = (AnimationDrawable) binding.relevancyUnknownIcon.getBackground();
            // With 600 ms enter and exit fades, consecutive frames cross-blend instead of
            // switching abruptly.
            relevancyAnimation.setEnterFadeDuration(600);
            relevancyAnimation.setExitFadeDuration(600);
            relevancyAnimation.start();
        }
    }

    private void toggleSocialPanel() {
        // The view model recomputes hasShareOptions first. With none, the relevancy area is
        // hidden. Otherwise the old tint is cleared before refreshState(false) so a previous
        // level's colour is not shown while the new state loads.
        viewModel.updateShareEnabled();
        if (!viewModel.hasShareOptions) {
            binding.relevancyLayout.setVisibility(GONE);
        } else {
            clearRelevancyTint();;
            viewModel.refreshState(false);
            binding.relevancyLayout.setVisibility(VISIBLE);
        }
    }

    private void updateSourceInfo() {
        // With no ad, the icon drawable is also cleared so a reused view does not keep showing the
        // previous ad's image.
        viewModel.updateSponsoredAd();
        if (viewModel.sponsoredAd != null) {
            binding.sponsoredLayout.setVisibility(VISIBLE);
            binding.sponsoredLabel.setText(viewModel.sponsoredAd.getText());
            loadPublisherImage(viewModel.preferences.isNightMode());
        } else {
            binding.sponsoredLayout.setVisibility(GONE);
            binding.sponsoredIcon.setImageDrawable(null);
        }
    }




    void onThemeChanged() {

    }

    public void onLayoutChanged() {

    }

    /**
     * The collaborators must be stored before applyTheme, which reads viewModel.activity to build
     * the label colours.
     */
    public void attach(BaseVideoActivity activity, MainCardPresenter helper, BottomBarView bar) {
        viewModel.activity = activity;
        viewModel.shareHelper = helper;
        viewModel.bottomBar = bar;
        applyTheme();
    }

    @Override
    public void close() {
        // Depends on attach having supplied the bottom bar.
        viewModel.bottomBar.slideOut();
    }

    private void setLikeCount(int count) {
    }

    private void updateShareIcon() {
        // The night and day preference selects between the two share icon variants.
        final int drawable = viewModel.preferences.isNightMode() ? R.drawable.ic_share_social_dark : R.drawable.ic_share_social;
        binding.shareIcon.setImageResource(drawable);
    }

    private void applyBookmarkTheme(boolean dayNightMode) {
        refresh();
    }

    private void applyLabelTheme(boolean dayNightMode) {
        onThemeChanged();
    }

    private void applyShareTheme(boolean dayNightMode) {
        updateShareIcon();
    }

    /**
     * In night mode the night image URL is preferred, and it falls back to the day image when that
     * URL is null or empty. For example, a night URL of "" loads getImage(). In day mode the day
     * image is always used.
     */
    private void loadPublisherImage(boolean dayNightMode) {
        if (viewModel.sponsoredAd == null) {
            binding.sponsoredIcon.setImageDrawable(null);
            return;
        }
        String imageURL = null;
        if (dayNightMode) {
            imageURL = viewModel.sponsoredAd.getImageNight();
        }
        if (TextUtils.isEmpty(imageURL)) {
            imageURL = viewModel.sponsoredAd.getImage();
        }
        // Integer.MIN_VALUE keeps the image at its original size
        GlideHelper.with(this).load(imageURL)
                .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                .into(binding.sponsoredIcon);
    }

    /**
     * Picks the day or night resource for the background, border and label colours, then updates
     * the share icon, the bookmark icon through refresh, and the publisher image under the same
     * mode.
     */
    public void applyTheme() {
        boolean dayNightMode = viewModel.preferences.isNightMode();
        final int backgroundID = !dayNightMode ? R.color.white : R.color.night_mode_bg;
        final int borderID = !dayNightMode ? R.color.border_1_day : R.color.border_1_night;
        final int textColor = !dayNightMode ? R.color.news_footer_label_day : R.color.news_footer_label_night;
        binding.rootLayout.setBackgroundResource(backgroundID);
        binding.borderView.setBackgroundResource(borderID);
        final ColorStateList textColorStateList = ColorUtils.getColorStateList(viewModel.activity, textColor);
        binding.shareLabel.setTextColor(textColorStateList);
        binding.bookmarkLabel.setTextColor(textColorStateList);
        binding.sponsoredLabel.setTextColor(textColorStateList);
        binding.relevancyLabel.setTextColor(textColorStateList);
        applyLabelTheme(dayNightMode);
        applyShareTheme(dayNightMode);
        applyBookmarkTheme(dayNightMode);
        loadPublisherImage(dayNightMode);
    }

    @Override
    public void refresh() {
        // This returns early when applyTheme runs from attach before setup has assigned a post.
        if (viewModel.post == null) {
            return;
        }
        boolean dayNightMode = viewModel.preferences.isNightMode();
        int drawable;
        // A null bookmark flag counts as not bookmarked. The bookmark state and night mode
        // together pick one of four icons, for example bookmarked plus night gives
        // ic_bookmark_selected_dark.
        final Boolean isBookmarked = ObjectUtils.valueOrDefault(viewModel.post.entity.getBookmarked(), false);
        if (isBookmarked) {
            drawable = dayNightMode ? R.drawable.ic_bookmark_selected_dark : R.drawable.ic_bookmark_selected;
        } else {
            drawable = dayNightMode ? R.drawable.ic_bookmark_social_dark : R.drawable.ic_bookmark_social;
        }
        binding.bookmarkIcon.setImageResource(drawable);
    }

    public void setup(ArticleInfo post) {
        // The post is assigned first because the label, source and bookmark steps all read it.
        // toggleSocialPanel runs last and may hide the relevancy area.
        viewModel.post = post;
        updateRelevancyIcon();
        setupLabelClicks();
        updateSourceInfo();
        onLayoutChanged();
        refresh();
        toggleSocialPanel();
    }

    public void refreshSource() {
        updateSourceInfo();
    }

    /**
     * The order argument is not read. A refresh always forces refreshState(true).
     */
    public void onRefreshRequested(CardRepository.CardOrder order) {
        viewModel.refreshState(true);
    }

    @Override
    public void showCard(StatusLevel level, boolean animate) {
        // Loading is cleared up front, and only the UNKNOWN branch sets it back to true while the
        // placeholder restarts.
        viewModel.loading.set(false);
        ImageView colorOverlayView = binding.relevancyIcon;
        if (relevancyAnimation != null) {
            relevancyAnimation.stop();
        }
        // GREEN, YELLOW and RED tint the icon with their colour resource, and any earlier
        // placeholder has already been stopped above.
        switch (level) {
            case GREEN:
                binding.relevancyIcon.setColorFilter(getResources().getColor(R.color.relevancy_green));
                break;
            case YELLOW:
                binding.relevancyIcon.setColorFilter(getResources().getColor(R.color.relevancy_yellow));
                break;
            case RED:
                binding.relevancyIcon.setColorFilter(getResources().getColor(R.color.relevancy_red));
                break;
            case UNKNOWN:
                viewModel.loading.set(true);
                updateRelevancyIcon();
                break;
        }
        // The pop-in runs only for a known level when animate is true.
        if (!animate || level == StatusLevel.UNKNOWN) {
            return;
        }
        // Despite their names, both animators scale the icon, X and Y, from 0.25 to 1 over 300 ms
        // with no delay and linear timing, so the icon grows from a quarter size to full size.
        ObjectAnimator alphaAnimator = ColorUtils.createScaleXAnimator(colorOverlayView, 0.25F, 1, 300, 0, new LinearInterpolator());
        ObjectAnimator fadeAnimator = ColorUtils.createScaleYAnimator(colorOverlayView, 0.25F, 1, 300, 0, new LinearInterpolator());
        AnimatorSet set = new AnimatorSet();
        set.playTogether(alphaAnimator, fadeAnimator);
        set.start();
    }

    public void initBinding() {
        // Reruns the share-option check, which either hides the relevancy area or clears its tint
        // and requests a fresh state.
        toggleSocialPanel();
    }

    /**
     * Stops the relevancy placeholder animation if one is running.
     */
    public void stopAnimations() {
        if (relevancyAnimation != null) {
            relevancyAnimation.stop();
        }
    }

    public void clearRelevancyTint() {
        // A null filter removes the level tint so that the icon shows its own colours again.
        binding.relevancyIcon.setColorFilter(null);
    }
}

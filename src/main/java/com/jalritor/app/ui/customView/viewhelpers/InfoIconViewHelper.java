/*
 * Animates a card's info label, which expands from the icon width to a text width that depends on
 * the language, and collapses back. setOwner measures the expanded widths and sizes the icon and
 * container. show resets everything and, when the feed's flag is on, sets three view-model states
 * to true, sets the label text and target width, and installs click and impression actions that
 * call animate. animate chooses its direction from errorState: true expands and false collapses.
 * Only one AnimatorSet runs per helper; reset cancels it and clears the reference.
 */
package com.jalritor.app.ui.customView.viewhelpers;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.jalritor.app.R;
import com.jalritor.app.application.InShortsApp;
import com.jalritor.app.ui.customView.cards.ImageCardPresenter;
import com.jalritor.app.ui.customView.cards.MainCardPresenter;
import com.jalritor.app.utils.NewsUtils;
import com.jalritor.app.utils.ObjectUtils;
import com.jalritor.app.utils.TextLayoutUtils;

import app.prefs.DisplayAgent;
import app.databinding2.NewsPageBinding;
import app.feed.model.Language;
import app.ui.action.DelayedAction;

public class InfoIconViewHelper extends ViewHelper {

    /**
     * The interpolators keep no state, so one static instance of each is shared by all helpers.
     */
    static final DecelerateInterpolator decelerate = new DecelerateInterpolator();
    static final AccelerateInterpolator accelerate = new AccelerateInterpolator();
    static final LinearInterpolator linear = new LinearInterpolator();
    /**
     * While this is non-null, animate does nothing. reset sets it back to null.
     */
    AnimatorSet animatorSet;

    /**
     * The widths are in pixels. targetWidth is copied from hindiWidth or englishWidth in show.
     */
    float hindiWidth;
    float englishWidth;
    float iconWidth;
    float targetWidth;
    private final String tag = "InfoIconViewHelper";

    /** Measures the expanded widths of the info label for each language. */
    private void measureTexts() {
        DisplayAgent ui = InShortsApp.getInstance().getImageLoader();
        Context context = owner.getBinding().getRoot().getContext();

        Typeface regular = ResourcesCompat.getFont(context, R.font.roboto_regular);
        float textSize = context.getResources().getDimensionPixelSize(R.dimen.info_text_size);
        // Each label is measured in Roboto Regular at info_text_size, using the text configured
        // for that language.
        englishWidth = TextLayoutUtils.measureTextWidth(((ImageCardPresenter) owner.getViewModel()).appSettings.getConfigImageUsedForRepresentation(Language.ENGLISH), regular, textSize);
        hindiWidth = TextLayoutUtils.measureTextWidth(((ImageCardPresenter) owner.getViewModel()).appSettings.getConfigImageUsedForRepresentation(Language.HINDI), regular, textSize);

        float margin = context.getResources().getDimensionPixelOffset(R.dimen.info_icon_margin);
        iconWidth = ui.getBucketFloat(context, R.dimen.info_icon_size);
        // The expanded width is the text width plus three margins plus the icon. For example, text
        // 100 px, margin 8 px and icon 24 px give 100 + 24 + 24 = 148.
        englishWidth += 3 * margin + iconWidth;
        hindiWidth += 3 * margin + iconWidth;
    }

    private void animate() {
        // This guard makes repeated clicks or impressions during a running set into no-ops.
        if (animatorSet != null) return;

        ImageCardPresenter helper = (ImageCardPresenter) owner.getViewModel();
        LinearLayout info = owner.getBinding().infoContainer;
        TextView timeText = owner.getBinding().timeText;
        ImageView bookmarkIcon = owner.getBinding().bookmarkIcon;
        // errorState true selects the expand branch. show sets it to true, so the first animate
        // after show expands the label.
        if (helper.errorState.get()) {
            info.setPivotX(0f);
            info.setAlpha(1f);
            ValueAnimator valueAnimator;
            // The container grows from 0 to targetWidth, cut down to an int, over 200 ms. Each
            // frame writes the width into its LayoutParams.
            valueAnimator = ValueAnimator.ofInt(0, (int) targetWidth);
            valueAnimator.addUpdateListener(valueAnimator1 -> {
                int val = (int) valueAnimator1.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = info.getLayoutParams();
                layoutParams.width = val;
                info.setLayoutParams(layoutParams);
            });
            valueAnimator.setInterpolator(accelerate);
            valueAnimator.setDuration(200);

            // The time text fades in from 200 ms to 400 ms, after the width animation, while the
            // bookmark fades out from 180 ms to 330 ms.
            timeText.setAlpha(0f);
            ObjectAnimator fadeIn = ObjectAnimator.ofFloat(timeText, View.ALPHA, 0f, 1f);
            fadeIn.setDuration(200);
            fadeIn.setInterpolator(linear);
            fadeIn.setStartDelay(200);

            bookmarkIcon.setAlpha(1f);
            ObjectAnimator fadeOut = ObjectAnimator.ofFloat(bookmarkIcon, View.ALPHA, 1f, 0f);
            fadeOut.setDuration(150);
            fadeOut.setInterpolator(linear);
            fadeOut.setStartDelay(180);

            AnimatorSet set = new AnimatorSet();
            set.playTogether(valueAnimator, fadeIn, fadeOut);
            set.start();
            animatorSet = set;

            set.addListener(new ExpandEndListener(this, helper));
        } else {
            // The collapse is pivoted on the right edge, using the container's current width.
            info.setPivotX(info.getWidth());
            ValueAnimator valueAnimator;
            // The width shrinks from targetWidth to iconWidth between 200 ms and 350 ms, after the
            // text fade-out from 0 to 200 ms.
            valueAnimator = ValueAnimator.ofInt((int) targetWidth, (int) iconWidth);
            valueAnimator.addUpdateListener(valueAnimator1 -> {
                int val = (int) valueAnimator1.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = info.getLayoutParams();
                layoutParams.width = val;
                info.setLayoutParams(layoutParams);
            });
            valueAnimator.setInterpolator(accelerate);
            valueAnimator.setDuration(150);
            valueAnimator.setStartDelay(200);

            timeText.setAlpha(1f);
            ObjectAnimator fadeOut = ObjectAnimator.ofFloat(timeText, View.ALPHA, 1f, 0f);
            fadeOut.setDuration(200);
            fadeOut.setInterpolator(linear);
            fadeOut.setStartDelay(0);

            info.setAlpha(1f);
            // The whole container fades from 335 ms to 535 ms, and the bookmark fades back in from
            // 435 ms to 635 ms, so the two overlap.
            ObjectAnimator pivotOut = ObjectAnimator.ofFloat(info, View.ALPHA, 1f, 0f);
            pivotOut.setDuration(200);
            pivotOut.setInterpolator(decelerate);
            pivotOut.setStartDelay(335);

            // Setting errorState to true at the start of the collapse means that, once animatorSet
            // is cleared, the next animate expands again.
            helper.errorState.set(true);
            bookmarkIcon.setAlpha(0f);
            ObjectAnimator fadeIn = ObjectAnimator.ofFloat(bookmarkIcon, View.ALPHA, 0f, 1f);
            fadeIn.setDuration(200);
            fadeIn.setInterpolator(linear);
            fadeIn.setStartDelay(435);

            AnimatorSet set = new AnimatorSet();
            set.playTogether(valueAnimator, fadeOut, pivotOut, fadeIn);
            set.start();
            animatorSet = set;

            set.addListener(new CollapseEndListener(this));
        }
    }

    @Override
    public void setOwner(MainCardPresenter owner) {
        super.setOwner(owner);
        // measureTexts reads owner, so it must come after super.setOwner.
        measureTexts();
        DisplayAgent ui = InShortsApp.getInstance().getImageLoader();
        // One bucketed size makes the bookmark icon square and sets the container's height.
        int size = ui.getBucketPixelSize(((ImageCardPresenter) owner.getViewModel()).getContext2(), R.dimen.info_icon_size);
        NewsPageBinding binding = owner.getBinding();
        ObjectUtils.setWidth(binding.bookmarkIcon, size);
        ObjectUtils.setHeight(binding.bookmarkIcon, size);
        ObjectUtils.setHeight(binding.infoContainer, size);
    }

    public void show() {
        // Resetting first stops any animation and state left over from the card's previous feed.
        reset();
        if (NewsUtils.hasFlagEnabled(owner.getViewModel().getViewState().getFeed())) {
            ImageCardPresenter helper = (ImageCardPresenter) owner.getViewModel();
            helper.errorState.set(true);
            helper.readyState.set(true);
            helper.loadingState.set(true);
            // Both actions call animate(); the animatorSet guard turns a second call into a no-op
            // while a set runs.
            helper.clickAction = new DelayedAction(300L, () -> InfoIconViewHelper.this.animate());
            helper.impressionAction = new DelayedAction(300L, () -> InfoIconViewHelper.this.animate());

            Language language = Language.fromCode(owner.getViewModel().getViewState().getFeed().entity.getTenant());
            String timeText = ((ImageCardPresenter) owner.getViewModel()).appSettings.getConfigImageUsedForRepresentation(language);
            owner.getBinding().timeText.setText(timeText);
            // Only Hindi uses hindiWidth. Every other language uses englishWidth, even though its
            // label text comes from its own configuration.
            if (language == Language.HINDI) {
                targetWidth = hindiWidth;
            } else {
                targetWidth = englishWidth;
            }
        }
    }

    @Override
    void reset() {
        super.reset();
        ImageCardPresenter imageViewModel = (ImageCardPresenter) owner.getViewModel();
        imageViewModel.errorState.set(false);
        imageViewModel.readyState.set(false);
        imageViewModel.loadingState.set(false);
        // The container is hidden through alpha 0 rather than visibility, and the bookmark is
        // shown at full alpha.
        owner.getBinding().infoContainer.setAlpha(0f);
        owner.getBinding().bookmarkIcon.setAlpha(1f);
        // Android's Animator.cancel also notifies the set's listeners; the reference is cleared
        // afterwards so the next animate can start.
        if (animatorSet != null) animatorSet.cancel();
        animatorSet = null;
    }
}

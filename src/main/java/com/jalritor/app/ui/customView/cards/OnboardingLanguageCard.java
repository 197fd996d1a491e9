/*
 * Onboarding card where the user picks a language. When the pick differs from the stored default,
 * showFeed updates the loading flag, stores the new tenant, pulses the swipe-up hint, tells the
 * home activity to apply the language and tracks the choice. showError only relocalises the hint
 * and sets the flag. playScaleAnimation keeps one AnimatorSet and ends it before starting the
 * next.
 */
package com.jalritor.app.ui.customView.cards;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;

import com.jalritor.app.R;
import com.jalritor.app.ui.activities.BaseVideoActivity;
import com.jalritor.app.ui.activities.HomeActivity;
import com.jalritor.app.utils.ObjectUtils;

import app.databinding2.CardContentBinding;
import app.feed.model.Language;
import app.feed.model.item.FeedItem;

public class OnboardingLanguageCard extends BaseCardPresenter<CardContentBinding> {

    /**
     * Holds the running pulse so that a second call can end it first.
     */
    private AnimatorSet animatorSet = null;

    public OnboardingLanguageCard(FeedItem feedItem, BaseVideoActivity activity) {
        super(feedItem, activity);
    }

    @Override
    public void showFeed(Language selectedLanguage) {
        Language lastSelectedLanguage = viewModel.appSettings.getDefaultLanguage();
        // Enum identity comparison; re-picking the current language does nothing.
        if (selectedLanguage != lastSelectedLanguage) {
            // The flag becomes true only for HINDI and false for every other language.
            viewModel.loadingState.set(Language.HINDI == selectedLanguage);
            viewModel.appSettings.setTenant(selectedLanguage);
            playScaleAnimation();
            ((HomeActivity) viewModel.activity).applyLanguage(selectedLanguage);
            // Tracking runs after the activity applies the language, and only on an actual change.
            viewModel.newsRepository.trackOnboardingLanguageSelected(selectedLanguage);
        }

    }

    @Override
    public void showError(Language selectedLanguage) {
        // The hint text is looked up in the chosen language, not the device locale.
        ObjectUtils.setLocalizedText(viewModel.activity, selectedLanguage, binding.swipeUp, R.string.swipe_up);
        viewModel.loadingState.set(Language.HINDI == selectedLanguage);
    }

    @Override
    public int clearDisposables() {
        return R.layout.onboarding_language;
    }

    @Override
    public void release() {

    }

    public void playScaleAnimation() {
        if (animatorSet != null) {
            // Ending the old set jumps it to its end values of scale 1, so quick repeated taps
            // start from normal size.
            animatorSet.end();
        }
        animatorSet = new AnimatorSet();
        ObjectAnimator scaleDownX =
                ObjectAnimator.ofFloat(binding.swipeUp, "scaleX", 1f, 1.2f, 1f)
                        .setDuration(200);
        ObjectAnimator scaleDownY =
                ObjectAnimator.ofFloat(binding.swipeUp, "scaleY", 1f, 1.2f, 1f)
                        .setDuration(200);
        // X and Y run together from 1 to 1.2 and back to 1 over 200 ms, a uniform pulse.
        animatorSet.playTogether(scaleDownX, scaleDownY);
        animatorSet.start();
    }
}

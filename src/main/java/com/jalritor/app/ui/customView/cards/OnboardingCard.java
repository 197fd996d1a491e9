/*
 * Draws the onboarding load card from the state of its OnboardingLoadItem, which the constructor
 * hands to a LoadMoreViewModel. After inflation, release() applies day or night colours and
 * bindState() copies the item's state into the model's loadState, then sets the arrow icon and
 * localized texts for that state. Failure and finished share one failure screen, and the shimmer
 * runs only in the loading state. onStateChanged repeats bindState.
 */
package com.jalritor.app.ui.customView.cards;

import android.animation.ValueAnimator;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jalritor.app.R;
import com.jalritor.app.ui.activities.BaseVideoActivity;
import com.jalritor.app.ui.customView.ShimmerFrameLayout;
import com.jalritor.app.utils.ColorUtils;
import com.jalritor.app.utils.ObjectUtils;

import app.databinding2.ShimmerLoaderBinding;
import app.feed.model.Language;
import app.feed.model.item.FeedItem;
import app.feed.model.item.OnboardingLoadItem;

public class OnboardingCard extends BaseCard<ShimmerLoaderBinding, LoadMoreViewModel>
    implements LoadMoreView {

  /**
   * item must be an OnboardingLoadItem, else the cast throws.
   */
  public OnboardingCard(FeedItem item, BaseVideoActivity activity) {
    super(activity);
    viewModel.loadItem = (OnboardingLoadItem) item;
  }

  @Override
  public void bindState() {
    Language language = viewModel.appSettings.getDefaultLanguage();
    // Each call rereads the item, so loadState always ends up equal to it.
    viewModel.loadState.set(viewModel.loadItem.getState());
    // Stopped first so that every branch except loading leaves it off.
    binding.shimmerLayout.stopShimmerAnimation();
    switch (viewModel.loadState.get()) {
      // A finished feed shows the same icon and texts as a failed load.
      case STATE_FAILURE:
      case STATE_FINISHED:
        binding.arrowImage.setImageResource(R.drawable.ic_no_internet);
        ObjectUtils.setLocalizedText(viewModel.activity, language, binding.titleView, R.string.card_load_more_failure_title);
        ObjectUtils.setLocalizedText(viewModel.activity, language, binding.messageView, R.string.card_load_more_failure_subtitle);
        ObjectUtils.setLocalizedText(viewModel.activity, language, binding.primaryButton, R.string.card_load_more_failure_button);
        break;

      // Also relabels the retry button with the retry text.
      case STATE_NO_INTERNET:
        binding.arrowImage.setImageResource(R.drawable.ic_no_internet);
        ObjectUtils.setLocalizedText(viewModel.activity, language,binding.titleView, R.string.card_load_more_no_internet_title);
        ObjectUtils.setLocalizedText(viewModel.activity, language,binding.messageView, R.string.card_load_more_no_internet_message);
        ObjectUtils.setLocalizedText(viewModel.activity, language,binding.primaryButton, R.string.card_load_more_no_internet_button);
        ObjectUtils.setLocalizedText(viewModel.activity, language, binding.retryButton, R.string.card_load_more_retry);
        break;

      // Linear mask at 90 degrees clockwise, 1000 ms per pass, repeated with no delay until the
      // next bindState stops it.
      case STATE_LOADING:
        binding.shimmerLayout.setAngle(ShimmerFrameLayout.MaskAngle.CW_90);
        binding.shimmerLayout.setMaskShape(ShimmerFrameLayout.MaskShape.LINEAR);
        binding.shimmerLayout.setRepeatCount(ValueAnimator.INFINITE);
        binding.shimmerLayout.setRepeatDelay(0);
        binding.shimmerLayout.setDuration(1000);
        binding.shimmerLayout.setRepeatMode(ValueAnimator.RESTART);
        binding.shimmerLayout.startShimmerAnimation();
        ObjectUtils.setLocalizedText(viewModel.activity,language, binding.titleView, R.string.card_load_more_please_wait);
        ObjectUtils.setLocalizedText(viewModel.activity,language, binding.messageView, R.string.card_load_more_loading_subtitle);
        binding.messageView.setText("");
        break;

      // The title is blanked and the message asks the user to swipe up.
      case STATE_SUCCESS:
        binding.arrowImage.setImageResource(R.drawable.ic_swipe_for_more);
        binding.titleView.setText("");
        ObjectUtils.setLocalizedText(viewModel.activity, language,binding.messageView, R.string.swipe_up);
        break;
      // Other states leave earlier texts in place with the shimmer stopped.
      default:
    }
  }

  @Override
  public void onStateChanged() {
    bindState();
  }

  @Override
  public void release() {
    // Night mode: night background, lighterGray text; day mode: white background, darkerGray text.
    // arrowImage is hidden and bindState never changes its visibility.
    boolean isNightMode = viewModel.appSettings.isNightMode();
    int textColor =
        ColorUtils.getColor(viewModel.activity,
            isNightMode ? R.color.lighterGray : R.color.darkerGray);
    binding.arrowImage.setVisibility(android.view.View.GONE);
    binding.messageLayout.setBackgroundResource(
        isNightMode ? R.color.night_mode_bg : R.color.white);

    binding.titleView.setTextColor(textColor);
    binding.messageView.setTextColor(textColor);
  }



  @Override
  protected ShimmerLoaderBinding inflateBinding(
      LayoutInflater inflater, ViewGroup container, boolean bindSeamless) {
    // release and bindState use binding, so they come after the superclass inflation.
    super.inflateBinding(inflater, container, bindSeamless);
    release();
    bindState();
    return binding;
  }

  @Override
  protected LoadMoreViewModel createViewModel(BaseVideoActivity activity) {
    return new LoadMoreViewModel(this,activity);
  }

  @Override
  protected void showError(Language language) {
    // Only the retry button's label changes.
    ObjectUtils.setLocalizedText(viewModel.activity,language,binding.retryButton, R.string.card_load_more_retry);

  }

  @Override
  public int clearDisposables() {
    return R.layout.card_load_onboarding;
  }
}

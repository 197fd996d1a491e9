/*
 * Draws the load-more card from the state of its LoadMoreItem, which the constructor hands to a
 * LoadMorePresenter. After inflation, release() applies day or night colours and bindState()
 * copies the item's state into the presenter's stateLiveData, then sets the icon and localized
 * texts for that state, running a shimmer only while loading. The presenter calls bindState again
 * after loadMore, and onStateChanged does the same, so every redraw reads the state from the item.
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

import app.databinding2.ShimmerBaseBinding;
import app.feed.model.Language;
import app.feed.model.item.FeedItem;
import app.feed.model.item.LoadMoreItem;

public class LoadMoreCard extends BaseCard<ShimmerBaseBinding, LoadMorePresenter>
    implements LoadMoreView {

  /**
   * item must be a LoadMoreItem, else the cast throws.
   */
  public LoadMoreCard(FeedItem item, BaseVideoActivity activity) {
    super(activity);
    viewModel.stateSource = (LoadMoreItem) item;
  }

  @Override
  public void bindState() {
    Language language = viewModel.appSettings.getDefaultLanguage();
    // The item's state wins over stateLiveData here, so a caller that changes state must set it on
    // the item first.
    viewModel.stateLiveData.set(viewModel.stateSource.getState());
    // Stopping first means only the loading branch leaves the shimmer running.
    binding.shimmerLayout.stopShimmerAnimation();
    // A null state on the item makes this switch throw NullPointerException.
    switch (viewModel.stateLiveData.get()) {
      case STATE_FAILURE:
        binding.thumbImage.setImageResource(R.drawable.ic_no_internet);
        ObjectUtils.setLocalizedText(viewModel.activity, language, binding.subtitleText, R.string.card_load_more_failure_title);
        ObjectUtils.setLocalizedText(viewModel.activity, language, binding.titleText, R.string.card_load_more_failure_subtitle);
        ObjectUtils.setLocalizedText(viewModel.activity, language, binding.retryButton, R.string.card_load_more_failure_button);
        break;

      // Besides the no-internet texts, the share button is relabelled with the retry text.
      case STATE_NO_INTERNET:
        binding.thumbImage.setImageResource(R.drawable.ic_no_internet);
        ObjectUtils.setLocalizedText(viewModel.activity, language, binding.subtitleText, R.string.card_load_more_no_internet_title);
        ObjectUtils.setLocalizedText(viewModel.activity, language, binding.titleText, R.string.card_load_more_no_internet_message);
        ObjectUtils.setLocalizedText(viewModel.activity, language, binding.retryButton, R.string.card_load_more_no_internet_button);
        ObjectUtils.setLocalizedText(viewModel.activity, language, binding.shareButton, R.string.card_load_more_retry);
        break;

      // Shimmer sweeps at 90 degrees clockwise with a linear mask, 1000 ms per pass, restarting
      // with no pause until stopped.
      case STATE_LOADING:
        binding.shimmerLayout.setAngle(ShimmerFrameLayout.MaskAngle.CW_90);
        binding.shimmerLayout.setMaskShape(ShimmerFrameLayout.MaskShape.LINEAR);
        binding.shimmerLayout.setRepeatCount(ValueAnimator.INFINITE);
        binding.shimmerLayout.setRepeatDelay(0);
        binding.shimmerLayout.setDuration(1000);
        binding.shimmerLayout.setRepeatMode(ValueAnimator.RESTART);
        binding.shimmerLayout.startShimmerAnimation();
        ObjectUtils.setLocalizedText(viewModel.activity, language, binding.subtitleText, R.string.card_load_more_please_wait);
        ObjectUtils.setLocalizedText(viewModel.activity, language, binding.titleText, R.string.card_load_more_loading_subtitle);
        binding.titleText.setText("");
        break;

      case STATE_SUCCESS:
        binding.thumbImage.setImageResource(R.drawable.ic_swipe_for_more);
        ObjectUtils.setLocalizedText(viewModel.activity, language, binding.subtitleText, R.string.swipe_up);
        ObjectUtils.setLocalizedText(viewModel.activity, language, binding.titleText, R.string.card_load_more_swipe_up);
        break;

      case STATE_FINISHED:
        binding.thumbImage.setImageResource(R.drawable.ic_finished);
        ObjectUtils.setLocalizedText(viewModel.activity, language, binding.subtitleText, R.string.card_load_more_finished_title);
        ObjectUtils.setLocalizedText(viewModel.activity, language, binding.titleText, R.string.card_load_more_finished_subtitle);
        break;

      // Any other state keeps the previous texts and icon, with the shimmer stopped.
      default:
    }
  }

  @Override
  public void onStateChanged() {
    bindState();
  }

  @Override
  public void release() {
    // Night mode: night background and lighterGray text; day mode: white background and darkerGray
    // text.
    boolean isNightMode = viewModel.appSettings.isNightMode();
    int textColor =
        ColorUtils.getColor(viewModel.activity,
            isNightMode ? R.color.lighterGray : R.color.darkerGray);
    // bindState changes thumbImage's drawable but never its visibility.
    binding.thumbImage.setVisibility(android.view.View.GONE);
    binding.cardLayout.setBackgroundResource(
        isNightMode ? R.color.night_mode_bg : R.color.white);

    binding.subtitleText.setTextColor(textColor);
    binding.titleText.setTextColor(textColor);
  }

  @Override
  protected LoadMorePresenter createViewModel(BaseVideoActivity activity) {
    return new LoadMorePresenter(this, activity);
  }

  @Override
  protected ShimmerBaseBinding inflateBinding(
      LayoutInflater inflater, ViewGroup container, boolean bindSeamless) {
    // release and bindState read binding, so they follow the superclass inflation; colours are
    // applied before the state texts.
    super.inflateBinding(inflater, container, bindSeamless);
    release();
    bindState();
    return binding;
  }

  @Override
  protected void showError(Language language) {
    // Only the retry button is relabelled; the other views keep their state texts.
    ObjectUtils.setLocalizedText(viewModel.activity, language, binding.retryButton, R.string.card_load_more_retry);
  }

  @Override
  public int clearDisposables() {
    return R.layout.card_load_more;
  }
}

/*
 * Card inviting the user to share the app. It inflates the share-us layout, sets its title,
 * subtitle and button text in a given language, and colors the card for day or night right after
 * inflation. Unlike the other cards, it takes no feed item.
 */
package com.jalritor.app.ui.customView.cards;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jalritor.app.R;
import com.jalritor.app.ui.activities.BaseVideoActivity;
import com.jalritor.app.utils.ColorUtils;
import com.jalritor.app.utils.ObjectUtils;

import app.databinding2.HeaderBinding;
import app.feed.model.Language;

public class ShareUsCardPresenter extends
  BaseCard<HeaderBinding, ShareCardViewModel> implements ShareCardView {

  @Override
  public int clearDisposables() {
    return R.layout.card_share_us;
  }

  public ShareUsCardPresenter(BaseVideoActivity activity) {
    super(activity);
  }

  @Override
  protected void showError(Language language) {
    // All three texts come from string resources in the passed language.
    ObjectUtils.setLocalizedText(viewModel.activity, language, binding.titleView, R.string.title_share_us);
    ObjectUtils.setLocalizedText(viewModel.activity, language, binding.subtitleView, R.string.subtitle_share_us);
    ObjectUtils.setLocalizedText(viewModel.activity, language, binding.button, R.string.button_label_share_us);
  }

  @Override
  public void release() {
    boolean night = viewModel.appSettings.isNightMode();
    // One gray serves both title and subtitle: lighterGray at night and darkerGray by day. The
    // button is not recolored here.
    int color = ColorUtils.getColor(viewModel.activity, night ? R.color.lighterGray : R.color.darkerGray);
    binding.containerLayout.setBackgroundResource(night ? R.color.night_mode_bg : R.color.white);
    binding.titleView.setTextColor(color);
    binding.subtitleView.setTextColor(color);
  }

  @Override
  protected HeaderBinding inflateBinding(LayoutInflater inflater, ViewGroup parent, boolean b) {
    super.inflateBinding(inflater, parent, b);
    // Applies the day/night colors as soon as the layout exists.
    release();
    return binding;
  }

  @Override
  protected ShareCardViewModel createViewModel(BaseVideoActivity activity) {
    return new ShareCardViewModel(this, activity);
  }
}

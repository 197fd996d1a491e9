/*
 * Shows an ad card: the constructor hands the AdItem to an AdCardPresenter2, and inflation reads
 * its TemplateCard ad, sets the image's display position and type, has the presenter load the
 * image URL, then applies the day or night colours through release().
 */
package com.jalritor.app.ui.customView.cards;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jalritor.app.R;
import com.jalritor.app.ui.activities.BaseVideoActivity;
import com.jalritor.app.utils.ColorUtils;

import app.databinding2.BaseImageItemBinding;
import app.feed.card.TemplateCard;
import app.feed.model.item.AdItem;
import app.feed.model.item.FeedItem;

public class AdCard extends BaseCard<BaseImageItemBinding, AdCardPresenter2> implements AdCardView {

  /**
   * item must be an AdItem whose getAd() returns a TemplateCard, or the casts here and in
   * inflateBinding throw ClassCastException.
   */
  public AdCard(FeedItem item, BaseVideoActivity activity) {
    super(activity);
    viewModel.dataSource = (AdItem) item;
  }

  @Override
  public void release() {
    // Night mode uses the night background with the news_load_card_day progress colour; day mode
    // uses white with darkBlue.
    int bgColor;
    if (viewModel.appSettings.isNightMode()) {
      bgColor = R.color.night_mode_bg;
      ColorUtils.applyColor(viewModel.activity, binding.progressBar, R.color.news_load_card_day);
    } else {
      bgColor = R.color.white;
      ColorUtils.applyColor(viewModel.activity, binding.progressBar, R.color.darkBlue);
    }
    binding.frame.setBackgroundResource(bgColor);
  }

  @Override
  protected AdCardPresenter2 createViewModel(BaseVideoActivity activity) {
    return new AdCardPresenter2(this, activity);
  }

  @Override
  protected BaseImageItemBinding inflateBinding(
      LayoutInflater inflater, ViewGroup container, boolean bindSeamless) {
    // onSelected uses binding, so it runs after the superclass inflation.
    super.inflateBinding(inflater, container, bindSeamless);
    onSelected((TemplateCard) viewModel.dataSource.getAd());
    return binding;
  }

  private void onSelected(TemplateCard adItem) {
    String imageUrl = adItem.getImage();
    binding.image.setDisplayPosition(adItem.getDisplayPosition());
    binding.image.setDisplayType(adItem.getDisplayType());
    viewModel.loadImage(imageUrl, binding.image);
    release();
  }

  @Override
  public int clearDisposables() {
    // Returns a layout resource id, not a count.
    return R.layout.card_dfp_ad;
  }
}

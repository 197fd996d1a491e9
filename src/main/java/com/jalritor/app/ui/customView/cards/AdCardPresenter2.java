/*
 * Presenter for AdCard: loads the ad image with Glide at original size and a 700 ms cross-fade,
 * tracks the load in loading through AdImageLoadListener, and on image taps registers the ad as
 * pending with the injected FullPageAdsManager before clicking it.
 */
package com.jalritor.app.ui.customView.cards;

import android.widget.ImageView;

import androidx.databinding.ObservableBoolean;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.target.Target;
import com.jalritor.app.application.GlideHelper;
import com.jalritor.app.application.InShortsApp;
import com.jalritor.app.ui.activities.BaseVideoActivity;

import ads.fullpage.FullPageAdsManager;
import app.feed.card.TemplateCard;
import app.feed.model.item.AdItem;

import javax.inject.Inject;

public class AdCardPresenter2 extends BaseCardViewModel<AdCardView> {
  @Inject FullPageAdsManager adBinder;

  public AdCardPresenter2(AdCardView view, BaseVideoActivity activity) {
    super(view, activity);
    InShortsApp.getInstance().getAppComponent().inject(this);
  }

  /**
   * Starts true; the listener sets it false once the image is ready and back to true on failure.
   */
  public final ObservableBoolean loading = new ObservableBoolean(true);
  /**
   * Set by AdCard's constructor; null until then.
   */
  AdItem dataSource;

  void loadImage(String url, ImageView imageView) {
    GlideHelper.with(context)
        .load(url)
        .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
        .transition(DrawableTransitionOptions.withCrossFade(700))
        .listener(new AdImageLoadListener(this))
        .into(imageView);
  }

  public AdItem getDataSource() {
    return dataSource;
  }

  public void onRetry() {
    model.onViewReady();
  }

  public void onImageClick() {
    TemplateCard adItem = ((TemplateCard) dataSource.getAd());
    // The manager already holds the ad when performClick runs.
    adBinder.setPendingAd(adItem);
    adItem.getTemplateAd().performClick("Image");
  }
}

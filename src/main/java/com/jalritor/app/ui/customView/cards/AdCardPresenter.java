/*
 * Presenter behind the DFP custom-template video card, holding the card's ad item and a
 * video-attached flag that the card view reads and writes. Its constructor injects the click
 * tracker from the app component. Both click handlers cast the held ad to a TemplateCard, register
 * it with the tracker as the pending ad, then fire a click on the template ad's named asset.
 */
package com.jalritor.app.ui.customView.cards;

import com.jalritor.app.application.InShortsApp;
import com.jalritor.app.ui.activities.BaseVideoActivity;

import ads.fullpage.FullPageAdsManager;
import app.feed.card.TemplateCard;
import app.feed.model.item.AdItem;

import javax.inject.Inject;

/**
 * View model for DFP video ad cards
 */
public class AdCardPresenter extends BaseCardViewModel<DistrictSelectView> {

  // ad holder
  @Inject
  FullPageAdsManager clickTracker;
  /**
   * Set from outside after construction; the click handlers cast its ad to TemplateCard, so it
   * must be assigned before any click arrives.
   */
  AdItem adHolder;

  // video ready
  boolean videoReady = false;

  // constructor
  public AdCardPresenter(DistrictSelectView mView, BaseVideoActivity activity) {
    // Injection runs after the base constructor, so clickTracker stays null until this line
    // completes.
    super(mView, activity);

    // initialize
    InShortsApp.getInstance().getAppComponent().inject(this);
  }

  public AdItem getAdHolder() {
    return adHolder;
  }

  /**
   * Bottom image is clicked
   */
  public void onBottomImageClicked() {

    // report click
    TemplateCard templateCard = (TemplateCard) adHolder.getAd();
    // The pending ad is recorded before the click is performed, so the tracker already holds this
    // card when the click fires.
    clickTracker.setPendingAd(templateCard);
    templateCard.getTemplateAd()
        .performClick("BottomImage");
  }

  public void onAttached2() {
    model.onViewReady();
  }

  /**
   * Cta is clicked
   */
  public void onCtaClicked() {

    // report click
    TemplateCard templateCard = (TemplateCard) adHolder.getAd();
    clickTracker.setPendingAd(templateCard);
    templateCard.getTemplateAd()
        .performClick("CTA");
  }
}

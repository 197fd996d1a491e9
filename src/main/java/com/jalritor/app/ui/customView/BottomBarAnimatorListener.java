/*
 * Animation listener for a BottomBarView: when the animation starts it reveals the social action
 * row and tells the card activity the bar is shown; when it ends it may anchor a relevancy pugmark
 * to the relevancy layout.
 */
package com.jalritor.app.ui.customView;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Rect;
import android.view.View;

import com.jalritor.app.application.AuthConfig;
import app.feed.model.Language;

class BottomBarAnimatorListener extends AnimatorListenerAdapter {
  final BottomBarView bottomBarView;

  BottomBarAnimatorListener(BottomBarView view) {
    bottomBarView = view;
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    // The feed entity's tenant code picks the language whose relevancy config is checked below.
    Language language = Language.fromCode(bottomBarView.viewModel.card.getFeed().entity.getTenant());
    SocialActionViewModel socialActionView = (SocialActionViewModel) bottomBarView.binding.socialActionView.getViewModel();
    // Show the relevancy pugmark at most RETRY_LIMIT times and not more than once a day
    if (socialActionView.hasShareOptions &&
        bottomBarView.viewModel.preferences.isConfigRelevancyEnabled(language) &&
        bottomBarView.viewModel.preferences.getRelevancyPugmarkNoShown() < AuthConfig.RETRY_LIMIT &&
        bottomBarView.viewModel.preferences.getRelevancyPugmarkLastShown()
            < System.currentTimeMillis() - 86400000L) {
      try {
        Rect rect = new Rect();
        // getGlobalVisibleRect fills rect with the relevancy layout's visible area in screen
        // coordinates, which the activity uses to place the pugmark.
        bottomBarView.binding.socialActionView.getBinding().relevancyLayout.getGlobalVisibleRect(rect);
        bottomBarView.cardActivity.showRelevancyPugmark(rect);
      } catch (Exception e) {
        // Any failure here only skips the pugmark.
        return;
      }
    }
  }

  @Override
  public void onAnimationStart(Animator animation) {
    bottomBarView.socialActionView.setVisibility(View.VISIBLE);
    bottomBarView.cardActivity.setBottomBarVisibility(true);
    bottomBarView.cardActivity.onBottomBarShown();
  }
}

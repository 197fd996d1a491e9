/*
 * Reacts to page changes in the home pager by putting the home activity into one of three setups
 * (navigation, content or full story), chosen by matching the position against the page enum's
 * ordinals. Each branch pops the top back-stack fragment where one exists, reloads or tracks
 * through the shared view model, and starts or stops playback on the current card. The content
 * branch clears the full story view and requests an ad for the feed item now shown. Tab colours
 * are refreshed after every selection, including positions that match none of the three pages.
 */
package com.jalritor.app.ui.activities;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import com.jalritor.app.ui.customView.SimplePageChangeListener;
import com.jalritor.app.ui.customView.cards.BaseCard;

import app.feed.model.item.FeedItem;

class HomeNavigationListener extends SimplePageChangeListener {

  final HomeActivity homeActivity;
  final Activity activity;

  HomeNavigationListener(HomeActivity homeActivity, final Activity activity) {
    this.homeActivity = homeActivity;
    this.activity = activity;
  }

  @Override
  public void onPageSelected(final int position, boolean isSwipe) {
    super.onPageSelected(position, isSwipe);
    if (position == MainPagerAdapter.Page.NAVIGATION.ordinal()) {
      // popBackStack() is called only when getBackStackEntryCount() is positive, so an empty
      // fragmentManager is left alone.
      if (homeActivity.fragmentManager.getBackStackEntryCount() > 0) {
        homeActivity.fragmentManager.popBackStack();
      }
      homeActivity.viewModel.loadFirstPage();
      homeActivity.viewModel.adTracker.trackCategoriesClicked(isSwipe ? "swipe" : "click", activity);
      homeActivity.hideFooterImmediately();
      BaseCard currentCard = homeActivity.getCurrentCard();
      if (currentCard != null) {
        currentCard.setPlaying(false);
      }
      homeActivity.setBottomBarVisibility(true);
    } else if (position == MainPagerAdapter.Page.CONTENT.ordinal()) {
      homeActivity.binding.toolbarBinding.fullStoryView.clearStory();
      homeActivity.viewModel.trackFullStoryClosed();
      FeedItem feedItem = homeActivity.getCurrentFeedItem();
      homeActivity.viewModel.requestAd(feedItem, position, activity);
      homeActivity.showContentPage();
      BaseCard currentCard = homeActivity.getCurrentCard();
      if (currentCard != null) {
        currentCard.setPlaying(true);
      }
    } else if (position == MainPagerAdapter.Page.FULL_STORY.ordinal()) {
      if (homeActivity.fragmentManager.getBackStackEntryCount() > 0) {
        FragmentManager fragmentManager = homeActivity.fragmentManager;
        // The name is read before popBackStack() is called, so a "QuickArticlePugmark" entry is seen
        // while it is still there. The event is logged only when the page was reached by swiping.
        String name = fragmentManager.getBackStackEntryAt(fragmentManager.getBackStackEntryCount() - 1).getName();
        if (isSwipe && "QuickArticlePugmark".equals(name)) {
          homeActivity.viewModel.adTracker.trackPugmarkSwiped("instant_article");
        }
        homeActivity.fragmentManager.popBackStack();
      }
      // Only a swipe counts as opening the full story, the same condition the pugmark event above
      // depends on.
      if (isSwipe) {
        homeActivity.viewModel.adTracker.onFullStoryOpened(activity);
      }
      homeActivity.viewModel.loadFirstPage();
      homeActivity.openComments();
      homeActivity.hideFooterImmediately();
      BaseCard currentCard = homeActivity.getCurrentCard();
      if (currentCard != null) {
        currentCard.setPlaying(false);
      }
    }
    homeActivity.updateTabColors();
  }
}

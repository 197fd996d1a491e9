/*
 * Reacts to each page selected in SearchResultActivity's results pager. It hides progress, stops
 * the current card, and sets bottom bar visibility from the swipe direction using the presenter's
 * lastPosition and backSwipeCount. It then requests the next results page near the end of the
 * list, counts news pages, and shows the bar on a finished loading item. Finally it refreshes the
 * current item, banner and ad position. A settled scroll reports the focused position to the
 * presenter.
 */
package com.jalritor.app.ui.activities;

import com.jalritor.app.ui.customView.cards.BaseCard;
import com.jalritor.app.ui.customView.SimplePageChangeListener;

import app.feed.model.item.FeedItem;
import app.feed.model.item.SearchLoadingItem;

class SearchFeedScrollListener extends SimplePageChangeListener {

    final SearchResultActivity activity;

    SearchFeedScrollListener(SearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position, boolean byScroll) {
        super.onPageSelected(position, byScroll);

        activity.hideProgress();

        activity.viewModel.adapter.stopCurrent();

        // A selection not made by scrolling resets the back-swipe count and stops auto rotation.
        if(!byScroll) {
            activity.viewModel.backSwipeCount = 0;
            activity.viewModel.stopAutoRotate();
        }else{
            BaseCard card = activity.viewModel.getModel().getCurrentCard();
            // A card that asks to be retained keeps the bar hidden on back swipes.
            boolean hasVideoPage = card != null && card.shouldRetain();
            // A forward swipe hides the bar. A back swipe shows it only on the first consecutive
            // back swipe, e.g. count 1 shows it and count 2 leaves it as it is.
            if(activity.viewModel.lastPosition<position) {
                activity.viewModel.backSwipeCount=0;
                activity.setBottomBarVisibility(false);
            }else if(activity.viewModel.lastPosition>position) {
                activity.viewModel.backSwipeCount++;

                if(hasVideoPage) {
                    activity.setBottomBarVisibility(false);
                }else if(activity.viewModel.backSwipeCount == 1) {
                    activity.setBottomBarVisibility(true);
                }
            }
        }

        // Stored after the comparison above, so the next selection compares against this position.
        activity.viewModel.lastPosition = position;

        // Load more results when close to the end
        if (activity.viewModel.adapter.getCount() - position < 5) {
            // E.g. with getCount() of 20, loading starts from position 16 on, as long as page is
            // below totalPages.
            if (activity.viewModel.page < activity.viewModel.totalPages) {
                if (activity.viewModel.hasMore) {
                    activity.viewModel.loadNextPage();
                } else {
                    activity.viewModel.loadNextPage();
                }
            }
        }

        FeedItem it = activity.viewModel.adapter.getItem(position);

        if (it != null && it.getType() == FeedItem.ItemType.NEWS) {
            activity.viewModel.pageIndex += 1;
        } else if (it instanceof SearchLoadingItem) {
            if (((SearchLoadingItem) it).getState() == SearchLoadingItem.SearchState.DONE)
                activity.setBottomBarVisibility(true);
        }

        activity.viewModel.loadCurrentItem();

        activity.viewModel.setBannerVisible(it);

        // The ad requester learns the position only after onboarding is complete.
        if(activity.viewModel.settings.isOnboardingCompleted()) {
            activity.viewModel.adRequester.setCurrentPosition(position);
        }
    }

    @Override
    public void onScrollFinished(boolean majorChanged) {
        super.onScrollFinished(majorChanged);
        activity.viewModel.onItemFocused(activity.getCurrentPosition(), majorChanged);
    }
}

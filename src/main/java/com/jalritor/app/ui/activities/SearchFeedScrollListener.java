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

        activity.updateBadge();

        activity.viewModel.pauseCurrentItem();

        // Not by scroll: the back-swipe count resets and any auto scroll is cancelled.
        if(!byScroll) {
            activity.viewModel.backSwipeCount = 0;
            if (activity.viewModel.autoScroller != null) {
                activity.viewModel.autoScroller.cancel();
            }
        }else{
            BaseCard card = activity.viewModel.getFeedView().getCurrentCard();
            boolean hasVideoPage = card != null && card.hasVideo();
            // Forward resets the count and hides the header; backward shows it only on the first
            // back swipe of a card without video, while video cards always hide it.
            if(activity.viewModel.lastPosition<position) {
                activity.viewModel.backSwipeCount=0;
                activity.setHeaderVisible(false);
            }else if(activity.viewModel.lastPosition>position) {
                activity.viewModel.backSwipeCount++;

                if(hasVideoPage) {
                    activity.setHeaderVisible(false);
                }else if(activity.viewModel.backSwipeCount == 1) {
                    activity.setHeaderVisible(true);
                }
            }
        }

        // Updated only after the comparison above, which needs the previous position.
        activity.viewModel.lastPosition = position;

        // Load more results when close to the end
        if (activity.viewModel.feedAdapter.getCount() - position < 5) {
            // E.g. with getCount() of 20, loading starts from position 16 on, as long as pageIndex
            // is below pageCount.
            if (activity.viewModel.pageIndex < activity.viewModel.pageCount) {
                if (activity.viewModel.hasQuery) {
                    activity.viewModel.loadMore();
                } else {
                    activity.viewModel.loadMore();
                }
            }
        }

        FeedItem it = activity.viewModel.feedAdapter.getItem(position);

        // Null items are skipped; only NEWS items add to the view count, and a finished loading
        // item brings the header back.
        if (it != null && it.getType() == FeedItem.ItemType.NEWS) {
            activity.viewModel.newsViewCount += 1;
        } else if (it instanceof SearchLoadingItem) {
            if (((SearchLoadingItem) it).isFinished())
                activity.setHeaderVisible(true);
        }

        activity.viewModel.loadCurrentItem();

        activity.viewModel.trackItem(it);

        // Positions reach the scroll tracker only while tracking is enabled.
        if(activity.viewModel.settings.isScrollTrackingEnabled()) {
            activity.viewModel.scrollTracker.onPosition(position);
        }
    }

    @Override
    public void onScrollFinished(boolean majorChanged) {
        super.onScrollFinished(majorChanged);
        activity.viewModel.onScrollFinished(activity.getCurrentPosition(), majorChanged);
    }
}

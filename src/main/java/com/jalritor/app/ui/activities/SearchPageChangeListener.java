/*
 * Switches SearchResultActivity between its two pages by ContentPagerAdapter.PageType ordinal.
 * Returning to content clears the full story, records that it closed, reloads the current item and
 * regains focus. Moving to the full story stops the current card, regains focus and shows the
 * detail, and tags the ad tracker with "Swipe" only for user swipes.
 */
package com.jalritor.app.ui.activities;

import com.jalritor.app.ui.customView.SimplePageChangeListener;

class SearchPageChangeListener extends SimplePageChangeListener {

    final SearchResultActivity activity;

    SearchPageChangeListener(SearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position, boolean fromUser) {
        super.onPageSelected(position, fromUser);
        if(position == ContentPagerAdapter.PageType.CONTENT.ordinal()) {
            activity.binding.navigation.fullStoryView.clearStory();

            activity.viewModel.trackFullStoryClosed();

            activity.viewModel.loadCurrentItem();

            activity.onFocusGained();
        }else if(position == ContentPagerAdapter.PageType.FULL_STORY.ordinal()) {
            if(fromUser) {
                activity.viewModel.adTracker.setSearchTabAndQuery("Swipe",null);
            }

            activity.viewModel.adapter.stopCurrent();

            activity.onFocusGained();

            activity.showNewsDetail();
        }
    }
}

/*
 * Reports search tab changes from a ViewPager to analytics and refreshes the tabs, reading the
 * query id and the model through the SearchViewModel it is built with. Scroll callbacks do
 * nothing.
 */
package com.jalritor.app.ui.customView.search;

import androidx.viewpager.widget.ViewPager;

class PageChangeListener implements ViewPager.OnPageChangeListener {

    final SearchViewModel viewModel;

    PageChangeListener(SearchViewModel viewModel) {
        this.viewModel = viewModel;
    }

    // page scrolled
    @Override
    public void onPageScrolled(int position, final float positionOffset, final int positionOffsetPixels) {

    }

    // page selected
    @Override
    public void onPageSelected(final int position) {
        // Page positions follow SearchTab ordinals, so page 0 is logged as Shorts and any other
        // page, such as TAG_VIEW at 1, as Topics. refreshTabs runs after either.
        if (position == SearchViewModel.SearchTab.NEWS_VIEW_LIST.ordinal()) {
            viewModel.analytics.trackSearchTabClicked("Shorts", viewModel.searchQuery);
        } else {
            viewModel.analytics.trackSearchTabClicked("Topics", viewModel.searchQuery);
        }
        viewModel.model.refreshTabs();
    }

    // scroll state changed
    @Override
    public void onPageScrollStateChanged(final int state) {

    }
}

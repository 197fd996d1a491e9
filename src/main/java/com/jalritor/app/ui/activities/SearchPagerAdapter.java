/*
 * Supplies SearchResultActivity's existing views as pager pages instead of inflating new ones: the
 * frame layout for the CONTENT index and the full story view for any other index.
 */
package com.jalritor.app.ui.activities;

import android.view.ViewGroup;

class SearchPagerAdapter extends ContentPagerAdapter {

    final SearchResultActivity activity;

    SearchPagerAdapter(SearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int index) {
        if(index == PageType.CONTENT.ordinal()) {
            return activity.binding.frameLayout;
        }
        return activity.binding.navigation.fullStoryView;
    }
}

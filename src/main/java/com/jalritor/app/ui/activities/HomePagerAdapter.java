/*
 * Pager adapter for HomeActivity that returns existing binding views rather than inflating:
 * NAVIGATION's position gives the bottom container, CONTENT's the tabs container, and any other
 * position the full-story view.
 */
package com.jalritor.app.ui.activities;

import android.view.ViewGroup;

class HomePagerAdapter extends MainPagerAdapter {

    final HomeActivity activity;

    HomePagerAdapter(HomeActivity activity){
        this.activity = activity;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if(position == Page.NAVIGATION.ordinal()) return activity.binding.bottomContainer;
        else if(position == Page.CONTENT.ordinal())
            return activity.binding.tabsContainer;
        else
            return activity.binding.toolbarBinding.fullStoryView;
    }
}

/*
 * Gives a ViewPager pages that already exist inside the given view, one per
 * SearchViewModel.SearchTab constant in declaration order, finding each through the tab's recycler
 * id instead of inflating it.
 */
package com.jalritor.app.ui.customView.search.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.jalritor.app.ui.customView.search.SearchViewModel;

public class SearchPagerAdapter extends PagerAdapter {

    View view;

    public SearchPagerAdapter(View view) {
        this.view = view;
    }
    
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        SearchViewModel.SearchTab tab = SearchViewModel.SearchTab.values()[position];
        return view.findViewById(tab.getRecyclerId());
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return SearchViewModel.SearchTab.values().length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // A page matches its key because instantiateItem returns the page view itself as the key.
        return view == object;
    }
}

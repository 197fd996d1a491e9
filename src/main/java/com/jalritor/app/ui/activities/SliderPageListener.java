/*
 * Page-change listener that records the selected page of the slider in the activity's view model
 * and ignores scroll events.
 */
package com.jalritor.app.ui.activities;

import androidx.viewpager.widget.ViewPager;

class SliderPageListener implements ViewPager.OnPageChangeListener {
    final NativeImageSliderActivity activity;

    SliderPageListener(NativeImageSliderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int dx, float dy, int xy) {

    }

    @Override
    public void onPageSelected(int offset) {
        // SliderSharedElementCallback reads this index to pick which page's image becomes the
        // shared element.
        activity.viewModel.pageIndex = offset;
    }
}

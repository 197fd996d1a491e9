/*
 * Relays HomeActivity's pager events to its presenter and keeps the static
 * HomeFeedPresenter.firstRun flag in step with scrolling. The flag is false only while a page sits
 * part-way between positions (offset strictly between 0 and 1, e.g. 0.4). It is true at offset 0
 * and after any finished scroll. Selection goes to the pager model's selectItem, and a settled
 * scroll reports the activity's current position.
 */
package com.jalritor.app.ui.activities;

import com.jalritor.app.ui.customView.SimplePageChangeListener;

class HomePageChangeListener extends SimplePageChangeListener {

    final HomeActivity activity;

    HomePageChangeListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float diff0, int diff1) {
        super.onPageScrolled(position, diff0, diff1);
        if (diff0 > 0f && diff0 < 1f) {
            HomeFeedPresenter.firstRun = false;
        }else{
            HomeFeedPresenter.firstRun = true;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        super.onPageScrollStateChanged(state);
    }

    @Override
    public void onPageSelected(int position, boolean fromUser) {
        super.onPageSelected(position, fromUser);
        activity.viewModel.pager.selectItem(position, fromUser);
    }

    @Override
    public void onScrollFinished(boolean majorChanged) {
        super.onScrollFinished(majorChanged);
        HomeFeedPresenter.firstRun=true;
        activity.viewModel.pager.onPageSettled(activity.getCurrentPosition(), majorChanged);
    }
}

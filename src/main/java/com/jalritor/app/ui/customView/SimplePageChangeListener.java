/*
 * Turns ViewPager callbacks into two hooks: onPageSelected with a drag flag, and onScrollFinished,
 * on every idle state, with whether a page was selected since the last idle.
 */
package com.jalritor.app.ui.customView;

import androidx.viewpager.widget.ViewPager;

public abstract class SimplePageChangeListener implements ViewPager.OnPageChangeListener {
    // scroll states: 0 idle, 1 dragging, 2 settling
    private int scrollState = 0;
    private boolean dragging = false;
    private boolean selectionChanged = false;

    @Override
    public void onPageScrollStateChanged(int state) {
        // On from drag to settling, off when settling ends, so a selection made while settling
        // after a drag counts as user input.
        if (scrollState == 1 && state == 2) {
            dragging = true;
        } else if (scrollState == 2 && state == 0) {
            dragging = false;
        }
        scrollState = state;
        if (state == 0) {
            onScrollFinished(selectionChanged);
            selectionChanged = false;
        }
    }

    @Override
    public final void onPageSelected(int position) {
        selectionChanged = true;
        onPageSelected(position, dragging);
    }

    public void onPageSelected(int position, boolean fromUserInteraction) {
    }

    public void onScrollFinished(boolean selectionChanged) {
    }

    @Override public void onPageScrolled(int position, float offset, int offsetPixels) { }
}

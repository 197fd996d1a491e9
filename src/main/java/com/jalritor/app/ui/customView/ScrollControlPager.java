/*
 * Subclasses the pager to add a switch that gates both touch entry points, so disabled paging
 * leaves touches to the pages. setupScroller swaps in a scroller whose duration is fixed, and it
 * must run before the page changes it should affect.
 */
package com.jalritor.app.ui.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/**
 * Pager whose swiping can be switched off; setCurrentItem still pages while it is off.
 * setupScroller gives page changes a fixed settle duration with a quintic ease-out.
 */
public class ScrollControlPager extends ViewPagerFixed {

    /**
     * Settle duration of every page change once setupScroller has run.
     */
    private static final int SCROLL_DURATION_MS = 400;

    private boolean pagingEnabled = true;

    public ScrollControlPager(Context context) {
        super(context);
    }

    public ScrollControlPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagingEnabled(boolean enabled) {
        this.pagingEnabled = enabled;
    }

    public void addPageListener(ViewPager.OnPageChangeListener listener) {
        addOnPageChangeListener(listener);
    }

    /**
     * ViewPager keeps its scroller private, so it is replaced by reflection. If that fails the
     * pager keeps its own scroller.
     */
    public void setupScroller() {
        try {
            // The private field is looked up on ViewPager itself, so this depends on that field
            // name existing in the ViewPager library in use.
            Field scrollerField = ViewPager.class.getDeclaredField("mScroller");
            scrollerField.setAccessible(true);
            // Any failure, such as a missing field or denied access, is swallowed and the pager
            // keeps its own scroller.
            scrollerField.set(this, new FixedDurationScroller(getContext()));
        } catch (Exception ignore) {
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With paging off, super never sees the event, so the pager neither scrolls nor takes
        // touches from its pages.
        return pagingEnabled && super.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return pagingEnabled && super.onInterceptTouchEvent(event);
    }

    static class FixedDurationScroller extends Scroller {

        FixedDurationScroller(Context context) {
            super(context, new QuintOutInterpolator());
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // Whatever duration ViewPager computed, from distance or fling speed, is replaced by
            // the fixed one.
            super.startScroll(startX, startY, dx, dy, SCROLL_DURATION_MS);
        }
    }
}

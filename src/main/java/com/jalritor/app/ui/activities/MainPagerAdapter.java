package com.jalritor.app.ui.activities;

import android.view.View;
import android.view.ViewGroup;

import com.jalritor.app.R;

abstract class MainPagerAdapter extends androidx.viewpager.widget.PagerAdapter {

    /**
     * Declaration order sets the page positions, and COUNT is the number of constants.
     */
    enum Page {

        NAVIGATION(R.id.left_drawer),
        CONTENT(R.id.content_frame),
        FULL_STORY(R.id.full_story);
        private final static int COUNT = Page.values().length;
        private int viewId;

        Page(int viewId) {
            this.viewId = viewId;
        }

        public static int count() {
            return MainPagerAdapter.Page.COUNT;

        }

        public int getViewId() {

            return viewId;
        }
    }
    private boolean fullStoryLocked = false;


    public MainPagerAdapter() {
        super();
    }

    // Number of pages; one fewer while the flag is set
    @Override
    public int getCount() {
        // With three pages this returns 3, or 2 while the flag is set. Only the last position is
        // dropped, so FULL_STORY must stay last.
        return Page.count()-(fullStoryLocked?1:0);
    }

    /**
     * Does nothing, so page views stay in the container.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    // -2 drops the full story page while the flag is set, -1 keeps a page where it is
    @Override
    public int getItemPosition(Object item) {
        // Items that are null or not Views keep their position.
        if (fullStoryLocked) {
            View view = item != null && item instanceof View ? (View) item : null;
            boolean isFullStory = view != null && view.getId() == Page.FULL_STORY.getViewId();
            return isFullStory ? -2 : -1;
        } else {
            return -1;
        }
    }

    /**
     * Notifies only when the flag actually changes, which avoids needless page refreshes.
     */
    public void setFullStoryLocked(boolean locked) {
        if (fullStoryLocked != locked) {
            fullStoryLocked = locked;
            notifyDataSetChanged();
        }
    }

    /**
     * Determines whether a page View is associated with a specific key object.
     *
     * @param view   Page View to check for association with {@code object}
     * @param object Object to check for association with {@code view}
     * @return true if {@code view} is associated with the key object {@code object}
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page is keyed by its own View object.
        return view == object;
    }
}

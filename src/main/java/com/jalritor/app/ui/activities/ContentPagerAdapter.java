/*
 * Abstract view pager adapter with two page types, a content page and a full-story page, each tied
 * to a view id; subclasses supply instantiateItem. setFullStoryShown updates the shared flag and
 * calls notifyDataSetChanged, after which getCount drops by one and getItemPosition reports the
 * full-story view as removed, so the pager detaches it.
 */
package com.jalritor.app.ui.activities;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.jalritor.app.R;

abstract class ContentPagerAdapter extends PagerAdapter {

    private boolean fullStoryShown;

    enum PageType {
        CONTENT(R.id.main_canvas),
        FULL_STORY(R.id.full_story);

        /**
         * Cached once in the static block; with two constants it is 2.
         */
        private static final int count;

        static {
            count = values().length;
        }

        private int resId;

        PageType(int resId) {
            this.resId = resId;
        }

        public static int size() {
            return count;
        }

        public int getResId() {
            return resId;
        }
    }

    public ContentPagerAdapter() {
        super();
        fullStoryShown = false;
    }

    @Override
    public int getCount() {
        // With the flag set the count is 2 - 1 = 1, so only position 0 stays reachable.
        return PageType.size() - (fullStoryShown ? 1 : 0);
    }

    @Override
    public int getItemPosition(Object object) {
        if (!fullStoryShown || object == null || !(object instanceof View)) {
            return POSITION_UNCHANGED;
        }

        // check if the current object is the view of the full story fragment/scroll view.
        // if true, then remove this object.
        View view = (View) object;
        // Matched by view id against R.id.full_story; views without that id keep their place.
        if (view.getId() == PageType.FULL_STORY.getResId()) return POSITION_NONE;

        return POSITION_UNCHANGED;
    }

    public void setFullStoryShown(boolean isShown) {
        // An unchanged value returns early so no needless notifyDataSetChanged runs.
        if (fullStoryShown == isShown) {
            return;
        }

        fullStoryShown = isShown;
        notifyDataSetChanged();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // pages are kept; nothing is removed here
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}

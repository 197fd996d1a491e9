package com.jalritor.app.ui.activities;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.jalritor.app.R;
import com.jalritor.app.ui.fragments.FullStoryPugmarkFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import app.ServerTestCase;

/**
 * The tips over the home feed: each shows once, on the first page where its condition holds.
 */
public class PugmarksTest extends ServerTestCase {

    @Test
    public void eachTipShowsOnceWhenItsConditionHolds() {
        HomeActivity home = HomeFeed.startAndSkipOnboarding();
        // The first unread story teaches the full story.
        assertEquals(FullStoryPugmarkFragment.class, home.fragmentManager.findFragmentById(R.id.fragments_canvas).getClass());
        home.onBackPressed();

        List<String> tips = new ArrayList<>();
        home.fragmentManager.registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentResumed(FragmentManager fm, Fragment f) {
                if (f.getId() == R.id.fragments_canvas) {
                    tips.add(f.getClass().getSimpleName() + " at " + home.getCurrentPosition());
                }
            }
        }, false);
        // Pages 1 to 9, each tip dismissed with back.
        for (int i = 0; i < 9; i++) {
            swipeToNextPage(home);
            if (home.fragmentManager.getBackStackEntryCount() > 0) {
                home.onBackPressed();
            }
        }

        // Story 2 has no quick article (its source opens instead); story 3 has one. The tabs' intro
        // follows on the third page with no other tip.
        assertEquals(Arrays.asList("QuickArticlePugmarkFragment at 2", "PugmarkIntroFragment at 5"), tips);
    }

    /**
     * Goes to the next page and lets its scroll come to rest (the page settles), stepping the
     * pager's scroll by hand as frames are paused.
     */
    private static void swipeToNextPage(HomeActivity home) {
        int[] state = {-1};
        ViewPager.OnPageChangeListener listener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int newState) {
                state[0] = newState;
            }
        };
        home.binding.viewPager.addOnPageChangeListener(listener);
        home.goToNextPage();
        HomeFeed.settle(() -> {
            home.binding.viewPager.computeScroll();
            return state[0] == ViewPager.SCROLL_STATE_IDLE;
        });
        home.binding.viewPager.removeOnPageChangeListener(listener);
    }
}

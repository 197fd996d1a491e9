/*
 * Moves through the home feed and records every fragment resumed in the shared fragments_canvas
 * container, with the feed position it appeared at, then compares that log with the expected tips.
 * recordTips must be registered before the moves that are to be logged. swipe wraps each move with
 * a temporary page listener and steps the pager's scroll until it reports idle. dismissTip pops
 * the tip after each settled move, so the next page starts with an empty canvas. An entry is made
 * on every resume, so a fragment shown again after another is popped appears twice.
 */
package com.jalritor.app.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.jalritor.app.R;
import com.jalritor.app.ui.customView.cards.MainCardPresenter;
import com.jalritor.app.ui.fragments.FullStoryPugmarkFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowBuild;

import app.ServerTestCase;
import app.databinding2.NewsPageBinding;

/**
 * The tips over the home feed: each shows once, on the first page where its condition holds.
 */
public class PugmarksTest extends ServerTestCase {

    @Test
    public void eachTipShowsOnceWhenItsConditionHolds() {
        HomeActivity home = HomeFeed.startAndSkipOnboarding();
        // The first unread story teaches the full story.
        assertEquals(FullStoryPugmarkFragment.class, home.fragmentManager.findFragmentById(R.id.fragments_canvas).getClass());
        // The first tip is dismissed before recording starts, so it is not in the expected list.
        home.onBackPressed();

        List<String> tips = recordTips(home);
        // Pages 1 to 9, each tip dismissed with back.
        for (int i = 0; i < 9; i++) {
            swipe(home, home::goToNextPage);
            dismissTip(home);
        }

        // Back by finger to pages 8, 7 and 6.
        for (int i = 0; i < 3; i++) {
            swipe(home, () -> dragDown(home.binding.viewPager));
            dismissTip(home);
        }

        // Story 2 has no quick article (its source opens instead); story 3 has one. The tabs' intro
        // follows on the third page with no other tip. The second swipe back in a row, past page 5,
        // brings the go-to-top tip.
        assertEquals(Arrays.asList("QuickArticlePugmarkFragment at 2", "PugmarkIntroFragment at 5",
                "PugmarkFragment at 7"), tips);
    }

    /**
     * The tips over a story's own controls, for a premium user with the server's relevancy
     * config on: the "add opinion" tile in its opinions, the relevancy button in its bottom bar
     * and its title, which bookmarks it.
     */
    @Test
    public void storyControlTipsShowOnceWhenTheirConditionsHold() {
        // The home screen's next resume fetches the server's config; the app opened afterwards
        // binds its cards with the relevancy button, and signs in.
        HomeFeed.startWithServerConfig().finish();
        HomeActivity home = SignedInUser.startHome();
        List<String> tips = recordTips(home);
        // Signed in, the first story's opinions start with the "add opinion" tile. Its tip points
        // at the laid-out tile when the card is shown again: here, back from the story's full page.
        HomeFeed.settle(() -> home.getCurrentCard() instanceof MainCardPresenter
                && ((MainCardPresenter) home.getCurrentCard()).getBinding().opinionsView.binding.recyclerView.getChildCount() > 0);
        home.binding.scrollPager.setCurrentItem(MainPagerAdapter.Page.FULL_STORY.ordinal(), true);
        HomeFeed.settle(home::isFullStoryPageSelected);
        home.onBackPressed();
        // Waits for the first recorded tip, which must be up before the loop's first dismissTip.
        HomeFeed.settle(() -> !tips.isEmpty());
        NewsPageBinding page = ((MainCardPresenter) home.getCurrentCard()).getBinding();
        // The bottom bar shown and hidden twice, the title tapped twice (bookmarked, then not),
        // and the story left and come back to, each tip dismissed with back.
        for (int i = 0; i < 2; i++) {
            // Each pass dismisses the tip already up, shows the bottom bar, dismisses what that
            // brings, then hides the bar; the second pass checks that the relevancy tip does not
            // come back.
            dismissTip(home);
            page.bannerLayout.performClick();
            HomeFeed.settle(() -> page.bottomBar.binding.socialActionView.getVisibility() == View.VISIBLE);
            dismissTip(home);
            page.bannerLayout.performClick();
            HomeFeed.settle(() -> true);
        }
        // Two taps toggle the bookmark on and then off, yet only one bookmark tip is expected.
        for (int i = 0; i < 2; i++) {
            page.summaryText.performClick();
            HomeFeed.settle(() -> true);
            dismissTip(home);
        }
        swipe(home, home::goToNextPage);
        dismissTip(home);
        swipe(home, home::goToPreviousPage);

        // Back on the story, the tip of its quick article shows instead of the add-opinion one.
        assertEquals(Arrays.asList("AddOpinionPugmarkFragment at 0", "RelevancyPugmarkFragment at 0",
                "PugmarkFragment at 0", "QuickArticlePugmarkFragment at 0"), tips);
    }

    /**
     * On a Xiaomi emulator, page 5 asks once for auto-start. The tabs' intro, due on the same
     * page, replaces the dialog; back from the intro brings the dialog again, and its "later"
     * closes it. Going back over page 5 and on again asks no more.
     */
    @Test
    public void autoStartPromptShowsOnceOnPageFive() {
        // Both device properties are set before the activity is started, so they are already in
        // place when it runs.
        ShadowBuild.setManufacturer("Xiaomi");
        ShadowBuild.setFingerprint("generic/sdk_gphone64_x86_64");
        HomeActivity home = HomeFeed.startAndSkipOnboarding();
        home.onBackPressed();
        List<String> tips = recordTips(home);
        for (int i = 0; i < 5; i++) {
            swipe(home, home::goToNextPage);
            dismissTip(home);
        }
        HomeFeed.settle(() -> true);
        // The preference is already marked as asked once page 5 is reached, before the dialog is
        // answered.
        assertTrue(home.getViewModel2().prefs.isAutoStartPermissionAsked());
        Fragment dialog = home.fragmentManager.findFragmentById(R.id.fragments_canvas);
        ArrayList<View> later = new ArrayList<>();
        // The "later" button is found by its text; get(0) fails the test if no view matches.
        dialog.getView().findViewsWithText(later, home.getString(R.string.later), View.FIND_VIEWS_WITH_TEXT);
        later.get(0).performClick();
        HomeFeed.settle(() -> true);
        // An empty canvas means the dialog closed without another fragment taking its place.
        assertNull(home.fragmentManager.findFragmentById(R.id.fragments_canvas));

        // Back to page 4, then on to 5 and 6: no new entries may appear in the list.
        swipe(home, home::goToPreviousPage);
        swipe(home, home::goToNextPage);
        swipe(home, home::goToNextPage);
        assertEquals(Arrays.asList("QuickArticlePugmarkFragment at 2", "PermissionDialogFragment at 5",
                "PugmarkIntroFragment at 5", "PermissionDialogFragment at 5"), tips);
    }

    /**
     * The names of the tips shown from now on over the home screen, with the page each shows on.
     */
    private static List<String> recordTips(HomeActivity home) {
        List<String> tips = new ArrayList<>();
        home.fragmentManager.registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentResumed(FragmentManager fm, Fragment f) {
                // Only fragments in the tip container are logged; the false argument to the
                // registration keeps fragments nested in other fragments from being reported.
                if (f.getId() == R.id.fragments_canvas) {
                    tips.add(f.getClass().getSimpleName() + " at " + home.getCurrentPosition());
                }
            }
        }, false);
        return tips;
    }

    private static void dismissTip(HomeActivity home) {
        // Back is sent only when the back stack holds an entry, so a page with no tip gets no
        // extra back press.
        if (home.fragmentManager.getBackStackEntryCount() > 0) {
            home.onBackPressed();
        }
    }

    /**
     * A finger drawn down the view, from a fifth of its height to four fifths.
     */
    private static void dragDown(View view) {
        long down = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        // All events share the down time. With a height of 1000 the finger starts at y=200, moves
        // in ten 10 ms steps of 60 px to 800, and lifts there at 110 ms.
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, view.getHeight() * 0.2f, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 10, MotionEvent.ACTION_MOVE, x, view.getHeight() * (0.2f + 0.06f * i), 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 110, MotionEvent.ACTION_UP, x, view.getHeight() * 0.8f, 0));
    }

    /**
     * Goes to another page and lets its scroll come to rest (the page settles), stepping the
     * pager's scroll by hand as frames are paused.
     */
    private static void swipe(HomeActivity home, Runnable move) {
        // Starts at -1, which is no scroll state, so the wait below cannot pass before the move
        // has reported a change.
        int[] state = {-1};
        ViewPager.OnPageChangeListener listener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int newState) {
                state[0] = newState;
            }
        };
        home.binding.viewPager.addOnPageChangeListener(listener);
        move.run();
        HomeFeed.settle(() -> {
            // No frames are drawn, so each check advances the scroll by hand before reading the
            // state.
            home.binding.viewPager.computeScroll();
            return state[0] == ViewPager.SCROLL_STATE_IDLE;
        });
        // Removed so that listeners from earlier swipes do not keep writing to their old arrays.
        home.binding.viewPager.removeOnPageChangeListener(listener);
    }
}

/*
 * Checks the home screen's controls for touch size and visible content in two states: the story
 * card with its bottom bar brought up by a banner tap, then Discover after a swipe on the scroll
 * pager. unreachable starts from the decor view, and collectUnreachable recurses through each
 * ViewGroup, passing every parent's clipped bounds as its children's visible area. showsSomething
 * recurses on its own to decide whether a control or a shown child draws anything. Each state
 * asserts an empty list, so a failure prints every offending control at once.
 */
package com.jalritor.app.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalritor.app.ui.customView.cards.MainCardPresenter;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import app.ServerTestCase;
import app.databinding2.NewsPageBinding;

/**
 * What a finger can reach on the home screen: on the story card with its bottom bar up, under the
 * toolbar, and on Discover, every shown view with a click listener is at least 24x24 px and shows
 * a word, an image or a background. Texts are measured for real (native graphics).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeScreenControlsTest extends ServerTestCase {

    @Test
    public void everyShownControlHasASizeAndShowsSomething() {
        HomeActivity home = HomeFeed.startAndSkipOnboarding();
        NewsPageBinding page = ((MainCardPresenter) home.getCurrentCard()).getBinding();
        page.bannerLayout.performClick();
        HomeFeed.settle(() -> page.bottomBar.getBinding().socialActionView.getVisibility() == View.VISIBLE);
        assertEquals(List.of(), unreachable(home));

        // The pager settles as frames are drawn; here each frame's scroll step is taken by hand.
        HomeFeed.swipeRight(home.binding.scrollPager);
        // At most 100 frames of 16 ms, about 1.6 s of looper time; the loop stops early once the
        // scroll offset is back to 0.
        for (int frame = 0; frame < 100 && home.binding.scrollPager.getScrollX() != 0; frame++) {
            home.binding.scrollPager.computeScroll();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        HomeFeed.settle(() -> home.binding.scrollPager.getCurrentItem() == MainPagerAdapter.Page.NAVIGATION.ordinal());
        assertEquals(List.of(), unreachable(home));
    }

    private static List<String> unreachable(HomeActivity home) {
        View screen = home.getWindow().getDecorView();
        List<String> unreachable = new ArrayList<>();
        // The walk starts with the window's full area as the shown region, in the same window
        // coordinates that getLocationInWindow gives each view.
        collectUnreachable(screen, new Rect(0, 0, screen.getWidth(), screen.getHeight()), unreachable);
        return unreachable;
    }

    /**
     * Adds each control under the view, within the part of the screen that its parent shows, that
     * is smaller than 24x24 px or shows nothing.
     */
    private static void collectUnreachable(View view, Rect shown, List<String> unreachable) {
        // A hidden or fully transparent view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE || view.getAlpha() == 0) {
            return;
        }
        int[] at = new int[2];
        view.getLocationInWindow(at);
        Rect bounds = new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
        // Rect.intersect also shrinks bounds to the overlap, so children are checked only against
        // the part their parent shows, and the reported rectangle is the clipped one. A zero-size
        // view has no overlap, so its top-left corner decides instead: a 0x0 view at (10,10) in a
        // 100x100 region counts as on screen, and if clickable it is flagged for its size.
        boolean onScreen = bounds.isEmpty() ? shown.contains(bounds.left, bounds.top) : bounds.intersect(shown);
        if (!onScreen) {
            return;
        }
        if (view.hasOnClickListeners() && (view.getWidth() < 24 || view.getHeight() < 24 || !showsSomething(view))) {
            unreachable.add(view.getClass().getSimpleName() + " " + view.getWidth() + "x" + view.getHeight() + " at " + bounds);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectUnreachable(((ViewGroup) view).getChildAt(i), bounds, unreachable);
            }
        }
    }

    private static boolean showsSomething(View view) {
        if (view.getBackground() != null || view instanceof ImageView && ((ImageView) view).getDrawable() != null
                || view instanceof TextView && ((TextView) view).getText().length() > 0) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View child = ((ViewGroup) view).getChildAt(i);
                // A child counts only if it is visible and has a nonzero size, so an empty
                // TextView inside a clickable frame with no background leaves the frame flagged.
                if (child.getVisibility() == View.VISIBLE && child.getWidth() > 0 && child.getHeight() > 0 && showsSomething(child)) {
                    return true;
                }
            }
        }
        return false;
    }
}

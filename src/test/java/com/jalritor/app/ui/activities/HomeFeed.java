package com.jalritor.app.ui.activities;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.test.platform.app.InstrumentationRegistry;

import com.jalritor.app.R;
import com.jalritor.app.database.dao.Feed;
import com.jalritor.app.ui.customView.cards.OnboardingLessIsMoreCard;
import com.jalritor.app.ui.fragments.CategoriesWithSearchFragment;

import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import app.databinding2.BaseCardBinding;
import app.feed.model.Language;
import app.feed.model.item.FeedItem;
import app.feed.model.item.NewsItem;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * Drives the home feed in tests: starts the app at its launcher past the onboarding card, and
 * lets the app work with the clock moving.
 */
public final class HomeFeed {

    private HomeFeed() {
    }

    /**
     * Starts the app at its launcher, waits for the first page behind the onboarding card and taps
     * the card's skip. Frames run only as the clock moves (see settle), so endless animations can't
     * hold the looper.
     */
    public static HomeActivity startAndSkipOnboarding() {
        ShadowChoreographer.setPaused(true);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        settle(() -> home.getCurrentCard() instanceof OnboardingLessIsMoreCard && newsCount(home) > 0);
        ((BaseCardBinding) home.getCurrentCard().getBinding()).titleView.performClick();
        settle(() -> home.getViewModel2().prefs.isOnboardingCompleted() && home.getCurrentPosition() == 0
                && home.getCurrentFeedItem().getType() == FeedItem.ItemType.NEWS);
        return home;
    }

    /**
     * Starts the app past onboarding and brings the home screen back from a pause: that resume
     * fetches the server's config. Returns once the config (its relevancy switch) is stored and its
     * fetch time, written after the config's updates that rebuild the home pages have been posted.
     */
    public static HomeActivity startWithServerConfig() {
        HomeActivity home = startAndSkipOnboarding();
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(home);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(home);
        settle(() -> home.getViewModel2().prefs.isConfigRelevancyEnabled(Language.ENGLISH)
                && home.getViewModel2().prefs.getLastConfigFetchTime() > 0);
        return home;
    }

    /**
     * Brings the Discover page, the first page of the main pager, on screen and returns it.
     */
    public static CategoriesWithSearchFragment showDiscover(HomeActivity home) {
        home.binding.scrollPager.setCurrentItem(MainPagerAdapter.Page.NAVIGATION.ordinal(), false);
        return (CategoriesWithSearchFragment) home.getSupportFragmentManager().findFragmentById(R.id.search_fragment);
    }

    /**
     * Swipes a finger across the view from right to left, as on the home screen to open the full
     * story of the card shown.
     */
    public static void swipeLeft(View view) {
        swipe(view, 0.9f, -0.07f);
    }

    /**
     * Swipes a finger across the view from left to right, as from the home feed to Discover.
     */
    public static void swipeRight(View view) {
        swipe(view, 0.1f, 0.07f);
    }

    /**
     * Moves a finger from the start (a share of the view's width) in ten steps of the given share.
     */
    private static void swipe(View view, float start, float step) {
        long down = SystemClock.uptimeMillis();
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, view.getWidth() * start, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 10, MotionEvent.ACTION_MOVE, view.getWidth() * (start + step * i), y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 110, MotionEvent.ACTION_UP, view.getWidth() * (start + step * 10), y, 0));
    }

    /**
     * Goes on to the next card and waits until the pager is there.
     */
    public static void nextPage(HomeActivity home) {
        int next = home.getCurrentPosition() + 1;
        home.goToNextPage();
        settle(() -> home.getCurrentPosition() == next);
    }

    /**
     * Goes on, a card at a time, until the current card is the story that matches.
     */
    public static void swipeTo(HomeActivity home, Predicate<Feed> story) {
        while (!story.test(((NewsItem) home.getCurrentFeedItem()).getFeed().entity)) {
            nextPage(home);
        }
    }

    public static int newsCount(HomeActivity home) {
        int count = 0;
        for (FeedItem item : home.getViewModel2().feedStore.getItems()) {
            if (item.getType() == FeedItem.ItemType.NEWS) count++;
        }
        return count;
    }

    /**
     * Like waitFor, but moves the clock along, so that delayed work and animations run, and
     * returns once the condition still holds a second after it first did.
     */
    public static void settle(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                // One more second for what the change set off; the condition must still hold.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
                if (condition.getAsBoolean()) {
                    return;
                }
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        } while (System.currentTimeMillis() < end);
        throw new AssertionError("condition not reached in 20 s");
    }
}

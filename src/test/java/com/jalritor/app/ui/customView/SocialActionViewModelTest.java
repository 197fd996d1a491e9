/*
 * Checks the bookmark button against the test server and the Bookmarks category. pressBookmark
 * opens the current card's bottom bar and toggles its bookmark, and the server's state is polled
 * each time. openBookmarks switches the feed to Bookmarks through Discover. shownNews reads the
 * hash ids of the feed's news items in adapter order. The second press happens on the card shown
 * in the Bookmarks feed, and a pull refresh makes the feed drop it.
 */
package com.jalritor.app.ui.customView;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import com.jalritor.app.ui.activities.HomeActivity;
import com.jalritor.app.ui.activities.HomeFeed;
import com.jalritor.app.ui.customView.cards.MainCardPresenter;
import com.jalritor.app.ui.customView.category.CategoryItemView;
import com.jalritor.app.ui.fragments.CategoriesWithSearchFragment;

import app.ServerTestCase;
import app.databinding2.NewsPageBinding;
import app.feed.model.FeedType;
import app.feed.model.NewsCategory;
import app.feed.model.item.FeedItem;
import app.feed.model.item.NewsItem;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * The bookmark button in a card's bottom bar: the story is synced to the server and listed in the
 * Bookmarks category; pressed again there, it leaves both.
 */
public class SocialActionViewModelTest extends ServerTestCase {

    @Test
    public void bookmarkReachesServerAndBookmarksCategoryAndUnbookmarkRemovesIt() {
        HomeActivity home = HomeFeed.startAndSkipOnboarding();
        pressBookmark(home);
        // isBookmarked asks the test server, so the sync is polled for.
        waitFor(() -> server.isBookmarked("n1001"));

        openBookmarks(home);
        assertEquals(List.of("n1001"), shownNews(home));

        // The current card is now the bookmarked story in the Bookmarks feed, so this press
        // removes its bookmark.
        pressBookmark(home);
        waitFor(() -> !server.isBookmarked("n1001"));
        // The feed is refreshed by hand, and its current item becomes the empty-bookmarks entry.
        home.getViewModel2().onPullRefresh();
        HomeFeed.settle(() -> home.getCurrentFeedItem().getType() == FeedItem.ItemType.BOOKMARKS_EMPTY);
        assertEquals(List.of(), shownNews(home));
    }

    /**
     * Taps the current card to bring up its bottom bar, and the bar's bookmark button.
     */
    private static void pressBookmark(HomeActivity home) {
        NewsPageBinding page = ((MainCardPresenter) home.getCurrentCard()).getBinding();
        // Tapping the banner brings up the bottom bar; the button is clicked only once the bar is
        // visible.
        page.bannerLayout.performClick();
        HomeFeed.settle(() -> page.bottomBar.socialActionView.getVisibility() == View.VISIBLE);
        page.bottomBar.socialActionView.getBinding().bookmarkLayout.performClick();
        // Settling lets the click's work run before the caller polls the server.
        HomeFeed.settle(() -> true);
    }

    /**
     * Picks Bookmarks in the Discover page's categories, which brings back the feed page.
     */
    private static void openBookmarks(HomeActivity home) {
        CategoriesWithSearchFragment discover = HomeFeed.showDiscover(home);
        HomeFeed.settle(() -> true);
        ViewGroup categories = discover.getBinding().categoryWithSearchDefault.categoriesLayout.getBinding().rootView;
        for (int i = 0; i < categories.getChildCount(); i++) {
            CategoryItemView item = (CategoryItemView) categories.getChildAt(i);
            // Every category item whose category is BOOKMARKS is clicked; the enum is compared by
            // identity.
            if (item.getViewModel().getCategory() == NewsCategory.BOOKMARKS) item.performClick();
        }
        // Both the tab's feed type and a current NEWS item are polled, so the bookmarked story has
        // loaded before it is read.
        HomeFeed.settle(() -> home.getViewModel2().getCurrentTab().getFeedType() == FeedType.BOOKMARKS
                && home.getCurrentFeedItem().getType() == FeedItem.ItemType.NEWS);
    }

    private static List<String> shownNews(HomeActivity home) {
        List<String> shown = new ArrayList<>();
        // Every adapter position is read, and only NEWS items are kept, so other item types never
        // show up in the list.
        for (int i = 0; i < home.getViewModel2().getAdViewAdapter().getCount(); i++) {
            FeedItem item = home.getViewModel2().getItem(i);
            if (item.getType() == FeedItem.ItemType.NEWS) shown.add(((NewsItem) item).getFeed().entity.getHashId());
        }
        return shown;
    }
}

/*
 * Opens the search results screen two ways, through Discover's search and through a topic deep
 * link. What it shows is read from the adapter's news items and from the text views of the current
 * card. titles keeps only NEWS items, in adapter order. texts collects visible, non-empty TextView
 * texts depth first, so a card's first entry is its first text in view order.
 */
package com.jalritor.app.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.jalritor.app.ui.fragments.CategoriesWithSearchFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.ServerTestCase;
import app.databinding2.SearchBaseBinding;
import app.feed.model.item.FeedItem;
import app.feed.model.item.NewsItem;

/**
 * The results screen shows stories as cards: those of a search, from the story tapped in the
 * Discover page's results, or those of a topic link.
 */
public class SearchResultActivityTest extends ServerTestCase {

    /**
     * Expected titles in result order; the second is the one tapped in the suggestions.
     */
    private static final String OPENER = "Northshire beat Eastvale by six wickets in the league opener";
    private static final String SQUAD = "Eastvale name squad for the second match";

    @Test
    public void tappedSearchResultOpensTheStoriesAsCards() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        CategoriesWithSearchFragment discover = HomeFeed.showDiscover(home);
        SearchBaseBinding search = (SearchBaseBinding) discover.getBinding().searchView.getBinding();
        // Tapping the container opens the search view, which must be visible before the input is
        // used.
        discover.getBinding().categoryWithSearchDefault.newsSearchParentContainer.performClick();
        waitFor(discover::isSearchVisible);
        search.searchInput.performClick();
        search.searchInput.setText("eastvale");
        search.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> search.suggestionList.getChildCount() == 2);

        // Child 1 is the second result, so the results screen opens at position 1.
        search.suggestionList.getChildAt(1).performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        SearchResultActivity results = Robolectric.buildActivity(SearchResultActivity.class, opened).setup().get();
        waitFor(() -> titles(results).size() == 2);
        assertEquals(List.of(OPENER, SQUAD), titles(results));
        // The screen opens on the tapped story's card.
        assertEquals(1, results.getCurrentPosition());
        // The first text in the card's view tree is taken as its title.
        assertEquals(SQUAD, texts(results.getCurrentCard().getBinding().getRoot()).get(0));
        assertEquals("eastvale", results.binding.titleView.getText().toString());
    }

    @Test
    public void topicLinkOpensTheTopicsStories() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("nis://topic?tag=economy&label=Economy&type=TOPIC"));
        SearchResultActivity results = Robolectric.buildActivity(SearchResultActivity.class, link).setup().get();
        waitFor(() -> titles(results).size() == 1);
        assertEquals(List.of("Central bank keeps interest rates unchanged"), titles(results));
        // The bar shows the link's label value, Economy, not its tag economy.
        assertEquals("Economy", results.binding.titleView.getText().toString());
    }

    private static List<String> titles(SearchResultActivity results) {
        List<String> titles = new ArrayList<>();
        for (FeedItem item : results.viewModel.adapter.getItems()) {
            if (item.getType() == FeedItem.ItemType.NEWS) {
                titles.add(((NewsItem) item).getFeed().entity.getTitle());
            }
        }
        return titles;
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Only the TextView's own visibility is checked, not its parents'. Newlines become spaces,
        // so a title with line breaks compares as one line.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}

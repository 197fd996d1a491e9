package com.jalritor.app.ui.customView.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jalritor.app.ui.activities.HomeActivity;
import com.jalritor.app.ui.activities.HomeFeed;
import com.jalritor.app.ui.fragments.CategoriesWithSearchFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.ServerTestCase;
import app.databinding2.SearchBaseBinding;

/**
 * Search on the Discover page: a typed query shows the server's suggestions, a submitted one its
 * stories and topics on two tabs, and the query is kept as a recent search, which searches again
 * or is cleared.
 */
public class SearchViewTest extends ServerTestCase {

    private static final String STORY = "Startup raises funds to build electric buses";

    @Test
    public void typedQueryShowsSuggestionsThenStoriesAndIsRemembered() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        CategoriesWithSearchFragment discover = HomeFeed.showDiscover(home);
        SearchBaseBinding search = (SearchBaseBinding) discover.getBinding().searchView.getBinding();

        openSearch(discover);
        search.searchInput.performClick();
        search.searchInput.setText("transport");
        waitFor(() -> texts(search.recentList).equals(List.of("Transport")));
        // The suggestions take the place of the message that no search is recent.
        assertEquals(View.GONE, search.recentLayout.getVisibility());

        search.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> texts(search.suggestionList).contains(STORY));
        assertEquals(List.of("Transport"), texts(search.resultsList));

        // The tabs turn the pages of the results, which stay.
        search.secondTabs.performClick();
        waitFor(() -> search.viewPager.getCurrentItem() == SearchViewModel.SearchTab.TAG_VIEW.ordinal());
        search.tabs.performClick();
        waitFor(() -> search.viewPager.getCurrentItem() == SearchViewModel.SearchTab.NEWS_VIEW_LIST.ordinal());
        assertTrue(discover.isSearchVisible());
        assertTrue(texts(search.suggestionList).contains(STORY));
        assertEquals(List.of("Transport"), texts(search.resultsList));

        // Back leaves the query, then closes search. The app started again lists it as recent.
        home.onBackPressed();
        home.onBackPressed();
        waitFor(() -> !discover.isSearchVisible());
        home.finish();
        CategoriesWithSearchFragment again = HomeFeed.showDiscover(Robolectric.buildActivity(HomeActivity.class).setup().get());
        SearchBaseBinding searchAgain = (SearchBaseBinding) again.getBinding().searchView.getBinding();
        openSearch(again);
        waitFor(() -> texts(searchAgain.recentList).equals(List.of("transport")));

        // An empty query starts no search: the recent searches stay and no stories show.
        searchAgain.searchInput.performClick();
        searchAgain.searchInput.setText("");
        searchAgain.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> true);
        assertEquals(List.of("transport"), texts(searchAgain.recentList));
        assertTrue(texts(searchAgain.suggestionList).isEmpty());

        // A search with no topics, then the recent one with a topic again.
        searchAgain.searchInput.setText("metro");
        searchAgain.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> texts(searchAgain.suggestionList).contains("City council approves new metro line to the airport"));
        again.getActivity().onBackPressed();
        again.getActivity().onBackPressed();
        HomeFeed.settle(() -> !again.isSearchVisible());
        openSearch(again);
        // The list shows a row for each recent search, the latest first.
        HomeFeed.settle(() -> texts(searchAgain.recentList).equals(List.of("metro", "transport")));
        // Opened again, its heading is back where it was.
        assertEquals(1f, searchAgain.emptyText.getAlpha(), 0f);
        assertEquals(0f, searchAgain.emptyText.getTranslationY(), 0f);
        clickText(searchAgain.recentList, "transport");
        waitFor(() -> texts(searchAgain.resultsList).equals(List.of("Transport")));

        // Clear all empties the recent searches.
        again.getActivity().onBackPressed();
        again.getActivity().onBackPressed();
        HomeFeed.settle(() -> !again.isSearchVisible());
        openSearch(again);
        HomeFeed.settle(() -> !texts(searchAgain.recentList).isEmpty());
        assertEquals("Clear all", searchAgain.tabTitleB.getText().toString());
        searchAgain.tabTitleB.performClick();
        waitFor(() -> texts(searchAgain.recentList).isEmpty());
    }

    @Test
    public void aSearchWithNoMatchSaysSoAndPagingEndsAtTheLastStoryAndTopic() throws Exception {
        JsonObject content = content();
        for (int i = 1; i <= 11; i++) {
            JsonObject topic = new JsonObject();
            topic.addProperty("tag", "island" + i);
            topic.addProperty("label", "Island " + i);
            topic.addProperty("type", "TOPIC");
            topic.addProperty("priority", 20 + i);
            topic.addProperty("tenant", "en");
            content.getAsJsonArray("topics").add(topic);
        }
        restartServer(content);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        CategoriesWithSearchFragment discover = HomeFeed.showDiscover(home);
        SearchBaseBinding search = (SearchBaseBinding) discover.getBinding().searchView.getBinding();
        openSearch(discover);
        search.searchInput.performClick();
        search.searchInput.setText("zzqq");
        search.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> texts(search.suggestionList).contains("No stories match your search."));

        // Thirteen stories match: ten on the first page, three on the last, which ends the list.
        search.searchInput.setText("and");
        search.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> texts(search.suggestionList).contains("City council approves new metro line to the airport"));
        waitFor(() -> scrolledToEnd(search.suggestionList).contains("Old clock tower to be restored by spring"));

        // Eleven topics match: ten, then the eleventh once "More topics" is tapped.
        search.secondTabs.performClick();
        waitFor(() -> scrolledToEnd(search.resultsList).contains("More topics"));
        clickText(search.resultsList, "More topics");
        HomeFeed.settle(() -> scrolledToEnd(search.resultsList).contains("Island 11"));
    }

    private static void clickText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            View clickable = view;
            while (!clickable.hasOnClickListeners() && clickable.getParent() instanceof View) clickable = (View) clickable.getParent();
            clickable.performClick();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) clickText(((ViewGroup) view).getChildAt(i), text);
        }
    }

    /**
     * Taps the search bar of the Discover page.
     */
    private static void openSearch(CategoriesWithSearchFragment discover) {
        discover.getBinding().categoryWithSearchDefault.newsSearchParentContainer.performClick();
        waitFor(discover::isSearchVisible);
    }

    /**
     * Scrolls a list as far down as it goes, as a finger does, and gives the texts of its last row.
     */
    private static List<String> scrolledToEnd(ViewGroup list) {
        list.scrollBy(0, 10000);
        return list.getChildCount() == 0 ? List.of() : texts(list.getChildAt(list.getChildCount() - 1));
    }

    /**
     * The texts a list shows, lines joined.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}

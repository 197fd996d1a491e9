/*
 * Drives the search screen. It holds the bindable flags the layout reads, the adapters for
 * suggestions, news results and topics, and the paging counters, and it starts each RxJava request
 * whose observer class calls back into it. Typing feeds subscribeToQueryChanges for live
 * suggestions. A submitted or chosen query goes to performSearch, whose first page lands in
 * onSelected, while later pages, via loadNextPage, land in displayNewsResults. Those observers
 * read and write this object's fields directly, so the fields must stay package-visible.
 */
package com.jalritor.app.ui.customView.search;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jalritor.app.R;
import com.jalritor.app.application.InShortsApp;
import com.jalritor.app.ui.customView.appRecyclerView.EndlessScrollListener;
import com.jalritor.app.ui.customView.search.adapter.RecentSearchAdapter;
import com.jalritor.app.ui.customView.search.adapter.SearchPagerAdapter;
import com.jalritor.app.ui.customView.search.adapter.SearchResultAdapter;
import com.jalritor.app.ui.customView.search.adapter.TopicsAdapter;
import com.jalritor.app.ui.fragments.CategoriesWithSearchFragment;
import com.jalritor.app.utils.ColorUtils;
import com.jalritor.app.utils.ObjectUtils;

import app.analytics.AnalyticsManager;
import app.callbacks.LifecycleListener;
import app.data.FeedRepository;
import app.feed.model.CountryCode;
import app.feed.model.Language;
import app.feed.model.item.FeedContent;
import app.prefs.AppPreferences;
import app.ui.base.FrameViewModel;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SearchViewModel extends FrameViewModel<SearchContract> {

    AppPreferences preferences;

    FeedRepository searchRepository;

    AnalyticsManager analytics;

    LifecycleListener connectivity;

    /**
     * The last query passed to performSearch; onSearchCancelled puts it back in the input box.
     */
    public final ObservableField<String> queryText = new ObservableField<>();

    /**
     * Holds the id from generateSearchId, not the query text. It is sent with fetches and
     * analytics events so they can be tied to one search.
     */
    public String searchQuery;

    SearchPagerAdapter searchTabs;
    RecentSearchAdapter suggestionAdapter;
    SearchResultAdapter newsAdapter;
    TopicsAdapter topicsAdapter;

    AsyncTask<Void, Void, List<String>> recentSearchTask;
    /**
     * The live suggestion subscription; subscribeToQueryChanges disposes the old one before
     * storing a new one.
     */
    private io.reactivex.observers.DisposableObserver querySubscription;

    LinearLayoutManager newsLayoutManager;
    LinearLayoutManager tagLayoutManager;

    EndlessScrollListener scrollListener;

    /**
     * Set by onSearchFocused and checked by onSearchCancelled, which uses it to choose between
     * restoring the last query and calling connectivity.onResume4.
     */
    public boolean isBusy = false;

    public final ObservableBoolean hasRecentSearches = new ObservableBoolean(true);
    /**
     * onSelected sets newsPage to 1 and newsPageCount from the offset. displayNewsResults later
     * takes a page's count and offset, and loadNextPage requests newsPage + 1.
     */
    public int newsPageCount;
    public int newsPage;

    /**
     * tagPageCount comes from the result cursor in onSelected. performSearch resets both to 1.
     */
    public int tagPageCount;
    public int tagPage;

    public boolean isPaginating = false;

    public final ObservableBoolean isSearchVisible = new ObservableBoolean(true);
    public final ObservableBoolean showClearButton = new ObservableBoolean();
    public final ObservableBoolean showNoResults = new ObservableBoolean(false);

    public final ObservableBoolean showProgress = new ObservableBoolean(false);
    public final ObservableBoolean isSearchFocused = new ObservableBoolean(true);
    public final ObservableBoolean showSearchInput = new ObservableBoolean(true);

    public final ObservableBoolean showRecentList = new ObservableBoolean(false);
    public final ObservableBoolean showRecentSearches = new ObservableBoolean(true);
    public final ObservableBoolean showEmptyResults = new ObservableBoolean(true);
    public final ObservableBoolean showSuggestions = new ObservableBoolean(true);
    public final ObservableBoolean showSearchButton = new ObservableBoolean(true);
    CategoriesWithSearchFragment categoriesFragment;

    /**
     * Pages of the result pager, each pairing its RecyclerView id with its title string. Ordinals
     * double as page positions, which PageChangeListener relies on.
     */
    public enum SearchTab {
        NEWS_VIEW_LIST(R.id.rv_news_result, R.string.search_pager_title_news),
        TAG_VIEW(R.id.rv_tag_result, R.string.search_pager_title_tag);

        private int recyclerId;
        private int titleResId;

        SearchTab(int recyclerId, int titleResId) {
            this.recyclerId = recyclerId;
            this.titleResId = titleResId;
        }

        public int getRecyclerId() {
            return recyclerId;
        }

        public int getTitleResId() {
            return titleResId;
        }
    }

    public SearchViewModel(SearchContract view, Context context) {
        super(view, context);
        InShortsApp.getInstance().getAppComponent().inject(this);
    }

    /**
     * Does nothing when no subscription exists or it is already disposed, so callers may run it at
     * any point.
     */
    private void disposeQuerySubscription() {
        if (querySubscription != null && !querySubscription.isDisposed())
            querySubscription.dispose();
    }

    private void subscribeToQueryChanges() {
        // One query subscription at a time, so that a reply for an earlier text can't replace the
        // list shown.
        disposeQuerySubscription();
        // Edit-text changes are observed on the main thread. Single-character input is dropped, so
        // "a" starts no request while "ab" does.
        Observable observable = model.getEditTextChanges()
                .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .filter((Predicate<CharSequence>) charSequence -> charSequence.length() > 1)
                .doOnNext((Consumer<CharSequence>) charSequence -> {
                    // Runs before the debounce, on the first passing change after focus. It clears
                    // and hides the suggestion rows once, and clearing isSearchFocused keeps later
                    // changes from repeating it.
                    if (isSearchFocused.get()) {
                        isSearchFocused.set(false);
                        suggestionAdapter.setItems(new ArrayList<>(), preferences.isNightMode(), false);
                        suggestionAdapter.notifyDataSetChanged();
                        showSuggestions.set(false);
                    }
                })
                .debounce(100L, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .switchMap(charSequence -> {
                    // Text reaches this point only after 100 ms without typing, so typing "ab"
                    // then "abc" quickly sends just "abc". switchMap drops the reply of a fetch
                    // still running when newer text arrives.
                    String query = charSequence.toString();
                    return searchRepository.fetchTopicDetail(query);
                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        // The observer doubles as the subscription and is kept in querySubscription so later calls
        // can dispose it.
        SuggestionsObserver suggestionsObserver = new SuggestionsObserver(this);
        observable.subscribeWith(suggestionsObserver);
        querySubscription = suggestionsObserver;
        // This resolves to the inherited onSelected overload that takes the observer, not the
        // FeedResult one declared below.
        onSelected(querySubscription);
    }

    private void loadInitialResults() {
        // Runs on every resetSearch, replacing the query subscription.
        subscribeToQueryChanges();
        // Recent searches are read off the main thread and delivered on it, where
        // RecentSearchObserver updates the adapter.
        Observable observable = searchRepository.loadSearchHistory().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        RecentSearchObserver recentSearchObserver = new RecentSearchObserver(this);
        observable.subscribeWith(recentSearchObserver);
        onSelected(recentSearchObserver);
    }

    androidx.viewpager.widget.ViewPager.OnPageChangeListener createPageChangeListener() {
        return new PageChangeListener(this);
    }

    /**
     * Shows the list and the search button and hides the suggestion panel. showTagView sets the
     * opposite three flags but does not notify the adapter.
     */
    void showNewsView() {
        showSuggestions.set(false);
        showRecentList.set(true);
        suggestionAdapter.notifyDataSetChanged();
        showSearchButton.set(true);
    }

    void showTagView() {
        showSuggestions.set(true);
        showRecentList.set(false);
        showSearchButton.set(false);
    }

    /**
     * Returns the screen to its opening state. Flags are reset, the news list is hidden, and the
     * query subscription and recent searches are reloaded before the keyboard is scheduled. Busy,
     * paging and scrollListener.ready are cleared last.
     */
    public void resetSearch() {
        model.showSearchScreen();
        model.applyThemeColors();
        showSearchInput.set(true);
        isSearchFocused.set(true);
        showClearButton.set(false);
        showEmptyResults.set(false);
        showRecentSearches.set(true);
        isSearchVisible.set(true);
        hasRecentSearches.set(true);
        model.showNewsList(false);
        loadInitialResults();
        model.scheduleShowKeyboard();
        isBusy = false;
        scrollListener.ready = false;
        isPaginating = false;
    }

    /**
     * Runs when a search completes (SearchResultObserver.onComplete) or a busy focus is cancelled.
     * The input loses focus and stops being focusable, and isSearchVisible is set true, which
     * onSearchFocused requires.
     */
    void hideSearchInput() {
        model.clearEditFocus();
        showEmptyResults.set(false);
        showNoResults.set(true);
        showProgress.set(true);
        showSearchInput.set(false);
        isSearchFocused.set(false);
        showClearButton.set(false);
        model.setEditUserSearchFocusable(false);
        isSearchVisible.set(true);
    }

    public void dismissSearch() {
        model.closeSearch();
    }

    /**
     * cancel(true) may interrupt the task's thread; a null task is skipped.
     */
    void cancelRecentSearchTask() {
        if (recentSearchTask != null) {
            recentSearchTask.cancel(true);
        }
    }

    /**
     * Used both for an empty history and for a failed load. The hint text is localized to the
     * default language.
     */
    void showNoRecentSearches() {
        showTagView();
        model.setClearAllTextColor(ColorUtils.getColor(context, R.color.lightGray));
        model.setRecentSearchText(ObjectUtils.getLocalizedString(context, preferences.getDefaultLanguage(), R.string.no_recent_searches));
        hasRecentSearches.set(true);
    }

    /**
     * Only the IME search action is handled. It returns true even for empty text, so the action is
     * consumed but no search starts. Other actions return false and keep their default handling.
     */
    TextView.OnEditorActionListener createEditorActionListener() {
        return (textView, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String query = model.getEditUserSearchText();
                if (!TextUtils.isEmpty(query)) {
                    generateSearchId();
                    analytics.trackSearch("Text", query, model.getEditUserSearchText(), searchQuery);
                    performSearch(query);
                }
                return true;
            }
            return false;
        };
    }

    public void focusEditText() {
        model.focusEditText();
    }

    /**
     * Called before each search the user starts, so that search's fetch and analytics share a
     * fresh id.
     */
    void generateSearchId() {
        searchQuery = ObjectUtils.generateUniqueId();
    }

    /**
     * Brings back the input and its list and hides progress. Clearing isSearchVisible makes
     * onSearchFocused do nothing until resetSearch or hideSearchInput sets it again.
     */
    void showSearchText() {
        showNoResults.set(false);
        showProgress.set(false);
        showSearchInput.set(true);
        showRecentList.set(true);
        suggestionAdapter.notifyDataSetChanged();
        model.setEditUserSearchFocusableInTouchMode(true);
        isSearchVisible.set(false);
    }

    /**
     * Stops pending work first, the recent-search task and the live suggestions, then switches to
     * the tag list and the plain input.
     */
    public void onCloseSearch() {
        model.clearEditFocus();
        cancelRecentSearchTask();
        resetPaging();
        disposeQuerySubscription();
        model.showTagList();
        showRecentSearches.set(false);
        showSearchText();
        isBusy = false;
    }

    public void showLoading() {
        model.showNewsList(true);
    }

    /**
     * Clears the repository cache off the main thread. On completion TopicsCompletableObserver
     * calls resetSearch, which reloads the history, while a failed clear changes nothing on
     * screen.
     */
    public void loadRecentSearches() {
        io.reactivex.Completable completable = searchRepository.clearCache().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        TopicsCompletableObserver completableObserver = new TopicsCompletableObserver(this);
        completable.subscribeWith(completableObserver);
        onSelected(completableObserver);
    }

    /**
     * Acts only while isSearchVisible is true. It marks the search busy, shows the input and the
     * list, and restarts live suggestions before opening the keyboard.
     */
    public void onSearchFocused() {
        if (isSearchVisible.get()) {
            isBusy = true;
            showClearButton.set(true);
            showNoResults.set(false);
            showProgress.set(false);
            isSearchFocused.set(true);
            showSearchInput.set(true);
            showRecentList.set(true);
            suggestionAdapter.notifyDataSetChanged();
            showRecentSearches.set(true);
            model.enableEditFocus();
            subscribeToQueryChanges();
            model.showKeyboard();
        }
    }

    /**
     * During a busy focus, the box gets back the last searched text and the input is hidden.
     * Otherwise only connectivity.onResume4 is called.
     */
    public void onSearchCancelled() {
        if (isBusy) {
            showClearButton.set(false);
            model.setEditUserSearchText(queryText.get());
            hideSearchInput();
            isBusy = false;
        }else {
            connectivity.onResume4();
        }
    }

    /**
     * Depends on hasRecentSearches, which RecentSearchObserver clears when history exists and
     * showNoRecentSearches sets.
     */
    public void onClearClicked() {
        if (hasRecentSearches.get()) {
            model.clearEditFocus();
        }
    }

    /**
     * Adds a later page of news. newsPageCount takes the offset argument and newsPage the count
     * argument, so with count 2 the next loadNextPage asks for page 3. A null list still calls
     * addItems with an empty list, and an empty non-null list also logs a no-results event.
     */
    void displayNewsResults(List<FeedContent> feedItems, int count, int offset) {
        if (feedItems != null) {
            newsPageCount = offset;
            newsPage = count;
            if (ObjectUtils.isEmpty(feedItems)) {
                analytics.trackSearchEvent("No News Results", searchQuery);
            }
            newsAdapter.addItems(feedItems);
        } else {
            newsAdapter.addItems(new ArrayList<>());
        }
    }

    public void onClearClick(View view) {
        // The search view is reached through SearchViewModel.this.model. The clicked view itself
        // is hidden.
        SearchViewModel.this.model.setEditUserSearchText("");
        // Clearing isSearchVisible makes onSearchFocused ignore focus until the flag is set again.
        isSearchVisible.set(false);
        view.setVisibility(View.GONE);
    }

    void loadNextPage(String query) {
        // ready stays true while the page loads, and ShortsResultObserver clears it when a page
        // arrives.
        scrollListener.ready = true;
        final Language language = preferences.getDefaultLanguage();
        final CountryCode country = preferences.getDefaultRegion();
        // Right after onSelected, newsPage is 1, so page 2 is requested with the current search
        // id, language and region.
        Observable observable = searchRepository.fetchNewsPage(query, newsPage + 1,
                searchQuery, language, country)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        ShortsResultObserver shortsResultObserver = new ShortsResultObserver(this);
        observable.subscribeWith(shortsResultObserver);
        onSelected(shortsResultObserver);
    }

    /**
     * Fills both tabs from the first page of a search. Empty items and empty extras each log their
     * own no-results event, and both lists scroll to the top. Pages restart at 1, with the news
     * and tag counts taken from the result's offset and cursor.
     */
    void onSelected(final FeedRepository.FeedResult result) {
        if (ObjectUtils.isEmpty(result.getItems())) {
            analytics.trackSearchEvent("No News Results", searchQuery);
        }
        if (ObjectUtils.isEmpty(result.getExtras())) {
            analytics.trackSearchEvent("No Topic Results", searchQuery);
        }
        newsAdapter.addItems(result.getItems());
        topicsAdapter.addTopics(result.getExtras());
        newsLayoutManager.scrollToPosition(0);
        tagLayoutManager.scrollToPosition(0);
        newsPageCount = result.getOffset();
        newsPage = 1;
        tagPageCount = result.getCursor();
        tagPage = 1;
        // The pager is notified last, after both adapters hold the new content.
        searchTabs.notifyDataSetChanged();
    }

    void resetPaging() {
    }

    public void performSearch(String query) {
        model.clearEditFocus();
        showEmptyResults.set(true);
        showSearchInput.set(false);
        queryText.set(query);
        // The query is saved in the background. onErrorComplete turns a save failure into
        // completion, so the failure neither reaches an error handler nor affects the search.
        searchRepository.saveSearchQuery(queryText.get()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).onErrorComplete().subscribe();
        // Stops live suggestions so a late reply can't refill the suggestion list over the
        // results.
        disposeQuerySubscription();
        model.resetSearchBox();
        showClearButton.set(false);
        // Counters and both adapters are reset before the fetch, so old rows never mix with the
        // new results.
        newsPage = 1;
        newsPageCount = 1;
        newsAdapter.clear();
        tagPage = 1;
        tagPageCount = 1;
        topicsAdapter.clear();
        Observable observable = searchRepository.fetchNews(query,
                searchQuery, preferences.getDefaultLanguage(), preferences.getDefaultRegion())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        SearchResultObserver searchResultObserver = new SearchResultObserver(this);
        observable.subscribeWith(searchResultObserver);
        onSelected(searchResultObserver);
    }
}

/*
 * Search screen made of a text input, a two-tab view pager and three recycler lists.
 * onFinishInflate creates the adapters, layout managers and load-more listener and stores them on
 * SearchViewModel, which then drives the screen through SearchContract. Paging counters also live
 * on the view model; the load-more callback checks them to fetch the next page for the current
 * input text. setSearchData hands in the connectivity listener and the host fragment, and
 * isSearchBarHidden needs that fragment.
 */
package com.jalritor.app.ui.customView.search;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jalritor.app.R;
import com.jalritor.app.ui.customView.appRecyclerView.AppRecyclerView;
import com.jalritor.app.ui.customView.search.adapter.SearchPagerAdapter;
import com.jalritor.app.ui.customView.search.adapter.SearchResultAdapter;
import com.jalritor.app.ui.customView.search.adapter.TopicsAdapter;
import com.jalritor.app.ui.fragments.CategoriesWithSearchFragment;
import com.jalritor.app.utils.ColorUtils;
import com.jalritor.app.utils.KeyboardUtils;
import com.jalritor.app.utils.ObjectUtils;

import app.callbacks.LifecycleListener;
import app.feed.model.Language;
import app.databinding2.SearchBaseBinding;
import app.ui.base.BindingFrameLayout;
import com.jakewharton.rxbinding2.InitialValueObservable;

import me.everything.android.ui.overscroll.adapters.RecyclerViewOverScrollDecorAdapter;
import me.everything.android.ui.overscroll.VerticalOverScrollBounceEffectDecorator;

public class SearchView extends BindingFrameLayout<SearchBaseBinding, SearchViewModel> implements SearchContract {

    @Override
    public SearchViewModel createViewModel() {
        return new SearchViewModel(this, getContext());
    }

    public SearchView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchView(Context context) {
        super(context);
    }

    public SearchView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public boolean isSearchBarHidden() {
        // Returns false whenever no fragment has been set. Only GONE counts as hidden, so an
        // INVISIBLE search bar also returns false.
        return viewModel.categoriesFragment != null && viewModel.categoriesFragment.getBinding().categoryWithSearchDefault.getRoot().getVisibility() == GONE;
    }

    /**
     * Set string resources for the current language
     */
    public void bindSearchHints() {
        Language language = viewModel.preferences.getDefaultLanguage();
        // Every string is looked up for the preferences' default language. tabTitleB, set just
        // below, is the view that setClearAllTextColor recolours.
        binding.emptyText.setText(ObjectUtils.getLocalizedString(getContext(), language, R.string.recent_search_hint));
        binding.tabTitleA.setText(ObjectUtils.getLocalizedString(getContext(), language, R.string.no_recent_searches));
        binding.tabTitleB.setText(ObjectUtils.getLocalizedString(getContext(), language, R.string.clear_all));
        binding.searchInput.setHint(ObjectUtils.getLocalizedString(getContext(), language, R.string.search_hint));

        // Reset to news list state
        showNewsList(false);
        // searchTabs is created in onFinishInflate, so this method must not run before inflation
        // finishes.
        viewModel.searchTabs.notifyDataSetChanged();
    }

    @Override
    public String getEditUserSearchText() {
        return binding.searchInput.getText().toString();
    }

    @Override
    public void closeSearch() {
        // Text is cleared before hiding, so subscribers to getEditTextChanges see an empty string.
        binding.searchInput.setText("");
        setVisibility(GONE);
    }

    @Override
    public InitialValueObservable<CharSequence> getEditTextChanges() {
        // RxBinding's InitialValueObservable emits the current text on subscription, then each
        // later change.
        return com.jakewharton.rxbinding2.widget.RxTextView.textChanges(binding.searchInput);
    }

    @Override
    public void refreshTabs() {
        // Exactly one tab strip is selected: tabs for the news page, secondTabs for any other
        // page.
        if (binding.viewPager.getCurrentItem() == SearchViewModel.SearchTab.NEWS_VIEW_LIST.ordinal()) {
            binding.secondTabs.showUnselected();
            binding.tabs.showSelected();
        } else {
            binding.tabs.showUnselected();
            binding.secondTabs.showSelected();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Paging is reset before the load-more listener is attached, so its first check compares
        // fresh counters.
        viewModel.resetPaging();
        viewModel.suggestionAdapter = new SearchSuggestionListener(this, getContext());

        viewModel.searchTabs = new SearchPagerAdapter(this);
        viewModel.topicsAdapter = new TopicsAdapter(this);
        viewModel.newsAdapter = new SearchResultAdapter(this);

        // The lambda reads viewModel.scrollListener, which this same statement assigns, so it
        // relies on the callback firing only after setup completes. Example: with newsPage 2 and
        // newsPageCount 3, the next page is requested for the current input text; at 3 of 3,
        // nothing loads.
        viewModel.scrollListener = binding.suggestionList.addLoadMoreListener(aBoolean -> {
            if (viewModel.newsPage < viewModel.newsPageCount) {
                viewModel.loadNextPage(binding.searchInput.getText().toString());
            } else {
                // Nothing to load: the listener is ready again for the next search's pages.
                viewModel.scrollListener.ready = false;
            }
        });

        // apply custom fonts
        Typeface typeface = ResourcesCompat.getFont(getContext(), R.font.roboto_light);
        // Only the input and tabTitleB get the light font; other texts keep their layout font.
        binding.searchInput.setTypeface(typeface);
        binding.tabTitleB.setTypeface(typeface);

        // standard list layout
        viewModel.newsLayoutManager = new LinearLayoutManager(getContext());
        binding.recentList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recentList.setAdapter(viewModel.suggestionAdapter);

        binding.viewPager.setAdapter(viewModel.searchTabs);
        // The page change listener comes from the view model, so page changes flow back to it.
        binding.viewPager.addOnPageChangeListener(viewModel.createPageChangeListener());

        viewModel.tagLayoutManager = new LinearLayoutManager(getContext());
        binding.resultsList.setLayoutManager(viewModel.tagLayoutManager);
        binding.resultsList.setAdapter(viewModel.topicsAdapter);

        binding.suggestionList.setLayoutManager(viewModel.newsLayoutManager);
        binding.suggestionList.setAdapter(viewModel.newsAdapter);

        // apply search editor actions
        binding.searchInput.setOnEditorActionListener(viewModel.createEditorActionListener());

        // recentList gets the same bounce parameters that addOverScrollEffect applies to the two
        // lists below.
        new VerticalOverScrollBounceEffectDecorator(new RecyclerViewOverScrollDecorAdapter(binding.recentList), 3f, 1f, -5f);

        addOverScrollEffect(binding.suggestionList);
        addOverScrollEffect(binding.resultsList);
    }

    @Override
    public void resetSearchBox() {
        // The input becomes non-focusable, so focusEditText fails until enableEditFocus or
        // setEditUserSearchFocusable restores focusability.
        binding.searchInput.setFocusable(false);
        // The box is refilled with the query text stored on the view model, and the pager jumps to
        // the news page without animation.
        binding.searchInput.setText(viewModel.queryText.get());
        binding.viewPager.setCurrentItem(SearchViewModel.SearchTab.NEWS_VIEW_LIST.ordinal(), false);
    }

    @Override
    public void showKeyboard() {
        KeyboardUtils.showKeyboardImmediately(getContext(), binding.searchInput);
    }

    @Override
    public void scheduleShowKeyboard() {
        KeyboardUtils.scheduleShowKeyboard(getContext(), binding.searchInput);
    }

    @Override
    public void enableEditFocus() {
        // On Android, making a view focusable in touch mode also makes it focusable, so this
        // undoes resetSearchBox before focus is requested.
        binding.searchInput.setFocusableInTouchMode(true);
        binding.searchInput.requestFocus();
    }

    @Override
    public void setClearAllTextColor(int color) {
        binding.tabTitleB.setTextColor(color);
    }

    @Override
    public void setEditUserSearchFocusable(boolean focusable) {
        binding.searchInput.setFocusable(focusable);
    }

    @Override
    public void setEditUserSearchFocusableInTouchMode(boolean focusable) {
        binding.searchInput.setFocusableInTouchMode(focusable);
    }

    @Override
    public void setEditUserSearchText(String text) {
        binding.searchInput.setText(text);
    }

    @Override
    public void setRecentSearchText(String text) {
        binding.emptyText.setText(text);
    }

    @Override
    public void showSearchScreen() {
        // Hints are rebound each time the screen is shown, which also moves the pager back to the
        // news page.
        this.setVisibility(VISIBLE);
        bindSearchHints();
    }

    /**
     * Apply dark and day mode
     */
    @Override
    public void applyThemeColors() {
        Language language = viewModel.preferences.getDefaultLanguage();
        boolean nightMode = viewModel.preferences.isNightMode();

        // Tab titles take the first two SearchTab constants by index: index 0 for tabs, index 1
        // for secondTabs. Fewer than two constants would throw.
        SearchViewModel.SearchTab[] tabArray = SearchViewModel.SearchTab.values();
        binding.tabs.setTitle(ObjectUtils.getLocalizedString(getContext(), language, tabArray[0].getTitleResId()), nightMode);
        binding.secondTabs.setTitle(ObjectUtils.getLocalizedString(getContext(), language, tabArray[1].getTitleResId()), nightMode);

        // Both branches set the same eight targets, so a mode switch leaves no stale colours from
        // the other mode.
        if (viewModel.preferences.isNightMode()) {
            binding.headerLayout.setBackgroundResource(R.drawable.search_header_night);
            ColorUtils.applyTintColor(getContext(), binding.clearButton, R.color.search_back_night);
            ColorUtils.applyTint(getContext(), binding.searchBarLayout);
            ColorUtils.applyTextTint(getContext(), binding.searchInput);
            binding.tabTitleB.setTextColor(ColorUtils.getColor(getContext(), R.color.white));
            ColorUtils.applyTextTint(getContext(), binding.tabTitleA);
            ColorUtils.applyTint(getContext(), binding.backButton);
            binding.voiceButton.setImageResource(R.drawable.ic_dark_nothing_here);
        } else {
            binding.headerLayout.setBackgroundResource(R.drawable.search_header_day);
            ColorUtils.applyTintColor(getContext(), binding.clearButton, R.color.search_back_day);
            ColorUtils.clearTint(getContext(), binding.searchBarLayout);
            ColorUtils.applyTint(getContext(), binding.searchInput);
            binding.tabTitleB.setTextColor(ColorUtils.getColor(getContext(), R.color.darkBlue));
            ColorUtils.applyTint(getContext(), binding.tabTitleA);
            ColorUtils.clearTint(getContext(), binding.backButton);
            binding.voiceButton.setImageResource(R.drawable.ic_empty);
        }
    }

    public void setSearchData(LifecycleListener connectivity, CategoriesWithSearchFragment fragment) {
        // Plain assignments; isSearchBarHidden returns false until the fragment is supplied.
        viewModel.connectivity = connectivity;
        viewModel.categoriesFragment = fragment;
    }

    @Override
    public void showNewsList(boolean animate) {
        int newsPosition = SearchViewModel.SearchTab.NEWS_VIEW_LIST.ordinal();
        // setCurrentItem is skipped when the pager is already on the page, but refreshTabs runs
        // regardless, so the tab highlight is corrected either way.
        if (binding.viewPager.getCurrentItem() != newsPosition) {
            binding.viewPager.setCurrentItem(newsPosition, animate);
        }
        refreshTabs();
    }

    @Override
    public void focusEditText() {
        // The keyboard is shown only if the focus request succeeds, and that request fails while
        // the input is non-focusable.
        if (binding.searchInput.requestFocus()) {
            showKeyboard();
        }
    }

    @Override
    public void showTagList() {
        int tagsPosition = SearchViewModel.SearchTab.TAG_VIEW.ordinal();
        if (binding.viewPager.getCurrentItem() != tagsPosition) {
            // Unlike showNewsList, switching to the tag page always animates.
            binding.viewPager.setCurrentItem(tagsPosition, true);
        }
        refreshTabs();
    }

    @Override
    public void clearEditFocus() {
        // Only the soft keyboard is hidden; the input's focus state is not changed here.
        KeyboardUtils.hideKeyboard(getContext(), binding.searchInput);
    }

    private void addOverScrollEffect(AppRecyclerView recyclerView) {
        // The decorator is not stored; constructing it is enough to attach the bounce effect.
        new VerticalOverScrollBounceEffectDecorator(new RecyclerViewOverScrollDecorAdapter(recyclerView), 3f, 1f, -5f);
    }

    /**
     * Depth-first: each view is set before its children, so every descendant ends with the same
     * enabled state. For example, a layout holding a row with two buttons updates all four views.
     */
    public static void setEnabledRecursive(View v, boolean enabled) {
        v.setEnabled(enabled);
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            for (int i = 0; i < group.getChildCount(); i++) {
                setEnabledRecursive(group.getChildAt(i), enabled);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_category_with_search;
    }
}

/*
 * Holds the views of a search screen and the SearchViewModel a concrete binding stores in
 * mSearchViewModel. The views are the search bar with its input and back, voice and clear buttons,
 * two tab views, the recent, suggestion and result lists, the loading and empty-state views, and a
 * view pager with its two tab titles. A subclass resolves the twenty views and hands them to the
 * protected constructor, which keeps each in a final field.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalritor.app.ui.customView.AppLoadingIndicator;
import com.jalritor.app.ui.customView.ViewPagerFixed;
import com.jalritor.app.ui.customView.appRecyclerView.AppRecyclerView;
import com.jalritor.app.ui.customView.search.SearchViewModel;
import com.jalritor.app.ui.customView.search.TabView;

public abstract class SearchBaseBinding extends ViewDataBinding {

    // views
    @Nullable
    public final EditText searchInput;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final ImageView voiceButton;
    @NonNull
    public final ImageView clearButton;
    @NonNull
    public final RelativeLayout searchBarLayout;
    @NonNull
    public final TabView tabs;
    @NonNull
    public final LinearLayout resultsLayout;
    @NonNull
    public final AppLoadingIndicator loadingIndicator;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final LinearLayout recentLayout;
    @NonNull
    public final AppRecyclerView recentList;
    @NonNull
    public final AppRecyclerView suggestionList;
    @NonNull
    public final AppRecyclerView resultsList;
    @NonNull
    public final LinearLayout noResultsLayout;
    @NonNull
    public final TabView secondTabs;
    @NonNull
    public final TextView tabTitleA;
    @NonNull
    public final TextView tabTitleB;
    @NonNull
    public final LinearLayout viewPagerLayout;
    @NonNull
    public final ViewPagerFixed viewPager;
    // variables
    @Nullable
    protected SearchViewModel mSearchViewModel;

    /**
     * All twenty views are passed by position. Several parameters share a type (two TabViews,
     * three AppRecyclerViews, two tab-title TextViews and several LinearLayouts), so a swapped
     * argument compiles and silently assigns the wrong view.
     */
    protected SearchBaseBinding(Object bindingComponent, View root_, int localFieldCount
        , EditText searchInput
        , ImageView backButton
        , ImageView voiceButton
        , ImageView clearButton
        , RelativeLayout searchBarLayout
        , TabView tabs
        , LinearLayout resultsLayout
        , AppLoadingIndicator loadingIndicator
        , TextView emptyText
        , RelativeLayout headerLayout
        , LinearLayout recentLayout
        , AppRecyclerView recentList
        , AppRecyclerView suggestionList
        , AppRecyclerView resultsList
        , LinearLayout noResultsLayout
        , TabView secondTabs
        , TextView tabTitleA
        , TextView tabTitleB
        , LinearLayout viewPagerLayout
        , ViewPagerFixed viewPager
    ) {
        // localFieldCount is handed to ViewDataBinding unchanged and sets how many observables a
        // subclass may register.
        super(bindingComponent, root_, localFieldCount);
        this.searchInput = searchInput;
        this.backButton = backButton;
        this.voiceButton = voiceButton;
        this.clearButton = clearButton;
        this.searchBarLayout = searchBarLayout;
        this.tabs = tabs;
        this.resultsLayout = resultsLayout;
        this.loadingIndicator = loadingIndicator;
        this.emptyText = emptyText;
        this.headerLayout = headerLayout;
        this.recentLayout = recentLayout;
        this.recentList = recentList;
        this.suggestionList = suggestionList;
        this.resultsList = resultsList;
        this.noResultsLayout = noResultsLayout;
        this.secondTabs = secondTabs;
        this.tabTitleA = tabTitleA;
        this.tabTitleB = tabTitleB;
        this.viewPagerLayout = viewPagerLayout;
        this.viewPager = viewPager;
    }
}

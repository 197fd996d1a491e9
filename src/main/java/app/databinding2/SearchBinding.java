/*
 * Binds a search screen to a SearchViewModel, turning ten of its ObservableBoolean fields into
 * view visibility or enabled state and routing seven click listeners back to it.
 * updateRegistration slots 0 to 9 hold the booleans and slot 10 the view model; a change in a slot
 * sets its dirtyFlags bit, 0x1 through 0x400, and invalidateAll sets 0x800. executeBindings takes
 * and clears the bits, re-reads only the booleans whose masks are hit, and applies each one to its
 * view. Every mask holds 0x400 and 0x800, so a new view model or a full invalidation refreshes all
 * ten, while only 0x800 attaches the listeners.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import app.listener.PositionClickListener;

import com.jalritor.app.R;
import com.jalritor.app.ui.customView.AppLoadingIndicator;
import com.jalritor.app.ui.customView.ViewPagerFixed;
import com.jalritor.app.ui.customView.appRecyclerView.AppRecyclerView;
import com.jalritor.app.ui.customView.search.SearchViewModel;
import com.jalritor.app.ui.customView.search.TabView;

public class SearchBinding extends SearchBaseBinding implements PositionClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 14 to 19 of the bindings array are found by resource id; slots 0 to 13 come from
        // layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.user_search_input, 14);
        sViewsWithIds.put(R.id.rv_tag_result, 15);
        sViewsWithIds.put(R.id.rv_news_result, 16);
        sViewsWithIds.put(R.id.recent_search, 17);
        sViewsWithIds.put(R.id.img_error, 18);
        sViewsWithIds.put(R.id.tv_no_recent_search, 19);
    }

    /**
     * Bits 0x1 to 0x200 follow the ten observed booleans, 0x400 the view model and 0x800 a full
     * invalidation; starting at -1 keeps hasPendingBindings true until the first pass.
     */
    private long dirtyFlags = -1;
    private final View.OnClickListener clearClickListener;
    private final View.OnClickListener cancelClickListener;
    private final View.OnClickListener voiceClickListener;
    private final View.OnClickListener startClickListener;
    private final View.OnClickListener itemClickListener;
    private final View.OnClickListener moreClickListener;
    private final View.OnClickListener submitClickListener;

    public SearchBinding(@NonNull DataBindingComponent diComponent, @NonNull View root) {
        // mapBindings fills a twenty-slot array that the private constructor casts and hands to
        // the base class by index.
        this(diComponent, root, ViewDataBinding.mapBindings(diComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private SearchBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Eleven observable slots: ten booleans and the view model.
        super(component, root, 11
                , (EditText) bindings[2]
                , (ImageView) bindings[4]
                , (ImageView) bindings[18]
                , (ImageView) bindings[1]
                , (RelativeLayout) bindings[0]
                , (TabView) bindings[6]
                , (LinearLayout) bindings[13]
                , (AppLoadingIndicator) bindings[3]
                , (TextView) bindings[17]
                , (RelativeLayout) bindings[10]
                , (LinearLayout) bindings[9]
                , (AppRecyclerView) bindings[12]
                , (AppRecyclerView) bindings[16]
                , (AppRecyclerView) bindings[15]
                , (LinearLayout) bindings[5]
                , (TabView) bindings[7]
                , (TextView) bindings[19]
                , (TextView) bindings[11]
                , (LinearLayout) bindings[14]
                , (ViewPagerFixed) bindings[8]);
        // Clears the tags mapBindings used to find these fourteen views; setRootTag then tags the
        // root view with this binding.
        this.searchInput.setTag(null);
        this.backButton.setTag(null);
        this.clearButton.setTag(null);
        this.searchBarLayout.setTag(null);
        this.tabTitleB.setTag(null);
        this.recentLayout.setTag(null);
        this.loadingIndicator.setTag(null);
        this.headerLayout.setTag(null);
        this.noResultsLayout.setTag(null);
        this.recentList.setTag(null);
        this.resultsLayout.setTag(null);
        this.secondTabs.setTag(null);
        this.tabs.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);

        // listeners
        clearClickListener = new PositionClickListener(this, 7);
        // Each int is the onItemClick case its listener triggers; executeBindings decides which
        // view gets which listener.
        cancelClickListener = new PositionClickListener(this, 2);
        voiceClickListener = new PositionClickListener(this, 5);
        startClickListener = new PositionClickListener(this, 1);
        itemClickListener = new PositionClickListener(this, 4);
        moreClickListener = new PositionClickListener(this, 6);
        submitClickListener = new PositionClickListener(this, 3);
        // Sets 0x800 so the first pass reads all ten booleans and attaches every listener.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {

        // Variable id 3 is the only one taken; any other id returns false.
        if (3 == variableId) {
            setViewModel((SearchViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // Any pending bit, including the -1 start, means executeBindings still has work to do.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags, which drops earlier single-field bits; that
            // loses nothing, because 0x800 is in every block's mask.
            dirtyFlags = 0x800L;
        }
        requestRebind();
    }

    public void setViewModel(@Nullable SearchViewModel viewModel) {
        // Slot 10 observes the view model object itself; replacing it sets 0x400 (1024), which is
        // in every boolean's mask, so all ten are re-read from the new model on the next pass.
        updateRegistration(10, viewModel);
        this.mSearchViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1024;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    private boolean onChangeViewModelShowSearchInput(ObservableBoolean Field, int fieldId) {
        // showSearchInput, slot 0, maps to 0x1; only fieldId 0 counts, and any other id returns
        // false without marking anything, as in each handler below.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelShowSearchButton(ObservableBoolean Field, int fieldId) {
        // showSearchButton, slot 1, maps to 0x2.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsSearchFocused(ObservableBoolean Field, int fieldId) {
        // isSearchFocused, slot 2, maps to 0x4.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelShowClearButton(ObservableBoolean Field, int fieldId) {
        // showClearButton, slot 3, maps to 0x8.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelShowRecentSearches(ObservableBoolean Field, int fieldId) {
        // showRecentSearches, slot 4, maps to 0x10.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelShowNoResults(ObservableBoolean Field, int fieldId) {
        // showNoResults, slot 5, maps to 0x20.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelShowSuggestions(ObservableBoolean Field, int fieldId) {
        // showSuggestions, slot 6, maps to 0x40.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelShowEmptyResults(ObservableBoolean Field, int fieldId) {
        // showEmptyResults, slot 7, maps to 0x80.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelShowRecentList(ObservableBoolean Field, int fieldId) {
        // showRecentList, slot 8, maps to 0x100.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelShowProgress(ObservableBoolean Field, int fieldId) {
        // showProgress, slot 9, maps to 0x200.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x200;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(SearchViewModel ViewModel, int fieldId) {
        // The view model, slot 10, maps to 0x400.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x400;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case numbers must match the slot numbers passed to updateRegistration in
        // executeBindings and setViewModel; a mismatch would set the wrong bit and refresh the
        // wrong view.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowSearchInput((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelShowSearchButton((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelIsSearchFocused((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelShowClearButton((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelShowRecentSearches((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelShowNoResults((ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelShowSuggestions((ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelShowEmptyResults((ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelShowRecentList((ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeViewModelShowProgress((ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeViewModel((SearchViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public final void onItemClick(int viewId, View view) {
        // Each case reads mSearchViewModel once and drops the click when it is null; case 4 is the
        // only one that passes the clicked view on.
        switch (viewId) {
            case 1:{
                SearchViewModel viewModel1 = mSearchViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel1) != null;
                if (viewModelJavaLangObjectNull) {
                    viewModel1.onClearClicked();
                }
                break;
            }
            case 2: {
                SearchViewModel viewModel2 = mSearchViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel2) != null;
                if (viewModelJavaLangObjectNull) {
                    viewModel2.onSearchCancelled();
                }
                break;
            }
            case 3: {
                SearchViewModel viewModel3 = mSearchViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel3) != null;
                if (viewModelJavaLangObjectNull) {
                    viewModel3.onSearchFocused();
                }
                break;
            }
            case 4: {
                SearchViewModel viewModel4 = mSearchViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel4) != null;
                if (viewModelJavaLangObjectNull) {
                    viewModel4.onClearClick(view);
                }
                break;
            }
            case 5: {
                SearchViewModel viewModel5 = mSearchViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel5) != null;
                if (viewModelJavaLangObjectNull) {
                    viewModel5.showLoading();
                }
                break;
            }
            case 6: {
                SearchViewModel viewModel6 = mSearchViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel6) != null;
                if (viewModelJavaLangObjectNull) {
                    viewModel6.onCloseSearch();
                }
                break;
            }
            case 7: {
                SearchViewModel viewModel7 = mSearchViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel7) != null;
                if (viewModelJavaLangObjectNull) {
                    viewModel7.loadRecentSearches();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlag = 0;
        synchronized (this) {
            // Swaps the pending bits out under the lock, so changes that arrive during the pass
            // are kept for the next one.
            dirtyFlag = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // viewModel cached values

        boolean viewModelShowSearchInputJavaLangObjectBooleanVal = false;
        // Each of these int results holds a visibility computed inside its block and applied only
        // under the same mask, so its starting 0 never reaches a view.
        int viewModelShowSearchInputJavaLangObjectNull = 0;
        boolean viewModelShowSearchButtonJavaLangObjectBooleanVal = false;
        // This result stays a boolean because showSearchButton drives setEnabled rather than a
        // visibility.
        boolean viewModelShowSearchButtonJavaLangObjectNull = false;
        boolean viewModelIsSearchFocusedJavaLangObjectBooleanVal = false;
        int viewModelIsSearchFocusedJavaLangObjectNull = 0;
        boolean viewModelShowClearButtonJavaLangObjectBooleanVal = false;
        int viewModelShowClearButtonJavaLangObjectNull = 0;
        boolean viewModelShowRecentSearchesJavaLangObjectBooleanVal = false;
        int viewModelShowRecentSearchesJavaLangObjectNull = 0;
        boolean viewModelShowNoResultsJavaLangObjectBooleanVal = false;
        int viewModelShowNoResultsJavaLangObjectNull = 0;
        boolean viewModelShowSuggestionsJavaLangObjectBooleanVal = false;
        int viewModelShowSuggestionsJavaLangObjectNull = 0;
        boolean viewModelShowEmptyResultsJavaLangObjectBooleanVal = false;
        int viewModelShowEmptyResultsJavaLangObjectNull = 0;
        boolean viewModelShowRecentListJavaLangObjectBooleanVal = false;
        int viewModelShowRecentListJavaLangObjectNull = 0;
        boolean viewModelShowProgressJavaLangObjectBooleanVal = false;
        int viewModelShowProgressJavaLangObjectNull = 0;
        // viewModel
        SearchViewModel viewModel = mSearchViewModel;

        // 0xfff covers all twelve tracked bits; the branch bits set inside, 0x1000 and above,
        // never match any later mask.
        if ((dirtyFlag & 0xfffL) != 0) {


            // Mask 0xc01 is the showSearchInput bit plus 0x400 and 0x800. Example: if only
            // showProgress changed, dirtyFlag is 0x200 and every block but 0xe00 is skipped.
            if ((dirtyFlag & 0xc01L) != 0) {

                    // read viewModel.showSearchInput
                    ObservableBoolean viewModelShowSearchInput = null;
                    if (viewModel != null) {
                        // read viewModel.showSearchInput
                        viewModelShowSearchInput = viewModel.showSearchInput;
                    }
                    // Re-registers slot 0 each time the block runs, moving the observation to the
                    // current model's field; a null model or field drops it, and the value reads
                    // as false, giving GONE.
                    updateRegistration(0, viewModelShowSearchInput);

                    // read viewModel.showSearchInput.get()
                    if (viewModelShowSearchInput != null) {
                        viewModelShowSearchInputJavaLangObjectBooleanVal = viewModelShowSearchInput.get();
                    }
                    if ((dirtyFlag & 0xc01L) != 0) {
                        // Records the branch in the local copy only: 0x200000 for true, 0x100000
                        // for false.
                        dirtyFlag |= viewModelShowSearchInputJavaLangObjectBooleanVal ? 0x200000L : 0x100000L;
                    }

                        // read viewModel.showSearchInput.get() ? View.VISIBLE : View.GONE
                        viewModelShowSearchInputJavaLangObjectNull = ((viewModelShowSearchInputJavaLangObjectBooleanVal) ? View.VISIBLE : View.GONE);

            }
            // Same read, register and get sequence for showSearchButton in slot 1.
            if ((dirtyFlag & 0xc02L) != 0) {

                    // read viewModel.showSearchButton
                    ObservableBoolean viewModelShowSearchButton = null;
                    if (viewModel != null) {
                        // read viewModel.showSearchButton
                        viewModelShowSearchButton = viewModel.showSearchButton;
                    }
                    updateRegistration(1, viewModelShowSearchButton);

                    // read viewModel.showSearchButton.get()
                    if (viewModelShowSearchButton != null) {
                        viewModelShowSearchButtonJavaLangObjectBooleanVal = viewModelShowSearchButton.get();
                    }
                    if ((dirtyFlag & 0xc02L) != 0) {
                        // Branch bits 0x2000000 and 0x1000000; the value is kept as a plain
                        // boolean for setEnabled.
                        dirtyFlag |= viewModelShowSearchButtonJavaLangObjectBooleanVal ? 0x2000000L : 0x1000000L;
                    }

                        // read viewModel.showSearchButton.get()
                        viewModelShowSearchButtonJavaLangObjectNull = viewModelShowSearchButtonJavaLangObjectBooleanVal;

            }
            // isSearchFocused in slot 2; true gives VISIBLE, and false or a null field gives GONE.
            if ((dirtyFlag & 0xc04L) != 0) {

                    // read viewModel.isSearchFocused
                    ObservableBoolean viewModelIsSearchFocused = null;
                    if (viewModel != null) {
                        // read viewModel.isSearchFocused
                        viewModelIsSearchFocused = viewModel.isSearchFocused;
                    }
                    updateRegistration(2, viewModelIsSearchFocused);

                    // read viewModel.isSearchFocused.get()
                    if (viewModelIsSearchFocused != null) {
                        viewModelIsSearchFocusedJavaLangObjectBooleanVal = viewModelIsSearchFocused.get();
                    }
                    if ((dirtyFlag & 0xc04L) != 0) {
                        // 0x80000000L needs the long suffix; as an int literal it would be
                        // negative and sign-extend into the upper bits of the flag.
                        dirtyFlag |= viewModelIsSearchFocusedJavaLangObjectBooleanVal ? 0x80000000L : 0x40000000L;
                    }

                        // read viewModel.isSearchFocused.get() ? View.VISIBLE : View.GONE
                        viewModelIsSearchFocusedJavaLangObjectNull = ((viewModelIsSearchFocusedJavaLangObjectBooleanVal) ? View.VISIBLE : View.GONE);

            }
            // showClearButton in slot 3, with branch bits 0x80000 and 0x40000; its result goes to
            // backButton.
            if ((dirtyFlag & 0xc08L) != 0) {

                    // read viewModel.showClearButton
                    ObservableBoolean viewModelShowClearButton = null;
                    if (viewModel != null) {
                        // read viewModel.showClearButton
                        viewModelShowClearButton = viewModel.showClearButton;
                    }
                    updateRegistration(3, viewModelShowClearButton);

                    // read viewModel.showClearButton.get()
                    if (viewModelShowClearButton != null) {
                        viewModelShowClearButtonJavaLangObjectBooleanVal = viewModelShowClearButton.get();
                    }
                    if ((dirtyFlag & 0xc08L) != 0) {
                        dirtyFlag |= viewModelShowClearButtonJavaLangObjectBooleanVal ? 0x80000L : 0x40000L;
                    }

                        // read viewModel.showClearButton.get() ? View.VISIBLE : View.GONE
                        viewModelShowClearButtonJavaLangObjectNull = ((viewModelShowClearButtonJavaLangObjectBooleanVal) ? View.VISIBLE : View.GONE);

            }
            // showRecentSearches in slot 4; its result is applied to searchInput below.
            if ((dirtyFlag & 0xc10L) != 0) {

                    // read viewModel.showRecentSearches
                    ObservableBoolean viewModelShowRecentSearches = null;
                    if (viewModel != null) {
                        // read viewModel.showRecentSearches
                        viewModelShowRecentSearches = viewModel.showRecentSearches;
                    }
                    updateRegistration(4, viewModelShowRecentSearches);

                    // read viewModel.showRecentSearches.get()
                    if (viewModelShowRecentSearches != null) {
                        viewModelShowRecentSearchesJavaLangObjectBooleanVal = viewModelShowRecentSearches.get();
                    }
                    if ((dirtyFlag & 0xc10L) != 0) {
                        dirtyFlag |= viewModelShowRecentSearchesJavaLangObjectBooleanVal ? 0x8000L : 0x4000L;
                    }

                        // read viewModel.showRecentSearches.get() ? View.VISIBLE : View.GONE
                        viewModelShowRecentSearchesJavaLangObjectNull = ((viewModelShowRecentSearchesJavaLangObjectBooleanVal) ? View.VISIBLE : View.GONE);

            }
            // showNoResults in slot 5; its result is applied to viewPager.
            if ((dirtyFlag & 0xc20L) != 0) {

                    // read viewModel.showNoResults
                    ObservableBoolean viewModelShowNoResults = null;
                    if (viewModel != null) {
                        // read viewModel.showNoResults
                        viewModelShowNoResults = viewModel.showNoResults;
                    }
                    updateRegistration(5, viewModelShowNoResults);

                    // read viewModel.showNoResults.get()
                    if (viewModelShowNoResults != null) {
                        viewModelShowNoResultsJavaLangObjectBooleanVal = viewModelShowNoResults.get();
                    }
                    if ((dirtyFlag & 0xc20L) != 0) {
                        dirtyFlag |= viewModelShowNoResultsJavaLangObjectBooleanVal ? 0x20000L : 0x10000L;
                    }

                        // read viewModel.showNoResults.get() ? View.VISIBLE : View.GONE
                        viewModelShowNoResultsJavaLangObjectNull = ((viewModelShowNoResultsJavaLangObjectBooleanVal) ? View.VISIBLE : View.GONE);

            }
            // showSuggestions in slot 6, applied to recentLayout.
            if ((dirtyFlag & 0xc40L) != 0) {

                    // read viewModel.showSuggestions
                    ObservableBoolean viewModelShowSuggestions = null;
                    if (viewModel != null) {
                        // read viewModel.showSuggestions
                        viewModelShowSuggestions = viewModel.showSuggestions;
                    }
                    updateRegistration(6, viewModelShowSuggestions);

                    // read viewModel.showSuggestions.get()
                    if (viewModelShowSuggestions != null) {
                        viewModelShowSuggestionsJavaLangObjectBooleanVal = viewModelShowSuggestions.get();
                    }
                    if ((dirtyFlag & 0xc40L) != 0) {
                        dirtyFlag |= viewModelShowSuggestionsJavaLangObjectBooleanVal ? 0x2000L : 0x1000L;
                    }

                        // read viewModel.showSuggestions.get() ? View.VISIBLE : View.GONE
                        viewModelShowSuggestionsJavaLangObjectNull = ((viewModelShowSuggestionsJavaLangObjectBooleanVal) ? View.VISIBLE : View.GONE);

            }
            // showEmptyResults in slot 7, applied to loadingIndicator.
            if ((dirtyFlag & 0xc80L) != 0) {

                    // read viewModel.showEmptyResults
                    ObservableBoolean viewModelShowEmptyResults = null;
                    if (viewModel != null) {
                        // read viewModel.showEmptyResults
                        viewModelShowEmptyResults = viewModel.showEmptyResults;
                    }
                    updateRegistration(7, viewModelShowEmptyResults);

                    // read viewModel.showEmptyResults.get()
                    if (viewModelShowEmptyResults != null) {
                        viewModelShowEmptyResultsJavaLangObjectBooleanVal = viewModelShowEmptyResults.get();
                    }
                    if ((dirtyFlag & 0xc80L) != 0) {
                        dirtyFlag |= viewModelShowEmptyResultsJavaLangObjectBooleanVal ? 0x8000000L : 0x4000000L;
                    }

                        // read viewModel.showEmptyResults.get() ? View.VISIBLE : View.GONE
                        viewModelShowEmptyResultsJavaLangObjectNull = ((viewModelShowEmptyResultsJavaLangObjectBooleanVal) ? View.VISIBLE : View.GONE);

            }
            // 0xd00 is 0x100 (showRecentList), 0x400 and 0x800.
            if ((dirtyFlag & 0xd00L) != 0) {

                    // read viewModel.showRecentList
                    ObservableBoolean viewModelShowRecentList = null;
                    if (viewModel != null) {
                        // read viewModel.showRecentList
                        viewModelShowRecentList = viewModel.showRecentList;
                    }
                    // showRecentList in slot 8, applied to recentList.
                    updateRegistration(8, viewModelShowRecentList);

                    // read viewModel.showRecentList.get()
                    if (viewModelShowRecentList != null) {
                        viewModelShowRecentListJavaLangObjectBooleanVal = viewModelShowRecentList.get();
                    }
                    if ((dirtyFlag & 0xd00L) != 0) {
                        dirtyFlag |= viewModelShowRecentListJavaLangObjectBooleanVal ? 0x800000L : 0x400000L;
                    }

                        // read viewModel.showRecentList.get() ? View.VISIBLE : View.GONE
                        viewModelShowRecentListJavaLangObjectNull = ((viewModelShowRecentListJavaLangObjectBooleanVal) ? View.VISIBLE : View.GONE);

            }
            // 0xe00 is 0x200 for showProgress plus 0x400 and 0x800; the value goes to
            // resultsLayout.
            if ((dirtyFlag & 0xe00L) != 0) {

                    // read viewModel.showProgress
                    ObservableBoolean viewModelShowProgress = null;
                    if (viewModel != null) {
                        // read viewModel.showProgress
                        viewModelShowProgress = viewModel.showProgress;
                    }
                    updateRegistration(9, viewModelShowProgress);

                    // read viewModel.showProgress.get()
                    if (viewModelShowProgress != null) {
                        viewModelShowProgressJavaLangObjectBooleanVal = viewModelShowProgress.get();
                    }
                    if ((dirtyFlag & 0xe00L) != 0) {
                        dirtyFlag |= viewModelShowProgressJavaLangObjectBooleanVal ? 0x20000000L : 0x10000000L;
                    }

                        // read viewModel.showProgress.get() ? View.VISIBLE : View.GONE
                        viewModelShowProgressJavaLangObjectNull = ((viewModelShowProgressJavaLangObjectBooleanVal) ? View.VISIBLE : View.GONE);

            }
        }
        // Apply phase: each setter runs under the same mask as the block that computed its value,
        // so a view changes only when its boolean or the whole model may have changed. This one is
        // driven by showRecentSearches.
        if ((dirtyFlag & 0xc10L) != 0) {

            this.searchInput.setVisibility(viewModelShowRecentSearchesJavaLangObjectNull);
        }
        // Only invalidateAll sets 0x800, so the seven listeners are attached once per full
        // invalidation. For example, a click on searchInput runs case 3, onSearchFocused.
        if ((dirtyFlag & 0x800L) != 0) {

            this.searchInput.setOnClickListener(submitClickListener);
            this.backButton.setOnClickListener(itemClickListener);
            // backButton gets case 4, onClearClick with the view, and clearButton gets case 2,
            // onSearchCancelled.
            this.clearButton.setOnClickListener(cancelClickListener);
            // searchBarLayout gets case 1, onClearClicked.
            this.searchBarLayout.setOnClickListener(startClickListener);
            // tabs gets case 5, showLoading, secondTabs gets case 6, onCloseSearch, and tabTitleB
            // gets case 7, loadRecentSearches.
            this.tabs.setOnClickListener(voiceClickListener);
            this.secondTabs.setOnClickListener(moreClickListener);
            this.tabTitleB.setOnClickListener(clearClickListener);
        }
        if ((dirtyFlag & 0xc08L) != 0) {

            // Driven by showClearButton.
            this.backButton.setVisibility(viewModelShowClearButtonJavaLangObjectNull);
        }
        if ((dirtyFlag & 0xc40L) != 0) {

            // Driven by showSuggestions.
            this.recentLayout.setVisibility(viewModelShowSuggestionsJavaLangObjectNull);
        }
        if ((dirtyFlag & 0xc80L) != 0) {

            // Driven by showEmptyResults.
            this.loadingIndicator.setVisibility(viewModelShowEmptyResultsJavaLangObjectNull);
        }
        if ((dirtyFlag & 0xc04L) != 0) {

            // Driven by isSearchFocused. Example: setting focus to true fires slot 2 and sets 0x4,
            // and only this view changes, to VISIBLE.
            this.headerLayout.setVisibility(viewModelIsSearchFocusedJavaLangObjectNull);
        }
        if ((dirtyFlag & 0xc01L) != 0) {

            // Driven by showSearchInput.
            this.noResultsLayout.setVisibility(viewModelShowSearchInputJavaLangObjectNull);
        }
        if ((dirtyFlag & 0xd00L) != 0) {

            // Driven by showRecentList.
            this.recentList.setVisibility(viewModelShowRecentListJavaLangObjectNull);
        }
        if ((dirtyFlag & 0xe00L) != 0) {

            // Driven by showProgress.
            this.resultsLayout.setVisibility(viewModelShowProgressJavaLangObjectNull);
        }
        if ((dirtyFlag & 0xc02L) != 0) {

            // tabs follows showSearchButton through its enabled state, not its visibility.
            this.tabs.setEnabled(viewModelShowSearchButtonJavaLangObjectNull);
        }
        if ((dirtyFlag & 0xc20L) != 0) {

            // Driven by showNoResults; with a null view model all ten values stay false, so every
            // visibility set here becomes GONE and tabs is disabled.
            this.viewPager.setVisibility(viewModelShowNoResultsJavaLangObjectNull);
        }
    }

}

/*
 * Concrete binding for the news home screen. The constructor maps seventeen slots into an array,
 * passes them to the base class by index, clears the tags on three views, creates two
 * PositionClickListener objects with ids 2 and 1 and calls invalidateAll. executeBindings attaches
 * those listeners when bit 0x2 is set, while setFragment and changes from the registered presenter
 * set only bit 0x1. A click returns through onItemClick, which maps id 1 to scrollToTop and id 2
 * to cancelRequests on the stored CategoriesWithSearchPresenter.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.listener.PositionClickListener;

import com.jalritor.app.R;
import com.jalritor.app.ui.customView.category.CategoriesLayout;
import com.jalritor.app.ui.customView.trendingTopic.TrendingTopicsLayout;
import com.jalritor.app.ui.fragments.CategoriesWithSearchPresenter;

public class NewsHomeBindingImpl extends NewsHomeBinding implements PositionClickListener.ClickCallback {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids 3 to 16 are located by resource id. Slots 0, 1 and 2 are tagged views and are not
        // listed here.
        sViewsWithIds.put(R.id.news_search_parent_container, 3);
        sViewsWithIds.put(R.id.txt_search_suggestion, 4);
        sViewsWithIds.put(R.id.district_change_container, 5);
        sViewsWithIds.put(R.id.lbl_selected_district, 6);
        sViewsWithIds.put(R.id.view_seperator, 7);
        sViewsWithIds.put(R.id.scroll_view_category, 8);
        sViewsWithIds.put(R.id.live_cards_container_parent, 9);
        sViewsWithIds.put(R.id.live_cards_container, 10);
        sViewsWithIds.put(R.id.lbl_categories, 11);
        sViewsWithIds.put(R.id.view_strip_categories, 12);
        sViewsWithIds.put(R.id.categories_layout, 13);
        sViewsWithIds.put(R.id.lbl_suggested_tag, 14);
        sViewsWithIds.put(R.id.view_strip, 15);
        sViewsWithIds.put(R.id.suggested_topics, 16);
    }
    // listeners
    private final android.view.View.OnClickListener searchSuggestionClick;
    private final android.view.View.OnClickListener districtChangeClick;

    /**
     * Holds -1 until invalidateAll sets 2. Bit 0x1 marks a presenter change and bit 0x2 a full
     * rebind.
     */
    private long mDirtyFlags = -1;

    public NewsHomeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 17 is the array length, covering slots 0 through 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    /**
     * Id 3 is the presenter, and a value of the wrong type throws ClassCastException. Other ids
     * return false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setFragment((CategoriesWithSearchPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Id 1 comes from districtChangeClick on newsSearchParentContainer and id 2 from
     * searchSuggestionClick on txtSearchSuggestion. With no presenter the click is ignored, and an
     * unknown id matches no case.
     */
    @Override
    public final void onItemClick(int callbackId, android.view.View callbackArg_0) {
        boolean fragmentJavaLangObjectNull = false;

        switch(callbackId) {
            case 1: {
                // localize variables for thread safety
                CategoriesWithSearchPresenter fragment = this.fragment;
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);

                if (fragmentJavaLangObjectNull) {
                    fragment.scrollToTop();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                CategoriesWithSearchPresenter fragment = this.fragment;
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);

                if (fragmentJavaLangObjectNull) {
                    fragment.cancelRequests();
                }
                break;
            }
        }
    }

    /**
     * Copying and zeroing under the lock lets a setter that runs during this pass set new bits and
     * schedule another pass. After invalidateAll the flags are 2, and 2 & 0x2 is nonzero, so both
     * listeners are set. After setFragment alone they are 1, and 1 & 0x2 is 0, so nothing is
     * rebound.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CategoriesWithSearchPresenter fragment = this.fragment;
        // click listeners are attached only after invalidateAll()
        if ((dirtyFlags & 0x2L) != 0) {
            this.txtSearchSuggestion.setOnClickListener(searchSuggestionClick);
            this.newsSearchParentContainer.setOnClickListener(districtChangeClick);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Assigning instead of ORing folds a pending 0x1 into the full rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    /**
     * Observable slot 0 is reserved for the presenter. The index cast for each argument decides
     * which view each public field of the base refers to.
     */
    private NewsHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (CategoriesLayout) bindings[13]
            , (RelativeLayout) bindings[5]
            , (TextView) bindings[11]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[14]
            , (LinearLayout) bindings[10]
            , (HorizontalScrollView) bindings[9]
            , (RelativeLayout) bindings[0]
            , (RelativeLayout) bindings[1]
            , (LinearLayout) bindings[3]
            , (ScrollView) bindings[8]
            , (TrendingTopicsLayout) bindings[16]
            , (TextView) bindings[4]
            , (View) bindings[7]
            , (View) bindings[15]
            , (View) bindings[12]
            );
        this.txtSearchSuggestion.setTag(null);
        this.liveCardsContainerParent.setTag(null);
        this.newsSearchParentContainer.setTag(null);
        setRootTag(root);
        // The second argument is the callback id that onItemClick switches on.
        searchSuggestionClick = new PositionClickListener(this, 2);
        districtChangeClick = new PositionClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Registers the presenter in slot 0 so its changes reach onFragmentChanged, then stores it,
     * sets 0x1, notifies property 3 and requests a rebind. The attached listeners read the field
     * at click time, so they pick up the new presenter.
     */
    @Override
    public void setFragment(CategoriesWithSearchPresenter Fragment) {
        updateRegistration(0, Fragment);
        this.fragment = Fragment;
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFragmentChanged((CategoriesWithSearchPresenter) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0, meaning all properties, marks the flags and returns true to request a
     * rebind.
     */
    private boolean onFragmentChanged(CategoriesWithSearchPresenter Fragment, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
}

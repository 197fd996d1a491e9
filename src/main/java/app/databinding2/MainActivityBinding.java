/*
 * Binds the home feed screen. It wires included layouts and views found only by id into
 * HomeBaseBinding, and observes five local fields: four included bindings plus the
 * HomeFeedPresenter. Each rebind passes the presenter to fabBinding and then runs the pending
 * bindings of the bottom bar, side menu, toolbar and fab children. invalidateAll and
 * hasPendingBindings reach the same four children, so this binding counts as pending while any
 * child is.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalritor.app.R;
import com.jalritor.app.ui.activities.HomeFeedPresenter;
import com.jalritor.app.ui.customView.PullRefreshLayout;
import com.jalritor.app.ui.customView.ScrollControlPager;
import com.jalritor.app.ui.customView.VerticalViewPagerFixed;
import com.jalritor.app.ui.customView.headerTopics.HeaderTopicsView;

/**
 * Binding for the home feed layout with the toolbar, full story, new feed button and toast includes.
 */
public class MainActivityBinding extends HomeBaseBinding {

    // region Includes
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each entry names a parent slot and the slot its include gets. The include under slot 0
        // (toolbar) gets slot 6, the one under slot 1 (full_story) gets slot 5, and the two under
        // slot 2 (new_feed_button and toast) get slots 3 and 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{6}, new int[]{R.layout.toolbar});
        sIncludes.setIncludes(1, new String[]{"full_story"}, new int[]{5}, new int[]{R.layout.full_story});
        sIncludes.setIncludes(2, new String[]{"new_feed_button", "toast"}, new int[]{3, 4}, new int[]{R.layout.new_feed_button, R.layout.toast});

        // Views found only by id take slots 7 to 11, which completes the 12-slot array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.left_drawer, 7);
        sViewsWithIds.put(R.id.pull_refresh_layout, 8);
        sViewsWithIds.put(R.id.card_list, 9);
        sViewsWithIds.put(R.id.header_topics, 10);
        sViewsWithIds.put(R.id.fragments_canvas, 11);
    }
    // endregion

    // region Member Data
    private final FrameLayout rootView;

    /**
     * Pending bits: 0x1 toolbar, 0x2 new feed, 0x4 full story, 0x8 toast, 0x10 presenter and 0x20
     * full invalidate. The value stays -1 until the constructor's invalidateAll assigns 0x20.
     */
    private long mDirtyFlags = -1;
    // endregion

    // region Construction and Binding Helpers
    public MainActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root
                , ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private MainActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observed slots, numbered as in onFieldChange: 0 toolbar, 1 new feed, 2 full story,
        // 3 toast and 4 presenter.
        super(bindingComponent, root, 5
                , (VerticalViewPagerFixed) bindings[9]//verticalViewPager
                , (FrameLayout) bindings[2]//tabsContainer
                , (FrameLayout) bindings[11]//fragmentsCanvas
                , (FullStoryBaseBinding) bindings[5]//fullStory
                , (HeaderTopicsView) bindings[10]//headerTopics
                , (FrameLayout) bindings[7]//leftDrawer
                , (BaseNewFeedBinding) bindings[3]//newFeedButton
                , (PullRefreshLayout) bindings[8]//pullRefreshLayout
                , (ScrollControlPager) bindings[1]//scrollPager
                , (EmptyStateBinding) bindings[4]//toast
                , (ActivityLayoutBinding) bindings[6]//toolbar
        );
        // tabsContainer keeps a fixed "CONTENT" tag, while the other bound views have their tags
        // cleared.
        tabsContainer.setTag("CONTENT");
        rootView = (FrameLayout) bindings[0];
        rootView.setTag(null);
        scrollPager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean returnValue = true;
        if (3 == variableId) {
            setViewModel((HomeFeedPresenter) variable);
        } else {
            returnValue = false;
        }
        return returnValue;
    }

    @Override
    protected boolean onFieldChange(int idOnLocalField, Object observed, int fieldId) {
        boolean dataBindingEnabled = false;
        switch (idOnLocalField) {
            case 0:
                dataBindingEnabled = onChangeToolbar((ActivityLayoutBinding) observed, fieldId);
                break;
            case 1:
                dataBindingEnabled = onChangeNewFeed((BaseNewFeedBinding) observed, fieldId);
                break;
            case 2:
                dataBindingEnabled = onChangeFullStory((FullStoryBaseBinding) observed, fieldId);
                break;
            case 3:
                dataBindingEnabled = onChangeToast((EmptyStateBinding) observed, fieldId);
                break;
            case 4:
                dataBindingEnabled = onChangeViewModel((HomeFeedPresenter) observed, fieldId);
                break;
        }
        return dataBindingEnabled;
    }

    private boolean onChangeToolbar(ActivityLayoutBinding old_toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeNewFeed(BaseNewFeedBinding old_newFeed, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFullStory(FullStoryBaseBinding old_FullStory, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeToast(EmptyStateBinding old_toast, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(HomeFeedPresenter old_viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    public void setViewModel(HomeFeedPresenter viewModel) {
        // Moves the slot-4 observation to the new presenter. The 0x10 bit then makes the next
        // executeBindings hand it to fabBinding.
        updateRegistration(4, viewModel);

        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the bits under the lock, so changes made during this pass set new bits
        // for a later pass.
        long mDirtyFlags = 0;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        final HomeFeedPresenter viewModel = mViewModel;
        // Runs for 0x10 (presenter set or changed) or 0x20 (full invalidate); a null presenter is
        // passed on as it is. The 0x1 to 0x8 bits from the included bindings do not reach this
        // step.
        if ((mDirtyFlags & 0x30L) != 0) {
            fabBinding.setActivity(viewModel);
        }
        // The children run on every pass whatever the bits say, and executeBindingsOn lets each
        // child skip when it has nothing pending. fabBinding runs after setActivity, so it sees
        // the new presenter in the same pass.
        ViewDataBinding.executeBindingsOn(bottomBarBinding);
        ViewDataBinding.executeBindingsOn(sideMenuBinding);
        ViewDataBinding.executeBindingsOn(toolbarBinding);
        ViewDataBinding.executeBindingsOn(fabBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's own bits are checked under its lock; each child then answers for its own
        // state outside that lock.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // for child Data Binding
        if (bottomBarBinding.hasPendingBindings()) {
            return true;
        }
        if (sideMenuBinding.hasPendingBindings()) {
            return true;
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (fabBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x20 and then invalidates each child, so a full
            // rebind also refreshes the children.
            mDirtyFlags = 0x20L;
        }
        bottomBarBinding.invalidateAll();
        sideMenuBinding.invalidateAll();
        toolbarBinding.invalidateAll();
        fabBinding.invalidateAll();

        requestRebind();
    }
    // endregion

}

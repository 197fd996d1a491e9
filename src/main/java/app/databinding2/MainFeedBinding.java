/*
 * Binds a feed screen with a vertical card pager, a toolbar with a title and two clickable images,
 * and two included layouts: full_story and toast. The public constructor maps ten slots, including
 * the included layouts, and the private one hands them to MainActivityBinding2 and builds two
 * numbered click listeners. setFeedActivity stores a SearchResultViewModel in mViewModel and
 * observes it. The bind pass attaches the listeners and then flushes the child bindings
 * pagerControls and navigation, and hasPendingBindings and invalidateAll also reach both children.
 * Clicks return through onItemClick, which calls goBack or closeView on the view model.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listener.PositionClickListener;

import com.jalritor.app.R;
import com.jalritor.app.ui.activities.SearchResultViewModel;
import com.jalritor.app.ui.customView.ScrollControlPager;
import com.jalritor.app.ui.customView.VerticalViewPagerFixed;

public class MainFeedBinding extends MainActivityBinding2 implements PositionClickListener.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Built with the number 2 (closeView in onItemClick) and attached to backgroundImageView.
     */
    private final android.view.View.OnClickListener buttonClickListener;
    /**
     * Built with the number 1 (goBack in onItemClick) and attached to imageView.
     */
    private final android.view.View.OnClickListener imageClickListener;
    /**
     * Bit 1 marks a full-story change, bit 2 a toast change, bit 4 a view-model change and bit 8 a
     * full rebind. For example, invalidateAll followed by setFeedActivity leaves 8|4 = 12, and the
     * next pass binds the listeners because bit 8 is set.
     */
    private long mDirtyFlags = -1;

    static {
        // Ten slots in all. Slot 0 contains the full_story layout, stored in slot 5, and slot 1
        // contains the toast layout, stored in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[]{"full_story"}, new int[]{5}, new int[]{R.layout.full_story});
        sIncludes.setIncludes(1, new String[]{"toast"}, new int[]{4}, new int[]{R.layout.toast});
        // Plain views with ids get slots 6 to 9: the card list, toolbar, overflow view and title.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_list, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.toolbar_overflow_view, 8);
        sViewsWithIds.put(R.id.title, 9);
    }

    public MainFeedBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // Only id 3 is accepted, through setFeedActivity; any other id returns false.
        if (3 == variableId) {
            setFeedActivity((SearchResultViewModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void onItemClick(int position, View view) {
        SearchResultViewModel searchResultViewModel;
        // Case 1 calls goBack and case 2 calls closeView; any other number, or a null view model,
        // does nothing.
        switch (position) {
            case 1:
                searchResultViewModel = this.mViewModel;
                if (searchResultViewModel != null) {
                    searchResultViewModel.goBack();
                    return;
                }
                return;
            case 2:
                searchResultViewModel = this.mViewModel;
                if (searchResultViewModel != null) {
                    searchResultViewModel.closeView();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copies and clears the flags under the lock, so changes made during the pass are marked
        // for the next one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SearchResultViewModel searchResultViewModel = this.mViewModel;
        // Listeners are attached only when bit 8 is set. Bits 1, 2 and 4 mark the binding pending
        // but bind nothing new in this class.
        if ((dirtyFlags & 8) != 0) {
            this.imageView.setOnClickListener(this.imageClickListener);
            this.backgroundImageView.setOnClickListener(this.buttonClickListener);
        }
        // Runs the children's pending bindings in the same pass, so their views update together
        // with this one.
        ViewDataBinding.executeBindingsOn(this.pagerControls);
        ViewDataBinding.executeBindingsOn(this.navigation);
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own flags are read under its lock. The children keep their own flags
        // and are asked afterwards.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.pagerControls.hasPendingBindings()) {
            return true;
        }
        if (this.navigation.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the flags to 8 directly, replacing any pending bits 1, 2 or 4, because a full
            // rebind covers them.
            this.mDirtyFlags = 8;
        }
        // Invalidating the children before requestRebind means the scheduled pass finds them
        // pending and refreshes them through executeBindingsOn.
        this.pagerControls.invalidateAll();
        this.navigation.invalidateAll();
        requestRebind();
    }

    private MainFeedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 3: 0 is the full-story binding, 1 the toast binding and 2 the
        // view model. Slot 0, the ScrollControlPager, is also the root.
        super(bindingComponent, root, 3, (VerticalViewPagerFixed) bindings[6], (ScrollControlPager) bindings[0], (FullStoryBaseBinding) bindings[5], (FrameLayout) bindings[1], (TextView) bindings[9], (EmptyStateBinding) bindings[4], (Toolbar) bindings[7], (ImageView) bindings[2], (RelativeLayout) bindings[8], (ImageView) bindings[3]);
        // Clearing the tags removes the binding markers that mapBindings read from these views.
        this.scrollPager.setTag(null);
        this.frameLayout.setTag(null);
        this.imageView.setTag(null);
        this.backgroundImageView.setTag(null);
        setRootTag(root);
        this.buttonClickListener = new PositionClickListener(this, 2);
        this.imageClickListener = new PositionClickListener(this, 1);
        // Comes after both final listeners are assigned, so the first pass never attaches a null
        // listener.
        invalidateAll();
    }

    public void setFeedActivity(SearchResultViewModel feedActivity) {
        // Registers the view model as local field 2, which onFieldChange routes to
        // onChangeFeedActivity.
        updateRegistration(2, feedActivity);
        this.mViewModel = feedActivity;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id picks the handler: 0 for full story, 1 for toast, 2 for the view
        // model. Any other id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeFullStory((FullStoryBaseBinding) object, fieldId);
            case 1:
                return onChangeToast((EmptyStateBinding) object, fieldId);
            case 2:
                return onChangeFeedActivity((SearchResultViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeFullStory(FullStoryBaseBinding object, int fieldId) {
        // Only fieldId 0 sets bit 1 and returns true; other ids do not trigger a rebind.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeToast(EmptyStateBinding object, int fieldId) {
        // Only fieldId 0 sets bit 2; other ids return false.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeFeedActivity(SearchResultViewModel object, int fieldId) {
        // Only fieldId 0 sets bit 4; other ids return false.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            default:
                return false;
        }
    }
}

/*
 * Switches the visibility of a loading panel, a container, and the pager with its footer according
 * to two ObservableBoolean fields of a RelevancyPresenter, and sends retry clicks to its reload().
 * The constructor resolves ten views, clears six tags, creates one click callback and requests a
 * full pass. Three observed slots feed bits 0x1 (loading), 0x2 (empty) and 0x4 (view model) into
 * mDirtyFlags. executeBindings() takes those bits, reads the observables afresh, derives extra
 * bits for that pass only, and writes each view only when one of its inputs is flagged.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.listener.PositionClickListener;

import com.jalritor.app.ui.customView.WrapContentViewPager;

public class PagerFragmentBindingImpl extends PagerFragmentBinding implements app.listener.PositionClickListener.ClickCallback {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Four ids map to slots 6–9: the loading and error messages and the two gradients. Slots 0–5
     * are the six views whose tags the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
				sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(com.jalritor.app.R.id.loading_msg, 6);
		sViewsWithIds.put(com.jalritor.app.R.id.error_msg, 7);
		sViewsWithIds.put(com.jalritor.app.R.id.right_gradient, 8);
		sViewsWithIds.put(com.jalritor.app.R.id.left_gradient, 9);
	}
    
    // listeners
    private final View.OnClickListener mCallback1;

    public PagerFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PagerFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 3 matches the three watched fields dispatched in onFieldChange(int, Object, int):
        // loading (0), empty (1) and the view model (2).
        super(bindingComponent, root, 3
            , (LinearLayout) bindings[2]
            , (TextView) bindings[7]
            , (FrameLayout) bindings[9]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[6]
            , (android.widget.FrameLayout) bindings[0]
            , (WrapContentViewPager) bindings[4]
            , (Button) bindings[3]
            , (FrameLayout) bindings[8]
            , (LinearLayout) bindings[5]
            );
        this.container.setTag(null);
        this.loadingContainer.setTag(null);
        this.root.setTag(null);
        this.viewPager.setTag(null);
        this.retryButton.setTag(null);
        this.footer.setTag(null);
        setRootTag(root);
        // onItemClick does not look at this number, so any click through this callback calls
        // reload().
        mCallback1 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 3 is handled, and its value must be a RelevancyPresenter or the cast throws;
        // other ids return false.
        if (3 == variableId) {
            setViewModel((com.jalritor.app.ui.fragments.dialog.RelevancyPresenter) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }
    
    @Override
    public final void onItemClick(int id, View view) {
        // Reads mViewModel at click time and skips the call while it is null, so a click before
        // setViewModel does nothing.
        com.jalritor.app.ui.fragments.dialog.RelevancyPresenter listener = mViewModel;
        if ((listener != null) ? true : false) {
            listener.reload();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalritor.app.ui.fragments.dialog.RelevancyPresenter viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelEmptyBooleanObservable = null;
        int viewModelLoadingContainerVisibility;
        boolean viewModelLoading;
        boolean viewModelEmpty;
        int viewModelContainerVisibility;
    
        // Masks used below: 0xf is any source bit; 0xd is loading, view model or full refresh, the
        // inputs of the loading panel; 0xe is empty, view model or full refresh, the inputs of the
        // container. With none of these set, every value falls to its default and nothing is
        // written, because each write below is gated too.
        if ((dirtyFlags & 0xfL) != 0) {
            androidx.databinding.ObservableBoolean viewModelLoadingBooleanObservable;
            if (viewModel != null) {
                // read viewModel.loading
                viewModelLoadingBooleanObservable = viewModel.loading;
            } else {
                viewModelLoadingBooleanObservable = null;
            }
            // Re-registered on every pass through this branch, so after a new view model is set,
            // slot 0 follows the new loading observable. With a null view model, loading reads as
            // false.
            updateRegistration(0, viewModelLoadingBooleanObservable);
    
            if (viewModelLoadingBooleanObservable != null) {
                // read viewModel.loading.get()
                viewModelLoading = viewModelLoadingBooleanObservable.get();
            } else {
                viewModelLoading = false;
            }
            // 0x80/0x40 and the other derived bits exist only in the local dirtyFlags and are
            // never written back to mDirtyFlags.
            if ((dirtyFlags & 0xdL) != 0) {
                dirtyFlags |= viewModelLoading ? 0x80L : 0x40L;
            }
            // Always true inside this branch, so exactly one of 0x800 and 0x400 is set. 0x400 (not
            // loading) drives the empty re-read further down.
            if ((dirtyFlags & 0xfL) != 0) {
                if (viewModelLoading) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            // Example: with loading false and 0x1 flagged, the result is GONE. When only 0x2 is
            // flagged, the VISIBLE default is computed but not applied, because the loading panel
            // is written only under 0xd.
            if ((dirtyFlags & 0xdL) != 0 && !viewModelLoading) {
                viewModelLoadingContainerVisibility = View.GONE;
            } else {
                viewModelLoadingContainerVisibility = View.VISIBLE;
            }
            // Empty is read here only when empty, view model or full refresh is flagged. A pass
            // flagged for loading alone skips this read and keeps empty false for now.
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.empty
                    viewModelEmptyBooleanObservable = viewModel.emptyState;
                } else {
                    viewModelEmptyBooleanObservable = null;
                }
                updateRegistration(1, viewModelEmptyBooleanObservable);
    
                if (viewModelEmptyBooleanObservable != null) {
                    // read viewModel.empty.get()
                    viewModelEmpty = viewModelEmptyBooleanObservable.get();
                } else {
                    viewModelEmpty = false;
                }
                if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModelEmpty) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }
                // The container is shown only while empty is true: empty true gives VISIBLE, while
                // empty false or a null observable gives GONE.
                viewModelContainerVisibility = viewModelEmpty ? View.VISIBLE : View.GONE;
            } else {
                viewModelContainerVisibility = View.VISIBLE;
                viewModelEmpty = false;
            }
        } else {
            viewModelEmpty = false;
            viewModelLoading = false;
            viewModelContainerVisibility = View.VISIBLE;
            viewModelLoadingContainerVisibility = View.VISIBLE;
        }
        // not loading: the empty state decides whether the content is shown
        if ((dirtyFlags & 0x400L) != 0) {
            if (viewModel != null) {
                viewModelEmptyBooleanObservable = viewModel.emptyState;
            }
            // Example with only 0x1 flagged, where loading turns false while empty is true. The
            // branch above left empty false, this read sets it true, and below the pager and
            // footer are hidden while the container is not rewritten.
            updateRegistration(1, viewModelEmptyBooleanObservable);
    
            if (viewModelEmptyBooleanObservable != null) {
                viewModelEmpty = viewModelEmptyBooleanObservable.get();
            }
            if ((dirtyFlags & 0xeL) != 0) {
                dirtyFlags |= !viewModelEmpty ? 0x10L : 0x20L;
            }
        }
        int viewModelContentContainerVisibility;
        if ((dirtyFlags & 0xfL) != 0) {
            // read viewModel.loading.get() || viewModel.empty.get()
            boolean hideContent = viewModelEmpty;
            // Loading overrides empty: loading true hides the pager and footer whatever empty
            // holds, while loading false with empty false shows them.
            if (viewModelLoading) {
                hideContent = true;
            }
            if ((dirtyFlags & 0xfL) != 0) {
                dirtyFlags |= hideContent ? 0x200L : 0x100L;
            }
            viewModelContentContainerVisibility = !hideContent ? View.VISIBLE : View.GONE;
        } else {
            viewModelContentContainerVisibility = View.VISIBLE;
        }
        // Each view is written only when its inputs changed: the container under 0xe, the loading
        // panel under 0xd, and the pager and footer under 0xf.
        if ((dirtyFlags & 0xeL) != 0) {
            this.container.setVisibility(viewModelContainerVisibility);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.loadingContainer.setVisibility(viewModelLoadingContainerVisibility);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            this.viewPager.setVisibility(viewModelContentContainerVisibility);
            this.footer.setVisibility(viewModelContentContainerVisibility);
        }
        // The retry listener is attached only under 0x8, which the constructor's invalidateAll() call
        // sets.
        if ((dirtyFlags & 0x8L) != 0) {
            this.retryButton.setOnClickListener(mCallback1);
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
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in 0xf, 0xd and 0xe, so the next pass rewrites every visibility and
                // reattaches the retry listener. The assignment also drops pending bits and the
                // all-ones starting value.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    public void setViewModel(com.jalritor.app.ui.fragments.dialog.RelevancyPresenter ViewModel) {
        // Slot 2 watches the view model itself. 0x4 falls in all three masks, so a new model
        // recomputes every visibility, and property 3 is the same id that setVariable accepts.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
	@Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeEmpty((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModel((com.jalritor.app.ui.fragments.dialog.RelevancyPresenter) object, fieldId);
        }
        return false;
    }
    /**
     * A loading change flags 0x1. This rewrites the loading panel, pager and footer but leaves the
     * container alone, because 0x1 is outside 0xe.
     */
    private boolean onChangeLoading(androidx.databinding.ObservableBoolean Loading, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    /**
     * An empty change flags 0x2. This rewrites the container, pager and footer but leaves the
     * loading panel alone, because 0x2 is outside 0xd.
     */
    private boolean onChangeEmpty(androidx.databinding.ObservableBoolean Empty, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.jalritor.app.ui.fragments.dialog.RelevancyPresenter ViewModel, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 of the view model flags 0x4 for a full recompute; any other field id
            // returns false.
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loading
        flag 1 (0x2L): viewModel.empty
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.empty.get() == false
        flag 5 (0x20L): viewModel.empty.get() == true
        flag 6 (0x40L): viewModel.loading.get() == false (loading container)
        flag 7 (0x80L): viewModel.loading.get() == true (loading container)
        flag 8 (0x100L): content shown
        flag 9 (0x200L): content hidden
        flag 10 (0x400L): viewModel.loading.get() == false
        flag 11 (0x800L): viewModel.loading.get() == true
    flag mapping end*/
}

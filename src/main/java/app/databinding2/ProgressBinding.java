/*
 * Binds a frame with a clickable root layout, an image and a progress bar to a GifAdCardViewModel.
 * The view model sits in observable slot 1 and its loadingState in slot 0; their change callbacks
 * set dirtyFlags bits 0x2 and 0x1, invalidateAll sets 0x4, and executeBindings takes and clears
 * them. Any of those three bits makes executeBindings re-read loadingState and show the progress
 * bar only while it is true, while only 0x4 attaches the close and retry listeners, whose clicks
 * reach the current view model through onItemClick.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import app.listener.PositionClickListener;

import com.jalritor.app.ui.customView.CustomImageView;
import com.jalritor.app.ui.customView.cards.GifAdCardViewModel;

public class ProgressBinding extends FrameBaseBinding implements PositionClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // With no id map, mapBindings can fill the four slots only from layout tags.
        sViewsWithIds = null;
    }

    @NonNull
    private final FrameLayout rootFrame;
    /**
     * All bits are set at construction, so hasPendingBindings reports true until the first
     * executeBindings clears them.
     */
    private long dirtyFlags = -1;
    private final View.OnClickListener retryClickListener;
    private final View.OnClickListener closeClickListener;

    public ProgressBinding(@NonNull DataBindingComponent diComponent, @NonNull View root) {
        this(diComponent, root, ViewDataBinding.mapBindings(diComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ProgressBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Two observable slots: 0 for loadingState and 1 for the view model itself.
        super(component, root, 2
                , (carbon.widget.FrameLayout) bindings[1]
                , (CustomImageView) bindings[2]
                , (ProgressBar) bindings[3]
        );
        // Clears the tags mapBindings used to find each view before setRootTag tags the root view
        // with this binding.
        this.rootLayout.setTag(null);
        this.image.setTag(null);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);

        // listeners
        retryClickListener = new PositionClickListener(this, 2);
        // The int is the onItemClick case: 1 calls onCloseClicked via rootLayout, and 2 calls
        // onRetryClicked via image.
        closeClickListener = new PositionClickListener(this, 1);
        // Sets dirtyFlags to 0x4 so the first pass both wires the listeners and applies the
        // loading state.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {

        if (3 == variableId) {
            setViewModel((GifAdCardViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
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
            // Replaces rather than ORs the flags; 0x4 already falls inside the 0x7 mask, so the
            // loading state is still refreshed.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public void setViewModel(@Nullable GifAdCardViewModel viewModel) {
        // Slot 1 observes the view model object; replacing it sets 0x2, which makes the next pass
        // read loadingState from the new model.
        updateRegistration(1, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    private boolean onChangeViewModelLoadingState(ObservableBoolean Field, int fieldId) {
        // Only fieldId 0 on loadingState sets 0x1; any other id returns false and leaves the flags
        // alone.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(GifAdCardViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Each case number must match the slot passed to updateRegistration; an unknown slot
            // returns false.
            case 0 :
                return onChangeViewModelLoadingState((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModel((GifAdCardViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public final void onItemClick(int viewId, View view) {
        switch (viewId) {
            case 1:{
                // Reads the view model once into a local, so the null check and the call use the
                // same reference; with no model the click is dropped.
                GifAdCardViewModel viewModel1 = mViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel1) != null;
                if (viewModelJavaLangObjectNull) {
                    viewModel1.onCloseClicked();
                }
                break;
            }
            case 2: {
                GifAdCardViewModel viewModel2 = mViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel2) != null;
                if (viewModelJavaLangObjectNull) {
                    viewModel2.onRetryClicked();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlag = 0;
        synchronized (this) {
            // Takes the pending bits and resets the field under the lock, so changes made while
            // binding set fresh bits for the next pass.
            dirtyFlag = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // viewModel cached values

        boolean viewModelLoadingStateJavaLangObjectBooleanVal = false;
        // Holds the progress bar visibility; it is computed and applied only under the same 0x7
        // mask, so its starting 0 is never written to the view.
        int viewModelLoadingStateJavaLangObjectNull = 0;
        // viewModel
        GifAdCardViewModel viewModel = mViewModel;

        if ((dirtyFlag & 0x7L) != 0) {

                    // read viewModel.loadingState
                    ObservableBoolean viewModelLoadingState = null;
                    if (viewModel != null) {
                        // read viewModel.loadingState
                        viewModelLoadingState = viewModel.loadingState;
                    }
                    // Re-registers slot 0 on each pass, so swapping view models moves the
                    // observation to the new loadingState; a null model or field drops it and the
                    // value reads as false.
                    updateRegistration(0, viewModelLoadingState);

                    // read viewModel.loadingState.get()
                    if (viewModelLoadingState != null) {
                        viewModelLoadingStateJavaLangObjectBooleanVal = viewModelLoadingState.get();
                    }
                    if ((dirtyFlag & 0x7L) != 0) {
                        // Marks the chosen branch in the local copy only, 0x10 for true and 0x8
                        // for false; both lie outside every mask tested below.
                        dirtyFlag |= viewModelLoadingStateJavaLangObjectBooleanVal ? 0x10L : 0x8L;
                    }

                        // read viewModel.loadingState.get() ? View.VISIBLE : View.GONE
                        viewModelLoadingStateJavaLangObjectNull = ((viewModelLoadingStateJavaLangObjectBooleanVal) ? View.VISIBLE : View.GONE);

        }
        // Only invalidateAll sets 0x4, so listeners are attached once per full invalidation and
        // not on every loadingState change.
        if ((dirtyFlag & 0x4L) != 0) {

            this.rootLayout.setOnClickListener(closeClickListener);
            this.image.setOnClickListener(retryClickListener);
        }
        if ((dirtyFlag & 0x7L) != 0) {

            // Example: loadingState set to true fires slot 0, sets 0x1, and this pass makes the
            // bar VISIBLE; false or a null view model gives GONE.
            this.progressBar.setVisibility(viewModelLoadingStateJavaLangObjectNull);
        }
    }

}

/*
 * Binds a ShareCardPresenter to a layout that shows loading, done and error states and routes
 * three taps back to the presenter. setViewModel stores the presenter and watches it.
 * executeBindings then reads presenter.state, watches that ObservableField too, and maps the state
 * to the visibilities of four views. Changes to either watched object land in onFieldChange, which
 * sets a dirty bit and causes a rebind. Taps go through PositionClickListener instances, each
 * built with a number that onItemClick uses to choose which presenter method to call.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.listener.PositionClickListener;

import com.jalritor.app.R;
import com.jalritor.app.ui.customView.cards.ShareCardPresenter;

public class StateViewBinding extends ProgressBinding2 implements PositionClickListener.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    /**
     * Slots 7 to 10 are views found by id; slots 1 to 6 come from binding tags and slot 0 is the
     * root, eleven slots in all.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.error_text, 7);
        sViewsWithIds.put(R.id.error_image, 8);
        sViewsWithIds.put(R.id.error_swipe, 9);
        sViewsWithIds.put(R.id.swipe_up_arrow, 10);
    }

    private final FrameLayout mRootLayout;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    /**
     * Bit 0x1 means the state field changed, 0x2 the presenter changed, and 0x4 a full
     * invalidation that also attaches listeners; higher bits are only set locally inside
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public StateViewBinding(@androidx.annotation.NonNull DataBindingComponent bindingComponent,
                            @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private StateViewBinding(DataBindingComponent bindingComponent,
                             View root,
                             Object[] bindings) {
        // The 2 reserves two observable slots: slot 0 for presenter.state and slot 1 for the
        // presenter itself.
        super(bindingComponent, root, 2,
                (carbon.widget.FrameLayout) bindings[1], (View) bindings[6],
                (ImageView) bindings[5], (ImageView) bindings[8],
                (TextView) bindings[9], (TextView) bindings[7],
                (FrameLayout) bindings[3], (ProgressBar) bindings[2],
                (Button) bindings[4], (ImageView) bindings[10]
        );
        this.rootFrame.setTag(null);
        this.separator.setTag(null);
        this.icon.setTag(null);
        this.progressContainer.setTag(null);
        this.mRootLayout = (FrameLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.progress.setTag(null);
        this.retryButton.setTag(null);
        setRootTag(root);
        // Source 1 calls onShareClick, 2 calls resetState and 3 calls onRetry. So mCallback3 on
        // rootFrame shares, mCallback2 on retryButton resets and mCallback1 on separator retries.
        mCallback3 = new PositionClickListener(this, 1);
        mCallback1 = new PositionClickListener(this, 3);
        mCallback2 = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the only bit that reattaches click listeners; it also falls inside the 0x7
            // mask, so visibilities are recomputed too.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // 3 is the id of the bound view model variable
        if (3 == variableId) {
            setViewModel((ShareCardPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 holds the ObservableField registered in executeBindings, slot 1 the
                // presenter registered in setViewModel.
                return onChangeStateObservable((ObservableField<ShareCardPresenter.State>) object, fieldId);
            case 1:
                return onChangeViewModel((ShareCardPresenter) object, fieldId);
        }
        return false;
    }

    private boolean onChangeStateObservable(ObservableField<ShareCardPresenter.State> StateObservable, int fieldId) {
        // Field id 0 is the whole-object change that ObservableField.set sends; other ids are
        // ignored and leave nothing dirty.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(ShareCardPresenter ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int isError = 0;
        int viewModelGetStateIsLoading;
        int viewModelGetStateIsDone;
        ShareCardPresenter viewModel = mViewModel;

        // Any of the three low bits means the state must be re-read. A null presenter or a null
        // state leaves viewModelGetState null, so none of the three state tests match and all four
        // views end up GONE.
        if ((dirtyFlags & 0x7L) != 0) {
            ShareCardPresenter.State viewModelGetState = null;
            ObservableField<ShareCardPresenter.State> viewModelState = null;

            if (viewModel != null) {
                // read viewModel.state
                viewModelState = viewModel.state;
            }
            // Registering even a null field drops the watch on a previous state object, so a
            // replaced field stops triggering rebinds.
            updateRegistration(0, viewModelState);

            if (viewModelState != null) {
                // read viewModel.state.get()
                viewModelGetState = viewModelState.get();
            }
            boolean isLoading = viewModelGetState == ShareCardPresenter.State.LOADING;
            boolean isDone = viewModelGetState == ShareCardPresenter.State.DONE;
            boolean isErrorState = viewModelGetState == ShareCardPresenter.State.ERROR;

            if ((dirtyFlags & 0x7L) != 0) {
                if (isLoading) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (isDone) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (isErrorState) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }

            viewModelGetStateIsLoading = isLoading ? View.VISIBLE : View.GONE;
            viewModelGetStateIsDone = isDone ? View.VISIBLE : View.GONE;
            // isError starts at 0, which equals View.VISIBLE, so progressContainer stays visible
            // only in ERROR. For example, DONE makes separator and icon VISIBLE and progress and
            // progressContainer GONE, while LOADING makes only progress VISIBLE.
            if (!isErrorState) {
                isError = View.GONE;
            }
        } else {
            viewModelGetStateIsLoading = 0;
            viewModelGetStateIsDone = 0;
        }
        // Only invalidateAll sets 0x4, so listeners are attached on the first bind and again after
        // each invalidateAll, not on presenter changes.
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootFrame.setOnClickListener(mCallback3);
            this.separator.setOnClickListener(mCallback1);
            this.retryButton.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 7L) != 0) {
            this.separator.setVisibility(viewModelGetStateIsDone);
            this.icon.setVisibility(viewModelGetStateIsDone);
            this.progressContainer.setVisibility(isError);
            this.progress.setVisibility(viewModelGetStateIsLoading);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // Each case reads mViewModel at click time and does nothing while it is null.
        switch (sourceId) {
            case 1: {
                ShareCardPresenter viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onShareClick();
                }
                break;
            }
            case 2: {
                ShareCardPresenter viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.resetState();
                }
                break;
            }
            case 3: {
                boolean viewModelJavaLangObjectNull = false;
                ShareCardPresenter viewModel = mViewModel;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onRetry();
                }
                break;
            }
        }
    }

    public void setViewModel(@androidx.annotation.Nullable ShareCardPresenter ViewModel) {
        // Moves the slot-1 watch to the new presenter, so changes on the old one no longer mark
        // this binding dirty.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // 3 is the same variable id that setVariable accepts.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

}

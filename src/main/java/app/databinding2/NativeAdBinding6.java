/*
 * Binds a scrollable layout with an error view and an included image_backdrop layout to an
 * ImageViewModel. setModel registers the model under local id 1, and each pass registers its
 * errorState and loadingState flags under ids 0 and 3. Changes to these reach onFieldChange and
 * set bits 1, 2 or 8 in mDirtyFlags. Each pass then shows or hides errorView and scrollView,
 * attaches the click listener on a full rebind and runs the nested backdrop binding.
 * hasPendingBindings and invalidateAll also cover that nested binding, and a click on logoView
 * calls notifyCallback on the current model.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.jalritor.app.R;
import com.jalritor.app.ui.customView.CustomErrorView;
import com.jalritor.app.ui.customView.CustomImageView;
import com.jalritor.app.ui.customView.ImageViewModel;
import app.listener.PositionClickListener;
import app.listener.PositionClickListener.ClickCallback;

public class NativeAdBinding6 extends ErrorScrollBinding implements ClickCallback {
    /**
     * Eleven slots. The image_backdrop layout is included inside the view in slot 4, and its
     * binding goes into slot 5, which becomes backdrop.
     */
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(11);
    private static final SparseIntArray viewsWithIds;
    private final OnClickListener mCallback25;
    private long mDirtyFlags;

    static {
        includes.setIncludes(4, new String[]{"image_backdrop"}, new int[]{5}, new int[]{R.layout.image_backdrop});
        viewsWithIds = new SparseIntArray();
        // Slots 6 to 10 are resolved by resource id.
        viewsWithIds.put(R.id.logo_div, 6);
        viewsWithIds.put(R.id.img_provider, 7);
        viewsWithIds.put(R.id.img_provider_text, 8);
        viewsWithIds.put(R.id.native_title, 9);
        viewsWithIds.put(R.id.native_subtitle, 10);
    }

    public NativeAdBinding6(DataBindingComponent df, View root) {
        // mapBindings builds the eleven-slot array that the private constructor unpacks; slot 0 is
        // passed on as providerContainer.
        this(df, root, ViewDataBinding.mapBindings(df, root, 11, includes, viewsWithIds));
    }

    private NativeAdBinding6(DataBindingComponent df, View root, Object[] bindings) {
        // The count 4 matches local ids 0 to 3 in onFieldChange.
        super(df, root, 4, (NativeAdBinding5) bindings[5], (CustomErrorView) bindings[2], (CustomImageView) bindings[7], (TextView) bindings[8], (LinearLayout) bindings[6], (LinearLayout) bindings[4], (ScrollView) bindings[3], (LinearLayout) bindings[0], (TextView) bindings[10], (TextView) bindings[9], (ImageView) bindings[1]);
        // Set after the super call; invalidateAll below replaces it with 16.
        this.mDirtyFlags = -1;
        this.errorView.setTag((Object) null);
        this.containerBottom.setTag((Object) null);
        this.scrollView.setTag((Object) null);
        this.providerContainer.setTag((Object) null);
        logoView.setTag((Object) null);
        setRootTag(root);
        // A single listener with id 1; onItemClick does not look at the id.
        this.mCallback25 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending pass in the nested backdrop binding also counts as pending. It is checked
        // after this binding's lock is released.
        if (this.backdrop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 3 is accepted; any other id returns false.
        if (3 != variableId) {
            return false;
        }
        setModel((ImageViewModel) variable);
        return true;
    }

    public void setModel(ImageViewModel Model) {
        // Registers the model under local id 1, so a whole-object change sets bit 2 through
        // onChangeModel.
        updateRegistration(1, Model);
        this.model = Model;
        synchronized (this) {
            // Bit 2 is in both masks 19 and 26, so the next pass rereads both flags from the new
            // model.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        int modelErrorViewVisible;
        int modelLoadingIndicatorGoneScrollViewVisible = 0;
        synchronized (this) {
            // Copies and clears the bits under the same lock that the change handlers use.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ImageViewModel model = this.model;
        // The bits are 1 errorState (id 0), 2 model (id 1), 8 loadingState (id 3) and 16 full
        // rebind. 27 = 16+8+2+1 covers both blocks, 19 = 16+2+1 recomputes errorView and 26 =
        // 16+8+2 recomputes scrollView.
        if ((dirtyFlags & 27) != 0) {
            if ((dirtyFlags & 19) != 0) {
                // errorState true gives VISIBLE (0) for errorView; false or a null model gives
                // GONE (8).
                ObservableBoolean modelErrorViewVisible2 = model != null ? model.errorState : null;
                updateRegistration(0, modelErrorViewVisible2);
                boolean modelErrorViewVisibleGet = false;
                if (modelErrorViewVisible2 != null) {
                    modelErrorViewVisibleGet = modelErrorViewVisible2.get();
                }
                if ((dirtyFlags & 19) != 0) {
                    if (modelErrorViewVisibleGet) {
                        dirtyFlags |= 64;
                    } else {
                        dirtyFlags |= 32;
                    }
                }
                if (modelErrorViewVisibleGet) {
                    modelErrorViewVisible = 0;
                } else {
                    modelErrorViewVisible = 8;
                }
            } else {
                // Not applied: the errorView setter is gated by the same mask 19 that skipped this
                // block.
                modelErrorViewVisible = 0;
            }
            if ((dirtyFlags & 26) != 0) {
                // scrollView starts from VISIBLE (0), set at declaration. Example: after
                // setModel(null) the flags are 2, so errorView becomes GONE and scrollView stays
                // VISIBLE.
                ObservableBoolean modelLoadingIndicatorGoneScrollViewVisible2 = model != null ? model.loadingState : null;
                updateRegistration(3, modelLoadingIndicatorGoneScrollViewVisible2);
                boolean modelLoadingIndicatorGoneScrollViewVisibleGet = false;
                if (modelLoadingIndicatorGoneScrollViewVisible2 != null) {
                    modelLoadingIndicatorGoneScrollViewVisibleGet = modelLoadingIndicatorGoneScrollViewVisible2.get();
                }
                if ((dirtyFlags & 26) != 0) {
                    if (modelLoadingIndicatorGoneScrollViewVisibleGet) {
                        dirtyFlags |= 256;
                    } else {
                        dirtyFlags |= 128;
                    }
                }
                // the scroll view is hidden while the flag is set
                if (modelLoadingIndicatorGoneScrollViewVisibleGet) {
                    modelLoadingIndicatorGoneScrollViewVisible = 8;
                }
            }
        } else {
            modelErrorViewVisible = 0;
        }
        if ((dirtyFlags & 19) != 0) {
            this.errorView.setVisibility(modelErrorViewVisible);
        }
        if ((dirtyFlags & 26) != 0) {
            this.scrollView.setVisibility(modelLoadingIndicatorGoneScrollViewVisible);
        }
        // Only a full rebind (bit 16) attaches the listener.
        if ((dirtyFlags & 16) != 0) {
            logoView.setOnClickListener(this.mCallback25);
        }
        // Runs the nested backdrop's pending bindings on every pass, after this binding's own
        // views.
        executeBindingsOn(this.backdrop);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16;
        }
        // Also invalidates the nested backdrop so that both rebind in full.
        this.backdrop.invalidateAll();
        requestRebind();
    }

    /**
     * Local id 0 (errorState) sets bit 1, which is within mask 19 only.
     */
    private boolean onChangeModelVisible(ObservableBoolean modelVisible, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Local id 1 (the model) sets bit 2, which is within both view masks.
     */
    private boolean onChangeModel(ImageViewModel ImageViewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Local id 2 sets bit 4.
     */
    private boolean onChangeBackdrop(NativeAdBinding5 NativeAdBinding5, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Local id 3 (loadingState) sets bit 8, which is within mask 26 only.
     */
    private boolean onChangeModelLabel(ObservableBoolean modelLabel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeModelVisible((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeModel((ImageViewModel) object, fieldId);
            case 2:
                return onChangeBackdrop((NativeAdBinding5) object, fieldId);
            case 3:
                return onChangeModelLabel((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    @Override // app.listener.PositionClickListener.ClickCallback
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // Reads the model at click time; with none set, the click does nothing.
        ImageViewModel currentModel = this.model;
        boolean modelNotNull = currentModel != null;
        if (modelNotNull) {
            currentModel.notifyCallback();
        }
    }
}

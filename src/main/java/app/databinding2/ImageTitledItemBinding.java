/*
 * Binds a card with an image, title and subtitle to an EmptyCardViewModel and turns clicks on the
 * card layout into a refresh of that model. The constructor maps the views, creates one
 * PositionClickListener and calls invalidateAll. Dirty bit 2 from invalidateAll makes the first
 * executeBindings pass attach that listener to rootLayout. setModel and whole-object changes of
 * the model only set bit 1, which leads to a pass that binds nothing. The click handler reads the
 * current model when the click happens, so swapping models needs no rebinding.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import carbon.widget.RelativeLayout;

import com.jalritor.app.R;
import com.jalritor.app.ui.customView.cards.EmptyCardViewModel;

import app.listener.PositionClickListener;

public class ImageTitledItemBinding extends AbstractTitledItemBinding implements PositionClickListener.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final View.OnClickListener clickCallback;
    private long mDirtyFlags;
    private final FrameLayout rootFrame;

    static {
        // The image, title and subtitle fill slots 2 to 4. Slots 0 and 1 are not listed; the
        // constructor reads them as the outer FrameLayout and the card layout.
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.subtitle, 4);
    }

    public ImageTitledItemBinding(DataBindingComponent bindingComponent, View root) {
        // Array size 5 covers slot 0 through slot 4, the highest slot used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 3 is accepted; any other id returns false, so the caller knows it was
        // not handled here.
        if (3 != variableId) {
            return false;
        }
        setModel((EmptyCardViewModel) variable);
        return true;
    }

    private ImageTitledItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves the one observable slot that setModel registers as slot 0.
        // Subtitle (slot 4) is passed before title (slot 3) to match the superclass order.
        super(bindingComponent, root, 1, (RelativeLayout) bindings[1], (ImageView) bindings[2], (TextView) bindings[4], (TextView) bindings[3]);
        this.mDirtyFlags = -1L;
        this.rootLayout.setTag(null);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        // Ties this binding to the root view after the two layouts' tags have been cleared.
        setRootTag(root);
        // The 1 is the position this listener reports back; onItemClick does not read it, since
        // the card has one click target.
        this.clickCallback = new PositionClickListener(this, 1);
        invalidateAll();
    }

    public void setModel(EmptyCardViewModel model) {
        // Registering in slot 0 routes the model's observable changes to onFieldChange with
        // localFieldId 0; passing null drops the previous registration.
        updateRegistration(0, model);
        this.viewModel = model;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered. Returning true tells ViewDataBinding to schedule a rebind,
        // and false requests none.
        if (localFieldId != 0) {
            return false;
        }
        return onModelChanged((EmptyCardViewModel) object, fieldId);
    }

    private boolean onModelChanged(EmptyCardViewModel model, int fieldId) {
        // Only field id 0, the whole-object notification, marks the binding dirty;
        // property-specific ids are ignored because nothing reads them.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override // app.listener.PositionClickListener.ClickCallback
    public final void onItemClick(int position, View view) {
        EmptyCardViewModel model = this.viewModel;
        // With no model set, including after setModel(null), a click does nothing.
        if ((model != null ? 1 : 0) != 0) {
            model.refresh();
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        EmptyCardViewModel model = this.viewModel;
        // Bit 2 comes only from invalidateAll, so the listener is attached on the first pass and
        // after each full invalidation. A model change alone, which sets bit 1, does not reattach
        // it.
        if ((dirtyFlags & 2) != 0) {
            this.rootLayout.setOnClickListener(this.clickCallback);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, so a pending bit 1 is dropped; executeBindings has no
            // work tied to bit 1.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }
}

/*
 * Binds a card with a title and subtitle to an EmptyCardViewModel kept in the inherited field
 * mItem, and turns clicks on the container layout into model.refresh(). The constructor maps the
 * views, creates one PositionClickListener and calls invalidateAll. Dirty bit 2 from invalidateAll
 * makes the first executeBindings pass attach the listener to container. setModel and whole-object
 * model changes only set bit 1, which binds nothing, and the click handler reads mItem when the
 * click happens.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listener.PositionClickListener;
import carbon.widget.RelativeLayout;

import com.jalritor.app.R;
import com.jalritor.app.ui.customView.cards.EmptyCardViewModel;

public class TitledItemBinding extends ItemTextBinding implements PositionClickListener.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final View.OnClickListener clickCallback;
    private long mDirtyFlags;
    private final FrameLayout rootFrame;

    static {
        // The title takes slot 2 and the subtitle slot 3. Slot 0 is the outer FrameLayout and slot
        // 1 the container; the constructor reads both rather than listing them here.
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.subtitle, 3);
    }

    public TitledItemBinding(DataBindingComponent bindingComponent, View root) {
        // Array size 4 covers slots 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        if (3 != variableId) {
            return false;
        }
        setModel((EmptyCardViewModel) variable);
        return true;
    }

    private TitledItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Subtitle (slot 3) is passed before title (slot 2). The superclass parameter order
        // decides which field each reaches, so these two TextViews must not be swapped.
        super(bindingComponent, root, 1, (RelativeLayout) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
        this.mDirtyFlags = -1L;
        this.container.setTag(null);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        setRootTag(root);
        // The 1 is the position reported back; onItemClick does not read it.
        this.clickCallback = new PositionClickListener(this, 1);
        invalidateAll();
    }

    public void setModel(EmptyCardViewModel model) {
        // Registers the model in observable slot 0 so its whole-object changes reach
        // onFieldChange; null drops the earlier registration.
        updateRegistration(0, model);
        // mItem is inherited; onItemClick and executeBindings both read the model from there.
        this.mItem = model;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered; other slots return false and request no rebind.
        if (localFieldId != 0) {
            return false;
        }
        return onModelChanged((EmptyCardViewModel) object, fieldId);
    }

    private boolean onModelChanged(EmptyCardViewModel model, int fieldId) {
        // Only the whole-object notification (field id 0) marks bit 1; property-specific ids are
        // ignored because nothing reads them.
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
        EmptyCardViewModel model = this.mItem;
        // With no model set, a click does nothing.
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
        EmptyCardViewModel model = this.mItem;
        // Bit 2 comes only from invalidateAll, so a pass caused by a model change does not
        // reattach the listener.
        if ((dirtyFlags & 2) != 0) {
            this.container.setOnClickListener(this.clickCallback);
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
            // Overwrites pending bits with 2, so the next pass always attaches the listener.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }
}

/*
 * Binds a relevancy pugmark card: a FrameLayout root holding header, body and footer text views,
 * through the fields of RelevancyPugmarkBinding. The private constructor builds one click
 * listener, and the first full bind attaches it to the root, so a tap anywhere on the card reaches
 * onItemClick, which calls onLoad on the stored presenter. setFragment implements the abstract
 * setter, stores the presenter and observes it, and the dirty bits link that setter to the bind
 * pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listener.PositionClickListener;

import com.jalritor.app.R;
import com.jalritor.app.ui.fragments.RelevancyPugmarkPresenter;

public class PugmarkBinding extends RelevancyPugmarkBinding implements PositionClickListener.ClickCallback {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final View.OnClickListener clickListener;
    private final FrameLayout rootLayout;
    /**
     * Bit 1 marks a presenter change and bit 2 a full rebind. The field starts at -1 until the
     * constructor's invalidateAll sets it to 2.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is the header, 2 the body and 3 the footer; slot 0 is the root.
        sViewsWithIds.put(R.id.relevancy_pugmark_header, 1);
        sViewsWithIds.put(R.id.relevancy_pugmark_body, 2);
        sViewsWithIds.put(R.id.relevancy_pugmark_footer, 3);
    }

    public PugmarkBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // Only id 3 is accepted; other ids return false and leave fragment unchanged.
        if (3 == variableId) {
            setFragment((RelevancyPugmarkPresenter) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void onItemClick(int position, View view) {
        // Does not check the click number, so any click on this binding's listener calls onLoad,
        // and does nothing when no presenter is set.
        RelevancyPugmarkPresenter relevancyPugmarkPresenter = this.fragment;
        if (relevancyPugmarkPresenter != null) {
            relevancyPugmarkPresenter.onLoad();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes and clears the flags in one locked step, so a change that arrives mid-pass gets
        // its own pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        RelevancyPugmarkPresenter relevancyPugmarkPresenter = this.fragment;
        // The root listener is set only on a full rebind. A presenter change sets only bit 1, and
        // the listener still reaches the new presenter because onItemClick reads the field when
        // clicked.
        if ((dirtyFlags & 2) != 0) {
            this.rootLayout.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    private PugmarkBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class takes the views in body, footer, header order, so slots 2, 3 and 1 are
        // passed in that order.
        super(bindingComponent, root, 1, (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[1]);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        this.clickListener = new PositionClickListener(this, 1);
        // Called after the final listener is assigned, so the first bind attaches a non-null
        // listener.
        invalidateAll();
    }

    @Override
    public void setFragment(RelevancyPugmarkPresenter fragment) {
        // Registers the presenter as local field 0, so its change events reach onFieldChange.
        updateRegistration(0, fragment);
        this.fragment = fragment;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeFragment((RelevancyPugmarkPresenter) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeFragment(RelevancyPugmarkPresenter object, int fieldId) {
        // Only fieldId 0 sets bit 1 and returns true; other property ids are ignored.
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
}

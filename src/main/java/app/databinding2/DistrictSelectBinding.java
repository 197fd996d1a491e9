/*
 * Binds a screen with a back button, a search input and a list onto the fields of
 * SearchListBinding. The public constructor finds the inflated views and stores them in an array.
 * The private constructor hands those views to the base class, builds one click listener and calls
 * invalidateAll to schedule the first bind. setActivity stores a CardsFeedPresenter and observes
 * it. executeBindings attaches the listener to the back button, and a click there reaches
 * onItemClick, which dismisses the presenter. The dirty bits are shared by the setter, the
 * observer callback and the bind pass, and every read or write of them holds the instance lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listener.PositionClickListener;

import com.jalritor.app.R;
import com.jalritor.app.ui.activities.CardsFeedPresenter;
import com.jalritor.app.ui.customView.appRecyclerView.AppRecyclerView;

public class DistrictSelectBinding extends SearchListBinding implements PositionClickListener.ClickCallback {
    private static final IncludedLayouts sIncludes;
    /**
     * Gives each view id its slot in the bindings array; slots 0 and 1, the root and the back
     * button, are not listed here.
     */
    private static final SparseIntArray sViewsWithIds;
    private final View.OnClickListener clickListener;
    private final ConstraintLayout rootLayout;
    /**
     * Bit 1 marks a presenter change and bit 2 a full rebind. The field starts at -1, with every
     * bit set, until the constructor's invalidateAll replaces it with 2.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.select_district_input, 2);
        sViewsWithIds.put(R.id.district_list, 3);
    }

    public DistrictSelectBinding(DataBindingComponent bindingComponent, View root) {
        // The array has four slots: the root, the back button, the search input and the list.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // Only variable id 3 is accepted; any other id returns false and changes nothing.
        if (3 == variableId) {
            setActivity((CardsFeedPresenter) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void onItemClick(int position, View view) {
        // The field is read once into a local, so with no presenter set the click does nothing.
        CardsFeedPresenter cardsFeedPresenter = this.activity;
        if (cardsFeedPresenter != null) {
            cardsFeedPresenter.dismiss();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copies the flags and clears them under the lock, so bits that a setter sets during this
        // pass are kept for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        CardsFeedPresenter cardsFeedPresenter = this.activity;
        // The listener is attached only when bit 2 is set. A presenter change sets only bit 1, and
        // nothing is rebound because onItemClick reads the field when the click happens.
        if ((dirtyFlags & 2) != 0) {
            this.backView.setOnClickListener(this.clickListener);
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

    private DistrictSelectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array slot 1 becomes backView, slot 3 recyclerView and slot 2 searchInput. The local
        // field count is 1, for the observed presenter.
        super(bindingComponent, root, 1, (ImageView) bindings[1], (AppRecyclerView) bindings[3], (EditText) bindings[2]);
        this.backView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Built before invalidateAll, so the first bind pass finds the listener already assigned;
        // it takes this binding as its callback, with the number 1.
        this.clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    public void setActivity(CardsFeedPresenter activity) {
        // Registers the presenter as local field 0, so its change notifications reach
        // onFieldChange.
        updateRegistration(0, activity);
        this.activity = activity;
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
                return onChangeActivity((CardsFeedPresenter) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeActivity(CardsFeedPresenter object, int fieldId) {
        // Only fieldId 0 marks the binding dirty and returns true; any other property id returns
        // false, and no rebind follows.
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

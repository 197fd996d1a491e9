/*
 * Binds an option row to an OptionItemPresenter and routes three inputs to it. A click on the row
 * calls dismiss, a click on the title calls onClick, and a switch toggle calls onSwitchChanged
 * with the new state. The row also drives an included separator binding: the separator takes
 * observable slot 0 and the presenter slot 1. Invalidation and pending checks are passed on to the
 * separator, and every executeBindings pass runs its bindings too. Dirty bit 1 marks a separator
 * change, bit 2 a model change and bit 4 a full invalidation; only bit 4 causes listeners to be
 * attached.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listener.PositionCheckedListener;
import app.listener.PositionClickListener;

import com.jalritor.app.R;
import com.jalritor.app.ui.customView.OptionItemPresenter;
import com.kyleduo.switchbutton.SwitchButton;

public class OptionItemBinding extends AbstractOptionItemBinding implements PositionCheckedListener.CheckedCallback, PositionClickListener.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final CompoundButton.OnCheckedChangeListener checkedListener;
    private long mDirtyFlags;
    private final LinearLayout optionContainer;
    private final View.OnClickListener rowClickListener;
    private final View.OnClickListener titleClickListener;

    public void setModel(OptionItemPresenter optionItemPresenter) {
        // The presenter uses slot 1 because slot 0 belongs to the separator; onFieldChange casts
        // each slot to its type, so the two numbers must not be swapped.
        updateRegistration(1, optionItemPresenter);
        this.viewModel = optionItemPresenter;
        synchronized (this) {
            // Bit 2 marks the model. Nothing reads the model during binding, so the pass it
            // triggers only reruns the separator's bindings.
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        if (3 != variableId) {
            return false;
        }
        setModel((OptionItemPresenter) variable);
        return true;
    }

    @Override // app.listener.PositionCheckedListener.CheckedCallback
    public final void onItemChecked(int position, CompoundButton button, boolean checked) {
        OptionItemPresenter model = this.viewModel;
        // With no model set, the toggle is ignored.
        if ((model != null ? 1 : 0) != 0) {
            model.onSwitchChanged(checked);
        }
    }

    static {
        // 12 slots hold the root, the views the constructor reads from slots 1 to 4, the included
        // separator in slot 5 and the six IDs below in slots 6 to 11.
        IncludedLayouts includedLayouts = new IncludedLayouts(12);
        sIncludes = includedLayouts;
        // The layout in slot 1 includes the separator layout. Its binding is created into slot 5
        // and handed to the superclass as separatorBinding.
        includedLayouts.setIncludes(1, new String[]{"warm_grey_separator"}, new int[]{5}, new int[]{R.layout.warm_grey_separator});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_option_icon, 6);
        sViewsWithIds.put(R.id.option_name_layout, 7);
        sViewsWithIds.put(R.id.txt_option_name, 8);
        sViewsWithIds.put(R.id.txt_sub_option_name, 9);
        sViewsWithIds.put(R.id.layout_option_status, 10);
        sViewsWithIds.put(R.id.arrow_down, 11);
    }

    public OptionItemBinding(DataBindingComponent bindingComponent, View root) {
        // Array size 12 is the highest slot used, 11, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private OptionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 2 gives slot 0 to the separator binding and slot 1 to the presenter,
        // matching onFieldChange. Slots used: 0 root layout, 1 option container, 2 title, 3
        // switch, 4 status container, 5 separator, 6 to 11 from the ID table.
        super(bindingComponent, root, 2, (ImageView) bindings[11], (ImageView) bindings[6], (RelativeLayout) bindings[10], (LinearLayout) bindings[7], (RelativeLayout) bindings[0], (SwitchButton) bindings[3], (LinearLayout) bindings[4], (TextView) bindings[2], (TextView) bindings[8], (TextView) bindings[9], (SeparatorBaseBinding) bindings[5]);
        this.mDirtyFlags = -1L;
        this.optionContainer = (LinearLayout) bindings[1];
        this.optionContainer.setTag(null);
        this.rootLayout.setTag(null);
        this.optionSwitch.setTag(null);
        this.statusContainer.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Numbers 3, 1 and 2 are what these listeners report back. onItemClick relies on 1 for the
        // row and 2 for the title, and onItemChecked does not read its number.
        this.checkedListener = new PositionCheckedListener(this, 3);
        this.rowClickListener = new PositionClickListener(this, 1);
        this.titleClickListener = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the included separator binding and slot 1 the presenter. Any other slot
        // returns false, so no rebind is requested.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            return onModelChanged((OptionItemPresenter) object, fieldId);
        }
        return onSeparatorChanged((SeparatorBaseBinding) object, fieldId);
    }

    private boolean onSeparatorChanged(SeparatorBaseBinding separatorBinding, int fieldId) {
        // Only the whole-object notification (field id 0) counts. It sets bit 1, so this binding
        // schedules a pass that executes the separator.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onModelChanged(OptionItemPresenter viewModel, int fieldId) {
        // The same whole-object rule applies to the presenter, recorded in bit 2.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    // position 1: row click, position 2: title click
    @Override // app.listener.PositionClickListener.ClickCallback
    public final void onItemClick(int position, View view) {
        // Positions other than 1 and 2 fall through without effect. Each branch reads the model
        // again, so a null model only skips that one call.
        if (position != 1) {
            if (position == 2) {
                OptionItemPresenter model = this.viewModel;
                if ((model != null ? 1 : 0) != 0) {
                    model.onClick();
                }
            }
        } else {
            OptionItemPresenter model = this.viewModel;
            if ((model != null ? 1 : 0) != 0) {
                model.dismiss();
            }
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        OptionItemPresenter optionItemPresenter = this.viewModel;
        // Bit 4 comes only from invalidateAll, so listeners are attached after construction and
        // after each full invalidation, never on a mere model swap.
        if ((dirtyFlags & 4) != 0) {
            this.rootLayout.setOnClickListener(this.rowClickListener);
            // Passing null as the second listener installs only the checked callback, with no
            // two-way binding of the switch state.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.optionSwitch, this.checkedListener, null);
            this.titleText.setOnClickListener(this.titleClickListener);
        }
        // Runs outside the bit checks, so any pending change in the separator is flushed on every
        // pass of this binding.
        ViewDataBinding.executeBindingsOn(this.separatorBinding);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own flags are read under the lock, while the separator's check runs after the lock
            // is released.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.separatorBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        // Invalidation is pushed down to the included binding before this one schedules its pass,
        // so both rebuild in the same pass.
        this.separatorBinding.invalidateAll();
        requestRebind();
    }
}

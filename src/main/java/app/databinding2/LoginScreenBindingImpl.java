/*
 * Binds a CallbackPresenter to the login option screen, whose layout includes a separator layout
 * with its own binding. Clicks on the root ConstraintLayout call dismiss() on whichever presenter
 * is bound at that moment. The presenter's own changes set a dirty bit but update no view.
 * invalidateAll, hasPendingBindings and executeBindings each also reach into the separator
 * binding, so the included layout is invalidated, reported and rebound together with this one.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LoginScreenBindingImpl extends OptionDialogBinding  implements app.listener.PositionClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are nine binding slots in all; the include puts the separator's binding in slot 1,
        // inside the view in slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"light_grey_separator"},
            new int[] {1},
            new int[] {com.jalritor.app.R.layout.light_grey_separator});
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 8 are found by resource id.
        sViewsWithIds.put(com.jalritor.app.R.id.option_title, 2);
        sViewsWithIds.put(com.jalritor.app.R.id.option_message, 3);
        sViewsWithIds.put(com.jalritor.app.R.id.sign_in, 4);
        sViewsWithIds.put(com.jalritor.app.R.id.login_logo_1, 5);
        sViewsWithIds.put(com.jalritor.app.R.id.login_logo_2, 6);
        sViewsWithIds.put(com.jalritor.app.R.id.login_logo_3, 7);
        sViewsWithIds.put(com.jalritor.app.R.id.login_logo_4, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public LoginScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LoginScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 covers the separator (slot 0) and the presenter (slot 1)
        // handled in onFieldChange.
        super(bindingComponent, root, 2
            , (SeparatorBindingBase) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Slot 0, the root ConstraintLayout, is the clickable view and stays private to this
        // class.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new app.listener.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the bit that attaches the click listener on the next pass.
                mDirtyFlags = 0x4L;
        }
        // Invalidating the included binding as well makes a full refresh cover the separator.
        separator.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the separator counts as pending for the whole screen.
        if (separator.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3: binding id of the item variable
        if (3 == variableId) {
            setItem((com.jalritor.app.ui.customView.CallbackPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.jalritor.app.ui.customView.CallbackPresenter Item) {
        // Moves observer slot 1 to the new presenter; its whole-object changes then set bit 0x2
        // through onChangeItem.
        updateRegistration(1, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSeparator((SeparatorBindingBase) object, fieldId);
            case 1 :
                return onChangeItem((com.jalritor.app.ui.customView.CallbackPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSeparator(SeparatorBindingBase Separator, int fieldId) {
        // 0: the whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItem(com.jalritor.app.ui.customView.CallbackPresenter Item, int fieldId) {
        // 0: the whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalritor.app.ui.customView.CallbackPresenter item = mItem;
        // Bit 0x2 from a presenter change is never tested, so binding a new presenter rewrites no
        // view.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
        // Runs the separator's pending bindings within this pass, after this binding's own views.
        executeBindingsOn(separator);
    }
    /**
     * Both click arguments are ignored; mItem is read once, so the null check and the dismiss call
     * use the same object.
     */
    @Override
    public final void onItemClick(int callbackArg_0, android.view.View callbackArg_1) {
        // localize variables for thread safety
        // item
        com.jalritor.app.ui.customView.CallbackPresenter item = mItem;

        // item != null
        boolean itemJavaLangObjectNull = false;



        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {


            item.dismiss();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): separator
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
}

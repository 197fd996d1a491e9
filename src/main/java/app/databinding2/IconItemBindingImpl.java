/*
 * Binds a SimpleCardPresenter to a card list item and turns clicks on the root card view into a
 * refresh of that presenter. setItem stores the presenter in itemViewModel and marks bit 0x1, but
 * executeBindings acts only on bit 0x2, which invalidateAll sets to attach the click listener.
 * Because onItemClick reads itemViewModel at click time, a newly bound presenter takes effect on
 * the next click without any view being touched.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class IconItemBindingImpl extends ListItemBinding  implements app.listener.PositionClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four views are found by resource id in slots 2 to 5; slots 0 and 1 come from binding
        // tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.jalritor.app.R.id.icon_container, 2);
        sViewsWithIds.put(com.jalritor.app.R.id.image, 3);
        sViewsWithIds.put(com.jalritor.app.R.id.title, 4);
        sViewsWithIds.put(com.jalritor.app.R.id.subtitle, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public IconItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private IconItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the outer FrameLayout, stays in this class; slot 1, a carbon RelativeLayout,
        // goes to the superclass as its first view.
        super(bindingComponent, root, 1
            , (carbon.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // this.root is the inherited field, not the constructor's root parameter, which setRootTag
        // tags below.
        this.root.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[0];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new app.listener.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with 0x2, the bit that attaches the click
                // listener.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3: binding id of the item variable
        if (3 == variableId) {
            setItem((com.jalritor.app.ui.customView.cards.SimpleCardPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.jalritor.app.ui.customView.cards.SimpleCardPresenter Item) {
        // Moves observer slot 0 to the new presenter, so its whole-object changes set bit 0x1
        // through onChangeItem.
        updateRegistration(0, Item);
        this.itemViewModel = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.jalritor.app.ui.customView.cards.SimpleCardPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.jalritor.app.ui.customView.cards.SimpleCardPresenter Item, int fieldId) {
        // 0: the whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
        com.jalritor.app.ui.customView.cards.SimpleCardPresenter item = itemViewModel;
        // Only a full invalidate sets 0x2, so the listener is installed once; bit 0x1 changes
        // nothing here.
        if ((dirtyFlags & 0x2L) != 0) {
            this.root.setOnClickListener(mCallback1);
        }
    }
    /**
     * Both click arguments are ignored. With no presenter bound the click is dropped; otherwise
     * refresh() runs on the presenter.
     */
    @Override
    public final void onItemClick(int callbackArg_0, android.view.View callbackArg_1) {
        // localize variables for thread safety
        // item
        com.jalritor.app.ui.customView.cards.SimpleCardPresenter item = itemViewModel;

        // item != null
        boolean itemJavaLangObjectNull = false;



        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {


            item.refresh();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}

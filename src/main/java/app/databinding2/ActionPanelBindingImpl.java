/*
 * Binds a BottomBarViewModel to the action layout, turning four of its ObservableBoolean fields
 * into view visibilities and passing button clicks to the model. setItem and the onChange handlers
 * only OR bits into mDirtyFlags and ask for a rebind. executeBindings later takes and clears those
 * bits under the lock, refreshes just the views whose bits are set, and re-registers observers on
 * the booleans it reads. Observer slots 0 to 4 match the five cases of onFieldChange and the local
 * field count of 5 given to the superclass. Bit 0x20, set by invalidateAll, is the one that
 * installs the click listener.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActionPanelBindingImpl extends ActionButtonBinding  implements app.listener.PositionClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ActionPanelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-slot array from the layout; with sViewsWithIds null, every slot
        // comes from a binding tag on a view rather than from a resource id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActionPanelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is fixed by the layout: 0 is the root LinearLayout, 1 the progress bar, 2 the
        // icon, 3 the subtitle, 4 the title and 5 the button.
        super(bindingComponent, root, 5
            , (android.widget.Button) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Resets each bound view's tag, which held its binding marker during mapping, to null.
        this.actionButton.setTag(null);
        this.iconView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback1 = new app.listener.PositionClickListener(this, 1);
        // Starts with every view stale, so the first executeBindings sets all visibilities and
        // attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: it replaces the field's all-ones start value
                // with the single 0x20 bit. Every mask tested in executeBindings includes that
                // bit, so all four visibility blocks and the listener step run.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit is still waiting for executeBindings to consume it.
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
            // The cast throws ClassCastException if the caller passes another type for id 3.
            setItem((com.jalritor.app.ui.customView.BottomBarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.jalritor.app.ui.customView.BottomBarViewModel Item) {
        // Moves observer slot 4 from the previous model to this one, so its property-change events
        // reach onChangeItem.
        updateRegistration(4, Item);
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x10 is part of all four visibility masks, so a new model refreshes every view;
            // for example, 0x10 & 0x31 is 0x10, which is non-zero.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change event by observer slot. Returning true marks the binding dirty and makes
        // the runtime request a rebind; returning false ignores the event.
        switch (localFieldId) {
            case 0 :
                return onChangeItemShowSubtitle((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeItemLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeItemShowButton((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeItemShowTitle((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeItem((com.jalritor.app.ui.customView.BottomBarViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (fieldId 0) counts, and for an ObservableBoolean that is what
     * set() raises when the value changes.
     */
    private boolean onChangeItemShowSubtitle(androidx.databinding.ObservableBoolean State, int fieldId) {
        // 0: the whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles the boolean read from item.shown, which drives the icon and the progress bar; bit
     * 0x2 selects only the 0x32 visibility block.
     */
    private boolean onChangeItemLoading(androidx.databinding.ObservableBoolean State, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles item.clickable, which drives the button's visibility through bit 0x4.
     */
    private boolean onChangeItemShowButton(androidx.databinding.ObservableBoolean State, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles item.selected, which drives the title's visibility through bit 0x8.
     */
    private boolean onChangeItemShowTitle(androidx.databinding.ObservableBoolean State, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Fires when the model itself raises a whole-object change, which refreshes every view just as
     * setItem does.
     */
    private boolean onChangeItem(com.jalritor.app.ui.customView.BottomBarViewModel Item, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags inside one lock means a change arriving during the
            // pass sets fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalritor.app.ui.customView.BottomBarViewModel item = mItem;
        int itemLoadingGetViewVISIBLEViewINVISIBLE = 0;
        int itemShowButtonGetViewVISIBLEViewGONE = 0;
        int itemShowSubtitleGetViewVISIBLEViewGONE = 0;
        int itemShowTitleGetViewVISIBLEViewGONE = 0;
        int itemLoadingGetViewINVISIBLEViewVISIBLE = 0;

        // 0x3f covers bits 0 to 5; if none of them is set, no model value is read at all.
        if ((dirtyFlags & 0x3fL) != 0) {

            // Runs for bit 0x1 (item.expanded flipped), 0x10 (a new model) or 0x20 (a full
            // invalidate).
            if ((dirtyFlags & 0x31L) != 0) {
                // read item.showSubtitle
                androidx.databinding.ObservableBoolean itemShowSubtitle = null;
                if (item != null) {
                    // The subtitle's visibility comes from item.expanded.
                    itemShowSubtitle = item.expanded;
                }
                // Re-points observer slot 0 at the current boolean, or at null when there is no
                // model, so only the current model's flips reach onChangeItemShowSubtitle.
                updateRegistration(0, itemShowSubtitle);
                // read item.showSubtitle.get()
                boolean itemShowSubtitleGet = false;
                // With no model or no boolean, the value stays false and the subtitle becomes
                // GONE.
                if (itemShowSubtitle != null) {
                    itemShowSubtitleGet = itemShowSubtitle.get();
                }
                if((dirtyFlags & 0x31L) != 0) {
                    if(itemShowSubtitleGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                itemShowSubtitleGetViewVISIBLEViewGONE = (itemShowSubtitleGet) ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x32L) != 0) {
                // read item.loading
                androidx.databinding.ObservableBoolean itemLoading = null;
                if (item != null) {
                    // The loading state comes from item.shown.
                    itemLoading = item.shown;
                }
                updateRegistration(1, itemLoading);
                // read item.loading.get()
                boolean itemLoadingGet = false;
                if (itemLoading != null) {
                    itemLoadingGet = itemLoading.get();
                }
                if((dirtyFlags & 0x32L) != 0) {
                    if(itemLoadingGet) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x1000L;
                    }
                }
                // Icon and progress bar always take opposite states. When shown is true the icon
                // is INVISIBLE and the progress bar VISIBLE; when false it is the reverse.
                // INVISIBLE keeps each view's layout space while hidden.
                itemLoadingGetViewINVISIBLEViewVISIBLE = (itemLoadingGet) ? View.INVISIBLE : View.VISIBLE;
                itemLoadingGetViewVISIBLEViewINVISIBLE = (itemLoadingGet) ? View.VISIBLE : View.INVISIBLE;
            }
            if ((dirtyFlags & 0x34L) != 0) {
                // read item.showButton
                androidx.databinding.ObservableBoolean itemShowButton = null;
                if (item != null) {
                    // Button visibility comes from item.clickable; false makes the button GONE.
                    itemShowButton = item.clickable;
                }
                updateRegistration(2, itemShowButton);
                // read item.showButton.get()
                boolean itemShowButtonGet = false;
                if (itemShowButton != null) {
                    itemShowButtonGet = itemShowButton.get();
                }
                if((dirtyFlags & 0x34L) != 0) {
                    if(itemShowButtonGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                itemShowButtonGetViewVISIBLEViewGONE = (itemShowButtonGet) ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x38L) != 0) {
                // read item.showTitle
                androidx.databinding.ObservableBoolean itemShowTitle = null;
                if (item != null) {
                    // Title visibility comes from item.selected.
                    itemShowTitle = item.selected;
                }
                updateRegistration(3, itemShowTitle);
                // read item.showTitle.get()
                boolean itemShowTitleGet = false;
                if (itemShowTitle != null) {
                    itemShowTitleGet = itemShowTitle.get();
                }
                if((dirtyFlags & 0x38L) != 0) {
                    if(itemShowTitleGet) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                itemShowTitleGetViewVISIBLEViewGONE = (itemShowTitleGet) ? View.VISIBLE : View.GONE;
            }
        }
        // Only a full invalidate attaches the listener. The same listener object serves every
        // later model, because onItemClick reads mItem at click time.
        if ((dirtyFlags & 0x20L) != 0) {
            this.actionButton.setOnClickListener(mCallback1);
        }
        // Each setter runs under the same mask as the block that computed its value, so a skipped
        // block's default 0 (View.VISIBLE) is never written.
        if ((dirtyFlags & 0x34L) != 0) {
            this.actionButton.setVisibility(itemShowButtonGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.iconView.setVisibility(itemLoadingGetViewINVISIBLEViewVISIBLE);
            this.progressBar.setVisibility(itemLoadingGetViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            this.titleView.setVisibility(itemShowTitleGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.subtitleView.setVisibility(itemShowSubtitleGetViewVISIBLEViewGONE);
        }
    }
    /**
     * This is the ClickCallback entry point; both arguments are ignored, and with no model bound
     * the click does nothing.
     */
    @Override
    public final void onItemClick(int callbackArg_0, android.view.View callbackArg_1) {
        // localize variables for thread safety
        // item
        com.jalritor.app.ui.customView.BottomBarViewModel item = mItem;

        // item != null
        boolean itemJavaLangObjectNull = false;



        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {


            item.invokeCallback();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.showSubtitle
        flag 1 (0x2L): item.loading
        flag 2 (0x4L): item.showButton
        flag 3 (0x8L): item.showTitle
        flag 4 (0x10L): item
        flag 5 (0x20L): null
        flag 6 (0x40L): item.showSubtitle.get() false
        flag 7 (0x80L): item.showSubtitle.get() true
        flag 8 (0x100L): item.loading.get() false
        flag 9 (0x200L): item.loading.get() true
        flag 10 (0x400L): item.showButton.get() false
        flag 11 (0x800L): item.showButton.get() true
        flag 12 (0x1000L): item.loading.get() false
        flag 13 (0x2000L): item.loading.get() true
        flag 14 (0x4000L): item.showTitle.get() false
        flag 15 (0x8000L): item.showTitle.get() true
    flag mapping end*/
}

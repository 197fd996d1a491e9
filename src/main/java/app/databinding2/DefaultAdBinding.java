/*
 * Binds an ad layout that is inflated as several root views, resolving its views into
 * StoryItemBinding and tracking an AdPresenter. Views are looked up once in the constructor. After
 * that, setVariable, setAdViewModel and onFieldChange only record state or set dirty flags, and
 * executeBindings consumes those flags without writing anything to the views.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalritor.app.R;
import com.jalritor.app.ui.customView.AdPresenter;
import com.jalritor.app.ui.customView.CustomImageView;
import com.jalritor.app.ui.customView.MaxLinesTextView;

public class DefaultAdBinding extends StoryItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps four layout ids to slots 4 to 7 of the eight-slot bindings array; slots 0 to 3 are not
     * in this map.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.default_btn_action, 4);
        sViewsWithIds.put(R.id.default_ad_content, 5);
        sViewsWithIds.put(R.id.default_ad_title, 6);
        sViewsWithIds.put(R.id.default_ad_body, 7);
    }

    public DefaultAdBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // mapBindings walks every root and fills an array of eight entries, which the private
        // constructor casts by index.
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 8, sIncludes, sViewsWithIds));
    }
    private DefaultAdBinding(DataBindingComponent bindingComponent,View[] roots, Object[] bindings) {
        // A local field count of 1 gives one observable slot, index 0, which is the only one
        // onFieldChange handles.
        super(bindingComponent, roots[0], 1
            , (View) bindings[2]
            , (RelativeLayout) bindings[3]
            , (MaxLinesTextView) bindings[7]
            , (LinearLayout) bindings[5]
            , (MaxLinesTextView) bindings[6]
            , (TextView) bindings[4]
            , (CustomImageView) bindings[1]
            , (ImageView) bindings[0]
            );
        // The tags of the four bound views are cleared, setRootTag(roots) then tags the roots, and
        // invalidateAll schedules the first pass.
        this.background.setTag(null);
        this.container.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, so after the constructor the flags are exactly 0x2
                // even though the field starts with all bits set.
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


    /**
     * Only stores the presenter. No observable registration, dirty flag or rebind request happens
     * here.
     */
    public void setAdViewModel(@Nullable AdPresenter AdViewModel) {
        this.mAdPresenter = AdViewModel;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only variable id 3. Any other id leaves state untouched and returns false.
        if (3 == variableId) {
            setAdViewModel((AdPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAdViewModel((AdPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAdViewModel(AdPresenter AdViewModel, int fieldId) {
        // Field id 0 sets flag 0x1 and reports the change as handled; other field ids return
        // false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the lock, so a change that arrives during the pass sets
        // them again for the next pass. No view is written.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Binds an ad card layout of sixteen views: fifteen found by id go to NativeAdCompactBindingBase,
 * and the root FrameLayout is kept here. setItem stores a CardImageLoader in adItem. The dirty-bit
 * methods track an item bit and an invalidate bit, but executeBindings() only clears them and
 * writes nothing to the views. The layout therefore shows whatever other code puts into the
 * exposed views.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public class NativeAdContentBinding extends NativeAdCompactBindingBase {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Fifteen ids map to slots 1–15. Slot 0, the root FrameLayout, is the one slot not listed,
     * which is why 16 slots are requested in the public constructor.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
				sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(com.jalritor.app.R.id.card, 1);
		sViewsWithIds.put(com.jalritor.app.R.id.native_ad, 2);
		sViewsWithIds.put(com.jalritor.app.R.id.native_ad_label, 3);
		sViewsWithIds.put(com.jalritor.app.R.id.native_ad_media_container, 4);
		sViewsWithIds.put(com.jalritor.app.R.id.native_ad_image_bg, 5);
		sViewsWithIds.put(com.jalritor.app.R.id.native_ad_image, 6);
		sViewsWithIds.put(com.jalritor.app.R.id.native_ad_cta, 7);
		sViewsWithIds.put(com.jalritor.app.R.id.native_ad_text_container, 8);
		sViewsWithIds.put(com.jalritor.app.R.id.native_ad_advertiser_container, 9);
		sViewsWithIds.put(com.jalritor.app.R.id.native_ad_logo, 10);
		sViewsWithIds.put(com.jalritor.app.R.id.native_ad_headline, 11);
		sViewsWithIds.put(com.jalritor.app.R.id.native_ad_price, 12);
		sViewsWithIds.put(com.jalritor.app.R.id.native_ad_rating, 13);
		sViewsWithIds.put(com.jalritor.app.R.id.native_ad_separator, 14);
		sViewsWithIds.put(com.jalritor.app.R.id.native_ad_body, 15);
	}
    
    // views
    private final FrameLayout rootLayout;

    public NativeAdContentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private NativeAdContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: the first
        // TextView passed is slot 15 and the last view is slot 8. The 1 reserves one observed
        // slot.
        super(bindingComponent, root, 1
            , (carbon.widget.FrameLayout) bindings[1]
            , (com.google.android.gms.ads.formats.NativeAppInstallAdView) bindings[2]
            , (RelativeLayout) bindings[9]
            , (TextView) bindings[15]
            , (TextView) bindings[7]
            , (TextView) bindings[11]
            , (ImageView) bindings[6]
            , (ImageView) bindings[5]
            , (TextView) bindings[3]
            , (ImageView) bindings[10]
            , (android.widget.FrameLayout) bindings[4]
            , (TextView) bindings[12]
            , (RatingBar) bindings[13]
            , (android.view.View) bindings[14]
            , (RelativeLayout) bindings[8]
            );
        // Slot 0 is the one view not handed to the base constructor, so it is kept here and its
        // tag is cleared.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 3 is handled, and its value must be a CardImageLoader or the cast throws; other
        // ids return false.
        if (3 == variableId) {
            setItem((com.jalritor.app.ui.customView.cards.CardImageLoader) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the pending bits and zeroes them under the lock. Nothing follows, so a pass leaves
        // every view as it was.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2, replacing the all-ones starting value and any pending item bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public void setItem(com.jalritor.app.ui.customView.cards.CardImageLoader Item) {
        // Only stores the value in adItem: no observation is registered, no bit is set and no
        // rebind is requested.
        this.adItem = Item;
    }
	@Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A change in slot 0 goes to onChangeItem; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.jalritor.app.ui.customView.cards.CardImageLoader) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.jalritor.app.ui.customView.cards.CardImageLoader Item, int fieldId) {
        switch (fieldId) {
            // fieldId 0 sets 0x1 and returns true. The bit only keeps hasPendingBindings() true
            // until the next pass clears it.
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}

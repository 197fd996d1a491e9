/*
 * Maps a native app-install ad layout of seventeen views into the fields of NativeAdBinding3 and
 * accepts a CardImageLoader item, but binds no values to those views. The constructor fills the
 * bindings array through sViewsWithIds and passes the views to the superclass in that
 * constructor's parameter order, not in slot order. setItem only stores the item and
 * executeBindings only clears the dirty bits, so the views keep whatever state other code gives
 * them. A change reported on slot 0 still sets a bit, which hasPendingBindings reports until the
 * next pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.formats.NativeAppInstallAdView;

public class NativeAdBinding4 extends NativeAdBinding3  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // All sixteen views other than the root are found by id and fill slots 1 to 16; only the
        // root is located by its binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.jalritor.app.R.id.card, 1);
        sViewsWithIds.put(com.jalritor.app.R.id.native_ad, 2);
        sViewsWithIds.put(com.jalritor.app.R.id.native_ad_label, 3);
        sViewsWithIds.put(com.jalritor.app.R.id.native_ad_media_container, 4);
        sViewsWithIds.put(com.jalritor.app.R.id.native_ad_image_bg, 5);
        sViewsWithIds.put(com.jalritor.app.R.id.native_ad_image, 6);
        sViewsWithIds.put(com.jalritor.app.R.id.native_ad_text_container, 7);
        sViewsWithIds.put(com.jalritor.app.R.id.native_ad_advertiser_container, 8);
        sViewsWithIds.put(com.jalritor.app.R.id.native_ad_logo, 9);
        sViewsWithIds.put(com.jalritor.app.R.id.native_ad_headline, 10);
        sViewsWithIds.put(com.jalritor.app.R.id.native_ad_rating, 11);
        sViewsWithIds.put(com.jalritor.app.R.id.native_ad_price, 12);
        sViewsWithIds.put(com.jalritor.app.R.id.native_ad_cta, 13);
        sViewsWithIds.put(com.jalritor.app.R.id.native_ad_separator, 14);
        sViewsWithIds.put(com.jalritor.app.R.id.native_ad_know_more, 15);
        sViewsWithIds.put(com.jalritor.app.R.id.native_ad_body, 16);
    }
    // views
    @NonNull
    private final FrameLayout root;

    public NativeAdBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seventeen slots: the root at 0 plus the sixteen ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private NativeAdBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not slot order: slot 8 comes third
        // and slot 16 fourth. A change to the ids above must be matched here. The 1 is the count
        // of observed slots, and onFieldChange handles only slot 0.
        super(bindingComponent, root, 1
            , (carbon.widget.FrameLayout) bindings[1]
            , (NativeAppInstallAdView) bindings[2]
            , (RelativeLayout) bindings[8]
            , (TextView) bindings[16]
            , (TextView) bindings[13]
            , (TextView) bindings[10]
            , (ImageView) bindings[6]
            , (ImageView) bindings[5]
            , (TextView) bindings[15]
            , (TextView) bindings[3]
            , (ImageView) bindings[9]
            , (FrameLayout) bindings[4]
            , (TextView) bindings[12]
            , (RatingBar) bindings[11]
            , (View) bindings[14]
            , (RelativeLayout) bindings[7]
            );
        this.root = (FrameLayout) bindings[0];
        // The root was found by its tag, which is cleared once mapping is done.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 forces a pass; because executeBindings binds nothing, that pass only clears
                // the bits.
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
        // Only variable id 3 is accepted; any other id returns false.
        if (3 == variableId) {
            setItem((com.jalritor.app.ui.customView.cards.CardImageLoader) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.jalritor.app.ui.customView.cards.CardImageLoader Item) {
        // Stores the item without registering it or setting a bit, so this call alone schedules no
        // binding pass.
        this.mItem = Item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onItemChanged((com.jalritor.app.ui.customView.cards.CardImageLoader) object, fieldId);
        }
        return false;
    }
    private boolean onItemChanged(com.jalritor.app.ui.customView.cards.CardImageLoader Item, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change, field id 0, sets 0x1.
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
        long dirtyFlags = 0;
        // No view depends on these bits, so a pass just clears them and makes hasPendingBindings
        // return false.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Item
        flag 1 (0x2L): null
    flag mapping end*/
}

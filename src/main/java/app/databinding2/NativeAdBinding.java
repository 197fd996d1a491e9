/*
 * Binds the native ad layout to a CardImageLoader. At construction it looks up the root and
 * seventeen child views by id and hands the children to NativeAdBaseBinding. It accepts the loader
 * as its only variable. Dirty flags track pending work, but executeBindings only clears them and
 * updates no view from the loader.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalritor.app.R;
import com.jalritor.app.ui.customView.cards.CardImageLoader;
import com.google.android.gms.ads.formats.NativeContentAdView;

public class NativeAdBinding extends NativeAdBaseBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps each layout id to its slot in the bindings array; slot 0 is the root, so the 17 ids fill
   * slots 1 to 17 and the array passed to mapBindings has 18 entries.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.card, 1);
    sViewsWithIds.put(R.id.native_ad, 2);
    sViewsWithIds.put(R.id.native_ad_media_container, 3);
    sViewsWithIds.put(R.id.native_ad_image_bg, 4);
    sViewsWithIds.put(R.id.native_ad_image, 5);
    sViewsWithIds.put(R.id.native_ad_stack, 6);
    sViewsWithIds.put(R.id.native_ad_stack_bg, 7);
    sViewsWithIds.put(R.id.black_layer, 8);
    sViewsWithIds.put(R.id.native_ad_cta, 9);
    sViewsWithIds.put(R.id.native_ad_label, 10);
    sViewsWithIds.put(R.id.native_ad_text_container, 11);
    sViewsWithIds.put(R.id.native_ad_advertiser_container, 12);
    sViewsWithIds.put(R.id.native_ad_logo, 13);
    sViewsWithIds.put(R.id.native_ad_advertiser, 14);
    sViewsWithIds.put(R.id.native_ad_headline, 15);
    sViewsWithIds.put(R.id.native_ad_separator, 16);
    sViewsWithIds.put(R.id.native_ad_body, 17);
  }
  // views
  private final FrameLayout mboundView0;

  public NativeAdBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }
  private NativeAdBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 reserves one observable slot, which onFieldChange reads as localFieldId 0.
    super(bindingComponent, root, 1
        , (View) bindings[8]
        , (carbon.widget.FrameLayout) bindings[1]
        , (NativeContentAdView) bindings[2]
        , (TextView) bindings[14]
        , (LinearLayout) bindings[12]
        , (TextView) bindings[17]
        , (TextView) bindings[9]
        , (TextView) bindings[15]
        , (ImageView) bindings[5]
        , (ImageView) bindings[4]
        , (TextView) bindings[10]
        , (ImageView) bindings[13]
        , (FrameLayout) bindings[3]
        , (View) bindings[16]
        , (FrameLayout) bindings[6]
        , (ImageView) bindings[7]
        , (RelativeLayout) bindings[11]
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // invalidate target and handler
    invalidateAll();
  }
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only variable id 3 is accepted; any other id returns false so the caller can tell the
    // variable was ignored, and a value of the wrong type throws ClassCastException at the cast.
    if (3 == variableId) {
      setItem((CardImageLoader) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }
  public void setItem(CardImageLoader item) {
    // Stores the loader in the inherited field only: it neither registers it for change events nor
    // sets a dirty flag or requests a rebind.
    this.item = item;
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeItem((CardImageLoader) object, fieldId);
    }
    return false;
  }
  private boolean onChangeItem(CardImageLoader item, int fieldId) {
    // fieldId 0 is data binding's id for a change to the whole object; a narrower property change
    // returns false and leaves the flags alone.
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
      // Flags are copied and reset under the lock, so a change flagged during this pass stays set
      // for the next one; nothing else is done with them.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
    flag mapping end*/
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
      // Replaces the flags with 0x2 rather than OR-ing, so a pending 0x1 is dropped; this also
      // overwrites the all-ones initial value when the constructor calls it.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }
}

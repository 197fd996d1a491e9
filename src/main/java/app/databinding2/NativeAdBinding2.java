/*
 * Binds a native app-install ad card layout by looking up its root frame and eighteen child views
 * and exposing them through NativeAdBindingBase's public fields. The static table maps each view's
 * resource id to its slot in the array that mapBindings returns; slot 0 is the root. An ad item
 * can be stored through setVariable or setAdItem, and onFieldChange marks it dirty on a
 * whole-object change. executeBindings only takes and clears the pending flags and writes to no
 * view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalritor.app.ui.customView.cards.CardImageLoader;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;

public class NativeAdBinding2 extends NativeAdBindingBase {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps resource id to slot index. These views are found by id, while the root in slot 0 is found
   * by its binding tag.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(com.jalritor.app.R.id.card, 1);
    sViewsWithIds.put(com.jalritor.app.R.id.native_ad, 2);
    sViewsWithIds.put(com.jalritor.app.R.id.native_ad_media_container, 3);
    sViewsWithIds.put(com.jalritor.app.R.id.native_ad_image_bg, 4);
    sViewsWithIds.put(com.jalritor.app.R.id.native_ad_image, 5);
    sViewsWithIds.put(com.jalritor.app.R.id.native_ad_stack, 6);
    sViewsWithIds.put(com.jalritor.app.R.id.native_ad_stack_bg, 7);
    sViewsWithIds.put(com.jalritor.app.R.id.black_layer, 8);
    sViewsWithIds.put(com.jalritor.app.R.id.native_ad_cta, 9);
    sViewsWithIds.put(com.jalritor.app.R.id.native_ad_label, 10);
    sViewsWithIds.put(com.jalritor.app.R.id.native_ad_text_container, 11);
    sViewsWithIds.put(com.jalritor.app.R.id.native_ad_advertiser_container, 12);
    sViewsWithIds.put(com.jalritor.app.R.id.native_ad_logo, 13);
    sViewsWithIds.put(com.jalritor.app.R.id.native_ad_headline, 14);
    sViewsWithIds.put(com.jalritor.app.R.id.native_ad_price, 15);
    sViewsWithIds.put(com.jalritor.app.R.id.native_ad_rating, 16);
    sViewsWithIds.put(com.jalritor.app.R.id.native_ad_separator, 17);
    sViewsWithIds.put(com.jalritor.app.R.id.native_ad_body, 18);
  }

  private final FrameLayout rootLayout;

  // long is 64 bits, so track 1 variable with 2 bits
  // - 0x1 is adItem dirty
  private long dirtyFlags = -1L;

  public NativeAdBinding2(DataBindingComponent bindingComponent, View root) {
    // 19 slots: the root plus the 18 ids registered in the static block.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }

  private NativeAdBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base constructor's parameter order, not slot order, so each cast picks
    // the slot the static table gave that view: slot 8 (black_layer) comes first and slot 1 (card)
    // second.
    super(bindingComponent, root, 1, (View) bindings[8], (carbon.widget.FrameLayout) bindings[1], (NativeAppInstallAdView) bindings[2], (RelativeLayout) bindings[12], (TextView) bindings[18], (TextView) bindings[9], (TextView) bindings[14], (ImageView) bindings[5], (ImageView) bindings[4], (TextView) bindings[10], (ImageView) bindings[13], (FrameLayout) bindings[3], (TextView) bindings[15], (RatingBar) bindings[16], (View) bindings[17], (FrameLayout) bindings[6], (ImageView) bindings[7], (RelativeLayout) bindings[11]);
    this.rootLayout = (FrameLayout) bindings[0];
    // Clears the root's binding tag now that the root has been found.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * setVariable.
   *
   * @param variableId variableId.
   * @param variable variable.
   * @return setVariable
   */
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // variable id 3 is the ad item
    if (3 == variableId) {
      // A value of any other type for id 3 throws ClassCastException.
      setAdItem((CardImageLoader) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the flags in one locked step makes hasPendingBindings report false
      // after this pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // batch finished
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces any pending bits with 0x2 and schedules a pass.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  /**
   * setAdItem.
   *
   * @param adItem adItem.
   */
  public void setAdItem(CardImageLoader adItem) {
    // Only stores the loader in the inherited field: no observable is registered, no flag is set
    // and no rebind is requested.
    this.adItem = adItem;
  }
  /**
   * onFieldChange.
   *
   * @param localFieldId localFieldId.
   * @param object object.
   * @param fieldId fieldId.
   * @return onFieldChange
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Routes observable local field 0, the ad item, to onChangeAdItem; any other id returns false.
    switch (localFieldId) {
      case 0 :
      return onChangeAdItem((CardImageLoader) object, fieldId);
    }
    return false;
  }
  /**
   * onChangeAdItem.
   *
   * @param adItem adItem.
   * @param fieldId fieldId.
   * @return onChangeAdItem
   */
  private boolean onChangeAdItem(CardImageLoader adItem, int fieldId) {
    // field id 0 stands for all properties
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
}

/*
 * Binds a gallery item layout (a root frame, an image and left and right frames) to an
 * ImageGalleryItemPresenter, and turns taps on those views into presenter calls. Construction
 * looks the views up, builds three PositionClickListener objects numbered 1 to 3 and calls
 * invalidateAll. That sets bit 0x2, so the next executeBindings attaches the listeners.
 * setGalleryItem and observable changes set bit 0x1 and request a rebind. Each click reaches
 * onItemClick with its listener's number and is forwarded to the current presenter if one is set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listener.PositionClickListener;

import com.jalritor.app.ui.customView.imageGallery.ImageGalleryItemPresenter;

public class ImageGalleryItemBinding extends ImageGalleryBindingBase implements PositionClickListener.ClickCallback {
  /**
   * With no included layouts and no id table, mapBindings finds all four views through their
   * binding tags; the constructor then clears those tags.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  // views
  private final FrameLayout rootLayout;
  // listeners
  private final View.OnClickListener clickListener1;

  private final View.OnClickListener clickListener2;

  private final View.OnClickListener clickListener3;

  // long is 64 bits, so track 1 variable with 2 bits
  // - 0x1 is galleryItem dirty
  private long dirtyFlags = -1L;

  public ImageGalleryItemBinding(DataBindingComponent bindingComponent, View root) {
    // 4 slots: index 0 is the root frame, 1 the image, 2 the left frame and 3 the right frame, as
    // the private constructor casts them.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ImageGalleryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 1 is the number of observable local fields; field 0 is the gallery item registered in
    // setGalleryItem.
    super(bindingComponent, root, 1, (ImageView) bindings[1], (FrameLayout) bindings[2], (FrameLayout) bindings[3]);
    this.imageView.setTag(null);
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.leftLayout.setTag(null);
    this.rightLayout.setTag(null);
    setRootTag(root);
    // listeners
    clickListener1 = new PositionClickListener(this, 1);
    clickListener2 = new PositionClickListener(this, 2);
    clickListener3 = new PositionClickListener(this, 3);
    // Must come after the listeners are built, because the pass it requests attaches them to the
    // views.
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
    // variable id 3 is the gallery item
    if (3 == variableId) {
      // A value of any other type for id 3 throws ClassCastException here.
      setGalleryItem((ImageGalleryItemPresenter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * setGalleryItem.
   *
   * @param GalleryItem GalleryItem.
   */
  public void setGalleryItem(ImageGalleryItemPresenter GalleryItem) {
    // Registers the presenter as observable local field 0 so its changes reach onFieldChange,
    // replacing whatever was registered there before.
    updateRegistration(/* galleryItem */ 0, GalleryItem);
    this.galleryItem = GalleryItem;
    synchronized(this) {
      // Locked because executeBindings reads and clears the flags in one locked step; an unlocked
      // OR could be lost between that read and clear.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    // Schedules executeBindings rather than running it now, so several setters called together are
    // applied in one pass.
    super.requestRebind();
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
    switch (localFieldId) {
      case 0 :
      return onChangeGalleryItem((ImageGalleryItemPresenter) object, fieldId);
    }
    return false;
  }
  /**
   * onChangeGalleryItem.
   *
   * @param GalleryItem GalleryItem.
   * @param fieldId fieldId.
   * @return onChangeGalleryItem
   */
  private boolean onChangeGalleryItem(ImageGalleryItemPresenter GalleryItem, int fieldId) {
    // field id 0 stands for all properties
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void onItemClick(final int position, final View view) {
    // galleryItem != null
    boolean galleryItemJavaLangObjectNull = false;

    switch(position) {
      case 1: {

        // The presenter is read at click time, so a tap before setGalleryItem, or after it was set
        // to null, is ignored.
        galleryItemJavaLangObjectNull = (galleryItem) != (null);
        if (galleryItemJavaLangObjectNull) {



          galleryItem.notifyTap();
        }
        break;
      }
      case 2: {

        galleryItemJavaLangObjectNull = (galleryItem) != (null);
        if (galleryItemJavaLangObjectNull) {



          // The left frame carries listener 2, so a tap on it calls notifyNext.
          galleryItem.notifyNext();
        }
        break;
      }
      case 3: {

        galleryItemJavaLangObjectNull = (galleryItem) != (null);
        if (galleryItemJavaLangObjectNull) {



          // The right frame carries listener 3, so a tap on it calls notifyPrevious.
          galleryItem.notifyPrevious();
        }
        break;
      }
    }
  }
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing inside one lock means a flag set by another thread after this point
      // survives for the next pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    ImageGalleryItemPresenter galleryItem = this.galleryItem;

    // Only the 0x2 bit attaches listeners; a presenter change alone (0x1) needs no view work,
    // because onItemClick reads galleryItem directly.
    if ((dirtyFlags & 0x2L) != 0) {

      this.imageView.setOnClickListener(this.clickListener1);
      this.leftLayout.setOnClickListener(this.clickListener2);
      this.rightLayout.setOnClickListener(this.clickListener3);
    }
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
      // Assigned rather than ORed, so any pending 0x1 is replaced; the 0x2 pass does everything
      // executeBindings does.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }
}

/*
 * Abstract binding base for a gallery item: it keeps the image view and the left and right frames
 * that a subclass looked up, plus the presenter that the subclass assigns.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.jalritor.app.ui.customView.imageGallery.ImageGalleryItemPresenter;

public abstract class ImageGalleryBindingBase extends ViewDataBinding {
  public final ImageView imageView;

  public final FrameLayout leftLayout;

  public final FrameLayout rightLayout;

  /**
   * Not final; the subclass's setGalleryItem replaces it.
   */
  protected ImageGalleryItemPresenter galleryItem;

  protected ImageGalleryBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, FrameLayout leftLayout, FrameLayout rightLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
  }
}

/*
 * Keeps final references to an aspect-ratio image view and a label, stored by the protected
 * constructor after ViewDataBinding is set up, plus a category presenter field that subclasses
 * assign.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.jalritor.app.ui.customView.AspectRatioImageView;

public abstract class CategoryImageBindingBase extends ViewDataBinding {
  
  public final AspectRatioImageView image;
  public final TextView label;

  protected com.jalritor.app.ui.customView.category.CategoryItemPresenter category;

  protected CategoryImageBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      AspectRatioImageView image, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.label = label;
  }

}

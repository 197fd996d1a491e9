/*
 * Declares an abstract data-binding base for a layout made of a LinearLayout root and one
 * button-text TextView; the constructor stores both views, which NewFeedBinding supplies from its
 * mapped bindings array.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseNewFeedBinding extends ViewDataBinding {
  public final LinearLayout root;
  public final TextView newFeedButtonText;

  protected BaseNewFeedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout root, TextView newFeedButtonText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.newFeedButtonText = newFeedButtonText;
  }
}

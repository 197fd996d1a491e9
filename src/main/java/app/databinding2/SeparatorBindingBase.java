/*
 * Holds the separator view, which the protected constructor stores after ViewDataBinding has taken
 * the root and local field count.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SeparatorBindingBase extends ViewDataBinding {
  
  public final View viewSeparator;

  protected SeparatorBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      View viewSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewSeparator = viewSeparator;
  }

}

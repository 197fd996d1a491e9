/*
 * Holds two text views and a screen view model slot. The constructor stores the views after
 * ViewDataBinding setup, and each concrete subclass must implement setScreenViewModel to accept
 * the view model.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.jalritor.app.ui.fragments.AddOpinionPugmarkViewModel;

public abstract class TextPairBindingBase extends ViewDataBinding {
  
  public final TextView primaryText;
  public final TextView secondaryText;

  protected AddOpinionPugmarkViewModel screenViewModel;

  protected TextPairBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView primaryText, TextView secondaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  public abstract void setScreenViewModel(AddOpinionPugmarkViewModel screenViewModel);
}

/*
 * Declares an abstract data-binding base that holds a footer layout's views as final fields set
 * once by the constructor: a LinearLayout root and subtitle, title and footer TextViews. It also
 * keeps a protected ActionPresenter item that subclasses may bind.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.jalritor.app.ui.fragments.dialog.ActionPresenter;

public abstract class BaseFooterBinding extends ViewDataBinding {
  public final LinearLayout root;
  public final TextView subtitleText;
  public final TextView titleText;
  public final TextView footerText;
  protected ActionPresenter item;

  protected BaseFooterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout root, TextView subtitleText,
      TextView titleText, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.footerText = footerText;
  }
}

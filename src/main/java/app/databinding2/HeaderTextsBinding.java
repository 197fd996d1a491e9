/*
 * Abstract binding for a layout with title, subtitle and footer text views, held as final fields
 * set from the views a subclass passes in. It also declares a confirmation presenter slot for
 * subclasses to fill.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.jalritor.app.ui.fragments.dialog.ConfirmationPresenter;

public abstract class HeaderTextsBinding extends ViewDataBinding {
  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView footerText;

  protected ConfirmationPresenter fragment;

  protected HeaderTextsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView subtitleText, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
  }
}

/*
 * Holds final references to the views of a three-option relevancy layout, plus a title, a
 * MaxLinesTextView description and a presenter slot. For each of green, yellow and red it keeps a
 * ConstraintLayout option container, a check-mark ImageView, an icon and a label. The protected
 * constructor passes the binding component, root and local field count to ViewDataBinding, then
 * stores each view in the order received. A subclass must match that parameter order exactly.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.jalritor.app.ui.customView.MaxLinesTextView;
import com.jalritor.app.ui.fragments.RelevancyTagOptionPresenter;

public abstract class RelevancyContentBindingBase extends ViewDataBinding {
  
  public final ImageView greenIcon;
  public final ConstraintLayout greenOption;
  public final ImageView greenCheck;
  public final TextView greenLabel;
  public final ConstraintLayout redOption;
  public final ImageView redCheck;
  public final TextView redLabel;
  public final ConstraintLayout yellowOption;
  public final ImageView yellowCheck;
  public final TextView yellowLabel;
  public final ImageView redIcon;
  public final MaxLinesTextView optionDescription;
  public final TextView relevancyTitle;
  public final ImageView yellowIcon;

  /**
   * Starts null; subclasses assign it and read it when binding.
   */
  protected RelevancyTagOptionPresenter viewModel;

  protected RelevancyContentBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView greenIcon, ConstraintLayout greenOption, ImageView greenCheck, TextView greenLabel,
      ConstraintLayout redOption, ImageView redCheck, TextView redLabel,
      ConstraintLayout yellowOption, ImageView yellowCheck, TextView yellowLabel,
      ImageView redIcon, MaxLinesTextView optionDescription, TextView relevancyTitle,
      ImageView yellowIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.greenIcon = greenIcon;
    this.greenOption = greenOption;
    this.greenCheck = greenCheck;
    this.greenLabel = greenLabel;
    this.redOption = redOption;
    this.redCheck = redCheck;
    this.redLabel = redLabel;
    this.yellowOption = yellowOption;
    this.yellowCheck = yellowCheck;
    this.yellowLabel = yellowLabel;
    this.redIcon = redIcon;
    this.optionDescription = optionDescription;
    this.relevancyTitle = relevancyTitle;
    this.yellowIcon = yellowIcon;
  }

}

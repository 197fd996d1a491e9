/*
 * Declares an abstract data-binding base that exposes a toolbar layout's Toolbar, action Button,
 * title TextView, ProgressBar and left and right ImageButtons as final fields set once in the
 * constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class BaseToolbarBinding extends ViewDataBinding {
  public final Button actionButton;
  public final ImageButton leftButton;
  public final ProgressBar progressBar;
  public final ImageButton rightButton;
  public final TextView titleText;
  public final Toolbar toolbar;

  /**
   * Subclasses must pass the views in parameter order (toolbar, actionButton, titleText,
   * progressBar, leftButton, rightButton), which differs from the field order.
   */
  protected BaseToolbarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Toolbar toolbar, Button actionButton,
      TextView titleText, ProgressBar progressBar, ImageButton leftButton,
      ImageButton rightButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.leftButton = leftButton;
    this.progressBar = progressBar;
    this.rightButton = rightButton;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }
}

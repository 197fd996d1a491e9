/*
 * Abstract binding that keeps a RelativeLayout root and an AppLoadingIndicator in final fields,
 * which a subclass constructor fills once.
 */
package app.databinding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.jalritor.app.ui.customView.AppLoadingIndicator;

public abstract class LoadingBinding
  extends ViewDataBinding
{
  public final AppLoadingIndicator indicator;
  public final RelativeLayout rootLayout;
  
  /**
   * The int goes to ViewDataBinding as its count of observable fields.
   */
  protected LoadingBinding(Object paramObject, View paramView, int paramInt, RelativeLayout paramRelativeLayout, AppLoadingIndicator paramAppLoadingIndicator)
  {
    super(paramObject, paramView, paramInt);
    this.rootLayout = paramRelativeLayout;
    this.indicator = paramAppLoadingIndicator;
  }
}

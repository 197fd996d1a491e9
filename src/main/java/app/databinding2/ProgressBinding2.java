/*
 * Abstract binding that holds ten views of a layout with a progress bar, retry button, title,
 * message and images, with a carbon FrameLayout as root. It also keeps a ShareCardPresenter
 * reference for subclasses; the constructor only copies its arguments into the final fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import carbon.widget.FrameLayout;

import com.jalritor.app.ui.customView.cards.ShareCardPresenter;

public abstract class ProgressBinding2
  extends ViewDataBinding
{
  public final ImageView icon;
  public final View separator;
  public final ImageView iconAlt;
  public final TextView title;
  public final FrameLayout rootFrame;
  public final Button retryButton;
  public final ImageView image;
  public final TextView message;
  /**
   * This one is fully qualified because the short name FrameLayout is imported from carbon.widget
   * and used by rootFrame.
   */
  public final android.widget.FrameLayout progressContainer;
  public final ProgressBar progress;
  protected ShareCardPresenter mViewModel;
  
  /**
   * Argument order differs from field order: root frame, separator, icon, alternate icon, title,
   * message, progress container, progress bar, retry button, image.
   */
  protected ProgressBinding2(Object paramObject, View paramView, int paramInt, FrameLayout paramFrameLayout, View paramView1, ImageView paramImageView1, ImageView paramImageView2, TextView paramTextView1, TextView paramTextView2, android.widget.FrameLayout paramFrameLayout1, ProgressBar paramProgressBar, Button paramButton, ImageView paramImageView3)
  {
    super(paramObject, paramView, paramInt);
    this.rootFrame = paramFrameLayout;
    this.separator = paramView1;
    this.icon = paramImageView1;
    this.iconAlt = paramImageView2;
    this.title = paramTextView1;
    this.message = paramTextView2;
    this.progressContainer = paramFrameLayout1;
    this.progress = paramProgressBar;
    this.retryButton = paramButton;
    this.image = paramImageView3;
  }
}

/*
 * Abstract base that holds the views of the social action row. Each of bookmark, relevancy, share
 * and sponsored has an icon, a label and a frame; the row also has a root frame, an inner
 * LinearLayout, the unknown-relevancy frame and icon, and a border view. It keeps the
 * SocialActionViewModel reference that SocialActionBinding sets and reads; the constructor only
 * assigns the final fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.jalritor.app.ui.customView.SocialActionViewModel;

/**
 * Abstract base for the social action row. The constructor's parameter order differs from the
 * field order: the frames go bookmark, relevancy, share, root, and the relevancy unknown icon comes
 * after the relevancy unknown frame. Subclasses must pass arguments in that order.
 */
public abstract class SocialItemBinding
  extends ViewDataBinding
{
  public final ImageView shareIcon;
  public final ImageView bookmarkIcon;
  public final ImageView relevancyUnknownIcon;
  public final ImageView relevancyIcon;
  public final ImageView sponsoredIcon;
  public final TextView shareLabel;
  public final TextView bookmarkLabel;
  public final TextView relevancyLabel;
  public final TextView sponsoredLabel;
  public final FrameLayout rootLayout;
  public final FrameLayout bookmarkLayout;
  public final FrameLayout sponsoredLayout;
  public final FrameLayout relevancyUnknownLayout;
  public final LinearLayout socialLayout;
  public final FrameLayout relevancyLayout;
  public final FrameLayout shareLayout;
  /**
   * Protected so the subclass can assign it in setViewModel and read it in executeBindings and
   * onItemClick.
   */
  protected SocialActionViewModel mViewModel;
  public final View borderView;
  
  /**
   * Icons arrive as bookmark, relevancy, share, sponsored, and labels in the same order. The
   * sponsored frame follows the LinearLayout. SocialActionBinding passes its mapped slots in
   * exactly this order, and two swapped same-typed arguments would still compile.
   */
  protected SocialItemBinding(Object paramObject, View paramView, int paramInt, ImageView paramImageView1, ImageView paramImageView2, ImageView paramImageView3, ImageView paramImageView4, TextView paramTextView1, TextView paramTextView2, TextView paramTextView3, TextView paramTextView4, FrameLayout paramFrameLayout1, FrameLayout paramFrameLayout2, FrameLayout paramFrameLayout3, FrameLayout paramFrameLayout4, LinearLayout paramLinearLayout, FrameLayout paramFrameLayout5, FrameLayout paramFrameLayout6, ImageView paramImageView5, View paramView1)
  {
    super(paramObject, paramView, paramInt);
    this.bookmarkIcon = paramImageView1;
    this.relevancyIcon = paramImageView2;
    this.shareIcon = paramImageView3;
    this.sponsoredIcon = paramImageView4;
    this.bookmarkLabel = paramTextView1;
    this.relevancyLabel = paramTextView2;
    this.shareLabel = paramTextView3;
    this.sponsoredLabel = paramTextView4;
    this.bookmarkLayout = paramFrameLayout1;
    this.relevancyLayout = paramFrameLayout2;
    this.shareLayout = paramFrameLayout3;
    this.rootLayout = paramFrameLayout4;
    this.socialLayout = paramLinearLayout;
    this.sponsoredLayout = paramFrameLayout5;
    this.relevancyUnknownLayout = paramFrameLayout6;
    this.relevancyUnknownIcon = paramImageView5;
    this.borderView = paramView1;
  }
}

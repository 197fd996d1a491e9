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
 * field order: the frames go like, share, sponsored, bookmark, and the relevancy icon comes after
 * the separator frame. Subclasses must pass arguments in that order.
 */
public abstract class SocialItemBinding
  extends ViewDataBinding
{
  public final ImageView iconBookmark;
  public final ImageView iconLike;
  public final ImageView iconRelevancy;
  public final ImageView iconShare;
  public final ImageView iconSponsored;
  public final TextView labelBookmark;
  public final TextView labelLike;
  public final TextView labelShare;
  public final TextView labelSponsored;
  public final FrameLayout layoutBookmark;
  public final FrameLayout layoutLike;
  public final FrameLayout layoutRelevancy;
  public final FrameLayout layoutSeparator;
  public final LinearLayout layoutSocial;
  public final FrameLayout layoutShare;
  public final FrameLayout layoutSponsored;
  protected SocialActionViewModel mViewModel;
  public final View viewSeparator;
  
  protected SocialItemBinding(Object paramObject, View paramView, int paramInt, ImageView paramImageView1, ImageView paramImageView2, ImageView paramImageView3, ImageView paramImageView4, TextView paramTextView1, TextView paramTextView2, TextView paramTextView3, TextView paramTextView4, FrameLayout paramFrameLayout1, FrameLayout paramFrameLayout2, FrameLayout paramFrameLayout3, FrameLayout paramFrameLayout4, LinearLayout paramLinearLayout, FrameLayout paramFrameLayout5, FrameLayout paramFrameLayout6, ImageView paramImageView5, View paramView1)
  {
    super(paramObject, paramView, paramInt);
    this.iconLike = paramImageView1;
    this.iconShare = paramImageView2;
    this.iconBookmark = paramImageView3;
    this.iconSponsored = paramImageView4;
    this.labelLike = paramTextView1;
    this.labelShare = paramTextView2;
    this.labelBookmark = paramTextView3;
    this.labelSponsored = paramTextView4;
    this.layoutLike = paramFrameLayout1;
    this.layoutShare = paramFrameLayout2;
    this.layoutSponsored = paramFrameLayout3;
    this.layoutBookmark = paramFrameLayout4;
    this.layoutSocial = paramLinearLayout;
    this.layoutRelevancy = paramFrameLayout5;
    this.layoutSeparator = paramFrameLayout6;
    this.iconRelevancy = paramImageView5;
    this.viewSeparator = paramView1;
  }
}

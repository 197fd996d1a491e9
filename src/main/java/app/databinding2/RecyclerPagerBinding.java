/*
 * Abstract binding that holds a recycler view, a ViewPagerFixed, a button, and two parallel sets
 * of image, separator and frame views. It also keeps a VideoOpinionPresenter reference for
 * subclasses; the constructor only assigns the final fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.jalritor.app.ui.activities.VideoOpinionPresenter;
import com.jalritor.app.ui.customView.ViewPagerFixed;
import com.jalritor.app.ui.customView.appRecyclerView.AppRecyclerView;

public abstract class RecyclerPagerBinding
  extends ViewDataBinding
{
  public final FrameLayout frame;
  public final FrameLayout frameAlt;
  public final ImageView imageView;
  public final ImageView imageViewAlt;
  public final Button button;
  public final AppRecyclerView recyclerView;
  public final View separator;
  public final View separatorAlt;
  protected VideoOpinionPresenter mViewModel;
  public final ViewPagerFixed viewPager;
  
  /**
   * Arguments run: recycler view, then image, separator and frame for the first set, the same
   * three for the alternate set, then button and pager. Swapping two same-typed views here would
   * still compile but bind the wrong views.
   */
  protected RecyclerPagerBinding(Object paramObject, View paramView, int paramInt, AppRecyclerView paramAppRecyclerView, ImageView paramImageView1, View paramView1, FrameLayout paramFrameLayout1, ImageView paramImageView2, View paramView2, FrameLayout paramFrameLayout2, Button paramButton, ViewPagerFixed paramViewPagerFixed)
  {
    super(paramObject, paramView, paramInt);
    this.recyclerView = paramAppRecyclerView;
    this.imageView = paramImageView1;
    this.separator = paramView1;
    this.frame = paramFrameLayout1;
    this.imageViewAlt = paramImageView2;
    this.separatorAlt = paramView2;
    this.frameAlt = paramFrameLayout2;
    this.button = paramButton;
    this.viewPager = paramViewPagerFixed;
  }
}

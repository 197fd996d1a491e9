/*
 * Abstract binding that holds an image, a title, three frames and a YoutubeView, plus a
 * VideoPresenter reference for subclasses; the constructor only assigns the final fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.jalritor.app.ui.activities.VideoPresenter;
import com.jalritor.app.ui.customView.youtube.YoutubeView;

public abstract class YoutubeBinding
  extends ViewDataBinding
{
  public final FrameLayout frameOne;
  public final FrameLayout frameThree;
  public final FrameLayout frameTwo;
  public final ImageView image;
  protected VideoPresenter mViewModel;
  public final TextView title;
  public final YoutubeView youtubeView;
  
  /**
   * Arguments run: image, title, first frame, second frame, YoutubeView, third frame. The three
   * FrameLayout parameters are easy to swap without any compile error.
   */
  protected YoutubeBinding(Object paramObject, View paramView, int paramInt, ImageView paramImageView, TextView paramTextView, FrameLayout paramFrameLayout1, FrameLayout paramFrameLayout2, YoutubeView paramYoutubeView, FrameLayout paramFrameLayout3)
  {
    super(paramObject, paramView, paramInt);
    this.image = paramImageView;
    this.title = paramTextView;
    this.frameOne = paramFrameLayout1;
    this.frameTwo = paramFrameLayout2;
    this.youtubeView = paramYoutubeView;
    this.frameThree = paramFrameLayout3;
  }
}

/*
 * Holds references to a video player layout's progress bar, thumbnail, texture view, image overlay
 * and image button, plus the SettingItemPresenter a subclass binds as mPlayer. The constructor
 * passes the binding component, root and local field count to ViewDataBinding and stores each
 * view.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jalritor.app.ui.customView.CustomImageView;
import com.jalritor.app.ui.customView.CustomTextureView;
import com.jalritor.app.ui.customView.SettingItemPresenter;

public abstract class VideoPlayerBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final CustomTextureView textureView;

  protected SettingItemPresenter mPlayer;

  @NonNull
  public final CustomImageView imageOverlay;

  @NonNull
  public final ImageView imageButton;

  /**
   * Takes the views in a different order from the field declarations: imageOverlay and imageButton
   * come last.
   */
  protected VideoPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, ImageView thumbnail, CustomTextureView textureView,
      CustomImageView imageOverlay, ImageView imageButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.thumbnail = thumbnail;
    this.textureView = textureView;
    this.imageOverlay = imageOverlay;
    this.imageButton = imageButton;
  }
}

/*
 * Holds references to the views of a web card, plus the CtaCardPresenter a subclass binds as
 * mPresenter. The views are a carbon LinearLayout of buttons, a call-to-action text, media and
 * root FrameLayouts, a root view, an icon image and a CustomCardWebView. The constructor forwards
 * the binding component, root and local field count to ViewDataBinding and stores each view.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import carbon.widget.LinearLayout;

import com.jalritor.app.ui.customView.cards.CtaCardPresenter;
import com.jalritor.app.ui.customView.webview.CustomCardWebView;

public abstract class WebCardBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout buttons;

  @NonNull
  public final TextView ctaText;

  @NonNull
  public final FrameLayout mediaContainer;

  @NonNull
  public final FrameLayout root;

  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final CustomCardWebView webView;

  protected CtaCardPresenter mPresenter;

  /**
   * rootView is taken first, ahead of buttons, unlike the field order.
   */
  protected WebCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View rootView, LinearLayout buttons, TextView ctaText, FrameLayout mediaContainer,
      FrameLayout root, ImageView iconImage, CustomCardWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = rootView;
    this.buttons = buttons;
    this.ctaText = ctaText;
    this.mediaContainer = mediaContainer;
    this.root = root;
    this.iconImage = iconImage;
    this.webView = webView;
  }
}

package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jalritor.app.ui.customView.cards.TemplateCardViewModel;
import com.jalritor.app.ui.customView.webview.CustomCardWebView;

/**
 * Binding for a layout that holds a single CustomCardWebView. mModel keeps the
 * TemplateCardViewModel bound to it.
 */
public abstract class WebViewBinding extends ViewDataBinding {
  @NonNull
  public final CustomCardWebView webView;

  protected TemplateCardViewModel mModel;

  protected WebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomCardWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }
}

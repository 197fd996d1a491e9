/*
 * Base binding that holds a CustomCardWebView and a CustomErrorView as public final fields, set
 * once by the constructor without null checks, plus the CustomCardViewModel field that the
 * subclass fills.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.jalritor.app.ui.customView.CustomErrorView;
import com.jalritor.app.ui.customView.cards.CustomCardViewModel;
import com.jalritor.app.ui.customView.webview.CustomCardWebView;

public abstract class WebErrorBinding extends ViewDataBinding {
    public final CustomCardWebView webView;
    public final CustomErrorView errorView;
    protected CustomCardViewModel mViewModel;

    protected WebErrorBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CustomCardWebView webView, CustomErrorView errorView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
        this.errorView = errorView;
    }
}

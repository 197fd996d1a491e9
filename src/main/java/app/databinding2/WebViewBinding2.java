/*
 * Abstract base binding for a screen built around a CustomWebView. Subclasses hand in the mapped
 * web view and can keep a WebPresenter in activity.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.jalritor.app.ui.activities.WebPresenter;
import com.jalritor.app.ui.customView.webview.CustomWebView;

public abstract class WebViewBinding2 extends ViewDataBinding {
    protected WebPresenter activity;
    public final CustomWebView webView;

    protected WebViewBinding2(Object _bindingComponent, View _root, int _localFieldCount, CustomWebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
    }
}

/*
 * Base binding for a web-view screen layout with a toolbar. It exposes the error view, a
 * FrameLayout container, the title text, back and close icons, a loading RelativeLayout, a
 * VideoEnabledWebView and a divider as public final fields. Each is assigned once in the
 * constructor after ViewDataBinding is set up, and none is checked for null.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.jalritor.app.ui.customView.CustomErrorView;
import com.jalritor.app.ui.customView.webview.CustomWebViewPresenter;
import com.jalritor.app.ui.customView.webview.VideoEnabledWebView;

public abstract class WebViewActivityBinding extends ViewDataBinding {
    public final CustomErrorView errorView;
    public final FrameLayout container;
    public final TextView titleText;
    public final ImageView backIcon;
    public final ImageView closeIcon;
    public final RelativeLayout loadingLayout;
    public final VideoEnabledWebView webView;
    public final View divider;
    public final Toolbar toolbar;
    /**
     * Presenter for a subclass to bind; null until one is set.
     */
    protected CustomWebViewPresenter mViewModel;

    /**
     * Views are passed in the same order as the fields are declared, and _localFieldCount goes to
     * ViewDataBinding as the number of observer slots.
     */
    protected WebViewActivityBinding(Object _bindingComponent, View _root,
        int _localFieldCount, CustomErrorView errorView, FrameLayout container,
        TextView titleText, ImageView backIcon, ImageView closeIcon, RelativeLayout loadingLayout,
        VideoEnabledWebView webView, View divider, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorView = errorView;
        this.container = container;
        this.titleText = titleText;
        this.backIcon = backIcon;
        this.closeIcon = closeIcon;
        this.loadingLayout = loadingLayout;
        this.webView = webView;
        this.divider = divider;
        this.toolbar = toolbar;
    }
}

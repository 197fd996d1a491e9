/*
 * Data binding base for a card layout. It holds final references to the card's image, title, media
 * frames, stack views and web view, which the constructor receives from a subclass after passing
 * the binding component, root and local field count to ViewDataBinding. It also holds the
 * presenter field that the subclass sets and reads when handling clicks.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import carbon.widget.ConstraintLayout;

import com.jalritor.app.ui.customView.cards.AdCardPresenter;
import com.jalritor.app.ui.customView.webview.CustomCardWebView;

public abstract class CardWebViewBinding extends ViewDataBinding {

    public final View blackLayer;
    public final ImageView image;
    public final ConstraintLayout card;
    public final TextView title;
    public final FrameLayout mediaFrame;
    public final FrameLayout stack;
    public final ImageView stackBg;
    public final CustomCardWebView webView;
    /**
     * Stays null until the subclass setter assigns it, and the subclass checks for null before
     * calling into it.
     */
    protected AdCardPresenter cardViewModel;

    protected CardWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount, View blackLayer, ImageView image, ConstraintLayout card
            , TextView title, FrameLayout mediaFrame, FrameLayout stack, ImageView stackBg
            , CustomCardWebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.blackLayer = blackLayer;
        this.image = image;
        this.card = card;
        this.title = title;
        this.mediaFrame = mediaFrame;
        this.stack = stack;
        this.stackBg = stackBg;
        this.webView = webView;
    }

}

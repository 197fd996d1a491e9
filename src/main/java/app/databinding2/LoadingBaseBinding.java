/*
 * Abstract base binding for a load-more row. It holds the root RelativeLayout, the loading
 * indicator and the text view that a subclass constructor hands in after mapping the views.
 */
package app.databinding2;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.jalritor.app.ui.customView.AppLoadingIndicator;

public abstract class LoadingBaseBinding extends ViewDataBinding {
    public final AppLoadingIndicator loadingIndicator;
    public final TextView moreText;
    public final RelativeLayout rootView;

    /**
     * Assigns the three views once; they are final and keep their values for the binding's
     * lifetime.
     */
    protected LoadingBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout rootView, AppLoadingIndicator loadingIndicator, TextView moreText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootView = rootView;
        this.loadingIndicator = loadingIndicator;
        this.moreText = moreText;
    }
}

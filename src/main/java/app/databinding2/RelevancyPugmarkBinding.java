/*
 * Abstract base binding for the pugmark card's header, body and footer text views. The abstract
 * setFragment makes every subclass supply its own storage and observation of the presenter, which
 * PugmarkBinding does.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.jalritor.app.ui.fragments.RelevancyPugmarkPresenter;

public abstract class RelevancyPugmarkBinding extends ViewDataBinding {
    public final TextView bodyView;
    protected RelevancyPugmarkPresenter fragment;
    public final TextView footerView;
    public final TextView headerView;

    /**
     * Parameter order is body, footer, header, and subclasses must pass the views in that order.
     */
    protected RelevancyPugmarkBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView bodyView, TextView footerView, TextView headerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bodyView = bodyView;
        this.footerView = footerView;
        this.headerView = headerView;
    }

    public abstract void setFragment(RelevancyPugmarkPresenter fragment);
}

/*
 * Abstract data-binding base for the action layout. It holds five views (a button, an icon, a
 * progress bar and two text views) as final fields, plus the BottomBarViewModel last bound, which
 * ActionPanelBindingImpl fills in through its setItem.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.jalritor.app.ui.customView.BottomBarViewModel;

public abstract class ActionButtonBinding extends ViewDataBinding {

    /**
     * Stays null until setItem runs; the implementation's click and rebind code both check it for
     * null.
     */
    protected BottomBarViewModel mItem;

    public final Button actionButton;
    public final ImageView iconView;
    public final ProgressBar progressBar;
    public final TextView titleView;
    public final TextView subtitleView;

    protected ActionButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button actionButton
        , ImageView iconView
        , ProgressBar progressBar
        , TextView titleView
        , TextView subtitleView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.iconView = iconView;
        this.progressBar = progressBar;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}

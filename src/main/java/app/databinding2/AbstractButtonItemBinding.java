/*
 * Holds typed references to an item layout's action button, root layout, title and subtitle text
 * views. It also holds the ForceUpdateViewModel field that a subclass binds. The constructor only
 * forwards the root and counts to ViewDataBinding and stores each view it is given.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import carbon.widget.RelativeLayout;

import com.jalritor.app.ui.customView.cards.ForceUpdateViewModel;

public abstract class AbstractButtonItemBinding extends ViewDataBinding {
    public final Button actionButton;
    public final RelativeLayout rootLayout;
    public final TextView subtitleText;
    public final TextView titleText;
    /**
     * Protected so a subclass setter can assign it; it stays null until one does.
     */
    protected ForceUpdateViewModel viewModel;

    protected AbstractButtonItemBinding(Object bindingComponent, View root, int localFieldCount, Button actionButton, RelativeLayout rootLayout, TextView titleText, TextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}

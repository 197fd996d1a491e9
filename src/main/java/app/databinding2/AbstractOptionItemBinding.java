/*
 * Holds typed references to an option row's icon, expand arrow, name texts, status area, switch
 * and title, plus an included separator binding and the OptionItemPresenter a subclass binds. The
 * constructor stores each view and registers the separator as a contained binding, so that it is
 * rebound as part of this binding rather than on its own.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.jalritor.app.ui.customView.OptionItemPresenter;
import com.kyleduo.switchbutton.SwitchButton;

public abstract class AbstractOptionItemBinding extends ViewDataBinding {
    public final ImageView arrowDown;
    public final ImageView optionIcon;
    public final LinearLayout optionNameLayout;
    public final TextView optionNameText;
    public final SwitchButton optionSwitch;
    public final RelativeLayout optionStatusLayout;
    protected OptionItemPresenter viewModel;
    public final RelativeLayout rootLayout;
    public final LinearLayout statusContainer;
    public final TextView subOptionNameText;
    public final TextView titleText;
    /**
     * Binding of the included separator layout, kept so its passes and invalidation can be driven
     * from this binding.
     */
    public final SeparatorBaseBinding separatorBinding;

    protected AbstractOptionItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView arrowDown, ImageView optionIcon, RelativeLayout optionStatusLayout, LinearLayout optionNameLayout, RelativeLayout rootLayout, SwitchButton optionSwitch, LinearLayout statusContainer, TextView titleText, TextView optionNameText, TextView subOptionNameText, SeparatorBaseBinding separatorBinding) {
        super(bindingComponent, root, localFieldCount);
        this.arrowDown = arrowDown;
        this.optionIcon = optionIcon;
        this.optionStatusLayout = optionStatusLayout;
        this.optionNameLayout = optionNameLayout;
        this.rootLayout = rootLayout;
        this.optionSwitch = optionSwitch;
        this.statusContainer = statusContainer;
        this.titleText = titleText;
        this.optionNameText = optionNameText;
        this.subOptionNameText = subOptionNameText;
        this.separatorBinding = separatorBinding;
        // Makes the separator's rebind requests go through this binding. It must come after the
        // assignment above because it reads the stored field.
        setContainedBinding(this.separatorBinding);
    }
}

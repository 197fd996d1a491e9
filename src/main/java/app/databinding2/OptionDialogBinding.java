/*
 * Abstract binding base for the login option screen. It holds the included separator's binding,
 * four logo ImageViews and three TextViews as final fields, plus the CallbackPresenter bound by
 * LoginScreenBindingImpl.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.jalritor.app.ui.customView.CallbackPresenter;

public abstract class OptionDialogBinding extends ViewDataBinding {
    public final SeparatorBindingBase separator;
    /**
     * Set by the implementation's setItem; null until then.
     */
    protected CallbackPresenter mItem;

    public final ImageView loginLogoOne;
    public final ImageView loginLogoTwo;
    public final ImageView loginLogoThree;
    public final ImageView loginLogoFour;
    public final TextView optionMessage;
    public final TextView optionTitle;
    public final TextView signIn;

    protected OptionDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SeparatorBindingBase separator
        , ImageView loginLogoOne
        , ImageView loginLogoTwo
        , ImageView loginLogoThree
        , ImageView loginLogoFour
        , TextView optionMessage
        , TextView optionTitle
        , TextView signIn
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.separator = separator;
        // Registers the separator as a child binding, so its rebind requests are forwarded to this
        // binding and run inside this binding's executeBindings pass.
        setContainedBinding(this.separator);
        this.loginLogoOne = loginLogoOne;
        this.loginLogoTwo = loginLogoTwo;
        this.loginLogoThree = loginLogoThree;
        this.loginLogoFour = loginLogoFour;
        this.optionMessage = optionMessage;
        this.optionTitle = optionTitle;
        this.signIn = signIn;
    }
}

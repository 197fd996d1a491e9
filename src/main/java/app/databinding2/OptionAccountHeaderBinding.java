/*
 * Data binding base for an account header with an avatar, a title, a container and an included
 * separator. The separator's binding is linked through setContainedBinding, so its rebind requests
 * go through this binding. setViewModel is abstract; OptionsBindingImpl calls it to pass the
 * options presenter down.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.jalritor.app.ui.customView.search.SearchPresenter;

public abstract class OptionAccountHeaderBinding extends ViewDataBinding {

    public final ImageView avatar;
    public final SeparatorBindingBase separator;
    public final RelativeLayout accountContainer;
    public final TextView accountTitle;
    protected SearchPresenter optionsViewModel;

    protected OptionAccountHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView avatar, SeparatorBindingBase separator
            , RelativeLayout accountContainer, TextView accountTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.separator = separator;
        setContainedBinding(separator);
        this.accountContainer = accountContainer;
        this.accountTitle = accountTitle;
    }

    public abstract void setViewModel(SearchPresenter optionsViewModel);

}

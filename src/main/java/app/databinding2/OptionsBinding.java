/*
 * Data binding base for an options screen made of an included account header binding, an
 * expandable options list and the root container. The constructor links the header through
 * setContainedBinding, so the header's rebind requests route through this binding.
 * OptionsBindingImpl forwards the presenter in optionsViewModel to the header.
 */
package app.databinding2;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.jalritor.app.ui.customView.search.SearchPresenter;

public abstract class OptionsBinding extends ViewDataBinding {

    public final OptionAccountHeaderBinding accountHeader;
    public final ExpandableListView optionsList;
    public final RelativeLayout optionsContainer;
    protected SearchPresenter optionsViewModel;

    protected OptionsBinding(Object _bindingComponent, View _root, int _localFieldCount, OptionAccountHeaderBinding accountHeader, ExpandableListView optionsList
            , RelativeLayout optionsContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accountHeader = accountHeader;
        setContainedBinding(accountHeader);
        this.optionsList = optionsList;
        this.optionsContainer = optionsContainer;
    }

}

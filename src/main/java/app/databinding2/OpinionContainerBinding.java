/*
 * Base binding that embeds an included TextPairBindingBase. The constructor stores the child and
 * registers it with setContainedBinding, tying it to this binding, and the subclass fills
 * mViewModel.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.jalritor.app.ui.fragments.AddOpinionPugmarkViewModel;

public abstract class OpinionContainerBinding extends ViewDataBinding {
    public final TextPairBindingBase included;
    protected AddOpinionPugmarkViewModel mViewModel;

    protected OpinionContainerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextPairBindingBase included) {
        super(_bindingComponent, _root, _localFieldCount);
        this.included = included;
        setContainedBinding(this.included);
    }
}

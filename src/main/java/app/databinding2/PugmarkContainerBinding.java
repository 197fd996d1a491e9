/*
 * Abstract base binding whose layout contains a relevancy pugmark binding. setContainedBinding
 * makes headerBinding a child of this binding, and subclasses can hold the presenter in fragment.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.jalritor.app.ui.fragments.RelevancyPugmarkPresenter;

public abstract class PugmarkContainerBinding extends ViewDataBinding {
    public final RelevancyPugmarkBinding headerBinding;
    protected RelevancyPugmarkPresenter fragment;

    protected PugmarkContainerBinding(Object _bindingComponent, View _root, int _localFieldCount, RelevancyPugmarkBinding headerBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerBinding = headerBinding;
        setContainedBinding(this.headerBinding);
    }
}

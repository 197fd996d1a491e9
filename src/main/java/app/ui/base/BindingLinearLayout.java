/*
 * LinearLayout that inflates a data-bound layout into itself during construction, creates and
 * binds a view model, then runs afterInit. It provides only the one- and two-argument
 * constructors. Detaching from the window clears the view model's subscriptions, and each attach
 * calls onAttached again.
 */
package app.ui.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class BindingLinearLayout<B extends ViewDataBinding, VM extends LinearViewModel>
    extends LinearLayout {

    protected B binding;
    protected VM viewModel;

    public BindingLinearLayout(Context context) {
        super(context);
        initBinding();
        afterInit();
    }

    /**
     * 初始化BingView.
     */
    private void initBinding() {
        viewModel = viewModel == null ? createViewModel() : viewModel;
        // Inflated from the context's layout inflater service; the layout root becomes a child of
        // this LinearLayout.
        binding = DataBindingUtil.inflate((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE), getLayoutId(), this, true);
        binding.setVariable(getVariable(), viewModel);
        binding.executePendingBindings();
        // The first of possibly several onAttached calls; the others come from onAttachedToWindow.
        viewModel.onAttached();
    }

    public B getBinding() {
        return binding;
    }

    public VM getViewModel() {
        return viewModel;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Each attach, including the first one after construction, calls onAttached.
        if (viewModel != null) viewModel.onAttached();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing on detach means subscriptions live only while the view is in a window, apart
        // from those made at construction.
        if (viewModel != null) viewModel.clearDisposables();
    }

    public BindingLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initBinding();
        afterInit();
    }

    /**
     * 初始化后需要执行的方法.
     */
    protected void afterInit() {}

    public abstract int getLayoutId();

    public abstract VM createViewModel();

    public int getVariable() {
        return 3;
    }
}

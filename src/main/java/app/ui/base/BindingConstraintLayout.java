/*
 * ConstraintLayout that inflates a data-bound layout into itself during construction, creates its
 * view model and binds it. Each constructor runs initBinding and then afterInit. The view model's
 * subscriptions are cleared when the view is detached, and onAttached runs again when it is
 * reattached, so onAttached can run several times over the view's life.
 */
package app.ui.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class BindingConstraintLayout<B extends ViewDataBinding, VM extends ConstraintViewModel> extends ConstraintLayout {

    protected B binding;
    protected VM viewModel;

    public BindingConstraintLayout(Context context) {
        super(context);
        initBinding();
        afterInit();
    }

    /**
     * 初始化BingView.
     */
    private void initBinding() {
        // This runs from the constructor, before subclass field initializers, so viewModel is
        // always null here. createViewModel and getLayoutId must not depend on subclass fields.
        viewModel = viewModel == null ? createViewModel() : viewModel;
        // Passing this with attachToRoot true adds the inflated layout root as a child of this
        // view.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), getLayoutId(), this, true);
        binding.setVariable(getVariable(), viewModel);
        binding.executePendingBindings();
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
        // Runs in addition to the call made during construction, so a view that is attached for
        // the first time gets onAttached twice.
        if (viewModel != null) viewModel.onAttached();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Subscriptions are cleared on every detach; onAttached on the next attach is where they
        // can be rebuilt.
        if (viewModel != null) viewModel.clearDisposables();
    }

    public BindingConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initBinding();
        afterInit();
    }

    public BindingConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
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

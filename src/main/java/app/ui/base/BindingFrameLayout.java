/*
 * FrameLayout that inflates a data-bound layout into itself in each of its four constructors, then
 * creates and binds a view model. afterInit runs once binding is done. Detaching from the window
 * clears the view model's subscriptions, and each attach calls onAttached again. onAttached
 * therefore runs at construction and then on every attach.
 */
package app.ui.base;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class BindingFrameLayout<B extends ViewDataBinding, VM extends FrameViewModel> extends FrameLayout {

    public B binding;
    public VM viewModel;

    public BindingFrameLayout(Context context) {
        super(context);
        initBinding();
        afterInit();
    }

    private void initBinding() {
        viewModel = viewModel == null ? createViewModel() : viewModel;
        // The inflater comes from the context's layout inflater service; attachToRoot true makes
        // the layout root a child of this view.
        binding = DataBindingUtil.inflate((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE), getLayoutId(), this, true);
        binding.setVariable(getVariable(), viewModel);
        binding.executePendingBindings();
        // The first onAttached call happens during construction, before the view is in any window.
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
        if (viewModel != null) {
            // Called on every attach, including the first one, which follows the construction-time
            // call.
            viewModel.onAttached();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (viewModel != null) {
            // Clears the subscriptions rather than disposing the container, so those created after
            // reattachment are still collected.
            viewModel.clearDisposables();
        }
    }

    public BindingFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initBinding();
        afterInit();
    }

    public BindingFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBinding();
        afterInit();
    }

    /**
     * The four-argument framework constructor exists only from API 21 onward.
     */
    @TargetApi(21)
    public BindingFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initBinding();
        afterInit();
    }

    /**
     * Subclass hook that runs after the binding and view model are ready.
     */
    protected void afterInit() {}

    public abstract int getLayoutId();

    public int getVariable() {
        return 3;
    }

    public abstract VM createViewModel();
}

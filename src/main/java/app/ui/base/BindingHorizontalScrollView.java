/*
 * HorizontalScrollView that inflates a data-bound layout as its child during construction, then
 * creates and binds a view model. afterInit runs after binding in each constructor. The view
 * model's subscriptions are cleared on detach, and onAttached runs again on reattach.
 * HorizontalScrollView holds only one direct child, so that child is the inflated layout root.
 */
package app.ui.base;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.HorizontalScrollView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class BindingHorizontalScrollView<B extends ViewDataBinding, VM extends ScrollViewModel> extends HorizontalScrollView {

    protected B binding;
    protected VM viewModel;

    public BindingHorizontalScrollView(Context context) {
        super(context);
        initBinding();
        afterInit();
    }

    /**
     * 初始化BingView.
     */
    private void initBinding() {
        // Called from the constructor before subclass fields are initialized, so viewModel is
        // always null here and createViewModel must not read subclass fields.
        viewModel = viewModel == null ? createViewModel() : viewModel;
        // attachToRoot true adds the layout root as the scroll view's single child; adding another
        // child later would fail.
        binding = DataBindingUtil.inflate((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE), getLayoutId(), this, true);
        binding.setVariable(getVariable(), viewModel);
        binding.executePendingBindings();
        // Runs before the view has a window; onAttachedToWindow calls it again later.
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
        // Gives the view model a chance to resubscribe after an earlier detach cleared its
        // subscriptions.
        if (viewModel != null) viewModel.onAttached();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detaching ends every subscription the view model registered, even though the view may
        // later be reattached.
        if (viewModel != null) viewModel.clearDisposables();
    }

    public BindingHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initBinding();
        afterInit();
    }

    public BindingHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBinding();
        afterInit();
    }

    /**
     * Matches the four-argument framework constructor, which is available from API 21.
     */
    @TargetApi(21)
    public BindingHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initBinding();
        afterInit();
    }

    /**
     * 初始化后需要执行的方法.
     */
    protected void afterInit() {}

    /**
     * Layout resource inflated as the scroll view's child.
     */
    public abstract int getLayoutId();

    public abstract VM createViewModel();

    public int getVariable() {
        return 3;
    }
}

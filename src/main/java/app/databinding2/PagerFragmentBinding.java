/*
 * Holds final references to ten views of a pager layout, plus the protected mViewModel slot that
 * PagerFragmentBindingImpl fills with a RelevancyPresenter and reads during binding. The views are
 * a WrapContentViewPager, loading and error messages, a retry button, two gradient frames, a
 * loading container, a container, a footer and a root frame.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.jalritor.app.ui.customView.WrapContentViewPager;

public abstract class PagerFragmentBinding extends ViewDataBinding {
    
    /**
     * The parameter root is a FrameLayout from the layout and is stored in the field root. _root
     * is the separate root view handed to ViewDataBinding.
     */
    protected PagerFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout container
        , TextView errorMsg
        , FrameLayout leftGradient
        , LinearLayout loadingContainer
        , TextView loadingMsg
        , FrameLayout root
        , WrapContentViewPager viewPager
        , Button retryButton
        , FrameLayout rightGradient
        , LinearLayout footer
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.errorMsg = errorMsg;
        this.leftGradient = leftGradient;
        this.loadingContainer = loadingContainer;
        this.loadingMsg = loadingMsg;
        this.root = root;
        this.viewPager = viewPager;
        this.retryButton = retryButton;
        this.rightGradient = rightGradient;
        this.footer = footer;
    }
    
    // views
    public final LinearLayout container;
    public final TextView errorMsg;
    public final FrameLayout leftGradient;
    public final LinearLayout loadingContainer;
    public final TextView loadingMsg;
    public final FrameLayout root;
    public final WrapContentViewPager viewPager;
    public final Button retryButton;
    public final FrameLayout rightGradient;
    public final LinearLayout footer;
    // variables
    protected com.jalritor.app.ui.fragments.dialog.RelevancyPresenter mViewModel;
}

/*
 * Holds the header, list, empty-state and footer views of a list screen and the StoryListPresenter
 * it is bound to. The constructor stores the views passed in by a subclass. It also registers the
 * included separator layout's own binding as a child, so that layout's bindings run as part of
 * this binding's passes.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.jalritor.app.ui.activities.StoryListPresenter;
import com.jalritor.app.ui.customView.appRecyclerView.AppRecyclerView;

public abstract class AbstractRecyclerBinding2 extends ViewDataBinding {

    // variables
    protected StoryListPresenter mViewModel;

    // views
    public final TextView titleView;
    public final ImageView leftImage;
    public final ImageView rightImage;
    public final SeparatorBindingBase includedLayout;
    public final AppRecyclerView recyclerView;
    public final RelativeLayout emptyLayout;
    public final TextView footerView;


    protected AbstractRecyclerBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleView
        , ImageView leftImage
        , ImageView rightImage
        , SeparatorBindingBase includedLayout
        , AppRecyclerView recyclerView
        , RelativeLayout emptyLayout
        , TextView footerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.includedLayout = includedLayout;
        // Must follow the field assignment. Without it the included separator would not be rebound
        // when this binding executes.
        setContainedBinding(this.includedLayout);
        this.recyclerView = recyclerView;
        this.emptyLayout = emptyLayout;
        this.footerView = footerView;
    }
}

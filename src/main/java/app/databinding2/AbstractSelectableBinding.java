/*
 * Holds the text, icon and container views of a selectable item layout plus two bound values, a
 * root view and a selected flag. Subclasses supply the views through the constructor and must
 * implement setSelected to take the selected state.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import carbon.widget.FrameLayout;

public abstract class AbstractSelectableBinding extends ViewDataBinding {

    // variables
    protected View mRootView;
    protected boolean mSelected;

    // views
    public final TextView titleView;
    public final ImageView iconView;
    public final FrameLayout containerLayout;
    public final TextView subtitleView;
    public final TextView captionView;


    protected AbstractSelectableBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleView
        , ImageView iconView
        , FrameLayout containerLayout
        , TextView subtitleView
        , TextView captionView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.iconView = iconView;
        this.containerLayout = containerLayout;
        this.subtitleView = subtitleView;
        this.captionView = captionView;
    }

    /**
     * Implemented by subclasses; this type gives no default.
     */
    public abstract void setSelected(boolean selected);
}

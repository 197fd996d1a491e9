/*
 * Holds the image, action and text views of a profile-style layout together with the
 * PugmarkPresenter it is bound to. A subclass hands the views found in the inflated layout to the
 * constructor, which stores each in a final field. The presenter field is left for subclasses to
 * assign.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.jalritor.app.ui.fragments.PugmarkPresenter;

public abstract class AbstractProfileBinding extends ViewDataBinding {

    // variables
    protected PugmarkPresenter mViewModel;

    // views
    public final ImageView primaryImage;
    public final ImageView secondaryImage;
    public final LinearLayout actionsLayout;
    public final TextView titleView;
    public final TextView subtitleView;


    protected AbstractProfileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView primaryImage
        , ImageView secondaryImage
        , LinearLayout actionsLayout
        , TextView titleView
        , TextView subtitleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryImage = primaryImage;
        this.secondaryImage = secondaryImage;
        this.actionsLayout = actionsLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}

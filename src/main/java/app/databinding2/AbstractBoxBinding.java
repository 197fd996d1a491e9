/*
 * Holds the views of a card layout that switches between a loading indicator and content, plus the
 * LoadCardController it is bound to. Subclasses pass the views found in the inflated layout to the
 * constructor, which stores each in a final field once. The controller reference is assigned later
 * by a subclass setter. Nothing in this type reads or changes the views.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.jalritor.app.ui.customView.cards.LoadCardController;

public abstract class AbstractBoxBinding extends ViewDataBinding {

    // variables
    protected LoadCardController mViewModel;

    // views
    public final View overlay;
    public final RelativeLayout contentLayout;
    public final FrameLayout boxTopLayout;
    public final ImageView iconView;
    public final carbon.widget.FrameLayout cardLayout;
    public final TextView titleView;
    public final TextView subtitleView;
    public final ProgressBar progressBar;
    public final Button actionButton;
    public final ImageView closeView;


    protected AbstractBoxBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View overlay
        , RelativeLayout contentLayout
        , FrameLayout boxTopLayout
        , ImageView iconView
        , carbon.widget.FrameLayout cardLayout
        , TextView titleView
        , TextView subtitleView
        , ProgressBar progressBar
        , Button actionButton
        , ImageView closeView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.overlay = overlay;
        this.contentLayout = contentLayout;
        this.boxTopLayout = boxTopLayout;
        this.iconView = iconView;
        this.cardLayout = cardLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.progressBar = progressBar;
        this.actionButton = actionButton;
        this.closeView = closeView;
    }
}

/*
 * Defines an abstract binding for a screen layout that has a toolbar, three text views, a progress
 * bar, two image buttons and several containers. A concrete subclass finds each view and passes it
 * to the constructor. The constructor stores each view in a public final field, so callers reach
 * it without a lookup. The subclass also implements setActivity, which attaches a
 * HomeFeedPresenter to the layout.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.jalritor.app.ui.activities.HomeFeedPresenter;

public abstract class ActivityLayoutBinding extends ViewDataBinding {

    /**
     * Stays null until setActivity is called; only subclasses assign it.
     */
    protected HomeFeedPresenter activity;
    public abstract void setActivity(HomeFeedPresenter activity);
    /**
     * Parameters are matched to fields by name, not position, so the order of the parameter list
     * does not decide which field a view lands in. _bindingComponent, _root and _localFieldCount
     * go unchanged to ViewDataBinding.
     */
    protected ActivityLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.FrameLayout contentContainer
            , android.widget.FrameLayout topContainer
            , android.widget.FrameLayout footerContainer
            , androidx.appcompat.widget.Toolbar toolbar
            , android.widget.TextView titleText
            , android.widget.TextView subtitleText
            , android.widget.TextView captionText
            , android.widget.ProgressBar progressBar
            , android.widget.ImageButton backButton
            , android.widget.ImageButton menuButton
            , android.widget.LinearLayout bottomLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topContainer = topContainer;
        this.contentContainer = contentContainer;
        this.footerContainer = footerContainer;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
        this.progressBar = progressBar;
        this.backButton = backButton;
        this.menuButton = menuButton;
        this.bottomLayout = bottomLayout;
    }
    /**
     * Each view field is final and set exactly once, in the constructor.
     */
    public final android.widget.FrameLayout contentContainer;
    public final android.widget.FrameLayout topContainer;
    public final android.widget.FrameLayout footerContainer;
    public final androidx.appcompat.widget.Toolbar toolbar;
    public final android.widget.TextView titleText;
    public final android.widget.TextView subtitleText;
    public final android.widget.TextView captionText;
    public final android.widget.ProgressBar progressBar;
    public final android.widget.ImageButton backButton;
    public final android.widget.ImageButton menuButton;
    public final android.widget.LinearLayout bottomLayout;
}

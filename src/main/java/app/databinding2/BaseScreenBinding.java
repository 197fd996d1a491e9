/*
 * Holds sixteen views of a screen layout, with a FullStoryPugmarkPresenter field. The views are
 * three image views, header and bottom containers, three panels, top and bottom bars, an included
 * toolbar binding, four text views and a divider. The constructor stores each view in parameter
 * order and links the toolbar binding as a contained child. A subclass therefore only has to map
 * the inflated views and supply them here.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jalritor.app.ui.fragments.FullStoryPugmarkPresenter;

public abstract class BaseScreenBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backgroundImage;
    @NonNull
    public final ImageView shareButton;
    @NonNull
    public final ImageView bookmarkButton;
    @NonNull
    public final RelativeLayout headerContainer;
    @NonNull
    public final RelativeLayout bottomContainer;
    @NonNull
    public final LinearLayout leftPanel;
    @NonNull
    public final LinearLayout centerPanel;
    @NonNull
    public final LinearLayout rightPanel;
    @NonNull
    public final RelativeLayout topBar;
    @NonNull
    public final RelativeLayout bottomBar;
    /**
     * This is a nested binding, not a view. setContainedBinding below makes this binding its
     * container, so the toolbar's rebind requests are passed up to this binding's scheduling.
     */
    @NonNull
    public final BaseToolbarBinding includedToolbar;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final View divider;
    /**
     * Starts null; nothing in this class assigns it.
     */
    protected FullStoryPugmarkPresenter mPresenter;
    protected BaseScreenBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView backgroundImage
        , ImageView shareButton
        , ImageView bookmarkButton
        , RelativeLayout headerContainer
        , RelativeLayout bottomContainer
        , LinearLayout leftPanel
        , LinearLayout centerPanel
        , LinearLayout rightPanel
        , RelativeLayout topBar
        , RelativeLayout bottomBar
        , BaseToolbarBinding includedToolbar
        , TextView titleText
        , TextView subtitleText
        , TextView timeText
        , TextView statusText
        , View divider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundImage = backgroundImage;
        this.shareButton = shareButton;
        this.bookmarkButton = bookmarkButton;
        this.headerContainer = headerContainer;
        this.bottomContainer = bottomContainer;
        this.leftPanel = leftPanel;
        this.centerPanel = centerPanel;
        this.rightPanel = rightPanel;
        this.topBar = topBar;
        this.bottomBar = bottomBar;
        this.includedToolbar = includedToolbar;
        // Links the toolbar binding right after its field is set, so the child has its container
        // before the rest of the fields are stored.
        setContainedBinding(this.includedToolbar);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
        this.statusText = statusText;
        this.divider = divider;
    }

}

/*
 * Holds typed references to a fragment layout's header, content and footer areas, its separator
 * view and five text views, plus the PermissionPresenter field a subclass binds into. The
 * constructor only forwards the root and counts to ViewDataBinding and stores each view it is
 * handed.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.jalritor.app.ui.fragments.PermissionPresenter;

public abstract class AbstractFragmentBinding extends ViewDataBinding {
    public final TextView actionText;
    public final TextView captionText;
    public final LinearLayout contentLayout;
    public final RelativeLayout footerLayout;
    public final RelativeLayout headerLayout;
    protected PermissionPresenter fragmentModel;
    public final View separator;
    public final TextView subtitleText;
    public final TextView titleText;
    public final TextView valueText;

    /**
     * Subclasses must pass views in exactly this parameter order, which differs from the field
     * order. Several parameters share the TextView type, so swapped arguments would still compile
     * but bind the wrong view.
     */
    protected AbstractFragmentBinding(Object bindingComponent, View root, int localFieldCount, View separator, LinearLayout contentLayout, TextView titleText, RelativeLayout headerLayout, TextView subtitleText, RelativeLayout footerLayout, TextView captionText, TextView valueText, TextView actionText) {
        super(bindingComponent, root, localFieldCount);
        this.separator = separator;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.headerLayout = headerLayout;
        this.subtitleText = subtitleText;
        this.footerLayout = footerLayout;
        this.captionText = captionText;
        this.valueText = valueText;
        this.actionText = actionText;
    }
}

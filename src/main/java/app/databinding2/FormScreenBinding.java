/*
 * Abstract holder for the views of a form screen: an input field, a submit button, error text, a
 * progress bar and an included toolbar binding, plus the AddOpinionPresenter variable host. The
 * constructor stores view references only and registers toolbar as a nested binding.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.jalritor.app.ui.activities.AddOpinionPresenter;

public abstract class FormScreenBinding extends ViewDataBinding {
    public final Button submitButton;
    public final ImageView closeIcon;
    public final TextView titleText;
    public final TextView errorText;
    public final FrameLayout bottomFrame;
    public final FrameLayout contentFrame;
    public final View divider;
    public final EditText inputField;
    public final ImageView icon;
    public final SeparatorBindingBase toolbar;
    public final RelativeLayout rootLayout;
    public final ProgressBar progressBar;
    /**
     * Not set by this constructor.
     */
    protected AddOpinionPresenter host;

    /**
     * Parameter names differ from the fields they fill: undoView becomes closeIcon,
     * footerContainer becomes contentFrame and subTitleContainer becomes bottomFrame. Callers must
     * pass the views in exactly this order.
     */
    protected FormScreenBinding(Object obj, View view, int i, ImageView iconView, Button submitButtonView, TextView titleView, ImageView undoView, FrameLayout footerContainer, SeparatorBindingBase toolbarView, FrameLayout subTitleContainer, RelativeLayout rootLayoutView, ProgressBar progressBar, View separatorView, EditText inputField, TextView errorTextView) {
        super(obj, view, i);
        this.icon = iconView;
        this.submitButton = submitButtonView;
        this.titleText = titleView;
        this.closeIcon = undoView;
        this.contentFrame = footerContainer;
        this.toolbar = toolbarView;
        setContainedBinding(this.toolbar);
        this.bottomFrame = subTitleContainer;
        this.rootLayout = rootLayoutView;
        this.progressBar = progressBar;
        this.divider = separatorView;
        this.inputField = inputField;
        this.errorText = errorTextView;
    }
}

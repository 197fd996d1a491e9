/*
 * Holds final references to thirteen views of a layout built around a CameraView, plus the
 * protected mPresenter slot. The views include close, gallery, switch, start-record and
 * stop-record controls, a permission prompt with title, description and button, and a
 * CircleProgressBar. A subclass such as CameraActivityBindingImpl locates every view and passes
 * them all in one constructor call. It later fills mPresenter and routes clicks to it.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.jalritor.app.ui.customView.CircleProgressBar;
import com.otaliastudios.cameraview.CameraView;

public abstract class CameraActivityBinding extends ViewDataBinding {
    
    /**
     * Each view is stored in the field of the same name, and none can be reassigned because all
     * are final. _localFieldCount goes to ViewDataBinding as the number of observed slots;
     * CameraActivityBindingImpl passes 1, for the presenter.
     */
    protected CameraActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CameraView cameraView
        , ImageView closeButton
        , ImageView galleryButton
        , FrameLayout cameraContainer
        , RelativeLayout permissionDialog
        , TextView permissionDescription
        , TextView permissionTitle
        , CircleProgressBar progress
        , FrameLayout recordContainer
        , Button permissionButton
        , ImageView startRecord
        , ImageView stopRecord
        , ImageView switchButton
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cameraView = cameraView;
        this.closeButton = closeButton;
        this.galleryButton = galleryButton;
        this.cameraContainer = cameraContainer;
        this.permissionDialog = permissionDialog;
        this.permissionDescription = permissionDescription;
        this.permissionTitle = permissionTitle;
        this.progress = progress;
        this.recordContainer = recordContainer;
        this.permissionButton = permissionButton;
        this.startRecord = startRecord;
        this.stopRecord = stopRecord;
        this.switchButton = switchButton;
    }
    
    // views
    public final CameraView cameraView;
    public final ImageView closeButton;
    public final ImageView galleryButton;
    public final FrameLayout cameraContainer;
    public final RelativeLayout permissionDialog;
    public final TextView permissionDescription;
    public final TextView permissionTitle;
    public final CircleProgressBar progress;
    public final FrameLayout recordContainer;
    public final Button permissionButton;
    public final ImageView startRecord;
    public final ImageView stopRecord;
    public final ImageView switchButton;
    // variables
    protected com.jalritor.app.ui.activities.FeedPresenter mPresenter;
}

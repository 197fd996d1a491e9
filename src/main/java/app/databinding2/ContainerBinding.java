/*
 * Abstract binding base that holds a FrameLayout and two RelativeLayout panels from the container
 * layout, plus the CloseablePresenter bound to it. The views are assigned once in the constructor
 * and never change.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.jalritor.app.ui.customView.CloseablePresenter;

public abstract class ContainerBinding extends ViewDataBinding {

    protected CloseablePresenter mItem;

    public final FrameLayout frameContainer;
    public final RelativeLayout leftPanel;
    public final RelativeLayout rightPanel;

    protected ContainerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout frameContainer
        , RelativeLayout leftPanel
        , RelativeLayout rightPanel
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameContainer = frameContainer;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
    }
}

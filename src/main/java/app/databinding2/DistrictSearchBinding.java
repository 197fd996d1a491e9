/*
 * Data binding base for a district search layout. It keeps final references to the root container,
 * close button, district list and text input, plus the NewsFeedController that a subclass stores
 * and calls on click.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import carbon.widget.RelativeLayout;

import com.jalritor.app.ui.customView.appRecyclerView.AppRecyclerView;
import com.jalritor.app.ui.customView.cards.NewsFeedController;

public abstract class DistrictSearchBinding extends ViewDataBinding {

    public final RelativeLayout root;
    public final ImageView closeButton;
    public final AppRecyclerView districtList;
    public final EditText selectDistrictInput;
    /**
     * Null until the subclass setter runs.
     */
    protected NewsFeedController districtSelector;

    protected DistrictSearchBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout root, ImageView closeButton, AppRecyclerView districtList
            , EditText selectDistrictInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.closeButton = closeButton;
        this.districtList = districtList;
        this.selectDistrictInput = selectDistrictInput;
    }

}

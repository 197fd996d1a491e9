/*
 * Abstract base binding for a search screen that has a back button, a list and a text input.
 * Subclasses pass the mapped views to the constructor and store their CardsFeedPresenter in
 * activity, which the click handling reads.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.jalritor.app.ui.activities.CardsFeedPresenter;
import com.jalritor.app.ui.customView.appRecyclerView.AppRecyclerView;

public abstract class SearchListBinding extends ViewDataBinding {
    public final ImageView backView;
    protected CardsFeedPresenter activity;
    public final AppRecyclerView recyclerView;
    public final EditText searchInput;

    /**
     * The three views are final and assigned once, in the order back button, list, input.
     */
    protected SearchListBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backView, AppRecyclerView recyclerView, EditText searchInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backView = backView;
        this.recyclerView = recyclerView;
        this.searchInput = searchInput;
    }
}

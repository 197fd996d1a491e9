/*
 * Abstract data-binding base for a layout rooted in a LinearLayout. Subclasses pass that root view
 * through the constructor and can keep a CategoriesPresenter in categoryView.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.jalritor.app.ui.customView.category.CategoriesPresenter;

public abstract class CategoryBinding extends ViewDataBinding {
    protected CategoriesPresenter categoryView;
    public final LinearLayout rootView;

    protected CategoryBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout rootView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootView = rootView;
    }
}

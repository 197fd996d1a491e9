/*
 * Holds the gradient image, the option view, the search view and an included NewsHomeBinding,
 * along with a CategoriesWithSearchPresenter field that a subclass sets. The constructor stores
 * each view and then links the included binding to this one as its container.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jalritor.app.ui.customView.search.OptionView;
import com.jalritor.app.ui.customView.search.SearchView;
import com.jalritor.app.ui.fragments.CategoriesWithSearchPresenter;

public abstract class BaseCategoryWithSearchBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgBottomGradient;
    @NonNull
    public final OptionView optionView;
    @NonNull
    public final SearchView searchView;
    protected CategoriesWithSearchPresenter mCategory;
    @NonNull
    public final NewsHomeBinding categoryWithSearchDefault;
    protected BaseCategoryWithSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imgBottomGradient
        , OptionView optionView
        , SearchView searchView
        , NewsHomeBinding categoryWithSearchDefault
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgBottomGradient = imgBottomGradient;
        this.optionView = optionView;
        this.searchView = searchView;
        this.categoryWithSearchDefault = categoryWithSearchDefault;
        // This has to follow the assignment. It makes this binding the child's container, so the
        // child's rebind requests and lifecycle owner are routed through this binding.
        setContainedBinding(this.categoryWithSearchDefault);
    }

}

/*
 * Abstract data-binding base that keeps a recycler view and a frame container as final, non-null
 * view references, both set once by its constructor, plus a protected presenter field that the
 * constructor does not assign.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jalritor.app.ui.customView.appRecyclerView.AppRecyclerView;
import com.jalritor.app.ui.customView.headerTopics.HeaderTopicsPresenter;

public abstract class AbstractRecyclerBinding extends ViewDataBinding {

   protected HeaderTopicsPresenter headerTopics;
    @NonNull
    public final AppRecyclerView recyclerView;


    protected AbstractRecyclerBinding(Object object_, View root_, int localFieldCount, FrameLayout container, AppRecyclerView recyclerView) {
        super(object_, root_, localFieldCount);
        this.container = container;
        this.recyclerView = recyclerView;
    }



    @NonNull
    public final FrameLayout container;

}

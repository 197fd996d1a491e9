/*
 * Holds the root FrameLayout, a CustomImageView and a ProgressBar, together with the
 * GifAdCardViewModel a concrete binding stores in mViewModel. The protected constructor receives
 * the three resolved views from a subclass and keeps them as final, non-null fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import carbon.widget.FrameLayout;

import com.jalritor.app.ui.customView.CustomImageView;
import com.jalritor.app.ui.customView.cards.GifAdCardViewModel;

public abstract class FrameBaseBinding extends ViewDataBinding {

    // views
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final CustomImageView image;
    @NonNull
    public final ProgressBar progressBar;
    // variables
    @Nullable
    protected GifAdCardViewModel mViewModel;

    /**
     * localFieldCount is passed straight to ViewDataBinding and sets how many observables a
     * subclass can register.
     */
    protected FrameBaseBinding(Object bindingComponent, View root_, int localFieldCount
        , FrameLayout rootLayout
        , CustomImageView image
        , ProgressBar progressBar
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.rootLayout = rootLayout;
        this.image = image;
        this.progressBar = progressBar;
    }
}

/*
 * Abstract data-binding base that stores a back and a forward image button passed in by a subclass
 * after ViewDataBinding is set up. NavigationBarBinding supplies them from slots 1 and 2.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the back and forward buttons.
 */

public abstract class NavigationButtonsBinding extends ViewDataBinding {

    // region Member Data
    public final AppCompatImageView backButton;
    public final AppCompatImageView forwardButton;
    // endregion

    // region Construction
    protected NavigationButtonsBinding(Object bindingComponent, View root, int localFieldCount
            , AppCompatImageView backButton
            , AppCompatImageView forwardButton
    ) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.forwardButton = forwardButton;
    }
    // endregion

}

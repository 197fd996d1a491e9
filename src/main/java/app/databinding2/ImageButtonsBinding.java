/*
 * Abstract data-binding base holding two image views, which a subclass hands to the constructor;
 * they are stored after ViewDataBinding is set up with the root and the count of observed local
 * fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageButtonsBinding extends ViewDataBinding
{

    // region Member Data
    public final ImageView firstImage;
    public final ImageView secondImage;
    // endregion

    // region Construction
    protected ImageButtonsBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView firstImage
        , ImageView secondImage
    )
    {
        super(bindingComponent, root, localFieldCount);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
    }
    // endregion

}

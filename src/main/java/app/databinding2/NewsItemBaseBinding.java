/*
 * Abstract binding that stores references to the six views of a news list item, passed in already
 * resolved by a subclass; it holds no view model and runs no binding logic.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class NewsItemBaseBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView newsTypeImage;
    @NonNull
    public final android.widget.ImageView searchImage;
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.widget.TextView dateText;
    @NonNull
    public final android.widget.TextView titleText;
    public final android.view.View dividerView;

    /**
     * Stores each argument unchanged in the field of the same name after ViewDataBinding takes the
     * root and field count.
     */
    protected NewsItemBaseBinding(Object bindingComponent, View root, int localFieldCount, ImageView newsTypeImage, ImageView searchImage, RelativeLayout rootLayout, TextView dateText, TextView titleText, View dividerView) {
        super(bindingComponent, root, localFieldCount);
        this.newsTypeImage = newsTypeImage;
        this.searchImage = searchImage;
        this.rootLayout = rootLayout;
        this.dateText = dateText;
        this.titleText = titleText;
        this.dividerView = dividerView;
    }
}

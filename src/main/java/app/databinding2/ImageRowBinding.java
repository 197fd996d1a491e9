/*
 * Abstract holder for an image row's views: a logo image, a label and their RelativeLayout
 * container, plus the ImageCardPresenter variable presenter. The constructor stores the three
 * views and passes the rest to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.jalritor.app.ui.customView.cards.ImageCardPresenter;

public abstract class ImageRowBinding extends ViewDataBinding {
    public final ImageView logo;
    public final RelativeLayout container;
    public final TextView label;
    protected ImageCardPresenter presenter;

    protected ImageRowBinding(Object obj, View view, int i, ImageView imageView, RelativeLayout relativeLayout, TextView textView) {
        super(obj, view, i);
        this.logo = imageView;
        this.container = relativeLayout;
        this.label = textView;
    }
}

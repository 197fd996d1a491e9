/*
 * Data binding base for a list item. It holds the outer carbon RelativeLayout, an inner platform
 * RelativeLayout, a thumbnail and two text labels, plus a SimpleCardPresenter field for a
 * subclass. The constructor stores the views after passing its first three arguments to
 * ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import carbon.widget.RelativeLayout;

import com.jalritor.app.ui.customView.cards.SimpleCardPresenter;

public abstract class ListItemBinding extends ViewDataBinding {

    public final RelativeLayout root;
    /**
     * Fully qualified because RelativeLayout here refers to the imported carbon class used for
     * root.
     */
    public final android.widget.RelativeLayout contentLayout;
    public final ImageView thumbnail;
    public final TextView titleText;
    public final TextView subtitleText;
    protected SimpleCardPresenter itemViewModel;

    protected ListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout root, android.widget.RelativeLayout contentLayout
            , ImageView thumbnail, TextView titleText, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.contentLayout = contentLayout;
        this.thumbnail = thumbnail;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

}

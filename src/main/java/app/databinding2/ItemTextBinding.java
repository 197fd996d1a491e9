/*
 * Abstract binding base for a text card: a carbon RelativeLayout container with title and subtitle
 * TextViews, assigned once in the constructor, plus the EmptyCardViewModel an implementation binds
 * in mItem.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import carbon.widget.RelativeLayout;

import com.jalritor.app.ui.customView.cards.EmptyCardViewModel;

public abstract class ItemTextBinding extends ViewDataBinding {

    protected EmptyCardViewModel mItem;

    public final RelativeLayout container;
    public final TextView titleView;
    public final TextView subtitleView;

    protected ItemTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout container
        , TextView titleView
        , TextView subtitleView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}

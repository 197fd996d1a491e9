/*
 * Base binding for a tab item with a LinearLayout container, a tab label, an indicator view and a
 * bottom line view, all public final and set once by the constructor. It also holds a
 * SearchPresenterBase field that a subclass may set; the constructor leaves it null.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.jalritor.app.ui.customView.search.SearchPresenterBase;

public abstract class TabItemBinding extends ViewDataBinding {
    public final View bottomLine;
    public final View indicator;
    public final LinearLayout container;
    public final TextView tabText;
    protected SearchPresenterBase mViewModel;

    protected TabItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View bottomLine, View indicator, LinearLayout container,
        TextView tabText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomLine = bottomLine;
        this.indicator = indicator;
        this.container = container;
        this.tabText = tabText;
    }
}

/*
 * Holds typed references to a button, a carbon RelativeLayout container and two text views, plus
 * the ShareCardViewModel that a subclass stores and reads on click.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import carbon.widget.RelativeLayout;

import com.jalritor.app.ui.customView.cards.ShareCardViewModel;

public abstract class HeaderBinding extends ViewDataBinding {
    public final Button button;
    public final RelativeLayout containerLayout;
    public final TextView subtitleView;
    public final TextView titleView;
    protected ShareCardViewModel mViewModel;
    /**
     * Both TextView arguments share a type, so swapping titleView and subtitleView here compiles
     * but crosses them.
     */
    protected HeaderBinding(Object obj, View view, int i, Button button2, RelativeLayout relativeLayout, TextView textView, TextView textView2) {
        super(obj, view, i);
        this.button = button2;
        this.containerLayout = relativeLayout;
        this.titleView = textView;
        this.subtitleView = textView2;
    }
}

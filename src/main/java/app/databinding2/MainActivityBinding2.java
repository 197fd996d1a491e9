/*
 * Holds typed references to the views of a screen built around a VerticalViewPagerFixed and a
 * ScrollControlPager, together with two included layouts exposed as child bindings and a
 * SearchResultViewModel slot for a subclass.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.jalritor.app.ui.activities.SearchResultViewModel;
import com.jalritor.app.ui.customView.ScrollControlPager;
import com.jalritor.app.ui.customView.VerticalViewPagerFixed;

public abstract class MainActivityBinding2 extends ViewDataBinding {
    public final ImageView backgroundImageView;
    public final RelativeLayout headerLayout;
    public final ImageView imageView;
    public final FrameLayout frameLayout;
    public final EmptyStateBinding pagerControls;
    public final ScrollControlPager scrollPager;
    public final FullStoryBaseBinding navigation;
    public final TextView titleView;
    public final Toolbar toolbar;
    public final VerticalViewPagerFixed viewPager;
    protected SearchResultViewModel mViewModel;
    /**
     * Subclasses must pass views in this positional order, which differs from field order;
     * imageView2 and imageView3 are both ImageViews, so swapping them compiles but binds imageView
     * and backgroundImageView to the wrong views.
     */
    protected MainActivityBinding2(Object obj, View view, int i, VerticalViewPagerFixed verticalViewPagerFixed, ScrollControlPager scrollControlPager, FullStoryBaseBinding pagerControlPagerIndicator, FrameLayout frameLayout2, TextView typefacedTextView, EmptyStateBinding pagerControlViewpaggerButtons, Toolbar toolbar2, ImageView imageView2, RelativeLayout relativeLayout, ImageView imageView3) {
        super(obj, view, i);
        this.viewPager = verticalViewPagerFixed;
        this.scrollPager = scrollControlPager;
        this.navigation = pagerControlPagerIndicator;
        // Registering the included binding as contained makes rebind requests made on it forward
        // to this binding, as with pagerControls below.
        setContainedBinding(this.navigation);
        this.frameLayout = frameLayout2;
        this.titleView = typefacedTextView;
        this.pagerControls = pagerControlViewpaggerButtons;
        setContainedBinding(this.pagerControls);
        this.toolbar = toolbar2;
        this.imageView = imageView2;
        this.headerLayout = relativeLayout;
        this.backgroundImageView = imageView3;
    }
}

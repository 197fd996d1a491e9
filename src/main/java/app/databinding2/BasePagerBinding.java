/*
 * Holds the nine views of a pager layout: a recycler view, an overlay, next and previous buttons
 * with their backgrounds, two frame containers and the ViewPagerFixed. It also holds a
 * NewsVideoOpinionsPresenter field. No binding work happens here. A subclass maps the inflated
 * views, passes them in this parameter order, and decides whether the presenter reaches the views
 * at all.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jalritor.app.ui.customView.ViewPagerFixed;
import com.jalritor.app.ui.customView.appRecyclerView.AppRecyclerView;
import com.jalritor.app.ui.customView.videoOpinion.NewsVideoOpinionsPresenter;

public abstract class BasePagerBinding extends ViewDataBinding {
    @NonNull
    public final AppRecyclerView recyclerView;
    @NonNull
    public final View overlayView;
    @NonNull
    public final ImageView nextButton;
    @NonNull
    public final View nextButtonBg;
    @NonNull
    public final FrameLayout pagerFrame;
    @NonNull
    public final ImageView prevButton;
    @NonNull
    public final View prevButtonBg;
    @NonNull
    public final FrameLayout footerFrame;
    @NonNull
    public final ViewPagerFixed viewPager;
    /**
     * A subclass setter sets this field; PugmarkPagerBinding only stores it here, and no binding
     * pass reads it.
     */
    protected NewsVideoOpinionsPresenter mPagerViewModel;
    protected BasePagerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppRecyclerView recyclerView
        , View overlayView
        , ImageView nextButton
        , View nextButtonBg
        , FrameLayout pagerFrame
        , ImageView prevButton
        , View prevButtonBg
        , FrameLayout footerFrame
        , ViewPagerFixed viewPager
    ) {
        // The fields are final and assigned only in this constructor, so the view references never
        // change after construction.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.overlayView = overlayView;
        this.nextButton = nextButton;
        this.nextButtonBg = nextButtonBg;
        this.pagerFrame = pagerFrame;
        this.prevButton = prevButton;
        this.prevButtonBg = prevButtonBg;
        this.footerFrame = footerFrame;
        this.viewPager = viewPager;
    }

}

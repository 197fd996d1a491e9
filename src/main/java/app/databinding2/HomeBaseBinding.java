/*
 * Holds the views of a home screen layout and four nested bindings for included layouts, plus a
 * protected presenter slot that subclasses fill. The constructor stores each reference. Right
 * after storing each nested binding, it registers that binding with setContainedBinding, which
 * ties the nested binding to this one so its pending bindings run when this binding executes.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalritor.app.ui.activities.HomeFeedPresenter;
import com.jalritor.app.ui.customView.PullRefreshLayout;
import com.jalritor.app.ui.customView.ScrollControlPager;
import com.jalritor.app.ui.customView.VerticalViewPagerFixed;
import com.jalritor.app.ui.customView.headerTopics.HeaderTopicsView;

public abstract class HomeBaseBinding extends ViewDataBinding {
    /**
     * Presenter for the screen; not assigned in this class, left for subclasses.
     */
    protected HomeFeedPresenter mViewModel;
    public final com.jalritor.app.ui.customView.VerticalViewPagerFixed viewPager;
    public final android.widget.FrameLayout tabsContainer;
    public final android.widget.FrameLayout pagerContainer;
    /**
     * May be null; the same holds for the other three nested bindings.
     */
    @Nullable
    public final app.databinding2.FullStoryBaseBinding toolbarBinding;
    public final com.jalritor.app.ui.customView.headerTopics.HeaderTopicsView headerTopics;
    @NonNull
    public final android.widget.FrameLayout bottomContainer;
    @Nullable
    public final app.databinding2.BaseNewFeedBinding bottomBarBinding;
    public final com.jalritor.app.ui.customView.PullRefreshLayout pullRefresh;
    public final com.jalritor.app.ui.customView.ScrollControlPager scrollPager;
    @Nullable
    public final app.databinding2.EmptyStateBinding sideMenuBinding;
    @Nullable
    public final app.databinding2.ActivityLayoutBinding fabBinding;

    protected HomeBaseBinding(Object bindingComponent, View root, int localFieldCount, VerticalViewPagerFixed viewPager, FrameLayout tabsContainer, FrameLayout pagerContainer, FullStoryBaseBinding toolbarBinding, HeaderTopicsView headerTopics, FrameLayout bottomContainer, BaseNewFeedBinding bottomBarBinding, PullRefreshLayout pullRefresh, ScrollControlPager scrollPager, EmptyStateBinding sideMenuBinding, ActivityLayoutBinding fabBinding) {
        super(bindingComponent, root, localFieldCount);
        this.viewPager = viewPager;
        this.tabsContainer = tabsContainer;
        this.pagerContainer = pagerContainer;
        this.toolbarBinding = toolbarBinding;
        // Links the nested binding to this one so its rebinds run as part of this binding's own
        // pass rather than separately; the same call follows each of the four nested bindings.
        setContainedBinding(this.toolbarBinding);
        this.headerTopics = headerTopics;
        this.bottomContainer = bottomContainer;
        this.bottomBarBinding = bottomBarBinding;
        setContainedBinding(this.bottomBarBinding);
        this.pullRefresh = pullRefresh;
        this.scrollPager = scrollPager;
        this.sideMenuBinding = sideMenuBinding;
        setContainedBinding(this.sideMenuBinding);
        this.fabBinding = fabBinding;
        setContainedBinding(this.fabBinding);
    }
}

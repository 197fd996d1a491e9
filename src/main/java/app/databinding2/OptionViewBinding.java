/*
 * Binds a list layout to a StoryListPresenter. It shows or hides a loading indicator and the
 * recycler view from the presenter's loadingMore and refreshing observables, and routes taps on
 * three views to presenter methods. Setters and onChange handlers record what changed as bits in
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under the
 * object lock and updates only the views they touch. Bit 0x10 comes only from invalidateAll and
 * attaches the click listeners, and the included separator binding is executed at the end of every
 * pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import app.listener.PositionClickListener;

import com.jalritor.app.R;
import com.jalritor.app.ui.activities.StoryListPresenter;
import com.jalritor.app.ui.customView.AppLoadingIndicator;
import com.jalritor.app.ui.customView.appRecyclerView.AppRecyclerView;

public class OptionViewBinding extends AbstractRecyclerBinding2 implements PositionClickListener.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final RelativeLayout rootLayout;
    private final AppLoadingIndicator loadingIndicator;
    private final View.OnClickListener headerClickListener;
    private final View.OnClickListener primaryClickListener;
    private final View.OnClickListener secondaryClickListener;
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // The nine slots match the nine entries mapBindings returns. The separator include sits
        // inside the root view (index 0) and is stored in slot 6, where the private constructor
        // casts it to SeparatorBindingBase.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        OptionViewBinding.sIncludes.setIncludes(0, new String[]{"light_grey_separator"}, new int[]{6}, new int[]{R.layout.light_grey_separator});
        OptionViewBinding.sViewsWithIds.put(R.id.option_view_header, 7);
        OptionViewBinding.sViewsWithIds.put(R.id.txt_option_title, 8);
    }

    public OptionViewBinding(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, OptionViewBinding.sIncludes, OptionViewBinding.sViewsWithIds));
    }

    /**
     * Handles slot 0, which executeBindings registers to the presenter's loadingMore. Only change
     * id 0 sets bit 0x1; any other id returns false as not handled.
     */
    private boolean onChangeEnabledState(final ObservableBoolean observable, final int n) {
        switch (n) {
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // Slot numbers follow the updateRegistration calls: 0 is loadingMore, 2 is refreshing and
        // 3 is the presenter. Slot 1 goes to the separator handler, and unknown slots return
        // false.
        switch (n) {
            default: {
                return false;
            }
            case 3: {
                return this.onChangeViewModel((StoryListPresenter) o, n2);
            }
            case 2: {
                return this.onChangeLoadingState((ObservableBoolean) o, n2);
            }
            case 1: {
                return this.onChangeSeparator((SeparatorBindingBase) o, n2);
            }
            case 0: {
                return this.onChangeEnabledState((ObservableBoolean) o, n2);
            }
        }
    }

    private boolean onChangeSeparator(final SeparatorBindingBase separator, final int n) {
        switch (n) {
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x2L;
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Bit 0x8 lies inside both the 0x19 and 0x1D masks, so a presenter change recomputes both the
     * indicator and the recycler visibility.
     */
    private boolean onChangeViewModel(final StoryListPresenter presenter, final int n) {
        switch (n) {
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x8L;
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Bit 0x4 lies inside 0x1D but not 0x19, so a refreshing change updates only the recycler
     * view's visibility.
     */
    private boolean onChangeLoadingState(final ObservableBoolean observable, final int n) {
        switch (n) {
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x4L;
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        // Only variable id 3 is accepted. Any other id returns false, so the caller knows this
        // layout has no such variable.
        boolean b = true;
        if (3 == n) {
            this.setViewModel((StoryListPresenter) o);
        } else {
            b = false;
        }
        return b;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared inside the lock, so a change that arrives during the pass
        // sets fresh bits for the next pass instead of being lost.
        long mDirtyFlags = 0;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final StoryListPresenter mViewModel = this.mViewModel;
        final long n2 = 0x1DL & mDirtyFlags;
        int n4 = 0;
        boolean b2;
        int n;
        if (n2 != 0x0L) {
            ObservableBoolean loadingMore;
            if (mViewModel != null) {
                loadingMore = mViewModel.loadingMore;
            } else {
                loadingMore = null;
            }
            // Registering on every pass keeps slot 0 tied to the current presenter's observable,
            // so later changes to it reach onFieldChange.
            this.updateRegistration(0, loadingMore);
            if (loadingMore != null) {
                b2 = loadingMore.get();
            } else {
                b2 = false;
            }
            if (n2 != 0L) {
                if (b2) {
                    mDirtyFlags |= 0x100L;
                } else {
                    mDirtyFlags |= 0x80L;
                }
            }
            if ((0x19L & mDirtyFlags) != 0x0L) {
                if (b2) {
                    mDirtyFlags |= 0x400L;
                } else {
                    mDirtyFlags |= 0x200L;
                }
            }
            // The loading indicator is hidden while nothing is loading
            n = (mDirtyFlags & 0x19L) != 0L && !b2 ? 8 : 0;
        } else {
            n = 0;
            b2 = false;
        }
        boolean b3;
        // The second flag is only read when the first one is false
        if ((0x80L & mDirtyFlags) != 0x0L) {
            ObservableBoolean refreshing;
            if (mViewModel != null) {
                refreshing = mViewModel.refreshing;
            } else {
                refreshing = null;
            }
            // refreshing is observed only while loadingMore is false. While loadingMore is true,
            // the recycler stays hidden whatever refreshing holds.
            this.updateRegistration(2, refreshing);
            if (refreshing != null) {
                b3 = refreshing.get();
            } else {
                b3 = false;
            }
        } else {
            b3 = false;
        }
        // Example: with loadingMore false and refreshing true, b2 is false and b3 is true, so the
        // recycler view gets 8 (GONE) and the loading indicator also gets 8. With both false, the
        // recycler gets 0 (VISIBLE) and the indicator gets 8.
        final long n3 = mDirtyFlags & 0x1DL;
        if (n3 != 0x0L) {
            // This makes b3 equal loadingMore OR refreshing, because refreshing was not read when
            // loadingMore was true.
            if (b2) {
                b3 = true;
            }
            if (n3 != 0L) {
                if (b3) {
                    mDirtyFlags |= 0x40L;
                } else {
                    mDirtyFlags |= 0x20L;
                }
            }
            if (b3) {
                n4 = 8;
            }
        }
        // onItemClick switches on the ids 3, 1 and 2 given to these listeners to choose the
        // presenter method.
        if ((0x10L & mDirtyFlags) != 0x0L) {
            this.titleView.setOnClickListener(this.headerClickListener);
            this.leftImage.setOnClickListener(this.primaryClickListener);
            this.rightImage.setOnClickListener(this.secondaryClickListener);
        }
        if ((mDirtyFlags & 0x19L) != 0x0L) {
            this.loadingIndicator.setVisibility(n);
        }
        if ((mDirtyFlags & 0x1DL) != 0x0L) {
            this.recyclerView.setVisibility(n4);
        }
        // Runs even when none of this binding's own bits were set, so the separator include
        // applies its own pending changes in the same pass.
        ViewDataBinding.executeBindingsOn(this.includedLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0x0L) {
                return true;
            }
        }
        if (this.includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, replacing any other bits with 0x10. The 0x19, 0x1D and 0x10
            // tests all include 0x10, so every view is refreshed anyway.
            this.mDirtyFlags = 16L;
        }
        this.includedLayout.invalidateAll();
        this.requestRebind();
    }

    private OptionViewBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // Slot order from mapBindings: 1 and 2 are the two images, 3 the title, 4 the recycler
        // view, 5 the loading indicator, 6 the separator include, and 7 and 8 the id-only views.
        // The 4 is the count of observed local fields.
        super(bindingComponent, view, 4, (TextView) array[3], (ImageView) array[1], (ImageView) array[2], (SeparatorBindingBase) array[6], (AppRecyclerView) array[4], (RelativeLayout) array[7], (TextView) array[8]);
        // Overwritten with 0x10 by invalidateAll at the end of this constructor.
        this.mDirtyFlags = -1L;
        this.titleView.setTag(null);
        this.leftImage.setTag(null);
        this.rightImage.setTag(null);
        this.rootLayout = (RelativeLayout) array[0];
        this.rootLayout.setTag(null);
        this.loadingIndicator = (AppLoadingIndicator) array[5];
        this.loadingIndicator.setTag(null);
        this.recyclerView.setTag(null);
        this.setRootTag(view);
        this.headerClickListener = new PositionClickListener(this, 3);
        this.primaryClickListener = new PositionClickListener(this, 1);
        this.secondaryClickListener = new PositionClickListener(this, 2);
        this.invalidateAll();
    }

    public void setViewModel(final StoryListPresenter mViewModel) {
        // Registering in slot 3 makes the presenter's own change notifications arrive as
        // onFieldChange(3, ...), which sets the same 0x8 bit as this setter.
        this.updateRegistration(3, mViewModel);
        this.mViewModel = mViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(final int n, final View view) {
        switch (n) {
            case 3: {
                final StoryListPresenter mViewModel = this.mViewModel;
                final boolean b = mViewModel != null;
                if (b) {
                    mViewModel.stopLoading();
                }
                break;
            }
            case 2: {
                final StoryListPresenter mViewModel2 = this.mViewModel;
                final boolean b2 = mViewModel2 != null;
                if (b2) {
                    mViewModel2.showEmptyState();
                }
                break;
            }
            case 1: {
                final StoryListPresenter mViewModel3 = this.mViewModel;
                boolean b3 = mViewModel3 != null;
                if (b3) {
                    mViewModel3.onRetry();
                }
                break;
            }
        }
    }
}

/*
 * Binds a rating card so that taps on its action button and rating layout reach an
 * ArticleCardPresenter. setViewModel stores and registers the presenter and requests a rebind.
 * executeBindings attaches both click listeners only when bit 0x2, set by invalidateAll, is
 * pending. onItemClick picks refresh or dismiss from the id passed to it and reads the presenter
 * at tap time.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listener.PositionClickListener;

import carbon.widget.RelativeLayout;

import com.jalritor.app.R;
import com.jalritor.app.ui.customView.cards.ArticleCardPresenter;

public class RatingBinding extends RatingBaseBinding implements PositionClickListener.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final FrameLayout rootLayout;
    private final View.OnClickListener decrementClickListener;
    private final View.OnClickListener incrementClickListener;
    private long mDirtyFlags;

    static {
        // No include tags. Slots 1 and 2 hold the tagged views bound here and slots 3 to 5 are
        // found by id, six slots in all with the root.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        RatingBinding.sViewsWithIds.put(R.id.header, 3);
        RatingBinding.sViewsWithIds.put(R.id.subtext, 4);
        RatingBinding.sViewsWithIds.put(R.id.stars_container, 5);
    }

    public RatingBinding(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, RatingBinding.sIncludes, RatingBinding.sViewsWithIds));
    }

    /**
     * Only change id 0 sets bit 0x1. executeBindings never tests that bit, so a presenter change
     * alters no view.
     */
    private boolean onChangeViewModel(final ArticleCardPresenter presenter, final int n) {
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
        switch (n) {
            default: {
                return false;
            }
            case 0: {
                return this.onChangeViewModel((ArticleCardPresenter) o, n2);
            }
        }
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        boolean b = true;
        if (3 == n) {
            this.setViewModel((ArticleCardPresenter) o);
        } else {
            b = false;
        }
        return b;
    }

    @Override
    public final void onItemClick(final int n, final View view) {
        switch (n) {
            case 2: {
                final ArticleCardPresenter viewModel = this.viewModel;
                final boolean b = viewModel != null;
                if (b) {
                    viewModel.refresh();
                }
                break;
            }
            case 1: {
                final ArticleCardPresenter viewModel2 = this.viewModel;
                boolean b2 = viewModel2 != null;
                if (b2) {
                    viewModel2.dismiss();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final ArticleCardPresenter viewModel = this.viewModel;
        // Only a full invalidate sets bit 0x2, so a presenter change does not reattach the
        // listeners.
        if ((0x2L & mDirtyFlags) != 0x0L) {
            this.actionButton.setOnClickListener(this.decrementClickListener);
            this.ratingLayout.setOnClickListener(this.incrementClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0x0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 discards any pending 0x1 bit, which no view reads.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    private RatingBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // Slot 2 is cast to Button and slot 1 to carbon's RelativeLayout. The layout must hold
        // those view types at those positions, or the casts throw.
        super(bindingComponent, view, 1, (Button) array[2], (RelativeLayout) array[1], (TextView) array[3], (LinearLayout) array[5], (TextView) array[4]);
        this.mDirtyFlags = -1L;
        this.actionButton.setTag(null);
        this.ratingLayout.setTag(null);
        this.rootLayout = (FrameLayout) array[0];
        this.rootLayout.setTag(null);
        this.setRootTag(view);
        // These ids, 2 and 1, are the cases onItemClick switches on.
        this.decrementClickListener = new PositionClickListener(this, 2);
        this.incrementClickListener = new PositionClickListener(this, 1);
        this.invalidateAll();
    }

    public void setViewModel(final ArticleCardPresenter viewModel) {
        // Registering in slot 0 sends the presenter's change notifications to onFieldChange(0,
        // ...), which onChangeViewModel handles.
        this.updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        // Uses variable id 3, the same id setVariable maps to this setter.
        this.notifyPropertyChanged(3);
        super.requestRebind();
    }
}

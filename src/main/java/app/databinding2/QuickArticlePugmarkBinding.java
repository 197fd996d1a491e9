/*
 * Binds the quick article pugmark layout so that a tap anywhere on its root FrameLayout calls
 * onInstantArticleClicked on the current handler. setHandler stores and registers the handler and
 * requests a rebind. executeBindings sets the click listener only when bit 0x2, which
 * invalidateAll sets, is pending. onItemClick reads the handler at tap time.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listener.PositionClickListener;

import com.jalritor.app.R;
import com.jalritor.app.ui.fragments.QuickArticlePugmarkPresenter;

public class QuickArticlePugmarkBinding extends QuickArticlePugmarkBaseBinding implements PositionClickListener.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final FrameLayout rootLayout;
    private final View.OnClickListener clickListener;
    private long mDirtyFlags;

    static {
        // No include tags. The root and the four views found by id fill the five slots given to
        // mapBindings.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        QuickArticlePugmarkBinding.sViewsWithIds.put(R.id.quick_article_pugmark_logo, 1);
        QuickArticlePugmarkBinding.sViewsWithIds.put(R.id.quick_article_pugmark_header, 2);
        QuickArticlePugmarkBinding.sViewsWithIds.put(R.id.quick_article_pugmark_body, 3);
        QuickArticlePugmarkBinding.sViewsWithIds.put(R.id.quick_article_pugmark_footer, 4);
    }

    public QuickArticlePugmarkBinding(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, QuickArticlePugmarkBinding.sIncludes, QuickArticlePugmarkBinding.sViewsWithIds));
    }

    private boolean onChangeHandler(final QuickArticlePugmarkPresenter quickArticlePugmarkPresenter, final int n) {
        switch (n) {
            case 0: {
                synchronized (this) {
                    // executeBindings never tests bit 0x1, so a handler change only triggers a
                    // rebind pass that touches no view.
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
                return this.onChangeHandler((QuickArticlePugmarkPresenter) o, n2);
            }
        }
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        boolean b = true;
        // Only variable id 3 maps to the handler. Other ids return false.
        if (3 == n) {
            this.setHandler((QuickArticlePugmarkPresenter) o);
        } else {
            b = false;
        }
        return b;
    }

    @Override
    public final void onItemClick(final int n, final View view) {
        final QuickArticlePugmarkPresenter handler = this.handler;
        final boolean b = handler != null;
        if (b) {
            handler.onInstantArticleClicked();
        }
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags = 0;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final QuickArticlePugmarkPresenter handler = this.handler;
        // A pass without bit 0x2 touches nothing, so a handler change does not set the listener
        // again.
        if ((mDirtyFlags & 0x2L) != 0x0L) {
            this.rootLayout.setOnClickListener(this.clickListener);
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
            // Assigning 2 rather than ORing drops any pending 0x1 bit, which no view reads.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    private QuickArticlePugmarkBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // Slots 3, 4, 2 and 1 supply body, footer, header and logo, in the order the base
        // constructor expects.
        super(bindingComponent, view, 1, (TextView) array[3], (TextView) array[4], (TextView) array[2], (ImageView) array[1]);
        // Overwritten by invalidateAll at the end of this constructor.
        this.mDirtyFlags = -1L;
        this.rootLayout = (FrameLayout) array[0];
        this.rootLayout.setTag(null);
        this.setRootTag(view);
        this.clickListener = new PositionClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public void setHandler(final QuickArticlePugmarkPresenter handler) {
        // Registering in slot 0 routes the handler's change notifications to onFieldChange(0,
        // ...).
        this.updateRegistration(0, handler);
        this.handler = handler;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(3);
        super.requestRebind();
    }
}

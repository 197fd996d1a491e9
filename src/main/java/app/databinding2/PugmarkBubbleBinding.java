/*
 * Binds a pugmark bubble layout so that touches on its root FrameLayout are passed to a
 * PugmarkPresenter. setPresenter stores the presenter, registers it in local field 0 and requests
 * a rebind. executeBindings attaches the touch listener through TouchBinder only when bit 0x2, set
 * by invalidateAll, is pending. onItemTouch reads the current presenter on every event, so
 * swapping presenters needs no rebinding.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listener.PositionTouchListener;

import com.jalritor.app.R;
import com.jalritor.app.application.TouchBinder;
import com.jalritor.app.ui.fragments.PugmarkPresenter;

public class PugmarkBubbleBinding extends AbstractProfileBinding implements PositionTouchListener.TouchCallback {
    /**
     * Null because the layout has no include tags. mapBindings is given six slots: the root plus
     * the five views found by id.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final FrameLayout bubbleContainer;
    private final View.OnTouchListener touchListener;
    /**
     * Replaced with 2 by invalidateAll in the constructor, so the first pass sees only the
     * listener bit.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        PugmarkBubbleBinding.sViewsWithIds.put(R.id.ll_pugmark_bubble, 1);
        PugmarkBubbleBinding.sViewsWithIds.put(R.id.iv_pugmark_highlight_arrow_left, 2);
        PugmarkBubbleBinding.sViewsWithIds.put(R.id.tv_pugmark_text, 3);
        PugmarkBubbleBinding.sViewsWithIds.put(R.id.iv_pugmark_highlight_arrow_right, 4);
        PugmarkBubbleBinding.sViewsWithIds.put(R.id.tv_pugmark_did_you_know_label, 5);
    }

    public PugmarkBubbleBinding(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, PugmarkBubbleBinding.sIncludes, PugmarkBubbleBinding.sViewsWithIds));
    }

    /**
     * Only change id 0 sets bit 0x1. executeBindings never tests that bit, so a presenter change
     * causes a rebind pass with no view updates.
     */
    private boolean onChangePresenter(final PugmarkPresenter presenter, final int fieldId) {
        switch (fieldId) {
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
                return this.onChangePresenter((PugmarkPresenter) o, n2);
            }
        }
    }

    @Override
    public final boolean onItemTouch(final int n, final View view, final MotionEvent motionEvent) {
        final PugmarkPresenter mViewModel = this.mViewModel;
        final boolean b = (mViewModel != null) ? true : false;
        if (b) {
            return mViewModel.handleTouch(motionEvent);
        }
        return false;
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        boolean b = true;
        if (3 == n) {
            this.setPresenter((PugmarkPresenter) o);
        } else {
            b = false;
        }
        return b;
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final PugmarkPresenter mViewModel = this.mViewModel;
        // Bit 0x2 is only set by invalidateAll, so the listener is bound once
        if ((0x2L & mDirtyFlags) != 0x0L) {
            TouchBinder.bindTouchListener(this.bubbleContainer, this.touchListener);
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
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    private PugmarkBubbleBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // Slots from mapBindings: 1 is the bubble LinearLayout, 2 and 4 are the arrow images, 3 is
        // the text and 5 is the label. The 1 is the number of observed local fields.
        super(bindingComponent, view, 1, (ImageView) array[2], (ImageView) array[4], (LinearLayout) array[1], (TextView) array[5], (TextView) array[3]);
        this.bubbleContainer = (FrameLayout) array[0];
        this.bubbleContainer.setTag(null);
        this.setRootTag(view);
        // onItemTouch does not read this id, so every touch reaches the same handler.
        this.touchListener = new PositionTouchListener(this, 1);
        this.invalidateAll();
    }

    public void setPresenter(final PugmarkPresenter mViewModel) {
        this.updateRegistration(0, mViewModel);
        this.mViewModel = mViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        // Uses variable id 3, the id setVariable accepts, while the registration above uses local
        // slot 0.
        this.notifyPropertyChanged(3);
        super.requestRebind();
    }
}

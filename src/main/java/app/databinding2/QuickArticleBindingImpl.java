/*
 * Binds a FrameLayout root that includes the pugmark layout to a QuickArticlePugmarkPresenter,
 * which it passes down as the child binding's handler and calls onBackClicked on when the root is
 * clicked. Bits in mDirtyFlags: 1 for a change in observer slot 0, 2 for a new presenter in slot
 * 1, 4 for a full invalidation. Each rebind pass applies its own changes and then runs the child's
 * pending bindings, and invalidateAll and hasPendingBindings both reach into the child too.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listener.PositionClickListener;

import com.jalritor.app.R;
import com.jalritor.app.ui.fragments.QuickArticlePugmarkPresenter;

public class QuickArticleBindingImpl extends QuickArticleBinding implements PositionClickListener.ClickCallback {
    /**
     * Sized to the two binding slots; sViewsWithIds is null because every view is found by tag or
     * through the include.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(2);
    private static final SparseIntArray sViewsWithIds = null;
    private final FrameLayout frameLayout;
    private final View.OnClickListener mCallback;
    private long mDirtyFlags = -1;

    public QuickArticleBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    static {
        // Declares that the root, slot 0, includes one layout whose binding goes in slot 1; this
        // block must follow the sIncludes declaration because static initializers run in source
        // order.
        sIncludes.setIncludes(0, new String[]{"quick_article_pugmark"}, new int[]{1}, new int[]{R.layout.quick_article_pugmark});
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (3 != variableId) {
            return false;
        }
        setFragment((QuickArticlePugmarkPresenter) variable);
        return true;
    }

    @Override
    public final void onItemClick(int sourceId, @SuppressWarnings("unused") View consumed) {
        // sourceId is ignored since there is one listener; with no presenter set the click does
        // nothing.
        QuickArticlePugmarkPresenter thisObj = this.mFragment;
        boolean hasBinders = thisObj != null;
        if (hasBinders) {
            thisObj.onBackClicked();
        }
    }

    @Override
    protected void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        QuickArticlePugmarkPresenter fragment = this.mFragment;
        // 6 is bits 2 and 4: after setFragment j is 2, so the handler is reset while 2 & 4 is 0
        // leaves the listener alone; after invalidateAll j is 4 and both steps run.
        if ((j & 6) != 0) {
            this.pugmarkLayout.setHandler(fragment);
        }
        if ((j & 4) != 0) {
            this.frameLayout.setOnClickListener(this.mCallback);
        }
        // The child's pending bindings are run within this pass rather than in a separate one.
        executeBindingsOn(this.pugmarkLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.pugmarkLayout.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        // The child is invalidated too, so a full pass here also refreshes the included layout.
        this.pugmarkLayout.invalidateAll();
        requestRebind();
    }

    private QuickArticleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2, (QuickArticlePugmarkBinding) bindings[1]);
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        setRootTag(root);
        this.mCallback = new PositionClickListener(this, 1);
        invalidateAll();
    }

    public void setFragment(QuickArticlePugmarkPresenter Fragment) {
        updateRegistration(1, Fragment);
        this.mFragment = Fragment;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            return onChangeFragment((QuickArticlePugmarkPresenter) object, fieldId);
        } else {
            return onChangePugmark((QuickArticlePugmarkBinding) object, fieldId);
        }
    }

    private boolean onChangePugmark(QuickArticlePugmarkBinding Pugmark, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeFragment(QuickArticlePugmarkPresenter Fragment, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }
}

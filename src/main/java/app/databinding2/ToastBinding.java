/*
 * Concrete binding for a toast layout on top of EmptyStateBinding. It maps the tagged root
 * container to slot 0 and the toast text view, found by id, to slot 1. It accepts no variables and
 * observes nothing, so its dirty flag only moves between 1 after invalidateAll and 0 after
 * executeBindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalritor.app.R;

public class ToastBinding extends EmptyStateBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The text view has no binding tag, so it is found by id and put in slot 1.
    sViewsWithIds.put(R.id.toastText, 1);
  }

  // flags
  private long mDirtyFlags = -1L;

  public ToastBinding(DataBindingComponent bindingComponent, View root) {
    // Two slots: the root container at index 0 and the text view at index 1.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns true for every id and ignores the value, so callers never see a variable rejected.
    return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single bit is enough because there are no variables or observed fields.
        mDirtyFlags = 1;
    }
    requestRebind();
  }

  private ToastBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 0 matches the empty switch in onFieldChange.
    super(bindingComponent, root, 0
        , (android.widget.RelativeLayout) bindings[0]
        , (android.widget.TextView) bindings[1]
        );
    // Only the container had a binding tag; the text view was found by id and has none to clear.
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }
}

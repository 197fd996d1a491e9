/*
 * Concrete binding for the content panels layout. The public constructor has the framework collect
 * four tagged views, and the private constructor casts them into the parent's fields. Bindings are
 * tracked with a dirty-flag word under the object lock. invalidateAll sets it, a panel state
 * change event ORs bit 0x1 into it, and executeBindings reads and clears it without pushing
 * anything into the views.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalritor.app.ui.customView.CardViewModel;

public class ContentPanelsBindingImpl extends ContentPanelsBinding {
  /**
   * With no included layouts and no id map, mapBindings finds views only by their binding tags.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  // flags
  private long mDirtyFlags = -1L;

  public ContentPanelsBindingImpl(DataBindingComponent bindingComponent, View[] roots) {
    // Four slots, one per panel view; indexes 0 to 3 match the casts in the private constructor.
    this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 4, sIncludes, sViewsWithIds));
  }
  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only variable id 3 is accepted; any other id returns false so the caller can report it as
    // unknown.
    if (3 == variableId) {
      setPanelState((CardViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are copied and cleared under the lock so a change that arrives during a pass marks
      // the next pass dirty.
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
        // Bit 0x2 is the full-rebind bit, kept apart from bit 0x1 that onChangePanelState sets.
        mDirtyFlags = 2;
    }
    requestRebind();
  }

  private ContentPanelsBindingImpl(DataBindingComponent bindingComponent, View[] roots,
      Object[] bindings) {
    // Local field count 1 matches the single observed slot, id 0, handled in onFieldChange.
    super(bindingComponent, roots[0], 1
        , (com.jalritor.app.ui.customView.AdView) bindings[0]
        , (com.jalritor.app.ui.customView.liveScore.bottomBar.LiveScoreView) bindings[1]
        , (com.jalritor.app.ui.customView.PollView) bindings[2]
        , (com.jalritor.app.ui.customView.SocialActionView) bindings[3]
        );
    // Tags are cleared once mapBindings has used them to locate each view.
    this.adView.setTag(null);
    this.liveScoreView.setTag(null);
    this.pollView.setTag(null);
    this.socialActionView.setTag(null);
    setRootTag(roots);
    // Marks everything dirty so the first pass runs after construction.
    invalidateAll();
  }
  /**
   * Only stores the model; no observer registration, dirty bit or rebind request happens here.
   */
  public void setPanelState(CardViewModel PanelState) {
    this.panelState = PanelState;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangePanelState((CardViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangePanelState(CardViewModel PanelState, int fieldId) {
    // Field id 0 means the whole object changed, so bit 0x1 is set and true asks the framework to
    // rebind.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
}

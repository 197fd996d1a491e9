/*
 * Binds a message layout to a ConfirmationPresenter so that taps on its title and subtitle
 * TextViews answer the confirmation. The constructor maps four views, builds two
 * PositionClickListeners and invalidates, so the first executeBindings attaches them. setViewModel
 * registers the presenter. onItemClick calls onPositiveClick or onNegativeClick on whichever
 * presenter is set at tap time.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listener.PositionClickListener;

import com.jalritor.app.R;
import com.jalritor.app.ui.fragments.dialog.ConfirmationPresenter;

public class UserMessageBinding extends HeaderTextsBinding implements PositionClickListener.ClickCallback {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Only the message TextView in slot 3 is found by id; the other three slots are filled from
    // binding tags, which the constructor clears.
    sViewsWithIds.put(R.id.txt_user_message, 3);
  }
  // views
  private final LinearLayout messageLayout;
  /**
   * Wiring by position: mCallback1 carries 2 and is set on titleText, and mCallback2 carries 1 and
   * is set on subtitleText. Tapping the title therefore calls onPositiveClick, and tapping the
   * subtitle calls onNegativeClick.
   */
  private final View.OnClickListener mCallback1;
  private final View.OnClickListener mCallback2;

  public UserMessageBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private UserMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        , (TextView) bindings[3]
        );
    this.messageLayout = (LinearLayout) bindings[0];
    this.messageLayout.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new PositionClickListener(this, 2);
    mCallback2 = new PositionClickListener(this, 1);
    // invalidate target and handler
    invalidateAll();
  }
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only id 3 is accepted; other ids return false, and a value that is not a
    // ConfirmationPresenter throws ClassCastException.
    if (3 == variableId) {
      setViewModel((ConfirmationPresenter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }
  public void setViewModel(ConfirmationPresenter Fragment) {
    // Slot 0 registration routes whole-object changes on the presenter to onChangeViewModel, which
    // sets flag 0x1. executeBindings ignores that flag because the listeners read the field at tap
    // time.
    updateRegistration(0, Fragment);
    this.fragment = Fragment;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((ConfirmationPresenter) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(ConfirmationPresenter Fragment, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void onItemClick(int position, View v) {
    // Position 1 maps to onNegativeClick and 2 to onPositiveClick; any other position is ignored.
    switch(position) {
      case 1: {
        // localize variables for thread safety
        ConfirmationPresenter Fragment = fragment;
        boolean Fragmentj = false;
        // fragment != null
        boolean Fragmentjava = false;

        // With no presenter set, the tap is dropped silently.
        Fragmentjava = (Fragment) != (null);
        if (Fragmentjava) {
          Fragmentj = true;
        }
        if (Fragmentj) {
          Fragment.onNegativeClick();
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        ConfirmationPresenter Fragment = fragment;
        boolean Fragmentj = false;
        // fragment != null
        boolean Fragmentjava = false;

        Fragmentjava = (Fragment) != (null);
        if (Fragmentjava) {
          Fragmentj = true;
        }
        if (Fragmentj) {
          Fragment.onPositiveClick();
        }
        break;
      }
    }
  }
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    ConfirmationPresenter Fragment = fragment;
    if ((dirtyFlags & 0x2L) != 0) {
        this.titleText.setOnClickListener(mCallback1);
        this.subtitleText.setOnClickListener(mCallback2);
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): fragment
      flag 1 (0x2L): null
    flag mapping end*/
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
      // Sets exactly 0x2, replacing the all-ones initial value and any pending 0x1, so the next
      // pass attaches both listeners.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }
}

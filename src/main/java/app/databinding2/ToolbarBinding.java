/*
 * Binds a toolbar-style activity layout to a HomeFeedPresenter and turns taps on eight of its
 * views into presenter calls. The constructor maps eleven views and builds eight
 * PositionClickListeners, each tagged with a position. invalidateAll then sets flag 0x2, so the
 * first executeBindings attaches the listeners. setActivity registers the presenter in observable
 * slot 0 and marks flag 0x1. A tap reaches onItemClick, which switches on the position and calls
 * the presenter that is set at that moment.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listener.PositionClickListener;

import com.jalritor.app.R;
import com.jalritor.app.ui.activities.HomeFeedPresenter;

public class ToolbarBinding extends ActivityLayoutBinding implements PositionClickListener.ClickCallback {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Only these two views are found by id, in slots 9 and 10; the other nine slots are filled
    // from binding tags, and the constructor clears exactly those nine tags.
    sViewsWithIds.put(R.id.toolbar_top_container, 9);
    sViewsWithIds.put(R.id.toolbar_progress_bar, 10);
  }
  /**
   * Each listener is built in the constructor with this binding as its callback and a position
   * from 1 to 8, each used once; the field suffix does not match that position (mCallback5 carries
   * 1, mCallback10 carries 5).
   */
  private final View.OnClickListener mCallback3;
  private final View.OnClickListener mCallback4;
  private final View.OnClickListener mCallback5;
  private final View.OnClickListener mCallback6;
  private final View.OnClickListener mCallback7;
  private final View.OnClickListener mCallback8;
  private final View.OnClickListener mCallback9;
  private final View.OnClickListener mCallback10;

  public ToolbarBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private ToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field slot, used for the presenter registered in setActivity; slots 9 and 10 reach
    // the superclass as the LinearLayout and the ProgressBar.
    super(bindingComponent, root, 1
        , (FrameLayout) bindings[1]
        , (FrameLayout) bindings[5]
        , (FrameLayout) bindings[4]
        , (Toolbar) bindings[0]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[6]
        , (ProgressBar) bindings[10]
        , (ImageButton) bindings[8]
        , (ImageButton) bindings[7]
        , (LinearLayout) bindings[9]
        );
    this.topContainer.setTag(null);
    this.footerContainer.setTag(null);
    this.contentContainer.setTag(null);
    this.toolbar.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    this.captionText.setTag(null);
    this.backButton.setTag(null);
    this.menuButton.setTag(null);
    setRootTag(root);
    // listeners
    mCallback3 = new PositionClickListener(this, 3);
    mCallback4 = new PositionClickListener(this, 4);
    mCallback5 = new PositionClickListener(this, 1);
    mCallback6 = new PositionClickListener(this, 2);
    mCallback7 = new PositionClickListener(this, 8);
    mCallback8 = new PositionClickListener(this, 6);
    mCallback9 = new PositionClickListener(this, 7);
    mCallback10 = new PositionClickListener(this, 5);
    // invalidate target and handler
    invalidateAll();
  }
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only id 3 is accepted and routed through setActivity; other ids return false.
    if (3 == variableId) {
      setActivity((HomeFeedPresenter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }
  @Override
  public void setActivity(HomeFeedPresenter Activity) {
    // Registering under slot 0 makes later changes on the presenter arrive in onFieldChange as
    // localFieldId 0.
    updateRegistration(0, Activity);
    this.activity = Activity;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies listeners of property id 3 and schedules a rebind; since executeBindings acts only
    // on 0x2, a rebind caused by 0x1 alone changes no view.
    notifyPropertyChanged(3);
    super.requestRebind();
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeActivity((HomeFeedPresenter) object, fieldId);
    }
    return false;
  }
  private boolean onChangeActivity(HomeFeedPresenter Activity, int fieldId) {
    // Only fieldId 0, a change to the whole presenter, sets flag 0x1; other property ids return
    // false.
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
    // Position-to-action map: 1 and 2 call showBannerIfLoggedIn, 3 and 5 showProgress, 4
    // openSettings, 6 onItemSelected, 7 onOfflineChanged, 8 goBack; other positions do nothing.
    // For example, a tap on backButton goes through mCallback7, built with 8, and ends in goBack.
    switch(position) {
      case 1: {
        // localize variables for thread safety
        HomeFeedPresenter Activity = activity;
        // activity != null
        boolean Activityjava = false;

        // A tap while no presenter is set is dropped without error; the same check guards every
        // case below.
        Activityjava = (Activity) != (null);
        if (Activityjava) {
          Activity.showBannerIfLoggedIn();
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        HomeFeedPresenter Activity = activity;
        // activity != null
        boolean Activityjava = false;

        Activityjava = (Activity) != (null);
        if (Activityjava) {
          Activity.showBannerIfLoggedIn();
        }
        break;
      }
      case 3: {
        // localize variables for thread safety
        HomeFeedPresenter Activity = activity;
        // activity != null
        boolean Activityjava = false;

        Activityjava = (Activity) != (null);
        if (Activityjava) {
          Activity.showProgress();
        }
        break;
      }
      case 4: {
        // localize variables for thread safety
        HomeFeedPresenter Activity = activity;
        // activity != null
        boolean Activityjava = false;

        Activityjava = (Activity) != (null);
        if (Activityjava) {
          Activity.openSettings();
        }
        break;
      }
      case 5: {
        // localize variables for thread safety
        HomeFeedPresenter Activity = activity;
        // activity != null
        boolean Activityjava = false;

        Activityjava = (Activity) != (null);
        if (Activityjava) {
          Activity.showProgress();
        }
        break;
      }
      case 6: {
        // localize variables for thread safety
        HomeFeedPresenter Activity = activity;
        // activity != null
        boolean Activityjava = false;

        Activityjava = (Activity) != (null);
        if (Activityjava) {
          Activity.onItemSelected();
        }
        break;
      }
      case 7: {
        // localize variables for thread safety
        HomeFeedPresenter Activity = activity;
        // activity != null
        boolean Activityjava = false;

        Activityjava = (Activity) != (null);
        if (Activityjava) {
          Activity.onOfflineChanged();
        }
        break;
      }
      case 8: {
        // localize variables for thread safety
        HomeFeedPresenter Activity = activity;
        // activity != null
        boolean Activityjava = false;

        Activityjava = (Activity) != (null);
        if (Activityjava) {
          Activity.goBack();
        }
        break;
      }
    }
  }
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are swapped out under the lock, so a concurrent setActivity marks the next pass
      // rather than being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    HomeFeedPresenter Activity = activity;
    // Wiring, by view and position: topContainer 1, titleText 2, subtitleText 3, contentContainer
    // 4, footerContainer 5, captionText 6, menuButton 7, backButton 8. This runs only under
    // flag 0x2; a new presenter (0x1) needs no reattach.
    if ((dirtyFlags & 0x2L) != 0) {
        this.topContainer.setOnClickListener(mCallback5);
        this.footerContainer.setOnClickListener(mCallback10);
        this.contentContainer.setOnClickListener(mCallback4);
        this.menuButton.setOnClickListener(mCallback9);
        this.backButton.setOnClickListener(mCallback7);
        this.captionText.setOnClickListener(mCallback8);
        this.titleText.setOnClickListener(mCallback6);
        this.subtitleText.setOnClickListener(mCallback3);
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): activity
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
      // Resets the flags to exactly 0x2, discarding any pending 0x1. Called at the end of the
      // constructor, it overwrites the all-ones initial value, so the listeners are attached on
      // the first pass after construction.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }
}

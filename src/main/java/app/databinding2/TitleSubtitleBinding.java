/*
 * Binds a layout with a title, a subtitle, an action button and a clickable carbon RelativeLayout
 * to a ForceUpdateViewModel, stored in the AbstractButtonItemBinding base field viewModel.
 * setViewModel and the model's change events set dirty bit 1, and invalidateAll sets bit 2.
 * executeBindings wires the two click listeners only under bit 2. Clicks return through
 * PositionClickListener to onItemClick, which reads the view model at click time.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import carbon.widget.RelativeLayout;

import app.listener.PositionClickListener;
import com.jalritor.app.R;
import com.jalritor.app.ui.customView.cards.ForceUpdateViewModel;

public class TitleSubtitleBinding extends AbstractButtonItemBinding
  implements PositionClickListener.ClickCallback
{
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  private final View.OnClickListener mCallback2;
  private final View.OnClickListener mCallback1;
  private long mDirtyFlags = -1L;
  private final FrameLayout mRootFrame;
  
  static
  {
    SparseIntArray localSparseIntArray = new SparseIntArray();
    sViewsWithIds = localSparseIntArray;
    // Slots 3 and 4 come from view ids; slots 0 to 2 are tagged views whose tags the constructor
    // clears.
    localSparseIntArray.put(R.id.title, 3);
    sViewsWithIds.put(R.id.subtitle, 4);
  }
  
  public TitleSubtitleBinding(DataBindingComponent paramDataBindingComponent, View paramView)
  {
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 5, sIncludes, sViewsWithIds));
  }
  
  @Override
  public boolean setVariable(int paramInt, Object paramObject)
  {
    if (3 == paramInt)
    {
      setViewModel((ForceUpdateViewModel)paramObject);
      return true;
    }
    return false;
  }
  
  @Override
  public final void onItemClick(int paramInt, View paramView)
  {
    // Position 1 (rootLayout) calls onClose and position 2 (actionButton) calls onRate. Other
    // positions, or a null view model, do nothing.
    if (paramInt != 1)
    {
      if (paramInt == 2)
      {
        ForceUpdateViewModel localViewModel = this.viewModel;
        if (localViewModel != null) {
          localViewModel.onRate();
        }
      }
    }
    else
    {
      ForceUpdateViewModel localViewModel = this.viewModel;
      if (localViewModel != null) {
        localViewModel.onClose();
      }
    }
  }
  
  @Override
  protected void executeBindings()
  {
    long l;
    synchronized (this)
    {
      l = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
      ForceUpdateViewModel localForceUpdateViewModel = this.viewModel;
      // Without bit 2 the flags are still cleared, so a view model change alone leaves the
      // listeners as they are.
      if ((l & 2L) == 0L) {
        return;
      }
    }
    this.actionButton.setOnClickListener(this.mCallback1);
    this.rootLayout.setOnClickListener(this.mCallback2);
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      boolean bool;
      if (this.mDirtyFlags != 0L) {
        bool = true;
      } else {
        bool = false;
      }
      return bool;
    }
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      this.mDirtyFlags = 2L;
    }
    requestRebind();
  }
  
  private TitleSubtitleBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    // The 1 reserves the single observable slot used for the view model. Slot 0 is the root
    // FrameLayout, kept privately as mRootFrame.
    super(paramDataBindingComponent, paramView, 1, (Button)paramArrayOfObject[2], (RelativeLayout)paramArrayOfObject[1], (TextView)paramArrayOfObject[4], (TextView)paramArrayOfObject[3]);
    this.actionButton.setTag(null);
    this.rootLayout.setTag(null);
    this.mRootFrame = ((FrameLayout)paramArrayOfObject[0]);
    this.mRootFrame.setTag(null);
    setRootTag(paramView);
    // Field numbers do not follow positions: mCallback1 carries 2 for the button and mCallback2
    // carries 1 for the layout.
    this.mCallback1 = new PositionClickListener(this, 2);
    this.mCallback2 = new PositionClickListener(this, 1);
    invalidateAll();
  }
  
  public void setViewModel(ForceUpdateViewModel paramForceUpdateViewModel)
  {
    updateRegistration(0, paramForceUpdateViewModel);
    this.viewModel = paramForceUpdateViewModel;
    synchronized (this)
    {
      this.mDirtyFlags |= 1L;
    }
    // Id 3 is the same variable id that setVariable accepts.
    notifyPropertyChanged(3);
    super.requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    if (paramInt1 != 0) {
      return false;
    }
    return onChangeViewModel((ForceUpdateViewModel)paramObject, paramInt2);
  }
  
  private boolean onChangeViewModel(ForceUpdateViewModel paramForceUpdateViewModel, int paramInt)
  {
    // Returning true for change id 0 lets the base class schedule a rebind; other ids are ignored.
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 1L;
        return true;
      }
    }
    return false;
  }
}

/*
 * Binds a form screen to an AddOpinionPresenter, kept in the FormScreenBinding base field host,
 * and drives an included separator layout held as toolbar. Dirty bits are 1 for a toolbar change,
 * 2 for a new or changed presenter and 4 for invalidateAll. executeBindings wires three click
 * listeners only under bit 4 and always runs the included binding afterwards. hasPendingBindings
 * and invalidateAll also reach into toolbar, which keeps the pair in step. Clicks return through
 * PositionClickListener positions to onItemClick, which calls the presenter.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listener.PositionClickListener;
import com.jalritor.app.R;
import com.jalritor.app.ui.activities.AddOpinionPresenter;

public class ProgressOptionBinding extends FormScreenBinding
  implements PositionClickListener.ClickCallback
{
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  private final View.OnClickListener mCallback1;
  private final View.OnClickListener mCallback2;
  private final View.OnClickListener mCallback3;
  private long mDirtyFlags = -1L;
  private final RelativeLayout mRootLayout;
  
  static
  {
    ViewDataBinding.IncludedLayouts localIncludedLayouts = new ViewDataBinding.IncludedLayouts(13);
    sIncludes = localIncludedLayouts;
    // The include found inside view 0 is stored at slot 4 of the 13-slot array as a binding, which
    // the constructor casts to SeparatorBindingBase.
    localIncludedLayouts.setIncludes(0, new String[] { "light_grey_separator" }, new int[] { 4 }, new int[] { R.layout.light_grey_separator });
    SparseIntArray localSparseIntArray = sViewsWithIds;
    // Slots 5 to 12 come from view ids; slots 0 to 3 are tagged views, whose tags the constructor
    // clears.
    localSparseIntArray.put(R.id.progress_bar_container, 5);
    localSparseIntArray.put(R.id.progress, 6);
    localSparseIntArray.put(R.id.title, 7);
    localSparseIntArray.put(R.id.image, 8);
    localSparseIntArray.put(R.id.message, 9);
    localSparseIntArray.put(R.id.error_msg, 10);
    localSparseIntArray.put(R.id.option_view_header, 11);
    localSparseIntArray.put(R.id.txt_option_title, 12);
  }
  
  public ProgressOptionBinding(DataBindingComponent paramDataBindingComponent, View paramView)
  {
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 13, sIncludes, sViewsWithIds));
  }
  
  @Override
  public boolean setVariable(int paramInt, Object paramObject)
  {
    if (3 == paramInt)
    {
      setPresenter((AddOpinionPresenter)paramObject);
      return true;
    }
    return false;
  }
  
  @Override
  public final void onItemClick(int paramInt, View paramView)
  {
    // Position 1 (contentFrame) calls onLoaded, 2 (icon) calls onSubmit and 3 (submitButton) calls
    // onBackPressed, per the positions given to the listeners in the constructor. Without a
    // presenter, nothing happens.
    if (paramInt != 1)
    {
      if (paramInt != 2)
      {
        if (paramInt == 3)
        {
          AddOpinionPresenter localHost = this.host;
          if (localHost != null) {
            localHost.onBackPressed();
          }
        }
      }
      else
      {
        AddOpinionPresenter localHost = this.host;
        if (localHost != null) {
          localHost.onSubmit();
        }
      }
    }
    else
    {
      AddOpinionPresenter localHost = this.host;
      if (localHost != null) {
        localHost.onLoaded();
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
    }
    Object localObject = this.host;
    // Bit 4 is set only by invalidateAll, so the listeners are attached after construction and
    // after each invalidateAll. Presenter changes do not reattach them, because onItemClick reads
    // host on every click.
    if ((l & 4L) != 0L)
    {
      this.icon.setOnClickListener(this.mCallback3);
      this.submitButton.setOnClickListener(this.mCallback1);
      this.contentFrame.setOnClickListener(this.mCallback2);
    }
    // Runs the included separator's pending bindings here, so it updates in the same pass as this
    // layout.
    executeBindingsOn(this.toolbar);
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.mDirtyFlags != 0L) {
        return true;
      }
    }
    // A clean parent still reports pending work while the included binding is dirty.
    if (this.toolbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      this.mDirtyFlags = 4L;
    }
    // Invalidating the include as well makes its own bindings rerun on the next pass.
    this.toolbar.invalidateAll();
    requestRebind();
  }
  
  private ProgressOptionBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    // The 2 reserves two observable slots, 0 for toolbar and 1 for the presenter, as onFieldChange
    // dispatches them.
    super(paramDataBindingComponent, paramView, 2, (ImageView)paramArrayOfObject[2], (Button)paramArrayOfObject[3], (TextView)paramArrayOfObject[10], (ImageView)paramArrayOfObject[8], (FrameLayout)paramArrayOfObject[1], (SeparatorBindingBase)paramArrayOfObject[4], (FrameLayout)paramArrayOfObject[9], (RelativeLayout)paramArrayOfObject[11], (ProgressBar)paramArrayOfObject[6], (View)paramArrayOfObject[5], (EditText)paramArrayOfObject[7], (TextView)paramArrayOfObject[12]);
    this.icon.setTag(null);
    this.submitButton.setTag(null);
    this.contentFrame.setTag(null);
    this.mRootLayout = ((RelativeLayout)paramArrayOfObject[0]);
    this.mRootLayout.setTag(null);
    setRootTag(paramView);
    this.mCallback1 = new PositionClickListener(this, 3);
    this.mCallback2 = new PositionClickListener(this, 1);
    this.mCallback3 = new PositionClickListener(this, 2);
    invalidateAll();
  }
  
  public void setPresenter(AddOpinionPresenter paramAddOpinionPresenter)
  {
    // Slot 1 matches the onFieldChange branch that routes to onChangePresenter.
    updateRegistration(1, paramAddOpinionPresenter);
    this.host = paramAddOpinionPresenter;
    synchronized (this)
    {
      this.mDirtyFlags |= 2L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    if (paramInt1 != 0)
    {
      if (paramInt1 != 1) {
        return false;
      }
      return onChangePresenter((AddOpinionPresenter)paramObject, paramInt2);
    }
    return onChangeToolbar((SeparatorBindingBase)paramObject, paramInt2);
  }
  
  private boolean onChangeToolbar(SeparatorBindingBase paramSeparatorBindingBase, int paramInt)
  {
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
  
  private boolean onChangePresenter(AddOpinionPresenter paramAddOpinionPresenter, int paramInt)
  {
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 2L;
        return true;
      }
    }
    return false;
  }
}

/*
 * Concrete LoadingBinding for a layout that has no variables. mapBindings places the tagged root
 * at index 0 and the view with id loading_indicator at index 1, and the private constructor passes
 * both to the base class. The dirty flag only marks that bindings are pending. executeBindings
 * clears it and sets nothing on the views, while setVariable and onFieldChange ignore their input.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalritor.app.R;
import com.jalritor.app.ui.customView.AppLoadingIndicator;

public class LoadingIndicatorBinding
  extends LoadingBinding
{
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  private long mDirtyFlags = -1L;
  
  static
  {
    SparseIntArray localSparseIntArray = new SparseIntArray();
    sViewsWithIds = localSparseIntArray;
    // Maps the indicator's id to slot 1 of the array that mapBindings returns; slot 0 is the
    // tagged root.
    localSparseIntArray.put(R.id.loading_indicator, 1);
  }
  
  public LoadingIndicatorBinding(DataBindingComponent paramDataBindingComponent, View paramView)
  {
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 2, sIncludes, sViewsWithIds));
  }
  
  @Override
  public boolean setVariable(int paramInt, Object paramObject)
  {
    // Returns true for every id, so setting any variable is reported as handled even though
    // nothing is stored.
    return true;
  }
  
  @Override
  protected void executeBindings()
  {
    synchronized (this)
    {
      long l = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
      return;
    }
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      this.mDirtyFlags = 1L;
    }
    requestRebind();
  }
  
  private LoadingIndicatorBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    super(paramDataBindingComponent, paramView, 0, (RelativeLayout)paramArrayOfObject[0], (AppLoadingIndicator)paramArrayOfObject[1]);
    this.rootLayout.setTag(null);
    setRootTag(paramView);
    // Replaces the initial -1 with 1, so hasPendingBindings stays true until the first
    // executeBindings clears it.
    invalidateAll();
  }
  
  @Override
  protected boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    return false;
  }
}

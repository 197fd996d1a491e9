/*
 * Binds a clickable container, an ImageView and a TextView to an ImageCardPresenter held in the
 * ImageRowBinding base field presenter. setPresenter and the presenter's own change events set
 * dirty bit 1, and invalidateAll sets bit 2. executeBindings attaches the single click listener
 * only when bit 2 is set. Clicks come back through a PositionClickListener to onItemClick, which
 * reads the presenter at click time, so swapping the presenter needs no rebind of the listener.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listener.PositionClickListener;
import com.jalritor.app.R;
import com.jalritor.app.ui.customView.cards.ImageCardPresenter;

public class PhotoGalleryButtonBinding extends ImageRowBinding
  implements PositionClickListener.ClickCallback
{
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  private final View.OnClickListener mCallback1;
  private long mDirtyFlags = -1L;
  
  static
  {
    SparseIntArray localSparseIntArray = new SparseIntArray();
    sViewsWithIds = localSparseIntArray;
    // These are slots 1 and 2 of the mapped array; slot 0 is the tagged container, matching the
    // casts in the private constructor.
    localSparseIntArray.put(R.id.photo_gallery_button_last, 1);
    sViewsWithIds.put(R.id.photo_gallery_button_last_text, 2);
  }
  
  public PhotoGalleryButtonBinding(DataBindingComponent paramDataBindingComponent, View paramView)
  {
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 3, sIncludes, sViewsWithIds));
  }
  
  @Override
  public boolean setVariable(int paramInt, Object paramObject)
  {
    if (3 == paramInt)
    {
      setPresenter((ImageCardPresenter)paramObject);
      return true;
    }
    return false;
  }
  
  @Override
  public final void onItemClick(int paramInt, View paramView)
  {
    // The position is not checked, since this binding creates only one listener; a null presenter
    // makes the click a no-op.
    ImageCardPresenter localPresenter = this.presenter;
    if (localPresenter != null) {
      localPresenter.refreshAd();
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
      Object localObject = this.presenter;
      // Bit 2 is set only by invalidateAll, so a presenter change alone (bit 1) clears the flags
      // and returns without touching the view.
      if ((l & 2L) == 0L) {
        return;
      }
    }
    this.container.setOnClickListener(this.mCallback1);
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
      this.mDirtyFlags = 2L;
    }
    requestRebind();
  }
  
  private PhotoGalleryButtonBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    super(paramDataBindingComponent, paramView, 1, (ImageView)paramArrayOfObject[1], (RelativeLayout)paramArrayOfObject[0], (TextView)paramArrayOfObject[2]);
    this.container.setTag(null);
    setRootTag(paramView);
    this.mCallback1 = new PositionClickListener(this, 1);
    invalidateAll();
  }
  
  public void setPresenter(ImageCardPresenter paramImageCardPresenter)
  {
    // Slot 0 is the only observable slot, so the presenter's change events reach onFieldChange
    // with id 0.
    updateRegistration(0, paramImageCardPresenter);
    this.presenter = paramImageCardPresenter;
    synchronized (this)
    {
      this.mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    if (paramInt1 != 0) {
      return false;
    }
    return onChangePresenter((ImageCardPresenter)paramObject, paramInt2);
  }
  
  private boolean onChangePresenter(ImageCardPresenter paramImageCardPresenter, int paramInt)
  {
    // Only change id 0 marks the binding dirty. Any other id returns false, which tells the base
    // class no rebind is needed.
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

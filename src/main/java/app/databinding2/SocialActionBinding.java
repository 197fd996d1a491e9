/*
 * Binds a row of four social actions (relevancy, share, sponsored, bookmark) to a
 * SocialActionViewModel, for a layout whose root is an array of views. The view model sits in
 * observable slot 1 and its loading ObservableBoolean in slot 0. The flag is re-registered on
 * every pass of executeBindings, so a swapped view model brings its own flag along. Dirty bits are
 * 1 for loading, 2 for the view model and 4 for invalidateAll. The loading value toggles between
 * the relevancy icon and the unknown-relevancy frame.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import app.listener.PositionClickListener;
import com.jalritor.app.R;
import com.jalritor.app.ui.customView.SocialActionViewModel;

public class SocialActionBinding
  extends SocialItemBinding
  implements PositionClickListener.ClickCallback
{
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  private final View.OnClickListener mCallback1;
  private final View.OnClickListener mCallback2;
  private final View.OnClickListener mCallback3;
  private final View.OnClickListener mCallback4;
  private long mDirtyFlags = -1L;
  
  static
  {
    SparseIntArray localSparseIntArray = new SparseIntArray();
    sViewsWithIds = localSparseIntArray;
    // Slots 7 to 16 come from view ids; slots 0 to 6 are tagged views, and the constructor clears
    // the tag of each of those seven.
    localSparseIntArray.put(R.id.social_action_view_separator, 7);
    sViewsWithIds.put(R.id.layout_social_interaction, 8);
    sViewsWithIds.put(R.id.relevancy_unknown_icon, 9);
    sViewsWithIds.put(R.id.label_relevancy, 10);
    sViewsWithIds.put(R.id.ib_share_label, 11);
    sViewsWithIds.put(R.id.label_share, 12);
    sViewsWithIds.put(R.id.ib_sponsored_label, 13);
    sViewsWithIds.put(R.id.label_sponsored, 14);
    sViewsWithIds.put(R.id.ib_bookmark_label, 15);
    sViewsWithIds.put(R.id.label_bookmark, 16);
  }
  
  public SocialActionBinding(DataBindingComponent paramDataBindingComponent, View[] paramArrayOfView)
  {
    // This variant takes several root views; the private constructor makes the first one the
    // binding's root.
    this(paramDataBindingComponent, paramArrayOfView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramArrayOfView, 17, sIncludes, sViewsWithIds));
  }
  
  @Override
  public boolean setVariable(int paramInt, Object paramObject)
  {
    if (3 == paramInt)
    {
      setViewModel((SocialActionViewModel)paramObject);
      return true;
    }
    return false;
  }
  
  @Override
  public final void onItemClick(int paramInt, View paramView)
  {
    // Position 1 comes from relevancyLayout, 2 from shareLayout, 3 from sponsoredLayout and 4 from
    // bookmarkLayout. Each calls the view model method shown. With no view model, a click does
    // nothing.
    if (paramInt != 1)
    {
      if (paramInt != 2)
      {
        if (paramInt != 3)
        {
          if (paramInt == 4)
          {
            SocialActionViewModel localViewModel = this.mViewModel;
            if (localViewModel != null) {
              localViewModel.onSubmit();
            }
          }
        }
        else
        {
          SocialActionViewModel localViewModel = this.mViewModel;
          if (localViewModel != null) {
            localViewModel.onSponsoredClick();
          }
        }
      }
      else
      {
        SocialActionViewModel localViewModel = this.mViewModel;
        if (localViewModel != null) {
          localViewModel.onOpenClick();
        }
      }
    }
    else
    {
      SocialActionViewModel localViewModel = this.mViewModel;
      if (localViewModel != null) {
        localViewModel.onShareClick();
      }
    }
  }
  
  @Override
  protected void executeBindings()
  {
    long l1;
    synchronized (this)
    {
      l1 = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    ObservableBoolean localLoading = null;
    SocialActionViewModel localViewModel = this.mViewModel;
    // Any of the three dirty bits triggers a recompute, since each can change the loading value
    // read below.
    long l2 = l1 & 0x7;
    int separatorVisibility = 0;
    int shareVisibility;
    if (l2 != 0L)
    {
      if (localViewModel != null) {
        localLoading = localViewModel.loading;
      }
      // Registering null when there is no view model or flag clears slot 0, so a previous view
      // model's flag no longer marks this binding dirty.
      updateRegistration(0, localLoading);
      boolean bool;
      // A missing view model or flag counts as not loading.
      if (localLoading != null) {
        bool = localLoading.get();
      } else {
        bool = false;
      }
      if (l2 != 0L)
      {
        long l3;
        long l4;
        if (bool)
        {
          // These branches add bits above 0x7 only to the local copy. The checks below test just
          // 0x7 and 0x4, so they do not change what is applied.
          l3 = l1 | 0x10;
          l4 = 64L;
        }
        else
        {
          l3 = l1 | 0x8;
          l4 = 32L;
        }
        l1 = l3 | l4;
      }
      // while loading the relevancy icon is hidden and the unknown-relevancy frame is shown
      shareVisibility = bool ? View.GONE : View.VISIBLE;
      // Example: when loading is false or absent, relevancyIcon is VISIBLE and
      // relevancyUnknownLayout is GONE, the reverse of the loading case.
      if (!bool) {
        separatorVisibility = View.GONE;
      }
    }
    else
    {
      // These defaults are never applied, because the 0x7 check below fails on the same path.
      shareVisibility = 0;
    }
    if ((l1 & 0x7) != 0L)
    {
      this.relevancyIcon.setVisibility(shareVisibility);
      this.relevancyUnknownLayout.setVisibility(separatorVisibility);
    }
    // Listeners are attached only under bit 4, which invalidateAll sets at construction.
    // onItemClick reads mViewModel at click time, so a new view model needs no rewiring.
    if ((l1 & 0x4) != 0L)
    {
      this.bookmarkLayout.setOnClickListener(this.mCallback3);
      this.relevancyLayout.setOnClickListener(this.mCallback2);
      this.shareLayout.setOnClickListener(this.mCallback4);
      this.sponsoredLayout.setOnClickListener(this.mCallback1);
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
      this.mDirtyFlags = 4L;
    }
    requestRebind();
  }
  
  private SocialActionBinding(DataBindingComponent paramDataBindingComponent, View[] paramArrayOfView, Object[] paramArrayOfObject)
  {
    // The 2 reserves the two observable slots. The array indices must follow the base
    // constructor's parameter order, not its field order.
    super(paramDataBindingComponent, paramArrayOfView[0], 2, (ImageView)paramArrayOfObject[15], (ImageView)paramArrayOfObject[3], (ImageView)paramArrayOfObject[11], (ImageView)paramArrayOfObject[13], (TextView)paramArrayOfObject[16], (TextView)paramArrayOfObject[10], (TextView)paramArrayOfObject[12], (TextView)paramArrayOfObject[14], (FrameLayout)paramArrayOfObject[6], (FrameLayout)paramArrayOfObject[1], (FrameLayout)paramArrayOfObject[4], (FrameLayout)paramArrayOfObject[0], (LinearLayout)paramArrayOfObject[8], (FrameLayout)paramArrayOfObject[5], (FrameLayout)paramArrayOfObject[2], (ImageView)paramArrayOfObject[9], (View)paramArrayOfObject[7]);
    this.relevancyIcon.setTag(null);
    this.bookmarkLayout.setTag(null);
    this.relevancyLayout.setTag(null);
    this.shareLayout.setTag(null);
    this.rootLayout.setTag(null);
    this.sponsoredLayout.setTag(null);
    this.relevancyUnknownLayout.setTag(null);
    setRootTag(paramArrayOfView);
    // Callback field numbers do not follow positions: mCallback1 carries 3 and mCallback3 carries
    // 4, so executeBindings must pair each field with its layout as it does.
    this.mCallback1 = new PositionClickListener(this, 3);
    this.mCallback2 = new PositionClickListener(this, 1);
    this.mCallback3 = new PositionClickListener(this, 4);
    this.mCallback4 = new PositionClickListener(this, 2);
    invalidateAll();
  }
  
  public void setViewModel(SocialActionViewModel paramSocialActionViewModel)
  {
    // Slot 1 routes change events of the view model itself to onChangeViewModel; its loading flag
    // is registered separately in executeBindings.
    updateRegistration(1, paramSocialActionViewModel);
    this.mViewModel = paramSocialActionViewModel;
    synchronized (this)
    {
      this.mDirtyFlags |= 2L;
    }
    // Id 3 is the same variable id that setVariable accepts.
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
      return onChangeViewModel((SocialActionViewModel)paramObject, paramInt2);
    }
    return onChangeLoading((ObservableBoolean)paramObject, paramInt2);
  }
  
  private boolean onChangeLoading(ObservableBoolean paramObservableBoolean, int paramInt)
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
  
  private boolean onChangeViewModel(SocialActionViewModel paramSocialActionViewModel, int paramInt)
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

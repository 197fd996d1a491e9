/*
 * Binding for a web view screen: a toolbar with back and close icons, an error view, a container,
 * a loading layout and the web view. It creates three position-coded listeners that route clicks
 * back into this object. Click codes 1 and 2 call the presenter's dismiss and refresh, and a long
 * click returns whether the presenter is ready. setPresenter registers the presenter as observed
 * slot 0 and requests a rebind. executeBindings attaches the listeners only when the full-rebind
 * bit set by invalidateAll is present.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listener.PositionClickListener;
import app.listener.PositionLongClickListener;

import com.jalritor.app.R;
import com.jalritor.app.ui.customView.webview.CustomWebViewPresenter;

public class WebViewBinding4 extends WebViewActivityBinding implements PositionLongClickListener.LongClickCallback, PositionClickListener.ClickCallback {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Views with ids rather than binding tags go to slots 7 and 8; slots 0 to 6 are filled by tag.
    sViewsWithIds.put(R.id.subtitle, 7);
    sViewsWithIds.put(R.id.webview_progress_bar, 8);
  }

  /**
   * Created once in the constructor and shared across rebinds, so each attach reuses the same
   * instances.
   */
  private final View.OnLongClickListener mOnLongClickListener;
  private final View.OnClickListener mOnClickListener;
  private final View.OnClickListener mOnSecondClickListener;

  // flags
  private long mDirtyFlags = -1L;

  public WebViewBinding4(DataBindingComponent bindingComponent, View[] roots) {
    // Nine slots: seven tagged views (0 to 6) plus subtitle (7) and progress bar (8).
    this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 9, sIncludes, sViewsWithIds));
  }
  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only variable id 3 is accepted; any other id returns false.
    if (3 == variableId) {
      setPresenter((CustomWebViewPresenter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void onItemClick(int destinationCode, View view) {
    // Code 1 comes from the back icon's listener and code 2 from the close icon's; any other code
    // does nothing.
    switch(destinationCode) {
      case 1: {
        final CustomWebViewPresenter viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no presenter set, the click is dropped without error.
        if (viewModelJavaLangObjectNull) {



          viewModel.dismiss();
        }
        break;
      }
      case 2: {
        final CustomWebViewPresenter viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



          viewModel.refresh();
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
    final CustomWebViewPresenter viewModel = mViewModel;
    // Bit 0x2 is set only by invalidateAll, and the constructor calls invalidateAll, so listeners
    // attach on the first pass. A presenter change sets only bit 0x1 and does not reattach them.
    if ((dirtyFlags & 0x2L) != 0) {

      this.backIcon.setOnClickListener(mOnClickListener);
      this.closeIcon.setOnClickListener(mOnSecondClickListener);
      this.webView.setOnLongClickListener(mOnLongClickListener);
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
        mDirtyFlags = 2;
    }
    requestRebind();
  }

  private WebViewBinding4(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
    // Slot-to-view mapping: 0 toolbar, 1 back icon, 2 close icon, 3 error view, 4 web view, 5
    // container, 6 loading layout, 7 subtitle, 8 progress bar.
    super(bindingComponent, roots[0], 1
        , (com.jalritor.app.ui.customView.CustomErrorView) bindings[3]
        , (android.widget.FrameLayout) bindings[5]
        , (android.widget.TextView) bindings[7]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.RelativeLayout) bindings[6]
        , (com.jalritor.app.ui.customView.webview.VideoEnabledWebView) bindings[4]
        , (View) bindings[8]
        , (androidx.appcompat.widget.Toolbar) bindings[0]
        );
    // Tags are cleared once mapBindings has used them; the subtitle and progress bar were found by
    // id and are skipped.
    this.errorView.setTag(null);
    this.container.setTag(null);
    this.backIcon.setTag(null);
    this.closeIcon.setTag(null);
    this.loadingLayout.setTag(null);
    this.webView.setTag(null);
    this.toolbar.setTag(null);
    setRootTag(roots);
    // listeners
    mOnLongClickListener = new PositionLongClickListener(this, 3);
    mOnClickListener = new PositionClickListener(this, 1);
    mOnSecondClickListener = new PositionClickListener(this, 2);
    // Must come after the listener fields are set, because the first executeBindings attaches
    // them.
    invalidateAll();
  }
  public void setPresenter(CustomWebViewPresenter Presenter) {
    // Observes the presenter as local field 0, so its change events reach onFieldChange case 0.
    updateRegistration(0, Presenter);
    this.mViewModel = Presenter;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies observers of this binding that property 3, the presenter, changed.
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangePresenter((CustomWebViewPresenter) object, fieldId);
    }
    return false;
  }
  private boolean onChangePresenter(CustomWebViewPresenter Presenter, int fieldId) {
    // Field id 0 means the whole presenter changed; other field ids are ignored and return false.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final boolean onItemLongClick(int destinationCode, View view) {
    // Returns isReady() as the consumed flag, so the long click is consumed only when a presenter
    // exists and is ready; with no presenter it returns false.
    final CustomWebViewPresenter viewModel = mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // viewModel.isReady()
    boolean viewModelIsReady = false;
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {


      viewModelIsReady = viewModel.isReady();
    }
    return viewModelIsReady;
  }
}

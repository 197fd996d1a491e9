/*
 * Abstract holder for a single AppRecyclerView binding and its OptionSelectorPresenter; the
 * subclass supplies the view and assigns viewModel.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.jalritor.app.ui.customView.appRecyclerView.AppRecyclerView;
import com.jalritor.app.ui.fragments.dialog.OptionSelectorPresenter;

public abstract class RecyclerFragmentBindingBase extends ViewDataBinding {
  public final AppRecyclerView recyclerView;

  /**
   * Not final; the subclass's setViewModel replaces it.
   */
  protected OptionSelectorPresenter viewModel;

  protected RecyclerFragmentBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      AppRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }
}

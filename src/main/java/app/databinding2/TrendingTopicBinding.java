/*
 * Binds a trending topic layout that has more than one root view. It maps eight views across all
 * the roots, hands seven of them to TrendingTopicBindingBase and uses roots[0] as the binding's
 * root. Slots 0 to 2 (the start and end overlays and a carbon FrameLayout) are found by binding
 * tag, and slots 3 to 7 by resource id. A TopicPresenter can be stored through setVariable or
 * setTopic, and a whole-object change of local field 0 sets bit 0x1. executeBindings only takes
 * and clears the flags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import carbon.widget.FrameLayout;

import com.jalritor.app.R;
import com.jalritor.app.ui.customView.trendingTopic.TopicPresenter;

public class TrendingTopicBinding extends TrendingTopicBindingBase {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.topic_image, 3);
    sViewsWithIds.put(R.id.topic_gradient, 4);
    sViewsWithIds.put(R.id.topic_label, 5);
    sViewsWithIds.put(R.id.selected_indicator, 6);
    sViewsWithIds.put(R.id.overlay, 7);
  }

  // views
  private final FrameLayout rootLayout;

  // long is 64 bits, so track 1 variable with 2 bits
  // - 0x1 is topic dirty
  private long dirtyFlags = -1L;

  public TrendingTopicBinding(DataBindingComponent bindingComponent, View[] roots) {
    // Views are searched for in every root, so a slot can come from any of them.
    this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 8, sIncludes, sViewsWithIds));
  }

  private TrendingTopicBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
    super(bindingComponent, roots[0], 1, (View) bindings[7], (ImageView) bindings[6], (View) bindings[4], (ImageView) bindings[3], (TextView) bindings[5], (View) bindings[0], (View) bindings[1]);
    this.rootLayout = (FrameLayout) bindings[2];
    this.rootLayout.setTag(null);
    this.startOverlay.setTag(null);
    this.endOverlay.setTag(null);
    // Tags every root with this binding, not only roots[0].
    setRootTag(roots);
    invalidateAll();
  }

  /**
   * setVariable.
   *
   * @param variableId variableId.
   * @param variable variable.
   * @return setVariable
   */
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // variable id 3 is the topic
    if (3 == variableId) {
      // A value of any other type for id 3 throws ClassCastException.
      setTopic((TopicPresenter) variable);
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
      // Reading and zeroing in one locked step makes hasPendingBindings return false after the
      // pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // batch finished
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces any pending bits with 0x2 and schedules a pass.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  /**
   * setTopic.
   *
   * @param topic topic.
   */
  public void setTopic(TopicPresenter topic) {
    // Only stores the presenter: nothing is registered, no flag is set and no rebind is requested.
    this.topic = topic;
  }
  /**
   * onFieldChange.
   *
   * @param localFieldId localFieldId.
   * @param object object.
   * @param fieldId fieldId.
   * @return onFieldChange
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
      return onChangeTopic((TopicPresenter) object, fieldId);
    }
    return false;
  }
  /**
   * onChangeTopic.
   *
   * @param topic topic.
   * @param fieldId fieldId.
   * @return onChangeTopic
   */
  private boolean onChangeTopic(TopicPresenter topic, int fieldId) {
    // field id 0 stands for all properties
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
}

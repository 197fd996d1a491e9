/*
 * Base frame that turns drawable-state changes into applyState calls. It remembers the selected
 * and pressed flags from the previous change and passes them, so subclasses see both old and new
 * state. afterInit makes the view clickable and takes the first snapshot.
 */
package com.jalritor.app.ui.customView.category;

import android.content.Context;

import androidx.databinding.ViewDataBinding;

import app.ui.base.BindingFrameLayout;
import app.ui.base.FrameViewModel;

public abstract class SelectableView<B extends ViewDataBinding, VM extends FrameViewModel>
    extends BindingFrameLayout<B, VM> {

  private boolean wasSelected;
  private boolean wasPressed;

  public SelectableView(Context context) {
    super(context);
  }

  @Override
  protected void afterInit() {
    setClickable(true);
    saveState();
  }

  protected void initBinding() {
    // apply the new state only if it changed
    if (wasSelected != isSelected() || wasPressed != isPressed()) {
      applyState(wasSelected, wasPressed);
    }
  }

  protected abstract void applyState(boolean wasSelected, boolean wasPressed);

  protected void saveState() {
    wasSelected = isSelected();
    wasPressed = isPressed();
  }

  // this method is called every time when state of view is changed
  @Override
  protected void drawableStateChanged() {
    super.drawableStateChanged();

    // Must run before saveState, otherwise applyState would receive the new values as the old
    // ones.
    initBinding();
    saveState();
  }
}

/*
 * Square category tile showing an icon and an uppercase localized label. SelectableView calls
 * applyState on every selected or pressed change, and applyState restyles the label and fades or
 * scales the icon. select() sets a one-shot animate flag before changing selection, so only that
 * transition animates. onMeasure fixes the tile size from the screen width.
 */
package com.jalritor.app.ui.customView.category;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import com.jalritor.app.R;
import com.jalritor.app.application.InShortsApp;
import com.jalritor.app.utils.ObjectUtils;

import app.databinding2.CategoryImageBindingBase;
import app.feed.model.Language;
import app.feed.model.NewsCategory;

import java.util.Locale;

public class CategoryItemView
    extends SelectableView<CategoryImageBindingBase, CategoryItemPresenter>
    implements View.OnClickListener, CategoryItemContract {

  /**
   * One-shot flag that select sets and applyState clears.
   */
  private boolean animateNext;

  public CategoryItemView(Context context) {
    super(context);
  }

  @Override
  protected void afterInit() {
    super.afterInit();

    setOnClickListener(this);
    // Applies the initial look directly, because no state change has happened yet to trigger it.
    applyState(false, false);
  }

  @Override
  public int getLayoutId() {
    return R.layout.category_view;
  }

  public void bind(NewsCategory category, Language language) {
    viewModel.category = category;
    binding.image.setImageResource(category.getIconRes());

    String label = ObjectUtils.getLocalizedString(getContext(), language, category.getLabelRes());
    // Locale.US keeps the uppercasing independent of the device locale.
    binding.label.setText(label.toUpperCase(Locale.US));
  }

  @Override
  protected void applyState(boolean wasSelected, boolean wasPressed) {
    final boolean selected = isSelected();
    final boolean pressed = isPressed();

    // Staying selected needs no restyle, so pressing an already selected tile changes nothing.
    if (wasSelected && selected) return;

    // Label is 14sp when selected or pressed and 12sp otherwise.
    final int scroll = selected || pressed ? 14 : 12;
    binding.label.setTextSize(TypedValue.COMPLEX_UNIT_SP, scroll);

    // && binds tighter than ||. The change animates for 200 ms when select asked for it or a press
    // has just started; otherwise it is instant.
    final long duration = animateNext || pressed && !wasPressed ? 200 : 0;
    final float alpha;
    final float scale;
    if (selected) {
      alpha = 1f;
      scale = 1f;
      binding.label.setTextColor(0xFF369AF8);
    } else if (pressed) {
      alpha = 1f;
      scale = 1f;
      binding.label.setTextColor(0xFF9BCDFC);
    } else {
      // Idle tiles show the icon dimmed to 70% and shrunk to 80%.
      alpha = 0.7f;
      scale = 0.8f;
      binding.label.setTextColor(0xFFA0A0A0);
    }

    binding
        .image
        .animate()
        .setDuration(duration)
        .alpha(alpha)
        .scaleX(scale)
        .scaleY(scale);

    animateNext = false; // reset animation on each cycle
  }

  public void select(boolean select, boolean animate) {
    // Set before setSelected because the resulting drawable-state change calls applyState
    // synchronously and reads this flag.
    animateNext = animate;
    setSelected(select);
  }

  @Override
  public void onClick(View view) {
    if (viewModel.listener != null) viewModel.listener.onCategoryClicked(this);
  }

  /**
   * Tablets (600dp and wider) get 115dp tiles, for example 230 px at density 2. Phones fit 3.5
   * tiles per screen, so 1080 px / 3.5 = 308.57, plus 0.5 rounds to 309. Height equals width,
   * which makes the tile square.
   */
  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    final DisplayMetrics metrics = getResources().getDisplayMetrics();
    final int pixelWidth = InShortsApp.getScreenWidthPx();
    double width;
    final double height;

    if (InShortsApp.getScreenWidthDp() >= 600) {
      width = 115 * metrics.density;
    } else {
      width = pixelWidth / 3.5f;
    }

    width = width + 0.5;
    int intWidth = (int) width;
    height = intWidth * 115f / 115f;

    widthMeasureSpec = MeasureSpec.makeMeasureSpec(intWidth, MeasureSpec.EXACTLY);
    heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) height, MeasureSpec.EXACTLY);
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  @Override
  public CategoryItemPresenter createViewModel() {
    return new CategoryItemPresenter(this, getContext());
  }
}

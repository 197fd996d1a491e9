/*
 * Moves a ShimmerFrameLayout's mask offset along the gradient's start-to-end line in step with an
 * animator.
 */
package com.jalritor.app.ui.customView;

import android.animation.ValueAnimator;

class ShimmerAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

  final ShimmerFrameLayout layout;

  ShimmerAnimatorListener(ShimmerFrameLayout layout) {
    this.layout = layout;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animation) {
    float value = (float) animation.getAnimatedValue();
    // Clamping to 0..1 stops any overshoot at the endpoints; 0.25 gives the start plus a quarter
    // of the span.
    float fraction = Math.max(0f, Math.min(1f, value));
    layout.setMaskOffsetX((int) (layout.gradient.startX * (1f - fraction) + layout.gradient.endX * fraction));
    layout.setMaskOffsetY((int) (layout.gradient.startY * (1f - fraction) + layout.gradient.endY * fraction));
  }
}

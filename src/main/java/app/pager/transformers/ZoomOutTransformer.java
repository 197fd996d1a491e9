/*
 * Zooms out the incoming card from the right as the pager slides, on top of the base reset. Pages
 * in (0,1] fade, shrink around their horizontal center and rise by position times their height,
 * while other pages stay at full size.
 */
package app.pager.transformers;

import android.view.View;

/**
 * Transformer for viewPager used to zoom out the card views when sliding
 */
public class ZoomOutTransformer extends BasePageTransformer {

    /**
     * True makes resetView leave translationX at 0, so the pager's own horizontal slide stays in
     * effect.
     */
    @Override
    protected boolean isAnchoredLeft() {
        return true;
    }

    @Override
    protected void applyTransform(View page, float position) {
        if (position >= 1f || position <= -1f) {
            page.setTranslationY(0f);
            page.setScaleX(1f);
            page.setScaleY(1f);
            // Overrides the base fade, which sets alpha to 0 at or beyond one page away.
            page.setAlpha(1f);
        } else if (position <= 0f) { // [-1,0]
            page.setTranslationY(0f);
            page.setScaleX(1f);
            page.setScaleY(1f);
        } else if (position <= 1f) { // (0,1]
            float alphaStart = 0.2f;
            // Alpha falls linearly from 1 at center to alphaStart at one page; position 0.5 gives
            // 1 - 0.8*0.5 = 0.6.
            page.setAlpha(1 - (1 - alphaStart) * position);
            // Counteract the default slide transition
            page.setPivotX(page.getWidth() * .5f);
            page.setTranslationY(page.getHeight() * -position);
            // Counteract default size transition
            float minScale = 0.92f;
            // Scale goes from 1 at center to minScale at one page; position 0.5 gives 0.5*0.08 +
            // 0.92 = 0.96.
            float scaleFactor = (1 - Math.abs(position)) * (1 - minScale) + minScale;
            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);
        }
    }
}

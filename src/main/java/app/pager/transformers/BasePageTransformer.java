package app.pager.transformers;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Base for transformers that first reset every property the pager may have left from a previous
 * frame, so subclasses start from a known state.
 */
public abstract class BasePageTransformer implements ViewPager.PageTransformer {

    /**
     * Apply a property transformation to the given <code>view</code>.
     *
     * @param view     Apply the transformation to this page
     * @param position Position of page relative to the current front-and-center
     *                 position of the pager. 0 is front and center. 1 is one full
     *                 page position to the right, and -1 is one page position to the left.
     */
    protected abstract void applyTransform(View view, float position);

    /**
     * Reset the page with {@link #resetView(View, float)}, then apply
     * {@link #applyTransform(View, float)} and {@link #applyExtra(View, float)}.
     *
     * @param page     Apply the transformation to this page
     * @param position Position of page relative to the current front-and-center
     *                 position of the pager. 0 is front and center. 1 is one full
     *                 page position to the right, and -1 is one page position to the left.
     */
    @Override
    public void transformPage(View page, float position) {
        // The order matters: values set by applyTransform and applyExtra override the reset ones.
        resetView(page, position);
        applyTransform(page, position);
        applyExtra(page, position);
    }

    /**
     * Reset rotation, scale, pivot and translation of the <code>view</code>.
     * If {@link #shouldFade()}, the alpha is set to 0 when the <code>position</code> is
     * at or beyond -1 or 1 and to 1 otherwise, and the view is disabled;
     * else the alpha is 1 and the view is enabled.
     *
     * @param view     Page that will be transformed
     * @param position Position of page relative to the current front-and-center
     *                 position of the pager. 0 is front and center. 1 is one full
     *                 page position to the right, and -1 is one page position to the left.
     */
    protected void resetView(View view, float position) {
        // Pixel offset of the page. With width 1080 and position 0.5, this is 540.
        final float currentPosition = view.getWidth() * position;

        view.setRotationX(0);
        view.setRotationY(0);
        view.setRotation(0);
        view.setScaleX(1);
        view.setScaleY(1);
        view.setPivotX(0);
        view.setPivotY(0);
        view.setTranslationY(0);
        // A negative offset cancels the pager's own slide, so pages that are not anchored left
        // stay in place.
        view.setTranslationX(isAnchoredLeft() ? 0 : -currentPosition);
        if (shouldFade()) {
            // Both ends ±1 count as fully off-screen and get alpha 0.
            view.setAlpha(position <= -1f || position >= 1f ? 0f : 1f);
            // TODO prevent tap and long-press while gone
            view.setEnabled(false);
        } else {
            view.setEnabled(true);
            view.setAlpha(1f);
        }
    }

    /**
     * Override to return false to keep every page opaque and enabled.
     */
    protected boolean shouldFade() {
        return true;
    }

    protected abstract boolean isAnchoredLeft();

    protected void applyExtra(View page, float position) {}
}

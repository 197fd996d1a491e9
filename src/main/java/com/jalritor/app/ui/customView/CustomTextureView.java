/*
 * Sizes a TextureView so a video keeps its aspect ratio inside a given area, either by setting a
 * centred layout size or, with useScale on portrait video, by filling the area and scaling the
 * content through a transform matrix. videoWidth and videoHeight carry the fitted size from
 * setVideoDimensions into applyScaleTransform and are cleared on detach.
 */
package com.jalritor.app.ui.customView;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.TextureView;
import android.widget.FrameLayout;

public class CustomTextureView extends TextureView {
    private int videoWidth;
    private int videoHeight;

    public void setVideoDimensions(int videoWidth, int videoHeight, int width, int height, boolean useScale) {
        int fitWidth;
        int fitHeight;
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
        double aspectRatio = ((double) videoHeight) / ((double) videoWidth);
        // Landscape video fits the width first, then shrinks to the area height if too tall.
        // Example: 1920x1080 into 1080x1920 gives ratio 0.5625, so 1080x607.
        if (videoWidth > videoHeight) {
            fitWidth = width;
            fitHeight = (int) (((double) width) * aspectRatio);
            if (fitHeight > height) {
                fitHeight = height;
                fitWidth = (int) (((double) height) / aspectRatio);
            }
        } else {
            // Portrait or square video fits the height first. Example: 1080x2400 into 1080x1920
            // gives ratio about 2.22 and width 864, narrower than the area.
            fitHeight = height;
            fitWidth = (int) (((double) height) / aspectRatio);
            if (fitWidth < width) {
                // With useScale the fitted size goes to applyScaleTransform, which fills the whole
                // area, and the method returns before the layout update below.
                if (useScale) {
                    this.videoWidth = fitWidth;
                    this.videoHeight = fitHeight;
                    applyScaleTransform(width, height);
                    return;
                }
            } else if (fitWidth > width) {
                // There is no return here, so after the transform the layout update below runs
                // with the fitted size.
                if (useScale) {
                    this.videoWidth = fitWidth;
                    this.videoHeight = fitHeight;
                    applyScaleTransform(width, height);
                } else {
                    // Without useScale a result wider than the area is refitted to the area width.
                    fitHeight = (int) (((double) width) * aspectRatio);
                    fitWidth = width;
                }
            }
        }
        this.videoHeight = fitHeight;
        this.videoWidth = fitWidth;
        // Copying the current params needs the view to have layout params already; they are
        // replaced only when the size differs, and gravity 17 is Gravity.CENTER.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(getLayoutParams());
        if (layoutParams.height != fitHeight || layoutParams.width != fitWidth) {
            layoutParams.height = fitHeight;
            layoutParams.width = fitWidth;
            layoutParams.gravity = 17;
            setLayoutParams(layoutParams);
        }
    }

    /**
     * Scales about the area centre and sizes the view to the whole area. Continuing the 864x1920
     * example in a 1080x1920 area, the third branch gives scaleY = (1080/864)/(1920/1920) = 1.25
     * while scaleX stays 1.
     */
    private void applyScaleTransform(int viewWidth, int viewHeight) {
        int currentHeight;
        float scaleY;
        float scaleX = 1.0f;
        int currentWidth = this.videoWidth;
        // Integer divisions below are intended to match the existing scaling behaviour
        if (currentWidth > viewWidth && (currentHeight = this.videoHeight) > viewHeight) {
            scaleX = currentWidth / viewWidth;
            scaleY = currentHeight / viewHeight;
        } else if (currentWidth < viewWidth && this.videoHeight < viewHeight) {
            // When the content is smaller on both axes, the width ratio goes to scaleY and the
            // height ratio to scaleX, each truncated by integer division, so 1080/700 gives 1.
            scaleY = viewWidth / currentWidth;
            scaleX = viewHeight / this.videoHeight;
        } else if (viewWidth > this.videoWidth) {
            scaleY = ((float) viewWidth / this.videoWidth) / (viewHeight / this.videoHeight);
        } else {
            if (viewHeight > this.videoHeight) {
                scaleX = viewHeight / this.videoHeight / (viewWidth / this.videoWidth);
            }
            scaleY = 1.0f;
        }
        int pivotX = viewWidth / 2;
        int pivotY = viewHeight / 2;
        Matrix matrix = new Matrix();
        matrix.setScale(scaleX, scaleY, (float) pivotX, (float) pivotY);
        setTransform(matrix);
        setLayoutParams(new FrameLayout.LayoutParams(viewWidth, viewHeight));
    }

    public CustomTextureView(Context context) {
        super(context);
    }

    public CustomTextureView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public CustomTextureView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Dropping the transform and stored size keeps an old scale from carrying over if the view
        // is attached again.
        setTransform(null);
        this.videoHeight = 0;
        this.videoWidth = 0;
    }

    public CustomTextureView(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
    }
}

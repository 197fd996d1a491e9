package com.jalritor.app.ui.customView;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView that places its drawable with its own matrix, driven by displayType (0 cover, 1
 * fixed_width, 2 fixed_height, 3 stretch, 4 contain) and displayPosition, the 0..1 share of
 * leftover space put before the image.
 */
public class CustomImageView extends AppCompatImageView {
  public CustomImageView(Context context) {
    super(context);
    initScaleType();
  }

  /**
   * Empty, null or unknown strings map to 0, the same as "cover". Matching is case-sensitive.
   */
  public static int parseDisplayType(String value) {
    try {
      if (!TextUtils.isEmpty(value)) {
        if ("cover".equals(value)) {
          return 0;
        }

        if ("fixed_width".equals(value)) {
          return 1;
        }

        if ("fixed_height".equals(value)) {
          return 2;
        }

        if ("stretch".equals(value)) {
          return 3;
        }

        if ("contain".equals(value)) {
          return 4;
        }
      }
    } catch (Exception e) {
      return 0;
    }

    return 0;
  }

  private int displayType = 0;
  /**
   * 0.5 centres the image in the leftover space. 0 aligns it to the start edge and 1 to the end
   * edge.
   */
  private float displayPosition = 0.5F;

  protected void updateImageMatrix() {
    // Clamping first makes out-of-range values from the setters fall back to cover and 0.5 before
    // the branches below read them.
    clampValues();
    int viewWidth;
    int viewHeight;
    Drawable drawable = this.getDrawable();
    if (drawable == null) {
      return;
    }

    int intrinsicWidth = drawable.getIntrinsicWidth();
    int intrinsicHeight = drawable.getIntrinsicHeight();

    // Size of the content area inside the padding. It can be zero or negative before the first
    // layout.
    viewWidth = this.getWidth() - this.getPaddingLeft() - this.getPaddingRight();
    viewHeight = this.getHeight() - this.getPaddingTop() - this.getPaddingBottom();

    Matrix matrix = getImageMatrix();
    boolean fits = (intrinsicWidth < 0 || viewWidth == intrinsicWidth) &&
        (intrinsicHeight < 0 || viewHeight == intrinsicHeight);

    if (intrinsicWidth <= 0 || intrinsicHeight <= 0) {
      // No intrinsic size: stretch the drawable over the view bounds
      drawable.setBounds(0, 0, viewWidth, viewHeight);
      setImageMatrix(null);
      return;
    }
    else if (fits) {
      // The bitmap fits exactly, no transform needed.
      drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
      setImageMatrix(null);
    }
    // Stretch - each axis is scaled independently to fill the bounds, same as FIT_XY
    else if (displayType == 3) {
      // Scale the bitmap so that it fits
      matrix.setScale(
          (float) viewWidth / intrinsicWidth,
          (float) viewHeight / intrinsicHeight);
      setImageMatrix(matrix);
    } else {
      drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
      float scale;
      float deltaY = 0;
      float deltaX = 0;
      // Cover - fill the bounds and center the clipped side
      if (displayType == 0) {
        // Cross-multiplied aspect comparison with no division. Example: a 200x100 drawable in a
        // 100x100 view gives 20000 > 10000, so scale = 1 and deltaX = (100 - 200) * 0.5 = -50,
        // cropping 50px on each side.
        if (intrinsicWidth * viewHeight <= viewWidth * intrinsicHeight) {
          // Scale the bitmap width to fits the width of the screen
          scale = (float) viewWidth / intrinsicWidth;
          deltaY = (viewHeight - intrinsicHeight * scale) * 0.5f;
        }
        else {
          // Scale the bitmap height to fits the height of the screen
          scale = (float) viewHeight / intrinsicHeight;
          deltaX = (viewWidth - intrinsicWidth * scale) * 0.5f;
        }
      } else if (displayType == 4) {
        // Same comparison as cover, but the other axis is chosen so the whole drawable stays
        // inside the view.
        if (intrinsicWidth * viewHeight <= viewWidth * intrinsicHeight) {
          // Scale the bitmap height to fit the height of the screen
          scale = (float) viewHeight / intrinsicHeight;
          deltaX = (viewWidth - intrinsicWidth * scale) * displayPosition;
        }
        else {
          // Scale the bitmap width to fit the width of the screen
          scale = (float) viewWidth / intrinsicWidth;
          deltaY = (viewHeight - intrinsicHeight * scale) * displayPosition;
        }

      }
      // Fits width only
      else if (displayType == 1) {
        // Scale the bitmap width to fit the width of the screen
        scale = (float) viewWidth / intrinsicWidth;
        deltaY = (viewHeight - intrinsicHeight * scale) * displayPosition;
      }
      // Fits height only
      else if (displayType == 2) {
        // Scale the bitmap height to fit the height of the screen
        scale = (float) viewHeight / intrinsicHeight;
        deltaX = (viewWidth - intrinsicWidth * scale) * displayPosition;
      } else {
        scale = 1.0f;
      }

      matrix.setScale(scale, scale);
      matrix.postTranslate(deltaX, deltaY);
      setImageMatrix(matrix);
    }
  }

  protected void initScaleType() {
    // The image matrix only takes effect with ScaleType.MATRIX, so every constructor calls this.
    setScaleType(ScaleType.MATRIX);
  }

  protected void clampValues() {
    displayType = clampDisplayType(displayType);
    displayPosition = clampPosition(displayPosition);
  }

  public float getDisplayPosition() {
    return displayPosition;
  }

  public int getDisplayType() {
    return displayType;
  }

  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
    // Recomputes with the final size, because the call in setFrame ran before the new frame was
    // applied.
    updateImageMatrix();
  }

  public void setDisplayPosition(float displayPosition) {
    // Stored as is. It is clamped and applied on the next layout or frame change, not immediately.
    this.displayPosition = displayPosition;
  }

  public void setDisplayType(int displayType) {
    this.displayType = displayType;
  }

  @Override
  protected boolean setFrame(int pl, int pt, int pr, int pb) {
    // Runs before super.setFrame, so getWidth and getHeight still return the previous frame here.
    updateImageMatrix();
    return super.setFrame(pl, pt, pr, pb);
  }

  public CustomImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initScaleType();
  }

  public CustomImageView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initScaleType();
  }

  public static float parseDisplayPosition(String value) {
    try {
      if (!TextUtils.isEmpty(value)) {
        // Unparseable text returns 0.5 through the catch. Parsed values outside 0..1 are also
        // turned into 0.5.
        return clampPosition(Float.parseFloat(value));
      }
    } catch (Exception e) {
      return 0.5f;
    }

    return 0.5f;
  }

  /**
   * NaN fails both comparisons in isValidPosition, so it also falls back to 0.5.
   */
  public static float clampPosition(float position) {
    if (!isValidPosition(position)) {
      return 0.5f;
    } else {
      return position;
    }
  }

  public static int clampDisplayType(int displayType) {
    if (!isValidDisplayType(displayType)) {
      return 0;
    } else {
      return displayType;
    }
  }

  public static boolean isValidPosition(float displayPosition) {
    return displayPosition >= 0f && displayPosition <= 1f;
  }

  public static boolean isValidDisplayType(int displayType) {
    return displayType >= 0 && displayType <= 4;
  }
}

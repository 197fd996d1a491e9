/*
 * Indeterminate progress spinner that every constructor configures the same way. Below Lollipop it
 * swaps in a wheel drawable; from Lollipop on, it tints the platform's own indeterminate drawable
 * dark blue.
 */
package com.jalritor.app.ui.customView;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.jalritor.app.R;
import com.jalritor.app.utils.ColorUtils;

public class AppLoadingIndicator extends ProgressBar {
    public AppLoadingIndicator(Context context) {
        super(context);
        setupProgressBar(context);
    }

    /**
     * Runs after the super constructor, because it needs the indeterminate drawable that
     * ProgressBar sets up.
     */
    private void setupProgressBar(Context context) {
        setIndeterminate(true);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            setIndeterminateDrawable(ColorUtils.getDrawable(context, R.drawable.progress_wheel));
        }
        else {
            // SRC_ATOP keeps the drawable's shape and alpha and paints the colour over it.
            getIndeterminateDrawable().setColorFilter(ColorUtils.getColor(getContext(), R.color.darkBlue), PorterDuff.Mode.SRC_ATOP);
        }
    }

    public AppLoadingIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupProgressBar(context);
    }

    public AppLoadingIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupProgressBar(context);
    }

    /**
     * The four-argument View constructor exists only from API 21, hence the annotation.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public AppLoadingIndicator(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setupProgressBar(context);
    }
}

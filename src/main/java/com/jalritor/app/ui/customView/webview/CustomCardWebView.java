/*
 * WebView whose scroll answers can be forced so parent views let it keep gestures. Each direction
 * reports scrollable when its own flag is set. consumeTouches on its own claims both directions,
 * but only when neither directional flag is set. Otherwise the WebView's normal answer is used.
 */
package com.jalritor.app.ui.customView.webview;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

public class CustomCardWebView extends WebView {

    private boolean consumeTouches;
    private boolean consumeVerticalTouches;
    private boolean consumeHorizontalTouches;
    private boolean isVideo;

    public CustomCardWebView(Context context) {
        super(context);
    }

    public CustomCardWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomCardWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CustomCardWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public CustomCardWebView(Context context, AttributeSet attrs, int defStyle, boolean privateBrowsing) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        // Example: with consumeTouches and consumeVerticalTouches both set, this falls through to
        // the WebView's own answer while canScrollVertically returns true, because any directional
        // flag disables the blanket one.
        if (consumeHorizontalTouches || (consumeTouches && !consumeHorizontalTouches && !consumeVerticalTouches)) {
            return true;
        }


        return super.canScrollHorizontally(direction);
    }

    @Override
    public boolean canScrollVertically(int direction) {
        if (consumeVerticalTouches || (consumeTouches && !consumeHorizontalTouches && !consumeVerticalTouches)) {
            return true;
        }


        return super.canScrollVertically(direction);
    }

    public void setConsumeHorizontalTouches(boolean consumeHorizontalTouches) {
        this.consumeHorizontalTouches = consumeHorizontalTouches;
    }

    /**
     * Has effect only while both directional flags are false.
     */
    public void setConsumeTouches(boolean consumeTouches) {
        this.consumeTouches = consumeTouches;
    }

    public void setConsumeVerticalTouches(boolean consumeVerticalTouches) {
        this.consumeVerticalTouches = consumeVerticalTouches;
    }

    public void setIsVideo(boolean isVideo) {
        this.isVideo = isVideo;
    }
}

/*
 * WebView that remembers which horizontal edge it last hit, so an outer scroller can decide
 * whether to take a horizontal drag. overScrollBy records the latest horizontal delta, and
 * onOverScrolled turns a clamped edge into left and right flags. canConsumeScroll reports the flag
 * for a drag direction, and consumeScroll clears a flag once the page can scroll that way again.
 * JavaScript is turned on whenever a chrome client is set.
 */
package com.jalritor.app.ui.customView.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import java.util.Map;

public class VideoEnabledWebView extends WebView {

    private VideoChromeClient chromeClient;

    /**
     * Holds the deltaX last passed to overScrollBy.
     */
    private int lastScrollDeltaY = 0;
    private boolean canScrollLeftFlag = false;
    private boolean canScrollRightFlag = false;
    private boolean unusedFlag = false;

    public VideoEnabledWebView(Context context) {
        super(context);
    }

    public VideoEnabledWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoEnabledWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void consumeScroll(int dx){
        // A negative drag clears the right flag and a positive one the left flag, each only if the
        // WebView reports it can scroll in that direction.
        if(dx<0 && canScrollRightFlag){
            if(canScrollHorizontally(dx)){
                canScrollRightFlag=false;
            }
        }
        if(dx>0 && canScrollLeftFlag){
            if(canScrollHorizontally(dx)){
                canScrollLeftFlag = false;
            }
        }
    }

    /**
     * A zero dx returns false; a negative dx reads the left flag, a positive one the right flag.
     */
    public boolean canConsumeScroll(int dx){
        boolean result = false;
        if(dx<0){
            result = canScrollLeftFlag;
        }
        else if(dx>0){
            result = canScrollRightFlag;
        }
        return result;
    }

    private void clearVideoState() {
    }

    @Override
    public void loadData(String data, String mimeType, String encoding) {
        clearVideoState();
        super.loadData(data, mimeType, encoding);
    }

    @Override
    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        clearVideoState();
        super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }

    @Override
    public void loadUrl(String url) {
        clearVideoState();
        super.loadUrl(url);
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        // Only a clamped horizontal edge changes the flags. A negative last delta sets left only,
        // a positive one sets right only, and zero sets both.
        if (clampedX) {
            if (lastScrollDeltaY < 0) {
                canScrollLeftFlag = true;
                canScrollRightFlag = false;
            }
            else if (lastScrollDeltaY > 0) {
                canScrollLeftFlag = false;
                canScrollRightFlag = true;
            }else{
                canScrollRightFlag = true;
                canScrollLeftFlag = true;
            }
        }
    }

    @Override
    protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        lastScrollDeltaY = deltaX;
        return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void setWebChromeClient(WebChromeClient client) {
        getSettings().setJavaScriptEnabled(true);
        // Keeps a typed reference only for VideoChromeClient instances; other clients are still
        // installed.
        if (client instanceof VideoChromeClient) {
            chromeClient = (VideoChromeClient) client;
        }
        super.setWebChromeClient(client);
    }

    @Override
    public void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        clearVideoState();
        super.loadUrl(url, additionalHttpHeaders);
    }
}

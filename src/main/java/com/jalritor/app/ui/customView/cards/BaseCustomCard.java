/*
 * Shows a web page inside a feed card. A WebView loads the view model's base URL with request
 * headers, a JavaScript bridge lets the page call back into the card, and an error view replaces
 * the page when the main frame fails to load. inflateBinding sets up touch handling, settings,
 * link target, clients and bridge, then calls release to make the first load. Two volatile fields
 * carry state to the bridge: visible follows setPlaying and pageUrl follows onPageStarted.
 * Subclasses supply the WebViewClient and the bridge, and can extend the inner
 * CustomCardWebViewClient and CustomCardBridge to do so.
 */
package com.jalritor.app.ui.customView.cards;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.lifecycle.Lifecycle;

import com.jalritor.app.R;
import com.jalritor.app.ui.activities.BaseVideoActivity;
import com.jalritor.app.ui.customView.cards.js.JsBridge;
import com.jalritor.app.ui.customView.webview.CustomWebView;
import com.jalritor.app.utils.CrashLogger;
import com.jalritor.app.utils.HeaderUtils;
import com.jalritor.app.utils.IntentHelper;
import com.jalritor.app.utils.ObjectUtils;

import app.databinding2.WebErrorBinding;
import app.feed.model.LinkTarget;

import java.util.Map;

public abstract class BaseCustomCard<VM extends CustomCardViewModel> extends BaseCard<WebErrorBinding, VM> implements CustomCardView {
    /**
     * True while the card is shown as playing. setPlaying writes it and the bridge's
     * isCustomCardAtFront returns it to page script, so it is volatile for reads from another
     * thread.
     */
    volatile boolean visible;
    /**
     * The page the WebView shows, written as each page starts and read by the bridge's isCardPage
     * off the UI thread.
     */
    volatile String pageUrl;
    /**
     * hasError is set when the main frame fails to load. While it is set, onPageFinished leaves
     * the view model's loading flag on, so the error view stays up until the next loadPage.
     */
    boolean loading, hasError;
    JsBridge bridge;
    /**
     * The target that decides how links leave the page. setLinkType replaces it during inflation
     * and also switches multiple-window support to match.
     */
    LinkTarget linkType = LinkTarget.DEFAULT;

    public BaseCustomCard(BaseVideoActivity activity) {
        super(activity);
    }

    /**
     * Loads the view model's base URL with session and device headers, and appends the device id
     * to the URL. Clearing hasError lets the next onPageFinished turn loading off.
     */
    private void loadPage() {
        String deviceId = viewModel.appSettings.getDeviceId();
        String advertisingId = viewModel.appSettings.getAdvertisingId();
        Map<String, String> extraHeaders = HeaderUtils.buildHeaders(deviceId, viewModel.appSettings.getDeviceRegId(),
                viewModel.appSettings.getDefaultLanguage().getCode(), viewModel.appSettings.isNightMode(), advertisingId,
                viewModel.appSettings.getAuthToken(), ObjectUtils.getAppVersion(),
                viewModel.appSettings.getDeviceName(), viewModel.appSettings.getFirebaseUserId(), viewModel.appSettings.getFirebaseUserToken());

        String url = HeaderUtils.appendDeviceId(viewModel.getBaseUrl(), deviceId);

        binding.webView.loadUrl(url, extraHeaders);
        // loadUrl only starts the load, so an error for this load arrives in a later callback and
        // sets the flag again after this reset.
        hasError = false;
    }

    /**
     * Passes a web URL to CustomWebView.handleLink together with the current linkType.
     */
    void openUrl(String url) {
        CustomWebView.handleLink(viewModel.activity, binding.webView, linkType, url);
    }

    /**
     * Resumes or pauses the WebView to match the card's visibility, then tells the page through a
     * JavaScript event. visible is written first, so a bridge call made during the event already
     * sees the new state.
     */
    @Override
    public void setPlaying(boolean playing) {
        visible = playing;

        if(playing) binding.webView.onResume();
        else binding.webView.onPause();

        notifyVisibility(playing);
    }

    void notifyVisibility(boolean appear) {
        if(appear) {
            ObjectUtils.callJsFunction(binding.webView, "custom_card_did_appear", new String[0]);
        } else {
            ObjectUtils.callJsFunction(binding.webView, "custom_card_did_hide", new String[0]);
        }
    }

    /**
     * Pauses the WebView without changing visible and without sending any event to the page.
     */
    @Override
    public void getActivity() {
        binding.webView.onPause();
    }

    /**
     * Treated as the card leaving view: the WebView is paused and the page gets
     * custom_card_did_hide.
     */
    @Override
    public void onResume2() {
        setPlaying(false);
    }

    /**
     * Treated as the card coming into view: the WebView is resumed and the page gets
     * custom_card_did_appear.
     */
    @Override
    public void onPause3() {
        setPlaying(true);
    }

    /**
     * Turns both loading flags off and starts a fresh page load. inflateBinding calls it to make
     * the first load.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void release() {
        loading = false;
        viewModel.loading.set(false);
        loadPage();
    }

    /**
     * Installed during inflation. Extending CustomCardWebViewClient keeps pageUrl, hasError and
     * the loading flag in step with the page.
     */
    protected abstract WebViewClient createWebViewClient();

    /**
     * Defaults to a chrome client that opens new-window requests outside the card instead of
     * creating a window.
     */
    protected WebChromeClient createChromeClient() {
        return new CustomCardChromeClient();
    }

    /**
     * Sets the view model's loading flag and fills the error view with the fixed error drawable
     * and strings. The retry callback set in inflateBinding reloads the page.
     */
    public void showErrorState() {
        viewModel.loading.set(true);
        binding.errorView.setErrorContent(R.drawable.ic_error, R.string.native_btn_text, R.string.native_error_message_title, R.string.native_error_message);
    }

    /**
     * Called once in inflateBinding, after both clients are set. The result is exposed to page
     * script under the name android.
     */
    protected abstract JsBridge createBridge();

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    protected WebErrorBinding inflateBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // The base call creates binding, and every step below reads it.
        super.inflateBinding(inflater, parent, attachToRoot);

        // Retry from the error view: set the loading flag, put the error view in its loading
        // state, then load the page again.
        binding.errorView.getViewModel().setCallback(() -> {
            viewModel.loading.set(true);
            binding.errorView.setLoading();
            loadPage();
        });

        binding.webView.setConsumeTouches(viewModel.consumeTouches());
        binding.webView.setConsumeVerticalTouches(viewModel.consumeVerticalTouches());
        binding.webView.setConsumeHorizontalTouches(viewModel.consumeHorizontalTouches());

        // JavaScript must be on for the page to reach the bridge. Cached content is used before
        // the network.
        WebSettings settings = binding.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        settings.setDomStorageEnabled(true);

        // Lollipop added mixed-content mode and per-WebView control of third-party cookies. Older
        // versions only get the global switch that accepts cookies.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            CookieManager.getInstance().setAcceptThirdPartyCookies(binding.webView, true);
        } else CookieManager.getInstance().setAcceptCookie(true);

        // Set before any load starts, because shouldOverrideUrlLoading reads linkType.
        setLinkType(LinkTarget.fromValue(viewModel.getLinkType()));
        binding.webView.setWebViewClient(createWebViewClient());
        binding.webView.setWebChromeClient(createChromeClient());

        // Registered before release starts the first load. An added interface only shows up in
        // pages loaded after the call, so this order makes it visible to the first page.
        bridge = createBridge();
        binding.webView.addJavascriptInterface(bridge, "android");
        binding.webView.setIsVideo(viewModel.isVideo());

        // Non-video cards may be configured to render in software
        if(!viewModel.isVideo() && viewModel.appSettings.isEnableHardwareAccHack()) {
            binding.webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        // Starts the first page load.
        release();

        // Posted so the check runs after inflation has returned. The card starts playing only if
        // the activity is at least resumed and its current card is this one.
        binding.getRoot().post(() -> {
            if(viewModel.activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED) && viewModel.activity.getCurrentCard() == this) setPlaying(true);
        });
        return binding;
    }

    /**
     * Stores the target that openUrl and shouldOverrideUrlLoading use. Example: a null type
     * becomes DEFAULT, which turns multiple windows on, so the page's new-window requests reach
     * onCreateWindow.
     */
    void setLinkType(LinkTarget type) {
        if (type == null) type = LinkTarget.DEFAULT;
        linkType = type;

        // Only the default target lets the page open new windows
        WebSettings settings = binding.webView.getSettings();
        switch (linkType) {
            case ACTIVITY:
            case EXTERNAL:
            case INTERNAL:
                settings.setSupportMultipleWindows(false);
                break;
            case DEFAULT:
                settings.setSupportMultipleWindows(true);
                break;
        }
    }

    /**
     * Layout resource inflated for this card.
     */
    @Override
    public int clearDisposables() {
        return R.layout.custom_card;
    }

    /**
     * Bridge base that answers page calls from card state. Work that touches the WebView or the
     * view model is moved to the UI thread with runOnUiThread.
     */
    abstract class CustomCardBridge extends JsBridge {

        public CustomCardBridge(BaseVideoActivity activity, String sessionId) {
            super(activity, sessionId);
        }

        /**
         * Loads the URL in the card's own WebView rather than through openUrl, so linkType does
         * not apply here.
         */
        @Override
        protected void onAction(final String url) {
            viewModel.activity.runOnUiThread(() -> binding.webView.loadUrl(url));
        }

        @Override
        protected boolean isCustomCardAtFront() {
            // Returns the flag last set by setPlaying.
            return visible;
        }

        /**
         * The page shown is the card's own when its scheme and host (with port) are the card URL's.
         */
        @Override
        protected boolean isCardPage() {
            // pageUrl is read once into a local, so both checks compare the same value. Example: a
            // page on the card's host but on another port has a different authority and gives
            // false. Before any page has started, pageUrl is null and the result is false.
            String url = pageUrl, cardUrl = viewModel.getBaseUrl();
            if (url == null || cardUrl == null) return false;
            Uri page = Uri.parse(url), card = Uri.parse(cardUrl);
            return TextUtils.equals(page.getScheme(), card.getScheme()) && TextUtils.equals(page.getAuthority(), card.getAuthority());
        }

        @Override
        protected void onToggleActionBar() {
            // The view model's refresh resets the activity's bottom bar visibility.
            viewModel.activity.runOnUiThread(() -> viewModel.refresh());
        }

        @Override
        protected void callJs(final String function, final String... args) {
            viewModel.activity.runOnUiThread(() -> ObjectUtils.callJsFunction(binding.webView, function, args));
        }
    }

    /**
     * Keeps pageUrl and the error and loading state in step with the WebView, and routes every
     * navigation out of the page.
     */
    class CustomCardWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Written on each page start, so isCardPage compares against the page now loading.
            pageUrl = url;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            try {
                // Returning true for every URL, including empty ones, means no link navigates the
                // WebView directly. Each link goes either to openUrl or to an intent.
                if(TextUtils.isEmpty(url)) return true;

                if(ObjectUtils.isWebUrl(url)) {
                    if (linkType == LinkTarget.DEFAULT || linkType == LinkTarget.INTERNAL)
                        binding.webView.setConsumeTouches(false);
                    openUrl(url);
                } else {
                    // Non-web schemes are handed to the system as intent URLs.
                    IntentHelper.openIntentUrl(view.getContext(), url);
                }
            } catch (Exception ex) {
                // A failure while opening is logged, and the URL is still reported as handled.
                CrashLogger.logErrorException("BaseCustomCV", "caught exception in shouldOverrideUrlLoading", ex);
            }
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The flag stays on after a main-frame error, so the error view remains in place.
            if(!hasError) viewModel.loading.set(false);
            bridge.getDeviceParams(null);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // On API 21 and up only main-frame failures count, so a broken image or script leaves
            // the page showing.
            if (Build.VERSION.SDK_INT >= 21) {
                if (request.isForMainFrame()) {
                    hasError = true;
                    showErrorState();
                }
            } else {
                hasError = true;
                showErrorState();
            }
        }
    }

    class CustomCardChromeClient extends WebChromeClient {
        // No new window is created; the tapped link is opened outside instead
        @Override
        public boolean onCreateWindow(final WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
            try {
                WebView.HitTestResult hit = view.getHitTestResult();
                // The URL comes from the WebView's hit test of the last touch. If there is no hit
                // result or its extra is empty, nothing opens.
                String url = hit == null ? null : hit.getExtra();

                if(!TextUtils.isEmpty(url)) {
                    IntentHelper.openIntentUrl(view.getContext(), url);
                }
            } catch (Exception ex) {
                CrashLogger.logErrorException("BaseCustomCV", "caught exception in onCreateWindow", ex);
            }
            // false tells the WebView that no window was created, so resultMsg is never sent.
            return false;
        }
    }
}

/*
 * Shows a feed ad inside a WebView. The card builds HTML from the ad's tag, trackers, image and
 * campaign, and loads it with JavaScript, DOM storage, mixed content and third-party cookies
 * enabled. inflateBinding configures the view, picks the link target, and installs the page
 * client, the chrome client and a JavaScript bridge exposed as "android". It then calls release()
 * to load the markup and posts a check that starts playback if this card is current. The volatile
 * playing flag is shared between setPlaying and the bridge, and page navigations and new-window
 * requests go to the app's link or intent handling instead of loading in the card.
 */
package com.jalritor.app.ui.customView.cards;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.lifecycle.Lifecycle;

import com.jalritor.app.R;
import com.jalritor.app.ui.activities.BaseVideoActivity;
import com.jalritor.app.ui.customView.cards.js.JsAction;
import com.jalritor.app.ui.customView.cards.js.JsBridge;
import com.jalritor.app.ui.customView.webview.CustomWebView;
import com.jalritor.app.utils.AdCardHtml;
import com.jalritor.app.utils.CrashLogger;
import com.jalritor.app.utils.IntentHelper;
import com.jalritor.app.utils.ObjectUtils;

import app.feed.card.TemplateCard;
import app.databinding2.WebViewBinding;
import app.feed.model.LinkTarget;
import app.feed.model.item.AdItem;
import app.feed.model.item.FeedItem;

public class DfpAdTagCard extends BaseCard<WebViewBinding, TemplateCardViewModel> implements OnboardingView {

    /**
     * Created in inflateBinding and registered on the WebView; null until then.
     */
    JsBridge bridge;
    /**
     * Replaced in inflateBinding through setLinkType; decides whether web links turn off touch
     * consumption and how openLink routes them.
     */
    LinkTarget linkTarget = LinkTarget.EXTERNAL;
    /**
     * Volatile because the bridge reads it from the JavaScript bridge thread while setPlaying
     * writes it from lifecycle and posted UI code.
     */
    volatile boolean playing;

    public DfpAdTagCard(FeedItem feedItem, BaseVideoActivity activity) {
        super(activity);
        // Unchecked cast: a FeedItem that is not an AdItem throws ClassCastException here.
        viewModel.adItem = (AdItem) feedItem;
    }

    // Builds the ad markup from the card's tag and trackers and loads it inline
    private void loadAdHtml() {
        // getAd() must return a TemplateCard; each field goes through ObjectUtils.orDefault with
        // an empty-string fallback before reaching the builder.
        TemplateCard ad = (TemplateCard) viewModel.adItem.getAd();
        String extraHtml = ObjectUtils.orDefault(ad.getAdTag(), "");
        String pixelUrl = ObjectUtils.orDefault(ad.getThirdPartyImpressionTracker(), "");
        String pixelUrl2 = ObjectUtils.orDefault(ad.getThirdPartyImpressionTracker2(), "");
        String pixelUrl3 = ObjectUtils.orDefault(ad.getThirdPartyImpressionTracker3(), "");
        String clickUrl = ObjectUtils.orDefault(ad.getThirdPartyClickTracker(), "");
        String imageurl = ObjectUtils.orDefault(ad.getImage(), "");
        String title = ObjectUtils.orDefault(ad.getCampaign(), "");

        AdCardHtml.AdCardBuilder builder = new AdCardHtml.AdCardBuilder();
        builder.setExtraHtml(extraHtml);
        builder.setPixelUrl(pixelUrl);
        builder.setPixelUrl2(pixelUrl2);
        builder.setPixelUrl3(pixelUrl3);
        builder.setClickUrl(clickUrl);
        builder.setImageUrl(imageurl);
        builder.setTitle(title);
        String adHtml = builder.build();

        // A null base URL loads the markup as about:blank, so relative links in the ad tag have no
        // site to resolve against.
        binding.webView.loadDataWithBaseURL(null, adHtml, "text/html", "utf-8", null);
    }

    void openLink(String url) {
        // Routing depends on linkTarget, as set by setLinkType.
        CustomWebView.handleLink(viewModel.activity, binding.webView, linkTarget, url);
    }

    @Override
    public void setPlaying(boolean playing) {
        // Stored before touching the WebView so the bridge's isCustomCardAtFront sees the new
        // state; true resumes the page's processing and false pauses it.
        this.playing = playing;

        if (playing)
            binding.webView.onResume();
        else
            binding.webView.onPause();
    }

    @Override
    public void getActivity() {
        binding.webView.onPause();
    }

    @Override
    public void onResume2() {
        setPlaying(false);
    }

    @Override
    public void onPause3() {
        setPlaying(true);
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void release() {
        // Called from inflateBinding; each call rebuilds the HTML from the current ad and reloads
        // the page.
        loadAdHtml();
    }

    protected JsBridge createBridge() {
        // Subclasses can override this to supply another bridge; inflateBinding registers whatever
        // it returns.
        return new DfpJsBridge(viewModel.activity);
    }

    @Override
    protected TemplateCardViewModel createViewModel(BaseVideoActivity activity) {
        return new TemplateCardViewModel(this, activity);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    protected WebViewBinding inflateBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The return value is ignored; the lines below rely on the base call having set binding.
        super.inflateBinding(inflater, parent, attachToParent);

        binding.webView.setConsumeTouches(viewModel.consumeTouches());
        binding.webView.setConsumeVerticalTouches(viewModel.consumeVerticalTouches());
        binding.webView.setConsumeHorizontalTouches(viewModel.consumeHorizontalTouches());

        WebSettings settings = binding.webView.getSettings();

        settings.setJavaScriptEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        settings.setDomStorageEnabled(true);
        // Mixed-content mode and per-WebView third-party cookies exist only from Lollipop on, so
        // older versions get just the global cookie switch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            CookieManager.getInstance().setAcceptThirdPartyCookies(binding.webView, true);
        } else {
            CookieManager.getInstance().setAcceptCookie(true);
        }

        // Must run before the clients are installed, since shouldOverrideUrlLoading reads
        // linkTarget; a null from fromValue becomes DEFAULT in setLinkType.
        setLinkType(LinkTarget.fromValue(viewModel.getLinkType()));

        binding.webView.setWebViewClient(new DfpWebViewClient());
        binding.webView.setWebChromeClient(new DfpChromeClient());

        bridge = createBridge();
        // Page scripts reach the bridge as window.android, and only its @JavascriptInterface
        // methods are visible to them.
        binding.webView.addJavascriptInterface(bridge, "android");
        binding.webView.setIsVideo(viewModel.isVideo());

        // Software rendering applies only to non-video ads when the app setting asks for it; video
        // cards keep the default layer.
        if (!viewModel.isVideo() && viewModel.appSettings.isEnableHardwareAccHack()) {
            binding.webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        // Loads the ad only after all settings, clients and the bridge are in place, so the first
        // page load already uses them.
        release();

        // Start playing once laid out if this card is the one currently shown
        binding.getRoot().post(() -> {
            // Both conditions are needed: the activity is resumed and this instance is its current
            // card, so off-screen cards stay paused.
            if (viewModel.activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED) && viewModel.activity.getCurrentCard() == this)
                setPlaying(true);
        });

        return binding;
    }

    void setLinkType(LinkTarget linkTarget) {
        if (linkTarget == null)
            linkTarget = LinkTarget.DEFAULT;

        this.linkTarget = linkTarget;

        WebSettings settings = binding.webView.getSettings();

        // DEFAULT lets the page request new windows, which DfpChromeClient.onCreateWindow then
        // handles; the other targets turn that path off.
        switch (linkTarget) {
            case DEFAULT:
                settings.setSupportMultipleWindows(true);
                break;

            case INTERNAL:
            case ACTIVITY:
            case EXTERNAL:
                settings.setSupportMultipleWindows(false);
                break;
        }
    }

    class DfpJsBridge extends JsBridge {

        public DfpJsBridge(BaseVideoActivity activity) {
            super(activity, null);
        }

        @Override
        protected void onAction(String action) {
            // The action string is loaded as a URL on the UI thread, because bridge calls arrive
            // on another thread and the WebView must be used from the UI thread.
            viewModel.activity.runOnUiThread(() -> binding.webView.loadUrl(action));
        }

        @Override
        protected boolean isCustomCardAtFront() {
            // Reads the flag last written by setPlaying.
            return playing;
        }

        // The ad's markup is loaded with no base URL, from the ad tag: no page here is the card's own
        @Override
        protected boolean isCardPage() {
            return false;
        }

        @Override
        protected void onToggleActionBar() {
            viewModel.activity.runOnUiThread(() -> viewModel.refresh());
        }

        @Override
        @JavascriptInterface
        public String supportedActions() {
            // Lets page script ask which action names the bridge accepts.
            return JsAction.joinAllNames();
        }

        @Override
        protected void callJs(String codeSnippet, String... values) {
            // Posted to the UI thread like the bridge's other view calls.
            viewModel.activity.runOnUiThread(() -> ObjectUtils.callJs(binding.webView, codeSnippet, values));
        }

        @Override
        protected void onDfpAdClicked() {
            viewModel.onDfpAdClicked();
        }

        @Override
        protected void onDfpAdClickedWithoutAppSwitch() {
            viewModel.onDfpAdClickedWithoutAppSwitch();
        }

        @Override
        protected void onCardDeletionMarked() {
        }
    }

    class DfpWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, String url) {
            try {
                // An empty URL is ignored but still reported as handled.
                if (!TextUtils.isEmpty(url)) {
                    if (ObjectUtils.isWebUrl(url)) {
                        // For DEFAULT and INTERNAL, the WebView stops consuming touches before the
                        // link opens.
                        if (linkTarget == LinkTarget.DEFAULT || linkTarget == LinkTarget.INTERNAL)
                            binding.webView.setConsumeTouches(false);

                        // A web link counts as an ad click; any other scheme goes to IntentHelper
                        // without being tracked.
                        viewModel.analytics.trackCurrentAdClicked();
                        openLink(url);
                    } else
                        IntentHelper.openIntentUrl(view.getContext(), url);
                }
            } catch (Exception e) {
                CrashLogger.logErrorException("DFPAdTagCardView", "caught exception in shouldOverrideUrlLoading", e);
            }

            // Always true, so the card's WebView never navigates away from the ad, even after an
            // exception.
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }
    }

    class DfpChromeClient extends WebChromeClient {
        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
            try {
                // The new window's URL comes from the last hit test, such as the link the user
                // tapped; with no URL, nothing opens.
                WebView.HitTestResult result = view.getHitTestResult();
                String url = result == null ? null : result.getExtra();

                if (!TextUtils.isEmpty(url))
                    IntentHelper.openIntentUrl(view.getContext(), url);
            } catch (Exception e) {
                CrashLogger.logErrorException("DFPAdTagCardView", "caught exception in onCreateWindow", e);
            }

            // Returning false tells the WebView no window was created, so resultMsg is not sent.
            return false;
        }
    }

    @Override
    public int clearDisposables() {
        // Layout resource inflated for this card.
        return R.layout.card_dfp_ad_tag;
    }
}

/*
 * In-app browser panel wrapping a WebView with a toolbar, an overflow popup and an error view.
 * attachActivity must run first: it configures the WebView, builds the popup and snapshots the
 * window flags that fullscreen video later changes and restores. Pages load through loadUrl, or,
 * for links the page follows, through CustomWebViewClient into loadLink and handleLink. There the
 * LinkTarget decides between loading in place, opening another web screen or handing off to an
 * outside app. The client and chrome client call back into the package-private helpers to update
 * the title, close hint, load timing and fullscreen layout.
 */
package com.jalritor.app.ui.customView.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.URLUtil;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.appcompat.widget.ListPopupWindow;

import app.databinding2.WebViewActivityBinding;
import app.feed.model.Language;
import app.feed.model.LinkTarget;
import app.prefs.AppPreferences;
import app.ui.base.BindingRelativeLayout;

import com.jalritor.app.R;
import com.jalritor.app.ui.activities.WebPresenter;
import com.jalritor.app.ui.activities.WebViewActivity;
import com.jalritor.app.ui.customView.CloseablePresenter;
import com.jalritor.app.utils.CrashLogger;
import com.jalritor.app.utils.IntentHelper;
import com.jalritor.app.utils.NetworkUtils;
import com.jalritor.app.utils.ObjectUtils;

import java.util.Arrays;

public class CustomWebView extends BindingRelativeLayout<WebViewActivityBinding, CustomWebViewPresenter> implements WebViewContract, AdapterView.OnItemClickListener {

    /**
     * Overflow menu anchored to the close icon; created in attachActivity, so it is null before
     * then.
     */
    ListPopupWindow popupMenu;
    /**
     * Kept so a back press can ask whether fullscreen video is showing.
     */
    private VideoChromeClient chromeClient;
    /**
     * Host activity used for window changes, clipboard, toasts and starting intents; null until
     * attachActivity.
     */
    private Activity activity;
    /**
     * Current link routing; setLinkHandler replaces null with DEFAULT, so loadLink always passes a
     * value.
     */
    private LinkTarget linkHandler = LinkTarget.DEFAULT;
    /**
     * Window flags and system UI bits captured before any fullscreen change, written back by
     * restoreOrientation.
     */
    private int windowFlags;
    private int systemUiVisibility;
    /**
     * Sent with page load timings by the web client.
     */
    String hashId = "";
    /**
     * Epoch millis of the last page start; 0 means no timing is pending.
     */
    long loadStartTime = 0l;

    /**
     * Fallback agent built from the system http.agent property plus a fixed suffix; any exception
     * while reading it yields null.
     */
    private static String getOldUserAgent() {
        try {
            return System.getProperty("http.agent") + ";Mobile;Android;crux(v,804)";
        } catch (Exception ignore) {
        }
        return null;
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void afterInit() {
        super.afterInit();
        setBackgroundColor(Color.WHITE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.custom_web_view;
    }

    public void attachActivity(final Activity activity) {
        this.activity = activity;
        // Settings come first, then the menu; the window snapshot is taken here, before any
        // fullscreen change can alter the flags.
        setupWebView();
        setupPopupMenu();
        saveWindowState(activity);
    }

    private void saveWindowState(Activity activity) {
        WindowManager.LayoutParams attrs = activity.getWindow().getAttributes();
        windowFlags = attrs.flags;
        systemUiVisibility = activity.getWindow().getDecorView()
                .getSystemUiVisibility();
    }

    private void setupPopupMenu() {
        popupMenu = new ListPopupWindow(getContext());
        popupMenu.setAnchorView(binding.closeIcon);
        popupMenu.setModal(true);
        // Width fixed at 220 dp, converted to pixels for this screen.
        popupMenu.setWidth(ObjectUtils.dpToPx(220.0F, getContext()));
        popupMenu.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupMenu.setDropDownGravity(Gravity.END);
        // Item taps go to onItemClick.
        popupMenu.setOnItemClickListener(this);
        WebMenuAdapter adapter = new WebMenuAdapter(this, getContext());
        popupMenu.setAdapter(adapter);
    }

    private void setupWebView() {
        configureWebSettings();

        binding.webView.setBackgroundColor(Color.WHITE);
        binding.webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        binding.webView.setLongClickable(false);
        binding.webView.setWebViewClient(new CustomWebViewClient(this));
        chromeClient = new CustomWebChromeClient(this, binding.webView, binding.loadingLayout, null, binding.webView);
        // Entering fullscreen lets the device rotate and hides the toolbar and hint container;
        // leaving restores the saved window state and shows the toolbar again.
        chromeClient.setFullscreenListener(status -> {
            if (status) {
                lockOrientation();
                hideErrorViews();
            } else {
                restoreOrientation();
                showToolbar();
            }
        });
        binding.webView.setWebChromeClient(chromeClient);
    }

    void hideErrorViews() {
        binding.toolbar.setVisibility(GONE);
        binding.container.setVisibility(GONE);
    }

    /**
     * Back-press handler that returns true when it consumed the press. Fullscreen video swallows
     * the press, then an open popup is dismissed, then web history is walked back. false lets the
     * caller close the screen.
     */
    public boolean goBackIfPossible() {
        if (chromeClient != null && chromeClient.isFullscreenShowing()) {
            return true;
        }
        if (popupMenu != null && popupMenu.isShowing()) {
            popupMenu.dismiss();
            return true;
        }
        if (canGoBack(binding.webView)) {
            binding.webView.goBack();
            return true;
        }
        return false;
    }

    public void onPause() {
        binding.webView.onPause();
    }

    public void onResume() {
        binding.webView.onResume();
    }

    boolean canGoBack(WebView webView) {
        return webView != null && webView.canGoBack();
    }

    boolean canGoForward(WebView webView) {
        return webView != null && webView.canGoForward();
    }

    /**
     * Shrinks the divider to 5% width and shows the hint container, but only when the back icon is
     * visible; resetScale undoes both.
     */
    void showCloseHint() {
        if (binding.backIcon.getVisibility() == View.VISIBLE) {
            binding.divider.setScaleX(0.05F);
            binding.container.setVisibility(VISIBLE);
        }
    }

    void resetScale() {
        binding.divider.setScaleX(1.0F);
        binding.container.setVisibility(GONE);
    }

    /**
     * Shows the overflow popup, or dismisses it if already open; does nothing before
     * attachActivity.
     */
    @Override
    public void reload() {
        if (popupMenu != null) {
            if (popupMenu.isShowing()) {
                popupMenu.dismiss();
            } else {
                popupMenu.show();
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        popupMenu.dismiss();
        // Position 1 copies the current URL and 2 opens it externally; any other position only
        // closes the menu.
        switch (position) {
            case 1:
                copyLink(binding.webView.getUrl());
                break;
            case 2:
                openExternal(binding.webView.getUrl());
                break;
        }
    }

    void loadLink(String url) {
        // Routes through the current linkHandler; the ACTIVITY and EXTERNAL cases need the
        // activity set by attachActivity.
        handleLink(activity, binding.webView, linkHandler, url);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void configureWebSettings() {
        final WebSettings settings = binding.webView.getSettings();
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);

        // Render priority is only set below API 18, and any failure is ignored.
        if (Build.VERSION.SDK_INT < 18) {
            try {
                settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
            } catch (Exception ignore) {
            }
        }

        try {
            // Needs the presenter to exist, since the agent template comes from its settings; a
            // failure keeps the WebView's default agent.
            settings.setUserAgentString(getUserAgent(viewModel.settings));
        } catch (Exception ignore) {
        }

        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        if (Build.VERSION.SDK_INT >= 21) {
            // Lets HTTPS pages load some HTTP subresources on API 21 and above.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Re-applies the multiple-window setting for whatever handler is current.
        setLinkHandler(linkHandler);
    }

    void updateTitle(String url) {
        // Empty URLs and any URL containing the fixed host string hide the title; all others show
        // the raw URL.
        if (TextUtils.isEmpty(url) || url.contains("acmenews.example")) {
            binding.titleText.setVisibility(View.GONE);
        } else {
            binding.titleText.setText(url);
            binding.titleText.setVisibility(View.VISIBLE);
        }
    }

    public void setCloseListener(CloseablePresenter.CloseListener listener) {
        viewModel.closeListener = listener;
    }

    private void copyLink(String url) {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The label is fixed; the toast confirms the copy.
        clipboard.setPrimaryClip(ClipData.newPlainText("acmenews", url));
        Toast.makeText(activity, R.string.copied, Toast.LENGTH_SHORT).show();
    }

    private void openExternal(String url) {
        try {
            activity.startActivity(IntentHelper.createViewIntent(url));
        } catch (Exception ex) {
            CrashLogger.logErrorException("CustomWebView", "exception in openLinkExternal", ex);
        }
    }

    public void setCloseIcon() {
        binding.backIcon.setImageResource(R.drawable.ic_cross);
    }

    public void setLinkHandler(LinkTarget linkHandler) {
        if (linkHandler == null) {
            linkHandler = LinkTarget.DEFAULT;
        }
        this.linkHandler = linkHandler;
        WebSettings settings = binding.webView.getSettings();
        // DEFAULT lets pages request new windows; every other target turns that off.
        switch (linkHandler) {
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

    /**
     * Fills the placeholders in the configured template, and an empty template falls back to
     * getOldUserAgent. Example: "App {release} {build}" with release 13 and build ID ABC becomes
     * "App 13 Build/ABC". An empty model or ID becomes an empty string, and {app_version} gets a
     * fixed number.
     */
    public static String getUserAgent(AppPreferences preferences) {
        String useragent = preferences.getConfigUserAgent();
        if (TextUtils.isEmpty(useragent)) return getOldUserAgent();
        String modifiedUserAgent = useragent;
        modifiedUserAgent = modifiedUserAgent.replace("{release}", Build.VERSION.RELEASE);
        modifiedUserAgent = modifiedUserAgent.replace("{model}", TextUtils.isEmpty(Build.MODEL) ? "" : Build.MODEL);
        modifiedUserAgent = modifiedUserAgent.replace("{build}", TextUtils.isEmpty(Build.ID) ? "" : ("Build/" + Build.ID));
        modifiedUserAgent = modifiedUserAgent.replace("{app_version}", String.valueOf(804));
        return modifiedUserAgent;
    }

    public void restoreOrientation() {
        // Window changes are skipped entirely on API 26.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            return;
        }
        Activity activity = this.activity;
        if (activity == null) {
            return;
        }
        // Returns to portrait and overwrites the flags with the saved snapshot, which removes the
        // fullscreen and keep-screen-on bits that lockOrientation added.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        WindowManager.LayoutParams attrs = this.activity.getWindow().getAttributes();
        attrs.flags = windowFlags;
        this.activity.getWindow().setAttributes(attrs);
        if (Build.VERSION.SDK_INT >= 14) {
            this.activity.getWindow().getDecorView()
                    .setSystemUiVisibility(systemUiVisibility);
        }
    }

    void lockOrientation() {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            return;
        }
        Activity activity = this.activity;
        if (activity == null) {
            return;
        }

        // Lets the sensor rotate freely and adds fullscreen and keep-screen-on on top of the
        // existing flags, then dims the system bars with low-profile mode.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
        WindowManager.LayoutParams attrs = this.activity.getWindow().getAttributes();
        attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        attrs.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        this.activity.getWindow().setAttributes(attrs);
        if (Build.VERSION.SDK_INT >= 14) {
            this.activity.getWindow().getDecorView()
                    .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
        }
    }

    public static void handleLink(Activity activity, WebView webView, LinkTarget linkHandler, String url) {
        // linkHandler must be non-null, since switching on null throws. DEFAULT and INTERNAL load
        // in the given WebView. ACTIVITY loads in place only inside WebViewActivity; otherwise it
        // opens a new web screen in English with the same target.
        switch (linkHandler) {
            case DEFAULT:
            case INTERNAL:
                webView.loadUrl(url);
                break;
            case ACTIVITY:
                if (activity instanceof WebViewActivity) {
                    webView.loadUrl(url);
                } else {
                    WebPresenter.open(activity, url, Language.ENGLISH, true, linkHandler);
                }
                break;
            case EXTERNAL:
                try {
                    // findResolvableIntent picks from the browser-restricted intent and the plain
                    // one; when it returns null, the plain intent is started anyway.
                    final Intent chromeIntent = IntentHelper.createViewIntent(url);
                    chromeIntent.setPackage("com.android.chrome");
                    Intent viewIntent = IntentHelper.createViewIntent(url);
                    Intent intent = IntentHelper.findResolvableIntent(activity, Arrays.asList(chromeIntent, viewIntent));
                    if (intent == null)
                        activity.startActivity(viewIntent);
                    else
                        activity.startActivity(intent);
                } catch (Exception ex) {
                    CrashLogger.logErrorException("CustomWebView", "exception in handleLink", ex);
                }
                break;
        }
    }

    public CustomWebView(Context context) {
        super(context);
    }

    public CustomWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CustomWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    void setScale(float scale) {
        binding.divider.setScaleX(scale);
    }

    void showToolbar() {
        binding.toolbar.setVisibility(VISIBLE);
    }

    @Override
    public CustomWebViewPresenter createViewModel() {
        return new CustomWebViewPresenter(this, getContext());
    }

    public void loadUrl(String url) {
        // Loads only a non-null, valid URL while the network is connected. Otherwise the WebView
        // is hidden and the error view offers a button that closes the window through the
        // presenter.
        if (url != null && URLUtil.isValidUrl(url) && NetworkUtils.isConnected(getContext())) {
            binding.errorView.setVisibility(GONE);
            binding.webView.setVisibility(VISIBLE);
            binding.webView.loadUrl(url);
        } else {
            binding.errorView.setVisibility(VISIBLE);
            binding.webView.setVisibility(GONE);
            binding.errorView.setErrorContent(R.drawable.ic_error, R.string.native_retry, R.string.native_error_message_title, R.string.native_error_message_back);
            binding.errorView.getViewModel().setCallback(() -> {
                viewModel.closeWindow();
            });
        }
    }

    public void setHashId(String hashId) {
        this.hashId = hashId;
    }
}

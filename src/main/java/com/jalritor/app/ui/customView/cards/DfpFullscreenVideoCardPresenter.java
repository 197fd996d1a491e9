/*
 * Fullscreen video ad card that puts a template ad's native video into a media container and
 * renders the ad's HTML tag and a call-to-action label in a WebView. Inflation runs setupWebView,
 * then bindContent, then release, which loads the HTML. The view model's loaded flag keeps the
 * video from being attached twice. setPlaying(true), onPause3 and the post after layout attach the
 * video. setPlaying(false), getActivity and onResume2 detach it and clear the flag so it can be
 * attached again. A link that asks for a new window is opened through an intent instead.
 */
package com.jalritor.app.ui.customView.cards;

import android.content.Context;
import android.graphics.Color;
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
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;

import com.bumptech.glide.request.target.Target;
import com.jalritor.app.R;
import com.jalritor.app.application.GlideHelper;
import com.jalritor.app.application.AppRequestOptions;
import com.jalritor.app.application.InShortsApp;
import com.jalritor.app.ui.activities.BaseVideoActivity;
import com.jalritor.app.utils.AdCardHtml;
import com.jalritor.app.utils.CrashLogger;
import com.jalritor.app.utils.IntentHelper;
import com.jalritor.app.utils.ObjectUtils;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.NativeCustomTemplateAd;

import app.feed.card.TemplateCard;
import app.databinding2.WebCardBinding;
import app.feed.model.item.AdItem;
import app.feed.model.item.FeedItem;
import app.prefs.DisplayAgent;

public class DfpFullscreenVideoCardPresenter
        extends BaseCard<WebCardBinding, CtaCardPresenter>
        implements FullscreenVideoView {

    /**
     * Set only once the CTA background colour parses. The root view is then hidden, and the
     * blurred background image loads only if the card asks for it.
     */
    boolean hasCustomBackground;

    public DfpFullscreenVideoCardPresenter(FeedItem feedItem, BaseVideoActivity main) {
        super(main);
        // The cast throws ClassCastException unless the feed item is an AdItem. Later code also
        // casts its ad to TemplateCard.
        this.viewModel.adItem = (AdItem) feedItem;
    }

    @Override
    protected CtaCardPresenter createViewModel(BaseVideoActivity main) {
        return new CtaCardPresenter(this, main);
    }

    private void showVideo() {
        // The early return stops a second call from re-adding the media view; only clearVideo
        // resets the flag.
        if (viewModel.loaded) {
            return;
        }
        TemplateCard card = (TemplateCard) viewModel.adItem.getAd();
        NativeCustomTemplateAd templateAd = card.getTemplateAd();
        VideoController videoController = templateAd.getVideoController();
        // Without video content nothing is attached, yet loaded still becomes true. Later calls
        // therefore return at once until clearVideo runs.
        if (videoController.hasVideoContent()) {
            FrameLayout videoView = templateAd.getVideoMediaView();
            if (videoView.getParent() == this) {
                return;
            }
            // A View can have only one parent, and addView throws IllegalStateException otherwise,
            // so the media view is first removed from any earlier container.
            if (videoView.getParent() != null) {
                ((ViewGroup) videoView.getParent()).removeView(videoView);
            }
            binding.mediaContainer.addView(videoView);
            // VideoEndCallback receives this card as its owner for the video's lifecycle events.
            videoController.setVideoLifecycleCallbacks(new VideoEndCallback(this));
        }
        viewModel.loaded = true;
    }

    @Override
    protected WebCardBinding inflateBinding(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        super.inflateBinding(inflater, container, attachToRoot);
        // initViews needs the binding that the parent call has just filled in.
        initViews();
        return binding;
    }

    @Override
    public int clearDisposables() {
        return R.layout.card_dfp_fullscreen_video;
    }

    private void initViews() {
        // The WebView is configured before bindContent and release load anything into it.
        setupWebView();
        bindContent();
        release();
    }

    private void setupWebView() {
        WebSettings S = binding.webView.getSettings();
        // JavaScript and DOM storage are enabled for the ad tag HTML, and cached resources are
        // used before the network.
        S.setJavaScriptEnabled(true);
        S.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        S.setDomStorageEnabled(true);

        // On API 21 and later, mixed content is allowed and third-party cookies are accepted for
        // this WebView. Older versions only turn on cookies globally.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            S.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            CookieManager.getInstance().setAcceptThirdPartyCookies(binding.webView, true);
        } else {
            CookieManager.getInstance().setAcceptCookie(true);
        }
        binding.webView.setWebViewClient(new PageWebViewClient());
        binding.webView.setWebChromeClient(new ExternalLinkChromeClient());
        release();

        // start playback once laid out if this card is already the activity's current card
        binding.getRoot().post(() -> {
            // Both checks are needed, because a resumed activity alone would also start a card
            // that is not the current one.
            if (viewModel.activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED) && viewModel.activity.getCurrentCard() == this) {
                setPlaying(true);
            }
        });
    }

    private void loadHtml() {
        TemplateCard card = (TemplateCard) viewModel.adItem.getAd();
        // A null ad tag becomes an empty string, and the method then returns with only the
        // transparent background applied.
        String html = ObjectUtils.orDefault(card.getAdTag(), "");
        binding.webView.setBackgroundColor(Color.TRANSPARENT);
        if (TextUtils.isEmpty(html)) {
            return;
        }

        // The campaign value is passed to the builder as the title; a null campaign becomes an
        // empty string.
        String overrideUrl = ObjectUtils.orDefault(card.getCampaign(), "");
        AdCardHtml.AdCardBuilder builder = new AdCardHtml.AdCardBuilder();
        builder.setExtraHtml(html);
        builder.setTitle(overrideUrl);
        String htmlData = builder.build();

        // A null base URL makes the WebView use about:blank as the page's base.
        binding.webView.loadDataWithBaseURL(null, htmlData, "text/html", "utf-8", null);
    }

    private void bindContent() {
        TemplateCard card = (TemplateCard) viewModel.adItem.getAd();
        NativeCustomTemplateAd tplAd = card.getTemplateAd();

        // Font size and card height come from dimension resources, read through the DisplayAgent
        // returned by the app's image loader getter.
        DisplayAgent di = InShortsApp.getInstance().getImageLoader();

        float fontSize = di.getBucketFloat(viewModel.activity, R.dimen.ad_dfp_video_cta_font_size);
        int height = di.getBucketPixelSize(viewModel.activity, R.dimen.stack_height);

        ObjectUtils.setHeight(binding.root, height);
        ObjectUtils.setTextSize(binding.ctaText, fontSize);

        String ctaText = card.getCta();
        // An empty CTA keeps the text the layout already has.
        if (!TextUtils.isEmpty(ctaText)) {
            binding.ctaText.setText(ctaText);
        }

        if (!TextUtils.isEmpty(card.getCtaBackgroundColor())) {
            // Color.parseColor throws IllegalArgumentException for an unknown format. Because the
            // flag is set after parsing, a bad value leaves hasCustomBackground false and the root
            // view visible.
            try {
                int bgColor = Color.parseColor(card.getCtaBackgroundColor());
                hasCustomBackground = true;
                binding.ctaText.setBackgroundColor(bgColor);
                binding.rootView.setVisibility(View.GONE);
            } catch (Exception ignored) {
            }
        }

        boolean bgVisible = card.isShowVideoBackgroundImage();
        String bgImageUrl = card.getVideoBackgroundImage();
        // The image loads when a URL exists and either the card asks for it or no custom colour
        // was applied. Example: colour set and flag false means the image is skipped. No colour
        // and flag false means it loads, and BackgroundImageTarget receives false.
        if (!TextUtils.isEmpty(bgImageUrl) && (bgVisible || !hasCustomBackground)) {
            // The image is kept at its original size and blurred with BlurTransformation, which
            // takes a radius and a sampling factor, here 16 and 8.
            GlideHelper.with(binding.getRoot().getContext())
                    .load(bgImageUrl)
                    .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .apply(AppRequestOptions.fromTransformation(new jp.wasabeef.glide.transformations.BlurTransformation(16, 8)))
                    .into(new BackgroundImageTarget(this, bgVisible));
        }
    }

    private void clearVideo() {
        // Emptying the container and clearing loaded lets the next showVideo attach the media view
        // again.
        binding.mediaContainer.removeAllViews();
        viewModel.loaded = false;
    }

    @Override
    public void setPlaying(boolean playing) {
        // true attaches the ad video through showVideo; false detaches it through clearVideo.
        if (playing) {
            showVideo();
        } else {
            clearVideo();
        }
    }

    @Override
    public void getActivity() {
        // Detaches the video the same way setPlaying(false) does.
        clearVideo();
    }

    @Override
    public void onResume2() {
        clearVideo();
    }

    @Override
    public void onPause3() {
        // Attaches the video, and does nothing while loaded is already true.
        showVideo();
    }

    @Override
    public void release() {
        // Reloads the ad HTML into the WebView. Both setupWebView and initViews reach this method.
        loadHtml();
    }

    class ExternalLinkChromeClient extends WebChromeClient {

        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
            // Any exception from the hit test or from opening the URL is logged under ADS_DEBUG
            // instead of being thrown.
            try {
                WebView.HitTestResult result = view.getHitTestResult();
                String data = result == null ? null : result.getExtra();
                // The hit-test extra holds the URL of the touched link; when it is empty, nothing
                // is opened.
                if (!TextUtils.isEmpty(data)) {
                    Context context = view.getContext();
                    IntentHelper.openIntentUrl(context, data);
                }
            } catch (Exception e) {
                CrashLogger.logErrorException("ADS_DEBUG", "caught exception in onCreateWindow", e);
            }
            // Returning false tells the WebView that no new window was created, so the current
            // page stays and the link opens only through the intent.
            return false;
        }
    }

    class PageWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            // Both overrides only call through to the default WebViewClient behaviour.
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }
    }
}

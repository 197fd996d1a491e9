package com.jalritor.app.ui.customView.cards;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.lifecycle.Lifecycle;

import com.bumptech.glide.request.target.Target;
import com.jalritor.app.R;
import com.jalritor.app.application.AppRequestOptions;
import com.jalritor.app.application.GlideHelper;
import com.jalritor.app.application.InShortsApp;
import com.jalritor.app.ui.activities.BaseVideoActivity;
import com.jalritor.app.utils.AdCardHtml;
import com.jalritor.app.utils.CrashLogger;
import com.jalritor.app.utils.IntentHelper;
import com.jalritor.app.utils.ObjectUtils;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeCustomTemplateAd;

import app.feed.card.TemplateCard;
import app.databinding2.CardWebViewBinding;
import app.prefs.DisplayAgent;
import app.feed.model.item.AdItem;
import app.feed.model.item.FeedItem;
import app.feed.core.util.view.LayoutWatcher;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * Card showing a DFP custom template video ad
 */
public class DfpVideoCardView extends BaseCard<CardWebViewBinding, AdCardPresenter>
    implements DistrictSelectView {

  // observe dfp video layout size change
  private LayoutWatcher sizeWatcher;

  // control display order of bg
  boolean hasBackgroundColor; // bg color set

  /**
   * Constructor
   */
  DfpVideoCardView(FeedItem feedItem, BaseVideoActivity activity) {
    // The feed item must be an AdItem, or the cast throws ClassCastException.
    super(activity);

    // set the dfp ad
    viewModel.adHolder = (AdItem) feedItem;
  }

  /**
   * Completely hide videos
   */
  private void hideVideo() {

    // Clearing the flag lets the next attachVideo add the media view again.
    viewModel.videoReady = false;
    releaseSizeWatcher();

    // remove child views
    binding.mediaFrame.removeAllViews();
  }

  /**
   * Show videos
   */
  private void attachVideo() {

    // Prevents a second attach while the video is already in the container.
    if (viewModel.videoReady) {
      return;
    }

    // get ad object
    TemplateCard templateCard = (TemplateCard) viewModel.adHolder.getAd();
    NativeCustomTemplateAd templateAd = templateCard.getTemplateAd();
    VideoController controller = templateAd.getVideoController();
    // Without video content the container stays empty and videoReady stays false.
    if (!controller.hasVideoContent()) {

      // no video! return
      return;
    }

    // get media player and attach
    MediaView mediaView = templateAd.getVideoMediaView();
    ViewParent parent = mediaView.getParent();
    if (parent == this) {

      // already attached
      return;
    }
    // A view can have only one parent, so the MediaView is removed from any earlier container
    // before addView.
    if (parent != null) { // mediaview already attached

      // detach first
      ((ViewGroup) parent).removeView(mediaView);
    }

    // attach as child
    binding.mediaFrame.addView(mediaView);
    // Set only after a successful add, so every early return above leaves it false.
    viewModel.videoReady = true;

    // force layout
    attachVideoView(mediaView, controller.getAspectRatio());

    // listen video lifecycle events
    controller.setVideoLifecycleCallbacks(new VideoEndCallback2(this));
  }

  /**
   * Decide desired video height
   */
  private int computeVideoHeight() {

    DisplayAgent styler = InShortsApp.getInstance().getImageLoader();

    // base height should be same as news card
    int base = styler.getBucketPixelSize(viewModel.activity, R.dimen.news_image_height);

    // add images add height to it
    base += styler.getBucketDimen(viewModel.activity, R.dimen.news_image_add_hi);

    // 5:4 of the screen width minus 2px
    int byAspectRatio = (int) (0.5f + (InShortsApp.getScreenWidthPx() - 2) / 1.25f);

    // final height from both computations
    return Math.max(base, byAspectRatio);
  }

  /**
   * Setup web view and ad content
   */
  private void setupViews() {

    // setup webview
    setupWebView();

    // media view dimensions
    bindAdContent();

    // update
    release();
  }

  /**
   * Setup web view
   */
  private void setupWebView() {

    WebSettings settings = binding.webView.getSettings();
    settings.setJavaScriptEnabled(true);
    settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
    settings.setDomStorageEnabled(true);

    // for cross origin frame
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      // Allows HTTP subresources inside the ad page and third-party cookies for its frames. These
      // settings exist only from Lollipop.
      settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
      CookieManager.getInstance().setAcceptThirdPartyCookies(binding.webView, true);
    } else {
      // Before Lollipop, third-party cookies follow the global cookie setting.
      CookieManager.getInstance().setAcceptCookie(true);
    }

    // allow popups!
    binding.webView.setWebViewClient(new DfpWebViewClient());
    binding.webView.setWebChromeClient(new PopupWebChromeClient());

    // show content!
    release();

    // update playing if found at layout
    binding.getRoot().post(() -> {

      // yes it must be lead card here
      if (viewModel.activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)
          && viewModel.activity.getCurrentCard() == this) {

        // activity is currently in resumed state, update the view state
        setPlaying(true);
      }
    });
  }

  /**
   * Load the ad's html into the web view
   */
  private void loadHtmlContent() {

    // get the template card
    AdItem adItem = viewModel.adHolder;
    TemplateCard templateCard = (TemplateCard) adItem.getAd();

    // content of web view
    String extraHtml = ObjectUtils.orDefault(templateCard.getAdTag(), "");
    binding.webView.setBackgroundColor(Color.TRANSPARENT);

    // A null ad tag becomes empty through orDefault, and an empty tag leaves the transparent web
    // view blank.
    if (TextUtils.isEmpty(extraHtml)) {
      // do not render anything
      return;
    }

    String campaign = ObjectUtils.orDefault(templateCard.getCampaign(), "");

    AdCardHtml.AdCardBuilder builder = new AdCardHtml.AdCardBuilder();
    builder.setExtraHtml(extraHtml);
    builder.setTitle(campaign);
    String html = builder.build();

    // desired content type
    binding.webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
  }

  /**
   * Show fields at ui
   */
  private void bindAdContent() {

    // get templatecard
    TemplateCard templateCard = (TemplateCard) viewModel.adHolder.getAd();
    NativeCustomTemplateAd templateAd = templateCard.getTemplateAd();

    DisplayAgent styler = InShortsApp.getInstance().getImageLoader();

    // size of video container
    int vHeight = computeVideoHeight();
    float valueSize = styler.getBucketFloat(viewModel.activity,
        R.dimen.ad_dfp_video_cta_font_size);

    // container size
    ObjectUtils.setHeight(binding.mediaFrame, vHeight);

    // fix content
    int stackSize = styler.getBucketPixelSize(viewModel.activity,
        R.dimen.stack_height);
    ObjectUtils.setHeight(binding.stack, stackSize);
    ObjectUtils.setTextSize(binding.title, valueSize);

    // set texts
    if (!TextUtils.isEmpty(templateCard.getCta())) {
      binding.title.setText(templateCard.getCta());
    }

    // background color
    if (!TextUtils.isEmpty(templateCard.getCtaBackgroundColor())) {

      // set as bg color, alas handle exception
      try {

        // parse
        String ctaBackgroundColor = templateCard.getCtaBackgroundColor();
        // parseColor throws on unknown strings. The flag is set only after a successful parse, so
        // a bad color keeps the overlay and the blurred background.
        int color = Color.parseColor(ctaBackgroundColor);
        hasBackgroundColor = true;

        // set as bg
        binding.title.setBackgroundColor(color);

        // gradient overlay not needed
        binding.blackLayer.setVisibility(View.GONE);
      } catch (Exception ignored) {
      }
    }

    // bottom image
    if (!TextUtils.isEmpty(templateCard.getBottomImage())) {

      binding.image.setVisibility(View.VISIBLE);

      GlideHelper.with(binding.getRoot().getContext())
          .load(templateCard.getBottomImage())
          .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
          .listener(new DrawableLoadListener(this))
          .into(binding.image);
    }

    // bg image
    boolean videoAd = templateCard.isShowVideoBackgroundImage();
    String bgImage = templateCard.getVideoBackgroundImage();
    if (!TextUtils.isEmpty(bgImage)) {

      // The blurred image is needed behind a video ad, or as card background when no CTA color was
      // set. DfpPosterTarget repeats this check.
      if (videoAd || (!hasBackgroundColor)) {

        GlideHelper.with(binding.getRoot().getContext())
            .load(bgImage)
            .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
            .apply(AppRequestOptions.bitmapTransform(new BlurTransformation(16, 8)))
            .into(new DfpPosterTarget(this, videoAd));
      }
    }
  }

  /**
   * Release video video view size watcher
   */
  private void releaseSizeWatcher() {

    if (sizeWatcher != null) {

      // stop watching
      try {
        // Release errors are ignored. The field is cleared either way, so a watcher is never
        // released twice.
        sizeWatcher.release();
      } catch (Exception ignored) {
      }
      sizeWatcher = null;
    }
  }

  @Override
  public void setPlaying(boolean playing) {

    // attach whatever needed
    if (playing) {
      attachVideo();
    } else {
      hideVideo();
    }
  }

  @Override
  public void getActivity() {

    // hide video
    hideVideo();
  }

  @Override
  public void onResume2() {

    // hide video
    hideVideo();
  }

  @Override
  public void onPause3() {

    // show video
    attachVideo();
  }

  /**
   * Update content
   */
  @Override
  public void release() {

    // bind content
    loadHtmlContent();
  }

  /**
   * Fix image view to poster image to video containers
   */
  void fitPosterToImage() {

    if (binding.image.getVisibility() != View.VISIBLE) {

      // not shown
      return;
    }

    // update image drawable
    Drawable image = binding.image.getDrawable();
    if (image == null) {

      // still not loaded
      return;
    }

    // image ratio [indep of width]
    int height = image.getIntrinsicHeight();
    int width = image.getIntrinsicWidth();
    float ratio = (width * 1.0f) / height;

    // parent view width
    int w = binding.card.getWidth();
    int h = binding.image.getHeight();
    int H = binding.mediaFrame.getHeight();

    // what about video
    TemplateCard card = (TemplateCard) viewModel.adHolder.getAd();
    VideoController controller = card.getTemplateAd().getVideoController();
    if (!controller.hasVideoContent()) {
      // single image!
      return;
    }

    // get corresponding height
    int vH = computeAspectWidth(controller.getAspectRatio());
    // Example: poster container 1080 wide and image 1080x540 give a ratio of 2 and an actual
    // height of 540. If posterView is 400 tall, by is 140 and the video container becomes max(vH,
    // H - 140).
    int actual = (int) (w / ratio);
    int by = actual - h;
    // The video container never drops below the clamped aspect-ratio height of the video.
    int adjust = Math.max(vH, H - by);

    // resize container to avoid 'black' ness
    ObjectUtils.setHeight(binding.mediaFrame, adjust);
  }

  /**
   * Create viewmodel
   */
  @Override
  protected AdCardPresenter createViewModel(BaseVideoActivity activity) {
    return new AdCardPresenter(this, activity);
  }

  /**
   * Configure views
   */
  @Override
  protected CardWebViewBinding inflateBinding(LayoutInflater inflater,
      ViewGroup container,
      boolean autoBind) {

    // The super call fills binding first, because setupViews reads its views.
    super.inflateBinding(inflater, container, autoBind);

    // webview etc
    setupViews();

    return binding;
  }

  /**
   * Compute video height for the given aspect ratio
   */
  int computeAspectWidth(float aspectRatio) {

    int width = binding.card.getWidth();
    aspectRatio = Math
        .min(Math.max(1.25f, aspectRatio), 3f); // aspect ratio between 1.25 and 3.0
    int h = (int) (width / aspectRatio);

    return h;
  }

  // fit by aspect ratio (be careful with scale type)
  void attachVideoView(MediaView mediaView, float aspectRatio) {

    // remove old watcher
    releaseSizeWatcher();

    // watch
    sizeWatcher = LayoutWatcher.watch(mediaView, 50, () -> {
      // Recomputed on each callback because the poster container width can change after layout.
      int h = computeAspectWidth(aspectRatio);

      // Depth 3 resizes descendants down to four levels below the media view.
      resizeChildren(mediaView, h, binding.card.getWidth(),
          3);
    });
  }

  /**
   * Recursively update size of children
   */
  static void resizeChildren(ViewGroup group, int h, int w, int depth) {

    for (int i = 0; i < group.getChildCount(); i++) {
      // A failing child is skipped so the rest still get resized.
      try {

        // resize
        View child = group.getChildAt(i);
        // Only views whose size differs are touched.
        if (child.getHeight() != h || child.getWidth() != w) {
          ObjectUtils.setSize(child, w, h);
        }

        // walk down
        if (child instanceof ViewGroup) {
          if (depth > 0) {
            resizeChildren((ViewGroup) child, h, w, depth - 1);
          }
        }
      } catch (Exception ignored) {
      }
    }
  }

  /**
   * Webview client for ad purposes
   */
  class DfpWebViewClient extends WebViewClient {

    @Override
    public void onPageFinished(WebView view, String url) {
      super.onPageFinished(view, url);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request,
        WebResourceError error) {
      super.onReceivedError(view, request, error);
    }
  }

  // client to allow popups
  class PopupWebChromeClient extends WebChromeClient {

    /**
     * Opens the link under the touch through IntentHelper instead of creating a WebView window.
     * Returning false tells WebView that no window was made.
     */
    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog,
        boolean isUserGesture,
        Message resultMsg) {

      try {

        // check if extra is there
        WebView.HitTestResult result = view.getHitTestResult();
        String url = (result == null) ? null : result.getExtra();
        if (!TextUtils.isEmpty(url)) {

          // open it
          IntentHelper.openIntentUrl(view.getContext(), url);
        }
      } catch (Exception e) {

        // log
        CrashLogger.logErrorException("DFPVideoCardView", "caught exception in onCreateWindow", e);
      }

      // dont need the additional window
      return false;
    }
  }

  @Override
  public int clearDisposables() {
    return R.layout.card_dfp_video;
  }
}

/*
 * Binds one news item to the main card layout and drives its text styling, image sizing, bookmark
 * toggling and video and gallery state. inflateBinding inflates the layout only on its first call
 * and runs populateCard every time. populateCard wires the view helpers once, then restyles the
 * text, resets theme colors through release, binds the bottom bar, images, video and opinions, and
 * installs the delayed bookmark and dismiss actions. Image height is computed in a posted callback
 * after the headline has laid out, because it depends on line counts. Shown, hidden, playing and
 * visibility callbacks route through setBottomState to the opinions view and the video helper.
 */
package com.jalritor.app.ui.customView.cards;

import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.jalritor.app.R;
import com.jalritor.app.application.InShortsApp;
import com.jalritor.app.database.dao.Feed;
import com.jalritor.app.ui.activities.BaseVideoActivity;
import com.jalritor.app.ui.activities.NativeImageSliderActivity;
import com.jalritor.app.ui.activities.NativeImageSliderPresenter.SlideIndexHolder;
import com.jalritor.app.ui.customView.CardViewModel;
import com.jalritor.app.ui.customView.viewhelpers.BylineViewHelper;
import com.jalritor.app.ui.customView.viewhelpers.DescriptionViewHelper;
import com.jalritor.app.ui.customView.viewhelpers.ImageGalleryViewHelper;
import com.jalritor.app.ui.customView.viewhelpers.ImageViewHelper;
import com.jalritor.app.ui.customView.viewhelpers.InfoIconViewHelper;
import com.jalritor.app.ui.customView.viewhelpers.QuickArticleViewHelper;
import com.jalritor.app.ui.customView.viewhelpers.YoutubeViewHelper;
import com.jalritor.app.ui.customView.videoOpinion.NewsVideoOpinionsPresenter;
import com.jalritor.app.ui.customView.webview.CustomWebView;
import com.jalritor.app.utils.ColorUtils;
import com.jalritor.app.utils.ObjectUtils;
import com.jalritor.app.utils.TextLayoutUtils;

import app.analytics.AnalyticsManager;
import app.data.CardRepository;
import app.databinding2.NewsPageBinding;
import app.prefs.DisplayAgent;
import app.model.LabelHolder;
import app.model.TagHolder;
import app.feed.model.ArticleInfo;
import app.feed.model.Language;
import app.feed.model.PugmarkType;
import app.feed.model.item.FeedItem;
import app.feed.model.item.NewsItem;
import app.ui.action.DelayedAction;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * Card showing a single news item, inflated from the main card layout.
 */
public class MainCardPresenter extends BaseCard<NewsPageBinding, ImageCardPresenter> implements ImageCardView {

  /**
   * Set true after the first inflateBinding, so later calls skip both the inflation and the
   * one-time helper wiring in populateCard.
   */
  private boolean initialized = false;
  /**
   * Assigned by applyTextStyle; populateCard and adjustImageHeight work from their own local
   * language value instead.
   */
  private Language newsLanguage;
  DescriptionViewHelper bottomBarHelper = new DescriptionViewHelper();
  /**
   * Field initializers run after the BaseCard constructor returns, so viewModel must already be
   * set by then; each helper gets its owner later, in populateCard.
   */
  ImageViewHelper titleHelper = new ImageViewHelper(viewModel.logger);
  BylineViewHelper actionHelper = new BylineViewHelper(viewModel.appSettings.getConfigUseNewTimeStrings());
  YoutubeViewHelper playbackHelper = new YoutubeViewHelper(viewModel.logger);
  InfoIconViewHelper summaryHelper = new InfoIconViewHelper();
  ImageGalleryViewHelper imageHelper = new ImageGalleryViewHelper(viewModel.logger);
  private final Handler handler = new Handler();
  QuickArticleViewHelper gestureHelper = new QuickArticleViewHelper();

  /**
   * The feed item must be a NewsItem, since setNewsItem casts it.
   */
  public MainCardPresenter(FeedItem feedItem, BaseVideoActivity activity) {
    super(activity);
    setNewsItem(feedItem);
  }

  /**
   * Width available to the summary text, used by setTitleText for wrapping. Takes the larger of
   * the screen width and the banner's current width, then removes both side margins plus the card
   * margin on each side. For example, a 1080 px screen with 40 px side margins and a 16 px card
   * margin gives 1080 - (40 + 40 + 32) = 968 px.
   */
  private int getContentWidth() {
    DisplayAgent agent = InShortsApp.getInstance().getImageLoader();
    Resources resources = viewModel.activity.getResources();
    int leftMargin = agent.getBucketPixelSize(viewModel.activity, R.dimen.news_margin_left);
    int rightMargin = agent.getBucketPixelSize(viewModel.activity, R.dimen.news_margin_right);
    int margins = leftMargin + rightMargin + 2 * resources.getDimensionPixelSize(R.dimen.margin_news_card_actual);
    return Math.max(InShortsApp.getScreenWidthPx(), binding.bannerLayout.getWidth()) - margins;
  }

  /**
   * Fills every view from viewModel.feedItem and runs on each inflateBinding. Auto-fit and max
   * lines are reset first because a bookmarked item switches auto-fit on, and a reused card must
   * not carry that over from its previous item.
   */
  private void populateCard() {
    Language newsLanguage = Language.fromCode(viewModel.feedItem.getFeed().entity.getTenant());
    // Owners and the bottom bar binding are attached once per card; later binds only refresh
    // content.
    if (!initialized) {
      binding.bottomBar.bind(this);
      bottomBarHelper.setOwner(this);
      titleHelper.setOwner(this);
      playbackHelper.setOwner(this);
      actionHelper.setOwner(this);
      gestureHelper.setOwner(this);
      summaryHelper.setOwner(this);
      binding.opinionsView.attachActivity(this);
      imageHelper.setOwner(this);
      binding.summaryText.setCanScrollDisabled(true);
      binding.headlineText.setCanScrollDisabled(true);
    }

    binding.summaryText.setAutoFit(false);
    binding.summaryText.setMaxLines(3);
    binding.headlineText.setAutoFit(false);
    // The headline is capped at 8 lines for Hindi and 10 otherwise; the line thresholds in
    // adjustImageHeight are set against these caps.
    binding.headlineText.setMaxLines(newsLanguage == Language.HINDI ? 8 : 10);
    applyTextStyle(newsLanguage);
    // Reapplies the background, title color, headline color and byline for the current item and
    // theme.
    release();

    binding.bottomBar.setupNews(viewModel.feedItem);
    imageHelper.bindImages();
    String sectionName = viewModel.feedItem.getFeed().entity.getTitle();
    setTitleText(binding.summaryText, sectionName);
    final String headline = ObjectUtils.defaultIfNull(viewModel.feedItem.getFeed().entity.getContent(), "");
    binding.headlineText.setText(Html.fromHtml(headline));
    // Posted so the headline has been laid out and getLineCount reflects the new text before the
    // image height is computed.
    binding.headlineText.post(() -> adjustImageHeight(newsLanguage));
    // A null bookmark flag counts as not bookmarked.
    Boolean isBookmarked = ObjectUtils.defaultIfNull(viewModel.feedItem.getFeed().isBookmarked(), false);

    if (isBookmarked) {
      if (!binding.summaryText.isAutoFit()) {
        binding.summaryText.setAutoFit(true);
      }
      if (!binding.headlineText.isAutoFit()) {
        binding.headlineText.setAutoFit(true);
      }
    }

    playbackHelper.bindVideo();
    titleHelper.bindImage();
    bottomBarHelper.bindDescription();
    gestureHelper.updateVisibility();
    summaryHelper.show();
    // The opinions view is visible only for featured items when the setting is enabled for this
    // language; setup runs either way.
    if (viewModel.appSettings.isVideoOpinionEnabled(newsLanguage) && viewModel.feedItem.getFeed().isFeatured()) {
      binding.opinionsView.setVisibility(View.VISIBLE);
    } else {
      binding.opinionsView.setVisibility(View.GONE);
    }
    binding.opinionsView.setup(viewModel.feedItem.getFeed());
    // titleState mirrors the bookmark flag, with null read as false.
    viewModel.titleState.set(ObjectUtils.defaultIfNull(viewModel.feedItem.getFeed().isBookmarked(), false));

    // Replaces any actions left from a previous bind.
    bindActions();
  }

  private void bindActions() {

    // Both actions fire after a 200 ms delay. The load action reads the bookmark state from the
    // entity after the save call is issued, and the toast, title color and summary fetch all
    // follow that state.
    viewModel.loadAction = new DelayedAction(200L, () -> {
      final Language spacing = viewModel.appSettings.getDefaultLanguage();
      if (!viewModel.appSettings.hasLearnedAboutBookmarks()) {
        // A failure while setting the pugmark is swallowed, so the bookmark toggle still runs.
        try {
          viewModel.activity.setPugmarkType(PugmarkType.BOOKMARK_PUGMARK);
        } catch (Exception ignored) {
        }
      }
      Feed bookmarkState = viewModel.feedItem.getFeed().entity;
      // Runs on the io scheduler with errors dropped, so a failed save produces no feedback here.
      viewModel.cardRepository.toggleBookmark(bookmarkState)
              .subscribeOn(Schedulers.io())
              .onErrorComplete()
              .subscribe();
      Boolean isBookmarked = ObjectUtils.defaultIfNull(bookmarkState.getBookmarked(), false);
      final String bookmarkMessage = getBookmarkMessage(isBookmarked, spacing);
      viewModel.activity.showToast(bookmarkMessage, viewModel.appSettings.getConfigBookmarkToastDuration());
      updateTitleColor();
      binding.bottomBar.scheduleSlideOut();
      loadSummary(isBookmarked, spacing);
    });

    viewModel.dismissAction = new DelayedAction(200L, () -> {
      binding.bottomBar.toggleBottomBar();
    });
  }

  /**
   * Called only for poll bottom bars, after the gallery has laid out. Shrinks the gallery so that
   * the gap between the lower of the byline container and the headline and the top of the bottom
   * bar reaches the minimum. With a 24 px minimum, a bottom bar top of 500 and a content bottom of
   * 490, the gap is 10 and the gallery loses 14 px. A gap already at or above the minimum leaves
   * the gallery unchanged.
   */
  private void adjustBottomBarGap() {
    int minGap = InShortsApp.getInstance().getImageLoader().getBucketDimen(viewModel.activity, R.dimen.bottom_bar_min_gap);
    int galleryHeight = binding.galleryContainer.getHeight();
    int optionsBottom = binding.infoContainer.getBottom();
    int textBottom = binding.headlineText.getBottom();
    int contentBottom = Math.max(optionsBottom, textBottom);
    int actualGap = binding.bottomBar.getTop() - contentBottom;
    if (actualGap < minGap) {
      ObjectUtils.setHeight(binding.galleryContainer, galleryHeight - (minGap - actualGap));
    }
  }

  /**
   * Shared by applyTextStyle and setTitleText, so the summary is wrapped at the same size it is
   * drawn with.
   */
  private float getTitleFontSize(Language newsLanguage) {
    DisplayAgent agent = InShortsApp.getInstance().getImageLoader();
    // text size adjust
    float titleSize;
    if (newsLanguage == Language.HINDI) {
      titleSize = agent.getBucketFloat(viewModel.activity, R.dimen.news_title_font_size_hi);
    } else {
      titleSize = agent.getBucketFloat(viewModel.activity, R.dimen.news_title_font_size);
    }
    return titleSize;
  }

  /**
   * Every size, spacing and margin comes from per-screen-bucket dimensions, most with a Hindi
   * variant. summaryText takes the title dimensions and headlineText takes the text dimensions.
   */
  private void applyTextStyle(Language newsLanguage) {
    DisplayAgent agent = InShortsApp.getInstance().getImageLoader();
    if (this.newsLanguage == null || this.newsLanguage != newsLanguage) {
      this.newsLanguage = newsLanguage;
    }
    int headlineFontId;
    // Hindi always uses the regular face; other languages use medium on the xxs bucket and light
    // on every other bucket.
    if (Language.HINDI == newsLanguage) {
      headlineFontId = R.font.roboto_regular;
    } else {
      if (agent.getBucket() == DisplayAgent.ScreenBucket.xxs) {
        headlineFontId = R.font.roboto_medium;
      } else {
        headlineFontId = R.font.roboto_light;
      }
    }

    // typeface adjust
    binding.headlineText.setTypeface(ResourcesCompat.getFont(viewModel.activity, headlineFontId));
    binding.summaryText.setTypeface(ResourcesCompat.getFont(viewModel.activity, R.font.roboto_regular));

    // text size adjust
    float titleSize = getTitleFontSize(newsLanguage);
    ObjectUtils.setTextSize(binding.summaryText, titleSize);

    // line spacing adjust
    float titleSpacing;
    if (newsLanguage == Language.HINDI) {
      titleSpacing = agent.getBucketFloat(viewModel.activity, R.dimen.news_title_line_spacing_hi);
    } else {
      titleSpacing = agent.getBucketFloat(viewModel.activity, R.dimen.news_title_line_spacing);
    }
    binding.summaryText.setLineSpacing(titleSpacing, 0);

    // text size adjust
    float textSize;
    if (newsLanguage == Language.HINDI) {
      textSize = agent.getBucketFloat(viewModel.activity, R.dimen.news_text_font_size_hi);
    } else {
      textSize = agent.getBucketFloat(viewModel.activity, R.dimen.news_text_font_size);
    }
    ObjectUtils.setTextSize(binding.headlineText, textSize);

    // line spacing adjust
    float textSpacing;
    if (newsLanguage == Language.HINDI) {
      textSpacing = agent.getBucketFloat(viewModel.activity, R.dimen.news_text_line_spacing_hi);
    } else {
      textSpacing = agent.getBucketFloat(viewModel.activity, R.dimen.news_text_line_spacing);
    }
    binding.headlineText.setLineSpacing(textSpacing, 0);

    // padding adjust
    int leftMargin = agent.getBucketPixelSize(viewModel.activity, R.dimen.news_margin_left);
    int rightMargin = agent.getBucketPixelSize(viewModel.activity, R.dimen.news_margin_right);
    ObjectUtils.setPadding(binding.summaryText, leftMargin, rightMargin);
    ObjectUtils.setPadding(binding.headlineText, leftMargin, rightMargin);
    ObjectUtils.setMarginStart(binding.infoContainer, leftMargin);

    int titleTopDimenId = 0;
    if (newsLanguage == Language.HINDI) {
      titleTopDimenId = R.dimen.news_title_margin_top_hi;
    } else {
      titleTopDimenId = R.dimen.news_title_margin_top;
    }
    int titleTopMargin = agent.getBucketPixelSize(viewModel.activity, titleTopDimenId);
    ObjectUtils.setMarginTop(binding.summaryText, titleTopMargin);

    int textTopDimenId = 0;
    if (newsLanguage == Language.HINDI) {
      textTopDimenId = R.dimen.news_text_margin_top_hi;
    } else {
      textTopDimenId = R.dimen.news_text_margin_top;
    }
    int textTopMargin = agent.getBucketPixelSize(viewModel.activity, textTopDimenId);
    ObjectUtils.setMarginTop(binding.headlineText, textTopMargin);

    int bylineTopDimenId = R.dimen.news_byline_margin_top;
    int bylineTopMargin = agent.getBucketPixelSize(viewModel.activity, bylineTopDimenId);
    ObjectUtils.setMarginTop(binding.infoContainer, bylineTopMargin);
  }

  /**
   * Sets the gallery height from the base image height. It is reduced when the headline runs long
   * and, under a condition, when the summary runs to three lines. For a non-Hindi item, 9 headline
   * lines apply the first subtraction and 10 apply the second. Hindi adds extra base height and
   * uses limits of 6 and 7.
   */
  private void adjustImageHeight(Language newsLanguage) {
    DisplayAgent agent = InShortsApp.getInstance().getImageLoader();

    // image height adjust
    int imageHeight = agent.getBucketPixelSize(viewModel.activity, R.dimen.news_image_height);
    final int titleLongLineLimit;
    final int textLongLineLimit;

    if (newsLanguage == Language.HINDI) {
      imageHeight += agent.getBucketDimen(viewModel.activity, R.dimen.news_image_add_hi);
      titleLongLineLimit = 6;
      textLongLineLimit = 7;
    } else {
      titleLongLineLimit = 8;
      textLongLineLimit = 9;
    }
    // Only valid after layout, which is why populateCard posts this call.
    int titleLineCount = binding.headlineText.getLineCount();
    int subtractValue = 0;
    if (titleLineCount <= titleLongLineLimit) {
      subtractValue = 0;
    } else if (titleLineCount <= textLongLineLimit) {
      subtractValue = agent.getBucketDimen(viewModel.activity, R.dimen.news_image_subtract_1);
    } else {
      subtractValue = agent.getBucketDimen(viewModel.activity, R.dimen.news_image_subtract_2);
    }
    int excessiveLine = 0;
    int height = imageHeight - subtractValue;
    int textLineCount = binding.summaryText.getLineCount();
    // The summary is capped at 3 lines, so this fires only at exactly 3.
    if (textLineCount > 2) {
      excessiveLine = agent.getBucketDimen(viewModel.activity, R.dimen.news_image_subtract_three_line_title);
    }
    float ratio = ColorUtils.measureRatio(binding.dateText, binding.bottomBar);
    // The three-line reduction is applied only when the measured ratio is at most 30.
    if (ratio <= 30) {
      height -= excessiveLine;
    }
    ObjectUtils.setHeight(binding.galleryContainer, height);
    // The gap check runs after the new height has laid out.
    if (binding.bottomBar.getBottomViewType() == CardViewModel.CardType.POLL) {
      binding.galleryContainer.post(() -> {
        adjustBottomBarGap();
      });
    }
  }

  /**
   * Only a visible opinions view is rebound to the feed.
   */
  public void refreshBookmark() {
    if (binding.opinionsView.getVisibility() == View.VISIBLE) {
      binding.opinionsView.setup(viewModel.feedItem.getFeed());
    }
  }


  public void onCardResume() {
    binding.bottomBar.refreshSocialAction();
  }

  /**
   * A bookmarked item's summary turns dark blue; otherwise it takes the day or night title color.
   */
  public void updateTitleColor() {
    Boolean isBookmarked = ObjectUtils.defaultIfNull(viewModel.feedItem.getFeed().entity.getBookmarked(), false);
    if (isBookmarked) {
      binding.summaryText.setTextColor(ColorUtils.getColor(viewModel.activity, R.color.darkBlue));
    } else {
      binding.summaryText.setTextColor(ColorUtils.getColor(viewModel.activity, viewModel.appSettings.isNightMode() ? R.color.news_title_night : R.color.news_title_day));
    }
  }

  public void openArticle() {
    viewModel.activity.openFullStory(viewModel.feedItem.getFeed().entity);
  }

  public void hideOverlay() {
    binding.bottomBar.resetViews();
  }

  public void showOverlay() {
    binding.bottomBar.clearSocialAction();
  }

  @Override
  public void onVisibilityChanged(boolean visible) {
    setBottomState(!visible, false, false);
  }

  /**
   * Starting playback releases the video helper, and stopping resets the byline helper. The bottom
   * state is hidden while playing. Any exception is swallowed, so a failure part way leaves the
   * remaining steps undone.
   */
  @Override
  public void setPlaying(boolean isPlaying) {
    try {
      if (isPlaying) {
        playbackHelper.releaseVideo();
      } else {
        actionHelper.reset();
      }
      setBottomState(isPlaying, true, true);
      binding.bottomBar.setBottomBarVisible(isPlaying);
      imageHelper.setAutoPlay(isPlaying);
    } catch (Exception e) {
      // do nothing
    }
  }

  public void stopVideo() {
    playbackHelper.pauseVideo(true);
    binding.bottomBar.stopAnimations();
    actionHelper.clearText();
    binding.opinionsView.release();
  }

  public void onCardShown() {
    setBottomState(false, true, true);
  }

  /**
   * Applied 50 ms later, through a new Handler on the calling thread's looper, with the actions
   * flag off.
   */
  public void onCardHidden() {
    new Handler().postDelayed(() -> setBottomState(true, true, false), 50);
  }

  /**
   * Resets the theme-dependent colors, background and byline for the current item; populateCard
   * calls it on every bind.
   */
  @Override
  public void release() {
    Language language = Language.fromCode(viewModel.feedItem.getFeed().entity.getTenant());
    boolean isNightMode = viewModel.appSettings.isNightMode();
    boolean isHindi = Language.HINDI == language;
    binding.bannerLayout.setBackgroundResource(isNightMode ? R.color.night_mode_bg : R.color.white);
    updateTitleColor();
    setTextColorForTheme(isNightMode, isHindi);
    actionHelper.setNews(viewModel.activity, viewModel.feedItem.getFeed(), isNightMode);
    binding.bottomBar.resetSocialActionView();
  }

  /**
   * Keeps the card while its video helper reports a loaded video.
   */
  @Override
  public boolean shouldRetain() {
    return playbackHelper.isVideoLoaded();
  }

  public BylineViewHelper getActionHelper() {
    return actionHelper;
  }

  public QuickArticleViewHelper getGestureHelper() {
    return gestureHelper;
  }

  public void startVideoIfAllowed() {
    if (viewModel.appSettings.isConfigAutoPlayEnabled()) {
      binding.bottomBar.refreshLiveScore();
    }
  }

  public void pauseVideo() {
    binding.bottomBar.pauseSocialAction();
  }

  public void refreshImage() {
    binding.bottomBar.refreshDefaultAd();
    showImage(binding.playIcon.getDrawable());
  }

  public void reloadCard() {
    updateTitleColor();
    binding.bottomBar.applyNewsIfPresent();
  }

  /**
   * Picks the bookmark or unbookmark tracker URL for the language; an empty value means no request
   * is sent.
   */
  public void loadSummary(boolean isBookmarked, Language newsLanguage) {
    String summary;
    if (isBookmarked) {
      summary = viewModel.appSettings.getConfigBookmarkTracker(newsLanguage);
    } else {
      summary = viewModel.appSettings.getConfigUnbookmarkTracker(newsLanguage);
    }
    if (TextUtils.isEmpty(summary)) {
      return;
    }

    // request the url in the background, sending the web view's user agent when it is usable as a header
    Completable.fromRunnable((Runnable) () -> {
      String userAgent = CustomWebView.getUserAgent(viewModel.appSettings);
      Map<String, String> headers = new HashMap<>();
      // The agent is sent as a header only when it is non-empty and printable ASCII; otherwise the
      // request goes without it.
      if (!TextUtils.isEmpty(userAgent) && TextLayoutUtils.isPrintableAscii(userAgent)) {
        headers.put("User-Agent", userAgent);
      }
      // Placeholders in the URL are filled from the app settings before the request.
      String newUrl = AnalyticsManager.replacePlaceholders(summary, viewModel.appSettings);
      viewModel.cardStore.hitTracker(headers, newUrl).subscribe();
    }).onErrorComplete()
            .subscribeOn(Schedulers.computation())
            .subscribe();
  }

  /**
   * Throws ClassCastException for a FeedItem that is not a NewsItem.
   */
  public void setNewsItem(FeedItem newsItem) {
    this.viewModel.feedItem = (NewsItem) newsItem;
  }

  /**
   * On Lollipop and later, opens the slider with a shared-element transition from the gallery's
   * current view, or from the single image view when there is no gallery. If the gallery yields no
   * shared view, or on older versions, the slider opens without a transition.
   */
  private void openImageSlider(int newsImage) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      if (imageHelper.hasImages()) {
        View shared = imageHelper.findSharedView();
        if (shared != null) {
          ImageView imageView = shared.findViewById(R.id.image);
          viewModel.activity.setExitSharedElementCallback(new ImageSharedElementCallback(this));
          NativeImageSliderActivity.start(viewModel.activity, viewModel.feedItem.getFeed().entity, newsImage, imageView);
          return;
        }
      } else {
        ImageView sharedView = binding.playIcon;
        // The transition name is derived from the image index.
        sharedView.setTransitionName(ColorUtils.transitionNameFor(newsImage));
        if (sharedView != null) {
          viewModel.activity.setExitSharedElementCallback(new FixedImageSharedElementCallback(this, sharedView));
          NativeImageSliderActivity.start(viewModel.activity, viewModel.feedItem.getFeed().entity, newsImage, sharedView);
          return;
        }
      }
    }
    NativeImageSliderActivity.start(viewModel.activity, viewModel.feedItem.getFeed().entity, newsImage);
  }

  /**
   * The first call inflates through BaseCard, and later calls reuse the existing binding and only
   * repopulate it. initialized is set after populateCard so that populateCard's one-time wiring
   * runs on the first call.
   */
  @Override
  protected NewsPageBinding inflateBinding(LayoutInflater inflater, ViewGroup container, boolean b) {
    if (!initialized) {
      super.inflateBinding(inflater, container, false);
    }
    populateCard();
    initialized = true;
    return binding;
  }


  public void onImageClicked(int newsImage) {
    openImageSlider(newsImage);
    viewModel.analytics.trackNativeImageGalleryOpen((viewModel.feedItem.getFeed().entity.getHashId()), newsImage);
  }

  /**
   * Forwards all three flags to the opinions view. For the video, a hidden card is muted according
   * to hasOverlays and a visible one is paused according to hasOverlays.
   */
  private void setBottomState(boolean hidden, boolean hasOverlays, boolean showActions) {
    binding.opinionsView.onDataChanged(hidden, hasOverlays, showActions);
    if (hidden) {
      playbackHelper.setVideoMuted(hasOverlays);
    } else {
      playbackHelper.pauseVideo(hasOverlays);
    }
  }

  @Override
  public void onPositionSet(int position) {
    imageHelper.setCurrentPosition(position);
  }

  @Override
  public ImageCardPresenter createViewModel(BaseVideoActivity context) {
    return new ImageCardPresenter(this, context);
  }

  /**
   * Uses the configured message for the new state, falling back to the localized built-in string
   * when that message is empty.
   */
  public String getBookmarkMessage(boolean current, Language newsLanguage) {
    final String bookmarkMessage;
    if (current) {
      bookmarkMessage = viewModel.appSettings.getConfigBookmarkMessage(newsLanguage);
      if (TextUtils.isEmpty(bookmarkMessage)) {
        return ObjectUtils.getString(viewModel.activity, newsLanguage, R.string.toast_news_bookmarked);
      }
    } else {
      bookmarkMessage = viewModel.appSettings.getConfigUnbookmarkMessage(newsLanguage);
      if (TextUtils.isEmpty(bookmarkMessage)) {
        return ObjectUtils.getString(viewModel.activity, newsLanguage, R.string.toast_bookmark_removed);
      }
    }
    return bookmarkMessage;
  }

  /**
   * Four colors, one for each pairing of Hindi or not with day or night.
   */
  private void setTextColorForTheme(boolean isNightMode, boolean isHindi) {
    int newsTextColor;
    if (isNightMode) {
      newsTextColor = isHindi ? R.color.news_text_hi_night : R.color.news_text_night;
    } else {
      newsTextColor = isHindi ? R.color.news_text_hi_day : R.color.news_text_day;
    }
    binding.headlineText.setTextColor(ColorUtils.getColor(viewModel.activity, newsTextColor));
  }

  /**
   * Progress is used as a gallery position and is ignored when there are no images.
   */
  public void onVideoProgress(int progress) {
    if (imageHelper.hasImages()) {
      imageHelper.scrollToPosition(progress);
    }
  }

  /**
   * Clears the padding, then builds one URL with getScaledUrl from the source id (or the id when
   * that is empty) and another with getThumbnailUrl from the content HTML. Both go to the
   * presenter's loader with a theme placeholder and the item's hash id.
   */
  private void loadImage(ImageView container, ArticleInfo newsItem, boolean adjustVignette) {
    boolean nightMode = viewModel.appSettings.isNightMode();
    boolean acceptsWebP = viewModel.appSettings.isPreferenceHdImage();
    container.setPadding(0, 0, 0, 0);
    String placeholder = viewModel.logger.getScaledUrl(TextLayoutUtils.firstNonEmpty(newsItem.getSourceId(), newsItem.getId()), acceptsWebP);
    String headline = viewModel.logger.getThumbnailUrl(newsItem.getContentHtml(), acceptsWebP);
    int placeholderRes = nightMode ? R.drawable.placeholder_dark : R.drawable.placeholder_light;
    viewModel.loadImage(placeholder, headline, placeholderRes, adjustVignette, newsItem.entity.getHashId(), container);
  }

  /**
   * Skips when the activity is destroyed, so a late image load does not touch views of a finished
   * screen.
   */
  @Override
  public void showImage(Drawable resource) {
    if (viewModel.getActivity().isDestroyed()) {
      return;
    }
    binding.bottomBar.setAdDrawable(resource);
  }

  /**
   * Strips the HTML, then pre-wraps the text at the content width using the summary's typeface and
   * size.
   */
  private void setTitleText(TextView textView, String text) {
    Language newsLanguage = Language.fromCode(viewModel.feedItem.getFeed().entity.getTenant());
    String trim = Html.fromHtml(text).toString();
    Typeface typeface = ResourcesCompat.getFont(viewModel.activity, R.font.roboto_regular);
    float size = getTitleFontSize(newsLanguage);
    textView.setText(TextLayoutUtils.wrapText(trim, typeface, size, getContentWidth()));
  }

  /**
   * Starts from the window's visible frame. For the bookmark pugmark it replaces that frame with
   * the summary's on-screen bounds, grown by 10 dp vertically and 5 dp horizontally and shifted up
   * by the status bar height. At 3x density, bounds 300..360 become 270..390, then 198..318 with a
   * 72 px status bar. Other types get the visible frame unchanged.
   */
  public Rect getBookmarkRect(PugmarkType pugmarkType) {
    Rect targetRect = new Rect();
    Window window = viewModel.activity.getWindow();
    window.getDecorView().getWindowVisibleDisplayFrame(targetRect);
    int statusBarHeight = InShortsApp.getInstance().getStatusBarHeight();
    if (PugmarkType.BOOKMARK_PUGMARK.equals(pugmarkType)) {
      binding.summaryText.getGlobalVisibleRect(targetRect);
      targetRect.top -= ObjectUtils.dpToPx(10);
      targetRect.bottom += ObjectUtils.dpToPx(10);
      targetRect.left -= ObjectUtils.dpToPx(5);
      targetRect.right += ObjectUtils.dpToPx(5);
      targetRect.offset(0, -statusBarHeight);
    }
    return targetRect;
  }

  /**
   * Loads into the play icon view only when asked to.
   */
  public void loadFirstImage(boolean shouldLoadImage, boolean adjustVignette) {
    if (shouldLoadImage) {
      loadImage(binding.playIcon, viewModel.feedItem.getFeed(), adjustVignette);
    }

  }

  public void setSummaryListener(LabelHolder labelHolder) {
    binding.bottomBar.setPollInfo(labelHolder);
  }

  public void setSourceListener(TagHolder tagHolder) {
    binding.bottomBar.setPollDetails(tagHolder);
  }

  public void setBottomListener(CardRepository.CardOrder cardOrder) {
    binding.bottomBar.setSocialAction(cardOrder);
  }

  public void setPagerListener(NewsVideoOpinionsPresenter.PagerListener pagerListener) {
    binding.opinionsView.setListener(pagerListener);
  }

  public void setSlideIndexListener(SlideIndexHolder slideIndexHolder) {
    imageHelper.setListener(slideIndexHolder);
  }

  /**
   * Returns the main card layout id.
   */
  @Override
  public int clearDisposables() {
    return R.layout.main_card;
  }

}

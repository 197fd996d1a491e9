/*
 * Subscribes once, in the constructor, to the bus subject and sends each event, by its runtime
 * type, to one private handler that updates the presenter's stores, adapter, model or trackers.
 * The instanceof chain is checked top to bottom, only the first matching branch runs, and events
 * of any other type have no effect. RxJava ends a lambda subscription when its onNext consumer
 * throws, so an exception from a handler goes to the logging error consumer and stops all later
 * events. That is why handleStackAdFetched catches its own exceptions. The news, custom and
 * video-opinion handlers share one order: update the feed store, notify the adapter, re-read the
 * current item, then tell the model it changed.
 */
package com.jalritor.app.ui.activities;

import android.text.TextUtils;

import com.jalritor.app.application.InShortsApp;
import com.jalritor.app.ui.customView.videoOpinion.NewsVideoOpinionsPresenter;
import com.jalritor.app.utils.CrashLogger;
import com.jalritor.app.utils.LocationStatusEvent;
import com.jalritor.app.utils.LocationUnavailableEvent;
import com.jalritor.app.utils.NetworkUtils;
import com.jalritor.app.utils.ObjectUtils;
import com.jalritor.app.utils.SettingsResolvedEvent;

import app.feed.model.CountryCode;
import app.feed.model.FeedType;
import app.feed.model.Language;
import app.feed.model.NewsContent;
import app.feed.model.item.AdItem;
import app.feed.model.item.CustomItem;
import app.feed.model.item.FeedItem;
import app.feed.model.item.LoadMoreItem;
import app.feed.model.item.NewsItem;
import app.feed.model.item.OnboardingItem;
import app.feed.model.item.VideoOpinionItem;
import app.data.AuthorCache;
import app.data.CardRepository;
import app.data.ConfigDataRepository;
import app.data.FeedRepository;
import app.data.UserDataRepository;
import app.feed.card.Card;
import app.feed.card.NativeAdPayload;
import app.livescore.LiveScorePoller;
import app.model.ChannelInfo;
import app.model.FeedEntry;
import app.model.LabelHolder;
import app.model.MatchOdds;
import app.model.ProfileSummary;
import app.model.ScoreSnapshot;
import app.model.TagHolder;
import app.model.TeamBadge;
import app.model.TitledDaoPair;
import app.model.TitledRecord;
import app.prefs.RxBus;

import java.util.List;

/**
 * Dispatches bus events to the home feed presenter on the main thread.
 */
class HomeActivityEventHandler {

  /**
   * Each handler reads and writes only through this presenter; the handler keeps no state of its
   * own.
   */
  final HomeFeedPresenter presenter;

  HomeActivityEventHandler(HomeFeedPresenter presenter, RxBus bus) {
    this.presenter = presenter;

    // The returned subscription, and those of the page and author loads below, are passed to
    // presenter.onSelected. Handling on the main thread lets every handler touch the adapter and
    // views directly.
    presenter.onSelected(bus.getSubject()
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe((io.reactivex.functions.Consumer<Object>) event -> {
          // If one event object is an instance of two listed types, only the earlier branch
          // handles it.
          if (event instanceof TeamBadge) {
            loadMyFeed();
          } else if (event instanceof MatchOdds) {
            showErrorState();
          } else if (event instanceof ChannelInfo) {
            handleFeedLoaded();
          } else if (event instanceof ScoreSnapshot) {
            handleStackAdFetched();
          } else if (event instanceof FeedEntry) {
            handleNewsUpdate((FeedEntry) event);
          } else if (event instanceof TitledDaoPair) {
            handleCustomUpdate((TitledDaoPair) event);
          } else if (event instanceof TitledRecord) {
            handleVideoOpinionUpdate((TitledRecord) event);
          } else if (event instanceof UserDataRepository.AuthorsUpdatedEvent) {
            handleAuthorsUpdated((UserDataRepository.AuthorsUpdatedEvent) event);
          } else if (event instanceof TagHolder) {
            handleBookmarkEvent((TagHolder) event);
          } else if (event instanceof LabelHolder) {
            handleShareEvent((LabelHolder) event);
          } else if (event instanceof ConfigDataRepository.ConfigUpdatedEvent) {
            resetNewsFeed();
          } else if (event instanceof ConfigDataRepository.SyncFinishedEvent) {
            refreshNewsFeed();
          } else if (event instanceof CardRepository.CardOrder) {
            handleCardOrder((CardRepository.CardOrder) event);
          } else if (event instanceof ProfileSummary) {
            handleNavigationEvent((ProfileSummary) event);
          } else if (event instanceof NewsVideoOpinionsPresenter.PagerListener) {
            handlePagerEvent((NewsVideoOpinionsPresenter.PagerListener) event);
          } else if (event instanceof AuthorCache.AuthorRemovedEvent) {
            handleAuthorRemoved((AuthorCache.AuthorRemovedEvent) event);
          } else if (event instanceof LiveScorePoller.Marker) {
            handleMarker((LiveScorePoller.Marker) event);
          } else if (event instanceof LiveScorePoller.PollingFlag) {
            handlePollingFlag((LiveScorePoller.PollingFlag) event);
          } else if (event instanceof ConfigDataRepository.SyncStartedEvent) {
            handleSyncStarted((ConfigDataRepository.SyncStartedEvent) event);
          } else if (event instanceof FeedRepository.EmptyState) {
            handleEmptyState((FeedRepository.EmptyState) event);
          } else if (event instanceof LocationStatusEvent) {
            handleNetworkChange((LocationStatusEvent) event);
          } else if (event instanceof SettingsResolvedEvent) {
            handleDismissEvent((SettingsResolvedEvent) event);
          } else if (event instanceof LocationUnavailableEvent) {
            handleNavigateEvent((LocationUnavailableEvent) event);
          } else if (event instanceof NativeImageSliderPresenter.SlideIndexHolder) {
            handleSlideIndex((NativeImageSliderPresenter.SlideIndexHolder) event);
          }
        }, (io.reactivex.functions.Consumer<Throwable>) error -> CrashLogger.logErrorException("HomeActivityEventHandler", "exception in HomeActivityEventHandler", error)));
  }


  /**
   * The load state, of the load-more card or of the onboarding loader, is FAILURE when connected
   * and NO_INTERNET otherwise. Tracking reports the literal "null" with no current item, and an
   * onboarding step instead of the item type for onboarding items.
   */
  private void showErrorState() {
    // Language and region are read only so that they can be passed to the failure tracking call.
    Language lan = presenter.prefs.getDefaultLanguage();
    CountryCode region = presenter.prefs.getDefaultRegion();
    boolean networkAvailable = NetworkUtils.isConnected(InShortsApp.getInstance());
    LoadMoreItem.LoadState state = networkAvailable ? LoadMoreItem.LoadState.STATE_FAILURE : LoadMoreItem.LoadState.STATE_NO_INTERNET;
    presenter.setLoadMoreState(state);
    presenter.setOnboardingLoaderState(state);

    // The position is passed as read, and it is not checked against the feed size.
    int curPosition = presenter.getModel().getCurrentPosition();
    FeedItem feedItem = presenter.currentItem();
    String itemType = "null";
    if (feedItem != null) {
      if (feedItem.getType() == FeedItem.ItemType.ONBOARDING)
        itemType = ((OnboardingItem) feedItem).getStep().toString();
      else
        itemType = feedItem.getType().toString();
    }
    presenter.adTracker.trackOnboardingFailed(itemType, curPosition, lan, region, true);
  }

  /**
   * Runs only while onboarding is incomplete. Once onboarding is done, a TeamBadge event does
   * nothing.
   */
  private void loadMyFeed() {
    if (presenter.prefs.isOnboardingCompleted()) {
      return;
    }

    Language lang = presenter.prefs.getDefaultLanguage();
    CountryCode region = presenter.prefs.getDefaultRegion();

    // With a null or empty cursor type, no page is requested and nothing else changes.
    String type = presenter.articleRepo.resolveCursor(lang, region);
    if (TextUtils.isEmpty(type))
      return;

    // PageLoadObserver receives the same language and region that were used for the request, so
    // the loaded page can be matched to them.
    presenter.onSelected(presenter.articleRepo.loadFeedPage(FeedType.MY_FEED, lang, region, type)
        .subscribeWith(new PageLoadObserver(this, lang, region)));
  }

  /**
   * ConfigUpdatedEvent and SyncFinishedEvent end up doing the same thing, a full adapter refresh.
   */
  private void refreshNewsFeed() {
    presenter.adapter.notifyDataSetChanged();
  }

  private void resetNewsFeed() {
    presenter.adapter.notifyDataSetChanged();
  }

  /**
   * The preview is read before and after the current card updates its stack ad. An ad is
   * registered and tracked only when a non-null preview appears that is a different object from
   * before.
   * Exceptions are logged and swallowed.
   */
  private void handleStackAdFetched() {
    try {

      // Only a NEWS item can carry a stack ad. For any other item type both previews stay null and
      // nothing is tracked.
      FeedItem feedItem = presenter.currentItem();
      NewsItem newsItem = feedItem != null && feedItem.getType() == FeedItem.ItemType.NEWS ? (NewsItem) feedItem : null;
      NativeAdPayload previousAd = newsItem != null ? newsItem.getPreviewData() : null;

      int curPosition = presenter.getModel().getCurrentPosition();
      // updateStackAd may replace the preview on this same NewsItem, so the item is captured first
      // and its preview read again afterwards.
      presenter.adapter.updateStackAd(curPosition);

      NativeAdPayload nsAd = newsItem != null ? newsItem.getPreviewData() : null;

      // The check uses reference identity. If the update leaves the same payload object in place,
      // the ad is not marked shown a second time.
      if (nsAd != null && nsAd != previousAd) {
        presenter.adStore.markAdShown(nsAd);
        NewsContent article = newsItem.getContent();
        presenter.adTracker.trackStackAdView(article.getSubtitle(), curPosition);
      }
    } catch (Exception ce) {
      CrashLogger.logErrorException("HomeActivityEventHandler", "exception in onEventMainThread StackAdFetchComplete", ce);
    }
  }

  private void handleNewsUpdate(FeedEntry data) {
    // An update is accepted when it has either a hash id or a feed, and it is dropped only when
    // both are null.
    if (data != null && (data.getHashId() != null || data.getFeed() != null)) {
      presenter.feedStore.onNewsLoaded(data);
      presenter.adapter.notifyDataSetChanged();
      FeedItem feedItem = presenter.currentItem();
      if (feedItem != null && feedItem.getType() == FeedItem.ItemType.NEWS) {
        NewsItem newsItem = (NewsItem) feedItem;
        // An ad is requested only when the update belongs to the card now on screen, matched by
        // entity name against the hash id.
        if (newsItem.getFeed().entity.getName().equals(data.getHashId()))
          presenter.requestAd(feedItem, presenter.getModel().getCurrentPosition(), presenter.getModel().getActivity());
      }
      // The model is told the item changed even when the current item is null or of another type.
      presenter.getModel().onFeedItemChanged(feedItem);
    }
  }

  private void handleCustomUpdate(TitledDaoPair data) {
    if (data != null && data.getTitle() != null) {
      // Follows the news path, but the key is the title and the match is against the current
      // custom item's article title.
      presenter.feedStore.onCardLoaded(data);
      presenter.adapter.notifyDataSetChanged();
      FeedItem feedItem = presenter.currentItem();
      if (feedItem != null && feedItem.getType() == FeedItem.ItemType.CUSTOM) {
        CustomItem c = (CustomItem) feedItem;
        if (c.getArticle().getTitle().equals(data.getTitle()))
          presenter.requestAd(feedItem, presenter.getModel().getCurrentPosition(), presenter.getModel().getActivity());
      }
      presenter.getModel().onFeedItemChanged(feedItem);
    }
  }

  private void handleVideoOpinionUpdate(TitledRecord data) {
    if (data != null && data.getTitle() != null) {
      // Unlike the news and custom paths, this path never requests an ad.
      presenter.feedStore.onVideoOpinionLoaded(data);
      presenter.adapter.notifyDataSetChanged();
      FeedItem feedItem = presenter.currentItem();
      if (feedItem != null && feedItem.getType() == FeedItem.ItemType.VIDEO_OPINION) {
        VideoOpinionItem v = (VideoOpinionItem) feedItem;
        // the comparison result is not used
        if (v.getVideo().getAuthor().equals(data.getTitle()))
          ;
      }
      presenter.getModel().onFeedItemChanged(feedItem);
    }
  }

  private void handleSlideIndex(NativeImageSliderPresenter.SlideIndexHolder data) {
    if (data == null)
      return;
    presenter.adapter.setBottomListener(data);
  }

  private void handleFeedLoaded() {
    if (!presenter.prefs.isOnboardingCompleted())
      return;

    int curPosition = presenter.getModel().getCurrentPosition();
    // The item is captured before the ads are merged so it can be found again afterwards. Inserted
    // ads can shift its index.
    FeedItem feedItem = presenter.getItem(curPosition);

    List<Card> cards = presenter.adRequester.getPrimaryAds();

    // When no activity is started, -1 is passed to setAds and the re-selection block below is
    // skipped.
    boolean started = InShortsApp.getInstance().isAnyActivityStarted();
    if (!started)
      curPosition = -1;
    presenter.feedStore.setAds(cards, curPosition);
    presenter.adapter.notifyDataSetChanged();

    if (feedItem != null && curPosition >= 0) {
      int position = -1;
      if (feedItem.getType() == FeedItem.ItemType.NEWS) {
        String url = ((NewsItem) feedItem).getFeed().entity.getName();
        position = presenter.feedStore.getNewsPosition(url);
      }
      else if (feedItem.getType() == FeedItem.ItemType.CUSTOM) {
        String url = ((CustomItem) feedItem).getArticle().getTitle();
        position = presenter.feedStore.indexOfCustom(url);
      } else if (feedItem.getType() == FeedItem.ItemType.AD) {
        position = presenter.feedStore.indexOfAd((AdItem) feedItem);
      }

      // -1 means the item was not found or has a type other than NEWS, CUSTOM or AD, and the
      // selection then stays where it was. Example: the news card at 5 with two ads merged ahead
      // of it is found at 7 and selected there.
      if (position >= 0)
        presenter.getModel().setItemSelected(position, false);

      FeedItem adFeedItem = presenter.getModel().getCurrentFeedItem();
      // An ad is requested only when a different object now sits at the current position. In the
      // example above the same card is selected at 7, so no request is made. If the card was not
      // found and an ad now occupies 5, the ad gets the request.
      if (adFeedItem != null && adFeedItem != feedItem)
        presenter.requestAd(adFeedItem, presenter.getModel().getCurrentPosition(), presenter.getModel().getActivity());
    }
  }

  private void handleAuthorsUpdated(UserDataRepository.AuthorsUpdatedEvent event) {
    // An empty author list starts no load.
    if (ObjectUtils.isEmpty(event.authorNames))
      return;

    // The feeds load on the io scheduler and are delivered to ListLoadObserver on the main thread.
    presenter.onSelected(presenter.impressionTracker.loadFeeds(event.authorNames)
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribeWith(new ListLoadObserver(this)));
  }

  /**
   * This handler and the next three pass the event object to the adapter as is. Nothing is kept on
   * this handler.
   */
  private void handleBookmarkEvent(TagHolder event) {
    presenter.adapter.setSourceListener(event);
  }

  private void handleShareEvent(LabelHolder event) {
    presenter.adapter.setSummaryListener(event);
  }

  private void handleCardOrder(CardRepository.CardOrder event) {
    presenter.adapter.setCardOrder(event);
  }

  private void handlePagerEvent(NewsVideoOpinionsPresenter.PagerListener event) {
    presenter.adapter.setPagerListener(event);
  }

  /**
   * The event's contents are unused; any ProfileSummary only refreshes the search.
   */
  private void handleNavigationEvent(ProfileSummary event) {
    presenter.getModel().refreshSearch();
  }

  private void handleAuthorRemoved(AuthorCache.AuthorRemovedEvent event) {
    // The card host's ad state is reset only when isRemoved() returns false. The adapter is notified in
    // both cases.
    if (!event.isRemoved())
      presenter.getModel().resetState();

    presenter.adapter.onAuthorRemoved(event);
  }

  /**
   * A new score: the cards and the Discover page's live score banner show it.
   */
  private void handleMarker(LiveScorePoller.Marker event) {
    presenter.getModel().resetCards();
    presenter.adapter.notifyDataSetChanged();
    // Marker pauses the banner and PollingFlag resumes it. Both first reset the cards and refresh
    // the adapter.
    presenter.getModel().getSearchFragment().pauseBanner();
  }

  /**
   * The live score was turned on or off: the cards and the banner's badge follow.
   */
  private void handlePollingFlag(LiveScorePoller.PollingFlag event) {
    presenter.getModel().resetCards();
    presenter.adapter.notifyDataSetChanged();
    presenter.getModel().getSearchFragment().resumeBanner();
  }

  /**
   * This handler and the next four each make a single presenter call. The sync-started,
   * empty-state and settings-resolved events are ignored, while both location events are passed
   * on.
   */
  private void handleSyncStarted(ConfigDataRepository.SyncStartedEvent data) {
    presenter.startTracking();
  }

  private void handleEmptyState(FeedRepository.EmptyState data) {
    presenter.refreshFeedView();
  }

  private void handleNetworkChange(LocationStatusEvent data) {
    presenter.onLocationChanged(data);
  }

  private void handleDismissEvent(SettingsResolvedEvent data) {
    presenter.requestLocation();
  }

  private void handleNavigateEvent(LocationUnavailableEvent data) {
    presenter.onLocationFailed(data);
  }
}

/*
 * Keeps image downloads ahead of a feed as the user scrolls. preload takes a position and asks the
 * subclass's getItem for the items two to four places on either side. collectImageUrls turns each
 * item into image URLs, using ImageUrlBuilder to size them. URLs not yet requested are posted as
 * PreloadRequest events on the RxBus, and loadedUrls remembers what was posted so that a URL still
 * in range is not posted again. lastIndex holds the position of the last run, and reset clears it
 * so the next preload runs whatever the distance.
 */
package com.jalritor.app.utils;

import android.text.TextUtils;

import com.jalritor.app.application.InShortsApp;
import com.jalritor.app.database.dao.CustomCard;
import com.jalritor.app.database.dao.NewsVideo;
import com.jalritor.app.ui.customView.cards.NativeAdCardPresenter;
import com.google.android.gms.ads.formats.NativeAd;

import app.feed.card.Card;
import app.feed.card.NativeAdCard;
import app.feed.card.TemplateCard;
import app.data.CachedItemRepository;
import app.feed.model.ArticleInfo;
import app.feed.model.item.AdItem;
import app.feed.model.item.CustomItem;
import app.feed.model.item.FeedItem;
import app.feed.model.item.NewsItem;
import app.prefs.AppPreferences;
import app.prefs.RxBus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;

public abstract class ImagePreloader {

  /**
   * Package-private so PreloadMembersInjector can set it; read here as a cache of NewsVideo looked
   * up by an article's question id.
   */
  CachedItemRepository newsStore;
  AppPreferences preferences;
  ImageUrlBuilder imageUrlBuilder;
  RxBus eventSink;
  /**
   * Position of the last preload that actually ran; -1 means none since construction or reset.
   */
  private int lastIndex = -1;
  /**
   * URLs already posted that were still in range at the last run; LinkedHashSet keeps them in
   * insertion order.
   */
  private LinkedHashSet<String> loadedUrls = new LinkedHashSet();

  public ImagePreloader() {
    InShortsApp.getInstance().getAppComponent().inject(this);
  }

  /**
   * Returns the image URLs for the item at position, in a fixed order per item type. A negative
   * position, a null item or an unhandled type gives an empty list. Any exception is swallowed,
   * and the URLs added before it are still returned.
   */
  private ArrayList<String> collectImageUrls(int position, boolean isHd) {
    ArrayList<String> urls = new ArrayList();
    try {
      FeedItem feedItem = null;
      Card card = null;
      if (position >= 0) {
        feedItem = getItem(position);
      }
      if (feedItem == null) {
        return urls;
      }
      String url;
      if (FeedItem.ItemType.NEWS == feedItem.getType()) {
        NewsItem newsItem = (NewsItem) feedItem;
        ArticleInfo articleInfo = newsItem.getFeed();
        // The main image comes from the source id, or from the item id when that is empty, scaled
        // to the HD or non-HD width.
        url = imageUrlBuilder.getScaledUrl(TextLayoutUtils.firstNonEmpty(articleInfo.getSourceId(), articleInfo
            .getId()), isHd);
        urls.add(url);
        url = imageUrlBuilder.getThumbnailUrl(articleInfo.getContentHtml(), isHd);
        if (!TextUtils.isEmpty(url)) {
          urls.add(url);
        }
        // When present, the question id is the key to a cached NewsVideo, whose video URL is
        // scaled like the main image.
        String videoTag = articleInfo.entity.getQuestionId();
        if (!TextUtils.isEmpty(videoTag)) {
          NewsVideo newsVideo = newsStore.getCachedItem(videoTag);
          if (newsVideo != null) {
            url = imageUrlBuilder.getScaledUrl(newsVideo.getVideoUrl(), isHd);
            if (!TextUtils.isEmpty(url)) {
              urls.add(url);
            }
          }
        }
      } else if (FeedItem.ItemType.AD == feedItem.getType()) {
        AdItem adItem = (AdItem) feedItem;
        card = adItem.getAd();
        // Native ads give their main image and then their icon. Template ads give one image chosen
        // by template id, and any other template id or card type adds nothing.
        if ((card instanceof NativeAdCard)) {
          NativeAdCard nativeAdCard = (NativeAdCard) card;
          NativeAd nativeAd = nativeAdCard.getNativeAd();
          String imageUrl = NativeAdCardPresenter.adImageUrl(nativeAd);
          String iconUrl = NativeAdCardPresenter.adIconUrl(nativeAd);
          if (!TextUtils.isEmpty(imageUrl)) {
            urls.add(imageUrl);
          }
          if (!TextUtils.isEmpty(iconUrl)) {
            urls.add(iconUrl);
          }
        } else if ((card instanceof TemplateCard)) {
          TemplateCard templateCard = (TemplateCard) card;
          String customTemplateId = templateCard.getCustomTemplateId();
          if ("10135696".equals(customTemplateId)) {
            url = templateCard.getImage();
            if (!TextUtils.isEmpty(url)) {
              urls.add(url);
            }
          } else if ("11758771".equals(customTemplateId)) {
            url = templateCard.getGifImage();
            if (!TextUtils.isEmpty(url)) {
              urls.add(url);
            }
          }
        }
      } else if (FeedItem.ItemType.CUSTOM == feedItem.getType()) {
        CustomItem customItem = (CustomItem) feedItem;
        CustomCard customCard = customItem.getArticle();
        if (customCard == null) {
          return urls;
        }
        // Only shareable greeting cards add URLs: the button text field is used as the background
        // image URL and the share message as the avatar URL.
        if (customCard.isShareableGreetingsCard()) {
          String backgroundImageUrl = customCard.getButtonText();
          String avatarUrl = customCard.getShareMessage();
          urls.add(backgroundImageUrl);
          if (!TextUtils.isEmpty(avatarUrl)) {
            urls.add(avatarUrl);
          }
        }
      }
    } catch (Exception e) {
    }
    return urls;
  }

  protected abstract FeedItem getItem(int position);

  /**
   * Runs only on the first call after construction or reset, or when position is at least three
   * away from the last run. With lastIndex 10, positions 8 to 12 do nothing and 13 runs.
   * Exceptions, including those from fields not yet injected, are swallowed.
   */
  public void preload(int position) {
    try {
      if ((lastIndex < 0) || (Math.abs(position - lastIndex) >= 3)) {
        lastIndex = position;
        boolean isHd = preferences.isPreferenceHdImage();
        LinkedHashSet<String> desired = new LinkedHashSet();
        // Items two to four positions away on either side
        int offset = 2;
        // Nearer items come first: for position 10 the URLs come from 12, 8, 13, 7, 14 and then 6,
        // and the set drops duplicates.
        for (int i = 0; i < 3; i++) {
          desired.addAll(collectImageUrls(position + offset, isHd));
          desired.addAll(collectImageUrls(position - offset, isHd));
          offset++;
        }
        // Forgets URLs that left the window, so that if they come back into range later they are
        // posted again.
        Iterator<String> it = this.loadedUrls.iterator();
        while (it.hasNext()) {
          String url = it.next();
          if (!desired.contains(url)) {
            it.remove();
          }
        }
        // Posts only URLs not already posted, in desired order.
        for (String url : desired) {
          if (!loadedUrls.contains(url)) {
            this.loadedUrls.add(url);
            enqueueUrl(url);
          }
        }
      }
    } catch (Exception e) {
    }
  }

  /**
   * Leaves loadedUrls as it is, so URLs still in range after a reset are not posted again.
   */
  public void reset() {
    lastIndex = -1;
  }

  /**
   * Hands the URL to the bus as a PreloadRequest; this class does no download itself.
   */
  private void enqueueUrl(String url) {
    eventSink.post(new PreloadRequest(url));
  }

  /**
   * Event carrying one URL to preload.
   */
  public static class PreloadRequest {

    public String url;

    public PreloadRequest(String url) {
      this.url = url;
    }
  }
}

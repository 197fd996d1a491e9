/*
 * Routes the Intents and URL strings that open the home screen to a selected item. handleIntent
 * resets the presenter's model state and dispatches on the action to the news, custom card, poll,
 * widget or VIEW handler, and handleUrl sends a raw URL through the same path parsing in
 * handleUri. Handlers write into the shared HomeFeedPresenter state (feedStore selection,
 * switchToMyFeed, skipResumeLoad, restoreState) and record opens through its adTracker. When a
 * lookup finds no usable item, several paths pass an id or a placeholder summary to the injected
 * router instead.
 */
package com.jalritor.app.ui.activities;

import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.jalritor.app.application.InShortsApp;
import com.jalritor.app.database.dao.CustomCard;
import com.jalritor.app.database.dao.Feed;
import com.jalritor.app.database.dao.VideoOpinion;
import com.jalritor.app.utils.ObjectUtils;

import app.feed.model.ArticleInfo;
import app.feed.model.PushPayload;
import app.model.feed.NewsSummary;
import app.prefs.NfHelper;
import app.prefs.NotificationHelper;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DeepLinkHandler {
    private final HomeFeedPresenter home;
    /**
     * Receives ids or placeholder summaries for items not found locally; assigned by the injection
     * in the constructor, before any handler can run.
     */
    NfHelper router;

    DeepLinkHandler(HomeFeedPresenter home) {
        this.home = home;
        InShortsApp.getInstance().getAppComponent().inject(this);
    }

    /**
     * Looks the card up synchronously in the user store. A titled card is selected directly;
     * otherwise only the id is stored as the selected key and the router is asked to search for
     * it.
     */
    private void openCard(String id) {
        CustomCard cc = home.userStore.findCard(id);

        if (!CustomCard.isTitleEmpty(cc)) {
            home.feedStore.setSelectedCustom(cc);
        } else {
            home.feedStore.setSelectedKey(id);
            router.onSearch(id);
        }
        // Both branches then switch feeds, log the deep link with the id as the seventh argument,
        // and set skipResumeLoad.
        home.switchToMyFeed(null);
        home.adTracker.trackDeepLinkOpened("Custom Card", "deep_link", true, null, null, null, id, null);
        home.skipResumeLoad = true;
    }

    private void openStory(String id) {
        // blockingFirst holds the calling thread until the cache emits, so this runs synchronously
        // inside handleUri.
        Feed feed = (Feed) home.impressionTracker.loadFeedFromCache(id).blockingFirst();
        // An unnamed result changes nothing; this opener has no router fallback and records no
        // tracking.
        if (!Feed.isEmptyName(feed)) {
            home.feedStore.setSelectedNews(new ArticleInfo(feed));
            home.switchToMyFeed(null);
            home.skipResumeLoad = true;
            home.restoreState = true;
        }
    }

    private void handleViewIntent(Intent intent) {
        Uri data = intent.getData();

        // Counted as a Google Now launch when the intent has no categories but names an explicit
        // package; the flag only changes the source label in openNews.
        boolean fromGoogleNow =
                intent.getCategories() == null && intent.getPackage() != null;

        // A VIEW intent without data is ignored.
        if (data != null) {
            handleUri(data.toString(), fromGoogleNow, false);
        }
    }

    @SuppressLint("CheckResult")
    private void handleNewsIntent(Intent intent) {
        // The action may carry a fallback hash id after '@'
        String hashIdForNews = "";
        String action = intent.getAction();
        // handleIntent calls this only when the action contains the news action, so action is
        // non-null here. Splitting "X@abc123" gives two parts and "abc123" becomes the fallback
        // hash id; with no "@" or with more than one, the fallback stays empty.
        String[] actions = action.split("@");
        if (actions.length == 2) {
            hashIdForNews = actions[1];
        }
        // Notification ads are requested only when this config flag is on.
        if (home.prefs.isStackAdsNotificationOpenFetchEnabled()) {
            home.adStore.requestNotificationAds();
        }

        PushPayload pl = PushPayload.fromIntent(intent);
        // An effectively final copy is needed because hashIdForNews is reassigned above and the
        // lambda cannot capture it.
        final String fallbackHashId = hashIdForNews;

        // Tracking runs only after hideItem completes. onErrorComplete turns any error into
        // completion, so a failing hideItem skips the tracking and never reaches subscribe as an
        // error.
        home.statsLogger.hideItem(pl.getPushId())
                .andThen(io.reactivex.Completable.fromRunnable((Runnable) () -> {
                    pl.setBreaking(InShortsApp.getInstance().isAnyActivityStarted());
                    // An empty news id is replaced by the '@' fallback and the source is set to
                    // FALLBACK_NOTIFICATION before the open is tracked.
                    if (TextUtils.isEmpty(pl.getNewsId())) {
                        pl.setNewsId(fallbackHashId);
                        pl.setSource("FALLBACK_NOTIFICATION");
                    }
                    home.adTracker.trackNotificationOpened(pl);
                }))
                .onErrorComplete()
                .subscribe();

        // All extras and the payload are read before the intent is passed to
        // ObjectUtils.clearIntent below.
        final String hashId = intent.getStringExtra("com.jalritor.app.EXTRA_HASH_ID");
        final String cdnUrl = intent.getStringExtra("com.jalritor.app.EXTRA_CDN_URL");
        final String tenant = intent.getStringExtra("com.jalritor.app.EXTRA_TENANT");
        final String region = intent.getStringExtra("com.jalritor.app.EXTRA_REGION");
        final NewsSummary temp = intent.getParcelableExtra("com.jalritor.app.EXTRA_NEWS_TEMP");

        // Only share payloads cancel their posted notification.
        if (pl.isShare()) {
            cancelNotification(intent);
        }
        ObjectUtils.clearIntent(intent);

        // A parcelled summary with a hash id takes priority over the plain hash id extras.
        if (temp != null && !TextUtils.isEmpty(temp.getHashId())) {
            home.feedStore.reset(true);

            final String hi = temp.getHashId();

            // defaultIfEmpty makes an empty lookup still reach the subscriber, as Feed.INSTANCE,
            // instead of completing without a selection.
            home.impressionTracker.loadFeedWithScore(hi, temp.getVersion())
                    .defaultIfEmpty(Feed.INSTANCE)
                    .subscribe(f -> {
                        if (!Feed.isEmptyName(f)) {
                            home.feedStore.setSelectedNews(new ArticleInfo(f));
                            home.switchToMyFeed(hi);
                        } else {
                            home.feedStore.setSelectedVideo(temp);
                            home.switchToMyFeed(null);
                            router.onEntryUpdated(temp);
                        }
                        home.skipResumeLoad = true;
                    });
        } else {
            // Diagnostics about the missing id go to Crashlytics only when this config flag is on;
            // null values are logged as empty strings.
            if (home.prefs.getConfigEnableNullNotification()) {
                Crashlytics.log(Log.ERROR, "HomeActivityIntentHandler", "Null Notification or hashId Found: " + (String) ObjectUtils.defaultIfNull(temp != null ? temp.getHashId() : "", ""));
                Crashlytics.log(Log.ERROR, "HomeActivityIntentHandler", "Fallback HashId: " + (String) ObjectUtils.defaultIfNull(hashId, ""));
                Crashlytics.log(Log.ERROR, "HomeActivityIntentHandler", "Fallback CDN: " + (String) ObjectUtils.defaultIfNull(cdnUrl, ""));
                Crashlytics.log(Log.ERROR, "HomeActivityIntentHandler", "Fallback TENANT: " + (String) ObjectUtils.defaultIfNull(tenant, ""));
                Crashlytics.log(Log.ERROR, "HomeActivityIntentHandler", "Fallback REGION: " + (String) ObjectUtils.defaultIfNull(region, ""));
                Crashlytics.log(Log.ERROR, "HomeActivityIntentHandler", "Nad Push: " + (String) ObjectUtils.defaultIfNull(pl.getPushId(), ""));
                Crashlytics.log(Log.ERROR, "HomeActivityIntentHandler", "Nad Source: " + (String) ObjectUtils.defaultIfNull(pl.getSource(), ""));
                Crashlytics.log(Log.ERROR, "HomeActivityIntentHandler", "Samsung Fallback hash Id: " + hashIdForNews);
                Crashlytics.logException(new Exception("Null Notification or hashId Found"));
            }
            // The hash id extra wins and is opened with the extras' tenant, region and CDN URL;
            // the '@' fallback uses the default language's display name, the default region code
            // and an empty CDN URL.
            if (!TextUtils.isEmpty(hashId)) {
                openHashNews(hashId, tenant, region, cdnUrl);
            } else if (!TextUtils.isEmpty(hashIdForNews)) {
                openHashNews(hashIdForNews, home.prefs.getDefaultLanguage().getDisplayName(), home.prefs.getDefaultRegion().getCode(), "");
            }
        }
    }

    @SuppressLint("CheckResult")
    private void handlePollIntent(Intent intent) {
        PushPayload pl = PushPayload.fromIntent(intent);

        // Same hideItem-then-track chain as news notifications, without the news id fallback.
        home.statsLogger.hideItem(pl.getPushId())
                .andThen(io.reactivex.Completable.fromRunnable((Runnable) () -> {
                    pl.setBreaking(InShortsApp.getInstance().isAnyActivityStarted());

                    home.adTracker.trackNotificationOpened(pl);
                }))
                .onErrorComplete()
                .subscribe();

        String questionId = pl.getQuestionId();

        ObjectUtils.clearIntent(intent);

        // An empty question id opens nothing; a lookup error goes to the empty handler and an
        // unnamed feed changes nothing.
        if (!TextUtils.isEmpty(questionId)) {
            home.impressionTracker.loadFeedItem(questionId)
                    .subscribe(feed -> {
                        if (!Feed.isEmptyName(feed)) {
                            home.feedStore.setSelectedNews(new ArticleInfo(feed));
                            home.switchToMyFeed(feed.getName());
                            home.skipResumeLoad = true;
                        }
                    }, e -> {
                    });
        }
    }

    @SuppressLint("CheckResult")
    private void handleWidgetIntent(Intent intent) {
        // Hash id and title may be null; they are tracked as they are.
        String newsHashId = intent.getStringExtra("com.jalritor.app.EXTRA_HASH_ID");
        String newsTitle = intent.getStringExtra("com.jalritor.app.EXTRA_TITLE");

        home.adTracker.trackWidgetOpened(newsHashId, newsTitle);

        ObjectUtils.clearIntent(intent);

        if (newsHashId != null) {
            // The feed switch happens at once with the hash id, before and regardless of the cache
            // lookup.
            home.switchToMyFeed(newsHashId);

            // Lookup errors become Feed.INSTANCE and the filter drops any unnamed feed, so the
            // store is reset and the news selected only when a named feed is found.
            home.impressionTracker.loadFeedFromCache(newsHashId)
                    .onErrorReturnItem(Feed.INSTANCE)
                    .filter(feed -> !Feed.isEmptyName(feed))
                    .subscribe(feed -> {
                        home.feedStore.reset(true);
                        if (!Feed.isEmptyName(feed)) {
                            home.feedStore.setSelectedNews(new ArticleInfo(feed));
                        }
                        home.skipResumeLoad = true;
                    });
        }
    }

    /**
     * A null intent does nothing; otherwise the model state is reset first and then exactly one
     * branch runs.
     */
    void handleIntent(Intent intent) {
        if (intent == null) {
            return;
        }

        home.getModel().resetState();

        boolean skipRestore = false;

        String action = intent.getAction();
        
        // News actions match by contains because they may carry an "@hash" suffix; the other
        // actions must match exactly.
        if (action != null && action.contains("com.jalritor.app.NOTIFICATION_NEWS")) {
            handleNewsIntent(intent);
            // skipRestore is set for notification launches; here it only keeps the cancel-all step
            // below from running.
            skipRestore = true;
        } else if ("com.jalritor.app.NOTIFICATION_CUSTOM_CARD".equals(action)) {
            handleCustomCardIntent(intent);
            skipRestore = true;
        } else if ("com.jalritor.app.NOTIFICATION_POLL".equals(action)) {
            handlePollIntent(intent);
            skipRestore = true;
        } else if ("com.jalritor.app.widget.EMPTY_CLICKED".equals(action)) {
            home.adTracker.trackEmptyWidgetClicked();
            ObjectUtils.clearIntent(intent);

        } else {
            // With no known action, an "entry-from" extra equal to "widget" is checked before
            // VIEW, and the VIEW comparison ignores case.
            String entrySource = intent.getStringExtra("entry-from");
            if ("widget".equals(entrySource)) {
                handleWidgetIntent(intent);
            } else if (Intent.ACTION_VIEW.equalsIgnoreCase(intent.getAction())) {
                handleViewIntent(intent);
            }
        }

        // All notifications are cleared on open only for launches that did not come from a
        // notification, and only when the config flag is set.
        if (!skipRestore && home.prefs.isConfigClearNotificationsOnAppOpen()) {
            NotificationHelper.cancelAll(home.getContext2());
        }
    }

    private void openVideoOpinion(String id) {
        // Synchronous author lookup through blockingFirst, like openStory.
        VideoOpinion vo = (VideoOpinion) home.syncScheduler.getAuthorById(id).blockingFirst();

        if (!VideoOpinion.isAuthorEmpty(vo)) {
            home.feedStore.setSelectedVideoOpinion(vo);
        } else {
            NewsSummary temp = NewsSummary.fromOldHashId(id);

            home.feedStore.setSelectedVideo(temp);

            router.onClear(id);
        }
        home.switchToMyFeed(null);
        // The id is passed as the last argument, where openCard passes it as the seventh.
        home.adTracker.trackDeepLinkOpened("Video Opinion", "deep_link", true, null, null, null, null, id);
        home.skipResumeLoad = true;
        home.restoreState = true;
    }

    private void openNews(String id, boolean fromGoogleNow, boolean fromFacebook) {
        Feed f = (Feed) home.impressionTracker.observeFeed(id).blockingFirst();
        if (!Feed.isEmptyName(f)) {
            home.feedStore.setSelectedNews(new ArticleInfo(f));
            // A found feed is opened on its name; otherwise a summary built from the id is
            // selected and passed to router.onEntryAdded.
            home.switchToMyFeed(f.getName());
        } else {
            NewsSummary temp = NewsSummary.fromOldHashId(id);
            home.feedStore.setSelectedVideo(temp);
            home.switchToMyFeed(null);
            router.onEntryAdded(temp);
        }
        // Facebook takes precedence: both flags true gives facebook_deep_link, both false gives
        // deep_link.
        String source = fromFacebook ? "facebook_deep_link" : (fromGoogleNow ? "google_now" : "deep_link");
        home.adTracker.trackDeepLinkOpened("News", source, true, id, null, null, null, null);
        home.skipResumeLoad = true;
    }

    @SuppressLint("CheckResult")
    private void handleCustomCardIntent(Intent intent) {
        PushPayload pl = PushPayload.fromIntent(intent);

        home.statsLogger.hideItem(pl.getPushId())
                .andThen(io.reactivex.Completable.fromRunnable((Runnable) () -> {
                    pl.setBreaking(InShortsApp.getInstance().isAnyActivityStarted());

                    home.adTracker.trackNotificationOpened(pl);
                }))
                .onErrorComplete()
                .subscribe();

        // An empty card id opens nothing.
        String cardId = pl.getCardId();
        if (!TextUtils.isEmpty(cardId)) {
            home.feedStore.reset(true);
            // Errors become CustomCard.INSTANCE and the filter drops untitled cards, so the
            // selection, the feed switch and skipResumeLoad happen only for a titled card.
            home.userStore.observeCard(cardId)
                    .onErrorReturnItem(CustomCard.INSTANCE)
                    .filter(customCard -> !CustomCard.isTitleEmpty(customCard))
                    .subscribe(customCard -> {
                        if (!CustomCard.isTitleEmpty(customCard)) {
                            home.feedStore.setSelectedCustom(customCard);
                            home.switchToMyFeed(null);
                        }
                        home.skipResumeLoad = true;
                    });

        }
    }

    /**
     * Each pattern captures the shortest run after its prefix, up to the end or the first '#',
     * '&', '/' or '?'; for example ".../news/abc-123?ref=x" yields "abc-123".
     */
    private void handleUri(String v, boolean fromGoogleNow, boolean fromFacebook) {
        Pattern patternNews = Pattern.compile("news/(.+?)(?:$|#|&|/|\\?)");
        Pattern patternNewsId = Pattern.compile("newsid=(.+?)(?:$|&|#|/|\\?)");
        Pattern patternHashId = Pattern.compile("hashid/(.+?)(?:$|#|&|/|\\?)");
        Pattern patternVideoOpinion = Pattern.compile("video_opinion/(.+?)(?:$|#|&|/|\\?)");

        Matcher matchNews = patternNews.matcher(v);
        Matcher matchNewsId = patternNewsId.matcher(v);
        Matcher matchVideoOpinion = patternVideoOpinion.matcher(v);
        Matcher matchHashId = patternHashId.matcher(v);

        String news = null, card = null, ov = null, hashId = null;

        // Only the first kind that matches is used, in the order news path, newsid query,
        // video_opinion, hashid; the card pattern is tried only when none of these match, so at
        // most one id is set.
        if (matchNews.find()) {
            news = matchNews.group(1);

        } else if (matchNewsId.find()) {
            news = matchNewsId.group(1);
        } else if (matchVideoOpinion.find()) {
            ov = matchVideoOpinion.group(1);
        } else if (matchHashId.find()) {
            hashId = matchHashId.group(1);
        } else {
            // The optional middle part allows extra segments in a card link; "card/promo/xyz"
            // captures "xyz".
            Pattern patternCard = Pattern.compile("card(?:/.+)?/(.+?)(?:$|#|&|/|\\?)");
            Matcher matchCard = patternCard.matcher(v);
            if (matchCard.find()) {
                card = matchCard.group(1);
            }
        }

        // News, video opinion and card ids are URL-decoded first, so "a%20b" becomes "a b"; a
        // decode failure returns without opening anything.
        if (!TextUtils.isEmpty(news)) {
            try {
                news = Uri.decode(news);
            } catch (Exception e) {
                return;
            }

            openNews(news, fromGoogleNow, fromFacebook);
        } else if (!TextUtils.isEmpty(ov)) {
            try {
                ov = Uri.decode(ov);
            } catch (Exception e) {
                return;
            }

            openVideoOpinion(ov);
        } else if (!TextUtils.isEmpty(hashId)) {
            openStory(hashId);
        }

        if (!TextUtils.isEmpty(card)) {
            try {
                card = Uri.decode(card);
            } catch (Exception e) {
                return;
            }

            openCard(card);
        }
    }

    /**
     * Cancels only when the extra is present. The notification is matched by the package-name tag
     * and the String hashCode of the extra, so it must have been posted with that same tag and id.
     */
    private void cancelNotification(Intent intent) {
        String notificationId = intent.getStringExtra("com.jalritor.app.EXTRA_NOTIFICATION_ID");
        if (notificationId != null) {
            NotificationManager notificationManager =
                    (NotificationManager) home.getContext2().getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                notificationManager.cancel("com.jalritor.app", notificationId.hashCode());
            }
        }
    }

    /**
     * The feed store is reset before the lookup; an empty result still reaches the subscriber as
     * Feed.INSTANCE.
     */
    private void openHashNews(String hashId, String tenant, String region, String cdnUrl) {
        home.feedStore.reset(true);
        home.impressionTracker.loadFeedFromCache(hashId)
                .defaultIfEmpty(Feed.INSTANCE)
                .subscribe(f -> {
                    if (!Feed.isEmptyName(f)) {
                        home.feedStore.setSelectedNews(new ArticleInfo(f));
                        home.switchToMyFeed(hashId);
                    } else {
                        // For an unnamed feed, a summary is built from the hash id, tenant, region
                        // and CDN URL with its other fields null or zero, selected, and passed to
                        // router.onEntryRemoved.
                        NewsSummary wrapper = new NewsSummary(hashId, null, tenant, region, null, null, 0L, cdnUrl, 0);
                        home.feedStore.setSelectedVideo(wrapper);
                        home.switchToMyFeed(null);
                        router.onEntryRemoved(wrapper);
                    }
                    home.skipResumeLoad = true;
                });
    }

    /**
     * Null or empty URLs do nothing; any other URL goes through handleUri labelled as a Facebook
     * deep link.
     */
    public void handleUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        handleUri(url, false, true);
    }
}

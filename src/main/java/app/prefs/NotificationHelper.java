/*
 * Decides whether an incoming news story, custom card or local poll may appear as a system
 * notification, and if so builds and posts it. Each public notify method runs its own gates (null
 * and empty checks, the notification preference, language match, read status, duplicate hashes)
 * and records tracking events through the AnalyticsManager. It then hands off to a private show
 * method. Each show method posts a collapsed RemoteViews notification at once under tag
 * "com.jalritor.app" and id notificationId.hashCode(). It then loads an image on the io scheduler
 * and reposts the same Notification object with an expanded view, unless isPushHandled reports the
 * push as handled by then. Taps, dismissals and shares go through PendingIntents that carry one
 * shared Bundle of extras per notification.
 */
package app.prefs;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.jalritor.app.R;
import com.jalritor.app.application.GlideHelper;
import com.jalritor.app.application.InShortsApp;
import com.jalritor.app.database.dao.CustomCard;
import com.jalritor.app.database.dao.Feed;
import com.jalritor.app.database.dao.NewsVideo;
import com.jalritor.app.database.dao.Notice;
import com.jalritor.app.receivers.NotificationCancelBroadcastReceiver;
import com.jalritor.app.ui.activities.HomeActivity;
import com.jalritor.app.utils.CrashLogger;
import com.jalritor.app.utils.DateUtils;
import com.jalritor.app.utils.ImageUrlBuilder;
import com.jalritor.app.utils.ObjectUtils;

import app.analytics.AnalyticsManager;
import app.data.CollectionRepository;
import app.data.ContentRepository;
import app.data.CustomCardRepository;
import app.data.FeedSyncer;
import app.data.local.SearchHistory;
import app.feed.model.Language;
import app.feed.model.PushPayload;
import app.model.feed.NewsSummary;
import app.notification.NotificationException;

import io.reactivex.Flowable;
import io.reactivex.Completable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Publisher;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Keeps no mutable state of its own: every gate reads or writes through the injected repositories,
 * so a result depends on their contents at the moment of the call.
 */
public class NotificationHelper {
    private final CustomCardRepository customCardRepository;

    /**
     * findCard(hashId) supplies the read flag for a story; notifyNews blocks on its first
     * emission.
     */
    private final FeedSyncer readStatusRepository;

    /**
     * observeFeed is read blocking to see whether a Feed for the story is already cached;
     * saveFeedItem stores the pushed feed when it is not.
     */
    private final ContentRepository cardRepository;

    /**
     * Holds the hash strings of recently shown news messages; isDuplicateNotification reads them
     * and notifyNews appends each new hash.
     */
    private final SearchHistory recentStore;

    /**
     * Notice records keyed by push id: isPushHandled reads them, and notifyPoll saves one for each
     * poll it posts.
     */
    private final CollectionRepository notificationRepository;
    /**
     * Called only from notifyNews, when neither the cache nor the pushed feed holds a Feed with a
     * non-empty name.
     */
    private final NfHelper newsStore;

    private final AnalyticsManager logger;

    private final ImageUrlBuilder imageUrlBuilder;

    private final Context context;
    /**
     * Supplies the default Language and the notification on/off preference that every notify
     * method checks.
     */
    private final AppPreferences session;

    /**
     * Returns true only when the story's tenant, resolved through Language.fromDisplayName, equals
     * the default language, and either the push is silent or the third argument is false.
     * notifyNews passes the read flag as that argument. Each failed check logs its own not-shown
     * event, so a read story in another language records two events. Example: isSilentPush false
     * and read true logs NEWS_READ and returns false, even for the same tenant.
     */
    private boolean isEligible(NewsSummary newsSummary,
                               boolean isSilentPush, boolean getQuickReadMessageOnQuickRead,
                               PushPayload payload) {
        Language tenant = session.getDefaultLanguage();
        Language newsTenant = Language.fromDisplayName(newsSummary.getTenant());
        boolean isSameTenant = tenant == newsTenant;
        boolean isQuickRead = isSilentPush || !getQuickReadMessageOnQuickRead;
        if (!isQuickRead) {
            logger.trackNotificationNotShown(payload, NotificationException.FailureReason.NEWS_READ.getMessage());
        }
        if (!isSameTenant)
            logger.trackNotificationNotShown(payload, NotificationException.FailureReason.NOT_SAME_TENANT.getMessage());
        return isSameTenant && isQuickRead;
    }

    private boolean isNotificationEnabled() {
        return session.isPreferenceNotification();
    }

    /**
     * True when a Notice exists for pushId, its title is not empty, and its pinned flag is false.
     * A null pinned flag counts as true, so such a Notice is not treated as handled. The show
     * methods check this before reposting with the image, so a handled push keeps only its
     * collapsed view.
     */
    private boolean isPushHandled(String pushId) {
        Notice notification = notificationRepository.getItem(pushId);
        return (notification != null && !Notice.isTitleEmpty(notification)) && !ObjectUtils.defaultIfNull(notification.getPinned(), true);
    }

    /**
     * Tests whether messageId is among the stored recent queries; a null or empty array means not
     * a duplicate. Only a match logs IS_DUPLICATE_NOTIFICATION. Storing the new hash is left to
     * the caller.
     */
    private boolean isDuplicateNotification(String messageId, PushPayload payload) {
        String[] queryIds = recentStore.getRecentQueries();
        boolean didContain = queryIds != null && queryIds.length > 0 && Arrays.asList(queryIds).contains(messageId);
        if (didContain)
            logger.trackNotificationNotShown(payload, NotificationException.FailureReason.IS_DUPLICATE_NOTIFICATION.getMessage());
        return didContain;
    }


    /**
     * Poll extras share the source, push id, notification id and type keys with the news and card
     * bundles, so a receiver can read those uniformly; EXTRA_QUESTION_ID is specific to polls.
     */
    private static Bundle buildQuestionExtras(String source, String pushId, String notificationId,
                                              String notificationType, String questionSlug, String withTitle) {
        Bundle bundle = new Bundle();
        bundle.putString("com.jalritor.app.EXTRA_NOTIFICATION_SOURCE", source);
        bundle.putString("com.jalritor.app.EXTRA_PUSH_ID", pushId);
        bundle.putString("com.jalritor.app.EXTRA_NOTIFICATION_ID", notificationId);
        bundle.putString("com.jalritor.app.EXTRA_NOTIFICATION_TYPE", notificationType);
        bundle.putString("com.jalritor.app.EXTRA_QUESTION_ID", questionSlug);
        bundle.putString("com.jalritor.app.EXTRA_TITLE", withTitle);
        return bundle;
    }

    /**
     * Besides the shared keys, copies hash id, tenant, CDN URL and country code as strings, and
     * also the whole NewsSummary as a Parcelable under EXTRA_NEWS_TEMP.
     */
    private static Bundle buildNewsExtras(String source, String pushId, String notificationId,
                                          String notificationType, String title, NewsSummary newsSummary) {
        Bundle bundle = new Bundle();
        bundle.putString("com.jalritor.app.EXTRA_NOTIFICATION_SOURCE", source);
        bundle.putString("com.jalritor.app.EXTRA_PUSH_ID", pushId);
        bundle.putString("com.jalritor.app.EXTRA_NOTIFICATION_ID", notificationId);
        bundle.putString("com.jalritor.app.EXTRA_NOTIFICATION_TYPE", notificationType);
        bundle.putString("com.jalritor.app.EXTRA_TITLE", title);
        bundle.putString("com.jalritor.app.EXTRA_HASH_ID", newsSummary.getHashId());
        bundle.putString("com.jalritor.app.EXTRA_TENANT", newsSummary.getTenant());
        bundle.putString("com.jalritor.app.EXTRA_CDN_URL", newsSummary.getNewsCdnUrl());
        bundle.putString("com.jalritor.app.EXTRA_REGION", newsSummary.getCountryCode());
        bundle.putParcelable("com.jalritor.app.EXTRA_NEWS_TEMP", newsSummary);
        return bundle;
    }

    /**
     * showCustomCardNotification passes the card's getTitle() value as cardId and the decoded push
     * title as withTitle.
     */
    private static Bundle buildCardExtras(String source, String pushId, String notificationId, String notificationType,
                                          String cardId, String withTitle) {
        Bundle bundle = new Bundle();
        bundle.putString("com.jalritor.app.EXTRA_NOTIFICATION_SOURCE", source);
        bundle.putString("com.jalritor.app.EXTRA_PUSH_ID", pushId);
        bundle.putString("com.jalritor.app.EXTRA_NOTIFICATION_ID", notificationId);
        bundle.putString("com.jalritor.app.EXTRA_NOTIFICATION_TYPE", notificationType);
        bundle.putString("com.jalritor.app.EXTRA_CARD_ID", cardId);
        bundle.putString("com.jalritor.app.EXTRA_TITLE", withTitle);
        return bundle;
    }

    /**
     * Opens HomeActivity with FLAG_ACTIVITY_CLEAR_TOP. Android matches PendingIntents by request
     * code and intent identity (action, component), not by extras. With FLAG_UPDATE_CURRENT, a
     * later notification reusing the same id hash and action therefore replaces the earlier one's
     * extras. Callers pass notificationId.hashCode() as the request code.
     */
    private static PendingIntent createHomePendingIntent(Context context, String action, Bundle bundle, int requestCode) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (action != null) {
            intent.setAction(action);
        }
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        return PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Fires NotificationCancelBroadcastReceiver when the user dismisses the notification, carrying
     * the same extras as the tap intent. Its request code is ("cancel" +
     * notificationId).hashCode(), so each notification id gets its own delete intent.
     */
    private static PendingIntent createCancelPendingIntent(Context context, Bundle bundle, String notificationId) {
        Intent cancelIntent = new Intent(context, NotificationCancelBroadcastReceiver.class);
        cancelIntent.setAction("com.jalritor.app.NOTIFICATION_CANCELLED");
        if (bundle != null) {
            cancelIntent.putExtras(bundle);
        }
        return PendingIntent.getBroadcast(context,
                ("cancel" + notificationId).hashCode(),
                cancelIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Targets the same activity with the same action as the content intent. The distinct request
     * code ("share" + id).hashCode() is what keeps FLAG_UPDATE_CURRENT from merging the two, which
     * would otherwise put EXTRA_NOTIFICATION_SHARE on a plain tap. It uses FLAG_ACTIVITY_NEW_TASK
     * rather than CLEAR_TOP.
     */
    private static PendingIntent createSharePendingIntent(Context context, String action, Bundle bundle, String notificationId) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (action != null) {
            intent.setAction(action);
        }
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        intent.putExtra("com.jalritor.app.EXTRA_NOTIFICATION_SHARE", true);
        return PendingIntent.getActivity(context,
                ("share" + notificationId).hashCode(),
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Works on API 26 and above only, and returns without effect when no NotificationManager is
     * available. A missing channel is created with display name getId at IMPORTANCE_HIGH, with
     * badge and vibration. An existing channel is re-registered only when its name differs;
     * createNotificationChannel on an existing id updates the name but keeps the importance the
     * user may have changed.
     */
    public static void ensureNotificationChannel(Context context, String id, String getId) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
            return;
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager == null)
            return;

        NotificationChannel notificationChannel = notificationManager.getNotificationChannel(id);
        if (notificationChannel == null) {
            notificationChannel = new NotificationChannel(id, getId, NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setShowBadge(true);
            notificationChannel.enableVibration(true);
            notificationManager.createNotificationChannel(notificationChannel);
        } else if (!TextUtils.equals(notificationChannel.getName(), getId)) {
            notificationChannel.setName(getId);
            notificationManager.createNotificationChannel(notificationChannel);
        }
    }

    /**
     * Removes the "inshorts" channel on API 26 and above; buildNotification posts only to "crux".
     */
    public void deleteLegacyChannel() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
            return;
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.deleteNotificationChannel("inshorts");
    }

    /**
     * Shared builder for all three notification kinds. groupKey receives the notificationId, so
     * each notification forms its own group. Auto-cancel clears it on tap, and only-alert-once
     * keeps the later image repost under the same tag and id from alerting a second time.
     */
    private static NotificationCompat.Builder buildNotification(Context context, int icon, String contentTitle, String contentText, long notificationTime,
                                                                PendingIntent contentIntent, PendingIntent deleteIntent, RemoteViews remoteViews,
                                                                String groupKey, String priority) {

        // Runs before every build because on API 26 and above a notification posted to a channel
        // that does not exist is not shown.
        ensureNotificationChannel(context, "crux", "Crux");

        final int notificationPriority = toPriority(priority);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context.getApplicationContext(), "crux");
        builder.setSmallIcon(icon);
        builder.setContentTitle(contentTitle);
        builder.setContentText((CharSequence) contentText);
        builder.setTicker(contentText);
        builder.setWhen(notificationTime);
        builder.setContentIntent(contentIntent);
        builder.setDeleteIntent(deleteIntent);
        // This RemoteViews becomes the collapsed layout; the expanded layout is attached later
        // through bigContentView in loadBigImage.
        builder.setContent(remoteViews);
        builder.setDefaults(5);
        builder.setOngoing(false);
        builder.setAutoCancel(true);
        builder.setOnlyAlertOnce(true);
        builder.setGroup(groupKey);
        builder.setBadgeIconType(0);
        builder.setPriority(notificationPriority);
        builder.setVisibility(1);
        return builder;
    }

    /**
     * Maps the payload's priority string to a Notification.PRIORITY_* value by exact,
     * case-sensitive match. Null, empty or unrecognized strings give PRIORITY_HIGH. Example:
     * "PRIORITY_LOW" gives PRIORITY_LOW, while "priority_low" gives PRIORITY_HIGH. notifyPoll
     * passes null, so polls always get PRIORITY_HIGH.
     */
    private static int toPriority(String priority) {
        if (TextUtils.isEmpty(priority))
            return Notification.PRIORITY_HIGH;

        switch (priority) {
            case "PRIORITY_LOW":
                return Notification.PRIORITY_LOW;

            case "PRIORITY_DEFAULT":
                return Notification.PRIORITY_DEFAULT;

            case "PRIORITY_HIGH":
                return Notification.PRIORITY_HIGH;

            case "PRIORITY_MAX":
                return Notification.PRIORITY_MAX;

            case "PRIORITY_MIN":
                return Notification.PRIORITY_MIN;

            default:
                return Notification.PRIORITY_HIGH;
        }
    }

    /**
     * Fetches the bitmap synchronously through submit().get(), so it blocks; every caller runs it
     * inside a Completable subscribed on Schedulers.io(). On success it writes the bitmap into
     * R.id.news_image and sets the view as bigContentView on the already built Notification, which
     * the caller then reposts. Any exception during loading yields false and leaves the
     * notification unchanged.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private boolean loadBigImage(Notification notification, RemoteViews remoteViews, String uri) {
        try {
            // loads the image at its original size and blocks until it is available
            Bitmap bitmap = GlideHelper.with(context)
                    .asBitmap()
                    .load(uri)
                    .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                    .submit().get();
            remoteViews.setImageViewBitmap(R.id.news_image, bitmap);
            notification.bigContentView = remoteViews;
            return true;
        } catch (Exception ignored) {
            return false;
        }
    }

    /**
     * Prefers the push's imageUrl and falls back to the story's own image URL when that is null or
     * empty. Either one is passed through imageUrlBuilder.getScaledUrl with the square flag before
     * loading.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private boolean loadImageForNews(Notification notification, RemoteViews remoteViews,
                                     NewsSummary newsSummary, String imageUrl, boolean shouldLoadSquareImages) {
        String uri;
        if (!TextUtils.isEmpty(imageUrl)) {
            uri = imageUrlBuilder.getScaledUrl(imageUrl, shouldLoadSquareImages);
        } else {
            uri = imageUrlBuilder.getScaledUrl(newsSummary.getImageUrl(), shouldLoadSquareImages);
        }
        return loadBigImage(notification, remoteViews, uri);
    }

    /**
     * Posts the collapsed view at once, then replaces it with the expanded image view from a
     * background task. Both posts use tag "com.jalritor.app" and notificationId.hashCode(), which must
     * stay identical for the second post to replace the first.
     */
    private void showNewsNotification(NewsSummary newsSummary, String title, String imageUrl,
                                      String notificationId, String notificationType, String pushId,
                                      PushPayload payload, boolean shouldLoadSquareImages,
                                      final String notificationPriority) {

        // One timestamp serves as the builder's when value and as the 12-hour text in both views,
        // so the collapsed and expanded layouts show the same time.
        final long notificationTime = System.currentTimeMillis();

        final Language language = Language.fromDisplayName(newsSummary.getTenant());
        // A null push title falls back to the story's own title before HTML decoding.
        String newsTitle = title != null ? title : newsSummary.getTitle();
        newsTitle = Html.fromHtml(newsTitle).toString(); // does html decoding

        final String notificationTimeText = DateUtils.formatTime12h(notificationTime);

        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_style);
        remoteViews.setTextViewText(R.id.notification_title, newsTitle);
        remoteViews.setTextViewText(R.id.notification_time, notificationTimeText);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // Titles over 50 characters shrink to 14dp in the collapsed view; the expanded view
            // below uses a 70-character threshold.
            if (newsTitle.length() > 50) {
                remoteViews.setTextViewTextSize(R.id.notification_title, TypedValue.COMPLEX_UNIT_DIP, 14.0f);
            }
        }

        Bundle extras = buildNewsExtras(payload.getSource(), pushId, notificationId, notificationType, newsTitle, newsSummary);
        // The action carries the hash id, so each story's content and share intents also differ by
        // action, not only by request code.
        String action = "com.jalritor.app.NOTIFICATION_NEWS@" + newsSummary.getHashId();
        PendingIntent resultPendingIntent = createHomePendingIntent(context, action, extras, notificationId.hashCode());
        PendingIntent onNotificationCancelPendingIntent = createCancelPendingIntent(context, extras, notificationId);

        NotificationCompat.Builder builder = buildNotification(context, R.drawable.ic_notif_icon_two, "crux", newsTitle, notificationTime,
                resultPendingIntent, onNotificationCancelPendingIntent, remoteViews, notificationId, notificationPriority);
        final Notification notification = builder.build();

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Without a manager nothing is posted and the background image stage never starts.
        if (notificationManager == null) return;

        notificationManager.notify("com.jalritor.app", notificationId.hashCode(), notification);

        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            final String newsTitleText = newsTitle;
            // shows the expanded view with the image; retried when the image fails to load
            Completable.fromRunnable((Runnable) () -> {
                RemoteViews expandedRemoteView = new RemoteViews(context.getPackageName(), R.layout.notification_expanded_style);
                expandedRemoteView.setTextViewText(R.id.notification_title, newsTitleText);
                expandedRemoteView.setTextViewText(R.id.notification_time, notificationTimeText);
                if (newsTitleText.length() > 70) {
                    expandedRemoteView.setTextViewTextSize(R.id.notification_title, TypedValue.COMPLEX_UNIT_DIP, 14.0f);
                }
                expandedRemoteView.setOnClickPendingIntent(R.id.notification_share_button,
                        createSharePendingIntent(context, action, extras, notificationId));
                // Only non-English stories replace the share label, using the string localized for
                // the story's language.
                if (Language.ENGLISH != language) {
                    String shareText = ObjectUtils.getLocalizedString(context, language, R.string.share);
                    expandedRemoteView.setTextViewText(R.id.share_button_text, shareText);
                }
                boolean didLoadImage = loadImageForNews(notification, expandedRemoteView, newsSummary, imageUrl, shouldLoadSquareImages);
                // The non-short-circuit & evaluates isPushHandled even when the image failed. The
                // notification is reposted only when the image loaded and the push is not handled.
                // A failed load throws so that retryWhen schedules another attempt. A loaded image
                // for a handled push ends without a repost.
                if (!isPushHandled(pushId) & didLoadImage) {
                    notificationManager.notify("com.jalritor.app", notificationId.hashCode(), notification);
                } else {
                    if (!didLoadImage)
                        throw new Error("Notification Image Load Failed");
                }
            })
                    .subscribeOn(Schedulers.io())
                    .retryWhen((Function<Flowable<Throwable>, Publisher<?>>) errors -> {
                        final AtomicInteger currentRetrialCount = new AtomicInteger();
                        return errors.filter((Predicate<Throwable>) e -> currentRetrialCount.getAndIncrement() < 3)
                                .delay(30L, TimeUnit.SECONDS);
                    })
                    .doOnError((Consumer<Throwable>) e -> CrashLogger.logError("NotificationHelper", "Failed to load notification image: " + imageUrl))
                    .subscribe();
        }
    }

    /**
     * Uses the same two-stage posting as news, with these differences: a null title becomes an
     * empty string, imageUrl is loaded without scaling, and the share button is hidden. There is
     * no retry, because onErrorComplete drops any failure. The image stage runs only when imageUrl
     * is non-empty.
     */
    private void showCustomCardNotification(CustomCard card, String title, String imageUrl,
                                            String notificationId, String notificationType,
                                            String pushId, PushPayload payload,
                                            final String notificationPriority) {

        final long notificationTime = System.currentTimeMillis();

        // The card's getTitle() value is used as the card id in the extras, not as display text.
        String cardVerticalImage = card.getTitle();
        String cardTitle = title != null ? title : "";
        cardTitle = Html.fromHtml(cardTitle).toString(); // does html decoding

        final String notificationTimeText = DateUtils.formatTime12h(notificationTime);

        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_style);
        remoteViews.setTextViewText(R.id.notification_title, cardTitle);
        remoteViews.setTextViewText(R.id.notification_time, notificationTimeText);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            if (cardTitle.length() > 50) {
                remoteViews.setTextViewTextSize(R.id.notification_title, TypedValue.COMPLEX_UNIT_DIP, 14.0f);
            }
        }

        Bundle extras = buildCardExtras(payload.getSource(), pushId, notificationId, notificationType, cardVerticalImage, cardTitle);
        PendingIntent resultPendingIntent = createHomePendingIntent(context, "com.jalritor.app.NOTIFICATION_CUSTOM_CARD", extras, notificationId.hashCode());
        PendingIntent onNotificationCancelPendingIntent = createCancelPendingIntent(context, extras, notificationId);

        NotificationCompat.Builder builder = buildNotification(context, R.drawable.ic_notif_icon_two, "crux", cardTitle, notificationTime,
                resultPendingIntent, onNotificationCancelPendingIntent, remoteViews, notificationId, notificationPriority);
        final Notification notification = builder.build();

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager == null) return;

        notificationManager.notify("com.jalritor.app", notificationId.hashCode(), notification);

        if (!TextUtils.isEmpty(imageUrl) && android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            final String newsTitleText = cardTitle;
            Completable.fromRunnable((Runnable) () -> {
                RemoteViews expandedRemoteView = new RemoteViews(context.getPackageName(), R.layout.notification_expanded_style);
                expandedRemoteView.setTextViewText(R.id.notification_title, newsTitleText);
                expandedRemoteView.setTextViewText(R.id.notification_time, notificationTimeText);
                if (newsTitleText.length() > 70) {
                    expandedRemoteView.setTextViewTextSize(R.id.notification_title, TypedValue.COMPLEX_UNIT_DIP, 14.0f);
                }
                expandedRemoteView.setViewVisibility(R.id.notification_share_button, View.GONE);
                boolean didLoadImage = loadBigImage(notification, expandedRemoteView, imageUrl);
                if (didLoadImage & !isPushHandled(pushId)) {
                    notificationManager.notify("com.jalritor.app", notificationId.hashCode(), notification);
                }
            })
                    .subscribeOn(Schedulers.io())
                    .onErrorComplete()
                    .subscribe();
        }
    }

    /**
     * Builds a local poll notification whose title is the localized poll title and whose text is
     * the video summary. The language code is read from getPublishDate(). The image stage loads
     * getVideoUrl() and, as with custom cards, swallows failures without retrying.
     */
    private void showPollNotification(NewsVideo newsVideo, String notificationId, String pushId,
                                      PushPayload payload, final String notificationPriority) {

        final long notificationTime = System.currentTimeMillis();
        final String notificationTimeText = DateUtils.formatTime12h(notificationTime);

        final Language language = Language.fromCode(newsVideo.getPublishDate());
        String newsTitle = ObjectUtils.getLocalizedString(context, language, R.string.poll_notification_title);
        String newsText = newsVideo.getSummary();

        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_poll);
        remoteViews.setTextViewText(R.id.notification_title, newsTitle);
        remoteViews.setTextViewText(R.id.notification_time, notificationTimeText);
        remoteViews.setTextViewText(R.id.notification_text, newsText);

        String action = "com.jalritor.app.NOTIFICATION_POLL";
        // The question extras receive getTitle() as the question id and the summary as the title.
        Bundle extras = buildQuestionExtras(payload.getSource(), pushId, notificationId, payload.getNotificationType(),
                newsVideo.getTitle(), newsVideo.getSummary());
        PendingIntent resultPendingIntent = createHomePendingIntent(context, action, extras, notificationId.hashCode());
        PendingIntent onNotificationCancelPendingIntent = createCancelPendingIntent(context, extras, notificationId);

        NotificationCompat.Builder builder = buildNotification(context, R.drawable.ic_notif_icon_two, newsTitle, newsText, notificationTime,
                resultPendingIntent, onNotificationCancelPendingIntent, remoteViews, notificationId, notificationPriority);
        final Notification notification = builder.build();

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager == null) return;

        notificationManager.notify("com.jalritor.app", notificationId.hashCode(), notification);

        final String imageUrl = newsVideo.getVideoUrl();
        if (!TextUtils.isEmpty(imageUrl) && android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            Completable.fromRunnable((Runnable) () -> {
                RemoteViews expandedRemoteView = new RemoteViews(context.getPackageName(), R.layout.notification_poll_expanded);
                expandedRemoteView.setTextViewText(R.id.notification_title, newsTitle);
                expandedRemoteView.setTextViewText(R.id.notification_time, notificationTimeText);
                expandedRemoteView.setTextViewText(R.id.notification_text, newsText);
                expandedRemoteView.setViewVisibility(R.id.notification_share_button, View.GONE);

                boolean didLoadImage = loadBigImage(notification, expandedRemoteView, imageUrl);
                if (didLoadImage & !isPushHandled(pushId)) {
                    notificationManager.notify("com.jalritor.app", notificationId.hashCode(), notification);
                }
            })
                    .subscribeOn(Schedulers.io())
                    .onErrorComplete()
                    .subscribe();
        }
    }

    /**
     * Only stores the injected collaborators; no I/O happens until a notify method is called.
     */
    public NotificationHelper(Context context, AnalyticsManager logger,
                              AppPreferences session, ContentRepository cardRepository,
                              CustomCardRepository customCardRepository,
                              FeedSyncer readStatusRepository,
                              SearchHistory recentStore, CollectionRepository notificationRepository,
                              NfHelper newsStore,
                              ImageUrlBuilder imageUrlBuilder) {
        this.context = context;
        this.logger = logger;
        this.session = session;
        this.cardRepository = cardRepository;
        this.customCardRepository = customCardRepository;
        this.readStatusRepository = readStatusRepository;
        this.recentStore = recentStore;
        this.notificationRepository = notificationRepository;
        this.newsStore = newsStore;
        this.imageUrlBuilder = imageUrlBuilder;
    }

    /**
     * Returns the id used to post, or the string "empty" when a gate stops it. The gates run in
     * order: null news, preference off, eligibility, duplicate hash. It blocks the calling thread
     * on the first emission of both observeFeed and findCard.
     */
    public String notifyNews(String pushId, NewsSummary news, Feed feed, String title,
                             boolean isSilent, String imageUrl, String notificationType, String messageID,
                             boolean disableLogging, PushPayload payload, boolean shouldLoadSquareImages,
                             final String notificationPriority) {

        if (news == null) return "empty";

        if (!isNotificationEnabled()) return "empty";

        final String newsId = news.getHashId();
        Feed newsCardCache = cardRepository.observeFeed(newsId).blockingFirst();
        // When the cache lacks a usable Feed (null, or an empty name), a pushed feed with a name
        // is saved; the save is subscribed without waiting for it to finish.
        if ((newsCardCache == null || Feed.isEmptyName(newsCardCache)) && feed != null && !Feed.isEmptyName(feed)) {
            cardRepository.saveFeedItem(feed).subscribe();
        } else if ((newsCardCache == null || Feed.isEmptyName(newsCardCache)) && (feed == null || Feed.isEmptyName(feed))) {
            // neither a cached card nor a valid feed item is available
            newsStore.onEntryRefreshed(news);
        }

        boolean isNewsRead = readStatusRepository.findCard(newsId).blockingFirst();
        if (!isEligible(news, isSilent, isNewsRead, payload)) return "empty";

        // The dedup key is the hash of the story title followed by the push title; string
        // concatenation turns a null title into "null". Example: titles "A" and "B" give "AB",
        // whose hash is 65*31+66 = 2081, stored as "2081".
        String messageId = news.getTitle() + title;
        String messageHash = String.valueOf(messageId.hashCode());
        if (isDuplicateNotification(messageHash, payload)) return "empty";

        // The hash is stored before the messageID override below, so a repeat is caught by its
        // content even when the server sends a new id.
        recentStore.addQuery(messageHash);

        // A non-empty server id replaces the content string as the posting id, and it is also what
        // the method returns.
        if (!TextUtils.isEmpty(messageID)) {
            messageId = messageID;
        }

        // The payload is mutated so that the shown event carries the story id and the effective
        // title.
        payload.setNewsId(news.getHashId());
        payload.setTitle(title != null ? title : news.getTitle());
        payload.setSilent(true);
        if (!disableLogging) {
            logger.trackNotificationShown(payload);
        }

        showNewsNotification(news, title, imageUrl, messageId, notificationType, pushId,
                payload, shouldLoadSquareImages, notificationPriority);

        return messageId;
    }

    /**
     * Returns the posting id or "empty". The card's title must be non-empty, and its subtitle,
     * read as a language code, must match the default language. There is no duplicate check on
     * this path.
     */
    public String notifyCustomCard(String pushId, CustomCard card, String title,
                                   String imageUrl, String notificationType, String messageID,
                                   boolean disableLogging, PushPayload payload,
                                   final String notificationPriority) {

        if (card == null || CustomCard.isTitleEmpty(card)) return "empty";

        if (!isNotificationEnabled()) return "empty";

        Language language = Language.fromCode(card.getSubtitle());
        if (session.getDefaultLanguage() != language) return "empty";

        // Default id: for example, a card whose getTitle() is "x7" gets "custom_card" followed by
        // "x7".
        String notificationId = "custom_card" + card.getTitle();
        if (!TextUtils.isEmpty(messageID)) {
            notificationId = messageID;
        }

        // The card is cached before the push title is checked, so it is stored even when the
        // method then returns "empty".
        customCardRepository.cacheCard(card).subscribe();

        payload.setCardId(card.getTitle());
        // With an empty push title the event is still logged, with silent false and deeplink
        // "Error", but nothing is posted.
        if (TextUtils.isEmpty(title)) {
            payload.setSilent(false);
            payload.setDeeplink("Error");
            if (!disableLogging) {
                logger.trackNotificationShown(payload);
            }
            return "empty";
        } else {
            payload.setSilent(true);
            if (!disableLogging) {
                logger.trackNotificationShown(payload);
            }
            showCustomCardNotification(card, title, imageUrl, notificationId, notificationType, pushId, payload, notificationPriority);
        }

        return notificationId;
    }

    /**
     * Posts a locally generated poll. It skips when the title is empty, the stats are null, or
     * notifications are off. The id "poll" + title means a later poll with the same title replaces
     * the earlier notification through the same hash and tag.
     */
    public void notifyPoll(NewsVideo newsVideo) {
        if (newsVideo == null || NewsVideo.isTitleEmpty(newsVideo)) return;

        if (newsVideo.getStats() == null) return;

        if (!isNotificationEnabled()) return;

        final String notificationId = "poll" + newsVideo.getTitle();
        // A fresh push id on each call ties the saved Notice and the later isPushHandled check to
        // this poll only.
        final String pushId = ObjectUtils.generateId();

        PushPayload payload = PushPayload.createLocal();
        payload.setSilent(true);
        payload.setPushId(pushId);
        payload.setNotificationType("POLL_LOCAL");
        payload.setQuestionId(newsVideo.getTitle());
        payload.setTitle(newsVideo.getSummary());
        // The breaking flag records whether any activity of the app has been started.
        payload.setBreaking(InShortsApp.getInstance().isAnyActivityStarted());

        logger.trackNotificationShown(payload);

        // The Notice stored here decides what isPushHandled reports before the image repost for
        // this poll. The save is subscribed without waiting, so it may finish after the check.
        notificationRepository.saveItem(new Notice(pushId, null, notificationId, 1)).subscribe();

        // A null priority maps to PRIORITY_HIGH in toPriority.
        final String notificationPriority = null;
        showPollNotification(newsVideo, notificationId, pushId, payload, notificationPriority);
    }

    /**
     * Clears every notification this app has posted, whatever its tag or id.
     */
    public static void cancelAll(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancelAll();
        }
    }
}

/*
 * Turns an incoming push message into a system notification, or into the cancellation of one, and
 * records each handled push in a local store. send() first separates edit pushes from ordinary
 * pushes. Ordinary pushes must pass a store lookup, a cap on active notifications and a zero-TTL
 * check before dispatch(). dispatch() drops broadcast, gratification and like events, sends custom
 * cards to showCard() and everything else to showNews(). Both show paths read the stored Notice
 * for the push id to choose the tag, pinned flag and level, and after posting they save a new
 * Notice with the level raised by one.
 */
package app.prefs;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import com.jalritor.app.application.InShortsApp;
import com.jalritor.app.database.dao.CustomCard;
import com.jalritor.app.database.dao.Feed;
import com.jalritor.app.database.dao.Notice;
import com.jalritor.app.utils.CrashLogger;
import com.jalritor.app.utils.ImageUrlBuilder;
import com.jalritor.app.utils.ObjectUtils;

import app.data.CardRepository;
import app.data.CollectionRepository;
import app.feed.model.CountryCode;
import app.feed.model.Language;
import app.feed.model.PushPayload;
import app.model.feed.FeedCard;
import app.model.feed.NewsItem;
import app.model.feed.NewsSummary;
import app.notification.NotificationException;
import app.push.notification.PushData;
import app.push.notification.PushMessage;

import java.util.Arrays;

public class NotificationSender {

    /**
     * The payload gets the push id before any branch runs, so it carries the id even when the push
     * is rejected. A NotificationException is logged and then rethrown to the caller. Any other
     * exception is logged and swallowed, so the caller sees a normal return.
     */
    public static void send(PushMessage message,
                            PushPayload pushPayload,
                            CollectionRepository localDB,
                            NotificationHelper notificationHelper,
                            CardRepository cardsDB,
                            ImageUrlBuilder notificationUrlBuilder,
                            boolean isHighRes,
                            int maxSystemNotifications)
            throws NotificationException {
        try {
            if (message == null || message.getPushId() == null || message.getData() == null) {
                throw NotificationException.fromReason(NotificationException.FailureReason.MODEL_OR_PUSH_ID_NULL);
            } else {
                PushData pushData = message.getData();
                String pushId = message.getPushId();
                pushPayload.setPushId(pushId);
                // Edit pushes target an earlier push, named by the data's own push id. Only
                // DELETE, or a REPLACE whose payload has a non-null enabled flag, does anything;
                // any other action is ignored without an error.
                if (isPushEdit(pushData)) {
                    if ("DELETE".equals(pushData.getAction())) {
                        cancelNotification(localDB, pushData.getPushId());
                    } else if ("REPLACE".equals(pushData.getAction())
                            && pushData.getPayload() != null
                            && pushData.getPayload().getEnabled() != null
                    ) {
                        // Copies the payload's news into the data so that showNews() reads the
                        // replacement content; edits skip the validity, capacity and TTL checks.
                        pushData.applyPayloadNews();
                        dispatch(localDB, message, pushPayload,true, notificationHelper, cardsDB, notificationUrlBuilder, isHighRes);
                    }
                } else {
                    // This check runs before the capacity and TTL checks, so addIfAbsent is
                    // called, blocking this thread, even for a push that those later checks
                    // reject.
                    if (!isValid(pushData, pushId, localDB)) {
                        throw NotificationException.fromReason(
                                NotificationException.FailureReason.NOT_A_VALID_NOTIFICATION
                        );
                    } else if (!canShowNotification(maxSystemNotifications)) {
                        // Removing the oldest notification frees a slot, but this push is still
                        // rejected; only a later push can use the freed slot.
                        cancelOldestNotification();
                        throw NotificationException.fromReason(
                                NotificationException.FailureReason.MAX_NOTIFICATIONS_SHOWN
                        );
                    } else if (pushData.getTtl() > 0) {
                        throw NotificationException.fromReason(
                                NotificationException.FailureReason.GCM_TTL_GT_ZERO
                        );
                    } else {
                        dispatch(localDB, message, pushPayload,false, notificationHelper, cardsDB, notificationUrlBuilder, isHighRes);
                    }
                }
            }
        } catch (NotificationException e) {
            CrashLogger.logErrorException("NotificationService", "exception in sendNotification", e);
            throw e;
        } catch (Exception e2) {
            CrashLogger.logErrorException("NotificationService", "exception in sendNotification", e2);
        }
    }

    private static boolean isPushEdit(PushData model) {
        return "PUSH_EDIT".equals(model.getEventName());
    }

    private static boolean isFbLike(PushData model) {
        String eventName = model.getEventName();
        return !TextUtils.isEmpty(eventName) && "FB_LIKE_NOTIFICATION".equals(eventName);
    }

    private static boolean isGratificationEvent(PushData model) {
        String eventName = model.getEventName();
        return !TextUtils.isEmpty(eventName)
                && ("GRATIFICATION_READ".equals(eventName)
                    || "GRATIFICATION_SHARED".equals(eventName)
                    || "GRATIFICATION_TRENDING".equals(eventName)
                );
    }

    private static boolean isBroadcastEvent(PushData model) {
        String eventName = model.getEventName();
        return !TextUtils.isEmpty(eventName) && "BROADCAST_EVENT".equals(eventName);
    }

    private static boolean isBroadcastFeedEvent(PushData model) {
        String eventName = model.getEventName();
        return !TextUtils.isEmpty(eventName) && "BROADCAST_FEED_EVENT".equals(eventName);
    }

    /**
     * Cancels the active notification with the smallest post time. Below API 23 the active list
     * can't be read, so nothing is cancelled.
     */
    private static void cancelOldestNotification() {
        NotificationManager manager = (NotificationManager) InShortsApp.getInstance()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 23) {
            StatusBarNotification[] systemNotifications = manager.getActiveNotifications();

            // Sorts by ascending post time using the sign of the long difference instead of
            // casting it to int, so widely spaced times can't wrap around; index 0 is then the
            // oldest.
            Arrays.sort(systemNotifications, (a, b) -> {
                long diff = a.getPostTime() - b.getPostTime();
                if (diff < 0) {
                    return -1;
                }
                if (diff > 0) {
                    return 1;
                }
                return 0;
            });
            StatusBarNotification oldestNotification = systemNotifications[0];
            manager.cancel(oldestNotification.getTag(), oldestNotification.getId());
        }
    }

    /**
     * Below API 23 the cap is not enforced. Otherwise, with a cap of 5, posting is allowed while 0
     * to 4 notifications are active and blocked at 5.
     */
    private static boolean canShowNotification(int maxPushNotifications) {
        NotificationManager manager = (NotificationManager) InShortsApp.getInstance()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        return Build.VERSION.SDK_INT < 23 || manager.getActiveNotifications().length < maxPushNotifications;
    }

    /**
     * Rebuilds the tag and id from the stored Notice: the tag is its body, or the package-style
     * default, and the id is the hash of its URL. Only records with a title, a pinned flag of true
     * and a URL lead to a cancel; any other record does nothing.
     */
    private static void cancelNotification(CollectionRepository localDb, String pushId) {
        Notice previous = localDb.getItem(pushId);
        if (previous != null
                && !Notice.isTitleEmpty(previous)
                && ObjectUtils.defaultIfNull(previous.getPinned(), false)
                && previous.getUrl() != null
                ) {
            String tag = ObjectUtils.defaultIfNull(previous.getBody(), "com.jalritor.app");
            int id = previous.getUrl().hashCode();
            NotificationManager manager = (NotificationManager) InShortsApp.getInstance()
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null) manager.cancel(tag, id);
        }
    }

    private static void dispatch(CollectionRepository localDB,
                                 PushMessage model,
                                 PushPayload pushPayload,
                                 boolean isPushEdit,
                                 NotificationHelper notificationHelper,
                                 CardRepository cardsDB,
                                 ImageUrlBuilder notificationUrlBuilder,
                                 boolean isHighRes
    ) throws NotificationException {
        PushData pushData = model.getData();
        pushPayload.setNotificationType(pushData.getEventName());
        // These four event kinds produce no notification on this path; the only effect they keep
        // is the notification type set on the payload.
        if (!isBroadcastEvent(pushData) && !isBroadcastFeedEvent(pushData)
                &&!isGratificationEvent(pushData)&& !isFbLike(pushData)) {
            if (isCustomCard(pushData)) {
                showCard(model,pushPayload, localDB,isPushEdit, notificationHelper, notificationUrlBuilder, isHighRes);
            } else {
                showNews(model,pushPayload, localDB,isPushEdit, notificationHelper,cardsDB, notificationUrlBuilder, isHighRes);
            }
        }
    }

    /**
     * Validity rests on the first Boolean the store emits for this push id, and the call blocks
     * until that value arrives.
     */
    private static boolean isValid(PushData pushData, String pushId, CollectionRepository localDB) {
        return pushData != null && localDB.addIfAbsent(pushId).blockingFirst();
    }

    private static void showNews(PushMessage message,
                                 PushPayload pushPayload,
                                 CollectionRepository localDB,
                                 boolean isPushEdit,
                                 NotificationHelper notificationHelper,
                                 CardRepository cardsDB, ImageUrlBuilder notificationUrlBuilder, boolean isHighRes) throws NotificationException {
        // For an edit, the notification belongs to the original push, so the id comes from the
        // data; otherwise the message id is used. This id keys both the Notice lookup and the
        // Notice saved afterwards.
        String pushId = isPushEdit ? message.getData().getPushId() :message.getPushId();
        PushData pushModel = message.getData();
        NewsItem newsResponse = pushModel.getNews();
        if (newsResponse == null ) {
            throw NotificationException.fromReason(
                    NotificationException.FailureReason.NEWS_IN_MODEL_WAS_NULL);
        }

        // The full record is built only when the push asks for full news; otherwise notifyNews
        // receives null.
        Feed fullArticle = pushModel.isFullNews() ? newsResponse.toNewsRecord() : null;
        NewsSummary localArticle = newsResponse.toSummary();
        if (localArticle == null ) {
            throw NotificationException.fromReason(
                    NotificationException.FailureReason.UNABLE_TO_CONVERT_TO_NEWS_TEMP);
        }

        Boolean forceShow = pushModel.getForceShow();
        String notificationKey = pushModel.getNotificationKey();
        String tag = null;
        int level = 0;
        boolean isPinned = false;
        // A prior Notice with a title supplies the tag (its stored URL), the pinned flag and the
        // level. With no such Notice the tag is null, the level is 0 and the push is unpinned. A
        // non-empty notification key then overrides the tag.
        Notice previous = localDB.getItem(pushId);
        if (previous != null && !Notice.isTitleEmpty(previous)) {
            tag = previous.getUrl();
            isPinned = ObjectUtils.defaultIfNull(previous.getPinned(), false);
            level = ObjectUtils.defaultIfNull(previous.getLevel(), 0);
        }
        if (!TextUtils.isEmpty(notificationKey)) {
            tag = notificationKey;
        }

        // Rejects news whose relevancy tags and tenant fail the first-card check, unless this is
        // an edit of a pinned notification, which is updated anyway.
        if (!(Boolean) cardsDB.isFirstCardSafe(
                newsResponse.getRelevancyTags(),
                newsResponse.getTenant()).blockingFirst()
                && !(isPushEdit && isPinned)) {
            throw NotificationException.fromReason(
                    NotificationException.FailureReason.RELEVANCY_WAS_RED);
        }

        // Lets each push id show only once unless it is pinned. The first push has level 0, so it
        // is shown and saved with level 1. A later edit finds level 1 and is skipped unless
        // pinned; if pinned, it is shown and saved with level 2.
        if ((isPinned || level == 0)) {
            String largeImageUrl = notificationUrlBuilder.getScaledUrl(pushModel.getImageUrl(), isHighRes);
            String lastUrl = notificationHelper.notifyNews(pushId, localArticle, fullArticle,
                    pushModel.getAlert(), forceShow, largeImageUrl,
                    pushModel.getEventName(), tag, isPushEdit, pushPayload, isHighRes, pushModel.getPriority());
            // A Notice is stored only when a real URL comes back; a null or "empty" result leaves
            // the level unchanged. The save is subscribed without waiting for it to finish.
            if (lastUrl != null && !lastUrl.equals("empty")) {
                localDB.saveItem(new Notice(pushId, null, lastUrl, level + 1)).subscribe();
            }
        }
    }

    private static void showCard(PushMessage message,
                                 PushPayload pushPayload,
                                 CollectionRepository localDB,
                                 boolean isPushEdit,
                                 NotificationHelper notificationHelper,
                                 ImageUrlBuilder notificationUrlBuilder, boolean isHighRes) {
        String pushId = isPushEdit ? message.getData().getPushId() :message.getPushId();
        PushData pushModel = message.getData();
        FeedCard cardResponse = pushModel.getCustomCard();
        // Unlike showNews, every rejection here returns silently: a missing card, an unknown
        // tenant language or country code, or an empty title gives no exception and no
        // notification.
        if (cardResponse == null) return;

        Language language = Language.fromDisplayName(cardResponse.getTenant());
        CountryCode countryCode = CountryCode.fromCode(cardResponse.getCountryCode());

        if (language == null || countryCode == null) {
            return;
        }

        CustomCard cardRecord = cardResponse.toCardEntity();
        if (CustomCard.isTitleEmpty(cardRecord)) {
            return;
        }
        String notificationKey = pushModel.getNotificationKey();
        String tag = null;
        int level = 0;
        boolean isPinned = false;
        // Uses the same tag, pinned and level rules as showNews, but with no relevancy check
        // before posting.
        Notice previous = localDB.getItem(pushId);
        if (previous != null && !Notice.isTitleEmpty(previous)) {
            tag = previous.getUrl();
            isPinned = ObjectUtils.defaultIfNull(previous.getPinned(), false);
            level = ObjectUtils.defaultIfNull(previous.getLevel(), 0);
        }
        if (!TextUtils.isEmpty(notificationKey)) {
            tag = notificationKey;
        }
        if ((isPinned || level == 0)) {
            String largeImageUrl = notificationUrlBuilder.getScaledUrl(pushModel.getImageUrl(), isHighRes);
            String lastUrl = notificationHelper.notifyCustomCard(pushId, cardRecord,
                    pushModel.getAlert(), largeImageUrl, pushModel.getEventName(), tag, isPushEdit, pushPayload, pushModel.getPriority());
            if (lastUrl != null && !lastUrl.equals("empty")) {
                localDB.saveItem(new Notice(pushId, null, lastUrl, level +1)).subscribe();
            }
        }
    }

    /**
     * Any event name that starts with CUSTOM_CARD counts, so suffixed variants also go to
     * showCard().
     */
    private static boolean isCustomCard(PushData model) {
        String eventName = model.getEventName();
        return !TextUtils.isEmpty(eventName) && eventName.startsWith("CUSTOM_CARD");
    }
}

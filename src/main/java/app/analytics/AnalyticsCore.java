/*
 * Wraps four analytics SDKs (Segment, Firebase Analytics, Facebook App Events and AppsFlyer)
 * behind package-private methods, and also starts and ends Firebase App Indexing actions for feed
 * items. initialize must run first. It sets the Segment singleton, keeps the Firebase instance and
 * the Facebook logger in fields, and starts AppsFlyer; the logging methods then use those fields
 * or the library singletons. Most SDK calls sit in a try/catch that reports to CrashLogger instead
 * of throwing. Retention milestones are sent as separate events per tool, and spaces in the names
 * become underscores only for Firebase.
 */
package app.analytics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.appsflyer.AppsFlyerLib;
import com.jalritor.app.application.InShortsApp;
import com.jalritor.app.database.dao.Feed;
import com.jalritor.app.utils.CrashLogger;
import com.jalritor.app.utils.ObjectUtils;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.appindexing.Action;
import com.google.firebase.appindexing.FirebaseUserActions;

import app.feed.model.Language;
import app.prefs.AppPreferences;
import com.segment.analytics.Analytics;
import com.segment.analytics.Properties;
import com.segment.analytics.Traits;

import java.util.HashMap;
import java.util.Map;

// does things related to each analytics tool:
// - initialization
// - special events
// - setting current screen
class AnalyticsCore {
    int sessionCount = 0;

    /**
     * Set by initializeFacebookSdk and null until then. The Facebook methods that use it catch the
     * NullPointerException that an earlier call would raise, and log it.
     */
    private AppEventsLogger facebookLogger;
    /**
     * Set by initializeFirebaseAnalytics. logFirebaseEvent catches failures while it is unset, but
     * updateUserProperties and setCurrentScreen use it with no guard, so they need initialize to
     * have succeeded first.
     */
    private FirebaseAnalytics firebaseAnalytics;

    /**
     * Registers the client as Segment's library-wide singleton so that Analytics.with(context) in
     * logSegmentEvent and logSegmentTraits reaches this configured instance. It then identifies
     * uid with the language, region, registration id and notification setting read from
     * preferences.
     */
    private void initializeSegment(Application application, String uid, AppPreferences appPreferences) {
        try {
            // trackApplicationLifecycleEvents makes Segment send its own application lifecycle
            // events without any calls from this class.
            Analytics segment = new Analytics.Builder(application, "YOUR_SEGMENT_WRITE_KEY")
                    .trackApplicationLifecycleEvents()
                    .build();
            Analytics.setSingletonInstance(segment);

            Traits traits = new Traits();
            traits.putValue("language", appPreferences.getDefaultLanguage().getCode());
            traits.putValue("region", appPreferences.getDefaultRegion().getCode());
            traits.putValue("registrationIdToss", appPreferences.getDeviceRegId());
            traits.putValue("notifications", appPreferences.isPreferenceNotification());
            segment.identify(uid, traits, null);
        } catch (Exception e) {
            CrashLogger.logErrorException("AnalyticsCore", "exception in initializeSegment", e);
        }
    }

    /**
     * Firebase event names may not contain spaces, so each space becomes an underscore: "App
     * Opened 2nd Day" becomes "App_Opened_2nd_Day". All other characters pass through unchanged.
     */
    private static String toEventName(String name) {
        return name.replace(' ', '_');
    }

    private void initializeFacebookSdk(Application application) {
        try {
            // sdkInitialize has to come before activateApp and newLogger, which use the
            // initialized SDK; the logger is kept for the Facebook event methods below.
            FacebookSdk.sdkInitialize(application);
            AppEventsLogger.activateApp(application);
            facebookLogger = AppEventsLogger.newLogger(application);
        } catch (Exception e) {
            CrashLogger.logErrorException("AnalyticsCore", "exception in initializeFacebookSdk", e);
        }
    }

    /**
     * The Segment, Firebase and Facebook initializers catch and log their own exceptions, so one
     * failing SDK does not stop the ones after it. id becomes the user id in Segment, Firebase and
     * AppsFlyer.
     */
    void initialize(InShortsApp application, String id, AppPreferences appPreferences) {
        initializeSegment(application, id, appPreferences);
        initializeFirebaseAnalytics(application, id, appPreferences);
        initializeFacebookSdk(application);
        initializeAppsFlyer(application, id);
    }

    /**
     * The Firebase milestone methods pass their names through toEventName, so Firebase receives
     * App_Opened_2nd_Day and so on. The AppsFlyer and Facebook variants send the spaced form.
     */
    void logSecondDayOpened() {
        logFirebaseEvent(toEventName("App Opened 2nd Day"), null);
    }

    void logThirtyDayOpened() {
        logFirebaseEvent(toEventName("App Opened 30th Day"), null);
    }

    void logSevenDayOpened() {
        logFirebaseEvent(toEventName("App Opened 7th Day"), null);
    }

    void logFourteenDayOpened() {
        logFirebaseEvent(toEventName("App Opened 14th Day"), null);

    }

    /**
     * AppsFlyer milestones go through logAppsFlyerEvent with null event values and keep their
     * spaced names.
     */
    void logSevenDayAppsFlyer(Application application) {
        logAppsFlyerEvent(application, "App Opened 7th Day", null);
    }

    void logNinetyDayAppsFlyer(Application application) {
        logAppsFlyerEvent(application, "App Opened 90th Day", null);
    }

    /**
     * Calls AppsFlyer directly rather than through logAppsFlyerEvent, with the same null event
     * values but its own log message.
     */
    void logFirstAppOpenAppsFlyer(Application application) {
        try {
            AppsFlyerLib.getInstance().trackEvent(application, "First App Open", null);
        } catch (Exception e) {
            CrashLogger.logErrorException("AnalyticsCore", "exception in appsflyerFirstAppOpenEvent", e);
        }
    }

    /**
     * Any exception from buildAction, such as the NullPointerException a null feed causes, is
     * turned into null, so callers only need a null check.
     */
    private static Action buildBookmarkAction(Feed feed) {
        try {
            return buildAction("BookmarkAction", feed);
        } catch (Exception e) {
            return null;
        }
    }

    private static Action buildViewAction(Feed feed) {
        try {
            return buildAction("ViewAction", feed);
        } catch (Exception e) {
            return null;
        }
    }

    void logThirtyDayAppsFlyer(Application application) {
        logAppsFlyerEvent(application, "App Opened 30th Day", null);
    }

    /**
     * Nothing is sent when buildViewAction returns null, which happens for an empty title or
     * shortened URL or a failed build. endNewsReadIndexing rebuilds its action from the feed
     * rather than reusing this one.
     */
    void startNewsReadIndexing(Feed feed) {
        try {
            Action viewAction = buildViewAction(feed);
            if (viewAction != null) {
                FirebaseUserActions.getInstance().start(viewAction);
            }
        } catch (Exception e) {
            CrashLogger.logErrorException("AnalyticsCore", "exception in appIndexingNewsReadStart", e);
        }
    }

    /**
     * These activity hooks have empty bodies, so forwarding callbacks to them has no effect.
     */
    void onActivityCreated(Activity activity, InShortsApp application) {

    }

    void onActivityStarted(Activity activity, InShortsApp application) {

    }

    void onActivityResumed(Activity activity, InShortsApp application) {

    }

    void onActivityPaused(Activity activity, InShortsApp application) {

    }

    /**
     * uid becomes the Firebase user id. The Android id is added as a user property only when
     * TextUtils.isEmpty reports it is neither null nor "".
     */
    private void initializeFirebaseAnalytics(Application application, String uid, AppPreferences appPreferences) {
        try {
            firebaseAnalytics = FirebaseAnalytics.getInstance(application);
            firebaseAnalytics.setUserId(uid);

            String androidId = appPreferences.getAndroidId();
            if (!TextUtils.isEmpty(androidId)) {
                firebaseAnalytics.setUserProperty("androidId", androidId);
            }
        } catch (Exception e) {
            CrashLogger.logErrorException("AnalyticsCore", "exception in initializeFirebaseAnalytics", e);
        }
    }

    void logNinetyDayOpened() {
        logFirebaseEvent(toEventName("App Opened 90th Day"), null);
    }

    /**
     * waitForCustomerUserId(true) is set before init, so AppsFlyer holds back its reporting until
     * setCustomerIdAndTrack supplies uid at the end. The conversion listener receives this
     * instance. Unlike the other initializers, this one lets exceptions reach initialize's caller.
     */
    private void initializeAppsFlyer(Application application, String uid) {
        AppsFlyerListener conversionDataListener = new AppsFlyerListener(this);
        AppsFlyerLib.getInstance().waitForCustomerUserId(true);
        AppsFlyerLib.getInstance().init("YOUR_APPSFLYER_DEV_KEY", conversionDataListener, application);
        AppsFlyerLib.getInstance().setDebugLog(false);
        AppsFlyerLib.getInstance().startTracking(application);
        AppsFlyerLib.getInstance().setCustomerIdAndTrack(uid, application);
    }

    void logFacebookEvent(String event) {
        try {
            facebookLogger.logEvent(event);
        } catch (Exception e) {
            CrashLogger.logErrorException("AnalyticsCore", "exception in facebookSendEvent", e);
        }
    }

    /**
     * Sent as a plain Facebook event named "App Opened 7th Day", while logSecondDayFacebook
     * reports its milestone as the fb_level of a level-achieved event.
     */
    void logSevenDayFacebook() {
        logFacebookEvent("App Opened 7th Day");
    }

    void logSecondDayAppsFlyer(Application application) {
        logAppsFlyerEvent(application, "App Opened 2nd Day", null);
    }

    /**
     * Counterpart of startNewsReadIndexing: a null action skips the end call, just as it skipped
     * the start.
     */
    void endNewsReadIndexing(Feed feed) {
        try {
            Action viewAction = buildViewAction(feed);
            if (viewAction != null) {
                FirebaseUserActions.getInstance().end(viewAction);
            }
        } catch (Exception e) {
            CrashLogger.logErrorException("AnalyticsCore", "exception in appIndexingNewsReadEnd", e);
        }
    }

    /**
     * Analytics.with returns the singleton registered in initializeSegment, and track sends the
     * event name with the given properties.
     */
    void logSegmentEvent(Context context, String track, Properties properties) {
        try {
            Analytics.with(context).track(track, properties);
        } catch (Exception e) {
            CrashLogger.logErrorException("AnalyticsCore", "exception in segmentEvent", e);
        }
    }

    /**
     * identify with traits only attaches them to the user already identified in initializeSegment.
     */
    void logSegmentTraits(Context context, Traits traits) {
        try {
            Analytics.with(context).identify(traits);
        } catch (Exception e) {
            CrashLogger.logErrorException("AnalyticsCore", "exception in segmentTraits", e);
        }
    }

    /**
     * Private, so events reach Firebase only through the milestone methods above; a null Bundle
     * means no parameters.
     */
    private void logFirebaseEvent(String event, Bundle data) {
        try {
            firebaseAnalytics.logEvent(event, data);
        } catch (Exception e) {
            CrashLogger.logErrorException("AnalyticsCore", "exception in firebaseEvent", e);
        }
    }

    /**
     * Converts every value with String.valueOf, so 5 becomes "5" and a null value becomes "null".
     * A null Properties gives an empty Bundle rather than null, and the Facebook methods then add
     * keys to it.
     */
    private static Bundle toBundle(Properties properties) {
        Bundle bundle = new Bundle();
        if (properties == null) {
            return bundle;
        }
        for (Map.Entry<String, Object> property : properties.entrySet()) {
            bundle.putString(property.getKey(), String.valueOf(property.getValue()));
        }
        return bundle;
    }

    /**
     * Writes the default language code into the caller's bundle before logging, replacing any
     * "language" key already there. A null bundle raises a NullPointerException, which the catch
     * logs.
     */
    void sendFacebookEventWithLanguage(String event, Bundle bundle, AppPreferences appPreferences) {
        try {
            bundle.putString("language", appPreferences.getDefaultLanguage().getCode());
            facebookLogger.logEvent(event, bundle);
        } catch (Exception e) {
            CrashLogger.logErrorException("AnalyticsCore", "exception in facebookSendEvent", e);
        }
    }

    void sendFacebookEventFromMap(String name, Properties properties, AppPreferences appPreferences) {
        sendFacebookEventWithLanguage(name, toBundle(properties), appPreferences);
    }

    /**
     * Adds language, fb_content_id and fb_content_type to the caller's bundle and logs Facebook's
     * content-view event. Only HINDI maps to news_hindi and every other language maps to
     * news_english; a null language fails earlier at getCode and is only logged.
     */
    void logFacebookContentViewed(String itemId, Language language, Bundle bundle) {
        try {
            bundle.putString("language", language.getCode());
            bundle.putString("fb_content_id", itemId);
            if (Language.HINDI == language) {
                bundle.putString("fb_content_type", "news_hindi");
            } else {
                bundle.putString("fb_content_type", "news_english");
            }
            facebookLogger.logEvent("fb_mobile_content_view", bundle);
        } catch (Exception e) {
            CrashLogger.logErrorException("AnalyticsCore", "exception in facebookSendContentViewed", e);
        }
    }

    void logFacebookContentViewedMap(String itemId, Language language, Properties properties) {
        logFacebookContentViewed(itemId, language, toBundle(properties));
    }

    /**
     * Builds a new logger from the InShortsApp singleton on every call instead of reusing
     * facebookLogger. There is no try/catch, so SDK exceptions reach the caller.
     */
    void logFacebookLevelAchieved(String level) {
        Bundle params = new Bundle();
        AppEventsLogger logger = AppEventsLogger.newLogger(InShortsApp.getInstance());
        params.putString("fb_level", level);
        logger.logEvent("fb_mobile_level_achieved", params);
    }

    void logSecondDayFacebook() {
        logFacebookLevelAchieved("App Opened 2nd Day");
    }

    void logFacebookNotificationShown(String hashId, String title, String type) {
        try {
            Bundle bundle = new Bundle();
            bundle.putString("hashId", hashId);
            bundle.putString("title", title);
            bundle.putString("type", type);
            facebookLogger.logEvent("Notification Shown", bundle);
        } catch (Exception e) {
            CrashLogger.logErrorException("AnalyticsCore", "exception in facebookNotificationShownEvent", e);
        }
    }

    /**
     * data may be null, as the milestone methods pass it.
     */
    void logAppsFlyerEvent(Application application, String event, Map<String, Object> data) {
        try {
            AppsFlyerLib.getInstance().trackEvent(application, event, data);
        } catch (Exception e) {
            CrashLogger.logErrorException("AnalyticsCore", "exception in appsflyerEvent", e);
        }
    }

    /**
     * Uses the same Hindi/English split as logFacebookContentViewed, with AppsFlyer's af_ keys.
     * Here a null language does not throw and simply gives news_english.
     */
    void logAppsFlyerNewsShared(Application application, String hashId, String title, String description, Language language) {
        try {
            String contentType;
            if (Language.HINDI == language) {
                contentType = "news_hindi";
            } else {
                contentType = "news_english";
            }
            Map<String, Object> data = new HashMap<>();
            data.put("af_content_id", hashId);
            data.put("af_content_type", contentType);
            data.put("title", title);
            data.put("af_description", description);
            AppsFlyerLib.getInstance().trackEvent(application, "News Shared", data);
        } catch (Exception e) {
            CrashLogger.logErrorException("AnalyticsCore", "exception in appsflyerNewsSharedEvent", e);
        }
    }

    void logAppsFlyerAppShared(Application application, String source, String description) {
        try {
            Map<String, Object> eventValue = new HashMap<>();
            eventValue.put("source", source);
            eventValue.put("af_description", description);
            AppsFlyerLib.getInstance().trackEvent(application, "Share App", eventValue);
        } catch (Exception e) {
            CrashLogger.logErrorException("AnalyticsCore", "exception in appsflyerAppSharedEvent", e);
        }
    }

    void logFourteenDayAppsFlyer(Application application) {
        logAppsFlyerEvent(application, "App Opened 14th Day", null);
    }

    /**
     * Returns null when the title or url is empty. The indexed URL comes from
     * ObjectUtils.getFeedUrl, not from feed.getUrl.
     */
    private static Action buildAction(final String type, Feed feed) {
        String title = feed.getTitle();
        String url = feed.getShortenedUrl();
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(url)) {
            return null;
        }
        String feedUrl = ObjectUtils.getFeedUrl(feed);
        return new Action.Builder(type).
                setObject(title, feedUrl).build();
    }

    /**
     * Ends a bookmark indexing action built from the feed; a null action skips the call.
     */
    void endBookmarkIndexing(Feed feed) {
        try {
            Action bookmarkAction = buildBookmarkAction(feed);
            if (bookmarkAction != null) {
                FirebaseUserActions.getInstance().end(bookmarkAction);
            }
        } catch (Exception e) {
            CrashLogger.logErrorException("AnalyticsCore", "exception in appIndexingNewsBookmarked", e);
        }
    }

    /**
     * Acts only when InShortsApp reports exactly one started activity; with any other count it
     * does nothing. It records deviceId and the first-open time, stringified with String.valueOf,
     * as Firebase user properties.
     */
    void updateUserProperties(Activity activity, InShortsApp application, AppPreferences appPreferences) {
        if (InShortsApp.getInstance().getStartedActivityCount() == 1) {
            firebaseAnalytics.setUserProperty("deviceId", appPreferences.getDeviceId());
            firebaseAnalytics.setUserProperty("firstAppOpen", String.valueOf(appPreferences.getAppFirstOpenTime()));
        }
    }

    /**
     * With null as the class override, Firebase uses the activity's own class name as the screen
     * class.
     */
    public void setCurrentScreen(String screenName, Activity activity) {
        firebaseAnalytics.setCurrentScreen(activity, screenName, null);
    }
}

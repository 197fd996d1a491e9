package app.analytics;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.jalritor.app.application.InShortsApp;
import com.jalritor.app.database.dao.CustomCard;
import com.jalritor.app.database.dao.Feed;
import com.jalritor.app.ui.activities.HomeActivity;
import com.jalritor.app.ui.customView.webview.CustomWebView;
import com.jalritor.app.utils.AuthUtils;
import com.jalritor.app.utils.CrashLogger;
import com.jalritor.app.utils.JsonUtils;
import com.jalritor.app.utils.NetworkUtils;
import com.jalritor.app.utils.ObjectUtils;
import com.jalritor.app.utils.TextLayoutUtils;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.UserInfo;

import ads.fullpage.FullPageAdsManager;
import ads.fullpage.StackAdsManager;
import app.feed.card.Card;
import app.feed.card.NativeAdCard;
import app.feed.card.NativeAdPayload;
import app.feed.card.StoredCard;
import app.feed.card.TemplateCard;
import app.data.ContentRepository;
import app.data.FeedSyncer;
import app.feed.model.NewsContent;
import app.feed.model.ArticleInfo;
import app.feed.model.CountryCode;
import app.feed.model.Language;
import app.feed.model.PushPayload;
import app.feed.model.item.AdItem;
import app.feed.model.item.CustomItem;
import app.feed.model.item.FeedItem;
import app.feed.model.item.NewsItem;
import app.feed.model.item.OnboardingItem;
import app.prefs.AppPreferences;
import com.segment.analytics.Properties;
import com.segment.analytics.Traits;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Central analytics entry point of the application.
 *
 * <p>Builds event parameters (base params + event-specific params) and user traits,
 * keeps session and category counters, tracks the time spent on cards and full stories,
 * and hands everything to {@link AnalyticsCore}.</p>
 */
public class AnalyticsManager {

    /**
     * Value sent as the "ads" parameter.
     */
    private final int adsFlag = 1;

    /**
     * Application instance.
     */
    private final InShortsApp app;

    /**
     * Application preferences, provides access to user preferences, location, and settings.
     */
    private final AppPreferences userSession;

    /**
     * The application name sent with events ("crux").
     */
    private String appName = "crux";

    /**
     * Timestamp (ms) of the last notification open while no activity was started.
     * If the app is launched within 500 ms of it, no new session ID is generated.
     */
    private long lastNotificationOpenTime;

    /**
     * Push ID of the notification that opened the app; sent with the next App Opened event.
     */
    private String notificationPushId;

    /**
     * Sends events, traits and screens to the analytics backends.
     */
    private AnalyticsCore eventTracker;

    /**
     * Device identifier included in all events.
     */
    private String deviceId = null;

    /**
     * The Android ID, included in events when not empty.
     */
    private String androidId = null;

    /**
     * The advertising ID.
     */
    String advertisingId;

    /**
     * The device name.
     */
    private String deviceName = null;

    /**
     * The Android version string.
     */
    private String androidVersion = null;

    /**
     * The Android SDK integer level.
     */
    private int androidSdkVersion = 0;

    /**
     * Current night mode state: "On" or "Off".
     */
    private String nightModeState = null;

    /**
     * Current notification preference state: "On" or "Off".
     */
    private String notificationsState = null;

    /**
     * Current HD image preference state: "On" or "Off".
     */
    private String hdImageState = null;

    /**
     * Current autoplay setting: "On", "Off", or "Only WiFi".
     */
    private String autoplayState = null;

    /**
     * The current app version name string (e.g. "1.0.4").
     */
    private String appVersion;

    /**
     * The current app version code integer (e.g. 804).
     */
    private int appVersionCode = 0;

    /**
     * Network type string, "NO_INTERNET" when there is none.
     */
    private String networkType = null;

    /**
     * Action type sent with the TimeSpent-Back event.
     */
    private String searchTab;

    /**
     * Footer type sent with the TimeSpent-Back event.
     */
    private String searchQueryId;

    /**
     * The hash ID of the currently playing video, used for dedup.
     */
    private String currentVideoHashId;

    /**
     * Whether the current video was autoplayed, used for event params.
     */
    private boolean currentVideoAutoplay;

    /**
     * Screen type for the current video.
     */
    private String currentVideoScreenType;

    /**
     * The playback position when the current video started.
     */
    private float videoStartPosition;

    /**
     * The card position when the current video started.
     */
    private int videoCardPosition;

    /**
     * The current feed category.
     */
    private String category;

    /**
     * Calls of {@link #nextNetworkType()}; the network type is refreshed once every five calls.
     */
    private int networkCheckCount;

    /**
     * The source of the last share action, sent with the Share App event.
     */
    private String shareSource;

    /**
     * Constructs an AnalyticsManager instance and reads the device information.
     *
     * @param app The application instance.
     * @param userSession The shared preferences store for user data and preferences.
     */
    public AnalyticsManager(InShortsApp app, AppPreferences userSession) {
        this.app = app;
        this.userSession = userSession;
        this.eventTracker = new AnalyticsCore();
        // Any failure stops reading the remaining fields. They keep their defaults (null or 0) and
        // the manager still works, because eventTracker was created before the try.
        try {
            this.deviceId = userSession.getDeviceId();
            androidId = userSession.getAndroidId();
            advertisingId = userSession.getAdvertisingId();
            deviceName = ObjectUtils.getDeviceName();
            androidVersion = ObjectUtils.getAndroidVersion();
            androidSdkVersion = ObjectUtils.getSdkVersion();
            // The app version name and code are fixed values here, not read from the package.
            appVersion = "1.0.4";
            appVersionCode = 804;
        } catch (Exception exception) {
            CrashLogger.logErrorException(AnalyticsManager.class.getSimpleName(), "exception in AnalyticsManager constructor", exception);
        }
    }

    /** Timestamp of session start. */
    private long sessionStartMillis = -1;

    /**
     * Mark session start time and fire the App Opened event.
     *
     * <p><b>Side effects:</b> Sets {@link #sessionStartMillis} to the current time,
     * calls {@link #logAppOpened()}.</p>
     */
    private void startSession() {
        sessionStartMillis = System.currentTimeMillis();
        logAppOpened();
    }

    /**
     * Build and send the "App Opened" tracking event.
     *
     * <p>Adds the pending notification push ID, sends the event and the user traits,
     * then resets all session and category counters.</p>
     */
    private void logAppOpened() {

        Properties eventParams = sessionEventParams();
        // The push ID is set only when a notification launched the app just before this session.
        if (notificationPushId != null) {
            eventParams.putValue("notificationPushId", notificationPushId);
        }
        trackEvent("App Opened", eventParams);

        sendUserTraits();

        // The counters are cleared after App Opened is sent, so this session's summaries and App
        // Closed count only from here.
        sessionRefreshClicks = 0;
        sessionGoToTopClicks = 0;
        sessionNewsUnbookmarked = 0;
        sessionNewsBookmarked = 0;
        sessionNewsShares = 0;
        sessionFullStoryViews = 0;
        sessionNewsRead = 0;
        sessionSwipesDown = 0;
        sessionSwipesUp = 0;
        categoryRefreshClicks = 0;
        categoryGoToTopClicks = 0;
        categoryNewsUnbookmarked = 0;
        categoryNewsBookmarked = 0;
        categoryNewsShares = 0;
        categoryFullStoryViews = 0;
        categoryNewsRead = 0;
        categorySwipesDown = 0;
        categorySwipesUp = 0;
        sessionStartTime = System.currentTimeMillis();

    }

    /**
     * Tracks an AppsFlyer event for the fourteenth day of app usage.
     */
    private void logFourteenDayAppsFlyer() {
        eventTracker.logFourteenDayAppsFlyer(app);
    }

    /**
     * Tracks an AppsFlyer event for the second day of app usage.
     */
    private void logSecondDayAppsFlyer() {
        eventTracker.logSecondDayAppsFlyer(app);
    }

    /**
     * Tracks an AppsFlyer event for the thirtieth day of app usage.
     */
    private void logThirtyDayAppsFlyer() {
        eventTracker.logThirtyDayAppsFlyer(app);
    }

    /**
     * Tracks an AppsFlyer event for the seventh day of app usage.
     */
    private void logSevenDayAppsFlyer() {
        eventTracker.logSevenDayAppsFlyer(app);
    }

    /**
     * Tracks an AppsFlyer event for the 90th day of app usage.
     */
    private void logNinetyDayAppsFlyer() {
        eventTracker.logNinetyDayAppsFlyer(app);
    }

    /**
     * Tracks an AppsFlyer event for the first open of the app.
     */
    private void logFirstAppOpenAppsFlyer() {
        eventTracker.logFirstAppOpenAppsFlyer(app);
    }

    /**
     * Calculate and send the category summary event.
     *
     * <p>Computes the time spent in the current category, sends the "Category Summary"
     * event, adds the category news read count to the preferences, then resets all
     * category counters.</p>
     */
    private void sendCategorySummary() {
        // Time is measured from the last reset of sessionStartTime, which happens at App Opened,
        // at the previous summary and at App Closed. Example: 90000 ms gives a timeSpent of 90.0.
        double timeSpent = (double) (System.currentTimeMillis() - sessionStartTime);
        timeSpent /= 1000.0;

        Properties eventParams = baseEventParams();
        eventParams.putValue("category", category);
        eventParams.putValue("sessionCount", userSession.getSessionCount());
        eventParams.putValue("swipesUp", categorySwipesUp);
        eventParams.putValue("swipesDown", categorySwipesDown);
        eventParams.putValue("swipes", categorySwipesDown + categorySwipesUp);
        eventParams.putValue("categoryNewsRead", categoryNewsRead);
        eventParams.putValue("categoryFullStoryViews", categoryFullStoryViews);
        eventParams.putValue("newsShares", categoryNewsShares);
        eventParams.putValue("newsBookmarked", categoryNewsBookmarked);
        eventParams.putValue("newsUnbookmarked", categoryNewsUnbookmarked);
        eventParams.putValue("goToTopClicks", categoryGoToTopClicks);
        eventParams.putValue("refreshClicks", categoryRefreshClicks);
        eventParams.putValue("timeSpent", timeSpent);

        trackEvent("Category Summary", eventParams);

        Language language = userSession.getDefaultLanguage();
        CountryCode region = userSession.getDefaultRegion();

        // Only the category count since the last summary is added to the stored count. Each
        // summary and App Closed add their own slice, so every read is stored once.
        userSession.incrementNumNewsReadSpecific(categoryNewsRead, language, region);
        categoryRefreshClicks = 0;
        categoryGoToTopClicks = 0;
        categoryNewsUnbookmarked = 0;
        categoryNewsBookmarked = 0;
        categoryNewsShares = 0;
        categoryFullStoryViews = 0;
        categoryNewsRead = 0;
        categorySwipesDown = 0;
        categorySwipesUp = 0;

        // The category period restarts here, so the next summary measures only from this point.
        sessionStartTime = System.currentTimeMillis();
    }

    /**
     * Tracks a Facebook event for the second day of app usage.
     * Fired alongside {@link #logSecondDayAppsFlyer()}.
     */
    private void logSecondDayFacebook() {
        eventTracker.logSecondDayFacebook();
    }

    /**
     * Tracks a Facebook event for the seventh day of app usage.
     * Fired alongside {@link #logSevenDayAppsFlyer()}.
     */
    private void logSevenDayFacebook() {
        eventTracker.logSevenDayFacebook();
    }

    /**
     * Tracks the event for the fourteenth day of app usage.
     */
    private void logFourteenDayOpened() {
        eventTracker.logFourteenDayOpened();
    }

    /**
     * Tracks the event for the second day of app usage.
     */
    private void logSecondDayOpened() {
        eventTracker.logSecondDayOpened();
    }

    /**
     * Tracks the event for the thirtieth day of app usage.
     */
    private void logThirtyDayOpened() {
        eventTracker.logThirtyDayOpened();
    }

    /**
     * Tracks the event for the seventh day of app usage.
     */
    private void logSevenDayOpened() {
        eventTracker.logSevenDayOpened();
    }

    /**
     * Tracks the event for the ninetieth day of app usage.
     */
    private void logNinetyDayOpened() {
        eventTracker.logNinetyDayOpened();
    }

    private static Properties putIfNotNull(Properties params, String key, Object value) {
        // Null values are left out of the params instead of being sent.
        if (value != null) {
            params.putValue(key, value);
        }
        return params;
    }

    private Properties baseEventParams() {
        Properties map = new Properties();
        map.putValue("deviceId", deviceId);
        map.putValue("timestamp", System.currentTimeMillis());
        // The network type goes through the five-call cache, so it can be up to four events old.
        map.putValue("networkType", nextNetworkType());
        map.putValue("ads", adsFlag);
        map.putValue("sessionCount", userSession.getSessionCount());
        map.putValue("sessionId", userSession.getSessionId());
        map.putValue("firstAppOpen", userSession.getAppFirstOpenTime());
        map.putValue("latitude", userSession.getUserLatitude());
        map.putValue("longitude", userSession.getUserLongitude());
        map.putValue("locality", userSession.getUserLocality());
        map.putValue("adminArea", userSession.getUserAdminArea());
        map.putValue("subAdminArea", userSession.getUserSubadminArea());
        map.putValue("postalCode", userSession.getUserPostalCode());
        map.putValue("appName", appName);
        map.putValue("districtCode", userSession.getCurrentDistrict());
        // User categories and the Android ID are added only when non-empty.
        if (!TextUtils.isEmpty(userSession.getConfigUserCategories())) {
            map.putValue("userCategories", userSession.getConfigUserCategories());
        }
        if (!TextUtils.isEmpty(androidId)) {
            map.put("androidId", androidId);
        }
        return map;
    }

    // -------------------------------------------------------------------------
    // Screen tracking
    // -------------------------------------------------------------------------

    /**
     * Track the currently visible screen name.
     *
     * @param name     The screen name to record (e.g. "Settings").
     * @param activity The activity used for screen tracking.
     */
    private void setScreen(String name, Activity activity) {
        eventTracker.setCurrentScreen(name, activity);
    }

    // -------------------------------------------------------------------------
    // Traits
    // -------------------------------------------------------------------------

    /**
     * Build the user traits: language, notification preference and, if set, the category.
     *
     * @return The traits instance.
     */
    private Traits buildUserTraits() {
        Traits traits = new Traits();
        traits.putValue("language", userSession.getDefaultLanguage().getCode());
        traits.putValue("notifications", userSession.isPreferenceNotification());

        // The category trait is added only when a category is set.
        if (!TextUtils.isEmpty(category)) {
            traits.putValue("category", category);
        }

        return traits;
    }

    // -------------------------------------------------------------------------
    // Event trackers
    // -------------------------------------------------------------------------

    /**
     * Send a tracking event through the event tracker.
     *
     * @param eventName The human-readable event name.
     * @param params The key-value pairs to attach.
     */
    private void trackEvent(String eventName, Properties params) {
        sendSegmentEvent(eventName, params);
    }

    /**
     * Send a tracking event with only the base event parameters.
     *
     * @param eventName The event name.
     */
    public void trackEvent(String eventName) {
        trackEvent(eventName, baseEventParams());
    }

    /**
     * Build the event parameters for the App Opened event.
     *
     * <p>Refreshes the user settings and network type, then adds device name,
     * app version code and the notification, HD image, night mode and autoplay settings.</p>
     *
     * @return The event parameters.
     */
    private Properties sessionEventParams() {
        // The on/off states are refreshed only here, that is, once per App Opened. The autoplay
        // state below comes from this refresh.
        refreshUserSettings();
        // App Opened refreshes the network type directly, so it always reflects the current
        // network. The five-call counter is left untouched.
        refreshNetworkType();
        Properties map = new Properties();
        map.putValue("deviceId", deviceId);
        map.putValue("appName", appName);
        map.putValue("timestamp", System.currentTimeMillis());
        map.putValue("networkType", networkType);
        map.putValue("ads", adsFlag);
        map.putValue("sessionCount", userSession.getSessionCount());
        map.putValue("sessionId", userSession.getSessionId());
        map.putValue("firstAppOpen", userSession.getAppFirstOpenTime());
        map.putValue("deviceName", deviceName);
        map.putValue("appVersionCode", appVersionCode);
        map.putValue("notifications", userSession.isPreferenceNotification());
        map.putValue("hdImage", userSession.isPreferenceHdImage());
        map.putValue("nightMode", userSession.isNightMode());
        // String.valueOf turns a null autoplay state into the text "null" instead of leaving it
        // null.
        map.putValue("autoplay", String.valueOf(autoplayState));
        map.putValue("category", category);
        if (!TextUtils.isEmpty(androidId)) {
            map.put("androidId", androidId);
        }

        return map;
    }

    private void logFacebookNotification(PushPayload payload) {
        // The Facebook notification event needs a hash ID, a title and a type. If any is missing
        // it is skipped.
        if (payload != null && payload.getNewsId() != null
                && payload.getTitle() != null && payload.getNotificationType() != null) {
            eventTracker.logFacebookNotificationShown(payload.getNewsId(),
                    payload.getTitle(),
                    payload.getNotificationType());
        }
    }

    /**
     * Get the network type, refreshing it once every five calls.
     *
     * @return The network type string, "NO_INTERNET" when there is none.
     */
    private String nextNetworkType() {
        // The network type is refreshed only when the counter is 0. The counter wraps at 5, so
        // calls 1, 6, 11 and so on refresh it, and the other calls reuse the cached value.
        if (networkCheckCount == 0) {
            refreshNetworkType();
        }
        networkCheckCount++;
        // Taking the counter modulo 5 keeps it between 0 and 4, so it never overflows however many
        // events are sent.
        if (networkCheckCount >= 5) {
            networkCheckCount = networkCheckCount % 5;
        }
        return networkType;
    }

    // -------------------------------------------------------------------------
    // Base params builder
    // -------------------------------------------------------------------------

    /**
     * Build the base event parameters with the device name appended.
     *
     * @return The base params + device name.
     */
    private Properties baseParamsWithDeviceName() {
        Properties map = baseEventParams();
        map.putValue("deviceName", deviceName);
        return map;
    }

    // -------------------------------------------------------------------------
    // Trait sending
    // -------------------------------------------------------------------------

    /**
     * Send current user traits.
     *
     * <p><b>Side effects:</b> Calls {@link #sendTraits(Traits)} with {@link #buildUserTraits()}.</p>
     */
    private void sendUserTraits() {
        sendTraits(buildUserTraits());
    }

    // -------------------------------------------------------------------------
    // Settings refresh
    // -------------------------------------------------------------------------

    /**
     * Refresh the network type using the network utilities.
     *
     * <p>Falls back to "NO_INTERNET" if no network is detected.</p>
     */
    private void refreshNetworkType() {
        networkType = ObjectUtils.firstNonEmpty(NetworkUtils.getNetworkType(app), "NO_INTERNET");
    }

    /**
     * Refresh user preference flags from shared preferences.
     *
     * <p>Reads autoplay, HD image, notifications, and night mode settings
     * and converts them into human-readable state strings.</p>
     */
    private void refreshUserSettings() {
        boolean nightMode = userSession.isNightMode();
        boolean notifications = userSession.isPreferenceNotification();
        boolean hdImage = userSession.isPreferenceHdImage();
        int autoplay = userSession.getAutoplayPreference();

        if (nightMode) {
            nightModeState = "On";
        } else {
            nightModeState = "Off";
        }
        if (notifications) {
            notificationsState = "On";
        } else {
            notificationsState = "Off";
        }
        if (hdImage) {
            hdImageState = "On";
        } else {
            hdImageState = "Off";
        }

        autoplayState = autoplayPreferenceLabel(autoplay);
    }

    // -------------------------------------------------------------------------
    // Event listeners — miscellaneous user actions
    // -------------------------------------------------------------------------

    /**
     * Track the "Rate Us Card" event.
     */
    public void trackRateUsCard() {
        trackEvent("Rate Us Card", baseEventParams());
    }

    /**
     * Track the "Refresh Clicked" event.
     *
     * <p><b>Side effects:</b> Increments session and category refresh counters.
     * Sends event with base parameters.</p>
     */
    public void trackRefreshClicked() {
        sessionRefreshClicks++;
        categoryRefreshClicks++;
        trackEvent("Refresh Clicked", baseEventParams());
    }

    /**
     * Track the "Share Us Card" event.
     */
    public void trackShareUsCard() {
        trackEvent("Share Us Card", baseEventParams());
    }

    private int sessionSwipesUp = 0;

    private int sessionSwipesDown = 0;

    private int sessionNewsRead = 0;

    private int sessionFullStoryViews = 0;

    private int categoryChanges = 0;

    private int sessionNewsShares = 0;

    private int sessionNewsBookmarked = 0;

    private int sessionNewsUnbookmarked = 0;

    private int sessionGoToTopClicks = 0;

    private int sessionRefreshClicks = 0;

    private int categorySwipesUp = 0;

    private int categorySwipesDown = 0;

    private int categoryNewsRead = 0;

    private int categoryFullStoryViews = 0;

    private int categoryNewsShares = 0;

    /** Start time of the current category period, reset after each summary. */
    private long sessionStartTime = 0;

    private int categoryGoToTopClicks = 0;

    /**
     * Track a swipe-down gesture.
     *
     * <p><b>Side effects:</b> Increments session and category swipe down counters.</p>
     */
    public void trackSwipeDown() {
        sessionSwipesDown++;
        categorySwipesDown++;
    }

    private int categoryRefreshClicks = 0;

    private int categoryNewsBookmarked = 0;

    private int categoryNewsUnbookmarked = 0;

    /**
     * Track a swipe-up gesture.
     *
     * <p><b>Side effects:</b> Increments session and category swipe up counters.</p>
     */
    public void trackSwipeUp() {
        sessionSwipesUp++;
        categorySwipesUp++;
    }

    /**
     * Track the "Sync Job Executed" event.
     */
    public void trackSyncJobExecuted() {
        trackEvent("Sync Job Executed", baseEventParams());
    }

    /**
     * Track the clicked event on a NewsItem's video Link
     */
    public void trackVideoButtonClicked() {
        Properties map = baseEventParams();
        map.putValue("category", category);
        map.putValue("hashId", currentNews == null ? null : currentNews.getName());
        map.putValue("position", cardPosition);
        trackEvent("Video Button Clicked", map);
    }

    /**
     * Track the "Empty Widget Clicked" event.
     */
    public void trackEmptyWidgetClicked() {
        trackEvent("Empty Widget Clicked", baseEventParams());
    }

    /**
     * Track the "Empty Widget Reload Clicked" event.
     */
    public void trackEmptyWidgetReloadClicked() {
        trackEvent("Empty Widget Reload Clicked", baseEventParams());
    }

    /**
     * Track the "Widget Refresh Clicked" event.
     */
    public void trackWidgetRefreshClicked() {
        trackEvent("Widget Refresh Clicked", baseEventParams());
    }

    // -------------------------------------------------------------------------
    // Simple accessors
    // -------------------------------------------------------------------------

    /**
     * Get the Android SDK level.
     */
    public int getAndroidSdkVersion() {
        return androidSdkVersion;
    }

    /**
     * Get the current device model name.
     */
    public String getDeviceName() {
        return deviceName;
    }

    /**
     * Track a click on the currently shown ad card.
     */
    public void trackCurrentAdClicked() {
        // Only ad cards are handled. A click on any other card type, or on an ad card of another
        // class, sends nothing.
        if (currentCard == null) {
            return;
        }
        if (currentCard.getType() == FeedItem.ItemType.AD) {
            Card card = ((AdItem) currentCard).getAd();
            if (card instanceof NativeAdCard) {
                trackFullPageAdClicked((NativeAdCard) card, cardPosition);
            } else if (card instanceof TemplateCard) {
                trackDfpAdClicked((TemplateCard) card, cardPosition);
            }
        }
    }

    /**
     * Get the current device information as a {@link HashMap}.
     *
     * @return Map of device info fields.
     */
    public HashMap<String, String> getDeviceInfo() {
        HashMap<String, String> map = new HashMap<>();
        // String.valueOf turns a null field into the text "null".
        map.put("deviceId", String.valueOf(deviceId));
        map.put("deviceName", String.valueOf(deviceName));
        map.put("androidVersion", String.valueOf(androidVersion));
        map.put("androidSdkVersion", String.valueOf(androidSdkVersion));
        map.put("appVersion", String.valueOf(appVersion));
        map.put("appVersionCode", String.valueOf(appVersionCode));
        map.put("ads", String.valueOf(adsFlag));
        return map;
    }

    /**
     * Track the "HD Image Off" event.
     */
    public void trackHdImageOff() {
        trackEvent("HD Image Off", baseEventParams());
    }

    /**
     * Track the "HD Image On" event.
     */
    public void trackHdImageOn() {
        trackEvent("HD Image On", baseEventParams());
    }

    /** Initializes the event tracker with the device ID and preferences. */
    public void initialize() {
        eventTracker.initialize(app, deviceId, userSession);
    }

    // -------------------------------------------------------------------------
    // Miscellaneous trackers
    // -------------------------------------------------------------------------

    /**
     * Track the "Search Tab Clicked" event.
     *
     * @param tab     The tab name that was clicked.
     * @param queryId Server-issued query ID.
     */
    public void trackSearchTabClicked(String tab, String queryId) {
        Properties map = baseEventParams();
        map.putValue("queryId", queryId);
        map.putValue("tab", tab);
        trackEvent("Search Tab Clicked", map);
    }

    /**
     * Set the action type and footer type sent with the TimeSpent-Back event.
     */
    public void setSearchTabAndQuery(String searchTab, String searchQueryId) {
        this.searchTab = searchTab;
        this.searchQueryId = searchQueryId;

    }

    /**
     * Set the advertising ID.
     *
     * @param advertisingId The advertising ID.
     */
    public void setAdvertisingId(String advertisingId) {
        this.advertisingId = advertisingId;
    }

    /**
     * Set the current category and update user traits.
     *
     * <p><b>Side effects:</b> Stores the category and sends a "category" trait
     * if the category is non-empty.</p>
     */
    public void setCategory(String category) {
        this.category = category;
        // The field is stored even when empty, but a trait is sent only for a non-empty category.
        if (!TextUtils.isEmpty(category)) {
            Traits traits = new Traits();
            traits.putValue("category", category);
            sendTraits(traits);
        }
    }

    /**
     * Set the current share source for subsequent tracking events.
     *
     * <p><b>Side effects:</b> Stores the source in {@link #shareSource}.</p>
     *
     * @param source The share origin.
     */
    public void setShareSource(String source) {
        this.shareSource = source;
    }

    /** The adapter position of the current card. */
    private int cardPosition = -1;

    /** Millisecond timestamp when the full story was opened, -1 if not open. */
    private long newsStartTime = -1L;

    /** Millisecond timestamp when the current card became visible, -1 if none. */
    private long cardShownTime = -1L;

    /**
     * Track the "Sponsored Footer Button Clicked" event.
     */
    public void trackSponsoredFooterButtonClicked(String campaign) {
        Properties map = baseEventParams();
        map.putValue("category", category);
        map.putValue("hashId", currentNews == null ? null : currentNews.getName());
        map.putValue("position", cardPosition);
        map.putValue("campaign", campaign);
        trackEvent("Sponsored Footer Button Clicked", map);
    }

    /** The news of the current card, if it is a news card. */
    private Feed currentNews = null;

    /** The currently shown card. */
    private FeedItem currentCard = null;

    /**
     * Track the "Upload Failure" event for creator uploads.
     */
    public void trackUploadFailure(String uniqueId) {
        Properties map = baseEventParams();
        map.putValue("hashId", uniqueId);
        trackEvent("Upload Failure", map);
    }

    /**
     * Track the "Night Mode Off" event.
     */
    public void trackNightModeOff() {
        trackEvent("Night Mode Off", baseEventParams());
    }

    /**
     * Track the "Night Mode On" event.
     */
    public void trackNightModeOn() {
        trackEvent("Night Mode On", baseEventParams());
    }

    /**
     * Track the "Notification Registered" event.
     */
    public void trackNotificationRegistered() {
        String gcmToken = userSession.getGcmRegistrationToken();
        Properties map = baseEventParams();
        map.putValue("gcmToken", gcmToken);
        trackEvent("Notification Registered", map);
    }

    /**
     * Track the "Notifications Off" event (user disables notifications).
     *
     * <p><b>Side effects:</b> Also sends the updated notification preference trait.</p>
     */
    public void trackNotificationsOff() {
        trackEvent("Notifications Off", baseEventParams());
        Traits traits = new Traits();
        traits.putValue("notifications", userSession.isPreferenceNotification());
        sendTraits(traits);
    }

    /**
     * Track the "Notifications On" event (user enables notifications).
     *
     * <p><b>Side effects:</b> Also sends the updated notification preference trait.</p>
     */
    public void trackNotificationsOn() {
        trackEvent("Notifications On", baseEventParams());
        Traits traits = new Traits();
        traits.putValue("notifications", userSession.isPreferenceNotification());
        sendTraits(traits);
    }

    /**
     * Track the "Onboarding Start" event.
     *
     * <p><b>Side effects:</b> Sends event with device name.</p>
     */
    public void trackOnboardingStart() {
        Properties map = baseParamsWithDeviceName();
        trackEvent("Onboarding Start", map);
    }

    /**
     * Track the "Poll Job Executed" event.
     */
    public void trackPollJobExecuted() {
        trackEvent("Poll Job Executed", baseEventParams());
    }

    private static Properties putSearchParams(Properties params, String searchType, String searchTopic, String queryId) {
        putIfNotNull(params, "searchType", searchType);
        putIfNotNull(params, "topic", searchTopic);
        putIfNotNull(params, "queryId", queryId);
        return params;
    }

    private void sendSegmentEvent(String eventName, Properties params) {
        eventTracker.logSegmentEvent((Context) app, eventName, params);
    }

    /** Title of the last custom card whose tracking URLs were hit. */
    private String lastTrackedNewsId = null;

    /** Time of the last tracking URL hit, used to skip repeats within 200 ms. */
    private long lastTrackTime = 0L;

    /** Hash ID of the last news whose tracking URLs were hit. */
    private String lastTrackedHashId = null;

    private void endNewsReadIndexing(Feed news) {
        eventTracker.endNewsReadIndexing(news);
    }

    private void endBookmarkIndexing(Feed news) {
        eventTracker.endBookmarkIndexing(news);
    }

    /**
     * Track the "News Unbookmarked" event.
     */
    public void trackNewsUnbookmarked(Feed news) {
        categoryNewsUnbookmarked++;
        sessionNewsUnbookmarked++;
        Properties map = baseEventParams();
        map.putValue("hashId", news.getName());
        map.putValue("title", news.getTitle());
        map.putValue("category", category);
        map.putValue("sessionCount", userSession.getSessionCount());
        trackEvent("News Unbookmarked", map);
    }

    /**
     * Track the "Settings Clicked" event and set the current screen to "Settings".
     *
     * @param activity The activity used for screen tracking.
     */
    public void trackSettingsClicked(Activity activity) {
        trackEvent("Settings Clicked", baseEventParams());
        setScreen("Settings", activity);
    }

    /**
     * Track the widget opened event.
     *
     * @param hashId The hash ID of the opened news.
     * @param title  The title of the opened news.
     */
    public void trackWidgetOpened(String hashId, String title) {
        Properties eventParams = baseEventParams();
        eventParams.putValue("hashId", hashId);
        eventParams.putValue("title", title);
        trackEvent("Widget Opened", eventParams);
        sendFacebookEventWithParams("Widget Opened", eventParams);
    }

    /**
     * Track the rate app event.
     *
     * @param source The origin of the rate app action.
     */
    public void trackRateApp(String source) {
        Properties eventParams = baseEventParams();
        eventParams.putValue("source", source);
        trackEvent("Rate App", eventParams);
        sendFacebookEventWithParams("Rate App", eventParams);
    }

    /**
     * Track a search event with the query ID.
     *
     * @param eventName The event name.
     * @param queryId   Server-issued query ID.
     */
    public void trackSearchEvent(String eventName, String queryId) {
        Properties map = baseEventParams();
        map.putValue("queryId", queryId);
        trackEvent(eventName, map);
    }

    /**
     * Track the "Search Error" event.
     *
     * @param searchType Type of search performed, e.g. "news" or "topic".
     * @param queryId    Server-issued query ID.
     */
    public void trackSearchError(String searchType, String queryId) {
        Properties map = baseEventParams();
        map.putValue("queryId", queryId);
        map.putValue("searchType", searchType);
        trackEvent("Search Error", map);
    }

    /**
     * Track the "Login Clicked" event.
     */
    public void trackLoginClicked() {
        trackEvent("Login Clicked", baseEventParams());
    }

    /**
     * Track the "Logout Clicked" event.
     */
    public void trackLogoutClicked() {
        trackEvent("Logout Clicked", baseEventParams());
    }

    /**
     * Track the "Login Success" event.
     */
    public void trackLoginSuccess() {
        trackEvent("Login Success", baseEventParams());
    }

    /**
     * Track the "Upload Submit Tapped" event for creator uploads.
     */
    public void trackUploadSubmitTapped(String uniqueId) {
        Properties map = baseEventParams();
        map.putValue("hashId", uniqueId);
        trackEvent("Upload Submit Tapped", map);
    }

    /**
     * Track the "Upload Success" event for creator uploads.
     */
    public void trackUploadSuccess(String uniqueId) {
        Properties map = baseEventParams();
        map.putValue("hashId", uniqueId);
        trackEvent("Upload Success", map);
    }

    private void setNewsScreen(String hashId, String title, String category, Activity activity) {
        // The screen name joins the hash ID, the category and the language code, for example
        // "News:abc:cat=sports:lang=en". The title is not used.
        String screenName = "News:" + hashId + ":cat=" + category + ":lang=" + userSession.getDefaultLanguage().getCode();
        setScreen(screenName, activity);
    }

    /**
     * Track the "Widget Load More Clicked" event.
     *
     * @param currentIndex The page sent with the event.
     */
    public void trackWidgetLoadMore(int currentIndex) {
        Properties eventParams = baseEventParams();
        eventParams.putValue("page", currentIndex);
        trackEvent("Widget Load More Clicked", eventParams);
    }

    /**
     * Handle an activity launch.
     *
     * <p>When exactly one activity is started: records the first open time or sends the
     * day-based retention events, increments session and app opening counts, generates a
     * new session ID unless a notification was opened within 500 ms, and starts the session.
     * Always updates the user properties in the event tracker.</p>
     */
    public void onActivityLaunched(Activity activity) {

        // A started-activity count of exactly 1 means this is the first visible activity of a
        // launch. Session bookkeeping runs only then, not for every activity opened within the
        // app.
        if (InShortsApp.getInstance().getStartedActivityCount() == 1) {
            long currentTime = System.currentTimeMillis();

            // First install handling
            if (userSession.getSessionCount() == 0) {
                userSession.setAppFirstOpenTime(currentTime);

                logFirstAppOpenAppsFlyer();
            } else {

                // The difference is measured from the stored first-open time. Each retention check
                // below compares it against its own day window.
                long sinceTimeOneInstall = currentTime - userSession.getAppFirstOpenTime();
                if (!userSession.isAfSecondDayEventSent()) {
                    // One day is 86400000 ms, so this window is more than 24 h and at most 48 h
                    // after the first open. The event fires at most once, because the flag is
                    // marked as soon as it is sent.
                    if (sinceTimeOneInstall > 86400000 && sinceTimeOneInstall <= 172800000)//86400000 -> one day
                    {
                        logSecondDayAppsFlyer();
                        logSecondDayOpened();
                        logSecondDayFacebook();
                        trackEvent("App Opened 2nd Day", baseEventParams());
                        userSession.markAfSecondDayEventSent();
                    } else if (sinceTimeOneInstall > 172800000)//172800000 -> two days
                    {
                        userSession.markAfSecondDayEventSent();
                    }
                }


                if (!userSession.isAppOpenedOn7thDayEventSent()) {
                    // 518400000 ms is 6 days and 604800000 ms is 7 days, so only an open during
                    // the seventh day counts. As with the second day, the flag is marked even when
                    // the window was missed.
                    if (sinceTimeOneInstall > 518400000 && sinceTimeOneInstall <= 604800000)
                    {
                        logSevenDayAppsFlyer();
                        logSevenDayOpened();
                        logSevenDayFacebook();
                        userSession.markAppOpenedOn7thDayEventSent();
                    } else if (sinceTimeOneInstall > 604800000)
                    {
                        userSession.markAppOpenedOn7thDayEventSent();
                    }
                }

                if (!userSession.isAppOpenedOn14thDayEventSent()) {
                    // 1123200000 ms is 13 days and 1209600000 ms is 14 days. An open during the
                    // fourteenth day sends the event once.
                    if (sinceTimeOneInstall > 1123200000 && sinceTimeOneInstall <= 1209600000)//1123200000 -> 13 days
                    {
                        logFourteenDayAppsFlyer();
                        logFourteenDayOpened();
                        userSession.markAppOpenedOn14thDayEventSent();
                    } else if (sinceTimeOneInstall > 1209600000)//1209600000 -> 14 days
                    {
                        userSession.markAppOpenedOn14thDayEventSent();
                    }
                }

                if (!userSession.isAppOpenedOn30thDayEventSent()) {
                    // 2505600000 ms is 29 days and 2592000000 ms is 30 days. Both exceed the int
                    // range (2147483647), so the L suffix is required for them to compile as long
                    // literals.
                    if (sinceTimeOneInstall > 2505600000L && sinceTimeOneInstall <= 2592000000L)
                    {
                        logThirtyDayAppsFlyer();
                        logThirtyDayOpened();
                        userSession.markAppOpenedOn30thDayEventSent();
                    } else if (sinceTimeOneInstall > 2592000000L)
                    {
                        userSession.markAppOpenedOn30thDayEventSent();
                    }
                }

                if (!userSession.isAppOpenedOn90thDayEventSent()) {
                    // 7689600000 ms is 89 days and 7776000000 ms is 90 days. Both are long
                    // literals for the same reason as the thirty-day bounds.
                    if (sinceTimeOneInstall > 7689600000L && sinceTimeOneInstall <= 7776000000L) {
                        logNinetyDayAppsFlyer();
                        logNinetyDayOpened();
                        userSession.markAppOpenedOn90thDayEventSent();
                    } else if (sinceTimeOneInstall > 7776000000L) {
                        userSession.markAppOpenedOn90thDayEventSent();
                    }
                }
            }

            // The counts are incremented before startSession so that App Opened carries the new
            // session count.
            userSession.incrementSessionCount();
            userSession.incrementAppOpeningCount();

            // When a notification opened the app within the last 500 ms, trackNotificationOpened
            // has already generated the session ID. Keeping that ID ties the Notification Opened
            // event to this session. Example: a notification opened at t=1000 ms and a launch at
            // t=1300 ms keeps the ID, while a launch at t=1600 ms gets a new one.
            if (currentTime - lastNotificationOpenTime > 500L) {
                userSession.generateSessionId();
            }
            // The session ID must be settled before this call, because App Opened reads it from
            // the preferences.
            startSession();
            // The push ID is cleared after App Opened is sent, so only the first App Opened after
            // a notification open carries it.
            notificationPushId = null;
        }
        // This runs on every launch, not only the first, so user properties follow each activity.
        eventTracker.updateUserProperties(activity, app, userSession);
    }

    /**
     * Set the full-story screen as the current screen.
     *
     * @param hashId        The hash ID of the news shown on the full-story screen.
     * @param category      The category of the news shown.
     * @param sourceName    The source name of the news.
     * @param activity      The activity used for screen tracking.
     */
    private void setFullStoryScreen(String hashId, String category, String sourceName, Activity activity) {
        // The full-story screen name also adds the source name after ":src=".
        String screenName = "FullStory:" + hashId + ":cat=" + category
                + ":lang=" + userSession.getDefaultLanguage().getCode() + ":src=" + sourceName;
        setScreen(screenName, activity);
    }

    /**
     * Send the time spent on the full-story screen.
     *
     * @param hashId        The hash ID of the news.
     * @param title         The title of the news.
     * @param sourceName    The source name of the news.
     * @param newsType      The type sent with the event.
     * @param millis        The duration in milliseconds the user spent on the screen.
     * @param searchType    Type of searching text, e.g. "news" or "topic"
     * @param searchTopic   Text searched for, e.g. "spiderman"
     * @param queryId       Server issued query id.
     * @param searchTab     The action type sent with the event.
     * @param searchQueryId The footer type sent with the event.
     */
    private void trackFullStoryTimeSpent(String hashId, String title, String sourceName,
                                         String newsType, long millis,
                                         String searchType, String searchTopic, String queryId,
                                         String searchTab, String searchQueryId) {
        // Milliseconds are converted to seconds as a double. Example: 4250 ms becomes 4.25.
        double seconds = millis;
        seconds /= 1000.0;
        Properties map = baseEventParams();
        map.putValue("hashId", hashId);
        map.putValue("title", title);
        map.putValue("sourceName", sourceName);
        map.putValue("type", newsType);
        map.putValue("category", category);
        map.putValue("sessionCount", userSession.getSessionCount());
        map.putValue("timeSpent", seconds);
        map.putValue("actionType", searchTab);
        map.putValue("footerType", searchQueryId);

        putSearchParams(map, searchType, searchTopic, queryId);

        trackEvent("TimeSpent-Back", map);
        sendFacebookEventWithParams("TimeSpent-Back", map);
    }

    /**
     * Track the login-cancelled event.
     */
    public void trackLoginCancelled() {
        trackEvent("Login Cancelled", baseEventParams());
    }

    /**
     * Track the "Video Opinion Share Tapped" event.
     */
    public void trackVideoOpinionShareTapped(String videoId, String hashId) {
        Properties eventParams = baseEventParams();
        eventParams.putValue("hashId", hashId);
        eventParams.putValue("videoId", videoId);
        trackEvent("Video Opinion Share Tapped", eventParams);
    }

    private void logAppsFlyerAppShared(String source, String packageName) {
        eventTracker.logAppsFlyerAppShared(app, source, packageName);
    }

    /**
     * Track the "Pugmark Displayed" event.
     *
     * @param type the pugmark type
     */
    public void trackPugmarkDisplayed(String type) {
        Properties eventParams = baseEventParams();
        eventParams.putValue("type", type);
        trackEvent("Pugmark Displayed", eventParams);
    }

    /**
     * Track the "Record Stop Button Tapped" event.
     *
     * @param hashId the hash ID of the news
     */
    public void trackRecordStopTapped(String hashId) {
        Properties map = baseEventParams();
        map.putValue("hashId", hashId);
        putFirebaseAuthInfo(map);
        trackEvent("Record Stop Button Tapped", map);
    }

    /**
     * Track the "My Opinions Tapped" event.
     */
    public void trackMyOpinionsTapped() {
        Properties map = baseEventParams();
        putFirebaseAuthInfo(map);
        trackEvent("My Opinions Tapped", map);
    }

    /**
     * A null ad adds nothing. Each ad field is added only when it is non-null.
     */
    private static Properties putAdInfo(Properties params, NewsContent adItem) {
        if (adItem != null) {
            putIfNotNull(params, "adType", adItem.getId());
            putIfNotNull(params, "adTitle", adItem.getTitle());
            putIfNotNull(params, "adUrl", adItem.getImageUrl());
            putIfNotNull(params, "campaign", adItem.getSubtitle());
        }
        return params;
    }

    /**
     * Track the "Record Close Tapped" event.
     *
     * @param hashId the hash ID of the news
     */
    public void trackRecordCloseTapped(String hashId) {
        Properties map = baseEventParams();
        map.putValue("hashId", hashId);
        trackEvent("Record Close Tapped", map);
    }

    /**
     * Track the login-failure event.
     */
    public void trackLoginFailure() {
        trackEvent("Login Failure", baseEventParams());
    }

    /**
     * Track the "Video Button Clicked" event with screen type context.
     *
     * @param screenType Current screen type.
     */
    public void trackVideoButtonClickedWithScreen(String screenType) {
        Properties map = baseEventParams();
        map.putValue("category", category);
        map.putValue("hashId", currentNews == null ? null : currentNews.getName());
        map.putValue("screenType", screenType);
        map.putValue("position", cardPosition);
        trackEvent("Video Button Clicked", map);
    }

    /**
     * Track the "Auto Start Clicked" event.
     */
    public void trackAutoStartClicked() {
        trackEvent("Auto Start Clicked", baseEventParams());
    }

    /**
     * Track the "Relevancy Button Clicked" event.
     *
     * @param color relevancy color
     */
    public void trackRelevancyButtonClicked(String hashId, String color) {
        Properties map = baseEventParams();
        map.putValue("hashId", hashId);
        map.putValue("position", cardPosition);
        map.putValue("color", color);
        trackEvent("Relevancy Button Clicked", map);
    }

    /**
     * Track the "Record Button Tapped" event.
     *
     * @param hashId the hash ID of the news
     */
    public void trackRecordButtonTapped(String hashId) {
        Properties map = baseEventParams();
        map.putValue("hashId", hashId);
        putFirebaseAuthInfo(map);
        trackEvent("Record Button Tapped", map);
    }

    /**
     * Track the Force update Pressed Event
     */
    public void trackForceUpdatePressed() {
        trackEvent("Force Update Pressed", baseEventParams());
    }

    /**
     * Track the "My Opinion Delete Tapped" event.
     *
     * @param postId the given post ID
     */
    public void trackMyOpinionDeleteTapped(String postId, String hashId) {
        Properties map = baseEventParams();
        map.putValue("hashId", hashId);
        map.putValue("videoId", postId);
        trackEvent("My Opinion Delete Tapped", map);
    }

    /**
     * Track the "Pugmark Tapped" event.
     *
     * @param type the pugmark type
     */
    public void trackPugmarkTapped(String type) {
        Properties eventParams = baseEventParams();
        eventParams.putValue("type", type);
        trackEvent("Pugmark Tapped", eventParams);

    }

    /**
     * Track the "My Opinion Edit Tapped" event.
     */
    public void trackMyOpinionEditTapped() {
        trackEvent("My Opinion Edit Tapped", baseEventParams());
    }

    /**
     * Track the Share App event.
     *
     * @param packageName is the package name
     */
    public void trackShareApp(String packageName) {
        Properties map = baseEventParams();
        // The source is whatever setShareSource last stored. It is null if setShareSource was
        // never called.
        map.putValue("source", shareSource);
        map.putValue("package", packageName);
        trackEvent("Share App", map);
        sendFacebookEventWithParams("Share App", map);
        logAppsFlyerAppShared(shareSource, packageName);
    }

    /**
     * Forward an activity resume to the event tracker.
     *
     * @param activity The resumed activity.
     */
    public void onActivityResumed(Activity activity) {
        eventTracker.onActivityResumed(activity, app);
    }

    /**
     * Track the "Pugmark Swiped" event.
     *
     * @param type the pugmark type
     */
    public void trackPugmarkSwiped(String type) {
        Properties eventParams = baseEventParams();
        eventParams.putValue("type", type);
        trackEvent("Pugmark Swiped", eventParams);
    }

    /**
     * Sends the "Live Score Added" event.
     */
    public void trackLiveScoreAdded() {
        trackEvent("Live Score Added", baseEventParams());
    }

    /**
     * A null payload adds nothing. Each field is added only when it is non-null.
     */
    private static Properties putPushPayload(Properties params, PushPayload payload) {
        if (payload != null) {
            putIfNotNull(params, "source", payload.getSource());
            putIfNotNull(params, "pushId", payload.getPushId());
            putIfNotNull(params, "type", payload.getNotificationType());
            putIfNotNull(params, "hashId", payload.getNewsId());
            putIfNotNull(params, "cardId", payload.getCardId());
            putIfNotNull(params, "questionId", payload.getQuestionId());
            putIfNotNull(params, "title", payload.getTitle());
            putIfNotNull(params, "shown", payload.isShown());
            putIfNotNull(params, "share", payload.isShare());
            putIfNotNull(params, "reason", payload.getReason());
            putIfNotNull(params, "isAppOpen", payload.isAppOpen());
        }
        return params;
    }

    private void startNewsReadIndexing(Feed news) {
        eventTracker.startNewsReadIndexing(news);
    }

    /**
     * Sends the "Onboarding Success" event.
     *
     * @param step Current onboarding screen
     */
    public void trackOnboardingSuccess(String step, int position) {
        Properties params = baseParamsWithDeviceName();
        params.putValue("position", position);
        params.putValue("card", step);
        trackEvent("Onboarding Success", params);
    }

    /**
     * Track the "Category Changed" event.
     *
     * <p><b>Side effects:</b> Increments category changes count and sends the category
     * summary for the current category first.</p>
     */
    public void trackCategoryChanged(String newCategory) {
        categoryChanges++;
        // The summary is sent first, while the counters still belong to the category being left.
        // It then resets them for the new category.
        sendCategorySummary();
        Properties map = baseEventParams();
        map.putValue("newCategory", newCategory);
        // The "category" field still holds the old category here. This method does not change it;
        // setCategory does.
        map.putValue("category", category);
        trackEvent("Category Changed", map);
    }

    /**
     * Ends the session when no activity is started any more, then forwards the pause
     * to the event tracker.
     */
    public void onActivityPaused(Activity activity) {
        // A count of 0 means the last started activity is going away, which ends the session and
        // sends App Closed.
        if (InShortsApp.getInstance().getStartedActivityCount() == 0) {
            endSession();

        }
        eventTracker.onActivityPaused(activity, app);
    }

    /**
     * Track the "Video Opinion Previous Done" event.
     */
    public void trackVideoOpinionPreviousDone(String hashId, int flag) {
        Properties eventParams = baseEventParams();
        eventParams.putValue("hashId", hashId);
        eventParams.putValue("fullScreen", flag);
        trackEvent("Video Opinion Previous Done", eventParams);
    }

    /**
     * Track the "My Opinion Played" event.
     *
     * @param postId the given post ID
     */
    public void trackMyOpinionPlayed(String postId, String hashId) {
        Properties map = baseEventParams();
        map.putValue("hashId", hashId);
        map.putValue("videoId", postId);
        putFirebaseAuthInfo(map);
        trackEvent("My Opinion Played", map);
    }

    /**
     * Track the "My Opinion Delete Failure" event.
     *
     * @param postId the given post ID
     */
    public void trackMyOpinionDeleteFailure(String postId, String hashId) {
        Properties map = baseEventParams();
        map.putValue("hashId", hashId);
        map.putValue("videoId", postId);
        trackEvent("My Opinion Delete Failure", map);
    }

    /**
     * Track the "Onboarding Card View" event.
     *
     * @param type Current Onboarding card
     */
    public void trackOnboardingCardView(String type) {
        Properties eventParams = baseParamsWithDeviceName();
        eventParams.putValue("type", type);
        trackEvent("Onboarding Card View", eventParams);
    }

    /**
     * Track the "News Share Opened" event.
     */
    public void trackNewsShareOpened(Feed news) {
        Properties map = baseEventParams();
        map.putValue("hashId", news.getName());
        map.putValue("title", news.getTitle());
        trackEvent("News Share Opened", map);
    }

    /**
     * Track the "Trending Finished" event.
     */
    public void trackTrendingFinished(int newsRead) {
        Properties eventParams = baseEventParams();
        eventParams.putValue("count", newsRead);
        trackEvent("Trending Finished", eventParams);
    }

    /**
     * Track the trending label clicked event.
     *
     * @param hashId        The hash ID of the news.
     * @param trendingLabel The text label of the trending label.
     * @param url           The URL associated with the trending label.
     */
    public void trackTrendingLabelClicked(String hashId, String trendingLabel,
                                          String url) {
        Properties eventParams = baseEventParams();
        eventParams.putValue("hashId", hashId);
        eventParams.putValue("trendingLabel", trendingLabel);
        eventParams.putValue("url", url);
        trackEvent("Trending Label Clicked", eventParams);
    }

    /**
     * Track the ad clicked event.
     *
     * @param campaign  The campaign identifier.
     * @param hashId    The hash ID of the news.
     * @param videoLink The click URL of the ad.
     */
    public void trackAdClicked(String campaign, String hashId, String videoLink) {
        Properties eventParams = baseEventParams();
        eventParams.putValue("hashId", hashId);
        eventParams.putValue("clickUrl", videoLink);
        eventParams.putValue("campaign", campaign);
        trackEvent("Ad Clicked", eventParams);
    }

    /**
     * Track the time the user spent on the currently shown card.
     *
     * <p><b>Side effects:</b> Depending on the card type, sends news time spent,
     * custom card view event, full page ad view or Dfp ad view event.
     * Ends news read indexing for news. Resets {@link #cardShownTime} and {@link #newsStartTime} to -1.</p>
     */
    public void trackCardTimeSpent(String queryTab, String category, String queryId) {
        // Time is reported only between an onCardShown and the next call to this method.
        // cardShownTime goes back to -1 at the end, so a second call without a new card shown does
        // nothing.
        if (cardShownTime < 0 || currentCard == null) {
            return;
        }

        // The elapsed time runs from when the card became visible until now. Example: shown at
        // 10000 ms and left at 13500 ms gives 3500 ms, which is sent as 3.5 s.
        long millis = System.currentTimeMillis() - cardShownTime;
        // News card: front time spent.
        if (FeedItem.ItemType.NEWS == currentCard.getType() && currentNews != null) {
            FeedItem nativeAdItem = currentCard;
            NewsContent ad = nativeAdItem == null ? null : ((NewsItem) nativeAdItem).getContent();
            // The story version falls back to -1 when the news has none.
            int version = ObjectUtils.firstNonEmpty(currentNews.getVersion(), -1);
            // The query tab is passed in the search type position of trackNewsFrontTimeSpent.
            trackNewsFrontTimeSpent(currentNews.getName(), currentNews.getTitle(), millis,
                    queryTab, category, queryId, ad, cardPosition, version);
            // News read indexing, started in onCardShown, ends here when the front time is sent.
            endNewsReadIndexing(currentNews);
        } else if (FeedItem.ItemType.CUSTOM == currentCard.getType()) {
            CustomCard customCard = ((CustomItem) currentCard).getArticle();
            if (customCard != null) {
                trackCustomCardView(customCard, cardPosition, millis);
            }
        } else if (FeedItem.ItemType.AD == currentCard.getType()) {
            Card card = ((AdItem) currentCard).getAd();
            if (card instanceof NativeAdCard) {
                trackFullPageAdView((NativeAdCard) card, cardPosition, millis);
            } else if (card instanceof TemplateCard) {
                trackDfpAdView((TemplateCard) card, cardPosition, millis);
            }
        }
        // newsStartTime is reset too. For the full-story time to be reported, trackFullStoryClosed
        // has to be called before this method.
        cardShownTime = -1L;
        newsStartTime = -1L;
    }

    /**
     * Track the "Notification Shown" event.
     */
    public void trackNotificationShown(PushPayload payload) {
        Properties eventParams = baseEventParams();
        putPushPayload(eventParams, payload);
        trackEvent("Notification Shown", eventParams);
        logFacebookNotification(payload);
    }

    private static Properties putNativeAdFields(Properties params, NativeAdCard adCard) {
        NativeAd nativeAd = adCard.getNativeAd();
        String adType = null;
        String adTitle = null;
        String adUrl = null;
        // Only app install and content native ads fill the type and title fields; other native ads
        // add nothing. For content ads the advertiser is sent under "url".
        if (nativeAd instanceof NativeAppInstallAd) {
            adType = "Google Native Install Ad";
            CharSequence title = ((NativeAppInstallAd) nativeAd).getHeadline();
            if (title != null) {
                adTitle = title.toString();
            }
        } else if (nativeAd instanceof NativeContentAd) {
            adType = "Google Native Content Ad";
            CharSequence title = ((NativeContentAd) nativeAd).getHeadline();
            if (title != null) {
                adTitle = title.toString();
            }
            CharSequence url = ((NativeContentAd) nativeAd).getAdvertiser();
            if (url != null) {
                adUrl = url.toString();
            }
        }
        putIfNotNull(params, "type", adType);
        putIfNotNull(params, "title", adTitle);
        putIfNotNull(params, "url", adUrl);
        return params;
    }

    /**
     * Track the "My Opinion Delete Confirmed" event.
     *
     * @param postId the given post ID
     */
    public void trackMyOpinionDeleteConfirmed(String postId, String hashId) {
        Properties map = baseEventParams();
        map.putValue("hashId", hashId);
        map.putValue("videoId", postId);
        trackEvent("My Opinion Delete Confirmed", map);
    }

    /**
     * Handle an activity start.
     *
     * <p><b>Side effects:</b> Sends category summary if activity is {@link HomeActivity},
     * then forwards the start to the event tracker.</p>
     */

    public void onActivityStarted(Activity activity) {
        if (activity instanceof HomeActivity) {
            // Every start of the home activity closes the current category period with a summary.
            sendCategorySummary();
        }
        eventTracker.onActivityStarted(activity, app);
    }

    /**
     * Track the Live Score Dismissed event.
     *
     * @param matchId Match ID for which live score is dismissed
     */
    public void trackLiveScoreDismissed(String matchId) {
        Properties eventParams = baseEventParams();
        eventParams.putValue("matchId", matchId);
        trackEvent("Live Score Dismissed", eventParams);
    }

    /**
     * Track the "Auto Start Permission Asked" event.
     */
    public void trackAutoStartPermissionAsked() {
        trackEvent("Auto Start Permission Asked", baseEventParams());
    }

    /**
     * Track the "Video Opinion Next Done" event.
     */
    public void trackVideoOpinionNextDone(String hashid, int flag) {
        Properties eventParams = baseEventParams();
        eventParams.putValue("hashId", hashid);
        eventParams.putValue("fullScreen", flag);
        trackEvent("Video Opinion Next Done", eventParams);
    }

    /**
     * Track the "Native Image Gallery Open" event.
     *
     * @param hashId             The hash ID of the news.
     * @param galleryImagesCount The image count sent as "animatedImageCount".
     */
    public void trackNativeImageGalleryOpen(String hashId, int galleryImagesCount) {
        Properties eventParams = baseEventParams();
        eventParams.putValue("hashId", hashId);
        eventParams.putValue("animatedImageCount", galleryImagesCount);
        trackEvent("Native Image Gallery Open", eventParams);
    }

    /**
     * Track the custom card share open event.
     *
     * @param cardId         The ID of the custom card.
     * @param shareEventName The name of the share event.
     */
    public void trackCustomCardShareOpen(String cardId, String shareEventName) {
        Properties eventParams = baseEventParams();
        eventParams.putValue("customCardId", cardId);
        eventParams.putValue("position", cardPosition);
        eventParams.putValue("shareEventName", shareEventName);
        eventParams.putValue("action", "share_open");
        trackEvent("Custom Card Action", eventParams);
    }

    private static Properties putTemplateCardFields(Properties params, TemplateCard adCard) {
        putIfNotNull(params, "campaign", adCard.getCampaign());
        putIfNotNull(params, "template", adCard.getCustomTemplateId());
        return params;
    }

    private static Properties putFirebaseAuthInfo(Properties params) {
        FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
        FirebaseUser user = firebaseAuth == null ? null : firebaseAuth.getCurrentUser();
        // With no signed-in Firebase user, the params are returned unchanged.
        if (user == null) {
            return params;
        }

        UserInfo providerUser = AuthUtils.getLinkedProvider();
        String providerId = providerUser == null ? null : providerUser.getProviderId();
        putIfNotNull(params, "firebaseProviderId", user.getProviderId());
        // The provider name is sent in upper case.
        putIfNotNull(params, "firebaseProvider", AuthUtils.providerFromId(providerId).getProviderId().toUpperCase());
        return params;
    }

    /**
     * Track the custom card share done event.
     *
     * @param cardId           The ID of the custom card.
     * @param shareDestination The name of the share event.
     * @param shared           Where the card was shared to.
     */
    public void trackCustomCardShareDone(String cardId, String shareDestination, String shared) {
        Properties eventParams = baseEventParams();
        eventParams.putValue("customCardId", cardId);
        eventParams.putValue("position", cardPosition);
        eventParams.putValue("action", "share_done");
        eventParams.putValue("shareEventName", shareDestination);
        eventParams.putValue("sharedOn", shared);
        trackEvent("Custom Card Action", eventParams);
    }

    /**
     * Track the "Top Clicked" event.
     *
     * @param currentIndex The current index in the list when the user clicked "Top".
     * @param newsIndex    The count sent as "newNewsCount".
     */
    public void trackTopClicked(int currentIndex, int newsIndex) {
        sessionGoToTopClicks++;
        categoryGoToTopClicks++;
        Properties eventParams = baseEventParams();
        eventParams.putValue("position", currentIndex);
        eventParams.putValue("newNewsCount", newsIndex);
        trackEvent("Top Clicked", eventParams);
    }

    /**
     * Send traits through the event tracker.
     *
     * @param traits The traits map to send.
     */
    private void sendTraits(Traits traits) {
        eventTracker.logSegmentTraits(app, traits);
    }

    /**
     * Send the event with its parameters to Facebook through the event tracker.
     */
    private void sendFacebookEventWithParams(String event, Properties attr) {
         eventTracker.sendFacebookEventFromMap(event, attr, userSession);
    }

    private void sendFacebookContentViewedMap(String hashId,
                                              Language language,
                                              Properties map) {
        eventTracker.logFacebookContentViewedMap(hashId, language, map);
    }

    private void sendAppsFlyerNewsShared(String hashId, String title, String sharedOn,
                                         Language language) {
        eventTracker.logAppsFlyerNewsShared(app, hashId, title, sharedOn, language);
    }

    /**
     * Track the Onboarding Language Selected event.
     *
     * <p><b>Side effects:</b> Also sets the language trait.</p>
     *
     * @param language The language that was selected.
     */
    public void trackOnboardingLanguageSelected(Language language) {
        Properties eventParams = baseEventParams();
        eventParams.putValue("selectedLanguage", language.getCode());
        trackEvent("Onboarding Language Selected", eventParams);

        Traits traits = new Traits();
        traits.putValue("language", language.getCode());
        sendTraits(traits);
    }

    private void endSession() {
        // The session time is measured from the last startSession.
        long sessionTime = System.currentTimeMillis() - sessionStartMillis;
        trackAppClosed(sessionTime);
    }

    /**
     * Track the video opinion play event.
     * @param postId Unique ID of given post to play.
     * @param hashId HashId of the item.
     * @param fullScreenFlag post played with fullscreen flag
     */
    public void trackVideoOpinionPlayed(String postId, String hashId, int fullScreenFlag) {
        Properties eventParams = baseEventParams();
        eventParams.putValue("hashId", hashId);
        eventParams.putValue("videoId", postId);
        eventParams.putValue("fullScreen", fullScreenFlag);
        trackEvent("Video Opinion Played", eventParams);
    }

    /**
     * Send the time spent on the front of a news card.
     *
     * @param hashId        The hash ID of the news.
     * @param title         The title of the news.
     * @param timeSpent     The duration in milliseconds the user spent on the card.
     * @param searchType    Type of searching text, e.g. "news" or "topic"
     * @param searchTopic   Text searched for, e.g. "spiderman"
     * @param queryId       Server issued query id.
     * @param adItem        The ad info of the card, if any.
     * @param position      The card's position in the list.
     * @param version       The version of story.
     */
    private void trackNewsFrontTimeSpent(String hashId, String title, long timeSpent,
                                         String searchType, String searchTopic, String queryId,
                                         NewsContent adItem, int position, int version) {
        double newsDuration = timeSpent;
        newsDuration /= 1000.0;
        Properties map = baseEventParams();
        map.putValue("hashId", hashId);
        map.putValue("title", title);
        map.putValue("category", category);
        map.putValue("sessionCount", userSession.getSessionCount());
        map.putValue("timeSpent", newsDuration);
        map.putValue("position", position);
        map.putValue("version", version);

        putAdInfo(map, adItem);
        putSearchParams(map, searchType, searchTopic, queryId);
        trackEvent("TimeSpent-Front", map);
        sendFacebookEventWithParams("TimeSpent-Front", map);
        // The front time event also goes to Facebook as a content view in the default language.
        sendFacebookContentViewedMap(hashId, userSession.getDefaultLanguage(), map);
    }

    /**
     * Track the stack ad view event.
     *
     * @param campaign The campaign identifier.
     * @param position The card position in the list.
     */
    public void trackStackAdView(String campaign, int position) {
        Properties map = baseEventParams();
        map.putValue("position", position);
        map.putValue("campaign", campaign);
        trackEvent("Stack Ad View", map);
    }

    /**
     * Track the "Notification Opened" event.
     *
     * <p>When no activity is started, remembers the open time and push ID
     * and generates a new session ID.</p>
     */
    public void trackNotificationOpened(PushPayload notification) {
        int count = InShortsApp.getInstance().getStartedActivityCount();
        // A count below 1 means no activity is started, so this notification open is about to
        // launch the app. The time and push ID are stored for onActivityLaunched, which then keeps
        // this session ID instead of generating another.
        if (count < 1) {
            // Use this to track last NotificationOpened time
            lastNotificationOpenTime = System.currentTimeMillis();

            // Push ID sent with the next App Opened event
            notificationPushId = notification == null ? null : notification.getPushId();

            // A new session ID is generated right away, so the notification events and the
            // following App Opened share it.
            userSession.generateSessionId();

        }

        Properties map = baseEventParams();
        putPushPayload(map, notification);
        trackEvent("Notification Opened", map);
        sendFacebookEventWithParams("Notification Opened", map);
    }

    /**
     * Track the "My Opinion Delete Success" event.
     *
     * @param postId the given post ID
     */
    public void trackMyOpinionDeleteSuccess(String postId, String hashId) {
        Properties map = baseEventParams();
        map.putValue("hashId", hashId);
        map.putValue("videoId", postId);
        trackEvent("My Opinion Delete Success", map);
    }

    /**
     * Sends the "Live Score Shown" event.
     *
     * @param matchId    ID of the match
     * @param hashId     hash ID sent with the event
     * @param campaignId campaign on which Live score is displayed
     */
    public void trackLiveScoreShown(String matchId, String hashId, String campaignId) {
        Properties eventParams = baseEventParams();
        eventParams.putValue("hashId", hashId);
        eventParams.putValue("matchId", matchId);
        eventParams.putValue("position", cardPosition);
        eventParams.putValue("campaign", campaignId);

        trackEvent("Live Score Shown", eventParams);
    }

    /**
     * Forward an activity creation to the event tracker.
     */
    public void onActivityCreated(Activity activity) {
        eventTracker.onActivityCreated(activity, app);
    }

    /**
     * Track search events
     *
     * @param searchType Type of search performed, e.g. "news"
     * @param queryText  Text searched for, e.g. "spiderman"
     * @param userTerm   term typed by user, e.g "spidr"
     * @param queryId    Server issued query id
     */
    public void trackSearch(String searchType, String queryText, String userTerm, String queryId) {
        Properties map = baseEventParams();
        map.putValue("queryId", queryId);
        map.putValue("searchType", searchType);
        map.putValue("searchTerm", queryText);
        map.putValue("userTerm", userTerm);
        trackEvent("Search", map);
    }

    private void sendScreenForCard(FeedItem item, Activity activity) {
        try {
            // Screens for cards are sent only when the configuration enables it.
            if (!userSession.getConfigAnalyticsSendEveryScreen()) {
                return;
            }

            String screenName = null;
            if (FeedItem.ItemType.CUSTOM == item.getType()) {
                // A custom card screen is named after the card title and an ad template screen
                // after its campaign. An empty campaign falls back to empty text.
                screenName = "CustomCard:" + ((CustomItem) item).getArticle().getTitle();
            } else if (FeedItem.ItemType.AD == item.getType()) {
                Card card = ((AdItem) item).getAd();
                if (card instanceof TemplateCard) {
                    screenName = "DfpCustomCard:" + ObjectUtils.firstNonEmpty(((TemplateCard) card).getCampaign(), "");
                } else if (card instanceof NativeAdCard) {
                    NativeAd nativeAd = ((NativeAdCard) card).getNativeAd();
                    if (nativeAd instanceof NativeAppInstallAd) {
                        screenName = "GoogleNativeAppInstallAd";
                    } else if (nativeAd instanceof NativeContentAd) {
                        screenName = "GoogleNativeContentAd";
                    }
                }
            } else if (FeedItem.ItemType.ONBOARDING == item.getType()) {
                screenName = "Onboarding:" + ((OnboardingItem) item).getStep();
            } else {
                screenName = item.getType().name();
            }

            // Native ads other than app install and content ads get no name, so no screen is sent
            // for them.
            if (screenName != null) {
                setScreen(screenName, activity);
            }
        } catch (Exception e) {
            CrashLogger.logErrorException(AnalyticsManager.class.getSimpleName(), "exception in sendScreenForCard", e);
        }
    }

    /**
     * Track the "Location Permission Asked" event.
     *
     * @param type Stage of onboarding at which it is called
     */
    public void trackLocationPermissionAsked(String type) {
        Properties eventParams = baseEventParams();
        eventParams.putValue("type", type);
        eventParams.putValue("isOnboardingFinished", userSession.isOnboardingCompleted());
        trackEvent("Location Permission Asked", eventParams);
    }

    /**
     * Sends the "Suggested Topic Clicked" event.
     *
     * @param suggestedTopic Topic ID of the suggestion.
     * @param currentIndex   Position of the suggestion.
     * @param searchType     type, can be news or topic
     */
    public void trackSuggestedTopicClicked(String suggestedTopic, int currentIndex,
                                           String searchType) {
        Properties eventParams = baseEventParams();
        eventParams.putValue("topicId", suggestedTopic);
        eventParams.putValue("position", currentIndex);
        eventParams.putValue("searchType", searchType);
        trackEvent("Suggested Topic Clicked", eventParams);
    }

    /**
     * Track the custom card action event. Does nothing for an empty card ID.
     *
     * @param cardId The ID of the custom card.
     * @param action The action performed on the card.
     */
    public void trackCustomCardActionEvent(String cardId, String action) {
        // An empty or null card ID sends nothing.
        if (TextUtils.isEmpty(cardId)) {
            return;
        }
        Properties eventParams = baseEventParams();
        eventParams.putValue("customCardId", cardId);
        eventParams.putValue("position", cardPosition);
        eventParams.putValue("action", action);
        trackEvent("Custom Card Action", eventParams);
    }

    /**
     * Track the "My Feed Refresh Shown" event.
     *
     * @param swipesCounter The number of swipes performed before refresh.
     */
    public void trackMyFeedRefreshShown(int swipesCounter) {
        Properties map = baseEventParams();
        map.putValue("swipes", swipesCounter);
        trackEvent("My Feed Refresh Shown", map);
    }

    /**
     * Track the "News Shared" event.
     *
     * @param news     The news that was shared.
     * @param sharedOn The app where the news was shared to.
     */
    public void trackNewsShared(Feed news, String sharedOn) {
        sessionNewsShares++;
        categoryNewsShares++;
        Properties map = baseEventParams();
        map.putValue("hashId", news.getName());
        map.putValue("title", news.getTitle());
        map.putValue("sharedOn", sharedOn);

        trackEvent("News Shared", map);
        sendFacebookEventWithParams("News Shared", map);

        // The AppsFlyer share event uses the news's own language, not the default language.
        sendAppsFlyerNewsShared(news.getName(), news.getTitle(), sharedOn, Language.fromCode(news.getTenant()));
    }

    /**
     * Track the "Flash Tapped" event.
     *
     * @param postId Unique ID of given post for which the flash is tapped
     * @param flash  flash state of the post
     */
    public void trackFlashTapped(String postId, int flash) {
        Properties map = baseEventParams();
        map.putValue("hashId", postId);
        map.putValue("flash", flash);
        putFirebaseAuthInfo(map);
        trackEvent("Flash Tapped", map);
    }

    /**
     * Track the "Video Opinion Selected" event.
     */
    public void trackVideoOpinionSelected(int flag, String hashId, String postId) {
        Properties eventParams = baseEventParams();
        eventParams.putValue("hashId", hashId);
        eventParams.putValue("videoId", postId);
        eventParams.putValue("fullScreen", flag);
        trackEvent("Video Opinion Selected", eventParams);
    }

    /**
     * Track the "Video Opinion Full Screen Toggled" event.
     */
    public void trackVideoOpinionFullScreenToggled(String postId, String hashId, int flag) {
        Properties eventParams = baseEventParams();
        eventParams.putValue("hashId", hashId);
        eventParams.putValue("videoId", postId);
        eventParams.putValue("fullScreen", flag);
        trackEvent("Video Opinion Full Screen Toggled", eventParams);
    }

    /**
     * Track the "News Bookmarked" event.
     *
     * @param news The bookmarked news.
     */
    public void trackNewsBookmarked(Feed news) {
        sessionNewsBookmarked++;
        categoryNewsBookmarked++;
        Properties map = baseEventParams();
        map.putValue("hashId", news.getName());
        map.putValue("title", news.getTitle());
        map.putValue("category", category);
        map.putValue("sessionCount", userSession.getSessionCount());
        trackEvent("News Bookmarked", map);
        // Bookmark indexing for the news ends when it is bookmarked.
        endBookmarkIndexing(news);
    }

    /**
     * Track the "Autoplay Preference Changed" event.
     */
    public void trackAutoplayPreferenceChanged(int autoplay) {
        Properties eventParams = baseEventParams();
        eventParams.putValue("autoplay", autoplayPreferenceLabel(autoplay));
        trackEvent("Autoplay Preference Changed", eventParams);
    }

    /**
     * Track the categories clicked event.
     *
     * @param source The source from which categories was opened.
     */
    public void trackCategoriesClicked(String source, Activity activity) {
        Properties eventParams = baseEventParams();
        eventParams.putValue("source", source);
        trackEvent("Categories Clicked", eventParams);
        setScreen("Categories", activity);
    }

    /**
     * Track the event when a card becomes visible.
     *
     * <p>The same card shown again within 200 ms is ignored. Resets card tracking state.
     * For {@link FeedItem.ItemType#NEWS}, increments session/category read counts, sets
     * the news screen, reports a stack ad, starts news read indexing and hits the article
     * tracking URLs. For custom cards hits the card tracking URLs; for ads notifies the
     * ad listener; for other cards only the screen is sent.</p>
     */
    public void onCardShown(Activity activity, FeedItem item, int position, FeedSyncer.ChangeListener changeListener,
                            ContentRepository.HitTracker trackingQueue, StackAdsManager.StackAdCallback onAdCardTracker,
                            FullPageAdsManager.AdListener2 fullPageAdListener) {

        if (item == null) {
            return;
        }

        long displayTime = System.currentTimeMillis();
        // The same item reported again within 200 ms of being shown is ignored. This prevents
        // double counting of reads, screens and tracking hits. A different item, or the same item
        // after 200 ms, is handled as a new view.
        if (cardShownTime >= 0 && (displayTime - cardShownTime) < 200 && FeedItem.isSameItem(currentCard, item)) {
            return;
        }

        // All card state is reset before branching on the type. trackCardTimeSpent then measures
        // only this card, and a full story of the previous card no longer counts.
        cardShownTime = displayTime;
        newsStartTime = -1L;
        cardPosition = position;
        currentCard = item;
        currentNews = null;

        // The change listener is told about every new shown item, whatever its type.
        changeListener.onChange(item);
        if (FeedItem.ItemType.NEWS == item.getType()) {
            // The read counters and the stored news-read count go up before the entity is checked.
            // A news item without an entity still counts as read, but it leaves currentNews null,
            // so no front time is reported for it later.
            sessionNewsRead++;
            categoryNewsRead++;
            userSession.incrementNumNewsRead();

            NewsItem news = (NewsItem) item;
            ArticleInfo articleInfo = news.getFeed();
            currentNews = articleInfo.entity;
            if (currentNews == null) {
                return;
            }

            setNewsScreen(currentNews.getName(), currentNews.getTitle(), category, activity);
            NewsContent adInfo = news.getContent();
            NativeAdPayload nativeAdCard = news.getPreviewData();

            // The stack ad is reported only when the news carries both preview data and ad
            // content.
            if (nativeAdCard != null && adInfo != null) {
                onAdCardTracker.onStackAd(nativeAdCard);
                trackStackAdView(adInfo.getSubtitle(), position);
            }

            startNewsReadIndexing(currentNews);
            // Article tracking URLs come from the story type field of the article info. They are
            // deduplicated separately in trackArticleHits.
            trackArticleHits(articleInfo, trackingQueue);
        } else if (FeedItem.ItemType.CUSTOM == item.getType()) {
            CustomItem customCard = (CustomItem) currentCard;
            CustomCard customCardInfo = customCard.getArticle();
            trackCustomCardHits(customCardInfo, trackingQueue);
            sendScreenForCard(item, activity);
        } else if (FeedItem.ItemType.AD == item.getType()) {
            Card card = ((AdItem) item).getAd();
            if (card != null) {
                // A null ad card is not passed to the full-page ad listener. The screen is still
                // sent.
                fullPageAdListener.onAdReady(card);
            }
            // A fallback ad is a stored custom card: its trackers are hit as a custom card's.
            if (card instanceof StoredCard) {
                trackCustomCardHits(((StoredCard) card).getEntity(), trackingQueue);
            }
            sendScreenForCard(item, activity);
        } else {
            sendScreenForCard(item, activity);
        }
    }

    /**
     * Called when the full story of the current news is opened; starts the full-story timer.
     */
    public void onFullStoryOpened(Activity activity) {
        // A full story is counted and timed only while a news card is current.
        if (currentNews == null) {
            return;
        }
        sessionFullStoryViews++;
        categoryFullStoryViews++;
        newsStartTime = System.currentTimeMillis();
        setFullStoryScreen(currentNews.getName(), category, currentNews.getSourceName(), activity);
    }

    /**
     * Track the full-story closed event and compute full-story time spent.
     *
     * @param version       The type sent with the event.
     * @param searchType    Type of searching text, e.g. "news" or "topic"
     * @param searchTopic   Text searched for, e.g. "spiderman"
     * @param queryId       Server issued query id
     */
    public void trackFullStoryClosed(String version, String searchType,
                                     String searchTopic, String queryId) {
        // Nothing is reported unless onFullStoryOpened started the timer for a current news and
        // nothing has reset it since. This also makes a second close a no-op.
        if (newsStartTime < 0 || currentNews == null) {
            return;
        }
        long millis = System.currentTimeMillis() - newsStartTime;
        // The action type and footer type come from the fields set through setSearchTabAndQuery.
        // They are null if it was never called.
        trackFullStoryTimeSpent(currentNews.getName(), currentNews.getTitle(), currentNews.getSourceName(),
                version, millis, searchType, searchTopic, queryId, searchTab, searchQueryId);
        newsStartTime = -1;
    }

    /**
     * Track the deep link opened event.
     */
    public void trackDeepLinkOpened(String reason, String campaign, boolean success,
                                    String hashId, String parameter, String url,
                                    String sender, String deepLink) {
        Properties eventParams = baseEventParams();
        // The keys differ from the parameter names: reason goes to "type", campaign to "source",
        // hashId to "oldHashId", parameter to "hashId", url to "title", sender to "cardId" and
        // deepLink to "videoId".
        eventParams.putValue("type", reason);
        eventParams.putValue("source", campaign);
        eventParams.putValue("success", success);
        eventParams.putValue("oldHashId", hashId);
        eventParams.putValue("hashId", parameter);
        eventParams.putValue("title", url);
        eventParams.putValue("cardId", sender);
        eventParams.putValue("videoId", deepLink);
        trackEvent("Deep Link Opened", eventParams);
        sendFacebookEventWithParams("Deep Link Opened", eventParams);
    }

    // -------------------------------------------------------------------------
    // Application lifecycle
    // -------------------------------------------------------------------------

    /**
     * Track the app closed event with session-level counters.
     *
     * <p><b>Side effects:</b> Adds the category news read count to the preferences
     * and resets all session and category counters to zero.</p>
     *
     * @param sessionTime Total session duration in milliseconds.
     */
    private void trackAppClosed(long sessionTime) {
        double duration = sessionTime;
        duration /= 1000.0;
        String token = userSession.getGcmRegistrationToken();
        Properties eventParams = baseEventParams();
        eventParams.putValue("sessionTime", duration);
        eventParams.putValue("category", category);
        eventParams.putValue("sessionCount", userSession.getSessionCount());
        eventParams.putValue("swipesUp", sessionSwipesUp);
        eventParams.putValue("swipesDown", sessionSwipesDown);
        eventParams.putValue("swipes", sessionSwipesDown + sessionSwipesUp);
        eventParams.putValue("sessionNewsRead", sessionNewsRead);
        eventParams.putValue("sessionFullStoryViews", sessionFullStoryViews);
        eventParams.putValue("newsShares", sessionNewsShares);
        eventParams.putValue("newsBookmarked", sessionNewsBookmarked);
        eventParams.putValue("newsUnbookmarked", sessionNewsUnbookmarked);
        eventParams.putValue("goToTopClicks", sessionGoToTopClicks);
        eventParams.putValue("refreshClicks", sessionRefreshClicks);
        eventParams.putValue("categoryChanges", categoryChanges);
        eventParams.putValue("gcmToken", token);
        trackEvent("App Closed", eventParams);

        Language language = userSession.getDefaultLanguage();
        CountryCode region = userSession.getDefaultRegion();

        // The category counter is added, not the session counter. sendCategorySummary has already
        // stored the earlier category slices, so adding only the rest stores each read once.
        userSession.incrementNumNewsReadSpecific(categoryNewsRead, language, region);
        // All session and category counters start again from zero for the next session.
        sessionRefreshClicks = 0;
        sessionGoToTopClicks = 0;
        sessionNewsUnbookmarked = 0;
        sessionNewsBookmarked = 0;
        sessionNewsShares = 0;
        sessionFullStoryViews = 0;
        sessionNewsRead = 0;
        sessionSwipesDown = 0;
        sessionSwipesUp = 0;
        categoryRefreshClicks = 0;
        categoryGoToTopClicks = 0;
        categoryNewsUnbookmarked = 0;
        categoryNewsBookmarked = 0;
        categoryNewsShares = 0;
        categoryFullStoryViews = 0;
        categoryNewsRead = 0;
        categorySwipesDown = 0;
        categorySwipesUp = 0;
        sessionStartTime = System.currentTimeMillis();
    }

    /**
     * Track the language changed event.
     *
     * <p><b>Side effects:</b> Also sets the language trait.</p>
     *
     * @param selectedLanguage The language that was selected by the user.
     */
    public void trackLanguageChanged(Language selectedLanguage) {
        Properties eventParams = baseEventParams();
        eventParams.putValue("selectedLanguage", selectedLanguage.getCode());
        trackEvent("Language Changed", eventParams);

        Traits traits = new Traits();
        traits.putValue("language", selectedLanguage.getCode());
        sendTraits(traits);
    }

    /**
     * Track the notification not shown event.
     */
    public void trackNotificationNotShown(PushPayload data, String reason) {
        Properties eventParams = baseEventParams();
        putPushPayload(eventParams, data);
        eventParams.put("reason", reason);
        trackEvent("Notification Not Shown", eventParams);
    }

    /**
     * Track the notification cancelled event.
     */
    public void trackNotificationCancelled(PushPayload data) {
        Properties eventParams = baseEventParams();
        putPushPayload(eventParams, data);
        trackEvent("Notification Cancelled", eventParams);
    }

    /**
     * Track the "Auto Start Permission Result" event.
     *
     * @param wasRecordAudioPermissionGranted Whether the permission was granted.
     */
    public void trackAutoStartPermissionResult(boolean wasRecordAudioPermissionGranted) {
        Properties map = baseEventParams();
        // The boolean is sent as "Allowed" or "Denied".
        map.putValue("type", wasRecordAudioPermissionGranted ? "Allowed" : "Denied");
        trackEvent("Auto Start Permission Result", map);

    }

    /**
     * Track the "Onboarding Failed" event.
     *
     * @param step       Current onboarding screen
     * @param position   Current onboarding card
     * @param language   current language selected in onboarding
     * @param region     current region selected in onboarding
     * @param wasIgnored value sent as "retry"
     */
    public void trackOnboardingFailed(String step, int position, Language language, CountryCode region, boolean wasIgnored) {
        Properties map = baseParamsWithDeviceName();
        map.putValue("position", position);
        map.putValue("card", step);
        map.putValue("retry", wasIgnored);
        // The language and region must not be null, because their codes are read directly.
        map.putValue("language", language.getCode());
        map.putValue("region", region.getCode());
        trackEvent("Onboarding Failed", map);
    }

    /**
     * Track the "Onboarding News Loaded" event.
     */
    public void trackOnboardingNewsLoaded(Language language, CountryCode region, String step,
                                          int position, Feed news) {

        String title = null;
        String hashId = null;
        // A null news is allowed and sends a null title and hash ID.
        if (news != null) {
            title = news.getTitle();
            hashId = news.getName();
        }
        Properties map = baseParamsWithDeviceName();
        map.putValue("language", language.getCode());
        map.putValue("region", region.getCode());
        map.putValue("card", step);
        map.putValue("position", position);
        map.putValue("title", title);
        map.putValue("hashId", hashId);
        trackEvent("Onboarding News Loaded", map);

    }

    /**
     * Send the custom card view time spent.
     *
     * @param card      The custom card that was viewed.
     * @param position  The position of the card in the list.
     * @param timeSpent The duration in milliseconds the user spent on the card.
     */
    private void trackCustomCardView(CustomCard card, int position, long timeSpent) {
        double duration = timeSpent;
        duration /= 1000.0;
        Properties eventParams = baseEventParams();
        // The card title is sent as "cardId" and the tag as "campaign".
        eventParams.putValue("cardId", card.getTitle());
        eventParams.putValue("type", card.getType());
        eventParams.putValue("campaign", card.getTag());
        eventParams.putValue("position", position);
        eventParams.putValue("timeSpent", duration);
        // The maximum impressions value is sent as "version", with -1 when it is missing.
        eventParams.putValue("version", ObjectUtils.firstNonEmpty(card.getMaxImpressions(), -1));
        trackEvent("Custom Card View", eventParams);
    }

    /**
     * Track the "Search News Clicked" event.
     *
     * @param hashId       Hash Id of the news
     * @param currentIndex Position at which the item is shown in the adapter
     * @param queryId      Server issued query id
     */
    public void trackSearchNewsClicked(String hashId, int currentIndex, String queryId) {
        Properties eventParams = baseEventParams();
        eventParams.putValue("queryId", queryId);
        eventParams.putValue("hashId", hashId);
        eventParams.putValue("position", currentIndex);
        trackEvent("Search News Clicked", eventParams);
    }

    /**
     * Track the "Search Topic Clicked" event.
     *
     * @param queryTerm    Topic ID sent with the event
     * @param currentIndex Position at which the item is shown in the adapter
     * @param searchType   type of searching text, e.g. "news" or "topic"
     * @param queryId      Server issued query id
     */
    public void trackSearchTopicClicked(String queryTerm, int currentIndex,
                                        String searchType, String queryId) {
        Properties eventParams = baseEventParams();
        eventParams.putValue("queryId", queryId);
        eventParams.putValue("topicId", queryTerm);
        eventParams.putValue("searchType", searchType);
        eventParams.putValue("position", currentIndex);
        trackEvent("Search Topic Clicked", eventParams);
    }

    /**
     * Track the "Topic Summary" event.
     *
     * @param startTime   The start of the interaction.
     * @param newsRead    Number of news that was read by the user.
     * @param searchType  type of searching text, e.g. "news" or "topic"
     * @param searchTopic Text searched for, e.g. "spiderman"
     * @param queryId     Server issued query id
     */
    public void trackTopicSummary(long startTime, int newsRead, String searchType,
                                  String searchTopic, String queryId) {
        // The duration runs from the caller's start time until now, in seconds. Example: a start
        // 30000 ms ago gives 30.0.
        long duration = System.currentTimeMillis() - startTime;
        double sessionTime = duration;
        sessionTime /= 1000.0;

        Properties map = baseEventParams();
        map.putValue("newsRead", newsRead);
        map.putValue("timeSpent", sessionTime);

        putSearchParams(map, searchType, searchTopic, queryId);
        trackEvent("Topic Summary", map);
    }

    /**
     * Track when an ad is clicked.
     *
     * @param adItem The ad info, may be null.
     */
    public void trackAdItemClicked(NewsContent adItem) {
        Properties map = baseEventParams();
        putAdInfo(map, adItem);
        if (adItem != null) {
            map.putValue("hashId", adItem.getShareUrl());
        }
        trackEvent("Ad Clicked", map);
    }

    /**
     * Track the "Native Image Gallery Close" event.
     *
     * @param hashId             The hash ID of the news.
     * @param currentImageIndex  The number of images viewed.
     * @param galleryImagesCount The total number of images in the gallery.
     * @param dismissType        The type of dismiss action.
     * @param sessionDuration    The duration of the gallery session in milliseconds.
     */
    public void trackNativeImageGalleryClose(String hashId, int currentImageIndex,
                                             int galleryImagesCount, String dismissType, long sessionDuration) {
        // Milliseconds are converted to seconds. Example: 1500 ms becomes 1.5.
        double seconds = sessionDuration;
        seconds /= 1000.0;
        Properties eventParams = baseEventParams();
        eventParams.putValue("hashId", hashId);
        eventParams.putValue("nativeGalleryImageViewed", currentImageIndex);
        eventParams.putValue("nativeGalleryImageCount", galleryImagesCount);
        eventParams.putValue("nativeGalleryDismissAction", dismissType);
        eventParams.putValue("timeSpent", seconds);
        trackEvent("Native Image Gallery Close", eventParams);
    }

    private void trackCustomCardHits(CustomCard card, ContentRepository.HitTracker hitTracker) {
        if (card == null || TextUtils.isEmpty(card.getUrl())) {
            return;
        }

        long now = System.currentTimeMillis();
        // lastTrackTime is shared with trackArticleHits. Any hit restarts the 200 ms window for
        // both kinds of card.
        long delta = now - lastTrackTime;
        // Two hits on the same custom card within 200 ms are treated as one view. A negative
        // delta, for example after the clock was set back, does not suppress the hit.
        if (delta >= 0 && delta < 200 && lastTrackedNewsId != null &&
                lastTrackedNewsId.equals(card.getTitle())) {
            return;
        }

        lastTrackedNewsId = card.getTitle();
        lastTrackTime = now;
        sendTrackingHits(card.getUrl(), hitTracker);
    }

    private void trackArticleHits(ArticleInfo articleInfo, ContentRepository.HitTracker hitTracker) {
        // The tracking URL JSON is read from the story type field. Articles without it send no
        // hits.
        if (articleInfo == null || TextUtils.isEmpty(articleInfo.getStoryType())) {
            return;
        }

        long now = System.currentTimeMillis();
        long delta = now - lastTrackTime;
        // Two hits on the same article within 200 ms are suppressed, with the same clock rule as
        // for custom cards.
        if (delta >= 0 && delta < 200 && lastTrackedHashId != null &&
                lastTrackedHashId.equals(articleInfo.entity.getName())) {
            return;
        }

        lastTrackedHashId = articleInfo.entity.getName();
        lastTrackTime = now;
        sendTrackingHits(articleInfo.getStoryType(), hitTracker);
    }

    /**
     * Send tracking hits for the given URLs in the background.
     *
     * @param urlJson The JSON string containing the list of tracking URLs.
     */
    private void sendTrackingHits(String urlJson, ContentRepository.HitTracker tracker) {
        // An empty JSON string sends no hits.
        if (TextUtils.isEmpty(urlJson)) {
            return;
        }

        List<String> urls = JsonUtils.parseJsonStringList(urlJson);
        io.reactivex.Observable.fromArray(urls.toArray(new String[urls.size()]))
                .flatMapCompletable(url -> {
                    // The user agent is read for each URL at the time of the hit.
                    String userAgent = CustomWebView.getUserAgent(userSession);
                    HashMap<String, String> headers = new HashMap<>();
                    // The User-Agent header is set only for a non-empty value made of printable
                    // ASCII characters. Otherwise the request goes without it.
                    if (!TextUtils.isEmpty(userAgent) && TextLayoutUtils.isPrintableAscii(userAgent)) {
                        headers.put("User-Agent", userAgent);
                    }
                    // Placeholders are replaced for each URL when it is hit, so every URL gets its
                    // own timestamp and random value.
                    return tracker.hitTracker(headers, AnalyticsManager.replacePlaceholders(url, userSession));
                })
                .onErrorComplete()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe();
    }

    static Pattern placeholderPattern;

    /**
     * Replace the placeholders in a tracking URL; unknown bracketed placeholders are removed.
     *
     * @param rawUrl       The raw URL containing placeholders.
     * @param appPreferences Application preferences, provides the device and advertising IDs.
     * @return The URL with placeholders replaced by actual values.
     */
    public static String replacePlaceholders(String rawUrl, AppPreferences appPreferences) {
        if (TextUtils.isEmpty(rawUrl)) {
            return rawUrl;
        }

        String deviceId = appPreferences.getDeviceId();
        // A missing advertising ID becomes empty text, so the ad ID placeholders are simply
        // removed from the URL.
        String advertisingId = TextLayoutUtils.firstNonEmpty(appPreferences.getAdvertisingId(), "");
        String timestamp = String.valueOf(System.currentTimeMillis());
        // The random value lies in the range 0 to Integer.MAX_VALUE - 1.
        String random = String.valueOf(new Random().nextInt(Integer.MAX_VALUE));

        // Both the upper-case and lower-case form of each placeholder are replaced.
        String result = rawUrl
                .replace("[DEVICE_ID]", deviceId)
                .replace("[device_id]", deviceId)
                .replace("[ADV_ID]", advertisingId)
                .replace("[adv_id]", advertisingId)
                .replace("[TIMESTAMP]", timestamp)
                .replace("[timestamp]", timestamp)
                .replace("[RAND]", random)
                .replace("[rand]", random);
        // The pattern is compiled once, on the first call, and kept in the static field.
        if (placeholderPattern == null) {
            // The lazy quantifier matches each bracket pair on its own. In "a=[X]&b=[Y]" it
            // removes "[X]" and "[Y]" but keeps "&b=", giving "a=&b=".
            placeholderPattern = Pattern.compile("\\[.*?\\]");
        }
        Matcher matcher = placeholderPattern.matcher(result);
        // Every bracketed text still left after the known replacements is removed. Example:
        // "id=[RAND]&x=[FOO]" becomes "id=12345&x=".
        return matcher.replaceAll("");
    }

    /**
     * Send the full-page ad view time spent.
     *
     * @param adCard    The native ad card that was viewed.
     * @param position  The position of the ad in the list.
     * @param timeSpent The duration in milliseconds the user spent on the ad.
     */
    private void trackFullPageAdView(NativeAdCard adCard, int position, long timeSpent) {
        if (adCard == null) {
            return;
        }
        double duration = timeSpent;
        duration /= 1000.0;
        Properties eventParams = baseEventParams();
        eventParams.putValue("position", position);
        eventParams.putValue("timeSpent", duration);
        putNativeAdFields(eventParams, adCard);
        trackEvent("Full Page Ad View", eventParams);
    }

    /**
     * Track the full-page ad clicked event.
     *
     * @param adCard   The native ad card that was clicked.
     * @param position The position of the ad in the list.
     */
    private void trackFullPageAdClicked(NativeAdCard adCard, int position) {
        if (adCard == null) {
            return;
        }
        Properties eventParams = baseEventParams();
        eventParams.putValue("position", position);
        putNativeAdFields(eventParams, adCard);
        trackEvent("Full Page Ad Clicked", eventParams);
    }

    /**
     * Track the Dfp ad view event.
     */
    private void trackDfpAdView(TemplateCard adCard, int position, long timeSpent) {
        if (adCard == null) {
            return;
        }
        double duration = timeSpent;
        duration /= 1000.0;
        Properties eventParams = baseEventParams();
        eventParams.putValue("position", position);
        eventParams.putValue("timeSpent", duration);
        putTemplateCardFields(eventParams, adCard);
        trackEvent("Dfp Ad View", eventParams);
    }

    /**
     * Track the Dfp ad clicked event.
     */
    private void trackDfpAdClicked(TemplateCard adCard, int position) {
        if (adCard == null) {
            return;
        }
        Properties eventParams = baseEventParams();
        eventParams.putValue("position", position);
        putTemplateCardFields(eventParams, adCard);
        trackEvent("Dfp Ad Clicked", eventParams);
    }

    /**
     * Track a custom map-based event.
     *
     * @param event The event name.
     * @param attr  The event attributes as a key-value map.
     */
    public void trackMapEvent(String event, Map<String, Object> attr) {
        // Nothing is sent for an empty event name or a null attribute map. The caller's entries
        // are added on top of the base params.
        if (!TextUtils.isEmpty(event) && attr != null) {
            Properties params = baseEventParams();
            for (Map.Entry<String, Object> entry : attr.entrySet()) {
                params.putValue(entry.getKey(), entry.getValue());
            }
            trackEvent(event, params);
        }
    }

    /**
     * Track the "My Feed Refresh Clicked" event.
     *
     * @param currentIndex The position in the list when refresh was clicked.
     * @param swipes       The number of swipes performed before refresh.
     */
    public void trackMyFeedRefreshClicked(int currentIndex, int swipes) {
        Properties eventParams = baseEventParams();
        eventParams.putValue("refreshPosition", currentIndex);
        eventParams.putValue("swipes", swipes);
        trackEvent("My Feed Refresh Clicked", eventParams);
    }

    /**
     * Track the video started event; ignored if the same video and screen type are already playing.
     */
    public void trackVideoStarted(String postId, boolean isAutoPlay, String videoType, float startPosition) {
        // The same video on the same screen type is reported only once until trackVideoEnded
        // clears it. postId and videoType must not be null.
        if (postId.equals(currentVideoHashId) && videoType.equals(currentVideoScreenType)) {
            return;
        }

        currentVideoHashId = postId;
        currentVideoAutoplay = isAutoPlay;
        currentVideoScreenType = videoType;
        videoStartPosition = startPosition;
        // The card position is captured at the start of the video, so Video Ended reports where
        // the video began, even if the user has scrolled since.
        videoCardPosition = cardPosition;

        Properties eventParams = baseEventParams();
        eventParams.putValue("category", category);
        eventParams.putValue("hashId", postId);
        eventParams.putValue("autoplay", isAutoPlay);
        eventParams.putValue("screenType", videoType);
        eventParams.putValue("position", videoCardPosition);
        trackEvent("Video Started", eventParams);
    }

    /**
     * Track the video ended event.
     */
    public void trackVideoEnded(float currentPositionSec, float lastPositionSec) {
        // Nothing is sent unless a video has started and has not already ended.
        if (currentVideoHashId == null) {
            return;
        }

        // The time spent is the last position minus the start position. Example: started at 2.0
        // and last at 12.5 gives 10.5.
        float timeSpent = lastPositionSec - videoStartPosition;
        Properties eventParams = baseEventParams();
        eventParams.putValue("category", category);
        eventParams.putValue("hashId", currentVideoHashId);
        eventParams.putValue("autoplay", currentVideoAutoplay);
        eventParams.putValue("screenType", currentVideoScreenType);
        eventParams.putValue("position", videoCardPosition);
        // The current position is sent as "videoDuration".
        eventParams.putValue("videoDuration", currentPositionSec);
        eventParams.putValue("timeSpent", timeSpent);
        trackEvent("Video Ended", eventParams);

        // Clearing the hash ID lets the same video be reported as started again.
        currentVideoHashId = null;
        currentVideoAutoplay = false;
        currentVideoScreenType = null;
    }

    // --- Live poll analytics events ---

    /**
     * Track the bottom poll answered event.
     *
     * @param questionId     The question ID of the poll.
     * @param optionSelected The option the user selected.
     * @param question       The poll question text.
     */
    public void trackBottomPollAnswered(String questionId, String optionSelected, String question) {
        Properties eventParams = baseEventParams();
        eventParams.putValue("questionId", questionId);
        eventParams.putValue("pollOption", optionSelected);
        eventParams.putValue("question", question);
        trackEvent("Bottom Poll Answered", eventParams);
    }

    /**
     * Track the bottom poll result shared event.
     *
     * @param questionId The question ID of the poll.
     * @param question   The poll question text.
     */
    public void trackBottomPollResultShared(String questionId, String question) {
        Properties eventParams = baseEventParams();
        eventParams.putValue("questionId", questionId);
        eventParams.putValue("question", question);
        trackEvent("Bottom Poll Result Shared", eventParams);
    }

    /**
     * Track the "Relevancy Option Selected" event for the current news.
     *
     * @param relevancyOption The relevancy option the user selected.
     */
    public void trackRelevancyOptionSelected(String relevancyOption, String color, int listPosition) {
        Properties eventParams = baseEventParams();
        eventParams.putValue("tag", relevancyOption);
        eventParams.putValue("color", color);
        eventParams.putValue("hashId", currentNews.getName());
        eventParams.putValue("tagPosition", listPosition);
        trackEvent("Relevancy Option Selected", eventParams);
    }

    /**
     * Track the "Add Opinion Tapped" event.
     *
     * @param hashId    The hash ID of the news associated with the opinion.
     */
    public void trackAddOpinionTapped(String hashId) {
        Properties map = baseEventParams();
        map.putValue("hashId", hashId);
        putFirebaseAuthInfo(map);
        trackEvent("Add Opinion Tapped", map);
    }

    /**
     * Track the "Camera Flip Tapped" event.
     *
     * @param hashId   The hash ID of the news associated with the camera flip.
     * @param postType The camera state sent with the event.
     */
    public void trackCameraFlipTapped(String hashId, int postType) {
        Properties map = baseEventParams();
        map.putValue("hashId", hashId);
        map.putValue("cameraState", postType);
        putFirebaseAuthInfo(map);
        trackEvent("Camera Flip Tapped", map);
    }

    /**
     * Track the mute tapped event.
     */
    public void trackMuteTapped(int muteState, String videoId, String hashId, int fullScreenFlag) {
        Properties eventParams = baseEventParams();
        eventParams.putValue("muteState", muteState);
        eventParams.putValue("hashId", hashId);
        eventParams.putValue("videoId", videoId);
        eventParams.putValue("fullScreen", fullScreenFlag);
        trackEvent("Mute Tapped", eventParams);
    }

    /**
     * Track the "Video Opinion Follow Tapped" event.
     *
     * @param authorId Unique ID of author of opinion
     * @param hashId HashId of the item.
     * @param followState user state of following the author
     * @param fullScreenFlag post played with fullscreen flag
     */
    public void trackVideoOpinionFollowTapped(String authorId, String hashId, int followState, int fullScreenFlag) {
        Properties eventParams = baseEventParams();
        eventParams.putValue("authorId", authorId);
        eventParams.putValue("hashId", hashId);
        eventParams.putValue("follow", followState);
        eventParams.putValue("fullScreen", fullScreenFlag);
        trackEvent("Video Opinion Follow Tapped", eventParams);
    }

    /**
     * Track the video opinion background tapped event.
     *
     * @param fullScreenFlag 1 for fullscreen, 0 otherwise
     * @param hashId hashid of current video
     * @param videoId unique id given to a opinion video
     */
    public void trackVideoOpinionBackgroundTapped(int fullScreenFlag, String hashId, String videoId) {
        Properties eventParams = baseEventParams();
        eventParams.putValue("hashId", hashId);
        eventParams.putValue("videoId", videoId);
        eventParams.putValue("fullScreen", fullScreenFlag);
        trackEvent("Video Opinion Background Tapped", eventParams);
    }

    /**
     * Track the "Webview Page Loaded" event.
     *
     * @param hashId   The hash ID of the news article loaded in the WebView.
     * @param pageUrl  The URL of the page that was loaded.
     * @param loadTime The time it took for the page to load.
     */
    public void trackWebviewPageLoaded(String hashId, String pageUrl, double loadTime) {
        Properties map = baseEventParams();
        map.putValue("url", pageUrl);
        map.putValue("loadTime", loadTime);
        map.putValue("hashId", hashId);
        trackEvent("Webview Page Loaded", map);
    }

    /** Maps the autoplay preference: 0 is "On", 1 is "Off", anything else "Only WiFi". */
    private static String autoplayPreferenceLabel(int autoplay) {
        // 0 maps to "On" and 1 to "Off". Every other value, including negative ones, maps to "Only
        // WiFi".
        if (autoplay == 0) {
            return "On";
        } else if (autoplay == 1) {
            return "Off";
        } else {
            return "Only WiFi";
        }
    }

    /** Intentionally does nothing. */
    public void noOp() {}
}

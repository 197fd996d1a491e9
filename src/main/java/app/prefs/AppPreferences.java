/*
 * Persists the app's settings, counters, timestamps, feed positions, user and location details,
 * device identifiers and server-pushed configuration in the default SharedPreferences, behind one
 * typed getter and setter per key. Each getter reads a single key with a hard-coded default, and
 * each setter writes a single key through its own edit().apply(), so the new value is visible in
 * memory at once while the disk write happens in the background. Values that vary by context use
 * keys built by languageKey, getRegionalString and buildTabKey, which append the language's locale
 * code, the region's alternate code and the feed tab's ordinal, joined by colons. A few identifier
 * getters compute a value on first use and cache it in the same store. Optional booleans and
 * doubles are packed into int and long slots by small private helpers.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.jalritor.app.application.InShortsApp;
import com.jalritor.app.utils.ObjectUtils;

import app.feed.model.CountryCode;
import app.feed.model.FeedType;
import app.feed.model.Language;

public class AppPreferences {
    /**
     * Single handle for every read and write in the class; all keys below share this one
     * preferences file, so each key string must stay distinct or two settings would overwrite each
     * other.
     */
    private SharedPreferences prefs;

    public AppPreferences(Context context) {
        // getDefaultSharedPreferences returns the package-wide default file, so any other code
        // opening the default preferences sees and can change these same keys.
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Reads the hash id of the news item last shown in one tab for one language and region pair;
     * null when nothing was stored.
     */
    public String getLastActiveNewsId(FeedType feedType, Language language, CountryCode countryCode) {
        // The early return is needed because buildTabKey calls ordinal() on the tab, which would
        // throw a NullPointerException for a null feedType.
        if (feedType == null) {
            return null;
        }
        return getString(buildTabKey("LAST_ACTIVE_NEWS_HASHID", language, countryCode, feedType), null);
    }

    /**
     * Records the news item last shown in a tab and, in the same call, forgets the tab's last
     * custom card, so at most one of the two kinds of position is remembered per tab at a time.
     */
    public void setLastActiveNews(FeedType feedType, String str, Language language, CountryCode countryCode) {
        putString2(buildTabKey("LAST_ACTIVE_NEWS_HASHID", language, countryCode, feedType), str);
        // Writing null through putString removes the key in SharedPreferences, so after this line
        // getLastActiveCustomCardHashId returns its null default for this tab.
        setLastActiveCustomCardHashId(feedType, null, language, countryCode);
    }

    /**
     * Counterpart of getLastActiveNewsId for custom cards, keyed by the same language, region and
     * tab parts under a different base key.
     */
    public String getLastActiveCustomCardHashId(FeedType feedType, Language language, CountryCode countryCode) {
        // Same guard as in getLastActiveNewsId: buildTabKey dereferences the tab, so a null tab
        // yields null instead of an exception.
        if (feedType == null) {
            return null;
        }
        return getString(buildTabKey("LAST_ACTIVE_CUSTOM_CARD_HASHID", language, countryCode, feedType), null);
    }

    /**
     * Passing null clears the stored id, which is how setLastActiveNews resets it.
     */
    public void setLastActiveCustomCardHashId(FeedType feedType, String str, Language language, CountryCode countryCode) {
        putString2(buildTabKey("LAST_ACTIVE_CUSTOM_CARD_HASHID", language, countryCode, feedType), str);
    }

    public void setGcmRegistrationToken(String string) {
        putString2("GCM_REGISTRATION_TOKEN", string);
    }

    public String getGcmRegistrationToken() {
        return getString("GCM_REGISTRATION_TOKEN", null);
    }

    /**
     * The MQTT getters fall back to built-in topic, host and user values until a server-pushed
     * value is written by the matching setter; the topics are split by English and Hindi under
     * separate keys.
     */
    public String getMqttNotificationTopicEn() {
        return getString("MQTT_NOTIFICATION_TOPIC_EN", "shortnews/en");
    }

    public void setMqttNotificationTopicEn(String value) {
        putString2("MQTT_NOTIFICATION_TOPIC_EN", value);
    }

    public String getMqttNotificationTopicHi() {
        return getString("MQTT_NOTIFICATION_TOPIC_HI", "shortnews/hi");
    }

    public void setMqttNotificationTopicHi(String value) {
        putString2("MQTT_NOTIFICATION_TOPIC_HI", value);
    }

    public String getMqttNotificationHost() {
        return getString("MQTT_NOTIFICATION_HOST", "mqtt.shortnews.example");
    }

    public void setMqttNotificationHost(String value) {
        putString2("MQTT_NOTIFICATION_HOST", value);
    }

    public String getMqttNotificationUsername() {
        return getString("MQTT_NOTIFICATION_USERNAME", "shortnews");
    }

    public void setMqttNotificationUsername(String value) {
        putString2("MQTT_NOTIFICATION_USERNAME", value);
    }

    public String getMqttNotificationPassword() {
        return getString("MQTT_NOTIFICATION_PASSWORD", "MQTT_PASSWORD_PLACEHOLDER");
    }

    public void setMqttNotificationPassword(String value) {
        putString2("MQTT_NOTIFICATION_PASSWORD", value);
    }

    /**
     * The per-device topic getters default to an empty string instead of null, so callers can test
     * with isEmpty without a null check.
     */
    public String getMqttNotificationTopicDeviceHashEn() {
        return getString("MQTT_NOTIFICATION_TOPIC_DEVICE_HASH_EN", "");
    }

    public void setMqttNotificationTopicDeviceHashEn(String value) {
        putString2("MQTT_NOTIFICATION_TOPIC_DEVICE_HASH_EN", value);
    }

    public String getMqttNotificationTopicDeviceHashHi() {
        return getString("MQTT_NOTIFICATION_TOPIC_DEVICE_HASH_HI", "");
    }

    public void setMqttNotificationTopicDeviceHashHi(String value) {
        putString2("MQTT_NOTIFICATION_TOPIC_DEVICE_HASH_HI", value);
    }

    /**
     * Defaults to false, so MQTT notifications count as enabled until a value is written.
     */
    public boolean isMqttNotificationDisabled() {
        return getBoolean("MQTT_NOTIFICATION_DISABLED", false);
    }

    /**
     * The Boolean is unboxed with booleanValue(), so passing null throws a NullPointerException
     * instead of storing anything.
     */
    public void setMqttNotificationDisabled(Boolean value) {
        putBoolean2("MQTT_NOTIFICATION_DISABLED", value.booleanValue());
    }

    /**
     * The minimum news id is kept per tab, language and region; the TEMP_MIN_NEWS_ID variant read
     * by getTempMinNewsId is a separate key written by setTempMinNewsId, so the two values never
     * overwrite each other.
     */
    public String getMinNewsId(FeedType feedType, Language language, CountryCode countryCode) {
        return getString(buildTabKey("MIN_NEWS_ID", language, countryCode, feedType), null);
    }

    public String getTempMinNewsId(FeedType feedType, Language language, CountryCode countryCode) {
        return getString(buildTabKey("TEMP_MIN_NEWS_ID", language, countryCode, feedType), null);
    }

    /**
     * Returns -1 until setGcmPushTtlTime stores a value.
     */
    public long getGcmPushTtlTime() {
        return getLong("GCM_PUSH_TTL_TIME", -1L);
    }

    public void setGcmPushTtlTime(long value) {
        putLong2("GCM_PUSH_TTL_TIME", value);
    }

    /**
     * No setter exists in this class for this key, so the value is the built-in default unless
     * some other writer of the same preferences file sets it.
     */
    public long getGcmPushTtlDuration() {
        return getLong("GCM_PUSH_TTL_DURATION", 14400000L);
    }

    /**
     * The day-milestone flags below are only ever written as true by their mark methods; nothing
     * in this class sets them back to false, so each flag flips once per install of the
     * preferences file.
     */
    public boolean isAppOpenedOn30thDayEventSent() {
        return getBoolean("APP_OPENED_ON_30TH_DAY_EVENT_SENT", false);
    }

    public void markAppOpenedOn30thDayEventSent() {
        putBoolean2("APP_OPENED_ON_30TH_DAY_EVENT_SENT", true);
    }

    public boolean isAppOpenedOn14thDayEventSent() {
        return getBoolean("APP_OPENED_ON_FOURTEENTH_DAY_EVENT_SENT", false);
    }

    public void markAppOpenedOn14thDayEventSent() {
        putBoolean2("APP_OPENED_ON_FOURTEENTH_DAY_EVENT_SENT", true);
    }

    public boolean isAppOpenedOn7thDayEventSent() {
        return getBoolean("APP_OPENED_ON_SEVENTH_DAY_EVENT_SENT", false);
    }

    public void markAppOpenedOn7thDayEventSent() {
        putBoolean2("APP_OPENED_ON_SEVENTH_DAY_EVENT_SENT", true);
    }

    public boolean isAppOpenedOn90thDayEventSent() {
        return getBoolean("APP_OPENED_ON_90TH_DAY_EVENT_SENT", false);
    }

    public void markAppOpenedOn90thDayEventSent() {
        putBoolean2("APP_OPENED_ON_90TH_DAY_EVENT_SENT", true);
    }

    /**
     * Same one-way pattern as the day-milestone flags: false until markAfSecondDayEventSent runs,
     * then true for good.
     */
    public boolean isAfSecondDayEventSent() {
        return getBoolean("AF_SECOND_DAY_EVENT_SENT", false);
    }

    public void markAfSecondDayEventSent() {
        putBoolean2("AF_SECOND_DAY_EVENT_SENT", true);
    }

    public void setGcmRegistrationObjectId(String string) {
        putString2("GCM_REGISTRATION_OBJECT_ID", string);
    }

    /**
     * Defaults to an empty string rather than null, unlike getGcmRegistrationToken, which returns
     * null when unset.
     */
    public String getGcmRegistrationObjectId() {
        return getString("GCM_REGISTRATION_OBJECT_ID", "");
    }

    public void setSentTokenToServer(boolean value) {
        putBoolean2("SENT_TOKEN_TO_SERVER", value);
    }

    public boolean isNightMode() {
        return getBoolean("NIGHT_MODE", false);
    }

    public void setNightMode(boolean value) {
        putBoolean2("NIGHT_MODE", value);
    }

    /**
     * Raw autoplay setting; shouldAutoPlayVideo gives meaning to the values 0 and 2 and treats
     * every other value as no autoplay.
     */
    public int getAutoplayPreference() {
        return getInt("AUTOPLAY_PREFERENCE", 0);
    }

    public void setAutoplayPreference(int value) {
        putInt2("AUTOPLAY_PREFERENCE", value);
    }

    /**
     * Defaults to true, so videos start muted until the user setting is written.
     */
    public boolean isMuteVideoPreference() {
        return getBoolean("MUTE_VIDEO_PREFERENCE", true);
    }

    public void setMuteVideoPreference(boolean value) {
        putBoolean2("MUTE_VIDEO_PREFERENCE", value);
    }

    /**
     * HD images and notifications are both on by default until the user turns them off.
     */
    public boolean isPreferenceHdImage() {
        return getBoolean("PREFERENCE_HDIMAGE", true);
    }

    public void setPreferenceHdImage(boolean value) {
        putBoolean2("PREFERENCE_HDIMAGE", value);
    }

    public boolean isPreferenceNotification() {
        return getBoolean("PREFERENCE_NOTIFICATION", true);
    }

    public void setPreferenceNotification(boolean value) {
        putBoolean2("PREFERENCE_NOTIFICATION", value);
    }

    public boolean isPollNotificationDisabled() {
        return getBoolean("POLL_NOTIFICATION_DISABLED", false);
    }

    public void setPollNotificationDisabled(boolean value) {
        putBoolean2("POLL_NOTIFICATION_DISABLED", value);
    }

    /**
     * Autoplay preference 0 always plays; 2 plays only when {@code allowSecondaryMode} is set.
     */
    public boolean shouldAutoPlayVideo(boolean allowSecondaryMode) {
        // The server-side switch wins over the user setting: when isConfigAutoPlayEnabled is false
        // the method returns false for every preference value and either argument.
        if (!isConfigAutoPlayEnabled()) {
            return false;
        }
        boolean autoplayAllowed;
        int autoplayPreference = getAutoplayPreference();
        // Value 0 sets autoplayAllowed and skips the secondary check entirely, so the result is
        // true whatever allowSecondaryMode is.
        if (autoplayPreference == 0) {
            autoplayAllowed = true;
        } else {
            autoplayAllowed = false;
        }
        if (!autoplayAllowed) {
            // Reached only for preference values other than 0; the flag now simply mirrors
            // allowSecondaryMode.
            if (allowSecondaryMode) {
                autoplayAllowed = true;
            } else {
                autoplayAllowed = false;
            }
            // Both conditions must hold to fall through to true. Examples: preference 2 with
            // allowSecondaryMode true returns true; preference 2 with false returns false;
            // preference 1 returns false for either argument.
            if (!autoplayAllowed || autoplayPreference != 2) {
                return false;
            }
        }
        return true;
    }

    /**
     * Stored total with a default of 0; this class only reads and overwrites it and never adds to
     * it.
     */
    public long getReadSessionTime() {
        return getLong("READ_SESSION_TIME", 0L);
    }

    public void setReadSessionTime(long value) {
        putLong2("READ_SESSION_TIME", value);
    }

    /**
     * Adds i to the count for one language and region pair; i may be any int, so a negative value
     * lowers the count. Example: a stored 10 with i = 3 becomes 13.
     */
    public void incrementNumNewsReadSpecific(int i, Language language, CountryCode countryCode) {
        int numNewsReadSpecific = getNumNewsReadSpecific(language, countryCode) + i;
        putInt2(getRegionalString("NUM_NEWS_READ_SPECIFIC", language, countryCode), numNewsReadSpecific);
    }

    /**
     * Uses getRegionalString with no tab part, so the count is shared by all feed tabs of that
     * language and region.
     */
    public int getNumNewsReadSpecific(Language language, CountryCode countryCode) {
        return getInt(getRegionalString("NUM_NEWS_READ_SPECIFIC", language, countryCode), 0);
    }

    public long getLastAppUsedAt(Language language, CountryCode countryCode) {
        return getLong(getRegionalString("LAST_APP_USED_AT", language, countryCode), 0L);
    }

    /**
     * Stores wall-clock milliseconds from System.currentTimeMillis, so a device clock change
     * shifts the stored value.
     */
    public void setLastAppUsedAtNow(Language language, CountryCode countryCode) {
        putLong2(getRegionalString("LAST_APP_USED_AT", language, countryCode), System.currentTimeMillis());
    }

    public void setLastActiveTag(FeedType feedType, Language language, CountryCode countryCode) {
        // Persists the tab as its enum ordinal, so reordering or inserting FeedType constants
        // changes which tab an already-stored number maps back to; a null feedType throws here.
        putInt2(getRegionalString("LAST_ACTVE_TAG", language, countryCode), feedType.ordinal());
    }

    public FeedType getLastActiveTag(Language language, CountryCode countryCode) {
        // MY_FEED's ordinal is the default read value, so an unset key yields MY_FEED without a
        // special case.
        int i = FeedType.MY_FEED.ordinal();
        int storedOrdinal = getInt(getRegionalString("LAST_ACTVE_TAG", language, countryCode), i);
        // Guards against stored ordinals that no longer index FeedType.values(), for example a
        // stored 7 when the enum has five constants, falling back to MY_FEED instead of throwing
        // ArrayIndexOutOfBoundsException.
        if (storedOrdinal < 0 || storedOrdinal >= FeedType.values().length) {
            return FeedType.MY_FEED;
        }
        return FeedType.values()[storedOrdinal];
    }

    public boolean isReloadRequired(FeedType feedType, Language language, CountryCode countryCode) {
        // Defaults to true, so any tab, language and region combination that was never written
        // reports that it needs a reload.
        return getBoolean(buildTabKey("RELOAD_REQUIRED", language, countryCode, feedType), true);
    }

    public void setReloadRequired(boolean value, FeedType feedType, Language language, CountryCode countryCode) {
        putBoolean2(buildTabKey("RELOAD_REQUIRED", language, countryCode, feedType), value);
    }

    /**
     * Adds one to the per-language-and-region session count; its only caller is
     * incrementSessionCount, which always passes the fixed defaults from getDefaultLanguage and
     * getDefaultRegion.
     */
    private void setSessionCountFor(Language language, CountryCode countryCode) {
        putInt2(getRegionalString("SESSION_COUNT_SPECIFIC", language, countryCode), getSessionCountSpecific(language, countryCode) + 1);
    }

    public int getSessionCountSpecific(Language language, CountryCode countryCode) {
        return getInt(getRegionalString("SESSION_COUNT_SPECIFIC", language, countryCode), 0);
    }

    /**
     * Read-then-write through the helpers: the current count comes from getAppOpeningCount with
     * default 0, so the first call stores 1.
     */
    public void incrementAppOpeningCount() {
        putInt2("APP_OPENING_COUNT", getAppOpeningCount() + 1);
    }

    public int getAppOpeningCount() {
        return getInt("APP_OPENING_COUNT", 0);
    }

    public void incrementNumNewsRead() {
        putInt2("NUM_NEWS_READ", getNumNewsRead() + 1);
    }

    public int getNumNewsRead() {
        return getInt("NUM_NEWS_READ", 0);
    }

    /**
     * Bumps the global session count and then the per-region count for the default language and
     * region, so both counters advance together on every call.
     */
    public void incrementSessionCount() {
        putInt2("SESSION_COUNT", getSessionCount() + 1);
        setSessionCountFor(getDefaultLanguage(), getDefaultRegion());
    }

    public int getSessionCount() {
        return getInt("SESSION_COUNT", 0);
    }

    public void incrementSwipeDownCount() {
        // Reads the key directly with default 0, so the first call stores 1.
        putInt2("SWIPE_DOWN_COUNT", getInt("SWIPE_DOWN_COUNT", 0) + 1);
    }

    public int getSwipeDownCount() {
        return getInt("SWIPE_DOWN_COUNT", 0);
    }

    /**
     * The increment reads with default 0, so the first call stores 1.
     */
    public void incrementSwipeUpCount() {
        putInt2("SWIPE_UP_COUNT", getInt("SWIPE_UP_COUNT", 0) + 1);
    }

    public int getSwipeUpCount() {
        // Returns -1 until incrementSwipeUpCount has run once; after the first increment it
        // returns 1, since that method starts from 0.
        return getInt("SWIPE_UP_COUNT", -1);
    }

    public int getQuickArticlePugmarkCardsCount() {
        return getInt("QUICK_ARTICLE_PUGMARK_CARDS_COUNT", 0);
    }

    public void setQuickArticlePugmarkSessionCount(int i) {
        putInt2("QUICK_ARTICLE_PUGMARK_SESSION_COUNT", i);
    }

    public int getQuickArticlePugmarkSessionCount() {
        return getInt("QUICK_ARTICLE_PUGMARK_SESSION_COUNT", 0);
    }

    /**
     * Counts go through the private setter; the stored value starts at 0, so the first call stores
     * 1.
     */
    public void incrementQuickArticlePugmarkShownCount() {
        setQuickArticlePugmarkShownCount(getQuickArticlePugmarkShownCount() + 1);
    }

    private void setQuickArticlePugmarkShownCount(int i) {
        putInt2("QUICK_ARTICLE_PUGMARK_SHOWN_COUNT", i);
    }

    public int getQuickArticlePugmarkShownCount() {
        return getInt("QUICK_ARTICLE_PUGMARK_SHOWN_COUNT", 0);
    }

    public String getDeviceRegId() {
        return getString("device_reg_id", "");
    }

    public String getConfigUserCategories() {
        return getString("CONFIG_USER_CATEGORIES", "");
    }

    public void setConfigUserCategories(String value) {
        putString2("CONFIG_USER_CATEGORIES", value);
    }

    /**
     * The value is stored as an int and widened to long on return; the default is 1.
     */
    public long getConfigSwitchToMyFeedHours() {
        return getInt("CONFIG_SWITCH_TO_MY_FEED_HOURS", 1);
    }

    public void setConfigSwitchToMyFeedHours(int value) {
        putInt2("CONFIG_SWITCH_TO_MY_FEED_HOURS", value);
    }

    /**
     * The three milestone setters store whatever number the caller passes; the getters return
     * their built-in defaults until one is written.
     */
    public void setNextRateUsCardMilestone(int i) {
        putInt2("NEXT_RATE_US_CARD_MILESTONE", i);
    }

    public int getNextRateUsCardMilestone() {
        return getInt("NEXT_RATE_US_CARD_MILESTONE", 512);
    }

    public void setNextShareUsCardMilestone(int i) {
        putInt2("NEXT_SHARE_US_CARD_MILESTONE", i);
    }

    public int getNextShareUsCardMilestone() {
        return getInt("NEXT_SHARE_US_CARD_MILESTONE", 343);
    }

    public void setLocationRequestNextMilestone(int i) {
        putInt2("LOCATION_REQUEST_NEXT_MILESTONE", i);
    }

    public int getLocationRequestNextMilestone() {
        return getInt("LOCATION_REQUEST_NEXT_MILESTONE", 100);
    }

    @Deprecated
    public String getInstallationId() {
        return getString("installation_id", "");
    }

    @Deprecated
    public String getFacebookUserProfileId() {
        return getString("facebook_user_profile_id", "");
    }

    /**
     * True when both Facebook read and publish flags are set, or when the phone flag is set; every
     * input defaults to false, so an untouched store gives false.
     */
    @Deprecated
    public boolean isPhoneOrFacebookVerified() {
        return isFacebookReadAndPublishVerified() || isPhoneVerifiedByAccountKit();
    }

    /**
     * Delegates to isPhoneOrFacebookVerified, so both methods always agree.
     */
    @Deprecated
    public boolean isLegacyVerified() {
        return isPhoneOrFacebookVerified();
    }

    public boolean isConfigPremiumUser() {
        return getBoolean("CONFIG_IS_PREMIUM_USER", false);
    }

    public void setConfigPremiumUser(Boolean value) {
        // A null argument is stored as false, the same value the getter returns when unset.
        putBoolean2("CONFIG_IS_PREMIUM_USER", value != null ? value.booleanValue() : false);
    }

    public void setConfigPremiumUserName(String value) {
        putString2("CONFIG_PREMIUM_USER_NAME", value);
    }

    /**
     * The premium user id and image return null when unset; the name and description have setters
     * only in this class.
     */
    public String getConfigPremiumUserId() {
        return getString("CONFIG_PREMIUM_USER_ID", null);
    }

    public void setConfigPremiumUserId(String value) {
        putString2("CONFIG_PREMIUM_USER_ID", value);
    }

    public String getConfigPremiumUserImage() {
        return getString("CONFIG_PREMIUM_USER_IMAGE", null);
    }

    public void setConfigPremiumUserImage(String value) {
        putString2("CONFIG_PREMIUM_USER_IMAGE", value);
    }

    public void setConfigPremiumUserDescription(String value) {
        putString2("CONFIG_PREMIUM_USER_DESCRIPTION", value);
    }

    public boolean isConfigDfpCustomCardDisabled() {
        return getBoolean("CONFIG_DFP_CUSTOM_CARD_DISABLED", false);
    }

    /**
     * Stored as a plain boolean, defaulting to false, so DFP custom cards count as enabled until
     * the server says otherwise.
     */
    public void setConfigDfpCustomCardDisabled(boolean value) {
        putBoolean2("CONFIG_DFP_CUSTOM_CARD_DISABLED", value);
    }

    /**
     * Defaults to true, so DFP video ads start muted until configured otherwise.
     */
    public boolean isConfigDfpVideoAdsStartMuted() {
        return getBoolean("CONFIG_DFP_VIDEO_ADS_START_MUTED", true);
    }

    public void setConfigDfpVideoAdsStartMuted(boolean value) {
        putBoolean2("CONFIG_DFP_VIDEO_ADS_START_MUTED", value);
    }

    /**
     * Returns 0 until setAppFirstOpenTime stores a time, which lets a caller tell an unset value
     * from a real timestamp.
     */
    public long getAppFirstOpenTime() {
        return getLong("APP_FIRST_OPEN_TIME", 0L);
    }

    public void setAppFirstOpenTime(long newTime) {
        putLong2("APP_FIRST_OPEN_TIME", newTime);
    }

    @Deprecated
    public boolean isPhoneVerifiedByAccountKit() {
        return getBoolean("is_phone_verified_by_account_kit", false);
    }

    @Deprecated
    public void setPhoneVerifiedByAccountKit(boolean value) {
        putBoolean2("is_phone_verified_by_account_kit", value);
    }

    /**
     * Requires both Facebook flags; either one alone is not enough.
     */
    @Deprecated
    public boolean isFacebookReadAndPublishVerified() {
        return isFacebookReadVerified() && isFacebookPublishVerified();
    }

    @Deprecated
    public boolean isFacebookReadVerified() {
        return getBoolean("is_facebook_read_verified", false);
    }

    @Deprecated
    public boolean isFacebookPublishVerified() {
        return getBoolean("is_facebook_publish_verified", false);
    }

    @Deprecated
    public void setFacebookReadVerified(boolean value) {
        putBoolean2("is_facebook_read_verified", value);
    }

    @Deprecated
    public void setFacebookPublishVerified(boolean value) {
        putBoolean2("is_facebook_publish_verified", value);
    }

    public void setHasSharedApp(boolean value) {
        putBoolean2("HAS_SHARED_APP", value);
    }

    public boolean hasSharedApp() {
        return getBoolean("HAS_SHARED_APP", false);
    }

    public boolean isRatedOrNot() {
        return getBoolean("RATED_OR_NOT", false);
    }

    public void setRatedOrNot(boolean value) {
        putBoolean2("RATED_OR_NOT", value);
    }

    public void setOnboardingLanguageSelected(boolean value) {
        putBoolean2("ONBOARDING_LANGUAGE_SELECTED", value);
    }

    /**
     * Onboarding counts as not completed until setOnboardingCompleted(true) is called.
     */
    public boolean isOnboardingCompleted() {
        return getBoolean("ONBOARDING_COMPLETED_2", false);
    }

    public void setOnboardingCompleted(boolean value) {
        putBoolean2("ONBOARDING_COMPLETED_2", value);
    }

    /**
     * Defaults to true, so the login state counts as synced until something stores false.
     */
    public boolean isLoginStateSynced() {
        return getBoolean("LOGIN_STATE_SYNCED", true);
    }

    public void setLoginStateSynced(boolean value) {
        putBoolean2("LOGIN_STATE_SYNCED", value);
    }

    public boolean isAutoStartPermissionAsked() {
        return getBoolean("AUTO_START_PERMISSION_ASKED", false);
    }

    public void setAutoStartPermissionAsked(boolean value) {
        putBoolean2("AUTO_START_PERMISSION_ASKED", value);
    }

    /**
     * A flag kept in persistent storage rather than memory, so a true value survives a process
     * restart until setRegisterLocationRunning(false) is called.
     */
    public boolean isRegisterLocationRunning() {
        return getBoolean("REGISTER_LOCATION_RUNNING", false);
    }

    public void setRegisterLocationRunning(boolean value) {
        putBoolean2("REGISTER_LOCATION_RUNNING", value);
    }

    /**
     * The district id and its display label are stored separately and both return null when unset.
     */
    public String getCurrentDistrict() {
        return getString("CURRENT_DISTRICT", null);
    }

    public void setCurrentDistrict(String string) {
        putString2("CURRENT_DISTRICT", string);
    }

    public String getCurrentDistrictLabel() {
        return getString("CURRENT_DISTRICT_LABEL", null);
    }

    public void setCurrentDistrictLabel(String string) {
        putString2("CURRENT_DISTRICT_LABEL", string);
    }

    public void setHasSelectedDistrict(boolean value) {
        putBoolean2("HAS_SELECTED_DISTRICT", value);
    }

    public boolean hasLearnedAboutTopButton() {
        return getBoolean("LEARNED_ABOUT_TOP_BUTTON", false);
    }

    public void setLearnedAboutTopButton(boolean value) {
        putBoolean2("LEARNED_ABOUT_TOP_BUTTON", value);
    }

    /**
     * Tracked per language and region, so switching either one makes the flag read false again
     * until set for the new pair.
     */
    public boolean hasTrendingTopicsLoadedOnce(Language language, CountryCode countryCode) {
        return getBoolean(getRegionalString("TRENDING_TOPICS_LOADED_ONCE", language, countryCode), false);
    }

    public void setTrendingTopicsLoadedOnce(boolean value, Language language, CountryCode countryCode) {
        putBoolean2(getRegionalString("TRENDING_TOPICS_LOADED_ONCE", language, countryCode), value);
    }

    public boolean hasHeaderTopicsLoadedOnce(Language language, CountryCode countryCode) {
        return getBoolean(getRegionalString("HEADER_TOPICS_LOADED_ONCE", language, countryCode), false);
    }

    public void setHeaderTopicsLoadedOnce(boolean value, Language language, CountryCode countryCode) {
        putBoolean2(getRegionalString("HEADER_TOPICS_LOADED_ONCE", language, countryCode), value);
    }

    /**
     * Read through getDouble, so the coordinate is kept as the bit pattern of a long; 0.0 is
     * returned when no coordinate was stored.
     */
    public double getUserLatitude() {
        return getDouble("USER_LATITUDE", 0.0d);
    }

    public void setUserLatitude(double value) {
        putDouble("USER_LATITUDE", value);
    }

    public double getUserLongitude() {
        return getDouble("USER_LONGITUDE", 0.0d);
    }

    public void setUserLongitude(double value) {
        putDouble("USER_LONGITUDE", value);
    }

    /**
     * The address parts returned by these getters each live under their own key and default to
     * null independently, so a caller may see some filled and others missing.
     */
    public String getUserLocality() {
        return getString("USER_LOCALITY", null);
    }

    public void setUserLocality(String string) {
        putString2("USER_LOCALITY", string);
    }

    public String getUserSubadminArea() {
        return getString("USER_SUBADMIN_AREA", null);
    }

    public void setUserSubadminArea(String string) {
        putString2("USER_SUBADMIN_AREA", string);
    }

    public String getUserAdminArea() {
        return getString("USER_ADMIN_AREA", null);
    }

    public void setUserAdminArea(String string) {
        putString2("USER_ADMIN_AREA", string);
    }

    public String getUserPostalCode() {
        return getString("USER_POSTAL_CODE", null);
    }

    public void setUserPostalCode(String string) {
        putString2("USER_POSTAL_CODE", string);
    }

    /**
     * Default true, so fetching stack ads on a notification open is enabled until the server
     * disables it.
     */
    public boolean isStackAdsNotificationOpenFetchEnabled() {
        return getBoolean("CONFIG_STACK_ADS_NOTIFICATION_OPEN_FETCH", true);
    }

    public void setConfigStackAdsNotificationOpenFetch(boolean value) {
        putBoolean2("CONFIG_STACK_ADS_NOTIFICATION_OPEN_FETCH", value);
    }

    public String getConfigUserAgent() {
        // The default user agent is a template whose brace placeholders such as {release},
        // {model}, {build} and {app_version} are left as-is here; this method does not fill them
        // in.
        return getString("CONFIG_USER_AGENT", "Mozilla/5.0 (Linux; Android {release}; {model} {build}) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/51.0.2704.81 Mobile Safari/537.36 shortnews(v,{app_version})");
    }

    public void setConfigUserAgent(String value) {
        putString2("CONFIG_USER_AGENT", value);
    }

    public void setConfigEnableExternalLinks(boolean value) {
        putBoolean2("CONFIG_ENABLE_EXTERNAL_LINKS", value);
    }

    /**
     * Defaults to true, so external links are allowed until configured otherwise.
     */
    public boolean isConfigEnableExternalLinks() {
        return getBoolean("CONFIG_ENABLE_EXTERNAL_LINKS", true);
    }

    /**
     * Lazily resolves the Android id once and caches it under ANDROID_ID.
     */
    public String getAndroidId() {
        String androidId = getString("ANDROID_ID", null);
        // A null read means the lookup has never been done; an empty string means it was done and
        // found nothing.
        if (androidId == null) {
            androidId = ObjectUtils.getAndroidId(InShortsApp.getInstance());
            // Caching "" for an empty result stops later calls from repeating the lookup, since
            // the stored "" is not null on the next read.
            if (TextUtils.isEmpty(androidId)) {
                putString2("ANDROID_ID", "");
            } else {
                putString2("ANDROID_ID", androidId);
            }
        }
        // Converts both the fresh empty result and a cached "" to null, so callers only ever see a
        // non-empty id or null.
        if (TextUtils.isEmpty(androidId)) {
            return null;
        }
        return androidId;
    }

    /**
     * Returns a device id that is stable once stored: the first call saves either the platform id
     * or a generated one, and later calls return the saved string.
     */
    public String getDeviceId() {
        String deviceId = getString("DEVICE_ID_2", null);
        if (deviceId == null) {
            deviceId = ObjectUtils.getDeviceId(InShortsApp.getInstance());
            // When the platform gives no id, a value from ObjectUtils.generateSessionId is used
            // instead and persisted, so the fallback id does not change on each call.
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = ObjectUtils.generateSessionId();
            }
            putString2("DEVICE_ID_2", deviceId);
        }
        return deviceId;
    }

    /**
     * On the first call, the fetched name is stored with null or empty saved as "", but the method
     * returns the raw fetched value; later calls return the stored string, so an empty lookup
     * gives "" from then on.
     */
    public String getDeviceName() {
        String deviceName = getString("DEVICE_NAME", null);
        if (deviceName == null) {
            deviceName = ObjectUtils.getDeviceName();
            putString2("DEVICE_NAME", TextUtils.isEmpty(deviceName) ? "" : deviceName);
        }
        return deviceName;
    }

    public int getLastVersionCode() {
        return getInt("LAST_VERSION_CODE_2", 0);
    }

    public void setLastVersionCodeToCurrent() {
        // Writes the literal 804; the same literal is the default in getConfigLastMajorVersion and
        // the bound in isLastMajorVersionNewer.
        putInt2("LAST_VERSION_CODE_2", 804);
    }

    public void setGcmTokenSentToServerTime(long time) {
        putLong2("GCM_TOKEN_SENT_TO_SERVER_TIME", time);
    }

    public long getGcmTokenSentToServerTime() {
        return getLong("GCM_TOKEN_SENT_TO_SERVER_TIME", 0L);
    }

    public int getFeedCardsRead(Language language, CountryCode countryCode) {
        return getInt(getRegionalString("FEED_CARDS_READ", language, countryCode), 0);
    }

    public void setFeedCardsRead(int value, Language language, CountryCode countryCode) {
        putInt2(getRegionalString("FEED_CARDS_READ", language, countryCode), value);
    }

    /**
     * Unlike the void increment methods, returns the new count. Example: a stored 4 is written
     * back as 5 and 5 is returned.
     */
    public int incrementFeedCardsRead(Language language, CountryCode countryCode) {
        // The key is built once and reused for the read and the write, so both hit exactly the
        // same language and region slot.
        String regionalString = getRegionalString("FEED_CARDS_READ", language, countryCode);
        int i = getInt(regionalString, 0) + 1;
        putInt2(regionalString, i);
        return i;
    }

    public int getFeedOffset(Language language, CountryCode countryCode) {
        // Both offsets default to -1 until a value is written for the language and region pair.
        return getInt(getRegionalString("FEED_OFFSET", language, countryCode), -1);
    }

    public void setFeedOffset(int value, Language language, CountryCode countryCode) {
        putInt2(getRegionalString("FEED_OFFSET", language, countryCode), value);
    }

    public int getFeedTempOffset(Language language, CountryCode countryCode) {
        return getInt(getRegionalString("FEED_TEMP_OFFSET", language, countryCode), -1);
    }

    public void setFeedTempOffset(int value, Language language, CountryCode countryCode) {
        putInt2(getRegionalString("FEED_TEMP_OFFSET", language, countryCode), value);
    }

    /**
     * Setters for the per-tab ids read by getMinNewsId and getTempMinNewsId; passing null removes
     * the key, so the getter returns null again.
     */
    public void setMinNewsId(String string, FeedType feedType, Language language, CountryCode countryCode) {
        putString2(buildTabKey("MIN_NEWS_ID", language, countryCode, feedType), string);
    }

    public void setTempMinNewsId(String string, FeedType feedType, Language language, CountryCode countryCode) {
        putString2(buildTabKey("TEMP_MIN_NEWS_ID", language, countryCode, feedType), string);
    }

    /**
     * The latest and current feed id and time are separate per-region keys, so updating one pair
     * does not touch the other; times default to 0.
     */
    public String getLatestFeedId(Language language, CountryCode countryCode) {
        return getString(getRegionalString("LATEST_FEED_ID", language, countryCode), null);
    }

    public void setLatestFeedId(String string, Language language, CountryCode countryCode) {
        putString2(getRegionalString("LATEST_FEED_ID", language, countryCode), string);
    }

    public long getLatestFeedTime(Language language, CountryCode countryCode) {
        return getLong(getRegionalString("LATEST_FEED_TIME", language, countryCode), 0L);
    }

    public void setLatestFeedTime(long value, Language language, CountryCode countryCode) {
        putLong2(getRegionalString("LATEST_FEED_TIME", language, countryCode), value);
    }

    public String getCurrentFeedId(Language language, CountryCode countryCode) {
        return getString(getRegionalString("CURRENT_FEED_ID", language, countryCode), null);
    }

    public void setCurrentFeedId(String string, Language language, CountryCode countryCode) {
        putString2(getRegionalString("CURRENT_FEED_ID", language, countryCode), string);
    }

    public long getCurrentFeedTime(Language language, CountryCode countryCode) {
        return getLong(getRegionalString("CURRENT_FEED_TIME", language, countryCode), 0L);
    }

    public void setCurrentFeedTime(long value, Language language, CountryCode countryCode) {
        putLong2(getRegionalString("CURRENT_FEED_TIME", language, countryCode), value);
    }

    /**
     * Default 0 until setFeedSwitchTime is called for that language and region.
     */
    public long getFeedSwitchTime(Language language, CountryCode countryCode) {
        return getLong(getRegionalString("FEED_SWITCH_TIME", language, countryCode), 0L);
    }

    public void setFeedSwitchTime(long value, Language language, CountryCode countryCode) {
        putLong2(getRegionalString("FEED_SWITCH_TIME", language, countryCode), value);
    }

    /**
     * The clean, config-fetch and widget-refresh times below use wall-clock milliseconds when set
     * by the Now variants, and all default to 0.
     */
    public long getLastCleanTime() {
        return getLong("LAST_CLEAN_TIME", 0L);
    }

    public void setLastCleanTimeNow() {
        putLong2("LAST_CLEAN_TIME", System.currentTimeMillis());
    }

    public long getLastDatabaseCleanTime() {
        return getLong("LAST_DATABASE_CLEAN_TIME", 0L);
    }

    public void setLastDatabaseCleanTime(long value) {
        putLong2("LAST_DATABASE_CLEAN_TIME", value);
    }

    public long getLastBucketingConfigFetchTime() {
        return getLong("LAST_BUCKETING_CONFIG_FETCH_TIME", 0L);
    }

    public long getLastConfigFetchTime() {
        return getLong("LAST_CONFIG_FETCH_TIME", 0L);
    }

    public void setLastConfigFetchTimeNow() {
        putLong2("LAST_CONFIG_FETCH_TIME", System.currentTimeMillis());
    }

    public void setLastBucketingConfigFetchTime(long value) {
        putLong2("LAST_BUCKETING_CONFIG_FETCH_TIME", value);
    }

    public void setLastWidgetRefreshClickedNow() {
        putLong2("LAST_WIDGET_REFRESH_CLICKED", System.currentTimeMillis());
    }

    public long getLastWidgetRefreshClicked() {
        return getLong("LAST_WIDGET_REFRESH_CLICKED", 0L);
    }

    public void setLastAppOpenTimeNow() {
        putLong2("LAST_APP_OPEN_TIME", System.currentTimeMillis());
    }

    public long getLastGcmPollingTime() {
        return getLong("LAST_GCM_POLLING_TIME", 0L);
    }

    public void setLastGcmPollingTime(long value) {
        putLong2("LAST_GCM_POLLING_TIME", value);
    }

    /**
     * Always UK; incrementSessionCount uses it for the per-region session count, and appendRegion
     * falls back to the same constant for a null region.
     */
    public CountryCode getDefaultRegion() {
        return CountryCode.UK;
    }

    /**
     * Always ENGLISH, which is also the fallback languageKey uses for a null language.
     */
    public Language getDefaultLanguage() {
        return Language.ENGLISH;
    }

    public void setQuickArticlePugmarkCardsCount(int i) {
        putInt2("QUICK_ARTICLE_PUGMARK_CARDS_COUNT", i);
    }

    /**
     * Each call replaces the stored session id with a new generated one, so getSessionId returns
     * null only before the first call.
     */
    public void generateSessionId() {
        putString2("SESSION_ID", ObjectUtils.generateSessionId());
    }

    public String getSessionId() {
        return getString("SESSION_ID", null);
    }

    public void setAuthToken(String value) {
        putString2("auth_token", value);
    }

    /**
     * Defaults to an empty string, not null, so an unset token reads as "".
     */
    public String getAuthToken() {
        return getString("auth_token", "");
    }

    public void setLastInternetEventStatus(int i) {
        putInt2("last_internet_event_status", i);
    }

    public int getLastInternetEventStatus() {
        // Returns -1 until a status is stored.
        return getInt("last_internet_event_status", -1);
    }

    public void setRelevancySyncId(String value) {
        putString2("RELEVANCY_SYNC_ID", value);
    }

    /**
     * The current and last relevancy sync ids are two separate keys, both defaulting to "".
     */
    public String getRelevancySyncId() {
        return getString("RELEVANCY_SYNC_ID", "");
    }

    public String getLastRelevancySyncId() {
        return getString("LAST_RELEVANCY_SYNC_ID", "");
    }

    public void setLastRelevancySyncId(String s) {
        putString2("LAST_RELEVANCY_SYNC_ID", s);
    }

    public boolean hasLearnedAboutBookmarks() {
        return getBoolean("LEARNED_ABOUT_BOOKMARKS", false);
    }

    public void setLearnedAboutBookmarks(boolean value) {
        putBoolean2("LEARNED_ABOUT_BOOKMARKS", value);
    }

    /**
     * Off by default; the flag is persisted, so it stays on across restarts once set.
     */
    public boolean isEnableHardwareAccHack() {
        return getBoolean("ENABLE_HARDWARE_ACC_HACK", false);
    }

    public void setEnableHardwareAccHack(boolean boolVal) {
        putBoolean2("ENABLE_HARDWARE_ACC_HACK", boolVal);
    }

    public boolean hasLearnedAboutRelevancy() {
        return getBoolean("LEARNED_ABOUT_RELEVANCY", false);
    }

    public boolean hasLearnedAboutImageGalleryNext() {
        return getBoolean("LEARNED_ABOUT_IMAGE_GALLERY_NEXT", false);
    }

    public boolean hasLearnedAboutImageGalleryPrev() {
        return getBoolean("LEARNED_ABOUT_IMAGE_GALLERY_PREV", false);
    }

    public boolean hasLearnedAboutFullStory() {
        return getBoolean("LEARNED_ABOUT_FULL_STORY", false);
    }

    public boolean hasLearnedAboutVideoOpinion() {
        return getBoolean("LEARNED_ABOUT_VIDEO_OPINION", false);
    }

    public void setLearnedAboutRelevancy(boolean value) {
        putBoolean2("LEARNED_ABOUT_RELEVANCY", value);
    }

    public void setLearnedAboutImageGalleryNext(boolean value) {
        putBoolean2("LEARNED_ABOUT_IMAGE_GALLERY_NEXT", value);
    }

    public void setLearnedAboutImageGalleryPrev(boolean value) {
        putBoolean2("LEARNED_ABOUT_IMAGE_GALLERY_PREV", value);
    }

    public void setLearnedAboutFullStory(boolean value) {
        putBoolean2("LEARNED_ABOUT_FULL_STORY", value);
    }

    /**
     * Writes LEARNED_ABOUT_VIDEO, a key that no getter in this class reads; the opinion flags use
     * their own keys.
     */
    public void setLearnedAboutVideo(boolean value) {
        putBoolean2("LEARNED_ABOUT_VIDEO", value);
    }

    public void setLearnedAboutVideoOpinion(boolean value) {
        putBoolean2("LEARNED_ABOUT_VIDEO_OPINION", value);
    }

    public boolean hasLearnedAboutVideoOpinionControls() {
        return getBoolean("LEARNED_ABOUT_VIDEO_OPINION_CONTROLS", false);
    }

    public void setLearnedAboutVideoOpinionControls(boolean value) {
        putBoolean2("LEARNED_ABOUT_VIDEO_OPINION_CONTROLS", value);
    }

    public boolean hasLearnedAboutVideoOpinionControlsFullscreen() {
        return getBoolean("LEARNED_ABOUT_VIDEO_OPINION_CONTROLS_FULLSCREEN", false);
    }

    public void setLearnedAboutVideoOpinionControlsFullscreen(boolean value) {
        putBoolean2("LEARNED_ABOUT_VIDEO_OPINION_CONTROLS_FULLSCREEN", value);
    }

    /**
     * The current and last read-sync ids are separate keys, both defaulting to "".
     */
    public void setLastReadSyncId(String value) {
        putString2("LAST_READ_SYNC_ID", value);
    }

    public String getReadSyncId() {
        return getString("READ_SYNC_ID", "");
    }

    public void setReadSyncId(String value) {
        putString2("READ_SYNC_ID", value);
    }

    public String getLastReadSyncId() {
        return getString("LAST_READ_SYNC_ID", "");
    }

    public long getLastReadSyncTime() {
        return getLong("LAST_READ_SYNC_TIME", 0L);
    }

    public void setLastReadSyncTime(long value) {
        putLong2("LAST_READ_SYNC_TIME", value);
    }

    public int getConfigNewFeedButtonDisplayTime() {
        return getInt("CONFIG_NEW_FEED_BUTTON_DISPLAY_TIME", 5000);
    }

    public void setConfigNewFeedButtonDisplayTime(int configNewFeedButtonDisplayTime) {
        putInt2("CONFIG_NEW_FEED_BUTTON_DISPLAY_TIME", configNewFeedButtonDisplayTime);
    }

    public int getConfigNewFeedButtonSwipes() {
        // Reads CONFIG_NEW_FEED_BUTTON_SWIPES_NEW, the key written by
        // setConfigNewFeedButtonSwipesNew; the DEFAULT variant is a separate key with its own
        // default of 0.
        return getInt("CONFIG_NEW_FEED_BUTTON_SWIPES_NEW", 2);
    }

    public void setConfigNewFeedButtonSwipesNew(int configNewFeedButtonSwipes) {
        putInt2("CONFIG_NEW_FEED_BUTTON_SWIPES_NEW", configNewFeedButtonSwipes);
    }

    public int getConfigNewFeedButtonSwipesDefault() {
        return getInt("CONFIG_NEW_FEED_BUTTON_SWIPES_DEFAULT", 0);
    }

    public void setConfigNewFeedButtonSwipesDefault(int configNewFeedButtonSwipes) {
        putInt2("CONFIG_NEW_FEED_BUTTON_SWIPES_DEFAULT", configNewFeedButtonSwipes);
    }

    public String getConfigAdSlots() {
        return getString("CONFIG_AD_SLOTS", null);
    }

    public void setConfigAdSlots(String s) {
        putString2("CONFIG_AD_SLOTS", s);
    }

    /**
     * Ad slot and bottom bar strings are keyed by language only, so all regions of one language
     * share a value.
     */
    public String getConfigDfpAdSlots(Language language) {
        return getString(languageKey("CONFIG_DFP_AD_SLOTS", language), null);
    }

    public void setConfigDfpAdSlots(String s, Language language) {
        putString2(languageKey("CONFIG_DFP_AD_SLOTS", language), s);
    }

    public String getConfigBottomBarDfp(Language language) {
        return getString(languageKey("CONFIG_BOTTOM_BAR_DFP", language), null);
    }

    public void setConfigBottomBarDfp(String s, Language language) {
        putString2(languageKey("CONFIG_BOTTOM_BAR_DFP", language), s);
    }

    public int getConfigNewsCardNumTags() {
        return getInt("CONFIG_NEWS_CARD_NUM_TAGS", 0);
    }

    public void setConfigNewsCardNumTags(int configNewscardNumTags) {
        putInt2("CONFIG_NEWS_CARD_NUM_TAGS", configNewscardNumTags);
    }

    /**
     * Defaults to true, so the new time strings are used until configured otherwise.
     */
    public boolean getConfigUseNewTimeStrings() {
        return getBoolean("CONFIG_USE_NEW_TIME_STRINGS", true);
    }

    public void setConfigUseNewTimeStrings(boolean value) {
        putBoolean2("CONFIG_USE_NEW_TIME_STRINGS", value);
    }

    public int getConfigStateSaveHours() {
        return getInt("CONFIG_STATE_SAVE_HOURS", 1);
    }

    public void setConfigStateSaveHours(int configStateSaveHours) {
        putInt2("CONFIG_STATE_SAVE_HOURS", configStateSaveHours);
    }

    public int getConfigPreemptiveFeedFetchTime() {
        return getInt("CONFIG_PREEMPTIVE_FEED_FETCH_TIME", 600);
    }

    public void setConfigPreemptiveFeedFetchTime(int configPreemptiveFeedFetchTime) {
        putInt2("CONFIG_PREEMPTIVE_FEED_FETCH_TIME", configPreemptiveFeedFetchTime);
    }

    /**
     * The bucket name defaults to null; the ratio and flag getters below also report an unset
     * value as null.
     */
    public String getBucketingBucket() {
        return getString("BUCKETING_BUCKET", null);
    }

    public void setBucketingBucket(String bucket) {
        putString2("BUCKETING_BUCKET", bucket);
    }

    /**
     * Non-positive stored values, including the -1 default and an explicit 0, are reported as
     * null. Example: after setBucketingRatio(null) the stored -1 reads back as null; after
     * setBucketingRatio(0.25f) it reads back as 0.25.
     */
    public Float getBucketingRatio() {
        float val = getFloat("BUCKETING_RATIO", -1.0F);
        if (val <= 0.0F) {
            return null;
        }
        return val;
    }

    public void setBucketingRatio(Float ratio) {
        // A null ratio is stored as -1, which getBucketingRatio turns back into null.
        putFloat2("BUCKETING_RATIO", ObjectUtils.defaultIfNull(ratio, Float.valueOf(-1.0F)).floatValue());
    }

    /**
     * Tri-state read: null when never set or cleared, otherwise the stored true or false.
     */
    public Boolean getBucketingImmersive() {
        return readOptionalBoolean("BUCKETING_IMMERSIVE");
    }

    public void setBucketingImmersive(Boolean value) {
        // Passing null stores -1, so the getter returns null again.
        putTriState("BUCKETING_IMMERSIVE", value);
    }

    public Boolean getBucketingNavbar() {
        return readOptionalBoolean("BUCKETING_NAVBAR");
    }

    public void setBucketingNavbar(Boolean value) {
        putTriState("BUCKETING_NAVBAR", value);
    }

    public boolean isConfigTopBottomBarShownOnLaunch() {
        return getBoolean("CONFIG_TOP_BOTTOM_BAR_SHOW_ON_LAUNCH", true);
    }

    public void setConfigTopBottomBarShownOnLaunch(Boolean boolVal) {
        // A null argument is stored as true, the same value the getter uses when unset.
        putBoolean2("CONFIG_TOP_BOTTOM_BAR_SHOW_ON_LAUNCH", ObjectUtils.defaultIfNull(boolVal, Boolean.valueOf(true)).booleanValue());
    }

    public long getRelevancyPugmarkLastShown() {
        return getLong("RELEVANCY_PUGMARK_LAST_SHOWN", 0L);
    }

    public void setRelevancyPugmarkLastShown(long ts) {
        putLong2("RELEVANCY_PUGMARK_LAST_SHOWN", ts);
    }

    /**
     * Stored count, default 0; this class only overwrites it through the setter and never adds to
     * it.
     */
    public int getRelevancyPugmarkNoShown() {
        return getInt("RELEVANCY_PUGMARK_NO_SHOWN", 0);
    }

    public void setRelevancyPugmarkNoShown(int count) {
        putInt2("RELEVANCY_PUGMARK_NO_SHOWN", count);
    }

    public boolean isSearchIntroPugmarkShown() {
        return getBoolean("IS_SEARCH_INTRO_PUGMARK_SHOWN", false);
    }

    public void setSearchIntroPugmarkShown(boolean value) {
        putBoolean2("IS_SEARCH_INTRO_PUGMARK_SHOWN", value);
    }

    /**
     * Defaults of 3600 and 120 apply until the server-pushed values are written.
     */
    public int getConfigInboxValidTime() {
        return getInt("CONFIG_INBOX_VALID_TIME", 3600);
    }

    public int getConfigInboxAppSideCacheTime() {
        return getInt("CONFIG_INBOX_APP_SIDE_CACHE_TIME", 120);
    }

    public void setConfigInboxValidTime(int value) {
        putInt2("CONFIG_INBOX_VALID_TIME", value);
    }

    public void setConfigInboxAppSideCacheTime(int value) {
        putInt2("CONFIG_INBOX_APP_SIDE_CACHE_TIME", value);
    }

    /**
     * The default equals the literal in isLastMajorVersionNewer, so with nothing stored the
     * comparison is 804 > 804 and yields false.
     */
    public int getConfigLastMajorVersion() {
        return getInt("CONFIG_LAST_MAJOR_VERSION", 804);
    }

    public void setConfigLastMajorVersion(int value) {
        putInt2("CONFIG_LAST_MAJOR_VERSION", value);
    }

    /**
     * True only when a stored value exceeds 804. Example: a stored 810 gives true, a stored 804 or
     * any lower value gives false.
     */
    public boolean isLastMajorVersionNewer() {
        return getConfigLastMajorVersion() > 804;
    }

    /**
     * The configured placeholder image and the downloaded one are separate keys, both null until
     * set.
     */
    public String getConfigPlaceholderImage() {
        return getString("CONFIG_PLACEHOLDER_IMAGE", null);
    }

    public void setConfigPlaceholderImage(String value) {
        putString2("CONFIG_PLACEHOLDER_IMAGE", value);
    }

    public void setDownloadedPlaceholderImage(String configPlaceholderImage) {
        putString2("DOWNLOADED_PLACEHOLDER_IMAGE", configPlaceholderImage);
    }

    public String getDownloadedPlaceholderImage() {
        return getString("DOWNLOADED_PLACEHOLDER_IMAGE", null);
    }

    /**
     * Fetch range defaults to 5 and position delay to 1500 until configured.
     */
    public int getConfigFullPageAdsFetchRange() {
        return getInt("CONFIG_FULL_PAGE_ADS_FETCH_RANGE", 5);
    }

    public void setConfigFullPageAdsFetchRange(int configFullPageAdsFetchRange) {
        putInt2("CONFIG_FULL_PAGE_ADS_FETCH_RANGE", configFullPageAdsFetchRange);
    }

    public int getConfigFullPageAdsPositionDelay() {
        return getInt("CONFIG_FULL_PAGE_ADS_POSITION_DELAY", 1500);
    }

    public void setConfigFullPageAdsPositionDelay(int configFullPageAdsPositionDelay) {
        putInt2("CONFIG_FULL_PAGE_ADS_POSITION_DELAY", configFullPageAdsPositionDelay);
    }

    /**
     * Defaults to true, so asking for location is enabled until turned off.
     */
    public boolean isAskLocationEnabled() {
        return getBoolean("ASK_LOCATION_ENABLED", true);
    }

    public void setAskLocationEnabled(boolean boolVal) {
        putBoolean2("ASK_LOCATION_ENABLED", boolVal);
    }

    public int getConfigReadSyncIntervalSeconds() {
        return getInt("CONFIG_READ_SYNC_INTERVAL_SECONDS", 600);
    }

    public void setConfigReadSyncIntervalSeconds(int configReadSyncInterval) {
        putInt2("CONFIG_READ_SYNC_INTERVAL_SECONDS", configReadSyncInterval);
    }

    public void setConfigFlurryDisable(boolean boolVal) {
        putBoolean2("CONFIG_FLURRY_DISABLE", boolVal);
    }

    public void setConfigEnableMixpanel(boolean boolVal) {
        putBoolean2("CONFIG_ENABLE_MIXPANEL", boolVal);
    }

    /**
     * No setter for MAX_NEWS_ID exists in this class; the key is per language and region and
     * returns null unless written elsewhere in the same file.
     */
    public String getMaxNewsId(Language language, CountryCode countryCode) {
        return getString(getRegionalString("MAX_NEWS_ID", language, countryCode), null);
    }

    public void setConfigGaAutoActivityTracking(boolean boolVal) {
        putBoolean2("CONFIG_GA_AUTO_ACTIVITY_TRACKING", boolVal);
    }

    public int getConfigGcmUpdateGapHours() {
        return getInt("CONFIG_GCM_UPDATE_GAP_HOURS", 2);
    }

    public void setConfigGcmUpdateGapHours(int value) {
        putInt2("CONFIG_GCM_UPDATE_GAP_HOURS", value);
    }

    public String getLiveScoreLastHash() {
        return getString("LIVE_SCORE_LAST_HASH", "");
    }

    public void setLiveScoreLastHash(String liveScoreLastHash) {
        putString2("LIVE_SCORE_LAST_HASH", liveScoreLastHash);
    }

    /**
     * The advertising id and Firebase token and user id all default to null.
     */
    public String getAdvertisingId() {
        return getString("ADVERTISING_ID", null);
    }

    public void setAdvertisingId(String advertisingId) {
        putString2("ADVERTISING_ID", advertisingId);
    }

    public String getFirebaseUserToken() {
        return getString("FIREBASE_USER_TOKEN", null);
    }

    public void setFirebaseUserToken(String firebaseUserToken) {
        putString2("FIREBASE_USER_TOKEN", firebaseUserToken);
    }

    public String getFirebaseUserId() {
        return getString("FIREBASE_USER_ID", null);
    }

    public void setFirebaseUserId(String firebaseUserId) {
        putString2("FIREBASE_USER_ID", firebaseUserId);
    }

    public void setConfigImageUsedForRepresentation(String value, Language language) {
        putString2(languageKey("CONFIG_IMAGE_USED_FOR_REPRESENTATION", language), value);
    }

    public String getConfigImageUsedForRepresentation(Language language) {
        // Language HINDI gets its own built-in default text; every other language, including null,
        // gets the English default. A value stored for that language's key takes precedence over
        // both.
        return getString(languageKey("CONFIG_IMAGE_USED_FOR_REPRESENTATION", language), (language == Language.HINDI) ? "\u091b\u0935\u093f \u0915\u0947\u0935\u0932 \u092a\u094d\u0930\u0924\u093f\u0928\u093f\u0927\u093f\u0924\u094d\u0935 \u0909\u0926\u094d\u0926\u0947\u0936\u094d\u092f \u0915\u0947 \u0932\u093f\u090f \u0909\u092a\u092f\u094b\u0917 \u0915\u0940 \u091c\u093e\u0924\u0940 \u0939\u0948" : "Image used for representational purpose only");
    }

    public String getOpinionShareText(Language language) {
        // The default template keeps {title}, {author} and {link} as literal placeholders; this
        // method only returns the string.
        return getString(languageKey("OPINION_SHARE_TEXT", language), "{title} - {author}\nSave time. Download Shortnews.\n{link}");
    }

    public void setOpinionShareText(String opinionShareText, Language language) {
        putString2(languageKey("OPINION_SHARE_TEXT", language), opinionShareText);
    }

    public String getConfigMatchDetails() {
        return getString("CONFIG_MATCH_DETAILS", null);
    }

    public void setConfigMatchDetails(String configMatchDetails) {
        putString2("CONFIG_MATCH_DETAILS", configMatchDetails);
    }

    /**
     * Read first by shouldAutoPlayVideo, which returns false whenever this is false.
     */
    public boolean isConfigAutoPlayEnabled() {
        return getBoolean("CONFIG_AUTO_PLAY_ENABLED", true);
    }

    public void setConfigAutoPlayEnabled(boolean configAutoPlay) {
        putBoolean2("CONFIG_AUTO_PLAY_ENABLED", configAutoPlay);
    }

    public String getLiveScoreData() {
        return getString("LIVE_SCORE_DATA", null);
    }

    public void setLiveScoreData(String liveScoreData) {
        putString2("LIVE_SCORE_DATA", liveScoreData);
    }

    public boolean isShowLiveScore() {
        return getBoolean("SHOW_LIVE_SCORE", true);
    }

    public void setShowLiveScore(boolean boolVal) {
        putBoolean2("SHOW_LIVE_SCORE", boolVal);
    }

    /**
     * Stored per language, with null treated as false by the setter below.
     */
    public boolean isVideoOpinionEnabled(Language language) {
        return getBoolean(languageKey("VIDEO_OPINION_ENABLED", language), false);
    }

    public void setVideoOpinionEnabled(Boolean videoOpinionEnabled, Language language) {
        putBoolean2(languageKey("VIDEO_OPINION_ENABLED", language), videoOpinionEnabled != null ? videoOpinionEnabled.booleanValue() : false);
    }

    /**
     * Keyed by both language and region, unlike most config strings in this class, which use the
     * language alone.
     */
    public String getConfigForceUpdateMessage(Language language, CountryCode countryCode) {
        return getString(getRegionalString("CONFIG_FORCE_UPDATE_MESSAGE", language, countryCode), null);
    }

    public void setConfigForceUpdateMessage(String forceUpdateMessage, Language language, CountryCode countryCode) {
        putString2(getRegionalString("CONFIG_FORCE_UPDATE_MESSAGE", language, countryCode), forceUpdateMessage);
    }

    public boolean isConfigBucketingConfig() {
        return getBoolean("CONFIG_BUCKETING_CONFIG", false);
    }

    public void setConfigBucketingConfig(boolean boolVal) {
        putBoolean2("CONFIG_BUCKETING_CONFIG", boolVal);
    }

    public String getConfigImageHosts() {
        return getString("CONFIG_IMAGE_HOSTS", null);
    }

    public void setConfigImageHosts(String configImageHosts) {
        putString2("CONFIG_IMAGE_HOSTS", configImageHosts);
    }

    /**
     * The primitive read is auto-boxed, so this never returns null despite the Boolean return
     * type.
     */
    public Boolean getConfigEnableNullNotification() {
        return getBoolean("CONFIG_ENABLE_NULL_NOTIFICATION", false);
    }

    public void setConfigEnableNullNotification(Boolean boolVal) {
        // A null argument is stored as false, matching the getter's default.
        putBoolean2("CONFIG_ENABLE_NULL_NOTIFICATION", ObjectUtils.defaultIfNull(boolVal, Boolean.valueOf(false)).booleanValue());
    }

    /**
     * Auto-boxed from the int read; the default is 25.
     */
    public Integer getConfigMaxNotificationsCount() {
        return getInt("CONFIG_MAX_NOTIFICATIONS_COUNT", 25);
    }

    public void setConfigMaxNotificationsCount(Integer configNotificationCount) {
        // Unboxes with intValue(), so a null argument throws a NullPointerException.
        putInt2("CONFIG_MAX_NOTIFICATIONS_COUNT", configNotificationCount.intValue());
    }

    public boolean isConfigDisableRelevancyPattern() {
        return getBoolean("CONFIG_DISABLE_RELEVANCY_PATTERN", false);
    }

    public void setConfigDisableRelevancyPattern(boolean value) {
        putBoolean2("CONFIG_DISABLE_RELEVANCY_PATTERN", value);
    }

    public String getAppShareMessage(Language language) {
        // The default is the language-specific text, a newline and a fixed link joined together; a
        // value stored for the language's key replaces the whole string.
        return getString(languageKey("APP_SHARE_MESSAGE", language), ((Language.HINDI == language) ? "'shortnews' \u090f\u092a\u094d\u092a \u091a\u0947\u0915 \u0915\u0930\u0947\u0902\u0964 \u0959\u092c\u0930\u0947\u0902 \u092a\u095d\u0928\u0947 \u0915\u0947 \u0932\u093f\u090f \u092e\u0941\u091d\u0947 \u092f\u0947 \u090f\u092a\u094d\u092a \u0938\u092c\u0938\u0947 \u092c\u0947\u0939\u0924\u0930\u0940\u0928 \u0932\u0917\u0940\u0964" : "Check out newsly app. I found it best for reading news.") + "\n" + "http://shortnews.example/mobile");
    }

    public void setAppShareMessage(String string, Language language) {
        putString2(languageKey("APP_SHARE_MESSAGE", language), string);
    }

    public String getAppShareImageUrl(Language language) {
        return getString(languageKey("APP_SHARE_IMAGE_URL", language), null);
    }

    public void setAppShareImageUrl(String appShareImageUrl, Language language) {
        putString2(languageKey("APP_SHARE_IMAGE_URL", language), appShareImageUrl);
    }

    public String getAppShareImageUrlDownloaded(Language language) {
        return getString(languageKey("APP_SHARE_IMAGE_URL_DOWNLOADED", language), null);
    }

    public void setAppShareImageUrlDownloaded(String string, Language language) {
        putString2(languageKey("APP_SHARE_IMAGE_URL_DOWNLOADED", language), string);
    }

    public String getConfigBookmarkMessage(Language language) {
        return getString(languageKey("CONFIG_BOOKMARK_MESSAGE", language), null);
    }

    public void setConfigBookmarkMessage(String configBookmarkMessage, Language language) {
        putString2(languageKey("CONFIG_BOOKMARK_MESSAGE", language), configBookmarkMessage);
    }

    public String getConfigBookmarkTracker(Language language) {
        return getString(languageKey("CONFIG_BOOKMARK_TRACKER", language), null);
    }

    public void setConfigBookmarkTracker(String configBookmarkTracker, Language language) {
        putString2(languageKey("CONFIG_BOOKMARK_TRACKER", language), configBookmarkTracker);
    }

    public String getConfigUnbookmarkMessage(Language language) {
        return getString(languageKey("CONFIG_UNBOOKMARK_MESSAGE", language), null);
    }

    public void setConfigUnbookmarkMessage(String configUnbookmarkMessage, Language language) {
        putString2(languageKey("CONFIG_UNBOOKMARK_MESSAGE", language), configUnbookmarkMessage);
    }

    public String getConfigUnbookmarkTracker(Language language) {
        return getString(languageKey("CONFIG_UNBOOKMARK_TRACKER", language), null);
    }

    public void setConfigUnbookmarkTracker(String configUnbookmarkTracker, Language language) {
        putString2(languageKey("CONFIG_UNBOOKMARK_TRACKER", language), configUnbookmarkTracker);
    }

    public String getConfigSponsoredFooterButton(Language language) {
        return getString(languageKey("CONFIG_SPONSORED_FOOTER_BUTTON", language), null);
    }

    public void setConfigSponsoredFooterButton(String string, Language language) {
        putString2(languageKey("CONFIG_SPONSORED_FOOTER_BUTTON", language), string);
    }

    /**
     * Header and relevancy flags are per language and default to false; their setters turn a null
     * Boolean into false.
     */
    public boolean isConfigHeaderEnabled(Language language) {
        return getBoolean(languageKey("CONFIG_HEADER_ENABLED", language), false);
    }

    public void setConfigHeaderEnabled(Boolean boolVal, Language language) {
        putBoolean2(languageKey("CONFIG_HEADER_ENABLED", language), boolVal != null ? boolVal.booleanValue() : false);
    }

    public boolean isConfigRelevancyEnabled(Language language) {
        return getBoolean(languageKey("CONFIG_RELEVANCY_ENABLED", language), false);
    }

    public void setConfigRelevancyEnabled(Boolean boolVal, Language language) {
        putBoolean2(languageKey("CONFIG_RELEVANCY_ENABLED", language), boolVal != null ? boolVal.booleanValue() : false);
    }

    public void setConfigAutoNewFeedSwitch(boolean boolVal) {
        putBoolean2("CONFIG_AUTO_NEW_FEED_SWITCH", boolVal);
    }

    public void setConfigBlockRefreshTimeManual(int configBlockRefreshTimeManual) {
        putInt2("CONFIG_BLOCK_REFRESH_TIME_MANUAL", configBlockRefreshTimeManual);
    }

    public void setConfigBlockRefreshTimeAuto(int configBlockRefreshTimeAuto) {
        putInt2("CONFIG_BLOCK_REFRESH_TIME_AUTO", configBlockRefreshTimeAuto);
    }

    public void setConfigBlockRefreshFeed(boolean configBlockRefreshFeed) {
        putBoolean2("CONFIG_BLOCK_REFRESH_FEED", configBlockRefreshFeed);
    }

    public void setConfigLatestVersion(int configLatestVersion) {
        putInt2("CONFIG_LATEST_VERSION", configLatestVersion);
    }

    public void setConfigCategoryResponseValidTime(int time) {
        putInt2("CONFIG_CATEGORY_RESPONSE_VALID_TIME", time);
    }

    public void setConfigRefreshIntervalSeconds(int value) {
        putInt2("CONFIG_REFRESH_INTERVAL_SECONDS", value);
    }

    public void setConfigManualRefreshThresholdSeconds(int value) {
        putInt2("CONFIG_MANUAL_REFRESH_THRESHOLD_SECONDS", value);
    }

    public int getConfigBookmarkToastDuration() {
        return getInt("CONFIG_BOOKMARK_TOAST_DURATION", 0);
    }

    public void setConfigBookmarkToastDuration(int value) {
        putInt2("CONFIG_BOOKMARK_TOAST_DURATION", value);
    }

    public boolean getConfigAnalyticsSendEveryScreen() {
        return getBoolean("CONFIG_ANALYTICS_SEND_EVERY_SCREEN", true);
    }

    public void setConfigAnalyticsSendEveryScreen(boolean isEnabled) {
        putBoolean2("CONFIG_ANALYTICS_SEND_EVERY_SCREEN", isEnabled);
    }

    public void setConfigAnalyticsScreensForegroundCheck(boolean isEnabled) {
        putBoolean2("CONFIG_ANALYTICS_SCREENS_FOREGROUND_CHECK", isEnabled);
    }

    /**
     * Stored as an int and widened to long; the default is 24.
     */
    public long getConfigLocationRegisterInterval() {
        return getInt("CONFIG_LOCATION_REGISTER_INTERVAL", 24);
    }

    public void setConfigLocationRegisterInterval(int value) {
        putInt2("CONFIG_LOCATION_REGISTER_INTERVAL", value);
    }

    /**
     * Default template with {title} and {link} placeholders left unsubstituted, keyed per language
     * and region.
     */
    public String getNewsShareText(Language language, CountryCode countryCode) {
        return getString(getRegionalString("NEWS_SHARE_TEXT_2", language, countryCode), "{title}\n{link}\n" + "-via newsly");
    }

    public void setNewsShareText(String str, Language language, CountryCode countryCode) {
        putString2(getRegionalString("NEWS_SHARE_TEXT_2", language, countryCode), str);
    }

    public boolean isConfigClearNotificationsOnAppOpen() {
        return getBoolean("CONFIG_CLEAR_NOTIFICATIONS_ON_APP_OPEN", false);
    }

    public void setConfigClearNotificationsOnAppOpen(boolean value) {
        putBoolean2("CONFIG_CLEAR_NOTIFICATIONS_ON_APP_OPEN", value);
    }

    public int getNumTimesSwitchedToMyFeed() {
        return getInt("NUM_TIMES_SWITCHED_TO_MY_FEED", 0);
    }

    public void setNumTimesSwitchedToMyFeed(int value) {
        putInt2("NUM_TIMES_SWITCHED_TO_MY_FEED", value);
    }

    /**
     * Defaults to false until setHasRegisteredLocation(true) is called.
     */
    public boolean hasRegisteredLocation() {
        return getBoolean("HAS_REGISTERED_LOCATION", false);
    }

    public void setHasRegisteredLocation(boolean boolVal) {
        putBoolean2("HAS_REGISTERED_LOCATION", boolVal);
    }

    public void setLastLocationUpdateTime(long value) {
        putLong2("LAST_LOCATION_UPDATE_TIME", value);
    }

    public long getLastLocationUpdateTime() {
        return getLong("LAST_LOCATION_UPDATE_TIME", 0L);
    }

    /**
     * Returns null only before any setTagOffset call, because the setter never stores null.
     */
    public String getTagOffset(Language language) {
        return getString(languageKey("TAG_OFFSET", language), null);
    }

    public void setTagOffset(String value, Language language) {
        // Null becomes "" before writing; putString with null would remove the key, so this keeps
        // the key present with an empty value.
        if (value == null) {
            value = "";
        }
        putString2(languageKey("TAG_OFFSET", language), value);
    }

    /**
     * Builds "base:code" from the language's locale code, treating a null language as ENGLISH.
     * Example: base TAG_OFFSET and a locale code X give TAG_OFFSET:X.
     */
    private String languageKey(String baseKey, Language language) {
        String code = ObjectUtils.defaultIfNull(language, Language.ENGLISH).getLocaleCode();
        // A language without a locale code uses the bare base key, which is shared with any other
        // language that also lacks a code.
        if (code == null) {
            return baseKey;
        }
        return baseKey + ":" + code;
    }

    /**
     * Adds the region after the language part, giving "base:languageCode:regionCode"; either part
     * is left out when its code is null.
     */
    private String getRegionalString(String baseKey, Language language, CountryCode countryCode) {
        return appendRegion(languageKey(baseKey, language), countryCode);
    }

    private String appendRegion(String baseKey, CountryCode regionCode) {
        // A null region is treated as UK, so callers passing null share UK's slot.
        String alternateCode = ObjectUtils.defaultIfNull(regionCode, CountryCode.UK).getAltCode();
        // A region whose alternate code is null leaves the key unchanged and so shares it with the
        // language-only key.
        if (alternateCode == null) {
            return baseKey;
        }
        return baseKey + ":" + alternateCode;
    }

    /**
     * Appends the tab's ordinal to the regional key. Example: with locale code X, alternate code Y
     * and a tab at ordinal 3, LAST_ACTIVE_NEWS_HASHID becomes LAST_ACTIVE_NEWS_HASHID:X:Y:3. A
     * null tab throws here, and reordering FeedType shifts which stored values each tab reads.
     */
    private String buildTabKey(String key, Language language, CountryCode countryCode, FeedType tab) {
        return getRegionalString(key, language, countryCode) + ":" + tab.ordinal();
    }

    /**
     * The typed readers pass straight through; SharedPreferences throws ClassCastException if a
     * key holds a value of another type, so each key must always be written with one type.
     */
    private int getInt(String key, int default_) {
        return this.prefs.getInt(key, default_);
    }

    private long getLong(String key, long default_) {
        return this.prefs.getLong(key, default_);
    }

    private String getString(String key, String default_) {
        return this.prefs.getString(key, default_);
    }

    private boolean getBoolean(String key, boolean default_) {
        return this.prefs.getBoolean(key, default_);
    }

    private float getFloat(String key, float default_) {
        return this.prefs.getFloat(key, default_);
    }

    /**
     * Each put opens its own editor and calls apply(), which updates memory at once and writes to
     * disk in the background, so changing several keys means several separate applies.
     */
    private void putInt2(String key, int value) {
        this.prefs.edit().putInt(key, value).apply();
    }

    private void putLong2(String key, long value) {
        this.prefs.edit().putLong(key, value).apply();
    }

    private void putString2(String key, String value) {
        this.prefs.edit().putString(key, value).apply();
    }

    private void putBoolean2(String key, boolean value) {
        this.prefs.edit().putBoolean(key, value).apply();
    }

    private void putFloat2(String key, float value) {
        prefs.edit().putFloat(key, value).apply();
    }

    // Optional booleans are stored as ints: -1 unset, 0 false, 1 true.
    private Boolean readOptionalBoolean(String key) {
        // -1 is the default, so an unset key and a cleared key read the same way.
        int value = getInt(key, -1);
        // Any int outside 0..1, not only -1, is reported as null. Example: a stored 5 reads as
        // null, 1 as true, 0 as false.
        if (value < 0 || value > 1) {
            return null;
        } else {
            return (value == 1);
        }
    }

    private void putTriState(String key, Boolean value) {
        // Maps null to -1, true to 1 and false to 0, the encoding readOptionalBoolean expects.
        putInt2(key, value == null ? -1 : value ? 1 : 0);
    }

    // Doubles are stored as their raw long bits.
    public double getDouble(String key, double default_) {
        // The default is converted to its bit pattern first, so an unset key returns exactly
        // default_, including NaN or negative zero.
        return Double.longBitsToDouble(getLong(key, Double.doubleToLongBits(default_)));
    }

    public void putDouble(String key, double value) {
        // Stores the exact IEEE 754 bits through putLong2, so the value round-trips without the
        // precision loss of a float slot.
        putLong2(key, Double.doubleToLongBits(value));
    }

    /**
     * Per tab, language and region; defaults to 0 until setLastCategoryRefreshTime writes a time.
     */
    public long getLastCategoryRefreshTime(FeedType feedType, Language language, CountryCode countryCode) {
        return getLong(buildTabKey("LAST_CATEGORY_REFRESH_TIME", language, countryCode, feedType), 0L);
    }

    public void setLastCategoryRefreshTime(long value, FeedType feedType, Language language, CountryCode countryCode) {
        putLong2(buildTabKey("LAST_CATEGORY_REFRESH_TIME", language, countryCode, feedType), value);
    }

    /**
     * Writes LAST_CATEGORY_USE_TIME with the same per-tab key layout as the refresh time; this
     * class has no getter for it.
     */
    public void setLastCategoryUseTime(long value, FeedType feedType, Language language, CountryCode countryCode) {
        putLong2(buildTabKey("LAST_CATEGORY_USE_TIME", language, countryCode, feedType), value);
    }

    /**
     * Keyed by language only, so every region of a language shares the flag.
     */
    public void setOnboardingNewsLoaded(boolean onboardingNewsLoaded, Language language) {
        putBoolean2(languageKey("ONBOARDING_NEWS_LOADED", language), onboardingNewsLoaded);
    }

    public void setTenant(Language language) {
        // Stores language.getCode(), a different accessor from getLocaleCode used in key building;
        // a null language throws here.
        putString2("TENANT", language.getCode());
    }

    public void setRegion(CountryCode countryCode) {
        // Stores countryCode.getCode(), not the alternate code used in keys; a null region throws
        // here, unlike appendRegion, which falls back to UK.
        putString2("REGION", countryCode.getCode());
    }

}

/*
 * Mirrors one remote configuration JSON object as Gson-mapped fields, exposed only through getters
 * and with no setters or logic of its own. Almost every field is a boxed type, so a key missing
 * from the JSON leaves null. analyticsScreensForegroundCheck is the one primitive and reads false
 * when absent. imageHostNames starts as an empty list that remains when its key is absent. Nested
 * BottomBarDfpConfig, SponsoredFooterButton and MatchDetails objects are built by Gson directly,
 * so their own fromJson validation and defaulting never run here.
 */
package app.ads.slots;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RemoteConfig {

    /**
     * A plain key and its _hi suffixed key are separate fields with no fallback between them. A
     * null _hi value does not inherit the plain one, and the reverse holds too.
     */
    @SerializedName("video_opinion_enabled")
    private Boolean videoOpinionEnabled;
    /**
     * Like every Integer field here, this is taken without range checks, so zero, negative or null
     * values reach callers unchanged.
     */
    @SerializedName("news_card_num_tags")
    private Integer newsCardNumTags;
    @SerializedName("video_opinion_enabled_hi")
    private Boolean videoOpinionEnabledHi;
    @SerializedName("max_notifications_count")
    private Integer maxNotificationsCount;
    @SerializedName("new_time_ago_byline_enabled")
    private Boolean newTimeAgoBylineEnabled;
    @SerializedName("enable_external_links")
    private Boolean enableExternalLinks;
    /**
     * Text fields arrive as plain strings. Nothing here trims them or treats an empty string as
     * missing, so "" and null reach callers as different values.
     */
    @SerializedName("news_share_text")
    private String newsShareText;
    @SerializedName("news_share_text_hi")
    private String newsShareTextHi;
    /**
     * Primitive, so a missing key and an explicit false both read as false, and
     * isAnalyticsScreensForegroundCheck cannot tell them apart.
     */
    @SerializedName("analytics_screens_foreground_check")
    private boolean analyticsScreensForegroundCheck;
    @SerializedName("opinion_share_text")
    private String opinionShareText;
    @SerializedName("opinion_share_text_hi")
    private String opinionShareTextHi;
    @SerializedName("clear_notifications_on_app_open")
    private Boolean clearNotificationsOnAppOpen;
    @SerializedName("enable_mixpanel")
    private Boolean enableMixpanel;
    @SerializedName("enable_segment")
    private Boolean enableSegment;
    @SerializedName("dfp_video_ads_start_muted")
    private Boolean dfpVideoAdsStartMuted;
    @SerializedName("ga_auto_activity_tracking")
    private Boolean gaAutoActivityTracking;
    /**
     * Each list is whatever Gson builds from the JSON array, and null when the key is absent.
     * Elements are neither filtered nor validated here.
     */
    @SerializedName("ad_slots")
    private List<AdMobSlot> adSlots;
    @SerializedName("dfp_ad_slots")
    private List<DfpSlot> dfpAdSlots;
    @SerializedName("dfp_ad_slots_hi")
    private List<DfpSlot> dfpAdSlotsHi;
    /**
     * Built by Gson directly, so BottomBarDfpConfig.isValid and applyDefaults have not run.
     * Templates are unfiltered, and adUnit or refreshInterval may be null. Its equals and hashCode
     * dereference those two fields, so comparing an instance that fails isValid can throw.
     */
    @SerializedName("bottom_bar_dfp")
    private BottomBarDfpConfig bottomBarDfp;
    /**
     * Parsed separately from bottomBarDfp and handled the same way, with no fallback to it when
     * absent.
     */
    @SerializedName("bottom_bar_dfp_hi")
    private BottomBarDfpConfig bottomBarDfpHi;

    /**
     * The flag and the two time values are independent keys. Nothing here requires the times when
     * the flag is set, or reads the flag before the times.
     */
    @SerializedName("block_refresh_feed")
    private Boolean blockRefreshFeed;
    @SerializedName("block_refresh_time_auto")
    private Integer blockRefreshTimeAuto;
    @SerializedName("block_refresh_time_manual")
    private Integer blockRefreshTimeManual;

    @SerializedName("flurry_continue_session_time")
    private Long flurryContinueSessionTime;
    @SerializedName("save_state_hours")
    private Integer saveStateHours;
    @SerializedName("location_enabled_hi")
    private Boolean locationEnabledHi;
    @SerializedName("location_register_interval")
    private Integer locationRegisterInterval;
    @SerializedName("location_update_days")
    private Integer locationUpdateDays;
    @SerializedName("full_page_ads_fetch_range")
    private Integer fullPageAdsFetchRange;
    @SerializedName("full_page_ads_position_delay")
    private Integer fullPageAdsPositionDelay;
    @SerializedName("preemptive_feed_fetch_time")
    private Integer preemptiveFeedFetchTime;
    @SerializedName("new_feed_button_display_time")
    private Integer newFeedButtonDisplayTime;
    @SerializedName("new_feed_button_swipes_new")
    private Integer newFeedButtonSwipesNew;
    @SerializedName("new_feed_button_swipes_default")
    private Integer newFeedButtonSwipesDefault;
    @SerializedName("header_enabled_en")
    private Boolean headerEnabledEn;
    @SerializedName("enable_hw_acc_hack")
    private Boolean enableHwAccHack;
    @SerializedName("refresh_interval_seconds")
    private Integer refreshIntervalSeconds;
    @SerializedName("relevancy_enabled_en")
    private Boolean relevancyEnabledEn;
    @SerializedName("flurry_disabled")
    private Boolean flurryDisabled;
    /**
     * Built by Gson without SponsoredFooterButton.fromJson, so isValid has not been checked. A
     * missing start_time or end_time leaves 0 there, because those fields are primitive longs, and
     * that makes isValid false.
     */
    @SerializedName("sponsored_footer_button")
    private SponsoredFooterButton sponsoredFooterButton;
    @SerializedName("sponsored_footer_button_hi")
    private SponsoredFooterButton sponsoredFooterButtonHi;

    /**
     * Gson maps by key name, so where this field is declared has no effect on parsing.
     */
    @SerializedName("header_enabled_hi")
    private Boolean headerEnabledHi;
    /**
     * Both version numbers are nullable and unrelated here; no ordering between them is enforced.
     */
    @SerializedName("last_major_version")
    private Integer lastMajorVersion;
    @SerializedName("latest_version")
    private Integer latestVersion;
    @SerializedName("stack_ads_notification_open_fetch")
    private Boolean stackAdsNotificationOpenFetch;
    @SerializedName("gcm_update_gap_hours")
    private Integer gcmUpdateGapHours;
    @SerializedName("enable_null_notification")
    private Boolean enableNullNotification;
    @SerializedName("switch_to_my_feed_hours")
    private Integer switchToMyFeedHours;
    @SerializedName("analytics_send_every_screen")
    private Boolean analyticsSendEveryScreen;
    @SerializedName("mqtt_notification_disabled")
    private Boolean mqttNotificationDisabled;
    /**
     * The connection strings are returned exactly as received, each null on its own when its key
     * is absent.
     */
    @SerializedName("mqtt_notification_host")
    private String mqttNotificationHost;
    @SerializedName("mqtt_notification_username")
    private String mqttNotificationUsername;
    @SerializedName("mqtt_notification_password")
    private String mqttNotificationPassword;
    @SerializedName("mqtt_notification_topic_en")
    private String mqttNotificationTopicEn;
    @SerializedName("mqtt_notification_topic_hi")
    private String mqttNotificationTopicHi;
    @SerializedName("mqtt_notification_topic_device_hash_en")
    private String mqttNotificationTopicDeviceHashEn;
    @SerializedName("mqtt_notification_topic_device_hash_hi")
    private String mqttNotificationTopicDeviceHashHi;
    @SerializedName("auto_new_feed_switch")
    private Boolean autoNewFeedSwitch;
    @SerializedName("read_sync_id")
    private String readSyncId;
    @SerializedName("relevancy_enabled_hi")
    private Boolean relevancyEnabledHi;
    @SerializedName("relevancy_sync_id")
    private String relevancySyncId;
    @SerializedName("override_user_agent")
    private String overrideUserAgent;
    @SerializedName("poll_notification_disabled")
    private Boolean pollNotificationDisabled;
    @SerializedName("category_response_valid_time")
    private Integer categoryResponseValidTime;
    /**
     * The empty initial list means a config without this key still gives a non-null list from
     * getImageHostNames. An explicit JSON null replaces it with null.
     */
    @SerializedName("image_host_names")
    private List<String> imageHostNames = new ArrayList<>();
    @SerializedName("placeholder_image")
    private String placeholderImage;
    @SerializedName("inbox_valid_time")
    private Integer inboxValidTime;
    @SerializedName("inbox_app_side_cache_time")
    private Integer inboxAppSideCacheTime;
    @SerializedName("bucketing_config")
    private Boolean bucketingConfig;
    @SerializedName("bookmark_message")
    private String bookmarkMessage;
    @SerializedName("bookmark_message_hi")
    private String bookmarkMessageHi;
    @SerializedName("unbookmark_message")
    private String unbookmarkMessage;
    @SerializedName("unbookmark_message_hi")
    private String unbookmarkMessageHi;
    @SerializedName("top_bottom_bar_show_on_launch")
    private Boolean topBottomBarShowOnLaunch;

    @SerializedName("bookmark_toast_duration")
    private Integer bookmarkToastDuration;
    @SerializedName("bookmark_tracker")
    private String bookmarkTracker;
    @SerializedName("bookmark_tracker_hi")
    private String bookmarkTrackerHi;
    @SerializedName("unbookmark_tracker")
    private String unbookmarkTracker;
    @SerializedName("unbookmark_tracker_hi")
    private String unbookmarkTrackerHi;

    /**
     * The premium fields are independent: nothing here requires an id, name or image when
     * isPremiumUser is true.
     */
    @SerializedName("is_premium_user")
    private Boolean isPremiumUser;
    @SerializedName("premium_user_id")
    private String premiumUserId;
    @SerializedName("premium_user_name")
    private String premiumUserName;
    @SerializedName("premium_user_image")
    private String premiumUserImage;
    @SerializedName("premium_user_description")
    private String premiumUserDescription;
    /**
     * Unlike imageHostNames this has no initial value, so it is null when its key is absent.
     */
    @SerializedName("user_categories")
    private List<String> userCategories;
    @SerializedName("auto_play_youtube_video_enabled")
    private Boolean autoPlayYoutubeVideoEnabled;
    @SerializedName("read_sync_interval_seconds")
    private Integer readSyncIntervalSeconds;
    @SerializedName("manual_refresh_threshold_seconds")
    private Integer manualRefreshThresholdSeconds;
    @SerializedName("image_used_for_representation")
    private String imageUsedForRepresentation;
    @SerializedName("image_used_for_representation_hi")
    private String imageUsedForRepresentationHi;
    @SerializedName("force_update_message_en")
    private String forceUpdateMessageEn;
    @SerializedName("force_update_message_hi")
    private String forceUpdateMessageHi;

    @SerializedName("enable_my_feed_after_card_read")
    private Integer enableMyFeedAfterCardRead;
    @SerializedName("enable_my_feed_after_session_number")
    private Integer enableMyFeedAfterSessionNumber;
    @SerializedName("app_share_message")
    private String appShareMessage;
    @SerializedName("app_share_message_hi")
    private String appShareMessageHi;
    @SerializedName("app_share_image_url")
    private String appShareImageUrl;
    @SerializedName("app_share_image_url_hi")
    private String appShareImageUrlHi;
    /**
     * Built by Gson rather than MatchDetails.fromJson, so any of its fields may be null.
     * MatchDetails.isSameMatch answers false in that case.
     */
    @SerializedName("match_details")
    private MatchDetails matchDetails;
    @SerializedName("dfp_custom_card_disabled")
    private Boolean dfpCustomCardDisabled;
    @SerializedName("disable_relevancy_pattern")
    private Boolean disableRelevancyPattern;
    @SerializedName("auth_token")
    private String authToken;
    @SerializedName("app_share_image_url_downloaded")
    private String appShareImageUrlDownloaded;
    @SerializedName("app_share_image_url_downloaded_hi")
    private String appShareImageUrlDownloadedHi;
    @SerializedName("ask_location_enabled")
    private Boolean askLocationEnabled;
    @SerializedName("bucketing_bucket")
    private String bucketingBucket;
    @SerializedName("bucketing_immersive")
    private Boolean bucketingImmersive;
    @SerializedName("mute_video")
    private Boolean muteVideo;


    /**
     * Every getter returns the stored field with no default. Boolean and Integer results may be
     * null, and unboxing one straight into a primitive throws NullPointerException when its key
     * was missing.
     */
    public Boolean getEnableExternalLinks() {
        return enableExternalLinks;
    }

    public Integer getRefreshIntervalSeconds() {
        return refreshIntervalSeconds;
    }

    public Boolean getEnableHwAccHack() {
        return enableHwAccHack;
    }

    public Boolean getRelevancyEnabledEn() {
        return relevancyEnabledEn;
    }

    public Boolean getEnableMixpanel() {
        return enableMixpanel;
    }

    public Boolean getRelevancyEnabledHi() {
        return relevancyEnabledHi;
    }

    public Boolean getEnableNullNotification() {
        return enableNullNotification;
    }

    public String getRelevancySyncId() {
        return relevancySyncId;
    }

    public Boolean getFlurryDisabled() {
        return flurryDisabled;
    }

    public Integer getSaveStateHours() {
        return saveStateHours;
    }

    public String getForceUpdateMessageEn() {
        return forceUpdateMessageEn;
    }

    /**
     * The returned button may fail isValid or lie outside its time window. Both checks are on
     * SponsoredFooterButton, and nothing here compares times.
     */
    public SponsoredFooterButton getSponsoredFooterButton() {
        return sponsoredFooterButton;
    }

    public String getForceUpdateMessageHi() {
        return forceUpdateMessageHi;
    }

    public SponsoredFooterButton getSponsoredFooterButtonHi() {
        return sponsoredFooterButtonHi;
    }

    public Integer getFullPageAdsFetchRange() {
        return fullPageAdsFetchRange;
    }

    public Boolean getStackAdsNotificationOpenFetch() {
        return stackAdsNotificationOpenFetch;
    }

    public Integer getFullPageAdsPositionDelay() {
        return fullPageAdsPositionDelay;
    }

    public Integer getSwitchToMyFeedHours() {
        return switchToMyFeedHours;
    }

    public Boolean getGaAutoActivityTracking() {
        return gaAutoActivityTracking;
    }

    public Boolean getTopBottomBarShowOnLaunch() {
        return topBottomBarShowOnLaunch;
    }

    public Integer getGcmUpdateGapHours() {
        return gcmUpdateGapHours;
    }

    public String getUnbookmarkMessage() {
        return unbookmarkMessage;
    }

    public Boolean getHeaderEnabledEn() {
        return headerEnabledEn;
    }

    public String getUnbookmarkMessageHi() {
        return unbookmarkMessageHi;
    }

    public Boolean getHeaderEnabledHi() {
        return headerEnabledHi;
    }

    public String getUnbookmarkTracker() {
        return unbookmarkTracker;
    }

    /**
     * Returns the field's own list rather than a copy, so a caller that adds or removes entries
     * changes what every later caller of this config sees.
     */
    public List<String> getImageHostNames() {
        return imageHostNames;
    }

    public String getUnbookmarkTrackerHi() {
        return unbookmarkTrackerHi;
    }

    public String getImageUsedForRepresentation() {
        return imageUsedForRepresentation;
    }

    public String getOverrideUserAgent() {
        return overrideUserAgent;
    }

    public String getImageUsedForRepresentationHi() {
        return imageUsedForRepresentationHi;
    }

    public List<String> getUserCategories() {
        return userCategories;
    }

    public Integer getInboxAppSideCacheTime() {
        return inboxAppSideCacheTime;
    }

    public Boolean getVideoOpinionEnabled() {
        return videoOpinionEnabled;
    }

    public Integer getInboxValidTime() {
        return inboxValidTime;
    }

    public Boolean getVideoOpinionEnabledHi() {
        return videoOpinionEnabledHi;
    }


    public Boolean getIsPremiumUser() {
        return isPremiumUser;
    }

    public boolean isAnalyticsScreensForegroundCheck() {
        return analyticsScreensForegroundCheck;
    }

    public Integer getLastMajorVersion() {
        return lastMajorVersion;
    }

    public Integer getLatestVersion() {
        return latestVersion;
    }

    public Boolean getLocationEnabledHi() {
        return locationEnabledHi;
    }

    public Integer getLocationRegisterInterval() {
        return locationRegisterInterval;
    }

    public Integer getManualRefreshThresholdSeconds() {
        return manualRefreshThresholdSeconds;
    }

    public MatchDetails getMatchDetails() {
        return matchDetails;
    }

    public Integer getMaxNotificationsCount() {
        return maxNotificationsCount;
    }

    /**
     * Returns the stored list reference, null when ad_slots is absent, with no filtering of its
     * elements.
     */
    public List<AdMobSlot> getAdSlots() {
        return adSlots;
    }

    public Boolean getMqttNotificationDisabled() {
        return mqttNotificationDisabled;
    }

    public Boolean getAnalyticsSendEveryScreen() {
        return analyticsSendEveryScreen;
    }

    public String getMqttNotificationHost() {
        return mqttNotificationHost;
    }

    public String getAppShareImageUrl() {
        return appShareImageUrl;
    }

    public String getMqttNotificationPassword() {
        return mqttNotificationPassword;
    }

    public String getAppShareImageUrlHi() {
        return appShareImageUrlHi;
    }

    public String getMqttNotificationTopicDeviceHashEn() {
        return mqttNotificationTopicDeviceHashEn;
    }


    public String getAppShareMessage() {
        return appShareMessage;
    }

    public String getMqttNotificationTopicDeviceHashHi() {
        return mqttNotificationTopicDeviceHashHi;
    }

    public String getAppShareMessageHi() {
        return appShareMessageHi;
    }

    public String getMqttNotificationTopicEn() {
        return mqttNotificationTopicEn;
    }


    public Boolean getAutoNewFeedSwitch() {
        return autoNewFeedSwitch;
    }

    public String getMqttNotificationTopicHi() {
        return mqttNotificationTopicHi;
    }

    public Boolean getAutoPlayYoutubeVideoEnabled() {
        return autoPlayYoutubeVideoEnabled;
    }

    public String getMqttNotificationUsername() {
        return mqttNotificationUsername;
    }

    public Boolean getBlockRefreshFeed() {
        return blockRefreshFeed;
    }

    public Integer getNewFeedButtonDisplayTime() {
        return newFeedButtonDisplayTime;
    }

    public Integer getBlockRefreshTimeAuto() {
        return blockRefreshTimeAuto;
    }

    public Integer getNewFeedButtonSwipesDefault() {
        return newFeedButtonSwipesDefault;
    }

    public Integer getBlockRefreshTimeManual() {
        return blockRefreshTimeManual;
    }

    public Integer getNewFeedButtonSwipesNew() {
        return newFeedButtonSwipesNew;
    }

    public String getBookmarkMessage() {
        return bookmarkMessage;
    }

    public Boolean getNewTimeAgoBylineEnabled() {
        return newTimeAgoBylineEnabled;
    }

    public String getBookmarkMessageHi() {
        return bookmarkMessageHi;
    }

    public Integer getNewsCardNumTags() {
        return newsCardNumTags;
    }

    public Integer getBookmarkToastDuration() {
        return bookmarkToastDuration;
    }

    public String getNewsShareText() {
        return newsShareText;
    }

    public String getBookmarkTracker() {
        return bookmarkTracker;
    }

    public String getNewsShareTextHi() {
        return newsShareTextHi;
    }

    public String getBookmarkTrackerHi() {
        return bookmarkTrackerHi;
    }

    public String getOpinionShareText() {
        return opinionShareText;
    }

    /**
     * On this raw instance getSessionMaxAds, getSessionTime and getMaxAds still apply their
     * fallbacks. getTemplates and getRefreshInterval return the parsed values, which may be
     * unfiltered or null.
     */
    public BottomBarDfpConfig getBottomBarDfp() {
        return bottomBarDfp;
    }

    public String getOpinionShareTextHi() {
        return opinionShareTextHi;
    }

    public BottomBarDfpConfig getBottomBarDfpHi() {
        return bottomBarDfpHi;
    }

    public String getPlaceholderImage() {
        return placeholderImage;
    }

    public Boolean getBucketingConfig() {
        return bucketingConfig;
    }

    public Boolean getPollNotificationDisabled() {
        return pollNotificationDisabled;
    }

    public Integer getCategoryResponseValidTime() {
        return categoryResponseValidTime;
    }

    public Integer getPreemptiveFeedFetchTime() {
        return preemptiveFeedFetchTime;
    }

    public Boolean getClearNotificationsOnAppOpen() {
        return clearNotificationsOnAppOpen;
    }

    public String getPremiumUserDescription() {
        return premiumUserDescription;
    }

    /**
     * As with the other list getters, the list is returned by reference and may be null when
     * dfp_ad_slots is absent.
     */
    public List<DfpSlot> getDfpAdSlots() {
        return dfpAdSlots;
    }

    public String getPremiumUserId() {
        return premiumUserId;
    }

    public List<DfpSlot> getDfpAdSlotsHi() {
        return dfpAdSlotsHi;
    }

    public String getPremiumUserImage() {
        return premiumUserImage;
    }

    public Boolean getDfpCustomCardDisabled() {
        return dfpCustomCardDisabled;
    }

    public String getPremiumUserName() {
        return premiumUserName;
    }

    public Boolean getDfpVideoAdsStartMuted() {
        return dfpVideoAdsStartMuted;
    }

    public String getReadSyncId() {
        return readSyncId;
    }

    public Boolean getDisableRelevancyPattern() {
        return disableRelevancyPattern;
    }

    public Integer getReadSyncIntervalSeconds() {
        return readSyncIntervalSeconds;
    }

    public String getAuthToken() {
        return authToken;
    }

    public String getAppShareImageUrlDownloaded() {
        return appShareImageUrlDownloaded;
    }

    public String getAppShareImageUrlDownloadedHi() {
        return appShareImageUrlDownloadedHi;
    }

    public Boolean getAskLocationEnabled() {
        return askLocationEnabled;
    }

    public String getBucketingBucket() {
        return bucketingBucket;
    }

    public Boolean getBucketingImmersive() {
        return bucketingImmersive;
    }

    public Boolean getMuteVideo() {
        return muteVideo;
    }
}

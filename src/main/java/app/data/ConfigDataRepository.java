/*
 * Pulls app configuration and device-bucketing settings from a remote service into AppPreferences,
 * at most once per 15 minutes each. refreshConfig decides which fetches are due and chains them.
 * applyRemoteConfig waits for user data, then writes each config field to preferences, notifies
 * the ads managers, reloads the cached sponsored footer buttons, posts bus events and starts a
 * background sync of share and placeholder images. The image helpers keep one JPEG per URL on
 * disk, named by a hash of the URL, with preferences recording which URL each stored file came
 * from. Fetch errors end the chain quietly and leave earlier preferences in place.
 */
package app.data;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.jalritor.app.application.GlideHelper;
import com.jalritor.app.application.InShortsApp;
import com.jalritor.app.utils.CrashLogger;
import com.jalritor.app.utils.DiskUtils;
import com.jalritor.app.utils.ImageUrlBuilder;
import com.jalritor.app.utils.ObjectUtils;
import com.jalritor.app.utils.TextLayoutUtils;
import com.google.firebase.FirebaseApiNotAvailableException;
import com.google.firebase.FirebaseNetworkException;

import ads.fullpage.FullPageAdsManager;
import ads.fullpage.StackAdsManager;
import app.ads.slots.AdMobSlot;
import app.ads.slots.BottomBarDfpConfig;
import app.ads.slots.DfpSlot;
import app.ads.slots.MatchDetails;
import app.ads.slots.SponsoredFooterButton;
import app.ads.targeting.DeviceInfo;
import app.analytics.AnalyticsManager;
import app.feed.model.CountryCode;
import app.feed.model.Language;
import app.network.repository.NewsConfigService;
import app.prefs.AppPreferences;
import app.prefs.DisplayAgent;
import app.prefs.RxBus;
import com.google.gson.Gson;

import io.reactivex.Completable;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.Callable;

import retrofit2.HttpException;

public class ConfigDataRepository {
    private final NewsConfigService fetcher;
    private final AppPreferences prefs;
    private final AnalyticsManager database;
    private final FullPageAdsManager sessionTracker;
    private final StackAdsManager configCache;
    private final Context context;
    private final UserDataRepository appConfig;
    private final ImageUrlBuilder imageCacheKeys;
    private final RxBus eventBus;
    /**
     * Volatile because applyRemoteConfig replaces these on an io thread while the getters may be
     * called from other threads; loadLanguageConfigs rebuilds both from preferences.
     */
    private volatile SponsoredFooterButton englishConfig;
    private volatile SponsoredFooterButton hindiConfig;

    public ConfigDataRepository(NewsConfigService fetcher, AppPreferences prefs, AnalyticsManager database,
                                FullPageAdsManager sessionTracker, StackAdsManager configCache, Context context,
                                UserDataRepository appConfig, ImageUrlBuilder imageCacheKeys, RxBus eventBus) {
        this.fetcher = fetcher;
        this.prefs = prefs;
        this.database = database;
        this.sessionTracker = sessionTracker;
        this.configCache = configCache;
        this.context = context;
        this.appConfig = appConfig;
        this.imageCacheKeys = imageCacheKeys;
        this.eventBus = eventBus;
        // Fills the footer configs from stored preferences, so the getters return saved values
        // before any fetch completes.
        loadLanguageConfigs();
    }

    /**
     * Deletes the stored share image recorded as downloaded for the language, and clears that
     * record only when the file was really deleted; an empty record or a missing file leaves the
     * record as it is.
     */
    private void downloadLanguageIcon(Language language) {
        runWithFile(
                () -> prefs.getAppShareImageUrlDownloaded(language),
                () -> prefs.setAppShareImageUrlDownloaded((String) null, language)
        );
    }

    /**
     * Same as downloadLanguageIcon, but for the placeholder image record.
     */
    private void syncEnglishFlag() {
        runWithFile(
                prefs::getDownloadedPlaceholderImage,
                () -> prefs.setDownloadedPlaceholderImage((String) null)
        );
    }

    /**
     * Runs only when subscribed; the downloads inside block, so the caller subscribes on
     * Schedulers.io.
     */
    private Completable syncLanguages() {
        return Completable.fromRunnable((Runnable) () -> {
            String englishImgUrl = prefs.getAppShareImageUrl(Language.ENGLISH);
            String hindiImgUrl = prefs.getAppShareImageUrl(Language.HINDI);
            String englishDownloadedUrl = prefs.getAppShareImageUrlDownloaded(Language.ENGLISH);
            String hindiDownloadedUrl = prefs.getAppShareImageUrlDownloaded(Language.HINDI);

            // For each language, a null configured URL only removes the old file, and a changed
            // URL removes the old file and downloads the new one. Example: English URL a, recorded
            // b: the file for b is deleted, the record is cleared, then a is fetched at 900 and
            // recorded as a. Equal URLs do nothing.
            if (englishImgUrl == null) {
                downloadLanguageIcon(Language.ENGLISH);
            } else if (!englishImgUrl.equals(englishDownloadedUrl)) {
                downloadLanguageIcon(Language.ENGLISH);
                downloadEnglishImage(englishImgUrl, Language.ENGLISH);
            }

            if (hindiImgUrl == null) {
                downloadLanguageIcon(Language.HINDI);
            } else if (!hindiImgUrl.equals(hindiDownloadedUrl)) {
                downloadLanguageIcon(Language.HINDI);
                // When Hindi uses the same URL as English, the English download already stores a
                // file under that URL's hash, so no second download is made and the Hindi download
                // record is not written here.
                if (!hindiImgUrl.equals(englishImgUrl)) {
                    downloadEnglishImage(hindiImgUrl, Language.HINDI);
                }
            }
        });
    }

    /**
     * Same compare, delete and download steps as syncLanguages, applied to the single placeholder
     * image, and the app background is reloaded afterwards.
     */
    private Completable syncLocale() {
        return Completable.fromRunnable((Runnable) () -> {
            String englishImgUrl = prefs.getConfigPlaceholderImage();
            String downloadedUrl = prefs.getDownloadedPlaceholderImage();

            // With no configured image the background is reloaded right after the delete attempt;
            // with a new URL it is reloaded by the download callback, and only after the file is
            // stored.
            if (englishImgUrl == null) {
                syncEnglishFlag();
                InShortsApp.getInstance().loadBackground();
            } else if (!englishImgUrl.equals(downloadedUrl)) {
                syncEnglishFlag();
                downloadLocaleImage(englishImgUrl);
            }
        });
    }

    /**
     * Parses the per-language footer JSON from preferences; called from the constructor and again
     * after each config write, so the getters follow the latest stored values.
     */
    private void loadLanguageConfigs() {
        englishConfig = SponsoredFooterButton.fromJson(prefs.getConfigSponsoredFooterButton(Language.ENGLISH));
        hindiConfig = SponsoredFooterButton.fromJson(prefs.getConfigSponsoredFooterButton(Language.HINDI));
    }

    /**
     * Returns a Completable that first waits for the user data stream to finish, discarding its
     * items, then fetches the config and applies it. Nothing happens until it is subscribed.
     */
    private Completable applyRemoteConfig() {
        // observeOn(io) delivers completion on an io thread, so andThen subscribes the config
        // fetch there, and the preference writes after it run off the calling thread.
        Completable postSyncMessages = appConfig.getUserData()
                .ignoreElements().observeOn(io.reactivex.schedulers.Schedulers.io());

        // A failed fetch becomes an empty stream, so the chain completes without writing any
        // preference or the fetch time, and the next refreshConfig tries again.
        Completable fetchConfig = fetcher.getConfig()
                .onErrorResumeNext(io.reactivex.Observable.empty())
                .flatMapCompletable(c -> Completable.fromRunnable((Runnable) () -> {
                    // A null-checked field keeps its stored value when the config omits it, while
                    // an unguarded write stores whatever the config carries, null included.
                    if (c.getLatestVersion() != null)
                        prefs.setConfigLatestVersion(c.getLatestVersion());
                    if (c.getLastMajorVersion() != null)
                        prefs.setConfigLastMajorVersion(c.getLastMajorVersion());

                    // Negative hour counts are ignored just like null, keeping the old setting.
                    if (c.getSaveStateHours() != null && c.getSaveStateHours() >= 0)
                        prefs.setConfigStateSaveHours(c.getSaveStateHours());
                    if (c.getSwitchToMyFeedHours() != null && c.getSwitchToMyFeedHours() >= 0)
                        prefs.setConfigSwitchToMyFeedHours(c.getSwitchToMyFeedHours());
                    if (c.getEnableExternalLinks() != null)
                        prefs.setConfigEnableExternalLinks(c.getEnableExternalLinks());

                    // Empty strings are treated like null here and leave the stored text
                    // unchanged.
                    if (!TextUtils.isEmpty(c.getForceUpdateMessageEn()))
                        prefs.setConfigForceUpdateMessage(c.getForceUpdateMessageEn(), Language.ENGLISH, CountryCode.UK);
                    if (!TextUtils.isEmpty(c.getForceUpdateMessageHi()))
                        prefs.setConfigForceUpdateMessage(c.getForceUpdateMessageHi(), Language.HINDI, CountryCode.UK);
                    if (!TextUtils.isEmpty(c.getNewsShareText()))
                        prefs.setNewsShareText(c.getNewsShareText(), Language.ENGLISH, CountryCode.UK);
                    if (!TextUtils.isEmpty(c.getNewsShareTextHi()))
                        prefs.setNewsShareText(c.getNewsShareTextHi(), Language.HINDI, CountryCode.UK);

                    if (c.getOverrideUserAgent() != null)
                        prefs.setConfigUserAgent(c.getOverrideUserAgent());

                    if (c.getGcmUpdateGapHours() != null) prefs.setConfigGcmUpdateGapHours(c.getGcmUpdateGapHours());
                    if (c.getCategoryResponseValidTime() != null) prefs.setConfigCategoryResponseValidTime(c.getCategoryResponseValidTime());
                    if (c.getBucketingConfig() != null) prefs.setConfigBucketingConfig(c.getBucketingConfig());
                    if (c.getManualRefreshThresholdSeconds() != null) prefs.setConfigManualRefreshThresholdSeconds(c.getManualRefreshThresholdSeconds());

                    // Written even when null. The later setConfigAdSlots(AdMobSlot.toJson(c.getAdSlots()))
                    // replaces this value.
                    prefs.setConfigAdSlots(AdMobSlot.toJson(c.getAdSlots()));
                    prefs.setConfigDfpAdSlots(DfpSlot.toJson(c.getDfpAdSlots()), Language.ENGLISH);
                    prefs.setConfigDfpAdSlots(DfpSlot.toJson(c.getDfpAdSlotsHi()), Language.HINDI);

                    if (c.getFullPageAdsFetchRange() != null) prefs.setConfigFullPageAdsFetchRange(c.getFullPageAdsFetchRange());
                    if (c.getFullPageAdsPositionDelay() != null) prefs.setConfigFullPageAdsPositionDelay(c.getFullPageAdsPositionDelay());
                    if (c.getDfpVideoAdsStartMuted() != null) prefs.setConfigDfpVideoAdsStartMuted(c.getDfpVideoAdsStartMuted());
                    // Called after the ad settings above are written; moving it earlier would
                    // notify before they change.
                    sessionTracker.onAdConfigChanged();

                    // Written even when null, replacing any stored token.
                    prefs.setAuthToken(c.getAuthToken());

                    prefs.setConfigBottomBarDfp(BottomBarDfpConfig.toJson(c.getBottomBarDfp()), Language.ENGLISH);
                    prefs.setConfigBottomBarDfp(BottomBarDfpConfig.toJson(c.getBottomBarDfpHi()), Language.HINDI);

                    if (c.getStackAdsNotificationOpenFetch() != null)
                        prefs.setConfigStackAdsNotificationOpenFetch(c.getStackAdsNotificationOpenFetch());
                    // Notified only after the stack ads setting above is stored.
                    configCache.onConfigChanged();

                    if (c.getClearNotificationsOnAppOpen() != null) prefs.setConfigClearNotificationsOnAppOpen(c.getClearNotificationsOnAppOpen());
                    if (c.getRefreshIntervalSeconds() != null) prefs.setConfigRefreshIntervalSeconds(c.getRefreshIntervalSeconds());
                    if (c.getReadSyncIntervalSeconds() != null) prefs.setConfigReadSyncIntervalSeconds(c.getReadSyncIntervalSeconds());
                    if (c.getInboxAppSideCacheTime() != null) prefs.setConfigInboxAppSideCacheTime(c.getInboxAppSideCacheTime());
                    if (c.getInboxValidTime() != null) prefs.setConfigInboxValidTime(c.getInboxValidTime());
                    // These guarded writes are replaced further down by unconditional
                    // setAppShareMessage and setAppShareImageUrl calls that store the raw config
                    // values.
                    if (!TextUtils.isEmpty(c.getAppShareMessage()))
                        prefs.setAppShareMessage(c.getAppShareMessage(), Language.ENGLISH);
                    if (!TextUtils.isEmpty(c.getAppShareMessageHi()))
                        prefs.setAppShareMessage(c.getAppShareMessageHi(), Language.HINDI);

                    String enImgUrl = TextLayoutUtils.firstNonEmpty(c.getAppShareImageUrl(), null);
                    String hiImgUrl = TextLayoutUtils.firstNonEmpty(c.getAppShareImageUrlHi(), null);
                    prefs.setAppShareImageUrl(enImgUrl, Language.ENGLISH);
                    prefs.setAppShareImageUrl(hiImgUrl, Language.HINDI);

                    // A null display time defaults to -1 and fails the check, so only zero or
                    // positive values are stored: 0 is stored, while -5 and null are not.
                    if (ObjectUtils.defaultIfNull(c.getNewFeedButtonDisplayTime(), -1) >= 0)
                        prefs.setConfigNewFeedButtonDisplayTime(c.getNewFeedButtonDisplayTime());
                    if (c.getNewFeedButtonSwipesDefault() != null)
                        prefs.setConfigNewFeedButtonSwipesDefault(c.getNewFeedButtonSwipesDefault());
                    if (c.getNewFeedButtonSwipesNew() != null)
                        prefs.setConfigNewFeedButtonSwipesNew(c.getNewFeedButtonSwipesNew());

                    if (c.getPreemptiveFeedFetchTime() != null) prefs.setConfigPreemptiveFeedFetchTime(c.getPreemptiveFeedFetchTime());

                    if (c.getBlockRefreshTimeAuto() != null) prefs.setConfigBlockRefreshTimeAuto(c.getBlockRefreshTimeAuto());
                    if (c.getBlockRefreshTimeManual() != null) prefs.setConfigBlockRefreshTimeManual(c.getBlockRefreshTimeManual());
                    if (c.getBlockRefreshFeed() != null) prefs.setConfigBlockRefreshFeed(c.getBlockRefreshFeed());

                    if (c.getGaAutoActivityTracking() != null) prefs.setConfigGaAutoActivityTracking(c.getGaAutoActivityTracking());
                    if (c.getAnalyticsSendEveryScreen() != null)
                        prefs.setConfigAnalyticsSendEveryScreen(c.getAnalyticsSendEveryScreen());

                    if (c.getAutoNewFeedSwitch() != null) prefs.setConfigAutoNewFeedSwitch(c.getAutoNewFeedSwitch());

                    if (c.getMqttNotificationHost() != null) prefs.setMqttNotificationHost(c.getMqttNotificationHost());
                    if (c.getMqttNotificationUsername() != null) prefs.setMqttNotificationUsername(c.getMqttNotificationUsername());
                    if (c.getMqttNotificationPassword() != null) prefs.setMqttNotificationPassword(c.getMqttNotificationPassword());
                    if (c.getMqttNotificationTopicEn() != null) prefs.setMqttNotificationTopicEn(c.getMqttNotificationTopicEn());
                    if (c.getMqttNotificationTopicHi() != null) prefs.setMqttNotificationTopicHi(c.getMqttNotificationTopicHi());
                    if (c.getMqttNotificationTopicDeviceHashEn() != null) prefs.setMqttNotificationTopicDeviceHashEn(c.getMqttNotificationTopicDeviceHashEn());
                    if (c.getMqttNotificationTopicDeviceHashHi() != null) prefs.setMqttNotificationTopicDeviceHashHi(c.getMqttNotificationTopicDeviceHashHi());
                    if (c.getMqttNotificationDisabled() != null) prefs.setMqttNotificationDisabled(c.getMqttNotificationDisabled());

                    if (c.getMatchDetails() != null) prefs.setConfigMatchDetails(MatchDetails.toJson(c.getMatchDetails()));
                    if (c.getPollNotificationDisabled() != null) prefs.setPollNotificationDisabled(c.getPollNotificationDisabled());

                    if (c.getAutoPlayYoutubeVideoEnabled() != null) prefs.setConfigAutoPlayEnabled(c.getAutoPlayYoutubeVideoEnabled());

                    // The bookmark message and tracker values below are written for both languages
                    // without a null check.
                    prefs.setConfigBookmarkMessage(c.getBookmarkMessage(), Language.ENGLISH);
                    prefs.setConfigBookmarkMessage(c.getBookmarkMessageHi(), Language.HINDI);
                    prefs.setConfigUnbookmarkMessage(c.getUnbookmarkMessage(), Language.ENGLISH);
                    prefs.setConfigUnbookmarkMessage(c.getUnbookmarkMessageHi(), Language.HINDI);

                    if (c.getBookmarkToastDuration() != null) prefs.setConfigBookmarkToastDuration(c.getBookmarkToastDuration());

                    prefs.setConfigBookmarkTracker(c.getBookmarkTracker(), Language.ENGLISH);
                    prefs.setConfigBookmarkTracker(c.getBookmarkTrackerHi(), Language.HINDI);
                    prefs.setConfigUnbookmarkTracker(c.getUnbookmarkTracker(), Language.ENGLISH);
                    prefs.setConfigUnbookmarkTracker(c.getUnbookmarkTrackerHi(), Language.HINDI);
                    // The card's bottom bar offers the relevancy button only where this is on.
                    prefs.setConfigRelevancyEnabled(c.getRelevancyEnabledEn(), Language.ENGLISH);
                    prefs.setConfigRelevancyEnabled(c.getRelevancyEnabledHi(), Language.HINDI);


                    // The stored value is what syncLocale compares against the downloaded
                    // placeholder record.
                    prefs.setConfigPlaceholderImage(TextLayoutUtils.firstNonEmpty(c.getPlaceholderImage(), null));

                    if (c.getDfpCustomCardDisabled() != null) prefs.setConfigDfpCustomCardDisabled(c.getDfpCustomCardDisabled());

                    prefs.setConfigSponsoredFooterButton(SponsoredFooterButton.toJson(c.getSponsoredFooterButton()), Language.ENGLISH);
                    prefs.setConfigSponsoredFooterButton(SponsoredFooterButton.toJson(c.getSponsoredFooterButtonHi()), Language.HINDI);
                    // Must follow the two footer writes above, so the volatile fields hold the new
                    // JSON before ConfigUpdatedEvent goes out.
                    loadLanguageConfigs();

                    eventBus.post(new ConfigUpdatedEvent());

                    prefs.setConfigImageUsedForRepresentation(c.getImageUsedForRepresentation(), Language.ENGLISH);
                    prefs.setConfigImageUsedForRepresentation(c.getImageUsedForRepresentationHi(), Language.HINDI);

                    // syncLanguages below compares the configured URLs against these values. A
                    // matching pair means no download. A config without them keeps the device's
                    // record of the file it holds, which syncLanguages deletes when the URL changes.
                    if (c.getAppShareImageUrlDownloaded() != null) prefs.setAppShareImageUrlDownloaded(c.getAppShareImageUrlDownloaded(), Language.ENGLISH);
                    if (c.getAppShareImageUrlDownloadedHi() != null) prefs.setAppShareImageUrlDownloaded(c.getAppShareImageUrlDownloadedHi(), Language.HINDI);

                    // Within one apply, the bus receives ConfigUpdatedEvent, SyncFinishedEvent,
                    // ShareRepository.EmptyState and SyncStartedEvent in that order.
                    eventBus.post(new SyncFinishedEvent());

                    prefs.setConfigAdSlots(AdMobSlot.toJson(c.getAdSlots()));

                    prefs.setConfigPremiumUserId(c.getPremiumUserId());
                    prefs.setConfigPremiumUserDescription(c.getPremiumUserDescription());
                    prefs.setConfigPremiumUserName(c.getPremiumUserName());
                    prefs.setConfigPremiumUserImage(c.getPremiumUserImage());

                    prefs.setOpinionShareText(c.getOpinionShareText(), Language.ENGLISH);
                    prefs.setOpinionShareText(c.getOpinionShareTextHi(), Language.HINDI);

                    prefs.setAppShareMessage(c.getAppShareMessage(), Language.ENGLISH);
                    prefs.setAppShareMessage(c.getAppShareMessageHi(), Language.HINDI);
                    prefs.setAppShareImageUrl(c.getAppShareImageUrl(), Language.ENGLISH);
                    prefs.setAppShareImageUrl(c.getAppShareImageUrlHi(), Language.HINDI);

                    eventBus.post(new ShareRepository.EmptyState());

                    // Fire-and-forget on Schedulers.io: each image step swallows its own errors,
                    // and the returned Completable does not wait for the downloads. It runs after
                    // the share URLs above are written, because syncLanguages reads them back from
                    // preferences.
                    syncLanguages().onErrorComplete().
                            andThen(syncLocale().onErrorComplete())
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .subscribe();

                    // Set only when a config arrived; refreshConfig measures its 15-minute gap
                    // against this time.
                    prefs.setLastConfigFetchTimeNow();

                    // Unlike the null-checked write above, this one stores the serialised match
                    // details even when the config has none.
                    prefs.setConfigMatchDetails(MatchDetails.toJson(c.getMatchDetails()));

                    eventBus.post(new SyncStartedEvent());

                    // A missing flag is stored as false.
                    prefs.setEnableHardwareAccHack(ObjectUtils.defaultIfNull(c.getEnableHwAccHack(), false));
                    if (c.getLocationRegisterInterval() != null) prefs.setConfigLocationRegisterInterval(c.getLocationRegisterInterval());
                    if (c.getAskLocationEnabled() != null) prefs.setAskLocationEnabled(c.getAskLocationEnabled());

                    prefs.setReadSyncId(c.getReadSyncId());
                    prefs.setRelevancySyncId(c.getRelevancySyncId());

                    List<String> resolvedHosts = c.getImageHostNames();
                    Gson deepLinkConfig = InShortsApp.getInstance().getPrefs();
                    // The later setConfigImageHosts(c.getImageHostNames()) replaces this value.
                    prefs.setConfigImageHosts(deepLinkConfig.toJson(resolvedHosts));

                    prefs.setBucketingBucket(c.getBucketingBucket());
                    prefs.setConfigImageHosts(deepLinkConfig.toJson(c.getImageHostNames()));

                    if (c.getFlurryDisabled() != null) prefs.setConfigFlurryDisable(c.getFlurryDisabled());
                    // HeaderTopicsPresenter shows the header topic strip only where this is on.
                    prefs.setConfigHeaderEnabled(c.getHeaderEnabledEn(), Language.ENGLISH);
                    prefs.setConfigHeaderEnabled(c.getHeaderEnabledHi(), Language.HINDI);

                    // An empty category list keeps the stored categories; otherwise the entries
                    // are joined with commas, so a and b are stored as a,b.
                    if (!ObjectUtils.isEmpty(c.getUserCategories())) {
                        String categoriesString = ObjectUtils.join(",", c.getUserCategories());
                        prefs.setConfigUserCategories(categoriesString);
                    }

                    // Missing values become 0 tags and video that is not muted.
                    prefs.setConfigNewsCardNumTags(ObjectUtils.defaultIfNull(c.getNewsCardNumTags(), 0));
                    prefs.setMuteVideoPreference(ObjectUtils.defaultIfNull(c.getMuteVideo(), false));

                    if (c.getEnableMixpanel() != null) prefs.setConfigEnableMixpanel(c.getEnableMixpanel());
                    if (c.getBucketingImmersive() != null) prefs.setBucketingImmersive(c.getBucketingImmersive());
                    if (c.getNewTimeAgoBylineEnabled() != null) prefs.setConfigUseNewTimeStrings(c.getNewTimeAgoBylineEnabled());
                }));

        return postSyncMessages.andThen(fetchConfig);
    }


    /**
     * Sends the device's name, SDK level, screen measurements and default display config to the
     * bucketing endpoint, then stores the bucket, ratio, navbar and immersive values it returns.
     */
    private Completable syncUserData() {
        DisplayAgent agent = InShortsApp.getInstance().getImageLoader();
        DisplayAgent.Config bucketConfig = agent.getDefaultConfig();
        DeviceInfo deviceInfo = new DeviceInfo(database.getDeviceName(),
                database.getAndroidSdkVersion(),
                agent.getSmallerSide(),
                agent.getLargerSide(),
                agent.getDiagonalInches(),
                bucketConfig.bucket.name(),
                bucketConfig.scale,
                bucketConfig.useSmallVariant,
                bucketConfig.useCompat
        );

        // Errors turn into an empty stream, so a failed call completes without updating the
        // bucketing fetch time.
        return fetcher.getBucketingConfig(deviceInfo)
                .onErrorResumeNext(io.reactivex.Observable.empty())
                .flatMapCompletable(c -> {
                    // Stamped when the response arrives, before the four values are written, so
                    // refreshConfig counts its 15-minute gap from here.
                    prefs.setLastBucketingConfigFetchTime(System.currentTimeMillis());
                    return Completable.fromRunnable((Runnable) () -> {
                        prefs.setBucketingBucket(c.getBucket());
                        prefs.setBucketingRatio(c.getRatio());
                        prefs.setBucketingNavbar(c.getNavbar());
                        prefs.setBucketingImmersive(c.getImmersive());
                    });
                });
    }

    public SponsoredFooterButton getEnglishConfig() {
        return englishConfig;
    }

    public SponsoredFooterButton getHindiConfig() {
        return hindiConfig;
    }

    /**
     * Both fetches are throttled at 15 * 60 * 1000 = 900000 ms. A last fetch 10 minutes ago gives
     * 600000 and is skipped; 20 minutes gives 1200000 and fetches. A negative gap, from a clock
     * moved back, also triggers a fetch.
     */
    public void refreshConfig() {
        final long now = System.currentTimeMillis();
        final long timeSinceLastUpdate = now - prefs.getLastConfigFetchTime();

        Completable appConfigTask = Completable.complete();
        if (timeSinceLastUpdate > 15 * 60 * 1000 || timeSinceLastUpdate < 0) {
            appConfigTask = applyRemoteConfig();
        }

        Completable bucketingTask = Completable.complete();
        // The flag is read now, before applyRemoteConfig runs, so a bucketing setting changed by
        // this run's config takes effect on the next call.
        if (prefs.isConfigBucketingConfig()) {
            long timeSinceLastBucketingUpdate = now - prefs.getLastBucketingConfigFetchTime();
            if (timeSinceLastBucketingUpdate > 15 * 60 * 1000 || timeSinceLastBucketingUpdate < 0) {
                bucketingTask = syncUserData();
            }
        }

        // The chain is subscribed here. The bucketing step starts only after the app config step
        // completes, and an error in either one ends the chain after the filtered logging.
        appConfigTask
                .andThen(bucketingTask)
                .doOnError((io.reactivex.functions.Consumer<Throwable>) e -> {
                    // Errors of these types and HttpException are not logged. All other errors go to
                    // CrashLogger.
                    if (!(e instanceof HttpException) &&
                            !(e instanceof IOException) &&
                            !(e instanceof FirebaseNetworkException) &&
                            !(e instanceof FirebaseApiNotAvailableException)) {
                        CrashLogger.logErrorException("ConfigDataRepository", "caught exception in processSyncConfigEvent", e);
                    }
                })
                .onErrorComplete()
                .subscribe();
    }

    /**
     * Downloads the share image at resolution 900 and records its URL for the language only once
     * the file is stored.
     */
    private void downloadEnglishImage(String imgUrl, Language language) {
        cacheImageThen(imgUrl, () ->
                prefs.setAppShareImageUrlDownloaded(imgUrl, language), 900);
    }

    /**
     * Uses resolution 1080; records the placeholder URL and reloads the background only once the
     * file is stored.
     */
    private void downloadLocaleImage(String imgUrl) {
        cacheImageThen(imgUrl, () -> {
            prefs.setDownloadedPlaceholderImage(imgUrl);
            InShortsApp.getInstance().loadBackground();
        }, 1080);
    }

    // Downloads the image, stores it as a JPEG and runs the follow-up once the file exists.
    private void cacheImageThen(String originalUrl, Runnable postActivity, int desiredResolution) {
        // Any exception, including a failed or interrupted load, is swallowed and skips the
        // follow-up, so the record stays unchanged and the next sync tries again.
        try {
            // The sized JPEG URL is the one fetched, but the file is named from the original URL,
            // matching the hash runWithFile computes from the recorded URL.
            String url = imageCacheKeys.getJpgUrl(originalUrl, desiredResolution);
            // Integer.MIN_VALUE is Glide's SIZE_ORIGINAL, so the bitmap keeps the size the server
            // sent. get() blocks until the load finishes, so this must not run on the main thread.
            Bitmap image = GlideHelper.with(InShortsApp.getInstance().getApplicationContext())
                    .asBitmap()
                    .load(url)
                    .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                    .submit()
                    .get();
            if (image == null) return;
            String name = DiskUtils.hashOf(originalUrl);
            File storedFile =
                    DiskUtils.storeStaticImage(context, name, image, Bitmap.CompressFormat.JPEG, 100);
            if (storedFile != null && storedFile.exists()) {
                postActivity.run();
            }
        } catch (Exception ignore) {
        }
    }

    // Deletes the stored file for the given URL and runs the follow-up if the deletion succeeded.
    private void runWithFile(Callable<String> filePathProvider, Runnable postActivity) {
        try {
            String filePath = filePathProvider.call();
            if (TextUtils.isEmpty(filePath))
                return;

            String filename = DiskUtils.hashOf(filePath);
            File file = DiskUtils.getStaticFile(context, filename);
            // A missing or undeletable file leaves the recorded URL in place.
            if (file == null) return;
            if (file.exists() && file.delete()) {
                postActivity.run();
            }
        } catch (Exception ignore) {
        }
    }

    /**
     * These marker events carry no data; listeners react only to their type arriving on the RxBus.
     */
    public static class ConfigUpdatedEvent {

    }

    public static class ConfigResetEvent {

    }

    public static class SyncStartedEvent {
    }

    public static class SyncFinishedEvent {
    }


}

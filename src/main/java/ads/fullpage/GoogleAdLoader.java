/*
 * Loads one Google native ad at a time for a full-page ad slot and turns each result into a feed
 * card for FullPageAdsManager. requestAd hands the slot's AdLoader to the slot, and the SDK
 * answers through the nested listener classes, which forward to onInstallAdLoaded,
 * onContentAdLoaded2, onCustomTemplateLoaded, onAdFailed or notifyAdClicked. The loading flag and
 * the shared static FullPageAdsManager.paused flag are set for the length of a request and cleared
 * on success, failure or a thrown exception. Failures step a backoff delay forward and stamp a
 * failure time, and callers read both through the getters.
 */
package ads.fullpage;

import com.jalritor.app.application.InShortsApp;
import com.jalritor.app.database.dao.CustomCard;
import com.jalritor.app.utils.CrashLogger;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeCustomTemplateAd;

import app.ads.slots.AdSlot;
import app.ads.slots.DfpSlot;
import app.feed.card.Card;
import app.feed.card.NativeAdCard;
import app.feed.card.StoredCard;
import app.feed.card.TemplateCard;

import java.util.UUID;

public class GoogleAdLoader {
    private FullPageAdsManager listener;
    private AdLoader adLoader;
    private AdSlot config;
    private boolean loading;

    /**
     * Backoff steps in milliseconds, from 1 s up to 5 min; once the last entry is reached it is
     * reused.
     */
    private static final Long[] RETRY_DELAYS = {1000L, 5000L, 30000L, 60000L, 300000L};
    /**
     * -1 means no failure since the last successful load.
     */
    private Long lastFailedAt = -1L;
    /**
     * Index into RETRY_DELAYS; it starts at 0, so the reported delay is 1000 ms until the first
     * failure.
     */
    private int retryIndex = 0;
    private Long retryDelay = RETRY_DELAYS[retryIndex];

    GoogleAdLoader(InShortsApp context, FullPageAdsManager listener,
                   AdSlot config, boolean appInstall, boolean contentAd) {
        this.listener = listener;
        this.config = config;
        // The slot builds the SDK loader and receives this object so its callbacks can reach back
        // here.
        adLoader = config.createLoader(context, this, appInstall, contentAd);
    }

    public Long getRetryDelay() {
        return retryDelay;
    }

    public Long getLastFailedAt() {
        return lastFailedAt;
    }

    public AdSlot getConfig() {
        return config;
    }

    public boolean isLoading() {
        return loading;
    }

    /**
     * A click on a loaded ad asks the manager to reload.
     */
    void notifyAdClicked() {
        listener.reload();
    }

    void requestAd() {
        try {
            // A second call while a request is in flight does nothing, so requests never overlap.
            if (loading) {
                return;
            }
            loading = true;
            // Stays true until a load callback or onAdFailed clears it.
            FullPageAdsManager.paused = true;
            config.load(adLoader);
        } catch (Exception e) {
            // If load throws synchronously no SDK callback will follow, so both flags are cleared
            // here; otherwise every later requestAd would return early.
            CrashLogger.logErrorException(GoogleAdLoader.class.getSimpleName(), "exception in requestAd", e);
            loading = false;
            FullPageAdsManager.paused = false;
        }
    }

    private Card createAdItem(NativeAd nativeAppInstallAd, AdSlot config) {
        long now = System.currentTimeMillis();
        // The card expires one refresh interval after creation, e.g. now = 1000 with an interval
        // of 60000 gives endTime 61000.
        long endTime = now + config.getRefreshInterval();
        return new NativeAdCard(config, now, endTime, false, -1, nativeAppInstallAd, false);
    }

    private Card createCustomTemplateItem(NativeCustomTemplateAd nativeContentAd, DfpSlot config) {
        long now = System.currentTimeMillis();
        long endTime = now + config.getRefreshInterval();
        return new TemplateCard(config, now, endTime, false, -1, nativeContentAd, false);
    }

    /**
     * Static so stored custom cards can become ad cards without a loader; the card's title is
     * overwritten with a fresh random UUID, so the passed object is changed.
     */
    public static Card createDbAdItem(CustomCard customCard, DfpSlot config) {
        long now = System.currentTimeMillis();
        long endTime = now + config.getRefreshInterval();
        final String uuid = UUID.randomUUID().toString();
        customCard.setTitle(uuid);
        return new StoredCard(config, now, endTime, false, -1, customCard, false);
    }

    private void handleAdLoaded(NativeAd nativeAppInstallAd) {
        loading = false;
        FullPageAdsManager.paused = false;
        // A success clears the failure stamp back to -1.
        lastFailedAt = -1L;
        Card adItem = createAdItem(nativeAppInstallAd, config);
        listener.onAdLoaded(this, adItem);
    }

    /**
     * Install and content ads share handleAdLoaded because both are NativeAd.
     */
    void onInstallAdLoaded(NativeAppInstallAd nativeAppInstallAd) {
        handleAdLoaded(nativeAppInstallAd);
    }

    void onContentAdLoaded2(NativeContentAd nativeContentAd) {
        handleAdLoaded(nativeContentAd);
    }

    void onCustomTemplateLoaded(NativeCustomTemplateAd nativeTemplate) {
        loading = false;
        FullPageAdsManager.paused = false;
        lastFailedAt = -1L;
        // The cast requires the slot to be a DfpSlot; any other AdSlot throws ClassCastException
        // here.
        Card adItem = createCustomTemplateItem(nativeTemplate, (DfpSlot) config);
        listener.onAdLoaded(this, adItem);
    }

    /**
     * The clicked asset name is dropped; only the ad reaches the manager.
     */
    void onCustomClick2(NativeCustomTemplateAd nativeCustomTemplateAd, String text) {
        listener.handleTemplateClick(nativeCustomTemplateAd);
    }

    void onAdFailed(int errorCode) {
        loading = false;
        FullPageAdsManager.paused = false;
        // Each failure moves one step along RETRY_DELAYS, capped at the end: from index 0, four
        // failures reach index 4 (300000 ms) and further failures stay there.
        retryIndex = Math.min(RETRY_DELAYS.length - 1, retryIndex + 1);
        retryDelay = RETRY_DELAYS[retryIndex];
        lastFailedAt = System.currentTimeMillis();
        listener.onAdFailed(this, errorCode);
    }

    /**
     * Each adapter class below wraps the loader and forwards one SDK callback to its
     * package-private handler.
     */
    public static class CustomTemplateLoadedListener implements NativeCustomTemplateAd.OnCustomTemplateAdLoadedListener {
        private GoogleAdLoader listener;

        public CustomTemplateLoadedListener(GoogleAdLoader googleAdLoader) {
            this.listener = googleAdLoader;
        }

        @Override
        public void onCustomTemplateAdLoaded(NativeCustomTemplateAd nativeContentAd) {
            listener.onCustomTemplateLoaded(nativeContentAd);
        }
    }

    public static class ContentAdLoadedListener implements NativeContentAd.OnContentAdLoadedListener {
        private GoogleAdLoader listener;

        public ContentAdLoadedListener(GoogleAdLoader googleAdLoader) {
            this.listener = googleAdLoader;
        }

        @Override
        public void onContentAdLoaded(NativeContentAd nativeContentAd) {
            listener.onContentAdLoaded2(nativeContentAd);
        }
    }

    public static class AppInstallAdLoadedListener implements NativeAppInstallAd.OnAppInstallAdLoadedListener {
        private GoogleAdLoader listener;

        public AppInstallAdLoadedListener(GoogleAdLoader googleAdLoader) {
            this.listener = googleAdLoader;
        }

        @Override
        public void onAppInstallAdLoaded(NativeAppInstallAd nativeAppInstallAd) {
            listener.onInstallAdLoaded(nativeAppInstallAd);
        }
    }

    public static class CustomClickListener implements NativeCustomTemplateAd.OnCustomClickListener {
        private GoogleAdLoader listener;

        public CustomClickListener(GoogleAdLoader googleAdLoader) {
            this.listener = googleAdLoader;
        }

        @Override
        public void onCustomClick(NativeCustomTemplateAd nativeTemplateAd, String clickedAsset) {
            listener.onCustomClick2(nativeTemplateAd, clickedAsset);
        }
    }

    /**
     * Of the generic SDK events, only click and load failure are forwarded.
     */
    public static class GoogleAdListener extends AdListener {
        private GoogleAdLoader listener;

        public GoogleAdListener(GoogleAdLoader googleAdLoader) {
            listener = googleAdLoader;
        }

        @Override
        public void onAdClicked() {
            listener.notifyAdClicked();
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            listener.onAdFailed(errorCode);
        }
    }
}

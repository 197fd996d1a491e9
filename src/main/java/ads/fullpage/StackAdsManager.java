/*
 * Keeps a list of bottom-bar stack ads loaded through StackAdLoader and decides when to ask for
 * more and when to announce them. The config is read from preferences for the default language 1.5
 * s after construction or after onConfigChanged, and a changed config clears the list and builds a
 * fresh loader. fetchAds refills the stack and re-arms a 2-minute timer while any activity is
 * started. fillStack also runs again after each primary load, each shown ad and each raised
 * threshold. A per-session cap limits loads, and a ScoreSnapshot event is posted on the bus when
 * the list holds ads.
 */
package ads.fullpage;

import android.os.Handler;

import com.jalritor.app.application.InShortsApp;
import com.jalritor.app.utils.CrashLogger;
import com.jalritor.app.utils.ObjectUtils;

import app.ads.slots.BottomBarDfpConfig;
import app.feed.card.NativeAdPayload;
import app.feed.model.ArticleInfo;
import app.feed.model.Language;
import app.model.ScoreSnapshot;
import app.prefs.AppPreferences;
import app.prefs.RxBus;

import java.util.ArrayList;
import java.util.List;

public class StackAdsManager {
    private BottomBarDfpConfig adConfig;
    private final RxBus eventBus;
    private long lastFetchTime;

    /**
     * Target number of ready primary ads; setThreshold keeps it between 2 and the config's maxAds.
     */
    private int minStackSize = 2;
    private List<NativeAdPayload> ads = new ArrayList<>();
    private StackAdLoader stackLoader;
    /**
     * Primary loads still owed in the current fill round; while it is above zero, fillStack keeps
     * requesting.
     */
    private int skipCounter;
    private final AppPreferences settings;
    /**
     * Loads counted in the current session; it is reset once sessionTime has passed since
     * lastFetchTime.
     */
    private int fetchCount = 0;

    /**
     * Built without a Looper argument, so it posts to the looper of the thread that constructs the
     * manager.
     */
    private final Handler handler = new Handler();
    private Runnable fetchRunnable = () -> {
        try {
            fetchAds();
        } catch (Exception e) {
            CrashLogger.logErrorException(StackAdsManager.class.getSimpleName(), "exception in fetchAdsRunnable", e);
        }
    };

    public StackAdsManager(AppPreferences settings, RxBus eventBus) {
        this.settings = settings;
        this.eventBus = eventBus;
        handler.postDelayed(() -> refreshAdConfig(), 1500);
    }

    private void clearList(List<NativeAdPayload> list) {
        if (list == null) {
            return;
        }
        list.clear();
    }

    /**
     * Keeps only ads that are neither shown (enabled) nor expired, and replaces the list with the
     * new one.
     */
    private void pruneExpiredAds() {
        if (ObjectUtils.isEmpty(ads)) {
            return;
        }
        long now = System.currentTimeMillis();
        List<NativeAdPayload> survivors = new ArrayList<>();
        for (NativeAdPayload ad : ads) {
            if (!ad.isEnabled() && ad.getEndTime() > now) {
                survivors.add(ad);
            }
        }
        ads.clear();
        ads = survivors;
    }

    private void refreshAdConfig() {
        Language lang = settings.getDefaultLanguage();
        BottomBarDfpConfig config = BottomBarDfpConfig.fromJson(settings.getConfigBottomBarDfp(lang));
        if (config == null) {
            adConfig = null;
            stackLoader = null;
            clearList(ads);
            return;
        }
        // An equal config leaves the current ads and loader untouched; only a changed config
        // rebuilds them.
        if (config.equals(adConfig)) {
            return;
        }
        clearList(ads);
        adConfig = config;

        stackLoader = new StackAdLoader(InShortsApp.getInstance(), this, config);
        fetchAds();
    }

    private void publishAdsEvent() {
        if (ads.size() > 0) {
            eventBus.post(new ScoreSnapshot());
        }
    }

    private void scheduleNextFetch() {
        try {
            // The timer is re-armed only while an activity is started, so the periodic loop stops
            // in the background until fetchAds runs again; removing first leaves at most one
            // pending fetch.
            if (InShortsApp.getInstance().isAnyActivityStarted()) {
                handler.removeCallbacks(fetchRunnable);
                handler.postDelayed(fetchRunnable, 120000);
            }
        } catch (Exception e) {
            CrashLogger.logErrorException(StackAdsManager.class.getSimpleName(), "exception in scheduleNextFetch", e);
        }
    }

    public void requestNotificationAds() {
        if (adConfig == null) {
            return;
        }
        // A live, unshown notification ad already exists, so nothing is requested.
        if (countAds(ads, adConfig.getNotificationAdUnitOrDefault()) > 0) {
            return;
        }
        pruneExpiredAds();
        long elapsed = System.currentTimeMillis() - lastFetchTime;
        // A negative elapsed time covers a clock set backwards; in either case a new session
        // starts by zeroing fetchCount.
        if (elapsed < 0 || elapsed > adConfig.getSessionTime()) {
            fetchCount = 0;
        }
        if (fetchCount >= adConfig.getSessionMaxAds()) {
            return;
        }
        StackAdLoader loader = stackLoader;
        if (loader == null || loader.isNotificationRequesting()) {
            return;
        }
        stackLoader.requestNotificationAd();
    }

    void fillStack() {
        if (adConfig == null) {
            return;
        }
        int count = countAds(ads, adConfig.getAdUnit());
        // count only covers the primary unit, so pruning runs whenever the list also holds shown,
        // expired or notification entries.
        if (count < ads.size()) {
            pruneExpiredAds();
        }
        long elapsed = System.currentTimeMillis() - lastFetchTime;
        if (elapsed < 0 || elapsed > adConfig.getSessionTime()) {
            fetchCount = 0;
        }
        // It announces instead of loading when two or more primary ads are ready and no fill round
        // is pending, when the session cap is hit, or when the session's single load left exactly
        // one ready ad. Example: minStackSize 2, count 0 and skipCounter 0 go to the else branch,
        // which sets skipCounter to 2 and requests one ad; once that ad loads, fetchCount 1 and
        // count 1 announce.
        if (((count > 1 && skipCounter <= 0) || fetchCount >= adConfig.getSessionMaxAds()) || (fetchCount == 1 && count == 1)) {
            publishAdsEvent();
        } else {
            StackAdLoader loader = stackLoader;
            if (loader == null || loader.isRequesting()) {
                return;
            }
            // skipCounter is set only when no round is running, so a round in progress keeps its
            // remaining count.
            if (skipCounter == 0) {
                skipCounter = minStackSize - count;
            }
            stackLoader.requestAd();
        }
    }

    public void fetchAds() {
        if (adConfig == null) {
            return;
        }
        fillStack();
        scheduleNextFetch();
    }

    public void resetThreshold() {
        minStackSize = 2;
    }

    public void setThreshold(int threshold) {
        if (adConfig == null) {
            return;
        }
        int oldSize = minStackSize;
        // Raised to at least 2, then capped by maxAds: threshold 5 with maxAds 4 gives 4, and
        // threshold 0 gives 2. Only a rise triggers a fill.
        minStackSize = Math.min(Math.max(threshold, 2), adConfig.getMaxAds());
        if (minStackSize > oldSize) {
            fillStack();
        }
    }

    private static int countAds(List<NativeAdPayload> list, String adUnit) {
        if (ObjectUtils.isEmpty(list)) {
            return 0;
        }
        int count = 0;
        long now = System.currentTimeMillis();
        for (NativeAdPayload payload : list) {
            // An ad counts when it is unshown, not expired, and its card id equals the given unit.
            if (!payload.isEnabled() && payload.getEndTime() > now && adUnit.equals(payload.getCardId())) {
                count++;
            }
        }
        return count;
    }

    private void addAd(NativeAdPayload ad, String unit) {
        ads.add(ad);
    }

    /**
     * Marks the ad shown so counting and matching skip it, records the impression with the SDK,
     * then refills the stack.
     */
    public void markAdShown(NativeAdPayload ad) {
        if (ad == null) {
            return;
        }
        ad.setEnabled(true);
        ad.getTemplateAd().recordImpression();
        fillStack();
    }

    void onAdLoaded(StackAdLoader loader, NativeAdPayload ad, String unit, boolean isNotification) {
        // Decremented before the source check, so an ad that is dropped below still uses up one
        // load of the fill round.
        if (!isNotification && skipCounter > 0) {
            skipCounter--;
        }
        BottomBarDfpConfig source = ad.getSource();
        // Reference comparison: ads built from a config object that has since been replaced are
        // dropped.
        if (source != adConfig) {
            return;
        }
        // A notification load counts toward the session cap only when the notification unit
        // differs from the primary unit.
        if (!isNotification || !source.getAdUnit().equals(source.getNotificationAdUnitOrDefault())) {
            fetchCount++;
            lastFetchTime = System.currentTimeMillis();
        }
        addAd(ad, unit);
        // Only primary loads continue the fill round.
        if (!isNotification) {
            fillStack();
        }
    }

    void onAdLoadFailed(StackAdLoader loader, boolean isNotification) {
        // A failed primary load ends the fill round, so the next fillStack can start a new one.
        if (!isNotification) {
            skipCounter = 0;
        }
        publishAdsEvent();
    }

    // Re-reads the ad config after a short delay; if it changed, clears the ads and re-fetches.
    public void onConfigChanged() {
        try {
            handler.postDelayed(() -> refreshAdConfig(), 1500);
        } catch (Exception e) {
            CrashLogger.logErrorException(StackAdsManager.class.getSimpleName(), "exception in configChanged", e);
        }
    }

    /**
     * Returns the first ad that is unclaimed, unshown, unexpired and matches the article's tags,
     * and claims it with the article's hash id so later calls skip it; returns null when none
     * fits.
     */
    public NativeAdPayload findAdFor(ArticleInfo articleInfo) {
        if (ads == null) {
            return null;
        }
        long now = System.currentTimeMillis();
        for (NativeAdPayload ad : ads) {
            if (ad.getLabel() == null && !ad.isEnabled() && ad.getEndTime() > now && NativeAdPayload.matchesTags(ad, articleInfo)) {
                ad.setLabel(articleInfo.entity.getHashId());
                return ad;
            }
        }
        return null;
    }

    /**
     * Stack ad clicks reach this method, which takes no action.
     */
    void onReset() {
    }

    public interface StackAdCallback {
        void onStackAd(NativeAdPayload ad);
    }
}

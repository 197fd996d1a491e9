/*
 * Requests custom-template native ads for the bottom-bar stack from two ad units, a primary one
 * and a notification one, and hands the results to StackAdsManager. Each unit has its own AdLoader
 * whose listeners carry the unit name and a notification flag, so each callback knows which
 * request it closes. Separate requestingPrimary and requestingNotification flags keep at most one
 * request in flight per unit. A flag is cleared by a template load, by a load failure, or by an
 * exception thrown while the request starts. Each loaded template becomes a NativeAdPayload whose
 * card id is the ad unit it came from.
 */
package ads.fullpage;

import android.content.Context;

import com.jalritor.app.application.InShortsApp;
import com.jalritor.app.utils.CrashLogger;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeCustomTemplateAd;

import app.ads.slots.BottomBarDfpConfig;
import app.feed.card.NativeAdPayload;

public class StackAdLoader {
    private BottomBarDfpConfig config;
    private boolean requestingNotification;
    private boolean requestingPrimary;
    private AdLoader primaryLoader;
    private AdLoader notificationLoader;
    private StackAdsManager manager;

    StackAdLoader(InShortsApp app, StackAdsManager manager, BottomBarDfpConfig config) {
        this.manager = manager;
        this.config = config;
        primaryLoader = createLoader(app, config, config.getAdUnit(), false);
        // The notification unit can be the same as the primary unit; the two loaders still keep
        // separate in-flight flags.
        notificationLoader = createLoader(app, config, config.getNotificationAdUnitOrDefault(), true);
    }

    private AdLoader createLoader(Context context, BottomBarDfpConfig config, String adUnit, boolean isNotification) {
        // Images come back as URLs instead of being downloaded, in portrait orientation, one image
        // per asset, with the AdChoices badge at the bottom left.
        AdLoader.Builder builder = new AdLoader.Builder(context, adUnit)
                .withAdListener(new StackAdListener(this, adUnit, isNotification))
                .withNativeAdOptions(new NativeAdOptions.Builder()
                        .setImageOrientation(NativeAdOptions.ORIENTATION_PORTRAIT)
                        .setReturnUrlsForImageAssets(true)
                        .setRequestMultipleImages(false)
                        .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_BOTTOM_LEFT).build()
                );
        // Every template id in the config is registered on the same builder with a listener tagged
        // for this unit, and null means no custom-click listener; an empty template list registers
        // none.
        String[] templates = config.getTemplates().toArray(new String[0]);
        int length = templates.length;
        int i = 0;
        while (i < length) {
            builder.forCustomTemplateAd(templates[i], new TemplateLoadedListener(this, adUnit, isNotification), null);
            i++;
        }
        return builder.build();
    }

    public boolean isNotificationRequesting() {
        return requestingNotification;
    }

    void notifyStackClicked() {
        manager.onReset();
    }

    void requestAd() {
        try {
            if (requestingPrimary) {
                return;
            }
            requestingPrimary = true;
            PublisherAdRequest build = new PublisherAdRequest.Builder().build();
            primaryLoader.loadAd(build);
        } catch (Exception e) {
            // The flag is cleared when loadAd throws, because no callback would ever reset it and
            // later requests would be ignored.
            CrashLogger.logErrorException(StackAdLoader.class.getSimpleName(), "exception in requestAd", e);
            requestingPrimary = false;
        }
    }

    void requestNotificationAd() {
        try {
            if (requestingNotification) {
                return;
            }
            requestingNotification = true;
            PublisherAdRequest build = new PublisherAdRequest.Builder().build();
            notificationLoader.loadAd(build);
        } catch (Exception e) {
            CrashLogger.logErrorException(StackAdLoader.class.getSimpleName(), "exception in requestAdForNotification", e);
            // Same recovery as requestAd, but for the notification flag only.
            requestingNotification = false;
        }
    }

    public boolean isRequesting() {
        return requestingPrimary;
    }

    /**
     * The card id is the ad unit, which StackAdsManager.countAds matches to count ads per unit;
     * the ad expires one refresh interval after it loads.
     */
    private NativeAdPayload createStackAd(NativeCustomTemplateAd nativeCustomTemplateAd, String cardId) {
        long now = System.currentTimeMillis();
        long endTime = now + config.getRefreshInterval();
        return new NativeAdPayload(config, cardId, now, endTime, false, null, nativeCustomTemplateAd);
    }

    /**
     * Only the flag of the request that produced this ad is cleared, so a primary load never
     * unblocks a pending notification request.
     */
    void onTemplateLoaded(NativeCustomTemplateAd nativeCustomTemplateAd, String adUnit, boolean isNotification) {
        if (isNotification) {
            requestingNotification = false;
        } else {
            requestingPrimary = false;
        }
        NativeAdPayload createStackAd = createStackAd(nativeCustomTemplateAd, adUnit);
        manager.onAdLoaded(this, createStackAd, adUnit, isNotification);
    }

    /**
     * The error code is not passed on; the manager only learns which of the two requests failed.
     */
    void onAdFailed(int errorCode, boolean isNotification) {
        if (isNotification) {
            requestingNotification = false;
        } else {
            requestingPrimary = false;
        }
        manager.onAdLoadFailed(this, isNotification);
    }

    private static class TemplateLoadedListener implements NativeCustomTemplateAd.OnCustomTemplateAdLoadedListener {
        private StackAdLoader loader;
        private boolean isNotification;
        private String adUnit;

        TemplateLoadedListener(StackAdLoader loader, String adUnit, boolean isNotification) {
            this.loader = loader;
            this.adUnit = adUnit;
            this.isNotification = isNotification;
        }

        @Override
        public void onCustomTemplateAdLoaded(NativeCustomTemplateAd nativeCustomTemplateAd) {
            loader.onTemplateLoaded(nativeCustomTemplateAd, adUnit, isNotification);
        }
    }

    /**
     * A click on any stack ad resets the manager; on failure only the notification flag is used,
     * and the stored adUnit is not.
     */
    private static class StackAdListener extends AdListener {
        private StackAdLoader loader;
        private boolean isNotification;
        private String adUnit;

        StackAdListener(StackAdLoader loader, String adUnit, boolean isNotification) {
            this.loader = loader;
            this.adUnit = adUnit;
            this.isNotification = isNotification;
        }

        @Override
        public void onAdClicked() {
            loader.notifyStackClicked();
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            loader.onAdFailed(errorCode, isNotification);
        }
    }
}

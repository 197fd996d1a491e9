/*
 * Implements the AppsFlyer conversion listener with four empty callbacks. Conversion data,
 * deep-link attribution maps and error strings all arrive and are dropped without touching any app
 * state. The AnalyticsCore passed in is held in a final field that the constructor sets once.
 */
package app.analytics;

import com.appsflyer.AppsFlyerConversionListener;

import java.util.Map;

/**
 * Conversion data listener handed to AppsFlyer when AnalyticsCore starts it. The app makes no use
 * of the attribution data, so every callback leaves it unused.
 */
class AppsFlyerListener implements AppsFlyerConversionListener {

    private final AnalyticsCore analyticsCore;

    AppsFlyerListener(AnalyticsCore analyticsCore) {
        this.analyticsCore = analyticsCore;
    }

    @Override
    public void onConversionDataSuccess(Map<String, Object> conversionData) {
    }

    @Override
    public void onConversionDataFail(String error) {
    }

    @Override
    public void onAppOpenAttribution(Map<String, String> attributionData) {
    }

    @Override
    public void onAttributionFailure(String error) {
    }
}

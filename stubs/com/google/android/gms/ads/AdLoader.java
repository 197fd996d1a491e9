// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), which no
// registry here serves.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeCustomTemplateAd;

/**
 * A loader whose every request ends without an ad: with no ad service behind it, loadAd tells the
 * AdListener onAdFailedToLoad(AdRequest.ERROR_CODE_INTERNAL_ERROR) on the main thread (or the code
 * a test set with setErrorCodeForTest); the ad loaded listeners are never called.
 */
public class AdLoader {

    private static int errorCode = AdRequest.ERROR_CODE_INTERNAL_ERROR;

    private final AdListener adListener;

    /**
     * A test's own call: later requests fail with this code.
     */
    public static void setErrorCodeForTest(int code) {
        errorCode = code;
    }

    private AdLoader(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        fail();
    }

    public void loadAd(PublisherAdRequest publisherAdRequest) {
        fail();
    }

    private void fail() {
        if (adListener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                adListener.onAdFailedToLoad(errorCode);
            }
        });
    }

    public static class Builder {

        private AdListener adListener;

        /**
         * Both arguments are dropped, so a null context passes here, while the real builder
         * rejects a null context.
         */
        public Builder(Context context, String adUnitId) {
        }

        public Builder forAppInstallAd(NativeAppInstallAd.OnAppInstallAdLoadedListener onAppInstallAdLoadedListener) {
            return this;
        }

        public Builder forContentAd(NativeContentAd.OnContentAdLoadedListener onContentAdLoadedListener) {
            return this;
        }

        public Builder forCustomTemplateAd(String templateId,
                NativeCustomTemplateAd.OnCustomTemplateAdLoadedListener onCustomTemplateAdLoadedListener,
                NativeCustomTemplateAd.OnCustomClickListener onCustomClickListener) {
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(adListener);
        }
    }
}

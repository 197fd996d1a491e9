// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), which no
// registry here serves.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.VideoController;

/**
 * A loaded Ad Manager custom template ad. No ad ever loads, so there is no instance.
 */
public interface NativeCustomTemplateAd {

    String getCustomTemplateId();

    CharSequence getText(String assetName);

    VideoController getVideoController();

    MediaView getVideoMediaView();

    void performClick(String assetName);

    void recordImpression();

    interface OnCustomTemplateAdLoadedListener {

        void onCustomTemplateAdLoaded(NativeCustomTemplateAd ad);
    }

    interface OnCustomClickListener {

        void onCustomClick(NativeCustomTemplateAd ad, String assetName);
    }
}

// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), which no
// registry here serves.
package com.google.android.gms.ads;

/**
 * The callbacks of an ad request. The stand-in only ever calls onAdFailedToLoad.
 */
public abstract class AdListener {

    public void onAdClicked() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}

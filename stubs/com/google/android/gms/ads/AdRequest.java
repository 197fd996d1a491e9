// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), which no
// registry here serves.
package com.google.android.gms.ads;

/**
 * An AdMob ad request, which the stand-in answers with no ad.
 */
public final class AdRequest {

    /**
     * The error code of a request that failed inside the ad service.
     */
    public static final int ERROR_CODE_INTERNAL_ERROR = 0;

    private AdRequest() {
    }

    public static final class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}

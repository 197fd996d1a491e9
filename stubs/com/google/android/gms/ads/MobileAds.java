// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), which no
// registry here serves.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * Starts the SDK; there is no SDK to start here.
 */
public class MobileAds {

    private MobileAds() {
    }

    public static void initialize(Context context, String applicationCode) {
    }
}

// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), which no
// registry here serves.
package com.google.android.gms.ads.formats;

import android.net.Uri;

/**
 * A loaded native ad. No ad ever loads, so there is no instance.
 */
public abstract class NativeAd {

    /**
     * An image asset of a native ad.
     */
    public static abstract class Image {

        public abstract Uri getUri();
    }
}

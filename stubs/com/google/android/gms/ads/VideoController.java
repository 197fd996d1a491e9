// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), which no
// registry here serves.
package com.google.android.gms.ads;

/**
 * The video of a loaded ad. No ad ever loads, so there is no instance.
 */
public abstract class VideoController {

    public abstract boolean hasVideoContent();

    public abstract float getAspectRatio();

    public abstract void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks);

    public static abstract class VideoLifecycleCallbacks {

        public void onVideoEnd() {
        }
    }
}

/*
 * A feed card that carries a loaded Google Mobile Ads NativeAd alongside the slot and placement
 * data kept by Card.
 */
package app.feed.card;

import app.ads.slots.AdSlot;

import com.google.android.gms.ads.formats.NativeAd;

public class NativeAdCard extends Card {
    private NativeAd nativeAd;

    public NativeAdCard(AdSlot slot, long sortOrder, long timestamp, boolean pinned, int position, NativeAd nativeAd, boolean read) {
        super(slot, sortOrder, timestamp, pinned, position, read);
        this.nativeAd = nativeAd;
    }

    public NativeAd getNativeAd() {
        return nativeAd;
    }
}

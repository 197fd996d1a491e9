/*
 * Feed entry of type AD holding two Card references: the ad given at construction, which setAd can
 * replace, and a separate loaded ad that stays null until setLoadedAd is called.
 */
package app.feed.model.item;

import app.feed.card.Card;

public class AdItem extends FeedItem {
    private Card ad;
    private Card loadedAd;

    public AdItem(Card ad) {
        super(ItemType.AD);
        this.ad = ad;
    }

    /**
     * FeedItem.isSameItem compares AdItems by this reference, so replacing it changes whether two
     * items count as the same.
     */
    public void setAd(Card ad) {
        this.ad = ad;
    }

    public void setLoadedAd(Card loadedAd) {
        this.loadedAd = loadedAd;
    }

    public Card getLoadedAd() {
        return loadedAd;
    }

    public Card getAd() {
        return ad;
    }


}

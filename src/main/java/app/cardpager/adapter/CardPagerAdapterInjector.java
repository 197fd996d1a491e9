/*
 * A static setter puts an AppPreferences instance into FeedCardPagerAdapter's package-private
 * cardTracker field.
 */
package app.cardpager.adapter;

import app.prefs.AppPreferences;

public final class CardPagerAdapterInjector {

    public static void injectTracker(
            FeedCardPagerAdapter instance, AppPreferences cardTracker) {
        instance.cardTracker = cardTracker;
    }
}

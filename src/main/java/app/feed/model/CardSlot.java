/*
 * Pairs a Profile with an integer position, both set in the constructor; the fields are
 * package-private, so classes in this package can also read them directly.
 */
package app.feed.model;

import com.jalritor.app.database.dao.Profile;

public class CardSlot {
    /**
     * Static and public, so one value is shared by every CardSlot and can be changed from
     * anywhere; these counters are separate from TaggedSlot's.
     */
    public static int nextId = 0;
    public static int version = 1;
    Profile item;
    int position;

    public CardSlot( int position, Profile item) {
        this.position = position;
        this.item = item;
    }

    public Profile getItem() {
        return item;
    }

    public int getPosition() {
        return position;
    }
}

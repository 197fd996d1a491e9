/*
 * An abstract base for feed cards. It holds the ad slot, sort order and timestamp, which are set
 * only in the constructor, plus the pinned, read and position state that callers can change
 * through setters.
 */
package app.feed.card;

import app.ads.slots.AdSlot;

public abstract class Card {
    protected AdSlot item;
    /**
     * Has no getter, so it is read only within the package or by subclasses through the protected
     * field.
     */
    protected long sortOrder;
    protected long timestamp;
    protected boolean pinned;
    protected int position;
    protected boolean read;

    public Card(AdSlot item, long sortOrder, long timestamp, boolean pinned, int position, boolean read) {
        this.item = item;
        this.sortOrder = sortOrder;
        this.timestamp = timestamp;
        this.pinned = pinned;
        this.position = position;
        this.read = read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }

    public AdSlot getItem() {
        return item;
    }

    public boolean isRead() {
        return read;
    }

    public boolean isPinned() {
        return pinned;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public long getTimestamp() {
        return timestamp;
    }
}

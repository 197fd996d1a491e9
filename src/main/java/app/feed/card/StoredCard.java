/*
 * A feed card backed by a stored CustomCard database entity, exposed through getEntity alongside
 * the Card base fields.
 */
package app.feed.card;

import app.ads.slots.AdSlot;

import com.jalritor.app.database.dao.CustomCard;

public class StoredCard extends Card {
    CustomCard entity;

    public StoredCard(AdSlot slot, long sortOrder, long timestamp, boolean pinned, int position, CustomCard entity, boolean read) {
        super(slot, sortOrder, timestamp, pinned, position, read);
        this.entity = entity;
    }

    public CustomCard getEntity() {
        return entity;
    }
}

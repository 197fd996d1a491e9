/*
 * Persists custom cards and a separate status row for each card (cached file name, deleted flag,
 * view count), both matched by cardId, and assembles full cards for display. getCustomCardFull and
 * getCustomCardsFull load cards, fetch playlists from the shared ReadDb and statuses from this
 * class, then copy both onto each card through applyMetadata and applyStatus.
 * removeExpiredCustomCards deletes cards past expiryTime together with their statuses. Failed or
 * empty lookups are logged through CrashLogger and return CustomCard.INSTANCE, an empty list or
 * null instead of throwing.
 */
package app.database.repo;

import com.jalritor.app.database.dao.CustomCard;
import com.jalritor.app.database.dao.CustomCardDao;
import com.jalritor.app.database.dao.CustomCardStatus;
import com.jalritor.app.database.dao.CustomCardStatusDao;
import com.jalritor.app.database.dao.DaoSession;
import com.jalritor.app.database.dao.Playlist;
import com.jalritor.app.utils.CrashLogger;
import com.jalritor.app.utils.ObjectUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Handles local custom card saving
 *  
 * Each item is a custom card
 *
 */

public class CustomCardDb {
    private static final String TAG = "CustomCardDb";

    CustomCardDao customCardDao;
    CustomCardStatusDao customCardStatusDao;
    /**
     * The ReadDb handed in by DaoManager; it is used only to read the playlist entries that decide
     * whether a card is dismissed.
     */
    ReadDb metadataDb;

    public CustomCardDb(DaoSession session, ReadDb metadataDb) {
        this.customCardDao = session.getCustomCardDao();
        this.customCardStatusDao = session.getCustomCardStatusDao();
        this.metadataDb = metadataDb;
    }

    /**
     * For an existing status only the cached file name is replaced. numberOfView is used only when a
     * new status is created.
     */
    public void setCustomCardCachedFileName(String cardId, String cachedFileName, Integer numberOfView) {
        try {
            CustomCardStatus status = getCustomCardStatus(cardId);
            if (status != null) status.setCachedFileName(cachedFileName);
            else status = new CustomCardStatus(null, cardId, cachedFileName, false, numberOfView);
            // Inserts when the status was just created with a null key; otherwise updates the
            // existing row.
            customCardStatusDao.save(status);
        } catch (Exception e) {
            CrashLogger.logErrorException(TAG, "exception in setCustomCardCachedFileName", e);
        }
    }

    /**
     * set whether the card is deleted
     */
    public void setCustomCardDeleted(String cardId) {
        try {
            CustomCardStatus status = getCustomCardStatus(cardId);
            if (status != null) status.setDeleted(Boolean.TRUE);
            else status = new CustomCardStatus(null, cardId, null, Boolean.TRUE, 0);
            customCardStatusDao.save(status);
        } catch (Exception e) {
            CrashLogger.logErrorException(TAG, "exception in setCustomCardDeleted", e);
        }
    }

    /**
     * checks if a card with a cachedFile name exists in DB
     */
    public boolean cardExistsWithCachedFileName(String cachedFileName) {
        boolean exists = false;
        try {
            QueryBuilder<CustomCard> customCardQueryBuilder = customCardDao.queryBuilder();
            // This is an inner join on cardId, so a status row with this file name but no matching
            // card does not count. On failure the result stays false.
            customCardQueryBuilder.join(CustomCardDao.Properties.cardId, CustomCardStatus.class, CustomCardStatusDao.Properties.cardId)
                    .where(CustomCardStatusDao.Properties.cachedFileName.eq(cachedFileName));
            // if list of CustomCards are null then the cachedFile doesn't exist
            exists = !ObjectUtils.isEmpty(customCardQueryBuilder.list());
        } catch (Exception e) {
            CrashLogger.logErrorException(TAG, "exception in cardExistsWithCachedFileName", e);
        }
        return exists;
    }

    /**
     * removes expired custom cards and their statuses
     */
    public void removeExpiredCustomCards() {
        try {
            QueryBuilder<CustomCard> queryBuilder = customCardDao.queryBuilder();
            // Expiry is compared with the current wall-clock time in milliseconds; a card whose
            // expiryTime equals now is kept until a later call.
            queryBuilder.where(CustomCardDao.Properties.expiryTime.lt(System.currentTimeMillis()));
            List<CustomCard> expiredCards = queryBuilder.list();
            List<String> titles = new ArrayList<>();
            if (!ObjectUtils.isEmpty(expiredCards)) {
                for (CustomCard card : expiredCards) {
                    titles.add(card.getTitle());
                }
                customCardDao.deleteInTx(expiredCards);
            }
            // Returns early when nothing expired, which skips the status query.
            if (titles.isEmpty()) return;
            // Statuses are matched by cardId against the collected card titles, fetched in
            // batches, and deleted in one transaction.
            List<CustomCardStatus> customCardStatusDaos = getCustomCardStatuses(titles);
            if (!ObjectUtils.isEmpty(customCardStatusDaos)) {
                customCardStatusDao.deleteInTx(customCardStatusDaos);
            }
        } catch (Exception e) {
            CrashLogger.logErrorException(TAG, "exception in removeExpiredCustomCards", e);
        }
    }

    public void saveCustomCards(List<CustomCard> cards) {
        try {
            customCardDao.saveInTx(cards);
        } catch (Exception e) {
            CrashLogger.logErrorException(TAG, "exception in save", e);
        }
    }

    /**
     * Gets all the custom Card details<p>
     * Card details means 1) Vertice information - playLists<p>
     * 2) Card status
     */
    public List<CustomCard> getCustomCardsFull(List<String> cardIds) {
        try {
            // Any exception while loading or filling discards all results, and an empty list is
            // returned.
            List<CustomCard> cards = getCustomCards(cardIds);
            fillCustomCardDetails(cards);
            return cards;
        } catch (Exception e) {
            CrashLogger.logErrorException(TAG, "exception in getCustomCardsFull", e);
        }
        return new ArrayList<>();
    }

    public CustomCard getCustomCardFull(String cardId) {
        try {
            CustomCard card = getCustomCard(cardId);
            // A missing card comes back as CustomCard.INSTANCE; isTitleEmpty decides whether the
            // card gets enriched.
            if (!CustomCard.isTitleEmpty(card)) {
                // 1) Vertice information - playlist
                Playlist playList = metadataDb.getCustomCardRead(cardId);
                // 2) Card status
                CustomCardStatus status = getCustomCardStatus(cardId);
                // sync status with card
                applyMetadata(card, playList);
                // Mutates the loaded card in place: dismissed is set from whether a playlist
                // exists, then pinned, label and impressions are set from the status.
                applyStatus(card, status);
                return card;
            }
        } catch (Exception e) {
            CrashLogger.logErrorException(TAG, "exception in getCustomCardFull", e);
        }
        // Reached when the card's title is empty or when anything threw.
        return CustomCard.INSTANCE;
    }

    /**
     * Fills every non-null card using two batched lookups, one for playlists and one for statuses,
     * instead of one query per card, then applies both to each card. Null entries are skipped in
     * both passes. This method does not catch exceptions itself, so a failure propagates to the
     * caller, such as getCustomCardsFull.
     */
    public void fillCustomCardDetails(Iterable<CustomCard> cards) {
        List<String> ids = new ArrayList<>();
        for (CustomCard card : cards) {
            if (card == null) continue;
            ids.add(card.getTitle());
        }
        List<Playlist> playList = metadataDb.getCustomCardReads(ids);
        final HashMap<String, Playlist> playListMap = new HashMap<>();
        for (Playlist pl : playList) {
            // Playlists are keyed by name and statuses by getCardId(), and both maps are looked up
            // by card title. With duplicate keys the last entry wins.
            playListMap.put(pl.getName(), pl);
        }
        List<CustomCardStatus> statuses = getCustomCardStatuses(ids);
        final HashMap<String, CustomCardStatus> statusMap = new HashMap<>();
        for (CustomCardStatus st : statuses) {
            statusMap.put(st.getCardId(), st);
        }
        // This is a second pass over the same Iterable, so the argument must support being
        // iterated more than once.
        for (CustomCard card : cards) {
            if (card == null) continue;
            String title = card.getTitle();
            // sync status with card
            applyMetadata(card, playListMap.get(title));
            applyStatus(card, statusMap.get(title));
        }
    }

    /**
     * Copies status fields onto the card: deleted becomes pinned, cachedFileName becomes the label
     * and cachedVersion becomes impressions. Without a status, all three are reset so no stale
     * values remain. Returns the same card, or null for a null card.
     */
    public static CustomCard applyStatus(CustomCard card, CustomCardStatus status) {
        if (card == null) return null;
        if (status == null) {
            card.setPinned(false);
            card.setLabel(null);
            card.setImpressions(0);
        } else {
            card.setPinned(status.getDeleted());
            card.setLabel(status.getCachedFileName());
            card.setImpressions(status.getCachedVersion());
        }
        return card;
    }

    /**
     * Marks the card dismissed exactly when a playlist entry exists for it; a null card yields
     * null.
     */
    public static CustomCard applyMetadata(CustomCard card, Playlist playList) {
        if (card == null) return null;
        card.setDismissed(playList != null);
        return card;
    }

    /**
     * Gets a single custom card
     */
    public CustomCard getCustomCard(String cardId) {
        CustomCard card = null;
        try {
            QueryBuilder<CustomCard> queryBuilder = customCardDao.queryBuilder();
            queryBuilder.where(CustomCardDao.Properties.cardId.eq(cardId));
            card = queryBuilder.unique();
        } catch (Exception e) {
            CrashLogger.logErrorException(TAG, "exception in getCustomCard", e);
        }
        // A missing row and a failed or non-unique query all yield the shared CustomCard.INSTANCE
        // rather than null.
        return ObjectUtils.defaultIfNull(card, CustomCard.INSTANCE);
    }

    /**
     * Gets all the custom cards
     */
    public List<CustomCard> getCustomCards(List<String> titles) {
        try {
            // Matches the given strings against cardId, split into several IN queries once there
            // are 800 or more; returns an empty list on failure.
            return DaoManager.queryBatched(customCardDao::queryBuilder, CustomCardDao.Properties.cardId, titles);
        } catch (Exception e) {
            CrashLogger.logErrorException(TAG, "exception in getCustomCards", e);
        }
        return new ArrayList<>();
    }

    /**
     * Saves a single custom card
     */
    public void saveCustomCard(CustomCard card) {
        try {
            customCardDao.save(card);
        } catch (Exception e) {
            CrashLogger.logErrorException(TAG, "exception in save", e);
        }
    }

    /**
     * A batched lookup by cardId that returns an empty list on failure, so callers can iterate the
     * result without null checks.
     */
    private List<CustomCardStatus> getCustomCardStatuses(List<String> ids) {
        List<CustomCardStatus> statuses = new ArrayList<>();
        try {
            statuses = DaoManager.queryBatched(customCardStatusDao::queryBuilder, CustomCardStatusDao.Properties.cardId, ids);
        } catch (Exception e) {
            CrashLogger.logErrorException(TAG, "exception in getCustomCardStatus", e);
        }
        return statuses;
    }

    /**
     * Returns null when no status exists or when the query throws, which includes several rows
     * sharing the cardId; the setters above then create a fresh status.
     */
    private CustomCardStatus getCustomCardStatus(String cardId) {
        CustomCardStatus status = null;
        try {
            QueryBuilder<CustomCardStatus> queryBuilder = customCardStatusDao.queryBuilder();
            queryBuilder.where(CustomCardStatusDao.Properties.cardId.eq(cardId));
            status = queryBuilder.unique();
        } catch (Exception e) {
            CrashLogger.logErrorException(TAG, "exception in getCustomCardStatus", e);
        }
        return status;
    }

}

/*
 * Keeps a most-recent-first list of query strings in readHistoryDb. addQuery reads the stored
 * array, puts the new query in front and writes the whole list back in one call.
 */
package app.data.local;

import app.database.repo.DaoManager;

import java.util.ArrayList;
import java.util.List;

public class SearchHistory {
    private final DaoManager database;

    public SearchHistory(DaoManager database) {
        this.database = database;
    }

    public String[] getRecentQueries() {
        return database.readHistoryDb.getNotificationHashes();
    }

    public void addQuery(String query) {
        String[] existing = getRecentQueries();
        List<String> updated = new ArrayList<>();
        updated.add(query);
        int i = 0;
        // Keeps at most 30 older entries, so the stored list holds up to 31. With 40 stored, the
        // result is the new query followed by the first 30. A repeated query is not removed and
        // can appear twice.
        while (i < existing.length && i < 30) {
            updated.add(existing[i]);
            i++;
        }
        database.readHistoryDb.storeNotificationHashes(updated);
    }
}

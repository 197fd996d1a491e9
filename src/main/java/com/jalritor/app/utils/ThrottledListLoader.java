/*
 * Base class that limits how often a list of ids is loaded for a feed position. Non-empty results
 * are forwarded to the repository's syncAuthorNames. Subclasses supply fetchItems, and refresh
 * decides when it runs, keeping the last index and load time as state.
 */
package com.jalritor.app.utils;

import com.jalritor.app.application.InShortsApp;

import app.data.UserDataRepository;
import app.feed.model.Language;

import java.util.List;

public abstract class ThrottledListLoader {
    private final UserDataRepository listener;
    private int currentIndex = -1;
    private long lastLoadTime = 0;

    protected ThrottledListLoader(UserDataRepository listener) {
        this.listener = listener;
    }

    // Reloads only when the index moved far enough or enough time has passed since the last load.
    public void refresh(Language language, int fragmentIndex) {
        int indexDelta = Math.abs(currentIndex - fragmentIndex);
        long now = System.currentTimeMillis();
        // Clamped at 0 so a clock moved backwards never counts as elapsed time.
        long timeDeltaMillis = Math.max(0, now - lastLoadTime);
        // A load happens on the first call, after a move of 50 or more positions, or after 300,000
        // ms (5 minutes). For example, after a load at index 10, index 40 one minute later is
        // skipped and index 60 loads.
        if (currentIndex < 0 || indexDelta >= 50 || timeDeltaMillis >= 300_000) {
            // State is updated before the network check, so an offline or empty attempt still
            // resets the throttle.
            currentIndex = fragmentIndex;
            lastLoadTime = now;
            if (NetworkUtils.isConnected(InShortsApp.getInstance())) {
                List<String> items = fetchItems(fragmentIndex);
                if (!ObjectUtils.isNullOrEmpty(items)) {
                    listener.syncAuthorNames(language, items);
                }
            }
        }
    }

    public abstract List<String> fetchItems(int fragmentIndex);
}

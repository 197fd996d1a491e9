/*
 * Keeps app-wide housekeeping and per-locale feed state, using AppPreferences and the data
 * repositories it holds. cleanupPeriodically trims the database at most once per 24 hours. It
 * deletes shared temp images when 24 hours have passed since the last deletion; each of these two
 * gates reads its own preference timestamp. runMigrations applies one-off preference changes for
 * every version threshold above the stored last version code, in ascending order. refreshFeedState
 * moves a stale or unavailable feed tab to MY_FEED and then clears per-locale paging state.
 * refreshIfStale either restores the last sync time or resets every feed type, depending on how
 * long ago the app was used.
 */
package app.data;

import android.text.TextUtils;

import com.jalritor.app.application.InShortsApp;
import com.jalritor.app.utils.CrashLogger;
import com.jalritor.app.utils.DiskUtils;

import app.prefs.AppPreferences;
import app.feed.model.FeedType;
import app.feed.model.CountryCode;
import app.feed.model.Language;

import java.io.File;

public class GlobalDataRepository {
    private final FeedSyncer storyRepository;
    private final BookmarkRepository bookmarkRepository;
    private final ArticleRepository articleRepository;
    private final CustomCardRepository trendingRepository ;
    private final CollectionRepository topStoriesRepository;
    private final FeedLoader feedCache;
    private final ContentRepository feedRepository;
    private final CachedItemRepository videoRepository;
    private final AppPreferences preferences;

    public GlobalDataRepository(FeedSyncer storyRepository,
                                BookmarkRepository bookmarkRepository,
                                ArticleRepository articleRepository,
                                CustomCardRepository trendingRepository,
                                CollectionRepository topStoriesRepository,
                                FeedLoader feedCache,
                                ContentRepository feedRepository,
                                CachedItemRepository videoRepository,
                                AppPreferences preferences) {
        this.storyRepository = storyRepository;
        this.bookmarkRepository = bookmarkRepository;
        this.articleRepository = articleRepository;
        this.trendingRepository = trendingRepository;
        this.topStoriesRepository = topStoriesRepository;
        this.feedCache = feedCache;
        this.feedRepository = feedRepository;
        this.videoRepository   = videoRepository;
        this.preferences = preferences;

    }

    /**
     * Delete shared images that are older than an hour
     */
    private void cleanShareImages() {
        try {
            boolean imagesDeleted = false;
            File sharedImagesDir = DiskUtils.getTempDir(InShortsApp.getInstance());
            // A null temp dir or a null listing ends the method without touching the last clean
            // time.
            if (sharedImagesDir == null) return;

            if(sharedImagesDir.exists() && sharedImagesDir.isDirectory()) {
                File[] images = sharedImagesDir.listFiles();
                if (images == null) return;
                long timeNow = System.currentTimeMillis();
                for (File image : images) {
                    // Example: a file modified 30 minutes ago gives 1,800,000 ms, which is below
                    // 3,600,000, so the file is kept.
                    if (timeNow - image.lastModified() < 3600000) continue; //delete images > 1hour old
                    boolean deleted = image.delete();
                    if (deleted) { //if deleted, store in prefs
                        imagesDeleted = true;
                    }
                }
            }

            // The time is recorded only when at least one file was deleted. A pass that finds
            // nothing old enough therefore runs again on the next cleanupPeriodically call.
            if(imagesDeleted)
                preferences.setLastCleanTimeNow();

        } catch (Exception e) {
            CrashLogger.logErrorException("GlobalDataRepository", "caught exception in cleanShareImages", e);
        }

    }

    public void cleanupPeriodically() {
        long nowMillis = System.currentTimeMillis();
        // One day, 86,400,000 ms, used by both gates below.
        long interval =  86400000L;
        if(nowMillis - preferences.getLastDatabaseCleanTime() >= interval) {
            // Fourteen days back. 1000L forces long arithmetic, so the result is nowMillis minus
            // 1,209,600,000.
            long cleanUpBefore = nowMillis - 1000L * 60 * 60 * 24 * 14;
            // Each task is started fire-and-forget. onErrorComplete turns a failure into
            // completion, so nothing is reported.
            feedRepository.clearBefore(cleanUpBefore).onErrorComplete().subscribe();
            trendingRepository.clearCachedCards().onErrorComplete().subscribe();
            topStoriesRepository.clearAll().onErrorComplete().subscribe();

            storyRepository.fetchPending(1000).onErrorComplete().subscribe();
            bookmarkRepository.deleteArticle(1000).onErrorComplete().subscribe();
            articleRepository.removeOlderThan(1000).onErrorComplete().subscribe();
            feedRepository.trimToLimit(1000).onErrorComplete().subscribe();
            videoRepository.deleteOlderThan(1000).onErrorComplete().subscribe();

            // The gate time is written right after the tasks are subscribed, whatever their
            // outcome.
            preferences.setLastDatabaseCleanTime(nowMillis);
        }

        // This gate uses its own timestamp, which only cleanShareImages updates.
        if(nowMillis - preferences.getLastCleanTime() >= interval) {
            cleanShareImages();
        }
    }

    public void resetFeedTypes(Language language, CountryCode region) {
        // Clears the last active news entry of every FeedType for the given locale.
        for (FeedType feedType : FeedType.values()) {
            preferences.setLastActiveNews(feedType, null, language, region);
        }
    }

    public void refreshFeedState(Language language, CountryCode region) {
        // Order matters. bumpFeedIfStale may switch the tag to MY_FEED, and resetUnavailableFeed
        // then sees MY_FEED and changes nothing.
        bumpFeedIfStale(language, region);
        resetUnavailableFeed(language, region);
        clearFeedsForLocale(language, region);
    }

    /**
     * Tasks to be treated as migrations from older app versions
     *
     */
    public void runMigrations() {
        // A value of zero or less is treated as a first-time user.
        int lastVersionCode = preferences.getLastVersionCode();

        // nothing to migrate for a first-time user
        if(lastVersionCode <= 0)
            return;

        // Every block below tests only lastVersionCode < threshold, so an old code runs all later
        // blocks in sequence. For example, 400 runs the 403, 434, 459, 462, 500, 504, 513, 554,
        // 573 and 578 blocks.
        if(lastVersionCode < 335) {
            FeedType lastActiveTag = preferences.getLastActiveTag(Language.ENGLISH, CountryCode.UK);
            if (FeedType.ALL_NEWS == lastActiveTag) {
                preferences.setLastActiveTag(FeedType.TOP_STORIES,Language.ENGLISH, CountryCode.UK);
                preferences.setLastActiveNews(FeedType.TOP_STORIES, null,Language.ENGLISH, CountryCode.UK);
            }
        }

        if(lastVersionCode < 387) {
            String loginUserId = preferences.getAuthToken();
            if(!TextUtils.isEmpty(loginUserId))
                preferences.setPhoneVerifiedByAccountKit(true);
        }

        if(lastVersionCode < 396) {
            Language language = preferences.getDefaultLanguage();
            CountryCode country = preferences.getDefaultRegion();
            if(preferences.getMaxNewsId(language, country) != null)
                preferences.setOnboardingCompleted(true);
        }

        if(lastVersionCode < 403) {
            preferences.setLastActiveTag(FeedType.MY_FEED, Language.ENGLISH, CountryCode.UK);
            preferences.setLastActiveTag(FeedType.MY_FEED, Language.HINDI, CountryCode.UK);
        }

        // For codes below 396 this repeats the onboarding check from the 396 block. It also stamps
        // refresh times for the default locale, stamping MY_FEED only for ENGLISH with UK.
        if(lastVersionCode < 434) {
            Language language = preferences.getDefaultLanguage();
            CountryCode country = preferences.getDefaultRegion();
            if(preferences.getMaxNewsId(language, country) != null)
                preferences.setOnboardingCompleted(true);

            long lastUpdateTime = System.currentTimeMillis();
            preferences.setLastCategoryRefreshTime(lastUpdateTime, FeedType.ALL_NEWS, language, country);
            preferences.setLastCategoryRefreshTime(lastUpdateTime, FeedType.TOP_STORIES, language, country);

            if(language == Language.ENGLISH && country == CountryCode.UK)
                preferences.setLastCategoryRefreshTime(lastUpdateTime, FeedType.MY_FEED, language, country);
        }

        if(lastVersionCode < 459) {
            preferences.setLastCategoryRefreshTime(0, FeedType.MY_FEED, Language.ENGLISH, CountryCode.UK);
            preferences.setLastCategoryRefreshTime(0, FeedType.MY_FEED, Language.HINDI, CountryCode.UK);
        }

        if(lastVersionCode < 462) {
            // Only codes 459 to 461 reach refreshAll. A code of 400 passes the outer test but not
            // this one.
            if(lastVersionCode >= 459) {
                feedRepository.refreshAll();
            }
        }

        // The 387 block runs first, so codes below 387 have already read the auth token before it
        // is cleared here.
        if(lastVersionCode < 500) {
            preferences.setAuthToken(null);

            preferences.setLastActiveTag(FeedType.MY_FEED, Language.ENGLISH, CountryCode.UK);
            preferences.setLastActiveNews(FeedType.TOP_STORIES, null,Language.ENGLISH, CountryCode.UK);
        }

        if(lastVersionCode < 504) {
            FeedType lastActiveTagEnglish = preferences.getLastActiveTag(Language.ENGLISH, CountryCode.UK);
            FeedType lastActiveTagHindi = preferences.getLastActiveTag(Language.HINDI, CountryCode.UK);
            if(lastActiveTagEnglish == FeedType.TOSS || lastActiveTagEnglish == FeedType.MY_LIKES) {
                preferences.setLastActiveTag(FeedType.MY_FEED, Language.ENGLISH, CountryCode.UK);
            }

            if(lastActiveTagHindi == FeedType.TOSS || lastActiveTagHindi == FeedType.MY_LIKES) {
                preferences.setLastActiveTag(FeedType.MY_FEED, Language.HINDI, CountryCode.UK);
            }
        }
        
        if(lastVersionCode < 513) {
            preferences.setAutoStartPermissionAsked(false);
        }

        if (lastVersionCode < 554) {
            preferences.setCurrentDistrict(null);
            preferences.setCurrentDistrictLabel(null);
        }

        // Stores the boolean as a count: true gives 1, false gives 0.
        if (lastVersionCode < 573) {
            boolean learnedAboutRelevancy = preferences.hasLearnedAboutRelevancy();
            preferences.setRelevancyPugmarkNoShown(learnedAboutRelevancy ? 1 : 0);
        }

        if (lastVersionCode < 578) {
            preferences.setTagOffset("", Language.ENGLISH);
            preferences.setTagOffset("", Language.HINDI);
        }
    }

    /**
     * Switch the user to my-feed by default
     */
    public void switchToMyFeed(Language language, CountryCode country) {
        preferences.setLastActiveTag(FeedType.MY_FEED, language, country);
    }

    /**
     * Returns early when the tab is already MY_FEED. Otherwise it switches only after the locale
     * has gone unused for at least feedExpiryMillis.
     */
    private void bumpFeedIfStale(Language language, CountryCode region) {
        FeedType lastActiveTag = preferences.getLastActiveTag(language, region);
        if (lastActiveTag == FeedType.MY_FEED)
            return;

        long lastAppUsed = preferences.getLastAppUsedAt(language, region);

        long timeNow = System.currentTimeMillis();
        long feedExpiryMillis = feedExpiryMillis();
        // Example: with no prior switches and a configured 6 hours, the limit is 21,600,000 ms.
        // Five idle hours return here; seven do not.
        if ((timeNow - lastAppUsed) < feedExpiryMillis)
            return;

        // The tier is bumped before switching, so the next check for this user uses the longer
        // limit.
        bumpExpiryTier();
        preferences.setLastActiveTag(FeedType.MY_FEED, language, region);
    }

    /**
     * The limit grows with the count of automatic switches to MY_FEED. None uses the configured
     * hours, one uses one day, and two or more use three days.
     */
    private long feedExpiryMillis() {
        int numTimesToMyFeed = preferences.getNumTimesSwitchedToMyFeed();
        if (numTimesToMyFeed < 1) {
            long switchToMyFeedHours = preferences.getConfigSwitchToMyFeedHours();
            // The hours are multiplied as a long, so large hour values do not overflow.
            return switchToMyFeedHours * 3600000L; //milliseconds in hour
        } else if (numTimesToMyFeed < 2) {
            return 86400000L; // milliseconds in day
        } else {
            return 259200000L; //milliseconds in 3 days
        }
    }

    private void bumpExpiryTier() {
        int numTimesToMyFeed = preferences.getNumTimesSwitchedToMyFeed();
        // This method never raises the counter past 2, the value at which feedExpiryMillis reaches
        // its last tier.
        if (numTimesToMyFeed >= 2) return;
        numTimesToMyFeed++;
        preferences.setNumTimesSwitchedToMyFeed(numTimesToMyFeed);
    }

    private void resetUnavailableFeed(Language language, CountryCode region) {
        FeedType lastActiveTag = preferences.getLastActiveTag(language, region);
        boolean changed = false;
        // The tag holds one value, so at most one of these two branches runs per call.
        if (lastActiveTag == FeedType.TOSS && !preferences.isLegacyVerified()) {
            preferences.setLastActiveNews(FeedType.TOSS, null, language, region);
            changed = true;
        }
        if (lastActiveTag == FeedType.MY_LIKES && !preferences.isFacebookReadAndPublishVerified()) {
            preferences.setLastActiveNews(FeedType.MY_LIKES, null, language, region);
            changed = true;
        }
        // Switches to MY_FEED only when the cleared tab was the active one.
        if (changed) switchToMyFeed(language, region);
    }

    public void refreshIfStale(Language language, CountryCode region) {
        long lastAppUsed = preferences.getLastAppUsedAt(language, region);

        // Configured hours converted to milliseconds in long arithmetic; for example, 12 hours
        // gives 43,200,000.
        long expiryHours = preferences.getConfigStateSaveHours() * 3600000L; //milliseconds in hour

        long timeNow = System.currentTimeMillis();

        long elapsed = timeNow - lastAppUsed;
        // A last-used time later than now makes elapsed negative, and that takes the reset branch
        // as if the state had expired.
        if (elapsed >= 0L && elapsed < expiryHours) {
            feedCache.restoreLastSyncTime();
        } else {
            resetFeedTypes(language, region);
            feedCache.refreshLastUpdateTime();
        }
    }

    /**
     * Resets per-locale paging state. Temp min ids are nulled for five feed types, the temp offset
     * is set to -1, and MY_FEED and BOOKMARKS are flagged for reload. Other feed types keep their
     * reload flag.
     */
    private void clearFeedsForLocale(Language language, CountryCode region) {
        // clear all from locale
        preferences.setTempMinNewsId(null, FeedType.ALL_NEWS, language, region);
        preferences.setTempMinNewsId(null, FeedType.TOP_STORIES, language, region);
        preferences.setTempMinNewsId(null, FeedType.TRENDING, language, region);
        preferences.setTempMinNewsId(null, FeedType.MY_FEED, language, region);
        preferences.setTempMinNewsId(null, FeedType.BOOKMARKS, language, region);

        preferences.setFeedTempOffset(-1, language, region);

        preferences.setReloadRequired(true, FeedType.MY_FEED, language, region);
        preferences.setReloadRequired(true, FeedType.BOOKMARKS, language, region);
    }

    public static class Holder {

    }
}

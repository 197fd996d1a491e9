/*
 * Checks one run of the sync job, started through WorkManager, in both directions against the test
 * server. It uploads a bookmark and a read mark stored locally before the run. It also pulls feed
 * stories, a story the feed only references, and the server's config into the local database and
 * preferences. The test seeds local state first, then builds its own API clients on the app's
 * OkHttp client to ask the server what arrived. Every outcome is polled with waitFor because the
 * job works on background threads.
 */
package com.jalritor.app.jobs;

import com.jalritor.app.application.InShortsApp;
import com.jalritor.app.database.dao.Playlist;
import com.jalritor.app.network.apis.NewsApiService;
import com.jalritor.app.network.apis.UserApiService;

import app.ServerTestCase;
import app.api.model.NewsItem;
import app.api.model.SyncRequest;
import app.database.repo.DaoManager;
import app.di.module.ProvideCallAdapterFactoryFactory;
import app.di.module.ProvideConverterFactoryFactory;
import app.di.module.ProvideDaoSessionFactory;
import app.di.module.ProvideJsonParserFactory;
import app.di.module.ProvideNewsApiServiceFactory;
import app.di.module.ProvideUserApiServiceFactory;
import app.model.feed.FeedItem;
import app.model.feed.ReadHistoryPagedRequest;
import app.network.interceptors.UserHeaderInterceptor_Factory;
import app.prefs.AppPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.OkHttpClient;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The periodic SyncJob that InShortsApp enqueues, run by WorkManager, stores the server's news and
 * config and sends it the bookmark and the read mark that were made offline.
 */
public class SyncJobTest extends ServerTestCase {

    @Test
    public void syncStoresNewsAndConfigAndSendsBookmarksAndReadMarks() throws Exception {
        // The Robolectric application is the app's InShortsApp, so its component graph and
        // preferences are the ones the job reads.
        InShortsApp app = (InShortsApp) RuntimeEnvironment.getApplication();
        AppPreferences prefs = new AppPreferences(app);
        prefs.setOnboardingCompleted(true);
        // The daily clean-up ran today: it would drop the content's news, which are older than its
        // 14 days by the test's clock.
        prefs.setLastDatabaseCleanTime(System.currentTimeMillis());
        // A bookmark and a read mark made offline: neither has reached the server yet.
        DaoManager db = new DaoManager(ProvideDaoSessionFactory.provideNonNull(app, prefs));
        // The DaoManager is built on the same session factory the app's graph uses, so rows
        // written here are the ones the job later finds and uploads.
        db.bookmarkDb.setNewsBookmarked("n1002", true);
        // A NEWS-typed Playlist row for n1003 is the read mark; it counts as unsynced until the
        // job's upload is answered, which the last wait checks.
        db.metadataDb.saveRead(Collections.singletonList(new Playlist(null, "n1003", "NEWS", 0L, false, null, 0L)));

        // The clients come from the same generated factories, OkHttp client and user-header
        // interceptor the app uses, so the server sees the same user the job synced for.
        OkHttpClient client = app.getAppComponent().getOkHttpClient();
        ProvideConverterFactoryFactory gson = ProvideConverterFactoryFactory.create(ProvideJsonParserFactory.create());
        UserHeaderInterceptor_Factory headers = UserHeaderInterceptor_Factory.create(() -> prefs);
        UserApiService user = ProvideUserApiServiceFactory.create(() -> client, gson, ProvideCallAdapterFactoryFactory.create(), headers).get();
        NewsApiService news = ProvideNewsApiServiceFactory.create(() -> client, gson, ProvideCallAdapterFactoryFactory.create(), headers).get();
        List<String> none = Collections.emptyList();
        // The whole round trip is retried as one condition: each attempt re-enqueues the unique
        // job and asks the server again. n1004 must still be unread, so an empty unread list
        // cannot pass for n1003 having been marked read.
        waitFor(() -> {
            // The job that InShortsApp enqueues comes round, and again if WorkManager stopped it.
            GcmRegistrationJobTest.startUniqueWork(app, "SyncJob");
            List<String> bookmarked = new ArrayList<>();
            for (NewsItem item : user.myBookmarks("en", new SyncRequest(10, null, new ArrayList<>(), new ArrayList<>())).blockingFirst().getNewsDetails()) {
                bookmarked.add(item.getHashId());
            }
            List<String> unread = new ArrayList<>();
            for (FeedItem item : news.getMetadataUnread("UK", "en", 100, new ReadHistoryPagedRequest(none, none, none, null, 100)).blockingFirst().getNewsList()) {
                unread.add(item.getHashId());
            }
            return bookmarked.contains("n1002") && !unread.contains("n1003") && unread.contains("n1004");
        });

        // A stored title for n1026 shows the job wrote the feed's stories into the local feed
        // repository.
        waitFor(() -> db.feedRepository.getNewsByHashId("n1026").getTitle() != null);
        // The story that the feed only names by reference is fetched on its own, after the pages.
        waitFor(() -> "City council approves new metro line to the airport".equals(db.feedRepository.getNewsByHashId("n1001").getTitle()));
        // read_sync_interval_seconds of the server's config (the app's default is 600), which the
        // job fetches beside the news
        waitFor(() -> prefs.getConfigReadSyncIntervalSeconds() == 300);
        // The read mark is kept as synced once the server has answered.
        waitFor(() -> db.metadataDb.getReadToBeSynced(10).isEmpty());
    }
}

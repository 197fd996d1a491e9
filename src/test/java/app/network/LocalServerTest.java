/*
 * Builds the app's Retrofit services from the generated DI factories, in the same order the app
 * component wires them, and calls them against a local server. startServer starts the server and
 * sets the address property before the OkHttp client is built. It then creates the client with the
 * base client, device header interceptor and network interceptor. Each test adds the converter,
 * call adapter and user header interceptor to that shared client, then blocks on the first emitted
 * response.
 */
package app.network;

import static org.junit.Assert.assertEquals;

import com.jalritor.app.network.apis.NewsApiService;
import com.jalritor.app.network.apis.SearchApiService;

import app.di.module.ProvideApiOkHttpClientFactory;
import app.di.module.ProvideBaseOkHttpClientFactory;
import app.di.module.ProvideCallAdapterFactoryFactory;
import app.di.module.ProvideConverterFactoryFactory;
import app.di.module.ProvideJsonParserFactory;
import app.di.module.ProvideNewsApiServiceFactory;
import app.di.module.ProvideSearchApiServiceFactory;
import app.model.feed.NewsFeedResponse;
import app.network.interceptors.DeviceHeaderInterceptor_Factory;
import app.network.interceptors.NetworkInterceptor_Factory;
import app.network.interceptors.UserHeaderInterceptor_Factory;
import app.prefs.AppPreferences;
import app.suggestion.SuggestionResponse;

import java.io.File;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.AppServer;

/**
 * The app's Retrofit services, wired as AppComponentImpl wires them, reach the local server once
 * the jalritor.server setting points at it.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalServerTest {

    private AppServer server;

    private OkHttpClient client;

    private AppPreferences prefs;

    @Before
    public void startServer() throws Exception {
        // Uses the same content file as ServerTestCase.
        server = AppServer.start("stubs/server/content.json", 0);
        // Set before the factories run, so the services are built with the local server's address.
        System.setProperty("jalritor.server", server.getUrl());
        prefs = new AppPreferences(RuntimeEnvironment.getApplication());
        // Each factory takes providers, so the lambdas hand over the already built preferences and
        // client.
        client = ProvideApiOkHttpClientFactory.create(ProvideBaseOkHttpClientFactory.create(() -> prefs),
                DeviceHeaderInterceptor_Factory.create(() -> prefs), NetworkInterceptor_Factory.create()).get();
    }

    @After
    public void stopServer() {
        System.clearProperty("jalritor.server");
        server.stop();
    }

    @Test
    public void feedPageAndNextPage() {
        NewsApiService news = ProvideNewsApiServiceFactory.create(() -> client,
                ProvideConverterFactoryFactory.create(ProvideJsonParserFactory.create()),
                ProvideCallAdapterFactoryFactory.create(),
                UserHeaderInterceptor_Factory.create(() -> prefs)).get();

        // Asks for a first page of 3 items in region "IN" and language "en".
        NewsFeedResponse first = news.getMetadataAllNews("IN", "en", 3).blockingFirst();
        // The first page's minimum news id, n1003, is the cursor for the next page, which then
        // starts at n1004 with rank 4.
        NewsFeedResponse next = news.getMetadataAllNewsLoadMore("IN", "en", 3, first.getMinNewsId()).blockingFirst();

        assertEquals("n1001", first.getNewsList().get(0).getHashId());
        assertEquals("n1003", first.getMinNewsId());
        assertEquals("n1004", next.getNewsList().get(0).getHashId());
        assertEquals(4, next.getNewsList().get(0).getRank());
    }

    @Test
    public void searchFindsStoredNews() {
        // A 1,048,576-byte (1 MiB) HTTP cache in the app's cache directory, since the search
        // service factory needs one.
        Cache cache = new Cache(new File(RuntimeEnvironment.getApplication().getCacheDir(), "HttpResponseCache"), 1048576L);
        SearchApiService search = ProvideSearchApiServiceFactory.create(() -> client,
                ProvideConverterFactoryFactory.create(ProvideJsonParserFactory.create()),
                ProvideCallAdapterFactoryFactory.create(),
                UserHeaderInterceptor_Factory.create(() -> prefs), () -> cache).get();

        // Query "metro line", page 1, with a null last argument; exactly one stored news title is
        // expected to match.
        SuggestionResponse result = search.searchNews("IN", "en", "metro line", 1, null).blockingFirst();

        assertEquals(1, result.suggestedNews.size());
        assertEquals("City council approves new metro line to the airport",
                result.suggestedNews.get(0).getNewsObj().getTitle());
    }
}

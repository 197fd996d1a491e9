/*
 * Builds the JSON, HTTP and Retrofit pieces that the graph hands out. A default Gson feeds a Gson
 * converter factory, an RxJava2 call adapter factory turns calls into Rx types, and a 1 MiB disk
 * cache sits under the app's cache directory. Clients are layered: each method derives a new
 * OkHttpClient from the one it receives through newBuilder and adds timeouts or interceptors.
 * Every service provider passes its client, its factories, an optional user-header interceptor and
 * an optional cache to buildService. That method derives one more client per service and binds it
 * to the service's base URL.
 */
package app.di.module;

import com.jalritor.app.application.InShortsApp;
import com.jalritor.app.network.apis.ApiEndpoint;
import com.jalritor.app.network.apis.LiveScoreApiService;
import com.jalritor.app.network.apis.NativeStoryApiService;
import com.jalritor.app.network.apis.NewsApiService;
import com.jalritor.app.network.apis.ParseApiService;
import com.jalritor.app.network.apis.SearchApiService;
import com.jalritor.app.network.apis.UserApiService;
import com.google.gson.Gson;

import app.network.interceptors.AppInterceptor;
import app.network.interceptors.DeviceHeaderInterceptor;
import app.network.interceptors.UserHeaderInterceptor;
import app.prefs.AppPreferences;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class NetworkModule {

    /* ************************************************************************
     * LOCAL METHOD SECTIONS
     * ************************************************************************
     * Note: These methods are used for Dagger Providers.
     */
    static Gson provideGson() {
        // Gson with default settings. The converter factory below reads and writes request and
        // response bodies with it, so any field-naming or type-adapter rules have to be set on
        // this instance.
        return new Gson();
    }

    static GsonConverterFactory provideRetrofitBuilder(Gson gson) {
        return GsonConverterFactory.create(gson);
    }

    static retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory provideRxAdapterFactory() {
        return retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create();
    }

    /**
     * The size is 1048576 bytes, which is 1024 × 1024 or 1 MiB. Any exception while building the
     * File or the Cache is swallowed and null is returned. buildService skips a null cache, so a
     * failure here only turns caching off.
     */
    static Cache provideHttpCache(InShortsApp application) {
        Cache cache = null;
        try {
            File dir = new File(application.getCacheDir(), "HttpResponseCache");
            cache = new Cache(dir, 1048576L);
        } catch (Exception pass) {/*No-Op*/ }
        return cache;
    }

    /**
     * newBuilder copies every setting of the given client, so the result behaves like the input.
     * OkHttp clients derived this way share one connection pool and dispatcher.
     */
    static OkHttpClient withDefaultSettings(OkHttpClient client) {
        return client.newBuilder().build();
    }

    /**
     * Returns a client with OkHttp's default settings and no interceptors, a base that the other
     * client methods here can layer onto.
     */
    static OkHttpClient provideHttpClient(AppPreferences application) {
        return new OkHttpClient.Builder().build();
    }

    /**
     * The connect timeout is 20 000 ms and the read timeout is 25 000 ms. OkHttp runs application
     * interceptors in the order they were added, so appInterceptor sees each request before
     * deviceHeaderInterceptor and sees the response after it. Swapping the two lines changes which
     * one can see the other's headers.
     */
    static OkHttpClient provideInterceptedClient(OkHttpClient client,
                                                 DeviceHeaderInterceptor deviceHeaderInterceptor,
                                                 AppInterceptor appInterceptor) {
        return client.newBuilder()
                .connectTimeout(20000, TimeUnit.MILLISECONDS)
                .readTimeout(25000, TimeUnit.MILLISECONDS)
                .addInterceptor(appInterceptor)
                .addInterceptor(deviceHeaderInterceptor)
                .build();
    }

    /**
     * Same timeouts and order as provideInterceptedClient, with userHeaderInterceptor last, so it
     * runs after the app and device interceptors on the way out. newBuilder keeps existing
     * interceptors, so a client that already has any of these gets them added a second time.
     */
    static OkHttpClient withAllInterceptors(OkHttpClient client,
                                            DeviceHeaderInterceptor deviceHeaderInterceptor,
                                            AppInterceptor appInterceptor,
                                            UserHeaderInterceptor userHeaderInterceptor) {
        return client.newBuilder()
                .connectTimeout(20000, TimeUnit.MILLISECONDS)
                .readTimeout(25000, TimeUnit.MILLISECONDS)
                .addInterceptor(appInterceptor)
                .addInterceptor(deviceHeaderInterceptor)
                .addInterceptor(userHeaderInterceptor)
                .build();
    }


    /**
     * The user-header interceptor is appended inside buildService. Only this service's derived
     * client carries it; the client passed in does not.
     */
    static UserApiService provideUserApi(OkHttpClient client,
                                        GsonConverterFactory converterFactory,
                                        retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory callAdapterFactory,
                                         UserHeaderInterceptor userHeaderInterceptor) {
        return buildService(ApiEndpoint.USER_API_ENDPOINT.getBaseUrl()
                , client, converterFactory, callAdapterFactory, userHeaderInterceptor, null, HttpLoggingInterceptor.Level.BODY)
                .create(UserApiService.class);
    }

    static NewsApiService provideNewsApi(OkHttpClient client,
                                        GsonConverterFactory converterFactory,
                                        retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory callAdapterFactory,
                                         UserHeaderInterceptor userHeaderInterceptor) {
        return buildService(ApiEndpoint.NEWS_API_ENDPOINT.getBaseUrl()
                , client, converterFactory, callAdapterFactory, userHeaderInterceptor, null, HttpLoggingInterceptor.Level.BODY)
                .create(NewsApiService.class);
    }

    /**
     * Uses the news base URL, like provideNewsApi, but with the shared HTTP cache and without the
     * user-header interceptor. Its requests carry user headers only if the given client already
     * adds them.
     */
    static NativeStoryApiService provideNativeStoryApi(OkHttpClient client,
                                            GsonConverterFactory converterFactory,
                                            retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory callAdapterFactory,
                                                       Cache cache) {
        return buildService(ApiEndpoint.NEWS_API_ENDPOINT.getBaseUrl()
                , client, converterFactory, callAdapterFactory, null, cache, HttpLoggingInterceptor.Level.BODY)
                .create(NativeStoryApiService.class);
    }

    static SearchApiService provideSearchApi(OkHttpClient client,
                                         GsonConverterFactory converterFactory,
                                         retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory callAdapterFactory,
                                             UserHeaderInterceptor userHeaderInterceptor,
                                             Cache cache) {
        return buildService(ApiEndpoint.NEWS_SEARCH_ENDPOINT.getBaseUrl()
                , client, converterFactory, callAdapterFactory, userHeaderInterceptor, cache, HttpLoggingInterceptor.Level.BODY)
                .create(SearchApiService.class);
    }

    /**
     * Live-score calls get the shared cache but no user-header interceptor.
     */
    static LiveScoreApiService provideLiveScoreApi(OkHttpClient client,
                                         GsonConverterFactory converterFactory,
                                         retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory callAdapterFactory,
                                                   Cache cache ) {
        return buildService(ApiEndpoint.LIVE_SCORE_API_ENDPOINT.getBaseUrl()
                , client, converterFactory, callAdapterFactory, null, cache, HttpLoggingInterceptor.Level.BODY)
                .create(LiveScoreApiService.class);
    }

    /**
     * Parse calls get neither the cache nor the user-header interceptor, only whatever the given
     * client already has.
     */
    static ParseApiService provideParseApi(OkHttpClient client,
                                         GsonConverterFactory converterFactory,
                                         retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory callAdapterFactory) {
        return buildService(ApiEndpoint.PARSE_API_ENDPOINT.getBaseUrl()
                , client, converterFactory, callAdapterFactory, null, null, HttpLoggingInterceptor.Level.BODY)
                .create(ParseApiService.class);
    }


    /**
     * Each call builds its own OkHttpClient and Retrofit instance. The client passed in is left
     * unchanged, since newBuilder works on a copy of its settings.
     */
    private static Retrofit buildService(
            String baseUrl
            ,  OkHttpClient client
            , Converter.Factory converterFactory
            , CallAdapter.Factory callAdapterFactory
            , UserHeaderInterceptor userHeaderInterceptor
            , Cache cache
            , HttpLoggingInterceptor.Level level) {
        OkHttpClient.Builder builder = client.newBuilder();
        // A null cache leaves the derived client with whatever cache the given client had; a
        // non-null cache replaces it.
        if(null != cache) builder.cache(cache);
        // Added after the given client's own interceptors, so it runs last among the application
        // interceptors.
        if(null != userHeaderInterceptor)
            builder.addInterceptor(userHeaderInterceptor);
        OkHttpClient okHttpClient = builder.build();
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.addConverterFactory(converterFactory);
        // Retrofit rejects a base URL whose path does not end in "/". Each ApiEndpoint value must
        // meet that rule, or build throws.
        retrofitBuilder.baseUrl(baseUrl);
        retrofitBuilder.client(okHttpClient);
        retrofitBuilder.addCallAdapterFactory(callAdapterFactory);
        return retrofitBuilder.build();
    }
}

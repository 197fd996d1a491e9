package app.di;

import android.content.Context;

import ads.fullpage.FullPageAdsManager;
import app.ads.FullPageAdsManager_Factory;
import ads.fullpage.StackAdsManager;
import app.ads.StackAdsManager_Factory;
import app.analytics.AnalyticsManager;
import app.analytics.AnalyticsManager_Factory;
import app.data.repository.AccountRepository;
import app.data.repository.AccountRepository_Factory;
import app.data.BookmarkRepository;
import app.data.repository.BookmarkRepository_Factory;
import app.data.local.ConfigRepository;
import app.data.repository.ConfigRepository_Factory;
import app.data.repository.DataManager;
import app.data.repository.DataManager_Factory;
import app.data.repository.FeedManager;
import app.data.repository.FeedManager_Factory;
import app.data.FeedRepository;
import app.data.repository.FeedRepository_Factory;
import app.network.repository.NativeStoryRepository;
import app.data.repository.NativeStoryRepository_Factory;
import app.data.repository.NewsRepository;
import app.data.repository.NewsRepository_Factory;
import app.network.repository.PollRepository;
import app.data.repository.PollRepository_Factory;
import app.data.repository.ProfileRepository;
import app.data.repository.ProfileRepository_Factory;
import app.data.repository.PushRepository;
import app.data.repository.PushRepository_Factory;
import app.data.repository.ReadStateRepository;
import app.data.repository.ReadStateRepository_Factory;
import app.data.repository.RegistrationRepository;
import app.data.repository.RegistrationRepository_Factory;
import app.network.repository.SearchRepository;
import app.data.repository.SearchRepository_Factory;
import app.data.repository.TopicRepository;
import app.data.repository.TopicRepository_Factory;
import app.data.repository.UserActionRepository;
import app.data.repository.UserActionRepository_Factory;
import app.network.repository.UserRepository;
import app.data.repository.UserRepository_Factory;
import app.data.repository.VideoOpinionRepository;
import app.data.repository.VideoOpinionRepository_Factory;
import app.data.repository.local.BookmarkLocalSource;
import app.data.repository.local.BookmarkLocalSource_Factory;
import app.data.repository.local.FeedCacheLocalSource;
import app.data.repository.local.FeedCacheLocalSource_Factory;
import app.data.repository.local.FeedLocalSource;
import app.data.repository.local.FeedLocalSource_Factory;
import app.data.repository.local.NewsLocalSource;
import app.data.repository.local.NewsLocalSource_Factory;
import app.data.repository.local.NotificationLocalSource;
import app.data.repository.local.NotificationLocalSource_Factory;
import app.data.repository.local.PollLocalSource;
import app.data.repository.local.PollLocalSource_Factory;
import app.data.repository.local.PushLocalSource;
import app.data.repository.local.PushLocalSource_Factory;
import app.data.repository.local.ReadStateLocalSource;
import app.data.repository.local.ReadStateLocalSource_Factory;
import app.data.repository.local.SearchLocalSource;
import app.data.repository.local.SearchLocalSource_Factory;
import app.data.repository.local.TopicLocalSource;
import app.data.repository.local.TopicLocalSource_Factory;
import app.data.repository.local.UserActionLocalSource;
import app.data.repository.local.UserActionLocalSource_Factory;
import app.data.repository.local.UserLocalSource;
import app.data.repository.local.UserLocalSource_Factory;
import app.data.repository.local.VideoOpinionLocalSource;
import app.data.repository.local.VideoOpinionLocalSource_Factory;
import app.data.repository.remote.AccountRemoteSource;
import app.data.repository.remote.AccountRemoteSource_Factory;
import app.data.repository.remote.ConfigRemoteSource;
import app.data.repository.remote.ConfigRemoteSource_Factory;
import app.data.repository.remote.NativeStoryRemoteSource;
import app.data.repository.remote.NativeStoryRemoteSource_Factory;
import app.data.repository.remote.NewsRemoteSource;
import app.data.repository.remote.NewsRemoteSource_Factory;
import app.data.repository.remote.PollRemoteSource;
import app.data.repository.remote.PollRemoteSource_Factory;
import app.data.repository.remote.PushRemoteSource;
import app.data.repository.remote.PushRemoteSource_Factory;
import app.data.repository.remote.RegistrationRemoteSource;
import app.data.repository.remote.RegistrationRemoteSource_Factory;
import app.data.repository.remote.SearchRemoteSource;
import app.data.repository.remote.SearchRemoteSource_Factory;
import app.data.repository.remote.TopicRemoteSource;
import app.data.repository.remote.TopicRemoteSource_Factory;
import app.data.repository.remote.UserActionRemoteSource;
import app.data.repository.remote.UserActionRemoteSource_Factory;
import app.data.repository.remote.UserRemoteSource;
import app.data.repository.remote.UserRemoteSource_Factory;
import app.database.repo.DaoManager;
import app.database.DaoManager_Factory;
import app.di.module.ProvideApiOkHttpClientFactory;
import app.di.module.ProvideApplicationFactory;
import app.di.module.ProvideBaseOkHttpClientFactory;
import app.di.module.ProvideCacheFactory;
import app.di.module.ProvideCallAdapterFactoryFactory;
import app.di.module.ProvideContextFactory;
import app.di.module.ProvideConverterFactoryFactory;
import app.di.module.ProvideDaoSessionFactory;
import app.di.module.ProvideGlideOkHttpClientFactory;
import app.di.module.ProvideJsonParserFactory;
import app.di.module.ProvideLiveScoreApiServiceFactory;
import app.di.module.ProvideNativeStoryApiServiceFactory;
import app.di.module.ProvideNewsApiServiceFactory;
import app.di.module.ProvideParseApiServiceFactory;
import app.di.module.ProvideSearchApiServiceFactory;
import app.di.module.ProvideUserApiServiceFactory;
import app.di.module.ProvideUserOkHttpClientFactory;
import app.livescore.LiveScorePoller;
import app.livescore.LiveScorePoller_Factory;
import app.managers.AppNotificationManager;
import app.managers.AppNotificationManager_Factory;
import app.managers.AppSyncManager;
import app.managers.AppSyncManager_Factory;
import app.managers.CardActionManager;
import app.managers.CardActionManager_Factory;
import app.managers.PreferenceManager;
import app.managers.PreferenceManager_Factory;
import app.prefs.RxBus;
import app.managers.RxBus_Factory;
import app.managers.SessionManager;
import app.managers.SessionManager_Factory;
import app.network.interceptors.DeviceHeaderInterceptor_Factory;
import app.network.interceptors.NetworkInterceptor_Factory;
import app.network.interceptors.UserHeaderInterceptor_Factory;
import app.views.notification.NotificationView;
import app.views.notification.NotificationView_MembersInjector;
import app.views.notification.action.NotificationActionView;
import app.views.notification.action.NotificationActionView_MembersInjector;

import com.jalritor.app.application.InShortsApp;
import com.jalritor.app.application.InShortsApp_MembersInjector;
import com.jalritor.app.application.InshortsGlideModule;
import com.jalritor.app.application.InshortsGlideModule_MembersInjector;
import com.jalritor.app.database.dao.DaoSession;
import com.jalritor.app.fcm.FcmListenerService;
import com.jalritor.app.fcm.FcmListenerService_MembersInjector;
import com.jalritor.app.jobs.GcmRegistrationJob;
import com.jalritor.app.jobs.GcmRegistrationJob_MembersInjector;
import com.jalritor.app.jobs.NotificationJob;
import com.jalritor.app.jobs.NotificationJob_MembersInjector;
import com.jalritor.app.jobs.QuestionNotificationJob;
import com.jalritor.app.jobs.QuestionNotificationJob_MembersInjector;
import com.jalritor.app.jobs.SyncJob;
import com.jalritor.app.jobs.SyncJob_MembersInjector;
import com.jalritor.app.network.apis.LiveScoreApiService;
import com.jalritor.app.network.apis.NativeStoryApiService;
import com.jalritor.app.network.apis.NewsApiService;
import com.jalritor.app.network.apis.ParseApiService;
import com.jalritor.app.network.apis.SearchApiService;
import com.jalritor.app.network.apis.UserApiService;
import com.jalritor.app.paho.ConnectionManager;
import com.jalritor.app.paho.ConnectionManager_Factory;
import com.jalritor.app.paho.ConnectionRegistry;
import com.jalritor.app.paho.ConnectionRegistry_Factory;
import com.jalritor.app.paho.NotificationMqttService;
import com.jalritor.app.paho.NotificationMqttService_MembersInjector;
import com.jalritor.app.receivers.BootReceiver;
import com.jalritor.app.receivers.BootReceiver_MembersInjector;
import com.jalritor.app.receivers.NetworkChangeReceiver;
import com.jalritor.app.receivers.NetworkChangeReceiver_MembersInjector;
import com.jalritor.app.receivers.NotificationCancelBroadcastReceiver;
import com.jalritor.app.receivers.NotificationCancelBroadcastReceiver_MembersInjector;
import com.jalritor.app.ui.activities.BaseActivity_MembersInjector;
import com.jalritor.app.ui.activities.CardActionActivity;
import com.jalritor.app.ui.activities.CardActionActivity_MembersInjector;
import com.jalritor.app.ui.activities.HomeActivity;
import com.jalritor.app.ui.activities.HomeActivity_MembersInjector;
import com.jalritor.app.ui.activities.ImageViewerActivity;
import com.jalritor.app.ui.activities.ImageViewerActivity_MembersInjector;
import com.jalritor.app.ui.activities.MainActivity;
import com.jalritor.app.ui.activities.MainActivity_MembersInjector;
import com.jalritor.app.ui.activities.SearchActivity;
import com.jalritor.app.ui.activities.SearchActivity_MembersInjector;
import com.jalritor.app.ui.activities.SettingsActivity;
import com.jalritor.app.ui.activities.SettingsActivity_MembersInjector;
import com.jalritor.app.ui.activities.SplashActivity;
import com.jalritor.app.ui.activities.SplashActivity_MembersInjector;
import com.jalritor.app.ui.activities.TopicActivity;
import com.jalritor.app.ui.activities.TopicActivity_MembersInjector;
import com.jalritor.app.ui.activities.VideoOpinionActivity;
import com.jalritor.app.ui.activities.VideoOpinionActivity_MembersInjector;
import com.jalritor.app.ui.activities.VideoPreviewActivity;
import com.jalritor.app.ui.activities.VideoPreviewActivity_MembersInjector;
import com.jalritor.app.ui.activities.VideoRecordActivity;
import com.jalritor.app.ui.activities.VideoRecordActivity_MembersInjector;
import com.jalritor.app.ui.activities.VideoUploadActivity;
import com.jalritor.app.ui.activities.VideoUploadActivity_MembersInjector;
import com.jalritor.app.ui.activities.WebViewActivity;
import com.jalritor.app.ui.activities.WebViewActivity_MembersInjector;
import com.jalritor.app.ui.activities.YoutubeActivity;
import com.jalritor.app.ui.activities.YoutubeActivity_MembersInjector;
import com.jalritor.app.ui.customView.BannerView;
import com.jalritor.app.ui.customView.BannerView_MembersInjector;
import com.jalritor.app.ui.customView.CardStackView;
import com.jalritor.app.ui.customView.CardStackView_MembersInjector;
import com.jalritor.app.ui.customView.EmptyStateView;
import com.jalritor.app.ui.customView.LoadingView;
import com.jalritor.app.ui.customView.NativeStoryView;
import com.jalritor.app.ui.customView.NativeStoryView_MembersInjector;
import com.jalritor.app.ui.customView.OptionsView;
import com.jalritor.app.ui.customView.OptionsView_MembersInjector;
import com.jalritor.app.ui.customView.PollResultView;
import com.jalritor.app.ui.customView.PollResultView_MembersInjector;
import com.jalritor.app.ui.customView.PollView;
import com.jalritor.app.ui.customView.PollView_MembersInjector;
import com.jalritor.app.ui.customView.ProfileView;
import com.jalritor.app.ui.customView.ProfileView_MembersInjector;
import com.jalritor.app.ui.customView.SettingsView;
import com.jalritor.app.ui.customView.SettingsView_MembersInjector;
import com.jalritor.app.ui.customView.ToolbarView;
import com.jalritor.app.ui.customView.cards.ActionCardView;
import com.jalritor.app.ui.customView.cards.ActionCardView_MembersInjector;
import com.jalritor.app.ui.customView.cards.AdCardView;
import com.jalritor.app.ui.customView.cards.AdCardView_MembersInjector;
import com.jalritor.app.ui.customView.cards.ArticleCardView;
import com.jalritor.app.ui.customView.cards.ArticleCardView_MembersInjector;
import com.jalritor.app.ui.customView.cards.BannerAdCardView;
import com.jalritor.app.ui.customView.cards.BannerAdCardView_MembersInjector;
import com.jalritor.app.ui.customView.cards.BaseCardView_MembersInjector;
import com.jalritor.app.ui.customView.cards.CtaCardView;
import com.jalritor.app.ui.customView.cards.CtaCardView_MembersInjector;
import com.jalritor.app.ui.customView.cards.EmptyCardView;
import com.jalritor.app.ui.customView.cards.ErrorCardView;
import com.jalritor.app.ui.customView.cards.GifAdCardView;
import com.jalritor.app.ui.customView.cards.GifAdCardView_MembersInjector;
import com.jalritor.app.ui.customView.cards.ImageAdCardView;
import com.jalritor.app.ui.customView.cards.ImageAdCardView_MembersInjector;
import com.jalritor.app.ui.customView.cards.LoadMoreCardView;
import com.jalritor.app.ui.customView.cards.LoadMoreCardView_MembersInjector;
import com.jalritor.app.ui.customView.cards.LoadingCardView;
import com.jalritor.app.ui.customView.cards.NativeAdCardView;
import com.jalritor.app.ui.customView.cards.NativeAdCardView_MembersInjector;
import com.jalritor.app.ui.customView.cards.NewsCardView;
import com.jalritor.app.ui.customView.cards.OptionCardView;
import com.jalritor.app.ui.customView.cards.OptionCardView_MembersInjector;
import com.jalritor.app.ui.customView.cards.PlaceholderCardView;
import com.jalritor.app.ui.customView.cards.ReadStateCardView;
import com.jalritor.app.ui.customView.cards.ReadStateCardView_MembersInjector;
import com.jalritor.app.ui.customView.cards.SearchCardView;
import com.jalritor.app.ui.customView.cards.SearchCardView_MembersInjector;
import com.jalritor.app.ui.customView.cards.ShareCardView;
import com.jalritor.app.ui.customView.cards.ShareCardView_MembersInjector;
import com.jalritor.app.ui.customView.cards.TrendingCardView;
import com.jalritor.app.ui.customView.cards.TrendingCardView_MembersInjector;
import com.jalritor.app.ui.customView.cards.VideoAdCardView;
import com.jalritor.app.ui.customView.cards.VideoAdCardView_MembersInjector;
import com.jalritor.app.ui.customView.cards.VideoCardView;
import com.jalritor.app.ui.customView.cards.VideoCardView_MembersInjector;
import com.jalritor.app.ui.customView.cards.custom.CustomCardView;
import com.jalritor.app.ui.customView.cards.custom.CustomCardView_MembersInjector;
import com.jalritor.app.ui.customView.headerTopics.HeaderTopicsView;
import com.jalritor.app.ui.customView.headerTopics.HeaderTopicsView_MembersInjector;
import com.jalritor.app.ui.customView.imageGallery.ImageGalleryView;
import com.jalritor.app.ui.customView.imageGallery.ImageGalleryView_MembersInjector;
import com.jalritor.app.ui.customView.liveScore.bottomBar.LiveScoreBottomBar;
import com.jalritor.app.ui.customView.liveScore.bottomBar.LiveScoreBottomBar_MembersInjector;
import com.jalritor.app.ui.customView.match.card.MatchCardView;
import com.jalritor.app.ui.customView.match.card.MatchCardView_MembersInjector;
import com.jalritor.app.ui.customView.search.SearchBarView;
import com.jalritor.app.ui.customView.search.SearchResultsView;
import com.jalritor.app.ui.customView.search.SearchResultsView_MembersInjector;
import com.jalritor.app.ui.customView.search.SearchView;
import com.jalritor.app.ui.customView.search.SearchView_MembersInjector;
import com.jalritor.app.ui.customView.search.adapter.SearchResultAdapter;
import com.jalritor.app.ui.customView.search.adapter.SearchResultAdapter_MembersInjector;
import com.jalritor.app.ui.customView.search.adapter.SuggestionsAdapter;
import com.jalritor.app.ui.customView.search.adapter.SuggestionsAdapter_MembersInjector;
import com.jalritor.app.ui.customView.search.adapter.TopicsAdapter;
import com.jalritor.app.ui.customView.search.adapter.TopicsAdapter_MembersInjector;
import com.jalritor.app.ui.customView.trendingTopic.TrendingTopicView;
import com.jalritor.app.ui.customView.trendingTopic.TrendingTopicView_MembersInjector;
import com.jalritor.app.ui.customView.videoOpinion.VideoOpinionListView;
import com.jalritor.app.ui.customView.videoOpinion.VideoOpinionListView_MembersInjector;
import com.jalritor.app.ui.customView.videoOpinion.VideoOpinionPlayerView;
import com.jalritor.app.ui.customView.videoOpinion.VideoOpinionPlayerView_MembersInjector;
import com.jalritor.app.ui.customView.videoOpinion.VideoOpinionView;
import com.jalritor.app.ui.customView.videoOpinion.VideoOpinionView_MembersInjector;
import com.jalritor.app.ui.customView.webview.CustomWebView;
import com.jalritor.app.ui.customView.webview.CustomWebView_MembersInjector;
import com.jalritor.app.ui.customView.youtube.YoutubePlayerView;
import com.jalritor.app.ui.customView.youtube.YoutubePlayerView_MembersInjector;
import com.jalritor.app.ui.customView.youtube.YoutubeThumbnailView;
import com.jalritor.app.ui.customView.youtube.YoutubeThumbnailView_MembersInjector;
import com.jalritor.app.ui.fragments.AboutFragment;
import com.jalritor.app.ui.fragments.AboutFragment_MembersInjector;
import com.jalritor.app.ui.fragments.BaseFragment;
import com.jalritor.app.ui.fragments.BookmarksFragment;
import com.jalritor.app.ui.fragments.BookmarksFragment_MembersInjector;
import com.jalritor.app.ui.fragments.HomeFragment;
import com.jalritor.app.ui.fragments.HomeFragment_MembersInjector;
import com.jalritor.app.ui.fragments.LanguageFragment;
import com.jalritor.app.ui.fragments.LanguageFragment_MembersInjector;
import com.jalritor.app.ui.fragments.NotificationsFragment;
import com.jalritor.app.ui.fragments.NotificationsFragment_MembersInjector;
import com.jalritor.app.ui.fragments.ReactionListFragment;
import com.jalritor.app.ui.fragments.ReactionListFragment_MembersInjector;
import com.jalritor.app.ui.fragments.ReactionsFragment;
import com.jalritor.app.ui.fragments.ReactionsFragment_MembersInjector;
import com.jalritor.app.ui.fragments.SettingsFragment;
import com.jalritor.app.ui.fragments.SettingsFragment_MembersInjector;
import com.jalritor.app.ui.fragments.WebFragment;
import com.jalritor.app.ui.fragments.WebFragment_MembersInjector;
import com.jalritor.app.ui.fragments.dialog.ConfirmationDialog;
import com.jalritor.app.ui.fragments.dialog.OptionsDialog;
import com.jalritor.app.ui.fragments.dialog.ReactionDialog;
import com.jalritor.app.ui.fragments.dialog.ReactionDialog_MembersInjector;
import com.jalritor.app.ui.fragments.dialog.ShareDialog;
import com.jalritor.app.ui.fragments.dialog.ShareDialog_MembersInjector;
import com.jalritor.app.ui.widget.WidgetProvider;
import com.jalritor.app.ui.widget.WidgetProvider_MembersInjector;
import com.jalritor.app.ui.widget.WidgetService;
import com.jalritor.app.ui.widget.WidgetService_MembersInjector;
import com.jalritor.app.utils.ImageUrlBuilder;
import com.jalritor.app.utils.ImageUrlBuilder_Factory;
import com.jalritor.app.utils.PollNotificationHelper;
import com.jalritor.app.utils.PollNotificationHelper_MembersInjector;
import com.jalritor.app.utils.UserSyncHelper;
import com.jalritor.app.utils.image.ImageUrlFetcher;
import com.jalritor.app.utils.image.ImageUrlFetcher_Factory;

import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

/**
 * Root object graph for the app. Each binding is held as a Provider field, and nearly every one is
 * wrapped in DoubleCheck. Such a provider builds its object on the first get() and returns that
 * same object for as long as this component lives. Nothing is built until some inject or accessor
 * method first asks for it. The exceptions are the two header interceptor factories and
 * userSyncHelper(), which hand out new objects.
 */
public final class AppComponentImpl implements AppComponent {

  private Provider<InShortsApp> applicationProvider;

  private Provider<Context> contextProvider;

  private Provider<PreferenceManager> preferenceManagerProvider;

  private Provider<AnalyticsManager> analyticsManagerProvider;

  private Provider<RxBus> rxBusProvider;

  private Provider<StackAdsManager> stackAdsManagerProvider;

  /**
   * Four fields share the type Provider<OkHttpClient>: base, API, image-loading and user. The
   * field alone decides which interceptors a client carries, so swapping one for another at a call
   * site still compiles but changes the headers sent.
   */
  private Provider<OkHttpClient> baseOkHttpClientProvider;

  /**
   * Kept as a bare factory, not wrapped in DoubleCheck. Every client or service built from it gets
   * its own interceptor object, though all of them read the same scoped PreferenceManager.
   */
  private DeviceHeaderInterceptor_Factory deviceHeaderInterceptorFactory;

  private Provider<OkHttpClient> apiOkHttpClientProvider;

  /**
   * One scoped instance is shared by the converter factory, CustomCardView and the application
   * object. Anything one of them changes on it is seen by the others.
   */
  private Provider<Gson> jsonParserProvider;

  private Provider<GsonConverterFactory> converterFactoryProvider;

  private Provider<RxJava2CallAdapterFactory> callAdapterFactoryProvider;

  /**
   * One Cache instance backs the live score, native story and search services. OkHttp expects a
   * cache directory to be used by only one Cache at a time, and scoping here keeps it to a single
   * instance within this component.
   */
  private Provider<Cache> cacheProvider;

  private Provider<LiveScoreApiService> liveScoreApiServiceProvider;

  private Provider<LiveScorePoller> liveScorePollerProvider;

  private Provider<ImageUrlFetcher> imageUrlFetcherProvider;

  private Provider<ImageUrlBuilder> imageUrlBuilderProvider;

  private Provider<NativeStoryApiService> nativeStoryApiServiceProvider;

  private Provider<NativeStoryRemoteSource> nativeStoryRemoteSourceProvider;

  private Provider<NativeStoryRepository> nativeStoryRepositoryProvider;

  /**
   * A single session sits behind the single DaoManager, and every local source below reads and
   * writes through it.
   */
  private Provider<DaoSession> daoSessionProvider;

  private Provider<DaoManager> daoManagerProvider;

  private Provider<UserLocalSource> userLocalSourceProvider;

  /**
   * Unscoped like the device header factory. The user and news API services, the search API
   * service and the user client each end up with a separate interceptor object.
   */
  private UserHeaderInterceptor_Factory userHeaderInterceptorFactory;

  private Provider<UserApiService> userApiServiceProvider;

  private Provider<UserRemoteSource> userRemoteSourceProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<BookmarkLocalSource> bookmarkLocalSourceProvider;

  private Provider<NewsApiService> newsApiServiceProvider;

  private Provider<NewsRemoteSource> newsRemoteSourceProvider;

  private Provider<NewsLocalSource> newsLocalSourceProvider;

  private Provider<PollLocalSource> pollLocalSourceProvider;

  private Provider<PollRemoteSource> pollRemoteSourceProvider;

  private Provider<PollRepository> pollRepositoryProvider;

  private Provider<UserActionLocalSource> userActionLocalSourceProvider;

  private Provider<UserActionRemoteSource> userActionRemoteSourceProvider;

  private Provider<UserActionRepository> userActionRepositoryProvider;

  private Provider<VideoOpinionLocalSource> videoOpinionLocalSourceProvider;

  private Provider<VideoOpinionRepository> videoOpinionRepositoryProvider;

  private Provider<FeedLocalSource> feedLocalSourceProvider;

  private Provider<NewsRepository> newsRepositoryProvider;

  private Provider<BookmarkRepository> bookmarkRepositoryProvider;

  private Provider<ConfigRemoteSource> configRemoteSourceProvider;

  private Provider<FullPageAdsManager> fullPageAdsManagerProvider;

  private Provider<AccountRemoteSource> accountRemoteSourceProvider;

  private Provider<AccountRepository> accountRepositoryProvider;

  private Provider<ConfigRepository> configRepositoryProvider;

  private Provider<TopicLocalSource> topicLocalSourceProvider;

  private Provider<TopicRemoteSource> topicRemoteSourceProvider;

  private Provider<ReadStateLocalSource> readStateLocalSourceProvider;

  private Provider<ReadStateRepository> readStateRepositoryProvider;

  private Provider<FeedRepository> feedRepositoryProvider;

  private Provider<TopicRepository> topicRepositoryProvider;

  private Provider<PushLocalSource> pushLocalSourceProvider;

  private Provider<ParseApiService> parseApiServiceProvider;

  private Provider<PushRemoteSource> pushRemoteSourceProvider;

  private Provider<PushRepository> pushRepositoryProvider;

  private Provider<DataManager> dataManagerProvider;

  private Provider<SearchApiService> searchApiServiceProvider;

  private Provider<SearchRemoteSource> searchRemoteSourceProvider;

  private Provider<SearchLocalSource> searchLocalSourceProvider;

  private Provider<ProfileRepository> profileRepositoryProvider;

  private Provider<SearchRepository> searchRepositoryProvider;

  private Provider<FeedCacheLocalSource> feedCacheLocalSourceProvider;

  private Provider<FeedManager> feedManagerProvider;

  private Provider<CardActionManager> cardActionManagerProvider;

  private Provider<NotificationLocalSource> notificationLocalSourceProvider;

  private Provider<AppNotificationManager> appNotificationManagerProvider;

  private Provider<ConnectionRegistry> connectionRegistryProvider;

  private Provider<ConnectionManager> connectionManagerProvider;

  private Provider<SessionManager> sessionManagerProvider;

  private Provider<AppSyncManager> appSyncManagerProvider;

  private Provider<OkHttpClient> glideOkHttpClientProvider;

  private Provider<OkHttpClient> userOkHttpClientProvider;

  private Provider<RegistrationRemoteSource> registrationRemoteSourceProvider;

  private Provider<RegistrationRepository> registrationRepositoryProvider;

  /**
   * Each factory keeps the Provider reference it is given at creation time. A field passed in
   * before it has been assigned is still null, and the factory would keep that null and only fail
   * on its first get(). Every assignment must therefore stay below the assignments of all
   * providers it takes. Moving a line up past one of its arguments breaks this without a compile
   * error.
   */
  private void initialize(final Builder builder) {
    // These two take no arguments, so they head the order. Nearly every later binding reaches them
    // directly or through preferences.
    this.applicationProvider = DoubleCheck.provider(ProvideApplicationFactory.create());
    this.contextProvider = DoubleCheck.provider(ProvideContextFactory.create());
    // Preferences are the most widely shared dependency: dozens of factories below and almost
    // every inject method take them. This line has to stay near the top.
    this.preferenceManagerProvider =
        DoubleCheck.provider(PreferenceManager_Factory.create(contextProvider));
    this.analyticsManagerProvider =
        DoubleCheck.provider(
            AnalyticsManager_Factory.create(applicationProvider, preferenceManagerProvider));
    this.rxBusProvider = DoubleCheck.provider(RxBus_Factory.create());
    this.stackAdsManagerProvider =
        DoubleCheck.provider(
            StackAdsManager_Factory.create(preferenceManagerProvider, rxBusProvider));
    // The root of the API, image-loading and user clients. Each of them is built from this one
    // scoped instance rather than from a fresh base client.
    this.baseOkHttpClientProvider =
        DoubleCheck.provider(ProvideBaseOkHttpClientFactory.create(preferenceManagerProvider));
    this.deviceHeaderInterceptorFactory =
        DeviceHeaderInterceptor_Factory.create(preferenceManagerProvider);
    // API client: the base client plus the device header interceptor and a network interceptor.
    // Every service built on it sends the device headers. The user header is added per service,
    // not here.
    this.apiOkHttpClientProvider =
        DoubleCheck.provider(
            ProvideApiOkHttpClientFactory.create(
                baseOkHttpClientProvider,
                deviceHeaderInterceptorFactory,
                NetworkInterceptor_Factory.create()));
    this.jsonParserProvider = DoubleCheck.provider(ProvideJsonParserFactory.create());
    // The converter is built over the same parser instance that is injected elsewhere.
    this.converterFactoryProvider =
        DoubleCheck.provider(ProvideConverterFactoryFactory.create(jsonParserProvider));
    this.callAdapterFactoryProvider =
        DoubleCheck.provider(ProvideCallAdapterFactoryFactory.create());
    // Depends only on the application, so it could sit higher. It must stay above the first
    // service that takes it, the live score service below.
    this.cacheProvider = DoubleCheck.provider(ProvideCacheFactory.create(applicationProvider));
    // Gets the cache but no user header. Compare the user and news services, which get the user
    // header but no cache, and the search service, which gets both.
    this.liveScoreApiServiceProvider =
        DoubleCheck.provider(
            ProvideLiveScoreApiServiceFactory.create(
                apiOkHttpClientProvider,
                converterFactoryProvider,
                callAdapterFactoryProvider,
                cacheProvider));
    // A single poller serves the card stack, home fragment, main activity, poll view, bottom bar
    // and match card. Polling state is shared across all of them.
    this.liveScorePollerProvider =
        DoubleCheck.provider(
            LiveScorePoller_Factory.create(
                preferenceManagerProvider, liveScoreApiServiceProvider, rxBusProvider));
    // The builder depends on the fetcher, so this line must stay above it.
    this.imageUrlFetcherProvider =
        DoubleCheck.provider(ImageUrlFetcher_Factory.create(preferenceManagerProvider));
    this.imageUrlBuilderProvider =
        DoubleCheck.provider(ImageUrlBuilder_Factory.create(imageUrlFetcherProvider));
    // Shares the API client, converter, call adapter and cache with the live score service.
    this.nativeStoryApiServiceProvider =
        DoubleCheck.provider(
            ProvideNativeStoryApiServiceFactory.create(
                apiOkHttpClientProvider,
                converterFactoryProvider,
                callAdapterFactoryProvider,
                cacheProvider));
    this.nativeStoryRemoteSourceProvider =
        DoubleCheck.provider(NativeStoryRemoteSource_Factory.create(nativeStoryApiServiceProvider));
    this.nativeStoryRepositoryProvider =
        DoubleCheck.provider(NativeStoryRepository_Factory.create(nativeStoryRemoteSourceProvider));
    // Opening the session needs preferences as well as the application. The preferences assignment
    // must stay above this one.
    this.daoSessionProvider =
        DoubleCheck.provider(
            ProvideDaoSessionFactory.create(applicationProvider, preferenceManagerProvider));
    // Every local source factory below takes this provider, so this line must stay above the first
    // of them.
    this.daoManagerProvider = DoubleCheck.provider(DaoManager_Factory.create(daoSessionProvider));
    this.userLocalSourceProvider =
        DoubleCheck.provider(UserLocalSource_Factory.create(daoManagerProvider));
    // Assigned before the first service that takes it. It is reused by the news and search
    // services and by the user client further down.
    this.userHeaderInterceptorFactory =
        UserHeaderInterceptor_Factory.create(preferenceManagerProvider);
    // Account, user and user-action remote sources are all built on this service, so their calls
    // carry the user header as well as the device header.
    this.userApiServiceProvider =
        DoubleCheck.provider(
            ProvideUserApiServiceFactory.create(
                apiOkHttpClientProvider,
                converterFactoryProvider,
                callAdapterFactoryProvider,
                userHeaderInterceptorFactory));
    this.userRemoteSourceProvider =
        DoubleCheck.provider(UserRemoteSource_Factory.create(userApiServiceProvider));
    // Takes analytics and the bus as well as both sources, so those two must already be assigned.
    this.userRepositoryProvider =
        DoubleCheck.provider(
            UserRepository_Factory.create(
                userLocalSourceProvider,
                userRemoteSourceProvider,
                analyticsManagerProvider,
                rxBusProvider));
    this.bookmarkLocalSourceProvider =
        DoubleCheck.provider(BookmarkLocalSource_Factory.create(daoManagerProvider));
    // Poll, config and topic remote sources are built on this service too, not on one of their
    // own. Changing its interceptors changes their requests.
    this.newsApiServiceProvider =
        DoubleCheck.provider(
            ProvideNewsApiServiceFactory.create(
                apiOkHttpClientProvider,
                converterFactoryProvider,
                callAdapterFactoryProvider,
                userHeaderInterceptorFactory));
    this.newsRemoteSourceProvider =
        DoubleCheck.provider(NewsRemoteSource_Factory.create(newsApiServiceProvider));
    this.newsLocalSourceProvider =
        DoubleCheck.provider(NewsLocalSource_Factory.create(daoManagerProvider));
    this.pollLocalSourceProvider =
        DoubleCheck.provider(PollLocalSource_Factory.create(daoManagerProvider));
    // Uses the news API service, not a poll-specific one.
    this.pollRemoteSourceProvider =
        DoubleCheck.provider(PollRemoteSource_Factory.create(newsApiServiceProvider));
    // Feed local source, account repository, feed repository, data manager, sync job and poll
    // views all take this provider. It must stay above the feed local source.
    this.pollRepositoryProvider =
        DoubleCheck.provider(
            PollRepository_Factory.create(
                pollLocalSourceProvider,
                pollRemoteSourceProvider,
                preferenceManagerProvider,
                analyticsManagerProvider,
                rxBusProvider));
    this.userActionLocalSourceProvider =
        DoubleCheck.provider(UserActionLocalSource_Factory.create(daoManagerProvider));
    // Shares the user API service with the user and account remote sources.
    this.userActionRemoteSourceProvider =
        DoubleCheck.provider(UserActionRemoteSource_Factory.create(userApiServiceProvider));
    this.userActionRepositoryProvider =
        DoubleCheck.provider(
            UserActionRepository_Factory.create(
                userActionLocalSourceProvider,
                userActionRemoteSourceProvider,
                preferenceManagerProvider,
                rxBusProvider));
    this.videoOpinionLocalSourceProvider =
        DoubleCheck.provider(VideoOpinionLocalSource_Factory.create(daoManagerProvider));
    // Has no remote source. It is built only from its local source and the bus.
    this.videoOpinionRepositoryProvider =
        DoubleCheck.provider(
            VideoOpinionRepository_Factory.create(videoOpinionLocalSourceProvider, rxBusProvider));
    // Depends on three repositories, not only on the DAO layer. The poll, user-action and
    // video-opinion repositories must be assigned above it.
    this.feedLocalSourceProvider =
        DoubleCheck.provider(
            FeedLocalSource_Factory.create(
                daoManagerProvider,
                pollRepositoryProvider,
                userActionRepositoryProvider,
                videoOpinionRepositoryProvider));
    // Takes the feed local source, so it must follow it. The bookmark repository and the full-page
    // ads manager in turn take this provider.
    this.newsRepositoryProvider =
        DoubleCheck.provider(
            NewsRepository_Factory.create(
                newsRemoteSourceProvider,
                newsLocalSourceProvider,
                feedLocalSourceProvider,
                preferenceManagerProvider));
    // Bookmarks reach news data through the news repository rather than through the news local
    // source.
    this.bookmarkRepositoryProvider =
        DoubleCheck.provider(
            BookmarkRepository_Factory.create(
                bookmarkLocalSourceProvider, newsRepositoryProvider, rxBusProvider));
    // Config comes over the news API service and so carries the user header.
    this.configRemoteSourceProvider =
        DoubleCheck.provider(ConfigRemoteSource_Factory.create(newsApiServiceProvider));
    // Needs the news repository, so it cannot move above it. The config repository, home fragment,
    // base activity fields, ad card views and network receiver all get this same manager.
    this.fullPageAdsManagerProvider =
        DoubleCheck.provider(
            FullPageAdsManager_Factory.create(
                preferenceManagerProvider,
                analyticsManagerProvider,
                newsRepositoryProvider,
                rxBusProvider));
    this.accountRemoteSourceProvider =
        DoubleCheck.provider(AccountRemoteSource_Factory.create(userApiServiceProvider));
    // Takes nine providers. All of them must be assigned above it. Everything that takes account
    // data must come after it: the config, profile and search repositories, the feed manager, the
    // sync manager and userSyncHelper().
    this.accountRepositoryProvider =
        DoubleCheck.provider(
            AccountRepository_Factory.create(
                accountRemoteSourceProvider,
                preferenceManagerProvider,
                userRepositoryProvider,
                bookmarkRepositoryProvider,
                newsRepositoryProvider,
                pollRepositoryProvider,
                userActionRepositoryProvider,
                videoOpinionRepositoryProvider,
                rxBusProvider));
    // The first get() here can also build both ad managers, the account repository and everything
    // behind it, and the image URL builder.
    this.configRepositoryProvider =
        DoubleCheck.provider(
            ConfigRepository_Factory.create(
                configRemoteSourceProvider,
                preferenceManagerProvider,
                analyticsManagerProvider,
                fullPageAdsManagerProvider,
                stackAdsManagerProvider,
                contextProvider,
                accountRepositoryProvider,
                imageUrlBuilderProvider,
                rxBusProvider));
    this.topicLocalSourceProvider =
        DoubleCheck.provider(TopicLocalSource_Factory.create(daoManagerProvider));
    this.topicRemoteSourceProvider =
        DoubleCheck.provider(TopicRemoteSource_Factory.create(newsApiServiceProvider));
    this.readStateLocalSourceProvider =
        DoubleCheck.provider(ReadStateLocalSource_Factory.create(daoManagerProvider));
    this.readStateRepositoryProvider =
        DoubleCheck.provider(
            ReadStateRepository_Factory.create(
                readStateLocalSourceProvider, preferenceManagerProvider));
    // Takes the read-state local source directly and also through the read-state repository.
    // Because both are scoped, the two paths reach one local source object.
    this.feedRepositoryProvider =
        DoubleCheck.provider(
            FeedRepository_Factory.create(
                feedLocalSourceProvider,
                readStateLocalSourceProvider,
                newsRemoteSourceProvider,
                preferenceManagerProvider,
                readStateRepositoryProvider,
                pollRepositoryProvider,
                videoOpinionLocalSourceProvider,
                rxBusProvider));
    // Depends on the feed repository, so the feed repository must be assigned first.
    this.topicRepositoryProvider =
        DoubleCheck.provider(
            TopicRepository_Factory.create(
                topicLocalSourceProvider,
                topicRemoteSourceProvider,
                preferenceManagerProvider,
                feedRepositoryProvider,
                rxBusProvider));
    this.pushLocalSourceProvider =
        DoubleCheck.provider(PushLocalSource_Factory.create(daoManagerProvider));
    // Built on the API client with neither the user header nor the cache. The push and
    // registration remote sources use it.
    this.parseApiServiceProvider =
        DoubleCheck.provider(
            ProvideParseApiServiceFactory.create(
                apiOkHttpClientProvider, converterFactoryProvider, callAdapterFactoryProvider));
    this.pushRemoteSourceProvider =
        DoubleCheck.provider(PushRemoteSource_Factory.create(parseApiServiceProvider));
    this.pushRepositoryProvider =
        DoubleCheck.provider(
            PushRepository_Factory.create(pushLocalSourceProvider, pushRemoteSourceProvider));
    // Aggregates eight repositories plus preferences. The first get() can build all of them and
    // the database session.
    this.dataManagerProvider =
        DoubleCheck.provider(
            DataManager_Factory.create(
                topicRepositoryProvider,
                userRepositoryProvider,
                bookmarkRepositoryProvider,
                readStateRepositoryProvider,
                pushRepositoryProvider,
                feedRepositoryProvider,
                newsRepositoryProvider,
                pollRepositoryProvider,
                preferenceManagerProvider));
    // The only service built with both the user header interceptor and the shared cache.
    this.searchApiServiceProvider =
        DoubleCheck.provider(
            ProvideSearchApiServiceFactory.create(
                apiOkHttpClientProvider,
                converterFactoryProvider,
                callAdapterFactoryProvider,
                userHeaderInterceptorFactory,
                cacheProvider));
    this.searchRemoteSourceProvider =
        DoubleCheck.provider(SearchRemoteSource_Factory.create(searchApiServiceProvider));
    this.searchLocalSourceProvider =
        DoubleCheck.provider(SearchLocalSource_Factory.create(daoManagerProvider));
    // Wraps nothing but the account repository.
    this.profileRepositoryProvider =
        DoubleCheck.provider(ProfileRepository_Factory.create(accountRepositoryProvider));
    // Reads feed and news data through the feed repository and the news local source, in addition
    // to its own sources.
    this.searchRepositoryProvider =
        DoubleCheck.provider(
            SearchRepository_Factory.create(
                searchRemoteSourceProvider,
                searchLocalSourceProvider,
                feedRepositoryProvider,
                newsLocalSourceProvider,
                preferenceManagerProvider,
                profileRepositoryProvider));
    this.feedCacheLocalSourceProvider =
        DoubleCheck.provider(FeedCacheLocalSource_Factory.create(daoManagerProvider));
    // Takes fourteen providers. The first get() builds any of them not yet created, down to the
    // database session through the feed cache local source. This first get() comes from the main
    // and widget services, the load-more card, the sync job or the sync manager.
    this.feedManagerProvider =
        DoubleCheck.provider(
            FeedManager_Factory.create(
                feedCacheLocalSourceProvider,
                newsLocalSourceProvider,
                preferenceManagerProvider,
                feedRepositoryProvider,
                userRepositoryProvider,
                bookmarkRepositoryProvider,
                topicRepositoryProvider,
                newsRepositoryProvider,
                dataManagerProvider,
                accountRepositoryProvider,
                profileRepositoryProvider,
                userActionRepositoryProvider,
                contextProvider,
                rxBusProvider));
    // Shared by action cards, the card action activity and the notification manager, so all three
    // act on the same manager.
    this.cardActionManagerProvider =
        DoubleCheck.provider(
            CardActionManager_Factory.create(
                preferenceManagerProvider,
                newsRepositoryProvider,
                feedRepositoryProvider,
                readStateRepositoryProvider,
                rxBusProvider));
    this.notificationLocalSourceProvider =
        DoubleCheck.provider(NotificationLocalSource_Factory.create(daoManagerProvider));
    // Ten dependencies. The FCM listener, the notification job, the question notification job, the
    // connection manager and the main activity all use this one instance.
    this.appNotificationManagerProvider =
        DoubleCheck.provider(
            AppNotificationManager_Factory.create(
                contextProvider,
                analyticsManagerProvider,
                preferenceManagerProvider,
                newsRepositoryProvider,
                readStateRepositoryProvider,
                topicRepositoryProvider,
                notificationLocalSourceProvider,
                pushRepositoryProvider,
                cardActionManagerProvider,
                imageUrlBuilderProvider));
    // Takes no dependencies. It is scoped so that the connection manager and everything reaching
    // it see one registry.
    this.connectionRegistryProvider = DoubleCheck.provider(ConnectionRegistry_Factory.create());
    // The main activity and the notification MQTT service get this same manager, so both work
    // against the same registry.
    this.connectionManagerProvider =
        DoubleCheck.provider(
            ConnectionManager_Factory.create(
                connectionRegistryProvider,
                preferenceManagerProvider,
                contextProvider,
                pushRepositoryProvider,
                appNotificationManagerProvider,
                imageUrlBuilderProvider,
                userActionRepositoryProvider));
    this.sessionManagerProvider =
        DoubleCheck.provider(
            SessionManager_Factory.create(preferenceManagerProvider, analyticsManagerProvider));
    // Injected into the application. Building it builds the feed manager, config, account and
    // topic repositories and the data manager, so the first application injection pays that cost
    // on the calling thread.
    this.appSyncManagerProvider =
        DoubleCheck.provider(
            AppSyncManager_Factory.create(
                rxBusProvider,
                feedManagerProvider,
                topicRepositoryProvider,
                dataManagerProvider,
                configRepositoryProvider,
                readStateRepositoryProvider,
                accountRepositoryProvider));
    // Receives only the base client, not the device header, network or user header interceptor
    // factories that the API and user clients get.
    this.glideOkHttpClientProvider =
        DoubleCheck.provider(ProvideGlideOkHttpClientFactory.create(baseOkHttpClientProvider));
    // Makes a second NetworkInterceptor_Factory instance, separate from the one given to the API
    // client. Neither is scoped. This client adds the user header on top of what the API client
    // has, and it is the one returned by okHttpClient().
    this.userOkHttpClientProvider =
        DoubleCheck.provider(
            ProvideUserOkHttpClientFactory.create(
                baseOkHttpClientProvider,
                deviceHeaderInterceptorFactory,
                NetworkInterceptor_Factory.create(),
                userHeaderInterceptorFactory));
    // Registration goes over the same API service as push, without the user header.
    this.registrationRemoteSourceProvider =
        DoubleCheck.provider(RegistrationRemoteSource_Factory.create(parseApiServiceProvider));
    this.registrationRepositoryProvider =
        DoubleCheck.provider(
            RegistrationRepository_Factory.create(
                preferenceManagerProvider, registrationRemoteSourceProvider));
  }

  /**
   * The only way to get a component. Each builder creates a fresh, independent graph.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Not scoped: every call builds a new helper. The main activity and the sync job each hold their
   * own helper, while the preferences, account repository and bus passed in are the shared
   * singletons.
   */
  private UserSyncHelper userSyncHelper() {
    return new UserSyncHelper(
        preferenceManagerProvider.get(), accountRepositoryProvider.get(), rxBusProvider.get());
  }

  /**
   * Private so that only Builder.build() can construct the component. Running initialize here
   * means every provider field is set before any inject or accessor method can be called.
   */
  private AppComponentImpl(Builder builder) {
    initialize(builder);
  }

  /**
   * Each inject helper reads providers at call time and returns the same instance it was given.
   * Calling it again on an object re-sets its fields to the same scoped objects, so repeated
   * injection is harmless. The stack ads manager and live score poller here are the same objects
   * the home fragment gets.
   */
  private CardStackView injectCardStackView(CardStackView instance) {
    CardStackView_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    CardStackView_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
    CardStackView_MembersInjector.injectStackAdsManager(instance, stackAdsManagerProvider.get());
    CardStackView_MembersInjector.injectLiveScorePoller(instance, liveScorePollerProvider.get());
    CardStackView_MembersInjector.injectImageUrlBuilder(instance, imageUrlBuilderProvider.get());
    return instance;
  }

  private SettingsView injectSettingsView(SettingsView instance) {
    SettingsView_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
    return instance;
  }

  /**
   * The first get() here builds the native story repository, its remote source and the native
   * story service on the shared API client.
   */
  private NativeStoryView injectNativeStoryView(NativeStoryView instance) {
    NativeStoryView_MembersInjector.injectNativeStoryRepository(
        instance, nativeStoryRepositoryProvider.get());
    return instance;
  }

  /**
   * Seven fields. The first get() of the config repository can build the ad managers and the
   * account repository graph as well.
   */
  private ProfileView injectProfileView(ProfileView instance) {
    ProfileView_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    ProfileView_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
    ProfileView_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
    ProfileView_MembersInjector.injectBookmarkRepository(instance, bookmarkRepositoryProvider.get());
    ProfileView_MembersInjector.injectConfigRepository(instance, configRepositoryProvider.get());
    ProfileView_MembersInjector.injectUserActionRepository(
        instance, userActionRepositoryProvider.get());
    ProfileView_MembersInjector.injectImageUrlBuilder(instance, imageUrlBuilderProvider.get());
    return instance;
  }

  /**
   * Ten fields, among them the data manager and search repository. On a cold graph this first
   * injection builds most of the repositories and opens the database session.
   */
  private HomeFragment injectHomeFragment(HomeFragment instance) {
    HomeFragment_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    HomeFragment_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
    HomeFragment_MembersInjector.injectFullPageAdsManager(instance, fullPageAdsManagerProvider.get());
    HomeFragment_MembersInjector.injectStackAdsManager(instance, stackAdsManagerProvider.get());
    HomeFragment_MembersInjector.injectDataManager(instance, dataManagerProvider.get());
    HomeFragment_MembersInjector.injectFeedRepository(instance, feedRepositoryProvider.get());
    HomeFragment_MembersInjector.injectTopicRepository(instance, topicRepositoryProvider.get());
    HomeFragment_MembersInjector.injectSearchRepository(instance, searchRepositoryProvider.get());
    HomeFragment_MembersInjector.injectLiveScorePoller(instance, liveScorePollerProvider.get());
    HomeFragment_MembersInjector.injectImageUrlBuilder(instance, imageUrlBuilderProvider.get());
    return instance;
  }

  private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
    SettingsFragment_MembersInjector.injectPreferenceManager(
        instance, preferenceManagerProvider.get());
    return instance;
  }

  private AboutFragment injectAboutFragment(AboutFragment instance) {
    AboutFragment_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
    return instance;
  }

  private CustomWebView injectCustomWebView(CustomWebView instance) {
    CustomWebView_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
    CustomWebView_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    return instance;
  }

  private TrendingTopicView injectTrendingTopicView(TrendingTopicView instance) {
    TrendingTopicView_MembersInjector.injectImageUrlBuilder(instance, imageUrlBuilderProvider.get());
    return instance;
  }

  private SearchView injectSearchView(SearchView instance) {
    SearchView_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    SearchView_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
    SearchView_MembersInjector.injectAccountRepository(instance, accountRepositoryProvider.get());
    return instance;
  }

  private SearchResultsView injectSearchResultsView(SearchResultsView instance) {
    SearchResultsView_MembersInjector.injectAnalyticsManager(
        instance, analyticsManagerProvider.get());
    SearchResultsView_MembersInjector.injectPreferenceManager(
        instance, preferenceManagerProvider.get());
    SearchResultsView_MembersInjector.injectSearchRepository(
        instance, searchRepositoryProvider.get());
    return instance;
  }

  /**
   * Every card view helper starts with the BaseCardView step. A new card type has to repeat it, or
   * the inherited preferences field stays unset.
   */
  private NewsCardView injectNewsCardView(NewsCardView instance) {
    BaseCardView_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
    return instance;
  }

  /**
   * Gets the same read-state repository the feed repository and card action manager use, so read
   * marks are seen by all three.
   */
  private ReadStateCardView injectReadStateCardView(ReadStateCardView instance) {
    BaseCardView_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
    ReadStateCardView_MembersInjector.injectReadStateRepository(
        instance, readStateRepositoryProvider.get());
    return instance;
  }

  /**
   * All ad card variants (ad, video, image, native, GIF, banner) get the one full-page ads manager
   * the home fragment and base activity fields use.
   */
  private AdCardView injectAdCardView(AdCardView instance) {
    BaseCardView_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
    AdCardView_MembersInjector.injectFullPageAdsManager(instance, fullPageAdsManagerProvider.get());
    return instance;
  }

  private PlaceholderCardView injectPlaceholderCardView(PlaceholderCardView instance) {
    BaseCardView_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
    return instance;
  }

  private ShareCardView injectShareCardView(ShareCardView instance) {
    BaseCardView_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
    ShareCardView_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    return instance;
  }

  /**
   * The bus is the single scoped instance, so events posted here reach every other holder of
   * rxBusProvider.
   */
  private VideoCardView injectVideoCardView(VideoCardView instance) {
    BaseCardView_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
    VideoCardView_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    VideoCardView_MembersInjector.injectRxBus(instance, rxBusProvider.get());
    return instance;
  }

  private EmptyCardView injectEmptyCardView(EmptyCardView instance) {
    BaseCardView_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
    return instance;
  }

  /**
   * Injecting a load-more card triggers the first get() of the feed manager if nothing else has,
   * with the construction cost that brings.
   */
  private LoadMoreCardView injectLoadMoreCardView(LoadMoreCardView instance) {
    BaseCardView_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
    LoadMoreCardView_MembersInjector.injectFeedManager(instance, feedManagerProvider.get());
    return instance;
  }

  private ArticleCardView injectArticleCardView(ArticleCardView instance) {
    BaseCardView_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
    ArticleCardView_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    ArticleCardView_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
    ArticleCardView_MembersInjector.injectNewsRepository(instance, newsRepositoryProvider.get());
    ArticleCardView_MembersInjector.injectImageUrlBuilder(instance, imageUrlBuilderProvider.get());
    return instance;
  }

  /**
   * Shares the card action manager with the card action activity and the notification manager.
   */
  private ActionCardView injectActionCardView(ActionCardView instance) {
    BaseCardView_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
    ActionCardView_MembersInjector.injectCardActionManager(
        instance, cardActionManagerProvider.get());
    return instance;
  }

  /**
   * Uses the account and search repositories. Its first injection can build the search service and
   * the profile repository.
   */
  private SearchCardView injectSearchCardView(SearchCardView instance) {
    BaseCardView_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
    SearchCardView_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    SearchCardView_MembersInjector.injectAccountRepository(instance, accountRepositoryProvider.get());
    SearchCardView_MembersInjector.injectSearchRepository(instance, searchRepositoryProvider.get());
    return instance;
  }

  private TrendingCardView injectTrendingCardView(TrendingCardView instance) {
    BaseCardView_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
    TrendingCardView_MembersInjector.injectAnalyticsManager(
        instance, analyticsManagerProvider.get());
    return instance;
  }

  private ErrorCardView injectErrorCardView(ErrorCardView instance) {
    BaseCardView_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
    return instance;
  }

  private CtaCardView injectCtaCardView(CtaCardView instance) {
    BaseCardView_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
    CtaCardView_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    return instance;
  }

  /**
   * Shares the feed manager with the main activity, load-more cards and the sync job, so widget
   * and app read from one feed state.
   */
  private WidgetService injectWidgetService(WidgetService instance) {
    WidgetService_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
    WidgetService_MembersInjector.injectFeedManager(instance, feedManagerProvider.get());
    WidgetService_MembersInjector.injectImageUrlBuilder(instance, imageUrlBuilderProvider.get());
    return instance;
  }

  /**
   * Adapters are injected like views. The image URL builder is the same instance the cards use.
   */
  private SearchResultAdapter injectSearchResultAdapter(SearchResultAdapter instance) {
    SearchResultAdapter_MembersInjector.injectPreferenceManager(
        instance, preferenceManagerProvider.get());
    SearchResultAdapter_MembersInjector.injectAnalyticsManager(
        instance, analyticsManagerProvider.get());
    SearchResultAdapter_MembersInjector.injectImageUrlBuilder(
        instance, imageUrlBuilderProvider.get());
    return instance;
  }

  /**
   * The search repository here is the one the search views, header topics and topic activity also
   * hold.
   */
  private TopicsAdapter injectTopicsAdapter(TopicsAdapter instance) {
    TopicsAdapter_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
    TopicsAdapter_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    TopicsAdapter_MembersInjector.injectSearchRepository(instance, searchRepositoryProvider.get());
    return instance;
  }

  /**
   * Public overloads only delegate to the private helpers. Java picks the overload from the
   * argument's declared type, so the caller must pass the concrete class for the right helper to
   * run.
   */
  @Override
  public void inject(CardStackView cardStackView) {
    injectCardStackView(cardStackView);
  }

  @Override
  public void inject(SettingsView settingsView) {
    injectSettingsView(settingsView);
  }

  @Override
  public void inject(NativeStoryView nativeStoryView) {
    injectNativeStoryView(nativeStoryView);
  }

  @Override
  public void inject(ProfileView profileView) {
    injectProfileView(profileView);
  }

  @Override
  public void inject(HomeFragment homeFragment) {
    injectHomeFragment(homeFragment);
  }

  @Override
  public void inject(SettingsFragment settingsFragment) {
    injectSettingsFragment(settingsFragment);
  }

  @Override
  public void inject(AboutFragment aboutFragment) {
    injectAboutFragment(aboutFragment);
  }

  @Override
  public void inject(CustomWebView customWebView) {
    injectCustomWebView(customWebView);
  }

  /**
   * Receives preferences and analytics only. It does not get the feed manager that the widget
   * service uses.
   */
  private WidgetProvider injectWidgetProvider(WidgetProvider instance) {
    WidgetProvider_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
    WidgetProvider_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    return instance;
  }

  @Override
  public void inject(TrendingTopicView trendingTopicView) {
    injectTrendingTopicView(trendingTopicView);
  }

  @Override
  public void inject(SearchView searchView) {
    injectSearchView(searchView);
  }

  @Override
  public void inject(SearchResultsView searchResultsView) {
    injectSearchResultsView(searchResultsView);
  }

  @Override
  public void inject(NewsCardView newsCardView) {
    injectNewsCardView(newsCardView);
  }

  /**
   * Services and jobs may be injected off the main thread. DoubleCheck builds under a lock, so a
   * concurrent first get() from a UI class still ends with a single instance.
   */
  private FcmListenerService injectFcmListenerService(FcmListenerService instance) {
    FcmListenerService_MembersInjector.injectPushRepository(instance, pushRepositoryProvider.get());
    FcmListenerService_MembersInjector.injectUserActionRepository(
        instance, userActionRepositoryProvider.get());
    FcmListenerService_MembersInjector.injectAppNotificationManager(
        instance, appNotificationManagerProvider.get());
    FcmListenerService_MembersInjector.injectPreferenceManager(
        instance, preferenceManagerProvider.get());
    FcmListenerService_MembersInjector.injectImageUrlBuilder(instance, imageUrlBuilderProvider.get());
    FcmListenerService_MembersInjector.injectAnalyticsManager(
        instance, analyticsManagerProvider.get());
    return instance;
  }

  @Override
  public void inject(ReadStateCardView readStateCardView) {
    injectReadStateCardView(readStateCardView);
  }

  @Override
  public void inject(AdCardView adCardView) {
    injectAdCardView(adCardView);
  }

  @Override
  public void inject(PlaceholderCardView placeholderCardView) {
    injectPlaceholderCardView(placeholderCardView);
  }

  @Override
  public void inject(ShareCardView shareCardView) {
    injectShareCardView(shareCardView);
  }

  @Override
  public void inject(VideoCardView videoCardView) {
    injectVideoCardView(videoCardView);
  }

  @Override
  public void inject(EmptyCardView emptyCardView) {
    injectEmptyCardView(emptyCardView);
  }

  @Override
  public void inject(LoadMoreCardView loadMoreCardView) {
    injectLoadMoreCardView(loadMoreCardView);
  }

  @Override
  public void inject(ArticleCardView articleCardView) {
    injectArticleCardView(articleCardView);
  }

  @Override
  public void inject(ActionCardView actionCardView) {
    injectActionCardView(actionCardView);
  }

  @Override
  public void inject(SearchCardView searchCardView) {
    injectSearchCardView(searchCardView);
  }

  @Override
  public void inject(TrendingCardView trendingCardView) {
    injectTrendingCardView(trendingCardView);
  }

  @Override
  public void inject(ErrorCardView errorCardView) {
    injectErrorCardView(errorCardView);
  }

  @Override
  public void inject(CtaCardView ctaCardView) {
    injectCtaCardView(ctaCardView);
  }

  @Override
  public void inject(WidgetService widgetService) {
    injectWidgetService(widgetService);
  }

  @Override
  public void inject(SearchResultAdapter searchResultAdapter) {
    injectSearchResultAdapter(searchResultAdapter);
  }

  @Override
  public void inject(TopicsAdapter topicsAdapter) {
    injectTopicsAdapter(topicsAdapter);
  }

  /**
   * Receives preferences only.
   */
  private OptionsView injectOptionsView(OptionsView instance) {
    OptionsView_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
    return instance;
  }

  @Override
  public void inject(WidgetProvider widgetProvider) {
    injectWidgetProvider(widgetProvider);
  }

  @Override
  public void inject(FcmListenerService fcmListenerService) {
    injectFcmListenerService(fcmListenerService);
  }

  @Override
  public void inject(OptionsView optionsView) {
    injectOptionsView(optionsView);
  }

  /**
   * The parser here is the same instance the converter factory and the application hold.
   */
  private CustomCardView injectCustomCardView(CustomCardView instance) {
    CustomCardView_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
    CustomCardView_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    CustomCardView_MembersInjector.injectJsonParser(instance, jsonParserProvider.get());
    return instance;
  }

  @Override
  public void inject(CustomCardView customCardView) {
    injectCustomCardView(customCardView);
  }

  @Override
  public void inject(SuggestionsAdapter suggestionsAdapter) {
    injectSuggestionsAdapter(suggestionsAdapter);
  }

  @Override
  public void inject(SplashActivity splashActivity) {
    injectSplashActivity(splashActivity);
  }

  @Override
  public void inject(MainActivity mainActivity) {
    injectMainActivity(mainActivity);
  }

  @Override
  public void inject(SearchActivity searchActivity) {
    injectSearchActivity(searchActivity);
  }

  @Override
  public void inject(ImageViewerActivity imageViewerActivity) {
    injectImageViewerActivity(imageViewerActivity);
  }

  @Override
  public void inject(WebViewActivity webViewActivity) {
    injectWebViewActivity(webViewActivity);
  }

  /**
   * Receives preferences only.
   */
  private SuggestionsAdapter injectSuggestionsAdapter(SuggestionsAdapter instance) {
    SuggestionsAdapter_MembersInjector.injectPreferenceManager(
        instance, preferenceManagerProvider.get());
    return instance;
  }

  @Override
  public void inject(NetworkChangeReceiver networkChangeReceiver) {
    injectNetworkChangeReceiver(networkChangeReceiver);
  }

  @Override
  public void inject(InShortsApp application) {
    injectApplication(application);
  }

  @Override
  public void inject(BootReceiver bootReceiver) {
    injectBootReceiver(bootReceiver);
  }

  private SplashActivity injectSplashActivity(SplashActivity instance) {
    SplashActivity_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    return instance;
  }

  @Override
  public void inject(NotificationCancelBroadcastReceiver notificationCancelReceiver) {
    injectNotificationCancelReceiver(notificationCancelReceiver);
  }

  @Override
  public void inject(LoadingCardView loadingCardView) {
    injectLoadingCardView(loadingCardView);
  }

  @Override
  public void inject(LanguageFragment languageFragment) {
    injectLanguageFragment(languageFragment);
  }

  /**
   * Base activity fields are set first, then MainActivity's own. The bus is set through both steps
   * with the same instance. The user sync helper is a new object on every injection. The
   * connection manager is the one the MQTT service holds.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectFullPageAdsManager(instance, fullPageAdsManagerProvider.get());
    BaseActivity_MembersInjector.injectStackAdsManager(instance, stackAdsManagerProvider.get());
    BaseActivity_MembersInjector.injectTopicRepository(instance, topicRepositoryProvider.get());
    BaseActivity_MembersInjector.injectNewsRepository(instance, newsRepositoryProvider.get());
    BaseActivity_MembersInjector.injectUserActionRepository(
        instance, userActionRepositoryProvider.get());
    BaseActivity_MembersInjector.injectRxBus(instance, rxBusProvider.get());
    MainActivity_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
    MainActivity_MembersInjector.injectReadStateRepository(
        instance, readStateRepositoryProvider.get());
    MainActivity_MembersInjector.injectFeedManager(instance, feedManagerProvider.get());
    MainActivity_MembersInjector.injectDataManager(instance, dataManagerProvider.get());
    MainActivity_MembersInjector.injectNativeStoryRepository(
        instance, nativeStoryRepositoryProvider.get());
    MainActivity_MembersInjector.injectFeedRepository(instance, feedRepositoryProvider.get());
    MainActivity_MembersInjector.injectPushRepository(instance, pushRepositoryProvider.get());
    MainActivity_MembersInjector.injectAccountRepository(instance, accountRepositoryProvider.get());
    MainActivity_MembersInjector.injectVideoOpinionRepository(
        instance, videoOpinionRepositoryProvider.get());
    MainActivity_MembersInjector.injectConnectionManager(instance, connectionManagerProvider.get());
    MainActivity_MembersInjector.injectLiveScorePoller(instance, liveScorePollerProvider.get());
    MainActivity_MembersInjector.injectUserSyncHelper(instance, userSyncHelper());
    MainActivity_MembersInjector.injectRxBus(instance, rxBusProvider.get());
    MainActivity_MembersInjector.injectAppNotificationManager(
        instance, appNotificationManagerProvider.get());
    return instance;
  }

  @Override
  public void inject(BookmarksFragment bookmarksFragment) {
    injectBookmarksFragment(bookmarksFragment);
  }

  @Override
  public void inject(NotificationsFragment notificationsFragment) {
    injectNotificationsFragment(notificationsFragment);
  }

  @Override
  public void inject(YoutubePlayerView youtubePlayerView) {
    injectYoutubePlayerView(youtubePlayerView);
  }

  @Override
  public void inject(YoutubeThumbnailView youtubeThumbnailView) {
    injectYoutubeThumbnailView(youtubeThumbnailView);
  }

  @Override
  public void inject(NotificationMqttService mqttService) {
    injectMqttService(mqttService);
  }

  @Override
  public void inject(HomeActivity homeActivity) {
    injectHomeActivity(homeActivity);
  }

  @Override
  public void inject(VideoAdCardView videoAdCardView) {
    injectVideoAdCardView(videoAdCardView);
  }

  @Override
  public void inject(ImageAdCardView imageAdCardView) {
    injectImageAdCardView(imageAdCardView);
  }

  @Override
  public void inject(CardActionActivity cardActionActivity) {
    injectCardActionActivity(cardActionActivity);
  }

  @Override
  public void inject(InshortsGlideModule glideModule) {
    injectGlideModule(glideModule);
  }

  @Override
  public void inject(NativeAdCardView nativeAdCardView) {
    injectNativeAdCardView(nativeAdCardView);
  }

  @Override
  public void inject(PollView pollView) {
    injectPollView(pollView);
  }

  @Override
  public void inject(PollResultView pollResultView) {
    injectPollResultView(pollResultView);
  }

  @Override
  public void inject(PollNotificationHelper pollNotificationHelper) {
    injectPollNotificationHelper(pollNotificationHelper);
  }

  @Override
  public void inject(QuestionNotificationJob questionNotificationJob) {
    injectQuestionNotificationJob(questionNotificationJob);
  }

  @Override
  public void inject(ShareDialog shareDialog) {
    injectShareDialog(shareDialog);
  }

  @Override
  public void inject(ReactionsFragment reactionsFragment) {
    injectReactionsFragment(reactionsFragment);
  }

  @Override
  public void inject(ReactionListFragment reactionListFragment) {
    injectReactionListFragment(reactionListFragment);
  }

  @Override
  public void inject(ReactionDialog reactionDialog) {
    injectReactionDialog(reactionDialog);
  }

  @Override
  public void inject(GifAdCardView gifAdCardView) {
    injectGifAdCardView(gifAdCardView);
  }

  @Override
  public void inject(VideoOpinionActivity videoOpinionActivity) {
    injectVideoOpinionActivity(videoOpinionActivity);
  }

  @Override
  public void inject(OptionCardView optionCardView) {
    injectOptionCardView(optionCardView);
  }

  @Override
  public void inject(VideoOpinionView videoOpinionView) {
    injectVideoOpinionView(videoOpinionView);
  }

  @Override
  public void inject(BannerView bannerView) {
    injectBannerView(bannerView);
  }

  @Override
  public void inject(VideoOpinionPlayerView videoOpinionPlayerView) {
    injectVideoOpinionPlayerView(videoOpinionPlayerView);
  }

  @Override
  public void inject(VideoOpinionListView videoOpinionListView) {
    injectVideoOpinionListView(videoOpinionListView);
  }

  @Override
  public void inject(SettingsActivity settingsActivity) {
    injectSettingsActivity(settingsActivity);
  }

  /**
   * Hands the user client, the one carrying both header interceptors, to callers outside this
   * graph. Every call returns the same client object.
   */
  @Override
  public OkHttpClient okHttpClient() {
    return userOkHttpClientProvider.get();
  }

  @Override
  public void inject(VideoRecordActivity videoRecordActivity) {
    injectVideoRecordActivity(videoRecordActivity);
  }

  @Override
  public void inject(VideoUploadActivity videoUploadActivity) {
    injectVideoUploadActivity(videoUploadActivity);
  }

  @Override
  public void inject(VideoPreviewActivity videoPreviewActivity) {
    injectVideoPreviewActivity(videoPreviewActivity);
  }

  @Override
  public void inject(YoutubeActivity youtubeActivity) {
    injectYoutubeActivity(youtubeActivity);
  }

  @Override
  public void inject(WebFragment webFragment) {
    injectWebFragment(webFragment);
  }

  @Override
  public void inject(HeaderTopicsView headerTopicsView) {
    injectHeaderTopicsView(headerTopicsView);
  }

  @Override
  public void inject(BannerAdCardView bannerAdCardView) {
    injectBannerAdCardView(bannerAdCardView);
  }

  @Override
  public void inject(LiveScoreBottomBar liveScoreBottomBar) {
    injectLiveScoreBottomBar(liveScoreBottomBar);
  }

  @Override
  public void inject(MatchCardView matchCardView) {
    injectMatchCardView(matchCardView);
  }

  @Override
  public void inject(NotificationView notificationView) {
    injectNotificationView(notificationView);
  }

  @Override
  public void inject(TopicActivity topicActivity) {
    injectTopicActivity(topicActivity);
  }

  @Override
  public void inject(NotificationActionView notificationActionView) {
    injectNotificationActionView(notificationActionView);
  }

  @Override
  public void inject(NotificationJob notificationJob) {
    injectNotificationJob(notificationJob);
  }

  @Override
  public void inject(ImageGalleryView imageGalleryView) {
    injectImageGalleryView(imageGalleryView);
  }

  @Override
  public void inject(SyncJob syncJob) {
    injectSyncJob(syncJob);
  }

  @Override
  public void inject(GcmRegistrationJob gcmRegistrationJob) {
    injectGcmRegistrationJob(gcmRegistrationJob);
  }

  /**
   * Same base activity step as the main activity, then the search activity's own fields. The bus
   * is again set twice with one instance.
   */
  private SearchActivity injectSearchActivity(SearchActivity instance) {
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectFullPageAdsManager(instance, fullPageAdsManagerProvider.get());
    BaseActivity_MembersInjector.injectStackAdsManager(instance, stackAdsManagerProvider.get());
    BaseActivity_MembersInjector.injectTopicRepository(instance, topicRepositoryProvider.get());
    BaseActivity_MembersInjector.injectNewsRepository(instance, newsRepositoryProvider.get());
    BaseActivity_MembersInjector.injectUserActionRepository(
        instance, userActionRepositoryProvider.get());
    BaseActivity_MembersInjector.injectRxBus(instance, rxBusProvider.get());
    SearchActivity_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
    SearchActivity_MembersInjector.injectDataManager(instance, dataManagerProvider.get());
    SearchActivity_MembersInjector.injectFeedRepository(instance, feedRepositoryProvider.get());
    SearchActivity_MembersInjector.injectSearchRepository(instance, searchRepositoryProvider.get());
    SearchActivity_MembersInjector.injectAccountRepository(instance, accountRepositoryProvider.get());
    SearchActivity_MembersInjector.injectRxBus(instance, rxBusProvider.get());
    return instance;
  }

  /**
   * Not a BaseActivity helper: it sets only its own four fields.
   */
  private ImageViewerActivity injectImageViewerActivity(ImageViewerActivity instance) {
    ImageViewerActivity_MembersInjector.injectAnalyticsManager(
        instance, analyticsManagerProvider.get());
    ImageViewerActivity_MembersInjector.injectPreferenceManager(
        instance, preferenceManagerProvider.get());
    ImageViewerActivity_MembersInjector.injectImageUrlBuilder(
        instance, imageUrlBuilderProvider.get());
    ImageViewerActivity_MembersInjector.injectRxBus(instance, rxBusProvider.get());
    return instance;
  }

  private WebViewActivity injectWebViewActivity(WebViewActivity instance) {
    WebViewActivity_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    return instance;
  }

  /**
   * Network changes reach both ad managers and the bus. These are the same ad manager instances
   * the activities and fragments hold.
   */
  private NetworkChangeReceiver injectNetworkChangeReceiver(NetworkChangeReceiver instance) {
    NetworkChangeReceiver_MembersInjector.injectRxBus(instance, rxBusProvider.get());
    NetworkChangeReceiver_MembersInjector.injectPreferenceManager(
        instance, preferenceManagerProvider.get());
    NetworkChangeReceiver_MembersInjector.injectFullPageAdsManager(
        instance, fullPageAdsManagerProvider.get());
    NetworkChangeReceiver_MembersInjector.injectStackAdsManager(
        instance, stackAdsManagerProvider.get());
    return instance;
  }

  /**
   * The parser and session manager are cheap. Getting the sync manager builds most of the graph,
   * including the database session, during application injection.
   */
  private InShortsApp injectApplication(InShortsApp instance) {
    InShortsApp_MembersInjector.injectJsonParser(instance, jsonParserProvider.get());
    InShortsApp_MembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
    InShortsApp_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    InShortsApp_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
    InShortsApp_MembersInjector.injectStackAdsManager(instance, stackAdsManagerProvider.get());
    InShortsApp_MembersInjector.injectAppSyncManager(instance, appSyncManagerProvider.get());
    return instance;
  }

  /**
   * Receives preferences only, so a boot broadcast does not build the repository graph through
   * this helper.
   */
  private BootReceiver injectBootReceiver(BootReceiver instance) {
    BootReceiver_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
    return instance;
  }

  /**
   * The push repository's first get() can build the push local source, the parse service and the
   * API client.
   */
  private NotificationCancelBroadcastReceiver injectNotificationCancelReceiver(
      NotificationCancelBroadcastReceiver instance) {
    NotificationCancelBroadcastReceiver_MembersInjector.injectAnalyticsManager(
        instance, analyticsManagerProvider.get());
    NotificationCancelBroadcastReceiver_MembersInjector.injectPushRepository(
        instance, pushRepositoryProvider.get());
    return instance;
  }

  private LoadingCardView injectLoadingCardView(LoadingCardView instance) {
    BaseCardView_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
    return instance;
  }

  private LanguageFragment injectLanguageFragment(LanguageFragment instance) {
    LanguageFragment_MembersInjector.injectPreferenceManager(
        instance, preferenceManagerProvider.get());
    return instance;
  }

  private BookmarksFragment injectBookmarksFragment(BookmarksFragment instance) {
    BookmarksFragment_MembersInjector.injectPreferenceManager(
        instance, preferenceManagerProvider.get());
    BookmarksFragment_MembersInjector.injectAnalyticsManager(
        instance, analyticsManagerProvider.get());
    return instance;
  }

  private NotificationsFragment injectNotificationsFragment(NotificationsFragment instance) {
    NotificationsFragment_MembersInjector.injectPreferenceManager(
        instance, preferenceManagerProvider.get());
    NotificationsFragment_MembersInjector.injectAnalyticsManager(
        instance, analyticsManagerProvider.get());
    return instance;
  }

  private YoutubePlayerView injectYoutubePlayerView(YoutubePlayerView instance) {
    YoutubePlayerView_MembersInjector.injectAnalyticsManager(
        instance, analyticsManagerProvider.get());
    YoutubePlayerView_MembersInjector.injectPreferenceManager(
        instance, preferenceManagerProvider.get());
    return instance;
  }

  private YoutubeThumbnailView injectYoutubeThumbnailView(YoutubeThumbnailView instance) {
    YoutubeThumbnailView_MembersInjector.injectPreferenceManager(
        instance, preferenceManagerProvider.get());
    return instance;
  }

  /**
   * The same connection manager as the main activity, so service and activity share one registry
   * and one notification manager.
   */
  private NotificationMqttService injectMqttService(NotificationMqttService instance) {
    NotificationMqttService_MembersInjector.injectPreferenceManager(
        instance, preferenceManagerProvider.get());
    NotificationMqttService_MembersInjector.injectConnectionManager(
        instance, connectionManagerProvider.get());
    return instance;
  }

  /**
   * Unlike the other activities, it gets only preferences and no base activity fields.
   */
  private HomeActivity injectHomeActivity(HomeActivity instance) {
    HomeActivity_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
    return instance;
  }

  private VideoAdCardView injectVideoAdCardView(VideoAdCardView instance) {
    BaseCardView_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
    VideoAdCardView_MembersInjector.injectFullPageAdsManager(
        instance, fullPageAdsManagerProvider.get());
    return instance;
  }

  private ImageAdCardView injectImageAdCardView(ImageAdCardView instance) {
    BaseCardView_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
    ImageAdCardView_MembersInjector.injectFullPageAdsManager(
        instance, fullPageAdsManagerProvider.get());
    return instance;
  }

  /**
   * Its only field is the card action manager shared with action cards and the notification
   * manager.
   */
  private CardActionActivity injectCardActionActivity(CardActionActivity instance) {
    CardActionActivity_MembersInjector.injectCardActionManager(
        instance, cardActionManagerProvider.get());
    return instance;
  }

  /**
   * The image-loading module gets the client built from the base client alone. Image requests do
   * not pass through the API or user header interceptors given to the other clients.
   */
  private InshortsGlideModule injectGlideModule(InshortsGlideModule instance) {
    InshortsGlideModule_MembersInjector.injectOkHttpClient(
        instance, glideOkHttpClientProvider.get());
    return instance;
  }

  private NativeAdCardView injectNativeAdCardView(NativeAdCardView instance) {
    BaseCardView_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
    NativeAdCardView_MembersInjector.injectFullPageAdsManager(
        instance, fullPageAdsManagerProvider.get());
    return instance;
  }

  /**
   * Shares the live score poller and poll repository with the poll result view and the
   * notification helper.
   */
  private PollView injectPollView(PollView instance) {
    PollView_MembersInjector.injectPollRepository(instance, pollRepositoryProvider.get());
    PollView_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
    PollView_MembersInjector.injectLiveScorePoller(instance, liveScorePollerProvider.get());
    return instance;
  }

  private PollResultView injectPollResultView(PollResultView instance) {
    PollResultView_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    PollResultView_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
    PollResultView_MembersInjector.injectPollRepository(instance, pollRepositoryProvider.get());
    PollResultView_MembersInjector.injectImageUrlBuilder(instance, imageUrlBuilderProvider.get());
    PollResultView_MembersInjector.injectRxBus(instance, rxBusProvider.get());
    return instance;
  }

  /**
   * Injected like a view even though it lives in utils. Its poll repository and bus are the same
   * ones the poll views use.
   */
  private PollNotificationHelper injectPollNotificationHelper(PollNotificationHelper instance) {
    PollNotificationHelper_MembersInjector.injectPollRepository(
        instance, pollRepositoryProvider.get());
    PollNotificationHelper_MembersInjector.injectPreferenceManager(
        instance, preferenceManagerProvider.get());
    PollNotificationHelper_MembersInjector.injectImageUrlBuilder(
        instance, imageUrlBuilderProvider.get());
    PollNotificationHelper_MembersInjector.injectRxBus(instance, rxBusProvider.get());
    return instance;
  }

  /**
   * Two fields only. The notification manager's first get() can build the push and card action
   * graph.
   */
  private QuestionNotificationJob injectQuestionNotificationJob(QuestionNotificationJob instance) {
    QuestionNotificationJob_MembersInjector.injectAppNotificationManager(
        instance, appNotificationManagerProvider.get());
    QuestionNotificationJob_MembersInjector.injectPollRepository(
        instance, pollRepositoryProvider.get());
    return instance;
  }

  private ShareDialog injectShareDialog(ShareDialog instance) {
    ShareDialog_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
    return instance;
  }

  private ReactionsFragment injectReactionsFragment(ReactionsFragment instance) {
    ReactionsFragment_MembersInjector.injectUserActionRepository(
        instance, userActionRepositoryProvider.get());
    return instance;
  }

  private ReactionListFragment injectReactionListFragment(ReactionListFragment instance) {
    ReactionListFragment_MembersInjector.injectUserActionRepository(
        instance, userActionRepositoryProvider.get());
    ReactionListFragment_MembersInjector.injectAnalyticsManager(
        instance, analyticsManagerProvider.get());
    ReactionListFragment_MembersInjector.injectPreferenceManager(
        instance, preferenceManagerProvider.get());
    ReactionListFragment_MembersInjector.injectRxBus(instance, rxBusProvider.get());
    return instance;
  }

  /**
   * Its account repository's first get() can build the whole account graph.
   */
  private ReactionDialog injectReactionDialog(ReactionDialog instance) {
    ReactionDialog_MembersInjector.injectUserActionRepository(
        instance, userActionRepositoryProvider.get());
    ReactionDialog_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
    ReactionDialog_MembersInjector.injectAccountRepository(instance, accountRepositoryProvider.get());
    ReactionDialog_MembersInjector.injectRxBus(instance, rxBusProvider.get());
    return instance;
  }

  private GifAdCardView injectGifAdCardView(GifAdCardView instance) {
    BaseCardView_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
    GifAdCardView_MembersInjector.injectFullPageAdsManager(
        instance, fullPageAdsManagerProvider.get());
    GifAdCardView_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    return instance;
  }

  private VideoOpinionActivity injectVideoOpinionActivity(VideoOpinionActivity instance) {
    VideoOpinionActivity_MembersInjector.injectAccountRepository(
        instance, accountRepositoryProvider.get());
    VideoOpinionActivity_MembersInjector.injectVideoOpinionRepository(
        instance, videoOpinionRepositoryProvider.get());
    VideoOpinionActivity_MembersInjector.injectPreferenceManager(
        instance, preferenceManagerProvider.get());
    VideoOpinionActivity_MembersInjector.injectAnalyticsManager(
        instance, analyticsManagerProvider.get());
    return instance;
  }

  /**
   * Preferences are set through both the base and the option card step. Both calls pass the same
   * scoped instance, so the order between them does not matter.
   */
  private OptionCardView injectOptionCardView(OptionCardView instance) {
    BaseCardView_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
    OptionCardView_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
    OptionCardView_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    OptionCardView_MembersInjector.injectRxBus(instance, rxBusProvider.get());
    return instance;
  }

  /**
   * Shares the video opinion repository with the other video opinion views and activities, so
   * recording, upload and list views see one state.
   */
  private VideoOpinionView injectVideoOpinionView(VideoOpinionView instance) {
    VideoOpinionView_MembersInjector.injectPreferenceManager(
        instance, preferenceManagerProvider.get());
    VideoOpinionView_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    VideoOpinionView_MembersInjector.injectVideoOpinionRepository(
        instance, videoOpinionRepositoryProvider.get());
    VideoOpinionView_MembersInjector.injectImageUrlBuilder(instance, imageUrlBuilderProvider.get());
    VideoOpinionView_MembersInjector.injectRxBus(instance, rxBusProvider.get());
    return instance;
  }

  private BannerView injectBannerView(BannerView instance) {
    BannerView_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
    return instance;
  }

  private VideoOpinionPlayerView injectVideoOpinionPlayerView(VideoOpinionPlayerView instance) {
    VideoOpinionPlayerView_MembersInjector.injectPreferenceManager(
        instance, preferenceManagerProvider.get());
    VideoOpinionPlayerView_MembersInjector.injectAnalyticsManager(
        instance, analyticsManagerProvider.get());
    VideoOpinionPlayerView_MembersInjector.injectRxBus(instance, rxBusProvider.get());
    return instance;
  }

  private VideoOpinionListView injectVideoOpinionListView(VideoOpinionListView instance) {
    VideoOpinionListView_MembersInjector.injectVideoOpinionRepository(
        instance, videoOpinionRepositoryProvider.get());
    VideoOpinionListView_MembersInjector.injectAccountRepository(
        instance, accountRepositoryProvider.get());
    VideoOpinionListView_MembersInjector.injectPreferenceManager(
        instance, preferenceManagerProvider.get());
    VideoOpinionListView_MembersInjector.injectAnalyticsManager(
        instance, analyticsManagerProvider.get());
    VideoOpinionListView_MembersInjector.injectRxBus(instance, rxBusProvider.get());
    return instance;
  }

  private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
    SettingsActivity_MembersInjector.injectPreferenceManager(
        instance, preferenceManagerProvider.get());
    SettingsActivity_MembersInjector.injectRxBus(instance, rxBusProvider.get());
    return instance;
  }

  /**
   * The record, upload and preview activities get the same video opinion repository as the main
   * activity.
   */
  private VideoRecordActivity injectVideoRecordActivity(VideoRecordActivity instance) {
    VideoRecordActivity_MembersInjector.injectPreferenceManager(
        instance, preferenceManagerProvider.get());
    VideoRecordActivity_MembersInjector.injectVideoOpinionRepository(
        instance, videoOpinionRepositoryProvider.get());
    VideoRecordActivity_MembersInjector.injectAnalyticsManager(
        instance, analyticsManagerProvider.get());
    return instance;
  }

  private VideoUploadActivity injectVideoUploadActivity(VideoUploadActivity instance) {
    VideoUploadActivity_MembersInjector.injectPreferenceManager(
        instance, preferenceManagerProvider.get());
    VideoUploadActivity_MembersInjector.injectAnalyticsManager(
        instance, analyticsManagerProvider.get());
    VideoUploadActivity_MembersInjector.injectVideoOpinionRepository(
        instance, videoOpinionRepositoryProvider.get());
    return instance;
  }

  private VideoPreviewActivity injectVideoPreviewActivity(VideoPreviewActivity instance) {
    VideoPreviewActivity_MembersInjector.injectVideoOpinionRepository(
        instance, videoOpinionRepositoryProvider.get());
    VideoPreviewActivity_MembersInjector.injectAnalyticsManager(
        instance, analyticsManagerProvider.get());
    VideoPreviewActivity_MembersInjector.injectRxBus(instance, rxBusProvider.get());
    return instance;
  }

  private YoutubeActivity injectYoutubeActivity(YoutubeActivity instance) {
    YoutubeActivity_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    return instance;
  }

  private WebFragment injectWebFragment(WebFragment instance) {
    WebFragment_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
    return instance;
  }

  private HeaderTopicsView injectHeaderTopicsView(HeaderTopicsView instance) {
    HeaderTopicsView_MembersInjector.injectPreferenceManager(
        instance, preferenceManagerProvider.get());
    HeaderTopicsView_MembersInjector.injectSearchRepository(instance, searchRepositoryProvider.get());
    return instance;
  }

  private BannerAdCardView injectBannerAdCardView(BannerAdCardView instance) {
    BaseCardView_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
    BannerAdCardView_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    BannerAdCardView_MembersInjector.injectFullPageAdsManager(
        instance, fullPageAdsManagerProvider.get());
    return instance;
  }

  /**
   * Shares the live score poller with the match card, home fragment and card stack.
   */
  private LiveScoreBottomBar injectLiveScoreBottomBar(LiveScoreBottomBar instance) {
    LiveScoreBottomBar_MembersInjector.injectPreferenceManager(
        instance, preferenceManagerProvider.get());
    LiveScoreBottomBar_MembersInjector.injectLiveScorePoller(instance, liveScorePollerProvider.get());
    LiveScoreBottomBar_MembersInjector.injectAnalyticsManager(
        instance, analyticsManagerProvider.get());
    return instance;
  }

  private MatchCardView injectMatchCardView(MatchCardView instance) {
    MatchCardView_MembersInjector.injectLiveScorePoller(instance, liveScorePollerProvider.get());
    MatchCardView_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
    MatchCardView_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    MatchCardView_MembersInjector.injectRxBus(instance, rxBusProvider.get());
    return instance;
  }

  private NotificationView injectNotificationView(NotificationView instance) {
    NotificationView_MembersInjector.injectPreferenceManager(
        instance, preferenceManagerProvider.get());
    NotificationView_MembersInjector.injectImageUrlBuilder(instance, imageUrlBuilderProvider.get());
    return instance;
  }

  /**
   * Gets the search, account and preferences instances shared with the search screens.
   */
  private TopicActivity injectTopicActivity(TopicActivity instance) {
    TopicActivity_MembersInjector.injectSearchRepository(instance, searchRepositoryProvider.get());
    TopicActivity_MembersInjector.injectAccountRepository(instance, accountRepositoryProvider.get());
    TopicActivity_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
    return instance;
  }

  private NotificationActionView injectNotificationActionView(NotificationActionView instance) {
    NotificationActionView_MembersInjector.injectPreferenceManager(
        instance, preferenceManagerProvider.get());
    return instance;
  }

  /**
   * Holds the same push repository, notification manager and image URL builder as the FCM
   * listener.
   */
  private NotificationJob injectNotificationJob(NotificationJob instance) {
    NotificationJob_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
    NotificationJob_MembersInjector.injectPushRepository(instance, pushRepositoryProvider.get());
    NotificationJob_MembersInjector.injectUserActionRepository(
        instance, userActionRepositoryProvider.get());
    NotificationJob_MembersInjector.injectAppNotificationManager(
        instance, appNotificationManagerProvider.get());
    NotificationJob_MembersInjector.injectImageUrlBuilder(instance, imageUrlBuilderProvider.get());
    NotificationJob_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    return instance;
  }

  private ImageGalleryView injectImageGalleryView(ImageGalleryView instance) {
    ImageGalleryView_MembersInjector.injectPreferenceManager(
        instance, preferenceManagerProvider.get());
    return instance;
  }

  /**
   * Takes nine fields, among them its own new user sync helper, separate from the main activity's.
   * The other eight are the shared singletons.
   */
  private SyncJob injectSyncJob(SyncJob instance) {
    SyncJob_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
    SyncJob_MembersInjector.injectFeedManager(instance, feedManagerProvider.get());
    SyncJob_MembersInjector.injectConfigRepository(instance, configRepositoryProvider.get());
    SyncJob_MembersInjector.injectAccountRepository(instance, accountRepositoryProvider.get());
    SyncJob_MembersInjector.injectTopicRepository(instance, topicRepositoryProvider.get());
    SyncJob_MembersInjector.injectDataManager(instance, dataManagerProvider.get());
    SyncJob_MembersInjector.injectPollRepository(instance, pollRepositoryProvider.get());
    SyncJob_MembersInjector.injectUserSyncHelper(instance, userSyncHelper());
    SyncJob_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    return instance;
  }

  /**
   * Its registration repository's first get() builds the registration remote source on the parse
   * service.
   */
  private GcmRegistrationJob injectGcmRegistrationJob(GcmRegistrationJob instance) {
    GcmRegistrationJob_MembersInjector.injectPreferenceManager(
        instance, preferenceManagerProvider.get());
    GcmRegistrationJob_MembersInjector.injectAnalyticsManager(
        instance, analyticsManagerProvider.get());
    GcmRegistrationJob_MembersInjector.injectRegistrationRepository(
        instance, registrationRepositoryProvider.get());
    return instance;
  }

  // The following targets have no members to inject.

  @Override
  public void inject(ToolbarView toolbarView) {}

  @Override
  public void inject(LoadingView loadingView) {}

  @Override
  public void inject(EmptyStateView emptyStateView) {}

  @Override
  public void inject(SearchBarView searchBarView) {}

  /**
   * Because overloads are picked from the declared type, a fragment passed here through a
   * BaseFragment reference hits this empty method. Its own fields are then left unset.
   */
  @Override
  public void inject(BaseFragment baseFragment) {}

  @Override
  public void inject(ConfirmationDialog confirmationDialog) {}

  @Override
  public void inject(OptionsDialog optionsDialog) {}

  /**
   * Calling this sets nothing on the object, whether or not it came from imageUrlFetcherProvider.
   */
  @Override
  public void inject(ImageUrlFetcher imageUrlFetcher) {}

  /**
   * Takes no modules or instances. Everything the graph needs comes from the factories used in
   * initialize.
   */
  public static final class Builder {
    /**
     * Each call makes a new component with its own singletons, including another cache, database
     * session and set of clients. Instances from two components are never shared.
     */
    public AppComponent build() {
      return new AppComponentImpl(this);
    }

    private Builder() {}
  }
}

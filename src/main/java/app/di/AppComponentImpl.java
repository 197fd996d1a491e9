/*
 * Builds the app's object graph by hand and injects fields into Android components, presenters,
 * view models and adapters. initialize() wraps each factory in Dagger's DoubleCheck, layering
 * preferences, HTTP clients and API services first, then DAO-backed local sources and network
 * remote sources, then repositories, and finally app-wide managers. Nothing is built at that
 * point: the first get() on a provider builds its object and any dependencies not yet built, and
 * later get() calls return that same object. Each public inject(X) hands its target to a private
 * helper, which pulls scoped objects from the providers and passes them to the target's
 * members-injector one field at a time. getOkHttpClient() returns the user HTTP client, and
 * Builder.build() creates a component with a fresh graph.
 */
package app.di;

import android.content.Context;

import ads.fullpage.FullPageAdsManager;
import ads.fullpage.FullPageAdsManagerFactory;
import ads.fullpage.StackAdsManager;
import ads.fullpage.StackAdsManagerFactory;
import app.analytics.AnalyticsCoreFactory;
import app.analytics.AnalyticsManager;
import app.cardpager.adapter.CardPagerAdapterInjector;
import app.cardpager.adapter.FeedCardPagerAdapter;
import app.data.ArticleRepository;
import app.data.ArticleRepositoryFactory;
import app.data.AuthorCache;
import app.data.AuthorCacheFactory;
import app.data.BookmarkRepository;
import app.data.BookmarkRepositoryFactory;
import app.data.CachedItemRepository;
import app.data.CachedItemRepositoryFactory;
import app.data.CardRepository;
import app.data.CardRepositoryFactory;
import app.data.CollectionRepository;
import app.data.CollectionRepositoryFactory;
import app.data.ConfigDataRepository;
import app.data.ConfigDataRepositoryFactory;
import app.data.ContentRepository;
import app.data.ContentRepositoryFactory;
import app.data.CustomCardRepository;
import app.data.CustomCardRepositoryFactory;
import app.data.DetailRepository;
import app.data.DetailRepositoryFactory;
import app.data.FeedLoader;
import app.data.FeedLoaderFactory;
import app.data.FeedRepository;
import app.data.FeedRepositoryFactory;
import app.data.FeedSyncer;
import app.data.FeedSyncerFactory;
import app.data.GlobalDataRepository;
import app.data.GlobalDataRepositoryFactory;
import app.data.ItemRepository;
import app.data.ItemRepositoryFactory;
import app.data.NewsFeedLoader;
import app.data.NewsFeedLoaderFactory;
import app.data.SectionRepository;
import app.data.SectionRepositoryFactory;
import app.data.UserDataRepository;
import app.data.UserDataRepositoryFactory;
import app.data.local.CacheLocalSource;
import app.data.local.CacheLocalSourceFactory;
import app.data.local.CategoryRepository;
import app.data.local.CategoryRepositoryFactory;
import app.data.local.ConfigRepository;
import app.data.local.ConfigRepositoryFactory;
import app.data.local.ContentLocalSource;
import app.data.local.ContentLocalSourceFactory;
import app.data.local.FileRepository;
import app.data.local.FileRepositoryFactory;
import app.data.local.LabelRepository;
import app.data.local.LabelRepositoryFactory;
import app.data.local.ListLocalSource;
import app.data.local.ListLocalSourceFactory;
import app.data.local.QueryRepository;
import app.data.local.QueryRepositoryFactory;
import app.data.local.RecordRepository;
import app.data.local.RecordRepositoryFactory;
import app.data.local.SearchHistory;
import app.data.local.SearchHistoryFactory;
import app.data.local.SessionLocalSource;
import app.data.local.SessionLocalSourceFactory;
import app.data.local.VideoLocalSource;
import app.data.local.VideoLocalSourceFactory;
import app.database.repo.DaoManager;
import app.database.repo.DaoManagerFactory;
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
import app.district.list.HeaderTopicsAdapter;
import app.district.list.HeaderTopicsAdapter_MembersInjector;
import app.livescore.LiveScorePoller;
import app.livescore.LiveScorePollerFactory;
import app.network.interceptors.DeviceHeaderInterceptor_Factory;
import app.network.interceptors.NetworkInterceptor_Factory;
import app.network.interceptors.UserHeaderInterceptor_Factory;
import app.network.repository.BookmarkService;
import app.network.repository.BookmarkServiceFactory;
import app.network.repository.GcmDataRepository;
import app.network.repository.GcmDataRepositoryFactory;
import app.network.repository.NativeStoryRepository;
import app.network.repository.NativeStoryRepositoryFactory;
import app.network.repository.NewsConfigService;
import app.network.repository.NewsConfigServiceFactory;
import app.network.repository.NewsFeedRepository;
import app.network.repository.NewsFeedRepositoryFactory;
import app.network.repository.NewsReadRepository;
import app.network.repository.NewsReadRepositoryFactory;
import app.network.repository.NotificationsRepository;
import app.network.repository.NotificationsRepositoryFactory;
import app.network.repository.PollRepository;
import app.network.repository.PollRepositoryFactory;
import app.network.repository.SearchRepository;
import app.network.repository.SearchRepositoryFactory;
import app.network.repository.TagRepository;
import app.network.repository.TagRepositoryFactory;
import app.network.repository.UserRepository;
import app.network.repository.UserRepositoryFactory;
import app.prefs.AdIdLoader;
import app.prefs.AdIdLoaderProvider;
import app.prefs.AppPreferences;
import app.prefs.ContextFactory;
import app.prefs.NfHelper;
import app.prefs.NfHelperProvider;
import app.prefs.NotificationHelper;
import app.prefs.NotificationHelperFactory;
import app.prefs.RxBus;
import app.prefs.RxBusFactory;
import app.prefs.RxBusGlobalObserver;
import app.prefs.RxBusGlobalObserverFactory;

import com.jalritor.app.application.InShortsApp;
import com.jalritor.app.application.InShortsApp_MembersInjector;
import com.jalritor.app.application.InshortsGlideModule;
import com.jalritor.app.application.InshortsGlideModule_MembersInjector;
import com.jalritor.app.database.dao.DaoSession;
import com.jalritor.app.fcm.FcmListenerService;
import com.jalritor.app.fcm.FcmListenerServiceInjector;
import com.jalritor.app.jobs.GcmRegistrationJob;
import com.jalritor.app.jobs.GcmRegistrationJobInjector;
import com.jalritor.app.jobs.NotificationJob;
import com.jalritor.app.jobs.NotificationJobInjector;
import com.jalritor.app.jobs.QuestionNotificationJob;
import com.jalritor.app.jobs.QuestionNotificationJobInjector;
import com.jalritor.app.jobs.SyncJob;
import com.jalritor.app.jobs.SyncJobInjector;
import com.jalritor.app.network.apis.LiveScoreApiService;
import com.jalritor.app.network.apis.NativeStoryApiService;
import com.jalritor.app.network.apis.NewsApiService;
import com.jalritor.app.network.apis.ParseApiService;
import com.jalritor.app.network.apis.SearchApiService;
import com.jalritor.app.network.apis.UserApiService;
import com.jalritor.app.paho.ConnectionManager;
import com.jalritor.app.paho.ConnectionManagerFactory;
import com.jalritor.app.paho.ConnectionRegistry;
import com.jalritor.app.paho.ConnectionRegistryFactory;
import com.jalritor.app.paho.NotificationMqttService;
import com.jalritor.app.paho.NotificationMqttServiceMembersInjector;
import com.jalritor.app.receivers.BootReceiver;
import com.jalritor.app.receivers.BootReceiver_MembersInjector;
import com.jalritor.app.receivers.NetworkChangeReceiver;
import com.jalritor.app.receivers.NetworkChangeReceiver_MembersInjector;
import com.jalritor.app.receivers.NotificationCancelBroadcastReceiver;
import com.jalritor.app.receivers.NotificationCancelReceiver_MembersInjector;
import com.jalritor.app.ui.activities.AddOpinionPresenter;
import com.jalritor.app.ui.activities.AddOpinionPresenterInjector;
import com.jalritor.app.ui.activities.CardPresenterInjector;
import com.jalritor.app.ui.activities.CardsFeedPresenter;
import com.jalritor.app.ui.activities.CardsFeedPresenterMembersInjector;
import com.jalritor.app.ui.activities.DeepLinkHandler;
import com.jalritor.app.ui.activities.DeepLinkHandlerMembersInjector;
import com.jalritor.app.ui.activities.FeedPresenter;
import com.jalritor.app.ui.activities.FeedPresenterMembersInjector;
import com.jalritor.app.ui.activities.HomeActivity;
import com.jalritor.app.ui.activities.HomeActivityInjector;
import com.jalritor.app.ui.activities.HomeActivityMembersInjector;
import com.jalritor.app.ui.activities.HomeFeedPresenter;
import com.jalritor.app.ui.activities.NativeImageSliderPresenter;
import com.jalritor.app.ui.activities.NativeImageSliderPresenter_MembersInjector;
import com.jalritor.app.ui.activities.PresenterInjector;
import com.jalritor.app.ui.activities.SearchResultViewModel;
import com.jalritor.app.ui.activities.StoryListPresenter;
import com.jalritor.app.ui.activities.StoryListPresenterInjector;
import com.jalritor.app.ui.activities.VideoOpinionPresenter;
import com.jalritor.app.ui.activities.VideoOpinionPresenter2;
import com.jalritor.app.ui.activities.VideoOpinionPresenterInjector;
import com.jalritor.app.ui.activities.VideoOpinionPresenter_MembersInjector;
import com.jalritor.app.ui.activities.VideoPresenter;
import com.jalritor.app.ui.activities.VideoPresenterInjector;
import com.jalritor.app.ui.activities.VideoSharePresenter;
import com.jalritor.app.ui.activities.VideoSharePresenter_MembersInjector;
import com.jalritor.app.ui.activities.WebPresenter;
import com.jalritor.app.ui.activities.WebPresenterInjector;
import com.jalritor.app.ui.customView.AdPresenter;
import com.jalritor.app.ui.customView.BottomBarViewModel;
import com.jalritor.app.ui.customView.BottomBarViewModelInjector;
import com.jalritor.app.ui.customView.CardViewModel;
import com.jalritor.app.ui.customView.CloseablePresenter;
import com.jalritor.app.ui.customView.ImageGalleryPresenter;
import com.jalritor.app.ui.customView.ImageViewModel;
import com.jalritor.app.ui.customView.NativePresenter;
import com.jalritor.app.ui.customView.NativePresenterMembersInjector;
import com.jalritor.app.ui.customView.OptionItemPresenter;
import com.jalritor.app.ui.customView.OptionItemPresenterMembersInjector;
import com.jalritor.app.ui.customView.ResultPresenter;
import com.jalritor.app.ui.customView.ResultPresenterMembersInjector;
import com.jalritor.app.ui.customView.SettingItemPresenter;
import com.jalritor.app.ui.customView.SettingMembersInjector;
import com.jalritor.app.ui.customView.SocialActionViewModel;
import com.jalritor.app.ui.customView.SocialActionViewModelInjector;
import com.jalritor.app.ui.customView.ViewFieldInjector;
import com.jalritor.app.ui.customView.cards.AdCardPresenter;
import com.jalritor.app.ui.customView.cards.AdCardPresenter2;
import com.jalritor.app.ui.customView.cards.AdCardPresenterInjector;
import com.jalritor.app.ui.customView.cards.AdCardPresenterMembersInjector;
import com.jalritor.app.ui.customView.cards.ArticleCardPresenter;
import com.jalritor.app.ui.customView.cards.ArticleCardPresenterMembersInjector;
import com.jalritor.app.ui.customView.cards.CardImageLoader;
import com.jalritor.app.ui.customView.cards.CardViewModelInjector;
import com.jalritor.app.ui.customView.cards.CtaCardMembersInjector;
import com.jalritor.app.ui.customView.cards.CtaCardPresenter;
import com.jalritor.app.ui.customView.cards.EmptyCardViewModel;
import com.jalritor.app.ui.customView.cards.ForceUpdateViewModel;
import com.jalritor.app.ui.customView.cards.ForceUpdateViewModelInjector;
import com.jalritor.app.ui.customView.cards.GifAdCardMembersInjector;
import com.jalritor.app.ui.customView.cards.GifAdCardViewModel;
import com.jalritor.app.ui.customView.cards.ImageCardMembersInjector;
import com.jalritor.app.ui.customView.cards.ImageCardPresenter;
import com.jalritor.app.ui.customView.cards.LoadCardController;
import com.jalritor.app.ui.customView.cards.LoadCardMembersInjector;
import com.jalritor.app.ui.customView.cards.LoadMorePresenter;
import com.jalritor.app.ui.customView.cards.LoadMoreViewModel;
import com.jalritor.app.ui.customView.cards.LoadMoreViewModelMembersInjector;
import com.jalritor.app.ui.customView.cards.NewsFeedController;
import com.jalritor.app.ui.customView.cards.NewsFeedMembersInjector;
import com.jalritor.app.ui.customView.cards.OptionViewModel;
import com.jalritor.app.ui.customView.cards.OptionViewModelMembersInjector;
import com.jalritor.app.ui.customView.cards.SearchLoadingCardViewModel;
import com.jalritor.app.ui.customView.cards.ShareCardPresenter;
import com.jalritor.app.ui.customView.cards.ShareCardPresenterInjector;
import com.jalritor.app.ui.customView.cards.ShareCardViewModel;
import com.jalritor.app.ui.customView.cards.ShareCardViewModelInjector;
import com.jalritor.app.ui.customView.cards.SimpleCardPresenter;
import com.jalritor.app.ui.customView.cards.TemplateCardViewModel;
import com.jalritor.app.ui.customView.cards.TemplateCardViewModelMembersInjector;
import com.jalritor.app.ui.customView.cards.VideoOpinionViewModel;
import com.jalritor.app.ui.customView.cards.VideoOpinionViewModelInjector;
import com.jalritor.app.ui.customView.cards.WebViewCardViewModel;
import com.jalritor.app.ui.customView.cards.WebViewCardViewModelInjector;
import com.jalritor.app.ui.customView.cards.js.JsBridge;
import com.jalritor.app.ui.customView.cards.js.JsBridgeInjector;
import com.jalritor.app.ui.customView.headerTopics.HeaderTopicsPresenter;
import com.jalritor.app.ui.customView.headerTopics.HeaderTopicsPresenterMembersInjector;
import com.jalritor.app.ui.customView.imageGallery.NewsImageGalleryPresenter;
import com.jalritor.app.ui.customView.imageGallery.NewsImageGalleryPresenterMembersInjector;
import com.jalritor.app.ui.customView.liveScore.bottomBar.LiveScorePresenter;
import com.jalritor.app.ui.customView.liveScore.bottomBar.LiveScorePresenterInjector;
import com.jalritor.app.ui.customView.liveScore.categories.LiveScoreCategoriesPresenter;
import com.jalritor.app.ui.customView.liveScore.categories.LiveScoreCategoriesPresenterInjector;
import com.jalritor.app.ui.customView.search.SearchPresenter;
import com.jalritor.app.ui.customView.search.SearchPresenterBase;
import com.jalritor.app.ui.customView.search.SearchPresenterInjector;
import com.jalritor.app.ui.customView.search.SearchPresenterMembersInjector;
import com.jalritor.app.ui.customView.search.SearchViewModel;
import com.jalritor.app.ui.customView.search.adapter.OptionsAdapterMembersInjector;
import com.jalritor.app.ui.customView.search.adapter.OptionsExpandableAdapter;
import com.jalritor.app.ui.customView.search.adapter.SearchResultAdapter;
import com.jalritor.app.ui.customView.search.adapter.SearchResultAdapterMembersInjector;
import com.jalritor.app.ui.customView.search.adapter.TopicsAdapter;
import com.jalritor.app.ui.customView.search.adapter.TopicsAdapterMembersInjector;
import com.jalritor.app.ui.customView.trendingTopic.TopicPresenter;
import com.jalritor.app.ui.customView.trendingTopic.TopicPresenterInjector;
import com.jalritor.app.ui.customView.videoOpinion.NewsVideoOpinionsPresenter;
import com.jalritor.app.ui.customView.videoOpinion.PresenterMembersInjector;
import com.jalritor.app.ui.customView.videoOpinion.VideoOpinionLikePresenter;
import com.jalritor.app.ui.customView.videoOpinion.VideoOpinionLikePresenterInjector;
import com.jalritor.app.ui.customView.webview.CustomWebViewPresenter;
import com.jalritor.app.ui.customView.webview.CustomWebViewPresenterInjector;
import com.jalritor.app.ui.customView.youtube.YoutubeNativePresenter;
import com.jalritor.app.ui.customView.youtube.YoutubeNativePresenterInjector;
import com.jalritor.app.ui.customView.youtube.YoutubePresenter;
import com.jalritor.app.ui.customView.youtube.YoutubePresenterMembersInjector;
import com.jalritor.app.ui.fragments.AddOpinionPugmarkViewModel;
import com.jalritor.app.ui.fragments.CategoriesWithSearchPresenter;
import com.jalritor.app.ui.fragments.CategoriesWithSearchPresenterMembersInjector;
import com.jalritor.app.ui.fragments.FullStoryPugmarkPresenter;
import com.jalritor.app.ui.fragments.FullStoryPugmarkPresenterMembersInjector;
import com.jalritor.app.ui.fragments.PermissionPresenter;
import com.jalritor.app.ui.fragments.PlayerMembersInjector;
import com.jalritor.app.ui.fragments.PugmarkPresenter;
import com.jalritor.app.ui.fragments.PugmarkViewModel;
import com.jalritor.app.ui.fragments.PugmarkViewModelMembersInjector;
import com.jalritor.app.ui.fragments.QuickArticlePugmarkPresenter;
import com.jalritor.app.ui.fragments.RelevancyPugmarkPresenter;
import com.jalritor.app.ui.fragments.RelevancyPugmarkPresenterMembersInjector;
import com.jalritor.app.ui.fragments.RelevancyTagOptionItem;
import com.jalritor.app.ui.fragments.RelevancyTagOptionItemMembersInjector;
import com.jalritor.app.ui.fragments.RelevancyTagOptionPresenter;
import com.jalritor.app.ui.fragments.RelevancyTagOptionPresenterMembersInjector;
import com.jalritor.app.ui.fragments.dialog.ConfirmationPresenter;
import com.jalritor.app.ui.fragments.dialog.OptionSelectorPresenter;
import com.jalritor.app.ui.fragments.dialog.RelevancyDialog;
import com.jalritor.app.ui.fragments.dialog.RelevancyDialog_MembersInjector;
import com.jalritor.app.ui.fragments.dialog.RelevancyPresenter;
import com.jalritor.app.ui.fragments.dialog.RelevancyPresenter_MembersInjector;
import com.jalritor.app.ui.widget.WidgetProvider;
import com.jalritor.app.ui.widget.WidgetProviderInjector;
import com.jalritor.app.ui.widget.WidgetService;
import com.jalritor.app.ui.widget.WidgetServiceInjector;
import com.jalritor.app.utils.ImagePreloader;
import com.jalritor.app.utils.ImageUrlBuilder;
import com.jalritor.app.utils.ImageUrlBuilder_Factory;
import com.jalritor.app.utils.LocationHelper;
import com.jalritor.app.utils.PreloadMembersInjector;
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
 * All state lives in the provider fields below. initialize() assigns each of them once, and
 * nothing in this class reassigns them later, so every inject helper and getOkHttpClient() read
 * the same wiring for the component's lifetime.
 */
public final class AppComponentImpl implements AppComponent {

  /**
   * Scoped application object. The analytics manager, the HTTP cache and the database session are
   * built from it.
   */
  private Provider<InShortsApp> applicationProvider;

  /**
   * Scoped Context. The preferences are built from it, and the config repository, feed manager,
   * notification helper and connection manager also take it directly.
   */
  private Provider<Context> contextProvider;

  /**
   * Scoped AppPreferences built from the context alone. It is the most widely passed node here:
   * the base HTTP client, both header interceptor factories, many repositories and nearly every
   * inject helper read it, so they all share one settings object.
   */
  private Provider<AppPreferences> preferenceManagerProvider;

  /**
   * Scoped AnalyticsManager built from the application and preferences. The bookmark, poll and
   * config repositories, both ad-related managers, the notification helper and many injected
   * screens receive this one instance.
   */
  private Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * Scoped RxBus whose factory takes no inputs. Every repository, manager and presenter that is
   * handed a bus gets this same object, so publishers and subscribers across the component talk
   * through one bus.
   */
  private Provider<RxBus> rxBusProvider;

  /**
   * Scoped StackAdsManager built from preferences and the bus. The config repository, ad
   * presenter, application object, network receiver, categories presenter and the card presenter
   * fields all hold this instance.
   */
  private Provider<StackAdsManager> stackAdsManagerProvider;

  /**
   * Scoped base OkHttpClient built from preferences. The factories for the API, Glide and user
   * clients each take it as input.
   */
  private Provider<OkHttpClient> baseOkHttpClientProvider;

  /**
   * Kept as a bare factory, not wrapped in DoubleCheck. Every client or service built from it gets
   * its own interceptor object, though all of them read the same scoped AppPreferences.
   */
  private DeviceHeaderInterceptor_Factory deviceHeaderInterceptorFactory;

  /**
   * Scoped client for the API services, built from the base client plus the device-header and
   * network interceptor factories. All six API services below receive it.
   */
  private Provider<OkHttpClient> apiOkHttpClientProvider;

  /**
   * One scoped instance is shared by the converter factory, JsBridge and the application
   * object. Anything one of them changes on it is seen by the others.
   */
  private Provider<Gson> jsonParserProvider;

  /**
   * Scoped Gson converter factory built on the shared parser. Every API service receives it.
   */
  private Provider<GsonConverterFactory> converterFactoryProvider;

  /**
   * Scoped RxJava2 call adapter factory with no inputs. Every API service receives it.
   */
  private Provider<RxJava2CallAdapterFactory> callAdapterFactoryProvider;

  /**
   * Scoped HTTP cache built from the application object. Only the live score, native story and
   * search services take it; the user, news and parse services are built without it.
   */
  private Provider<Cache> cacheProvider;

  /**
   * Scoped live score API service. The poller is the one node here that consumes it.
   */
  private Provider<LiveScoreApiService> liveScoreApiServiceProvider;

  /**
   * Scoped poller over the live score service, preferences and the bus. No repository depends on
   * it; it reaches presenters and view models only through their inject helpers.
   */
  private Provider<LiveScorePoller> liveScorePollerProvider;

  /**
   * Scoped ImageUrlFetcher built from preferences. No inject helper takes it directly; it enters
   * the graph only as the input to the image URL builder.
   */
  private Provider<ImageUrlFetcher> imageUrlFetcherProvider;

  /**
   * Scoped ImageUrlBuilder wrapping the fetcher. The config repository, notification helper,
   * connection manager, push handlers and many presenters and adapters hold this one instance.
   */
  private Provider<ImageUrlBuilder> imageUrlBuilderProvider;

  /**
   * Scoped native story API service, built with the API client, converter, call adapter and cache
   * but without the user header interceptor.
   */
  private Provider<NativeStoryApiService> nativeStoryApiServiceProvider;

  /**
   * Scoped NativeStoryRepository wrapping the native story service.
   */
  private Provider<NativeStoryRepository> nativeStoryRemoteSourceProvider;

  /**
   * Scoped SectionRepository over the native story remote source. The home feed presenter and the
   * native presenter are the two holders.
   */
  private Provider<SectionRepository> nativeStoryRepositoryProvider;

  /**
   * Scoped DaoSession built from the application and preferences. Only the DAO manager consumes
   * it, so one session backs every local source.
   */
  private Provider<DaoSession> daoSessionProvider;

  /**
   * Scoped DaoManager over the session. Thirteen providers in initialize() are built from it,
   * covering every local store in the graph.
   */
  private Provider<DaoManager> daoManagerProvider;

  /**
   * Scoped CacheLocalSource over the DAO manager. It is the local half of the BookmarkRepository
   * held in userRepositoryProvider.
   */
  private Provider<CacheLocalSource> userLocalSourceProvider;

  /**
   * Bare user-header interceptor factory built from preferences and not wrapped in DoubleCheck.
   * The user, news and search services and the user HTTP client receive this same factory object.
   */
  private UserHeaderInterceptor_Factory userHeaderInterceptorFactory;

  /**
   * Scoped user API service, built with the API client and the user header interceptor but no
   * cache.
   */
  private Provider<UserApiService> userApiServiceProvider;

  /**
   * Scoped BookmarkService over the user API service.
   */
  private Provider<BookmarkService> userRemoteSourceProvider;

  /**
   * Scoped BookmarkRepository that joins the CacheLocalSource and BookmarkService with analytics
   * and the bus. The account repository, data manager and feed manager depend on it.
   */
  private Provider<BookmarkRepository> userRepositoryProvider;

  /**
   * Scoped LabelRepository over the DAO manager. It is the local input of the ArticleRepository.
   */
  private Provider<LabelRepository> bookmarkLocalSourceProvider;

  /**
   * Scoped news API service with the same inputs as the user service. The news feed, poll, config
   * and read remote sources are all built on it.
   */
  private Provider<NewsApiService> newsApiServiceProvider;

  /**
   * Scoped NewsFeedRepository over the news service. Both the content repository and the feed
   * loader read it.
   */
  private Provider<NewsFeedRepository> newsRemoteSourceProvider;

  /**
   * Scoped FileRepository over the DAO manager. The content repository, the search-side
   * FeedRepository and the feed manager share it.
   */
  private Provider<FileRepository> newsLocalSourceProvider;

  /**
   * Scoped CategoryRepository over the DAO manager. It is the local half of the poll repository.
   */
  private Provider<CategoryRepository> pollLocalSourceProvider;

  /**
   * Scoped PollRepository over the news API service. It is the remote half of the poll repository.
   */
  private Provider<PollRepository> pollRemoteSourceProvider;

  /**
   * Scoped CachedItemRepository that joins the poll local and remote sources with preferences,
   * analytics and the bus. The record repository, account repository, feed loader and data manager
   * build on it, and two jobs and several injected classes hold it.
   */
  private Provider<CachedItemRepository> pollRepositoryProvider;

  /**
   * Scoped ContentLocalSource over the DAO manager.
   */
  private Provider<ContentLocalSource> userActionLocalSourceProvider;

  /**
   * Scoped TagRepository over the user API service.
   */
  private Provider<TagRepository> userActionRemoteSourceProvider;

  /**
   * Scoped CardRepository built from the ContentLocalSource, TagRepository, preferences and bus.
   * The push handlers, card presenter fields, social action view model and relevancy screens all
   * share it.
   */
  private Provider<CardRepository> userActionRepositoryProvider;

  /**
   * Scoped VideoLocalSource over the DAO manager. Both the AuthorCache and the feed loader read it
   * directly.
   */
  private Provider<VideoLocalSource> videoOpinionLocalSourceProvider;

  /**
   * Scoped AuthorCache over the video local source and the bus. The record repository, account
   * repository and the video opinion screens hold this one instance.
   */
  private Provider<AuthorCache> videoOpinionRepositoryProvider;

  /**
   * Scoped RecordRepository. It needs the DAO manager plus the poll, card and author repositories,
   * so all three must be assigned before it.
   */
  private Provider<RecordRepository> feedLocalSourceProvider;

  /**
   * Scoped ContentRepository that joins the news feed remote source with two local sources and
   * preferences. The ArticleRepository, full-page ads manager, account and data repositories,
   * NfHelper and notification helper all depend on it.
   */
  private Provider<ContentRepository> newsRepositoryProvider;

  /**
   * Scoped ArticleRepository built over the LabelRepository, the content repository and the bus.
   */
  private Provider<ArticleRepository> bookmarkRepositoryProvider;

  /**
   * Scoped NewsConfigService over the news API service. The config repository is its one consumer.
   */
  private Provider<NewsConfigService> configRemoteSourceProvider;

  /**
   * Scoped FullPageAdsManager built from preferences, analytics, the content repository and the
   * bus.
   */
  private Provider<FullPageAdsManager> fullPageAdsManagerProvider;

  /**
   * Scoped UserRepository over the user API service.
   */
  private Provider<UserRepository> accountRemoteSourceProvider;

  /**
   * Scoped UserDataRepository with nine inputs, six of them repositories built above. Its first
   * get() can therefore build a large part of the data layer at once.
   */
  private Provider<UserDataRepository> accountRepositoryProvider;

  /**
   * Scoped ConfigDataRepository. Besides the config service, it takes both ad managers, the
   * context, the account repository and the image URL builder.
   */
  private Provider<ConfigDataRepository> configRepositoryProvider;

  /**
   * Scoped ListLocalSource over the DAO manager.
   */
  private Provider<ListLocalSource> topicLocalSourceProvider;

  /**
   * Scoped NewsReadRepository over the news API service.
   */
  private Provider<NewsReadRepository> topicRemoteSourceProvider;

  /**
   * Written fully qualified because the simple name ItemRepository is imported for
   * app.data.ItemRepository, the type of profileRepositoryProvider.
   */
  private Provider<app.data.local.ItemRepository> readStateLocalSourceProvider;

  /**
   * Scoped CustomCardRepository over the local ItemRepository and preferences.
   */
  private Provider<CustomCardRepository> readStateRepositoryProvider;

  /**
   * Scoped FeedLoader with eight inputs that join the record, read-state, news feed, poll and
   * video stores.
   */
  private Provider<FeedLoader> feedRepositoryProvider;

  /**
   * Scoped FeedSyncer over the list and read sources, preferences, the feed loader and the bus.
   */
  private Provider<FeedSyncer> topicRepositoryProvider;

  /**
   * Scoped app.data.local.ConfigRepository over the DAO manager. It is the local half of the
   * CollectionRepository.
   */
  private Provider<ConfigRepository> pushLocalSourceProvider;

  /**
   * Scoped parse API service, built with only the API client, converter and call adapter: no user
   * header interceptor and no cache.
   */
  private Provider<ParseApiService> parseApiServiceProvider;

  /**
   * Scoped NotificationsRepository over the parse service.
   */
  private Provider<NotificationsRepository> pushRemoteSourceProvider;

  /**
   * Scoped CollectionRepository over the local ConfigRepository and NotificationsRepository. The
   * push handlers, home feed presenter, notification helper and connection manager hold it.
   */
  private Provider<CollectionRepository> pushRepositoryProvider;

  /**
   * Scoped GlobalDataRepository with nine inputs. Eight of them are repositories or loaders built
   * above, and the ninth is preferences.
   */
  private Provider<GlobalDataRepository> dataManagerProvider;

  /**
   * Scoped search API service. It is the one service built with both the user header interceptor
   * and the cache.
   */
  private Provider<SearchApiService> searchApiServiceProvider;

  /**
   * Scoped SearchRepository over the search service.
   */
  private Provider<SearchRepository> searchRemoteSourceProvider;

  /**
   * Scoped SessionLocalSource over the DAO manager.
   */
  private Provider<SessionLocalSource> searchLocalSourceProvider;

  /**
   * Scoped app.data.ItemRepository built from the account repository alone.
   */
  private Provider<ItemRepository> profileRepositoryProvider;

  /**
   * Scoped app.data.FeedRepository that joins the search remote and local sources with the feed
   * loader, file repository, preferences and the ItemRepository above. Several search and topic
   * screens share it.
   */
  private Provider<FeedRepository> searchRepositoryProvider;

  /**
   * Scoped QueryRepository over the DAO manager. The feed manager is its one consumer.
   */
  private Provider<QueryRepository> feedCacheLocalSourceProvider;

  /**
   * Scoped NewsFeedLoader. No repository here depends on it; only the bus observer and injected
   * classes hold it, so it sits at the top of the data graph.
   */
  private Provider<NewsFeedLoader> feedManagerProvider;

  /**
   * Scoped NfHelper over preferences, the content repository, the feed loader, the custom-card
   * repository and the bus.
   */
  private Provider<NfHelper> cardActionManagerProvider;

  /**
   * Scoped SearchHistory over the DAO manager. It is passed to the notification helper.
   */
  private Provider<SearchHistory> notificationLocalSourceProvider;

  /**
   * Scoped NotificationHelper. It depends on the NfHelper, so cardActionManagerProvider must be
   * assigned first.
   */
  private Provider<NotificationHelper> appNotificationManagerProvider;

  /**
   * Scoped ConnectionRegistry whose factory takes no inputs.
   */
  private Provider<ConnectionRegistry> connectionRegistryProvider;

  /**
   * Scoped ConnectionManager built over the registry, notification helper, push and card
   * repositories, preferences, context and the URL builder.
   */
  private Provider<ConnectionManager> connectionManagerProvider;

  /**
   * Scoped AdIdLoader built from preferences and analytics. Only the application object takes it.
   */
  private Provider<AdIdLoader> sessionManagerProvider;

  /**
   * Scoped RxBusGlobalObserver built from the bus and six data-layer nodes, among them the feed
   * manager and the config repository.
   */
  private Provider<RxBusGlobalObserver> appSyncManagerProvider;

  /**
   * Scoped Glide client built from the base client. The Glide module is its one consumer.
   */
  private Provider<OkHttpClient> glideOkHttpClientProvider;

  /**
   * Scoped user client built from the base client plus the device-header, network and user-header
   * interceptors.
   */
  private Provider<OkHttpClient> userOkHttpClientProvider;

  /**
   * Scoped GcmDataRepository that reuses the parse service.
   */
  private Provider<GcmDataRepository> registrationRemoteSourceProvider;

  /**
   * Scoped DetailRepository built from preferences and the registration remote source. Only the
   * registration job takes it.
   */
  private Provider<DetailRepository> registrationRepositoryProvider;

  /**
   * Assigns every provider field once. Each create() call receives the provider field values as
   * they are at that moment, so a field must be assigned above every step that passes it; moving a
   * step higher would hand its factory null. DoubleCheck.provider defers all construction: nothing
   * is built here, and the first get() on a provider builds its object once and caches it for this
   * component.
   */
  private void initialize(final Builder builder) {
    // Application and context come first because the preferences, cache, analytics manager and
    // database session are all built from them.
    this.applicationProvider = DoubleCheck.provider(ProvideApplicationFactory.create());
    this.contextProvider = DoubleCheck.provider(ProvideContextFactory.create());
    // Preferences depend on the context alone; almost every later step passes this provider on.
    this.preferenceManagerProvider =
        DoubleCheck.provider(ContextFactory.create(contextProvider));
    this.analyticsManagerProvider =
        DoubleCheck.provider(
            AnalyticsCoreFactory.create(applicationProvider, preferenceManagerProvider));
    // The bus factory is obtained with getInstance() and no arguments, so the bus has no
    // dependencies and can be built at any time.
    this.rxBusProvider = DoubleCheck.provider(RxBusFactory.getInstance());
    this.stackAdsManagerProvider =
        DoubleCheck.provider(
            StackAdsManagerFactory.create(preferenceManagerProvider, rxBusProvider));
    // The base client must precede the API, Glide and user clients, which all take it.
    this.baseOkHttpClientProvider =
        DoubleCheck.provider(ProvideBaseOkHttpClientFactory.create(preferenceManagerProvider));
    // This one factory object is passed twice: to the API client below and to the user client near
    // the end.
    this.deviceHeaderInterceptorFactory =
        DeviceHeaderInterceptor_Factory.create(preferenceManagerProvider);
    // A new NetworkInterceptor_Factory is created inline here and stored nowhere else.
    this.apiOkHttpClientProvider =
        DoubleCheck.provider(
            ProvideApiOkHttpClientFactory.create(
                baseOkHttpClientProvider,
                deviceHeaderInterceptorFactory,
                NetworkInterceptor_Factory.create()));
    // The parser must be assigned before the converter factory, which is built from it.
    this.jsonParserProvider = DoubleCheck.provider(ProvideJsonParserFactory.create());
    this.converterFactoryProvider =
        DoubleCheck.provider(ProvideConverterFactoryFactory.create(jsonParserProvider));
    this.callAdapterFactoryProvider =
        DoubleCheck.provider(ProvideCallAdapterFactoryFactory.create());
    // The cache is built from the application provider, not the context provider.
    this.cacheProvider = DoubleCheck.provider(ProvideCacheFactory.create(applicationProvider));
    // The live score service is one of the three services that take the cache.
    this.liveScoreApiServiceProvider =
        DoubleCheck.provider(
            ProvideLiveScoreApiServiceFactory.create(
                apiOkHttpClientProvider,
                converterFactoryProvider,
                callAdapterFactoryProvider,
                cacheProvider));
    // A single poller serves the ad, categories, home feed, card, live score and live score
    // categories presenters. Polling state is shared across all of them.
    this.liveScorePollerProvider =
        DoubleCheck.provider(
            LiveScorePollerFactory.create(
                preferenceManagerProvider, liveScoreApiServiceProvider, rxBusProvider));
    // The fetcher comes first because the URL builder below wraps it.
    this.imageUrlFetcherProvider =
        DoubleCheck.provider(ImageUrlFetcher_Factory.create(preferenceManagerProvider));
    this.imageUrlBuilderProvider =
        DoubleCheck.provider(ImageUrlBuilder_Factory.create(imageUrlFetcherProvider));
    // Native story chain: service, then NativeStoryRepository, then SectionRepository, each
    // wrapping the one before, so the three steps must keep this order.
    this.nativeStoryApiServiceProvider =
        DoubleCheck.provider(
            ProvideNativeStoryApiServiceFactory.create(
                apiOkHttpClientProvider,
                converterFactoryProvider,
                callAdapterFactoryProvider,
                cacheProvider));
    this.nativeStoryRemoteSourceProvider =
        DoubleCheck.provider(NativeStoryRepositoryFactory.create(nativeStoryApiServiceProvider));
    this.nativeStoryRepositoryProvider =
        DoubleCheck.provider(SectionRepositoryFactory.create(nativeStoryRemoteSourceProvider));
    // The database session is built from the application and preferences. The DAO manager wraps
    // it, and each local source wraps the manager, so the first get() on any local source opens
    // this same session.
    this.daoSessionProvider =
        DoubleCheck.provider(
            ProvideDaoSessionFactory.create(applicationProvider, preferenceManagerProvider));
    this.daoManagerProvider = DoubleCheck.provider(DaoManagerFactory.create(daoSessionProvider));
    this.userLocalSourceProvider =
        DoubleCheck.provider(CacheLocalSourceFactory.create(daoManagerProvider));
    // The second bare interceptor factory, assigned before the user, news and search services and
    // the user client that take it.
    this.userHeaderInterceptorFactory =
        UserHeaderInterceptor_Factory.create(preferenceManagerProvider);
    // The user service gets the user header interceptor but not the cache.
    this.userApiServiceProvider =
        DoubleCheck.provider(
            ProvideUserApiServiceFactory.create(
                apiOkHttpClientProvider,
                converterFactoryProvider,
                callAdapterFactoryProvider,
                userHeaderInterceptorFactory));
    this.userRemoteSourceProvider =
        DoubleCheck.provider(BookmarkServiceFactory.create(userApiServiceProvider));
    // Joins the cache-backed local source and the bookmark service with analytics and the bus.
    // Both sources must be assigned above.
    this.userRepositoryProvider =
        DoubleCheck.provider(
            BookmarkRepositoryFactory.create(
                userLocalSourceProvider,
                userRemoteSourceProvider,
                analyticsManagerProvider,
                rxBusProvider));
    this.bookmarkLocalSourceProvider =
        DoubleCheck.provider(LabelRepositoryFactory.create(daoManagerProvider));
    // The news service takes the same four inputs as the user service.
    this.newsApiServiceProvider =
        DoubleCheck.provider(
            ProvideNewsApiServiceFactory.create(
                apiOkHttpClientProvider,
                converterFactoryProvider,
                callAdapterFactoryProvider,
                userHeaderInterceptorFactory));
    this.newsRemoteSourceProvider =
        DoubleCheck.provider(NewsFeedRepositoryFactory.create(newsApiServiceProvider));
    this.newsLocalSourceProvider =
        DoubleCheck.provider(FileRepositoryFactory.create(daoManagerProvider));
    this.pollLocalSourceProvider =
        DoubleCheck.provider(CategoryRepositoryFactory.create(daoManagerProvider));
    this.pollRemoteSourceProvider =
        DoubleCheck.provider(PollRepositoryFactory.create(newsApiServiceProvider));
    // Poll chain: CategoryRepository on the local side, PollRepository on the remote side, plus
    // preferences, analytics and the bus.
    this.pollRepositoryProvider =
        DoubleCheck.provider(
            CachedItemRepositoryFactory.create(
                pollLocalSourceProvider,
                pollRemoteSourceProvider,
                preferenceManagerProvider,
                analyticsManagerProvider,
                rxBusProvider));
    this.userActionLocalSourceProvider =
        DoubleCheck.provider(ContentLocalSourceFactory.create(daoManagerProvider));
    this.userActionRemoteSourceProvider =
        DoubleCheck.provider(TagRepositoryFactory.create(userApiServiceProvider));
    // The CardRepository pairs the ContentLocalSource with the TagRepository, which reuses the
    // user API service.
    this.userActionRepositoryProvider =
        DoubleCheck.provider(
            CardRepositoryFactory.create(
                userActionLocalSourceProvider,
                userActionRemoteSourceProvider,
                preferenceManagerProvider,
                rxBusProvider));
    this.videoOpinionLocalSourceProvider =
        DoubleCheck.provider(VideoLocalSourceFactory.create(daoManagerProvider));
    // The AuthorCache wraps only the video local source and the bus.
    this.videoOpinionRepositoryProvider =
        DoubleCheck.provider(
            AuthorCacheFactory.create(videoOpinionLocalSourceProvider, rxBusProvider));
    // The RecordRepository takes the poll, card and author repositories, so the three steps above
    // must stay ahead of it.
    this.feedLocalSourceProvider =
        DoubleCheck.provider(
            RecordRepositoryFactory.create(
                daoManagerProvider,
                pollRepositoryProvider,
                userActionRepositoryProvider,
                videoOpinionRepositoryProvider));
    // The ContentRepository takes the RecordRepository, so its first get() can build the poll,
    // card and video stores beneath it.
    this.newsRepositoryProvider =
        DoubleCheck.provider(
            ContentRepositoryFactory.create(
                newsRemoteSourceProvider,
                newsLocalSourceProvider,
                feedLocalSourceProvider,
                preferenceManagerProvider));
    // The ArticleRepository wraps the ContentRepository, so it follows it.
    this.bookmarkRepositoryProvider =
        DoubleCheck.provider(
            ArticleRepositoryFactory.create(
                bookmarkLocalSourceProvider, newsRepositoryProvider, rxBusProvider));
    this.configRemoteSourceProvider =
        DoubleCheck.provider(NewsConfigServiceFactory.create(newsApiServiceProvider));
    // Needs the news repository, so it cannot move above it. The config repository, categories
    // presenter, card presenter fields, ad card view models and network receiver all get this same
    // manager.
    this.fullPageAdsManagerProvider =
        DoubleCheck.provider(
            FullPageAdsManagerFactory.create(
                preferenceManagerProvider,
                analyticsManagerProvider,
                newsRepositoryProvider,
                rxBusProvider));
    this.accountRemoteSourceProvider =
        DoubleCheck.provider(UserRepositoryFactory.create(userApiServiceProvider));
    // The account repository takes six repositories plus its remote source, and all of them must
    // be assigned above this step.
    this.accountRepositoryProvider =
        DoubleCheck.provider(
            UserDataRepositoryFactory.create(
                accountRemoteSourceProvider,
                preferenceManagerProvider,
                userRepositoryProvider,
                bookmarkRepositoryProvider,
                newsRepositoryProvider,
                pollRepositoryProvider,
                userActionRepositoryProvider,
                videoOpinionRepositoryProvider,
                rxBusProvider));
    // The config repository takes both ad managers, so it must follow the full-page ads manager
    // step.
    this.configRepositoryProvider =
        DoubleCheck.provider(
            ConfigDataRepositoryFactory.create(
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
        DoubleCheck.provider(ListLocalSourceFactory.create(daoManagerProvider));
    this.topicRemoteSourceProvider =
        DoubleCheck.provider(NewsReadRepositoryFactory.create(newsApiServiceProvider));
    // The factory is fully qualified to avoid a clash with the imported
    // app.data.ItemRepositoryFactory used later for profileRepositoryProvider.
    this.readStateLocalSourceProvider =
        DoubleCheck.provider(app.data.local.ItemRepositoryFactory.create(daoManagerProvider));
    // The CustomCardRepository wraps the local ItemRepository just assigned.
    this.readStateRepositoryProvider =
        DoubleCheck.provider(
            CustomCardRepositoryFactory.create(
                readStateLocalSourceProvider, preferenceManagerProvider));
    // The feed loader reads the local ItemRepository both directly and through the
    // CustomCardRepository; since both are scoped, they are the same object.
    this.feedRepositoryProvider =
        DoubleCheck.provider(
            FeedLoaderFactory.create(
                feedLocalSourceProvider,
                readStateLocalSourceProvider,
                newsRemoteSourceProvider,
                preferenceManagerProvider,
                readStateRepositoryProvider,
                pollRepositoryProvider,
                videoOpinionLocalSourceProvider,
                rxBusProvider));
    // The feed syncer takes the feed loader, so it must follow it.
    this.topicRepositoryProvider =
        DoubleCheck.provider(
            FeedSyncerFactory.create(
                topicLocalSourceProvider,
                topicRemoteSourceProvider,
                preferenceManagerProvider,
                feedRepositoryProvider,
                rxBusProvider));
    this.pushLocalSourceProvider =
        DoubleCheck.provider(ConfigRepositoryFactory.create(daoManagerProvider));
    // The parse service gets neither the user header interceptor nor the cache.
    this.parseApiServiceProvider =
        DoubleCheck.provider(
            ProvideParseApiServiceFactory.create(
                apiOkHttpClientProvider, converterFactoryProvider, callAdapterFactoryProvider));
    this.pushRemoteSourceProvider =
        DoubleCheck.provider(NotificationsRepositoryFactory.create(parseApiServiceProvider));
    // The push chain is local ConfigRepository plus NotificationsRepository, and it must precede
    // the data manager below.
    this.pushRepositoryProvider =
        DoubleCheck.provider(
            CollectionRepositoryFactory.create(pushLocalSourceProvider, pushRemoteSourceProvider));
    // The data manager pulls in eight nodes built above; pushRepositoryProvider was the last of
    // them to be assigned.
    this.dataManagerProvider =
        DoubleCheck.provider(
            GlobalDataRepositoryFactory.create(
                topicRepositoryProvider,
                userRepositoryProvider,
                bookmarkRepositoryProvider,
                readStateRepositoryProvider,
                pushRepositoryProvider,
                feedRepositoryProvider,
                newsRepositoryProvider,
                pollRepositoryProvider,
                preferenceManagerProvider));
    // The search service takes both the user header interceptor factory and the cache.
    this.searchApiServiceProvider =
        DoubleCheck.provider(
            ProvideSearchApiServiceFactory.create(
                apiOkHttpClientProvider,
                converterFactoryProvider,
                callAdapterFactoryProvider,
                userHeaderInterceptorFactory,
                cacheProvider));
    this.searchRemoteSourceProvider =
        DoubleCheck.provider(SearchRepositoryFactory.create(searchApiServiceProvider));
    this.searchLocalSourceProvider =
        DoubleCheck.provider(SessionLocalSourceFactory.create(daoManagerProvider));
    // Built from the account repository alone; the search repository below needs it.
    this.profileRepositoryProvider =
        DoubleCheck.provider(ItemRepositoryFactory.create(accountRepositoryProvider));
    // The search-side FeedRepository joins the search sources with the feed loader, file
    // repository, preferences and the ItemRepository.
    this.searchRepositoryProvider =
        DoubleCheck.provider(
            FeedRepositoryFactory.create(
                searchRemoteSourceProvider,
                searchLocalSourceProvider,
                feedRepositoryProvider,
                newsLocalSourceProvider,
                preferenceManagerProvider,
                profileRepositoryProvider));
    // The QueryRepository must precede the feed manager, its one consumer.
    this.feedCacheLocalSourceProvider =
        DoubleCheck.provider(QueryRepositoryFactory.create(daoManagerProvider));
    // Takes fourteen providers. The first get() builds any of them not yet created, down to the
    // database session through the feed cache local source. This first get() comes from the home
    // feed presenter, the widget service, the load-more card, the sync job or the sync manager.
    this.feedManagerProvider =
        DoubleCheck.provider(
            NewsFeedLoaderFactory.create(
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
    // Shared by load cards, the deep link handler and the notification manager, so all three act on
    // the same manager.
    this.cardActionManagerProvider =
        DoubleCheck.provider(
            NfHelperProvider.create(
                preferenceManagerProvider,
                newsRepositoryProvider,
                feedRepositoryProvider,
                readStateRepositoryProvider,
                rxBusProvider));
    // The SearchHistory is assigned here so that the notification helper below can take it.
    this.notificationLocalSourceProvider =
        DoubleCheck.provider(SearchHistoryFactory.create(daoManagerProvider));
    // Ten dependencies. The FCM listener, the notification job, the question notification job, the
    // connection manager and the home feed presenter all use this one instance.
    this.appNotificationManagerProvider =
        DoubleCheck.provider(
            NotificationHelperFactory.create(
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
    // The registry must precede the connection manager, which wraps it.
    this.connectionRegistryProvider = DoubleCheck.provider(ConnectionRegistryFactory.getInstance());
    // The home feed presenter and the notification MQTT service get this same manager, so both
    // work against the same registry.
    this.connectionManagerProvider =
        DoubleCheck.provider(
            ConnectionManagerFactory.create(
                connectionRegistryProvider,
                preferenceManagerProvider,
                contextProvider,
                pushRepositoryProvider,
                appNotificationManagerProvider,
                imageUrlBuilderProvider,
                userActionRepositoryProvider));
    // The AdIdLoader needs only preferences and analytics.
    this.sessionManagerProvider =
        DoubleCheck.provider(
            AdIdLoaderProvider.create(preferenceManagerProvider, analyticsManagerProvider));
    // The bus observer takes the feed manager and five repositories, so it must follow all of
    // them. Its first get() can build the feed manager chain.
    this.appSyncManagerProvider =
        DoubleCheck.provider(
            RxBusGlobalObserverFactory.create(
                rxBusProvider,
                feedManagerProvider,
                topicRepositoryProvider,
                dataManagerProvider,
                configRepositoryProvider,
                readStateRepositoryProvider,
                accountRepositoryProvider));
    // The Glide client takes only the base client and none of the API interceptor factories.
    this.glideOkHttpClientProvider =
        DoubleCheck.provider(ProvideGlideOkHttpClientFactory.create(baseOkHttpClientProvider));
    // Makes a second NetworkInterceptor_Factory instance, separate from the one given to the API
    // client. Neither is scoped. This client adds the user header on top of what the API client
    // has, and it is the one returned by getOkHttpClient().
    this.userOkHttpClientProvider =
        DoubleCheck.provider(
            ProvideUserOkHttpClientFactory.create(
                baseOkHttpClientProvider,
                deviceHeaderInterceptorFactory,
                NetworkInterceptor_Factory.create(),
                userHeaderInterceptorFactory));
    // Registration chain: the remote source reuses the parse service, and the DetailRepository
    // wraps it with preferences.
    this.registrationRemoteSourceProvider =
        DoubleCheck.provider(GcmDataRepositoryFactory.create(parseApiServiceProvider));
    this.registrationRepositoryProvider =
        DoubleCheck.provider(
            DetailRepositoryFactory.create(
                preferenceManagerProvider, registrationRemoteSourceProvider));
  }

  /**
   * Entry point for creating a component. The returned Builder has no settings to configure.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Not scoped: every call builds a new helper. The home feed presenter and the sync job each hold
   * their own helper, while the preferences, account repository and bus passed in are the shared
   * singletons.
   */
  private LocationHelper userSyncHelper() {
    return new LocationHelper(
        preferenceManagerProvider.get(), accountRepositoryProvider.get(), rxBusProvider.get());
  }

  private AppComponentImpl(Builder builder) {
    // All wiring happens in initialize(). When the constructor returns, no graph object has been
    // built yet.
    initialize(builder);
  }

  /**
   * Each inject helper reads providers at call time and returns the same instance it was given.
   * Calling it again on an object re-sets its fields to the same scoped objects, so repeated
   * injection is harmless. The stack ads manager and live score poller here are the same objects
   * the categories presenter gets.
   */
  private AdPresenter injectAdPresenter(AdPresenter instance) {
    // The first get() on each provider here builds that node if nothing has built it before, so
    // injecting an ad presenter early can build the live score service and the HTTP stack.
    ViewFieldInjector.injectAnalytics(instance, analyticsManagerProvider.get());
    ViewFieldInjector.injectRepository(instance, preferenceManagerProvider.get());
    ViewFieldInjector.injectNetwork(instance, stackAdsManagerProvider.get());
    ViewFieldInjector.injectLiveScorePoller(instance, liveScorePollerProvider.get());
    ViewFieldInjector.injectSettings(instance, imageUrlBuilderProvider.get());
    return instance;
  }

  /**
   * Public entry from AppComponent. It discards the helper's return value, since the target is
   * changed in place.
   */
  @Override
  public void inject(AdPresenter adPresenter) {
    injectAdPresenter(adPresenter);
  }

  /**
   * Injects the application object. The bus observer step is the heavy one: if nothing has built
   * it yet, its first get() builds the feed manager, data manager, config and account repositories
   * and the nodes they depend on.
   */
  private InShortsApp injectApplication(InShortsApp instance) {
    // The injectPrefs method receives the shared Gson parser, not AppPreferences; the preferences
    // go in through injectSettings below.
    InShortsApp_MembersInjector.injectPrefs(instance, jsonParserProvider.get());
    InShortsApp_MembersInjector.injectDataStore(instance, sessionManagerProvider.get());
    InShortsApp_MembersInjector.injectActivityTracker(instance, analyticsManagerProvider.get());
    InShortsApp_MembersInjector.injectSettings(instance, preferenceManagerProvider.get());
    InShortsApp_MembersInjector.injectLifecycleHandler(instance, stackAdsManagerProvider.get());
    InShortsApp_MembersInjector.injectStartupTask(instance, appSyncManagerProvider.get());
    return instance;
  }

  @Override
  public void inject(InShortsApp application) {
    injectApplication(application);
  }

  private InshortsGlideModule injectGlideModule(InshortsGlideModule instance) {
    // The Glide module gets the client built from the base client, which carries none of the API
    // header interceptors.
    InshortsGlideModule_MembersInjector.injectOkHttpClient(
        instance, glideOkHttpClientProvider.get());
    return instance;
  }

  @Override
  public void inject(InshortsGlideModule glideModule) {
    injectGlideModule(glideModule);
  }

  /**
   * Six fields: the push CollectionRepository, the CardRepository, the notification helper,
   * preferences, the URL builder and analytics.
   */
  private FcmListenerService injectFcmListenerService(FcmListenerService instance) {
    FcmListenerServiceInjector.injectNotificationStore(instance, pushRepositoryProvider.get());
    FcmListenerServiceInjector.injectNotificationConfig(
        instance, userActionRepositoryProvider.get());
    FcmListenerServiceInjector.injectNotificationTracker(
        instance, appNotificationManagerProvider.get());
    FcmListenerServiceInjector.injectPreferences(instance, preferenceManagerProvider.get());
    FcmListenerServiceInjector.injectAppUtils(instance, imageUrlBuilderProvider.get());
    FcmListenerServiceInjector.injectErrorReporter(instance, analyticsManagerProvider.get());
    return instance;
  }

  @Override
  public void inject(FcmListenerService fcmListenerService) {
    injectFcmListenerService(fcmListenerService);
  }

  /**
   * The one consumer of registrationRepositoryProvider. The first injection here builds the parse
   * service chain if nothing else has built it.
   */
  private GcmRegistrationJob injectGcmRegistrationJob(GcmRegistrationJob instance) {
    GcmRegistrationJobInjector.injectPreferences(instance, preferenceManagerProvider.get());
    GcmRegistrationJobInjector.injectUserSession(instance, analyticsManagerProvider.get());
    GcmRegistrationJobInjector.injectRegistrationApi(
        instance, registrationRepositoryProvider.get());
    return instance;
  }

  @Override
  public void inject(GcmRegistrationJob gcmRegistrationJob) {
    injectGcmRegistrationJob(gcmRegistrationJob);
  }

  /**
   * Receives the same six objects as the listener service, so a push handled by either path works
   * against one set of stores.
   */
  private NotificationJob injectNotificationJob(NotificationJob instance) {
    NotificationJobInjector.injectPreferences(instance, preferenceManagerProvider.get());
    NotificationJobInjector.injectNotificationStore(instance, pushRepositoryProvider.get());
    NotificationJobInjector.injectNotificationConfig(instance, userActionRepositoryProvider.get());
    NotificationJobInjector.injectNotificationTracker(
        instance, appNotificationManagerProvider.get());
    NotificationJobInjector.injectAppUtils(instance, imageUrlBuilderProvider.get());
    NotificationJobInjector.injectErrorReporter(instance, analyticsManagerProvider.get());
    return instance;
  }

  @Override
  public void inject(NotificationJob notificationJob) {
    injectNotificationJob(notificationJob);
  }

  /**
   * Takes just the notification helper and the poll repository.
   */
  private QuestionNotificationJob injectQuestionNotificationJob(QuestionNotificationJob instance) {
    QuestionNotificationJobInjector.injectNotifier(instance, appNotificationManagerProvider.get());
    QuestionNotificationJobInjector.injectQuestionRepository(
        instance, pollRepositoryProvider.get());
    return instance;
  }

  @Override
  public void inject(QuestionNotificationJob questionNotificationJob) {
    injectQuestionNotificationJob(questionNotificationJob);
  }

  /**
   * Takes nine fields, among them its own new user sync helper, separate from the home feed
   * presenter's. The other eight are the shared singletons.
   */
  private SyncJob injectSyncJob(SyncJob instance) {
    // Seven of these eight get() calls return scoped nodes; the widget-helper step calls
    // userSyncHelper() instead.
    SyncJobInjector.injectPreferences(instance, preferenceManagerProvider.get());
    SyncJobInjector.injectFeedRepository(instance, feedManagerProvider.get());
    SyncJobInjector.injectStoriesRepository(instance, configRepositoryProvider.get());
    SyncJobInjector.injectCacheManager(instance, accountRepositoryProvider.get());
    SyncJobInjector.injectAppConfigRepository(instance, topicRepositoryProvider.get());
    SyncJobInjector.injectUserRepository(instance, dataManagerProvider.get());
    SyncJobInjector.injectQuestionRepository(instance, pollRepositoryProvider.get());
    SyncJobInjector.injectWidgetHelper(instance, userSyncHelper());
    SyncJobInjector.injectErrorReporter(instance, analyticsManagerProvider.get());
    return instance;
  }

  @Override
  public void inject(SyncJob syncJob) {
    injectSyncJob(syncJob);
  }

  /**
   * The same connection manager as the home feed presenter, so service and presenter share one
   * registry and one notification manager.
   */
  private NotificationMqttService injectMqttService(NotificationMqttService instance) {
    // Preferences go in first, then the connection manager, whose first get() can build the
    // registry, notification helper and push repository.
    NotificationMqttServiceMembersInjector.injectAppSettings(
        instance, preferenceManagerProvider.get());
    NotificationMqttServiceMembersInjector.injectConnectionManager(
        instance, connectionManagerProvider.get());
    return instance;
  }

  @Override
  public void inject(NotificationMqttService mqttService) {
    injectMqttService(mqttService);
  }

  private BootReceiver injectBootReceiver(BootReceiver instance) {
    // Preferences only, so injecting a boot receiver builds at most the context and preferences.
    BootReceiver_MembersInjector.injectPrefs(instance, preferenceManagerProvider.get());
    return instance;
  }

  @Override
  public void inject(BootReceiver bootReceiver) {
    injectBootReceiver(bootReceiver);
  }

  /**
   * Network changes reach both ad managers and the bus. These are the same ad manager instances the
   * presenters hold.
   */
  private NetworkChangeReceiver injectNetworkChangeReceiver(NetworkChangeReceiver instance) {
    // The connectivity-helper field receives the bus.
    NetworkChangeReceiver_MembersInjector.injectConnectivityHelper(instance, rxBusProvider.get());
    NetworkChangeReceiver_MembersInjector.injectPrefs(instance, preferenceManagerProvider.get());
    NetworkChangeReceiver_MembersInjector.injectSyncManager(
        instance, fullPageAdsManagerProvider.get());
    NetworkChangeReceiver_MembersInjector.injectSessionManager(
        instance, stackAdsManagerProvider.get());
    return instance;
  }

  @Override
  public void inject(NetworkChangeReceiver networkChangeReceiver) {
    injectNetworkChangeReceiver(networkChangeReceiver);
  }

  private NotificationCancelBroadcastReceiver injectNotificationCancelReceiver(
      NotificationCancelBroadcastReceiver instance) {
    // Analytics and the push CollectionRepository; the first injection can build the parse service
    // chain.
    NotificationCancelReceiver_MembersInjector.injectNotificationHandler(
        instance, analyticsManagerProvider.get());
    NotificationCancelReceiver_MembersInjector.injectEventTracker(
        instance, pushRepositoryProvider.get());
    return instance;
  }

  @Override
  public void inject(NotificationCancelBroadcastReceiver notificationCancelReceiver) {
    injectNotificationCancelReceiver(notificationCancelReceiver);
  }

  /**
   * Shares the video opinion repository with the other video opinion presenters, so recording,
   * upload and list screens see one state.
   */
  private VideoOpinionPresenter injectVideoOpinionPresenter(VideoOpinionPresenter instance) {
    // Preferences and analytics come first, then the AuthorCache.
    VideoOpinionPresenter_MembersInjector.injectPrefs(instance, preferenceManagerProvider.get());
    VideoOpinionPresenter_MembersInjector.injectAnalytics(instance, analyticsManagerProvider.get());
    VideoOpinionPresenter_MembersInjector.injectRepository(
        instance, videoOpinionRepositoryProvider.get());
    return instance;
  }

  @Override
  public void inject(VideoOpinionPresenter videoOpinionPresenter) {
    injectVideoOpinionPresenter(videoOpinionPresenter);
  }

  private NativeImageSliderPresenter injectNativeImageSliderPresenter(
      NativeImageSliderPresenter instance) {
    // The network-state field receives the bus, and the helper field receives the image URL
    // builder.
    NativeImageSliderPresenter_MembersInjector.injectPrefs(
        instance, preferenceManagerProvider.get());
    NativeImageSliderPresenter_MembersInjector.injectNetworkState(instance, rxBusProvider.get());
    NativeImageSliderPresenter_MembersInjector.injectAnalytics(
        instance, analyticsManagerProvider.get());
    NativeImageSliderPresenter_MembersInjector.injectHelper(
        instance, imageUrlBuilderProvider.get());
    return instance;
  }

  @Override
  public void inject(NativeImageSliderPresenter nativeImgSliderPresenter) {
    injectNativeImageSliderPresenter(nativeImgSliderPresenter);
  }

  /**
   * Three objects: the AuthorCache, analytics and the bus, going into fields whose injector names
   * differ from those types.
   */
  private VideoSharePresenter injectVideoSharePresenter(VideoSharePresenter instance) {
    VideoSharePresenter_MembersInjector.injectEventBus(
        instance, videoOpinionRepositoryProvider.get());
    VideoSharePresenter_MembersInjector.injectDataManager(instance, analyticsManagerProvider.get());
    VideoSharePresenter_MembersInjector.injectCommandDispatcher(instance, rxBusProvider.get());
    return instance;
  }

  @Override
  public void inject(VideoSharePresenter videoSharePresenter) {
    injectVideoSharePresenter(videoSharePresenter);
  }

  /**
   * Gets only preferences; its presenter carries the rest.
   */
  private HomeActivity injectHomeActivity(HomeActivity instance) {
    // The activity's session field receives the preferences.
    HomeActivityInjector.injectSession(instance, preferenceManagerProvider.get());
    return instance;
  }

  @Override
  public void inject(HomeActivity homeActivity) {
    injectHomeActivity(homeActivity);
  }

  /**
   * Card presenter fields are set first, then the view model's own. The bus is set through both
   * steps with the same instance.
   */
  private SearchResultViewModel injectSearchResultViewModel(SearchResultViewModel instance) {
    // These seven CardPresenterInjector steps match the first seven in the home feed presenter
    // helper. A field added to the card presenter base needs a step in both helpers.
    CardPresenterInjector.injectAdTracker(instance, analyticsManagerProvider.get());
    CardPresenterInjector.injectAdRequester(instance, fullPageAdsManagerProvider.get());
    CardPresenterInjector.injectAdStore(instance, stackAdsManagerProvider.get());
    CardPresenterInjector.injectClickTracker(instance, topicRepositoryProvider.get());
    CardPresenterInjector.injectImpressionTracker(instance, newsRepositoryProvider.get());
    CardPresenterInjector.injectAdProvider(instance, userActionRepositoryProvider.get());
    CardPresenterInjector.injectDataStore(instance, rxBusProvider.get());
    // The view model's own fields follow, set through HomeActivityMembersInjector methods:
    // preferences, data manager, feed loader, search FeedRepository, account repository and bus.
    HomeActivityMembersInjector.injectNavigator(instance, preferenceManagerProvider.get());
    HomeActivityMembersInjector.injectDataSource(instance, dataManagerProvider.get());
    HomeActivityMembersInjector.injectSession(instance, feedRepositoryProvider.get());
    HomeActivityMembersInjector.injectPreferences(instance, searchRepositoryProvider.get());
    HomeActivityMembersInjector.injectAnalytics(instance, accountRepositoryProvider.get());
    HomeActivityMembersInjector.injectConfig(instance, rxBusProvider.get());
    return instance;
  }

  @Override
  public void inject(SearchResultViewModel searchResultViewModel) {
    injectSearchResultViewModel(searchResultViewModel);
  }

  /**
   * Its only field is the card action manager shared with load cards and the notification manager.
   */
  private DeepLinkHandler injectDeepLinkHandler(DeepLinkHandler instance) {
    // One get() on the NfHelper; the first one can build the content repository, feed loader and
    // custom-card repository.
    DeepLinkHandlerMembersInjector.injectRouter(instance, cardActionManagerProvider.get());
    return instance;
  }

  @Override
  public void inject(DeepLinkHandler deepLinkHandler) {
    injectDeepLinkHandler(deepLinkHandler);
  }

  /**
   * Account repository, the search-side FeedRepository and preferences, all scoped and shared with
   * the search and topic screens.
   */
  private CardsFeedPresenter injectCardsFeedPresenter(CardsFeedPresenter instance) {
    CardsFeedPresenterMembersInjector.injectInteractor(instance, accountRepositoryProvider.get());
    CardsFeedPresenterMembersInjector.injectFeedService(instance, searchRepositoryProvider.get());
    CardsFeedPresenterMembersInjector.injectPrefs(instance, preferenceManagerProvider.get());
    return instance;
  }

  @Override
  public void inject(CardsFeedPresenter cardsFeedPresenter) {
    injectCardsFeedPresenter(cardsFeedPresenter);
  }

  private FeedPresenter injectFeedPresenter(FeedPresenter instance) {
    // The interactor field receives analytics only.
    FeedPresenterMembersInjector.injectInteractor(instance, analyticsManagerProvider.get());
    return instance;
  }

  @Override
  public void inject(FeedPresenter feedPresenter) {
    injectFeedPresenter(feedPresenter);
  }

  private VideoPresenter injectVideoPresenter(VideoPresenter instance) {
    // Analytics only.
    VideoPresenterInjector.injectAnalytics(instance, analyticsManagerProvider.get());
    return instance;
  }

  @Override
  public void inject(VideoPresenter videoPresenter) {
    injectVideoPresenter(videoPresenter);
  }

  /**
   * Card presenter fields are set first, then the presenter's own. The bus is set through both
   * steps with the same instance. The user sync helper is a new object on every injection. The
   * connection manager is the one the MQTT service holds.
   */
  private HomeFeedPresenter injectHomeFeedPresenter(HomeFeedPresenter instance) {
    CardPresenterInjector.injectAdTracker(instance, analyticsManagerProvider.get());
    CardPresenterInjector.injectAdRequester(instance, fullPageAdsManagerProvider.get());
    CardPresenterInjector.injectAdStore(instance, stackAdsManagerProvider.get());
    CardPresenterInjector.injectClickTracker(instance, topicRepositoryProvider.get());
    CardPresenterInjector.injectImpressionTracker(instance, newsRepositoryProvider.get());
    CardPresenterInjector.injectAdProvider(instance, userActionRepositoryProvider.get());
    CardPresenterInjector.injectDataStore(instance, rxBusProvider.get());
    // Fourteen presenter-specific fields follow the seven card steps. Together they reach a large
    // part of the graph, so the first home feed injection can build most repositories and managers
    // at once.
    PresenterInjector.injectPrefs(instance, preferenceManagerProvider.get());
    PresenterInjector.injectUserStore(instance, readStateRepositoryProvider.get());
    PresenterInjector.injectArticleRepo(instance, feedManagerProvider.get());
    PresenterInjector.injectContentSync(instance, dataManagerProvider.get());
    // The SectionRepository goes into the config-store field; the first get() builds the native
    // story chain.
    PresenterInjector.injectConfigStore(instance, nativeStoryRepositoryProvider.get());
    PresenterInjector.injectAdLoader(instance, feedRepositoryProvider.get());
    PresenterInjector.injectStatsLogger(instance, pushRepositoryProvider.get());
    PresenterInjector.injectPushRegistrar(instance, accountRepositoryProvider.get());
    PresenterInjector.injectSyncScheduler(instance, videoOpinionRepositoryProvider.get());
    // The connection manager's first get() can build the registry and the notification helper with
    // its ten inputs.
    PresenterInjector.injectChannelManager(instance, connectionManagerProvider.get());
    PresenterInjector.injectTracker(instance, liveScorePollerProvider.get());
    PresenterInjector.injectSnackbar(instance, userSyncHelper());
    PresenterInjector.injectEventBus(instance, rxBusProvider.get());
    PresenterInjector.injectMigrations(instance, appNotificationManagerProvider.get());
    return instance;
  }

  @Override
  public void inject(HomeFeedPresenter homeFeedPresenter) {
    injectHomeFeedPresenter(homeFeedPresenter);
  }

  private WebPresenter injectWebPresenter(WebPresenter instance) {
    // Analytics only.
    WebPresenterInjector.injectAnalytics(instance, analyticsManagerProvider.get());
    return instance;
  }

  @Override
  public void inject(WebPresenter webPresenter) {
    injectWebPresenter(webPresenter);
  }

  private VideoOpinionPresenter2 injectVideoOpinionPresenter2(VideoOpinionPresenter2 instance) {
    // Preferences and bus only; unlike the other video opinion presenter, no AuthorCache goes in.
    VideoOpinionPresenterInjector.injectSession(instance, preferenceManagerProvider.get());
    VideoOpinionPresenterInjector.injectBus(instance, rxBusProvider.get());
    return instance;
  }

  @Override
  public void inject(VideoOpinionPresenter2 videoOpinionPresenter2) {
    injectVideoOpinionPresenter2(videoOpinionPresenter2);
  }

  private AddOpinionPresenter injectAddOpinionPresenter(AddOpinionPresenter instance) {
    // Preferences, analytics and the AuthorCache, the same trio the activities-package video
    // opinion presenter gets.
    AddOpinionPresenterInjector.injectSession(instance, preferenceManagerProvider.get());
    AddOpinionPresenterInjector.injectAnalytics(instance, analyticsManagerProvider.get());
    AddOpinionPresenterInjector.injectRepository(instance, videoOpinionRepositoryProvider.get());
    return instance;
  }

  @Override
  public void inject(AddOpinionPresenter addOpinionPresenter) {
    injectAddOpinionPresenter(addOpinionPresenter);
  }

  private StoryListPresenter injectStoryListPresenter(StoryListPresenter instance) {
    // The news-repository field receives the account repository, and the analytics field receives
    // the AuthorCache, as the injector methods dictate.
    StoryListPresenterInjector.injectNewsRepository(instance, accountRepositoryProvider.get());
    StoryListPresenterInjector.injectAnalytics(instance, videoOpinionRepositoryProvider.get());
    StoryListPresenterInjector.injectUserSession(instance, preferenceManagerProvider.get());
    StoryListPresenterInjector.injectSessionTracker(instance, analyticsManagerProvider.get());
    return instance;
  }

  @Override
  public void inject(StoryListPresenter storyListPresenter) {
    injectStoryListPresenter(storyListPresenter);
  }

  private SocialActionViewModel injectSocialActionViewModel(SocialActionViewModel instance) {
    // The CardRepository is passed twice, to the card-repository and local-DAO fields, so both
    // fields hold one object.
    SocialActionViewModelInjector.injectAnalytics(instance, analyticsManagerProvider.get());
    SocialActionViewModelInjector.injectPreferences(instance, preferenceManagerProvider.get());
    SocialActionViewModelInjector.injectActionRepository(instance, userRepositoryProvider.get());
    SocialActionViewModelInjector.injectCardRepository(
        instance, userActionRepositoryProvider.get());
    // The sponsored-repository field receives the config repository, whose first get() can build
    // both ad managers.
    SocialActionViewModelInjector.injectSponsoredRepository(
        instance, configRepositoryProvider.get());
    SocialActionViewModelInjector.injectLocalDao(instance, userActionRepositoryProvider.get());
    SocialActionViewModelInjector.injectSharedUtils(instance, imageUrlBuilderProvider.get());
    return instance;
  }

  @Override
  public void inject(SocialActionViewModel socialActionViewModel) {
    injectSocialActionViewModel(socialActionViewModel);
  }

  /**
   * Shares the live score poller and poll repository with the result presenter and the image
   * preloader.
   */
  private CardViewModel injectCardViewModel(CardViewModel instance) {
    // Fully qualified because CardViewModelInjector from the cards package is imported under the
    // same simple name and used by the card helpers below.
    com.jalritor.app.ui.customView.CardViewModelInjector.injectPreferences(
        instance, preferenceManagerProvider.get());
    com.jalritor.app.ui.customView.CardViewModelInjector.injectPollRepository(
        instance, pollRepositoryProvider.get());
    com.jalritor.app.ui.customView.CardViewModelInjector.injectLiveScoreFeature(
        instance, liveScorePollerProvider.get());
    return instance;
  }

  @Override
  public void inject(CardViewModel cardViewModel) {
    injectCardViewModel(cardViewModel);
  }

  private BottomBarViewModel injectBottomBarViewModel(BottomBarViewModel instance) {
    // Preferences only.
    BottomBarViewModelInjector.injectPreferences(instance, preferenceManagerProvider.get());
    return instance;
  }

  @Override
  public void inject(BottomBarViewModel bottomBarViewModel) {
    injectBottomBarViewModel(bottomBarViewModel);
  }

  /**
   * Every card view model helper starts with the BaseCardViewModel step. A new card type has to
   * repeat it, or the inherited preferences field stays unset. All ad card variants get the one
   * full-page ads manager the categories presenter and card presenters use.
   */
  private AdCardPresenter injectAdCardPresenter(AdCardPresenter instance) {
    CardViewModelInjector.injectSettings(instance, preferenceManagerProvider.get());
    // The click-tracker field receives the full-page ads manager.
    AdCardPresenterMembersInjector.injectClickTracker(instance, fullPageAdsManagerProvider.get());
    return instance;
  }

  @Override
  public void inject(AdCardPresenter adCardPresenter) {
    injectAdCardPresenter(adCardPresenter);
  }

  private ArticleCardPresenter injectArticleCardPresenter(ArticleCardPresenter instance) {
    // Base card step, then analytics.
    CardViewModelInjector.injectSettings(instance, preferenceManagerProvider.get());
    ArticleCardPresenterMembersInjector.injectAnalytics(instance, analyticsManagerProvider.get());
    return instance;
  }

  @Override
  public void inject(ArticleCardPresenter articleCardPresenter) {
    injectArticleCardPresenter(articleCardPresenter);
  }

  private SimpleCardPresenter injectSimpleCardPresenter(SimpleCardPresenter instance) {
    // Takes just the base card step.
    CardViewModelInjector.injectSettings(instance, preferenceManagerProvider.get());
    return instance;
  }

  @Override
  public void inject(SimpleCardPresenter simpleCardPresenter) {
    injectSimpleCardPresenter(simpleCardPresenter);
  }

  private CardImageLoader injectCardImageLoader(CardImageLoader instance) {
    // Takes just the base card step.
    CardViewModelInjector.injectSettings(instance, preferenceManagerProvider.get());
    return instance;
  }

  @Override
  public void inject(CardImageLoader cardImageLoader) {
    injectCardImageLoader(cardImageLoader);
  }

  private SearchLoadingCardViewModel injectSearchLoadingCardViewModel(
      SearchLoadingCardViewModel instance) {
    // Takes just the base card step.
    CardViewModelInjector.injectSettings(instance, preferenceManagerProvider.get());
    return instance;
  }

  @Override
  public void inject(SearchLoadingCardViewModel searchLoadingCardViewModel) {
    injectSearchLoadingCardViewModel(searchLoadingCardViewModel);
  }

  private EmptyCardViewModel injectEmptyCardViewModel(EmptyCardViewModel instance) {
    // Takes just the base card step.
    CardViewModelInjector.injectSettings(instance, preferenceManagerProvider.get());
    return instance;
  }

  @Override
  public void inject(EmptyCardViewModel emptyCardViewModel) {
    injectEmptyCardViewModel(emptyCardViewModel);
  }

  private ShareCardViewModel injectShareCardViewModel(ShareCardViewModel instance) {
    // Base card step, then analytics for the tracker field.
    CardViewModelInjector.injectSettings(instance, preferenceManagerProvider.get());
    ShareCardViewModelInjector.injectTracker(instance, analyticsManagerProvider.get());
    return instance;
  }

  @Override
  public void inject(ShareCardViewModel shareCardViewModel) {
    injectShareCardViewModel(shareCardViewModel);
  }

  private ForceUpdateViewModel injectForceUpdateViewModel(ForceUpdateViewModel instance) {
    // Base card step, then analytics for the tracker field.
    CardViewModelInjector.injectSettings(instance, preferenceManagerProvider.get());
    ForceUpdateViewModelInjector.injectTracker(instance, analyticsManagerProvider.get());
    return instance;
  }

  @Override
  public void inject(ForceUpdateViewModel forceUpdateViewModel) {
    injectForceUpdateViewModel(forceUpdateViewModel);
  }

  private VideoOpinionViewModel injectVideoOpinionViewModel(VideoOpinionViewModel instance) {
    // Preferences go in twice, through the base step and the user-prefs field, and both calls pass
    // the same scoped instance.
    CardViewModelInjector.injectSettings(instance, preferenceManagerProvider.get());
    VideoOpinionViewModelInjector.injectUserPrefs(instance, preferenceManagerProvider.get());
    VideoOpinionViewModelInjector.injectEventLogger(instance, analyticsManagerProvider.get());
    VideoOpinionViewModelInjector.injectEventBus(instance, rxBusProvider.get());
    return instance;
  }

  @Override
  public void inject(VideoOpinionViewModel videoOpinionViewModel) {
    injectVideoOpinionViewModel(videoOpinionViewModel);
  }

  private WebViewCardViewModel injectWebViewCardViewModel(WebViewCardViewModel instance) {
    // Base card step, then the CustomCardRepository for the save field.
    CardViewModelInjector.injectSettings(instance, preferenceManagerProvider.get());
    WebViewCardViewModelInjector.injectSaveUseCase(instance, readStateRepositoryProvider.get());
    return instance;
  }

  @Override
  public void inject(WebViewCardViewModel webViewCardViewModel) {
    injectWebViewCardViewModel(webViewCardViewModel);
  }

  private ShareCardPresenter injectShareCardPresenter(ShareCardPresenter instance) {
    // The share-store field receives analytics, and the event-logger field receives the bus.
    CardViewModelInjector.injectSettings(instance, preferenceManagerProvider.get());
    ShareCardPresenterInjector.injectShareStore(instance, analyticsManagerProvider.get());
    ShareCardPresenterInjector.injectEventLogger(instance, rxBusProvider.get());
    return instance;
  }

  @Override
  public void inject(ShareCardPresenter shareCardPresenter) {
    injectShareCardPresenter(shareCardPresenter);
  }

  private JsBridge injectJsBridge(JsBridge instance) {
    // Preferences, analytics and the shared Gson parser.
    JsBridgeInjector.injectAppState(instance, preferenceManagerProvider.get());
    JsBridgeInjector.injectAnalytics(instance, analyticsManagerProvider.get());
    JsBridgeInjector.injectJson(instance, jsonParserProvider.get());
    return instance;
  }

  @Override
  public void inject(JsBridge jsBridge) {
    injectJsBridge(jsBridge);
  }

  private AdCardPresenter2 injectAdCardPresenter2(AdCardPresenter2 instance) {
    // Second ad card variant: base card step, then the full-page ads manager through its own
    // injector.
    CardViewModelInjector.injectSettings(instance, preferenceManagerProvider.get());
    AdCardPresenterInjector.injectAdBinder(instance, fullPageAdsManagerProvider.get());
    return instance;
  }

  @Override
  public void inject(AdCardPresenter2 adCardPresenter2) {
    injectAdCardPresenter2(adCardPresenter2);
  }

  private LoadMorePresenter injectLoadMorePresenter(LoadMorePresenter instance) {
    // Takes just the base card step.
    CardViewModelInjector.injectSettings(instance, preferenceManagerProvider.get());
    return instance;
  }

  @Override
  public void inject(LoadMorePresenter loadMorePresenter) {
    injectLoadMorePresenter(loadMorePresenter);
  }

  private LoadMoreViewModel injectLoadMoreViewModel(LoadMoreViewModel instance) {
    // Base card step, then the NewsFeedLoader, so a load-more card requests more items from the
    // same loader as the home feed.
    CardViewModelInjector.injectSettings(instance, preferenceManagerProvider.get());
    LoadMoreViewModelMembersInjector.injectFeedLoader(instance, feedManagerProvider.get());
    return instance;
  }

  @Override
  public void inject(LoadMoreViewModel loadMoreViewModel) {
    injectLoadMoreViewModel(loadMoreViewModel);
  }

  private TemplateCardViewModel injectTemplateCardViewModel(TemplateCardViewModel instance) {
    // Base card step, analytics, and the full-page ads manager.
    CardViewModelInjector.injectSettings(instance, preferenceManagerProvider.get());
    TemplateCardViewModelMembersInjector.injectAnalytics(instance, analyticsManagerProvider.get());
    TemplateCardViewModelMembersInjector.injectFullPageAdsManager(
        instance, fullPageAdsManagerProvider.get());
    return instance;
  }

  @Override
  public void inject(TemplateCardViewModel templateCardViewModel) {
    injectTemplateCardViewModel(templateCardViewModel);
  }

  private OptionViewModel injectOptionViewModel(OptionViewModel instance) {
    // Base card step, then the full-page ads manager.
    CardViewModelInjector.injectSettings(instance, preferenceManagerProvider.get());
    OptionViewModelMembersInjector.injectFullPageAdsManager(
        instance, fullPageAdsManagerProvider.get());
    return instance;
  }

  @Override
  public void inject(OptionViewModel optionViewModel) {
    injectOptionViewModel(optionViewModel);
  }

  private ImageCardPresenter injectImageCardPresenter(ImageCardPresenter instance) {
    // Base card step, then analytics, BookmarkRepository, ContentRepository and the URL builder,
    // passed into fields whose names differ from those types.
    CardViewModelInjector.injectSettings(instance, preferenceManagerProvider.get());
    ImageCardMembersInjector.injectImageRepository(instance, analyticsManagerProvider.get());
    ImageCardMembersInjector.injectCardRepository(instance, userRepositoryProvider.get());
    ImageCardMembersInjector.injectCardStore(instance, newsRepositoryProvider.get());
    ImageCardMembersInjector.injectLogger(instance, imageUrlBuilderProvider.get());
    return instance;
  }

  @Override
  public void inject(ImageCardPresenter imageCardPresenter) {
    injectImageCardPresenter(imageCardPresenter);
  }

  private CtaCardPresenter injectCtaCardPresenter(CtaCardPresenter instance) {
    // Base card step, analytics, then the full-page ads manager for clicks.
    CardViewModelInjector.injectSettings(instance, preferenceManagerProvider.get());
    CtaCardMembersInjector.injectRepository(instance, analyticsManagerProvider.get());
    CtaCardMembersInjector.injectClickTracker(instance, fullPageAdsManagerProvider.get());
    return instance;
  }

  @Override
  public void inject(CtaCardPresenter ctaCardPresenter) {
    injectCtaCardPresenter(ctaCardPresenter);
  }

  /**
   * Shares the card action manager with the deep link handler and the notification manager.
   */
  private LoadCardController injectLoadCardController(LoadCardController instance) {
    CardViewModelInjector.injectSettings(instance, preferenceManagerProvider.get());
    // The navigator field receives the NfHelper.
    LoadCardMembersInjector.injectNavigator(instance, cardActionManagerProvider.get());
    return instance;
  }

  @Override
  public void inject(LoadCardController loadCardController) {
    injectLoadCardController(loadCardController);
  }

  private GifAdCardViewModel injectGifAdCardViewModel(GifAdCardViewModel instance) {
    // Base card step, then the full-page ads manager.
    CardViewModelInjector.injectSettings(instance, preferenceManagerProvider.get());
    GifAdCardMembersInjector.injectClickTracker(instance, fullPageAdsManagerProvider.get());
    return instance;
  }

  @Override
  public void inject(GifAdCardViewModel gifAdCardViewModel) {
    injectGifAdCardViewModel(gifAdCardViewModel);
  }

  private NewsFeedController injectNewsFeedController(NewsFeedController instance) {
    // Base card step, then the search FeedRepository, account repository and analytics.
    CardViewModelInjector.injectSettings(instance, preferenceManagerProvider.get());
    NewsFeedMembersInjector.injectNewsStore(instance, searchRepositoryProvider.get());
    NewsFeedMembersInjector.injectNewsRouter(instance, accountRepositoryProvider.get());
    NewsFeedMembersInjector.injectNewsRepository(instance, analyticsManagerProvider.get());
    return instance;
  }

  @Override
  public void inject(NewsFeedController newsFeedController) {
    injectNewsFeedController(newsFeedController);
  }

  private LiveScoreCategoriesPresenter injectLiveScoreCategoriesPresenter(
      LiveScoreCategoriesPresenter instance) {
    // The same poller the live score presenter, ad presenter and categories presenter hold.
    LiveScoreCategoriesPresenterInjector.injectScoreRepository(
        instance, liveScorePollerProvider.get());
    LiveScoreCategoriesPresenterInjector.injectPreferences(
        instance, preferenceManagerProvider.get());
    LiveScoreCategoriesPresenterInjector.injectAnalytics(instance, analyticsManagerProvider.get());
    LiveScoreCategoriesPresenterInjector.injectEventBus(instance, rxBusProvider.get());
    return instance;
  }

  @Override
  public void inject(LiveScoreCategoriesPresenter liveScoreCategoriesPresenter) {
    injectLiveScoreCategoriesPresenter(liveScoreCategoriesPresenter);
  }

  private SettingItemPresenter injectSettingItemPresenter(SettingItemPresenter instance) {
    // Preferences only.
    SettingMembersInjector.injectSettings(instance, preferenceManagerProvider.get());
    return instance;
  }

  @Override
  public void inject(SettingItemPresenter settingItemPresenter) {
    injectSettingItemPresenter(settingItemPresenter);
  }

  private NativePresenter injectNativePresenter(NativePresenter instance) {
    // The SectionRepository only; the first injection builds the native story service with the API
    // client and cache.
    NativePresenterMembersInjector.injectDataSource(instance, nativeStoryRepositoryProvider.get());
    return instance;
  }

  @Override
  public void inject(NativePresenter nativePresenter) {
    injectNativePresenter(nativePresenter);
  }

  private HeaderTopicsPresenter injectHeaderTopicsPresenter(HeaderTopicsPresenter instance) {
    // Preferences, then the search-side FeedRepository shared with the topics adapter.
    HeaderTopicsPresenterMembersInjector.injectSettings(instance, preferenceManagerProvider.get());
    HeaderTopicsPresenterMembersInjector.injectRepository(instance, searchRepositoryProvider.get());
    return instance;
  }

  @Override
  public void inject(HeaderTopicsPresenter headerTopicsPresenter) {
    injectHeaderTopicsPresenter(headerTopicsPresenter);
  }

  private NewsImageGalleryPresenter injectNewsImageGalleryPresenter(
      NewsImageGalleryPresenter instance) {
    // Preferences only.
    NewsImageGalleryPresenterMembersInjector.injectSettings(
        instance, preferenceManagerProvider.get());
    return instance;
  }

  @Override
  public void inject(NewsImageGalleryPresenter newsImageGalleryPresenter) {
    injectNewsImageGalleryPresenter(newsImageGalleryPresenter);
  }

  private OptionItemPresenter injectOptionItemPresenter(OptionItemPresenter instance) {
    // Preferences only.
    OptionItemPresenterMembersInjector.injectPreferences(instance, preferenceManagerProvider.get());
    return instance;
  }

  @Override
  public void inject(OptionItemPresenter optionItemPresenter) {
    injectOptionItemPresenter(optionItemPresenter);
  }

  /**
   * Shares the live score poller with the categories presenter and the ad presenter.
   */
  private LiveScorePresenter injectLiveScorePresenter(LiveScorePresenter instance) {
    // The repository field receives preferences, and the data-source field receives the poller.
    LiveScorePresenterInjector.injectRepository(instance, preferenceManagerProvider.get());
    LiveScorePresenterInjector.injectDataSource(instance, liveScorePollerProvider.get());
    LiveScorePresenterInjector.injectAnalytics(instance, analyticsManagerProvider.get());
    return instance;
  }

  @Override
  public void inject(LiveScorePresenter liveScorePresenter) {
    injectLiveScorePresenter(liveScorePresenter);
  }

  private ResultPresenter injectResultPresenter(ResultPresenter instance) {
    // Five fields: analytics, preferences, the poll repository, the bus and the URL builder.
    ResultPresenterMembersInjector.injectSharedResults(instance, analyticsManagerProvider.get());
    ResultPresenterMembersInjector.injectPreferences(instance, preferenceManagerProvider.get());
    ResultPresenterMembersInjector.injectResultRepository(instance, pollRepositoryProvider.get());
    ResultPresenterMembersInjector.injectEventBus(instance, rxBusProvider.get());
    ResultPresenterMembersInjector.injectTextFormatter(instance, imageUrlBuilderProvider.get());
    return instance;
  }

  @Override
  public void inject(ResultPresenter resultPresenter) {
    injectResultPresenter(resultPresenter);
  }

  private OptionsExpandableAdapter injectOptionsExpandableAdapter(
      OptionsExpandableAdapter instance) {
    // Preferences only.
    OptionsAdapterMembersInjector.injectSettings(instance, preferenceManagerProvider.get());
    return instance;
  }

  @Override
  public void inject(OptionsExpandableAdapter optionsExpandableAdapter) {
    injectOptionsExpandableAdapter(optionsExpandableAdapter);
  }

  /**
   * Adapters are injected like presenters. The image URL builder is the same instance the cards
   * use.
   */
  private SearchResultAdapter injectSearchResultAdapter(SearchResultAdapter instance) {
    // Preferences, analytics and the URL builder.
    SearchResultAdapterMembersInjector.injectSettings(instance, preferenceManagerProvider.get());
    SearchResultAdapterMembersInjector.injectAnalytics(instance, analyticsManagerProvider.get());
    SearchResultAdapterMembersInjector.injectImageUrlHelper(
        instance, imageUrlBuilderProvider.get());
    return instance;
  }

  @Override
  public void inject(SearchResultAdapter searchResultAdapter) {
    injectSearchResultAdapter(searchResultAdapter);
  }

  /**
   * The search repository here is the one the search view model, header topics and cards feed
   * presenter also hold.
   */
  private TopicsAdapter injectTopicsAdapter(TopicsAdapter instance) {
    // Preferences and analytics go in before the search repository.
    TopicsAdapterMembersInjector.injectSettings(instance, preferenceManagerProvider.get());
    TopicsAdapterMembersInjector.injectAnalytics(instance, analyticsManagerProvider.get());
    TopicsAdapterMembersInjector.injectTopicsRepository(instance, searchRepositoryProvider.get());
    return instance;
  }

  @Override
  public void inject(TopicsAdapter topicsAdapter) {
    injectTopicsAdapter(topicsAdapter);
  }

  private SearchPresenter injectSearchPresenter(SearchPresenter instance) {
    // Analytics, preferences and the account repository, through SearchPresenterMembersInjector
    // rather than the SearchPresenterInjector used by the search view model.
    SearchPresenterMembersInjector.injectAnalytics(instance, analyticsManagerProvider.get());
    SearchPresenterMembersInjector.injectPreferences(instance, preferenceManagerProvider.get());
    SearchPresenterMembersInjector.injectSession(instance, accountRepositoryProvider.get());
    return instance;
  }

  @Override
  public void inject(SearchPresenter searchPresenter) {
    injectSearchPresenter(searchPresenter);
  }

  private SearchViewModel injectSearchViewModel(SearchViewModel instance) {
    // Analytics, preferences and the search FeedRepository, through SearchPresenterInjector.
    SearchPresenterInjector.injectAnalytics(instance, analyticsManagerProvider.get());
    SearchPresenterInjector.injectPreferences(instance, preferenceManagerProvider.get());
    SearchPresenterInjector.injectDataFactory(instance, searchRepositoryProvider.get());
    return instance;
  }

  @Override
  public void inject(SearchViewModel searchViewModel) {
    injectSearchViewModel(searchViewModel);
  }

  private TopicPresenter injectTopicPresenter(TopicPresenter instance) {
    // The URL builder only.
    TopicPresenterInjector.injectUtils(instance, imageUrlBuilderProvider.get());
    return instance;
  }

  @Override
  public void inject(TopicPresenter topicPresenter) {
    injectTopicPresenter(topicPresenter);
  }

  private NewsVideoOpinionsPresenter injectNewsVideoOpinionsPresenter(
      NewsVideoOpinionsPresenter instance) {
    // Five fields: preferences, analytics, the AuthorCache, the URL builder and the bus for the
    // session field.
    PresenterMembersInjector.injectSettings(instance, preferenceManagerProvider.get());
    PresenterMembersInjector.injectTracker(instance, analyticsManagerProvider.get());
    PresenterMembersInjector.injectRepository(instance, videoOpinionRepositoryProvider.get());
    PresenterMembersInjector.injectTextFormatter(instance, imageUrlBuilderProvider.get());
    PresenterMembersInjector.injectSession(instance, rxBusProvider.get());
    return instance;
  }

  @Override
  public void inject(NewsVideoOpinionsPresenter newsVideoOpinionPresenter) {
    injectNewsVideoOpinionsPresenter(newsVideoOpinionPresenter);
  }

  /**
   * The fully qualified name separates this view-package presenter from the imported
   * activities-package VideoOpinionPresenter. It gets preferences, analytics and the bus, but no
   * AuthorCache.
   */
  private com.jalritor.app.ui.customView.videoOpinion.VideoOpinionPresenter
      injectVideoOpinionViewPresenter(
          com.jalritor.app.ui.customView.videoOpinion.VideoOpinionPresenter instance) {
    com.jalritor.app.ui.customView.videoOpinion.VideoOpinionPresenterInjector.injectPreferences(
        instance, preferenceManagerProvider.get());
    com.jalritor.app.ui.customView.videoOpinion.VideoOpinionPresenterInjector.injectAnalytics(
        instance, analyticsManagerProvider.get());
    com.jalritor.app.ui.customView.videoOpinion.VideoOpinionPresenterInjector.injectEventBus(
        instance, rxBusProvider.get());
    return instance;
  }

  @Override
  public void inject(
      com.jalritor.app.ui.customView.videoOpinion.VideoOpinionPresenter videoOpinionPresenter) {
    injectVideoOpinionViewPresenter(videoOpinionPresenter);
  }

  private VideoOpinionLikePresenter injectVideoOpinionLikePresenter(
      VideoOpinionLikePresenter instance) {
    // Preferences, bus, account repository, analytics and the AuthorCache, so likes go through the
    // same repository as the list presenter.
    VideoOpinionLikePresenterInjector.injectPreferences(instance, preferenceManagerProvider.get());
    VideoOpinionLikePresenterInjector.injectEventBus(instance, rxBusProvider.get());
    VideoOpinionLikePresenterInjector.injectVoteAction(instance, accountRepositoryProvider.get());
    VideoOpinionLikePresenterInjector.injectAnalytics(instance, analyticsManagerProvider.get());
    VideoOpinionLikePresenterInjector.injectVoteRepository(
        instance, videoOpinionRepositoryProvider.get());
    return instance;
  }

  @Override
  public void inject(VideoOpinionLikePresenter videoOpinionLikePresenter) {
    injectVideoOpinionLikePresenter(videoOpinionLikePresenter);
  }

  private CustomWebViewPresenter injectCustomWebViewPresenter(CustomWebViewPresenter instance) {
    // Preferences and analytics.
    CustomWebViewPresenterInjector.injectSettings(instance, preferenceManagerProvider.get());
    CustomWebViewPresenterInjector.injectTracker(instance, analyticsManagerProvider.get());
    return instance;
  }

  @Override
  public void inject(CustomWebViewPresenter customWebViewPresenter) {
    injectCustomWebViewPresenter(customWebViewPresenter);
  }

  private YoutubeNativePresenter injectYoutubeNativePresenter(YoutubeNativePresenter instance) {
    // Analytics, then preferences.
    YoutubeNativePresenterInjector.injectTracker(instance, analyticsManagerProvider.get());
    YoutubeNativePresenterInjector.injectSettings(instance, preferenceManagerProvider.get());
    return instance;
  }

  @Override
  public void inject(YoutubeNativePresenter youtubeNativePresenter) {
    injectYoutubeNativePresenter(youtubeNativePresenter);
  }

  private YoutubePresenter injectYoutubePresenter(YoutubePresenter instance) {
    // The player field receives preferences.
    YoutubePresenterMembersInjector.injectPlayer(instance, preferenceManagerProvider.get());
    return instance;
  }

  @Override
  public void inject(YoutubePresenter youtubePresenter) {
    injectYoutubePresenter(youtubePresenter);
  }

  private CategoriesWithSearchPresenter injectCategoriesWithSearchPresenter(
      CategoriesWithSearchPresenter instance) {
    // Ten fields, including both ad managers, the data manager, feed loader, feed syncer, search
    // repository and poller, so the first injection here can build much of the graph.
    CategoriesWithSearchPresenterMembersInjector.injectAnalytics(
        instance, analyticsManagerProvider.get());
    CategoriesWithSearchPresenterMembersInjector.injectPrefs(
        instance, preferenceManagerProvider.get());
    CategoriesWithSearchPresenterMembersInjector.injectSearchHelper(
        instance, fullPageAdsManagerProvider.get());
    CategoriesWithSearchPresenterMembersInjector.injectTracker(
        instance, stackAdsManagerProvider.get());
    CategoriesWithSearchPresenterMembersInjector.injectRepository(
        instance, dataManagerProvider.get());
    CategoriesWithSearchPresenterMembersInjector.injectSyncer(
        instance, feedRepositoryProvider.get());
    CategoriesWithSearchPresenterMembersInjector.injectResolver(
        instance, topicRepositoryProvider.get());
    CategoriesWithSearchPresenterMembersInjector.injectSubcategoryRepository(
        instance, searchRepositoryProvider.get());
    CategoriesWithSearchPresenterMembersInjector.injectLiveScorePoller(
        instance, liveScorePollerProvider.get());
    CategoriesWithSearchPresenterMembersInjector.injectNavigation(
        instance, imageUrlBuilderProvider.get());
    return instance;
  }

  @Override
  public void inject(CategoriesWithSearchPresenter categoriesWithSearchPresenter) {
    injectCategoriesWithSearchPresenter(categoriesWithSearchPresenter);
  }

  private FullStoryPugmarkPresenter injectFullStoryPugmarkPresenter(
      FullStoryPugmarkPresenter instance) {
    // The player field receives preferences.
    FullStoryPugmarkPresenterMembersInjector.injectPlayer(
        instance, preferenceManagerProvider.get());
    return instance;
  }

  @Override
  public void inject(FullStoryPugmarkPresenter fullStoryPugmarkPresenter) {
    injectFullStoryPugmarkPresenter(fullStoryPugmarkPresenter);
  }

  /**
   * Its analytics field takes the preferences, like the relevancy pugmark presenter's, and is set
   * through that presenter's injector.
   */
  private PugmarkPresenter injectPugmarkPresenter(PugmarkPresenter instance) {
    RelevancyPugmarkPresenterMembersInjector.injectAnalytics(
        instance, preferenceManagerProvider.get());
    return instance;
  }

  @Override
  public void inject(PugmarkPresenter pugmarkPresenter) {
    injectPugmarkPresenter(pugmarkPresenter);
  }

  private RelevancyDialog injectRelevancyDialog(RelevancyDialog instance) {
    // Preferences only.
    RelevancyDialog_MembersInjector.injectPreferences(instance, preferenceManagerProvider.get());
    return instance;
  }

  @Override
  public void inject(RelevancyDialog relevancyDialog) {
    injectRelevancyDialog(relevancyDialog);
  }

  private RelevancyPresenter injectRelevancyPresenter(RelevancyPresenter instance) {
    // The CardRepository, account repository, preferences and bus.
    RelevancyPresenter_MembersInjector.injectActionUseCase(
        instance, userActionRepositoryProvider.get());
    RelevancyPresenter_MembersInjector.injectTagRepository(
        instance, accountRepositoryProvider.get());
    RelevancyPresenter_MembersInjector.injectPreferences(instance, preferenceManagerProvider.get());
    RelevancyPresenter_MembersInjector.injectEventTracker(instance, rxBusProvider.get());
    return instance;
  }

  @Override
  public void inject(RelevancyPresenter relevancyPresenter) {
    injectRelevancyPresenter(relevancyPresenter);
  }

  /**
   * Has the relevancy pugmark presenter's two fields and is injected through its injector.
   */
  private QuickArticlePugmarkPresenter injectQuickArticlePugmarkPresenter(
      QuickArticlePugmarkPresenter instance) {
    // Analytics goes into the tracker field, and preferences go into the analytics field.
    RelevancyPugmarkPresenterMembersInjector.injectTracker(
        instance, analyticsManagerProvider.get());
    RelevancyPugmarkPresenterMembersInjector.injectAnalytics(
        instance, preferenceManagerProvider.get());
    return instance;
  }

  @Override
  public void inject(QuickArticlePugmarkPresenter quickArticlePugmarkPresenter) {
    injectQuickArticlePugmarkPresenter(quickArticlePugmarkPresenter);
  }

  private RelevancyPugmarkPresenter injectRelevancyPugmarkPresenter(
      RelevancyPugmarkPresenter instance) {
    // Analytics goes into the tracker field, and preferences go into the analytics field, the same
    // two steps the quick-article and plain pugmark helpers use.
    RelevancyPugmarkPresenterMembersInjector.injectTracker(
        instance, analyticsManagerProvider.get());
    RelevancyPugmarkPresenterMembersInjector.injectAnalytics(
        instance, preferenceManagerProvider.get());
    return instance;
  }

  @Override
  public void inject(RelevancyPugmarkPresenter relevancyPugmarkPresenter) {
    injectRelevancyPugmarkPresenter(relevancyPugmarkPresenter);
  }

  private RelevancyTagOptionPresenter injectRelevancyTagOptionPresenter(
      RelevancyTagOptionPresenter instance) {
    // The CardRepository, analytics, preferences and bus.
    RelevancyTagOptionPresenterMembersInjector.injectTagService(
        instance, userActionRepositoryProvider.get());
    RelevancyTagOptionPresenterMembersInjector.injectAnalytics(
        instance, analyticsManagerProvider.get());
    RelevancyTagOptionPresenterMembersInjector.injectPreferences(
        instance, preferenceManagerProvider.get());
    RelevancyTagOptionPresenterMembersInjector.injectEventBus(instance, rxBusProvider.get());
    return instance;
  }

  @Override
  public void inject(RelevancyTagOptionPresenter relevancyTagOptionPresenter) {
    injectRelevancyTagOptionPresenter(relevancyTagOptionPresenter);
  }

  private RelevancyTagOptionItem injectRelevancyTagOptionItem(RelevancyTagOptionItem instance) {
    // The CardRepository only, the same instance its parent option presenter holds.
    RelevancyTagOptionItemMembersInjector.injectTagService(
        instance, userActionRepositoryProvider.get());
    return instance;
  }

  @Override
  public void inject(RelevancyTagOptionItem relevancyTagOptionItem) {
    injectRelevancyTagOptionItem(relevancyTagOptionItem);
  }

  private PugmarkViewModel injectPugmarkViewModel(PugmarkViewModel instance) {
    // Preferences only.
    PugmarkViewModelMembersInjector.injectPreferences(instance, preferenceManagerProvider.get());
    return instance;
  }

  @Override
  public void inject(PugmarkViewModel pugmarkViewModel) {
    injectPugmarkViewModel(pugmarkViewModel);
  }

  private AddOpinionPugmarkViewModel injectAddOpinionPugmarkViewModel(
      AddOpinionPugmarkViewModel instance) {
    // The player field receives preferences.
    PlayerMembersInjector.injectPlayer(instance, preferenceManagerProvider.get());
    return instance;
  }

  @Override
  public void inject(AddOpinionPugmarkViewModel addOpinionPugmarkViewModel) {
    injectAddOpinionPugmarkViewModel(addOpinionPugmarkViewModel);
  }

  private WidgetProvider injectWidgetProvider(WidgetProvider instance) {
    // Preferences and analytics; unlike the widget service, it takes no feed manager.
    WidgetProviderInjector.injectPrefs(instance, preferenceManagerProvider.get());
    WidgetProviderInjector.injectLoader(instance, analyticsManagerProvider.get());
    return instance;
  }

  @Override
  public void inject(WidgetProvider widgetProvider) {
    injectWidgetProvider(widgetProvider);
  }

  /**
   * Shares the feed manager with the home feed presenter, load-more cards and the sync job, so
   * widget and app read from one feed state.
   */
  private WidgetService injectWidgetService(WidgetService instance) {
    // Preferences, the NewsFeedLoader and the URL builder.
    WidgetServiceInjector.injectPrefs(instance, preferenceManagerProvider.get());
    WidgetServiceInjector.injectRepository(instance, feedManagerProvider.get());
    WidgetServiceInjector.injectUrlBuilder(instance, imageUrlBuilderProvider.get());
    return instance;
  }

  @Override
  public void inject(WidgetService widgetService) {
    injectWidgetService(widgetService);
  }

  /**
   * Its poll repository and bus are the same ones the card view model and result presenter use.
   */
  private ImagePreloader injectImagePreloader(ImagePreloader instance) {
    // The news-store field receives the poll repository.
    PreloadMembersInjector.injectNewsStore(instance, pollRepositoryProvider.get());
    PreloadMembersInjector.injectPreferences(instance, preferenceManagerProvider.get());
    PreloadMembersInjector.injectImageUrlBuilder(instance, imageUrlBuilderProvider.get());
    PreloadMembersInjector.injectEventSink(instance, rxBusProvider.get());
    return instance;
  }

  @Override
  public void inject(ImagePreloader imagePreloader) {
    injectImagePreloader(imagePreloader);
  }

  private FeedCardPagerAdapter injectFeedCardPagerAdapter(FeedCardPagerAdapter instance) {
    // The tracker field receives preferences.
    CardPagerAdapterInjector.injectTracker(instance, preferenceManagerProvider.get());
    return instance;
  }

  @Override
  public void inject(FeedCardPagerAdapter feedCardPagerAdapter) {
    injectFeedCardPagerAdapter(feedCardPagerAdapter);
  }

  private HeaderTopicsAdapter injectHeaderTopicsAdapter(HeaderTopicsAdapter instance) {
    // Preferences and the URL builder.
    HeaderTopicsAdapter_MembersInjector.injectSettings(instance, preferenceManagerProvider.get());
    HeaderTopicsAdapter_MembersInjector.injectTextFormatter(
        instance, imageUrlBuilderProvider.get());
    return instance;
  }

  @Override
  public void inject(HeaderTopicsAdapter headerTopicsAdapter) {
    injectHeaderTopicsAdapter(headerTopicsAdapter);
  }

  // The following targets have no members to inject.

  @Override
  public void inject(ImageViewModel imageViewModel) {}

  /**
   * Empty body: calling any of these builds nothing and leaves the target untouched.
   */
  @Override
  public void inject(CloseablePresenter closeablePresenter) {}

  @Override
  public void inject(ImageGalleryPresenter imageGalleryPresenter) {}

  @Override
  public void inject(SearchPresenterBase searchPresenterBase) {}

  @Override
  public void inject(PermissionPresenter permissionPresenter) {}

  @Override
  public void inject(ConfirmationPresenter confirmationPresenter) {}

  @Override
  public void inject(OptionSelectorPresenter optionSelectorPresenter) {}

  /**
   * The fetcher that the URL builder wraps is created by ImageUrlFetcher_Factory inside
   * imageUrlFetcherProvider; an instance passed here gets no fields set.
   */
  @Override
  public void inject(ImageUrlFetcher imageUrlFetcher) {}

  @Override
  public OkHttpClient getOkHttpClient() {
    // Returns the scoped user client. The first call builds it, which also builds the base client
    // it takes; later calls return the same client.
    return userOkHttpClientProvider.get();
  }

  /**
   * Carries no state, so there is nothing to set before build().
   */
  public static final class Builder {
    /**
     * Each call runs initialize() again with fresh DoubleCheck wrappers, so objects cached by one
     * component are not cached by another.
     */
    public AppComponent build() {
      return new AppComponentImpl(this);
    }

    /**
     * Private, so callers obtain a Builder through builder().
     */
    private Builder() {}
  }
}

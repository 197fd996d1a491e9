/*
 * Declares the dependency-injection entry points for the app. One getter hands out an
 * OkHttpClient, and a long run of inject overloads each take an object that already exists and
 * fill its dependencies from the graph that the provider classes in app.di.module build. The
 * targets are the application object, background jobs and services, receivers, activities,
 * presenters, view models, adapters, dialogs, widgets and image helpers. No state is kept here: an
 * implementation of this interface owns the graph. A target's injected members are set only after
 * its own overload has been called on it.
 */
package app.di;

import com.jalritor.app.application.InShortsApp;
import com.jalritor.app.application.InshortsGlideModule;
import com.jalritor.app.fcm.FcmListenerService;
import com.jalritor.app.jobs.GcmRegistrationJob;
import com.jalritor.app.jobs.NotificationJob;
import com.jalritor.app.jobs.QuestionNotificationJob;
import com.jalritor.app.jobs.SyncJob;
import com.jalritor.app.paho.NotificationMqttService;
import com.jalritor.app.receivers.BootReceiver;
import com.jalritor.app.receivers.NetworkChangeReceiver;
import com.jalritor.app.receivers.NotificationCancelBroadcastReceiver;
import com.jalritor.app.ui.activities.VideoOpinionPresenter;
import com.jalritor.app.ui.activities.NativeImageSliderPresenter;
import com.jalritor.app.ui.activities.VideoSharePresenter;
import com.jalritor.app.ui.activities.HomeActivity;
import com.jalritor.app.ui.activities.SearchResultViewModel;
import com.jalritor.app.ui.activities.DeepLinkHandler;
import com.jalritor.app.ui.activities.CardsFeedPresenter;
import com.jalritor.app.ui.activities.FeedPresenter;
import com.jalritor.app.ui.activities.VideoPresenter;
import com.jalritor.app.ui.activities.HomeFeedPresenter;
import com.jalritor.app.ui.activities.WebPresenter;
import com.jalritor.app.ui.activities.VideoOpinionPresenter2;
import com.jalritor.app.ui.activities.AddOpinionPresenter;
import com.jalritor.app.ui.activities.StoryListPresenter;
import com.jalritor.app.ui.customView.AdPresenter;
import com.jalritor.app.ui.customView.SocialActionViewModel;
import com.jalritor.app.ui.customView.CardViewModel;
import com.jalritor.app.ui.customView.BottomBarViewModel;
import com.jalritor.app.ui.customView.ImageViewModel;
import com.jalritor.app.ui.customView.CloseablePresenter;
import com.jalritor.app.ui.customView.ImageGalleryPresenter;
import com.jalritor.app.ui.customView.cards.AdCardPresenter;
import com.jalritor.app.ui.customView.cards.ArticleCardPresenter;
import com.jalritor.app.ui.customView.cards.SimpleCardPresenter;
import com.jalritor.app.ui.customView.cards.CardImageLoader;
import com.jalritor.app.ui.customView.cards.SearchLoadingCardViewModel;
import com.jalritor.app.ui.customView.cards.EmptyCardViewModel;
import com.jalritor.app.ui.customView.cards.ShareCardViewModel;
import com.jalritor.app.ui.customView.cards.ForceUpdateViewModel;
import com.jalritor.app.ui.customView.cards.VideoOpinionViewModel;
import com.jalritor.app.ui.customView.cards.WebViewCardViewModel;
import com.jalritor.app.ui.customView.cards.ShareCardPresenter;
import com.jalritor.app.ui.customView.cards.js.JsBridge;
import com.jalritor.app.ui.customView.cards.AdCardPresenter2;
import com.jalritor.app.ui.customView.cards.LoadMorePresenter;
import com.jalritor.app.ui.customView.cards.LoadMoreViewModel;
import com.jalritor.app.ui.customView.cards.TemplateCardViewModel;
import com.jalritor.app.ui.customView.cards.OptionViewModel;
import com.jalritor.app.ui.customView.cards.ImageCardPresenter;
import com.jalritor.app.ui.customView.cards.CtaCardPresenter;
import com.jalritor.app.ui.customView.cards.LoadCardController;
import com.jalritor.app.ui.customView.cards.GifAdCardViewModel;
import com.jalritor.app.ui.customView.cards.NewsFeedController;
import com.jalritor.app.ui.customView.liveScore.categories.LiveScoreCategoriesPresenter;
import com.jalritor.app.ui.customView.SettingItemPresenter;
import com.jalritor.app.ui.customView.NativePresenter;
import com.jalritor.app.ui.customView.headerTopics.HeaderTopicsPresenter;
import com.jalritor.app.ui.customView.imageGallery.NewsImageGalleryPresenter;
import com.jalritor.app.ui.customView.OptionItemPresenter;
import com.jalritor.app.ui.customView.liveScore.bottomBar.LiveScorePresenter;
import com.jalritor.app.ui.customView.ResultPresenter;
import com.jalritor.app.ui.customView.search.SearchPresenterBase;
import com.jalritor.app.ui.customView.search.adapter.OptionsExpandableAdapter;
import com.jalritor.app.ui.customView.search.adapter.SearchResultAdapter;
import com.jalritor.app.ui.customView.search.adapter.TopicsAdapter;
import com.jalritor.app.ui.customView.search.SearchPresenter;
import com.jalritor.app.ui.customView.search.SearchViewModel;
import com.jalritor.app.ui.customView.trendingTopic.TopicPresenter;
import com.jalritor.app.ui.customView.videoOpinion.NewsVideoOpinionsPresenter;
import com.jalritor.app.ui.customView.videoOpinion.VideoOpinionLikePresenter;
import com.jalritor.app.ui.customView.webview.CustomWebViewPresenter;
import com.jalritor.app.ui.customView.youtube.YoutubeNativePresenter;
import com.jalritor.app.ui.customView.youtube.YoutubePresenter;
import com.jalritor.app.ui.fragments.CategoriesWithSearchPresenter;
import com.jalritor.app.ui.fragments.FullStoryPugmarkPresenter;
import com.jalritor.app.ui.fragments.PermissionPresenter;
import com.jalritor.app.ui.fragments.PugmarkPresenter;
import com.jalritor.app.ui.fragments.dialog.ConfirmationPresenter;
import com.jalritor.app.ui.fragments.dialog.OptionSelectorPresenter;
import com.jalritor.app.ui.fragments.dialog.RelevancyDialog;
import com.jalritor.app.ui.fragments.dialog.RelevancyPresenter;
import com.jalritor.app.ui.fragments.QuickArticlePugmarkPresenter;
import com.jalritor.app.ui.fragments.RelevancyPugmarkPresenter;
import com.jalritor.app.ui.fragments.RelevancyTagOptionPresenter;
import com.jalritor.app.ui.fragments.RelevancyTagOptionItem;
import com.jalritor.app.ui.fragments.PugmarkViewModel;
import com.jalritor.app.ui.fragments.AddOpinionPugmarkViewModel;
import com.jalritor.app.ui.widget.WidgetProvider;
import com.jalritor.app.ui.widget.WidgetService;
import com.jalritor.app.utils.image.ImageUrlFetcher;
import com.jalritor.app.utils.ImagePreloader;

import app.district.list.HeaderTopicsAdapter;
import app.cardpager.adapter.FeedCardPagerAdapter;

import okhttp3.OkHttpClient;

public interface AppComponent {

    /**
     * Provision method: a caller gets an OkHttpClient straight from the graph instead of through
     * injection. NetworkModule has several methods that return OkHttpClient with different
     * timeouts and interceptors, so check which one backs this type before relying on its
     * settings.
     */
    OkHttpClient getOkHttpClient();

    /**
     * AppContextProviders returns InShortsApp.getInstance() for both InShortsApp and Context. Any
     * binding built from those therefore needs the application singleton to exist before the graph
     * provides it.
     */
    void inject(InShortsApp target);

    void inject(InshortsGlideModule glideModule);

    /**
     * Background targets start here: the FCM listener, the jobs and the MQTT notification service.
     * The graph does not create them, so each gets its dependencies only through its own overload.
     */
    void inject(FcmListenerService fcmListenerService);

    void inject(GcmRegistrationJob gcmRegistrationJob);

    void inject(NotificationJob notificationJob);

    void inject(QuestionNotificationJob questionNotificationJob);

    void inject(SyncJob syncJob);

    void inject(NotificationMqttService notificationMqttService);

    void inject(BootReceiver bootReceiver);

    void inject(NetworkChangeReceiver networkChangeReceiver);

    void inject(NotificationCancelBroadcastReceiver notificationCancelBroadcastReceiver);

    /**
     * This overload takes the presenter from ui.activities. The class of the same name in
     * customView.videoOpinion has its own overload further down, written with its full name
     * because only one of the two can be imported.
     */
    void inject(VideoOpinionPresenter videoOpinionPresenter);

    void inject(NativeImageSliderPresenter nativeImgSliderPresenter);

    void inject(VideoSharePresenter videoSharePresenter);

    /**
     * Among the ui.activities types, only HomeActivity gets an overload. The rest are presenters,
     * view models and a deep-link handler.
     */
    void inject(HomeActivity homeActivity);

    void inject(SearchResultViewModel searchResultViewModel);

    void inject(DeepLinkHandler deepLinkHandler);

    void inject(CardsFeedPresenter cardsFeedPresenter);

    void inject(FeedPresenter feedPresenter);

    void inject(VideoPresenter videoPresenter);

    void inject(HomeFeedPresenter homeFeedPresenter);

    void inject(WebPresenter webPresenter);

    void inject(VideoOpinionPresenter2 videoOpinionPresenter2);

    void inject(AddOpinionPresenter addOpinionPresenter);

    void inject(StoryListPresenter storyListPresenter);

    void inject(AdPresenter adPresenter);

    void inject(SocialActionViewModel socialActionViewModel);

    void inject(CardViewModel cardViewModel);

    void inject(BottomBarViewModel bottomBarViewModel);

    void inject(ImageViewModel imageViewModel);

    void inject(CloseablePresenter closeablePresenter);

    void inject(ImageGalleryPresenter imageGalleryPresenter);

    void inject(AdCardPresenter adCardPresenter);

    void inject(ArticleCardPresenter articleCardPresenter);

    void inject(SimpleCardPresenter simpleCardPresenter);

    void inject(CardImageLoader cardImageLoader);

    void inject(SearchLoadingCardViewModel searchLoadingCardViewModel);

    void inject(EmptyCardViewModel emptyCardViewModel);

    void inject(ShareCardViewModel shareCardViewModel);

    void inject(ForceUpdateViewModel forceUpdateViewModel);

    void inject(VideoOpinionViewModel videoOpinionViewModel);

    void inject(WebViewCardViewModel webViewCardViewModel);

    void inject(ShareCardPresenter shareCardPresenter);

    void inject(JsBridge jsBridge);

    void inject(AdCardPresenter2 adCardPresenter2);

    void inject(LoadMorePresenter loadMorePresenter);

    void inject(LoadMoreViewModel loadMoreViewModel);

    void inject(TemplateCardViewModel templateCardViewModel);

    void inject(OptionViewModel optionViewModel);

    void inject(ImageCardPresenter imageCardPresenter);

    void inject(CtaCardPresenter ctaCardPresenter);

    void inject(LoadCardController loadCardController);

    void inject(GifAdCardViewModel gifAdCardViewModel);

    void inject(NewsFeedController newsFeedController);

    void inject(LiveScoreCategoriesPresenter liveScoreCategoriesPresenter);

    void inject(SettingItemPresenter settingItemPresenter);

    void inject(NativePresenter nativePresenter);

    void inject(HeaderTopicsPresenter headerTopicsPresenter);

    void inject(NewsImageGalleryPresenter newsImageGalleryPresenter);

    void inject(OptionItemPresenter optionItemPresenter);

    void inject(LiveScorePresenter liveScorePresenter);

    void inject(ResultPresenter resultPresenter);

    /**
     * Java picks an inject overload by the argument's compile-time type. Calling inject through a
     * SearchPresenterBase reference selects this overload whatever the object's runtime class, and
     * members declared only in a subclass are then left unset.
     */
    void inject(SearchPresenterBase searchPresenterBase);

    void inject(OptionsExpandableAdapter optionsExpandableAdapter);

    void inject(SearchResultAdapter searchResultAdapter);

    void inject(TopicsAdapter topicsAdapter);

    /**
     * Call this with a reference typed as SearchPresenter so that the compiler picks this
     * overload.
     */
    void inject(SearchPresenter searchPresenter);

    void inject(SearchViewModel searchViewModel);

    void inject(TopicPresenter topicPresenter);

    void inject(NewsVideoOpinionsPresenter newsVideoOpinionPresenter);

    /**
     * Fully qualified because ui.activities.VideoOpinionPresenter is imported under the simple
     * name. The two overloads differ only by package, so the caller's import decides which one
     * runs.
     */
    void inject(com.jalritor.app.ui.customView.videoOpinion.VideoOpinionPresenter videoOpinionPresenter);

    void inject(VideoOpinionLikePresenter videoOpinionLikePresenter);

    void inject(CustomWebViewPresenter customWebViewPresenter);

    void inject(YoutubeNativePresenter youtubeNativePresenter);

    void inject(YoutubePresenter youtubePresenter);

    void inject(CategoriesWithSearchPresenter categoriesWithSearchPresenter);

    void inject(FullStoryPugmarkPresenter fullStoryPugmarkPresenter);

    void inject(PermissionPresenter permissionPresenter);

    void inject(PugmarkPresenter pugmarkPresenter);

    void inject(ConfirmationPresenter confirmationPresenter);

    void inject(OptionSelectorPresenter optionSelectorPresenter);

    void inject(RelevancyDialog relevancyDialog);

    void inject(RelevancyPresenter relevancyPresenter);

    void inject(QuickArticlePugmarkPresenter quickArticlePugmarkPresenter);

    void inject(RelevancyPugmarkPresenter relevancyPugmarkPresenter);

    void inject(RelevancyTagOptionPresenter relevancyTagOptionPresenter);

    void inject(RelevancyTagOptionItem relevancyTagOptionItem);

    void inject(PugmarkViewModel pugmarkViewModel);

    void inject(AddOpinionPugmarkViewModel addOpinionPugmarkViewModel);

    void inject(WidgetProvider widgetProvider);

    void inject(WidgetService widgetService);

    void inject(ImageUrlFetcher imageUrlFetcher);

    void inject(ImagePreloader imagePreloader);

    /**
     * The last two targets come from app packages rather than com.jalritor.app. A new target needs
     * only one more overload here, since the order of declarations has no effect on which overload
     * is called.
     */
    void inject(FeedCardPagerAdapter feedCardPagerAdapter);

    void inject(HeaderTopicsAdapter headerTopicsAdapter);
}

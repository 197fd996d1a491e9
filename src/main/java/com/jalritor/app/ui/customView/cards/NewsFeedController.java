/*
 * View model behind district card lists. It requests nearby districts for the stored latitude and
 * longitude in the default language, 20 per page, and passes a non-null list to the view's
 * showCards. The other public methods forward user actions to view callbacks, to the home
 * activity's location fetch, or to UserDataRepository with a district's index.
 */
package com.jalritor.app.ui.customView.cards;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.jalritor.app.application.InShortsApp;
import com.jalritor.app.ui.activities.BaseVideoActivity;
import com.jalritor.app.ui.activities.HomeActivity;

import app.analytics.AnalyticsManager;
import app.data.FeedRepository;
import app.data.UserDataRepository;
import app.feed.model.Language;
import app.feed.model.item.LoadMoreItem.LoadState;
import app.model.district.District;
import app.model.district.DistrictList;
import app.model.district.NearbyQuery;

import io.reactivex.functions.Consumer;

public class NewsFeedController extends BaseCardViewModel<CardListView> {
    UserDataRepository newsRouter;
    FeedRepository newsStore;
    public final ObservableBoolean loadingState = new ObservableBoolean(false);
    public final ObservableField<LoadState> loadState =
            new ObservableField<>(LoadState.STATE_LOADING);

    /**
     * Read directly into the NearbyQuery by loadNews, so set them beforehand; null values are
     * passed on unchanged.
     */
    public Double latitude;
    public Double longitude;
    final int pageSize = 20;
    AnalyticsManager newsRepository;


    public NewsFeedController(CardListView itemView, BaseVideoActivity main) {
        super(itemView, main);
        InShortsApp.getInstance().getAppComponent().inject(this);
    }

    public void openHomeScreen() {
        ((HomeActivity) activity).fetchLocation();
    }

    public void loadNews() {
        Language ks = appSettings.getDefaultLanguage();
        // The fetch runs on the io scheduler and results are observed on the main thread, so
        // showCards can update views.
        newsStore.fetchArticleDetail(ks, new NearbyQuery(latitude, longitude, pageSize, null))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnNext((Consumer<DistrictList>) districtList -> {
                    // A null list or a null districts field returns without calling the view.
                    if (districtList == null || districtList.districts == null) {
                        return;
                    }
                    model.showCards(districtList.districts);
                })
                .doOnError((Consumer<Throwable>) throwable -> {
                        }
                ).subscribe(districtList -> {
                }, throwable -> {
                });
    }

    public void switchToEnglish() {
        model.showFeed(Language.ENGLISH);
    }

    public void switchToHindi() {
        model.showFeed(Language.HINDI);
    }

    public void retryLoad() {
        model.showLoading();
    }

    public void onLoadFailed() {
        model.getDisposables();
    }

    public void openArticle(District district) {
        // The running flag is cleared before the profile load for the district's index starts.
        appSettings.setRegisterLocationRunning(false);
        newsRouter.loadProfile(district.index);
    }
}

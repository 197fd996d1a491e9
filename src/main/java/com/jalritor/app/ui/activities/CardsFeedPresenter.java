/*
 * Presents a district list. start builds a DistrictAdapter bound to the selection listener and
 * calls loadFeed, which fills the adapter with districts. loadFeed then requests nearby districts
 * for the default language and the current coordinates on an IO thread, and pushes any non-null
 * list into the adapter on the main thread. Selecting a district clears the registered-location
 * preference and asks the user repository to load the profile for that district's index.
 * Dependencies are injected through the app component in the constructor.
 */
package com.jalritor.app.ui.activities;

import android.content.Context;

import com.jalritor.app.application.InShortsApp;

import app.callbacks.SelectionListener;
import app.data.FeedRepository;
import app.data.UserDataRepository;
import app.model.district.District;
import app.model.district.DistrictList;
import app.model.district.NearbyQuery;
import app.prefs.AppPreferences;
import app.ui.base.ActivityViewModel;
import app.district.list.DistrictAdapter;

public class CardsFeedPresenter extends ActivityViewModel<Cancellable> {
    DistrictAdapter adapter;
    UserDataRepository interactor;
    FeedRepository feedService;
    AppPreferences prefs;
    /**
     * Boxed coordinates that stay null until a caller assigns them; they go unchanged into each
     * NearbyQuery.
     */
    public Double latitude;
    public Double longitude;
    final int pageSize = 20;
    public boolean loading = false;
    SelectionListener sourceRequest;

    public CardsFeedPresenter(Cancellable view, Context context, SelectionListener request) {
        super(view, context);

        sourceRequest = request;
        InShortsApp.getInstance().getAppComponent().inject(this);
    }

    public void dismiss() {
        model.cancel();
    }

    public void start() {
        // loadFeed dereferences adapter, so start must have run before any direct call to
        // loadFeed.
        adapter = new DistrictAdapter(sourceRequest);
        loadFeed();
    }

    public void loadFeed() {
        adapter.populateDistricts();
        feedService
                .fetchArticleDetail(prefs.getDefaultLanguage(), new NearbyQuery(latitude, longitude, pageSize, null))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnNext((DistrictList districtList) -> {
                    // A null list, or a list with null districts, leaves the adapter as
                    // populateDistricts left it.
                    if (districtList != null && districtList.districts != null) {
                        adapter.setDistricts(districtList.districts);
                    }
                })
                .doOnError(err -> {
                })
                .subscribe(districtList -> {
                }, err -> {
                });
    }

    public void onSelected(District d) {
        // The location flag is cleared before the profile load is started.
        prefs.setHasRegisteredLocation(false);
        interactor.loadProfile(d.index);
    }
}

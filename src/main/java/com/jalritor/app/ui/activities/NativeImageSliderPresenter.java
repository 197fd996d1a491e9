/*
 * Times each visible session of a native image slider and reports it to analytics. onResume
 * restarts the timer, resets the tracked page to 0 and asks the view to select pageIndex; onPause
 * logs the session with the elapsed time, tracked page and item count.
 */
package com.jalritor.app.ui.activities;

import android.content.Context;

import app.analytics.AnalyticsManager;
import app.callbacks.ActionCallbacks;
import app.prefs.AppPreferences;
import app.prefs.RxBus;
import app.district.list.ImageSliderAdapter;
import app.ui.base.ActivityViewModel;
import app.lib.core.ui.state.ViewState;
import com.jalritor.app.application.InShortsApp;
import com.jalritor.app.database.dao.Feed;
import com.jalritor.app.utils.ImageUrlBuilder;

import java.util.List;

public class NativeImageSliderPresenter extends ActivityViewModel<NativeImageSliderView> {

    AppPreferences prefs;

    RxBus networkState;

    List<String> items;
    int currentPage;
    /**
     * Wall-clock start set in onResume; logSession measures from it.
     */
    long viewStartTime;
    Feed viewDao;
    ImageSliderAdapter sliderItems;
    ActionCallbacks listener;

    AnalyticsManager analytics;
    boolean backPressed;

    int pageIndex;

    public static class SlideIndexHolder {

        int index;

        public int getIndex() {
            return index;
        }
    }

    ImageUrlBuilder helper;
    ViewState viewState;

    public NativeImageSliderPresenter(NativeImageSliderView model, Context context) {
        super(model, context);
        InShortsApp.getInstance().getAppComponent().inject(this);
    }

    /**
     * Requires viewDao and items to be set; e.g. resumed at 10,000 ms and paused at 13,500 ms
     * reports 3,500 ms.
     */
    void logSession(String type) {
        long time = System.currentTimeMillis() - viewStartTime;
        analytics.trackNativeImageGalleryClose(viewDao.getName(), currentPage, items.size(), type, time);
    }

    public void setCurrentPage(int position) {
        currentPage = position;
    }

    @Override
    public void onAttached() {
        super.onAttached();
        // Each attach clears backPressed.
        backPressed = false;
    }

    @Override
    public void onPause() {
        super.onPause();

        logSession("app suspended");
    }

    @Override
    public void onResume() {
        super.onResume();
        viewStartTime = System.currentTimeMillis();
        // currentPage is zeroed before the view is asked to select pageIndex; afterwards it
        // changes only through setCurrentPage.
        currentPage = 0;
        model.onPageSelected(pageIndex);
    }

    public ActionCallbacks getListener() {
        return listener;
    }

    public void closeSlider() {
        model.onBackPressed();
    }
}

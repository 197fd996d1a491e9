/*
 * Presenter for a paged list of opinions shown through MyOpinionsAdapter. refresh clears the
 * adapter and counters and then requests page 0. loadNextPage requests the page after currentPage.
 * Both results arrive through subscriber classes that call onPageLoaded, which appends the page
 * and takes currentPage and pageCount from the response. toggleBookmark runs a two-step repository
 * call for one opinion and removes it from the adapter when both steps succeed. The observable
 * flags loadingMore, refreshing and footerVisible are the state the bound layout reflects.
 */
package com.jalritor.app.ui.activities;

import android.content.Context;

import androidx.databinding.ObservableBoolean;

import com.jalritor.app.application.InShortsApp;
import com.jalritor.app.ui.customView.appRecyclerView.EndlessScrollListener;

import app.analytics.AnalyticsManager;
import app.api.opinion.VideoOpinion;
import app.api.opinion.VideoOpinionResponse;
import app.data.AuthorCache;
import app.data.UserDataRepository;
import app.feed.model.Language;
import app.prefs.AppPreferences;
import app.ui.base.ActivityViewModel;
import app.district.list.MyOpinionsAdapter;

import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.util.ArrayList;

public class StoryListPresenter extends ActivityViewModel<FeedView2> {
    UserDataRepository newsRepository;
    AuthorCache analytics;
    AppPreferences userSession;
    AnalyticsManager sessionTracker;

    public MyOpinionsAdapter adapter;
    /**
     * Starts true, so the view begins in the loading state before the first request.
     */
    public ObservableBoolean loadingMore = new ObservableBoolean(true);
    public ObservableBoolean refreshing = new ObservableBoolean(false);
    public ObservableBoolean footerVisible = new ObservableBoolean(false);
    /**
     * Passed as the page size to every loadPageRange request.
     */
    final int pageSize = 10;
    /**
     * Changed only by refresh, which sets it to 0, and by a response carrying a non-null list.
     * After a page-2 response, loadNextPage asks for page 3. After a response with a null list,
     * the next call asks for the same page again.
     */
    public int currentPage = 0;
    public int pageCount = 0;

    /**
     * The ready flag is cleared by refresh and set by loadNextPage.
     */
    EndlessScrollListener recyclerView;

    public StoryListPresenter(FeedView2 view, Context context) {
        super(view, context);
        InShortsApp.getInstance().getAppComponent().inject(this);
    }

    // Entry point for the page subscribers.
    static void onPageLoaded(StoryListPresenter presenter, VideoOpinionResponse response) {
        presenter.applyResponse(response);
    }

    /**
     * The opinion is read by offset before the async work, and the same offset is removed from the
     * adapter on success. loadByKey runs on the io scheduler, and linkAuthor follows only if it
     * completes. Callbacks run on the main thread. The empty error consumer in subscribe keeps a
     * failure, already handled in doOnError, from reaching RxJava's global error handler.
     */
    public void toggleBookmark(final int offset) {
        VideoOpinion opinion = (VideoOpinion) adapter.getOpinions().get(offset);
        Language lang = userSession.getDefaultLanguage();
        loadingMore.set(true);
        sessionTracker.trackMyOpinionDeleteConfirmed(opinion.getVideoId(), opinion.getHashId());
        newsRepository
                .loadByKey(lang, opinion.getVideoId())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .andThen(analytics.linkAuthor(opinion.getVideoId(), opinion.getHashId()))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnComplete((io.reactivex.functions.Action) () -> {
                    sessionTracker.trackMyOpinionDeleteSuccess(opinion.getVideoId(), opinion.getHashId());
                    loadingMore.set(false);
                    adapter.removeOpinion(offset);
                    analytics.removeAuthor(opinion.getVideoId(), opinion.getHashId());
                })
                .doOnError((Consumer<Throwable>) throwable -> {
                    sessionTracker.trackMyOpinionDeleteFailure(opinion.getVideoId(), opinion.getHashId());
                    loadingMore.set(false);
                    model.showProgress();
                }).subscribe(() -> { }, throwable -> { });
    }

    /**
     * Hides the footer, stops adapter autoplay, redraws every row and switches the view to its
     * retry state.
     */
    public void stopLoading() {
        footerVisible.set(false);
        adapter.autoPlay = false;
        adapter.notifyDataSetChanged();
        this.model.showRetry();
    }

    /**
     * The adapter and both counters are reset before the request, so the page-0 result becomes the
     * whole list rather than being appended to old rows.
     */
    public void refresh() {
        loadingMore.set(true);
        refreshing.set(false);

        recyclerView.ready = false;
        adapter.clearOpinions();
        this.currentPage = 0;
        this.pageCount = 0;
        Language lang = userSession.getDefaultLanguage();
        Observable<VideoOpinionResponse> observable = newsRepository.loadPageRange(lang, currentPage, pageSize)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());

        OpinionResultSubscriber subscriber = new OpinionResultSubscriber(this);
        observable.subscribeWith(subscriber);
        onSelected((io.reactivex.disposables.Disposable) subscriber);
    }

    public void loadNextPage() {
        recyclerView.ready = true;
        // For example, with currentPage 2 this requests page 3 with size 10.
        int page = currentPage + 1;
        Language lang = userSession.getDefaultLanguage();
        Observable<VideoOpinionResponse> observable = newsRepository.loadPageRange(lang, page, pageSize)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());

        OpinionReloadSubscriber subscriber = new OpinionReloadSubscriber(this);
        observable.subscribeWith(subscriber);
        onSelected((io.reactivex.disposables.Disposable) subscriber);
    }

    public void onRetry() {
        this.model.showContent();
    }

    /**
     * Logs the edit-tapped event, turns the footer and adapter autoplay on, shows the empty state,
     * then redraws the rows.
     */
    public void showEmptyState() {
        sessionTracker.trackMyOpinionEditTapped();
        footerVisible.set(true);
        adapter.autoPlay = true;
        model.showEmpty();
        adapter.notifyDataSetChanged();
    }

    /**
     * A null opinion list leaves currentPage and pageCount unchanged and appends an empty list, so
     * the adapter still receives an add call.
     */
    private void applyResponse(VideoOpinionResponse response) {
        if (response.getVideoOpinions() != null) {
            this.currentPage = response.getPage();
            this.pageCount = response.getTotalPages();
            adapter.addOpinions(response.getVideoOpinions());
        } else {
            //noinspection unchecked
            adapter.addOpinions(new ArrayList());
        }
    }

}

/*
 * Drives the relevancy dialog's loading through CardRepository calls chained with RxJava and
 * exposes observable flags for loading, empty state and the arrow buttons. onNextPage loads the
 * stored tags for the article, tops them up to the configured count and hands them to loadTags.
 * loadTags either reports them to the view or fetches cards for the enabled labels, saves them and
 * calls onNextPage again. If no stored tags exist, a subscription is applied first and the lookup
 * restarts; an error in either chain clears loading and shows the empty state.
 */
package com.jalritor.app.ui.fragments.dialog;

import android.app.Activity;

import com.jalritor.app.application.InShortsApp;
import com.jalritor.app.database.dao.RelevancyTag;

import app.data.CardRepository;
import app.data.UserDataRepository;
import app.feed.model.ArticleInfo;
import app.feed.model.StatusLevel;
import app.prefs.AppPreferences;
import app.prefs.RxBus;
import app.ui.base.DialogViewModel;

import androidx.databinding.ObservableBoolean;

import io.reactivex.Completable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the relevancy tags of a source and holds the state of the relevancy dialog.
 */
public class RelevancyPresenter extends DialogViewModel<RelevancyView> {

    /**
     * loading starts true, so the dialog opens in its loading state; the other three flags start
     * false.
     */
    public final ObservableBoolean loading = new ObservableBoolean(true);
    public final ObservableBoolean emptyState = new ObservableBoolean(false);
    public final ObservableBoolean prevEnabled = new ObservableBoolean(false);
    public final ObservableBoolean nextEnabled = new ObservableBoolean(false);
    /**
     * currentPage and pageCount are read and advanced by the dialog's onNextPage, not by this
     * class.
     */
    public int currentPage = 0;
    public int pageCount = 1;

    CardRepository actionUseCase;

    UserDataRepository tagRepository;

    AppPreferences preferences;

    RxBus eventTracker;

    public ArticleInfo source;

    List<String> tags;
    /**
     * Last tag list given to loadTags, read by the dialog in onItemsLoaded; reload sets it back to
     * null.
     */
    List<RelevancyTag> items;
    /**
     * First-page selection recorded by the dialog and posted again when it is dismissed.
     */
    StatusLevel currentItem;
    Long currentItemId;

    public RelevancyPresenter(RelevancyView model, Activity controller) {
        super(model, controller);
        InShortsApp.getInstance().getAppComponent().inject(this);
    }

    public void loadTags(List<RelevancyTag> tags) {
        items = tags;
        List<String> labels = new ArrayList<>();
        for (RelevancyTag tag : tags) {
            // Only enabled tags contribute labels, but items keeps the full list including
            // disabled ones.
            if (tag.getEnabled()) {
                labels.add(tag.getLabel());
            }
        }

        // No enabled labels means nothing needs fetching, so the view is told the items are ready.
        if (labels.size() == 0) {
            hideLoading();
            model.onItemsLoaded();
        } else {
            actionUseCase.fetchCards(labels).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .flatMapCompletable(actionsObject -> {
                        // A null or empty tag list from fetchCards is treated as failure and ends
                        // in the error path instead of saving.
                        if (actionsObject.getTags() != null) {
                            if (actionsObject.getTags().size() == 0)
                                return Completable.error(new Error("Tags Not Available"));
                            else return actionUseCase.saveActions(actionsObject.getTags());
                        } else {
                            return Completable.error(new Error("Tags Not Available"));
                        }
                    }).doOnComplete((io.reactivex.functions.Action) () -> {
                // After saving, the stored tags are looked up again through onNextPage.
                onNextPage();
            }).doOnError((Consumer<Throwable>) throwable -> {
                hideLoading();
                showEmptyState();
            }).subscribe();


        }
    }

    public void hideLoading() {
        loading.set(false);
    }

    public void onNextPage() {
        if (source != null) {
            String relevantTo = source.entity.getHashId();
            actionUseCase.loadCardsFor(relevantTo)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .flatMapCompletable(tags -> {
                        if (tags.size() > 0) {
                            // Example: with a configured count of 5 and 3 stored tags,
                            // remainingCount is 2, so 2 more are requested with the 3 existing ids
                            // passed along; with 5 or more stored tags none are requested.
                            int remainingCount = preferences.getConfigNewsCardNumTags() - tags.size();
                            if (remainingCount > 0) {
                                List<Long> ids = new ArrayList<>();
                                for (RelevancyTag tag : tags) {
                                    ids.add(tag.getId());
                                }

                                return actionUseCase.loadByIds(remainingCount, ids).flatMapCompletable(extraTags -> {
                                    if (!extraTags.isEmpty()) {
                                        // Extra tags are appended to the same list, so loadTags
                                        // receives the stored tags first.
                                        tags.addAll(extraTags);
                                    }
                                    loadTags(tags);
                                    return Completable.complete();
                                });
                            } else {
                                loadTags(tags);
                                return Completable.complete();
                            }
                        } else {
                            // With no stored tags, a subscription to the article's entity is
                            // applied and the lookup runs again once it completes.
                            return actionUseCase.applySubscription(source.entity).doOnComplete((io.reactivex.functions.Action) () -> {
                                onNextPage();
                            });
                        }
                    }).doOnError((Consumer<Throwable>) throwable -> {
                hideLoading();
                showEmptyState();
            }).subscribe();
        } else {
            // Without an article there is nothing to look up, so loading ends in the empty state.
            hideLoading();
            showEmptyState();
        }
    }

    /**
     * Resets to the initial loading state before restarting, and nulling items makes onItemsLoaded
     * ignore calls until loadTags stores a new list.
     */
    public void reload() {
        emptyState.set(false);
        loading.set(true);
        items = null;
        onNextPage();
    }

    public void showEmptyState() {
        emptyState.set(true);
    }
}

/*
 * View model behind WebViewCard that answers the CustomCardViewModel hooks from the CustomCard
 * article, reading each nullable Boolean flag as false when null. It also deletes the card through
 * the injected repository. Every hook reads article, so it must be set before any of them is
 * called.
 */
package com.jalritor.app.ui.customView.cards;

import com.jalritor.app.application.InShortsApp;
import com.jalritor.app.database.dao.CustomCard;
import com.jalritor.app.ui.activities.BaseVideoActivity;
import com.jalritor.app.utils.ObjectUtils;

import app.data.CustomCardRepository;

import javax.inject.Inject;

public class WebViewCardViewModel extends CustomCardViewModel {


    @Inject
    CustomCardRepository saveUseCase;
    CustomCard article;


    public WebViewCardViewModel(CustomCardView model, BaseVideoActivity activity) {
        super(model, activity);
        // Fills saveUseCase from the app component.
        InShortsApp.getInstance().getAppComponent().inject(this);
    }

    @Override
    String getBaseUrl() {
        return article.getActionUrl();
    }

    @Override
    boolean consumeHorizontalTouches() {
        // A null dismissable flag counts as false; the same default applies to the other flag
        // hooks below.
        return ObjectUtils.defaultIfNull(article.getDismissable(), false);
    }

    @Override
    boolean consumeTouches() {
        return ObjectUtils.defaultIfNull(article.getLiked(), false);
    }

    @Override
    boolean consumeVerticalTouches() {
        return ObjectUtils.defaultIfNull(article.getVisible(), false);
    }

    @Override
    String getLinkType() {
        return article.getCardBody();
    }

    @Override
    boolean isVideo() {
        return ObjectUtils.defaultIfNull(article.getClickable(), false);
    }

    public CustomCard getArticle() {
        return article;
    }

    /**
     * Starts the repository's delete, then asks the activity to refresh its cards.
     */
    public void deleteCard() {
        // Fire and forget: the delete runs on the IO scheduler, a failure completes silently, and
        // resetState runs at once without waiting for it.
        saveUseCase.deleteCard(article)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .onErrorComplete()
                .subscribe();
        activity.resetState();
    }
}

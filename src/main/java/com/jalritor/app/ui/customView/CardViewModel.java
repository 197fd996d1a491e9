/*
 * Holds the news card currently bound and classifies it as POLL, LIVE_SCORE or DEFAULT by checking
 * the injected poll cache and live score poller. Injection happens in the constructor, so bindCard
 * can rely on those collaborators being present.
 */
package com.jalritor.app.ui.customView;

import android.content.Context;
import android.text.TextUtils;

import com.jalritor.app.application.InShortsApp;

import app.data.CachedItemRepository;
import app.livescore.LiveScorePoller;
import app.feed.model.item.NewsItem;
import app.ui.base.FrameViewModel;
import app.prefs.AppPreferences;

public class CardViewModel extends FrameViewModel<CardView> {
    AppPreferences preferences;
    CachedItemRepository pollRepository;
    LiveScorePoller liveScoreFeature;
    NewsItem card;
    CardType cardType = CardType.DEFAULT;

    public CardViewModel(CardView view, Context context) {
        super(view, context);
        InShortsApp.getInstance().getAppComponent().inject(this);
    }

    /**
     * Resets the type to DEFAULT first so a reused model never keeps the previous card's type. A
     * cached poll takes priority: a LIVE_SCORE feed that also has a cached poll id becomes POLL.
     */
    void bindCard(NewsItem card) {
        this.card = card;
        this.cardType = CardType.DEFAULT;
        String feedType = card.getFeed().getDescription();
        String pollId = card.getFeed().entity.getQuestionId();
        if (!TextUtils.isEmpty(pollId) && pollRepository.getCachedItem(pollId) != null) {
            cardType = CardType.POLL;
        } else if (!TextUtils.isEmpty(feedType) && feedType.equals("LIVE_SCORE") && liveScoreFeature.shouldPoll()) {
            cardType = CardType.LIVE_SCORE;
        }
    }

    public enum CardType {
        DEFAULT,
        POLL,
        LIVE_SCORE;
    }
}

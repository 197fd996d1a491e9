/*
 * Builds the pages and author tabs for the video opinions of one opinion id and shares the
 * selected one. loadOpinions must run first: it creates both adapters from the cached authors, and
 * onShareSelected and hasMultipleItems then read them. The pager list starts with a title slot,
 * the tab list with either the premium match or a placeholder.
 */
package com.jalritor.app.ui.activities;

import android.content.Context;

import app.analytics.AnalyticsManager;
import app.callbacks.ResultCallback;
import app.data.AuthorCache;
import app.feed.model.CardSlot;
import app.feed.model.TaggedSlot;
import app.prefs.AppPreferences;
import app.district.list.AuthorAdapter;
import app.district.list.VideoOpinionPagerAdapter;
import app.ui.base.ActivityViewModel;
import com.jalritor.app.application.InShortsApp;
import com.jalritor.app.database.dao.VideoOpinion;
import com.jalritor.app.ui.customView.videoOpinion.NewsVideoOpinionsContract;
import com.jalritor.app.ui.customView.videoOpinion.VideoActionsListener;
import com.jalritor.app.utils.Sharer;

import java.util.ArrayList;
import java.util.List;

public class VideoOpinionPresenter extends ActivityViewModel<NewsVideoOpinionsContract> {

    VideoOpinionPagerAdapter pagerAdapter;

    AuthorAdapter tabsAdapter;

    AppPreferences prefs;

    AnalyticsManager analytics;

    AuthorCache repository;

    /**
     * Read only for share analytics; public so callers can set it.
     */
    public String sourceId;

    public VideoOpinionPresenter(NewsVideoOpinionsContract contract, Context context) {
        super(contract, context);
        InShortsApp.getInstance().getAppComponent().inject(this);
    }

    public void loadOpinions(String opinionId, String title, VideoActionsListener listener, ResultCallback callback) {
        pagerAdapter = new VideoOpinionPagerAdapter(context, listener, callback, opinionId);
        tabsAdapter = new AuthorAdapter(model, getContext2());
        // The premium user image URL is handed to the tabs adapter.
        String url = prefs.getConfigPremiumUserImage();
        tabsAdapter.imageUrl = url;
        List<VideoOpinion> authors = repository.getAuthors(opinionId);
        List<TaggedSlot> allItems = new ArrayList<>();
        List<CardSlot> selected = new ArrayList<>();

        // the premium user's own opinion is moved to the front
        boolean found = false;
        for (VideoOpinion op : authors) {
            // Matches video id against the configured premium user id; each match is inserted at
            // index 0 in both lists, so with several matches the last one ends up first, and other
            // opinions keep their order.
            if (op.getVideoId().equals(prefs.getConfigPremiumUserId())) {
                allItems.add(0, new TaggedSlot(TaggedSlot.nextId, op, null, true));
                selected.add(0, new CardSlot(CardSlot.version, op.getVideo()));
                found = true;
            } else {
                allItems.add(new TaggedSlot(TaggedSlot.nextId, op, null, true));
                selected.add(new CardSlot(CardSlot.version, op.getVideo()));
            }
        }

        // The title slot is added after the loop, so the pager order is title, premium match,
        // rest; e.g. authors A, P, B with P matching gives title, P, A, B.
        allItems.add(0, new TaggedSlot(TaggedSlot.version, null, title, true));
        pagerAdapter.setOpinions(allItems);
        pagerAdapter.resumeAll();

        // With no match but a premium-user config, a placeholder tab with no video leads the tabs,
        // e.g. placeholder, A, B.
        if (!found && prefs.isConfigPremiumUser()) {
            selected.add(0, new CardSlot(CardSlot.nextId, null));
        }

        tabsAdapter.setItems(selected);
    }

    public void onShareSelected() {
        int position = tabsAdapter.selectedPosition;
        // Position 0 is not shared; otherwise the pager's video at the tab position supplies
        // author, source and tag for the message, which goes to the view through onHashChanged.
        if (position == 0) {
            return;
        }
        VideoOpinion opinion = pagerAdapter.getVideoAt(position);
        if (opinion != null) {
            analytics.trackVideoOpinionShareTapped(opinion.getAuthor(), sourceId);
            // The author name is null when the opinion has no video.
            String message = Sharer.buildShareMessage(opinion.getSource(), opinion.getVideo() != null ? opinion.getVideo().getAuthorName() : null, opinion.getTag(), prefs);
            model.onHashChanged(message);
        }
    }

    public boolean hasMultipleItems() {
        // True when the pager reports more than one item; needs loadOpinions to have run.
        return pagerAdapter.getCount() > 1;
    }
}

/*
 * Builds the data behind the opinions view. It resolves the article's hash id and preview image,
 * loads that article's video opinions from the author cache, and fills a pager adapter and an
 * author-strip adapter. Its collaborators are injected in the constructor, so initialize must
 * follow construction. The view then reads the adapters, settings and tracker directly.
 */
package com.jalritor.app.ui.customView.videoOpinion;

import android.content.Context;

import com.jalritor.app.application.InShortsApp;
import com.jalritor.app.database.dao.VideoOpinion;
import com.jalritor.app.utils.TextLayoutUtils;
import com.jalritor.app.utils.ImageUrlBuilder;

import app.analytics.AnalyticsManager;
import app.callbacks.ResultCallback;
import app.data.AuthorCache;
import app.feed.model.ArticleInfo;
import app.feed.model.CardSlot;
import app.feed.model.TaggedSlot;
import app.prefs.AppPreferences;
import app.prefs.RxBus;
import app.district.list.AuthorAdapter;
import app.district.list.VideoOpinionPagerAdapter;
import app.ui.base.FrameViewModel;

import java.util.ArrayList;
import java.util.List;

public class NewsVideoOpinionsPresenter extends FrameViewModel<NewsVideoOpinionsContract> {

    AppPreferences settings;

    AnalyticsManager tracker;

    AuthorCache repository;

    ImageUrlBuilder textFormatter;

    RxBus session;

    public String imageUrl;

    public String hashId;

    AuthorAdapter listAdapter;

    VideoOpinionPagerAdapter pagerAdapter;

    public NewsVideoOpinionsPresenter(NewsVideoOpinionsContract contract, Context context) {
        super(contract,context);
        // Injection happens here, so settings, tracker, repository, textFormatter and session are
        // only usable after the constructor returns.
        InShortsApp.getInstance().getAppComponent().inject(this);
    }

    /**
     * The premium user's own opinion is moved to the front of both lists. The image page is then
     * put ahead of everything, in the pager only. E.g. opinions [A, Me, B] give pager [image, Me,
     * A, B] and strip [Me, A, B]. Without Me, a premium user's strip gets an add-opinion
     * placeholder first, [placeholder, A, B], so strip index i matches pager index i.
     */
    public void initialize(ArticleInfo article,VideoActionsListener actionsListener, ResultCallback eventsListener) {

        hashId = article.entity.getHashId();

        boolean hd = settings.isPreferenceHdImage();
        // The preview image url is built from the source id or the article id and scaled according
        // to the HD preference.
        imageUrl = textFormatter.getScaledUrl(TextLayoutUtils.firstNonEmpty(article.getSourceId(), article.getId()),hd);

        pagerAdapter = new VideoOpinionPagerAdapter(context,actionsListener,eventsListener,hashId);

        listAdapter = new AuthorAdapter(this.model, getContext2());

        String myUrl = settings.getConfigPremiumUserImage();
        listAdapter.imageUrl = myUrl;

        boolean myOpinionFound = false;

        List<VideoOpinion> opinions = repository.getAuthors(this.hashId);

        List<TaggedSlot> items = new ArrayList<>();
        List<CardSlot> authors = new ArrayList<>();
        for(VideoOpinion opinion: opinions){
            if(opinion.getVideoId().equals(this.settings.getConfigPremiumUserId())){
                items.add(0,new TaggedSlot(TaggedSlot.nextId,opinion,null,false));
                authors.add(0,new CardSlot(CardSlot.version,opinion.getVideo()));
                myOpinionFound = true;
            }else {
                items.add(new TaggedSlot(TaggedSlot.nextId,opinion,null,false));
                authors.add(new CardSlot(CardSlot.version,opinion.getVideo()));
            }
        }


        items.add(0,new TaggedSlot(TaggedSlot.version,null,imageUrl,false));
        this.pagerAdapter.setOpinions(items);

        this.pagerAdapter.resumeAll();

        // Show author holder if required.
        if(!myOpinionFound && this.settings.isConfigPremiumUser()){
            authors.add(0,new CardSlot(CardSlot.nextId,null));
        }
        this.listAdapter.setItems(authors);
    }

    /**
     * Means more than one page; because the image page sits at index 0, that is at least one
     * opinion besides it.
     */
    public boolean hasMultipleVideos() {
        return pagerAdapter.getCount() > 1;
    }

    public boolean hasListItems() {
        return listAdapter.hasAuthorItem();
    }

    public static class PagerListener {
    }
}

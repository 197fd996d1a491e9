/*
 * Drives the social action panel for one article. It resolves the article's stored relevancy
 * status to choose the card shown, and it handles bookmark, share, sponsored-button and
 * relevancy-dialog clicks. onAttached builds the four click handlers as DelayedActions with a
 * delay argument of 200, so the click methods need attachment first. post, activity and
 * shareHelper are package-private and are not assigned here, so they must be set before any
 * handler fires. updateShareEnabled and updateSponsoredAd decide whether the relevancy handler and
 * the sponsored handler do anything.
 */
package com.jalritor.app.ui.customView;

import android.content.Context;

import androidx.databinding.ObservableBoolean;

import com.jalritor.app.application.InShortsApp;
import com.jalritor.app.database.dao.RelevancyTag;
import com.jalritor.app.ui.activities.BaseVideoActivity;
import com.jalritor.app.ui.customView.cards.MainCardPresenter;
import com.jalritor.app.ui.fragments.dialog.RelevancyDialog;
import com.jalritor.app.utils.ImageUrlBuilder;
import com.jalritor.app.utils.IntentHelper;
import com.jalritor.app.utils.CrashLogger;
import com.jalritor.app.utils.Sharer;
import com.jalritor.app.utils.ObjectUtils;

import app.analytics.AnalyticsManager;
import app.data.BookmarkRepository;
import app.data.CardRepository;
import app.data.ConfigDataRepository;
import app.feed.model.ArticleInfo;
import app.feed.model.Language;
import app.feed.model.StatusLevel;
import app.ads.slots.SponsoredFooterButton;
import app.ui.action.DelayedAction;
import app.ui.base.FrameViewModel;
import app.prefs.AppPreferences;

import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;

public class SocialActionViewModel extends FrameViewModel<SocialActionView2> {

    private DelayedAction sharedSheetAction;
    private DelayedAction sponsoredClickAction;
    private DelayedAction submitAction;
    private DelayedAction openAction;
    /**
     * Starts as true and is not changed in this class.
     */
    public final ObservableBoolean loading = new ObservableBoolean(true);

    /**
     * Gate for the relevancy dialog, computed by updateShareEnabled.
     */
    boolean hasShareOptions;

    AnalyticsManager analytics;
    CardRepository cardRepository;
    BookmarkRepository actionRepository;
    ConfigDataRepository sponsoredRepository;
    /**
     * Same type as cardRepository, but this is the instance resolveMode queries for relevancy
     * tags.
     */
    CardRepository localDao;

    AppPreferences preferences;
    ImageUrlBuilder sharedUtils;
    BaseVideoActivity activity;
    ArticleInfo post;
    MainCardPresenter shareHelper;
    /**
     * Null when no valid, active ad exists for the article's language; the sponsored click handler
     * then returns at once.
     */
    SponsoredFooterButton sponsoredAd;
    BottomBarView bottomBar;

    public SocialActionViewModel(SocialActionView2 view, Context context) {
        super(view, context);
        InShortsApp.getInstance().getAppComponent().inject(this);
    }

    /**
     * Looks up the stored relevancy tag by article name. With no tag the result is UNKNOWN;
     * otherwise StatusLevel.fromLabel maps the tag's status text.
     */
    private StatusLevel resolveMode() {
        RelevancyTag tag = localDao.pickCard(post.entity.getName());
        StatusLevel mode = StatusLevel.UNKNOWN;
        if (tag != null) {
            String status = tag.getStatus();
            mode = StatusLevel.fromLabel(status);
        }
        return mode;
    }

    /**
     * Pushes the resolved status to the view, with or without animation.
     */
    public void refreshState(boolean animate) {
        StatusLevel mode = resolveMode();
        model.showCard(mode, animate);
    }

    @Override
    public void onAttached() {
        super.onAttached();
        // The bookmark toggle is subscribed on the io scheduler with errors swallowed by
        // onErrorComplete, while the toast, refresh and summary below run at once on the calling
        // thread.
        submitAction = new DelayedAction(200, () -> {
            actionRepository.toggleBookmark(post.entity)
                    .subscribeOn(Schedulers.io())
                    .onErrorComplete()
                    .subscribe();

            // A null bookmarked flag counts as not bookmarked.
            boolean isBookmarked = ObjectUtils.defaultIfNull(post.entity.getBookmarked(), false);
            Language language = preferences.getDefaultLanguage();
            String message = shareHelper.getBookmarkMessage(isBookmarked, language);
            activity.showToast(message, preferences.getConfigBookmarkToastDuration());
            model.refresh();
            if (shareHelper != null) {
                shareHelper.updateTitleColor();
            }
            shareHelper.loadSummary(isBookmarked, language);
        });
        // Tracks the share, opens the share flow, then closes the panel.
        openAction = new DelayedAction(200, () -> {
            analytics.trackNewsShareOpened(post.entity);
            Sharer.shareNewsCard(activity, post, preferences, sharedUtils, analytics);
            model.close();
        });
        sponsoredClickAction = new DelayedAction(200, () -> {
            if (sponsoredAd == null) return;
            analytics.trackSponsoredFooterButtonClicked(sponsoredAd.getCampaign());
            // A failure to open the link is only logged, and the panel still closes.
            try {
                IntentHelper.openIntentUrl(activity, sponsoredAd.getLink());
            } catch (Exception exception) {
                CrashLogger.logErrorException("SocialActionViewModel", "exception in sponsoredButtonClickListener", exception);
            }
            model.close();
        });
        sharedSheetAction = new DelayedAction(200, () -> {
            // Does nothing unless updateShareEnabled found relevancy enabled and at least one
            // keyword.
            if (!hasShareOptions) return;
            String[] keywords = post.getKeywords();
            // resolveMode is run again here, so the tracked label reflects the stored tag at click
            // time.
            analytics.trackRelevancyButtonClicked(post.entity.getName(), resolveMode().getLabel());
            RelevancyDialog.RelevancyBuilder builder = new RelevancyDialog.RelevancyBuilder();
            builder.setTags(Arrays.asList(keywords));
            builder.setSource(post);
            RelevancyDialog dialog = builder.build(activity);
            // The dialog is tagged with its simple class name in the fragment manager.
            dialog.show(activity.getSupportFragmentManager(), RelevancyDialog.class.getSimpleName());
        });
    }

    /**
     * Each click method needs onAttached to have run, because the actions are null before then.
     */
    public void onSubmit() {
        submitAction.run();
    }

    public void onShareClick() {
        sharedSheetAction.run();
    }

    public void onOpenClick() {
        openAction.run();
    }

    public void onSponsoredClick() {
        sponsoredClickAction.run();
    }

    public void updateShareEnabled() {
        // Example: a Hindi article with relevancy enabled and one keyword sets the flag to true;
        // with zero keywords it is set to false.
        Language itemLanguage = Language.fromCode(post.entity.getTenant());
        if (preferences.isConfigRelevancyEnabled(itemLanguage) && post.getKeywords().length > 0) {
            hasShareOptions = true;
        } else {
            hasShareOptions = false;
        }
    }

    public void updateSponsoredAd() {
        SponsoredFooterButton ad;
        // Hindi articles use the Hindi config; every other language uses the English config.
        if (Language.fromCode(post.entity.getTenant()) == Language.HINDI) {
            ad = sponsoredRepository.getHindiConfig();
        } else {
            ad = sponsoredRepository.getEnglishConfig();
        }
        // The ad is kept only if it exists, is valid and is active when this method is called; the
        // click handler does not check it again.
        if (ad != null && ad.isValid() && ad.isActiveNow()) {
            sponsoredAd = ad;
        } else {
            sponsoredAd = null;
        }
    }
}

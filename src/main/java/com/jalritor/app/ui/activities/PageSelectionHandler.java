/*
 * Reacts to page changes on the home feed pager. selectItem runs when a card becomes current: it
 * updates the swipe streaks, bottom-bar visibility, milestone prompts, onboarding exit and paged
 * loading. onPageSettled runs once scrolling stops: it picks a hint pugmark and preloads images,
 * nearby ads and recent items. Both read and write state held on the HomeFeedPresenter host,
 * notably streak, scrollDirection and currentPage, so selectItem has to compare against the
 * previous currentPage before it overwrites it. Delayed steps use Handler posts that block touches
 * and release them later.
 */
package com.jalritor.app.ui.activities;

import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;

import com.jalritor.app.database.dao.Feed;
import com.jalritor.app.ui.customView.cards.BaseCard;
import com.jalritor.app.ui.customView.cards.MainCardPresenter;
import com.jalritor.app.utils.DeviceUtils;
import com.jalritor.app.utils.EmulatorDetector;
import com.jalritor.app.utils.ImagePreloader;
import com.jalritor.app.utils.PermissionUtils;
import com.jalritor.app.utils.ThrottledListLoader;
import com.jalritor.app.utils.LocationHelper;

import io.reactivex.schedulers.Schedulers;

import app.feed.model.CountryCode;
import app.feed.model.FeedType;
import app.feed.model.Language;
import app.feed.model.PugmarkType;
import app.feed.model.item.FeedItem;
import app.feed.model.item.NewsItem;
import app.feed.model.item.OnboardingItem;

class PageSelectionHandler {
    private final HomeFeedPresenter host;
    private final ImagePreloader pageListener;
    /**
     * Counts settled pages toward the search intro pugmark; it stops growing at 3, and the intro
     * is shown on the call that reaches 3.
     */
    private int promptCount = 0;
    private final ThrottledListLoader viewTracker;

    PageSelectionHandler(HomeFeedPresenter host) {
        this.host = host;
        // The image preloader and the recent-item loader are built once with this handler and the
        // host, and onPageSettled drives both by position.
        this.pageListener = new FeedItemProvider(this, host);
        this.viewTracker = new RecentItemsLoader(this, host.pushRegistrar, host);
    }

    /**
     * manual is true for a user swipe and false for a programmatic jump; a jump resets the streak
     * instead of extending it.
     */
    void selectItem(int position, boolean manual) {
        FeedItem previousItem;
        String query;
        // Any pending refresh is cancelled first; when getItem returns null the call ends before
        // any state changes.
        host.cancelRefresh();
        FeedItem currentItem = host.getItem(position);
        if (currentItem == null) {
            return;
        }
        host.getModel().onFeedItemChanged(currentItem);
        host.requestAd(currentItem, position, host.getModel().getActivity());
        // Count consecutive swipes in the same direction
        if (!manual) {
            host.streak = 0;
            host.scrollDirection = 0;
            if (pageListener != null) {
                pageListener.reset();
            }
        } else if (host.currentPage < position) {
            if (host.streak < 0) {
                host.streak = 0;
                host.scrollDirection = 0;
            }
            host.streak++;
            host.scrollDirection++;
            host.prefs.incrementSwipeUpCount();
            host.adTracker.trackSwipeUp();
        } else if (host.currentPage > position) {
            if (host.streak > 0) {
                host.streak = 0;
                host.scrollDirection = 0;
            }
            host.streak--;
            host.scrollDirection--;
            host.prefs.incrementSwipeDownCount();
            host.adTracker.trackSwipeDown();
        }
        // The two stored swipe counters are summed and used as the count for the rate, share and
        // location milestone checks below.
        int itemCount = host.prefs.getSwipeUpCount() + host.prefs.getSwipeDownCount();
        host.adapter.notifyDataSetChanged();
        if (currentItem.getType() == FeedItem.ItemType.ONBOARDING) {
            host.getModel().setBottomBarVisibility(false);
        } else if (position < host.currentPage) {
            BaseCard currentCard = host.getModel().getCurrentCard();
            if (currentCard != null && currentCard.shouldRetain()) {
                host.getModel().setBottomBarVisibility(false);
            } else if (host.streak >= -1) {
                host.getModel().setBottomBarVisibility(true);
            }
        } else if (position > host.currentPage) {
            host.getModel().setBottomBarVisibility(false);
        }
        // Set only after the direction checks above, which need the previous page.
        host.currentPage = position;
        Language language = host.prefs.getDefaultLanguage();
        CountryCode country = host.prefs.getDefaultRegion();
        FeedType feedType = host.currentTab.getFeedType();
        // On MY_FEED, performRefresh runs only when the forward run exceeds host.maxSeen; a
        // backward run or a shorter forward run refreshes the current feed instead.
        if (FeedType.MY_FEED == feedType) {
            if (host.scrollDirection < 0) {
                host.refreshCurrentFeed();
            } else if (host.scrollDirection > host.maxSeen) {
                host.performRefresh();
            } else {
                host.refreshCurrentFeed();
            }
        }
        if (currentItem.getType() == FeedItem.ItemType.NEWS) {
            Feed feed = ((NewsItem) currentItem).getFeed().entity;
            if (!TextUtils.isEmpty(feed.getNativeSourceUrl())) {
                // The section is fetched on the io scheduler with nothing observing the result,
                // and any error is turned into an empty stream so it ends without reaching
                // subscribe.
                host.configStore.fetchSection(feed.getNativeSourceUrl()).subscribeOn(Schedulers.io()).onErrorResumeNext(io.reactivex.Observable.empty()).subscribe();
            }
        } else if (FeedItem.ItemType.RATE_US == currentItem.getType()) {
            host.adTracker.trackRateUsCard();
            if (!host.prefs.isRatedOrNot()) {
                // Next prompt at the following perfect cube of the item count
                host.prefs.setNextRateUsCardMilestone(LocationHelper.nextCubeAbove(itemCount));
            }
            // Touches are held for 500 ms while the prompt card is shown.
            refreshLater();
        } else if (FeedItem.ItemType.SHARE_US == currentItem.getType()) {
            host.adTracker.trackShareUsCard();
            if (!host.prefs.hasSharedApp()) {
                host.prefs.setNextShareUsCardMilestone(LocationHelper.nextCubeAbove(itemCount));
            }
            refreshLater();
        } else if (FeedItem.ItemType.DONE_TRENDING == currentItem.getType()) {
            host.adTracker.trackTrendingFinished(position);
        } else if (FeedItem.ItemType.ONBOARDING == currentItem.getType()) {
            OnboardingItem.OnboardingStep step = ((OnboardingItem) currentItem).getStep();
            // Onboarding step views are tracked only on manual swipes; any exception thrown by the
            // tracker is swallowed.
            if (manual) {
                try {
                    host.adTracker.trackOnboardingCardView(step.name());
                } catch (Exception e) {
                }
            }
        }
        // When the previous item is an onboarding card and the current one is neither onboarding
        // nor its loading card, onboarding is closed with the lighter trim (beginDelayed(false)).
        if (position > 0) {
            FeedItem lastItem = host.getItem(position - 1);
            if (!(lastItem == null || FeedItem.ItemType.ONBOARDING != lastItem.getType() || currentItem.getType() == FeedItem.ItemType.ONBOARDING || currentItem.getType() == FeedItem.ItemType.LOAD_ONBOARDING)) {
                beginDelayed(false);
            }
        }
        // Checked only when the position is exactly 5 and the flag is unset: on a tablet or
        // emulator the prompt is shown with the manufacturer name, otherwise the flag is set with
        // no prompt.
        if (!host.prefs.isAutoStartPermissionAsked() && position == 5) {
            String prompt = Build.MANUFACTURER;
            HomeFeedPresenter homeFeedPresenter = host;
            if (DeviceUtils.isTablet((HomeActivity) homeFeedPresenter.getModel().getActivity()) || EmulatorDetector.isEmulator()) {
                host.getModel().showBackgroundPermissionPrompt(prompt);
            } else {
                host.prefs.setAutoStartPermissionAsked(true);
            }
        }
        int adCount = host.getAdCount();
        // Load more items when close to the end of the feed
        if (!(FeedType.TRENDING == feedType || adCount - position >= 5 || position <= 0)) {
            if (position >= 1) {
                previousItem = host.getItem(position - 1);
            } else {
                previousItem = null;
            }
            // Loading is skipped on, or just after, an onboarding or loading-onboarding card. Only
            // MY_FEED passes its stored feed id as the query, and the load runs only when prefs
            // reports that a reload is required.
            if (!(FeedItem.ItemType.ONBOARDING == currentItem.getType() || FeedItem.ItemType.LOAD_ONBOARDING == currentItem.getType() || (previousItem != null && (FeedItem.ItemType.ONBOARDING == previousItem.getType() || FeedItem.ItemType.LOAD_ONBOARDING == previousItem.getType())))) {
                if (feedType == FeedType.MY_FEED) {
                    query = host.prefs.getCurrentFeedId(language, country);
                } else {
                    query = null;
                }
                if (host.prefs.isReloadRequired(feedType, language, country)) {
                    host.loadFeedIfNeeded(feedType, language, country, query);
                }
            }
        }
        // The location dialog is shown when permission is missing, asking is enabled and the swipe
        // total has reached the stored milestone; the snackbar gets that total before showing it.
        if (!PermissionUtils.hasPermissions(HomeActivity.LOCATION_PERMISSIONS) && itemCount >= host.prefs.getLocationRequestNextMilestone() && host.prefs.isAskLocationEnabled()) {
            host.snackbar.applyCubeRootCount(itemCount);
            host.snackbar.showLocationDialog(host.getModel().getActivity());
        }
        // Any positive saved-hours setting reloads the first page on every selection.
        if (host.prefs.getConfigStateSaveHours() > 0) {
            host.loadFirstPage();
        }
    }

    /**
     * Blocks touches and unblocks them 500 ms later on the calling thread's looper.
     */
    private void refreshLater() {
        host.getModel().blockTouches();
        // new Handler() binds to the calling thread's Looper and throws on a thread without one,
        // so this must run on a looper thread such as the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                host.getModel().unblockTouches();
            }
        }, 500);
    }

    /**
     * Does nothing unless settled is true. After the separate forward-streak check, the else-if
     * chain tries at most one of go-to-top, full story, quick article or search intro per call.
     */
    void onPageSettled(int position, boolean settled) {
        if (!settled) {
            return;
        }
        // A forward run of 2 or more past position 5 resets streak to 0, so the backward check
        // below cannot also fire, and it shows the go-to-top pugmark only while the content page
        // is selected.
        if (!host.prefs.hasLearnedAboutTopButton() && host.streak >= 2 && position > 5) {
            host.streak = 0;
            if (!host.prefs.hasLearnedAboutTopButton() && host.getModel().isContentPageSelected()) {
                host.getModel().blockTouches();
                host.getModel().setPugmarkType(PugmarkType.GOTO_TOP_PUGMARK);
                host.getModel().unblockTouches();
            }
        }
        // A backward run of 2 or more (streak -2 or less) past position 5 shows the same pugmark,
        // without resetting the streak.
        if (host.streak <= -2 && position > 5 && !host.prefs.hasLearnedAboutTopButton() && host.getModel().isContentPageSelected()) {
            host.getModel().blockTouches();
            host.getModel().setPugmarkType(PugmarkType.GOTO_TOP_PUGMARK);
            host.getModel().unblockTouches();
        } else if (host.isUnreadNews()) {
            host.prefs.setLearnedAboutFullStory(true);
            host.adTracker.trackPugmarkTapped(PugmarkType.FULLSTORY_PUGMARK.name());
            host.getModel().showFullStoryPugmark();
        } else if (host.canShowPrompt()) {
            BaseCard currentCard = host.getModel().getCurrentCard();
            // The quick-article pugmark needs the article bounds from the card's gesture helper,
            // so other card types show nothing.
            if (currentCard instanceof MainCardPresenter) {
                host.getModel().showQuickArticlePugmark(((MainCardPresenter) currentCard).getGestureHelper().getArticleBounds());
            }
        } else if (promptCount < 3 && !host.prefs.isSearchIntroPugmarkShown()) {
            promptCount++;
            if (promptCount == 3) {
                host.getModel().setBottomBarVisibility(false);
                Language language = host.prefs.getDefaultLanguage();
                host.getModel().showPugmarkIntro(host.currentTab.getLabel(host.getModel().getActivity(), language));
            }
        }
        // Preloading and the recent-item refresh run on every settled page, whichever pugmark
        // branch ran.
        if (pageListener != null) {
            pageListener.preload(position);
        }
        if (viewTracker != null) {
            viewTracker.refresh(host.prefs.getDefaultLanguage(), position);
        }
        // Ads are requested two positions before and after the settled page; near the start
        // position - 2 is negative and is passed as it is.
        host.loadAdAt(position - 2);
        host.loadAdAt(position + 2);
        FeedItem feedItem = host.getItem(position);
        // The unread badge is updated only for news cards.
        if (feedItem != null && feedItem.getType() == FeedItem.ItemType.NEWS) {
            host.updateUnreadBadge(position, false);
        }
    }

    /**
     * Ends onboarding with the full trim, unlike the automatic exit in selectItem.
     */
    public void begin() {
        beginDelayed(true);
    }

    /**
     * Marks onboarding completed and blocks touches. After 800 ms the view resets to the first item,
     * the bottom bar is shown and firstRun is set.
     */
    private void beginDelayed(boolean loading) {
        host.prefs.setOnboardingCompleted(true);
        host.getModel().blockTouches();
        // loading true (from begin) calls trimOnboarding; false (leaving the last onboarding card)
        // calls trimOnboardingOnly.
        if (loading) {
            host.feedStore.trimOnboarding();
        } else {
            host.feedStore.trimOnboardingOnly();
        }
        // The pager is told at once: it checks its count on every layout.
        host.adapter.notifyDataSetChanged();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // After the delay the cards are rebuilt and the pager jumps to item 0 without
                // animation, then the adapter is notified again before the bar shows and touches
                // unblock.
                host.getModel().resetCards();
                host.getModel().setItemSelected(0, false);
                host.adapter.notifyDataSetChanged();
                host.getModel().setBottomBarVisibility(true);
                host.getModel().unblockTouches();
                HomeFeedPresenter.firstRun = true;
                host.getModel().updatePaging();
            }
        }, 800);
    }
}

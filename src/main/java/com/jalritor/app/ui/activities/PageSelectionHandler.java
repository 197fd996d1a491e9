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

import io.reactivex.schedulers.Schedulers;

import app.feed.model.CountryCode;
import app.feed.model.FeedType;
import app.feed.model.Language;
import app.feed.model.PugmarkType;
import app.feed.model.item.FeedItem;
import app.feed.model.item.NewsItem;
import app.feed.model.item.OnboardingItem;

/**
 * Reacts to feed page changes: swipe streaks, the bottom bar, feed reloads, prompt cards and ad
 * preloading.
 */
class PageSelectionHandler {
    private final HomeFeedPresenter host;
    private final ImagePreloader pageListener;
    private int promptCount = 0;
    private final ThrottledListLoader viewTracker;

    PageSelectionHandler(HomeFeedPresenter host) {
        this.host = host;
        this.pageListener = new FeedItemProvider(this, host);
        this.viewTracker = new RecentItemsLoader(this, host.pushRegistrar, host);
    }

    void selectItem(int position, boolean manual) {
        FeedItem previousItem;
        String query;
        // Pending loads are cancelled even when the position has no item and the method returns
        // early.
        host.cancelPendingLoads();
        FeedItem currentItem = host.getItem(position);
        if (currentItem == null) {
            return;
        }
        host.getView().showItem(currentItem);
        host.onItemChanged(currentItem, position, host.getView().getActivity());
        // Count consecutive swipes in the same direction
        if (!manual) {
            // A selection made by code resets the streak, so only user swipes count.
            host.streak = 0;
            host.scrollDirection = 0;
            if (pageListener != null) {
                pageListener.reset();
            }
        } else if (host.currentPage < position) {
            // A change of direction restarts the count. For example, a streak of -3 followed by a
            // forward swipe becomes 1, not -2.
            if (host.streak < 0) {
                host.streak = 0;
                host.scrollDirection = 0;
            }
            host.streak++;
            host.scrollDirection++;
            host.prefs.recordForwardSwipe();
            host.analytics.logSwipeUp();
        } else if (host.currentPage > position) {
            if (host.streak > 0) {
                host.streak = 0;
                host.scrollDirection = 0;
            }
            host.streak--;
            host.scrollDirection--;
            host.prefs.recordBackSwipe();
            host.analytics.logSwipeDown();
        }
        // The total of news plus ads seen is used for the rate/share targets and the ad threshold
        // below.
        int itemCount = host.prefs.getNewsCount() + host.prefs.getAdsCount();
        host.getView().refreshView();
        if (currentItem.getType() == FeedItem.ItemType.ONBOARDING) {
            host.getView().setBottomVisible(false);
        } else if (position < host.currentPage) {
            BaseCard currentCard = host.getView().getCurrentCard();
            if (currentCard != null && currentCard.hidesBottomBar()) {
                host.getView().setBottomVisible(false);
            } else if (host.streak >= -1) {
                host.getView().setBottomVisible(true);
            }
        } else if (position > host.currentPage) {
            host.getView().setBottomVisible(false);
        }
        // currentPage is updated only here, because the comparisons above need the previous
        // position.
        host.currentPage = position;
        Language language = host.prefs.getLanguage();
        CountryCode country = host.prefs.getCountry();
        FeedType feedType = host.currentTab.getCurrentFeedType();
        if (FeedType.MY_FEED == feedType) {
            // On My Feed a refresh is performed only when forward scrolling has passed maxSeen;
            // every other case reloads.
            if (host.scrollDirection < 0) {
                host.reloadCurrentFeed();
            } else if (host.scrollDirection > host.maxSeen) {
                host.performRefresh();
            } else {
                host.reloadCurrentFeed();
            }
        }
        if (currentItem.getType() == FeedItem.ItemType.NEWS) {
            Feed feed = ((NewsItem) currentItem).getFeed().entity;
            if (!TextUtils.isEmpty(feed.getSlug())) {
                host.configStore.loadArticle(feed.getSlug()).subscribeOn(Schedulers.io()).onErrorResumeNext(io.reactivex.Observable.empty()).subscribe();
            }
        } else if (FeedItem.ItemType.RATE_US == currentItem.getType()) {
            host.analytics.logRateUsShown();
            if (!host.prefs.hasRated()) {
                // Next prompt at the following perfect cube of the item count
                int steps = (int) (Math.pow((double) itemCount, 0.3333333333333333d) + 1.0d);
                host.prefs.saveRateTarget(steps * steps * steps);
            }
            // Autoplay is held for 500 ms while the prompt card is shown.
            refreshLater();
        } else if (FeedItem.ItemType.SHARE_US == currentItem.getType()) {
            host.analytics.logShareUsShown();
            if (!host.prefs.hasShared()) {
                int steps2 = (int) (Math.pow((double) itemCount, 0.3333333333333333d) + 1.0d);
                host.prefs.saveShareTarget(steps2 * steps2 * steps2);
            }
            refreshLater();
        } else if (FeedItem.ItemType.DONE_TRENDING == currentItem.getType()) {
            host.analytics.logDoneTrending(position);
        } else if (FeedItem.ItemType.ONBOARDING == currentItem.getType()) {
            OnboardingItem.OnboardingStep step = ((OnboardingItem) currentItem).getStep();
            if (manual) {
                // Any exception from logging the step is dropped so selection handling carries on.
                try {
                    host.analytics.logOnboardingStep(step.name());
                } catch (Exception e) {
                }
            }
        }
        if (position > 0) {
            FeedItem lastItem = host.getItem(position - 1);
            // Moving from an onboarding card to a regular card starts the delayed reset without
            // loading.
            if (!(lastItem == null || FeedItem.ItemType.ONBOARDING != lastItem.getType() || currentItem.getType() == FeedItem.ItemType.ONBOARDING || currentItem.getType() == FeedItem.ItemType.LOAD_ONBOARDING)) {
                beginDelayed(false);
            }
        }
        // Only exactly position 5 is checked. Tablets and emulators get the tip; other devices
        // mark the prompt as shown without seeing it.
        if (!host.prefs.isLanguagePromptShown() && position == 5) {
            String prompt = Build.MANUFACTURER;
            HomeFeedPresenter homeFeedPresenter = host;
            if (DeviceUtils.isTablet((HomeActivity) homeFeedPresenter.getActivity()) || EmulatorDetector.isEmulator()) {
                host.getView().showManufacturerTip(prompt);
            } else {
                host.prefs.setLanguagePromptShown(true);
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
            // No feed load happens on or right after an onboarding card.
            if (!(FeedItem.ItemType.ONBOARDING == currentItem.getType() || FeedItem.ItemType.LOAD_ONBOARDING == currentItem.getType() || (previousItem != null && (FeedItem.ItemType.ONBOARDING == previousItem.getType() || FeedItem.ItemType.LOAD_ONBOARDING == previousItem.getType())))) {
                if (feedType == FeedType.MY_FEED) {
                    query = host.prefs.currentQuery(language, country);
                } else {
                    query = null;
                }
                if (host.prefs.shouldReloadFeed(feedType, language, country)) {
                    host.loadFeedWithQuery(feedType, language, country, query);
                }
            }
        }
        if (!PermissionUtils.hasPermissions(HomeActivity.LOCATION_PERMISSIONS) && itemCount >= host.prefs.getAdThreshold() && host.prefs.isAdEnabled()) {
            host.slotTracker.show(itemCount);
            host.getView().showAdPrompt();
        }
        if (host.prefs.shouldSavePosition()) {
            host.pageLogger.logPage(position);
        }
    }

    /**
     * Pauses autoplay and resumes it 500 ms later on the calling thread's looper.
     */
    private void refreshLater() {
        host.getView().pauseAutoPlay();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                host.getView().resumeAutoPlay();
            }
        }, 500);
    }

    /**
     * Only fully settled pages are handled.
     */
    void onPageSettled(int position, boolean settled) {
        if (!settled) {
            return;
        }
        // The streak is reset once this check passes, even if the pugmark isn't shown because
        // playback is stopped.
        if (!host.prefs.isPugmarkShown() && host.streak >= 2 && position > 5) {
            host.streak = 0;
            if (!host.prefs.isPugmarkShown() && host.getView().isPlaying()) {
                host.getView().pauseAutoPlay();
                host.getView().showPugmark(PugmarkType.GOTO_TOP_PUGMARK);
                host.getView().resumeAutoPlay();
            }
        }
        if (host.streak <= -2 && position > 5 && !host.prefs.isPugmarkShown() && host.getView().isPlaying()) {
            host.getView().pauseAutoPlay();
            host.getView().showPugmark(PugmarkType.GOTO_TOP_PUGMARK);
            host.getView().resumeAutoPlay();
        } else if (host.isUnreadNews()) {
            host.prefs.setFullStoryOpened(true);
            host.analytics.logPugmarkOpened(PugmarkType.FULLSTORY_PUGMARK.name());
            host.getView().showFullStory();
        } else if (host.canShowPrompt()) {
            BaseCard currentCard = host.getView().getCurrentCard();
            if (currentCard instanceof MainCardPresenter) {
                host.getView().showItem(((MainCardPresenter) currentCard).getGestureHelper().getFeedItem());
            }
        } else if (promptCount < 3 && host.isAdsEnabledForPrompt()) {
            promptCount++;
            if (promptCount == 3) {
                host.getView().setBottomVisible(false);
                Language language = host.prefs.getLanguage();
                host.getView().showFeedItems(host.currentTab.buildFeed(host.getActivity(), language));
            }
        }
        if (pageListener != null) {
            pageListener.preload(position);
        }
        if (viewTracker != null) {
            viewTracker.refresh(host.prefs.getLanguage(), position);
        }
        // Ads are preloaded two positions behind and two ahead of the settled page.
        host.loadAdAt(position - 2);
        host.loadAdAt(position + 2);
        FeedItem feedItem = host.getItem(position);
        if (feedItem != null && feedItem.getType() == FeedItem.ItemType.NEWS) {
            host.updateUnreadBadge(position, false);
        }
    }

    public void begin() {
        beginDelayed(true);
    }

    /**
     * Marks a prompt pending and pauses autoplay. After 800 ms the view resets to the first item,
     * the bottom bar is shown and firstRun is set.
     */
    private void beginDelayed(boolean loading) {
        host.prefs.setPromptPending(true);
        host.getView().pauseAutoPlay();
        if (loading) {
            host.feedStore.startLoading();
        } else {
            host.feedStore.stopLoading();
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                host.getView().reset();
                host.getView().setItemSelected(0, false);
                host.getView().refreshView();
                host.getView().setBottomVisible(true);
                host.getView().resumeAutoPlay();
                HomeFeedPresenter.firstRun = true;
                host.getView().notifyReady();
            }
        }, 800);
    }
}

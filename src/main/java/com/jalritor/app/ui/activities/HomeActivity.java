/*
 * Runs the home screen of a news feed: an outer scrollPager switches between content, navigation
 * and full story pages, and an inner viewPager pages through feed cards supplied by
 * viewModel.adapter. The HomeFeedPresenter held in viewModel drives loading, preferences and
 * tracking, and calls back into this activity through its PresenterView methods to show or hide
 * the top bar, header topics and bottom bar, redraw cards, and open pugmark, permission and
 * confirmation fragments in R.id.fragments_canvas. Those fragments go on the back stack, and the
 * back stack count decides whether pagerContainer is visible. Touch input passes through
 * dispatchTouchEvent, which drops events while the static touchBlocked flag is set. Most methods
 * read binding, searchFragment and viewModel.adapter, which onCreate prepares in a fixed order.
 */
package com.jalritor.app.ui.activities;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.jalritor.app.R;
import com.jalritor.app.application.InShortsApp;
import com.jalritor.app.database.dao.Feed;
import com.jalritor.app.database.dao.HeaderTopic;
import com.jalritor.app.fcm.FcmUtils;
import com.jalritor.app.jobs.SyncJob;
import com.jalritor.app.ui.customView.cards.BaseCard;
import com.jalritor.app.ui.customView.cards.BaseCardPresenter;
import com.jalritor.app.ui.customView.cards.DistrictSelectCard;
import com.jalritor.app.ui.customView.cards.MainCardPresenter;
import com.jalritor.app.ui.customView.headerTopics.HeaderTopicsPresenter;
import com.jalritor.app.ui.customView.headerTopics.HeaderTopicsView;
import com.jalritor.app.ui.fragments.AddOpinionPugmarkFragment;
import com.jalritor.app.ui.fragments.CategoriesWithSearchFragment;
import com.jalritor.app.ui.fragments.CategoriesWithSearchPresenter;
import com.jalritor.app.ui.fragments.FullStoryPugmarkFragment;
import com.jalritor.app.ui.fragments.PermissionDialogFragment;
import com.jalritor.app.ui.fragments.PermissionPresenter;
import com.jalritor.app.ui.fragments.PugmarkFragment;
import com.jalritor.app.ui.fragments.PugmarkIntroFragment;
import com.jalritor.app.ui.fragments.QuickArticlePugmarkFragment;
import com.jalritor.app.ui.fragments.RelevancyPugmarkFragment;
import com.jalritor.app.ui.fragments.dialog.ConfirmationDialog;
import com.jalritor.app.ui.widget.WidgetProvider;
import com.jalritor.app.utils.ColorUtils;
import com.jalritor.app.utils.CrashLogger;
import com.jalritor.app.utils.ObjectUtils;
import com.jalritor.app.utils.PermissionUtils;
import com.facebook.applinks.AppLinkData;
import com.firebase.ui.auth.IdpResponse;

import app.prefs.AppPreferences;
import app.databinding2.HomeBaseBinding;
import app.feed.model.CountryCode;
import app.feed.model.Language;
import app.feed.model.LinkTarget;
import app.feed.model.NewsCategoryHolder;
import app.feed.model.PugmarkType;
import app.feed.model.item.FeedItem;
import app.feed.model.item.NewsItem;
import app.cardpager.adapter.FeedCardPagerAdapter;
import app.pager.transformers.ZoomOutTransformer;

import java.util.List;

import javax.inject.Inject;

public class HomeActivity extends BaseVideoActivity<HomeBaseBinding, HomeFeedPresenter> implements View.OnTouchListener, GestureDetector.OnGestureListener, PresenterView, HeaderTopicsView.TopicSelectListener {

    /**
     * Checked by fetchLocation through PermissionUtils.hasPermissions; without fine location,
     * fetchLocation returns without requesting anything.
     */
    public static final String[] LOCATION_PERMISSIONS = new String[]{"android.permission.ACCESS_FINE_LOCATION"};
    /**
     * Static, so one value is shared by every instance of this activity in the process. While
     * true, dispatchTouchEvent drops the event; showPugmarkFragment sets it through blockTouches,
     * and onCreate, onResume and unblockTouches clear it.
     */
    private static boolean touchBlocked = false;
    /**
     * The support fragment manager, assigned in setupFragmentsListener; pugmark and permission
     * fragments are committed through it, and getVisibleFragment searches it when forwarding
     * results.
     */
    FragmentManager fragmentManager;
    /**
     * Injected in onCreate before super.onCreate; holds the current feed id and time per language
     * and region, and answers the registered-location check in applyLanguage.
     */
    @Inject
    AppPreferences localeManager;
    /**
     * Ended by showToast before a new one is built, so a new toast restarts from its first
     * keyframe instead of running alongside the old fade.
     */
    AnimatorSet toastAnimator = null;
    /**
     * Moves the toolbar and bottom bar together; showTopBar and hideTopBar end a running one first
     * so the new animation reads its start values from where the old one finished.
     */
    AnimatorSet tabBarAnimator = null;
    /**
     * Slides headerTopics; showTopBar ends a running one before starting a new slide.
     */
    AnimatorSet titleAnimator = null;
    private GestureDetector gestureDetector;
    /**
     * Found in setupViewPager from R.id.search_fragment; onBackPressed, onActivityResult and
     * several PresenterView methods call it without a null check, so they need onCreate to have
     * run initViews.
     */
    private CategoriesWithSearchFragment searchFragment;
    private MainPagerAdapter pagerAdapter;
    /**
     * Posted on mainHandler with a 20000 ms delay when fetchLocation asks for location updates
     * before onboarding is complete.
     */
    private Runnable locationTimeoutTask;
    /**
     * The deferred app link action that handleDeepLink posts to mainHandler.
     */
    private Runnable deepLinkTask;
    /**
     * Measured widths in pixels of titleText and subtitleText, set by measureTabWidths and read by
     * the scrollPager page transformer to place the tab titles; both stay 0 until measured.
     */
    private int firstTabWidth = 0;
    private int secondTabWidth = 0;
    /**
     * Bound to the main looper, so work posted from background callbacks, such as the deferred
     * link handler, runs on the UI thread.
     */
    final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Scale animation of the last pressed toolbar button; one set is shared by menuButton and
     * backButton, and onTouch ends it before starting the next.
     */
    AnimatorSet pressAnimator = null;

    /**
     * Makes the bottom bar a tap target: ACTION_DOWN asks the presenter to reload after sync and
     * returns true, which by Android touch rules keeps the rest of that gesture on the bottom bar;
     * every other action returns false and is not consumed.
     */
    public void setupTouchToggle() {
        binding.bottomBarBinding.root.setOnTouchListener((v, event) -> {
            final int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                viewModel.reloadAfterSync();
                return true;
            }
            return false;
        });
    }

    @Override
    protected void onFocusGained() {
        // System UI is shown only on the content page; on the navigation or full story page it
        // stays hidden.
        if (isContentPageSelected()) {
            showSystemUi();
        } else {
            hideSystemUi();
        }
    }

    @Override
    public void onFocusLost() {
        viewModel.loadMore();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * Counts as visible only when fully opaque, so during a fade, e.g. alpha 0.4, it reads false;
     * hideFooter then returns false and showFooter starts a new fade.
     */
    public boolean isFooterVisible() {
        return binding.bottomBarBinding.root.getVisibility() == View.VISIBLE &&
                binding.bottomBarBinding.root.getAlpha() == 1;
    }

    @Override
    public void swipeRight() {
        showNavigationPage();
    }

    @Override
    public boolean isFullStoryPageSelected() {
        return binding.scrollPager.getCurrentItem() == MainPagerAdapter.Page.FULL_STORY.ordinal();
    }

    @Override
    public void scrollToTop() {
        // Position and new count are logged before the jump. After setItemSelected(0) the current
        // page would read 0.
        int currentCardPos = getCurrentPosition();
        int currentReadCount = viewModel.computeRowsFor(getCurrentPosition());
        viewModel.adTracker.trackTopClicked(currentCardPos, currentReadCount);
        setItemSelected(0, true);
        // hideProgress then updates the toolbar buttons and count caption for the newly selected
        // position.
        hideProgress();
    }

    @Override
    public void showRemoveLiveScoreDialog() {
        // Message and button texts are looked up for the stored default language, and
        // HomeDialogListener receives the confirm or cancel choice.
        Language pref = viewModel.prefs.getDefaultLanguage();
        String message = ObjectUtils.getLocalizedString(this, pref, R.string.remove_live_score_message);
        String confirm = ObjectUtils.getLocalizedString(this, pref, R.string.confirm);
        String cancel = ObjectUtils.getLocalizedString(this, pref, R.string.logout_cancel);

        final ConfirmationDialog.ConfirmationBuilder builder = new ConfirmationDialog.ConfirmationBuilder();
        builder.setMessage(message);
        builder.setPositiveText(confirm);
        builder.setNegativeText(cancel);
        builder.setListener(new HomeDialogListener(this));
        ConfirmationDialog dialog = builder.build(this);
        dialog.show(getSupportFragmentManager(), ConfirmationDialog.class.getSimpleName());
    }

    @Override
    public void showTopBar(boolean dismissOverlayIfShown) {
        // Nothing to show while a fragment covers this screen
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            return;
        }

        if (!viewModel.prefs.isOnboardingCompleted()) {
            return;
        }

        // An onboarding card on screen also keeps the top bar hidden; a null item, with no current
        // position, does not block it.
        FeedItem item = getCurrentFeedItem();
        if (item != null && FeedItem.ItemType.ONBOARDING == item.getType()) {
            return;
        }

        // Ending running animators makes their views jump to their end values, so the new
        // animations below read getTranslationY and getAlpha from settled values.
        if (tabBarAnimator != null && tabBarAnimator.isRunning()) {
            tabBarAnimator.end();
        }

        if (titleAnimator != null && titleAnimator.isRunning()) {
            titleAnimator.end();
        }

        // When asked, overlay controls are dismissed first; when not, the other cards are paused
        // further down instead.
        if (dismissOverlayIfShown) {
            hideControls();
        }

        // Only a bar that is not fully shown is animated, so a second call does not restart the
        // slide; the progress and touch listener steps at the end still run every time.
        if (!isTopBarVisible()) {
            ObjectAnimator downloadDetailsAnimation = ObjectAnimator.ofFloat(binding.fabBinding.toolbar, View.TRANSLATION_Y, binding.fabBinding.toolbar.getTranslationY(), 0);
            ObjectAnimator downloadDetailsAlphaAnimation = ObjectAnimator.ofFloat(binding.fabBinding.toolbar, View.ALPHA, binding.fabBinding.toolbar.getAlpha(), 1);

            // The bottom bar settles just under the toolbar, or under headerTopics when its
            // presenter reports hasMore; e.g. toolbar bottom 168 px and topics bottom 260 px with
            // hasMore set give 260.
            int topicsViewBottom = binding.fabBinding.toolbar.getBottom();

            if (((HeaderTopicsPresenter) binding.headerTopics.getViewModel()).hasMore) {
                topicsViewBottom = binding.headerTopics.getBottom();
            }

            ObjectAnimator bottomBarHideAnimation = ObjectAnimator.ofFloat(binding.bottomBarBinding.root, View.TRANSLATION_Y, topicsViewBottom);

            // On each frame the card's top offset is the toolbar translation plus the header root
            // height, e.g. -60 px and 200 px give 140; only MainCardPresenter cards receive it.
            downloadDetailsAnimation.addUpdateListener(valueAnimator -> {
                float animValue = (Float) valueAnimator.getAnimatedValue();
                int topbarHeight = (int) animValue + binding.fabBinding.getRoot().getHeight();
                BaseCard card = getCurrentCard();
                if (card != null && card instanceof MainCardPresenter) {
                    card.onPositionSet(topbarHeight);
                }
            });

            // The three animations run together for 200 ms, and HomeOverlayShowListener receives
            // the set's lifecycle callbacks.
            tabBarAnimator = new AnimatorSet();
            tabBarAnimator.playTogether(downloadDetailsAnimation, downloadDetailsAlphaAnimation, bottomBarHideAnimation);
            tabBarAnimator.setDuration(200L);
            tabBarAnimator.addListener(new HomeOverlayShowListener(this));
            tabBarAnimator.start();

            // The current card hears it is visible as the animation starts, not when it ends.
            BaseCard card = getCurrentCard();
            if (card != null) {
                card.onVisibilityChanged(true);
            }

            if (!dismissOverlayIfShown) {
                viewModel.adapter.pauseOthers(getCurrentPosition());
            }

            // headerTopics slides from wherever it is back to translation 0 on its own 200 ms set,
            // watched by HomeBannerShowListener.
            ObjectAnimator bannerShowAnimation = ObjectAnimator.ofFloat(binding.headerTopics, View.TRANSLATION_Y, binding.headerTopics.getTranslationY(), 0);
            titleAnimator = new AnimatorSet();
            titleAnimator.play(bannerShowAnimation);
            titleAnimator.setDuration(200L);
            titleAnimator.addListener(new HomeBannerShowListener(this));
            titleAnimator.start();
        }

        // Toolbar buttons are refreshed and the press listeners reattached whether or not an
        // animation started.
        hideProgress();

        attachTouchListeners();
    }

    @Override
    public void hideTopBar() {
        // Ends a running bar animation so the hide starts from its settled values.
        if (tabBarAnimator != null && tabBarAnimator.isRunning()) {
            tabBarAnimator.end();
        }

        if (isTopBarVisible()) {
            // Hide distances are fixed sizes converted from dp: 132 dp for the topics strip and 78
            // dp for the toolbar, e.g. 264 px and 156 px at a density of 2.
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            int titleBarHeightPx = ObjectUtils.dpToPx(132.0F, metrics);
            int bottomBarHeightPx = ObjectUtils.dpToPx(78.0F, metrics);

            binding.fabBinding.toolbar.getMeasuredHeight();

            ObjectAnimator downloadDetailsAnimation = ObjectAnimator.ofFloat(binding.fabBinding.toolbar, View.TRANSLATION_Y, binding.fabBinding.toolbar.getTranslationY(), -bottomBarHeightPx);
            ObjectAnimator downloadDetailsAlphaAnimation = ObjectAnimator.ofFloat(binding.fabBinding.toolbar, View.ALPHA, binding.fabBinding.toolbar.getAlpha(), 0);

            // The bottom bar moves to the toolbar's top edge while the toolbar slides up by
            // bottomBarHeightPx and fades to alpha 0.
            int collapsedTopicsViewBottomDis = binding.fabBinding.toolbar.getTop();

            ObjectAnimator bottomBarshowAnimation = ObjectAnimator.ofFloat(binding.bottomBarBinding.root, View.TRANSLATION_Y, collapsedTopicsViewBottomDis);

            // Same per-frame offset as in showTopBar; as the toolbar translation falls toward
            // -bottomBarHeightPx the card's offset shrinks with it.
            downloadDetailsAnimation.addUpdateListener(valueAnimator -> {
                float animValue = (Float) valueAnimator.getAnimatedValue();
                int topbarHeight = (int) animValue + binding.fabBinding.getRoot().getHeight();
                BaseCard card = getCurrentCard();
                if (card != null && card instanceof MainCardPresenter) {
                    card.onPositionSet(topbarHeight);
                }
            });

            tabBarAnimator = new AnimatorSet();
            tabBarAnimator.playTogether(downloadDetailsAnimation, downloadDetailsAlphaAnimation, bottomBarshowAnimation);
            tabBarAnimator.setDuration(200L);
            tabBarAnimator.addListener(new HomeOverlayHideListener(this));
            tabBarAnimator.start();

            // Cards hear they are hidden at the start of the animation.
            BaseCard card = getCurrentCard();
            if (card != null) {
                card.onVisibilityChanged(false);
            }

            ObjectAnimator topicsHideAnimation = ObjectAnimator.ofFloat(binding.headerTopics, View.TRANSLATION_Y, binding.headerTopics.getTranslationY(), -titleBarHeightPx);

            titleAnimator = new AnimatorSet();
            titleAnimator.play(topicsHideAnimation);
            titleAnimator.setDuration(200L);
            titleAnimator.addListener(new HomeBannerHideListener(this));
            titleAnimator.start();
        }

        // The press listeners are removed on every call, even when the bar was already hidden.
        detachTouchListeners();
    }

    /**
     * An onboarding card can sit at position 0 or 1, so both are checked; a null item at either
     * position counts as not onboarding.
     */
    private boolean isOnboardingShowing() {
        FeedItem item = viewModel.getItem(0);
        if (item != null && FeedItem.ItemType.ONBOARDING == item.getType()) {
            return true;
        }

        item = viewModel.getItem(1);
        return item != null && FeedItem.ItemType.ONBOARDING == item.getType();
    }

    @Override
    public void showContentPage() {
        // Moves only from the navigation page; on the full story page this does nothing.
        if (binding.scrollPager.getCurrentItem() == MainPagerAdapter.Page.NAVIGATION.ordinal()) {
            binding.scrollPager.setCurrentItem(MainPagerAdapter.Page.CONTENT.ordinal(), true);
        }
    }

    private void resetPendingState() {
        // Stops the presenter's sync; onCreate and onNewIntent call this after their refresh
        // request.
        viewModel.stopSync();
    }

    /**
     * Asks Facebook for a deferred app link. Its handler runs off the main thread, so the link is
     * posted to mainHandler and reaches the deep link handler there.
     */
    private void handleDeepLink() {
        try {
            AppLinkData.fetchDeferredAppLinkData(this, appLinkData -> {
                // A null result or a link without a target URI is ignored and nothing is posted.
                if (appLinkData != null && appLinkData.getTargetUri() != null) {
                    deepLinkTask = () -> viewModel.bannerController.handleUrl(appLinkData.getTargetUri().toString());
                    mainHandler.post(deepLinkTask);
                }
            });
        } catch (Exception e) {
            // A failure while starting the fetch is logged and not rethrown, so onCreate
            // continues.
            CrashLogger.logErrorException("HomeActivity", "exception in handleDeepLink", e);
        }
    }

    /**
     * Returns the top of the window's visible display frame in pixels; getTabScreenRect subtracts
     * it to turn screen coordinates into window coordinates.
     */
    private int getStatusBarHeight() {
        Rect rect = new Rect();
        Window window = getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(rect);
        return rect.top;
    }

    /**
     * getCurrentPosition returns -1 when viewPager is null, and then this returns null.
     */
    @Override
    public FeedItem getCurrentFeedItem() {
        int currentPosition = getCurrentPosition();
        FeedItem feedItem = null;

        if (currentPosition >= 0) {
            feedItem = viewModel.getItem(currentPosition);
        }

        return feedItem;
    }

    /**
     * Order matters here. The theme and injection come before super.onCreate, so localeManager is
     * set before any later step uses it. setupFragmentsListener creates the gesture detector that
     * dispatchTouchEvent uses. It also creates viewModel.adapter, which setupSecondaryPager hands
     * to viewPager. initViews finds searchFragment, which refreshSearch needs. measureTabWidths
     * must run before the page transformer first reads the tab widths.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.AppTheme);
        //Inject dependencies
        InShortsApp.getInstance().getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
        unblockTouches();

        setupFragmentsListener();
        setupSecondaryPager();
        initViews();
        setupTouchToggle();
        updateFullStoryStatePlaceholder();
        setupRefreshLayout();
        // With skipResumeLoad cleared, onResume shows no card tip until the presenter sets it
        // again; restoreState is cleared the same way.
        viewModel.skipResumeLoad = false;
        viewModel.restoreState = false;
        viewModel.bannerController.handleIntent(getIntent());
        handleDeepLink();
        // The first refresh request comes after the intent and deferred link handling have been
        // started.
        viewModel.onPullRefresh();
        refreshSearch();
        resetPendingState();
        setupBottomBarListener();
        measureTabWidths();
        // Starts with the bars hidden; false always routes to hideTopBar, which animates only if
        // the bar is fully shown.
        setBottomBarVisibility(false);

        // Connectivity is announced only when the default language is Hindi.
        if (viewModel.prefs.getDefaultLanguage() == Language.HINDI) {
            viewModel.announceConnectivity();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        unblockTouches();
        // Paging is recomputed on each resume from the onboarding preference and the first two
        // feed items.
        updatePaging();

        // With skipResumeLoad set, the current card's tip is shown now or, if no card is attached
        // yet, one second later; the retry happens once.
        if (viewModel.skipResumeLoad) {
            BaseCard card = getCurrentCard();
            if (card != null) {
                showCurrentPageTip(card);
            } else {
                // The card may not be attached yet, so try again shortly
                new Handler().postDelayed(() -> {
                    BaseCard delayedCard = getCurrentCard();
                    if (delayedCard != null) {
                        showCurrentPageTip(delayedCard);
                    }
                }, 1000);
            }
        }
    }

    public void setupRefreshLayout() {
        // A finished pull shows the bars, asks for a refresh and ends the spinner at once; the
        // refresh itself is not awaited.
        binding.pullRefresh.setOnRefreshListener(() -> {
            setBottomBarVisibility(true);
            viewModel.onPullRefresh();
            binding.pullRefresh.finishRefresh();
        });

        binding.pullRefresh.setRefreshCheckHandler(() -> {
            //Pull-to-refresh should be active only on the first card
            boolean activeOnCurrentPage = getCurrentPosition() == 0 && !viewModel.loadInFlight;
            FeedItem item = getCurrentFeedItem();

            // A null item and onboarding, trending-loading, load-more and onboarding-loading
            // placeholders never allow a pull.
            if (item == null ||
                    FeedItem.ItemType.ONBOARDING == item.getType() ||
                    FeedItem.ItemType.LOADING_TRENDING == item.getType() ||
                    FeedItem.ItemType.LOAD_MORE == item.getType() ||
                    FeedItem.ItemType.LOAD_ONBOARDING == item.getType()) {
                activeOnCurrentPage = false;
            }

            // activeOnCurrentPage is false whenever item is null, so the short-circuit keeps
            // item.getType() from running on null. A news card at 0 followed by an onboarding card
            // at 1 also blocks the pull.
            if (activeOnCurrentPage && getCurrentPosition() == 0 && FeedItem.ItemType.NEWS == item.getType()) {
                FeedItem secondItem = viewModel.getItem(1);
                if (secondItem != null && FeedItem.ItemType.ONBOARDING == secondItem.getType()) {
                    activeOnCurrentPage = false;
                }
            }

            return activeOnCurrentPage;
        });

        binding.pullRefresh.setScroolUpHandler(view -> false);
    }

    /**
     * None of the gesture callbacks acts on a gesture; each one returns false or has an empty
     * body.
     */
    @Override
    public boolean onDown(MotionEvent event) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent event) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent event) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent event, MotionEvent event1, float v, float v1) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent event) {

    }

    @Override
    public boolean onFling(MotionEvent event, MotionEvent event1, float v, float v1) {
        return false;
    }

    /**
     * Paging is allowed once onboarding is completed and neither of the first two feed items is an
     * onboarding card.
     */
    private boolean isPagingAllowed() {
        return viewModel.prefs.isOnboardingCompleted() && !isOnboardingShowing();
    }

    /**
     * Restarts the feed for the stored language and region: the store and cards are cleared, the
     * pager returns to item 0, the saved feed id and time for that locale are reset, and
     * onboarding news is marked unloaded for English and Hindi before the initial load.
     */
    public void applyLanguageChange() {
        final Language pref = localeManager.getDefaultLanguage();
        final CountryCode countryCode = localeManager.getDefaultRegion();

        viewModel.feedStore.reset(true);

        resetCards();

        // runOnUiThread runs the selection at once when already on the UI thread and posts it from
        // any other thread.
        runOnUiThread(() -> setItemSelected(0, false));

        localeManager.setCurrentFeedId(null, pref, countryCode);
        localeManager.setCurrentFeedTime(0L, pref, countryCode);

        viewModel.prefs.setOnboardingNewsLoaded(false, Language.ENGLISH);
        viewModel.prefs.setOnboardingNewsLoaded(false, Language.HINDI);

        viewModel.articleRepo.initialLoad();
    }

    /**
     * Setup the touch listeners.
     */
    public void attachTouchListeners() {
        // Both buttons share onTouch, which only animates and returns false, so the buttons still
        // handle the touch themselves.
        binding.fabBinding.menuButton.setOnTouchListener(this);
        binding.fabBinding.backButton.setOnTouchListener(this);
    }

    @Override
    public void showFullStoryPugmark() {
        // Replaces whatever is in fragments_canvas and records the transaction on the back stack
        // under the class name, so Back pops it; the back stack listener then shows
        // pagerContainer.
        FullStoryPugmarkFragment fullStoryPugmarkFragment = (new FullStoryPugmarkFragment.Factory()).create();
        String fakePugmarkFrag = FullStoryPugmarkFragment.class.getSimpleName();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.fragments_canvas, fullStoryPugmarkFragment, fakePugmarkFrag);
        transaction.addToBackStack(fakePugmarkFrag);
        transaction.commit();
    }

    @Override
    public void openSettings() {
        showSearchTopics();
    }

    @Override
    public boolean hideFooter() {
        // Returns false when already hidden; otherwise fades to alpha 0 over 200 ms and returns
        // true, with HomeHideAnimationListener receiving the fade's callbacks.
        if (!isFooterVisible()) {
            return false;
        }
        binding.bottomBarBinding.root.animate().alpha(0).setDuration(200).setListener(new HomeHideAnimationListener(this));
        return true;
    }

    @Override
    public void fetchLocation() {
        // Without a snackbar controller or without the fine location permission nothing happens;
        // no permission is requested from here.
        if (viewModel.snackbar == null) {
            return;
        }
        if (!PermissionUtils.hasPermissions(LOCATION_PERMISSIONS)) {
            return;
        }

        // Before onboarding completes, live updates are requested with a loading toast and
        // HomePollTask is queued to run after 20000 ms; afterwards the last known location is read
        // instead.
        if (!viewModel.prefs.isOnboardingCompleted()) {
            ColorUtils.showLoadingToast(this, "Please wait ...");
            viewModel.snackbar.requestLocationUpdates();
            locationTimeoutTask = new HomePollTask(this);
            mainHandler.postDelayed(locationTimeoutTask, 20000);
        } else {
            viewModel.snackbar.fetchLastLocation();
        }

    }

    public void setPagerSwipeEnabled(boolean state) {
        // Swiping needs both the caller's state and isPagingAllowed, so the search fragment's
        // visibility listener cannot enable paging during onboarding.
        binding.scrollPager.setPagingEnabled(state && isPagingAllowed());
    }

    public void applyTheme() {
        // Night mode gives a dark toolbar with a white progress bar and white count text; day mode
        // gives a light toolbar with both progress and count text in option_back_day.
        boolean nightMode = viewModel.prefs.isNightMode();
        int progressColor = R.color.white;
        int countTextColor = R.color.option_back_day;
        int toolbarBackgroundColor;

        if (nightMode) {
            toolbarBackgroundColor = R.color.toolbar_background_dark;
            countTextColor = R.color.white;
        } else {
            toolbarBackgroundColor = R.color.toolbar_background_light;
            progressColor = R.color.option_back_day;
        }

        ObjectUtils.setLocalizedText(this, viewModel.prefs.getDefaultLanguage(), binding.fabBinding.subtitleText, R.string.discover);
        binding.fabBinding.toolbar.setBackgroundResource(toolbarBackgroundColor);
        binding.fabBinding.progressBar.getIndeterminateDrawable().setColorFilter(ColorUtils.getColor(this, progressColor), PorterDuff.Mode.SRC_IN);
        binding.fabBinding.captionText.setTextColor(ColorUtils.getColor(this, countTextColor));

        if (binding.headerTopics != null) {
            binding.headerTopics.initBinding();
        }

        // Tab colours depend on the theme and the current page, so they are recomputed here too.
        updateTabColors();
    }

    // While touches are blocked every event is swallowed
    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // When touchBlocked is false, super.dispatchTouchEvent runs first, and through the
        // short-circuit of && gestureDetector sees the event only if super returned true.
        return touchBlocked || (super.dispatchTouchEvent(motionEvent) && gestureDetector.onTouchEvent(motionEvent));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Codes 300 and 301 read an IdpResponse and return from this case without reaching the
        // visible fragment; 9899 and all other codes go on to the forwarding below.
        switch (requestCode) {
            case 300:
            case 301:
                IdpResponse response = IdpResponse.fromResultIntent(data);
                Language language = viewModel.prefs.getDefaultLanguage();

                // On success both codes track the login, mark the login state unsynced, notify the
                // push registrar and refresh open search buttons; 300 then shows a toast, while
                // 301 also calls onLoggedIn and, on a news card, redraws cards and shows the
                // message in the status view.
                if (resultCode == RESULT_OK) {
                    viewModel.adTracker.trackLoginSuccess();
                    viewModel.prefs.setLoginStateSynced(false);
                    viewModel.pushRegistrar.onFirebaseLogin();

                    if (searchFragment.isSearchVisible()) {
                        searchFragment.refreshOpinionButtons();
                    }

                    if (requestCode == 300) {
                        String successMessage = ObjectUtils.getLocalizedString(this, language, R.string.login_success_toast);
                        ColorUtils.showToast(this, successMessage);
                    }

                    if (requestCode == 301) {
                        viewModel.onLoggedIn();

                        FeedItem item = getCurrentFeedItem();
                        if (item != null && FeedItem.ItemType.NEWS == item.getType()) {
                            String successMessage = ObjectUtils.getLocalizedString(this, language, R.string.login_success_toast);
                            NewsItem newsItem = (NewsItem) item;
                            refreshCardAt(getCurrentPosition());
                            showMessage(successMessage);
                        } else {
                            String successMessage = ObjectUtils.getLocalizedString(this, language, R.string.login_success_toast);
                            ColorUtils.showToast(this, successMessage);
                        }
                    }
                } else if (response == null) {
                    viewModel.adTracker.trackLoginCancelled();
                } else if (response.getError().getErrorCode() == 1) {
                    String errorMessage = ObjectUtils.getLocalizedString(this, language, R.string.login_failed_toast_no_network);
                    ColorUtils.showToast(this, errorMessage);
                } else if (response.getError().getErrorCode() == 0) {
                    viewModel.adTracker.trackLoginFailure();
                    String errorMessage = ObjectUtils.getLocalizedString(this, language, R.string.login_failed_toast_error);
                    ColorUtils.showToast(this, errorMessage);
                }
                return;

            case 9899:
                // OK retries fetchLocation; cancel shows a fixed English message and tracks
                // SKIPPED. Other result codes do nothing.
                if (resultCode == RESULT_OK) {
                    fetchLocation();
                } else if (resultCode == RESULT_CANCELED) {
                    String locationMessage = "Location Permission is required for nearby news";
                    showMessage(locationMessage);
                    viewModel.adTracker.trackLocationPermissionAsked("SKIPPED");
                }
                break;
        }

        // Only the first visible fragment found receives the result.
        Fragment currentFragment = getVisibleFragment(fragmentManager);
        if (currentFragment != null) {
            currentFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void detachTouchListeners() {
        binding.fabBinding.menuButton.setOnTouchListener(null);
        binding.fabBinding.backButton.setOnTouchListener(null);
    }

    @Override
    public void resetCards() {
        // The card shown is taken before the adapter forgets its cards; a news card is bound
        // again (its bottom bar follows the live score and poll state).
        BaseCard current = viewModel.adapter != null ? getCurrentCard() : null;
        if (viewModel.adapter != null) {
            viewModel.adapter.clearCards();
        }

        // The saved card is reloaded only on the content page; on other pages the cards are only
        // cleared.
        if (isContentPageSelected()) {
            if (current instanceof MainCardPresenter) {
                ((MainCardPresenter) current).reloadCard();
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // A new intent repeats part of onCreate: the banner controller reads it, the feed
        // refreshes, search buttons update and sync stops.
        super.onNewIntent(intent);

        viewModel.bannerController.handleIntent(intent);
        viewModel.onPullRefresh();

        refreshSearch();
        resetPendingState();
    }

    private void showCurrentPageTip(BaseCard card) {
        // Only MainCardPresenter cards get a tip; other card types are ignored.
        if (card instanceof MainCardPresenter) {
            MainCardPresenter newsCard = (MainCardPresenter) card;
            if (newsCard != null) {
                newsCard.onCardShown();
            }
        }
    }

    @Override
    public void setBottomBarVisibility(Boolean state) {
        // true shows and false hides; null toggles, so a fully shown bar is hidden and a hidden or
        // half-faded one is shown, e.g. null at alpha 0.5 calls showTopBar.
        if (state == null ? !isTopBarVisible() : state) {
            showTopBar(false);
        } else {
            hideTopBar();
        }
    }

    @Override
    public BaseCard getCurrentCard() {
        // Reads the inner viewPager, not scrollPager, so it returns the feed card in place
        // whichever outer page is selected.
        return getCard(binding.viewPager.getCurrentItem());
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {

        // Only request code 6877 is handled here; other codes go to the visible fragment and then
        // to the superclass.
        if (requestCode == 6877) {
            boolean denied = false;
            boolean rationale = false;
            for (int i = 0; i < grantResults.length; i++) {
                String permission = permissions[i];
                switch (permission) {
                    case Manifest.permission.ACCESS_FINE_LOCATION:
                        break;
                }

                // A denial for which the system no longer offers a rationale sets rationale; any
                // other denial sets denied. With an empty result array neither flag is set.
                if (grantResults[i] == PackageManager.PERMISSION_DENIED && !ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                    //User has checked never ask again here
                    rationale = true;
                } else if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    denied = true;
                }
            }
            handlePermissionResult(denied, rationale);
        } else {
            Fragment currentFragment = getVisibleFragment(fragmentManager);
            if (currentFragment != null) {
                currentFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

    }

    private void handlePermissionResult(boolean denied, boolean rationale) {
        // denied wins over rationale: both show the location dialog but are tracked as DENIED or
        // SKIPPED. Only with neither flag is the location bound and ALLOWED tracked, e.g. a single
        // grant for fine location.
        String status = "ALLOWED";
        if (denied) {
            viewModel.snackbar.showLocationDialog(this);
            status = "DENIED";
        } else if (rationale) {
            viewModel.snackbar.showLocationDialog(this);
            status = "SKIPPED";
        } else {
            viewModel.bindLocation();
        }
        viewModel.adTracker.trackLocationPermissionAsked(status);
    }

    @Override
    public void showNavigationPage() {
        int pos = binding.scrollPager.getCurrentItem();
        if (pos == MainPagerAdapter.Page.CONTENT.ordinal()) {
            binding.scrollPager.setCurrentItem(MainPagerAdapter.Page.NAVIGATION.ordinal(), true);
        }
    }

    /**
     * Lets touch events through again.
     */
    @Override
    public void unblockTouches() {
        touchBlocked = false;
    }

    @Override
    public void onBackPressed() {
        // Back does nothing while the full story view reports it can go back; after that, open
        // search, the outer pager pages, the fragment back stack and a district select card are
        // tried in that order before the default Back.
        if (binding.toolbarBinding.fullStoryView.canGoBack()) {
            return;
        }

        if (searchFragment.isSearchVisible()) {
            searchFragment.onResume4();
            return;
        }

        if (handleBackNavigation()) {
            return;
        }

        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
            return;
        }

        // On a district select card Back moves the feed one card back instead of leaving the
        // screen.
        if (getCurrentCard() instanceof DistrictSelectCard) {
            goToPreviousPage();
            return;
        }

        super.onBackPressed();
    }

    private void setupBottomBarListener() {
        binding.headerTopics.setupTopics(this);
    }

    private void measureTabWidths() {
        // Measured outside layout so the page transformer has widths before the first layout pass;
        // setFeedTabTitle repeats this after a title change.
        binding.fabBinding.titleText.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        binding.fabBinding.subtitleText.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        firstTabWidth = binding.fabBinding.titleText.getMeasuredWidth();
        secondTabWidth = binding.fabBinding.subtitleText.getMeasuredWidth();
    }

    @Override
    public boolean isTopBarVisible() {
        // True only when fully opaque, so during a fade either way, e.g. alpha 0.99, it reads
        // false; showTopBar and hideTopBar use this to decide whether to animate.
        return binding.fabBinding.toolbar.getVisibility() == View.VISIBLE &&
                binding.fabBinding.toolbar.getAlpha() == 1;
    }

    private void setupViewPager() {
        binding.scrollPager.setOffscreenPageLimit(2);

        pagerAdapter = new HomePagerAdapter(this);
        binding.scrollPager.setAdapter(pagerAdapter);

        // Starts on the content page without animation, before the listeners below are attached.
        binding.scrollPager.setCurrentItem(MainPagerAdapter.Page.CONTENT.ordinal(), false);

        // The search fragment comes from the inflated layout; its listeners send category picks to
        // onCategorySelected, visibility changes to setPagerSwipeEnabled, and closing to a theme
        // and card refresh.
        searchFragment = (CategoriesWithSearchFragment) getSupportFragmentManager().findFragmentById(R.id.search_fragment);
        searchFragment.getViewModel().setResultListener((CategoriesWithSearchPresenter.ResultListener) this::onCategorySelected);
        searchFragment.getViewModel().onSelected(new HomeActivityListener(this));
        searchFragment.getViewModel().setVisibilityListener((CategoriesWithSearchPresenter.VisibilityListener) this::setPagerSwipeEnabled);
        searchFragment.getViewModel().setCloseListener(() -> {
            applyTheme();
            refreshCardsTheme();
        });
        updatePaging();

        binding.scrollPager.setupScroller();

        binding.scrollPager.addPageListener(new HomeNavigationListener(this, this));
        // The transformer runs for each page on every scroll frame; only a page tagged CONTENT
        // moves the shared header views, so other pages change nothing here.
        binding.scrollPager.setPageTransformer(true, (view, position) -> {
            final int platformWidth = InShortsApp.getScreenWidthPx();
            View feedsMainHeader = binding.fabBinding.getRoot();

            String tag = (view.getTag() == null || !(view.getTag() instanceof String)) ? "" : (String) view.getTag();
            // While the content page moves out to the left, positions -1 to 0, the header root
            // follows it, e.g. width 1080 and position -0.25 give -270 px; with the page to the
            // right it is reset to 0.
            if (tag == "CONTENT" && position < 0 && position >= -1) {
                feedsMainHeader.setTranslationX(platformWidth * position);
            } else if (tag == "CONTENT" && position > 0) {
                feedsMainHeader.setTranslationX(0);
            }

            if (tag == "CONTENT" && position < 0 && position >= -1) {
                feedsMainHeader.setTranslationX(platformWidth * position);
            } else if (tag == "CONTENT" && position > 0) {
                feedsMainHeader.setTranslationX(0);
            }

            View actualFeedsHeader = binding.fabBinding.topContainer;
            View first = binding.fabBinding.titleText;
            View first2 = binding.fabBinding.footerContainer;
            View second = binding.fabBinding.subtitleText;

            // v is a 28 dp margin in pixels, e.g. 56 at a density of 2.
            int v = ObjectUtils.dpToPx(28.0F, getResources().getDisplayMetrics());

            // Slide the tab titles between their content and navigation positions
            if (tag == "CONTENT" && position >= 0 && position < 1) {
                // From position 0 to 1 topContainer moves right with the page, e.g. 540 px at 0.5
                // on a 1080 px screen.
                float feedsHeaderTranslationX = (platformWidth * position);

                actualFeedsHeader.setTranslationX(feedsHeaderTranslationX);
                // footerContainer is mapped from -platformWidth at position 0 to 0 at position 1.
                first2.setTranslationX((float) ColorUtils.mapRange(position, 0, 1, -platformWidth, 0));
                // titleText ends at the right edge minus its width and v, counted from its centred
                // spot: with width 1080, tab 200 and v 56, (1080 - 200 - 56) - (540 - 100) = 384.
                // The integer halves round down, e.g. 1081 / 2 = 540.
                first.setTranslationX((float) ColorUtils.mapRange(position, 0, 1, 0, (platformWidth - firstTabWidth - v) - ((platformWidth / 2) - (firstTabWidth / 2))));
                // subtitleText ends at half the screen minus half its width minus v, e.g. 540 - 80
                // - 56 = 404 for a 160 px tab.
                second.setTranslationX((float) ColorUtils.mapRange(position, 0, 1, 0, (platformWidth / 2) - (secondTabWidth / 2) - v));

                // bottomLayout fades out over the first tenth of the swipe; at exactly 0.1 both
                // checks run and the later one leaves alpha 0.
                if (position <= 0.1) {
                    double alpha = ColorUtils.mapRange(position, 0, 0.1, 0, 1);
                    binding.fabBinding.bottomLayout.setAlpha(1 - (float) alpha);
                }

                if (position >= 0.1) {
                    binding.fabBinding.bottomLayout.setAlpha(0);
                }

                // contentContainer fades in only over the last tenth, 0.9 to 1; at exactly 0.9 the
                // following check sets 0.
                if (position >= 0.9 && position <= 1) {
                    double alpha = ColorUtils.mapRange(position, 0.9, 1, 0, 1);
                    binding.fabBinding.contentContainer.setAlpha((float) alpha);
                }

                if (position <= 0.9) {
                    binding.fabBinding.contentContainer.setAlpha(0);
                }
            } else if (tag == "CONTENT" && position < 0) {
                // When the content page is to the left of its rest spot, topContainer stays at 0.
                actualFeedsHeader.setTranslationX(0);
            }
        });
    }

    /**
     * Only the content and navigation pages recolour the tabs; on the full story page the colours
     * from the last update stay.
     */
    final void updateTabColors() {
        int currentItem = binding.scrollPager.getCurrentItem();
        int activeColor;
        int inactiveColor;
        if (viewModel.prefs.isNightMode()) {
            activeColor = R.color.white;
            inactiveColor = R.color.toolbar_inactive_color_night;
        } else {
            activeColor = R.color.toolbar_active_color;
            inactiveColor = R.color.toolbar_inactive_color;
        }
        if (currentItem == MainPagerAdapter.Page.CONTENT.ordinal()) {
            binding.fabBinding.subtitleText.setTextColor(ColorUtils.getColor(this, inactiveColor));
            binding.fabBinding.titleText.setTextColor(ColorUtils.getColor(this, activeColor));
        }
        if (currentItem == MainPagerAdapter.Page.NAVIGATION.ordinal()) {
            binding.fabBinding.subtitleText.setTextColor(ColorUtils.getColor(this, activeColor));
            binding.fabBinding.titleText.setTextColor(ColorUtils.getColor(this, inactiveColor));
        }
    }

    @Override
    public void requestCardStateUpdate() {
        viewModel.onPageSelected();
    }

    @Override
    public void hideProgress() {
        // On the first card the menu button and count caption are hidden, and the back button
        // gives way to the progress bar while a load is in flight.
        if (getCurrentPosition() == 0) {
            binding.fabBinding.menuButton.setVisibility(View.GONE);
            binding.fabBinding.captionText.setVisibility(View.GONE);
            if (viewModel.loadInFlight) {
                binding.fabBinding.backButton.setVisibility(View.GONE);
                binding.fabBinding.progressBar.setVisibility(View.VISIBLE);
            } else {
                binding.fabBinding.progressBar.setVisibility(View.GONE);
                binding.fabBinding.backButton.setVisibility(View.VISIBLE);
            }
        } else {
            binding.fabBinding.backButton.setVisibility(View.GONE);
            binding.fabBinding.progressBar.setVisibility(View.GONE);
            binding.fabBinding.menuButton.setVisibility(View.VISIBLE);
            // Elsewhere the caption shows the presenter's row count with a suffix chosen by
            // language, e.g. 5 gives "5 New" in English; a count of 0 or less hides it.
            int newCount = viewModel.computeRowsFor(getCurrentPosition());
            if (newCount > 0) {
                String suffix = Language.HINDI == viewModel.prefs.getDefaultLanguage() ? " \u0928\u0908" : " New";
                binding.fabBinding.captionText.setVisibility(View.VISIBLE);
                binding.fabBinding.captionText.setText(newCount + suffix);
            } else {
                binding.fabBinding.captionText.setVisibility(View.GONE);
            }
        }
    }

    public void setupSecondaryPager() {
        HomePageChangeListener pageChangeListener = new HomePageChangeListener(this);
        // The inner viewPager pages through feed cards with ZoomOutTransformer, paging hardware
        // acceleration off, and HomePageChangeListener receiving page changes.
        binding.viewPager.setPagingHardwareAccelerated(false);
        binding.viewPager.setAdapter(viewModel.adapter);
        binding.viewPager.setPageTransformer(true, new ZoomOutTransformer());
        binding.viewPager.setOnPageChangeListener(pageChangeListener);
    }

    public void initViews() {
        attachTouchListeners();
        setupViewPager();
        refreshPreferences();
        applyTheme();
    }

    @Override
    public void blockTouches() {
        // Blocks touches in every instance until unblockTouches, onCreate or onResume clears the
        // static flag.
        touchBlocked = true;
    }

    public void setupFragmentsListener() {
        gestureDetector = new GestureDetector(this, this);
        fragmentManager = getSupportFragmentManager();
        // pagerContainer is shown only while the back stack holds at least one entry, such as a
        // pushed pugmark or permission fragment, and hidden again when it empties.
        fragmentManager.addOnBackStackChangedListener(() -> {
            int backStackCount = fragmentManager.getBackStackEntryCount();
            binding.pagerContainer.setVisibility(backStackCount > 0 ? View.VISIBLE : View.GONE);
        });
        viewModel.adapter = new FeedCardPagerAdapter(this, viewModel);
        // Closing the full story view runs the same pager step as Back through
        // handleBackNavigation.
        binding.toolbarBinding.fullStoryView.setCloseListener(this::handleBackNavigation);
    }

    @Override
    public void showOpinionSubmitted() {
        showMessage(ObjectUtils.getLocalizedString(this, viewModel.prefs.getDefaultLanguage(), R.string.opinion_submitted));
    }

    @Override
    public void openSearch() {
        searchFragment.onDragDistance(0f);
    }

    @Override
    public void attachTopicsListener() {
        setupBottomBarListener();
    }

    @Override
    public void expandComments() {
        binding.toolbarBinding.fullStoryView.resumeStory();
    }

    @Override
    public void updatePaging() {
        // Unlike setPagerSwipeEnabled, this uses isPagingAllowed alone.
        binding.scrollPager.setPagingEnabled(isPagingAllowed());
    }

    @Override
    public boolean showFooter() {
        // Returns false when already fully shown; otherwise the move is posted to the toolbar's
        // queue, then the bar is placed at the toolbar's bottom when the top bar is shown or at
        // its top when not, and faded to 1 over 200 ms.
        if (isFooterVisible()) {
            return false;
        }
        binding.fabBinding.toolbar.post(() -> {
            float translationY = isTopBarVisible() ? binding.fabBinding.toolbar.getBottom() : binding.fabBinding.toolbar.getTop();
            binding.bottomBarBinding.root.setTranslationY(translationY);
            binding.bottomBarBinding.root.animate().alpha(1.0F).setDuration(200L).setListener(new HomeShowAnimationListener(this));
        });
        return true;
    }

    @Override
    public void refreshSearch() {
        // Does nothing before setupViewPager has found the search fragment.
        if (searchFragment != null) {
            searchFragment.refreshOpinionButtons();
        }
    }

    @Override
    public CategoriesWithSearchFragment getSearchFragment() {
        return searchFragment;
    }

    @Override
    public void openSearchScreen() {
        // The top bar is hidden before the search bar appears.
        if (searchFragment != null) {
            hideTopBar();
            searchFragment.showSearchBar();
        }
    }

    @Override
    public void collapseComments() {
        binding.toolbarBinding.fullStoryView.pauseStory();
    }

    /**
     * Resets the whole screen: theme and footer first, then the feed store and cards, then
     * background sync, the widget refresh broadcast and push token registration, and finally every
     * feed in the presenter.
     */
    public void reloadAll() {
        refreshPreferences();
        applyTheme();
        updateFullStoryStatePlaceholder();
        hideFooterImmediately();
        viewModel.feedStore.reset(true);
        if (viewModel.adapter != null) {
            viewModel.adapter.clearCards();
        }
        if (viewModel.adapter != null) {
            viewModel.adapter.notifyDataSetChanged();
        }
        SyncJob.schedule(this);
        Intent intent = new Intent(InShortsApp.getInstance(), WidgetProvider.class);
        intent.setAction("com.jalritor.app.widget.REFRESH_CLICKED");
        InShortsApp.getInstance().sendBroadcast(intent);
        // The sent flag and stored token are cleared before FcmUtils fetches and registers a token
        // again.
        viewModel.prefs.setSentTokenToServer(false);
        viewModel.prefs.setGcmRegistrationToken("");
        FcmUtils.fetchTokenAndRegister(this);
        viewModel.resetAllFeeds();
    }

    void openComments() {
        // Only news items open in the full story view; the item is cast to NewsItem to reach its
        // Feed.
        FeedItem item = getCurrentFeedItem();
        if (item != null && FeedItem.ItemType.NEWS == item.getType()) {
            binding.toolbarBinding.fullStoryView.openArticle(this, ((NewsItem) item).getFeed());
            viewModel.adTracker.onFullStoryOpened(this);
        }
    }

    public void refreshCardsTheme() {
        if (viewModel.adapter != null) {
            viewModel.adapter.notifyDataSetChanged();
        }
    }

    public void updateFullStoryStatePlaceholder() {
        ObjectUtils.setLocalizedText(this, viewModel.prefs.getDefaultLanguage(), binding.bottomBarBinding.newFeedButtonText, R.string.new_feed_available);
    }

    @Override
    public boolean handleBackNavigation() {
        // Returns true when Back was consumed. From navigation, a visible live card panel gets
        // onPause4 and the page stays; otherwise a visible search gets onResume4 and the pager
        // returns to content. From full story the pager returns to content; on the content page
        // false is returned.
        if (binding.scrollPager.getCurrentItem() == MainPagerAdapter.Page.NAVIGATION.ordinal()) {
            if (searchFragment != null) {
                if (searchFragment.isLiveCardsVisible()) {
                    searchFragment.onPause4();
                    return true;
                }
                if (searchFragment.isSearchVisible()) {
                    searchFragment.onResume4();
                }
            }
            binding.scrollPager.setCurrentItem(MainPagerAdapter.Page.CONTENT.ordinal(), true);
            return true;
        }
        if (binding.scrollPager.getCurrentItem() == MainPagerAdapter.Page.FULL_STORY.ordinal()) {
            binding.scrollPager.setCurrentItem(MainPagerAdapter.Page.CONTENT.ordinal(), true);
            return true;
        }
        return false;
    }

    // Shrinks the pressed toolbar button and restores it on release
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // ACTION_DOWN shrinks the view to 90% and ACTION_UP or ACTION_CANCEL grows it back, each
        // over 200 ms; other actions do nothing. Ending the previous set first makes it jump to
        // its end scale, and returning false leaves the event to the button.
        int action = event.getAction();
        if (action != MotionEvent.ACTION_DOWN) {
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                if (pressAnimator != null) {
                    pressAnimator.end();
                }
                ObjectAnimator scaleXAnimation = ObjectAnimator.ofFloat(view, "scaleX", 0.9F, 1.0F).setDuration(200L);
                ObjectAnimator scaleYAnimation = ObjectAnimator.ofFloat(view, "scaleY", 0.9F, 1.0F).setDuration(200L);
                pressAnimator = new AnimatorSet();
                pressAnimator.playTogether(scaleXAnimation, scaleYAnimation);
                pressAnimator.start();
            }
        } else {
            if (pressAnimator != null) {
                pressAnimator.end();
            }
            ObjectAnimator scaleXAnimation = ObjectAnimator.ofFloat(view, "scaleX", 1.0F, 0.9F).setDuration(200L);
            ObjectAnimator scaleYAnimation = ObjectAnimator.ofFloat(view, "scaleY", 1.0F, 0.9F).setDuration(200L);
            pressAnimator = new AnimatorSet();
            pressAnimator.playTogether(scaleXAnimation, scaleYAnimation);
            pressAnimator.start();
        }
        return false;
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
    }

    @Override
    public void hideFooterImmediately() {
        // Unlike hideFooter there is no fade: the pending refresh is cancelled, a running alpha
        // animation is stopped and the bar leaves layout at once.
        viewModel.cancelRefresh();

        binding.bottomBarBinding.root.animate().cancel();
        binding.bottomBarBinding.root.setVisibility(View.GONE);
    }

    @Override
    public void showSearchCategories() {
        searchFragment.onResume4();
    }

    @Override
    public void onLocationRegistered() {
        // Acts only during onboarding; once onboarding is completed a registered location changes
        // nothing here.
        if (viewModel.prefs.isOnboardingCompleted()) {
            return;
        }

        final Language pref = viewModel.prefs.getDefaultLanguage();
        final CountryCode countryCode = viewModel.prefs.getDefaultRegion();

        // As in applyLanguageChange, the saved feed id and time for the current language and
        // region are cleared and onboarding news is marked unloaded for both languages before the
        // store, cards and initial load are reset.
        localeManager.setCurrentFeedId(null, pref, countryCode);
        localeManager.setCurrentFeedTime(0L, pref, countryCode);
        viewModel.prefs.setOnboardingNewsLoaded(false, Language.ENGLISH);
        viewModel.prefs.setOnboardingNewsLoaded(false, Language.HINDI);

        viewModel.feedStore.reset(true);

        resetCards();

        viewModel.articleRepo.initialLoad();

        // After 500 ms the feed moves to item 2 and the confirmation shows in the language read at
        // the start.
        Handler handler = new Handler();
        handler.postDelayed(() -> {
            binding.viewPager.setCurrentItem(2, true);
            String successMessage = ObjectUtils.getLocalizedString(this, pref, R.string.location_registered);
            showMessage(successMessage);
        }, 500);
    }

    @Override
    public void showSearchTopics() {
        searchFragment.slideInLiveCards();
    }

    @Override
    public void refreshCardAt(int pos) {
        if (viewModel.adapter != null) {
            viewModel.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showBackgroundPermissionPrompt(String manufacturer) {
        // The asked flag is saved for any manufacturer, including ones that get no dialog. Two
        // manufacturer names, compared ignoring case, get a dialog; both pass null as the second
        // text and pop the back stack immediately on dismiss.
        viewModel.prefs.setAutoStartPermissionAsked(true);
        if ("xiaomi".equalsIgnoreCase(manufacturer)) {
            viewModel.adTracker.trackAutoStartPermissionAsked();
            Language language = viewModel.prefs.getDefaultLanguage();
            String title = ObjectUtils.getLocalizedString(this, language, R.string.ask_auto_start_permission_title);
            String message = ObjectUtils.getLocalizedString(this, language, R.string.ask_auto_start_permission_message);
            String later = ObjectUtils.getLocalizedString(this, language, R.string.later);
            showPermissionDialog(title, message, null, ObjectUtils.getLocalizedString(this, language, R.string.allow_auto_start), later,
                    new AutoStartPermissionListener(this), () -> getSupportFragmentManager().popBackStackImmediate());
        } else if ("oneplus".equalsIgnoreCase(manufacturer)) {
            viewModel.adTracker.trackAutoStartPermissionAsked();
            Language language = viewModel.prefs.getDefaultLanguage();
            String title = ObjectUtils.getLocalizedString(this, language, R.string.ask_disable_battery_optimization_title);
            String message = ObjectUtils.getLocalizedString(this, language, R.string.ask_disable_battery_optimization_message);
            String later = ObjectUtils.getLocalizedString(this, language, R.string.later);
            showPermissionDialog(title, message, null, ObjectUtils.getLocalizedString(this, language, R.string.disable_battery_optimization), later,
                    new BatteryOptimizationListener(this), () -> getSupportFragmentManager().popBackStackImmediate());
        }
    }

    @Override
    public void onTopicsLoaded() {
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            getWindow().setBackgroundDrawable(null);
        }
    }

    public void goToPreviousPage() {
        // The current card is read now, and the one before it is selected on the UI thread.
        int currentPage = binding.viewPager.getCurrentItem();

        runOnUiThread(() -> setItemSelected((currentPage - 1), true));
    }

    public void goToNextPage() {
        int currentPage = binding.viewPager.getCurrentItem();
        binding.viewPager.setCurrentItem(currentPage + 1, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Location updates are stopped after the superclass has run its destroy steps.
        viewModel.snackbar.stopLocationUpdates();
    }

    @Override
    public void showPugmarkIntro(String programmedPugmarkTipVisibleId) {
        // The intro replaces the canvas content and goes on the back stack without a name; the
        // shown flag is saved once the commit is queued.
        PugmarkIntroFragment pugmarkIntroFragment = new PugmarkIntroFragment.PugmarkIntroFragmentBuilder().build();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.fragments_canvas, pugmarkIntroFragment, pugmarkIntroFragment.getClass().getSimpleName());
        transaction.addToBackStack((String) null);
        transaction.commit();
        viewModel.prefs.setSearchIntroPugmarkShown(true);
    }


    private void refreshPreferences() {
        viewModel.prefs.getDefaultLanguage();
    }

    @Override
    public void setFeedTabTitle(String title) {
        binding.fabBinding.titleText.setText(title);
        measureTabWidths();
    }

    @Override
    public void showRelevancyPugmark(Rect rect) {
        if (rect.height() <= 0) {
            return;
        }
        viewModel.prefs.setLearnedAboutRelevancy(true);
        // Nothing is recorded for empty bounds. Otherwise the shown count goes up by one, e.g. 2
        // becomes 3, and the current time in milliseconds is saved as last shown.
        viewModel.prefs.setRelevancyPugmarkNoShown(viewModel.prefs.getRelevancyPugmarkNoShown() + 1);
        viewModel.prefs.setRelevancyPugmarkLastShown(System.currentTimeMillis());
        RelevancyPugmarkFragment.RelevancyPugmarkFragmentBuilder builder = new RelevancyPugmarkFragment.RelevancyPugmarkFragmentBuilder();
        builder.setBounds(rect);
        RelevancyPugmarkFragment relevancyPugmarkFragment = builder.build();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.fragments_canvas, relevancyPugmarkFragment, "RelevancyPugFragment");
        transaction.addToBackStack("RelevancyPugFragment");
        transaction.commit();
    }

    @Override
    public void showAddOpinionPugmark(Rect rect) {
        if (rect.height() <= 0) {
            return;
        }
        viewModel.prefs.setLearnedAboutVideoOpinion(true);
        AddOpinionPugmarkFragment.AddOpinionPugmarkFragmentBuilder builder = new AddOpinionPugmarkFragment.AddOpinionPugmarkFragmentBuilder();
        builder.setBounds(rect);
        AddOpinionPugmarkFragment addOpinionPugmarkFragment = builder.build();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.fragments_canvas, addOpinionPugmarkFragment, "RelevancyPugFragment");
        transaction.addToBackStack("RelevancyPugFragment");
        transaction.commit();
    }

    @Override
    public void showQuickArticlePugmark(Rect rect) {
        if (rect.height() <= 0) {
            return;
        }
        // The quick article pugmark also records an article open with the presenter before it is
        // shown.
        viewModel.recordArticleOpened();
        QuickArticlePugmarkFragment.QuickArticlePugmarkFragmentBuilder builder = new QuickArticlePugmarkFragment.QuickArticlePugmarkFragmentBuilder();
        builder.setBounds(rect);
        QuickArticlePugmarkFragment quickArticlePugmarkFragment = builder.build();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.fragments_canvas, quickArticlePugmarkFragment, "QuickArticlePugmark");
        transaction.addToBackStack("QuickArticlePugmark");
        transaction.commit();
    }

    @Override
    public void onFeedItemChanged(FeedItem item) {
        if (pagerAdapter != null) {
            // The full story page is locked unless the current item is a news item; a null item
            // locks it too.
            boolean locked = item == null || FeedItem.ItemType.NEWS != item.getType();
            pagerAdapter.setFullStoryLocked(locked);
        }
    }

    @Override
    public void showToast(String source, int duration) {
        // Non-positive durations fall back to 1750 ms, the same value showMessage passes.
        if (duration <= 0) {
            duration = 1750;
        }

        boolean isNightModeEnabled = viewModel.prefs.isNightMode();
        if (toastAnimator != null) {
            toastAnimator.end();
        }

        // Colours swap with the theme: a light box with darker text in night mode, a dark box with
        // lighter text by day.
        binding.sideMenuBinding.container.setBackgroundResource(isNightModeEnabled ? R.drawable.rounded_rectangle_light_grey : R.drawable.rounded_rectangle_dark_grey);
        int textColor = ColorUtils.getColor(this, isNightModeEnabled ? R.color.darkerGray : R.color.lighterGray);
        binding.sideMenuBinding.emptyText.setTextColor(textColor);

        final int resetDis = 0;
        // Eight alpha values spread evenly over the animation's progress: it rises from 0.65 to 1,
        // holds at 1 for four of the seven steps, drops back to 0.65 and ends at resetDis, fully
        // transparent. At 1750 ms each step covers 250 ms of progress.
        ObjectAnimator toastSingleAnimation = ObjectAnimator.ofFloat(binding.sideMenuBinding.container, "alpha", 0.65f, 1, 1, 1, 1, 1, (float) 0.65, resetDis);
        binding.sideMenuBinding.emptyText.setText(source);

        toastAnimator = new AnimatorSet();
        toastAnimator.setDuration(duration);
        toastAnimator.play(toastSingleAnimation);
        toastAnimator.start();
    }

    public void showPugmarkFragment(Fragment fragment, String tag) {
        // Touches stay blocked until unblockTouches is called or the activity is created or
        // resumed again; the back stack entry is named PUGMARKS_FRAGMENT.
        blockTouches();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.fragments_canvas, fragment, tag);
        transaction.addToBackStack("PUGMARKS_FRAGMENT");
        transaction.commit();
    }

    @Override
    public void showMessage(String toastMessage) {
        showToast(toastMessage, 1750);
    }

    public void applyLanguage(Language language) {
        Language prefLanguage = viewModel.prefs.getDefaultLanguage();

        viewModel.updateTitle();
        applyTheme();
        // The first four cards, 0 through 3, that are BaseCardPresenter instances show an error in
        // the stored default language before onboarding news and the store are reset.
        for (int i = 0; i < 4; i++) {
            BaseCard cardPresenter = getCard(i);
            if (cardPresenter != null && cardPresenter instanceof BaseCardPresenter) {
                BaseCardPresenter basePresenter = (BaseCardPresenter) cardPresenter;
                basePresenter.showError(prefLanguage);
            }
        }
        viewModel.prefs.setOnboardingNewsLoaded(false, Language.ENGLISH);
        viewModel.prefs.setOnboardingNewsLoaded(false, Language.HINDI);
        viewModel.feedStore.reset(true);

        resetCards();

        // A fresh load starts for English, or for Hindi only when a location is registered.
        if (prefLanguage == Language.ENGLISH ||
                (prefLanguage == Language.HINDI && localeManager.hasRegisteredLocation())) {
            viewModel.articleRepo.initialLoad();
        }
    }

    public void onPresenterReady() {

    }

    public Fragment getVisibleFragment(FragmentManager fragmentManager) {
        // Returns the first fragment in the manager's list that is visible, or null; null entries
        // are skipped.
        List<Fragment> fragments = fragmentManager.getFragments();
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                if (fragment != null && fragment.isVisible()) {
                    return fragment;
                }
            }
        }
        return null;
    }

    @Override
    public void setPugmarkType(final PugmarkType pugmarkType) {
        FeedItem item = getCurrentFeedItem();
        // A pugmark is shown only on a news card, only while the presenter's static firstRun flag
        // is set, and only if PugmarkFragment is not already marked shown.
        if (item == null || FeedItem.ItemType.NEWS != item.getType() || !HomeFeedPresenter.firstRun || PugmarkFragment.shown) {
            return;
        }

        Rect rect;

        switch (pugmarkType) {
            case GOTO_TOP_PUGMARK:
                // The learned flag is saved before the rect is checked, so an empty rect still
                // marks the tip learned without showing it.
                viewModel.prefs.setLearnedAboutTopButton(true);
                hideControls();
                rect = getTabScreenRect();
                break;
            case BOOKMARK_PUGMARK:
                viewModel.prefs.setLearnedAboutBookmarks(true);
                // The current card is cast to MainCardPresenter to get the bookmark icon's bounds.
                MainCardPresenter bookmarkCardPresenter = (MainCardPresenter) getCurrentCard();
                rect = bookmarkCardPresenter.getBookmarkRect(PugmarkType.BOOKMARK_PUGMARK);
                break;
            // Any other type returns without saving or showing anything.
            default:
                return;
        }

        if (rect.height() <= 0) {
            return;
        }

        viewModel.adTracker.trackPugmarkDisplayed(pugmarkType.name());

        PugmarkFragment.PugmarkFragmentBuilder builder = new PugmarkFragment.PugmarkFragmentBuilder();
        builder.setBounds(rect);
        builder.setPugmark(pugmarkType);
        PugmarkFragment pugmarkFragment = builder.build();
        showPugmarkFragment(pugmarkFragment, "pugmarks_fragment");
    }

    /**
     * skip becomes the second text, bannerText the OK label and bannerAction the cancel label; the
     * title also serves as the fragment tag.
     */
    public void showPermissionDialog(String title, String content, String skip, String bannerText, String bannerAction, PermissionPresenter.PermissionListener listener, PermissionDialogFragment.DismissCallback dismissCallback) {
        PermissionDialogFragment.PermissionDialogBuilder builder = new PermissionDialogFragment.PermissionDialogBuilder();
        builder.setTitle(title);
        builder.setText(content);
        builder.setText2(skip);
        builder.setOk(bannerText);
        builder.setCancel(bannerAction);
        builder.setCallback(dismissCallback);

        Fragment fragment = builder.build(listener);
        addFragment(fragment, title);
    }

    public void addFragment(Fragment fragment, String tag) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // add rather than replace keeps the current canvas content under the dialog; the same
        // fades run on entry, exit and back stack pops.
        transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out);
        transaction.add(R.id.fragments_canvas, fragment, tag);
        transaction.addToBackStack((String) null);
        transaction.commit();
    }

    public Rect getTabScreenRect() {
        int statusBarHeight = getStatusBarHeight();
        Rect rect = new Rect();
        // For example, a screen top of 150 px with a frame top of 63 px gives 87.
        binding.fabBinding.menuButton.getGlobalVisibleRect(rect);
        // Convert from screen coordinates to coordinates below the status bar
        rect.offset(0, -statusBarHeight);

        return rect;
    }

    @Override
    public boolean isContentPageSelected() {
        return binding.scrollPager.getCurrentItem() == MainPagerAdapter.Page.CONTENT.ordinal();
    }

    @Override
    public void openFullStory(Feed feed) {
        // Switches only when not already on full story, so a repeat call starts no second scroll.
        if (!isFullStoryPageSelected()) {
            binding.scrollPager.setCurrentItem(MainPagerAdapter.Page.FULL_STORY.ordinal(), true);
        }
    }

    @Override
    public void openLink(String url, Language language, boolean showHeader, LinkTarget target, String source) {
        WebPresenter.openWithSearch(this, url, language, showHeader, target, source);
    }

    @Override
    public void onCardClicked(BaseCard card) {
        // The bar state is read before toggling; if the bar was hidden and the card is a
        // MainCardPresenter, the presenter's page-selected handling runs again once the bars show.
        boolean wasTopBarVisible = isTopBarVisible();
        setBottomBarVisibility(null);
        viewModel.updateBanner();
        if (!wasTopBarVisible && card instanceof MainCardPresenter) {
            viewModel.onPageSelected();
        }
    }

    public void onCategorySelected(NewsCategoryHolder category) {
        // Feed state is saved before the cards are cleared and the tab switched;
        // handleBackNavigation then takes the pager from navigation back to content.
        viewModel.adTracker.setCategory(category.getFeedName());
        viewModel.saveFeedState();
        resetCards();
        viewModel.selectTab(category);
        handleBackNavigation();
    }

    @Override
    public void showStatus(boolean show, boolean isError) {
        animateStatusView(this, binding.sideMenuBinding.container, show, isError);
    }

    /**
     * Fades the status view in or out. The error flag changes nothing here.
     */
    private static void animateStatusView(Activity activity, View statusView, boolean show, boolean isError) {
        if (show) {
            ColorUtils.fadeIn(statusView, null);
        } else {
            ColorUtils.fadeOut(statusView, null);
        }
    }

    @Override
    public void onTopicSelected(HeaderTopic topic) {
        // getPosition is unboxed with intValue, so a topic needs a non-null position; the click is
        // tracked before the search opens.
        viewModel.adTracker.trackSuggestedTopicClicked(topic.getName(), topic.getPosition().intValue(), topic.getSlug());
        SearchLauncher.openTopicSearch(this, null, topic.getName(), topic.getTitle(), topic.getSlug());
    }

    @Override
    public int getCurrentPosition() {
        // -1 without a viewPager; getCurrentFeedItem treats any negative position as no item.
        if (binding.viewPager != null) {
            return binding.viewPager.getCurrentItem();
        }

        return -1;
    }

    @Override
    public void setItemSelected(int currentItem, boolean smoothScroll) {
        binding.viewPager.setCurrentItem(currentItem, smoothScroll);
    }

    @Override
    public HomeFeedPresenter createViewModel() {
        return new HomeFeedPresenter(this, this);
    }

    @Override
    public int getLayoutId2() {
        return R.layout.activity_home;
    }

}

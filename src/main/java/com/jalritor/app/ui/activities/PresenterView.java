/*
 * Declares what HomeFeedPresenter may ask of the home screen: move between pages, show or hide the
 * top bar and footer, block touches, refresh cards, drive search, show status and place pugmark
 * hints. The presenter decides when each call happens and the implementer decides how it looks.
 * Since the interface extends CardHostView, an implementer also provides whatever that interface
 * requires.
 */
package com.jalritor.app.ui.activities;

import android.graphics.Rect;

import com.jalritor.app.database.dao.Feed;
import com.jalritor.app.ui.customView.cards.BaseCard;
import com.jalritor.app.ui.fragments.CategoriesWithSearchFragment;

import app.feed.model.PugmarkType;
import app.feed.model.item.FeedItem;

/**
 * The home screen as HomeFeedPresenter drives it; HomeActivity implements it. Pages are the
 * NAVIGATION, CONTENT and FULL_STORY pages of the main pager, the footer is the new feed button
 * and the top bar is the toolbar with the header topics row.
 */
public interface PresenterView extends CardHostView {
    boolean isFullStoryPageSelected();

    void showTopBar(boolean dismissOverlayIfShown);

    void hideTopBar();

    boolean isTopBarVisible();

    void showContentPage();

    void showNavigationPage();

    void openFullStory(Feed feed);

    /**
     * The boolean lets the caller learn whether the screen acted on the back press; its exact
     * meaning is set by the implementer.
     */
    boolean handleBackNavigation();

    void expandComments();

    void collapseComments();

    void openSettings();

    /**
     * showFooter and hideFooter report a boolean while hideFooterImmediately reports nothing; what
     * that boolean means is fixed by the implementer.
     */
    boolean showFooter();

    boolean hideFooter();

    void hideFooterImmediately();

    void fetchLocation();

    void onLocationRegistered();

    void attachTopicsListener();

    void onTopicsLoaded();

    void detachTouchListeners();

    /**
     * The interface keeps no count, so whether repeated blockTouches calls need as many
     * unblockTouches calls depends on the implementer.
     */
    void blockTouches();

    void unblockTouches();

    void resetCards();

    void refreshCardAt(int pos);

    void requestCardStateUpdate();

    void updatePaging();

    void onFeedItemChanged(FeedItem item);

    void onCardClicked(BaseCard card);

    void setFeedTabTitle(String title);

    void openSearch();

    void openSearchScreen();

    void refreshSearch();

    CategoriesWithSearchFragment getSearchFragment();

    void showSearchCategories();

    void showSearchTopics();

    void showOpinionSubmitted();

    void showStatus(boolean show, boolean isError);

    void showBackgroundPermissionPrompt(String manufacturer);

    void setPugmarkType(PugmarkType pugmarkType);

    void showPugmarkIntro(String programmedPugmarkTipVisibleId);

    void showFullStoryPugmark();

    void showRelevancyPugmark(Rect rect);

    void showAddOpinionPugmark(Rect rect);

    void showQuickArticlePugmark(Rect rect);
}

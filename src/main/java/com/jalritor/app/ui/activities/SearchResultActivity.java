/*
 * Shows search results as cards in viewPager, which sits inside scrollPager; scrollPager switches
 * between the card page and a full story page. A swipe-back layout over a black backdrop lets a
 * right swipe close the screen. onCreate wires both pagers and then passes the launch intent to
 * the view model's intent handler. searchTerm and searchTopic set the search-mode fields on
 * SearchResultViewModel, which openLink forwards and onResultsUpdated compares against. The header
 * slides and fades over 200 ms, and its alpha doubles as its visibility state, so showHeader,
 * hideHeader and setBottomBarVisibility all depend on isHeaderVisible.
 */
package com.jalritor.app.ui.activities;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import com.jalritor.app.R;
import com.jalritor.app.application.InShortsApp;
import com.jalritor.app.database.dao.Feed;
import com.jalritor.app.ui.customView.SwipeBackLayout;
import com.jalritor.app.ui.customView.cards.BaseCard;
import com.jalritor.app.ui.fragments.dialog.ConfirmationDialog;
import com.jalritor.app.utils.ObjectUtils;
import com.jalritor.app.utils.ColorUtils;

import app.databinding2.MainFeedBinding;
import app.feed.model.CountryCode;
import app.feed.model.LinkTarget;
import app.feed.model.Language;
import app.feed.model.item.FeedItem;
import app.feed.model.item.NewsItem;
import app.cardpager.adapter.FeedAdapter;
import app.pager.transformers.ZoomOutTransformer;

public class SearchResultActivity extends BaseVideoActivity<MainFeedBinding, SearchResultViewModel> implements SwipeBackLayout.SwipeBackListener, SearchResultView {
    /**
     * Black full-screen view behind the swipe layout; onSlide lowers its alpha as the screen is
     * dragged away.
     */
    private ImageView backgroundView;
    /**
     * The running toast fade; it is ended before a new toast starts, so two fades never overlap.
     */
    private AnimatorSet hintAnimator = null;
    /**
     * The current header animation; show and hide end it first, so the new animation starts from
     * the end values of the last one.
     */
    private AnimatorSet slideAnimator = null;

    private void setupToolbar() {
        applyTheme();
    }

    /**
     * On the full story page only that view is paused and tracked as closed. Otherwise the current
     * card stops and the header is shown with showProgress true, so the other cards are not
     * paused.
     */
    private void pauseContent() {
        if (isFullStoryPage()) {
            viewModel.trackFullStoryClosed();
            ((MainFeedBinding) binding).navigation.fullStoryView.pauseStory();
            return;
        }
        viewModel.adapter.stopCurrent();
        showHeader(true);
    }

    /**
     * Mirrors pauseContent: the full story resumes and is tracked as opened, or the current card
     * starts and the header hides.
     */
    private void resumeContent() {
        if (isFullStoryPage()) {
            viewModel.trackFullStoryOpened();
            ((MainFeedBinding) binding).navigation.fullStoryView.resumeStory();
            return;
        }
        viewModel.adapter.startCurrent();
        hideHeader();
    }

    private void setupPageListener() {
        ((MainFeedBinding) binding).viewPager.setOnPageChangeListener(new SearchFeedScrollListener(this));
    }

    /**
     * scrollPager starts on CONTENT without animation. Its listeners are cleared before one is
     * added, so a repeated call still leaves a single listener. Closing the full story returns to
     * content.
     */
    private void setupPagers() {
        ((MainFeedBinding) binding).scrollPager.setAdapter(((SearchResultViewModel) viewModel).chrome);
        ((MainFeedBinding) binding).scrollPager.setCurrentItem(ContentPagerAdapter.PageType.CONTENT.ordinal(), false);
        ((MainFeedBinding) binding).scrollPager.clearOnPageChangeListeners();
        ((MainFeedBinding) binding).scrollPager.addOnPageChangeListener(new SearchPageChangeListener(this));
        ((MainFeedBinding) binding).navigation.fullStoryView.setCloseListener(() -> returnToContent());
    }

    /**
     * Only a news item opens the full story; other card types do nothing.
     */
    void showNewsDetail() {
        FeedItem item = getCurrentFeedItem();
        if (item != null && FeedItem.ItemType.NEWS == item.getType()) {
            ((MainFeedBinding) binding).navigation.fullStoryView.openArticle(this, ((NewsItem) item).getFeed());
            viewModel.trackFullStoryOpened();
        }
    }

    public void hideProgress() {
        // Position 0, or -1 with no pager, sets the background image to GONE (8); any later card
        // sets it to VISIBLE (0).
        if (getCurrentPosition() <= 0) {
            ((MainFeedBinding) binding).backgroundImageView.setVisibility(8);
        } else {
            ((MainFeedBinding) binding).backgroundImageView.setVisibility(0);
        }
    }

    /**
     * The theme is read from settings on each call, so calling it again after a mode change
     * repaints the header.
     */
    public void applyTheme() {
        int bgColorId;
        int txtColorId;
        if (((SearchResultViewModel) viewModel).settings.isNightMode()) {
            bgColorId = R.color.toolbar_background_dark;
            txtColorId = R.color.white;
        } else {
            bgColorId = R.color.toolbar_background_light;
            txtColorId = R.color.option_back_day;
        }
        ((MainFeedBinding) binding).headerLayout.setBackgroundResource(bgColorId);
        ((MainFeedBinding) binding).titleView.setTextColor(ColorUtils.getColor(this, txtColorId));
    }

    @Override
    public void onBackPressed() {
        // Back first lets the full story view go back, then leaves the full story page for
        // content; only when neither consumes it does the activity close, with a slide-right
        // transition.
        if (!((MainFeedBinding) binding).navigation.fullStoryView.canGoBack() && !returnToContent()) {
            super.onBackPressed();
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The launch is reported to the ad tracker only when this is the app's first created
        // activity.
        if (InShortsApp.getInstance().getCreatedActivityCount() == 1) {
            ((SearchResultViewModel) viewModel).adTracker.onActivityLaunched(this);
        }
        setupToolbar();
        setupPagers();
        ((MainFeedBinding) binding).viewPager.setPagingHardwareAccelerated(false);
        ((MainFeedBinding) binding).viewPager.setPageTransformer(true, new ZoomOutTransformer());
        ((MainFeedBinding) binding).viewPager.setAdapter(((SearchResultViewModel) viewModel).adapter);
        hideProgress();
        setupPageListener();
        // The intent is handled last, after the adapters and listeners are in place.
        viewModel.intentHandler.handleIntent(getIntent());
    }

    @Override
    protected void onPause() {
        super.onPause();
        pauseContent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumeContent();
    }

    @Override
    protected void initBinding() {
        // Builds the view tree by hand: a FrameLayout holds the backdrop, which fills the parent
        // (-1 is MATCH_PARENT) in opaque black, and the swipe layout on top of it. The layout is
        // inflated into the swipe layout, and the frame becomes the content view.
        SwipeBackLayout swipeLayout = new SwipeBackLayout(this);
        swipeLayout.setSwipeBackListener(this);
        this.backgroundView = new ImageView(this);
        this.backgroundView.setBackgroundColor(-16777216);
        FrameLayout.LayoutParams backgroundLayoutParams = new FrameLayout.LayoutParams(-1, -1);
        FrameLayout parentView = new FrameLayout(this);
        parentView.addView(this.backgroundView, backgroundLayoutParams);
        parentView.addView(swipeLayout);
        this.binding = DataBindingUtil.inflate(getLayoutInflater(), getLayoutId2(), swipeLayout, true);
        setContentView(parentView);
    }

    @Override
    public void swipeRight() {
        // A right swipe acts as Back, so it also returns from the full story page first.
        onBackPressed();
    }

    @Override
    public int getLayoutId2() {
        return R.layout.activity_search;
    }

    @Override
    protected void onFocusGained() {
        // System UI is hidden on the card page, or when there is no scroll pager, and shown on the
        // full story page.
        if (((MainFeedBinding) this.binding).scrollPager == null || isContentPageSelected()) {
            hideSystemUi();
        } else {
            showSystemUi();
        }
    }

    @Override
    public void onFocusLost() {
        // Losing focus stops the playing card but leaves the header as it is.
        viewModel.adapter.stopCurrent();
    }

    @Override
    public void onPresenterReady() {
    }

    @Override
    public void onSlide(float moveSize, float offset) {
        // The backdrop fades as the offset grows; for example, an offset of 0.25 gives alpha 0.75.
        this.backgroundView.setAlpha(1.0f - offset);
    }

    @Override
    public void applyBottomMargin(boolean negative, boolean large) {
        applyBottomMargin(this, ((MainFeedBinding) this.binding).pagerControls.container, negative, large);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public SearchResultViewModel createViewModel() {
        return new SearchResultViewModel(this, this);
    }

    @Override
    public void createAdapters() {
        // Both adapters are stored on the view model, where onCreate and setupPagers read them, so
        // they must exist before those steps run.
        SearchResultViewModel vm = (SearchResultViewModel) this.viewModel;
        vm.adapter = new FeedAdapter(this, vm.adRequester);
        ((SearchResultViewModel) this.viewModel).chrome = new SearchPagerAdapter(this);
    }

    @Override
    public int getCurrentPosition() {
        // -1 means there is no pager; getCurrentFeedItem and hideProgress treat it as having no card.
        if (((MainFeedBinding) this.binding).viewPager != null) {
            return ((MainFeedBinding) this.binding).viewPager.getCurrentItem();
        }
        return -1;
    }

    @Override
    public boolean isHeaderVisible() {
        // Only full opacity counts as visible, so a header stopped mid-fade is treated as hidden
        // and setBottomBarVisibility will show it.
        return ((MainFeedBinding) this.binding).headerLayout != null && ((MainFeedBinding) this.binding).headerLayout.getAlpha() == 1.0f;
    }

    @Override
    public void showHeader(boolean showProgress) {
        if (this.slideAnimator != null && this.slideAnimator.isRunning()) {
            this.slideAnimator.end();
        }
        // Animates only from a hidden or part-faded header, starting both properties from their
        // current values.
        if (!isHeaderVisible()) {
            ObjectAnimator translationAnimator = ObjectAnimator.ofFloat(((MainFeedBinding) this.binding).headerLayout, "translationY", new float[]{((MainFeedBinding) this.binding).headerLayout.getTranslationY(), 0.0f});
            ObjectAnimator fadeAnimator = ObjectAnimator.ofFloat(((MainFeedBinding) this.binding).headerLayout, "alpha", new float[]{((MainFeedBinding) this.binding).headerLayout.getAlpha(), 1.0f});
            this.slideAnimator = new AnimatorSet();
            this.slideAnimator.playTogether(translationAnimator, fadeAnimator);
            this.slideAnimator.setDuration(200L);
            this.slideAnimator.start();
            // With showProgress false the adapter pauses the cards other than the current one; in
            // either case the current card is told it is visible.
            if (!showProgress) {
                this.viewModel.adapter.pauseOthers(getCurrentPosition());
            }
            BaseCard currentCard = getCurrentCard();
            if (currentCard != null) {
                currentCard.onVisibilityChanged(true);
            }
        }
    }

    @Override
    public void hideHeader() {
        if (this.slideAnimator != null && this.slideAnimator.isRunning()) {
            this.slideAnimator.end();
        }
        if (isHeaderVisible()) {
            // Slides up by the measured height while fading out; an unmeasured header has height 0
            // and only fades.
            ObjectAnimator translationAnimator = ObjectAnimator.ofFloat(((MainFeedBinding) this.binding).headerLayout, "translationY", new float[]{((MainFeedBinding) this.binding).headerLayout.getTranslationY(), (float) (-((MainFeedBinding) this.binding).headerLayout.getMeasuredHeight())});
            ObjectAnimator fadeAnimator = ObjectAnimator.ofFloat(((MainFeedBinding) this.binding).headerLayout, "alpha", new float[]{((MainFeedBinding) this.binding).headerLayout.getAlpha(), 0.0f});
            this.slideAnimator = new AnimatorSet();
            this.slideAnimator.playTogether(translationAnimator, fadeAnimator);
            this.slideAnimator.setDuration(200L);
            this.slideAnimator.start();
            BaseCard currentCard = getCurrentCard();
            if (currentCard != null) {
                currentCard.onVisibilityChanged(false);
            }
        }
    }

    @Override
    public void showMessage(String text) {
        // 1750 ms is also the fallback that showToast uses.
        showToast(text, 1750);
    }

    @Override
    public void showToast(String text, int length) {
        // Any non-positive length, such as 0 or -1, becomes 1750 ms.
        if (length <= 0) {
            length = 1750;
        }
        boolean dark = ((SearchResultViewModel) this.viewModel).settings.isNightMode();
        if (this.hintAnimator != null) {
            this.hintAnimator.end();
        }
        ((MainFeedBinding) this.binding).pagerControls.container.setBackgroundResource(dark ? R.drawable.rounded_rectangle_light_grey : R.drawable.rounded_rectangle_dark_grey);
        ((MainFeedBinding) this.binding).pagerControls.emptyText.setTextColor(ColorUtils.getColor(this, dark ? R.color.darkerGray : R.color.lighterGray));
        // Fade in, hold, then fade out over the whole duration
        ObjectAnimator animator = ObjectAnimator.ofFloat(((MainFeedBinding) this.binding).pagerControls.container, "alpha", new float[]{0.65f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 0.65f, 0.0f});
        ((MainFeedBinding) this.binding).pagerControls.emptyText.setText(text);
        this.hintAnimator = new AnimatorSet();
        // The eight alpha keyframes are spread over length in seven equal steps; at 1750 ms each
        // step is 250 ms, so the box is fully opaque from 250 to 1250 ms.
        this.hintAnimator.setDuration((long) length);
        this.hintAnimator.play(animator);
        this.hintAnimator.start();
    }

    @Override
    public void showRemoveLiveScoreDialog() {
        // All three texts are localized for the default language; SearchNewsListListener handles
        // the choice.
        Language language = ((SearchResultViewModel) this.viewModel).settings.getDefaultLanguage();
        String title = ObjectUtils.getLocalizedString(this, language, R.string.remove_live_score_message);
        String confirmTitle = ObjectUtils.getLocalizedString(this, language, R.string.confirm);
        String cancelTitle = ObjectUtils.getLocalizedString(this, language, R.string.logout_cancel);
        ConfirmationDialog.ConfirmationBuilder builder = new ConfirmationDialog.ConfirmationBuilder();
        builder.setMessage(title);
        builder.setPositiveText(confirmTitle);
        builder.setNegativeText(cancelTitle);
        builder.setListener(new SearchNewsListListener(this));
        builder.build(this).show(getSupportFragmentManager(), ConfirmationDialog.class.getSimpleName());
    }

    @Override
    public void search(String term) {
        // A plain term search starts at page 0 with no selected item.
        searchTerm(term, null, 0);
    }

    /**
     * A term search clears the topic fields so only one mode's fields are ever set. subtitle
     * holds the term, and the title is set as plain text.
     */
    @Override
    public void searchTerm(String term, String id, int page) {
        ((SearchResultViewModel) this.viewModel).hasMore = true;
        ((SearchResultViewModel) this.viewModel).page = page;
        ((SearchResultViewModel) this.viewModel).selectedId = id;
        ((SearchResultViewModel) this.viewModel).searchKeyword = term;
        ((SearchResultViewModel) this.viewModel).category = null;
        ((SearchResultViewModel) this.viewModel).topic = null;
        ((SearchResultViewModel) this.viewModel).query = null;
        ((MainFeedBinding) this.binding).titleView.setText(term);
        ((SearchResultViewModel) this.viewModel).subtitle = term;
    }

    /**
     * A topic search restarts at page 0 and drops any selected item. The title is parsed as HTML,
     * and subtitle holds the category, not the topic.
     */
    @Override
    public void searchTopic(String category, String topic, String source) {
        ((SearchResultViewModel) this.viewModel).hasMore = false;
        ((SearchResultViewModel) this.viewModel).page = 0;
        ((SearchResultViewModel) this.viewModel).category = category;
        ((SearchResultViewModel) this.viewModel).topic = topic;
        ((SearchResultViewModel) this.viewModel).query = source;
        ((SearchResultViewModel) this.viewModel).searchKeyword = null;
        ((SearchResultViewModel) this.viewModel).selectedId = null;
        ((MainFeedBinding) this.binding).titleView.setText(Html.fromHtml(topic));
        ((SearchResultViewModel) this.viewModel).subtitle = category;
    }

    @Override
    public void openLink(String url, Language language, boolean isSecure, LinkTarget filter, String id) {
        // subtitle is forwarded as either the term or the category, whichever search mode was
        // last set.
        WebPresenter.startWebView(this, url, language, isSecure, filter, ((SearchResultViewModel) this.viewModel).title, ((SearchResultViewModel) this.viewModel).subtitle, ((SearchResultViewModel) this.viewModel).tenant, id);
    }

    @Override
    public BaseCard getCurrentCard() {
        // Returns the card at the pager's current item; the callers in this class check it for
        // null.
        return getCard(((MainFeedBinding) this.binding).viewPager.getCurrentItem());
    }

    @Override
    public void onCardClicked(BaseCard view) {
        // Passing null toggles the header.
        setBottomBarVisibility(null);
    }

    @Override
    public void setBottomBarVisibility(Boolean show) {
        if (((MainFeedBinding) this.binding).headerLayout == null) {
            return;
        }
        // null toggles the header, showing it when hidden and hiding it when visible; true or
        // false forces that state.
        if (show != null ? show.booleanValue() : !isHeaderVisible()) {
            showHeader(false);
        } else {
            hideHeader();
        }
    }

    @Override
    public void onResultsUpdated() {
        // Once the last page has been loaded, mark the end of the results
        if (((SearchResultViewModel) this.viewModel).page >= ((SearchResultViewModel) this.viewModel).totalPages) {
            ((SearchResultViewModel) this.viewModel).adapter.showEndCard();
            // The adapter is notified at once only when the user is within the last two items; for
            // example, with count 12 the current item must be 10 or later, so the pager picks up
            // the end card.
            if (((MainFeedBinding) this.binding).viewPager.getCurrentItem() >= ((SearchResultViewModel) this.viewModel).adapter.getCount() - 2) {
                ((SearchResultViewModel) this.viewModel).adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void openFullStory(Feed feed) {
        // Switches to the full story page with animation only if it is not already showing.
        if (((MainFeedBinding) this.binding).scrollPager != null && ((MainFeedBinding) this.binding).scrollPager.getCurrentItem() != ContentPagerAdapter.PageType.FULL_STORY.ordinal()) {
            ((MainFeedBinding) this.binding).scrollPager.setCurrentItem(ContentPagerAdapter.PageType.FULL_STORY.ordinal(), true);
        }
    }

    @Override
    public FeedItem getCurrentFeedItem() {
        int position = getCurrentPosition();
        if (position >= 0) {
            return ((SearchResultViewModel) this.viewModel).adapter.getItem(position);
        }
        return null;
    }

    @Override
    public boolean isFullStoryPage() {
        // Page indices are compared with PageType ordinals, so the scroll-pager adapter's page
        // order must match that enum.
        return ((MainFeedBinding) this.binding).scrollPager.getCurrentItem() == ContentPagerAdapter.PageType.FULL_STORY.ordinal();
    }

    @Override
    public boolean isContentPageSelected() {
        return ((MainFeedBinding) this.binding).scrollPager.getCurrentItem() == ContentPagerAdapter.PageType.CONTENT.ordinal();
    }

    @Override
    public boolean returnToContent() {
        // Returns whether it consumed the action; it returns false when already on content or when
        // there is no scroll pager, which lets onBackPressed close the activity.
        if (((MainFeedBinding) this.binding).scrollPager == null || ((MainFeedBinding) this.binding).scrollPager.getCurrentItem() == ContentPagerAdapter.PageType.CONTENT.ordinal()) {
            return false;
        }
        ((MainFeedBinding) this.binding).scrollPager.setCurrentItem(ContentPagerAdapter.PageType.CONTENT.ordinal(), true);
        return true;
    }

    /**
     * Jumps the card pager; SearchResultObserver uses it to land on the requested result.
     */
    @Override
    public void setItemSelected(int page, boolean animate) {
        ((MainFeedBinding) this.binding).viewPager.setCurrentItem(page, animate);
    }

    /**
     * Always animates back to the first card.
     */
    @Override
    public void scrollToTop() {
        ((MainFeedBinding) this.binding).viewPager.setCurrentItem(0, true);
    }
}

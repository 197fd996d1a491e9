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
import com.jalritor.app.utils.CommonUtils;
import com.jalritor.app.utils.ResourceUtils;

import news.core.app.databinding.ActivitySearchBinding;
import news.core.app.model.Country;
import news.core.app.model.Filter;
import app.feed.model.Language;
import news.core.app.model.card.CardItem;
import news.core.app.model.card.NewsCard;
import app.cardpager.adapter.CardPagerAdapter;
import news.core.app.ui.view.transformer.CardPageTransformer;

/**
 * Search results screen with swipe-back to close. The story pager holds a content page (the card
 * feed) and a full-story page; most methods act differently depending on which one is showing.
 */
public class SearchResultActivity extends BaseFeedActivity<ActivitySearchBinding, SearchResultViewModel> implements SwipeBackLayout.SwipeBackListener, SearchResultView {
    private ImageView backgroundView;
    private AnimatorSet hintAnimator = null;
    private AnimatorSet slideAnimator = null;

    private void setupToolbar() {
        initHeader(((ActivitySearchBinding) binding).header);
        applyTheme();
    }

    /**
     * On the full-story page only the story is paused, and the feed and progress state are left as
     * they are. Otherwise the feed is paused and the progress indicator shown.
     */
    private void pauseContent() {
        if (isFullStoryPage()) {
            viewModel.pauseFullStory();
            ((ActivitySearchBinding) binding).fullStoryLayout.fullStoryView.pauseStory();
            return;
        }
        viewModel.pause();
        showProgress2();
    }

    /**
     * Mirrors pauseContent: keep both in step so a pause on one page is matched by a resume on the
     * same page.
     */
    private void resumeContent() {
        if (isFullStoryPage()) {
            viewModel.resumeFullStory();
            ((ActivitySearchBinding) binding).fullStoryLayout.fullStoryView.resumeStory();
            return;
        }
        viewModel.resume();
        hideProgress2();
    }

    private void setupPageListener() {
        ((ActivitySearchBinding) binding).cardPager.setOnPageChangeListener(new CardPageListener(this));
    }

    private void setupPagers() {
        ((ActivitySearchBinding) binding).storyPager.setAdapter(((SearchResultViewModel) viewModel).pagerAdapter);
        ((ActivitySearchBinding) binding).storyPager.setCurrentItem(StoryPagerAdapter.Page.CONTENT.ordinal(), false);
        ((ActivitySearchBinding) binding).storyPager.clearOnPageChangeListeners();
        ((ActivitySearchBinding) binding).storyPager.addOnPageChangeListener(new StoryPageListener(this));
        ((ActivitySearchBinding) binding).fullStoryLayout.fullStoryView.setCloseListener(() -> returnToContent());
    }

    void showNewsDetail() {
        CardItem item = currentFeedItem();
        if (item != null && CardItem.Type.NEWS == item.getType()) {
            ((ActivitySearchBinding) binding).fullStoryLayout.fullStoryView.bind(this, ((NewsCard) item).getNews());
            viewModel.resumeFullStory();
        }
    }

    void updateBadge() {
        // A position of -1 (no card pager) also hides the button. 8 and 0 are View.GONE and
        // View.VISIBLE.
        if (getCurrentPosition() <= 0) {
            ((ActivitySearchBinding) binding).topButton.setVisibility(8);
        } else {
            ((ActivitySearchBinding) binding).topButton.setVisibility(0);
        }
    }

    public void applyTheme() {
        int bgColorId;
        int txtColorId;
        if (((SearchResultViewModel) viewModel).prefs.isNightMode()) {
            bgColorId = R.color.toolbar_background_dark;
            txtColorId = R.color.white;
        } else {
            bgColorId = R.color.toolbar_background_light;
            txtColorId = R.color.option_back_day;
        }
        ((ActivitySearchBinding) binding).header.setBackgroundResource(bgColorId);
        ((ActivitySearchBinding) binding).titleText.setTextColor(ResourceUtils.getColor(this, txtColorId));
    }

    @Override
    public void onBackPressed() {
        // Back is consumed first by the full story view, then by sliding back to the content page.
        // The activity only closes when neither handled it.
        if (!((ActivitySearchBinding) binding).fullStoryLayout.fullStoryView.handleBack() && !returnToContent()) {
            super.onBackPressed();
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The locale is logged only when this is the only activity created so far, so opening
        // search from another screen doesn't log it again.
        if (InShortsApp.getInstance().getCreatedActivityCount() == 1) {
            Language language = ((SearchResultViewModel) viewModel).prefs.getLanguage();
            Country country = ((SearchResultViewModel) viewModel).prefs.getCountry();
            ((SearchResultViewModel) viewModel).analytics.logLocale(language, country);
        }
        setupToolbar();
        setupPagers();
        ((ActivitySearchBinding) binding).cardPager.setPagingHardwareAccelerated(false);
        ((ActivitySearchBinding) binding).cardPager.setPageTransformer(true, new CardPageTransformer());
        ((ActivitySearchBinding) binding).cardPager.setAdapter(((SearchResultViewModel) viewModel).adapter);
        // Runs after the adapter is attached so the badge reads a real pager position.
        updateBadge();
        setupPageListener();
        // The intent is handled last, once both pagers have their adapters and the page listener
        // is in place.
        viewModel.intentHandler.handle(getIntent());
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
        // An opaque black view sits behind the swipe layout. onSlide fades it while the page is
        // dragged away.
        SwipeBackLayout swipeLayout = new SwipeBackLayout(this);
        swipeLayout.setSwipeBackListener(this);
        this.backgroundView = new ImageView(this);
        // -16777216 is 0xFF000000, opaque black. The -1 values below are MATCH_PARENT.
        this.backgroundView.setBackgroundColor(-16777216);
        FrameLayout.LayoutParams backgroundLayoutParams = new FrameLayout.LayoutParams(-1, -1);
        FrameLayout parentView = new FrameLayout(this);
        parentView.addView(this.backgroundView, backgroundLayoutParams);
        parentView.addView(swipeLayout);
        // The layout is inflated into the swipe layout, and the outer frame becomes the content
        // view.
        this.binding = DataBindingUtil.inflate(getLayoutInflater(), getLayoutId2(), swipeLayout, true);
        setContentView(parentView);
    }

    @Override
    public void swipeRight() {
        onBackPressed();
    }

    @Override
    public int getLayoutId2() {
        return R.layout.activity_search;
    }

    @Override
    protected void onFocusGained() {
        // System UI is hidden on the content page, and also when the story pager isn't bound yet.
        if (((ActivitySearchBinding) this.binding).storyPager == null || isContentPage()) {
            hideSystemUi();
        } else {
            showSystemUi();
        }
    }

    @Override
    public void onFocusLost() {
        viewModel.onFocusLost();
    }

    @Override
    public void onSlide(float moveSize, float offset) {
        // Offset 0 gives full black and offset 1 gives none. For example, 0.25 gives alpha 0.75.
        this.backgroundView.setAlpha(1.0f - offset);
    }

    @Override
    public void applyBottomMargin(boolean negative, boolean large) {
        applyBottomMargin(this, ((ActivitySearchBinding) this.binding).hintLayout.hintContainer, negative, large);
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
        SearchResultViewModel vm = (SearchResultViewModel) this.viewModel;
        vm.adapter = new CardPagerAdapter(this, vm.adapterType);
        ((SearchResultViewModel) this.viewModel).pagerAdapter = new SearchStoryPagerAdapter(this);
    }

    @Override
    public int getCurrentPosition() {
        // -1 means there is no pager; currentFeedItem and updateBadge treat it as having no card.
        if (((ActivitySearchBinding) this.binding).cardPager != null) {
            return ((ActivitySearchBinding) this.binding).cardPager.getCurrentItem();
        }
        return -1;
    }

    @Override
    public boolean isHeaderVisible() {
        // Only full opacity counts as visible, so a header stopped mid-fade is treated as hidden
        // and toggleHeader will show it.
        return ((ActivitySearchBinding) this.binding).header != null && ((ActivitySearchBinding) this.binding).header.getAlpha() == 1.0f;
    }

    @Override
    public void showHeader(boolean showProgress) {
        // Ending a running animation snaps the header to that animation's final values, so the
        // checks and start values below read a settled state.
        if (this.slideAnimator != null && this.slideAnimator.isRunning()) {
            this.slideAnimator.end();
        }
        if (!isHeaderVisible()) {
            ObjectAnimator translationAnimator = ObjectAnimator.ofFloat(((ActivitySearchBinding) this.binding).header, "translationY", new float[]{((ActivitySearchBinding) this.binding).header.getTranslationY(), 0.0f});
            ObjectAnimator fadeAnimator = ObjectAnimator.ofFloat(((ActivitySearchBinding) this.binding).header, "alpha", new float[]{((ActivitySearchBinding) this.binding).header.getAlpha(), 1.0f});
            this.slideAnimator = new AnimatorSet();
            this.slideAnimator.playTogether(translationAnimator, fadeAnimator);
            this.slideAnimator.setDuration(200L);
            this.slideAnimator.start();
            // onHeaderShown is only reported when the header is not being shown for a progress
            // display.
            if (!showProgress) {
                this.viewModel.onHeaderShown();
            }
            BaseCard currentCard = getCurrentCard();
            if (currentCard != null) {
                currentCard.setHeaderVisible(true);
            }
        }
    }

    @Override
    public void hideHeader() {
        if (this.slideAnimator != null && this.slideAnimator.isRunning()) {
            this.slideAnimator.end();
        }
        if (isHeaderVisible()) {
            // The header slides up by its measured height, which is 0 before the first layout
            // pass.
            ObjectAnimator translationAnimator = ObjectAnimator.ofFloat(((ActivitySearchBinding) this.binding).header, "translationY", new float[]{((ActivitySearchBinding) this.binding).header.getTranslationY(), (float) (-((ActivitySearchBinding) this.binding).header.getMeasuredHeight())});
            ObjectAnimator fadeAnimator = ObjectAnimator.ofFloat(((ActivitySearchBinding) this.binding).header, "alpha", new float[]{((ActivitySearchBinding) this.binding).header.getAlpha(), 0.0f});
            this.slideAnimator = new AnimatorSet();
            this.slideAnimator.playTogether(translationAnimator, fadeAnimator);
            this.slideAnimator.setDuration(200L);
            this.slideAnimator.start();
            BaseCard currentCard = getCurrentCard();
            if (currentCard != null) {
                currentCard.setHeaderVisible(false);
            }
        }
    }

    @Override
    public void showMessage(String text) {
        showMessage(text, 1750);
    }

    @Override
    public void showMessage(String text, int length) {
        // Zero or negative lengths fall back to the default 1750 ms.
        if (length <= 0) {
            length = 1750;
        }
        boolean dark = ((SearchResultViewModel) this.viewModel).prefs.isNightMode();
        // Ending the previous hint first keeps two animations from fighting over the same view's
        // alpha.
        if (this.hintAnimator != null) {
            this.hintAnimator.end();
        }
        ((ActivitySearchBinding) this.binding).hintLayout.hintContainer.setBackgroundResource(dark ? R.drawable.rounded_rectangle_light_grey : R.drawable.rounded_rectangle_dark_grey);
        ((ActivitySearchBinding) this.binding).hintLayout.hintText.setTextColor(ResourceUtils.getColor(this, dark ? R.color.darkerGray : R.color.lighterGray));
        // Fade in, hold, then fade out over the whole duration
        ObjectAnimator animator = ObjectAnimator.ofFloat(((ActivitySearchBinding) this.binding).hintLayout.hintContainer, "alpha", new float[]{0.65f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 0.65f, 0.0f});
        ((ActivitySearchBinding) this.binding).hintLayout.hintText.setText(text);
        this.hintAnimator = new AnimatorSet();
        // The 8 alpha keyframes are spread evenly over 7 intervals. At 1750 ms that is 250 ms
        // each: full opacity from 250 to 1250 ms, then gone at 1750 ms.
        this.hintAnimator.setDuration((long) length);
        this.hintAnimator.play(animator);
        this.hintAnimator.start();
    }

    @Override
    public void confirmRemoveLiveScore() {
        Language language = ((SearchResultViewModel) this.viewModel).prefs.getLanguage();
        String title = CommonUtils.getLocalizedString(this, language, R.string.remove_live_score_message);
        String confirmTitle = CommonUtils.getLocalizedString(this, language, R.string.confirm);
        String cancelTitle = CommonUtils.getLocalizedString(this, language, R.string.logout_cancel);
        ConfirmationDialog.Builder builder = new ConfirmationDialog.Builder();
        builder.setMessage(title);
        builder.setPositiveText(confirmTitle);
        builder.setNegativeText(cancelTitle);
        builder.setCallback(new RemoveLiveScoreListener(this));
        // The dialog is tagged with its class's simple name in the fragment manager.
        builder.build(this).show(getSupportFragmentManager(), ConfirmationDialog.class.getSimpleName());
    }

    @Override
    public void search(String term) {
        // A plain search starts at page 0 with no item to jump to.
        searchTerm(term, null, 0);
    }

    /**
     * A term search clears the topic fields so only one mode's fields are ever set. searchKey
     * holds the term, and the title is set as plain text.
     */
    @Override
    public void searchTerm(String term, String id, int page) {
        ((SearchResultViewModel) this.viewModel).isTermSearch = true;
        ((SearchResultViewModel) this.viewModel).page = page;
        ((SearchResultViewModel) this.viewModel).selectedId = id;
        ((SearchResultViewModel) this.viewModel).term = term;
        ((SearchResultViewModel) this.viewModel).category = null;
        ((SearchResultViewModel) this.viewModel).topic = null;
        ((SearchResultViewModel) this.viewModel).source = null;
        ((ActivitySearchBinding) this.binding).titleText.setText(term);
        ((SearchResultViewModel) this.viewModel).searchKey = term;
    }

    /**
     * A topic search restarts at page 0 and drops any selected item. The title is parsed as HTML,
     * and searchKey holds the category, not the topic.
     */
    @Override
    public void searchTopic(String category, String topic, String source) {
        ((SearchResultViewModel) this.viewModel).isTermSearch = false;
        ((SearchResultViewModel) this.viewModel).page = 0;
        ((SearchResultViewModel) this.viewModel).category = category;
        ((SearchResultViewModel) this.viewModel).topic = topic;
        ((SearchResultViewModel) this.viewModel).source = source;
        ((SearchResultViewModel) this.viewModel).term = null;
        ((SearchResultViewModel) this.viewModel).selectedId = null;
        ((ActivitySearchBinding) this.binding).titleText.setText(Html.fromHtml(topic));
        ((SearchResultViewModel) this.viewModel).searchKey = category;
    }

    @Override
    public void openLink(String url, Language language, boolean isSecure, Filter filter, String id) {
        // searchKey is forwarded as either the term or the category, whichever search mode was
        // last set.
        WebPresenter.startWebView(this, url, language, isSecure, filter, ((SearchResultViewModel) this.viewModel).screenName, ((SearchResultViewModel) this.viewModel).searchKey, ((SearchResultViewModel) this.viewModel).sectionName, id);
    }

    @Override
    public BaseCard getCurrentCard() {
        return getCardAt(((ActivitySearchBinding) this.binding).cardPager.getCurrentItem());
    }

    @Override
    public void onCardSelected(BaseCard view) {
        toggleHeader(null);
    }

    @Override
    public void toggleHeader(Boolean show) {
        if (((ActivitySearchBinding) this.binding).header == null) {
            return;
        }
        // Null toggles the current state; a non-null value forces it.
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
            // The adapter is only refreshed when the current card is within the last two
            // positions. For example, with 10 items, positions 8 and 9 trigger it.
            if (((ActivitySearchBinding) this.binding).cardPager.getCurrentItem() >= ((SearchResultViewModel) this.viewModel).adapter.getCount() - 2) {
                ((SearchResultViewModel) this.viewModel).adapter.notifyChanged();
            }
        }
    }

    @Override
    public void onFeedSelected(Feed feed) {
        // The check avoids restarting the page animation when the full story is already showing.
        if (((ActivitySearchBinding) this.binding).storyPager != null && ((ActivitySearchBinding) this.binding).storyPager.getCurrentItem() != StoryPagerAdapter.Page.FULL_STORY.ordinal()) {
            ((ActivitySearchBinding) this.binding).storyPager.setCurrentItem(StoryPagerAdapter.Page.FULL_STORY.ordinal(), true);
        }
    }

    @Override
    public CardItem currentFeedItem() {
        int position = getCurrentPosition();
        if (position >= 0) {
            return ((SearchResultViewModel) this.viewModel).adapter.getItem(position);
        }
        return null;
    }

    @Override
    public boolean isFullStoryPage() {
        return ((ActivitySearchBinding) this.binding).storyPager.getCurrentItem() == StoryPagerAdapter.Page.FULL_STORY.ordinal();
    }

    @Override
    public boolean isContentPage() {
        return ((ActivitySearchBinding) this.binding).storyPager.getCurrentItem() == StoryPagerAdapter.Page.CONTENT.ordinal();
    }

    @Override
    public boolean returnToContent() {
        // Returns true only when it actually moved the pager, which is what lets onBackPressed
        // stop there.
        if (((ActivitySearchBinding) this.binding).storyPager == null || ((ActivitySearchBinding) this.binding).storyPager.getCurrentItem() == StoryPagerAdapter.Page.CONTENT.ordinal()) {
            return false;
        }
        ((ActivitySearchBinding) this.binding).storyPager.setCurrentItem(StoryPagerAdapter.Page.CONTENT.ordinal(), true);
        return true;
    }

    @Override
    public void selectPage(int page, boolean animate) {
        ((ActivitySearchBinding) this.binding).cardPager.setCurrentItem(page, animate);
    }

    @Override
    public void goToFirstCard() {
        ((ActivitySearchBinding) this.binding).cardPager.setCurrentItem(0, true);
    }
}

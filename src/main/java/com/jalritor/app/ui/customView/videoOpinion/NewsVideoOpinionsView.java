/*
 * Shows a pager of video opinions above a horizontal author strip and keeps the two in step. The
 * host calls attachActivity, then setup, which builds both adapters through the presenter. Setup
 * also registers this view as the pager listener and as the adapters' action and event callback,
 * and decides whether the next and previous hints show. Page changes move the strip selection and
 * animate author holders, while strip selections, swipes and completions come back through the
 * callback methods and drive the pager. release pauses playback and detaches the pager listener.
 */
package com.jalritor.app.ui.customView.videoOpinion;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalritor.app.R;
import com.jalritor.app.application.InShortsApp;
import com.jalritor.app.database.dao.VideoOpinion;
import com.jalritor.app.ui.activities.BaseVideoActivity;
import com.jalritor.app.ui.activities.FullScreenVideoGalleryActivity;
import com.jalritor.app.ui.activities.UserRecordActivity;
import com.jalritor.app.ui.customView.cards.MainCardPresenter;
import com.jalritor.app.utils.ColorUtils;

import app.callbacks.ResultCallback;
import app.databinding2.BasePagerBinding;
import app.feed.model.ArticleInfo;
import app.feed.model.CardSlot;
import app.feed.model.Language;
import app.district.list.AuthorAdapter.AuthorHolder;
import app.ui.base.BindingFrameLayout;

import me.everything.android.ui.overscroll.HorizontalOverScrollBounceEffectDecorator;

public class NewsVideoOpinionsView extends BindingFrameLayout<BasePagerBinding, NewsVideoOpinionsPresenter>
                implements NewsVideoOpinionsContract, androidx.viewpager.widget.ViewPager.OnPageChangeListener, VideoActionsListener, ResultCallback {

    /**
     * Set by attachActivity. setup uses it as the layout manager's context, and onDismiss and
     * reportVisibleRect go through it, so attachActivity must be called before setup.
     */
    private BaseVideoActivity activity;
    private TimeInterpolator interpolator;
    private RecyclerView.LayoutManager layoutManager;
    AnimatorSet hideAnimator;
    AnimatorSet showAnimator;
    /**
     * Copied from the article in setup and sent as extras when opening the record screen or the
     * full-screen gallery.
     */
    String hashId, title, tenant;



    public NewsVideoOpinionsView(Context context) {
        super(context);
        interpolator = new AccelerateInterpolator();
    }

    public NewsVideoOpinionsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        interpolator = new AccelerateInterpolator();
    }

    public NewsVideoOpinionsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        interpolator = new AccelerateInterpolator();
    }

    public NewsVideoOpinionsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        interpolator = new AccelerateInterpolator();
    }

    @Override
    public int getLayoutId() {
        return R.layout.news_video_opinions_layout;
    }

    @Override
    public NewsVideoOpinionsPresenter createViewModel() {
        return new NewsVideoOpinionsPresenter(this,getContext());
    }


    /**
     * Fades both hint backgrounds from the 0.27 alpha set in setup to fully transparent after a
     * 700 ms delay. This only happens when the pager has more than one page and the user has not
     * yet used the controls.
     */
    public void initBinding(){
        if (!viewModel.hasMultipleVideos() || viewModel.settings.hasLearnedAboutVideoOpinionControls())
            return;
        binding.nextButtonBg
                .animate()
                .alpha(0f).setStartDelay(700)
                .start();
        binding.prevButtonBg
                .animate()
                .alpha(0f).setStartDelay(700)
                .start();
    }


    public void setListener(NewsVideoOpinionsPresenter.PagerListener listener) {
        viewModel.pagerAdapter.setPagerListener(listener);
    }

    /**
     * The end listener sets the strip GONE after the 200 ms fade, since a view at zero alpha would
     * still take space in the layout.
     */
    private void fadeOutVideos(){

        hideAnimator = new AnimatorSet();

        Animator animator = ObjectAnimator.ofFloat(binding.recyclerView, ALPHA, 1, 0);


        hideAnimator.setDuration(200);
        hideAnimator.setInterpolator(interpolator);

        hideAnimator.playTogether(animator);

        hideAnimator.addListener(new HideOnEndListener(this));

        hideAnimator.start();

    }

    private void fadeInVideos(){

        // Made visible before animating, because an alpha animation on a GONE view would not be
        // seen.
        binding.recyclerView.setVisibility(VISIBLE);

        showAnimator = new AnimatorSet();

        Animator animator = ObjectAnimator.ofFloat(binding.recyclerView, ALPHA, 0, 1);


        showAnimator.setDuration(200);
        showAnimator.setInterpolator(interpolator);

        showAnimator.playTogether(animator);

        showAnimator.start();

    }


    /**
     * Counterpart of setup: it pauses every pager item and stops page callbacks, so a released
     * view no longer drives the strip.
     */
    public void release() {

        viewModel.pagerAdapter.pauseAll();
        binding.viewPager.removeOnPageChangeListener(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Logs the add-opinion tap, then starts the recording screen with the hash id, title and
     * tenant code taken in setup.
     */
    @Override
    public void openUserRecord() {

        viewModel.tracker.trackAddOpinionTapped(hashId);

        Intent intent = new Intent(getContext(), UserRecordActivity.class);

        intent.putExtra("RECORD_TYPE",1);
        intent.putExtra("hash_id",hashId);
        intent.putExtra("title", title);
        intent.putExtra("tenant", tenant);

        getContext().startActivity(intent);

    }

    /**
     * Scrolls the strip so the new position sits 10 px from its start and records it as the
     * strip's selection. It logs a play when that page has an author, then animates the old holder
     * out and the new one in. Only holders of type CardSlot.version are animated, so the
     * placeholder and holders that are not laid out (null) are skipped.
     */
    @Override
    public void onPageSelected(int position) {

        ((LinearLayoutManager)layoutManager).scrollToPositionWithOffset(position,10);

        // Read before it is overwritten, so the holder that lost the selection can still be found.
        int oldPosition = viewModel.listAdapter.selectedPosition;
        viewModel.listAdapter.selectedPosition = position;

        VideoOpinion opinion = viewModel.pagerAdapter.getVideoAt(position);
        String author = null;
        if(opinion != null){
            author = opinion.getAuthor();
        }
        if(author != null){
            viewModel.tracker.trackVideoOpinionPlayed(author, hashId, 1);
        }

        // When the add-opinion placeholder is at strip index 0, strip and pager indices are equal,
        // because pager index 0 is the image page.
        if(viewModel.hasListItems()){
            RecyclerView.ViewHolder oldHolder = binding.recyclerView.findViewHolderForAdapterPosition(oldPosition);
            if(oldHolder != null && oldHolder.getItemViewType() == CardSlot.version){
                AuthorHolder holder = (AuthorHolder) oldHolder;
                holder.animateOut();
            }
            RecyclerView.ViewHolder newHolder = binding.recyclerView.findViewHolderForAdapterPosition(position);
            if(newHolder != null && newHolder.getItemViewType() == CardSlot.version){
                AuthorHolder holder = (AuthorHolder) newHolder;
                holder.animateIn();
            }
        }else {
            // Without the author item, list positions are one less than pager positions.
            RecyclerView.ViewHolder oldHolder = binding.recyclerView.findViewHolderForAdapterPosition(oldPosition-1);
            if(oldHolder != null && oldHolder.getItemViewType() == CardSlot.version){
                AuthorHolder holder = (AuthorHolder) oldHolder;
                holder.animateOut();
            }
            RecyclerView.ViewHolder newHolder = binding.recyclerView.findViewHolderForAdapterPosition(position-1);
            if(newHolder != null && newHolder.getItemViewType() == CardSlot.version){
                AuthorHolder holder = (AuthorHolder) newHolder;
                holder.animateIn();
            }
        }

    }

    /**
     * Logs the toggle with the current page's author, which stays null when getVideoAt gives no
     * opinion. It then opens the full-screen gallery at the same pager position, with the hash id
     * and image url, using a cross-fade transition.
     */
    @Override
    public void onDismiss() {

        VideoOpinion opinion = viewModel.pagerAdapter.getVideoAt(binding.viewPager.getCurrentItem());
        String author = null;
        if(opinion != null){
            author = opinion.getAuthor();
        }

        viewModel.tracker.trackVideoOpinionFullScreenToggled(author, hashId, 1);

        Intent intent = new Intent(activity, FullScreenVideoGalleryActivity.class);
        intent.putExtra("hash_id", viewModel.hashId);
        intent.putExtra("IMAGE_URL", viewModel.imageUrl);
        intent.putExtra("CURRENT_POSITION", binding.viewPager.getCurrentItem());
        intent.putExtra("title", title);
        intent.putExtra("tenant", tenant);
        activity.startActivity(intent);
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void onHashChanged(String hash) {

    }

    /**
     * Logs a background tap with the given hash and toggles the author strip: a visible strip
     * fades out, otherwise it fades in.
     */
    @Override
    public void onError(String hash) {

        viewModel.tracker.trackVideoOpinionBackgroundTapped(0, hashId, hash);

        if(binding.recyclerView.getVisibility() == VISIBLE)
            fadeOutVideos();
        else
            fadeInVideos();
    }

    /**
     * Automatic advance when a page completes; it passes false, so the learned-controls flag and
     * the button pulse are left untouched.
     */
    @Override
    public void onComplete() {
        playNext(false);
    }

    /**
     * User-driven next, logged before moving.
     */
    @Override
    public void onSwipe() {

        viewModel.tracker.trackVideoOpinionNextDone(hashId,0);

        playNext(true);

    }

    /**
     * User-driven previous, logged before moving.
     */
    @Override
    public void onPause2() {

        viewModel.tracker.trackVideoOpinionPreviousDone(hashId,0);

        playPrevious(true);
    }

    /**
     * Maps a strip index to a pager index. They are equal when the placeholder occupies strip
     * index 0; otherwise the pager index is one higher, because the image page has no strip entry.
     * E.g. strip index 0 without the placeholder selects pager page 1. An index of -1 is ignored.
     */
    @Override
    public void onVideoSelected(int position) {

        if(position!=-1){

            VideoOpinion opinion;

            if(viewModel.listAdapter.hasAuthorItem()){
                opinion = viewModel.pagerAdapter.getVideoAt(position);
                binding.viewPager.setCurrentItem(position);
            }else {
                binding.viewPager.setCurrentItem(position + 1);
                opinion = viewModel.pagerAdapter.getVideoAt(position + 1);
            }

            String author = null;
            if(opinion != null){
                author = opinion.getAuthor();
            }

            viewModel.tracker.trackVideoOpinionSelected(0, hashId, author);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * initialize must run before the adapters are attached, because it creates them, and
     * hasMultipleVideos reads the pager adapter afterwards. The hint buttons show only for more
     * than one page with the controls not yet learned. Any running fade is cancelled before the
     * alpha is reset to 0.27, so a reused view starts from the same state.
     */
    public void setup(ArticleInfo article) {

        binding.viewPager.addOnPageChangeListener(this);

        layoutManager = new LinearLayoutManager(activity,LinearLayout.HORIZONTAL,false);
        binding.recyclerView.setLayoutManager(layoutManager);

        viewModel.initialize(article,this,this);
        binding.viewPager.setAdapter(viewModel.pagerAdapter);
        binding.recyclerView.setAdapter(viewModel.listAdapter);

        // Attaches a bounce effect to horizontal over-scroll of the strip.
        new HorizontalOverScrollBounceEffectDecorator(new me.everything.android.ui.overscroll.adapters.RecyclerViewOverScrollDecorAdapter(binding.recyclerView),3.0f,1.0f,-5.0f);

        this.title = article.entity.getTitle();
        this.hashId = article.entity.getHashId();
        // Goes through Language, so the extra carries that enum's code rather than the raw stored
        // value.
        this.tenant = Language.fromCode(article.entity.getTenant()).getCode();

        if (!viewModel.hasMultipleVideos() || viewModel.settings.hasLearnedAboutVideoOpinionControls()) {
            binding.nextButton.setVisibility(GONE);
            binding.prevButton.setVisibility(GONE);
        } else {
            binding.nextButton.setVisibility(VISIBLE);
            binding.prevButton.setVisibility(VISIBLE);

            binding.nextButtonBg.animate().cancel();
            binding.nextButtonBg.setAlpha(0.27f);

            binding.prevButtonBg.animate().cancel();
            binding.prevButtonBg.setAlpha(0.27f);
        }
    }

    /**
     * Advances one page, or on the last page loops back to page 1, the first opinion, skipping the
     * image page at 0. If page 1 is also the current last page, its video is replayed through the
     * adapter instead of moving the pager. E.g. with 4 pages it goes from 3 to 1; with 2 pages it
     * replays page 1.
     */
    public void playNext(boolean userAction) {

        if (userAction) {
            viewModel.settings.setLearnedAboutVideoOpinionControls(true);
            ColorUtils.pulse(binding.nextButton);
        }

        int currentIndex = binding.viewPager.getCurrentItem();
        if(currentIndex < viewModel.pagerAdapter.getCount() - 1){
            // Skip to next.
            binding.viewPager.setCurrentItem(currentIndex + 1);
        }else {
            // Loop
            if(viewModel.pagerAdapter.getCount() < 1){
                return;
            }

            if(currentIndex != 1){
                binding.viewPager.setCurrentItem(1);
            }else {
                viewModel.pagerAdapter.playVideoAt(currentIndex);
            }
        }
    }

    /**
     * Page 0 returns before the learned flag is set, so pressing previous on the first page is not
     * counted. Otherwise it moves back one page.
     */
    public void playPrevious(boolean userAction) {

        int currentIndex = binding.viewPager.getCurrentItem();
        if (currentIndex <= 0) {
            return;
        }

        if (userAction) {
            viewModel.settings.setLearnedAboutVideoOpinionControls(true);
            ColorUtils.pulse(binding.prevButton);
        }
        binding.viewPager.setCurrentItem(currentIndex - 1);
    }


    public void attachActivity(MainCardPresenter mainCardPresenter) {
        activity = mainCardPresenter.getViewModel().getActivity();
    }

    /**
     * Runs only while the placeholder exists and the add-opinion hint is not learned. It takes the
     * global visible rectangle of the strip's first child, shifts it up by the status bar height,
     * and hands it to the activity. Nothing happens before the strip has a laid-out child.
     */
    private void reportVisibleRect() {
        if (!viewModel.listAdapter.hasAuthorItem()
                || viewModel.settings.hasLearnedAboutVideoOpinion()) {
            return;
        }

        Rect visibleRect = new Rect();
        View view = binding.recyclerView.getChildAt(0);
        if (view != null) {
            int[] location = new int[2];
            view.getLocationInWindow(location);

            view.getGlobalVisibleRect(visibleRect);
            visibleRect.offset(0, -InShortsApp.getInstance().getStatusBarHeight());
            activity.showAddOpinionPugmark(visibleRect);
        }
    }


    /**
     * When muted is true, the adapter's muted state is set to useSound; then the current item gets
     * the sound and play state. If sound is wanted while the adapter still reports muted, the
     * add-opinion hint and the control-hint fade are triggered.
     */
    public void onDataChanged(boolean useSound, boolean muted, boolean play) {
        if(muted){
            viewModel.pagerAdapter.setMuted(useSound);
        }
        viewModel.pagerAdapter.updateCurrentState(useSound,play);

        if(useSound && viewModel.pagerAdapter.isMuted()){
            reportVisibleRect();
            initBinding();
        }
    }
}

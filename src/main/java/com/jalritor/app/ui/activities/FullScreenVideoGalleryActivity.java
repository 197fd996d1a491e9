/*
 * Shows a full-screen, swipeable gallery of video opinions for one news item. A ViewPager holds
 * the videos and a horizontal RecyclerView acts as a tab strip, both fed by adapters that the
 * presenter owns. onCreate and onNewIntent read the intent extras before calling setupGallery, so
 * the presenter's sourceId and the start position are set before loading begins. Swipe callbacks,
 * tab taps and video completion all move the ViewPager, and onPageSelected keeps the tab strip's
 * selection and highlight animations in step. Playback follows onPause and onResume, and
 * dismissing or pressing back reopens the news item and finishes this screen.
 */
package com.jalritor.app.ui.activities;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewpager.widget.ViewPager;

import com.jalritor.app.R;
import com.jalritor.app.application.InShortsApp;
import com.jalritor.app.database.dao.VideoOpinion;
import com.jalritor.app.ui.customView.videoOpinion.NewsVideoOpinionsContract;
import com.jalritor.app.ui.customView.videoOpinion.VideoActionsListener;
import com.jalritor.app.utils.ColorUtils;
import com.jalritor.app.utils.IntentHelper;
import com.jalritor.app.utils.ObjectUtils;
import com.jalritor.app.utils.Sharer;

import app.callbacks.ResultCallback;
import app.databinding2.RecyclerPagerBinding;
import app.feed.model.CardSlot;
import app.district.list.AuthorAdapter;
import app.ui.base.BindingActivity;

/**
 * Acts as its own page-change listener, video-actions listener and result callback, so the
 * presenter and the pager adapter report swipes, completion and taps straight back into the
 * methods below.
 */
public class FullScreenVideoGalleryActivity extends BindingActivity<RecyclerPagerBinding,VideoOpinionPresenter> implements NewsVideoOpinionsContract, ViewPager.OnPageChangeListener, VideoActionsListener,ResultCallback {
    /**
     * Set from the launching intent. hashId also keys the analytics events, the share and
     * add-opinion screens, and the intent that reopens the news item.
     */
    private String hashId, title, imageUrl, tenant;
    private RecyclerView.LayoutManager layoutManager;

    /**
     * Pager index to show first, taken from the CURRENT_POSITION extra, which defaults to 0 when
     * absent.
     */
    private int currentPosition;

    /**
     * A new set is built each time the tab strip is shown or hidden.
     */
    AnimatorSet showAnimator,hideAnimator;

    /**
     * Shared by both fade animations, so they start slowly and speed up.
     */
    private TimeInterpolator interpolator = new AccelerateInterpolator();

    /************ Read extras from Intent ************/
    private void readIntentExtras(Intent intent) {
        // A null intent leaves every field unchanged, so the previous news item stays in effect.
        if(intent != null) {
            hashId = intent.getStringExtra("hash_id");
            // Copied into the presenter here because readIntentExtras always runs before
            // setupGallery.
            viewModel.sourceId=hashId;
            imageUrl = intent.getStringExtra("IMAGE_URL");
            title = intent.getStringExtra("title");
            tenant = intent.getStringExtra("tenant");
            currentPosition = intent.getIntExtra("CURRENT_POSITION",0);
        }
    }



    /***********  Open the news for hashId and close the gallery ************/
    private void navigateToHome() {
        // setFlags replaces any flags the helper put on the intent rather than adding to them.
        Intent intent = IntentHelper.createHashIdIntent(hashId);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        // Finishing after starting the news screen pairs with the fade transition, so the gallery
        // fades out as the news item opens.
        finish();
    }

    /**************** animation ***********************/

    private void hideGallery() {
        hideAnimator = new AnimatorSet();
        // Fades the tab strip from fully opaque to invisible over 200 ms, and the listener added
        // below receives the animation's events.
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(binding.recyclerView,View.ALPHA,1.f,0.f);
        hideAnimator.setDuration(200);
        hideAnimator.setInterpolator(interpolator);
        hideAnimator.playTogether(alphaAnimator);
        hideAnimator.addListener(new FullScreenVideoHideListener(this));
        hideAnimator.start();
    }

    private void setupGallery() {
        /*** Load Opinions ***/
        viewModel.loadOpinions(hashId,imageUrl,this,this);

        // Horizontal and not reversed, so tab 0 sits at the left. onPageSelected casts this field
        // back to LinearLayoutManager.
        layoutManager = new LinearLayoutManager(this,RecyclerView.HORIZONTAL,false);

        binding.recyclerView.setLayoutManager(layoutManager);

        binding.viewPager.setAdapter(viewModel.pagerAdapter);

        /*** Setup tabs by applying adapter ***/
        binding.recyclerView.setAdapter(viewModel.tabsAdapter);
        // Gives the tab strip a horizontal overscroll bounce. The decorator is built here and not
        // stored.
        new me.everything.android.ui.overscroll.HorizontalOverScrollBounceEffectDecorator(new me.everything.android.ui.overscroll.adapters.RecyclerViewOverScrollDecorAdapter(binding.recyclerView), 3, 1, -5);


        // Playback starts muted in this screen.
        viewModel.pagerAdapter.setMuted(true);

        /*** Set current position instantly to selected position in adapter ***/
        binding.viewPager.setCurrentItem(currentPosition,false);

        // Hints appear only when there is more than one item and the user has not yet used the
        // fullscreen controls. A gesture in goToNextItem or goToPreviousItem sets that flag.
        if (viewModel.hasMultipleItems() && !viewModel.prefs.hasLearnedAboutVideoOpinionControlsFullscreen()) {
            showSwipeHints();
        }else {
            // Otherwise both hint frames are removed from layout, not just made invisible.
            binding.frame.setVisibility(View.GONE);
            binding.frameAlt.setVisibility(View.GONE);
        }
    }

    private void showSwipeHints() {
        // Each hint frame is three quarters of the screen width, e.g. 810 px on a 1080 px wide
        // screen.
        int size = (int) (InShortsApp.getScreenWidthPx() * 0.75f);/**Get the size of frames**/

        ObjectUtils.setWidth(binding.frame, size);
        ObjectUtils.setWidth(binding.frameAlt,size);

        /**Display both layouts**/
        binding.frame.setVisibility(View.VISIBLE);
        binding.frameAlt.setVisibility(View.VISIBLE);

        // Cancelling first stops a fade left over from an earlier call, so that fade cannot
        // overwrite the alpha reset.
        binding.separator.animate().cancel();
        binding.separator.setAlpha(0.27f);
        binding.separatorAlt.animate().cancel();
        binding.separatorAlt.setAlpha(0.27f);

        /* fade out view */
        binding.separator.animate().alpha(0f).setStartDelay(700).start();
        // Both separators hold at 0.27 alpha for 700 ms and then fade to fully transparent, while
        // the frames stay visible.
        binding.separatorAlt.animate().alpha(0f).setStartDelay(700).start();
    }




    private void showGallery() {
        // The strip is made visible before the fade so that the 0 to 1 alpha change is drawn.
        binding.recyclerView.setVisibility(View.VISIBLE);
        showAnimator = new AnimatorSet();
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(binding.recyclerView,View.ALPHA,0.f,1.f);
        showAnimator.setDuration(200);
        showAnimator.setInterpolator(interpolator);
        showAnimator.playTogether(alphaAnimator);
        showAnimator.start();
    }



    @Override
    public void onPause2() {
        // Records a previous-item action, then steps back as a gesture, which also marks the
        // controls as learned.
        viewModel.analytics.trackVideoOpinionPreviousDone(hashId, 0);
        goToPreviousItem(true);
    }




    /**********  Navigate to User Record Screen *************/
    @Override
    public void openUserRecord() {
        /*****Analytics******/
        viewModel.analytics.trackAddOpinionTapped(hashId);
        // Passes on the same four extras this activity received, under the same keys, so the
        // record screen gets the news item's context.
        Intent intent = new Intent(this, UserRecordActivity.class);
        intent.putExtra("RECORD_TYPE", 2);
        /* Put extras - hashId, title, tenant, imageUrl */
        intent.putExtra("hash_id", hashId);
        intent.putExtra("title", title);
        intent.putExtra("tenant", tenant);
        intent.putExtra("IMAGE_URL", imageUrl);
        startActivity(intent);
    }

    @Override
    public void onDismiss() {
        // Reads the author of the page in view for the analytics event. A null opinion gives a
        // null author id.
        VideoOpinion opinion = viewModel.pagerAdapter.getVideoAt(binding.viewPager.getCurrentItem());
        String authorId = opinion != null ? opinion.getAuthor() : null;

        viewModel.analytics.trackVideoOpinionFullScreenToggled(authorId, hashId, 0);
        navigateToHome();
    }


    /*******  On page selected ******/
    @Override
    public void onPageSelected(int pos) {
        ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(pos, 10);

        // Saved before it is overwritten, so the tab that was highlighted can be animated out
        // below.
        int lastSelectedPosition = viewModel.tabsAdapter.selectedPosition;

        viewModel.tabsAdapter.selectedPosition = pos;

        VideoOpinion opinion = viewModel.pagerAdapter.getVideoAt(pos);

        String authorId = opinion != null ? opinion.getAuthor() : null;

        // Only pages that have an author are reported as played.
        if(authorId != null)
            viewModel.analytics.trackVideoOpinionPlayed(authorId, hashId, 1);

        // Both branches animate the old tab out and the new tab in. A holder is null when its tab
        // is off screen, and only holders of view type CardSlot.version are cast to AuthorHolder.
        if(viewModel.tabsAdapter.hasAuthorItem()) {
            RecyclerView.ViewHolder holder = binding.recyclerView.findViewHolderForAdapterPosition(lastSelectedPosition);

            if (holder != null && holder.getItemViewType() == CardSlot.version) {
                ((AuthorAdapter.AuthorHolder)holder).animateOut();
            }

            holder = binding.recyclerView.findViewHolderForAdapterPosition(pos);

            if (holder != null && holder.getItemViewType() == CardSlot.version) {
                ((AuthorAdapter.AuthorHolder)holder).animateIn();
            }
        } else {
            /***** Tab positions are one less than pager positions *****/
            RecyclerView.ViewHolder holder = binding.recyclerView.findViewHolderForAdapterPosition(lastSelectedPosition - 1);

            if (holder != null && holder.getItemViewType() == CardSlot.version) {
                ((AuthorAdapter.AuthorHolder)holder).animateOut();
            }

            holder = binding.recyclerView.findViewHolderForAdapterPosition(pos - 1);

            if (holder != null && holder.getItemViewType() == CardSlot.version) {
                ((AuthorAdapter.AuthorHolder)holder).animateIn();
            }
        }
    }


    /**** Scroll to previous opinion item ***/
    public void goToPreviousItem(boolean byGesture) {
        // Does nothing on the first page, so a gesture there neither marks the controls learned
        // nor animates the hint.
        int mCurrentItem = binding.viewPager.getCurrentItem();
        if (mCurrentItem > 0) {
            if(byGesture) {
                viewModel.prefs.setLearnedAboutVideoOpinionControlsFullscreen(true);
                ColorUtils.animateClick(binding.imageViewAlt);
            }
            // Passing false jumps without a smooth scroll, and onPageSelected still fires because
            // the item changes.
            binding.viewPager.setCurrentItem(mCurrentItem - 1,false);
        }
    }

    /**** Start and Stop video/gif playing ***/
    public void setAutoPlay(boolean play) {
        // Pauses or resumes the current page through the pager adapter. onPause and onResume call
        // this.
        viewModel.pagerAdapter.updateCurrentState(play,true);
    }

    @Override
    public void onBackPressed() {
        navigateToHome();
    }

    /***** Load Next Item ******/
    @Override
    public void onComplete() {
        // A finished video advances without counting as a gesture, so the learned flag is left
        // unchanged.
        goToNextItem(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // binding and viewModel must be ready once super.onCreate returns, since the lines below
        // use them.
        super.onCreate(savedInstanceState);
        binding.viewPager.addOnPageChangeListener(this);
        // This only matters when getIntent() returns null, because readIntentExtras otherwise sets
        // the value with a default of 0.
        currentPosition = 0;
        readIntentExtras(getIntent());
        setupGallery();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pauses every page's playback, not only the current one.
        viewModel.pagerAdapter.pauseAll();
        binding.viewPager.removeOnPageChangeListener(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A reused instance reloads with the new extras, and a missing CURRENT_POSITION starts it
        // again at page 0.
        readIntentExtras(intent);
        setupGallery();
    }

    @Override
    protected void onPause() {
        super.onPause();
        setAutoPlay(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        setAutoPlay(true);
    }

    @Override
    public void onSwipe() {
        // Records a next-item action, then advances as a gesture.
        viewModel.analytics.trackVideoOpinionNextDone(hashId, 1);
        goToNextItem(true);
    }


    /***** Open Other Social Apps to Share ****/
    @Override
    public void onHashChanged(String hashId) {
        // Builds a plain-text share intent for the given hash id and wraps it in a chooser titled
        // with the share string in the user's default language.
        Intent shareIntent=Sharer.createTextShareIntent(this,null,"Crisp news in 60 words","newsapp",hashId);
        startActivity(Intent.createChooser(shareIntent,ObjectUtils.getLocalizedString(this,viewModel.prefs.getDefaultLanguage(), R.string.share)));
    }

    @Override
    public VideoOpinionPresenter createViewModel() {
        return new VideoOpinionPresenter(this,this);
    }


    /******* Tab selected *********/
    @Override
    public void onVideoSelected(int position) {
        // A position of -1 is ignored.
        if(position == -1)
            return;
        // Tab positions map directly to pager positions when an author item exists, and one higher
        // otherwise, e.g. tab 2 opens page 3.
        if(viewModel.tabsAdapter.hasAuthorItem()) {
            binding.viewPager.setCurrentItem(position,false);
        } else {
            binding.viewPager.setCurrentItem(position+1,false);
        }
    }


    /**** Scroll to Next opinion item ***/
    public void goToNextItem(boolean byGesture) {
        // Unlike goToPreviousItem, the learned flag and the click animation fire even when the
        // pager cannot move.
        if (byGesture) {
            viewModel.prefs.setLearnedAboutVideoOpinionControlsFullscreen(true);
            ColorUtils.animateClick(binding.imageView);
        }
        int cur = binding.viewPager.getCurrentItem();
        // Steps forward up to index getCount() - 1, e.g. with getCount() of 5 the last step is 3 to 4.
        if (cur < viewModel.pagerAdapter.getCount() - 1) {
            binding.viewPager.setCurrentItem(cur + 1,false);
        } else if (viewModel.pagerAdapter.getCount() >= 1) {
            // At the last page the pager jumps to index 1 unless it is already there, e.g. with 5
            // pages index 4 goes to 1. If index 1 is itself the last page, its video plays again
            // instead.
            if (cur != 1) {
                // Go back to the first opinion
                binding.viewPager.setCurrentItem(1,false);
            } else {
                // Check for more opinions
                viewModel.pagerAdapter.playVideoAt(cur);
            }
        }
    }


    /********* Toggle the tabs list **********/
    @Override
    public void onError(String hashId) {
        // Logs the tap with both this screen's hashId and the one passed in, then toggles the tab
        // strip based on its current visibility.
        viewModel.analytics.trackVideoOpinionBackgroundTapped(0, this.hashId, hashId);

        if(binding.recyclerView.getVisibility()==View.VISIBLE) {
            hideGallery();
        }else{
            showGallery();
        }
    }

    /**
     * Only page selection matters here, so scroll state and offsets are ignored.
     */
    @Override
    public void onPageScrollStateChanged(int position) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public int getLayoutId2() {
        return R.layout.activity_full_screen_video_gallery;
    }


}

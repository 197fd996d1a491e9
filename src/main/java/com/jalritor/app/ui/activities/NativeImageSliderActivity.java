/*
 * Full-screen image gallery for one news item. The feed arrives as a JSON string under TAG_NEWS in
 * the launch intent or saved state and is parsed into viewModel.viewDao; loadNews turns it into
 * image URLs, builds a new ImageSliderAdapter and attaches it to the view pager, and setPosition
 * then moves to the page given by TAG_CURRENT_IMAGE_POSITION. toggleOverlay fades the count,
 * caption, overlays and next-image views together, and a configuration change reapplies margins
 * and reattaches the adapter at the same page. On finishing after a transition the current page is
 * returned under IMAGE_GALLERY_POSITION_EXTRA.
 */
package com.jalritor.app.ui.activities;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityOptionsCompat;

import com.jalritor.app.R;
import com.jalritor.app.application.InShortsApp;
import com.jalritor.app.database.dao.Feed;
import com.jalritor.app.utils.ColorUtils;
import com.jalritor.app.utils.NewsUtils;
import com.jalritor.app.utils.ObjectUtils;
import com.jalritor.app.utils.TextLayoutUtils;

import app.databinding2.ImageGalleryBaseBinding;
import app.district.list.ImageSliderAdapter;
import app.ui.base.BindingActivity;
import lib.app.core.ui.touch.SliderTouchListener;

import java.io.Serializable;
import java.util.ArrayList;

public class NativeImageSliderActivity extends BindingActivity<ImageGalleryBaseBinding, NativeImageSliderPresenter>
        implements NativeImageSliderView {

    /**
     * Overlay fade in progress; toggleOverlay cancels it before starting another.
     */
    private AnimatorSet animatorSet;

    /**
     * Rebuilds items and a fresh adapter from feed on every call: items are the pipe-split image
     * list, or, when that yields nothing, one scaled URL from the image URL or else the thumbnail,
     * in HD when the HD preference is on.
     */
    public void loadNews(final Feed feed) {
        // A new callback and touch listener are made each call; the touch listener is attached to
        // thumbnailThree at the end.
        viewModel.listener = new NativeImageSliderCallback(this);
        viewModel.viewState = new SliderTouchListener(this, viewModel.listener);
        if (viewModel.items == null) {
            viewModel.items = new ArrayList<>();
        }
        // Run again on every resume: the list is filled anew.
        viewModel.items.clear();
        // orDefault supplies an empty list as the fallback for the split result passed to addAll.
        viewModel.items.addAll(ObjectUtils.orDefault(NewsUtils.splitPipeList(feed), new ArrayList<>()));
        if (viewModel.items.size() == 0) {
            boolean isHd = viewModel.prefs.isPreferenceHdImage();
            viewModel.items.add(0, viewModel.helper.getScaledUrl(TextLayoutUtils.firstNonEmpty(feed.getImageUrl(), feed.getThumbnailImage()), isHd));
        }
        viewModel.sliderItems = new ImageSliderAdapter(this, this, binding.captionText, binding.titleText);
        viewModel.sliderItems.setImages(viewModel.items);
        binding.imageViewPager.setAdapter(viewModel.sliderItems);
        // The fallback above leaves at least one item, so the limit is 1 to 3: one image gives 1,
        // five images give 3.
        binding.imageViewPager.setOffscreenPageLimit(Math.min(3, viewModel.items.size()));
        binding.countText.setText(feed.getTitle());
        binding.thumbnailThree.setOnTouchListener(viewModel.viewState);
    }

    private void setResultPosition() {
        // Reports the page on screen with RESULT_OK under IMAGE_GALLERY_POSITION_EXTRA.
        int position = binding.imageViewPager.getCurrentItem();
        Intent returnIntent = new Intent();
        returnIntent.putExtra("IMAGE_GALLERY_POSITION_EXTRA", position);
        setResult(RESULT_OK, returnIntent);
    }

    private void setupSharedElementCallback() {
        // Shared-element callbacks exist only from API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setEnterSharedElementCallback(new SliderSharedElementCallback(this));
        }
    }

    @Override
    public void finishAfterTransition() {
        // The result is set before super so it is in place when the activity finishes.
        setResultPosition();
        super.finishAfterTransition();
    }

    @Override
    public void onBackPressed() {
        // The view model's backPressed flag picks the logged label, "gesture" when set and
        // "button" otherwise; supportFinishAfterTransition reaches finishAfterTransition above on
        // API 21 and later.
        String source = viewModel.backPressed ? "gesture" : "button";
        viewModel.logSession(source);
        supportFinishAfterTransition();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Read before setAdapter, which resets the pager's current item, so setPosition can return
        // to the same page afterwards.
        int pos = binding.imageViewPager.getCurrentItem();
        // Orientations other than portrait and landscape leave margins unchanged.
        if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            applyPortraitMargins();
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            applyLandscapeMargins();
        }
        binding.imageViewPager.setAdapter(viewModel.sliderItems);
        setPosition(pos);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Keeps the page shown at pause time on the view model.
        viewModel.pageIndex = binding.imageViewPager.getCurrentItem();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs the configuration logic once at startup so margins and the adapter match the
        // starting orientation.
        onConfigurationChanged(getResources().getConfiguration());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The enter transition waits until startPostponedEnterTransition is called.
            postponeEnterTransition();
        }
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("TAG_NEWS")) {
            String obj = getIntent().getStringExtra("TAG_NEWS");
            // An empty extra falls back to Feed.INSTANCE instead of parsing.
            viewModel.viewDao = TextUtils.isEmpty(obj) ? Feed.INSTANCE : NewsUtils.parseNews(obj);
        }

        if (intent != null && intent.hasExtra("TAG_CURRENT_IMAGE_POSITION")) {
            // Missing value defaults to page 0; it is also stored in pageIndex.
            int current = getIntent().getIntExtra("TAG_CURRENT_IMAGE_POSITION", 0);
            viewModel.pageIndex = current;
            binding.imageViewPager.setCurrentItem(viewModel.pageIndex);
        }

        binding.imageViewPager.addOnPageChangeListener(new SliderPageListener(this));
        setupSharedElementCallback();
    }


    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores the feed from the saved JSON string, then onPageSelected reloads the images and
        // moves to the saved page.
        if (savedInstanceState != null && savedInstanceState.containsKey("TAG_NEWS")) {
            Serializable dao = savedInstanceState.getSerializable("TAG_NEWS");
            // The cast holds because onSaveInstanceState stores a String under this key.
            viewModel.viewDao = NewsUtils.parseNews((String) dao);
            int pageIndex = savedInstanceState.getInt("TAG_CURRENT_IMAGE_POSITION");
            onPageSelected(pageIndex);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The feed is saved as its JSON string, read back and parsed in onRestoreInstanceState.
        outState.putSerializable("TAG_NEWS", NewsUtils.toJsonString(viewModel.viewDao));
        outState.putInt("TAG_CURRENT_IMAGE_POSITION", binding.imageViewPager.getCurrentItem());
    }

    @Override
    public void onPageSelected(int position) {
        // loadNews replaces the adapter, so the position has to be applied after it.
        loadNews(viewModel.viewDao);
        setPosition(position);
    }


    /*
    * sets the pager to the image
    * whose position is specified
    * */
    public void setPosition(int pos) {
        // Negative positions such as -1 leave the pager where it is.
        if(pos > -1) {
            binding.imageViewPager.setCurrentItem(pos);
        }
    }

    public void toggleOverlay(){
        if(animatorSet != null && animatorSet.isRunning()){
            animatorSet.cancel();
        }
        // countText's alpha picks the target: exactly 0 fades to 1, any other value, including 0.4
        // left by a cancelled fade, fades to 0.
        float f = binding.countText.getAlpha();
        float r = f == 0 ? 1 : 0;
        animateOverlay(r);


    }

    public void animateOverlay(float to){
        // nextImage's current alpha is the start for all five views, so they all jump to the same
        // value; each fade runs 200 ms with a linear interpolator.
        float f = binding.nextImage.getAlpha();
        long duration = 200;
        ObjectAnimator countAnimation = ColorUtils.fadeAnimator(binding.countText,f,to,duration,0,new LinearInterpolator());
        ObjectAnimator overlay1Animation = ColorUtils.fadeAnimator(binding.overlayFirst,f,to,duration,0,new LinearInterpolator());
        ObjectAnimator overlay2Animation = ColorUtils.fadeAnimator(binding.overlaySecond,f,to,duration,0,new LinearInterpolator());
        ObjectAnimator imageViewAnimation = ColorUtils.fadeAnimator(binding.nextImage,f,to,duration,0,new LinearInterpolator());
        ObjectAnimator captionAnimation = ColorUtils.fadeAnimator(binding.captionText,f,to,duration,0,new LinearInterpolator());
        animatorSet = new AnimatorSet();
        animatorSet.playTogether(imageViewAnimation,captionAnimation,countAnimation,overlay2Animation,overlay1Animation);
        // The listener is given the start alpha f.
        animatorSet.addListener(new NativeImageSliderAnimationListener(this,f));
        animatorSet.start();
    }

    public void setOverlayAlpha(float value){
        // Only prevImage is changed here.
        binding.prevImage.setAlpha(value);
    }

    public void applyLandscapeMargins(){
        // Top margin is 10 dp in landscape versus 20 dp in portrait, e.g. at density 3.0 that is
        // 30 px against 60 px; left and right both use margin_horizontal_news_content.
        float scale = InShortsApp.getDensity();
        int leftMargin = (int)(getResources().getDimension(R.dimen.margin_horizontal_news_content));
        int topMargin = (int)(10*scale);
        int height = InShortsApp.getScreenHeightPx();

        applyMargins(leftMargin,topMargin,leftMargin,0,height);
    }

    public void applyPortraitMargins(){
        float scale = InShortsApp.getDensity();
        int leftmargin = (int)(getResources().getDimension(R.dimen.margin_horizontal_news_content));
        int topMargin = (int)(20*scale);
        int height = InShortsApp.getScreenHeightPx();
        applyMargins(leftmargin,topMargin,leftmargin,0,height);
    }

    private void applyMargins(int left, int top, int right, int bottom, int height){
        // Each view's layout params must be RelativeLayout.LayoutParams or the cast throws;
        // nextImage and captionText get the margins and the pager gets the height.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)binding.nextImage.getLayoutParams();
        layoutParams.setMargins(left,top,right,bottom);
        layoutParams = (RelativeLayout.LayoutParams)binding.captionText.getLayoutParams();
        layoutParams.setMargins(left,top,right,bottom);
        layoutParams = (RelativeLayout.LayoutParams)binding.imageViewPager.getLayoutParams();
        layoutParams.height = height;
    }

    public static void start(AppCompatActivity activity,
                             Feed feed, int currentItemPosition) {
        // Plain launch with a fade in and fade out, without a shared element.
        Intent intent = new Intent(activity, NativeImageSliderActivity.class);
        intent.putExtra("TAG_NEWS", NewsUtils.toJsonString(feed));
        intent.putExtra("TAG_CURRENT_IMAGE_POSITION", currentItemPosition);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    public static void start(AppCompatActivity activity,

                                           Feed feed,
                                           int currentItemPosition,
                                           View sharedView) {
        Intent intent = new Intent(activity, NativeImageSliderActivity.class);
        intent.putExtra("TAG_NEWS", NewsUtils.toJsonString(feed));
        intent.putExtra("TAG_CURRENT_IMAGE_POSITION", currentItemPosition);
        // sharedView's transition name pairs it with the matching view in the gallery for the
        // scene transition.
        ActivityOptionsCompat options =
                ActivityOptionsCompat.makeSceneTransitionAnimation(activity,
                        sharedView, sharedView.getTransitionName());
        activity.startActivity(intent, options.toBundle());
    }

    @Override
    public NativeImageSliderPresenter createViewModel() {
        return new NativeImageSliderPresenter(this, this);
    }

    @Override
    public int getLayoutId2() {
        return R.layout.activity_native_image_slider;
    }
}

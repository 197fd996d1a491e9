/*
 * Image gallery built on a ViewPager, with a row of indicator bars, an index/total counter in
 * rightContainer, and two arrow containers. setImages wipes the previous state, installs a new
 * adapter, registers this view for page changes, and builds the indicators, counter and arrows;
 * onPageSelected then keeps them in step. onNext and onPrevious, the GalleryPageListener callbacks
 * handed to the adapter, move one page, count the move and flash a hint. After three moves the
 * arrows fade out. All per-set state lives in the presenter's fields, which resetGallery clears.
 */
package com.jalritor.app.ui.customView.imageGallery;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jalritor.app.R;
import com.jalritor.app.application.InShortsApp;
import com.jalritor.app.ui.activities.NativeImageSliderPresenter;
import com.jalritor.app.utils.ColorUtils;
import com.jalritor.app.utils.ObjectUtils;

import app.databinding2.GalleryBinding;
import app.district.list.ImageGalleryAdapter;
import app.ui.action.DelayedAction;
import app.ui.base.BindingFrameLayout;

import java.util.List;

public class NewsImageGallery extends BindingFrameLayout<GalleryBinding, NewsImageGalleryPresenter> implements
		NewsImageGalleryMvpView, androidx.viewpager.widget.ViewPager.OnPageChangeListener, GalleryPageListener {

	public NewsImageGallery(Context context) {
		super(context);
	}

	public NewsImageGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public NewsImageGalleryPresenter createViewModel() {
		return new NewsImageGalleryPresenter(this, getContext());
	}

	public NewsImageGallery(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public NewsImageGallery(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	@Override
	public int getLayoutId() {
		return R.layout.image_gallery_view;
	}

	/**
	 * Runs after each next or previous move. The fade happens at most once per image set, because
	 * arrowsHidden stays set until resetGallery. Only alpha changes, so later visibility changes
	 * from updateArrowVisibility leave the arrows unseen.
	 */
	private void initBinding() {

		// Fade out the arrows once the user has moved three times
		if (viewModel.swipeCount >= 3 && !viewModel.arrowsHidden) {
			binding.bottomContainer.animate().alpha(0).setDuration(300).setInterpolator(new AccelerateInterpolator()).start();
			binding.leftContainer.animate().alpha(0).setDuration(300).setInterpolator(new AccelerateInterpolator()).start();

			viewModel.arrowsHidden = true;
		}
	}

	/**
	 * closeImage is highlighted on every move. The divider flashes only until the flag is recorded
	 * in settings, so later moves skip it.
	 */
	private void showNextHint() {
		ColorUtils.highlight(binding.closeImage);
		initBinding();
		if (!viewModel.settings.hasLearnedAboutImageGalleryNext()) {
			animateAlpha(binding.dividerView, 0.27F);
			viewModel.settings.setLearnedAboutImageGalleryNext(true);
		}
	}

	private void showPrevHint() {
		ColorUtils.highlight(binding.shareImage);
		initBinding();
		if (!viewModel.settings.hasLearnedAboutImageGalleryPrev()) {
			animateAlpha(binding.bottomDivider, 0.27F);
			viewModel.settings.setLearnedAboutImageGalleryPrev(true);
		}
	}

	/**
	 * Fades in over 300 ms, waits 200 ms, then fades out over 300 ms, about 800 ms in all, and
	 * ends at alpha 0.
	 */
	private void animateAlpha(View view, float max) {
		ObjectAnimator animatorIn = ObjectAnimator.ofFloat(view, View.ALPHA, 0.0F, max);
		animatorIn.setDuration(300);
		animatorIn.setInterpolator(new AccelerateInterpolator());

		ObjectAnimator animatorOut = ObjectAnimator.ofFloat(view, View.ALPHA, max, 0.0F);
		animatorOut.setDuration(300);
		animatorOut.setStartDelay(200);
		AnimatorSet set = new AnimatorSet();
		set.playSequentially(animatorIn, animatorOut);
		set.start();
	}

	private void resetGallery() {
		// Detached here and added again in setImages after the new adapter, so the gallery stays
		// registered exactly once per image set.
		binding.galleryPager.removeOnPageChangeListener(this);
		binding.indicatorLayout.removeAllViews();

		binding.rightContainer.setVisibility(GONE);
		// The counter starts transparent. setupCounter may make it VISIBLE, but it stays unseen
		// until animateCounterIn fades it in.
		binding.rightContainer.setAlpha(0);

		binding.bottomContainer.setVisibility(GONE);
		// The arrows get full alpha back in case the previous set faded them out.
		binding.bottomContainer.setAlpha(1);

		binding.leftContainer.setVisibility(GONE);
		binding.leftContainer.setAlpha(1);

		viewModel.counterShown = false;
		viewModel.swipeCount = 0;
		viewModel.arrowsHidden = false;
		// Restores the default 10 dp top margin.
		setCounterTopMargin(0);
	}

	private void buildIndicators() {
		int pageCount = viewModel.adapter.getCount();

		// With zero or one page no bars are drawn; resetGallery has already emptied the row.
		if (pageCount <= 1) {
			return;
		}

		DisplayMetrics displayMetrics = getResources().getDisplayMetrics();

		binding.indicatorLayout.removeAllViews();
		viewModel.selectedIndicator = 0;
		for (int i = 0; i < pageCount; i++) {
			ImageView iv = new ImageView(getContext());
			// Zero width with weight 1 makes the bars share the row equally; each bar is 3 dp tall
			// with 1 dp margins.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ObjectUtils.dpToPx(3.0F, displayMetrics), 1.0F);
			int margin = ObjectUtils.dpToPx(1.0F, displayMetrics);
			params.setMargins(margin, margin, margin, margin);
			iv.setLayoutParams(params);

			iv.setImageResource(i == 0 ? R.drawable.rounded_rectangle_indicator_active : R.drawable.rounded_rectangle_indicator_inactive);
			binding.indicatorLayout.addView(iv);
		}
	}

	private void setupCounter() {
		if (viewModel.adapter.getCount() > 1) {
			binding.rightContainer.setVisibility(VISIBLE);
		} else {
			binding.rightContainer.setVisibility(GONE);
		}
		setCounterText(0);
	}

	private void selectIndicator(int index) {
		int totalCount = binding.indicatorLayout.getChildCount();
		// Guards the single-page case, where the row is empty, and any index past the last bar.
		if (index >= totalCount || viewModel.selectedIndicator >= totalCount) {
			return;
		}
		View view = binding.indicatorLayout.getChildAt(index);
		if (view != null && view instanceof ImageView) {
			((ImageView)view).setImageResource(R.drawable.rounded_rectangle_indicator_active);
		}
		view = binding.indicatorLayout.getChildAt(viewModel.selectedIndicator);
		if (view != null && view instanceof ImageView) {
			((ImageView)view).setImageResource(R.drawable.rounded_rectangle_indicator_inactive);
		}
		viewModel.selectedIndicator = index;
	}

	private void setCounterText(int index) {
		// With 5 images, index 2 shows 3/5.
		String text = (index + 1) + "/" + viewModel.adapter.getCount();
		binding.counterText.setText(text);
	}

	/**
	 * leftContainer shows while a later page exists, and bottomContainer while an earlier one
	 * does. For 3 images, page 0 shows only leftContainer, page 1 shows both, and page 2 shows
	 * only bottomContainer.
	 */
	private void updateArrowVisibility(int currentPosition) {
		int imageCount = viewModel.adapter.getCount();
		if (imageCount <= 1) {
			binding.leftContainer.setVisibility(GONE);
			binding.bottomContainer.setVisibility(GONE);
		} else {
			if (currentPosition < imageCount - 1) {
				binding.leftContainer.setVisibility(VISIBLE);
			} else {
				binding.leftContainer.setVisibility(GONE);
			}

			if (currentPosition > 0) {
				binding.bottomContainer.setVisibility(VISIBLE);
			} else {
				binding.bottomContainer.setVisibility(GONE);
			}
		}
	}

	/**
	 * Reset comes first. The new adapter must be in place before the indicators, counter and
	 * arrows are built, since each reads its count; page 0 is treated as current.
	 */
	public void setImages(List<String> imageUrls, DelayedAction callback) {

		resetGallery();

		viewModel.adapter = new ImageGalleryAdapter(getContext(), this, callback);
		viewModel.adapter.setImages(imageUrls);
		binding.galleryPager.setAdapter(viewModel.adapter);
		binding.galleryPager.addOnPageChangeListener(this);
		buildIndicators();
		setupCounter();
		updateArrowVisibility(0);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	/**
	 * Keeps the indicator, the counter, the arrows and the presenter's stored position in step
	 * with the pager.
	 */
	@Override
	public void onPageSelected(int position) {
		selectIndicator(position);
		setCounterText(position);
		updateArrowVisibility(position);
		viewModel.currentPosition = position;
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	/**
	 * Places the counter topOffset + 10 dp from the top and 10 dp from the right. The cast needs
	 * rightContainer to sit directly inside a FrameLayout.
	 */
	public void setCounterTopMargin(int topOffset) {
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.rightContainer.getLayoutParams();
		int margin = ObjectUtils.dpToPx(10.0F, InShortsApp.getInstance().getResources().getDisplayMetrics());
		params.setMargins(0, topOffset + margin, margin, 0);
		binding.rightContainer.setLayoutParams(params);
	}

	/**
	 * Plays once per image set and only for the current gallery: fade in over 300 ms, hold for
	 * 1000 ms, fade out over 500 ms. It ends transparent but VISIBLE.
	 */
	public void animateCounterIn(boolean isCurrent) {
		if (!viewModel.counterShown && isCurrent) {
			binding.rightContainer.setAlpha(0);
			binding.rightContainer.setVisibility(VISIBLE);
			ObjectAnimator in = ObjectAnimator.ofFloat(binding.rightContainer, View.ALPHA, 0f, 1f);
			in.setDuration(300);
			in.setInterpolator(new AccelerateInterpolator());

			ObjectAnimator out = ObjectAnimator.ofFloat(binding.rightContainer, View.ALPHA, 1f, 0f);
			out.setDuration(500);
			out.setStartDelay(1000);

			AnimatorSet set = new AnimatorSet();
			set.playSequentially(in, out);
			set.start();
			viewModel.counterShown = true;
		}
	}

	/**
	 * Jumps without a scroll animation and stores the position in the presenter.
	 */
	public void setCurrentPage(int position) {
		binding.galleryPager.setCurrentItem(position, false);
		viewModel.currentPosition = position;
	}

	/**
	 * Reads the pager itself, not the presenter's stored currentPosition.
	 */
	public int getCurrentPosition() {
		return binding.galleryPager == null ? 0 : binding.galleryPager.getCurrentItem();
	}

	/**
	 * Moves only when a later page exists; each real move counts toward the three that fade the
	 * arrows.
	 */
	@Override
	public void onNext() {
		if (binding.galleryPager == null) {
			return;
		}
		int currentPosition = binding.galleryPager.getCurrentItem();
		if (currentPosition < viewModel.adapter.getCount() - 1) {
			binding.galleryPager.setCurrentItem(++currentPosition);
			viewModel.swipeCount++;
			showNextHint();
		}
	}

	/**
	 * Moves only when an earlier page exists; a tap on the first page is not counted.
	 */
	@Override
	public void onPrevious() {
		if (binding.galleryPager == null) {
			return;
		}
		int currentPosition = binding.galleryPager.getCurrentItem();
		if (currentPosition > 0) {
			binding.galleryPager.setCurrentItem(--currentPosition);
			viewModel.swipeCount++;
			showPrevHint();
		}
	}

	/**
	 * Jumps without animation to the holder's index; unlike setCurrentPage, it does not write
	 * currentPosition itself.
	 */
	public void setCurrentPageFrom(NativeImageSliderPresenter.SlideIndexHolder slideHolder) {
		binding.galleryPager.setCurrentItem(slideHolder.getIndex(), false);
	}
}

/*
 * A single gallery page that loads one image and stores that page's tap callback and page listener
 * in its presenter.
 */
package com.jalritor.app.ui.customView.imageGallery;

import android.content.Context;
import android.os.Build;

import com.jalritor.app.R;
import com.jalritor.app.application.GlideHelper;

import app.databinding2.ImageGalleryBindingBase;
import app.ui.action.DelayedAction;
import app.ui.base.BindingFrameLayout;

public class ImageGalleryItemView extends BindingFrameLayout<ImageGalleryBindingBase, ImageGalleryItemPresenter> implements
		ImageGalleryItemMvpView {

	public ImageGalleryItemView(Context context) {
		super(context);
	}

	@Override
	public ImageGalleryItemPresenter createViewModel() {
		return new ImageGalleryItemPresenter(this, getContext());
	}

	@Override
	public int getLayoutId() {
		return R.layout.news_image_gallery_item;
	}

	public void bind(String imageUrl, GalleryPageListener listener, DelayedAction callback, String transName) {

		// setTransitionName exists only from API 21, so older devices skip the shared-element
		// name.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			binding.imageView.setTransitionName(transName);
		}

		// Integer.MIN_VALUE is Glide's original-size marker, so the image is decoded at its full
		// size rather than at the view's bounds.
		GlideHelper.with(getContext()).load(imageUrl).override(Integer.MIN_VALUE, Integer.MIN_VALUE).into(binding.imageView);

		viewModel.callback = callback;
		viewModel.listener = listener;
	}
}

/*
 * Shows one trending topic as a card: a label, an image and background drawables that switch with
 * the presenter's night-mode and pressed flags. The presenter holds the state; when a flag changes
 * it calls updateBackground or updateTextColors here, and updateTextColors also reruns initBinding
 * so the image follows night mode. setTopic must be given a non-null topic, while the other
 * methods work even when no topic has been set yet.
 */
package com.jalritor.app.ui.customView.trendingTopic;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.View;

import com.jalritor.app.R;
import com.jalritor.app.database.dao.Article2;
import com.jalritor.app.utils.ObjectUtils;

import app.databinding2.TrendingTopicBindingBase;
import app.ui.base.BindingFrameLayout;
import app.feed.model.TopicCategory;

public class TopicView extends BindingFrameLayout<TrendingTopicBindingBase, TopicPresenter> implements TopicViewContract, View.OnClickListener {

	public TopicView(Context context) {
		super(context);
	}

	private void initBinding() {
		// Colors and background can be applied before setTopic, and then there is no image to
		// choose yet.
		if (viewModel.topic == null)
			return;

        TopicCategory category = TopicCategory.find(viewModel.topic.getTitle());
		String url;
		String imageUrl;
		int iconRes;
		// In night mode the image URL comes from the topic's source, in day mode from its tag, and
		// each is compared with the matching category image URL.
		if (this.viewModel.isNightMode()) {
			url = this.viewModel.topic.getSource();
			imageUrl = category != null ? category.getNightImageUrl() : null;
			iconRes = category != null ? category.getNightIconRes(): 0;
		} else {
			url = this.viewModel.topic.getTag();
			imageUrl = category != null ? category.getDayImageUrl() : null;
			iconRes = category != null ? category.getDayIconRes() : 0;
		}

		// Use the bundled icon unless the topic brings an image of its own
		if (category == null || (url != null && !url.equals(imageUrl))) {
			loadImage(url);
		} else {
			binding.topicImage.setImageResource(iconRes);
		}
	}

    @Override
    protected void afterInit() {
		updateBackground();
		updateTextColors();
    }

	private void loadImage(String url) {
		Resources resources = getResources();
		DisplayMetrics metrics = resources.getDisplayMetrics();
		// The requested size is 106 dp in pixels, the card's base width, and utils turns the URL
		// into one for that size.
		int preferredSize = ObjectUtils.dpToPx(106.0F, metrics);
		url = viewModel.utils.getImageUrl(url, preferredSize);
		viewModel.loadImage(url, binding.topicImage);
	}

	@Override
	public void updateBackground() {
		int resId = viewModel.isPressed() ? R.drawable.topic_pressed_selector : R.drawable.topic_rectangle_outline;
		binding.overlay.setBackgroundResource(resId);
	}

	@Override
	public void onClick(View v) {
	    if (viewModel.clickListener != null && viewModel.topic != null) {
	        viewModel.clickListener.onTopicClick(this, viewModel.topic);
        }
    }

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		final float scale = getResources().getDisplayMetrics().density;
		int padding = (int) (4 * scale);

		// Keep the 106:142 card ratio, plus room for the shadow
		int width = MeasureSpec.getSize(widthMeasureSpec);
		// For a width of 300 px this gives (int) (300 * 142 / 106) = 401, and at density 2 the 8
		// px padding makes the height 409.
		int height = (int) (width * 142.0f / 106.0f);
		super.onMeasure(
				MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(height + padding, MeasureSpec.EXACTLY));
	}

	public void setClickListener(TopicPresenter.TopicClickListener clickListener) {
        viewModel.clickListener = clickListener;
        // Registers this view as its own click handler; onClick passes the click on only when both
        // a listener and a topic are set.
        setOnClickListener(this);
	}

	@Override
	public void setSelected(boolean selected) {
		binding.selectedIndicator.setVisibility(selected ? View.VISIBLE : View.GONE);
		super.setSelected(selected);
	}

	public void setTopic(Article2 topic) {
		viewModel.topic = topic;
		binding.topicLabel.setText(topic.getSummary());
		initBinding();
	}

	@Override
	public void updateTextColors() {
		boolean nightMode = viewModel.isNightMode();
		binding.topicLabel.setTextColor(nightMode ? Color.WHITE : Color.BLACK);
		binding.topicGradient.setBackgroundResource(nightMode ? R.drawable.topic_gradient_black : R.drawable.topic_gradient_white);
		binding.endOverlay.setBackgroundResource(nightMode ? R.drawable.topic_shadow_1_night : R.drawable.topic_shadow_1);
		binding.startOverlay.setBackgroundResource(nightMode ? R.drawable.topic_shadow_2_night : R.drawable.topic_shadow_2);
		initBinding();
	}


	@Override
	public TopicPresenter createViewModel() {
		return new TopicPresenter(this, getContext());
	}

	@Override
	public int getLayoutId() {
		return R.layout.topic_view;
	}
}

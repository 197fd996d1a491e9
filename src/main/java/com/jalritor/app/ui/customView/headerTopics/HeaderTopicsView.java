/*
 * Horizontal strip of header topics hosted in a data-bound frame layout. setupTopics gives the
 * selection listener to the presenter, starts the load, and sets up the recycler with spacing, a
 * horizontal layout and the presenter's adapter. The presenter later calls setLoadingVisible to
 * show the strip or take it out of the layout. initBinding applies the day or night background
 * chosen from the presenter's injected settings.
 */
package com.jalritor.app.ui.customView.headerTopics;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jalritor.app.R;
import com.jalritor.app.database.dao.HeaderTopic;
import com.jalritor.app.utils.ObjectUtils;

import app.databinding2.AbstractRecyclerBinding;
import app.ui.base.BindingFrameLayout;

public class HeaderTopicsView extends BindingFrameLayout<AbstractRecyclerBinding, HeaderTopicsPresenter> implements
		HeaderTopicsMvpView {

	public interface TopicSelectListener {

		void onTopicSelected(HeaderTopic topic);
	}

	public HeaderTopicsView(Context context) {
		super(context);
	}

	public HeaderTopicsView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public HeaderTopicsView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public HeaderTopicsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	@Override
	public HeaderTopicsPresenter createViewModel() {
		return new HeaderTopicsPresenter(this, getContext());
	}

	@Override
	public int getLayoutId() {
		return R.layout.header_topics_layout;
	}

	public void initBinding() {

		int backgroundColor = viewModel.settings.isNightMode() ? R.color.toolbar_background_dark : R.color.toolbar_background_light;

		binding.container.setBackgroundResource(backgroundColor);
		// The adapter is created only in loadTopics, so it is null before setupTopics; rebinding
		// redraws any current items after the background change.
		if (viewModel.adapter != null) {
			viewModel.adapter.notifyDataSetChanged();
		}
	}

	public void setupTopics(TopicSelectListener listener) {
		// Must be set before loadTopics, which builds the adapter around this listener.
		viewModel.listener = listener;

		viewModel.loadTopics();

		binding.recyclerView.setHasFixedSize(true);

		// 16dp at both ends, 8dp below each topic and 5dp between topics
		DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
		int edgeSpacingDp = ObjectUtils.dpToPx(16.0F, displayMetrics);

		int topicBottomSpacing = ObjectUtils.dpToPx(8.0F, displayMetrics);
		int topicSpacing = ObjectUtils.dpToPx(5.0F, displayMetrics);

		// Added only when none exists, so calling setupTopics again does not stack the offsets.
		if (binding.recyclerView.getItemDecorationCount() == 0) {
			TopicSpacingDecoration decoration = new TopicSpacingDecoration(edgeSpacingDp, topicBottomSpacing, topicSpacing);
			binding.recyclerView.addItemDecoration(decoration);
		}
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
		binding.recyclerView.setLayoutManager(linearLayoutManager);
		// Read after loadTopics, since that call replaces the adapter.
		binding.recyclerView.setAdapter(viewModel.adapter);
	}

	/**
	 * GONE rather than INVISIBLE, so a hidden strip takes no layout space.
	 */
	@Override
	public void setLoadingVisible(boolean visible) {
		if (visible) {
			binding.getRoot().setVisibility(View.VISIBLE);
		} else {
			binding.getRoot().setVisibility(View.GONE);
		}
	}
}

/*
 * Gives every topic a right gap and a bottom gap, and uses the wider edge spacing before the first
 * topic and after the last.
 */
package com.jalritor.app.ui.customView.headerTopics;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class TopicSpacingDecoration extends RecyclerView.ItemDecoration {

	private int edgeSpacing;
	private int bottomSpacing;
	private int itemSpacing;

	public TopicSpacingDecoration(int edgeSpacing, int bottomSpacing, int itemSpacing) {
		this.edgeSpacing = edgeSpacing;
		this.bottomSpacing = bottomSpacing;
		this.itemSpacing = itemSpacing;
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

		int itemCount = state.getItemCount();
		int position = parent.getChildAdapterPosition(view);
		if (position == 0) {
			outRect.left = edgeSpacing;
		}
		outRect.right = itemSpacing;
		outRect.bottom = bottomSpacing;

		// Compares against the last index. With 3 items, position 2 gets edgeSpacing on the right;
		// a single item gets edgeSpacing on both sides.
		if (position == --itemCount) {
			outRect.right = edgeSpacing;
		}
	}
}

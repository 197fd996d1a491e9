/*
 * Keeps a topic item's binding so its views can be reached directly; the binding's root becomes
 * the item view.
 */
package com.jalritor.app.ui.customView.headerTopics;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.AbstractImageTextBinding;

public class TopicViewHolder extends RecyclerView.ViewHolder {

	public final AbstractImageTextBinding binding;

	public TopicViewHolder(AbstractImageTextBinding binding) {
		super(binding.getRoot());
		this.binding = binding;
	}
}

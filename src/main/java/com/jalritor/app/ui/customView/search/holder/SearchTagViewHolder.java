package com.jalritor.app.ui.customView.search.holder;

import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.jalritor.app.R;
import com.jalritor.app.ui.customView.search.adapter.TopicsAdapter;

import app.databinding2.TagsBinding;

public class SearchTagViewHolder extends RecyclerView.ViewHolder {

    public final TagsBinding binding;
    public final Typeface typeface;

    public SearchTagViewHolder(TagsBinding binding, TopicsAdapter adapter) {
        super(binding.getRoot());
        this.binding = binding;
        // Both tag groups share one font instance loaded per holder.
        typeface = ResourcesCompat.getFont(binding.getRoot().getContext(), R.font.roboto_light);
        binding.secondTagGroup.setTypeface(typeface);
        binding.tagGroup.setTypeface(typeface);
        // Set once per holder; getAdapterPosition() is evaluated when a tag is clicked, not when the
        // listener is created, so recycling is followed.
        binding.tagGroup.setOnTagClickListener(tag -> adapter.onItemClick(getAdapterPosition()));

    }
}

/*
 * Holds a SearchSuggestionBinding as a RecyclerView row and sets Roboto Light on its
 * suggestionView text; the public label field is never assigned in this class.
 */
package com.jalritor.app.ui.customView.search.holder;

import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.jalritor.app.R;

import app.databinding2.SearchSuggestionBinding;

public class SearchHeaderViewHolder extends  RecyclerView.ViewHolder{

    public String label;
    public SearchSuggestionBinding binding = null;

    public SearchHeaderViewHolder(SearchSuggestionBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        Typeface typeface = ResourcesCompat.getFont(binding.getRoot().getContext(), R.font.roboto_light);
        binding.suggestionView.setTypeface(typeface);
    }
}

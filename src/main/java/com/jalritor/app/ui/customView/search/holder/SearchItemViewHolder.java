/*
 * Holds a NewsItemBaseBinding for one search result, applies Roboto Light to its title and date
 * text, and keeps the loaded Typeface in a public field. A tap on the row is reported to the
 * SearchResultAdapter passed to the constructor, together with the holder's adapter position.
 */
package com.jalritor.app.ui.customView.search.holder;

import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.jalritor.app.R;
import com.jalritor.app.ui.customView.search.adapter.SearchResultAdapter;

import app.databinding2.NewsItemBaseBinding;

public class SearchItemViewHolder extends RecyclerView.ViewHolder {

    public final NewsItemBaseBinding binding;
    public final Typeface typeface;

    public SearchItemViewHolder(NewsItemBaseBinding binding, SearchResultAdapter adapter) {
        super(binding.getRoot());
        this.binding = binding;
        typeface = ResourcesCompat.getFont(binding.getRoot().getContext(), R.font.roboto_light);
        binding.titleText.setTypeface(typeface);
        binding.dateText.setTypeface(typeface);
        // Set once per holder; getAdapterPosition() is evaluated at click time, so a recycled holder
        // reports its current value.
        binding.getRoot().setOnClickListener(view -> adapter.onItemClick(getAdapterPosition()));

    }
}

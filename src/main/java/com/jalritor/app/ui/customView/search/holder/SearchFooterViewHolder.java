/*
 * Holds a LoadingBaseBinding as a RecyclerView row; the constructor loads the Roboto Light font
 * resource from the row's context and applies it to the moreText view.
 */
package com.jalritor.app.ui.customView.search.holder;

import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.jalritor.app.R;

import app.databinding2.LoadingBaseBinding;

public class SearchFooterViewHolder extends RecyclerView.ViewHolder {

    public final LoadingBaseBinding binding;

    public SearchFooterViewHolder(LoadingBaseBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        Typeface typeface = ResourcesCompat.getFont(binding.getRoot().getContext(), R.font.roboto_light);
        binding.moreText.setTypeface(typeface);
    }
}

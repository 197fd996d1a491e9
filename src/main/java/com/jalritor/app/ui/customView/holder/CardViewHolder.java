package com.jalritor.app.ui.customView.holder;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.AbstractTextBinding;
import app.district.list.DistrictAdapter;

/**
 * Holder for district rows. Clicks on rootFrame are forwarded to the adapter.
 */
public class CardViewHolder extends RecyclerView.ViewHolder {

    public final AbstractTextBinding binding;

    public CardViewHolder(AbstractTextBinding binding, DistrictAdapter district_adapter) {
        super(binding.getRoot());
        this.binding = binding;
        // The listener is attached once per holder. getAdapterPosition() is evaluated on each click,
        // not captured at construction.
        binding.rootFrame.setOnClickListener(v -> {
            district_adapter.onItemClick(getAdapterPosition());
        });
    }

    public void setText(String text) {
        binding.textView.setText(text);
    }

}

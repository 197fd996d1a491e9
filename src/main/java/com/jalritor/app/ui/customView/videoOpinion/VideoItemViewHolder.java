/*
 * Row holder for a selectable opinion item. A click reports the holder's adapter position at the
 * time of the click to the adapter, and the selection flag is set once on the binding.
 */
package com.jalritor.app.ui.customView.videoOpinion;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.AbstractSelectableBinding;
import app.district.list.MyOpinionsAdapter;

public class VideoItemViewHolder extends RecyclerView.ViewHolder {

    public final AbstractSelectableBinding binding;

    public VideoItemViewHolder(AbstractSelectableBinding binding, MyOpinionsAdapter adapter, boolean selectable) {
        super(binding.getRoot());

        this.binding = binding;

        this.binding.getRoot().setOnClickListener( v-> {
            adapter.reportItem(getAdapterPosition());
        });

        this.binding.setSelected(selectable);
    }
}

/*
 * Wraps a LoadingBinding's root view as a RecyclerView row and keeps the binding so callers can
 * update it.
 */
package com.jalritor.app.ui.customView.search.holder;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.LoadingBinding;

public class StateViewHolder extends RecyclerView.ViewHolder{
    public final LoadingBinding binding;

    public StateViewHolder(LoadingBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}

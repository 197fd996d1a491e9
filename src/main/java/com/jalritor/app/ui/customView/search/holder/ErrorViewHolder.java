/*
 * Wraps a CustomErrorView as a RecyclerView row, calling its fillParent method before exposing it
 * through the public errorView field.
 */
package com.jalritor.app.ui.customView.search.holder;

import androidx.recyclerview.widget.RecyclerView;

import com.jalritor.app.ui.customView.CustomErrorView;

public class ErrorViewHolder extends RecyclerView.ViewHolder {

    public final CustomErrorView errorView;

    public ErrorViewHolder(CustomErrorView errorView) {
        super(errorView);
        errorView.fillParent();
        this.errorView = errorView;
    }
}

/*
 * Shows recent search strings as RecyclerView rows inflated from item_recent_search with data
 * binding. setItems supplies the list together with night-mode and selectable flags and redraws
 * every row. A row tap passes that row's label and the selectable flag to onItemSelected, which
 * each subclass implements.
 */
package com.jalritor.app.ui.customView.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.SearchSuggestionBinding;

import com.jalritor.app.R;
import com.jalritor.app.ui.customView.search.holder.SearchHeaderViewHolder;
import com.jalritor.app.utils.ColorUtils;

import java.util.List;

public abstract class RecentSearchAdapter extends RecyclerView.Adapter<SearchHeaderViewHolder> {

    private List<String> items;
    private Context context;
    private boolean nightMode;

    private boolean selectable;

    public RecentSearchAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(final SearchHeaderViewHolder holder, int position) {
        holder.binding.suggestionView.setText(items.get(position));
        // The label is kept on the holder and read when the click fires, so a tap reports the text
        // last bound to that row.
        holder.label = items.get(position);
        if (nightMode) {
            holder.binding.rootLayout.setBackgroundResource(R.drawable.selector_search_item_night);
            ColorUtils.setNightTextColor(context, holder.binding.suggestionView);
        } else {
            holder.binding.rootLayout.setBackgroundResource(R.drawable.selector_search_item_day);
            holder.binding.suggestionView.setTextColor(ColorUtils.getColor(context, R.color.search_back_day));
        }
        holder.binding.rootLayout.setOnClickListener(view -> onItemSelected(holder.label, selectable));
    }

    @Override
    public SearchHeaderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SearchSuggestionBinding binding = (SearchSuggestionBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_recent_search, parent, false);
        return new SearchHeaderViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        // Until setItems is first called, items is null and the list shows no rows.
        return items != null ? items.size() : 0;
    }

    public abstract void onItemSelected(String label, boolean deselectable);

    /**
     * The list is stored as passed, and both flags apply to every row; notifyDataSetChanged
     * rebinds all rows, so colours follow the new night-mode value.
     */
    public void setItems(List<String> items, boolean nightMode, boolean selectable) {
        this.selectable = selectable;
        this.nightMode = nightMode;
        this.items = items;
        notifyDataSetChanged();
    }


}

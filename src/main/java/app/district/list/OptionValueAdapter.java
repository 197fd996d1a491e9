/*
 * Shows a single-choice list of string options. The row whose text equals the selected value is
 * drawn in dark blue with its thumbnail visible, and every other row is gray without it. A tap
 * sets the selection from that row's text, redraws every row, and then passes the value and
 * position to the subclass. The constructor's groupName is the initial selection.
 */
package app.district.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.jalritor.app.R;
import com.jalritor.app.utils.ColorUtils;

import app.databinding2.ThumbnailBaseBinding;

import java.util.List;

public abstract class OptionValueAdapter extends RecyclerView.Adapter<OptionValueAdapter.OptionViewHolder> {
    private List<String> options;
    private Context context;
    private String selectedValue;
    /**
     * This holds only the most recently inflated row binding; each holder keeps its own.
     */
    private ThumbnailBaseBinding binding;

    public OptionValueAdapter(Context context, String groupName) {
        this.context = context;
        this.selectedValue = groupName;
    }

    @Override
    public void onBindViewHolder(@NonNull OptionViewHolder holder, int position) {
        holder.itemBinding.titleText.setText(options.get(position));
        // The holder keeps the bound string so a click can report it without looking it up again.
        holder.value = options.get(position);
        // Selection is matched by exact string equality, so duplicate option strings would both
        // highlight.
        if (selectedValue.equals(options.get(position))) {
            holder.itemBinding.titleText.setTextColor(ColorUtils.getColor(context, R.color.darkBlue));
            holder.itemBinding.thumbnailImage.setVisibility(View.VISIBLE);
        } else {
            holder.itemBinding.titleText.setTextColor(ColorUtils.getColor(context, R.color.gray));
            holder.itemBinding.thumbnailImage.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public OptionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        binding = DataBindingUtil.inflate(inflater, R.layout.item_option_item_value,
                parent, false);

        binding.executePendingBindings();
        return new OptionViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        // The count is 0 until setOptions gives a non-null list.
        return options != null ? options.size() : 0;
    }

    public void setOptions(List<String> options) {
        this.options =  options;
        notifyDataSetChanged();
    }
    public abstract void onValueSelected(String key, int position);

    class OptionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private String value;
        private final ThumbnailBaseBinding itemBinding;

        OptionViewHolder(ThumbnailBaseBinding binding) {
            super(binding.getRoot());
            itemBinding = binding;
            binding.getRoot().setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The new selection is read from the displayed text, which onBindViewHolder set to the
            // same string as value.
            selectedValue = itemBinding.titleText.getText().toString();
            // The position is read before the full refresh, which is what the subclass receives.
            int position = getAdapterPosition();
            OptionValueAdapter.this.notifyDataSetChanged();
            onValueSelected(value, position);
        }
    }
}

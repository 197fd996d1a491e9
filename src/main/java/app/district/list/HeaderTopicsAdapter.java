/*
 * Shows header topics as rounded images with a text label, styled by the night-mode preference,
 * and reports taps to an optional listener. The constructor injects the preferences and the URL
 * builder, so both are set before any row binds. Callers fill the public items list directly and
 * must notify the adapter themselves.
 */
package app.district.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.jalritor.app.R;
import com.jalritor.app.application.GlideHelper;
import com.jalritor.app.application.InShortsApp;
import com.jalritor.app.database.dao.HeaderTopic;
import com.jalritor.app.ui.customView.headerTopics.HeaderTopicsView;
import com.jalritor.app.ui.customView.headerTopics.TopicViewHolder;
import com.jalritor.app.utils.ColorUtils;
import com.jalritor.app.utils.ImageUrlBuilder;
import com.jalritor.app.utils.ObjectUtils;

import app.databinding2.AbstractImageTextBinding;
import app.prefs.AppPreferences;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class HeaderTopicsAdapter extends RecyclerView.Adapter<TopicViewHolder> {
    /**
     * This list is public and mutable. getItemCount and onBindViewHolder read it directly, so
     * changes need a matching notify call.
     */
    public List<HeaderTopic> items = new ArrayList<>();
    private HeaderTopicsView.TopicSelectListener listener;
    @Inject
    AppPreferences settings;
    @Inject
    ImageUrlBuilder textFormatter;
    public HeaderTopicsAdapter(HeaderTopicsView.TopicSelectListener listener) {
        this.listener  = listener;
        // Injection must happen here, because onBindViewHolder reads settings and textFormatter
        // without null checks.
        InShortsApp.getInstance().getAppComponent().inject(this);
    }

    @Override
    public void onBindViewHolder(@NonNull TopicViewHolder holder, int position) {
        HeaderTopic headerTopic = items.get(position);
        holder.binding.labelText.setText(headerTopic.getTitle());
        // The corner radius is a fixed 10dp converted to pixels with the row's display metrics.
        int radiusPx = ObjectUtils.dpToPx(10, holder.binding.getRoot().getResources().getDisplayMetrics());
        Context context = holder.binding.getRoot().getContext();
        String imageUrl;
        int gradientId;
        int id;
        // Night mode takes the image URL from getLanguage and uses white text on one gradient. Day
        // mode takes it from getDescription and uses black text on another gradient.
        if (settings.isNightMode()) {
             imageUrl = headerTopic.getLanguage();
             gradientId = R.drawable.gradient_authors;
             id = R.color.white;
        } else {
            imageUrl = headerTopic.getDescription();
            gradientId = R.drawable.gradient_header;
            id = R.color.black;
        }
        // The raw URL is rewritten to a scaled form, and the HD-image preference decides which
        // size is requested.
        String text = textFormatter.getScaledUrl(imageUrl, settings.isPreferenceHdImage());
        holder.binding.labelText.setBackgroundResource(gradientId);
        holder.binding.labelText.setTextColor(ColorUtils.getColor(context, id));
        // Clearing first cancels any load still pending from this recycled holder's previous
        // topic. That keeps an old image from landing in the new row.
        GlideHelper.with(holder.binding.getRoot()).clear(holder.binding.iconImage);
        GlideHelper.with(holder.binding.getRoot()).load(text)
                .centerCrop().transform(new RoundedCornersTransformation(radiusPx, 0))
                .into(holder.binding.iconImage);
        // The lambda captures this row's topic, so a tap reports the item that was bound. A null
        // listener makes taps do nothing.
        holder.binding.getRoot().setOnClickListener(view -> {
            if (listener != null) {
                listener.onTopicSelected(headerTopic);
            }
        });
    }

    @NonNull
    @Override
    public TopicViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        AbstractImageTextBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_header_topic,
                viewGroup, false);
        return new TopicViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}

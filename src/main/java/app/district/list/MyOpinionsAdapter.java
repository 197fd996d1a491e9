/*
 * Lists the user's video opinions, showing an extra loading row while more pages remain. In the
 * error state, or when the list is empty, it shows a single message row instead. View types are 0
 * for an opinion, 1 for empty, 2 for error, and 3 for loading. Page progress is read from the
 * activity's presenter each time the count is taken.
 */
package app.district.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.jalritor.app.R;
import com.jalritor.app.application.GlideHelper;
import com.jalritor.app.ui.activities.FeedView2;
import com.jalritor.app.ui.activities.MyOpinionsActivity;
import com.jalritor.app.ui.activities.StoryListPresenter;
import com.jalritor.app.ui.customView.CustomErrorView;
import com.jalritor.app.ui.customView.search.holder.ErrorViewHolder;
import com.jalritor.app.ui.customView.search.holder.StateViewHolder;
import com.jalritor.app.ui.customView.videoOpinion.VideoItemViewHolder;
import com.jalritor.app.utils.ColorUtils;
import com.jalritor.app.utils.DateUtils;
import com.jalritor.app.utils.ObjectUtils;

import app.api.opinion.VideoOpinion;
import app.databinding2.AbstractSelectableBinding;
import app.databinding2.LoadingBinding;
import app.feed.model.Language;

import java.util.ArrayList;
import java.util.List;

public class MyOpinionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<VideoOpinion> opinions;
    private FeedView2 listener;
    private MyOpinionsActivity activity;
    private Language timeFormatter;
    private boolean errorState;
    public boolean autoPlay = false;

    public MyOpinionsAdapter(FeedView2 listener, MyOpinionsActivity activity) {
        this.opinions = new ArrayList<>();
        this.errorState = false;
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        // With 5 opinions, currentPage 1, and pageCount 3, the count is 6 (the last row is for
        // loading). In the error state the count is always 1.
        StoryListPresenter presenter = activity.getViewModel();
        if (errorState) {
            return 1;
        } else {
            if (presenter.currentPage  < presenter.pageCount) {
                return  opinions.size() + 1;
            } else {
                return opinions.size();
            }
        }
    }



    @Override
    public int getItemViewType(int position) {
        if (errorState) {
            return 2;
        } else if (opinions.isEmpty()) {
            return 1;
        } else {
            // Index equal to the list size exists only when the count added the loading row.
            if (position == opinions.size()) {
                return 3;
            }
            return 0;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewContainer, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(viewContainer.getContext());
       if (viewType == 0) {
           StoryListPresenter presenter = activity.getViewModel();
           AbstractSelectableBinding binding = DataBindingUtil.inflate(inflater,
                    R.layout.item_my_opinion, viewContainer, false);
            // autoPlay is passed to the holder when it is created. Later changes reach existing
            // rows only through setSelected in onBindViewHolder.
            return new VideoItemViewHolder(binding, this, autoPlay);
        } else if(viewType == 3){
            LoadingBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_list_loading
            ,viewContainer, false);
            return new StateViewHolder(binding);
        } else {
            // Types 1 and 2 share the same error holder and differ only in the content bound to
            // it.
            return new ErrorViewHolder(new CustomErrorView(viewContainer.getContext()));
        }

    }

    /**
     * The position must be a valid index into the list. The removal is reported as a single item
     * so the row animates out.
     */
    public void removeOpinion(int position) {
        opinions.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * This returns the live list, so changes made through it bypass the notify calls.
     */
    public List<VideoOpinion> getOpinions() {
        return opinions;
    }

    public void clearOpinions() {
        this.opinions.clear();
        errorState = false;
        notifyDataSetChanged();
    }

    public void showError() {
        errorState = true;
        notifyDataSetChanged();
    }

    public void reportItem(int position) {
        listener.scrollToItem(position);
    }
    /**
     * A null input is treated as empty. Posts already present by equals are skipped. With A and B
     * held, adding B and C appends only C and reports an insert of 1 item at index 2.
     */
    public void addOpinions(List<VideoOpinion> posts) {
        if (posts == null) {
            posts = new ArrayList<>();
        }
        int start = opinions.size();
        for (VideoOpinion post : posts) {
            if (opinions.indexOf(post) < 0) {
                this.opinions.add(post);
            }
        }

        if (start != opinions.size()) {
            notifyItemRangeInserted(start, opinions.size() - start);
        }
        // The row at the old end is refreshed even when nothing was added. Before the call, that
        // row was the loading row.
        notifyItemChanged(start);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        if (type == 2) {
            CustomErrorView errorView = ((ErrorViewHolder)holder).errorView;
            errorView.setErrorContent(R.drawable.ic_error, R.string.native_btn_text,
                    R.string.search_network_error_title, R.string.search_short_network_error_body);
            // The error row's action asks the presenter to reload.
            errorView.getViewModel().setCallback(()-> {
                activity.getViewModel().refresh();
            });
            errorView.getBinding().executePendingBindings();
        } else if (type == 1) {
            CustomErrorView errorView = ((ErrorViewHolder)holder).errorView;
            errorView.setErrorContent(R.drawable.ic_empty, R.string.empty,
                    R.string.no_my_opinions_title, R.string.no_my_opinions_present);
            errorView.getBinding().executePendingBindings();
        } else if (type == 3) {
            ColorUtils.startLoading(((StateViewHolder)holder).binding.indicator);
        } else {
            AbstractSelectableBinding binding = ((VideoItemViewHolder) holder).binding;
            VideoOpinion post = opinions.get(position);
            binding.subtitleView.setText(post.getTitle());
            binding.captionView.setText(post.getTotalViews().toString());
            // A missing upload time is treated as 0 before it is formatted as a relative time.
            Long uploaded = ObjectUtils.defaultIfNull(post.getUploadedTime(), 0L);
            String timeAgo = DateUtils.formatTimeAgo(uploaded, timeFormatter);
            binding.titleView.setText(timeAgo);
            binding.setSelected(autoPlay);
            GlideHelper.with(activity).load(post.getThumbnailImage()).centerCrop().into(binding.iconView);
        }
    }
}

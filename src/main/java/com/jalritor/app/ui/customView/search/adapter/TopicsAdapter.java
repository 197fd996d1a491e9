/*
 * Shows topic suggestions for a search as a paged RecyclerView list of tag rows. addTopics drops
 * tags already seen and drives insert notifications and the footer from tagPage and tagPageCount
 * in SearchViewModel. The footer is a load-more row: a tap sets isPaginating, swaps its text for a
 * spinner, then asks FeedRepository for page tagPage + 1. TopicsSubscriber delivers the answer on
 * the main thread to handleResponse, which stores the page numbers and calls addTopics. A tap on a
 * tag opens a topic search through SearchLauncher.
 */
package com.jalritor.app.ui.customView.search.adapter;

import android.app.Activity;
import android.os.SystemClock;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AnalyticsManager;
import app.data.FeedRepository;
import app.databinding2.TagGroupBinding;
import app.databinding2.LoadMoreBinding3;
import app.databinding2.LoadingBaseBinding;
import app.databinding2.SearchBaseBinding;
import app.suggestion.SuggestedTag;
import app.suggestion.SuggestionResponse;
import app.prefs.AppPreferences;
import app.ui.base.BaseViewModel;
import app.ui.action.DelayedAction;

import com.jalritor.app.R;
import com.jalritor.app.application.InShortsApp;
import com.jalritor.app.ui.activities.SearchLauncher;
import com.jalritor.app.ui.customView.CustomErrorView;
import com.jalritor.app.ui.customView.TagGroup;
import com.jalritor.app.ui.customView.search.SearchView;
import com.jalritor.app.ui.customView.search.SearchViewModel;
import com.jalritor.app.ui.customView.search.holder.ErrorViewHolder;
import com.jalritor.app.ui.customView.search.holder.SearchFooterViewHolder;
import com.jalritor.app.ui.customView.search.holder.SearchTagViewHolder;
import com.jalritor.app.utils.ColorUtils;
import com.jalritor.app.utils.ObjectUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

public class TopicsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private long lastClickTime;
    /**
     * Topic rows in arrival order; adapter positions index this list.
     */
    private List<SuggestedTag> topics;

    /**
     * Tags already in topics, so a tag repeated across pages appears once.
     */
    private Set<String> seenTopics;

    /**
     * Package-visible so TopicsSubscriber can reach the view model through it.
     */
    SearchView searchView;

    private boolean showingError = false;

    @Inject
    AppPreferences settings;
    @Inject
    AnalyticsManager analytics;
    @Inject
    FeedRepository topicsRepository;

    public TopicsAdapter(SearchView searchView) {
        seenTopics = new HashSet<>();
        topics = new ArrayList<>();
        this.searchView = searchView;

        InShortsApp.getInstance().getAppComponent().inject(this);
    }

    @Override
    public int getItemViewType(int position) {
        // Error wins over everything, 1 means no topics, 3 is the position just after the last
        // topic, and 0 is a tag row.
        if (showingError) {
            return 2;
        } else if (topics.isEmpty()) {
            return 1;
        } else if (position == topics.size()) {
            return 3;
        }
        return 0;
    }

    /**
     * An accepted tap on a position outside topics resets the timer and does nothing more;
     * otherwise the tag, its label and its type go to SearchLauncher.openTopicSearch.
     */
    public void onItemClick(int position) {
        long now = SystemClock.elapsedRealtime();
        // ignore repeated taps within 450 ms
        if (now - lastClickTime > 450L) {
            lastClickTime = now;
            SuggestedTag t = null;
            if (position >= 0 && position < topics.size()) {
                t = topics.get(position);
            }
            if (t == null) return;
            SearchViewModel model = ((SearchViewModel) searchView.getViewModel());
            analytics.trackSearchTopicClicked(t.tag, position, t.type, model.searchQuery);
            SearchLauncher.openTopicSearch((Activity) searchView.getContext(), model.searchQuery, t.tag, t.label, t.type);
        }
    }

    /**
     * Resets the dedupe set as well, so a new query starts from a single empty row.
     */
    public void clear() {
        seenTopics.clear();
        topics.clear();
        showingError = false;
        notifyDataSetChanged();
    }

    public void showError() {
        showingError = true;
        notifyDataSetChanged();
    }

    /**
     * Null counts as an empty page. Example: 6 topics are shown and a page arrives with 4 tags, 1
     * of them already seen, so 3 rows are inserted at position 6. If every tag was already seen,
     * tagPage becomes tagPageCount + 1, and because oldStart is above 0 the footer at position 6
     * is removed.
     */
    public void addTopics(List<SuggestedTag> topics) {
        if (topics == null) topics = new ArrayList<>();
        int oldStart = this.topics.size();
        for (SuggestedTag topic : topics) {
            if (seenTopics.add(topic.tag))
                this.topics.add(topic);
        }
        if (oldStart == 0 && !this.topics.isEmpty()) {
            // The first topics take the place of the empty row.
            notifyDataSetChanged();
        } else if (oldStart != this.topics.size()) {
            notifyItemRangeInserted(oldStart, this.topics.size() - oldStart);
        } else {
            // nothing new arrived, so stop paging
            ((SearchViewModel) searchView.getViewModel()).tagPage = ((SearchViewModel) searchView.getViewModel()).tagPageCount + 1;
        }
        if (oldStart > 0 && ((SearchViewModel) searchView.getViewModel()).tagPage >= ((SearchViewModel) searchView.getViewModel()).tagPageCount) {
            // Paging has ended, so the footer row after the last topic goes.
            notifyItemRemoved(this.topics.size());
        } else {
            // Otherwise position oldStart is rebound, which is the first new topic after an insert
            // or row 0 after the first page.
            notifyItemChanged(oldStart);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Types 1 and 2 both use an ErrorViewHolder; onBindViewHolder picks error or empty
        // content.
        if (viewType == 0) {
            return new SearchTagViewHolder((TagGroupBinding) DataBindingUtil.inflate(inflater, R.layout.item_tag, parent, false), this);
        } else if (viewType == 3) {
            return new SearchFooterViewHolder((LoadMoreBinding3) DataBindingUtil.inflate(inflater, R.layout.item_tag_list_loading, parent, false));
        } else {
            CustomErrorView view = new CustomErrorView(parent.getContext());
            return new ErrorViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder rawHolder, final int position) {
        int viewType = getItemViewType(position);
        int errorImage, errorBtn, errorTitle, errorSubtitle;
        if (viewType == 2) {
            CustomErrorView errorView = ((ErrorViewHolder) rawHolder).errorView;
            errorImage = R.drawable.ic_error;
            errorBtn = R.string.native_btn_text;
            errorTitle = R.string.search_network_error_title;
            errorSubtitle = R.string.search_tag_network_error_body;
            errorView.setErrorContent(errorImage, errorBtn, errorTitle, errorSubtitle);
            // Retry re-runs performSearch with the view model's current query text.
            errorView.getViewModel().setCallback(() -> ((SearchViewModel) searchView.getViewModel()).performSearch(((SearchViewModel) searchView.getViewModel()).queryText.get()));
            //Init the binding
            errorView.getBinding().executePendingBindings();
            return;
        } else if (viewType == 1) {
            CustomErrorView errorView = ((ErrorViewHolder) rawHolder).errorView;
            errorImage = R.drawable.ic_empty;
            errorBtn = R.string.empty;
            errorTitle = R.string.empty;
            errorSubtitle = R.string.no_tag_search_result;
            errorView.setErrorContent(errorImage, errorBtn, errorTitle, errorSubtitle);
            //Init the binding
            errorView.getBinding().executePendingBindings();
            return;
        } else if (viewType == 3) {
            LoadingBaseBinding binding = ((SearchFooterViewHolder) rawHolder).binding;

            // A footer bound while a page load runs shows the spinner, and otherwise the more
            // text, so a rebind during a load keeps the spinner.
            if (((SearchViewModel) searchView.getViewModel()).isPaginating) {
                ColorUtils.startLoadingAnimation(binding.loadingIndicator);
                binding.loadingIndicator.setVisibility(View.VISIBLE);
                binding.moreText.setVisibility(View.GONE);
            } else {
                ColorUtils.startLoadingAnimation(binding.moreText);
                binding.moreText.setVisibility(View.VISIBLE);
                binding.loadingIndicator.setVisibility(View.GONE);
            }

            if (settings.isNightMode()) {
                ColorUtils.setNightTextColor(searchView.getContext(), binding.moreText);
            } else {
                binding.moreText.setTextColor(ColorUtils.getColor(searchView.getContext(), R.color.darkBlue));
            }


            // The handler is wrapped in DelayedAction with 1000 ms. Each step waits for the
            // previous animation: the text fades out, then the spinner fades in, and only then
            // does the request start.
            binding.rootView.setOnClickListener(new DelayedAction(1000L, () -> {
                ((SearchViewModel) searchView.getViewModel()).isPaginating = true;
                ColorUtils.fadeOut(binding.moreText, () -> {
                    binding.moreText.setVisibility(View.GONE);
                    binding.loadingIndicator.setVisibility(View.VISIBLE);
                    ColorUtils.fadeIn(binding.loadingIndicator, () -> {
                        BaseViewModel model = ((SearchViewModel) searchView.getViewModel());
                        // fetch.
                        Observable<SuggestionResponse> topicsSource = topicsRepository.fetchTopicPage(((SearchBaseBinding) searchView.getBinding()).searchInput.getText().toString(), ((SearchViewModel) searchView.getViewModel()).tagPage + 1, ((SearchViewModel) searchView.getViewModel()).searchQuery).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                        // The request built above uses the search input text, page tagPage + 1 and
                        // searchQuery, subscribes on the io scheduler and delivers on the main
                        // thread; the subscriber is also handed to the view model's onSelected.
                        TopicsSubscriber subscriber = new TopicsSubscriber(this);
                        topicsSource.subscribe(subscriber);
                        model.onSelected(subscriber);
                    });
                });
            }));
        } else {
            // Night mode shows secondTagGroup and hides tagGroup, and day mode does the reverse;
            // both are set on every bind because holders are reused across modes.
            TagGroup tagGroup;
            if (settings.isNightMode()) {
                ColorUtils.setNightBackground(searchView.getContext(), rawHolder.itemView);
                tagGroup = (((SearchTagViewHolder) rawHolder)).binding.secondTagGroup;
                ((SearchTagViewHolder) rawHolder).binding.tagGroup.setVisibility(View.GONE);
            } else {
                ColorUtils.setDayBackground(searchView.getContext(), rawHolder.itemView);
                tagGroup = ((SearchTagViewHolder) rawHolder).binding.tagGroup;
                ((SearchTagViewHolder) rawHolder).binding.secondTagGroup.setVisibility(View.GONE);
            }
            tagGroup.setGravity(TagGroup.TagGravity.MIDDLE);
            tagGroup.setVisibility(View.VISIBLE);
            tagGroup.setTags(Html.fromHtml(topics.get(position).label).toString());
            // The last topic on the final page gets 20 px top and 200 px bottom padding; every
            // other row is reset to zero, since holders are reused.
            if (((SearchViewModel) searchView.getViewModel()).tagPage == ((SearchViewModel) searchView.getViewModel()).tagPageCount && position == topics.size() - 1) {
                tagGroup.setPadding(0, 20, 0, 200);
            } else {
                tagGroup.setPadding(0, 0, 0, 0);
            }
        }
    }

    @Override
    public int getItemCount() {
        // With no topics the count is 1, for the empty or error row; otherwise it is the topics
        // plus one footer row while tagPage is below tagPageCount.
        return !ObjectUtils.isEmpty(topics) ? (((SearchViewModel) searchView.getViewModel()).tagPage < ((SearchViewModel) searchView.getViewModel()).tagPageCount ? topics.size() + 1 : topics.size()) : 1;
    }

    /**
     * Page numbers are stored before addTopics because addTopics and getItemCount read them.
     * Example: totalPage 3 and pageNum 2 with 5 new tags insert 5 rows and keep the footer, since
     * 2 < 3. A null response reaches addTopics as an empty list, which ends paging.
     */
    void handleResponse(SuggestionResponse suggestions) {
        if (suggestions != null) {
            ((SearchViewModel) searchView.getViewModel()).tagPageCount = suggestions.totalPage;
            ((SearchViewModel) searchView.getViewModel()).tagPage = suggestions.pageNum;
            List<SuggestedTag> tags = suggestions.getSortedSuggestedTags();
            // An empty or null tag list is logged as a No Topic Results search event before it is
            // passed on.
            if (ObjectUtils.isEmpty(tags)) {
                // report empty set.
                analytics.trackSearchEvent("No Topic Results", ((SearchViewModel) searchView.getViewModel()).searchQuery);
            }
            addTopics(tags);
        } else {
            addTopics(new ArrayList<>());
        }
    }
}

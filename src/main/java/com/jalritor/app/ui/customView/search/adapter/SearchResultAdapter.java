/*
 * Shows news search results as a paged RecyclerView list. addItems appends each page: items keeps
 * everything received, while displayedItems keeps only ArticleInfo entries whose hash id has not
 * been seen. Insert notifications and the footer row depend on newsPage and newsPageCount in
 * SearchViewModel, and addItems can also push newsPage past the end. Row types are 0 article, 1
 * empty, 2 network error and 3 footer with a loading animation; error and empty share
 * ErrorViewHolder and differ only in bound content. A tap opens the article through SearchLauncher
 * with the query, page state and all raw items.
 */
package com.jalritor.app.ui.customView.search.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AnalyticsManager;
import app.databinding2.LoadingIndicatorBinding;
import app.databinding2.NewsItemBaseBinding;
import app.databinding2.NewsItemBinding2;
import app.feed.model.ArticleInfo;
import app.feed.model.item.FeedContent;
import app.prefs.AppPreferences;

import com.jalritor.app.R;
import com.jalritor.app.application.GlideHelper;
import com.jalritor.app.application.InShortsApp;
import com.jalritor.app.ui.activities.SearchLauncher;
import com.jalritor.app.ui.customView.CustomErrorView;
import com.jalritor.app.ui.customView.search.SearchView;
import com.jalritor.app.ui.customView.search.SearchViewModel;
import com.jalritor.app.ui.customView.search.holder.ErrorViewHolder;
import com.jalritor.app.ui.customView.search.holder.SearchItemViewHolder;
import com.jalritor.app.ui.customView.search.holder.StateViewHolder;
import com.jalritor.app.utils.ColorUtils;
import com.jalritor.app.utils.DateUtils;
import com.jalritor.app.utils.ImageUrlBuilder;
import com.jalritor.app.utils.ObjectUtils;
import com.jalritor.app.utils.TextLayoutUtils;
import com.jalritor.app.utils.VideoUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

public class SearchResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Time of the last accepted tap in elapsedRealtime milliseconds; it is 0 before the first tap.
     */
    private long lastClickTime;
    /**
     * Every item from every page, with non-articles and duplicates included; the whole list goes
     * to SearchLauncher on a tap.
     */
    private List<FeedContent> items;

    /**
     * Article rows on screen in arrival order, with duplicate hash ids removed; adapter positions
     * index this list.
     */
    private List<ArticleInfo> displayedItems;

    /**
     * Hash ids already in displayedItems; only clear empties it.
     */
    private Set<String> seenIds = new HashSet<>();

    private SearchView searchView;
    /**
     * While true, every position renders as the error row, whatever articles are held.
     */
    private boolean showingError = false;

    @Inject
    ImageUrlBuilder imageUrlHelper;
    @Inject
    AppPreferences settings;
    @Inject
    AnalyticsManager analytics;


    public SearchResultAdapter(SearchView searchView) {
        items = new ArrayList<>();
        displayedItems = new ArrayList<>();
        this.searchView = searchView;

        // Fills the three @Inject fields that onBindViewHolder and onItemClick use.
        InShortsApp.getInstance().getAppComponent().inject(this);
    }

    private int thumbnailSize() {
        return ObjectUtils.dpToPx(64f, searchView.getResources().getDisplayMetrics());
    }

    private int smallPadding() {
        return ObjectUtils.dpToPx(14, searchView.getResources().getDisplayMetrics());
    }

    /**
     * Space left for a title: the screen width in pixels minus dpToPx of 79, used together with
     * smallPadding by wrapText.
     */
    private int textWidth() {
        DisplayMetrics dm = searchView.getResources().getDisplayMetrics();
        return dm.widthPixels - ObjectUtils.dpToPx(79f, dm);
    }

    /**
     * Null input counts as an empty page. Example: the first page brings 10 articles, 2 of them
     * with repeated hash ids; oldStart is 0, so 8 rows are added and the whole list redraws. If
     * the next page adds nothing new, oldStart stays 8, newsPage is moved past newsPageCount and
     * the footer at position 8 is removed. If the very first page is empty, paging stops and
     * position 0 is refreshed as the empty row.
     */
    public void addItems(List<FeedContent> newItems) {
        if (newItems == null) newItems = new ArrayList<>();
        // oldStart is counted on displayedItems, not items, because row positions come from the
        // deduplicated list.
        int oldStart = displayedItems.size();
        items.addAll(newItems);
        List<ArticleInfo> uniqueArticles = filterArticles(newItems);
        for (ArticleInfo item : uniqueArticles) {
            if (seenIds.add(item.entity.getHashId()))
                displayedItems.add(item);
        }
        if (oldStart == 0 && !displayedItems.isEmpty()) {
            // The first articles take the place of the empty row.
            notifyDataSetChanged();
        } else if (oldStart != displayedItems.size()) {
            notifyItemRangeInserted(oldStart, displayedItems.size() - oldStart);
        } else {
            // nothing new arrived, so stop paging
            ((SearchViewModel) searchView.getViewModel()).newsPage = ((SearchViewModel) searchView.getViewModel()).newsPageCount + 1;
        }
        if (oldStart > 0 && ((SearchViewModel) searchView.getViewModel()).newsPage >= ((SearchViewModel) searchView.getViewModel()).newsPageCount) {
            // Paging has ended, so the footer row after the last article goes.
            notifyItemRemoved(displayedItems.size());
        } else {
            // Otherwise position oldStart is rebound, which is the first new article after an
            // insert or row 0 after the first page.
            notifyItemChanged(oldStart);
        }
    }

    /**
     * Keeps ArticleInfo entries in order and drops other feed content; null or empty input gives
     * an empty list.
     */
    private static List<ArticleInfo> filterArticles(List<FeedContent> list) {
        List<ArticleInfo> articles = new ArrayList<>();
        if (!ObjectUtils.isEmpty(list)) {
            for (FeedContent article : list) {
                if (article instanceof ArticleInfo) {
                    articles.add((ArticleInfo) article);
                }
            }
        }
        return articles;
    }

    /**
     * An accepted tap on a position outside displayedItems, such as the footer, or on a null entry
     * still resets the timer but opens nothing.
     */
    public void onItemClick(int position) {
        long now = SystemClock.elapsedRealtime();
        // ignore repeated taps within 450 ms
        if (now - lastClickTime > 450L) {
            lastClickTime = now;
            String articleId = null;
            if (position >= 0 && position < displayedItems.size()) {
                ArticleInfo article = displayedItems.get(position);
                if (article != null) {
                    articleId = article.entity.getHashId();
                }
            }
            if (articleId == null) return;
            SearchViewModel model = ((SearchViewModel) searchView.getViewModel());
            analytics.trackSearchNewsClicked(articleId, position, model.searchQuery);
            // The query, current text, article id, current page, all raw items and page count go
            // to SearchLauncher.openSearchWithState.
            SearchLauncher.openSearchWithState((Activity) searchView.getContext(), model.searchQuery, model.queryText.get(), articleId, model.newsPage, items, model.newsPageCount);
        }
    }

    /**
     * Clearing seenIds too lets a new search show articles that an earlier one already showed; the
     * list drops back to a single empty row.
     */
    public void clear() {
        seenIds.clear();
        items.clear();
        displayedItems.clear();
        showingError = false;
        notifyDataSetChanged();
    }

    /**
     * Held articles stay in memory; only the row type changes, and getItemCount then returns 1.
     */
    public void showError() {
        showingError = true;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Error wins over everything, an empty list gives type 1, and the position just past the
        // last article is the footer; with 5 articles, position 5 is type 3.
        if (showingError) {
            return 2;
        } else if (displayedItems.isEmpty()) {
            return 1;
        } else if (position == displayedItems.size()) {
            return 3;
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Types 1 and 2 fall to the last branch and share a CustomErrorView holder;
        // onBindViewHolder decides which content it shows.
        if (viewType == 0) {
            return new SearchItemViewHolder((NewsItemBinding2) DataBindingUtil.inflate(inflater, R.layout.item_list_search, parent, false), this);
        } else if (viewType == 3) {
            return new StateViewHolder((LoadingIndicatorBinding) DataBindingUtil.inflate(inflater, R.layout.item_list_loading, parent, false));
        } else {
            CustomErrorView view = new CustomErrorView(parent.getContext());
            return new ErrorViewHolder(view);
        }
    }

    @Override
    public int getItemCount() {
        SearchViewModel model = ((SearchViewModel) searchView.getViewModel());
        if (!showingError && !displayedItems.isEmpty()) {
            // Adds one footer row while newsPage < newsPageCount. In the error state, or with no
            // articles, there is exactly one row.
            return model.newsPage < model.newsPageCount ? displayedItems.size() + 1 : displayedItems.size();
        }
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Night mode is read at each bind, so rows rebound after a toggle take the new colours.
        final boolean nightMode = settings.isNightMode();
        int viewType = getItemViewType(position);
        int errorImage, errorBtn, errorTitle, errorSubtitle;
        if (viewType == 2) {
            CustomErrorView errorView = ((ErrorViewHolder) holder).errorView;
            errorImage = R.drawable.ic_error;
            errorBtn = R.string.native_btn_text;
            errorTitle = R.string.search_network_error_title;
            errorSubtitle = R.string.search_short_network_error_body;
            errorView.setErrorContent(errorImage, errorBtn, errorTitle, errorSubtitle);
            // Retry re-runs performSearch with the query text currently held by the view model.
            errorView.getViewModel().setCallback(() -> ((SearchViewModel) searchView.getViewModel()).performSearch(((SearchViewModel) searchView.getViewModel()).queryText.get()));
            //Init the binding
            errorView.getBinding().executePendingBindings();
            return;
        } else if (viewType == 1) {
            CustomErrorView errorView = ((ErrorViewHolder) holder).errorView;
            errorImage = R.drawable.ic_empty;
            errorBtn = R.string.empty;
            errorTitle = R.string.empty;
            errorSubtitle = R.string.no_short_search_result;
            errorView.setErrorContent(errorImage, errorBtn, errorTitle, errorSubtitle);
            //Init the binding
            errorView.getBinding().executePendingBindings();
            return;
        } else if (viewType == 3) {
            StateViewHolder stateViewHolder = (StateViewHolder) holder;
            // For the footer, this method only starts the indicator animation and does not request
            // the next page.
            ColorUtils.startLoadingAnimation(stateViewHolder.binding.indicator);
            return;
        }
        SearchItemViewHolder itemHolder = (SearchItemViewHolder) holder;
        NewsItemBaseBinding binding = itemHolder.binding;
        ArticleInfo articleInfo = displayedItems.get(position);
        Typeface typeface = itemHolder.typeface;
        // Markup is stripped from the title through Html.fromHtml before wrapText fits it to
        // textWidth with smallPadding.
        String title = Html.fromHtml(articleInfo.entity.getTitle()).toString();
        int padding = smallPadding();
        int maxWidth = textWidth();
        binding.titleText.setText(TextLayoutUtils.wrapText(title, typeface, padding, maxWidth));
        // Icon precedence: the video icon comes first, no icon when both thumbnail and image URL
        // are empty, and the gallery icon otherwise.
        if (VideoUtils.isVideo(articleInfo.entity)) {
            int videoRes = nightMode ? R.drawable.ic_play_small_dark : R.drawable.ic_play_small;
            binding.newsTypeImage.setImageResource(videoRes);
        } else if (TextUtils.isEmpty(articleInfo.entity.getThumbnailImage()) && TextUtils.isEmpty(articleInfo.entity.getImageUrl())) {
            binding.newsTypeImage.setImageBitmap(null);
        } else {
            int imageRes = nightMode ? R.drawable.ic_gallery_small_dark : R.drawable.ic_gallery_small;
            binding.newsTypeImage.setImageResource(imageRes);
        }
        // The placeholder is set as the background so it sits behind the image Glide loads into
        // the same view.
        int imageRes = nightMode ? R.drawable.placeholder_dark : R.drawable.placeholder_light;
        binding.searchImage.setBackgroundResource(imageRes);
        // The image id is the source id or the article id as chosen by firstNonEmpty, and the URL
        // is sized to the thumbnail size at the current HD preference.
        String id = TextLayoutUtils.firstNonEmpty(articleInfo.getSourceId(), articleInfo.getId());
        String url = imageUrlHelper.getSizedUrl(id, thumbnailSize(), settings.isPreferenceHdImage());
        GlideHelper.with(searchView.getContext()).load(url).centerCrop().into(binding.searchImage);

        if (nightMode) {
            ColorUtils.setNightTextColor(searchView.getContext(), binding.titleText);
            binding.rootLayout.setBackgroundResource(R.drawable.selector_search_item_night);
            binding.dividerView.setBackgroundResource(R.color.search_news_border_dark);
        } else {
            ColorUtils.setDayTextColor(searchView.getContext(), binding.titleText);
            binding.rootLayout.setBackgroundResource(R.drawable.selector_search_item_day);
            binding.dividerView.setBackgroundResource(R.color.search_news_border_day);
        }

        // The date uses the compact relative format or the compact day label, chosen by the config
        // flag, in the default language.
        if (articleInfo.getTimestamp() != null) {
            if (settings.getConfigUseNewTimeStrings()) {
                binding.dateText.setText(DateUtils.formatRelativeCompact(articleInfo.getTimestamp(), settings.getDefaultLanguage()));
            } else {
                binding.dateText.setText(DateUtils.formatDayLabelCompact(articleInfo.getTimestamp(), settings.getDefaultLanguage()));
            }
        }
    }
}

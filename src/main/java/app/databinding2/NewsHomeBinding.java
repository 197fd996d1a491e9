/*
 * Data binding base for a news home screen: a search box, a selected-district row, a horizontal
 * category strip, a live cards area, a categories list and suggested topics, all exposed as final
 * public fields. The subclass maps the inflated views and passes them to this constructor by
 * position. Its argument order therefore decides which view each field names; two views of the
 * same type in swapped places would still compile. setFragment is left to the subclass, which
 * registers the presenter, stores it in fragment and schedules a rebind.
 */
package app.databinding2;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.jalritor.app.ui.customView.category.CategoriesLayout;
import com.jalritor.app.ui.customView.trendingTopic.TrendingTopicsLayout;
import com.jalritor.app.ui.fragments.CategoriesWithSearchPresenter;

public abstract class NewsHomeBinding extends ViewDataBinding {

    public final CategoriesLayout categoriesLayout;
    public final RelativeLayout districtChangeContainer;
    public final TextView lblCategories;
    public final TextView txtSearchSuggestion;
    public final TextView lblSelectedDistrict;
    public final TextView lblLiveCards;
    public final LinearLayout liveCardsContainer;
    public final HorizontalScrollView scrollViewCategory;
    public final RelativeLayout liveCardsContainerParent;
    public final RelativeLayout newsSearchParentContainer;
    public final LinearLayout liveCardsLayout;
    public final ScrollView categoriesScrollView;
    public final TrendingTopicsLayout suggestedTopics;
    public final TextView lblSuggestedTag;
    public final View viewSeparator;
    public final View viewStripCategories;
    public final View viewStrip;
    /**
     * Null until setFragment runs, and the subclass click handler checks for null before use.
     */
    protected CategoriesWithSearchPresenter fragment;

    protected NewsHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, CategoriesLayout categoriesLayout, RelativeLayout districtChangeContainer, TextView lblCategories, TextView txtSearchSuggestion
            , TextView lblSelectedDistrict, TextView lblLiveCards, LinearLayout liveCardsContainer, HorizontalScrollView scrollViewCategory, RelativeLayout liveCardsContainerParent
            , RelativeLayout newsSearchParentContainer, LinearLayout liveCardsLayout, ScrollView categoriesScrollView, TrendingTopicsLayout suggestedTopics
            , TextView lblSuggestedTag, View viewSeparator, View viewStripCategories, View viewStrip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.categoriesLayout = categoriesLayout;
        this.districtChangeContainer = districtChangeContainer;
        this.lblCategories = lblCategories;
        this.txtSearchSuggestion = txtSearchSuggestion;
        this.lblSelectedDistrict = lblSelectedDistrict;
        this.lblLiveCards = lblLiveCards;
        this.liveCardsContainer = liveCardsContainer;
        this.scrollViewCategory = scrollViewCategory;
        this.liveCardsContainerParent = liveCardsContainerParent;
        this.newsSearchParentContainer = newsSearchParentContainer;
        this.liveCardsLayout = liveCardsLayout;
        this.categoriesScrollView = categoriesScrollView;
        this.suggestedTopics = suggestedTopics;
        this.lblSuggestedTag = lblSuggestedTag;
        this.viewSeparator = viewSeparator;
        this.viewStripCategories = viewStripCategories;
        this.viewStrip = viewStrip;
    }

    /**
     * The subclass also calls this from setVariable for variable id 3.
     */
    public abstract void setFragment(CategoriesWithSearchPresenter fragment);

}

/*
 * Feed entry of type SEARCH_LOADING with a SearchState and a showResults flag; both are final, so
 * showing a different state needs a new item.
 */
package app.feed.model.item;

public class SearchLoadingItem extends FeedItem {

    public enum SearchState {
        LOADING,
        INFO,
        DONE,
    }

    private final SearchState state;
    private final boolean showResults;

    public SearchLoadingItem(SearchState state) {
        // Defaults showResults to false.
        this(state, false);
    }

    public SearchState getState() {
        return state;
    }

    public boolean isShowResults() {
        return showResults;
    }

    public SearchLoadingItem(SearchState state, boolean showResults) {
        super(ItemType.SEARCH_LOADING);
        this.state = state;
        this.showResults = showResults;
    }
}

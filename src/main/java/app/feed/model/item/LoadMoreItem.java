/*
 * Feed entry of type LOAD_MORE pairing a LoadState that can change with a loadable flag fixed at
 * construction; OnboardingLoadItem reuses the same LoadState enum.
 */
package app.feed.model.item;

public class LoadMoreItem extends FeedItem {

    public enum LoadState {
        STATE_LOADING,
        STATE_FAILURE,
        STATE_NO_INTERNET,
        STATE_SUCCESS,
        STATE_FINISHED,
    }

    private LoadState state;
    /**
     * Final, unlike state: setState can move the load state along, but whether the item can load
     * is decided once in the constructor.
     */
    private final boolean loadable;

    public LoadMoreItem(LoadState state, boolean loadable) {
        super(ItemType.LOAD_MORE);
        this.state = state;
        this.loadable = loadable;
    }

    public void setState(LoadState state) {
        this.state = state;
    }

    public LoadState getState() {
        return state;
    }

    public boolean isLoadable() {
        return loadable;
    }
}

/*
 * Feed entry of type LOAD_ONBOARDING tracking a LoadState taken from LoadMoreItem; the no-argument
 * constructor starts it in STATE_LOADING, and setState changes it afterwards.
 */
package app.feed.model.item;

import app.feed.model.item.LoadMoreItem.LoadState;

public class OnboardingLoadItem extends FeedItem {
    private LoadState state;

    public OnboardingLoadItem() {
        this(LoadState.STATE_LOADING);
    }

    public OnboardingLoadItem(LoadState state) {
        super(ItemType.LOAD_ONBOARDING);
        this.state = state;
    }

    public void setState(LoadState state) {
        this.state = state;
    }

    public LoadState getState() {
        return state;
    }
}

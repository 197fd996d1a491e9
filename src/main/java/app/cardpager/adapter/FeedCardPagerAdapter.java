/*
 * Feeds the card pager from a HomeFeedPresenter, which supplies both the page count and the items.
 * A single inflater built from the activity serves every page. positionOf asks the presenter where
 * an existing card's item now sits, so that notifyDataSetChanged can keep those pages instead of
 * re-creating them. The AppPreferences field is set from outside, through CardPagerAdapterInjector
 * in the same package.
 */
package app.cardpager.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.feed.model.item.AdItem;
import app.feed.model.item.FeedItem;
import app.prefs.AppPreferences;

import com.jalritor.app.application.InShortsApp;
import com.jalritor.app.ui.activities.BaseVideoActivity;
import com.jalritor.app.ui.activities.HomeFeedPresenter;
import com.jalritor.app.ui.customView.cards.AdCard;
import com.jalritor.app.ui.customView.cards.BaseCard;
import com.jalritor.app.ui.customView.cards.DfpFullscreenVideoCardPresenter;
import com.jalritor.app.ui.customView.cards.DfpVideoCardView;
import com.jalritor.app.ui.customView.cards.GifAdCardPresenter;
import com.jalritor.app.ui.customView.cards.MainCardPresenter;
import com.jalritor.app.ui.customView.cards.ShareGreetingsCard;
import com.jalritor.app.ui.customView.cards.VideoOpinionCard;
import com.jalritor.app.ui.customView.cards.WebViewCard;
import com.jalritor.app.ui.customView.cards.DfpAdTagCard;

public class FeedCardPagerAdapter extends CardPagerAdapter {

    /**
     * Package-private so that CardPagerAdapterInjector can assign it; nothing in this class reads
     * it.
     */
    AppPreferences cardTracker;
    private LayoutInflater inflater;
    private HomeFeedPresenter newsSource;

    public FeedCardPagerAdapter(BaseVideoActivity activity, HomeFeedPresenter newsSource) {
        super(activity);

        // Built once from the activity; getInflater returns it whatever container is passed.
        inflater = LayoutInflater.from(activity);
        this.newsSource = newsSource;

        // Hands the finished adapter to the application's component for injection, after the
        // inflater and newsSource are set.
        InShortsApp.getInstance().getAppComponent().inject(this);
    }

    @Override
    public int getCount() {
        // The page count is whatever newsSource.getAdCount reports, so it has to agree with the
        // indices that getItem accepts.
        return newsSource.getAdCount();
    }

    @Override
    public FeedItem getItem(int position) {
        return newsSource.getItem(position);
    }

    @Override
    protected LayoutInflater getInflater(ViewGroup container) {
        return inflater;
    }

    /**
     * This finds the card's current index from its identity: news by source name, web and greeting
     * cards by key, ads by item and card position, and video opinions by author key. The first matching
     * instanceof branch wins, so order matters if card types overlap.
     */
    @Override
    protected int positionOf(BaseCard card) {
        // Stays -1 when no branch matches, and the final check treats that as not found.
        int position = -1;
        if (card instanceof MainCardPresenter) {

            MainCardPresenter c = (MainCardPresenter) card;
            String newsId = c.onResume().getViewState().getFeed().entity.getName();
            position = newsSource.findItemIndex(newsId);
        } else if (card instanceof WebViewCard) {

            WebViewCard c = (WebViewCard) card;
            String key = c.onResume().getArticle().getTitle();
            position = newsSource.findItemByKey(key);
        } else if (card instanceof ShareGreetingsCard) {

            ShareGreetingsCard c = (ShareGreetingsCard) card;
            String key = c.onResume().getNewsItem().getTitle();
            position = newsSource.findItemByKey(key);
        } else if (card instanceof DfpVideoCardView) {

            DfpVideoCardView c = (DfpVideoCardView) card;
            AdItem adItem = c.onResume().getAdHolder();
            // Ad lookups pass both the ad item and the position stored on its ad, rather than a
            // string key as the other branches do.
            position = newsSource.getAdPosition(adItem, adItem.getAd().getPosition());
        } else if (card instanceof AdCard) {

            AdCard c = (AdCard) card;
            AdItem adItem = c.onResume().getDataSource();
            position = newsSource.getAdPosition(adItem, adItem.getAd().getPosition());
        } else if (card instanceof GifAdCardPresenter) {

            GifAdCardPresenter c = (GifAdCardPresenter) card;
            AdItem adItem = c.onResume().getGifAd();
            position = newsSource.getAdPosition(adItem, adItem.getAd().getPosition());
        } else if (card instanceof DfpFullscreenVideoCardPresenter) {

            DfpFullscreenVideoCardPresenter c = (DfpFullscreenVideoCardPresenter) card;
            AdItem adItem = c.onResume().getAdItem();
            position = newsSource.getAdPosition(adItem, adItem.getAd().getPosition());
        } else if (card instanceof DfpAdTagCard) {

            DfpAdTagCard c = (DfpAdTagCard) card;
            AdItem adItem = c.onResume().getAdItem();
            position = newsSource.getAdPosition(adItem, adItem.getAd().getPosition());
        } else if (card instanceof VideoOpinionCard) {

            VideoOpinionCard c = (VideoOpinionCard) card;
            String key = c.onResume().getItem().getAuthor();
            position = newsSource.findItemByKey(key);
        }
        // Any negative index falls back to POSITION_NONE; a found index such as 4 tells the pager
        // to keep the card, now at page 4, instead of destroying it.
        if (position >= 0) return position;
        return super.positionOf(card);
    }
}

package app.cardpager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import ads.fullpage.FullPageAdsManager;
import app.feed.card.Card;
import app.feed.model.ArticleInfo;
import app.feed.model.item.AdItem;
import app.feed.model.item.CustomItem;
import app.feed.model.item.FeedContent;
import app.feed.model.item.FeedItem;
import app.feed.model.item.NewsItem;
import app.feed.model.item.SearchLoadingItem;

import com.jalritor.app.database.dao.CustomCard;
import com.jalritor.app.database.dao.Feed;
import com.jalritor.app.ui.activities.BaseVideoActivity;
import com.jalritor.app.ui.customView.cards.AdCard;
import com.jalritor.app.ui.customView.cards.BaseCard;
import com.jalritor.app.ui.customView.cards.DfpFullscreenVideoCardPresenter;
import com.jalritor.app.ui.customView.cards.DfpVideoCardView;
import com.jalritor.app.ui.customView.cards.GifAdCardPresenter;
import com.jalritor.app.ui.customView.cards.MainCardPresenter;
import com.jalritor.app.ui.customView.cards.ShareGreetingsCard;
import com.jalritor.app.ui.customView.cards.DfpAdTagCard;
import com.jalritor.app.ui.customView.cards.WebViewCard;
import com.jalritor.app.utils.ObjectUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

/**
 * Pager adapter for the feed: news, custom cards and ads.
 */
public class FeedAdapter extends CardPagerAdapter {

    private final FullPageAdsManager source;
    private List<Card> ads;
    private boolean loading = true;
    private boolean done = false;

    /**
     * Adapter rows with ads interleaved. Ad rows are stripped and reinserted on every rebuild, and
     * the field is swapped for a new list each time.
     */
    private ArrayList<FeedItem> rows = new ArrayList<>();
    // Memory-copy of already added items indexes
    private Map<String, Integer> newsIndex = new HashMap<>();
    private Map<String, Integer> customIndex = new HashMap<>();
    // Auxiliary structures to check items
    private HashSet<String> newsKeys = new HashSet<>();
    /**
     * These key sets only grow, so a news name or custom title added once is skipped by every
     * later addItems call.
     */
    private HashSet<String> customKeys = new HashSet<>();

    /**
     * Constructor
     *
     * @param adsManager source of the ads
     */
    public FeedAdapter(BaseVideoActivity activity, FullPageAdsManager adsManager) {
        super(activity);
        source = adsManager;
    }

    private void loadAds() {
        ads = source.getPrimaryAds();
    }

    private void rebuildItems() {
        rebuildWithAd(-1, null);
    }

    /**
     * Generate in memory indexes to optimize indexOfNews and indexOfCustom
     */
    private void indexItems() {
        // Starts at -1 because it is incremented before use, so the first row gets index 0. Ad
        // rows are counted too, so the stored indexes are adapter positions. The indexes must be
        // recomputed whenever rows changes.
        int itemPos = -1;
        newsIndex.clear();
        customIndex.clear();
        for (FeedItem item : rows) {
            itemPos++;
            if (item.getType() == FeedItem.ItemType.NEWS)
                newsIndex.put(((NewsItem) item).getFeed().entity.getName(), itemPos);
            else if (item.getType() == FeedItem.ItemType.CUSTOM)
                customIndex.put(((CustomItem) item).getArticle().getTitle(), itemPos);
        }
    }

    /**
     * Return count of items stored in the adapter
     *
     * @return Items list size + 1, the extra item showing the loading state
     */
    @Override
    public int getCount() {
        // Check for loading
        return rows != null ? 1 + rows.size() : 1;
    }

    /**
     * Return the FeedItem at the given position.
     * Past the loaded items returns a SearchLoadingItem showing the loading state.
     *
     * @param position position of the item
     * @return the item at the position
     */
    @Override
    public FeedItem getItem(int position) {
        // Check for initial loading
        if (rows != null && rows.size() > position) return rows.get(position);
        else {
            // New page search
            if (done) return new SearchLoadingItem(SearchLoadingItem.SearchState.DONE);
            else if (loading) {
                // Position 0 reaches this branch only when no rows are loaded, so the flag is true
                // only for an empty feed.
                boolean lastPage = position == 0;
                return new SearchLoadingItem(SearchLoadingItem.SearchState.LOADING, lastPage);
            } else {
                // Error info on loading news
                return new SearchLoadingItem(SearchLoadingItem.SearchState.INFO);
            }
        }
    }

    @Override
    protected LayoutInflater getInflater(ViewGroup parent) {
        Context context = parent.getContext();
        return LayoutInflater.from(context);
    }

    /**
     * Returns the live list, not a copy. After a rebuild swaps rows, a caller still holds the
     * previous list.
     */
    public ArrayList<FeedItem> getItems() {
        return rows;
    }

    public boolean isLoadingVisible() {
        return loading;
    }

    /**
     * In getItem, done wins over loading, so the footer shows DONE even while loading is still
     * true.
     */
    public void showEndCard() {
        done = true;
    }

    /**
     * Adds the content as a news or custom item unless an item with the same key was added before
     */
    private static void addIfNew(
            FeedContent newsItem, List<FeedItem> list, Set<String> news, Set<String> custom) {
        // News is keyed by entity name and custom cards by title. Any other FeedContent type is
        // ignored.
        if (newsItem instanceof ArticleInfo) {
            ArticleInfo info = (ArticleInfo) newsItem;
            if (news.add(info.entity.getName())) // add If new
                list.add(new NewsItem(info));
        } else if (newsItem instanceof CustomCard) {
            CustomCard cci = (CustomCard) newsItem;
            if (custom.add(cci.getTitle())) // add If new
                list.add(new CustomItem(cci));
        }
    }

    /**
     * Update locally cached news with the data of refreshed feeds
     */
    public void updateItems(List<Feed> newFeeds) {
        // Index loaded news
        Map<String, Feed> feedsIndex = new HashMap<>();
        for (Feed feed : newFeeds) feedsIndex.put(feed.getName(), feed);
        // Skip if none of the refreshed feeds is loaded
        if (Collections.disjoint(newsKeys, feedsIndex.keySet())) return;
        for (FeedItem item : rows) {
            if (!(item instanceof NewsItem)) continue;
            NewsItem ni = (NewsItem) item;
            ArticleInfo feed = ni.getFeed();
            Feed newFeed = feedsIndex.get(feed.entity.getName());
            if (newFeed == null) continue;
            feed.entity.setInPlaylist(newFeed.getInPlaylist());
            // A null subscribed or notify flag from the refreshed feed is stored as false.
            feed.entity.setBookmarked(ObjectUtils.defaultIfNull(newFeed.getBookmarked(), false));
            // Re-apply the current order when it is set
            long order = ObjectUtils.defaultIfNull(feed.entity.getUpdatedAt(), -1L);
            if (order >= 0) feed.entity.setUpdatedAt(order);
            feed.entity.setLiked(ObjectUtils.defaultIfNull(newFeed.getLiked(), false));
        }
    }

    public void addItems(List<FeedContent> loadedData) {
        // Null or empty input returns early, with no rebuild and no notifyDataSetChanged.
        if (ObjectUtils.isEmpty(loadedData)) return;
        for (FeedContent newsItem : loadedData)
            addIfNew(newsItem, rows, newsKeys, customKeys);
        indexItems();
        // Ads are refetched before the rebuild, so positions come from the manager's current list.
        // New items were appended after the old ad rows, and the rebuild strips and reinserts
        // those ads.
        loadAds();
        rebuildItems();
        notifyDataSetChanged();
    }

    public int indexOfCustom(String key) {
        Integer pos = customIndex.get(key); // null safe
        return pos == null ? -1 : pos;
    }

    /**
     * Matches by identity, not equals, so only this exact AdItem instance is found.
     */
    public int indexOfAd(AdItem ad) {
        for (int i = 0; i < rows.size(); i++) {
            FeedItem item = rows.get(i);
            if (item.getType() == FeedItem.ItemType.AD && item == ad) return i;
        }
        return -1;
    }

    public int indexOfNews(String key) {
        Integer pos = newsIndex.get(key); // null safe
        return pos == null ? -1 : pos;
    }

    /**
     * Scans [position-10, position+10) clamped to the list. With position 5 and 30 rows, it scans
     * 0..14. The window allows for earlier insertions shifting an ad away from its card position.
     */
    public int indexOfAdNear(AdItem ad, int position) {
        int start = position - 10;
        if (start < 0) start = 0;
        int end = position + 10;
        if (end > rows.size()) end = rows.size();
        for (int i = start; i < end; i++) {
            FeedItem item = rows.get(i);
            if (FeedItem.ItemType.AD == item.getType() && item == ad) return i;
        }
        return -1;
    }

    public void setLoadingVisible(boolean loading) {
        this.loading = loading;
    }

    /**
     * Replace the ads list reference and rebuild the items, keeping the ad at the given index in place
     */
    public void setAds(List<Card> newAds, int index) {
        ads = newAds;

        // With two rows or fewer, only the reference is swapped. The existing rows keep their ads
        // until the next rebuild.
        if (rows.size() <= 2) return;

        // The current ad is kept only if the row at index is an ad. Otherwise every ad is placed
        // from scratch.
        if (index >= 0 && index < rows.size()) {
            FeedItem item = rows.get(index);
            if (item.getType() == FeedItem.ItemType.AD) {
                rebuildWithAd(index, (AdItem) item);
                return;
            }
        }

        rebuildItems();
    }

    /**
     * Each ad is inserted into the growing list in list order, so a card's position counts ad rows
     * already inserted before it. A position equal to the size appends; anything outside 0..size
     * is skipped.
     */
    private void rebuildWithAd(int pos, AdItem itemToPlace) {
        ArrayList<FeedItem> newRows = new ArrayList<>();

        // Copy items to the new list, except ads
        for (int i = 0; i < rows.size(); i++) {
            FeedItem feedItem = rows.get(i);
            if (FeedItem.ItemType.AD != feedItem.getType()) newRows.add(feedItem);
        }

        // Do not try to place any ad, in case the current is null
        if (itemToPlace == null) pos = -1;

        boolean itemPlaced = false;

        // Place the ads at their positions among the news
        if (!ObjectUtils.isEmpty(ads)) for (int i = 0; i < ads.size(); i++) {
            Card card = ads.get(i);
            int position = card.getPosition();
            if (position < 0 || position > newRows.size()) continue;
            else if (position == pos && itemToPlace != null) {
                // Keep the current ad at this position
                newRows.add(pos, itemToPlace);
                // This writes into the ads list itself, which is the list from the manager or from
                // setAds. The displaced card gets position -1, so later rebuilds skip it.
                ads.set(i, itemToPlace.getAd());
                // Clear the position of the replaced card
                card.setPosition(-1);
                itemPlaced = true;
            } else newRows.add(position, new AdItem(card));
        }

        // Place the current ad at its position if no ad card claimed it
        if (!itemPlaced && pos >= 0 && pos <= newRows.size())
            newRows.add(pos, itemToPlace);

        // Place pending ads
        List<Card> pending = source.getBufferedAds();
        if (!ObjectUtils.isEmpty(pending)) for (int i = 0; i < pending.size(); i++) {
            Card card = pending.get(i);
            int position = card.getPosition();
            // Pending ads never take a slot already holding an ad, so primary ads win a collision.
            if (position < 0 || position > newRows.size()) continue;
            if (position < newRows.size()
                    && newRows.get(position).getType() == FeedItem.ItemType.AD) continue;
            if (position == pos && itemToPlace != null) {
                // Keep the current ad at this position
                newRows.add(pos, itemToPlace);
                pending.set(i, itemToPlace.getAd());
                // Clear the position of the replaced card
                card.setPosition(-1);
            } else newRows.add(position, new AdItem(card));
        }

        // The index is rebuilt right after the swap, so the news and custom lookups match the new
        // rows.
        rows = newRows;
        indexItems();
    }

    /**
     * Replace oldCard by newCard in the ads list and, if the item at position is an ad,
     * point it at newCard. Does nothing if oldCard is not in the ads list.
     */
    public void replaceAd(Card newCard, Card oldCard, int position) {
        if (newCard == null || oldCard == null) return;
        if (position < 0 || position >= rows.size()) return;
        if (ads == null) return;

        // Replace adList references
        boolean posFound = false;
        ListIterator<Card> iterator = ads.listIterator();
        while (iterator.hasNext()) {
            // Compares by identity and replaces only the first occurrence.
            if (iterator.next() == oldCard) {
                iterator.set(newCard);
                posFound = true;
                break;
            }
        }
        // If oldCard is not in the list, the row is left untouched.
        if (!posFound) return;

        // Check if items has this position
        FeedItem item = rows.get(position);
        // The row is not checked to hold oldCard. Any ad row at position is repointed to newCard.
        if (item.getType() != FeedItem.ItemType.AD) return;

        // Replace the ad reference.
        ((AdItem) item).setAd(newCard);
    }

    @Override
    protected int positionOf(BaseCard baseCard) {
        // News and custom cards use the key indexes. Ad cards search near their card's stored
        // position, because inserted rows can shift them.
        int pos;
        if (baseCard instanceof MainCardPresenter) {

            MainCardPresenter card = (MainCardPresenter) baseCard;
            String key = card.onResume().getViewState().getFeed().entity.getName();
            pos = indexOfNews(key);

        } else if (baseCard instanceof WebViewCard) {

            WebViewCard card = (WebViewCard) baseCard;
            String key = card.onResume().getArticle().getTitle();
            pos = indexOfCustom(key);

        } else if (baseCard instanceof ShareGreetingsCard) {

            ShareGreetingsCard card = (ShareGreetingsCard) baseCard;
            String key = card.onResume().getNewsItem().getTitle();
            pos = indexOfCustom(key);

        } else if (baseCard instanceof DfpVideoCardView) {

            DfpVideoCardView card = (DfpVideoCardView) baseCard;
            AdItem ad = card.onResume().getAdHolder();
            pos = indexOfAdNear(ad, ad.getAd().getPosition());

        } else if (baseCard instanceof AdCard) {

            AdCard card = (AdCard) baseCard;
            AdItem ad = card.onResume().getDataSource();
            pos = indexOfAdNear(ad, ad.getAd().getPosition());

        } else if (baseCard instanceof GifAdCardPresenter) {

            GifAdCardPresenter card = (GifAdCardPresenter) baseCard;
            AdItem ad = card.onResume().getGifAd();
            pos = indexOfAdNear(ad, ad.getAd().getPosition());
        } else if (baseCard instanceof DfpFullscreenVideoCardPresenter) {

            DfpFullscreenVideoCardPresenter card = (DfpFullscreenVideoCardPresenter) baseCard;
            AdItem ad = card.onResume().getAdItem();
            pos = indexOfAdNear(ad, ad.getAd().getPosition());

        } else if (baseCard instanceof DfpAdTagCard) {

            DfpAdTagCard card = (DfpAdTagCard) baseCard;
            AdItem ad = card.onResume().getAdItem();
            pos = indexOfAdNear(ad, ad.getAd().getPosition());

        } else pos = -1;

        if (pos >= 0) return pos;
        // Unknown card types and failed lookups both fall back to the base lookup.
        return super.positionOf(baseCard);
    }
}

/*
 * Backs a ViewPager of feed cards: instantiateItem builds a card through createCard, adds its root
 * view and returns the card itself as the page key, while destroyItem removes that view and keeps
 * news presenters on a stack for reuse. A position-to-card map is filled when a card is created
 * and again whenever setPrimaryItem picks the visible page. Every broadcast method walks that map
 * to forward lifecycle, playback, overlay and listener calls. Subclasses supply the items and the
 * inflater, and through positionOf they say where an existing card now belongs after the data
 * changes.
 */
package app.cardpager.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import app.data.AuthorCache;
import app.data.CardRepository;
import app.feed.model.item.FeedItem;
import app.model.LabelHolder;
import app.model.TagHolder;

import com.jalritor.app.database.dao.Feed;
import com.jalritor.app.ui.activities.BaseVideoActivity;
import com.jalritor.app.ui.activities.NativeImageSliderPresenter;
import com.jalritor.app.ui.customView.cards.BaseCard;
import com.jalritor.app.ui.customView.cards.MainCardPresenter;
import com.jalritor.app.ui.customView.cards.VideoOpinionCard;
import com.jalritor.app.ui.customView.videoOpinion.NewsVideoOpinionsPresenter;
import com.jalritor.app.utils.CrashLogger;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Stack;

public abstract class CardPagerAdapter extends PagerAdapter {

    /**
     * Position of the page last marked primary, or -1 when there is none; with -1, startCurrent,
     * stopCurrent and setBottomListener find no card and do nothing.
     */
    private int currentPosition = -1;
    /**
     * Paired with currentPosition so that repeated setPrimaryItem calls for the same page and card
     * return early.
     */
    private Object currentCard;
    protected BaseVideoActivity activity;

    /**
     * Cards keyed by pager position; only cards still held here receive the broadcast calls, so a
     * card removed in destroyItem stops getting them.
     */
    private HashMap<Integer, BaseCard> cards = new HashMap<Integer, BaseCard>();
    /**
     * News presenters released by destroyItem, handed out last-in first-out by createCard for the
     * next news item instead of building a new card.
     */
    private Stack<MainCardPresenter> recycledCards = new Stack<MainCardPresenter>();

    public CardPagerAdapter(BaseVideoActivity activity) {
        this.activity = activity;
    }

    /**
     * Returns null on an empty stack, so createCard falls back to BaseCard.create.
     */
    private MainCardPresenter popRecycled() {
        if (!recycledCards.isEmpty()) {
            return recycledCards.pop();
        }
        return null;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        // The card, not its view, is the page key that the pager passes back to isViewFromObject,
        // setPrimaryItem and destroyItem, which all cast it to BaseCard.
        BaseCard card = createCard(getInflater(container), container, position);
        container.addView(card.onAttached().getRoot(), null);
        return card;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);

        // The pager calls this on each layout pass, so without this check the current card would
        // be switched off and on again every time.
        if (currentPosition == position && currentCard == object) return;

        // The previous card is switched off before the new one is switched on; if it was already
        // destroyed, its map entry is gone and setCardVisible skips it.
        if (currentPosition != -1) {
            setCardVisible(currentPosition, false);
        }

        currentPosition = position;
        currentCard = object;
        // Re-registers the card, which matters after clearCards emptied the map while the pages
        // stayed attached.
        cards.put(currentPosition, (BaseCard) object);
        setCardVisible(position, true);
    }

    public BaseCard getCard(int index) {
        return cards.get(index);
    }

    public void pauseOthers(int position) {

        // The card at the given position gets showOverlay first; the loop then skips that index so
        // it is not called twice, and every other news presenter in the map gets the same call.
        BaseCard c = cards.get(position);
        if (c instanceof MainCardPresenter) ((MainCardPresenter) c).showOverlay();

        for (Map.Entry<Integer, BaseCard> entry : cards.entrySet()) {
            int index = entry.getKey();
            BaseCard other = entry.getValue();
            if (position != index) {
                if (other instanceof MainCardPresenter) {
                    ((MainCardPresenter) other).showOverlay();
                }
            }
        }
    }

    /**
     * Calls refreshImage on every held news presenter; updateStackAd does the same for a single
     * position.
     */
    public void pauseAll() {
        for (BaseCard c : cards.values()) {
            if (c instanceof MainCardPresenter) {
                ((MainCardPresenter) c).refreshImage();
            }
        }
    }

    public void updateStackAd(int position) {
        BaseCard c = getCard(position);
        if (c instanceof MainCardPresenter) {
            ((MainCardPresenter) c).refreshImage();
        }
    }

    public void startCurrent() {

        // With no primary page the lookup returns null and nothing is resumed; stopCurrent behaves
        // the same way.
        BaseCard c = getCard(currentPosition);
        if (c != null) c.onResume2();
    }

    public void stopCurrent() {

        BaseCard c = getCard(currentPosition);
        if (c != null) c.onPause3();
    }

    public void resumeAll() {
        for (BaseCard c : cards.values()) {
            if (c instanceof MainCardPresenter) {
                ((MainCardPresenter) c).onCardResume();
            }
        }
    }

    public void destroyAll() {

        // Cards are released but stay in the map; only clearCards drops them.
        for (BaseCard c : cards.values()) if (c != null) c.release();
    }

    public void clearCards() {

        // New containers replace the old ones without calling release on the cards they held.
        cards = new HashMap<Integer, BaseCard>();
        recycledCards = new Stack<MainCardPresenter>();
        // No primary page either, so the pager's next setPrimaryItem registers the current card.
        currentPosition = -1;
    }

    public void stopAllCards() {

        for (BaseCard c : cards.values()) {
            if (c instanceof MainCardPresenter) {
                ((MainCardPresenter) c).hideOverlay();
            }
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        BaseCard card = (BaseCard) object;

        // Only news presenters are kept for reuse; other card types are dropped once their view is
        // removed.
        if (card instanceof MainCardPresenter) {
            pushRecycled((MainCardPresenter) card);
        }

        card.getActivity();
        // The map is keyed by the position the pager passes, so after this the broadcast methods
        // no longer reach the card.
        cards.remove(position);

        // Removes the same root view that instantiateItem added and that isViewFromObject matches
        // against.
        container.removeView(card.onAttached().getRoot());
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();

    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == ((BaseCard) object).onAttached().getRoot();
    }

    @Override
    public int getItemPosition(Object object) {
        // The base positionOf answers POSITION_NONE, which makes the pager destroy and re-create
        // the page on notifyDataSetChanged; subclasses return the card's new index instead.
        return positionOf((BaseCard) object);
    }

    public void refreshAll() {

        for (BaseCard c : cards.values()) {
            if (c instanceof MainCardPresenter) {
                ((MainCardPresenter) c).stopVideo();
            }
        }
    }

    private void pushRecycled(MainCardPresenter presenter) {
        recycledCards.push(presenter);
    }

    protected void setCardVisible(int position, boolean visible) {

        // Null-safe, so callers may pass a position whose card was never created or has already
        // been destroyed.
        BaseCard card = cards.get(position);
        if (card != null) card.setPlaying(visible);
    }

    protected BaseCard createCard(LayoutInflater inflater, ViewGroup container, int position) {
        // A null item is logged but not rejected: it skips the recycling branch and is handed on
        // to BaseCard.create.
        FeedItem item = getItem(position);
        if (item == null) {
            CrashLogger.logError("ViewPagerAdapter", "CardAdapter newView() card is null");
        }
        BaseCard card = null;
        // Only NEWS items reuse a recycled presenter, which is given the new item before it is
        // inflated again below.
        if (item != null && FeedItem.ItemType.NEWS == item.getType()) {
            MainCardPresenter recycled = popRecycled();
            card = recycled;
            if (card != null) {
                recycled.setNewsItem(item);
            }
        }
        if (card == null) {
            card = BaseCard.create(item, activity);
        }
        // Stored before inflating, so the card is in the map even before the pager makes it
        // primary.
        cards.put(position, card);
        card.inflate(inflater, container);
        return card;
    }

    public void updateFollowState(List<Feed> feeds) {
        // Feed names go into a set, so duplicates collapse and an empty list reloads nothing; for
        // example, feeds named A and B reload each held news presenter whose feed entity name is A
        // or B.
        Set<String> sources = new HashSet<String>();
        for (Feed feed: feeds) {
            sources.add(feed.getName());
        }
        for (BaseCard card : cards.values()) {
            if (card instanceof MainCardPresenter) {
                MainCardPresenter presenter = (MainCardPresenter) card;
                if (sources.contains(presenter.onResume().getViewState().getFeed().entity.getName())) {
                    presenter.reloadCard();
                }
            }
        }
    }

    public void setSummaryListener(LabelHolder labelSelector) {
        // Only cards in the map at call time get the listener; createCard does not pass it to
        // cards built later, and the same holds for the source, order and pager setters below.
        for (BaseCard c : cards.values()) {
            if (c instanceof MainCardPresenter) {
                ((MainCardPresenter) c).setSummaryListener(labelSelector);
            }
        }
    }

    public void setSourceListener(TagHolder tagSelector) {
        for (BaseCard c : cards.values()) {
            if (c instanceof MainCardPresenter) {
                ((MainCardPresenter) c).setSourceListener(tagSelector);
            }
        }
    }

    public void setCardOrder(CardRepository.CardOrder cardOrder) {
        for (BaseCard c : cards.values()) {
            if (c instanceof MainCardPresenter) {
                ((MainCardPresenter) c).setBottomListener(cardOrder);
            }
        }
    }

    public void setPagerListener(NewsVideoOpinionsPresenter.PagerListener mListener) {

        // News presenters and video opinion cards take the pager listener through different
        // methods; other card types are skipped.
        for (BaseCard c : cards.values()) {
            if (c instanceof MainCardPresenter) {
                ((MainCardPresenter) c).setPagerListener(mListener);
            } else if (c instanceof VideoOpinionCard) {
                ((VideoOpinionCard) c).onPagerChanged(mListener);
            }
        }
    }


    public void onAuthorRemoved(AuthorCache.AuthorRemovedEvent e) {
        for (BaseCard c : cards.values()) {
            if (c instanceof MainCardPresenter) {
                MainCardPresenter card = (MainCardPresenter) c;
                // Compares the removed author's id with each news presenter's feed entity name,
                // and refreshes the bookmark on those that match.
                if (card.onResume().getViewState().getFeed().entity.getName().equals(e.getAuthorId())) {
                    card.refreshBookmark();;
                }
            }
        }
    }

    public void setBottomListener(NativeImageSliderPresenter.SlideIndexHolder slideIndexListener) {

        // Only the primary card gets the slide index listener, unlike the setters above, which
        // cover every held card.
        BaseCard c = getCard(currentPosition);
        if (c != null && c instanceof MainCardPresenter) {
            ((MainCardPresenter) c).setSlideIndexListener(slideIndexListener);
        }
    }

    protected int positionOf(BaseCard card) {
        // Default answer for cards a subclass cannot place, so the pager treats such a card as
        // gone.
        return POSITION_NONE;
    }

    /**
     * Called by createCard for each new page; createCard copes with a null result by logging it.
     */
    public abstract FeedItem getItem(int position);

    /**
     * Receives the container being filled; the inflater it returns is used to inflate every new
     * card.
     */
    protected abstract LayoutInflater getInflater(ViewGroup container);
}

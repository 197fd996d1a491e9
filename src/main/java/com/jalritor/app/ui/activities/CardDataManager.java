/*
 * Keeps the ordered list of feed cards shown on screen, built from three kinds of content
 * (ArticleInfo, CustomCard, VideoOpinion) plus placeholder, onboarding and ad cards. setItems,
 * mergeAndSet, load and appendPage turn content into FeedItems, drop duplicates through the by-key
 * maps, and add trailing status cards. One selected item, held in selection, is pinned at the top,
 * and the on...Loaded callbacks swap its loading placeholder for the real card once it arrives.
 * Ads from the ad managers are spliced in by replaceAd at positions taken from each Card. Methods
 * that reorder displayItems then call rebuildIndexes so the position maps match the list.
 */
package com.jalritor.app.ui.activities;

import com.jalritor.app.application.InShortsApp;
import com.jalritor.app.database.dao.CustomCard;
import com.jalritor.app.database.dao.Feed;
import com.jalritor.app.database.dao.VideoOpinion;
import com.jalritor.app.utils.CrashLogger;
import com.jalritor.app.utils.NetworkUtils;
import com.jalritor.app.utils.ObjectUtils;

import ads.fullpage.FullPageAdsManager;
import ads.fullpage.StackAdsManager;

import app.feed.card.Card;
import app.model.FeedEntry;
import app.model.TitledDaoPair;
import app.model.TitledRecord;
import app.feed.model.ArticleInfo;
import app.feed.model.CountryCode;
import app.feed.model.FeedSelection;
import app.feed.model.FeedType;
import app.feed.model.Language;
import app.feed.model.item.AdItem;
import app.feed.model.item.CustomCardLoadItem;
import app.feed.model.item.CustomItem;
import app.feed.model.item.FeedContent;
import app.feed.model.item.FeedItem;
import app.feed.model.item.LoadMoreItem;
import app.feed.model.item.NewsItem;
import app.feed.model.item.NewsLoadItem;
import app.feed.model.item.OnboardingItem;
import app.feed.model.item.OnboardingLoadItem;
import app.feed.model.item.VideoOpinionItem;
import app.model.feed.NewsSummary;
import app.prefs.AppPreferences;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

class CardDataManager {

    /**
     * Holds at most one pinned item per kind; setItems and addLoadingItem test its slots in the
     * order newsLoad, entry, article, customCard, video and use only the first one that is set.
     */
    private FeedSelection selection = new FeedSelection();
    /**
     * Content behind the current list, in display order; load shows these before incomingItems,
     * and mergeAndSet puts a new batch ahead of them.
     */
    private ArrayList<FeedContent> loadedItems = new ArrayList<>();
    /**
     * Content added by load since the last setCaches call; setCaches empties it because its items
     * then live in loadedItems.
     */
    private ArrayList<FeedContent> incomingItems = new ArrayList<>();

    /**
     * The live list handed out by getItems; setItems, load and replaceAd replace the whole object,
     * so a reference kept from an earlier getItems call can stop tracking changes.
     */
    private ArrayList<FeedItem> displayItems = new ArrayList<>();
    /**
     * Display positions by key, rebuilt by rebuildIndexes; customPositions holds both custom card
     * titles and video opinion authors, so when two keys are equal the later position wins.
     */
    private Map<String, Integer> newsPositions = new HashMap<>();
    private Map<String, Integer> customPositions = new HashMap<>();

    /**
     * Dedup maps keyed like the position maps; a key mapped to null reserves that key for a
     * loading placeholder, because addIfAbsent tests containsKey rather than the value.
     */
    private HashMap<String, ArticleInfo> newsById = new HashMap<>();
    private HashMap<String, CustomCard> customById = new HashMap<>();
    private HashMap<String, VideoOpinion> videoOpinionById = new HashMap<>();

    private final AppPreferences prefs;
    private final FullPageAdsManager adProvider;
    private final StackAdsManager counter;
    /**
     * Primary ad cards whose getPosition gives the display slot replaceAd inserts them at.
     */
    private List<Card> ads = new ArrayList<>();
    private List<Card> otherAds = new ArrayList<>();

    public CardDataManager(AppPreferences prefs, FullPageAdsManager adProvider, final StackAdsManager counter) {
        this.prefs = prefs;
        this.adProvider = adProvider;
        this.counter = counter;
    }

    /**
     * Keeps the first object seen for a tag; later objects with the same tag are neither listed
     * nor stored.
     */
    private static <T> void addIfAbsent(T obj, String tag, Map<String, T> map, Collection<? super T> list) {
        if (map.containsKey(tag)) return;
        list.add(obj);
        map.put(tag, obj);
    }

    /**
     * Content that is none of the three known types gives null from toItem and is left out.
     */
    private static ArrayList<FeedItem> toItems(List<FeedContent> items) {
        ArrayList<FeedItem> result = new ArrayList<>();
        for (FeedContent i : items) {
            FeedItem v = toItem(i);
            if (v != null) result.add(v);
        }
        return result;
    }

    /**
     * Appends the status card for the end of the list, then may insert a force-update card at the
     * top and a rate or share card in the middle.
     */
    private void addPlaceholders(List<FeedItem> result, FeedType type) {
        // An empty result gets a single per-type empty card, so even a force-update card added
        // below lands above it.
        if (result.isEmpty()) {
            if (FeedType.BOOKMARKS == type) result.add(new FeedItem(FeedItem.ItemType.BOOKMARKS_EMPTY));
            else if (FeedType.UNREAD == type) result.add(new FeedItem(FeedItem.ItemType.DONE_UNREAD));
            else result.add(new FeedItem(FeedItem.ItemType.EMPTY));
        } else {
            // For a non-empty list: MY_FEED and other types show a loader when a reload is
            // required, TRENDING always ends with its done card, and among the rest only BOOKMARKS
            // and UNREAD get a done card.
            Language lang = prefs.getDefaultLanguage();
            CountryCode country = prefs.getDefaultRegion();
            if (FeedType.MY_FEED == type) {
                if (this.prefs.isReloadRequired(type, lang, country)) {
                    result.add(new LoadMoreItem(LoadMoreItem.LoadState.STATE_LOADING, false));
                } else {
                    result.add(new FeedItem(FeedItem.ItemType.MY_FEED_DONE));
                }
            } else if (FeedType.TRENDING == type) {
                result.add(new FeedItem(FeedItem.ItemType.DONE_TRENDING));
            } else if (this.prefs.isReloadRequired(type, lang, country)) {
                result.add(new LoadMoreItem(LoadMoreItem.LoadState.STATE_LOADING, false));
            } else {
                if (type == FeedType.BOOKMARKS) result.add(new FeedItem(FeedItem.ItemType.DONE_BOOKMARK));
                if (type == FeedType.UNREAD) result.add(new FeedItem(FeedItem.ItemType.DONE_UNREAD));
            }
        }

        // Inserted at index 0 after the end card, so it precedes every content card.
        if (this.prefs.isLastMajorVersionNewer()) {
            result.add(0, new FeedItem(FeedItem.ItemType.FORCE_UPDATE));
        }
        // Swipes in both directions count towards the rate and share milestones.
        int swipeCount = this.prefs.getSwipeDownCount() + this.prefs.getSwipeUpCount();
        // Needs at least 20 items so the random slot below is inside the list; rate us wins when
        // both cards are due.
        if (result.size() >= 20) {
            boolean addRateUs = !this.prefs.isRatedOrNot() && swipeCount > this.prefs.getNextRateUsCardMilestone() + 100;
            boolean addShareUs = !this.prefs.hasSharedApp() && swipeCount > this.prefs.getNextShareUsCardMilestone() + 100;
            if (addRateUs || addShareUs) if (NetworkUtils.isOnline(InShortsApp.getInstance())) {
                // Math.random() * 10 is in [0, 10), truncated to 0..9, plus 10 gives a slot from
                // 10 to 19; for example 0.57 gives 5.7, then 5, then slot 15.
                int randint = (int) (Math.random() * 20 * 0.5) + 10;
                FeedItem.ItemType addType = (addRateUs ? FeedItem.ItemType.RATE_US : FeedItem.ItemType.SHARE_US);
                result.add(randint, new FeedItem(addType));
            }
        }
    }

    /**
     * Reloads both ad lists from the provider before refreshAds rebuilds the ad slots from them.
     */
    private void refreshAdLists() {
        this.ads = this.adProvider.getPrimaryAds();
        this.otherAds = this.adProvider.getBufferedAds();
    }

    /**
     * Counts news cards with non-empty tags and hands the total to the stack ads counter as its
     * threshold.
     */
    private void updateNewsCount() {
        int count = 0;
        for (FeedItem i : displayItems) if (i.getType() == FeedItem.ItemType.NEWS && !ObjectUtils.isEmpty(((NewsItem) i).getFeed().getTags()))
            count++;
        counter.setThreshold(count);
    }

    /**
     * Position -1 with no ad means nothing is reused, so all ad cards are rebuilt from their
     * stored positions.
     */
    private void refreshAds() {
        replaceAd(-1, null);
    }

    /**
     * Positions count every card, ads and placeholders included, so they are indexes into
     * displayItems; item kinds other than the three content types add no entry.
     */
    private void rebuildIndexes() {
        this.newsPositions.clear();
        this.customPositions.clear();

        int index = -1;
        for (FeedItem i : displayItems) {
            index++;
            String key;
            if (i.getType() == FeedItem.ItemType.NEWS) {
                ArticleInfo item = ((NewsItem) i).getFeed();
                key = item.entity.getName();
                this.newsPositions.put(key, index);
            } else if (i.getType() == FeedItem.ItemType.CUSTOM) {
                CustomCard item = ((CustomItem) i).getArticle();
                key = item.getTitle();
                this.customPositions.put(key, index);
            } else if (i.getType() == FeedItem.ItemType.VIDEO_OPINION) {
                VideoOpinion item = ((VideoOpinionItem) i).getVideo();
                key = item.getAuthor();
                this.customPositions.put(key, index);
            }
        }
    }

    /**
     * Returns the internal list itself, not a copy.
     */
    public ArrayList<FeedItem> getItems() {
        return this.displayItems;
    }

    public boolean hasSelection() {
        return !selection.isEmpty();
    }

    /**
     * A news card directly followed by onboarding is dropped, then leading onboarding and
     * onboarding-loader cards are removed; for example [NEWS, ONBOARDING, LOAD_ONBOARDING, X]
     * becomes [X].
     */
    public void trimOnboarding() {
        if (!ObjectUtils.isEmpty(this.displayItems)) {
            FeedItem zero = this.getItem(0);
            FeedItem one = this.getItem(1);
            if (zero != null && FeedItem.ItemType.NEWS == zero.getType() &&
                    one != null && FeedItem.ItemType.ONBOARDING == one.getType()) {
                this.displayItems.remove(0);
            }
            while (this.displayItems.size() > 0 &&
                    (FeedItem.ItemType.LOAD_ONBOARDING == this.displayItems.get(0).getType() ||
                            FeedItem.ItemType.ONBOARDING == this.displayItems.get(0).getType())) {
                this.displayItems.remove(0);
            }
        }
        this.rebuildIndexes();
    }

    /**
     * Same as trimOnboarding but keeps a leading onboarding loader: [NEWS, ONBOARDING,
     * LOAD_ONBOARDING] becomes [LOAD_ONBOARDING].
     */
    public void trimOnboardingOnly() {
        if (!ObjectUtils.isEmpty(this.displayItems)) {
            FeedItem zero = this.getItem(0);
            FeedItem one = this.getItem(1);
            if (zero != null && FeedItem.ItemType.NEWS == zero.getType() &&
                    one != null && FeedItem.ItemType.ONBOARDING == one.getType()) {
                this.displayItems.remove(0);
            }
            while (this.displayItems.size() > 0 &&
                    FeedItem.ItemType.ONBOARDING == this.displayItems.get(0).getType()) {
                this.displayItems.remove(0);
            }
        }
        this.rebuildIndexes();
    }

    /**
     * Acts only when the second card is an onboarding step; the list is rebuilt around the first
     * card, while loadedItems and the dedup maps are left as they are.
     */
    public void showLanguageOnboarding() {
        if (ObjectUtils.isEmpty(this.displayItems)) return;
        FeedItem second = this.getItem(1);
        if (second != null &&
                FeedItem.ItemType.ONBOARDING == second.getType()) {
            FeedItem first = this.getItem(0);
            // An onboarding card in front is not kept, so the language step then opens the list.
            if (FeedItem.ItemType.ONBOARDING == first.getType()) first = null;
            this.displayItems.clear();
            if (first != null) this.displayItems.add(first);
            Language lang = this.prefs.getDefaultLanguage();
            this.displayItems.add(new OnboardingItem(OnboardingItem.OnboardingStep.LANGUAGE));
            if (lang == Language.HINDI)
                this.displayItems.add(new OnboardingItem(OnboardingItem.OnboardingStep.SELECT_LOCATION));

            // && binds tighter than ||, so this reads (Hindi with a registered location) or
            // English; other languages get only the language step and no loader.
            if (lang == Language.HINDI && this.prefs.hasRegisteredLocation() || lang == Language.ENGLISH) {
                this.displayItems.add(new OnboardingItem(OnboardingItem.OnboardingStep.LESS_IS_MORE));
                this.displayItems.add(new OnboardingLoadItem(LoadMoreItem.LoadState.STATE_LOADING));
            }
            this.rebuildIndexes();
        }
    }

    /**
     * Rebuilds the list from scratch with fresh dedup maps, so duplicates are judged only within
     * this batch and the selection.
     */
    void setItems(List<FeedContent> newItems, FeedType type) {
        ArrayList<FeedContent> loadedItems = new ArrayList<>();
        HashMap<String, ArticleInfo> news = new HashMap<>();
        HashMap<String, CustomCard> custom = new HashMap<>();

        // Seeds the maps with the selection's key so the batch's own copy of it is skipped;
        // loading placeholders reserve their key with null.
        if (this.selection.getNewsLoad() != null) {
            NewsLoadItem selectedCard = this.selection.getNewsLoad();
            news.put(selectedCard.getRequest().getHashId(), null);
        } else if (this.selection.getEntry() != null) {
            ArticleInfo selEntry = this.selection.getEntry();
            news.put(selEntry.entity.getName(), selEntry);
        } else if (this.selection.getArticle() != null) {
            CustomCard selCard = this.selection.getArticle();
            custom.put(selCard.getTitle(), selCard);
        } else if (this.selection.getCustomCard() != null) {
            CustomCardLoadItem selectedLoad = this.selection.getCustomCard();
            custom.put(selectedLoad.getQuery(), null);
        } else if (this.selection.getVideo() != null) {
            VideoOpinion selVid = this.selection.getVideo();
            // Unlike the other kinds, the video key goes into the field map, which setCaches does
            // not replace, so it keeps blocking that author until reset.
            this.videoOpinionById.put(selVid.getAuthor(), selVid);
        }

        // The field videoOpinionById is passed here, so video opinions already seen in earlier
        // calls are skipped as duplicates.
        addAllByType(loadedItems, newItems, news, custom, videoOpinionById);
        ArrayList<FeedItem> result = toItems(loadedItems);
        // Placeholders are chosen before the selection is inserted, so an empty batch with a
        // selected entry gives [entry, EMPTY], and a rate card slot moves down by one.
        addPlaceholders(result, type);
        // optionally add selected item at the top
        if (this.selection.getNewsLoad() != null) {
            NewsLoadItem item = this.selection.getNewsLoad();
            result.add(0, item);
        } else if (this.selection.getEntry() != null) {
            ArticleInfo selEntry = this.selection.getEntry();
            FeedItem item = toItem(selEntry);
            if (item != null) {
                loadedItems.add(0, selEntry);
                result.add(0, item);
            }
        } else if (this.selection.getArticle() != null) {
            CustomCard selCard = this.selection.getArticle();
            FeedItem item = toItem(selCard);
            if (item != null) {
                loadedItems.add(0, selCard);
                result.add(0, item);
            }
        } else if (this.selection.getCustomCard() != null) {
            CustomCardLoadItem selLoad = this.selection.getCustomCard();
            result.add(0, selLoad);
        } else if (this.selection.getVideo() != null) {
            VideoOpinion selVideo = this.selection.getVideo();
            FeedItem item = toItem(selVideo);
            if (item != null) {
                loadedItems.add(0, selVideo);
                result.add(0, item);
            }
        }
        // Entry, article and video selections were put at the front of loadedItems above, so later
        // load calls keep them; the two loading placeholders exist only in result.
        this.setCaches(loadedItems, news, custom);
        this.displayItems = result;
        this.rebuildIndexes();
        // refreshAds replaces displayItems with an ad-spliced copy and reindexes, so the news
        // count that follows is taken from the final list.
        this.refreshAdLists();
        this.refreshAds();
        this.updateNewsCount();
    }

    private static void addNews(ArticleInfo feed, Map<String, ArticleInfo> newsById, Collection<FeedContent> loadedItems) {
        String key = feed.entity.getName();
        addIfAbsent(feed, key, newsById, loadedItems);
    }

    private static void addCustom(CustomCard card, Map<String, CustomCard> customById, Collection<FeedContent> loadedItems) {
        String key = card.getTitle();
        addIfAbsent(card, key, customById, loadedItems);
    }

    /**
     * New items go first, and addIfAbsent keeps the first copy of a key, so a fresh version
     * replaces an older loaded one with the same key.
     */
    void mergeAndSet(List<FeedContent> new_, FeedType type) {
        List<FeedContent> items = new ArrayList<>(new_);
        items.addAll(this.loadedItems);
        this.setItems(items, type);
    }

    private static void addVideoOpinion(VideoOpinion video, Map<String, VideoOpinion> videoOpinionById, Collection<FeedContent> loadedItems) {
        String key = video.getAuthor();
        addIfAbsent(video, key, videoOpinionById, loadedItems);
    }

    /**
     * Items of any other content type are dropped silently.
     */
    private static void addAllByType(
            Collection<FeedContent> loadedItems, List<? extends FeedContent> newItems,
            Map<String, ArticleInfo> newsById, Map<String, CustomCard> customById, Map<String, VideoOpinion> videoOpinionById) {
        for (FeedContent i : newItems) {
            if (i instanceof ArticleInfo) {
                ArticleInfo item = (ArticleInfo) i;
                addNews(item, newsById, loadedItems);
            } else if (i instanceof CustomCard) {
                CustomCard item = (CustomCard) i;
                addCustom(item, customById, loadedItems);
            } else if (i instanceof VideoOpinion) {
                VideoOpinion item = (VideoOpinion) i;
                addVideoOpinion(item, videoOpinionById, loadedItems);
            }
        }
    }

    /**
     * Returns the entity of the topmost news card, or null when there is none or the scan throws,
     * in which case the error is logged.
     */
    public Feed getFirstNews() {
        Feed result = null;
        try {
            for (FeedItem i : this.displayItems)
                if (i != null && FeedItem.ItemType.NEWS == i.getType()) {
                    result = ((NewsItem) i).getFeed().entity;
                    break;
                }
        } catch (Exception e) {
            CrashLogger.logErrorException("HACardDataManager", "exception in getFirstNewsFromTop", e);
        }
        return result;
    }

    /**
     * Returns -1 for a name not present among the news cards.
     */
    public int getNewsPosition(String feedUrl) {
        Integer val = this.newsPositions.get(feedUrl);
        if (val == null) return -1;
        else return val;
    }

    /**
     * Returns null for any other content type so callers can skip it.
     */
    private static FeedItem toItem(FeedContent src) {
        if (src instanceof ArticleInfo) {
            return new NewsItem((ArticleInfo) src);
        } else if (src instanceof CustomCard) {
            return new CustomItem((CustomCard) src);
        } else if (src instanceof VideoOpinion) {
            return new VideoOpinionItem((VideoOpinion) src);
        }
        return null;
    }

    /**
     * Takes ownership of the given list and maps; the video map is not part of this swap.
     */
    private void setCaches(ArrayList<FeedContent> loadedItems, HashMap<String, ArticleInfo> newsById, HashMap<String, CustomCard> customById) {
        this.newsById = newsById;
        this.customById = customById;
        this.loadedItems = loadedItems;
        this.incomingItems.clear();
    }

    /**
     * Dedups the new content against the current maps and appends it after loadedItems, so
     * repeated calls grow the list without showing a key twice.
     */
    void load(List<FeedContent> new_, FeedType type) {
        addAllByType(this.incomingItems, new_, this.newsById, this.customById, this.videoOpinionById);
        List<FeedContent> all = new ArrayList<>(this.loadedItems);
        all.addAll(this.incomingItems);
        // Cards that live only in displayItems, such as the selection's loading placeholders and
        // onboarding cards, are not rebuilt from content here.
        ArrayList<FeedItem> result = toItems(all);
        this.addPlaceholders(result, type);
        this.displayItems = result;
        this.rebuildIndexes();
        this.refreshAdLists();
        this.refreshAds();
        this.updateNewsCount();
    }

    /**
     * reset(false) keeps the selection but empties the list, which then holds only the remaining
     * onboarding steps and a loader.
     */
    public void addLocationOnboarding() {
        this.reset(false);
        if (prefs.getDefaultLanguage() == Language.HINDI)
            this.displayItems.add(new OnboardingItem(OnboardingItem.OnboardingStep.SELECT_LOCATION));
        this.displayItems.add(new OnboardingItem(OnboardingItem.OnboardingStep.LESS_IS_MORE));
        this.displayItems.add(new OnboardingLoadItem(LoadMoreItem.LoadState.STATE_LOADING));
        this.rebuildIndexes();
    }

    /**
     * Replaces the caches with ones built from the selected entry and this page alone, while the
     * earlier cards stay on screen.
     */
    public void appendPage(List<FeedContent> new_) {
        ArrayList<FeedContent> loadedItems = new ArrayList<>();
        HashMap<String, ArticleInfo> news = new HashMap<>();
        HashMap<String, CustomCard> custom = new HashMap<>();

        // Seeded first so the page's own copy of the selected entry is skipped.
        if (this.selection.getEntry() != null) {
            ArticleInfo selEntry = this.selection.getEntry();
            addNews(selEntry, news, loadedItems);
        }

        addAllByType(loadedItems, new_, news, custom, this.videoOpinionById);

        // generate items
        ArrayList<FeedItem> result = toItems(loadedItems);
        // Every appended page ends with a loader card.
        result.add(new LoadMoreItem(LoadMoreItem.LoadState.STATE_LOADING, false));

        // After this, earlier pages are no longer in newsById or loadedItems, so applyNewsStates
        // and later load calls pass over them.
        this.setCaches(loadedItems, news, custom);

        // drop a trailing onboarding loader before appending
        int lastPos = this.displayItems.size() - 1;
        // getItem returns null for an empty list (lastPos is -1), so nothing is removed then.
        FeedItem last = this.getItem(lastPos);
        if (last != null && FeedItem.ItemType.LOAD_ONBOARDING == last.getType())
            this.displayItems.remove(lastPos);

        this.displayItems.addAll(result);
        this.rebuildIndexes();
        this.updateNewsCount();
    }

    /**
     * Looks up the map shared by custom titles and video authors; -1 when absent.
     */
    public int getCustomPosition(String url) {
        Integer val = this.customPositions.get(url);
        if (val == null) return -1;
        else return val;
    }

    /**
     * Same lookup as getCustomPosition.
     */
    public int indexOfCustom(String hashId0) {
        Integer val = this.customPositions.get(hashId0);
        if (val == null) return -1;
        else return val;
    }

    public void setSelectedNews(ArticleInfo card) {
        this.selection.setEntry(card);
    }

    /**
     * Counts news cards before pos until the first one already in the playlist; other card kinds
     * are passed over. For [unread, AD, unread, in playlist, unread] and pos 5 the result is 2.
     */
    public int countUnreadBefore(int pos) {
        int result = 0;
        for (int i = 0; i < pos && i < this.displayItems.size(); ++i) {
            FeedItem one = this.displayItems.get(i);
            if (one != null)
                if (FeedItem.ItemType.NEWS == one.getType()) {
                    ArticleInfo card = ((NewsItem) one).getFeed();
                    // A missing playlist flag counts as unread.
                    if (!ObjectUtils.orDefault(card.entity.getInPlaylist(), false)) ++result;
                    else return result;
                }
        }
        return result;
    }

    /**
     * A news summary becomes a loading placeholder selection through setNewsLoad.
     */
    public void setSelectedVideo(NewsSummary card) {
        this.selection.setNewsLoad(card);
    }

    public void setSelectedCustom(CustomCard card) {
        this.selection.setArticle(card);
    }

    public void setSelectedVideoOpinion(VideoOpinion tmp) {
        this.selection.setVideo(tmp);
    }

    /**
     * The key becomes a custom card load selection.
     */
    public void setSelectedKey(String hash) {
        this.selection.setCustomCard(hash);
    }

    public void clearSelection() {
        this.selection.clear();
    }

    /**
     * With firstUnviewedTime 0, cards whose missing timestamp turns into -1 are not counted.
     */
    public int countUnread(int pos, int layoutPeek) {
        return this.countUnreadBelowNewer(pos, 0, layoutPeek);
    }

    /**
     * A non-severe reset keeps the selection so addLoadingItem and addLocationOnboarding can show
     * it again.
     */
    public void reset(boolean severe) {
        this.loadedItems.clear();
        this.incomingItems.clear();
        if (severe) this.selection.clear();
        this.displayItems.clear();

        this.newsById.clear();
        this.customById.clear();
        // Clears whichever maps setCaches installed last, in place.
        this.videoOpinionById.clear();

        this.rebuildIndexes();
    }

    /**
     * Updates the trailing onboarding loader and returns its index, or -1 when the last card is
     * something else or the list is empty.
     */
    public int setLoadOnboardingState(LoadMoreItem.LoadState state) {
        if (ObjectUtils.isEmpty(this.displayItems)) return -1;
        FeedItem lastItem = this.displayItems.get(this.displayItems.size() - 1);
        if (FeedItem.ItemType.LOAD_ONBOARDING == lastItem.getType()) {
            OnboardingLoadItem load = (OnboardingLoadItem) lastItem;
            load.setState(state);
            return this.displayItems.size() - 1;
        } else return -1;
    }

    /**
     * Edits the cached ArticleInfo objects in place, so cards already built on them show the new
     * state without a rebuild.
     */
    void applyNewsStates(List<Feed> feeds) {
        for (Feed newSate : feeds) {
            ArticleInfo card = this.newsById.get(newSate.getName());
            // Only cards in the current cache are updated. A missing bookmarked or liked flag
            // becomes false.
            if (card == null) continue;
            card.entity.setUpdatedAt(newSate.getUpdatedAt());
            card.entity.setBookmarked(ObjectUtils.orDefault(newSate.getBookmarked(), false));
            // A missing like count becomes -1 and leaves the stored count unchanged.
            int skip = ObjectUtils.orDefault(newSate.getLikeCount(), -1);
            if (skip >= 0) card.entity.setLikeCount(skip);
            card.entity.setLiked(ObjectUtils.orDefault(newSate.getLiked(), false));
        }
    }

    /**
     * Returns null instead of throwing for any index outside the list.
     */
    public FeedItem getItem(int pos) {
        return (pos >= 0 && pos < this.displayItems.size()) ? this.displayItems.get(pos) : null;
    }

    /**
     * Searches outwards from pos, checking pos - i before pos + i, so ties go to the earlier card;
     * for pos 3 and peek 2 the order is 3, 3, 2, 4, 1, 5.
     */
    public Feed findNewsNear(int pos, int peek) {
        for (int i = 0; i <= peek; ++i) {
            int prev = (pos - i), next = (pos + i);
            boolean outsidePrev = true, outsideNext = true;
            if (prev >= 0 && prev < this.displayItems.size()) {
                outsidePrev = false;
                FeedItem prevItm = this.displayItems.get(prev);
                if (FeedItem.ItemType.NEWS == prevItm.getType())
                    return ((NewsItem) prevItm).getFeed().entity;
            }
            if (next >= 0 && next < this.displayItems.size()) {
                outsideNext = false;
                FeedItem nextItm = this.displayItems.get(next);
                if (FeedItem.ItemType.NEWS == nextItm.getType())
                    return ((NewsItem) nextItm).getFeed().entity;
            }
            // Stops early once both directions have run off the list.
            if (outsidePrev && outsideNext) break;
        }
        return null;
    }

    /**
     * Matches by reference, not equals, so only the exact AdItem instance is found.
     */
    public int indexOfAd(AdItem ad) {
        int position = 0;
        try {
            for (FeedItem i : this.displayItems) {
                if (FeedItem.ItemType.AD == i.getType() && i == ad) {
                    return position;
                }
                position++;
            }
        } catch (Exception e) {
            CrashLogger.logErrorException("HACardDataManager", "exception in getIndexOfAd", e);
        }

        return -1;
    }

    /**
     * The window runs from pos - 10 to pos + 9, clamped to the list; for pos 4 it scans indexes 0
     * to 13.
     */
    public int indexOfAdNear(AdItem adItem, int pos) {
        int swipeLimit = 10;
        int start = pos - swipeLimit;
        if (start < 0) start = 0;
        int end = pos + swipeLimit;
        if (end > this.displayItems.size()) end = this.displayItems.size();
        for (int i = start; i < end; ++i) {
            FeedItem one = this.displayItems.get(i);
            if (FeedItem.ItemType.AD == one.getType() && one == adItem) {
                return i;
            }
        }
        return -1;
    }

    public int countUnreadBelowNewer(final int pos, long firstUnviewedTime, int peek) {
        int result = 0;
        try {
            // Scans from pos + 1 to pos + peek + 1 inclusive, so peek + 1 cards; pos 2 with peek 3
            // checks 3 to 6.
            for (int i = pos + 1; i < this.displayItems.size() && i <= pos + peek + 1; ++i) {
                FeedItem one = this.displayItems.get(i);
                if (FeedItem.ItemType.NEWS == one.getType()) {
                    ArticleInfo item = ((NewsItem) one).getFeed();
                    // A card counts when it is outside the playlist and its timestamp is at least
                    // firstUnviewedTime; a missing timestamp becomes -1.
                    if (!ObjectUtils.orDefault(item.entity.getInPlaylist(), false) &&
                            ObjectUtils.orDefault(item.getTimestamp(), -1L) >= firstUnviewedTime) {
                        result++;
                    }
                }
            }
        } catch (Exception e) {
            CrashLogger.logErrorException("HACardDataManager", "exception in getUnreadCountBelowPosAndNewerThan", e);
        }
        return result;
    }

    /**
     * Shows only the selection, if any, followed by a loader, and records the selection in the
     * emptied caches so later load calls skip a copy of it.
     */
    public void addLoadingItem(FeedType tab) {
        this.reset(false);
        if (this.selection.getNewsLoad() != null) {
            NewsLoadItem custom = this.selection.getNewsLoad();
            NewsSummary request = custom.getRequest();
            // Reserves the key with null, as the real article has not arrived yet.
            this.newsById.put(request.getHashId(), null);
            this.displayItems.add(custom);
        } else if (this.selection.getEntry() != null) {
            ArticleInfo selEntry = this.selection.getEntry();
            String tag = selEntry.entity.getName();
            addIfAbsent(selEntry, tag, this.newsById, this.loadedItems);
            this.displayItems.add(new NewsItem(selEntry));
        } else if (this.selection.getArticle() != null) {
            CustomCard selCard = this.selection.getArticle();
            String tag = selCard.getTitle();
            addIfAbsent(selCard, tag, this.customById, this.loadedItems);
            this.displayItems.add(new CustomItem(selCard));
        } else if (this.selection.getCustomCard() != null) {
            CustomCardLoadItem selectedCard = this.selection.getCustomCard();
            this.customById.put(selectedCard.getQuery(), null);
            this.displayItems.add(selectedCard);
        } else if (this.selection.getVideo() != null) {
            VideoOpinion tmp = this.selection.getVideo();
            String tag = tmp.getAuthor();
            addIfAbsent(tmp, tag, this.videoOpinionById, this.loadedItems);
            this.displayItems.add(new VideoOpinionItem(tmp));
        }
        // This loader is built with true, unlike the false used by the other load-more cards.
        this.displayItems.add(new LoadMoreItem(LoadMoreItem.LoadState.STATE_LOADING, true));
        this.rebuildIndexes();
    }

    /**
     * Updates the trailing load-more card and returns its index, or -1 when there is none.
     */
    public int setLoadMoreState(LoadMoreItem.LoadState state) {
        if (ObjectUtils.isEmpty(this.displayItems)) return -1;
        FeedItem lastItem = this.displayItems.get(this.displayItems.size() - 1);
        if (FeedItem.ItemType.LOAD_MORE == lastItem.getType()) {
            LoadMoreItem load = (LoadMoreItem) lastItem;
            load.setState(state);
            return this.displayItems.size() - 1;
        } else return -1;
    }

    /**
     * Matches a loading placeholder in the first five cards by current hash id or, failing that,
     * old hash id.
     */
    public boolean onNewsLoaded(FeedEntry tmpResult) {
        if (tmpResult == null) return false;
        try {
            String hashId = tmpResult.getHashId();
            String hashId0 = tmpResult.getOldHashId();
            Feed feed = tmpResult.getFeed();
            int index = -1;
            for (int i = 0; i < 5 && i < this.displayItems.size(); ++i) {
                FeedItem var = this.displayItems.get(i);
                if (var instanceof NewsLoadItem) {
                    NewsLoadItem tmpNews = (NewsLoadItem) var;
                    NewsSummary req = tmpNews.getRequest();
                    if (req != null &&
                            (req.getHashId() != null && req.getHashId().equals(hashId) ||
                                    req.getOldHashId() != null && req.getOldHashId().equals(hashId0))) {
                        index = i;
                        break;
                    }
                }
            }

            // Before onboarding is complete the list is not touched: a loaded feed becomes the
            // selected entry and is shown by a later rebuild.
            if (!this.prefs.isOnboardingCompleted()) {
                if (feed != null) {
                    ArticleInfo card = new ArticleInfo(feed);
                    this.selection.setEntry(card);
                    return true;
                } else {
                    if (this.selection.getNewsLoad() != null)
                        this.selection.getNewsLoad().setLoading(true);
                    return false;
                }
            } else {
                // After onboarding the placeholder must be among the first five cards, or the
                // result is ignored with false.
                if (index < 0) return false;
                // A null feed leaves the placeholder in place and only changes its loading flag.
                if (feed == null) {
                    NewsLoadItem var = (NewsLoadItem) this.displayItems.get(index);
                    var.setLoading(true);
                    return true;
                }
                ArticleInfo card = new ArticleInfo(feed);
                this.selection.setEntry(card);
                // A page that arrived before the story holds its own copy of it, which goes: the
                // story stays once, where its placeholder was.
                Integer copy = this.newsPositions.get(feed.getName());
                if (copy != null) {
                    this.loadedItems.remove(this.newsById.get(feed.getName()));
                    this.displayItems.remove((int) copy);
                    // Removing a card above the placeholder moves it up by one; with the copy at 1
                    // and the placeholder at 3, it is now at 2.
                    if (copy < index) index--;
                }
                // Put at the front of loadedItems so a later load shows it first, matching its
                // place near the top.
                this.loadedItems.add(0, card);
                this.newsById.put(feed.getName(), card);
                this.displayItems.set(index, new NewsItem(card));
                this.rebuildIndexes();
                return true;
            }
        } catch (Exception e) {
            CrashLogger.logErrorException("HACardDataManager", "exception in newsTempLoaded", e);
        }
        return false;
    }

    /**
     * Matches a custom card load placeholder in the first five cards by its query against the
     * result title; onboarding state is not checked here.
     */
    public boolean onCardLoaded(TitledDaoPair tmpResult) {
        if (tmpResult == null) return false;
        try {
            String hashId = tmpResult.getTitle();
            CustomCard feed = tmpResult.getDao();
            int index = -1;
            for (int i = 0; i < 5 && i < this.displayItems.size(); ++i) {
                FeedItem var = this.displayItems.get(i);
                if (var instanceof CustomCardLoadItem) {
                    CustomCardLoadItem tmpNews = (CustomCardLoadItem) var;
                    String req = tmpNews.getQuery();
                    if (req != null && req.equals(hashId)) {
                        index = i;
                        break;
                    }
                }
            }
            if (index < 0) return false;
            // No card came back, so the placeholder is expanded instead of replaced.
            if (feed == null) {
                CustomCardLoadItem var = (CustomCardLoadItem) this.displayItems.get(index);
                var.setExpanded(true);
                return true;
            } else {
                this.selection.setArticle(feed);
                this.loadedItems.add(0, feed);
                this.customById.put(feed.getTitle(), feed);
                this.displayItems.set(index, new CustomItem(feed));
                this.rebuildIndexes();
                return true;
            }
        } catch (Exception e) {
            CrashLogger.logErrorException("HACardDataManager", "exception in cardTempLoaded", e);
        }
        return false;
    }

    /**
     * Looks for a news loading placeholder, not a custom one, matched only by its old hash id.
     */
    public boolean onVideoOpinionLoaded(TitledRecord tmpResult) {
        if (tmpResult == null) return false;
        try {
            String hashId0 = tmpResult.getTitle();
            VideoOpinion feed = tmpResult.getRecord();
            int index = -1;
            for (int i = 0; i < 5 && i < this.displayItems.size(); ++i) {
                FeedItem var = this.displayItems.get(i);
                if (var instanceof NewsLoadItem) {
                    NewsLoadItem tmpNews = (NewsLoadItem) var;
                    NewsSummary req = tmpNews.getRequest();
                    // The current hash id is not compared here.
                    if (req != null && req.getOldHashId() != null && req.getOldHashId().equals(hashId0)) {
                        index = i;
                        break;
                    }
                }
            }
            if (index < 0) return false;
            if (feed == null) {
                NewsLoadItem var = (NewsLoadItem) this.displayItems.get(index);
                var.setLoading(true);
                return true;
            } else {
                this.selection.setVideo(feed);
                this.loadedItems.add(0, feed);
                this.videoOpinionById.put(feed.getAuthor(), feed);
                this.displayItems.set(index, new VideoOpinionItem(feed));
                this.rebuildIndexes();
                return true;
            }
        } catch (Exception e) {
            CrashLogger.logErrorException("HACardDataManager", "exception in videoOpinionLoaded", e);
        }
        return false;
    }

    /**
     * The new ad list is kept in every case, but ads are spliced only when there are more than two
     * cards and neither of the first two is onboarding.
     */
    public void setAds(List<Card> ads, int recentPosition) {
        this.ads = ads;
        if (this.displayItems.size() > 2 &&
                this.displayItems.get(0).getType() != FeedItem.ItemType.ONBOARDING && this.displayItems.get(1).getType() != FeedItem.ItemType.ONBOARDING) {
            // If the recent position still holds an ad, that AdItem is handed on for reuse;
            // otherwise all ads are rebuilt.
            if (recentPosition >= 0 && recentPosition < this.displayItems.size()) {
                FeedItem item = this.displayItems.get(recentPosition);
                if (item.getType() == FeedItem.ItemType.AD) {
                    this.replaceAd(recentPosition, (AdItem) item);
                    return;
                }
            }
            this.refreshAds();
        }
    }

    /**
     * Rebuilds the list without ads, then inserts primary ads and after them buffered ads, each at
     * its stored position counted in the list as it grows.
     */
    private void replaceAd(int recentPosition, AdItem ad) {
        ArticleInfo selEntry = this.selection.getEntry();
        // With a pinned selection at index 0, ads meant for slot 0 go to slot 1.
        boolean hasSelected = (selEntry != null || this.selection.getNewsLoad() != null || this.selection.getArticle() != null || this.selection.getCustomCard() != null || this.selection.getVideo() != null);
        ArrayList<FeedItem> newDisplayItems = new ArrayList<>();
        // All existing ad cards are dropped first, so every ad below is placed fresh.
        for (int i = 0; i < this.displayItems.size(); ++i) {
            FeedItem item = this.displayItems.get(i);
            if (FeedItem.ItemType.AD != item.getType()) newDisplayItems.add(item);
        }

        // A trailing load-more card sets the highest slot an ad may take.
        boolean hasLoadMore = newDisplayItems.size() > 0 && newDisplayItems.get(newDisplayItems.size() - 1).getType() == FeedItem.ItemType.LOAD_MORE;

        if (ad == null) recentPosition = -1;
        // A reused ad that sat at 0 moves to 1 like the others.
        if (recentPosition == 0 && hasSelected) recentPosition = 1;

        boolean itemReplaced = false;
        if (!ObjectUtils.isEmpty(this.ads)) {
            for (int i = 0; i < this.ads.size(); ++i) {
                Card card = this.ads.get(i);
                int adPos = card.getPosition();
                if (adPos == 0 && hasSelected) adPos = 1;
                // With 10 cards ending in load more, maxCount is 9: slot 9 goes just before the
                // loader and pushes it to 10.
                int maxCount = hasLoadMore ? newDisplayItems.size() - 1 : newDisplayItems.size(); // Excluding Load More
                if (adPos < 0 || adPos > maxCount) continue; // position outside the array bounds, ignore it

                // The Card aimed at the reused slot is swapped in ads for the one the AdItem
                // already holds, its position is cleared to -1, and the AdItem keeps it as its
                // loaded ad.
                if (adPos == recentPosition && ad != null) {
                    // reuse the ad
                    newDisplayItems.add(recentPosition, ad);
                    this.ads.set(i, ad.getAd());
                    card.setPosition(-1);
                    ad.setLoadedAd(card);
                    itemReplaced = true;
                } else {
                    // create new Ad
                    FeedItem adItem = new AdItem(card);
                    newDisplayItems.add(adPos, adItem);
                }
            }
        }
        // recent insertion gone fail, so add it anyway
        if (!itemReplaced && recentPosition >= 0 && recentPosition <= newDisplayItems.size()) {
            // Only reachable with a non-null ad, since a null ad forces recentPosition to -1
            // above, so the ad on screen keeps its slot.
            newDisplayItems.add(recentPosition, ad);
        }

        // buffered ads, skipped where an ad already sits
        List<Card> otherAd = this.adProvider.getBufferedAds();
        // Buffered ads are read fresh from the provider rather than from otherAds.
        if (!ObjectUtils.isEmpty(otherAd)) {
            for (int i = 0; i < otherAd.size(); ++i) {
                Card card = otherAd.get(i);
                int adPos = card.getPosition();
                if (adPos == 0 && hasSelected) adPos = 1;
                int maxCount = hasLoadMore ? newDisplayItems.size() - 1 : newDisplayItems.size(); // Excluding Load More
                if (adPos < 0 || adPos > maxCount) continue; // position outside the array bounds, ignore it

                // A buffered ad is skipped where an ad already sits, so it only fills empty slots.
                if (adPos < newDisplayItems.size()) {
                    FeedItem loadedIte = newDisplayItems.get(adPos);
                    if (FeedItem.ItemType.AD == loadedIte.getType()) continue;
                }

                // Same reuse as for primary ads, but the AdItem's loaded ad is not updated.
                if (adPos == recentPosition && ad != null) {
                    // reuse the ad
                    newDisplayItems.add(recentPosition, ad);
                    otherAd.set(i, ad.getAd());
                    card.setPosition(-1);
                } else {
                    // create new Ad
                    FeedItem adItem = new AdItem(card);
                    newDisplayItems.add(adPos, adItem);
                }
            }
        }

        // Swapping in a new list object means earlier getItems references no longer follow later
        // changes.
        this.displayItems = newDisplayItems;
        this.rebuildIndexes();
    }

    /**
     * Replaces the first entry in ads that is the same object as effectiveAd, then points the
     * AdItem at index to newAd.
     */
    public void swapAd(Card newAd, Card effectiveAd, int index) {
        if (newAd == null || effectiveAd == null) return;
        if (index < 0 || index >= this.displayItems.size()) return;
        if (this.ads == null) return;

        boolean updated = false;
        ListIterator<Card> it = this.ads.listIterator();
        while (it.hasNext()) {
            Card item = it.next();
            if (item == effectiveAd) {
                it.set(newAd);
                updated = true;
                break;
            }
        }
        // If effectiveAd is not in ads, the displayed card is left unchanged too.
        if (!updated) return;

        FeedItem item = this.displayItems.get(index);
        // The list entry is replaced even when the card at index is not an ad.
        if (item.getType() != FeedItem.ItemType.AD) return;
        AdItem dat = (AdItem) item;
        dat.setAd(newAd);
    }
}

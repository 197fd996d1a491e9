/*
 * Keeps, for each configured ad slot, a GoogleAdLoader and two card lists, fills them as loads
 * finish and hands the cards out to feed positions. rebuildSlots reads AdMob and DFP slot configs
 * from AppPreferences, keeps slots whose config is still listed and creates loaders for new ones.
 * fetchAds then asks tryFetchSlot, per slot, whether enough live cards cover positions up to
 * currentPosition plus adLimit. Successful loads arrive through onAdLoaded into primaryAds; a
 * failure with code 0 may pull a fallback card from ContentRepository into secondaryAds. Delayed
 * work goes through one Handler, and the pendingLoads counter decides when the no-fill event is
 * posted on the RxBus.
 */
package ads.fullpage;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;

import app.feed.card.Card;
import app.feed.card.TemplateCard;
import app.analytics.AnalyticsManager;
import app.data.ContentRepository;
import app.notification.DfpAdFetchException;
import app.model.ChannelInfo;
import app.feed.model.Language;
import app.prefs.AppPreferences;
import app.prefs.RxBus;
import app.ads.slots.AdMobSlot;
import app.ads.slots.DfpSlot;

import com.crashlytics.android.Crashlytics;
import com.jalritor.app.application.InShortsApp;
import com.jalritor.app.utils.CrashLogger;
import com.jalritor.app.utils.IntentHelper;
import com.jalritor.app.utils.ObjectUtils;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.NativeCustomTemplateAd;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class FullPageAdsManager {

    /**
     * Period for the recurring refetch that scheduleNextFetch arms after every fetchAds run.
     */
    private static final int FETCH_INTERVAL = 120000;//2 min

    /**
     * How many feed positions past currentPosition a slot must cover; set in rebuildSlots, falling
     * back to 5 when the configured value is negative.
     */
    private int adLimit;
    /**
     * Minimum gap between position-driven fetches in fetchIfNeeded; 1500 ms when the configured
     * value is negative.
     */
    private long minFetchIntervalMs;
    /**
     * Wall-clock start of the last fetch made by fetchIfNeeded or fetchRunnable.
     */
    private long lastFetchTimeMs;

    /**
     * Replaced as a whole by rebuildSlots; null until the first rebuild, which runs one second
     * after construction.
     */
    private List<AdSlot> slots;


    /**
     * Template card whose clicks handleTemplateClick acts on.
     */
    private TemplateCard pendingAd;

    private int currentPosition;
    /**
     * While true, handleTemplateClick ignores clicks on pendingAd.
     */
    private boolean clickHandled;
    private final AppPreferences appConfig;
    private final AnalyticsManager adRepository;
    private final ContentRepository adSource;
    private final RxBus eventBus;
    /**
     * Loads requested but not yet answered: raised in requestAdLoad, lowered in onAdLoaded and
     * onAdFailed; notifyNoFill posts only when it is zero.
     */
    private int pendingLoads = 0;

    public FullPageAdsManager(AppPreferences appConfig, AnalyticsManager adRepository, ContentRepository adSource, RxBus eventBus) {
        this.appConfig = appConfig;
        this.adRepository = adRepository;
        this.adSource = adSource;
        this.eventBus = eventBus;

        // The handler field is initialised before this constructor body runs, so posting here is
        // valid; the first rebuild is deferred by one second.
        handler.postDelayed(this::rebuildSlots, 1000);
    }

    /**
     * Compares configs by reference, whereas rebuildSlots matches them with indexOf and equals;
     * returns null when there are no slots or none match.
     */
    private AdSlot findSlot(app.ads.slots.AdSlot config) {
        if (ObjectUtils.isEmpty(slots)) {
            return null;
        }
        for (AdSlot it : slots) {
            if (it.config == config) {
                return it;
            }
        }
        return null;
    }

    /**
     * Removes cards past the position count, taking pinned cards or cards whose timestamp is not
     * after now, in list order. Unpinned live cards are kept even if the list stays over the
     * limit. Example: 3 positions, 5 cards with cards 1 and 4 expired gives excess 2, drops those
     * two and keeps 3.
     */
    private void trimSecondaryAds(AdSlot slot) {
        if (slot == null) {
            return;
        }

        final int size = slot.config.getPositions().size();
        int excess = slot.secondaryAds.size() - size;
        if (excess <= 0) {
            return;
        }

        long now = System.currentTimeMillis();
        List<Card> items = new ArrayList<>();
        for (Card ad : slot.secondaryAds) {
            if (excess > 0 && (ad.isPinned() || ad.getTimestamp() <= now)) {
                excess--;
                continue;
            }
            items.add(ad);
        }
        slot.secondaryAds = items;
    }

    /**
     * A busy loader or no started activity skips the request; otherwise pendingLoads is counted
     * before the loader is asked.
     */
    private void requestAdLoad(AdSlot slot) {
        if (slot.loader.isLoading()) {
            return;
        }

        if (!InShortsApp.getInstance().isAnyActivityStarted()) {
            return;
        }

        this.pendingLoads++;
        slot.loader.requestAd();
    }

    /**
     * Below the position count means room for another fallback card in onAdFailed.
     */
    private boolean needsMoreAds(AdSlot slot) {
        return slot.secondaryAds.size() < slot.config.getPositions().size();
    }

    private void fetchIfNeeded() {
        try {

            if (ObjectUtils.isEmpty(slots)) {
                return;
            }

            if (!InShortsApp.getInstance().isAnyActivityStarted() || !appConfig.isOnboardingCompleted()) {
                return;
            }

            long now = System.currentTimeMillis();
            long timeSinceLast = now - lastFetchTimeMs;
            // A negative difference, after the clock moves back, falls through and fetches at
            // once. Inside the interval the fetch is deferred by a full minFetchIntervalMs,
            // replacing any pending fetchRunnable, including the two-minute one.
            if (timeSinceLast>=0 && timeSinceLast < minFetchIntervalMs) {
                handler.removeCallbacks(fetchRunnable);
                handler.postDelayed (fetchRunnable, minFetchIntervalMs);
                return;
            }
            lastFetchTimeMs = now;

            fetchAds();


        }catch (Exception e){
            CrashLogger.logErrorException("FullPageAdsManager","exception in fetchAdsOnPositionChangeIfNeeded",e);
        }

    }


    /**
     * Merges AdMob configs, then DFP configs for the default language, into one list. Slots whose
     * config equals an entry are reused with their loaders and cards, other slots are dropped, and
     * each unmatched entry gets a new GoogleAdLoader.
     */
    private void rebuildSlots() {

        List<app.ads.slots.AdSlot> configs = new ArrayList<>();
        List<AdMobSlot> googleAdSlots = AdMobSlot.fromJson(appConfig.getConfigAdSlots());
        if (googleAdSlots != null) {
            configs.addAll(googleAdSlots);
        }

        List<DfpSlot> dfpSlots = DfpSlot.fromJson(appConfig.getConfigDfpAdSlots(appConfig.getDefaultLanguage()));
        if (dfpSlots != null) {
            configs.addAll(dfpSlots);
        }

        List<AdSlot> newSlots = new ArrayList<>();
        if (!ObjectUtils.isEmpty(configs)) {
            // Indexes already covered by a kept slot. indexOf returns the first equal entry, so
            // two equal configs give one reused slot plus a new slot for the second.
            Set<Integer> presentIndexes = new HashSet<>();

            //remove deleted slots
            if (!ObjectUtils.isEmpty(slots)) {
                for (AdSlot it : slots) {
                    int index = configs.indexOf(it.config);
                    if (index >= 0) {
                        presentIndexes.add(index);
                        newSlots.add(it);
                    }
                }
            }

            //create new slots
            for (int i = 0; i < configs.size(); i++) {
                if (presentIndexes.contains(i)) {
                    continue;
                }

                app.ads.slots.AdSlot config = configs.get(i);
                boolean isMute = appConfig.isConfigDfpVideoAdsStartMuted();
                boolean disableCustomCard = appConfig.isConfigDfpCustomCardDisabled();
                GoogleAdLoader adLoader = new GoogleAdLoader(InShortsApp.getInstance(), this, config, isMute, disableCustomCard);
                newSlots.add(new AdSlot(config, adLoader));
            }
        }

        // Assigned even when empty, which makes later calls return early.
        slots = newSlots;

        //refresh  config
        int fetchRange = appConfig.getConfigFullPageAdsFetchRange();
        this.adLimit = fetchRange >= 0 ? fetchRange : 5;

        int positionDelay = appConfig.getConfigFullPageAdsPositionDelay();
        this.minFetchIntervalMs = positionDelay >= 0 ? positionDelay : 1500;

        // Fetches at once with the refreshed limits.
        fetchAds();
    }

    /**
     * Posts an empty ChannelInfo only when no load is outstanding.
     */
    private void notifyNoFill() {
        if (pendingLoads == 0) {
            eventBus.post(new ChannelInfo());
        }
    }

    /**
     * Clears the position of every unpinned card so getPrimaryAds can assign positions again;
     * pinned cards keep theirs. A slot with no primary cards is skipped entirely, including its
     * secondary cards.
     */
    private void resetAdPositions() {
        if (ObjectUtils.isEmpty(slots)) {
            return;
        }
        for (AdSlot slot : slots) {

            if(ObjectUtils.isEmpty(slot.primaryAds)) {
                continue;
            }
            for (Card ad : slot.primaryAds) {
                if (!ad.isPinned()) {
                    ad.setPosition(-1);
                }
            }

            if(ObjectUtils.isEmpty(slot.secondaryAds)) {
                continue;
            }
            for (Card ad : slot.secondaryAds) {
                if (!ad.isPinned()) {
                    ad.setPosition(-1);
                }
            }
        }
    }

    /**
     * Replaces any pending fetchRunnable with one two minutes out, so each fetchAds run re-arms
     * the next.
     */
    private void scheduleNextFetch() {
        try {
            handler.removeCallbacks(fetchRunnable);
            handler.postDelayed(fetchRunnable,FETCH_INTERVAL);
        }catch (Exception e){
            CrashLogger.logErrorException("FullPageAdsManager","exception in scheduleNextFetch",e);
        }

    }


    void reload() {
        adRepository.trackCurrentAdClicked();
    }


    /**
     * Same trimming rule as trimSecondaryAds, applied to loader results.
     */
    private void trimPrimaryAds(AdSlot slot) {

        if (slot == null) {
            return;
        }

        int limit = slot.config.getPositions().size();

        int excess = slot.primaryAds.size() - limit;
        if (excess <= 0) {
            return;
        }

        long now = System.currentTimeMillis();
        List<Card> items = new ArrayList<>();
        for (Card ad : slot.primaryAds) {
            if (excess > 0 && (ad.isPinned() || ad.getTimestamp() <= now)) {
                excess--;
                continue;
            }
            items.add(ad);
        }
        slot.primaryAds = items;
    }


    /**
     * For each active slot (start <= now <= end) and each configured position, takes the first
     * free live primary card. If another slot already claimed that position, the new card wins
     * only when AdSlot.compare ranks it before the old one, and the displaced card's position is
     * reset to -1. Positions still lacking a primary card get the next free secondary card unless
     * one already sits there, but secondary cards never enter the result.
     */
    public List<Card> getPrimaryAds() {
        List<Card> results = new ArrayList<>();
        if (ObjectUtils.isEmpty(slots)) {
            return results;
        }

        resetAdPositions();

        // TreeMap keys keep the result ordered by ascending position.
        Map<Integer, Card> tempResults = new TreeMap<>();

        //get ads from each slot
         long now = System.currentTimeMillis();
        for (AdSlot slot : slots) {


            if (!(slot.config.getStartTime() <= now && slot.config.getEndTime() >= now)) {
                continue;
            }

            //individual positions
            for (int p : slot.config.getPositions()) {
                // A card that loses the comparison stays unplaced and can be picked again for the
                // slot's next position.
                Card ad = firstAvailableAd(slot.primaryAds,now);
                if (ad != null) {
                    Card existing = tempResults.get(p);
                    //replace the ad already at this position only if the new one ranks before it
                    if (existing != null && app.ads.slots.AdSlot.compare(ad.getItem(), existing.getItem()) >= 0) {
                        continue;
                    }
                    ad.setPosition(p);
                    tempResults.put(p, ad);
                    if (existing != null) {
                        existing.setPosition(-1);
                    }
                    continue;
                }

                if (containsPosition(slot.secondaryAds, p)) {
                    continue;
                }

                //dfp ad
                ad = firstAvailableAd(slot.secondaryAds,now);
                if (ad != null) {
                    ad.setPosition(p);
                }
            }

        }

        // Iteration follows ascending key order, so the returned list is sorted by position.
        for (Map.Entry<Integer, Card> entry : tempResults.entrySet()) {
            int pos = entry.getKey();
            Card ad = entry.getValue();
            ad.setPosition(pos);
            results.add(ad);
        }

        return results;
    }

    /**
     * Returns every secondary card of active slots, whatever its expiry, pin state or position.
     */
    public List<Card> getBufferedAds() {
        List<Card> results = new ArrayList<>();
        if (ObjectUtils.isEmpty(slots)) {
            return results;
        }
        long now = System.currentTimeMillis();

        for (AdSlot slot : slots) {

            if (!(slot.config.getStartTime() <= now && slot.config.getEndTime() >= now)) {
                continue;
            }

            for (Card ad : slot.secondaryAds) {
                results.add(ad);
            }
        }
        return results;
    }

    /**
     * Non-template cards and templates with other ids count as playable; the id checked below
     * additionally needs a video controller that reports video content.
     */
    private static boolean isAdPlayable(Card item) {

        if (!(item instanceof TemplateCard)) {
            return true;
        }

        TemplateCard ad = (TemplateCard) item;
        if (!"11745512".equals(ad.getCustomTemplateId())) {
            return true;
        }
        //handling this for DFP video ads
        VideoController videoController = ad.getTemplateAd().getVideoController();
        if (videoController != null && videoController.hasVideoContent()) {
            return true;
        }

        return false;
    }

    /**
     * Drops unplayable cards. Under the position count the card is appended; when full, the first
     * pinned or expired card is replaced, and if none is, the card is appended anyway, leaving the
     * list over the limit.
     */
    private void addToPrimaryAds(Card ad, AdSlot slot) {

        if (!isAdPlayable(ad)) {
            return;
        }

        int limit = slot.config.getPositions().size();
        if (slot.primaryAds.size() < limit) {
            slot.primaryAds.add(ad);
            return;
        }

        int indexToReplace = -1;
        long now = System.currentTimeMillis();
        for (int i = 0; i < slot.primaryAds.size(); i++) {
            Card it = slot.primaryAds.get(i);
            if (it.isPinned() || it.getTimestamp() <= now) {
                indexToReplace = i;
                break;
            }
        }

        if (indexToReplace >= 0) {
            slot.primaryAds.set(indexToReplace, ad);
        } else {
            slot.primaryAds.add(ad);
        }
    }

    /**
     * Same insertion rule as addToPrimaryAds, for fallback cards.
     */
    private void addToSecondaryAds(Card ad, AdSlot slot) {

        if (!isAdPlayable(ad)) {
            return;
        }

        int limit = slot.config.getPositions().size();
        if (slot.secondaryAds.size() < limit) {
            slot.secondaryAds.add(ad);
            return;
        }

        int indexToReplace = -1;
        long now = System.currentTimeMillis();
        for (int i = 0; i < slot.secondaryAds.size(); i++) {
            Card it = slot.secondaryAds.get(i);
            if (it.isPinned() || it.getTimestamp() <= now) {
                indexToReplace = i;
                break;
            }
        }

        if (indexToReplace >= 0) {
            slot.secondaryAds.set(indexToReplace, ad);
        } else {
            slot.secondaryAds.add(ad);
        }

    }


    /**
     * pendingLoads is lowered before the slot lookup, so the count stays balanced even when a
     * rebuild removed the slot. Passing true to tryFetchSlot makes a slot that needs nothing more
     * trigger notifyNoFill.
     */
    void onAdLoaded(GoogleAdLoader src, Card ad) {

        pendingLoads--;
        AdSlot slot = findSlot(src.getConfig());
        if (slot == null) {
            return;
        }

        addToPrimaryAds(ad, slot);
        tryFetchSlot(slot, true,System.currentTimeMillis());
    }

    /**
     * Parses an intent-scheme URI, adds the BROWSABLE category, clears component and selector and
     * strips every URI-grant flag, so only browsable activities that resolve can open it. Returns
     * false on empty input, parse errors or when nothing resolves.
     */
    private static boolean tryOpenIntent(Context context, String uri) {
        if (TextUtils.isEmpty(uri)) {
            return false;
        }
        try {
            Intent intent = Intent.parseUri(uri, Intent.URI_INTENT_SCHEME);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            intent.setSelector(null);
            intent.setFlags(intent.getFlags() & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
                    | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                    | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
            if (IntentHelper.canResolve(context, intent)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return true;
            }

        } catch (Exception ignore) {
        }
        return false;
    }

    /**
     * Only code 0 does more than update pendingLoads and the no-fill event: when the slot has
     * room, a fallback card is loaded on the io scheduler, cast to a DFP item and added on the
     * handler thread. Errors, including a failed cast, are swallowed by onErrorComplete.
     */
    void onAdFailed(GoogleAdLoader src, int errorCode) {

        this.pendingLoads--;
        notifyNoFill();

        Language language = appConfig.getDefaultLanguage();
        app.ads.slots.AdSlot config = src.getConfig();
        AdSlot adSlot = findSlot(config);
        if (adSlot == null) {
            return;
        }

        if (errorCode == 0) {
            if (needsMoreAds(adSlot)) {
                adSource.loadFallbackAd(language, config)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .flatMapCompletable(result -> {
                            if (result.getCard() != null) {
                                DfpSlot slot = (DfpSlot) config;
                                Card ad = GoogleAdLoader.createDbAdItem(result.getCard().toCardEntity(), slot);
                                handler.post(() -> addToSecondaryAds(ad, adSlot));
                            }
                            return io.reactivex.Completable.complete();
                        })
                        .onErrorComplete()
                        .subscribe();
            }


            // The code-0 failure is also recorded as a non-fatal crash report.
            String msg = DfpAdFetchException.buildFailureMessage(config, errorCode);
            Crashlytics.log(6, "DFP.AD.LOAD_FAILED", msg);
            Crashlytics.logException(new DfpAdFetchException(msg));
        }


    }

    /**
     * timeRef is the time of the first attempt: while paused the check re-polls every 100 ms and
     * gives up once 30 s have passed since timeRef. A slot whose loader failed within its retry
     * delay is skipped.
     */
    private void tryFetchSlot(AdSlot slot, boolean notifyNoFill, long timeRef) {

        if (slot == null) {
            return;
        }

        if(System.currentTimeMillis()-timeRef > 30000) {
            return;
        }

        if(paused) {
            handler.postDelayed(() -> tryFetchSlot(slot, notifyNoFill, timeRef), 100);
            return;
        }

        //wait for retry delay
        long now = System.currentTimeMillis();
        boolean waitingForRetry = slot.loader.getLastFailedAt() > 0 && slot.loader.getLastFailedAt() + slot.loader.getRetryDelay() > now;
        if (waitingForRetry) {
            return;
        }

        trimPrimaryAds(slot);
        trimSecondaryAds(slot);

        // Example: currentPosition 10, adLimit 5 and positions [3, 8, 14, 20] give endIndex 15 and
        // requiredCount 3; with only two live primary cards at position 15 or below, including
        // unplaced ones at -1, a load is requested.
        int endIndex = currentPosition + adLimit;
        int eligibleCount = countEligibleAds(slot.primaryAds, System.currentTimeMillis(), endIndex);
        int requiredCount = findInsertionIndex(slot.config.getPositions(), endIndex);

        if(eligibleCount < requiredCount) {
            requestAdLoad(slot);
        }else if(notifyNoFill) {
            notifyNoFill();
        }

    }

    /**
     * Does nothing without slots, without a started activity or before onboarding; otherwise
     * checks every slot and re-arms the two-minute refetch.
     */
    public void fetchAds() {

        if (ObjectUtils.isEmpty(slots)) {
            return;
        }

        if (!InShortsApp.getInstance().isAnyActivityStarted() || !appConfig.isOnboardingCompleted()) {
            return;
        }

        for (AdSlot slot : slots) {
            tryFetchSlot(slot, false, System.currentTimeMillis());
        }

        scheduleNextFetch();

    }

    /**
     * Opens the click-through URL with ACTION_VIEW when the deeplink could not be opened; failures
     * are logged.
     */
    private static void openUrl(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        try {
            Uri webpage = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }catch (Exception e){
            CrashLogger.logErrorException("FullPageAdsManager","exception in openUrl",e);
        }

    }


    /**
     * @param ms    positions sorted in ascending order
     * @param value maximum valid position
     * @return number of positions not greater than value
     */
    private static int findInsertionIndex(List<Integer> ms, int value) {
        // Upper-bound binary search: for [3, 8, 14, 20] and value 15, m=2 (14 <= 15) sets l=3,
        // then m=3 (20 > 15) sets r=3, returning 3; value 14 also returns 3 because equal
        // positions count.
        int l = 0;
        int r = ms.size();
        while (l < r) {
            int m = l + (r - l) / 2;
            int x = ms.get(m);
            if (value < x) {
                r = m;
            } else {
                l = m + 1;
            }

        }
        return l;
    }


    /**
     * Acts only on the same NativeCustomTemplateAd instance as pendingAd while clickHandled is
     * false; tries the deeplink as an intent first and falls back to the click-through URL.
     */
    void handleTemplateClick(NativeCustomTemplateAd templateAd) {
        if (pendingAd == null) {
            return;
        }
        if (pendingAd.getTemplateAd() != templateAd) {
            return;
        }
        if (clickHandled) {
            return;
        }

        String deeplink = pendingAd.getDeeplink();
        String webpageUrl = pendingAd.getClickThroughUrl();

        InShortsApp context = InShortsApp.getInstance();
        if (!tryOpenIntent(context, deeplink)) {
            openUrl(context, webpageUrl);
        }

    }

    /**
     * Static, so shared by every instance; while true, tryFetchSlot keeps re-posting itself.
     */
    static boolean paused;

    /**
     * Bound to the Looper of the thread that constructs this object; delayed fetches, rebuilds and
     * fallback insertions all run there.
     */
    private final Handler handler = new Handler();

    /**
     * Stamps lastFetchTimeMs so position-driven fetches in fetchIfNeeded wait minFetchIntervalMs
     * after it.
     */
    private Runnable fetchRunnable =() -> {
        try {
            lastFetchTimeMs = System.currentTimeMillis();
            fetchAds();
        }catch (Exception e){
            CrashLogger.logErrorException("FullPageAdsManager","exception in fetchAdsRunnable",e);
        }
    };

    /**
     * Each call queues its own rebuild one second later; earlier queued rebuilds are not removed.
     */
    public void onAdConfigChanged() {
        try {
            handler.postDelayed(this::rebuildSlots, 1000);
        }catch (Exception e){
            CrashLogger.logErrorException("FullPageAdsManager","exception in adConfigChanged",e);
        }

    }

    /**
     * Counts unpinned cards whose timestamp is after now and whose position is at or before
     * endIndex; unplaced cards at -1 count too.
     */
    private static int countEligibleAds(List<Card> ads, long now, int endIndex) {
        if (ObjectUtils.isEmpty(ads)) {
            return 0;
        }
        int result = 0;

        for (Card ad : ads) {
            if (ad.isPinned() || ad.getTimestamp() <= now) {
                continue;
            }
            if(ad.getPosition() > endIndex) {
                continue;
            }
            result++;
        }
        return result;
    }

    /**
     * First card that is unpinned, has a timestamp after now and has no position yet (below 0).
     */
    private static Card firstAvailableAd(List<Card> ads, long now) {
        if (ObjectUtils.isEmpty(ads)) {
            return null;
        }
        for (Card ad : ads) {
            if (ad.isPinned() || ad.getTimestamp() <= now||ad.getPosition()>=0) {
                continue;
            }
            return ad;
        }
        return null;
    }

    private boolean containsPosition(List<Card> ads, int position) {
        for (Card ad: ads) {
            if (position == ad.getPosition()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Pinning marks the card as shown, which makes firstAvailableAd and countEligibleAds skip it
     * and trimming and replacement remove it first, so the slot is then checked for a refill.
     * card.getItem() serves as the slot config for the lookup.
     */
    public void onAdShown(Card card) {
        if(card == null) {
            return;
        }

        card.setPinned(true);

        if (card instanceof TemplateCard) {
            ((TemplateCard) card).getTemplateAd().recordImpression();
        }

        AdSlot slot = findSlot(card.getItem());
        tryFetchSlot(slot, false,System.currentTimeMillis());
    }


    /**
     * Places the first free primary card at pos without checking the slot's time window or
     * configured positions; returns null when none is free.
     */
    public Card getAdForPosition(app.ads.slots.AdSlot config, int pos) {
        AdSlot slot = findSlot(config);
        if (slot == null) {
            return null;
        }

        Card ad = firstAvailableAd(slot.primaryAds,System.currentTimeMillis());
        if (ad == null) {
            return null;
        }

        ad.setPosition(pos);
        return ad;
    }

    /**
     * Sets the position used to compute endIndex, then fetches unless throttled by
     * minFetchIntervalMs.
     */
    public void setCurrentPosition(int randomPositionCard) {
        currentPosition = randomPositionCard;
        fetchIfNeeded();
    }

    public void setPendingAd(TemplateCard card) {
        this.setPendingAdState(card, false);
    }

    public void setPendingAdState(TemplateCard card, boolean clickHandled) {
        pendingAd = card;
        this.clickHandled = clickHandled;
    }

    /**
     * Pairs one config with its loader; primaryAds hold loader results and secondaryAds hold
     * fallback cards, each kept near the config's position count by the add and trim rules.
     */
    static class AdSlot {

        final GoogleAdLoader loader;
        final app.ads.slots.AdSlot config;
        List<Card> primaryAds = new ArrayList<>();
        List<Card> secondaryAds = new ArrayList<>();
        AdSlot(app.ads.slots.AdSlot config, GoogleAdLoader loader) {
            this.config = config;
            this.loader = loader;
        }
    }

    public interface AdListener2 {

        void onAdReady(Card ad);
    }
}

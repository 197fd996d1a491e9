/*
 * Coordinates device registration and login with UserRepository and pushes local changes (follows,
 * meta and bookmark changes, tag relevancy, location) to the server. Each sync first runs
 * getUserData, which stores a fresh Firebase ID token in prefs and then waits on a shared,
 * replayed registration stream, so requests go out only once an auth token exists or registration
 * has just succeeded. Each void sync method subscribes by itself and marks local rows only in
 * doOnComplete after the remote call succeeds; most drop errors with onErrorComplete after
 * logging. mergeSyncItems works the other way, turning server NewsItem data into local bookmark,
 * meta, order, poll and touch updates.
 */
package app.data;

import android.text.TextUtils;

import com.jalritor.app.database.dao.NewsVideo;
import com.jalritor.app.database.dao.Preference;
import com.jalritor.app.database.dao.RelevancyTag;
import com.jalritor.app.database.dao.Source;
import com.jalritor.app.database.dao.SyncRecord;
import com.jalritor.app.database.dao.VideoStats;
import com.jalritor.app.utils.AuthUtils;
import com.jalritor.app.utils.CrashLogger;
import com.jalritor.app.utils.LocationStatusEvent;
import com.jalritor.app.utils.ObjectUtils;
import com.jalritor.app.utils.TaskUtils;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GetTokenResult;
import com.google.firebase.auth.UserInfo;

import app.network.repository.UserRepository;
import app.model.ProfileSummary;
import app.feed.model.Language;
import app.api.opinion.FollowAction;
import app.api.opinion.FollowRequest;
import app.api.opinion.VideoOpinionResponse;
import app.poll.PollItem;
import app.tag.TagRelevancy;
import app.api.model.AuthToken;
import app.api.model.DistrictRequest;
import app.api.model.HashIdsRequest;
import app.api.model.NewsItem;
import app.api.model.SyncItem;
import app.api.model.SyncPayload;
import app.api.model.TagsRequest;
import app.api.model.UserDetails;
import app.api.model.UserProfile;
import app.prefs.AppPreferences;
import app.prefs.RxBus;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserDataRepository {


    private final UserRepository userRemote;
    private final AppPreferences prefs;
    private final BookmarkRepository authorStore;
    private final ArticleRepository metaStore;
    private final ContentRepository readingStore;
    private final CachedItemRepository contentStore;
    private final CardRepository tagStore;
    private final AuthorCache authorCache;
    private final RxBus eventBus;

    /**
     * Built lazily by getUserData and reset to null by the registration error path, so the next
     * call retries. Otherwise the same replayed stream is reused for the life of this object.
     */
    private Observable<AuthToken> loginObservable;


    public UserDataRepository(UserRepository userRemote, AppPreferences prefs,
                              BookmarkRepository authorStore, ArticleRepository metaStore,
                              ContentRepository readingStore, CachedItemRepository contentStore,
                              CardRepository tagStore, AuthorCache authorCache,
                              RxBus eventBus) {
        this.userRemote = userRemote;
        this.prefs = prefs;
        this.authorStore = authorStore;
        this.metaStore = metaStore;
        this.readingStore = readingStore;
        this.contentStore = contentStore;
        this.tagStore = tagStore;
        this.authorCache = authorCache;
        this.eventBus = eventBus;
    }

    /**
     * A stored auth token yields an empty stream, so getUserData completes without a network call.
     * Otherwise the device is registered with a UserProfile built from the current Firebase user's
     * fields (all null when there is no user).
     */
    private Observable<AuthToken> buildUserSource(final UserRepository remote,
                                           final AppPreferences preferences) {
        FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
        // Logs and continues with a null user instead of throwing.
        if (firebaseAuth == null) {
            CrashLogger.logErrorException("UserDataRepository", "FirebaseAuth instance null",
                    new NullPointerException("FirebaseAuth instance null"));
        }
        String displayName = null;
        String phoneNumber = null;
        String email = null;
        String photoUrl = null;
        FirebaseUser firebaseUser = firebaseAuth == null ? null : firebaseAuth.getCurrentUser();
        if (firebaseUser != null) {
            displayName = firebaseUser.getDisplayName();
            phoneNumber = firebaseUser.getPhoneNumber();
            email = firebaseUser.getEmail();
            photoUrl = firebaseUser.getPhotoUrl() == null ?
                    null : firebaseUser.getPhotoUrl().toString();
        }

        UserProfile userProfile = new UserProfile(preferences.getDeviceRegId(),
                preferences.getFacebookUserProfileId(), displayName,
                email, phoneNumber, photoUrl, true
        );

        // User already registered?
        if (!TextUtils.isEmpty(preferences.getAuthToken())) {
            return Observable.<AuthToken>empty().replay().autoConnect();
        } else {
            // replay().autoConnect() makes the registration call run once, on the first
            // subscription, and replays its token to later subscribers. The token is written to
            // prefs before any subscriber sees it.
            return remote.registerDevice(userProfile)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .doOnNext((io.reactivex.functions.Consumer<AuthToken>) t -> preferences.setAuthToken(t.getAuthToken()))
                    .doOnError((io.reactivex.functions.Consumer<Throwable>) t -> loginObservable = null)
                    .replay()
                    .autoConnect();
        }
    }

    /**
     * Completes at once when there is no signed-in user, so syncs still proceed. Otherwise it
     * stores the uid and then the ID token, which getIdToken(false) returns from cache unless it
     * has expired.
     */
    private Completable refreshToken() {
        FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
        if (firebaseAuth == null) {
            CrashLogger.logErrorException("UserDataRepository", "FirebaseAuth instance null",
                    new NullPointerException("FirebaseAuth instance null"));
        }
        FirebaseUser user = firebaseAuth == null ? null : firebaseAuth.getCurrentUser();
        if (user == null) {
            return Completable.complete();
        } else {

            String uid = user.getUid();
            prefs.setFirebaseUserId(uid);

        }
        // Reached only with a non-null user, because the null case returned above.
        return TaskUtils.toSingle(user.getIdToken(false))
                .doOnSuccess((io.reactivex.functions.Consumer<GetTokenResult>) t -> {
                    prefs.setFirebaseUserToken(t.getToken());
                })
                .ignoreElement();
    }

    /**
     * Sends every stored profile in one FollowRequest; after the server accepts it, the same list
     * goes to AuthorCache.syncTagChanges, which stores the kept entries as inactive.
     */
    public void syncAuthors() {
        Completable syncFlow = authorCache.loadTags()
                .flatMapCompletable(changes -> {
                    List<FollowAction> followed = FollowRequest.toFollowDetails(changes);
                    FollowRequest request = new FollowRequest(followed);
                    return userRemote.followUser(request)
                            .doOnComplete((io.reactivex.functions.Action) () -> authorCache.syncTagChanges(changes))
                            .doOnError((io.reactivex.functions.Consumer<Throwable>) t -> CrashLogger.logDebugException("UserDataRepository",
                                    "exception caught sync authors", t));
                });

        // getUserData's items are ignored and only its completion gates the sync; a login error
        // skips the sync, and onErrorComplete drops it.
        getUserData().observeOn(io.reactivex.schedulers.Schedulers.io())
                .ignoreElements()
                .andThen(syncFlow)
                .onErrorComplete()
                .subscribe();
    }

    /**
     * Firebase login triggers a platform login here.
     * If an error occurs during the login process, it is logged.
     */
    public void onFirebaseLogin() {

        // Once the flag is set, further calls do nothing until it is cleared.
        if (prefs.isLoginStateSynced()) {
            return;
        }
        final Completable loginFlow;

        FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
        if (firebaseAuth == null) {
            CrashLogger.logErrorException("UserDataRepository", "FirebaseAuth instance null",
                    new NullPointerException("FirebaseAuth instance null"));
        }
        FirebaseUser firebaseUser = firebaseAuth == null ? null : firebaseAuth.getCurrentUser();
        // With no Firebase user this runs a remote logout. The local author tables are cleared in
        // a separate subscription that does not wait for the logout.
        if (firebaseUser == null) {
            loginFlow = userRemote.logout();
            authorCache.clearAuthors().subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe();
        } else {

            String profilePicture = firebaseUser.getPhotoUrl() == null ? null : firebaseUser.getPhotoUrl().toString();
            // The provider id comes from the linked provider and is null when there is none; it is
            // upper-cased before sending.
            UserInfo userInfo = AuthUtils.getLinkedProvider();
            String providerId = null;
            if (userInfo != null) {
                providerId = userInfo.getProviderId();
            }
            AuthUtils.AuthProvider provider = AuthUtils.providerFromId(providerId);
            UserDetails userDetails = new UserDetails(firebaseUser.getDisplayName(),
                    firebaseUser.getEmail(),
                    firebaseUser.getPhoneNumber(),
                    profilePicture,
                    true, firebaseUser.getUid(), provider.getProviderId().toUpperCase());

            loginFlow = userRemote.login(userDetails)
                    .flatMapCompletable(response -> {
                        // A null premium flag counts as false.
                        prefs.setConfigPremiumUser(ObjectUtils
                                .orDefault(response.isPremiumUser(), false));
                        prefs.setConfigPremiumUserId(response.getPremiumUserId());
                        prefs.setConfigPremiumUserName(response.getPremiumUserName());
                        prefs.setConfigPremiumUserDescription(response.getPremiumUserDescription());
                        prefs.setConfigPremiumUserImage(response.getPremiumUserImage());
                        // The English and Hindi opinion flags come from separate response fields.
                        prefs.setVideoOpinionEnabled(response.getVideoOpinionEnabled(), Language.ENGLISH);
                        prefs.setVideoOpinionEnabled(response.getVideoOpinionEnabledHi(), Language.HINDI);
                        return Completable.complete();
                    });
        }

        // The synced flag is set and ProfileSummary posted only on success; on failure the flag
        // stays false, so the next call tries again. This login does not go through getUserData.
        loginFlow.subscribe(() -> {
            prefs.setLoginStateSynced(true);
            eventBus.post(new ProfileSummary());
        }, t -> CrashLogger.logDebugException("UserDataRepository",
                "exception caught while processing firebase login event", t));
    }


    /**
     * zip pairs the two sources' emissions in order, first with first, so a source that emits more
     * often waits for the other. Each pair becomes one Completable, and these are flattened after
     * login completes.
     */
    public void syncMeta() {
        Observable<Completable> metaSyncs = Observable.zip(authorStore.observeArticles(200), metaStore.loadPage(200),
                (authorChanges, metaChanges) -> {
                    // When both lists are empty, no request is sent.
                    if (ObjectUtils.isEmpty(authorChanges) && ObjectUtils.isEmpty(metaChanges)) {
                        return Completable.complete();
                    }
                    // authorChanges are converted as like entities and metaChanges as bookmark
                    // entities.
                    List<SyncItem> enabledSource = SyncItem.fromLikeEntities(authorChanges);
                    List<SyncItem> bookmarkSource = SyncItem.fromBookmarkEntities(metaChanges);
                    Language selectedLanguage = prefs.getDefaultLanguage();
                    SyncPayload syncPayload = new SyncPayload(enabledSource, bookmarkSource);
                    return userRemote.syncMeta(selectedLanguage, syncPayload)
                            .doOnComplete((io.reactivex.functions.Action) () -> {
                                // Local rows are merged and marked only after the server accepts
                                // the payload, so a failed call leaves them unmarked.
                                metaStore.mergeWithRemote(metaChanges);
                                authorStore.markSynced(authorChanges);
                            })
                            .doOnError((io.reactivex.functions.Consumer<Throwable>) t -> CrashLogger.logDebugException("UserDataRepository",
                                    "exception caught sync meta", t));
                });


        getUserData().observeOn(io.reactivex.schedulers.Schedulers.io())
                .ignoreElements()
                .andThen(metaSyncs.flatMapCompletable(completable -> completable))
                .onErrorComplete()
                .subscribe();
    }

    /**
     * The language is read once at call time, so a later change of language does not affect this
     * run.
     */
    public void syncTags() {
        Language selectedLanguage = prefs.getDefaultLanguage();
        // The filter drops null or empty tag lists, so nothing is sent for them; updateCards runs
        // only after the server accepts.
        Completable tagRefresh = tagStore.loadCardList(selectedLanguage)
                .filter((io.reactivex.functions.Predicate<List<RelevancyTag>>) data -> !ObjectUtils.isEmpty(data))
                .flatMapCompletable(data -> {
                    List<TagRelevancy> relevancyTags = TagRelevancy.fromEntities(data);
                    TagsRequest request = new TagsRequest(relevancyTags);
                    return userRemote.syncTags(selectedLanguage, request)
                            .doOnComplete((io.reactivex.functions.Action) () -> tagStore.updateCards(data))
                            .doOnError((io.reactivex.functions.Consumer<Throwable>) t -> CrashLogger.logDebugException("UserDataRepository",
                                    "exception caught sync tags", t));
                });
        getUserData().observeOn(io.reactivex.schedulers.Schedulers.io())
                .ignoreElements()
                .andThen(tagRefresh)
                .onErrorComplete()
                .subscribe();
    }

    /**
     * The lazy build of loginObservable happens on the calling thread at call time, not at
     * subscription. Each call returns a new chain.
     */
    public Observable<AuthToken> getUserData() {
        if (loginObservable == null) {
            loginObservable = buildUserSource(userRemote, prefs);
        }
        // The token refresh runs on every subscription, ahead of the shared registration stream.
        return refreshToken()
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .andThen(loginObservable);
    }

    /**
     * On success it stores the location fields, marks location as registered and no longer
     * running, and posts LocationStatusEvent(true). Any error, including one from login, clears
     * the running flag and posts false. Here the error is not turned into completion.
     */
    public void finishLoginSync() {
        getUserData().observeOn(io.reactivex.schedulers.Schedulers.io())
                .ignoreElements()
                .andThen(userRemote.registerUserLocation()
                        .flatMapCompletable(response -> {
                            prefs.setHasRegisteredLocation(true);
                            prefs.setRegisterLocationRunning(false);
                            // Wall-clock milliseconds of this success.
                            prefs.setLastLocationUpdateTime(System.currentTimeMillis());
                            prefs.setUserAdminArea(response.adminArea);
                            prefs.setUserSubadminArea(response.subAdminArea);
                            prefs.setUserLocality(response.locality);
                            prefs.setUserPostalCode(response.postalCode);
                            prefs.setCurrentDistrict(response.districtCode);
                            eventBus.post(new LocationStatusEvent(true));
                            return Completable.complete();
                        }))
                .doOnError((io.reactivex.functions.Consumer<Throwable>) t -> {
                    prefs.setRegisterLocationRunning(false);
                    eventBus.post(new LocationStatusEvent(false));
                })
                .subscribe();
    }

    /**
     * Errors become an empty stream, so DataRefreshEvent is posted when the stream completes
     * whether or not registration succeeded.
     */
    public void refreshUserData() {


        if (prefs.isLoginStateSynced()) {
            return;
        }
        getUserData()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .onErrorResumeNext(Observable.empty())
                .doOnComplete(() -> {
                    eventBus.post(new DataRefreshEvent());
                })
                .subscribe();
    }

    /**
     * Runs only when the current relevancy sync id is non-empty and differs from the last synced
     * one: current "b" with last "a" runs, while equal ids return. getRelevancySyncId must be
     * non-null, because equals is called before the empty check.
     */
    public void syncTagsIfChanged() {
        Language selectedLanguage = prefs.getDefaultLanguage();
        String relevancySyncId = prefs.getRelevancySyncId();
        String oldSyncId = prefs.getLastRelevancySyncId();
        if (relevancySyncId.equals(oldSyncId) || TextUtils.isEmpty(relevancySyncId)) {
            return;
        }

        // Unlike syncTags this loads all cards, and it records the sync id only after the server
        // accepts, so a failure retries on the next call.
        Completable tagRefresh = tagStore.loadAllCards(selectedLanguage)
                .filter((io.reactivex.functions.Predicate<List<RelevancyTag>>) data -> !ObjectUtils.isEmpty(data))
                .flatMapCompletable(data -> {
                    List<TagRelevancy> relevancyTags = TagRelevancy.fromEntities(data);
                    TagsRequest request = new TagsRequest(relevancyTags);
                    return userRemote.syncTags(selectedLanguage, request)
                            .doOnComplete((io.reactivex.functions.Action) () -> {
                                tagStore.updateCards(data);
                                prefs.setLastRelevancySyncId(relevancySyncId);
                            })
                            .doOnError((io.reactivex.functions.Consumer<Throwable>) t -> CrashLogger.logDebugException("UserDataRepository",
                                    "exception caught sync tags", t));
                });
        getUserData().observeOn(io.reactivex.schedulers.Schedulers.io())
                .ignoreElements()
                .andThen(tagRefresh)
                .onErrorComplete()
                .subscribe();
    }

    /**
     * Runs tagStore.syncCards once login completes; errors are dropped.
     */
    public void resetTags() {
        Completable sync = tagStore.syncCards();
        getUserData().observeOn(io.reactivex.schedulers.Schedulers.io())
                .ignoreElements()
                .andThen(sync)
                .onErrorComplete()
                .subscribe();
    }

    /**
     * Only the values of the returned details map are merged; its keys are ignored. The event
     * carries the requested hash ids, not the returned ones, and a null details map completes
     * without an event.
     */
    public void syncAuthorNames(Language language, List<String> hashIds) {
        HashIdsRequest request = new HashIdsRequest(hashIds);
        getUserData().observeOn(io.reactivex.schedulers.Schedulers.io())
                .ignoreElements()
                .andThen(userRemote.fetchMeta(language, request)
                        .flatMapCompletable(r -> {
                            if (r.getNewsDetails() == null) {
                                return Completable.complete();
                            }
                            Collection<NewsItem> authorMap = r.getNewsDetails().values();
                            return mergeSyncItems(authorMap).doOnComplete((io.reactivex.functions.Action) () -> {
                                eventBus.post(new AuthorsUpdatedEvent(hashIds));
                            });
                        }))
                .onErrorComplete()
                .subscribe();
    }

    /**
     * Marks location as registered on success. It sets the district label only when none is stored
     * and the response name is non-empty, so an existing label is never overwritten.
     */
    public void loadProfile(String current) {
        DistrictRequest request = new DistrictRequest(current);
        getUserData().observeOn(io.reactivex.schedulers.Schedulers.io())
                .ignoreElements()
                .andThen(userRemote.registerLocation(request)
                        .flatMapCompletable(response -> {
                            prefs.setHasRegisteredLocation(true);
                            if (prefs.getCurrentDistrictLabel() == null && response != null
                                    && !TextUtils.isEmpty(response.name)) {
                                prefs.setCurrentDistrictLabel(response.name);
                            }
                            return Completable.complete();
                        }))
                .onErrorComplete()
                .subscribe();
    }

    /**
     * Builds per-hash-id lookup tables from the server items, then runs five local updates
     * together: bookmarks, meta, order, entry touch and poll content.
     */
    Completable mergeSyncItems(Collection<NewsItem> authorMap) {
        List<String> feedLoadList = new ArrayList<>();

        // Bookmark lists
        List<String> bookmarkList = new ArrayList<>();
        Map<String, Long> bookmarkModificationMap = new HashMap<>();
        Map<String, Boolean> bookmarkUserStateMap = new HashMap<>();

        // Meta lists
        List<String> metaList = new ArrayList<>();
        Map<String, Long> metaModificationMap = new HashMap<>();
        Map<String, Boolean> metaUserStateMap = new HashMap<>();

        // Read lists
        Map<String, Integer> readCountMap = new HashMap<>();

        Map<String, PollItem> pollMap = new HashMap<>();

        // If hash ids repeat, the later item overwrites map entries while the lists get
        // duplicates.
        for (NewsItem author : authorMap) {
            feedLoadList.add(author.getHashId());

            bookmarkList.add(author.getHashId());
            bookmarkModificationMap.put(author.getHashId(), author.getBookmarkDetails());
            // A positive details value means set on the server and is also kept as that item's
            // modification time; null or a value of 0 or less means unset. For example, 5 gives
            // true and 0 gives false.
            bookmarkUserStateMap.put(author.getHashId(), author.getBookmarkDetails() != null &&
                    author.getBookmarkDetails() > 0);

            metaList.add(author.getHashId());
            metaModificationMap.put(author.getHashId(), author.getLikeDetails());
            metaUserStateMap.put(author.getHashId(), author.getLikeDetails() != null &&
                    author.getLikeDetails() > 0);

            // Only liked items (like details above 0) contribute their like count to readCountMap,
            // which goes to saveOrder.
            if (author.getLikeDetails() != null && author.getLikeDetails() > 0) {
                readCountMap.put(author.getHashId(), author.getLikeCount());
            }
            // Polls are keyed by question id; answers without one are dropped.
            if (author.getPollAnswer() != null) {
                PollItem pollAnswer = author.getPollAnswer();
                if (pollAnswer != null && !TextUtils.isEmpty(pollAnswer.getQuestionId())) {
                    pollMap.put(pollAnswer.getQuestionId(), pollAnswer);
                }
            }
            if (author.getVideoOpinionMeta() != null) {
                author.getVideoOpinionMeta().keySet();
            }
        }

        // For each hash id: with no local row and the server set, insert it as set with the
        // server's time. With a pending local row whose state differs, take the server's state;
        // set uses the server time and unset uses now. Example: server 5 against a pending local
        // false gives (hashId, true, 5, true). A local row that is not pending keeps its state,
        // and a pending value must be non-null for the unboxing.
        Completable bookmarkSync = authorStore.loadBookmarks(bookmarkList)
                .flatMapCompletable(buckets -> {
                    List<SyncRecord> changeSet = new ArrayList<>();
                    Map<String, Boolean> userStateMap = new HashMap<>();
                    Map<String, Boolean> modificationMap = new HashMap<>();
                    for (SyncRecord author : buckets) {
                        userStateMap.put(author.getLabel(), author.getEnabled());
                        modificationMap.put(author.getLabel(), author.getPending());
                    }
                    // One timestamp is shared by every unset record in this batch.
                    long lastUpdateTime = System.currentTimeMillis();
                    for (String hashId : bookmarkList) {
                        if (!modificationMap.containsKey(hashId) && bookmarkUserStateMap.get(hashId)) {
                            changeSet.add(new SyncRecord(null, hashId, true,
                                    bookmarkModificationMap.get(hashId), true));
                        } else if (modificationMap.containsKey(hashId) &&
                                modificationMap.get(hashId) &&
                                bookmarkUserStateMap.get(hashId) != userStateMap.get(hashId)) {
                            if (bookmarkUserStateMap.get(hashId)) {
                                changeSet.add(new SyncRecord(null, hashId, true,
                                        bookmarkModificationMap.get(hashId), true));
                            } else {
                                changeSet.add(new SyncRecord(null, hashId, false,
                                        lastUpdateTime, true));
                            }

                        }
                    }

                    return authorStore.removeBookmarks(changeSet);
                });
        // Applies the same rules as the bookmark sync to Preference rows, keyed by getValue() and
        // using getSynced() as the pending flag.
        Completable metaSync = metaStore.fetchByIds(metaList).
                flatMapCompletable(meta -> {
                    List<Preference> changeSet = new ArrayList<>();
                    Map<String, Boolean> userStateMap = new HashMap<>();
                    Map<String, Boolean> modificationMap = new HashMap<>();
                    for (Preference article : meta) {
                        userStateMap.put(article.getValue(), article.getEnabled());
                        modificationMap.put(article.getValue(), article.getSynced());
                    }
                    long lastUpdateTime = System.currentTimeMillis();
                    for (String hashId : metaList) {
                        if (!modificationMap.containsKey(hashId) && metaUserStateMap.get(hashId)) {
                            changeSet.add(new Preference(null, hashId, true,
                                    null, metaModificationMap.get(hashId), true));
                        } else if (modificationMap.containsKey(hashId) &&
                                modificationMap.get(hashId) &&
                                metaUserStateMap.get(hashId) != userStateMap.get(hashId)) {
                            if (metaUserStateMap.get(hashId)) {
                                changeSet.add(new Preference(null, hashId, true,
                                        null, metaModificationMap.get(hashId), true));
                            } else {
                                changeSet.add(new Preference(null, hashId, false,
                                        null, lastUpdateTime, true));
                            }
                        }
                    }

                    return metaStore.saveArticles(changeSet);
                });

        Completable metaOrderSync = metaStore.saveOrder(readCountMap);
        // Touches every incoming hash id with the current time.
        Completable scrollBatchSync = readingStore.touchEntries(feedLoadList, System.currentTimeMillis());
        // Content is loaded by poll question id, and each loaded NewsVideo is matched back by
        // getTitle(), which must be a key of pollMap.
        List<String> videoIdList = new ArrayList<>(pollMap.keySet());
        Completable contentSync = contentStore.getItems(videoIdList)
                .flatMapCompletable(videoList -> {
                    // Decremented at most once per merge and never below zero (3 gives 2, 0 stays
                    // 0); the value is used only for new Source rows and is not written back to
                    // prefs.
                    int sessionCount = prefs.getSessionCount();
                    if (sessionCount > 0) {
                        sessionCount--;
                    }
                    List<Source> pollResults = new ArrayList<>();
                    List<VideoStats> videoStats = new ArrayList<>();
                    for (NewsVideo newsVideo : videoList) {
                        PollItem pollItem = pollMap.get(newsVideo.getTitle());

                        Source votes = newsVideo.getSource();
                        VideoStats stats = newsVideo.getStats();

                        // Answered polls without a stored source get one with the session count.
                        if (votes == null && pollItem.isPollAnswered()) {
                            pollResults.add(new Source(null, newsVideo.getTitle(),
                                    null, sessionCount));
                        }
                        // Enabled stats are only replaced while the poll is stable.
                        if (stats != null) {
                            if (ObjectUtils.orDefault(stats.getEnabled(), false) && !pollItem.isPollStable()) {
                                continue;
                            }
                        }
                        // Entities that are null or have an empty name are skipped.
                        VideoStats entity = pollItem.toEntity();
                        if (entity != null && !VideoStats.isNameEmpty(entity)) {
                            videoStats.add(entity);
                        }
                    }

                    return contentStore.syncItems(pollResults, videoStats);
                });

        // mergeArray subscribes to all five at once and completes when all have completed; the
        // first error ends the merge.
        return Completable.mergeArray(bookmarkSync, metaSync, metaOrderSync, scrollBatchSync, contentSync);
    }

    /**
     * Unlike the sync methods, these two return the remote call unsubscribed and do not wait for
     * getUserData.
     */
    public Observable<VideoOpinionResponse> loadPageRange(Language language, int start, int range) {
        return userRemote.getMyOpinions(language, start, range);
    }

    public Completable loadByKey(Language language, String key) {
        return userRemote.deleteMyOpinion(language, key);
    }

    /**
     * Posted by refreshUserData. The next four event classes carry no data and are not posted in
     * this class.
     */
    public static class DataRefreshEvent {

    }

    public static class TagSyncEvent {

    }

    public static class MetaSyncEvent {

    }

    public static class SyncError {

    }

    public static class SyncState {

    }

    /**
     * authorNames holds the hash ids that syncAuthorNames was called with.
     */
    public static class AuthorsUpdatedEvent {
        public List<String> authorNames;

        public AuthorsUpdatedEvent(List<String> authorNames) {
            this.authorNames = authorNames;
        }
    }
}

/*
 * Drives a yes/no poll card built from the cached NewsVideo, keyed by the session's question id.
 * setSession stores the session, derives state and asks the event bus to preload the card image.
 * onRefreshRequested debounces a vote into loadResult, which sends it to the repository and
 * derives state again. cancel debounces shareResult, which renders the card to a JPEG and opens a
 * share chooser. Every path reads result and session, so setSession must run first, and again
 * after reset.
 */
package com.jalritor.app.ui.customView;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.jalritor.app.application.GlideHelper;
import com.jalritor.app.application.InShortsApp;
import com.jalritor.app.database.dao.NewsVideo;
import com.jalritor.app.utils.DiskUtils;
import com.jalritor.app.utils.ImagePreloader;
import com.jalritor.app.utils.ImageUrlBuilder;
import com.jalritor.app.utils.NetworkUtils;
import com.jalritor.app.utils.ObjectUtils;
import com.jalritor.app.utils.PollShareCard;
import com.jalritor.app.utils.Sharer;

import javax.inject.Inject;

import app.analytics.AnalyticsManager;
import app.data.CachedItemRepository;
import app.feed.model.ArticleInfo;
import app.feed.model.Language;
import app.prefs.AppPreferences;
import app.prefs.RxBus;
import app.ui.base.ConstraintViewModel;
import app.ui.action.DelayedAction;
import app.ui.action.DelayedBooleanAction;

import io.reactivex.Single;

/**
 * Generates intent for share
 */
public class ResultPresenter extends ConstraintViewModel<ResultView> {

    @Inject AnalyticsManager sharedResults;
    @Inject AppPreferences preferences;
    @Inject CachedItemRepository resultRepository;
    @Inject ImageUrlBuilder textFormatter;
    @Inject RxBus eventBus;

    /**
     * Starts at QUESTION; loadResult acts only in this state.
     */
    ResultState state = ResultState.QUESTION;
    /**
     * State before the last change; updateState writes it only when the state actually changes, so
     * it stays null until then.
     */
    ResultState previousState = null;
    ArticleInfo session;
    NewsVideo result;

    /**
     * Both debouncers use a 300 delay: one runs shareResult, the other runs loadResult with the
     * vote flag.
     */
    private DelayedAction refreshDebounce;
    private DelayedBooleanAction<Boolean> loadDebounce;

    public ResultPresenter(ResultView model,
                           Context context) {
        super(model, context);
        InShortsApp.getInstance().getAppComponent().inject(this);
        initDebouncers();
    }

    private void loadResult(boolean hasYes) {
        // A vote arriving while the state is LOADING, UNSTABLE or either result state is dropped.
        if (state != ResultState.QUESTION) return;
        // Offline, the vote is not sent; only the loading state is shown.
        if (!NetworkUtils.isOnline(getContext2())) {
            model.showLoading();
        } else {
            String category =
                    result.getTitle();
            // Yes sends getCoverUrl and no sends getCategory; getSelectedIndex later maps those
            // same values back to 0 and 1.
            String answer = hasYes ?
                    result.getCoverUrl() :
                    result.getCategory();
            Language language = Language.fromCode(result.getPublishDate());
            String sectionId = result.getSummary();
            resultRepository.fetchFromRemote(category, answer, language, sectionId);
            // State is derived again at once, so an unanswered item shows LOADING while the
            // repository reports it loading.
            updateState();
        }
    }

    private void initDebouncers() {
        refreshDebounce =
                new DelayedAction(300L, () -> shareResult());

        loadDebounce =
                new DelayedBooleanAction<>(300L, this::loadResult);
    }

    @SuppressLint("CheckResult")
    private void  shareResult() {
        Activity activity = ObjectUtils.getActivity(getContext2());
        String imageUrl =
                textFormatter.getScaledUrl(
                        result.getVideoUrl(),
                        preferences.isPreferenceHdImage());
        // Loads the card image at full size off the main thread, bypassing Glide's memory cache,
        // then builds the card on the main thread.
        Single.fromCallable(
                // Integer.MIN_VALUE requests the image at its original size
                () -> (Drawable) GlideHelper.with(activity)
                        .load(imageUrl)
                        .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                        .skipMemoryCache(true)
                        .submit().get()
        ).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((drawable, throwable) -> {
                    // The callback runs on success and on failure; after a failed load, drawable
                    // is null and the card is built without an image.
                    String newsTitle =
                            session.entity.getTitle();
                    // A null getPublished counts as true, so the news title shows by default.
                    boolean showTitle =
                            ObjectUtils.defaultIfNull(result.getPublished(), true);
                    PollShareCard.Builder builder = PollShareCard.builder();
                    builder.activity(activity);
                    builder.tenant(Language.fromCode(result.getPublishDate()));
                    builder.image(drawable);
                    builder.newsTitle(newsTitle);
                    builder.showNewsTitle(showTitle);
                    builder.question(result.getSummary());
                    builder.yesLabel(result.getPlayUrl());
                    builder.noLabel(result.getTags());
                    builder.yesPercent(result.getStats().getYesPercent());
                    builder.noPercent(result.getStats().getNoPercent());
                    builder.yesCount(-1);
                    builder.noCount(-1);
                    // 0 for the yes answer, 1 for no, -1 for none.
                    builder.userChoice(getSelectedIndex());
                    Bitmap bitmap = builder.build().toBitmap();
                    // The bitmap is written off the main thread as a temporary JPEG named after
                    // the title.
                    Single.fromCallable(
                            () -> DiskUtils.storeTempJpeg(
                                    InShortsApp.getInstance(),
                                    result.getTitle() + ".jpg", bitmap, 80)
                    ).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(file -> {
                                        // Tracking and the chooser run only after the file is
                                        // stored; a storage error ends the share with nothing
                                        // shown.
                                        sharedResults.trackBottomPollResultShared(
                                                result.getTitle(),
                                                result.getSummary());
                                        activity.startActivity(Intent.createChooser(
                                                Sharer.createImageShareIntent(activity,
                                                        file, null, null, null, null
                                                ),
                                                "Share via"
                                        ));
                                    },
                                    throwable1 -> {
                                    });
                });
    }

    /**
     * Back to QUESTION with no session or item; setSession must run before the next load, share or
     * updateState.
     */
    public void reset() {
        previousState = null;
        state = ResultState.QUESTION;
        result = null;
        session = null;
    }


    public enum ResultState {
        QUESTION, LOADING, UNSTABLE, RESULT_SAME_SESSION, RESULT;
        static boolean contains(ResultState[] states,
                                ResultState state) {
            for (ResultState item : states) {
                if (item == state) return true;
            }
            return false;
        }
    }

    /**
     * Compares the recorded answer with the two values loadResult sends: getCoverUrl gives 0,
     * getCategory gives 1, and a missing item, source or answer, or any other value, gives -1.
     * getCoverUrl is checked first, so if both values are equal the answer gives 0.
     */
    int getSelectedIndex() {
        String answer;
        if (result == null) return -1;
        if (result.getSource() == null) return -1;
        answer = result.getSource().getAnswer();
        if (answer == null) return -1;
        if (answer.equals(result.getCoverUrl())) {
            return 0;
        } else if (answer.equals(result.getCategory())) {
            return 1;
        }
        return -1;
    }

    /**
     * The share button: fires refreshDebounce, which shares the result; loadDebounce is left as is.
     */
    public void cancel() {
        refreshDebounce.trigger();
    }

    public void updateState() {
        // Neither session nor the cached item is null-checked, so both must be present.
        String category = session.entity.getQuestionId();
        result = resultRepository.getCachedItem(category);
        // without an update time the item expires 30 days after creation
        long expireAt = result.getUpdatedAt() == null ?
                result.getCreatedAt() + 2592000000L : result.getUpdatedAt();
        // For example, createdAt 1,000,000 with no updatedAt gives expireAt 2,593,000,000, and
        // expired becomes true from that moment.
        boolean expired = System.currentTimeMillis() >= expireAt;
        boolean answered = result.getSource() != null;
        boolean hasStats = result.getStats() != null;
        ResultState old = state;
        // An expired item with stats goes to RESULT or UNSTABLE by isSettled, with null counting
        // as unsettled; an expired item without stats falls through to the checks below.
        if (expired && hasStats) {
            if (ObjectUtils.defaultIfNull(result.getStats().isSettled(), false))
                state = ResultState.RESULT;
            else
                state = ResultState.UNSTABLE;
        } else if (!answered) {
            // Unanswered: LOADING while the repository is fetching this title, otherwise QUESTION.
            if (resultRepository.isLoading(result.getTitle())) {
                state = ResultState.LOADING;
            } else {
                state = ResultState.QUESTION;
            }
        } else {
            // Answered with settled stats: RESULT if the answer came from an earlier session than
            // the current count, otherwise RESULT_SAME_SESSION; for example, answer session 3 with
            // count 3 gives RESULT_SAME_SESSION. Answered without settled stats is UNSTABLE.
            if (hasStats && ObjectUtils.defaultIfNull(result.getStats().isSettled(), false)) {
                if (result.getSource().getSessionNumber() < preferences.getSessionCount()) {
                    state = ResultState.RESULT;
                } else {
                    state = ResultState.RESULT_SAME_SESSION;
                }
            } else {
                state = ResultState.UNSTABLE;
            }
        }
        if (old != state)previousState = old;
        model.hideLoading();
    }

    public void onRefreshRequested(boolean hasYes) {
        // Only scheduled here; loadResult receives hasYes after the debounce delay.
        loadDebounce.schedule(hasYes);
    }

    public void setSession(ArticleInfo session) {
        this.session = session;
        updateState();
        String coverUrl =
                textFormatter.getScaledUrl(
                        result.getVideoUrl(),
                        preferences.isPreferenceHdImage());
        if (!TextUtils.isEmpty(coverUrl)) {
            eventBus.post(new ImagePreloader.PreloadRequest(coverUrl));
        }
    }
}

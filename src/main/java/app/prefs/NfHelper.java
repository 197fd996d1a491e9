/*
 * Turns feed-entry, removal, card-lookup and opinion-query requests into events on one serialized
 * relay, consumed on an RxJava io thread. For each event a handler builds an ordered list of
 * candidate sources, concatenates them, takes the first non-empty result, and posts it on the
 * RxBus. When no source yields a result it posts a payload with null data instead. The constructor
 * starts the subscription, so events accepted right after construction are handled.
 */
package app.prefs;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.jalritor.app.database.dao.CustomCard;
import com.jalritor.app.database.dao.Feed;
import com.jalritor.app.database.dao.VideoOpinion;
import com.jalritor.app.utils.CrashLogger;

import app.data.ContentRepository;
import app.data.CustomCardRepository;
import app.data.FeedLoader;
import app.feed.model.CountryCode;
import app.feed.model.Language;
import app.model.FeedEntry;
import app.model.TitledDaoPair;
import app.model.TitledRecord;
import app.model.feed.NewsSummary;

import io.reactivex.functions.Predicate;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class NfHelper {
	/**
	 * toSerialized lets accept be called from several threads at once without emissions
	 * interleaving.
	 */
	private final com.jakewharton.rxrelay2.Relay<Event> subject;
	private AppPreferences settings;
	private ContentRepository lookup;
	private FeedLoader repository;
	private CustomCardRepository dataSource;
	private RxBus eventBus;

	NfHelper(AppPreferences settings, ContentRepository lookup,
			 FeedLoader repository, CustomCardRepository dataSource, RxBus eventBus) {
		super();
		this.settings = settings;
		this.lookup = lookup;
		this.repository = repository;
		this.dataSource = dataSource;
		this.eventBus = eventBus;

		// The relay must exist before init subscribes to it.
		this.subject = com.jakewharton.rxrelay2.PublishRelay.<Event>create().toSerialized();

		// Runs last because the handlers read every field assigned above.
		init();
	}

	/**
	 * Added and updated entries produce the same event: not refreshing, and posted on the bus.
	 */
	public void onEntryAdded(NewsSummary summary) {
		subject.accept(new EntryEvent(summary, false, true));
	}

	public void onEntryUpdated(NewsSummary summary) {
		subject.accept(new EntryEvent(summary, false, true));
	}

	public void onEntryRemoved(NewsSummary summary) {
		subject.accept(new RemovalEvent(summary));
	}

	/**
	 * Refreshing skips the localized and plain old-hash sources. notify is false, so postResult
	 * resolves the entry but posts nothing.
	 */
	public void onEntryRefreshed(NewsSummary summary) {
		subject.accept(new EntryEvent(summary, true, false));
	}

	/**
	 * A search maps to a custom-card lookup, while onClear below maps to a video-opinion query.
	 */
	public void onSearch(String cardId) {
		subject.accept(new LookupEvent(cardId));
	}

	public void onClear(String cardId) {
		subject.accept(new QueryEvent(cardId));
	}

	abstract static class Event {
	}

	static class QueryEvent extends Event {
		final String query;

		QueryEvent(String query) {
			this.query = query;
		}
	}

	static class LookupEvent extends Event {
		final String query;

		LookupEvent(String query) {
			this.query = query;
		}
	}

	static class RemovalEvent extends Event {
		final NewsSummary summary;

		RemovalEvent(NewsSummary summary) {
			this.summary = summary;
		}
	}

	/**
	 * refreshing drops two of the sources in handleEntry, and notify decides whether postResult
	 * posts anything.
	 */
	static class EntryEvent extends Event {
		final NewsSummary summary;
		final boolean refreshing;
		final boolean notify;

		EntryEvent(NewsSummary summary, boolean checkRefresh, boolean notify) {
			this.summary = summary;
			this.refreshing = checkRefresh;
			this.notify = notify;
		}
	}

	@SuppressLint("CheckResult")
	private void init() {
		// BUFFER keeps every event, and delay(0) on io moves handling off the caller's thread.
		// Each handler only starts its inner chain, so when results are posted depends on the
		// scheduling of the sources themselves.
		subject.toFlowable(io.reactivex.BackpressureStrategy.BUFFER)
				.delay(0L, TimeUnit.MILLISECONDS, io.reactivex.schedulers.Schedulers.io())
				.rebatchRequests(1)
				.subscribe(event -> {
					try {
						if (event instanceof EntryEvent) {
							EntryEvent entry = (EntryEvent) event;
							handleEntry(entry);
						} else if (event instanceof RemovalEvent) {
							RemovalEvent removal = (RemovalEvent) event;
							handleRemoval(removal);
						} else if (event instanceof LookupEvent) {
							LookupEvent lookupEvent = (LookupEvent) event;
							handleLookup(lookupEvent);
						} else if (event instanceof QueryEvent) {
							QueryEvent queryEvent = (QueryEvent) event;
							handleQuery(queryEvent);
						}
					} catch (Exception e) {
						CrashLogger.logErrorException("NFHelper", "exception in init onNext", e);
					}
				}, error -> {
					CrashLogger.logErrorException("NFHelper", "init onError", error);
				});
	}

	@SuppressLint("CheckResult")
	private void handleEntry(EntryEvent eventStub) {
		final NewsSummary summary = eventStub.summary;
		final boolean checkRefresh = eventStub.refreshing;
		final boolean notify = eventStub.notify;
		int currentVersion = summary.getVersion();

		// skip entries that neither check accepts
		if (!NewsSummary.isValid(summary) && !NewsSummary.hasOldHashId(summary)) {
			return;
		}

		// create observable collection
		List<Observable<Feed>> streams = new ArrayList<>();
		if (!TextUtils.isEmpty(summary.getHashId())) {
			streams.add(lookup.observeFeedWithScore(summary.getHashId(), currentVersion));
		}
		if (!TextUtils.isEmpty(summary.getOldHashId())) {
			streams.add(lookup.loadFeedWithScore(summary.getOldHashId(), currentVersion));
		}
		if (!TextUtils.isEmpty(summary.getNewsCdnUrl())) {
			streams.add(lookup.refreshFeed(summary.getNewsCdnUrl()));
		}

		// extra sources when not refreshing
		Language language = Language.fromDisplayName(summary.getTenant());
		CountryCode region = CountryCode.fromCode(summary.getCountryCode());
		if (!checkRefresh) {
			if (language != null && region != null && !TextUtils.isEmpty(summary.getHashId())) {
				streams.add(lookup.loadLocalizedFeed(summary.getHashId(), language, region));
			}
			if (!TextUtils.isEmpty(summary.getOldHashId())) {
				streams.add(lookup.loadFeed(summary.getOldHashId()));
			}
		}

		// add individual feed fetches
		if (!TextUtils.isEmpty(summary.getHashId())) {
			streams.add(lookup.observeFeed(summary.getHashId()));
		}
		if (!TextUtils.isEmpty(summary.getOldHashId())) {
			streams.add(lookup.loadFeedFromCache(summary.getOldHashId()));
		}

		// combine and post result
		Observable.concat(streams)
				.filter((Predicate<Feed>) candidate -> !Feed.isEmptyName(candidate))
				.firstOrError()
				.subscribe(feed -> postResult(notify, feed.getName(), feed.getOldHashId(), feed),
				error -> postResult(notify, summary.getHashId(), summary.getOldHashId(), null));
	}

	@SuppressLint("CheckResult")
	private void handleRemoval(RemovalEvent eventStub) {
		final NewsSummary summary = eventStub.summary;

		// create observable collection
		List<Observable<Feed>> streams = new ArrayList<>();
		if (!TextUtils.isEmpty(summary.getHashId())) {
			streams.add(lookup.observeFeed(summary.getHashId()));
		}
		if (!TextUtils.isEmpty(summary.getNewsCdnUrl())) {
			streams.add(lookup.refreshFeed(summary.getNewsCdnUrl()));
		}

		Language language = Language.fromDisplayName(summary.getTenant());
		CountryCode region = CountryCode.fromCode(summary.getCountryCode());
		if (language != null && region != null && !TextUtils.isEmpty(summary.getHashId())) {
			streams.add(lookup.loadLocalizedFeed(summary.getHashId(), language, region));
		}

		// add individual feed fetches
		if (!TextUtils.isEmpty(summary.getHashId())) {
			streams.add(lookup.observeFeed(summary.getHashId()));
		}

		// combine and post result
		Observable.concat(streams)
				.filter((Predicate<Feed>) candidate -> !Feed.isEmptyName(candidate))
				.firstOrError()
				.subscribe(feed -> postResult(true, feed.getName(), feed.getOldHashId(), feed),
				error -> postResult(true, summary.getHashId(), summary.getOldHashId(), null));
	}

	/**
	 * Does nothing when notify is false. Exceptions from the bus are swallowed so one event cannot
	 * stop the processing loop.
	 */
	private void postResult(boolean notify, String title, String id, Feed bestData) {
		if (notify) {
			try {
				eventBus.post(new FeedEntry(title, id, bestData));
			} catch (Exception e) {
				// do not crash on bus error
			}
		}
	}

	@SuppressLint("CheckResult")
	private void handleLookup(LookupEvent event) {
		// bail on empty query terms
		final String query = event.query;
		if (TextUtils.isEmpty(query)) {
			return;
		}

		// read default language and region
		Language language = settings.getDefaultLanguage();
		CountryCode region = settings.getDefaultRegion();

		// create observable collection
		List<Observable<CustomCard>> streams = new ArrayList<>();
		streams.add(dataSource.observeCard(query).toObservable());
		streams.add(repository.loadCustomCard(query, language, region));

		// combine and post result
		Observable.concat(streams)
				.filter((Predicate<CustomCard>) candidate -> !CustomCard.isTitleEmpty(candidate))
				.firstOrError()
				.subscribe(card -> eventBus.post(new TitledDaoPair(query, card)),
				error -> eventBus.post(new TitledDaoPair(query, null)));
	}

	@SuppressLint("CheckResult")
	private void handleQuery(QueryEvent event) {
		// bail on empty query terms
		final String query = event.query;
		if (TextUtils.isEmpty(query)) {
			return;
		}

		// read default language and region
		Language language = settings.getDefaultLanguage();
		CountryCode region = settings.getDefaultRegion();

		// create observable collection
		List<Observable<VideoOpinion>> streams = new ArrayList<>();
		streams.add(repository.loadVideoOpinion(query, language, region));

		// combine and post result
		Observable.concat(streams)
				.filter((Predicate<VideoOpinion>) candidate -> !VideoOpinion.isAuthorEmpty(candidate))
				.firstOrError()
				.subscribe(record -> eventBus.post(new TitledRecord(query, record)),
				error -> eventBus.post(new TitledRecord(query, null)));
	}
}

/*
 * Stores and reads per-language feed data through DaoManager's articleDb. This covers live cards,
 * Article2 and HeaderTopic lists scoped by language and country, and a list of Mapping records.
 * Each method wraps a single DAO call in a Completable or Maybe, so the work runs only on
 * subscription and on the caller's chosen scheduler. A null DAO result makes the Maybe complete
 * empty.
 */
package app.data.local;

import com.jalritor.app.database.dao.Article2;
import com.jalritor.app.database.dao.HeaderTopic;
import com.jalritor.app.database.dao.LiveCard;
import com.jalritor.app.database.dao.Mapping;

import app.database.repo.DaoManager;
import app.feed.model.CountryCode;
import app.feed.model.Language;

import io.reactivex.Completable;
import io.reactivex.Maybe;

import java.util.List;

public class SessionLocalSource {
    private final DaoManager database;

    public SessionLocalSource(DaoManager database) {
        this.database = database;
    }

    public Completable saveRecords(List<LiveCard> liveResponses, Language chatType) {
        return Completable.fromRunnable(() -> database.articleDb.replaceLiveCards(liveResponses, chatType));
    }

    public Maybe<List<LiveCard>> loadRecords(Language chatType) {
        return Maybe.fromCallable(() -> database.articleDb.getLiveCards(chatType));
    }

    /**
     * Reads the Article2 list for one language and country pair through getTrendingTopics2;
     * saveSessions writes the same kind of list.
     */
    public Maybe<List<Article2>> loadChats(Language chatType, CountryCode countryCode) {
        return Maybe.fromCallable(() -> database.articleDb.getTrendingTopics2(chatType, countryCode));
    }

    public Maybe<List<HeaderTopic>> loadMessages(Language chatType, CountryCode countryCode) {
        return Maybe.fromCallable(() -> database.articleDb.getHeaderTopics2(chatType, countryCode));
    }

    public Maybe<List<Mapping>> loadSessions() {
        return Maybe.fromCallable(() -> database.articleDb.getRecentSearchList2());
    }

    public Completable clearAll() {
        return Completable.fromRunnable(() -> database.articleDb.cleanRecentSearchTable2());
    }

    /**
     * The requestId is passed through to replaceTrendingTopics together with the topics; nothing
     * in this class reads it.
     */
    public Completable saveSessions(List<Article2> chatTopics, Language region, CountryCode countryCode, String requestId) {
        return Completable.fromRunnable(() -> {
            database.articleDb.replaceTrendingTopics(chatTopics, region, countryCode, requestId);
        });
    }

    public Completable saveMessages(List<HeaderTopic> topics, Language language, CountryCode country) {
        return Completable.fromRunnable(() -> database.articleDb.replaceHeaderTopics(topics, language, country));
    }
    /**
     * Adds one Mapping per call through storeRecentSearch2; loadSessions and clearAll read and
     * empty that list as a whole.
     */
    public Completable saveSession(Mapping mapping) {
        return Completable.fromRunnable(() -> database.articleDb.storeRecentSearch2(mapping));
    }
}

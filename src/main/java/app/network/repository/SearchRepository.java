/*
 * Thin layer over SearchApiService for search, suggestion, trending, card, preference and district
 * lookups. Each method forwards its arguments in the same order and returns the API Observable
 * unchanged. Every query is keyed by a language string, and several also carry a user locale
 * setting, a page number and a zone.
 */
package app.network.repository;

import app.model.district.DistrictList;
import app.model.district.NearbyQuery;
import app.model.district.UserPreferences;
import app.suggestion.CardDetailsResponse;
import app.suggestion.HeaderTopicsResponse;
import app.suggestion.SuggestedEntitiesResponse;
import app.suggestion.SuggestionResponse;
import app.suggestion.TrendingTagsResponse;
import com.jalritor.app.network.apis.SearchApiService;

import io.reactivex.Observable;

public class SearchRepository {

    private final SearchApiService searchApiService;

    public SearchRepository(SearchApiService searchApiService) {
        this.searchApiService = searchApiService;
    }

    /**
     * Calls the six-argument searchTopics overload, adding the filter after zone. The plain
     * searchTopics below uses the five-argument form.
     */
    public Observable<SuggestionResponse> searchTopicsFiltered(String language, String queryTerms, String userLocaleSetting, int pageNumber, String zone, String filter) {
        return this.searchApiService.searchTopics(language, queryTerms, userLocaleSetting, pageNumber, zone, filter);
    }

    public Observable<TrendingTagsResponse> getTrendingTopics(String language, String userLocaleSetting) {
        return this.searchApiService.getTrendingTopics(language, userLocaleSetting);
    }

    /**
     * Takes the same arguments as searchTopics but calls the API's news search.
     */
    public Observable<SuggestionResponse> searchNews(String language, String queryTerms, String userLocaleSetting, int pageNumber, String zone) {
        return this.searchApiService.searchNews(language, queryTerms, userLocaleSetting, pageNumber, zone);
    }

    public Observable<SuggestionResponse> searchTopics(String language, String queryTerms, String userLocaleSetting, int pageNumber, String zone) {
        return this.searchApiService.searchTopics(language, queryTerms, userLocaleSetting, pageNumber, zone);
    }

    /**
     * Takes no page number, unlike the separate news and topic searches.
     */
    public Observable<SuggestionResponse> searchNewsAndTopics(String language, String queryTerms, String userLocaleSetting, String zone) {
        return this.searchApiService.searchNewsAndTopics(language, queryTerms, userLocaleSetting, zone);
    }

    public Observable<CardDetailsResponse> getLiveCards(String language) {
        return this.searchApiService.liveCards(language);
    }

    /**
     * Sends a prefix rather than full query terms, with no locale setting or page.
     */
    public Observable<SuggestedEntitiesResponse> autoSuggest(String language, String prefix, String zone) {
        return this.searchApiService.autoSuggest(language, prefix, zone);
    }

    public Observable<HeaderTopicsResponse> getHeaderTopics(String language, String zone) {
        return this.searchApiService.getHeaderTopics(language, zone);
    }

    public Observable<UserPreferences> getUserPreferences(String language) {
        return this.searchApiService.getUserPreferences(language);
    }


    /**
     * Sends a NearbyQuery together with the language and yields a DistrictList.
     */
    public Observable<DistrictList> searchDistrict(String language, NearbyQuery nearbyQuery) {
        return this.searchApiService.searchDistrict(language, nearbyQuery);
    }

}

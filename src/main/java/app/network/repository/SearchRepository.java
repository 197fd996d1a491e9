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

import g.b.k_2;

public class SearchRepository {

    private final SearchApiService searchApiService;

    public SearchRepository(SearchApiService searchApiService) {
        this.searchApiService = searchApiService;
    }

    /**
     * searchTopicsFiltered and searchTopics both call the service's searchTopics. Only this one
     * adds the filter argument.
     */
    public k_2<SuggestionResponse> searchTopicsFiltered(String language, String queryTerms, String userLocaleSetting, int pageNumber, String zone, String filter) {
        return this.searchApiService.searchTopics(language, queryTerms, userLocaleSetting, pageNumber, zone, filter);
    }

    public k_2<TrendingTagsResponse> getTrendingTopics(String language, String userLocaleSetting) {
        return this.searchApiService.getTrendingTopics(language, userLocaleSetting);
    }

    /**
     * pageNumber is forwarded without any range check. The language, query and zone strings are
     * passed unchanged.
     */
    public k_2<SuggestionResponse> searchNews(String language, String queryTerms, String userLocaleSetting, int pageNumber, String zone) {
        return this.searchApiService.searchNews(language, queryTerms, userLocaleSetting, pageNumber, zone);
    }

    public k_2<SuggestionResponse> searchTopics(String language, String queryTerms, String userLocaleSetting, int pageNumber, String zone) {
        return this.searchApiService.searchTopics(language, queryTerms, userLocaleSetting, pageNumber, zone);
    }

    /**
     * Takes no pageNumber, unlike searchNews and searchTopics, so this call cannot page.
     */
    public k_2<SuggestionResponse> searchNewsAndTopics(String language, String queryTerms, String userLocaleSetting, String zone) {
        return this.searchApiService.searchNewsAndTopics(language, queryTerms, userLocaleSetting, zone);
    }

    public k_2<CardDetailsResponse> getLiveCards(String language) {
        return this.searchApiService.liveCards(language);
    }

    /**
     * prefix is forwarded as given, including an empty one. No trimming or length check happens
     * here.
     */
    public k_2<SuggestedEntitiesResponse> autoSuggest(String language, String prefix, String zone) {
        return this.searchApiService.autoSuggest(language, prefix, zone);
    }

    public k_2<HeaderTopicsResponse> getHeaderTopics(String language, String zone) {
        return this.searchApiService.getHeaderTopics(language, zone);
    }

    public k_2<UserPreferences> getUserPreferences(String language) {
        return this.searchApiService.getUserPreferences(language);
    }


    /**
     * nearbyQuery is passed unchanged, and the District list comes back unfiltered.
     */
    public k_2<DistrictList> searchDistrict(String language, NearbyQuery nearbyQuery) {
        return this.searchApiService.searchDistrict(language, nearbyQuery);
    }

}

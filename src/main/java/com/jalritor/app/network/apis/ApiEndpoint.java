package com.jalritor.app.network.apis;

/**
 * Each URL ends with '/', so relative service paths are appended after it instead of replacing its
 * last segment.
 */
public enum ApiEndpoint {
    NEWS_API_ENDPOINT("https://read-api.service.example/"),
    USER_API_ENDPOINT("https://user-service.service.example/"),
    PARSE_API_ENDPOINT("https://parse.service.example/"),
    NEWS_SEARCH_ENDPOINT("https://content-search.service.example/"),
    LIVE_SCORE_API_ENDPOINT("https://live-score.service.example/");

    private String baseUrl;

    ApiEndpoint(String url) {
        this.baseUrl = url;
    }

    public String getBaseUrl() {
        return baseUrl;
    }
}

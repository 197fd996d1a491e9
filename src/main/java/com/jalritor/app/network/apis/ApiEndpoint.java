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

    /**
     * The "jalritor.server" system property, when set, points every endpoint at that one server
     * instead (the stand-in on this machine, see README), for example
     * -Djalritor.server=http://localhost:8080/.
     */
    public String getBaseUrl() {
        String server = System.getProperty("jalritor.server");
        if (server == null) return baseUrl;
        return server.endsWith("/") ? server : server + "/";
    }
}

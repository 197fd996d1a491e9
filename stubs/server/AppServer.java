// Stand-in for the app's servers (read, user, parse, search and live score services, the video
// opinion upload), which can't be had: one small HTTP server on this machine. Start: README, "Local
// server".
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Optional;
import java.util.Set;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * Answers the endpoints that the app's Retrofit services (com.jalritor.app.network.apis) declare,
 * the multipart opinion upload, and the URLs it hands out itself in news objects (CDN copy,
 * full-story page, tracker). It loads a JSON file of content (news, topics, relevancy tags, live
 * matches and cards, districts, custom cards, opinions, notifications, config), keeps every change
 * in memory, and computes each answer from that state and the request. Devices are told apart by
 * their X-DEVICE-ID header. Requests are handled one at a time on the server's own thread.
 */
public class AppServer {

    private static final Gson GSON = new Gson();

    private static final int PAGE_SIZE = 10;

    private final HttpServer http;

    private final JsonObject content;

    /**
     * Newest first.
     */
    private final List<JsonObject> news = new ArrayList<>();

    private final List<JsonObject> opinions = new ArrayList<>();

    private final Map<String, Device> devices = new HashMap<>();

    /**
     * My-feed snapshots by feed id: the hash ids in the order served.
     */
    private final Map<String, List<String>> feeds = new HashMap<>();

    private final Map<String, JsonObject> installations = new HashMap<>();

    private final Map<String, Integer> trackerHits = new HashMap<>();

    private final List<Route> routes = new ArrayList<>();

    private int lastId;

    private static class Device {
        final Set<String> read = new HashSet<>();
        /**
         * The latest SyncItem per hash id; eventType 1 is on, -1 off.
         */
        final Map<String, JsonObject> bookmarks = new HashMap<>();
        final Map<String, JsonObject> likes = new HashMap<>();
        /**
         * Question id to the option tag chosen.
         */
        final Map<String, String> answers = new HashMap<>();
        /**
         * Tag to its TagRelevancy (relevancy GREEN, YELLOW, RED or UNKNOWN, and sync_time).
         */
        final Map<String, JsonObject> relevancy = new HashMap<>();
        final Set<String> following = new HashSet<>();
        /**
         * PushEvents waiting for the next poll.
         */
        final List<JsonObject> queue = new ArrayList<>();
        String authToken;
        /**
         * The id and name of the user signed in on the device (v3/registration/login): the author
         * of the opinions it uploads.
         */
        String user;
        String userName;
        /**
         * The premium user fields of the login answer, which the config answer gives the device too
         * until logout.
         */
        JsonObject premiumUser;
    }

    private interface Handler {
        JsonElement handle(Call call) throws IOException;
    }

    private static class Route {
        final String method;
        final Pattern path;
        final Handler handler;

        Route(String method, String path, Handler handler) {
            this.method = method;
            this.path = Pattern.compile(path);
            this.handler = handler;
        }
    }

    /**
     * Usage: AppServer [content.json [port]]. Port 0 takes a free one.
     */
    public static void main(String[] args) throws IOException {
        String file = args.length > 0 ? args[0] : "stubs/server/content.json";
        AppServer server = start(file, args.length > 1 ? Integer.parseInt(args[1]) : 8080);
        System.out.println("Serving " + file + " at " + server.getUrl()
                + " (start the app with -Djalritor.server=" + server.getUrl() + ")");
    }

    public static AppServer start(String contentFile, int port) throws IOException {
        String json = new String(Files.readAllBytes(Paths.get(contentFile)), StandardCharsets.UTF_8);
        return new AppServer(JsonParser.parseString(json).getAsJsonObject(), port);
    }

    public AppServer(JsonObject content, int port) throws IOException {
        this.content = content;
        news.addAll(list(content, "news"));
        // The news are dated as of the server's start: the newest is now and the others keep their
        // distance to it (the app drops stored news older than 14 days).
        long shift = System.currentTimeMillis() - news.stream().mapToLong(n -> number(n, "created_at")).max().orElse(0);
        news.forEach(n -> n.addProperty("created_at", number(n, "created_at") + shift));
        news.sort(Comparator.comparingLong((JsonObject n) -> number(n, "created_at")).reversed());
        opinions.addAll(list(content, "opinions"));
        addRoutes();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::dispatch);
        http.start();
    }

    /**
     * The base URL the app's setting takes, ending with '/'.
     */
    public String getUrl() {
        return "http://" + http.getAddress().getHostString() + ":" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /**
     * Whether a device follows the author. For tests: the app keeps only its own record of it.
     */
    public boolean isFollowed(String authorId) {
        return devices.values().stream().anyMatch(it -> it.following.contains(authorId));
    }

    /**
     * Whether a device has the news bookmarked, as synced. For tests: my_bookmarks, the endpoint
     * that shows it, also takes the asking app's unsynced bookmarks.
     */
    public boolean isBookmarked(String hashId) {
        return devices.values().stream().anyMatch(it -> it.bookmarks.containsKey(hashId) && number(it.bookmarks.get(hashId), "eventType") == 1);
    }

    /**
     * How often a tracker (track/{id}) was hit. For tests: no app endpoint shows it.
     */
    public int trackerHits(String id) {
        return trackerHits.getOrDefault(id, 0);
    }

    /**
     * The relevancy (GREEN, YELLOW, RED) a device has synced for a tag, or null. For tests.
     */
    public String tagRelevancy(String tag) {
        return devices.values().stream().filter(it -> it.relevancy.containsKey(tag))
                .map(it -> text(it.relevancy.get(tag), "relevancy")).findFirst().orElse(null);
    }

    /**
     * The users that devices are signed in as (v3/registration/login, until logout).
     */
    public List<String> signedInUsers() {
        return devices.values().stream().map(it -> it.user).filter(it -> it != null).collect(Collectors.toList());
    }

    private void addRoutes() {
        // Read service (NewsApiService)
        route("GET", "v1/config/android_config", c -> {
            JsonObject config = content.getAsJsonObject("config").deepCopy();
            if (c.device.premiumUser != null) c.device.premiumUser.entrySet().forEach(it -> config.add(it.getKey(), it.getValue()));
            return config;
        });
        route("POST", "v1/config/android_bucketing_config", c -> {
            JsonObject device = c.body().getAsJsonObject();
            JsonObject bucket = new JsonObject();
            for (String key : new String[]{"bucket", "ratio", "immersive", "navbar"}) {
                bucket.add(key, device.get(key));
            }
            return bucket;
        });
        route("GET", "([^/]+)/v1/ad_fallback", c -> {
            JsonObject card = withLanguageName(first(list(content, "cards"), it -> c.query("ad_unit").equals(text(it, "ad_unit"))
                    && c.path(1).equals(text(it, "tenant"))));
            // Its tracker is this server's, as a news' (track/{card_id}).
            card.add("trackers", trackers(c, text(card, "card_id")));
            return object("card", card);
        });
        route("GET", "([^/]+)/v4/news/top_refresh", c -> feed(c, newsOf(c.path(1)), null, c.number("max_limit")));
        route("GET", "([^/]+)/v4/news/load_more", c -> feed(c, newsOf(c.path(1)), c.query("news_offset"), c.number("max_limit")));
        route("GET", "([^/]+)/v4/news/trending", c -> feed(c, trending(c.path(1)), null, c.number("max_limit")));
        route("GET", "([^/]+)/v4/news/top_stories/top_refresh", c -> feed(c, topStories(c.path(1)), null, c.number("max_limit")));
        route("GET", "([^/]+)/v4/news/top_stories/load_more", c -> feed(c, topStories(c.path(1)), c.query("news_offset"), c.number("max_limit")));
        route("POST", "([^/]+)/v4/news/unread/top_refresh", c -> {
            JsonObject history = c.body().getAsJsonObject();
            Set<String> read = readIds(c.device, history);
            // The app counts the read marks it sends with a feed request as synced.
            c.device.read.addAll(read);
            List<JsonObject> unread = after(newsOf(c.path(1)), text(history, "news_offset")).stream()
                    .filter(it -> !read.contains(id(it))).collect(Collectors.toList());
            List<JsonObject> page = unread.subList(0, Math.min(c.number("max_limit"), unread.size()));
            return byReference(feedResponse(c, page, 1, null, page.isEmpty() ? text(history, "news_offset") : id(page.get(page.size() - 1)), false));
        });
        route("POST", "([^/]+)/v4/inbox", this::inbox);
        route("GET", "v2/news/old_hash_id/([^/]+)", c -> newsObject(c, first(news, it -> c.path(1).equals(text(it, "old_hash_id")))));
        route("GET", "([^/]+)/v2/news/([^/]+)", c -> newsObject(c, first(news, it -> c.path(2).equals(id(it)))));
        route("POST", "([^/]+)/v2/hash_id/search", c -> {
            JsonObject receipt = c.body().getAsJsonObject();
            JsonObject payload = new JsonObject();
            payload.add("news_objs", array(news.stream().filter(it -> strings(receipt, "news_hash_ids").contains(id(it)))
                    .map(it -> newsObject(c, it))));
            payload.add("card_objs", array(list(content, "cards").stream().filter(it -> strings(receipt, "card_hash_ids").contains(text(it, "card_id")))
                    .map(AppServer::withLanguageName)));
            payload.add("video_objs", array(opinions.stream().filter(it -> strings(receipt, "video_opinion_ids").contains(text(it, "video_id")))
                    .map(it -> opinion(c, it))));
            return payload;
        });
        route("POST", "([^/]+)/v2/news/news_read", c -> {
            c.device.read.addAll(readIds(c.device, c.body().getAsJsonObject()));
            return null;
        });
        route("POST", "([^/]+)/v3/invalidate_feed", c -> {
            feeds.keySet().removeAll(strings(c.body().getAsJsonObject(), "feed_ids"));
            return null;
        });
        route("PUT", "([^/]+)/v2/poll/answer", c -> {
            JsonObject answer = c.body().getAsJsonObject();
            String question = text(answer, "question_id");
            first(news, it -> question.equals(text(it, "question_id")));
            c.device.answers.put(question, text(answer, "option"));
            return poll(c, question);
        });
        route("POST", "([^/]+)/v2/poll", c -> {
            return object("poll_list", array(strings(c.body().getAsJsonObject(), "question_ids").stream().map(it -> poll(c, it))));
        });
        // The URLs handed out in news objects (getNewsFromCdn, getNativeFullStory, hitTracker)
        route("GET", "cdn/news/([^/]+)", c -> newsObject(c, first(news, it -> c.path(1).equals(id(it)))));
        route("GET", "native/([^/]+)", c -> story(first(news, it -> c.path(1).equals(id(it)))));
        route("GET", "track/([^/]+)", c -> {
            trackerHits.merge(c.path(1), 1, Integer::sum);
            return null;
        });
        // Live score service
        route("GET", "cricket/cwc/score/([^/]+)", c -> {
            JsonObject score = first(list(content, "matches"), it -> c.path(1).equals(text(it, "match_id"))).deepCopy();
            score.addProperty("hash", Integer.toHexString(score.toString().hashCode()));
            return score;
        });
        // Parse service
        route("GET", "notification/poll", c -> array(c.device.queue.stream()));
        route("POST", "notification/ack", c -> {
            List<String> ids = new ArrayList<>();
            c.body().getAsJsonArray().forEach(it -> ids.add(it.getAsString()));
            c.device.queue.removeIf(it -> ids.contains(text(it, "pushId")));
            return null;
        });
        route("POST", "v2/classes/_Installation", c -> install(c, "inst" + (++lastId), null));
        route("PUT", "v2/classes/_Installation/([^/]+)", c -> install(c, c.path(1), Optional.ofNullable(installations.get(c.path(1))).orElseThrow()));
        // Search service
        route("GET", "([^/]+)/v3/trending_topics", c -> {
            return object("trending_tags", array(topicsOf(c.path(1)).stream()
                    .sorted(Comparator.comparingInt((JsonObject it) -> taggedNews(c.path(1), text(it, "tag")).size()).reversed())));
        });
        route("GET", "([^/]+)/v3/auto_suggest", c -> {
            String query = c.query("query_str").toLowerCase();
            return object("suggested_entities", array(topicsOf(c.path(1)).stream().map(it -> text(it, "label"))
                    .filter(it -> it.toLowerCase().contains(query)).map(it -> {
                        JsonObject entity = new JsonObject();
                        entity.addProperty("text", it);
                        entity.addProperty("score", it.toLowerCase().startsWith(query) ? 1.0 : 0.5);
                        return entity;
                    })));
        });
        route("GET", "([^/]+)/v3/search/?", c -> suggestions(c, found(c.path(1), c.query("query_str")), topicsFound(c.path(1), c.query("query_str")), 1));
        route("GET", "([^/]+)/v3/tag_search", c -> suggestions(c, new ArrayList<>(), topicsFound(c.path(1), c.query("query_str")), c.number("page")));
        route("GET", "([^/]+)/v3/news_search", c -> suggestions(c, found(c.path(1), c.query("query_str")), new ArrayList<>(), c.number("page")));
        route("GET", "([^/]+)/v3/news_tag_search", c -> suggestions(c, taggedNews(c.path(1), c.query("tag_id")), new ArrayList<>(), c.number("page")));
        route("GET", "([^/]+)/v3/major_districts", c -> {
            return object("districts", array(list(content, "districts").stream().sorted(Comparator.comparingLong(it -> number(it, "rank"))).limit(PAGE_SIZE)));
        });
        route("GET", "([^/]+)/v3/user_preferences", c -> {
            return object("user_preferences", array(topicsOf(c.path(1)).stream()));
        });
        route("POST", "([^/]+)/v3/search_districts", c -> {
            JsonObject query = c.body().getAsJsonObject();
            List<JsonObject> near = list(content, "districts").stream().sorted(Comparator.comparingDouble(it ->
                    distance(it, decimal(query, "latitide"), decimal(query, "longitude")))).collect(Collectors.toList());
            // The app sends no page for the first one.
            return object("districts", array(page(near, Math.max(1, (int) number(query, "page")), (int) number(query, "max_limit")).stream()));
        });
        route("GET", "([^/]+)/v3/header_topics", c -> {
            return object("header_topics", array(topicsOf(c.path(1)).stream()));
        });
        route("GET", "([^/]+)/live/cards", c -> {
            return object("card_details", array(list(content, "live_cards").stream().filter(it -> c.path(1).equals(text(it, "tenant"))
                    && number(first(list(content, "matches"), match -> text(it, "match_id").equals(text(match, "match_id"))), "end_time") > System.currentTimeMillis())
                    .sorted(Comparator.comparingLong(it -> number(it, "rank"))).map(AppServer::withLanguageName)));
        });
        // User service
        route("POST", "v3/registration/register_device", c -> {
            c.device.authToken = "token" + (++lastId);
            return object("auth_token", new JsonPrimitive(c.device.authToken));
        });
        route("POST", "v3/registration/login", c -> {
            JsonObject details = c.body().getAsJsonObject();
            c.device.user = text(details, "provider_user_id");
            c.device.userName = text(details, "display_name");
            c.device.premiumUser = new JsonObject();
            c.device.premiumUser.addProperty("is_premium_user", strings(content, "premium_users").contains(text(details, "email_id")));
            c.device.premiumUser.addProperty("premium_user_id", c.device.user);
            c.device.premiumUser.add("premium_user_name", details.get("display_name"));
            c.device.premiumUser.add("premium_user_image", details.get("photo_url"));
            JsonObject user = c.device.premiumUser.deepCopy();
            user.add("video_opinion_enabled", content.getAsJsonObject("config").get("video_opinion_enabled"));
            return user;
        });
        route("POST", "v3/registration/logout", c -> {
            c.device.user = null;
            c.device.userName = null;
            c.device.premiumUser = null;
            return null;
        });
        route("POST", "([^/]+)/v3/sync/fetch_meta", c -> {
            JsonObject details = new JsonObject();
            List<String> asked = strings(c.body().getAsJsonObject(), "hash_ids");
            for (JsonObject item : news) {
                if (!asked.contains(id(item))) continue;
                JsonObject detail = newsObject(c, item);
                // A poll's news carry the poll as the device sees it (its answer, the tally).
                if (item.has("question_id")) detail.add("poll_answer", poll(c, text(item, "question_id")));
                details.add(id(item), detail);
            }
            return object("news_details", details);
        });
        route("POST", "([^/]+)/v3/bookmark/my_bookmarks", c -> {
            JsonObject request = c.body().getAsJsonObject();
            sync(c.device, request);
            List<JsonObject> marked = c.device.bookmarks.values().stream().filter(it -> number(it, "eventType") == 1)
                    .sorted(Comparator.comparingLong((JsonObject it) -> number(it, "event_time")).reversed())
                    .map(it -> first(news, item -> text(it, "hash_id").equals(id(item)))).collect(Collectors.toList());
            int from = text(request, "offset") == null ? 0 : Integer.parseInt(text(request, "offset"));
            int to = Math.min(marked.size(), from + (int) number(request, "max_limit"));
            JsonObject bookmarks = new JsonObject();
            bookmarks.add("news_details", array(marked.subList(Math.min(from, to), to).stream().map(it -> newsObject(c, it))));
            bookmarks.addProperty("offset", String.valueOf(to));
            bookmarks.addProperty("reload_required", false);
            bookmarks.addProperty("sync_done", true);
            return bookmarks;
        });
        route("POST", "([^/]+)/v3/sync/sync_meta", c -> {
            sync(c.device, c.body().getAsJsonObject());
            return null;
        });
        route("POST", "([^/]+)/v3/sync/tags", c -> {
            list(c.body().getAsJsonObject(), "tags").forEach(it -> c.device.relevancy.put(text(it, "tag_id"), it));
            return null;
        });
        route("POST", "v3/registration/register_location", c -> {
            double latitude = Double.parseDouble(c.header("X-LATITUDE"));
            double longitude = Double.parseDouble(c.header("X-LONGITUDE"));
            JsonObject district = list(content, "districts").stream()
                    .min(Comparator.comparingDouble(it -> distance(it, latitude, longitude))).orElseThrow(NoSuchElementException::new);
            JsonObject address = new JsonObject();
            address.addProperty("latitude", latitude);
            address.addProperty("longitude", longitude);
            for (String key : new String[]{"locality", "sub_admin_area", "admin_area", "postal_code"}) {
                address.add(key, district.get(key));
            }
            address.add("district_code", district.get("idx"));
            return address;
        });
        route("POST", "v3/registration/location", c -> first(list(content, "districts"),
                it -> text(c.body().getAsJsonObject(), "district_code").equals(text(it, "idx"))));
        route("POST", "([^/]+)/v1/tags/search", c -> {
            return object("tags", array(list(content, "tags").stream().filter(it -> strings(c.body().getAsJsonObject(), "tag_ids").contains(text(it, "tag")))
                    .map(it -> relevancyTag(c, it))));
        });
        route("POST", "v1/follow_user", c -> {
            for (JsonObject action : list(c.body().getAsJsonObject(), "follow_details")) {
                if ("FOLLOW".equals(text(action, "state"))) c.device.following.add(text(action, "follow_user_id"));
                else c.device.following.remove(text(action, "follow_user_id"));
            }
            return null;
        });
        route("GET", "([^/]+)/v1/opinion", c -> {
            List<JsonObject> mine = opinions.stream().filter(it -> byUser(c, it)).collect(Collectors.toList());
            int size = c.number("max_results");
            // Pages count from 1, as total_pages: the app asks for page 0 first, which is page 1.
            int page = Math.max(1, c.number("page"));
            JsonObject response = new JsonObject();
            response.addProperty("page", page);
            response.addProperty("total_pages", (mine.size() + size - 1) / size);
            response.addProperty("total_videos", mine.size());
            response.add("video_opinions", array(page(mine, page, size).stream().map(it -> opinion(c, it))));
            return response;
        });
        route("POST", "([^/]+)/v1/opinion", this::upload);
        route("GET", "([^/]+)/v1/tags", c -> {
            List<JsonObject> tags = list(content, "tags").stream().filter(it -> c.path(1).equals(text(it, "tenant"))).collect(Collectors.toList());
            int from = c.query("offset") == null ? 0 : Integer.parseInt(c.query("offset"));
            int to = c.query("max_results") == null ? tags.size() : Math.min(tags.size(), from + c.number("max_results"));
            JsonObject sync = new JsonObject();
            sync.addProperty("max_edit_id", String.valueOf(Math.max(from, to)));
            sync.add("relevancy_tag_dto", array(tags.subList(Math.min(from, to), to).stream().map(it -> relevancyTag(c, it))));
            sync.addProperty("reload_required", false);
            sync.add("remove_list", new JsonArray());
            return sync;
        });
        route("DELETE", "([^/]+)/v1/opinion/([^/]+)", c -> {
            opinions.remove(first(opinions, it -> byUser(c, it) && c.path(2).equals(text(it, "video_id"))));
            return null;
        });
    }

    private void route(String method, String path, Handler handler) {
        routes.add(new Route(method, path, handler));
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getRawPath().substring(1);
        int status = 404;
        JsonElement body = null;
        try {
            for (Route route : routes) {
                Matcher matcher = route.path.matcher(path);
                if (route.method.equals(exchange.getRequestMethod()) && matcher.matches()) {
                    body = route.handler.handle(new Call(exchange, matcher));
                    status = body == null ? 204 : 200;
                    break;
                }
            }
        } catch (NoSuchElementException e) {
            status = 404;
        } catch (RuntimeException e) {
            status = 400;
            body = new JsonPrimitive(String.valueOf(e));
        }
        byte[] bytes = body == null ? new byte[0] : GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * One request: its path groups, query, body and the state of the device that sent it.
     */
    private class Call {
        final HttpExchange exchange;
        final Matcher path;
        final Map<String, String> query = new HashMap<>();
        final String deviceId;
        final Device device;
        /**
         * This server as the app reached it, for the URLs it hands out.
         */
        final String base;
        private JsonElement body;

        Call(HttpExchange exchange, Matcher path) {
            this.exchange = exchange;
            this.path = path;
            String raw = exchange.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    int eq = pair.indexOf('=');
                    query.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
                }
            }
            String id = header("X-DEVICE-ID");
            deviceId = id == null ? "" : id;
            device = devices.computeIfAbsent(deviceId, it -> new Device());
            base = "http://" + header("Host") + "/";
        }

        String path(int group) {
            return decode(path.group(group));
        }

        String query(String name) {
            return query.get(name);
        }

        int number(String name) {
            return Integer.parseInt(query.get(name));
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        JsonElement body() {
            if (body == null) {
                try {
                    body = JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }
            return body;
        }
    }

    private JsonObject feed(Call c, List<JsonObject> order, String cursor, int max) {
        List<JsonObject> rest = after(order, cursor);
        List<JsonObject> page = rest.subList(0, Math.min(max, rest.size()));
        return byReference(feedResponse(c, page, order.size() - rest.size() + 1, null,
                page.isEmpty() ? cursor : id(page.get(page.size() - 1)), false));
    }

    /**
     * My feed: a snapshot of the unread news is taken on the first login or when the feed id sent
     * is unknown (or was invalidated, which also asks for a reload); pages are then served from
     * it by offset. News tagged RED by the device are left out, GREEN ones come first.
     */
    private JsonObject inbox(Call c) {
        JsonObject request = c.body().getAsJsonObject();
        list(request, "tags").forEach(it -> c.device.relevancy.put(text(it, "tag_id"), it));
        Set<String> read = readIds(c.device, request);
        c.device.read.addAll(read);
        String feedId = text(request, "feed_id");
        boolean known = feedId != null && feeds.containsKey(feedId);
        if (!known || "true".equals(c.query("first_login"))) {
            feedId = "feed" + (++lastId);
            feeds.put(feedId, newsOf(c.path(1)).stream()
                    .filter(it -> !read.contains(id(it)) && !hasRelevancy(c.device, it, "RED"))
                    .sorted(Comparator.comparing((JsonObject it) -> !hasRelevancy(c.device, it, "GREEN")))
                    .map(AppServer::id).collect(Collectors.toList()));
        }
        List<String> ids = feeds.get(feedId);
        int from = Math.min(ids.size(), (int) number(request, "offset"));
        // The first request of a feed carries no paging: it gets up to 100 news, the first page the
        // app counts on (NewsFeedLoader.saveFeedResult) and the one the home-screen widget lists.
        int size = request.has("page_size") ? (int) number(request, "page_size") : 100;
        List<JsonObject> page = ids.subList(from, Math.min(ids.size(), from + size)).stream()
                .map(id -> first(news, it -> id.equals(id(it)))).collect(Collectors.toList());
        // The app reads reload_required as "more to load": a load-more card, and paging at the end.
        boolean more = from + size < ids.size();
        return byReference(feedResponse(c, page, from + 1, feedId, null, text(request, "feed_id") != null && !known || more));
    }

    /**
     * News marked "by_reference" in the content go out in feed lists with their hash id and version
     * only, so the app fetches them, with their opinions, through v2/hash_id/search.
     */
    private JsonObject byReference(JsonObject response) {
        for (JsonElement item : response.getAsJsonArray("news_list")) {
            JsonElement flag = item.getAsJsonObject().getAsJsonObject("news_obj").get("by_reference");
            if (flag != null && flag.getAsBoolean()) item.getAsJsonObject().remove("news_obj");
        }
        return response;
    }

    private JsonObject feedResponse(Call c, List<JsonObject> page, int firstRank, String feedId, String minNewsId, boolean reload) {
        JsonArray items = new JsonArray();
        for (JsonObject item : page) {
            JsonObject feedItem = new JsonObject();
            feedItem.addProperty("type", "NEWS");
            feedItem.addProperty("hash_id", id(item));
            feedItem.addProperty("rank", firstRank + items.size());
            feedItem.add("version", item.get("version"));
            feedItem.add("created_at", item.get("created_at"));
            feedItem.add("news_obj", newsObject(c, item));
            JsonObject bookmark = c.device.bookmarks.get(id(item));
            JsonObject like = c.device.likes.get(id(item));
            if (bookmark != null && number(bookmark, "eventType") == 1) feedItem.add("bookmark_details", bookmark.get("event_time"));
            if (like != null && number(like, "eventType") == 1) feedItem.add("like_details", like.get("event_time"));
            feedItem.addProperty("like_count", devices.values().stream().map(it -> it.likes.get(id(item)))
                    .filter(it -> it != null && number(it, "eventType") == 1).count());
            JsonArray ranks = new JsonArray();
            opinions.stream().filter(it -> id(item).equals(text(it, "hash_id"))).forEach(it -> {
                JsonObject rank = new JsonObject();
                rank.addProperty("rank", ranks.size() + 1);
                rank.add("video_id", it.get("video_id"));
                ranks.add(rank);
            });
            feedItem.add("video_opinions", ranks);
            items.add(feedItem);
        }
        JsonObject response = new JsonObject();
        response.addProperty("feed_id", feedId);
        response.addProperty("min_news_id", minNewsId);
        response.add("news_list", items);
        response.addProperty("reload_required", reload);
        return response;
    }

    /**
     * The stored news with the URLs of this server: its CDN copy, its full-story page and its
     * tracker.
     */
    private JsonObject newsObject(Call c, JsonObject item) {
        JsonObject copy = item.deepCopy();
        copy.remove("story");
        // The app reads a news' tenants by their names (Language.fromDisplayName).
        for (String key : new String[]{"tenant", "poll_tenant"}) {
            if (item.has(key)) copy.addProperty(key, languageName(item, key));
        }
        copy.addProperty("news_cdn_url", c.base + "cdn/news/" + id(item));
        // News marked "native_story": false have no native full story: the app opens their source page.
        copy.remove("native_story");
        if (!item.has("native_story") || item.get("native_story").getAsBoolean()) copy.addProperty("native_source_url", c.base + "native/" + id(item));
        copy.add("trackers", trackers(c, id(item)));
        return copy;
    }

    /**
     * A copy of a card (ad, custom or live) with its tenant as the app reads it: by the language's
     * name (Language.fromDisplayName), as a news'.
     */
    private static JsonObject withLanguageName(JsonObject card) {
        JsonObject copy = card.deepCopy();
        copy.addProperty("tenant", languageName(card, "tenant"));
        return copy;
    }

    /**
     * The language name (HINDI or ENGLISH) that the app reads for the code ("hi", "en") under key.
     */
    private static String languageName(JsonObject item, String key) {
        return "hi".equals(text(item, key)) ? "HINDI" : "ENGLISH";
    }

    /**
     * The trackers of a news or card: this server's track/{id}.
     */
    private static JsonArray trackers(Call c, String id) {
        JsonArray trackers = new JsonArray();
        trackers.add(c.base + "track/" + id);
        return trackers;
    }

    /**
     * The full story as a Publication: the banner image, then one TEXT widget per paragraph of the
     * news' "story" (its content when it has none).
     */
    private JsonObject story(JsonObject item) {
        JsonObject publication = new JsonObject();
        publication.add("id", item.get("hash_id"));
        publication.add("hash_id", item.get("hash_id"));
        publication.add("published_at", item.get("created_at"));
        publication.add("web_link", item.get("source_url"));
        publication.add("tenant", item.get("tenant"));
        publication.add("vendor", item.get("source_name"));
        publication.add("banner_image_url", item.get("image_url"));
        publication.add("author", item.get("author_name"));
        publication.add("title", item.get("title"));
        publication.addProperty("state", "PUBLISHED");
        JsonArray widgets = new JsonArray();
        String story = text(item, "story") != null ? text(item, "story") : text(item, "content");
        for (String paragraph : story.split("\n+")) {
            JsonObject properties = new JsonObject();
            properties.addProperty("TEXT_VALUE", paragraph);
            JsonObject widget = new JsonObject();
            widget.addProperty("type", "TEXT");
            widget.add("property_map", properties);
            widgets.add(widget);
        }
        publication.add("content", widgets);
        return publication;
    }

    private JsonObject poll(Call c, String question) {
        JsonObject item = first(news, it -> question.equals(text(it, "question_id")));
        List<String> answers = devices.values().stream().map(it -> it.answers.get(question)).filter(it -> it != null).collect(Collectors.toList());
        JsonArray results = new JsonArray();
        for (JsonObject option : list(item, "poll_options")) {
            long count = answers.stream().filter(it -> it.equals(text(option, "tag"))).count();
            JsonObject result = new JsonObject();
            result.add("tag", option.get("tag"));
            result.addProperty("answered_count", count);
            result.addProperty("answered_percent", answers.isEmpty() ? 0 : Math.round(100.0 * count / answers.size()));
            results.add(result);
        }
        JsonObject poll = new JsonObject();
        poll.addProperty("question_id", question);
        // Stable (the tally is shown): closed, or answered as often as the poll's "poll_stable_answers" asks.
        poll.addProperty("poll_stable", number(item, "poll_expiry") != 0 && number(item, "poll_expiry") < System.currentTimeMillis()
                || item.has("poll_stable_answers") && answers.size() >= number(item, "poll_stable_answers"));
        poll.addProperty("poll_answered", c.device.answers.containsKey(question));
        poll.add("answers", results);
        return poll;
    }

    /**
     * Registers an installation, or updates the one given (404 when unknown), and returns the
     * channels to join and leave: the tenant and the tenant in the region. A new installation gets
     * every stored notification queued for its device.
     */
    private JsonObject install(Call c, String objectId, JsonObject old) {
        JsonObject registration = c.body().getAsJsonObject();
        String tenant = text(registration, "tenant");
        List<String> channels = List.of(tenant, tenant + "_" + c.header("X-REGION-ID"));
        registration.add("channels", array(channels.stream().map(JsonPrimitive::new)));
        installations.put(objectId, registration);
        String deviceId = text(registration, "inshorts_device_id") != null ? text(registration, "inshorts_device_id") : c.deviceId;
        if (old == null) {
            String now = OffsetDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX"));
            Device device = devices.computeIfAbsent(deviceId, it -> new Device());
            for (JsonObject notification : list(content, "notifications")) {
                JsonObject item = first(news, it -> text(notification, "hash_id").equals(id(it)));
                JsonObject data = notification.deepCopy();
                data.add("alert", item.get("title"));
                data.add("news", newsObject(c, item));
                JsonArray hashIds = new JsonArray();
                hashIds.add(id(item));
                data.add("news_hash_id", hashIds);
                JsonObject event = new JsonObject();
                event.addProperty("data", data.toString());
                event.add("pushId", notification.get("push_id"));
                event.addProperty("pushTime", now);
                event.add("eventName", notification.get("event_name"));
                event.add("action", notification.get("action"));
                device.queue.add(event);
            }
        }
        JsonObject subscription = new JsonObject();
        subscription.add("channels_to_subscribe", registration.get("channels"));
        subscription.add("channels_to_unsubscribe", array(old == null ? null : strings(old, "channels").stream()
                .filter(it -> !channels.contains(it)).map(JsonPrimitive::new)));
        subscription.addProperty("object_id", objectId);
        subscription.addProperty("refresh_token", false);
        return subscription;
    }

    /**
     * The multipart upload of a video opinion (video_file, thumbnail_file, title, opinion_id,
     * hash_id). The files are not kept; the opinion is stored under the uploading device and
     * returned.
     */
    private JsonObject upload(Call c) throws IOException {
        String type = c.header("Content-Type");
        byte[] delimiter = ("--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        String body = new String(c.exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
        String separator = new String(delimiter, StandardCharsets.ISO_8859_1);
        Map<String, String> fields = new LinkedHashMap<>();
        Pattern name = Pattern.compile("[; ]name=\"([^\"]*)\"");
        for (String part : body.split(Pattern.quote(separator))) {
            int split = part.indexOf("\r\n\r\n");
            Matcher matcher = name.matcher(split < 0 ? "" : part.substring(0, split));
            if (matcher.find()) {
                String value = part.substring(split + 4, part.length() - 2);
                fields.put(matcher.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        JsonObject opinion = new JsonObject();
        opinion.addProperty("hash_id", fields.get("hash_id"));
        opinion.addProperty("opinion_id", fields.get("opinion_id"));
        opinion.addProperty("video_id", fields.get("opinion_id"));
        opinion.addProperty("title", fields.get("title"));
        opinion.addProperty("uploaded_time", System.currentTimeMillis());
        opinion.addProperty("is_user_video", true);
        opinion.addProperty("total_views", 0);
        opinion.addProperty("rank", opinions.stream().filter(it -> fields.get("hash_id") != null && fields.get("hash_id").equals(text(it, "hash_id"))).count() + 1);
        opinion.addProperty("author_id", c.device.user);
        opinion.addProperty("author_name", c.device.userName);
        opinions.add(opinion);
        return opinion(c, opinion);
    }

    /**
     * Whether the opinion is by the user signed in on the calling device.
     */
    private static boolean byUser(Call c, JsonObject opinion) {
        return c.device.user != null && c.device.user.equals(text(opinion, "author_id"));
    }

    private JsonObject opinion(Call c, JsonObject opinion) {
        JsonObject copy = opinion.deepCopy();
        copy.addProperty("is_following", c.device.following.contains(text(opinion, "author_id")));
        return copy;
    }

    /**
     * A stored relevancy tag with the device's own choice and its time.
     */
    private JsonObject relevancyTag(Call c, JsonObject tag) {
        // The app keys its stored tags by the language's name (ENGLISH, HINDI), as a news' tenant.
        JsonObject copy = withLanguageName(tag);
        JsonObject chosen = c.device.relevancy.get(text(tag, "tag"));
        copy.addProperty("preference", chosen == null ? "UNKNOWN" : text(chosen, "relevancy"));
        copy.addProperty("sync_time", chosen == null ? 0 : number(chosen, "sync_time"));
        return copy;
    }

    private JsonObject suggestions(Call c, List<JsonObject> found, List<JsonObject> topics, int page) {
        int newsPages = (found.size() + PAGE_SIZE - 1) / PAGE_SIZE;
        int tagPages = (topics.size() + PAGE_SIZE - 1) / PAGE_SIZE;
        JsonObject response = feedResponse(c, page(found, page, PAGE_SIZE), (page - 1) * PAGE_SIZE + 1, null, null, false);
        JsonObject suggestion = new JsonObject();
        suggestion.add("suggested_news", response.get("news_list"));
        suggestion.add("suggested_tags", array(page(topics, page, PAGE_SIZE).stream()));
        suggestion.addProperty("page_num", page);
        suggestion.addProperty("total_page", Math.max(newsPages, tagPages));
        suggestion.addProperty("total_news_page", newsPages);
        suggestion.addProperty("total_tag_page", tagPages);
        return suggestion;
    }

    private void sync(Device device, JsonObject request) {
        for (JsonObject item : list(request, "bookmarks")) device.bookmarks.merge(text(item, "hash_id"), item, AppServer::later);
        for (JsonObject item : list(request, "likes")) device.likes.merge(text(item, "hash_id"), item, AppServer::later);
    }

    private static JsonObject later(JsonObject stored, JsonObject sent) {
        return number(sent, "event_time") >= number(stored, "event_time") ? sent : stored;
    }

    /**
     * The read marks sent in a request and those the device reported before.
     */
    private static Set<String> readIds(Device device, JsonObject request) {
        Set<String> read = new HashSet<>(device.read);
        read.addAll(strings(request, "read_hash_ids"));
        return read;
    }

    private List<JsonObject> newsOf(String tenant) {
        return news.stream().filter(it -> tenant.equals(text(it, "tenant"))).collect(Collectors.toList());
    }

    /**
     * Most read first (read marks of all devices and tracker hits); newest first among equals.
     */
    private List<JsonObject> trending(String tenant) {
        List<JsonObject> order = newsOf(tenant);
        order.sort(Comparator.comparingLong((JsonObject it) -> devices.values().stream().filter(d -> d.read.contains(id(it))).count()
                + trackerHits.getOrDefault(id(it), 0)).reversed());
        return order;
    }

    private List<JsonObject> topStories(String tenant) {
        List<JsonObject> order = newsOf(tenant);
        order.sort(Comparator.comparingLong((JsonObject it) -> number(it, "score")).reversed());
        return order;
    }

    private List<JsonObject> topicsOf(String tenant) {
        return list(content, "topics").stream().filter(it -> tenant.equals(text(it, "tenant")))
                .sorted(Comparator.comparingLong(it -> number(it, "priority"))).collect(Collectors.toList());
    }

    /**
     * News whose title or content holds every word of the query, any case.
     */
    private List<JsonObject> found(String tenant, String query) {
        String[] words = query.toLowerCase().split("\\s+");
        return newsOf(tenant).stream().filter(it -> {
            String text = (text(it, "title") + " " + text(it, "content")).toLowerCase();
            for (String word : words) if (!text.contains(word)) return false;
            return true;
        }).collect(Collectors.toList());
    }

    private List<JsonObject> topicsFound(String tenant, String query) {
        return topicsOf(tenant).stream().filter(it -> text(it, "label").toLowerCase().contains(query.toLowerCase())
                || text(it, "tag").toLowerCase().contains(query.toLowerCase())).collect(Collectors.toList());
    }

    private List<JsonObject> taggedNews(String tenant, String tag) {
        return newsOf(tenant).stream().filter(it -> strings(it, "relevancy_tags").contains(tag)).collect(Collectors.toList());
    }

    private static boolean hasRelevancy(Device device, JsonObject item, String relevancy) {
        return strings(item, "relevancy_tags").stream().anyMatch(tag -> device.relevancy.containsKey(tag)
                && relevancy.equals(text(device.relevancy.get(tag), "relevancy")));
    }

    private static double distance(JsonObject district, double latitude, double longitude) {
        return Math.hypot(decimal(district, "latitude") - latitude, decimal(district, "longitude") - longitude);
    }

    /**
     * The items after the one with the given hash id; all of them when the cursor is null or
     * unknown.
     */
    private static List<JsonObject> after(List<JsonObject> order, String cursor) {
        int at = 0;
        for (int i = 0; cursor != null && i < order.size(); i++) {
            if (cursor.equals(id(order.get(i)))) at = i + 1;
        }
        return order.subList(at, order.size());
    }

    /**
     * Page numbers start at 1.
     */
    private static <T> List<T> page(List<T> items, int page, int size) {
        int from = Math.min(items.size(), (page - 1) * size);
        return items.subList(from, Math.min(items.size(), from + size));
    }

    private static JsonObject first(List<JsonObject> items, Predicate<JsonObject> test) {
        return items.stream().filter(test).findFirst().orElseThrow(NoSuchElementException::new);
    }

    private static String id(JsonObject item) {
        return text(item, "hash_id");
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static long number(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? 0 : value.getAsLong();
    }

    private static double decimal(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? 0 : value.getAsDouble();
    }

    private static List<JsonObject> list(JsonObject object, String key) {
        List<JsonObject> items = new ArrayList<>();
        if (object.get(key) != null && object.get(key).isJsonArray()) {
            object.getAsJsonArray(key).forEach(it -> items.add(it.getAsJsonObject()));
        }
        return items;
    }

    private static List<String> strings(JsonObject object, String key) {
        List<String> items = new ArrayList<>();
        if (object.get(key) != null && object.get(key).isJsonArray()) {
            object.getAsJsonArray(key).forEach(it -> items.add(it.getAsString()));
        }
        return items;
    }

    private static JsonObject object(String key, JsonElement value) {
        JsonObject object = new JsonObject();
        object.add(key, value);
        return object;
    }

    private static JsonArray array(java.util.stream.Stream<? extends JsonElement> items) {
        JsonArray array = new JsonArray();
        if (items != null) items.forEach(array::add);
        return array;
    }

    private static String decode(String value) {
        return URLDecoder.decode(value, StandardCharsets.UTF_8);
    }
}

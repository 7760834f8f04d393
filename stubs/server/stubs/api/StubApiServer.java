// A stand-in for the app's API server, for tests and the start command. It serves the endpoints the
// app calls (see shared/inventory/api.md) on a loopback port and computes every answer from the
// request and its own in-memory state; seed data comes from the API itself or the methods below.
// Run alone: java -cp <test classes>:<gson.jar> stubs.api.StubApiServer [port]
package stubs.api;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubApiServer {

    /** The error the app maps by type (ApiErrorType); the status code matters little to it. */
    static final class ApiError extends RuntimeException {
        final int status;
        final String type;

        ApiError(int status, String type, String detail) {
            super(detail);
            this.status = status;
            this.type = type;
        }
    }

    /** One request as the handlers see it: path groups, query, JSON body and the caller. */
    record Call(List<String> path, Map<String, String> query, JsonObject body, User user) {
        String param(int i) { return path.get(i); }
        String str(String key) {
            JsonElement e = body.get(key);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }
    }

    interface Handler { Object handle(Call call); }

    record Route(String method, Pattern pattern, boolean needsUser, Handler handler) { }

    static final class User {
        String id, email, password, username, avatarUrl = "", createdAt, updatedAt;
        String oddsFormat = "DECIMAL", profileStatsPeriod, tipsPricingTier, storeCurrency;
        boolean tipster, silenceInAppNotifications;
        final Set<String> followedTipsters = new LinkedHashSet<>();
        final JsonObject notificationsSettings = new JsonObject();
        final Map<String, JsonObject> spaceNotifications = new HashMap<>();
    }

    static final class Tip {
        String id, tipsterId, analysis, priceType = "FREE", result, createdAt;
        float rate, stake = 1f;
        final Set<String> likedBy = new LinkedHashSet<>();
    }

    private static final DateTimeFormatter DATE =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);
    private static final Object NO_CONTENT = new Object();

    private final Gson gson = new Gson();
    private final HttpServer http;
    private final ExecutorService executor = Executors.newFixedThreadPool(4);
    private final List<Route> routes = new ArrayList<>();
    private long sequence;

    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, Tip> tips = new LinkedHashMap<>();
    private final Map<String, List<JsonObject>> messages = new HashMap<>();
    private final Map<String, List<JsonObject>> notifications = new HashMap<>();
    private final List<JsonObject> sports = new ArrayList<>(), countries = new ArrayList<>(),
            bookies = new ArrayList<>(), banners = new ArrayList<>();
    private final List<JsonObject> events = new ArrayList<>(), attributions = new ArrayList<>();
    private final Map<String, JsonObject> devices = new LinkedHashMap<>();
    private final Set<String> dismissedBanners = new LinkedHashSet<>();
    private final List<String> passwordResets = new ArrayList<>(), verificationMails = new ArrayList<>();
    private final Map<String, Boolean> featureFlags = new LinkedHashMap<>();
    private String androidMinimum, androidRecommended;

    private StubApiServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(executor);
        defineRoutes();
    }

    /** Starts a server on a free loopback port. */
    public static StubApiServer start() {
        return start(0);
    }

    public static StubApiServer start(int port) {
        try {
            StubApiServer server = new StubApiServer(port);
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("stub API server did not start", e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) {
        StubApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("stub API server at " + server.baseUrl());
    }

    // ---- seed and inspection methods for tests ----

    public synchronized String addUser(String email, String password, String username) {
        User user = new User();
        user.id = nextId();
        user.email = email;
        user.password = password;
        user.username = username;
        user.createdAt = user.updatedAt = now();
        user.notificationsSettings.addProperty("notify_tipsters_followed", true);
        user.notificationsSettings.addProperty("notify_tipsters_discovery", true);
        user.notificationsSettings.addProperty("notify_tip_of_the_day", true);
        user.notificationsSettings.addProperty("notify_tips_purchases", true);
        users.put(user.id, user);
        return user.id;
    }

    /** A tipster is a user whose id is also its space id and its public channel id. */
    public synchronized String addTipster(String email, String password, String name) {
        String id = addUser(email, password, name);
        users.get(id).tipster = true;
        return id;
    }

    public synchronized String addTip(String tipsterId, String analysis, float rate) {
        requireTipster(tipsterId);
        Tip tip = new Tip();
        tip.id = nextId();
        tip.tipsterId = tipsterId;
        tip.analysis = analysis;
        tip.rate = rate;
        tip.createdAt = now();
        tips.put(tip.id, tip);
        return tip.id;
    }

    /** Ends a tip (WON, LOST, CANCELED); it leaves the upcoming feed and counts in the stats. */
    public synchronized void finishTip(String tipId, String result) {
        tips.get(tipId).result = result;
    }

    public synchronized String addNotification(String userId, String text) {
        JsonObject n = new JsonObject();
        String time = now();
        n.addProperty("id", nextId());
        n.addProperty("user_id", userId);
        n.addProperty("type", "TEXT");
        n.addProperty("text", text);
        n.addProperty("read", false);
        n.addProperty("delete_after_click", false);
        n.addProperty("created_at", time);
        n.addProperty("started_at", time);
        n.addProperty("updated_at", time);
        n.addProperty("expired_at", DATE.format(Instant.now().plus(30, ChronoUnit.DAYS)));
        notifications.computeIfAbsent(userId, k -> new ArrayList<>()).add(n);
        return n.get("id").getAsString();
    }

    public synchronized String addSport(String code, String name) {
        JsonObject s = new JsonObject();
        s.addProperty("id", nextId());
        s.addProperty("code", code);
        s.addProperty("name", name);
        s.addProperty("active", true);
        sports.add(s);
        return s.get("id").getAsString();
    }

    public synchronized String addCountry(String code, String name, String shortCode) {
        JsonObject c = new JsonObject();
        c.addProperty("id", nextId());
        c.addProperty("code", code);
        c.addProperty("name", name);
        c.addProperty("short_code", shortCode);
        countries.add(c);
        return c.get("id").getAsString();
    }

    public synchronized String addBookie(String code, String name, String url) {
        JsonObject b = new JsonObject();
        b.addProperty("id", nextId());
        b.addProperty("code", code);
        b.addProperty("name", name);
        b.addProperty("url", url);
        b.addProperty("is_active", true);
        bookies.add(b);
        return b.get("id").getAsString();
    }

    /** A content card for placement UNDEFINED/TIPSTERS/CHAT/EXPLORE/TIPS_1/TIPS_2. */
    public synchronized String addBanner(String placement, String imageUrl) {
        JsonObject b = new JsonObject();
        b.addProperty("id", nextId());
        b.addProperty("image_url", imageUrl);
        b.addProperty("placement", placement);
        b.addProperty("ratio", "16:9");
        b.addProperty("aspect_ratio", 16f / 9f);
        b.addProperty("external_url", false);
        b.addProperty("is_bookie", false);
        b.addProperty("open_internally_with_features", false);
        b.addProperty("autologin", false);
        b.addProperty("override_backend", false);
        b.addProperty("fullscreen", false);
        b.addProperty("is_dismissible_by_user", true);
        b.addProperty("created_at", now());
        banners.add(b);
        return b.get("id").getAsString();
    }

    public synchronized void setFeatureFlag(String name, boolean enabled) {
        featureFlags.put(name, enabled);
    }

    public synchronized void setAndroidVersions(String minimum, String recommended) {
        androidMinimum = minimum;
        androidRecommended = recommended;
    }

    public synchronized List<JsonObject> analyticsEvents() { return new ArrayList<>(events); }

    public synchronized List<JsonObject> attributions() { return new ArrayList<>(attributions); }

    public synchronized List<JsonObject> devices() { return new ArrayList<>(devices.values()); }

    public synchronized List<String> passwordResets() { return new ArrayList<>(passwordResets); }

    // ---- routes ----

    private void defineRoutes() {
        // auth and account
        route("POST", "/v1/access_tokens", false, this::login);
        route("DELETE", "/v1/access_tokens", true, c -> { bearerTokens().forEach(tokens::remove); return NO_CONTENT; });
        route("POST", "/v1/users", false, this::signUp);
        route("POST", "/v1/me/password/reset", false, c -> { passwordResets.add(c.str("email")); return NO_CONTENT; });
        route("GET", "/v1/me", true, c -> wrap("user", userJson(c.user())));
        route("DELETE", "/v1/me", true, this::deleteMe);
        route("POST", "/v1/me/verification/send", true, c -> { verificationMails.add(c.user().email); return NO_CONTENT; });
        route("PUT", "/v1/me/profile", true, this::updateProfile);
        route("GET", "/v1/me/notifications_settings", true,
                c -> wrap("notifications_settings", c.user().notificationsSettings.deepCopy()));
        route("PUT", "/v1/me/notifications_settings", true, c -> {
            c.body().entrySet().forEach(e -> c.user().notificationsSettings.add(e.getKey(), e.getValue()));
            return NO_CONTENT;
        });
        route("POST", "/v1/me/attributions", true, c -> { attributions.add(withUser(c)); return NO_CONTENT; });
        route("POST", "/v1/devices", true, c -> { devices.put(c.str("device_id"), withUser(c)); return NO_CONTENT; });
        // start-up data
        route("GET", "/v1/settings", false, c -> wrap("settings", settingsJson()));
        route("GET", "/v1/intercom/identifications", true, c -> wrap("digest", sha256(c.user().id)));
        route("GET", "/v1/app_versions", false, c -> appVersionsJson());
        route("POST", "/v1/analytics/events", false, this::addEvents);
        route("GET", "/api/banners/", false, this::banners);
        route("POST", "/api/banners/dismissed", false, c -> {
            dismissedBanners.add(c.query().get("user_id") + "/" + c.str("banner_id"));
            return new JsonObject();
        });
        route("GET", "/v1/countries", false, c -> wrap("countries", array(countries)));
        route("GET", "/v1/sports", false, c -> wrap("sports", array(sports)));
        route("GET", "/v1/bookies", false, c -> wrap("bookies", array(bookies)));
        route("GET", "/v1/status", false, c -> wrap("statuses", new JsonArray()));
        route("GET", "/v1/tipsters/bio/section_types", false, c -> wrap("bio_section_types", new JsonArray()));
        route("GET", "/v1/tutorials", false, c -> wrap("tutorials", new JsonObject()));
        route("GET", "/v1/me/premium_plans", true, c -> wrap("user_premium_plans", new JsonArray()));
        route("GET", "/v1/me/coupons/available", true, c -> wrap("coupons", new JsonArray()));
        route("GET", "/v1/pricing/tips/tiers", true, c -> wrap("pricing_tiers", new JsonArray()));
        // tipsters
        route("GET", "/v1/tipsters", true, c -> ranking(tipsters()));
        route("GET", "/v1/tipsters/followed", true,
                c -> ranking(tipsters().stream().filter(t -> c.user().followedTipsters.contains(t.id)).toList()));
        route("POST", "/v1/tipsters/([^/]+)/follow", true, c -> follow(c, true));
        route("DELETE", "/v1/tipsters/([^/]+)/follow", true, c -> follow(c, false));
        route("GET", "/v1/tipsters/([^/]+)/profile", true, c -> {
            JsonObject o = wrap("ralrivio", tipsterJson(requireTipster(c.param(0))));
            o.add("ralrivio_stats", statsJson(requireTipster(c.param(0))));
            return o;
        });
        route("GET", "/v1/tipsters/([^/]+)/stats", true, c -> wrap("ralrivio_stats", statsJson(requireTipster(c.param(0)))));
        route("GET", "/v1/tipsters/([^/]+)/status", true, c -> wrap("status",
                messages.getOrDefault(requireTipster(c.param(0)).id, List.of()).isEmpty() ? "EMPTY" : "UNDEFINED"));
        route("GET", "/v1/tipsters/([^/]+)/tips", true, this::tipsterTips);
        // tips feed
        route("GET", "/v1/tips/upcoming", true, this::upcomingTips);
        route("GET", "/v1/tips/promoted", true, this::promotedTip);
        route("GET", "/v1/tips/([^/]+)", true, c -> tipResponse(requireTip(c.param(0)), c.user()));
        route("POST", "/v1/tips/([^/]+)/likes", true, c -> { requireTip(c.param(0)).likedBy.add(c.user().id); return NO_CONTENT; });
        route("DELETE", "/v1/tips/([^/]+)/likes", true, c -> { requireTip(c.param(0)).likedBy.remove(c.user().id); return NO_CONTENT; });
        // explore
        route("GET", "/v1/explore", true, this::explore);
        route("GET", "/v1/explore/tipsters/rankings", true, this::exploreRanking);
        // spaces and their public channel
        route("GET", "/v1/spaces/followed", true, this::followedSpaces);
        route("GET", "/v1/spaces/owned", true, c -> {
            JsonObject o = wrap("spaces", new JsonArray());
            o.add("owned_spaces", c.user().tipster ? array(List.of(spaceJson(c.user(), c.user()))) : new JsonArray());
            return o;
        });
        route("GET", "/v1/spaces/([^/]+)", true, this::space);
        route("PUT", "/v1/spaces/([^/]+)/notifications_settings", true, c -> {
            c.user().spaceNotifications.put(requireTipster(c.param(0)).id, c.body());
            return NO_CONTENT;
        });
        route("GET", "/v1/channels/([^/]+)/messages", true, this::channelMessages);
        route("POST", "/v1/channels/([^/]+)/messages", true, this::postChannelMessage);
        // notification center
        route("GET", "/v1/me/notifications", true,
                c -> wrap("notifications", array(notifications.getOrDefault(c.user().id, List.of()))));
        route("PUT", "/v1/me/notifications/read", true, this::markNotificationsRead);
        route("DELETE", "/v1/me/notifications/([^/]+)", true, c -> {
            boolean removed = notifications.getOrDefault(c.user().id, new ArrayList<>())
                    .removeIf(n -> n.get("id").getAsString().equals(c.param(0)));
            if (!removed) throw notFound("notification " + c.param(0));
            return NO_CONTENT;
        });
    }

    private void route(String method, String path, boolean needsUser, Handler handler) {
        routes.add(new Route(method, Pattern.compile(path), needsUser, handler));
    }

    // ---- handlers ----

    private Object login(Call c) {
        String basic = null;
        for (String value : headers.get().getOrDefault("Authorization", List.of())) {
            if (value.startsWith("Basic ")) basic = value.substring(6).trim();
        }
        if (basic == null) throw new ApiError(401, "INVALID_CREDENTIALS", "Basic credentials missing");
        String pair = new String(Base64.getDecoder().decode(basic), StandardCharsets.UTF_8);
        int colon = pair.indexOf(':');
        String login = colon < 0 ? pair : pair.substring(0, colon);
        String password = colon < 0 ? "" : pair.substring(colon + 1);
        User user = users.values().stream()
                .filter(u -> login.equalsIgnoreCase(u.email) || login.equals(u.username))
                .findFirst().orElse(null);
        if (user == null || !user.password.equals(password)) {
            throw new ApiError(401, "INVALID_CREDENTIALS", "Wrong email or password");
        }
        return session(user);
    }

    private Object signUp(Call c) {
        String email = c.str("email"), password = c.str("password");
        if (email == null || !email.contains("@") || password == null || password.isEmpty()) {
            throw new ApiError(400, "INVALID_PARAMETER", "email and password are required");
        }
        if (!password.equals(c.str("confirmed_password"))) {
            throw new ApiError(400, "INVALID_PARAMETER", "passwords differ");
        }
        if (c.body().has("terms_accepted") && !c.body().get("terms_accepted").getAsBoolean()) {
            throw new ApiError(400, "TERMS_NOT_ACCEPTED", "terms not accepted");
        }
        if (users.values().stream().anyMatch(u -> email.equalsIgnoreCase(u.email))) {
            throw new ApiError(409, "USER_EMAIL_ALREADY_EXISTS", "email already registered");
        }
        return session(users.get(addUser(email, password, null)));
    }

    private JsonObject session(User user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.id);
        JsonObject accessToken = wrap("value", token);
        JsonObject o = wrap("access_token", accessToken);
        o.add("user", userJson(user));
        return o;
    }

    private Object deleteMe(Call c) {
        users.remove(c.user().id);
        tokens.values().removeIf(id -> id.equals(c.user().id));
        users.values().forEach(u -> u.followedTipsters.remove(c.user().id));
        return NO_CONTENT;
    }

    private Object updateProfile(Call c) {
        User me = c.user();
        String username = c.str("username"), email = c.str("email");
        if (username != null && users.values().stream().anyMatch(u -> u != me && username.equals(u.username))) {
            throw new ApiError(409, "USER_USERNAME_ALREADY_EXISTS", "username taken");
        }
        if (email != null && users.values().stream().anyMatch(u -> u != me && email.equalsIgnoreCase(u.email))) {
            throw new ApiError(409, "USER_EMAIL_ALREADY_EXISTS", "email taken");
        }
        if (username != null) me.username = username;
        if (email != null) me.email = email;
        if (c.str("avatar_id") != null) me.avatarUrl = baseUrl() + "/files/" + c.str("avatar_id");
        if (c.str("odds_format") != null) me.oddsFormat = c.str("odds_format");
        if (c.str("silence_in_app_notifications") != null) {
            me.silenceInAppNotifications = c.body().get("silence_in_app_notifications").getAsBoolean();
        }
        if (c.str("profile_stats_period") != null) me.profileStatsPeriod = c.str("profile_stats_period");
        if (c.str("store_currency") != null) me.storeCurrency = c.str("store_currency");
        if (c.str("tips_pricing_tier") != null) me.tipsPricingTier = c.str("tips_pricing_tier");
        me.updatedAt = now();
        return wrap("user", userJson(me));
    }

    private Object addEvents(Call c) {
        JsonElement list = c.body().get("events");
        if (list == null || !list.isJsonArray()) throw new ApiError(400, "INVALID_PARAMETER", "events missing");
        list.getAsJsonArray().forEach(e -> events.add(e.getAsJsonObject()));
        return NO_CONTENT;
    }

    private Object banners(Call c) {
        JsonArray cards = new JsonArray();
        for (JsonObject banner : banners) {
            JsonObject card = banner.deepCopy();
            card.addProperty("is_dismissed",
                    dismissedBanners.contains(c.query().get("user_id") + "/" + banner.get("id").getAsString()));
            cards.add(card);
        }
        return wrap("content_cards", cards);
    }

    private Object follow(Call c, boolean follow) {
        User tipster = requireTipster(c.param(0));
        if (follow) c.user().followedTipsters.add(tipster.id);
        else c.user().followedTipsters.remove(tipster.id);
        return NO_CONTENT;
    }

    private JsonObject ranking(List<User> list) {
        JsonObject o = wrap("tipsters", array(list.stream().map(this::tipsterJson).toList()));
        o.add("tipsters_stats", array(list.stream().map(this::statsJson).toList()));
        return o;
    }

    private Object tipsterTips(Call c) {
        User tipster = requireTipster(c.param(0));
        List<Tip> all = tips.values().stream().filter(t -> t.tipsterId.equals(tipster.id))
                .sorted(Comparator.comparing((Tip t) -> t.id).reversed()).toList();
        String cursor = c.query().getOrDefault("cursor", "");
        int limit = Integer.parseInt(c.query().getOrDefault("limit", "30"));
        JsonArray page = new JsonArray();
        all.stream().filter(t -> cursor.isEmpty() || t.id.compareTo(cursor) < 0).limit(limit)
                .forEach(t -> page.add(tipJson(t, c.user())));
        JsonObject o = wrap("tips", page);
        o.add("tipsters", array(List.of(tipsterJson(tipster))));
        o.add("matches", new JsonArray());
        return o;
    }

    private Object upcomingTips(Call c) {
        JsonArray list = new JsonArray();
        Set<User> owners = new LinkedHashSet<>();
        tips.values().stream().filter(t -> t.result == null)
                .sorted(Comparator.comparing((Tip t) -> t.id).reversed())
                .forEach(t -> { list.add(tipJson(t, c.user())); owners.add(users.get(t.tipsterId)); });
        JsonObject o = wrap("tips", list);
        o.add("tipsters", array(owners.stream().map(this::tipsterJson).toList()));
        o.add("matches", new JsonArray());
        o.add("filters", new JsonArray());
        o.add("verified_bookies", new JsonArray());
        return o;
    }

    private Object promotedTip(Call c) {
        Tip best = tips.values().stream().filter(t -> t.result == null)
                .max(Comparator.comparingInt((Tip t) -> t.likedBy.size()).thenComparing(t -> t.id))
                .orElseThrow(() -> notFound("no open tip"));
        return tipResponse(best, c.user());
    }

    private JsonObject tipResponse(Tip tip, User viewer) {
        JsonObject o = wrap("tip", tipJson(tip, viewer));
        o.add("ralrivio", tipsterJson(users.get(tip.tipsterId)));
        o.add("matches", new JsonArray());
        return o;
    }

    /** One carousel ranking tipsters by followers; its ranking type is FOLLOWERS. */
    private Object explore(Call c) {
        JsonObject data = rankingConfig();
        data.add("items", rankingItems(c.user()));
        JsonObject section = new JsonObject();
        section.addProperty("type", "CAROUSEL");
        section.addProperty("position", 0);
        section.add("data", data);
        return wrap("sections", array(List.of(section)));
    }

    private Object exploreRanking(Call c) {
        if (!"FOLLOWERS".equals(c.query().get("type"))) throw notFound("ranking " + c.query().get("type"));
        JsonObject ranking = wrap("config", rankingConfig());
        ranking.add("tipsters", rankingItems(c.user()));
        return wrap("ranking", ranking);
    }

    private JsonObject rankingConfig() {
        JsonObject o = new JsonObject();
        o.addProperty("ranking_type", "FOLLOWERS");
        o.addProperty("carousel_type", "DEFAULT");
        o.addProperty("carousel_item_type", "RALRIVIO");
        o.addProperty("show_positions", true);
        o.addProperty("see_more_enabled", true);
        o.addProperty("see_more_color", "#FFFFFF");
        o.addProperty("title", "Most followed");
        return o;
    }

    private JsonArray rankingItems(User viewer) {
        List<User> ranked = tipsters().stream()
                .sorted(Comparator.comparingInt(this::followers).reversed().thenComparing(t -> t.id)).toList();
        JsonArray items = new JsonArray();
        for (int i = 0; i < ranked.size(); i++) {
            User t = ranked.get(i);
            JsonObject item = new JsonObject();
            item.addProperty("id", t.id);
            item.addProperty("name", t.username);
            item.addProperty("avatar_url", t.avatarUrl);
            item.add("sport_ids", new JsonArray());
            item.addProperty("position", i + 1);
            item.addProperty("value", String.valueOf(followers(t)));
            item.addProperty("followed", viewer.followedTipsters.contains(t.id));
            item.addProperty("background_image_url", "");
            item.addProperty("position_icon_url", "");
            item.addProperty("created_at", t.createdAt);
            item.addProperty("updated_at", t.updatedAt);
            items.add(item);
        }
        return items;
    }

    private Object followedSpaces(Call c) {
        User me = c.user();
        JsonObject o = wrap("spaces", array(me.followedTipsters.stream()
                .map(users::get).filter(u -> u != null).map(t -> spaceJson(t, me)).toList()));
        o.add("owned_spaces", me.tipster ? array(List.of(spaceJson(me, me))) : new JsonArray());
        return o;
    }

    private Object space(Call c) {
        String key = c.param(0);
        User tipster = "alias".equals(c.query().get("search_field"))
                ? tipsters().stream().filter(t -> key.equals(t.username)).findFirst().orElseThrow(() -> notFound("space " + key))
                : requireTipster(key);
        return wrap("space", spaceJson(tipster, c.user()));
    }

    /** Cursor is an exclusive message id; ASC pages forward from it, DESC backward (api.md sec. 5). */
    private Object channelMessages(Call c) {
        requireTipster(c.param(0));
        List<JsonObject> all = messages.getOrDefault(c.param(0), List.of());
        String cursor = c.query().getOrDefault("cursor", "");
        boolean asc = "ASC".equalsIgnoreCase(c.query().get("sort"));
        int limit = Integer.parseInt(c.query().getOrDefault("limit", "30"));
        List<JsonObject> page = new ArrayList<>();
        for (int i = 0; i < all.size() && page.size() < limit; i++) {
            JsonObject m = all.get(asc ? i : all.size() - 1 - i);
            int order = m.get("id").getAsString().compareTo(cursor);
            if (cursor.isEmpty() || (asc ? order > 0 : order < 0)) page.add(m);
        }
        JsonObject o = wrap("messages", array(page));
        o.add("tips", new JsonArray());
        o.add("polls", new JsonArray());
        o.add("matches", new JsonArray());
        return o;
    }

    private Object postChannelMessage(Call c) {
        User owner = requireTipster(c.param(0));
        if (owner != c.user()) throw new ApiError(403, "FORBIDDEN_ACTION", "not the channel owner");
        JsonObject m = new JsonObject();
        m.addProperty("id", nextId());
        m.addProperty("channel_id", owner.id);
        m.addProperty("data", c.str("data") == null ? "" : c.str("data"));
        m.addProperty("type", c.str("type") == null ? "TEXT" : c.str("type"));
        if (c.str("referenced_message_id") != null) m.addProperty("referenced_message_id", c.str("referenced_message_id"));
        m.addProperty("created_at", now());
        messages.computeIfAbsent(owner.id, k -> new ArrayList<>()).add(m);
        return wrap("message", m);
    }

    private Object markNotificationsRead(Call c) {
        JsonElement ids = c.body().has("notification_ids") ? c.body().get("notification_ids") : c.body().get("ids");
        if (ids == null || !ids.isJsonArray()) throw new ApiError(400, "INVALID_PARAMETER", "notification_ids missing");
        Set<String> wanted = new LinkedHashSet<>();
        ids.getAsJsonArray().forEach(e -> wanted.add(e.getAsString()));
        for (JsonObject n : notifications.getOrDefault(c.user().id, List.of())) {
            if (wanted.contains(n.get("id").getAsString())) n.addProperty("read", true);
        }
        return NO_CONTENT;
    }

    // ---- JSON of the state ----

    private JsonObject userJson(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("username", u.username);
        o.addProperty("email", u.email);
        o.addProperty("is_ralrivio", u.tipster);
        o.addProperty("avatar_url", u.avatarUrl);
        o.addProperty("created_at", u.createdAt);
        o.addProperty("updated_at", u.updatedAt);
        o.addProperty("has_facebook", false);
        o.addProperty("odds_format", u.oddsFormat);
        o.addProperty("silence_in_app_notifications", u.silenceInAppNotifications);
        o.addProperty("profile_stats_period", u.profileStatsPeriod);
        o.addProperty("tips_pricing_tier", u.tipsPricingTier);
        return o;
    }

    private JsonObject tipsterJson(User t) {
        JsonObject o = new JsonObject();
        o.addProperty("id", t.id);
        o.addProperty("name", t.username);
        o.addProperty("alias", t.username);
        o.addProperty("avatar_url", t.avatarUrl);
        o.addProperty("has_premium", false);
        o.add("sport_ids", new JsonArray());
        o.addProperty("visibility_status", "DEFAULT");
        o.addProperty("is_challenge", false);
        return o;
    }

    private JsonObject statsJson(User t) {
        List<Tip> own = tips.values().stream().filter(tip -> tip.tipsterId.equals(t.id)).toList();
        JsonObject o = new JsonObject();
        o.addProperty("ralrivio_id", t.id);
        o.addProperty("followers_count", followers(t));
        o.addProperty("tips_count", own.size());
        o.addProperty("won_tips_count", own.stream().filter(tip -> "WON".equals(tip.result)).count());
        o.addProperty("lost_tips_count", own.stream().filter(tip -> "LOST".equals(tip.result)).count());
        o.addProperty("canceled_tips_count", own.stream().filter(tip -> "CANCELED".equals(tip.result)).count());
        o.addProperty("average_rate", (float) own.stream().mapToDouble(tip -> tip.rate).average().orElse(0));
        return o;
    }

    private JsonObject tipJson(Tip t, User viewer) {
        JsonObject o = new JsonObject();
        o.addProperty("id", t.id);
        o.addProperty("ralrivio_id", t.tipsterId);
        o.addProperty("type", "SIMPLE");
        o.add("match_ids", new JsonArray());
        o.add("match_forecasts", new JsonArray());
        o.addProperty("rate", t.rate);
        o.addProperty("stake", t.stake);
        o.addProperty("analysis", t.analysis);
        o.addProperty("price_type", t.priceType);
        o.addProperty("price_amount", 0);
        o.addProperty("result", t.result);
        o.addProperty("purchased", false);
        o.addProperty("owned", viewer.id.equals(t.tipsterId));
        o.addProperty("rated", false);
        o.add("media_files", new JsonArray());
        o.addProperty("created_at", t.createdAt);
        o.addProperty("updated_at", t.createdAt);
        o.addProperty("is_argumented", t.analysis != null && !t.analysis.isEmpty());
        o.addProperty("liked", t.likedBy.contains(viewer.id));
        o.addProperty("likes_count", t.likedBy.size());
        o.add("filter_values", new JsonArray());
        return o;
    }

    private JsonObject spaceJson(User t, User viewer) {
        JsonObject links = new JsonObject();
        for (String key : List.of("user_share_space_url", "ralrivio_share_channel_url",
                "ralrivio_share_premium_url", "ralrivio_share_chat_url")) {
            links.addProperty(key, baseUrl() + "/share/" + t.id);
        }
        JsonObject section = new JsonObject();
        section.addProperty("id", t.id);
        section.addProperty("type", "PUBLIC_CHANNEL");
        List<JsonObject> own = messages.getOrDefault(t.id, List.of());
        JsonObject o = new JsonObject();
        o.addProperty("id", t.id);
        o.addProperty("name", t.username);
        o.addProperty("image_url", t.avatarUrl);
        o.addProperty("header_background_image_url", "");
        o.addProperty("alias", t.username);
        o.add("share_links", links);
        o.addProperty("followers_count", followers(t));
        o.addProperty("followed", viewer.followedTipsters.contains(t.id));
        o.addProperty("has_new_activity", false);
        o.addProperty("is_challenge", false);
        if (!own.isEmpty()) {
            JsonObject last = own.get(own.size() - 1);
            o.add("last_message", last);
            o.add("last_activity_at", last.get("created_at"));
            section.add("last_message", last);
        }
        o.add("sections", array(List.of(section)));
        JsonObject notif = viewer.spaceNotifications.get(t.id);
        if (notif != null) o.add("notifications_settings", notif);
        o.addProperty("user_has_premium", false);
        return o;
    }

    private JsonObject settingsJson() {
        JsonArray flags = new JsonArray();
        featureFlags.forEach((name, enabled) -> {
            JsonObject f = wrap("name", name);
            f.addProperty("enabled", enabled);
            flags.add(f);
        });
        JsonObject o = wrap("feature_flags", flags);
        o.add("sso_domains", new JsonArray());
        o.add("excluded_domains", new JsonArray());
        return o;
    }

    private JsonObject appVersionsJson() {
        JsonObject android = new JsonObject();
        android.addProperty("minimum", androidMinimum);
        android.addProperty("recommended", androidRecommended);
        JsonObject o = wrap("ios", new JsonObject());
        o.add("android", android);
        return o;
    }

    // ---- plumbing ----

    private final ThreadLocal<Map<String, List<String>>> headers = new ThreadLocal<>();

    private void serve(HttpExchange exchange) throws IOException {
        int status = 200;
        Object result;
        synchronized (this) {
            try {
                headers.set(exchange.getRequestHeaders());
                result = dispatch(exchange);
                if (result == NO_CONTENT) status = 204;
            } catch (ApiError e) {
                status = e.status;
                JsonObject error = wrap("type", e.type);
                error.addProperty("detail", e.getMessage());
                result = wrap("error", error);
            } catch (RuntimeException e) {
                status = 500;
                JsonObject error = wrap("type", "INTERNAL_ERROR");
                error.addProperty("detail", String.valueOf(e));
                result = wrap("error", error);
            } finally {
                headers.remove();
            }
        }
        if (status == 204) {
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
            return;
        }
        byte[] bytes = gson.toJson(result).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Object dispatch(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher m = route.pattern().matcher(path);
            if (!m.matches()) continue;
            pathKnown = true;
            if (!route.method().equals(method)) continue;
            List<String> groups = new ArrayList<>();
            for (int i = 1; i <= m.groupCount(); i++) groups.add(m.group(i));
            User user = caller();
            if (route.needsUser() && user == null) {
                throw new ApiError(401, "INVALID_ACCESS_TOKEN", "missing or unknown access token");
            }
            Call call = new Call(groups, query(exchange.getRequestURI().getRawQuery()),
                    body(exchange.getRequestBody().readAllBytes()), user);
            return route.handler().handle(call);
        }
        if (pathKnown) throw new ApiError(405, "RESOURCE_NOT_FOUND", method + " not allowed on " + path);
        throw notFound(path);
    }

    /** The user of the first "Bearer" token that is known; "Bearer null" and the like are anonymous. */
    private User caller() {
        for (String token : bearerTokens()) {
            String userId = tokens.get(token);
            if (userId != null) return users.get(userId);
        }
        return null;
    }

    private List<String> bearerTokens() {
        List<String> found = new ArrayList<>();
        for (String value : headers.get().getOrDefault("Authorization", List.of())) {
            if (value.startsWith("Bearer ")) found.add(value.substring(7).trim());
        }
        return found;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            map.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    private static JsonObject body(byte[] bytes) {
        String text = new String(bytes, StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) return new JsonObject();
        try {
            JsonElement parsed = JsonParser.parseString(text);
            if (parsed.isJsonObject()) return parsed.getAsJsonObject();
        } catch (RuntimeException ignored) {
            // falls through to the error below
        }
        throw new ApiError(400, "INVALID_JSON", "body is not a JSON object");
    }

    private List<User> tipsters() {
        return users.values().stream().filter(u -> u.tipster).toList();
    }

    private int followers(User tipster) {
        return (int) users.values().stream().filter(u -> u.followedTipsters.contains(tipster.id)).count();
    }

    private User requireTipster(String id) {
        User user = users.get(id);
        if (user == null || !user.tipster) throw notFound("tipster " + id);
        return user;
    }

    private Tip requireTip(String id) {
        Tip tip = tips.get(id);
        if (tip == null) throw notFound("tip " + id);
        return tip;
    }

    private JsonObject withUser(Call c) {
        JsonObject copy = c.body().deepCopy();
        copy.addProperty("user_id", c.user().id);
        return copy;
    }

    private static ApiError notFound(String what) {
        return new ApiError(404, "RESOURCE_NOT_FOUND", what + " not found");
    }

    private JsonObject wrap(String key, Object value) {
        JsonObject o = new JsonObject();
        o.add(key, value instanceof JsonElement e ? e : gson.toJsonTree(value));
        return o;
    }

    private static JsonArray array(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    /** Zero-padded counter: ids sort by creation time as strings and carry no '-'. */
    private String nextId() {
        return String.format("%010d", ++sequence);
    }

    private static String now() {
        return DATE.format(Instant.now().truncatedTo(ChronoUnit.MILLIS));
    }

    private static String sha256(String text) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : hash) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}

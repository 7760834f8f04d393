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
import stubs.realtime.StubRealtimeServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Duration;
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

/**
 * Each request runs under this object's lock, which every seed and inspection method also takes.
 * serve keeps the headers in a thread-local, and dispatch takes the first route whose pattern
 * matches the whole path and whose method matches, so fixed paths such as /v1/tips/upcoming must
 * be defined before /v1/tips/([^/]+). A handler returns JSON, a Raw file or NO_CONTENT, which is
 * sent as 204, or throws ApiError, which is sent with its status as an error of type and detail.
 * Any other RuntimeException becomes a 500.
 */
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

    /** One uploaded multipart part: file name, content type and bytes. */
    record Part(String filename, String contentType, byte[] bytes) { }

    /** An answer that is not JSON (served files). */
    record Raw(String contentType, byte[] bytes) { }

    /** One request as the handlers see it: path groups, query, JSON body (or multipart fields), files and the caller. */
    record Call(List<String> path, Map<String, String> query, JsonObject body, Map<String, Part> files, User user) {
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
        String referralCode, statusId, statusUpdatedAt, avatarId, backgroundImageId, facebookToken;
        boolean tipster, silenceInAppNotifications, challenge;
        JsonArray biography = new JsonArray();
        List<String> mediaFileIds = new ArrayList<>();
        final Map<String, String> lastRead = new HashMap<>();
        final Set<String> followedTipsters = new LinkedHashSet<>();
        final JsonObject notificationsSettings = new JsonObject();
        final Map<String, JsonObject> spaceNotifications = new HashMap<>();
    }

    static final class Tip {
        String id, tipsterId, analysis, priceType = "FREE", result, createdAt, finishedAt, editedAt;
        float rate, stake = 1f;
        int priceAmount, visits;
        boolean salesStopped;
        List<String> mediaFileIds = new ArrayList<>();
        final Set<String> likedBy = new LinkedHashSet<>();
        /** Who unlocked the tip (bought it or spent a coupon on it), with the time. */
        final Map<String, String> unlockedAt = new LinkedHashMap<>();
    }

    /** A chat room: a tipster's room has the tipster's id (api.md sec. 3). */
    static final class Room {
        String id, type = "RALRIVIO", ownerId, name, imageUrl, accessMode = "PUBLIC", rules;
        String createdAt, updatedAt, activatedAt, deactivatedAt;
        boolean active;
        final Map<String, Member> members = new LinkedHashMap<>();
        final List<JsonObject> messages = new ArrayList<>();
    }

    static final class Member {
        String userId, role = "MEMBER", lastVisitedAt, bannedAt, bannedUntil;
        boolean rulesAccepted = true, viaFollow;
    }

    static final class Poll {
        String id, tipsterId, question, messageId, createdAt, finishedAt;
        final Map<String, String> answers = new LinkedHashMap<>();
        final Map<String, String> votes = new HashMap<>();
    }

    static final class MediaFile {
        String id, userId, type, name, contentType, createdAt;
        Integer height, width;
        byte[] bytes;
    }

    private static final DateTimeFormatter DATE =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);
    private static final Object NO_CONTENT = new Object();

    private final Gson gson = new Gson();
    private final HttpServer http;
    private final ExecutorService executor = Executors.newFixedThreadPool(4);
    private final List<Route> routes = new ArrayList<>();
    private static long sequence; // one count for every stub of the JVM: ids of one test never meet another's in the app's storage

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
    private final Map<String, Room> rooms = new LinkedHashMap<>();
    private final Map<String, Poll> polls = new LinkedHashMap<>();
    private final Map<String, MediaFile> files = new LinkedHashMap<>();
    private final Map<String, JsonObject> templates = new LinkedHashMap<>(), tipsterPlans = new LinkedHashMap<>(),
            userPlans = new LinkedHashMap<>(), coupons = new LinkedHashMap<>(), tutorials = new LinkedHashMap<>();
    private final List<JsonObject> statuses = new ArrayList<>(), bioSectionTypes = new ArrayList<>(),
            tipTiers = new ArrayList<>(), premiumTiers = new ArrayList<>(), reports = new ArrayList<>();
    private final Map<String, String> otps = new HashMap<>();

    private StubApiServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(executor);
        defineRoutes();
        addPricingTier("TIPS", "TIER_1", "tip_tier_1", 100, 70, "EUR"); // a server always sells at some tier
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

    /** An access token for the user, as a login would give it (for tests that start logged in). */
    public synchronized String tokenFor(String userId) {
        return session(users.get(userId)).getAsJsonObject("access_token").get("value").getAsString();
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

    /** A tip sold for PAID (price_amount in coins/cents) or PREMIUM (subscribers only); its analysis stays hidden until unlocked. */
    public synchronized String addTip(String tipsterId, String analysis, float rate, String priceType, int priceAmount) {
        Tip tip = tips.get(addTip(tipsterId, analysis, rate));
        tip.priceType = priceType;
        tip.priceAmount = priceAmount;
        return tip.id;
    }

    public synchronized void setReferralCode(String tipsterId, String code) {
        requireTipster(tipsterId).referralCode = code;
    }

    /** A tipster status; as in the app's model (TipsterStatusOption.value) its id is its code. */
    public synchronized String addStatus(String code) {
        JsonObject o = wrap("id", code);
        o.addProperty("code", code);
        statuses.add(o);
        return code;
    }

    public synchronized String addBioSectionType(String code) {
        return addCoded(bioSectionTypes, code);
    }

    /** One more page of the tutorial of a type (TIPSTERS_TAB, EXPLORE_TAB, TIPS_TAB, PROMOS_TAB). */
    public synchronized void addTutorialPage(String type, String title, String text) {
        JsonObject tutorial = tutorials.computeIfAbsent(type, k -> {
            JsonObject t = wrap("pages", new JsonArray());
            t.addProperty("end_button_text", "OK");
            return t;
        });
        JsonArray pages = tutorial.getAsJsonArray("pages");
        JsonObject page = wrap("title", title);
        page.addProperty("image_url", "");
        page.addProperty("text", text);
        page.addProperty("position", pages.size());
        pages.add(page);
        tutorial.addProperty("total_pages", pages.size());
    }

    /** A message in a tipster's public channel (type TEXT, IMAGE, NEW_TIP with data = tip id, ...). */
    public synchronized String addChannelMessage(String tipsterId, String type, String data) {
        return channelMessage(requireTipster(tipsterId), type, data, new JsonObject()).get("id").getAsString();
    }

    /** Makes a tipster's space a challenge one (its channel opens as the special channel) or a regular one. */
    public synchronized void setChallenge(String tipsterId, boolean challenge) {
        requireTipster(tipsterId).challenge = challenge;
    }

    /** A poll in a tipster's channel, published as a NEW_POLL message. */
    public synchronized String addPoll(String tipsterId, String question, String... answers) {
        return newPoll(requireTipster(tipsterId), question, List.of(answers)).id;
    }

    /** Opens a tipster's chat room (accessMode PUBLIC or PREMIUM); its id is the tipster's id. */
    public synchronized String addChatRoom(String tipsterId, String accessMode, boolean active) {
        Room room = requireRoom(requireTipster(tipsterId).id);
        room.accessMode = accessMode;
        room.active = active;
        room.activatedAt = now();
        if (!active) room.deactivatedAt = room.activatedAt;
        return room.id;
    }

    /** Makes a user a member of a room; rulesAccepted false leaves the rules to accept. */
    public synchronized void joinChatRoom(String roomId, String userId, boolean rulesAccepted) {
        join(requireRoom(roomId), userId).rulesAccepted = rulesAccepted;
    }

    public synchronized String addChatMessage(String roomId, String userId, String text) {
        Room room = requireRoom(roomId);
        JsonObject body = wrap("data", text);
        return roomMessage(room, users.get(userId), body).get("id").getAsString();
    }

    // --- chat rooms ---

    /** Gives a member of a room a role (MEMBER, MODERATOR, ADMIN). */
    public synchronized void setChatRoomRole(String roomId, String userId, String role) {
        join(requireRoom(roomId), userId).role = role;
    }

    /** The room as its owner or first member would get it (active, access mode, rules, moderators...). */
    public synchronized JsonObject chatRoom(String roomId) {
        Room room = requireRoom(roomId);
        User viewer = users.get(room.ownerId != null ? room.ownerId : room.members.keySet().iterator().next());
        return roomJson(room, viewer);
    }

    /** The role of a user in a room, or null when not a member; BANNED for a banned member. */
    public synchronized String chatRoomRole(String roomId, String userId) {
        Member m = requireRoom(roomId).members.get(userId);
        return m == null ? null : banned(m) ? "BANNED" : m.role;
    }

    /** The texts of a room's messages, oldest first. */
    public synchronized List<String> chatRoomMessages(String roomId) {
        return requireRoom(roomId).messages.stream().map(m -> m.get("data").getAsString()).toList();
    }
    // --- end chat rooms ---

    // --- settings ---
    private String contactEmail;

    /** The user as GET /v1/me answers it; null once the account is deleted. */
    public synchronized JsonObject userState(String userId) {
        User u = users.get(userId);
        return u == null ? null : userJson(u);
    }

    public synchronized List<JsonObject> notificationsOf(String userId) {
        List<JsonObject> out = new ArrayList<>();
        notifications.getOrDefault(userId, List.of()).forEach(n -> out.add(n.deepCopy()));
        return out;
    }

    public synchronized boolean tokenValid(String token) {
        return tokens.containsKey(token);
    }

    /** The support address GET /v1/settings gives as contact_email. */
    public synchronized void setContactEmail(String email) {
        contactEmail = email;
    }

    public synchronized List<String> verificationMails() { return new ArrayList<>(verificationMails); }

    /** Lets the notification's expiry date pass. */
    public synchronized void expireNotification(String userId, String notificationId) {
        notifications.get(userId).stream().filter(n -> n.get("id").getAsString().equals(notificationId))
                .forEach(n -> n.addProperty("expired_at", DATE.format(Instant.now().minus(1, ChronoUnit.DAYS))));
    }
    // --- end settings ---

    /** A premium plan template; its code (SEVEN_DAYS, THIRTY_DAYS, NINETY_DAYS) gives the length. */
    public synchronized String addPlanTemplate(String code, String name, String sku) {
        JsonObject t = new JsonObject();
        t.addProperty("id", nextId());
        t.addProperty("code", code);
        t.addProperty("name", name);
        JsonArray skus = new JsonArray();
        skus.add(sku);
        t.add("skus", skus);
        t.addProperty("default_sku", sku);
        templates.put(t.get("id").getAsString(), t);
        return t.get("id").getAsString();
    }

    /** An active premium plan of a tipster (the tipster can also make one through the app). */
    public synchronized String addPremiumPlan(String tipsterId, String templateId, int amount, String currency) {
        JsonObject body = wrap("plan_template_id", templateId);
        body.add("web_price_with_discount", currency(amount, currency));
        return newTipsterPlan(requireTipster(tipsterId), body).get("id").getAsString();
    }

    /** A pricing tier of kind TIPS or PREMIUM; amount is what buyers pay, tipsterAmount what the tipster gets. */
    public synchronized void addPricingTier(String kind, String code, String sku, int amount, int tipsterAmount, String currency) {
        JsonObject web = new JsonObject(), tipster = new JsonObject();
        for (String country : List.of("ES", "MX", "BR", "US")) {
            web.add(country, currency(amount, currency));
            tipster.add(country, currency(tipsterAmount, currency));
        }
        JsonObject tier = wrap("code", code);
        tier.add("android", wrap("sku", sku));
        JsonObject webPrices = wrap("prices", web);
        webPrices.add("default", currency(amount, currency));
        tier.add("web", webPrices);
        JsonObject tipsterPrices = wrap("prices", tipster);
        tipsterPrices.add("default_price", currency(tipsterAmount, currency));
        tier.add("tipsters", tipsterPrices);
        ("PREMIUM".equals(kind) ? premiumTiers : tipTiers).add(tier);
    }

    /** A coupon ("ticket") given to a user; with a tipster id it unlocks only that tipster's tips. */
    public synchronized String addCoupon(String userId, String tipsterId) {
        JsonObject coupon = new JsonObject();
        String time = now();
        coupon.addProperty("id", nextId());
        coupon.addProperty("user_id", userId);
        coupon.addProperty("ralrivio_id", tipsterId);
        coupon.addProperty("type", tipsterId == null ? "UNIVERSAL" : "RALRIVIO");
        coupon.addProperty("is_given", true);
        coupon.addProperty("state", "AVAILABLE");
        coupon.addProperty("created_at", time);
        coupon.addProperty("updated_at", time);
        coupons.put(coupon.get("id").getAsString(), coupon);
        return coupon.get("id").getAsString();
    }

    // --- tips ---
    private final Map<String, String> tipTypes = new HashMap<>();

    /** Makes a tip LIVE (closed with one live correction) instead of SIMPLE. */
    public synchronized void setTipType(String tipId, String type) {
        tipTypes.put(requireTip(tipId).id, type);
    }

    /** The tip as its tipster gets it (analysis, result, rate, media files). */
    public synchronized JsonObject tip(String tipId) {
        Tip t = requireTip(tipId);
        return tipJson(t, users.get(t.tipsterId));
    }

    /** The tipster's pricing tier (a code given to addPricingTier). */
    public synchronized void setTipsPricingTier(String userId, String code) {
        users.get(userId).tipsPricingTier = code;
    }

    public synchronized String tipsPricingTier(String userId) {
        return users.get(userId).tipsPricingTier;
    }

    /** An image in the tip's argument, as the tipster's upload and edit leave it; returns the media file id. */
    public synchronized String addTipImage(String tipId, byte[] png) {
        Tip tip = requireTip(tipId);
        MediaFile f = new MediaFile();
        f.id = nextId();
        f.userId = tip.tipsterId;
        f.type = "IMAGE";
        f.name = f.id + ".png";
        f.contentType = "image/png";
        f.bytes = png;
        f.height = 1;
        f.width = 1;
        f.createdAt = now();
        files.put(f.id, f);
        tip.mediaFileIds.add(f.id);
        return f.id;
    }

    /** Stops the sales of a tip, as its tipster does from the app. */
    public synchronized void stopTipSales(String tipId) {
        requireTip(tipId).salesStopped = true;
    }

    /** The users who unlocked the tip (bought it, or spent a coupon on it). */
    public synchronized Set<String> unlockedBy(String tipId) {
        return new LinkedHashSet<>(requireTip(tipId).unlockedAt.keySet());
    }

    // --- tip matches: a pre-match tip's picks, served in match_forecasts and the responses' "matches" ---
    private final Map<String, List<JsonObject>> tipMatches = new HashMap<>(), tipForecasts = new HashMap<>();

    /** A match of the tip (football, started an hour ago) and the tip's pick on it at the tip's rate; returns the forecast id. */
    public synchronized String addMatch(String tipId, String home, String away, String pick) {
        Tip tip = requireTip(tipId);
        JsonObject m = new JsonObject();
        m.addProperty("id", nextId());
        m.addProperty("sport", "football");
        m.addProperty("competition_name", "League");
        m.addProperty("start_date", DATE.format(Instant.now().minus(1, ChronoUnit.HOURS)));
        m.addProperty("home_player", home);
        m.addProperty("away_player", away);
        JsonObject f = new JsonObject();
        f.addProperty("id", nextId());
        f.addProperty("match_id", m.get("id").getAsString());
        f.addProperty("market", "1X2");
        f.addProperty("pick", pick);
        f.addProperty("rate", tip.rate);
        f.add("formatted_odds", formattedOdds(tip.rate));
        tipMatches.computeIfAbsent(tip.id, k -> new ArrayList<>()).add(m);
        tipForecasts.computeIfAbsent(tip.id, k -> new ArrayList<>()).add(f);
        return f.get("id").getAsString();
    }

    /** The matches of the tips a response carries. */
    private JsonArray matchesOf(java.util.Collection<String> tipIds) {
        return array(tipIds.stream().flatMap(id -> tipMatches.getOrDefault(id, List.of()).stream()).toList());
    }
    // --- end tips ---

    // --- profile and premium ---

    /** The user follows the tipster, as after POST /v1/tipsters/{id}/follow. */
    public synchronized void follow(String userId, String tipsterId) {
        users.get(userId).followedTipsters.add(requireTipster(tipsterId).id);
    }

    public synchronized Set<String> followedTipsters(String userId) {
        return new LinkedHashSet<>(users.get(userId).followedTipsters);
    }

    /** One section of a tipster's bio: the section type's id and its text, as the tipster's bio edit saves it. */
    public synchronized void addBioSection(String tipsterId, String sectionTypeId, String text) {
        JsonObject section = wrap("id", sectionTypeId);
        section.addProperty("text", text);
        requireTipster(tipsterId).biography.add(section);
    }

    /** The tipster's bio sections as the server holds them. */
    public synchronized JsonArray biography(String tipsterId) {
        return requireTipster(tipsterId).biography.deepCopy();
    }

    /** A picture (type IMAGE) or video (VIDEO) in a tipster's profile gallery, as the tipster's upload leaves it. */
    public synchronized String addProfileMedia(String tipsterId, String type) {
        User tipster = requireTipster(tipsterId);
        MediaFile f = new MediaFile();
        f.id = nextId();
        f.userId = tipster.id;
        f.type = type;
        f.name = "media-" + f.id;
        f.contentType = "IMAGE".equals(type) ? "image/png" : "video/mp4";
        f.createdAt = now();
        f.height = f.width = 1;
        // a picture is a 1x1 PNG, so a viewer has something to draw
        f.bytes = "IMAGE".equals(type) ? java.util.Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGMQTT0AAAHNATvfECYpAAAAAElFTkSuQmCC") : new byte[0];
        files.put(f.id, f);
        tipster.mediaFileIds.add(f.id);
        return f.id;
    }
    // --- end profile and premium ---

    /** Reports sent on tipsters, chat messages and chat members. */
    public synchronized List<JsonObject> reports() { return new ArrayList<>(reports); }

    public synchronized List<JsonObject> attributions() { return new ArrayList<>(attributions); }

    public synchronized List<JsonObject> devices() { return new ArrayList<>(devices.values()); }

    public synchronized List<String> passwordResets() { return new ArrayList<>(passwordResets); }

    // --- sign-in and first run ---

    private final Set<String> bannedUsers = new LinkedHashSet<>();
    private boolean down;

    /** The email of the user an access token was given to (null for a token the stub never gave). */
    public synchronized String emailOfToken(String token) {
        User user = users.get(tokens.get(token));
        return user == null ? null : user.email;
    }

    /** A banned user's log-in is refused with BANNED_USER. */
    public synchronized void banUser(String userId) { bannedUsers.add(userId); }

    /** Ends the user's sessions on the server: its access tokens are refused from then on (401 INVALID_ACCESS_TOKEN). */
    public synchronized void revokeTokens(String userId) { tokens.values().removeIf(userId::equals); }

    /** While down, every request is answered 503, as the API's gateway answers during an outage. */
    public synchronized void setDown(boolean down) { this.down = down; }

    /** The Android minimum and recommended versions that /v1/app_versions answers with. */
    public synchronized void setAndroidVersions(String minimum, String recommended) {
        androidMinimum = minimum;
        androidRecommended = recommended;
    }

    // --- end sign-in and first run ---

    // --- background ---

    /** The partner domains GET /v1/settings gives as sso_domains (links there open with an autologin). */
    private final List<String> ssoDomains = new ArrayList<>();

    public synchronized void addSsoDomain(String domain) { ssoDomains.add(domain); }

    /** The user a one-time SSO token (POST /v1/sso/otps) was made for, or null. */
    public synchronized String otpUser(String otp) { return otps.get(otp); }

    /** Whether the user dismissed the content card (POST /api/banners/dismissed). */
    public synchronized boolean bannerDismissed(String userId, String bannerId) {
        return dismissedBanners.contains(userId + "/" + bannerId);
    }
    // --- end background ---

    // --- spaces, channels and chat ---

    /** The status id a tipster last put (PUT /v1/me/status), or null. */
    public synchronized String tipsterStatusId(String tipsterId) {
        return users.get(tipsterId).statusId;
    }

    /** The questions of a tipster's polls, oldest first. */
    public synchronized List<String> pollQuestions(String tipsterId) {
        return polls.values().stream().filter(p -> p.tipsterId.equals(tipsterId)).map(p -> p.question).toList();
    }

    /** The answer text that a user voted in a poll, or null. */
    public synchronized String pollVoteOf(String pollId, String userId) {
        Poll poll = requirePoll(pollId);
        return poll.answers.get(poll.votes.get(userId));
    }

    /** The data of the messages in a tipster's channel, oldest first. */
    public synchronized List<String> channelMessageData(String tipsterId) {
        return messages.getOrDefault(tipsterId, List.of()).stream().map(m -> str(m, "data")).toList();
    }

    /** The channel message a user last marked read (PUT last_read_message), or null. */
    public synchronized String lastReadMessage(String userId, String channelId) {
        return users.get(userId).lastRead.get(channelId);
    }

    /** The notification settings a user last put for a space (PUT notifications_settings), or null. */
    public synchronized JsonObject spaceNotificationSettings(String userId, String spaceId) {
        return users.get(userId).spaceNotifications.get(spaceId);
    }

    /** A channel's status, with the caller's notification settings for it (stored ones, else all on) as the app reads them. */
    private JsonObject channelStatusJson(User tipster, User viewer) {
        JsonObject o = wrap("status", messages.getOrDefault(tipster.id, List.of()).isEmpty() ? "EMPTY" : "UNDEFINED");
        JsonObject stored = viewer.spaceNotifications.get(tipster.id), settings = new JsonObject();
        Map.of("notifyMessages", "notify_messages", "notifyLive", "notify_live_recommendation", "notifyTipPremium",
                "notify_premium_tip", "notifyFreeTip", "notify_free_tip", "notifyStreak", "notify_ralrivio_streak")
                .forEach((field, key) -> settings.addProperty(field, stored == null || !stored.has(key) || stored.get(key).getAsBoolean()));
        o.add("channel_notification_status", settings);
        return o;
    }
    // --- end spaces, channels and chat ---

    // --- main screen ---

    /** The confidence a tipster gave each tip (MEDIUM, HIGH, MAXIMUM, SUPER); MEDIUM unless set. */
    private final Map<String, String> tipConfidences = new HashMap<>();

    public synchronized void setTipConfidence(String tipId, String confidence) {
        tipConfidences.put(requireTip(tipId).id, confidence);
    }
    // --- end main screen ---

    // ---- routes ----

    private void defineRoutes() {
        // auth and account
        route("POST", "/v1/access_tokens", false, this::login);
        route("DELETE", "/v1/access_tokens", true, c -> { bearerTokens().forEach(tokens::remove); return NO_CONTENT; });
        route("POST", "/v1/users", false, this::signUp);
        route("POST", "/v1/users/facebook", false, this::facebookLogin);
        route("POST", "/v1/sso/otps", true, c -> {
            String otp = UUID.randomUUID().toString().replace("-", "");
            otps.put(otp, c.user().id);
            return wrap("otp", otp);
        });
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
        // Pusher private-channel auth (the realtime stub checks the signature)
        route("POST", "/v1/realtime/auth", true,
                c -> wrap("auth", StubRealtimeServer.auth(c.str("socket_id"), c.str("channel_name"), c.str("channel_data"))));
        route("POST", "/v1/files", true, this::upload);
        route("GET", "/files/([^/]+)", false, c -> {
            MediaFile f = requireFile(c.param(0));
            return new Raw(f.contentType, f.bytes);
        });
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
        route("GET", "/v1/status", false, c -> wrap("statuses", array(statuses)));
        route("GET", "/v1/tipsters/bio/section_types", false, c -> wrap("bio_section_types", array(bioSectionTypes)));
        route("GET", "/v1/tutorials", false, c -> {
            JsonObject o = new JsonObject();
            tutorials.forEach((type, t) -> { if (c.query().get("type") == null || type.equals(c.query().get("type"))) o.add(type, t); });
            return wrap("tutorials", o);
        });
        // premium plans, pricing and coupons
        route("GET", "/v1/me/premium_plans", true, c -> wrap("user_premium_plans", array(userPlans.values().stream()
                .filter(p -> p.get("user_id").getAsString().equals(c.user().id)).toList())));
        route("GET", "/v1/me/coupons/available", true, c -> wrap("coupons", array(coupons.values().stream()
                .filter(k -> k.get("user_id").getAsString().equals(c.user().id) && "AVAILABLE".equals(k.get("state").getAsString()))
                .toList())));
        route("GET", "/v1/pricing/tips/tiers", true, c -> wrap("pricing_tiers", array(tipTiers)));
        route("GET", "/v1/pricing/premium/tiers", true, c -> wrap("pricing_tiers", array(premiumTiers)));
        route("GET", "/v1/premium/tipsters/([^/]+)/plans", true, c -> {
            User tipster = requireTipster(c.param(0));
            JsonObject o = wrap("ralrivio_premium_plans", array(tipsterPlans.values().stream()
                    .filter(p -> p.get("ralrivio_id").getAsString().equals(tipster.id))
                    .filter(p -> tipster == c.user() || p.get("active").getAsBoolean()).map(p -> planView(p, c.user())).toList()));
            o.add("templates", array(new ArrayList<>(templates.values())));
            return o;
        });
        route("POST", "/v1/premium/purchases", true, this::purchasePremium);
        // tipsters
        route("GET", "/v1/tipsters", true, c -> ranking(tipsters()));
        route("GET", "/v1/tipsters/alias/([^/]+)", false, c -> profileResponse(tipsters().stream()
                .filter(t -> c.param(0).equals(t.username)).findFirst().orElseThrow(() -> notFound("alias " + c.param(0))), c.user()));
        route("GET", "/v1/tipsters/referral_code/([^/]+)", false, c -> profileResponse(tipsters().stream()
                .filter(t -> c.param(0).equalsIgnoreCase(t.referralCode)).findFirst()
                .orElseThrow(() -> notFound("referral code " + c.param(0))), c.user()));
        route("POST", "/v1/tipsters/([^/]+)/attributions", true, c -> {
            JsonObject a = withUser(c);
            a.addProperty("ralrivio_id", requireTipster(c.param(0)).id);
            a.addProperty("referral_code", c.str("user_id"));
            attributions.add(a);
            return NO_CONTENT;
        });
        route("POST", "/v1/tipsters/([^/]+)/reports", true, c -> report(c, "RALRIVIO", requireTipster(c.param(0)).id));
        route("PUT", "/v1/me/profile/public", true, this::updatePublicProfile);
        route("PUT", "/v1/owned/profile/public", true, this::updatePublicProfile);
        route("PUT", "/v1/me/status", true, c -> {
            User me = requireTipster(c.user().id);
            if (statuses.stream().noneMatch(st -> st.get("id").getAsString().equals(c.str("status_id")))) {
                throw notFound("status " + c.str("status_id"));
            }
            me.statusId = c.str("status_id");
            me.statusUpdatedAt = now();
            return profileResponse(me, me);
        });
        route("DELETE", "/v1/me/status", true, c -> {
            User me = requireTipster(c.user().id);
            me.statusId = null;
            me.statusUpdatedAt = now();
            return NO_CONTENT;
        });
        route("GET", "/v1/tipsters/followed", true,
                c -> ranking(tipsters().stream().filter(t -> c.user().followedTipsters.contains(t.id)).toList()));
        route("POST", "/v1/tipsters/([^/]+)/follow", true, c -> follow(c, true));
        route("DELETE", "/v1/tipsters/([^/]+)/follow", true, c -> follow(c, false));
        route("GET", "/v1/tipsters/([^/]+)/profile", true, c -> profileResponse(requireTipster(c.param(0)), c.user()));
        route("GET", "/v1/tipsters/([^/]+)/stats", true,
                c -> wrap("ralrivio_stats", statsJson(requireTipster(c.param(0)), periodStart(c), periodEnd(c))));
        route("GET", "/v1/tipsters/([^/]+)/status", true, c -> channelStatusJson(requireTipster(c.param(0)), c.user()));
        route("GET", "/v1/tipsters/([^/]+)/tips", true, this::tipsterTips);
        // tips feed
        route("GET", "/v1/tips/upcoming", true, this::upcomingTips);
        route("GET", "/v1/tips/promoted", true, this::promotedTip);
        route("GET", "/v1/tips/([^/]+)", true, c -> {
            Tip tip = requireTip(c.param(0));
            if (!tip.tipsterId.equals(c.user().id)) tip.visits++;
            return tipResponse(tip, c.user());
        });
        route("GET", "/v1/tips/([^/]+)/stats", true, this::tipStats);
        route("PUT", "/v1/tips/([^/]+)/edit", true, this::editTip);
        route("PUT", "/v1/tips/([^/]+)/sales/pause", true, c -> setSales(c, true));
        route("PUT", "/v1/tips/([^/]+)/sales/resume", true, c -> setSales(c, false));
        route("PUT", "/v1/tips/([^/]+)/finish", true, this::finishTipCall);
        route("PUT", "/v1/tips/([^/]+)/unlock", true, this::unlockTip);
        route("POST", "/v1/tips/mobile/purchases", true, this::purchaseTip);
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
        route("PUT", "/v1/channels/([^/]+)/messages/([^/]+)", true, this::editChannelMessage);
        route("DELETE", "/v1/channels/([^/]+)/messages/([^/]+)", true, this::deleteChannelMessage);
        route("POST", "/v1/channels/([^/]+)/polls", true, c -> {
            User owner = requireTipster(c.param(0));
            if (owner != c.user()) throw new ApiError(403, "FORBIDDEN_ACTION", "not the channel owner");
            List<String> answers = new ArrayList<>();
            if (c.body().has("poll_answers")) c.body().getAsJsonArray("poll_answers").forEach(a -> answers.add(a.getAsString()));
            if (c.str("question") == null || c.str("question").isBlank() || answers.size() < 2) {
                throw new ApiError(400, "INVALID_PARAMETER", "a question and two answers are needed");
            }
            return wrap("poll", pollJson(newPoll(owner, c.str("question"), answers), c.user()));
        });
        route("PUT", "/v1/channels/([^/]+)/last_read_message", true, c -> {
            String id = c.str("message_id");
            if (messages.getOrDefault(requireTipster(c.param(0)).id, List.of()).stream()
                    .noneMatch(m -> m.get("id").getAsString().equals(id))) throw notFound("message " + id);
            c.user().lastRead.put(c.param(0), id);
            return NO_CONTENT;
        });
        // polls
        route("GET", "/v1/polls/([^/]+)", true, c -> wrap("poll", pollJson(requirePoll(c.param(0)), c.user())));
        route("POST", "/v1/polls/([^/]+)/vote/([^/]+)", true, c -> {
            Poll poll = requirePoll(c.param(0));
            if (!poll.answers.containsKey(c.param(1))) throw notFound("poll answer " + c.param(1));
            if (poll.finishedAt != null) throw new ApiError(403, "FORBIDDEN_ACTION", "poll finished");
            poll.votes.put(c.user().id, c.param(1));
            return wrap("poll", pollJson(poll, c.user()));
        });
        // chat rooms; activate names no room: it acts on the caller's own one
        route("PUT", "/v1/chats/activate", true, c -> {
            Room room = requireRoom(requireTipster(c.user().id).id);
            if (c.str("access_mode") != null) room.accessMode = c.str("access_mode");
            room.active = true;
            room.activatedAt = room.updatedAt = now();
            return NO_CONTENT;
        });
        route("GET", "/v1/chats/([^/]+)", true, c -> wrap("chat", roomJson(requireRoom(c.param(0)), c.user())));
        route("GET", "/v1/chats/([^/]+)/messages", true, this::roomMessages);
        route("POST", "/v1/chats/([^/]+)/messages", true, this::postRoomMessage);
        route("DELETE", "/v1/chats/([^/]+)/messages/([^/]+)", true, c -> {
            Room room = requireRoom(c.param(0));
            JsonObject m = requireRoomMessage(room, c.param(1));
            if (!m.get("member_id").getAsString().equals(c.user().id)) manageableRoom(c, false);
            room.messages.remove(m);
            return NO_CONTENT;
        });
        route("PUT", "/v1/chats/([^/]+)/messages/([^/]+)/moderate", true, c -> {
            JsonObject m = requireRoomMessage(manageableRoom(c, false), c.param(1));
            m.addProperty("moderated_at", now());
            return wrap("message", m);
        });
        route("GET", "/v1/chats/([^/]+)/members/([^/]+)", true, c -> {
            Room room = requireRoom(c.param(0));
            return wrap("member", memberJson(room, requireMember(room, c.param(1))));
        });
        route("PUT", "/v1/chats/([^/]+)/moderators", true, c -> {
            Room room = manageableRoom(c, true);
            String key = c.str("username_or_email");
            User user = users.values().stream().filter(u -> key != null && (key.equals(u.username) || key.equalsIgnoreCase(u.email)))
                    .findFirst().orElseThrow(() -> notFound("user " + key));
            Member member = join(room, user.id);
            if ("MEMBER".equals(member.role)) member.role = "MODERATOR";
            return NO_CONTENT;
        });
        route("POST", "/v1/chats/([^/]+)/reports", true, c -> report(c, "CHAT_ROOM", requireRoom(c.param(0)).id));
        route("POST", "/v1/chats/([^/]+)/bans", true, this::ban);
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
        if (bannedUsers.contains(user.id)) throw new ApiError(403, "BANNED_USER", "banned user");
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
        if (c.user().tipster) throw new ApiError(403, "CANNOT_DELETE_RALRIVIO", "a tipster account can't be deleted here");
        rooms.values().forEach(r -> r.members.remove(c.user().id));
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
        if (username != null && username.isBlank() && me.tipster) {
            throw new ApiError(400, "RALRIVIO_CANNOT_DELETE_USERNAME", "a tipster keeps a username");
        }
        if (username != null) me.username = username.isBlank() ? null : username;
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
        o.add("matches", matchesOf(all.stream().map(t -> t.id).toList()));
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
        o.add("matches", matchesOf(tips.keySet()));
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
        o.add("matches", matchesOf(List.of(tip.id)));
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

    /** A page of messages (see page) with the tips and polls that its tip and poll messages name. */
    private Object channelMessages(Call c) {
        requireTipster(c.param(0));
        List<JsonObject> page = page(messages.getOrDefault(c.param(0), List.of()), c);
        Map<String, JsonObject> pageTips = new LinkedHashMap<>(), pagePolls = new LinkedHashMap<>();
        for (JsonObject m : page) {
            String type = str(m, "type"), data = str(m, "data");
            if (List.of("NEW_TIP", "FINISHED_TIP").contains(type) && tips.containsKey(data)) {
                pageTips.put(data, tipJson(tips.get(data), c.user()));
            }
            if (List.of("POLL", "NEW_POLL").contains(type) && polls.containsKey(data)) {
                pagePolls.put(data, pollJson(polls.get(data), c.user()));
            }
        }
        JsonObject o = wrap("messages", array(page));
        o.add("tips", array(new ArrayList<>(pageTips.values())));
        o.add("polls", array(new ArrayList<>(pagePolls.values())));
        o.add("matches", matchesOf(pageTips.keySet()));
        return o;
    }

    private Object postChannelMessage(Call c) {
        User owner = requireTipster(c.param(0));
        if (owner != c.user()) throw new ApiError(403, "FORBIDDEN_ACTION", "not the channel owner");
        JsonObject m = channelMessage(owner, c.str("type") == null ? "TEXT" : c.str("type"),
                c.str("data") == null ? "" : c.str("data"), extra(c.body()));
        if (c.str("referenced_message_id") != null) m.addProperty("referenced_message_id", c.str("referenced_message_id"));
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

    private Object facebookLogin(Call c) {
        String token = c.str("token");
        if (token == null || token.isBlank()) throw new ApiError(401, "INVALID_CREDENTIALS", "Facebook token missing");
        User user = users.values().stream().filter(u -> token.equals(u.facebookToken)).findFirst().orElse(null);
        if (user == null) {
            user = users.get(addUser(null, UUID.randomUUID().toString(), null));
            user.facebookToken = token;
        }
        return session(user);
    }

    private Object upload(Call c) {
        Part part = c.files().get("content");
        if (part == null) throw new ApiError(400, "INVALID_MULTIPART", "file part 'content' missing");
        MediaFile f = new MediaFile();
        f.id = nextId();
        f.userId = c.user().id;
        f.type = c.str("type") == null ? "IMAGE" : c.str("type").trim();
        f.name = part.filename();
        f.contentType = part.contentType();
        f.bytes = part.bytes();
        f.height = number(c.str("height"));
        f.width = number(c.str("width"));
        f.createdAt = now();
        files.put(f.id, f);
        return wrap("media_file", mediaJson(f));
    }

    private Object report(Call c, String kind, String targetId) {
        JsonObject r = withUser(c);
        r.addProperty("kind", kind);
        r.addProperty("target_id", targetId);
        reports.add(r);
        return NO_CONTENT;
    }

    private Object updatePublicProfile(Call c) {
        User me = c.user();
        if (!me.tipster) throw new ApiError(403, "FORBIDDEN_ACTION", "not a tipster");
        if (c.str("ralrivio_id") != null && !c.str("ralrivio_id").equals(me.id)) {
            throw new ApiError(403, "FORBIDDEN_ACTION", "not your profile");
        }
        if (c.body().get("biography") instanceof JsonArray bio) me.biography = bio.deepCopy();
        if (c.body().get("media_files_ids") instanceof JsonArray ids) me.mediaFileIds = fileIds(ids);
        if (c.str("avatar_id") != null) {
            me.avatarId = requireFile(c.str("avatar_id")).id;
            me.avatarUrl = baseUrl() + "/files/" + me.avatarId;
        }
        if (c.str("background_image_id") != null) me.backgroundImageId = requireFile(c.str("background_image_id")).id;
        me.updatedAt = now();
        return profileResponse(me, me);
    }

    private JsonObject profileResponse(User t, User viewer) {
        JsonObject o = wrap("ralrivio", tipsterJson(t));
        o.add("ralrivio_stats", statsJson(t));
        o.add("media_files", array(t.mediaFileIds.stream().map(files::get).filter(f -> f != null).map(this::mediaJson).toList()));
        JsonObject plan = viewer == null ? null : activePlan(viewer, t.id);
        if (plan != null) o.add("user_premium_plan", plan);
        return o;
    }

    /** Stats periods: seven_days, thirty_days, ninety_days, year, or a month (month + year); none = all time. */
    private Instant periodStart(Call c) {
        if (c.query().get("month") != null && c.query().get("year") != null) {
            return java.time.LocalDate.of(Integer.parseInt(c.query().get("year")), Integer.parseInt(c.query().get("month")), 1)
                    .atStartOfDay(ZoneOffset.UTC).toInstant();
        }
        int days = switch (String.valueOf(c.query().get("period"))) {
            case "seven_days" -> 7;
            case "thirty_days" -> 30;
            case "ninety_days" -> 90;
            case "year" -> 365;
            default -> -1;
        };
        return days < 0 ? null : Instant.now().minus(days, ChronoUnit.DAYS);
    }

    private Instant periodEnd(Call c) {
        Instant start = c.query().get("month") != null ? periodStart(c) : null;
        return start == null ? null : start.atZone(ZoneOffset.UTC).plusMonths(1).toInstant();
    }

    private Tip ownTip(Call c) {
        Tip tip = requireTip(c.param(0));
        if (!tip.tipsterId.equals(c.user().id)) throw new ApiError(403, "TIP_NOT_OWNED", "tip " + tip.id + " is not yours");
        return tip;
    }

    private Object tipStats(Call c) {
        Tip tip = ownTip(c);
        JsonObject s = wrap("tip_id", tip.id);
        s.addProperty("ralrivio_id", tip.tipsterId);
        s.addProperty("total_visits", tip.visits);
        s.addProperty("total_ratings", 0);
        s.addProperty("ratings_average_score", 0f);
        s.addProperty("total_purchases", tip.unlockedAt.size());
        s.addProperty("total_premium_purchases", "PREMIUM".equals(tip.priceType) ? subscribers(tip.tipsterId) : 0);
        return wrap("tip_stats", s);
    }

    private Object editTip(Call c) {
        Tip tip = ownTip(c);
        if (c.str("analysis") == null) throw new ApiError(400, "INVALID_PARAMETER", "analysis missing");
        tip.analysis = c.str("analysis");
        if (c.body().get("media_files_ids") instanceof JsonArray ids) tip.mediaFileIds = fileIds(ids);
        tip.editedAt = now();
        return tipResponse(tip, c.user());
    }

    private Object setSales(Call c, boolean stopped) {
        Tip tip = ownTip(c);
        if (tip.result != null) throw new ApiError(409, "TIP_ALREADY_FINISHED", "tip finished");
        tip.salesStopped = stopped;
        return tipResponse(tip, c.user());
    }

    /** Result from "result", else from the forecasts: any LOST loses, any WON (without LOST) wins, else CANCELED. */
    private Object finishTipCall(Call c) {
        Tip tip = ownTip(c);
        if (tip.result != null) throw new ApiError(409, "TIP_ALREADY_FINISHED", "tip finished");
        String result = c.str("result");
        if (result == null && c.body().get("match_forecast_results") instanceof JsonObject forecasts && forecasts.size() > 0) {
            Set<String> values = new LinkedHashSet<>();
            forecasts.entrySet().forEach(e -> values.add(e.getValue().getAsString()));
            result = values.contains("LOST") ? "LOST" : values.contains("WON") ? "WON" : "CANCELED";
        }
        if (result == null) throw new ApiError(400, "INVALID_PARAMETER", "result missing");
        if (c.str("rate") != null) tip.rate = c.body().get("rate").getAsFloat();
        tip.result = result;
        tip.finishedAt = now();
        coupons.values().stream().filter(k -> tip.id.equals(str(k, "current_unlocked_tip_id"))).forEach(k -> {
            k.addProperty("state", "CONSUMED");
            k.addProperty("updated_at", tip.finishedAt);
        });
        channelMessage(users.get(tip.tipsterId), "FINISHED_TIP", tip.id, new JsonObject());
        return wrap("tip", tipJson(tip, c.user()));
    }

    private void checkSellable(Tip tip, User buyer, String alreadyType) {
        if ("FREE".equals(tip.priceType)) throw new ApiError(400, "CANT_PURCHASE_FREE_TIP", "tip is free");
        if (tip.tipsterId.equals(buyer.id)) throw new ApiError(403, "FORBIDDEN_ACTION", "own tip");
        if (tip.unlockedAt.containsKey(buyer.id)) throw new ApiError(409, alreadyType, "tip already unlocked");
        if (tip.result != null) throw new ApiError(409, "TIP_ALREADY_FINISHED", "tip finished");
        if (tip.salesStopped) throw new ApiError(403, "STOPPED_TIP_SALES", "sales of the tip are stopped");
    }

    private Object unlockTip(Call c) {
        Tip tip = requireTip(c.param(0));
        User me = c.user();
        JsonObject coupon = coupons.get(String.valueOf(c.str("coupon_id")));
        if (coupon == null || !me.id.equals(str(coupon, "user_id"))) throw notFound("coupon " + c.str("coupon_id"));
        checkSellable(tip, me, "TIP_ALREADY_UNLOCKED");
        if (!"AVAILABLE".equals(str(coupon, "state"))) throw new ApiError(403, "FORBIDDEN_ACTION", "coupon already used");
        if (str(coupon, "ralrivio_id") != null && !tip.tipsterId.equals(str(coupon, "ralrivio_id"))) {
            throw new ApiError(403, "FORBIDDEN_ACTION", "coupon of another tipster");
        }
        String time = now();
        coupon.addProperty("state", "IN_USE");
        coupon.addProperty("current_unlocked_tip_id", tip.id);
        coupon.addProperty("updated_at", time);
        tip.unlockedAt.put(me.id, time);
        return tipResponse(tip, me);
    }

    private Object purchaseTip(Call c) {
        Tip tip = requireTip(String.valueOf(c.str("tip_id")));
        checkSellable(tip, c.user(), "TIP_ALREADY_PURCHASED");
        JsonArray processed = processedPurchases(c);
        tip.unlockedAt.put(c.user().id, now());
        return wrap("processed_purchases_store_ids", processed);
    }

    /** The store ids (order id, else token) of the PURCHASED entries of purchase_data; none is a verifier error. */
    private JsonArray processedPurchases(Call c) {
        JsonArray processed = new JsonArray();
        if (c.body().get("purchase_data") instanceof JsonArray data) {
            for (JsonElement e : data) {
                JsonObject p = e.getAsJsonObject();
                if (!"PURCHASED".equals(str(p, "state"))) continue;
                processed.add(str(p, "order_id") != null ? str(p, "order_id") : String.valueOf(str(p, "purchase_token")));
            }
        }
        if (processed.isEmpty()) throw new ApiError(400, "PURCHASE_STORE_VERIFIER", "no purchased item in purchase_data");
        return processed;
    }

    private JsonObject newTipsterPlan(User me, JsonObject body) {
        if (!me.tipster) throw new ApiError(403, "FORBIDDEN_ACTION", "not a tipster");
        JsonObject template = templates.get(String.valueOf(str(body, "plan_template_id")));
        if (template == null) throw notFound("plan template " + str(body, "plan_template_id"));
        String time = now();
        tipsterPlans.values().stream().filter(p -> me.id.equals(str(p, "ralrivio_id")) && template.get("id").equals(p.get("plan_template_id")))
                .forEach(p -> { p.addProperty("active", false); p.addProperty("updated_at", time); });
        JsonObject plan = new JsonObject();
        plan.addProperty("id", nextId());
        plan.addProperty("ralrivio_id", me.id);
        plan.add("plan_template_id", template.get("id"));
        JsonElement price = body.has("web_price_with_discount") ? body.get("web_price_with_discount") : body.get("price");
        if (price != null) plan.add("web_price_with_discount", price);
        plan.addProperty("active", true);
        plan.addProperty("created_at", time);
        plan.addProperty("updated_at", time);
        plan.addProperty("sku", str(body, "sku") != null ? str(body, "sku") : str(template, "default_sku"));
        plan.addProperty("can_purchase", true);
        plan.addProperty("web_discount_percentage", body.has("web_discount_percentage") ? body.get("web_discount_percentage").getAsInt() : 0);
        plan.addProperty("pricing_tier_code", str(body, "pricing_tier_code"));
        tipsterPlans.put(plan.get("id").getAsString(), plan);
        return plan;
    }

    /** A tipster plan as a viewer sees it: can_purchase while it is active and the viewer holds no plan of the tipster. */
    private JsonObject planView(JsonObject plan, User viewer) {
        JsonObject o = plan.deepCopy();
        String tipsterId = str(plan, "ralrivio_id");
        o.addProperty("can_purchase", plan.get("active").getAsBoolean() && !viewer.id.equals(tipsterId) && activePlan(viewer, tipsterId) == null);
        return o;
    }

    private Object purchasePremium(Call c) {
        User me = c.user();
        JsonObject plan = tipsterPlans.get(String.valueOf(c.str("ralrivio_plan_id")));
        if (plan == null) throw notFound("plan " + c.str("ralrivio_plan_id"));
        String tipsterId = str(plan, "ralrivio_id");
        if (!plan.get("active").getAsBoolean()) throw new ApiError(403, "SUBSCRIPTION_INSCRIPTIONS_CLOSED", "plan disabled");
        if (me.id.equals(tipsterId)) throw new ApiError(403, "FORBIDDEN_ACTION", "own plan");
        if (activePlan(me, tipsterId) != null) throw new ApiError(409, "SUBSCRIPTION_ALREADY_PURCHASED", "already subscribed");
        JsonArray processed = processedPurchases(c);
        int days = switch (String.valueOf(str(templates.get(str(plan, "plan_template_id")), "code"))) {
            case "SEVEN_DAYS" -> 7;
            case "NINETY_DAYS" -> 90;
            default -> 30;
        };
        Instant start = Instant.now();
        JsonObject up = new JsonObject();
        up.addProperty("id", nextId());
        up.addProperty("user_id", me.id);
        up.addProperty("ralrivio_id", tipsterId);
        up.add("ralrivio_plan_id", plan.get("id"));
        up.add("plan_template_id", plan.get("plan_template_id"));
        up.addProperty("created_at", DATE.format(start));
        up.addProperty("updated_at", DATE.format(start));
        up.addProperty("started_at", DATE.format(start));
        up.addProperty("expires_at", DATE.format(start.plus(days, ChronoUnit.DAYS)));
        userPlans.put(up.get("id").getAsString(), up);
        JsonObject o = wrap("user_premium_plan", up);
        o.add("processed_purchases_store_ids", processed);
        return o;
    }

    private boolean running(JsonObject userPlan) {
        return Instant.parse(str(userPlan, "expires_at")).isAfter(Instant.now()) && str(userPlan, "paused_at") == null;
    }

    private JsonObject activePlan(User user, String tipsterId) {
        return userPlans.values().stream().filter(p -> user.id.equals(str(p, "user_id")) && tipsterId.equals(str(p, "ralrivio_id")))
                .filter(this::running).findFirst().orElse(null);
    }

    /** How many users hold a running premium plan of the tipster. */
    public synchronized long subscribers(String tipsterId) {
        return users.values().stream().filter(u -> activePlan(u, tipsterId) != null).count();
    }

    // ---- channel messages and polls ----

    private JsonObject channelMessage(User owner, String type, String data, JsonObject extra) {
        JsonObject m = new JsonObject();
        m.addProperty("id", nextId());
        m.addProperty("channel_id", owner.id);
        m.addProperty("data", data);
        m.addProperty("type", type);
        m.addProperty("created_at", now());
        if (extra.size() > 0) m.add("extra", extra);
        messages.computeIfAbsent(owner.id, k -> new ArrayList<>()).add(m);
        return m;
    }

    /** The media fields of a post body, as a message's "extra". */
    private static JsonObject extra(JsonObject body) {
        JsonObject extra = new JsonObject();
        for (String key : List.of("height", "width", "title", "video_source", "is_live_recommendation")) {
            if (body.get(key) != null && !body.get(key).isJsonNull()) extra.add(key, body.get(key));
        }
        return extra;
    }

    private JsonObject ownChannelMessage(Call c) {
        User owner = requireTipster(c.param(0));
        if (owner != c.user()) throw new ApiError(403, "FORBIDDEN_ACTION", "not the channel owner");
        return messages.getOrDefault(owner.id, List.of()).stream().filter(m -> m.get("id").getAsString().equals(c.param(1)))
                .findFirst().orElseThrow(() -> notFound("message " + c.param(1)));
    }

    private Object editChannelMessage(Call c) {
        JsonObject m = ownChannelMessage(c);
        if (!"TEXT".equals(str(m, "type"))) throw new ApiError(400, "UPDATE_INVALID_MESSAGE", "only text messages can be edited");
        if (c.str("data") == null) throw new ApiError(400, "INVALID_PARAMETER", "data missing");
        m.addProperty("data", c.str("data"));
        m.addProperty("edited_at", now());
        return wrap("message", m);
    }

    private Object deleteChannelMessage(Call c) {
        JsonObject m = ownChannelMessage(c);
        if (List.of("NEW_TIP", "FINISHED_TIP").contains(str(m, "type"))) {
            throw new ApiError(403, "CANNOT_DELETE_TIP_MESSAGE", "tip messages stay");
        }
        if (m.get("extra") instanceof JsonObject extra && extra.has("is_live_recommendation")
                && extra.get("is_live_recommendation").getAsBoolean()) {
            throw new ApiError(403, "CANNOT_DELETE_LIVE_RECOMMENDATION", "live recommendations stay");
        }
        messages.get(c.param(0)).remove(m);
        return NO_CONTENT;
    }

    private Poll newPoll(User owner, String question, List<String> answers) {
        Poll poll = new Poll();
        poll.id = nextId();
        poll.tipsterId = owner.id;
        poll.question = question;
        poll.createdAt = now();
        answers.forEach(a -> poll.answers.put(nextId(), a));
        polls.put(poll.id, poll);
        poll.messageId = channelMessage(owner, "NEW_POLL", poll.id, new JsonObject()).get("id").getAsString();
        return poll;
    }

    private Poll requirePoll(String id) {
        Poll poll = polls.get(id);
        if (poll == null) throw notFound("poll " + id);
        return poll;
    }

    private JsonObject pollJson(Poll p, User viewer) {
        JsonArray answers = new JsonArray();
        p.answers.forEach((id, text) -> {
            long votes = p.votes.values().stream().filter(id::equals).count();
            JsonObject a = wrap("id", id);
            a.addProperty("poll_id", p.id);
            a.addProperty("answer", text);
            a.addProperty("created_at", p.createdAt);
            a.addProperty("votes", votes);
            a.addProperty("percentage", p.votes.isEmpty() ? 0f : 100f * votes / p.votes.size());
            a.addProperty("voted", id.equals(p.votes.get(viewer.id)));
            answers.add(a);
        });
        JsonObject o = wrap("id", p.id);
        o.addProperty("question", p.question);
        o.addProperty("ralrivio_id", p.tipsterId);
        o.addProperty("chat_message_id", p.messageId);
        o.addProperty("created_at", p.createdAt);
        o.addProperty("finished_at", p.finishedAt);
        o.add("poll_answers", answers);
        o.addProperty("total_votes", p.votes.size());
        o.addProperty("owned", p.tipsterId.equals(viewer.id));
        return o;
    }

    /** Cursor is an exclusive message id; ASC pages forward from it, DESC backward (api.md sec. 5). */
    private static List<JsonObject> page(List<JsonObject> all, Call c) {
        String cursor = c.query().getOrDefault("cursor", "");
        boolean asc = "ASC".equalsIgnoreCase(c.query().get("sort"));
        int limit = Integer.parseInt(c.query().getOrDefault("limit", "30"));
        List<JsonObject> page = new ArrayList<>();
        for (int i = 0; i < all.size() && page.size() < limit; i++) {
            JsonObject m = all.get(asc ? i : all.size() - 1 - i);
            int order = m.get("id").getAsString().compareTo(cursor);
            if (cursor.isEmpty() || (asc ? order > 0 : order < 0)) page.add(m);
        }
        return page;
    }

    // ---- chat rooms ----

    /** A tipster's room comes into being (inactive) the first time it is asked for. */
    private Room requireRoom(String id) {
        Room room = rooms.get(id);
        if (room == null) {
            User owner = users.get(id);
            if (owner == null || !owner.tipster) throw notFound("chat room " + id);
            room = newRoom(id, id, null);
        }
        syncFollowers(room);
        return room;
    }

    private Room newRoom(String id, String ownerId, String name) {
        Room room = new Room();
        room.id = id;
        room.ownerId = ownerId;
        room.name = name;
        room.createdAt = room.updatedAt = now();
        rooms.put(id, room);
        if (ownerId != null) join(room, ownerId).role = "OWNER";
        return room;
    }

    private Member join(Room room, String userId) {
        return room.members.computeIfAbsent(userId, id -> {
            Member m = new Member();
            m.userId = id;
            return m;
        });
    }

    /** The followers of a tipster are members of the tipster's room; plain members leave it when they unfollow. */
    private void syncFollowers(Room room) {
        if (room.ownerId == null) return;
        room.members.values().removeIf(m -> m.viaFollow && "MEMBER".equals(m.role) && !banned(m)
                && (users.get(m.userId) == null || !users.get(m.userId).followedTipsters.contains(room.ownerId)));
        users.values().stream().filter(u -> u.followedTipsters.contains(room.ownerId) && !room.members.containsKey(u.id))
                .forEach(u -> join(room, u.id).viaFollow = true);
    }

    /** The room of the path, if the caller may manage it: the owner or an admin, or (ownerOnly false) a moderator. */
    private Room manageableRoom(Call c, boolean ownerOnly) {
        Room room = requireRoom(c.param(0));
        Member me = room.members.get(c.user().id);
        String role = me == null ? "" : me.role;
        if (!role.equals("OWNER") && !role.equals("ADMIN") && (ownerOnly || !role.equals("MODERATOR"))) {
            throw new ApiError(403, "FORBIDDEN_ACTION", "not allowed to manage room " + room.id);
        }
        return room;
    }

    private Member requireMember(Room room, String userId) {
        Member member = room.members.get(userId);
        if (member == null) throw notFound("member " + userId);
        return member;
    }

    private JsonObject requireRoomMessage(Room room, String id) {
        return room.messages.stream().filter(m -> m.get("id").getAsString().equals(id)).findFirst()
                .orElseThrow(() -> notFound("message " + id));
    }

    private boolean banned(Member m) {
        return m.bannedAt != null && (m.bannedUntil == null || Instant.parse(m.bannedUntil).isAfter(Instant.now()));
    }

    private static boolean online(Member m) {
        return m != null && m.lastVisitedAt != null && Instant.parse(m.lastVisitedAt).isAfter(Instant.now().minus(5, ChronoUnit.MINUTES));
    }

    /** A plain member of a premium room without a running plan of its tipster. */
    private boolean premiumLocked(Room room, Member m) {
        User user = users.get(m.userId);
        return "PREMIUM".equals(room.accessMode) && "MEMBER".equals(m.role) && room.ownerId != null
                && (user == null || activePlan(user, room.ownerId) == null);
    }

    private Object roomMessages(Call c) {
        Room room = requireRoom(c.param(0));
        Member me = room.members.get(c.user().id);
        if (me != null) me.lastVisitedAt = now();
        List<JsonObject> page = page(room.messages, c);
        Set<String> authors = new LinkedHashSet<>();
        page.forEach(m -> authors.add(m.get("member_id").getAsString()));
        JsonObject o = wrap("messages", array(page));
        o.add("members", array(authors.stream().map(id -> {
            Member m = room.members.get(id);
            if (m == null) {
                m = new Member();
                m.userId = id;
            }
            return memberJson(room, m);
        }).toList()));
        return o;
    }

    private Object postRoomMessage(Call c) {
        Room room = requireRoom(c.param(0));
        User me = c.user();
        Member m = room.members.get(me.id);
        if (m == null) throw new ApiError(403, "FORBIDDEN_ACTION", "not a member of room " + room.id);
        if (banned(m)) throw new ApiError(403, "BANNED_USER", "banned" + (m.bannedUntil == null ? "" : " until " + m.bannedUntil));
        if (!room.active && !"OWNER".equals(m.role)) throw new ApiError(403, "FORBIDDEN_ACTION", "room " + room.id + " is not active");
        if (premiumLocked(room, m)) throw new ApiError(403, "FORBIDDEN_ACTION", "premium room");
        if (me.username == null || me.username.isBlank()) throw new ApiError(400, "INVALID_PARAMETER", "a username is needed");
        return wrap("message", roomMessage(room, me, c.body()));
    }

    private JsonObject roomMessage(Room room, User author, JsonObject body) {
        JsonObject m = new JsonObject();
        m.addProperty("id", nextId());
        m.addProperty("room_id", room.id);
        m.addProperty("member_id", author.id);
        m.addProperty("data", str(body, "data") == null ? "" : str(body, "data"));
        m.addProperty("type", str(body, "type") == null ? "TEXT" : str(body, "type"));
        if (str(body, "referenced_message_id") != null) m.addProperty("referenced_message_id", str(body, "referenced_message_id"));
        m.addProperty("created_at", now());
        JsonObject extra = extra(body);
        extra.remove("is_live_recommendation");
        if (extra.size() > 0) m.add("extra", extra);
        room.messages.add(m);
        Member member = room.members.get(author.id);
        if (member != null) member.lastVisitedAt = now();
        return m;
    }

    /** YELLOW bans for a day, RED (or any other type) for good; owners, admins and moderators can't be banned. */
    private Object ban(Call c) {
        Room room = manageableRoom(c, false);
        Member member = requireMember(room, c.str("member_id"));
        if (!"MEMBER".equals(member.role)) throw new ApiError(403, "FORBIDDEN_ACTION", "only plain members can be banned");
        member.bannedAt = now();
        member.bannedUntil = "YELLOW".equals(c.str("type")) ? DATE.format(Instant.now().plus(1, ChronoUnit.DAYS)) : null;
        return NO_CONTENT;
    }

    private JsonObject roomJson(Room room, User viewer) {
        User owner = room.ownerId == null ? null : users.get(room.ownerId);
        JsonObject o = new JsonObject();
        o.addProperty("id", room.id);
        o.addProperty("type", room.type);
        o.addProperty("owner_id", room.ownerId);
        o.addProperty("access_mode", room.accessMode);
        o.addProperty("name", owner != null ? String.valueOf(owner.username) : room.name);
        o.addProperty("image_url", owner != null ? owner.avatarUrl : room.imageUrl);
        o.addProperty("members_count", room.members.size());
        o.addProperty("members_online_count", room.members.values().stream().filter(StubApiServer::online).count());
        o.addProperty("is_ralrivio_online", owner != null && online(room.members.get(owner.id)));
        o.addProperty("is_active", room.active);
        if (!room.messages.isEmpty()) o.add("last_activity_at", room.messages.get(room.messages.size() - 1).get("created_at"));
        o.addProperty("rules", room.rules);
        JsonArray moderators = new JsonArray();
        room.members.values().stream().filter(m -> "MODERATOR".equals(m.role)).forEach(m -> moderators.add(m.userId));
        o.add("moderator_ids", moderators);
        Member me = room.members.get(viewer.id);
        if (me != null) o.add("member_status", memberStatusJson(room, me));
        o.addProperty("created_at", room.createdAt);
        o.addProperty("updated_at", room.updatedAt);
        o.addProperty("activated_at", room.activatedAt);
        o.addProperty("deactivated_at", room.deactivatedAt);
        return o;
    }

    private JsonObject memberStatusJson(Room room, Member m) {
        boolean locked = premiumLocked(room, m), banned = banned(m);
        JsonObject o = wrap("role", m.role);
        o.addProperty("rules_accepted", m.rulesAccepted);
        o.addProperty("last_visited_at", m.lastVisitedAt);
        o.add("read", access(locked ? "NON_PREMIUM" : null, null));
        o.add("write", access(banned ? "BANNED" : locked ? "NON_PREMIUM" : null, banned ? m.bannedUntil : null));
        return o;
    }

    private JsonObject access(String blockedReason, String blockedUntil) {
        JsonObject o = wrap("value", blockedReason == null ? "ENABLED" : "BLOCKED");
        o.addProperty("blocked_reason", blockedReason);
        o.addProperty("blocked_until", blockedUntil);
        return o;
    }

    private JsonObject memberJson(Room room, Member m) {
        User u = users.get(m.userId);
        JsonObject o = wrap("id", m.userId);
        o.addProperty("room_id", room.id);
        o.addProperty("name", u == null || u.username == null ? "" : u.username);
        o.addProperty("avatar_url", u == null ? "" : u.avatarUrl);
        o.addProperty("is_premium", u != null && room.ownerId != null && activePlan(u, room.ownerId) != null);
        o.addProperty("is_ralrivio", u != null && u.tipster);
        o.addProperty("role", m.role);
        if (banned(m)) o.addProperty("banned_at", m.bannedAt);
        return o;
    }

    // ---- media files ----

    private MediaFile requireFile(String id) {
        MediaFile f = files.get(id);
        if (f == null) throw notFound("media file " + id);
        return f;
    }

    private List<String> fileIds(JsonArray ids) {
        List<String> list = new ArrayList<>();
        ids.forEach(e -> list.add(requireFile(e.getAsString()).id));
        return list;
    }

    private JsonObject mediaJson(MediaFile f) {
        JsonObject o = wrap("id", f.id);
        o.addProperty("user_id", f.userId);
        o.addProperty("type", f.type);
        o.addProperty("name", f.name);
        o.addProperty("url", baseUrl() + "/files/" + f.id);
        o.addProperty("height", f.height);
        o.addProperty("width", f.width);
        o.addProperty("created_at", f.createdAt);
        o.addProperty("updated_at", f.createdAt);
        return o;
    }

    // ---- JSON of the state ----

    private JsonObject userJson(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("username", u.username);
        o.addProperty("email", u.email);
        o.addProperty("is_ralrivio", u.tipster);
        if (u.tipster) {
            JsonObject links = wrap("share_channel_url", baseUrl() + "/share/" + u.id);
            links.addProperty("dashboard_url", baseUrl() + "/dashboard/" + u.id);
            links.addProperty("earnings_dashboard_url", baseUrl() + "/dashboard/" + u.id + "/earnings");
            links.addProperty("payouts_dashboard_url", baseUrl() + "/dashboard/" + u.id + "/payouts");
            links.addProperty("share_premium_url", baseUrl() + "/share/" + u.id + "/premium");
            links.addProperty("share_chat_url", baseUrl() + "/share/" + u.id + "/chat");
            o.add("ralrivio_links", links);
        }
        o.addProperty("avatar_url", u.avatarUrl);
        o.addProperty("created_at", u.createdAt);
        o.addProperty("updated_at", u.updatedAt);
        o.addProperty("has_facebook", u.facebookToken != null);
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
        o.add("biography", t.biography.deepCopy());
        o.addProperty("has_premium", tipsterPlans.values().stream()
                .anyMatch(p -> t.id.equals(str(p, "ralrivio_id")) && p.get("active").getAsBoolean()));
        o.add("sport_ids", new JsonArray());
        o.addProperty("status_id", t.statusId);
        o.addProperty("status_updated_at", t.statusUpdatedAt);
        JsonArray mediaIds = new JsonArray();
        t.mediaFileIds.forEach(mediaIds::add);
        o.add("media_files_ids", mediaIds);
        o.addProperty("background_image_id", t.backgroundImageId);
        o.addProperty("avatar_id", t.avatarId);
        o.addProperty("visibility_status", "DEFAULT");
        o.addProperty("share_channel_url", baseUrl() + "/share/" + t.id);
        o.addProperty("profile_stats_period", t.profileStatsPeriod);
        o.addProperty("referral_code", t.referralCode);
        o.addProperty("is_challenge", t.challenge);
        return o;
    }

    private JsonObject statsJson(User t) {
        return statsJson(t, null, null);
    }

    /** Over the tips made in [from, to) (null = open); profit counts (rate - 1) * stake won, stake lost. */
    private JsonObject statsJson(User t, Instant from, Instant to) {
        List<Tip> own = tips.values().stream().filter(tip -> tip.tipsterId.equals(t.id))
                .filter(tip -> from == null || !Instant.parse(tip.createdAt).isBefore(from))
                .filter(tip -> to == null || Instant.parse(tip.createdAt).isBefore(to)).toList();
        float profit = 0, staked = 0;
        for (Tip tip : own) {
            if ("WON".equals(tip.result)) profit += (tip.rate - 1) * tip.stake;
            if ("LOST".equals(tip.result)) profit -= tip.stake;
            if ("WON".equals(tip.result) || "LOST".equals(tip.result)) staked += tip.stake;
        }
        int streak = 0;
        for (Tip tip : own.stream().filter(tip -> tip.finishedAt != null || tip.result != null)
                .sorted(Comparator.comparing((Tip tip) -> tip.id).reversed()).toList()) {
            if (!"WON".equals(tip.result)) break;
            streak++;
        }
        JsonObject o = new JsonObject();
        o.addProperty("ralrivio_id", t.id);
        o.addProperty("followers_count", followers(t));
        o.addProperty("tips_count", own.size());
        o.addProperty("won_tips_count", own.stream().filter(tip -> "WON".equals(tip.result)).count());
        o.addProperty("lost_tips_count", own.stream().filter(tip -> "LOST".equals(tip.result)).count());
        o.addProperty("canceled_tips_count", own.stream().filter(tip -> "CANCELED".equals(tip.result)).count());
        o.addProperty("average_rate", (float) own.stream().mapToDouble(tip -> tip.rate).average().orElse(0));
        o.addProperty("profit", Math.round(profit));
        o.addProperty("total_profit", profit);
        o.addProperty("average_stake", (float) own.stream().mapToDouble(tip -> tip.stake).average().orElse(0));
        o.addProperty("yield", staked == 0 ? 0f : 100f * profit / staked);
        o.addProperty("streak", streak);
        return o;
    }

    /** A PAID or PREMIUM tip shows its analysis and media to its owner, its buyers, subscribers (PREMIUM) and once finished. */
    private JsonObject tipJson(Tip t, User viewer) {
        boolean owned = viewer.id.equals(t.tipsterId), purchased = t.unlockedAt.containsKey(viewer.id);
        boolean premiumIncluded = "PREMIUM".equals(t.priceType) && activePlan(viewer, t.tipsterId) != null;
        boolean open = owned || purchased || premiumIncluded || "FREE".equals(t.priceType) || t.result != null;
        JsonObject o = new JsonObject();
        o.addProperty("id", t.id);
        o.addProperty("ralrivio_id", t.tipsterId);
        o.addProperty("type", tipTypes.getOrDefault(t.id, "SIMPLE")); // tips: setTipType
        JsonArray matchIds = new JsonArray();
        tipMatches.getOrDefault(t.id, List.of()).forEach(m -> matchIds.add(m.get("id")));
        o.add("match_ids", matchIds);
        o.add("match_forecasts", array(tipForecasts.getOrDefault(t.id, List.of())));
        o.addProperty("rate", t.rate);
        o.add("formatted_odds", formattedOdds(t.rate));
        o.addProperty("stake", t.stake);
        o.addProperty("confidence", "MEDIUM"); // tips: a tip is published with a confidence; MEDIUM is the lowest
        o.addProperty("confidence", tipConfidences.getOrDefault(t.id, "MEDIUM")); // setTipConfidence
        o.addProperty("analysis", open ? t.analysis : null);
        o.addProperty("price_type", t.priceType);
        o.addProperty("price_amount", t.priceAmount);
        o.addProperty("pricing_tier_code", users.get(t.tipsterId).tipsPricingTier); // sold at its tipster's tier
        o.addProperty("result", t.result);
        o.addProperty("purchased", purchased);
        o.addProperty("premium_included", premiumIncluded);
        o.addProperty("owned", owned);
        o.addProperty("rated", false);
        o.add("media_files", array(open ? t.mediaFileIds.stream().map(files::get).filter(f -> f != null).map(this::mediaJson).toList()
                : List.of()));
        o.addProperty("sales_are_stopped", t.salesStopped);
        o.addProperty("unlocked_at", t.unlockedAt.get(viewer.id));
        o.addProperty("finished_at", t.finishedAt);
        o.addProperty("created_at", t.createdAt);
        o.addProperty("updated_at", t.editedAt != null ? t.editedAt : t.createdAt);
        o.addProperty("edited_at", t.editedAt);
        o.addProperty("is_argumented", t.analysis != null && !t.analysis.isEmpty());
        o.addProperty("liked", t.likedBy.contains(viewer.id));
        o.addProperty("likes_count", t.likedBy.size());
        o.add("filter_values", new JsonArray());
        return o;
    }

    /** The rate as a bookmaker writes it: decimal "2.50", fractional (profit to stake, reduced) "3/2", American "+150" / "-200"; none at 1.00 or below. */
    private static JsonObject formattedOdds(float rate) {
        int cents = Math.round(rate * 100), profit = cents - 100;
        if (profit <= 0) return null;
        int gcd = java.math.BigInteger.valueOf(profit).gcd(java.math.BigInteger.valueOf(100)).intValue();
        JsonObject o = new JsonObject();
        o.addProperty("decimal", String.format(java.util.Locale.ROOT, "%.2f", cents / 100.0));
        o.addProperty("fractional", profit / gcd + "/" + 100 / gcd);
        o.addProperty("american", profit >= 100 ? "+" + profit : "-" + Math.round(10000.0 / profit));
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
        section.addProperty("title", "Channel");
        List<JsonObject> own = messages.getOrDefault(t.id, List.of());
        String lastRead = viewer.lastRead.get(t.id);
        section.addProperty("last_read_message_id", lastRead);
        section.addProperty("unread_messages_count", viewer == t ? 0 : own.stream()
                .filter(m -> lastRead == null || m.get("id").getAsString().compareTo(lastRead) > 0).count());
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
        o.addProperty("is_challenge", t.challenge);
        if (!own.isEmpty()) {
            JsonObject last = own.get(own.size() - 1);
            o.add("last_message", last);
            o.add("last_activity_at", last.get("created_at"));
            section.add("last_message", last);
        }
        List<JsonObject> sections = new ArrayList<>(List.of(section));
        Room room = rooms.get(t.id);
        if (room != null && room.activatedAt != null) {
            syncFollowers(room);
            JsonObject chat = wrap("id", room.id);
            chat.addProperty("type", "PREMIUM".equals(room.accessMode) ? "CHAT_PREMIUM" : "CHAT");
            chat.addProperty("title", "Chat");
            chat.addProperty("chat_room_is_active", room.active);
            chat.addProperty("chat_room_access_mode", room.accessMode);
            Member member = room.members.get(viewer.id);
            if (member != null) chat.add("chat_room_member_status", memberStatusJson(room, member));
            chat.addProperty("chat_room_rules", room.rules);
            sections.add(chat);
        }
        o.add("sections", array(sections));
        o.addProperty("status_id", t.statusId);
        o.addProperty("status_updated_at", t.statusUpdatedAt);
        JsonObject notif = viewer.spaceNotifications.get(t.id);
        if (notif != null) o.add("notifications_settings", notif);
        JsonObject plan = activePlan(viewer, t.id);
        o.addProperty("user_has_premium", plan != null);
        if (plan != null) {
            o.addProperty("user_premium_remaining_days",
                    (int) Math.ceil(Duration.between(Instant.now(), Instant.parse(str(plan, "expires_at"))).toHours() / 24.0));
        }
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
        ssoDomains.forEach(d -> o.getAsJsonArray("sso_domains").add(d));
        o.add("excluded_domains", new JsonArray());
        if (contactEmail != null) o.addProperty("contact_email", contactEmail);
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
        if (result instanceof Raw raw) {
            exchange.getResponseHeaders().set("Content-Type", raw.contentType());
            exchange.sendResponseHeaders(200, raw.bytes().length == 0 ? -1 : raw.bytes().length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(raw.bytes());
            }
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
        if (down) throw new ApiError(503, "INTERNAL_ERROR", "service unavailable");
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
            byte[] raw = exchange.getRequestBody().readAllBytes();
            String boundary = multipartBoundary();
            Map<String, Part> parts = new LinkedHashMap<>();
            Call call = new Call(groups, query(exchange.getRequestURI().getRawQuery()),
                    boundary == null ? body(raw) : multipart(raw, boundary, parts), parts, user);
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
        if (!text.startsWith("{") && text.contains("=")) { // form body, as Pusher's HttpAuthorizer posts
            JsonObject form = new JsonObject();
            query(text).forEach(form::addProperty);
            return form;
        }
        throw new ApiError(400, "INVALID_JSON", "body is not a JSON object");
    }

    /** The boundary of a multipart body; the interceptor may add a second, JSON, Content-Type beside it. */
    private String multipartBoundary() {
        for (String value : headers.get().getOrDefault("Content-Type", List.of())) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(value);
            if (value.startsWith("multipart/") && m.find()) return m.group(1);
        }
        return null;
    }

    /** The text parts as a JSON object of strings; the file parts go to files. */
    private static JsonObject multipart(byte[] raw, String boundary, Map<String, Part> files) {
        JsonObject fields = new JsonObject();
        String text = new String(raw, StandardCharsets.ISO_8859_1);
        for (String chunk : text.split(Pattern.quote("--" + boundary))) {
            if (chunk.startsWith("--")) break;
            int split = chunk.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("(?<!file)name=\"([^\"]*)\"").matcher(chunk);
            if (split < 0 || !name.find() || name.start() > split) continue;
            String head = chunk.substring(0, split), content = chunk.substring(split + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            Matcher filename = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            Matcher type = Pattern.compile("(?i)content-type:\\s*([^\r\n]+)").matcher(head);
            if (filename.find()) {
                files.put(name.group(1), new Part(filename.group(1), type.find() ? type.group(1).trim() : "application/octet-stream", bytes));
            } else {
                fields.addProperty(name.group(1), new String(bytes, StandardCharsets.UTF_8));
            }
        }
        return fields;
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

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static Integer number(String text) {
        try {
            return text == null ? null : Integer.valueOf(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private String addCoded(List<JsonObject> list, String code) {
        JsonObject o = wrap("id", nextId());
        o.addProperty("code", code);
        list.add(o);
        return o.get("id").getAsString();
    }

    private static JsonObject currency(int amount, String currency) {
        JsonObject o = new JsonObject();
        o.addProperty("amount", amount);
        o.addProperty("currency", currency);
        o.addProperty("decimals", 2);
        return o;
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

    private static Instant lastNow = Instant.EPOCH;

    /** The time, to the millisecond, after every time given before: what is made in turn keeps its order in time. */
    private static synchronized String now() {
        Instant t = Instant.now().truncatedTo(ChronoUnit.MILLIS);
        lastNow = t.isAfter(lastNow) ? t : lastNow.plusMillis(1);
        return DATE.format(lastNow);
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

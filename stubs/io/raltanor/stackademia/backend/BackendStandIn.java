// Stand-in for the app's backend, the server behind network/ResearcherApiRequest: an in-memory HTTP server
// on 127.0.0.1 (JDK httpserver + gson) with registered users, session tokens and the corpus of seed.json.
package io.raltanor.stackademia.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Start with {@link #start()} (answers the base URL for the "researcher.api.baseUrl" property), stop with
 * {@link #stop()}. Every start begins from the seed with no users. Each endpoint is one handler in the
 * route table of {@link #BackendStandIn}; handlers answer JSON, a {@link Document}, or null for "204 No Content",
 * and fail with {@link ApiError}, which goes out as {"message": ...}, the body ResearcherAPI reads its errors from.
 * The session, the user and the onboarding lists are here; each other area of the API is a class of this
 * package that adds its routes and keeps its own state per user, created in the constructor.
 */
public final class BackendStandIn {

    private static final String SEED_RESOURCE = "seed.json";
    /** Read when the seed is not on the class path: the build copies only sources from stubs/. */
    private static final String SEED_FILE = "stubs/io/raltanor/stackademia/backend/seed.json";
    private static final long ACCESS_TOKEN_SECONDS = 3600;
    static final int MIN_PASSWORD_LENGTH = 7;
    static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final SecureRandom RANDOM = new SecureRandom();

    private static HttpServer server;
    private static String url;

    public static synchronized String start() throws IOException {
        if (server != null) return url;
        JsonObject seed = loadSeed();
        HttpServer created = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        String address = "http://127.0.0.1:" + created.getAddress().getPort();
        created.createContext("/", new BackendStandIn(seed, address)::handle);
        created.start();
        server = created;
        url = address;
        return url;
    }

    public static synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        server = null;
        url = null;
    }

    /** The base URL while running, else null. */
    public static synchronized String url() {
        return url;
    }

    /** Runs the server until the process is killed. */
    public static void main(String[] args) throws Exception {
        System.out.println(start());
        Thread.currentThread().join();
    }

    private static JsonObject loadSeed() throws IOException {
        InputStream in = BackendStandIn.class.getResourceAsStream(SEED_RESOURCE);
        if (in == null) in = Files.newInputStream(Path.of(SEED_FILE));
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    //region State
    private final JsonObject seed;
    final String baseUrl;
    private final List<Route> routes = new ArrayList<>();
    final Map<Long, User> users = new LinkedHashMap<>();
    private final Map<String, Session> accessTokens = new HashMap<>();
    private final Map<String, Long> refreshTokens = new HashMap<>();
    private long nextUserId = 1;
    final JournalsApi journals;
    final OnboardingApi onboarding;
    final FeedsApi feeds;
    final PapersApi papers;
    final LibraryApi library;
    final ProfileApi profile;

    static final class User {
        final long id;
        final String authType;
        /** The email address for "EM" accounts, the provider's account id for the others. */
        final String authId;
        String password;
        final String createdAt = Instant.now().truncatedTo(ChronoUnit.SECONDS).toString();
        String email;
        String name;
        String imageUrl;
        Integer occupationId;
        Integer universityId;
        /** Set once the onboarding is finished; until then logins answer new_user = true. */
        boolean onboarded;
        final Map<String, JsonObject> permissions = new LinkedHashMap<>();
        final Map<String, JsonObject> preferences = new LinkedHashMap<>();
        /** The journals the user follows, with the time each was followed (epoch seconds). */
        final Map<Long, Long> journals = new LinkedHashMap<>();
        /** The tools linked to the account (ORCID), {name, settings} by name. */
        final Map<String, JsonObject> tools = new LinkedHashMap<>();

        User(long id, String authType, String authId, String password) {
            this.id = id;
            this.authType = authType;
            this.authId = authId;
            this.password = password;
        }
    }

    private record Session(long userId, long expiry, String refreshToken) {}
    //endregion

    //region Routing
    interface Handler {
        Object handle(Request request);
    }

    /** A file a handler answers instead of JSON (HEAD gets its headers only). */
    record Document(String contentType, byte[] bytes) {}

    private record Route(String method, Pattern path, List<String> params, boolean session, Handler handler) {}

    static final class Request {
        final Map<String, String> path = new HashMap<>();
        final Map<String, List<String>> query = new HashMap<>();
        JsonObject body = new JsonObject();
        /** The body as sent, when it is not an object (PATCH v3/filters/sort sends an array). */
        JsonElement json;
        User user;

        String query(String name) {
            List<String> values = query.get(name);
            return values == null || values.isEmpty() ? null : values.get(0);
        }

        Integer intQuery(String name) {
            String value = query(name);
            if (value == null || value.isEmpty()) return null;
            try {
                return Integer.valueOf(value);
            } catch (NumberFormatException e) {
                throw new ApiError(400, "Bad value for " + name);
            }
        }

        boolean flag(String name) {
            return "true".equals(query(name));
        }
    }

    static final class ApiError extends RuntimeException {
        final int status;

        ApiError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private BackendStandIn(JsonObject seed, String baseUrl) {
        this.seed = seed;
        this.baseUrl = baseUrl;
        // Session and login
        route("POST", "login", false, this::login);
        route("POST", "login/refresh", false, this::refresh);
        route("POST", "user/password/forgot", false, this::forgotPassword);
        route("GET", "v4/users/exists", false, this::userExists);
        route("GET", "v4/domains", false, this::domains);
        route("GET", "v4/check_in", true, request -> null);
        // The signed-in user
        route("GET", "v4/users/{user_id}", true, request -> data(null, userModel(request.user, request.flag("full"))));
        route("PATCH", "v3/users", true, this::patchUser);
        route("POST", "v3/users/permissions", true, this::setPermissions);
        route("POST", "v4/users/{user_id}/preferences", true, this::setPreferences);
        route("GET", "v4/users/{user_id}/preferences", true, request -> data("preferences", values(request.user.preferences)));
        route("POST", "v4/users/{user_id}/onboarding", true, this::finishOnboarding);
        // Research areas, content types and the onboarding lists
        route("GET", "v4/research_areas", false, this::researchAreas);
        route("GET", "v4/content_types", true, this::contentTypes);
        route("GET", "v4/occupations", true, request -> data("occupations", seed.get("occupations")));
        route("GET", "v4/universities", true, this::universities);
        route("GET", "v4/universities/{id}", true, this::university);
        // The other areas
        journals = new JournalsApi(this);
        onboarding = new OnboardingApi(this);
        feeds = new FeedsApi(this);
        // Before PapersApi, whose v4/papers/{paper_id} would take v4/papers/trending.
        new TrendingApi(this);
        papers = new PapersApi(this);
        new SharesApi(this);
        library = new LibraryApi(this);
        profile = new ProfileApi(this);
        new NotificationsApi(this);
    }

    /** Adds an endpoint; {name} in the path matches one segment, read as request.path.get(name). */
    void route(String method, String path, boolean session, Handler handler) {
        List<String> params = new ArrayList<>();
        Matcher m = Pattern.compile("\\{(\\w+)}").matcher(path);
        StringBuilder regex = new StringBuilder();
        int last = 0;
        while (m.find()) {
            regex.append(Pattern.quote(path.substring(last, m.start()))).append("([^/]+)");
            params.add(m.group(1));
            last = m.end();
        }
        regex.append(Pattern.quote(path.substring(last)));
        routes.add(new Route(method, Pattern.compile(regex.toString()), params, session, handler));
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status;
        Object out;
        try {
            synchronized (this) {
                out = dispatch(exchange);
            }
            status = out == null ? 204 : 200;
        } catch (ApiError e) {
            status = e.status;
            out = message(e.getMessage());
        } catch (JsonParseException | IllegalStateException | UnsupportedOperationException | NumberFormatException e) {
            status = 400;
            out = message("Malformed request body");
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            out = message("Internal error");
        }
        try {
            if (out == null) {
                exchange.sendResponseHeaders(status, -1);
                return;
            }
            Document document = out instanceof Document ? (Document) out : new Document("application/json; charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
            byte[] bytes = "HEAD".equals(exchange.getRequestMethod()) ? new byte[0] : document.bytes;
            exchange.getResponseHeaders().set("Content-Type", document.contentType);
            exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(bytes);
            }
        } finally {
            exchange.close();
        }
    }

    private Object dispatch(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "");
        for (Route route : routes) {
            Matcher m = route.path.matcher(path);
            String method = exchange.getRequestMethod().equals("HEAD") ? "GET" : exchange.getRequestMethod();
            if (!m.matches() || !route.method.equals(method)) continue;
            Request request = new Request();
            for (int i = 0; i < route.params.size(); i++) request.path.put(route.params.get(i), m.group(i + 1));
            readQuery(exchange.getRequestURI().getRawQuery(), request.query);
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            if (!body.isBlank()) request.json = JsonParser.parseString(body);
            if (request.json != null && request.json.isJsonObject()) request.body = request.json.getAsJsonObject();
            if (route.session) {
                request.user = sessionUser(request, exchange.getRequestHeaders().getFirst("Authorization"));
                String userId = request.path.get("user_id");
                if (userId != null && !userId.equals(String.valueOf(request.user.id))) {
                    throw new ApiError(403, "Not allowed for this user");
                }
            }
            return route.handler.handle(request);
        }
        throw new ApiError(404, "Not found");
    }

    private static void readQuery(String raw, Map<String, List<String>> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
        }
    }

    /** The user of the access token in the "auth" query parameter or, without one, the Bearer header. */
    private User sessionUser(Request request, String authorization) {
        String token = request.query("auth");
        if ((token == null || token.isEmpty()) && authorization != null && authorization.startsWith("Bearer ")) {
            token = authorization.substring("Bearer ".length()).trim();
        }
        Session session = token == null ? null : accessTokens.get(token);
        if (session == null || session.expiry <= Instant.now().getEpochSecond()) {
            throw new ApiError(401, "Invalid or expired access token");
        }
        return users.get(session.userId);
    }
    //endregion

    //region JSON helpers
    static JsonObject message(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("message", text);
        return o;
    }

    /** {"data": value}, or {"data": {key: value}} when a key is given. */
    static JsonObject data(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        if (key == null) {
            o.add("data", value);
        } else {
            JsonObject inner = new JsonObject();
            inner.add(key, value);
            o.add("data", inner);
        }
        return o;
    }

    static String string(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static boolean isTrue(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }

    JsonArray seed(String name) {
        return seed.getAsJsonArray(name);
    }

    /** The seed item of the list whose "id" is the given one, or null. */
    static JsonObject byId(JsonArray list, long id) {
        for (JsonElement e : list) {
            if (e.getAsJsonObject().get("id").getAsLong() == id) return e.getAsJsonObject();
        }
        return null;
    }

    /** An occupation role, as {id, sort_index, name}, from the groups' children. */
    private JsonObject occupation(long id) {
        for (JsonElement group : seed("occupations")) {
            JsonObject child = byId(group.getAsJsonObject().getAsJsonArray("children"), id);
            if (child != null) return child;
        }
        return null;
    }

    private static JsonArray values(Map<String, JsonObject> map) {
        JsonArray a = new JsonArray();
        map.values().forEach(a::add);
        return a;
    }

    private static JsonArray longs(Set<Long> ids) {
        JsonArray a = new JsonArray();
        ids.forEach(a::add);
        return a;
    }

    /** The user as UserResponse reads it (login and profile changes). */
    private JsonObject userResponse(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("user_id", u.id);
        o.addProperty("auth_type", u.authType);
        o.addProperty("name", u.name);
        o.addProperty("email", u.email);
        o.addProperty("image_url", u.imageUrl);
        o.addProperty("created_at", u.createdAt);
        o.addProperty("new_user", !u.onboarded);
        o.addProperty("occupation_id", u.occupationId);
        o.addProperty("university_id", u.universityId);
        if (u.occupationId != null) o.add("occupation", occupation(u.occupationId));
        if (u.universityId != null) o.add("university", byId(seed("universities"), u.universityId));
        o.add("permissions", values(u.permissions));
        o.add("preferences", values(u.preferences));
        o.add("journal_ids", longs(u.journals.keySet()));
        o.add("tools", values(u.tools));
        o.add("works", profile.works(u));
        return o;
    }

    /**
     * The user as UserModel reads it (the v4 user endpoint); full adds the followed journals, the feeds and the
     * content types of the followed journals.
     */
    private JsonObject userModel(User u, boolean full) {
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("name", u.name);
        o.addProperty("email", u.email);
        o.addProperty("image_url", u.imageUrl);
        o.addProperty("auth_type", u.authType);
        if (u.occupationId != null) o.add("occupation", occupation(u.occupationId));
        if (u.universityId != null) o.add("university", byId(seed("universities"), u.universityId));
        o.add("journal_ids", longs(u.journals.keySet()));
        o.add("engagements", journals.engagements(u));
        o.add("tools", values(u.tools));
        o.add("works", profile.works(u));
        if (full) {
            JsonArray followed = new JsonArray();
            for (long id : u.journals.keySet()) followed.add(journals.journal(id));
            o.add("journals", followed);
            o.add("filters", feeds.list(u));
            o.add("journal_content_types", journalContentTypes(new HashSet<>(), true, u));
        }
        return o;
    }
    //endregion

    //region Session and login
    private static String newToken() {
        byte[] bytes = new byte[24];
        RANDOM.nextBytes(bytes);
        StringBuilder s = new StringBuilder();
        for (byte b : bytes) s.append(String.format("%02x", b));
        return s.toString();
    }

    /** Issues an access and a refresh token for the user into the given response. */
    private JsonObject issueTokens(User u, JsonObject into) {
        String access = newToken();
        String refresh = newToken();
        long expiry = Instant.now().getEpochSecond() + ACCESS_TOKEN_SECONDS;
        accessTokens.put(access, new Session(u.id, expiry, refresh));
        refreshTokens.put(refresh, u.id);
        into.addProperty("access_token", access);
        into.addProperty("refresh_token", refresh);
        into.addProperty("access_token_expiry", expiry);
        return into;
    }

    /** Email accounts are found by address whatever its case, the others by the provider's id. */
    private User findUser(String authType, String authId) {
        if (isEmpty(authType) || isEmpty(authId)) return null;
        for (User u : users.values()) {
            if (u.authType.equals(authType)
                    && ("EM".equals(authType) ? u.authId.equalsIgnoreCase(authId.trim()) : u.authId.equals(authId))) {
                return u;
            }
        }
        return null;
    }

    /**
     * Signs in, or registers when new_user is true. "EM" accounts are keyed by the email and need the
     * password; Google ("GG") and Facebook ("FB") accounts are keyed by auth_id, the provider having
     * checked the person. gdpr = true records the consent as the "gdpr" permission.
     */
    private JsonElement login(Request request) {
        JsonObject b = request.body;
        String authType = string(b, "auth_type");
        if (isEmpty(authType)) throw new ApiError(422, "auth_type is required");
        boolean email = "EM".equals(authType);
        String authId = email ? (isEmpty(string(b, "email")) ? string(b, "auth_id") : string(b, "email")) : string(b, "auth_id");
        User user = findUser(authType, authId);
        if (isTrue(b, "new_user")) {
            if (user != null) throw new ApiError(409, "Account already exists");
            user = register(authType, authId, b);
        } else if (user == null || (email && !user.password.equals(string(b, "password")))) {
            throw new ApiError(401, email ? "Incorrect email or password" : "No account for this sign-in");
        }
        if (isTrue(b, "gdpr")) {
            JsonObject gdpr = new JsonObject();
            gdpr.addProperty("name", "gdpr");
            gdpr.addProperty("enabled", true);
            user.permissions.put("gdpr", gdpr);
        }
        return issueTokens(user, userResponse(user));
    }

    private User register(String authType, String authId, JsonObject b) {
        boolean email = "EM".equals(authType);
        String password = string(b, "password");
        if (isEmpty(authId)) throw new ApiError(422, email ? "Email is required" : "auth_id is required");
        if (email && !EMAIL.matcher(authId.trim()).matches()) throw new ApiError(422, "Invalid email address");
        if (email && (isEmpty(password) || password.length() < MIN_PASSWORD_LENGTH)) {
            throw new ApiError(422, "Password must have at least " + MIN_PASSWORD_LENGTH + " characters");
        }
        User user = new User(nextUserId++, authType, email ? authId.trim() : authId, email ? password : null);
        user.email = email ? authId.trim() : string(b, "email");
        user.name = string(b, "name");
        user.imageUrl = string(b, "image_url");
        users.put(user.id, user);
        return user;
    }

    /** Trades a refresh token for new tokens; the old pair stops working. */
    private JsonElement refresh(Request request) {
        String token = string(request.body, "refresh_token");
        Long userId = token == null ? null : refreshTokens.remove(token);
        if (userId == null) throw new ApiError(401, "Invalid refresh token");
        accessTokens.values().removeIf(s -> s.refreshToken.equals(token));
        return issueTokens(users.get(userId), new JsonObject());
    }

    private JsonElement forgotPassword(Request request) {
        if (findUser("EM", string(request.body, "email")) == null) {
            throw new ApiError(404, "No account is registered with this email");
        }
        return null;
    }

    private JsonElement userExists(Request request) {
        User user = findUser(request.query("auth_type"), request.query("auth_id"));
        JsonObject o = new JsonObject();
        o.addProperty("exists", user != null);
        JsonObject gdpr = user == null ? null : user.permissions.get("gdpr");
        o.addProperty("gdpr", gdpr != null && isTrue(gdpr, "enabled"));
        return data(null, o);
    }

    /** The gateway list: this server is the only domain. */
    private JsonElement domains(Request request) {
        JsonArray domains = new JsonArray();
        domains.add(baseUrl);
        JsonObject o = new JsonObject();
        o.add("domains", domains);
        return o;
    }
    //endregion

    //region The signed-in user
    private JsonElement patchUser(Request request) {
        JsonObject b = request.body;
        User u = request.user;
        String name = string(b, "name");
        if (name != null) {
            if (isEmpty(name)) throw new ApiError(422, "Name cannot be empty");
            u.name = name;
        }
        if (b.has("image_url") && !b.get("image_url").isJsonNull()) u.imageUrl = string(b, "image_url");
        if (b.has("university_id") && !b.get("university_id").isJsonNull()) {
            int id = b.get("university_id").getAsInt();
            if (byId(seed("universities"), id) == null) throw new ApiError(422, "Unknown university");
            u.universityId = id;
        }
        if (b.has("occupation_id") && !b.get("occupation_id").isJsonNull()) {
            int id = b.get("occupation_id").getAsInt();
            if (occupation(id) == null) throw new ApiError(422, "Unknown occupation");
            u.occupationId = id;
        }
        return userResponse(u);
    }

    /** Stores each {name, enabled, settings} by name into the given map. */
    private static void store(JsonObject body, String key, Map<String, JsonObject> into) {
        JsonElement list = body.get(key);
        if (list == null || !list.isJsonArray()) throw new ApiError(422, key + " is required");
        for (JsonElement e : list.getAsJsonArray()) {
            String name = string(e.getAsJsonObject(), "name");
            if (isEmpty(name)) throw new ApiError(422, "Every entry needs a name");
            into.put(name, e.getAsJsonObject());
        }
    }

    private JsonElement setPermissions(Request request) {
        store(request.body, "permissions", request.user.permissions);
        return null;
    }

    private JsonElement setPreferences(Request request) {
        store(request.body, "preferences", request.user.preferences);
        return null;
    }

    /** Ends the onboarding with the journals and preferences it chose; later logins answer new_user = false. */
    private JsonElement finishOnboarding(Request request) {
        JsonObject b = request.body;
        JsonObject out = new JsonObject();
        if (b.has("subscribe") && b.get("subscribe").isJsonObject()) {
            for (JsonElement id : b.getAsJsonObject("subscribe").getAsJsonArray("journal_ids")) {
                journals.follow(request.user, id.getAsLong());
            }
            out.add("subscribe", b.get("subscribe"));
        }
        if (b.has("preferences")) {
            store(b, "preferences", request.user.preferences);
            out.add("preferences", b.get("preferences"));
        }
        request.user.onboarded = true;
        return data(null, out);
    }
    //endregion

    //region Research areas, content types and the onboarding lists
    private JsonElement researchAreas(Request request) {
        Integer limit = request.intQuery("limit");
        JsonArray areas = new JsonArray();
        for (JsonElement area : seed("research_areas")) {
            if (limit != null && areas.size() >= limit) break;
            areas.add(area);
        }
        return data("research_areas", areas);
    }

    /**
     * The content types of the journals in the given subjects (s_ids, comma separated), only of the
     * followed journals with subscribed_only=true, ordered by sort_index.
     */
    private JsonElement contentTypes(Request request) {
        Set<Long> subjects = new HashSet<>();
        String sIds = request.query("s_ids");
        if (!isEmpty(sIds)) {
            try {
                for (String id : sIds.split(",")) subjects.add(Long.parseLong(id.trim()));
            } catch (NumberFormatException e) {
                throw new ApiError(400, "Bad value for s_ids");
            }
        }
        return data("journal_content_types", journalContentTypes(subjects, request.flag("subscribed_only"), request.user));
    }

    private JsonArray journalContentTypes(Set<Long> subjects, boolean followedOnly, User user) {
        Set<String> present = new HashSet<>();
        for (JsonElement e : seed("journals")) {
            JsonObject journal = e.getAsJsonObject();
            if (followedOnly && !user.journals.containsKey(journal.get("id").getAsLong())) continue;
            boolean inSubjects = subjects.isEmpty();
            for (JsonElement s : journal.getAsJsonArray("subject_ids")) inSubjects |= subjects.contains(s.getAsLong());
            if (inSubjects) present.add(string(journal, "content_type"));
        }
        List<JsonObject> types = new ArrayList<>();
        for (JsonElement e : seed("content_types")) {
            if (present.contains(string(e.getAsJsonObject(), "content_type"))) types.add(e.getAsJsonObject());
        }
        types.sort((a, b) -> Integer.compare(a.get("sort_index").getAsInt(), b.get("sort_index").getAsInt()));
        JsonArray out = new JsonArray();
        types.forEach(out::add);
        return out;
    }

    /** Universities whose name contains "name" (any case), a page of "limit" (20) from "next_cursor". */
    private JsonElement universities(Request request) {
        String name = request.query("name");
        String needle = name == null ? "" : name.trim().toLowerCase();
        List<JsonObject> matches = new ArrayList<>();
        for (JsonElement e : seed("universities")) {
            if (string(e.getAsJsonObject(), "name").toLowerCase().contains(needle)) matches.add(e.getAsJsonObject());
        }
        matches.sort((a, b) -> string(a, "name").compareToIgnoreCase(string(b, "name")));
        return page("universities", matches, request);
    }

    /** {"data": {key: [...]}, "next_cursor": n}: a page of "limit" (20) from "next_cursor", n only while more follow. */
    static JsonObject page(String key, List<JsonObject> items, Request request) {
        Integer limit = request.intQuery("limit");
        Integer cursor = request.intQuery("next_cursor");
        int size = limit == null || limit <= 0 ? 20 : limit;
        int from = cursor == null || cursor < 0 ? 0 : cursor;
        JsonArray page = new JsonArray();
        for (int i = from; i < Math.min(items.size(), from + size); i++) page.add(items.get(i));
        JsonObject o = data(key, page);
        if (from + size < items.size()) o.addProperty("next_cursor", from + size);
        return o;
    }

    private JsonElement university(Request request) {
        JsonObject university;
        try {
            university = byId(seed("universities"), Long.parseLong(request.path.get("id")));
        } catch (NumberFormatException e) {
            university = null;
        }
        if (university == null) throw new ApiError(404, "University not found");
        JsonArray one = new JsonArray();
        one.add(university);
        return data("universities", one);
    }
    //endregion
}

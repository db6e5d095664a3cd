// Part of the stand-in for the app's backend (see BackendStandIn): each user's feeds (filters) with their
// terms and excludes, and the papers each user has seen, opened or hidden.
package io.raltanor.stackademia.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * GET / POST v4/users/{user_id}/filters and PUT / DELETE v4/users/{user_id}/filters/{filter_id} keep the
 * user's feeds as PaperFilterRequest sends them, with the ids the server gives the feed and its terms;
 * every change answers the user's feeds. PATCH v3/filters/sort orders them by an array of their ids.
 * POST v4/users/{user_id}/papers records the papers seen, hidden and opened (selected); an opened paper
 * counts as seen.
 */
final class FeedsApi {

    private static final Set<String> TERM_FIELDS = Set.of("abstract", "topic", "author");

    private final Map<Long, Map<Integer, JsonObject>> feeds = new HashMap<>();
    private final Map<Long, Set<Integer>> hidden = new HashMap<>();
    private final Map<Long, Set<Integer>> seen = new HashMap<>();
    private int nextId = 1;

    FeedsApi(BackendStandIn backend) {
        backend.route("GET", "v4/users/{user_id}/filters", true, request -> BackendStandIn.data("filters", list(request.user)));
        backend.route("POST", "v4/users/{user_id}/filters", true, request -> save(request, nextId++));
        backend.route("PUT", "v4/users/{user_id}/filters/{filter_id}", true, request -> save(request, feed(request).get("id").getAsInt()));
        backend.route("DELETE", "v4/users/{user_id}/filters/{filter_id}", true, this::delete);
        backend.route("PATCH", "v3/filters/sort", true, this::sort);
        backend.route("POST", "v4/users/{user_id}/papers", true, this::paperEvents);
    }

    Map<Integer, JsonObject> feeds(BackendStandIn.User user) {
        return feeds.computeIfAbsent(user.id, k -> new LinkedHashMap<>());
    }

    /** The user's feed with this id; another user's or an unknown one is refused. */
    JsonObject feed(BackendStandIn.User user, String id) {
        JsonObject feed;
        try {
            feed = feeds(user).get(Integer.parseInt(id));
        } catch (NumberFormatException e) {
            feed = null;
        }
        if (feed == null) throw new BackendStandIn.ApiError(404, "Unknown feed " + id);
        return feed;
    }

    private JsonObject feed(BackendStandIn.Request request) {
        return feed(request.user, request.path.get("filter_id"));
    }

    Set<Integer> hidden(BackendStandIn.User user) {
        return hidden.computeIfAbsent(user.id, k -> new HashSet<>());
    }

    Set<Integer> seen(BackendStandIn.User user) {
        return seen.computeIfAbsent(user.id, k -> new HashSet<>());
    }

    /** The user's feeds in their sort order. */
    JsonArray list(BackendStandIn.User user) {
        List<JsonObject> sorted = new ArrayList<>(feeds(user).values());
        sorted.sort(Comparator.comparingInt(feed -> feed.get("sort_index").getAsInt()));
        JsonArray out = new JsonArray();
        sorted.forEach(out::add);
        return out;
    }

    /**
     * Stores the body as the feed with this id. It needs a name that none of the user's other feeds has
     * (any case) and at least one keyword, topic or author term with words.
     */
    private JsonElement save(BackendStandIn.Request request, int id) {
        JsonObject b = request.body;
        String name = BackendStandIn.string(b, "name");
        if (BackendStandIn.isEmpty(name)) throw new BackendStandIn.ApiError(422, "A feed needs a name");
        for (JsonObject other : feeds(request.user).values()) {
            if (other.get("id").getAsInt() != id && BackendStandIn.string(other, "name").equalsIgnoreCase(name.trim())) {
                throw new BackendStandIn.ApiError(409, "A feed named " + name.trim() + " already exists");
            }
        }
        JsonArray terms = terms(b, "terms", id + "-t");
        if (terms.size() == 0) throw new BackendStandIn.ApiError(422, "A feed needs at least one term");
        for (JsonElement term : terms) {
            JsonObject t = term.getAsJsonObject();
            if (!TERM_FIELDS.contains(BackendStandIn.string(t, "match_field")) || !t.has("terms") || t.getAsJsonArray("terms").size() == 0) {
                throw new BackendStandIn.ApiError(422, "Every term needs a keyword, topic or author");
            }
        }
        JsonObject feed = new JsonObject();
        feed.addProperty("id", id);
        feed.addProperty("name", name.trim());
        feed.addProperty("open_only", BackendStandIn.isTrue(b, "open_only"));
        feed.addProperty("all_journals", BackendStandIn.isTrue(b, "all_journals"));
        feed.addProperty("sort_index", b.has("sort_index") ? b.get("sort_index").getAsInt() : feeds(request.user).size());
        feed.addProperty("new_papers", false);
        feed.add("terms", terms);
        feed.add("excludes", terms(b, "excludes", id + "-x"));
        feeds(request.user).put(id, feed);
        return BackendStandIn.data("filters", list(request.user));
    }

    /** A copy of the body's terms, each with an id of its own ("prefix" and its place). */
    private static JsonArray terms(JsonObject body, String key, String prefix) {
        JsonArray out = new JsonArray();
        JsonElement terms = body.get(key);
        if (terms == null || !terms.isJsonArray()) return out;
        for (JsonElement term : terms.getAsJsonArray()) {
            JsonObject t = term.getAsJsonObject().deepCopy();
            t.addProperty("id", prefix + out.size());
            out.add(t);
        }
        return out;
    }

    private JsonElement delete(BackendStandIn.Request request) {
        feeds(request.user).remove(feed(request).get("id").getAsInt());
        return null;
    }

    /** The feeds of the array take its order as their sort_index. */
    private JsonElement sort(BackendStandIn.Request request) {
        if (request.json == null || !request.json.isJsonArray()) throw new BackendStandIn.ApiError(422, "An array of feed ids is required");
        JsonArray order = request.json.getAsJsonArray();
        for (int i = 0; i < order.size(); i++) feed(request.user, order.get(i).getAsString()).addProperty("sort_index", i);
        return null;
    }

    private JsonElement paperEvents(BackendStandIn.Request request) {
        addIds(request.body, "hidden", hidden(request.user));
        addIds(request.body, "seen", seen(request.user));
        addIds(request.body, "selected", seen(request.user));
        return null;
    }

    private static void addIds(JsonObject body, String key, Set<Integer> into) {
        JsonElement ids = body.get(key);
        if (ids != null && ids.isJsonArray()) ids.getAsJsonArray().forEach(id -> into.add(id.getAsInt()));
    }
}

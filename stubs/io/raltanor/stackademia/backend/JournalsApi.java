// Part of the stand-in for the app's backend (see BackendStandIn): the journals of seed.json and the
// journals each user follows.
package io.raltanor.stackademia.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * GET v4/journals lists the journals that match every filter given (subjects, research areas, content
 * types, a search of the name, publisher or research area, followed only), a page of "limit" from
 * "next_cursor"; POST v4/journals/buckets groups the journals of the same filters by content type;
 * GET v4/search finds journals and subjects; POST / DELETE v4/users/{user_id}/journals follow and
 * unfollow. The subjects of the journals a user follows are the user's engagements.
 */
final class JournalsApi {

    private final BackendStandIn backend;

    JournalsApi(BackendStandIn backend) {
        this.backend = backend;
        backend.route("GET", "v4/journals", true, this::list);
        backend.route("GET", "v4/journals/{journal_id}", true, this::one);
        backend.route("POST", "v4/journals/buckets", true, this::buckets);
        backend.route("GET", "v4/search", true, this::search);
        backend.route("POST", "v4/users/{user_id}/journals", true, request -> subscribe(request, true));
        backend.route("DELETE", "v4/users/{user_id}/journals", true, request -> subscribe(request, false));
    }

    /** The seed journal with this id; an unknown one is refused. */
    JsonObject journal(long id) {
        JsonObject journal = BackendStandIn.byId(backend.seed("journals"), id);
        if (journal == null) throw new BackendStandIn.ApiError(404, "Unknown journal " + id);
        return journal;
    }

    void follow(BackendStandIn.User user, long journalId) {
        journal(journalId);
        user.journals.putIfAbsent(journalId, Instant.now().getEpochSecond());
    }

    /** The number of journals the user follows, for the profile's metrics. */
    int count(BackendStandIn.User user) {
        return user.journals.size();
    }

    /** The research areas whose subjects the journal is in. */
    Set<Long> researchAreas(JsonObject journal) {
        Set<Long> subjects = ids(journal.getAsJsonArray("subject_ids"));
        Set<Long> areas = new HashSet<>();
        for (JsonElement area : backend.seed("research_areas")) {
            for (JsonElement subject : area.getAsJsonObject().getAsJsonArray("subjects")) {
                if (subjects.contains(subject.getAsJsonObject().get("id").getAsLong())) {
                    areas.add(area.getAsJsonObject().get("id").getAsLong());
                }
            }
        }
        return areas;
    }

    /** The journal as PublicationModel reads it, with the time the user followed it or null. */
    JsonObject model(JsonObject journal, BackendStandIn.User user) {
        long id = journal.get("id").getAsLong();
        JsonObject o = journal.deepCopy();
        JsonObject publisher = BackendStandIn.byId(backend.seed("publishers"), journal.get("publisher_id").getAsLong());
        o.addProperty("publisher_name", publisher == null ? null : BackendStandIn.string(publisher, "name"));
        String type = BackendStandIn.string(journal, "content_type");
        for (JsonElement contentType : backend.seed("content_types")) {
            if (type.equals(BackendStandIn.string(contentType.getAsJsonObject(), "content_type"))) o.add("content_type", contentType);
        }
        Long followed = user.journals.get(id);
        o.addProperty("subscribed", followed);
        return o;
    }

    private static Set<Long> ids(JsonElement array) {
        Set<Long> ids = new HashSet<>();
        if (array != null && array.isJsonArray()) array.getAsJsonArray().forEach(e -> ids.add(e.getAsLong()));
        return ids;
    }

    private static Set<Long> ids(List<String> values) {
        Set<Long> ids = new HashSet<>();
        if (values == null) return ids;
        try {
            for (String value : values) {
                for (String id : value.split(",")) if (!id.isBlank()) ids.add(Long.parseLong(id.trim()));
            }
        } catch (NumberFormatException e) {
            throw new BackendStandIn.ApiError(400, "Bad id list");
        }
        return ids;
    }

    /** The names of the research areas whose subjects the journal is in. */
    private List<String> researchAreaNames(JsonObject journal) {
        Set<Long> areas = researchAreas(journal);
        List<String> names = new ArrayList<>();
        for (JsonElement area : backend.seed("research_areas")) {
            if (areas.contains(area.getAsJsonObject().get("id").getAsLong())) names.add(BackendStandIn.string(area.getAsJsonObject(), "name"));
        }
        return names;
    }

    /** Whether the search (any case) is in the journal's name, its publisher's name or one of its research areas' names. */
    private boolean found(JsonObject model, JsonObject journal, String search) {
        String needle = search == null ? "" : search.trim().toLowerCase();
        List<String> names = researchAreaNames(journal);
        names.add(BackendStandIn.string(model, "name"));
        names.add(BackendStandIn.string(model, "publisher_name"));
        return names.stream().anyMatch(name -> name != null && name.toLowerCase().contains(needle));
    }

    /** The journals, as the app reads them, that match every filter given; an empty filter matches all. */
    private List<JsonObject> find(BackendStandIn.User user, Set<Long> subjects, Set<Long> areas, Collection<String> types,
                                  String search, boolean followedOnly) {
        List<JsonObject> matches = new ArrayList<>();
        for (JsonElement e : backend.seed("journals")) {
            JsonObject journal = model(e.getAsJsonObject(), user);
            if (followedOnly && journal.get("subscribed").isJsonNull()) continue;
            if (!subjects.isEmpty() && ids(e.getAsJsonObject().getAsJsonArray("subject_ids")).stream().noneMatch(subjects::contains)) continue;
            if (!areas.isEmpty() && researchAreas(e.getAsJsonObject()).stream().noneMatch(areas::contains)) continue;
            if (!types.isEmpty() && !types.contains(BackendStandIn.string(e.getAsJsonObject(), "content_type"))) continue;
            if (!found(journal, e.getAsJsonObject(), search)) continue;
            matches.add(journal);
        }
        return matches;
    }

    private JsonElement list(BackendStandIn.Request request) {
        List<String> types = request.query.getOrDefault("content_types[]", List.of());
        return BackendStandIn.page("journals", find(request.user, ids(request.query.get("s_ids")), ids(request.query.get("research_area_ids[]")),
                types, request.query("search"), request.flag("subscribed")), request);
    }

    /**
     * {"query": {subject_ids, content_types, subscribed, research_area_ids, search}} (and the "subscribed" and
     * "search" query parameters): the matching journals in one bucket per content type, in the content types'
     * order, each with its name.
     */
    private JsonElement buckets(BackendStandIn.Request request) {
        JsonObject query = request.body.has("query") && request.body.get("query").isJsonObject() ? request.body.getAsJsonObject("query") : new JsonObject();
        List<String> types = new ArrayList<>();
        if (query.has("content_types") && query.get("content_types").isJsonArray()) {
            query.getAsJsonArray("content_types").forEach(type -> { if (!type.isJsonNull()) types.add(type.getAsString()); });
        }
        String search = BackendStandIn.string(query, "search") != null ? BackendStandIn.string(query, "search") : request.query("search");
        boolean followedOnly = BackendStandIn.isTrue(query, "subscribed") || request.flag("subscribed");
        List<JsonObject> journals = find(request.user, ids(query.get("subject_ids")), ids(query.get("research_area_ids")),
                types, search, followedOnly);
        JsonArray buckets = new JsonArray();
        for (JsonObject contentType : contentTypes()) {
            JsonArray inType = new JsonArray();
            for (JsonObject journal : journals) {
                if (journal.getAsJsonObject("content_type").equals(contentType)) inType.add(journal);
            }
            if (inType.size() == 0) continue;
            JsonObject bucket = new JsonObject();
            bucket.addProperty("content_type", BackendStandIn.string(contentType, "content_type"));
            bucket.addProperty("content_type_name", BackendStandIn.string(contentType, "name"));
            bucket.add("journals", inType);
            buckets.add(bucket);
        }
        return BackendStandIn.data("buckets", buckets);
    }

    /** The content types of the seed by their sort_index. */
    private List<JsonObject> contentTypes() {
        List<JsonObject> types = new ArrayList<>();
        backend.seed("content_types").forEach(type -> types.add(type.getAsJsonObject()));
        types.sort((a, b) -> Integer.compare(a.get("sort_index").getAsInt(), b.get("sort_index").getAsInt()));
        return types;
    }

    /** Up to "limit" (20) journals found by the search (as GET v4/journals finds them) and subjects whose name holds it. */
    private JsonElement search(BackendStandIn.Request request) {
        String search = request.query("search");
        if (search == null || search.isBlank()) throw new BackendStandIn.ApiError(422, "search is required");
        Integer limit = request.intQuery("limit");
        int size = limit == null || limit <= 0 ? 20 : limit;
        JsonArray journals = new JsonArray();
        for (JsonObject journal : find(request.user, Set.of(), Set.of(), List.of(), search, false)) {
            if (journals.size() < size) journals.add(searchItem(journal.get("id").getAsLong(), BackendStandIn.string(journal, "name")));
        }
        JsonArray subjects = new JsonArray();
        for (JsonElement area : backend.seed("research_areas")) {
            for (JsonElement subject : area.getAsJsonObject().getAsJsonArray("subjects")) {
                String name = BackendStandIn.string(subject.getAsJsonObject(), "name");
                if (subjects.size() < size && name.toLowerCase().contains(search.trim().toLowerCase())) {
                    subjects.add(searchItem(subject.getAsJsonObject().get("id").getAsLong(), name));
                }
            }
        }
        JsonObject found = new JsonObject();
        found.add("journals", journals);
        found.add("subjects", subjects);
        return BackendStandIn.data(null, found);
    }

    private static JsonObject searchItem(long id, String name) {
        JsonObject item = new JsonObject();
        item.addProperty("id", id);
        item.addProperty("name", name);
        return item;
    }

    /**
     * The user's engagements as the app reads them (Engagements): the subjects of the followed journals, with
     * their research areas.
     */
    JsonObject engagements(BackendStandIn.User user) {
        Set<Long> followedSubjects = new HashSet<>();
        for (long id : user.journals.keySet()) followedSubjects.addAll(ids(journal(id).getAsJsonArray("subject_ids")));
        JsonArray subjects = new JsonArray();
        JsonArray areas = new JsonArray();
        for (JsonElement area : backend.seed("research_areas")) {
            JsonObject a = area.getAsJsonObject();
            boolean engaged = false;
            for (JsonElement subject : a.getAsJsonArray("subjects")) {
                if (!followedSubjects.contains(subject.getAsJsonObject().get("id").getAsLong())) continue;
                JsonObject engagement = new JsonObject();
                engagement.add("subject_id", subject.getAsJsonObject().get("id"));
                engagement.add("name", subject.getAsJsonObject().get("name"));
                engagement.add("research_area_id", a.get("id"));
                subjects.add(engagement);
                engaged = true;
            }
            if (engaged) {
                JsonObject engagement = new JsonObject();
                engagement.add("research_area_id", a.get("id"));
                engagement.add("name", a.get("name"));
                areas.add(engagement);
            }
        }
        JsonObject o = new JsonObject();
        o.add("subjects", subjects);
        o.add("research_areas", areas);
        return o;
    }

    private JsonElement one(BackendStandIn.Request request) {
        long id;
        try {
            id = Long.parseLong(request.path.get("journal_id"));
        } catch (NumberFormatException e) {
            throw new BackendStandIn.ApiError(404, "Unknown journal");
        }
        JsonArray one = new JsonArray();
        one.add(model(journal(id), request.user));
        return BackendStandIn.data("journals", one);
    }

    /** Follows or unfollows the journals of {"journal_ids": [...]}; answers the same body. */
    private JsonElement subscribe(BackendStandIn.Request request, boolean follow) {
        JsonElement ids = request.body.get("journal_ids");
        if (ids == null || !ids.isJsonArray()) throw new BackendStandIn.ApiError(422, "journal_ids is required");
        for (JsonElement id : ids.getAsJsonArray()) {
            if (follow) follow(request.user, id.getAsLong());
            else request.user.journals.remove(id.getAsLong());
        }
        return BackendStandIn.data(null, request.body);
    }
}

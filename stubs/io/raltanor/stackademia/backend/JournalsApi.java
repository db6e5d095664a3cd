// Part of the stand-in for the app's backend (see BackendStandIn): the journals of seed.json and the
// journals each user follows.
package io.raltanor.stackademia.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * GET v4/journals lists the journals that match every filter given (subjects, research areas, content
 * types, a search of the name or publisher, followed only), a page of "limit" from "next_cursor";
 * POST / DELETE v4/users/{user_id}/journals follow and unfollow.
 */
final class JournalsApi {

    private final BackendStandIn backend;

    JournalsApi(BackendStandIn backend) {
        this.backend = backend;
        backend.route("GET", "v4/journals", true, this::list);
        backend.route("GET", "v4/journals/{journal_id}", true, this::one);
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

    private static Set<Long> ids(JsonArray array) {
        Set<Long> ids = new HashSet<>();
        if (array != null) array.forEach(e -> ids.add(e.getAsLong()));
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

    private JsonElement list(BackendStandIn.Request request) {
        Set<Long> subjects = ids(request.query.get("s_ids"));
        Set<Long> areas = ids(request.query.get("research_area_ids[]"));
        List<String> types = request.query.getOrDefault("content_types[]", List.of());
        String search = request.query("search");
        String needle = search == null ? "" : search.trim().toLowerCase();
        boolean followedOnly = request.flag("subscribed");
        List<JsonObject> matches = new ArrayList<>();
        for (JsonElement e : backend.seed("journals")) {
            JsonObject journal = model(e.getAsJsonObject(), request.user);
            if (followedOnly && journal.get("subscribed").isJsonNull()) continue;
            if (!subjects.isEmpty() && ids(e.getAsJsonObject().getAsJsonArray("subject_ids")).stream().noneMatch(subjects::contains)) continue;
            if (!areas.isEmpty() && researchAreas(e.getAsJsonObject()).stream().noneMatch(areas::contains)) continue;
            if (!types.isEmpty() && !types.contains(BackendStandIn.string(e.getAsJsonObject(), "content_type"))) continue;
            String publisher = BackendStandIn.string(journal, "publisher_name");
            if (!BackendStandIn.string(journal, "name").toLowerCase().contains(needle)
                    && (publisher == null || !publisher.toLowerCase().contains(needle))) continue;
            matches.add(journal);
        }
        return BackendStandIn.page("journals", matches, request);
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

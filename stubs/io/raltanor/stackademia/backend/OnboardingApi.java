// Part of the stand-in for the app's backend (see BackendStandIn): the topics of seed.json, the thesaurus
// autocomplete over the seed's topics, paper words and authors, and the onboarding packages.
package io.raltanor.stackademia.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * GET v4/topics lists the topics of the research areas in ra_ids (all without), or with "topic" the
 * topics sharing a subject with that one; GET v4/thesaurus/autocomplete answers the terms of term_type
 * ("topic", "author", else keywords) that contain the typed term; POST v4/users/{user_id}/packages
 * answers, for the chosen topics, the journals of their subjects and one feed per topic.
 */
final class OnboardingApi {

    private static final int AUTOCOMPLETE_LIMIT = 20;

    private final BackendStandIn backend;

    OnboardingApi(BackendStandIn backend) {
        this.backend = backend;
        backend.route("GET", "v4/topics", true, this::topics);
        backend.route("GET", "v4/thesaurus/autocomplete", true, this::autocomplete);
        backend.route("POST", "v4/users/{user_id}/packages", true, this::packages);
    }

    private static Set<Long> ids(JsonArray array) {
        Set<Long> ids = new HashSet<>();
        array.forEach(e -> ids.add(e.getAsLong()));
        return ids;
    }

    /** The seed topic of this name (any case), or null. */
    private JsonObject topic(String name) {
        for (JsonElement e : backend.seed("topics")) {
            if (BackendStandIn.string(e.getAsJsonObject(), "topic").equalsIgnoreCase(name.trim())) return e.getAsJsonObject();
        }
        return null;
    }

    private JsonElement topics(BackendStandIn.Request request) {
        Set<Long> areas = new HashSet<>();
        String raIds = request.query("ra_ids");
        try {
            if (!BackendStandIn.isEmpty(raIds)) for (String id : raIds.split(",")) areas.add(Long.parseLong(id.trim()));
        } catch (NumberFormatException e) {
            throw new BackendStandIn.ApiError(400, "Bad value for ra_ids");
        }
        String name = request.query("topic");
        JsonObject related = BackendStandIn.isEmpty(name) ? null : topic(name);
        if (!BackendStandIn.isEmpty(name) && related == null) throw new BackendStandIn.ApiError(404, "Unknown topic");
        List<JsonObject> matches = new ArrayList<>();
        for (JsonElement e : backend.seed("topics")) {
            JsonObject topic = e.getAsJsonObject();
            if (!areas.isEmpty() && ids(topic.getAsJsonArray("research_area_ids")).stream().noneMatch(areas::contains)) continue;
            if (related != null && (topic == related
                    || ids(topic.getAsJsonArray("subject_ids")).stream().noneMatch(ids(related.getAsJsonArray("subject_ids"))::contains))) continue;
            matches.add(topic);
        }
        return BackendStandIn.page("topics", matches, request);
    }

    /** Terms as TermResponse reads them: topics with their subjects and areas, other kinds by name only. */
    private JsonElement autocomplete(BackendStandIn.Request request) {
        String text = request.query("term");
        if (BackendStandIn.isEmpty(text)) throw new BackendStandIn.ApiError(422, "term is required");
        String needle = text.trim().toLowerCase();
        Integer limit = request.intQuery("limit");
        String type = request.query("term_type");
        JsonArray terms = new JsonArray();
        if ("topic".equals(type)) {
            for (JsonElement e : backend.seed("topics")) {
                JsonObject topic = e.getAsJsonObject();
                if (!BackendStandIn.string(topic, "topic").toLowerCase().contains(needle)) continue;
                JsonObject term = new JsonObject();
                term.addProperty("term", BackendStandIn.string(topic, "topic"));
                term.add("subject_ids", topic.get("subject_ids"));
                term.add("research_area_ids", topic.get("research_area_ids"));
                terms.add(term);
            }
        } else {
            Set<String> found = new TreeSet<>();
            for (JsonElement e : backend.seed("papers")) {
                JsonObject paper = e.getAsJsonObject();
                if ("author".equals(type)) {
                    paper.getAsJsonArray("authors").forEach(a -> { if (a.getAsString().toLowerCase().contains(needle)) found.add(a.getAsString()); });
                } else {
                    for (String word : (BackendStandIn.string(paper, "title") + " " + BackendStandIn.string(paper, "abstract")).toLowerCase().split("[^\\p{L}\\p{N}-]+")) {
                        if (word.startsWith(needle)) found.add(word);
                    }
                }
            }
            for (String name : found) {
                JsonObject term = new JsonObject();
                term.addProperty("term", name);
                terms.add(term);
            }
        }
        int size = limit == null || limit <= 0 ? AUTOCOMPLETE_LIMIT : limit;
        JsonArray page = new JsonArray();
        for (int i = 0; i < Math.min(size, terms.size()); i++) page.add(terms.get(i));
        return BackendStandIn.data("terms", page);
    }

    /**
     * The package of the chosen topics: with "journal" in types the journals in any subject of those
     * topics, as PublicationModel reads them; with "filter" one unsaved feed per topic, on that topic.
     */
    private JsonElement packages(BackendStandIn.Request request) {
        JsonElement types = request.body.get("types");
        if (types == null || !types.isJsonArray()) throw new BackendStandIn.ApiError(422, "types is required");
        List<JsonObject> topics = new ArrayList<>();
        JsonElement names = request.body.get("topics");
        if (names != null && names.isJsonArray()) {
            for (JsonElement name : names.getAsJsonArray()) {
                JsonObject topic = topic(name.getAsString());
                if (topic != null) topics.add(topic);
            }
        }
        JsonObject out = new JsonObject();
        if (types.getAsJsonArray().contains(new JsonPrimitive("journal"))) {
            Set<Long> subjects = new HashSet<>();
            topics.forEach(topic -> subjects.addAll(ids(topic.getAsJsonArray("subject_ids"))));
            JsonArray journals = new JsonArray();
            for (JsonElement e : backend.seed("journals")) {
                if (ids(e.getAsJsonObject().getAsJsonArray("subject_ids")).stream().anyMatch(subjects::contains)) {
                    journals.add(backend.journals.model(e.getAsJsonObject(), request.user));
                }
            }
            out.add("journals", journals);
        }
        if (types.getAsJsonArray().contains(new JsonPrimitive("filter"))) {
            JsonArray filters = new JsonArray();
            for (JsonObject topic : topics) {
                JsonObject term = new JsonObject();
                term.addProperty("match_field", "topic");
                JsonArray words = new JsonArray();
                words.add(BackendStandIn.string(topic, "topic").toUpperCase());
                term.add("terms", words);
                JsonArray terms = new JsonArray();
                terms.add(term);
                JsonObject filter = new JsonObject();
                filter.addProperty("name", BackendStandIn.string(topic, "topic"));
                filter.add("terms", terms);
                filter.add("excludes", new JsonArray());
                filters.add(filter);
            }
            out.add("filters", filters);
        }
        return BackendStandIn.data(null, out);
    }
}

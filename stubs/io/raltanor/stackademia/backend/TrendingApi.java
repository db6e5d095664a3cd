// Part of the stand-in for the app's backend (see BackendStandIn): the trending papers, ranked by the views
// that seed.json's "recent_views" gives them within the period asked.
package io.raltanor.stackademia.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * GET v4/papers/trending: the papers of a research area (research_area_id) or a subject (subject_id), or of
 * every one when neither is given, ranked by their views since "since" (epoch seconds; the last 7 days when
 * not given), most viewed first, at most "limit" (10) of them. A paper not viewed in the period is not
 * trending. Each paper carries its views of the period as metrics.viewed_count.
 */
final class TrendingApi {

    private static final long DAY_SECONDS = 24 * 3600;
    private static final long DEFAULT_PERIOD_SECONDS = 7 * DAY_SECONDS;
    private static final int DEFAULT_LIMIT = 10;

    private final BackendStandIn backend;

    TrendingApi(BackendStandIn backend) {
        this.backend = backend;
        backend.route("GET", "v4/papers/trending", true, this::trending);
    }

    private JsonElement trending(BackendStandIn.Request request) {
        long now = Instant.now().getEpochSecond();
        String since = request.query("since");
        long from = BackendStandIn.isEmpty(since) ? now - DEFAULT_PERIOD_SECONDS : Long.parseLong(since);
        Map<Long, Integer> views = new HashMap<>();
        for (JsonElement e : backend.seed("recent_views")) {
            JsonObject day = e.getAsJsonObject();
            if (now - day.get("days_ago").getAsLong() * DAY_SECONDS >= from) {
                views.merge(day.get("paper_id").getAsLong(), day.get("count").getAsInt(), Integer::sum);
            }
        }
        Integer areaId = request.intQuery("research_area_id");
        Integer subjectId = request.intQuery("subject_id");
        List<JsonObject> ranked = new ArrayList<>();
        for (JsonElement e : backend.seed("papers")) {
            Integer count = views.get(e.getAsJsonObject().get("id").getAsLong());
            if (count == null) continue;
            JsonObject paper = backend.papers.model(e.getAsJsonObject(), request.user);
            if (areaId != null && !contains(paper.getAsJsonArray("research_areas"), "research_area_id", areaId)) continue;
            if (subjectId != null && !contains(paper.getAsJsonArray("subjects"), "subject_id", subjectId)) continue;
            JsonObject metrics = new JsonObject();
            metrics.addProperty("viewed_count", count);
            paper.add("metrics", metrics);
            ranked.add(paper);
        }
        ranked.sort(Comparator.comparingInt((JsonObject p) -> p.getAsJsonObject("metrics").get("viewed_count").getAsInt()).reversed());
        Integer limit = request.intQuery("limit");
        JsonArray papers = new JsonArray();
        ranked.stream().limit(limit == null ? DEFAULT_LIMIT : limit).forEach(papers::add);
        return BackendStandIn.data("papers", papers);
    }

    /** Whether one of the paper's extras ([{key: id}, ...]) holds the id. */
    private static boolean contains(JsonArray extras, String key, int id) {
        for (JsonElement extra : extras) if (extra.getAsJsonObject().get(key).getAsInt() == id) return true;
        return false;
    }
}

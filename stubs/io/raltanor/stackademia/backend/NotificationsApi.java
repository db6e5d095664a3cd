// Part of the stand-in for the app's backend (see BackendStandIn): the devices that take each user's pushes
// and the top-paper notifications the user was sent.
package io.raltanor.stackademia.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * POST v3/users/devices registers the push device of "device_id" for the signed-in user, DELETE unregisters
 * it (at logout; a device that is not the user's is not found); GET
 * v4/users/{user_id}/notifications lists the top papers the user was notified of.
 */
final class NotificationsApi {

    private final BackendStandIn backend;
    /** Each registered push device, with the user it belongs to: the last one who registered it. */
    private final Map<String, Long> devices = new HashMap<>();

    NotificationsApi(BackendStandIn backend) {
        this.backend = backend;
        backend.route("POST", "v3/users/devices", true, this::registerDevice);
        backend.route("DELETE", "v3/users/devices", true, this::unregisterDevice);
        backend.route("GET", "v4/users/{user_id}/notifications", true, this::topPapers);
    }

    private JsonElement registerDevice(BackendStandIn.Request request) {
        String device = request.query("device_id");
        if (BackendStandIn.isEmpty(device)) throw new BackendStandIn.ApiError(422, "device_id is required");
        devices.put(device, request.user.id);
        return null;
    }

    private JsonElement unregisterDevice(BackendStandIn.Request request) {
        if (!devices.remove(request.query("device_id"), request.user.id)) throw new BackendStandIn.ApiError(404, "No such device");
        return null;
    }

    /**
     * A top-paper notification goes out for each paper of a journal the user follows, at noon (UTC) of the
     * day it is published; {"data": {"notifications": [{paper_id, paper_title, notified_at}]}}, newest
     * first, notified_at in epoch seconds.
     */
    private JsonElement topPapers(BackendStandIn.Request request) {
        List<JsonObject> papers = new ArrayList<>();
        for (JsonElement e : backend.seed("papers")) {
            if (request.user.journals.containsKey(e.getAsJsonObject().get("journal_id").getAsLong())) papers.add(e.getAsJsonObject());
        }
        papers.sort(Comparator.comparing((JsonObject paper) -> BackendStandIn.string(paper, "date")).reversed());
        JsonArray notifications = new JsonArray();
        for (JsonObject paper : papers) {
            JsonObject notification = new JsonObject();
            notification.add("paper_id", paper.get("id"));
            notification.add("paper_title", paper.get("title"));
            notification.addProperty("notified_at", LocalDate.parse(BackendStandIn.string(paper, "date")).atTime(12, 0).toEpochSecond(ZoneOffset.UTC));
            notifications.add(notification);
        }
        return BackendStandIn.data("notifications", notifications);
    }
}

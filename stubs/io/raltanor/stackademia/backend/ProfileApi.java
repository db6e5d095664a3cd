// Part of the stand-in for the app's backend (see BackendStandIn): the profile's endpoints: the user's
// metrics, the password change, invitation tokens and the tools (ORCID) linked to the account.
package io.raltanor.stackademia.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.raltanor.stackademia.orcid.OrcidStandIn;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.HashMap;
import java.util.Map;

/**
 * GET v4/users/{user_id}/metrics counts what the user did (each area of the API counts its own);
 * PATCH v3/users/password sets a new password; POST v3/users/token registers an invitation token for the
 * user, or answers whose invitation a known token is; POST v3/users/tools links a tool, ORCID once its
 * sign-in checks out, and the works of the linked ORCID record become the user's works.
 */
final class ProfileApi {

    private final BackendStandIn backend;
    /** The invitations by token, as {token, token_type, user_id, settings}. */
    private final Map<String, JsonObject> invitations = new HashMap<>();

    ProfileApi(BackendStandIn backend) {
        this.backend = backend;
        backend.route("GET", "v4/users/{user_id}/metrics", true, this::metrics);
        backend.route("PATCH", "v3/users/password", true, this::changePassword);
        backend.route("POST", "v3/users/token", true, this::token);
        backend.route("POST", "v3/users/tools", true, this::tool);
    }

    /** The counts of the areas that keep them; the areas that come later add theirs here from their own class. */
    private JsonElement metrics(BackendStandIn.Request request) {
        JsonObject metrics = new JsonObject();
        metrics.addProperty("journals_count", backend.journals.count(request.user));
        metrics.addProperty("bookmarked_count", backend.library.count(request.user));
        metrics.addProperty("viewed_count", backend.feeds.seen(request.user).size());
        return BackendStandIn.data("metrics", metrics);
    }

    private JsonElement changePassword(BackendStandIn.Request request) {
        BackendStandIn.User user = request.user;
        if (!"EM".equals(user.authType)) throw new BackendStandIn.ApiError(422, "Only email accounts have a password");
        String password = BackendStandIn.string(request.body, "password");
        if (password == null || password.length() < BackendStandIn.MIN_PASSWORD_LENGTH) {
            throw new BackendStandIn.ApiError(422, "Password must have at least " + BackendStandIn.MIN_PASSWORD_LENGTH + " characters");
        }
        user.password = password;
        return null;
    }

    /**
     * A new token with its type becomes the signed-in user's invitation with the feeds and journals it shares; a known
     * one is answered as stored, which tells whose invitation it is.
     */
    private JsonElement token(BackendStandIn.Request request) {
        String token = BackendStandIn.string(request.body, "token");
        if (BackendStandIn.isEmpty(token)) throw new BackendStandIn.ApiError(422, "token is required");
        JsonObject known = invitations.get(token);
        if (known != null) return known;
        if (BackendStandIn.isEmpty(BackendStandIn.string(request.body, "token_type"))) throw new BackendStandIn.ApiError(404, "Unknown invitation");
        JsonObject invitation = new JsonObject();
        invitation.addProperty("token", token);
        invitation.addProperty("token_type", BackendStandIn.string(request.body, "token_type"));
        invitation.addProperty("user_id", request.user.id);
        JsonElement settings = request.body.get("settings");
        invitation.add("settings", settings == null || settings.isJsonNull() ? new JsonObject() : settings);
        invitations.put(token, invitation);
        return invitation;
    }

    private JsonElement tool(BackendStandIn.Request request) {
        JsonElement tool = request.body.get("tool");
        if (tool == null || !tool.isJsonObject()) throw new BackendStandIn.ApiError(422, "tool is required");
        String name = BackendStandIn.string(tool.getAsJsonObject(), "name");
        if (BackendStandIn.isEmpty(name)) throw new BackendStandIn.ApiError(422, "The tool needs a name");
        JsonElement settings = tool.getAsJsonObject().get("settings");
        if ("orcid".equals(name)) {
            JsonObject s = settings != null && settings.isJsonObject() ? settings.getAsJsonObject() : new JsonObject();
            if (!OrcidStandIn.signedIn(BackendStandIn.string(s, "orcid_id"), BackendStandIn.string(s, "access_token"))) {
                throw new BackendStandIn.ApiError(422, "The ORCID sign-in is not valid");
            }
        }
        request.user.tools.put(name, tool.getAsJsonObject());
        return null;
    }

    /**
     * The works of the user's linked ORCID record as MyPapersWork reads them; a work whose title is a paper
     * of the corpus carries that paper's id.
     */
    JsonArray works(BackendStandIn.User user) {
        JsonArray works = new JsonArray();
        JsonObject orcid = user.tools.get("orcid");
        JsonElement settings = orcid == null ? null : orcid.get("settings");
        JsonObject record = settings == null || !settings.isJsonObject() ? null
                : OrcidStandIn.record(BackendStandIn.string(settings.getAsJsonObject(), "orcid_id"));
        if (record == null) return works;
        for (JsonElement group : record.getAsJsonObject("activities-summary").getAsJsonObject("works").getAsJsonArray("group")) {
            JsonObject summary = group.getAsJsonObject().getAsJsonArray("work-summary").get(0).getAsJsonObject();
            JsonObject work = new JsonObject();
            String title = summary.getAsJsonObject("title").getAsJsonObject("title").get("value").getAsString();
            work.addProperty("id", summary.get("put-code").getAsInt());
            work.addProperty("title", title);
            work.addProperty("type", BackendStandIn.string(summary, "type"));
            work.addProperty("journal_name", summary.getAsJsonObject("journal-title").get("value").getAsString());
            int year = summary.getAsJsonObject("publication-date").getAsJsonObject("year").get("value").getAsInt();
            work.addProperty("created_date", LocalDate.of(year, 1, 1).atStartOfDay(ZoneOffset.UTC).toEpochSecond());
            for (JsonElement id : summary.getAsJsonObject("external-ids").getAsJsonArray("external-id")) {
                if ("doi".equals(BackendStandIn.string(id.getAsJsonObject(), "external-id-type"))) {
                    work.addProperty("doi", BackendStandIn.string(id.getAsJsonObject(), "external-id-value"));
                }
            }
            for (JsonElement paper : backend.seed("papers")) {
                if (title.equalsIgnoreCase(BackendStandIn.string(paper.getAsJsonObject(), "title"))) {
                    work.addProperty("paper_id", paper.getAsJsonObject().get("id").getAsInt());
                    work.addProperty("journal_id", paper.getAsJsonObject().get("journal_id").getAsInt());
                }
            }
            works.add(work);
        }
        return works;
    }
}

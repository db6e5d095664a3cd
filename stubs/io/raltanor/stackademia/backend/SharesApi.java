// Part of the stand-in for the app's backend (see BackendStandIn): papers shared between users, each user's
// recent recipients, and the search of the registered users to share with.
package io.raltanor.stackademia.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * POST papers/shared shares a seed paper from the signed-in user with recipients, registered users (user_id)
 * or e-mail addresses, and answers the share's id. GET papers/shared answers the shares the user sent or
 * received from "since" (epoch seconds) on, newest first, and GET papers/shared/{share_id} one of them, as
 * SharedPapersModel reads them; POST papers/shared/seen marks the user's copy of shares as seen. GET
 * papers/shared/recipients answers the people the user shared with, latest first; GET v3/users/search the
 * other registered users whose name or e-mail address contains the search (any case).
 */
final class SharesApi {

    private final BackendStandIn backend;
    private final List<Share> shares = new ArrayList<>();

    /** A registered user (userId) or an e-mail address, and whether they have opened the share. */
    private static final class Recipient {
        final Long userId;
        final String email;
        boolean seen;

        Recipient(Long userId, String email) {
            this.userId = userId;
            this.email = email;
        }
    }

    private record Share(int id, long date, JsonObject paper, long senderId, List<Recipient> recipients) {}

    SharesApi(BackendStandIn backend) {
        this.backend = backend;
        backend.route("POST", "papers/shared", true, this::share);
        backend.route("GET", "papers/shared", true, this::list);
        backend.route("GET", "papers/shared/recipients", true, this::recipients);
        backend.route("POST", "papers/shared/seen", true, this::seen);
        backend.route("GET", "papers/shared/{share_id}", true, this::one);
        backend.route("GET", "v3/users/search", true, this::search);
    }

    private JsonElement share(BackendStandIn.Request request) {
        JsonObject b = request.body;
        JsonObject paper = b.has("paper_id") ? BackendStandIn.byId(backend.seed("papers"), b.get("paper_id").getAsLong()) : null;
        if (paper == null) throw new BackendStandIn.ApiError(404, "Unknown paper");
        JsonElement list = b.get("recipients");
        if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) throw new BackendStandIn.ApiError(422, "A share needs at least one recipient");
        List<Recipient> recipients = new ArrayList<>();
        for (JsonElement e : list.getAsJsonArray()) {
            JsonObject r = e.getAsJsonObject();
            Long userId = r.has("user_id") && !r.get("user_id").isJsonNull() ? r.get("user_id").getAsLong() : null;
            String email = BackendStandIn.string(r, "email");
            if (userId != null && !backend.users.containsKey(userId)) throw new BackendStandIn.ApiError(404, "Unknown user " + userId);
            if (userId == null && (email == null || !BackendStandIn.EMAIL.matcher(email.trim()).matches())) {
                throw new BackendStandIn.ApiError(422, "Invalid email address");
            }
            recipients.add(new Recipient(userId, userId == null ? email.trim() : null));
        }
        Share share = new Share(shares.size() + 1, Instant.now().getEpochSecond(), paper, request.user.id, recipients);
        shares.add(share);
        JsonObject o = new JsonObject();
        o.addProperty("share_id", share.id);
        return BackendStandIn.data(null, o);
    }

    private static boolean involves(Share share, BackendStandIn.User user) {
        return share.senderId == user.id || share.recipients.stream().anyMatch(r -> r.userId != null && r.userId == user.id);
    }

    private JsonElement list(BackendStandIn.Request request) {
        Integer since = request.intQuery("since");
        Integer limit = request.intQuery("limit");
        JsonArray out = new JsonArray();
        for (int i = shares.size() - 1; i >= 0 && (limit == null || out.size() < limit); i--) {
            Share share = shares.get(i);
            if (involves(share, request.user) && (since == null || share.date >= since)) out.add(model(share));
        }
        return out;
    }

    /** The user's share with this id, which they sent or received; any other is unknown to them. */
    private Share find(BackendStandIn.User user, String id) {
        for (Share share : shares) {
            if (String.valueOf(share.id).equals(id) && involves(share, user)) return share;
        }
        throw new BackendStandIn.ApiError(404, "Unknown share " + id);
    }

    private JsonElement one(BackendStandIn.Request request) {
        JsonArray one = new JsonArray();
        one.add(model(find(request.user, request.path.get("share_id"))));
        return one;
    }

    private JsonElement seen(BackendStandIn.Request request) {
        JsonElement ids = request.body.get("share_ids");
        if (ids == null || !ids.isJsonArray()) throw new BackendStandIn.ApiError(422, "share_ids is required");
        for (JsonElement id : ids.getAsJsonArray()) {
            for (Recipient r : find(request.user, id.getAsString()).recipients) {
                if (r.userId != null && r.userId == request.user.id) r.seen = true;
            }
        }
        return null;
    }

    /** The recipients of the user's shares, each once, latest first. */
    private JsonElement recipients(BackendStandIn.Request request) {
        Map<String, JsonObject> recent = new LinkedHashMap<>();
        for (int i = shares.size() - 1; i >= 0; i--) {
            if (shares.get(i).senderId != request.user.id) continue;
            for (Recipient r : shares.get(i).recipients) recent.putIfAbsent(r.userId != null ? "user " + r.userId : r.email, person(r.userId, r.email));
        }
        Integer limit = request.intQuery("limit");
        JsonArray out = new JsonArray();
        recent.values().stream().limit(limit == null ? recent.size() : limit).forEach(out::add);
        return out;
    }

    private JsonElement search(BackendStandIn.Request request) {
        String search = request.query("search");
        String needle = search == null ? "" : search.trim().toLowerCase(Locale.ROOT);
        JsonArray out = new JsonArray();
        if (needle.isEmpty()) return out;
        for (BackendStandIn.User u : backend.users.values()) {
            if (u.id == request.user.id) continue;
            if (String.valueOf(u.name).toLowerCase(Locale.ROOT).contains(needle) || String.valueOf(u.email).toLowerCase(Locale.ROOT).contains(needle)) {
                out.add(person(u.id, null));
            }
        }
        return out;
    }

    /** A registered user, or an e-mail address, as RecipientModel reads it. */
    private JsonObject person(Long userId, String email) {
        JsonObject o = new JsonObject();
        BackendStandIn.User user = userId == null ? null : backend.users.get(userId);
        if (user == null) {
            o.addProperty("email", email);
            return o;
        }
        o.addProperty("user_id", user.id);
        o.addProperty("name", user.name);
        o.addProperty("email", user.email);
        o.addProperty("image_url", user.imageUrl);
        o.addProperty("university_id", user.universityId);
        return o;
    }

    /** The share as SharedPapersModel reads it, its paper as LegacyPaperResponse. */
    private JsonObject model(Share share) {
        JsonObject paper = new JsonObject();
        paper.add("id", share.paper.get("id"));
        paper.add("title", share.paper.get("title"));
        paper.add("abstract", share.paper.get("abstract"));
        JsonArray authors = new JsonArray();
        for (JsonElement name : share.paper.getAsJsonArray("authors")) {
            JsonObject author = new JsonObject();
            author.add("name", name);
            authors.add(author);
        }
        paper.add("authors", authors);
        paper.addProperty("added_date", LocalDate.parse(BackendStandIn.string(share.paper, "date")).atStartOfDay(ZoneOffset.UTC).toEpochSecond());
        paper.add("journal_id", share.paper.get("journal_id"));
        JsonObject o = new JsonObject();
        o.addProperty("share_id", share.id);
        o.addProperty("shared_date", share.date);
        o.add("paper", paper);
        o.add("sender", person(share.senderId, null));
        JsonArray recipients = new JsonArray();
        for (Recipient r : share.recipients) {
            JsonObject recipient = person(r.userId, r.email);
            recipient.addProperty("seen", r.seen);
            recipients.add(recipient);
        }
        o.add("recipients", recipients);
        return o;
    }
}

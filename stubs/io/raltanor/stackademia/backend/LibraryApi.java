// Part of the stand-in for the app's backend (see BackendStandIn): each user's library, the bookmarked papers
// and the folders they are sorted into.
package io.raltanor.stackademia.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * PUT v4/library/papers/{paper_id} bookmarks a paper into the library, outside any folder (the app's "New" tab,
 * folder 0); DELETE takes it out; PATCH moves it into folder_id (0 or null: out of the folders). GET v4/library
 * answers the bookmarked papers, last bookmarked first, of one folder (folder_id; 0: those in none) or all, whose
 * title, abstract or an author holds "search", a page of "limit" from "next_cursor". GET/POST v4/library/folders
 * list and create folders (by sort_index; a name must be given and new to the user); DELETE
 * v4/library/folders/{folder_id} deletes one, its papers staying in the library outside the folders.
 */
final class LibraryApi {

    private final BackendStandIn backend;
    /** Each user's bookmarks in the order they were made: paper id to {bookmarked_date, bookmarks_folder_id}. */
    private final Map<Long, Map<Integer, JsonObject>> bookmarks = new HashMap<>();
    /** Each user's folders, {id, name, sort_index}, by id. */
    private final Map<Long, Map<Long, JsonObject>> folders = new HashMap<>();
    private long nextFolderId = 1;

    LibraryApi(BackendStandIn backend) {
        this.backend = backend;
        backend.route("PUT", "v4/library/papers/{paper_id}", true, this::bookmark);
        backend.route("DELETE", "v4/library/papers/{paper_id}", true, this::unbookmark);
        backend.route("PATCH", "v4/library/papers/{paper_id}", true, this::move);
        backend.route("GET", "v4/library", true, this::list);
        backend.route("GET", "v4/library/folders", true, this::folders);
        backend.route("POST", "v4/library/folders", true, this::createFolder);
        backend.route("DELETE", "v4/library/folders/{folder_id}", true, this::deleteFolder);
    }

    private Map<Integer, JsonObject> bookmarks(BackendStandIn.User user) {
        return bookmarks.computeIfAbsent(user.id, id -> new LinkedHashMap<>());
    }

    private Map<Long, JsonObject> folders(BackendStandIn.User user) {
        return folders.computeIfAbsent(user.id, id -> new LinkedHashMap<>());
    }

    /** How many papers the user has bookmarked (the profile's metrics). */
    int count(BackendStandIn.User user) {
        return bookmarks(user).size();
    }

    /** Adds bookmarked_date and bookmarks_folder_id to a paper as Paper reads it, when the user bookmarked it. */
    JsonObject mark(JsonObject paper, BackendStandIn.User user) {
        JsonObject bookmark = bookmarks(user).get(paper.get("id").getAsInt());
        if (bookmark != null) bookmark.entrySet().forEach(e -> paper.add(e.getKey(), e.getValue()));
        return paper;
    }

    /** The seed paper of the path's paper_id. */
    private JsonObject paper(BackendStandIn.Request request) {
        return backend.papers.paper(request.path.get("paper_id"));
    }

    private JsonElement bookmark(BackendStandIn.Request request) {
        JsonObject bookmark = new JsonObject();
        bookmark.addProperty("bookmarked_date", Instant.now().getEpochSecond());
        bookmarks(request.user).putIfAbsent(paper(request).get("id").getAsInt(), bookmark);
        return null;
    }

    private JsonElement unbookmark(BackendStandIn.Request request) {
        if (bookmarks(request.user).remove(paper(request).get("id").getAsInt()) == null) {
            throw new BackendStandIn.ApiError(404, "The paper is not in the library");
        }
        return null;
    }

    private JsonElement move(BackendStandIn.Request request) {
        JsonObject bookmark = bookmarks(request.user).get(paper(request).get("id").getAsInt());
        if (bookmark == null) throw new BackendStandIn.ApiError(404, "The paper is not in the library");
        JsonElement folder = request.body.get("folder_id");
        long folderId = folder == null || folder.isJsonNull() ? 0 : folder.getAsLong();
        if (folderId != 0 && !folders(request.user).containsKey(folderId)) throw new BackendStandIn.ApiError(404, "Unknown folder");
        if (folderId == 0) bookmark.remove("bookmarks_folder_id");
        else bookmark.addProperty("bookmarks_folder_id", folderId);
        return null;
    }

    private JsonElement list(BackendStandIn.Request request) {
        Integer folderId = request.intQuery("folder_id");
        String search = request.query("search");
        String needle = search == null ? "" : search.trim().toLowerCase(Locale.ROOT);
        List<JsonObject> papers = new ArrayList<>();
        for (Map.Entry<Integer, JsonObject> entry : bookmarks(request.user).entrySet()) {
            JsonElement folder = entry.getValue().get("bookmarks_folder_id");
            if (folderId != null && folderId != (folder == null ? 0 : folder.getAsLong())) continue;
            JsonObject paper = BackendStandIn.byId(backend.seed("papers"), entry.getKey());
            String text = BackendStandIn.string(paper, "title") + "\n" + BackendStandIn.string(paper, "abstract") + "\n" + paper.get("authors");
            if (text.toLowerCase(Locale.ROOT).contains(needle)) papers.add(mark(backend.papers.model(paper, request.user), request.user));
        }
        Collections.reverse(papers);
        return BackendStandIn.page("papers", papers, request);
    }

    private JsonElement folders(BackendStandIn.Request request) {
        List<JsonObject> sorted = new ArrayList<>(folders(request.user).values());
        sorted.sort((a, b) -> Integer.compare(a.get("sort_index").getAsInt(), b.get("sort_index").getAsInt()));
        JsonArray list = new JsonArray();
        sorted.forEach(list::add);
        return BackendStandIn.data("folders", list);
    }

    /** Creates the folder and answers the user's folders, the new one with them. */
    private JsonElement createFolder(BackendStandIn.Request request) {
        String name = BackendStandIn.string(request.body, "name");
        if (BackendStandIn.isEmpty(name)) throw new BackendStandIn.ApiError(422, "The folder needs a name");
        Map<Long, JsonObject> own = folders(request.user);
        int last = -1;
        for (JsonObject folder : own.values()) {
            if (BackendStandIn.string(folder, "name").equalsIgnoreCase(name.trim())) throw new BackendStandIn.ApiError(409, "Folder already exists");
            last = Math.max(last, folder.get("sort_index").getAsInt());
        }
        JsonObject folder = new JsonObject();
        folder.addProperty("id", nextFolderId++);
        folder.addProperty("name", name.trim());
        JsonElement sortIndex = request.body.get("sort_index");
        folder.addProperty("sort_index", sortIndex == null || sortIndex.isJsonNull() ? last + 1 : sortIndex.getAsInt());
        own.put(folder.get("id").getAsLong(), folder);
        return folders(request);
    }

    private JsonElement deleteFolder(BackendStandIn.Request request) {
        long folderId;
        try {
            folderId = Long.parseLong(request.path.get("folder_id"));
        } catch (NumberFormatException e) {
            folderId = -1;
        }
        if (folders(request.user).remove(folderId) == null) throw new BackendStandIn.ApiError(404, "Unknown folder");
        for (JsonObject bookmark : bookmarks(request.user).values()) {
            JsonElement folder = bookmark.get("bookmarks_folder_id");
            if (folder != null && folder.getAsLong() == folderId) bookmark.remove("bookmarks_folder_id");
        }
        return null;
    }
}

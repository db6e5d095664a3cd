// Part of the stand-in for the app's backend (see BackendStandIn): the papers of seed.json, and the papers
// of a feed computed from its terms and excludes; the PDF of an open-access paper is paper.pdf next to this file.
package io.raltanor.stackademia.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * GET v4/papers/{paper_id} answers one paper, with its page (url), the address of its PDF when it is open
 * access (pdf_url, served by GET or HEAD papers/{paper_id}/pdf as application/pdf) and the media, settings and
 * action button the seed gives it. GET v4/papers/{paper_id}/extensions adds the related papers (those that
 * share a topic with it, newest first, the user's hidden ones left out). GET v2/dynamic_link answers the link
 * a paper is shared by. GET v4/papers: the papers of a journal (journal_id), of one of the user's feeds (filter_id), or else of
 * the journals the user follows, newest first, a page of "limit" from "next_cursor". A feed keeps the
 * papers that its terms match and no exclude matches, from every journal with all_journals, else from the
 * followed ones. The user's hidden papers never come back; hide_seen leaves out the seen ones; open_only
 * (or the feed's open_only) keeps the open-access ones; engagement_percentage keeps that share of them
 * with the highest engagement. A search (search_keyword or search_author) looks in every journal; sort_by
 * "relevance" puts the papers that say its words most often first.
 */
final class PapersApi {

    private static final String PDF_FILE = "stubs/io/raltanor/stackademia/backend/paper.pdf";
    private static final int RELATED_PAPERS = 3;

    private final BackendStandIn backend;
    /** Each seed topic (lower case) with its subject_ids and research_area_ids. */
    private final Map<String, JsonObject> topics = new HashMap<>();

    PapersApi(BackendStandIn backend) {
        this.backend = backend;
        for (JsonElement topic : backend.seed("topics")) {
            topics.put(BackendStandIn.string(topic.getAsJsonObject(), "topic").toLowerCase(Locale.ROOT), topic.getAsJsonObject());
        }
        backend.route("GET", "v4/papers", true, this::list);
        backend.route("GET", "v4/papers/{paper_id}", true, this::one);
        backend.route("GET", "v4/papers/{paper_id}/extensions", true, this::extensions);
        backend.route("GET", "papers/{paper_id}/pdf", false, this::pdf);
        backend.route("GET", "v2/dynamic_link", true, this::dynamicLink);
    }

    /** The seed paper with this id; an unknown one is refused. */
    JsonObject paper(String id) {
        JsonObject paper;
        try {
            paper = BackendStandIn.byId(backend.seed("papers"), Long.parseLong(id));
        } catch (NumberFormatException e) {
            paper = null;
        }
        if (paper == null) throw new BackendStandIn.ApiError(404, "Unknown paper");
        return paper;
    }

    /** One paper, as {"data": {"papers": [paper]}}. */
    private JsonElement one(BackendStandIn.Request request) {
        JsonArray one = new JsonArray();
        one.add(model(paper(request.path.get("paper_id")), request.user));
        return BackendStandIn.data("papers", one);
    }

    /** The paper's extensions as PaperExtensionsData reads them; related papers only with include_related_papers. */
    private JsonElement extensions(BackendStandIn.Request request) {
        JsonObject paper = paper(request.path.get("paper_id"));
        List<JsonObject> related = new ArrayList<>();
        for (JsonElement e : backend.seed("papers")) {
            JsonObject other = e.getAsJsonObject();
            if (other == paper || backend.feeds.hidden(request.user).contains(other.get("id").getAsInt())) continue;
            for (JsonElement topic : other.getAsJsonArray("topics")) {
                if (paper.getAsJsonArray("topics").contains(topic)) {
                    related.add(other);
                    break;
                }
            }
        }
        related.sort(Comparator.comparing((JsonObject p) -> BackendStandIn.string(p, "date")).reversed());
        JsonArray papers = new JsonArray();
        if (request.flag("include_related_papers")) related.stream().limit(RELATED_PAPERS).forEach(p -> papers.add(model(p, request.user)));
        JsonObject o = new JsonObject();
        o.add("featured_products", new JsonArray());
        o.addProperty("getftr_available", false);
        o.add("related_papers", papers);
        o.add("related_content", new JsonArray());
        return BackendStandIn.data(null, o);
    }

    /** The PDF of an open-access paper; the others have none. */
    private Object pdf(BackendStandIn.Request request) {
        if (!BackendStandIn.isTrue(paper(request.path.get("paper_id")), "open_access")) throw new BackendStandIn.ApiError(404, "This paper has no PDF");
        try (InputStream in = PapersApi.class.getResourceAsStream("paper.pdf")) {
            return new BackendStandIn.Document("application/pdf", in != null ? in.readAllBytes() : Files.readAllBytes(Path.of(PDF_FILE)));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The link of a paper (type=paper, paper_id) as DynamicLinkResponse reads it. */
    private JsonElement dynamicLink(BackendStandIn.Request request) {
        if (!"paper".equals(request.query("type"))) throw new BackendStandIn.ApiError(422, "Only papers have links");
        JsonObject link = new JsonObject();
        link.addProperty("short_link", backend.baseUrl + "/link/paper/" + paper(request.query("paper_id")).get("id").getAsInt());
        JsonObject o = new JsonObject();
        o.add("link", link);
        return BackendStandIn.data(null, o);
    }

    private JsonElement list(BackendStandIn.Request request) {
        BackendStandIn.User user = request.user;
        String filterId = request.query("filter_id");
        JsonObject feed = BackendStandIn.isEmpty(filterId) ? null : backend.feeds.feed(user, filterId);
        Integer journalId = request.intQuery("journal_id");
        boolean openOnly = request.flag("open_only") || (feed != null && BackendStandIn.isTrue(feed, "open_only"));
        JsonObject search = search(request);
        List<JsonObject> papers = new ArrayList<>();
        for (JsonElement e : backend.seed("papers")) {
            JsonObject paper = e.getAsJsonObject();
            long journal = paper.get("journal_id").getAsLong();
            if (journalId != null ? journal != journalId
                    : search == null && (feed == null || !BackendStandIn.isTrue(feed, "all_journals")) && !user.journals.containsKey(journal)) continue;
            if (search != null && !matches(paper, search)) continue;
            if (feed != null && (!matchesTerms(paper, feed.getAsJsonArray("terms")) || excluded(paper, feed.getAsJsonArray("excludes")))) continue;
            if (openOnly && !BackendStandIn.isTrue(paper, "open_access")) continue;
            int id = paper.get("id").getAsInt();
            if (backend.feeds.hidden(user).contains(id) || (request.flag("hide_seen") && backend.feeds.seen(user).contains(id))) continue;
            papers.add(paper);
        }
        Integer share = request.intQuery("engagement_percentage");
        if (share != null) papers = topShare(papers, share);
        papers.sort(Comparator.comparing((JsonObject p) -> BackendStandIn.string(p, "date")).thenComparing(p -> p.get("id").getAsInt()).reversed());
        if (search != null && "relevance".equals(request.query("sort_by"))) {
            papers.sort(Comparator.comparingInt((JsonObject p) -> relevance(p, search)).reversed());
        }
        List<JsonObject> models = new ArrayList<>();
        papers.forEach(paper -> models.add(model(paper, user)));
        return BackendStandIn.page("papers", models, request);
    }

    /**
     * A search as a term: the words of search_author in one author's name, else those of search_keyword in
     * the title or abstract; null when neither is asked.
     */
    private static JsonObject search(BackendStandIn.Request request) {
        String author = request.query("search_author");
        String keywords = request.query("search_keyword");
        if (BackendStandIn.isEmpty(author) && BackendStandIn.isEmpty(keywords)) return null;
        JsonObject term = new JsonObject();
        JsonArray words = new JsonArray();
        if (BackendStandIn.isEmpty(author)) {
            term.addProperty("match_field", "abstract");
            words.add(keywords);
        } else {
            term.addProperty("match_field", "author");
            for (String word : author.trim().split("\\s+")) words.add(word);
        }
        term.add("terms", words);
        return term;
    }

    /** How often the words searched for are said in the title and abstract. */
    private static int relevance(JsonObject paper, JsonObject search) {
        String text = (BackendStandIn.string(paper, "title") + " " + BackendStandIn.string(paper, "abstract")).toLowerCase(Locale.ROOT);
        int count = 0;
        for (String word : search.getAsJsonArray("terms").get(0).getAsString().toLowerCase(Locale.ROOT).trim().split("\\s+")) {
            for (int i = text.indexOf(word); i >= 0; i = text.indexOf(word, i + 1)) count++;
        }
        return count;
    }

    /** The given percent of the papers, those with the highest engagement (rounded up). */
    static List<JsonObject> topShare(List<JsonObject> papers, int percent) {
        List<JsonObject> ranked = new ArrayList<>(papers);
        ranked.sort(Comparator.comparingInt((JsonObject p) -> p.get("engagement").getAsInt()).reversed());
        int keep = (int) Math.ceil(papers.size() * percent / 100.0);
        return new ArrayList<>(ranked.subList(0, Math.max(0, Math.min(keep, ranked.size()))));
    }

    /**
     * The terms in their order, joined by their logic_flow: AND binds closer than OR, so "A AND B OR C"
     * matches (A and B) or C.
     */
    static boolean matchesTerms(JsonObject paper, JsonArray terms) {
        boolean any = false;
        boolean group = true;
        for (int i = 0; i < terms.size(); i++) {
            JsonObject term = terms.get(i).getAsJsonObject();
            if (i > 0 && "OR".equalsIgnoreCase(BackendStandIn.string(term, "logic_flow"))) {
                any |= group;
                group = true;
            }
            group &= matches(paper, term);
        }
        return any || group;
    }

    /**
     * One term: a topic of the paper; an author whose name holds every part given (first and last name);
     * or a keyword in the title or abstract, where each word may be part of a longer one, "phrase" wants
     * the words together, and "exact" the whole words. Case never matters.
     */
    static boolean matches(JsonObject paper, JsonObject term) {
        List<String> words = new ArrayList<>();
        JsonElement terms = term.get("terms");
        if (terms != null && terms.isJsonArray()) {
            for (JsonElement t : terms.getAsJsonArray()) {
                if (!t.isJsonNull() && !t.getAsString().isBlank()) words.add(t.getAsString().trim().toLowerCase(Locale.ROOT));
            }
        }
        if (words.isEmpty()) return false;
        switch (String.valueOf(BackendStandIn.string(term, "match_field"))) {
            case "topic":
                for (JsonElement topic : paper.getAsJsonArray("topics")) if (words.contains(topic.getAsString().toLowerCase(Locale.ROOT))) return true;
                return false;
            case "author":
                for (JsonElement author : paper.getAsJsonArray("authors")) {
                    String name = author.getAsString().toLowerCase(Locale.ROOT);
                    if (words.stream().allMatch(name::contains)) return true;
                }
                return false;
            default:
                String text = (BackendStandIn.string(paper, "title") + " " + BackendStandIn.string(paper, "abstract")).toLowerCase(Locale.ROOT);
                String type = BackendStandIn.string(term, "match_type");
                for (String word : words) {
                    if ("exact".equals(type) ? Pattern.compile("\\b" + Pattern.quote(word) + "\\b").matcher(text).find()
                            : "phrase".equals(type) ? text.contains(word)
                            : List.of(word.split("\\s+")).stream().allMatch(text::contains)) return true;
                }
                return false;
        }
    }

    /** Whether an exclude takes the paper out: its journal, research area or subject ids, or a term that matches. */
    boolean excluded(JsonObject paper, JsonArray excludes) {
        for (JsonElement e : excludes) {
            JsonObject exclude = e.getAsJsonObject();
            String field = String.valueOf(BackendStandIn.string(exclude, "match_field"));
            Set<Long> ids = field.equals("journal_id") ? Set.of(paper.get("journal_id").getAsLong())
                    : field.equals("research_area_id") ? topicIds(paper, "research_area_ids")
                    : field.equals("subject_id") ? topicIds(paper, "subject_ids") : null;
            if (ids == null && matches(paper, exclude)) return true;
            if (ids != null && exclude.has("ids") && !exclude.get("ids").isJsonNull()) {
                for (JsonElement id : exclude.getAsJsonArray("ids")) if (ids.contains(id.getAsLong())) return true;
            }
        }
        return false;
    }

    /** The research areas or subjects of the paper: those of its topics. */
    private Set<Long> topicIds(JsonObject paper, String key) {
        Set<Long> ids = new HashSet<>();
        for (JsonElement topic : paper.getAsJsonArray("topics")) {
            topics.get(topic.getAsString().toLowerCase(Locale.ROOT)).getAsJsonArray(key).forEach(id -> ids.add(id.getAsLong()));
        }
        return ids;
    }

    /** The paper as Paper reads it, with its journal as Journal reads it and the user's bookmark of it. */
    JsonObject model(JsonObject paper, BackendStandIn.User user) {
        JsonObject o = new JsonObject();
        o.add("id", paper.get("id"));
        o.add("title", paper.get("title"));
        o.add("abstract", paper.get("abstract"));
        o.add("authors", paper.get("authors"));
        o.addProperty("created_date", LocalDate.parse(BackendStandIn.string(paper, "date")).atStartOfDay(ZoneOffset.UTC).toEpochSecond());
        JsonObject journal = backend.journals.journal(paper.get("journal_id").getAsLong()).deepCopy();
        journal.addProperty("subscribed", user.journals.containsKey(journal.get("id").getAsLong()));
        o.add("journal", journal);
        o.addProperty("url", BackendStandIn.string(journal, "url") + "/papers/" + paper.get("id").getAsInt());
        if (BackendStandIn.isTrue(paper, "open_access")) o.addProperty("pdf_url", backend.baseUrl + "/papers/" + paper.get("id").getAsInt() + "/pdf");
        for (String key : List.of("media", "settings", "action_button")) if (paper.has(key)) o.add(key, paper.get(key));
        o.add("content_type", journal.get("content_type"));
        o.add("topics", extras("topic", paper.getAsJsonArray("topics")));
        o.add("research_areas", extras("research_area_id", topicIds(paper, "research_area_ids")));
        o.add("subjects", extras("subject_id", topicIds(paper, "subject_ids")));
        return backend.library.mark(o, user);
    }

    /** [{key: value}, ...], the shape of PaperExtra. */
    private static JsonArray extras(String key, Iterable<?> values) {
        JsonArray out = new JsonArray();
        for (Object value : values) {
            JsonObject extra = new JsonObject();
            if (value instanceof JsonElement) extra.add(key, (JsonElement) value);
            else extra.addProperty(key, (Number) value);
            out.add(extra);
        }
        return out;
    }
}

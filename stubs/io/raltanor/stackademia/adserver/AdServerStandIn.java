// Stand-in for the promoted-content (ad) server behind network/PromotedNetApi: an in-memory HTTP server on
// 127.0.0.1 that serves the campaigns of campaigns.json for the location asked and stores the sponsored forms
// submitted to it.
package io.raltanor.stackademia.adserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * {@link #start()} runs the server (once per process, as an outside service keeps running) and forgets the forms
 * stored earlier; it answers the base URL for the "researcher.promoted.baseUrl" property. {@link #submissions()}
 * reads back what was submitted.
 */
public final class AdServerStandIn {

    private static final String DATA_RESOURCE = "campaigns.json";
    /** Read when the data is not on the class path: the build copies only sources from stubs/. */
    private static final String DATA_FILE = "stubs/io/raltanor/stackademia/adserver/campaigns.json";
    private static final Pattern PROMOTED_CONTENT = Pattern.compile("advertising/promoted-content/([^/]+)/\\d+");

    private static HttpServer server;
    private static String url;
    private static JsonArray campaigns;
    private static final List<JsonObject> submissions = new ArrayList<>();

    public static synchronized String start() throws IOException {
        submissions.clear();
        if (server != null) return url;
        InputStream in = AdServerStandIn.class.getResourceAsStream(DATA_RESOURCE);
        if (in == null) in = Files.newInputStream(Path.of(DATA_FILE));
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            campaigns = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("campaigns");
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", AdServerStandIn::handle);
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort();
        return url;
    }

    /** The forms submitted since the last start, as sent: {"user_id", "campaign_id", "form_data"}. */
    public static synchronized List<JsonObject> submissions() {
        return new ArrayList<>(submissions);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "");
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        boolean post = "POST".equals(exchange.getRequestMethod());
        Matcher promoted = PROMOTED_CONTENT.matcher(path);
        JsonObject out = new JsonObject();
        int status = 200;
        synchronized (AdServerStandIn.class) {
            if (post && promoted.matches()) {
                // The campaigns running at the location (feed, onboarding, ...), highest priority first as stored.
                JsonArray content = new JsonArray();
                for (JsonElement campaign : campaigns) {
                    if (promoted.group(1).equals(campaign.getAsJsonObject().get("location").getAsString())) content.add(campaign);
                }
                out.add("content", content);
            } else if (post && path.equals("advertising/campaign-form/submit")) {
                JsonObject form = body.isBlank() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
                JsonObject campaign = null;
                for (JsonElement c : campaigns) {
                    if (form.has("campaign_id") && c.getAsJsonObject().get("campaign_id").equals(form.get("campaign_id"))) campaign = c.getAsJsonObject();
                }
                if (campaign == null || !campaign.has("form_config")) {
                    status = 404;
                    out.addProperty("status", "error");
                    out.addProperty("message", "No form for this campaign");
                } else {
                    submissions.add(form);
                    out.addProperty("status", "success");
                    out.add("message", campaign.getAsJsonObject("form_config").get("form_submit_message"));
                }
            } else {
                status = 404;
                out.addProperty("message", "Not found");
            }
        }
        byte[] bytes = new Gson().toJson(out).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(bytes);
        }
    }
}

// Stand-in for ORCID, the sign-in service and public registry that OrcidNetworkManager talks to: a small
// HTTP server on 127.0.0.1 (JDK httpserver + gson) serving the authorize page, the code-for-token exchange
// and the public record of the one researcher in its own data below.
package io.raltanor.stackademia.orcid;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Start with {@link #start()} (answers the base URL for the "orcid.baseUrl" property), stop with
 * {@link #stop()}. GET /oauth/authorize stands for the page where the researcher signs in: it signs in the
 * researcher of the data and redirects to redirect_uri with a code; POST /oauth/token trades that code, once
 * and for the same redirect_uri, for the iD and an access token; GET /v3.0/{iD}/record answers the record.
 */
public final class OrcidStandIn {

    /** The one researcher: a name, an employment and a few works, one of them a paper of the app's corpus. */
    private static final String ORCID_ID = "0000-0002-7183-4450";
    private static final String RECORD = """
            {"orcid-identifier": {"path": "0000-0002-7183-4450"},
             "person": {"name": {"given-names": {"value": "Maren"}, "family-name": {"value": "Oduya"}, "credit-name": null}},
             "activities-summary": {
               "educations": {"education-summary": []},
               "employments": {"employment-summary": [
                 {"department-name": "Cell Biology", "role-title": "Lecturer",
                  "organization": {"name": "Caldwell Institute of Technology"}, "start-date": {"year": {"value": "2021"}}}]},
               "works": {"group": [
                 {"work-summary": [{"put-code": 7101, "type": "journal-article", "publication-date": {"year": {"value": "2025"}},
                   "title": {"title": {"value": "Leading-edge tension sets the pace of collective cell migration in wound closure"}},
                   "journal-title": {"value": "Journal of Cellular Dynamics"},
                   "external-ids": {"external-id": [{"external-id-type": "doi", "external-id-value": "10.5555/jcd.2025.0318"}]}}]},
                 {"work-summary": [{"put-code": 7102, "type": "journal-article", "publication-date": {"year": {"value": "2023"}},
                   "title": {"title": {"value": "Membrane tension gradients in migrating keratocytes"}},
                   "journal-title": {"value": "Cell Mechanics Letters"},
                   "external-ids": {"external-id": [{"external-id-type": "doi", "external-id-value": "10.5555/cml.2023.112"}]}}]},
                 {"work-summary": [{"put-code": 7103, "type": "book-chapter", "publication-date": {"year": {"value": "2022"}},
                   "title": {"title": {"value": "Measuring force in living sheets of cells"}},
                   "journal-title": {"value": "Methods in Tissue Mechanics"},
                   "external-ids": {"external-id": [{"external-id-type": "doi", "external-id-value": "10.5555/mtm.2022.7"}]}}]}]}
             }}""";

    private static HttpServer server;
    private static String url;
    /** Codes not yet traded, with the redirect_uri each was given for. */
    private static final Map<String, String> codes = new HashMap<>();
    /** The access tokens given out, with the iD each belongs to. */
    private static final Map<String, String> tokens = new HashMap<>();

    public static synchronized String start() throws IOException {
        if (server != null) return url;
        HttpServer created = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        created.createContext("/", OrcidStandIn::handle);
        created.start();
        server = created;
        url = "http://127.0.0.1:" + created.getAddress().getPort();
        return url;
    }

    public static synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        server = null;
        url = null;
        codes.clear();
        tokens.clear();
    }

    /** The public record of an iD, or null for an unknown one. */
    public static JsonObject record(String orcid) {
        return ORCID_ID.equals(orcid) ? JsonParser.parseString(RECORD).getAsJsonObject() : null;
    }

    /** Whether the access token was given out for this iD, as ORCID answers a service that checks one. */
    public static synchronized boolean signedIn(String orcid, String accessToken) {
        return orcid != null && orcid.equals(tokens.get(accessToken));
    }

    private static synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
        try {
            if ("GET".equals(exchange.getRequestMethod()) && path.equals("/oauth/authorize")) {
                String redirect = query.get("redirect_uri");
                if (!"code".equals(query.get("response_type")) || redirect == null || query.get("client_id") == null) {
                    send(exchange, 400, "{\"error\": \"invalid_request\"}");
                    return;
                }
                String code = UUID.randomUUID().toString().substring(0, 6);
                codes.put(code, redirect);
                // Unlike ORCID, which sends the caller's state back with the code as OAuth 2.0
                // asks, this stub drops any state parameter.
                exchange.getResponseHeaders().set("Location", redirect + "?code=" + URLEncoder.encode(code, StandardCharsets.UTF_8));
                exchange.sendResponseHeaders(302, -1);
            } else if ("POST".equals(exchange.getRequestMethod()) && path.equals("/oauth/token")) {
                Map<String, String> form = form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                String redirect = codes.remove(form.getOrDefault("code", ""));
                // Unlike ORCID, which needs the client_id and client_secret to trade a code, this
                // stub checks neither.
                if (!"authorization_code".equals(form.get("grant_type")) || redirect == null || !redirect.equals(form.get("redirect_uri"))) {
                    send(exchange, 400, "{\"error\": \"invalid_grant\"}");
                    return;
                }
                String token = UUID.randomUUID().toString();
                tokens.put(token, ORCID_ID);
                JsonObject answer = new JsonObject();
                answer.addProperty("access_token", token);
                answer.addProperty("token_type", "bearer");
                answer.addProperty("refresh_token", UUID.randomUUID().toString());
                answer.addProperty("expires_in", 631138518L);
                answer.addProperty("scope", "/authenticate");
                answer.addProperty("name", "Maren Oduya");
                answer.addProperty("orcid", ORCID_ID);
                send(exchange, 200, answer.toString());
            } else if ("GET".equals(exchange.getRequestMethod()) && path.matches("/v3\\.0/[^/]+/record")) {
                JsonObject record = record(path.split("/")[2]);
                send(exchange, record == null ? 404 : 200, record == null ? "{\"error\": \"not found\"}" : record.toString());
            } else {
                send(exchange, 404, "{\"error\": \"not found\"}");
            }
        } finally {
            exchange.close();
        }
    }

    private static Map<String, String> form(String raw) {
        Map<String, String> values = new HashMap<>();
        if (raw == null || raw.isEmpty()) return values;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) values.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return values;
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(bytes);
        }
    }
}

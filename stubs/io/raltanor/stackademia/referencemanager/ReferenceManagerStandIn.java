// Stand-in for a reference manager's OAuth sign-in page, the page ToolsWebView loads to link the user's
// library: a plain HTML page on 127.0.0.1 whose "Allow" link sends the browser to the redirect URI it was
// given, with a fresh authorization code and the state the caller sent.
package io.raltanor.stackademia.referencemanager;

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

/** Start with {@link #start()} (answers the page's base URL), stop with {@link #stop()}. */
public final class ReferenceManagerStandIn {

    private static HttpServer server;
    private static String url;

    public static synchronized String start() throws IOException {
        if (server != null) return url;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/oauth/authorize", ReferenceManagerStandIn::authorize);
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort();
        return url;
    }

    public static synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        server = null;
        url = null;
    }

    /** GET /oauth/authorize?redirect_uri=...&state=...: the sign-in page; no redirect URI is refused. */
    private static void authorize(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] parts = pair.split("=", 2);
                query.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8), parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
            }
        }
        String redirect = query.get("redirect_uri");
        int status = redirect == null ? 400 : 200;
        String page = "<html><body><p>Missing redirect_uri</p></body></html>";
        if (redirect != null) {
            String callback = redirect + (redirect.contains("?") ? "&" : "?") + "code=" + UUID.randomUUID()
                    + (query.containsKey("state") ? "&state=" + URLEncoder.encode(query.get("state"), StandardCharsets.UTF_8) : "");
            page = "<html><body><p>Allow the app to read your library?</p><a id=\"allow\" href=\""
                    + callback.replace("&", "&amp;").replace("\"", "&quot;") + "\">Allow</a></body></html>";
        }
        byte[] body = page.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}

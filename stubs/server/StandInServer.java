/*
 * Stand-in for the app's outside servers, for tests here: one HTTP server on 127.0.0.1 port 80,
 * for the licence server, which always refuses, and the catalogue web service (Catalogue). The hosts file beside this folder (stubs/hosts,
 * given to the test JVM with -Djdk.net.hosts.file) points the servers' host names at this machine.
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class StandInServer {
    private static HttpServer server;

    private StandInServer() {
    }

    /** Starts the server once; a server already bound to the port (from another class loader) is used as it is. */
    public static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        } catch (BindException alreadyRunning) {
            return;
        }
        server.createContext("/licenseManager.svc/", StandInServer::licence);
        server.createContext("/service.svc/", new Catalogue("stubs/server/catalogue.tsv")::handle);
        server.start();
    }

    /**
     * Checkunlicensed never answers "51" (licensed); RegisterORCheck never answers "20" (registered):
     * "14" for a licence that is not eight digits, "15" (not a valid code) otherwise.
     */
    private static void licence(HttpExchange exchange) throws IOException {
        Map<String, String> query = fields(exchange);
        String path = exchange.getRequestURI().getPath();
        String result;
        if (path.endsWith("/RegisterORCheck/ROCLicense")) {
            result = query.getOrDefault("license", "").matches("[0-9]{8}") ? "15" : "14";
        } else {
            // Every licence path other than RegisterORCheck, Checkunlicensed included, gets the
            // fixed "50" whatever its fields, so this stub never gives the licensed answer "51".
            result = "50";
        }
        reply(exchange, "{\"FinalResult\":[{\"Result\":\"" + result + "\"}]}");
    }

    /** Reads the form fields of a request: its query string, then a POST body. */
    static Map<String, String> fields(HttpExchange exchange) throws IOException {
        Map<String, String> fields = parse(exchange.getRequestURI().getRawQuery());
        try (InputStream body = exchange.getRequestBody()) {
            fields.putAll(parse(new String(body.readAllBytes(), StandardCharsets.UTF_8)));
        }
        return fields;
    }

    private static Map<String, String> parse(String encoded) {
        Map<String, String> fields = new HashMap<>();
        if (encoded == null || encoded.isEmpty()) {
            return fields;
        }
        for (String pair : encoded.split("&")) {
            int equals = pair.indexOf('=');
            String name = equals < 0 ? pair : pair.substring(0, equals);
            String value = equals < 0 ? "" : pair.substring(equals + 1);
            fields.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return fields;
    }

    static void reply(HttpExchange exchange, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}

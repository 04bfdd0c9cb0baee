package com.transaction.backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the app's backend, which can't be had here: a small HTTP server on 127.0.0.1 that
 * serves the endpoints the app calls from an in-memory {@link Store} seeded from seed.json.
 * Paths are matched without case and without the "servicesv4/" prefix; each area's endpoints
 * register themselves from {@link #MODULES}.
 */
public class Backend {

    /** Where the app's base_url setting points. */
    public static final int PORT = 8089;

    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    public interface Module {
        void register(Backend backend);
    }

    private static final Module[] MODULES = {
            new AuthEndpoints(),
            new LeadEndpoints(),
            new CallEndpoints(),
            new CalculatorEndpoints(),
            new ProjectEndpoints(),
            new LibraryEndpoints(),
            new ResaleEndpoints(),
            new AttendanceEndpoints(),
    };

    public final Store store = new Store();
    private final Map<String, Handler> routes = new HashMap<>();
    private final Gson gson = new Gson();
    private HttpServer server;

    public void route(String path, Handler handler) {
        routes.put(key(path), handler);
    }

    public static Backend start() throws IOException {
        Backend backend = new Backend();
        for (Module module : MODULES) module.register(backend);
        backend.server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        backend.server.createContext("/", backend::serve);
        backend.server.start();
        return backend;
    }

    public void stop() {
        server.stop(0);
    }

    static String key(String path) {
        String p = path.toLowerCase(Locale.ROOT).replaceAll("/+", "/").replaceAll("^/", "");
        p = p.replaceAll("/$", "");
        return p.startsWith("servicesv4/") ? p.substring("servicesv4/".length()) : p;
    }

    private void serve(HttpExchange exchange) throws IOException {
        int status = 200;
        byte[] body;
        String type = "application/json";
        try {
            Request request = Request.parse(exchange);
            Handler handler = routes.get(key(exchange.getRequestURI().getPath()));
            // a route ending in "/*" serves every file name under its folder
            if (handler == null) handler = routes.get(key(exchange.getRequestURI().getPath()).replaceAll("/[^/]*$", "/*"));
            if (handler == null) {
                status = 404;
                body = ("{\"code\":0,\"message\":\"Not found\"}").getBytes(StandardCharsets.UTF_8);
            } else {
                Object out = handler.handle(request);
                if (out instanceof byte[]) {
                    body = (byte[]) out;
                    type = "application/octet-stream";
                } else {
                    body = (out instanceof JsonElement ? out.toString() : gson.toJson(out)).getBytes(StandardCharsets.UTF_8);
                }
            }
        } catch (Exception e) {
            status = 500;
            body = ("{\"code\":0,\"message\":\"" + e + "\"}").getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(body);
        }
    }

    /** The usual answer shape: {"code":1|0, "message":..., "data":...}. */
    public static JsonObject reply(int code, String message, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        if (data != null) o.add("data", new Gson().toJsonTree(data));
        return o;
    }

    public static JsonObject ok(Object data) {
        return reply(1, "Success", data);
    }

    public static JsonObject fail(String message) {
        return reply(0, message, null);
    }

    /** An option of a picker list: {"id": ..., "name": ...}. */
    public static JsonObject idName(String id, String name) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("name", name);
        return o;
    }

    /** A request's fields from the query, a url-encoded or multipart form, or a JSON body. */
    public static class Request {
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, byte[]> files = new LinkedHashMap<>();
        public JsonObject json;
        /** The host:port the client reached, for links back to this server. */
        public String host = "";
        /** The request path, for routes that serve a folder ("upload/x/*"). */
        public String path = "";

        public String param(String name) {
            String v = params.get(name);
            return v == null ? "" : v;
        }

        static Request parse(HttpExchange exchange) throws IOException {
            Request r = new Request();
            String host = exchange.getRequestHeaders().getFirst("Host");
            if (host != null) r.host = host;
            r.path = exchange.getRequestURI().getPath();
            String query = exchange.getRequestURI().getRawQuery();
            if (query != null) r.form(query);
            byte[] body = readAll(exchange.getRequestBody());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type == null || body.length == 0) return r;
            if (type.startsWith("application/x-www-form-urlencoded")) {
                r.form(new String(body, StandardCharsets.UTF_8));
            } else if (type.startsWith("multipart/")) {
                r.multipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
            } else if (type.startsWith("application/json")) {
                JsonElement e = new JsonParser().parse(new String(body, StandardCharsets.UTF_8));
                if (e.isJsonObject()) {
                    r.json = e.getAsJsonObject();
                    for (Map.Entry<String, JsonElement> f : r.json.entrySet()) {
                        if (f.getValue().isJsonPrimitive()) r.params.put(f.getKey(), f.getValue().getAsString());
                    }
                }
            }
            return r;
        }

        private void form(String s) {
            for (String pair : s.split("&")) {
                if (pair.isEmpty()) continue;
                int i = pair.indexOf('=');
                String k = i < 0 ? pair : pair.substring(0, i);
                String v = i < 0 ? "" : pair.substring(i + 1);
                params.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }

        private void multipart(byte[] body, String boundary) {
            String text = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : text.split("--" + java.util.regex.Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) continue;
                String head = part.substring(0, split);
                String value = part.substring(split + 4);
                if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
                java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
                if (!name.find()) continue;
                byte[] bytes = value.getBytes(StandardCharsets.ISO_8859_1);
                if (head.contains("filename=")) files.put(name.group(1), bytes);
                else params.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
            }
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toByteArray();
        }
    }
}

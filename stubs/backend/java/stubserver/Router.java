// Backend replacement (a stand-in for the app's server): the small router with path parameters, the request wrapper and the error type.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.Strictness;
import com.google.gson.stream.JsonReader;
import com.sun.net.httpserver.Headers;

import java.io.StringReader;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Router {

    /** NONE: the token is ignored. OPTIONAL: no token is fine, an unknown one is a 401. REQUIRED: a known token is needed. */
    enum Auth { NONE, OPTIONAL, REQUIRED }

    interface Handler {
        Object handle(Req req) throws Exception;
    }

    record Route(String method, String[] parts, Auth auth, Handler handler) {
        int literals() {
            int n = 0;
            for (String p : parts) if (!p.startsWith("{")) n++;
            return n;
        }
    }

    record Match(Route route, Map<String, String> params) {}

    /** A response with its own HTTP status (e.g. 201) or raw bytes. */
    record Reply(int status, Object body, String contentType) {
        Reply(int status, Object body) { this(status, body, "application/json; charset=utf-8"); }
    }

    /** Thrown by handlers; becomes {"message": ..., "statusCode": ...} with the HTTP status. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int http;
        final int statusCode;
        final JsonElement body;

        ApiError(int http, int statusCode, String message) {
            super(message);
            this.http = http;
            this.statusCode = statusCode;
            this.body = null;
        }

        ApiError(int http, JsonElement body) {
            super(body.toString());
            this.http = http;
            this.statusCode = http;
            this.body = body;
        }
    }

    static ApiError bad(String message) { return new ApiError(400, 400, message); }
    static ApiError bad(int statusCode, String message) { return new ApiError(400, statusCode, message); }
    static ApiError notFound(String message) { return new ApiError(404, 404, message); }

    private final List<Route> routes = new ArrayList<>();

    void add(String method, String pattern, Auth auth, Handler handler) {
        routes.add(new Route(method, split(pattern), auth, handler));
    }

    /** The most specific route wins: literal segments beat path parameters (".../subscriptions" before ".../{id}"). */
    Match match(String method, String path) {
        String[] parts = split(path);
        Match best = null;
        for (Route r : routes) {
            if (!r.method.equals(method) || r.parts.length != parts.length) continue;
            Map<String, String> params = new LinkedHashMap<>();
            boolean ok = true;
            for (int i = 0; i < parts.length && ok; i++) {
                String p = r.parts[i];
                if (p.startsWith("{")) params.put(p.substring(1, p.length() - 1), decode(parts[i]));
                else ok = p.equals(parts[i]);
            }
            if (ok && (best == null || r.literals() > best.route.literals())) best = new Match(r, params);
        }
        return best;
    }

    static String[] split(String path) {
        String p = path.startsWith("/") ? path.substring(1) : path;
        if (p.endsWith("/")) p = p.substring(0, p.length() - 1);
        return p.isEmpty() ? new String[0] : p.split("/");
    }

    static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return q;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            q.put(k, v);
        }
        return q;
    }

    /** One request: path parameters, query, headers, body and the signed-in user (if any). */
    record Req(String method, String path, Map<String, String> params, Map<String, String> query, Headers headers,
               String body, Model.User user) {

        String param(String name) { return params.get(name); }

        int intParam(String name) {
            String v = params.get(name);
            if (v == null || !v.matches("-?\\d{1,9}")) throw notFound("Unknown id: " + v);
            return Integer.parseInt(v);
        }

        String q(String name) {
            String v = query.get(name);
            return v == null || v.isBlank() || v.equals("null") ? null : v.trim();
        }

        Double qDouble(String name) {
            String v = q(name);
            if (v != null && !v.matches("-?\\d+(\\.\\d+)?")) throw bad("Query parameter " + name + " is not a number");
            return v == null ? null : Double.valueOf(v);
        }

        int qInt(String name, int def) {
            Double d = qDouble(name);
            return d == null ? def : d.intValue();
        }

        boolean qBool(String name) { return "true".equalsIgnoreCase(q(name)); }

        /** The city the client asks about: "cityId" or "city", else the user's preferred city. */
        Integer cityParam() {
            Double v = qDouble(q("cityId") != null ? "cityId" : "city");
            if (v != null) return v.intValue();
            return user == null ? null : user.preferredCityId != null ? user.preferredCityId : user.cityId;
        }

        JsonElement jsonElement() {
            if (body == null || body.isBlank()) return null;
            try {
                JsonReader reader = new JsonReader(new StringReader(body));
                reader.setStrictness(Strictness.LENIENT);
                return JsonParser.parseReader(reader);
            } catch (RuntimeException e) {
                throw bad("Malformed JSON body");
            }
        }

        JsonObject json() {
            JsonElement e = jsonElement();
            if (e == null || e.isJsonNull()) return new JsonObject();
            if (!e.isJsonObject()) throw bad("A JSON object was expected");
            return e.getAsJsonObject();
        }

        JsonArray jsonArray() {
            JsonElement e = jsonElement();
            if (e == null || !e.isJsonArray()) throw bad("A JSON array was expected");
            return e.getAsJsonArray();
        }

        String header(String name) { return headers.getFirst(name); }
    }
}

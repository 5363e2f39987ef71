// Stand-in for the Branch link service's cloud (the io.branch.sdk.android SDK's api2.branch.io): opens sessions with a link's data and makes short links, from the backend replacement's model.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import javax.net.ssl.SSLContext;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Answers the Branch SDK over HTTPS (the SDK speaks nothing else) on 127.0.0.1:
 * <ul>
 *   <li>POST v1/install, v1/open: the session; when the app was opened with a link the model knows
 *   (android_app_link_url or external_intent_uri), "data" carries that link's data with Branch's
 *   "~referring_link" and "+clicked_branch_link"; else "+clicked_branch_link" is false.</li>
 *   <li>POST v1/url: a short link for the request's data, kept in the model, so opening it later gives that data.</li>
 *   <li>any other POST (events, close, profile): accepted.</li>
 * </ul>
 * The links are the model's: the backend's referral and share links and seed.json's marketing and partner links.
 */
public final class BranchServer {
    private final HttpsServer https;
    private final ExecutorService executor;
    private final Model model;

    private BranchServer(HttpsServer https, ExecutorService executor, Model model) {
        this.https = https;
        this.executor = executor;
        this.model = model;
        https.createContext("/", this::serve);
    }

    /** Starts on any free port of 127.0.0.1, serving with [tls]'s key. */
    public static BranchServer start(Model model, SSLContext tls) throws IOException {
        HttpsServer https = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls));
        ExecutorService executor = Executors.newFixedThreadPool(2, task -> {
            Thread t = new Thread(task, "branch-stub");
            t.setDaemon(true);
            return t;
        });
        https.setExecutor(executor);
        BranchServer server = new BranchServer(https, executor, model);
        https.start();
        return server;
    }

    /** The SDK's API URL (Branch.setAPIUrl). */
    public String apiUrl() { return "https://127.0.0.1:" + https.getAddress().getPort() + "/"; }

    public void stop() {
        https.stop(0);
        executor.shutdownNow();
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getRawPath();
        String text;
        try (InputStream in = ex.getRequestBody()) {
            text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        int status = 200;
        JsonObject reply;
        try {
            JsonObject body = text.isBlank() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
            synchronized (model) {
                if (path.endsWith("/v1/install")) reply = session(body, true);
                else if (path.endsWith("/v1/open")) reply = session(body, false);
                else if (path.endsWith("/v1/url")) reply = makeLink(body);
                else reply = new JsonObject();
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 400;
            reply = new JsonObject();
            reply.addProperty("error", String.valueOf(e));
        }
        byte[] bytes = BackendServer.GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonObject session(JsonObject body, boolean install) {
        String url = Model.s(body, "android_app_link_url");
        if (url == null) url = Model.s(body, "external_intent_uri");
        Model.Link link = url == null ? null : model.links.get(url);
        JsonObject data = new JsonObject();
        if (link != null) {
            for (var e : link.params().entrySet()) data.add(e.getKey(), e.getValue());
            data.addProperty("~referring_link", link.url());
            data.addProperty("+clicked_branch_link", true);
        } else {
            data.addProperty("+clicked_branch_link", false);
        }
        data.addProperty("+is_first_session", install);
        JsonObject reply = new JsonObject();
        String bundle = orNew(body, "randomized_bundle_token");
        reply.addProperty("session_id", model.token(16));
        reply.addProperty("randomized_bundle_token", bundle);
        reply.addProperty("randomized_device_token", orNew(body, "randomized_device_token"));
        reply.addProperty("link", apiUrl() + "?%24randomized_bundle_token=" + bundle);
        reply.addProperty("data", data.toString());
        return reply;
    }

    /** The link's data: the request's "data" (a JSON string or object) with its analytics tags as Branch keeps them ("~channel"...). */
    private JsonObject makeLink(JsonObject body) {
        JsonElement given = body.get("data");
        JsonObject data = given == null || given.isJsonNull() ? new JsonObject()
                : given.isJsonObject() ? given.getAsJsonObject().deepCopy() : JsonParser.parseString(given.getAsString()).getAsJsonObject();
        for (String tag : new String[]{"channel", "feature", "campaign", "stage"}) {
            String value = Model.s(body, tag);
            if (value != null && !value.isEmpty()) data.addProperty("~" + tag, value);
        }
        if (body.has("tags")) data.add("~tags", body.get("tags"));
        String url = model.baseUrl + "links/b-" + model.code(8).toLowerCase(Locale.ROOT);
        model.links.put(url, new Model.Link(url, null, data));
        JsonObject reply = new JsonObject();
        reply.addProperty("url", url);
        return reply;
    }

    private String orNew(JsonObject body, String key) {
        String v = Model.s(body, key);
        return v == null || v.isEmpty() || v.equals("bnc_no_value") ? model.token(12) : v;
    }
}

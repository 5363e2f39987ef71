// Backend replacement (a stand-in for the app's server): the HTTP server on 127.0.0.1, its start/stop API and main().
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import javax.net.ssl.SSLContext;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Answers the app's REST routes (com.bribenor.data.api.ApiInterface) at the host root and the card
 * SDK's enrolment route under /sdk/v1, from one in-memory {@link Model}.
 *
 * <pre>
 *   BackendServer server = BackendServer.start(0);   // any free port on 127.0.0.1
 *   server.baseUrl();                                // "http://127.0.0.1:PORT/"  (Retrofit base URL)
 *   server.sdkRoot();                                // "http://127.0.0.1:PORT/sdk/v1" (card SDK API root)
 *   server.model().lastVerificationCode("2125550100");
 *   server.stop();
 * </pre>
 */
public final class BackendServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService executor;
    private final Model model;
    private final Router router = new Router();
    private BranchServer branch;

    private BackendServer(HttpServer http, ExecutorService executor, JsonObject seed) {
        this.http = http;
        this.executor = executor;
        this.model = new Model(seed, "http://127.0.0.1:" + http.getAddress().getPort() + "/");
        Views views = new Views(model);
        new AccountRoutes(model, views).register(router);
        new SearchRoutes(model, views).register(router);
        new ActivationRoutes(model, views).register(router);
        new RewardRoutes(model, views).register(router);
        new StoreRoutes(model, views).register(router);
        new CardRoutes(model, views).register(router);
        new PromoRoutes(model, views).register(router);
        new ListRoutes(model, views).register(router);
        new EventRoutes(model).register(router);
        new BrazeRoutes(model).register(router);
        router.add("GET", "/media/{name}", Router.Auth.NONE, r -> new Router.Reply(200, png(r.param("name"), logoName(r.param("name"))), "image/png"));
        http.createContext("/", this::serve);
    }

    /** Starts the server on 127.0.0.1 (port 0 = any free port) with the seed from {@link #findSeed()}. */
    public static BackendServer start(int port) throws IOException {
        return start(port, findSeed());
    }

    public static BackendServer start(int port, Path seedFile) throws IOException {
        JsonObject seed;
        try (Reader in = Files.newBufferedReader(seedFile, StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(in).getAsJsonObject();
        }
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ExecutorService executor = Executors.newFixedThreadPool(4, task -> {
            Thread t = new Thread(task, "backend-stub");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        BackendServer server = new BackendServer(http, executor, seed);
        http.start();
        // The link service's stand-in serves HTTPS with the key of the JVM's default TLS context.
        try {
            server.branch = BranchServer.start(server.model, SSLContext.getDefault());
        } catch (NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
        return server;
    }

    /**
     * The seed: system property "stubserver.seed", else stubs/backend/seed.json in the working
     * directory or one of its parents (Maven runs tests from the project root).
     */
    static Path findSeed() throws IOException {
        String prop = System.getProperty("stubserver.seed");
        if (prop != null) return Paths.get(prop);
        for (Path dir = Paths.get("").toAbsolutePath(); dir != null; dir = dir.getParent()) {
            Path p = dir.resolve("stubs/backend/seed.json");
            if (Files.isRegularFile(p)) return p;
        }
        throw new IOException("stubs/backend/seed.json not found (set -Dstubserver.seed=...)");
    }

    public String baseUrl() { return model.baseUrl; }

    public String sdkRoot() { return model.baseUrl + "sdk/v1"; }

    /** The link service stand-in's API URL (the SDK's Branch.setAPIUrl). */
    public String branchApiUrl() { return branch.apiUrl(); }

    /** The engagement SDK's custom endpoint (BrazeConfig): its /api/v3 routes are answered here. */
    public String brazeEndpoint() { return model.baseUrl; }

    public int port() { return http.getAddress().getPort(); }

    public Model model() { return model; }

    public void stop() {
        branch.stop();
        http.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        BackendServer server = args.length > 1 ? start(port, Paths.get(args[1])) : start(port);
        System.out.println("Backend replacement listening on " + server.baseUrl() + " (card SDK root " + server.sdkRoot() + ", link service " + server.branchApiUrl() + ")");
    }

    // ---------------------------------------------------------------- request handling

    private void serve(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getRawPath();
        int status;
        Object body;
        String type = "application/json; charset=utf-8";
        try {
            Router.Match match = router.match(method, path);
            if (match == null) throw Router.notFound("No route for " + method + " " + path);
            String text;
            try (InputStream in = ex.getRequestBody()) {
                text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            Object result;
            synchronized (model) {
                Model.User user = authenticate(match.route().auth(), ex.getRequestHeaders().getFirst("Authorization"));
                Router.Req req = new Router.Req(method, path, match.params(), Router.parseQuery(ex.getRequestURI().getRawQuery()),
                        ex.getRequestHeaders(), text, user);
                result = match.route().handler().handle(req);
            }
            if (result instanceof Router.Reply reply) {
                status = reply.status();
                body = reply.body();
                type = reply.contentType();
            } else {
                status = 200;
                body = result;
            }
        } catch (Router.ApiError e) {
            status = e.http;
            body = e.body != null ? e.body : Views.o("message", e.getMessage(), "statusCode", e.statusCode);
            if (e.http == 404) System.err.println("[backend-stub] 404 " + method + " " + path + ": " + e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            body = Views.o("message", "Internal error: " + e, "statusCode", 500);
        }
        byte[] bytes = body instanceof byte[] b ? b : GSON.toJson(body instanceof JsonElement j ? j : Views.el(body)).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The app sends the raw token (no "Bearer "). A missing or unknown token on a signed-in route is a 401. */
    private Model.User authenticate(Router.Auth auth, String token) {
        if (auth == Router.Auth.NONE) return token == null ? null : model.userForToken(token);
        if (token == null || token.isBlank()) {
            if (auth == Router.Auth.OPTIONAL) return null;
            throw new Router.ApiError(401, 401, "Unauthorized");
        }
        Model.User user = model.userForToken(token);
        if (user == null) throw new Router.ApiError(401, 401, "Unauthorized");
        return user;
    }

    /** The name of the brand whose logo is media/[name], or null: a brand's logo is its name. */
    private String logoName(String name) {
        for (Model.Brand b : model.brands.values()) if (("media/" + name).equals(b.image)) return b.name;
        return null;
    }

    /**
     * A small solid-colour PNG per name, for the seeded photos and receipts; a brand's logo is its name
     * ([logo]) in dark letters on a clear ground, as a wordmark, which the app may tint.
     */
    private static byte[] png(String name, String logo) throws IOException {
        BufferedImage img;
        if (logo != null) {
            img = new BufferedImage(300, 80, BufferedImage.TYPE_INT_ARGB);
            Graphics2D g = img.createGraphics();
            g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
            g.setColor(new Color(0x3A363D));
            g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 34));
            FontMetrics fm = g.getFontMetrics();
            g.drawString(logo, Math.max(0, (300 - fm.stringWidth(logo)) / 2), (80 - fm.getHeight()) / 2 + fm.getAscent());
            g.dispose();
        } else {
            img = new BufferedImage(120, 80, BufferedImage.TYPE_INT_RGB);
            Color c = Color.getHSBColor((name.hashCode() & 0xffff) / 65535f, 0.45f, 0.85f);
            for (int x = 0; x < img.getWidth(); x++) for (int y = 0; y < img.getHeight(); y++) img.setRGB(x, y, c.getRGB());
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}

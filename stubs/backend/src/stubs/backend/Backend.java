package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import static stubs.backend.Catalogue.list;
import static stubs.backend.Catalogue.map;
import static stubs.backend.Catalogue.num;
import static stubs.backend.Catalogue.str;
import static stubs.backend.Catalogue.strings;

/**
 * Stands in for the servers the app talks to, on this machine's loopback: the GraphQL API, feature
 * flags, service status, recovery broadcasts, the concurrency lock, consents and the player's
 * stream request, computed from data/catalogue.json and the state kept in memory; sign-in, ads,
 * analytics and DRM are plain stand-ins that let the app's calls complete, and the licence server
 * always refuses.
 *
 * <p>Start: {@code java -cp <classes>:<graphql-java and gson jars> stubs.backend.Backend [port] [data folder]};
 * tests use {@link #start(int, Path)} and {@link #stop()}.
 */
public final class Backend {

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer server;
    private final Catalogue catalogue;
    private final GraphQlApi api;
    private final long started = System.currentTimeMillis();

    private Backend(HttpServer server, Catalogue catalogue, GraphQlApi api) {
        this.server = server;
        this.catalogue = catalogue;
        this.api = api;
    }

    /** Starts a server on the loopback; port 0 takes a free one. dataDir holds catalogue.json and schema.graphqls. */
    public static Backend start(int port, Path dataDir) throws IOException {
        Catalogue catalogue = Catalogue.load(dataDir.resolve("catalogue.json"));
        GraphQlApi api = new GraphQlApi(catalogue, Files.readString(dataDir.resolve("schema.graphqls")));
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        Backend backend = new Backend(server, catalogue, api);
        server.createContext("/", backend::handle);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.start();
        catalogue.base = backend.url();
        return backend;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The base URL, ending in a slash, that the app's settings point at. */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
        ((java.util.concurrent.ExecutorService) server.getExecutor()).shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8910;
        Path data = Path.of(args.length > 1 ? args[1] : "stubs/backend/data");
        Backend backend = start(port, data);
        System.out.println("backend stand-in on " + backend.url());
    }

    // ---------------------------------------------------------------- routing

    private void handle(HttpExchange x) throws IOException {
        try {
            String path = x.getRequestURI().getPath();
            String method = x.getRequestMethod();
            Map<String, String> query = query(x.getRequestURI().getRawQuery());
            byte[] bodyBytes = x.getRequestBody().readAllBytes();
            String body = new String(bodyBytes, StandardCharsets.UTF_8);
            String base = "http://" + x.getRequestHeaders().getFirst("Host");
            if (path.endsWith("/flags/byID1")) json(x, 200, featureFlags(query));
            else if (path.contains("/status/open/")) json(x, 200, serviceMessages(path.substring(path.lastIndexOf('/') + 1), base));
            else if (path.endsWith("/consents")) {
                if (method.equals("GET")) json(x, 200, consents());
                else answerConsent(x, map(GSON.fromJson(body, Map.class)));
            } else if (path.endsWith("/oauth/device/code")) json(x, 200, deviceCode(form(body), base));
            else if (path.endsWith("/oauth/token")) json(x, 200, token(form(body)));
            else if (path.endsWith("/userpreferences/region")) json(x, 200, Map.of("value", "DK"));
            else if (path.endsWith("/v1/epg")) json(x, 200, restEpg(List.of(query.getOrDefault("guid", "")), query.get("date")));
            else if (path.endsWith("/v1/liveEPG")) json(x, 200, restEpg(queryAll(x.getRequestURI().getRawQuery(), "guid"), query.get("date")));
            else if (path.endsWith("/concurrency")) concurrency(x, map(GSON.fromJson(body, Map.class)));
            else if (path.contains("recovery")) json(x, 200, recovery(base));
            else if (path.startsWith("/art/")) send(x, 200, "image/png", image(path));
            else if (path.startsWith("/licence")) send(x, 403, "text/plain", "licence refused".getBytes(StandardCharsets.UTF_8));
            else if (path.startsWith("/drm/")) send(x, 200, "application/octet-stream", new byte[0]);
            else if (path.startsWith("/userinfo")) json(x, 200, Map.of("sub", "stand-in-user", "name", "Stand-in"));
            else if (path.startsWith("/analytics") || path.startsWith("/authorize")) send(x, 204, "text/plain", new byte[0]);
            else if (method.equals("POST") && body.trim().startsWith("{") && body.contains("\"query\"")) graphQl(x, body, base);
            else if (method.equals("GET") && query.containsKey("query")) {
                Map<String, Object> vars = query.containsKey("variables") ? map(GSON.fromJson(query.get("variables"), Map.class)) : null;
                json(x, 200, api.execute(query.get("query"), query.get("operationName"), vars, base));
            } else send(x, 404, "text/plain", ("no stand-in for " + method + " " + path).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException ex) {
            send(x, 400, "text/plain", String.valueOf(ex.getMessage()).getBytes(StandardCharsets.UTF_8));
        } finally {
            x.close();
        }
    }

    private void graphQl(HttpExchange x, String body, String base) throws IOException {
        Map<String, Object> request = GSON.fromJson(body, new TypeToken<Map<String, Object>>() {}.getType());
        Map<String, Object> variables = map(request.get("variables"));
        json(x, 200, api.execute(str(request.get("query")), (String) request.get("operationName"), ints(variables), base));
    }

    /** Gson reads every JSON number as a double; GraphQL Int arguments want whole numbers back. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> ints(Map<String, Object> m) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : m.entrySet()) out.put(e.getKey(), intsValue(e.getValue()));
        return out;
    }

    @SuppressWarnings("unchecked")
    private static Object intsValue(Object v) {
        if (v instanceof Double d && d == Math.rint(d) && Math.abs(d) < Integer.MAX_VALUE) return d.intValue();
        if (v instanceof Map) return ints((Map<String, Object>) v);
        if (v instanceof List) {
            List<Object> out = new ArrayList<>();
            for (Object o : (List<Object>) v) out.add(intsValue(o));
            return out;
        }
        return v;
    }

    // ---------------------------------------------------------------- REST

    private Map<String, Object> featureFlags(Map<String, String> q) {
        String app = q.getOrDefault("appname", "");
        String platform = q.getOrDefault("platform", "");
        String version = q.getOrDefault("version", "");
        String userId = q.getOrDefault("userId", "");
        List<Map<String, Object>> flags = new ArrayList<>();
        for (Map<String, Object> f : list(catalogue.raw.get("featureFlags"))) {
            Map<String, Object> flag = new LinkedHashMap<>();
            flag.put("name", f.get("name"));
            flag.put("app", app);
            flag.put("platform", platform);
            flag.put("isEnabled", Boolean.TRUE.equals(f.get("enabled")));
            flag.put("version", version);
            flags.add(flag);
        }
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("testGroup", Math.floorMod(userId.hashCode(), 2) == 0 ? "A" : "B");
        r.put("featureflags", flags);
        return r;
    }

    private List<Map<String, Object>> serviceMessages(String platform, String base) {
        List<Map<String, Object>> result = new ArrayList<>();
        for (Map<String, Object> m : list(catalogue.raw.get("serviceMessages"))) {
            List<String> platforms = strings(m.get("platforms"));
            if (!"open".equals(m.get("state")) || !(platforms.contains(platform) || platforms.contains("all"))) continue;
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("id", m.get("id"));
            r.put("description", m.get("description"));
            r.put("severity", num(m.get("severity")));
            r.put("link", null);
            r.put("streamingUrl", Boolean.TRUE.equals(m.get("recovery")) ? base + "/recovery" : null);
            r.put("state", m.get("state"));
            r.put("created", started);
            r.put("updated", started);
            r.put("recoveryEnabled", Boolean.TRUE.equals(m.get("recovery")));
            result.add(r);
        }
        return result;
    }

    private Map<String, Object> recovery(String base) {
        List<Map<String, Object>> nodes = new ArrayList<>();
        for (Map<String, Object> ch : catalogue.ofType("BROADCAST")) {
            String guid = str(ch.get("guid"));
            Map<String, Object> stream = new LinkedHashMap<>();
            stream.put("format", "HLS");
            stream.put("url", base + "/stream/" + guid + "/hls/master.m3u8");
            stream.put("token", Media.token("recovery", guid, ""));
            stream.put("license_url", null);
            Map<String, Object> n = new LinkedHashMap<>();
            n.put("guid", guid);
            n.put("title", ch.get("title"));
            n.put("presentationArt", Map.of("url", catalogue.art() + "r16x9/" + guid + ".jpg"));
            n.put("streams", List.of(stream));
            nodes.add(n);
        }
        return Map.of("data", Map.of("broadcasts", Map.of("nodes", nodes)));
    }

    private Map<String, Object> consents() {
        List<Map<String, Object>> terms = new ArrayList<>();
        List<Map<String, Object>> prompts = new ArrayList<>();
        synchronized (catalogue) {
            for (Map<String, Object> c : list(catalogue.raw.get("consents"))) {
                Map<String, Object> item = new LinkedHashMap<>(c);
                item.put("id", num(c.get("id")));
                item.putIfAbsent("validTo", null);
                if (catalogue.answeredConsents.contains(num(c.get("id")))) continue;
                ("permission".equals(c.get("conditionSubType")) ? prompts : terms).add(item);
            }
        }
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("newVersion", terms);
        r.put("prompts", prompts);
        return r;
    }

    private void answerConsent(HttpExchange x, Map<String, Object> request) throws IOException {
        Object id = request.get("id");
        boolean known = id != null && list(catalogue.raw.get("consents")).stream().anyMatch(c -> num(c.get("id")) == num(id));
        if (!known) {
            send(x, 404, "text/plain", "unknown consent".getBytes(StandardCharsets.UTF_8));
            return;
        }
        synchronized (catalogue) {
            catalogue.answeredConsents.add(num(id));
        }
        send(x, 204, "text/plain", new byte[0]);
    }

    private Map<String, Object> deviceCode(Map<String, String> form, String base) {
        String code = Media.token("device", form.getOrDefault("client_id", ""), String.valueOf(System.nanoTime()));
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("device_code", code);
        r.put("user_code", code.substring(code.length() - 8).toUpperCase());
        r.put("verification_uri", base + "/activate");
        r.put("verification_uri_complete", base + "/activate?user_code=" + r.get("user_code"));
        r.put("expires_in", 900);
        r.put("interval", 5);
        return r;
    }

    private Map<String, Object> token(Map<String, String> form) {
        String subject = form.getOrDefault("device_code", form.getOrDefault("refresh_token", "stand-in"));
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("access_token", Media.token("access", subject, ""));
        r.put("refresh_token", Media.token("refresh", subject, ""));
        r.put("id_token", Media.token("id", subject, ""));
        r.put("scope", form.getOrDefault("scope", "openid profile offline_access"));
        r.put("expires_in", 86400);
        r.put("token_type", "Bearer");
        return r;
    }

    private List<Map<String, Object>> restEpg(List<String> guids, String date) {
        List<Map<String, Object>> result = new ArrayList<>();
        for (String guid : guids) {
            Map<String, Object> ch = catalogue.entity(guid);
            if (ch == null || !"BROADCAST".equals(ch.get("type"))) continue;
            List<Map<String, Object>> entries = new ArrayList<>();
            for (Map<String, Object> e : catalogue.epg(ch, Catalogue.day(date))) {
                Map<String, Object> entry = new LinkedHashMap<>(e);
                Map<String, Object> entity = map(e.get("entity"));
                entry.put("entity", entity.isEmpty() ? null : entity.get("guid"));
                entries.add(entry);
            }
            result.add(Map.of("guid", guid, "title", ch.get("title"), "epg", entries));
        }
        return result;
    }

    /**
     * The lock a player holds while it plays: UPDATE takes or renews it and reports the position
     * (which feeds continue-watching), UNLOCK frees it. At most two streams play at once; a lock
     * not renewed within two intervals has lapsed.
     */
    private void concurrency(HttpExchange x, Map<String, Object> body) throws IOException {
        String guid = str(body.get("guid"));
        String token = str(body.get("token"));
        String action = str(body.get("concurrencyAction"));
        if (guid.isEmpty() || token.isEmpty() || !token.startsWith("lock." + guid + ".")) {
            send(x, 401, "text/plain", "invalid lock token".getBytes(StandardCharsets.UTF_8));
            return;
        }
        long now = System.currentTimeMillis();
        synchronized (catalogue) {
            catalogue.locks.values().removeIf(t -> now - t > 2000L * Media.LOCK_INTERVAL);
            if (action.equals("UNLOCK")) {
                catalogue.locks.remove(token);
            } else if (action.equals("UPDATE")) {
                if (!catalogue.locks.containsKey(token) && catalogue.locks.size() >= 2) {
                    send(x, 409, "text/plain", "too many streams".getBytes(StandardCharsets.UTF_8));
                    return;
                }
                catalogue.locks.put(token, now);
            } else {
                send(x, 400, "text/plain", "unknown action".getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (body.get("progress") instanceof Number p && !"BROADCAST".equals(map(catalogue.entity(guid)).get("type"))) {
                catalogue.recordProgress(guid, p.intValue());
            }
        }
        send(x, 204, "text/plain", new byte[0]);
    }

    /** A plain image in a colour taken from its path, so each title has its own. */
    private static byte[] image(String path) throws IOException {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(64, 36, java.awt.image.BufferedImage.TYPE_INT_RGB);
        int rgb = path.hashCode() & 0x7F7F7F;
        for (int y = 0; y < img.getHeight(); y++) for (int x = 0; x < img.getWidth(); x++) img.setRGB(x, y, rgb);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- helpers

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) q.putIfAbsent(decode(pair.substring(0, i)), decode(pair.substring(i + 1)));
        }
        return q;
    }

    private static List<String> queryAll(String raw, String key) {
        List<String> values = new ArrayList<>();
        if (raw == null) return values;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0 && decode(pair.substring(0, i)).equals(key)) values.add(decode(pair.substring(i + 1)));
        }
        return values;
    }

    private static Map<String, String> form(String body) {
        return query(body);
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static void json(HttpExchange x, int status, Object body) throws IOException {
        send(x, status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange x, int status, String type, byte[] body) throws IOException {
        x.getResponseHeaders().set("Content-Type", type);
        boolean empty = body.length == 0;
        x.sendResponseHeaders(status, empty ? -1 : body.length);
        if (!empty) try (OutputStream out = x.getResponseBody()) {
            out.write(body);
        }
    }
}

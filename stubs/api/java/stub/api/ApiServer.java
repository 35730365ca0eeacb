/*
 * Stand-in for the app's sports-data API server: the HTTP side (routing of the app's POST paths,
 * the {code, message, result} envelope, errors, placeholder images) on 127.0.0.1 only.
 *
 * Start: java -cp <classes>:gson.jar:paho.jar stub.api.ApiServer <port> [dataDir]
 * In-process: ApiServer s = new ApiServer(0, "stubs/api/data"); s.start(); s.getPort(); ... s.stop();
 */
package stub.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public class ApiServer {

    public static final String SUCCESS_CODE = "A00000";
    /** A required field of the request body is missing or empty. */
    public static final String CODE_MISSING = "E00001";
    /** An id (match, team, competition, ...) or a ballType is not in the data set. */
    public static final String CODE_UNKNOWN = "E00002";
    /** A field has a value the endpoint does not accept, or the body is not JSON. */
    public static final String CODE_BAD = "E00003";
    /** No endpoint at this path. */
    public static final String CODE_NO_PATH = "E00404";
    /** The endpoint failed. */
    public static final String CODE_INTERNAL = "E00500";

    /** Answers one POST: returns the "result" (any Gson-serialisable value) or throws an ApiException. */
    public interface Handler {
        Object handle(Request req) throws Exception;
    }

    /** An error answer: {code, message} with no result. */
    public static class ApiException extends RuntimeException {
        private static final long serialVersionUID = 1L;
        public final String code;

        public ApiException(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    public static ApiException missing(String field) {
        return new ApiException(CODE_MISSING, "missing required field: " + field);
    }

    public static ApiException unknown(String what, String id) {
        return new ApiException(CODE_UNKNOWN, "unknown " + what + ": " + id);
    }

    public static ApiException bad(String message) {
        return new ApiException(CODE_BAD, message);
    }

    /** One POST request: the path, the {ballType} of the path (or null) and the JSON body. */
    public static final class Request {
        public final ApiServer server;
        public final Data data;
        public final String path;
        public final String ballType;
        public final JsonObject body;

        Request(ApiServer server, String path, String ballType, JsonObject body) {
            this.server = server;
            this.data = server.data;
            this.path = path;
            this.ballType = ballType;
            this.body = body;
        }

        /** The field as text (numbers and booleans as their text), or null when absent, JSON null or "". */
        public String str(String name) {
            JsonElement e = body.get(name);
            if (e == null || e.isJsonNull()) {
                return null;
            }
            if (!e.isJsonPrimitive()) {
                throw bad("field " + name + " must be a single value");
            }
            String s = e.getAsString();
            return s.isEmpty() ? null : s;
        }

        /** The field as text; a missing or empty field is the "missing" error. */
        public String need(String name) {
            String s = str(name);
            if (s == null) {
                throw missing(name);
            }
            return s;
        }

        /** The field as an int (number or numeric text), or def when absent. */
        public int intOr(String name, int def) {
            Integer i = intOrNull(name);
            return i == null ? def : i;
        }

        /** The field as an int, or null when absent. */
        public Integer intOrNull(String name) {
            String s = str(name);
            if (s == null) {
                return null;
            }
            try {
                return (int) Double.parseDouble(s);
            } catch (NumberFormatException e) {
                throw bad("field " + name + " must be a number: " + s);
            }
        }

        /** The field as an int; missing is the "missing" error. */
        public int needInt(String name) {
            Integer i = intOrNull(name);
            if (i == null) {
                throw missing(name);
            }
            return i;
        }

        /** A list-of-text field, or null when absent. */
        public List<String> strList(String name) {
            JsonElement e = body.get(name);
            if (e == null || e.isJsonNull()) {
                return null;
            }
            if (!e.isJsonArray()) {
                throw bad("field " + name + " must be a list");
            }
            List<String> out = new ArrayList<>();
            for (JsonElement x : e.getAsJsonArray()) {
                out.add(x.isJsonNull() ? null : x.getAsString());
            }
            return out;
        }

        /** The body read as an object of the given type. */
        public <T> T as(Class<T> type) {
            return GSON.fromJson(body, type);
        }
    }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private static final class Route {
        final String[] segments;
        final Handler handler;

        Route(String pattern, Handler handler) {
            this.segments = pattern.split("/");
            this.handler = handler;
        }
    }

    private final int requestedPort;
    private final Data data;
    private final List<Route> routes = new ArrayList<>();
    private final Map<String, String> patterns = new HashMap<>();
    private final Map<String, byte[]> images = Collections.synchronizedMap(new HashMap<>());
    private HttpServer http;
    private ExecutorService executor;

    /** Loads the data set of dataDir (null: "stubs/api/data") and registers every endpoint. */
    public ApiServer(int port, String dataDir) throws IOException {
        this.requestedPort = port;
        this.data = new Data(new File(dataDir == null ? "stubs/api/data" : dataDir));
        HomeRoutes.register(this);
        MatchRoutes.register(this);
        for (String name : new String[]{"LeagueRoutes", "TeamRoutes", "PlayerRoutes"}) {
            Class<?> c;
            try {
                c = Class.forName("stub.api." + name);
            } catch (ClassNotFoundException e) {
                continue;
            }
            try {
                c.getMethod("register", ApiServer.class).invoke(null, this);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot register " + name, e);
            }
        }
    }

    public Data getData() {
        return data;
    }

    /**
     * Adds an endpoint. pattern is the app's path, e.g. "/v1/{ballType}/match/info"; {ballType}
     * stands for any of the 14 sport keys. A pattern may be registered once only.
     */
    public synchronized void post(String pattern, Handler handler) {
        String key = pattern.replace("{ballType}", "*");
        if (patterns.put(key, pattern) != null) {
            throw new IllegalStateException("endpoint registered twice: " + pattern);
        }
        routes.add(new Route(pattern, handler));
    }

    public synchronized void start() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), requestedPort), 50);
        executor = Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "api-stand-in");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::exchange);
        http.start();
        data.setBaseUrl("http://127.0.0.1:" + getPort());
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            executor.shutdownNow();
            http = null;
        }
        closeMqtt();
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** http://127.0.0.1:<port> */
    public String baseUrl() {
        return data.baseUrl();
    }

    // ---------------------------------------------------------------- HTTP

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if ("POST".equals(ex.getRequestMethod())) {
                post(ex, path);
            } else if ("GET".equals(ex.getRequestMethod()) || "HEAD".equals(ex.getRequestMethod())) {
                get(ex, path);
            } else {
                send(ex, 405, "text/plain", "method not allowed\n".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException | IOException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", "error\n".getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void post(HttpExchange ex, String path) throws IOException {
        byte[] in = readAll(ex.getRequestBody());
        Map<String, Object> env = new LinkedHashMap<>();
        int status = 200;
        try {
            String ballType = null;
            Route route = null;
            String[] segs = path.split("/");
            synchronized (this) {
                for (Route r : routes) {
                    if (r.segments.length != segs.length) {
                        continue;
                    }
                    String bt = null;
                    boolean ok = true;
                    for (int i = 0; i < segs.length && ok; i++) {
                        if ("{ballType}".equals(r.segments[i])) {
                            bt = segs[i];
                        } else {
                            ok = r.segments[i].equals(segs[i]);
                        }
                    }
                    if (ok) {
                        route = r;
                        ballType = bt;
                        break;
                    }
                }
            }
            if (route == null) {
                status = 404;
                throw new ApiException(CODE_NO_PATH, "no endpoint: " + path);
            }
            if (ballType != null && !Data.SPORTS.contains(ballType)) {
                throw unknown("ballType", ballType);
            }
            JsonObject body;
            String text = new String(in, StandardCharsets.UTF_8).trim();
            if (text.isEmpty()) {
                body = new JsonObject();
            } else {
                JsonElement el;
                try {
                    el = JsonParser.parseString(text);
                } catch (RuntimeException e) {
                    throw bad("body is not JSON");
                }
                if (!el.isJsonObject()) {
                    throw bad("body must be a JSON object");
                }
                body = el.getAsJsonObject();
            }
            Object result = route.handler.handle(new Request(this, path, ballType, body));
            env.put("code", SUCCESS_CODE);
            env.put("message", "success");
            env.put("result", result == null ? new JsonObject() : result);
        } catch (ApiException e) {
            env.put("code", e.code);
            env.put("message", e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            env.put("code", CODE_INTERNAL);
            env.put("message", "internal error: " + e);
        }
        env.put("server_time", (int) (System.currentTimeMillis() / 1000));
        send(ex, status, "application/json; charset=utf-8", GSON.toJson(env).getBytes(StandardCharsets.UTF_8));
    }

    private void get(HttpExchange ex, String path) throws IOException {
        if (path.startsWith("/img/") && path.endsWith(".png") && path.length() > 9) {
            String name = path.substring(5, path.length() - 4);
            byte[] png = images.computeIfAbsent(name, ApiServer::png);
            send(ex, 200, "image/png", png);
            return;
        }
        if (path.startsWith("/video/") && data.match(path.substring(7)) != null) {
            Data.Match m = data.match(path.substring(7));
            String html = "<!DOCTYPE html><html><head><title>Video</title></head><body><p>Video of "
                    + m.home.name + " - " + m.away.name + "</p></body></html>\n";
            send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            return;
        }
        if (path.startsWith("/ad/")) {
            for (Data.Ad ad : data.ads) {
                if (path.substring(4).equals(ad.id)) {
                    String html = "<!DOCTYPE html><html><head><title>Ad</title></head><body><p>Advertisement "
                            + ad.id + "</p></body></html>\n";
                    send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
                    return;
                }
            }
        }
        send(ex, 404, "text/plain", "not found\n".getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(status, head ? -1 : bytes.length);
        if (!head) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** JSON text of a value, as the envelope writes it. */
    public static String toJson(Object value) {
        return GSON.toJson(value);
    }

    // ---------------------------------------------------------------- images

    /** A 64x64 PNG of one solid colour, the colour chosen from the name; ads are 320x50 banners. */
    static byte[] png(String name) {
        int width = name.startsWith("ad-") ? 320 : 64;
        int height = name.startsWith("ad-") ? 50 : 64;
        int h = name.hashCode();
        int r = 60 + ((h >> 16) & 0x7f);
        int g = 60 + ((h >> 8) & 0x7f);
        int b = 60 + (h & 0x7f);
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            for (int y = 0; y < height; y++) {
                raw.write(0);
                for (int x = 0; x < width; x++) {
                    raw.write(r);
                    raw.write(g);
                    raw.write(b);
                }
            }
            Deflater d = new Deflater();
            d.setInput(raw.toByteArray());
            d.finish();
            ByteArrayOutputStream z = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            while (!d.finished()) {
                z.write(buf, 0, d.deflate(buf));
            }
            d.end();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            DataOutputStream hd = new DataOutputStream(ihdr);
            hd.writeInt(width);
            hd.writeInt(height);
            hd.write(new byte[]{8, 2, 0, 0, 0});
            chunk(out, "IHDR", ihdr.toByteArray());
            chunk(out, "IDAT", z.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] body) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        d.writeInt(body.length);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        d.write(t);
        d.write(body);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(body);
        d.writeInt((int) crc.getValue());
    }

    // ---------------------------------------------------------------- MQTT

    private MqttClient mqtt;
    private long mqttRetryAt;

    /**
     * Publishes text to the broker of system property "mqtt.server.uri" (default
     * tcp://127.0.0.1:1883), QoS 0. Returns false, and skips, when the broker cannot be reached
     * (a failed connect is retried after 5 s).
     */
    public synchronized boolean publish(String topic, String payload) {
        try {
            if (mqtt == null || !mqtt.isConnected()) {
                if (System.currentTimeMillis() < mqttRetryAt) {
                    return false;
                }
                closeMqtt();
                String uri = System.getProperty("mqtt.server.uri", "tcp://127.0.0.1:1883");
                MqttClient c = new MqttClient(uri, "api-stand-in-" + System.nanoTime(), new MemoryPersistence());
                MqttConnectOptions o = new MqttConnectOptions();
                o.setCleanSession(true);
                o.setConnectionTimeout(2);
                o.setAutomaticReconnect(false);
                try {
                    c.connect(o);
                } catch (Exception e) {
                    c.close();
                    throw e;
                }
                mqtt = c;
            }
            MqttMessage msg = new MqttMessage(payload.getBytes(StandardCharsets.UTF_8));
            msg.setQos(0);
            mqtt.publish(topic, msg);
            return true;
        } catch (Exception e) {
            mqttRetryAt = System.currentTimeMillis() + 5000;
            closeMqtt();
            return false;
        }
    }

    private synchronized void closeMqtt() {
        if (mqtt != null) {
            try {
                if (mqtt.isConnected()) {
                    mqtt.disconnect(500);
                }
                mqtt.close();
            } catch (Exception ignored) {
                // the broker went away; nothing to close
            }
            mqtt = null;
        }
    }

    // ---------------------------------------------------------------- main

    /** args[0]: port; args[1] (optional): data directory, default "stubs/api/data". */
    public static void main(String[] args) throws Exception {
        if (args.length < 1) {
            System.err.println("usage: stub.api.ApiServer <port> [dataDir]");
            System.exit(2);
        }
        final ApiServer server = new ApiServer(Integer.parseInt(args[0]), args.length > 1 ? args[1] : null);
        server.start();
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("API stand-in listening on " + server.baseUrl());
    }
}

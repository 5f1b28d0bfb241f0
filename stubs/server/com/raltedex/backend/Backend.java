package com.raltedex.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's backend server, which can't be had: a small HTTP server on this machine
 * with an in-memory store loaded from the seed files in stubs/server/seed. The app posts forms with
 * ctl and act; each pair has one handler that works on the store and the request. The signed-in
 * user is the one that the seed's "session" names.
 * Alone: java -cp target/test-classes:gson.jar com.raltedex.backend.Backend PORT [SEED_DIR]
 */
public class Backend {

    /** Handles one ctl/act request; the answer gets status 1 unless it sets one. */
    public interface Handler {
        JsonObject handle(Map<String, String> params);
    }

    private final Map<String, Handler> handlers = new HashMap<>();
    private final File seedDir;
    private HttpServer server;
    /** The store: the seed files' top-level keys, changed by the handlers. */
    public JsonObject db;
    /** Uploaded objects by path (/bucket/key). */
    private final Map<String, byte[]> objects = new HashMap<>();

    public Backend(File seedDir) {
        this.seedDir = seedDir;
        reset();
        CoreApi.register(this);
        LiveRoomApi.register(this);
        RechargeApi.register(this);
        EarningsApi.register(this);
        ChatApi.register(this);
        OneVOneApi.register(this);
        HomeApi.register(this);
        RankingApi.register(this);
        TestScreensApi.register(this);
        ToolsApi.register(this);
        MainApi.register(this);
    }

    public Backend() {
        this(new File(System.getProperty("backend.seed", "stubs/server/seed")));
    }

    public static void main(String[] args) {
        Backend backend = args.length > 1 ? new Backend(new File(args[1])) : new Backend();
        backend.start(Integer.parseInt(args[0]));
        System.out.println("backend stand-in on " + backend.url());
    }

    /** Loads the seed anew. */
    public synchronized void reset() {
        db = new JsonObject();
        File[] files = seedDir.listFiles((dir, name) -> name.endsWith(".json"));
        if (files == null) {
            throw new IllegalStateException("no seed files in " + seedDir.getAbsolutePath());
        }
        Arrays.sort(files);
        for (File file : files) {
            try {
                JsonObject part = JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : part.entrySet()) {
                    db.add(e.getKey(), e.getValue());
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public void on(String ctl, String act, Handler handler) {
        handlers.put(ctl + "/" + act, handler);
    }

    public void start(int port) {
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        }));
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private void serve(HttpExchange exchange) throws IOException {
        byte[] body = exchange.getRequestBody().readAllBytes();
        String path = exchange.getRequestURI().getPath();
        if (path.length() > 1) { // object storage, path-style /bucket/key: PUT stores, GET serves back
            boolean put = "PUT".equals(exchange.getRequestMethod());
            byte[] object = put ? new byte[0] : objects.get(path);
            if (put) {
                objects.put(path, body);
            }
            exchange.sendResponseHeaders(object == null ? 404 : 200, object == null || object.length == 0 ? -1 : object.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(object == null ? new byte[0] : object);
            }
            return;
        }
        Map<String, String> params = parseForm(exchange.getRequestURI().getRawQuery());
        String text = new String(body, StandardCharsets.UTF_8);
        if (text.startsWith("{")) {
            // a JSON body (the PayerMax gateway's request) goes to the handler whole, with its sign header
            params.put("json", text);
            params.put("sign", exchange.getRequestHeaders().getFirst("sign"));
        } else {
            params.putAll(parseForm(text));
        }
        JsonObject answer = answer(params);
        byte[] out = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    synchronized JsonObject answer(Map<String, String> params) {
        Handler handler = handlers.get(params.get("ctl") + "/" + params.get("act"));
        if (handler == null) {
            return fail("unknown request " + params.get("ctl") + "/" + params.get("act"));
        }
        JsonObject answer = handler.handle(params);
        if (!answer.has("status")) {
            answer.addProperty("status", 1);
        }
        return answer;
    }

    private static Map<String, String> parseForm(String form) {
        Map<String, String> params = new LinkedHashMap<>();
        if (form == null || form.isEmpty()) {
            return params;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return params;
    }

    // ----- helpers for the handlers -----

    public static JsonObject fail(String error) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 0);
        answer.addProperty("error", error);
        return answer;
    }

    public JsonArray array(String key) {
        if (!db.has(key)) {
            db.add(key, new JsonArray());
        }
        return db.getAsJsonArray(key);
    }

    /** The user with this id, or null. */
    public JsonObject user(String userId) {
        for (JsonElement e : array("users")) {
            if (e.getAsJsonObject().get("user_id").getAsString().equals(userId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    public String signedInUserId() {
        return db.getAsJsonObject("session").get("user_id").getAsString();
    }

    public JsonObject signedInUser() {
        return user(signedInUserId());
    }
}

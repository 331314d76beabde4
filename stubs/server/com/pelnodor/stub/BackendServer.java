/*
 * Stand-in for the app's own backend, which can't be had here: the city portal's API (ApiUrls, PelnodorApi,
 * ApiService, HttpApi), its image host (ImageUrlBuilder) and the video platform (ButelApi, FileUploader).
 * It is not the real server: a small JDK HttpServer that the app reaches as its HTTP proxy (the JVM's standard
 * http.proxyHost/http.proxyPort), so the app's own host names stay as written. Every reply is computed from the
 * request and from the data in seed.json, which also keeps what the app posts while the server runs.
 *
 * Start: javac -cp gson.jar -d /tmp/backend stubs/server/com/pelnodor/stub/*.java
 *        java -cp gson.jar:/tmp/backend com.pelnodor.stub.BackendServer [port] [seed.json]
 */
package com.pelnodor.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public class BackendServer {

    /** One backend path: reads the request and the stored data, returns the reply object (turned into JSON). */
    public interface Route {
        Object reply(Request request);
    }

    /** What a route reads of a request: host, module (the part before index.php), action, and all parameters. */
    public static class Request {
        public String host;
        public String path;
        public String module = "";
        public String action = "";
        public final Map<String, String> params = new LinkedHashMap<>();
        /** The file parts of a multipart body, by their last name attribute (e.g. "pic", "AidImg"). */
        public final Map<String, byte[]> files = new LinkedHashMap<>();

        public String param(String name) {
            String value = params.get(name);
            return value == null ? "" : value;
        }
    }

    private final HttpServer server;
    private final JsonObject data;
    private final Map<String, Route> routes = new HashMap<>();
    private final Gson gson = new Gson();
    /** Files the app uploaded, by host + path; served back as they came (see store). */
    private final Map<String, byte[]> stored = new HashMap<>();

    public BackendServer(int port, String seedFile) throws IOException {
        data = new JsonParser().parse(new String(Files.readAllBytes(Paths.get(seedFile)), StandardCharsets.UTF_8))
                .getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        addRoutes();
    }

    public BackendServer start() {
        server.start();
        return this;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public JsonObject data() {
        return data;
    }

    /** Keeps an uploaded file under that host and path, which then serves it; returns its http URL. */
    public String store(String host, String path, byte[] content) {
        stored.put(host + path, content);
        return "http://" + host + path;
    }

    /**
     * Routes are keyed by module and action, e.g. "" + "IgetStartPic" for index.php/Sys/IgetStartPic; a path that
     * is not ThinkPHP-style (the video platform's hosts) by host and whole path, e.g. "video-platform.example" +
     * "/webapi/account/authorize".
     */
    public void route(String module, String action, Route route) {
        routes.put(module + "/" + action.toLowerCase(), route);
    }

    private void addRoutes() {
        // the splash picture and how long it shows
        route("", "IgetStartPic", request -> {
            JsonObject splash = data.getAsJsonObject("splash");
            return status(1, "", "path", splash.get("path").getAsString(), "second", splash.get("second").getAsString());
        });
        // what a tap on the splash picture opens
        route("", "IgetStartPicURL", request -> {
            JsonObject action = data.getAsJsonObject("splashAction");
            return status(1, "", "url", action.get("url").getAsString(), "category", action.get("category").getAsString(),
                    "category_id", action.get("category_id").getAsString());
        });
        // the version check: an update only when the stored release is newer than the version the app sends
        route("", "IcheckVersionUpdate", request -> {
            JsonObject release = data.getAsJsonObject("release");
            if (compareVersions(release.get("version").getAsString(), request.param("version")) <= 0) {
                return status(0, "已是最新版本");
            }
            return status(1, "", "result", release);
        });
        // the home page: one link to each area, in the forms that router.UrlRouter routes
        route("", "getIndex", request -> {
            JsonObject home = data.getAsJsonObject("home");
            StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"></head><body><h1>")
                    .append(escape(home.get("title").getAsString())).append("</h1><ul>");
            for (JsonElement area : home.getAsJsonArray("areas")) {
                JsonObject item = area.getAsJsonObject();
                html.append("<li><a href=\"").append(escape(item.get("link").getAsString())).append("\">")
                        .append(escape(item.get("title").getAsString())).append("</a></li>");
            }
            return html(html.append("</ul></body></html>").toString(), null);
        });
        AccountRoutes.install(this);
        ContentRoutes.install(this);
        ServiceWalletRoutes.install(this);
        TransactRoutes.install(this);
        MediaRoutes.install(this);
    }

    /** Compares dotted version numbers part by part: 2.10 is newer than 2.9; a missing part counts as 0. */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? number(x[i]) : 0, q = i < y.length ? number(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    private static int number(String part) {
        String digits = part.replaceAll("\\D", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    // ---- envelopes the app parses ----

    /** http.response.BaseResponse: state "0" is success. */
    public static Map<String, Object> html(String html, Object data) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("state", "0");
        reply.put("message", "");
        reply.put("html", html);
        reply.put("data", data);
        return reply;
    }

    /** http.response.BaseResponse failure: any state but "0", with the message the app shows. */
    public static Map<String, Object> failure(String message) {
        Map<String, Object> reply = html(null, null);
        reply.put("state", "1");
        reply.put("message", message);
        return reply;
    }

    /** http.response2.BaseStatusResponse: status above 0 is success; more fields as name, value pairs. */
    public static Map<String, Object> status(int status, String info, Object... fields) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("status", status);
        reply.put("info", info);
        for (int i = 0; i + 1 < fields.length; i += 2) {
            reply.put(String.valueOf(fields[i]), fields[i + 1]);
        }
        return reply;
    }

    /** A page of the app's web views: its title as a heading, then the body. */
    public static String page(String title, String body) {
        return "<html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>" + escape(title)
                + "</title></head><body><h2>" + escape(title) + "</h2>" + body + "</body></html>";
    }

    /** One list entry linking to href. */
    public static void item(StringBuilder html, String href, String title) {
        html.append("<li><a href=\"").append(escape(href)).append("\">").append(escape(title)).append("</a></li>");
    }

    /** A stored record's field as text; "" when the record or the field is missing. */
    public static String text(JsonElement element, String key) {
        JsonElement value = element != null && element.isJsonObject() ? element.getAsJsonObject().get(key) : null;
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /** The record with this id in a stored list, or null. */
    public static JsonObject byId(JsonArray array, String id) {
        for (JsonElement element : array == null ? new JsonArray() : array) {
            if (text(element, "id").equals(id)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** A value for a link's path or query. */
    public static String encode(String text) {
        try {
            return java.net.URLEncoder.encode(text, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ---- HTTP ----

    private void handle(HttpExchange exchange) throws IOException {
        try {
            Request request = parse(exchange);
            System.out.println(exchange.getRequestMethod() + " " + request.host + request.path + " " + request.params);
            byte[] file = stored.get(request.host + request.path);
            if (file != null) {
                String type = java.net.URLConnection.guessContentTypeFromName(request.path);
                send(exchange, 200, type == null ? "application/octet-stream" : type, file);
                return;
            }
            if (request.path.matches(".*\\.(png|jpg|jpeg|gif)$")) {
                send(exchange, 200, "image/png", picture(request.path));
                return;
            }
            Route route = routes.get(request.module + "/" + request.action.toLowerCase());
            if (route == null) {
                send(exchange, 404, "text/plain", ("no such path: " + request.path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Object reply;
            synchronized (data) {
                reply = route.reply(request);
            }
            // a shared link (.../index.php/Share/...) is opened as a web page: the reply's html, whose links lead to shared pages too
            if (request.path.contains("/index.php/Share/") && reply instanceof Map && ((Map<?, ?>) reply).get("html") != null) {
                String page = ((String) ((Map<?, ?>) reply).get("html")).replaceAll("(href=\"[^\"]*/index\\.php/)[Aa]pi/", "$1Share/");
                send(exchange, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
                return;
            }
            send(exchange, 200, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static Request parse(HttpExchange exchange) throws IOException {
        Request request = new Request();
        URI uri = exchange.getRequestURI();
        String host = uri.getHost() != null ? uri.getHost() : exchange.getRequestHeaders().getFirst("Host");
        request.host = host == null ? "" : host.replaceAll(":\\d+$", "");
        request.path = uri.getRawPath();
        readPairs(uri.getRawQuery(), request.params);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        byte[] body = readAll(exchange.getRequestBody());
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            readPairs(new String(body, StandardCharsets.UTF_8), request.params);
        } else if (type != null && type.startsWith("multipart/form-data") && type.contains("boundary=")) {
            readParts(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), request);
        } else if (type != null && type.startsWith("application/json") && body.length > 0) {
            // a JSON body (the video platform's): its top-level plain values as parameters
            JsonElement json = new JsonParser().parse(new String(body, StandardCharsets.UTF_8));
            for (Map.Entry<String, JsonElement> entry : (json.isJsonObject() ? json.getAsJsonObject() : new JsonObject()).entrySet()) {
                if (entry.getValue().isJsonPrimitive()) {
                    request.params.put(entry.getKey(), entry.getValue().getAsString());
                }
            }
        }
        // ThinkPHP style: [/base/][module/]index.php/Controller/action[/key/value...]
        int index = request.path.indexOf("index.php/");
        if (index >= 0) {
            String before = request.path.substring(0, index);
            String[] dirs = before.split("/");
            request.module = dirs.length > 0 && !before.endsWith("zj201701/") ? dirs[dirs.length - 1] : "";
            String[] parts = request.path.substring(index + "index.php/".length()).split("/");
            request.action = parts.length > 1 ? parts[1] : "";
            for (int i = 2; i + 1 < parts.length; i += 2) {
                request.params.put(decode(parts[i]), decode(parts[i + 1]));
            }
        } else {
            request.module = request.host;
            request.action = request.path;
        }
        return request;
    }

    private static void readPairs(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                into.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
            }
        }
    }

    /** Multipart: text parts go into params, parts with a filename into files; a part's name is its last name="...". */
    private static void readParts(byte[] body, String boundary, Request request) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("(?<!file)name=\"([^\"]*)\"").matcher(
                    split < 0 ? "" : part.substring(0, split));
            String found = null;
            while (name.find()) {
                found = name.group(1);
            }
            if (found == null) {
                continue;
            }
            byte[] content = part.substring(split + 4, Math.max(split + 4, part.length() - 2)).getBytes(StandardCharsets.ISO_8859_1);
            if (part.substring(0, split).contains("filename=")) {
                request.files.put(found, content);
            } else {
                request.params.put(found, new String(content, StandardCharsets.UTF_8));
            }
        }
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The image host: a small solid PNG whose colour follows from the path, so different pictures differ. */
    static byte[] picture(String path) throws IOException {
        int rgb = path.hashCode() & 0xffffff;
        int size = 64;
        byte[] raw = new byte[size * (1 + size * 3)];
        for (int y = 0, p = 0; y < size; y++) {
            raw[p++] = 0;
            for (int x = 0; x < size; x++) {
                raw[p++] = (byte) (rgb >> 16);
                raw[p++] = (byte) (rgb >> 8);
                raw[p++] = (byte) rgb;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream zipped = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        while (!deflater.finished()) {
            zipped.write(buffer, 0, deflater.deflate(buffer));
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(png, "IHDR", new byte[]{0, 0, 0, (byte) size, 0, 0, 0, (byte) size, 8, 2, 0, 0, 0});
        chunk(png, "IDAT", zipped.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] body) throws IOException {
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        writeInt(out, body.length);
        out.write(name);
        out.write(body);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(body);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int value) {
        out.write(value >>> 24);
        out.write(value >>> 16);
        out.write(value >>> 8);
        out.write(value);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        String seed = args.length > 1 ? args[1] : "stubs/server/seed.json";
        BackendServer server = new BackendServer(port, seed).start();
        System.out.println("backend stand-in on 127.0.0.1:" + server.port()
                + " (run the app with -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + server.port() + ")");
    }
}

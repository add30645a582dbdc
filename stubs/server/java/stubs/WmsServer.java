package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.Base64;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the WMS web service the app talks to (the GetUrl lookup, ApiModel Login/Data,
 * apimodel Sync/Cloud, and the image host), which can't be had here; it also serves the label
 * renderer's previews (LabelRenderer). It runs on this machine on
 * its own data, stubs/server/seed.json, held in memory (WmsData): logins are checked against the
 * seed's users, reads answer from its tables, and transactions change them. Paths are matched
 * without case, as the app mixes "ApiModel" and "apimodel". The app reaches it through the
 * system property wms.host (AppMgr.fixedHost) and the AppURL the GetUrl answer names.
 */
public final class WmsServer {

    private final HttpServer http;
    private final WmsData data;
    /** Data/Post sources set to answer an error status instead of their rows (failSource). */
    private final Map<String, Integer> failing = new ConcurrentHashMap<>();

    private WmsServer(HttpServer http, WmsData data) {
        this.http = http;
        this.data = data;
    }

    /** Starts on 127.0.0.1 at port (0: any free port), with a fresh copy of the seed. */
    public static WmsServer start(int port) throws IOException {
        WmsData data = WmsData.load(Paths.get("stubs/server/seed.json"));
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        WmsServer server = new WmsServer(http, data);
        http.createContext("/", server::handle);
        http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** From now on the Data/Post source answers this HTTP status instead of its rows; 0 lets it answer again. */
    public void failSource(String source, int status) {
        if (status == 0) failing.remove(source);
        else failing.put(source, status);
    }

    public static void main(String[] args) throws IOException {
        WmsServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("WMS stand-in listening on http://127.0.0.1:" + server.port());
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().toLowerCase(Locale.ROOT);
        boolean get = exchange.getRequestMethod().equalsIgnoreCase("GET");
        // AppURL must name this server as the app reached it, with no trailing slash.
        String baseUrl = "http://" + exchange.getRequestHeaders().getFirst("Host");
        int status = 200;
        byte[] body;
        String type = "application/json; charset=utf-8";
        try {
            synchronized (data) {
                if (get && path.endsWith("/geturl.aspx")) {
                    body = getUrl(baseUrl);
                } else if (!get && path.endsWith("/apimodel/api/login/post")) {
                    body = login(request(exchange), baseUrl);
                } else if (!get && path.endsWith("/apimodel/api/data/post")) {
                    JsonObject request = request(exchange);
                    JsonObject user = data.userByToken(WmsData.s(request, "token"));
                    Integer failure = failing.get(WmsData.s(request, "source"));
                    if (failure != null) throw new WmsData.Failure(failure, "Source failed: " + WmsData.s(request, "source"));
                    body = json(data.read(WmsData.s(request, "source"), parameters(request), user, baseUrl));
                } else if (!get && path.endsWith("/apimodel/api/sync/post")) {
                    JsonObject request = request(exchange);
                    JsonObject user = data.userByToken(WmsData.s(request, "token"));
                    JsonObject header = request.has("header") && request.get("header").isJsonObject() ? request.getAsJsonObject("header") : null;
                    body = json(data.apply(WmsData.s(request, "source"), header, request.get("detail"), user));
                } else if (!get && path.endsWith("/apimodel/api/cloud/save")) {
                    body = cloudSave(request(exchange));
                } else if (get && path.startsWith("/v1/printers/")) {
                    // The label renderer's previews, on this host as the setting wms.host names it
                    body = LabelRenderer.render(exchange.getRequestURI().getRawPath());
                    type = "image/png";
                } else if (get && data.images.containsKey(path)) {
                    body = data.images.get(path);
                    type = path.endsWith(".png") ? "image/png" : "image/jpeg";
                } else {
                    throw new WmsData.Failure(404, "Not found: " + exchange.getRequestURI().getPath());
                }
            }
        } catch (WmsData.Failure failure) {
            status = failure.status;
            body = failure.getMessage().getBytes(StandardCharsets.UTF_8);
            type = "text/plain; charset=utf-8";
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            body = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
            type = "text/plain; charset=utf-8";
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Every login gets this server as its AppURL. */
    private static byte[] getUrl(String baseUrl) {
        JsonObject row = new JsonObject();
        row.addProperty("AppURL", baseUrl);
        row.addProperty("WebService", baseUrl + "/sqrlws/");
        return json(row);
    }

    /** HTTP 200 either way: code 200 with the token, or another code with descripcion (sic) for the app to show. */
    private byte[] login(JsonObject request, String baseUrl) {
        JsonObject user = data.userByLogin(WmsData.s(request, "user"));
        JsonObject row = new JsonObject();
        if (user == null || !WmsData.s(user, "password").equals(WmsData.s(request, "password"))) {
            row.addProperty("code", 401);
            row.addProperty("descripcion", "Invalid user or password.");
        } else {
            row.addProperty("code", 200);
            row.addProperty("token", data.token(user));
            row.addProperty("api_token", UUID.randomUUID().toString());
            row.addProperty("endpoint", baseUrl);
        }
        JsonArray answer = new JsonArray();
        answer.add(row);
        return json(answer);
    }

    /** Keeps the photo under its file name, so a GET of /SQRL/site/images/<filename> returns it. */
    private byte[] cloudSave(JsonObject request) {
        data.userByToken(WmsData.s(request, "token"));
        JsonObject header = request.getAsJsonObject("header");
        String fileName = WmsData.s(header, "filename").replace('\\', '/');
        byte[] image;
        try {
            // The app wraps its Base64 lines (Base64.DEFAULT); it sends "File not found" when it had no file.
            image = Base64.getMimeDecoder().decode(WmsData.s(header, "image"));
        } catch (IllegalArgumentException e) {
            image = new byte[0];
        }
        // Only a JPEG or PNG counts as an image.
        boolean jpeg = image.length > 2 && (image[0] & 0xFF) == 0xFF && (image[1] & 0xFF) == 0xD8;
        boolean png = image.length > 4 && (image[0] & 0xFF) == 0x89 && image[1] == 'P' && image[2] == 'N' && image[3] == 'G';
        if (fileName.isEmpty() || !(jpeg || png)) throw new WmsData.Failure(400, "No image for " + fileName);
        data.images.put(("/SQRL/site/images/" + fileName).toLowerCase(Locale.ROOT), image);
        JsonObject row = new JsonObject();
        row.addProperty("Response", "1");
        row.addProperty("filename", fileName);
        JsonArray answer = new JsonArray();
        answer.add(row);
        return json(answer);
    }

    private static JsonObject request(HttpExchange exchange) throws IOException {
        String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        try {
            return JsonParser.parseString(text).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new WmsData.Failure(400, "Body is not a JSON object");
        }
    }

    /** The element list as name to value; numbers and strings alike. */
    private static Map<String, String> parameters(JsonObject request) {
        Map<String, String> parameters = new HashMap<>();
        if (request.has("element") && request.get("element").isJsonArray())
            for (JsonElement element : request.getAsJsonArray("element")) {
                JsonObject parameter = element.getAsJsonObject();
                parameters.put(WmsData.s(parameter, "parameterName"), WmsData.s(parameter, "parameterValue"));
            }
        return parameters;
    }

    private static byte[] json(JsonElement element) {
        return element.toString().getBytes(StandardCharsets.UTF_8);
    }
}

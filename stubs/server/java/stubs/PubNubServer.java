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
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the PubNub service the dashboard subscribes to (through com.pubnub:pubnub-gson),
 * which can't be had here. It answers the REST calls that client makes for the app, on this
 * machine: time, the subscribe long-poll, history, and publish, so that a test or another device
 * can send a message to a channel. Published messages are held in memory, apart per subscribe key
 * and channel, in time-token order; a subscribe waits for one newer than its time token. Any key
 * pair is accepted. The app reaches it through the system property pubnub.origin
 * (PubNubViewModel), e.g. "http://127.0.0.1:8090".
 */
public final class PubNubServer {

    /** How long a subscribe is held open when nothing new arrives (the client waits 310 s). */
    private static final long HOLD_MILLIS = 60000;

    private final HttpServer http;
    private final ExecutorService threads;
    private final List<Message> messages = new ArrayList<>();
    private long lastTimetoken;
    private int waiting;

    private static final class Message {
        final String subKey;
        final String channel;
        final String publisher;
        final long timetoken;
        final JsonElement payload;
        final boolean stored;

        Message(String subKey, String channel, String publisher, long timetoken, JsonElement payload, boolean stored) {
            this.subKey = subKey;
            this.channel = channel;
            this.publisher = publisher;
            this.timetoken = timetoken;
            this.payload = payload;
            this.stored = stored;
        }
    }

    private PubNubServer(HttpServer http, ExecutorService threads) {
        this.http = http;
        this.threads = threads;
    }

    /** Starts on 127.0.0.1 at port (0: any free port), with no messages. */
    public static PubNubServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        // A subscribe holds its thread while it waits, so each request gets one of its own.
        ExecutorService threads = Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "pubnub-stand-in");
            thread.setDaemon(true);
            return thread;
        });
        PubNubServer server = new PubNubServer(http, threads);
        http.setExecutor(threads);
        http.createContext("/", server::handle);
        http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** How many subscribes are held open now, waiting for a message. */
    public synchronized int waiting() {
        return waiting;
    }

    public void stop() {
        http.stop(0);
        threads.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        PubNubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("PubNub stand-in listening on http://127.0.0.1:" + server.port());
    }

    private void handle(HttpExchange exchange) throws IOException {
        // Raw segments, decoded one by one: a published message may hold an encoded "/".
        String[] path = exchange.getRequestURI().getRawPath().substring(1).split("/", -1);
        for (int i = 0; i < path.length; i++) {
            path[i] = URLDecoder.decode(path[i].replace("+", "%2B"), StandardCharsets.UTF_8);
        }
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        int status = 200;
        JsonElement body;
        try {
            if (path.length == 2 && path[0].equals("time")) {
                JsonArray time = new JsonArray();
                time.add(next());
                body = time;
            } else if (path.length == 5 && path[0].equals("v2") && path[1].equals("subscribe")) {
                body = subscribe(path[2], Arrays.asList(path[3].split(",")), query);
            } else if (path.length == 6 && path[0].equals("v2") && path[1].equals("history")) {
                body = history(path[3], path[5], query);
            } else if (path.length == 7 && path[0].equals("publish")) {
                body = publish(path[2], path[4], JsonParser.parseString(path[6]), query);
            } else {
                status = 404;
                body = JsonParser.parseString("{\"error\":true,\"message\":\"Not found\"}");
            }
        } catch (RuntimeException e) {
            status = 400;
            JsonObject error = new JsonObject();
            error.addProperty("error", true);
            error.addProperty("message", String.valueOf(e));
            body = error;
        } catch (InterruptedException e) {
            // stop() while a subscribe waits
            exchange.close();
            return;
        }
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A new time token (100 ns units since the epoch), each one later than the last. */
    private synchronized long next() {
        lastTimetoken = Math.max(System.currentTimeMillis() * 10000L, lastTimetoken + 1);
        return lastTimetoken;
    }

    /**
     * Without a time token (tt 0) it answers at once with the current one; with one, it waits
     * until messages newer than it arrive on the channels and answers with them and the token of
     * the last, or after HOLD_MILLIS with none and the same token.
     */
    private synchronized JsonObject subscribe(String subKey, List<String> channels, Map<String, String> query) throws InterruptedException {
        long since = Long.parseLong(query.getOrDefault("tt", "0"));
        long timetoken = since == 0 ? next() : since;
        JsonArray found = new JsonArray();
        long end = System.currentTimeMillis() + HOLD_MILLIS;
        while (since != 0) {
            for (Message message : messages) {
                if (message.timetoken > since && message.subKey.equals(subKey) && channels.contains(message.channel)) {
                    JsonObject publishMeta = new JsonObject();
                    publishMeta.addProperty("t", String.valueOf(message.timetoken));
                    publishMeta.addProperty("r", 1);
                    JsonObject item = new JsonObject();
                    item.addProperty("c", message.channel);
                    item.add("d", message.payload);
                    item.addProperty("i", message.publisher);
                    item.addProperty("k", message.subKey);
                    item.add("p", publishMeta);
                    found.add(item);
                    timetoken = message.timetoken;
                }
            }
            long left = end - System.currentTimeMillis();
            if (found.size() > 0 || left <= 0) break;
            waiting++;
            try {
                wait(left);
            } finally {
                waiting--;
            }
        }
        JsonObject meta = new JsonObject();
        meta.addProperty("t", String.valueOf(timetoken));
        meta.addProperty("r", 1);
        JsonObject envelope = new JsonObject();
        envelope.add("t", meta);
        envelope.add("m", found);
        return envelope;
    }

    /**
     * The stored messages of the channel, oldest first, from end (inclusive) up to start
     * (exclusive), at most count: [[messages], first token, last token]. With include_token each
     * message comes as {"message", "timetoken"}.
     */
    private synchronized JsonArray history(String subKey, String channel, Map<String, String> query) {
        long start = Long.parseLong(query.getOrDefault("start", String.valueOf(Long.MAX_VALUE)));
        long end = Long.parseLong(query.getOrDefault("end", "0"));
        int count = Integer.parseInt(query.getOrDefault("count", "100"));
        boolean withToken = Boolean.parseBoolean(query.get("include_token"));
        JsonArray items = new JsonArray();
        long first = 0;
        long last = 0;
        for (Message message : messages) {
            if (items.size() < count && message.stored && message.subKey.equals(subKey) && message.channel.equals(channel)
                    && message.timetoken >= end && message.timetoken < start) {
                if (withToken) {
                    JsonObject item = new JsonObject();
                    item.add("message", message.payload);
                    item.addProperty("timetoken", message.timetoken);
                    items.add(item);
                } else {
                    items.add(message.payload);
                }
                if (first == 0) first = message.timetoken;
                last = message.timetoken;
            }
        }
        JsonArray result = new JsonArray();
        result.add(items);
        result.add(first);
        result.add(last);
        return result;
    }

    /** Keeps the message (in history too, unless store=0), wakes the subscribers: [1, "Sent", "token"]. */
    private synchronized JsonArray publish(String subKey, String channel, JsonElement payload, Map<String, String> query) {
        long timetoken = next();
        messages.add(new Message(subKey, channel, query.getOrDefault("uuid", ""), timetoken, payload, !"0".equals(query.get("store"))));
        notifyAll();
        JsonArray result = new JsonArray();
        result.add(1);
        result.add("Sent");
        result.add(String.valueOf(timetoken));
        return result;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw == null) return query;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return query;
    }
}

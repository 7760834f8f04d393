// A stand-in for Pusher Channels, for tests and the start command. It speaks the part of protocol 7
// the app's client uses (see shared/inventory/api.md sec. 8) over a plain websocket on a loopback
// port: connection_established, subscribe/unsubscribe (private- and presence- channels need the
// signature that the API stub's /v1/realtime/auth hands out, see auth()), ping/pong. Tests send
// events to the subscribers with trigger(). The app's client is pointed here by the JVM property
// calnonia.realtime.ws=hostAndPort().
// Run alone: java -cp <test class path> stubs.realtime.StubRealtimeServer [port]
package stubs.realtime;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class StubRealtimeServer {

    /** The key the app connects with (RealtimeClient.appKey). */
    public static final String APP_KEY = "YOUR_PUSHER_APP_KEY";
    private static final String APP_SECRET = "stub-realtime-secret";

    /** One connection: its socket id and the channels it has joined. */
    private static final class Client {
        final String socketId;
        final Set<String> channels = ConcurrentHashMap.newKeySet();

        Client(String socketId) { this.socketId = socketId; }
    }

    private final Map<WebSocket, Client> clients = new ConcurrentHashMap<>();
    private final AtomicLong sequence = new AtomicLong();
    private final CountDownLatch started = new CountDownLatch(1);
    private volatile Exception startError;
    private final WebSocketServer ws;

    private StubRealtimeServer(int port) {
        ws = new WebSocketServer(new InetSocketAddress("127.0.0.1", port)) {
            @Override public void onOpen(WebSocket conn, ClientHandshake handshake) { open(conn, handshake); }
            @Override public void onClose(WebSocket conn, int code, String reason, boolean remote) { clients.remove(conn); }
            @Override public void onMessage(WebSocket conn, String message) { receive(conn, message); }
            @Override public void onError(WebSocket conn, Exception e) {
                if (conn == null) { startError = e; started.countDown(); }
            }
            @Override public void onStart() { started.countDown(); }
        };
        ws.setReuseAddr(true);
    }

    /** Starts a server on a free loopback port. */
    public static StubRealtimeServer start() {
        return start(0);
    }

    public static StubRealtimeServer start(int port) {
        StubRealtimeServer server = new StubRealtimeServer(port);
        server.ws.start();
        try {
            if (!server.started.await(10, TimeUnit.SECONDS)) throw new IllegalStateException("stub realtime server did not start");
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
        if (server.startError != null) throw new IllegalStateException("stub realtime server did not start", server.startError);
        return server;
    }

    /** The value for the JVM property calnonia.realtime.ws. */
    public String hostAndPort() {
        return "127.0.0.1:" + ws.getPort();
    }

    public void stop() {
        try {
            ws.stop(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public static void main(String[] args) {
        StubRealtimeServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("stub realtime server at " + server.hostAndPort());
    }

    // ---- test side ----

    /** Sends an event with a JSON payload to every connection subscribed to the channel; returns how many. */
    public int trigger(String channel, String event, String jsonData) {
        String message = message(event, channel, jsonData);
        int sent = 0;
        for (Map.Entry<WebSocket, Client> e : clients.entrySet()) {
            if (e.getValue().channels.contains(channel) && e.getKey().isOpen()) {
                e.getKey().send(message);
                sent++;
            }
        }
        return sent;
    }

    /** The channels some connection is subscribed to right now. */
    public Set<String> subscribedChannels() {
        Set<String> all = new TreeSet<>();
        clients.values().forEach(c -> all.addAll(c.channels));
        return all;
    }

    /** The auth string for a private channel, as Pusher computes it: key:hmac-sha256(socket_id:channel[:channel_data]). */
    public static String auth(String socketId, String channelName, String channelData) {
        String text = socketId + ":" + channelName + (channelData == null ? "" : ":" + channelData);
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(APP_SECRET.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(text.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
            return APP_KEY + ":" + hex;
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- protocol ----

    private void open(WebSocket conn, ClientHandshake handshake) {
        String path = handshake.getResourceDescriptor();
        if (!path.startsWith("/app/" + APP_KEY)) {
            conn.send(error("App key not in this app", 4001));
            conn.close(4001, "App key not in this app");
            return;
        }
        Client client = new Client(sequence.incrementAndGet() + "." + (100000 + (long) (Math.random() * 900000)));
        clients.put(conn, client);
        JsonObject data = new JsonObject();
        data.addProperty("socket_id", client.socketId);
        data.addProperty("activity_timeout", 120);
        conn.send(message("pusher:connection_established", null, data.toString()));
    }

    private void receive(WebSocket conn, String text) {
        Client client = clients.get(conn);
        if (client == null) return;
        JsonObject msg;
        try {
            msg = JsonParser.parseString(text).getAsJsonObject();
        } catch (RuntimeException e) {
            conn.send(error("Invalid JSON", 4200));
            return;
        }
        String event = str(msg, "event");
        JsonObject data = data(msg);
        if ("pusher:ping".equals(event)) {
            conn.send(message("pusher:pong", null, "{}"));
        } else if ("pusher:subscribe".equals(event)) {
            String channel = str(data, "channel");
            if (channel == null) {
                conn.send(error("Missing channel", 4000));
            } else if ((channel.startsWith("private-") || channel.startsWith("presence-"))
                    && !auth(client.socketId, channel, str(data, "channel_data")).equals(str(data, "auth"))) {
                conn.send(error("Invalid signature for channel " + channel, null));
            } else {
                client.channels.add(channel);
                conn.send(message("pusher_internal:subscription_succeeded", channel, "{}"));
            }
        } else if ("pusher:unsubscribe".equals(event)) {
            client.channels.remove(str(data, "channel"));
        }
    }

    /** A server message; data is sent JSON-encoded as a string, as Pusher does. */
    private static String message(String event, String channel, String jsonData) {
        JsonObject o = new JsonObject();
        o.addProperty("event", event);
        if (channel != null) o.addProperty("channel", channel);
        o.addProperty("data", jsonData);
        return o.toString();
    }

    private static String error(String text, Integer code) {
        JsonObject data = new JsonObject();
        data.addProperty("message", text);
        data.addProperty("code", code);
        JsonObject o = new JsonObject();
        o.addProperty("event", "pusher:error");
        o.add("data", data);
        return o.toString();
    }

    /** The data field of a client message, whether sent as an object or as a JSON string. */
    private static JsonObject data(JsonObject msg) {
        JsonElement d = msg.get("data");
        if (d == null || d.isJsonNull()) return new JsonObject();
        if (d.isJsonObject()) return d.getAsJsonObject();
        try {
            JsonElement parsed = JsonParser.parseString(d.getAsString());
            return parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}

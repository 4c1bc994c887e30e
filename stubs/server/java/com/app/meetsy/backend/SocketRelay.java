// Stand-in for the Meetsy backend: its socket.io server, relaying the app's socket events (tribe comments, replies, likes,
// reactions, call rooms, lucky-draw room: timer, rotation and winners run by MeetsyBackend) to the rooms its listeners sit in. engine.io polling transport on a Jetty servlet.
package com.app.meetsy.backend;

import io.socket.engineio.server.EngineIoServer;
import io.socket.engineio.server.EngineIoServerOptions;
import io.socket.socketio.server.SocketIoNamespace;
import io.socket.socketio.server.SocketIoServer;
import io.socket.socketio.server.SocketIoSocket;
import jakarta.servlet.http.HttpServlet;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.eclipse.jetty.ee10.servlet.ServletContextHandler;
import org.eclipse.jetty.ee10.servlet.ServletHolder;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.json.JSONArray;
import org.json.JSONObject;

final class SocketRelay {

    private interface EventHandler {
        void handle(SocketIoSocket socket, Store.Account user, Object arg) throws Exception;
    }

    private final MeetsyBackend backend;
    private final Store store;
    private final EngineIoServer engineIo = new EngineIoServer(EngineIoServerOptions.newFromDefault());
    private final SocketIoNamespace sockets = new SocketIoServer(engineIo).namespace("/");
    private final Server jetty;
    /** Socket events and sends run one at a time here, outside the transports' locks (no lock-order deadlocks). */
    private final java.util.concurrent.ExecutorService relay = java.util.concurrent.Executors.newSingleThreadExecutor();
    /** Connected sockets per user id. */
    private final Map<String, Integer> online = new java.util.HashMap<>();

    SocketRelay(MeetsyBackend backend, Store store, int port) throws Exception {
        this.backend = backend;
        this.store = store;
        sockets.on("connection", args -> onConnection((SocketIoSocket) args[0]));
        ServletHolder holder = new ServletHolder(new HttpServlet() {
            @Override
            protected void service(HttpServletRequest request, HttpServletResponse response) throws IOException {
                engineIo.handleRequest(request, response);
            }
        });
        holder.setAsyncSupported(true);
        ServletContextHandler context = new ServletContextHandler();
        context.addServlet(holder, "/socket.io/*");
        jetty = new Server(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        jetty.setHandler(context);
        jetty.start();
    }

    int port() {
        return ((ServerConnector) jetty.getConnectors()[0]).getLocalPort();
    }

    void stop() {
        try {
            jetty.stop();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        engineIo.shutdown();
        relay.shutdownNow();
    }

    /** Sends the row to everyone in the room (a REST answer relayed, e.g. "receive_message" to "thread:<id>"). */
    void emit(String room, String event, Map<String, Object> row) {
        JSONObject payload = new JSONObject(row);
        relay.execute(() -> sockets.broadcast(room, event, payload));
    }

    boolean isOnline(String userId) {
        synchronized (online) {
            return online.getOrDefault(userId, 0) > 0;
        }
    }

    int clientCount(String room) {
        return sockets.getAdapter().listClients(room).length;
    }

    /** The access token comes as auth {token}, query ?token= or an Authorization header ("Bearer " optional). */
    private void onConnection(SocketIoSocket socket) {
        String token = "";
        if (socket.getConnectData() instanceof JSONObject auth) token = auth.optString("token", "");
        if (token.isEmpty()) token = socket.getInitialQuery().getOrDefault("token", "");
        List<String> authorization = socket.getInitialHeaders().get("Authorization");
        if (token.isEmpty() && authorization != null && !authorization.isEmpty()) token = authorization.get(0);
        token = token.replaceFirst("^(?i)bearer\\s+", "").trim();
        Store.Account user;
        synchronized (store) {
            user = store.byAccessToken(token);
        }
        if (user == null) {
            socket.send("error", "Session expired");
            socket.disconnect(true);
            return;
        }
        String userId = user.id;
        synchronized (online) {
            online.merge(userId, 1, Integer::sum);
        }
        socket.on("disconnect", args -> {
            synchronized (online) {
                online.merge(userId, -1, Integer::sum);
            }
        });
        on(socket, userId, "join_tribe", (s, u, arg) -> s.joinRoom("tribe:" + arg));
        on(socket, userId, "tribe_add_comment", this::addTribeComment);
        on(socket, userId, "tribe_send_comment_reply", this::addTribeReply);
        on(socket, userId, "tribe_comment_like", (s, u, arg) -> {
            JSONObject like = (JSONObject) arg;
            String commentId = like.optString("comment_id");
            sockets.broadcast("tribe:" + like.optString("tc_tribe_id"), "receieve_tribe_comment_like", new JSONObject()
                    .put("commentId", commentId).put("likedUsers", toggleLike("comment:" + commentId, u)));
        });
        on(socket, userId, "tribe_reply_like", (s, u, arg) -> {
            JSONObject like = (JSONObject) arg;
            String replyId = like.optString("reply_id");
            sockets.broadcast("tribe:" + like.optString("tc_tribe_id"), "receieve_tribe_reply_like", new JSONObject()
                    .put("commentId", like.optString("comment_id")).put("replyId", replyId)
                    .put("likedUsers", toggleLike("reply:" + replyId, u)));
        });
        on(socket, userId, "tribe_send_react", (s, u, arg) -> {
            JSONObject react = (JSONObject) arg;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("tc_react_id", store.nextId());
            row.put("tc_react_author_id", u.id);
            row.put("tc_react_emote", react.optString("tc_react_emote"));
            row.put("tc_react_message_id", react.optString("tc_react_message_id"));
            row.put("tc_react_tribe_id", react.optString("tc_react_tribe_id"));
            row.put("tc_react_created_at", Store.now());
            row.put("user_id", u.id);
            row.put("user_name", u.profile.get("user_name"));
            store.tribeReacts.add(row);
            sockets.broadcast("tribe:" + row.get("tc_react_tribe_id"), "receive_tribe_react", new JSONObject(row));
        });
        on(socket, userId, "join_room", (s, u, arg) -> s.joinRoom("thread:" + arg));
        on(socket, userId, "handle_call_disconnect", (s, u, arg) -> {
            JSONObject call = (JSONObject) arg;
            backend.endCall(u, call);
            s.broadcast("thread:" + call.optString("message_thread_id"), "handle_call_disconnect", arg);
        });
        on(socket, userId, "join_date_room", (s, u, arg) -> {
            s.joinRoom("dates");
            String drawId = backend.latestDrawId();
            if (drawId != null) s.send("receive_date", new JSONObject().put("date_id", drawId));
        });
        on(socket, userId, "lucky_draw", (s, u, arg) -> s.joinRoom(String.valueOf(arg)));
        on(socket, userId, "send_timer", (s, u, arg) -> {
            Map<String, Object> timer = backend.drawTimer(((JSONObject) arg).optString("room_id"));
            if (timer != null) s.send("receive_timer", new JSONObject(timer));
        });
        on(socket, userId, "rotation_status", (s, u, arg) -> {
            Map<String, Object> status = backend.rotationStatus(String.valueOf(arg));
            if (status != null) s.send("show_rotation", new JSONObject(status));
        });
        on(socket, userId, "join_reward_room", (s, u, arg) -> {
            s.joinRoom("draw:" + arg);
            sockets.broadcast("draw:" + arg, "receive_current_users", sockets.getAdapter().listClients("draw:" + arg).length);
        });
        on(socket, userId, "send_hearts", (s, u, arg) -> sockets.broadcast("draw:" + arg, "receive_hearts", String.valueOf(arg)));
        on(socket, userId, "add_comment", (s, u, arg) -> {
            JSONObject comment = (JSONObject) arg;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("comment_id", store.nextId());
            row.put("comment_author_id", u.id);
            row.put("comment_room_id", comment.optString("comment_room_id"));
            row.put("comment_text", comment.optString("comment_text"));
            row.put("comment_created_at", Store.now());
            row.put("user_id", u.id);
            row.put("user_email", u.email);
            row.put("user_name", u.profile.get("user_name"));
            row.put("user_display_name", u.profile.get("user_display_name"));
            row.put("user_role", u.profile.get("user_role"));
            row.put("user_profile_image", backend.profileImageUrl(u));
            store.drawComments.add(row);
            sockets.broadcast("draw:" + row.get("comment_room_id"), "receive_reward_comment", new JSONObject(row));
        });
    }

    /** Runs the handler on the relay thread, under the store lock, for the socket's (still existing) account; failures go back as "error". */
    private void on(SocketIoSocket socket, String userId, String event, EventHandler handler) {
        socket.on(event, args -> relay.execute(() -> {
            try {
                synchronized (store) {
                    Store.Account user = store.accountById(userId);
                    if (user == null) throw new IllegalStateException("Account deleted");
                    handler.handle(socket, user, args.length > 0 ? args[0] : "");
                }
            } catch (Exception e) {
                socket.send("error", event + ": " + e.getMessage());
            }
        }));
    }

    private void addTribeComment(SocketIoSocket socket, Store.Account user, Object arg) {
        JSONObject comment = (JSONObject) arg;
        Map<String, Object> row = new LinkedHashMap<>();
        String now = Store.now();
        row.put("comment_id", store.nextId());
        row.put("comment_author_id", user.id);
        row.put("comment_tribe_id", comment.optString("comment_tribe_id"));
        row.put("comment_message_id", comment.optString("comment_message_id"));
        row.put("comment_text", comment.optString("comment_text"));
        row.put("comment_created_at", now);
        for (String column : new String[]{"author_id", "comment_id", "id", "post_id", "text", "user_id", "user_name",
                "user_profile_image"}) {
            row.put("comment_reply_" + column, "");
        }
        row.put("comment_reply_created_at", now);
        row.put("user_id", user.id);
        row.put("user_name", user.profile.get("user_name"));
        row.put("user_profile_image", backend.profileImageUrl(user));
        store.tribeComments.put((String) row.get("comment_id"), row);
        sockets.broadcast("tribe:" + row.get("comment_tribe_id"), "receive_tribe_comment", new JSONObject(row));
    }

    /** The reply as the row of its comment joined with the reply's comment_reply_* columns. */
    private void addTribeReply(SocketIoSocket socket, Store.Account user, Object arg) {
        JSONObject reply = (JSONObject) arg;
        Map<String, Object> comment = store.tribeComments.get(reply.optString("comment_reply_comment_id"));
        if (comment == null) throw new IllegalArgumentException("No such comment");
        Map<String, Object> row = new LinkedHashMap<>(comment);
        row.put("comment_reply_id", store.nextId());
        row.put("comment_reply_comment_id", comment.get("comment_id"));
        row.put("comment_reply_post_id", reply.optString("comment_reply_post_id"));
        row.put("comment_reply_text", reply.optString("comment_reply_text"));
        row.put("comment_reply_created_at", Store.now());
        row.put("comment_reply_author_id", user.id);
        row.put("comment_reply_user_id", user.id);
        row.put("comment_reply_user_name", user.profile.get("user_name"));
        row.put("comment_reply_user_profile_image", backend.profileImageUrl(user));
        // TribeCommentActivity reads the replier from user_id / user_name / user_profile_image
        row.put("user_id", user.id);
        row.put("user_name", user.profile.get("user_name"));
        row.put("user_profile_image", backend.profileImageUrl(user));
        store.tribeReplies.put((String) row.get("comment_reply_id"), row);
        sockets.broadcast("tribe:" + reply.optString("comment_reply_tribe_id"), "receive_tribe_comment_reply", new JSONObject(row));
    }

    private JSONArray toggleLike(String key, Store.Account user) {
        List<Integer> likedBy = store.likes.computeIfAbsent(key, k -> new ArrayList<>());
        Integer id = Integer.valueOf(user.id);
        if (!likedBy.remove(id)) likedBy.add(id);
        return new JSONArray(likedBy);
    }
}

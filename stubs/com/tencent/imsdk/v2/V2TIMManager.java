// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): the IM session. It talks to the IM relay
// of the API server stand-in (stubs/server), whose base URL it reads from the Java system property
// "stubs.server". login names the user (the app's USERID, with the login's sig as userSig); a
// background thread then polls the relay every second and hands what arrives to the listeners on
// the main looper. The messages sent and received make the local history and the conversation
// list; read marks and pins are kept by the relay, so they outlive a logout.
package com.tencent.imsdk.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class V2TIMManager {
    static final int ERR_NOT_INITIALIZED = 6013, ERR_NOT_LOGGED_IN = 6014, ERR_NO_SERVER = 6017, ERR_NETWORK = 9501;
    static final int ERR_SIG_INVALID = 6206;

    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final V2TIMMessageManager MESSAGES = new V2TIMMessageManager(INSTANCE);
    private static final V2TIMConversationManager CONVERSATIONS = new V2TIMConversationManager(INSTANCE);

    /** A logged-in user and the relay it talks to; requests of an ended session are dropped. */
    static final class Session {
        final String userID, userSig, relay;
        final ScheduledExecutorService thread = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread t = new Thread(r, "im-relay");
            t.setDaemon(true);
            return t;
        });
        /** The last relay seq fetched (relay thread only). */
        long fetched;

        Session(String userID, String userSig, String relay) {
            this.userID = userID;
            this.userSig = userSig;
            this.relay = relay;
        }

        JsonObject call(String op, String form) throws IOException {
            HttpURLConnection http = (HttpURLConnection) new URL(relay + "im/relay/" + op).openConnection();
            http.setConnectTimeout(10_000);
            http.setReadTimeout(10_000);
            http.setRequestMethod("POST");
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = http.getOutputStream()) {
                out.write(("userID=" + enc(userID) + "&userSig=" + enc(userSig) + form).getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = http.getInputStream()) {
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            } finally {
                http.disconnect();
            }
        }
    }

    private volatile Handler main;
    private boolean initialized;
    private V2TIMSDKListener sdkListener;
    private volatile Session session;

    final List<V2TIMAdvancedMsgListener> msgListeners = new ArrayList<>();
    V2TIMConversationListener conversationListener;
    private final Map<String, V2TIMConversation> conversations = new LinkedHashMap<>();
    private final Map<String, Long> readSeq = new HashMap<>();
    private final Set<String> pinned = new HashSet<>();
    private long activity, localIds;

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMMessageManager getMessageManager() {
        return MESSAGES;
    }

    public static V2TIMConversationManager getConversationManager() {
        return CONVERSATIONS;
    }

    /**
     * context and sdkAppID are ignored and true is always returned, unlike the Tencent SDK, which
     * ties the session to the app that sdkAppID names.
     */
    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKListener listener) {
        main = new Handler(Looper.getMainLooper());
        initialized = true;
        sdkListener = listener;
        return true;
    }

    public void unInitSDK() {
        endSession();
        initialized = false;
        sdkListener = null;
    }

    public void login(String userID, String userSig, V2TIMCallback callback) {
        String relay = System.getProperty("stubs.server");
        if (!initialized) {
            post(() -> callback.onError(ERR_NOT_INITIALIZED, "initSDK first"));
            return;
        }
        if (relay == null || relay.isEmpty()) {
            post(() -> callback.onError(ERR_NO_SERVER, "the system property stubs.server (the server's base URL) is not set"));
            return;
        }
        endSession();
        Session s = new Session(userID, userSig, relay.endsWith("/") ? relay : relay + "/");
        session = s;
        if (sdkListener != null) sdkListener.onConnecting();
        s.thread.execute(() -> {
            try {
                JsonObject login = s.call("login", "");
                JsonObject history = code(login) == 0 ? s.call("fetch", "&after=0") : login;
                if (code(history) != 0) {
                    post(() -> {
                        if (session == s) endSession();
                        callback.onError(code(history), history.get("desc").getAsString());
                    });
                    return;
                }
                long loginSeq = login.get("seq").getAsLong();
                JsonArray messages = history.getAsJsonArray("messages");
                s.fetched = Math.max(loginSeq, lastSeq(messages, 0));
                post(() -> {
                    if (session != s) return;
                    for (JsonElement peer : login.getAsJsonArray("pinned")) pinned.add(peer.getAsString());
                    for (Map.Entry<String, JsonElement> e : login.getAsJsonObject("read").entrySet()) {
                        readSeq.put(e.getKey(), e.getValue().getAsLong());
                    }
                    if (conversationListener != null) conversationListener.onSyncServerStart();
                    for (JsonElement m : messages) {
                        JsonObject message = m.getAsJsonObject();
                        receive(message, message.get("seq").getAsLong() > loginSeq);
                    }
                    if (conversationListener != null) conversationListener.onSyncServerFinish();
                    if (sdkListener != null) sdkListener.onConnectSuccess();
                    callback.onSuccess();
                });
                // New messages reach the listeners only through this poll, so each one lags by up
                // to about a second plus one request, unlike the Tencent SDK, which receives
                // pushes over its connection.
                s.thread.scheduleWithFixedDelay(() -> poll(s), 1, 1, TimeUnit.SECONDS);
            } catch (IOException e) {
                post(() -> {
                    if (session == s) endSession();
                    if (sdkListener != null) sdkListener.onConnectFailed(ERR_NETWORK, e.toString());
                    callback.onError(ERR_NETWORK, e.toString());
                });
            }
        });
    }

    public void logout(V2TIMCallback callback) {
        endSession();
        post(callback::onSuccess);
    }

    private void poll(Session s) {
        if (session != s) return;
        try {
            JsonObject answer = s.call("fetch", "&after=" + s.fetched);
            if (code(answer) == ERR_SIG_INVALID) {
                post(() -> {
                    if (session != s) return;
                    endSession();
                    // The relay's ERR_SIG_INVALID answer is reported as onKickedOffline; this stub
                    // never calls onUserSigExpired, which the Tencent SDK calls when the sig
                    // expires while online.
                    if (sdkListener != null) sdkListener.onKickedOffline();
                });
                return;
            }
            JsonArray messages = answer.getAsJsonArray("messages");
            if (messages == null || messages.size() == 0) return;
            s.fetched = lastSeq(messages, s.fetched);
            post(() -> {
                if (session != s) return;
                for (JsonElement m : messages) receive(m.getAsJsonObject(), true);
            });
        } catch (IOException e) {
            // The relay is unreachable: try again at the next poll.
        }
    }

    private void endSession() {
        Session s = session;
        session = null;
        if (s != null) s.thread.shutdownNow();
        // The local history and the conversation list, including messages added by insertLocal,
        // are held only in memory and dropped with the session, unlike the Tencent SDK, which
        // keeps them in local storage across logins; here the next login rebuilds them from the
        // relay.
        conversations.clear();
        readSeq.clear();
        pinned.clear();
    }

    /** A message from the relay (main thread): kept in its conversation and, if new, handed to the listeners. */
    private void receive(JsonObject json, boolean fresh) {
        Session s = session;
        boolean self = json.get("from").getAsString().equals(s.userID);
        V2TIMMessage msg = new V2TIMMessage(json.get("data").getAsString().getBytes(StandardCharsets.UTF_8));
        fill(msg, json);
        msg.self = self;
        msg.peer = json.get(self ? "to" : "from").getAsString();
        msg.status = V2TIMMessage.STATUS_SENT;
        if (!json.get("onlineOnly").getAsBoolean()) {
            V2TIMConversation known = conversations.get(msg.peer);
            if (known != null) {
                for (V2TIMMessage m : known.messages) if (msg.msgID.equals(m.msgID)) return;
            }
            V2TIMConversation c = conversation(msg.peer);
            c.showName = json.get(self ? "toNickname" : "fromNickname").getAsString();
            c.faceUrl = json.get(self ? "toFaceUrl" : "fromFaceUrl").getAsString();
            if (!self && msg.seq > readSeq.getOrDefault(msg.peer, 0L)) c.unreadCount++;
            add(c, msg, known == null, fresh);
        }
        if (fresh) {
            for (V2TIMAdvancedMsgListener listener : new ArrayList<>(msgListeners)) listener.onRecvNewMessage(msg);
        }
    }

    // ---- for V2TIMMessageManager and V2TIMConversationManager (main thread) ----

    void send(V2TIMMessage msg, String receiver, boolean onlineOnly, V2TIMSendCallback<V2TIMMessage> callback) {
        Session s = session;
        if (s == null) {
            post(() -> callback.onError(ERR_NOT_LOGGED_IN, "not logged in"));
            return;
        }
        msg.self = true;
        msg.peer = receiver;
        msg.status = V2TIMMessage.STATUS_SENDING;
        String data = new String(msg.getCustomElem().getData(), StandardCharsets.UTF_8);
        s.thread.execute(() -> {
            try {
                JsonObject answer = s.call("send", "&to=" + enc(receiver) + "&data=" + enc(data) + "&onlineOnly=" + onlineOnly);
                post(() -> {
                    if (code(answer) != 0) {
                        msg.status = V2TIMMessage.STATUS_FAILED;
                        callback.onError(code(answer), answer.get("desc").getAsString());
                        return;
                    }
                    JsonObject sent = answer.getAsJsonObject("message");
                    fill(msg, sent);
                    msg.status = V2TIMMessage.STATUS_SENT;
                    if (!onlineOnly && session == s) {
                        boolean created = !conversations.containsKey(receiver);
                        V2TIMConversation c = conversation(receiver);
                        c.showName = sent.get("toNickname").getAsString();
                        c.faceUrl = sent.get("toFaceUrl").getAsString();
                        add(c, msg, created, true);
                    }
                    callback.onSuccess(msg);
                });
            } catch (IOException e) {
                post(() -> {
                    msg.status = V2TIMMessage.STATUS_FAILED;
                    callback.onError(ERR_NETWORK, e.toString());
                });
            }
        });
    }

    void insertLocal(V2TIMMessage msg, String userID, String sender, V2TIMValueCallback<V2TIMMessage> callback) {
        post(() -> {
            Session s = session;
            if (s == null) {
                callback.onError(ERR_NOT_LOGGED_IN, "not logged in");
                return;
            }
            boolean created = !conversations.containsKey(userID);
            V2TIMConversation c = conversation(userID);
            V2TIMMessage last = c.getLastMessage();
            msg.msgID = "local-" + (++localIds);
            msg.peer = userID;
            msg.self = s.userID.equals(sender);
            msg.status = V2TIMMessage.STATUS_LOCAL;
            msg.timestamp = System.currentTimeMillis() / 1000;
            msg.seq = last == null ? 0 : last.seq;
            add(c, msg, created, true);
            callback.onSuccess(msg);
        });
    }

    /** newer: the messages after lastMsg, oldest first; else those before it, newest first. */
    void history(String userID, int count, V2TIMMessage lastMsg, boolean newer, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        post(() -> {
            if (session == null) {
                callback.onError(ERR_NOT_LOGGED_IN, "not logged in");
                return;
            }
            V2TIMConversation c = conversations.get(userID);
            List<V2TIMMessage> all = c == null ? new ArrayList<>() : c.messages;
            int at = lastMsg == null ? -1 : all.indexOf(lastMsg);
            List<V2TIMMessage> page;
            if (newer) {
                page = new ArrayList<>(all.subList(at + 1, Math.min(all.size(), at + 1 + count)));
            } else {
                int end = at < 0 ? all.size() : at;
                page = new ArrayList<>(all.subList(Math.max(0, end - count), end));
                Collections.reverse(page);
            }
            callback.onSuccess(page);
        });
    }

    void markRead(String userID, V2TIMCallback callback) {
        Session s = session;
        if (s == null) {
            post(() -> callback.onError(ERR_NOT_LOGGED_IN, "not logged in"));
            return;
        }
        V2TIMConversation c = conversations.get(userID);
        long seq = 0;
        if (c != null) for (V2TIMMessage m : c.messages) seq = Math.max(seq, m.seq);
        readSeq.merge(userID, seq, Math::max);
        if (c != null && c.unreadCount > 0) {
            c.unreadCount = 0;
            changed(c, false);
        }
        long readUpTo = seq;
        s.thread.execute(() -> {
            try {
                s.call("mark", "&peer=" + enc(userID) + "&read=" + readUpTo);
            } catch (IOException e) {
                // Kept locally; the relay learns it at the next mark.
            }
        });
        // Success is posted without waiting for the relay, even when the mark request then fails,
        // unlike the Tencent SDK, whose callback reports the server's result.
        post(callback::onSuccess);
    }

    void pin(String conversationID, boolean isPinned, V2TIMCallback callback) {
        Session s = session;
        if (s == null) {
            post(() -> callback.onError(ERR_NOT_LOGGED_IN, "not logged in"));
            return;
        }
        String userID = conversationID.startsWith("c2c_") ? conversationID.substring(4) : conversationID;
        s.thread.execute(() -> {
            try {
                JsonObject answer = s.call("mark", "&peer=" + enc(userID) + "&pinned=" + isPinned);
                post(() -> {
                    if (code(answer) != 0) {
                        callback.onError(code(answer), answer.get("desc").getAsString());
                        return;
                    }
                    if (isPinned) pinned.add(userID); else pinned.remove(userID);
                    V2TIMConversation c = conversations.get(userID);
                    if (c != null) {
                        c.pinned = isPinned;
                        changed(c, false);
                    }
                    callback.onSuccess();
                });
            } catch (IOException e) {
                post(() -> callback.onError(ERR_NETWORK, e.toString()));
            }
        });
    }

    void conversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        post(() -> {
            if (session == null) {
                callback.onError(ERR_NOT_LOGGED_IN, "not logged in");
                return;
            }
            List<V2TIMConversation> all = new ArrayList<>(conversations.values());
            all.sort((a, b) -> a.pinned != b.pinned ? (a.pinned ? -1 : 1) : Long.compare(b.lastActivity, a.lastActivity));
            int from = (int) Math.min(all.size(), Math.max(0, nextSeq));
            int to = Math.min(all.size(), from + count);
            callback.onSuccess(new V2TIMConversationResult(to, to >= all.size(), new ArrayList<>(all.subList(from, to))));
        });
    }

    // ---- helpers ----

    private V2TIMConversation conversation(String userID) {
        V2TIMConversation c = conversations.get(userID);
        if (c == null) {
            c = new V2TIMConversation(userID);
            c.pinned = pinned.contains(userID);
            conversations.put(userID, c);
        }
        return c;
    }

    private void add(V2TIMConversation c, V2TIMMessage msg, boolean created, boolean notify) {
        c.messages.add(msg);
        c.lastActivity = ++activity;
        if (notify) changed(c, created);
    }

    private void changed(V2TIMConversation c, boolean created) {
        if (conversationListener == null) return;
        List<V2TIMConversation> list = new ArrayList<>(Collections.singletonList(c));
        if (created) conversationListener.onNewConversation(list); else conversationListener.onConversationChanged(list);
    }

    private static void fill(V2TIMMessage msg, JsonObject json) {
        msg.msgID = json.get("msgID").getAsString();
        msg.seq = json.get("seq").getAsLong();
        msg.timestamp = json.get("timestamp").getAsLong();
        msg.random = json.get("random").getAsLong();
    }

    private static long lastSeq(JsonArray messages, long seq) {
        for (JsonElement m : messages) seq = Math.max(seq, m.getAsJsonObject().get("seq").getAsLong());
        return seq;
    }

    private static int code(JsonObject answer) {
        return answer.get("code").getAsInt();
    }

    private static String enc(String value) {
        return URLEncoder.encode(value == null ? "" : value, StandardCharsets.UTF_8);
    }

    void post(Runnable task) {
        if (main == null) main = new Handler(Looper.getMainLooper());
        main.post(task);
    }
}

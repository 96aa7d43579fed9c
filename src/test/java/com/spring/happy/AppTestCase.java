package com.spring.happy;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.spring.happy.bean.LoginByAuthCodeBean;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.io.OutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.auth.ui.DecryptConverterFactory;
import app.core.config.AppConfig;
import app.net.client.MemberApi;
import app.net.client.RetrofitClient;
import app.util.ResourceUtils;
import okhttp3.OkHttpClient;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import server.ApiServer;

/**
 * The steps the jobs' tests share: the server stand-in started in-process and the app pointed at it
 * through its environment setting, the host's media info for the app's sounds, a member registered
 * and logged in, the hub opened, and clicking, idling and waiting on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected ApiServer server;
    private final ByteArrayOutputStream log = new ByteArrayOutputStream();
    private PrintStream stdout;

    @Before
    public void startServer() throws Exception {
        server = ApiServer.start(0);
        System.setProperty("stubs.server", server.baseUrl());
        stdout = System.out;
        System.setOut(new PrintStream(new TeeStream(stdout, log), true));
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        RetrofitClient.clearInstance();
        ResourceUtils.lastClickTime = 0;
        prefs().edit().putString("KEY_ENVIRONMENT", "ENVIRONMENT_LOCAL_TEST")
                .putString("KEY_ENVIRONMENT_LOCAL", server.baseUrl()).commit();
    }

    @After
    public void stopServer() {
        System.setOut(stdout);
        server.stop();
    }

    protected static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    protected static MemberApi api() {
        return RetrofitClient.getInstance().getApi();
    }

    /** Logs in as a new member through the API and stores the session as the app's login does. */
    protected LoginByAuthCodeBean.DatasBean loginByApi(String mobile) {
        AppConfig.BASE_URL = server.baseUrl();
        RetrofitClient.clearInstance();
        api().sendAuthCode(RetrofitClient.fields("mobile", mobile, "type", "0")).blockingFirst();
        LoginByAuthCodeBean.DatasBean me = api()
                .login(RetrofitClient.fields("mobile", mobile, "code", smsCode(mobile))).blockingFirst().getDatas();
        prefs().edit().putString("TOKEN", me.getToken()).putString("USERID", me.getId())
                .putString("REGISTER_NICKNAME", me.getNickname()).putString("SIGNATURE", me.getSig()).commit();
        return me;
    }

    /** A member registered as the registration screens register one (sex, nickname), logged in. */
    protected LoginByAuthCodeBean.DatasBean member(String mobile, String sex, String nickname) {
        LoginByAuthCodeBean.DatasBean me = loginByApi(mobile);
        api().registerPersonal(RetrofitClient.fields("sex", sex, "nickname", nickname, "hobbies", "")).blockingFirst();
        prefs().edit().putString("NICKNAME", nickname).commit();
        return me;
    }

    /**
     * Another member's device: a member logged in through the API (a seeded host by its mobile, or a
     * new account), whose calls go out with its own token, not the app's.
     */
    protected final class Device {
        public final LoginByAuthCodeBean.DatasBean member;
        public final MemberApi api;

        Device(String mobile) {
            AppConfig.BASE_URL = server.baseUrl();
            api().sendAuthCode(RetrofitClient.fields("mobile", mobile, "type", "0")).blockingFirst();
            member = api().login(RetrofitClient.fields("mobile", mobile, "code", smsCode(mobile))).blockingFirst().getDatas();
            try {
                Constructor<?> adapters = Class.forName("app.net.client.HttpResultCallAdapterFactory").getDeclaredConstructor();
                adapters.setAccessible(true);
                api = new Retrofit.Builder().baseUrl(server.baseUrl())
                        .client(new OkHttpClient.Builder().addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                                .header("token", member.getToken()).header("MID", member.getId()).build())).build())
                        .addConverterFactory(new DecryptConverterFactory(new Gson()))
                        .addCallAdapterFactory((CallAdapter.Factory) adapters.newInstance())
                        .build().create(MemberApi.class);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }

        /** Sends an IM message through the relay, as this device's IM session sends it; answers the relay's JSON. */
        public String im(String op, String... keysAndValues) {
            StringBuilder form = new StringBuilder("userID=" + member.getId() + "&userSig=" + enc(member.getSig()));
            for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
                form.append('&').append(keysAndValues[i]).append('=').append(enc(keysAndValues[i + 1]));
            }
            try {
                HttpURLConnection http = (HttpURLConnection) new URL(server.baseUrl() + "im/relay/" + op).openConnection();
                http.setRequestMethod("POST");
                http.setDoOutput(true);
                try (OutputStream out = http.getOutputStream()) {
                    out.write(form.toString().getBytes(StandardCharsets.UTF_8));
                }
                try (InputStream in = http.getInputStream()) {
                    return new String(in.readAllBytes(), StandardCharsets.UTF_8);
                }
            } catch (IOException e) {
                throw new AssertionError(e);
            }
        }

        private String enc(String value) {
            return URLEncoder.encode(value, StandardCharsets.UTF_8);
        }
    }

    /** A seeded host's device (Seed.HOSTS: 13900000001 to 13900000006), or a new member's. */
    protected Device device(String mobile) {
        return new Device(mobile);
    }

    /** The hub as the app opens it after a login, with the daily sign-in popup closed. */
    protected MainActivity hub() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        waitFor(() -> main.signInDialog != null && main.signInDialog.isShow() || main.newGiftDialog != null);
        if (main.signInDialog != null) {
            main.signInDialog.dismiss();
            idle(500);
        }
        return main;
    }

    /** Taps the hub's tab as a user does and returns its screen. */
    @SuppressWarnings("unchecked")
    protected static <T> T tab(MainActivity main, int index) {
        click(main.tabBar.getChildAt(index));
        idle(500);
        return (T) main.tabs[index];
    }

    protected String smsCode(String mobile) {
        Pattern p = Pattern.compile("SMS to " + mobile + ": code (\\d+)");
        String[] found = new String[1];
        waitFor(() -> {
            Matcher m = p.matcher(log.toString());
            if (m.find()) {
                found[0] = m.group(1);
            }
            return found[0] != null;
        });
        return found[0];
    }

    protected static void click(View view) {
        idle(600);
        assertNotNull(view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The next screen of the app started (other intents, such as permission requests, are passed over). */
    protected static Intent started() {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null) {
                return intent;
            }
        }
        return null;
    }

    protected static Intent nextStarted() {
        Intent intent = started();
        assertNotNull("no activity started", intent);
        return intent;
    }

    protected static Intent waitForStarted() {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = started()) != null);
        return next[0];
    }

    protected static Activity launch(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The texts shown under a view, in order (the start command prints a screen's with it). */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (!view.isShown()) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    private static final class TeeStream extends OutputStream {
        final OutputStream a;
        final OutputStream b;

        TeeStream(OutputStream a, OutputStream b) {
            this.a = a;
            this.b = b;
        }

        @Override
        public synchronized void write(int c) throws java.io.IOException {
            a.write(c);
            b.write(c);
        }

        @Override
        public synchronized void write(byte[] buf, int off, int len) throws java.io.IOException {
            a.write(buf, off, len);
            b.write(buf, off, len);
        }
    }

    // ---- issue 11: chat, calls, gifts and the server's pushes ----

    /**
     * A man registered and logged in as member() does, his gender stored and the IM SDK started as the
     * login screen does, in what a new process starts with (see freshProcess).
     */
    protected LoginByAuthCodeBean.DatasBean man(String mobile, String nickname) {
        freshProcess();
        LoginByAuthCodeBean.DatasBean me = member(mobile, "1", nickname);
        prefs().edit().putString("GENDER", "1").commit();
        app.chat.room.media.AppUtils.initSdk(RuntimeEnvironment.getApplication());
        return me;
    }

    /**
     * Robolectric keeps static state from test to test, where a phone starts a new process: the event
     * bus loses the subscribers of earlier tests' screens, the IM SDK the message listeners of earlier
     * tests' applications, the app's flags their first values and its stranger list its conversations.
     */
    protected static void freshProcess() {
        try {
            java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
            java.lang.reflect.Field listeners = com.tencent.imsdk.v2.V2TIMManager.class.getDeclaredField("msgListeners");
            listeners.setAccessible(true);
            List<?> list = (List<?>) listeners.get(com.tencent.imsdk.v2.V2TIMManager.getInstance());
            Object current = list.stream().filter(l -> l.getClass().getEnclosingClass() == com.spring.happy.base.BaseApplication.class)
                    .reduce((a, b) -> b).orElse(null);
            list.removeIf(l -> l.getClass().getEnclosingClass() == com.spring.happy.base.BaseApplication.class && l != current);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        AppConfig.debugMode = AppConfig.testMode = false;
        AppConfig.visible = AppConfig.enabled = true;
        app.ui.base.ActivityStack.conversations.clear();
    }

    /** The newcomer gift bag's coins, taken through the API as the hub's popup takes them. */
    protected static void newcomerCoins() {
        api().getNewGiftBag().blockingFirst();
    }

    /** A chat text from another device to a member, in the app's message form (CustomMessageBean). */
    protected static void say(Device from, String toId, String text) {
        Gson gson = new Gson();
        String user = gson.toJson(java.util.Map.of("memberId", from.member.getId(), "nickname", from.member.getNickname(),
                "photo", String.valueOf(from.member.getPhoto()), "selfSend", "0"));
        from.im("send", "to", toId, "data", "{\"data\":{\"msgType\":\"word\",\"time\":" + System.currentTimeMillis()
                + ",\"content\":" + gson.toJson(text) + ",\"fromUser\":" + user + ",\"toUser\":{\"memberId\":\"" + toId + "\"}}}");
    }

    /** The item view bound at an adapter position of a list (headers count). */
    protected static View row(androidx.recyclerview.widget.RecyclerView list, int position) {
        waitFor(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            return list.findViewHolderForLayoutPosition(position) != null;
        });
        return list.findViewHolderForLayoutPosition(position).itemView;
    }

    /** The messages tab's conversation at a list position (1: the first after the header rows), opened. */
    protected static com.spring.happy.conversation.ChatActivity openChat(MainActivity main, int position) {
        app.anchor.profile.ChatHost messages = tab(main, 2);
        click(row(messages.recyclerView, position));
        return (com.spring.happy.conversation.ChatActivity) launch(nextStarted());
    }

    /** The window of the newest popup shown that shows this text (popups show after their animation). */
    protected static View popup(String text) {
        View[] found = new View[1];
        waitFor(() -> {
            idle(100);
            for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && texts(d.getWindow().getDecorView()).contains(text)) found[0] = d.getWindow().getDecorView();
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Taps the shown text view under root that reads text, as a user taps a button by its label. */
    protected static void tap(View root, String text) {
        View found = find(root, text);
        assertNotNull("no " + text, found);
        click(found);
    }

    private static View find(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** The IM relay's answer to the app's own IM session (its stored user and sig). */
    protected String myIm(String op) throws Exception {
        String form = "userID=" + prefs().getString("USERID", "") + "&userSig=" + prefs().getString("SIGNATURE", "");
        return java.net.http.HttpClient.newHttpClient().send(java.net.http.HttpRequest.newBuilder(java.net.URI.create(server.baseUrl() + "im/relay/" + op))
                .header("Content-Type", "application/x-www-form-urlencoded").POST(java.net.http.HttpRequest.BodyPublishers.ofString(form)).build(),
                java.net.http.HttpResponse.BodyHandlers.ofString()).body();
    }
}

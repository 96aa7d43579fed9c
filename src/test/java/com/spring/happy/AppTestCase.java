package com.spring.happy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Address;
import android.location.Geocoder;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.spring.happy.bean.LoginByAuthCodeBean;
import com.spring.happy.bean.STSCertBean;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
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
import java.util.Collections;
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
 * and logged in, the hub opened, and clicking, idling and waiting on the main looper. The host's
 * geocoder answers a fix with the address a test gives it (HostGeocoder.address), as a phone's does.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppTestCase.HostGeocoder.class)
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
        HostGeocoder.address = null;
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

    /** Logs in through the API with the SMS code the server sends (a new number makes an account). */
    private LoginByAuthCodeBean.DatasBean login(String mobile) {
        AppConfig.BASE_URL = server.baseUrl();
        api().sendAuthCode(RetrofitClient.fields("mobile", mobile, "type", "0")).blockingFirst();
        return api().login(RetrofitClient.fields("mobile", mobile, "code", smsCode(mobile))).blockingFirst().getDatas();
    }

    /** Logs in as a new member through the API and stores the session as the app's login does. */
    protected LoginByAuthCodeBean.DatasBean loginByApi(String mobile) {
        RetrofitClient.clearInstance();
        LoginByAuthCodeBean.DatasBean me = login(mobile);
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
            member = login(mobile);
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
            return relay(member.getId(), member.getSig(), op, keysAndValues);
        }
    }

    /** An IM relay call (op, form fields) as the IM session of a user with its sig; answers the relay's JSON. */
    private String relay(String userId, String sig, String op, String... keysAndValues) {
        StringBuilder form = new StringBuilder("userID=" + userId + "&userSig=" + URLEncoder.encode(sig, StandardCharsets.UTF_8));
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            form.append('&').append(keysAndValues[i]).append('=').append(URLEncoder.encode(keysAndValues[i + 1], StandardCharsets.UTF_8));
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
        waitFor(() -> !smsCodes(mobile).isEmpty());
        return smsCodes(mobile).get(0);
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

    /** Lets the app run (its main looper's clock along with real time) until the condition holds. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            idle(20);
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

    /** A finger drawn up the view by most of its height, as a user pages a full-screen feed or pulls a list for more. */
    protected static void swipeUp(View view) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, from = view.getHeight() * 0.9f, to = view.getHeight() * 0.1f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, from, 0));
        for (int i = 1; i <= 8; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, from + (to - from) * i / 8, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, to, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
    /** The shown view under root whose text is the given one, or null. */
    protected static View find(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Implements(Geocoder.class)
    public static class HostGeocoder {
        public static Address address;

        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            return address == null ? new ArrayList<>() : Collections.singletonList(address);
        }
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

    // ---- a member's photos, whether an address answers ----------

    /** A picture (the server's seed art), as a phone's gallery holds one. */
    protected byte[] picture() {
        try (InputStream in = new URL(server.baseUrl() + "files/seed/picture.png").openStream()) {
            return in.readAllBytes();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Puts a picture to OSS and releases it on the device's photo wall, as its app does; answers its address. */
    protected String releasePhoto(Device device) {
        STSCertBean.DatasBean sts = device.api.getSTSCert().blockingFirst().getDatas();
        String key = "app/" + device.member.getId() + "/" + System.nanoTime() + ".png";
        try {
            HttpURLConnection http = (HttpURLConnection) new URL(server.baseUrl() + "oss/example-bucket/" + key).openConnection();
            http.setRequestMethod("PUT");
            http.setDoOutput(true);
            http.setRequestProperty("x-oss-access-key-id", sts.getAccessKeyId());
            http.setRequestProperty("x-oss-security-token", sts.getSecurityToken());
            try (OutputStream out = http.getOutputStream()) {
                out.write(picture());
            }
            assertEquals(200, http.getResponseCode());
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        String path = server.baseUrl() + "files/" + key;
        device.api.releasePhoto(RetrofitClient.fields("photoPath", path, "width", "64", "height", "64")).blockingFirst();
        return path;
    }

    /** Whether a GET of the address answers 200 with a body. */
    protected static boolean answers(String url) {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes().length > 0;
        } catch (IOException e) {
            return false;
        }
    }

    // ---- wallet, withdraw, task centre: the app's IM session, SMS codes, texts on screen ----

    protected volatile boolean imConnected;

    /**
     * The IM SDK started as a consented start starts it (AppUtils.initSdk, whose listener does
     * nothing), with a listener that notes the hub's IM login; ended after the test.
     */
    protected void imSdk() {
        com.tencent.imsdk.v2.V2TIMManager.getInstance().initSDK(RuntimeEnvironment.getApplication(),
                app.chat.room.media.AppUtils.IM_SDK_APP_ID, new com.tencent.imsdk.v2.V2TIMSDKListener() {
                    @Override
                    public void onConnectSuccess() {
                        imConnected = true;
                    }
                });
    }

    @After
    public void endImSdk() {
        com.tencent.imsdk.v2.V2TIMManager.getInstance().unInitSDK();
    }

    /** The SMS codes sent to a number so far, oldest first. */
    protected List<String> smsCodes(String mobile) {
        List<String> codes = new ArrayList<>();
        Matcher m = Pattern.compile("SMS to " + mobile + ": code (\\d+)").matcher(log.toString());
        while (m.find()) {
            codes.add(m.group(1));
        }
        return codes;
    }

    /** Waits until the screen under root shows each of these parts, each within one text. */
    protected static void waitForTexts(View root, String... parts) {
        waitFor(() -> {
            List<String> shown = texts(root);
            return java.util.Arrays.stream(parts).allMatch(part -> shown.stream().anyMatch(t -> t.contains(part)));
        });
    }

    /** Whether the view starts within its window's height (not pushed below the screen). */
    protected static boolean onScreen(View view) {
        int[] xy = new int[2];
        view.getLocationInWindow(xy);
        return xy[1] < view.getRootView().getHeight();
    }

    // ---- pickers, wheels, popups and results, as the system and the user give them ----

    /** The popup shown last: the XPopup view in its dialog. */
    @SuppressWarnings("unchecked")
    protected static <T extends View> T popup() {
        return (T) ((ViewGroup) org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
    }

    /** Turns a wheel to the item at position, as a user's swipe does: the wheel tells its listener. */
    protected static void turn(android.widget.NumberPicker wheel, int position) {
        org.robolectric.util.ReflectionHelpers.callInstanceMethod(android.widget.NumberPicker.class, wheel, "setValueInternal",
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(int.class, position),
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(boolean.class, true));
    }

    /** The screen an activity started for a result with this action (the system picker, the camera). */
    protected static Intent startedForResult(Activity activity, String action) {
        org.robolectric.shadows.ShadowActivity.IntentForResult next;
        while ((next = shadowOf(activity).getNextStartedActivityForResult()) != null) {
            if (action.equals(next.intent.getAction())) {
                return next.intent;
            }
        }
        throw new AssertionError("nothing started for " + action);
    }

    /** Answers the system picker the activity opened with a file, as the picker does. */
    protected static void pick(Activity activity, java.io.File file) {
        shadowOf(activity).receiveResult(startedForResult(activity, Intent.ACTION_GET_CONTENT), Activity.RESULT_OK,
                new Intent().setData(android.net.Uri.fromFile(file)));
    }

    /** Once a screen opened for a result finishes, hands its result to the one that opened it. */
    protected static void returnResult(Activity opener, Intent request, Activity screen) {
        waitFor(screen::isFinishing);
        shadowOf(opener).receiveResult(request, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        idle(100);
    }

    /** A PNG photo written in the app's files folder. */
    protected static java.io.File png(String name) {
        java.io.File file = new java.io.File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (OutputStream out = new java.io.FileOutputStream(file)) {
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return file;
    }

    /** A video file, with the first frame the host's media info gives for it (the no-argument getFrameAtTime reads time 1). */
    protected static java.io.File video(String name) {
        java.io.File file = new java.io.File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try {
            java.nio.file.Files.write(file.toPath(), ("video " + name).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        org.robolectric.shadows.ShadowMediaMetadataRetriever.addFrame(file.getAbsolutePath(), 1,
                android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888));
        return file;
    }

    /** The first view of a type under root, or null. */
    protected static <T> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** What the server stand-in holds under a field of its backend (a test looks, as an operator would). */
    @SuppressWarnings("unchecked")
    protected <T> T held(String field) {
        return (T) org.robolectric.util.ReflectionHelpers.getField(
                org.robolectric.util.ReflectionHelpers.getField(server, "backend"), field);
    }

    // ---- chat, calls, gifts and the server's pushes ----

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
        AppConfig.debugMode = AppConfig.inCall = false;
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

    /** The IM relay's answer to the app's own IM session (its stored user and sig). */
    protected String myIm(String op) {
        return relay(prefs().getString("USERID", ""), prefs().getString("SIGNATURE", ""), op);
    }
}

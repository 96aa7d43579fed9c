package com.spring.happy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.spring.happy.base.BaseApplication;
import com.spring.happy.bean.AnchorDetailBean;
import com.spring.happy.bean.LoginByAuthCodeBean;
import com.spring.happy.common.LocationActivity;
import com.spring.happy.common.TagSelectActivity;
import com.spring.happy.login.LoginActivity;
import com.spring.happy.login.LoginByPhoneActivity;
import com.spring.happy.userinfo.GenderSelectActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.core.config.AppConfig;
import app.net.client.MemberApi;
import app.net.client.RetrofitClient;
import app.util.ResourceUtils;
import server.ApiServer;

/** The start's jobs (issue 6), each from the app's own start, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {
    private ApiServer server;
    private final ByteArrayOutputStream log = new ByteArrayOutputStream();
    private PrintStream stdout;

    @Before
    public void startServer() throws Exception {
        server = ApiServer.start(0);
        System.setProperty("stubs.server", server.baseUrl());
        stdout = System.out;
        System.setOut(new PrintStream(new TeeStream(stdout, log), true));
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

    // 1. First start: consent popup; agree stores it and goes on to login; cancel asks again, then leaves.
    @Test
    public void firstStartAsksConsentThenOpensLogin() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvAgree));
        assertTrue(prefs().getBoolean("key_agreement", false));
        idle(3500);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void consentRefusedTwiceClosesTheApp() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvCancel));
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(again.isShowing());
        click(again.findViewById(R.id.tvCancel));
        assertTrue(splash.isFinishing());
        assertFalse(prefs().getBoolean("key_agreement", false));
    }

    // 2. Phone login: short number refused, code sent (countdown), wrong code refused, right code logs in.
    @Test
    public void phoneLoginWithTheSmsCode() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((CheckBox) login.findViewById(R.id.cb_agree)).setChecked(true);
        click(login.findViewById(R.id.tv_phone_login));
        LoginByPhoneActivity phone = (LoginByPhoneActivity) launch(nextStarted());

        phone.phoneEdit.setText("1380013");
        click(phone.sendCodeButton);
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());

        phone.phoneEdit.setText("13800138000");
        click(phone.sendCodeButton);
        String code = smsCode("13800138000");
        waitFor(() -> phone.isCounting);
        idle(1000);
        assertTrue(phone.sendCodeButton.getText().toString().startsWith("倒计时"));

        phone.codeEdit.setText(code.equals("1111") ? "2222" : "1111");
        click(phone.loginButton);
        waitFor(() -> "验证码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertFalse(phone.isFinishing());

        phone.codeEdit.setText(code);
        click(phone.loginButton);
        Intent next = waitForStarted();
        assertEquals(GenderSelectActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(prefs().getString("TOKEN", "").isEmpty());
        assertEquals("0", prefs().getString("TYPE", ""));
        assertEquals("13800138000", prefs().getString("MOBILE", ""));
    }

    // 3. Registration: gender, tags, location, then the hub; the server keeps sex, nickname and tags.
    @Test
    public void registrationEndsAtTheHub() {
        loginByApi("13900139000");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        GenderSelectActivity gender = Robolectric.buildActivity(GenderSelectActivity.class).setup().get();
        gender.sexMan.setChecked(true);
        click(gender.tagButton);
        Intent toTags = nextStarted();
        assertEquals("1", toTags.getStringExtra("gender_type"));
        TagSelectActivity tags = (TagSelectActivity) launch(toTags);
        waitFor(() -> tags.labelAdapter.getCount() > 0);
        click(tags.confirmButton);
        Intent toLocation = waitForStarted();
        assertEquals(LocationActivity.class.getName(), toLocation.getComponent().getClassName());
        launch(toLocation);
        idle(4500);
        assertTrue(launch(nextStarted()) instanceof MainActivity);

        AnchorDetailBean.DatasBean me = api().getMemberDetail(RetrofitClient.fields()).blockingFirst().getDatas();
        assertEquals("1", me.getSex());
        assertEquals(prefs().getString("REGISTER_NICKNAME", ""), me.getNickname());
        assertEquals(1, me.getHobbiesList().size());
    }

    // 4. A later start logs in with the stored token; an unknown token ends at the login screen.
    @Test
    public void laterStartLogsInWithTheStoredToken() {
        loginByApi("13700137000");
        api().registerPersonal(RetrofitClient.fields("sex", "2", "nickname", "Ann", "hobbies", "")).blockingFirst();
        prefs().edit().putBoolean("key_agreement", true).commit();
        Robolectric.buildActivity(SplashActivity.class).setup();
        idle(2100);
        assertEquals(MainActivity.class.getName(), waitForStarted().getComponent().getClassName());
    }

    @Test
    public void unknownTokenEndsAtLogin() {
        prefs().edit().putBoolean("key_agreement", true).putString("TOKEN", "nobody").putString("USERID", "1").commit();
        Robolectric.buildActivity(SplashActivity.class).setup();
        idle(2100);
        assertEquals(LoginActivity.class.getName(), waitForStarted().getComponent().getClassName());
        assertEquals("", prefs().getString("TOKEN", "x"));
    }

    // 5. The environment popup stores the choice and a typed local address; the next start uses it.
    @Test
    public void environmentPopupPointsTheNextStart() {
        prefs().edit().putString("KEY_ENVIRONMENT", "ENVIRONMENT_PRODUCT").remove("KEY_ENVIRONMENT_LOCAL").commit();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        for (int i = 0; i < 25; i++) {
            (login.prodBadge.getVisibility() == View.VISIBLE ? login.prodBadge : login.testBadge).performClick();
        }
        Dialog popup = ShadowDialog.getLatestDialog();
        assertEquals("选择好了", ((TextView) popup.findViewById(R.id.ok_button)).getText().toString());
        click(popup.findViewById(R.id.local_test_button));
        ((EditText) popup.findViewById(R.id.local_edit)).setText(server.baseUrl());
        click(popup.findViewById(R.id.ok_button));
        assertEquals("ENVIRONMENT_LOCAL_TEST", prefs().getString("KEY_ENVIRONMENT", ""));
        assertEquals(server.baseUrl(), prefs().getString("KEY_ENVIRONMENT_LOCAL", ""));

        AppConfig.BASE_URL = "http://unused.invalid/";
        prefs().edit().putBoolean("key_agreement", true).commit();
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(server.baseUrl(), AppConfig.BASE_URL);
    }

    // 6. The application's start-up with consent given: analytics, crash reports, X5, IM.
    @Test
    public void applicationStartsWithItsStandIns() {
        prefs().edit().putBoolean("key_agreement", true).commit();
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        app.onCreate();
        assertEquals(app, BaseApplication.appContext);
    }

    // The hub (jobs 4.4, 4.5): the daily sign-in popup signs in once; switch2Index picks the tab.
    @Test
    public void hubSignsInAndSwitchesTabs() {
        loginByApi("13600136000");
        api().registerPersonal(RetrofitClient.fields("sex", "1", "nickname", "Bob", "hobbies", "")).blockingFirst();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        assertEquals(0, main.currentTab);
        waitFor(() -> main.signInDialog != null && main.signInDialog.isShow());
        click(main.signInDialog.findViewById(R.id.llConfirm));
        waitFor(() -> main.signInDialog.hasSigned);
        assertEquals("已签到 +10", ((TextView) main.signInDialog.findViewById(R.id.tvDone)).getText().toString());
        click(main.signInDialog.findViewById(R.id.llConfirm));
        assertFalse(main.signInDialog.isShow());

        controller.newIntent(new Intent(main, MainActivity.class).putExtra("switch2Index", 3));
        assertEquals(3, main.currentTab);
    }

    // ---- helpers ----

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    private static MemberApi api() {
        return RetrofitClient.getInstance().getApi();
    }

    /** Logs in as a new member through the API and stores the session as the app's login does. */
    private void loginByApi(String mobile) {
        AppConfig.BASE_URL = server.baseUrl();
        RetrofitClient.clearInstance();
        api().sendAuthCode(RetrofitClient.fields("mobile", mobile, "type", "0")).blockingFirst();
        LoginByAuthCodeBean.DatasBean me = api()
                .login(RetrofitClient.fields("mobile", mobile, "code", smsCode(mobile))).blockingFirst().getDatas();
        prefs().edit().putString("TOKEN", me.getToken()).putString("USERID", me.getId())
                .putString("REGISTER_NICKNAME", me.getNickname()).putString("SIGNATURE", me.getSig()).commit();
    }

    private String smsCode(String mobile) {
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

    private static void click(View view) {
        idle(600);
        assertNotNull(view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The next screen of the app started (other intents, such as permission requests, are passed over). */
    private static Intent started() {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null) {
                return intent;
            }
        }
        return null;
    }

    private static Intent nextStarted() {
        Intent intent = started();
        assertNotNull("no activity started", intent);
        return intent;
    }

    private static Intent waitForStarted() {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = started()) != null);
        return next[0];
    }

    private static Activity launch(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static void waitFor(BooleanSupplier condition) {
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
}

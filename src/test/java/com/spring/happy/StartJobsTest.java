/*
 * Each test starts a screen of the app's start with Robolectric, clicks its views, follows the
 * intents it starts through helpers inherited from AppTestCase, and checks toasts, shared
 * preferences and what the server returns through api(). Tests that need a signed-in member first
 * call loginByApi, and tests that skip the consent popup store key_agreement themselves. Shared
 * preferences are the state that links one screen to the next, and the splash reads them to decide
 * where a later start goes.
 */
package com.spring.happy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.spring.happy.base.BaseApplication;
import com.spring.happy.bean.AnchorDetailBean;
import com.spring.happy.common.LocationActivity;
import com.spring.happy.common.TagSelectActivity;
import com.spring.happy.login.LoginActivity;
import com.spring.happy.login.LoginByPhoneActivity;
import com.spring.happy.userinfo.GenderSelectActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import app.core.config.AppConfig;
import app.net.client.RetrofitClient;

/** The start's jobs, each from the app's own start, against the server stand-in. */
public class StartJobsTest extends AppTestCase {
    // 1. First start: consent popup; agree stores it and goes on to login; cancel asks again, then leaves.
    @Test
    public void firstStartAsksConsentThenOpensLogin() {
        // setup() runs the activity through create, start and resume, so the consent dialog is
        // already showing when it is fetched below.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvAgree));
        assertTrue(prefs().getBoolean("key_agreement", false));
        // The move to login is delayed, so the clock is run on before the started intent is read.
        idle(3500);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void consentRefusedTwiceClosesTheApp() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvCancel));
        // The first cancel does not close the splash; it shows a second dialog, which is fetched
        // as the newest one.
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(again.isShowing());
        click(again.findViewById(R.id.tvCancel));
        assertTrue(splash.isFinishing());
        // Refusing twice must leave the consent flag unset, so the next start asks again.
        assertFalse(prefs().getBoolean("key_agreement", false));
    }

    // 2. Phone login: short number refused, code sent (countdown), wrong code refused, right code logs in.
    @Test
    public void phoneLoginWithTheSmsCode() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((CheckBox) login.findViewById(R.id.cb_agree)).setChecked(true);
        // The agreement box is ticked first, since this test expects the phone button to open its
        // screen.
        click(login.findViewById(R.id.tv_phone_login));
        LoginByPhoneActivity phone = (LoginByPhoneActivity) launch(nextStarted());

        // Seven digits are too few for a mobile number, so the send is refused with a toast.
        phone.phoneEdit.setText("1380013");
        click(phone.sendCodeButton);
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());

        phone.phoneEdit.setText("13800138000");
        click(phone.sendCodeButton);
        // smsCode reads the code the server issued for this number, so the test can type the real
        // code later.
        String code = smsCode("13800138000");
        waitFor(() -> phone.isCounting);
        // After a second on the clock, the send button shows the countdown text instead of its
        // label.
        idle(1000);
        assertTrue(phone.sendCodeButton.getText().toString().startsWith("倒计时"));

        // This picks a code that surely differs from the real one: if the code is "1111" it types
        // "2222", otherwise "1111".
        phone.codeEdit.setText(code.equals("1111") ? "2222" : "1111");
        click(phone.loginButton);
        waitFor(() -> "验证码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertFalse(phone.isFinishing());

        phone.codeEdit.setText(code);
        click(phone.loginButton);
        Intent next = waitForStarted();
        // A number that has never signed in goes on to gender selection, and the token, TYPE "0"
        // and the mobile are stored.
        assertEquals(GenderSelectActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(prefs().getString("TOKEN", "").isEmpty());
        assertEquals("0", prefs().getString("TYPE", ""));
        assertEquals("13800138000", prefs().getString("MOBILE", ""));
    }

    // 3. Registration: gender, tags, location, then the hub; the server keeps sex, nickname and tags.
    @Test
    public void registrationEndsAtTheHub() {
        loginByApi("13900139000");
        // The location permission is granted up front, so the location screen can go on without a
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        GenderSelectActivity gender = Robolectric.buildActivity(GenderSelectActivity.class).setup().get();
        gender.sexMan.setChecked(true);
        click(gender.tagButton);
        Intent toTags = nextStarted();
        // Choosing man passes gender_type "1" to the tag screen.
        assertEquals("1", toTags.getStringExtra("gender_type"));
        TagSelectActivity tags = (TagSelectActivity) launch(toTags);
        // Confirming is only tried once the tags have loaded from the server.
        waitFor(() -> tags.labelAdapter.getCount() > 0);
        click(tags.confirmButton);
        Intent toLocation = waitForStarted();
        assertEquals(LocationActivity.class.getName(), toLocation.getComponent().getClassName());
        launch(toLocation);
        idle(4500);
        assertTrue(launch(nextStarted()) instanceof MainActivity);

        // Reading the member back from the server checks what registration sent, not just what the
        // screens showed.
        AnchorDetailBean.DatasBean me = api().getMemberDetail(RetrofitClient.fields()).blockingFirst().getDatas();
        assertEquals("1", me.getSex());
        assertEquals(prefs().getString("REGISTER_NICKNAME", ""), me.getNickname());
        assertEquals(1, me.getHobbiesList().size());
    }

    // 4. A later start logs in with the stored token; an unknown token ends at the login screen.
    @Test
    public void laterStartLogsInWithTheStoredToken() {
        loginByApi("13700137000");
        // The profile is registered before the start, so the stored token belongs to a complete
        // member.
        api().registerPersonal(RetrofitClient.fields("sex", "2", "nickname", "Ann", "hobbies", "")).blockingFirst();
        prefs().edit().putBoolean("key_agreement", true).commit();
        Robolectric.buildActivity(SplashActivity.class).setup();
        idle(2100);
        assertEquals(MainActivity.class.getName(), waitForStarted().getComponent().getClassName());
    }

    @Test
    public void unknownTokenEndsAtLogin() {
        // "nobody" is a token the server does not know, with consent already given so the splash
        // goes straight to the token check.
        prefs().edit().putBoolean("key_agreement", true).putString("TOKEN", "nobody").putString("USERID", "1").commit();
        Robolectric.buildActivity(SplashActivity.class).setup();
        idle(2100);
        assertEquals(LoginActivity.class.getName(), waitForStarted().getComponent().getClassName());
        // The default "x" makes this pass only if TOKEN was written as an empty string, not merely
        // left missing.
        assertEquals("", prefs().getString("TOKEN", "x"));
    }

    // 5. The environment popup stores the choice and a typed local address; the next start uses it.
    @Test
    public void environmentPopupPointsTheNextStart() {
        // The test starts from the product environment with no local address stored.
        prefs().edit().putString("KEY_ENVIRONMENT", "ENVIRONMENT_PRODUCT").remove("KEY_ENVIRONMENT_LOCAL").commit();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Each tap goes to whichever badge is visible at that moment; after 25 taps the
        // environment popup is expected to be showing.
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

        // BASE_URL is set to an address that cannot resolve, so the check below passes only if the
        // splash replaced it with the stored local address.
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
        // onCreate is called directly so start-up runs with consent already stored, and it must
        // set appContext to this application.
        app.onCreate();
        assertEquals(app, BaseApplication.appContext);
    }

    // The hub (jobs 4.4, 4.5): the daily sign-in popup signs in once; switch2Index picks the tab.
    @Test
    public void hubSignsInAndSwitchesTabs() {
        loginByApi("13600136000");
        api().registerPersonal(RetrofitClient.fields("sex", "1", "nickname", "Bob", "hobbies", "")).blockingFirst();
        // The controller is kept so a new intent can be delivered to the same activity later.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        assertEquals(0, main.currentTab);
        waitFor(() -> main.signInDialog != null && main.signInDialog.isShow());
        click(main.signInDialog.findViewById(R.id.llConfirm));
        waitFor(() -> main.signInDialog.hasSigned);
        assertEquals("已签到 +10", ((TextView) main.signInDialog.findViewById(R.id.tvDone)).getText().toString());
        // Once the sign-in is done, the same confirm button closes the popup instead of signing in
        // again.
        click(main.signInDialog.findViewById(R.id.llConfirm));
        assertFalse(main.signInDialog.isShow());

        // switch2Index 3 arrives through onNewIntent on the running hub, not through a fresh
        // activity.
        controller.newIntent(new Intent(main, MainActivity.class).putExtra("switch2Index", 3));
        assertEquals(3, main.currentTab);
        // The clock is run on so the tab switch can take effect before the visibility of the views
        // is checked.
        idle(100);
        assertTrue(main.tabs[3].getView().isShown());
        assertFalse(main.tabs[0].getView().isShown());
    }
}

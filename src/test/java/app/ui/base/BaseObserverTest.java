/*
 * Runs BaseObserver against an in-process ApiServer through the app's Retrofit client and checks
 * what reaches onFailure. It also checks that a low balance opens the recharge popup on the
 * LoginActivity the observer is built with. Each test starts a server on a free port and points
 * the app at it twice, through the stored environment setting and through AppConfig.BASE_URL. It
 * then clears the cached RetrofitClient, so the next getInstance builds against that address.
 */
package app.ui.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.spring.happy.R;
import com.spring.happy.bean.GiveGiftBean;
import com.spring.happy.bean.LoginByAuthCodeBean;
import com.spring.happy.login.LoginActivity;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.core.config.AppConfig;
import app.net.client.MemberApi;
import app.net.client.RetrofitClient;
import server.ApiServer;

/** The response rules every screen rests on: the server's refusals and transport errors reach the view. */
@RunWith(RobolectricTestRunner.class)
public class BaseObserverTest {
    private ApiServer server;
    private LoginActivity view;
    /**
     * Holds the last callback: 1 after onSuccess, or the errorCode from onFailure. It stays 0 if
     * no callback has run.
     */
    private int code;
    private String message;

    @Before
    public void start() throws Exception {
        server = ApiServer.start(0);
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("KEY_ENVIRONMENT", "ENVIRONMENT_LOCAL_TEST")
                .putString("KEY_ENVIRONMENT_LOCAL", server.baseUrl()).commit();
        view = Robolectric.buildActivity(LoginActivity.class).setup().get();
        AppConfig.BASE_URL = server.baseUrl();
        // Must come after BASE_URL is set, or the cached client would keep its earlier address.
        RetrofitClient.clearInstance();
    }

    @After
    public void stop() {
        server.stop();
    }

    private <T> BaseObserver<T> observer() {
        return new BaseObserver<T>(view) {
            @Override
            public void onSuccess(T t) {
                code = 1;
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                code = errorCode;
                message = errorMsg;
            }
        };
    }

    @Test
    public void balanceTooLowAsksForARecharge() throws Exception {
        MemberApi api = RetrofitClient.getInstance().getApi();
        // The server prints the SMS code to stdout. System.out is swapped for a buffer only around
        // sendAuthCode and restored before the match, so later output is not captured.
        PrintStream stdout = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setOut(new PrintStream(log, true));
        api.sendAuthCode(RetrofitClient.fields("mobile", "13800000009", "type", "0")).blockingFirst();
        System.setOut(stdout);
        // Takes the first run of digits after "code " in the captured output as the login code.
        Matcher sms = Pattern.compile("code (\\d+)").matcher(log.toString());
        assertTrue(sms.find());
        LoginByAuthCodeBean.DatasBean me = api.login(RetrofitClient.fields("mobile", "13800000009", "code", sms.group(1)))
                .blockingFirst().getDatas();
        // Stores the new member's token under TOKEN for the registration and gift calls that
        // follow.
        PreferenceManager.getDefaultSharedPreferences(view).edit().putString("TOKEN", me.getToken()).commit();
        api.registerPersonal(RetrofitClient.fields("sex", "1", "nickname", "Bob", "hobbies", "")).blockingFirst();

        // The new account's balance is too low for this gift. The assertions right below read code
        // and message straight after subscribe, so they rely on the callback having already run.
        api.giveGift(RetrofitClient.fields("anchorId", "20001", "giftId", "1", "number", "1")).subscribe(this.<GiveGiftBean>observer());

        assertEquals(-2, code);
        assertEquals("余额不足", message);
        // The refusal with code -2 also makes the observer show the recharge popup, whose title is
        // read here.
        Dialog recharge = ShadowDialog.getLatestDialog();
        assertEquals("余额提醒", ((TextView) recharge.findViewById(R.id.tvTitle)).getText().toString());
    }

    @Test
    public void unreachableServerIsAConnectionError() {
        // Nothing listens on loopback port 1, so the request fails to connect. The observer
        // reports that failure as 1006 with its connection-error message.
        AppConfig.BASE_URL = "http://127.0.0.1:1/";
        RetrofitClient.clearInstance();

        RetrofitClient.getInstance().getApi().sendAuthCode(RetrofitClient.fields("mobile", "13800000009", "type", "0"))
                .subscribe(observer());

        assertEquals(1006, code);
        assertEquals("连接错误", message);
    }
}

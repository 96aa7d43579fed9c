/*
 * Launch screen that picks the API base URL from the stored environment setting and then branches
 * on whether the privacy agreement was accepted. If it was, after 2000 ms it asks LoginPresenter
 * to check the version, then opens the login screen or logs in with the stored token and user id.
 * If it was not, it shows a non-cancelable intro dialog, and checkLoginAndNavigate reruns initView
 * afterwards. showToast navigates by its argument, and showVersion may change AppConfig.debugMode.
 */
package com.spring.happy;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.text.TextUtils;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.spring.happy.bean.VersionBean;
import com.spring.happy.dialog.PersonInfoIntroDialog;
import com.spring.happy.login.LoginActivity;
import com.spring.happy.userinfo.GenderSelectActivity;

import java.util.HashMap;

import app.channel.core.meta.reader.ChannelHelper;
import app.auth.ui.PrivacyPolicyPresenter;
import app.ui.base.BasePageActivity;
import app.ui.base.BasePresenter;
import app.misc.home.base.BaseView;
import app.core.config.AppConfig;
import app.login.AuthLoginCallback;
import app.login.LoginPresenter;
import app.net.client.RetrofitClient;
import app.chat.room.media.AppUtils;
import app.popup.core.config.DialogConfig;

//闪频界面 启动界面
public class SplashActivity extends BasePageActivity implements BaseView {
    public String token;
    public String userId;
    public String environment;

    @Override
    public BasePresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    public void initView() {
        // A launcher MAIN intent arriving on an activity that is not the task root finishes at
        // once, so relaunching from the icon does not start a second splash flow over a running
        // task.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            if (intent != null) {
                String action = intent.getAction();
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                    finish();
                    return;
                }
            }
        }
        // With nothing stored the value is production, and the else branch below also maps any
        // unknown value to the production URL.
        environment = getPreference("KEY_ENVIRONMENT", "ENVIRONMENT_PRODUCT");

        String baseUrl;
        if (environment.equals("ENVIRONMENT_PRODUCT")) {
            baseUrl = "http://api.service.example/";
        } else if (environment.equals("ENVIRONMENT_TEST")) {
            baseUrl = "http://203.0.113.13:8088/";
        } else if (environment.equals("ENVIRONMENT_LOCAL_TEST")) {
            // Local test takes a custom stored URL and falls back to a fixed LAN address only when
            // that is empty.
            baseUrl = getPreference("KEY_ENVIRONMENT_LOCAL", "");
            if (TextUtils.isEmpty(baseUrl)) {
                baseUrl = "http://192.168.0.108:8088/";
            }
        } else { // 默认是线上环境
            baseUrl = "http://api.service.example/";
        }
        // The base URL is set before the version check and login below are issued.
        AppConfig.BASE_URL = baseUrl;
        // Writing the value back persists the production default on first launch.
        saveString("KEY_ENVIRONMENT", environment);
        token = getPreference("TOKEN", "");
        userId = getPreference("USERID", "");
        boolean agreement = getBoolean("key_agreement", false);
        if (agreement) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ((LoginPresenter) presenter).checkVersion();
                    final Animation splashAnim = AnimationUtils.loadAnimation(SplashActivity.this, R.anim.splash_anim_zoom);
                    splashAnim.setFillAfter(true);
                    // Sets FLAG_FORCE_NOT_FULLSCREEN, counteracting the FLAG_FULLSCREEN that
                    // preCreate applied.
                    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                    // Both token and userId must be non-empty to try a token login; if either is
                    // missing, the login screen opens and the splash finishes.
                    if (TextUtils.isEmpty(token) || TextUtils.isEmpty(userId)) {
                        startActivity(new Intent(SplashActivity.this, com.spring.happy.login.LoginActivity.class));
                        finish();
                    } else {
                        LoginPresenter loginPresenter = (LoginPresenter) presenter;
                        HashMap<String, String> params = new HashMap<>();
                        params.put("MID", userId);
                        params.put("token", token);
                        // The login request sends the user id under "MID" together with the token,
                        // and AuthLoginCallback receives the result with the presenter's view.
                        loginPresenter.subscribe(RetrofitClient.getInstance().getApiService().login(params),
                                new AuthLoginCallback(loginPresenter, (app.ui.base.PresenterView) loginPresenter.view));
                    }
                }
            }, 2000);
        } else {
            PrivacyPolicyPresenter privacyPolicyPresenter = new PrivacyPolicyPresenter(SplashActivity.this);
            PersonInfoIntroDialog infoIntroDialog = new PersonInfoIntroDialog(SplashActivity.this, R.layout.dialog_person_info_intro, privacyPolicyPresenter, true);
            // cancelable is false, so the dialog cannot be dismissed by cancelling and the user
            // has to act on it.
            DialogConfig dialogConfig = new DialogConfig();
            dialogConfig.type = 1;
            dialogConfig.cancelable = false;
            dialogConfig.hasShadow = false;
            infoIntroDialog.popupInfo = dialogConfig;
            infoIntroDialog.show();
        }
    }


    // 同意隐私协议后：同已同意时的启动（版本检查，再用令牌登录或去登录页）
    public static void checkLoginAndNavigate(SplashActivity activity) {
        // This reruns the whole of initView, including the task-root check and environment setup;
        // it reaches the delayed login branch only if key_agreement is already true by then.
        activity.initView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void preCreate() {
        // Locks the screen to portrait and sets fullscreen for the splash.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showToast(String bean) {
        final Intent intent;
        // Only the exact string "0" opens gender selection; any other value, null included, opens
        // the main screen. In both cases the splash finishes.
        if ("0".equals(bean)) {
            intent = new Intent(SplashActivity.this, GenderSelectActivity.class);
        } else {
            intent = new Intent(SplashActivity.this, MainActivity.class);
        }
        startActivity(intent);
        finish();
    }

    @Override
    public void showVersion(VersionBean.DatasBean bean) {
        String isVerify = bean.getIsVerify();
        String version = bean.getVersion();
        String market = bean.getMarket();
        String appId = bean.getAppId();
        bean.getVersionCode();
        String packageName = getPackageName();
        String channel = ChannelHelper.getChannel(this);
        String temp = packageName + "_" + channel;
        String appChannel = appId + "_" + market;
        long localVersionCode = AppUtils.getVersionCode(this);
        String localVersionName = AppUtils.getVersionName(this);
        logDebug("temp=" + temp + "," + "channel=" + channel + "," + "versionCode=" + localVersionCode);
        //打包渠道id相等，版本号相等
        if (temp.equals(appChannel) && localVersionName.equals(version)) {
            AppConfig.debugMode = !"0".equals(isVerify);
        }
    }
}

/*
 * Login screen that requires an agreement checkbox before either one-key carrier login or
 * phone-number login, opens the agreement and privacy pages in a web view, and sets the server
 * base URL from a saved environment preference. initView runs first. It binds the views, sets up
 * the web view, analytics and one-key login singletons, starts a pre-login action, checks
 * permissions, installs the auth page UI config and sets AppConfig.BASE_URL. Clicks then go
 * through onClick, where the one-key path limits repeated auth page launches using a saved
 * interval and a shared last-launch timestamp. showToast then moves on to gender selection or the
 * main screen.
 */
package com.spring.happy.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmic.sso.sdk.auth.AuthnHelper;
import com.spring.happy.MainActivity;
import com.spring.happy.R;
import com.spring.happy.common.WebViewActivity;
import com.spring.happy.dialog.EnvironmentChoiceDialog;
import com.spring.happy.userinfo.GenderSelectActivity;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import app.base.lib.tool.common.util.CommonUtils;
import app.ui.base.BasePageActivity;
import app.ui.base.BasePresenter;
import app.ui.base.PresenterView;
import app.login.EnvironmentListener;
import app.login.LoginPresenter;
import app.core.config.AppConfig;
import app.chat.room.media.AppUtils;
import app.chat.room.media.StatusBarUtils;
import app.onekey.sdk.AuthState;
import app.onekey.sdk.OneKeyLoginManager;
import app.onekey.sdk.auth.AuthPageLauncher;
import app.onekey.sdk.auth.PreLoginManager;
import app.onekey.sdk.auth.UiConfig;
import app.onekey.sdk.core.QuickLoginManager;
import app.onekey.sdk.listener.AuthPageListener;
import app.onekey.sdk.listener.InitListener;
import app.onekey.sdk.listener.LoginResultListener;
import app.onekey.sdk.util.SdkLog;
import app.onekey.sdk.util.SdkUtils;
import app.onekey.sdk.util.SpUtils;
import app.popup.dialog.core.DialogOptions;
import app.sso.auth.result.ResultBuilder;
import app.text.builder.util.StringHelper;
import app.common.util.toast.ToastUtils;
import support.content.res.ResourceCompat;

public class LoginActivity extends BasePageActivity implements PresenterView, View.OnClickListener  {

    public String userId;
    public CheckBox agreeCheckBox;
    public TextView phoneLoginView;
    public LinearLayout phoneLoginLayout;
    public TextView loginButton;
    public TextView agreementView, privacyView;
    public EnvironmentChoiceDialog environmentDialog;
    /**
     * Saved environment key; initView compares it with the product and test keys and treats any
     * other value as local.
     */
    public String environment;
    public ImageView testBadge, prodBadge;
    /**
     * Both badges add to this one counter, so taps on either badge count toward the 25 that open
     * the environment dialog.
     */
    public int tapCount = 0;

    /**
     * Parses s as a JSON object and shows its innerDesc string as a toast when that key is
     * present; malformed JSON is only printed.
     */
    public static void showInnerDesc(LoginActivity activity, String s) {
        try {
            JSONObject object = new JSONObject(s);
            if (object.has("innerDesc")) {
                ToastUtils.show(object.getString("innerDesc"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    public void onClick(View v) {
        // Drops rapid repeat clicks before any branch runs, so a double tap cannot launch two auth
        // pages or open two screens.
        if (CommonUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.btn_login:
                // Both login paths need the agreement checkbox ticked; otherwise a toast asks the
                // user to tick it and nothing else happens.
                if (!agreeCheckBox.isChecked()) {
                    ToastUtils.show("请勾选同意协议");
                    return;
                }
                OneKeyLoginManager.getInstance();
                AuthPageListener authPageListener = new AuthPageListener() {
                };
                LoginResultListener loginResultListener = new LoginResultListener() {
                };
                // Sets auto-finish and the two listeners on the QuickLoginManager singleton before
                // any launch attempt.
                QuickLoginManager manager = QuickLoginManager.getInstance();
                // Starts as allowed; only the interval check below clears it.
                int allowed = 1;
                manager.autoFinish = true;
                manager.authPageListener = authPageListener;
                manager.loginResultListener = loginResultListener;
                // If the SDK reports it is unavailable, the click does nothing further.
                if (SdkUtils.isAvailable(manager.context)) {
                    AuthPageLauncher launcher = AuthPageLauncher.getInstance();
                    // Without a launcher context, control falls through to the not-initialized
                    // failure report below.
                    if (launcher.context != null) {
                        // Click-time timestamps, passed to startAction or onFailure along with
                        // later ones.
                        long uptimeMillis = SystemClock.uptimeMillis();
                        long currentTimeMillis = System.currentTimeMillis();
                        try {
                            int logLevel = SdkLog.level;
                            // Minimum number of seconds between launches, read from the
                            // authPageFlag preference, with 2 as the default.
                            long interval = SpUtils.getLong(launcher.context, "authPageFlag", 2L);
                            long now = System.currentTimeMillis();
                            long elapsed = now - ResultBuilder.lastAuthTime;
                            // 间隔过短时不再拉起授权页
                            if (elapsed < interval * 1000L && elapsed >= 0L) {
                                allowed = 0;
                            } else {
                                // Only an allowed attempt updates lastAuthTime, so blocked taps do
                                // not push the window further out.
                                ResultBuilder.lastAuthTime = now;
                            }
                            // Launches only when the interval check passed and authPageEnabled is
                            // set. It records the start uptime and wall time before startAction
                            // and clears authPending afterwards.
                            if (allowed != 0 && AuthState.authPageEnabled.get()) {
                                AuthState.authStartUptime = SystemClock.uptimeMillis();
                                AuthState.authStartTime = System.currentTimeMillis();
                                QuickLoginManager.getInstance().startAction(3, null, uptimeMillis, currentTimeMillis);
                                AuthState.authPending = false;
                                return;
                            }
                            // Reached when the interval check failed or when authPageEnabled is
                            // off; both cases report code 1031 with the frequent-request message.
                            launcher.onFailure(1031, SdkUtils.getOperator(launcher.context),
                                    ResultBuilder.build(1031, "拉起授权页请求频繁", "拉起授权页请求频繁"), 3, "1031",
                                    "拉起授权页请求频繁", SystemClock.uptimeMillis(), uptimeMillis, currentTimeMillis);
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                            int logLevel = SdkLog.level;
                            String operator = SdkUtils.getOperator(launcher.context);
                            String simpleName = e.getClass().getSimpleName();
                            launcher.onFailure(1014, operator,
                                    StringHelper.appendError(e, StringHelper.newBuilder("openLoginAuthMethod--Exception_e="),
                                            1014, simpleName), 3, "1014", e.getClass().getSimpleName(),
                                    SystemClock.uptimeMillis(), uptimeMillis, currentTimeMillis);
                            return;
                        }
                    }
                    // Reports the Unknown_Operator label with the not-initialized message, because
                    // there is no launcher context from which to look up the operator.
                    QuickLoginManager.getInstance().reportFailure(1014, "Unknown_Operator", 3, "1", "0",
                            ResultBuilder.build(1014, "未初始化", "未初始化"),
                            "" + System.currentTimeMillis(), 0L, 0L, "1014", "未初始化", true, true);
                }
                return;
            // The phone login text and the layout around it share this branch, so either one opens
            // phone-number login.
            case R.id.tv_phone_login:
            case R.id.layout_phone_login:
                if (!agreeCheckBox.isChecked()) {
                    ToastUtils.show("请勾选同意协议");
                    return;
                }
                startActivityOfClass(LoginByPhoneActivity.class);
                break;
            case R.id.tv_privacy: {
                // 隐私协议
                Intent intent = new Intent(LoginActivity.this, WebViewActivity.class);
                intent.putExtra("webView_title", "隐私协议");
                // The agreement pages open without the checkbox being ticked; the two links differ
                // only in their type parameter.
                intent.putExtra("webView_url", "http://203.0.113.10:8090/agreement?appId=com.spring.happy&type=privacy");
                startActivity(intent);
                return;
            }
            case R.id.tv_agreement: {
                // 用户协议
                Intent intent = new Intent(LoginActivity.this, WebViewActivity.class);
                intent.putExtra("webView_title", "用户协议");
                intent.putExtra("webView_url", "http://203.0.113.10:8090/agreement?appId=com.spring.happy&type=register");
                startActivity(intent);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        userId = getPreference("USERID", "");
        // Falls back to the product environment when no environment has been saved.
        environment = getPreference("KEY_ENVIRONMENT", "ENVIRONMENT_PRODUCT");
        testBadge = findViewById(R.id.iv_test_badge);
        prodBadge = findViewById(R.id.iv_prod_badge);
        phoneLoginView = findViewById(R.id.tv_phone_login);
        phoneLoginLayout = findViewById(R.id.layout_phone_login);
        loginButton = findViewById(R.id.btn_login);
        agreeCheckBox = findViewById(R.id.cb_agree);
        agreementView = findViewById(R.id.tv_agreement);
        privacyView = findViewById(R.id.tv_privacy);
        //沉浸式状态栏
        StatusBarUtils.setTransparentStatusBar(this);
        // The method references and the plain this listeners all reach the same onClick handler.
        agreementView.setOnClickListener(this::onClick);
        privacyView.setOnClickListener(this::onClick);
        phoneLoginView.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        phoneLoginLayout.setOnClickListener(this);
        String appChannel = CommonUtils.getChannel(LoginActivity.this);
        // Channels that start with happy, or equal appTest exactly, show the test badge; every
        // other channel shows the production badge.
        boolean isDev = appChannel.startsWith("happy");
        boolean isTestVersion = appChannel.equals("appTest");
        if (isDev || isTestVersion) {
            prodBadge.setVisibility(View.GONE);
            testBadge.setVisibility(View.VISIBLE);
        } else {
            prodBadge.setVisibility(View.VISIBLE);
            testBadge.setVisibility(View.GONE);
        }
        // 连续点击25次弹出环境切换对话框
        testBadge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The environment dialog opens only on the tap where the shared count equals
                // exactly 25.
                tapCount++;
                if (tapCount == 25) {
                    showEnvironmentDialog(LoginActivity.this);
                }
            }
        });
        prodBadge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tapCount++;
                if (tapCount == 25) {
                    showEnvironmentDialog(LoginActivity.this);
                }
            }
        });
        HashMap<String, Object> map = new HashMap<>();
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        // Passes the two loader options to QbSdk before the analytics and login SDK setup.
        QbSdk.initTbsSettings(map);
        UMConfigure.init(this, 1, "");
        // AUTO模式下页面统计会自动调用Activity的页面统计API
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        AppUtils.initSdk(LoginActivity.this);
        OneKeyLoginManager.getInstance();
        InitListener initListener = new InitListener() {
        };
        QuickLoginManager quickLoginManager = QuickLoginManager.getInstance();
        quickLoginManager.initListener = initListener;
        PreLoginManager preLoginManager = PreLoginManager.getInstance();
        Context context = quickLoginManager.context;
        AuthnHelper helper = quickLoginManager.authnHelper;
        preLoginManager.context = context;
        preLoginManager.authnHelper = helper;
        preLoginManager.state = 0;
        // Starts the pre-login action only when the SDK reports it is available, then checks the
        // network and phone-state permissions one by one.
        if (SdkUtils.isAvailable(context)) {
            quickLoginManager.startAction(2, null, SystemClock.uptimeMillis(), System.currentTimeMillis());
            String[] permissions = new String[] {
                    "android.permission.ACCESS_NETWORK_STATE",
                    "android.permission.ACCESS_WIFI_STATE",
                    "android.permission.CHANGE_NETWORK_STATE",
                    "android.permission.CHANGE_WIFI_STATE",
                    "android.permission.READ_PHONE_STATE"
            };
            Context permissionContext = quickLoginManager.context;
            int i;
            // The loop stops at the first permission check that throws, so the later permissions
            // in the array are not checked.
            for (i = 0; i < permissions.length; i++) {
                try {
                    SdkUtils.checkPermission(permissionContext, permissions[i]);
                    int logLevel = SdkLog.level;
                } catch (Exception e) {
                    e.printStackTrace();
                    int logLevel = SdkLog.level;
                    break;
                }
            }
        }
        OneKeyLoginManager.getInstance();
        // Builds the auth page styling: loading and hint drawables, corner radii, colors,
        // agreement text and the back button.
        UiConfig.Builder config = new UiConfig.Builder();
        config.loadingDrawable = getResources().getDrawable(R.drawable.alpha_60perc_black_bg);// 设置loading图drawable资源文件
        config.hintBackground = getResources().getDrawable(R.drawable.loading6);// 设置提示背景图
        config.waitingBackground = getResources().getDrawable(R.drawable.loading7);//设置等待弹窗背景图
        config.hintCornerRadius = 20;//设置提示框圆角值
        config.waitingCornerRadius = 20;//设置等待对话框圆角值
        config.agreementCornerRadius = 10;//用户协议背景圆角
        config.sliderColor = Color.WHITE;//滑块背景颜色
        config.agreementBackgroundColor = Color.TRANSPARENT;//协议文字背景颜色
        config.agreementOffsetX = 0;
        config.agreementOffsetY = 0;
        config.agreementStrokeWidth = 2;
        config.backDrawable = getResources().getDrawable(R.drawable.actionbar_back_1);
        config.backPadding = 10;
        config.loginButtonTextColor = ResourceCompat.getColor(this, R.color.btn_bg_normal);// 设置登陆按钮文字颜色
        // 设置用户协议相关属性
        config.agreementTextColor = ResourceCompat.getColor(this, R.color.btn_bg_normal);
        config.agreementLinkColor = ResourceCompat.getColor(this, R.color.text_color_blue);
        config.checkBoxSize = 10;//复选框大小
        config.hintTextColor = ResourceCompat.getColor(this, R.color.chat_message_display_time);
        config.waitingTextColor = ResourceCompat.getColor(this, R.color.btn_bg_normal);
        config.hideAgreement = false;//是否隐藏协议
        UiConfig uiConfig = config.build();
        QuickLoginManager uiManager = QuickLoginManager.getInstance();
        // Sets the built UiConfig and clears customLayout and its listener, so the auth page gets
        // no custom layout from this screen.
        uiManager.uiConfig = uiConfig;
        uiManager.customLayout = null;
        uiManager.customLayoutListener = null;
        // Sets the global base URL for the saved environment and writes the key back. Any value
        // other than product or test counts as local: it uses the saved KEY_ENVIRONMENT_LOCAL URL,
        // or a fixed local default when that is empty, and stores the key as
        // ENVIRONMENT_LOCAL_TEST.
        if(environment.equals("ENVIRONMENT_PRODUCT")) {
            AppConfig.BASE_URL = "http://app.server.example/";
            saveString("KEY_ENVIRONMENT", "ENVIRONMENT_PRODUCT");
        } else if(environment.equals("ENVIRONMENT_TEST")) {
            AppConfig.BASE_URL = "http://203.0.113.10:8088/";
            saveString("KEY_ENVIRONMENT", "ENVIRONMENT_TEST");
        } else {
            String baseUrl = getPreference("KEY_ENVIRONMENT_LOCAL", "");
            AppConfig.BASE_URL = TextUtils.isEmpty(baseUrl) ? "http://192.168.0.108:8088/" : baseUrl;
            saveString("KEY_ENVIRONMENT", "ENVIRONMENT_LOCAL_TEST");
        }
    }

    @Override
    public void showToast(String msg) {
        // Shows no toast. A message of exactly "0" opens gender selection; any other message,
        // including null, opens the main screen. Either way, finish closes the login screen.
        Intent intent;
        if("0".equals(msg)) {
            intent = new Intent(LoginActivity.this, GenderSelectActivity.class);
        } else {
            intent = new Intent(LoginActivity.this, MainActivity.class);
        }
        startActivity(intent);
        finish();
    }

    public static void showEnvironmentDialog(LoginActivity activity) {
        // Builds the environment dialog with an EnvironmentListener bound to this activity and
        // keeps it in environmentDialog. It then shows the dialog with style 1 and cancelable set
        // to false.
        EnvironmentChoiceDialog dialog = new EnvironmentChoiceDialog(activity, new EnvironmentListener(activity));
        activity.environmentDialog = dialog;
        DialogOptions options = new DialogOptions();
        options.style = 1;
        options.cancelable = Boolean.FALSE;
        dialog.options = options;
        dialog.show();
    }

}

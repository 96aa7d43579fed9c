/*
 * Phone-number login screen that validates a phone number and a four-character code, asks
 * LoginPresenter to send an SMS code or log in, and then picks the next screen. onClick serves the
 * three views wired in initView, and TextWatchers recolor the buttons when the lengths reach 11
 * and 4. hideKeyboard starts the send-code countdown. showToast stores a status and runs a version
 * check; showVersion and showEmpty both end in navigateNext, which routes by that stored status.
 */
package com.spring.happy.login;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.spring.happy.MainActivity;
import com.spring.happy.R;
import com.spring.happy.bean.VersionBean;
import com.spring.happy.userinfo.GenderSelectActivity;

import app.util.ResourceUtils;
import app.text.builder.util.StringHelper;
import app.ui.base.BasePageActivity;
import app.ui.base.BasePresenter;
import app.ui.base.PresenterView;
import app.core.config.AppConfig;
import app.login.AuthCodeCallback;
import app.login.LoginPresenter;
import app.login.SmsCountdownTimer;
import app.chat.room.media.AppUtils;
import app.common.util.toast.ToastUtils;

/**
 * describe：手机号登录页面
 */

public class LoginByPhoneActivity extends BasePageActivity implements
        View.OnClickListener, PresenterView {

    public EditText phoneEdit; // 手机号输入框
    public EditText codeEdit; // 验证码输入框
    public TextView loginButton; // 登录按钮
    public TextView sendCodeButton; // 发送验证码按钮
    public CountDownTimer countDownTimer; // 短信验证码的定时器
    public boolean isCounting = false; // 是否正在执行倒计时操作
    /**
     * Set by showToast; navigateNext treats "0" as needing gender selection, while the initial
     * "-1" or any other value leads to the main page.
     */
    public String verifyStatus = "-1";

    public LinearLayout phoneLayout; // 点击后让手机号输入框获取焦点

    @Override
    public void hideKeyboard() {
        // Set before the timer starts so that send-code taps return early in onClick while it
        // runs.
        isCounting = true;
        // 60 * 1000 ms in total with a 1000 ms interval gives 60 one-second ticks; the field lets
        // onDestroy cancel it.
        countDownTimer = new SmsCountdownTimer(this, 60 * 1000, 1000);
        countDownTimer.start();
    }

    @Override
    public BasePresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    public void onClick(View v) {
        // Drops rapid repeat taps before any validation or request.
        if (ResourceUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {

            case R.id.phone_layout:
                phoneEdit.requestFocus();
                break;

            case R.id.login_button:
                // Checks run in order and stop at the first failure with a toast: empty phone,
                // phone not exactly 11 characters or rejected by isValidPhoneNumber, empty code,
                // code not exactly 4 characters. For example, a 10-digit phone gets the
                // wrong-number toast even if the code is also empty. Both values are trimmed
                // first.
                String code = codeEdit.getText().toString().trim();
                String phone = phoneEdit.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showToast("手机号不能为空");
                    return;
                }
                if (phone.length() != 11 || !AppUtils.isValidPhoneNumber(phone)) {
                    ToastUtils.showToast("请输入正确手机号");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showToast("验证码不能为空");
                    return;
                }
                if (code.length() != 4) {
                    ToastUtils.showToast("验证码位数不够");
                    return;
                }
                ((LoginPresenter) presenter).loginByCode(phone, code);
                break;

            case R.id.send_code_button:
                // Ignored while the countdown is running, so the code can't be requested again
                // mid-countdown.
                if (isCounting) {
                    return;
                }

                String phone1 = phoneEdit.getText().toString().trim();
                if (TextUtils.isEmpty(phone1)) {
                    ToastUtils.showToast("手机号不能为空");
                    return;
                }

                if (phone1.length() != 11 ||
                        !AppUtils.isValidPhoneNumber(phone1)) {
                    ToastUtils.showToast("请输入正确手机号");
                    return;
                }

                LoginPresenter che = (LoginPresenter) presenter;
                // Sends the mobile number with type "0" and subscribes with an AuthCodeCallback
                // built on the same presenter.
                che.subscribe(che.service
                        .sendAuthCode(app.net.client.RetrofitClient.fields("mobile", phone1, "type", "0")), new AuthCodeCallback(che));
                break;

        }
    }

    @Override
    public void showEmpty() {
        navigateNext();
    }

    @Override
    public void showToast(String result) {
        // Stored before the version check so navigateNext, reached through showVersion or
        // showEmpty, can use it.
        this.verifyStatus = result;
        ((LoginPresenter) presenter).checkVersion();
    }

    @Override
    public void showVersion(VersionBean.DatasBean data) {

        String isVerify = data.getIsVerify();
        String version = data.getVersion();
        String versionCode = data.getVersionCode();

        String packageName = getPackageName();
        String channel = ResourceUtils.getChannel(this);
        String temp = StringHelper.buildVersionKey(packageName, "_", channel);
        long vc = AppUtils.getVersionCode(this);

        logDebug(StringHelper.buildLogMessage("temp=", temp,
                ",channel=", channel, ",versionCode=").append(vc).toString());

        // All three must hold: the built key equals the server version, the installed code equals
        // versionCode as a long, and isVerify is anything but "0", null included. E.g. matching
        // key, installed 12, versionCode "12", isVerify "1" sets debugMode. Long.valueOf only runs
        // after the key matches and throws on non-numeric text.
        if (temp.equals(version)
                && vc == Long.valueOf(versionCode)
                && !"0".equals(isVerify)) {
            AppConfig.debugMode = true;
        }
        navigateNext();
    }

    public final void navigateNext() {
        // Gender selection opens on top of this screen, which stays open; otherwise the task stack
        // is cleared so MainActivity is the only screen, and finish closes this one.
        if ("0".equals(verifyStatus)) {
            // 状态为 "0" 时先进入性别选择页面
            Intent intent = new Intent(this, GenderSelectActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK); //清空已有的任务栈
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); //在新任务中启动
            startActivity(intent);
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_by_phone;
    }

    @Override
    public void initView() {
        titleView.setText("手机号登录");
        phoneEdit = findViewById(R.id.phone_edit);
        codeEdit = findViewById(R.id.code_edit);
        sendCodeButton = findViewById(R.id.send_code_button);
        loginButton = findViewById(R.id.login_button);
        phoneLayout = findViewById(R.id.phone_layout);

        phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                logDebug("s=" + s);
            }

            @Override
            public void afterTextChanged(Editable s) {
                logDebug(StringHelper.newBuilder("sss=").append(s.toString()).toString());
                // Uses the untrimmed length, so spaces count toward 11; this only changes the
                // look, not whether the button responds.
                if (s.toString().length() == 11) {
                    sendCodeButton.setBackgroundResource(R.drawable.bg_code_color);
                } else {
                    sendCodeButton.setBackgroundResource(R.drawable.bg_code_white);
                }
            }
        });

        codeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same visual rule at exactly 4 characters; onClick still validates the code.
                if (s.toString().length() == 4) {
                    loginButton.setBackgroundResource(R.drawable.bg_code_color);
                } else {
                    loginButton.setBackgroundResource(R.drawable.bg_code_white);
                }
            }
        });

        sendCodeButton.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        phoneLayout.setOnClickListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers leaving before any countdown started; cancel stops ticks after the
        // screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}

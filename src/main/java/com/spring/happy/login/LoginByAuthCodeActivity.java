/*
 * Screen where the user enters a code sent to the number in the "phoneNum" extra. A 60-second
 * countdown starts as soon as the views are set up and blocks resending. When it ends, the resend
 * text turns white, and a tap on the submit area requests a new code through LoginPresenter and
 * restarts the countdown. Results arrive through showToast, which routes to the next screen.
 */
package com.spring.happy.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.spring.happy.MainActivity;
import com.spring.happy.R;
import com.spring.happy.userinfo.GenderSelectActivity;
import com.spring.happy.widget.CodeEditText;

import app.ui.base.BasePageActivity;
import app.ui.base.BasePresenter;
import app.login.LoginPresenter;
import app.login.AuthCodeCallback;

import support.core.content.ColorCompat;

/**
 * 通过验证码登录界面
 */

public class LoginByAuthCodeActivity extends BasePageActivity
		implements CodeEditText.OnTextFinishListener, View.OnClickListener {


	public CodeEditText codeInput;
	public String phoneNumber;
	public TextView resendText;
	public TextView countdownText;
	public LinearLayout submitButton;

	public CountDownTimer countDownTimer;
	/**
	 * True while the countdown runs; onClick ignores taps until onFinish clears it.
	 */
	public boolean isCounting = true;

	@Override
	public BasePresenter createPresenter() {
		return new LoginPresenter(this);
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_login_by_auth_code;
	}

	@Override
	public void initView() {
		codeInput = (CodeEditText) findViewById(R.id.et_code);
		codeInput.setOnTextFinishListener(this);
		phoneNumber = getIntent().getStringExtra("phoneNum");
		resendText = (TextView) findViewById(R.id.tv_text2);
		countdownText = (TextView) findViewById(R.id.tv_countdown_text);
		submitButton = (LinearLayout) findViewById(R.id.ll_submit);
		submitButton.setOnClickListener(this);
		startCountdown();
	}

	public void startCountdown() {
		isCounting = true;
		countdownText.setVisibility(View.VISIBLE);
		resendText.setTextColor(ColorCompat.getColor(this, R.color.white_translucent));
		// Runs for 60000 ms in total and ticks every 1000 ms; integer division turns 42500 ms left
		// into "42s".
		countDownTimer = new CountDownTimer(1000 * 60, 1000) {
			@Override
			public void onTick(long millisUntilFinished) {
				countdownText.setText((millisUntilFinished / 1000) + "s");
			}

			@Override
			public void onFinish() {
				isCounting = false;
				countdownText.setVisibility(View.GONE);
				resendText.setTextColor(Color.WHITE);
			}
		};
		countDownTimer.start();
	}

	@Override
	public void onClick(View v) {
			if (v.getId() == R.id.ll_submit) {
				if (!isCounting) {
					LoginPresenter loginPresenter = (LoginPresenter) presenter;
					String phone = phoneNumber;
					// The mobile number is sent with type "0". The countdown restarts at once
					// without waiting for the result, and since the previous timer has already
					// finished, only one timer runs.
					loginPresenter.subscribe(loginPresenter.api.sendAuthCode(app.net.client.RetrofitClient.fields("mobile", phone, "type", "0")),
							new AuthCodeCallback(loginPresenter));
					startCountdown();
				}
			}
	}

	@Override
	public void showToast(String msg) {
		// A message of "0" opens gender selection and keeps this screen on the back stack; any
		// other message opens the main screen and closes this one.
		if ("0".equals(msg)) {
			startActivity(new Intent(this, GenderSelectActivity.class));
		} else {
			startActivity(new Intent(this, MainActivity.class));
			finish();
		}

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Cancelling keeps onTick and onFinish from touching the views after the activity is
		// destroyed.
		if (countDownTimer != null) {
			countDownTimer.cancel();
			countDownTimer = null;
		}
	}
}

/*
 * Runs the account-deletion screen. It fills two texts with the app name, gives the confirm button
 * a disabled-style background, shows a countdown hint and starts a 60-second timer that is handed
 * this activity. A confirm click does something only while confirmReady is false. It then opens a
 * non-cancelable notice dialog, and that dialog's confirm signs the user out of analytics,
 * messaging and the network client, clears cached conversations and local user data, and leaves
 * through logout2. onDestroy cancels the timer.
 */
package com.spring.happy.common;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.award.ui.AccountOffCountDownTimer;
import app.award.ui.DefaultPresenter;
import app.award.ui.FansView2;
import app.popup.core.config.DialogConfig;
import app.chat.room.media.AppUtils;
import app.chat.room.media.MessageHub;
import app.dialog.listener.DialogListener;
import app.net.client.RetrofitClient;
import app.ui.base.ActivityStack;
import app.ui.core.base.BaseActivity;
import app.ui.base.BasePresenter;
import app.ui.base.DialogViewBinder;

import com.spring.happy.R;
import com.spring.happy.dialog.NoticeDialog;
import com.umeng.analytics.MobclickAgent;

public class AccountOffActivity extends BaseActivity implements FansView2 { // 账号注销
    public CountDownTimer countDownTimer;
    public TextView tipText,daysText;
    public LinearLayout confirmButton;
    public TextView hintText;
    /**
     * Gate for the confirm click: true blocks it, and initView sets it true before starting the
     * timer. The field is public, so code outside this class can change it.
     */
    public boolean confirmReady = true;

    @Override
    public BasePresenter createPresenter() {
        return new DefaultPresenter(this);
    }

    @Override
    public void initView() {
        String userId = getPreference("USERID", "");
        String mobile = getPreference("MOBILE", "");
        titleView.setText("账号注销");

        hintText = findViewById(R.id.count_down_hint);
        confirmButton = findViewById(R.id.confirm);
        tipText = findViewById(R.id.tip_text);
        daysText = findViewById(R.id.days_text);
        // Both resource strings are format templates filled with the app name as their single
        // argument.
        tipText.setText(String.format(getText(R.string.tip_text).toString(), AppUtils.getAppName(this)));
        daysText.setText(String.format(getText(R.string.delet_account_prompt).toString(), AppUtils.getAppName(this)));
        // Only the background gets the disabled look; the view stays clickable, and the click
        // itself checks confirmReady.
        confirmButton.setBackground(getDrawable(R.drawable.gradient_disable_bg));
        confirmButton.setOnClickListener(new View.OnClickListener() {// 确认注销
            @Override
            public void onClick(View v) {
                if (!confirmReady) {
                    DialogListener dialogListener = new DialogListener() {
                        @Override
                        public void onConfirm() {
                            // 退出登录
                            AccountOffActivity activity = AccountOffActivity.this;
                            // Sign-out order: end the analytics profile, log out of messaging,
                            // reset the network client, drop cached conversations, wipe stored
                            // user data, then call logout2.
                            MobclickAgent.onProfileSignOff();
                            MessageHub.getInstance(activity).logout();
                            RetrofitClient.reset();
                            ActivityStack.conversations.clear();
                            activity.clearUserData();
                            activity.logout2();
                        }

                        @Override
                        public void onCancel() {
                        }
                    };

                    // The binder supplies the dialog's result title and message when the dialog
                    // creates its view, so it is registered before showDialog.
                    NoticeDialog dialog = new NoticeDialog(AccountOffActivity.this, dialogListener);
                    DialogViewBinder noticeViewListener = new DialogViewBinder(AccountOffActivity.this, dialog,
                            "账号注销结果",
                            "您的账号将不再会被任何人看到，并且所有信息将会被删除"
                    );
                    dialog.setOnCreateViewListener(noticeViewListener);
                    DialogConfig dialogConfig = new DialogConfig();
                    // Type 1, not cancelable, with no title and no close button.
                    dialogConfig.type = 1;
                    dialogConfig.cancelable = false;
                    dialogConfig.showTitle = Boolean.FALSE;
                    dialogConfig.showCloseButton = Boolean.FALSE;
                    dialog.config = dialogConfig;
                    dialog.showDialog();
                    dialog.setHeadTitle("账号注销提示");
                }
            }
        });
        confirmReady = true;
        hintText.setVisibility(View.VISIBLE);
        // 60000 ms in total with a tick every 1000 ms, giving 60 ticks; the timer receives this
        // activity as its target.
        countDownTimer = new AccountOffCountDownTimer(this, 60000L, 1000L);
        countDownTimer.start();
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_account_off;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy before the timer was created. Clearing the field drops
        // the reference to a timer that holds this activity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}

/*
 * Builds a settings screen whose rows each open another screen, show account information, clear
 * cached files, sign the user out of the chat service, or end the app process. initView fetches
 * every row, routes all of their clicks to the single onClick switch, and fills in the current
 * cache size. The clear-cache and logout branches change state across the app: cached files and
 * databases on disk, the network client instance, stored user values, the ActivityStack
 * conversations collection and the chat SDK session.
 */
package com.spring.happy.common;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.spring.happy.R;
import com.spring.happy.login.LoginActivity;
import com.spring.happy.userinfo.UserInfoEditActivity;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMMessageReceipt;

import java.io.File;
import java.util.List;

import app.common.util.toast.ToastUtils;
import app.chat.room.media.MessageHub;
import app.ui.base.ActivityStack;
import app.main.module.base.TitleBarActivity;
import app.net.client.RetrofitClient;
import app.dialog.listener.DialogListener;
import app.util.ResourceUtils;

/**
 * Each clickable row is a RelativeLayout that uses this activity as its click listener, so onClick
 * picks the action from the id of the clicked view.
 */
public class SettingActivity extends TitleBarActivity implements View.OnClickListener {
    public RelativeLayout userInfoItem;
    public RelativeLayout onlineStatusItem;
    public RelativeLayout accountTypeItem;
    public RelativeLayout accountOffItem;
    public RelativeLayout blackListItem;
    public RelativeLayout clearCacheItem;
    public RelativeLayout aboutItem;
    public RelativeLayout logoutItem;
    public RelativeLayout exitAppItem;

    /**
     * Shows the cache size read in initView, and again after a clear finishes.
     */
    public TextView cacheSizeText;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    /**
     * The layout comes from getLayoutId, so findViewById can only resolve these ids once that
     * layout is in place.
     */
    @Override
    public void initView() {
        titleView.setText("设置中心");

        userInfoItem = (RelativeLayout) findViewById(R.id.ril_user_info);
        onlineStatusItem = (RelativeLayout) findViewById(R.id.ril_online_status);
        accountTypeItem = (RelativeLayout) findViewById(R.id.ril_account_type);
        accountOffItem = (RelativeLayout) findViewById(R.id.ril_account_off);
        blackListItem = (RelativeLayout) findViewById(R.id.ril_black_list);
        clearCacheItem = (RelativeLayout) findViewById(R.id.ril_clear_cache);
        aboutItem = (RelativeLayout) findViewById(R.id.ril_about);
        logoutItem = (RelativeLayout) findViewById(R.id.ril_logout);
        exitAppItem = (RelativeLayout) findViewById(R.id.ril_exit_app);

        // Registering the same listener on all nine rows means a new row needs both a listener
        // here and a matching case in onClick, or clicks on it do nothing.
        userInfoItem.setOnClickListener(this);
        onlineStatusItem.setOnClickListener(this);
        accountTypeItem.setOnClickListener(this);
        accountOffItem.setOnClickListener(this);
        blackListItem.setOnClickListener(this);
        clearCacheItem.setOnClickListener(this);
        aboutItem.setOnClickListener(this);
        logoutItem.setOnClickListener(this);
        exitAppItem.setOnClickListener(this);

        // 缓存大小
        String cacheSize = ResourceUtils.getCacheSize(this);
        // The size text is set once here and is only refreshed by the clear-cache branch.
        cacheSizeText = (TextView) findViewById(R.id.tv_cache_size);
        cacheSizeText.setText(cacheSize);
    }

    /**
     * A switch on resource ids triggers a lint warning because those ids may not be constant in
     * library modules, so the annotation silences that warning.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.ril_user_info:        // 个人信息
                navigateTo(UserInfoEditActivity.class);
                break;
            case R.id.ril_online_status:    // 在线状态
                navigateTo(OnlineStatusActivity.class);
                break;
            case R.id.ril_account_type:     // 账号类型
                // Reads the stored value under the key MOBILE with an empty default. If nothing is
                // stored, the message is the label alone.
                String msg = "账号类型：" + getPreference("MOBILE", "");
                // An indefinite Snackbar stays on screen until its action button calls dismiss.
                Snackbar snap = Snackbar.make(accountTypeItem, msg, Snackbar.LENGTH_INDEFINITE);
                snap.setAction("确定", view -> snap.dismiss());
                snap.show();
                break;
            case R.id.ril_account_off:      // 账号注销
                navigateTo(AccountOffActivity.class);
                break;
            case R.id.ril_black_list:       // 黑名单
                navigateTo(BlackListActivity.class);
                break;
            case R.id.ril_clear_cache:      // 清除缓存
                // 清除本地缓存
                File cacheDirFile = getCacheDir();
                // The internal cache directory is cleared whether or not external storage is
                // present.
                ResourceUtils.deleteDir(cacheDirFile);
                // 有SD卡
                if (Environment.getExternalStorageState()
                        .equals(Environment.MEDIA_MOUNTED)) {
                    // Only runs when external storage reports MEDIA_MOUNTED, so the external cache
                    // and the two WebView databases are left alone otherwise.
                    File externalCacheDir = getExternalCacheDir();
                    ResourceUtils.deleteDir(externalCacheDir);
                    deleteDatabase("webview.db");
                    deleteDatabase("webviewCache.db");
                }
                // The loading popup appears after the deletions have already run on the UI thread,
                // so it only covers the fixed wait below.
                LoadingPopupView popView = new XPopup.Builder(SettingActivity.this)
                        .asLoading("正在清除...");
                popView.show();
                // After a fixed delay of 2000 ms, the cache size is measured again and shown. The
                // title is then changed and the popup dismissed right after, in the same callback.
                popView.postDelayed(() -> {
                    String psize = ResourceUtils.getCacheSize(SettingActivity.this);
                    cacheSizeText.setText(psize);
                    popView.setTitle("清除完成");
                    popView.dismiss();
                }, 2000L);
                break;
            case R.id.ril_about:            // 关于
                intent = new Intent(SettingActivity.this, AboutActivity.class);
                startActivity(intent);
                break;
            case R.id.ril_logout:           // 注销登录
                // Nothing happens until the user confirms the dialog; onCancel is empty.
                showNoticeDialog("提示", "退出登录提示", "确定要退出登录吗？", "确定", new DialogListener() {
                    @Override
                    public void onConfirm() {
                        // The network client, stored user data and ActivityStack conversations are
                        // all reset before the chat SDK logout is requested, whatever its outcome.
                        MessageHub.getInstance(SettingActivity.this).sendReady();
                        // 清除retrofit
                        RetrofitClient.clearInstance();
                        // 清除用户数据
                        clearUserData();
                        // 清除所有activity
                        ActivityStack.conversations.clear();
                        // 退出登录
                        V2TIMManager.getMessageManager().removeAdvancedMsgListener(new V2TIMAdvancedMsgListener() {
                            @Override
                            public void onRecvC2CReadReceipt(List<V2TIMMessageReceipt> list) {
                                super.onRecvC2CReadReceipt(list);
                            }

                            @Override
                            public void onRecvMessageModified(V2TIMMessage v2TIMMessage) {
                                super.onRecvMessageModified(v2TIMMessage);
                            }

                            @Override
                            public void onRecvMessageRevoked(String s) {
                                super.onRecvMessageRevoked(s);
                            }

                            @Override
                            public void onRecvNewMessage(V2TIMMessage v2TIMMessage) {
                                super.onRecvNewMessage(v2TIMMessage);
                            }
                        });
                        // The logout result arrives asynchronously through this callback.
                        V2TIMManager.getInstance().logout(new V2TIMCallback() {
                            @Override
                            public void onError(int code, String msg) {
                                // On failure the error code and message are logged and a toast is
                                // shown. The user stays on this screen.
                                logDebug("ErrCode=" + code + ",msg=" + msg);
                                ToastUtils.show("退出失败，请稍后再试:(");
                            }

                            @Override
                            public void onSuccess() {
                                // On success the SDK is uninitialised and TOKEN and USERID are
                                // stored as empty strings before the login screen opens.
                                V2TIMManager.getInstance().unInitSDK();
                                saveString("TOKEN", "");
                                saveString("USERID", "");
                                Intent intent = new Intent(SettingActivity.this, LoginActivity.class);
                                // CLEAR_TASK together with NEW_TASK replaces the whole task with
                                // the login screen, so Back cannot return to the signed-in
                                // screens.
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            }
                        });
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                break;
            case R.id.ril_exit_app:         // 退出应用
                // Asks for confirmation before ending the app. Cancelling does nothing.
                showNoticeDialog("提示", "关闭应用提示", "确定要关闭当前应用吗？", "确定", new DialogListener() {
                    @Override
                    public void onConfirm() {
                        // Kills the current process at once, skipping the normal activity shutdown
                        // callbacks.
                        android.os.Process.killProcess(android.os.Process.myPid());
                    }

                    @Override
                    public void onCancel() { }
                });
                break;
        }
    }
}

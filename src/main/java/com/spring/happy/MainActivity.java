package com.spring.happy;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.spring.happy.bean.HelloBean;
import com.spring.happy.bean.NewGiftBagBean;
import com.spring.happy.bean.SignInBean;
import com.spring.happy.event.NewMessageComeEvent;
import com.spring.happy.dialog.HelloDialog;
import com.spring.happy.dialog.NewGiftDialog;
import com.spring.happy.dialog.SignInDialog;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

import app.anchor.profile.ChatHost;
import app.anchor.profile.NearbyView;
import app.anchor.profile.ProfileFragment;
import app.auth.ui.GiftBagCallback;
import app.auth.ui.HelloPresenter;
import app.auth.ui.SignInDataHandler;
import app.auth.ui.SignInView;
import app.client.core.main.fragment.AnchorView;
import app.common.util.toast.ToastUtils;
import app.ui.core.base.BaseActivity;

/**
 * The hub that the start opens: a tab row (视频, 推荐, 消息, 我的) over the tab container, the IM
 * login with the user id and IM signature that the login stored, and the popups that HelloPresenter
 * feeds: the newcomer gift (a user registered today who has not greeted yet), then the members to
 * greet; otherwise the daily sign-in when today has no sign-in yet. The "switch2Index" extra picks
 * the tab, also when the running hub is started again; a new message marks the 消息 tab until it is
 * opened. The tabs' pages (video feed, recommend and nearby, messages, mine) are created once and
 * shown one at a time; each is told whether it is seen.
 */
public class MainActivity extends BaseActivity<HelloPresenter> implements SignInView {
    public boolean sayHelloDone;
    public List<HelloBean.DatasBean> helloList;
    public HelloDialog helloDialog;
    /** The greeted members' ids, "3,7,9", written by HelloDialog and sent by its greet button. */
    public String memberIds;
    public NewGiftDialog newGiftDialog;
    public SignInDialog signInDialog;
    public LinearLayout tabBar;
    /**
     * -1 until the first switchTab, so the first call never equals it and hides nothing.
     */
    public int currentTab = -1;
    public Fragment[] tabs;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public HelloPresenter createPresenter() {
        return new HelloPresenter(this);
    }

    @Override
    public void initView() {
        tabBar = findViewById(R.id.main_tab_bar);
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            final int index = i;
            // A tab's index is its child position in the bar. Bar children and tabs must line up
            // one to one, because switchTab checks bounds against the bar but indexes the array.
            tabBar.getChildAt(i).setOnClickListener(v -> switchTab(index));
        }
        tabs = new Fragment[]{new AnchorView(), new NearbyView(), new ChatHost(), new ProfileFragment()};
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment tab : tabs) {
            // Every page starts added, hidden and marked unseen; switchTab then shows exactly one.
            tab.setUserVisibleHint(false);
            transaction.add(R.id.main_tab_container, tab).hide(tab);
        }
        transaction.commit();
        // Defaults to the first tab. An out-of-range extra leaves every page hidden.
        switchTab(getIntent().getIntExtra("switch2Index", 0));
        loginIm();
        // A new user who has not greeted yet gets the gift flow; anyone else goes straight to the
        // sign-in check.
        if ("1".equals(getPreference("NEW_USER", "")) && !getBoolean("SAY_HELLO", false)) {
            presenter.subscribe(presenter.model.getNewGiftBag(), new GiftBagCallback(presenter));
        } else {
            checkSignIn();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // Without the extra the current tab is passed, so switchTab returns with nothing changed.
        switchTab(intent.getIntExtra("switch2Index", currentTab));
    }

    public void switchTab(int index) {
        // Reselecting the shown tab does nothing.
        if (index < 0 || index >= tabBar.getChildCount() || index == currentTab) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentTab >= 0) {
            transaction.hide(tabs[currentTab]);
            tabs[currentTab].setUserVisibleHint(false);
        }
        // commit() is asynchronous, so the page can be told it is seen before the transaction
        // actually shows it.
        transaction.show(tabs[index]).commit();
        tabs[index].setUserVisibleHint(true);
        currentTab = index;
        // Opening the messages tab clears the unread mark that onNewMessageCome adds.
        if (index == 2) {
            ((TextView) tabBar.getChildAt(2)).setText("消息");
        }
        // Every tab bar child must be a TextView, as these casts assume.
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            ((TextView) tabBar.getChildAt(i)).setTextColor(getColor(i == index ? R.color.main_color : R.color.main_tab_normal));
        }
    }

    /** Posted by the messages tab on each conversation change (the hub is on the bus while started). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewMessageCome(NewMessageComeEvent event) {
        // No unread mark while the messages tab is open.
        if (currentTab != 2) {
            ((TextView) tabBar.getChildAt(2)).setText("消息•");
        }
    }

    /** Logs in to IM as the stored user, with the signature the login answered. */
    public void loginIm() {
        // The result is only logged; nothing in the hub waits on the login.
        V2TIMManager.getInstance().login(getPreference("USERID", ""), getPreference("SIGNATURE", ""), new V2TIMCallback() {
            @Override
            public void onSuccess() {
                logDebug("IM login succeeded");
            }

            @Override
            public void onError(int code, String desc) {
                logDebug("IM login failed: " + code + " " + desc);
            }
        });
    }

    public void checkSignIn() {
        presenter.subscribe(presenter.model.getSignInSitems(), new SignInDataHandler(presenter));
    }

    @Override
    public void onGiftBag(NewGiftBagBean.DatasBean bean) {
        newGiftDialog = new NewGiftDialog(this, R.layout.dialog_new_gift);
        newGiftDialog.setOnNewGiftListener(new MainActivity$2(this));
        newGiftDialog.show();
        newGiftDialog.setGift(bean);
    }

    /** No newcomer gift: the daily sign-in comes instead. */
    @Override
    public void onRetry() {
        checkSignIn();
    }

    @Override
    public void onHelloList(List<HelloBean.DatasBean> list) {
        // An empty list ends the greeting flow without a popup.
        if (list.isEmpty()) {
            sayHelloDone = true;
            return;
        }
        helloList = list;
        helloDialog = new HelloDialog(this, R.layout.dialog_hello);
        helloDialog.setOnSayHelloListener(new MainActivity$3(this));
        helloDialog.show();
    }

    /** Nobody to greet. */
    @Override
    public void onCancel() {
        sayHelloDone = true;
    }

    /** The greetings went out. */
    @Override
    public void showLoading2() {
        sayHelloDone = true;
        // Expects the popup from onHelloList; it is only created there.
        helloDialog.dismiss();
        ToastUtils.showToast("打招呼成功");
    }

    /** The greetings failed. */
    @Override
    public void onFinish() {
        helloDialog.dismiss();
    }

    /** Today has no sign-in yet. */
    @Override
    public void onNoData() {
        signInDialog = new SignInDialog(this, R.layout.dialog_sign_in);
        signInDialog.setOnSignInListener(new MainActivity$4(this));
        signInDialog.show();
    }

    /** Signed in today already. */
    @Override
    public void onSignInSuccess() {
    }

    @Override
    public void onSignInData(SignInBean.DatasBean signInData) {
        // Expects the popup from onNoData to exist, since it is only created there.
        signInDialog.setHasSigned(true);
        // An award of 10 shows "已签到 +10".
        signInDialog.setDoneText("已签到 +" + signInData.getAward());
    }

    @Override
    public void showError(String msg) {
        ToastUtils.showToast(msg);
    }
}

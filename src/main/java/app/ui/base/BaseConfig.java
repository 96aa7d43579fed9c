/*
 * Lighter fragment base without a presenter. onCreateView inflates the subclass layout and runs
 * initView, initData and initLocalData. lazyLoad is gated by the same two-flag scheme as
 * ActivityStack, here using isViewCreated and isVisible. Most view callbacks are empty, and
 * showMessage shows a toast. Login expiry performs the same teardown as ActivityStack, clearing
 * ActivityStack's static conversations list and using ChatBridge and ImDisconnectCallback for the
 * IM calls.
 */
package app.ui.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.spring.happy.bean.VersionBean;
import com.spring.happy.login.LoginActivity;
import com.tencent.imsdk.v2.V2TIMManager;
import com.umeng.analytics.MobclickAgent;

import app.chat.room.media.PhotoListPresenter;
import app.common.util.toast.ToastUtils;
import app.net.client.RetrofitClient;

public abstract class BaseConfig extends BaseFragment implements BaseView {
    // 根布局
    public View rootView;
    //懒加载控制变量
    public boolean isViewCreated = false;
    /**
     * Set from getUserVisibleHint in onStart or from setUserVisibleHint, and reset after each
     * lazyLoad.
     */
    public boolean isVisible = false;

    @Override
    public void showMessage(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void hideKeyboard() {

    }

    /**
     * showLoading, hideLoading, showError and showToast are all empty here, so messages passed to
     * showError are not shown.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showVersion(VersionBean.DatasBean berData) {

    }

    @Override
    public void showRechargeDialog() {

    }

    @Override
    public void showError(int action, String msg) {
    }

    @Override
    public void showToast(String msg) {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onLoginExpired() {
        //友盟统计退出登录
        MobclickAgent.onProfileSignOff();
        ToastUtils.show("登录已失效，请重新登录");
        PhotoListPresenter.getInstance(hostActivity).sendReady();
        RetrofitClient.clearInstance();
        // 清除当前数据
        ActivityStack.conversations.clear();
        clearUserInfo();
        // 移除监听
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(new ChatBridge(this));
        // Logout IM
        V2TIMManager.getInstance().logout(new ImDisconnectCallback(this));
        // 跳转登录页
        Intent intent = new Intent(hostActivity, LoginActivity.class);
        // CLEAR_TASK with NEW_TASK empties the task before LoginActivity starts, so Back cannot
        // return to the expired session.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);

    }

    // 初始化本地数据
    public abstract void initLocalData();

    // 初始化View
    public abstract void initView();

    // 初始化简单数据
    public abstract void initData();

    // 设置当前的根Layout
    public abstract int getLayoutId();

    // 懒加载时调用
    public abstract void lazyLoad();


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //  inflater是装载器
        rootView = inflater.inflate(getLayoutId(), container, false);

        // 初始化View
        initView();
        // Unlike ActivityStack, no permissions are requested and tryLazyLoad is not called here;
        // the load is triggered from onViewCreated, onStart or setUserVisibleHint.
        initData();
        initLocalData();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        logInfo("onDestroy=======");

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onStart() {
        super.onStart();
        // Reapplies the visibility hint on each start; after a completed load isViewCreated is
        // false, so this does not reload.
        if (getUserVisibleHint()) {
            isVisible = true;
            //懒加载方法
            tryLazyLoad();
        } else {
            isVisible = false;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
        tryLazyLoad();
    }

    //懒加载方法
    public final void tryLazyLoad() {
        // lazyLoad runs only once both flags are true, and then both are reset, so it runs once
        // per view creation.
        if (!isViewCreated || !isVisible)
            return;
        lazyLoad();
        isVisible = false;
        isViewCreated = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A visible hint before onViewCreated only records the flag, and onViewCreated then runs
        // the load.
        if (isVisibleToUser) {
            isVisible = true;
            tryLazyLoad();
        } else {
            isVisible = false;
        }
    }
}

/*
 * Abstract MVP fragment base. It builds its presenter in onCreate, inflates the subclass layout
 * and calls the subclass init hooks in onCreateView, and runs lazyLoad only once both the view
 * exists and the fragment is visible to the user. It also supplies the shared view callbacks: a
 * single loading popup, toasts for errors and messages, a low-balance dialog leading to the wallet
 * screen, and a permission-intro dialog. On login expiry it clears the session, including the
 * static conversations list that BaseConfig also clears, logs out of IM and restarts at the login
 * screen.
 */
package app.ui.base;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lxj.xpopup.impl.LoadingPopupView;
import com.spring.happy.R;
import com.spring.happy.bean.VersionBean;
import com.spring.happy.common.WalletActivity;
import com.spring.happy.dialog.NoticeDialog;
import com.spring.happy.dialog.PermissionIntroDialog;
import com.spring.happy.login.LoginActivity;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import app.anchor.profile.ChatHost;
import app.dialog.listener.DialogListener;
import app.net.client.RetrofitClient;
import app.permission.request.PermissionHelper;
import app.popup.core.config.DialogConfig;
import app.popup.core.impl.LoadingTitleTask;
import app.common.util.toast.ToastUtils;
import app.chat.room.media.PhotoListPresenter;
import im.manager.ImManager;

public abstract class ActivityStack<T extends BasePresenter> extends BaseFragment implements BaseView {
    //presenter
    public T presenter;
    // loading
    public LoadingPopupView loadingPopup;
    //根布局
    public View rootView;
    //懒加载控制变量
    public boolean isViewCreated = false;
    /**
     * Set from getUserVisibleHint or setUserVisibleHint; together with isViewCreated it gates
     * tryLazyLoad, and both are reset to false once lazyLoad has run.
     */
    public boolean isUIVisible = false;
    // 聊天
    public static List<V2TIMConversation> conversations = new ArrayList<>();

    // 设置当前的根Layout
    public abstract int getLayoutId();

    // 初始化Presenter
    public abstract T createPresenter();

    // 初始化本地数据
    public abstract void initLocalData();

    // 初始化本地View
    public abstract void initView();

    // 初始化简单数据
    public abstract void initData();

    // fragment懒加载方法，加载数据时调用
    public abstract void lazyLoad();

    /**
     * Left empty, so version data is ignored unless a subclass overrides this.
     */
    @Override
    public void showVersion(VersionBean.DatasBean berData) {

    }

    @Override
    public void showRechargeDialog() {
        // Confirming opens WalletActivity and cancelling does nothing; the texts are not set here
        // but by the create-view listener registered below.
        NoticeDialog dialog = new NoticeDialog(hostActivity, new DialogListener() {

            @Override
            public void onConfirm() {
                Intent intent = new Intent(hostActivity, WalletActivity.class);
                startActivity(intent);
            }

            @Override
            public void onCancel() {

            }
        });

        // Overwrites the dialog's title, its content in the alert colour, and the confirm label;
        // the views are fetched from the dialog itself with no null checks, so this must run after
        // the dialog has its layout.
        NoticeDialog.NoticeCreateViewListener createViewListener = new NoticeDialog.NoticeCreateViewListener() {
            @Override
            public void onCreateView() {
                TextView cancel = dialog.findViewById(R.id.btn_cancel);
                TextView title = dialog.findViewById(R.id.tv_title);
                TextView content = dialog.findViewById(R.id.tv_content);
                title.setText("余额提醒");
                content.setText("当前余额不足，无法进行该操作");
                content.setTextColor(getColorRes(R.color.color_FF3507));
                TextView confirm = dialog.findViewById(R.id.tv_sure);
                confirm.setText("去充值");
            }
        };
        DialogConfig config = new DialogConfig();
        config.type = 1;
        config.autoDismiss = false;
        config.enabled = false;
        dialog.popupInfo = config;
        dialog.setOnCreateViewListener(createViewListener);
        dialog.show();

    }

    /**
     * Same pattern as the recharge dialog, but with a caller-supplied title, content and listener
     * handed to the dialog; only autoDismiss is turned off here.
     */
    public void showPermissionIntro(String title, String content, DialogListener listener) {

        PermissionIntroDialog dialog = new PermissionIntroDialog(hostActivity, R.layout.dialog_permission_introduction, listener);
        PermissionIntroDialog.PermissionCreateViewListener createViewListener = new PermissionIntroDialog.PermissionCreateViewListener() {
            @Override
            public void onCreateView() {
                TextView tvTitle = dialog.findViewById(R.id.tv_title);
                TextView tvContent = dialog.findViewById(R.id.tv_content);
                tvTitle.setText(title);
                tvContent.setText(content);
            }
        };
        DialogConfig config = new DialogConfig();
        config.type = 1;
        config.autoDismiss = false;
        dialog.popupInfo = config;
        dialog.setOnCreateViewListener(createViewListener);
        dialog.show();

    }

    @Override
    public void hideKeyboard() {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showLoading() {
        // Only one popup is kept: while loadingPopup is set, repeated calls do nothing, and
        // hideLoading clears it so the next call builds a fresh one.
        if (loadingPopup == null) {
            DialogConfig config = new DialogConfig();
            config.cancelable = false;
            LoadingPopupView view = new LoadingPopupView(hostActivity, 0);
            view.title = null;
            // The title is cleared first; when a title view already exists, a LoadingTitleTask is
            // posted to the view's message queue.
            if (view.tv_title != null) {
                view.post(new LoadingTitleTask(view));
            }
            view.popupInfo = config;
            loadingPopup = view;
            view.show();
        }

    }

    @Override
    public void showError(int action, String msg) {
        // The action code is ignored; only the message is shown.
        ToastUtils.show(msg);
    }

    /**
     * Unlike showMessage, this does nothing here.
     */
    @Override
    public void showToast(String msg) {

    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void hideLoading() {
        // Dismisses the popup and drops the reference; calling it with no popup showing does
        // nothing.
        if (loadingPopup != null) {
            loadingPopup.dismiss();
            loadingPopup = null;
        }
    }

    @Override
    public void onLoginExpired() {

        //友盟统计退出登录
        MobclickAgent.onProfileSignOff();
        ToastUtils.show("登录已失效，请重新登录");

        // Session teardown happens before navigation: PhotoListPresenter is signalled, the shared
        // Retrofit client instance is cleared, and the shared conversation cache and stored user
        // info are emptied.
        PhotoListPresenter.getInstance(hostActivity).sendReady();
        RetrofitClient.clearInstance();
        // 清除当前数据
        conversations.clear();
        clearUserInfo();
        // 移除监听
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(new ImMessageListener(this));
        V2TIMManager.getInstance().logout(new BlackListCallback(this));
        // 跳转登录页
        Intent intent = new Intent(hostActivity, LoginActivity.class);
        // CLEAR_TASK together with NEW_TASK empties the current task before LoginActivity starts,
        // so Back cannot return to screens from the expired session.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);


    }

    /**
     * openActivity and navigateTo start the same plain intent; they differ only in which base
     * activity class they accept.
     */
    public void openActivity(Class<? extends BaseActivity> args) {
        Intent intent = new Intent(hostActivity, args);
        startActivity(intent);
    }

    public void navigateTo(Class<? extends BaseMvpActivity> arg) {
        Intent intent = new Intent(hostActivity, arg);
        startActivity(intent);
    }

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
        // Created once per fragment instance and before onCreateView, so initView and initData can
        // already use the presenter.
        presenter = createPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //  inflater是装载器
        rootView = inflater.inflate(getLayoutId(), container, false);

        // 权限
        PermissionHelper.requestPermission(hostActivity, Manifest.permission.RECORD_AUDIO);
        // Requested on every view creation, right after RECORD_AUDIO and before the subclass init
        // hooks run.
        PermissionHelper.requestPermission(hostActivity, Manifest.permission.CAMERA);


        // 初始化View
        initView();
        // 初始化简单数据
        initData();
        // initLocalData runs last, after initView and initData, with rootView already assigned so
        // each hook can find views in it.
        initLocalData();

        // On a first creation isViewCreated is still false here, so this tryLazyLoad only records
        // visibility; the load itself fires from onViewCreated.
        if (getUserVisibleHint()) {
            isUIVisible = true;
            //懒加载方法
            tryLazyLoad();
        } else {
            isUIVisible = false;
        }

        return rootView;
    }

    @Override
    public void onDestroy() {
        // Removes the IM listener that onViewCreated adds for ChatHost instances, keeping the add
        // and the remove paired.
        if (isAnchorProfile()) ImManager.getInstance().removeListener(this);
        super.onDestroy();
        logInfo("onDestroy=======");
        // The presenter is detached from this view and its disposables are disposed, so
        // presenter.view is null for any work that completes afterwards.
        if (presenter != null) {
            presenter.view = null;
            if (presenter.disposables != null)
                presenter.disposables.dispose();
        }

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
        // Rechecks visibility on each start; because tryLazyLoad resets both flags after a load,
        // returning to the foreground sets isUIVisible but does not reload unless the view was
        // created again.
        if (getUserVisibleHint()) {
            isUIVisible = true;
            //懒加载方法
            tryLazyLoad();
        } else {
            isUIVisible = false;
        }


    }

    public boolean isAnchorProfile() {
        // True only when this fragment is a ChatHost, which decides whether the IM listener is
        // added and removed.
        return this instanceof ChatHost;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (isAnchorProfile())
            ImManager.getInstance().addListener(this);
        // Marks the view as ready; if visibility was already recorded, this call performs the
        // deferred load.
        isViewCreated = true;
        tryLazyLoad();
    }

    //懒加载方法
    public final void tryLazyLoad() {
        logDebug(isUIVisible + "============isUIVisible");
        logDebug(isViewCreated + "------------isViewCreated");
        // Example: a visible hint before the view exists sets isUIVisible to true but returns
        // here; onViewCreated then sets isViewCreated to true, both flags hold, lazyLoad runs once
        // and both flags drop to false.
        if (!isViewCreated || !isUIVisible)
            return;
        lazyLoad();
        // Resetting both flags makes lazyLoad fire at most once per view creation; a later
        // setUserVisibleHint(true) on its own finds isViewCreated false and returns.
        isUIVisible = false;
        isViewCreated = false;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        logDebug("isVisibleToUser=" + isVisibleToUser);
        // The hint can arrive before the view exists; in that case only the flag is set and the
        // load waits for onViewCreated, while hiding just clears the flag.
        if (isVisibleToUser) {
            isUIVisible = true;
            tryLazyLoad();
        } else {
            isUIVisible = false;
        }
    }
}

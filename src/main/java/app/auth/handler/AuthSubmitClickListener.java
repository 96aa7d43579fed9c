/*
 * Handles the submit click on AuthBeautyActivity by checking three activity flags and then the
 * stored string, in order. Either a toast explains why nothing is sent, or the presenter starts an
 * applyCertify request whose result goes to a BlackHasCallback. The first flag found true picks
 * the message, so a later check runs only when every earlier flag is false.
 */
package app.auth.handler;

import android.view.View;

import app.common.util.toast.ToastUtils;
import app.net.client.RetrofitClient;
import com.spring.happy.bean.BlackHasBean;
import com.spring.happy.userinfo.AuthBeautyActivity;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import net.http.core.result.HttpResult;

public final class AuthSubmitClickListener implements View.OnClickListener {
    public final AuthBeautyActivity activity;
    public final String phone;

    @Override
    public final void onClick(View view) {
        AuthBeautyActivity authBeautyActivity = this.activity;
        String str = this.phone;
        int i = AuthBeautyActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(authBeautyActivity, "this$0");
        String str2;
        // The order is authenticated, then personalInfoDone, then mobileBound; the phone value is
        // consulted only when all three are false.
        if (authBeautyActivity.authenticated) {
            str2 = "请先进行真人认证";
        } else if (authBeautyActivity.personalInfoDone) {
            str2 = "请先完善用户资料";
        } else if (authBeautyActivity.mobileBound) {
            str2 = "请先绑定手机号";
        } else {
            // A value of "1" leads to the toast saying male users need no appearance verification.
            // Any other value sends the request and returns before the toast line. A null value
            // throws a NullPointerException here.
            if (!str.equals("1")) {
                AuthRealPresenter authRealPresenter = (AuthRealPresenter) authBeautyActivity.presenter;
                Objects.requireNonNull(authRealPresenter.dataSource);
                HttpResult<BlackHasBean> requestDataSource = RetrofitClient.getInstance().createApi().applyCertify();
                Intrinsics.checkNotNullExpressionValue(requestDataSource, "requestDataSource.beautyAuth()");
                authRealPresenter.subscribe(requestDataSource, new BlackHasCallback(authRealPresenter, authRealPresenter.view));
                return;
            }
            str2 = "男用户无需颜值认证";
        }
        ToastUtils.showToast(str2);
    }

    public AuthSubmitClickListener(AuthBeautyActivity authBeautyActivity, String str) {
        this.activity = authBeautyActivity;
        this.phone = str;
    }
}

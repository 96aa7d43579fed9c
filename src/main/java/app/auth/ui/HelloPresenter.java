/*
 * Records in AppPrefs that the hello request was made, then subscribes to the say-hello-member API
 * call and passes the returned list to the view's onHelloList. A response without data calls
 * onCancel instead. A failure is only checked for a non-null message and otherwise leaves the view
 * unchanged.
 */
package app.auth.ui;

import com.spring.happy.bean.HelloBean;

import java.util.List;

import app.ui.base.BaseObserver;
import app.ui.base.BasePresenter;
import app.net.client.RetrofitClient;
import app.core.data.prefs.AppPrefs;
import runtime.internal.checks.NullChecks;

public final class HelloPresenter extends DialogViewBinder {
    public final void sayHello() {
        // The flag is written before the request is sent, so it stays set even when the request
        // fails.
        AppPrefs.getInstance().putBoolean("SAY_HELLO", true);
        subscribe(
                RetrofitClient.getInstance().createApi().querySayHelloMember(),
                new BaseObserver() {
                    @Override
                    public final void onSuccess(Object o) {
                        HelloBean helloBean = (HelloBean) o;
                        NullChecks.checkNotNullParameter(helloBean, "bean");
                        if (helloBean.getDatas() != null) {
                            SignInView presenterView = HelloPresenter.this.view;
                            List<HelloBean.DatasBean> datas = helloBean.getDatas();
                            NullChecks.checkNotNullExpressionValue(datas, "bean.datas");
                            presenterView.onHelloList(datas);
                            return;
                        }
                        HelloPresenter.this.view.onCancel();
                    }

                    @Override
                    public final void onFailure(int code, String msg) {
                        NullChecks.checkNotNullParameter(msg, "msg");
                    }
                });
    }

    public HelloPresenter(SignInView baseView) {
        super(baseView);
        // This check runs only after super(baseView) has already received the view.
        NullChecks.checkNotNullParameter(baseView, "baseView");
    }
}

/*
 * Passes the payload of a successful common response to the payment view as a path string.
 * onFailure does nothing.
 */
package app.award.ui;

import com.spring.happy.bean.CommonBean;

import app.ui.base.BaseObserver;

public final class CommonDataCallback extends BaseObserver {
    public final ScreenPresenter owner;

    public CommonDataCallback(ScreenPresenter screenPresenter, PaymentView popView) {
        super(popView);
        this.owner = screenPresenter;
    }

    @Override
    public void onSuccess(Object bean) {
        CommonBean commonBean = (CommonBean) bean;
        // Expects datas to be a String at runtime; any other type throws ClassCastException.
        this.owner.view.onPathReceived((String) commonBean.getDatas());
    }

    @Override
    public void onFailure(int i, String msg) {
    }
}

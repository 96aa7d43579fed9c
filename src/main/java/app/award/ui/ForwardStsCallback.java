/*
 * Observer that unwraps an STSCertBean response and passes its data part to the view held by a
 * DetailPresenter; failures are ignored.
 */
package app.award.ui;

import com.spring.happy.bean.STSCertBean;

import app.ui.base.BaseObserver;
import app.ui.base.PresenterView;

public class ForwardStsCallback extends BaseObserver {
    public final DetailPresenter presenter;

    public ForwardStsCallback(DetailPresenter detailPresenter, PresenterView view) {
        super(view);
        this.presenter = detailPresenter;
    }



    @Override
    public void onSuccess(Object data) {
        STSCertBean bean = (STSCertBean) data;
        // Only the inner DatasBean is handed on, so the view never sees the outer response.
        STSCertBean.DatasBean bean1 = bean.getDatas();
        //调用UI展示sts认证
        presenter.view.onStsCertLoaded(bean1);
    }

    @Override
    public void onFailure(int errorcode, String msg) {

    }
}

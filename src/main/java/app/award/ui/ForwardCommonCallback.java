/*
 * Observer that, once a request succeeds, tells the view held by a DetailPresenter to clear;
 * failures are ignored.
 */
package app.award.ui;

import com.spring.happy.bean.CommonBean;

import app.ui.base.BaseObserver;
import app.ui.base.PresenterView;

public class ForwardCommonCallback extends BaseObserver {
    public final DetailPresenter presenter;

    public ForwardCommonCallback(DetailPresenter detailPresenter, PresenterView view) {
        super(view);
        this.presenter = detailPresenter;
    }



    @Override
    public void onSuccess(Object data) {
        // The result is cast to CommonBean but not read, so only the success itself matters.
        CommonBean bean = (CommonBean) data;
        //调用UI展示结果方法
        presenter.view.clear();
    }

    @Override
    public void onFailure(int errorcode, String msg) {

    }
}

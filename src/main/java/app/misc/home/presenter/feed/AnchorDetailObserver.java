/*
 * Handles the response to an anchor-detail request for an AppConfig presenter. On success it logs
 * the AnchorDetailBean under the presenter's name, then hides loading and gives the bean's data to
 * the view. On failure it only logs the code.
 */
package app.misc.home.presenter.feed;

import android.util.Log;

import com.spring.happy.bean.AnchorDetailBean;

import app.common.util.log.Logger;
import app.ui.base.BaseObserver;
import app.ui.base.PresenterView;

public class AnchorDetailObserver extends BaseObserver {
    public final AppConfig mainPresenter;

    @Override
    public void onSuccess(Object o) {
        // The cast throws ClassCastException if the response is not an AnchorDetailBean.
        AnchorDetailBean bean = (AnchorDetailBean) o;
        Logger.log(Log.DEBUG, mainPresenter.presenterName, "onSuccess=".concat(bean.toString()));
        AnchorDetailBean.DatasBean datas = bean.getDatas();
        mainPresenter.view.hideLoading();
        mainPresenter.view.showAnchorDetail(datas);
    }

    /**
     * The view goes to BaseObserver, and the presenter supplies the name and view used in the
     * callbacks.
     */
    public AnchorDetailObserver(AppConfig mainPresenter, PresenterView view) {
        super(view);
        this.mainPresenter = mainPresenter;
    }

    @Override
    public void onFailure(int code, String msg) {
        Logger.log(Log.DEBUG, mainPresenter.presenterName, "onSuccess=" + code + "====msg");
    }
}

/*
 * Observer for a CommonBean request made for a TabSelectedListener presenter. Success serializes
 * the bean with Gson, logs it under the presenter's name at priority 3 (Log.DEBUG) and signals
 * that a refresh is complete. Failure signals that a load-more is complete.
 */
package app.misc.home.presenter.feed;

import com.google.gson.Gson;
import com.spring.happy.bean.CommonBean;

import app.common.util.log.Logger;
import app.ui.base.BaseObserver;

public class NearbyObserver extends BaseObserver {
    public final TabSelectedListener nearbyPresenter;

    @Override
    public void onSuccess(Object o) {
        CommonBean bean = (CommonBean) o;

        String json = new Gson().toJson(bean);
        Logger.log(3, nearbyPresenter.presenterName, "getNearby=" + json);
        nearbyPresenter.view.onRefreshComplete();
    }

    @Override
    public void onFailure(int code, String msg) {
        nearbyPresenter.view.onLoadMoreComplete();
    }

    /**
     * No view is passed to BaseObserver, and the callbacks use nearbyPresenter.view.
     */
    public NearbyObserver(TabSelectedListener nearbyPresenter) {
        this.nearbyPresenter = nearbyPresenter;
    }
}

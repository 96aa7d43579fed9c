/*
 * Presenter for a NearbyView that loads nearby data by type. loadNearby requests the data through
 * the Retrofit client's API and subscribes an inline observer. On success that observer logs the
 * NearbyBean as JSON, hides loading and shows its data. Failures are ignored.
 */
package app.misc.home.presenter.feed;

import com.google.gson.Gson;
import com.spring.happy.bean.NearbyBean;

import java.util.Objects;

import app.common.util.log.Logger;
import app.ui.base.BaseObserver;
import app.ui.base.BasePresenter;
import app.net.client.RetrofitClient;
import app.misc.home.presenter.NearbyView;

public class TabSelectedListener extends BasePresenter<NearbyView> {
    public String presenterName = "NearbyPresenter";

    public void loadNearby(int type) {
        // Throws NullPointerException if model is null, before any request is made.
        Objects.requireNonNull(model);
        subscribe(RetrofitClient.getInstance().createApi().getNearby(type), new BaseObserver(view) {
            @Override
            public void onSuccess(Object o) {
                NearbyBean bean = (NearbyBean) o;

                String json = new Gson().toJson(bean);
                // TabSelectedListener.this reaches the outer presenter's fields from inside the
                // anonymous observer.
                Logger.log(3, TabSelectedListener.this.presenterName, "getNearby=" + json);
                // Loading is hidden before the data is shown.
                TabSelectedListener.this.view.hideLoading();
                TabSelectedListener.this.view.showNearby(bean.getDatas());
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }

    public TabSelectedListener(NearbyView view) {
        super(view);
    }
}

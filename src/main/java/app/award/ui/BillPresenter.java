/*
 * Fetches one page of bill records through the shared Retrofit API and hands the list to the
 * BillListCallback view. The request is subscribed with a BaseObserver built on the same view. On
 * success the response is cast to BillBean and its datas list is passed to showBills.
 */
package app.award.ui;

import com.spring.happy.bean.BillBean;

import java.util.List;
import java.util.Objects;

import app.net.client.RetrofitClient;
import app.ui.base.BaseObserver;
import app.ui.base.BasePresenter;

public final class BillPresenter extends BasePresenter<BillListCallback> {
    public BillPresenter(BillListCallback baseView) {
        super(baseView);
    }

    /**
     * pageIndex is handed to getBillRecord unchanged, as a string.
     */
    public final void loadBills(String pageIndex) {
        subscribe(RetrofitClient.getInstance().createApi().getBillRecord(pageIndex), new BaseObserver(this.view) {
            @Override
            public void onSuccess(Object obj) {
                BillBean bean = (BillBean) obj;
                BillListCallback callback = BillPresenter.this.view;
                List<BillBean.DatasBean> datas = bean.getDatas();
                // A null list throws NullPointerException here, so showBills never receives null.
                Objects.requireNonNull(datas);
                callback.showBills(datas);
            }

            @Override
            public void onFailure(int code, String message) {
            }
        });
    }
}

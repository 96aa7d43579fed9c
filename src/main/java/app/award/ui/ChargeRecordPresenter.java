/*
 * Fetches one page of a member's bill records and hands them to the view. loadRecords builds the
 * request parameters, gets the call from the default client's API store, and subscribes an
 * observer bound to the view. A success passes the record list to showBills, and a failure does
 * nothing.
 */
package app.award.ui;

import app.net.client.RetrofitClient;
import app.ui.base.BaseObserver;
import app.ui.base.BasePresenter;
import com.spring.happy.bean.BillListBean;
import net.http.core.result.HttpResult;

import java.util.HashMap;
import java.util.Objects;

public final class ChargeRecordPresenter extends BasePresenter<ChargeRecordView> {

    public ChargeRecordPresenter(ChargeRecordView baseView) {
        super(baseView);
    }

    public final void loadRecords(String userId, String pageIndex) {
        HashMap<String, String> params = new HashMap<>();
        params.put("MID", userId);
        params.put("pageIndex", pageIndex);
        // descType is always sent as "1", whatever the caller passes.
        params.put("descType", "1");
        HttpResult<BillListBean> subscribe = RetrofitClient.defaultClient().getApiStores().getBillList(params);
        subscribe(subscribe, new BaseObserver<BillListBean>(view) {
            @Override
            public void onSuccess(BillListBean bean) {
                // requireNonNull throws if the response has no data list, so showBills never
                // receives null.
                ChargeRecordPresenter.this.view.showBills(Objects.requireNonNull(bean.getDatas()));
            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }
}

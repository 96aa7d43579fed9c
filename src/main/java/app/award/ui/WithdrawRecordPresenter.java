/*
 * Requests one page of withdrawal records and passes the list to the WithdrawRecordView.
 * loadRecords builds the request parameters and subscribes through a BaseObserver bound to the
 * same view. On success the response is cast to WithdrawRecordBean.
 */
package app.award.ui;

import com.spring.happy.bean.WithdrawRecordBean;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import app.net.client.RetrofitClient;
import app.ui.base.BaseObserver;
import app.ui.base.BasePresenter;

public final class WithdrawRecordPresenter extends BasePresenter<WithdrawRecordView> {
    public WithdrawRecordPresenter(WithdrawRecordView baseView) {
        super(baseView);
    }

    public final void loadRecords(String pageIndex) {
        // The request sends pageIndex exactly as given, with descType fixed at "1" on every call.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("pageIndex", pageIndex);
        hashMap.put("descType", "1");
        subscribe(RetrofitClient.getInstance().createApi().getWithdrawRecord(hashMap), new BaseObserver(this.view) {
            @Override
            public void onSuccess(Object obj) {
                WithdrawRecordBean bean = (WithdrawRecordBean) obj;
                WithdrawRecordView recordView = WithdrawRecordPresenter.this.view;
                List<WithdrawRecordBean.DatasBean> datas = bean.getDatas();
                // A null list throws NullPointerException here, so showWithdrawRecords never
                // receives null.
                Objects.requireNonNull(datas);
                recordView.showWithdrawRecords(datas);
            }

            @Override
            public void onFailure(int code, String message) {
            }
        });
    }
}

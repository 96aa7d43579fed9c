/*
 * Loads one page of call records through the Retrofit API and hands the non-null list to the
 * call-record view, passing the request to subscribe together with an inline observer that handles
 * the result.
 */
package app.chat.adapter;

import com.spring.happy.bean.CallRecordBean;

import java.util.List;

import app.net.client.RetrofitClient;
import app.ui.base.BaseObserver;
import app.ui.base.BasePresenter;
import runtime.internal.checks.NullChecks;

public final class CallRecordPresenter extends BasePresenter<CallRecordView> {
    public CallRecordPresenter(CallRecordView callRecordView) {
        super(callRecordView);
        NullChecks.checkNotNullParameter(callRecordView, "baseView");
    }

    /**
     * The page index goes to getVideoRecord as a string; onFailure is empty, so on error the view
     * gets no call at all.
     */
    public final void loadCallRecords(String str) {
        NullChecks.checkNotNullParameter(str, "pageIndex");
        subscribe(RetrofitClient.getInstance().createApi().getVideoRecord(str),
                new BaseObserver<CallRecordBean>(this.view) {
                    @Override
                    public void onSuccess(CallRecordBean bean) {
                        NullChecks.checkNotNullParameter(bean, "bean");
                        List<CallRecordBean.DatasBean> datas = bean.getDatas();
                        // A null datas list throws here instead of reaching showCallRecords.
                        NullChecks.checkNotNull(datas);
                        CallRecordPresenter.this.view.showCallRecords(datas);
                    }

                    @Override
                    public void onFailure(int i, String str) {

                    }
                });
    }
}

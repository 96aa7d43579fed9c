/*
 * Loads one page of the latest-visitor list for a VisitorListView. loadVisitors packs the page
 * index and type into a request map, and the base presenter subscribes the request. An anonymous
 * observer then passes the response's visitor list to the view. Failed requests are ignored,
 * leaving the view unchanged.
 */
package app.chat.adapter;

import app.ui.base.BaseObserver;
import app.ui.base.BasePresenter;
import app.net.client.RetrofitClient;

import com.spring.happy.bean.LatestVisitorBean;

import runtime.internal.checks.NullChecks;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public final class VisitorListPresenter extends BasePresenter<VisitorListView> {
    public VisitorListPresenter(VisitorListView visitorListView) {
        super(visitorListView);
        NullChecks.checkNotNull(visitorListView, "baseView");
    }

    /**
     * Both arguments are null-checked first and sent unchanged as strings, so a caller asking for
     * page 2 passes "2".
     */
    public final void loadVisitors(String pageIndex, String type) {
        NullChecks.checkNotNull(pageIndex, "pageIndex");
        NullChecks.checkNotNull(type, "type");
        Objects.requireNonNull(model);
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("pageIndex", pageIndex);
        hashMap.put("type", type);
        subscribe(RetrofitClient.getInstance().createApi().getLatestVisitor(hashMap), new BaseObserver<LatestVisitorBean>() {
            @Override
            public void onSuccess(LatestVisitorBean latestVisitorBean) {
                LatestVisitorBean latestVisitorBean2 = latestVisitorBean;
                NullChecks.checkNotNull(latestVisitorBean2, "bean");
                VisitorListView visitorListView = VisitorListPresenter.this.view;
                // The whole page goes to showVisitors in one call; this presenter keeps no paging
                // state, so it never merges pages itself.
                List<LatestVisitorBean.DatasBean> datas = latestVisitorBean2.getDatas();
                NullChecks.checkExpressionNotNull(datas, "bean.datas");
                visitorListView.showVisitors(datas);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
            }
        });
    }
}

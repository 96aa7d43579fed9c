/*
 * Shows a user's charge records as a paged list with pull-to-refresh and load-more. initView binds
 * the views and requests page 1 through the presenter. The refresh and load-more callbacks change
 * the shared page counter and request again. showBills then reads that same counter to decide
 * whether the result replaces the list or is appended, and it closes whichever refresh or
 * load-more indicator is active.
 */
package com.spring.happy.common;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.spring.happy.R;
import com.spring.happy.bean.BillListBean;

import java.util.ArrayList;
import java.util.List;

import app.ui.core.base.BaseActivity;
import app.ui.base.BasePresenter;
import app.award.ui.BillListAdapter;
import app.award.ui.ChargeRecordPresenter;
import app.award.ui.ChargeRecordView;
import app.refresh.layout.core.api.listener.ChatHost;
import app.widget.refresh.layout.core.listener.PhotoPageCallback;
import app.widget.refresh.layout.core.api.RefreshPanel;

public final class ChargeRecordActivity extends BaseActivity implements ChargeRecordView, ChatHost, PhotoPageCallback {
    
    public List<BillListBean.Data> bills = new ArrayList<>();
    public BillListAdapter adapter;
    /**
     * 1-based page number sent to the presenter; showBills reads it to tell a first page from a
     * later one.
     */
    public int page = 1;
    /**
     * Filled from the stored "USERID" preference in initView; it is an empty string until then.
     */
    public String userId = "";
    public LinearLayout emptyLayout;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdraw_record;
    }

    @Override
    public void initView() {
        String mid = this.getPreference("USERID", "");
        this.userId = mid;
        this.titleView.setText("充值记录");
        this.emptyLayout = this.findViewById(R.id.ll_empty);
        this.refreshLayout = this.findViewById(R.id.refreshLayout);
        this.recyclerView = this.findViewById(R.id.recyclerView);
        this.adapter = new BillListAdapter(R.layout.item_income_record, this.bills);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        this.recyclerView.setLayoutManager(layoutManager);
        this.recyclerView.setAdapter(this.adapter);
        // The activity itself receives both the refresh and the load-more callbacks.
        this.refreshLayout.setOnRefreshListener(this);
        this.refreshLayout.setOnLoadMoreListener(this);
        ((ChargeRecordPresenter)this.presenter).loadRecords(this.userId, String.valueOf(this.page));
    }

    @Override
    public BasePresenter createPresenter() {
        return new ChargeRecordPresenter(this);
    }

    @Override
    public void showBills(List<BillListBean.Data> list) {
        // A first page replaces the content: an empty result hides the list behind the empty
        // layout, and otherwise the items replace the adapter's data.
        if (this.page == 1) {
            if (!list.isEmpty()) {
                this.emptyLayout.setVisibility(View.GONE);
                this.refreshLayout.setVisibility(View.VISIBLE);
                this.adapter.setItems(list);
            } else {
                this.emptyLayout.setVisibility(View.VISIBLE);
                this.refreshLayout.setVisibility(View.GONE);
            }
        } else {
            // Later pages are appended, so an empty later page leaves the list as it was.
            this.adapter.addData(list);
        }

        // Both checks are needed because the same callback serves the initial load,
        // pull-to-refresh and load-more; after the initial load neither indicator is active, so
        // neither finish call runs.
        if (this.refreshLayout.isLoading()) {
            this.refreshLayout.finishLoadMore();
        }

        if (this.refreshLayout.isRefreshing()) {
            this.refreshLayout.finishRefresh();
        }

    }

    @Override
    public void onRefresh(RefreshPanel refreshLayout) {
        this.page = 1;
        ((ChargeRecordPresenter)this.presenter).loadRecords(this.userId, String.valueOf(this.page));
    }

    @Override
    public void onLoadMore(RefreshPanel refreshLayout) {
        // Incremented before the request, so after the first load two load-mores ask for "2" then
        // "3"; onRefresh resets it to 1.
        ++this.page;
        ((ChargeRecordPresenter)this.presenter).loadRecords(this.userId, String.valueOf(this.page));
    }
}

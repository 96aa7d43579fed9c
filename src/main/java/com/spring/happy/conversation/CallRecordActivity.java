/*
 * Screen that lists call records page by page, with pull-to-refresh and load-more. initView wires
 * up the list and requests page 1 through CallRecordPresenter, which delivers results through
 * showCallRecords. pageNumber is state shared across these methods: onRefresh resets it to 1,
 * onLoadMore advances it, and showCallRecords reads it to choose between replacing and appending
 * rows.
 */
package com.spring.happy.conversation;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.spring.happy.R;
import com.spring.happy.bean.CallRecordBean;

import java.util.ArrayList;
import java.util.List;

import app.ui.base.BasePageActivity;
import app.ui.base.BasePresenter;
import app.chat.adapter.CallRecordAdapter;
import app.chat.adapter.CallRecordPresenter;
import app.chat.adapter.CallRecordView;
import app.widget.refresh.layout.api.kernel.ChatHost;
import app.widget.refresh.layout.core.listener.OnLoadMoreListener;
import app.widget.refresh.layout.core.listener.OnRefreshListener;

public final class CallRecordActivity extends BasePageActivity
        implements CallRecordView, OnRefreshListener, OnLoadMoreListener {

    /**
     * Initial list handed to the adapter. Later pages reach the adapter through setData or
     * addData.
     */
    public List<CallRecordBean.DatasBean> records = new ArrayList<>();

    /**
     * Page currently requested. Pages are 1-based, so 1 means the first page.
     */
    public int pageNumber = 1;

    public CallRecordAdapter adapter;

    public LinearLayout emptyLayout;

    public SmartRefreshLayout refreshLayout;

    public RecyclerView recyclerView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_call_record;
    }

    @Override
    public void initView() {
        // Sets the title bar text.
        this.titleView.setText("\u901a\u8bdd\u8bb0\u5f55");
        this.emptyLayout = this.findViewById(R.id.layout_empty);
        this.refreshLayout = this.findViewById(R.id.layout_refresh);
        this.recyclerView = this.findViewById(R.id.layout_recycler);
        this.adapter = new CallRecordAdapter(R.layout.item_call_record, this.records);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        this.recyclerView.setLayoutManager(layoutManager);
        this.recyclerView.setAdapter(this.adapter);
        // register this activity for pull-to-refresh and load-more callbacks
        this.refreshLayout.setOnRefreshListener(this);
        this.refreshLayout.setOnLoadMoreListener(this);
        ((CallRecordPresenter) this.presenter).loadCallRecords(String.valueOf(this.pageNumber));
    }

    @Override
    public BasePresenter createPresenter() {
        return new CallRecordPresenter(this);
    }

    @Override
    public void showCallRecords(List<? extends CallRecordBean.DatasBean> data) {
        // Page 1 replaces the list, on the first load or after a refresh. Any later page is
        // appended.
        if (this.pageNumber == 1) {
            if (data.isEmpty()) {
                // An empty first page shows the empty layout in place of the list.
                this.emptyLayout.setVisibility(View.VISIBLE);
                this.refreshLayout.setVisibility(View.GONE);
            } else {
                this.emptyLayout.setVisibility(View.GONE);
                this.refreshLayout.setVisibility(View.VISIBLE);
                this.adapter.setData(data);
            }
        } else {
            this.adapter.addData(data);
        }

        // Both checks run so that whichever gesture started the request has its spinner stopped.
        if (this.refreshLayout.isLoading()) {
            this.refreshLayout.finishLoadMore();
        }

        if (this.refreshLayout.isRefreshing()) {
            this.refreshLayout.finishRefresh();
        }
    }

    @Override
    public void onLoadMore(ChatHost refreshLayout) {
        CallRecordPresenter callRecordPresenter = (CallRecordPresenter) this.presenter;
        // Pre-increment: from page 1 this requests page 2, and pageNumber stays at 2 so
        // showCallRecords appends the result.
        int page = ++this.pageNumber;
        callRecordPresenter.loadCallRecords(String.valueOf(page));
    }

    @Override
    public void onRefresh(ChatHost refreshLayout) {
        // Resetting to 1 makes the response replace the list and re-decide whether the empty
        // layout is shown.
        this.pageNumber = 1;
        int page = 1;
        ((CallRecordPresenter) this.presenter).loadCallRecords(String.valueOf(page));
    }
}

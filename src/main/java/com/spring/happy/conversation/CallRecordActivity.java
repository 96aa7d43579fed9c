package com.spring.happy.conversation;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.spring.happy.R;
import com.spring.happy.bean.CallRecordBean;

import java.util.ArrayList;
import java.util.List;

import app.widget.adapter.base.grid.BaseGridAdapter;
import app.ui.base.BasePageActivity;
import app.ui.base.BasePresenter;
import app.chat.adapter.CallRecordAdapter;
import app.chat.adapter.CallRecordPresenter;
import app.chat.adapter.CallRecordView;
import app.widget.refresh.layout.api.kernel.ChatHost;
import app.widget.refresh.layout.core.listener.OnLoadMoreListener;
import app.widget.refresh.layout.core.listener.OnRefreshListener;

/**
 * Shows call records page by page. Refreshing reloads page 1, and loading more requests the
 * following page.
 */
public final class CallRecordActivity extends BasePageActivity
        implements CallRecordView, OnRefreshListener, OnLoadMoreListener {

    public List<CallRecordBean.DatasBean> records = new ArrayList<>();

    /**
     * Pages are 1-based. This holds the number of the most recently requested page.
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
        this.titleView.setText("\u901a\u8bdd\u8bb0\u5f55");
        this.emptyLayout = (LinearLayout) this.findViewById(R.id.layout_empty);
        this.refreshLayout = (SmartRefreshLayout) this.findViewById(R.id.layout_refresh);
        this.recyclerView = (RecyclerView) this.findViewById(R.id.layout_recycler);
        this.adapter = new CallRecordAdapter(R.layout.item_call_record, this.records);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        RecyclerView recyclerView = this.recyclerView;
        recyclerView.setLayoutManager(layoutManager);
        recyclerView = this.recyclerView;
        recyclerView.setAdapter(this.adapter);
        // register this activity for pull-to-refresh and load-more callbacks
        SmartRefreshLayout smartRefreshLayout = this.refreshLayout;
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout = this.refreshLayout;
        smartRefreshLayout.setOnLoadMoreListener(this);
        CallRecordPresenter callRecordPresenter = (CallRecordPresenter) this.presenter;
        // Loads the first page as soon as the views are set up.
        callRecordPresenter.loadCallRecords(String.valueOf(this.pageNumber));
    }

    @Override
    public BasePresenter createPresenter() {
        return new CallRecordPresenter(this);
    }

    @Override
    public void showCallRecords(List<? extends CallRecordBean.DatasBean> data) {
        // Page 1 replaces the list, while later pages are appended. An empty later page adds
        // nothing and leaves the current list shown.
        if (this.pageNumber == 1) {
            if (data.isEmpty()) {
                LinearLayout linearLayout = this.emptyLayout;
                // An empty first page shows the empty layout in place of the list.
                linearLayout.setVisibility(View.VISIBLE);
                ViewGroup viewGroup = this.refreshLayout;
                viewGroup.setVisibility(View.GONE);
            } else {
                LinearLayout linearLayout = this.emptyLayout;
                linearLayout.setVisibility(View.GONE);
                ViewGroup viewGroup = this.refreshLayout;
                viewGroup.setVisibility(View.VISIBLE);
                BaseGridAdapter recordAdapter = this.adapter;
                recordAdapter.setData(data);
            }
        } else {
            BaseGridAdapter recordAdapter = this.adapter;
            recordAdapter.addData(data);
        }

        SmartRefreshLayout smartRefreshLayout = this.refreshLayout;
        if (smartRefreshLayout.isLoading()) {
            smartRefreshLayout = this.refreshLayout;
            smartRefreshLayout.finishLoadMore();
        }

        smartRefreshLayout = this.refreshLayout;
        if (smartRefreshLayout.isRefreshing()) {
            smartRefreshLayout = this.refreshLayout;
            smartRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void onLoadMore(ChatHost refreshLayout) {
        CallRecordPresenter callRecordPresenter = (CallRecordPresenter) this.presenter;
        // The counter advances before the request, so after page 1 this asks for "2".
        // showCallRecords then sees a page number other than 1 and appends.
        int page = ++this.pageNumber;
        callRecordPresenter.loadCallRecords(String.valueOf(page));
    }

    @Override
    public void onRefresh(ChatHost refreshLayout) {
        // Resetting to 1 makes the next result replace the list instead of appending to it.
        this.pageNumber = 1;
        CallRecordPresenter callRecordPresenter = (CallRecordPresenter) this.presenter;
        int page = 1;
        callRecordPresenter.loadCallRecords(String.valueOf(page));
    }
}

/*
 * Shows a paged list of bill entries with pull-to-refresh and load-more. initView wires up the
 * list and asks the presenter for page 1. A refresh resets the page to 1 and a load-more moves it
 * on by one, and both then ask the presenter for that page. The presenter answers through
 * showBills, which either replaces the rows (or shows the empty layout) on page 1 or appends on
 * later pages, then stops whichever indicator is running. The shared page field decides between
 * replace and append, so it must hold the number of the page that was last requested.
 */
package com.spring.happy.common;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.spring.happy.R;
import com.spring.happy.bean.BillBean;

import java.util.ArrayList;
import java.util.List;

import app.award.ui.BillListAdapter;
import app.award.ui.BillListCallback;
import app.award.ui.BillPresenter;
import app.ui.base.BasePageActivity;
import app.ui.base.BasePresenter;
import app.refresh.layout.core.api.listener.LoadMoreListener;
import app.widget.refresh.layout.core.listener.RefreshListener;
import app.refresh.layout.core.api.view.RefreshableLayout;
import runtime.internal.checks.NullChecks;

public final class BillDetailActivity extends BasePageActivity implements BillListCallback, RefreshListener, LoadMoreListener {
    public BillListAdapter adapter;
    public List<BillBean.DatasBean> bills = new ArrayList<>();
    public LinearLayout emptyLayout;
    /**
     * Page number of the last request, starting at 1; it is set before each loadBills call so that
     * showBills reads the matching value.
     */
    public int page = 1;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;

    @Override
    public BasePresenter createPresenter() {
        return new BillPresenter(this);
    }

    @Override
    public void initView() {
        this.titleView.setText("账单明细");
        this.emptyLayout = findViewById(R.id.ll_empty);
        this.refreshLayout = findViewById(R.id.refreshLayout);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        this.recyclerView = recyclerView;
        // The adapter is built over the bills field.
        BillListAdapter billListAdapter = new BillListAdapter(R.layout.item_bill_list, this.bills);
        this.adapter = billListAdapter;
        RecyclerView.LayoutManager linearLayoutManager = new LinearLayoutManager(this);
        this.recyclerView.setLayoutManager(linearLayoutManager);
        this.recyclerView.setAdapter(adapter);
        // pull-to-refresh listener
        this.refreshLayout.setOnRefreshListener(this);
        // load-more listener
        this.refreshLayout.setOnLoadMoreListener(this);
        ((BillPresenter)this.presenter).loadBills(String.valueOf(this.page));
    }

    @Override
    public void onRefresh(RefreshableLayout refreshLayout) {
        // Fails at once on a null layout argument, before the page is changed.
        NullChecks.checkNotNullNamed(refreshLayout, "refreshLayout");
        // Resetting to 1 makes the next showBills replace the rows. For example, after two
        // load-mores the page is 3; a pull sets it to 1 and the page-1 branch runs.
        this.page = 1;
        ((BillPresenter)this.presenter).loadBills(String.valueOf(this.page));
    }

    @Override
    public void onLoadMore(RefreshableLayout refreshLayout) {
        NullChecks.checkNotNullNamed(refreshLayout, "refreshLayout");
        // Incremented before the request, so the first load-more after page 1 asks for "2" and its
        // result is appended.
        this.page++;
        ((BillPresenter)this.presenter).loadBills(String.valueOf(this.page));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bill_detail;
    }

    @Override
    public void showBills(List<BillBean.DatasBean> datas) {
        // Page 1 either shows the empty layout and hides the list container, or shows the list and
        // hands the adapter the fresh rows.
        if (this.page == 1) {
            if (datas.isEmpty()) {
                // Exactly one of the empty layout and the list is shown.
                this.emptyLayout.setVisibility(View.VISIBLE);
                this.refreshLayout.setVisibility(View.GONE);
            } else {
                this.emptyLayout.setVisibility(View.GONE);
                this.refreshLayout.setVisibility(View.VISIBLE);
                this.adapter.setNewData(datas);
            }
        } else {
            NullChecks.checkNotNull(this.adapter);
            if (datas != null) {
                // Later pages go after the existing rows; a null result is skipped and the rows
                // stay as they are.
                this.adapter.addData(datas);
            }
        }
        // showBills serves both the refresh path and the load-more path, so both indicators are
        // checked and whichever one started the request is finished.
        if (this.refreshLayout.isLoading()) {
            this.refreshLayout.finishLoadMore();
        }
        if (this.refreshLayout.isRefreshing()) {
            this.refreshLayout.finishRefresh();
        }
    }
}

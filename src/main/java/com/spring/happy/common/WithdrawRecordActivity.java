/*
 * Shows a paged list of withdrawal records. The presenter loads a page given as a string number:
 * initView asks for page 1, pull-to-refresh resets to 1, and load-more increments pageNo before
 * asking. Results come back through showWithdrawRecords, which uses pageNo to decide between
 * replacing the list and appending to it. It then stops whichever refresh or load-more animation
 * is running.
 */
package com.spring.happy.common;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.spring.happy.R;
import com.spring.happy.bean.WithdrawRecordBean;

import java.util.ArrayList;
import java.util.List;

import app.refresh.layout.core.api.listener.ChatHost;
import app.widget.refresh.layout.core.listener.PhotoPageCallback;
import app.widget.refresh.layout.core.api.RefreshPanel;
import app.ui.base.BasePageActivity;
import app.ui.base.BasePresenter;
import app.award.ui.WithdrawRecordAdapter;
import app.award.ui.WithdrawRecordPresenter;
import app.award.ui.WithdrawRecordView;

public final class WithdrawRecordActivity extends BasePageActivity
   implements WithdrawRecordView,
   ChatHost,
   PhotoPageCallback {
   /**
    * Page number of the latest request, starting at 1. showWithdrawRecords reads it to tell a
    * first page from a later one, so it must be set before each request is sent.
    */
   public int pageNo = 1;
   public RecyclerView recyclerView;
   public LinearLayout emptyView;
   public SmartRefreshLayout refreshLayout;
   public WithdrawRecordAdapter recordAdapter;
   public List<WithdrawRecordBean.DatasBean> records = new ArrayList<>();

   @Override
   public int getLayoutId() {
      return R.layout.activity_withdraw_record;
   }

   @Override
   public void initView() {
      titleView.setText("账单明细");
      emptyView = (LinearLayout) findViewById(R.id.ll_empty);
      refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
      recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
      recordAdapter = new WithdrawRecordAdapter(R.layout.item_income_record, records);
      LinearLayoutManager layoutManager = new LinearLayoutManager(this);
      recyclerView.setLayoutManager(layoutManager);
      recyclerView.setAdapter(recordAdapter);
      refreshLayout.setOnRefreshListener(this);
      refreshLayout.setOnLoadMoreListener(this);
      ((WithdrawRecordPresenter) presenter).loadRecords(String.valueOf(pageNo));
   }

   @Override
   public void onLoadMore(RefreshPanel refreshLayout) {
      ((WithdrawRecordPresenter) presenter).loadRecords(String.valueOf(++pageNo));
   }

   @Override
   public void onRefresh(RefreshPanel refreshLayout) {
      pageNo = 1;
      ((WithdrawRecordPresenter) presenter).loadRecords(String.valueOf(pageNo));
   }

   @Override
   public BasePresenter createPresenter() {
      return new WithdrawRecordPresenter(this);
   }

   @Override
   public void showWithdrawRecords(List<WithdrawRecordBean.DatasBean> records) {
      if (pageNo == 1) {
         // first page: show the empty view when there is nothing to list
         if (records.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
         } else {
            emptyView.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
            recordAdapter.setData(records);
         }
      } else {
         // Later pages are appended without an empty check, so an empty later page adds nothing
         // and leaves the list as it was.
         recordAdapter.addData(records);
      }

      // Both finish calls are guarded, so a response that arrives with no gesture running, as
      // after the initial load, only updates the list.
      if (refreshLayout.isRefreshing()) {
         refreshLayout.finishRefresh();
      }

      if (refreshLayout.isLoading()) {
         refreshLayout.finishLoadMore();
      }
   }
}

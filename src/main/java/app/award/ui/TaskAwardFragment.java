/*
 * Shows a paged list of daily task awards with pull-to-refresh and load-more. pageIndex is the
 * shared state. lazyLoad, onRefresh and onLoadMore each ask the AwardPresenter for a page, and the
 * presenter answers through showDailyAwards or showError. Page 1 replaces the list or shows the
 * empty layout, and later pages are appended. initView must run before any response arrives,
 * because the callbacks use the views it looks up.
 */
package app.award.ui;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.spring.happy.R;
import com.spring.happy.bean.TaskAwardDailyBean;
import com.spring.happy.bean.TaskAwardSignBean;

import java.util.ArrayList;
import java.util.List;

import app.widget.refresh.layout.core.api.RefreshLayoutApi;
import app.refresh.smart.layout.core.listener.LoadMoreCallback;
import app.refresh.smart.layout.core.listener.RefreshCallback;
import app.ui.base.BaseFragment2;
import app.ui.base.BasePresenter;

/**
 * 任务中心
 */
public final class TaskAwardFragment extends BaseFragment2 implements TaskAwardView, RefreshCallback, LoadMoreCallback {

    public SmartRefreshLayout refreshLayout;

    public RecyclerView recyclerView;

    public TaskAwardAdapter2 taskAdapter;

    public LinearLayout emptyLayout;

    /**
     * Next page to request, starting at 1; onRefresh resets it and onLoadMore increments it.
     */
    public int pageIndex = 1;

    /**
     * Backing list handed to the adapter in initView.
     */
    public List<TaskAwardDailyBean.DatasBean> dataList = new ArrayList<>();

    @Override
    public void lazyLoad() {
        ((AwardPresenter) presenter).loadDailyList(String.valueOf(pageIndex));
    }

    @Override
    public void initData() {
    }

    @Override
    public void initLocalData() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_chat_list;
    }

    @Override
    public void initView() {
        emptyLayout = rootView.findViewById(R.id.ll_empty);
        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        // Reuses the income record row layout, backed by the fragment's dataList.
        taskAdapter = new TaskAwardAdapter2(R.layout.item_income_record, dataList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        RecyclerView recyclerView = this.recyclerView;
        // The layout manager and adapter are attached only when the recycler view was found in the
        // layout.
        if (recyclerView != null) {
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(taskAdapter);
        }
        // this fragment listens for pull-to-refresh and load-more
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    public BasePresenter createPresenter() {
        return new AwardPresenter(this);
    }

    @Override
    public void onRefresh(RefreshLayoutApi refreshLayout) {
        // Resetting to 1 makes showDailyAwards replace the list instead of appending to it.
        pageIndex = 1;
        ((AwardPresenter) presenter).loadDailyList(String.valueOf(1));
    }

    @Override
    public void onLoadMore(RefreshLayoutApi refreshLayout) {
        // The page is bumped before the request; showError takes it back if the request fails.
        pageIndex++;
        ((AwardPresenter) presenter).loadDailyList(String.valueOf(pageIndex));
    }

    @Override
    public void showSignAwards(List<TaskAwardSignBean.DatasBean> data) {
    }

    @Override
    public void showDailyAwards(List<TaskAwardDailyBean.DatasBean> data) {
        // Example: after a refresh pageIndex is 1, so an empty result hides the refresh layout and
        // shows the empty view; on page 3 the items are appended even if the list is empty.
        if (pageIndex == 1) {
            if (data.isEmpty()) {
                emptyLayout.setVisibility(android.view.View.VISIBLE);
                refreshLayout.setVisibility(android.view.View.GONE);
            } else {
                emptyLayout.setVisibility(android.view.View.GONE);
                refreshLayout.setVisibility(android.view.View.VISIBLE);
                taskAdapter.setNewData(data);
            }
        } else {
            taskAdapter.addData(data);
        }
        // Both spinners are finished whichever page arrived, so the next gesture can start.
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadMore();
        }
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void showDailyAwardList(List<TaskAwardDailyBean.DatasBean> data) {
    }

    @Override
    public void showError(int action, String msg) {
        super.showError(action, msg);
        // pageIndex is replaced by whatever pageAfterFailure returns for the refresh layout and
        // the current page.
        pageIndex = pageAfterFailure(refreshLayout, pageIndex);
    }
}

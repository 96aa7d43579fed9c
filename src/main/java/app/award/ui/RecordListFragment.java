/*
 * Shows a paged list of sign-award records fetched through AwardPresenter, with pull-to-refresh
 * and load-more. The first lazy load and both gestures go through requestPage, which sends the
 * current pageIndex. showSignAwards then replaces the list for page 1 or appends later pages, and
 * it stops whichever spinner is running. pageIndex is the shared state: refresh sets it to 1,
 * load-more raises it, and showError reassigns it.
 */
package app.award.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.spring.happy.R;
import com.spring.happy.bean.TaskAwardDailyBean;
import com.spring.happy.bean.TaskAwardSignBean;

import java.util.ArrayList;
import java.util.List;

import app.ui.base.BaseFragment2;
import app.ui.base.BasePresenter;
import app.widget.refresh.layout.core.api.RefreshLayoutApi;
import app.widget.refresh.layout.core.listener.OnLoadMoreListener;
import app.widget.refresh.layout.core.listener.OnRefreshListener;

public final class RecordListFragment extends BaseFragment2 implements TaskAwardView, OnLoadMoreListener, OnRefreshListener {
    public RecyclerView recyclerView;
    public LinearLayout emptyView;
    public SmartRefreshLayout refreshLayout;
    public TaskAwardSignAdapter adapter;
    /**
     * Next page to request, starting at 1. When results arrive, page 1 means replace rather than
     * append.
     */
    public int pageIndex = 1;
    public List<TaskAwardSignBean.DatasBean> dataList = new ArrayList<>();

    @Override
    public void initView() {
        emptyView = rootView.findViewById(R.id.ll_empty);
        refreshLayout =  rootView.findViewById(R.id.refreshLayout);
        recyclerView = rootView.findViewById(R.id.rv_container);
        // The adapter starts over dataList, and showSignAwards later feeds it through setData and
        // addData.
        adapter = new TaskAwardSignAdapter(R.layout.item_earn_tab_sign, dataList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(hostActivity);
        // If the layout has no RecyclerView, list setup is skipped, but the refresh listeners
        // below are still attached.
        if (recyclerView != null) {
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
        }
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    public void initLocalData() {

    }

    @Override public int getLayoutId() { return R.layout.fragment_bonus_receiving_record; }

    @Override public BasePresenter createPresenter() { return new AwardPresenter(this); }


    @Override public void showSignAwards(List<TaskAwardSignBean.DatasBean> data) {
        // The choice uses pageIndex as it stands when the response arrives. A refresh to page 1
        // swaps the content, a later page is appended, and a null later page adds nothing.
        if (pageIndex == 1) {
            boolean empty = data == null || data.isEmpty();
            if (empty) {
                emptyView.setVisibility(View.VISIBLE);
                // When the first page has no rows, the whole refresh layout is hidden and the
                // empty view takes its place.
                refreshLayout.setVisibility(View.GONE);
            } else {
                emptyView.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
                adapter.setData(data);
            }
        } else if (data != null) {
            adapter.addData(data);
        }
        // Both checks run, so one callback ends either the load-more or the refresh spinner,
        // whichever started the request.
        if (refreshLayout.isLoading()){
            refreshLayout.finishLoadMore();
        }
        if (refreshLayout.isRefreshing()){
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void lazyLoad() {
        requestPage();
    }

    @Override
    public void initData() {

    }

    @Override
    public void onLoadMore(RefreshLayoutApi refreshLayout) {
        // The index is raised before the request; showError takes it back if the request fails.
        pageIndex++;
        requestPage();
    }

    @Override
    public void onRefresh(RefreshLayoutApi refreshLayout) {
        pageIndex = 1;
        requestPage();
    }

    /**
     * Casts the presenter built in createPresenter and sends the page as text, so pageIndex 3
     * becomes "3".
     */
    private void requestPage() {
        ((AwardPresenter) presenter).loadSignList(String.valueOf(pageIndex));
    }

    @Override public void showDailyAwardList(List<TaskAwardDailyBean.DatasBean> data) { }
    @Override public void showDailyAwards(List<TaskAwardDailyBean.DatasBean> currentList) { }

    @Override
    public void showError(int action, String msg) {
        super.showError(action, msg);
        // The index raised by onLoadMore goes to pageAfterFailure together with the refresh
        // layout, and its result becomes the new pageIndex.
        pageIndex = pageAfterFailure(refreshLayout, pageIndex);
    }
}

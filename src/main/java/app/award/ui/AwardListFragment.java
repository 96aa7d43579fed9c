/*
 * Shows a paged list of award tasks with pull-to-refresh and load-more. initView wires the list
 * and registers the fragment as the refresh layout's listener. lazyLoad, onRefresh and onLoadMore
 * each ask AwardPresenter for the page held in currentPage, sent as a string. Results come back
 * through showDailyAwardList, which replaces the list on page 1 and appends on later pages, then
 * stops whichever spinner is running. currentPage is the shared state: a refresh resets it to 1,
 * load-more raises it, and showError adjusts it.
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

import app.refresh.layout.core.api.listener.ChatHost;
import app.widget.refresh.layout.core.listener.PhotoPageCallback;
import app.kit.refresh.api.RefreshView;
import app.ui.base.BaseFragment2;
import app.ui.base.BasePresenter;
import runtime.internal.checks.NullChecks;

public final class AwardListFragment
        extends BaseFragment2
        implements TaskAwardView, PhotoPageCallback, ChatHost {

    public TaskAwardAdapter2 adapter;
    public LinearLayout emptyView;
    /**
     * Handed to the adapter when it is built in initView; what is shown afterwards changes through
     * the adapter's setData and addData.
     */
    public List<TaskAwardDailyBean.DatasBean> items = new ArrayList<>();
    /**
     * 1-based index of the last page requested; only page 1 decides whether the empty view or the
     * list is shown.
     */
    public int currentPage = 1;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_refresh_list;
    }

    @Override
    public BasePresenter createPresenter() {
        return new AwardPresenter(this);
    }

    @Override
    public void initView() {
        emptyView = rootView.findViewById(R.id.empty_view);
        refreshLayout = rootView.findViewById(R.id.refresh_layout);
        recyclerView = rootView.findViewById(R.id.recycled_task_awards);
        // The adapter must exist before the first result arrives, since showDailyAwardList writes
        // to it on every page.
        adapter = new TaskAwardAdapter2(R.layout.item_publish_task, items);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(hostActivity);
        // The list is wired only if the layout has this id.
        if (recyclerView != null) {
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(adapter);
        }
        // this fragment listens to the refresh layout for both refresh and load-more
        // Both assignments register this fragment with the refresh layout; a null layout fails
        // here rather than later on a callback.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    public void initLocalData() {
    }

    @Override
    public void initData() {
    }

    /**
     * Asks for whatever page currentPage holds, which is 1 unless a refresh or load-more has
     * already run; the cast relies on createPresenter returning an AwardPresenter.
     */
    @Override
    public void lazyLoad() {
        ((AwardPresenter) presenter).loadNewbieList(String.valueOf(currentPage));
    }

    @Override
    public void onLoadMore(RefreshView refreshLayout) {
        NullChecks.checkParameterIsNotNull(refreshLayout, "refreshLayout");
        // Incremented before the request; showError takes it back if the request fails.
        currentPage++;
        ((AwardPresenter) presenter).loadNewbieList(String.valueOf(currentPage));
    }

    @Override
    public void onRefresh(RefreshView refreshLayout) {
        NullChecks.checkParameterIsNotNull(refreshLayout, "refreshLayout");
        // Resetting to 1 makes the reply replace the list instead of appending: after pages 1 to 3
        // have loaded, a refresh requests page 1 and showDailyAwardList calls setData.
        currentPage = 1;
        ((AwardPresenter) presenter).loadNewbieList(String.valueOf(currentPage));
    }

    @Override
    public void showDailyAwardList(List<TaskAwardDailyBean.DatasBean> list) {
        boolean hasItems = true;
        // On page 1, a null or empty reply hides the refresh layout and shows emptyView; otherwise
        // emptyView is hidden and the adapter data is replaced.
        if (currentPage == 1) {
            if (list == null || list.isEmpty()) {
                hasItems = false;
            }
            if (!hasItems) {
                emptyView.setVisibility(View.VISIBLE);
                refreshLayout.setVisibility(View.GONE);
            } else {
                emptyView.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
                adapter.setData(list);
            }
        } else {
            // Later pages append without touching visibility; a null list is treated as empty.
            NullChecks.checkNotNull(adapter);
            if (list != null) {
                adapter.addData(list);
            }
        }
        // Both checks run for every page, so whichever of load-more or refresh started this
        // request is ended and the other is left alone.
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadMore();
        }
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
    }

    /**
     * Left empty, so lists delivered here by loadDailyList are not shown by this fragment.
     */
    @Override
    public void showDailyAwards(List<TaskAwardDailyBean.DatasBean> list) {

    }

    @Override
    public void showSignAwards(List<TaskAwardSignBean.DatasBean> list) {
    }

    @Override
    public void showError(int action, String msg) {
        super.showError(action, msg);
        // The next page to request is computed from the refresh layout's state and the current
        // page.
        currentPage = pageAfterFailure(refreshLayout, currentPage);
    }
}

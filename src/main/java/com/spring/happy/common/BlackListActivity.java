/*
 * Shows the current user's blocked members as a paged list with load-more, opens a member's
 * profile on tap, and unblocks a member from a button in the row. initView reads the stored user
 * id, requests page 1 and sets up the click handlers, and showBlackList appends each page that
 * comes back. An unblock tap sends the removal request and records the row in pendingPosition.
 * onUnblock then removes that row, while clearPendingPosition drops it without removing anything.
 * updateEmptyState switches between the list and the empty view by the size of blackList.
 */
package com.spring.happy.common;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.spring.happy.R;
import com.spring.happy.anchor.PersonalDetailActivity;
import com.spring.happy.bean.BlackListBean;

import java.util.ArrayList;
import java.util.List;

import app.common.util.toast.ToastUtils;
import app.award.ui.BlackListAdapter;
import app.award.ui.BlackListCallback;
import app.award.ui.BlackListPresenter;
import app.award.ui.ForwardFollowCallback;
import app.ui.base.BasePageActivity;
import app.ui.base.BasePresenter;
import app.widget.adapter.base.grid.BaseGridAdapter;
import app.recycler.adapter.base.core.listener.OnItemChildClickListener;
import app.recycler.adapter.base.core.listener.OnItemClickListener;
import app.refresh.layout.core.api.listener.LoadMoreListener;
import app.refresh.layout.core.api.view.RefreshableLayout;

public class BlackListActivity extends BasePageActivity implements BlackListCallback, LoadMoreListener {
    public BlackListAdapter adapter;
    public List<BlackListBean.DatasBean> blackList = new ArrayList();
    public TextView emptyView;
    public int page = 1;
    /**
     * Adapter position of the row whose unblock request is outstanding, or -1 when there is none.
     */
    public int pendingPosition = -1;
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    /**
     * Stored user id, read once in initView with an empty-string default and sent with every page
     * request.
     */
    public String userId;

    @Override
    public BasePresenter createPresenter() {
        return new BlackListPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_blacklist;
    }

    @Override
    public void initView() {
        this.titleView.setText("黑名单");
        this.recyclerView = findViewById(R.id.recyclerView);
        this.refreshLayout = findViewById(R.id.refreshLayout);
        this.emptyView = findViewById(R.id.empty_view);
        this.adapter = new BlackListAdapter(R.layout.item_blacklist, this.blackList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        this.recyclerView.setLayoutManager(layoutManager);
        this.recyclerView.setAdapter(this.adapter);
        // Read before the first request because loadBlackList takes it.
        this.userId = getPreference("USERID", "");
        ((BlackListPresenter) this.presenter).loadBlackList(this.userId, String.valueOf(this.page));
        // load-more listener
        this.refreshLayout.setOnLoadMoreListener(this);
        // A row tap opens the member's profile and passes the blocked member id under "TARGET_ID".
        this.adapter.onItemClickListener = new OnItemClickListener() {
            @Override
            public void onItemClick(BaseGridAdapter<?, ?> adapter, View view, int position) {
                // The row is looked up in blackList by the position the adapter reports.
                BlackListBean.DatasBean blackBean = BlackListActivity.this.blackList.get(position);
                Intent intent = new Intent(BlackListActivity.this, PersonalDetailActivity.class);
                intent.putExtra("TARGET_ID", String.valueOf(blackBean.getBlackMemberId()));
                BlackListActivity.this.startActivity(intent);
            }
        };
        // Only the unblock button is registered for child clicks, so the child listener below
        // handles that button alone.
        this.adapter.addChildClickViewIds(R.id.btn_unblock);
        this.adapter.onItemChildClickListener = new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseGridAdapter<?, ?> adapter, View view, int position) {
                BlackListBean.DatasBean blackBean = BlackListActivity.this.blackList.get(position);
                BlackListPresenter blackListPresenter = (BlackListPresenter) BlackListActivity.this.presenter;
                String blackMemberId = blackBean.getBlackMemberId();
                // Sends the removal request through the presenter's model and subscribes a
                // ForwardFollowCallback that wraps the presenter and its view.
                blackListPresenter.subscribe(blackListPresenter.model.removeBlackList(blackMemberId), new ForwardFollowCallback(blackListPresenter, blackListPresenter.view));
                // The row is remembered so that onUnblock knows which one to remove when the
                // request reports back.
                BlackListActivity.this.pendingPosition = position;
            }
        };
    }

    @Override
    public void onUnblock() {
        // With no pending row, nothing is removed, but the empty state is still updated.
        if (this.pendingPosition >= 0) {
            this.adapter.remove(this.pendingPosition);
            // Reset after removal so that a second onUnblock cannot remove another row.
            this.pendingPosition = -1;
            ToastUtils.show("解除成功");
        }
        updateEmptyState();
    }

    @Override
    public void clearPendingPosition() {
        // Forgets the pending row without changing the list.
        this.pendingPosition = -1;
    }

    @Override
    public void showBlackList(List<BlackListBean.DatasBean> blacks) {
        // Every page is appended; this screen has no refresh, so nothing replaces the rows.
        this.adapter.addData(blacks);
        updateEmptyState();
        // Only the load-more indicator is finished, since load-more is the only listener set on
        // this layout.
        if (this.refreshLayout.isLoading()) {
            this.refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onLoadMore(RefreshableLayout refreshLayout) {
        // Page 1 was requested in initView, so the first load-more asks for "2".
        this.page++;
        ((BlackListPresenter) this.presenter).loadBlackList(this.userId, String.valueOf(this.page));
    }

    public void updateEmptyState() {
        // One or more entries in blackList show the list and hide the empty view; zero entries do
        // the reverse.
        if (this.blackList.size() > 0) {
            this.refreshLayout.setVisibility(View.VISIBLE);
            this.emptyView.setVisibility(View.GONE);
            return;
        }
        this.refreshLayout.setVisibility(View.GONE);
        this.emptyView.setVisibility(View.VISIBLE);
    }
}

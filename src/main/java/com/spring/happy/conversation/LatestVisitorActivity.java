/*
 * Shows the user's recent visitors as a paged list that supports pull-to-refresh, with visitor
 * counts and the avatar from the PHOTO preference above it. initView binds the views and adapter,
 * subscribes the visitor-count request with a VisitorCountCallback, and asks the presenter for the
 * first page. The VisitorListView methods showVisitors and showVisitorNum receive the list page
 * and the counts. The page field is shared state: onRefresh and onLoadMore set it before each
 * request, and showVisitors reads it to decide whether to replace the rows or append to them.
 */
package com.spring.happy.conversation;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.spring.happy.R;
import com.spring.happy.bean.LatestVisitorBean;
import com.spring.happy.bean.LatestVisitorNumBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.image.loader.ImageLoader;
import app.ui.core.base.BaseActivity;
import app.ui.base.BasePresenter;
import app.chat.adapter.LatestVisitorAdapter;
import app.chat.adapter.LatestVisitorClickListener;
import app.chat.adapter.VisitorCountCallback;
import app.chat.adapter.VisitorListPresenter;
import app.chat.adapter.VisitorListView;
import app.net.client.RetrofitClient;
import app.widget.refresh.core.api.layout.RefreshContainer;
import app.refresh.layout.core.api.listener.ChatHost;
import app.widget.refresh.layout.core.listener.PhotoPageCallback;

// 最近访客
public final class LatestVisitorActivity
        extends BaseActivity
        implements VisitorListView, ChatHost, PhotoPageCallback {
    /**
     * Page numbers start one above this, so DEFAULT_PAGE + 1 (that is 1) is the first page
     * requested.
     */
    public static final int DEFAULT_PAGE = 0;
    public LatestVisitorAdapter adapter;
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    /**
     * The adapter receives this list when it is built.
     */
    public List<LatestVisitorBean.DatasBean> datas = new ArrayList<>();
    /**
     * Number of the page last requested; it starts at 1 and goes to the presenter as a string.
     */
    public int page = 1;
    public TextView totalCountView;
    public TextView yesterdayCountView;
    public TextView todayCountView;
    public RoundedImageView avatarView;

    @Override
    public BasePresenter createPresenter() {
        return new VisitorListPresenter(this);
    }

    @Override
    public void initView() {
        var avatar = getPreference("PHOTO", "");
        titleView.setText("最近访客");
        recyclerView = findViewById(R.id.recycler_view);
        todayCountView = findViewById(R.id.today_count);
        totalCountView = findViewById(R.id.total_count);
        yesterdayCountView = findViewById(R.id.yesterday_count);
        avatarView = findViewById(R.id.avatar);
        refreshLayout = findViewById(R.id.refresh_layout);
        var layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new LatestVisitorAdapter(R.layout.item_latest_visitor, datas);
        recyclerView.setAdapter(adapter);
        ImageLoader
                .with(this)
                .load(avatar)
                .placeholder(R.drawable.ic_default_avatar)
                .into(avatarView);
        // The activity is both the refresh listener and the load-more listener, so the two
        // gestures reach onRefresh and onLoadMore below.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // The cast relies on presenter being the VisitorListPresenter that createPresenter
        // returns.
        var visitorListPresenter = (VisitorListPresenter) presenter;

        // Throws NullPointerException if the presenter has no view, before the count request is
        // subscribed.
        Objects.requireNonNull(visitorListPresenter.view);
        visitorListPresenter.subscribe(RetrofitClient
                .getInstance()
                .createApi().getLatestVisitorNum(), new VisitorCountCallback(visitorListPresenter));

        ((VisitorListPresenter) presenter).loadVisitors(String.valueOf(page), "kwd");
        adapter.setEmptyView(R.id.empty_view);
        adapter.itemClickListener = new LatestVisitorClickListener(this);
    }

    @Override
    public void onRefresh(RefreshContainer refreshLayout) {
        // Resets to the first page so the next showVisitors replaces the rows instead of
        // appending; after two load-mores page is 3, and here it becomes 1.
        page = DEFAULT_PAGE + 1;
        ((VisitorListPresenter) presenter).loadVisitors(String.valueOf(page), "kwd");
    }

    @Override
    public void showVisitors(List<? extends LatestVisitorBean.DatasBean> data) {
        // Only page 1 replaces the list and every later page is appended, so each response is
        // judged by the value of page when it arrives.
        if (page == DEFAULT_PAGE + 1) {
            adapter.setData(data);
        } else {
            adapter.addData(data);
        }
        // One callback ends both gestures by finishing whichever indicator is active.
        if (refreshLayout.isRefreshing())
            refreshLayout.finishRefresh();

        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_latest_visitor;
    }

    @Override
    public void onLoadMore(RefreshContainer refreshLayout) {
        // Advances before the request, so from page 1 the next request asks for "2".
        ++page;
        ((VisitorListPresenter) presenter).loadVisitors(String.valueOf(page), "kwd");
    }

    @Override
    public void showVisitorNum(LatestVisitorNumBean.DatasBean data) {
        // Each count view is checked, so counts that arrive before initView has bound the views
        // are skipped instead of throwing.
        if (totalCountView != null)
            totalCountView.setText(data.getTotalCount());
        if (yesterdayCountView != null)
            yesterdayCountView.setText(data.getYesterdayCount());
        if (todayCountView != null)
            todayCountView.setText(data.getTodayCount());
    }
}

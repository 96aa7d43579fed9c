/*
 * Shows a paged list of fans with pull-to-refresh and load-more, and lets the user open a profile
 * or toggle following from each row. Page requests go through FansPresenter and come back through
 * showFans, which replaces the list on page 1 and appends on later pages. A follow tap records the
 * row and the direction in two fields. onFollowSuccess or onFollowFailed then reads and clears
 * them.
 */
package app.award.ui;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.spring.happy.R;
import com.spring.happy.anchor.PersonalDetailActivity;
import com.spring.happy.bean.FansBean;

import java.util.ArrayList;
import java.util.List;

import app.ui.base.BaseFragment2;
import app.ui.base.BasePresenter;

public class FansFragment extends BaseFragment2 implements FansView, OnRefreshListener, OnLoadMoreListener {

    public String userId;
    public LinearLayout emptyView;
    public SmartRefreshLayout refreshLayout;
    public FansAdapter adapter;
    public RecyclerView recyclerView;

    /**
     * The page number starts at 1. onRefresh resets it and onLoadMore increments it before each
     * request.
     */
    public int page = 1;
    public List<FansBean.DatasBean> fansList = new ArrayList<>();
    public String dataType = "2";
    /**
     * True when the pending request sends "0" for a row already marked favorite "1".
     * onFollowSuccess uses it to write the opposite value.
     */
    public boolean pendingFollow = false;
    /**
     * The row awaiting a follow response; -1 means none.
     */
    public int clickedPosition = -1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_fans;
    }

    @Override
    public void initLocalData() {
        // Uses refreshLayout, which is assigned in initView, so initView must run before this
        // method.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    public void initView() {
        refreshLayout = rootView.findViewById(R.id.fans_content);
        recyclerView = rootView.findViewById(R.id.fans_grid);
        emptyView = rootView.findViewById(R.id.empty_info);
        adapter = new FansAdapter(R.layout.grid_user, fansList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(hostActivity);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        userId = getPref("USERID", "");
        adapter.addChildClickViewIds(R.id.item_user_icon, R.id.item_focus_btn);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The position indexes fansList, which showFans keeps as the same list handed to
                // the adapter on page 1.
                FansBean.DatasBean bean = fansList.get(position);
                switch (view.getId()) {
                    case R.id.item_user_icon: {
                        Intent intent = new Intent(getActivity(), PersonalDetailActivity.class);
                        intent.putExtra("TARGET_ID", String.valueOf(bean.getMemberId()));
                        startActivity(intent);
                        break;
                    }
                    case R.id.item_focus_btn: {
                        boolean followed = bean.getIsFavorite().equals("1");
                        clickedPosition = position;
                        // For example, isFavorite "1" sends "0" with pendingFollow true, and
                        // success then writes "0". Any other value sends "1", and success writes
                        // "1".
                        if (followed) {
                            pendingFollow = true;
                            ((FansPresenter) presenter).submitRequest(bean.getMemberId(), "0");
                        } else {
                            pendingFollow = false;
                            ((FansPresenter) presenter).submitRequest(bean.getMemberId(), "1");
                        }
                        break;
                    }
                }
            }
        });
    }

    @Override
    public BasePresenter createPresenter() {
        return new FansPresenter(this);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        ((FansPresenter) presenter).loadFans(userId, String.valueOf(page), dataType);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        ((FansPresenter) presenter).loadFans(userId, String.valueOf(++page), dataType);
    }

    @Override
    public void showFans(List<FansBean.DatasBean> datas) {
        // Every returned item is marked as a fan so the adapter takes its fan-side labels.
        for (FansBean.DatasBean fansBean : datas) {
            fansBean.setFans(true);
        }
        if (page == 1) {
            // An empty first page hides the list and shows the empty view. An empty later page
            // appends nothing.
            if (datas.size() > 0) {
                emptyView.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);

                // Rebinding fansList to the returned list keeps click positions aligned with what
                // the adapter shows.
                fansList = datas;
                adapter.setNewData(datas);

            } else {
                emptyView.setVisibility(View.VISIBLE);
                refreshLayout.setVisibility(View.GONE);
            }
        } else {
            adapter.addData(datas);
        }
        // Ends whichever indicator started the request, so the spinner stops for both refresh and
        // load-more.
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadMore();
        }
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void onFollowFailed() {
        clickedPosition = -1;
    }

    @Override
    public void onFollowSuccess() {
        fansList.get(clickedPosition).setIsFavorite(pendingFollow ? "0" : "1");
        // Redraws every row so the toggled button picks up its new colour and label.
        adapter.notifyDataSetChanged();
        clickedPosition = -1;
    }

    @Override
    public void initData() {

    }

    @Override
    public void lazyLoad() {
        ((FansPresenter) presenter).loadFans(userId, String.valueOf(page), dataType);
    }

    @Override
    public void showError(int action, String msg) {
        super.showError(action, msg);
        // The page is replaced by whatever pageAfterFailure returns for this layout and the failed
        // page.
        page = pageAfterFailure(refreshLayout, page);
    }
}

/*
 * Shows a paged list of a user's fans, with pull-to-refresh and load-more, and lets each row open
 * the fan's profile or send a follow request. The user id is read from preferences in initView.
 * Every load passes it to FansPresenter with the page counter and listType. Results come back
 * through showFans, which replaces the list on page 1 and appends otherwise. A follow tap stores
 * its row in selectedPosition so the success or failure callback can redraw or clear it. Errors go
 * through showError, which recomputes the page counter.
 */
package app.award.ui;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.spring.happy.R;
import com.spring.happy.anchor.PersonalDetailActivity;
import com.spring.happy.bean.FansBean;

import java.util.ArrayList;
import java.util.List;

import app.ui.base.BaseFragment2;
import app.ui.base.BasePresenter;
import app.widget.adapter.base.grid.BaseGridAdapter;
import app.recycler.adapter.base.core.listener.OnItemChildClickListener;
import app.refresh.api.RefreshHost;
import app.widget.refresh.layout.core.listener.PhotoPageCallback;
import app.refresh.smart.layout.core.listener.RefreshCallback;

public class FansListFragment extends BaseFragment2 implements
        FansView, RefreshCallback, PhotoPageCallback {
    public FansAdapter adapter;
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public LinearLayout emptyView;
    /**
     * Next page to request, 1-based. onRefreshStart resets it to 1, and onRefresh pre-increments
     * it, so from page 1 it sends "2" and keeps 2 before any reply. showFans reads it to choose
     * between replacing and appending.
     */
    public int page = 1;
    public String userId;
    /**
     * Backing list given to the adapter at construction; the child-click listener indexes into it
     * by adapter position.
     */
    public List<FansBean.DatasBean> fans = new ArrayList<>();
    /**
     * Sent unchanged as the third argument of every loadFans call.
     */
    public String listType = "1";
    public int selectedPosition = -1;

    /**
     * 绑定监听器的方法。
     * 此方法为刷新布局绑定下拉刷新和上拉加载更多的监听。
     */
    @Override
    public void initLocalData() {
        // setOnRefreshListener and setOnLoadMoreListener register this fragment as the refresh host's two callbacks; both are needed or
        // one gesture never reaches the presenter.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
    }

    /**
     * 初始化视图方法。
     * 该方法负责初始化粉丝列表界面的视图元素，包括设置刷新布局、recyclerView、适配器等。
     * 同时，它还绑定了相关的事件监听器，以处理用户的交互行为。
     */
    @Override
    public void initView() {
        // 初始化粉丝列表
        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        recyclerView = rootView.findViewById(R.id.rv_fans);
        emptyView = rootView.findViewById(R.id.ll_empty);
        adapter = new FansAdapter(R.layout.adapter_fans, fans);
        LinearLayoutManager manager = new LinearLayoutManager(hostActivity);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        // Read here, so any load must come after initView, or it sends a null userId.
        userId = getPref("USERID", "");
        // 为子项点击监听器设置id和相应的点击事件
        adapter.addChildClickViewIds(R.id.iv_touxiang, R.id.tv_guanzhu);
        adapter.onItemChildClickListener = new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseGridAdapter<?, ?> adapter, View view, int position) {
                FansBean.DatasBean fan = fans.get(position);
                switch (view.getId()){
                    case R.id.iv_touxiang:
                        Intent subToPrivate = new Intent(getActivity(), PersonalDetailActivity.class);
                        subToPrivate.putExtra("TARGET_ID",String.valueOf(fan.getMemberId()));
                        startActivity(subToPrivate);
                        break;
                    case R.id.tv_guanzhu:
                        // Remembered so onFollowSuccess can redraw just this row once the request
                        // answers; stays -1 when nothing is pending.
                        selectedPosition = position;
                        ((FansPresenter) presenter).submitRequest(fan.getMemberId(), "0");
                        break;
                }
            }
        };
    }

    /**
     * 获取布局ID。
     *
     * @return 返回用于此类的布局ID。在本例中，返回的是R.layout.fragment_fans，即粉丝 fragments 的布局资源ID。
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_fans;
    }

    /**
     * 创建并返回一个FansPresenter实例。
     *
     * @return 创建的FansPresenter实例
     */
    @Override
    public BasePresenter createPresenter() {
        return new FansPresenter(this);
    }

    /**
     * 当刷新开始时调用此方法。
     * 这个方法重置页码，并加载第一页的粉丝数据。
     *
     * @param refreshHost 触发刷新的刷新布局。
     */
    @Override
    public void onRefreshStart(RefreshHost refreshHost) {
        // Reset before the load so showFans treats the reply as page 1 and replaces the rows
        // rather than appending.
        page = 1;
        ((FansPresenter) presenter).loadFans(userId, String.valueOf(page), listType); // 加载数据
    }

    /**
     * 加载数据。
     * 使用当前页码和其他相关参数，请求呈现器来加载粉丝数据。
     */
    @Override
    public void lazyLoad() {
        ((FansPresenter) presenter).loadFans(userId, String.valueOf(page), listType); // 加载数据
    }

    /**
     * Does nothing; loading starts from lazyLoad and the refresh callbacks instead.
     */
    @Override
    public void initData() {
    }

    /**
     * 加载下一页时触发此方法。
     * 这个方法主要用于增加页码，并调用presenter加载更多粉丝数据。
     *
     * @param refreshHost 触发加载的刷新布局。
     */
    @Override
    public void onRefresh(RefreshHost refreshHost) {
        ((FansPresenter) presenter).loadFans(userId, String.valueOf(++page), listType);
    }

    /**
     * 显示粉丝列表。
     * <p>
     * 本方法接收一个包含粉丝信息的列表，然后根据页码和列表数据，更新界面显示。
     * 如果是第一页，会用新数据替换现有数据，如果列表为空，则显示空视图；
     * 如果不是第一页，则只添加新数据到现有列表中。
     * 最后，根据刷新状态和加载状态，调用相应的方法完成刷新或加载更多操作。
     *
     * @param datas 粉丝信息列表
     */
    @Override
    public void showFans(List<FansBean.DatasBean> datas) {
        // 遍历数据列表，设置关注状态
        for (FansBean.DatasBean data : datas) {
            // Every incoming row has its fan flag cleared before display, whatever the server
            // sent.
            data.setFans(false);
        }
        // 根据页码和列表数据，更新界面显示
        if (page == 1) {
            // On page 1, an empty reply shows the empty view and hides the refresh layout, leaving
            // the adapter's previous rows in place. A non-empty reply replaces them all.
            if (datas.size() > 0) {
                emptyView.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
                adapter.setList(datas);
            } else {
                emptyView.setVisibility(View.VISIBLE);
                refreshLayout.setVisibility(View.GONE);
            }
        } else {
            // Later pages append, so an empty reply here adds nothing and leaves the list as it
            // is.
            adapter.addData(datas);
        }
        // Both checks run because either gesture may have started this load; only the active
        // spinner is stopped.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * 重置选中的位置。
     * 将当前选中的位置设置为默认值，此处为-1，以表示没有位置被选中。
     */
    @Override
    public void onFollowFailed() {
        selectedPosition = -1;
    }

    /**
     * 刷新选中位置的项目，然后重置选中的位置。
     */
    @Override
    public void onFollowSuccess() {
        // Redraws only the tapped row. selectedPosition must still hold the row set by the click,
        // so a second follow tap before the reply would retarget it.
        adapter.refreshItem(selectedPosition);
        selectedPosition = -1;
    }

    @Override
    public void showError(int action, String msg) {
        super.showError(action, msg);
        // page becomes whatever pageAfterFailure returns for this layout and the current page, so
        // the next load-more or lazyLoad starts from that value.
        page = pageAfterFailure(refreshLayout, page);
    }
}

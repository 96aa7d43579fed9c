/*
 * Shows another member's videos as a two-column grid that grows one page at a time, and opens the
 * player from it. initView reads the member id, builds the grid over the videos list and asks the
 * presenter for page 1. Each pull-up raises pageIndex and asks for the next page. The presenter
 * answers through showVideos, which stops the load-more spinner, clears old items only for page 1,
 * and appends each page reversed.
 */
package com.spring.happy.anchor;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.spring.happy.R;
import com.spring.happy.bean.VideoPlayBean;
import com.spring.happy.common.VideoPlayActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.anchor.detail.LengthLimitFilter;
import app.award.ui.VideoPlayPresenter;
import app.award.ui.VideoPlayView;
import app.recycler.adapter.base.core.listener.OnItemClickListener;
import app.ui.base.BasePageActivity;
import app.ui.base.BasePresenter;
import app.widget.adapter.base.grid.BaseGridAdapter;

/**
 * Another member's videos ("otherId"), two covers a row, a page more at each pull up; a cover opens
 * the player on that member's videos at that index.
 */
public final class VideoShowActivity extends BasePageActivity implements VideoPlayView {
    public RecyclerView videoListView;
    public SmartRefreshLayout refreshLayout;
    /**
     * The adapter gets this list once, in initView; afterwards it is only changed in place,
     * followed by notifyDataSetChanged.
     */
    public final List<VideoPlayBean.DatasBean> videos = new ArrayList<>();
    public LengthLimitFilter adapter;
    /**
     * Page counter starting at 1; showVideos treats 1 as a fresh load that replaces the grid's
     * contents.
     */
    public int pageIndex = 1;
    public String otherId;

    @Override
    public BasePresenter createPresenter() {
        return new VideoPlayPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_show;
    }

    @Override
    public void initView() {
        otherId = getIntent().getStringExtra("otherId");
        titleView.setText("TA的视频");
        videoListView = findViewById(R.id.rlv_video_list);
        refreshLayout = findViewById(R.id.srl_refresh);
        videoListView.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new LengthLimitFilter(R.layout.item_video_show, videos);
        videoListView.setAdapter(adapter);
        adapter.onItemClickListener = new OnItemClickListener() {
            @Override
            public void onItemClick(BaseGridAdapter<?, ?> baseAdapter, View view, int position) {
                // Only the tapped position and the member id go to the player, not the video data
                // itself.
                Intent intent = new Intent(VideoShowActivity.this, VideoPlayActivity.class);
                intent.putExtra("currentIndex", position);
                intent.putExtra("otherId", otherId);
                startActivity(intent);
            }
        };
        // Pull-down refresh is off, so page 1 is requested only once, at the end of initView, and
        // the grid only grows after that.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(layout -> {
            // The counter goes up before the request is made, and showVideos does not lower it
            // when a page comes back null.
            pageIndex++;
            ((VideoPlayPresenter) presenter).loadVideos(otherId, String.valueOf(pageIndex));
        });
        ((VideoPlayPresenter) presenter).loadVideos(otherId, String.valueOf(pageIndex));
    }

    @Override
    public void showVideos(List<VideoPlayBean.DatasBean> list) {
        // Done before the null check, so the spinner also stops when no page arrives.
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadMore();
        }
        if (list == null) {
            return;
        }
        // Example: the first load (pageIndex 1) clears the list and adds its page; page 2 with [a,
        // b, c] is then appended as c, b, a after page 1's items.
        if (pageIndex == 1) {
            videos.clear();
        }
        // In the player's order: it shows each page flipped, and opens at the index given here.
        List<VideoPlayBean.DatasBean> page = new ArrayList<>(list);
        Collections.reverse(page);
        videos.addAll(page);
        adapter.notifyDataSetChanged();
    }
}

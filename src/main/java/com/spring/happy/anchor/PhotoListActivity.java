/*
 * Shows another member's photos in a three-column grid and loads them page by page through
 * PhotoListPresenter, with PhotoPageListener handling load-more from the refresh layout.
 * showPhotos checks mCurrentPageIndex to decide between setting the adapter data and appending to
 * it, then ends any running load-more. Tapping a photo opens PhotoViewerActivity with the paths
 * from mPhotoList and the tapped position.
 */
package com.spring.happy.anchor;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.spring.happy.R;
import com.spring.happy.bean.PhotoListBean;
import com.spring.happy.common.PhotoViewerActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.widget.adapter.base.grid.BaseGridAdapter;
import app.recycler.adapter.base.core.listener.OnItemClickListener;
import app.anchor.detail.PhotoGridAdapter;
import app.anchor.detail.PhotoListPresenter;
import app.anchor.detail.PhotoPageListener;
import app.ui.base.BasePageActivity;
import app.ui.base.BasePresenter;
import app.award.ui.PhotoListView;

//照片列表
public final class PhotoListActivity extends BasePageActivity implements PhotoListView {
    public static final int INITIAL_PAGE_INDEX = 0;
    public RecyclerView mRlvPhotoList;
    public SmartRefreshLayout mSrlRefresh;
    public final List<PhotoListBean.DatasBean> mPhotoList = new ArrayList<>();
    public PhotoGridAdapter mAdapter;
    /**
     * Page numbering starts at 1, and showPhotos treats 1 as the initial load.
     */
    public int mCurrentPageIndex = 1;
    public String mMemberId;
    /**
     * This buffer is reused on every tap and cleared first, so repeated taps do not pile up
     * duplicate paths.
     */
    public ArrayList<String> mPhotoViewerUrls = new ArrayList<>();

    @Override
    public BasePresenter createPresenter() {
        return new PhotoListPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_photo_list;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        // The "otherId" extra is sent to the server as memberId.
        mMemberId = intent.getStringExtra("otherId");
        titleView.setText("TA的相册");

        mRlvPhotoList = (RecyclerView) findViewById(R.id.rlv_photo_list);
        mSrlRefresh = (SmartRefreshLayout) findViewById(R.id.srl_refresh);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);

        mRlvPhotoList.setLayoutManager(gridLayoutManager);
        mAdapter = new PhotoGridAdapter(R.layout.item_photo_list, mPhotoList);
        mRlvPhotoList.setAdapter(mAdapter);

        // Pull-to-refresh is off, so new data comes only from load-more.
        mSrlRefresh.setEnableRefresh(false);
        mSrlRefresh.setOnLoadMoreListener(new PhotoPageListener(this));

        Map<String, String> params = new HashMap<>();
        params.put("memberId", mMemberId);
        params.put("pageIndex", String.valueOf(mCurrentPageIndex));
        ((PhotoListPresenter) presenter).loadPhotos(params);

        mAdapter.onItemClickListener = new OnItemClickListener() {
            @Override
            public void onItemClick(BaseGridAdapter<?, ?> adapter, View view, int position) {
                mPhotoViewerUrls.clear();
                // Paths are copied in mPhotoList order, and the tapped position is passed as an
                // index into that list.
                for (int i = 0, size = mPhotoList.size(); i < size; i++) {
                    // extract urls
                    mPhotoViewerUrls.add(mPhotoList.get(i).getPhotoPath());
                }
                Intent intent = new Intent(PhotoListActivity.this, PhotoViewerActivity.class);
                intent.putStringArrayListExtra("photoListViewer", mPhotoViewerUrls);
                intent.putExtra("photoCurrentPosition", position);
                startActivity(intent);
            }
        };

    }

    @Override
    public void showPhotos(List<PhotoListBean.DatasBean> photos) {
        if (mCurrentPageIndex == 1) {

            // On page 1, a null or empty result leaves the adapter untouched rather than clearing
            // it; later pages hand photos straight to addData.
            boolean isEmpty = photos == null || photos.isEmpty();
            //初始化数据
            if (!isEmpty) {
                mAdapter.setData(photos);
            }

        } else {
            mAdapter.addData(photos);
        }
        // finishLoadMore runs only while a load-more is active, because the first page is
        // requested from initView and not through load-more.
        if (mSrlRefresh.isLoading()) {
            mSrlRefresh.finishLoadMore();
        }
    }

    @Override
    public void onPhotosEmpty() {

    }
}

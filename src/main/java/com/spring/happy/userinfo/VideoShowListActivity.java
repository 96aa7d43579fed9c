/*
 * Shows the signed-in user's own videos in a three-column grid and lets them add, play and delete
 * them. Network calls go through the ProfileUpdaterBridge presenter, and the results come back
 * through the VideoView2 callbacks. When fewer than eight videos are shown, a placeholder tile
 * sits at the end of videoList and hasPlaceholder records that. Tapping the placeholder leads
 * through the permission checks to the video picker. A picked video's first frame is saved as a
 * PNG cover, and the cover and video are uploaded through ossClient, which exists only once STS
 * credentials are known. Going back returns the adapter's current items to the caller.
 */
package com.spring.happy.userinfo;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.spring.happy.R;
import com.spring.happy.bean.STSCertBean;
import com.spring.happy.bean.VideoListBean;
import com.spring.happy.bean.VideoShowReleaseBean;
import com.spring.happy.common.VideoPlayActivity;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import app.award.ui.VideoView2;
import app.auth.handler.ProfileUpdaterBridge;
import app.auth.handler.VideoListAdapter;
import app.auth.handler.VideoListHandler;
import app.auth.handler.STSCertDatasHandler;
import app.auth.handler.CommonHandler;
import app.ui.mvp.presenter.CoverUploadCallback;
import app.ui.mvp.presenter.VideoUploadCallback;
import app.widget.adapter.base.grid.BaseGridAdapter;
import app.recycler.adapter.base.core.listener.OnItemClickListener;
import app.recycler.adapter.base.core.listener.OnItemChildClickListener;
import app.recycler.adapter.base.core.listener.OnItemLongClickListener;
import app.ui.base.BasePageActivity;
import app.ui.base.BasePresenter;
import app.ui.base.CameraPermissionRequester;
import app.ui.base.StorageOnlyPermissionRequester;
import app.ui.base.StoragePermissionRequester;
import app.chat.room.media.OssUploader;
import app.permission.request.PermissionHelper;
import app.util.ResourceUtils;
import app.tools.log.util.LogUtils;

public class VideoShowListActivity extends BasePageActivity implements VideoView2{

    /**
     * Created in initView over videoList, so the size checks on videoList in the callbacks read
     * the same list the grid was built from.
     */
    public VideoListAdapter adapter;
    public RecyclerView recyclerView;
    public String securityToken ;
    public OssUploader ossClient;
    /**
     * One retriever is created in initView and reused for every picked video in onActivityResult.
     */
    public MediaMetadataRetriever retriever;
    public String accessKeyId ;
    public String accessKeySecret ;
    public List<VideoListBean.DatasBean> videoList=new ArrayList<>();
    /**
     * True while the last entry of videoList is the add tile rather than a real video, so the
     * release and delete callbacks know whether to drop or re-add it.
     */
    public boolean hasPlaceholder=false;

    public String statusText = "";
    public String errorText = "";

    @Override
    public BasePresenter createPresenter() {
        return new ProfileUpdaterBridge(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_show_list;
    }

    @Override
    public void initView() {
        // Read once here and captured by the click listeners, which pass it to the player as
        // otherId.
        String userId= getPreference("USERID","");
        Intent intent=getIntent();
        accessKeyId = intent.getStringExtra("ali_key_id");
        accessKeySecret = intent.getStringExtra("ali_key_secret");
        securityToken = intent.getStringExtra("ali_security_token");
        // If any of the three credentials is missing from the intent, they are requested from the
        // server and the uploader is built later in showStsCert; until then ossClient stays null.
        if (TextUtils.isEmpty(accessKeyId) || TextUtils.isEmpty(accessKeySecret) || TextUtils.isEmpty(securityToken)){
            ((ProfileUpdaterBridge)presenter).subscribe(((ProfileUpdaterBridge)presenter).userApi.getSTSCert(),
                    new STSCertDatasHandler((ProfileUpdaterBridge) presenter,
                                    ((ProfileUpdaterBridge)presenter).view));
        }else {
            ossClient = OssUploader.initialize(accessKeyId,accessKeySecret,securityToken);
        }
        retriever=new MediaMetadataRetriever();
        titleView.setText("视频秀");
        recyclerView = findViewById(R.id.recyclerview);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        adapter = new VideoListAdapter(R.layout.item_single_card, videoList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseGridAdapter<?, ?> adapter, View view, int position) {
                // The four permission states map to branches as follows. Storage granted and
                // camera missing asks for camera only. Both missing shows the combined list. Both
                // granted opens the picker. Camera granted and storage missing asks for storage
                // only.
                if(videoList.get(position).isPlaceHolder()){
                    VideoShowListActivity activity = VideoShowListActivity.this;
                    // 先申请缺少的存储/拍摄权限，都已授予时才选择视频
                    if (PermissionHelper.hasPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE")
                            && !PermissionHelper.hasPermission(activity, "android.permission.CAMERA")) {
                        activity.showPermissionIntro(activity.getString(R.string.permission_camera_title), activity.getString(R.string.permission_camera_desc),
                                new CameraPermissionRequester(activity, activity));
                    } else if (!PermissionHelper.hasPermission(activity, "android.permission.CAMERA")
                            || PermissionHelper.hasPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                        if (!PermissionHelper.hasPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE")
                                && !PermissionHelper.hasPermission(activity, "android.permission.CAMERA")) {
                            activity.showPermissionList(new String[]{activity.getString(R.string.permission_store), activity.getString(R.string.permission_camera_title)},
                                    new String[]{activity.getString(R.string.permission_photo_album), activity.getString(R.string.permission_camera_desc)},
                                    new StoragePermissionRequester(activity, activity));
                        } else {
                            activity.openVideoPicker();
                        }
                    } else {
                        activity.showPermissionIntro(activity.getString(R.string.permission_store), activity.getString(R.string.permission_photo_album),
                                new StorageOnlyPermissionRequester(activity, activity));
                    }
                }else {
                    Intent intent=new Intent(VideoShowListActivity.this,VideoPlayActivity.class);
                    intent.putExtra("currentIndex",position);
                    intent.putExtra("otherId",userId);
                    startActivity(intent);
                }
                // This runs after either branch, so any tap also leaves delete mode by clearing
                // the delete flag on every item and refreshing the grid.
                ArrayList<VideoListBean.DatasBean> formatData=new ArrayList<>();
                for (VideoListBean.DatasBean  datasBean: videoList) {
                    datasBean.setShowDelete(false);
                    formatData.add(datasBean);
                }
                VideoShowListActivity.this.adapter.refreshItems(formatData);


            }
        });

        adapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseGridAdapter adapter, View view, int position) {
                // A long press on any cell turns on the delete flag for every item, placeholder
                // included; returning true consumes the event so no normal click follows.
                ArrayList<VideoListBean.DatasBean> formatData=new ArrayList<>();
                for (VideoListBean.DatasBean  datasBean: videoList) {
                    datasBean.setShowDelete(true);
                    formatData.add(datasBean);
                }
                VideoShowListActivity.this.adapter.setDeleteMode(formatData);
                return true;
            }
        });

        // 初始化按钮点击监听
        adapter.addChildClickViewIds(R.id.tvDeleteMode);

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseGridAdapter<?, ?> adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.icon:
                        Intent intent=new Intent(VideoShowListActivity.this,VideoPlayActivity.class);
                                intent.putExtra("currentIndex",position);
                                intent.putExtra("otherId",userId);
                                startActivity(intent);
                        break;
                    case R.id.tvDeleteMode:
                        // The position is passed to CommonHandler so that showPageCount can
                        // remove the same index once the server confirms.
                        VideoListBean.DatasBean data = videoList.get(position);
                        HashMap<String,String> map=new HashMap<>();
                        map.put("videoId",data.getId());
                        ((ProfileUpdaterBridge)presenter).subscribe(((ProfileUpdaterBridge)presenter).userApi.deleteVideo(map),
                                new CommonHandler((ProfileUpdaterBridge)presenter,
                                        ((ProfileUpdaterBridge)presenter).view, position));
                        break;
                }


            }
        });

        // Requests the first page of the user's videos, keyed by the stored USERID, as soon as the
        // view is set up.
        HashMap<String,String> map=new HashMap<>();
        map.put("memberId",getPreference("USERID",""));
        map.put("pageIndex","1");
        ((ProfileUpdaterBridge)presenter).subscribe(((ProfileUpdaterBridge)presenter).userApi.getVideoList(map),
                new VideoListHandler((ProfileUpdaterBridge)presenter,
                        ((ProfileUpdaterBridge)presenter).view));

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are only handled for RESULT_OK with request code 188, and only when the intent
        // is non-null and ossClient exists; otherwise the selection is ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    if (data != null && ossClient != null) {
                        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                        for (LocalMedia media : selectList) {
                            // Loading is shown once per picked item, and each failure path below
                            // hides it again before moving on.
                            showLoading();
                            String videoPath = media.getPath();
                            // On Android Q and later the picker path is parsed as a Uri and
                            // resolved to a real file path before it is handed to the retriever.
                            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                                videoPath = ResourceUtils.getRealPath(this, Uri.parse(videoPath));
                            }

                            retriever.setDataSource(videoPath);
                            Bitmap firstFrame = retriever.getFrameAtTime();
                            // If no frame can be read, this item is skipped with an error log and
                            // the loop continues with the next selection.
                            if (firstFrame == null) {
                                hideLoading();
                                LogUtils.logError("上传失败:(");
                                continue;
                            }
                            // The cover file name comes from the current time in milliseconds, so
                            // two covers written in the same millisecond would share a path.
                            String imageUrl=getCacheDir() + "/" + System.currentTimeMillis() + ".png";
                            try {
                                FileOutputStream out = new FileOutputStream(imageUrl);
                                // PNG is lossless, so the quality value of 80 has no effect on the
                                // output.
                                firstFrame.compress(Bitmap.CompressFormat.PNG, 80, out);
                                out.flush();
                                out.close();
                                // The bitmap is recycled only after it has been written, and the
                                // cover upload is started before the video upload; each callback
                                // receives this activity.
                                firstFrame.recycle();
                                ossClient.upload(imageUrl,new CoverUploadCallback(VideoShowListActivity.this));
                                ossClient.upload(videoPath, new VideoUploadCallback(VideoShowListActivity.this));

                            } catch (FileNotFoundException e) {
                              e.printStackTrace();
                                hideLoading();
                                LogUtils.logError("上传失败:("+e.getMessage());
                            } catch (IOException e) {
                                hideLoading();
                                e.printStackTrace();
                                LogUtils.logError("上传失败:("+e.getMessage());
                            }
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        Intent resultIntent = new Intent(this, UserInfoEditActivity.class);
        // The items, including a trailing placeholder if present, are returned with RESULT_OK; the
        // cast works only if the list from getItems implements Serializable.
        resultIntent.putExtra("userVideoList", (Serializable) adapter.getItems());
        setResult(RESULT_OK, resultIntent);
        super.onBackPressed();
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void showVideoList(List<VideoListBean.DatasBean> data) {
        // Reverses the caller's list in place before it is appended to the grid.
        Collections.reverse(data);
        logDebug("data="+data.size());
        adapter.addItems(data);
        logDebug("data mData000="+videoList.size());

        // Below eight videos an add tile is appended. For example, 5 videos give 6 cells with the
        // tile last; with 8 or more no tile is added and hasPlaceholder keeps its previous value.
        if (data.size()<8){
            VideoListBean.DatasBean holderMedia=new VideoListBean.DatasBean();
            holderMedia.setPlaceHolder(true);
            adapter.addItem(holderMedia);
            logDebug("data mData="+videoList.size());
            hasPlaceholder=true;
        }

    }

    @Override
    public void showVideoRelease(VideoShowReleaseBean.DatasBean data) {
        // Copies the released video's fields into a list bean so it can be shown next to the
        // loaded items.
        VideoListBean.DatasBean mediaa=new VideoListBean.DatasBean();
        mediaa.setId(data.getId());
        mediaa.setMemberId(data.getMemberId());
        mediaa.setVideoPath(data.getVideoPath());
        mediaa.setCommentTotal(data.getCommentTotal());
        mediaa.setLikeTotal(data.getLikeTotal());
        mediaa.setBrowseTotal(data.getBrowseTotal());
        mediaa.setIsVerify(data.getIsVerify());
        mediaa.setDescribe(data.getDescribe());
        mediaa.setCity(data.getCity());
        mediaa.setRecommend(data.getRecommend());
        mediaa.setVideoFirstPhotoUrl(data.getVideoFirstPhotoUrl());
        mediaa.setPlaceHolder(false);
        // A size of 8 here means the placeholder holds index 7. For example, 7 videos plus the
        // tile become 7 videos plus the new one, with no tile, because the grid is then full.
        if (videoList.size()==8) {
            adapter.removeItem(7);
            adapter.addItem( mediaa);
            hasPlaceholder=false;
        }else {
            logDebug("mData="+videoList.size());

            // Inserting at size minus one puts the new video just before the trailing placeholder.
            // For example, 3 videos plus the tile gives an insert at index 3, and the tile moves
            // to index 4.
            adapter.insertItem(videoList.size()-1,mediaa);

            logDebug("ssss="+adapter.getItems().size());
            logDebug("count"+adapter.getItemCount()+"，="+videoList.size());
        }

        }

    @Override
    public void showLoading4() {


    }

    @Override
    public void hideLoading4() {


    }

    @Override
    public void showStsCert(STSCertBean.DatasBean data) {
        // The fetched credentials replace any passed in the intent, and building ossClient here is
        // what lets later picks in onActivityResult be uploaded.
        this.accessKeyId=data.getAccessKeyId();
        this.accessKeySecret=data.getAccessKeySecret();
        this.securityToken=data.getSecurityToken();
ossClient = OssUploader.initialize(accessKeyId,accessKeySecret,securityToken);
    }

    @Override
    public void showPageCount(int data) {

        // The adapter is backed by videoList, so removing through it removes from videoList too.
        adapter.removeItem(data);
        logDebug("deleteSuccess="+videoList.size());
        ArrayList<VideoListBean.DatasBean> formatData=new ArrayList<>();
        // After the removal, every remaining item has its delete flag cleared, so the grid leaves
        // delete mode once a delete completes.
        for (VideoListBean.DatasBean  datasBean: (List<VideoListBean.DatasBean>) adapter.getItems()) {
            datasBean.setShowDelete(false);
            formatData.add(datasBean);
        }
        adapter.setDeleteMode(formatData);
        // Deleting from a full grid brings the add tile back. For example, 8 videos with no tile
        // become 7 videos plus the tile.
        if (!hasPlaceholder) {
            VideoListBean.DatasBean media=new VideoListBean.DatasBean();
            media.setPlaceHolder(true);
            adapter.addItem(media);
            hasPlaceholder=true;
        }

    }



}

/*
 * Shows the signed-in user's photo wall as a four-column grid where photos can be viewed, added
 * and deleted. initView starts the photo-list request, and onPhotosLoaded fills the grid and
 * appends a trailing placeholder tile when there are fewer than eight photos. Uploads need
 * object-storage credentials, taken from intent extras or fetched and delivered to
 * onStsCertReceived. Each picked image is uploaded, then registered with releasePhoto, whose
 * callback lands in showRelease. Deletes go through deletePhoto and removePhoto, and on back the
 * adapter's items are returned to the caller.
 */
package com.spring.happy.userinfo;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.spring.happy.R;
import com.spring.happy.bean.PhotoListBean;
import com.spring.happy.bean.PhotoListReleaseBean;
import com.spring.happy.bean.STSCertBean;
import com.spring.happy.common.PhotoViewerActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import app.ui.base.BasePageActivity;
import app.ui.base.BasePresenter;
import app.chat.room.media.OssUploader;
import app.auth.handler.PhotoListAdapter;
import app.auth.handler.PhotoReleaseCallback;
import app.auth.handler.PhotoListCallback;
import app.auth.handler.CommonCallback;
import app.auth.handler.PhotoLoadCallback;
import app.auth.handler.PhotoWallPresenter;
import app.award.ui.PhotoManageView;
import app.award.ui.RequestCallback;
import app.net.client.RetrofitClient;
import app.common.util.toast.ToastUtils;
import app.widget.adapter.base.grid.BaseGridAdapter;
import app.recycler.adapter.base.core.listener.OnItemClickListener;
import app.recycler.adapter.base.core.listener.OnItemLongClickListener;
import app.recycler.adapter.base.core.listener.OnItemChildClickListener;
import app.util.ResourceUtils;
import app.storage.sdk.core.client.model.UploadProgress;

/**
 * 照片墙页面
 */
public class PhotoWallActivity extends BasePageActivity implements PhotoManageView {

    /**
     * Credentials are set in initView from extras or in onStsCertReceived, and ossClient is built
     * from them. Until all three exist, ossClient stays null and onActivityResult ignores picked
     * images.
     */
    public String accessKeyId;
    public String accessKeySecret;
    public String securityToken;
    public OssUploader ossClient;

    public RecyclerView recyclerView;

    public PhotoListAdapter photoAdapter;
    /**
     * This list is handed to the adapter at construction. The click handlers and showRelease then
     * index it and take its size as if it matched the grid's rows.
     */
    public List<PhotoListBean.DatasBean> photoList = new ArrayList<>();

    /**
     * True while a trailing placeholder tile is in the grid. onPhotosLoaded and removePhoto set
     * it, and showRelease clears it when a new photo fills the eighth slot, so removePhoto never
     * appends a second placeholder.
     */
    public boolean isPlaceHolder = false;

    @Override
    public BasePresenter createPresenter() {
        return new PhotoWallPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_photo_wall;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();

        accessKeyId = intent.getStringExtra("ali_key_id");
        accessKeySecret = intent.getStringExtra("ali_key_secret");
        securityToken = intent.getStringExtra("ali_security_token");

        // If any credential is missing, a certificate request is sent instead, and its result is
        // expected at onStsCertReceived.
        if (TextUtils.isEmpty(accessKeyId) || TextUtils.isEmpty(accessKeySecret) ||
                TextUtils.isEmpty(securityToken)) {
            PhotoWallPresenter presenter = (PhotoWallPresenter) this.presenter;
            presenter.subscribe(presenter.model.getSTSCert(), new PhotoLoadCallback(presenter, presenter.view));
        } else {
            ossClient = OssUploader.initialize(accessKeyId, accessKeySecret, securityToken);
        }

        titleView.setText("照片墙");
        recyclerView = (RecyclerView) findViewById(R.id.rv);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        recyclerView.setLayoutManager(gridLayoutManager);
        photoAdapter = new PhotoListAdapter(R.layout.item_photo_select, photoList);
        recyclerView.setAdapter(photoAdapter);
        photoAdapter.onItemClickListener = new OnItemClickListener() {
            @Override
            public void onItemClick(BaseGridAdapter<?, ?> adapter, View view, int position) {
                // Position indexes the full grid, placeholder included.
                PhotoListBean.DatasBean datasBean = photoList.get(position);

                // Builds the viewer's list from real photos only. Placeholders are only ever
                // appended last, so a real photo's position is the same here. For example, tapping
                // the third tile passes 2, which is the third path in this list.
                ArrayList<String> photoList = new ArrayList<>();
                for (PhotoListBean.DatasBean datasBean1 : PhotoWallActivity.this.photoList) {
                    if (datasBean1.isPlaceHolder()) continue;
                    photoList.add(datasBean1.getPhotoPath());
                }

                // Tapping the placeholder goes to checkPickerPermissions instead of the viewer.
                if (datasBean.isPlaceHolder()) {
                    checkPickerPermissions(PhotoWallActivity.this, true);
                } else {
                    Intent intent = new Intent(PhotoWallActivity.this, PhotoViewerActivity.class);
                    intent.putStringArrayListExtra("photoListViewer", photoList);
                    intent.putExtra("photoCurrentPosition", position);
                    startActivity(intent);
                }
            }
        };
        photoAdapter.onItemLongClickListener = new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseGridAdapter adapter, View view, int position) {
                // A long press marks every item, the placeholder too, to show its delete button
                // and resubmits the data. removePhoto switches the buttons off again.
                ArrayList<PhotoListBean.DatasBean> objects = new ArrayList<>();
                for (PhotoListBean.DatasBean item : photoList) {
                    item.setShowDelete(true);
                    objects.add(item);
                }
                photoAdapter.setData(objects);
                return true;
            }
        };
        // child view of each item that triggers deletion
        photoAdapter.registerChildClickId(R.id.delete);
        photoAdapter.onItemChildClickListener = new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseGridAdapter<?, ?> adapter, View view, int position) {
                // The server id of the tapped item is sent. The position travels with
                // CommonCallback so that removePhoto drops the same row once the delete succeeds.
                PhotoListBean.DatasBean datasBean = photoList.get(position);
                HashMap<String, String> param = new HashMap<>();
                param.put("id", datasBean.getId());
                PhotoWallPresenter presenter = (PhotoWallPresenter) PhotoWallActivity.this.presenter;
                presenter.subscribe(RetrofitClient.getInstance().getApiService().deletePhoto(param),
                        new CommonCallback(presenter, presenter.view, position));
            }
        };

        // Only page 1 is requested. The member id comes from the stored USERID preference, or an
        // empty string if it is unset.
        HashMap<String, String> param = new HashMap<>();
        param.put("memberId", (String) getPreference("USERID", ""));
        param.put("pageIndex", "1");

        PhotoWallPresenter presenter = (PhotoWallPresenter) this.presenter;
        presenter.subscribe(RetrofitClient.getInstance().getApiService().getPhotoList(param),
                new PhotoListCallback(presenter, presenter.view));
    }

    @Override
    public void onBackPressed() {
        // The adapter's current items, placeholder included, go back to the caller under
        // "userPhotoList" with RESULT_OK.
        Intent intent = new Intent(PhotoWallActivity.this, UserInfoEditActivity.class);
        intent.putExtra("userPhotoList", (Serializable) photoAdapter.data);
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }

    @Override
    public void onStsCertReceived(STSCertBean.DatasBean beans) {
        accessKeyId = beans.getAccessKeyId();
        accessKeySecret = beans.getAccessKeySecret();
        securityToken = beans.getSecurityToken();
        // A fresh uploader is built from the received credentials, which lets later picks in
        // onActivityResult proceed.
        ossClient = OssUploader.initialize(accessKeyId, accessKeySecret, securityToken);
    }

    @Override
    public void showRelease(PhotoListReleaseBean.DatasBean info) {
        hideLoading();
        // The release response is copied field by field into the list bean type the adapter holds,
        // marked as a real photo.
        PhotoListBean.DatasBean infoBean = new PhotoListBean.DatasBean();
        infoBean.setId(info.getId());
        infoBean.setMemberId(info.getMemberId());
        infoBean.setPhotoPath(info.getPhotoPath());
        infoBean.setWidth(info.getWidth());
        infoBean.setHeight(info.getHeight());
        infoBean.setIsVerify(info.getIsVerify());
        infoBean.setCreateTime(info.getCreateTime());
        infoBean.setPlaceHolder(false);

        // With eight rows the row at index 7 is removed and the new photo appended. For example,
        // seven photos plus the placeholder become eight photos with no add tile.
        if (photoList.size() == 8) {
            photoAdapter.removeItem(7);
            photoAdapter.addItem(infoBean);
            isPlaceHolder = false;
        } else {
            // Otherwise the photo is inserted just before the last row. For example, three photos
            // plus the placeholder (size 4) put the new photo at index 3, ahead of the
            // placeholder.
            photoAdapter.insertItem(photoList.size() - 1, infoBean);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // Request code 188 needs both a result intent and an uploader; without either
                    // it returns with no message.
                    if (data == null || ossClient == null) return;
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    for (final LocalMedia localMedia : selectList) {
                        // Loading is shown once per file, and it is hidden by showRelease on
                        // success or by onError.
                        showLoading();
                        String path = localMedia.getPath();
                        // On Android 10 and later the picker path is parsed as a Uri and turned
                        // into a file path by ResourceUtils before upload.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            path = ResourceUtils.getRealPath(PhotoWallActivity.this,
                                    Uri.parse(path));
                        }
                        // A cropped image's path replaces the original one.
                        if (localMedia.isCut()) {
                            path = localMedia.getCutPath();
                        }
                        ossClient.upload(path, new RequestCallback() {
                            @Override
                            public void load(Object fileHeader, String response) {
                                // The string the upload returns is registered as the photo path,
                                // together with the width and height the picker reported.
                                HashMap<String, String> param = new HashMap<>();
                                param.put("photoPath", response);
                                param.put("width", String.valueOf(localMedia.getWidth()));
                                param.put("height", String.valueOf(localMedia.getHeight()));
                                PhotoWallPresenter presenter = (PhotoWallPresenter) PhotoWallActivity.this.presenter;
                                // The release result goes through PhotoReleaseCallback on its way
                                // to showRelease.
                                presenter.subscribe(RetrofitClient.getInstance().getApiService().releasePhoto(param),
                                        new PhotoReleaseCallback(presenter, presenter.view));
                            }

                            @Override
                            public void onPayInfo(UploadProgress progress, long currentSize, long totalSize) {

                            }

                            @Override
                            public void onError(String message) {
                                ToastUtils.showToast(message);
                                hideLoading();
                            }
                        });
                    }
                    break;
            }
        }
    }

    @Override
    public void removePhoto(int position) {
        // The row is removed first, then delete mode is switched off on every remaining item and
        // the list resubmitted.
        photoAdapter.removeItem(position);
        ArrayList<PhotoListBean.DatasBean> objects = new ArrayList<>();
        for (PhotoListBean.DatasBean item : (List<PhotoListBean.DatasBean>) photoAdapter.data) {
            item.setShowDelete(false);
            objects.add(item);
        }
        photoAdapter.setData(objects);
        // An add tile is appended only if none exists. So deleting from a wall of eight photos
        // opens a slot again, while deleting with a placeholder already present keeps just one.
        if (!isPlaceHolder) {
            PhotoListBean.DatasBean infoBean = new PhotoListBean.DatasBean();
            infoBean.setPlaceHolder(true);
            photoAdapter.addItem(infoBean);
            isPlaceHolder = true;
        }
    }

    @Override
    public void onRefreshDone() {

    }

    @Override
    public void onEmptyList() {

    }

    @Override
    public void onPhotosLoaded(List<PhotoListBean.DatasBean> photos) {
        // The server's order is reversed in place before display, so [A, B, C] shows as C, B, A. A
        // placeholder is then added when fewer than eight photos arrived.
        Collections.reverse(photos);
        photoAdapter.addAll(photos);
        if (photos.size() < 8) {
            PhotoListBean.DatasBean infoBean = new PhotoListBean.DatasBean();
            infoBean.setPlaceHolder(true);
            photoAdapter.addItem(infoBean);
            isPlaceHolder = true;
        }
    }

    @Override
    public void onLoadFailed() {
        // Hides the loading indicator that an upload may have left visible.
        hideLoading();
    }
}

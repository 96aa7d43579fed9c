/*
 * Shows a full-screen portrait camera preview through TRTCCloud with a beauty panel. Each onResume
 * checks the camera permission and starts the preview at once if it is held. Otherwise it shows an
 * explanation dialog, requests the permission on confirm, and finishes the activity on cancel,
 * denial or partial grant. startBeautyPreview loads the saved beauty JSON or a bundled default,
 * publishes it to AppConfig, stores it back and builds the panel once. onPause destroys the shared
 * TRTCCloud instance and drops the panel, so the next resume rebuilds both.
 */
package com.spring.happy.common;

import android.Manifest;
import android.content.pm.ActivityInfo;
import android.view.WindowManager;

import com.google.gson.Gson;
import com.spring.happy.R;
import com.spring.happy.bean.BeautyConfigBean;
import com.spring.happy.conversation.beauty.model.BeautyInfo;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;

import java.util.List;

import app.core.config.AppConfig;
import app.award.ui.DialogShowListener;
import app.beauty.ui.panel.tab.view.BeautyPanel;
import app.dialog.listener.DialogListener;
import app.permission.request.PermissionCallback;
import app.permission.request.PermissionHelper;
import app.common.util.toast.ToastUtils;
import app.main.module.base.TitleBarActivity;
import app.util.ResourceUtils;

public final class BeautyPreviewActivity extends TitleBarActivity {
    public static final int cameraRequestCode = 0;
    public TXCloudVideoView previewView;
    public TRTCCloud trtcCloud;
    public BeautyPanel beautyPanel;
    /**
     * Filter passed to the panel: 1 by default, replaced by the saved config's second-tab
     * selection when a saved config exists.
     */
    public int filterIndex = 1;

    @Override
    public void beforeCreate() {
        // Locks portrait, sets FLAG_FULLSCREEN and keeps the screen on while the preview is
        // visible.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_beauty_preivew;
    }

    @Override
    public void initView() {
        previewView = findViewById(R.id.view_preview_beauty);
        // The preview view is looked up by id, so it is null-checked; a tap on it is handled by
        // DialogShowListener with this activity.
        if (previewView != null) {
            previewView.setOnClickListener(new DialogShowListener(this));
        }
    }

    public final void startBeautyPreview() {
        // Fetches the shared instance; because onPause destroys it, each resume works with a fresh
        // one.
        trtcCloud = TRTCCloud.sharedInstance(this);
        trtcCloud.startLocalPreview(true, previewView);
        String beautyInfo = getPreference("BEAUTY_CONFIG", "");
        // Treats both null and the empty string as "no saved config".
        boolean bln = beautyInfo == null || beautyInfo.length() == 0;
        String beautyConfig;
        if (bln) {
            beautyConfig = ResourceUtils.readAsset("default_beauty_data.json");
        } else {
            Gson gson = new Gson();
            BeautyConfigBean beautyInfo2 = gson.fromJson(beautyInfo, BeautyConfigBean.class);
            // A saved config must hold at least two tabs; the filter index is read from the second
            // one (index 1).
            filterIndex = beautyInfo2.getBeautyTabList().get(1).getCurrentSelectFilterIndex();
            beautyConfig = beautyInfo;
        }
        // Publishes the chosen JSON globally and saves it, so the first run stores the bundled
        // default and later runs read it back as the saved config.
        AppConfig.beautyConfig = beautyConfig;
        saveString("BEAUTY_CONFIG", beautyConfig);
        BeautyInfo beautySettings = ResourceUtils.parseBeautyInfo(beautyConfig);
        // Built only when absent; onPause nulls it, so each resume after a pause builds a new
        // panel bound to the new instance's beauty manager.
        if (beautyPanel == null) {
            beautyPanel = new BeautyPanel(this);
            BeautyPanel panel = beautyPanel;
            panel.setBeautyInfo(beautySettings);
            TRTCCloud trtcCloud = this.trtcCloud;
            panel.setBeautyManager(trtcCloud.getBeautyManager());
            panel.setFilterIndex(filterIndex);
            // Opens on the first tab and calls show only if the panel is not already showing.
            panel.setTabIndex(0);
            if (!panel.isShowing()) {
                panel.show();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // If the permission is already held, the preview starts and the dialog path is skipped.
        boolean cameraReady = PermissionHelper.hasPermission(this, Manifest.permission.CAMERA);
        if (cameraReady) {
            startBeautyPreview();
            return;
        }
        final BeautyPreviewActivity activity = this;
        // Parallel arrays: one permission name and its explanation, shown before the system
        // request.
        String[] permissionNames = new String[]{getString(R.string.authority_camera)};
        String[] showTips = new String[]{"您当前正在进行美颜预览，该功能需要打开手机摄像头才能使用，如拒绝该权限，将退出页面"};
        DialogListener dialogListener = new DialogListener() {
            @Override
            public void onConfirm() {
                PermissionHelper permissionHelper = new PermissionHelper(activity);
                permissionHelper.addPermission(Manifest.permission.CAMERA);
                // 获取权限
                permissionHelper.request(new PermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // all is false when only part of the request was granted; this is handled
                        // like a denial, with a toast and finish.
                        if (all) {
                            activity.startBeautyPreview();
                        } else {
                            String desc = "无法美颜预览";
                            ToastUtils.show(desc);
                            activity.finish();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        String desc = "无法美颜预览";
                        ToastUtils.show(desc);
                        activity.finish();
                    }
                });
            }

            @Override
            public void onCancel() {
                String desc = "已退出美颜预览";
                ToastUtils.show(desc);
                activity.finish();
            }
        };
        showPermissionList(permissionNames, showTips, dialogListener);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dropping the field, the shared instance and the panel makes the next onResume rebuild
        // all three through startBeautyPreview.
        trtcCloud = null;
        TRTCCloud.destroySharedInstance();
        beautyPanel = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only logs; the preview teardown happens in onPause.
        logDebug("BeautyPreview onDestroy");
    }

    @Override
    public void onStop() {
        super.onStop();
        logDebug("BeautyPreview onStop");
    }
}
